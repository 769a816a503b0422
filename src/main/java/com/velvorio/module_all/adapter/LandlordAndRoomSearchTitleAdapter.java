/*
 * Draws the search tab titles. The tab whose show flag is set gets larger bold text and its
 * indicator view, and the others get smaller plain text without it.
 */
package com.velvorio.module_all.adapter;

import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.TabEntity;

import java.util.List;

/**
 * 房间全部搜索：title
 */
public class LandlordAndRoomSearchTitleAdapter extends RBaseAdapter<TabEntity> {
    public LandlordAndRoomSearchTitleAdapter(int layoutResId, List<TabEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, TabEntity item) {
        TextView search_tv = helper.getView(R.id.search_tv);
        // The selected tab uses 18 sp with the indicator visible, and the others use 16 sp with
        // the indicator gone. Fake bold is reset as well, since a reused view may still be bold.
        if (item.getShow()) {
            search_tv.setTextSize(18);
            helper.setGone(R.id.search_view, false);
            search_tv.getPaint().setFakeBoldText(true);//加粗
        } else {
            search_tv.setTextSize(16);
            helper.setGone(R.id.search_view, true);
            search_tv.getPaint().setFakeBoldText(false);//不加粗
        }
        search_tv.setText(item.getTitle());
    }
}
