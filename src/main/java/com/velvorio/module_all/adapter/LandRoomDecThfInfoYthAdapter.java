/*
 * Adapts a list of check-option records to rows built from a fixed item layout. Each row shows a
 * cost name, its amount in 元 (or 无 when absent) and a no-deposit marker. Load-more is switched off
 * in the constructor, and the header hooks build nothing, so only common rows are bound through
 * the Vh holder.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class LandRoomDecThfInfoYthAdapter
        extends BaseReclerAdapter<TenantsCheckOptionVO> {
    public LandRoomDecThfInfoYthAdapter(List<TenantsCheckOptionVO> mData,  Context context, int layoutResource) {
        super(mData,  context, layoutResource);
        setUseLoadMore(false);
    }
    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // The layoutResource argument is ignored; every row inflates
        // adapter_land_room_dec_thf_info_yth_item without attaching it, leaving attachment to the
        // parent.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_land_room_dec_thf_info_yth_item, parent, false);
        return new Vh(view);
    }
    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TenantsCheckOptionVO dataDTO) {
        Vh vh = (Vh) holder;
        vh.ythTitleTv.setText(dataDTO.getCostName() + "：");
        // A null costMoney shows 无; otherwise the value is converted with 0.0 as the default,
        // rounded to two decimals and suffixed with 元.
        if(dataDTO.getCostMoney() != null) {
            vh.ythPriceTv.setText(ConvertUtil.roundOne(ConvertUtil.convertToDouble(dataDTO.getCostMoney(),0.0),2) + "元");
        } else {
            vh.ythPriceTv.setText("无");
        }
        // Any non-null, non-zero depositPayType shows the marker. INVISIBLE rather than GONE keeps
        // the marker's space in the layout when it is hidden.
        if(dataDTO.getDepositPayType() != null && dataDTO.getDepositPayType() != 0) {
            vh.tvNoDeposit.setVisibility(View.VISIBLE);
        } else {
            vh.tvNoDeposit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // No header holder is built; this returns null.
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    /**
     * Looks up the three text views once per inflated row, so binding reuses them.
     */
    class Vh extends BaseViewHolder {
        private TextView ythTitleTv;
        private TextView ythPriceTv;
        private TextView tvNoDeposit;
        public Vh(View itemView) {
            super(itemView);
            ythTitleTv = (TextView) itemView.findViewById(R.id.yth_title_tv);
            ythPriceTv = (TextView) itemView.findViewById(R.id.yth_price_tv);
            tvNoDeposit = (TextView) itemView.findViewById(R.id.tv_no_deposit);
        }
    }
}
