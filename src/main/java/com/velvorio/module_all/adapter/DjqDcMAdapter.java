/*
 * Binds VouchersManyDTO rows, each showing a voucher count, the rent period it first applies to,
 * the pay money and an editable voucher amount. Tapping the period opens an IncomeListDialog
 * filled from payCountList, and the chosen number is written back into the item. The amount field
 * writes each edit straight into its item. Each EditText keeps its current watcher in its tag so
 * that a recycled view can drop the old watcher before it is rebound.
 */
package com.velvorio.module_all.adapter;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_all.dialog.IncomeListDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.VouchersManyDTO;
import com.velvorio.tools.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class DjqDcMAdapter extends RBaseAdapter<VouchersManyDTO> {

    /**
     * Overwritten on each bind. It only refers to the most recent watcher, while each field's own
     * watcher lives in that field's tag.
     */
    private TextWatcher txtWatcher;
    /**
     * Starts empty, so a dialog opened before setPayCountList offers no choices. The setter keeps
     * the caller's list rather than copying it.
     */
    private List<Integer> payCountList = new ArrayList<>();

    public DjqDcMAdapter(int layoutResId, List<VouchersManyDTO> data) {
        super(layoutResId, data);
    }

    public void setPayCountList(List<Integer> payCountList){
        this.payCountList = payCountList;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, VouchersManyDTO item) {
        // The adapter's context must be an AppCompatActivity, or this cast throws.
        FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();

        helper.setText(R.id.dk_count_rt, item.getVouchersNum() + "");
        helper.setText(R.id.dk_count_one_rt, "第"+item.getPayCount()+"期房租");
        helper.setText(R.id.dq_price_rt, ConvertUtil.roundOne(item.getPayMoney(),2));

        helper.getView(R.id.dk_count_one_rt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first row's period cannot be changed; tapping it does nothing.
                if (helper.getLayoutPosition()==0)
                    return;
                IncomeListDialog dayDialog = new IncomeListDialog(new WheelSelectOneDialog.OnSelectListener<Integer>() {
                    @Override
                    public void selected(Integer integer) {
                        // The chosen number becomes both the pay count and the effect time. The
                        // label is updated in place rather than by rebinding the list.
                        item.setPayCount(integer);
                        item.setEffectTime(integer);
                        helper.setText(R.id.dk_count_one_rt, "第"+item.getPayCount()+"期房租");
                    }
                }, "请选择首次生效时间");
                dayDialog.show(fm, "DayDialog");
                // The options are passed only after show has been called.
                dayDialog.setData(payCountList,0);
            }
        });
        setEditText(helper,item);
    }

    private void setEditText(com.chad.library.adapter.base.viewholder.BaseViewHolder helper,VouchersManyDTO item) {
        EditText dkPriceEt = helper.getView(R.id.dk_price_et);
        // The previous watcher must be removed before setText. Otherwise, when a view is recycled,
        // setting this item's amount would fire the old watcher and overwrite the voucher money of
        // the item that view showed before.
        if (dkPriceEt.getTag()!=null){
            dkPriceEt.removeTextChangedListener((TextWatcher) dkPriceEt.getTag());
        }
        // Written before the new watcher is attached, so filling in the field does not feed back
        // into the item.
        dkPriceEt.setText(ConvertUtil.roundOne(item.getVouchersMoney(),2));

        txtWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String s) {
                if (!TextUtils.isEmpty(s)){
                    if (s.length()>0){
                        // Each non-empty text is parsed with ConvertUtil.convertToDouble and
                        // stored at once as the item's voucher money. Clearing the field leaves
                        // the last stored value.
                        item.setVouchersMoney(ConvertUtil.convertToDouble(s,0));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        dkPriceEt.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Input is limited to 9 characters, on a numeric keyboard that allows a decimal point.
        dkPriceEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        dkPriceEt.addTextChangedListener(txtWatcher);
        // Kept in the tag so the next bind of this view can find and remove it.
        dkPriceEt.setTag(txtWatcher);
    }
}
