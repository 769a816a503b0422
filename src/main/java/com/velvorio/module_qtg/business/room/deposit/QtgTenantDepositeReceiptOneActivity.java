/*
 * Drives the deposit receipt (定金收条) screen: it checks the store's seal setup, creates or reloads a
 * receipt, shows it in a WebView, collects the tenant's signature and sends the receipt. initView
 * reads the intent extras and calls getSealCheckInfo; unless the server answers 70011, that
 * callback starts getDefault and getSign and then either getReceiptDetail (earnestReceiptStatus 1)
 * or the chain getDefaultTemplate, selListTemplate, addReceipt. Both receipt paths render the
 * HTML, save earnestResultId and call getReceiptType, which picks the send-only panel, the
 * signing-method choice or the signature panel. The text of tvNext acts as a small state machine
 * that onClick reads, and fields such as earnestResultId, picUrl, sealUseType and signMethod carry
 * state between the asynchronous callbacks.
 */
package com.velvorio.module_qtg.business.room.deposit;

import android.app.Activity;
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
 * 定金收条
 */
public class QtgTenantDepositeReceiptOneActivity extends BaseActivity implements TenantDepositReceiptOneActivityController, View.OnClickListener, TenantLandCodeListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;

    /**
     * Shows the receipt HTML that addReceipt or getReceiptDetail returns; nothing else loads it.
     */
    private WebView wvContract;

    private LinearLayout qzLl;  // 签章区域

    private TextView jfQzTv;  // 甲方签章文字
    private ImageView jfQzIv;   // 甲方签章图片
    private TextView jfTitleTv; // 甲方标题
    private TextView yfQzTv;    // 乙方签章文字
    private ImageView yfQzIv;   // 乙方签章图片
    private TextView yfTitleTv; // 乙方标题

    private LinearLayout ddscLl; //单独上传
    private RoundTextView tvReWrite;    // 重新签
    private RoundTextView tvNext;   // 下一步
    private RoundTextView tvWrite;  // 写签

    private LinearLayout dzhtLl; // 电子合同
    private RoundTextView tvSend;   // 短信
    private RoundTextView tvCode;   // 扫码
    /**
     * Local or remote path of the tenant signature, returned by SignTenantActivity under "path";
     * it stays empty until a signature comes back.
     */
    private String signPath = "";   // 签名图片路径
    /**
     * Template list from selListTemplate; it is cleared before each refill so a repeated load does
     * not add duplicates, and it is handed to the template select dialog.
     */
    private List<EarnestTemplateVO.DataDTO> voList = new ArrayList<>();
    private String earnestId;   // 定金id
    private String roomId;  //房间id
    /**
     * Passed to SignTenantActivity as "uploadPath"; it stays empty until a receipt is created or
     * loaded.
     */
    private String picUrl = ""; // 已生成的定金收条的图片路径
    private String annexPath = "";  // 已生成的定金收条的图片附件路径
    /**
     * Id of the receipt itself, distinct from earnestId; signing, sending, the land code screen
     * and the email dialog all use it, so any of those actions run before a receipt arrives send
     * an empty string.
     */
    private String earnestResultId = "";    // 生成的收条数据后返回的id
    private String storeId;
    /**
     * Set from the sendSign type 2 response just before showQrCodeDialog reads it.
     */
    private String qrCode; // 用于生成定金收条二维码

    /**
     * Overwritten by the getDefault response; getReceiptType only checks it for the value 2.
     */
    private int sealUseType = 1;    // 公司模板印章使用类型 1:使用合同专用章，2:单独上传，默认1
    /**
     * Read from the intent with default 1; it only picks the first label of tvNext.
     */
    private int payStatus;  // 缴纳状态  1 未缴纳  2 已缴纳
    /**
     * Intent extra with default 0, sent as the filter to selListTemplate.
     */
    private int businessType;
    /**
     * Intent extra with default 2; only the value 1 makes the screen reload an existing receipt
     * instead of creating one from a template.
     */
    private int earnestReceiptStatus;

    /**
     * Panel for picking face-to-face or remote signing; getReceiptType shows it only when both
     * sealUseType and signMethod are 2.
     */
    private LinearLayout llSignType; //选择签署方式界面
    private RoundTextView rtvFaceToFaceSigning; //当面签署
    private RoundTextView rtvRemoteSigning; //远程签署
    /**
     * Filled by getSign and 0 until that response arrives; getReceiptType compares it with 2.
     */
    private int signMethod;


    @Override
    protected void initView() {
        // Turns on the shared header from BaseActivity and sets its title before the views are
        // looked up.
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

        // Fixed labels for the two signature boxes: 甲方 is the landlord side, 乙方 the tenant side.
        jfTitleTv.setText("出租方");
        yfTitleTv.setText("租客方");

        // One listener for all seven buttons; onClick tells them apart by view id.
        setOnclickListeners(this,
                tvWrite, tvNext, tvReWrite,
                tvSend, tvCode, rtvFaceToFaceSigning,
                rtvRemoteSigning);

        // Extras must be read before getSealCheckInfo, because it sends storeId at once and its
        // callback branches on earnestReceiptStatus.
        earnestReceiptStatus = getIntent().getIntExtra("earnestReceiptStatus", 2);
        earnestId = getIntent().getStringExtra("earnestId");
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
        payStatus = getIntent().getIntExtra("payStatus", 1);
        businessType = getIntent().getIntExtra("businessType", 0);

        getSealCheckInfo();

        // These two strings are the states that onClick compares for tvNext, so any change to them
        // must match the text checks there.
        if (payStatus == 2) {
            tvNext.setText("保存");
        } else {
            tvNext.setText("下一步:缴纳定金");
        }
    }

    /**
     * Posts storeId with templateType 1 and type 1 as JSON; the answer decides whether the screen
     * may go on at all.
     */
    private void getSealCheckInfo() {
        CommonSealCheckDTO dto = new CommonSealCheckDTO();
        dto.setStoreId(storeId);
        dto.setTemplateType(1);
        dto.setType(1);
        HttpUtils.post(this, HttpUrlW.getSealCheckInfo(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                LoggerUtil.d("验证印章" + response);
                //只有70011 才弹窗 其他走定金所在逻辑
                CommonDataResult dataResult = GsonUtils.parseFromJson(response, CommonDataResult.class);
                // Only code 70011 stops the flow; any other code, and a response that does not
                // parse, fall through to the else branch and go on loading.
                if (dataResult != null && "70011".equals(dataResult.getCode())) {
                    // The tip cannot be cancelled, and its only callback closes the activity, so
                    // the user can only leave the screen.
                    TipNewDialog dialog = new TipNewDialog(QtgTenantDepositeReceiptOneActivity.this, "电子定金收条", new TipNewListener() {
                        @Override
                        public void zdlLl() {
                            finish();
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show(getSupportFragmentManager(), "TipNewDialog");
                } else {
                    // getDefault and getSign run alongside the receipt request, and getReceiptType
                    // later reads the sealUseType and signMethod they set, whenever those answers
                    // have arrived.
                    getDefault();   //获取印章设置
                    getSign();  //获取签署方式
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
                // Each HttpCallBack here shows the progress dialog in Before and removes it in
                // Finished.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Calls the same default-template URL as getDefaultTemplate with templateType 1, but through
     * ResultCallback, which hands over the decoded data object; it only keeps the seal use type.
     */
    private void getDefault() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("templateType", 1);
        HttpUtils.get(mContext, HttpUrlW.getDefaultTemplate(), httpParams, new ResultCallback<SealUseTypeVO.DataDTO>(mContext) {
            @Override
            public void onResult(SealUseTypeVO.DataDTO response) {
                sealUseType = response.getSealUseType();
            }
        });
    }

    // 获取线下签约标识，即判断是否为远程签约
    private void getSign() {
        // Asks for the signing-method setting with signMode 3; per the comment above, the answer
        // tells whether remote signing is allowed.
        HttpParams httpParams = new HttpParams();
        httpParams.put("signMode", 3);
        OkGoCompat.get(mContext, HttpUrlW.getSignMethod(), httpParams, new QGFCallback<SignMethodSetBean>() {
            @Override
            public void onResponseSuccess(BaseResultBean<SignMethodSetBean> resultBean, SignMethodSetBean
                    signMethodSetBean) {
                LoggerUtil.d("获取签约设置：" + new Gson().toJson(resultBean));
                // A later getReceiptType compares this value with 2 to decide whether to offer the
                // face-to-face or remote choice.
                signMethod = signMethodSetBean.signMethod;
            }
        });

    }

    /**
     * Left empty, so this class applies no WebView settings of its own.
     */
    @Override
    public void setWebSettings() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Face-to-face signing swaps the choice panel for the on-screen signature panel;
            // remote signing below asks the server for a QR code instead.
            case R.id.rtv_face_to_face_signing:
                //当面签署
                llSignType.setVisibility(View.GONE);
                ddscLl.setVisibility(View.VISIBLE);
                break;
            case R.id.rtv_remote_signing:
                //远程签署
                //获取二维码-->展示二维码
                getSignQr();
                break;
            // The scan path first checks the e-contract quota in setCompanyUseElect and then calls
            // sendSign(2), which returns QR code data.
            case R.id.tv_code:
                // 扫码
                setCompanyUseElect("扫码");
                break;
            // tvNext steps on its own label: with payStatus 2 the first tap turns 保存 into 发送定金收条,
            // hides re-sign and gives it an outline style, and the second tap opens
            // TenantLandCodeDialog; with payStatus 1 a tap on 下一步:缴纳定金 opens
            // TenantLandCodeActivity with both ids.
            case R.id.tv_next:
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
                    new TenantLandCodeDialog(QtgTenantDepositeReceiptOneActivity.this, earnestResultId, this).show(getSupportFragmentManager(), "TenantLandCodeDialog");
                }
                break;
            case R.id.tv_re_write:      // 重新签
            case R.id.tv_write:     // 写签
                // Re-sign and write both open the signing screen with request code 101, which
                // onActivityResult matches; signType 2, the receipt id and picUrl go along with
                // it.
                Intent intent = new Intent(this, SignTenantActivity.class);
                intent.putExtra("signType", 2);
                intent.putExtra("deliveryId", earnestResultId);
                intent.putExtra("uploadPath", picUrl);
                startActivityForResult(intent, 101);
                break;
            // SMS sending checks the SMS quota first and then the e-contract quota before
            // sendSign(1).
            case R.id.tv_send:
                // 短信
                setCompanyUseSms();
                break;

            default:
                break;
        }
    }

    /**
     * 获取二维码
     */
    private void getSignQr() {
        // Uses the deposit id earnestId with type 2, not the receipt id, and passes the returned
        // string straight to QrCodeSignDialog.
        HttpParams params = new HttpParams();
        params.put("earnestId", earnestId);
        params.put("type", 2);
        OkGoCompat.get(mContext, HttpUrlW.getSignQREarnest(), params, new QGFCallback<String>() {
            @Override
            public void onResponseSuccess(BaseResultBean<String> resultBean, String data) {
                new QrCodeSignDialog(data).show(getSupportFragmentManager(), "QrCodeSignDialog");
            }
        });
    }


    /**
     * 发送短信
     */
    private void setCompanyUseSms() {
        // Quota key "surplusSmsNum"; when quota is left, it chains to setCompanyUseElect with
        // cause 短信, so both quotas must allow it before an SMS goes out.
        YjwTools.getCompanyUse(this, 1, "surplusSmsNum", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    // 正常短信签约
                    setCompanyUseElect("短信");
                } else {
                    // When no quota is left, a 余量提示 dialog shows text from YjwTools.getMseContent;
                    // its listener takes no further action, so the dialog only informs.
                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int dialogKey, Boolean isConfirm) {
                            if (isConfirm.booleanValue()) {
                            }
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * 发送
     */
    private void setCompanyUseElect(String cause) {
        // Checks the e-contract quota ("surplusElectronicsContract") for both send paths before
        // calling sendSign.
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    // 正常电子签约
                    if (cause.equals("短信")) {
                        sendSign(1);
                    } else {
                        sendSign(2);
                    }
                } else {
                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int dialogKey, Boolean isConfirm) {
                            if (isConfirm.booleanValue()) {
                            }
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the signing request with data is handled; a cancelled
        // signature leaves the panels as they were.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            LoggerUtil.d("==================图片地址0011 " + data.getStringExtra("path"));
            signPath = data.getStringExtra("path");

            // After signing, the write button gives way to the tenant signature image, and next
            // and re-sign become visible.
            tvWrite.setVisibility(View.GONE);
            yfQzIv.setVisibility(View.VISIBLE);
            yfQzTv.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
            tvReWrite.setVisibility(View.VISIBLE);
            //显示签名
            GlideUtils.loadCommonImage(this, signPath, yfQzIv);
            // Tells other EventBus subscribers the receipt is signed; the tag string must match
            // what they filter on.
            EventBus.getDefault().post(new EventBusModel("已签约", "TenantDepositeReceiptOneActivity"));
        }
    }

    /**
     * Only validates the template setting response: a null parse or a non-200 code stops with a
     * toast, and code 200 moves on to selListTemplate.
     */
    @Override
    public void getDefaultTemplate() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("templateType", 1);
        HttpUtils.get(this, HttpUrlW.getDefaultTemplate(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                LoggerUtil.d("获取定金模板印章设置类型 （与电子合同同样还是单独上传）" + response);
                SealUseTypeVO sealUseTypeVO = GsonUtils.parseFromJson(response, SealUseTypeVO.class);
                if (sealUseTypeVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(sealUseTypeVO.getCode())) {
                    ToasterUtils.show(sealUseTypeVO.getMessage());
                    return;
                }
                selListTemplate();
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
     * Lists the receipt templates for businessType and decides how the receipt gets created.
     */
    @Override
    public void selListTemplate() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        HttpUtils.get(this, HttpUrlW.selListTemplate(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                LoggerUtil.d("查询定金模板列表  = " + response);
                EarnestTemplateVO earnestTemplateVO = GsonUtils.parseFromJson(response, EarnestTemplateVO.class);
                if (earnestTemplateVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(earnestTemplateVO.getCode())) {
                    // A non-200 answer ends the chain here; code 70009 gets the blocking dialog,
                    // any other code only a toast.
                    if ("70009".equals(earnestTemplateVO.getCode())) {
                        //无模板
                        setTenantDialog();
                    } else {
                        ToasterUtils.show(earnestTemplateVO.getMessage());
                    }

                    return;
                }
                voList.clear();
                voList.addAll(earnestTemplateVO.getData());
                // Zero templates open the no-template dialog, exactly one creates the receipt at
                // once with no choice shown, and two or more open a select dialog that cannot be
                // cancelled; for example three templates lead to the dialog, whose selection
                // reaches addReceipt through boardActionListener.
                if (voList == null || voList.size() == 0) {
                    new NoTenantDepositeReceiptBoardDialog(boardActionListener).show(getSupportFragmentManager(), "NoContractBoardDialog");
                } else if (voList.size() == 1) {
                    addReceipt(voList.get(0).getBusinessType(), earnestId, voList.get(0).getTemplateName(), roomId, storeId, voList.get(0).getId());
                } else {
                    TenantDepositeReceiptBoardSelectDialog dialog = new TenantDepositeReceiptBoardSelectDialog(boardActionListener, voList, "电子定金收条");
                    dialog.setCancelable(false);
                    dialog.show(getSupportFragmentManager(), "TenantDepositeReceiptBoardSelectDialog");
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
     * Uses dialog key 31, which the listener checks; confirming closes the activity, and the
     * dialog cannot be cancelled any other way.
     */
    private void setTenantDialog() {
        TenantDialogTwo tenantDialog = new TenantDialogTwo(31, new TenantDialogOneListener() {
            @Override
            public void setOnClickDialogListener(int dialogKey, Boolean isConfirm) {
                if (dialogKey == 31 & isConfirm) {
                    finish();
                }
            }
        }, "当前定金收条尚未添加模板，请到PC端“合同设置”界面添加定金模板。", "提示");
        tenantDialog.setCancelable(false);
        tenantDialog.show(getSupportFragmentManager(), "TenantDialog");
    }

    /**
     * 供弹出框调用
     *
     * @param templateId 模板id
     * @param earnestId  定金id
     */
    @Override
    public void addReceipt(int businessType, String earnestId, String receiptName, String roomId, String storeId, String templateId) {
        // Builds the create request from the chosen template (business type, name, id) and this
        // screen's deposit, room and store ids, then posts it as JSON.
        AddEarnestReceiptDTO addEarnestReceiptDTO = new AddEarnestReceiptDTO();
        addEarnestReceiptDTO.setBusinessType(businessType);
        addEarnestReceiptDTO.setEarnestId(earnestId);
        addEarnestReceiptDTO.setReceiptName(receiptName);
        addEarnestReceiptDTO.setRoomId(roomId);
        addEarnestReceiptDTO.setStoreId(storeId);
        addEarnestReceiptDTO.setTemplateId(templateId);
        HttpUtils.post(this, HttpUrlW.addReceipt(), new Gson().toJson(addEarnestReceiptDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                LoggerUtil.d("生成定金收条 " + response);
                EarnestReceiptVO earnestReceiptVO = GsonUtils.parseFromJson(response, EarnestReceiptVO.class);
                if (earnestReceiptVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Unlike getReceiptDetail, a rejected create closes the screen after the toast.
                if (!"200".equals(earnestReceiptVO.getCode())) {
                    ToasterUtils.show(earnestReceiptVO.getMessage());
                    finish();
                    return;
                }
                // The HTML is loaded as a string with a null base URL, so relative links in it
                // have no base to resolve against.
                wvContract.loadDataWithBaseURL(null, earnestReceiptVO.getData().getContent(), "text/html", "utf-8", null);
                // The landlord box switches from placeholder text to an image view before any seal
                // image is known.
                jfQzIv.setVisibility(View.VISIBLE);
                jfQzTv.setVisibility(View.GONE);
                picUrl = earnestReceiptVO.getData().getPicUrl();
                // Every annex with businessType "5" and a path is loaded into jfQzIv; if several
                // match, they all load into that same view.
                if (earnestReceiptVO.getData().getAnnexVO() != null && earnestReceiptVO.getData().getAnnexVO().size() > 0) {
                    for (int i = 0; i < earnestReceiptVO.getData().getAnnexVO().size(); i++) {
                        if (earnestReceiptVO.getData().getAnnexVO().get(i).getBusinessType() != null
                                && earnestReceiptVO.getData().getAnnexVO().get(i).getBusinessType().equals("5")
                                && earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath() != null) {
                            LoggerUtil.d("============================= 图片" + earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath());
                            GlideUtils.loadCommonImage(QtgTenantDepositeReceiptOneActivity.this, earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath(), jfQzIv);
                        }
                    }
                }
                // The receipt id must be saved before getReceiptType and the later send and sign
                // actions, which all read earnestResultId.
                earnestResultId = earnestReceiptVO.getData().getId();

                // Tells subscribers that a receipt was generated for this deposit id.
                EventBus.getDefault().post(new EventBusModel("已生成", "TenantDepositeReceiptOneActivity", earnestId));
                getReceiptType(earnestResultId);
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
     * 获取详情（定金收条id回显）
     */
    @Override
    public void getReceiptDetail() {
        // Looks up the receipt by deposit id and renders it the same way as addReceipt, but posts
        // no generated event and does not close the screen on a rejected answer.
        QueryEarnestReceiptDTO queryEarnestReceiptDTO = new QueryEarnestReceiptDTO();
        queryEarnestReceiptDTO.setEarnestId(earnestId);
        HttpUtils.post(this, HttpUrlW.getReceiptDetail(), new Gson().toJson(queryEarnestReceiptDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                LoggerUtil.d("获取定金收条详情" + response);
                EarnestReceiptVO earnestReceiptVO = GsonUtils.parseFromJson(response, EarnestReceiptVO.class);
                if (earnestReceiptVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(earnestReceiptVO.getCode())) {
                    ToasterUtils.show(earnestReceiptVO.getMessage());
                    return;
                }
                wvContract.loadDataWithBaseURL(null, earnestReceiptVO.getData().getContent(), "text/html", "utf-8", null);
                jfQzIv.setVisibility(View.VISIBLE);
                jfQzTv.setVisibility(View.GONE);
                picUrl = earnestReceiptVO.getData().getPicUrl();
                if (earnestReceiptVO.getData().getAnnexVO() != null && earnestReceiptVO.getData().getAnnexVO().size() > 0) {
                    for (int i = 0; i < earnestReceiptVO.getData().getAnnexVO().size(); i++) {
                        if (earnestReceiptVO.getData().getAnnexVO().get(i).getBusinessType() != null
                                && earnestReceiptVO.getData().getAnnexVO().get(i).getBusinessType().equals("5")
                                && earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath() != null) {
                            LoggerUtil.d("============================= 图片" + earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath());
                            GlideUtils.loadCommonImage(QtgTenantDepositeReceiptOneActivity.this, earnestReceiptVO.getData().getAnnexVO().get(i).getAnnexPath(), jfQzIv);
                        }
                    }
                }
                earnestResultId = earnestReceiptVO.getData().getId();

                getReceiptType(earnestResultId);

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
     * 定金收条类型
     */
    private void getReceiptType(String receiptId) {
        // Asks how the receipt is sealed for this receipt id and shows the panel that fits.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("receiptId", receiptId);
        HttpUtils.get(this, HttpUrlW.getReceiptType(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                LoggerUtil.d("获取定金收条类型：1=使用与电子合同同样的印章，2=单独上传印章 = " + response);
                CommonDataResult dataResult = GsonUtils.parseFromJson(response, CommonDataResult.class);
                if (dataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Data "1" means the receipt needs no signing here: the signature area and
                // signature panel are hidden and only the send panel stays.
                if (dataResult.getData() != null && dataResult.getData().equals("1")) {
                    //无需签约 只用发送合同即可
                    qzLl.setVisibility(View.GONE);
                    ddscLl.setVisibility(View.GONE);
                    dzhtLl.setVisibility(View.VISIBLE);
                } else {
                    dzhtLl.setVisibility(View.GONE);
                    qzLl.setVisibility(View.VISIBLE);

                    // sealUseType and signMethod come from getDefault and getSign; until their
                    // answers arrive they hold 1 and 0 and the else branch runs. For example 2 and
                    // 2 show the choice panel, while 2 and 1 go straight to the signature panel.
                    if (sealUseType == 2 && signMethod == 2) {
                        // 选择签署方式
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
     * 显示签约二维码弹窗
     */
    public void showQrCodeDialog() {
        // Relies on qrCode having been set just before by the sendSign type 2 response.
        QrCodeDialog qrCodeDialog = new QrCodeDialog(qrCode);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }

    /**
     * 电子合同--短信--发送（定金收条id）
     *
     * @param type 发送类型
     */
    @Override
    public void sendSign(int type) {
        // The receipt id earnestResultId is sent under the key "earnestId"; type 1 sends by SMS,
        // type 2 returns QR code data.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("earnestId", earnestResultId);
        httpParams.put("type", type);
        HttpUtils.post(this, HttpUrlW.sendSign(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                LoggerUtil.d(response);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(response, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(commonDataResult.getCode())) {
                    // For type 2 the response data is the QR content to show; for type 1 only the
                    // server message is shown.
                    if (type == 2) {
                        // 签约二维码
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
     * Callback from TenantLandCodeDialog; only the value "dzyj" is handled, opening the email
     * dialog for this receipt, and any other value is ignored.
     */
    @Override
    public void setSend(String msg) {
        if (msg.equals("dzyj")) {
            new TenantLandCodeEmailDialog(this, earnestResultId).show(getSupportFragmentManager(), "TenantLandCodeEmailDialog");
        }
    }

    /**
     * Shared by the no-template and template select dialogs: a selection creates the receipt from
     * that template with this screen's ids, an empty list closes the screen, and cancel does
     * nothing. It is set up when the activity is built, so it exists before selListTemplate hands
     * it out.
     */
    TenantDepositeReceiptBoardActionListener boardActionListener = new TenantDepositeReceiptBoardActionListener() {
        @Override
        public void onBoardSelect(EarnestTemplateVO.DataDTO addReceiptModel) {
            addReceipt(addReceiptModel.getBusinessType(), earnestId, addReceiptModel.getTemplateName(), roomId, storeId, addReceiptModel.getId());
        }

        @Override
        public void onBoardEmpty() {
            finish();
        }

        @Override
        public void onBoardCancel() {

        }
    };

    /**
     * Layout whose view ids initView looks up; those ids must exist in it.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_deposite_receipt_one;
    }
}
