/*
 * Wraps BaseQuickAdapter with an optional cap on how many rows the list reports, so subclasses
 * only supply convert() to bind a row. setShowOnlyCount switches the cap on or off and redraws the
 * list at once.
 */
package com.velvorio.module_all.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private List<T> list;
    //是否只展示限定数量的条目，默认false
    private boolean mIsShowOnlyCount;
    //限定展示的条目数，默认1项
    private int mCount = 1;

    public RBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    //设置是否为只显示一行
    public void setShowOnlyThree(boolean isShowOnlyThree) {
        setShowOnlyCount(isShowOnlyThree, 1);
    }

    //设置条目数量
    public void setShowOnlyCount(boolean isShowOnlyThree, int count) {
        mIsShowOnlyCount = isShowOnlyThree;
        mCount = count;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

    }

    @Override
    public int getItemCount() {
        // The cap applies only when enabled and the data is larger; e.g. 5 items with mCount 3
        // report 3, while 2 items still report 2.
        if (mIsShowOnlyCount && super.getItemCount() > mCount) {
            return mCount;
        } else {
            return super.getItemCount();
        }
    }


}
