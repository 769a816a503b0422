/*
 * Binds LandlordSxModel entries as rounded buttons whose highlight comes from the
 * LandlordSxListener's isItemSelcet(position, model). Taps go to onItemSelect with the bind-time
 * position. On the adapter's first bind of position 0, that row is forced into the highlighted
 * colours whatever the listener reports. After that, only the listener decides.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.module_zz.model.LandlordSxModel;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class LandlordSxAdapter extends BaseReclerAdapter<LandlordSxModel> {

    private LandlordSxListener landlordSxListener;
    /**
     * Becomes 1 after the forced highlight and is never reset.
     */
    private int pos = 0;

    public LandlordSxAdapter(List<LandlordSxModel> mData, Context context, int heardId, LandlordSxListener landlordSxListener) {
        super(mData, context, heardId);
        this.landlordSxListener = landlordSxListener;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int mHeaderLayout, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewType, ViewGroup parent, Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_landlord_sx_item, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, LandlordSxModel landlordSxModel) {
        Vh vh = (Vh) holder;
        vh.rtItemName.setText(landlordSxModel.getName());
        // The background is set through the RoundTextView delegate, which draws the rounded
        // background, and isItemSelcet is asked once here and again for the text colour.
        vh.rtItemName.getDelegate().setBackgroundColor(Color.parseColor(landlordSxListener.isItemSelcet(position, landlordSxModel) ? "#FFF8EF" : "#F7FAFA"));
        vh.rtItemName.setTextColor(Color.parseColor(landlordSxListener.isItemSelcet(position, landlordSxModel) ? "#3665C0" : "#526663"));


        // Later binds of position 0 skip this block, so if the listener reports that row as
        // unselected, the forced highlight disappears the next time the row is rebound.
        if (pos == 0 && position == 0) {
            vh.rtItemName.setTextColor(Color.parseColor("#3665C0"));
            vh.rtItemName.getDelegate().setBackgroundColor(Color.parseColor("#FFF8EF"));
            pos++;
        }


        vh.rtItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection state is left entirely to the listener; nothing in this adapter
                // redraws rows after the tap.
                landlordSxListener.onItemSelect(position, landlordSxModel);
            }
        });
    }

    class Vh extends BaseViewHolder {

        private RoundTextView rtItemName;

        public Vh(View itemView) {
            super(itemView);
            this.rtItemName = (RoundTextView) itemView.findViewById(R.id.rt_item_name);
        }
    }

    /**
     * Implemented by the host screen, which owns which item counts as selected.
     */
    public interface LandlordSxListener {

        void onItemSelect(int position, LandlordSxModel landlordSxModel);

        boolean isItemSelcet(int position, LandlordSxModel landlordSxModel);

    }
}
