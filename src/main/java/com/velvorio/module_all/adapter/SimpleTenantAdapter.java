/*
 * Shows a plain list of tenants, with the tenant name and ID card in each row and alternating
 * white and grey backgrounds. Built on BaseReclerAdapter, it turns off load-more and leaves the
 * header hooks empty. It inflates adapter_simple_landroom for each normal row.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.TenantsCustomerVO;

import java.util.List;

/**
 * 租客列表
 */
public class SimpleTenantAdapter extends BaseReclerAdapter<TenantsCustomerVO> {

    public SimpleTenantAdapter(List<TenantsCustomerVO> mData, Context mContext, int headLayoutResource) {
        super(mData, mContext, headLayoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder baseViewHoder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup mViewStyle, Context mContext) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int commonLayoutResource, ViewGroup mViewStyle, Context mContext) {
        // attachToRoot is false, so the parent only provides layout params, and the RecyclerView
        // adds the row itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_simple_landroom,mViewStyle,false);
        return new SimpleLandlordVh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder baseViewHoder, int position, TenantsCustomerVO dataDTO) {
        SimpleLandlordVh holder = (SimpleLandlordVh)baseViewHoder;
        holder.setText(holder.tvName,dataDTO.getTenantsName());
        holder.setText(holder.tvNumber,dataDTO.getIdCard());
        // The background alternates by position parity: position 0 is white and position 1 is
        // #F7F8FA.
        holder.setBgColor(holder.itemView,position%2==0?"#ffffff":"#F7F8FA");
    }
    class SimpleLandlordVh extends BaseViewHolder{
        TextView tvName;
        TextView tvNumber;
        public SimpleLandlordVh(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            // The ID card is written into the view with id tv_area, held as tvNumber.
            tvNumber = (TextView) itemView.findViewById(R.id.tv_area);
        }
    }
}
