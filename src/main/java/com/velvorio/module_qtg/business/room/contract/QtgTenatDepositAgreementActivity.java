/*
 * Shows a deposit receipt for one earnest record in a WebView and takes the user through creating,
 * signing and sending it. Intent extras supply the record IDs and two flags, and initView starts
 * getSealCheckInfo. On success, that call either shows a non-cancelable dialog that finishes the
 * activity, or fires getDefault and getSign and then one of two loads. The first load path is
 * getReceiptDetail, used when a receipt already exists. The second is getDefaultTemplate, then
 * selListTemplate, then addReceipt, used when the receipt is built from a template. Both load
 * paths end in getReceiptType, which chooses the visible button bar; earnestResultId, filled by
 * the load, is the shared state that later signing, sending and payment actions pass on, and
 * tvNext's label text stores the next-step state that onClick compares against.
 */
package com.velvorio.module_qtg.business.room.contract;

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

/**
 * Acts as its own receipt controller, as the click listener for every bound button, and as the
 * TenantLandCodeListener handed to TenantLandCodeDialog, whose setSend callback returns here.
 */
public class QtgTenatDepositAgreementActivity extends BaseActivity implements TenantDepositReceiptOneActivityController, View.OnClickListener, TenantLandCodeListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private WebView wvContract;
    private TextView jfQzTv;
    private ImageView jfQzIv;
    private TextView jfTitleTv;
    private TextView yfQzTv;
    private ImageView yfQzIv;
    private TextView yfTitleTv;
    private RoundTextView tvWrite;
    private RoundTextView tvReWrite;
    private RoundTextView tvNext;
    private RoundTextView tvSend;
    private RoundTextView tvCode;
    private RoundTextView rtvFaceToFaceSigning;
    private RoundTextView rtvRemoteSigning;
    private LinearLayout qzLl;
    private LinearLayout ddscLl;
    private LinearLayout dzhtLl;
    private LinearLayout llSignType;
    /**
     * Read from the payStatus extra with default 1; only the value 2 gives tvNext the save label,
     * any other value gives the pay-deposit label.
     */
    private int payStatus; // 1=须缴纳 2=不须缴纳
    /**
     * Read from the extra with default 2; only the value 1 fetches an existing receipt, every
     * other value generates a new one from a template.
     */
    private int earnestReceiptStatus; // 1已生成 2未生成
    private String earnestId;//定金ID
    private String roomId;//房间ID
    private String storeId;//门店ID
    /**
     * Filled from the signature screen's result and used only to load the tenant signature image
     * into yfQzIv.
     */
    private String signPath = "";//签约图片路径
    private List<EarnestTemplateVO.DataDTO> voList = new ArrayList<>();//模板列表
    /**
     * Taken from the receipt response and handed to SignTenantActivity as its uploadPath extra.
     */
    private String picUrl = "";//签名上传路径
    private String annexPath = "";
    /**
     * Stays empty until addReceipt or getReceiptDetail succeeds; the signing, payment, sending and
     * email actions all pass this value on, so they rely on a receipt having been loaded first.
     */
    private String earnestResultId = "";//定金收条id
    /**
     * Written only by sendSign when the type is 2 and read only by showQrCodeDialog.
     */
    private String qrCode;//二维码地址
    /**
     * Set from getSign's response and left at 0 until it arrives; getReceiptType compares it with
     * 2.
     */
    private int signMethod; //签约方式设置
    /**
     * Overwritten by getDefault's response; getReceiptType shows the sign-type choice only when
     * this is 2 and signMethod is 2.
     */
    private int sealUseType = 1; //1用与电子合同一样的章 2单独上传的章
    @Override
    public int getLayoutResource() {
        return R.layout.activity_qtg_tenat_deposit_agreement;
    }

    /**
     * Views and click listeners are bound before the extras are read, so every handler has its
     * views; the tvNext label set at the end is the state onClick reads to choose the next step.
     */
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

        // Routes all seven buttons into onClick, which dispatches on the view id.
        setOnclickListeners(this,tvWrite,tvNext,tvReWrite,tvSend,tvCode,rtvFaceToFaceSigning,rtvRemoteSigning);

        // Missing extras fall back to status 2 (generate a new receipt) and payStatus 1
        // (pay-deposit label).
        earnestReceiptStatus = getIntent().getIntExtra("earnestReceiptStatus",2);
        earnestId = getIntent().getStringExtra("earnestId");
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
        payStatus = getIntent().getIntExtra("payStatus",1);
        //根据是否需缴纳来设置按钮文字
        getSealCheckInfo();
        // Example: an extra payStatus of 2 sets the label to save; 1, or no extra at all since the
        // default is 1, sets it to the pay-deposit step.
        if (payStatus == 2) {//不必缴纳
            tvNext.setText("保存");
        } else {
            tvNext.setText("下一步:缴纳定金");
        }
    }
    /**
     * Posts the store ID with template type 1 and type 1 as JSON; its success response decides
     * whether the rest of the screen loads at all.
     */
    private void getSealCheckInfo() {
        CommonSealCheckDTO toastSealCheckDTO = new CommonSealCheckDTO();
        toastSealCheckDTO.setStoreId(storeId);
        toastSealCheckDTO.setTemplateType(1);
        toastSealCheckDTO.setType(1);

        // A failed request only shows a toast, so none of the loading below starts and the screen
        // stays without content.
        HttpUtils.post(this, HttpUrlW.getSealCheckInfo(), new Gson().toJson(toastSealCheckDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("验证印章" + result);
                CommonDataResult baseResult = GsonUtils.parseFromJson(result, CommonDataResult.class);

                // A parse result of null goes on to load everything, as any other code does.
                if (baseResult != null && "70011".equals(baseResult.getCode())) {
                    // Code 70011 ends the flow here: the dialog cannot be cancelled and its
                    // callback finishes the activity, so no other request is made.
                    TipNewDialog tipNewDialog = new TipNewDialog(QtgTenatDepositAgreementActivity.this, "电子定金收条", new TipNewListener() {
                        @Override
                        public void zdlLl() {
                            finish();
                        }
                    });
                    tipNewDialog.setCancelable(false);
                    tipNewDialog.show(getSupportFragmentManager(), "TipNewDialog");
                } else {
                    //获取印章设置
                    getDefault();
                    // getDefault and getSign run without waiting for each other or for the receipt
                    // requests; their only effect is to set sealUseType and signMethod for
                    // getReceiptType to read.
                    getSign();
                    // Status 1 fetches the existing receipt by earnestId; any other value walks
                    // the template chain that ends in addReceipt.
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
     * 获取印章设置
     */
    private void getDefault() {
        // Uses the same default-template endpoint and templateType 1 as getDefaultTemplate, but
        // only keeps the seal use type from the parsed data.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("templateType",1);
        HttpUtils.get(mContext, HttpUrlW.getDefaultTemplate(), params, new ResultCallback<SealUseTypeVO.DataDTO>(mContext) {
            @Override
            public void onResult(SealUseTypeVO.DataDTO bean) {
                sealUseType = bean.getSealUseType();
            }
        });
    }
    /**
     * Requests the sign-method setting with signMode 3 and stores signMethod from the parsed bean.
     */
    private void getSign() {
        HttpParams params = new HttpParams();
        params.put("signMode",3);
        OkGoCompat.get(mContext, HttpUrlW.getSignMethod(), params, new QGFCallback<SignMethodSetBean>() {
            @Override
            public void onResponseSuccess(BaseResultBean<SignMethodSetBean> resultBean, SignMethodSetBean bean) {
                LoggerUtil.d("获取签约设置："+ new Gson().toJson(resultBean));
                signMethod = bean.signMethod;
            }
        });
    }
    @Override
    public void setWebSettings() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both buttons open the signature screen with request code 101, which onActivityResult
            // matches; signType 2 marks handwriting, and the receipt id and picUrl travel with it.
            case R.id.tv_write://手写签字
            case R.id.tv_re_write://重新手写
                Intent intent = new Intent(this, SignTenantActivity.class);
                intent.putExtra("signType",2);//手写
                intent.putExtra("deliveryId",earnestResultId);
                intent.putExtra("uploadPath",picUrl);
                startActivityForResult(intent,101);
                break;
            case R.id.tv_next://下一步
                // tvNext's label works as a three-state switch, and any other label does nothing.
                // The save label only restyles the button as an outlined send-receipt button and
                // hides rewrite. The pay-deposit label opens the payment code screen. The
                // send-receipt label opens TenantLandCodeDialog. Example: with payStatus 2, the
                // first tap turns save into send, and the second tap opens the dialog.
                if (tvNext.getText().toString().equals("保存")) {//保存：代表不需要支付定金的流程，直接保存
                    tvReWrite.setVisibility(View.GONE);
                    tvNext.setText("发送定金收条");
                    tvNext.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tvNext.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                    tvNext.setTextColor(Color.parseColor("#3665C0"));
                } else if(tvNext.getText().toString().equals("下一步:缴纳定金")){
                    // Carries the generated receipt id as receiptId alongside the earnest record
                    // id.
                    startActivity(new Intent(this, TenantLandCodeActivity.class).putExtra("receiptId",earnestResultId).putExtra("earnestId",earnestId));
                } else if (tvNext.getText().toString().equals("发送定金收条")) {//发送定金收条
                    // Passing this activity as listener makes the dialog's choice come back
                    // through setSend.
                    TenantLandCodeDialog tipNewDialog = new TenantLandCodeDialog(this,earnestResultId,this);
                    tipNewDialog.show(getSupportFragmentManager(), "TenantLandCodeDialog");
                }
                break;
            // SMS sending passes two quota checks, the SMS one here and then the
            // electronic-contract one, before sendSign(1).
            case R.id.tv_send:// 发送定金收条
                setCompanyUseSms();
                break;
            // The scan path checks only the electronic-contract quota before sendSign(2).
            case R.id.tv_code://扫码签约
                setCompanyUseElect("扫码");// 扫码
                break;
            // Replaces the sign-type choice with the signing bar that getReceiptType otherwise
            // shows directly.
            case R.id.rtv_face_to_face_signing://面签签约
                //跳转电子合同签约流程
                llSignType.setVisibility(View.GONE);
                ddscLl.setVisibility(View.VISIBLE);
                break;
            case R.id.rtv_remote_signing://远程签约
                //展示二维码
                getSignQr();
                break;
        }
    }
    //获取定金收条二维码
    private void getSignQr(){
        // Requests a QR code for the earnest record itself (earnestId, not the receipt id) with
        // type 2 and shows the returned string in QrCodeSignDialog.
        HttpParams params = new HttpParams();
        params.put("earnestId",earnestId);
        params.put("type",2);
        OkGoCompat.get(mContext, HttpUrlW.getSignQREarnest(), params, new QGFCallback<String>() {
            @Override
            public void onResponseSuccess(BaseResultBean<String> resultBean, String bean) {
                //展示二维码的dialog
                QrCodeSignDialog qrCodeSignDialog = new QrCodeSignDialog(bean);
                qrCodeSignDialog.show(getSupportFragmentManager(),"QrCodeSignDialog");
            }
        });
    }
    /**
     * 底部触发短信事件弹框
     */
    private void setCompanyUseSms(){
        // Checks the SMS quota through YjwTools.getCompanyUse; when allowed it goes on to the
        // electronic-contract check, otherwise it shows a quota notice built from the key and the
        // returned count.
        YjwTools.getCompanyUse(this, 1, "surplusSmsNum", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {//通过
                    setCompanyUseElect("短信");//短信
                } else {
                    TenantDialogTwo two = new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int comm, Boolean submit) {
                            if (submit) {

                            }
                        }
                    },YjwTools.getMseContent("surplusSmsNum",companyUseNum.getCompanyNum()),"余量提示");
                    two.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * 电子合同相关功能触发，对接接口
     * @param cause
     */
    private void setCompanyUseElect(String cause){
        // The cause string picks the send type: exactly 短信 gives 1 (SMS), and every other string,
        // such as 扫码, gives 2 (QR code); a refused quota shows the notice dialog instead and
        // nothing is sent.
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {//通过
                    if (cause.equals("短信")) {
                        sendSign(1);
                    } else {
                        sendSign(2);
                    }
                } else {
                    TenantDialogTwo two = new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int comm, Boolean submit) {
                            if (submit) {

                            }
                        }
                    },YjwTools.getMseContent("surplusSmsNum",companyUseNum.getCompanyNum()),"余量提示");
                    two.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
       });
    }

    /**
     * Handles only a successful result for request 101 that carries data. It then swaps the write
     * button for the tenant signature image and reveals the next and rewrite buttons. After that
     * it posts a signed event on EventBus addressed by name to TenantDepositeReceiptOneActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data!=null) {
            LoggerUtil.d("==================图片地址0011 " + data.getStringExtra("path"));
            signPath = data.getStringExtra("path");
            tvWrite.setVisibility(View.GONE);
            yfQzIv.setVisibility(View.VISIBLE);
            yfQzTv.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
            tvReWrite.setVisibility(View.VISIBLE);

            //通知定金收条已签约
            GlideUtils.loadCommonImage(this,signPath,yfQzIv);
            // Unlike the creation event in addReceipt, this event carries no earnest id.
            EventBusModel eventBusModel = new EventBusModel("已签约", "TenantDepositeReceiptOneActivity");
            EventBus.getDefault().post(eventBusModel);
        }
    }

    /**=============================================================================================
     *========================================== 网络请求 ===========================================
     *=============================================================================================*/
    @Override
    public void getDefaultTemplate() {

        // Calls the same endpoint as getDefault but only as a gate: a null parse or a code other
        // than 200 stops with a toast, and only 200 continues to selListTemplate; the seal type in
        // the response is not stored.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("templateType", 1);

        HttpUtils.get(this, HttpUrlW.getDefaultTemplate(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("获取定金模板印章设置类型 （与电子合同同样还是单独上传）" + result);
                SealUseTypeVO typeVOResult = GsonUtils.parseFromJson(result, SealUseTypeVO.class);
                if (typeVOResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(typeVOResult.getCode())) {
                    ToasterUtils.show(typeVOResult.getMessage());
                    return;
                } else {
                    selListTemplate();//查询模板列表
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
     * 查询定金收条列表
     */
    @Override
    public void selListTemplate() {

        // Lists templates for businessType 7. Code 70009 opens the no-template dialog that can
        // finish the screen, and other non-200 codes toast the server message. With 200, zero
        // templates open the empty-board dialog, exactly one is used at once, and two or more open
        // a non-cancelable picker that answers through boardActionListener.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", 7);//7:定金收条

        HttpUtils.get(this, HttpUrlW.selListTemplate(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("查询定金模板列表  = " + result);
                EarnestTemplateVO typeVOResult = GsonUtils.parseFromJson(result, EarnestTemplateVO.class);

                if (typeVOResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(typeVOResult.getCode())) {

                    if ("70009".equals(typeVOResult.getCode())) {
                        setTenantDialog();//当前定金收条尚未添加模板，请到PC端“合同设置”界面添加定金模板。
                    } else {
                        ToasterUtils.show(typeVOResult.getMessage());
                    }
                } else {

                    // Clearing first keeps a repeated call from adding to the previous list.
                    voList.clear();
                    voList.addAll(typeVOResult.getData());
                    if (voList == null || voList.size() == 0) {
                        //暂无合同模板
                        NoTenantDepositeReceiptBoardDialog noContractBoardDialog = new NoTenantDepositeReceiptBoardDialog(boardActionListener);
                        noContractBoardDialog.show(getSupportFragmentManager(), "NoContractBoardDialog");
                    } else {
                        // Example: with one template, its business type, name and id go to
                        // addReceipt together with earnestId, roomId and storeId from the intent,
                        // and no picker is shown.
                        if(voList.size()==1){//只有一条数据 直接生成定金收条
                            addReceipt(voList.get(0).getBusinessType(),earnestId,voList.get(0).getTemplateName(),roomId,storeId,voList.get(0).getId());
                        }else{
                            //选择定金收条
                            TenantDepositeReceiptBoardSelectDialog selectDialog = new TenantDepositeReceiptBoardSelectDialog(boardActionListener, voList, "电子定金收条");
                            selectDialog.setCancelable(false);
                            selectDialog.show(getSupportFragmentManager(), "TenantDepositeReceiptBoardSelectDialog");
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
     * 当前定金收条尚未添加模板，请到PC端“合同设置”界面添加定金模板。
     */
    private void setTenantDialog() {
        // The dialog cannot be cancelled, and the activity finishes only when the callback reports
        // code 31 together with submit true.
        TenantDialogTwo two = new TenantDialogTwo(31, new TenantDialogOneListener() {
            @Override
            public void setOnClickDialogListener(int comm, Boolean submit) {
                if (comm == 31 & submit) {
                    finish();
                }
            }
        }, "当前定金收条尚未添加模板，请到PC端“合同设置”界面添加定金模板。","提示");
        two.setCancelable(false);
        two.show(getSupportFragmentManager(), "TenantDialog");
    }

    /**
     * 生成定金收条
     *
     * @param businessType 业务类型
     * @param earnestId    定金订单ID
     * @param receiptName  定金收条名称*
     * @param roomId       房间id*
     * @param storeId      门店id*
     * @param templateId   定金模板id*
     */
    @Override
    public void addReceipt(int businessType, String earnestId, String receiptName, String roomId, String storeId, String templateId) {
        // Posts the chosen template and record IDs as JSON to create the receipt. Unlike
        // getReceiptDetail, a non-200 code also finishes the activity. On success it renders the
        // HTML with no base URL and shows the landlord seal view, keeps picUrl and the new receipt
        // id, announces creation with earnestId, and asks getReceiptType which bar to show.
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
            public void OnSucceess(String result) {
                LoggerUtil.d("生成定金收条 " + result);
                EarnestReceiptVO typeVOResult = GsonUtils.parseFromJson(result, EarnestReceiptVO.class);

                if (typeVOResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(typeVOResult.getCode())) {
                    ToasterUtils.show(typeVOResult.getMessage());
                    finish();
                    return;
                } else {
                    wvContract.loadDataWithBaseURL(null, typeVOResult.getData().getContent(), "text/html","utf-8",null);
                    jfQzIv.setVisibility(View.VISIBLE);
                    jfQzTv.setVisibility(View.GONE);
                    picUrl = typeVOResult.getData().getPicUrl();

                    // Only annex entries with business type 5 and a non-null path are loaded into
                    // the landlord seal view; when several match, each is loaded into the same
                    // view in list order.
                    if (typeVOResult.getData().getAnnexVO() != null && typeVOResult.getData().getAnnexVO().size() > 0) {
                        for (int i = 0; i < typeVOResult.getData().getAnnexVO().size(); i++) {
                            //判断是否甲方签章  businessType 5
                            if (typeVOResult.getData().getAnnexVO().get(i).getBusinessType() != null && typeVOResult.getData().getAnnexVO().get(i).getBusinessType().equals("5")&& typeVOResult.getData().getAnnexVO().get(i).getAnnexPath() !=null) {
                                LoggerUtil.d("============================= 图片" + typeVOResult.getData().getAnnexVO().get(i).getAnnexPath());
                                GlideUtils.loadCommonImage(QtgTenatDepositAgreementActivity.this, typeVOResult.getData().getAnnexVO().get(i).getAnnexPath(), jfQzIv);;
                            }
                        }
                    }
                    // Must be stored before getReceiptType and before any later button action,
                    // since they all send this id.
                    earnestResultId = typeVOResult.getData().getId();//通知定金收条已生成
                    EventBusModel eventBusModel = new EventBusModel("已生成", "TenantDepositeReceiptOneActivity",earnestId);
                    EventBus.getDefault().post(eventBusModel);
                    //查询定金按钮类型
                    getReceiptType(earnestResultId);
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
     * 获取定金收条信息
     */
    @Override
    public void getReceiptDetail() {
        // Fetches an existing receipt by earnestId and fills the same views and fields as
        // addReceipt. The differences are that a non-200 code only shows a toast and keeps the
        // screen open, that no EventBus event is posted, and that getReceiptType is requested
        // before the seal image loads.
        QueryEarnestReceiptDTO queryEarnestReceiptDTO = new QueryEarnestReceiptDTO();
        queryEarnestReceiptDTO.setEarnestId(earnestId);
        HttpUtils.post(this, HttpUrlW.getReceiptDetail(), new Gson().toJson(queryEarnestReceiptDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("获取定金收条详情" + result);
              EarnestReceiptVO typeVOResult = GsonUtils.parseFromJson(result, EarnestReceiptVO.class);

                if (typeVOResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(typeVOResult.getCode())) {
                    ToasterUtils.show(typeVOResult.getMessage());
                    return;
                } else {
                    wvContract.loadDataWithBaseURL(null, typeVOResult.getData().getContent(), "text/html","utf-8",null);
                    jfQzIv.setVisibility(View.VISIBLE);
                    jfQzTv.setVisibility(View.GONE);
                    picUrl = typeVOResult.getData().getPicUrl();
                    earnestResultId = typeVOResult.getData().getId();
                    //查询定金按钮类型
                    getReceiptType(earnestResultId);

                    if (typeVOResult.getData().getAnnexVO() != null && typeVOResult.getData().getAnnexVO().size() > 0) {
                        for (int i = 0; i < typeVOResult.getData().getAnnexVO().size(); i++) {
                            //判断是否甲方签章  businessType 5
                            if (typeVOResult.getData().getAnnexVO().get(i).getBusinessType() != null && typeVOResult.getData().getAnnexVO().get(i).getBusinessType().equals("5")&& typeVOResult.getData().getAnnexVO().get(i).getAnnexPath() !=null) {
                                LoggerUtil.d("============================= 图片" + typeVOResult.getData().getAnnexVO().get(i).getAnnexPath());
                                GlideUtils.loadCommonImage(QtgTenatDepositAgreementActivity.this, typeVOResult.getData().getAnnexVO().get(i).getAnnexPath(), jfQzIv);;                            }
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
     * 查询定金收条类型，决定展示的签约按钮
     */
    private void getReceiptType(String receiptId) {
        // Asks which bar fits this receipt; a failed request is silent and leaves every bar as it
        // was.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("receiptId", receiptId);

        HttpUtils.get(this, HttpUrlW.getReceiptType(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("获取定金收条类型：1=使用与电子合同同样的印章，2=单独上传印章 = " + result);
                CommonDataResult typeVOResult = GsonUtils.parseFromJson(result, CommonDataResult.class);
                if (typeVOResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Data 1 shows the electronic-contract bar (send and scan) and hides the seal and
                // signing bars; the sign-type choice is not touched in this branch.
                if (typeVOResult.getData() != null && typeVOResult.getData().equals("1")) {
                    qzLl.setVisibility(View.GONE);
                    ddscLl.setVisibility(View.GONE);
                    dzhtLl.setVisibility(View.VISIBLE);
                } else {
                    // Any other data, including null, leads here. The sign-type choice shows only
                    // when both sealUseType and signMethod are 2, and otherwise the signing bar
                    // shows. Example: if getSign has not answered yet, signMethod is still 0, so
                    // the signing bar is shown even when the seal type is 2.
                    dzhtLl.setVisibility(View.GONE);
                    qzLl.setVisibility(View.GONE);
                    //单独上传印章且签约方式为2时，弹出选择签约方式
                    if (sealUseType == 2 && signMethod == 2) {
                        //展示签约方式选择
                       llSignType.setVisibility(View.VISIBLE);
                       ddscLl.setVisibility(View.GONE);
                    }else {
                        //直接走之前的电子签约逻辑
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

    /**
     * 展示扫码二维码
     */
    public void showQrCodeDialog() {
        // Uses whatever qrCode the latest type-2 sendSign stored.
        QrCodeDialog qrCodeDialog = new QrCodeDialog(qrCode);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }

    /**
     * 发送签约：type 1短信，2二维码
     */
    @Override
    public void sendSign(int type) {
        // Posts the generated receipt id under the key earnestId, together with the send type.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("earnestId", earnestResultId);
        httpParams.put("type", type);

        HttpUtils.post(this, HttpUrlW.sendSign(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("短信，二维码签约： " + result);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(result, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // On 200, type 2 stores the returned data as qrCode and shows it, and type 1 only
                // toasts the server message; a network failure shows nothing.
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
     * Callback from TenantLandCodeDialog: only the key dzyj opens the email dialog for the current
     * receipt, and other keys do nothing here.
     */
    @Override
    public void setSend(String methods) {
        if (methods.equals("dzyj")) {
            TenantLandCodeEmailDialog tenantLandCodeEmailDialog = new TenantLandCodeEmailDialog(this,earnestResultId);
            tenantLandCodeEmailDialog.show(getSupportFragmentManager(), "TenantLandCodeEmailDialog");
        }
    }

    /**
     * Shared by the empty-board dialog and the template picker. An empty board finishes the
     * screen. A selection generates the receipt from the chosen template with this screen's
     * earnestId, roomId and storeId. Cancel does nothing.
     */
    TenantDepositeReceiptBoardActionListener boardActionListener = new TenantDepositeReceiptBoardActionListener() {
        //点击定金收条弹出对话框，如果定金收条为空，则关闭
        @Override
        public void onBoardEmpty() {
            finish();
        }

        //生成定金收条
        @Override
        public void onBoardSelect(EarnestTemplateVO.DataDTO contractVO) {
            addReceipt(contractVO.getBusinessType(), earnestId, contractVO.getTemplateName(), roomId, storeId, contractVO.getId());
        }

        @Override
        public void onBoardCancel() {

        }
    };

}
