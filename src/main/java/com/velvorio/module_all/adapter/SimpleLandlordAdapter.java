/*
 * Shows a plain list of landlord housing entries, with the housing name and housing card in each
 * row and alternating white and grey backgrounds. Built on BaseReclerAdapter, it turns off that
 * base's load-more option and leaves the header hooks empty. It inflates adapter_simple_landlord
 * for every normal row.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.SimpleLandlord;

import java.util.List;

public class SimpleLandlordAdapter extends BaseReclerAdapter<SimpleLandlord> {

    public SimpleLandlordAdapter(List<SimpleLandlord> mData, Context mContext, int headLayoutResource) {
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
        // Inflating with attachToRoot false lets the parent supply only the layout params; the
        // RecyclerView attaches the view itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_simple_landlord,mViewStyle,false);
        return new SimpleLandlordVh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder baseViewHoder, int position, SimpleLandlord simpleLandlord) {
        SimpleLandlordVh holder = (SimpleLandlordVh)baseViewHoder;
        holder.setText(holder.tvName,simpleLandlord.getHousingName());
        holder.setText(holder.tvNumber,simpleLandlord.getHousingCard());
        // Even positions get white and odd ones #F7F8FA, so position 3 is grey and position 4 is
        // white.
        holder.setBgColor(holder.itemView,position%2==0?"#ffffff":"#F7F8FA");
    }
    class SimpleLandlordVh extends BaseViewHolder{
        TextView tvName;
        TextView tvNumber;
        public SimpleLandlordVh(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            // tvNumber is the tv_area view in the layout, and it receives the housing card.
            tvNumber = (TextView) itemView.findViewById(R.id.tv_area);
        }
    }
}
