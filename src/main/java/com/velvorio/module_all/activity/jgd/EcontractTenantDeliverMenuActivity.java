/*
 * Runs the tenant-side electronic handover form, covering goods lists, a cleaning choice, water,
 * electric and gas meter readings with units, and six photo or video grids. initView first loads
 * the company's required-field rules into requiredVO. The success callback then loads either a
 * blank template, for a new form, or the saved form's details, which are followed by the template.
 * Picked media passes a permission check, a source dialog and a quota check, then travels over
 * EventBus as type 5 events that start one OSS upload per file. The resulting type 3 events append
 * remote URLs to the matching grid. Saving runs getParams_2 validation, asks for confirmation
 * through TenantDialogOne and posts to the add or update endpoint.
 */
package com.velvorio.module_all.activity.jgd;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.velvorio.listeners.ETenantDeliverCheckDeleteListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.EDeliverTenantBaseAdapter;
import com.velvorio.module_all.adapter.EDeliverTenantGoodsAdapter;
import com.velvorio.module_all.adapter.HouseTenantPictureAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.ETenantDeliverCheckDeleteDialog;
import com.velvorio.module_all.dialog.GoodsTypeDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.DeliverRefreshEvent;
import com.velvorio.module_all.event.EDeliverEvent;
import com.velvorio.module_all.event.NewEDeliverImageEvent;
import com.velvorio.module_all.listeners.EcontractTenantDeliverMenuActivityController;
import com.velvorio.module_qtg.business.room.delivery.QtgDeliverTenantSettingActivity;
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
 * 租客电子交割单
 */

public class EcontractTenantDeliverMenuActivity extends BaseActivity implements EcontractTenantDeliverMenuActivityController, View.OnClickListener, TenantDialogOneListener {
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView tvState;

    private TextView tvWyAddress;
    private TextView tvDate;

    private LinearLayout llDqAdd;
    private LinearLayout llDqSet;
    private RecyclerView rvDq;
    private LinearLayout llJjAdd;
    private LinearLayout llJjSet;
    private RecyclerView rvJj;
    private LinearLayout llQtAdd;
    private LinearLayout llQtSet;
    private RecyclerView rvQt;
    private LinearLayout llBaseAdd;
    private LinearLayout llBaseSet;
    private RecyclerView rvBase;

    //房屋清洁
    private String cleanState = "2";
    /**
     * The three cleaning rows map to clean states in onClick: ll_qj_1 sets "2", ll_qj_2 sets "1"
     * and ll_qj_3 sets "0". setCleanState swaps the select and unselect icons on ivQj1 to ivQj3 so
     * that only the matching row looks chosen.
     */
    private LinearLayout llQj1;
    private ImageView ivQj1;
    private LinearLayout llQj2;
    private ImageView ivQj2;
    private LinearLayout llQj3;
    private ImageView ivQj3;

    /**
     * Free-text remarks, restored from detailVO.getRemarks() in parseDeliverData and sent
     * unchanged as remarks by getParams_2. The watcher in initEditText mirrors its length into
     * tvLength.
     */
    private EditText etNote;
    private TextView tvLength;
    /**
     * Banner that can be dismissed for good. Tapping it stores "不再提示" under the preference key
     * "set_tip_deliver", and initView hides it on later visits when that exact value is found.
     */
    private LinearLayout setTipLl;
    private TextView setTipTv;
    private View viewTip;

    //照片
    private ImageView ivMustStarRoomPic;
    private TextView tvRoomPic;
    private RecyclerView rvRoomPic;
    private ImageView ivMustStarVideo;
    private TextView tvVideoPic;
    private RecyclerView rvVideoPic;

    //截图1
    private ImageView ivMustStarSPic;
    /**
     * Hint under the water-meter photos. When the required rules give waterPhone a positive count,
     * getRequiredDeliver replaces the hint with that count as the upload limit.
     */
    private TextView tvSPic;
    //水表
    private LinearLayout llWaterLabel;
    /**
     * Required-star icon for the water reading. It is shown when requiredVO.getWaterCard() is -1
     * or positive for a tenant form, and getParams_2 then demands a water reading.
     */
    private ImageView sbPic;
    //水单位
    private RoundRelativeLayout rlType;
    /**
     * Unit picker for the water reading. Its selected index is copied into waterUnit by the
     * listener from setSpAdapter. Index 0 counts as "no unit" in getParams_2, and a non-zero index
     * is sent as the unit.
     */
    private Spinner spPayType;
    //水
    private EditText etSB;
    private RecyclerView rvSPic;

    //截图2
    private ImageView ivMustStarDPic;
    private TextView tvDPic;
    //电表
    private ImageView dbPic;
    //电单位
    private RoundRelativeLayout rlTypeOne;
    private Spinner spPayTypeOne;
    //电
    private EditText etDB;
    private RecyclerView rvDPic;


    //截图3
    private ImageView ivMustStarQPic;
    private TextView tvQPic;
    //气表
    private ImageView qbPic;
    //气单位
    private RoundRelativeLayout rlTypeTwo;
    private Spinner spPayTypeTwo;
    //气
    private EditText etQB;
    private RecyclerView rvQPic;

    /**
     * Container of the handheld-ID photo section. For a tenant form it is hidden when idCardImg is
     * 0. When there is no tenant it stays visible with an empty hint.
     */
    private LinearLayout llSfzPic;
    private ImageView ivMustStarIdPic;
    private TextView tvSfzPic;
    private RecyclerView rvSfzPic;

    /**
     * Save and sign buttons. Both are routed through onClick, which ignores them until requiredVO
     * has loaded.
     */
    private LinearLayout rtSave;
    private LinearLayout rtSign;

    private DeliveryTemplateInfoVO vo;
    /**
     * Identifiers read from the launching intent in initView. They are put into the query and save
     * DTOs and forwarded to EcontractTenantDeliverCheckActivity.
     */
    private String housingId;
    private String roomId;
    /**
     * A non-null tenantsId switches on every required-count rule, in getRequiredDeliver for labels
     * and stars and in getParams_2 for validation. The checks compare against null, not emptiness,
     * so an empty extra still counts as a tenant form.
     */
    private String tenantsId;
    /**
     * An empty or null deliveryId marks a new form, and this decides several branches. It selects
     * loading the template or the saved details, the save or update call, the confirmation dialog
     * type, and whether signing is allowed.
     */
    private String deliveryId;
    private String storeId;
    /**
     * Defaults to 0 when the intent has no "businessType" extra. It is sent with the
     * required-rules, template, detail and save requests.
     */
    private int businessType;
    private String title;

    /**
     * Explanation popup, built only when camera or write-storage permission is missing at start.
     * Both outcomes of the initial permission request dismiss it if it is still showing.
     */
    private PermissionDescPop permissionDescPop;

    /**
     * 存放树据
     */
    private DeliveryDetailVO detailVO;
    /**
     * Stays null until getRequiredDeliver gets a "200" response with data. Until then onClick and
     * checkPhonePermissions return at once, so the form cannot be edited or saved. getParams_2
     * reads it without a null check when tenantsId is set.
     */
    private DeliveryRequiredVO requiredVO;
    /**
     * Picker options per goods category, with types 1 electrical, 2 furniture, 3 other and 4 base
     * facilities. setDefault rebuilds them from the template, keeping only entries of the matching
     * type, and an EDeliverEvent whose act is not 3 replaces them. The row listeners offer them in
     * the goods dialog.
     */
    private List<DeliveryTemplateDataVO> dqDataVOS = new ArrayList<>();
    private List<DeliveryTemplateDataVO> jjDataVOS = new ArrayList<>();
    private List<DeliveryTemplateDataVO> qtDataVOS = new ArrayList<>();
    private List<DeliveryTemplateDataVO> baseDataVOS = new ArrayList<>();

    /**
     * The overrides add no behaviour of their own, and afterTextChanged is not overridden. This
     * one instance is attached to all three meter fields in initEditText, so whatever
     * MoneyTextWatcher does applies to water, electric and gas alike.
     */
    MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // onTextReady is empty, so readings are only read back from the EditTexts when getParams_2
        // builds the DTO.
        @Override
        public void onTextReady(String text) {
        }
    };


    /**
     * Adapters for the four goods lists, created empty in setRecyclers. Their data lists are the
     * source that getParams_2 reads when it builds the saved item list.
     */
    private EDeliverTenantGoodsAdapter dqAdapter;
    private EDeliverTenantGoodsAdapter jjAdapter;
    private EDeliverTenantGoodsAdapter qtAdapter;
    private EDeliverTenantBaseAdapter baseAdapter;

    /**
     * Views are looked up in initView, so this hook has nothing to do.
     */
    @Override
    public void findViews() {

    }

    /**
     * The order of steps matters. Views are bound before any setter touches them. setRecyclers
     * creates the adapters that the getRequiredDeliver callback configures with setSelectMax.
     * EventBus registration comes before any upload can post events.
     */
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("租客电子交割单");
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        // The delete action. getDeliverData shows or hides it according to detailVO.getIsUpload(),
        // and a tap goes through deleteDialog.
        tvRightButton.setText("删除");
        tvState = (TextView) findViewById(R.id.tv_state);
        tvWyAddress = (TextView) findViewById(R.id.tvWyAddress);
        tvDate = (TextView) findViewById(R.id.tvDate);

        llDqAdd = (LinearLayout) findViewById(R.id.ll_dq_add);
        llDqSet = (LinearLayout) findViewById(R.id.ll_dq_set);
        rvDq = (RecyclerView) findViewById(R.id.rv_dq);
        llJjAdd = (LinearLayout) findViewById(R.id.ll_jj_add);
        llJjSet = (LinearLayout) findViewById(R.id.ll_jj_set);
        rvJj = (RecyclerView) findViewById(R.id.rv_jj);
        llQtAdd = (LinearLayout) findViewById(R.id.ll_qt_add);
        llQtSet = (LinearLayout) findViewById(R.id.ll_qt_set);
        rvQt = (RecyclerView) findViewById(R.id.rv_qt);
        llBaseAdd = (LinearLayout) findViewById(R.id.ll_base_add);
        llBaseSet = (LinearLayout) findViewById(R.id.ll_base_set);
        rvBase = (RecyclerView) findViewById(R.id.rv_base);
        llQj1 = (LinearLayout) findViewById(R.id.ll_qj_1);
        ivQj1 = (ImageView) findViewById(R.id.iv_qj_1);
        llQj2 = (LinearLayout) findViewById(R.id.ll_qj_2);
        ivQj2 = (ImageView) findViewById(R.id.iv_qj_2);
        llQj3 = (LinearLayout) findViewById(R.id.ll_qj_3);
        ivQj3 = (ImageView) findViewById(R.id.iv_qj_3);
        etNote = (EditText) findViewById(R.id.et_note);
        tvLength = (TextView) findViewById(R.id.tv_length);
        setTipLl = findViewById(R.id.set_tip_ll);
        setTipTv = findViewById(R.id.set_tip_tv);
        viewTip = findViewById(R.id.view_tip);

        ivMustStarRoomPic = (ImageView) findViewById(R.id.iv_must_star_room_pic);
        tvRoomPic = (TextView) findViewById(R.id.tv_room_pic);
        rvRoomPic = (RecyclerView) findViewById(R.id.rv_room_pic);
        ivMustStarVideo = (ImageView) findViewById(R.id.iv_must_star_video);
        tvVideoPic = (TextView) findViewById(R.id.tv_video_pic);
        rvVideoPic = (RecyclerView) findViewById(R.id.rv_video_pic);
        ivMustStarSPic = (ImageView) findViewById(R.id.iv_must_star_s_pic);
        tvSPic = (TextView) findViewById(R.id.tv_s_pic);
        llWaterLabel = (LinearLayout) findViewById(R.id.llWaterLabel);
        sbPic = (ImageView) findViewById(R.id.sb_pic);
        rlType = (RoundRelativeLayout) findViewById(R.id.rl_type);
        spPayType = (Spinner) findViewById(R.id.sp_pay_type);
        etSB = (EditText) findViewById(R.id.etSB);
        rvSPic = (RecyclerView) findViewById(R.id.rv_s_pic);
        ivMustStarDPic = (ImageView) findViewById(R.id.iv_must_star_d_pic);
        tvDPic = (TextView) findViewById(R.id.tv_d_pic);
        dbPic = (ImageView) findViewById(R.id.db_pic);
        rlTypeOne = (RoundRelativeLayout) findViewById(R.id.rl_type_one);
        spPayTypeOne = (Spinner) findViewById(R.id.sp_pay_type_one);
        etDB = (EditText) findViewById(R.id.etDB);
        rvDPic = (RecyclerView) findViewById(R.id.rv_d_pic);
        ivMustStarQPic = (ImageView) findViewById(R.id.iv_must_star_q_pic);
        tvQPic = (TextView) findViewById(R.id.tv_q_pic);
        qbPic = (ImageView) findViewById(R.id.qb_pic);
        rlTypeTwo = (RoundRelativeLayout) findViewById(R.id.rl_type_two);
        spPayTypeTwo = (Spinner) findViewById(R.id.sp_pay_type_two);
        etQB = (EditText) findViewById(R.id.etQB);
        rvQPic = (RecyclerView) findViewById(R.id.rv_q_pic);
        llSfzPic = (LinearLayout) findViewById(R.id.ll_sfz_pic);
        ivMustStarIdPic = (ImageView) findViewById(R.id.iv_must_star_id_pic);
        tvSfzPic = (TextView) findViewById(R.id.tv_sfz_pic);
        rvSfzPic = (RecyclerView) findViewById(R.id.rv_sfz_pic);
        rtSave = (LinearLayout) findViewById(R.id.rt_save);
        rtSign = (LinearLayout) findViewById(R.id.rt_sign);


        /**
         * 数据和房间唯一编号
         */
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
        tenantsId = getIntent().getStringExtra("tenantsId");
        deliveryId = getIntent().getStringExtra("deliveryId");
        // Missing "businessType" extras fall back to 0. The value is sent unchanged to every
        // request in this screen.
        businessType = getIntent().getIntExtra("businessType", 0);
        title = getIntent().getStringExtra("title");

        Logger.d("=====================00 title " + title);

        // New forms have no approval state, so the status label is hidden. getDeliverData makes it
        // visible again once details arrive.
        if (TextUtils.isEmpty(deliveryId)) {
            tvState.setVisibility(View.GONE);
        }


        /**
         * 物业地址
         */
        tvWyAddress.setText(title);

        /**
         * 默认时间
         */
        Calendar calendar = Calendar.getInstance();
        // The date label starts at today, formatted by getTime with the "yyyy-MM-dd" pattern.
        tvDate.setText(getTime(calendar.getTime()));


        /**
         * 监听
         */
        setOnclickListeners(this, llDqAdd, llJjAdd, llQtAdd, llBaseAdd,
                llDqSet, llJjSet, llQtSet, llBaseSet,
                rtSave, rtSign, llQj1, llQj2, llQj3, setTipLl,
                tvRightButton);

        // Must run before getRequiredDeliver, because the request's success callback calls
        // setSelectMax and setText on the adapters and labels that this sets up.
        setRecyclers();

        /**
         * 必须要查询后才能添加数据
         */
        getRequiredDeliver();

        // The guard avoids a second registration. Registration must be in place before any upload
        // starts, because the upload pipeline reports progress and results only through
        // NewEDeliverImageEvent. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initEditText();

        // A null or empty preference shows the banner and hides viewTip. Any stored value shows
        // viewTip, but only the exact value "不再提示" also hides the banner.
        String tip = PreferencesUtils.getString(this, "set_tip_deliver");
        if (tip != null && !TextUtils.isEmpty(tip)) {
            viewTip.setVisibility(View.VISIBLE);
            if (tip.equals("不再提示")) {
                setTipLl.setVisibility(View.GONE);
            }
        } else {
            viewTip.setVisibility(View.GONE);
            setTipLl.setVisibility(View.VISIBLE);
        }

        // This ContextCompat call is used as a boolean "granted" check. The explanation popup
        // appears only if camera or write-storage access is missing.
        if (!ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) || !ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //显示权限说明弹窗
            permissionDescPop = new PermissionDescPop(this, 8);
            // The popup is shown centred through XPopup and kept in permissionDescPop, so the
            // permission callbacks below can dismiss it.
            new XPopup.Builder(this).isCenterHorizontal(true).asCustom(permissionDescPop).show();
        }


        // Requests camera, write and read storage together. Both outcomes close the explanation
        // popup if it is showing, and a refusal only shows a toast, so the screen stays open
        // without media access.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (permissionDescPop != null) {
                    if (permissionDescPop.isShow()) {
                        permissionDescPop.dismiss();
                    }
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                if (permissionDescPop != null) {
                    if (permissionDescPop.isShow()) {
                        permissionDescPop.dismiss();
                    }
                }
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
            }
        });
    }

    /**
     * All three meter fields accept decimal numbers of at most 9 characters. For example
     * "123456.78" fits and a tenth character is rejected by the LengthFilter.
     */
    private void initEditText() {
        // 限制输入类型和长度
        etSB.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        etSB.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etSB.addTextChangedListener(moneyTextWatcher);
        etDB.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        etDB.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etDB.addTextChangedListener(moneyTextWatcher);
        etQB.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        etQB.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etQB.addTextChangedListener(moneyTextWatcher);

        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int lengthCount = s.length();
                // Shows the current character count against 300. For example 45 characters display
                // as "45/300". The watcher only displays the count and does not trim the text.
                tvLength.setText(lengthCount + "/" + 300);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Unregisters from EventBus so upload, refresh and goods events stop reaching a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 格式化日期
     *
     * @param date
     * @return
     */
    @Override
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new SimpleDateFormat is built per call with the default locale and time zone. The Date
        // is rendered as year-month-day with zero padding.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Every button handled here, including delete and the tip banner, does nothing until the
        // required rules have loaded.
        if (requiredVO == null) return;
        switch (v.getId()) {
            case R.id.ll_dq_add:
                // Appends an empty row typed 1 to the electrical list. Rows whose name stays empty
                // are skipped by getParams_2, so unused rows are not saved.
                DeliveryTemplateDataVO dqData = new DeliveryTemplateDataVO(1);
                dqAdapter.addData(dqData);
                break;
            case R.id.ll_dq_set:
                // Opening the default-goods settings needs the
                // "|agent_room_delivery_order_setting|" permission. Without it only the auth tip
                // toast appears. The same check guards all four category settings buttons.
                if (checkPermission("|agent_room_delivery_order_setting|")) {
                    setDefaultGoods(1);
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.ll_jj_add:
                DeliveryTemplateDataVO jjData = new DeliveryTemplateDataVO(2);
                jjAdapter.addData(jjData);
                break;
            case R.id.ll_jj_set:
                if (checkPermission("|agent_room_delivery_order_setting|")) {
                    setDefaultGoods(2);
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.ll_qt_add:
                DeliveryTemplateDataVO qtData = new DeliveryTemplateDataVO(3);
                qtAdapter.addData(qtData);
                break;
            case R.id.ll_qt_set:
                if (checkPermission("|agent_room_delivery_order_setting|")) {
                    setDefaultGoods(3);
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.ll_base_add:
                DeliveryTemplateDataVO baseData = new DeliveryTemplateDataVO(4);
                baseAdapter.addData(baseData);
                break;
            case R.id.ll_base_set:
                if (checkPermission("|agent_room_delivery_order_setting|")) {
                    setDefaultGoods(4);
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.ll_qj_1:
                // "2" is also the initial cleanState, so the first row starts selected before any
                // data loads.
                setCleanState("2");
                break;
            case R.id.ll_qj_2:
                setCleanState("1");
                break;
            case R.id.ll_qj_3:
                setCleanState("0");
                break;
            case R.id.rt_save:
                // getParams_2 returns null after showing a toast for the first failed rule, which
                // stops the flow here. Choosing the dialog: a new form gives type 44. An existing
                // form gives 48 when approval is 0, 44 when isUpload is 0, and 45 otherwise. Only
                // a confirmed type 44 leads on to save or update, in setOnClickDialogListener.
                AddDeliveryDTO params = getParams_2();
                if (params == null) return;
                // The DTO built above only gates the dialog. setOnClickDialogListener calls
                // getParams_2 again on confirmation, so edits made while the dialog is open are
                // included.
                if (TextUtils.isEmpty(deliveryId)) {
                    new TenantDialogOne(44, this).show(getSupportFragmentManager(), "TenantDialogOne");
                } else {
                    if (detailVO != null && detailVO.getApproval() == 0) {
                        new TenantDialogOne(48, this).show(getSupportFragmentManager(), "TenantDialogOne");
                    } else if (detailVO != null && detailVO.getIsUpload() == 0) {
                        new TenantDialogOne(44, this).show(getSupportFragmentManager(), "TenantDialogOne");
                    } else {
                        new TenantDialogOne(45, this).show(getSupportFragmentManager(), "TenantDialogOne");
                    }
                }
                break;
            case R.id.rt_sign:
                // Signing needs a saved form. With details loaded, approval 1 opens the check
                // screen with signed 0, approval 2 shows dialog 47 and approval 0 shows dialog 48.
                // Any other approval value, or detailVO still null, does nothing.
                if (!TextUtils.isEmpty(deliveryId)) {
                    if (detailVO != null && detailVO.getApproval() == 1) {
                        Intent intent = new Intent(this, EcontractTenantDeliverCheckActivity.class);
                        intent.putExtra("housingId", housingId);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("storeId", storeId);
                        intent.putExtra("deliveryId", deliveryId);
                        intent.putExtra("tenantsId", tenantsId);
                        intent.putExtra("businessType", businessType);
                        intent.putExtra("title", title);
                        intent.putExtra("signed", 0);
                        startActivity(intent);
                    } else if (detailVO != null && detailVO.getApproval() == 2) {
                        new TenantDialogOne(47, this).show(getSupportFragmentManager(), "TenantDialogOne");
                    } else if (detailVO != null && detailVO.getApproval() == 0) {
                        new TenantDialogOne(48, this).show(getSupportFragmentManager(), "TenantDialogOne");
                    }
                } else {
                    // A form without deliveryId cannot be signed, so dialog 46 is shown instead.
                    new TenantDialogOne(46, this).show(getSupportFragmentManager(), "TenantDialogOne");
                }
                break;
            case R.id.tv_right_button:
                deleteDialog();
                break;
            case R.id.set_tip_ll:
                // Stores the dismissal so initView hides the banner on later visits, then swaps
                // the views at once for this visit.
                PreferencesUtils.putString(this, "set_tip_deliver", "不再提示");
                setTipLl.setVisibility(View.GONE);
                viewTip.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * The reason typed into the delete dialog is passed to setCheckDelete but not used. Confirming
     * only calls deleteDeliver.
     */
    private void deleteDialog() {
        new ETenantDeliverCheckDeleteDialog(this, new ETenantDeliverCheckDeleteListener() {
            @Override
            public void setCheckDelete(String reason) {
                deleteDeliver();
            }
        }).show(getSupportFragmentManager(), "DeleteCustomDialog");
    }

    /**
     * Sends the delete request with the id taken from detailVO.getDeliveryId(). detailVO is filled
     * by getDeliverData, which is also where the delete button is shown when isUpload is 1.
     */
    public void deleteDeliver() {
        DeleteDeliveryDTO dto = new DeleteDeliveryDTO();
        dto.setId(detailVO.getDeliveryId());

        HttpUtils.post(EcontractTenantDeliverMenuActivity.this, HttpUrl.deleteDelivery(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接失败");
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d(result);
                CommonWorkResult workModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (workModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(workModel.getMessage());

                // The server message is toasted in every parsed case, but the screen closes only
                // on code "200". Other codes leave the form open.
                if ("200".equals(workModel.getCode())) {
                    finish();
                }

            }

            @Override
            public void Before() {
                // The progress dialog covers the request from Before to Finished. Every request in
                // this class uses the same pairing.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 初始化列表
     */
    @Override
    public void setRecyclers() {
        // The four goods lists stack their rows vertically. The electrical, furniture and other
        // lists share EDeliverTenantGoodsAdapter with the goods item layout, and the base list
        // uses its own adapter.
        rvDq.setLayoutManager(new LinearLayoutManager(this));
        rvJj.setLayoutManager(new LinearLayoutManager(this));
        rvQt.setLayoutManager(new LinearLayoutManager(this));
        rvBase.setLayoutManager(new LinearLayoutManager(this));

        // Each adapter starts with an empty list and its own action listener. The listener records
        // the tapped row's position and opens the picker for that category.
        dqAdapter = new EDeliverTenantGoodsAdapter(R.layout.adapter_e_deliver_goods_item, new ArrayList<>(), dqActionLisener);
        jjAdapter = new EDeliverTenantGoodsAdapter(R.layout.adapter_e_deliver_goods_item, new ArrayList<>(), jjActionLisener);
        qtAdapter = new EDeliverTenantGoodsAdapter(R.layout.adapter_e_deliver_goods_item, new ArrayList<>(), qtActionLisener);
        baseAdapter = new EDeliverTenantBaseAdapter(R.layout.adapter_e_deliver_base, new ArrayList<>(), baseActionLisener);
        rvDq.setAdapter(dqAdapter);
        rvJj.setAdapter(jjAdapter);
        rvQt.setAdapter(qtAdapter);
        rvBase.setAdapter(baseAdapter);

        // Every media grid shows four items per row.
        rvRoomPic.setLayoutManager(new GridLayoutManager(this, 4));
        rvVideoPic.setLayoutManager(new GridLayoutManager(this, 4));
        rvSfzPic.setLayoutManager(new GridLayoutManager(this, 4));
        rvSPic.setLayoutManager(new GridLayoutManager(this, 4));
        rvDPic.setLayoutManager(new GridLayoutManager(this, 4));
        rvQPic.setLayoutManager(new GridLayoutManager(this, 4));

        // The six media adapters share one layout. Each has its own add and remove listener and
        // its own item-click listener, so one grid's actions never touch another grid's data.
        roomAdapter = new HouseTenantPictureAdapter(this, roomListener, R.layout.gv_filter_image);
        videoAdapter = new HouseTenantPictureAdapter(this, videoListener, R.layout.gv_filter_image);
        // The video adapter is tagged "video" and given its own add icon, so it behaves and looks
        // different from the image grids.
        videoAdapter.setMsgStop("video");
        idAdapter = new HouseTenantPictureAdapter(this, idListener, R.layout.gv_filter_image);
        sAdapter = new HouseTenantPictureAdapter(this, sListener, R.layout.gv_filter_image);
        dAdapter = new HouseTenantPictureAdapter(this, dListener, R.layout.gv_filter_image);
        qAdapter = new HouseTenantPictureAdapter(this, qListener, R.layout.gv_filter_image);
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

        // Builds the three unit spinners last, once all views exist.
        initSpinner();
    }

    /**
     * 选择物品类型监听
     */
    WheelSelectOneDialog.OnSelectListener<DeliveryTemplateDataVO> goodsTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<DeliveryTemplateDataVO>() {
        // Copies only the chosen option's name into the row that was tapped. Other fields of that
        // row stay unchanged, and the row is redrawn in place.
        @Override
        public void selected(DeliveryTemplateDataVO dataVO) {
            // The msg field, set by the row listener just before the dialog opened, decides which
            // list receives the name. Each branch skips the update while its position is still -1.
            // posBase starts at -1, while posDq, posJj and posQt start at 0.
            if (msg.equals("请选择电器类")) {
                if (posDq != -1) {
                    dqAdapter.getData().get(posDq).setName(dataVO.getName());
                    dqAdapter.notifyItemChanged(posDq);
                }
            } else if (msg.equals("请选择家具类")) {
                if (posJj != -1) {
                    jjAdapter.getData().get(posJj).setName(dataVO.getName());
                    jjAdapter.notifyItemChanged(posJj);
                }
            } else if (msg.equals("请选择其他类")) {
                if (posQt != -1) {
                    qtAdapter.getData().get(posQt).setName(dataVO.getName());
                    qtAdapter.notifyItemChanged(posQt);
                }
            } else if (msg.equals("请选择基础设施类")) {
                if (posBase != -1) {
                    baseAdapter.getData().get(posBase).setName(dataVO.getName());
                    baseAdapter.notifyItemChanged(posBase);
                }
            }
        }
    };
    /**
     * Category prompt of the goods picker that is currently open. It serves both as the
     * GoodsTypeDialog title and as the branch key in goodsTypeOnSelectListener. Methods with a
     * parameter named msg, such as checkPhonePermissions, uploadIdImg and setResultSize, shadow
     * this field.
     */
    private String msg = "";


    /**
     * 电器类的监听
     */
    private int posDq;
    /**
     * Row positions last tapped in each goods list. goodsTypeOnSelectListener reads them when the
     * picker returns.
     */
    private int posJj;
    private int posQt;

    /**
     * The position is stored before the empty-options check, so a tap with no options still
     * updates posDq. The loop finds the first option whose name equals the row's name, falling
     * back to 0. For example, options [A, B, C] and row name "B" give 1.
     */
    private EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener dqActionLisener = new EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener() {
        @Override
        public void selectGoods(int pos) {
            posDq = pos;
            if (dqDataVOS == null || dqDataVOS.size() == 0) {
                ToasterUtils.show("暂无可选项");
                return;
            }

            // The match uses the option's getName().equals, so option names are expected to be
            // non-null. A row with a null name simply matches nothing and keeps 0.
            int seletedPosition = 0;
            for (int i = 0; i < dqDataVOS.size(); i++) {
                if (dqDataVOS.get(i).getName().equals(dqAdapter.getData().get(pos).getName())) {
                    seletedPosition = i;
                    break;
                }
            }
            // msg must be set before showGoodsSelect, because the dialog is built with it and the
            // selection callback uses it to pick the list.
            msg = "请选择电器类";
            showGoodsSelect(dqDataVOS, seletedPosition);
        }
    };

    /**
     * 家具类的监听
     */
    private EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener jjActionLisener = new EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener() {
        @Override
        public void selectGoods(int pos) {
            posJj = pos;
            if (jjDataVOS == null || jjDataVOS.size() == 0) {
                ToasterUtils.show("暂无可选项");
                return;
            }

            int seletedPosition = 0;
            for (int i = 0; i < jjDataVOS.size(); i++) {
                if (jjDataVOS.get(i).getName().equals(jjAdapter.getData().get(pos).getName())) {
                    seletedPosition = i;
                    break;
                }
            }
            msg = "请选择家具类";
            showGoodsSelect(jjDataVOS, seletedPosition);
        }
    };

    /**
     * 其他类的监听
     */
    private EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener qtActionLisener = new EDeliverTenantGoodsAdapter.EDeliverGoodsActionListener() {
        @Override
        public void selectGoods(int pos) {
            posQt = pos;

            if (qtDataVOS == null || qtDataVOS.size() == 0) {
                ToasterUtils.show("暂无可选项");
                return;
            }
            int seletedPosition = 0;
            for (int i = 0; i < qtDataVOS.size(); i++) {
                if (qtDataVOS.get(i).getName().equals(qtAdapter.getData().get(pos).getName())) {
                    seletedPosition = i;
                    break;
                }
            }
            msg = "请选择其他类";
            showGoodsSelect(qtDataVOS, seletedPosition);

        }
    };


    /**
     * Starts at -1 so goodsTypeOnSelectListener skips updates to the base list until a base row
     * has been tapped.
     */
    private int posBase = -1;
    /**
     * Same flow as the goods listeners, but for the base-facility list: record the position, stop
     * with a toast when there are no options, find the preselect index by name, then open the
     * picker with the base prompt.
     */
    private EDeliverTenantBaseAdapter.EDeliverBaseActionListener baseActionLisener = new EDeliverTenantBaseAdapter.EDeliverBaseActionListener() {
        @Override
        public void selectBase(int pos) {
            posBase = pos;

            if (baseDataVOS == null || baseDataVOS.size() == 0) {
                ToasterUtils.show("暂无可选项");
                return;
            }
            int seletedPosition = 0;
            for (int i = 0; i < baseDataVOS.size(); i++) {
                if (baseDataVOS.get(i).getName().equals(baseAdapter.getData().get(pos).getName())) {
                    seletedPosition = i;
                    break;
                }
            }
            msg = "请选择基础设施类";
            showGoodsSelect(baseDataVOS, seletedPosition);

        }
    };

    /**
     * 获取必选参数
     */
    @Override
    public void getRequiredDeliver() {
        // Asks for the rules by business type and user type 2. The same user type is sent by every
        // request in this screen.
        QueryDeliveryDTO dto = new QueryDeliveryDTO();
        dto.setBusinessType(businessType);
        dto.setUserType(2);

        // The rules must arrive before anything else loads. The success path chains to the
        // template or detail request, so a failed or rejected rules call leaves the form empty and
        // inert.
        HttpUtils.post(EcontractTenantDeliverMenuActivity.this, HttpUrl.checkeliveryRequiredData(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("====交割单验证=====" + result);
                DeliveryRequiredVOModel model = GsonUtils.parseFromJson(result, DeliveryRequiredVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // A "200" response without data returns before requiredVO is set, so the form
                // stays locked just as after a failure.
                if (model.getData() == null) return;
                requiredVO = model.getData();

                /**
                 * 进行必选等信息的验证后才能添加数据
                 */
                roomAdapter.setSelectMax(8);
                // For a tenant form a positive roomPhone count becomes the stated minimum, with 8
                // as the maximum. For example roomPhone 3 shows "至少上传3张图片，最多上传8张图片。". A value of 0
                // or -1, or no tenant, shows only the maximum.
                if (tenantsId != null) {
                    if (requiredVO.getRoomPhone() > 0) {
                        tvRoomPic.setText("至少上传" + requiredVO.getRoomPhone() + "张图片，最多上传8张图片。");
                    } else {

                        tvRoomPic.setText("最多上传8张图片。");
                    }
                } else {
                    tvRoomPic.setText("最多上传8张图片。");
                }

                // Video uses the same pattern as room photos, with a maximum of 3 and a positive
                // video count shown as the minimum.
                videoAdapter.setSelectMax(3);
                if (tenantsId != null) {
                    if (requiredVO.getVideo() > 0) {
                        tvVideoPic.setText("至少上传" + requiredVO.getVideo() + "个视频，最多上传3个视频。");
                    } else {

                        tvVideoPic.setText("最多上传3个视频。");
                    }
                } else {
                    tvVideoPic.setText("最多上传3个视频。");
                }

                // The ID grid holds at most 3. For a tenant form, idCardImg of -1 or a positive
                // count shows the section with its star, and 0 hides it. Without a tenant the
                // section stays visible with no hint text.
                idAdapter.setSelectMax(3);
                if (tenantsId != null) {
                    if (requiredVO.getIdCardImg() == -1 || requiredVO.getIdCardImg() > 0) {
                        llSfzPic.setVisibility(View.VISIBLE);
                        ivMustStarIdPic.setVisibility(View.VISIBLE);
                    } else {
                        llSfzPic.setVisibility(View.GONE);
                    }

                    tvSfzPic.setText("在电脑端偏好设置中可隐藏本项");
                } else {
                    llSfzPic.setVisibility(View.VISIBLE);

                    tvSfzPic.setText("");
                }

                // The meter photo grids default to 3. For a tenant form a positive count overrides
                // both the hint and the limit. For example waterPhone 2 shows "最多上传2张图片" and caps
                // the water grid at 2. A value of -1 only shows the star.
                sAdapter.setSelectMax(3);
                dAdapter.setSelectMax(3);
                qAdapter.setSelectMax(3);
                if (tenantsId != null) {
                    if (requiredVO.getWaterPhone() == -1 || requiredVO.getWaterPhone() > 0) {
                        ivMustStarSPic.setVisibility(View.VISIBLE);
                        if (requiredVO.getWaterPhone() > 0) {
                            tvSPic.setText("最多上传" + requiredVO.getWaterPhone() + "张图片");
                            sAdapter.setSelectMax(requiredVO.getWaterPhone());
                        }
                    }
                    if (requiredVO.getElectricPhone() == -1 || requiredVO.getElectricPhone() > 0) {
                        ivMustStarDPic.setVisibility(View.VISIBLE);
                        if (requiredVO.getElectricPhone() > 0) {
                            tvDPic.setText("最多上传" + requiredVO.getElectricPhone() + "张图片");
                            dAdapter.setSelectMax(requiredVO.getElectricPhone());
                        }
                    }
                    if (requiredVO.getGasPhone() == -1 || requiredVO.getGasPhone() > 0) {
                        ivMustStarQPic.setVisibility(View.VISIBLE);
                        if (requiredVO.getGasPhone() > 0) {
                            tvQPic.setText("最多上传" + requiredVO.getGasPhone() + "张图片");
                            qAdapter.setSelectMax(requiredVO.getGasPhone());
                        }
                    }
                    // The card flags control the stars beside the reading fields. getParams_2 uses
                    // the same -1-or-positive test to require the reading itself.
                    if (requiredVO.getWaterCard() == -1 || requiredVO.getWaterCard() > 0) {
                        sbPic.setVisibility(View.VISIBLE);
                    }
                    if (requiredVO.getElectricCard() == -1 || requiredVO.getElectricCard() > 0) {
                        dbPic.setVisibility(View.VISIBLE);
                    }
                    if (requiredVO.getGasCard() == -1 || requiredVO.getGasCard() > 0) {
                        qbPic.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without a tenant nothing is required, so every meter star is hidden, both on
                    // the photo side and on the reading side.
                    ivMustStarSPic.setVisibility(View.GONE);
                    ivMustStarDPic.setVisibility(View.GONE);
                    ivMustStarQPic.setVisibility(View.GONE);
                    sbPic.setVisibility(View.GONE);
                    dbPic.setVisibility(View.GONE);
                    qbPic.setVisibility(View.GONE);
                }

                // Final star state for room, ID and video. Any non-zero value, -1 included, shows
                // the star. This overrides the ID star set above.
                if (tenantsId != null) {
                    ivMustStarRoomPic.setVisibility(requiredVO.getRoomPhone() == 0 ? View.GONE : View.VISIBLE);
                    ivMustStarIdPic.setVisibility(requiredVO.getIdCardImg() == 0 ? View.GONE : View.VISIBLE);
                    ivMustStarVideo.setVisibility(requiredVO.getVideo() == 0 ? View.GONE : View.VISIBLE);
                }


                // New forms load the template straight away. Saved forms load their details first,
                // and showDeliverData requests the template after filling in the fields.
                if (TextUtils.isEmpty(deliveryId)) {
                    getTemplateData();
                } else {
                    getDeliverData();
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
     * 设置默认的信息
     */
    @Override
    public void getTemplateData() {
        // Sent as GET query parameters, unlike the other calls, which post a JSON body.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("userType", 2);

        HttpUtils.get(EcontractTenantDeliverMenuActivity.this, HttpUrl.selDeliveryTemplate(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("====交割单模板=====" + result);
                DeliveryTemplateInfoVOListModel model = GsonUtils.parseFromJson(result, DeliveryTemplateInfoVOListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // Only the first template in the response is used. An empty or null list leaves
                // the option lists and goods rows as they were.
                List<DeliveryTemplateInfoVO> vos = model.getData();
                if (vos == null || vos.size() == 0) return;
                DeliveryTemplateInfoVO vo = vos.get(0);

                setDefault(vo);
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
     * 获取交割单详情
     */
    @Override
    public void getDeliverData() {
        // The query identifies the form by business type, user type, housing and shop. The
        // deliveryId is added only when it is non-null.
        QueryDeliveryDTO dto = new QueryDeliveryDTO();
        dto.setBusinessType(businessType);
        dto.setUserType(2);
        dto.setHousingId(housingId);
        dto.setShopId(storeId);
        if (deliveryId != null) {
            dto.setDeliveryId(deliveryId);
        }

        HttpUtils.post(EcontractTenantDeliverMenuActivity.this, HttpUrl.getDeliveryDetail(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取交割单详情 = " + result);
                DeliveryDetailVOModel model = GsonUtils.parseFromJson(result, DeliveryDetailVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // detailVO is replaced before the null check, so a "200" response without data
                // leaves it null. Save, sign and delete then behave as if no details were loaded.
                detailVO = model.getData();
                if (detailVO == null) return;

                // Approval 0, 1 and 2 get their own labels, and any other value shows an empty
                // label. The label is made visible either way.
                if (detailVO.getApproval() == 0) {
                    tvState.setText("审批中");
                } else if (detailVO.getApproval() == 1) {
                    tvState.setText("通过");
                } else if (detailVO.getApproval() == 2) {
                    tvState.setText("驳回");
                } else {
                    tvState.setText("");
                }

                tvState.setVisibility(View.VISIBLE);

                // The delete action is offered only when isUpload is 1. Every other value hides
                // both its container and its text.
                if (detailVO.getIsUpload() == 1) {
                    llRightButton.setVisibility(View.VISIBLE);
                    tvRightButton.setVisibility(View.VISIBLE);
                } else {
                    llRightButton.setVisibility(View.GONE);
                    tvRightButton.setVisibility(View.GONE);
                }

                // parseDeliverData restores the clean state and remarks first. showDeliverData
                // then fills the meters, goods and media, and it also applies the clean state
                // again.
                parseDeliverData();
                showDeliverData();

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
     * 展示交割单详情数据
     */
    @Override
    public void showDeliverData() {

        vo = new DeliveryTemplateInfoVO();
        // Readings are written back only when the saved text is non-empty, so an empty saved value
        // leaves whatever the field holds.
        if (!TextUtils.isEmpty(detailVO.getWaterQuantity())) {
            etSB.setText(detailVO.getWaterQuantity());
        }
        if (!TextUtils.isEmpty(detailVO.getElectricQuantity())) {
            etDB.setText(detailVO.getElectricQuantity());
        }
        if (!TextUtils.isEmpty(detailVO.getGasQuantity())) {
            etQB.setText(detailVO.getGasQuantity());
        }
        // The saved unit is an index into the spinner's array. Setting it lets the listener from
        // setSpAdapter copy the index into waterUnit, elecUnit or gasNnit, which getParams_2 then
        // validates and sends.
        if (detailVO.getWaterUnit() != null) {
            spPayType.setSelection(detailVO.getWaterUnit());
        }
        if (detailVO.getElecUnit() != null) {
            spPayTypeOne.setSelection(detailVO.getElecUnit());
        }
        if (detailVO.getGasNnit() != null) {
            spPayTypeTwo.setSelection(detailVO.getGasNnit());
        }

        // A null clean state matches none of "2", "1" or "0", so all three cleaning icons show as
        // unselected.
        setCleanState(detailVO.getCleanState());
        showDefaultData(detailVO.getDeliveryDatas());

        //文件path
        List<AnnexVO> annexs = detailVO.getAnnexs();
        // Saved attachments are split by their business type code into the six grids. The codes
        // match what getParams_2 writes: "1" room, "2" video, "3" ID, "4" water, "9" electric and
        // "10" gas.
        List<LocalMedia> roomList = new ArrayList<>();
        List<LocalMedia> vList = new ArrayList<>();
        List<LocalMedia> idList = new ArrayList<>();
        List<LocalMedia> sList = new ArrayList<>();
        List<LocalMedia> dList = new ArrayList<>();
        List<LocalMedia> qList = new ArrayList<>();

        if (annexs != null) {
            for (int i = 0; i < annexs.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(annexs.get(i).getAnnexPath());
                // A non-empty id is parsed as a long and stored on the media. A non-numeric id
                // would throw NumberFormatException here.
                if (!TextUtils.isEmpty(annexs.get(i).getId())) {
                    media.setId(Long.parseLong(annexs.get(i).getId()));
                }
                media.setMimeType("image/jpeg");

                // Every attachment starts as "image/jpeg" and only video entries are switched to
                // "video/mp4". This keeps the preview handlers, which filter on mime type, working
                // per grid. Codes outside the six listed are dropped.
                if ("1".equals(annexs.get(i).getBusinessType())) {
                    roomList.add(media);
                } else if ("2".equals(annexs.get(i).getBusinessType())) {
                    media.setMimeType("video/mp4");
                    vList.add(media);
                } else if ("3".equals(annexs.get(i).getBusinessType())) {
                    idList.add(media);
                } else if ("4".equals(annexs.get(i).getBusinessType())) {
                    sList.add(media);
                } else if ("9".equals(annexs.get(i).getBusinessType())) {
                    dList.add(media);
                } else if ("10".equals(annexs.get(i).getBusinessType())) {
                    qList.add(media);
                }
            }

            // A grid's list is replaced only when the server returned entries for it, so an empty
            // category keeps its current contents.
            if (roomList.size() > 0) {
                roomAdapter.setList(roomList);
                roomAdapter.notifyDataSetChanged();
            }

            if (vList.size() > 0) {
                videoAdapter.setList(vList);
                videoAdapter.notifyDataSetChanged();
            }
            if (idList.size() > 0) {
                idAdapter.setList(idList);
                idAdapter.notifyDataSetChanged();
            }
            if (sList.size() > 0) {
                sAdapter.setList(sList);
                sAdapter.notifyDataSetChanged();
            }
            if (dList.size() > 0) {
                dAdapter.setList(dList);
                dAdapter.notifyDataSetChanged();
            }
            if (qList.size() > 0) {
                qAdapter.setList(qList);
                qAdapter.notifyDataSetChanged();
            }

        }

        // The template is requested after the details so that the picker options exist. setDefault
        // does not touch the goods rows when deliveryId is set, so saved rows stay in place.
        getTemplateData();
    }

    /**
     * 解析交割单详情数据
     */
    @Override
    public void parseDeliverData() {

        // A null clean state is skipped here, but showDeliverData later passes it to setCleanState
        // unchecked.
        if (detailVO.getCleanState() != null) {
            setCleanState(detailVO.getCleanState());
        }
        if (detailVO.getRemarks() != null) {
            etNote.setText(detailVO.getRemarks());
        }


    }

    /**
     * 打开默认物品清单设置
     */
    @Override
    public void setDefaultGoods(int type) {
        // Each category's settings screen opens only if its option list exists.
        if (type == 1 && dqDataVOS == null) return;
        if (type == 2 && jjDataVOS == null) return;
        if (type == 3 && qtDataVOS == null) return;
        if (type == 4 && baseDataVOS == null) return;
        // Opens the default-goods settings for the chosen category with user type 2. This screen
        // listens for EDeliverEvent in sentParsms to take in new rows or options.
        Intent intent = new Intent(this, QtgDeliverTenantSettingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userType", 2);
        startActivity(intent);
    }

    /**
     * 处理默认值
     *
     * @param deliveryDataVOS
     */
    @Override
    public void showDefaultData(List<DeliveryDataVO> deliveryDataVOS) {
        // Converts saved items into editable rows. Name, damage, count and performance are copied,
        // and the item's deliveryId goes into the row's template id. The type code picks the list,
        // and items with other types are dropped.
        if (deliveryDataVOS != null) {
            List<DeliveryTemplateDataVO> lsitDq = new ArrayList<>();
            List<DeliveryTemplateDataVO> lsitJj = new ArrayList<>();
            List<DeliveryTemplateDataVO> lsitQt = new ArrayList<>();
            List<DeliveryTemplateDataVO> lsitBase = new ArrayList<>();
            for (int i = 0; i < deliveryDataVOS.size(); i++) {
                DeliveryTemplateDataVO dataVO = new DeliveryTemplateDataVO();
                dataVO.setName(deliveryDataVOS.get(i).getName());
                dataVO.setDeliveryTemplateId(deliveryDataVOS.get(i).getDeliveryId());
                dataVO.setExteriorDamage(deliveryDataVOS.get(i).getExteriorDamage());
                dataVO.setNum(deliveryDataVOS.get(i).getNum());
                dataVO.setPerformance(deliveryDataVOS.get(i).getPerformance());

                if (deliveryDataVOS.get(i).getType() == 1) {
                    lsitDq.add(dataVO);
                } else if (deliveryDataVOS.get(i).getType() == 2) {
                    lsitJj.add(dataVO);
                } else if (deliveryDataVOS.get(i).getType() == 3) {
                    lsitQt.add(dataVO);
                } else if (deliveryDataVOS.get(i).getType() == 4) {
                    lsitBase.add(dataVO);
                }
            }

            // A category's rows are replaced only when the saved data contains that type, so
            // categories without saved items keep their existing rows.
            if (lsitDq.size() > 0) {
                dqAdapter.setList(lsitDq);
            }
            if (lsitJj.size() > 0) {
                jjAdapter.setList(lsitJj);
            }
            if (lsitQt.size() > 0) {
                qtAdapter.setList(lsitQt);
            }
            if (lsitBase.size() > 0) {
                baseAdapter.setList(lsitBase);
            }
        }
    }


    /**
     * 设置默认的数据
     *
     * @param vo2
     */
    private void setDefault(DeliveryTemplateInfoVO vo2) {
        // Clears and refills all four option lists from the template, and a null template changes
        // nothing. Each group keeps only entries of its own type. For example, a furniture entry
        // with type 1 is ignored.
        if (vo2 != null) {
            dqDataVOS.clear();
            jjDataVOS.clear();
            qtDataVOS.clear();
            baseDataVOS.clear();

            for (int i = 0; i < vo2.getElectrical().size(); i++) {
                if (vo2.getElectrical().get(i).getType() == 1) {
                    dqDataVOS.add(vo2.getElectrical().get(i));
                }
            }
            for (int i = 0; i < vo2.getFurniture().size(); i++) {
                if (vo2.getFurniture().get(i).getType() == 2) {
                    jjDataVOS.add(vo2.getFurniture().get(i));
                }
            }
            for (int i = 0; i < vo2.getOther().size(); i++) {
                if (vo2.getOther().get(i).getType() == 3) {
                    qtDataVOS.add(vo2.getOther().get(i));
                }
            }

            for (int i = 0; i < vo2.getBase().size(); i++) {
                if (vo2.getBase().get(i).getType() == 4) {
                    baseDataVOS.add(vo2.getBase().get(i));
                }
            }
            // Only new forms are prefilled. They get the template entries whose isDelete is 0. For
            // example, electrical [TV isDelete 0, AC isDelete 1] shows a TV row while the picker
            // still offers both.
            if (TextUtils.isEmpty(deliveryId)) {

                List<DeliveryTemplateDataVO> lsitDq = new ArrayList<>();
                List<DeliveryTemplateDataVO> lsitJj = new ArrayList<>();
                List<DeliveryTemplateDataVO> lsitQt = new ArrayList<>();
                List<DeliveryTemplateDataVO> lsitBase = new ArrayList<>();

                if (dqDataVOS.size() > 0) {
                    for (int i = 0; i < dqDataVOS.size(); i++) {
                        if (dqDataVOS.get(i).getIsDelete() == 0) {
                            lsitDq.add(dqDataVOS.get(i));
                        }
                    }
                    if (lsitDq.size() > 0) {
                        dqAdapter.setList(lsitDq);
                    }
                }
                if (jjDataVOS.size() > 0) {
                    for (int i = 0; i < jjDataVOS.size(); i++) {
                        if (jjDataVOS.get(i).getIsDelete() == 0) {
                            lsitJj.add(jjDataVOS.get(i));
                        }
                    }
                    if (lsitJj.size() > 0) {
                        jjAdapter.setList(lsitJj);
                    }
                }

                if (qtDataVOS.size() > 0) {
                    for (int i = 0; i < qtDataVOS.size(); i++) {
                        if (qtDataVOS.get(i).getIsDelete() == 0) {
                            lsitQt.add(qtDataVOS.get(i));
                        }
                    }
                    if (lsitQt.size() > 0) {
                        qtAdapter.setList(lsitQt);
                    }
                }
                if (baseDataVOS.size() > 0) {
                    for (int i = 0; i < baseDataVOS.size(); i++) {
                        if (baseDataVOS.get(i).getIsDelete() == 0) {
                            lsitBase.add(baseDataVOS.get(i));
                        }
                    }
                    if (lsitBase.size() > 0) {
                        baseAdapter.setList(lsitBase);
                    }
                }
            }
        }
    }

    /**
     * 清洁类型
     *
     * @param type 清洁状态 "2" / "1" / "0"
     */
    @Override
    public void setCleanState(String type) {
        // The stored value is sent as cleanState by getParams_2. Exactly one icon shows selected
        // for "2", "1" or "0", and none for any other value.
        cleanState = type;
        ivQj1.setImageResource("2".equals(cleanState) ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        ivQj2.setImageResource("1".equals(cleanState) ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        ivQj3.setImageResource("0".equals(cleanState) ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_econtract_deliver_menu;
    }

    /**
     * Checks the rules in a fixed order and returns null at the first failure after a toast. The
     * order is room photos, video, water, electric and gas readings with their units, ID photos,
     * then meter photos. On success it builds the save DTO from the current view state.
     */
    @Override
    public AddDeliveryDTO getParams_2() {

        // Count rules for a tenant form: -1 requires at least one item, a positive value n
        // requires at least n, and 0 requires nothing. For example roomPhone 3 with 2 photos fails
        // with the not-enough message.
        if (tenantsId != null) {
            if (requiredVO.getRoomPhone() == -1) {
                if (roomAdapter.getData().size() == 0) {
                    ToasterUtils.show("请选择房间照片");
                    return null;
                }
            } else if (requiredVO.getRoomPhone() > 0) {
                if (roomAdapter.getData().size() == 0) {
                    ToasterUtils.show("请选择房间照片");
                    return null;
                }
                if (roomAdapter.getData().size() < requiredVO.getRoomPhone()) {
                    ToasterUtils.show("您上传的图片数量不够公司设定标准，请继续上传");
                    return null;
                }
            }
            if (requiredVO.getVideo() == -1) {
                if (videoAdapter.getData().size() == 0) {
                    ToasterUtils.show("请选择视频信息");
                    return null;
                }
            } else if (requiredVO.getVideo() > 0) {
                if (videoAdapter.getData().size() == 0) {
                    ToasterUtils.show("请选择视频信息");
                    return null;
                }
                if (videoAdapter.getData().size() < requiredVO.getVideo()) {
                    ToasterUtils.show("您上传的视频数量不够公司设定标准，请继续上传。\n");
                    return null;
                }
            }
        }

        // A card flag of -1 or a positive value makes the matching reading mandatory. This holds
        // for tenant forms only.
        if (tenantsId != null) {
            if (requiredVO.getWaterCard() > 0 || requiredVO.getWaterCard() == -1) {
                if (TextUtils.isEmpty(etSB.getText().toString())) {
                    ToasterUtils.show("请填写水表底数");
                    return null;
                }
            }
        }
        // A reading and its unit must come together, whether or not there is a tenant. For example
        // "12.5" with waterUnit 0 asks for a unit, and a chosen unit with an empty field asks for
        // the reading. The same pair of checks follows for electric and gas.
        if (StringUtils.isNotEmpty(etSB.getText().toString())) {
            if (waterUnit == 0) {
                ToasterUtils.show("请选择水表底数单位");
                return null;
            }
        }
        if (waterUnit != 0 && StringUtils.isEmpty(etSB.getText().toString())) {
            ToasterUtils.show("请填写水表底数");
            return null;
        }
        if (tenantsId != null) {
            if (requiredVO.getElectricCard() > 0 || requiredVO.getElectricCard() == -1) {
                if (TextUtils.isEmpty(etDB.getText().toString())) {
                    ToasterUtils.show("请填写电表底数");
                    return null;
                }
            }
        }
        if (StringUtils.isNotEmpty(etDB.getText().toString())) {
            if (elecUnit == 0) {
                ToasterUtils.show("请选择电表底数单位");
                return null;
            }
        }
        if (elecUnit != 0 && StringUtils.isEmpty(etDB.getText().toString())) {
            ToasterUtils.show("请填写电表底数");
            return null;
        }
        if (tenantsId != null) {
            if (requiredVO.getGasCard() > 0 || requiredVO.getGasCard() == -1) {
                if (TextUtils.isEmpty(etQB.getText().toString())) {
                    ToasterUtils.show("请填写气表底数");
                    return null;
                }
            }
        }
        if (StringUtils.isNotEmpty(etQB.getText().toString())) {
            if (gasNnit == 0) {
                ToasterUtils.show("请选择气表底数单位");
                return null;
            }
        }
        if (gasNnit != 0 && StringUtils.isEmpty(etQB.getText().toString())) {
            ToasterUtils.show("请填写气表底数");
            return null;
        }
        // ID photos follow the same count rule as room photos: -1 requires one, n requires at
        // least n.
        if (tenantsId != null) {
            if (requiredVO.getIdCardImg() == -1) {
                if (idAdapter.getData().size() == 0) {
                    ToasterUtils.show("请选择手持身份证照片");
                    return null;
                }
            } else if (requiredVO.getIdCardImg() > 0) {
                if (idAdapter.getData().size() == 0) {
                    ToasterUtils.show("请选择手持身份证照片");
                    return null;
                }
                if (idAdapter.getData().size() < requiredVO.getIdCardImg()) {
                    ToasterUtils.show("您上传的手持身份证照片数量不够公司设定标准，请继续上传。");
                    return null;
                }
            }
            // For meter photos, -1 or a positive count only demands a non-empty grid. The positive
            // count limits selection in the picker but is not checked as a minimum here.
            if (requiredVO.getWaterPhone() == -1 || requiredVO.getWaterPhone() > 0) {
                if (sAdapter.getData().size() == 0) {
                    ToasterUtils.show("请选择水底数照片");
                    return null;
                }
            }
            if (requiredVO.getElectricPhone() == -1 || requiredVO.getElectricPhone() > 0) {
                if (dAdapter.getData().size() == 0) {
                    ToasterUtils.show("请选择电底数照片");
                    return null;
                }
            }
            if (requiredVO.getGasPhone() == -1 || requiredVO.getGasPhone() > 0) {
                if (qAdapter.getData().size() == 0) {
                    ToasterUtils.show("请选择气底数照片");
                    return null;
                }
            }
        }

        //参数组建
        AddDeliveryDTO dto = new AddDeliveryDTO();

        // The DTO carries the form's context: business type, clean state, readings, units,
        // location ids, remarks and the fixed state "01".
        dto.setBusinessType(businessType);
        dto.setCleanState(cleanState);

        // An empty reading is sent as an empty string rather than left unset.
        if (TextUtils.isEmpty(etSB.getText().toString())) {
            dto.setWaterQuantity("");
        } else {
            dto.setWaterQuantity(etSB.getText().toString());
        }

        if (TextUtils.isEmpty(etDB.getText().toString())) {
            dto.setElectricQuantity("");
        } else {
            dto.setElectricQuantity(etDB.getText().toString());

        }
        if (TextUtils.isEmpty(etQB.getText().toString())) {
            dto.setGasQuantity("");
        } else {
            dto.setGasQuantity(etQB.getText().toString());

        }

        // Units are set only when non-zero, so index 0, which means no unit chosen, is left out of
        // the request.
        if (waterUnit != 0) {
            dto.setWaterUnit(waterUnit);
        }
        if (elecUnit != 0) {
            dto.setElecUnit(elecUnit);
        }
        if (gasNnit != 0) {
            dto.setGasNnit(gasNnit);
        }

        dto.setHousingId(housingId);
        dto.setRoomId(roomId);
        dto.setRemarks(etNote.getText().toString());
        dto.setShopId(storeId);
        // Every save sends state "01". The id is added for updates and the tenant id for tenant
        // forms.
        dto.setState("01");
        if (deliveryId != null) {
            dto.setId(deliveryId);
        }
        if (tenantsId != null) {
            dto.setUseUserId(tenantsId);
        }
        dto.setUserType(2);

        //物品清单 类型： 1电器 2家具 3其他 4基础设施
        List<AddDeliveryDataDTO> data = new ArrayList<>();
        // Rows with an empty name are skipped. The type comes from the list the row sits in, not
        // from the row, so the four lists give types 1 to 4. Each row's own id is sent as the
        // item's deliveryId.
        for (DeliveryTemplateDataVO dqData : dqAdapter.getData()) {
            if (TextUtils.isEmpty(dqData.getName())) {
                continue;
            }
            AddDeliveryDataDTO addData = new AddDeliveryDataDTO();
            addData.setDeliveryId(dqData.getId());
            addData.setExteriorDamage(dqData.getExteriorDamage());
            addData.setName(dqData.getName());
            addData.setNum(dqData.getNum());
            addData.setType(1);
            addData.setPerformance(dqData.getPerformance());
            data.add(addData);
        }
        for (DeliveryTemplateDataVO jjData : jjAdapter.getData()) {
            if (TextUtils.isEmpty(jjData.getName())) {
                continue;
            }
            AddDeliveryDataDTO addData = new AddDeliveryDataDTO();
            addData.setDeliveryId(jjData.getId());
            addData.setExteriorDamage(jjData.getExteriorDamage());
            addData.setName(jjData.getName());
            addData.setNum(jjData.getNum());
            addData.setType(2);
            addData.setPerformance(jjData.getPerformance());
            data.add(addData);
        }
        for (DeliveryTemplateDataVO qtData : qtAdapter.getData()) {
            if (TextUtils.isEmpty(qtData.getName())) {
                continue;
            }
            AddDeliveryDataDTO addData = new AddDeliveryDataDTO();
            addData.setDeliveryId(qtData.getId());
            addData.setExteriorDamage(qtData.getExteriorDamage());
            addData.setName(qtData.getName());
            addData.setNum(qtData.getNum());
            addData.setType(3);
            addData.setPerformance(qtData.getPerformance());
            data.add(addData);
        }
        for (DeliveryTemplateDataVO baseData : baseAdapter.getData()) {
            if (TextUtils.isEmpty(baseData.getName())) {
                continue;
            }
            AddDeliveryDataDTO addData = new AddDeliveryDataDTO();
            addData.setDeliveryId(baseData.getId());
            addData.setExteriorDamage(baseData.getExteriorDamage());
            addData.setName(baseData.getName());
            addData.setNum(baseData.getNum());
            addData.setType(4);
            addData.setPerformance(baseData.getPerformance());
            data.add(addData);
        }
        dto.setAddDeliveryDataDTOS(data);

        // Media entries with an empty path are skipped. The business type code records the source
        // grid, using the same codes that showDeliverData reads back.
        List<AddAnnexDTO> dataAnnex = new ArrayList<>();
        for (LocalMedia media : roomAdapter.getData()) {
            if (TextUtils.isEmpty(media.getPath())) {
                continue;
            }
            AddAnnexDTO anDto = new AddAnnexDTO();
            // The attachment type depends on how many digits the media id has. For example, id
            // 123456789 has 9 digits and gives type 2, while 12345678 gives type 1.
            if (Long.toString(media.getId()).length() > 8) {
                anDto.setType(2);
            } else {
                anDto.setType(1);
            }
            anDto.setBusinessType(1);
            anDto.setAnnexPath(media.getPath());
            dataAnnex.add(anDto);
        }
        for (LocalMedia media : videoAdapter.getData()) {
            if (TextUtils.isEmpty(media.getPath())) {
                continue;
            }
            AddAnnexDTO anDto = new AddAnnexDTO();
            if (Long.toString(media.getId()).length() > 8) {
                anDto.setType(2);
            } else {
                anDto.setType(1);
            }
            anDto.setBusinessType(2);
            anDto.setAnnexPath(media.getPath());
            dataAnnex.add(anDto);
        }
        for (LocalMedia media : idAdapter.getData()) {
            if (TextUtils.isEmpty(media.getPath())) {
                continue;
            }
            AddAnnexDTO anDto = new AddAnnexDTO();
            if (Long.toString(media.getId()).length() > 8) {
                anDto.setType(2);
            } else {
                anDto.setType(1);
            }
            anDto.setBusinessType(3);
            anDto.setAnnexPath(media.getPath());
            dataAnnex.add(anDto);
        }
        for (LocalMedia media : sAdapter.getData()) {
            if (TextUtils.isEmpty(media.getPath())) {
                continue;
            }
            AddAnnexDTO anDto = new AddAnnexDTO();
            if (Long.toString(media.getId()).length() > 8) {
                anDto.setType(2);
            } else {
                anDto.setType(1);
            }
            anDto.setBusinessType(4);
            anDto.setAnnexPath(media.getPath());
            dataAnnex.add(anDto);
        }
        for (LocalMedia media : dAdapter.getData()) {
            if (TextUtils.isEmpty(media.getPath())) {
                continue;
            }
            AddAnnexDTO anDto = new AddAnnexDTO();
            if (Long.toString(media.getId()).length() > 8) {
                anDto.setType(2);
            } else {
                anDto.setType(1);
            }
            anDto.setBusinessType(9);
            anDto.setAnnexPath(media.getPath());
            dataAnnex.add(anDto);
        }
        for (LocalMedia media : qAdapter.getData()) {
            if (TextUtils.isEmpty(media.getPath())) {
                continue;
            }
            AddAnnexDTO anDto = new AddAnnexDTO();
            if (Long.toString(media.getId()).length() > 8) {
                anDto.setType(2);
            } else {
                anDto.setType(1);
            }
            anDto.setBusinessType(10);
            anDto.setAnnexPath(media.getPath());
            dataAnnex.add(anDto);
        }
        dto.setAddAnnexDTOS(dataAnnex);

        return dto;
    }

    /**
     * Posts a new form. On "200" it broadcasts a "save" EventBusModel. For tenant forms, an
     * install key of "1" shows dialog 49, whose confirmation finishes this screen. Otherwise the
     * check screen opens with the deliveryId returned by the server.
     */
    @Override
    public void save(AddDeliveryDTO dto) {
        HttpUtils.post(EcontractTenantDeliverMenuActivity.this, HttpUrl.addDelivery(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                AddDeliveryVOModel model = GsonUtils.parseFromJson(result, AddDeliveryVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("save", "EcontractTenantDeliverMenuActivity"));

                    if (tenantsId != null) {

                        // This reads model.getData().getInstall() without null checks, so a "200"
                        // response is expected to carry both.
                        if (model.getData().getInstall().getKey().equals("1")) {
                            new TenantDialogOne(49, EcontractTenantDeliverMenuActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");

                        } else {
                            ToasterUtils.show(model.getMessage());

                            Intent intent = new Intent(EcontractTenantDeliverMenuActivity.this, EcontractTenantDeliverCheckActivity.class);
                            intent.putExtra("housingId", housingId);
                            intent.putExtra("roomId", roomId);
                            intent.putExtra("storeId", storeId);
                            intent.putExtra("deliveryId", model.getData().getDeliveryId());
                            intent.putExtra("tenantsId", tenantsId);
                            intent.putExtra("title", title);
                            intent.putExtra("businessType", businessType);
                            intent.putExtra("signed", 0);

                            startActivity(intent);
                        }
                    } else {
                        ToasterUtils.show(model.getMessage());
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
     * Posts changes to the existing form through the HttpUrlW endpoint and broadcasts "update" on
     * success. Here the install check applies to every form, and the check screen opens only for
     * tenant forms, reusing the current deliveryId.
     */
    @Override
    public void updateDelivery(AddDeliveryDTO dto) {
        HttpUtils.post(EcontractTenantDeliverMenuActivity.this, HttpUrlW.updateDelivery(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                AddDeliveryVOModel model = GsonUtils.parseFromJson(result, AddDeliveryVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("update", "EcontractTenantDeliverMenuActivity"));


                    // An install key of "1" shows dialog 49. setOnClickDialogListener finishes the
                    // activity when that dialog reports back.
                    if (model.getData().getInstall().getKey().equals("1")) {
                        new TenantDialogOne(49, EcontractTenantDeliverMenuActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");

                    } else {


                        if (tenantsId != null) {
                            Intent intent = new Intent(EcontractTenantDeliverMenuActivity.this, EcontractTenantDeliverCheckActivity.class);
                            intent.putExtra("housingId", housingId);
                            intent.putExtra("roomId", roomId);
                            intent.putExtra("storeId", storeId);
                            intent.putExtra("deliveryId", deliveryId);
                            intent.putExtra("tenantsId", tenantsId);
                            intent.putExtra("title", title);
                            intent.putExtra("signed", 0);
                            intent.putExtra("businessType", businessType);
                            startActivity(intent);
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
     * Grid adapters are declared here but created in setRecyclers. Each holds the LocalMedia list
     * that is validated and turned into attachments on save.
     */
    private HouseTenantPictureAdapter roomAdapter;
    private HouseTenantPictureAdapter sAdapter;
    private HouseTenantPictureAdapter dAdapter;
    private HouseTenantPictureAdapter qAdapter;
    private HouseTenantPictureAdapter idAdapter;
    private HouseTenantPictureAdapter videoAdapter;

    /**
     * Running totals that setResultSize sends to the company quota check. companyUsePicNum is
     * added into the image total there.
     */
    private int companyUsePic = 0;
    private int companyUseVideo = 0;
    private int companyUsePicNum = 0;

    /**
     * 房间照片的添加与删除
     */
    private HouseTenantPictureAdapter.onAddPicClickListener roomListener = new HouseTenantPictureAdapter.onAddPicClickListener() {
        // The tag "房间" chosen here follows the media all the way through the dialog, the quota
        // check, the type 5 event and the upload, until it picks roomAdapter in setNewPicture.
        @Override
        public void onAddPicClick(int position) {
            checkPhonePermissions("房间");
        }

        @Override
        public void clickListener(int position, View v) {
            Logger.d("=========================== 你的值 " + position);
            // Removal is bounds-checked. notifyItemRangeChanged rebinds the items after the
            // removed one, so their shown positions and remove clicks stay in step with the list.
            if (position != -1 && roomAdapter.getData().size() > position) {
                roomAdapter.getData().remove(position);
                roomAdapter.notifyItemRemoved(position);
                roomAdapter.notifyItemRangeChanged(position, roomAdapter.getData().size());
            }
        }
    };

    // 预览图片（getMimeType 返回 1 为图片）
    OnItemClickListener onItemRoomClickListener = new OnItemClickListener() {
        // Opens the external preview at the tapped index over the whole room list, with
        // downloading turned off. Non-image entries do not open.
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> data = roomAdapter.getData();
            if (data.size() > 0 && PictureMimeType.getMimeType(data.get(position).getMimeType()) == 1) {
                PictureSelector.create(EcontractTenantDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, data);
            }
        }
    };

    /**
     * Water grid. Adds are tagged "水" and removes follow the same bounds-checked pattern as the
     * room grid.
     */
    private HouseTenantPictureAdapter.onAddPicClickListener sListener = new HouseTenantPictureAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int position) {
            checkPhonePermissions("水");
        }

        @Override
        public void clickListener(int position, View v) {
            if (position != -1 && sAdapter.getData().size() > position) {
                sAdapter.getData().remove(position);
                sAdapter.notifyItemRemoved(position);
                sAdapter.notifyItemRangeChanged(position, sAdapter.getData().size());
            }
        }
    };

    /**
     * Electric grid, tagged "电". Add and remove work as in the other grids.
     */
    private HouseTenantPictureAdapter.onAddPicClickListener dListener = new HouseTenantPictureAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int position) {
            checkPhonePermissions("电");
        }

        @Override
        public void clickListener(int position, View v) {
            if (position != -1 && dAdapter.getData().size() > position) {
                dAdapter.getData().remove(position);
                dAdapter.notifyItemRemoved(position);
                dAdapter.notifyItemRangeChanged(position, dAdapter.getData().size());
            }
        }
    };

    /**
     * Gas grid, tagged "气". Add and remove work as in the other grids.
     */
    private HouseTenantPictureAdapter.onAddPicClickListener qListener = new HouseTenantPictureAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int position) {
            checkPhonePermissions("气");
        }

        @Override
        public void clickListener(int position, View v) {
            if (position != -1 && qAdapter.getData().size() > position) {
                qAdapter.getData().remove(position);
                qAdapter.notifyItemRemoved(position);
                qAdapter.notifyItemRangeChanged(position, qAdapter.getData().size());
            }
        }
    };

    /**
     * Image preview for the water grid, opened over that grid's own list.
     */
    OnItemClickListener onItemSClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> data = sAdapter.getData();
            if (data.size() > 0 && PictureMimeType.getMimeType(data.get(position).getMimeType()) == 1) {
                PictureSelector.create(EcontractTenantDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, data);
            }
        }
    };

    OnItemClickListener onItemDClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> data = dAdapter.getData();
            if (data.size() > 0 && PictureMimeType.getMimeType(data.get(position).getMimeType()) == 1) {
                PictureSelector.create(EcontractTenantDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, data);
            }
        }
    };

    OnItemClickListener onItemQClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> data = qAdapter.getData();
            if (data.size() > 0 && PictureMimeType.getMimeType(data.get(position).getMimeType()) == 1) {
                PictureSelector.create(EcontractTenantDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, data);
            }
        }
    };

    /**
     * ID grid, tagged "证件". Its preview follows below.
     */
    private HouseTenantPictureAdapter.onAddPicClickListener idListener = new HouseTenantPictureAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int position) {
            checkPhonePermissions("证件");
        }

        @Override
        public void clickListener(int position, View v) {
            if (position != -1 && idAdapter.getData().size() > position) {
                idAdapter.getData().remove(position);
                idAdapter.notifyItemRemoved(position);
                idAdapter.notifyItemRangeChanged(position, idAdapter.getData().size());
            }
        }
    };

    OnItemClickListener onItemIdClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> data = idAdapter.getData();
            if (data.size() > 0 && PictureMimeType.getMimeType(data.get(position).getMimeType()) == 1) {
                PictureSelector.create(EcontractTenantDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, data);
            }
        }
    };

    /**
     * Video grid, tagged "视频". Picks are counted against the video quota instead of the image
     * quota.
     */
    private HouseTenantPictureAdapter.onAddPicClickListener videoListener = new HouseTenantPictureAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int position) {
            checkPhonePermissions("视频");
        }

        @Override
        public void clickListener(int position, View v) {
            if (position != -1 && videoAdapter.getData().size() > position) {
                videoAdapter.getData().remove(position);
                videoAdapter.notifyItemRemoved(position);
                videoAdapter.notifyItemRangeChanged(position, videoAdapter.getData().size());
            }
        }
    };

    // 播放视频（getMimeType 返回 2 为视频）
    OnItemClickListener onItemVideoClickListener = new OnItemClickListener() {
        // Plays only entries whose mime type is video. The Android Q path is used when present and
        // the plain path otherwise, so media that came back as server URLs play from their path.
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> data = videoAdapter.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                    PictureSelector.create(EcontractTenantDeliverMenuActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
        }
    };

    /**
     * 上传图片或视频
     *
     * @param position
     * @param msg
     * @param path
     */
    @Override
    public void uploadIdImg(int position, String msg, String path) {
        if (isHttpOrHttps(path)) return;

        // Uploads to the location given by requiredVO.getPicUrl(). checkPhonePermissions refuses
        // to start when that value is empty. Every outcome is reported as a NewEDeliverImageEvent
        // handled by setNewPicture.
        OssUtils.upLoadImage(this, requiredVO.getPicUrl(), path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new NewEDeliverImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new NewEDeliverImageEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(msg + " ========= " + url);
                // Only an http or https result becomes a type 3 event carrying the tag and the
                // URL. Any other result shows a toast and adds nothing to the grid.
                if (isHttpOrHttps(url)) {
                    EventBus.getDefault().post(new NewEDeliverImageEvent(3, position, msg, url));
                } else {
                    ToasterUtils.show("返回图片路径异常，请重新上传");
                }

            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new NewEDeliverImageEvent(4));
            }
        });
    }

    /**
     * Works out the total that the quota check compares, per kind. Video counts the video grid.
     * Pictures add up the five image grids plus companyUsePicNum. Then each picked item not yet
     * checked adds one, and setNewPicture marks uploaded items as checked. For example, 3 images
     * present and 3 picked with 2 checked gives 4.
     */
    private int setResultSize(List<LocalMedia> result, String msgContent, String msg) {
        if (msgContent.equals("video")) {
            companyUseVideo = videoAdapter.getData().size();
        } else if (msgContent.equals("pic")) {
            companyUsePic = roomAdapter.getData().size() + sAdapter.getData().size() + dAdapter.getData().size() + qAdapter.getData().size() + idAdapter.getData().size();
            companyUsePic = companyUsePic + companyUsePicNum;
        }

        // The six known tags count only unchecked picks. Any other tag adds the whole result size
        // to the picture total.
        if (msg.equals("证件") || msg.equals("视频") || msg.equals("房间") || msg.equals("水") || msg.equals("电") || msg.equals("气")) {

            for (int i = 0; i < result.size(); i++) {
                if (!result.get(i).isChecked()) {
                    if (msgContent.equals("video")) {
                        companyUseVideo++;
                    } else {
                        companyUsePic++;
                    }
                }
            }
        } else {
            companyUsePic = companyUsePic + result.size();
        }

        if (msgContent.equals("video")) {
            return companyUseVideo;
        }
        return companyUsePic;
    }

    /**
     * 检查权限
     *
     * @param msg
     */
    @Override
    public void checkPhonePermissions(String msg) {
        // Picking needs the loaded rules and a non-empty upload target. Without them the add tap
        // is silently ignored.
        if (requiredVO == null) return;
        if (TextUtils.isEmpty(requiredVO.getPicUrl())) return;
        // After the permissions are granted, the tag decides which dialog and adapter are used.
        // Each dialog reports "相册" for the album, and anything else means the camera.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                // ID photos: the album picker respects idAdapter.getSelectMax() and receives the
                // current list. The camera path passes only the current list.
                if (msg.equals("证件")) {

                    new CheckOutVideoAndImageDialog(EcontractTenantDeliverMenuActivity.this, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msgContent) {
                            if (msgContent.equals("相册")) {
                                ImageSelectUtils.selectImages(EcontractTenantDeliverMenuActivity.this, idAdapter.getSelectMax(), idAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Quota check against "surplusImageNum" using the total
                                        // from setResultSize. Approval posts a type 5 event, so
                                        // the upload starts in setNewPicture on the main thread.
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "pic", msg), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    Logger.d("===================== 你寄哪里了 0");
                                                    // When the quota is exhausted, dialog 31 shows the
                                                    // remaining-amount message for the key. The listener
                                                    // is empty and nothing is uploaded.
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            } else {
                                // Camera capture for ID photos goes through the same quota check
                                // and type 5 event as album picks.
                                ImageSelectUtils.takeImage(EcontractTenantDeliverMenuActivity.this, idAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "pic", msg), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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


                } else if (msg.equals("视频")) {


                    // The video dialog gets the extra label "拍摄视频". Album picks respect
                    // videoAdapter.getSelectMax().
                    new CheckOutVideoAndImageDialog(EcontractTenantDeliverMenuActivity.this, "拍摄视频", new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msgContent) {
                            if (msgContent.equals("相册")) {
                                ImageSelectUtils.selectVideos(EcontractTenantDeliverMenuActivity.this, videoAdapter.getSelectMax(), videoAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Videos are checked against the "surplusRoomVideoNum"
                                        // quota, with the total counted from the video grid only.
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "video", msg), "surplusRoomVideoNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusRoomVideoNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            } else {
                                // 30 is passed through to ImageSelectUtils.takeVideo. The result
                                // goes through the same quota check and event as album picks.
                                ImageSelectUtils.takeVideo(EcontractTenantDeliverMenuActivity.this, videoAdapter.getData(), 30, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "video", msg), "surplusRoomVideoNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusRoomVideoNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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


                } else if (msg.equals("房间")) {

                    // Room photos follow the same album or camera split and image quota check as
                    // the ID grid, but use roomAdapter's limit and list.
                    new CheckOutVideoAndImageDialog(EcontractTenantDeliverMenuActivity.this, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msgContent) {
                            if (msgContent.equals("相册")) {
                                ImageSelectUtils.selectImages(EcontractTenantDeliverMenuActivity.this, roomAdapter.getSelectMax(), roomAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "pic", msg), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    Logger.d("===================== 你寄哪里了 0");
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            } else {
                                ImageSelectUtils.takeImage(EcontractTenantDeliverMenuActivity.this, roomAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "pic", msg), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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

                } else if (msg.equals("水")) {

                    // Water photos use sAdapter's limit. The limit may come from the waterPhone
                    // count set in getRequiredDeliver.
                    new CheckOutVideoAndImageDialog(EcontractTenantDeliverMenuActivity.this, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msgContent) {
                            if (msgContent.equals("相册")) {
                                ImageSelectUtils.selectImages(EcontractTenantDeliverMenuActivity.this, sAdapter.getSelectMax(), sAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "pic", msg), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    Logger.d("===================== 你寄哪里了 0");
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            } else {
                                ImageSelectUtils.takeImage(EcontractTenantDeliverMenuActivity.this, sAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "pic", msg), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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


                } else if (msg.equals("电")) {

                    // Electric photos use dAdapter's limit and list, with the same quota path.
                    new CheckOutVideoAndImageDialog(EcontractTenantDeliverMenuActivity.this, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msgContent) {
                            if (msgContent.equals("相册")) {
                                ImageSelectUtils.selectImages(EcontractTenantDeliverMenuActivity.this, dAdapter.getSelectMax(), dAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "pic", msg), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    Logger.d("===================== 你寄哪里了 0");
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            } else {
                                ImageSelectUtils.takeImage(EcontractTenantDeliverMenuActivity.this, dAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "pic", msg), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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


                } else if (msg.equals("气")) {

                    // Gas photos use qAdapter's limit and list, with the same quota path.
                    new CheckOutVideoAndImageDialog(EcontractTenantDeliverMenuActivity.this, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msgContent) {
                            if (msgContent.equals("相册")) {
                                ImageSelectUtils.selectImages(EcontractTenantDeliverMenuActivity.this, qAdapter.getSelectMax(), qAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "pic", msg), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    Logger.d("===================== 你寄哪里了 0");
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            } else {
                                ImageSelectUtils.takeImage(EcontractTenantDeliverMenuActivity.this, qAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(EcontractTenantDeliverMenuActivity.this, setResultSize(result, "pic", msg), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    EventBus.getDefault().post(new NewEDeliverImageEvent(5, msg, result));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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
            public void onPermissionDenied(Permission[] refusedPermissions) {
                // A refusal only shows a toast. No dialog opens and nothing is picked.
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
            }
        });
    }

    private boolean isHttpOrHttps(String str) {
        return str.startsWith("http://") || str.startsWith("https://");
    }


    //水、电、气表底数单位
    private int waterUnit = 0;
    /**
     * Selected spinner indices for the three meter units. 0 means none chosen, per getParams_2.
     * They start at 0 and are reset to 0 when setSpAdapter selects the first entry.
     */
    private int elecUnit = 0;
    private int gasNnit = 0;

    /**
     * 处理图片上传事件
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNewPicture(NewEDeliverImageEvent model) {
        /**
         * 上传图片
         */
        if (model.getType() == 1) {
            // Event types: 1 and 2 open and close the progress dialog around each upload, 4
            // reports a failed upload, 3 appends an uploaded URL and 5 starts uploads for a picked
            // list.
            showProgressDialog();
        } else if (model.getType() == 2) {
            removeProgressDialog();
        } else if (model.getType() == 4) {
            ToasterUtils.show("上传图片或视频失败");
        } else if (model.getType() == 3) {
            // The new entry is marked checked, so setResultSize will not count it again. Its mime
            // type matches what the grid's preview or player filters on. Entries are appended in
            // the order uploads finish.
            LocalMedia media = new LocalMedia();
            media.setPath(model.getUrl());
            media.setChecked(true);
            if (model.getMsg().equals("房间")) {
                media.setMimeType("image/jpeg");
                // The adapter's own list is extended and set back, then fully redrawn. The null
                // branch only covers an adapter whose data is null.
                List<LocalMedia> data = roomAdapter.getData();
                if (data != null) {
                    data.add(media);
                } else {
                    data = new ArrayList<>();
                    data.add(media);
                }
                if (roomAdapter != null) {
                    roomAdapter.setList(data);
                    roomAdapter.notifyDataSetChanged();
                }
            } else if (model.getMsg().equals("水")) {
                media.setMimeType("image/jpeg");
                List<LocalMedia> data = sAdapter.getData();
                if (data != null) {
                    data.add(media);
                } else {
                    data = new ArrayList<>();
                    data.add(media);
                }
                if (sAdapter != null) {
                    sAdapter.setList(data);
                    sAdapter.notifyDataSetChanged();
                }
            } else if (model.getMsg().equals("电")) {
                media.setMimeType("image/jpeg");
                List<LocalMedia> data = dAdapter.getData();
                if (data != null) {
                    data.add(media);
                } else {
                    data = new ArrayList<>();
                    data.add(media);
                }
                if (dAdapter != null) {
                    dAdapter.setList(data);
                    dAdapter.notifyDataSetChanged();
                }
            } else if (model.getMsg().equals("气")) {
                media.setMimeType("image/jpeg");
                List<LocalMedia> data = qAdapter.getData();
                if (data != null) {
                    data.add(media);
                } else {
                    data = new ArrayList<>();
                    data.add(media);
                }
                if (qAdapter != null) {
                    qAdapter.setList(data);
                    qAdapter.notifyDataSetChanged();
                }
            } else if (model.getMsg().equals("证件")) {
                media.setMimeType("image/jpeg");
                List<LocalMedia> data = idAdapter.getData();
                if (data != null) {
                    data.add(media);
                } else {
                    data = new ArrayList<>();
                    data.add(media);
                }
                if (idAdapter != null) {
                    idAdapter.setList(data);
                    idAdapter.notifyDataSetChanged();
                }
            } else if (model.getMsg().equals("视频")) {
                media.setMimeType("video/mp4");
                List<LocalMedia> data = videoAdapter.getData();
                if (data != null) {
                    data.add(media);
                } else {
                    data = new ArrayList<>();
                    data.add(media);
                }
                if (videoAdapter != null) {
                    videoAdapter.setList(data);
                    videoAdapter.notifyDataSetChanged();
                }
            }
        } else if (model.getType() == 5) {
            // For each picked item the compressed path is used when compression happened,
            // otherwise the real path. Items with no path are skipped. The index is passed as
            // position, but type 3 handling appends rather than inserting at it.
            if (model.getMsg().equals("房间")) {
                if (model.getList() != null && model.getList().size() > 0) {
                    for (int i = 0; i < model.getList().size(); i++) {

                        String realPath;
                        if (model.getList().get(i).isCompressed()) {
                            realPath = model.getList().get(i).getCompressPath();
                        } else {
                            realPath = model.getList().get(i).getRealPath();
                        }

                        if (realPath != null) {
                            uploadIdImg(i, "房间", realPath);
                        }
                    }
                }
            } else if (model.getMsg().equals("水")) {
                if (model.getList() != null && model.getList().size() > 0) {
                    for (int i = 0; i < model.getList().size(); i++) {
                        String realPath;
                        if (model.getList().get(i).isCompressed()) {
                            realPath = model.getList().get(i).getCompressPath();
                        } else {
                            realPath = model.getList().get(i).getRealPath();
                        }
                        if (realPath != null) {
                            uploadIdImg(i, "水", realPath);
                        }
                    }
                }
            } else if (model.getMsg().equals("电")) {
                if (model.getList() != null && model.getList().size() > 0) {
                    for (int i = 0; i < model.getList().size(); i++) {
                        String realPath;
                        if (model.getList().get(i).isCompressed()) {
                            realPath = model.getList().get(i).getCompressPath();
                        } else {
                            realPath = model.getList().get(i).getRealPath();
                        }
                        if (realPath != null) {
                            uploadIdImg(i, "电", realPath);
                        }
                    }
                }
            } else if (model.getMsg().equals("气")) {
                if (model.getList() != null && model.getList().size() > 0) {
                    for (int i = 0; i < model.getList().size(); i++) {
                        String realPath;
                        if (model.getList().get(i).isCompressed()) {
                            realPath = model.getList().get(i).getCompressPath();
                        } else {
                            realPath = model.getList().get(i).getRealPath();
                        }
                        if (realPath != null) {
                            uploadIdImg(i, "气", realPath);
                        }
                    }
                }
            } else if (model.getMsg().equals("证件")) {
                if (model.getList() != null && model.getList().size() > 0) {
                    for (int i = 0; i < model.getList().size(); i++) {
                        String realPath;
                        if (model.getList().get(i).isCompressed()) {
                            realPath = model.getList().get(i).getCompressPath();
                        } else {
                            realPath = model.getList().get(i).getRealPath();
                        }

                        if (realPath != null) {
                            uploadIdImg(i, "证件", realPath);
                        }
                    }
                }
            } else if (model.getMsg().equals("视频")) {
                if (model.getList() != null && model.getList().size() > 0) {
                    for (int i = 0; i < model.getList().size(); i++) {
                        String realPath;
                        if (model.getList().get(i).isCompressed()) {
                            realPath = model.getList().get(i).getCompressPath();
                        } else {
                            realPath = model.getList().get(i).getRealPath();
                        }

                        if (realPath != null) {
                            uploadIdImg(i, "视频", realPath);
                        } else {
                            // Videos with no real or compressed path fall back to the plain path
                            // when it contains ".mp4". Others are skipped.
                            if (model.getList().get(i).getPath().contains(".mp4")) {
                                uploadIdImg(i, "视频", model.getList().get(i).getPath());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads saved details when another screen posts a refresh event. A new form has nothing to
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(DeliverRefreshEvent event) {
        if (!TextUtils.isEmpty(deliveryId)) {
            getDeliverData();
        }
    }

    /**
     * 弹出选择弹框列表
     *
     * @param mList
     * @param select
     */
    @Override
    public void showGoodsSelect(List<DeliveryTemplateDataVO> mList, int select) {
        // The dialog takes the shared msg as its prompt and hands selections to
        // goodsTypeOnSelectListener. The options are handed over after show, with index 0.
        GoodsTypeDialog goodsTypeDialog = new GoodsTypeDialog(goodsTypeOnSelectListener, msg);
        goodsTypeDialog.show(getSupportFragmentManager(), "GoodsTypeDialog");
        goodsTypeDialog.setData(mList, 0);
    }


    /**
     * act 3 replaces the displayed rows of one category with the entries whose isDelete is 0, and
     * an empty filtered list leaves the rows untouched. Any other act replaces that category's
     * picker options instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EDeliverEvent model) {
        if (model != null) {
            if (model.getAct() == 3) {
                if (model.getType() == 1) {
                    if (model.getDataVOS() != null && model.getDataVOS().size() > 0) {
                        List<DeliveryTemplateDataVO> lsitDq = new ArrayList<>();
                        for (int i = 0; i < model.getDataVOS().size(); i++) {
                            if (model.getDataVOS().get(i).getIsDelete() == 0) {
                                lsitDq.add(model.getDataVOS().get(i));
                            }
                        }
                        if (lsitDq.size() > 0) {
                            dqAdapter.setList(lsitDq);
                        }
                    }
                } else if (model.getType() == 2) {
                    List<DeliveryTemplateDataVO> lsitJj = new ArrayList<>();
                    for (int i = 0; i < model.getDataVOS().size(); i++) {
                        if (model.getDataVOS().get(i).getIsDelete() == 0) {
                            lsitJj.add(model.getDataVOS().get(i));
                        }
                    }
                    if (lsitJj.size() > 0) {
                        jjAdapter.setList(lsitJj);
                    }
                } else if (model.getType() == 3) {
                    List<DeliveryTemplateDataVO> lsitQt = new ArrayList<>();
                    for (int i = 0; i < model.getDataVOS().size(); i++) {
                        if (model.getDataVOS().get(i).getIsDelete() == 0) {
                            lsitQt.add(model.getDataVOS().get(i));
                        }
                    }
                    if (lsitQt.size() > 0) {
                        qtAdapter.setList(lsitQt);
                    }

                } else if (model.getType() == 4) {
                    List<DeliveryTemplateDataVO> lsitBase = new ArrayList<>();
                    for (int i = 0; i < model.getDataVOS().size(); i++) {
                        if (model.getDataVOS().get(i).getIsDelete() == 0) {
                            lsitBase.add(model.getDataVOS().get(i));
                        }
                    }
                    if (lsitBase.size() > 0) {
                        baseAdapter.setList(lsitBase);
                    }
                }
            } else {
                /**
                 * 存入默认的模板数据
                 */
                if (model.getType() == 1) {
                    // Option lists are replaced in place, so references held elsewhere in this
                    // class keep working. An empty or null list leaves the old options.
                    if (model.getDataVOS() != null && model.getDataVOS().size() > 0) {
                        dqDataVOS.clear();
                        dqDataVOS.addAll(model.getDataVOS());
                    }
                } else if (model.getType() == 2) {
                    if (model.getDataVOS() != null && model.getDataVOS().size() > 0) {
                        jjDataVOS.clear();
                        jjDataVOS.addAll(model.getDataVOS());
                    }
                } else if (model.getType() == 3) {
                    if (model.getDataVOS() != null && model.getDataVOS().size() > 0) {
                        qtDataVOS.clear();
                        qtDataVOS.addAll(model.getDataVOS());
                    }
                } else if (model.getType() == 4) {
                    if (model.getDataVOS() != null && model.getDataVOS().size() > 0) {
                        baseDataVOS.clear();
                        baseDataVOS.addAll(model.getDataVOS());
                    }
                }
            }
        }
    }

    /**
     * 配置单位选择
     */
    private void initSpinner() {
        // The dictionary name chooses the string array and which unit field the spinner's listener
        // writes.
        setSpAdapter("水表底数", spPayType);
        setSpAdapter("电表底数", spPayTypeOne);
        setSpAdapter("气表底数", spPayTypeTwo);
    }


    /**
     * 单位设置
     *
     * @param dicName
     * @param spinner
     */
    private void setSpAdapter(String dicName, Spinner spinner) {

        // Electric units use their own array, while water and gas share one. Index 0 of each array
        // is treated as "no unit" by getParams_2.
        String[] mStrings = getResources().getStringArray(dicName.equals("电表底数") ? (R.array.delivery_electric_type_new) : (R.array.delivery_water_gas_type_new));
        ArrayAdapter spAdapter = new ArrayAdapter(this, R.layout.spinner_add_landlord, mStrings);
        spAdapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        spinner.setAdapter(spAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the raw position, so the order of the array entries defines the unit
                // codes sent to the server.
                if (dicName.equals("水表底数")) {
                    waterUnit = position;
                } else if (dicName.equals("电表底数")) {
                    elecUnit = position;
                } else if (dicName.equals("气表底数")) {
                    gasNnit = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starting at index 0 leaves the units unchosen until the user picks one or
        // showDeliverData restores saved values.
        spinner.setSelection(0);
    }

    /**
     * Only a confirmed type 44 dialog saves: add for a new form, update otherwise, each with a
     * freshly built DTO. Type 49 closes the screen. Other types, such as 45 to 48 or 31, cause no
     * action here.
     */
    @Override
    public void setOnClickDialogListener(int type, Boolean state) {
        if (type == 44) {
            if (state) {
                if (TextUtils.isEmpty(deliveryId)) {
                    // getParams_2 runs again here, so validation is repeated on the latest input
                    // before the request is sent.
                    save(getParams_2());
                } else {
                    updateDelivery(getParams_2());
                }
            }
        } else if (type == 49) {
            finish();
        }


    }
}
