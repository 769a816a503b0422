/*
 * Shows search results, each with a name and an address, and hands a tapped result to the
 * OnClickItem listener. setOnClickItem must be called before any row is tapped.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.model.SearBean;

public class SearPopupDzAdapter extends BaseQuickAdapter<SearBean, SearPopupDzAdapter.ViewHolder> {
    /**
     * Listener for row taps; public, so it can also be assigned directly.
     */
    public OnClickItem clickItem;

    public SearPopupDzAdapter() {
        super(R.layout.adapter_room_property_address);
    }

    public void setOnClickItem(OnClickItem clickItem) {
        this.clickItem = clickItem;
    }

    @Override
    protected void convert(ViewHolder holder, SearBean msg) {
        // Finds the item's position by reference in the data and paints even positions light grey;
        // odd positions get no background set here. Example: items at 0 and 2 turn grey, item 1 is
        // left as it is.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i) == msg) {
                if (i % 2 == 0) {
                    holder.bg.setBackgroundColor(Color.parseColor("#F7F8FA"));
                }
            }

        }
        holder.tvName.setText(msg.getMsg());
        holder.tvArea.setText(msg.getAddress());
        holder.viewClicks.setOnClickListener(v -> {
            clickItem.clicks(msg);
        });


    }

    public class ViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private TextView tvName;
        private TextView tvArea;
        private View viewClicks;
        private LinearLayout bg;

        public ViewHolder(View ic) {
            super(ic);
            bg = ic.findViewById(R.id.bg);
            tvName = ic.findViewById(R.id.tv_name);
            tvArea = ic.findViewById(R.id.tv_area);
            viewClicks = ic.findViewById(R.id.viewClicks);
        }
    }

    public interface OnClickItem {
        void clicks(SearBean msg);
    }
}
