/*
 * Fills each row of the dialog list from an IncrInfosDTO. Each row shows addNumber, addValue, the
 * range from validStartDate to validEndDate, and addMoney. The two money fields go through
 * ConvertUtil.roundOne with 2, and everything is set into four RoundTextViews cached in Vh.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvorio.R;
import com.velvorio.module_zz.model.IncrInfosDTO;
import com.velvorio.tools.ConvertUtil;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * desc   : 地租弹窗
 */

public class TenantAddTenantCollectDiZenDialogAdapter extends BaseReclerAdapter<IncrInfosDTO> {
    public TenantAddTenantCollectDiZenDialogAdapter(List<IncrInfosDTO> mData, Context context, int resId) {
        super(mData, context, resId);
        // The load-more footer is off, and the header hooks return null and bind nothing.
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int resId, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int pos) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewType, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_add_tenant_collect_dizen_item, parent, false);
        Vh vh = new Vh(view);
        return vh;
    }


    /**
     * Looks up the four RoundTextViews once per inflated row.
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

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int pos, IncrInfosDTO dataDTO) {
        Vh vh = (Vh) holder;
        // String.valueOf turns addNumber into text; passing a number straight to setText would
        // treat it as a string resource id.
        vh.tvYear.setText(String.valueOf(dataDTO.getAddNumber()));
        vh.tvPrice.setText(ConvertUtil.roundOne(dataDTO.getAddValue(), 2));
        // The two dates are joined with string concatenation, so a null date shows as the text
        // "null".
        vh.tvTime.setText(dataDTO.getValidStartDate() + "至" + dataDTO.getValidEndDate());
        vh.tvPriceOne.setText(ConvertUtil.roundOne(dataDTO.getAddMoney(), 2));

    }

}
