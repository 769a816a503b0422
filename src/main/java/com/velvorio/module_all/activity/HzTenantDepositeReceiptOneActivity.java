/*
 * Builds, shows and routes for signing a deposit receipt (定金收条) for one earnest record. initView
 * reads the intent extras and starts a seal check. If the check passes, it starts requests that
 * fill sealUseType and signMethod, and then either loads the existing receipt
 * (earnestReceiptStatus 1) or picks a template and creates one. Both paths render the receipt
 * HTML, store its id in earnestResultId, draw the landlord seal and then call getReceiptType,
 * which chooses the visible button panel using sealUseType and signMethod. Those two fields come
 * from separate requests that this flow does not wait for. The text shown on tvNext serves as the
 * state that onClick branches on.
 */
package com.velvorio.module_all.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantDepositeReceiptBoardActionListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.TenantLandCodeListener;
import com.velvorio.module_all.dialog.NoTenantDepositeReceiptBoardDialog;
import com.velvorio.module_all.dialog.TenantDepositeReceiptBoardSelectDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.TenantLandCodeDialog;
import com.velvorio.module_all.dialog.TenantLandCodeEmailDialog;
import com.velvorio.module_all.listeners.TenantDepositReceiptOneActivityController;
import com.velvorio.module_zz.business.room.contract.dialog.QrCodeSignDialog;
import com.velvorio.module_zz.business.room.contract.dialog.TipNewDialog;
import com.velvorio.module_zz.business.room.contract.listener.TipNewListener;
import com.velvorio.module_zz.business.room.contract.model.SignMethodSetBean;
import com.velvorio.module_zz.business.room.deposit.model.CommonSealCheckDTO;
import com.velvorio.module_zz.model.AddEarnestReceiptDTO;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EarnestReceiptVO;
import com.velvorio.module_zz.model.EarnestTemplateVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.QrCodeDialog;
import com.velvorio.module_zz.model.QueryEarnestReceiptDTO;
import com.velvorio.module_zz.model.SealUseTypeVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.OkGoCompat;
import com.velvorio.net.ResultCallback;
import com.velvorio.net.callback.BaseResultBean;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.net.callback.QGFCallback;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 生成定金收条
 * */
public class HzTenantDepositeReceiptOneActivity extends BaseActivity implements TenantDepositReceiptOneActivityController, View.OnClickListener, TenantLandCodeListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private WebView wvContract;
    private LinearLayout qzLl;

    private TextView jfQzTv;
    private ImageView jfQzIv;
    private TextView jfTitleTv;
    private TextView yfQzTv;
    private ImageView yfQzIv;
    private TextView yfTitleTv;
    private LinearLayout ddscLl;
    private RoundTextView tvReWrite;
    private RoundTextView tvNext;
    private LinearLayout dzhtLl;
    private RoundTextView tvSend;
    private RoundTextView tvCode;
    private RoundTextView tvWrite;

    private LinearLayout llSignType;
    private RoundTextView rtvFaceToFaceSigning;
    private RoundTextView rtvRemoteSigning;

    /**
     * Filled by getSign from the sign-method setting. getReceiptType shows the face-to-face/remote
     * chooser only when this is 2, together with sealUseType 2.
     */
    private int signMethod;

    /**
     * Taken from the intent and defaults to 2. Only the value 1 loads an existing receipt; any
     * other value goes through template selection and creates a new receipt.
     */
    private int earnestReceiptStatus;
    private String earnestId;
    /**
     * Path of the tenant signature image returned by SignTenantActivity under request code 101.
     */
    private String signPath = "";
    /**
     * Taken from the intent and defaults to 1. The value 2 makes tvNext start as the save button
     * instead of the pay-deposit step.
     */
    private int payStatus;
    /**
     * Template list from selListTemplate. It is cleared before each refill, so repeated calls do
     * not stack entries.
     */
    private List<EarnestTemplateVO.DataDTO> voList = new ArrayList<>();
    /**
     * Picture URL from the receipt data, passed to SignTenantActivity as its upload path.
     */
    private String picUrl = "";
    private String annexPath = "";
    /**
     * Id of the generated or loaded receipt. It stays empty until addReceipt or getReceiptDetail
     * succeeds, and it is then sent as deliveryId, receiptId or earnestId to the later screens and
     * requests.
     */
    private String earnestResultId = "";
    /**
     * QR content returned by sendSign with type 2 and shown by showQrCodeDialog.
     */
    private String qrCode;
    private String storeId;
    private String roomId;

    /**
     * Starts at 1 and is overwritten by getDefault. Only the value 2 can enable the signing-type
     * chooser.
     */
    private int sealUseType = 1;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_deposite_receipt_one;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("定金收条");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        wvContract = findViewById(R.id.wv_contract);
        qzLl = findViewById(R.id.qz_ll);
        jfQzTv = findViewById(R.id.jf_qz_tv);
        jfQzIv = findViewById(R.id.jf_qz_iv);
        jfTitleTv = findViewById(R.id.jf_title_tv);
        yfQzTv = findViewById(R.id.yf_qz_tv);
        yfQzIv = findViewById(R.id.yf_qz_iv);
        yfTitleTv = findViewById(R.id.yf_title_tv);
        ddscLl = findViewById(R.id.ddsc_ll);
        tvReWrite = findViewById(R.id.tv_re_write);
        tvNext = findViewById(R.id.tv_next);
        tvWrite = findViewById(R.id.tv_write);
        dzhtLl = findViewById(R.id.dzht_ll);
        tvSend = findViewById(R.id.tv_send);
        tvCode = findViewById(R.id.tv_code);
        llSignType = findViewById(R.id.ll_sign_type);
        rtvFaceToFaceSigning = findViewById(R.id.rtv_face_to_face_signing);
        rtvRemoteSigning = findViewById(R.id.rtv_remote_signing);
        jfTitleTv.setText("出租方");
        yfTitleTv.setText("租客方");
        setOnclickListeners(this, tvWrite, tvNext, tvReWrite, tvSend, tvCode, rtvFaceToFaceSigning, rtvRemoteSigning);
        // Missing extras fall back to status 2 and pay status 1, so a bare intent follows the
        // create-new-receipt path with the pay-deposit button.
        earnestReceiptStatus = getIntent().getIntExtra("earnestReceiptStatus", 2);
        earnestId = getIntent().getStringExtra("earnestId");
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
        payStatus = getIntent().getIntExtra("payStatus", 1);
        // All further loading starts from this seal check. The tvNext label below is set right
        // away because it does not depend on the response.
        getSealCheckInfo();

        // onClick compares these exact labels, so any change to this text must be matched there.
        if (payStatus == 2) {
            tvNext.setText("保存");
        } else {
            tvNext.setText("下一步:缴纳定金");
        }
    }
    /**
     * Posts the store id with fixed template type 1 and type 1, and decides whether the page may
     * load at all.
     */
    private void getSealCheckInfo() {
        CommonSealCheckDTO checkDTO = new CommonSealCheckDTO();
        checkDTO.setStoreId(storeId);
        checkDTO.setTemplateType(1);
        checkDTO.setType(1);
        String json = new Gson().toJson(checkDTO);
        HttpUtils.post(HzTenantDepositeReceiptOneActivity.this, HttpUrlW.getSealCheckInfo(), json, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("验证印章" + result);
                CommonDataResult sealCheck = GsonUtils.parseFromJson(result, CommonDataResult.class);
                // When the server returns code 70011, a non-cancelable tip dialog is the only way
                // out, and it closes the activity. Nothing else is requested in that case.
                if (sealCheck != null && "70011".equals(sealCheck.getCode())) {
                    TipNewDialog tipNewDialog = new TipNewDialog(HzTenantDepositeReceiptOneActivity.this, "电子定金收条", new TipNewListener() {
                        @Override
                        public void zdlLl() {
                            finish();
                        }
                    });
                    tipNewDialog.setCancelable(false);
                    tipNewDialog.show(getSupportFragmentManager(), "TipNewDialog");
                } else {
                    // These three requests start one after another without waiting for each other.
                    // getReceiptType, reached later through the receipt branch, reads the fields
                    // that getDefault and getSign write.
                    getDefault();
                    getSign();
                    if (earnestReceiptStatus == 1) {
                        getReceiptDetail();
                    } else {
                        getDefaultTemplate();
                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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
     * Calls the same default-template endpoint as getDefaultTemplate, but through a typed
     * ResultCallback, and only keeps the seal use type.
     */
    private void getDefault() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("templateType", 1);
        HttpUtils.get(mContext, HttpUrlW.getDefaultTemplate(), httpParams, new ResultCallback<SealUseTypeVO.DataDTO>(mContext) {
            @Override
            public void onResult(SealUseTypeVO.DataDTO result) {
                sealUseType = result.getSealUseType();
            }
        });
    }
    /**
     * Requests the sign-method setting for signMode 3 and keeps only its signMethod.
     */
    private void getSign() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("signMode", 3);
        OkGoCompat.get(mContext, HttpUrlW.getSignMethod(), httpParams, new QGFCallback<SignMethodSetBean>() {
            @Override
            public void onResponseSuccess(BaseResultBean<SignMethodSetBean> response, SignMethodSetBean t) {
                LoggerUtil.d("获取签约设置：" + new Gson().toJson(response));
                signMethod = t.signMethod;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both first signing and re-signing open the same signature screen. Request code 101
            // is the one onActivityResult accepts.
            case R.id.tv_write:
            case R.id.tv_re_write:
                Intent intent = new Intent(HzTenantDepositeReceiptOneActivity.this, SignTenantActivity.class);
                intent.putExtra("signType", 2);
                intent.putExtra("deliveryId", earnestResultId);
                intent.putExtra("uploadPath", picUrl);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_next:
                // tvNext acts as a three-state button keyed by its label. "保存" restyles it to an
                // outlined "发送定金收条" button and sends no request. "下一步:缴纳定金" opens the deposit
                // payment screen. "发送定金收条" opens the send dialog, which reports back through
                // setSend.
                if (tvNext.getText().toString().equals("保存")) {
                    tvReWrite.setVisibility(View.GONE);
                    tvNext.setText("发送定金收条");
                    tvNext.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tvNext.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                    tvNext.setTextColor(Color.parseColor("#3665C0"));
                } else if (tvNext.getText().toString().equals("下一步:缴纳定金")) {
                    startActivity(new Intent(this, TenantLandCodeActivity.class)
                            .putExtra("receiptId", earnestResultId)
                            .putExtra("earnestId", earnestId));
                } else if (tvNext.getText().toString().equals("发送定金收条")) {
                    new TenantLandCodeDialog(HzTenantDepositeReceiptOneActivity.this, earnestResultId, this).show(getSupportFragmentManager(), "TenantLandCodeDialog");
                }
                break;
            // SMS sending first checks the SMS quota and then the electronic-contract quota, and
            // ends in sendSign(1) when both checks report company use.
            case R.id.tv_send:
                setCompanyUseSms();
                break;
            // QR-code sending checks only the electronic-contract quota and ends in sendSign(2).
            case R.id.tv_code:
                setCompanyUseElect("扫码");
                break;
            // Face-to-face signing simply swaps the chooser for the on-site signing panel.
            case R.id.rtv_face_to_face_signing:
                llSignType.setVisibility(View.GONE);
                ddscLl.setVisibility(View.VISIBLE);
                break;
            case R.id.rtv_remote_signing:
                getSignQr();
                break;
        }
    }
    /**
     * Sends the earnest id from the intent, not earnestResultId, with type 2. The returned string
     * is handed straight to QrCodeSignDialog as the code content.
     */
    private void getSignQr() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("earnestId", earnestId);
        httpParams.put("type", 2);
        OkGoCompat.get(mContext, HttpUrlW.getSignQREarnest(), httpParams, new QGFCallback<String>() {
            @Override
            public void onResponseSuccess(BaseResultBean<String> response, String t) {
                new QrCodeSignDialog(t).show(getSupportFragmentManager(), "QrCodeSignDialog");
            }
        });
    }

    /**
     * 判断是否是企业版使用
     */
    private void setCompanyUseSms() {
        // Queries the quota under the key "surplusSmsNum". When company use is reported, it goes
        // on to the electronic-contract check with the cause "短信". Otherwise it shows a quota tip
        // built from the same key and the company count.
        YjwTools.getCompanyUse(this, 1, "surplusSmsNum", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUse) {
                if (companyUse.isCompanyUse()){
                    setCompanyUseElect("短信");
                }else { //不是使用企业版
                    TenantDialogTwo dialog = new TenantDialogTwo(
                            31,
                            new TenantDialogOneListener() {
                                @Override
                                public void setOnClickDialogListener(int code, Boolean zdl) {
                                    if (code == 31 & zdl) {

                                    }
                                }
                            },
                            YjwTools.getMseContent("surplusSmsNum",companyUse.getCompanyNum()),
                            "余量提示"
                    );
                    dialog.show(getSupportFragmentManager(),"CommitAllowingStateLoss");
                }
            }
        });
    }
    /**
     * 判断是否是企业版使用电子合同
     */
    private void setCompanyUseElect(final String cause) {
        // When company use is reported, the cause "短信" maps to sendSign(1) and any other cause,
        // such as "扫码", maps to sendSign(2). Otherwise a quota tip dialog is shown instead of
        // sending.
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUse) {
                if (companyUse.isCompanyUse()){//使用企业版
                    if (cause.equals("短信"))
                        sendSign(1);
                    else
                        sendSign(2);
                }else { //不是使用企业版
                    TenantDialogTwo dialog = new TenantDialogTwo(
                            31,
                            new TenantDialogOneListener() {
                                @Override
                                public void setOnClickDialogListener(int code, Boolean zdl) {
                                    if (code == 31 & zdl) {
                                    }
                                }
                            },
                            YjwTools.getMseContent("surplusSmsNum",companyUse.getCompanyNum()),
                            "余量提示"
                    );
                    dialog.show(getSupportFragmentManager(),"CommitAllowingStateLoss");
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the signature screen's request code, to a successful result and to a
        // non-null intent, so cancelling the signature leaves the view unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK && null != data) {
            LoggerUtil.d("==================图片地址0011 " + data.getStringExtra("path"));
            signPath = data.getStringExtra("path");
            // After signing, the write button and placeholder text give way to the signature
            // image, and the next and re-sign buttons appear.
            tvWrite.setVisibility(View.GONE);
            yfQzIv.setVisibility(View.VISIBLE);
            yfQzTv.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
            tvReWrite.setVisibility(View.VISIBLE);
            GlideUtils.loadCommonImage(this, signPath, yfQzIv);

            // 发送发布标识
            EventBus.getDefault().post(new EventBusModel("已签约", "TenantDepositeReceiptOneActivity"));
        }
    }
    @Override
    public void setWebSettings() {
    }
    /**
     * The response body here is checked only for code 200 before moving on to selListTemplate. A
     * null parse or any other code shows a toast and stops the flow.
     */
    @Override
    public void getDefaultTemplate() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("templateType", 1);
        HttpUtils.get(this, HttpUrlW.getDefaultTemplate(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("获取定金模板印章设置类型 （与电子合同同样还是单独上传）" + result);
                SealUseTypeVO typeVO = GsonUtils.parseFromJson(result, SealUseTypeVO.class);
                if (typeVO == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(typeVO.getCode())){
                    selListTemplate();
                }else
                    ToasterUtils.show(typeVO.getMessage());

            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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
     * Lists the templates for business type 3 and branches on how many are returned.
     */
    @Override
    public void selListTemplate() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", 3);
        HttpUtils.get(this, HttpUrlW.selListTemplate(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("查询定金模板列表  = " + result);
                EarnestTemplateVO vo = GsonUtils.parseFromJson(result, EarnestTemplateVO.class);
                if (vo == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(vo.getCode())){
                    // The list is cleared first, so it mirrors only the latest response.
                    voList.clear();
                    voList.addAll(vo.getData());
                    // No templates opens the empty-board dialog, whose onBoardEmpty closes the
                    // page. Exactly one template creates the receipt directly. Two or more open a
                    // non-cancelable picker that calls addReceipt through boardActionListener.
                    if (voList == null || voList.size() == 0) {
                        new NoTenantDepositeReceiptBoardDialog(boardActionListener).show(getSupportFragmentManager(), "NoContractBoardDialog");
                    } else if (voList.size() == 1) {
                        addReceipt(
                                voList.get(0).getBusinessType(),
                                earnestId,
                                voList.get(0).getTemplateName(),
                                roomId,
                                storeId,
                                voList.get(0).getId()
                        );
                    } else {
                        TenantDepositeReceiptBoardSelectDialog boardSelectDialog = new TenantDepositeReceiptBoardSelectDialog(boardActionListener, voList, "电子定金收条");
                        boardSelectDialog.setCancelable(false);
                        boardSelectDialog.show(getSupportFragmentManager(), "TenantDepositeReceiptBoardSelectDialog");
                    }
                }else if ("70009".equals(vo.getCode())) {
                    setTenantDialog();
                }else
                    ToasterUtils.show(vo.getMessage());

            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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
     * 尚未添加定金模板时提示，确认后关闭页面
     */
    private void setTenantDialog() {
        // The dialog cannot be dismissed by back or outside taps. The page closes only when the
        // listener receives code 31 with a true flag.
        TenantDialogTwo dialog = new TenantDialogTwo(
                31,
                new TenantDialogOneListener() {
                    @Override
                    public void setOnClickDialogListener(int code, Boolean zdl) {
                        if (code == 31 & zdl) {
                            finish();
                        }
                    }
                },
                "当前定金收条尚未添加模板，请到PC端“合同设置”界面添加定金模板。",
                "提示"
        );
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "TenantDialog");
    }
    /**
     * 生成定金收条
     */
    @Override
    public void addReceipt(int businessType, String earnestId, String receiptName, String roomId, String storeId, String templateId) {
        // Builds the create request from the chosen template and the intent's earnest, room and
        // store ids.
        AddEarnestReceiptDTO earnestReceiptDTO = new AddEarnestReceiptDTO();
        earnestReceiptDTO.setBusinessType(businessType);
        earnestReceiptDTO.setEarnestId(earnestId);
        earnestReceiptDTO.setReceiptName(receiptName);
        earnestReceiptDTO.setRoomId(roomId);
        earnestReceiptDTO.setStoreId(storeId);
        earnestReceiptDTO.setTemplateId(templateId);
        String json = new Gson().toJson(earnestReceiptDTO);
        HttpUtils.post(this, HttpUrlW.addReceipt(), json, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("生成定金收条 " + result);
                EarnestReceiptVO receiptVO = GsonUtils.parseFromJson(result, EarnestReceiptVO.class);
                if (receiptVO == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(receiptVO.getCode())){
                    // The receipt HTML is rendered from a string with no base URL, so only
                    // absolute links and images in the content can resolve.
                    wvContract.loadDataWithBaseURL(null, receiptVO.getData().getContent(), "text/html", "utf-8", null);

                    // The landlord seal image view replaces its placeholder text even if no seal
                    // annex is found below.
                    jfQzIv.setVisibility(View.VISIBLE);
                    jfQzTv.setVisibility(View.GONE);
                    picUrl = receiptVO.getData().getPicUrl();
                    // Only annex entries with business type "5" and a non-null path are drawn.
                    // Every match loads into the same view, so with two matches the later one is
                    // what stays shown.
                    if (receiptVO.getData().getAnnexVO() != null && receiptVO.getData().getAnnexVO().size() > 0) {
                        for (int i = 0; i < receiptVO.getData().getAnnexVO().size(); i++) {
                            if (receiptVO.getData().getAnnexVO().get(i).getBusinessType() != null
                                    && receiptVO.getData().getAnnexVO().get(i).getBusinessType().equals("5")) {
                                if (receiptVO.getData().getAnnexVO().get(i).getAnnexPath() != null) {
                                    LoggerUtil.d("============================= 图片" + receiptVO.getData().getAnnexVO().get(i).getAnnexPath());
                                    GlideUtils.loadCommonImage(HzTenantDepositeReceiptOneActivity.this, receiptVO.getData().getAnnexVO().get(i).getAnnexPath(), jfQzIv);
                                }
                            }
                        }
                    }

                    // Must be set before getReceiptType and before any signing or sending action,
                    // since all of them send this id.
                    earnestResultId = receiptVO.getData().getId();

                    // 发送发布标识
                    EventBus.getDefault().post(new EventBusModel("已生成", "TenantDepositeReceiptOneActivity", earnestId));

                    // 获取生成定金收条成功后才获取收条类型
                    getReceiptType(earnestResultId);
                }else {
                    // A failed create shows the server message and closes the page.
                    // getReceiptDetail only shows the message.
                    ToasterUtils.show(receiptVO.getMessage());
                    finish();
                }

            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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
    public void getReceiptDetail() {
        // Fetches the existing receipt by earnest id and renders it the same way addReceipt does,
        // without posting the creation event.
        QueryEarnestReceiptDTO earnestReceiptDTO = new QueryEarnestReceiptDTO();
        earnestReceiptDTO.setEarnestId(earnestId);
        String json = new Gson().toJson(earnestReceiptDTO);
        HttpUtils.post(this, HttpUrlW.getReceiptDetail(), json, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("获取定金收条详情" + result);
                EarnestReceiptVO receiptVO = GsonUtils.parseFromJson(result, EarnestReceiptVO.class);
                if (receiptVO == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(receiptVO.getCode())){
                    wvContract.loadDataWithBaseURL(null, receiptVO.getData().getContent(), "text/html", "utf-8", null);

                    jfQzIv.setVisibility(View.VISIBLE);
                    jfQzTv.setVisibility(View.GONE);
                    picUrl = receiptVO.getData().getPicUrl();
                    if (receiptVO.getData().getAnnexVO() != null && receiptVO.getData().getAnnexVO().size() > 0) {
                        for (int i = 0; i < receiptVO.getData().getAnnexVO().size(); i++) {
                            if (receiptVO.getData().getAnnexVO().get(i).getBusinessType() != null
                                    && receiptVO.getData().getAnnexVO().get(i).getBusinessType().equals("5")) {
                                if (receiptVO.getData().getAnnexVO().get(i).getAnnexPath() != null) {
                                    LoggerUtil.d("============================= 图片" + receiptVO.getData().getAnnexVO().get(i).getAnnexPath());
                                    GlideUtils.loadCommonImage(HzTenantDepositeReceiptOneActivity.this, receiptVO.getData().getAnnexVO().get(i).getAnnexPath(), jfQzIv);
                                }
                            }
                        }
                    }

                    earnestResultId = receiptVO.getData().getId();
                    // 获取定金收条详情成功后才获取收条类型
                    getReceiptType(earnestResultId);

                }else {
                    ToasterUtils.show(receiptVO.getMessage());
                }

            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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
     * Picks the action panel from the receipt's seal setting. Data "1" means the
     * electronic-contract seal is used. Any other value, including null data, is treated as a
     * separately uploaded seal.
     */
    private void getReceiptType(String receiptId) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("receiptId", receiptId);
        HttpUtils.get(this, HttpUrlW.getReceiptType(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("获取定金收条类型：1=使用与电子合同同样的印章，2=单独上传印章 = " + result);
                CommonDataResult receiptType = GsonUtils.parseFromJson(result, CommonDataResult.class);
                if (receiptType == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // With data "1", the seal area and the on-site signing panel are hidden and only
                // the send/QR panel stays visible.
                if (receiptType.getData() != null && receiptType.getData().equals("1")) {
                    // 1=使用与电子合同同样的印章
                    qzLl.setVisibility(View.GONE);
                    ddscLl.setVisibility(View.GONE);
                    dzhtLl.setVisibility(View.VISIBLE);
                } else {
                    // 2=单独上传印章
                    qzLl.setVisibility(View.VISIBLE);
                    dzhtLl.setVisibility(View.GONE);
                    // Example: sealUseType 2 with signMethod 2 shows the face-to-face/remote
                    // chooser. sealUseType 2 with signMethod 1, or sealUseType still at its
                    // initial 1, goes straight to the on-site signing panel.
                    if (sealUseType == 2 && signMethod == 2) {
                        llSignType.setVisibility(View.VISIBLE);
                        ddscLl.setVisibility(View.GONE);
                    } else {
                        llSignType.setVisibility(View.GONE);
                        ddscLl.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void OnFailed() {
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
     * Depends on qrCode, which sendSign sets just before calling this method.
     */
    public void showQrCodeDialog() {
        QrCodeDialog qrCodeDialog = new QrCodeDialog(qrCode);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }
    /**
     * Sends the receipt id under the parameter name earnestId. Type 1 is the SMS path and type 2
     * is the QR-code path.
     */
    @Override
    public void sendSign(final int type) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("earnestId", earnestResultId);
        httpParams.put("type", type);
        HttpUtils.post(this, HttpUrlW.sendSign(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d(result);
                CommonDataResult sign = GsonUtils.parseFromJson(result, CommonDataResult.class);
                if (sign == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(sign.getCode())) {
                    // For type 2, the response data is the QR content and a dialog shows it. For
                    // type 1, only the server message is shown.
                    if (type == 2) {
                        // 打开扫码签字dialog
                        qrCode = sign.getData();
                        showQrCodeDialog();
                    } else {
                        ToasterUtils.show(sign.getMessage());
                    }
                } else {
                    ToasterUtils.show(sign.getMessage());
                }
            }

            @Override
            public void OnFailed() {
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
     * Receives the results of the template dialogs. An empty board closes the page, a chosen
     * template creates the receipt, and a cancel does nothing.
     */
    TenantDepositeReceiptBoardActionListener boardActionListener = new TenantDepositeReceiptBoardActionListener() {
        @Override
        public void onBoardEmpty() {
            finish();
        }

        @Override
        public void onBoardSelect(EarnestTemplateVO.DataDTO data) {
            addReceipt(
                    data.getBusinessType(),
                    earnestId,
                    data.getTemplateName(),
                    roomId,
                    storeId,
                    data.getId()
            );
        }

        @Override
        public void onBoardCancel() {
        }
    };

    /**
     * Callback from TenantLandCodeDialog. Only the message "dzyj" opens the email dialog for the
     * current receipt, and other messages are ignored.
     */
    @Override
    public void setSend(String msg) {
        if (msg.equals("dzyj")) {
            new TenantLandCodeEmailDialog(HzTenantDepositeReceiptOneActivity.this, earnestResultId).show(getSupportFragmentManager(), "TenantLandCodeEmailDialog");
        }
    }
}
