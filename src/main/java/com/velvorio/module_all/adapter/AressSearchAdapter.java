/*
 * Shows map search suggestions as a striped list and reports a tapped suggestion to an
 * OnAdressClickListener. Each row shows the suggestion key on top. Below it goes the detailed
 * address, or the district when the address is empty. A tap is only forwarded when a listener is
 * set and the suggestion has a coordinate point. Load-more is switched off and no header row is
 * built, so the list holds only suggestion rows.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.velvorio.R;
import com.velvorio.listeners.OnAdressClickListener;

import java.util.List;

public class AressSearchAdapter extends BaseReclerAdapter<SuggestionResult.SuggestionInfo> {
    /**
     * Optional. While it is null, taps on rows do nothing.
     */
    private OnAdressClickListener onAdressClickListener;

    public void setOnAdressClickListener(OnAdressClickListener onAdressClickListener) {
        this.onAdressClickListener = onAdressClickListener;
    }

    public AressSearchAdapter(List<SuggestionResult.SuggestionInfo> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_adress_search, parent, false);
        return new AdressSearchViewHolder(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, SuggestionResult.SuggestionInfo suggestionInfo) {
        AdressSearchViewHolder adressHolder = (AdressSearchViewHolder) holder;
        adressHolder.tvAdress.setText(suggestionInfo.getKey());
        // An empty address string falls back to the district, so the second line still gives some
        // location context.
        if(!suggestionInfo.getAddress().equals("")){
            adressHolder.xiangxi.setText(suggestionInfo.getAddress());
        }else{
            adressHolder.xiangxi.setText(suggestionInfo.getDistrict());
        }
        // Rows alternate background colour by adapter position. Positions 0 and 2 get white, and
        // positions 1 and 3 get #F7F8FA.
        if (position%2==0){
            adressHolder.tvAdress.setBackgroundColor(Color.parseColor("#ffffff"));
            adressHolder.xiangxi.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            adressHolder.tvAdress.setBackgroundColor(Color.parseColor("#F7F8FA"));
            adressHolder.xiangxi.setBackgroundColor(Color.parseColor("#F7F8FA"));
        }
        adressHolder.setOnclick(adressHolder.item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdressClickListener != null) {
                    // Suggestions without a point are dropped on tap, so the listener only ever
                    // receives entries it can locate on the map.
                    if(suggestionInfo.getPt()==null){
                        return;
                    }
                    // The position passed on is the one captured when this row was bound.
                    onAdressClickListener.onAdressClick(position, suggestionInfo);
                }
            }
        });
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    /**
     * Returns null because this adapter never uses a header row.
     */
    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    /**
     * Holds the key line, the detail line and the clickable row container found in
     * adapter_adress_search.
     */
    class AdressSearchViewHolder extends BaseViewHolder {

        private TextView tvAdress;
        private TextView xiangxi;
        private LinearLayout item;

        public AdressSearchViewHolder(View itemView) {
            super(itemView);
            tvAdress = itemView.findViewById(R.id.tv_address);
            xiangxi = itemView.findViewById(R.id.xiangxi);
            item = itemView.findViewById(R.id.item);
        }
    }
}
