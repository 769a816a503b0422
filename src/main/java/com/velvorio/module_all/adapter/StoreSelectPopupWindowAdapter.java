/*
 * Shows each GrideData's data text in a popup list. The row at lastSelectPosition gets the
 * selected text color and every other row gets the unselected color.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.model.GrideData;

public class StoreSelectPopupWindowAdapter extends BaseQuickAdapter<GrideData, StoreSelectPopupWindowAdapter.ViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted until setLastSelectPosition is
     * called.
     */
    private int lastSelectPosition = -1;
    public StoreSelectPopupWindowAdapter() {
        super(R.layout.item_pop_store_select);
    }

    @Override
    protected void convert(ViewHolder viewHolder, GrideData grideData) {
        // A null item returns before any view is touched, leaving the recycled row's old text and
        // color.
        if(grideData == null){
            return;
        }

        viewHolder.tvHostName.setText(grideData.data);

        // The check uses the holder's adapter position, so the highlight stays on an index rather
        // than following an item.
        if (viewHolder.getAdapterPosition() == lastSelectPosition) {
            viewHolder.tvHostName.setTextColor(ContextCompat.getColor(getContext(), R.color.sc_new_text_color));
        } else {
            viewHolder.tvHostName.setTextColor(ContextCompat.getColor(getContext(), R.color.unselect_text_color));
        }

    }

    static class ViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private TextView tvHostName;

        public ViewHolder(View view) {
            super(view);
            this.tvHostName = (TextView) view.findViewById(R.id.tvHostName);
        }
    }

    /**
     * Only stores the index; rows repaint on their next bind.
     */
    public void setLastSelectPosition(int mLastSelectPosition) {
        lastSelectPosition = mLastSelectPosition;
    }
}
