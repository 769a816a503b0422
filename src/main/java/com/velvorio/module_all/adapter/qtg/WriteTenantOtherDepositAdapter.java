/*
 * Binds a list of deposit rows: each has the deposit name, an amount field limited to nine
 * characters of decimal input, and a delete icon. Changes go to an AttentionClickListener as a
 * type string, the row position and a value. When the msg string given at construction equals
 * "write", write mode greys the amount text and locks rows that already have a cost. butType 10,
 * set only through the five-argument constructor, switches to a tighter layout and leaves the
 * enabled state to the write-mode rule alone. setAttentionClickListener has to be called before
 * any edit or delete tap, since both callbacks use the listener without a null check.
 */
package com.velvorio.module_all.adapter.qtg;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.BaseViewHolder;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.tools.ConvertUtil;
import com.xujiaji.happybubble.Util;

import java.util.List;

public class WriteTenantOtherDepositAdapter extends BaseReclerAdapter<TenantChildOption> {

    /**
     * Receives "输入" and "删除" events. It stays null until setAttentionClickListener is called.
     */
    private AttentionClickListener mAttentionClickListener;
    /**
     * Compared with "write" on every bind, so it must not be null.
     */
    private String msg;

    public WriteTenantOtherDepositAdapter(List<TenantChildOption> mData
            , Context context, int commonLayoutResource, String msg) {
        super(mData, context, commonLayoutResource);
        setUseLoadMore(false);
        this.msg = msg;
    }
    /**
     * Stays 0 with the four-argument constructor, and only the value 10 changes behavior.
     */
    private int butType;

    public WriteTenantOtherDepositAdapter(List<TenantChildOption> mData
            , Context context, int commonLayoutResource, String msg,int buttype) {
        super(mData, context, commonLayoutResource);
        setUseLoadMore(false);
        this.msg = msg;
        this.butType=buttype;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewType, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_other_deposit, parent, false);
        return new TenantOtherDepositVh(view);
    }

    @Override
    protected void bindCommonViewHolder(final BaseViewHolder holder, final int position, final TenantChildOption depositDTO) {
        final TenantOtherDepositVh vh = (TenantOtherDepositVh) holder;
        vh.depositTv.setText(depositDTO.getDicName());
        vh.etNumber.setHint("请输入" + depositDTO.getDicName());
        // For butType 10, the tip loses its right margin and the name label wraps its text. The
        // amount field gets a 10 dp left margin and no padding, and ivBtx is shown.
        if(butType==10){
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vh.tvTip.getLayoutParams();
            layoutParams.rightMargin=0;
            vh.tvTip.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) vh.depositTv.getLayoutParams();
            layoutParams4.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            vh.depositTv.setLayoutParams(layoutParams4);

            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) vh.etNumber.getLayoutParams();
            layoutParams2.leftMargin= Util.dpToPx(context, 10.0f);
            vh.etNumber.setLayoutParams(layoutParams2);
            vh.etNumber.setPadding(0,0,0,0);
            vh.ivBtx.setVisibility(View.VISIBLE);
        }
        if (msg.equals("write")){
            // Only an empty cost leaves the field editable in write mode; the rule further down
            // keeps this lock.
            vh.etNumber.setEnabled((TextUtils.isEmpty(depositDTO.getCost())) ? true : false);
            // The delete icon is disabled in write mode. The other branch leaves its enabled state
            // as it is.
            vh.ivDeletePicture.setEnabled(false);
            vh.etNumber.setTextColor(context.getResources().getColor(R.color.hint_text_color));
        }else{
            vh.etNumber.setTextColor(context.getResources().getColor(R.color.land_room_to_be_tv));
        }

        // A recycled holder still keeps its earlier binding's watcher in the tag. Removing it
        // stops edits from also being reported under that earlier row's position.
        if (vh.etNumber.getTag() != null) {
            vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }

        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String value) {
                // position is captured at bind time, so the event names the row this holder was
                // last bound to.
                mAttentionClickListener.callBack("输入", position, value);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        // A decimal number keyboard and a nine-character cap, set again on every bind.
        vh.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        vh.etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // The new watcher is attached and stored in the tag before the amount is filled in, so the
        // setText below passes through it.
        vh.etNumber.addTextChangedListener(moneyTextWatcher);
        vh.etNumber.setTag(moneyTextWatcher);

        //金额
        if (!TextUtils.isEmpty(depositDTO.getCost())){
            // The cost string becomes a double, with 0 when it can't be converted, and is
            // formatted by ConvertUtil.roundOne with 2.
            vh.etNumber.setText(ConvertUtil.roundOne(ConvertUtil.convertToDouble(depositDTO.getCost(),0), 2));
        }else{
            // Cleared explicitly so a recycled field does not keep the previous row's amount.
            vh.etNumber.setText("");
        }

        // This runs after the write-mode rule, so outside butType 10 it decides the enabled state.
        // The "meishuidian_deposit" row is always locked, and every other row is editable unless
        // the write-mode lock applies.
        if(butType!=10){
            if (depositDTO.getDicCode() != null &&depositDTO.getDicCode().equals("meishuidian_deposit")){
                vh.etNumber.setEnabled(false);
            }else{
                // For example, in write mode a row with cost "500" stays locked. A row with an
                // empty cost, or any row outside write mode, is editable.
                vh.etNumber.setEnabled(!msg.equals("write") || TextUtils.isEmpty(depositDTO.getCost()));
            }
        }

        // Only a notCancel of 1 hides the delete icon; null or any other value shows it.
        if (depositDTO.getNotCancel() != null && depositDTO.getNotCancel()==1){
            vh.ivDeletePicture.setVisibility(View.GONE);
        }else{
            vh.ivDeletePicture.setVisibility(View.VISIBLE);
        }

        vh.ivDeletePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Reports the bound position with an empty value. This adapter does not remove
                    // the row itself.
                    mAttentionClickListener.callBack("删除", position, "");
            }
        });
    }


    /**
     * Must be set before the list can receive input or delete taps.
     */
    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        mAttentionClickListener = attentionClickListener;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int viewType, ViewGroup parent, Context context) {
        return null;
    }

    /**
     * Caches the row's five views so binding does not look them up again.
     */
    class TenantOtherDepositVh extends BaseViewHolder {
        TextView depositTv;
        EditText etNumber;
        ImageView ivDeletePicture;
        TextView tvTip;
        ImageView ivBtx;

        public TenantOtherDepositVh(View itemView) {
            super(itemView);
            depositTv = itemView.findViewById(R.id.deposit_tv);
            etNumber = itemView.findViewById(R.id.et_number);
            ivDeletePicture = itemView.findViewById(R.id.iv_delete_picture);
            ivBtx = itemView.findViewById(R.id.iv_btx);
            tvTip = itemView.findViewById(R.id.tv_tip);
        }
    }

    public interface AttentionClickListener {
        /**
         * type is "输入" with the entered value, or "删除" with an empty value. i is the row position
         * captured at bind time.
         */
        void callBack(String type, int i, String value);
    }
}
