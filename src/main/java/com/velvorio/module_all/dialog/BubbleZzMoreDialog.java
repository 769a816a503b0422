/*
 * Shows a bubble popup below its anchor with two actions, tv_zz_hy and tv_delete_position, and
 * forwards each tap to the listener set through setClickListener. Construction mirrors the other
 * menus that use bubble_layout_setting, with bubble_zz_more as the body.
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

public class  BubbleZzMoreDialog  extends QuBubbleDialog implements View.OnClickListener {

    BubbleLayout bubbleLayout;
    private ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;

    public  BubbleZzMoreDialog(Context mContext){
        super(mContext);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        setLayout((int) mContext.getResources().getDimension(R.dimen.dp_82_0),ViewGroup.LayoutParams.WRAP_CONTENT,0);
        setOffsetX((int) mContext.getResources().getDimension(R.dimen.dp_7_0)*-1);
        bubbleLayout=(BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.bubble_layout_setting,null);
        setBubbleLayout(bubbleLayout);
        View rootView= LayoutInflater.from(mContext).inflate(R.layout.bubble_zz_more,null);
        mViewHolder=new ViewHolder(rootView);
        addContentView(rootView);
        // Both items use this dialog as their click handler.
        mViewHolder.tvZzHy.setOnClickListener(this);
        mViewHolder.tvDeletePosition.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first, whatever was tapped.
        dismiss();
        switch (v.getId()){
            // tv_zz_hy calls zZHyPosition() and tv_delete_position calls deletePosition();
            // mListener must be set by this point because it is not null-checked.
            case R.id.tv_zz_hy:
                mListener.zZHyPosition();
                break;
            case R.id.tv_delete_position:
                mListener.deletePosition();
                break;
        }
    }


    /**
     * Looks up both items once in the constructor, so onClick and the listener setup need no
     * further view searches.
     */
    private static class ViewHolder {
        private TextView tvZzHy;
        private TextView tvDeletePosition;
        public ViewHolder(View mView){
            tvZzHy=(TextView)mView.findViewById(R.id.tv_zz_hy);
            tvDeletePosition=(TextView)mView.findViewById(R.id.tv_delete_position);
        }
    }

    /**
     * Replaces any previously set listener; set it before showing the popup.
     */
    public void setClickListener(OnClickCustomButtonListener listener) {
        this.mListener = listener;
    }

    public interface OnClickCustomButtonListener {
        void zZHyPosition();
        void deletePosition();

    }
}
