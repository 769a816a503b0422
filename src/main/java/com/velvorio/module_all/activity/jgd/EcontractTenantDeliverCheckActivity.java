/*
 * Shows a tenant handover sheet fetched from the server as a read-only page, and drives its
 * signing, sending, editing and deletion. initView reads the Intent extras, binds views and empty
 * adapters, and then starts two request chains. One chain reads the seal-use type and then the
 * signing settings, which choose between the sign-type chooser and the row of two action buttons.
 * The other chain loads the detail; its response fills every list and sets `signed` and the button
 * labels. The `signed` field, together with the detail's isCustom flag, decides what the two
 * action buttons do in onClick. A tenant signature comes back from the signature screen into `qm`,
 * and saveSign uploads it.
 */
package com.velvorio.module_all.activity.jgd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.ETenantDeliverCheckDeleteListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.mob.share.SharePlatformUtils;
import com.velvorio.module_all.activity.CommonVideoActivity;
import com.velvorio.module_all.activity.SignTenantActivity;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.EDeliverGoodsCheckAdapter;
import com.velvorio.module_all.adapter.EDeliverTenantBaseCheckAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreNewDialog;
import com.velvorio.module_all.dialog.ETenantDeliverCheckDeleteDialog;
import com.velvorio.module_all.dialog.MailInputDialog;
import com.velvorio.module_all.dialog.SendDeliverDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.DeliverRefreshEvent;
import com.velvorio.module_all.listeners.EcontractTenantDeliverCheckActivityController;
import com.velvorio.module_qtg.business.room.delivery.QtgEcontractTenantDeliverCheckLookActivity;
import com.velvorio.module_zz.business.room.contract.dialog.QrCodeSignDialog;
import com.velvorio.module_zz.business.room.contract.model.SignMethodSetBean;
import com.velvorio.module_zz.model.AddAnnexDTO;
import com.velvorio.module_zz.model.AnnexVO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.DeleteDeliveryDTO;
import com.velvorio.module_zz.model.DeliveryDataVO;
import com.velvorio.module_zz.model.DeliveryDetailVO;
import com.velvorio.module_zz.model.DeliveryDetailVOModel;
import com.velvorio.module_zz.model.EarnestDownLoadModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.QrCodeDialog;
import com.velvorio.module_zz.model.QueryDeliveryDTO;
import com.velvorio.module_zz.model.SealUseTypeVO;
import com.velvorio.module_zz.model.StringModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.OkGoCompat;
import com.velvorio.net.ResultCallback;
import com.velvorio.net.callback.BaseResultBean;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.net.callback.QGFCallback;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 租客交割单查看
 */
public class EcontractTenantDeliverCheckActivity extends BaseActivity implements EcontractTenantDeliverCheckActivityController, View.OnClickListener {

    /**
     * View references, all assigned in findViews; none of them can be used before initView has
     * called it.
     */
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView tvWyAddress;
    private TextView tvDate;
    private RecyclerView rvDq;
    private RecyclerView rvJj;
    private RecyclerView rvQt;
    private RecyclerView rvBase;
    private TextView tvQj;
    private TextView tvNote;
    private RecyclerView rvRoom;
    private RecyclerView rvVideo;
    private LinearLayout llWaterLabel;
    private RoundRelativeLayout rlType;
    private TextView spPayType;
    private EditText etSB;
    private RecyclerView rvSPic;
    private RoundRelativeLayout rlTypeOne;
    private TextView spPayTypeOne;
    private EditText etDB;
    private RecyclerView rvDPic;
    private RoundRelativeLayout rlTypeTwo;
    private TextView spPayTypeTwo;
    private EditText etQB;
    private RecyclerView rvQPic;
    private LinearLayout llId;
    private RecyclerView rvId;
    private LinearLayout signLl;
    private TextView jfQzTv;
    private ImageView jfQzIv;
    private TextView jfTitleTv;
    private TextView yfQzTv;
    private ImageView yfQzIv;
    private TextView yfTitleTv;
    private LinearLayout llSignType;
    private RoundTextView rtvFaceToFaceSigning;
    private RoundTextView rtvRemoteSigning;
    private LinearLayout llMsgQr;
    private RoundTextView rt1;
    private RoundTextView rt2;

    /**
     * Server detail for this sheet. It stays null until getDeliverData succeeds, and onClick
     * ignores every click while it is null. Most other methods dereference it without a check, so
     * they depend on being reached only after it has loaded.
     */
    private DeliveryDetailVO detailVO;

    /**
     * Identifiers copied from the launching Intent in initView; any of them is null if its extra
     * was absent. They are passed unchanged to the requests and to the edit screen.
     */
    private String housingId, storeId, deliveryId, title, tenantsId, roomId;
    /**
     * Defaults to 0 when the extra is missing. It is sent with the detail query, the signature
     * upload and the mail request.
     */
    private int businessType;

    /**
     * Filled by showDeliverData: these three take delivery items of types 1, 2 and 3, and
     * baseAdapter takes type 4.
     */
    private EDeliverGoodsCheckAdapter dqAdapter;
    private EDeliverGoodsCheckAdapter jjAdapter;
    private EDeliverGoodsCheckAdapter qtAdapter;
    private EDeliverTenantBaseCheckAdapter baseAdapter;
    /**
     * One image grid per annex business type; showDeliverData fills them from the detail's annex
     * list.
     */
    private GridImageUpdateOneAdapter roomAdapter;
    private GridImageUpdateOneAdapter videoAdapter;
    private GridImageUpdateOneAdapter idAdapter;
    private GridImageUpdateOneAdapter sAdapter;
    private GridImageUpdateOneAdapter dAdapter;
    private GridImageUpdateOneAdapter qAdapter;
    /**
     * The Intent value is only a starting point. showDeliverData overwrites it with 1 or 0 from
     * the sheet state, and saveSign sets it to -1 after a successful upload.
     */
    private int signed;//是否已签字 1：已签字 0：未签字 -1:已保存
    /**
     * Kept so that a successful mail send and onDestroy can dismiss the dialog.
     */
    private MailInputDialog mailInputDialog = null;
    /**
     * Menu text passed to the more-menu bubble. An empty value falls back to the delete-only label
     * in setBubbleDialog.
     */
    private String bubbleMsg = "";

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("租客交割单");
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
        // Defaults to 0 (unsigned) when the launcher passes no flag.
        signed = getIntent().getIntExtra("signed", 0);
        businessType = getIntent().getIntExtra("businessType", 0);
        deliveryId = getIntent().getStringExtra("deliveryId");
        title = getIntent().getStringExtra("title");
        tenantsId = getIntent().getStringExtra("tenantsId");
        // findViews must run before setRecycler, because setRecycler attaches adapters to the
        // RecyclerView fields that findViews assigns.
        findViews();
        setRecycler();
        // This chain and the detail request below run at the same time. getSign's check for a
        // tenant signature annex only sees annexes if the detail response has already arrived.
        getDefaultTemplate();   //获取印章使用方式后再获取签约设置
        getDeliverData();
    }

    @Override
    public void onClick(View v) {
        // Every action reads detailVO, so a click that comes before the detail loads does nothing.
        if (detailVO == null) return;
        switch (v.getId()) {
            case R.id.ll_right_button:
                setBubbleDialog();
                break;
            // First action button. It is blocked for signed sheets, for approval 0 (not yet
            // reviewed) and for approval 2 (rejected); other approval values go on.
            case R.id.rt_1:
                if (signed == 1) return;
                if (detailVO.getApproval() == 0) {
                    ToasterUtils.show("交割单未审核，不能签名");
                    return;
                }
                if (detailVO.getApproval() == 2) {
                    ToasterUtils.show("交割单被驳回，不能签名");
                    return;
                }
                // isCustom 1 checks the SMS quota, then the e-contract quota, and then sends an
                // SMS signing request. isCustom 2 opens the signature pad; any other value does
                // nothing.
                if (detailVO.getIsCustom() == 1) {
                    setCompanyUseSms();
                } else if (detailVO.getIsCustom() == 2) {
                    toSign();
                }
                break;
            // Second action button. It treats approval 0 or 3 as unreviewed and 2 or 4 as
            // rejected. This check comes before the signed test, so a signed sheet must also pass
            // it to be viewed or sent.
            case R.id.rt_2:
                if (detailVO.getApproval() == 0 || detailVO.getApproval() == 3) {
                    ToasterUtils.show("交割单未审核，不能签名");
                    return;
                }
                if (detailVO.getApproval() == 2 || detailVO.getApproval() == 4) {
                    ToasterUtils.show("交割单被驳回，不能签名");
                    return;
                }
                // For a signed sheet, isCustom 1 opens the read-only electronic view with userType
                // 2, and isCustom 2 offers the send dialog.
                if (signed == 1) {
                    if (detailVO.getIsCustom() == 1) {
                        startActivity(new Intent(this,
                                QtgEcontractTenantDeliverCheckLookActivity.class)
                                .putExtra("deliveryId", deliveryId)
                                .putExtra("housingId", housingId)
                                .putExtra("storeId", storeId)
                                .putExtra("userType", 2));
                    } else if (detailVO.getIsCustom() == 2) {
                        showSendDialog();
                    }
                } else {
                    // Covers both unsigned (0) and saved (-1) sheets. For isCustom 1 it checks the
                    // e-contract quota and then requests an on-site QR code (type 2).
                    if (detailVO.getIsCustom() == 1) {
                        setCompanyUseElect("扫码");
                    } else if (detailVO.getIsCustom() == 2) {
                        // The branch depends on the label setButtonText wrote. Example: signed 0
                        // with isCustom 2 shows "保存", which needs a non-empty qm before it
                        // uploads. After a save, signed is -1 and the label reads "发送电子交割单", so
                        // this goes to the send dialog.
                        if (rt2.getText().toString().equals("保存")) {
                            if (TextUtils.isEmpty(qm)) {
                                ToasterUtils.show("请先签名后，在点击保存");
                                return;
                            }
                            saveSign(qm);
                        } else {
                            showSendDialog();
                        }
                    }
                }
                break;
            case R.id.jf_qz_tv:
                toSign();
                break;
            // Tapping the tenant signature slot while the chooser shows swaps it for the button
            // row. If rt1 still has the no-signature label, performClick routes through the rt_1
            // case above, with all of its approval checks.
            case R.id.yf_qz_tv:
                if (llSignType.getVisibility() == View.VISIBLE) {
                    llSignType.setVisibility(View.GONE);
                    llMsgQr.setVisibility(View.VISIBLE);
                    if (rt1.getText().toString().equals("租客签名")) {
                        rt1.performClick();
                    }
                }
                break;
            // Asks the server for a remote-signing QR code.
            case R.id.rtv_remote_signing:
                //远程签约
                getSignQr();
                break;
            // Face-to-face signing only swaps the chooser for the two action buttons.
            case R.id.rtv_face_to_face_signing:
                //当面签约
                llSignType.setVisibility(View.GONE);
                llMsgQr.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    //扫码签约接口
    private void getSignQr() {
        HttpParams params = new HttpParams();
        // Type 2 marks the tenant side. The response body string is handed directly to the QR
        // dialog.
        params.put("deliveryId", detailVO.getDeliveryId(), new boolean[0]);
        params.put("type", 2, new boolean[0]);///业务类型(1：业主;2：租客)
        OkGoCompat.get(mContext, HttpUrlW.getSignQRDelivery(), params, new QGFCallback<String>() {
            @Override
            public void onResponseSuccess(BaseResultBean<String> resultBean, String bean) {
                new QrCodeSignDialog(bean).show(getSupportFragmentManager(), "QrCodeSignDialog");
            }
        });
    }

    /**
     * 设置弹出框
     */
    private void setBubbleDialog() {
        // Reached when the detail has not set a label yet, so the menu then offers delete only.
        if (StringUtils.isEmpty(bubbleMsg))
            bubbleMsg = "删除";
        // The bubble is anchored to the right header button that opened it.
        BubbleSpMoreNewDialog spMoreDialog = (BubbleSpMoreNewDialog) new BubbleSpMoreNewDialog(EcontractTenantDeliverCheckActivity.this, bubbleMsg).setClickedView(llRightButton);
        spMoreDialog.setClickListener(new BubbleSpMoreNewDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {
                // The edit screen receives every identifier this screen was started with, and this
                // screen finishes once it starts.
                Intent intent = new Intent(EcontractTenantDeliverCheckActivity.this, EcontractTenantDeliverMenuActivity.class);
                intent.putExtra("housingId", housingId);
                intent.putExtra("roomId", roomId);
                intent.putExtra("storeId", storeId);
                intent.putExtra("deliveryId", deliveryId);
                intent.putExtra("tenantsId", tenantsId);
                intent.putExtra("title", title);
                intent.putExtra("businessType", businessType);
                startActivity(intent);
                finish();
            }

            @Override
            public void DelPosition() {
                // Deletion goes through a confirmation dialog before any request is sent.
                deleteDialog();
            }
        });
        // A touch outside the bubble does not dismiss it.
        spMoreDialog.setCanceledOnTouchOutside(false);
        spMoreDialog.show();
    }

    /**
     * 查看是否还有剩余短信，有剩余则继续查看电子合同余量
     */
    private void setCompanyUseSms() {
        // The first quota check for SMS signing. If SMS remain, it goes on to the e-contract check
        // with the SMS cause, which ends in sendSignSms(1). Otherwise it shows a quota message
        // built from the remaining count, and that dialog's button starts no request.
        YjwTools.getCompanyUse(this, 1, "surplusSmsNum", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUse) {
                if (companyUse.isCompanyUse()) {
                    setCompanyUseElect("短信");
                } else {
                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int position, Boolean state) {
                            if (state) {
                            }
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUse.getCompanyNum()), "余量提示")
                            .show(EcontractTenantDeliverCheckActivity.this.getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * 查看是否还有剩余电子合同，有剩余则发送签约
     * cause : 扫码、短信
     */
    private void setCompanyUseElect(String cause) {
        // Any cause other than the SMS label, which here is only the QR path, sends type 2. If
        // there is no quota, the same informational dialog appears and nothing is sent.
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUse) {
                if (companyUse.isCompanyUse()) {
                    if (cause.equals("短信")) {
                        sendSignSms(1);
                    } else {
                        sendSignSms(2);
                    }
                } else {
                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int position, Boolean state) {
                            if (state) {
                            }
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUse.getCompanyNum()), "余量提示")
                            .show(EcontractTenantDeliverCheckActivity.this.getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * 删除提示
     */
    private void deleteDialog() {
        // The name passed to the callback is not used; any confirmation calls deleteDeliver.
        new ETenantDeliverCheckDeleteDialog(this, new ETenantDeliverCheckDeleteListener() {
            @Override
            public void setCheckDelete(String name) {
                deleteDeliver();
            }
        }).show(this.getSupportFragmentManager(), "DeleteCustomDialog");
    }

    @Override
    public void findViews() {
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        tvWyAddress = findViewById(R.id.tvWyAddress);
        tvDate = findViewById(R.id.tvDate);
        rvDq = findViewById(R.id.rv_dq);
        rvJj = findViewById(R.id.rv_jj);
        rvQt = findViewById(R.id.rv_qt);
        rvBase = findViewById(R.id.rv_base);
        tvQj = findViewById(R.id.tv_qj);
        tvNote = findViewById(R.id.tv_note);
        rvRoom = findViewById(R.id.rv_room);
        rvVideo = findViewById(R.id.rv_video);
        llWaterLabel = findViewById(R.id.llWaterLabel);
        rlType = findViewById(R.id.rl_type);
        spPayType = findViewById(R.id.sp_pay_type);
        etSB = findViewById(R.id.etSB);
        rvSPic = findViewById(R.id.rv_s_pic);
        rlTypeOne = findViewById(R.id.rl_type_one);
        spPayTypeOne = findViewById(R.id.sp_pay_type_one);
        etDB = findViewById(R.id.etDB);
        rvDPic = findViewById(R.id.rv_d_pic);
        rlTypeTwo = findViewById(R.id.rl_type_two);
        spPayTypeTwo = findViewById(R.id.sp_pay_type_two);
        etQB = findViewById(R.id.etQB);
        rvQPic = findViewById(R.id.rv_q_pic);
        llId = findViewById(R.id.ll_id);
        rvId = findViewById(R.id.rv_id);
        signLl = findViewById(R.id.sign_ll);
        jfQzTv = findViewById(R.id.jf_qz_tv);
        jfQzIv = findViewById(R.id.jf_qz_iv);
        jfTitleTv = findViewById(R.id.jf_title_tv);
        yfQzTv = findViewById(R.id.yf_qz_tv);
        yfQzIv = findViewById(R.id.yf_qz_iv);
        yfTitleTv = findViewById(R.id.yf_title_tv);
        llSignType = findViewById(R.id.ll_sign_type);
        rtvFaceToFaceSigning = findViewById(R.id.rtv_face_to_face_signing);
        rtvRemoteSigning = findViewById(R.id.rtv_remote_signing);
        llMsgQr = findViewById(R.id.ll_msg_qr);
        rt1 = findViewById(R.id.rt_1);
        rt2 = findViewById(R.id.rt_2);
        // Only these six views report to onClick, so the switch cases there depend on this
        // registration.
        setOnclickListeners(this,
                rt1,
                rt2, yfQzTv, llRightButton, rtvFaceToFaceSigning, rtvRemoteSigning);
        // The title extra is shown in the address field, and the two signature blocks get landlord
        // and tenant labels.
        tvWyAddress.setText(title);
        jfTitleTv.setText("出租方");
        yfTitleTv.setText("租客方");
    }

    @Override
    public void setRecycler() {
        //设施
        dqAdapter = new EDeliverGoodsCheckAdapter(new ArrayList<>(), this, R.layout.adapter_e_deliver_goods_check_item);
        jjAdapter = new EDeliverGoodsCheckAdapter(new ArrayList<>(), this, R.layout.adapter_e_deliver_goods_check_item);
        qtAdapter = new EDeliverGoodsCheckAdapter(new ArrayList<>(), this, R.layout.adapter_e_deliver_goods_check_item);
        baseAdapter = new EDeliverTenantBaseCheckAdapter(R.layout.adapter_e_deliver_base_chekc, new ArrayList<>());

        rvDq.setLayoutManager(new LinearLayoutManager(this));
        rvJj.setLayoutManager(new LinearLayoutManager(this));
        rvQt.setLayoutManager(new LinearLayoutManager(this));
        rvBase.setLayoutManager(new LinearLayoutManager(this));

        rvDq.setAdapter(dqAdapter);
        rvJj.setAdapter(jjAdapter);
        rvQt.setAdapter(qtAdapter);
        rvBase.setAdapter(baseAdapter);
        //图片视频
        roomAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);
        videoAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);
        videoAdapter.setMsgStop("video");
        idAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);

        sAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);
        dAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);
        qAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);

        // Every media grid uses four columns.
        rvRoom.setLayoutManager(new GridLayoutManager(this, 4));
        rvVideo.setLayoutManager(new GridLayoutManager(this, 4));
        rvId.setLayoutManager(new GridLayoutManager(this, 4));

        rvSPic.setLayoutManager(new GridLayoutManager(this, 4));
        rvDPic.setLayoutManager(new GridLayoutManager(this, 4));
        rvQPic.setLayoutManager(new GridLayoutManager(this, 4));

        rvRoom.setAdapter(roomAdapter);
        rvVideo.setAdapter(videoAdapter);
        rvId.setAdapter(idAdapter);
        rvSPic.setAdapter(sAdapter);
        rvDPic.setAdapter(dAdapter);
        rvQPic.setAdapter(qAdapter);

        // Each grid gets its own listener, which opens a preview from the tapped position in that
        // grid's list.
        roomAdapter.setOnItemClickListener(roomClickListener);
        videoAdapter.setOnItemClickListener(videoClickListener);
        idAdapter.setOnItemClickListener(idClickListener);

        sAdapter.setOnItemClickListener(sClickListener);
        dAdapter.setOnItemClickListener(dClickListener);
        qAdapter.setOnItemClickListener(qClickListener);

    }

    /**
     * Stays 1 until the template response arrives. Only 2, together with signMethod 2, enables the
     * sign-type chooser.
     */
    private int sealUseType = 1; //印章使用方式
    /**
     * templateType 2 is requested. getSign is called only from the success callback, so the
     * signing settings are always read after sealUseType is stored, and are not read if this
     * request fails.
     */
    private void getDefaultTemplate() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("templateType", 2, new boolean[0]);
        HttpUtils.get(mContext,
                HttpUrlW.getDefaultTemplate(),
                httpParams,
                new ResultCallback<SealUseTypeVO.DataDTO>(mContext) {
                    @Override
                    public void onResult(SealUseTypeVO.DataDTO data) {
                        sealUseType = data.getSealUseType();
                        getSign();
                    }
                });
    }

    /**
     * Set from the signing-settings response; until then it holds the default 0.
     */
    private int signMethod; // 当前签约方式

    /**
     * Reads the signing settings with signMode 2. The result only switches between the chooser
     * layout and the button-row layout.
     */
    private void getSign() {//获取签约设置
        HttpParams params = new HttpParams();
        params.put("signMode", 2, new boolean[0]);
        OkGoCompat.get(mContext, HttpUrlW.getSignMethod(), params,
                new QGFCallback<SignMethodSetBean>() {
                    @Override
                    public void onResponseSuccess(BaseResultBean<SignMethodSetBean> resultBean, SignMethodSetBean bean) {
                        LoggerUtil.d("获取签约设置：" + new Gson().toJson(resultBean));
                        signMethod = bean.signMethod;
                        // Both values must be 2 to show the chooser. Example: sealUseType 2 and
                        // signMethod 1 show the button row instead.
                        if (sealUseType == 2 && signMethod == 2) {
                            llSignType.setVisibility(View.VISIBLE);
                            llMsgQr.setVisibility(View.GONE);
                            // If the annexes already hold a tenant signature (type 6), the chooser
                            // is skipped and the buttons appear.
                            if (detailVO != null && detailVO.getAnnexs() != null) {
                                for (int i = 0; i < detailVO.getAnnexs().size(); i++) {
                                    if (detailVO.getAnnexs().get(i).getBusinessType().equals("6")) {
                                        llSignType.setVisibility(View.GONE);
                                        llMsgQr.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            llSignType.setVisibility(View.GONE);
                            llMsgQr.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void getDeliverData() {
        //获取详情
        QueryDeliveryDTO queryDeliveryDTO = new QueryDeliveryDTO();
        queryDeliveryDTO.setBusinessType(businessType);
        // userType 2 marks the tenant side, as in the other requests here.
        queryDeliveryDTO.setUserType(2);
        // The delivery id is left unset when the Intent did not provide one, rather than being
        // sent as null.
        if (deliveryId != null) queryDeliveryDTO.setDeliveryId(deliveryId);
        queryDeliveryDTO.setHousingId(housingId);
        queryDeliveryDTO.setShopId(storeId);

        // The query goes as a JSON body. Before and Finished show and hide the progress dialog
        // around the call.
        HttpUtils.post(this, HttpUrl.getDeliveryDetail(), new Gson().toJson(queryDeliveryDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String callbackJson) {
                LoggerUtil.d(callbackJson);
                DeliveryDetailVOModel model = GsonUtils.parseFromJson(callbackJson, DeliveryDetailVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string "200". Any other code shows the server
                // message and leaves the screen empty.
                if ("200".equals(model.getCode())) {
                    detailVO = model.getData();
                    // A success with no data leaves detailVO null, so every click stays ignored.
                    if (detailVO == null) return;
                    showDeliverData();
                } else {
                    ToasterUtils.show(model.getMessage());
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
    public void showDeliverData() {
        // signed is derived only from state. "99" gives 1, and every other value, including a -1
        // passed in the Intent, gives 0.
        if (detailVO.getState() != null && detailVO.getState().equals("99")) {
            signed = 1;//99：签署完成
        } else {
            signed = 0;
        }
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        // Signed sheets offer delete only. Unsigned sheets offer both edit and delete.
        if (signed == 1) {
            bubbleMsg = "删除";
        } else {
            bubbleMsg = "修改删除";
        }
        tvDate.setText(detailVO.getCreateTime());
        // Empty readings are skipped, so the field keeps its layout text.
        if (!TextUtils.isEmpty(detailVO.getWaterQuantity())) {
            etSB.setText(detailVO.getWaterQuantity());
        }
        // Unit 1 labels the value as a balance in yuan. Any other non-null unit labels it as a
        // meter reading, and null leaves the layout's label. The electricity and gas blocks below
        // follow the same rule.
        if (detailVO.getWaterUnit() != null) {
            if (detailVO.getWaterUnit() == 1) {
                spPayType.setText("余额（元）");
            } else {

                spPayType.setText("表底数（m³）");
            }
        }
        if (!TextUtils.isEmpty(detailVO.getElectricQuantity())) {
            etDB.setText(detailVO.getElectricQuantity());
        }
        if (detailVO.getElecUnit() != null) {
            if (detailVO.getElecUnit() == 1) {
                spPayTypeOne.setText("余额（元）");
            } else {
                spPayTypeOne.setText("表底数（KW/H）");
            }
        }
        if (!TextUtils.isEmpty(detailVO.getGasQuantity())) {
            etQB.setText(detailVO.getGasQuantity());
        }
        if (detailVO.getGasNnit() != null) {
            if (detailVO.getGasNnit() == 1) {
                spPayTypeTwo.setText("余额（元）");
            } else {
                spPayTypeTwo.setText("表底数（m³）");
            }
        }
        // The meter fields only display values on this screen.
        etSB.setEnabled(false);
        etDB.setEnabled(false);
        etQB.setEnabled(false);
        // Only 0, 1 and 2 map to cleanliness text; any other value or null leaves the view as it
        // was.
        if (detailVO.getCleanState() != null && detailVO.getCleanState().equals("0")) {
            tvQj.setText("不干净");
        } else if (detailVO.getCleanState() != null && detailVO.getCleanState().equals("1")) {
            tvQj.setText("干净");
        } else if (detailVO.getCleanState() != null && detailVO.getCleanState().equals("2")) {
            tvQj.setText("非常干净");
        }
        // A null remark shows "无" (none).
        if (detailVO.getRemarks() != null) {
            tvNote.setText(detailVO.getRemarks());
        } else {
            tvNote.setText("无");
        }

        List<DeliveryDataVO> deliveryDatas = detailVO.getDeliveryDatas();
        if (deliveryDatas != null) {
            //分类：1、电器情况；2、家居情况；3、其他；4、基础情况
            List<DeliveryDataVO> dq = new ArrayList<>();
            List<DeliveryDataVO> jj = new ArrayList<>();
            List<DeliveryDataVO> qt = new ArrayList<>();
            List<DeliveryDataVO> base = new ArrayList<>();
            // Items are grouped by type; any type outside 1 to 4 is dropped.
            for (DeliveryDataVO deliveryDataVO : deliveryDatas) {
                if (deliveryDataVO.getType() == 1) {
                    dq.add(deliveryDataVO);
                } else if (deliveryDataVO.getType() == 2) {
                    jj.add(deliveryDataVO);
                } else if (deliveryDataVO.getType() == 3) {
                    qt.add(deliveryDataVO);
                } else if (deliveryDataVO.getType() == 4) {
                    base.add(deliveryDataVO);
                }
            }
            dqAdapter.setData(dq);
            jjAdapter.setData(jj);
            qtAdapter.setData(qt);
            // The base adapter is filled through setList, while the other three adapters use
            // setData.
            baseAdapter.setList(base);
        }
        List<AnnexVO> annexs = detailVO.getAnnexs();
        if (annexs != null) {
            List<LocalMedia> room = new ArrayList<>();
            List<LocalMedia> video = new ArrayList<>();
            List<LocalMedia> idList = new ArrayList<>();
            List<LocalMedia> s = new ArrayList<>();
            List<LocalMedia> d = new ArrayList<>();
            List<LocalMedia> q = new ArrayList<>();
            //按附件业务类型分组，2 为视频，其余为图片
            for (int i = 0; i < annexs.size(); i++) {
                // Every annex starts typed as a JPEG image. Only type 2 becomes video/mp4, which
                // is what lets the video listener match ofVideo and the other listeners match
                // ofImage.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(annexs.get(i).getAnnexPath());
                localMedia.setMimeType("image/jpeg");
                if ("1".equals(annexs.get(i).getBusinessType())) {
                    room.add(localMedia);
                } else if ("2".equals(annexs.get(i).getBusinessType())) {
                    localMedia.setMimeType("video/mp4");
                    video.add(localMedia);
                } else if ("3".equals(annexs.get(i).getBusinessType())) {
                    idList.add(localMedia);
                } else if ("4".equals(annexs.get(i).getBusinessType())) {
                    s.add(localMedia);
                } else if ("9".equals(annexs.get(i).getBusinessType())) {
                    d.add(localMedia);
                } else if ("10".equals(annexs.get(i).getBusinessType())) {
                    q.add(localMedia);
                }
            }
            // A second pass handles the signature annexes. If there are several type-6 annexes,
            // the last one decides qm and the shown image.
            for (AnnexVO vo : annexs) {
                //5 出租方签名附件  6 租客签名附件
                if ("5".equals(vo.getBusinessType())) {
                    jfQzTv.setVisibility(View.GONE);
                    jfQzIv.setVisibility(View.VISIBLE);
                    GlideUtils.loadCommonImage(this, vo.getAnnexPath(), jfQzIv);
                } else if ("6".equals(vo.getBusinessType())) {
                    // Setting qm here makes setButtonText show "重签" (re-sign) and lets the save
                    // check pass without a new signature.
                    qm = vo.getAnnexPath();
                    yfQzTv.setVisibility(View.GONE);
                    yfQzIv.setVisibility(View.VISIBLE);
                    GlideUtils.loadCommonImage(this, vo.getAnnexPath(), yfQzIv);
                }
            }
            roomAdapter.setData(room);
            videoAdapter.setData(video);
            // The ID section is hidden when there is no type-3 annex. When annexs is null this
            // whole block is skipped, so the layout's visibility stays.
            if (idList.size() > 0) {
                idAdapter.setData(idList);
                llId.setVisibility(View.VISIBLE);
            } else {
                llId.setVisibility(View.GONE);
            }
            sAdapter.setData(s);
            dAdapter.setData(d);
            qAdapter.setData(q);
        }
        // The in-app signature block appears only for isCustom 2; isCustom 1 signs through SMS or
        // QR.
        if (detailVO.getIsCustom() == 1) {
            signLl.setVisibility(View.GONE);
        } else if (detailVO.getIsCustom() == 2) {
            signLl.setVisibility(View.VISIBLE);
        }
        setButtonText();
    }

    @Override
    public void setButtonText() {
        // onClick compares these labels as strings, so changing any text here also changes which
        // branch a click takes. Example: signed 0, isCustom 2 and an empty qm give "租客签名" and
        // "保存"; once a signature returns, rt1 reads "重签".
        llRightButton.setVisibility(View.VISIBLE);
        if (signed == 1) {
            if (detailVO.getIsCustom() == 1) {
                rt2.setText("查看电子交割单");
            } else if (detailVO.getIsCustom() == 2) {
                rt2.setText("发送电子交割单");
            }

            llSignType.setVisibility(View.GONE);
            rt1.setVisibility(View.GONE);
        } else if (signed == 0) {
            if (detailVO.getIsCustom() == 1) {
                rt1.setText("发送短信签约");
                rt2.setText("二维码现场签约");
            } else if (detailVO.getIsCustom() == 2) {
                rt1.setText(TextUtils.isEmpty(qm) ? "租客签名" : "重签");
                rt2.setText("保存");
            }
        } else if (signed == -1) {
            // Saved state: delete-only menu, only the send button, and no chooser.
            bubbleMsg = "删除";
            rt2.setText("发送电子交割单");
            rt1.setVisibility(View.GONE);
            llSignType.setVisibility(View.GONE);
        }
    }

    @Override
    public void toSign() { //调至签名
        Intent intent = new Intent(this, SignTenantActivity.class);
        // The signature screen gets signType 1, the delivery id and the upload path from the
        // detail. Request code 101 is the one onActivityResult checks.
        intent.putExtra("signType", 1);
        intent.putExtra("deliveryId", detailVO.getDeliveryId());
        intent.putExtra("uploadPath", detailVO.getPicUrl());
        startActivityForResult(intent, 101);
    }

    /**
     * Path of the tenant signature, taken from a type-6 annex or from the signature screen; empty
     * means there is none yet.
     */
    private String qm = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing Intent keeps the previous qm. A null "path" extra makes
        // qm null, which TextUtils.isEmpty treats as no signature.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {

            LoggerUtil.d("==================图片地址0011 " + data.getStringExtra("path"));
            qm = data.getStringExtra("path");
            yfQzTv.setVisibility(View.GONE);
            yfQzIv.setVisibility(View.VISIBLE);
            GlideUtils.loadCommonImage(this, qm, yfQzIv);
            // Refreshes the labels so rt1 changes from the first-sign text to "重签".
            setButtonText();
        }
    }

    private void saveSign(String url) {
        AddAnnexDTO addAnnexDTO = new AddAnnexDTO();
        addAnnexDTO.setAnnexPath(url);
        // The annex uses this screen's businessType and is keyed to the delivery id.
        addAnnexDTO.setBusinessType(businessType);
        addAnnexDTO.setTableKeyId(deliveryId);
        HttpUtils.post(this, HttpUrl.saveDeliveryAutograph(), new Gson().toJson(addAnnexDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String callbackJson) {
                LoggerUtil.d("签名图片url = " + callbackJson);
                CommonWorkResult model = GsonUtils.parseFromJson(callbackJson, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whether or not the code is 200.
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    // Switches to the saved state, after which the second button sends the sheet
                    // instead of saving it.
                    signed = -1;
                    setButtonText();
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
    public void sendSignSms(int type) {
        //发送电子合同，短信或者二维码
        //1：短信   2：二维码
        HttpParams httpParams = HttpUtils.getHttpParams();
        // type 1 sends an SMS and type 2 returns QR-code data for on-site signing.
        httpParams.put("deliveryId", detailVO.getDeliveryId(), new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        HttpUtils.post(this, HttpUrl.sendDeliverySign(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String callbackJson) {
                LoggerUtil.d(callbackJson);
                StringModel stringModel = GsonUtils.parseFromJson(callbackJson, StringModel.class);
                if (stringModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(stringModel.getCode())) {
                    // The SMS path shows the message and returns before the refresh event is
                    // posted. Only the QR path posts DeliverRefreshEvent to subscribers.
                    if (type == 1) {
                        ToasterUtils.show(stringModel.getMessage());
                        return;
                    } else if (type == 2) {//二维码现场签约
                        showQrCodeDialog(stringModel.getData());
                    }
                    EventBus.getDefault().post(new DeliverRefreshEvent());
                } else {
                    ToasterUtils.show(stringModel.getMessage());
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
    public void showQrCodeDialog(String url) {//二维码现场签约
        // The returned data string is passed to the dialog as its URL.
        QrCodeDialog qrCodeDialog = new QrCodeDialog(url);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }

    @Override
    public void showSendDialog() {
        // The dialog's two callbacks are handled by sendDeliverListener below.
        SendDeliverDialog sendDeliverDialog = new SendDeliverDialog(sendDeliverListener);
        sendDeliverDialog.show(getSupportFragmentManager(), "SendDeliverDialog");
    }

    private SendDeliverDialog.SendDeliverListener sendDeliverListener = new SendDeliverDialog.SendDeliverListener() {
        @Override
        public void sendMail() {
            // The reference is stored so that a successful send or onDestroy can dismiss it. The
            // dialog receives a fixed subject label and the delivery id.
            mailInputDialog = new MailInputDialog(mailInputListener, "交割单", deliveryId);
            mailInputDialog.show(getSupportFragmentManager(), "MailInputDialog");
        }

        @Override
        public void sendWx() {
            // Fetches a download link and hands it to the share utility.
            getDownLoadUrl();
        }
    };
    private MailInputDialog.MailInputListener mailInputListener = new MailInputDialog.MailInputListener() {
        @Override
        public void sendEmail(String email) {
            // The address typed into the mail dialog goes directly to the mail request.
            sendDeliverToMail(email);   //发送邮箱
        }
    };

    @Override
    public void sendDeliverToMail(String email) {//发送邮箱
        // The same query fields as the detail request, plus the receiving address.
        QueryDeliveryDTO queryDeliveryDTO = new QueryDeliveryDTO();
        queryDeliveryDTO.setBusinessType(businessType);
        queryDeliveryDTO.setDeliveryId(detailVO.getDeliveryId());
        queryDeliveryDTO.setHousingId(housingId);
        queryDeliveryDTO.setShopId(storeId);
        queryDeliveryDTO.setUserType(2);
        queryDeliveryDTO.setReceive(email);
        HttpUtils.post(this, HttpUrl.sendDelivery(), new Gson().toJson(queryDeliveryDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String callbackJson) {
                LoggerUtil.d(callbackJson);
                CommonWorkResult model = GsonUtils.parseFromJson(callbackJson, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    // On success, subscribers get an "update" event tagged "MailInputDialog". The
                    // dialog is then closed and the labels refreshed; the labels stay the same
                    // because signed has not changed.
                    EventBus.getDefault().post(new EventBusModel("update", "MailInputDialog"));
                    if (mailInputDialog != null) mailInputDialog.dismiss();
                    setButtonText();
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

    private void getDownLoadUrl() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Only the delivery id is sent. On code 200 the URL and title go to the share utility;
        // other codes and network failures show no message.
        httpParams.put("deliveryId", detailVO.getDeliveryId(), new boolean[0]);
        HttpUtils.post(this, HttpUrlW.getDownLoadUrlDelivery(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String callbackJson) {
                LoggerUtil.d("获取下载地址 = " + callbackJson);
                EarnestDownLoadModel model = GsonUtils.parseFromJson(callbackJson, EarnestDownLoadModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    SharePlatformUtils.setDownload(EcontractTenantDeliverCheckActivity.this, model.getData().getUrl(), model.getData().getTitle());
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

    @Override
    public void deleteDeliver() {
        DeleteDeliveryDTO deleteDeliveryDTO = new DeleteDeliveryDTO();
        // The delete request is keyed by the delivery id from the loaded detail.
        deleteDeliveryDTO.setId(detailVO.getDeliveryId());
        HttpUtils.post(this, HttpUrl.deleteDelivery(), new Gson().toJson(deleteDeliveryDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String callbackJson) {
                LoggerUtil.d(callbackJson);
                CommonWorkResult model = GsonUtils.parseFromJson(callbackJson, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    // A successful delete closes this screen; a failed one keeps it open after
                    // showing the message.
                    finish();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接失败");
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
    protected void onDestroy() {
        // Subscribers get a "finish" event tagged with this class name. The mail dialog is
        // dismissed allowing state loss, because the activity's state may already be saved.
        EventBus.getDefault().post(new EventBusModel("finish", "EcontractTenantDeliverCheckActivity"));
        if (mailInputDialog != null) mailInputDialog.dismissAllowingStateLoss();
        super.onDestroy();
    }

    /**
     * The adapter passes the tapped position as requestCode, and it indexes this grid's list. The
     * preview opens the whole list starting at that position.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> roomClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int requestCode, LocalMedia item) {
            List<LocalMedia> data = roomAdapter.getData();
            if (data.size() > 0) {
                int mediaType = PictureMimeType.getMimeType(data.get(requestCode).getMimeType());
                if (mediaType == PictureMimeType.ofImage()) {  //图片预览
                    MdUtils.getInstance().openPreviewPhoto(mContext, requestCode, data);
                }
            }
        }
    };
    /**
     * Plays the tapped video and prefers androidQToPath when it is non-empty. Items built from
     * annexes only set path, so path is what gets used for them.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> videoClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int requestCode, LocalMedia item) {
            List<LocalMedia> data = videoAdapter.getData();
            if (data.size() > 0) {
                LocalMedia localMedia = data.get(requestCode);
                int mediaType = PictureMimeType.getMimeType(localMedia.getMimeType());
                if (mediaType == PictureMimeType.ofVideo()) {  //视频预览
                    startActivity(new Intent(EcontractTenantDeliverCheckActivity.this, CommonVideoActivity.class)
                            .putExtra("videoUrl", TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath())
                    );
                }
            }
        }
    };
    /**
     * ID-photo grid; previews use the same position rule as the room grid.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> idClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int requestCode, LocalMedia item) {
            List<LocalMedia> data = idAdapter.getData();
            if (data.size() > 0) {
                int mediaType = PictureMimeType.getMimeType(data.get(requestCode).getMimeType());
                if (mediaType == PictureMimeType.ofImage()) {  //图片预览
                    MdUtils.getInstance().openPreviewPhoto(mContext, requestCode, data);
                }
            }
        }
    };
    /**
     * Grid for type-4 annexes, shown beside the water reading.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> sClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int requestCode, LocalMedia item) {
            List<LocalMedia> data = sAdapter.getData();
            if (data.size() > 0) {
                int mediaType = PictureMimeType.getMimeType(data.get(requestCode).getMimeType());
                if (mediaType == PictureMimeType.ofImage()) {  //图片预览
                    MdUtils.getInstance().openPreviewPhoto(mContext, requestCode, data);
                }
            }
        }

    };
    /**
     * Grid for type-9 annexes, shown beside the electricity reading.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> dClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int requestCode, LocalMedia item) {
            List<LocalMedia> data = dAdapter.getData();
            if (data.size() > 0) {
                int mediaType = PictureMimeType.getMimeType(data.get(requestCode).getMimeType());
                if (mediaType == PictureMimeType.ofImage()) {  //图片预览
                    MdUtils.getInstance().openPreviewPhoto(mContext, requestCode, data);
                }
            }
        }
    };
    /**
     * Grid for type-10 annexes, shown beside the gas reading.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> qClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int requestCode, LocalMedia item) {
            List<LocalMedia> data = qAdapter.getData();
            if (data.size() > 0) {
                int mediaType = PictureMimeType.getMimeType(data.get(requestCode).getMimeType());
                if (mediaType == PictureMimeType.ofImage()) {  //图片预览
                    MdUtils.getInstance().openPreviewPhoto(mContext, requestCode, data);
                }
            }
        }
    };

    @Override
    public int getLayoutResource() {
        // The layout holding every view that findViews looks up.
        return R.layout.activity_tenant_econtract_deliver_check;
    }
}
