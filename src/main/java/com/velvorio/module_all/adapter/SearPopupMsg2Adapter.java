/*
 * Shows message rows in alternating light grey and white, and reports a tapped message with its
 * position to the OnClickItem listener, which must be set first.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.model.MsgListBean;

public class SearPopupMsg2Adapter extends BaseQuickAdapter<MsgListBean, SearPopupMsg2Adapter.ViewHolder> {
    public OnClickItem clickItem;

    public SearPopupMsg2Adapter() {
        super(R.layout.adapter_room_property_msg_list2);
    }

    public void setOnClickItem(OnClickItem clickItem) {
        this.clickItem = clickItem;
    }

    @Override
    protected void convert(ViewHolder holder, MsgListBean msg) {

        // Both colours are set on each bind, so a reused holder does not keep another row's
        // colour; position 0 is grey, 1 white.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.bg.setBackgroundColor(Color.parseColor("#F7F8FA"));
        } else {
            holder.bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.msgItem.setText(msg.getMsg());
        holder.viewClicks.setOnClickListener(v -> {

            // The position is read at tap time, not bind time, so it follows rows moved since
            // binding; it can be -1 (RecyclerView.NO_POSITION) while the holder is not bound.
            clickItem.clicks(msg, holder.getAdapterPosition());
        });


    }

    public class ViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private TextView msgItem;
        private View viewClicks;
        private LinearLayout bg;

        public ViewHolder(View ic) {
            super(ic);
            bg = ic.findViewById(R.id.bg);
            msgItem = ic.findViewById(R.id.msgItem);
            viewClicks = ic.findViewById(R.id.viewClicks);
        }
    }

    public interface OnClickItem {
        void clicks(MsgListBean msg, int positon);
    }
}
