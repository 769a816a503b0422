/*
 * Shows a bottom-positioned bubble popup with three add actions. It is built like the clue bubble,
 * but its content is attached through addContentView instead of setBubbleContentView. Taps close
 * the bubble and are forwarded by view id to the listener given to setClickListener, with one
 * listener method per entry.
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
 * 类描述:添加的气泡弹窗
*/
public class BubbleAddDialog extends QuBubbleDialog implements View.OnClickListener{

    private OnClickCustomButtonListener mListener;

    BubbleLayout bubbleLayout;

    private ViewHolder mViewHolder;

    public BubbleAddDialog(Context context) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        // Fixed width from dp_82_0 and wrap-content height; the dp_7_0 offset is multiplied by -1
        // to move the bubble left.
        setLayout((int)context.getResources().getDimension(R.dimen.dp_82_0), ViewGroup.LayoutParams.WRAP_CONTENT,0);
        setOffsetX((int) context.getResources().getDimension(R.dimen.dp_7_0)*-1);

        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_add, null);
        setBubbleLayout(bubbleLayout);

        View contentView = LayoutInflater.from(context).inflate(R.layout.bubble_add_buttons, null);
        mViewHolder = new ViewHolder(contentView);
        addContentView(contentView);

        mViewHolder.tvAddLandlord.setOnClickListener(this);
        mViewHolder.tvLandlordCode.setOnClickListener(this);
        mViewHolder.tvTenantCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // dismiss runs before the switch, so each tap closes the bubble even if its id matches no
        // case. mListener must be set beforehand because it is called without a null check.
        dismiss();
        switch(v.getId()){
            case R.id.tv_add_landlord:
                mListener.addLandlord();
                break;
            case R.id.tv_landlord_code:
                mListener.showLandlordCode();
                break;
            case R.id.tv_tenant_code:
                mListener.showTenantCode();
                break;
        }
    }

    /**
     * Looks up the three entries once in the inflated content so the constructor can attach this
     * dialog as their click listener.
     */
    private static class ViewHolder{
        private TextView tvAddLandlord, tvLandlordCode, tvTenantCode;
        public ViewHolder(View rootView){
            tvAddLandlord = (TextView) rootView.findViewById(R.id.tv_add_landlord);
            tvLandlordCode = (TextView) rootView.findViewById(R.id.tv_landlord_code);
            tvTenantCode = (TextView) rootView.findViewById(R.id.tv_tenant_code);
        }
    }

    public void setClickListener(OnClickCustomButtonListener clickListener){
        this.mListener=clickListener;
    }

    public interface OnClickCustomButtonListener {
        void addLandlord();

        void showLandlordCode();

        void showTenantCode();
    }
}
