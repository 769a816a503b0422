/*
 * Shows a tenant electronic contract in a WebView and drives the actions around it: creating it
 * from a template, previewing it, sending signing links by SMS, showing signing QR codes,
 * delivering the file by mail or download link, and deleting it. initView reads the launch Intent
 * and picks one of two paths. The "签署合同" path fetches templates and creates a contract from the
 * chosen one. Any other pos previews an existing contractId. Both paths end in the same display
 * step: it stores the response in signStateReturnVO and contractParty, sets the bottom buttons
 * from leaseType, contractParty and the returned state code, and loads the contract page. Most
 * click actions read signStateReturnVO, so they depend on a successful create or preview; SMS and
 * QR actions also pass quota checks first.
 */
package com.velvorio.module_qtg.business.room.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CantractBoardActionListener;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.DeleteContractListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.mob.share.SharePlatformUtils;
import com.velvorio.module_all.dialog.DeleteContractDialog;
import com.velvorio.module_all.dialog.EtTenantContractDialog;
import com.velvorio.module_all.dialog.LandRoomBoardSelectDialog;
import com.velvorio.module_all.dialog.MailInputDialog;
import com.velvorio.module_all.dialog.NoContractBoardDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.listeners.ETenantContractActivityController;
import com.velvorio.module_zz.business.room.contract.ETenantContractWActivity;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EarnestDownLoadModel;
import com.velvorio.module_zz.model.ElectronicsContractVO;
import com.velvorio.module_zz.model.ElectronicsContractVOModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.QrCodeDialog;
import com.velvorio.module_zz.model.SignStateReturnVO;
import com.velvorio.module_zz.model.SignStateReturnVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlInter;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.QuTextDialog;
import com.flyco.roundview.RoundTextView;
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
 * 电子合同
 */

public class QtgETenantContractActivity extends BaseActivity implements ETenantContractActivityController, View.OnClickListener {
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private WebView wvContract;
    private RoundTextView tvSend;
    /**
     * Launch mode from the Intent. "签署合同" selects template-based creation; any other value selects
     * preview of the contractId extra. initView calls equals on it directly, so the extra must be
     * supplied.
     */
    private String pos;
    /**
     * Starts as the Intent's contractId in preview mode. Every successful create or preview
     * response overwrites it with the id the server returns. The mail dialog and the download
     * request read this field, while most other requests read the id from signStateReturnVO.
     */
    private String contractId;
    /**
     * In the signing path the template query uses the Intent values, defaulting to businessType 7,
     * type 2 and contractType 2. leaseType defaults to 0; values 10 and 12 replace the state-based
     * bottom bar with the single tvSms button.
     */
    private int leaseType, businessType, contractType, type;
    private String houseType, housingId, storeId, tenantsId;
    private RoundTextView tvCode2;
    /**
     * Templates from the last list response. They are kept so tvSend can reopen the picker when no
     * contract payload exists yet.
     */
    private List<ElectronicsContractVO> voList;
    /**
     * Latest create or preview payload, null until a response with data arrives. Its getCode()
     * state value decides which buttons are visible, the send button text, and which branch commit
     * and commit7001 take.
     */
    private SignStateReturnVO signStateReturnVO;
    /**
     * Landlord QR content, cached after the first successful fetch so later taps show the dialog
     * without another request. qrCode plays the same role for the tenant.
     */
    private String qrCode2;
    private int issign = 0;
    private RoundTextView tvCode;
    private String qrCode;
    /**
     * Holds the creating user's id. After creation it is read from preferences; after preview it
     * comes from the response's nested data.
     */
    private String createUserId = "";
    private RoundTextView tvSms;
    /**
     * Kept so a successful sendContractMail can dismiss the dialog that started it. Null until
     * sendMail opens one.
     */
    private MailInputDialog mailInputDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUseCommonHeadLayout(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Views and WebView settings are prepared before any request is made, because both load
        // paths later toggle these buttons and call wvContract.loadUrl.
        findViews();
        setWebSettings();
        setWebChromeClient();
        setTitle("电子合同");
        pos = getIntent().getStringExtra("pos");
        leaseType = getIntent().getIntExtra("leaseType", 0);
        // The signing path reads the template-query extras with their defaults. It hides the
        // delete button until a contract exists, then requests the template list. The other path
        // needs only contractId.
        if (pos.equals("签署合同")) {
            businessType = getIntent().getIntExtra("businessType", 7);
            type = getIntent().getIntExtra("type", 2);
            contractType = getIntent().getIntExtra("contractType", 2);
            housingId = getIntent().getStringExtra("housingId");
            storeId = getIntent().getStringExtra("storeId");
            tenantsId = getIntent().getStringExtra("tenantsId");
            houseType = getIntent().getStringExtra("houseType");
            llRightButton.setVisibility(View.GONE);
            tvRightButton.setVisibility(View.GONE);
            getContractList();
        } else {
            contractId = getIntent().getStringExtra("contractId");
            previewContract();
        }
        // 注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard prevents registering twice, which EventBus rejects with an
            // exception. onDestroy undoes this registration.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取合同模板列表
     */
    @Override
    public void getContractList() {
        // Queries templates with the Intent values. The response size decides what happens next:
        // zero templates opens NoContractBoardDialog, exactly one goes straight to getContract,
        // and two or more open a picker. Both dialogs report back through boardActionListener.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("contractType", contractType);
        params.put("type", type);
        params.put("houseType", houseType);
        params.put("storeId", storeId);
        params.put("tenantsId", tenantsId);
        HttpUtils.get(QtgETenantContractActivity.this, HttpUrl.getContractList(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d("合同模板列表 = " + responseInfo);
                ElectronicsContractVOModel electronicsContractVOModel = GsonUtils.parseFromJson(responseInfo, ElectronicsContractVOModel.class);
                if (electronicsContractVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The envelope code is a String compared with "200". Any other value shows the
                // server message and stops, so no dialog or contract request follows.
                if (!"200".equals(electronicsContractVOModel.getCode())) {
                    ToasterUtils.show(electronicsContractVOModel.getMessage());
                    return;
                }

                voList = electronicsContractVOModel.getData().getContractList();

                if (voList == null || voList.size() == 0) {
                    // 没有模板弹窗
                    NoContractBoardDialog noContractBoardDialog = new NoContractBoardDialog(boardActionListener);
                    noContractBoardDialog.show(getSupportFragmentManager(), "NoContractBoardDialog");
                    return;
                }
                if (voList.size() == 1) {
                    // 只有一个模板功能直接传进去就行了
                    ElectronicsContractVO contractVO = voList.get(0);
                    // The template's own businessType and contractType are sent, not the Intent's
                    // values. The store, housing and tenant ids still come from the Intent.
                    getContract(contractVO.getBusinessType(), contractVO.getId(), contractVO.getContractType(), storeId, housingId, tenantsId);

                } else {
                    // 多个模板选择一个
                    LandRoomBoardSelectDialog landRoomBoardSelectDialog = new LandRoomBoardSelectDialog(boardActionListener, voList, "租客合同生成");
                    landRoomBoardSelectDialog.show(getSupportFragmentManager(), "LandlordBoardSelectDialog");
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
     * 创建租客电子合同
     */
    @Override
    public void getContract(int businessType, String id, int contractType, String storeId, String housingId, String tenantsId) {
        // Creates the contract. The template id goes out under the contractId key together with
        // the three ids. On success the shared display step runs: store the payload, set button
        // visibility and text, then load the returned view URL.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("contractId", id);
        params.put("contractType", contractType);
        params.put("housingId", housingId);
        params.put("storeId", storeId);
        params.put("tenantsId", tenantsId);
        HttpUtils.get(QtgETenantContractActivity.this, HttpUrlW.creatTenantsElecContract(), params, new HttpCallBack() {

            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d("生成租客电子合同 = " + responseInfo);
                SignStateReturnVOModel signStateReturnVOModel = GsonUtils.parseFromJson(responseInfo, SignStateReturnVOModel.class);
                if (signStateReturnVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(signStateReturnVOModel.getCode())) {
                    ToasterUtils.show(signStateReturnVOModel.getMessage());
                    return;
                }
                // A 200 response without data ends here without a message. The previous
                // signStateReturnVO and the current button state stay as they were.
                if (signStateReturnVOModel.getData() == null) {
                    return;
                }

                signStateReturnVO = signStateReturnVOModel.getData();
                // contractParty comes from the outer data object. A value of 3 makes the landlord
                // QR button (tvCode2) and the landlord SMS link part of the flow; any other value
                // uses the tenant-only branches.
                contractParty = signStateReturnVOModel.getData().contractParty;
                createUserId = PreferencesUtils.getString(QtgETenantContractActivity.this, "userId");
                // leaseType 10 or 12 overrides the state-based layout: only tvSms is shown,
                // whatever the state code.
                if (leaseType == 10 || leaseType == 12) {
                    tvSms.setVisibility(View.VISIBLE);
                    tvCode2.setVisibility(View.GONE);
                    tvCode.setVisibility(View.GONE);
                    tvSend.setVisibility(View.GONE);
                } else {
                    // Trace: with contractParty 3 and state 70006, both QR buttons show. With
                    // another party value and state 70006, neither shows, because that branch
                    // shows tvCode only for 70002.
                    if (contractParty == 3) {
                        if (signStateReturnVO.getCode() == 70002 || signStateReturnVO.getCode() == 70006 || signStateReturnVO.getCode() == 70007) {
                            tvCode.setVisibility(View.VISIBLE);
                            tvCode2.setVisibility(View.VISIBLE);
                        } else {
                            tvCode.setVisibility(View.GONE);
                            tvCode2.setVisibility(View.GONE);
                        }
                    } else {
                        tvCode.setVisibility(signStateReturnVO.getCode() == 70002 ? View.VISIBLE : View.GONE);
                        tvCode2.setVisibility(View.GONE);
                    }
                }

                // contractId changes here from the template id sent in the request to the id in
                // the response. Later calls that read the field use this value.
                contractId = signStateReturnVO.getData().getContractId();

                // With state 70003 the send button reads "发送给客户保存"; any other state gives the
                // SMS-link label. Under contractParty 3 that label names both landlord and tenant.
                if (contractParty == 3) {
                    tvSend.setText(signStateReturnVO.getCode() == 70003 ? "发送给客户保存" : "发送短信链接给房东租客");
                } else {
                    tvSend.setText(signStateReturnVO.getCode() == 70003 ? "发送给客户保存" : "发送短信链接给租客");
                }
                // The delete button is shown only from this point, once a contract payload exists.
                llRightButton.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.VISIBLE);

                String contractView = signStateReturnVO.getData().getContractView();
                // Page loading drives the text dialog through the WebChromeClient set in
                // setWebChromeClient.
                wvContract.loadUrl(contractView);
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
     * 预览电子合同
     */
    @Override
    public void previewContract() {
        // Runs the same display step as getContract, but for the contractId already held. It also
        // runs when sentParsms receives the "finish" event, so the page and buttons refresh with
        // the new state code.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("contractId", contractId);
        params.put("businessType", businessType);
        HttpUtils.get(QtgETenantContractActivity.this, HttpUrlW.previewContract(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d("预览电子合同 返回预览地址 = " + responseInfo);
                SignStateReturnVOModel signStateReturnVOModel = GsonUtils.parseFromJson(responseInfo, SignStateReturnVOModel.class);
                if (signStateReturnVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(signStateReturnVOModel.getCode())) {
                    ToasterUtils.show(signStateReturnVOModel.getMessage());
                    return;
                }
                if (signStateReturnVOModel.getData() == null) {
                    return;
                }

                signStateReturnVO = signStateReturnVOModel.getData();
                // Unlike the create path, contractParty is read through getContractParty(). issign
                // and createUserId come from the nested data instead of preferences.
                contractParty = signStateReturnVOModel.getData().getContractParty();
                issign = signStateReturnVO.getData().getIssign();
                createUserId = signStateReturnVO.getData().getCreateUserId();
                if (leaseType == 10 || leaseType == 12) {
                    tvSms.setVisibility(View.VISIBLE);
                    tvCode.setVisibility(View.GONE);
                    tvCode2.setVisibility(View.GONE);
                    tvSend.setVisibility(View.GONE);
                } else {
                    if (contractParty == 3) {
                        if (signStateReturnVO.getCode() == 70002 || signStateReturnVO.getCode() == 70006 || signStateReturnVO.getCode() == 70007) {
                            tvCode.setVisibility(View.VISIBLE);
                            tvCode2.setVisibility(View.VISIBLE);
                        } else {
                            tvCode.setVisibility(View.GONE);
                            tvCode2.setVisibility(View.GONE);
                        }
                    } else {
                        tvCode.setVisibility(signStateReturnVO.getCode() == 70002 ? View.VISIBLE : View.GONE);
                        tvCode2.setVisibility(View.GONE);
                    }
                }

                contractId = signStateReturnVO.getData().getContractId();

                if (contractParty == 3) {
                    tvSend.setText(signStateReturnVO.getCode() == 70003 ? "发送给客户保存" : "发送短信链接给房东租客");
                } else {
                    tvSend.setText(signStateReturnVO.getCode() == 70003 ? "发送给客户保存" : "发送短信链接给租客");
                }
                llRightButton.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.VISIBLE);


                String contractView = signStateReturnVO.getData().getContractView();
                wvContract.loadUrl(contractView);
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
    public void findViews() {
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        wvContract = (WebView) findViewById(R.id.wv_contract);
        tvSend = (RoundTextView) findViewById(R.id.tv_send);
        tvCode2 = (RoundTextView) findViewById(R.id.tv_code2);
        tvCode = (RoundTextView) findViewById(R.id.tv_code);
        tvSms = (RoundTextView) findViewById(R.id.tv_sms);
        // Fixes the delete button's label and routes all five clickable views to onClick.
        tvRightButton.setText("删除本合同");
        setOnclickListeners(this, llRightButton, tvSend, tvCode, tvCode2, tvSms);
    }

    /**
     * EventBus 回调
     *
     * @param eventBusModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Runs on the main thread. Only events whose result is "ETenantContractWActivity" and
        // whose msg is "finish" act; they trigger a fresh preview, so the state code is read
        // again.
        if (eventBusModel.getResult().equals("ETenantContractWActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                previewContract();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to a destroyed activity. This is paired
        // with the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 发送短信给租客
     */
    @Override
    public void commit() {
        // Checks run in order, and each branch that acts returns. First, state 70001 shows the
        // authorization prompt. Next come the party's SMS states. Last comes 70003 delivery. Any
        // other state does nothing. Example: contractParty 3 with state 70007 passes the
        // permission check, goes to setCompanyUseSms, then to setCompanyUseElect with "短信", which
        // sends only the landlord link.
        Logger.d(signStateReturnVO.getCode());
        if (70001 == signStateReturnVO.getCode()) {
            Logger.d("222222");
            TenantDialogOneListener tenantDialogOneListener = new TenantDialogOneListener() {
                @Override
                public void setOnClickDialogListener(int key, Boolean isSure) {
                    if (key == 32 && isSure) {
                        // Key 32 ties this callback to the dialog created below. Confirming opens
                        // ETenantContractWActivity with the payload's beforeAutoSign value.
                        startActivity(new Intent(QtgETenantContractActivity.this, ETenantContractWActivity.class)
                                .putExtra("beforeAutoSign", signStateReturnVO.getData().getBeforeAutoSign())
                        );
                    }
                }
            };
            TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(32, tenantDialogOneListener, "当前登录用户未授权自动签，是否去授权？", "提示", "授权", "取消");
            tenantDialogTwo.show(getSupportFragmentManager(), "TenantDialogTwo");
            return;
        }
        if (contractParty == 3) {
            if (signStateReturnVO.getCode() == 70002 || signStateReturnVO.getCode() == 70006 || signStateReturnVO.getCode() == 70007) {
                // The "|agent_sending_sms|" permission gates SMS sending. Without it only the
                // auth_tip toast appears, and the method still returns, so 70003 handling is never
                // reached for these states.
                if (checkPermission("|agent_sending_sms|")){
                    setCompanyUseSms();
                }else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                return;
            }
        } else {
            if (70002 == signStateReturnVO.getCode()) {
                if (checkPermission("|agent_sending_sms|")){
                    setCompanyUseSms();
                }else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                return;
            }
        }
        //发送给客户保存
        if (70003 == signStateReturnVO.getCode()) {
            // Both delivery choices go through sendDeliverListener: mail opens MailInputDialog,
            // and the other option fetches the download link.
            EtTenantContractDialog.EtTenantContractListener etTenantContractListener = sendDeliverListener;
            EtTenantContractDialog etTenantContractDialog = new EtTenantContractDialog(this, signStateReturnVO.getData().getContractId(), etTenantContractListener, 3);
            etTenantContractDialog.show(getSupportFragmentManager(), "EtTenantContractDialog");
        }
    }

    /**
     * Party value from the last payload. It stays 0 until a response arrives, which sends every
     * check down its non-3 branch.
     */
    private int contractParty = 0;

    /**
     * sendMail opens MailInputDialog with the current contractId. sendWx requests the download URL
     * and passes it to SharePlatformUtils.
     */
    private EtTenantContractDialog.EtTenantContractListener sendDeliverListener = new EtTenantContractDialog.EtTenantContractListener() {
        @Override
        public void sendMail() {
            mailInputDialog = new MailInputDialog(mailInputListener, "电子合同", contractId);
            mailInputDialog.show(getSupportFragmentManager(), "MailInputDialog");
        }

        @Override
        public void sendWx() {
            getContractDownLoadUrl();
        }
    };
    /**
     * 弹窗回调
     */
    private MailInputDialog.MailInputListener mailInputListener = new MailInputDialog.MailInputListener() {
        @Override
        public void sendEmail(String mail) {
            // Forwards the typed address. The dialog stays open until sendContractMail receives a
            // 200.
            sendContractMail(mail);
        }
    };

    /**
     * 扫码签约，合同为70001状态时先提示授权自动签
     */
    private void commit7001(String identity) {
        // Example: contractParty 3 and state 70006. Tapping the tenant QR passes. Tapping the
        // landlord QR shows "房东已签约", because the state is not 70007. State 70002 skips both
        // checks. For other party values, nothing after the 70001 prompt is checked here.
        if (70001 == signStateReturnVO.getCode()) {
            TenantDialogOneListener tenantDialogOneListener = new TenantDialogOneListener() {
                @Override
                public void setOnClickDialogListener(int key, Boolean isSure) {
                    if (key == 32 && isSure) {
                        startActivity(new Intent(QtgETenantContractActivity.this, ETenantContractWActivity.class)
                                .putExtra("beforeAutoSign", signStateReturnVO.getData().getBeforeAutoSign())
                        );
                    }
                }
            };
            TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(32, tenantDialogOneListener, "当前登录用户未授权自动签，是否去授权？", "提示", "授权", "取消");
            tenantDialogTwo.show(getSupportFragmentManager(), "TenantDialogTwo");
            return;
        }
        if (contractParty == 3) {
            if (70002 != signStateReturnVO.getCode()) {
                if (identity.equals("租客")) {
                    if (signStateReturnVO.getCode() != 70006) {
                        ToasterUtils.show("租客已签约");
                        return;
                    }
                } else if (identity.equals("房东")) {
                    if (signStateReturnVO.getCode() != 70007) {
                        ToasterUtils.show("房东已签约");
                        return;
                    }
                }
            }
        }
        // cause "扫码" makes setCompanyUseElect show or fetch the QR code for the given identity.
        setCompanyUseElect("扫码", identity); //identity：租客或房东
    }

    /**
     * 验证短信余量
     */
    private void setCompanyUseSms() {
        // Checks the SMS quota first. With quota left it moves on to the contract quota check.
        // Otherwise it shows a "余量提示" dialog whose text YjwTools builds from the remaining count.
        YjwTools.getCompanyUse(this, 1, "surplusSmsNum", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    setCompanyUseElect("短信", "");
                } else {
                    TenantDialogOneListener tenantDialogOneListener = new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int key, Boolean isSure) {
                            if (isSure) {

                            }
                        }
                    };
                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, tenantDialogOneListener, YjwTools.getMseContent("surplusSmsNum", companyUseNum.getCompanyNum()), "余量提示");
                    tenantDialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * 验证电子合同余量模块
     *
     * @param cause
     * @param msgcontent 区分租客和房东
     */
    private void setCompanyUseElect(String cause, String msgcontent) {
        // Second quota check, shared by the SMS and QR paths; cause selects which one runs. For
        // SMS under contractParty 3 the state picks the links: 70002 sends both, 70006 sends the
        // tenant link, 70007 sends the landlord link. Other parties always get the tenant link.
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    if (cause.equals("短信")) {
                        if (contractParty == 3) {
                            if (signStateReturnVO.getCode() == 70002) {
                                sendSignSms();
                                sendSignSmsLand();
                            } else if (signStateReturnVO.getCode() == 70006) {
                                sendSignSms();
                            } else if (signStateReturnVO.getCode() == 70007) {
                                sendSignSmsLand();
                            }
                        } else {
                            sendSignSms();
                        }
                    } else {
                        // QR branch: a cached code is reused. An empty cache triggers a fetch, and
                        // a successful fetch stores and shows the code. An identity other than
                        // "租客" or "房东" does nothing.
                        if (msgcontent.equals("租客")) {
                            if (TextUtils.isEmpty(qrCode)) {
                                getTenantsQR();
                                return;
                            } else {
                                showQrCodeDialog();
                            }
                        } else if (msgcontent.equals("房东")) {
                            if (TextUtils.isEmpty(qrCode2)) {
                                getLandlordQR();
                                return;
                            } else {
                                showQrCodeDialogLandlord();
                            }
                        }

                    }
                } else {
                    TenantDialogOneListener tenantDialogOneListener = new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int key, Boolean isSure) {
                            if (isSure) {

                            }
                        }
                    };
                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, tenantDialogOneListener, YjwTools.getMseContent("surplusElectronicsContract", companyUseNum.getCompanyNum()), "余量提示");
                    tenantDialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * 获取合同下载地址
     */
    private void getContractDownLoadUrl() {
        // Posts contractId. On a 200 it hands the returned URL and title to
        // SharePlatformUtils.setDownload; other codes show nothing.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("contractId", contractId);
        HttpUtils.post(QtgETenantContractActivity.this, HttpUrlW.getContractDownLoadUrl(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d("获取下载地址 = " + responseInfo);
                EarnestDownLoadModel earnestDownLoadModel = GsonUtils.parseFromJson(responseInfo, EarnestDownLoadModel.class);
                if (earnestDownLoadModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(earnestDownLoadModel.getCode())) {
                    SharePlatformUtils.setDownload(QtgETenantContractActivity.this, earnestDownLoadModel.getData().getUrl(), earnestDownLoadModel.getData().getTitle());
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
     * 发送邮件
     *
     * @param mail
     */
    private void sendContractMail(String mail) {
        // Reads the id from the payload rather than the contractId field. The server message is
        // shown in every case. On 200 it posts an EventBusModel("update", "MailInputDialog") and
        // dismisses the held dialog.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("contractId", signStateReturnVO.getData().getContractId());
        params.put("mail", mail);
        HttpUtils.post(QtgETenantContractActivity.this, HttpUrlW.sendContractMail(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d(responseInfo);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(responseInfo, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                ToasterUtils.show(commonWorkResult.getMessage());

                if ("200".equals(commonWorkResult.getCode())) {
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
     * 发送签约链接短信
     */
    @Override
    public void sendSignSms() {
        // Tenant signing-link request with isqr fixed at 2. The server message is shown as a
        // toast; nothing else changes.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("contractId", signStateReturnVO.getData().getContractId());
        params.put("isqr", 2);
        HttpUtils.get(QtgETenantContractActivity.this, HttpUrlW.sendTenantsContractSignLink(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d(responseInfo);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(responseInfo, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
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
     * 发送房东签约链接短信
     */
    private void sendSignSmsLand() {
        // Landlord counterpart of sendSignSms. It uses the same parameters and a different
        // endpoint; the 70002 branch sends it together with the tenant link.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("contractId", signStateReturnVO.getData().getContractId());
        params.put("isqr", 2);
        HttpUtils.get(QtgETenantContractActivity.this, HttpUrlW.sendTenantsLandlordContractSignLink(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d(responseInfo);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(responseInfo, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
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
     * 发送下载链接短信
     */
    @Override
    public void sendDownloadSms() {
        // Posts the payload's contract id to HttpUrl.sendContract and shows the returned message.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("contractId", signStateReturnVO.getData().getContractId());
        HttpUtils.post(QtgETenantContractActivity.this, HttpUrl.sendContract(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d(responseInfo);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(responseInfo, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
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
     * 回调弹窗删除理由
     */
    DeleteContractListener deleteContractListener = new DeleteContractListener() {
        @Override
        public void deleteContract(int reason) {
            deleteContractResult(reason);
        }
    };

    /***
     * 删除合同结果
     */
    @Override
    public void deleteContractResult(int reason) {
        // Without a payload there is no contract id to delete, so no request is sent.
        if (signStateReturnVO == null) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("contractId", signStateReturnVO.getData().getContractId());
        params.put("delReason", reason);
        HttpUtils.post(QtgETenantContractActivity.this, HttpUrl.delContract(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d(responseInfo);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(responseInfo, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                // On 200 it posts a "删除合同" event tagged "ETenantContractActivity" and closes this
                // screen. Other codes leave the screen open after the toast.
                if ("200".equals(commonWorkResult.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("删除合同", "ETenantContractActivity"));
                    finish();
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
     * 合同模板选择回调
     */
    CantractBoardActionListener boardActionListener = new CantractBoardActionListener() {
        @Override
        public void onBoardEmpty() {
            finish();
        }

        @Override
        public void onBoardCancel() {
            finish();
        }

        @Override
        public void onBoardSelect(ElectronicsContractVO contractVO) {
            getContract(contractVO.getBusinessType(), contractVO.getId(), contractVO.getContractType(), storeId, housingId, tenantsId);
        }
    };

    @Override
    public void onClick(View view) {
        // All five views registered in findViews come here. Unknown ids fall through without
        // action.
        switch (view.getId()) {
            case R.id.ll_right_button:
                // 删除合同
                DeleteContractDialog deleteContractDialog = new DeleteContractDialog(deleteContractListener);
                deleteContractDialog.show(getSupportFragmentManager(), "DeleteContractDialog");
                break;
            case R.id.tv_code:
                // 扫码
                if (signStateReturnVO == null) {
                    return;
                }

                commit7001("租客");
                break;
            case R.id.tv_code2:
                // 房东扫码
                if (signStateReturnVO == null) {
                    return;
                }
                commit7001("房东");
                break;
            case R.id.tv_send:
                // 发送消息
                Logger.d("====11111");
                // Once a payload exists, the button follows the state logic in commit. Before
                // that, it reopens the template picker from the cached list so a template can be
                // chosen again.
                if (signStateReturnVO != null) {
                    commit();
                    return;
                }
                if (voList != null && voList.size() > 0) {
                    // 多个模板选择一个
                    LandRoomBoardSelectDialog landRoomBoardSelectDialog = new LandRoomBoardSelectDialog(boardActionListener, voList, "租客合同生成");
                    landRoomBoardSelectDialog.show(getSupportFragmentManager(), "LandlordBoardSelectDialog");
                }
                break;
            case R.id.tv_sms:
                // 仅发送短信
                sendSmsNoDeposit();
                break;
        }
    }

    /**
     * 仅发送短信链接
     */
    private void sendSmsNoDeposit() {
        // Calls the HttpUrlInter signing-link endpoint with only the contract id and shows the
        // returned message.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("contractId", signStateReturnVO.getData().getContractId());
        HttpUtils.get(QtgETenantContractActivity.this, HttpUrlInter.sendTenantsLandlordContractSignLink(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d(responseInfo);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(responseInfo, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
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
     * 展示租客二维码弹窗
     */
    public void showQrCodeDialog() {
        // Shows whatever qrCode holds; callers reach it only after the cache or a fetch has filled
        // it.
        QrCodeDialog qrCodeDialog = new QrCodeDialog(qrCode);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }

    /**
     * 展示房东二维码弹窗
     */
    public void showQrCodeDialogLandlord() {
        QrCodeDialog qrCodeDialog = new QrCodeDialog(qrCode2);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }

    /**
     * 获取租客二维码
     */
    @Override
    public void getTenantsQR() {
        // Non-200 responses show the server message. A 200 caches data as qrCode and shows it, so
        // later taps skip the request.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("contractId", signStateReturnVO.getData().getContractId());
        HttpUtils.get(QtgETenantContractActivity.this, HttpUrlW.getTenantsQR(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d(responseInfo);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(responseInfo, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(commonDataResult.getCode())) {
                    ToasterUtils.show(commonDataResult.getMessage());
                }
                if ("200".equals(commonDataResult.getCode())) {
                    qrCode = commonDataResult.getData();
                    showQrCodeDialog();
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
     * 获取房东二维码
     */
    public void getLandlordQR() {
        // Same as getTenantsQR, but for the landlord. The result is cached in qrCode2 and shown
        // through showQrCodeDialogLandlord.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("contractId", signStateReturnVO.getData().getContractId());
        HttpUtils.get(QtgETenantContractActivity.this, HttpUrlW.getLandlordQR(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d(responseInfo);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(responseInfo, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(commonDataResult.getCode())) {
                    ToasterUtils.show(commonDataResult.getMessage());
                }
                if ("200".equals(commonDataResult.getCode())) {
                    qrCode2 = commonDataResult.getData();
                    showQrCodeDialogLandlord();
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
     * webSettings设置
     */
    @Override
    public void setWebSettings() {

        // Wide viewport together with overview mode fits the page width to the screen. Zoom and
        // zoom controls are turned off.
        WebSettings webSettings = wvContract.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setBuiltInZoomControls(false); // 不显示缩放按钮
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setLoadWithOverviewMode(true);
        // The default zoom is chosen by exact densityDpi: 120 gives CLOSE, 160 gives MEDIUM, and
        // 213, 240 and 320 give FAR. Any other value, such as 480, falls through to MEDIUM.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        Log.d("maomao", "densityDpi = " + mDensity);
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

    /**
     * 设置WebChromeClient
     */
    @Override
    public void setWebChromeClient() {

        // Progress below 99 keeps the text dialog up; reaching 99 or 100 removes it. Repeated
        // calls during loading are harmless, because showTextDialog returns early when the dialog
        // is already showing.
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
     * Created on the first progress callback below 99 and reused for every page load after that.
     */
    private QuTextDialog mTextDialog;

    public void showTextDialog(String content) {
        // Exceptions from creating or showing the dialog are caught and printed, so progress
        // callbacks do not propagate them.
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

    public void removeTextDialog() {
        try {
            // Dismisses only when the dialog exists and is showing, so calls before any show, or
            // repeated calls, do nothing.
            if (mTextDialog != null && mTextDialog.isShowing()) {
                mTextDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_e_tenant_contract;
    }
}
