/*
 * Shows a bottom-positioned bubble of finance actions in which the caller's msg chooses the one
 * entry that is visible. The constructor registers this dialog on all five entries, hides every
 * entry together with its companion view, and then reveals at most one pair according to msg. Taps
 * dismiss the bubble and are dispatched by id to the listener from setClickListener.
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
 * 类描述: 更多操作的气泡弹窗
*/
public class BubbleFinanceDecMoreDialog extends QuBubbleDialog implements View.OnClickListener{

    private OnClickCustomButtonListener mListener;

    BubbleLayout bubbleLayout;

    private ViewHolder mViewHolder;

    public BubbleFinanceDecMoreDialog(Context context, String msg, String updateMsg) {
        super(context);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        setLayout((int)context.getResources().getDimension(R.dimen.dp_82_0), ViewGroup.LayoutParams.WRAP_CONTENT,0);
        setOffsetX((int) context.getResources().getDimension(R.dimen.dp_7_0)*-1);

        bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout_setting, null);
        setBubbleLayout(bubbleLayout);

        View contentView = LayoutInflater.from(context).inflate(R.layout.bubble_finance_dec_more, null);
        mViewHolder = new ViewHolder(contentView);
        addContentView(contentView);

        // Listeners go on all five entries even though most stay hidden; a view set to GONE
        // receives no taps, so only a revealed entry reaches onClick.
        mViewHolder.tvSmPosition.setOnClickListener(this);
        mViewHolder.tvChPosition.setOnClickListener(this);
        mViewHolder.tvChDelPosition.setOnClickListener(this);
        mViewHolder.tvSendPosition.setOnClickListener(this);
        mViewHolder.tvUpdatePosition.setOnClickListener(this);


        // Everything starts hidden so that the msg check below only has to turn one pair back on;
        // each entry and its companion view are toggled together.
        mViewHolder.tvSmPosition.setVisibility(View.GONE);
        mViewHolder.tvSmView.setVisibility(View.GONE);
        mViewHolder.tvChPosition.setVisibility(View.GONE);
        mViewHolder.tvChView.setVisibility(View.GONE);
        mViewHolder.tvChDelPosition.setVisibility(View.GONE);
        mViewHolder.tvChDelView.setVisibility(View.GONE);
        mViewHolder.tvSendPosition.setVisibility(View.GONE);
        mViewHolder.tvSendView.setVisibility(View.GONE);
        mViewHolder.tvUpdatePosition.setVisibility(View.GONE);
        mViewHolder.tvUpdateView.setVisibility(View.GONE);


        // msg must match exactly: "扫描" shows the sm pair, "充红删除" the ch pair and "彻底删除" the ch-del
        // pair, and any other msg leaves no entry visible. This constructor never reveals the send
        // or update entries.
        if (msg.equals("扫描")) {
            //扫描
            mViewHolder.tvSmPosition.setVisibility(View.VISIBLE);
            mViewHolder.tvSmView.setVisibility(View.VISIBLE);
        }else if (msg.equals("充红删除")) {
            //充红删除
            mViewHolder.tvChPosition.setVisibility(View.VISIBLE);
            mViewHolder.tvChView.setVisibility(View.VISIBLE);
        } else if(msg.equals("彻底删除")){
            //彻底删除
            mViewHolder.tvChDelPosition.setVisibility(View.VISIBLE);
            mViewHolder.tvChDelView.setVisibility(View.VISIBLE);
        }

        if (updateMsg.equals("记录")) {
        }
    }

    @Override
    public void onClick(View v) {
        // dismiss runs first for every tap, and mListener is called without a null check, so it
        // must be set before the bubble is shown.
        dismiss();
        switch(v.getId()){
            case R.id.tv_sm_position:
                mListener.SmPosition();
                break;
            case R.id.tv_send_position:
                mListener.SendPosition();
                break;
            case R.id.tv_update_position:
                mListener.UpdatePosition();
                break;
            case R.id.tv_ch_position:
                //充红
                mListener.ChPosition();
                break;
            case R.id.tv_ch_del_position:
                //彻底删除
                mListener.ChDelPosition();
                break;
        }
    }

    private static class ViewHolder{
        private TextView tvSmPosition,tvUpdatePosition,tvChPosition,tvChDelPosition,tvSendPosition;
        /**
         * Each entry id has a matching id with the _view suffix, and the constructor shows or
         * hides the two as a pair.
         */
        private View tvSmView,tvUpdateView,tvChView,tvChDelView,tvSendView;
        public ViewHolder(View rootView){
            tvSmPosition = (TextView) rootView.findViewById(R.id.tv_sm_position);
            tvSmView = rootView.findViewById(R.id.tv_sm_view);


            tvUpdatePosition = (TextView) rootView.findViewById(R.id.tv_update_position);
            tvUpdateView = rootView.findViewById(R.id.tv_update_view);

            tvChPosition = (TextView) rootView.findViewById(R.id.tv_ch_position);
            tvChView = rootView.findViewById(R.id.tv_ch_view);

            tvChDelPosition = (TextView) rootView.findViewById(R.id.tv_ch_del_position);
            tvChDelView = rootView.findViewById(R.id.tv_ch_del_view);


            tvSendPosition = (TextView) rootView.findViewById(R.id.tv_send_position);
            tvSendView = rootView.findViewById(R.id.tv_send_view);



        }
    }

    public void setClickListener(OnClickCustomButtonListener clickListener){
        this.mListener=clickListener;
    }

    public interface OnClickCustomButtonListener {
        void SmPosition();

        void SendPosition();

        void ChPosition();

        void ChDelPosition();
        void UpdatePosition();
    }
}
