/*
 * Shows extra deposit items, each with a label, an amount field and a delete icon, and reports
 * edits and delete taps to one AttentionClickListener instead of writing them into the items. Rows
 * always come from adapter_tenant_other_deposit, whatever layout id the constructors receive, and
 * the header hooks return null or do nothing. The listener must be set before a row is typed into
 * or its delete icon is tapped, because both paths call it without a null check.
 */
package com.velvorio.module_all.adapter;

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
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class TenantOtherDepositAdapter extends BaseReclerAdapter<TenantChildOption> {

    private AttentionClickListener mAttentionClickListener;
    private int butType;
    private String msg;

    public TenantOtherDepositAdapter(List<TenantChildOption> mData, Context activity, int layoutResource) {
        super(mData, activity, layoutResource);
        setUseLoadMore(false);
    }

    public TenantOtherDepositAdapter(List<TenantChildOption> mData, Context activity, int layoutResource,int buttype,String msg) {
        super(mData, activity, layoutResource);
        setButType(buttype);
        setMsg(msg);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // The layoutResource argument is ignored; the row layout is fixed here.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_other_deposit, parent, false);
        return new TenantOtherDepositVh(view);
    }

    public void setButType(int buttype) {
        butType = buttype;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, final com.velvorio.module_zz.model.TenantChildOption depositDTO) {
        TenantOtherDepositVh vh = (TenantOtherDepositVh) holder;
        vh.depositTv.setText(depositDTO.getDicName());

        vh.etNumber.setHint("请输入"+depositDTO.getDicName());

        // A recycled holder still carries the previous item's watcher in its tag, and that watcher
        // holds the old position. Removing it first keeps later edits from being reported for the
        // wrong row.
        if (vh.etNumber.getTag() != null) {
           vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }
        // // 金额监听
        MoneyTextWatcher moneyWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String s) {
                // An empty string is never reported, so clearing the field sends nothing and the
                // listener keeps the last non-empty value it saw.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    mAttentionClickListener.callBack("输入", position,s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };

        vh.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Up to 9 characters, counting the decimal point: 123456.78 fits, but 1234567.89 does not.
        vh.etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

        // Attached before the stored cost is written back below, so that setText already passes
        // through this watcher.
        vh.etNumber.addTextChangedListener(moneyWatcher);
        vh.etNumber.setTag(moneyWatcher);

        // A stored cost goes through convertToDouble with 0d as the default and then roundOne with
        // 2. A null or empty cost clears the field, so a recycled row does not keep the previous
        // item's amount.
        if (!TextUtils.isEmpty(depositDTO.getCost())) {
            vh.etNumber.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(depositDTO.getCost(),0d)), 2));
        } else {
            vh.etNumber.setText("");
        }


        // notCancel equal to 1 marks an item that cannot be removed; null or any other value keeps
        // the delete icon visible.
        if (depositDTO.getNotCancel()!=null && depositDTO.getNotCancel() == 1){
            vh.ivDeletePicture.setVisibility(View.GONE);
        }else {
            vh.ivDeletePicture.setVisibility(View.VISIBLE);
        }

        vh.ivDeletePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttentionClickListener.callBack("删除", position,"");
            }
        });

    }

    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        mAttentionClickListener = attentionClickListener;
    }


    /**
     * type is "输入" for an amount change, with the text in value, or "删除" for a delete tap, with an
     * empty value. position is the one captured when the row was bound.
     */
    public interface AttentionClickListener {
        void callBack(String type, int position, String value);
    }

    class TenantOtherDepositVh extends BaseViewHolder {
        TextView depositTv;
        EditText etNumber;
        ImageView ivDeletePicture;

        public TenantOtherDepositVh(View itemView) {
            super(itemView);
            depositTv = (TextView) itemView.findViewById(R.id.deposit_tv);
            etNumber = (EditText) itemView.findViewById(R.id.et_number);
            ivDeletePicture = (ImageView) itemView.findViewById(R.id.iv_delete_picture);
        }
    }
}
