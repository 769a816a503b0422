/*
 * Shows a tenant's electronic handover document in a WebView and lets the tenant send it by mail
 * or share a download link. initView reads the intent extras, configures the WebView, then calls
 * previewDelivery, which fetches a URL and loads it into the page. The send button opens
 * SendDeliverDialog. Its mail option opens MailInputDialog, whose confirmed address reaches
 * sendMail; its other option calls getDownLoadUrl. Every request shows the progress dialog in
 * Before and removes it in Finished, and all requests share deliveryId and the mailInputDialog
 * field.
 */
package com.velvorio.module_zz.business.room.delivery;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.mob.share.SharePlatformUtils;
import com.velvorio.module_all.dialog.MailInputDialog;
import com.velvorio.module_all.dialog.SendDeliverDialog;
import com.velvorio.module_all.listeners.EcontractTenantDeliverCheckLookActivityController;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EarnestDownLoadModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.QueryDeliveryDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 *      说明：租客查看电子交割单
 */

public class EcontractTenantDeliverCheckLookActivity extends BaseActivity implements EcontractTenantDeliverCheckLookActivityController, View.OnClickListener{

    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private WebView wvContract;
    private LinearLayout dzhtLl;
    private RoundTextView tvCode;
    private RoundTextView tvSend;

    /**
     * Key of the document; previewDelivery, sendMail and getDownLoadUrl each post it as their
     * deliveryId parameter.
     */
    private String deliveryId;//交割单Id
    private String housingId;
    private String storeId;
    /**
     * Falls back to 2 when the intent carries no userType; the value 2 also selects the richer
     * MailInputDialog constructor in sendMail of the send listener.
     */
    private int userType;

    /**
     * Kept as a field so the mail request callbacks can dismiss the dialog on success and
     * onDestroy can dismiss it if it is still open.
     */
    private MailInputDialog mailInputDialog = null;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_econtract_tenant_deliver_check_look;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("查看电子交割单");
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        wvContract = (WebView) findViewById(R.id.wv_contract);
        dzhtLl = (LinearLayout) findViewById(R.id.dzht_ll);
        tvCode = (RoundTextView) findViewById(R.id.tv_code);
        tvSend = (RoundTextView) findViewById(R.id.tv_send);

        // Extras are read before previewDelivery runs because that request needs deliveryId; a
        // missing extra leaves the field null and is sent as is.
        deliveryId = getIntent().getStringExtra("deliveryId");
        housingId = getIntent().getStringExtra("housingId");
        storeId = getIntent().getStringExtra("storeId");
        userType = getIntent().getIntExtra("userType",2);
        // Settings are applied before any URL is loaded, so the preview page renders with
        // JavaScript enabled and the single-column, overview layout.
        setWebSettings();
        previewDelivery();
        // Only tvSend is registered with this listener, which is why onClick handles a single id.
        setOnclickListeners(this,tvSend);
    }


    @Override
    public void previewDelivery() {
        HttpParams mapParams = HttpUtils.getHttpParams();
        mapParams.put("deliveryId",deliveryId,new boolean[0]);
        HttpUtils.post(this, HttpUrlW.previewDelivery(), mapParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d( "获取交割单详情PdF = " + result);
                // A null model means the response could not be parsed into CommonDataResult, which
                // is reported as a network failure.
                CommonDataResult model = GsonUtils.parseFromJson(result,CommonDataResult.class);
                if(model == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                String code = model.getCode();

                // Comparing from the literal side keeps a null code from throwing; only code "200"
                // treats data as a URL to load, and any other code shows the server's message
                // instead.
                if ("200".equals(code)) {
                    wvContract.loadUrl(model.getData());
                } else {
                    ToasterUtils.show(model.getMessage());
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /** 发送交割单的监听器 */
    private SendDeliverDialog.SendDeliverListener sendDeliverListener = new SendDeliverDialog.SendDeliverListener() {
        @Override
        public void sendMail() {
            // For userType 2 the dialog receives the document title and deliveryId; every other
            // user type gets the listener-only constructor.
            if(userType == 2){
                mailInputDialog = new MailInputDialog(mailInputListener,"交割单",deliveryId);
            }else {
                mailInputDialog = new MailInputDialog(mailInputListener);
            }
            // The new instance overwrites the field, so later dismiss calls always target the most
            // recently shown dialog.
            mailInputDialog.show(getSupportFragmentManager(), "MailInputDialog");
        }

        @Override
        public void sendWx() {
            // Instead of a mail address this path first asks the server for a download link and
            // then hands it to the share utility.
            getDownLoadUrl();
        }
    };

    @Override
    public void showSendDialog() {
        SendDeliverDialog sendDeliverDialog = new SendDeliverDialog(sendDeliverListener);
        sendDeliverDialog.show(getSupportFragmentManager(),"SendDeliverDialog");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:

                showSendDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // dismissAllowingStateLoss is used because the activity's state may already be saved
        // during teardown, when a plain dismiss would throw IllegalStateException.
        if (mailInputDialog != null) {
            mailInputDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    /** 邮件确认的监听器 */
    private MailInputDialog.MailInputListener mailInputListener = new MailInputDialog.MailInputListener() {
        @Override
        public void sendEmail(String mail) {
            // A confirmed address is sent through the mail endpoint in sendMail, not through the
            // JSON request in sendDeliverToMail.
            sendMail(mail);
        }
    };

    /** app内发送 */
    @Override
    public void sendDeliverToMail(String mail) {
        // Builds a JSON body rather than form parameters, carrying business type 2 with the house,
        // shop, user type and recipient alongside the document id.
        QueryDeliveryDTO wxDeliverDTO = new QueryDeliveryDTO();
        wxDeliverDTO.setBusinessType(2);
        wxDeliverDTO.setDeliveryId(deliveryId);
        wxDeliverDTO.setHousingId(housingId);
        wxDeliverDTO.setShopId(storeId);
        wxDeliverDTO.setUserType(userType);
        wxDeliverDTO.setReceive(mail);
        HttpUtils.post(this, HttpUrl.sendDelivery(), new Gson().toJson(wxDeliverDTO), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult model = GsonUtils.parseFromJson(result,CommonWorkResult.class);
                if(model == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server message is shown whatever the code; the mail dialog is only closed
                // when the code is "200", so a rejected address leaves it open for correction.
                ToasterUtils.show(model.getMessage());

                String code = model.getCode();
                if ("200".equals(code)) {
                    if (mailInputDialog != null) {
                        mailInputDialog.dismiss();
                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /** 邮件中发送 */
    @Override
    public void sendMail(String email) {
        HttpParams mapParams = HttpUtils.getHttpParams();
        mapParams.put("deliveryId",deliveryId,new boolean[0]);
        mapParams.put("mail",email,new boolean[0]);
        HttpUtils.post(EcontractTenantDeliverCheckLookActivity.this, HttpUrl.sendMail(), mapParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult model = GsonUtils.parseFromJson(result,CommonWorkResult.class);
                if(model == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                ToasterUtils.show(model.getMessage());

                String code = model.getCode();
                if ("200".equals(code)) {
                    // On success an "update" event tagged "MailInputDialog" goes to the default
                    // EventBus before the dialog closes, so subscribers hear of the send even if
                    // no dialog is held.
                    EventBus.getDefault().post(new EventBusModel("update", "MailInputDialog"));
                    if (mailInputDialog != null) {
                        mailInputDialog.dismiss();
                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 获取下载URL并分享
     */
    private void getDownLoadUrl(){
        HttpParams mapParams = HttpUtils.getHttpParams();
        mapParams.put("deliveryId",deliveryId,new boolean[0]);
        HttpUtils.post(this, HttpUrlW.getDownLoadUrlDelivery(), mapParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取下载地址 = " + result);
                EarnestDownLoadModel model = GsonUtils.parseFromJson(result,EarnestDownLoadModel.class);
                if(model == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Only code "200" triggers sharing, and other codes show nothing; OnFailed below
                // is empty, so a failed request only removes the progress dialog.
                String code = model.getCode();
                if ("200".equals(code)) {

                    // Passes the returned URL and title to SharePlatformUtils together with this
                    // activity as the context.
                    SharePlatformUtils.setDownload(EcontractTenantDeliverCheckLookActivity.this,model.getData().getUrl(),model.getData().getTitle());

                }
            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void setWebSettings() {
        WebSettings webSettings = wvContract.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport combined with overview mode lets the page fit the screen width, while zoom
        // support and both zoom control settings are turned off so users cannot rescale it.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);//不显示webview缩放按钮
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);//设置webview加载的页面的模式

        // 按屏幕密度选择默认缩放
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        Log.d("devlog", "densityDpi = " + mDensity);
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

}
