/*
 * Shows a tenant deposit receipt ("定金收条") in a WebView and takes it through sealing, signing and
 * sending. initView reads the intent extras and calls getSealCheckInfo. If that check returns code
 * 70011, a blocking dialog closes the screen. Otherwise it fetches the seal-use type and the sign
 * method, then either loads an existing receipt (getReceiptDetail) or checks the default template
 * and lists templates before creating one (addReceipt). Both loading paths store the receipt id in
 * earnestResultId and end in getReceiptType, which picks which button panel is visible. Later taps
 * read the shared fields earnestResultId, picUrl, sealUseType and signMethod, and the tvNext label
 * itself records the current step.
 */
package com.velvorio.module_zz.business.room.deposit;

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
import com.velvorio.module_all.activity.SignTenantActivity;
import com.velvorio.module_all.activity.TenantLandCodeActivity;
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
 * The activity is its own click listener and passes itself to TenantLandCodeDialog as a callback
 * target, so setSend runs on this instance.
 */
public class TenantDepositeReceiptOneActivity extends BaseActivity implements TenantDepositReceiptOneActivityController, View.OnClickListener, TenantLandCodeListener {
    private RoundTextView tvCode;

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
    private RoundTextView tvWrite;
    private LinearLayout dzhtLl;
    private RoundTextView tvSend;
    private LinearLayout llSignType;
    private RoundTextView rtvFaceToFaceSigning;
    private RoundTextView rtvRemoteSigning;

    /**
     * storeId, roomId and earnestId come from the launching intent and are sent unchanged in the
     * seal check, receipt creation and detail queries.
     */
    private String storeId;
    private String roomId;
    private String earnestId;
    /**
     * Defaults to 2 when the extra is absent, so a missing value takes the template-generation
     * path rather than the detail path.
     */
    private int earnestReceiptStatus;
    /**
     * Defaults to 1, which gives the "下一步:缴纳定金" label; only 2 gives "保存".
     */
    private int payStatus;
    /**
     * Holds the signature image path returned by SignTenantActivity; starts empty until a signing
     * result arrives.
     */
    private String signPath = "";

    /**
     * Template list from selListTemplate; it is cleared and refilled on each successful response,
     * so its contents always match the latest reply.
     */
    private List<EarnestTemplateVO.DataDTO> voList = new ArrayList<>();
    /**
     * Picture URL from the loaded or created receipt; passed to SignTenantActivity as
     * "uploadPath".
     */
    private String picUrl = "";
    /**
     * Set only by a successful sendSign(2) and read by showQrCodeDialog.
     */
    private String qrCode;
    private String annexPath = "";
    /**
     * Id of the receipt returned by addReceipt or getReceiptDetail. It stays empty until one of
     * them succeeds, and it is sent as deliveryId, receiptId and the "earnestId" parameter of
     * sendSign.
     */
    private String earnestResultId = "";
    /**
     * Stays 1 until the getDefault response sets it. getReceiptType offers the signing-method
     * choice only when this is 2 and signMethod is also 2.
     */
    private int sealUseType = 1;
    /**
     * Stays 0 until the getSign response sets it.
     */
    private int signMethod;

    /**
     * Order matters here: the views and listeners are bound before any request, and the extras are
     * read before getSealCheckInfo because that request sends storeId.
     */
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("定金收条");
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        wvContract = (WebView) findViewById(R.id.wv_contract);
        qzLl = (LinearLayout) findViewById(R.id.qz_ll);
        jfQzTv = (TextView) findViewById(R.id.jf_qz_tv);
        jfQzIv = (ImageView) findViewById(R.id.jf_qz_iv);
        jfTitleTv = (TextView) findViewById(R.id.jf_title_tv);
        yfQzTv = (TextView) findViewById(R.id.yf_qz_tv);
        yfQzIv = (ImageView) findViewById(R.id.yf_qz_iv);
        yfTitleTv = (TextView) findViewById(R.id.yf_title_tv);
        ddscLl = (LinearLayout) findViewById(R.id.ddsc_ll);
        tvReWrite = (RoundTextView) findViewById(R.id.tv_re_write);
        tvNext = (RoundTextView) findViewById(R.id.tv_next);
        tvWrite = (RoundTextView) findViewById(R.id.tv_write);
        dzhtLl = (LinearLayout) findViewById(R.id.dzht_ll);
        tvSend = (RoundTextView) findViewById(R.id.tv_send);
        tvCode = (RoundTextView) findViewById(R.id.tv_code);
        llSignType = findViewById(R.id.ll_sign_type);
        rtvFaceToFaceSigning = findViewById(R.id.rtv_face_to_face_signing);
        rtvRemoteSigning = findViewById(R.id.rtv_remote_signing);
        // Labels the two signature columns: the landlord side shows the seal image and the tenant
        // side shows the handwritten signature.
        jfTitleTv.setText("出租方");
        yfTitleTv.setText("租客方");
        // Routes taps on these seven views to onClick below.
        setOnclickListeners(this, tvWrite, tvNext, tvReWrite, tvSend, tvCode, rtvFaceToFaceSigning, rtvRemoteSigning);
        // 1:已生成，加载详情；其他:按模板生成
        earnestReceiptStatus = getIntent().getIntExtra("earnestReceiptStatus", 2);
        earnestId = getIntent().getStringExtra("earnestId");
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
        // onClick compares tvNext's text against these exact strings, so any label set here must
        // match the literals there.
        payStatus = getIntent().getIntExtra("payStatus", 1);
        //验证印章设置，通过后再加载收条内容
        getSealCheckInfo();
        //payStatus = 2 保存
        if (payStatus == 2) {
            tvNext.setText("保存");
        } else {
            tvNext.setText("下一步:缴纳定金");
        }
    }

    /**
     * Posts storeId with templateType 1 and type 1 as JSON. Every later request depends on this
     * one succeeding, because only OnSucceess starts the rest of the loading. A network failure
     * only shows a toast and leaves the screen empty.
     */
    private void getSealCheckInfo() {
        CommonSealCheckDTO commonSealCheckDTO = new CommonSealCheckDTO();
        commonSealCheckDTO.setStoreId(storeId);
        commonSealCheckDTO.setTemplateType(1);
        commonSealCheckDTO.setType(1);
        HttpUtils.post(this, HttpUrlW.getSealCheckInfo(), new Gson().toJson(commonSealCheckDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d("验证印章" + s);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(s, CommonDataResult.class);
                // If the response fails to parse (null), this falls to the else branch and loading
                // continues as if the check had passed.
                if (commonDataResult != null && "70011".equals(commonDataResult.getCode())) {
                    TipNewDialog tipNewDialog = new TipNewDialog(TenantDepositeReceiptOneActivity.this, "电子定金收条", new TipNewListener() {
                        @Override
                        public void zdlLl() {
                            finish();
                        }
                    });
                    // The dialog cannot be dismissed, so the only way out is its zdlLl callback,
                    // which finishes the activity.
                    tipNewDialog.setCancelable(false);
                    tipNewDialog.show(getSupportFragmentManager(), "TipNewDialog");
                } else {
                    // These requests are started one after another without waiting. They share
                    // results only through the sealUseType and signMethod fields, which
                    // getReceiptType reads once the receipt has loaded.
                    getDefault();
                    getSign();
                    // Status 1 means a receipt already exists and is fetched by earnestId. Any
                    // other value builds a new one from a template.
                    if (earnestReceiptStatus == 1) {
                        getReceiptDetail();
                    } else {
                        getDefaultTemplate();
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
     * Calls the same endpoint and templateType as getDefaultTemplate, but keeps only the
     * sealUseType from the typed response.
     */
    private void getDefault() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("templateType", 1);
        HttpUtils.get(mContext, HttpUrlW.getDefaultTemplate(), httpParams, new ResultCallback<SealUseTypeVO.DataDTO>(mContext) {
            @Override
            public void onResult(SealUseTypeVO.DataDTO dataDTO) {
                sealUseType = dataDTO.getSealUseType();
            }
        });
    }

    /**
     * Asks for sign mode 3 and stores the returned signMethod. getReceiptType later uses it to
     * choose between on-site signing and the face-to-face/remote choice.
     */
    private void getSign() {
        HttpParams params = new HttpParams();
        params.put("signMode", 3);
        OkGoCompat.get(mContext, HttpUrlW.getSignMethod(), params, new QGFCallback<SignMethodSetBean>() {
            @Override
            public void onResponseSuccess(BaseResultBean<SignMethodSetBean> t, SignMethodSetBean o) {
                LoggerUtil.d("获取签约设置：" + new Gson().toJson(t));
                signMethod = o.signMethod;
            }
        });
    }


    /**
     * One handler for all registered views, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                setCompanyUseSms();
                break;
            case R.id.tv_write:
            case R.id.tv_re_write:
                // Request code 101 is the one onActivityResult checks. The receipt id and picUrl
                // tell the signing screen which receipt to sign.
                Intent intent = new Intent(this, SignTenantActivity.class);
                intent.putExtra("signType", 2);
                intent.putExtra("deliveryId", earnestResultId);
                intent.putExtra("uploadPath", picUrl);
                startActivityForResult(intent, 101);
                break;
            // tvNext's label acts as a small state machine. With payStatus 2, the first tap
            // changes "保存" to "发送定金收条" and restyles the button as outlined. The second tap then
            // opens TenantLandCodeDialog. With any other payStatus, the label is "下一步:缴纳定金" and
            // each tap opens TenantLandCodeActivity for this receipt.
            case R.id.tv_next:
                if (tvNext.getText().toString().equals("保存")) {
                    // Hides the re-sign button once the signature has been saved.
                    tvReWrite.setVisibility(View.GONE);
                    tvNext.setText("发送定金收条");
                    tvNext.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tvNext.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                    tvNext.setTextColor(Color.parseColor("#3665C0"));
                } else if (tvNext.getText().toString().equals("下一步:缴纳定金")) {
                    startActivity(new Intent(this, TenantLandCodeActivity.class).putExtra("receiptId", earnestResultId).putExtra("earnestId", earnestId));
                } else if (tvNext.getText().toString().equals("发送定金收条")) {
                    TenantLandCodeDialog tenantLandCodeDialog = new TenantLandCodeDialog(this, earnestResultId, this);
                    tenantLandCodeDialog.show(getSupportFragmentManager(), "TenantLandCodeDialog");
                }
                break;
            // Scan-code sending checks only the electronic-contract quota, and setCompanyUseElect
            // maps the "扫码" reason to sendSign(2).
            case R.id.tv_code:
                setCompanyUseElect("扫码");
                break;
            // Choosing face-to-face replaces the method choice with the on-site signature panel;
            // no request is made.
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
     * Sends earnestId (not earnestResultId) with type 2 and passes the returned string straight to
     * QrCodeSignDialog for display.
     */
    private void getSignQr() {
        HttpParams params = new HttpParams();
        params.put("earnestId", earnestId);
        params.put("type", 2);
        OkGoCompat.get(mContext, HttpUrlW.getSignQREarnest(), params, new QGFCallback<String>() {
            @Override
            public void onResponseSuccess(BaseResultBean<String> t, String o) {
                QrCodeSignDialog qrCodeDialog = new QrCodeSignDialog(o);
                qrCodeDialog.show(getSupportFragmentManager(),"QrCodeSignDialog");
            }
        });
    }

    /**
     * SMS sending needs two checks to pass: the "surplusSmsNum" quota here, then the
     * electronic-contract quota inside setCompanyUseElect, which ends in sendSign(1).
     */
    private void setCompanyUseSms() {
        YjwTools.getCompanyUse(this, 1, "surplusSmsNum", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    setCompanyUseElect("短信");
                } else {
                    // When the SMS quota is exhausted, this shows a type-31 notice whose text
                    // YjwTools builds from the remaining count.
                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean check) {
                            if (check) {

                            }
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUseNum.getCompanyNum()), "余量提示");
                    tenantDialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * Checks the "surplusElectronicsContract" quota before sending. The reason string picks the
     * send type: exactly "短信" gives 1, and any other string gives 2.
     */
    private void setCompanyUseElect(String reason) {
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    if (reason.equals("短信")) {
                        sendSign(1);
                    } else {
                        sendSign(2);
                    }
                } else {
                    // When this quota is exhausted, the same type-31 notice is shown and nothing
                    // is sent.
                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean check) {
                            if (check) {

                            }
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUseNum.getCompanyNum()), "余量提示");
                    tenantDialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }

        });

    }


    /**
     * Only a result from request 101 that is RESULT_OK and carries data is handled. Anything else,
     * such as the user backing out, leaves the signature panel unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            LoggerUtil.d("==================图片地址0011 " + data.getStringExtra("path"));
            signPath = data.getStringExtra("path");
            // Swaps the "sign" prompt for the signature image and reveals the next-step and
            // re-sign buttons, so the flow can only continue after a signature exists.
            tvWrite.setVisibility(View.GONE);
            yfQzIv.setVisibility(View.VISIBLE);
            yfQzTv.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
            tvReWrite.setVisibility(View.VISIBLE);
            GlideUtils.loadCommonImage(this, signPath, yfQzIv);
            // Announces the signed state on the default EventBus, tagged with this activity's
            // name.
            EventBus.getDefault().post(new EventBusModel("已签约", "TenantDepositeReceiptOneActivity"));
        }

    }

    @Override
    public void setWebSettings() {

    }

    /**
     * Requests templateType 1 only as a gate. The response body is not used beyond its code, and
     * only "200" goes on to list the templates.
     */
    @Override
    public void getDefaultTemplate() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("templateType", 1);
        HttpUtils.get(this, HttpUrlW.getDefaultTemplate(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d("获取定金模板印章设置类型 （与电子合同同样还是单独上传）" + s);
                SealUseTypeVO sealUseTypeVO = GsonUtils.parseFromJson(s, SealUseTypeVO.class);
                if (sealUseTypeVO == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(sealUseTypeVO.getCode())) {
                        selListTemplate();
                    } else {
                        ToasterUtils.show(sealUseTypeVO.getMessage());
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
     * Lists templates for businessType 2 and branches on how many came back: none opens the
     * empty-board dialog, one creates the receipt at once, and more opens a selection dialog. Code
     * 70009 opens the missing-template notice instead.
     */
    @Override
    public void selListTemplate() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", 2);
        HttpUtils.get(this, HttpUrlW.selListTemplate(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d("查询定金模板列表  = " + s);
                EarnestTemplateVO earnestTemplateVO = GsonUtils.parseFromJson(s, EarnestTemplateVO.class);
                if (earnestTemplateVO == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(earnestTemplateVO.getCode())) {
                        // Clearing first keeps repeated responses from adding up. For example, two
                        // successive replies with 3 templates each leave 3 entries, not 6.
                        voList.clear();
                        voList.addAll(earnestTemplateVO.getData());
                        if (voList == null || voList.size() == 0) {
                            NoTenantDepositeReceiptBoardDialog noTenantDepositeReceiptBoardDialog = new NoTenantDepositeReceiptBoardDialog(boardActionListener);
                            noTenantDepositeReceiptBoardDialog.show(getSupportFragmentManager(), "NoContractBoardDialog");
                        } else if (voList.size() == 1) {
                            // With exactly one template the user is not asked; its businessType,
                            // name and id go straight into addReceipt.
                            addReceipt(voList.get(0).getBusinessType(), earnestId, voList.get(0).getTemplateName(), roomId, storeId, voList.get(0).getId());
                        } else {
                            TenantDepositeReceiptBoardSelectDialog tenantDepositeReceiptBoardDialog = new TenantDepositeReceiptBoardSelectDialog(boardActionListener, voList, "电子定金收条");
                            // The selection dialog cannot be dismissed, so the user must pick a
                            // template or act through boardActionListener.
                            tenantDepositeReceiptBoardDialog.setCancelable(false);
                            tenantDepositeReceiptBoardDialog.show(getSupportFragmentManager(), "TenantDepositeReceiptBoardSelectDialog");
                        }
                    } else if ("70009".equals(earnestTemplateVO.getCode())) {
                        setTenantDialog();
                    } else {
                        ToasterUtils.show(earnestTemplateVO.getMessage());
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
     * Shows a blocking notice that the deposit receipt has no template yet. The activity finishes
     * only when the callback reports type 31 and check is true.
     */
    private void setTenantDialog() {
        TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
            @Override
            public void setOnClickDialogListener(int type, Boolean check) {
                if (type == 31 & check) {
                    finish();
                }
            }
        }, "当前定金收条尚未添加模板，请到PC端“合同设置”界面添加定金模板。", "提示");
        tenantDialogTwo.setCancelable(false);
        tenantDialogTwo.show(getSupportFragmentManager(), "TenantDialog");
    }

    /**
     * Shared by the empty-board dialog and the selection dialog. Empty closes the screen, a
     * selection creates the receipt from that template, and cancel does nothing.
     */
    TenantDepositeReceiptBoardActionListener boardActionListener = new TenantDepositeReceiptBoardActionListener() {
        @Override
        public void onBoardEmpty() {
            finish();
        }

        @Override
        public void onBoardSelect(EarnestTemplateVO.DataDTO template) {
            addReceipt(template.getBusinessType(), earnestId, template.getTemplateName(), roomId, storeId, template.getId());
        }

        @Override
        public void onBoardCancel() {
        }

    };

    /**
     * Posts the new receipt as JSON. On code 200 it renders the receipt and continues to
     * getReceiptType. On any other code it shows the server message and closes the screen, so no
     * half-created receipt stays open. The Before and Finished callbacks wrap the request in the
     * progress dialog.
     */
    @Override
    public void addReceipt(int businessType, String earnestId, String receiptName, String roomId, String storeId, String templateId) {
        AddEarnestReceiptDTO addEarnestReceiptDTO = new AddEarnestReceiptDTO();
        addEarnestReceiptDTO.setBusinessType(businessType);
        addEarnestReceiptDTO.setEarnestId(earnestId);
        addEarnestReceiptDTO.setReceiptName(receiptName);
        addEarnestReceiptDTO.setRoomId(roomId);
        addEarnestReceiptDTO.setStoreId(storeId);
        addEarnestReceiptDTO.setTemplateId(templateId);
        HttpUtils.post(this, HttpUrlW.addReceipt(), new Gson().toJson(addEarnestReceiptDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d("生成定金收条 " + s);
                EarnestReceiptVO earnestReceiptVO = GsonUtils.parseFromJson(s, EarnestReceiptVO.class);
                if (earnestReceiptVO == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(earnestReceiptVO.getCode())) {
                        // A null base URL makes the WebView use about:blank as the base, so the
                        // HTML is shown exactly as the server sent it.
                        wvContract.loadDataWithBaseURL(null, earnestReceiptVO.getData().getContent(), "text/html", "utf-8", null);
                        jfQzIv.setVisibility(View.VISIBLE);
                        jfQzTv.setVisibility(View.GONE);
                        picUrl = earnestReceiptVO.getData().getPicUrl();
                        if (earnestReceiptVO.getData().getAnnexVO() != null && earnestReceiptVO.getData().getAnnexVO().size() > 0) {
                            // Each annex with businessType "5" and a non-null path is loaded into
                            // the same jfQzIv, so a later match replaces an earlier one in that
                            // view.
                            for (int i = 0; i < earnestReceiptVO.getData().getAnnexVO().size(); i++) {
                                if (earnestReceiptVO.getData().getAnnexVO().get(i).getBusinessType() != null && earnestReceiptVO.getData().getAnnexVO().get(i).getBusinessType().equals("5") && earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath() != null) {
                                    LoggerUtil.d("============================= 图片" + earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath());
                                    GlideUtils.loadCommonImage(TenantDepositeReceiptOneActivity.this, earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath(), jfQzIv);
                                }
                            }
                        }
                        // The id must be stored before getReceiptType and before any signing or
                        // sending tap, since all of them read earnestResultId.
                        earnestResultId = earnestReceiptVO.getData().getId();
                        // The "已生成" event carries earnestId so listeners can tell which deposit
                        // now has a receipt; the detail path below posts nothing.
                        EventBus.getDefault().post(new EventBusModel("已生成", "TenantDepositeReceiptOneActivity", earnestId));
                        getReceiptType(earnestResultId);
                    } else {
                        ToasterUtils.show(earnestReceiptVO.getMessage());
                        finish();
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
     * Fetches an existing receipt by earnestId and renders it the same way as addReceipt. On a
     * non-200 code it only shows the message and keeps the screen open.
     */
    @Override
    public void getReceiptDetail() {
        QueryEarnestReceiptDTO queryEarnestReceiptDTO = new QueryEarnestReceiptDTO();
        queryEarnestReceiptDTO.setEarnestId(earnestId);
        HttpUtils.post(this, HttpUrlW.getReceiptDetail(), new Gson().toJson(queryEarnestReceiptDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d("获取定金收条详情" + s);
                EarnestReceiptVO earnestReceiptVO = GsonUtils.parseFromJson(s, EarnestReceiptVO.class);
                if (earnestReceiptVO == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(earnestReceiptVO.getCode())) {
                        wvContract.loadDataWithBaseURL(null, earnestReceiptVO.getData().getContent(), "text/html", "utf-8", null);
                        jfQzIv.setVisibility(View.VISIBLE);
                        jfQzTv.setVisibility(View.GONE);
                        picUrl = earnestReceiptVO.getData().getPicUrl();
                        if (earnestReceiptVO.getData().getAnnexVO() != null && earnestReceiptVO.getData().getAnnexVO().size() > 0) {
                            for (int i = 0; i < earnestReceiptVO.getData().getAnnexVO().size(); i++) {
                                if (earnestReceiptVO.getData().getAnnexVO().get(i).getBusinessType() != null && earnestReceiptVO.getData().getAnnexVO().get(i).getBusinessType().equals("5") && earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath() != null) {
                                    LoggerUtil.d("============================= 图片" + earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath());
                                    GlideUtils.loadCommonImage(TenantDepositeReceiptOneActivity.this, earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath(), jfQzIv);
                                }
                            }
                        }
                        earnestResultId = earnestReceiptVO.getData().getId();
                        // As in addReceipt, the panel choice waits until the receipt id is known.
                        getReceiptType(earnestResultId);
                    } else {
                        ToasterUtils.show(earnestReceiptVO.getMessage());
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
     * Chooses the visible panel from the server's receipt type. Data "1" hides the seal and
     * signature rows and shows the send panel. Any other value, including null, shows the seal
     * row. A network failure leaves every panel as it was.
     */
    private void getReceiptType(String earnestResultId) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("receiptId", earnestResultId);
        HttpUtils.get(this, HttpUrlW.getReceiptType(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d("获取定金收条类型：1=使用与电子合同同样的印章，2=单独上传印章 = " + s);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if (commonDataResult.getData() != null && commonDataResult.getData().equals("1")) {
                        qzLl.setVisibility(View.GONE);
                        ddscLl.setVisibility(View.GONE);
                        dzhtLl.setVisibility(View.VISIBLE);
                    } else {
                        dzhtLl.setVisibility(View.GONE);
                        qzLl.setVisibility(View.VISIBLE);
                        // For example, sealUseType 2 with signMethod 2 shows the
                        // face-to-face/remote choice, while sealUseType 2 with signMethod 1 goes
                        // straight to the on-site signature panel. The defaults (1 and 0) also
                        // take the direct path.
                        if (sealUseType == 2 && signMethod == 2) {
                            llSignType.setVisibility(View.VISIBLE);
                            ddscLl.setVisibility(View.GONE);
                        } else {
                            llSignType.setVisibility(View.GONE);
                            ddscLl.setVisibility(View.VISIBLE);
                        }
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
     * Displays whatever qrCode currently holds, so it is called only after sendSign has stored a
     * code.
     */
    public void showQrCodeDialog() {
        QrCodeDialog qrCodeDialog = new QrCodeDialog(qrCode);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }

    /**
     * Sends the receipt for signing by SMS (1) or scan code (2). A type-2 success stores the
     * returned data as qrCode and shows it. A type-1 success only shows the server message, and
     * any non-200 code shows the message too.
     */
    @Override
    public void sendSign(int type) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The parameter is named "earnestId" but carries the receipt id, so it is empty if no
        // receipt has loaded yet.
        httpParams.put("earnestId", earnestResultId);
        // 1:短信 2:扫码
        httpParams.put("type", type);
        HttpUtils.post(this, HttpUrlW.sendSign(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d(s);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(commonDataResult.getCode())) {
                        if (type == 2) {
                            qrCode = commonDataResult.getData();
                            showQrCodeDialog();
                        } else {
                            ToasterUtils.show(commonDataResult.getMessage());
                        }
                    } else {
                        ToasterUtils.show(commonDataResult.getMessage());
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
     * Called back by TenantLandCodeDialog. Only "dzyj" is handled, opening the email dialog for
     * the current receipt; other messages are ignored.
     */
    @Override
    public void setSend(String msg) {
        if (msg.equals("dzyj")) {
            TenantLandCodeEmailDialog tenantLandCodeEmailDialog = new TenantLandCodeEmailDialog(this, earnestResultId);
            tenantLandCodeEmailDialog.show(getSupportFragmentManager(), "TenantLandCodeEmailDialog");
        }
    }

    /**
     * Supplies the layout whose view ids initView looks up.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_deposite_receipt_one;
    }
}
