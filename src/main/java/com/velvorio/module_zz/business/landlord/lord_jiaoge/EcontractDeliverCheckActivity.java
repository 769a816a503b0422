/*
 * Shows a landlord's delivery checklist, fetched from the server as read-only data, and drives the
 * signing and sending steps for it. initView reads identifiers from the launching intent and binds
 * views and adapters. It then starts two independent request chains: getDefault followed by
 * getSign decides whether a signing-type chooser is offered, and getDeliverData loads the detail
 * into detailVO, which showDeliverData spreads over lists, meter fields and image grids. The
 * shared fields signed and qm (the landlord signature path), together with detailVO.getIsCustom(),
 * decide the button labels in setButtonText and the action checkApprovals takes. Signing runs
 * through SignLandlordActivity and returns through onActivityResult; saving, SMS/QR sending, mail,
 * sharing and deletion are separate server calls that update that same state.
 */
package com.velvorio.module_zz.business.landlord.lord_jiaoge;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.mob.share.SharePlatformUtils;
import com.velvorio.module_all.activity.CommonVideoActivity;
import com.velvorio.module_all.activity.EcontractDeliverCheckLookActivity;
import com.velvorio.module_all.activity.SignLandlordActivity;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.EDeliverCheckBaseAdapter;
import com.velvorio.module_all.adapter.EDeliverGoodsCheckAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreNewDialog;
import com.velvorio.module_all.dialog.ETenantDeliverCheckDeleteDialog;
import com.velvorio.module_all.dialog.MailInputDialog;
import com.velvorio.module_all.dialog.SendDeliverDialog;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.DeliverRefreshEvent;
import com.velvorio.module_all.listeners.EcontractDeliverCheckActivityController;
import com.velvorio.module_zz.business.room.contract.dialog.QrCodeSignDialog;
import com.velvorio.module_zz.business.room.contract.model.SignMethodSetBean;
import com.velvorio.module_zz.model.AddAnnexDTO;
import com.velvorio.module_zz.model.AnnexVO;
import com.velvorio.module_zz.model.CommonWorkResult;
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
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity that also implements the controller interface, so the detail, signing and sending steps
 * are public overrides that other code written against EcontractDeliverCheckActivityController
 * could call. It also acts as the single click listener for the signing buttons and the title-bar
 * more button.
 */
public class EcontractDeliverCheckActivity extends BaseActivity implements EcontractDeliverCheckActivityController, View.OnClickListener {

    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView activityTitle;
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

    private EDeliverGoodsCheckAdapter dqAdapter;
    private EDeliverGoodsCheckAdapter jjAdapter;
    private EDeliverGoodsCheckAdapter qtAdapter;

    private GridImageUpdateOneAdapter roomAdapter;
    private GridImageUpdateOneAdapter videoAdapter;

    private EditText etSB;
    private EditText etDB;
    private EditText etQB;

    private LinearLayout llId;
    private RecyclerView rvId;
    private GridImageUpdateOneAdapter idAdapter;
    private String shenfenId;

    //签字以及删除的功能
    private String deliveryId;
    private RoundTextView rt1;
    private RoundTextView rt2;
    private LinearLayout signLl;//租客签字布局
    private int signed;      //0未签字，1已签字，-1房东签名已保存
    private MailInputDialog mailInputDialog = null;
    /**
     * Defaults to 2 unless the intent carries "businessType"; it is sent with both the detail
     * query and the mail request, and it is forwarded when reopening the edit menu.
     */
    private int businessType = 2;
    /**
     * Sent with the detail query as read from the intent, while sendDeliverToMail always sends 1
     * regardless of this field.
     */
    private int userType = 1;//1、房东 2、租客
    /**
     * When equal to "menu", the modify action only finishes this screen instead of starting
     * EcontractDeliverMenuActivity again.
     */
    private String location;
    private String title;//标题文字
    private EDeliverCheckBaseAdapter baseAdapter;
    private String housingId;  //房源id
    private String roomId;  //房间id
    private String storeId; //门店id


    private LinearLayout llWaterLabel;
    private GridImageUpdateOneAdapter sAdapter;
    private GridImageUpdateOneAdapter dAdapter;
    private GridImageUpdateOneAdapter qAdapter;
    private TextView spPayType;
    private TextView spPayTypeOne;
    private TextView spPayTypeTwo;

    private RecyclerView rvSPic;
    private RecyclerView rvDPic;
    private RecyclerView rvQPic;
    private ImageView yfQzIv;
    private TextView yfQzTv;
    private ImageView jfQzIv;
    private TextView jfQzTv;
    private TextView yfTitleTv;
    private TextView jfTitleTv;
    /**
     * Label handed to BubbleSpMoreNewDialog. showDeliverData sets it from the delivery state, and
     * setButtonText overrides it with the delete-only label once the landlord signature is saved
     * (signed == -1).
     */
    private String bubbleMsg = "";
    private RoundRelativeLayout rlType, rlTypeOne, rlTypeTwo;
    /**
     * Stays null until the detail request returns code "200" with data. checkApprovals returns
     * early while it is null, and toSign and setButtonText read it directly, so they depend on the
     * detail already being loaded.
     */
    private DeliveryDetailVO detailVO;
    private LinearLayout llRt;
    private LinearLayout llSignType;
    private final TenantDialogOneListener tenantDialogOneListener = (type, state) -> {
        if (type == 33 && state) {
            SpMainActivity.start(mContext);
        }
    };
    private RoundTextView rtvFaceToFaceSigning, rtvRemoteSigning;
    /**
     * Landlord signature image path; "" means no signature yet. It is filled from a type "6" annex
     * in showDeliverData or from the signing activity result, and is read by setButtonText
     * (re-sign label) and saveSign.
     */
    private String qm = "";

    /**
     * Routes the address typed into MailInputDialog straight to sendDeliverToMail.
     */
    private final MailInputDialog.MailInputListener mailInputListener = mail -> sendDeliverToMail(mail);
    /**
     * Previews a room photo. It reads the tapped entry from the adapter's current list by
     * position, and only entries whose MIME type PictureMimeType maps to 1 open the photo
     * previewer. showDeliverData tags these annexes "image/jpeg", which is what lets the check
     * pass.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> roomClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia bean) {
            List<LocalMedia> selectList = roomAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == 1) {
                    // 预览图片
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, selectList);
                }
            }
        }
    };
    /**
     * Plays a video annex in CommonVideoActivity. It only acts when the MIME type maps to 2, which
     * matches the "video/mp4" tag showDeliverData gives type "2" annexes, and it prefers the
     * Android Q path, falling back to the plain path when that is empty.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> videoClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia bean) {
            List<LocalMedia> selectList = videoAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == 2) {
                    startActivity(new Intent(EcontractDeliverCheckActivity.this, CommonVideoActivity.class).putExtra("videoUrl",
                            TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath()));
                }
            }
        }
    };
    /**
     * Same photo-preview behaviour as the room grid, applied to the ID-photo grid that is only
     * shown when type "3" annexes exist.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> idClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia bean) {
            List<LocalMedia> selectList = idAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == 1) {
                    // 预览图片
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, selectList);
                }
            }
        }
    };
    /**
     * Seal use type from the default template; the signing chooser appears only when this and
     * signMethod are both 2.
     */
    private int sealUseType = 1;
    private int signMethod;
    /**
     * Handlers for the two choices in SendDeliverDialog: mail opens an address dialog that ends in
     * sendDeliverToMail, and the other choice fetches a download link and shares it through
     * getDownLoadUrl.
     */
    private final SendDeliverDialog.SendDeliverListener sendDeliverListener = new SendDeliverDialog.SendDeliverListener() {
        @Override
        public void sendMail() {
            // The dialog is kept in a field so a successful mail send and onDestroy can dismiss
            // it.
            mailInputDialog = new MailInputDialog(mailInputListener);
            mailInputDialog.show(getSupportFragmentManager(), "MailInputDialog");
        }

        @Override
        public void sendWx() {
            getDownLoadUrl();
        }
    };
    private TextView tvData;
    //水表
    BaseReclerAdapter.OnItemClickListener<LocalMedia> sClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia bean) {
            List<LocalMedia> selectList = sAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == 1) {
                    // 预览图片
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, selectList);
                }
            }
        }
    };
    //电表

    BaseReclerAdapter.OnItemClickListener<LocalMedia> dClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia bean) {
            List<LocalMedia> selectList = dAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == 1) {
                    // 预览图片
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, selectList);
                }
            }
        }
    };
    //气表
    BaseReclerAdapter.OnItemClickListener<LocalMedia> qClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia bean) {
            List<LocalMedia> selectList = qAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == 1) {
                    // 预览图片
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, selectList);
                }
            }
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_econtract_deliver_check;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("房东交割单");
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
        // Missing extras fall back to 0 (not signed), businessType 2 and userType 1.
        signed = getIntent().getIntExtra("signed", 0);
        deliveryId = getIntent().getStringExtra("deliveryId");
        title = getIntent().getStringExtra("title");
        businessType = getIntent().getIntExtra("businessType", 2);
        userType = getIntent().getIntExtra("userType", 1);
        location = getIntent().getStringExtra("location");
        findViews();
        setRecycler();
        getDefault();
        getDeliverData();
    }

    private void clickRightBtn() {
        if (tvRightButton.getText().equals("删除")) {
            if ("2".equals(PreferencesUtils.getString(mContext, "userType")) || "3".equals(PreferencesUtils.getString(mContext, "userType"))
                    || checkPermission("|whole_delete_contract|")) {
                deleteDialog();
            } else {
                new SetLockListErrorDialog(this, "|whole_delete_contract|").show(getSupportFragmentManager(), "SetLockListErrorDialog");
            }

        } else if (tvRightButton.getText().equals("修改")) {
            if (location != null && location.equals("menu")) {
                finish();
            } else {
                Intent intent = new Intent(this, EcontractDeliverMenuActivity.class);
                intent.putExtra("housingId", housingId);
                intent.putExtra("roomId", roomId);
                intent.putExtra("storeId", storeId);
                intent.putExtra("deliveryId", deliveryId);
                intent.putExtra("title", title);
                intent.putExtra("businessType", businessType);
                startActivity(intent);
                finish();
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the title-bar container and its text open the same more-actions bubble.
        if (id == R.id.ll_right_button || id == R.id.tv_right_button) {
            setBubbleDialog();
        } else if (id == R.id.yf_qz_tv) {
            // If the signing-type chooser is showing, it switches to the action buttons. When rt1
            // still reads the sign label, it clicks rt1 by code, which runs checkApprovals("10",
            // "1") and so starts signing or SMS sending at once.
            if (llSignType.getVisibility() == View.VISIBLE) {
                llSignType.setVisibility(View.GONE);
                llRt.setVisibility(View.VISIBLE);
                if (rt1.getText().toString().equals("房东签名")) {
                    rt1.performClick();
                }
            }
        } else if (id == R.id.jf_qz_tv) {
            toSign();
        } else if (id == R.id.rt_1) {
            checkApprovals("10", "1");
        } else if (id == R.id.rt_2) {
            checkApprovals("10", "2");
        } else if (id == R.id.rtv_face_to_face_signing) {
            // Face-to-face signing only swaps the chooser for the normal button row; signing then
            // goes through rt1/rt2.
            llSignType.setVisibility(View.GONE);
            llRt.setVisibility(View.VISIBLE);
        } else if (id == R.id.rtv_remote_signing) {
            getSignQr();
        }
    }

    /**
     * Requests a remote-signing QR code (type 2) for this delivery and shows the returned string
     * in QrCodeSignDialog.
     */
    private void getSignQr() {
        HttpParams params = new HttpParams();
        params.put("deliveryId", deliveryId);
        params.put("type", 2);
        OkGoCompat.get(mContext, HttpUrlW.getSignQRDelivery(), params, new QGFCallback<String>() {
            @Override
            public void onResponseSuccess(BaseResultBean<String> resultBean, String bean) {
                new QrCodeSignDialog(bean).show(getSupportFragmentManager(), "QrCodeSignDialog");
            }
        });
    }

    private void setBubbleDialog() {//气泡弹窗
        // The label is empty until the detail loads, so opening the bubble early still offers
        // delete.
        if (StringUtils.isEmpty(bubbleMsg)) {
            bubbleMsg = "删除";
        }
        BubbleSpMoreNewDialog bubbleDialog = (BubbleSpMoreNewDialog) new BubbleSpMoreNewDialog(
                this,
                bubbleMsg).setClickedView(llRightButton);
        bubbleDialog.setClickListener(new BubbleSpMoreNewDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {
                // Modify either finishes this screen (opened from the menu) or reopens the edit
                // menu with the same identifiers and finishes, so this screen never stays under
                // the editor.
                if (location != null && location.equals("menu")) {
                    finish();
                } else {
                    Intent intent = new Intent(EcontractDeliverCheckActivity.this, EcontractDeliverMenuActivity.class);
                    intent.putExtra("housingId", housingId);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("deliveryId", deliveryId);
                    intent.putExtra("title", title);
                    intent.putExtra("businessType", businessType);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void DelPosition() {
                deleteDialog();
            }
        });
        // Taps outside the bubble do not dismiss it; only its own buttons do.
        bubbleDialog.setCanceledOnTouchOutside(false);
        bubbleDialog.show();
    }

    //index:1为rt1按钮，2为rt2按钮
    public void checkApprovals(String type, String index) {
        if (detailVO == null) {
            return;
        }
        if (type.equals("10")) { //房东交割单
            if (index.equals("1")) {//最左边按钮
                // Once sent, the left button has no action; setButtonText also hides it in that
                // state.
                if (signed == 1) {//代表房东已发送
                    return;
                } else {
                    // A custom checklist sends an SMS signing link after the quota checks, while
                    // an electronic one opens the landlord signature pad.
                    if (detailVO.getIsCustom() == 1) {
                        setCompanyUseSms();
                    } else if (detailVO.getIsCustom() == 2) {
                        toSign();
                    }
                }
            } else {
                if (signed == 1) {//代表房东已发送
                    // In the sent state, a custom checklist opens the read-only viewer as landlord
                    // (userType 1), while an electronic one offers sending again.
                    if (detailVO.getIsCustom() == 1) {
                        startActivity(new Intent(mContext, EcontractDeliverCheckLookActivity.class).
                                putExtra("deliveryId", deliveryId).putExtra("housingId", housingId).
                                putExtra("storeId", storeId).putExtra("userType", 1));
                    } else if (detailVO.getIsCustom() == 2) {
                        showSendDialog();
                    }
                } else {
                    if (detailVO.getIsCustom() == 1) {
                        // Not yet sent: a custom checklist goes through the electronic-contract
                        // quota check and then sends a QR code (sendSignSms(2)).
                        setCompanyUseElect("扫码");
                    } else if (detailVO.getIsCustom() == 2) {
                        if (rt2.getText().toString().equals("保存")) {
                            saveSign(qm);
                        } else {
                            showSendDialog();
                        }
                    }
                }
            }
        }
    }

    /**
     * The SMS path needs two quotas: first the SMS balance here, then the electronic-contract
     * balance in setCompanyUseElect. If either is short, a quota notice dialog is shown and
     * nothing is sent.
     */
    private void setCompanyUseSms() {
        YjwTools.getCompanyUse(this, 1, "surplusSmsNum", companyUse -> {
            if (companyUse.isCompanyUse()) {
                setCompanyUseElect("短信");
            } else {
                new TenantDialogTwo(31, (type, state) -> { }, YjwTools.getMseContent("surplusSmsNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
            }
        });
    }

    private void setCompanyUseElect(String msg) {
        // On sufficient quota, the label "短信" maps to sendSignSms(1) and any other label to
        // sendSignSms(2). Otherwise a notice built by YjwTools.getMseContent is shown with a no-op
        // listener.
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", companyUse -> {
            if (companyUse.isCompanyUse()) {
                if (msg.equals("短信")) {
                    sendSignSms(1);
                } else {
                    sendSignSms(2);//二维码
                }
            } else {
                new TenantDialogTwo(31, (type, state) -> { }, YjwTools.getMseContent("surplusSmsNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
            }
        });
    }

    private void deleteDialog() { //删除弹窗
        // The confirmation dialog hands back a cause, but deleteDeliver sends only the delivery
        // id.
        new ETenantDeliverCheckDeleteDialog(this, cause -> deleteDeliver())
                .show(getSupportFragmentManager(), "DeleteCustomDialog");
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
        etSB = findViewById(R.id.etSB);
        etDB = findViewById(R.id.etDB);
        etQB = findViewById(R.id.etQB);

        llId = findViewById(R.id.ll_id);
        rvId = findViewById(R.id.rv_id);

        signLl = findViewById(R.id.sign_ll);
        yfQzTv = findViewById(R.id.yf_qz_tv);
        yfQzIv = findViewById(R.id.yf_qz_iv);
        yfTitleTv = findViewById(R.id.yf_title_tv);

        jfQzTv = findViewById(R.id.jf_qz_tv);
        jfQzIv = findViewById(R.id.jf_qz_iv);
        jfTitleTv = findViewById(R.id.jf_title_tv);

        rt1 = findViewById(R.id.rt_1);
        rt2 = findViewById(R.id.rt_2);
        llRt = findViewById(R.id.ll_rt);
        llSignType = findViewById(R.id.ll_sign_type);
        rtvFaceToFaceSigning = findViewById(R.id.rtv_face_to_face_signing);
        rtvRemoteSigning = findViewById(R.id.rtv_remote_signing);

        rlType = findViewById(R.id.rl_type);
        spPayType = findViewById(R.id.sp_pay_type);
        rvSPic = findViewById(R.id.rv_s_pic);

        rlTypeOne = findViewById(R.id.rl_type_one);
        spPayTypeOne = findViewById(R.id.sp_pay_type_one);
        rvDPic = findViewById(R.id.rv_d_pic);


        rlTypeTwo = findViewById(R.id.rl_type_two);
        spPayTypeTwo = findViewById(R.id.sp_pay_type_two);
        rvQPic = findViewById(R.id.rv_q_pic);
        // Clicks for these views are routed to onClick.
        setOnclickListeners(this, rt1, rt2, yfQzIv, llRightButton, tvRightButton, rtvFaceToFaceSigning, rtvRemoteSigning);

        // The header address line shows the intent's title text rather than a field from the
        // detail.
        tvWyAddress.setText(title);
    }

    @Override
    public void setRecycler() {
        // Adapters start with empty lists so the screen can render before the detail arrives;
        // showDeliverData replaces their data later.
        dqAdapter = new EDeliverGoodsCheckAdapter(new ArrayList<>(), this, R.layout.adapter_e_deliver_goods_check_item);
        jjAdapter = new EDeliverGoodsCheckAdapter(new ArrayList<>(), this, R.layout.adapter_e_deliver_goods_check_item);
        qtAdapter = new EDeliverGoodsCheckAdapter(new ArrayList<>(), this, R.layout.adapter_e_deliver_goods_check_item);
        baseAdapter = new EDeliverCheckBaseAdapter(R.layout.adapter_e_deliver_base_chekc, new ArrayList<>());

        rvDq.setLayoutManager(new LinearLayoutManager(this));
        rvJj.setLayoutManager(new LinearLayoutManager(this));
        rvQt.setLayoutManager(new LinearLayoutManager(this));
        rvBase.setLayoutManager(new LinearLayoutManager(this));

        rvDq.setAdapter(dqAdapter);
        rvJj.setAdapter(jjAdapter);
        rvQt.setAdapter(qtAdapter);
        rvBase.setAdapter(baseAdapter);

        roomAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);
        videoAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);
        videoAdapter.setMsgStop("video");
        idAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);

        sAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);
        dAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);
        qAdapter = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.adapter_deliver_picture);
        // Media grids use four columns; the goods and base lists are vertical.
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

        // Each grid gets its own listener because every listener reads back from its own adapter's
        // data.
        roomAdapter.setOnItemClickListener(roomClickListener);
        videoAdapter.setOnItemClickListener(videoClickListener);
        idAdapter.setOnItemClickListener(idClickListener);
        sAdapter.setOnItemClickListener(sClickListener);
        dAdapter.setOnItemClickListener(dClickListener);
        qAdapter.setOnItemClickListener(qClickListener);

    }


    @Override
    public void getDeliverData() {
        QueryDeliveryDTO dto = new QueryDeliveryDTO();
        dto.setBusinessType(businessType);
        dto.setUserType(userType);
        // Without a deliveryId, the server is queried only by business type, user type, housing
        // and shop.
        if (deliveryId != null) {
            dto.setDeliveryId(deliveryId);
        }
        dto.setHousingId(housingId);
        dto.setShopId(storeId);
        HttpUtils.post(this, HttpUrl.getDeliveryDetail(), new Gson().toJson(dto),
                new HttpCallBack() {
                    @Override
                    public void OnSucceess(String result) {
                        LoggerUtil.d(result);
                        DeliveryDetailVOModel deliveryDetailVOModel = GsonUtils.parseFromJson(result, DeliveryDetailVOModel.class);
                        if (deliveryDetailVOModel == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        // A parsed response with a code other than "200" shows the server message
                        // and leaves the screen unfilled.
                        if (!"200".equals(deliveryDetailVOModel.getCode())) {
                            ToasterUtils.show(deliveryDetailVOModel.getMessage());
                            return;
                        }
                        detailVO = deliveryDetailVOModel.getData();
                        // A "200" response without data returns silently, so detailVO stays null
                        // and the action buttons do nothing.
                        if (detailVO == null)
                            return;
                        showDeliverData();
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
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        // State "99" offers only delete in the bubble; any other state offers modify and delete.
        // getState() is compared directly, so a null state would throw here.
        if (detailVO.getState().equals("99")) {
            bubbleMsg = "删除";
        } else {
            bubbleMsg = "修改删除";
        }
        if (!TextUtils.isEmpty(detailVO.getWaterQuantity())) {
            etSB.setText(detailVO.getWaterQuantity());
        }
        // A unit of 1 labels the figure as a balance in yuan; any other non-null unit labels it as
        // a meter reading. A null unit leaves the label from the layout.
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

        // The meter fields are only for display on this screen.
        etSB.setEnabled(false);
        etDB.setEnabled(false);
        etQB.setEnabled(false);

        // Clean states "0", "1" and "2" map to not clean, clean and very clean; any other value
        // leaves the layout's default text.
        if (detailVO.getCleanState() != null && detailVO.getCleanState().equals("0")) {
            tvQj.setText("不干净");
        } else if (detailVO.getCleanState() != null && detailVO.getCleanState().equals("1")) {
            tvQj.setText("干净");
        } else if (detailVO.getCleanState() != null && detailVO.getCleanState().equals("2")) {
            tvQj.setText("非常干净");
        }
        if (detailVO.getRemarks() != null) {
            tvNote.setText(detailVO.getRemarks());
        } else {
            // A null remark shows "none"; an empty string is shown as is.
            tvNote.setText("无");
        }

        List<DeliveryDataVO> deliveryDatas = detailVO.getDeliveryDatas();
        if (deliveryDatas != null) {
            List<DeliveryDataVO> dList = new ArrayList<>();
            List<DeliveryDataVO> jjList = new ArrayList<>();
            List<DeliveryDataVO> qList = new ArrayList<>();
            List<DeliveryDataVO> baseList = new ArrayList<>();
            // Items are split by type: 1, 2 and 3 go to the three goods lists and 4 to the base
            // list. Entries with any other type are dropped.
            for (DeliveryDataVO deliveryDataVO : deliveryDatas) {
                if (deliveryDataVO.getType() == 1) {
                    dList.add(deliveryDataVO);
                } else if (deliveryDataVO.getType() == 2) {
                    jjList.add(deliveryDataVO);
                } else if (deliveryDataVO.getType() == 3) {
                    qList.add(deliveryDataVO);
                } else if (deliveryDataVO.getType() == 4) {
                    baseList.add(deliveryDataVO);
                }
            }
            dqAdapter.setData(dList);
            jjAdapter.setData(jjList);
            qtAdapter.setData(qList);
            baseAdapter.setList(baseList);
        }
        List<AnnexVO> annexVOList = detailVO.getAnnexs();
        if (annexVOList != null) {
            List<LocalMedia> photoList = new ArrayList<>();
            List<LocalMedia> videoList = new ArrayList<>();
            List<LocalMedia> idList = new ArrayList<>();
            List<LocalMedia> sList = new ArrayList<>();
            List<LocalMedia> dList = new ArrayList<>();
            List<LocalMedia> qList = new ArrayList<>();
            for (int i = 0; i < annexVOList.size(); i++) {
                // Every annex starts tagged as a JPEG and only video annexes are retagged, so the
                // click listeners' MIME checks pick the right viewer. Types 1, 2, 3, 4, 9 and 10
                // feed the room, video, ID, water, electricity and gas grids.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(annexVOList.get(i).getAnnexPath());
                localMedia.setMimeType("image/jpeg");
                if ("1".equals(annexVOList.get(i).getBusinessType())) {
                    photoList.add(localMedia);
                } else if ("2".equals(annexVOList.get(i).getBusinessType())) {
                    localMedia.setMimeType("video/mp4");
                    videoList.add(localMedia);
                } else if ("3".equals(annexVOList.get(i).getBusinessType())) {
                    idList.add(localMedia);
                } else if ("4".equals(annexVOList.get(i).getBusinessType())) {
                    sList.add(localMedia);
                } else if ("9".equals(annexVOList.get(i).getBusinessType())) {
                    dList.add(localMedia);
                } else if ("10".equals(annexVOList.get(i).getBusinessType())) {
                    qList.add(localMedia);
                }
            }
            // A second pass handles the signature images: type "5" shows the tenant's signature
            // and type "6" both shows the landlord's and stores its path in qm. qm has to be set
            // here before setButtonText runs, so rt1 reads re-sign.
            for (AnnexVO annexVO : annexVOList) {
                if ("5".equals(annexVO.getBusinessType())) {
                    jfQzTv.setVisibility(View.GONE);//租客签字有  隐藏租客签字按钮
                    jfQzIv.setVisibility(View.VISIBLE);
                    GlideUtils.loadCommonImage(this, annexVO.getAnnexPath(), jfQzIv);
                } else if ("6".equals(annexVO.getBusinessType())) {
                    qm = annexVO.getAnnexPath();
                    yfQzTv.setVisibility(View.GONE);//房东签字有  隐藏房东签字按钮
                    yfQzIv.setVisibility(View.VISIBLE);
                    GlideUtils.loadCommonImage(this, annexVO.getAnnexPath(), yfQzIv);
                }
            }
            roomAdapter.setData(photoList);
            videoAdapter.setData(videoList);
            // The ID section is hidden entirely when there are no ID photos rather than showing an
            // empty grid.
            if (idList.size() > 0) {
                idAdapter.setData(idList);
                llId.setVisibility(View.VISIBLE);
            } else {
                llId.setVisibility(View.GONE);
            }
            sAdapter.setData(sList);
            dAdapter.setData(dList);
            qAdapter.setData(qList);
        }
        // 判断是否是自定义合同，
        if (detailVO.getIsCustom() == 1) {
            signLl.setVisibility(View.GONE);
        } else if (detailVO.getIsCustom() == 2) {
            signLl.setVisibility(View.VISIBLE);
        }
        setButtonText();

        // The date shown is the device's current date, not a date taken from the detail.
        Calendar c = Calendar.getInstance();
        tvDate.setText(getTime(c.getTime()));
    }

    /**
     * Formats the given date as yyyy-MM-dd using the default locale and logs its epoch
     * milliseconds.
     */
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void setButtonText() {
        // The more button is shown whenever the detail loads, whatever the signing state.
        llRightButton.setVisibility(View.VISIBLE);
        // Sent: only the right button remains, labelled view for custom checklists and send for
        // electronic ones.
        if (signed == 1) {//已签名
            llRt.setVisibility(View.VISIBLE);
            if (detailVO.getIsCustom() == 1) {//自定义合同
                rt2.setText("查看电子交割单");
            } else if (detailVO.getIsCustom() == 2) {//电子合同，签字 + 发送
                rt2.setText("发送电子交割单");
            }
            llSignType.setVisibility(View.GONE);
            rt1.setVisibility(View.GONE);
        } else if (signed == 0) {//未签名
            //判断是否是自定义合同
            if (detailVO.getIsCustom() == 1) {//自定义合同，发送短信或二维码
                rt1.setText("发送短信签约");
                rt2.setText("二维码现场签约");
            } else if (detailVO.getIsCustom() == 2) {//电子合同，签字 + 发送
                //如果存在签名，则显示  重签和保存，反之，显示 房东签名 和保存
                rt1.setText(TextUtils.isEmpty(qm) ? "房东签名" : "重签");
                rt2.setText("保存");
            }

        } else if (signed == -1) { // -1 房东签名已保存，只显示发送
            // Replaces the bubble label set in showDeliverData, so after saving a signature only
            // delete is offered.
            llRt.setVisibility(View.VISIBLE);
            rt2.setText("发送电子交割单");
            rt1.setVisibility(View.GONE);
            llSignType.setVisibility(View.GONE);
            bubbleMsg = "删除";

        }
    }

    @Override
    public void toSign() {
        // Opens the signature pad with signType 1, the delivery id and the detail's picture URL as
        // upload path. Request code 101 links it to onActivityResult.
        Intent intent = new Intent(this, SignLandlordActivity.class);
        intent.putExtra("signType", 1);
        intent.putExtra("deliveryId", detailVO.getDeliveryId());
        intent.putExtra("uploadPath", detailVO.getPicUrl());
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is used; a cancelled pad keeps the previous signature
        // and labels.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (null != data) {
                LoggerUtil.d("==================图片地址0011 " + data.getStringExtra("path"));
                // The new path replaces qm but is not stored yet; the landlord must still press
                // save (rt2) to upload it through saveSign.
                qm = data.getStringExtra("path");
                yfQzTv.setVisibility(View.GONE);//房东签字有  隐藏房东签字按钮
                yfQzIv.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(this, qm, yfQzIv);
                // Redrawing the buttons turns rt1 from the sign label into re-sign now that qm is
                // non-empty.
                setButtonText();
            }
        }
    }

    private void saveSign(String path) {
        // An empty path means no signature was captured, so the user is prompted to sign instead
        // of sending a request.
        if (path.equals("")) {
            ToasterUtils.show("请房东签名");
            return;
        }
        AddAnnexDTO dto = new AddAnnexDTO();
        dto.setAnnexPath(path);
        // Business type 6 is the same code showDeliverData reads back as the landlord signature
        // annex.
        dto.setBusinessType(6);//房东签名
        dto.setTableKeyId(deliveryId);
        HttpUtils.post(this, HttpUrl.saveDeliveryAutograph(), new Gson().toJson(dto),
                new HttpCallBack() {
                    @Override
                    public void OnSucceess(String result) {
                        LoggerUtil.d("签名图片url = " + result);
                        CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                        if (commonWorkResult == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        // The server message is shown for both success and failure codes.
                        ToasterUtils.show(commonWorkResult.getMessage());

                        if ("200".equals(commonWorkResult.getCode())) {
                            // Moving to -1 makes setButtonText hide rt1 and the chooser, relabel
                            // rt2 as send, and limit the bubble to delete.
                            signed = -1;//-1  房东已签名
                            tvRightButton.setText("删除");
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

    //发送交割单短信
    //短信方式发送(1)，二维码(2)
    @Override
    public void sendSignSms(int type) {
        // type 1 asks the server to send an SMS signing link and type 2 returns a QR code payload,
        // matching the two callers in setCompanyUseElect.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("deliveryId", deliveryId);
        httpParams.put("type", type);
        LoggerUtil.d("sendSignSms=" + new Gson().toJson(httpParams));
        HttpUtils.post(this, HttpUrl.sendDeliverySign(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d("sendSignSms=" + s);
                StringModel stringModel = GsonUtils.parseFromJson(s, StringModel.class);
                if (stringModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(stringModel.getCode())) {
                    ToasterUtils.show(stringModel.getMessage());
                    return;
                }
                // The SMS path returns after its toast, so only the QR path goes on to post
                // DeliverRefreshEvent. Example: type 1 with code "200" shows the message and posts
                // nothing.
                if (type == 1) {//短信
                    ToasterUtils.show(stringModel.getMessage());
                    return;
                } else if (type == 2) {
                    showQrCodeDialog(stringModel.getData());
                }
                EventBus.getDefault().post(new DeliverRefreshEvent());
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

    //显示二维码弹窗
    @Override
    public void showQrCodeDialog(String url) {
        // Shows the URL returned by the server in QrCodeDialog; nothing is checked for null here.
        QrCodeDialog qrCodeDialog = new QrCodeDialog(url);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }

    @Override
    public void showSendDialog() {
        new SendDeliverDialog(sendDeliverListener).show(getSupportFragmentManager(), "SendDeliverDialog");
    }

    @Override
    public void sendDeliverToMail(String mail) {
        // Reuses the detail query object and adds the receiving address, always as landlord
        // (userType 1).
        QueryDeliveryDTO dto = new QueryDeliveryDTO();
        dto.setBusinessType(businessType);
        dto.setDeliveryId(deliveryId);
        dto.setHousingId(housingId);
        dto.setShopId(storeId);
        dto.setUserType(1);
        dto.setReceive(mail);
        HttpUtils.post(this, HttpUrl.sendDelivery(), new Gson().toJson(dto),
                new HttpCallBack() {
                    @Override
                    public void OnSucceess(String result) {
                        LoggerUtil.d(result);
                        CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                        if (commonWorkResult == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        ToasterUtils.show(commonWorkResult.getMessage());
                        // The mail dialog closes only on a "200" code, so on failure the user can
                        // correct the address and retry.
                        if ("200".equals(commonWorkResult.getCode())) {
                            if (mailInputDialog != null)
                                mailInputDialog.dismiss();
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
    public void deleteDeliver() {
        DeleteDeliveryDTO dto = new DeleteDeliveryDTO();
        // Only the delivery id is sent; the confirmation dialog's cause is not included.
        dto.setId(deliveryId);
        HttpUtils.post(this, HttpUrl.deleteDelivery(), new Gson().toJson(dto),
                new HttpCallBack() {
                    @Override
                    public void OnSucceess(String result) {
                        LoggerUtil.d(result);
                        CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                        if (commonWorkResult == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        ToasterUtils.show(commonWorkResult.getMessage());
                        // On success the screen closes, because there is nothing left to show.
                        if ("200".equals(commonWorkResult.getCode())) {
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
        // Announces that this screen is closing through an EventBusModel tagged with its class
        // name, for any subscriber listening for it.
        EventBus.getDefault().post(new EventBusModel("finish", "EcontractDeliverCheckActivity"));
        if (mailInputDialog != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss can throw once the
            // activity state has been saved, which can already be true here.
            mailInputDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    private void getDownLoadUrl() {
        // Fetches a download URL and title for this delivery and passes both to
        // SharePlatformUtils.setDownload.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("deliveryId", deliveryId);//交割单id
        HttpUtils.post(this, HttpUrlW.getDownLoadUrlDelivery(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String r) {
                LoggerUtil.d("获取下载地址 = " + r);
                EarnestDownLoadModel model = GsonUtils.parseFromJson(r, EarnestDownLoadModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only a "200" code triggers sharing; other codes and network failures end without
                // a toast.
                if ("200".equals(model.getCode())) {
                    SharePlatformUtils.setDownload(EcontractDeliverCheckActivity.this,
                            model.getData().getUrl(), model.getData().getTitle());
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

    private void getDefault() {
        HttpParams params = HttpUtils.getHttpParams();
        // Asks for the default template of type 2; its seal use type is stored before getSign
        // runs, so the chooser check in getSign sees the current value.
        params.put("templateType", 2);
        HttpUtils.get(mContext, HttpUrlW.getDefaultTemplate(), params, new ResultCallback<SealUseTypeVO.DataDTO>(mContext) {

            @Override
            public void onResult(SealUseTypeVO.DataDTO bean) {
                sealUseType = bean.getSealUseType();
                getSign();
            }
        });
    }

    private void getSign() {
        HttpParams params = new HttpParams();
        params.put("signMode", 2);
        // Reads the signing method for sign mode 2. The chooser replaces the normal buttons only
        // when seal use type and signing method are both 2.
        OkGoCompat.get(mContext, HttpUrlW.getSignMethod(), params, new QGFCallback<SignMethodSetBean>() {
            @Override
            public void onResponseSuccess(BaseResultBean<SignMethodSetBean> resultBean, SignMethodSetBean bean) {
                LoggerUtil.d("获取签约设置：" + new Gson().toJson(resultBean));
                signMethod = bean.signMethod;
                // 条件满足时显示签约方式选择，已有房东签名则不显示
                if (sealUseType == 2 && signMethod == 2) {
                    llSignType.setVisibility(View.VISIBLE);
                    llRt.setVisibility(View.GONE);
                    // This response can arrive before or after the detail, so the signature scan
                    // runs only if detailVO is already loaded. Example: one annex of type "6"
                    // means the landlord has signed, so the button row is shown instead of the
                    // chooser.
                    if (detailVO != null && detailVO.getAnnexs() != null) {
                        for (int i = 0; i < detailVO.getAnnexs().size(); i++) {
                            // getBusinessType() is compared through its own equals, so every annex
                            // here must carry a non-null business type.
                            if (detailVO.getAnnexs().get(i).getBusinessType().equals("6")) {
                                llSignType.setVisibility(View.GONE);
                                llRt.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    llSignType.setVisibility(View.GONE);
                    llRt.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
