/*
 * Binds each extra-cost row of a bill to an editable money field and writes edits back into the
 * same data list. The field shows the stored cost, rounded, when it is positive and stays empty
 * otherwise. Each value that MoneyTextWatcher reports overwrites that row's costMoney. The title
 * and isDeposit values fixed at construction decide whether the field can be edited.
 */
package com.velvorio.module_all.adapter;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_zz.model.OthervoListDTO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class TenantBillOtherAdapter extends RBaseAdapter<OthervoListDTO> {

    private String title;
    private int isDeposit;//1:有押金


    public TenantBillOtherAdapter(int layoutResId, List<OthervoListDTO> data, String title, int isDeposit) {
        super(layoutResId, data);
        this.title = title;
        this.isDeposit = isDeposit;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, OthervoListDTO dataDTO) {
        helper.setText(R.id.tv_name, dataDTO.getCostName());
        EditText view = helper.getView(R.id.et_number);
        view.setHint("输入" + dataDTO.getCostName());
        // convertToDouble defaults to 0, so a null, unparseable, zero or negative costMoney all
        // leave the field empty and let the hint show.
        if (ConvertUtil.convertToDouble(dataDTO.getCostMoney(), 0) > 0) {
            view.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(dataDTO.getCostMoney(), 0)), 2));
        } else {
            view.setText("");
        }
        view.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The 9-character cap counts the decimal point too, so "999999.99" is the longest
        // two-decimal amount that fits.
        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        view.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String s) {
                // The row is looked up by the holder's layout position at the time of the edit, so
                // the value goes to whichever item the view shows now. Empty or cleared text is
                // stored as "0".
                if (!TextUtils.isEmpty(s)) {
                    //金额保留2位小数
                    getData().get(helper.getLayoutPosition()).setCostMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(s.trim(), 0), 2));
                } else { //清空或者删空时默认0
                    getData().get(helper.getLayoutPosition()).setCostMoney("0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // On the deposit-details screen the field is always read-only. Elsewhere it is locked when
        // isDeposit is 1 and editable for any other value.
        if (title.equals("押金详情")) {
            view.setEnabled(false);
        } else {
            if (isDeposit == 1) {//如果账单中有押金
                view.setEnabled(false);
            } else {
                view.setEnabled(true);
            }
        }
    }
}
