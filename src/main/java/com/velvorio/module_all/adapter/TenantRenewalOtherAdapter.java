/*
 * Lists renewal fee items, each with a label, an amount field and a delete icon, and stores each
 * typed amount directly into the bound ChildOption's cost. Only delete taps go out through the
 * AttentionClickListener, which must be set before any delete icon is tapped. Rows always come
 * from adapter_tenant_other_deposit whatever layout id is passed in, and the header hooks are
 * empty.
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
import com.velvorio.module_zz.model.ChildOption;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class TenantRenewalOtherAdapter extends BaseReclerAdapter<ChildOption> {

    private AttentionClickListener mAttentionClickListener;

    public TenantRenewalOtherAdapter(List<ChildOption> mData, Context activity, int layoutResource) {
        super(mData, activity, layoutResource);
        setUseLoadMore(false);
    }


    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_other_deposit, parent, false);
        return new TenantOtherDepositVh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, final ChildOption depositDTO) {
        TenantOtherDepositVh vh = (TenantOtherDepositVh) holder;
        vh.depositTv.setText(depositDTO.getDicName());

        vh.etNumber.setHint("请输入"+depositDTO.getDicName());

        // The old watcher captured the previous item, so removing it keeps this row's text from
        // being written into that item's cost.
        if (vh.etNumber.getTag() != null) {
           vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }
        // // 金额监听
        MoneyTextWatcher moneyWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String s) {
                // The amount goes through convertToDouble with 0d as the default and then roundOne
                // with 2. Text that cannot be parsed is stored as the result for 0d, not as null.
                depositDTO.setCost(ConvertUtil.roundOne(ConvertUtil.convertToDouble(s.toString(), 0d), 2));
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

        // A null or empty cost clears the field, so a recycled row does not show the previous
        // item's amount.
        if (!TextUtils.isEmpty(depositDTO.getCost())) {
            vh.etNumber.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(depositDTO.getCost(),0d)), 2));
        } else {
            vh.etNumber.setText("");
        }


        // notCancel equal to 1 hides the delete icon; null or any other value shows it.
        if (depositDTO.getNotCancel()!=null && depositDTO.getNotCancel() == 1){
            vh.ivDeletePicture.setVisibility(View.GONE);
        }else {
            vh.ivDeletePicture.setVisibility(View.VISIBLE);
        }

        vh.ivDeletePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttentionClickListener.callBack("删除", position);
            }
        });

    }

    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        mAttentionClickListener = attentionClickListener;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }


    /**
     * type is always "删除" from this adapter; position is the one captured at bind time.
     */
    public interface AttentionClickListener {
        void callBack(String type, int position);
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
