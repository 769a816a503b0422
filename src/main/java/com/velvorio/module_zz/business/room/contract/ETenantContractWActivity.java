package com.velvorio.module_zz.business.room.contract;

import android.text.TextUtils;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.tools.ToasterUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

/**
 * 自动签授权
 * Opened from the contract screens when the signed-in user has not yet authorised automatic
 * signing. Shows the authorisation page whose address is the "beforeAutoSign" extra (taken from
 * the sign state). When the screen closes it posts EventBusModel("finish",
 * "ETenantContractWActivity"), and the contract screens then reload their sign state.
 */
public class ETenantContractWActivity extends BaseActivity {

    private WebView webviewDetail;
    private String beforeAutoSign = "";

    @Override
    public int getLayoutResource() {
        return R.layout.activity_login_w;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("自动签授权");
        webviewDetail = (WebView) findViewById(R.id.webview_detail);
        WebSettings webSettings = webviewDetail.getSettings();
        //允许js代码
        webSettings.setJavaScriptEnabled(true);
        // These two settings fit the page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        beforeAutoSign = getIntent().getStringExtra("beforeAutoSign");
        // With no address the page stays blank and the screen stays open; closing it still posts
        // the finish event.
        if (TextUtils.isEmpty(beforeAutoSign)) {
            ToasterUtils.show("授权地址为空");
            return;
        }
        webviewDetail.loadUrl(beforeAutoSign);
    }

    @Override
    protected void onDestroy() {
        // 通知合同页面刷新签署状态
        EventBus.getDefault().post(new EventBusModel("finish", "ETenantContractWActivity"));
        // The finish event is posted on every close, whether authorised or not, before the
        // activity is torn down.
        super.onDestroy();
    }
}
