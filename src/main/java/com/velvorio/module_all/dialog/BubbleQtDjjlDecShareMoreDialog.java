/*
 * Pops up a bubble menu at the BOTTOM position with two rows and sends each tap to a listener the
 * caller sets. The constructor builds the frame and content, and registers this dialog as the
 * click handler of both rows. On a tap, onClick closes the menu, shades the row, and calls either
 * YjPosition or WxPosition.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.QuBubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

public class BubbleQtDjjlDecShareMoreDialog extends QuBubbleDialog implements View.OnClickListener {
    private ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;
    BubbleLayout bubbleLayout;

    public interface OnClickCustomButtonListener {
        void YjPosition();
        void WxPosition();

    }

    public BubbleQtDjjlDecShareMoreDialog(Context context) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        // The width is the dp_82_0 dimension truncated to int pixels, and the height follows the
        // content.
        setLayout((int) context.getResources().getDimension(R.dimen.dp_82_0), LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        setOffsetX(-1 * (int) context.getResources().getDimension(R.dimen.dp_7_0));
        // The frame comes from bubble_layout_setting and has its pointer length set to zero.
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_setting, null);
        bubbleLayout.setLookLength(0);
        setBubbleLayout(bubbleLayout);
        View view = LayoutInflater.from(context).inflate(R.layout.bubble_qt_djjl_dec_share_more, null);
        mViewHolder = new ViewHolder(view);
        addContentView(view);
        mViewHolder.tvYjPosition.setOnClickListener(this);
        mViewHolder.tvWxPosition.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dismiss call comes before the switch, so the menu closes even when the view id is
        // not one of the two handled rows.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_yj_position:
                // The row background turns #E6E6E6 before the callback runs. Nothing in this class
                // restores the original color.
                mViewHolder.tvYjPosition.setBackgroundColor(Color.parseColor("#E6E6E6"));
                mListener.YjPosition();
                break;
            case R.id.tv_wx_position:
                mViewHolder.tvWxPosition.setBackgroundColor(Color.parseColor("#E6E6E6"));
                mListener.WxPosition();
                break;

        }
    }

    /**
     * This must be called before the first tap, because onClick calls mListener without checking
     * it.
     */
    public void setClickListener(OnClickCustomButtonListener listener) {
        this.mListener = listener;
    }

    /**
     * Holds the two rows looked up by id in bubble_qt_djjl_dec_share_more.
     */
    private static class ViewHolder {
        private TextView tvYjPosition, tvWxPosition;

        public ViewHolder(View view) {
            tvYjPosition = (TextView) view.findViewById(R.id.tv_yj_position);
            tvWxPosition = (TextView) view.findViewById(R.id.tv_wx_position);
        }
    }

}
