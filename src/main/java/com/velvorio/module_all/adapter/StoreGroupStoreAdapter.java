/*
 * Lists AllStoreVO stores by name and styles each row as selected or not, using one background and
 * text color pair for each state. Selection is asked from StoreGroupListener on each bind and
 * click, and tapping an unselected store calls storeSelect. startSwicth marks one store object
 * that is always drawn selected, whatever the listener says.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.listeners.StoreGroupListener;
import com.velvorio.module_zz.model.AllStoreVO;

import java.util.List;

public class StoreGroupStoreAdapter extends BaseReclerAdapter<AllStoreVO> {
    private StoreGroupListener storeGroupListener;
    /**
     * Null until startSwicth is called; it is matched by reference, not by equals.
     */
    private AllStoreVO startVo;

    /**
     * mData is a raw List, while the base class is typed on AllStoreVO, so each element is handled
     * as an AllStoreVO when bound.
     */
    public StoreGroupStoreAdapter(List mData, Context context, int resId, StoreGroupListener storeGroupListener) {
        super(mData, context, resId);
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
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_store_group_store, parent, false);
        Vh vh = new Vh(view);
        return vh;
    }


    class Vh extends BaseViewHolder {
        TextView tvStoreName;

        public Vh(View itemView) {
            super(itemView);
            tvStoreName = itemView.findViewById(R.id.tv_store_name);
        }


    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int pos, AllStoreVO allStoreVO) {
        Vh vh = (Vh) holder;
        vh.tvStoreName.setText(allStoreVO.getStoreName());
        // The listener decides the colors first; the startVo check below can only move a row
        // toward the selected look, never away from it.
        vh.tvStoreName.setBackgroundColor(Color.parseColor(storeGroupListener.isStoreSelect(allStoreVO)?"#FFFFFF":"#F2F5F4"));
        vh.tvStoreName.setTextColor(Color.parseColor(storeGroupListener.isStoreSelect(allStoreVO)?"#00332C":"#526663"));

        // Because this compares with ==, an equal but separate AllStoreVO instance gets no forced
        // highlight.
        if (startVo == allStoreVO) {
            vh.tvStoreName.setBackgroundColor(Color.parseColor("#FFFFFF"));
            vh.tvStoreName.setTextColor(Color.parseColor("#00332C"));
        }

        vh.tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-tapping the selected store returns early, so storeSelect only receives
                // changes.
                if(storeGroupListener.isStoreSelect(allStoreVO)){
                    return;
                }
                storeGroupListener.storeSelect(allStoreVO);
            }
        });
    }

    /**
     * Only stores the object; the forced highlight shows when rows are bound again.
     */
    public void startSwicth(AllStoreVO allStoreVO) {
        startVo = allStoreVO;
    }
}
