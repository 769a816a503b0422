/*
 * Shows a list of TabEntity titles as selectable chips. An entry whose getShow is true gets the
 * highlighted background and white text, and every other entry gets the plain colours. Load-more
 * is turned off and no header row is built.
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

public class ListHouseRvAdapter extends BaseReclerAdapter<TabEntity> {

    public ListHouseRvAdapter(List<TabEntity> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        // Turns off the base adapter's load-more behaviour, because this list is a fixed set of
        // tabs.
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // Returns null, so this adapter must never be used with a header layout.
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // Inflates the fixed chip layout whatever layoutResource the base class passes in.
        View viewgroup = LayoutInflater.from(context).inflate(R.layout.adapter_house_list_rv_item, parent, false);
        return new Vh(viewgroup);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TabEntity tabEntity) {
        Vh vh = (Vh) holder;
        // Both the background and the text colour are set in each case, because view holders are
        // reused between tabs.
        if (tabEntity.getShow()){
            vh.landRoomAllRvRt.getDelegate().setBackgroundColor(Color.parseColor("#FF3665C0"));
            vh.landRoomAllRvRt.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            vh.landRoomAllRvRt.getDelegate().setBackgroundColor(Color.parseColor("#FFF7F8FA"));
            vh.landRoomAllRvRt.setTextColor(Color.parseColor("#FF323233"));
        }
        vh.landRoomAllRvRt.setText(tabEntity.getTitle());


    }





    /**
     * Looks up the chip view once per holder, so binding does not search the view tree again.
     */
    class Vh extends BaseViewHolder {

        private RoundTextView landRoomAllRvRt;

        public Vh(View itemView) {
            super(itemView);
            landRoomAllRvRt = itemView.findViewById(R.id.land_room_all_rv_rt);
        }
    }

}
