/*
 * Shows one electronic handover record as a web page and offers to send it by mail or share a
 * download link. initView reads the deliveryId, housingId, storeId and userType extras, configures
 * the WebView, and then requests the preview; the response's data is loaded as a URL. The send
 * button opens SendDeliverDialog. Its mail choice opens MailInputDialog, whose listener calls
 * sendMail, and its sendWx choice fetches a download link through getDownLoadUrl. mailInputDialog
 * is the shared handle that the request callbacks and onDestroy use to close the open mail dialog.
 */
package com.velvorio.module_all.activity;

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
 * 查看电子交割单
 */
public class EcontractDeliverCheckLookActivity extends BaseActivity implements EcontractTenantDeliverCheckLookActivityController , View.OnClickListener{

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
     * storeId and housingId come from the intent, and only sendDeliverToMail uses them.
     */
    private String storeId;
    /**
     * 房源编号
     */
    private String housingId;

    /**
     * Holds the most recently opened mail dialog; it is replaced on every mail choice and is null
     * before the first one, so each dismiss is guarded by a null check.
     */
    private MailInputDialog mailInputDialog = null;
    /**
     * Forwards the address typed in the mail dialog to sendMail, which posts it together with this
     * activity's deliveryId.
     */
    private MailInputDialog.MailInputListener mailInputListener = new MailInputDialog.MailInputListener() {
        @Override
        public void sendEmail(String mail) {
            sendMail(mail);
        }
    };
    /**
     * 交割单编号
     */
    private String deliveryId;
    /**
     * Callbacks from the send dialog. For userType 2, which is also the default when the extra is
     * absent, the mail dialog also gets the 交割单 label and the deliveryId; any other user type gets
     * only the listener.
     */
    private SendDeliverDialog.SendDeliverListener sendDeliverListener = new SendDeliverDialog.SendDeliverListener() {
        @Override
        public void sendMail() {
            if (userType == 2) {
                mailInputDialog = new MailInputDialog(mailInputListener,
                        "交割单", deliveryId);
            } else {
                mailInputDialog = new MailInputDialog(mailInputListener);
            }
            mailInputDialog
                    .show(getSupportFragmentManager(), "MailInputDialog");
        }

        @Override
        public void sendWx() {
            // Sharing does not reuse the preview URL; each share first makes a separate request
            // for a download link.
            getDownLoadUrl();
        }
    }
            ;
    /**
     * 用户类型
     */
    private int userType;

    @Override
    protected void initView() {
        this.setUseCommonHeadLayout(true);
        this.setTitle("查看电子交割单");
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
        // The extras must be read before previewDelivery, because the preview request sends
        // deliveryId.
        deliveryId = getIntent().getStringExtra("deliveryId");
        housingId = getIntent().getStringExtra("housingId");
        storeId = getIntent().getStringExtra("storeId");
        userType = getIntent().getIntExtra("userType", 2);
        // The WebView is configured before the preview request, so the settings are in place when
        // the returned URL loads.
        setWebSettings() ;
        previewDelivery();
        // Only tvSend is registered, so onClick handles that id alone; any other id falls to the
        // empty default.
        setOnclickListeners(this,tvSend);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_send:
                showSendDialog();
                break;
            default:
        }
    }

    @Override
    public void previewDelivery() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("deliveryId", deliveryId);
        // Posts deliveryId. On code 200, data is treated as a URL for the WebView; any other code
        // shows the server message, and a body that fails to parse shows a generic failure toast.
        HttpUtils.post(this, HttpUrlW.previewDelivery(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("获取交割单详情PdF = " + result);
                CommonDataResult responseDatas = GsonUtils.parseFromJson(result, CommonDataResult.class);
                if (responseDatas == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if ("200".equals(responseDatas.getCode())) {
                    String data = responseDatas.getData();
                    wvContract.loadUrl(data);
                } else {
                    ToasterUtils.show(responseDatas.getMessage());
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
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

    @Override
    public void showSendDialog() {
        new SendDeliverDialog(sendDeliverListener)
                .show( getSupportFragmentManager(), "SendDeliverDialog");
    }

    /**
     * dismissAllowingStateLoss is used because by onDestroy the activity state may already be
     * saved, and a plain dismiss could then throw.
     */
    @Override
    protected void onDestroy() {
        // Dismisses a still-open mail dialog when the activity is destroyed, before the fragment
        // manager lets the dialog go.
        if (mailInputDialog != null) {
            mailInputDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    public void sendDeliverToMail(String receive) {
        // Sends the record to a recipient as a JSON body instead of form params. businessType is
        // fixed at 2; the shop, housing and user type come from fields, and the receiver comes
        // from the argument.
        QueryDeliveryDTO dto = new QueryDeliveryDTO();
        dto.setBusinessType(2);
        dto.setDeliveryId(deliveryId);
        dto.setHousingId(housingId);
        dto.setShopId(storeId);
        dto.setUserType(userType);
        dto.setReceive(receive);
        HttpUtils.post(this, HttpUrl.sendDelivery(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult responseDatas = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (responseDatas == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for every parsed response, success or not; only code
                // 200 closes the mail dialog, which leaves it open after an error.
                ToasterUtils.show(responseDatas.getMessage());
                if ("200".equals(responseDatas.getCode())) {
                    if (mailInputDialog != null) {
                        mailInputDialog.dismiss();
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
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult responseDatas = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (responseDatas == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(responseDatas.getMessage());
                if ("200".equals(responseDatas.getCode())) {
                    // On code 200, an EventBus event with the values update and MailInputDialog is
                    // posted before the dialog is dismissed.
                    EventBus.getDefault().post(new EventBusModel("update", "MailInputDialog"));
                    if (mailInputDialog != null) {
                        mailInputDialog.dismiss();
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
     * Requests a download link for this record. On code 200, the link's url and title go to
     * SharePlatformUtils.setDownload with this activity as context. Other codes and network
     * failures show no message here.
     */
    private void getDownLoadUrl() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("deliveryId", deliveryId);
        HttpUtils.post(this, HttpUrlW.getDownLoadUrlDelivery(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("获取下载地址 = " + result);
                EarnestDownLoadModel responseDatas = GsonUtils.parseFromJson(result, EarnestDownLoadModel.class);
                if (responseDatas == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if ("200".equals(responseDatas.getCode())) {
                    SharePlatformUtils.setDownload(EcontractDeliverCheckLookActivity.this, responseDatas.getData().getUrl(), responseDatas.getData().getTitle());
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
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

    /**
     * 配置WebView
     */
    @Override
    public void setWebSettings() {

        // JavaScript, file access, wide viewport with overview mode, and a single-column layout
        // are set before any URL loads; zoom controls and zoom support are turned off.
        WebSettings webSettings = wvContract.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        //启用JavaScript并允许访问文件
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        // Picks a default zoom from the screen density. 240, 320 and 213 dpi get FAR, 120 gets
        // CLOSE, and 160 or any other value, such as 480, gets MEDIUM.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensityDpi = dm.densityDpi;
        Log.d("maomao", "densityDpi = " + mDensityDpi);
        if (mDensityDpi == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensityDpi == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensityDpi == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensityDpi == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensityDpi == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_econtract_tenant_deliver_check_look;
    }
}
