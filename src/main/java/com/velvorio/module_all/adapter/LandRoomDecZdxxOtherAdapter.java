/*
 * Binds one other-fee row per item, either as read-only text with a 元 suffix or, in the two edit
 * modes, as a decimal input. In the edit modes the typed value is written straight into the item's
 * costMoney. The mode is fixed by the msg string given at construction and is checked on every
 * bind.
 */
package com.velvorio.module_all.adapter;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_zz.model.TenantsIncomeOtherVO;
import com.velvorio.tools.ConvertUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 其他费用
 */
public class LandRoomDecZdxxOtherAdapter extends RBaseAdapter<TenantsIncomeOtherVO> {
    /**
     * Selects the mode: "修改本条" and "修改应收" make the amount editable, and any other value shows
     * plain text. It must not be null, since equals is called on it.
     */
    private String msg;

    public LandRoomDecZdxxOtherAdapter(int layoutResId, List<TenantsIncomeOtherVO> data, String msg) {
        super(layoutResId, data);
        this.msg = msg;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, TenantsIncomeOtherVO item) {
        helper.setText(R.id.tv_other_type, item.getCostName());
        if (msg.equals("修改本条") || msg.equals("修改应收")) {
            EditText editText = (EditText) helper.getView(R.id.tv_other_price);
            // The tag keyed by this view id holds the watcher from the last bind. Dropping it
            // before setText stops this row's text from being written into the item the view
            // showed before.
            Object oldWatcher = editText.getTag(R.id.tv_other_price);
            if (oldWatcher instanceof MoneyTextWatcher) {
                editText.removeTextChangedListener((MoneyTextWatcher) oldWatcher);
            }
            editText.setHint("请输入" + item.getCostName());
            // In 修改本条 mode a fee that already has an amount is shown locked. A null amount leaves
            // the field open and empty for input.
            if (msg.equals("修改本条")) {
                if (item.getCostMoney()!=null){
                    editText.setEnabled(false);
                    editText.setText(ConvertUtil.roundOne(item.getCostMoney(), 2));
                }else {
                    editText.setEnabled(true);
                    editText.setText("");
                }
            } else {
                editText.setText(ConvertUtil.roundOne(item.getCostMoney(), 2));
            }
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Limits the field to 9 characters, decimal point included.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            // A new watcher is built on every bind; the previous one is kept in the field's tag
            // and removed before the text is set.
            MoneyTextWatcher watcher = new MoneyTextWatcher() {
                @Override
                public void onTextReady(String text) {
                    // Empty text stores 0. Otherwise the text goes through BigDecimal, so "12.50"
                    // becomes 12.5.
                    item.setCostMoney(TextUtils.isEmpty(text) ? 0 : new BigDecimal(text).doubleValue());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            };
            editText.removeTextChangedListener(watcher);
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.tv_other_price, watcher);
        } else {
            helper.setText(R.id.tv_other_price, ConvertUtil.roundOne(item.getCostMoney(), 2) + "元");
        }
    }
}
