/*
 * Runs the login screen, which offers password login, SMS-code login and a fingerprint mode that
 * is only allowed once a "punch" value has been saved. It also handles QR scan results. initView
 * binds the views, refills the saved account and password from PreferencesUtils, picks the first
 * mode and shows a toast for the "action" extra. Both login requests are guarded by the agreement
 * toggle isShowTest. On success they write account, jessionId, token and needChangePwd to
 * preferences, then call loginSucceess, which records the agreement and leaves the screen. The
 * activity is its own LoginActivityConttroller, reached through the conttroller field, so that
 * field must be set before any mode change.
 */
package com.velvorio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.LoginActivityConttroller;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.dialog.LoginDialog;
import com.velvorio.module_all.dialog.LoginModeDialog;
import com.velvorio.module_all.dialog.SelectServerDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.PunchEvent;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ScanModel;
import com.velvorio.module_zz.model.UserModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.StringDialogCallback;
import com.velvorio.net.callback.ServerBean;
import com.velvorio.tools.Constant;
import com.velvorio.tools.EncryotUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MMKVManager;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.SPUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.security.KeyStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every controller call in onClick, in the mode listener and in the SMS callback goes through
 * conttroller, which points back to this same object.
 */
public class LoginActivity extends BaseActivity implements LoginActivityConttroller, View.OnClickListener {
    private static final String TAG = "LoginActivity";
    private static final String DEFAULT_KEY_NAME = "default_key";
    private KeyStore keyStore;
    private FrameLayout loginLogos;
    private ImageView loginConstant;
    private LinearLayout linPwdLogin, rlPhone;//密码登录区域
    private EditText etName, etPwd;
    private ImageView deleteIv;
    private CheckBox ckPwd;//显示密码
    private RoundTextView tvLogin;//登录按钮
    private TextView tvOtherLogin, tvForgetPwd;//其他登录方式，忘记密码
    private LinearLayout linSmsLogin, rlPwd;//验证码登录区域
    private RelativeLayout rlSmsPhone;
    private TextView tvHeader;
    private EditText etSmsPhone;
    private RelativeLayout rlCode;
    private EditText etCode;
    private TextView tvSendSms, tvSmsLogin;//发送验证码，验证码登录按钮

    private TextView tvTest2, tvTest3;//测试使用

    //用户协议,隐私政策
    private TextView tvTest, tvTestZc;
    private LinearLayout testLl;
    private ImageView testIv;
    /**
     * Agreement acceptance flag, toggled by test_ll. Password login and the other-login dialog
     * both refuse to run while it is false. initView presets it to true when "login_yhxy" is
     * "true", a value that loginSucceess writes.
     */
    private boolean isShowTest = false;
    /**
     * Read from the "enTryMode" extra and defaulting to 0. Only 0 makes loginSucceess open
     * MainActivity; any other value just finishes and returns to the caller.
     */
    private int entryMode = 0;
    /**
     * Code passed by whoever opened this screen. initView maps "4", "999", "8" and "888" to a
     * toast explaining why the user must log in again; other values show nothing.
     */
    private String action;
    /**
     * Filled by the PunchEvent subscriber; the code shown only logs it.
     */
    private String punchCode;
    private LoginActivityConttroller conttroller;
    /**
     * Current mode (0 password, 1 fingerprint, 2 SMS). It only changes when changeLoginMode
     * accepts the request, and it is handed to LoginModeDialog as the current choice.
     */
    private int loginmode = 0;
    /**
     * Forwards the dialog's choice to changeLoginMode, which may still refuse mode 1 and show
     * LoginDialog instead.
     */
    LoginModeDialog.LoginModeListener loginModeListener = new LoginModeDialog.LoginModeListener() {
        @Override
        public void onLoginModeSelect(int mode) {
            conttroller.changeLoginMode(mode);
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Must come first: the changeLoginMode call further down goes through conttroller and
        // would throw a NullPointerException if this were still null.
        conttroller = this;
        entryMode = getIntent().getIntExtra("enTryMode", 0);
        action = getIntent().getStringExtra("action");
        loginLogos = findViewById(R.id.login_logos);
        loginConstant = findViewById(R.id.login_constant);
        linPwdLogin = findViewById(R.id.lin_pwd_login);
        rlPhone = findViewById(R.id.rl_phone);
        etName = findViewById(R.id.et_name);
        deleteIv = findViewById(R.id.delete_iv);
        rlPwd = findViewById(R.id.rl_pwd);
        etPwd = findViewById(R.id.et_pwd);
        ckPwd = findViewById(R.id.ck_pwd);
        tvForgetPwd = findViewById(R.id.tv_forget_pwd);
        tvLogin = findViewById(R.id.tv_login);
        linSmsLogin = findViewById(R.id.lin_sms_login);
        rlSmsPhone = findViewById(R.id.rl_sms_phone);
        tvHeader = findViewById(R.id.tv_header);
        etSmsPhone = findViewById(R.id.et_sms_phone);
        rlCode = findViewById(R.id.rl_code);
        etCode = findViewById(R.id.et_code);
        tvSendSms = findViewById(R.id.tv_send_sms);
        tvSmsLogin = findViewById(R.id.tv_sms_login);
        testLl = findViewById(R.id.test_ll);
        testIv = findViewById(R.id.test_iv);
        tvTest = findViewById(R.id.tv_test);//用户协议
        tvTestZc = findViewById(R.id.tv_test_zc);//隐私
        tvOtherLogin = findViewById(R.id.tv_other_login);
        tvTest2 = findViewById(R.id.tv_test2);
        tvTest3 = findViewById(R.id.tv_test3);
        setOnclickListeners(this, tvLogin, tvSendSms, tvSmsLogin, tvTest2, tvTest3, tvOtherLogin, tvForgetPwd, tvTest, tvTestZc, loginLogos, testLl, deleteIv, loginConstant);
        // Refills the saved credentials. A successful password login stores an empty "password",
        // so after one only the account is refilled.
        String name = PreferencesUtils.getString(this, "account", "");
        String pwd = PreferencesUtils.getString(this, "password", "");
        etName.setText(name);
        etPwd.setText(pwd);
        // Needed here because setText runs before the text watchers are attached below, so no
        // watcher has yet updated the button state.
        setLoginButtons();//根据账号密码设置登录按钮
        // Changing the input type moves the cursor, so the selection index is saved first and
        // restored afterwards.
        ckPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int index = etPwd.getSelectionStart();
            if (isChecked) {
                etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            etPwd.setSelection(index);
        });

        // A non-empty "punch" starts the screen in fingerprint mode (1), otherwise password mode
        // (0). Mode 1 is only picked here when punch exists, so changeLoginMode will not open
        // LoginDialog on this path.
        String punch = PreferencesUtils.getString(this, "punch", "");
        int mode = TextUtils.isEmpty(punch) ? 0 : 1;
        conttroller.changeLoginMode(mode);

        // Only the exact string "true" counts as already accepted; a missing or empty value leaves
        // isShowTest false.
        String str = PreferencesUtils.getString(mContext, "login_yhxy");
        if (!TextUtils.isEmpty(str) && str.equals("true")) {
            Logger.d("============= 数据进来了哇 = " + str);
            isShowTest = true;
            testIv.setImageResource(R.mipmap.login_down);
        }
        // Both fields use the same watcher factory; the factory tells them apart by view id.
        etName.addTextChangedListener(setTxtWatcher(etName));
        etPwd.addTextChangedListener(setTxtWatcher(etPwd));

        if (action != null && !TextUtils.isEmpty(action)) {
            if (action.equals("4")) {
                ToasterUtils.show("账号异常，请重新登录");
            } else if (action.equals("999")) {
                ToasterUtils.show("  您的账号在其他设备登录\n如非本人操作请立即修改密码");
            } else if (action.equals("8")) {
                ToasterUtils.show("系统权限发生改变，请重新登录");
            } else if (action.equals("888")) {
                ToasterUtils.show("账号已被关闭");
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Every view listed in setOnclickListeners should have a case here;
        // a view without one does nothing when clicked.
        switch (v.getId()) {
            case R.id.test_ll:
                // Each tap flips the flag and swaps the arrow icon, so the second tap takes back
                // the acceptance.
                if (isShowTest) {//用户协议往下收起来
                    testIv.setImageResource(R.mipmap.login_up);
                    isShowTest = false;

                } else {

                    testIv.setImageResource(R.mipmap.login_down);
                    isShowTest = true;
                }
                break;
            case R.id.tv_login://密码登录
                // Returning early skips postLogin completely, so no request is sent until the
                // agreement is accepted.
                if (!isShowTest) {
                    ToasterUtils.show("请阅读并同意《用户服务协议》 《隐私权政策》");
                    return;
                }
                postLogin();
                break;
            case R.id.delete_iv:
                // Clearing the text also fires the name watcher. The explicit hide and the button
                // refresh leave the same final state either way.
                etName.setText("");
                deleteIv.setVisibility(View.GONE);
                setLoginButtons();
                break;
            case R.id.tv_test_zc:
                startActivity(new Intent(this, LoginWActivity.class).putExtra("type", "隐私协议").putExtra("msgContent", "qgf"));
                break;
            case R.id.login_constant:
                // Server switching only works when Constant.isDebug() is true; otherwise the tap
                // does nothing.
                if (Constant.isDebug()) {
                    showConstant();
                }
                break;
            case R.id.tv_test:
                startActivity(new Intent(this, LoginWActivity.class).putExtra("type", "用户协议").putExtra("msgContent", "qgf"));

                break;
            case R.id.tv_other_login://其他登录方式
                if (!isShowTest) {
                    ToasterUtils.show("请阅读并同意《用户服务协议》 《隐私权政策》");
                    return;
                }
                conttroller.showLoginModeDialog();
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class).putExtra("type", "登录忘记密码").putExtra("msgContent", "qgf"));
                break;
            case R.id.tv_send_sms:
                //发送短信验证码
                boolean send = conttroller.checkSendSms();
                if (send) {
                    conttroller.sendSms();
                }
                break;
            case R.id.tv_sms_login:
                boolean check = conttroller.checkSmsLogin();
                if (check) {
                    conttroller.smsLogin();
                }
                break;
        }
    }

    private void showConstant() {
        // Shows the server list with the first entry preselected. The selection is saved as JSON
        // in MMKV under "server_bean" and applied with Constant.setServerPath, and both steps are
        // guarded again by isDebug.
        SelectServerDialog wheelSelectOneDialog = new SelectServerDialog(Constant::setServerPath, "请选择证件类型");
        wheelSelectOneDialog.show(getSupportFragmentManager(), "SelectServerDialog");
        wheelSelectOneDialog.setData(Constant.SERVER_LIST, 0);
        wheelSelectOneDialog.setOnSelectListener(new WheelSelectOneDialog.OnSelectListener<ServerBean>() {
            @Override
            public void selected(ServerBean postBeans) {
                if (Constant.isDebug()) {
                    MMKVManager.getMmkv().putString("server_bean", new Gson().toJson(postBeans));
                    Constant.setServerPath(postBeans);
                }
            }
        });
    }

    /**
     * Builds a watcher that refreshes the login button on every edit. Only the name field also
     * shows or hides the delete icon, for example visible after typing "1" and hidden again once
     * the field is empty.
     */
    private TextWatcher setTxtWatcher(EditText editText) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText.getId() == R.id.et_name) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        deleteIv.setVisibility(View.VISIBLE);
                    } else {
                        deleteIv.setVisibility(View.GONE);
                    }
                }
                setLoginButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * The login button is enabled only when both the name and the password are non-empty. The
     * disabled colour is the same blue with ARGB alpha 0x4D, about 30% opacity.
     */
    private void setLoginButtons() {
        if (!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etPwd.getText().toString())) {
            tvLogin.getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
            tvLogin.setTextColor(Color.parseColor("#FFFFFF"));
            tvLogin.setEnabled(true);
        } else {
            tvLogin.getDelegate().setBackgroundColor(Color.parseColor("#4D3665C0"));
            tvLogin.setTextColor(Color.parseColor("#FFFFFFFF"));
            tvLogin.setEnabled(false);
        }
    }

    /**
     * EventBus delivers this on the main thread and stores the event's punch code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PunchEventEventBus(PunchEvent Event) {
        punchCode = Event.getPunchCode();
        Log.e("punchCode", punchCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //获取扫描结果
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            // 处理获取到的结果
            if (scanResult.getContents() == null) {
                Toast.makeText(this, "取消扫描", Toast.LENGTH_LONG).show();
            } else {
                Log.e("scan", scanResult.getContents() + "");
                getScan(scanResult.getContents() + "");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Validates the phone number and password, encrypts the password, then posts it. Each failed
     * check shows a toast and returns before any request is made.
     */
    private void postLogin() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToasterUtils.show("请输入手机号");
            return;
        }
        if (!PatternUtils.isPhoneNumber(name)) {
            ToasterUtils.show("请输入正确的手机号");
            return;
        }
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToasterUtils.show("请输入密码");
            return;
        }
        String encod_pwd = "";
        try {

            // The password is encrypted with the embedded public key string. Any exception only
            // logs and returns, so the user sees no toast in that case.
            encod_pwd = EncryotUtils.encryptByPublicKey(etPwd.getText().toString(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDIsspw0IV1aNjIZ23CkTy3tRl7b2mQptkgwA9pPXrXiN7LA/PVQL2vSp4p6evRqhWJlbXe6qSX9pcWJAX2zIfZPaqP2DVd62xk2dYYfTcE/hMcu/GysLSuH0DcEYL1a7zF0jNYn7ahUOqTx+HFpaInhbf05O4OfpAuMwq+FPD4DQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("加密出错");
            return;
        }
        // loginMode false marks this as a password login; smsLogin sends true together with
        // smsCode instead.
        HttpParams httpParams = new HttpParams();
        httpParams.put("account", etName.getText().toString());
        httpParams.put("password", encod_pwd);
        httpParams.put("loginMode", false);
        httpParams.put("corUrl", "admin");
        httpParams.put("source", "APP");
        HttpUtils.post(this, HttpUrl.getLogin(), httpParams, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String string) {
                Log.d(TAG, "OnSucceess");
                UserModel userModel = GsonUtils.parseFromJson(string, UserModel.class);
                if (userModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Code "10014" gets its own fixed toast, any other code except "200" shows the
                // server's message, and only "200" continues.
                if ("10014".equals(userModel.getCode())) {

                    ToasterUtils.show("密码输错5次以后，请拨打客服电话 4001234567");
                    return;
                } else if (!"200".equals(userModel.getCode())) {
                    ToasterUtils.show(userModel.getMessage());
                    return;
                }
                // A different account than the saved one clears "punch", so fingerprint mode is
                // not offered for an account that never set it up.
                if (!etName.getText().toString().equals(PreferencesUtils.getString(mContext, "account", ""))) {
                    PreferencesUtils.putString(mContext, "punch", "");
                }
                // Records password mode, stores the account and blanks the saved password, so the
                // next launch refills only the account.
                PreferencesUtils.putInt(mContext, "loginmode", 0);
                PreferencesUtils.putString(mContext, "account", etName.getText().toString());
                PreferencesUtils.putString(mContext, "password", "");

                if (userModel.getJessionId() != null) {
                    PreferencesUtils.putString(mContext, "jessionId", userModel.getJessionId());
                }
                // A response with no data still counts as a successful login, but needChangePwd
                // and token are left as they were.
                if (userModel.getData() == null) {
                    loginSucceess();
                    return;
                }

                // needChangePwd becomes 1 unless addSource is 3 or the password has been changed
                // before. For example, addSource 1 with updatePwdSum 0 gives 1, while addSource 3
                // gives 0 whatever the count.
                if (userModel.getData().getAddSource() != 3 && userModel.getData().getUpdatePwdSum() == 0) {
                    PreferencesUtils.putInt(LoginActivity.this, "needChangePwd", 1);//需要修改密码
                }else{
                    PreferencesUtils.putInt(LoginActivity.this, "needChangePwd", 0);//不需要修改
                }


                // token, userName and userId are only written when a token is present, so a null
                // token leaves the values from an earlier session.
                if (userModel.getData().getToken() != null) {
                    PreferencesUtils.putString(mContext, "token", userModel.getData().getToken());
                    PreferencesUtils.putString(mContext, "userName", userModel.getData().getUsername());
                    PreferencesUtils.putString(mContext, "userId", userModel.getData().getId());
                }
                loginSucceess();
            }

            @Override
            public void Before() {
                showProgressDialog("正在登录");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    private boolean isServerUrl(String url) {
        Uri target = Uri.parse(url);
        Uri server = Uri.parse(HttpUrl.getLogin());
        return target.getHost() != null
                && target.getHost().equalsIgnoreCase(server.getHost())
                && target.getScheme() != null
                && target.getScheme().equalsIgnoreCase(server.getScheme())
                && target.getPort() == server.getPort();
    }

    /**
     * Runs only for URLs on the login server. It sends a GET request with the saved token and
     * jessionId as headers and bypasses the OkGo cache.
     */
    private void getScan(String url) {
        if (!isServerUrl(url)) {
            ToasterUtils.show("请扫描正确的二维码");
            return;
        }
        OkGo.<String>get(url)
                .headers("token", PreferencesUtils.getString(mContext, "token"))
                .headers("jessionId", PreferencesUtils.getString(mContext, "jessionId"))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在登录") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        ScanModel scanModel = null;
                        try {
                            Log.e("getScanning", str);
                            // A parse exception is only logged and leaves scanModel null, which
                            // leads to the same "wrong QR code" toast as an empty result.
                            scanModel = GsonUtils.parseFromJson(str, ScanModel.class);
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                        if (scanModel == null) {
                            ToasterUtils.show("请扫描正确的二维码");
                            return;
                        }
                        // The server message is shown for both failure and success, and on success
                        // the data block must also be present.
                        if (!TextUtils.equals(scanModel.getCode(), "200")) {
                            ToasterUtils.show(scanModel.getMessage());
                            return;
                        }
                        ToasterUtils.show(scanModel.getMessage());
                        ScanModel.DataBean dataBean = scanModel.getData();
                        if (dataBean == null) {
                            ToasterUtils.show("未获取到数据");
                            return;
                        }
                        // On success the login-code id is only logged; nothing else is done with
                        // it.
                        Log.e("ggg", dataBean.getGloballyUniqueLoginCodeId());


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On an error both the exception message and a generic network toast are
                        // shown.
                        showToast(etName, response.getException().getMessage());
                        ToasterUtils.show("网络连接出错");
                    }
                });
    }

    /**
     * 切换登录方式
     *
     * @param mode 0密码、1指纹、2短信
     */
    @Override
    public void changeLoginMode(int mode) {
        // Fingerprint mode needs a saved "punch". Without one, LoginDialog opens and loginmode and
        // the visible areas stay as they were.
        if (mode == 1) {
            String punch = PreferencesUtils.getString(this, "punch", "");
            if (TextUtils.isEmpty(punch)) {
                LoginDialog dialog = new LoginDialog();
                dialog.show(getSupportFragmentManager(), "LoginDialog");
                return;
            }
        }
        this.loginmode = mode;
        // Modes 0 and 1 share the password area and mode 2 shows the SMS area; any other value
        // hides both areas.
        linPwdLogin.setVisibility((mode == 0 || mode == 1) ? View.VISIBLE : View.GONE);//密码登录
        linSmsLogin.setVisibility(loginmode == 2 ? View.VISIBLE : View.GONE);//短信登录
    }

    /**
     * 检查是否符合发送短信验证码的要求
     */
    @Override
    public boolean checkSendSms() {
        // Only checks that the number is non-empty and exactly 11 characters long, while
        // checkSmsLogin applies PatternUtils.isPhoneNumber.
        String number = etSmsPhone.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToasterUtils.show("请先输入手机号码");
            return false;
        }
        if (number.length() != 11) {
            ToasterUtils.show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 发送短信验证码
     */
    @Override
    public void sendSms() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("source", "APP");
        // The phone number is sent as a path segment between sendSms() and the fixed trailing
        // segment, with "source" as a parameter.
        HttpUtils.get(this, HttpUrl.sendSms() + "/" + etSmsPhone.getText().toString() + "/QFKJ10004", httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String string) {
                Logger.d(string);
                CommonWorkResult result = GsonUtils.parseFromJson(string, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                // The server message is always shown, but the countdown only starts for code
                // "200", so a failed send leaves the button usable.
                if ("200".equals(result.getCode())) {
                    //发送验证码成功
                    conttroller.countDownTime();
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
     * 开始倒计时
     */
    @Override
    public void countDownTime() {
        // Counts down 60 s in 1 s ticks. The label uses integer division, so 59500 ms shows as
        // "59秒后重发". The button stays disabled until onFinish turns it back on, which blocks a
        // second send during the countdown.
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("timer", "millisUntilFinished: " + millisUntilFinished);
                tvSendSms.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                tvSendSms.setEnabled(true);
                tvSendSms.setText("获取验证码");
                cancel();
            }
        };
        countDownTimer.start();
        tvSendSms.setEnabled(false);
    }

    /**
     * 检查是否符合登录要求
     */
    @Override
    public boolean checkSmsLogin() {
        // Validates the phone number with the same pattern as password login and requires a
        // non-empty code before smsLogin may run.
        String phone = etSmsPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToasterUtils.show("请输入手机号");
            return false;
        }
        if (!PatternUtils.isPhoneNumber(phone)) {
            ToasterUtils.show("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToasterUtils.show("请输入验证码");
            return false;
        }
        return true;
    }

    /*短信验证码登录*/
    @Override
    public void smsLogin() {
        // Sends the account and the SMS code with loginMode true and no password.
        HttpParams httpParams = new HttpParams();
        httpParams.put("account", etSmsPhone.getText().toString());
        httpParams.put("loginMode", true);
        httpParams.put("source", "APP");
        httpParams.put("smsCode", etCode.getText().toString());

        HttpUtils.post(this, HttpUrl.getSmsLogin(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String string) {
                Log.d(TAG, "OnSucceess");
                UserModel userModel = GsonUtils.parseFromJson(string, UserModel.class);
                if (userModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(userModel.getCode())) {
                    ToasterUtils.show(userModel.getMessage());
                    return;
                }
                // Switching to another account clears both "punch" and the saved password. Unlike
                // password login, "loginmode" is not written here.
                if (!etSmsPhone.getText().toString().equals(PreferencesUtils.getString(mContext, "account", ""))) {
                    PreferencesUtils.putString(mContext, "punch", "");
                    PreferencesUtils.putString(mContext, "password", "");
                }
                PreferencesUtils.putString(mContext, "account", etSmsPhone.getText().toString());

                if (userModel.getJessionId() != null) {
                    PreferencesUtils.putString(mContext, "jessionId", userModel.getJessionId());
                }
                if (userModel.getData() == null) {
                    loginSucceess();
                    return;
                }


                // Uses the same needChangePwd rule as password login: 1 unless addSource is 3 or
                // updatePwdSum is non-zero.
                if (userModel.getData().getAddSource() != 3 && userModel.getData().getUpdatePwdSum() == 0) {
                    PreferencesUtils.putInt(LoginActivity.this,"needChangePwd",1);
                }else{
                    PreferencesUtils.putInt(LoginActivity.this,"needChangePwd",0);
                }

                // The token is only saved when present, so a null token keeps any value from an
                // earlier session.
                if (userModel.getData().getToken() != null) {
                    PreferencesUtils.putString(mContext, "token", userModel.getData().getToken());
                    PreferencesUtils.getString(mContext, "companyId", userModel.getData().getCompanyName());
                }
                loginSucceess();
            }

            @Override
            public void Before() {
                showProgressDialog("正在登录");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void showLoginModeDialog() {
        // Opens the mode picker with the current loginmode; the choice comes back through
        // loginModeListener to changeLoginMode.
        LoginModeDialog modeDialog = new LoginModeDialog(loginmode, loginModeListener);
        modeDialog.show(getSupportFragmentManager(), "LoginModeDialog");
    }

    @Override
    public void loginSucceess() {
        //登录成功后再给它另外一个状态，如果预览了用户协议，隐私协议直接进入到主页面，以后就不预览了直接登录到主页面
        PreferencesUtils.putString(mContext, "login_yhxy", "true");
        // Together with "login_yhxy" this marks the agreement as accepted, so the next initView
        // starts with isShowTest already true.
        SPUtils.setIsShowPrivacy(this, true);
        // Only entryMode 0 opens MainActivity; in every case the activity then finishes.
        if (entryMode == 0) {
            startActivity(new Intent(this, MainActivity.class).putExtra("msgContent", "qgf"));
        }
        finish();
    }

}
