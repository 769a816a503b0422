/*
 * Runs the withdrawal screen. The passed-in balance caps the amount, the bank account is loaded as
 * on the recharge screen, and a fixed fee of 1 is subtracted to show, while the user types, the
 * amount that reaches the card. Submitting validates the amount, builds a PayToCardDTO and hands
 * it, together with the account phone, to WalletMyTxYzDialog. The outcome comes back over
 * EventBus: the activity registers in initView, unregisters in onDestroy, and on the matching
 * event shows a success dialog and finishes. bankVO and factMoney are shared between the network
 * callback, the text watcher and the click handler.
 */
package com.velvorio.module_zz.business.room.wallet;

import android.graphics.Color;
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
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.WalletMyTxYzDialog;
import com.velvorio.module_zz.model.BankVO;
import com.velvorio.module_zz.model.BankVOModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.PayToCardDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的提现
 */
public class WalletMyTxActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView yxTv;
    private TextView yxzhTv;
    private RelativeLayout commendTitle;
    private EditText txPriceEt;
    private TextView qbtxTv;
    private TextView ktxPriceTv;
    private TextView sxfPriceTv;
    private LinearLayout sdzPriceLl;
    private TextView sdzPriceTv;
    private EditText bzEt;
    private RoundTextView tjsqRt;

    //信息参数
    private BankVO bankVO = null;
    /**
     * This intent string is shown as text and, parsed with a fallback of 0, also serves as the
     * ceiling for typed amounts.
     */
    private String availableBalance = "";
    /**
     * Holds the last valid amount typed less the fee of 1.
     */
    private double factMoney = 0d;//实际到账金额

    @Override
    public int getLayoutResource() {
        return R.layout.activity_wallet_my_tx;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("提现");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        yxTv = findViewById(R.id.yx_tv);
        yxzhTv = findViewById(R.id.yxzh_tv);
        txPriceEt = findViewById(R.id.tx_price_et);
        qbtxTv = findViewById(R.id.qbtx_tv);
        ktxPriceTv = findViewById(R.id.ktx_price_tv);
        sxfPriceTv = findViewById(R.id.sxf_price_tv);
        sdzPriceLl = findViewById(R.id.sdz_price_ll);
        sdzPriceTv = findViewById(R.id.sdz_price_tv);
        bzEt = findViewById(R.id.bz_et);
        tjsqRt = findViewById(R.id.tjsq_rt);
        initData();
        // The isRegistered guard avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Reacts only to the event whose result is "WalletMyTxYzDialog" and whose message is "提现";
        // other EventBusModel posts on the default bus are ignored here.
        if (eventBusModel.getResult().equals("WalletMyTxYzDialog") && eventBusModel.getMsg().equals("提现")) {
            TenantDialog dialog = new TenantDialog(42, "预计2个小时内到账(最晚下个工作日)，请观察账户变动情况。",
                    "知道了", "申请成功！", Color.parseColor("#FF6767"));
            // The dialog is not cancelable, so only its button dismisses it; finish() is called
            // right after it is shown.
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus stops delivering events to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initData() {
        availableBalance = getIntent().getStringExtra("availableBalance");
        setOnclickListeners(this, qbtxTv, tjsqRt);
        getBankPay();
        txPriceEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        txPriceEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        txPriceEt.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String d) {
                // Empty text hides the row that shows the amount received.
                if (TextUtils.isEmpty(d)) {
                    sdzPriceLl.setVisibility(View.GONE);
                } else {
                    // Example with a balance of "500": typing "120" sets factMoney to 119 and
                    // shows it rounded to two places. Typing "600" goes over 500, so a toast is
                    // shown, the field is cleared and the row is hidden. Unreadable text parses as
                    // 0 and sets factMoney to -1, because factMoney is updated before the balance
                    // check.
                    double txMoney = ConvertUtil.convertToDouble(d, 0.0);
                    factMoney = txMoney - 1;
                    if (txMoney > ConvertUtil.convertToDouble(availableBalance, 0.0)) {
                        ToasterUtils.show("提现金额不能超过可提现金额");
                        txPriceEt.setText("");
                        sdzPriceLl.setVisibility(View.GONE);
                    } else {
                        sdzPriceTv.setText("实到账金额：" + ConvertUtil.roundOne(factMoney, 2) + "元");
                        sdzPriceLl.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.qbtx_tv) {
            //全部提现: the whole balance; the fee comes off what reaches the card
            double money = ConvertUtil
                    .convertToDouble(availableBalance, 0.0);
            // An unreadable balance parses as 0, so the field is filled with a rounded 0 and the
            // fee check then refuses the submit.
            txPriceEt.setText(ConvertUtil.roundOne(money, 2));
        } else if (i == R.id.tjsq_rt) {
            double txMoney = ConvertUtil
                    .convertToDouble(txPriceEt.getText().toString(), 0.0);
            // An amount not above the fee of 1, including unreadable input (0), is rejected here,
            // so the emptiness check below only catches text that parses above 1.
            if (txMoney <= 1) {
                txPriceEt.setText("");
                sdzPriceLl.setVisibility(View.GONE);
                ToasterUtils.show("提现金额必须大于手续费");
                return;
            }
            if (TextUtils.isEmpty(txPriceEt.getText().toString())) {
                ToasterUtils.show("请输入提现金额");
                return;
            }
            // Until bankVO is loaded, the bank info is requested again and no withdrawal is sent.
            if (bankVO == null) {
                getBankPay();
                return;
            }
            PayToCardDTO payToCardDTO = new PayToCardDTO();
            // amount is parsed again from the field. factMoney comes from the watcher's last run,
            // is rounded to two places and is parsed back to a double. The fee is fixed at 1.
            payToCardDTO.setAmount(ConvertUtil.convertToDouble(txPriceEt.getText().toString(), 0.0));
            payToCardDTO.setFactMoney(ConvertUtil.convertToDouble(ConvertUtil.roundOne(factMoney, 2), 0.0));
            payToCardDTO.setFeeMoney(1d);
            payToCardDTO.setId(bankVO.getId());
            // The comparison is by string, not by number: a balance of "500" with field "500"
            // gives 1, but with field "500.00" it gives 0.
            if (availableBalance.equals(txPriceEt.getText().toString())) {
                payToCardDTO.setIsFullAmount(1);
            } else {
                payToCardDTO.setIsFullAmount(0);
            }
            if (!TextUtils.isEmpty(bzEt.getText().toString())) {
                payToCardDTO.setRemark(bzEt.getText().toString());
            }
            payToCardDTO.setStoreId(bankVO.getStoreId());
            // The phone number is passed on for the dialog's verification step.
            WalletMyTxYzDialog walletMyTxYzDialog = new WalletMyTxYzDialog(WalletMyTxActivity.this, payToCardDTO, bankVO.getPhone());
            // Nothing is sent from this method. The DTO goes to the dialog, and sentParsms reacts
            // to the event whose result is "WalletMyTxYzDialog".
            walletMyTxYzDialog.show(getSupportFragmentManager(), "WalletMyTxYzDialog");
        }
    }


    //收款银行信息
    private void getBankPay() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Same lookup as on the recharge screen: type "2", with the progress dialog shown in
        // Before and removed in Finished.
        httpParams.put("type", "2");
        HttpUtils.get(this, HttpUrlW.getBankPay(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String str) {
                Logger.d("获取银行 = " + str);
                BankVOModel bankVOModel = GsonUtils.parseFromJson(str, BankVOModel.class);
                if (bankVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-"200" code leaves bankVO null, and submitting afterwards requests it again.
                if (!"200".equals(bankVOModel.getCode())) {
                    ToasterUtils.show(bankVOModel.getMessage());
                    return;
                }
                // With code "200" but no data, bankVO stays null and the bank labels stay unset.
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
     * Runs only once bankVO is set. The balance shown is the raw intent string, the same one that
     * caps typed amounts.
     */
    private void initGetBankPay() {
        yxTv.setText(bankVO.getBankName());
        yxzhTv.setText("(" + bankVO.getAccount() + ")");
        ktxPriceTv.setText("可提现金额：" + availableBalance + "元");
    }
}
