/*
 * Shows a bubble popup below its anchor with two actions, tv_xyhy and tv_delete, and forwards a
 * tap on either one to the listener set through setClickListener. Sizing, offset and bubble frame
 * match the other menus that use bubble_layout_setting; only the body layout differs.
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

public class  BubbleXyMoreDialog  extends QuBubbleDialog implements View.OnClickListener {

    BubbleLayout bubbleLayout;

    private ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;

    public  BubbleXyMoreDialog(Context mContext){
        super(mContext);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        setLayout((int) mContext.getResources().getDimension(R.dimen.dp_82_0),ViewGroup.LayoutParams.WRAP_CONTENT,0);
        setOffsetX((int) mContext.getResources().getDimension(R.dimen.dp_7_0)*-1);
        bubbleLayout=(BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.bubble_layout_setting,null);
        setBubbleLayout(bubbleLayout);
        View rootView= LayoutInflater.from(mContext).inflate(R.layout.bubble_xy_more,null);
        mViewHolder=new ViewHolder(rootView);
        addContentView(rootView);

        // Both items share onClick, which dispatches on the view id.
        mViewHolder.tvXyhy.setOnClickListener(this);
        mViewHolder.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes the popup first. Each tap then reaches at most one callback, and a tap on an id
        // with no case only closes the popup.
        dismiss();
        switch (v.getId()){
            case R.id.tv_xyhy:
                mListener.xyhyPosition();
                break;
            case R.id.tv_delete:
                mListener.deletePosition();
                break;
        }
    }

    private static class ViewHolder {
        private TextView tvXyhy;
        private TextView tvDelete;
        public ViewHolder(View mView){
            tvXyhy=(TextView)mView.findViewById(R.id.tv_xyhy);
            tvDelete=(TextView)mView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Replaces any previous listener. It must be set before the first tap because onClick does not
     * check for null.
     */
    public void setClickListener(OnClickCustomButtonListener listener) {
        this.mListener = listener;
    }

    public interface OnClickCustomButtonListener {
        void xyhyPosition();
        void deletePosition();

    }
}
