/*
 * Shows a landlord's electronic contract in an X5 WebView and drives the actions on it: signing by
 * SMS or QR code, sending a download link, delivery by mail or WeChat, and deletion, each through
 * an HTTP call. initView reads the intent extras and then either previews one contract by its id
 * or fetches a list. An empty list opens an empty-board dialog, a single entry is loaded directly,
 * and several entries open a selection dialog whose listener loads the chosen one. Each successful
 * load stores signStateReturnVO, and its state code sets the button labels and decides what commit
 * and commit7001 do. An EventBus message from ETenantContractWActivity reloads the contract after
 * authorization.
 */
package com.velvorio.module_zz.business.landlord.lord_hetong;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CantractBoardActionListener;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.DeleteContractListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.mob.share.SharePlatformUtils;
import com.velvorio.module_all.dialog.DeleteContractDialog;
import com.velvorio.module_all.dialog.EtYjwContractDialog;
import com.velvorio.module_all.dialog.MailInputDialog;
import com.velvorio.module_all.dialog.NoContractBoardDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.LandlordContractEvent;
import com.velvorio.module_all.listeners.EContractActivityController;
import com.velvorio.module_zz.business.room.contract.ETenantContractWActivity;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.ContractPhoneFddVO;
import com.velvorio.module_zz.model.EarnestDownLoadModel;
import com.velvorio.module_zz.model.ElectronicsContractVO;
import com.velvorio.module_zz.model.ElectronicsContractVOModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandlordBoardSelectDialog;
import com.velvorio.module_zz.model.QrCodeDialog;
import com.velvorio.module_zz.model.SignStateReturnVO;
import com.velvorio.module_zz.model.SignStateReturnVOModel;
import com.velvorio.module_zz.model.StringModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.tools.ZxingUtils;
import com.velvorio.view.QuTextDialog;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合同预览
 */
public class EContractActivity extends BaseActivity implements EContractActivityController, View.OnClickListener {
    /**
     * tvCode is visible only when the loaded state code is 70002. tvSend's label depends on
     * whether the code is 70003. tvRightButton is the delete button.
     */
    private TextView tvCode, tvRightButton, tvSend;
    /**
     * Shows the QR bitmap built in the act == 1 branch of sendSignSms; it stays hidden until the
     * handler fills it.
     */
    private ImageView code;
    private LinearLayout llRightButton;
    private WebView wvContract;
    /**
     * type, businessType and contractType come from intent extras with defaults 2, 2 and 1, and
     * are sent as query parameters by getContractList.
     */
    private int type;
    private int businessType;
    private int contractType;
    //房源id
    private String housingId;
    private String storeId;
    private String houseType;

    private ContractPhoneFddVO contractPhoneFddVO;
    /**
     * Set by getContract and getContractById only on a 200 response with non-null data. onClick
     * and commit check it for null, but sendSignSms, sendDownloadSms, deleteContract and
     * sendContractMail dereference it directly, so they may only run after a load.
     */
    private SignStateReturnVO signStateReturnVO;
    /**
     * Always this activity, so calls made through the interface land on the methods below.
     */
    private EContractActivityController controller;
    /**
     * Written on a worker thread in sendSignSms, read on the main thread by the handler, and
     * recycled in onDestroy.
     */
    private Bitmap bitmap;
    //扫码查看合同
    private String qrCode;
    //合同id
    private String contractId;
    //创建用户id
    private String createUserId = "";
    /**
     * Set only by getContractById. A value of 1 makes tv_send open the delivery dialog instead of
     * calling commit.
     */
    private int issign = 0;
    //合同列表
    private List<ElectronicsContractVO> voList;
    /**
     * Created on first use by showTextDialog and shown while the WebView reports load progress
     * below 99.
     */
    private QuTextDialog mTextDialog;
    /**
     * Kept so that a successful sendContractMail can dismiss the dialog the address was typed
     * into.
     */
    private MailInputDialog mailInputDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置头部是否显示
        setUseCommonHeadLayout(true);
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_e_contract;
    }

    @Override
    protected void initView() {
        // findViews must run before setWebSettings and setWebChromeClient, because both use
        // wvContract.
        setPermissionInfo();
        controller = this;
        findViews();
        controller.setWebSettings();
        controller.setWebChromeClient();
        contractType = getIntent().getIntExtra("contractType",1);
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        setTitle("电子合同");

        contractPhoneFddVO = (ContractPhoneFddVO)getIntent().getSerializableExtra("contractPhoneFddVO");
        businessType = getIntent().getIntExtra("businessType",2);
        type = getIntent().getIntExtra("type",2);
        housingId = getIntent().getStringExtra("housingId");
        storeId = getIntent().getStringExtra("storeId");
        houseType = getIntent().getStringExtra("houseType");

        //合同id
        contractId = getIntent().getStringExtra("contractId");
        //传了值，就直接查合同
        if (!TextUtils.isEmpty(contractId)) {
            controller.getContractById();
        } else { //否则 查列表
            controller.getContractList();
        }
    }

    /**
     * Runs on the main thread. It reacts only when result is "ETenantContractWActivity" and msg is
     * "finish", and then reloads by contractId so the new authorization state is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel parsms){
        if(parsms.getResult().equals("ETenantContractWActivity")){
            if(parsms.getMsg().equals("finish")){
                getContractById();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The image is reset before recycling so the ImageView never draws a recycled bitmap.
        if (bitmap != null) {
            code.setImageResource(R.mipmap.default_image);
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
        // Unregisters so the bus keeps no reference to the destroyed activity.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void commit() {
        // Does nothing until a contract has been loaded.
        if (signStateReturnVO == null) {
            return;
        }
        Logger.d(signStateReturnVO.getCode());
        // Branches on the state code. 70001 asks the user to authorize and opens
        // ETenantContractWActivity with beforeAutoSign. 70002 sends the sign SMS with act 2. 70003
        // sends the download SMS. Any other code does nothing.
        if (70001 == signStateReturnVO.getCode()) {//未授权自动签

            Logger.d("222222");

            // Dialog kind 32; the callback acts only when the same kind 32 comes back with state
            // true, meaning the confirm button.
            new TenantDialogTwo(32, new TenantDialogOneListener() {
                @Override
                public void setOnClickDialogListener(int type, Boolean state) {
                    if (type == 32 && state) {
                        startActivity(new Intent(mContext, ETenantContractWActivity.class).putExtra("beforeAutoSign",signStateReturnVO.getData().getBeforeAutoSign()));

                    }
                }
            }, "当前登录用户未授权自动签，是否去授权？", "提示", "授权", "取消").show(getSupportFragmentManager(), "TenantDialogTwo");
        } else if (70002 == signStateReturnVO.getCode()) {//授权过自动签，短信签约

            controller.sendSignSms(2);

        } else if (70003 == signStateReturnVO.getCode()) {
            //短信下载
            controller.sendDownloadSms();
        }
    }

    @Override
    public void getContractList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("contractType", contractType);
        httpParams.put("type", type);
        httpParams.put("houseType", houseType);
        httpParams.put("storeId", storeId);
        httpParams.put("housingId", housingId);

        // The progress dialog is opened in Before and closed in Finished.
        HttpUtils.get(this, HttpUrl.getContractList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                ElectronicsContractVOModel resultData = GsonUtils.parseFromJson(result, ElectronicsContractVOModel.class);
                if (resultData == null) {
                    ToasterUtils.show("网络访问失败");
                } else if ("200".equals(resultData.getCode())) {
                    // Assumes getData() is non-null on a 200 response.
                    voList = resultData.getData().getContractList();
                    // A null or empty list opens NoContractBoardDialog with the shared
                    // boardActionListener, whose onBoardEmpty finishes the activity.
                    if(voList == null || voList.size() == 0){
                        new NoContractBoardDialog(boardActionListener).show(getSupportFragmentManager(), "NoContractBoardDialog");
                    }else{
                        // A single entry skips the selection dialog. This path passes the
                        // activity's businessType, whereas a pick from LandlordBoardSelectDialog
                        // passes the item's own businessType.
                        if(voList.size() == 1){
                            ElectronicsContractVO item = voList.get(0);
                            controller.getContract(businessType, item.getId(),item.getContractType(),storeId, housingId);
                        }else{
                            new LandlordBoardSelectDialog(boardActionListener, voList).show(getSupportFragmentManager(), "LandlordBoardSelectDialog");
                        }

                    }

                } else {
                    ToasterUtils.show(resultData.getMessage());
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

    //选择合同之后  详情
    @Override
    public void getContract(int businessType, String id,int contractType, String storeId, String housingId) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("contractId", id);
        httpParams.put("contractType", contractType);
        httpParams.put("housingId", housingId);
        httpParams.put("storeId", storeId);
        HttpUtils.get(this, HttpUrl.creatLandlordElecContract(), httpParams, new HttpCallBack() {

            @Override
            public void Finished() {
                removeProgressDialog();

            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            // A failure shows no message here.
            @Override
            public void OnFailed() {


            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                SignStateReturnVOModel resultData = GsonUtils.parseFromJson(result, SignStateReturnVOModel.class);
                if (resultData == null) {
                    ToasterUtils.show("网络访问失败");
                } else if ("200".equals(resultData.getCode())) {
                    // A 200 response without data returns silently and leaves any earlier state in
                    // place.
                    if (resultData.getData() == null) {
                        return;
                    }
                    signStateReturnVO = resultData.getData();
                    createUserId = PreferencesUtils.getString(EContractActivity.this,"userId");
                    // Example: code 70002 shows tvCode and labels tvSend "短信签约". Code 70003 hides
                    // tvCode and labels tvSend with the download-link text.
                    tvCode.setVisibility(signStateReturnVO.getCode() == 70002 ? View.VISIBLE : View.GONE);
                    contractId  = signStateReturnVO.getData().getContractId();
                    tvSend.setText(signStateReturnVO.getCode() == 70003 ? "发送短信链接给房东下载" : "短信签约");
                    llRightButton.setVisibility(View.VISIBLE);
                    tvRightButton.setVisibility(View.VISIBLE);
                    // Loading the URL triggers the chrome client's progress callbacks, which show
                    // and hide the text dialog.
                    wvContract.loadUrl(signStateReturnVO.getData().getContractView());
                } else {
                    ToasterUtils.show(resultData.getMessage());
                }
            }

        });
    }

    @Override
    public void findViews() {
        tvCode = (TextView) findViewById(R.id.tv_code);
        code = (ImageView) findViewById(R.id.code);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        tvRightButton.setText("删除本合同");
        wvContract = (WebView) findViewById(R.id.wv_contract);
        tvSend = (TextView) findViewById(R.id.tv_send);
        // All three views share this activity's onClick.
        setOnclickListeners(this,tvRightButton,tvSend,tvCode);
    }

    @Override
    public void sendSignSms(int act) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", signStateReturnVO.getData().getContractId());
        httpParams.put("isqr",act);
        httpParams.put("businessType",businessType);
        HttpUtils.get(this, HttpUrl.sendLandlordContractSignLink(), httpParams, new HttpCallBack() {

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                StringModel resultData = GsonUtils.parseFromJson(result, StringModel.class);
                if (resultData == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                        // The response code is not checked here; only a null parse shows the
                        // failure toast.
                        if (act == 2){
                            ToasterUtils.show(resultData.getMessage());
                        }
                        else if (act == 1){
                            final String content = resultData.getData();
                            // Opened again because the bitmap is built after Finished; the
                            // handler's removeProgressDialog closes it.
                            showProgressDialog();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    // The image is square, with both sides taken from the dp_300_0
                                    // dimension, and is built off the main thread.
                                    bitmap =  ZxingUtils.createQRImage(content,(int) getResources().getDimension(R.dimen.dp_300_0),     //图片宽度
                                    (int) getResources().getDimension(R.dimen.dp_300_0),    //图片高度
                                    null);
                                    // The handler ignores the what value and only checks whether
                                    // bitmap is null.
                                    handler.sendEmptyMessage(100);
                                }
                            }).start();


                        }
                }
            }
        });
    }

    @Override
    public void sendDownloadSms() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", signStateReturnVO.getData().getContractId());
        HttpUtils.post(this, HttpUrl.sendContract(), httpParams, new HttpCallBack() {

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

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult resultData = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (resultData == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(resultData.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteContract(int reason) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", signStateReturnVO.getData().getContractId());
        httpParams.put("delReason", reason);
        HttpUtils.post(this, HttpUrl.delContract(), httpParams, new HttpCallBack() {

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

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult resultData = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (resultData == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(resultData.getMessage());
                    // Only on 200: posts LandlordContractEvent(1, id) so subscribers elsewhere can
                    // update, then closes this screen.
                    if ("200".equals(resultData.getCode())) {
                        EventBus.getDefault().post(new LandlordContractEvent(1,signStateReturnVO.getData().getContractId()));
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void getContractById() {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        httpParams.put("businessType", businessType);
        HttpUtils.get(this, HttpUrl.previewContract(), httpParams, new HttpCallBack() {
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

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                SignStateReturnVOModel resultData = GsonUtils.parseFromJson(result, SignStateReturnVOModel.class);
                if (resultData == null) {
                    ToasterUtils.show("网络访问失败");
                } else if ("200".equals(resultData.getCode())) {
                    if (resultData.getData() == null) {
                        return;
                    }
                    signStateReturnVO = resultData.getData();
                    // issign and createUserId are taken from the contract data only on this path.
                    issign = signStateReturnVO.getData().getIssign();
                    createUserId = signStateReturnVO.getData().getCreateUserId();
                    tvCode.setVisibility(signStateReturnVO.getCode() == 70002 ? View.VISIBLE : View.GONE);
                    contractId  = signStateReturnVO.getData().getContractId();
                    tvSend.setText(signStateReturnVO.getCode() == 70003 ? "发送短信链接给房东下载" : "短信签约");
                    llRightButton.setVisibility(View.VISIBLE);
                    tvRightButton.setVisibility(View.VISIBLE);

                    wvContract.loadUrl(signStateReturnVO.getData().getContractView());
                } else {
                    ToasterUtils.show(resultData.getMessage());
                }

            }


        });
    }


    //获取扫码
    public void getQr() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        HttpUtils.get(this, HttpUrl.getLandlordQR(), httpParams, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                StringModel resultData = GsonUtils.parseFromJson(result, StringModel.class);
                if (resultData == null) {
                    ToasterUtils.show("网络访问出错");
                } else if ("200".equals(resultData.getCode())) {
                    qrCode = resultData.getData();
                    showQrCodeDialog();
                } else {
                    ToasterUtils.show(resultData.getMessage());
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
     * Builds a fresh dialog each time from the cached qrCode.
     */
    public void showQrCodeDialog() {
        QrCodeDialog qrCodeDialog = new QrCodeDialog(qrCode);
        qrCodeDialog.show(getSupportFragmentManager(),"QrCodeDialog");
    }


    @Override
    public void setWebSettings() {
        WebSettings mWebSettings = wvContract.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDisplayZoomControls(false);//隐藏缩放工具


        mWebSettings.setJavaScriptEnabled(true);// 设置webview支持javascript脚本
        mWebSettings.setAllowFileAccess(true);//是否允许访问文件
        mWebSettings.setBuiltInZoomControls(false);// 不使用内置缩放控件
        mWebSettings.setSupportZoom(false);// 不支持缩放
        mWebSettings.setLoadWithOverviewMode(true);//能适应分辨率
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Maps densityDpi to a default zoom: 240, 320 and 213 give FAR, 160 gives MEDIUM, 120
        // gives CLOSE, and any other value, for example 480, gives MEDIUM.
        final int density = outMetrics.densityDpi;
        Log.d("maomao", "densityDpi = " + density);
        if (density == 240) {//按屏幕密度设置默认缩放
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == 160) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (density == 120) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (density == 320) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == 213) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

    /**
     * 发送合同到邮箱
     */
    private void sendContractMail(String mail) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", signStateReturnVO.getData().getContractId());
        httpParams.put("mail", mail);
        HttpUtils.post(this, HttpUrlW.sendContractMail(), httpParams, new HttpCallBack() {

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

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult resultData = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (resultData == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(resultData.getMessage());
                    if ("200".equals(resultData.getCode())){
                        if (mailInputDialog != null) {
                            mailInputDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * 下载合同 发送到微信
     */
    private void getContractDownLoadUrl() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        HttpUtils.post(this, HttpUrlW.getContractDownLoadUrl(), httpParams, new HttpCallBack() {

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

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取下载地址 = " + result);
                EarnestDownLoadModel resultData = GsonUtils.parseFromJson(result, EarnestDownLoadModel.class);
                if (resultData == null) {
                    ToasterUtils.show("网络访问失败");
                } else {

                    if ("200".equals(resultData.getCode())){
                        SharePlatformUtils.setDownload(mContext,resultData.getData().getUrl(),resultData.getData().getTitle());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id to the three views registered in findViews.
        int id = view.getId();
        if (id == R.id.tv_code) {
                // The QR button only acts once a contract is loaded, and goes through commit7001
                // rather than commit.
                if (signStateReturnVO != null){
                    commit7001();
                }
        } else if (id == R.id.tv_right_button) {
                new DeleteContractDialog(deleteContractListener).show(getSupportFragmentManager(), "DeleteContractDialog");
        } else if (id == R.id.tv_send) {
                Logger.d("====11111");
                // An already signed contract (issign 1) opens the delivery dialog for mail or
                // WeChat with mode 2; otherwise commit runs, which itself ignores a missing state.
                if (signStateReturnVO != null && issign==1){
                    new EtYjwContractDialog(EContractActivity.this,signStateReturnVO.getData().getContractId(),sendDeliverListener,2).show(getSupportFragmentManager(), "EtYjwContractDialog");
                }else {
                    controller.commit();
                }
        }
    }

    /**
     * For code 70001, shows the same authorization prompt as commit. Every other code goes to the
     * quota check with the cause "扫码", which leads to the QR path.
     */
    private void commit7001(){
        if (70001 == signStateReturnVO.getCode()) {//未授权自动签

            new TenantDialogTwo(32, new TenantDialogOneListener() {
                @Override
                public void setOnClickDialogListener(int type, Boolean state) {
                    if (type == 32 && state) {
                        startActivity(new Intent(mContext, ETenantContractWActivity.class).putExtra("beforeAutoSign",signStateReturnVO.getData().getBeforeAutoSign()));

                    }
                }
            }, "当前登录用户未授权自动签，是否去授权？", "提示", "授权", "取消").show(getSupportFragmentManager(), "TenantDialogTwo");
        } else {//授权过自动签可以二维码或短信

            setCompanyUseElect("扫码");

        }

    }
    /**
     * Asks YjwTools for the "surplusElectronicsContract" allowance. If allowed, the cause "短信"
     * sends the sign SMS and any other cause shows the cached QR or fetches it. If not allowed,
     * dialog kind 31 shows the remaining count and its callback does nothing.
     */
    private void setCompanyUseElect(String cause){
        YjwTools.getCompanyUse(this,1, "surplusElectronicsContract", new CompanyUserListener(){
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()){

                    if (cause.equals("短信")){
                        sendSignSms(2);
                    }else {
                        if (TextUtils.isEmpty(qrCode)){
                            getQr();
                        }else {
                            showQrCodeDialog();
                        }
                    }

                }else {
                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean state) {

                        }
                    }, YjwTools.getMseContent("surplusSmsNum",companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }

            }
        });
    }
    /**
     * Built with no Looper argument while the activity is constructed, so it runs on the main
     * thread and can touch views after the worker thread posts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            removeProgressDialog();
            // A null bitmap means generation failed, and the ImageView stays hidden.
            if (bitmap == null) {
                ToasterUtils.show("生成二维码失败");
                return;
            } else {
                code.setVisibility(View.VISIBLE);
                code.setImageBitmap(bitmap);
            }
        }
    };

    //选择合同类型监听
    CantractBoardActionListener boardActionListener = new CantractBoardActionListener() {
        @Override
        public void onBoardEmpty() {
            finish();
        }

        @Override
        public void onBoardSelect(ElectronicsContractVO item) {
            controller.getContract(item.getBusinessType(),item.getId(),item.getContractType(), storeId, housingId);
        }

        @Override
        public void onBoardCancel() {

        }
    };

    //发送合同到邮箱或微信监听
    private EtYjwContractDialog.EtYjwContractListener sendDeliverListener = new EtYjwContractDialog.EtYjwContractListener() {
        @Override
        public void sendMail() {
            mailInputDialog = new MailInputDialog(mailInputListener,"电子合同",contractId);
            mailInputDialog.show(getSupportFragmentManager(),"MailInputDialog");
        }

        @Override
        public void sendWx() {
            getContractDownLoadUrl();
        }
    };
    //邮件监听
    private MailInputDialog.MailInputListener mailInputListener = content -> {

        sendContractMail(content);

    };

    /**
     * Forwards the chosen delete reason to deleteContract through the controller.
     */
    DeleteContractListener deleteContractListener = new DeleteContractListener() {
        @Override
        public void deleteContract(int reason) {
            controller.deleteContract(reason);
        }
    };

    @Override
    public void setWebChromeClient() {
        wvContract.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (i >= 99) {
                    removeTextDialog();
                } else {
                    showTextDialog("电子合同生成中……");
                }

            }

        });
    }

    /**
     * 显示dialog
     */
    public void showTextDialog(String str) {
        // Creates the dialog on first use and returns if it is already showing, so repeated
        // progress callbacks never stack dialogs. Exceptions are only printed.
        try {
            if (mTextDialog == null) {
                mTextDialog = new QuTextDialog(this);
            }
            if (mTextDialog.isShowing()) {
                return;
            }
            mTextDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消显示Loading进度dialog;
     */
    public void removeTextDialog() {
        // Dismisses only a dialog that exists and is showing. Exceptions are printed and
        // swallowed.
        try {
            if (mTextDialog != null && mTextDialog.isShowing()) {
                mTextDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
