/*
 * Runs the landlord's electronic handover form: item rows in four categories, cleanliness,
 * remarks, water, electricity and gas meter readings with unit spinners, and six attachment groups
 * (room, video, ID, water, electricity, gas). initView reads the intent extras, builds the lists,
 * then getRequiredDeliver loads the company's required-field config. That callback sets upload
 * limits and mandatory markers and loads either the latest template (new form) or the saved form
 * through getDeliverData and showDeliverData. Media flows through checkPhonePermissions, a picker,
 * a quota check, NewEDeliverImageEvent and uploadIdImg, and returned URLs are appended to the
 * adapters. Save validates with getParams_2, asks for confirmation through a TenantDialogOne, and
 * then calls save or updateDelivery. EventBus registration made in initView is dropped in
 * onDestroy.
 */
package com.velvorio.module_zz.business.landlord.lord_jiaoge;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.activity.DeliverSettingActivity;
import com.velvorio.module_all.adapter.EDeliverBaseAdapter;
import com.velvorio.module_all.adapter.EDeliverGoodsAdapter;
import com.velvorio.module_all.adapter.EDeliverTenantBaseAdapter;
import com.velvorio.module_all.adapter.EDeliverTenantGoodsAdapter;
import com.velvorio.module_all.adapter.HouseTenantPictureAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.ETenantDeliverCheckDeleteDialog;
import com.velvorio.module_all.dialog.GoodsTypeDialog;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.DeliverRefreshEvent;
import com.velvorio.module_all.event.EDeliverEvent;
import com.velvorio.module_all.event.EDeliverImageEvent;
import com.velvorio.module_all.event.JiaoGeCodeEvent;
import com.velvorio.module_all.event.NewEDeliverImageEvent;
import com.velvorio.module_all.listeners.EcontractDeliverMenuActivityController;
import com.velvorio.module_zz.model.AddAnnexDTO;
import com.velvorio.module_zz.model.AddDeliveryDTO;
import com.velvorio.module_zz.model.AddDeliveryDataDTO;
import com.velvorio.module_zz.model.AddDeliveryVOModel;
import com.velvorio.module_zz.model.AnnexVO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.DeleteDeliveryDTO;
import com.velvorio.module_zz.model.DeliveryDataVO;
import com.velvorio.module_zz.model.DeliveryDetailVO;
import com.velvorio.module_zz.model.DeliveryDetailVOModel;
import com.velvorio.module_zz.model.DeliveryRequiredVO;
import com.velvorio.module_zz.model.DeliveryRequiredVOModel;
import com.velvorio.module_zz.model.DeliveryTemplateDataVO;
import com.velvorio.module_zz.model.DeliveryTemplateInfoVO;
import com.velvorio.module_zz.model.DeliveryTemplateInfoVOListModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.QueryDeliveryDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.GlideEngine;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.PermissionDescPop;
import com.flyco.roundview.RoundRelativeLayout;
import com.google.gson.Gson;
import com.huawei.hms.framework.common.ContextCompat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click listener and also the TenantDialogOneListener passed to every
 * TenantDialogOne it opens, so each confirmation dialog reports back to setOnClickDialogListener
 * with the dialog's type number.
 */
public class EcontractDeliverMenuActivity extends BaseActivity implements EcontractDeliverMenuActivityController, View.OnClickListener, TenantDialogOneListener {

    /**
     * Holds the chosen cleanliness code as a string. setCleanState maps "2" to the first option,
     * "1" to the second and "0" to the third, and getParams_2 sends the stored value unchanged. It
     * starts at "2", so a new form defaults to the first option.
     */
    private String cleanState = "2";

    /**
     * These four lists hold the candidate items offered in the picker for each category, not the
     * rows shown. setDefault fills them from the template, keeping only entries whose type matches
     * (1, 2, 3 or 4), and sentParsms replaces one of them when an EDeliverEvent arrives. The
     * action listeners read them to build the picker.
     */
    private List<DeliveryTemplateDataVO> dqDataVOS = new ArrayList<>();
    private List<DeliveryTemplateDataVO> jjDataVOS = new ArrayList<>();
    private List<DeliveryTemplateDataVO> qtDataVOS = new ArrayList<>();
    private List<DeliveryTemplateDataVO> baseDataVOS = new ArrayList<>();
    /**
     * Stays null until getRequiredDeliver succeeds. onClick and checkPhonePermissions return early
     * while it is null, so no button works before the config arrives. getParams_2 reads it without
     * its own check and is reached only from those guarded paths.
     */
    private DeliveryRequiredVO requiredVO;

    /**
     * The -1 is replaced in initView by the intent extra, which defaults to 0 when absent. It is
     * then sent with the config, template, detail and save requests.
     */
    private int businessType = -1;

    //标题栏
    private RelativeLayout commendTitle;
    //左键
    private LinearLayout commenBackBtn;
    //图标
    private ImageView commenBackIv;
    //名称
    private TextView activityTitle;
    //右键
    private LinearLayout llRightButton;
    //右键图标
    private ImageView ivRightBotton;
    //右建文案
    private TextView tvRightButton;

    //日期
    private TextView tvDate;
    //栋房号
    private TextView tvWyAddress;

    /**
     * The null-or-empty state of this field marks a new form. It decides template versus detail
     * loading, save versus update, whether the approval label shows, and what the sign button
     * does.
     */
    private String deliveryId;
    private String roomId, storeId;
    private String housingId;
    private String title;

    /**
     * Set only by getDeliverData. onClick reads approval (0, 1 or 2, per the comment in
     * getDeliverData) and isUpload from it, and each branch tests for null first because a new
     * form never loads it.
     */
    private DeliveryDetailVO detailVO;

    //________________物品部分_____________________

    private LinearLayout llDqAdd, llDqSet;
    private LinearLayout llJjAdd, llJjSet;
    private LinearLayout llQtAdd, llQtSet;
    private LinearLayout llBaseAdd, llBaseSet;

    //物品列表
    private RecyclerView rvDq, rvJj, rvQt, rvBase;

    //电器
    private EDeliverGoodsAdapter dqAdapter;
    //家具
    private EDeliverGoodsAdapter jjAdapter;
    //其他
    private EDeliverGoodsAdapter qtAdapter;
    //基础
    private EDeliverBaseAdapter baseAdapter;

    //房间
    private HouseTenantPictureAdapter roomAdapter;
    private HouseTenantPictureAdapter videoAdapter;
    //身份证
    private HouseTenantPictureAdapter idAdapter;
    //水
    private HouseTenantPictureAdapter sAdapter;
    //电
    private HouseTenantPictureAdapter dAdapter;
    //气
    private HouseTenantPictureAdapter qAdapter;

    //清洁描述
    private LinearLayout llQj1, llQj2, llQj3;
    //清洁场景
    private ImageView ivQj1, ivQj2, ivQj3;

    //备注
    private EditText etNote;

    //图片选择器 - 房间
    private RecyclerView rvRoomPic;
    private TextView tvRoomPic;
    private ImageView ivMustStarRoomPic;

    //图片选择器 - 视频
    private RecyclerView rvVideoPic;
    private RecyclerView rvSfzPic;
    private TextView tvVideoPic;
    private ImageView ivMustStarVideo;

    //图片选择器 - 身份证
    private TextView tvSfzPic;
    private LinearLayout llSfzPic;
    private ImageView ivMustStarIdPic;

    //图片选择器
    private TextView tvSPic, tvDPic, tvQPic;
    private RecyclerView rvSPic, rvDPic, rvQPic;
    private ImageView ivMustStarSPic, ivMustStarDPic, ivMustStarQPic;

    /**
     * showDeliverData replaces this with an empty instance each time it runs. setDefault takes its
     * template through a parameter of the same name, not this field.
     */
    private DeliveryTemplateInfoVO vo;

    //保存按钮
    private LinearLayout rtSave;
    //去签字
    private LinearLayout rtSign;

    //提示
    private LinearLayout setTipLl;
    private TextView setTipTv;
    private View viewTip;

    //水电气部分
    private EditText etSB;
    private EditText etDB;
    private EditText etQB;
    private ImageView sbPic;
    private ImageView dbPic;
    private ImageView qbPic;

    //审批状态
    private TextView tvState;

    private LinearLayout llWaterLabel;

    //底数单位
    private RoundRelativeLayout rlType;
    private Spinner spPayType;
    private RoundRelativeLayout rlTypeOne;
    private Spinner spPayTypeOne;
    private RoundRelativeLayout rlTypeTwo;
    private Spinner spPayTypeTwo;

    /**
     * Each holds the row index of the last picker opened in that category.
     * goodsTypeOnSelectListener writes the chosen name into that row. They start at 0, so their -1
     * guards only matter if something sets -1.
     */
    private int posDq, posJj, posQt;
    /**
     * Serves both as the picker dialog's title and as the category tag that
     * goodsTypeOnSelectListener compares against. It must be set before showGoodsSelect is called,
     * which each action listener does.
     */
    private String msg = "";
    /**
     * Running totals that setResultSize recomputes before each quota check. companyUsePic covers
     * the five image groups and companyUseVideo covers the video group.
     */
    private int companyUsePic = 0;
    private int companyUseVideo = 0;
    /**
     * Added on top of the image total in setResultSize. No code in this class assigns it, so it
     * stays 0 there.
     */
    private int companyUsePicNum = 0;
    /**
     * Unlike the other three positions it starts at -1, so the selection listener ignores a
     * base-category pick until selectBase has recorded a row.
     */
    private int posBase = -1;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("房东电子交割单");
        commendTitle = findViewById(R.id.commend_title); //标题栏
        commenBackBtn = findViewById(R.id.commen_back_btn); //标题栏 返回
        commenBackIv = findViewById(R.id.commen_back_iv); //标题栏 返回 图标
        activityTitle = findViewById(R.id.activity_title); //标题栏 名称
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        // The delete action sits in the header's right-hand button. getDeliverData shows or hides
        // it depending on whether the loaded form has isUpload equal to 1.
        tvRightButton.setText("删除");
        tvWyAddress = findViewById(R.id.tvWyAddress);
        tvDate = findViewById(R.id.tvDate);

        llDqAdd = findViewById(R.id.ll_dq_add);
        llDqSet = findViewById(R.id.ll_dq_set);
        rvDq = findViewById(R.id.rv_dq);

        llJjAdd = findViewById(R.id.ll_jj_add);
        llJjSet = findViewById(R.id.ll_jj_set);
        rvJj = findViewById(R.id.rv_jj);

        llQtAdd = findViewById(R.id.ll_qt_add);
        llQtSet = findViewById(R.id.ll_qt_set);
        rvQt = findViewById(R.id.rv_qt);

        llBaseAdd = findViewById(R.id.ll_base_add);
        llBaseSet = findViewById(R.id.ll_base_set);
        rvBase = findViewById(R.id.rv_base);

        llQj1 = findViewById(R.id.ll_qj_1);
        ivQj1 = findViewById(R.id.iv_qj_1);

        llQj2 = findViewById(R.id.ll_qj_2);
        ivQj2 = findViewById(R.id.iv_qj_2);

        llQj3 = findViewById(R.id.ll_qj_3);
        ivQj3 = findViewById(R.id.iv_qj_3);

        etNote = findViewById(R.id.et_note);

        ivMustStarRoomPic = findViewById(R.id.iv_must_star_room_pic);
        tvRoomPic = findViewById(R.id.tv_room_pic);
        rvRoomPic = findViewById(R.id.rv_room_pic);

        ivMustStarVideo = findViewById(R.id.iv_must_star_video);
        tvVideoPic = findViewById(R.id.tv_video_pic);
        rvVideoPic = findViewById(R.id.rv_video_pic);

        ivMustStarSdqPic = findViewById(R.id.iv_must_star_sdq_pic);
        llWaterLabel = findViewById(R.id.llWaterLabel);
        etSB = findViewById(R.id.etSB);
        etDB = findViewById(R.id.etDB);
        etQB = findViewById(R.id.etQB);

        llSfzPic = findViewById(R.id.ll_sfz_pic);
        ivMustStarIdPic = findViewById(R.id.iv_must_star_id_pic);
        tvSfzPic = findViewById(R.id.tv_sfz_pic);
        rvSfzPic = findViewById(R.id.rv_sfz_pic);



        rtSave = findViewById(R.id.rt_save);
        rtSign = findViewById(R.id.rt_sign);

        setTipLl = findViewById(R.id.set_tip_ll);
        setTipTv = findViewById(R.id.set_tip_tv);
        viewTip = findViewById(R.id.view_tip);

        ivMustStarSPic = findViewById(R.id.iv_must_star_s_pic);
        tvSPic = findViewById(R.id.tv_s_pic);
        sbPic = findViewById(R.id.sb_pic);
        rlType = findViewById(R.id.rl_type);
        spPayType = findViewById(R.id.sp_pay_type);
        rvSPic = findViewById(R.id.rv_s_pic);

        ivMustStarDPic = findViewById(R.id.iv_must_star_d_pic);
        tvDPic = findViewById(R.id.tv_d_pic);
        dbPic = findViewById(R.id.db_pic);
        rlTypeOne = findViewById(R.id.rl_type_one);
        spPayTypeOne = findViewById(R.id.sp_pay_type_one);
        rvDPic = findViewById(R.id.rv_d_pic);

        ivMustStarQPic = findViewById(R.id.iv_must_star_q_pic);
        tvQPic = findViewById(R.id.tv_q_pic);
        qbPic = findViewById(R.id.qb_pic);
        rlTypeTwo = findViewById(R.id.rl_type_two);
        spPayTypeTwo = findViewById(R.id.sp_pay_type_two);
        rvQPic = findViewById(R.id.rv_q_pic);

        tvState = findViewById(R.id.tv_state);

        // The preference decides the tip banner. When it is empty or missing, the banner shows and
        // the divider is hidden. When it holds the value written by tapping the banner, the banner
        // is hidden and the divider shown. Any other stored value shows the divider and leaves the
        // banner as laid out.
        String deliverZz = PreferencesUtils.getString(this, "set_tip_deliver_zz");
        //检查默认不提示
        if (deliverZz == null || TextUtils.isEmpty(deliverZz))
        {
            viewTip.setVisibility(View.GONE);
            setTipLl.setVisibility(View.VISIBLE);
        } else
        {
            viewTip.setVisibility(View.VISIBLE);
            if (deliverZz.equals("不再提示"))
            {
                setTipLl.setVisibility(View.GONE);
            }
        }
        // Every view here routes to onClick. That method drops all clicks until requiredVO is
        // loaded, so taps made during the first request do nothing.
        setOnclickListeners(this, setTipLl, llDqAdd, llJjAdd, llQtAdd, llBaseAdd, llDqSet, llJjSet, llQtSet, llBaseSet, rtSave, llQj1, llQj2, llQj3, rtSign, tvRightButton);


        // The caller supplies all identifiers. deliveryId decides between creating and editing,
        // and title is reused both as the address line and as an extra for the check screen.
        Intent intent = getIntent();
        housingId = intent.getStringExtra("housingId");
        roomId = intent.getStringExtra("roomId");
        storeId = intent.getStringExtra("storeId");
        deliveryId = intent.getStringExtra("deliveryId");
        title = intent.getStringExtra("title");
        businessType = intent.getIntExtra("businessType", 0);

        // The approval label is hidden for a new form. getDeliverData makes it visible once a
        // saved form is loaded.
        if (TextUtils.isEmpty(deliveryId))
        {
            tvState.setVisibility(View.GONE);
        }
        tvWyAddress.setText(title);


        // The form date is always today's date on this device, formatted by getTime. It is not
        // taken from a saved form.
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        tvDate.setText(getTime(date));

        setOnclickListeners(this, llDqAdd, llJjAdd, llQtAdd, llBaseAdd, llDqSet, llJjSet, llQtSet, llBaseSet, rtSave, llQj1, llQj2, llQj3);
        //设置列表
        setRecyclers();
        // 获取交割单必填项配置
        getRequiredDeliver();
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from failing. The subscriber methods below handle refresh, picker and upload
        // events.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }

        // The explanation popup is shown only when camera or write-storage access is missing. The
        // request below dismisses it on both outcomes, so it stays up only while the system prompt
        // is pending.
        if (!ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) || !ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            permissionDescPop = new PermissionDescPop(this, 8);
            new XPopup.Builder(this)
                    .isCenterHorizontal(true)
                    .asCustom(permissionDescPop).show();
        }

        // All three storage and camera permissions are requested up front. Denial only shows a
        // toast, and checkPhonePermissions asks again before each pick.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener()
        {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions)
            {
                if (permissionDescPop != null && permissionDescPop.isShow())
                {
                    permissionDescPop.dismiss();
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions)
            {
                if (permissionDescPop != null && permissionDescPop.isShow())
                {
                    permissionDescPop.dismiss();
                }
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");

            }
        });


    }

    private PermissionDescPop permissionDescPop;

    private ImageView ivMustStarSdqPic;

    @Override
    protected void onResume()
    {
        super.onResume();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering mirrors the guarded registration in initView. Without it, upload and
        // refresh events posted after the screen closes would still reach this instance.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public int getLayoutResource()
    {
        return R.layout.activity_econtract_deliver_menu;
    }

    @Override
    public void findViews()
    {

    }

    /**
     * 日期转换
     */
    @Override
    public String getTime(Date date)
    {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats with a four-digit year, two-digit month and two-digit day joined by hyphens. A
        // new formatter is created per call, so the method shares no formatter state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onClick(View v)
    {
        // Every button is inert until the required-field config has loaded. Among other things,
        // this guarantees getParams_2 has a non-null requiredVO.
        if (requiredVO == null)
        {
            return;
        }
        switch (v.getId())
        {
            // Tapping the banner stores the flag read in initView, so the banner stays hidden on
            // later visits.
            case R.id.set_tip_ll:
                PreferencesUtils.putString(this, "set_tip_deliver_zz", "不再提示");
                setTipLl.setVisibility(View.GONE);
                viewTip.setVisibility(View.VISIBLE);
                break;
            // Each add button appends a blank row tagged with its category code: 1 appliances, 2
            // furniture, 3 other, 4 base facilities. A row left without a name is skipped by
            // getParams_2.
            case R.id.ll_dq_add:
                dqAdapter.addData(new DeliveryTemplateDataVO(1));
                break;
            case R.id.ll_jj_add:
                jjAdapter.addData(new DeliveryTemplateDataVO(2));
                break;
            case R.id.ll_qt_add:
                qtAdapter.addData(new DeliveryTemplateDataVO(3));
                break;
            case R.id.ll_base_add:
                baseAdapter.addData(new DeliveryTemplateDataVO(4));
                break;
            // Opens the option settings screen for the category. Edited options come back through
            // sentParsms.
            case R.id.ll_dq_set:
                setDefaultGoods(1);
                break;
            case R.id.ll_jj_set:
                setDefaultGoods(2);
                break;
            case R.id.ll_qt_set:
                setDefaultGoods(3);
                break;
            case R.id.ll_base_set:
                setDefaultGoods(4);
                break;
            // The three cleanliness options map to codes "2", "1" and "0" in that order.
            case R.id.ll_qj_1:
                setCleanState("2");
                break;
            case R.id.ll_qj_2:
                setCleanState("1");
                break;
            case R.id.ll_qj_3:
                setCleanState("0");
                break;
            // getParams_2 validates the whole form here and shows its own toast on failure. The
            // built object is then discarded, because the confirmed dialog runs getParams_2 again.
            case R.id.rt_save:
                AddDeliveryDTO addDeliveryDTO = getParams_2();
                if (addDeliveryDTO != null)
                {
                    // Only dialog type 44 leads to a save in setOnClickDialogListener. A new form
                    // always gets 44. A form still under approval (approval 0) gets 48. A saved
                    // form not uploaded by this user (isUpload 0) gets 44. Any other case gets 45,
                    // which this activity does not act on.
                    if (TextUtils.isEmpty(deliveryId))
                    {
                        new TenantDialogOne(44, this).show(getSupportFragmentManager(), "TenantDialogOne");
                    } else
                    {
                        // When detailVO is still null, both tests fail and the else branch opens
                        // dialog 45. For example, this happens when the detail request failed but
                        // deliveryId is set.
                        if (detailVO != null && detailVO.getApproval() == 0)
                        {
                            new TenantDialogOne(48, this).show(getSupportFragmentManager(), "TenantDialogOne");
                        } else if (detailVO != null && detailVO.getIsUpload() == 0)
                        {
                            new TenantDialogOne(44, this).show(getSupportFragmentManager(), "TenantDialogOne");
                        } else
                        {
                            new TenantDialogOne(45, this).show(getSupportFragmentManager(), "TenantDialogOne");

                        }
                    }
                }
                break;
            // Signing needs a saved form. Approval 1 opens the check screen with signed set to 0.
            // Approval 2 and approval 0 open dialogs 47 and 48. Any other approval value, or a
            // null detailVO, does nothing.
            case R.id.rt_sign:
                if (!TextUtils.isEmpty(deliveryId))
                {
                    if (detailVO != null && detailVO.getApproval() == 1)
                    {
                        Intent checkDeliver = new Intent(this, EcontractDeliverCheckActivity.class);
                        checkDeliver.putExtra("housingId", housingId);
                        checkDeliver.putExtra("roomId", roomId);
                        checkDeliver.putExtra("storeId", storeId);
                        checkDeliver.putExtra("deliveryId", deliveryId);
                        checkDeliver.putExtra("title", title);
                        checkDeliver.putExtra("signed", 0);
                        checkDeliver.putExtra("businessType", businessType);
                        checkDeliver.putExtra("location", "menu");
                        startActivity(checkDeliver);
                    } else if (detailVO != null && detailVO.getApproval() == 2)
                    {
                        new TenantDialogOne(47, this).show(getSupportFragmentManager(), "TenantDialogOne");

                    } else if (detailVO != null && detailVO.getApproval() == 0)
                    {
                        new TenantDialogOne(48, this).show(getSupportFragmentManager(), "TenantDialogOne");

                    }

                } else
                {
                    // Dialog 46 is shown for an unsaved form, since there is nothing to sign yet.
                    new TenantDialogOne(46, this).show(getSupportFragmentManager(), "TenantDialogOne");
                }
                break;
            // User types "2" and "3" skip the permission test. Any other user needs the named
            // delete permission; without it an error dialog names the missing permission instead
            // of deleting.
            case R.id.tv_right_button:
                if (!"2".equals(PreferencesUtils.getString(mContext, "userType")) && !"3".equals(PreferencesUtils.getString(mContext, "userType")) && !checkPermission("|whole_delete_contract|"))
                {
                    new SetLockListErrorDialog(this, "|whole_delete_contract|").show(getSupportFragmentManager(), "SetLockListErrorDialog");
                } else
                {
                    deleteDialog();
                }

                break;
        }

    }

    private void deleteDialog()
    {
        // The confirmation dialog hands back a cause, but only deleteDeliver is called and the
        // cause is not sent.
        new ETenantDeliverCheckDeleteDialog(this, cause -> deleteDeliver()).show(getSupportFragmentManager(), "DeleteCustomDialog");
    }


    public void deleteDeliver()
    {
        // The delete request body carries only the form id. On a new form this id is null or
        // empty.
        DeleteDeliveryDTO deliveryDTO = new DeleteDeliveryDTO();
        deliveryDTO.setId(deliveryId);

        HttpUtils.post(this, HttpUrl.deleteDelivery(), new Gson().toJson(deliveryDTO), new HttpCallBack()
        {
            @Override
            public void Before()
            {
                showProgressDialog();
            }

            @Override
            public void Finished()
            {
                removeProgressDialog();
            }

            @Override
            public void OnFailed()
            {
                ToasterUtils.show("网络连接失败");
            }

            @Override
            public void OnSucceess(String result)
            {
                LoggerUtil.d(result);
                // The server message is shown for every parsed response, success or not. Only code
                // "200" closes the screen.
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null)
                {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());

                if ("200".equals(commonWorkResult.getCode()))
                {
                    finish();
                }
            }
        });

    }

    /**
     * 设置列表
     */
    @Override
    public void setRecyclers()
    {
        // The four item lists are vertical and start empty. Rows come later from setDefault,
        // showDefaultData or the add buttons.
        rvDq.setLayoutManager(new LinearLayoutManager(this));
        rvJj.setLayoutManager(new LinearLayoutManager(this));
        rvQt.setLayoutManager(new LinearLayoutManager(this));
        rvBase.setLayoutManager(new LinearLayoutManager(this));
        // Each category adapter gets its own action listener, so a row tap opens the picker for
        // that category's candidate list.
        dqAdapter = new EDeliverGoodsAdapter(R.layout.adapter_e_deliver_goods_item, new ArrayList<>(), dqActionLisener);
        jjAdapter = new EDeliverGoodsAdapter(R.layout.adapter_e_deliver_goods_item, new ArrayList<>(), jjActionLisener);
        qtAdapter = new EDeliverGoodsAdapter(R.layout.adapter_e_deliver_goods_item, new ArrayList<>(), qtActionLisener);
        baseAdapter = new EDeliverBaseAdapter(R.layout.adapter_e_deliver_base, new ArrayList<>(), baseActionLisener);
        rvDq.setAdapter(dqAdapter);
        rvJj.setAdapter(jjAdapter);
        rvQt.setAdapter(qtAdapter);
        rvBase.setAdapter(baseAdapter);

        //房间图片
        rvRoomPic.setLayoutManager(new GridLayoutManager(this, 4));
        //视频图片
        rvVideoPic.setLayoutManager(new GridLayoutManager(this, 4));
        //身份证图片
        rvSfzPic.setLayoutManager(new GridLayoutManager(this, 4));

        rvSPic.setLayoutManager(new GridLayoutManager(this, 4));
        rvDPic.setLayoutManager(new GridLayoutManager(this, 4));
        rvQPic.setLayoutManager(new GridLayoutManager(this, 4));

        // The six attachment adapters share one item layout. Their per-group limits are set later
        // in getRequiredDeliver, so limits are unknown until the config arrives.
        roomAdapter = new HouseTenantPictureAdapter(this, roomListener, R.layout.gv_filter_image);
        videoAdapter = new HouseTenantPictureAdapter(this, videoListener, R.layout.gv_filter_image);
        // The video adapter is marked with "video" and given a video add icon. Its data holds
        // video media rather than images.
        videoAdapter.setMsgStop("video");
        idAdapter = new HouseTenantPictureAdapter(this, idListener, R.layout.gv_filter_image);
        sAdapter = new HouseTenantPictureAdapter(this, sListener, R.layout.gv_filter_image);
        dAdapter = new HouseTenantPictureAdapter(this, dListener, R.layout.gv_filter_image);
        qAdapter = new HouseTenantPictureAdapter(this, qListener, R.layout.gv_filter_image);

        // Tapping an item previews it. Room, ID and the three meter groups preview only image mime
        // types, and the video group plays only video mime types.
        roomAdapter.setOnItemClickListener(onItemRoomClickListener);
        videoAdapter.setOnItemClickListener(onItemVideoClickListener);
        idAdapter.setOnItemClickListener(onItemIdClickListener);
        sAdapter.setOnItemClickListener(onItemSClickListener);
        dAdapter.setOnItemClickListener(onItemDClickListener);
        qAdapter.setOnItemClickListener(onItemQClickListener);

        videoAdapter.setAddIcon(R.mipmap.icon_add_video);

        rvRoomPic.setAdapter(roomAdapter);
        rvVideoPic.setAdapter(videoAdapter);
        rvSfzPic.setAdapter(idAdapter);
        rvSPic.setAdapter(sAdapter);
        rvDPic.setAdapter(dAdapter);
        rvQPic.setAdapter(qAdapter);

        // Spinners are set up last. setSpAdapter selects index 0 on each, which resets waterUnit,
        // elecUnit and gasNnit to 0.
        initSpinner();
    }


    /**
     * 获取交割单必填项配置
     */
    @Override
    public void getRequiredDeliver()
    {
        // The config request is always sent as user type 1, with this unit's housing id and the
        // business type from the intent.
        QueryDeliveryDTO dto = new QueryDeliveryDTO();
        dto.setBusinessType(businessType);
        dto.setUserType(1);
        dto.setHousingId(housingId);
        // Progress is shown in Before and removed in Finished around every request in this class.
        // The methods differ only in URL, body and result handling.
        HttpUtils.post(this, HttpUrl.checkeliveryRequiredData(), new Gson().toJson(dto), new HttpCallBack()
        {
            @Override
            public void Before()
            {
                showProgressDialog();
            }

            @Override
            public void Finished()
            {
                removeProgressDialog();
            }

            @Override
            public void OnFailed()
            {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result)
            {
                Logger.d("====交割单验证=====" + result);

                // A null parse, a non-"200" code and a null data object each stop here. In all
                // three cases requiredVO stays null and every button keeps ignoring clicks.
                DeliveryRequiredVOModel model = GsonUtils.parseFromJson(result, DeliveryRequiredVOModel.class);
                if (model == null)
                {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode()))
                {
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                if (model.getData() == null)
                {
                    return;
                }
                // Every requirement count below is read the same way: -1 or a positive number
                // makes the item mandatory, and 0 makes it optional. A positive value also sets a
                // minimum or a cap, depending on the group.
                requiredVO = model.getData();
                // The room grid allows 8 images. A positive roomPhone is a minimum: with roomPhone
                // 3 the hint asks for at least 3 and at most 8, and getParams_2 rejects fewer than
                // 3.
                roomAdapter.setSelectMax(8);

                if (requiredVO.getRoomPhone() > 0)
                {
                    tvRoomPic.setText("至少上传" + requiredVO.getRoomPhone() + "张图片，最多上传8张图片。");
                } else
                {
                    tvRoomPic.setText("最多上传8张图片。");
                }

                // The video group allows 3 items. A positive video value is the minimum count,
                // which getParams_2 enforces the same way as for room photos.
                videoAdapter.setSelectMax(3);

                if (requiredVO.getVideo() > 0)
                {
                    tvVideoPic.setText("至少上传" + requiredVO.getVideo() + "个视频，最多上传3个视频。");
                } else
                {
                    tvVideoPic.setText("最多上传3个视频。");
                }
                idAdapter.setSelectMax(3);

                // The ID section shows for -1 or a positive count and is hidden for 0. Its cap
                // stays at 3 regardless, and a positive value acts as a minimum in getParams_2.
                if (requiredVO.getIdCardImg() == -1 || requiredVO.getIdCardImg() > 0)
                {
                    llSfzPic.setVisibility(View.VISIBLE);
                    ivMustStarIdPic.setVisibility(View.VISIBLE);

                } else
                {
                    llSfzPic.setVisibility(View.GONE);
                }
                // The hint text is fixed and does not depend on the config.
                tvSfzPic.setText("在电脑端偏好设置中可隐藏本项");

                // The meter photo groups default to 3 each. A positive config value replaces that
                // cap, so waterPhone 5 allows 5 water photos. A value of -1 keeps the cap at 3 but
                // still marks the group mandatory.
                sAdapter.setSelectMax(3);
                dAdapter.setSelectMax(3);
                qAdapter.setSelectMax(3);

                if (requiredVO.getWaterPhone() == -1 || requiredVO.getWaterPhone() > 0)
                {
                    ivMustStarSPic.setVisibility(View.VISIBLE);
                    if (requiredVO.getWaterPhone() > 0)
                    {
                        tvSPic.setText("最多上传" + requiredVO.getWaterPhone() + "张图片");
                        sAdapter.setSelectMax(requiredVO.getWaterPhone());
                    }

                }

                if (requiredVO.getElectricPhone() == -1 || requiredVO.getElectricPhone() > 0)
                {
                    ivMustStarDPic.setVisibility(View.VISIBLE);
                    if (requiredVO.getElectricPhone() > 0)
                    {
                        tvDPic.setText("最多上传" + requiredVO.getElectricPhone() + "张图片");
                        dAdapter.setSelectMax(requiredVO.getElectricPhone());
                    }
                }

                if (requiredVO.getGasPhone() == -1 || requiredVO.getGasPhone() > 0)
                {
                    ivMustStarQPic.setVisibility(View.VISIBLE);
                    if (requiredVO.getGasPhone() > 0)
                    {
                        tvQPic.setText("最多上传" + requiredVO.getGasPhone() + "张图片");
                        qAdapter.setSelectMax(requiredVO.getGasPhone());
                    }
                }
                // These icons mark the typed meter readings as mandatory. They are only ever
                // switched to visible, never hidden again on a later reload.
                if (requiredVO.getWaterCard() == -1 || requiredVO.getWaterCard() > 0)
                {
                    sbPic.setVisibility(View.VISIBLE);
                }
                if (requiredVO.getElectricCard() == -1 || requiredVO.getElectricCard() > 0)
                {
                    dbPic.setVisibility(View.VISIBLE);
                }
                if (requiredVO.getGasCard() == -1 || requiredVO.getGasCard() > 0)
                {
                    qbPic.setVisibility(View.VISIBLE);
                }


                // The room, ID and video markers are set for both outcomes. Any non-zero value,
                // including -1, shows the marker, which also overrides the visibility set in the
                // ID branch above.
                ivMustStarRoomPic.setVisibility(requiredVO.getRoomPhone() == 0 ? View.GONE : View.VISIBLE);
                ivMustStarIdPic.setVisibility(requiredVO.getIdCardImg() == 0 ? View.GONE : View.VISIBLE);
                ivMustStarVideo.setVisibility(requiredVO.getVideo() == 0 ? View.GONE : View.VISIBLE);

                // Only after the config is known does loading continue. A new form gets the
                // template and an existing form gets its saved detail, so the limits and
                // requiredVO are always in place before data fills the adapters.
                if (TextUtils.isEmpty(deliveryId))
                {
                    getTemplateData();
                } else
                {
                    getDeliverData();
                }
            }
        });
    }


    /**
     * 获取交割单模板
     */
    @Override
    public void getTemplateData()
    {
        // The template request uses GET with the same business type and user type 1 as the config
        // request.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("userType", 1);
        HttpUtils.get(this, HttpUrl.selDeliveryTemplate(), params, new HttpCallBack()
        {
            @Override
            public void Before()
            {
                showProgressDialog();
            }

            @Override
            public void Finished()
            {
                removeProgressDialog();
            }

            @Override
            public void OnFailed()
            {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result)
            {
                Logger.d("====交割单模板=====" + result);
                DeliveryTemplateInfoVOListModel model = GsonUtils.parseFromJson(result, DeliveryTemplateInfoVOListModel.class);
                if (model == null)
                {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode()))
                {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // A missing or empty template list leaves the candidate lists and rows unchanged.
                // A non-empty list uses only its first entry.
                List<DeliveryTemplateInfoVO> data = model.getData();
                if (data == null || data.size() == 0)
                {
                    return;
                }

                DeliveryTemplateInfoVO vo = data.get(0);
                setDefault(vo);
            }
        });
    }


    /**
     * 获取交割单详情
     */
    @Override
    public void getDeliverData()
    {
        // The detail request adds the store id and the form id to the config query fields.
        QueryDeliveryDTO dto = new QueryDeliveryDTO();
        dto.setBusinessType(businessType);
        dto.setUserType(1);
        dto.setHousingId(housingId);
        dto.setShopId(storeId);
        if (deliveryId != null)
        {
            dto.setDeliveryId(deliveryId);
        }
        HttpUtils.post(this, HttpUrl.getDeliveryDetail(), new Gson().toJson(dto), new HttpCallBack()
        {
            @Override
            public void Before()
            {
                showProgressDialog();
            }

            @Override
            public void Finished()
            {
                removeProgressDialog();
            }

            @Override
            public void OnFailed()
            {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result)
            {
                Logger.d("获取交割单详情 = " + result);
                DeliveryDetailVOModel model = GsonUtils.parseFromJson(result, DeliveryDetailVOModel.class);
                if (model == null)
                {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode()))
                {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // detailVO is overwritten even when the new value is null. The null case then
                // returns before any view is touched, leaving detailVO null for onClick's checks.
                detailVO = model.getData();

                if (detailVO == null)
                {
                    return;
                }
                //审批状态: 0审批中，1通过，2驳回
                if (detailVO.getApproval() == 0)
                {
                    tvState.setText("审批中");
                } else if (detailVO.getApproval() == 1)
                {
                    tvState.setText("通过");
                } else if (detailVO.getApproval() == 2)
                {
                    tvState.setText("驳回");
                } else
                {
                    tvState.setText("");
                }
                tvState.setVisibility(View.VISIBLE);
                //判断是否是我上传的交割单
                if (detailVO.getIsUpload() == 1)
                {
                    llRightButton.setVisibility(View.VISIBLE);
                    tvRightButton.setVisibility(View.VISIBLE);
                } else
                {
                    llRightButton.setVisibility(View.GONE);
                    tvRightButton.setVisibility(View.GONE);
                }
                // Filling the form happens after the header state is set, so the label and delete
                // button are correct even if a later step throws.
                showDeliverData();

            }
        });
    }

    /**
     * 展示交割单
     */

    @Override
    public void showDeliverData()
    {
        // Fills the form from detailVO. getDeliverData has already checked that detailVO is
        // non-null.
        vo = new DeliveryTemplateInfoVO();
        if (detailVO.getRemarks() != null)
        {
            etNote.setText(detailVO.getRemarks());
        }

        // Each stored unit is used directly as the spinner index; a null unit selects index 0,
        // which means no unit. A selection change fires the listener from setSpAdapter, which then
        // updates waterUnit, elecUnit or gasNnit.
        if (detailVO.getWaterUnit() != null)
        {
            spPayType.setSelection(detailVO.getWaterUnit());
        } else
        {
            spPayType.setSelection(0);
        }
        if (detailVO.getElecUnit() != null)
        {
            spPayTypeOne.setSelection(detailVO.getElecUnit());
        } else
        {
            spPayTypeOne.setSelection(0);

        }
        if (detailVO.getGasNnit() != null)
        {
            spPayTypeTwo.setSelection(detailVO.getGasNnit());
        } else
        {
            spPayTypeTwo.setSelection(0);

        }


        if (detailVO.getWaterUnit() != null)
        {
            spPayType.setSelection(detailVO.getWaterUnit());
        } else
        {
            spPayType.setSelection(0);

        }


        // Empty or null readings leave whatever the field already holds, so a refresh does not
        // clear a reading typed on screen.
        if (!TextUtils.isEmpty(detailVO.getWaterQuantity()))
        {
            etSB.setText(detailVO.getWaterQuantity());
        }

        if (!TextUtils.isEmpty(detailVO.getElectricQuantity()))
        {
            etDB.setText(detailVO.getElectricQuantity());
        }
        if (!TextUtils.isEmpty(detailVO.getGasQuantity()))
        {
            etQB.setText(detailVO.getGasQuantity());
        }
        // A null or unknown state selects none of the three options, and a null cleanState is then
        // sent as-is by getParams_2.
        setCleanState(detailVO.getCleanState());

        // Saved item rows replace the adapters before the template arrives. Because deliveryId is
        // set, setDefault then only refreshes the candidate lists and leaves these rows in place.
        showDefaultData(detailVO.getDeliveryDatas());

        // Saved attachments are sorted into six buckets by their business-type string, following
        // the codes in the comment below.
        List<AnnexVO> annexVOS = detailVO.getAnnexs();
        List<LocalMedia> localMediaList1 = new ArrayList<>();
        List<LocalMedia> localMediaList2 = new ArrayList<>();
        List<LocalMedia> localMediaList3 = new ArrayList<>();
        List<LocalMedia> localMediaList4 = new ArrayList<>();
        List<LocalMedia> localMediaList5 = new ArrayList<>();
        List<LocalMedia> localMediaList6 = new ArrayList<>();

        if (annexVOS != null)
        {
            for (int i = 0; i < annexVOS.size(); i++)
            {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(annexVOS.get(i).getAnnexPath());
                // A non-empty id must be numeric, since parsing anything else throws
                // NumberFormatException. The parsed id later sets the attachment type in
                // getParams_2.
                if (!TextUtils.isEmpty(annexVOS.get(i).getId()))
                {
                    localMedia.setId(Long.parseLong(annexVOS.get(i).getId()));
                }

                // 业务类型：1房间、2视频、3身份证、4水表底数、9电表底数、10气表底数
                localMedia.setMimeType("image/jpeg");
                // Every attachment is marked as a JPEG image except type "2", which is marked as
                // MP4 video. Types outside the six known codes are dropped.
                if ("1".equals(annexVOS.get(i).getBusinessType()))
                {
                    localMediaList1.add(localMedia);
                } else if ("2".equals(annexVOS.get(i).getBusinessType()))
                {
                    localMedia.setMimeType("video/mp4");
                    localMediaList2.add(localMedia);
                } else if ("3".equals(annexVOS.get(i).getBusinessType()))
                {
                    localMediaList3.add(localMedia);
                } else if ("4".equals(annexVOS.get(i).getBusinessType()))
                {
                    localMediaList4.add(localMedia);
                } else if ("9".equals(annexVOS.get(i).getBusinessType()))
                {
                    localMediaList5.add(localMedia);
                } else if ("10".equals(annexVOS.get(i).getBusinessType()))
                {
                    localMediaList6.add(localMedia);
                }
            }
            // A bucket replaces its adapter's list only when non-empty. A group with no saved
            // files keeps whatever it already showed, for example files added before a
            // DeliverRefreshEvent reload.
            if (localMediaList1.size() > 0)
            {
                roomAdapter.setList(localMediaList1);
                roomAdapter.notifyDataSetChanged();
            }
            if (localMediaList2.size() > 0)
            {
                videoAdapter.setList(localMediaList2);
                videoAdapter.notifyDataSetChanged();
            }

            if (localMediaList3.size() > 0)
            {
                idAdapter.setList(localMediaList3);
                idAdapter.notifyDataSetChanged();
            }

            if (localMediaList4.size() > 0)
            {
                sAdapter.setList(localMediaList4);
                sAdapter.notifyDataSetChanged();
            }
            if (localMediaList5.size() > 0)
            {
                dAdapter.setList(localMediaList5);
                dAdapter.notifyDataSetChanged();
            }
            if (localMediaList6.size() > 0)
            {
                qAdapter.setList(localMediaList6);
                qAdapter.notifyDataSetChanged();
            }
        }

        // The template is fetched after the saved data so the pickers have candidate lists for an
        // existing form too.
        getTemplateData();
    }

    @Override
    public void parseDeliverData()
    {

        // Applies only the clean state and remarks from detailVO. A null clean state here leaves
        // the current selection untouched.
        if (detailVO.getCleanState() != null)
        {
            setCleanState(detailVO.getCleanState());
        }

        if (detailVO.getRemarks() != null)
        {
            etNote.setText(detailVO.getRemarks());
        }


    }

    @Override
    public void setDefaultGoods(int type)
    {
        // The type selects which candidate list must exist before the settings screen opens. Type
        // values outside 1 to 4 skip every check and still open it.
        if (type == 1)
        {
            if (dqDataVOS == null)
            {
                return;
            }
        } else if (type == 2)
        {
            if (jjDataVOS == null)
            {
                return;
            }
        } else if (type == 3)
        {
            if (qtDataVOS == null)
            {
                return;
            }
        } else if (type == 4)
        {
            if (baseDataVOS == null)
            {
                return;
            }
        }
        // The settings screen receives the category, user type 1 and the business type. Edited
        // options return through sentParsms.
        Intent intent = new Intent(this, DeliverSettingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userType", 1);
        intent.putExtra("businessType", businessType);

        startActivity(intent);
    }

    @Subscribe
    public void refrshData(JiaoGeCodeEvent event)
    {
        // No thread mode is given, so EventBus runs this on the posting thread. It reloads from
        // the config step, which repeats the whole load chain.
        event.getType();
        getRequiredDeliver();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(DeliverRefreshEvent entity)
    {
        // On a new form there is nothing saved to reload, so the event is ignored.
        if (!TextUtils.isEmpty(deliveryId))
        {
            getDeliverData();
        }
    }

    private void setDefault(DeliveryTemplateInfoVO vo)
    {
        // The candidate lists are cleared and refilled on every template load. Options sent
        // earlier through sentParsms are replaced by the template's.
        if (vo == null)
        {
            return;
        }

        dqDataVOS.clear();
        jjDataVOS.clear();
        qtDataVOS.clear();
        baseDataVOS.clear();

        // Each template group is filtered by its expected type code. An entry of another type
        // placed in the wrong group is not offered. The group getters are dereferenced directly,
        // so each must return a list.
        for (int i = 0; i < vo.getElectrical().size(); i++)
        {
            if (vo.getElectrical().get(i).getType() == 1)
            {
                dqDataVOS.add(vo.getElectrical().get(i));
            }
        }

        for (int i = 0; i < vo.getFurniture().size(); i++)
        {

            if (vo.getFurniture().get(i).getType() == 2)
            {
                jjDataVOS.add(vo.getFurniture().get(i));
            }
        }

        for (int i = 0; i < vo.getOther().size(); i++)
        {
            if (vo.getOther().get(i).getType() == 3)
            {
                qtDataVOS.add(vo.getOther().get(i));
            }

        }

        for (int i = 0; i < vo.getBase().size(); i++)
        {
            if (vo.getBase().get(i).getType() == 4)
            {
                baseDataVOS.add(vo.getBase().get(i));
            }

        }

        //展示最新的模板
        if (TextUtils.isEmpty(deliveryId))
        {

            // Only a new form shows template rows: the candidates whose isDelete is 0. For
            // example, appliances A with isDelete 0 and B with isDelete 1 leave both in the
            // picker, but only A as a row.
            List<DeliveryTemplateDataVO> dqDataVOZzs = new ArrayList<>();
            List<DeliveryTemplateDataVO> jjDataVOZzs = new ArrayList<>();
            List<DeliveryTemplateDataVO> qtDataVOZzs = new ArrayList<>();
            List<DeliveryTemplateDataVO> baseDataVOZzs = new ArrayList<>();

            if (dqDataVOS.size() > 0)
            {
                for (int i = 0; i < dqDataVOS.size(); i++)
                {
                    if (dqDataVOS.get(i).getIsDelete() == 0)
                    {
                        dqDataVOZzs.add(dqDataVOS.get(i));
                    }
                }
                // If every candidate in a group is flagged deleted, the adapter is not touched and
                // keeps its previous rows.
                if (dqDataVOZzs.size() > 0)
                {
                    dqAdapter.setList(dqDataVOZzs);
                }

            }

            if (jjDataVOS.size() > 0)
            {
                for (int i = 0; i < jjDataVOS.size(); i++)
                {
                    if (jjDataVOS.get(i).getIsDelete() == 0)
                    {
                        jjDataVOZzs.add(jjDataVOS.get(i));
                    }
                }
                if (jjDataVOZzs.size() > 0)
                {
                    jjAdapter.setList(jjDataVOZzs);
                }

            }
            if (qtDataVOS.size() > 0)
            {
                for (int i = 0; i < qtDataVOS.size(); i++)
                {
                    if (qtDataVOS.get(i).getIsDelete() == 0)
                    {
                        qtDataVOZzs.add(qtDataVOS.get(i));
                    }
                }
                if (qtDataVOZzs.size() > 0)
                {
                    qtAdapter.setList(qtDataVOZzs);
                }
            }

            if (baseDataVOS.size() > 0)
            {
                for (int i = 0; i < baseDataVOS.size(); i++)
                {
                    if (baseDataVOS.get(i).getIsDelete() == 0)
                    {
                        baseDataVOZzs.add(baseDataVOS.get(i));
                    }
                }
                if (baseDataVOZzs.size() > 0)
                {
                    baseAdapter.setList(baseDataVOZzs);
                }
            }

        }

    }


    @Override
    public void showDefaultData(List<DeliveryDataVO> data)
    {
        if (data != null)
        {
            // These locals shadow the candidate-list fields. Saved rows fill the adapters here but
            // never change the picker options.
            List<DeliveryTemplateDataVO> dqDataVOS = new ArrayList<>();
            List<DeliveryTemplateDataVO> jjDataVOS = new ArrayList<>();
            List<DeliveryTemplateDataVO> qtDataVOS = new ArrayList<>();
            List<DeliveryTemplateDataVO> baseDataVOS = new ArrayList<>();

            for (int i = 0; i < data.size(); i++)
            {
                // Each saved item becomes a new row object. The saved deliveryId goes into
                // deliveryTemplateId, while getParams_2 sends the row's getId() as deliveryId.
                DeliveryTemplateDataVO dataVO = new DeliveryTemplateDataVO();
                dataVO.setName(data.get(i).getName());
                dataVO.setDeliveryTemplateId(data.get(i).getDeliveryId());
                dataVO.setExteriorDamage(data.get(i).getExteriorDamage());
                dataVO.setNum(data.get(i).getNum());
                dataVO.setPerformance(data.get(i).getPerformance());

                // Rows are routed by the saved type code, 1 to 4. Other codes are dropped.
                if (data.get(i).getType() == 1)
                {
                    dqDataVOS.add(dataVO);
                } else if (data.get(i).getType() == 2)
                {
                    jjDataVOS.add(dataVO);
                } else if (data.get(i).getType() == 3)
                {
                    qtDataVOS.add(dataVO);
                } else if (data.get(i).getType() == 4)
                {
                    baseDataVOS.add(dataVO);
                }
            }

            // Only non-empty groups replace their adapter's rows, so a category with no saved
            // items keeps its current rows.
            if (dqDataVOS.size() > 0)
            {
                dqAdapter.setList(dqDataVOS);
            }

            if (jjDataVOS.size() > 0)
            {
                jjAdapter.setList(jjDataVOS);
            }
            if (qtDataVOS.size() > 0)
            {
                qtAdapter.setList(qtDataVOS);
            }

            if (baseDataVOS.size() > 0)
            {
                baseAdapter.setList(baseDataVOS);
            }
        }
    }

    @Override
    public void setCleanState(String s)
    {
        // Exactly one of the three icons is selected when the code is "2", "1" or "0", and none
        // for any other value.
        cleanState = s;
        ivQj1.setImageResource("2".equals(cleanState) ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        ivQj2.setImageResource("1".equals(cleanState) ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        ivQj3.setImageResource("0".equals(cleanState) ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
    }


    /**
     * 校验填写内容并组装保存参数，校验不通过时返回 null
     * <p>
     * 附件业务类型：1房间、2视频、3身份证、4水表底数、9电表底数、10气表底数
     */

    @Override
    public AddDeliveryDTO getParams_2()
    {
        // Checks stop at the first failure, in this order: room, video, the three readings with
        // their units, ID, and the meter photos. The toast names the missing item and the method
        // returns null.
        if (requiredVO.getRoomPhone() == -1)
        {
            if (roomAdapter.getData().size() == 0)
            {
                ToasterUtils.show("请选择房间照片");
                return null;
            }
        }
        // A positive requirement is a minimum. With roomPhone 3 and 2 room images, the second test
        // fails and the method returns null.
        if (requiredVO.getRoomPhone() > 0)
        {
            if (roomAdapter.getData().size() == 0)
            {
                ToasterUtils.show("请选择房间照片");
                return null;
            } else if (roomAdapter.getData().size() < requiredVO.getRoomPhone())
            {
                ToasterUtils.show("您上传的图片数量不够公司设定标准，请继续上传");
                return null;
            }
        }

        // Video follows the same -1 versus positive rule as room photos.
        if (requiredVO.getVideo() == -1)
        {
            if (videoAdapter.getData().size() == 0)
            {
                ToasterUtils.show("请选择视频信息");
                return null;
            }
        }
        if (requiredVO.getVideo() > 0)
        {
            if (videoAdapter.getData().size() == 0)
            {
                ToasterUtils.show("请选择视频信息");
                return null;
            } else if (videoAdapter.getData().size() < requiredVO.getVideo())
            {
                ToasterUtils.show("您上传的视频数量不够公司设定标准，请继续上传。\n");
                return null;
            }
        }
        // A mandatory reading must be non-empty. Any content passes, since the text is not parsed
        // as a number.
        String waterQuantityZz = etSB.getText().toString();
        if (requiredVO.getWaterCard() > 0 || requiredVO.getWaterCard() == -1)
        {
            if (TextUtils.isEmpty(waterQuantityZz))
            {
                ToasterUtils.show("请填写水表底数");
                return null;
            }
        }

        // A reading and its unit must come together. For example, "120" with unit index 0 asks for
        // a unit, and unit index 2 with an empty field asks for the reading. This holds even when
        // the meter is optional.
        if (StringUtils.isNotEmpty(etSB.getText().toString()) && waterUnit == 0)
        {
            ToasterUtils.show("请选择水表底数单位");
            return null;
        }

        // This second test catches a unit left selected after the reading was cleared. Spinner
        // index 0 counts as no unit.
        if (waterUnit != 0 && StringUtils.isEmpty(etSB.getText().toString()))
        {
            ToasterUtils.show("请填写水表底数");
            return null;
        }

        String electricQuantityZz = etDB.getText().toString();
        if (requiredVO.getElectricCard() > 0 || requiredVO.getElectricCard() == -1)
        {
            if (TextUtils.isEmpty(electricQuantityZz))
            {
                ToasterUtils.show("请填写电表底数");
                return null;
            }
        }

        if (StringUtils.isNotEmpty(etDB.getText().toString()) && elecUnit == 0)
        {
            ToasterUtils.show("请选择电表底数单位");
            return null;
        }

        if (elecUnit != 0 && StringUtils.isEmpty(etDB.getText().toString()))
        {
            ToasterUtils.show("请填写电表底数");
            return null;
        }

        String gasQuantityZz = etQB.getText().toString();
        if (requiredVO.getGasCard() > 0 || requiredVO.getGasCard() == -1)
        {
            if (TextUtils.isEmpty(gasQuantityZz))
            {
                ToasterUtils.show("请填写气表底数");
                return null;
            }
        }

        if (StringUtils.isNotEmpty(etQB.getText().toString()) && gasNnit == 0)
        {
            ToasterUtils.show("请选择气表底数单位");
            return null;
        }

        if (gasNnit != 0 && StringUtils.isEmpty(etQB.getText().toString()))
        {
            ToasterUtils.show("请填写气表底数");
            return null;
        }

        // The ID check comes after the readings, so a form missing both reports the reading first.
        if (requiredVO.getIdCardImg() == -1)
        {
            if (idAdapter.getData().size() == 0)
            {
                ToasterUtils.show("请选择手持身份证照片");
                return null;
            }
        }
        if (requiredVO.getIdCardImg() > 0)
        {
            if (idAdapter.getData().size() == 0)
            {
                ToasterUtils.show("请选择手持身份证照片");
                return null;
            } else if (idAdapter.getData().size() < requiredVO.getIdCardImg())
            {
                ToasterUtils.show("您上传的手持身份证照片数量不够公司设定标准，请继续上传。");
                return null;
            }
        }

        // The meter photo groups only need at least one file. Unlike room, video and ID, a
        // positive count here is a cap set in getRequiredDeliver, not a minimum.
        if (requiredVO.getWaterPhone() == -1 || requiredVO.getWaterPhone() > 0)
        {
            if (sAdapter.getData().size() == 0)
            {
                ToasterUtils.show("请选择水底数照片");
                return null;
            }
        }

        if (requiredVO.getElectricPhone() == -1 || requiredVO.getElectricPhone() > 0)
        {
            if (dAdapter.getData().size() == 0)
            {
                ToasterUtils.show("请选择电底数照片");
                return null;
            }
        }


        if (requiredVO.getGasPhone() == -1 || requiredVO.getGasPhone() > 0)
        {
            if (qAdapter.getData().size() == 0)
            {
                ToasterUtils.show("请选择气底数照片");
                return null;
            }
        }
        // Validation has passed, so the request is built from the current views and state.
        AddDeliveryDTO addDeliveryDTO = new AddDeliveryDTO();
        addDeliveryDTO.setBusinessType(businessType);

        addDeliveryDTO.setCleanState(cleanState);
        // An empty reading is sent as an empty string rather than left unset.
        if (TextUtils.isEmpty(etSB.getText().toString()))
        {
            addDeliveryDTO.setWaterQuantity("");
        } else
        {
            addDeliveryDTO.setWaterQuantity(etSB.getText().toString());
        }
        if (TextUtils.isEmpty(etDB.getText().toString()))
        {
            addDeliveryDTO.setElectricQuantity("");
        } else
        {
            addDeliveryDTO.setElectricQuantity(etDB.getText().toString());
        }
        if (TextUtils.isEmpty(etQB.getText().toString()))
        {
            addDeliveryDTO.setGasQuantity("");
        } else
        {
            addDeliveryDTO.setGasQuantity(etQB.getText().toString());
        }

        // A unit is attached only when non-zero, so index 0 never reaches the server.
        if (waterUnit != 0)
        {
            addDeliveryDTO.setWaterUnit(waterUnit);

        }
        if (elecUnit != 0)
        {
            addDeliveryDTO.setElecUnit(elecUnit);
        }
        if (gasNnit != 0)
        {
            addDeliveryDTO.setGasNnit(gasNnit);

        }
        addDeliveryDTO.setHousingId(housingId);
        addDeliveryDTO.setRoomId(roomId);
        addDeliveryDTO.setRemarks(etNote.getText().toString());
        addDeliveryDTO.setShopId(storeId);
        // State is always "00", user type is always 1, and useUserId is set to the housing id.
        addDeliveryDTO.setState("00");

        if (deliveryId != null)
        {
            addDeliveryDTO.setId(deliveryId);
        }
        addDeliveryDTO.setUseUserId(housingId);
        addDeliveryDTO.setUserType(1);

        // Item rows from all four adapters are merged into one list, each tagged with its category
        // code 1 to 4. Rows with an empty name are left out.
        List<AddDeliveryDataDTO> list = new ArrayList<>();

        List<DeliveryTemplateDataVO> dqAdapterData = dqAdapter.getData();
        for (DeliveryTemplateDataVO vo : dqAdapterData)
        {
            // A blank row added with the add button and never named is skipped here instead of
            // failing validation.
            if (TextUtils.isEmpty(vo.getName()))
            {
                continue;
            }
            AddDeliveryDataDTO dataDTO = new AddDeliveryDataDTO();
            //1电气2家居3其它 4基础设施
            dataDTO.setDeliveryId(vo.getId());
            dataDTO.setExteriorDamage(vo.getExteriorDamage());
            dataDTO.setName(vo.getName());
            dataDTO.setNum(vo.getNum());
            dataDTO.setType(1);
            dataDTO.setPerformance(vo.getPerformance());

            list.add(dataDTO);
        }

        List<DeliveryTemplateDataVO> jjAdapterData = jjAdapter.getData();
        for (DeliveryTemplateDataVO vo : jjAdapterData)
        {
            if (TextUtils.isEmpty(vo.getName()))
            {
                continue;
            }
            AddDeliveryDataDTO dataDTO = new AddDeliveryDataDTO();
            //1电气2家居3其它 4基础设施
            dataDTO.setDeliveryId(vo.getId());
            dataDTO.setExteriorDamage(vo.getExteriorDamage());
            dataDTO.setName(vo.getName());
            dataDTO.setNum(vo.getNum());
            dataDTO.setType(2);
            dataDTO.setPerformance(vo.getPerformance());
            list.add(dataDTO);
        }

        List<DeliveryTemplateDataVO> qtAdapterData = qtAdapter.getData();
        for (DeliveryTemplateDataVO vo : qtAdapterData)
        {
            if (TextUtils.isEmpty(vo.getName()))
            {
                continue;
            }
            AddDeliveryDataDTO dataDTO = new AddDeliveryDataDTO();
            //1电气2家居3其它 4基础设施
            dataDTO.setDeliveryId(vo.getId());
            dataDTO.setExteriorDamage(vo.getExteriorDamage());
            dataDTO.setName(vo.getName());
            dataDTO.setNum(vo.getNum());
            dataDTO.setType(3);
            dataDTO.setPerformance(vo.getPerformance());

            list.add(dataDTO);
        }

        List<DeliveryTemplateDataVO> baseAdapterData = baseAdapter.getData();
        for (DeliveryTemplateDataVO vo : baseAdapterData)
        {
            if (TextUtils.isEmpty(vo.getName()))
            {
                continue;
            }
            AddDeliveryDataDTO dataDTO = new AddDeliveryDataDTO();
            //1电气2家居3其它 4基础设施
            dataDTO.setDeliveryId(vo.getId());
            dataDTO.setExteriorDamage(vo.getExteriorDamage());
            dataDTO.setName(vo.getName());
            dataDTO.setNum(vo.getNum());
            dataDTO.setType(4);
            dataDTO.setPerformance(vo.getPerformance());

            list.add(dataDTO);
        }
        addDeliveryDTO.setAddDeliveryDataDTOS(list);
        // Attachments from the six groups are merged in a fixed order. Each gets its business-type
        // code: 1 room, 2 video, 3 ID, 4 water, 9 electricity, 10 gas.
        List<AddAnnexDTO> addAnnexDTOS = new ArrayList<>();
        List<LocalMedia> data = roomAdapter.getData();
        for (LocalMedia localMedia : data)
        {
            // Entries without a path are skipped, so an item still waiting for its upload URL is
            // not sent.
            if (TextUtils.isEmpty(localMedia.getPath()))
            {
                continue;
            }

            AddAnnexDTO addAnnexDTO = new AddAnnexDTO();
            // The attachment type depends on how many decimal digits the media id has. Id 0 gives
            // "0", one digit, so type 1. An id of 123456789012 gives twelve digits, so type 2.
            if (Long.toString(localMedia.getId()).length() > 8)
            {
                addAnnexDTO.setType(2);
            } else
            {
                addAnnexDTO.setType(1);
            }

            addAnnexDTO.setBusinessType(1);
            addAnnexDTO.setAnnexPath(localMedia.getPath());
            addAnnexDTOS.add(addAnnexDTO);
        }

        // Videos use the same digit rule for their type.
        List<LocalMedia> data1 = videoAdapter.getData();
        for (LocalMedia localMedia : data1)
        {
            if (TextUtils.isEmpty(localMedia.getPath()))
            {
                continue;
            }

            AddAnnexDTO addAnnexDTO = new AddAnnexDTO();
            if (Long.toString(localMedia.getId()).length() > 8)
            {
                addAnnexDTO.setType(2);
            } else
            {
                addAnnexDTO.setType(1);
            }
            addAnnexDTO.setBusinessType(2);
            addAnnexDTO.setAnnexPath(localMedia.getPath());
            addAnnexDTOS.add(addAnnexDTO);
        }

        List<LocalMedia> data2 = idAdapter.getData();
        for (LocalMedia localMedia : data2)
        {
            if (TextUtils.isEmpty(localMedia.getPath()))
            {
                continue;
            }
            AddAnnexDTO addAnnexDTO = new AddAnnexDTO();
            if (Long.toString(localMedia.getId()).length() > 8)
            {
                addAnnexDTO.setType(2);
            } else
            {
                addAnnexDTO.setType(1);
            }
            addAnnexDTO.setBusinessType(3);
            addAnnexDTO.setAnnexPath(localMedia.getPath());
            addAnnexDTOS.add(addAnnexDTO);
        }

        // The three meter groups are emitted in turn with codes 4, 9 and 10.
        List<LocalMedia> data3 = sAdapter.getData();
        for (LocalMedia localMedia : data3)
        {
            if (TextUtils.isEmpty(localMedia.getPath()))
            {
                continue;
            }
            AddAnnexDTO addAnnexDTO = new AddAnnexDTO();
            if (Long.toString(localMedia.getId()).length() > 8)
            {
                addAnnexDTO.setType(2);
            } else
            {
                addAnnexDTO.setType(1);
            }
            addAnnexDTO.setBusinessType(4);
            addAnnexDTO.setAnnexPath(localMedia.getPath());
            addAnnexDTOS.add(addAnnexDTO);
        }

        List<LocalMedia> data4 = dAdapter.getData();
        for (LocalMedia localMedia : data4)
        {
            if (TextUtils.isEmpty(localMedia.getPath()))
            {
                continue;
            }
            AddAnnexDTO addAnnexDTO = new AddAnnexDTO();
            if (Long.toString(localMedia.getId()).length() > 8)
            {
                addAnnexDTO.setType(2);
            } else
            {
                addAnnexDTO.setType(1);
            }
            addAnnexDTO.setBusinessType(9);
            addAnnexDTO.setAnnexPath(localMedia.getPath());
            addAnnexDTOS.add(addAnnexDTO);
        }

        List<LocalMedia> data5 = qAdapter.getData();
        for (LocalMedia localMedia : data5)
        {
            if (TextUtils.isEmpty(localMedia.getPath()))
            {
                continue;
            }
            AddAnnexDTO addAnnexDTO = new AddAnnexDTO();
            if (Long.toString(localMedia.getId()).length() > 8)
            {
                addAnnexDTO.setType(2);
            } else
            {
                addAnnexDTO.setType(1);
            }
            addAnnexDTO.setBusinessType(10);
            addAnnexDTO.setAnnexPath(localMedia.getPath());
            addAnnexDTOS.add(addAnnexDTO);
        }

        // Every group is included, even ones the config makes optional and hides.
        addDeliveryDTO.setAddAnnexDTOS(addAnnexDTOS);
        return addDeliveryDTO;
    }

    @Override
    public void save(AddDeliveryDTO dto)
    {
        // The full request body is written to the log before sending.
        Logger.d("businessType:" + new Gson().toJson(dto));
        HttpUtils.post(this, HttpUrl.addDelivery(), new Gson().toJson(dto), new HttpCallBack()
        {
            @Override
            public void Before()
            {
                showProgressDialog();
            }

            @Override
            public void Finished()
            {
                removeProgressDialog();
            }

            @Override
            public void OnFailed()
            {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result)
            {
                Logger.d(result);
                AddDeliveryVOModel model = GsonUtils.parseFromJson(result, AddDeliveryVOModel.class);
                if (model == null)
                {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is toasted on every parsed response. Only code "200"
                // continues.
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode()))
                {
                    // An install key of "1" opens dialog 49, which closes this screen through
                    // setOnClickDialogListener. The response's data and install objects are
                    // dereferenced without null checks.
                    if (model.getData().getInstall().getKey().equals("1"))
                    {
                        new TenantDialogOne(49, EcontractDeliverMenuActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                    } else
                    {
                        // Other subscribers are told a save happened. The check screen then opens
                        // with the new id from the response, since this screen had no deliveryId.
                        EventBus.getDefault().post(new EventBusModel("save", "EcontractDeliverMenuActivity"));
                        Intent checkDeliver = new Intent(EcontractDeliverMenuActivity.this, EcontractDeliverCheckActivity.class);
                        checkDeliver.putExtra("housingId", housingId);
                        checkDeliver.putExtra("roomId", roomId);
                        checkDeliver.putExtra("storeId", storeId);
                        checkDeliver.putExtra("deliveryId", model.getData().getDeliveryId());
                        checkDeliver.putExtra("title", title);
                        checkDeliver.putExtra("signed", 0);
                        checkDeliver.putExtra("businessType", businessType);
                        checkDeliver.putExtra("location", "menu");
                        startActivity(checkDeliver);
                    }
                }
            }
        });
    }


    @Override
    public void updateDelivery(AddDeliveryDTO dto)
    {
        // Update uses an endpoint from HttpUrlW rather than HttpUrl, but the body is built by the
        // same getParams_2.
        HttpUtils.post(this, HttpUrlW.updateDelivery(), new Gson().toJson(dto), new HttpCallBack()
        {
            @Override
            public void Before()
            {
                showProgressDialog();
            }

            @Override
            public void Finished()
            {
                removeProgressDialog();
            }

            @Override
            public void OnFailed()
            {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result)
            {
                Logger.d(result);

                AddDeliveryVOModel model = GsonUtils.parseFromJson(result, AddDeliveryVOModel.class);
                if (model == null)
                {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode()))
                {
                    if (model.getData().getInstall().getKey().equals("1"))
                    {
                        new TenantDialogOne(49, EcontractDeliverMenuActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                    } else
                    {
                        // Same flow as save, except the event tag is "update" and the check screen
                        // reuses this screen's deliveryId.
                        EventBus.getDefault().post(new EventBusModel("update", "EcontractDeliverMenuActivity"));
                        Intent checkDeliver = new Intent(EcontractDeliverMenuActivity.this, EcontractDeliverCheckActivity.class);
                        checkDeliver.putExtra("housingId", housingId);
                        checkDeliver.putExtra("roomId", roomId);
                        checkDeliver.putExtra("storeId", storeId);
                        checkDeliver.putExtra("deliveryId", deliveryId);
                        checkDeliver.putExtra("title", title);
                        checkDeliver.putExtra("signed", 0);
                        checkDeliver.putExtra("businessType", businessType);
                        checkDeliver.putExtra("location", "menu");
                        startActivity(checkDeliver);
                    }
                }

            }
        });
    }

    /**
     * 上传到 OSS
     */

    @Override
    public void uploadIdImg(int position, String msgContent, String url)
    {
        // A value that already starts with the http or https scheme is an uploaded file and is not
        // sent again. The caller's loop simply moves on.
        if (isHttpOrHttps(url))
        {
            return;
        }

        // requiredVO supplies the upload target and must be loaded. checkPhonePermissions returns
        // early when its picUrl is empty, but this method does not check again.
        OssUtils.upLoadImage(this, requiredVO.getPicUrl(), url, new UpLoadImageListener()
        {

            @Override
            public void onFinish()
            {
                // Each file posts its own start and finish events. Uploading three files shows and
                // removes the progress dialog three times through setNewPicture.
                EventBus.getDefault().post(new NewEDeliverImageEvent(2));

            }

            @Override
            public void onBefore()
            {
                EventBus.getDefault().post(new NewEDeliverImageEvent(1));

            }

            @Override
            public void onSucceess(String s)
            {
                Logger.d(s);
                // A successful upload must return an http or https URL. Anything else is reported
                // and the file is not added to its group.
                if (isHttpOrHttps(s))
                {
                    EventBus.getDefault().post(new NewEDeliverImageEvent(3, position, msgContent, s));

                } else
                {
                    ToasterUtils.show("返回图片路径异常，请重新上传");
                    return;
                }
            }

            @Override
            public void onFailed()
            {
                // A failure only toasts through setNewPicture. The file is neither added nor
                // retried.
                EventBus.getDefault().post(new NewEDeliverImageEvent(4));
            }
        });
    }

    private int setResultSize(List<LocalMedia> result, String videoOrPic)
    {
        // The returned count is the total after this pick, which the quota check compares with the
        // company's allowance.
        if (videoOrPic.equals("video"))
        {
            companyUseVideo = videoAdapter.getData().size();
            Logger.d("============= 数据据1 = " + companyUseVideo);
        } else if (videoOrPic.equals("pic"))
        {
            // The image total adds the five image groups, companyUsePicNum and the new picks. With
            // 2 room and 1 water image, no others, and 2 unchecked picks, the total is 3 + 0 + 2 =
            // 5.
            companyUsePic = roomAdapter.getData().size() + sAdapter.getData().size() + dAdapter.getData().size() + qAdapter.getData().size() + idAdapter.getData().size();
            companyUsePic = companyUsePic + companyUsePicNum;
            Logger.d("============= 数据据1 = " + companyUsePic);

        }
        // Only items with isChecked false count as new. setNewPicture marks each uploaded item as
        // checked, so files already uploaded are not counted twice.
        for (int i = 0; i < result.size(); i++)
        {
            if (!result.get(i).isChecked())
            {
                if (videoOrPic.equals("video"))
                {
                    companyUseVideo++;
                } else
                {
                    companyUsePic++;

                }
            }
        }

        // Any tag other than "video" returns the image total. A tag that is neither "video" nor
        // "pic" skips the reset and keeps counting up from the last stored total.
        if (videoOrPic.equals("video"))
        {
            Logger.d("============= 数据据2 = " + companyUseVideo);
            return companyUseVideo;
        } else
        {
            Logger.d("============= 数据据2 = " + companyUsePic);

            return companyUsePic;
        }
    }


    @Override
    public void checkPhonePermissions(String msg)
    {
        // Without the config, or without an upload target, the tap is ignored with no message.
        if (requiredVO == null)
        {
            return;
        }
        if (TextUtils.isEmpty(requiredVO.getPicUrl()))
        {
            return;
        }
        // Permissions are checked again before each pick, because they may have been revoked after
        // initView asked for them.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener()
        {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions)
            {
                // The tag set by each add listener picks the target group. Each group passes its
                // own adapter's limit and current list to the picker, so already chosen files stay
                // selected there.
                if (msg.equals("证件"))
                {
                    new CheckOutVideoAndImageDialog(EcontractDeliverMenuActivity.this, new TenantBillConfirmListener()
                    {
                        @Override
                        public void confirm(String msgResult)
                        {
                            // Only the exact choice "相册" opens the gallery. Any other choice from
                            // the dialog opens the camera.
                            if (msgResult.equals("相册"))
                            {
                                // Gallery picks are capped by the adapter's limit from
                                // getRequiredDeliver, such as 3 for ID.
                                ImageSelectUtils.selectImages(EcontractDeliverMenuActivity.this, idAdapter.getSelectMax(), idAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // The company quota is checked against the post-pick total
                                        // before anything uploads. The image quota key is shared
                                        // by room, ID and the three meter groups.
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                // Within quota, the picked files are passed on as a
                                                // type 5 event. setNewPicture uploads them and
                                                // appends each returned URL.
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    // Over quota, a dialog built from the company count
                                                    // explains the limit. Its listener only returns the
                                                    // flag, so nothing is uploaded and no state changes.
                                                    new TenantDialogTwo(31, (type, state) -> state.booleanValue(), YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else
                            {
                                ImageSelectUtils.takeImage(EcontractDeliverMenuActivity.this, idAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, (type, state) -> state.booleanValue(), YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                            }

                        }
                    }).show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                } else if (msg.equals("视频"))
                {
                    // The video branch labels its capture option with a video caption and checks
                    // the separate video quota key.
                    new CheckOutVideoAndImageDialog(EcontractDeliverMenuActivity.this, "拍摄视频", new TenantBillConfirmListener()
                    {
                        @Override
                        public void confirm(String msgResult)
                        {
                            if (msgResult.equals("相册"))
                            {

                                ImageSelectUtils.selectVideos(EcontractDeliverMenuActivity.this, videoAdapter.getSelectMax(), videoAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, (type, state) -> state.booleanValue(), YjwTools.getMseContent("surplusRoomVideoNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else
                            {

                                // Camera capture passes 30 as its limit argument and, unlike the
                                // gallery path, gets no count limit.
                                ImageSelectUtils.takeVideo(EcontractDeliverMenuActivity.this, videoAdapter.getData(), 30, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, (type, state) -> state.booleanValue(), YjwTools.getMseContent("surplusRoomVideoNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });


                            }


                        }
                    }).show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");


                } else if (msg.equals("房间"))
                {
                    // The room branch follows the same album-or-camera path with the room
                    // adapter's limit of 8.
                    new CheckOutVideoAndImageDialog(EcontractDeliverMenuActivity.this, new TenantBillConfirmListener()
                    {
                        @Override
                        public void confirm(String msgResult)
                        {
                            if (msgResult.equals("相册"))
                            {
                                ImageSelectUtils.selectImages(EcontractDeliverMenuActivity.this, roomAdapter.getSelectMax(), roomAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, (type, state) -> state.booleanValue(), YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                            } else
                            {

                                ImageSelectUtils.takeImage(EcontractDeliverMenuActivity.this, roomAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, (type, state) -> state.booleanValue(), YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                            }

                        }
                    }).show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                } else if (msg.equals("水"))
                {
                    new CheckOutVideoAndImageDialog(EcontractDeliverMenuActivity.this, new TenantBillConfirmListener()
                    {
                        @Override
                        public void confirm(String msgResult)
                        {
                            if (msgResult.equals("相册"))
                            {

                                ImageSelectUtils.selectImages(EcontractDeliverMenuActivity.this, sAdapter.getSelectMax(), sAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    Logger.d("===================== 你寄哪里了 0");
                                                    // The listener's check on the flag has an empty
                                                    // body, so closing the dialog does nothing here
                                                    // either.
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int i, Boolean b) {
                                                            if (b) {
                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });


                            } else
                            {

                                ImageSelectUtils.takeImage(EcontractDeliverMenuActivity.this, sAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int i, Boolean b) {
                                                            if (b) {
                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                        }
                    }).show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                } else if (msg.equals("电"))
                {
                    new CheckOutVideoAndImageDialog(EcontractDeliverMenuActivity.this, new TenantBillConfirmListener()
                    {
                        @Override
                        public void confirm(String msgResult)
                        {
                            if (msgResult.equals("相册"))
                            {

                                ImageSelectUtils.selectImages(EcontractDeliverMenuActivity.this, dAdapter.getSelectMax(), dAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    Logger.d("===================== 你寄哪里了 0");
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int i, Boolean b) {
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                            } else
                            {
                                ImageSelectUtils.takeImage(EcontractDeliverMenuActivity.this, dAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int i, Boolean b) {
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                        }
                    }).show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                } else if (msg.equals("气"))
                {
                    new CheckOutVideoAndImageDialog(EcontractDeliverMenuActivity.this, new TenantBillConfirmListener()
                    {
                        @Override
                        public void confirm(String msgResult)
                        {
                            if (msgResult.equals("相册"))
                            {
                                ImageSelectUtils.selectImages(EcontractDeliverMenuActivity.this, qAdapter.getSelectMax(), qAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    Logger.d("===================== 你寄哪里了 0");
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int i, Boolean b) {
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });


                            } else
                            {
                                ImageSelectUtils.takeImage(EcontractDeliverMenuActivity.this, qAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int i, Boolean b) {
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                        }
                    }).show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                } else
                {
                    // Any tag not matched above lands here. The sdqListener tag does, for example.
                    // The pick is limited to one image with no preselected list. After upload,
                    // setNewPicture matches none of its tags, so the URL is not added to any
                    // group.
                    new CheckOutVideoAndImageDialog(EcontractDeliverMenuActivity.this, new TenantBillConfirmListener()
                    {
                        @Override
                        public void confirm(String msgResult)
                        {
                            if (msgResult.equals("相册"))
                            {

                                ImageSelectUtils.selectImages(EcontractDeliverMenuActivity.this, 1, null, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int i, Boolean b) {
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                            } else
                            {

                                ImageSelectUtils.takeImage(EcontractDeliverMenuActivity.this, null, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractDeliverMenuActivity.this, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int i, Boolean b) {
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                            }

                        }
                    }).show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");

                }

            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions)
            {
                // A denial only toasts. The user must tap the add tile again to be asked.
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
            }
        });
    }

    //***********************************房间

    private HouseTenantPictureAdapter.onAddPicClickListener roomListener = new HouseTenantPictureAdapter.onAddPicClickListener()
    {
        @Override
        public void onAddPicClick(int position)
        {
            // The tag "房间" selects the room branch in checkPhonePermissions, and it matches the
            // branch in setNewPicture that stores returned URLs.
            checkPhonePermissions("房间");

        }

        @Override
        public void clickListener(int value, View view)
        {
            Logger.d("=========================== 你的值 " + value);
            // The adapter passes -1 when no valid item was hit. That value and any index beyond
            // the list are ignored, so a stale tap cannot remove the wrong item or throw.
            if (value == -1)
            {
                return;
            }
            if (roomAdapter.getData().size() <= value)
            {
                return;
            }
            roomAdapter.getData().remove(value);
            roomAdapter.notifyItemRemoved(value);
            // Rebinding from the removed index onward updates later items, whose bound positions
            // have each shifted down by one.
            roomAdapter.notifyItemRangeChanged(value, roomAdapter.getData().size());
        }
    };

    OnItemClickListener onItemRoomClickListener = new OnItemClickListener()
    {
        @Override
        public void onItemClick(View v, int position)
        {
            // 预览
            List<LocalMedia> selectList = roomAdapter.getData();
            if (selectList.size() > 0)
            {
                LocalMedia media = selectList.get(position);
                // Only image items open the image preview. The mime type set when loading or
                // uploading decides this, so an item without one does nothing.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType)
                {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(EcontractDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;
                }
            }
        }
    };

    //***********************************水电气底数

    private HouseTenantPictureAdapter.onAddPicClickListener sdqListener = new HouseTenantPictureAdapter.onAddPicClickListener()
    {
        @Override
        public void onAddPicClick(int position)
        {
            // The tag matches no named branch in checkPhonePermissions and goes to its final
            // branch.
            checkPhonePermissions("水电气");

        }

        @Override
        public void clickListener(int value, View view)
        {
            if (value == -1)
            {
                return;
            }
            if (roomAdapter.getData().size() <= value)
            {
                return;
            }
            roomAdapter.getData().remove(value);
            roomAdapter.notifyItemRemoved(value);
            roomAdapter.notifyItemRangeChanged(value, roomAdapter.getData().size());
        }
    };

    //***********************************身份证

    private HouseTenantPictureAdapter.onAddPicClickListener idListener = new HouseTenantPictureAdapter.onAddPicClickListener()
    {
        @Override
        public void onAddPicClick(int position)
        {
            // The tag "证件" links this grid to the ID branches in checkPhonePermissions and
            // setNewPicture.
            checkPhonePermissions("证件");

        }

        @Override
        public void clickListener(int value, View view)
        {
            if (value == -1)
            {
                return;
            }
            // Same index guard as the room grid: -1 and indexes beyond the list are ignored.
            if (idAdapter.getData().size() <= value)
            {
                return;
            }
            idAdapter.getData().remove(value);
            idAdapter.notifyItemRemoved(value);
            idAdapter.notifyItemRangeChanged(value, idAdapter.getData().size());
        }
    };

    OnItemClickListener onItemIdClickListener = new OnItemClickListener()
    {
        @Override
        public void onItemClick(View v, int position)
        {
            // 预览
            List<LocalMedia> selectList = idAdapter.getData();
            if (selectList.size() > 0)
            {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType)
                {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(EcontractDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;
                }
            }
        }
    };
    //*******************视频
    private HouseTenantPictureAdapter.onAddPicClickListener videoListener = new HouseTenantPictureAdapter.onAddPicClickListener()
    {
        @Override
        public void onAddPicClick(int position)
        {
            // The tag "视频" selects the video picker and the separate video quota.
            checkPhonePermissions("视频");

        }

        @Override
        public void clickListener(int value, View view)
        {
            if (value == -1)
            {
                return;
            }
            if (videoAdapter.getData().size() <= value)
            {
                return;
            }
            videoAdapter.getData().remove(value);
            videoAdapter.notifyItemRemoved(value);
            videoAdapter.notifyItemRangeChanged(value, videoAdapter.getData().size());
        }
    };


    OnItemClickListener onItemVideoClickListener = new OnItemClickListener()
    {
        @Override
        public void onItemClick(View v, int position)
        {
            // 预览
            List<LocalMedia> selectList = videoAdapter.getData();
            if (selectList.size() > 0)
            {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType)
                {
                    case PictureConfig.TYPE_VIDEO:
                        // Playback uses the Android Q copy path when the picker supplied one, and
                        // the plain path otherwise, for example for a URL loaded from the server.
                        PictureSelector.create(EcontractDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                }
            }
        }
    };


    /**
     * These hold spinner indexes. Index 0 means no unit, and getParams_2 requires a unit exactly
     * when the matching reading is filled.
     */
    private int waterUnit, elecUnit, gasNnit;

    //***********************************水表

    private HouseTenantPictureAdapter.onAddPicClickListener sListener = new HouseTenantPictureAdapter.onAddPicClickListener()
    {
        @Override
        public void onAddPicClick(int position)
        {
            // Water, electricity and gas each have their own tag ("水", "电", "气"), picker branch
            // and adapter.
            checkPhonePermissions("水");

        }

        @Override
        public void clickListener(int value, View view)
        {
            if (value == -1)
            {
                return;
            }
            if (sAdapter.getData().size() <= value)
            {
                return;
            }
            sAdapter.getData().remove(value);
            sAdapter.notifyItemRemoved(value);
            sAdapter.notifyItemRangeChanged(value, sAdapter.getData().size());
        }
    };
    OnItemClickListener onItemSClickListener = new OnItemClickListener()
    {
        @Override
        public void onItemClick(View v, int position)
        {
            // 预览
            List<LocalMedia> selectList = sAdapter.getData();
            if (selectList.size() > 0)
            {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType)
                {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(EcontractDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;
                }
            }
        }
    };


    //***********************************电表、气表
    private HouseTenantPictureAdapter.onAddPicClickListener dListener = new HouseTenantPictureAdapter.onAddPicClickListener()
    {
        @Override
        public void onAddPicClick(int position)
        {
            checkPhonePermissions("电");

        }

        @Override
        public void clickListener(int value, View view)
        {
            if (value == -1)
            {
                return;
            }
            if (dAdapter.getData().size() <= value)
            {
                return;
            }
            dAdapter.getData().remove(value);
            dAdapter.notifyItemRemoved(value);
            dAdapter.notifyItemRangeChanged(value, dAdapter.getData().size());
        }
    };
    private HouseTenantPictureAdapter.onAddPicClickListener qListener = new HouseTenantPictureAdapter.onAddPicClickListener()
    {
        @Override
        public void onAddPicClick(int position)
        {
            checkPhonePermissions("气");

        }

        @Override
        public void clickListener(int value, View view)
        {
            if (value == -1)
            {
                return;
            }
            // Removal is bounds-checked like the other groups.
            if (qAdapter.getData().size() <= value)
            {
                return;
            }
            qAdapter.getData().remove(value);
            qAdapter.notifyItemRemoved(value);
            qAdapter.notifyItemRangeChanged(value, qAdapter.getData().size());
        }
    };
    OnItemClickListener onItemDClickListener = new OnItemClickListener()
    {
        @Override
        public void onItemClick(View v, int position)
        {
            // 预览
            List<LocalMedia> selectList = dAdapter.getData();
            if (selectList.size() > 0)
            {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType)
                {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(EcontractDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;
                }
            }
        }
    };
    OnItemClickListener onItemQClickListener = new OnItemClickListener()
    {
        @Override
        public void onItemClick(View v, int position)
        {
            // 预览
            List<LocalMedia> selectList = qAdapter.getData();
            if (selectList.size() > 0)
            {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType)
                {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(EcontractDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;
                }
            }
        }
    };


    WheelSelectOneDialog.OnSelectListener<DeliveryTemplateDataVO> goodsTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<DeliveryTemplateDataVO>()
    {
        @Override
        public void selected(DeliveryTemplateDataVO select)
        {
            // The category comes from msg, not from the selection, so msg must still hold the
            // title set when this picker opened. Only the row's name changes.
            if (msg.equals("请选择电器类"))
            {
                if (posDq != -1)
                {
                    dqAdapter.getData().get(posDq).setName(select.getName());
                    dqAdapter.notifyItemChanged(posDq);
                }
            } else if (msg.equals("请选择家具类"))
            {
                if (posJj != -1)
                {
                    jjAdapter.getData().get(posJj).setName(select.getName());
                    jjAdapter.notifyItemChanged(posJj);
                }
            } else if (msg.equals("请选择其他类"))
            {
                if (posQt != -1)
                {
                    qtAdapter.getData().get(posQt).setName(select.getName());
                    qtAdapter.notifyItemChanged(posQt);
                }
            } else if (msg.equals("请选择基础设施类"))
            {
                if (posBase != -1)
                {
                    baseAdapter.getData().get(posBase).setName(select.getName());
                    baseAdapter.notifyItemChanged(posBase);
                }
            }
        }
    };

    private EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener dqActionLisener = new EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener()
    {
        @Override
        public void selectGoods(int pos)
        {
            //点击电器按钮
            posDq = pos;
            // The row index is recorded before the empty check, so it is stored even when no
            // picker opens.
            if (dqDataVOS == null || dqDataVOS.size() <= 0)
            {
                ToasterUtils.show("暂无可选项");
            } else
            {
                // The preselection is the first candidate whose name equals the row's name,
                // falling back to 0. For example, with candidates A, B, C and row name "B" it is
                // 1. Each candidate's getName() is dereferenced, so candidates need names.
                int defaultSelect = 0;
                for (int i = 0; i < dqDataVOS.size(); i++)
                {
                    if (dqDataVOS.get(i).getName().equals(dqAdapter.getData().get(pos).getName()))
                    {
                        defaultSelect = i;
                        break;
                    }
                }
                // The title also acts as the category tag read by goodsTypeOnSelectListener.
                msg = "请选择电器类";
                showGoodsSelect(dqDataVOS, defaultSelect);
            }
        }
    };

    //家居
    private EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener jjActionLisener = new EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener()
    {
        @Override
        public void selectGoods(int pos)
        {
            //点击家具按钮
            posJj = pos;
            // Furniture uses the same scheme with its own list and row index.
            if (jjDataVOS == null || jjDataVOS.size() <= 0)
            {
                ToasterUtils.show("暂无可选项");
            } else
            {
                int defaultSelect = 0;
                for (int i = 0; i < jjDataVOS.size(); i++)
                {
                    if (jjDataVOS.get(i).getName().equals(jjAdapter.getData().get(pos).getName()))
                    {
                        defaultSelect = i;
                        break;
                    }
                }
                msg = "请选择家具类";
                showGoodsSelect(jjDataVOS, defaultSelect);
            }
        }
    };

    //其他
    private EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener qtActionLisener = new EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener()
    {
        @Override
        public void selectGoods(int pos)
        {
            //点击其他按钮
            posQt = pos;
            // The other-items category follows the same pattern.
            if (qtDataVOS == null || qtDataVOS.size() <= 0)
            {
                ToasterUtils.show("暂无可选项");
            } else
            {
                int defaultSelect = 0;
                for (int i = 0; i < qtDataVOS.size(); i++)
                {
                    if (qtDataVOS.get(i).getName().equals(qtAdapter.getData().get(pos).getName()))
                    {
                        defaultSelect = i;
                        break;
                    }
                }
                msg = "请选择其他类";
                showGoodsSelect(qtDataVOS, defaultSelect);
            }
        }
    };

    private EDeliverTenantBaseAdapter.EDeliverBaseActionListener baseActionLisener = new EDeliverTenantBaseAdapter.EDeliverBaseActionListener()
    {
        @Override
        public void selectBase(int pos)
        {
            // The base category sets posBase, which starts at -1.
            posBase = pos;
            if (baseDataVOS == null || baseDataVOS.size() <= 0)
            {
                ToasterUtils.show("暂无可选项");
            } else
            {
                int defaultSelect = 0;
                for (int i = 0; i < baseDataVOS.size(); i++)
                {
                    if (baseDataVOS.get(i).getName().equals(baseAdapter.getData().get(pos).getName()))
                    {
                        defaultSelect = i;
                        break;
                    }
                }
                msg = "请选择基础设施类";
                showGoodsSelect(baseDataVOS, defaultSelect);
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPicture(EDeliverImageEvent event)
    {
        // Types 1, 2 and 4 drive only the progress dialog and the failure toast. Type 3 changes an
        // existing item in place, and type 5 re-uploads a whole group.
        if (event.getType() == 1)
        {
            showProgressDialog();
        } else if (event.getType() == 2)
        {
            removeProgressDialog();
        } else if (event.getType() == 4)
        {
            ToasterUtils.show("上传图片或视频失败");
        } else if (event.getType() == 3)
        {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(event.getUrl());
            if (event.getMsg().equals("房间"))
            {
                // Type 3 overwrites the item at the event's position with the uploaded URL and
                // marks it checked. No notify is sent, so the grid shows the change on its next
                // rebind. The position must be within that group's list.
                roomAdapter.getData().get(event.getPosition()).setPath(event.getUrl());
                roomAdapter.getData().get(event.getPosition()).setChecked(true);
                roomAdapter.getData().get(event.getPosition()).setMimeType("image/jpeg");
            } else if (event.getMsg().equals("水"))
            {
                sAdapter.getData().get(event.getPosition()).setPath(event.getUrl());
                sAdapter.getData().get(event.getPosition()).setChecked(true);
                sAdapter.getData().get(event.getPosition()).setMimeType("image/jpeg");
            } else if (event.getMsg().equals("电"))
            {
                dAdapter.getData().get(event.getPosition()).setPath(event.getUrl());
                dAdapter.getData().get(event.getPosition()).setChecked(true);
                dAdapter.getData().get(event.getPosition()).setMimeType("image/jpeg");
            } else if (event.getMsg().equals("气"))
            {
                qAdapter.getData().get(event.getPosition()).setPath(event.getUrl());
                qAdapter.getData().get(event.getPosition()).setChecked(true);
                qAdapter.getData().get(event.getPosition()).setMimeType("image/jpeg");
            } else if (event.getMsg().equals("证件"))
            {
                idAdapter.getData().get(event.getPosition()).setPath(event.getUrl());
                idAdapter.getData().get(event.getPosition()).setChecked(true);
                idAdapter.getData().get(event.getPosition()).setMimeType("image/jpeg");
            } else if (event.getMsg().equals("视频"))
            {
                videoAdapter.getData().get(event.getPosition()).setPath(event.getUrl());
                videoAdapter.getData().get(event.getPosition()).setChecked(true);
                videoAdapter.getData().get(event.getPosition()).setMimeType("video/mp4");

            }
        } else if (event.getType() == 5)
        {
            // Type 5 uploads every item in the named group from its compressed path when
            // compressed, else its real path. Items with neither are skipped.
            if (event.getMsg().equals("房间"))
            {
                if (roomAdapter.getData() != null)
                {
                    if (roomAdapter.getData().size() > 0)
                    {
                        for (int i = 0; i < roomAdapter.getData().size(); i++)
                        {
                            String path;
                            if (roomAdapter.getData().get(i).isCompressed())
                            {
                                path = roomAdapter.getData().get(i).getCompressPath();
                            } else
                            {
                                path = roomAdapter.getData().get(i).getRealPath();
                            }
                            if (path != null)
                            {
                                uploadIdImg(i, "房间", path);
                            }
                        }
                    }
                }
            } else if (event.getMsg().equals("水"))
            {
                if (sAdapter.getData() != null)
                {
                    if (sAdapter.getData().size() > 0)
                    {
                        for (int i = 0; i < sAdapter.getData().size(); i++)
                        {
                            String path;
                            if (sAdapter.getData().get(i).isCompressed())
                            {
                                path = sAdapter.getData().get(i).getCompressPath();
                            } else
                            {
                                path = sAdapter.getData().get(i).getRealPath();
                            }
                            if (path != null)
                            {
                                uploadIdImg(i, "水", path);
                            }
                        }
                    }
                }
            } else if (event.getMsg().equals("电"))
            {
                if (dAdapter.getData() != null)
                {
                    if (dAdapter.getData().size() > 0)
                    {
                        for (int i = 0; i < dAdapter.getData().size(); i++)
                        {
                            String path;
                            if (dAdapter.getData().get(i).isCompressed())
                            {
                                path = dAdapter.getData().get(i).getCompressPath();
                            } else
                            {
                                path = dAdapter.getData().get(i).getRealPath();
                            }
                            if (path != null)
                            {
                                uploadIdImg(i, "电", path);
                            }
                        }
                    }
                }
            } else if (event.getMsg().equals("气"))
            {
                if (qAdapter.getData() != null)
                {
                    if (qAdapter.getData().size() > 0)
                    {
                        for (int i = 0; i < qAdapter.getData().size(); i++)
                        {
                            String path;
                            if (qAdapter.getData().get(i).isCompressed())
                            {
                                path = qAdapter.getData().get(i).getCompressPath();
                            } else
                            {
                                path = qAdapter.getData().get(i).getRealPath();
                            }
                            if (path != null)
                            {
                                uploadIdImg(i, "气", path);
                            }
                        }
                    }
                }
            } else if (event.getMsg().equals("证件"))
            {
                if (idAdapter.getData() != null)
                {
                    if (idAdapter.getData().size() > 0)
                    {
                        for (int i = 0; i < idAdapter.getData().size(); i++)
                        {
                            String path;
                            if (idAdapter.getData().get(i).isCompressed())
                            {
                                path = idAdapter.getData().get(i).getCompressPath();
                            } else
                            {
                                path = idAdapter.getData().get(i).getRealPath();
                            }
                            if (path != null)
                            {
                                uploadIdImg(i, "证件", path);
                            }
                        }
                    }
                }
            } else if (event.getMsg().equals("视频"))
            {
                if (videoAdapter.getData() != null)
                {
                    if (videoAdapter.getData().size() > 0)
                    {
                        for (int i = 0; i < videoAdapter.getData().size(); i++)
                        {
                            String path;
                            if (videoAdapter.getData().get(i).isCompressed())
                            {
                                path = videoAdapter.getData().get(i).getCompressPath();
                            } else
                            {
                                path = videoAdapter.getData().get(i).getRealPath();
                            }
                            if (path != null)
                            {
                                uploadIdImg(i, "视频", path);
                            } else
                            {
                                // A video with no compressed or real path is still uploaded from
                                // its plain path when that contains ".mp4". uploadIdImg skips it
                                // if it is already an http or https URL.
                                if (videoAdapter.getData().get(i).getPath().contains(".mp4"))
                                {
                                    uploadIdImg(i, "视频", videoAdapter.getData().get(i).getPath());
                                }
                            }
                        }
                    }
                }
            } else
            {
                // An unknown tag uploads the event's single URL at position 0, unless it is
                // already remote.
                if (event.getUrl() != null)
                {
                    uploadIdImg(0, event.getMsg(), event.getUrl());
                }
            }


        }
    }


    /**
     * uploadIdImg reports to this handler, not to setPicture, so every upload started from either
     * handler ends here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNewPicture(NewEDeliverImageEvent event)
    {
        if (event.getType() == 1)
        {
            showProgressDialog();
        } else if (event.getType() == 2)
        {
            removeProgressDialog();
        } else if (event.getType() == 4)
        {
            ToasterUtils.show("上传图片或视频失败");
        } else if (event.getType() == 3)
        {
            // Each successful upload becomes a new checked item carrying only the remote URL.
            // Being checked keeps setResultSize from counting it as a new pick.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(event.getUrl());
            localMedia.setChecked(true);
            if (event.getMsg().equals("房间"))
            {
                localMedia.setMimeType("image/jpeg");
                // The URL is appended at the end of the group in upload-completion order. The
                // position in the event is not used, so concurrent uploads may land in a different
                // order than they were picked.
                List<LocalMedia> list = roomAdapter.getData();
                if (list != null)
                {
                    list.add(localMedia);
                } else
                {
                    list = new ArrayList<>();
                    list.add(localMedia);
                }
                if (roomAdapter != null)
                {
                    roomAdapter.setList(list);
                    roomAdapter.notifyDataSetChanged();
                }
            } else if (event.getMsg().equals("水"))
            {
                localMedia.setMimeType("image/jpeg");
                List<LocalMedia> list = sAdapter.getData();
                if (list != null)
                {
                    list.add(localMedia);
                } else
                {
                    list = new ArrayList<>();
                    list.add(localMedia);
                }
                if (sAdapter != null)
                {
                    sAdapter.setList(list);
                    sAdapter.notifyDataSetChanged();
                }
            } else if (event.getMsg().equals("电"))
            {
                localMedia.setMimeType("image/jpeg");

                List<LocalMedia> list = dAdapter.getData();
                if (list != null)
                {
                    list.add(localMedia);
                } else
                {
                    list = new ArrayList<>();
                    list.add(localMedia);
                }
                if (dAdapter != null)
                {
                    dAdapter.setList(list);
                    dAdapter.notifyDataSetChanged();
                }
            } else if (event.getMsg().equals("气"))
            {
                localMedia.setMimeType("image/jpeg");
                List<LocalMedia> list = qAdapter.getData();
                if (list != null)
                {
                    list.add(localMedia);
                } else
                {
                    list = new ArrayList<>();
                    list.add(localMedia);
                }
                if (qAdapter != null)
                {
                    qAdapter.setList(list);
                    qAdapter.notifyDataSetChanged();
                }
            } else if (event.getMsg().equals("证件"))
            {
                localMedia.setMimeType("image/jpeg");
                List<LocalMedia> list = idAdapter.getData();
                if (list != null)
                {
                    list.add(localMedia);
                } else
                {
                    list = new ArrayList<>();
                    list.add(localMedia);
                }
                if (idAdapter != null)
                {
                    idAdapter.setList(list);
                    idAdapter.notifyDataSetChanged();
                }
            } else if (event.getMsg().equals("视频"))
            {
                // Videos get an MP4 mime type so the preview listener plays them instead of
                // ignoring them.
                localMedia.setMimeType("video/mp4");
                List<LocalMedia> list = videoAdapter.getData();
                if (list != null)
                {
                    list.add(localMedia);
                } else
                {
                    list = new ArrayList<>();
                    list.add(localMedia);
                }
                if (videoAdapter != null)
                {
                    videoAdapter.setList(list);
                    videoAdapter.notifyDataSetChanged();
                }
            }
        }

        // A type 5 event carries the picker result. Each file is uploaded from its compressed or
        // real path, and the loop index goes to uploadIdImg as the event position.
        if (event.getType() == 5)
        {
            if (event.getMsg().equals("房间"))
            {
                if (event.getList() != null)
                {
                    if (event.getList().size() > 0)
                    {
                        for (int i = 0; i < event.getList().size(); i++)
                        {
                            String path;
                            if (event.getList().get(i).isCompressed())
                            {
                                path = event.getList().get(i).getCompressPath();
                            } else
                            {
                                path = event.getList().get(i).getRealPath();
                            }
                            if (path != null)
                            {
                                uploadIdImg(i, "房间", path);
                            }
                        }
                    }
                }
            } else if (event.getMsg().equals("水"))
            {
                if (event.getList() != null)
                {
                    if (event.getList().size() > 0)
                    {
                        for (int i = 0; i < event.getList().size(); i++)
                        {
                            String path;
                            if (event.getList().get(i).isCompressed())
                            {
                                path = event.getList().get(i).getCompressPath();
                            } else
                            {
                                path = event.getList().get(i).getRealPath();
                            }
                            if (path != null)
                            {
                                uploadIdImg(i, "水", path);
                            }
                        }
                    }
                }
            } else if (event.getMsg().equals("电"))
            {
                if (event.getList() != null)
                {
                    if (event.getList().size() > 0)
                    {
                        for (int i = 0; i < event.getList().size(); i++)
                        {
                            String path;
                            if (event.getList().get(i).isCompressed())
                            {
                                path = event.getList().get(i).getCompressPath();
                            } else
                            {
                                path = event.getList().get(i).getRealPath();
                            }
                            if (path != null)
                            {
                                uploadIdImg(i, "电", path);
                            }
                        }
                    }
                }
            } else if (event.getMsg().equals("气"))
            {
                if (event.getList() != null)
                {
                    if (event.getList().size() > 0)
                    {
                        for (int i = 0; i < event.getList().size(); i++)
                        {
                            String path;
                            if (event.getList().get(i).isCompressed())
                            {
                                path = event.getList().get(i).getCompressPath();
                            } else
                            {
                                path = event.getList().get(i).getRealPath();
                            }
                            if (path != null)
                            {
                                uploadIdImg(i, "气", path);
                            }
                        }
                    }
                }
            } else if (event.getMsg().equals("证件"))
            {
                if (event.getList() != null)
                {
                    if (event.getList().size() > 0)
                    {
                        for (int i = 0; i < event.getList().size(); i++)
                        {
                            String path;
                            if (event.getList().get(i).isCompressed())
                            {
                                path = event.getList().get(i).getCompressPath();
                            } else
                            {
                                path = event.getList().get(i).getRealPath();
                            }
                            if (path != null)
                            {
                                uploadIdImg(i, "证件", path);
                            }

                        }
                    }
                }
            } else if (event.getMsg().equals("视频"))
            {
                if (event.getList() != null)
                {
                    if (event.getList().size() > 0)
                    {
                        for (int i = 0; i < event.getList().size(); i++)
                        {
                            String path;
                            if (event.getList().get(i).isCompressed())
                            {
                                path = event.getList().get(i).getCompressPath();
                            } else
                            {
                                path = event.getList().get(i).getRealPath();
                            }
                            // As in setPicture, a video with neither path falls back to its plain
                            // path when that contains ".mp4". Otherwise it is not uploaded.
                            if (path != null)
                            {
                                uploadIdImg(i, "视频", path);
                            } else
                            {
                                if (event.getList().get(i).getPath().contains(".mp4"))
                                {
                                    uploadIdImg(i, "视频", event.getList().get(i).getPath());

                                }
                            }

                        }
                    }
                }
            }

        }
    }


    /**
     * 选择物品
     *
     * @param selectList
     */
    @Override
    public void showGoodsSelect(List<DeliveryTemplateDataVO> selectList, int defaultSelect)
    {
        //初始化选择框
        GoodsTypeDialog dialog = new GoodsTypeDialog(goodsTypeOnSelectListener, msg);
        // The dialog is shown first and given the candidates afterwards. Its title and callback
        // come from msg and goodsTypeOnSelectListener.
        dialog.show(getSupportFragmentManager(), "GoodsTypeDialog");
        dialog.setData(selectList, 0);
    }

    /**
     * 物品可选项更新的回调消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EDeliverEvent event)
    {
        // A null or empty list leaves that category's candidates as they were, and types outside 1
        // to 4 are ignored. The list contents are copied into the field, not the list object
        // itself.
        if (event == null)
        {
            return;
        }

        //1电气2家居3其它 4基础设施
        if (event.getType() == 1)
        {
            if (event.getDataVOS() == null || event.getDataVOS().size() <= 0)
            {
                return;
            }
            dqDataVOS.clear();
            dqDataVOS.addAll(event.getDataVOS());
        } else if (event.getType() == 2)
        {
            if (event.getDataVOS() == null || event.getDataVOS().size() <= 0)
            {
                return;
            }
            jjDataVOS.clear();
            jjDataVOS.addAll(event.getDataVOS());
        } else if (event.getType() == 3)
        {
            if (event.getDataVOS() == null || event.getDataVOS().size() <= 0)
            {
                return;
            }
            qtDataVOS.clear();
            qtDataVOS.addAll(event.getDataVOS());
        } else if (event.getType() == 4)
        {
            if (event.getDataVOS() == null || event.getDataVOS().size() <= 0)
            {
                return;
            }
            baseDataVOS.clear();
            baseDataVOS.addAll(event.getDataVOS());
        }


    }

    /**
     * 表底数部分
     */
    private void initSpinner()
    {
        // The three spinners share one setup. Only electricity uses a different string array.
        setSpAdapter("水表底数", spPayType);
        setSpAdapter("电表底数", spPayTypeOne);
        setSpAdapter("气表底数", spPayTypeTwo);
    }

    private void setSpAdapter(String msg, Spinner sp)
    {
        // The spinner index, not its text, is what gets stored and sent. That index must line up
        // with the unit values the server returns in showDeliverData.
        String[] spArr = getResources().getStringArray(msg.equals("电表底数") ? R.array.delivery_electric_type_new : R.array.delivery_water_gas_type_new);
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(this, R.layout.spinner_add_landlord, spArr);
        arr_adapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        sp.setAdapter(arr_adapter);//条目选择监听
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> pAdapterView, View pView, int pI, long pL)
            {
                if (msg.equals("水表底数"))
                {
                    // The captured label decides which unit field this spinner updates.
                    waterUnit = pI;
                } else if (msg.equals("电表底数"))
                {
                    elecUnit = pI;
                } else if (msg.equals("气表底数"))
                {
                    gasNnit = pI;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> pAdapterView)
            {

            }
        });
        // Starting at index 0 means no unit is chosen until the user or showDeliverData selects
        // one.
        sp.setSelection(0);

    }


    @Override
    public void setOnClickDialogListener(int type, Boolean msg)
    {
        // Only a confirmed dialog 44 saves. The form is validated again here, so the request
        // reflects the fields as they are when the user confirms.
        if (type == 44)
        {
            if (msg)
            {
                if (TextUtils.isEmpty(deliveryId))
                {
                    // save creates a new form and updateDelivery changes the existing one. The
                    // choice follows whether deliveryId is empty.
                    save(getParams_2());
                } else
                {
                    updateDelivery(getParams_2());
                }
            }
        }

        // Dialog 49 closes the screen for either answer. It is the dialog opened after a save or
        // update whose install key is "1".
        if (type == 49)
        {
            this.finish();
        }
    }

    private boolean isHttpOrHttps(String url)
    {
        // Only a lowercase scheme prefix counts as remote. The string must be non-null.
        return url.startsWith("http://") || url.startsWith("https://");
    }

}
