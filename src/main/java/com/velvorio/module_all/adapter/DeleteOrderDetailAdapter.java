/*
 * Shows one image per string item, loading each string into the image view of
 * item_delete_order_detail through GlideUtils.loadCommonImage.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.tools.GlideUtils;

public class DeleteOrderDetailAdapter extends BaseQuickAdapter<String, DeleteOrderDetailAdapter.ViewHolder> {

    public DeleteOrderDetailAdapter() {
        super(R.layout.item_delete_order_detail);
    }

    @Override
    protected void convert(ViewHolder viewHolder, String s) {
        GlideUtils.loadCommonImage(getContext(), s, viewHolder.iv);
    }

    /**
     * Caches the image view so that convert does not look it up on every bind.
     */
    static class ViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private ImageView iv;

        public ViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
        }

    }

}
