/*
 * Shows a small bubble pop-up menu with six text rows at the TOP position on a transparent
 * background, and passes each row tap to a listener that the caller supplies. The constructor
 * sizes and offsets the dialog and inflates the bubble frame and the row layout. It then makes the
 * dialog itself the click listener of every row. onClick dismisses the menu, tints the tapped row,
 * and then calls the matching listener method, so setClickListener has to be called before any row
 * is tapped.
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

public class BubbleQtDjjlDecMoreDialog extends QuBubbleDialog implements View.OnClickListener {
    private ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;
    BubbleLayout bubbleLayout;

    /**
     * Each row tap calls exactly one of these methods, and the dialog has already been dismissed
     * by then.
     */
    public interface OnClickCustomButtonListener {
        void BjPosition();

        void ZyPosition();

        void DeletePosition();
        void TkPosition();
        void CancelPosition();
        void QyPosition();
    }

    public BubbleQtDjjlDecMoreDialog(Context context) {
        super(context);
        setPosition(Position.TOP);
        setTransParentBackground();
        // Width is the dp_82_0 dimension in pixels, cast from float to int, so any fraction is
        // dropped. Height wraps the rows, and the third argument is passed as 0.
        setLayout((int) context.getResources().getDimension(R.dimen.dp_82_0), LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        // Negating the dp_7_0 dimension moves the bubble left by that many pixels.
        setOffsetX(-1 * (int) context.getResources().getDimension(R.dimen.dp_7_0));
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_setting_djjl, null);
        // A look length of 0 means the frame draws no protruding pointer.
        bubbleLayout.setLookLength(0);
        setBubbleLayout(bubbleLayout);
        View view = LayoutInflater.from(context).inflate(R.layout.bubble_qt_djjl_dec_more, null);
        // The holder has to exist before addContentView and before the listeners are attached,
        // because every later step reaches the rows through it.
        mViewHolder = new ViewHolder(view);
        addContentView(view);
        mViewHolder.tvBjPosition.setOnClickListener(this);
        mViewHolder.tvZyPosition.setOnClickListener(this);
        mViewHolder.tvTkPosition.setOnClickListener(this);
        mViewHolder.tvCancelPosition.setOnClickListener(this);
        mViewHolder.tvDeletePosition.setOnClickListener(this);
        mViewHolder.tvQyPosition.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The menu is dismissed for every click, even when the id matches none of the cases below.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_bj_position:
                // Each case tints the tapped row light grey (#E6E6E6) and then calls its own
                // listener method. Nothing here resets the tint, so it stays if this same instance
                // is shown again.
                mViewHolder.tvBjPosition.setBackgroundColor(Color.parseColor("#E6E6E6"));
                mListener.BjPosition();
                break;
            case R.id.tv_zy_position:
                mViewHolder.tvZyPosition.setBackgroundColor(Color.parseColor("#E6E6E6"));
                mListener.ZyPosition();
                break;
            case R.id.tv_delete_position:
                mViewHolder.tvDeletePosition.setBackgroundColor(Color.parseColor("#E6E6E6"));
                mListener.DeletePosition();
                break;
            case R.id.tv_tk_position:
                mViewHolder.tvTkPosition.setBackgroundColor(Color.parseColor("#E6E6E6"));
                mListener.TkPosition();
                break;
            case R.id.tv_cancel_position:
                mViewHolder.tvCancelPosition.setBackgroundColor(Color.parseColor("#E6E6E6"));
                mListener.CancelPosition();
                break;
            case R.id.tv_qy_position:
                mViewHolder.tvQyPosition.setBackgroundColor(Color.parseColor("#E6E6E6"));
                mListener.QyPosition();
                break;
        }
    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        this.mListener = listener;
    }

    /**
     * Finds the six rows by id once, so click wiring and tinting reuse the same references.
     */
    private static class ViewHolder {
        private TextView tvBjPosition, tvTkPosition, tvZyPosition, tvCancelPosition, tvDeletePosition, tvQyPosition;

        public ViewHolder(View view) {
            tvBjPosition = (TextView) view.findViewById(R.id.tv_bj_position);
            tvZyPosition = (TextView) view.findViewById(R.id.tv_zy_position);
            tvTkPosition = (TextView) view.findViewById(R.id.tv_tk_position);
            tvCancelPosition = (TextView) view.findViewById(R.id.tv_cancel_position);
            tvDeletePosition = (TextView) view.findViewById(R.id.tv_delete_position);
            tvQyPosition = (TextView) view.findViewById(R.id.tv_qy_position);
        }
    }

}
