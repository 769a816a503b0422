/*
 * Bubble popup placed below its target with two share buttons, tv_share_to_zk and tv_share_to_zj.
 * Its size, position and frame match the add-clue bubble, but the content from
 * bubble_share_house_buttons is attached with addContentView and keeps the labels from its layout.
 * Each tap dismisses the bubble and then calls the matching method on the listener, which must be
 * set through setClickListener first.
 */
package com.velvorio.module_qtg.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.QuBubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

/**
 * 功能：气泡提示框（继续传递）
 */
public class BubbleShareHouseDialog extends QuBubbleDialog implements View.OnClickListener {

    BubbleLayout bubbleLayout;
    private final ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;

    public BubbleShareHouseDialog(Context context) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();

        // Width is the dp_82_0 dimension in pixels and height wraps the content; the bubble is
        // then shifted left by dp_7_0.
        setLayout((int) context.getResources().getDimension(R.dimen.dp_82_0), WindowManager.LayoutParams.WRAP_CONTENT, 0);
        int offset = (int) context.getResources().getDimension(R.dimen.dp_7_0);
        setOffsetX(-offset);

        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_add, null);
        setBubbleLayout(bubbleLayout);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.bubble_share_house_buttons, null);

        mViewHolder = new ViewHolder(mContentView);
        addContentView(mContentView);

        mViewHolder.tvShareToZk.setOnClickListener(this);
        mViewHolder.tvShareToZj.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The bubble closes before the listener runs; an id matching neither button only
        // dismisses.
        dismiss();
        int i = v.getId();
        if (i == R.id.tv_share_to_zk) {
            mListener.shareToZk();
        } else if (i == R.id.tv_share_to_zj) {
            mListener.shareToZj();
        }
    }

    /**
     * Holds the two buttons, each looked up once when the dialog is constructed.
     */
    private static class ViewHolder {

        private final TextView tvShareToZk;
        private final TextView tvShareToZj;

        public ViewHolder(View rootView) {
            tvShareToZk = rootView.findViewById(R.id.tv_share_to_zk);
            tvShareToZj = rootView.findViewById(R.id.tv_share_to_zj);
        }

    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        mListener = listener;
    }

    /**
     * shareToZk answers tv_share_to_zk and shareToZj answers tv_share_to_zj.
     */
    public interface OnClickCustomButtonListener {
        void shareToZk();

        void shareToZj();
    }

}
