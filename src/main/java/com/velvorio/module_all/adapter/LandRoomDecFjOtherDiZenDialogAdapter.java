/*
 * Binds each TenantsIncreasingVO into a row inflated from adapter_add_tenant_collect_dizen_item.
 * The row shows the add number, add value, validity range and add money. The layout id given to
 * the constructor goes to the base class, but createCommonViewHolder always inflates its own fixed
 * layout.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.module_zz.model.TenantsIncreasingVO;
import com.velvorio.tools.ConvertUtil;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class LandRoomDecFjOtherDiZenDialogAdapter extends BaseReclerAdapter<TenantsIncreasingVO> {

    public LandRoomDecFjOtherDiZenDialogAdapter(List<TenantsIncreasingVO> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        // Passes false to setUseLoadMore of the base adapter.
        setUseLoadMore(false);
    }

    /**
     * No header holder is built, and bindHeadViewHolder is empty to match.
     */
    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_add_tenant_collect_dizen_item, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TenantsIncreasingVO dataDTO) {
        // The cast holds because createCommonViewHolder only returns Vh.
        Vh vh = (Vh) holder;
        vh.tvYear.setText(String.valueOf(dataDTO.getAddNumber()));
        // The value goes through ConvertUtil.roundOne with 2 as the second argument, the same as
        // the money field below.
        vh.tvPrice.setText(ConvertUtil.roundOne(dataDTO.getAddValue(),2));
        // Start and end are joined by "至": start "A" and end "B" show "A至B". A null date appears
        // as the text "null" through string concatenation.
        vh.tvTime.setText(dataDTO.getValidStartDate()+"至"+dataDTO.getValidEndDate());
        vh.tvPriceOne.setText(ConvertUtil.roundOne(dataDTO.getAddMoney(),2));
    }

    /**
     * Finds the four RoundTextView children once for each inflated view, so binding does no
     * lookups.
     */
    class Vh extends BaseViewHolder {
        RoundTextView tvYear;
        RoundTextView tvPrice;
        RoundTextView tvTime;
        RoundTextView tvPriceOne;


        public Vh(View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.tv_year);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPriceOne = itemView.findViewById(R.id.tv_price_one);
        }


    }
}
