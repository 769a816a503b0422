/*
 * Lists areas for a filter panel, inflating its own row layout and ignoring the layout id passed
 * in. Each row shows the area name, coloured as selected when its id equals selectId. A tap on the
 * name hands the position and area to the listener. Load-more and header rows are unused.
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
import com.velvorio.module_zz.model.AreaVO;

import java.util.List;

public class LandlordAreaAdapter extends BaseReclerAdapter<AreaVO> {

    private int pos = 0;
    private LandlordSxListener sxListener;
    /**
     * Compared with each area id on bind, so a null value highlights no row. The caller must
     * notify the adapter after changing it.
     */
    private String selectId;

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    class Vh extends BaseViewHolder {
        TextView tvName;

        public Vh(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }


    public LandlordAreaAdapter(List<AreaVO> mData, Context context, int layoutResource, LandlordSxListener sxListener) {
        super(mData, context, layoutResource);
        this.sxListener = sxListener;
        // Turns off the load-more footer, since the area list is shown whole.
        setUseLoadMore(false);
    }


    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_sx_area, parent, false);
        return new Vh(view);
    }


    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, AreaVO areaVO) {
        final Vh vh = (Vh) holder;
        vh.tvName.setText(areaVO.getAreaName());
        // #FF6767 marks the selected area and #00332C every other area.
        vh.tvName.setTextColor(Color.parseColor(areaVO.getId().equals(selectId) ? "#FF6767" : "#00332C"));
        vh.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sxListener.onAreaSelect(position, areaVO);
            }
        });
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // No header is used, so none is created.
        return null;
    }


}
