/*
 * Shows one of two agreement web pages in the SDK's WebView. The "type" extra sets the header
 * title and picks the page: the user agreement for its own label, and the privacy page for any
 * other value. The host comes from the configured server path, with port 18000 swapped for 17000.
 * setWebSettings runs before the load so the script, layout and zoom settings apply to the page.
 */
package com.velvorio.activity;

import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.tools.Constant;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class LoginWActivity extends BaseActivity {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private WebView webviewDetail;
    private String type = "";
    private String msgContent = "";

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        webviewDetail = findViewById(R.id.webview_detail);
        // Both fields are overwritten with the extras, replacing their empty-string defaults.
        type = getIntent().getStringExtra("type");
        msgContent = getIntent().getStringExtra("msgContent");
        setWebSettings();
        // The raw type label becomes the header title.
        setTitle(type);
        String host = Constant.SERVER_PATH;
        if (Constant.SERVER_PATH.contains("18000")) {
            host = Constant.SERVER_PATH.replace("18000", "17000");
        }
        // Any type other than the user agreement label, including the privacy label, loads the
        // privacy page.
        if (type.equals("用户协议")) {
            webviewDetail.loadUrl(host + "/agreement/user.html");
        } else {
            webviewDetail.loadUrl(host + "/agreement/priviteToB.html");
        }
    }

    private void setWebSettings() {
        WebSettings webSettings = webviewDetail.getSettings();
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //使用宽viewport
        webSettings.setUseWideViewPort(true);
        //单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        //允许js代码
        webSettings.setJavaScriptEnabled(true);
        //允许文件访问
        webSettings.setAllowFileAccess(true);
        // Turns off the built-in zoom mechanism, together with the hidden zoom buttons and the
        // zoom-support setting around it.
        webSettings.setBuiltInZoomControls(false);
        //禁止缩放
        webSettings.setSupportZoom(false);
        // 缩小内容以适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);

        // 按屏幕密度设置默认缩放
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        // Maps screen density buckets to a default zoom. 240 and the extra-high and TV constants
        // use FAR, 120 uses CLOSE, and 160 and every other density use MEDIUM, for example a 480
        // dpi screen gets MEDIUM.
        int mDensity = mDisplayMetrics.densityDpi;
        Log.d("devlog", "densityDpi = " + mDensity);
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_login_w;
    }
}
