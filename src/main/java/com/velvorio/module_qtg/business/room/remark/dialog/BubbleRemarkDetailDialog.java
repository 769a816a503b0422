/*
 * Shows a small bubble popup under an anchor view with two actions, edit and delete, and passes
 * the tap on to a caller-supplied callback. The constructor sets the popup's placement, size and
 * offset from dimension resources, inflates the bubble frame and the button content, and then
 * connects both buttons to onClick. onClick calls the listener directly, so setClickListener must
 * be called before the user can tap a button.
 */
package com.velvorio.module_qtg.business.room.remark.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvorio.R;
import com.velvorio.view.QuBubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

public class BubbleRemarkDetailDialog extends QuBubbleDialog implements View.OnClickListener {

    private ViewHolder mViewHolder;

    private OnClickCustomButtonListener mListener;

    BubbleLayout bubbleLayout;

    public BubbleRemarkDetailDialog(Context context) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        setLayout((int) context.getResources().getDimension(R.dimen.dp_120_0),
                LinearLayout.LayoutParams.WRAP_CONTENT,0);
        setOffsetX(-1*(int) context.getResources().getDimension(R.dimen.dp_7_0));

        // Inflated with a null parent so the frame is given to the dialog as its own bubble rather
        // than attached to an existing view.
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_xuyue_detail_action,null);
        setBubbleLayout(bubbleLayout);
        View customView = LayoutInflater.from(context).inflate(R.layout.bubble_remark_detail_buttons,
                null);
        mViewHolder = new ViewHolder(customView);
        addContentView(customView);

        // Both ids must exist in the content layout, because the listeners are set here on
        // whatever the ViewHolder found.
        mViewHolder.updateLl.setOnClickListener(this);
        mViewHolder.deleteLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the callback runs, whichever button was tapped, so a callback
        // that opens another dialog does so after this one is gone.
        dismiss();
        switch (v.getId()) {
            case R.id.update_ll:
                //点击修改按钮id
                mListener.updateTv();
                break;
            case R.id.delete_ll:
                //点击删除按钮id
                mListener.deleteTv();
                break;
        }
    }

    public interface OnClickCustomButtonListener {
        void updateTv();

        void deleteTv();
    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        mListener = listener;
    }

    /**
     * Keeps the two button containers from the inflated content so the constructor can wire them.
     */
    private static class ViewHolder {
        private LinearLayout updateLl;
        private LinearLayout deleteLl;

        public ViewHolder(View rootView) {
            updateLl = (LinearLayout) rootView.findViewById(R.id.update_ll);
            deleteLl = (LinearLayout) rootView.findViewById(R.id.delete_ll);
        }
    }
}
