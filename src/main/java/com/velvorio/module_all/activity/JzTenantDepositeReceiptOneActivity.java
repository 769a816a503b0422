/*
 * Generates or loads a tenant deposit receipt for one earnest record, renders its HTML in a
 * WebView and drives the signing steps. initView reads the intent extras and calls
 * getSealCheckInfo, which gates all further loading. If that check passes, getDefault and getSign
 * fill sealUseType and signMethod in the background. Then either getReceiptDetail loads an
 * existing receipt, or getDefaultTemplate leads to selListTemplate and then addReceipt, which
 * creates a new one. Both paths store the receipt id in earnestResultId and end in getReceiptType,
 * which picks the signing panel; the later click, send and handwritten-signature actions all read
 * that stored id.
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
import com.velvorio.module_zz.model.AnnexVO;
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

public class JzTenantDepositeReceiptOneActivity extends BaseActivity implements TenantDepositReceiptOneActivityController, View.OnClickListener, TenantLandCodeListener {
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
    private RoundTextView tvCode;
    private LinearLayout llSignType;
    private RoundTextView rtvFaceToFaceSigning;
    private RoundTextView rtvRemoteSigning;

    /**
     * Earnest record id from the intent; it is sent to addReceipt, getReceiptDetail, getSignQr and
     * TenantLandCodeActivity, while the receipt's own id is kept separately in earnestResultId.
     */
    private String earnestId;
    private String roomId;
    private String storeId;
    /**
     * Image path returned by SignTenantActivity under request code 101; it is shown in yfQzIv.
     */
    private String signPath = "";
    /**
     * Template list from selListTemplate; it is cleared and refilled on each response, and its
     * size decides between auto-creating, choosing or reporting no templates.
     */
    private List<EarnestTemplateVO.DataDTO> voList = new ArrayList<EarnestTemplateVO.DataDTO>();

    /**
     * Value 1 loads an existing receipt through getReceiptDetail; any other value, including the
     * default 2 when the extra is absent, creates a receipt from a template.
     */
    private int earnestReceiptStatus;
    /**
     * Value 2 starts the next button at "保存", otherwise at the pay-deposit label; the default 1
     * applies when the extra is missing.
     */
    private int payStatus;
    /**
     * Picture URL from the receipt response, passed to SignTenantActivity as "uploadPath".
     */
    private String picUrl = "";
    //签约方式
    private int signMethod;
    private String annexPath = "";
    /**
     * QR payload from sendSign with type 2, read by showQrCodeDialog.
     */
    private String qrCode;


    /**
     * Receipt id from addReceipt or getReceiptDetail; it stays at its initial value until one of
     * those responses arrives, so signing, sending and QR calls made earlier carry no receipt id.
     */
    private String earnestResultId = "";
    /**
     * Starts at 1 and is overwritten by getDefault; since that response is not awaited,
     * getReceiptType may still see 1 if it finishes first.
     */
    private int sealUseType=1;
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


        // Labels the two signature panels: the jf panel is the landlord side and the yf panel is
        // the tenant side.
        jfTitleTv.setText("出租方");
        yfTitleTv.setText("租客方");

        // All seven buttons share this activity's onClick, which dispatches by view id.
        setOnclickListeners(this, tvWrite, tvNext, tvReWrite, tvSend, tvCode, rtvFaceToFaceSigning, rtvRemoteSigning);


        earnestReceiptStatus = getIntent().getIntExtra("earnestReceiptStatus", 2);
        earnestId = getIntent().getStringExtra("earnestId");
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
        payStatus = getIntent().getIntExtra("payStatus", 1);

        // Template loading starts only inside the seal-check callback, so nothing is fetched
        // before that response.
        getSealCheckInfo();
        // The button text set here is also the state that onClick's tv_next branch matches on, so
        // the strings must stay identical.
        if (payStatus == 2) {
            tvNext.setText("保存");
        } else {
            tvNext.setText("下一步:缴纳定金");
        }
    }

    private void getSealCheckInfo(){
        // Seal check for this store with template type 1 and type 1; the response code decides
        // whether the screen can continue.
        CommonSealCheckDTO commonSealCheckDTO=new CommonSealCheckDTO();
        commonSealCheckDTO.setStoreId(storeId);
        commonSealCheckDTO.setTemplateType(1);
        commonSealCheckDTO.setType(1);
        HttpUtils.post(this, HttpUrlW.getSealCheckInfo(), new Gson().toJson(commonSealCheckDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String msg) {
                LoggerUtil.d("验证印章" +msg);
                CommonDataResult vo = GsonUtils.parseFromJson(msg, CommonDataResult.class);
                // Code 70011 shows a non-cancelable TipNewDialog whose callback closes the
                // activity, so the user cannot stay on this screen.
                if (vo != null && "70011".equals(vo.getCode())) {
                    TipNewDialog tipNewDialog=new TipNewDialog(JzTenantDepositeReceiptOneActivity.this, "电子定金收条", new TipNewListener() {
                        @Override
                        public void zdlLl() {
                                finish();
                        }
                    });
                    tipNewDialog.setCancelable(false);
                    tipNewDialog.show(getSupportFragmentManager(), "TipNewDialog");
                } else {
                    // Reached for a null parse and for every other code, so the flow continues
                    // unless the code is exactly 70011. getDefault and getSign are fired without
                    // waiting, next to the receipt request.
                    getDefault();

                    getSign();
                    // Status 1 reuses the receipt already generated for this earnest record; other
                    // values build one from a template.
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

    //获取默认模板印章设置类型 （与电子合同同样还是单独上传）
    private void getDefault() {
        // Same default-template endpoint and parameter as getDefaultTemplate, but parsed into
        // SealUseTypeVO.DataDTO only to read sealUseType.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("templateType", 1);
        HttpUtils.get(mContext, HttpUrlW.getDefaultTemplate(), httpParams, new ResultCallback<SealUseTypeVO.DataDTO>(mContext) {
            @Override
            public void onResult(SealUseTypeVO.DataDTO dataDTO) {
                LoggerUtil.d("获取定金模板印章设置类型：" + new Gson().toJson(dataDTO));
                sealUseType=dataDTO.getSealUseType();
            }
        });
    }

    private void getSign() {
        HttpParams params = new HttpParams();
        // Sign mode 3 is sent to fetch the sign-method setting; the returned signMethod feeds
        // getReceiptType's panel choice.
        params.put("signMode", 3);
        OkGoCompat.get(mContext, HttpUrlW.getSignMethod(), params, new QGFCallback<SignMethodSetBean>() {
            @Override
            public void onResponseSuccess(BaseResultBean<SignMethodSetBean> baseResultBean, SignMethodSetBean signMethodSetBean) {
                LoggerUtil.d("获取签约设置：" + new Gson().toJson(baseResultBean));
                signMethod = signMethodSetBean.signMethod;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case corresponds to one of the views registered in initView.
        switch (v.getId()) {
            case R.id.rtv_face_to_face_signing:
                //面签
                llSignType.setVisibility(View.GONE);
                ddscLl.setVisibility(View.VISIBLE);
                break;
            case R.id.rtv_remote_signing:
                //远程签
                getSignQr();
                break;
            case R.id.tv_code:
                //扫码
                setCompanyUseElect("扫码");
                break;
            case R.id.tv_next:

                //下一步
                if (tvNext.getText().toString().equals("保存")) {
                    tvReWrite.setVisibility(View.GONE);
                    tvNext.setText("发送定金收条");
                    tvNext.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tvNext.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                    tvNext.setTextColor(Color.parseColor("#3665C0"));
                } else if (tvNext.getText().toString().equals("下一步:缴纳定金")) {
                    startActivity(new Intent(this, TenantLandCodeActivity.class).putExtra("receiptId", earnestResultId).putExtra("earnestId", earnestId));
                } else if (tvNext.getText().toString().equals("发送定金收条")) {
                    // This activity is passed as the TenantLandCodeListener, so the dialog's
                    // choice comes back through setSend.
                    new TenantLandCodeDialog(this, earnestResultId, this).show(getSupportFragmentManager(), "TenantLandCodeDialog");
                }
                break;
            case R.id.tv_re_write:
            case R.id.tv_write:
                //去手写签名页面
                Intent intent = new Intent(JzTenantDepositeReceiptOneActivity.this,
                        SignTenantActivity.class);
                intent.putExtra("signType", 2);
                intent.putExtra("deliveryId", earnestResultId);
                intent.putExtra("uploadPath", picUrl);
                startActivityForResult(intent, 101);

                break;
            case R.id.tv_send:
                //短信
                setCompanyUseSms();
                break;

        }
    }

    private void getSignQr() {
        HttpParams params = new HttpParams();
        // Uses the earnest record id with type 2; the returned string is handed to
        // QrCodeSignDialog without checks.
        params.put("earnestId", earnestId);
        params.put("type", 2);
        OkGoCompat.get(mContext, HttpUrlW.getSignQREarnest(), params, new QGFCallback<String>() {
            @Override
            public void onResponseSuccess(BaseResultBean<String> baseResultBean, String s) {
                //签约二维码
                QrCodeSignDialog qrCodeSignDialog = new QrCodeSignDialog(s);
                qrCodeSignDialog.show(getSupportFragmentManager(), "QrCodeSignDialog");
            }
        });
    }


    /***
     * 获取公司剩余短信条数
     */
    private void setCompanyUseSms() {
        // Looks up the "surplusSmsNum" balance; only when isCompanyUse is true does it chain into
        // the contract check. Otherwise it shows a type-31 balance notice built from the company's
        // remaining count.
        YjwTools.getCompanyUse(this, 1, "surplusSmsNum", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUse) {
                if (companyUse.isCompanyUse()) {
                    setCompanyUseElect("短信");
                } else {
                    TenantDialogTwo ft = new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean sta) {
                            if (sta) {

                            }
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUse.getCompanyNum()), "余量提示");
                    ft.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }

            }
        });
    }


    /***
     * 获取公司剩余电子合同份数
     */
    private void setCompanyUseElect(String string) {
        // The string parameter only chooses the sendSign type after the contract-balance check
        // passes: "短信" gives 1, and any other value gives 2.
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUse) {
                if (companyUse.isCompanyUse()) {
                    if (string.equals("短信")) {
                        //短信
                        sendSign(1);
                    } else {
                        //扫码
                        sendSign(2);
                    }
                } else {
                    // When the balance is not available, the same type-31 notice is shown and
                    // nothing is sent.
                    TenantDialogTwo ft = new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean sta) {
                            if (sta) {

                            }
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUse.getCompanyNum()), "余量提示");
                    ft.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the signing screen with data is handled; a cancel or a
        // missing intent leaves the panel as it was.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            LoggerUtil.d("==================图片地址0011 " + data.getStringExtra("path"));
            signPath = data.getStringExtra("path");
            // Swaps the tenant placeholder for the signature image and reveals next and rewrite,
            // so the user can continue or sign again.
            tvWrite.setVisibility(View.GONE);
            yfQzIv.setVisibility(View.VISIBLE);
            yfQzTv.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
            tvReWrite.setVisibility(View.VISIBLE);
            GlideUtils.loadCommonImage(this, signPath, yfQzIv);
            // Broadcasts "已签约" on the default EventBus with this screen's tag so subscribers
            // elsewhere can refresh.
            EventBus.getDefault().post(new EventBusModel("已签约", "TenantDepositeReceiptOneActivity"));
        }
    }

    @Override
    public void setWebSettings() {

    }

    @Override
    public void getDefaultTemplate() {
        // Checks the default template for type 1; only code 200 moves on to selListTemplate, and
        // the parsed body is otherwise unused.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("templateType", 1);
        HttpUtils.get(this, HttpUrlW.getDefaultTemplate(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String msg) {
                LoggerUtil.d("获取定金模板印章设置类型 （与电子合同同样还是单独上传）" + msg);
                SealUseTypeVO vo = GsonUtils.parseFromJson(msg, SealUseTypeVO.class);
                // On a null parse or a non-200 code the chain stops here with a toast, and no
                // receipt is created.
                if (vo == null) {
                    ToasterUtils.show("网络访问失败");
                } else if (!"200".equals(vo.getCode())) {
                    ToasterUtils.show(vo.getMessage());
                } else {
                    selListTemplate();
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
    public void selListTemplate() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Requests templates for business type 1.
        httpParams.put("businessType", 1);
        HttpUtils.get(this, HttpUrlW.selListTemplate(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String msg) {
                LoggerUtil.d("查询定金模板列表  = " + msg);
                EarnestTemplateVO vo = GsonUtils.parseFromJson(msg, EarnestTemplateVO.class);
                if (vo == null) {
                    ToasterUtils.show("网络访问失败");
                } else if (!"200".equals(vo.getCode())) {
                    // Code 70009 opens the blocking "no template" dialog, which closes the screen;
                    // other error codes only toast.
                    if ("70009".equals(vo.getCode())) {
                        setTenantDialog();
                    } else {
                        ToasterUtils.show(vo.getMessage());
                    }
                } else {
                    // Clearing first keeps repeated responses from piling up duplicate templates.
                    voList.clear();
                    voList.addAll(vo.getData());
                    // An empty list opens NoTenantDepositeReceiptBoardDialog, whose onBoardEmpty
                    // closes the activity.
                    if (voList == null || voList.size() == 0) {
                        NoTenantDepositeReceiptBoardDialog dialog = new NoTenantDepositeReceiptBoardDialog(boardActionListener);
                        dialog.show(getSupportFragmentManager(), "NoContractBoardDialog");
                    } else {
                        // A single template is used at once without asking. For example, a list of
                        // one calls addReceipt with that entry's business type, name and id; two
                        // or more open a non-cancelable picker that reports back through
                        // onBoardSelect.
                        if (voList.size() == 1) {
                            addReceipt(voList.get(0).getBusinessType(), earnestId, voList.get(0).getTemplateName(), roomId, storeId, voList.get(0).getId());
                        } else {
                            TenantDepositeReceiptBoardSelectDialog dialog = new TenantDepositeReceiptBoardSelectDialog(boardActionListener, voList, "电子定金收条");
                            dialog.setCancelable(false);
                            dialog.show(getSupportFragmentManager(), "TenantDepositeReceiptBoardSelectDialog");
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

    private void setTenantDialog() {
        // Non-cancelable notice of type 31; the activity finishes only when the callback reports
        // type 31 with a true flag.
        TenantDialogTwo ft = new TenantDialogTwo(31, new TenantDialogOneListener() {
            @Override
            public void setOnClickDialogListener(int type, Boolean sta) {
                if (type == 31 & sta) {
                    finish();
                }
            }
        }, "当前定金收条尚未添加模板，请到PC端“合同设置”界面添加定金模板。", "提示");
        ft.setCancelable(false);
        ft.show(getSupportFragmentManager(), "TenantDialog");
    }

    /**
     * Shared by the empty-list dialog and the picker: empty finishes, select creates the receipt,
     * and cancel does nothing.
     */
    TenantDepositeReceiptBoardActionListener boardActionListener = new TenantDepositeReceiptBoardActionListener() {
        @Override
        public void onBoardEmpty() {
            finish();
        }

        @Override
        public void onBoardSelect(EarnestTemplateVO.DataDTO contractVO) {
            addReceipt(contractVO.getBusinessType(), earnestId, contractVO.getTemplateName(), roomId, storeId, contractVO.getId());
        }

        @Override
        public void onBoardCancel() {

        }
    };


    @Override
    public void addReceipt(int businessType, String earnestId, String receiptName, String roomId, String storeId, String templateId) {
        // Links the new receipt to the earnest record, room, store and chosen template; the DTO is
        // sent as JSON.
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
            public void OnSucceess(String msg) {
                LoggerUtil.d("生成定金收条 " + msg);
                EarnestReceiptVO vo = GsonUtils.parseFromJson(msg, EarnestReceiptVO.class);
                if (vo == null) {
                    ToasterUtils.show("网络访问失败");
                } else if (!"200".equals(vo.getCode())) {
                    ToasterUtils.show(vo.getMessage());
                    finish();
                } else {
                    // The receipt body is HTML rendered with a null base URL, so it is displayed
                    // from the string itself.
                    wvContract.loadDataWithBaseURL(null, vo.getData().getContent(), "text/html", "utf-8", null);
                    jfQzIv.setVisibility(View.VISIBLE);
                    jfQzTv.setVisibility(View.GONE);
                    picUrl = vo.getData().getPicUrl();
                    // Among the annex entries, those with business type "5" and a path are loaded
                    // as the landlord seal. Every match targets the same jfQzIv, and entries
                    // without a path are skipped.
                    if (vo.getData().getAnnexVO() != null && vo.getData().getAnnexVO().size() > 0) {
                        for (int i = 0; i < vo.getData().getAnnexVO().size(); i++) {
                            if (vo.getData().getAnnexVO().get(i).getBusinessType() != null && vo.getData().getAnnexVO().get(i).getBusinessType().equals("5") && vo.getData().getAnnexVO().get(i).getAnnexPath() != null) {
                                LoggerUtil.d("============================= 图片" + vo.getData().getAnnexVO().get(i).getAnnexPath());
                                GlideUtils.loadCommonImage(JzTenantDepositeReceiptOneActivity.this, vo.getData().getAnnexVO().get(i).getAnnexPath(), jfQzIv);
                            }
                        }
                    }
                    // The receipt id must be stored before the user can sign or send, since those
                    // actions read earnestResultId.
                    earnestResultId=vo.getData().getId();
                    // Posts "已生成" with the earnest id so other screens learn a receipt now exists;
                    // getReceiptDetail does not post this event.
                    EventBus.getDefault().post(new EventBusModel("已生成", "TenantDepositeReceiptOneActivity", earnestId));
                    getReceiptType(vo.getData().getId());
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
    public void getReceiptDetail() {
        // Looks up the existing receipt by earnest id only. Rendering, seal loading and id storage
        // match addReceipt.
        QueryEarnestReceiptDTO dto = new QueryEarnestReceiptDTO();
        dto.setEarnestId(earnestId);
        HttpUtils.post(this, HttpUrlW.getReceiptDetail(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String msg) {
                LoggerUtil.d("获取定金收条详情" + msg);
                EarnestReceiptVO vo = GsonUtils.parseFromJson(msg, EarnestReceiptVO.class);
                if (vo == null) {
                    ToasterUtils.show("网络访问失败");
                } else if (!"200".equals(vo.getCode())) {
                    ToasterUtils.show(vo.getMessage());
                } else {
                    wvContract.loadDataWithBaseURL(null, vo.getData().getContent(), "text/html", "utf-8", null);
                    jfQzIv.setVisibility(View.VISIBLE);
                    jfQzTv.setVisibility(View.GONE);
                    picUrl = vo.getData().getPicUrl();
                    if (vo.getData().getAnnexVO() != null && vo.getData().getAnnexVO().size() > 0) {
                        for (int i = 0; i < vo.getData().getAnnexVO().size(); i++) {
                            if (vo.getData().getAnnexVO().get(i).getBusinessType() != null && vo.getData().getAnnexVO().get(i).getBusinessType().equals("5") && vo.getData().getAnnexVO().get(i).getAnnexPath() != null) {

                                LoggerUtil.d("============================= 图片" + vo.getData().getAnnexVO().get(i).getAnnexPath());
                                GlideUtils.loadCommonImage(JzTenantDepositeReceiptOneActivity.this, vo.getData().getAnnexVO().get(i).getAnnexPath(), jfQzIv);
                            }

                        }
                    }
                    earnestResultId=vo.getData().getId();
                    // Both receipt paths end here, so the signing panel is chosen only after a
                    // receipt id is known.
                    getReceiptType(vo.getData().getId());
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

    private void getReceiptType(String earnestResultId) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Asks how this receipt is sealed. Data "1" means the same seal as the electronic
        // contract; any other value, including null, means a separately uploaded seal.
        httpParams.put("receiptId", earnestResultId);
        HttpUtils.get(this, HttpUrlW.getReceiptType(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String msg) {
                LoggerUtil.d("获取定金收条类型：1=使用与电子合同同样的印章，2=单独上传印章 = " + msg);
                CommonDataResult result = GsonUtils.parseFromJson(msg, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else if (result.getData() != null && result.getData().equals("1")) {
                    qzLl.setVisibility(View.GONE);
                    ddscLl.setVisibility(View.GONE);
                    dzhtLl.setVisibility(View.VISIBLE);
                } else {
                    dzhtLl.setVisibility(View.GONE);
                    qzLl.setVisibility(View.VISIBLE);
                    // With a separate seal, the sign-type choice appears only when sealUseType and
                    // signMethod are both 2. For example, sealUseType 2 with signMethod 1 goes
                    // straight to the handwritten row, and so does the initial sealUseType 1.
                    if (sealUseType==2&&signMethod ==2){
                        llSignType.setVisibility(View.VISIBLE);
                        ddscLl.setVisibility(View.GONE);
                    } else {
                        llSignType.setVisibility(View.GONE);
                        ddscLl.setVisibility(View.VISIBLE);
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

    public void showQrCodeDialog() {
        // Shows whatever qrCode holds; sendSign sets it just before calling this.
        QrCodeDialog qrCodeDialog1 = new QrCodeDialog(qrCode);
        qrCodeDialog1.show(getSupportFragmentManager(), "QrCodeDialog");
    }

    @Override
    public void sendSign(int type) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The receipt id is sent under the "earnestId" key. Type 1 sends an SMS and type 2 returns
        // a QR code, and the parameters are form fields rather than JSON.
        httpParams.put("earnestId", earnestResultId);
        httpParams.put("type", type);
        HttpUtils.post(this, HttpUrlW.sendSign(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String msg) {
                LoggerUtil.d(msg);
                CommonDataResult result = GsonUtils.parseFromJson(msg, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else if ("200".equals(result.getCode())) {
                    // For type 2, the response data is the QR payload; for type 1, only the server
                    // message is shown.
                    if (type == 2) {
                        //返回二维码 code
                        qrCode = result.getData();
                        showQrCodeDialog();
                    } else {
                        //发送短信成功提示
                        ToasterUtils.show(result.getMessage());
                    }

                } else {
                    ToasterUtils.show(result.getMessage());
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
    public void setSend(String msg) {
        //显示邮件弹窗
        if (msg.equals("dzyj")){
            TenantLandCodeEmailDialog dialog=new TenantLandCodeEmailDialog(this,earnestResultId);
            dialog.show(getSupportFragmentManager(),"TenantLandCodeEmailDialog");

        }
    }

    @Override
    public int getLayoutResource() {
        // Layout holding every view looked up in initView.
        return R.layout.activity_tenant_deposite_receipt_one;
    }

}
