/*
 * Changes the logged-in user's password using three password fields, each with a show/hide
 * checkbox, and a confirm button. The activity acts as its own SettingPwdActivityConttroller, and
 * every step is called through the conttroller field. A confirm tap runs checkParams and, only if
 * that passes, confirm. confirm encrypts the old and new passwords, posts them to
 * HttpUrl.updatePwd, and on response code "200" clears the stored token and closes.
 * setTextWatchers keeps three ready flags, and setConfirmBg recolours the button from them.
 */
package com.velvorio.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.listeners.SettingPwdActivityConttroller;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.EncryotUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.LoginUtils;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

/**
 * 修改登录密码
 */
public class SettingPwdActivity extends BaseActivity implements SettingPwdActivityConttroller, View.OnClickListener {
    /**
     * Points back at this activity; it must be set in initView before setCheckBox is called
     * through it.
     */
    private SettingPwdActivityConttroller conttroller;
    //旧密码输入框
    private EditText etOldPwd;
    //查看原密码
    private CheckBox ckOldPwd;
    //新密码输入框
    private EditText etNewPwd;
    //查看新密码
    private CheckBox ckNewPwd;
    //确认密码输入框
    private EditText etConfirmPwd;
    //查看确认密码框
    private CheckBox ckConfirmPwd;
    //确定按钮
    private TextView tvConfirm;
    //旧密码是否准备好了
    private boolean oldPwdReady = false;
    //新密码是否准备好了
    private boolean newPwdReady = false;
    //确认密码是否准备好了
    private boolean confirmPwdReady = false;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        conttroller = this;
        setTitle("修改密码");
        etOldPwd = findViewById(R.id.et_old_pwd);
        ckOldPwd = findViewById(R.id.ck_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        ckNewPwd = findViewById(R.id.ck_new_pwd);
        etConfirmPwd = findViewById(R.id.et_confirm_pwd);
        ckConfirmPwd = findViewById(R.id.ck_confirm_pwd);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        conttroller.setCheckBox();
    }

    @Override
    public void onClick(View v) {
        // tv_confirm is the only view given this listener, so the single case covers every click.
        switch (v.getId()){
            case R.id.tv_confirm:
                //确认
                if(conttroller.checkParams()){
                    conttroller.confirm();
                }
                break;
        }
    }

    @Override
    public void confirm() {
        // Both start empty and keep that value if encryption throws before they are assigned; the
        // exception is only logged and the request still goes out.
        String newPwd = "";
        String oldPwd = "";

        try {
            // Both passwords use the same key string. The confirmation field is not sent, since
            // checkParams has already required it to equal the new password.
            oldPwd = EncryotUtils.encryptByPublicKey(etOldPwd.getText().toString(),"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDIsspw0IV1aNjIZ23CkTy3tRl7b2mQptkgwA9pPXrXiN7LA/PVQL2vSp4p6evRqhWJlbXe6qSX9pcWJAX2zIfZPaqP2DVd62xk2dYYfTcE/hMcu/GysLSuH0DcEYL1a7zF0jNYn7ahUOqTx+HFpaInhbf05O4OfpAuMwq+FPD4DQIDAQAB");
            newPwd = EncryotUtils.encryptByPublicKey(etNewPwd.getText().toString(),"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDIsspw0IV1aNjIZ23CkTy3tRl7b2mQptkgwA9pPXrXiN7LA/PVQL2vSp4p6evRqhWJlbXe6qSX9pcWJAX2zIfZPaqP2DVd62xk2dYYfTcE/hMcu/GysLSuH0DcEYL1a7zF0jNYn7ahUOqTx+HFpaInhbf05O4OfpAuMwq+FPD4DQIDAQAB");
        } catch (Exception e) {
            Logger.e("加密出错"+e.getMessage());
            e.printStackTrace();
        }
        // Only the encrypted old and new values are added to the base parameters that
        // HttpUtils.getHttpParams supplies.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("password",oldPwd,new boolean[0]);
        params.put("renewPassword",newPwd,new boolean[0]);
        // Before and Finished bracket the request with the progress dialog; a network failure
        // gives only a toast and leaves the screen open.
        HttpUtils.post(this, HttpUrl.updatePwd(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String msg) {
                Logger.d(msg);
                // A body that cannot be parsed into CommonWorkResult yields null and a failure
                // toast.
                CommonWorkResult result = GsonUtils.parseFromJson(msg, CommonWorkResult.class);
                if(result==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code; only the string "200" goes on to
                // log out.
                ToasterUtils.show(result.getMessage());
                if(!"200".equals(result.getCode())){
                        return;
                }
                    //退出登录
                PreferencesUtils.putString(mContext,"token","");
                LoginUtils.isLogined(mContext);
                finish();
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

    @Override
    public boolean checkParams() {
        // Checks run in field order and stop at the first failure, so one toast shows at a time.
        // For example, an empty old password reports only that, and the new fields are not
        // examined.
        String oldPwd = etOldPwd.getText().toString();
        if(TextUtils.isEmpty(oldPwd)){
            ToasterUtils.show("请输入旧密码");
            return false;
        }
        // The old password must also pass PatternUtils.isPwdUseable, so one that breaks the rule
        // is rejected locally without a request.
        if(!PatternUtils.isPwdUseable(oldPwd)){
            ToasterUtils.show("原密码输入错误请重新输入");
            return false;
        }


        String newPwd = etNewPwd.getText().toString();
        if(TextUtils.isEmpty(newPwd)){
            ToasterUtils.show("请输入新密码");
            return false;
        }
        if(!PatternUtils.isPwdUseable(newPwd)){
            ToasterUtils.show("请输入至少8位数字与字母组合的新密码");
            return false;
        }

        String confirmPwd = etConfirmPwd.getText().toString();
        if(TextUtils.isEmpty(confirmPwd)){
            ToasterUtils.show("请再次输入密码");
            return false;
        }
        // An exact comparison is enough here: a confirmation equal to the new password that
        // already passed isPwdUseable also satisfies the pattern.
        if(!confirmPwd.equals(newPwd)){
            ToasterUtils.show("两次新密码不一致，请重新输入");
            return false;
        }

        return true;
    }

    @Override
    public void setCheckBox() {
        // Changing the input type can move the cursor, so each checkbox saves the selection start
        // before switching between visible and masked input and restores it afterwards.
        ckOldPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int selection = etOldPwd.getSelectionStart();
            if(isChecked){
                etOldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }else {
                etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            etOldPwd.setSelection(selection);
        });
        ckNewPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int selection = etNewPwd.getSelectionStart();
            if(isChecked){
                etNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }else {
                etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            etNewPwd.setSelection(selection);
        });
        ckConfirmPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int selection = etConfirmPwd.getSelectionStart();
            if(isChecked){
                etConfirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }else {
                etConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            etConfirmPwd.setSelection(selection);
        });
    }

    @Override
    public void setTextWatchers() {
        // Each watcher re-evaluates its whole field on every change and then calls setConfirmBg. A
        // field counts as ready only when it is non-empty and passes isPwdUseable.
        etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s; during onTextChanged both hold the same text.
                String value = etOldPwd.getText().toString();
                if(TextUtils.isEmpty(value)){
                    oldPwdReady = false;
                    conttroller.setConfirmBg();
                    return;
                }
                if(!PatternUtils.isPwdUseable(value)){
                    oldPwdReady = false;
                    conttroller.setConfirmBg();
                    return;
                }
                oldPwdReady = true;
                conttroller.setConfirmBg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = etNewPwd.getText().toString();
                if(TextUtils.isEmpty(value)){
                    newPwdReady = false;
                    conttroller.setConfirmBg();
                    return;
                }
                if(!PatternUtils.isPwdUseable(value)){
                    newPwdReady = false;
                    conttroller.setConfirmBg();
                    return;
                }
                newPwdReady = true;
                conttroller.setConfirmBg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This watcher does not compare against the new password, so two different valid passwords
        // still set confirmPwdReady; checkParams catches the mismatch on submit.
        etConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = etConfirmPwd.getText().toString();
                if(TextUtils.isEmpty(value)){
                    confirmPwdReady = false;
                    conttroller.setConfirmBg();
                    return;
                }
                if(!PatternUtils.isPwdUseable(value)){
                    confirmPwdReady = false;
                    conttroller.setConfirmBg();
                    return;
                }
                confirmPwdReady = true;
                conttroller.setConfirmBg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setConfirmBg() {
        // The green background is only a cue: onClick never reads these flags, so whether a submit
        // goes out still depends on checkParams.
        if(oldPwdReady&&newPwdReady&&confirmPwdReady){
            tvConfirm.setBackgroundResource(R.drawable.fill_geen_button);
        }else{
            tvConfirm.setBackgroundResource(R.drawable.fill_ccf4ee_5dp);

        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_setting_pwd;
    }
}
