/*
 * Shows a bottom-positioned bubble with three contact actions on the moreBodadianhua,
 * moreFasongduanxin and moreFasongweixin views. Two constructors build the same bubble; the
 * three-argument one also stores the SMS and WeChat types and relabels the second and third
 * entries from them. Taps dismiss the bubble and reach the listener as addLandlord for
 * moreBodadianhua, showLandlordCode for moreFasongduanxin and showTenantCode for moreFasongweixin.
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
 * 类描述:更多操作的气泡弹窗（电话/短信/微信）
*/
public class BubbleAddMoreDialog extends QuBubbleDialog implements View.OnClickListener{
    private OnClickCustomButtonListener mListener;
    BubbleLayout bubbleLayout;
    private ViewHolder mViewHolder;
    /**
     * Only the three-argument constructor sets these; with the one-argument constructor both stay
     * empty and the layout's labels are kept.
     */
    private String smsType="";
    private String wechatType="";
    public BubbleAddMoreDialog(Context context) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        setLayout((int)context.getResources().getDimension(R.dimen.dp_82_0), ViewGroup.LayoutParams.WRAP_CONTENT,0);
        setOffsetX((int) context.getResources().getDimension(R.dimen.dp_7_0)*-1);
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_add, null);

        setBubbleLayout(bubbleLayout);
        View contentView = LayoutInflater.from(context).inflate(R.layout.bubble_add_more, null);
        mViewHolder = new ViewHolder(contentView);
        addContentView(contentView);
        mViewHolder.tvAddLandlord.setOnClickListener(this);
        mViewHolder.tvLandlordCode.setOnClickListener(this);
        mViewHolder.tvTenantCode.setOnClickListener(this);
    }

    /**
     * Repeats the one-argument setup instead of delegating to it, so any change to sizing or
     * layout has to be made in both constructors.
     */
    public BubbleAddMoreDialog(Context context, String smsType, String wechatType) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        setLayout((int)context.getResources().getDimension(R.dimen.dp_82_0), ViewGroup.LayoutParams.WRAP_CONTENT,0);
        setOffsetX((int) context.getResources().getDimension(R.dimen.dp_7_0)*-1);
        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_add, null);

        setBubbleLayout(bubbleLayout);
        View contentView = LayoutInflater.from(context).inflate(R.layout.bubble_add_more, null);
        this.smsType=smsType;
        this.wechatType=wechatType;
        mViewHolder = new ViewHolder(contentView);
        addContentView(contentView);
        mViewHolder.tvAddLandlord.setOnClickListener(this);
        mViewHolder.tvLandlordCode.setOnClickListener(this);
        mViewHolder.tvTenantCode.setOnClickListener(this);
        // Only the exact values "1" and "2" change the SMS label: "1" sets the first-send text and
        // "2" the resend text. Null, empty or any other value keeps the layout's label, and the
        // null check comes first so a null type does not throw.
        if(smsType!=null&&!smsType.equals("")&&smsType.equals("1")){
            mViewHolder.tvLandlordCode.setText("发送短信");
        }else if(smsType!=null&&!smsType.equals("")&&smsType.equals("2")){
            mViewHolder.tvLandlordCode.setText("再发短信");
        }
        // The WeChat entry follows the same rule: "1" gives the first-send text, "2" the resend
        // text, and anything else leaves the label unchanged.
        if(wechatType!=null&&!wechatType.equals("")&&wechatType.equals("1")){
            mViewHolder.tvTenantCode.setText("发送微信");
        }else if(wechatType!=null&&!wechatType.equals("")&&wechatType.equals("2")){
            mViewHolder.tvTenantCode.setText("再发微信");
        }
    }


    @Override
    public void onClick(View v) {
        // Closes the bubble before dispatching; mListener is used without a null check, so
        // setClickListener must come first.
        dismiss();
        switch(v.getId()){
            case R.id.moreBodadianhua:
                mListener.addLandlord();
                break;
            case R.id.moreFasongduanxin:
                mListener.showLandlordCode();
                break;
            case R.id.moreFasongweixin:
                mListener.showTenantCode();
                break;
        }
    }

    /**
     * The field names match the plain add bubble, but they hold the three contact entries looked
     * up by their more ids.
     */
    private static class ViewHolder{
        private TextView tvAddLandlord, tvLandlordCode, tvTenantCode;
        public ViewHolder(View rootView){
            tvAddLandlord = (TextView) rootView.findViewById(R.id.moreBodadianhua);
            tvLandlordCode = (TextView) rootView.findViewById(R.id.moreFasongduanxin);
            tvTenantCode = (TextView) rootView.findViewById(R.id.moreFasongweixin);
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
