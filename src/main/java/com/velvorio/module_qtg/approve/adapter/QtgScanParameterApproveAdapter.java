/*
 * Shows a list of plain strings as rows of a caller-chosen layout, each string written into the
 * row's title view.
 */
package com.velvorio.module_qtg.approve.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;

import java.util.List;

/**
 * Rows of the approval-parameter menu: each row shows one approval type's name.
 */
public class QtgScanParameterApproveAdapter extends RBaseAdapter<String> {
    public QtgScanParameterApproveAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Base binding runs first, so the title written next is what the row ends up showing.
        super.convert(helper, item);
        helper.setText(R.id.item_scan_parameter_approve_title, item);
    }
}
