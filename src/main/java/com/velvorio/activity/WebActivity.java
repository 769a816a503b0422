/*
 * Shows a web page inside the common header layout, using the Tencent smtt WebView. initView reads
 * the "type" and "url" intent extras, sets up the WebView, uses type as the title and then loads
 * url. Because setWebSettings runs before loadUrl, its JavaScript, zoom and layout settings apply
 * to the very first load. The default zoom level is picked from the screen's densityDpi.
 */
package com.velvorio.activity;

import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebActivity extends BaseActivity {


    private TextView activityTitle;

    private WebView webviewDetail;

    /**
     * The empty defaults are overwritten in initView by getStringExtra, which returns null when an
     * extra is absent.
     */
    private String type = "";
    private String url = "";
    private LinearLayout commenBackBtn;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_login_w;
    }

    @Override
    protected void initView() {

        setUseCommonHeadLayout(true);

        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);

        webviewDetail = (WebView) findViewById(R.id.webview_detail);

        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
        // Settings must be in place before loadUrl, or the first page would load without
        // JavaScript and with the default zoom.
        setWebSettings();
        setTitle(type);
        // Whatever string the caller put under "url" is passed straight to the WebView.
        webviewDetail.loadUrl(url);

    }

    private void setWebSettings() {
        WebSettings setting = webviewDetail.getSettings();

        setting.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        // Together with setLoadWithOverviewMode, this lays the page out at its viewport width and
        // then zooms out to fit the screen.
        setting.setUseWideViewPort(true); // 将图片调整到适应webview的大小

        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局

        // 隐藏webview缩放按钮，默认false
        setting.setDisplayZoomControls(false);

        // 支持javascript
        setting.setJavaScriptEnabled(true);

        // 设置可以访问文件
        setting.setAllowFileAccess(true);

        // 设置是否显示文本字体缩放控制器
        setting.setBuiltInZoomControls(false);

        // 设置是否开启双击手动缩放
        setting.setSupportZoom(false);

        // 设置是否自动适应屏幕宽度
        setting.setLoadWithOverviewMode(true);

        /**
         * 按屏幕密度设置默认缩放，使得图片不会太大，也不会太小
         */
        DisplayMetrics metrics = new DisplayMetrics();
        // densityDpi is read from the default display, the screen this activity uses for its own
        // metrics.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        Log.d("maomao", "densityDpi = " + mDensity);
        // Worked cases: 240 dpi gives FAR, 160 gives MEDIUM and 120 gives CLOSE. DENSITY_XHIGH
        // (320) and DENSITY_TV (213) also give FAR, and any other value, such as 480, falls
        // through to MEDIUM.
        if (mDensity == 240) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

}
