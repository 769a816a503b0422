/*
 * Asks the user for an SMS code before a payment goes ahead, then reports the chosen bank id to
 * the caller. initView widens the root to 80% of the screen and calls getBank (type "2"). The
 * response fills the account and phone labels and is kept in bankInfo. "Get code" disables itself,
 * starts a 60-second countdown and asks the server to text that phone. Confirm sends the entered
 * code to the check endpoint. When that succeeds, the dialog dismisses and passes bankInfo's id to
 * the OnEnterListener. Both SMS calls stop with a toast while bankInfo is still null.
 */
package com.velvorio.module_all.dialog;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.velvorio.R;
import com.velvorio.module_zz.model.BankVO;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;

public class FinancePaymentEnterDialog extends CustomDialog {
    private RoundTextView tvGetCode;
    /**
     * Called only after a successful code check. It must be non-null because checkSms calls it
     * without a check.
     */
    OnEnterListener onEnterListener;
    private EditText etCode;
    private TextView tvAccount;
    private TextView tvPhone;
    /**
     * Stays null until the getBank response arrives. getCode and checkSms both depend on it for
     * the phone number.
     */
    BankVO bankInfo;

    /**
     * Shows a new instance with an empty fragment tag.
     */
    public static void show(FragmentManager fragmentManager, OnEnterListener listener) {
        new FinancePaymentEnterDialog(listener).show(fragmentManager, "");
    }

    public FinancePaymentEnterDialog(OnEnterListener listener) {
        this.onEnterListener = listener;
    }

    @Override
    protected void initView(View view) {
        View viewById1 = view.findViewById(R.id.llRoot);
        // Root width is 80% of the screen width. For example, 1080 px gives (int) 864.0 = 864 px.
        // requestLayout applies the change.
        viewById1.getLayoutParams().width = (int) (CommonUtils.getWidth(getContext()) * 0.8);
        viewById1.requestLayout();
        tvGetCode = view.findViewById(R.id.tvGetCode);
        etCode = view.findViewById(R.id.etCode);
        tvAccount = view.findViewById(R.id.tvAccount);
        tvPhone = view.findViewById(R.id.tvPhone);
        // The button is disabled before the request and turned back on only by the timer's
        // onFinish, one minute later.
        tvGetCode.setOnClickListener(view1 -> {
            tvGetCode.setEnabled(false);
            mTimer.start();
            getCode();
        });
        view.findViewById(R.id.rt_confirm).setOnClickListener(view1 -> {
            // Despite its name, the text is not trimmed, so only a fully empty field is refused
            // here.
            String trim = etCode.getText().toString();
            if (TextUtils.isEmpty(trim)) {
                ToasterUtils.show("请输入验证码");
                return;
            }
            checkSms(trim);
        });
        getBank();
    }

    private void getBank() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("type", "2", new boolean[0]);
        HttpUtils.get(getContext(), HttpUrlW.getBankPay(), params, new ResultCallback<BankVO>(getContext()) {
            @Override
            public void onResult(BankVO data) {
                bankInfo = data;
                tvAccount.setText(data.getAccount());
                tvPhone.setText(data.getPhone());
            }
        });
    }

    private void checkSms(String code) {
        if (bankInfo == null) {
            ToasterUtils.show("手机号获取失败");
            return;
        }
        String phone = bankInfo.getPhone();
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The phone number and the code are placed in the URL path, around the same fixed segment
        // used by getCode. The params object adds nothing of its own.
        HttpUtils.get(getContext(), HttpUrl.checkSms() + "/" + phone + "/QFKJ10014/" + code + "?source=APP", httpParams, new ResultCallback(getContext()) {
            @Override
            public void onResult(Object data) {
                dismiss();
                // Dismisses before notifying, so the listener runs after the dialog has started to
                // close.
                onEnterListener.onEnter(bankInfo.getId());
            }
        });
    }

    private void getCode() {
        if (bankInfo == null) {
            ToasterUtils.show("手机号获取失败");
            return;
        }
        String phone = bankInfo.getPhone();
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Nothing is done with the response. Resend control relies only on the countdown already
        // started by the click handler.
        HttpUtils.get(getContext(), HttpUrl.sendSms() + "/" + phone + "/QFKJ10014?source=APP", httpParams, new ResultCallback<String>(getContext()) {
            @Override
            public void onResult(String data) {

            }
        });
    }

    /**
     * Runs for 60000 ms with 1000 ms ticks. The label shows whole seconds left through integer
     * division, so 45300 ms reads "45秒后重发".
     */
    CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("获取验证码");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks don't update views after the dialog is destroyed.
        mTimer.cancel();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_finance_payment_enter;
    }

    public interface OnEnterListener {
        void onEnter(String bankId);
    }
}
