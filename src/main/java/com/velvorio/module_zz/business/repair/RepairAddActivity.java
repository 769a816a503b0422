/*
 * Collects and submits a repair order. The user narrows a location from property to door and, for
 * shared-rent doors, to a room; each level is a text field whose watcher filters a list into a
 * drop-down popup. Startup runs a chain of GET requests that loads the upload path, staff and
 * quick-pick buttons, and its last step calls initDataResult, which pre-fills and locks the
 * location when a RepairAddResultVo was passed in. Each door or room choice calls getTenants,
 * which decides whether tenant details apply. Images upload one by one and report back through
 * EventBus to setIdImage, and saving posts a RepairAddDTO once checkRequired passes and every
 * image is uploaded.
 */
package com.velvorio.module_zz.business.repair;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.activity.UserSearchActivity;
import com.velvorio.module_all.adapter.GridImageAdapter;
import com.velvorio.module_all.adapter.RepairMpAdapter;
import com.velvorio.module_all.adapter.RepairRoomNumAdapter;
import com.velvorio.module_all.adapter.RepairRoomPropertyAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.RepairMpPopupWindow;
import com.velvorio.module_all.dialog.RepairPropertyPopupWindow;
import com.velvorio.module_all.dialog.RepairRoomNumPopupWindow;
import com.velvorio.module_all.dialog.SelectUserDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.AddUserSelectEvent;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FinanceJointRoomVO;
import com.velvorio.module_zz.model.FinanceJointRoomVOModel;
import com.velvorio.module_zz.model.RepairAddDTO;
import com.velvorio.module_zz.model.RepairAddResultVo;
import com.velvorio.module_zz.model.RepairBeforeVOModel;
import com.velvorio.module_zz.model.StaffQuickProperty;
import com.velvorio.module_zz.model.StaffQuickPropertyModel;
import com.velvorio.module_zz.model.StaffQuickVO;
import com.velvorio.module_zz.model.StaffQuickVOModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.User;
import com.velvorio.module_zz.model.WholeHousingDoorVO;
import com.velvorio.module_zz.model.WholeHousingDoorVOListModel;
import com.velvorio.module_zz.model.WholeHousingPropertyVO;
import com.velvorio.module_zz.model.WorkUserModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.LogUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.PermissionDescPop;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.huawei.hms.framework.common.ContextCompat;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Clicks on the views handed to setOnclickListeners in initData come to the single onClick below,
 * which dispatches on view id. A view added to that call needs a matching case there, or the click
 * falls through to the empty default.
 */
public class RepairAddActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    /**
     * Row containers whose visibility follows the selections. For example, fjhLl is shown for
     * shared-rent doors or a pre-filled room number, and tenantLl is hidden whenever the no-tenant
     * icon is chosen.
     */
    private LinearLayout wydzLl,wydzKjLl,mphLl,fjhLl,zdWxrLl,wxrLl,yzkLl,wzkLl,tenantLl,bottomLl;
    /**
     * mphEt starts non-focusable and fjhEt starts disabled. Each unlocks only once the level above
     * it has been chosen, through setWydz and setMph or the door list click.
     */
    private EditText wydzEt,mphEt,fjhEt,zkPhoneEt,zkNameEt,wxDetailEt;
    private TextView djTimeTv,djCreateTv,zdWxrTv,gnContentTv;
    /**
     * These buttons are grouped into rtList, rtWxrList and rtWydzList in initData. Highlighting
     * works by recoloring each button's delegate background and stroke plus its text color, not by
     * a selected state.
     */
    private RoundTextView wxrOneRt, wxrTwoRt,zkfRt, gsfRt, yzfRt,wydzOneRt, wydzTwoRt, wydzThereRt,saveRt;
    private ImageView yzkIv,wzkIv;
    private RecyclerView wxRv;
    /**
     * Created only when a camera or storage permission is missing. It is kept in a field so the
     * permission callbacks can dismiss it, and stays null until first needed.
     */
    private PermissionDescPop permissionDescPop;
    /**
     * Repairman sent as repairmanId. It is set by the quick staff buttons, the AddUserSelectEvent
     * handler or the wheel dialog listener, and each of these also fills zdWxrTv, so a non-empty
     * zdWxrTv in checkRequired means this is non-null.
     */
    private User managerUser = null;
    /**
     * Index in this list equals the asType value: 0 is the tenant-side button, 1 the company side
     * and 2 the owner side.
     */
    private List<RoundTextView> rtList = new ArrayList<>();
    /**
     * Chosen responsibility side, sent as ascription. -1 means none chosen and makes checkRequired
     * fail. getTenants resets it from 0 to -1 when the room has no tenant.
     */
    private int asType = -1;
    /**
     * Two icons: index 0 means a tenant is present and index 1 means no tenant. The chosen index
     * is kept in posImg and sent as serviceWay.
     */
    private List<ImageView> imgList = new ArrayList<>();
    /**
     * -1 only until initData calls setImgList(0). After that it is 0 or 1, and 0 makes the tenant
     * phone and name mandatory.
     */
    private int posImg = -1;
    /**
     * Holds the chosen images, at most three. After a successful upload, setIdImage replaces an
     * item's path with the returned URL.
     */
    private GridImageAdapter adapterWx;
    /**
     * The three popups are created on the first non-empty result and reused after that. Each one
     * shows the matching adapter, so refreshing the adapter list updates the open popup.
     */
    private RepairPropertyPopupWindow propertyPopupWindow;
    private RepairMpPopupWindow mpPopupWindow;
    private RepairRoomNumPopupWindow roomNumPopupWindow;
    private RepairRoomPropertyAdapter propertyAdapter;
    private RepairMpAdapter mpAdapter;
    private RepairRoomNumAdapter roomNumAdapter;

    /**
     * Timestamps of the latest edit in each field. A filter pass compares its own stamp with these
     * and drops its result if a newer edit has happened since.
     */
    private long actionMillions = 0;
    private long actionMpMillions = 0;
    private long actionRoomNumMillions = 0;

    /**
     * Read from the anchor field each time a list is filtered, but only passed on when the popup
     * is first constructed.
     */
    private int popWidth, popMpWidth, popRoomNumWidth;
    /**
     * Upload target path from repairBefore, handed to OssUtils for every image. It stays empty if
     * that response lacks a 200 code or data.
     */
    private String picUrl = "";
    /**
     * URLs of successful uploads. addOrderRepair refuses to submit while any image path is missing
     * from this set.
     */
    private Set<String> wxUploadedUrls = new HashSet<>();//已上传成功的图片地址
    /**
     * Comes from the chosen door or the pre-fill. A value of 3 is what makes a room choice appear,
     * in setMph and in the door list click.
     */
    private int businessType; //业态类型 1：集中，2：整租；3合租
    private String housingId;//户型ID

    private RepairAddResultVo repairAddResultVo;
    /**
     * Set to 0 when getTenants finds no roomId or no tenant, and to 1 when a tenant is found.
     * While it is 0, onClick refuses the tenant-side button.
     */
    private int isLease = 1;//0：无租客，1：有租客

    private String roomId;//房间ID
    private String propertyId = "";//物业地址
    /**
     * Door behind the current door text. It is null until a door is picked or pre-filled, and it
     * is reset by any edit of the property field. checkRequired needs it non-null, and
     * addOrderRepair reads area, building, door, unit and store from it.
     */
    private WholeHousingDoorVO resultDoorVo = null;
    /**
     * Non-empty only after a room is picked or pre-filled, and cleared by every door field edit.
     * When set, checkRequired also requires fjhEt text.
     */
    private String roomNumber = "";//房间号
    /**
     * Filled only from a room lookup that finds a tenant, and sent only when non-empty.
     */
    private String tenantId = "";//租客ID
    private String tenantName = "";//租客姓名
    private String tenantPhone = "";//租客电话

    /**
     * Maximum popup height in pixels, passed to each popup constructor.
     */
    private int height = 400;//最大高度px
    /**
     * Doors of the current property from getHouseDoor. prepareMp filters it and does nothing while
     * it is still null.
     */
    private List<WholeHousingDoorVO> changeHouses;//全部户型
    /**
     * Loaded on the first non-empty property search and reused for every later search in this
     * screen.
     */
    private List<WholeHousingPropertyVO.DataDTO> allProperties;//全部物业地址
    /**
     * Rooms of the current shared-rent door from getHouseRoom. prepareRoomNum does nothing while
     * it is null.
     */
    private List<FinanceJointRoomVO> roomNumList;
    /**
     * Staff list from getUserList. selectUser reads it without a null check, so it must not run
     * before that request succeeds.
     */
    private List<User> userList;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_repair_add;
    }

    /**
     * Binds every view first, because initData attaches listeners, adapters and text to them and
     * starts the network chain at once.
     */
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加维修");
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        wydzLl = (LinearLayout) findViewById(R.id.wydz_ll);
        wydzEt = (EditText) findViewById(R.id.wydz_et);
        wydzKjLl = (LinearLayout) findViewById(R.id.wydz_kj_ll);
        wydzOneRt = (RoundTextView) findViewById(R.id.wydz_one_rt);
        wydzTwoRt = (RoundTextView) findViewById(R.id.wydz_two_rt);
        wydzThereRt = (RoundTextView) findViewById(R.id.wydz_there_rt);
        mphLl = (LinearLayout) findViewById(R.id.mph_ll);
        mphEt = (EditText) findViewById(R.id.mph_et);
        fjhLl = (LinearLayout) findViewById(R.id.fjh_ll);
        fjhEt = (EditText) findViewById(R.id.fjh_et);
        djTimeTv = (TextView) findViewById(R.id.dj_time_tv);
        djCreateTv = (TextView) findViewById(R.id.dj_create_tv);
        zdWxrLl = (LinearLayout) findViewById(R.id.zd_wxr_ll);
        zdWxrTv = (TextView) findViewById(R.id.zd_wxr_tv);
        wxrLl = (LinearLayout) findViewById(R.id.wxr_ll);
        wxrOneRt = (RoundTextView) findViewById(R.id.wxr_one_rt);
        wxrTwoRt = (RoundTextView) findViewById(R.id.wxr_two_rt);
        zkfRt = (RoundTextView) findViewById(R.id.zkf_rt);
        gsfRt = (RoundTextView) findViewById(R.id.gsf_rt);
        yzfRt = (RoundTextView) findViewById(R.id.yzf_rt);
        yzkLl = (LinearLayout) findViewById(R.id.yzk_ll);
        yzkIv = (ImageView) findViewById(R.id.yzk_iv);
        wzkLl = (LinearLayout) findViewById(R.id.wzk_ll);
        wzkIv = (ImageView) findViewById(R.id.wzk_iv);
        tenantLl = (LinearLayout) findViewById(R.id.tenant_ll);
        zkPhoneEt = (EditText) findViewById(R.id.zk_phone_et);
        zkNameEt = (EditText) findViewById(R.id.zk_name_et);
        wxDetailEt = (EditText) findViewById(R.id.wx_detail_et);
        wxRv = findViewById(R.id.wx_rv);
        gnContentTv = findViewById(R.id.gn_content_tv);
        bottomLl = (LinearLayout) findViewById(R.id.bottom_ll);
        saveRt = (RoundTextView) findViewById(R.id.save_rt);
        initData();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Prepares the screen in a fixed order: button groups, then default texts, then adapters and
     * locks, then the startup request chain, watchers, list clicks, the image grid and the default
     * tenant state.
     */
    private void initData() {
        // May be null. When present, it is read at the end of the request chain by initDataResult,
        // not here.
        repairAddResultVo = (RepairAddResultVo) getIntent().getSerializableExtra("RepairAddResultVo");
        setOnclickListeners(this, zdWxrLl,  zkfRt, gsfRt, yzfRt, yzkLl, wzkLl, mphEt, wydzOneRt, wydzTwoRt, wydzThereRt, wxrOneRt, wxrTwoRt, saveRt);
        // Clearing first keeps each button at the index its click handler passes, for example
        // yzfRt at 2, even if this runs again.
        rtList.clear();
        rtList.add(zkfRt);
        rtList.add(gsfRt);
        rtList.add(yzfRt);

        imgList.clear();
        imgList.add(yzkIv);
        imgList.add(wzkIv);

        // rtWxrList and rtWydzList are declared further down but initialized at declaration, so
        // they already exist here.
        rtWxrList.clear();
        rtWxrList.add(wxrOneRt);
        rtWxrList.add(wxrTwoRt);

        rtWydzList.clear();
        rtWydzList.add(wydzOneRt);
        rtWydzList.add(wydzTwoRt);
        rtWydzList.add(wydzThereRt);

        Calendar calendar = Calendar.getInstance();
        djTimeTv.setText(getTime(calendar.getTime()));
        // The creator shown is the userName stored in preferences, and the date comes from getTime
        // in yyyy-MM-dd form.
        djCreateTv.setText(PreferencesUtils.getString(RepairAddActivity.this, "userName"));

        // The adapters start empty. The popups built later share these instances, and list clicks
        // read the item at the clicked position from their current data.
        propertyAdapter = new RepairRoomPropertyAdapter(R.layout.adapter_room_property_address, new ArrayList<>());
        mpAdapter = new RepairMpAdapter(R.layout.adapter_room_property_address, new ArrayList<>());
        roomNumAdapter = new RepairRoomNumAdapter(R.layout.adapter_room_property_address, new ArrayList<>());

        // The door field can't take input until a property is set, so a tap reaches the mph_et
        // case in onClick, which shows a hint instead.
        mphEt.setFocusable(false);
        mphEt.setFocusableInTouchMode(false);
        fjhEt.setEnabled(false);
        // Four images per row. The adapter caps the grid at three, so the picks fit in one row
        // with the add tile.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(RepairAddActivity.this, 4, GridLayoutManager.VERTICAL, false);
        wxRv.setLayoutManager(manager);
        // The explanation text is built but hidden.
        gnContentTv.setVisibility(View.GONE);
        gnContentTv.setText(getContent());

        // Starts the chain repairBefore → getUserList → getQuickStaffList → getQuickPropertyList →
        // initDataResult. Each step starts the next only from its success callback, so a failed
        // request stops every later step, including the pre-fill.
        repairBefore();

        setListener();

        onItemClick();

        initAdapter();
        // Starts on the has-tenant icon until getTenants finds otherwise.
        setImgList(0);//默认有租客
    }

    /**
     * Does nothing unless a RepairAddResultVo was passed in. Otherwise it locks the property and
     * door fields, rebuilds a door object from the passed values so checkRequired and
     * addOrderRepair have a resultDoorVo, copies the ids, and looks up the tenant.
     */
    private void initDataResult() {
        if (repairAddResultVo != null){
            /*物业地址*/
            wydzEt.setEnabled(false);
            wydzOneRt.setEnabled(false);
            wydzTwoRt.setEnabled(false);
            wydzThereRt.setEnabled(false);
            // The watcher is detached while the text is set, because wydzWatcher would otherwise
            // clear resultDoorVo and the door text and start a property search.
            wydzEt.removeTextChangedListener(wydzWatcher);
            wydzEt.setTextColor(Color.parseColor("#8A9997"));
            wydzEt.setText(repairAddResultVo.getPropertyAdrrName());
            wydzEt.addTextChangedListener(wydzWatcher);
            /*门牌号*/
            mphEt.setEnabled(false);
            // Detached for the same reason: textMpWatcher would clear the room text and roomNumber
            // and start a door search.
            mphEt.removeTextChangedListener(textMpWatcher);
            WholeHousingDoorVO doorVO = new WholeHousingDoorVO();
            doorVO.setId(repairAddResultVo.getHousingId());
            doorVO.setAreaId(repairAddResultVo.getAreaId());
            doorVO.setDoorNumber(repairAddResultVo.getDoorNumber());
            doorVO.setUnitName(repairAddResultVo.getUnitName());
            doorVO.setBuilding(repairAddResultVo.getBuilding());
            doorVO.setStoreId(repairAddResultVo.getStoreId());
            doorVO.setBusinessType(repairAddResultVo.getBusinessType());
            resultDoorVo = doorVO;
            mphEt.setTextColor(Color.parseColor("#8A9997"));
            // setTitle builds the same label as the door popup. For example, building 3, unit 2,
            // door 501 and type 3 gives 3幢2单元501【合租】.
            mphEt.setText(setTitle(doorVO));
            mphEt.addTextChangedListener(textMpWatcher);

            // These ids feed addOrderRepair directly. The property quick row is hidden for this
            // case in getQuickPropertyList.
            propertyId = repairAddResultVo.getPropertyAdrr();
            businessType = repairAddResultVo.getBusinessType();
            housingId = repairAddResultVo.getHousingId();
            // A room row appears only when a room number came in. Otherwise roomNumber stays
            // empty, and checkRequired skips the room check.
            if (!TextUtils.isEmpty(repairAddResultVo.getRoomNumber())){
                /*房间号*/
                fjhEt.setEnabled(false);
                fjhEt.removeTextChangedListener(textFjhWatcher);
                fjhEt.setTextColor(Color.parseColor("#8A9997"));
                fjhEt.setText(repairAddResultVo.getRoomNumber());
                roomNumber = repairAddResultVo.getRoomNumber();
                fjhLl.setVisibility(View.VISIBLE);
                fjhEt.addTextChangedListener(textFjhWatcher);
            } else {
                fjhLl.setVisibility(View.GONE);
            }
            // An empty or null roomId makes getTenants switch to the no-tenant state locally,
            // without a request.
            roomId = repairAddResultVo.getRoomId();
            getTenants();
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Cases that change state go through setRtList, setImgList,
        // setWxrList or setWydzList, so highlighting and the stored values stay in step.
        switch (v.getId()) {
            case R.id.zd_wxr_ll://指定维修人
                // The activity is started without asking for a result, and nothing here reads one.
                Intent intent = new Intent(RepairAddActivity.this, UserSearchActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("location", "add");
                startActivity(intent);
                break;
            case R.id.zkf_rt://租客方
                //无租客，则不能选择该按钮
                if (isLease == 0) {
                    ToasterUtils.show("当前房间无租客，不能选择。");
                    return;
                }
                setRtList(0);
                break;
            case R.id.gsf_rt://公司方
                setRtList(1);
                break;
            case R.id.yzf_rt://业主方
                setRtList(2);
                break;
            case R.id.yzk_ll://有租客
                setImgList(0);
                break;
            case R.id.wzk_ll://无租客
                setImgList(1);
                break;
            case R.id.mph_et:
                // The field is non-focusable until setWydz runs, so a tap before then only shows
                // the hint.
                if (!mphEt.isFocusable()) {
                    ToasterUtils.show("请先选择楼盘名称");
                }
                break;
            case R.id.wxr_one_rt:
                setWxrList(0);
                break;
            case R.id.wxr_two_rt:
                setWxrList(1);
                break;
            case R.id.wydz_one_rt:
                setWydzList(0);
                break;
            case R.id.wydz_two_rt:
                setWydzList(1);
                break;
            case R.id.wydz_there_rt:
                setWydzList(2);
                break;
            case R.id.save_rt:
                // addOrderRepair is reached only through here, so its reads of resultDoorVo and
                // managerUser rely on checkRequired having passed.
                if (checkRequired()) {
                    addOrderRepair();
                }
                break;
            default:
                break;
        }
    }

    private void initAdapter(){
        // The add tile calls onAddWxPicClickListener and the image tiles call
        // onItemWxClickListener.
        adapterWx = new GridImageAdapter(RepairAddActivity.this, onAddWxPicClickListener, R.layout.gv_filter_image);
        adapterWx.setSelectMax(3);//最多3张图片
        wxRv.setAdapter(adapterWx);
        adapterWx.setOnItemClickListener(onItemWxClickListener);
    }

    /**
     * Runs when the add tile is tapped. It asks for permissions, lets the user choose album or
     * camera, checks the image allowance for the picked count, then stores the picks and starts
     * their upload.
     */
    private GridImageAdapter.onAddPicClickListener onAddWxPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // If camera or storage write permission isn't granted yet, an explanation popup is
            // shown. The request below runs in either case.
            if (!ContextCompat.checkSelfPermission(RepairAddActivity.this, Manifest.permission.CAMERA)||!ContextCompat.checkSelfPermission(RepairAddActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionDescPop = new PermissionDescPop(RepairAddActivity.this, 4);
                new XPopup.Builder(RepairAddActivity.this)
                        .isCenterHorizontal(true)
                        .asCustom(permissionDescPop)
                        .show();
            }
            // Requests camera and both storage permissions together. Both callbacks dismiss the
            // explanation popup if it is showing.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build( Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    if (permissionDescPop!=null&&permissionDescPop.isShow()){
                        permissionDescPop.dismiss();
                    }
                    new CheckOutVideoAndImageDialog(RepairAddActivity.this, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            // The dialog reports the chosen source as text. Only 相册 leads to the
                            // album picker; any other value opens the camera.
                            if (msg.equals("相册")) {
                                // The picker gets the adapter's max and its current list.
                                ImageSelectUtils.selectImages(RepairAddActivity.this, adapterWx.getSelectMax(), adapterWx.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Asks YjwTools.getCompanyUse about result.size() images
                                        // under the surplusImageNum key. Only when isCompanyUse is
                                        // true are the picks kept.
                                        YjwTools.getCompanyUse(RepairAddActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum model) {
                                                if (model.isCompanyUse()) {
                                                    if (adapterWx != null) {
                                                        // Replaces the whole adapter list with the picker
                                                        // result.
                                                        adapterWx.setList(result);
                                                        adapterWx.notifyDataSetChanged();
                                                    }
                                                    // Type 5 with msg wx makes setIdImage upload every
                                                    // image now in the list from its compressed or real
                                                    // path. Items uploaded earlier are sent again,
                                                    // because their real paths are unchanged.
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "wx"));
                                                } else {
                                                    // Shows the remaining allowance from getMseContent.
                                                    // The dialog's confirm callback is empty, so the
                                                    // picks are not added to the grid.
                                                    TenantDialogTwo dialogFive = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int dtye, Boolean isReal) {
                                                            if (isReal) {

                                                            }
                                                        }
                                                    }, YjwTools
                                                            .getMseContent("surplusImageNum", model.getCompanyNum()), "余量提示");
                                                    dialogFive.show(getSupportFragmentManager(),
                                                            "CommitAllowingStateLoss");

                                                }
                                            }
                                        });
                                    }
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }else {
                                //照相
                                ImageSelectUtils.takeImage(RepairAddActivity.this, adapterWx.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // The camera branch follows the same allowance check, list
                                        // replacement and upload trigger as the album branch.
                                        YjwTools.getCompanyUse(RepairAddActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum model) {
                                                if (model.isCompanyUse()) {
                                                    if (adapterWx != null) {
                                                        adapterWx.setList(result);
                                                        adapterWx.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "wx"));
                                                } else {
                                                    TenantDialogTwo dialogFive = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int dtye, Boolean isReal) {
                                                            if (isReal) {

                                                            }
                                                        }
                                                    }, YjwTools
                                                            .getMseContent("surplusImageNum", model.getCompanyNum()), "余量提示");
                                                    dialogFive.show(getSupportFragmentManager(),
                                                            "CommitAllowingStateLoss");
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

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    //权限拒绝处理
                    if (permissionDescPop!=null&&permissionDescPop.isShow()){
                        permissionDescPop.dismiss();
                    }
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });

        }
    };

    /**
     * Opens a preview only for items whose MIME type maps to an image. The position indexes the
     * adapter's current list.
     */
    OnItemClickListener onItemWxClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            //预览图片
            List<LocalMedia> selectList = adapterWx.getData();
            // Guards the get(position) below against an empty list.
            if (selectList.size()>0){
                int mediaType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                if (mediaType==PictureMimeType.ofImage()){
                    //图片
                    MdUtils.getInstance().openPreviewPhoto(mContext,
                            position,selectList);
                }
            }
        }
    };

    /**
     * 维修上传前配置
     */
    private void repairBefore() {
        // First link of the startup chain. It fetches the upload path for OssUtils, and its
        // progress dialog shows and hides around the request.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrlW.repairBefore(), params, new HttpCallBack() {

            @Override
            public void OnSucceess(String s) {
                Logger.d("保修上传前配置信息 = " + s);
                RepairBeforeVOModel model = GsonUtils.parseFromJson(s, RepairBeforeVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // picUrl is set only on a 200 code with data, but the chain goes on after any
                // non-null response.
                if ("200".equals(model.getCode())) {
                    if (model.getData() != null) {
                        picUrl = model.getData().getPath();
                    }
                }
                getUserList();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 维修人
     */
    private void getUserList() {
        // Loads the staff list used by selectUser. The chain continues only when the list is
        // non-empty, so with no staff the quick rows and the pre-fill never run.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrl.getUsers(), params, new HttpCallBack() {

            @Override
            public void OnSucceess(String s) {
                WorkUserModel userModel = GsonUtils.parseFromJson(s, WorkUserModel.class);
                if (userModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (userModel.getData() != null && userModel.getData().size() != 0) {
                    userList = userModel.getData();
                    getQuickStaffList();
                } else {
                    ToasterUtils.show("暂无可选人员");
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 查询员工快捷
     */
    private void getQuickStaffList() {
        HttpParams params = HttpUtils.getHttpParams();
        // Quick staff are requested with quickType 1.
        params.put("quickType", 1);
        HttpUtils.get(this, HttpUrlW.getQuickStaffList(), params, new HttpCallBack() {

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询员工快捷 = " + s);
                StaffQuickVOModel model = GsonUtils.parseFromJson(s, StaffQuickVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    if (model.getData() != null && model.getData().size() > 0) {
                        // wxrVoList backs the two quick buttons, so index 0 and 1 in setWxrList
                        // must line up with these entries.
                        wxrVoList.clear();
                        wxrVoList.addAll(model.getData());
                        wxrLl.setVisibility(View.VISIBLE);

                        // The first entry fills wxrOneRt. With a single entry, wxrTwoRt is hidden
                        // so its click can't read a missing second item.
                        if (model.getData().get(0) != null) {
                            wxrOneRt.setText(model.getData().get(0).getStaffName());
                            wxrOneRt.setVisibility(View.VISIBLE);
                        }
                        if (model.getData().size() > 1) {
                            wxrTwoRt.setVisibility(View.VISIBLE);
                            wxrTwoRt.setText(model.getData().get(1).getStaffName());
                        } else {
                            wxrTwoRt.setVisibility(View.GONE);
                        }

                    } else {
                        wxrLl.setVisibility(View.GONE);
                    }

                }
                // Continues the chain after any non-null response, whatever its code.
                getQuickPropertyList();

            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 查询楼盘名称快捷
     */
    private void getQuickPropertyList() {
        // Loads up to three quick property buttons. When it is done, it triggers the pre-fill
        // through initDataResult.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrlW.getQuickPropertyList(), params, new HttpCallBack() {

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询楼盘名称快捷 = " + s);
                StaffQuickPropertyModel model = GsonUtils.parseFromJson(s, StaffQuickPropertyModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    if (model.getData() != null && model.getData().size() > 0) {
                        propertyList.clear();
                        propertyList.addAll(model.getData());
                        // With a pre-filled location the property is locked, so the quick row
                        // stays hidden even when it has entries.
                        if (repairAddResultVo != null){
                            wydzKjLl.setVisibility(View.GONE);
                        } else {
                            wydzKjLl.setVisibility(View.VISIBLE);
                        }

                        if (model.getData().get(0) != null) {
                            wydzOneRt.setText(model.getData().get(0).getPropertyAdrrName());
                            wydzOneRt.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE keeps the slot's space, so the buttons keep their
                            // positions.
                            wydzOneRt.setVisibility(View.INVISIBLE);
                        }
                        if (model.getData().size() > 1) {
                            wydzTwoRt.setVisibility(View.VISIBLE);
                            wydzTwoRt.setText(model.getData().get(1).getPropertyAdrrName());
                            if (model.getData().size() > 2) {
                                wydzThereRt.setVisibility(View.VISIBLE);
                                wydzThereRt.setText(model.getData().get(2).getPropertyAdrrName());

                            } else {
                                wydzThereRt.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            wydzTwoRt.setVisibility(View.INVISIBLE);
                            wydzThereRt.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        wydzKjLl.setVisibility(View.GONE);
                    }
                }
                // Runs for any non-null response, so the pre-fill still happens when the quick
                // list is empty or not 200.
                initDataResult();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    @Subscribe
    public void getUser(AddUserSelectEvent event) {
        if (managerUser == null) {
            managerUser = new User();
        }
        managerUser.setId(event.getUserVO().getId());
        managerUser.setName(event.getUserVO().getUserName());
        zdWxrTv.setText(event.getUserVO().getUserName());
        // A user picked here may not be a quick staff member. setWxr then clears the quick
        // highlight.
        setWxr();
    }

    private void selectUser() {
        // Opens the wheel dialog with the current repairman preselected. The index defaults to 0
        // when none is chosen; the loop keeps the last matching id.
        SelectUserDialog dialog = new SelectUserDialog(managerUserOnSelectListener, "请选择维修人员");
        dialog.show(getSupportFragmentManager(), "SelectUserDialog");
        int index = 0;
        if (managerUser != null) {
            for (int j = 0; j < userList.size(); j++) {
                if (managerUser.getId().equals(userList.get(j).getId())) {
                    index = j;
                }
            }
        }
        dialog.setData(userList, index);
    }

    /**
     * 选择维修人
     */
    WheelSelectOneDialog.OnSelectListener<User> managerUserOnSelectListener = new WheelSelectOneDialog.OnSelectListener<User>() {
        @Override
        public void selected(User user) {
            if (managerUser == null) {
                managerUser = new User();
            }
            managerUser.setId(user.getId());
            managerUser.setName(user.getName());
            zdWxrTv.setText(user.getName());
            setWxr();
        }
    };

    private void setWxr() {
        // Clears the highlight on both quick buttons when managerUser's id matches no quick staff
        // id. A match leaves the highlight as it is, so a match is never newly highlighted here.
        if (wxrVoList != null && wxrVoList.size() > 0) {
            //所选维修人不在快捷列表中时，清除快捷按钮的选中状态
            boolean notFound = true;
            for (int i = 0; i < wxrVoList.size(); i++) {
                if (managerUser.getId().equals(wxrVoList.get(i).getStaffId())) {
                    notFound = false;
                    break;
                }
            }
            if (notFound) {
                for (int j = 0; j < rtWxrList.size(); j++) {
                    rtWxrList.get(j).getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    rtWxrList.get(j).getDelegate().setStrokeColor(Color.parseColor("#BFBFBF"));
                    rtWxrList.get(j).setTextColor(Color.parseColor("#8A9997"));
                }
            }
        }
    }

    /**
     * Highlights only the button at index asType and stores the choice. For example, asType 1
     * colors gsfRt blue with white text and resets the tenant and owner buttons.
     */
    private void setRtList(int asType) {
        this.asType = asType;
        for (int i = 0; i < rtList.size(); i++) {
            rtList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == asType ? "#3665C0" : "#FFFFFF"));
            rtList.get(i).getDelegate().setStrokeColor(Color.parseColor(i == asType ? "#3665C0" : "#BFBFBF"));
            rtList.get(i).setTextColor(Color.parseColor(i == asType ? "#FFFFFF" : "#8A9997"));
        }
    }

    private void setImgList(int posImg) {
        // Swaps the two icons so only the chosen index shows the selected image. It shows the
        // tenant inputs unless index 1 (no tenant) is chosen.
        this.posImg = posImg;
        for (int i = 0; i < imgList.size(); i++) {
            imgList.get(i).setImageResource(i == posImg ? R.mipmap.room_to_be_g : R.mipmap.room_to_be_u);
        }
        if (posImg == 1) {//无租客
            tenantLl.setVisibility(View.GONE);
        } else {
            tenantLl.setVisibility(View.VISIBLE);
        }
    }

    private List<RoundTextView> rtWxrList = new ArrayList<>();

    /**
     * Highlights one quick staff button and sets managerUser from wxrVoList at that index. Index 0
     * or 1 is expected. Any other value only recolors and shows the existing name.
     */
    private void setWxrList(int asType) {
        for (int i = 0; i < rtWxrList.size(); i++) {
            rtWxrList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == asType ? "#3665C0" : "#FFFFFF"));
            rtWxrList.get(i).getDelegate().setStrokeColor(Color.parseColor(i == asType ? "#3665C0" : "#BFBFBF"));
            rtWxrList.get(i).setTextColor(Color.parseColor(i == asType ? "#FFFFFF" : "#8A9997"));
        }
        if (managerUser == null) {
            managerUser = new User();
        }
        if (asType == 0) {
            managerUser.setName(wxrVoList.get(0).getStaffName());
            managerUser.setId(wxrVoList.get(0).getStaffId());
        } else if (asType == 1) {
            managerUser.setName(wxrVoList.get(1).getStaffName());
            managerUser.setId(wxrVoList.get(1).getStaffId());
        }
        zdWxrTv.setText(managerUser.getName());
    }

    private List<RoundTextView> rtWydzList = new ArrayList<>();

    /**
     * Highlights one quick property button and runs setWydz for that entry. It passes an empty
     * msgResult so setWydz keeps this highlight instead of re-checking it.
     */
    private void setWydzList(int asType) {
        for (int i = 0; i < rtWydzList.size(); i++) {
            rtWydzList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == asType ? "#3665C0" : "#FFFFFF"));
            rtWydzList.get(i).getDelegate().setStrokeColor(Color.parseColor(i == asType ? "#3665C0" : "#BFBFBF"));
            rtWydzList.get(i).setTextColor(Color.parseColor(i == asType ? "#FFFFFF" : "#8A9997"));
        }

        // Indexes 1 and 2 are reachable only when those buttons were made visible, which
        // getQuickPropertyList does only when the list is long enough.
        if (propertyList != null && propertyList.size() > 0) {
            if (asType == 0) {
                setWydz(propertyList.get(0).getPropertyAdrrName(), propertyList.get(0).getPropertyAdrr(), "");
            } else if (asType == 1) {
                setWydz(propertyList.get(1).getPropertyAdrrName(), propertyList.get(1).getPropertyAdrr(), "");
            } else if (asType == 2) {
                setWydz(propertyList.get(2).getPropertyAdrrName(), propertyList.get(2).getPropertyAdrr(), "");
            }
        }
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats as yyyy-MM-dd in the default locale and time zone. The log line only records the
        // millisecond value.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void setListener() {
        /*物业地址*/
        wydzEt.addTextChangedListener(wydzWatcher);
        wydzEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                } else {
                    //失去焦点时关闭下拉列表
                    if (propertyPopupWindow != null && propertyPopupWindow.isShowing()) {
                        propertyPopupWindow.dismiss();
                    }
                }
            }
        });
        /*门牌号*/
        mphEt.addTextChangedListener(textMpWatcher);
        mphEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                } else {
                    //失去焦点时关闭下拉列表
                    if (mpPopupWindow != null && mpPopupWindow.isShowing()) {
                        mpPopupWindow.dismiss();
                    }
                }
            }
        });
        /*房间号*/
        fjhEt.addTextChangedListener(textFjhWatcher);
        fjhEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                } else {
                    //失去焦点时关闭下拉列表
                    if (roomNumPopupWindow != null && roomNumPopupWindow.isShowing()) {
                        roomNumPopupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * A property edit invalidates everything below it: it stamps the edit time, drops the chosen
     * door, empties and locks the door field, then filters properties. Empty text also clears
     * propertyId and closes the popup.
     */
    TextWatcher wydzWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String searchName = s.toString();
            long actionTimemillions = System.currentTimeMillis();
            actionMillions = actionTimemillions;

            resultDoorVo = null;
            // Runs with textMpWatcher attached, so clearing the door text also clears the room
            // text and roomNumber and hides the room row.
            mphEt.setText("");
            mphEt.setFocusable(false);
            mphEt.setFocusableInTouchMode(false);
            if (TextUtils.isEmpty(searchName)) {
                propertyId = "";
                if (propertyPopupWindow != null && propertyPopupWindow.isShowing()) {
                    propertyPopupWindow.dismiss();
                }
                return;
            }
            // Non-empty text is filtered against the cached property list, which is loaded first
            // if still null.
            prepareProperties(searchName, actionTimemillions);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * A door edit clears the room text, roomNumber and the room row, then filters the loaded door
     * list. Empty text only closes the popup.
     */
    TextWatcher textMpWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String searchName = s.toString();
            long actionTimemillions = System.currentTimeMillis();
            actionMpMillions = actionTimemillions;

            // Runs with textFjhWatcher attached, so that watcher sees empty text and closes the
            // room popup.
            fjhEt.setText("");
            fjhLl.setVisibility(View.GONE);
            roomNumber = "";
            if (TextUtils.isEmpty(searchName)) {
                if (mpPopupWindow != null && mpPopupWindow.isShowing()) {
                    mpPopupWindow.dismiss();
                }
                return;
            }
            prepareMp(searchName, actionTimemillions);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    TextWatcher textFjhWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String searchName = s.toString();
            long actionTimemillions = System.currentTimeMillis();
            actionRoomNumMillions = actionTimemillions;

            // A room edit filters the loaded room list. Empty text closes the popup without
            // clearing roomId or roomNumber.
            if (TextUtils.isEmpty(searchName)) {
                if (roomNumPopupWindow != null && roomNumPopupWindow.isShowing()) {
                    roomNumPopupWindow.dismiss();
                }
                return;
            }
            prepareRoomNum(searchName, actionTimemillions);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 物业名称
     *
     * @param keywords               搜索名称
     * @param actionTimemillions 变化时间
     */
    private void getFinancePropertyList(String keywords, long actionTimemillions) {
        // Fetches all properties without the keyword; filtering happens locally. A single result
        // is chosen at once with 点击, so setWydz re-checks the quick highlight. Otherwise the
        // keyword is filtered now that allProperties is set.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrlW.getFinancePropertyList(), params, new HttpCallBack() {

            @Override
            public void OnSucceess(String s) {
                Logger.d("楼盘名称列表 = " + s);
                WholeHousingPropertyVO model = GsonUtils.parseFromJson(s, WholeHousingPropertyVO.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode())) {
                    allProperties = model.getData();
                    if (allProperties != null && allProperties.size() == 1){//若列表只有一个选项，则默认显示
                        setWydz(allProperties.get(0).getPropertyAdrrName(), allProperties.get(0).getPropertyAdrr(), "点击");
                    } else {
                        // The original edit stamp is passed through, so if the user typed again
                        // while this request ran, prepareProperties drops the result.
                        prepareProperties(keywords, actionTimemillions);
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
     * 组装物业名称列表数据
     *
     * @param keywords               搜索名称
     * @param actionTimemillions 变化时间
     */
    private void prepareProperties(String keywords, long actionTimemillions) {
        // The first non-empty search loads the list and comes back here through
        // getFinancePropertyList.
        if (allProperties == null) {
            getFinancePropertyList(keywords, actionTimemillions);
            return;
        }
        List<WholeHousingPropertyVO.DataDTO> searchPropertys = new ArrayList<>();
        // Substring match on the property name. For example, a keyword of 花 keeps every name
        // containing 花, and names that are null are skipped.
        if (!TextUtils.isEmpty(keywords)) {
            for (WholeHousingPropertyVO.DataDTO item : allProperties) {
                if (item.getPropertyAdrrName() != null && item.getPropertyAdrrName().contains(keywords)) {
                    searchPropertys.add(item);
                }
            }
        }
        // Example: an edit at time 100 starts a load, and a later edit at 105 sets actionMillions
        // to 105. When the first load returns, 100 ≠ 105, so its list is dropped and only the
        // newer search shows.
        if (actionTimemillions != actionMillions) {
            //如果文字发生变化，则丢弃结果
            return;
        }
        propertyAdapter.setList(searchPropertys);
        popWidth = wydzEt.getWidth();
        // An empty result closes the popup instead of showing an empty list.
        if (searchPropertys.size() > 0) {
            if (propertyPopupWindow == null) {
                propertyPopupWindow = new RepairPropertyPopupWindow(RepairAddActivity.this, propertyAdapter, popWidth, height);
            }
            if (!propertyPopupWindow.isShowing()) {
                propertyPopupWindow.showAsDropDown(wydzEt);
            }
        } else {
            if (propertyPopupWindow != null && propertyPopupWindow.isShowing()) {
                propertyPopupWindow.dismiss();
            }
        }
    }

    /**
     * 门牌号 -- 户型
     *
     * @param propertyAdrr 楼盘名称-封装
     */
    private void getHouseDoor(String propertyAdrr) {
        // Loads the doors of the given property into changeHouses and the door adapter. A single
        // door is chosen at once through setMph; several open the popup; none closes it.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("propertyAdrr", propertyAdrr);

        HttpUtils.get(this, HttpUrlW.getHouseDoor(), params, new HttpCallBack() {

            @Override
            public void OnSucceess(String s) {
                Logger.d("楼盘名称门牌号 = " + s);
                WholeHousingDoorVOListModel model = GsonUtils.parseFromJson(s, WholeHousingDoorVOListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode())) {
                    changeHouses = model.getData();
                    // The popup shows the full list here. Later typing narrows it through
                    // prepareMp.
                    mpAdapter.setList(changeHouses);
                    popMpWidth = mphEt.getWidth();
                    if (changeHouses != null && changeHouses.size() == 1){//若列表只有一个选项，则默认显示
                        setMph(changeHouses.get(0));
                    } else if (changeHouses != null && changeHouses.size() > 0) {
                        if (mpPopupWindow == null) {
                            mpPopupWindow = new RepairMpPopupWindow(RepairAddActivity.this, mpAdapter, popMpWidth, height);
                        }
                        if (!mpPopupWindow.isShowing()) {
                            mpPopupWindow.showAsDropDown(mphEt);
                        }
                    } else {
                        if (mpPopupWindow != null && mpPopupWindow.isShowing()) {
                            mpPopupWindow.dismiss();
                        }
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
     * 组装门牌号数据
     *
     * @param keywords               搜索名称
     * @param actionTimemillions 变化时间
     */
    private void prepareMp(String keywords, long actionTimemillions) {
        // Filters doors by their setTitle label, so a keyword can match the building, unit, door
        // number or type tag. For example, 合租 keeps every shared-rent door.
        if (changeHouses == null) {
            //无网络返回数据
            return;
        }
        List<WholeHousingDoorVO> searchPropertys = new ArrayList<>();
        if (!TextUtils.isEmpty(keywords)) {
            for (WholeHousingDoorVO item : changeHouses) {
                String doorTitle = setTitle(item);
                if (!TextUtils.isEmpty(doorTitle) && doorTitle.contains(keywords)) {
                    searchPropertys.add(item);
                }
            }
        }
        if (actionTimemillions != actionMpMillions) {
            //如果文字发生变化，则丢弃结果
            return;
        }
        mpAdapter.setList(searchPropertys);
        popMpWidth = mphEt.getWidth();
        if (searchPropertys.size() > 0) {
            if (mpPopupWindow == null) {
                mpPopupWindow = new RepairMpPopupWindow(RepairAddActivity.this, mpAdapter, popMpWidth, height);
            }
            if (!mpPopupWindow.isShowing()) {
                mpPopupWindow.showAsDropDown(mphEt);
            }
        } else {
            if (mpPopupWindow != null && mpPopupWindow.isShowing()) {
                mpPopupWindow.dismiss();
            }
        }
    }

    /**
     * 户型 -- 房间号
     *
     * @param doorVO 门牌号
     */
    private void getHouseRoom(WholeHousingDoorVO doorVO) {
        // Loads the rooms of a shared-rent door by its id. A single room is chosen at once through
        // setFjh; several open the popup; none closes it.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("housingId", doorVO.getId());

        HttpUtils.get(this, HttpUrlW.getHouseRoom(), params, new HttpCallBack() {

            @Override
            public void OnSucceess(String s) {
                Logger.d("楼盘名称房间号 = " + s);
                FinanceJointRoomVOModel model = GsonUtils.parseFromJson(s, FinanceJointRoomVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode())) {
                    roomNumList = model.getData();
                    roomNumAdapter.setList(roomNumList);
                    popRoomNumWidth = fjhEt.getWidth();
                    if (roomNumList != null && roomNumList.size() == 1){//若列表只有一个选项，则默认显示
                        setFjh(model.getData().get(0));
                    } else if (roomNumList != null && roomNumList.size() > 0) {
                        if (roomNumPopupWindow == null) {
                            roomNumPopupWindow = new RepairRoomNumPopupWindow(RepairAddActivity.this, roomNumAdapter, popRoomNumWidth, height);
                        }
                        if (!roomNumPopupWindow.isShowing()) {
                            roomNumPopupWindow.showAsDropDown(fjhEt);
                        }
                    } else {
                        if (roomNumPopupWindow != null && roomNumPopupWindow.isShowing()) {
                            roomNumPopupWindow.dismiss();
                        }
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
     * 组装房间号数据
     *
     * @param keywords               搜索名称
     * @param actionTimemillions 变化时间
     */
    private void prepareRoomNum(String keywords, long actionTimemillions) {
        // Substring match on room numbers, guarded by the same stamp check as the other two
        // fields.
        if (roomNumList == null) {
            //无网络返回数据
            return;
        }
        List<FinanceJointRoomVO> searchPropertys = new ArrayList<>();
        if (!TextUtils.isEmpty(keywords)) {
            for (FinanceJointRoomVO item : roomNumList) {
                if (item.getRoomNumber() != null && item.getRoomNumber().contains(keywords)) {
                    searchPropertys.add(item);
                }
            }
        }
        // Compares against actionRoomNumMillions, so a result started by an older room edit is
        // dropped.
        if (actionTimemillions != actionRoomNumMillions) {
            //如果文字发生变化，则丢弃结果
            return;
        }
        roomNumAdapter.setList(searchPropertys);
        popRoomNumWidth = fjhEt.getWidth();
        if (searchPropertys.size() > 0) {
            if (roomNumPopupWindow == null) {
                roomNumPopupWindow = new RepairRoomNumPopupWindow(RepairAddActivity.this, roomNumAdapter, popRoomNumWidth, height);
            }
            if (!roomNumPopupWindow.isShowing()) {
                roomNumPopupWindow.showAsDropDown(fjhEt);
            }
        } else {
            if (roomNumPopupWindow != null && roomNumPopupWindow.isShowing()) {
                roomNumPopupWindow.dismiss();
            }
        }
    }

    private void onItemClick() {
        // Wires the popup rows. The property click goes through setWydz. The door and room clicks
        // repeat the steps of setMph and setFjh inline.
        propertyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                // Passes 点击, so the quick property buttons are un-highlighted when the picked
                // property isn't one of them.
                setWydz(propertyAdapter.getData().get(position).getPropertyAdrrName(), propertyAdapter.getData().get(position).getPropertyAdrr(), "点击");
            }
        });
        mpAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                resultDoorVo = mpAdapter.getData().get(position);
                fjhEt.setEnabled(true);
                // The watcher is detached while the label is set, or it would clear the room and
                // start a door search.
                mphEt.removeTextChangedListener(textMpWatcher);
                mphEt.setText(setTitle(mpAdapter.getData().get(position)));
                businessType = mpAdapter.getData().get(position).getBusinessType();
                housingId = mpAdapter.getData().get(position).getId();
                // Only shared rent (type 3) has separate rooms. In that case the room and tenant
                // are cleared, the room list is loaded and the tenant is looked up later, once a
                // room is chosen. For other types, the door's own roomId is used straight away.
                if (mpAdapter.getData().get(position).getBusinessType() == 3) {//合租
                    fjhLl.setVisibility(View.VISIBLE);
                    roomId = null;
                    getTenants();
                    getHouseRoom(mpAdapter.getData().get(position));
                } else {
                    roomId = mpAdapter.getData().get(position).getRoomId();
                    getTenants();
                }
                mphEt.addTextChangedListener(textMpWatcher);
                if (mpPopupWindow != null && mpPopupWindow.isShowing()) {
                    mpPopupWindow.dismiss();
                }
            }
        });
        roomNumAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Detached while the room text is set, so the watcher doesn't filter again and
                // reopen the popup.
                fjhEt.removeTextChangedListener(textFjhWatcher);
                fjhEt.setText(roomNumAdapter.getData().get(position).getRoomNumber());
                roomNumber = roomNumAdapter.getData().get(position).getRoomNumber();
                roomId = roomNumAdapter.getData().get(position).getRoomId();
                getTenants();
                fjhEt.addTextChangedListener(textFjhWatcher);
                if (roomNumPopupWindow != null && roomNumPopupWindow.isShowing()) {
                    roomNumPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Entries behind the quick property and quick staff buttons, in button order. They are
     * initialized at declaration because initData and the click handlers read them before any
     * response arrives.
     */
    private List<StaffQuickProperty> propertyList = new ArrayList<>();
    private List<StaffQuickVO> wxrVoList = new ArrayList<>();

    private void setWydz(String name, String propertyId, String msgResult) {
        // The door text is cleared while textMpWatcher is attached, so the room selection is reset
        // too. Then the door field is unlocked for the new property.
        mphEt.setText("");
        mphEt.setFocusable(true);
        mphEt.setFocusableInTouchMode(true);

        // Setting the name with wydzWatcher attached would null resultDoorVo, lock the door field
        // again and start a search, which would undo this selection.
        wydzEt.removeTextChangedListener(wydzWatcher);
        wydzEt.setText(name);
        this.propertyId = propertyId;

        // Door loading starts at once; a single door returned is chosen automatically.
        this.getHouseDoor(propertyId);
        wydzEt.addTextChangedListener(wydzWatcher);
        if (propertyPopupWindow != null && propertyPopupWindow.isShowing()) {
            propertyPopupWindow.dismiss();
        }
        // Quick buttons pass an empty msgResult and keep their highlight. Popup picks and the
        // auto-pick pass 点击 and fall through to the check below.
        if (msgResult.equals("")) {
            return;
        }
        if (propertyList != null && propertyList.size() > 0) {
            // Example: quick properties with ids A and B and a picked id C. No match is found, so
            // all three quick buttons return to white with grey text.
            boolean isMatch = true;
            for (int i = 0; i < propertyList.size(); i++) {
                if (propertyId.equals(propertyList.get(i).getPropertyAdrr())) {
                    isMatch = false;
                    break;
                }
            }
            if (isMatch) {
                for (int j = 0; j < rtWydzList.size(); j++) {
                    rtWydzList.get(j).getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    rtWydzList.get(j).getDelegate().setStrokeColor(Color.parseColor("#BFBFBF"));
                    rtWydzList.get(j).setTextColor(Color.parseColor("#8A9997"));
                }
            }
        }

    }

    private void setMph(WholeHousingDoorVO doorVO) {
        // Stores the door and unlocks the room field. A shared-rent door clears roomId, sets the
        // no-tenant state and loads its rooms. Any other door uses its own roomId for the tenant
        // lookup.
        resultDoorVo = doorVO;
        fjhEt.setEnabled(true);
        mphEt.removeTextChangedListener(textMpWatcher);
        mphEt.setText(setTitle(doorVO));
        businessType = doorVO.getBusinessType();
        housingId = doorVO.getId();
        if (doorVO.getBusinessType() == 3) {//合租
            fjhLl.setVisibility(View.VISIBLE);
            roomId = null;
            getTenants();
            getHouseRoom(doorVO);
        } else {
            roomId = doorVO.getRoomId();
            getTenants();
        }
        mphEt.addTextChangedListener(textMpWatcher);
        if (mpPopupWindow != null && mpPopupWindow.isShowing()) {
            mpPopupWindow.dismiss();
        }
    }

    private void setFjh(FinanceJointRoomVO item) {
        // Shows the room, stores its number and id, then looks up that room's tenant. The watcher
        // is detached so setting the text doesn't reopen the popup.
        fjhEt.removeTextChangedListener(textFjhWatcher);
        fjhEt.setText(item.getRoomNumber());
        roomNumber = item.getRoomNumber();
        roomId = item.getRoomId();
        getTenants();
        fjhEt.addTextChangedListener(textFjhWatcher);
        if (roomNumPopupWindow != null && roomNumPopupWindow.isShowing()) {
            roomNumPopupWindow.dismiss();
        }
    }


    /**
     * 房间详情
     */
    private void getTenants() {
        // Without a roomId, the no-tenant state is set locally. It clears tenantId, resets a
        // tenant-side asType to -1, un-highlights that button and selects the no-tenant icon.
        if (TextUtils.isEmpty(roomId)) {
            isLease = 0;//无租客
            tenantId = "";
            if (asType == 0) {
                asType = -1;
            }
            rtList.get(0).getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            rtList.get(0).getDelegate().setStrokeColor(Color.parseColor("#BFBFBF"));
            rtList.get(0).setTextColor(Color.parseColor("#8A9997"));
            setImgList(1);
        } else {
            // Posts the roomId as a JSON body. A null model, a non-200 code or a network failure
            // closes the whole screen with finish.
            Map<String, Object> maps = new HashMap<>();
            maps.put("roomId", roomId);
            HttpUtils.post(this, HttpUrlAll.getRoomDetails(), new Gson().toJson(maps), new HttpCallBack() {
                @Override
                public void OnSucceess(String string) {
                    LogUtils.getInstance().LogShowFenDuan("房间详情 ",
                            string);
                    DetailsBean model = new Gson().fromJson(string, DetailsBean.class);
                    if (model == null) {
                        ToasterUtils.show("网络访问失败");
                        finish();
                        return;
                    }
                    if ("200".equals(model.getCode())) {
                        // A tenant counts as present only when a tenants object with a non-null id
                        // exists. Its phone and name are copied only when non-empty, so earlier
                        // text stays in place otherwise.
                        if (model.getData().getTenants() != null && model.getData().getTenants().getTenantsId() != null) {//有租客
                            isLease = 1;
                            setImgList(0);
                            tenantId = model.getData().getTenants().getTenantsId();
                            if (!TextUtils.isEmpty(model.getData().getTenants().getTenantsInfo().getPhone())) {
                                zkPhoneEt.setText(model.getData().getTenants().getTenantsInfo().getPhone());
                            }
                            if (!TextUtils.isEmpty(model.getData().getTenants().getTenantsInfo().getTenantsName())) {
                                zkNameEt.setText(model.getData().getTenants().getTenantsInfo().getTenantsName());
                            }
                        } else {//无租客
                            isLease = 0;
                            tenantId = "";
                            if (asType == 0) {
                                asType = -1;
                            }
                            // The tenant-side responsibility button is un-highlighted here.
                            // Because isLease is 0, tapping it is refused in onClick. If it was
                            // the chosen side, asType is reset as well.
                            rtList.get(0).getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                            rtList.get(0).getDelegate().setStrokeColor(Color.parseColor("#BFBFBF"));
                            rtList.get(0).setTextColor(Color.parseColor("#8A9997"));
                            setImgList(1);
                        }
                    } else {
                        ToasterUtils.show(model.getMessage());
                        finish();
                    }

                }

                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                    finish();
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

    }

    /**
     * 组装门牌号显示数据
     *
     * @param item 显示的item
     */
    private String setTitle(WholeHousingDoorVO item) {
        // Builds the door label from non-empty parts in a fixed order. For example, building 3 and
        // door 501 with no unit and type 2 give 3幢501【整租】. A type outside 1 to 3 adds no tag.
        String lengHand = "";
        String door = "";
        // This local shadows the businessType field, so building the label never changes the
        // field.
        String businessType = "";

        if (!TextUtils.isEmpty(item.getBuilding())){
            lengHand = item.getBuilding() + "幢";
        }
        if (!TextUtils.isEmpty(item.getUnitName())) {
            lengHand = lengHand + item.getUnitName() + "单元";
        }
        if (!TextUtils.isEmpty(item.getDoorNumber())) {
            lengHand = lengHand + item.getDoorNumber();
        }
        if (item.getBusinessType() == 1) {
            businessType = businessType + "【集中】";
        } else if (item.getBusinessType() == 2) {
            businessType = businessType + "【整租】";
        } else if (item.getBusinessType() == 3) {
            businessType = businessType + "【合租】";
        }
        door = lengHand + businessType;
        return door;
    }

    /**
     * 功能富文本显示
     */
    private SpannableStringBuilder getContent() {
        // Two colored segments, a title and a body, passed as text and color pairs. The result is
        // set on the hidden gnContentTv.
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332B"),
                new TextColorPair("在此发布维修信息，您指定的维修工和客户会同时收到短信息，即使维修工在外面作业也能及时知道接下来的工作任务。",
                        "#8A9997"));
    }


    private void uploadIdImg(int posImg,String type,String path) {
        // Uploads one image to picUrl and reports each stage as an event. Type 1 is start, 2 is
        // finish, 3 is success with position, tag and URL, and 4 is failure. Progress and results
        // are handled in setIdImage on the main thread.
        OssUtils.upLoadImage(this,picUrl, path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));

            }

            @Override
            public void onSucceess(String string) {
                Logger.d(string);
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, posImg,type,string));

            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {//上传成功
            if (event.getMsg().equals("wx")){
                // After this, the item's path is the URL, which is the value addOrderRepair looks
                // up in wxUploadedUrls.
                adapterWx.getData().get(event.getPosition()).setPath(event.getUrl());
                wxUploadedUrls.add(event.getUrl());
                // Keeps the item typed as an image, which the preview click checks.
                adapterWx.getData().get(event.getPosition()).setMimeType("image/jpeg");
            }

        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }  else if (event.getType() == 5) {//逐张上传已选图片
            // Each item uploads from its compressed path if it was compressed, otherwise from its
            // real path. Items with a null path are skipped and can't pass the upload check at
            // save.
            if (event.getMsg().equals("wx") && adapterWx.getData()!=null && adapterWx.getData().size()>0){
                for (int i = 0; i < adapterWx.getData().size(); i++) {
                    String path = "";
                    if (adapterWx.getData().get(i).isCompressed()) {
                        path = adapterWx.getData().get(i).getCompressPath();
                    } else {
                        path = adapterWx.getData().get(i).getRealPath();
                    }
                    if (path != null){
                        uploadIdImg(i,"wx",path);
                    }
                }
            }

        }
    }

    /**
     * 必填项校验
     */
    private boolean checkRequired() {
        // Checks the fields in page order and stops at the first missing one with its own toast:
        // property, door, room when a room number is set, repairman, responsibility side, tenant
        // phone and name when a tenant is chosen, then details.
        if (TextUtils.isEmpty(wydzEt.getText().toString()) || TextUtils.isEmpty(propertyId)) {
            ToasterUtils.show("请选择楼盘名称");
            return false;
        } else if (TextUtils.isEmpty(mphEt.getText().toString()) || resultDoorVo == null) {
            ToasterUtils.show("请选择门牌号");
            return false;
        } else if (!TextUtils.isEmpty(roomNumber) && TextUtils.isEmpty(fjhEt.getText().toString())) {
            ToasterUtils.show("请选择房间号");
            return false;
        } else if (TextUtils.isEmpty(zdWxrTv.getText().toString())) {
            ToasterUtils.show("请选择指定维修人");
            return false;
        } else if (asType == -1) {
            ToasterUtils.show("请选择责任归属");
            return false;
        } else {
            // Tenant phone and name are required only on the has-tenant icon. Their text may come
            // from getTenants or be typed in.
            if (posImg == 0) {//有租客
                if (TextUtils.isEmpty(zkPhoneEt.getText().toString())) {
                    ToasterUtils.show("请输入租客电话");
                    return false;
                } else if (TextUtils.isEmpty(zkNameEt.getText().toString())) {
                    ToasterUtils.show("请输入租客姓名");
                    return false;
                }
            }
            if (TextUtils.isEmpty(wxDetailEt.getText().toString())) {
                ToasterUtils.show("请输入维修详情");
                return false;
            }
        }
        return true;
    }

    /**
     * 添加维修信息
     */
    private void addOrderRepair() {
        // Builds the order from the stored selections rather than the field texts, so what is sent
        // is the chosen door and room even if the fields were edited afterwards.
        RepairAddDTO addDTO = new RepairAddDTO();
        addDTO.setAreaId(resultDoorVo.getAreaId());
        // checkRequired has already rejected -1 by the time this runs.
        if (asType != -1) {
            addDTO.setAscription(asType);
        }
        addDTO.setBuilding(resultDoorVo.getBuilding());
        addDTO.setBusinessType(businessType);
        addDTO.setDoorNumber(resultDoorVo.getDoorNumber());
        addDTO.setHousingId(housingId);
        if (adapterWx.getData() != null && adapterWx.getData().size() > 0) {
            List<String> resList = new ArrayList<>();
            for (int i = 0; i < adapterWx.getData().size(); i++) {
                String imgPath = adapterWx.getData().get(i).getPath();
                // Example: two images, the first uploaded so its path is a recorded URL, the
                // second still at a local path. The second fails this lookup, so a toast appears
                // and nothing is posted.
                if (!wxUploadedUrls.contains(imgPath)) {
                    ToasterUtils.show("图片尚未上传完成");
                    return;
                }
                resList.add(imgPath);
            }
            addDTO.setImgs(resList);
        }
        addDTO.setPropertyId(propertyId);
        addDTO.setRemarks(wxDetailEt.getText().toString());
        // Not null here, because checkRequired requires zdWxrTv text, and every path that fills it
        // also sets managerUser.
        addDTO.setRepairmanId(managerUser.getId());
        addDTO.setRoomId(roomId);
        if (!TextUtils.isEmpty(roomNumber)) {
            addDTO.setRoomNumber(roomNumber);
        }
        // serviceWay is the tenant icon index. Tenant name and phone are sent only on the
        // has-tenant icon.
        if (posImg != -1) {
            addDTO.setServiceWay(posImg);
            if (posImg == 0) {
                addDTO.setTenantName(zkNameEt.getText().toString());
                addDTO.setTenantPhone(zkPhoneEt.getText().toString());
            }
        }
        addDTO.setStoreId(resultDoorVo.getStoreId());
        // tenantId is filled only by a room lookup that found a tenant. A lookup that finds no
        // tenant clears it.
        if (!TextUtils.isEmpty(tenantId)) {
            addDTO.setTenantId(tenantId);
        }
        addDTO.setUnitName(resultDoorVo.getUnitName());
        // The DTO is sent as JSON. The server's message is always shown, and only a 200 code
        // closes the screen.
        HttpUtils.post(this, HttpUrlW.addOrderRepair(), new Gson().toJson(addDTO), new HttpCallBack() {

            @Override
            public void OnSucceess(String s) {
                Logger.d("添加报修 = " + s);
                CommonDataResult model = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    finish();
                    // Posts a finish event after closing, tagged with this activity's name, for
                    // whichever subscriber listens for it.
                    EventBus.getDefault().post(new EventBusModel("finish","RepairAddActivity"));
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to this destroyed screen.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
