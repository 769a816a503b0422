/*
 * Resets an account password in two server steps: first send an SMS code to the entered phone
 * number, then post the phone, the code and the encrypted new password. Four text watchers keep
 * one ready flag per field. checkInputMsg hides a covering view over the confirm button only when
 * all four flags hold. The click handlers run stricter checks in isAbleGetSmd and isAbleFindPsw
 * before any request is made. The "type" and "msgContent" intent extras decide how back navigation
 * and a successful reset behave. Requesting a code also starts a 60-second countdown that disables
 * the send button.
 */
package com.velvorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.FindPwdListener;
import com.velvorio.module_all.dialog.FindPwdBackSucceessDialog;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.StringDialogCallback;
import com.velvorio.tools.EncryotUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;

public class ForgetPwdActivity extends BaseActivity implements FindPwdListener {

    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private EditText etPhone;
    private TextView tvSendSms;
    private EditText etSms;
    private EditText etPwd;
    private CheckBox ckPwd;
    private EditText etConfirmPwd;
    private CheckBox ckConfirmPwd;
    private TextView tvConfirm;
    private String type;
    private String msgContent;
    /**
     * Overlay on the confirm button. It stays visible while any of the ready flags below is false.
     */
    private TextView tvCoverBtn; //蒙版 不可用
    private boolean phoneReady = false; //监听手机号
    private boolean codeReady = false; //短信验证码
    private boolean pwdReady = false;
    private boolean confirmPwdReady = false; //确认密码
    private View jumps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the base class builds the shared header layout when it
        // sets up the screen.
        setUseCommonHeadLayout(true);
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is swallowed, on both key press and release, when the screen was opened with the
        // forced-change type, so the user cannot leave without resetting. Every other key and type
        // gets the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (type.equals("需要修改密码")) {
                return true;
            } else {

                return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initView() {
        setTitle("验证手机号");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);

        etPhone = findViewById(R.id.et_phone);
        tvSendSms = findViewById(R.id.tv_send_sms);
        etSms = findViewById(R.id.et_sms);
        etPwd = findViewById(R.id.et_pwd);
        ckPwd = findViewById(R.id.ck_pwd);
        etConfirmPwd = findViewById(R.id.et_confirm_pwd);
        ckConfirmPwd = findViewById(R.id.ck_confirm_pwd);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCoverBtn = findViewById(R.id.tv_cover_btn);
        jumps = findViewById(R.id.jumps);

        // Both extras are read with no default, and the handlers below call equals on them
        // directly.
        type = getIntent().getStringExtra("type");
        msgContent = getIntent().getStringExtra("msgContent");

        commenBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From login, the header back button simply closes. For the forced-change type it
                // only navigates when msgContent is "qgf", because that test already excludes
                // "xk"; any other value leaves the button doing nothing.
                if (type.equals("登录忘记密码")) {
                    finish();
                } else if (type.equals("需要修改密码")) {
                    if (!msgContent.equals("xk") && msgContent.equals("qgf")) {
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // login becomes the only screen.
                        Intent intent = new Intent(ForgetPwdActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }
            }
        });
        ckPwd.setOnCheckedChangeListener((compoundButton, b) -> {
            // Saves the caret position because changing the input type resets the selection. It is
            // restored once the field switches between visible and masked text.
            int nSelection = etPwd.getSelectionStart();
            if (b) {
                //选中状态
                etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            } else {
                //不选中
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            }
            etPwd.setSelection(nSelection);
        });
        // Applies the same show or hide toggle to the confirmation field, with its own saved
        // caret.
        ckConfirmPwd.setOnCheckedChangeListener((compoundButton, b) -> {
            int nSelection = etConfirmPwd.getSelectionStart();
            if (b) {
                //选中状态
                etConfirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            } else {
                //不选中
                etConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            }
            etConfirmPwd.setSelection(nSelection);
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ready only at exactly 11 characters, for example 10 digits keeps the flag false.
                // The stricter phone pattern is checked later, in isAbleFindPsw.
                phoneReady = !TextUtils.isEmpty(s) && s.length() == 11;
                checkInputMsg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Closes the screen without sending anything.
        jumps.setOnClickListener(view->{
            finish();
        });
        etSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty code counts as ready. Its content is checked only by the server.
                codeReady = !TextUtils.isEmpty(s);
                checkInputMsg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is the only rule here, for example "12345678" sets the flag, though
                // isAbleFindPsw can still reject it through PatternUtils.isPwdUseable.
                pwdReady = !TextUtils.isEmpty(s) && s.length() >= 8;
                checkInputMsg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same 8-character threshold. Whether it matches the first password is
                // checked only when confirm is tapped.
                confirmPwdReady = !TextUtils.isEmpty(s) && s.length() >= 8;
                checkInputMsg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.tv_send_sms).setOnClickListener(v -> {//验证码
            // Validation runs first, so an empty or wrong-length number shows a toast and neither
            // sends a code nor starts the countdown.
            if (isAbleGetSmd()) {
                countDownTime();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {//点击确定按钮
            // Validation runs first, so findPwd is reached only when every field passes and both
            // passwords are equal.
            if (isAbleFindPsw()) {
                findPwd();
            }
        });
    }

    /**
     * 检查输入信息
     */
    private void checkInputMsg() {
        // All four flags must hold, for example a 10-digit phone keeps the overlay visible
        // whatever the other fields contain.
        boolean msgReady = phoneReady && codeReady && pwdReady && confirmPwdReady;
        //蒙版显隐
        tvCoverBtn.setVisibility(msgReady ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取验证码前 判空,长度
     */
    private boolean isAbleGetSmd() {
        // Checks only emptiness and a length of 11, not the phone pattern that confirm applies.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToasterUtils.show("请先输入手机号码");
            return false;
        }

        if (phone.length() != 11) {
            ToasterUtils.show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 点击按钮时
     * 判空 ,正则 ,一致性
     */
    private boolean isAbleFindPsw() {
        // Checks run in field order and stop at the first failure, so each tap shows at most one
        // toast.
        String phone = etPhone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToasterUtils.show("请输入手机号");
            return false;
        }
        if (!PatternUtils.isPhoneNumber(phone)) {
            ToasterUtils.show("请输入正确的手机号");
            return false;
        }
        String sms = etSms.getText().toString();
        if (TextUtils.isEmpty(sms)) {
            ToasterUtils.show("请输入验证码");
            return false;
        }

        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToasterUtils.show("请输入新密码");
            return false;
        }
        if (!PatternUtils.isPwdUseable(pwd)) {
            ToasterUtils.show("请输入8位以上数字+字母格式的密码");
            return false;
        }
        String confirmPwd = etConfirmPwd.getText().toString();
        if (TextUtils.isEmpty(confirmPwd)) {
            ToasterUtils.show("请确认密码");
            return false;
        }
        // Compares contents, so two separately typed but identical passwords pass.
        if (!TextUtils.equals(confirmPwd, pwd)) {
            ToasterUtils.show("新密码与确认密码不一致");
            return false;
        }
        return true;
    }

    private void forgetPwdGet() {
        // Appends the phone number and a fixed code as path segments of the SMS URL, sends
        // source=APP as a parameter, and turns caching off so each request reaches the server.
        GetRequest<String> getRequest = OkGo.<String>get(HttpUrl.sendSms() + "/" + etPhone.getText().toString() + "/" + "QFKJ10001")
                .params("source", "APP", new boolean[0])
                .cacheMode(CacheMode.NO_CACHE);
        getRequest.execute(new StringDialogCallback(this, "正在发送") {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    Log.e("sendSms", body);
                    CommonDataResult result = GsonUtils.parseFromJson(body, CommonDataResult.class);


                    // Both branches show the server's message. Only the code "200" is treated as
                    // success.
                    if (TextUtils.equals(result.getCode(), "200")) {
                        //成功
                        ToasterUtils.show(result.getMessage());
                    } else {
                        //失败
                        ToasterUtils.show(result.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing the reply body is only logged, and
                    // the user sees no toast.
                    Log.e(
                            "printStackTrace",
                            "Exception: " +
                                    Log.getStackTraceString(e)
                    );
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Shows the failure message on the phone field after the base callback has done
                // its own error handling.
                showToast(etPhone, response.getException().getMessage());

            }
        });
    }

    /**
     * 忘记密码
     */
    private void findPwd() {
        // Starts empty; a failed encryption stops here without sending a request.
        String encrypt = "";
        try {
            // Encrypts the confirmation field, which equals the new password once isAbleFindPsw
            // has passed, with the embedded public key. Only the encrypted value is added to the
            // request.
            encrypt = EncryotUtils.encryptByPublicKey(etConfirmPwd.getText().toString(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDIsspw0IV1aNjIZ23CkTy3tRl7b2mQptkgwA9pPXrXiN7LA/PVQL2vSp4p6evRqhWJlbXe6qSX9pcWJAX2zIfZPaqP2DVd62xk2dYYfTcE/hMcu/GysLSuH0DcEYL1a7zF0jNYn7ahUOqTx+HFpaInhbf05O4OfpAuMwq+FPD4DQIDAQAB");
        } catch (Exception e) {
            Logger.e("加密出错" + e.getMessage());
            e.printStackTrace();
            return;
        }
        Logger.d(encrypt);
        // Removes any line breaks from the encoded result so the password goes out as a
        // single-line form value.
        encrypt = encrypt.replace("\n", "");
        HttpParams param = new HttpParams();
        param.put("account", etPhone.getText().toString());
        param.put("password", encrypt);
        param.put("smsCode", etSms.getText().toString());
        param.put("source", "APP");
        // Before and Finished wrap the request in a progress dialog. OnFailed reports a network
        // error, and OnSucceess handles the reply body.
        HttpUtils.post(this, HttpUrl.findBackPwd(), param, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                CommonWorkResult workResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                // A reply that cannot be parsed is reported as a failed request instead of being
                // read further.
                if (workResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(workResult.getMessage());
                    // The server message is shown for every parsed reply, but the success dialog
                    // opens only for code "200".
                    if ("200".equals(workResult.getCode())) {
                        //成功
                        FindPwdBackSucceessDialog dialog = new FindPwdBackSucceessDialog(ForgetPwdActivity.this);
                        dialog.show(getSupportFragmentManager(), "FindPwdBackSucceessDialog");
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 倒计时
     */
    private void countDownTime() {
        // Sends a code only while the button is enabled. The countdown below starts and the button
        // is disabled in either case.
        if (tvSendSms.isEnabled()) {
            forgetPwdGet();
        }
        // Runs for 60,000 ms with a 1,000 ms tick. Integer division truncates the label, for
        // example 59,400 ms left shows 59.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("timer", "millisUntilFinished: " + millisUntilFinished);
                tvSendSms.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                //时间到 ...
                tvSendSms.setEnabled(true);
                tvSendSms.setText("获取验证码");
                cancel();
            }
        };
        countDownTimer.start();
        tvSendSms.setEnabled(false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void findPwdSucceess() {
        // After a forced change, clears the stored "needChangePwd" value to 0 and goes to a fresh
        // login task only when msgContent is "qgf". For any other type the screen simply closes.
        if (type.equals("需要修改密码")) {
            PreferencesUtils.putInt(this, "needChangePwd", 0);
            if (!msgContent.equals("xk") && msgContent.equals("qgf")) {
                startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        } else {
            finish();
        }
    }
}
