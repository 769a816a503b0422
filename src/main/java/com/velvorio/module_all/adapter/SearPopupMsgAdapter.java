/*
 * Shows message rows on a white background and reports a tapped message with its current position
 * to the OnClickItem listener set by setOnClickItem.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.model.MsgListBean;

public class SearPopupMsgAdapter extends BaseQuickAdapter<MsgListBean, SearPopupMsgAdapter.ViewHolder> {
    public OnClickItem clickItem;

    public SearPopupMsgAdapter() {
        super(R.layout.adapter_room_property_msg_list);
    }

    public void setOnClickItem(OnClickItem clickItem) {
        this.clickItem = clickItem;
    }

    @Override
    protected void convert(ViewHolder holder, MsgListBean msg) {
        // White is set on every bind; unlike SearPopupMsg2Adapter, these rows do not alternate
        // colours.
        holder.bg.setBackgroundColor(Color.parseColor("#ffffff"));

        holder.msgItem.setText(msg.getMsg());
        holder.viewClicks.setOnClickListener(v -> {

            // The position is taken from the holder at tap time and can be -1 when the holder is
            // not bound to an item.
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
