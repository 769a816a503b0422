/*
 * Pops up an update/delete bubble menu at the BOTTOM position, where the msg string picks the
 * visible rows. The constructor inflates bubble_sp_more into a bubble_layout_setting frame and
 * clears both rows' visibility. It then shows rows by exact text match and makes this dialog
 * handle clicks on both rows. On a tap, onClick closes the menu and calls the listener method for
 * that row.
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

public class BubbleSpMoreNewDialog extends QuBubbleDialog implements View.OnClickListener {
    private ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;
    BubbleLayout bubbleLayout;

    public interface OnClickCustomButtonListener {
        void UpdatePosition();

        void DelPosition();

    }

    /**
     * Calling msg.equals means a null msg throws here. msg is not kept after construction.
     */
    public BubbleSpMoreNewDialog(Context context, String msg) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        setLayout((int) context.getResources().getDimension(R.dimen.dp_82_0), LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        setOffsetX(-1 * (int) context.getResources().getDimension(R.dimen.dp_7_0));
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_setting, null);
        setBubbleLayout(bubbleLayout);
        View view = LayoutInflater.from(context).inflate(R.layout.bubble_sp_more, null);
        mViewHolder = new ViewHolder(view);
        addContentView(view);
        // Starting from GONE on both rows means no row appears unless a match below turns it on.
        mViewHolder.tvUpdatePosition.setVisibility(View.GONE);
        mViewHolder.tvDelPosition.setVisibility(View.GONE);
        // The exact text "修改删除" shows both rows.
        if (msg.equals("修改删除")) {
            mViewHolder.tvUpdatePosition.setVisibility(View.VISIBLE);
            mViewHolder.tvDelPosition.setVisibility(View.VISIBLE);
        } else if (msg.equals("删除")) {
            mViewHolder.tvDelPosition.setVisibility(View.VISIBLE);
        }
        // Both rows get this dialog as their listener whether or not they are visible.
        mViewHolder.tvUpdatePosition.setOnClickListener(this);
        mViewHolder.tvDelPosition.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dismiss call runs for every click before the id is checked.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_update_position:
                mListener.UpdatePosition();
                break;
            case R.id.tv_del_position:
                mListener.DelPosition();
                break;

        }
    }

    /**
     * onClick calls mListener without checking it, so the listener has to be supplied before the
     * menu can be tapped.
     */
    public void setClickListener(OnClickCustomButtonListener listener) {
        this.mListener = listener;
    }

    /**
     * Keeps the rows and views found in the inflated layout so visibility and clicks use the same
     * references.
     */
    private static class ViewHolder {
        private TextView tvUpdatePosition, tvDelPosition;
        private View tvUpdateView, tvDelView;

        public ViewHolder(View view) {
            tvUpdatePosition = (TextView) view.findViewById(R.id.tv_update_position);
            tvUpdateView = view.findViewById(R.id.tv_update_view);
            tvDelPosition = (TextView) view.findViewById(R.id.tv_del_position);
            tvDelView = view.findViewById(R.id.tv_del_view);
        }
    }

}
