/*
 * Lists two agreement entries under a shared header titled with the user agreement label. Tapping
 * a row opens LoginWActivity with a "type" extra that names which document to load. The
 * "msgContent" extra this screen was started with is passed on unchanged.
 */
package com.velvorio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;

public class LoginMyActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private LinearLayout yhfwLl;
    private LinearLayout ysxyLl;
    private String msgContent;

    @Override
    protected void initView() {
        // Turns on the shared header, whose title is then set to the agreement label.
        setUseCommonHeadLayout(true);
        setTitle("用户协议");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        yhfwLl = findViewById(R.id.yhfw_ll);
        ysxyLl = findViewById(R.id.ysxy_ll);
        msgContent = getIntent().getStringExtra("msgContent");
        // Registers this activity as the click listener for both rows, so onClick tells them apart
        // by view id.
        setOnclickListeners(this, yhfwLl, ysxyLl);
    }

    @Override
    public void onClick(View view) {
        // Each "type" string must match the label LoginWActivity compares against when it picks
        // the page. Clicks from any other id are ignored.
        switch (view.getId()) {
            default:
                break;
            case R.id.yhfw_ll:
                startActivity(new Intent(this, LoginWActivity.class).putExtra("type", "用户协议").putExtra("msgContent",msgContent));
                break;
            case R.id.ysxy_ll:
                startActivity(new Intent(this, LoginWActivity.class).putExtra("type", "隐私协议").putExtra("msgContent",msgContent));
                break;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_login_my;
    }
}
