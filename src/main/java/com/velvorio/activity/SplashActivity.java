/*
 * Decides where the app goes after the splash screen. initView makes the activity its own
 * SplashActivityController and calls setActions. If the privacy-policy answer has never been
 * saved, setActions shows a dialog that cannot be cancelled. Accepting saves the answer and
 * continues; rejecting finishes the activity. setStart then posts a delayed handler message based
 * on the saved token, and the handler calls the matching controller method, which starts the next
 * activity and finishes this one.
 */
package com.velvorio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.PrivacyPolicyListener;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.dialog.PrivacyPolicyDialog;
import com.velvorio.module_all.listeners.SplashActivityController;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToastUtils;

/**
 * 欢迎页（启动页）
 */
public class SplashActivity extends BaseActivity implements SplashActivityController {
    /**
     * Values of Message.what that mHandler dispatches on; setStart only posts GO_HOME and
     * GO_LOGIN.
     */
    private static final int GO_HOME = 1000;//首页
    private static final int GO_GUIDE = 1001;//首页
    private static final int GO_LOGIN = 1002;//登录
    /**
     * A MSG message must carry a Bundle whose "msg" string is shown as a toast.
     */
    private static final int MSG=1003;
    private static final int TIME2 = 0;
    private ImageView ivSpash;
    private boolean isFirstIn=false;
    /**
     * Holds this activity itself, so both the privacy step and the handler navigate through the
     * SplashActivityController interface.
     */
    private SplashActivityController controller;

    //初始化
    protected void initView() {
        // Must be set before setActions and before any handler message arrives, because both call
        // through controller.
        controller = SplashActivity.this;
        ivSpash = findViewById(R.id.iv_spash);
        controller.setActions();

    }

    @Override
    protected int setStatusBarColor() {
        return Color.parseColor("#ffffff");
    }


    //设置一些内容
    public void setActions() {

        //启动页启动时 二次弹窗问题隐私确认 在这里增加
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "PrivacyPolicy"))) {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this, "qgf",
                    new PrivacyPolicyListener() {
                        @Override
                        public void endPrivacyPolicy(String msg) {
                            // Only the exact strings 通过 and 不通过 act. Any other message leaves the
                            // splash open with no navigation posted.
                            if (msg.equals("通过")) {
                                // Saving the answer before navigating is what lets the check above
                                // skip the dialog next time.
                                PreferencesUtils.putString(SplashActivity.this,"PrivacyPolicy","通过");
                                setStart();
                            } else if (msg.equals("不通过")) {
                                finish();
                            }
                        }
                    });
            // With cancelling off, back or outside taps cannot close the dialog, so the user must
            // answer through endPrivacyPolicy.
            privacyPolicyDialog.setCancelable(false);
            privacyPolicyDialog.show(getSupportFragmentManager(), "PrivacyPolicyDialog");
        } else {
            setStart();
        }
    }

    private void setStart() {
        // A missing token reads as "" and is treated like an empty one, leading to login; any
        // stored token leads home. Either message fires about 1000 ms after this call.
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "token", ""))) {
            mHandler.sendEmptyMessageDelayed(GO_LOGIN,1000L);

        } else {
            mHandler.sendEmptyMessageDelayed(GO_HOME,1000L);
        }
    }


    /** 首页 */
    public void goHome() {
        // The string "msgContent" extra is passed to MainActivity unchanged, and finish drops the
        // splash from the back stack so Back does not return here.
        Intent intent=new Intent(mContext, MainActivity.class);
        intent.putExtra("msgContent","qgf");
        startActivity(intent);
        finish();
    }

    /**登录 */
    public void goLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    /** 引导页 */
    public void goGuide()  {
        // Starts MainActivity with the same extra as goHome and finishes this activity the same
        // way.
        Intent intent=new Intent(mContext, MainActivity.class);
        intent.putExtra("msgContent","qgf");
        startActivity(intent);
        finish();
    }

    /** Handler */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    controller.goHome();
                break;
                case GO_GUIDE:
                    controller.goGuide();
                break;
                case GO_LOGIN:
                    controller.goLogin();
                break;
                case MSG:
                    // Assumes the message carries a data Bundle holding a "msg" string.
                    Bundle b = msg.getData();
                    ToastUtils.show(mContext, b.getString("msg"));
                break;
                default:
                break;
            }
        }

    };


    public int getLayoutResource() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so a GO_HOME or GO_LOGIN still waiting out
        // its 1000 ms cannot start an activity after this one is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
