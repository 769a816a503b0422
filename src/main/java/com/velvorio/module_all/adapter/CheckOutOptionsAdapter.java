/*
 * Shows each checkout cost item as an editable amount row and reports user actions through
 * AttentionClickListener as a type label, the row's current layout position and a payload. Each
 * bind removes the watcher stored in the EditText's tag before creating and attaching a new one.
 * The stored amount is written after that new watcher is attached. Whether rows are editable
 * depends on setMsgResult: any non-null value locks rows that already hold an amount, while null
 * locks deposit rows. The listener must be set before the user types, taps or deletes, because
 * every callback calls it without a null check.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class CheckOutOptionsAdapter extends RBaseAdapter<TenantsCheckOptionVO> {
    private int CheckOutType;
    /**
     * Only whether this is null matters here; it chooses which locking rule convert applies.
     */
    private String msgResult;

    public void setMsgResult(String msgResult) {
        this.msgResult = msgResult;
    }


    public CheckOutOptionsAdapter(int layoutResId, List<TenantsCheckOptionVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, TenantsCheckOptionVO getModel) {
        TextView tv_name=helper.getView(R.id.tv_name);
        EditText et_value=helper.getView(R.id.et_number);
        ImageView iv_delete=helper.getView(R.id.iv_delete);
        TextView tv_no_deposit=helper.getView(R.id.tv_no_deposit);   //非押金相关
        tv_name.setText(getModel.getCostName());
        et_value.setHint("请输入"+getModel.getCostName());
        // A null or zero depositPayType hides the label with INVISIBLE, so the row keeps its
        // layout space.
        if (getModel.getDepositPayType()!=null&&getModel.getDepositPayType()!=0){
            tv_no_deposit.setVisibility(View.VISIBLE);
        }else {
            tv_no_deposit.setVisibility(View.INVISIBLE);
        }




        // The tag holds the watcher from this recycled view's previous bind. Without removing it,
        // watchers would pile up and one edit would fire the callback once for each earlier bind.
        if (et_value.getTag() != null) {
            et_value.removeTextChangedListener((TextWatcher) et_value.getTag());
        } // 解绑监听
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher() {


            @Override
            public void onTextReady(String seq) {
                // Cleared text reaches the listener as null, never as an empty string.
                if (!TextUtils.isEmpty(seq) && seq.length() > 0) {
                    // The position is read when the text is ready, not at bind time, so it stays
                    // correct after items above are inserted or removed.
                    mAttentionClickListener.callBack("输入", helper.getLayoutPosition(), seq);
                } else {
                    mAttentionClickListener.callBack("输入", helper.getLayoutPosition(), null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        };
        // Digits with a decimal point, capped at 9 characters; for example, "123456.78" fills the
        // cap exactly. setFilters replaces any earlier filters rather than adding to them.
        et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        et_value.addTextChangedListener(moneyTextWatcher);
        et_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is reported as "焦点" with an empty payload, separately from text changes.
                mAttentionClickListener.callBack("焦点", helper.getLayoutPosition(), "");
            }
        });
        // Kept so the next bind of this view can detach this exact watcher.
        et_value.setTag(moneyTextWatcher);

        // An empty amount sets the text to "" explicitly so a recycled row does not show the
        // previous item's amount. A non-empty one goes through convertToDouble with a default of
        // 0, then roundOne with 2.
        if (!TextUtils.isEmpty(getModel.getCostMoney())) {
            et_value.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(getModel.getCostMoney(), 0)), 2));
        } else {
            et_value.setText("");
        }


        // Deposit rows and the "剩余房租" row never show a delete button. For non-deposit rows the
        // cost name must be non-null, because equals is called on it.
        if (getModel.getIsDeposit()==1){  //押金
            iv_delete.setVisibility(View.GONE);   //为押金的就不要删除
        } else if (getModel.getCostName().equals("剩余房租")) {
            iv_delete.setVisibility(View.GONE);
        }else {
            iv_delete.setVisibility(View.VISIBLE);
        }




        // In this mode the rule depends on the amount, not on the deposit flag: a row that already
        // has an amount is disabled and drawn in the translucent color, and an empty row stays
        // editable with the solid color.
        if (msgResult != null){
            if (getModel.getCostMoney()!=null&&!TextUtils.isEmpty(getModel.getCostMoney()) ){
                et_value.setEnabled(false);
                iv_delete.setEnabled(false);
                et_value.setTextColor(Color.parseColor("#5000332B"));

            }else {
                et_value.setTextColor(Color.parseColor("#00332E"));
                et_value.setEnabled(true);
                iv_delete.setEnabled(true);
            }
        }else {//押金不可编辑
            if (getModel.getIsDeposit() == 1) {
                et_value.setEnabled(false);
                iv_delete.setEnabled(false);
            } else {
                et_value.setEnabled(true);
                iv_delete.setEnabled(true);
            }
        }

        // A delete is reported with an empty payload at the click-time position. A disabled button
        // sends nothing.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttentionClickListener.callBack("删除", helper.getLayoutPosition(), "");
            }
        });

    }



    private AttentionClickListener mAttentionClickListener;

    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        mAttentionClickListener = attentionClickListener;
    }


    /**
     * type is "输入", "焦点" or "删除". ms holds the entered text, null for cleared input, or "" for
     * taps and deletes.
     */
    public interface AttentionClickListener {
        void callBack(String type, int pos, String ms);
    }


}
