/*
 * Shows a bottom-positioned bubble popup offering tenant-clue actions. The constructor sizes and
 * offsets the bubble, installs the shared add-bubble frame and the clue content, and sets this
 * dialog as the click handler. Taps are routed to a listener supplied later through
 * setClickListener, and every tap dismisses the bubble before forwarding.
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

/**
 * 类描述:添加租客线索提示弹窗
*/
public class BubbleAddClueDialog extends QuBubbleDialog implements View.OnClickListener{

    private OnClickCustomButtonListener mListener;

    BubbleLayout bubbleLayout;

    private ViewHolder mViewHolder;

    public BubbleAddClueDialog(Context context) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        // Width comes from the dp_82_0 dimension and height wraps the content; the dp_7_0 offset
        // is negated so the bubble shifts left by that amount.
        setLayout((int) context.getResources().getDimension(R.dimen.dp_82_0), ViewGroup.LayoutParams.WRAP_CONTENT,0);
        setOffsetX((int) context.getResources().getDimension(R.dimen.dp_7_0)*-1);
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_add, null);
        setBubbleLayout(bubbleLayout);

        View contentView = LayoutInflater.from(context).inflate(R.layout.bubble_add_clue, null);
        // The set-up entry and its divider are hidden here, so in practice only the add-house
        // entry can be tapped, even though both get this dialog as their click listener.
        contentView.findViewById(R.id.tv_set_up).setVisibility(View.GONE);
        contentView.findViewById(R.id.view_clue_line).setVisibility(View.GONE);
        mViewHolder = new ViewHolder(contentView);
        setBubbleContentView(contentView);

        mViewHolder.tvSetUp.setOnClickListener(this);
        mViewHolder.tvAddHouse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // mListener is called without a null check, so setClickListener must be called before the
        // user can tap an entry.
        dismiss();
        switch(v.getId()){
            case R.id.tv_set_up:
                mListener.toSetUp();
                break;
            case R.id.tv_add_house:
                mListener.addHouse();
                break;
        }
    }

    private static class ViewHolder{
        private TextView tvSetUp, tvAddHouse;
        public ViewHolder(View rootView){
            tvSetUp = (TextView) rootView.findViewById(R.id.tv_set_up);
            tvAddHouse = (TextView) rootView.findViewById(R.id.tv_add_house);
        }
    }

    public void setClickListener(OnClickCustomButtonListener clickListener){
        this.mListener=clickListener;
    }

    public interface OnClickCustomButtonListener {
        void toSetUp();

        void addHouse();
    }
}
