/*
 * Shows a bubble popup below its anchor that offers one of two groups of actions, chosen by the
 * msg argument, and turns each tap into a call on a single listener. The constructor sizes and
 * positions the popup, inflates the bubble frame and the menu body, caches the menu views in a
 * ViewHolder and registers this dialog as the click handler for every item. Each tap closes the
 * popup and then calls the matching OnClickCustomButtonListener method, so setClickListener has to
 * be called before the popup can be tapped.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.QuBubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

public class  BubbleThfMoreDialog  extends QuBubbleDialog implements View.OnClickListener {

    /**
     * Bubble frame inflated in the constructor and passed to setBubbleLayout; the menu body is
     * added into the dialog afterwards.
     */
    BubbleLayout bubbleLayout;

    private ViewHolder mViewHolder;
    /**
     * Stays null until setClickListener is called, and onClick calls it without a null check.
     */
    private OnClickCustomButtonListener mListener;

    private String msg;

    public  BubbleThfMoreDialog(Context mContext,String msg){
        super(mContext);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        // The width comes from a dimension resource, which getDimension returns in pixels and the
        // int cast truncates; the height wraps the menu content.
        setLayout((int) mContext.getResources().getDimension(R.dimen.dp_82_0),ViewGroup.LayoutParams.WRAP_CONTENT,0);
        // Uses the same pixel conversion, negated before it is passed as the horizontal offset.
        setOffsetX((int) mContext.getResources().getDimension(R.dimen.dp_7_0)*-1);
        // Inflated with a null parent, so the root layout parameters in the XML are not applied
        // and the size set above governs instead.
        bubbleLayout=(BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.bubble_layout_setting,null);
        setBubbleLayout(bubbleLayout);
        View rootView= LayoutInflater.from(mContext).inflate(R.layout.bubble_thf_more,null);
        mViewHolder=new ViewHolder(rootView);
        addContentView(rootView);
        // All seven items share this one handler, and onClick tells them apart by view id.
        mViewHolder.tvUpdatePosition.setOnClickListener(this);
        mViewHolder.tvPerfectPosition.setOnClickListener(this);
        mViewHolder.tvReductionPosition.setOnClickListener(this);
        mViewHolder.tvDeletePosition.setOnClickListener(this);
        mViewHolder.tvUpdateHfPosition.setOnClickListener(this);
        mViewHolder.tvPerfectHfPosition.setOnClickListener(this);
        mViewHolder.tvDeleteHfPosition.setOnClickListener(this);
        // msg must be non-null or equals throws. The first literal shows llTf and hides llHf, the
        // second does the reverse, and any other value leaves both as the layout inflated them.
        if(msg.equals("退房详情")){
            mViewHolder.llTf.setVisibility(View.VISIBLE);
            mViewHolder.llHf.setVisibility(View.GONE);
        }else  if(msg.equals("换房详情")){
            mViewHolder.llTf.setVisibility(View.GONE);
            mViewHolder.llHf.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Because dismissal comes before the switch, every tap closes the popup, including a tap
        // on a view whose id has no case.
        dismiss();
        switch (v.getId()){
            case R.id.tv_update_position:
                mListener.UpdatePosition();
                break;
            case R.id.tv_perfect_position:
                mListener.PerfectPosition();
                break;
            case R.id.tv_reduction_position:
                mListener.ReductionPosition();
                break;
            case R.id.tv_delete_position:
                mListener.DeletePosition();
                break;
            case R.id.tv_update_hf_position:
                mListener.UpdateHfPosition();
                break;
            case R.id.tv_perfect_hf_position:
                mListener.PerfectHfPosition();
                break;
            case R.id.tv_delete_hf_position:
                mListener.DeleteHfPosition();
                break;
        }
    }

    private static class ViewHolder {
        private LinearLayout llTf;
        private TextView tvUpdatePosition;
        private TextView tvPerfectPosition;
        private TextView tvReductionPosition;
        private TextView tvDeletePosition;
        private LinearLayout llHf;
        private TextView tvUpdateHfPosition;
        private TextView tvPerfectHfPosition;
        private TextView tvDeleteHfPosition;

        public ViewHolder(View mView){
            llTf=(LinearLayout)mView.findViewById(R.id.ll_tf);
            tvUpdatePosition=(TextView)mView.findViewById(R.id.tv_update_position);
            tvPerfectPosition=(TextView)mView.findViewById(R.id.tv_perfect_position);
            tvReductionPosition=(TextView)mView.findViewById(R.id.tv_reduction_position);
            tvDeletePosition=(TextView)mView.findViewById(R.id.tv_delete_position);
            llHf=(LinearLayout)mView.findViewById(R.id.ll_hf);
            tvUpdateHfPosition=(TextView)mView.findViewById(R.id.tv_update_hf_position);
            tvPerfectHfPosition=(TextView)mView.findViewById(R.id.tv_perfect_hf_position);
            tvDeleteHfPosition=(TextView)mView.findViewById(R.id.tv_delete_hf_position);
        }
    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        this.mListener = listener;
    }

    public interface OnClickCustomButtonListener {
        void UpdatePosition();
        void PerfectPosition();
        void ReductionPosition();
        void DeletePosition();
        void UpdateHfPosition();
        void PerfectHfPosition();
        void  DeleteHfPosition();
    }
}
