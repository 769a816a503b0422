/*
 * Shows a bubble action menu of clickable LinearLayout rows at the BOTTOM position and forwards
 * each tap to a five-method listener. The constructor inflates the frame and buttons and registers
 * this dialog on every row. It then decides visibility: one row is always hidden, and another
 * appears only when from equals 3. onClick dismisses the menu and then calls the listener method
 * tied to the row's id.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvorio.R;
import com.velvorio.view.QuBubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

public class BubbleRepairDetailDialog extends QuBubbleDialog implements View.OnClickListener {
    private ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;
    BubbleLayout bubbleLayout;

    /**
     * Each method matches one row id in bubble_repair_detail_buttons; deleteTv is the one for
     * delete_ll.
     */
    public interface OnClickCustomButtonListener {

        void yjgd();

        void xgwx();

        void deleteTv();

        void cfwxgdx();

        void cfzkdx();

    }

    public BubbleRepairDetailDialog(Context context ,int from) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        // This menu uses the wider dp_120_0 dimension, truncated to int pixels, with the height
        // wrapping the rows.
        setLayout((int) context.getResources().getDimension(R.dimen.dp_120_0), LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        setOffsetX(-1 * (int) context.getResources().getDimension(R.dimen.dp_7_0));
        // The frame comes from bubble_layout_xuyue_detail_action, and its pointer is left as that
        // layout defines it.
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_xuyue_detail_action, null);
        setBubbleLayout(bubbleLayout);
        View view = LayoutInflater.from(context).inflate(R.layout.bubble_repair_detail_buttons, null);
        mViewHolder = new ViewHolder(view);
        addContentView(view);
        mViewHolder.yjgdLl.setOnClickListener(this);
        mViewHolder.xgwxLl.setOnClickListener(this);
        mViewHolder.deleteLl.setOnClickListener(this);
        mViewHolder.cfwxgdxLl.setOnClickListener(this);
        // This row is set GONE with no condition, while its listener stays attached. The cfwxgdx
        // case in onClick runs only if the row is made visible again.
        mViewHolder.cfwxgdxLl.setVisibility(View.GONE);
        mViewHolder.cfzkdxLl.setOnClickListener(this);
        // With from == 3 the cfzkdx row is shown. Any other value, e.g. 1 or 0, hides it.
        if(from==3){
            mViewHolder.cfzkdxLl.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.cfzkdxLl.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        // Every tap closes the menu before the callback, even for an unmatched id.
        dismiss();
        switch (v.getId()) {
            case R.id.yjgd_ll:
                mListener.yjgd();
                break;
            case R.id.xgwx_ll:
                mListener.xgwx();
                break;
            case R.id.delete_ll:
                mListener.deleteTv();
                break;
            case R.id.cfwxgdx_ll:
                mListener.cfwxgdx();
                break;
            case R.id.cfzkdx_ll:
                mListener.cfzkdx();
                break;
        }
    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        this.mListener = listener;
    }

    /**
     * Keeps the five row layouts found by id so the constructor can wire them and toggle their
     * visibility.
     */
    private static class ViewHolder {
        private LinearLayout yjgdLl, xgwxLl, deleteLl, cfwxgdxLl,cfzkdxLl;

        public ViewHolder(View view) {
            yjgdLl = (LinearLayout) view.findViewById(R.id.yjgd_ll);
            xgwxLl = (LinearLayout) view.findViewById(R.id.xgwx_ll);
            deleteLl = (LinearLayout) view.findViewById(R.id.delete_ll);
            cfwxgdxLl = (LinearLayout) view.findViewById(R.id.cfwxgdx_ll);
            cfzkdxLl=(LinearLayout) view.findViewById(R.id.cfzkdx_ll);

        }
    }

}
