/*
 * Lists PropertiesModel.Property entries, showing each one's name and area name in the
 * adapter_property_address layout. Rows alternate background colours by position parity. No header
 * holder is created and load-more is off.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.PropertiesModel;

import java.util.List;

public class LandlordPropertyAdapter extends BaseReclerAdapter<PropertiesModel.Property> {

    public LandlordPropertyAdapter(List<PropertiesModel.Property> mData, Context context, int heardId) {
        super(mData, context, heardId);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int mHeaderLayout, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewType, ViewGroup parent, Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_property_address, parent, false);
        return new PropertyVh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, PropertiesModel.Property property) {

        PropertyVh propertyVh = (PropertyVh) holder;
        holder.setText(propertyVh.tvName, property.getName());
        holder.setText(propertyVh.tvArea, property.getAreaName());
        // Even positions get #ffffff and odd ones #F7F8FA, so positions 0 and 2 are white and 1
        // and 3 are tinted. The colour is set on every bind, so a reused row always matches its
        // new position.
        holder.setBgColor(propertyVh.itemView, position % 2 == 0 ? "#ffffff" : "#F7F8FA");
    }


    /**
     * Keeps the name and area views found once per inflated row.
     */
    class PropertyVh extends BaseViewHolder {

        TextView tvName, tvArea;

        public PropertyVh(View itemView) {
            super(itemView);
            this.tvName = (TextView) itemView.findViewById(R.id.tv_name);
            this.tvArea = (TextView) itemView.findViewById(R.id.tv_area);
        }
    }
}
