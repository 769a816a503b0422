/*
 * Lists GroupingVO groups, each showing its name and a select icon. The adapter holds no selection
 * state of its own: on every bind and every click it asks StoreGroupListener whether a group is
 * selected. Tapping an unselected group calls groupSelect, and tapping the selected group does
 * nothing.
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
import com.velvorio.module_all.listeners.StoreGroupListener;
import com.velvorio.module_zz.model.GroupingVO;

import java.util.List;

public class StoreGroupGroupAdapter extends BaseReclerAdapter<GroupingVO> {
    private StoreGroupListener storeGroupListener;

    public StoreGroupGroupAdapter(List<GroupingVO> mData, Context context, int resId, StoreGroupListener storeGroupListener) {
        super(mData, context, resId);
        // The load-more footer is turned off, and the header hooks below return null and bind
        // nothing.
        setUseLoadMore(false);
        this.storeGroupListener = storeGroupListener;
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int resId, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int pos) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewType, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_store_group_group, parent, false);
        Vh vh = new Vh(view);
        return vh;
    }


    /**
     * Looks up the name and icon views once per inflated row, so binding only sets their values.
     */
    class Vh extends BaseViewHolder {

        private ImageView ivGroupSelect;
        private TextView tvGroupName;
        public Vh(View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            ivGroupSelect = itemView.findViewById(R.id.iv_group_select);
        }


    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int pos, GroupingVO groupingVO) {
        final Vh vh = (Vh) holder;
        vh.tvGroupName.setText(groupingVO.getGroupName());
        // A selected group gets one text color and a visible icon; any other group gets the other
        // color and the icon gone. isGroupSelect is called once for each of the two.
        vh.tvGroupName.setTextColor(Color.parseColor(storeGroupListener.isGroupSelect(groupingVO)?"#FF6767":"#526663"));
        vh.ivGroupSelect.setVisibility(storeGroupListener.isGroupSelect(groupingVO)?View.VISIBLE:View.GONE);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the group that is already selected returns early, so groupSelect is only
                // called for a change.
                if(storeGroupListener.isGroupSelect(groupingVO)){
                    return;
                }
                storeGroupListener.groupSelect(groupingVO);
            }
        });
    }

}
