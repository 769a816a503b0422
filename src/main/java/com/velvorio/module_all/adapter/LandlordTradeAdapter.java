/*
 * Binds trade areas to single text rows, colors the row whose id matches the stored selection id,
 * and passes taps back through a listener. The host stores the selection with setSelectId. It then
 * refreshes the adapter itself, because the setter does not notify. Each click hands the listener
 * the row position and its model, and the listener decides what becomes selected.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.LandlordSxListener;
import com.velvorio.module_zz.model.TradeAreaVO;

import java.util.List;

public class LandlordTradeAdapter extends BaseReclerAdapter<TradeAreaVO> {
    private int pos = 0;
    /**
     * Compared with each row's id during binding; while it is null no row matches, because equals
     * on a non-null id returns false.
     */
    private String selectId;
    private LandlordSxListener sxListener;

    public String getSelectId() {
        return selectId;
    }

    public LandlordTradeAdapter(List<TradeAreaVO> mData, Context context, int layoutResId, LandlordSxListener sxListener) {
        super(mData, context, layoutResId);
        this.sxListener = sxListener;
        setUseLoadMore(false);
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewType, ViewGroup parent, Context context) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_sx_trade, parent, false);
        return new LandlordTradeAdapter.Vh(v);

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, final TradeAreaVO data) {
        Vh vh = (Vh) holder;
        vh.tvName.setText(data.getName());
        // A row whose id equals selectId gets the first color and every other row the second; e.g.
        // with selectId "5" only the area with id "5" is drawn in #FF6767.
        vh.tvName.setTextColor(Color.parseColor(data.getId().equals(selectId) ? "#FF6767" : "#00332C"));

        vh.tvName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                sxListener.onTradeSelect(position, data);
            }
        });
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int typeId, ViewGroup parent, Context context) {
        return null;
    }

    class Vh extends BaseViewHolder {
        TextView tvName;

        public Vh(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_name);
        }
    }
}
