/*
 * Shows a bottom-positioned bubble offering change and delete actions for an arrear entry, using
 * its own frame and button layouts. The constructor sizes and offsets the bubble, attaches the
 * content and registers itself on both entries. Each tap dismisses the bubble and then calls
 * change or delete on the listener given to setClickListener.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.QuBubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

/**
 * 类描述: 欠账详情气泡
 */
public class BubbleArrearDialog extends QuBubbleDialog implements View.OnClickListener {

    private OnClickCustomButtonListener mListener;

    BubbleLayout bubbleLayout;

    private ViewHolder mViewHolder;

    public BubbleArrearDialog(Context context) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        // Width comes from dp_82_0 and height wraps the content; the negated dp_7_0 value shifts
        // the bubble left by that dimension.
        setLayout((int) context.getResources().getDimension(R.dimen.dp_82_0), ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        setOffsetX((int) context.getResources().getDimension(R.dimen.dp_7_0) * -1);

        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_arrear_detail_action, null);
        setBubbleLayout(bubbleLayout);
        View contentView = LayoutInflater.from(context).inflate(R.layout.bubble_arrear_detail_buttons, null);
        mViewHolder = new ViewHolder(contentView);
        addContentView(contentView);
        mViewHolder.tvChangeArrear.setOnClickListener(this);
        mViewHolder.tvDeleteArrear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the listener call, and mListener has no null check, so a
        // listener must be set before the bubble is shown.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_change_arrear:
                mListener.change();
                break;
            case R.id.tv_delete_arrear:
                mListener.delete();
                break;
        }
    }

    /**
     * Holds the two entries so the constructor can attach this dialog as their click listener.
     */
    private static class ViewHolder {
        TextView tvChangeArrear;
        TextView tvDeleteArrear;

        public ViewHolder(View rootView) {
            tvChangeArrear = (TextView) rootView.findViewById(R.id.tv_change_arrear);
            tvDeleteArrear = (TextView) rootView.findViewById(R.id.tv_delete_arrear);
        }
    }

    public void setClickListener(OnClickCustomButtonListener clickListener) {
        this.mListener = clickListener;
    }

    public interface OnClickCustomButtonListener {
        void change();

        void delete();
    }
}
