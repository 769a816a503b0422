/*
 * Bubble popup placed below its target that offers two actions: go to settings and register a
 * rental request. The constructor sizes and positions the bubble and inflates its content. Each
 * tap dismisses the bubble and then forwards to the listener given through setClickListener, which
 * must be set before the bubble is tapped.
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
 * 功能：气泡提示框（去设置界面登记求租）
 */
public class BubbleQtgRoomAddClueDialog extends QuBubbleDialog implements View.OnClickListener {

    BubbleLayout bubbleLayout;
    private ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;

    public BubbleQtgRoomAddClueDialog(Context context) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();

        // Width is the dp_82_0 dimension and height wraps the content; getDimension returns
        // pixels, which the int cast truncates.
        setLayout((int) context.getResources().getDimension(R.dimen.dp_82_0), WindowManager.LayoutParams.WRAP_CONTENT, 0);
        int offset = (int) context.getResources().getDimension(R.dimen.dp_7_0);
        // Shifts the bubble left by the dp_7_0 dimension.
        setOffsetX(-offset);

        // The frame comes from bubble_layout_add and the buttons from bubble_add_clue, whose two
        // text views the ViewHolder keeps.
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_add, null);
        setBubbleLayout(bubbleLayout);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.bubble_add_clue, null);

        mViewHolder = new ViewHolder(mContentView);
        setBubbleContentView(mContentView);

        mViewHolder.tvSetUp.setOnClickListener(this);
        mViewHolder.tvAddHouse.setOnClickListener(this);
        // The add button's label is set in code to 登记求租, replacing the text from the layout.
        mViewHolder.tvAddHouse.setText("登记求租");
    }

    @Override
    public void onClick(View v) {
        // The bubble closes before the listener runs; an id matching neither button only
        // dismisses.
        dismiss();
        int i = v.getId();
        if (i == R.id.tv_set_up) {
            mListener.toSetUp();
        } else if (i == R.id.tv_add_house) {
            mListener.addHouse();
        }
    }

    private static class ViewHolder {

        private TextView tvSetUp;
        private TextView tvAddHouse;

        public ViewHolder(View rootView) {
            tvSetUp = (TextView) rootView.findViewById(R.id.tv_set_up);
            tvAddHouse = (TextView) rootView.findViewById(R.id.tv_add_house);
        }

    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        mListener = listener;
    }

    /**
     * toSetUp answers tv_set_up and addHouse answers tv_add_house.
     */
    public interface OnClickCustomButtonListener {
        void toSetUp();

        void addHouse();
    }

}
