/*
 * Loads one repair order by id and shows it either for review or for editing; the intent extra
 * "msgTitle" picks the mode, "审核维修" or "修改维修", and the mode decides which adapters exist and which
 * fields can be changed. initView binds the views and calls initData, which builds the adapters
 * for the mode and starts editRepair. The detail response fills orderVO, initDetail copies it into
 * the views, and getUserList later fills in the repairman's name. In edit mode, picked media pass
 * a company quota check and are then uploaded through a chain of CheckOutTenantVideoAndImageEvent
 * posts that setIdImage handles on the main thread. Saving checks the required fields, builds an
 * ExamineRepairOrderDTO from the shared state asType, posImg, managerUser and orderVO, posts it as
 * JSON, and on code "200" broadcasts an EventBusModel and closes the screen.
 */
package com.velvorio.module_zz.business.repair;

import android.Manifest;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.GridImageAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_all.dialog.AscriptionTypeDialog;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.SelectUserDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_zz.model.AscriptionType;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EditorRepairOrderVO;
import com.velvorio.module_zz.model.EditorRepairOrderVOModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.ExamineRepairOrderDTO;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.User;
import com.velvorio.module_zz.model.WorkUserModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PLEditText;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Nearly every behaviour branches on msgTitle: "审核维修" runs review mode, "修改维修" runs edit mode, and
 * any other title leaves all four grid adapters null.
 */
public class RepairAddShActivity extends BaseActivity implements View.OnClickListener {
    //报修时间
    private TextView wxTimeTv;
    //维修人员ll
    private LinearLayout wxCreateLl;
    //维修人员tv
    private TextView wxCreateTv;
    //维修人员电话
    private TextView wxCreatePhone;
    //客户姓名
    private TextView khName;
    //客户电话
    private TextView khPhone;
    //客户期望完成时间
    private TextView khqwTimeTv;
    //归属ll
    private LinearLayout zrgsLl;
    //归属title tv
    private TextView zrgsTitleTv;
    //责任归属记录tv
    private TextView zrgsTv;
    //报修事件tv
    private PLEditText bxsjTv;
    //审核记录
    private TextView shrTv;
    //报修事件标题tv
    private TextView bxsjTitleTv;
    //审核相关ll
    private LinearLayout shLl;
    //是否通过实体ll
    private LinearLayout yzkLl;
    //actionbar相关
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    //保存和发布按钮
    private RoundTextView saveRt;
    private RelativeLayout commendTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;

    // 是否通过图片
    private ImageView yzkIv;
    //驳回原因ll
    private RoundLinearLayout bhYyRl;
    //驳回原因et
    private PLEditText bhYyEt;
    //驳回和通过集合
    private List<ImageView> imgList = new ArrayList<>();
    //通过和不通过的的标记
    private int posImg = -1;
    //不通过实体
    private ImageView wzkIv;
    //不通过ll
    private LinearLayout wzkLl;

    //报修的相关内容
    private RecyclerView wxRv;
    /**
     * Image grid adapter for edit mode; it has an add button and holds up to 3 items. It stays
     * null in review mode.
     */
    private GridImageAdapter adapterWx;
    /**
     * Read-only image grid adapter for review mode. It stays null in edit mode.
     */
    private GridImageUpdateOneAdapter adapterWxtp;
    //视频展示
    private LinearLayout wxspLl;
    private RecyclerView wxspRv;
    /**
     * Video grid adapter for edit mode, held in adapterWxsp with a lowercase "sp".
     * updateRepairSave checks it for null, so in review mode the order's original videos are the
     * ones sent.
     */
    private GridImageAdapter adapterWxsp;
    /**
     * Read-only video grid adapter for review mode, held in adapterWxSp with an uppercase "Sp".
     * The name differs from the edit-mode field only by that letter's case.
     */
    private GridImageUpdateOneAdapter adapterWxSp;
    //公能介绍
    private TextView gnContentTv;
    //最底部的线性布局
    private LinearLayout bottomLl;
    //详情数据
    private EditorRepairOrderVO orderVO;
    //人员列表
    private List<User> userList;
    //当前维修人员
    private User managerUser = null;
    //当前归属类型
    private List<AscriptionType> ascriptionTypes;
    /**
     * Holds the selected ascription code, or -1 while none is chosen. The code is 0, 1 or 2 when
     * picked from ascriptionTypes, or whatever orderVO.getAscription() returned. checkRequired
     * treats -1 as missing.
     */
    private int asType = -1;
    /**
     * Order id taken from the intent; it is the only parameter of the detail request.
     */
    private String repairId;
    /**
     * Mode switch read from the intent. equals is called on it in many places, so it has to be
     * non-null before initAdapter runs.
     */
    private String msgTitle;
    /**
     * Passed unchanged to OssUtils.upLoadImage together with each local file path.
     */
    private String picUrl;


    @Override
    public int getLayoutResource() {
        // Layout inflated by BaseActivity; every findViewById in initView looks up an id in this
        // layout.
        return R.layout.activity_repair_add_sh;
    }

    /**
     * Binds every view first and calls initData last, because initData attaches click listeners
     * and layout managers to these fields and would find them null otherwise.
     */
    @Override
    protected void initView() {
        //设置使用头部布局
        setUseCommonHeadLayout(true);

        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);

        wxTimeTv = findViewById(R.id.wx_time_tv);
        wxCreateLl = findViewById(R.id.wx_create_ll);
        wxCreateTv = findViewById(R.id.wx_create_tv);
        wxCreatePhone = findViewById(R.id.wx_create_phone);
        khName = findViewById(R.id.kh_name);
        khPhone = findViewById(R.id.kh_phone);
        khqwTimeTv = findViewById(R.id.khqw_time_tv);
        zrgsLl = findViewById(R.id.zrgs_ll);
        zrgsTitleTv = findViewById(R.id.zrgs_title_tv);
        zrgsTv = findViewById(R.id.zrgs_tv);
        shrTv = findViewById(R.id.shr_tv);
        bxsjTitleTv = findViewById(R.id.bxsj_title_tv);
        bxsjTv = findViewById(R.id.bxsj_tv);
        shLl = findViewById(R.id.sh_ll);
        yzkLl = findViewById(R.id.yzk_ll);
        yzkIv = findViewById(R.id.yzk_iv);
        wzkLl = findViewById(R.id.wzk_ll);
        wzkIv = findViewById(R.id.wzk_iv);

        bhYyRl = findViewById(R.id.bh_yy_rl);
        bhYyEt = findViewById(R.id.bh_yy_et);
        wxRv = findViewById(R.id.wx_rv);
        wxspLl = findViewById(R.id.wxsp_ll);
        wxspRv = findViewById(R.id.wxsp_rv);
        gnContentTv = findViewById(R.id.gn_content_tv);
        bottomLl = findViewById(R.id.bottom_ll);
        saveRt = (RoundTextView) findViewById(R.id.save_rt);
        initData();
    }

    /**
     * Reads the three intent extras, wires clicks to onClick, prepares the selection lists and
     * grids, and then starts the detail request. The request has to come last because its callback
     * writes into the adapters created here.
     */
    private void initData() {
        //获取上个页面传的数据，展示最新的数据
        repairId = getIntent().getStringExtra("repairId");
        msgTitle = getIntent().getStringExtra("msgTitle");
        picUrl = getIntent().getStringExtra("picUrl");
        // The incoming title doubles as the screen title, so the header always shows which mode is
        // active.
        setTitle(msgTitle);

        // The five views all go to onClick, which tells them apart by view id.
        setOnclickListeners(this, wxCreateLl, zrgsLl, yzkLl, wzkLl, saveRt);


        // The order matters: index 0 is the pass icon and index 1 is the reject icon. setImgList
        // and posImg use these indices, and so do checkRequired and updateRepairSave.
        imgList.clear();
        imgList.add(yzkIv);
        imgList.add(wzkIv);

        // Each ascription code equals its position in this list (0, 1, 2), so asType can serve
        // both as the value sent to the server and as the dialog's current selection.
        ascriptionTypes = new ArrayList<>();
        ascriptionTypes.add(new AscriptionType(0, "租客付"));
        ascriptionTypes.add(new AscriptionType(1, "公司付"));
        ascriptionTypes.add(new AscriptionType(2, "业主付"));
        // Both grids use 4 columns. The image grid uses FullyGridLayoutManager and the video grid
        // a plain GridLayoutManager.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        wxRv.setLayoutManager(manager);
        wxspRv.setLayoutManager(new GridLayoutManager(this, 4));
        initAdapter();
        //获取详情
        editRepair();


    }

    private void initAdapter() {
        // Review mode gets display-only adapters whose item clicks open previews. Edit mode gets
        // GridImageAdapter instances with add buttons capped at 3 items, and their add listeners
        // start the pick, quota and upload flow.
        if (msgTitle.equals("审核维修")) {
            //审核维修报修情况
            adapterWxtp = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.gv_filter_image);
            wxRv.setAdapter(adapterWxtp);
            adapterWxtp.setOnItemClickListener(onItemWxtpClickListener);

            //审核维修视频
            adapterWxSp = new GridImageUpdateOneAdapter(new ArrayList<>(), this, R.layout.gv_filter_image);
            adapterWxSp.setMsgStop("video");
            adapterWxSp.setOnItemClickListener(onItemWxSpClickListener);
            wxspRv.setAdapter(adapterWxSp);
        } else if (msgTitle.equals("修改维修")) {
            //修改维修---维修
            adapterWx = new GridImageAdapter(this, onAddWxPicClickListener, R.layout.gv_filter_image);
            // Caps the edit image grid at 3; the album picker later receives getSelectMax() as its
            // limit.
            adapterWx.setSelectMax(3);
            wxRv.setAdapter(adapterWx);
            adapterWx.setOnItemClickListener(onItemWxClickListener);

            //修改维修---视频
            adapterWxsp = new GridImageAdapter(this, onAddTfZtSpPicClickListener, R.layout.gv_filter_image);
            adapterWxsp.setMsgStop("video");
            adapterWxsp.setSelectMax(3);
            adapterWxsp.setOnItemClickListener(onItemTfZtSpClickListener);
            wxspRv.setAdapter(adapterWxsp);
        }

    }

    @Override
    public void onClick(View view) {
        // Saving runs only after checkRequired passes. The other cases open pickers or switch
        // between pass and reject.
        switch (view.getId()) {
            case R.id.save_rt:
                //保存数据
                if (checkRequired()) {
                    updateRepairSave();
                }

                break;
            case R.id.wx_create_ll:
                selectUser();
                break;
            case R.id.yzk_ll:
                //点击通过
                setImgList(0);
                break;
            case R.id.wzk_ll:
                //点击不同过
                setImgList(1);
                break;
            case R.id.zrgs_ll:
                showAscriptionTypes();
                break;
            default:
                break;
        }
    }

    /**
     * 获取详情数据
     */
    private void editRepair() {
        // GETs the order detail for repairId. Only a parsed model with code "200" and non-null
        // data is stored in orderVO and shown. A null parse or any other code shows a toast and
        // leaves orderVO unset.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("repairId", repairId);
        HttpUtils.get(this, HttpUrlW.editRepair(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String reponseInfo) {
                Logger.d("报修编辑详情 = " + reponseInfo);
                EditorRepairOrderVOModel model = GsonUtils.parseFromJson(reponseInfo, EditorRepairOrderVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string "200", so a numeric or missing code counts as
                // a failure and its message is shown.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if (model.getData() != null) {
                    //获取数据
                    orderVO = model.getData();
                    initDetail();
                }
            }

            @Override
            public void Before() {
                // The progress dialog opened here is closed in Finished whether the call succeeds
                // or fails.
                showProgressDialog("请稍候");

            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Copies orderVO into the views, turns its image and video URLs into LocalMedia items for
     * whichever adapters the mode created, and finally applies the mode's editability.
     */
    private void initDetail() {
        wxTimeTv.setText(orderVO.getRegistrantTime());
        // Starts a second request. The repairman's name and phone appear only when it returns, so
        // right after this method wxCreateTv can still be empty.
        getUserList();
        khName.setText(orderVO.getTenantName());
        khPhone.setText(orderVO.getTenantPhone());
        khqwTimeTv.setText(orderVO.getExpectDate());
        //归属
        zrgsTv.setText(orderVO.getAscriptionName());
        // The server's ascription becomes the current selection, so the "请选择责任归属" check passes
        // unless the user clears it some other way.
        asType = orderVO.getAscription();
        //报修事件
        bxsjTv.setText(orderVO.getRemarks());
        //报修图片
        if (orderVO.getImgs() != null && orderVO.getImgs().size() > 0) {
            List<LocalMedia> localMedia = new ArrayList<>();
            localMedia.clear();
            for (int i = 0; i < orderVO.getImgs().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPosition(i);
                media.setPath(orderVO.getImgs().get(i));
                localMedia.add(media);
            }
            // The review adapter takes the list through setData and the edit adapter through
            // setList. Both are followed by a refresh.
            if (msgTitle.equals("审核维修")) {
                adapterWxtp.setData(localMedia);
                adapterWxtp.notifyDataSetChanged();
            } else if (msgTitle.equals("修改维修")) {
                adapterWx.setList(localMedia);
                adapterWx.notifyDataSetChanged();
            }
        }
        //报修视频
        if (orderVO.getVideo() != null && orderVO.getVideo().size() > 0) {
            List<LocalMedia> localMedia = new ArrayList<>();
            localMedia.clear();
            for (int i = 0; i < orderVO.getVideo().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPosition(i);
                media.setPath(orderVO.getVideo().get(i));
                media.setMimeType("video/mp4");
                localMedia.add(media);
            }
            if (msgTitle.equals("审核维修")) {
                adapterWxSp.setData(localMedia);
            } else if (msgTitle.equals("修改维修")) {
                adapterWxsp.setList(localMedia);
            }
            // The video block is visible only when the order has at least one video; otherwise
            // wxspLl is GONE.
            wxspLl.setVisibility(View.VISIBLE);
        } else {
            wxspLl.setVisibility(View.GONE);
        }
        //获取功能描述文字
        gnContentTv.setText(getContent());

        //设置不可编辑项
        setGone();

    }


    /**
     * 设置不可编辑项
     */
    private void setGone() {
        //如果是审核维修
        if (msgTitle.equals("审核维修")) {
            //审核记录显示
            shLl.setVisibility(View.VISIBLE);
            // 不可编辑项
            bxsjTitleTv.setTextColor(Color.parseColor("#8A9997"));
            // In both modes the ascription row stays enabled and dark, so the ascription can be
            // changed while reviewing as well as while editing.
            zrgsTitleTv.setTextColor(Color.parseColor("#00332E"));
            zrgsTv.setTextColor(Color.parseColor("#00332E"));
            zrgsLl.setEnabled(true);

            bxsjTv.setTextColor(Color.parseColor("#8A9997"));
            // Disabling the description field means the review save sends the order's existing
            // remark unchanged, not this text.
            bxsjTv.setEnabled(false);
            //功能介绍显示
            gnContentTv.setVisibility(View.VISIBLE);
            // The reviewer shown is the locally stored "userName", not a value from the order.
            shrTv.setText(PreferencesUtils.getString(this, "userName"));
            Logger.d("=================== 你的状态 " + orderVO.getStatus());
            // Status 2 preselects reject (index 1) and restores the stored rejection remarks. Any
            // other status preselects pass (index 0), so in review mode posImg is never -1 once
            // the detail has loaded.
            if (orderVO.getStatus() == 2) {
                //驳回
                setImgList(1);
                bhYyEt.setText(orderVO.getRejectRemarks());
            } else {
                //通过
                setImgList(0);

            }
        } else if (msgTitle.equals("修改维修")) {
            //修改维修
            //审核记录不显示
            shLl.setVisibility(View.GONE);

            bxsjTitleTv.setTextColor(Color.parseColor("#00332E"));
            zrgsTitleTv.setTextColor(Color.parseColor("#00332E"));
            zrgsTv.setTextColor(Color.parseColor("#00332E"));
            zrgsLl.setEnabled(true);

            bxsjTv.setTextColor(Color.parseColor("#00332E"));
            // In edit mode the description is editable and is required by checkRequired.
            bxsjTv.setEnabled(true);
            //功能介绍
            gnContentTv.setVisibility(View.GONE);
            //显示审核记录
            shrTv.setText(orderVO.getStatusUserName());
        }
    }

    /**
     * 设置图片选择
     *
     * @param position
     */
    private void setImgList(int position) {
        // Stores the choice and gives the icon at that index the selected drawable and every other
        // icon the unselected one. For example, position 1 sets wzkIv to room_to_be_g, sets yzkIv
        // to room_to_be_u and shows the rejection reason box.
        posImg = position;
        for (int i = 0; i < imgList.size(); i++) {
            imgList.get(i).setImageResource(i == position ? R.mipmap.room_to_be_g : R.mipmap.room_to_be_u);
        }
        //显示驳回原因
        if (position == 1) {
            bhYyRl.setVisibility(View.VISIBLE);
        } else {
            bhYyRl.setVisibility(View.GONE);
        }

    }


    /**
     * 获取人员列表
     */
    private void getUserList() {
        // GETs the user list used both to show the current repairman and to feed the repairman
        // picker. An empty or missing list shows a toast and returns before userList is assigned.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrl.getUsers(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String reponseInfo) {
                WorkUserModel model = GsonUtils.parseFromJson(reponseInfo, WorkUserModel.class);

                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (model.getData() == null || model.getData().size() == 0) {
                    ToasterUtils.show("暂无可选人员");
                    return;
                }
                userList = model.getData();
                //回显名字
                if (orderVO.getRepairmanId() != null && userList != null) {
                    managerUser = new User();
                    managerUser.setId(orderVO.getRepairmanId());
                    // The loop does not stop at the first hit; if ids repeat, the last matching
                    // user's name and phone win.
                    for (int i = 0; i < userList.size(); i++) {
                        if (userList.get(i).getId().equals(orderVO.getRepairmanId())) {
                            managerUser.setName(userList.get(i).getName());
                            wxCreateTv.setText(userList.get(i).getName());
                            wxCreatePhone.setText(userList.get(i).getPhone());
                        }
                    }
                }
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
     * Opens the repairman picker preselected on the current repairman's position in userList, or
     * on position 0 when there is no current repairman or no match.
     */
    private void selectUser() {
        SelectUserDialog selectDialog = new SelectUserDialog(managerUserOnSelectListener, "请选择维修人员");
        selectDialog.show(getSupportFragmentManager(), "SelectUserDialog");
        // For example, if managerUser's id equals the id of userList's third entry, index becomes
        // 2 and the wheel starts on that user.
        int index = 0;
        if (managerUser != null) {
            for (int i = 0; i < userList.size(); i++) {
                if (managerUser.getId().equals(userList.get(i).getId())) {
                    index = i;
                }
            }
        }
        // The data is handed over after show(); userList is whatever getUserList stored.
        selectDialog.setData(userList, index);
    }


    /**
     * 选择人员回调
     */
    WheelSelectOneDialog.OnSelectListener<User> managerUserOnSelectListener = new WheelSelectOneDialog.OnSelectListener<User>() {
        @Override
        public void selected(User user) {
            managerUser = user;
            wxCreateTv.setText(user.getName());
            wxCreatePhone.setText(user.getPhone());
        }
    };

    /**
     * 展示责任归属类型
     */
    private void showAscriptionTypes() {
        // Opens the ascription picker over the three fixed types and passes asType as the current
        // selection. The title text handed to the dialog is a fixed string.
        AscriptionTypeDialog cardTypeDialog = new AscriptionTypeDialog(
                ascriptionOnSelectListener, "请选择证件类型");
        cardTypeDialog.show(getSupportFragmentManager(),
                "CardTypeDialog");
        cardTypeDialog.setData(ascriptionTypes, asType);
    }

    /**
     * 选择责任归属类型回调
     */
    WheelSelectOneDialog.OnSelectListener<AscriptionType> ascriptionOnSelectListener = new WheelSelectOneDialog.OnSelectListener<AscriptionType>() {
        @Override
        public void selected(AscriptionType ascriptionType) {
            // Stores the code, not the display name; the name goes only to zrgsTv.
            asType = ascriptionType.getAscription();
            zrgsTv.setText(ascriptionType.getAscriptionName());
        }
    };


    /**
     * 上传图片或视频
     *
     * @param msg
     * @param path
     */
    private void uploadIdImg(int position, String msg, String path) {
        // Uploads one local file with OssUtils and reports every stage as a
        // CheckOutTenantVideoAndImageEvent: type 1 before, 2 when finished, 3 on success carrying
        // position, tag and OSS URL, and 4 on failure. setIdImage handles them on the main thread.
        OssUtils.upLoadImage(this, picUrl, path, new UpLoadImageListener() {

            @Override
            public void onFinish() {
                //结束弹框
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                //开启弹框
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String ossUrl) {
                Logger.d(ossUrl);
                // The position and tag travel with the URL so the handler knows which adapter and
                // which item to rewrite.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, position, msg, ossUrl));
            }

            @Override
            public void onFailed() {

                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    /**
     * Handles the upload event chain. Types 1 and 2 open and close the progress dialog, type 3
     * writes an uploaded URL into its item, type 4 shows a failure toast, and type 5 starts
     * uploads for a whole grid. The tag "wx" means the edit image grid and "checkOutVideo" the
     * edit video grid; both adapters exist only in edit mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅上传相关事件
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {
            //开启弹窗
            showProgressDialog();
        } else if (event.getType() == 2) {
            //结束弹框
            removeProgressDialog();
        } else if (event.getType() == 3) {
            //回调成功
            if (event.getMsg().equals("wx")) {
                //修改维修--报修情况
                adapterWx.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterWx.getData().get(event.getPosition()).setChecked(true);
                adapterWx.getData().get(event.getPosition()).setMimeType("image/jpeg");
            } else if (event.getMsg().equals("checkOutVideo")) {
                //修改维修--视频
                adapterWxsp.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterWxsp.getData().get(event.getPosition()).setChecked(true);
                adapterWxsp.getData().get(event.getPosition()).setMimeType("video/mp4");

            }
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            //判断上传的是哪张图片
            if (event.getMsg().equals("wx")) {
                // 上传报修图片
                if (adapterWx.getData() != null && adapterWx.getData().size() > 0) {
                    for (int i = 0; i < adapterWx.getData().size(); i++) {
                        String path = null;
                        // A compressed item uploads its compressed file; otherwise its real path
                        // is used. Items built in initDetail have only a path set, so when both
                        // are null they are skipped.
                        if (adapterWx.getData().get(i).isCompressed()) {
                            path = adapterWx.getData().get(i).getCompressPath();
                        } else {
                            path = adapterWx.getData().get(i).getRealPath();
                        }
                        if (path != null) {
                            uploadIdImg(i, "wx", path);
                        }
                    }
                }
                //维修模块上传视频
            } else if (event.getMsg().equals("checkOutVideo")) {
                if (adapterWxsp.getData() != null && adapterWxsp.getData().size() > 0) {
                    for (int i = 0; i < adapterWxsp.getData().size(); i++) {
                        String path = null;
                        if (adapterWxsp.getData().get(i).isCompressed()) {
                            path = adapterWxsp.getData().get(i).getCompressPath();
                        } else {
                            path = adapterWxsp.getData().get(i).getRealPath();
                        }
                        if (path != null) {
                            uploadIdImg(i, "checkOutVideo", path);
                        } else if (adapterWxsp.getData().get(i).getPath().contains(".mp4")) {
                            uploadIdImg(i, "checkOutVideo", adapterWxsp.getData().get(i).getPath());
                        }
                    }
                }

            }
        }
    }

    /**
     * 报修图片上传
     */
    private GridImageAdapter.onAddPicClickListener onAddWxPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // All three permissions must be granted; if any is refused, only a toast is shown.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(RepairAddShActivity.this, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String hint) {
                                    // The hint "相册" opens the album picker; any other choice from
                                    // the dialog opens the camera.
                                    if (hint.equals("相册")) {
                                        // The album picker gets the grid's limit and its current
                                        // items as the starting selection, so its result is the
                                        // full new list rather than only the additions.
                                        ImageSelectUtils.selectImages(RepairAddShActivity.this, adapterWx.getSelectMax(), adapterWx.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {

                                                // result.size() is the number checked against the
                                                // quota. When it is allowed, the whole result
                                                // replaces the grid's list and a type 5 event with
                                                // tag "wx" starts the uploads.
                                                YjwTools.getCompanyUse(RepairAddShActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyNum) {
                                                        if (companyNum.isCompanyUse()) {
                                                            if (null != adapterWx) {
                                                                adapterWx.setList(result);
                                                                adapterWx.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "wx"));

                                                        } else {
                                                            TenantDialogTwo dialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int position, Boolean isCancel) {
                                                                    isCancel.booleanValue();
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyNum.getCompanyNum()), "余量提示");
                                                            // The quota dialog's text comes from
                                                            // YjwTools.getMseContent using the same key and the
                                                            // company's count.
                                                            dialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });

                                    } else {
                                        // The camera path uses the current items too and then runs
                                        // the same quota check and upload start as the album path.
                                        ImageSelectUtils.takeImage(RepairAddShActivity.this, adapterWx.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {

                                                YjwTools.getCompanyUse(RepairAddShActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyNum) {
                                                        if (companyNum.isCompanyUse()) {
                                                            if (null != adapterWx) {
                                                                adapterWx.setList(result);
                                                                adapterWx.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "wx"));

                                                        } else {
                                                            TenantDialogTwo dialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int position, Boolean isCancel) {
                                                                    isCancel.booleanValue();
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyNum.getCompanyNum()), "余量提示");
                                                            dialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");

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
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };
    /**
     * 报修图片预览
     */
    OnItemClickListener onItemWxClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterWx.getData();
            // The size check guards the get() below from an empty list.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());

                if (mediaType == PictureConfig.TYPE_IMAGE) {
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, selectList);
                }
            }

        }
    };

    /**
     * 审核维修图片预览
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemWxtpClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int index, LocalMedia item) {
            List<LocalMedia> selectList = adapterWxtp.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(index);
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());

                if (mediaType == PictureConfig.TYPE_IMAGE) {
                    MdUtils.getInstance().openPreviewPhoto(mContext, index, selectList);
                }
            }
        }
    };
    /**
     * 报修视频上传
     */
    private GridImageAdapter.onAddPicClickListener onAddTfZtSpPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(RepairAddShActivity.this, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String hint) {
                                    if (hint.equals("相册")) {
                                        ImageSelectUtils.selectVideos(RepairAddShActivity.this, adapterWxsp.getSelectMax(), adapterWxsp.getData(), 60, new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {

                                                YjwTools.getCompanyUse(RepairAddShActivity.this, result.size(), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyNum) {
                                                        if (companyNum.isCompanyUse()) {
                                                            if (null != adapterWxsp) {
                                                                adapterWxsp.setList(result);
                                                                adapterWxsp.notifyDataSetChanged();
                                                            }
                                                            // The tag "checkOutVideo" routes the type 5 event to
                                                            // the video branch of setIdImage.
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutVideo"));

                                                        } else {
                                                            TenantDialogTwo dialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int position, Boolean isCancel) {
                                                                    isCancel.booleanValue();
                                                                }
                                                            }, YjwTools.getMseContent("surplusRoomVideoNum", companyNum.getCompanyNum()), "余量提示");
                                                            dialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");

                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });

                                    } else {
                                        ImageSelectUtils.takeVideo(RepairAddShActivity.this, adapterWxsp.getData(), 60, new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {

                                                YjwTools.getCompanyUse(RepairAddShActivity.this, result.size(), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyNum) {
                                                        if (companyNum.isCompanyUse()) {
                                                            if (null != adapterWxsp) {
                                                                adapterWxsp.setList(result);
                                                                adapterWxsp.notifyDataSetChanged();
                                                            }
                                                            // The camera video path starts the same upload batch
                                                            // as the album path.
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutVideo"));

                                                        } else {
                                                            TenantDialogTwo dialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int position, Boolean isCancel) {
                                                                    isCancel.booleanValue();
                                                                }
                                                            }, YjwTools.getMseContent("surplusRoomVideoNum", companyNum.getCompanyNum()), "余量提示");
                                                            dialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");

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
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });

        }
    };

    /**
     * 报修视频预览
     */
    OnItemClickListener onItemTfZtSpClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterWxsp.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                // Items whose MIME type is not a video do nothing when tapped.
                if (mediaType == PictureConfig.TYPE_VIDEO) {
                    // 预览视频
                    PictureSelector.create(RepairAddShActivity.this).themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
        }
    };
    /**
     * 审核维修视频点击
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemWxSpClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int index, LocalMedia item) {
            List<LocalMedia> selectList = adapterWxSp.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(index);
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                if (mediaType == PictureConfig.TYPE_VIDEO) {
                    // 预览视频
                    PictureSelector.create(RepairAddShActivity.this).themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
        }
    };


    /**
     * Builds the help text in two colours: the label in #00332B and the body in #8A9997.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#00332B"),
                new TextColorPair("在此发布维修信息，您指定的维修工和客户会同时收到短信息， 即使维修工在外面作业也能及时知道接下来的工作任务。", "#8A9997"));
    }

    /**
     * 检测必填项
     */
    private boolean checkRequired() {
        // The repairman check looks at the label text, not managerUser. A label is filled only by
        // getUserList's match or by the picker, and both also set managerUser.
        if (TextUtils.isEmpty(wxCreateTv.getText().toString())) {
            ToasterUtils.show("请选择维修人员");
            return false;
        }
        if (asType == -1) {
            ToasterUtils.show("请选择责任归属");
            return false;
        }
        // Review mode needs a decision and, on reject, a reason. Edit mode needs the description
        // text instead.
        if (msgTitle.equals("审核维修")) {
            if (posImg == -1) {
                ToasterUtils.show("请选择是否通过");
                return false;
            } else {
                //不通过必须输入驳回原因
                if (posImg == 1 && TextUtils.isEmpty(bhYyEt.getText().toString())) {
                    ToasterUtils.show("请输入驳回原因");
                    return false;
                }
            }
        } else {
            if (TextUtils.isEmpty(bxsjTv.getText().toString())) {
                ToasterUtils.show("请输入报修事件");
                return false;
            }
        }
        return true;
    }

    /**
     * 点击发布
     */
    private void updateRepairSave() {
        ExamineRepairOrderDTO orderDTO = new ExamineRepairOrderDTO();
        orderDTO.setAscription(asType);
        orderDTO.setRepairId(orderVO.getRepairId());
        //审核时传之前的图片
        if (msgTitle.equals("审核维修")) {
            // Review mode sends the order's own image and video lists, since the review grids
            // cannot change them.
            orderDTO.setImgs(orderVO.getImgs());
            orderDTO.setVideo(orderVO.getVideo());
            // Reject (index 1) sends status 4 with the typed reason as the remark; pass (index 0)
            // sends status 1.
            if (posImg != -1) {
                //不通过
                if (posImg == 1) {
                    //设置备注
                    orderDTO.setRemark(bhYyEt.getText().toString());
                    orderDTO.setStatus(4);
                } else {
                    //通过
                    orderDTO.setStatus(1);
                }
            }
            orderDTO.setRepairType(2);
            //保存的类型 1 修改维修，2 审核维修
        } else if (msgTitle.equals("修改维修")) {
            orderDTO.setRepairType(1);
            orderDTO.setStatus(null);
            // 备注--报修事件
            orderDTO.setRemark(bxsjTv.getText().toString());
            //报修图片
            if (adapterWx.getData() != null && adapterWx.getData().size() > 0) {
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < adapterWx.getData().size(); i++) {
                    stringList.add(adapterWx.getData().get(i).getPath());
                }
                orderDTO.setImgs(stringList);

            }
        }
        //维修人员
        orderDTO.setRepairmanId(managerUser.getId());
        //视频展示
        if (adapterWxsp != null && adapterWxsp.getData() != null && !adapterWxsp.getData().isEmpty()) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < adapterWxsp.getData().size(); i++) {
                stringList.add(adapterWxsp.getData().get(i).getPath());
            }
            orderDTO.setVideo(stringList);
        }

        // The DTO is posted as a JSON body rather than form parameters.
        HttpUtils.post(this, HttpUrlW.updateRepairSave(), new Gson().toJson(orderDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String reponseInfo) {
                Logger.d("报修审核/修改功能 = " + reponseInfo);
                CommonDataResult dataResult = GsonUtils.parseFromJson(reponseInfo, CommonDataResult.class);
                if (dataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's message is shown for any parsed response, successful or not.
                ToasterUtils.show(dataResult.getMessage());
                // Only code "200" broadcasts and closes the screen. Review mode sends 2 for reject
                // and 1 for pass in the EventBusModel, edit mode sends no number, and any other
                // code keeps the screen open for another try.
                if ("200".equals(dataResult.getCode())) {
                    //审核维修
                    if (msgTitle.equals("审核维修")) {
                        if (posImg == 1) {
                            EventBus.getDefault().post(new EventBusModel("审核维修", "RepairAddShActivity", 2));
                        } else {
                            EventBus.getDefault().post(new EventBusModel("审核维修", "RepairAddShActivity", 1));

                        }
                        //修改维修
                    } else if (msgTitle.equals("修改维修")) {
                        EventBus.getDefault().post(new EventBusModel("修改维修", "RepairAddShActivity"));
                    }
                    finish();
                }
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
}
