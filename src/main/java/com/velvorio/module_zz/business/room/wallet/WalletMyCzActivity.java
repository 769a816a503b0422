/*
 * Runs the recharge screen. On open it reads the passed-in balance and requests the receiving bank
 * account with type "2", then shows the bank name, the account and the balance. Tapping the submit
 * button checks that an amount was typed and calls unifiedPayment, which sends the amount, account
 * id, optional remark and store id. A "200" reply with data closes this screen and opens
 * WalletMyPayActivity with the returned code URL. bankVO is the state shared between the two
 * requests, and it must be loaded before a recharge can go out; both requests show the progress
 * dialog in Before and remove it in Finished.
 */
package com.velvorio.module_zz.business.room.wallet;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_zz.model.BankVO;
import com.velvorio.module_zz.model.BankVOModel;
import com.velvorio.module_zz.model.WalletMyCzModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

/**
 * 充值
 */
public class WalletMyCzActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView yxTv;
    private TextView yxzhTv;
    private RelativeLayout commendTitle;
    private EditText czPriceEt;
    private TextView dqyeTv;
    private EditText bzEt;
    private RoundTextView ljczRt;

    //信息参数
    private BankVO bankVO = null;
    /**
     * Replaced by the intent extra in initData and only ever shown as text. It is never parsed
     * here, so the string passed in appears as-is in the balance line.
     */
    private String availableBalance = "";

    @Override
    public int getLayoutResource() {
        return R.layout.activity_wallet_my_cz;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("充值");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        yxTv = findViewById(R.id.yx_tv);
        yxzhTv = findViewById(R.id.yxzh_tv);
        czPriceEt = findViewById(R.id.cz_price_et);
        dqyeTv = findViewById(R.id.dqye_tv);
        bzEt = findViewById(R.id.bz_et);
        ljczRt = findViewById(R.id.ljcz_rt);
        initData();
    }

    private void initData() {
        availableBalance = getIntent().getStringExtra("availableBalance");
        setOnclickListeners(this, ljczRt);
        // Loads bankVO asynchronously; until it arrives, unifiedPayment requests it again instead.
        getBankPay();
        // Sets a numeric keyboard with a decimal point. LengthFilter(9) caps the raw text at nine
        // characters including the point, e.g. "123456.78".
        czPriceEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        czPriceEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // All three overrides are empty, so the amount is checked only when the button is clicked.
        czPriceEt.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextReady(String d) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ljcz_rt) {
            // Only emptiness is checked. The text is sent unparsed as the amount, so input such as
            // "0" or "." passes this check.
            if (TextUtils.isEmpty(czPriceEt.getText().toString())) {
                ToasterUtils.show("请输入充值金额");
                return;
            }
            unifiedPayment();
        }
    }

    //收款银行信息
    private void getBankPay() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Uses the same request and type value as the withdrawal screen's bank lookup.
        httpParams.put("type", "2");
        HttpUtils.get(this, HttpUrlW.getBankPay(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String str) {
                Logger.d("获取银行 = " + str);
                BankVOModel bankVOModel = GsonUtils.parseFromJson(str, BankVOModel.class);
                // A null parse result and a non-"200" code both return before bankVO is set, so
                // the next submit retries the lookup.
                if (bankVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(bankVOModel.getCode())) {
                    ToasterUtils.show(bankVOModel.getMessage());
                    return;
                }
                // bankVO is assigned before initGetBankPay is called, because that method reads
                // it.
                if (bankVOModel.getData() != null) {
                    bankVO = bankVOModel.getData();
                    initGetBankPay();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Called only after bankVO has been set, so its getters are safe to call here.
     */
    private void initGetBankPay() {
        yxTv.setText(bankVO.getBankName());
        yxzhTv.setText("(" + bankVO.getAccount() + ")");
        dqyeTv.setText("当前余额：" + availableBalance + "元");
    }

    //我的充值
    private void unifiedPayment() {
        // Until bankVO is loaded, the bank info is requested again and no recharge is sent.
        if (bankVO == null) {
            getBankPay();
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Sends the raw text from the field, not a parsed number.
        httpParams.put("amount", czPriceEt.getText().toString());
        httpParams.put("id", bankVO.getId());
        if (!TextUtils.isEmpty(bzEt.getText().toString())) {
            httpParams.put("remark", bzEt.getText().toString());
        }
        httpParams.put("storeId", bankVO.getStoreId());
        HttpUtils.get(this, HttpUrlW.unifiedPayment(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String str) {
                Logger.d("充值 = " + str);
                WalletMyCzModel walletMyCzModel = GsonUtils.parseFromJson(str, WalletMyCzModel.class);
                if (walletMyCzModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for any reply that parses, whether it succeeded or
                // not.
                ToasterUtils.show(walletMyCzModel.getMessage());
                if ("200".equals(walletMyCzModel.getCode())) {
                    if (walletMyCzModel.getData() != null) {
                        // finish() only marks this activity to close, so the startActivity call
                        // after it still launches the payment screen. A "200" reply with null data
                        // shows the message and does nothing else.
                        finish();
                        startActivity(new Intent(WalletMyCzActivity.this, WalletMyPayActivity.class)
                                .putExtra("myPayUrl", walletMyCzModel.getData().getCodeUrl())
                        );
                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

}
