/*
 * Lists cities for a filter panel like the area list, but with a dropdown image on each row. A row
 * is highlighted when its id equals selectId, and the first row is also highlighted the first time
 * it is bound. Taps on the name or the image both call onCitySelect with the position and city.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.LandlordSxListener;
import com.velvorio.module_zz.model.ProvCityAreaVO;

import java.util.List;

public class LandlordCityAdapter extends BaseReclerAdapter<ProvCityAreaVO> {

    /**
     * Starts at 0 and becomes 1 once row 0 has been bound, so the forced first-row highlight
     * happens only once per adapter.
     */
    private int pos = 0;
    private LandlordSxListener sxListener;
    private String selectId;
    /**
     * A value of -1 shows the dropdown image on each row; any other value set through setTypeState
     * hides it.
     */
    private int typeState = -1;

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }


    public LandlordCityAdapter(List<ProvCityAreaVO> mData, Context context, int layoutResource, LandlordSxListener sxListener) {
        super(mData, context, layoutResource);
        this.sxListener = sxListener;
        setUseLoadMore(false);
    }


    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_sx_city, parent, false);
        return new Vh(view);
    }

    public void setTypeState(int typeState) {
        this.typeState = typeState;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, ProvCityAreaVO provCityAreaVO) {
        final Vh vh = (Vh) holder;
        vh.tvName.setText(provCityAreaVO.getName());
        vh.tvName.setTextColor(Color.parseColor(provCityAreaVO.getId().equals(selectId) ? "#FF6767" : "#00332C"));
        if (typeState == -1) {
            vh.xialaImg.setVisibility(View.VISIBLE);
        } else {
            vh.xialaImg.setVisibility(View.GONE);
            // While hidden, the image also gets the sxCity colour resource.
            vh.xialaImg.setImageResource(R.color.sxCity);
        }

        vh.xialaImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sxListener.onCitySelect(position, provCityAreaVO);
            }
        });


        vh.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sxListener.onCitySelect(position, provCityAreaVO);
            }
        });

        // Runs after the selectId colouring, so on the first bind row 0 shows #FF6767 even when
        // another city is selected. Later rebinds of row 0 use only selectId.
        if (pos == 0) {
            if (position == 0) {
                pos += 1;
                vh.tvName.setTextColor(Color.parseColor("#FF6767"));
            }
        }
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    /**
     * Holds the name text and the dropdown image looked up from R.layout.adapter_sx_city.
     */
    class Vh extends BaseViewHolder {
        TextView tvName;
        ImageView xialaImg;

        public Vh(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            xialaImg = itemView.findViewById(R.id.xialaImg);
        }
    }
}
