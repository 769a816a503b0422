/*
 * Edits room price and deposit for each payment method. Each row shows a method name and two money
 * fields, and typed values are written back into the row's TenantAddPriceChildModel as roundOne
 * results with 2. setEnabled switches both fields between editable and read-only. It only stores
 * the flag, which takes effect at the next bind, so rows already on screen keep their state until
 * they are rebound. Watchers are stored as view tags keyed by each field's own id, so the two
 * fields' watchers never overwrite each other.
 */
package com.velvorio.module_all.adapter;

import android.text.InputType;
import android.widget.EditText;

import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_zz.model.TenantAddPriceChildModel;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class AddTenantPriceFfAdapter extends RBaseAdapter<TenantAddPriceChildModel> {
    /**
     * Read on every bind; new adapters start editable.
     */
    private boolean isEnabled = true;
    public AddTenantPriceFfAdapter(int layoutResId, List<TenantAddPriceChildModel> data) {
        super(layoutResId, data);
    }
    public void setEnabled(boolean isEnabled){
        this.isEnabled = isEnabled;
    }
    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, TenantAddPriceChildModel dataDTO) {
        helper.setText(R.id.ff_pay_type_rt,dataDTO.getPaymentMethodName());

        EditText editText = helper.getView(R.id.ff_price_et);
        EditText editTextYj = helper.getView(R.id.ff_yj_price_et);
        editText.setEnabled(isEnabled);
        editTextYj.setEnabled(isEnabled);
        // Keying the tag by the field id keeps the two watchers apart, and the instanceof check
        // skips null or a tag of any other type.
        Object oldPriceWatcher = editText.getTag(R.id.ff_price_et);
        if (oldPriceWatcher instanceof MoneyTextWatcher) {
            editText.removeTextChangedListener((MoneyTextWatcher) oldPriceWatcher);
        }
        Object oldDepositWatcher = editTextYj.getTag(R.id.ff_yj_price_et);
        if (oldDepositWatcher instanceof MoneyTextWatcher) {
            editTextYj.removeTextChangedListener((MoneyTextWatcher) oldDepositWatcher);
        }
        // A null price shows blank; any non-null value, even non-numeric text, shows roundOne of
        // its converted value, with 0.0 as the fallback passed to convertToDouble.
        if (dataDTO.getRoomPricing()!=null){
            editText.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(dataDTO.getRoomPricing(),0.0)),2));
        }else {
            editText.setText("");
        }
        if (dataDTO.getDepositMoney()!=null){
            editTextYj.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(dataDTO.getDepositMoney(),0.0)),2));
        }else {
            editTextYj.setText("");
        }
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Each bind replaces the previous watcher on a recycled row, so only the current item is
        // written. The watcher is also attached after setText, so
        // binding itself does not update the model.
        final MoneyTextWatcher priceWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String content) {
                // Empty or unparseable text is not special-cased: it goes through convertToDouble
                // with fallback 0.0 before rounding, so clearing the field never stores null or
                // "".
                dataDTO.setRoomPricing(ConvertUtil.roundOne(ConvertUtil.convertToDouble(content,0.0),2));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        editText.addTextChangedListener(priceWatcher);
        editText.setTag(R.id.ff_price_et, priceWatcher);
        editTextYj.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final MoneyTextWatcher depositWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String content) {
                // Deposit edits are written back the same way, into depositMoney.
                dataDTO.setDepositMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(content,0.0),2));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        editTextYj.addTextChangedListener(depositWatcher);
        editTextYj.setTag(R.id.ff_yj_price_et, depositWatcher);
    }
}
