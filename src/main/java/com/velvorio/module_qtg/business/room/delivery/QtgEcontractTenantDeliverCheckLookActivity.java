/*
 * Shows an electronic delivery document in a WebView and offers to send it by mail or pass a
 * download link to a share helper. The delivery, housing and store ids and the user type come from
 * the launch intent. WebView settings are applied before previewDelivery fetches a URL and loads
 * it. The send button opens SendDeliverDialog. Choosing mail opens a MailInputDialog whose
 * listener calls sendMail; choosing the other option calls getDownLoadUrl. Each request shows a
 * progress dialog between Before and Finished, and treats only code "200" as success.
 */
package com.velvorio.module_qtg.business.room.delivery;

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

public class QtgEcontractTenantDeliverCheckLookActivity extends BaseActivity implements EcontractTenantDeliverCheckLookActivityController, View.OnClickListener {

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

    private String deliveryId;
    private String housingId;
    private String storeId;
    /**
     * Read from the intent with a default of 2; it is sent in QueryDeliveryDTO and picks which
     * MailInputDialog constructor is used.
     */
    private int userType;

    /**
     * Holds the mail dialog that is showing, so a successful send and onDestroy can dismiss it; a
     * new one replaces it each time mail is chosen.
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
        deliveryId = getIntent().getStringExtra("deliveryId");
        housingId = getIntent().getStringExtra("housingId");
        storeId = getIntent().getStringExtra("storeId");
        userType = getIntent().getIntExtra("userType", 2);
        // Settings are applied before previewDelivery so the loaded page uses them.
        setWebSettings();
        previewDelivery();
        setOnclickListeners(this,tvSend );
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_send:
                showSendDialog();
                break;
        }

    }

    /**
     * Posts the deliveryId and, on code "200", treats the data field as a URL to load; any other
     * code shows the server message instead.
     */
    @Override
    public void previewDelivery() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("deliveryId", deliveryId);
        HttpUtils.post(this, HttpUrlW.previewDelivery(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("获取交割单详情PdF = " + response);
                CommonDataResult result = GsonUtils.parseFromJson(response, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(result.getCode())) {
                        wvContract.loadUrl(result.getData());
                    } else {
                        ToasterUtils.show(result.getMessage());
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void showSendDialog() {
        // A new dialog is created on each click, and its choices are routed to
        // sendDeliverListener.
        SendDeliverDialog sendDeliverDialog = new SendDeliverDialog(sendDeliverListener);
        sendDeliverDialog.show(getSupportFragmentManager(), "SendDeliverDialog");
    }

    @Override
    protected void onDestroy() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss can raise after the
        // activity state is saved.
        if (mailInputDialog != null) {
            mailInputDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    /**
     * Sends the delivery to the given receiver as a JSON QueryDeliveryDTO built from the intent
     * values, and on code "200" closes the mail dialog if one is open.
     */
    @Override
    public void sendDeliverToMail(String value) {
        QueryDeliveryDTO queryDeliveryDTO = new QueryDeliveryDTO();
        queryDeliveryDTO.setBusinessType(7);
        queryDeliveryDTO.setDeliveryId(deliveryId);
        queryDeliveryDTO.setHousingId(housingId);
        queryDeliveryDTO.setShopId(storeId);
        queryDeliveryDTO.setUserType(userType);
        queryDeliveryDTO.setReceive(value);
        HttpUtils.post(this, HttpUrl.sendDelivery(), new Gson().toJson(queryDeliveryDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonWorkResult result = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(result.getMessage());
                    if ("200".equals(result.getCode())) {
                        if (mailInputDialog != null) mailInputDialog.dismiss();
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Posts the deliveryId and mail address as form parameters; this is the path the mail dialog's
     * listener uses.
     */
    @Override
    public void sendMail(String mail) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("deliveryId", deliveryId);
        params.put("mail", mail);
        HttpUtils.post(this, HttpUrl.sendMail(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonWorkResult result = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(result.getMessage());
                    if ("200".equals(result.getCode())) {
                        // On success an "update" EventBusModel tagged MailInputDialog is broadcast
                        // before the dialog is dismissed.
                        EventBus.getDefault().post(new EventBusModel("update","MailInputDialog"));
                        if (mailInputDialog != null) mailInputDialog.dismiss();
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 获取链接
     */
    private void getDownLoadUrl() {
        // Requests a download URL and title for this delivery and, on code "200", passes both to
        // SharePlatformUtils.setDownload with this activity as context.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("deliveryId", deliveryId);
        HttpUtils.post(this, HttpUrlW.getDownLoadUrlDelivery(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d("获取下载地址 = " + response);
                EarnestDownLoadModel downLoad = GsonUtils.parseFromJson(response, EarnestDownLoadModel.class);
                if (downLoad == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(downLoad.getCode())) {
                        SharePlatformUtils.setDownload(QtgEcontractTenantDeliverCheckLookActivity.this, downLoad.getData().getUrl(), downLoad.getData().getTitle());
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {

            }
        });
    }


    /**
     * 发送交割单对话框
     */
    private SendDeliverDialog.SendDeliverListener sendDeliverListener = new SendDeliverDialog.SendDeliverListener() {
        // With userType 2 the dialog also receives a title string and the deliveryId; other user
        // types get the plain dialog.
        @Override
        public void sendMail() {
            if (userType == 2) {
                mailInputDialog = new MailInputDialog(mailInputListener, "交割单", deliveryId);
            } else {
                mailInputDialog = new MailInputDialog(mailInputListener);
            }
            mailInputDialog.show(getSupportFragmentManager(), "MailInputDialog");
        }

        @Override
        public void sendWx() {
            // The other send option does not open a dialog; it fetches the download link and hands
            // it on.
            getDownLoadUrl();
        }
    };

    /**
     * 交割单填写邮箱对话框
     */
    private MailInputDialog.MailInputListener mailInputListener = new MailInputDialog.MailInputListener() {
        // Forwards the address typed in the mail dialog to sendMail.
        @Override
        public void sendEmail(String email) {
            sendMail(email);
        }
    };

    /**
     * Sets a wide viewport, single-column layout and fit-to-screen loading with zoom turned off,
     * then picks a default zoom from the screen density.
     */
    @Override
    public void setWebSettings() {
        WebSettings webSettings = wvContract.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true); //关键点
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); // 允许WebView使用File协议
        webSettings.setBuiltInZoomControls(false); // 关闭内置缩放控件
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // densityDpi is read from the default display so the zoom can be chosen per screen.
        DisplayMetrics metrics = new DisplayMetrics();
        QtgEcontractTenantDeliverCheckLookActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        Log.d("DeliverLook", "densityDpi = " + mDensity);
        // Exact matches only: 240, DENSITY_XHIGH (320) and DENSITY_TV (213) use FAR, 160 uses
        // MEDIUM, and 120 uses CLOSE.
        if (mDensity == 240) {   //高分辨率
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) { //中分辨率
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) { //低分辨率
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {//超高分辨率
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {//电视的分辨率
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

    }
}
