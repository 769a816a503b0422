/*
 * Shows each string as a row name, with backgrounds striped by row position.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;

import java.util.List;

public class RepairHfAdapter extends RBaseAdapter<String> {
    public RepairHfAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // Even positions are white and odd ones light grey; e.g. position 3 gets #F7F8FA.
        helper.setBackgroundColor(R.id.item_view, Color.parseColor(helper.getLayoutPosition() % 2 == 0 ? "#ffffff" : "#F7F8FA"));
    }
}
