/*
 * Lists trade areas by name, shows a select icon on the chosen one and passes taps on other rows
 * to a TradeSelectListener. That listener both decides which area counts as selected and receives
 * the new choice. It must be set before rows bind, because binding and clicks call it without a
 * null check. Load-more is turned off for this list.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.velvorio.R;
import com.velvorio.listeners.TradeSelectListener;
import com.velvorio.module_zz.model.TradeAreaVO;

import java.util.List;

/**
 *  商圈获取地址   adapter
 */
public class TradingAdapter extends BaseReclerAdapter<TradeAreaVO> {

    private TradeSelectListener tradeSelectListener;
    private LatLng centerLatLng;

    public void setTradeSelectListener(TradeSelectListener tradeSelectListener) {
        this.tradeSelectListener = tradeSelectListener;
    }

    public void setCenterLatLng(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    public TradingAdapter(List<TradeAreaVO> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder( int layoutResource, ViewGroup parent, Context context) {
        // Rows always inflate adapter_trading_item, whatever layout was passed to the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_trading_item, parent, false);
        TradingVh tradingVh = new TradingVh(view);
        return tradingVh;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TradeAreaVO mJavaBean) {
        TradingVh tradingVh= (TradingVh) holder;
        tradingVh.setText(tradingVh.tvAddress,mJavaBean.getName());
        // Selection is read from the listener on each bind, so the icon moves only after the list
        // is bound again.
        tradingVh.ivSelect.setVisibility(tradeSelectListener.isTradeSelect(mJavaBean)?View.VISIBLE:View.GONE);

        tradingVh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row that is already selected does nothing.
                if (tradeSelectListener.isTradeSelect(mJavaBean)){
                    return;
                }
                tradeSelectListener.onTradeSelect(mJavaBean);

            }
        });

    }


    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    class TradingVh extends BaseViewHolder{

        private TextView tvAddress;
        private TextView tvRoad;
        private ImageView ivSelect;

        public TradingVh(View itemView) {
            super(itemView);

            ivSelect = itemView.findViewById(R.id.icon_select);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvRoad = itemView.findViewById(R.id.tv_road);

        }
    }
}
