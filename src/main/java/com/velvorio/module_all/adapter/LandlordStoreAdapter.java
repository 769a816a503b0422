/*
 * Lists Store entries as tappable names, with background and text colour taken from the
 * LandlordStoreListener's isStoreSelect. A tap on an unselected store calls storeSelect with the
 * store and its bind-time position. Separately, the first time any position of 6 or more is bound,
 * that position is reported once through the backPos callback, which is installed via SetBackPos.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.LandlordStoreListener;
import com.velvorio.module_zz.model.Store;

import java.util.List;

public class LandlordStoreAdapter extends BaseReclerAdapter<Store> {

    private LandlordStoreListener storeGroupListener;
    private Store allStoreVO;
    /**
     * Records whether backPos has already been notified; it goes from 0 to 1 and is never reset.
     */
    private int x = 0;

    public void setStoreClick(Store allStoreVO) {
        this.allStoreVO = allStoreVO;
    }

    public LandlordStoreAdapter(List<Store> mData, Context context, int heardId, LandlordStoreListener storeGroupListener) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_store_group_store, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, Store allStoreVO) {
        Vh vh = (Vh) holder;
        vh.tvStoreName.setText(allStoreVO.getName());
        vh.tvStoreName.setBackgroundColor(Color.parseColor(storeGroupListener.isStoreSelect(allStoreVO) ? "#FFFFFF" : "#F2F5F4"));
        vh.tvStoreName.setTextColor(Color.parseColor(storeGroupListener.isStoreSelect(allStoreVO) ? "#00332C" : "#526663"));

        // Only the first bind at position 6 or above calls bak. For example, binding 6 and then 7
        // gives a single call with 6, and rebinding later gives none. backPos must be set before
        // that bind.
        if (position >= 6) {
            if (x == 0) {
                x++;
                backPos.bak(position);
            }
        }

        vh.tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the store that is already selected is ignored, so storeSelect fires
                // only on a change.
                if (storeGroupListener.isStoreSelect(allStoreVO)) {
                    return;
                }
                // position is the value captured when this row was bound, not re-read at click
                // time.
                storeGroupListener.storeSelect(allStoreVO, position);
            }
        });
    }

    class Vh extends BaseViewHolder {

        TextView tvStoreName;

        public Vh(View itemView) {
            super(itemView);
            this.tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
        }
    }

    /**
     * Receives the one-time position report; it is public and can also be set with SetBackPos.
     */
    public backPos backPos;

    public interface backPos {
        void bak(int pos);
    }

    public void SetBackPos(backPos backPos) {
        this.backPos = backPos;
    }

}
