/*
 * Shows a bubble popup below its anchor with two actions and forwards each tap to a listener set
 * through setClickListener. It builds the popup the same way as the other bubble menus, but with
 * its own bubble frame and button layouts.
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

public class  BubbleXuyueDialog  extends QuBubbleDialog implements View.OnClickListener {

    BubbleLayout bubbleLayout;

    private OnClickCustomButtonListener mListener;
    private ViewHolder mViewHolder;

    public BubbleXuyueDialog (Context mContext){
        super(mContext);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        setLayout((int) mContext.getResources().getDimension(R.dimen.dp_82_0),ViewGroup.LayoutParams.WRAP_CONTENT,0);
        setOffsetX((int) mContext.getResources().getDimension(R.dimen.dp_7_0)*-1);
        // Uses its own bubble frame layout rather than the bubble_layout_setting frame that the
        // other menus inflate.
        bubbleLayout=(BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.bubble_layout_xuyue_detail_action,null);
        setBubbleLayout(bubbleLayout);
        View rootView= LayoutInflater.from(mContext).inflate(R.layout.bubble_xuyue_detail_buttons,null);
        mViewHolder=new ViewHolder(rootView);
        addContentView(rootView);
        // Both buttons route to onClick, which picks the callback by view id.
        mViewHolder.tvAddEmployee.setOnClickListener(this);
        mViewHolder.tvAddPosition.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The view with id tv_add_employee maps to delete() and the one with id rv_add_position
        // maps to restore(); the popup is already dismissed when either callback runs.
        switch (v.getId()){
            case R.id.tv_add_employee:
                mListener.delete();
                break;
            case R.id.rv_add_position:
                mListener.restore();
                break;
        }
    }

    private static class ViewHolder {
        TextView tvAddEmployee;
        TextView tvAddPosition;
        public ViewHolder(View mView){
            tvAddEmployee=(TextView)mView.findViewById(R.id.tv_add_employee);
            tvAddPosition=(TextView)mView.findViewById(R.id.rv_add_position);
        }
    }

    /**
     * Must be called before any tap, since onClick uses mListener without a null check.
     */
    public void setClickListener(OnClickCustomButtonListener listener) {
        this.mListener = listener;
    }

    public interface OnClickCustomButtonListener {
        void delete();
        void restore();
    }
}
