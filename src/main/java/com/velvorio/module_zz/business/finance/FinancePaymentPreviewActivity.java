/*
 * Previews a payout for one finance item and submits it as a payment request. initView reads
 * financeId and price from the intent, loads the saved bank record for that id and fills the form
 * from it, while the two radio groups keep accountType and transferType in step with the checked
 * buttons. Tapping a payee type either restores the record's details or clears them, and typing a
 * card number of six or more characters looks up its bank name. Confirm validates the form, gets
 * an id from the entry dialog, posts the record and shows the result dialog; an EventBus message
 * can close the screen.
 */
package com.velvorio.module_zz.business.finance;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.dialog.FinancePaymentEnterDialog;
import com.velvorio.module_all.dialog.FinancePaymentResultDialog;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FinanceBankRecord;
import com.velvorio.module_zz.model.StringModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代付信息预览
 */
public class FinancePaymentPreviewActivity extends BaseActivity {
    private TextView tvAddress;
    private TextView tvCause;
    private TextView tvMoney;
    private EditText etName;
    private EditText etBankCard;
    private EditText etBankName;
    private EditText etBankUnionCard;
    private EditText etPhone;
    private EditText etRemark;
    private RadioGroup rgAccountType;
    private RadioButton rbPublic;
    private RadioButton rbPrivate;
    private RadioGroup rgTransfer;
    private RadioButton rbLandlord;
    private ImageView ivMustBankUnion;
    private RadioButton rbOther;
    /**
     * Amount taken from the intent; commit submits this value, not the amount in the loaded
     * record.
     */
    private String price;

    /**
     * Stays 0 until a button in rgAccountType is checked; commit treats 0 as not chosen.
     */
    int accountType;//    1. 对公账户  2. 对私账户
    /**
     *    打款对象：
     *             1. 房东收款
     *             2. 第三方收款
     */
    int transferType;
    /**
     * First record returned for financeId; it stays null until that request succeeds with data,
     * and the payee radio clicks do nothing while it is null.
     */
    private FinanceBankRecord record;
    private String financeId;

    /**
     * Puts the extras that initView reads back, so the keys used here and there must match.
     */
    public static void start(Context context, String financeId, String price) {
        Intent starter = new Intent(context, FinancePaymentPreviewActivity.class);
        starter.putExtra("financeId", financeId);
        starter.putExtra("price", price);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("代付预览");
        financeId = getIntent().getStringExtra("financeId");
        price = getIntent().getStringExtra("price");
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvCause = (TextView) findViewById(R.id.tvCause);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        etName = (EditText) findViewById(R.id.etName);
        etBankCard = (EditText) findViewById(R.id.etBankCard);
        etBankName = (EditText) findViewById(R.id.etBankName);
        etBankUnionCard = (EditText) findViewById(R.id.etBankUnionCard);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etRemark = (EditText) findViewById(R.id.etRemark);
        rgAccountType = (RadioGroup) findViewById(R.id.rgAccountType);
        rbPublic = (RadioButton) findViewById(R.id.rbPublic);
        rbPrivate = (RadioButton) findViewById(R.id.rbPrivate);
        rgTransfer = (RadioGroup) findViewById(R.id.rgTransfer);
        rbLandlord = (RadioButton) findViewById(R.id.rbLandlord);
        ivMustBankUnion = (ImageView) findViewById(R.id.ivMustBankUnion);
        rbOther = (RadioButton) findViewById(R.id.rbOther);

        // The private button maps to 2 and any other checked id to 1; RadioGroup.check in
        // initViewData also fires these listeners, so loading a record sets both fields.
        rgAccountType.setOnCheckedChangeListener((group, checkedId) -> {
            accountType = (rbPrivate.getId()==checkedId)?2:1;
        });
        rgTransfer.setOnCheckedChangeListener((group, checkedId) -> {
            transferType = (rbLandlord.getId()==checkedId)?1:2;
        });
        // Tapping a payee type restores the record's saved details only when that type matches the
        // record's transferType; otherwise it blanks the fields for new entry.
        rbLandlord.setOnClickListener(v -> {
            if (record==null)return;
            if (record.transferType==1){
                updateInput();
            }else {
                resetInput();
            }
        });
        rbOther.setOnClickListener(v -> {
            if (record==null)return;
            if (record.transferType==2){
                updateInput();
            }else {
                resetInput();
            }
        });

        findViewById(R.id.rt_confirm).setOnClickListener(v -> {
            commit();
        });
        etBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lookups start at six characters and repeat on every later edit, so several
                // requests can be in flight at once; getBankName drops the stale answers.
                if (s.length()<6)return;
                getBankName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Called after the listeners are attached, so the radio checks made in initViewData reach
        // them.
        getBankRecord();
        // EventBus throws when the same object registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model){
        // Closes this preview when FinanceDetailsActivity posts the message "3-1".
        if (model.getResult().equals("FinanceDetailsActivity")){
            if (model.getMsg().equals("3-1")){
               finish();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Checks the fields in a fixed order and toasts only the first problem, using that field's
     * hint as the message for an empty input.
     */
    private void commit() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String bankCard = etBankCard.getText().toString();
        String bankName = etBankName.getText().toString();
        String unionCard = etBankUnionCard.getText().toString();
        if (TextUtils.isEmpty(name)){
            ToasterUtils.show(etName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(phone)){
            ToasterUtils.show(etPhone.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(bankCard)){
            ToasterUtils.show(etBankCard.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(bankName)){
            ToasterUtils.show(etBankName.getHint().toString());
            return;
        }
        // 0 means the radio group was never checked, for example when no bank record loaded.
        if (accountType==0||transferType==0){
            ToasterUtils.show("请选择账户类型和打款对象");
            return;
        }
        // The union number is required only for the public account type (1).
        if (accountType==1&&TextUtils.isEmpty(unionCard)){
            ToasterUtils.show(etBankUnionCard.getHint().toString());
            return;
        }
        // Only card numbers starting with "62" get past this check.
        if (!bankCard.startsWith("62")){
            ToasterUtils.show(etBankUnionCard.getHint().toString());
            return;
        }
        // The record is built only after the dialog returns an id, which becomes payId; the
        // request body is a one-element JSON array holding that record.
        FinancePaymentEnterDialog.show(getSupportFragmentManager(), (id) -> {
            FinanceBankRecord record = new FinanceBankRecord();
            record.accountType = accountType;
            record.transferType = transferType;
            record.name = name;
            record.phone = phone;
            record.bankNumber = bankCard;
            record.bankName = bankName;
            record.bankNo = unionCard;
            record.remark = etRemark.getText().toString();
            record.payId = id;
            record.financeId = financeId;
            record.amount = price;

            HttpUtils.post(this, HttpUrlW.addFinancePayment(), new Gson().toJson(Arrays.asList(record)), new ResultCallback(this) {
                @Override
                public void onResult(Object ignore) {
                    // A null message tells the result dialog the request succeeded, while onError
                    // passes the server message instead.
                    FinancePaymentResultDialog.showDialog(FinancePaymentPreviewActivity.this.getSupportFragmentManager(), null);
                }

                @Override
                public void onError(String code, String msg) {
                    FinancePaymentResultDialog.showDialog(FinancePaymentPreviewActivity.this.getSupportFragmentManager(), msg);
                }
            });

        });
    }

    private void getBankRecord() {
        // The id is sent as a one-element JSON array; an empty or null reply leaves record null
        // and the form blank.
        HttpUtils.post(this, HttpUrlW.getBankRecord(), new Gson().toJson(Arrays.asList(financeId)), new ResultCallback<List<FinanceBankRecord>>(this) {
            @Override
            public void onResult(List<FinanceBankRecord> beans) {
                if (beans==null||beans.size()<=0){
                    return;
                }
                record = beans.get(0);
                initViewData();
            }
        });
    }

    private void initViewData() {
        tvAddress.setText(record.property);
        tvCause.setText(record.causeName);
        // The amount is shown with a yuan suffix, so an amount of 1500 displays as 1500元.
        tvMoney.setText(record.amount + "元");
        etRemark.setText(record.remark);
        // Any value other than 1 selects the private account, and likewise the third-party payee
        // in the next line.
        rgAccountType.check((record.accountType==1)?R.id.rbPublic:R.id.rbPrivate);
        rgTransfer.check((record.transferType==1)?R.id.rbLandlord:R.id.rbOther);
        updateInput();
    }

    /**
     * Clearing the card field leaves fewer than six characters, so no bank lookup starts.
     */
    void resetInput(){
        etBankName.setText(null);
        etBankCard.setText(null);
        etBankCard.setEnabled(true);
        etBankUnionCard.setText(null);
        etPhone.setText(null);
        etName.setText(null);
        etName.setEnabled(true);
    }

    void updateInput(){
        etBankName.setText(record.bankName);
        // Setting the card text fires the watcher, so a number of six or more characters starts a
        // lookup whose answer can replace the bank name just filled in.
        etBankCard.setText(record.bankNumber);
        // The card number stays editable only when the record has no bank name, and the name only
        // when the record has none; resetInput unlocks both.
        etBankCard.setEnabled(TextUtils.isEmpty(record.bankName));
        etBankUnionCard.setText(record.bankNo);
        etPhone.setText(record.phone);
        etName.setText(record.name);
        etName.setEnabled(TextUtils.isEmpty(record.name));
    }
    /**
     * Fetches the bank name for the typed card; failures, replies that do not parse and codes
     * other than "200" are ignored and leave the field as it is.
     */
    public void getBankName(final String card) {
        HttpParams httpParams= HttpUtils.getHttpParams();
        httpParams.put("card",card);

        HttpUtils.get(this, HttpUrl.getBank(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void OnFailed() {
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                StringModel stringModel = GsonUtils.parseFromJson(result, StringModel.class);
                if (stringModel == null) return;
                if (!"200".equals(stringModel.getCode())) {
                    return;
                }

                // 忽略已过期的查询结果
                if (!card.equals(etBankCard.getText().toString())){
                    return;
                }
                etBankName.setText(stringModel.getData());
            }

            @Override
            public void Finished() {

            }
        });
    }
    /**
     * Layout resource this screen supplies to BaseActivity.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_finance_payment_preview;
    }

}
