/*
 * Shows a bubble popup below its anchor with five actions and turns each tap into one call on a
 * listener set through setClickListener. The constructor sizes and offsets the popup, inflates the
 * shared bubble_layout_setting frame and this menu's body, caches the five views and registers
 * itself as their click handler. onClick dismisses the popup and then dispatches on the id of the
 * tapped view.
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

public class  BubbleZdxxFzxqMoreDialog  extends QuBubbleDialog implements View.OnClickListener {

    BubbleLayout bubbleLayout;
    private ViewHolder mViewHolder;
    private OnClickCustomButtonListener mListener;

    public  BubbleZdxxFzxqMoreDialog(Context mContext){
        super(mContext);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        setLayout((int) mContext.getResources().getDimension(R.dimen.dp_82_0),ViewGroup.LayoutParams.WRAP_CONTENT,0);
        setOffsetX((int) mContext.getResources().getDimension(R.dimen.dp_7_0)*-1);
        bubbleLayout=(BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.bubble_layout_setting,null);
        setBubbleLayout(bubbleLayout);
        // Inflated with a null parent and then added as the bubble's content, so its size follows
        // the setLayout call above.
        View rootView= LayoutInflater.from(mContext).inflate(R.layout.bubble_zdxx_fzxq_more,null);
        mViewHolder=new ViewHolder(rootView);
        addContentView(rootView);
        // Every item must exist in bubble_zdxx_fzxq_more; a missing id would leave a null field
        // and this call would throw.
        mViewHolder.tvSendDx.setOnClickListener(this);
        mViewHolder.tvUpdate.setOnClickListener(this);
        mViewHolder.tvCaifen.setOnClickListener(this);
        mViewHolder.tvHebin.setOnClickListener(this);
        mViewHolder.tvDelete.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        dismiss();
        // Each case maps one view id to the listener method with the matching name, for example
        // tv_caifen to tvCaifenPosition().
        switch (v.getId()){
            case R.id.tv_send_dx:
                mListener.tvSendDxPosition();
                break;
            case R.id.tv_update:
                mListener.tvUpdatePosition();
                break;
            case R.id.tv_caifen:
                mListener.tvCaifenPosition();
                break;
            case R.id.tv_hebin:
                mListener.tvHebinPosition();
                break;
            case R.id.tv_delete:
                mListener.tvDeletePosition();
                break;
        }
    }

    private static class ViewHolder {
        private TextView tvSendDx;
        private TextView tvUpdate;
        private TextView tvCaifen;
        private TextView tvHebin;
        private TextView tvDelete;
        public ViewHolder(View mView){
            tvSendDx=(TextView)mView.findViewById(R.id.tv_send_dx);
            tvUpdate=(TextView)mView.findViewById(R.id.tv_update);
            tvCaifen=(TextView)mView.findViewById(R.id.tv_caifen);
            tvHebin=(TextView)mView.findViewById(R.id.tv_hebin);
            tvDelete=(TextView)mView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Holds only one listener, so a later call replaces the earlier one.
     */
    public void setClickListener(OnClickCustomButtonListener listener) {
        this.mListener = listener;
    }

    /**
     * Defines one callback per menu item, each called after the popup has been dismissed.
     */
    public interface OnClickCustomButtonListener {
        void  tvSendDxPosition();
        void  tvUpdatePosition();
        void  tvCaifenPosition();
        void  tvHebinPosition();
        void  tvDeletePosition();
    }
}
