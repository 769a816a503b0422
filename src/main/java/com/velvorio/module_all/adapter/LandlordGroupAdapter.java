/*
 * Shows Group entries as a selectable list whose selection state lives in the
 * LandlordStoreListener, not in the adapter. Each bind asks isGroupSelect to decide the name
 * colour and whether the check icon is visible. Tapping an unselected row calls groupSelect.
 * Nothing in this class rebinds rows after a tap, so a changed highlight appears only once the
 * rows are bound again.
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
import com.velvorio.listeners.LandlordStoreListener;
import com.velvorio.module_zz.model.Group;

import java.util.List;

public class LandlordGroupAdapter extends BaseReclerAdapter<Group> {


    /**
     * Set through setDian and empty by default.
     */
    private String dian = "";
    private LandlordStoreListener storeGroupListener;
    public void setDian(String dian) {
        this.dian = dian;
    }

    public LandlordGroupAdapter(List<Group> mData, Context context, int heardId, LandlordStoreListener storeGroupListener) {
        super(mData, context, heardId);
        setUseLoadMore(false);
        this.storeGroupListener = storeGroupListener;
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_store_group_group, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, Group groupingVO) {
        Vh vh = (Vh) holder;

        if (dian == null || dian.equals("null") || dian.equals("")) {
            vh.tvGroupName.setText(groupingVO.getName());
        } else {
            vh.tvGroupName.setText(groupingVO.getName());
        }
        // isGroupSelect is queried separately for the colour, the icon and the click check, so it
        // should give the same answer for a given group within one bind.
        vh.tvGroupName.setTextColor(Color.parseColor(storeGroupListener.isGroupSelect(groupingVO) ? "#FF6767" : "#526663"));
        vh.ivGroupSelect.setVisibility(storeGroupListener.isGroupSelect(groupingVO) ? View.VISIBLE : View.GONE);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the group that is already selected is ignored, so groupSelect fires
                // only when the selection would change.
                if (storeGroupListener.isGroupSelect(groupingVO)) {
                    return;
                }
                storeGroupListener.groupSelect(groupingVO);
            }
        });
    }

    /**
     * Holds the name text and the selection icon of one row, looked up once when the row is
     * inflated.
     */
    class Vh extends BaseViewHolder {

        private TextView tvGroupName;
        private ImageView ivGroupSelect;

        public Vh(View itemView) {
            super(itemView);
            this.tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            this.ivGroupSelect = (ImageView) itemView.findViewById(R.id.iv_group_select);
        }
    }
}
