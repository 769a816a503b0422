/*
 * Builds a two-row bubble menu whose labels depend on a type code, and reports taps through
 * ChangePosition or DeletePosition. The constructor inflates the frame and rows, sets the row text
 * from vouchersType, and wires both rows to this dialog's onClick. A tap closes the menu and then
 * calls the listener method that matches the row.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.QuBubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

public class BubbleQtDjqDecMoreDialog extends QuBubbleDialog implements View.OnClickListener {
    private ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;
    BubbleLayout bubbleLayout;

    public interface OnClickCustomButtonListener {
        void ChangePosition();

        void DeletePosition();

    }

    /**
     * The caller passes vouchersType only to choose the label text; it is not stored.
     */
    public BubbleQtDjqDecMoreDialog(Context context,int vouchersType) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        setLayout((int) context.getResources().getDimension(R.dimen.dp_82_0), LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        setOffsetX(-1 * (int) context.getResources().getDimension(R.dimen.dp_7_0));
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_setting, null);
        // No look length is set here, so the frame keeps whatever pointer bubble_layout_setting
        // defines.
        setBubbleLayout(bubbleLayout);
        View view = LayoutInflater.from(context).inflate(R.layout.bubble_qt_djq_dec_more, null);
        mViewHolder = new ViewHolder(view);
        // Only the value 3 selects the "赠送" pair of labels. Any other value, such as 0 or 5,
        // selects the "优惠活动" pair. The ids and callbacks stay the same either way.
        if(vouchersType!=3){
            mViewHolder.tvChange.setText("修改优惠活动");
            mViewHolder.tvDelete.setText("删除优惠活动");
        }else{
            mViewHolder.tvChange.setText("修改赠送");
            mViewHolder.tvDelete.setText("删除赠送");
        }
        addContentView(view);
        mViewHolder.tvChange.setOnClickListener(this);
        mViewHolder.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing the menu first means the listener runs after the bubble has started to go away.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_change:
                // The tv_change row always maps to ChangePosition, whichever label it is showing.
                mListener.ChangePosition();
                break;
            case R.id.tv_delete:
                mListener.DeletePosition();
                break;

        }
    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        this.mListener = listener;
    }

    /**
     * Looks up the change and delete rows once so the constructor can relabel them and attach
     * listeners.
     */
    private static class ViewHolder {
        private TextView tvChange, tvDelete;

        public ViewHolder(View view) {
            tvChange = (TextView) view.findViewById(R.id.tv_change);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }

}
