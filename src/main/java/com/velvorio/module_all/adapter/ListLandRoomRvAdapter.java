/*
 * Renders TabEntity titles as chips. The selected state (getShow true) sets the same colour for
 * background and stroke with white text, and the unselected state uses a light fill, a separate
 * stroke colour and dark text. Load-more is disabled, no header exists, and every row inflates the
 * same fixed chip layout.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.module_zz.model.TabEntity;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ListLandRoomRvAdapter extends BaseReclerAdapter<TabEntity> {

    public ListLandRoomRvAdapter(List<TabEntity> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        // Turns off load-more, because the tab set is fixed and has no further pages to request.
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // Returns null, so no header layout may be configured for this adapter.
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // Uses its own chip layout and ignores the layoutResource argument.
        View viewgroup = LayoutInflater.from(context).inflate(R.layout.adapter_landroom_list_rv_item, parent, false);
        return new Vh(viewgroup);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TabEntity tabEntity) {
        Vh vh = (Vh) holder;
        // Fill, stroke and text colour are all reset on every bind, so a recycled chip never keeps
        // the previous tab's selected look.
        if (tabEntity.getShow()){
            vh.landRoomAllRvRt.getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
            vh.landRoomAllRvRt.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
            vh.landRoomAllRvRt.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            vh.landRoomAllRvRt.getDelegate().setBackgroundColor(Color.parseColor("#F1F6FD"));
            vh.landRoomAllRvRt.getDelegate().setStrokeColor(Color.parseColor("#D2D2D2FF"));
            vh.landRoomAllRvRt.setTextColor(Color.parseColor("#5C6665"));
        }
        vh.landRoomAllRvRt.setText(tabEntity.getTitle());


    }





    /**
     * Holds the single chip view, found once when the holder is created.
     */
    class Vh extends BaseViewHolder {

        private RoundTextView landRoomAllRvRt;

        public Vh(View itemView) {
            super(itemView);
            landRoomAllRvRt = itemView.findViewById(R.id.land_room_all_rv_rt);
        }
    }

}
