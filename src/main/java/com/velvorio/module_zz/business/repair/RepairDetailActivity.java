/*
 * Shows one repair order and lets the user act on it. The repair id, address and msgContent come
 * from the launching Intent, and repairDetail() fetches the order into orderVO. initDetail() then
 * fills every section and calls setGone(), which picks the bottom buttons and the top-right
 * control from source, status, receiveId, deliverStatus and the visit state. Taps either open
 * other screens or dialogs, or call claim, transfer, delete and OSS-callback requests; most
 * successes re-run repairDetail(). Adding images runs permissions, then the picker, then a quota
 * check, then EDeliverImageEvent 5 (upload every item), then event 3 once all uploads succeed,
 * then mobileCallBack, then a reload. EventBus events from other repair screens also trigger a
 * reload.
 */
package com.velvorio.module_zz.business.repair;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.RepairYjgdListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.GridImageRepairAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_all.adapter.HouseTenantPictureAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.dialog.BubbleRepairDetailDialog;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.RepairDxDialog;
import com.velvorio.module_all.dialog.RepairHfDialog;
import com.velvorio.module_all.dialog.RepairYjgdDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.EDeliverImageEvent;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoModel;
import com.velvorio.module_zz.model.OrderProgressVO;
import com.velvorio.module_zz.model.RepairDetailOrderVO;
import com.velvorio.module_zz.model.RepairDetailOrderVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PhoneUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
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
 * One onClick serves all five views registered in initData and switches on their ids. The activity
 * is an EventBus subscriber from initView until onDestroy, for both EventBusModel and
 * EDeliverImageEvent.
 */
public class RepairDetailActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private RelativeLayout commendTitle;
    private NestedScrollView scrollView;
    /**
     * Section containers. setGone toggles shqkLl, khdpLl and bottomLl. bottomLl also ends up GONE
     * when none of the three bottom buttons is visible.
     */
    private LinearLayout wxxxLl, wxxxQwsmLl, wxxxBxspLl, shqkLl, rwlqLl, wxjzLl, sfjcLl, sjhfLl, khdpLl, bottomLl;
    private TextView wxxxAddressTv, wxxxDmTv, wxxxXxlyTv, wxxxBxrTv, wxxxBxTimeTv, wxxxZdbxrTv, wxxxZkdhTv, wxxxSmfsTv,
            wxxxZrgsTv, wxxxQwsmTv, wxxxWxxqTv;
    /**
     * Made visible only when the order has a tenant phone, next to the phone text that dials on
     * tap.
     */
    private ImageView wxxxZkdhIv;
    /**
     * The reported-images grid (four columns, at most three images) and the reported-videos grid.
     * The video grid's section wxxxBxspLl is hidden when the order has no videos.
     */
    private RecyclerView wxxxBxtpRv, wxxxBxspRv;
    private TextView shqkStateTv, shqkWxryTv, shqkCzrTv, shqkCzTimeTv, shqkBhyyTv;
    private TextView rwlqLqrTv, rwlqLqTimeTv;
    private RecyclerView wxjzRv;
    private TextView sfjcTv, sfjcYsqTv, sfjcPjfyTv;
    private RecyclerView sfjcRv;
    private TextView sjhfHfrTv, sjhfHfTimeTv, sjhfHfjgTv, sjhfFwtdTv, sjhfAswcTv, sjhfGmpjTv, sjhfSxsfTv;
    private TextView khdpZtpjTv, khdpZddsTv, khdpFwtdTv, khdpSqfyTv, khdpYdsjTv;

    /**
     * Bound to progressList itself, so initDetail refills that same list in place and then
     * notifies, instead of giving the adapter a new list.
     */
    private RBaseAdapter<OrderProgressVO> wxjzAdapter;
    /**
     * Holds the progress entries of the last loaded order. It is cleared and refilled only when
     * the server returns a non-empty progress list.
     */
    private List<OrderProgressVO> progressList = new ArrayList<>();
    private HouseTenantPictureAdapter adapterWxxx;
    private GridImageUpdateOneAdapter adapterSfjc;
    private GridImageRepairAdapter adapterWxSp;
    /**
     * The three bottom buttons. hfRt's text also serves as state: onClick and setGone compare it
     * with "添加进展" and "回访" to decide what the button does and whether it stays visible.
     */
    private RoundTextView shRt, hfRt, wxRt;
    private TextView wxxxBusinessTypeTv;

    /**
     * Read from the Intent. The detail, claim, delete and transfer requests all send this value,
     * not orderVO's id, so they work before the first load finishes.
     */
    private String repairId;
    /**
     * Taken from the Intent, not the server. It fills the address row and is passed to the SMS
     * resend dialogs.
     */
    private String address;
    /**
     * When it equals "记录", tapping the add-picture cell in the reported-images grid does nothing.
     */
    private String msgContent;
    /**
     * Counts successful OSS uploads in the current batch. Event 5 resets it to 0, and the batch is
     * complete when it equals pathList.size().
     */
    private int index;
    /**
     * Null until the first detail request succeeds. Until then onClick ignores every tap but 维修,
     * since the others read it.
     */
    private RepairDetailOrderVO orderVO;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_repair_detail;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("维修详情");

        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        wxxxLl = (LinearLayout) findViewById(R.id.wxxx_ll);
        wxxxAddressTv = (TextView) findViewById(R.id.wxxx_address_tv);
        wxxxDmTv = (TextView) findViewById(R.id.wxxx_dm_tv);
        wxxxXxlyTv = (TextView) findViewById(R.id.wxxx_xxly_tv);
        wxxxBxrTv = (TextView) findViewById(R.id.wxxx_bxr_tv);
        wxxxBxTimeTv = (TextView) findViewById(R.id.wxxx_bx_time_tv);
        wxxxZdbxrTv = (TextView) findViewById(R.id.wxxx_zdbxr_tv);
        wxxxZkdhTv = (TextView) findViewById(R.id.wxxx_zkdh_tv);
        wxxxZkdhIv = (ImageView) findViewById(R.id.wxxx_zkdh_iv);
        wxxxSmfsTv = (TextView) findViewById(R.id.wxxx_smfs_tv);
        wxxxZrgsTv = (TextView) findViewById(R.id.wxxx_zrgs_tv);
        wxxxQwsmLl = (LinearLayout) findViewById(R.id.wxxx_qwsm_ll);
        wxxxQwsmTv = (TextView) findViewById(R.id.wxxx_qwsm_tv);
        wxxxWxxqTv = (TextView) findViewById(R.id.wxxx_wxxq_tv);
        wxxxBxtpRv = (RecyclerView) findViewById(R.id.wxxx_bxtp_rv);
        wxxxBxspLl = (LinearLayout) findViewById(R.id.wxxx_bxsp_ll);
        wxxxBxspRv = (RecyclerView) findViewById(R.id.wxxx_bxsp_rv);
        shqkLl = (LinearLayout) findViewById(R.id.shqk_ll);
        shqkStateTv = (TextView) findViewById(R.id.shqk_state_tv);
        shqkWxryTv = (TextView) findViewById(R.id.shqk_wxry_tv);
        shqkCzrTv = (TextView) findViewById(R.id.shqk_czr_tv);
        shqkCzTimeTv = (TextView) findViewById(R.id.shqk_cz_time_tv);
        shqkBhyyTv = (TextView) findViewById(R.id.shqk_bhyy_tv);
        rwlqLl = (LinearLayout) findViewById(R.id.rwlq_ll);
        rwlqLqrTv = (TextView) findViewById(R.id.rwlq_lqr_tv);
        rwlqLqTimeTv = (TextView) findViewById(R.id.rwlq_lq_time_tv);
        wxjzLl = (LinearLayout) findViewById(R.id.wxjz_ll);
        wxjzRv = (RecyclerView) findViewById(R.id.wxjz_rv);
        sfjcLl = (LinearLayout) findViewById(R.id.sfjc_ll);
        sfjcTv = (TextView) findViewById(R.id.sfjc_tv);
        sfjcYsqTv = (TextView) findViewById(R.id.sfjc_ysq_tv);
        sfjcPjfyTv = (TextView) findViewById(R.id.sfjc_pjfy_tv);
        sfjcRv = (RecyclerView) findViewById(R.id.sfjc_rv);
        sjhfLl = (LinearLayout) findViewById(R.id.sjhf_ll);
        sjhfHfrTv = (TextView) findViewById(R.id.sjhf_hfr_tv);
        sjhfHfTimeTv = (TextView) findViewById(R.id.sjhf_hf_time_tv);
        sjhfHfjgTv = (TextView) findViewById(R.id.sjhf_hfjg_tv);
        sjhfFwtdTv = (TextView) findViewById(R.id.sjhf_fwtd_tv);
        sjhfAswcTv = (TextView) findViewById(R.id.sjhf_aswc_tv);
        sjhfGmpjTv = (TextView) findViewById(R.id.sjhf_gmpj_tv);
        sjhfSxsfTv = (TextView) findViewById(R.id.sjhf_sxsf_tv);
        khdpLl = (LinearLayout) findViewById(R.id.khdp_ll);
        khdpZtpjTv = (TextView) findViewById(R.id.khdp_ztpj_tv);
        khdpZddsTv = (TextView) findViewById(R.id.khdp_zdds_tv);
        khdpFwtdTv = (TextView) findViewById(R.id.khdp_fwtd_tv);
        khdpSqfyTv = (TextView) findViewById(R.id.khdp_sqfy_tv);
        khdpYdsjTv = (TextView) findViewById(R.id.khdp_ydsj_tv);
        bottomLl = (LinearLayout) findViewById(R.id.bottom_ll);
        shRt = (RoundTextView) findViewById(R.id.sh_rt);
        hfRt = (RoundTextView) findViewById(R.id.hf_rt);
        wxRt = (RoundTextView) findViewById(R.id.wx_rt);
        wxxxBusinessTypeTv = (TextView) findViewById(R.id.wxxx_business_type_tv);

        // Returning true consumes the long press, so a long press only copies the number and does
        // not also fire the click that dials it.
        wxxxZkdhTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyPhoneNumber();
                return true;
            }
        });
        // initData starts the first detail request. Registration is guarded because EventBus
        // throws if the same subscriber registers twice.
        initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Copies whatever the phone TextView shows, so the result depends on what initDetail last
     * wrote there, trimmed of surrounding spaces.
     */
    private void copyPhoneNumber() {
        String phone = wxxxZkdhTv.getText().toString().trim();
        ClipboardManager cm = (ClipboardManager) RepairDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", phone);
        cm.setPrimaryClip(clipData);
        ToasterUtils.show("手机号码已复制！");
    }

    /**
     * Used by the long-press callback of the video grid to put that video's path on the clipboard.
     * The path is also written to the log.
     */
    private void copyData(String path) {
        ClipboardManager cm = (ClipboardManager) RepairDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", path);
        cm.setPrimaryClip(clipData);
        ToasterUtils.show("视频路径已复制到剪切板！");
        Logger.e("onLongClick:  " + path);
    }

    /**
     * Reads the Intent extras, wires listeners and layout managers, builds the adapters and only
     * then loads the order. initDetail assumes every adapter already exists.
     */
    private void initData() {
        repairId = getIntent().getStringExtra("repairId");
        address = getIntent().getStringExtra("address");
        msgContent = getIntent().getStringExtra("msgContent");

        // The "more" icon is the default right-hand control. setGone swaps it for the "删除" text
        // when deliverStatus is 2, and onClick checks this icon's visibility to choose between the
        // menu and delete.
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        llRightButton.setVisibility(View.VISIBLE);

        // These are exactly the ids onClick switches on: sh_rt, hf_rt, wx_rt, ll_right_button and
        // wxxx_zkdh_tv.
        setOnclickListeners(this, shRt, hfRt, wxRt, llRightButton, wxxxZkdhTv);

        // Two separate managers are needed because a RecyclerView rejects a LayoutManager that is
        // already attached to another RecyclerView.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

        wxxxBxtpRv.setLayoutManager(manager);
        sfjcRv.setLayoutManager(manager1);
        wxjzRv.setLayoutManager(new LinearLayoutManager(this));

        // Adapters are built before the request goes out, so a fast response never reaches
        // initDetail with null adapters.
        initAdapter();
        repairDetail();
    }

    @Override
    public void onClick(View view) {
        // Every branch except wx_rt reads orderVO. Until the first successful load, those taps are
        // dropped silently, while claiming the task only needs repairId.
        if (orderVO == null && view.getId() != R.id.wx_rt) {
            return;
        }
        switch (view.getId()) {
            // Opens the review screen in "审核维修" mode. When that screen posts the same msg back,
            // sentParsms reloads this order.
            case R.id.sh_rt:
                //审核
                startActivity(new Intent(RepairDetailActivity.this, RepairAddShActivity.class)
                        .putExtra("repairId", orderVO.getRepairId())
                        .putExtra("msgTitle", "审核维修")
                );
                break;
            case R.id.hf_rt:
                //回访
                if ("添加进展".equals(hfRt.getText().toString())) {
                    Logger.d("===================== " + orderVO.getPicUrl());
                    startActivity(new Intent(RepairDetailActivity.this, RepairAddJzActivity.class)
                            .putExtra("orderId", orderVO.getRepairId())
                    );
                } else if ("回访".equals(hfRt.getText().toString())) {
                    // The permission code is a pipe-delimited token for
                    // BaseActivity.checkPermission. A missing permission shows the shared auth_tip
                    // toast instead.
                    if (checkPermission("|maintain_visit_add|")) {
                        new RepairHfDialog(RepairDetailActivity.this, orderVO.getRepairId())
                                .show(getSupportFragmentManager(), "RepairHfDialog");
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                }
                break;
            case R.id.wx_rt:
                //维修
                new TenantDialogOne(25, new TenantDialogOneListener() {
                    @Override
                    public void setOnClickDialogListener(int leibie, Boolean proviceType) {
                        if (proviceType) {
                            updateReceive();
                        }
                    }
                }, "确定是否领取任务").show(getSupportFragmentManager(), "TenantDialogOne");
                break;
            case R.id.ll_right_button:
                // Icon visible means the normal menu. Icon hidden means setGone saw deliverStatus
                // 2 and showed "删除", so the tap goes straight to the delete confirmation.
                if (ivRightBotton.getVisibility() == View.VISIBLE) {
                    setRepairDetailDialog();
                } else {
                    new TenantDialogOne(25, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int leibie, Boolean proviceType) {
                            if (proviceType) {
                                deleteRepair();
                            }
                        }
                    }, "确定需要删除本条报修").show(getSupportFragmentManager(), "TenantDialogOne");
                }
                break;
            case R.id.wxxx_zkdh_tv:
                // Dials only when the order has a phone, so tapping the "无" placeholder does
                // nothing.
                if (!TextUtils.isEmpty(orderVO.getTenantPhone())) {
                    PhoneUtils.dialPhone(RepairDetailActivity.this, orderVO.getTenantPhone());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel messageEvent) {
        // getResult names the sending screen and getMsg the outcome. Only the listed pairs reload
        // the order, and any other result is ignored.
        switch (messageEvent.getResult()) {
            case "RepairAddJzActivity":
                if (messageEvent.getMsg().equals("finish")) {
                    repairDetail();
                }
                break;
            case "RepairHfDialog":
                if (messageEvent.getMsg().equals("dismiss")) {
                    repairDetail();
                }
                break;
            case "RepairAddShActivity":
                if (messageEvent.getMsg().equals("审核维修") || messageEvent.getMsg().equals("修改维修")) {
                    repairDetail();
                }
                break;
        }
    }

    /**
     * 维修详情
     */
    private void repairDetail() {
        // Loads the order for repairId. A progress dialog shows from Before until Finished,
        // whether the request succeeds or fails.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("repairId", repairId);
        HttpUtils.get(RepairDetailActivity.this, HttpUrlW.repairDetail(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("报修详情 = " + result);
                // A null parse result means the body was not valid JSON for the model, so only a
                // toast is shown and orderVO keeps its previous value.
                RepairDetailOrderVOModel model = GsonUtils.parseFromJson(result, RepairDetailOrderVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Code "200" with data replaces orderVO and repaints everything. "200" with null
                // data changes nothing. Any other code toasts the server's message and leaves the
                // screen as it was.
                if ("200".equals(model.getCode())) {
                    if (model.getData() != null) {
                        orderVO = model.getData();
                        initDetail();
                    }
                } else {
                    ToasterUtils.show(model.getMessage());
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The reported-images adapter gets wxxxListener for add and remove taps. It is capped at
        // three images, and that cap is also the picker's limit in checkPhonePermissionsWxxx.
        adapterWxxx = new HouseTenantPictureAdapter(RepairDetailActivity.this, wxxxListener, R.layout.gv_filter_image);
        adapterWxxx.setSelectMax(3);
        adapterWxxx.setIsShowDel("不展示删除");

        // Starts empty. initDetail fills it from deliverImgs, and onItemSfjcClickListener previews
        // its images.
        adapterSfjc = new GridImageUpdateOneAdapter(new ArrayList<LocalMedia>(), RepairDetailActivity.this, R.layout.gv_filter_image);

        wxxxBxtpRv.setAdapter(adapterWxxx);
        sfjcRv.setAdapter(adapterSfjc);

        adapterWxxx.setOnItemClickListener(onItemWxxxClickListener);
        adapterSfjc.setOnItemClickListener(onItemSfjcClickListener);

        // Progress timeline rows. Each row shows creator, time, remarks and a bracketed status
        // name, plus a nested image grid built by initWxjzPic.
        wxjzAdapter = new RBaseAdapter<OrderProgressVO>(R.layout.adapter_repair_detail_wxjz_item, progressList) {
            @Override
            protected void convert(BaseViewHolder helper, OrderProgressVO item) {
                // Both branches are needed because row views are recycled. Only the row at
                // position 0 hides top_view, and every other row must explicitly show it again.
                if (helper.getLayoutPosition() == 0) {
                    helper.setVisible(R.id.top_view,false);
                }else{
                    helper.setVisible(R.id.top_view,true);
                }
                helper.setText(R.id.name_tv, item.getCreateName());
                helper.setText(R.id.time_tv, item.getCreateTime());
                helper.setText(R.id.tv_content, item.getRemarks());
                helper.setText(R.id.tv_state, "【" + item.getStatusName() + "】");
                // Status 1 gets one colour and every other status the other, matching the
                // colouring of shqkStateTv in initDetail.
                if (item.getStatus() == 1) {
                    helper.setTextColor(R.id.tv_state, Color.parseColor("#3665C0"));
                } else {
                    helper.setTextColor(R.id.tv_state, Color.parseColor("#FF6767"));
                }
                initWxjzPic(helper, item);
            }
        };
        wxjzRv.setAdapter(wxjzAdapter);

        // The video grid uses a plain GridLayoutManager with four columns, unlike the Fully
        // variant used by the image grids.
        wxxxBxspRv.setLayoutManager(new GridLayoutManager(this, 4));

        // Videos use their own adapter and item layout. Taps and long presses go through
        // onItemSpClickListener.
        adapterWxSp = new GridImageRepairAdapter(new ArrayList<LocalMedia>(), RepairDetailActivity.this, R.layout.gv_filter_image_repair);
        adapterWxSp.setMsgStop("video");
        adapterWxSp.setClickListener(onItemSpClickListener);
        wxxxBxspRv.setAdapter(adapterWxSp);


    }

    /**
     * 初始化维修记录里面的图片
     *
     * @param helper
     * @param item
     */
    private void initWxjzPic(BaseViewHolder helper, OrderProgressVO item) {
        // This looks up the RecyclerView inside the row via the holder, not the activity field of
        // the same name. A new manager and adapter are created on every bind.
        RecyclerView wxjzRv = helper.getView(R.id.wxjz_rv);
        wxjzRv.setLayoutManager(new FullyGridLayoutManager(RepairDetailActivity.this, 3, GridLayoutManager.VERTICAL, false));

        // Each URL becomes a LocalMedia tagged image/jpeg, so the type check in the click listener
        // lets it open in the photo previewer. For example, two URLs give positions 0 and 1.
        if (item.getStrImg() != null && item.getStrImg().size() > 0) {
            List<LocalMedia> filterImageMList = new ArrayList<>();
            for (int j = 0; j < item.getStrImg().size(); j++) {
                LocalMedia filterImageM = new LocalMedia();
                filterImageM.setPosition(j);
                filterImageM.setPath(item.getStrImg().get(j));
                filterImageM.setMimeType("image/jpeg");

                filterImageMList.add(filterImageM);
            }
            if (filterImageMList.size() > 0) {
                GridImageUpdateOneAdapter adapter = new GridImageUpdateOneAdapter(filterImageMList, RepairDetailActivity.this, R.layout.repair_filter_image);
                // The listener captures this row's list, so a preview only pages through the
                // images of the tapped progress entry.
                adapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
                    @Override
                    public void onIemClick(int position, LocalMedia filterImageM) {
                        if (filterImageMList.size() > 0) {
                            if (PictureMimeType.getMimeType(filterImageMList.get(position).getMimeType()) == 1) {
                                MdUtils.getInstance().openPreviewPhoto(mContext, position, filterImageMList);
                            }
                        }
                    }
                });
                wxjzRv.setAdapter(adapter);
                wxjzRv.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding has to be explicit because a recycled row may still show the grid from an
            // entry that had images.
            wxjzRv.setVisibility(View.GONE);
        }
    }

    /**
     * 数据详情
     */
    private void initDetail() {
        // The address comes from the Intent, not from orderVO.
        wxxxAddressTv.setText(address);
        wxxxDmTv.setText(orderVO.getStoreName());
        wxxxXxlyTv.setText(orderVO.getSourceName());
        wxxxBxrTv.setText(orderVO.getCreateName());
        wxxxBxTimeTv.setText(orderVO.getRegistrantTime());
        // Falls back to "无" when the order has no repairman name, so the row never shows an empty
        // value.
        if (!TextUtils.isEmpty(orderVO.getRepairmanName())) {
            wxxxZdbxrTv.setText(orderVO.getRepairmanName());
        } else {
            wxxxZdbxrTv.setText("无");
        }
        // With a phone, the text gets the link-style colour and the dial icon appears. Without
        // one, it shows "无", uses the plain colour and hides the icon, so a reload that loses the
        // phone resets all three.
        if (!TextUtils.isEmpty(orderVO.getTenantPhone())) {
            wxxxZkdhTv.setText(orderVO.getTenantPhone());
            wxxxZkdhTv.setTextColor(Color.parseColor("#4781D9"));
            wxxxZkdhIv.setVisibility(View.VISIBLE);
        } else {
            wxxxZkdhTv.setText("无");
            wxxxZkdhTv.setTextColor(Color.parseColor("#00332B"));
            wxxxZkdhIv.setVisibility(View.GONE);
        }
        // Writes an empty string rather than null when the business type name is missing.
        String bussinessType = (TextUtils.isEmpty(orderVO.getBusinessTypeName())) ? "" : orderVO.getBusinessTypeName();
        wxxxBusinessTypeTv.setText(bussinessType);
        wxxxSmfsTv.setText(orderVO.getServiceWayName());
        wxxxZrgsTv.setText(orderVO.getAscriptionName());
        // Sources 1 and 2 hide the expected-time row. For any other source it reads date, start,
        // end joined as "D S至E", so date D, start S and end E display as "D S至E".
        if (orderVO.getSource() == 1 || orderVO.getSource() == 2) {
            wxxxQwsmLl.setVisibility(View.GONE);
        } else {
            wxxxQwsmLl.setVisibility(View.VISIBLE);
            wxxxQwsmTv.setText(orderVO.getExpectDate() + " " + orderVO.getExpectStartTime() + "至" + orderVO.getExpectEndTime());
        }
        wxxxWxxqTv.setText(orderVO.getRemarks());
        // The adapter list is replaced only when the server sends images. An empty or null list
        // leaves the grid as it was. These entries carry no mime type.
        if (orderVO.getImgs() != null && orderVO.getImgs().size() > 0) {
            List<LocalMedia> urlImage = new ArrayList<>();
            urlImage.clear();
            for (int i = 0; i < orderVO.getImgs().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPosition(i);
                media.setPath(orderVO.getImgs().get(i));
                urlImage.add(media);
            }
            adapterWxxx.setList(urlImage);
            adapterWxxx.notifyDataSetChanged();
        }
        // Videos are tagged video/mp4, so they pass the video check in onItemSpClickListener.
        // Without videos, the whole video section is hidden.
        if (orderVO.getVideo() != null && orderVO.getVideo().size() > 0) {
            List<LocalMedia> urlVideo = new ArrayList<>();
            urlVideo.clear();
            for (int i = 0; i < orderVO.getVideo().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPosition(i);
                media.setPath(orderVO.getVideo().get(i));
                media.setMimeType("video/mp4");
                urlVideo.add(media);
            }
            adapterWxSp.setData(urlVideo);
            wxxxBxspLl.setVisibility(View.VISIBLE);
        } else {
            wxxxBxspLl.setVisibility(View.GONE);
        }
        // The review state text is coloured one way for status 1 and the other way for any other
        // status, then set to the server's status name.
        if (orderVO.getStatus() == 1) {
            shqkStateTv.setTextColor(Color.parseColor("#3665C0"));
        } else {
            shqkStateTv.setTextColor(Color.parseColor("#FF6767"));
        }
        shqkStateTv.setText(orderVO.getStatusName());
        // Each of these rows is written only when the field is non-empty. An empty field leaves
        // whatever the view already showed, from the layout or an earlier load.
        if (!TextUtils.isEmpty(orderVO.getRepairmanName())) {
            shqkWxryTv.setText(orderVO.getRepairmanName());
        }
        if (!TextUtils.isEmpty(orderVO.getStatusUserName())) {
            shqkCzrTv.setText(orderVO.getStatusUserName());
        }
        if (!TextUtils.isEmpty(orderVO.getStatusTime())) {
            shqkCzTimeTv.setText(orderVO.getStatusTime());
        }
        if (!TextUtils.isEmpty(orderVO.getRejectRemarks())) {
            shqkBhyyTv.setText(orderVO.getRejectRemarks());
        }
        if (!TextUtils.isEmpty(orderVO.getReceiveName())) {
            rwlqLqrTv.setText(orderVO.getReceiveName());
        }
        if (!TextUtils.isEmpty(orderVO.getReceiverTime())) {
            rwlqLqTimeTv.setText(orderVO.getReceiverTime());
        }
        // The timeline is refreshed only for a non-empty progress list. The shared list is cleared
        // and refilled, and the adapter is notified.
        if (orderVO.getProgress() != null && orderVO.getProgress().size() > 0) {
            progressList.clear();
            progressList.addAll(orderVO.getProgress());
            wxjzAdapter.notifyDataSetChanged();
        }

        // deliverStatus 0 to 3 map to "未交差", "已交差", "已转交" and "暂停". Any other value leaves the
        // previous text.
        if (orderVO.getDeliverStatus() == 0) {
            sfjcTv.setText("未交差");
        } else if (orderVO.getDeliverStatus() == 1) {
            sfjcTv.setText("已交差");
        } else if (orderVO.getDeliverStatus() == 2) {
            sfjcTv.setText("已转交");
        } else if (orderVO.getDeliverStatus() == 3) {
            sfjcTv.setText("暂停");
        }

        Logger.d("========== 你的值哦 = "+orderVO.getTenantMoney());
        // Amounts go through ConvertUtil.roundOne with 2 and get "元" appended. A null amount
        // leaves the row untouched.
        if (orderVO.getTenantMoney() != null) {
            sfjcYsqTv.setText(ConvertUtil.roundOne(orderVO.getTenantMoney(), 2) + "元");
        }
        if (orderVO.getPartsMoney() != null) {
            sfjcPjfyTv.setText(ConvertUtil.roundOne(orderVO.getPartsMoney(), 2) + "元");
        }
        // Delivery images are rebuilt with positions 0..n-1 and pushed to adapterSfjc. An empty
        // list keeps the old ones.
        if (orderVO.getDeliverImgs() != null && orderVO.getDeliverImgs().size() > 0) {
            List<LocalMedia> urlImage1 = new ArrayList<>();
            urlImage1.clear();
            for (int i = 0; i < orderVO.getDeliverImgs().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPosition(i);
                media.setPath(orderVO.getDeliverImgs().get(i));
                urlImage1.add(media);
            }
            adapterSfjc.setData(urlImage1);
            adapterSfjc.notifyDataSetChanged();
        }
        // Visit and appraisal are nested objects. Each is checked for null first, then every field
        // for emptiness, before anything is written.
        if (orderVO.getVisit() != null) {
            if (!TextUtils.isEmpty(orderVO.getVisit().getVisitUserName())) {
                sjhfHfrTv.setText(orderVO.getVisit().getVisitUserName());
            }
            if (!TextUtils.isEmpty(orderVO.getVisit().getVisitTime())) {
                sjhfHfTimeTv.setText(orderVO.getVisit().getVisitTime());
            }
            if (!TextUtils.isEmpty(orderVO.getVisit().getVisitStateName())) {
                sjhfHfjgTv.setText(orderVO.getVisit().getVisitStateName());
                sjhfHfjgTv.setTextColor(Color.parseColor("#3665C0"));
            }
            if (!TextUtils.isEmpty(orderVO.getVisit().getServiceStateName())) {
                sjhfFwtdTv.setText(orderVO.getVisit().getServiceStateName());
            }
            if (!TextUtils.isEmpty(orderVO.getVisit().getIsTimeName())) {
                sjhfAswcTv.setText(orderVO.getVisit().getIsTimeName());
            }
            if (!TextUtils.isEmpty(orderVO.getVisit().getIsPartsName())) {
                sjhfGmpjTv.setText(orderVO.getVisit().getIsPartsName());
            }
            if (!TextUtils.isEmpty(orderVO.getVisit().getIsFeesName())) {
                sjhfSxsfTv.setText(orderVO.getVisit().getIsFeesName());
            }
        }
        if (orderVO.getAppraise() != null) {
            if (!TextUtils.isEmpty(orderVO.getAppraise().getOverallStatusName())) {
                khdpZtpjTv.setText(orderVO.getAppraise().getOverallStatusName());
            }
            if (!TextUtils.isEmpty(orderVO.getAppraise().getSweepStatusName())) {
                khdpZddsTv.setText(orderVO.getAppraise().getSweepStatusName());
            }
            if (!TextUtils.isEmpty(orderVO.getAppraise().getMannerStatusName())) {
                khdpFwtdTv.setText(orderVO.getAppraise().getMannerStatusName());
            }
            if (!TextUtils.isEmpty(orderVO.getAppraise().getExtraFeeStatusName())) {
                khdpSqfyTv.setText(orderVO.getAppraise().getExtraFeeStatusName());
            }
            if (!TextUtils.isEmpty(orderVO.getAppraise().getOnTimeStatusName())) {
                khdpYdsjTv.setText(orderVO.getAppraise().getOnTimeStatusName());
            }
        }
        // Runs last so the button and section visibility reflect the order just loaded, including
        // the hfRt label set inside it.
        setGone();

    }

    /**
     * 展示隐藏
     */
    private void setGone() {
        // The bar is reset to visible first, because a previous load may have hidden it and the
        // rules below only ever hide it again.
        bottomLl.setVisibility(View.VISIBLE);
        // A transferred order (deliverStatus 2) loses the bottom bar and swaps the menu icon for a
        // "删除" text. Nothing below makes the bar visible again on this pass.
        if (orderVO.getDeliverStatus() == 2) {
            //已转交
            bottomLl.setVisibility(View.GONE);
            ivRightBotton.setVisibility(View.GONE);
            tvRightButton.setVisibility(View.VISIBLE);
            tvRightButton.setText("删除");
        }
        // In the source 1 or 2 branch there is no review step. A claimed order (non-empty
        // receiveId) shows only hfRt, and an unclaimed one shows only the claim button. Review and
        // appraisal sections are hidden.
        if (orderVO.getSource() == 1 || orderVO.getSource() == 2) {
            //线下报修
            if (!TextUtils.isEmpty(orderVO.getReceiveId())) {
                // hfRt ends visible here. Its label is "回访" when deliverStatus is 1 and "添加进展"
                // otherwise, and onClick reads that label to choose the action.
                hfRt.setVisibility(View.GONE);
                if (orderVO.getDeliverStatus() == 1) {
                    hfRt.setText("回访");
                } else {
                    hfRt.setText("添加进展");
                }
                hfRt.setVisibility(View.VISIBLE);
                shRt.setVisibility(View.GONE);
                wxRt.setVisibility(View.GONE);
            } else {
                shRt.setVisibility(View.GONE);
                hfRt.setVisibility(View.GONE);
                wxRt.setVisibility(View.VISIBLE);
            }
            // Sources 1 and 2 have no review or customer-appraisal data to show.
            khdpLl.setVisibility(View.GONE);
            shqkLl.setVisibility(View.GONE);

        } else {
            //线上报修
            if (orderVO.getStatus() == 1 || orderVO.getStatus() == 2) {
                //已审核
                if (!TextUtils.isEmpty(orderVO.getReceiveId())) {
                    // For status 1 or 2 with a receiver, the rules match the source 1 or 2 case:
                    // only hfRt is shown, labelled by deliverStatus.
                    hfRt.setVisibility(View.GONE);
                    if (orderVO.getDeliverStatus() == 1) {
                        hfRt.setText("回访");
                    } else {
                        hfRt.setText("添加进展");
                    }
                    hfRt.setVisibility(View.VISIBLE);
                    shRt.setVisibility(View.GONE);
                    wxRt.setVisibility(View.GONE);
                } else {
                    // Reviewed but unclaimed. The order can be reviewed again under the label
                    // "再次审核", or claimed.
                    shRt.setText("再次审核");
                    shRt.setVisibility(View.VISIBLE);
                    hfRt.setVisibility(View.GONE);
                    wxRt.setVisibility(View.VISIBLE);
                }
            } else {
                //待审核
                shRt.setText("审核");
                // Any status other than 1 or 2 shows only the "审核" button.
                shRt.setVisibility(View.VISIBLE);
                hfRt.setVisibility(View.GONE);
                wxRt.setVisibility(View.GONE);
            }

            // For sources other than 1 and 2, the review and appraisal sections are always shown.
            khdpLl.setVisibility(View.VISIBLE);
            shqkLl.setVisibility(View.VISIBLE);
        }

        // Once a visit exists with visitState above 0, the "回访" button is hidden. For example,
        // source 1, claimed, deliverStatus 1 and visitState 1 leaves all three buttons gone.
        if (orderVO.getVisit() != null) {
            //回访
            if ("回访".equals(hfRt.getText().toString()) && orderVO.getVisit().getVisitState() > 0) {
                hfRt.setVisibility(View.GONE);
            }

        }

        //判断审核，回访，维修按钮是否全部展示，如果没有一个展示，就隐藏底部栏目
        if (hfRt.getVisibility() == View.GONE && shRt.getVisibility() == View.GONE && wxRt.getVisibility() == View.GONE) {
            // With no button left, the bar is hidden so no empty strip remains. Example: a
            // status-2 order that was claimed and has a recorded visit.
            bottomLl.setVisibility(View.GONE);
        }

    }

    /**
     * Previews a tapped reported image only when its mime type maps to 1. Entries created by
     * initDetail carry no mime type, while entries updated after an upload are tagged image/jpeg.
     */
    OnItemClickListener onItemWxxxClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> filterImageMList = adapterWxxx.getData();
            // An empty list means there is nothing to preview, which also keeps get(position) from
            // running.
            if (filterImageMList.size() > 0) {
                if (PictureMimeType.getMimeType(filterImageMList.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, filterImageMList);
                }
            }
        }
    };
    /**
     * Add and remove callbacks of the reported-images grid.
     */
    private HouseTenantPictureAdapter.onAddPicClickListener wxxxListener = new HouseTenantPictureAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int position) {
            // The "记录" mode from the Intent blocks adding images. Removal through clickListener is
            // still handled.
            if (msgContent != null && msgContent.equals("记录")) {
                return;
            }
            checkPhonePermissionsWxxx();
        }

        @Override
        public void clickListener(int i, View view) {
            // -1 and out-of-range indexes are ignored. After a removal, the range notify rebinds
            // later items so their positions shift down by one.
            if (i != -1) {
                if (adapterWxxx.getData().size() > i) {
                    adapterWxxx.getData().remove(i);
                    adapterWxxx.notifyItemRemoved(i);
                    adapterWxxx.notifyItemRangeChanged(i,adapterWxxx.getData().size());
                }
            }
        }
    };

    /**
     * 点击图片事件弹框
     */
    private void checkPhonePermissionsWxxx() {
        // Camera and both storage permissions are requested together. The source dialog opens only
        // when all three are granted, and any refusal just shows a toast.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        new CheckOutVideoAndImageDialog(RepairDetailActivity.this, new TenantBillConfirmListener() {
                            @Override
                            public void confirm(String msg) {
                                // The dialog returns "相册" for the gallery. Any other answer opens
                                // the camera, and both paths end in the same quota check.
                                if (msg.equals("相册")) {
                                    // The current adapter data is passed as the existing
                                    // selection, so the result list replaces the whole grid rather
                                    // than adding to it.
                                    ImageSelectUtils.selectImages(RepairDetailActivity.this,
                                            adapterWxxx.getSelectMax(), adapterWxxx.getData(),
                                            new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(List<LocalMedia> filterImageMS) {
                                                    // The quota check runs with the number of picked
                                                    // images. If allowed, the grid is replaced and event
                                                    // 5 starts the upload. If refused, a notice shows
                                                    // the remaining quota and the grid is left
                                                    // unchanged.
                                                    YjwTools.getCompanyUse(RepairDetailActivity.this, filterImageMS.size(), "surplusImageNum", new CompanyUserListener() {
                                                        @Override
                                                        public void setCompanyUse(CompanyUseNum numB) {
                                                            if (numB.isCompanyUse()) {
                                                                if (adapterWxxx != null) {
                                                                    adapterWxxx.setList(filterImageMS);
                                                                    adapterWxxx.notifyDataSetChanged();
                                                                }
                                                                // Event 5 with "Wxxx" is handled by setPicture,
                                                                // which uploads every item in the grid, including
                                                                // ones picked earlier.
                                                                EventBus.getDefault().post(new EDeliverImageEvent(5, "Wxxx"));
                                                            } else {
                                                                new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                    @Override
                                                                    public void setOnClickDialogListener(int leibie, Boolean proviceType) {
                                                                    }
                                                                }, YjwTools.getMseContent("surplusImageNum", numB.getCompanyNum())
                                                                        , "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                            }
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                } else {
                                    // Camera capture follows the same quota and upload flow as the
                                    // gallery branch.
                                    ImageSelectUtils.takeImage(RepairDetailActivity.this, adapterWxxx.getData(), new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> filterImageMS) {
                                            YjwTools.getCompanyUse(RepairDetailActivity.this, filterImageMS.size(), "surplusImageNum", new CompanyUserListener() {
                                                @Override
                                                public void setCompanyUse(CompanyUseNum numB) {
                                                    if (numB.isCompanyUse()) {
                                                        if (adapterWxxx != null) {
                                                            adapterWxxx.setList(filterImageMS);
                                                            adapterWxxx.notifyDataSetChanged();
                                                        }
                                                        EventBus.getDefault().post(new EDeliverImageEvent(5, "Wxxx"));
                                                    } else {
                                                        new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                            @Override
                                                            public void setOnClickDialogListener(int leibie, Boolean proviceType) {
                                                            }
                                                        }, YjwTools.getMseContent("surplusImageNum", numB.getCompanyNum())
                                                                , "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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
                        }).show(RepairDetailActivity.this.getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }

    /**
     * 上传oss控制
     *
     * @param filterImageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPicture(EDeliverImageEvent filterImageEvent) {
        // Receives the steps of the upload pipeline. 1 and 2 show and hide progress around each
        // OSS upload, 5 starts a batch, 3 means every upload in the batch succeeded, and 4 means
        // an upload failed.
        if (filterImageEvent.getType() == 1) {
            showProgressDialog();
        } else if (filterImageEvent.getType() == 2) {
            removeProgressDialog();
        } else if (filterImageEvent.getType() == 3) {
            // Builds the callback payload for this order: file type 18, main 2, and the order's
            // repair id.
            if (filterImageEvent.getMsg().equals("Wxxx")) {
                LandRoomListDecImageAndVideoModel model = new LandRoomListDecImageAndVideoModel();
                model.setFileType(18);
                model.setId(orderVO.getRepairId());
                model.setMain(2);
                List<LandRoomListDecImageAndVideoModel.UrlsDTO> urlsDTOList = new ArrayList<>();
                if (adapterWxxx.getData().size() > 0) {
                    for (int i = 0; i < adapterWxxx.getData().size(); i++) {
                        // Only entries marked checked are sent. uploadIdImg sets that mark once an
                        // item's OSS upload succeeds, and the entry's path is then the OSS path.
                        // Each is sent with type 1.
                        if (adapterWxxx.getData().get(i).isChecked()) {
                            LandRoomListDecImageAndVideoModel.UrlsDTO dto = new LandRoomListDecImageAndVideoModel.UrlsDTO();
                            dto.setType(1);
                            dto.setUrl(adapterWxxx.getData().get(i).getPath());
                            urlsDTOList.add(dto);
                        }
                    }
                    // Nothing is posted when no entry was marked, so an empty upload never reaches
                    // the server.
                    if (urlsDTOList.size() > 0) {
                        model.setUrls(urlsDTOList);
                        mobileCallBack(model);
                        Logger.d("你的值 = " + new Gson().toJson(urlsDTOList));
                    }
                }
            }
        } else if (filterImageEvent.getType() == 4) {
            ToasterUtils.show("上传图片或视频失败");
        } else if (filterImageEvent.getType() == 5) {
            if (filterImageEvent.getMsg().equals("Wxxx") && adapterWxxx.getData() != null
                    && adapterWxxx.getData().size() > 0) {
                // Clears the batch state before starting, because uploadIdImg compares index with
                // pathList.size() to detect the end of the batch.
                pathList.clear();
                index = 0;
                for (int i = 0; i < adapterWxxx.getData().size(); i++) {
                    String path;
                    // Uses the compressed file when the picker compressed the item and the real
                    // path otherwise. Items with neither are skipped and not counted. For example,
                    // three items with one null path make a batch of 2.
                    if (adapterWxxx.getData().get(i).isCompressed()) {
                        path = adapterWxxx.getData().get(i).getCompressPath();
                    } else {
                        path = adapterWxxx.getData().get(i).getRealPath();
                    }
                    if (path != null) {
                        pathList.add(path);
                        uploadIdImg(i, path, filterImageEvent.getMsg());
                    }
                }
            }
        }
    }

    /**
     * Local paths queued in the current upload batch. Its size is the target for index in
     * uploadIdImg.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * 上传oss
     *
     * @param i
     * @param path
     */
    private void uploadIdImg(int i, String path, String msg) {
        // Uploads one local file through OssUtils, passing the order's picUrl. Item index i is
        // captured so the success callback updates the right grid entry.
        if (path != null) {
            OssUtils.upLoadImage(RepairDetailActivity.this, orderVO.getPicUrl(), path, new UpLoadImageListener() {
                @Override
                public void onFinish() {
                    EventBus.getDefault().post(new EDeliverImageEvent(2));
                }

                @Override
                public void onBefore() {
                    EventBus.getDefault().post(new EDeliverImageEvent(1));
                }

                @Override
                public void onSucceess(String ossPath) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(ossPath);
                    // Marks the entry as uploaded and rewrites its path to the OSS path and its
                    // type to image/jpeg. Event 3 later collects these marked paths.
                    adapterWxxx.getData().get(i).setChecked(true);
                    adapterWxxx.getData().get(i).setPath(ossPath);
                    adapterWxxx.getData().get(i).setMimeType("image/jpeg");
                    // Event 3 fires once, when the success count first reaches the batch size. A
                    // failure posts 4 instead, and that batch never produces event 3.
                    index++;
                    if (index == pathList.size()) {
                        Logger.d("============== 你进来了几次 " + index);
                        EventBus.getDefault().post(new EDeliverImageEvent(3, msg));
                    }
                }

                @Override
                public void onFailed() {
                    EventBus.getDefault().post(new EDeliverImageEvent(4));
                }
            });
        }
    }

    /**
     * Video grid taps play the item through PictureSelector's external video player, using
     * androidQToPath when present and the plain path otherwise. Long presses copy the path.
     */
    GridImageRepairAdapter.ClickListener onItemSpClickListener = new GridImageRepairAdapter.ClickListener() {
        @Override
        public void clickListener(int i, LocalMedia media) {
            List<LocalMedia> filterImageMS = adapterWxSp.getData();
            if (filterImageMS.size() > 0) {
                LocalMedia localMedia = filterImageMS.get(i);
                // Only entries whose mime type maps to 2 are played, which is why initDetail tags
                // videos video/mp4.
                int mediaType = PictureMimeType.getMimeType(localMedia.getMimeType());
                if (mediaType == 2) {
                    PictureSelector.create(RepairDetailActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath());
                }
            }
        }

        @Override
        public void longClickListener(String path) {
            copyData(path);
        }
    };

    /**
     * 预览大图点击事件
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemSfjcClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        // Previews a delivery image when its mime type maps to 1, paging through the whole
        // delivery list.
        @Override
        public void onIemClick(int position, LocalMedia media) {
            List<LocalMedia> filterImageMList = adapterSfjc.getData();
            if (filterImageMList.size() > 0) {
                if (PictureMimeType.getMimeType(filterImageMList.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, filterImageMList);
                }
            }
        }
    };

    /**
     * 预览视频播放点击事件
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> onItemWxSpClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        // Same video playback logic as onItemSpClickListener, but in the BaseReclerAdapter
        // listener form keyed by position.
        @Override
        public void onIemClick(int position, LocalMedia media) {
            List<LocalMedia> filterImageMS = adapterWxSp.getData();
            if (filterImageMS.size() > 0) {
                LocalMedia localMedia = filterImageMS.get(position);
                int mediaType = PictureMimeType.getMimeType(localMedia.getMimeType());
                if (mediaType == 2) {
                    PictureSelector.create(RepairDetailActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath());
                }
            }
        }
    };

    /**
     * 手机端上传oss之后回调
     *
     * @param model
     */
    private void mobileCallBack(LandRoomListDecImageAndVideoModel model) {
        // Posts the payload as a JSON body. The progress dialog is skipped when the activity is
        // already finishing. The server message is always toasted, and only code "200" reloads the
        // order.
        HttpUtils.post(RepairDetailActivity.this, HttpUrlW.mobileCallBack(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void Before() {
                if (!isFinishing()) {
                    showProgressDialog();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("手机端上传oss后回调 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    repairDetail();
                }
            }
        });
    }

    /**
     * 菜单选项弹框
     */
    private void setRepairDetailDialog() {
        // The bubble menu is anchored to the right-hand button and built from the order's source.
        // Each option checks its own permission and setGoneButton before acting.
        BubbleRepairDetailDialog dialog = (BubbleRepairDetailDialog) new
                BubbleRepairDetailDialog(this, orderVO.getSource())
                .setClickedView(llRightButton);
        dialog.setClickListener(new BubbleRepairDetailDialog.OnClickCustomButtonListener() {
            /**
             * 转交工单
             */
            @Override
            public void yjgd() {
                // Transferring needs the maintain_passed_order permission and must pass the state
                // rules in setGoneButton.
                if (checkPermission("|maintain_passed_order|")) {
                    if (setGoneButton("转交工单")) {
                        // The transfer dialog starts with the order's remarks. It returns the
                        // chosen id and the remarks, which updateDeliver sends.
                        new RepairYjgdDialog(RepairDetailActivity.this, orderVO.getRemarks(), new RepairYjgdListener() {
                            @Override
                            public void updateDeliverResult(String id, String remarks) {
                                updateDeliver(id, remarks);
                            }
                        }).show(getSupportFragmentManager(), "RepairYjgdDialog");
                    }
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }

            /**
             * 修改维修单
             */
            @Override
            public void xgwx() {
                // Editing reuses RepairAddShActivity in "修改维修" mode, and sentParsms reloads on the
                // matching msg. setGoneButton blocks editing once the task has been claimed.
                if (checkPermission("|maintain_update|")) {
                    if (setGoneButton("修改维修")) {
                        startActivity(new Intent(RepairDetailActivity.this, RepairAddShActivity.class)
                                .putExtra("repairId", orderVO.getRepairId())
                                .putExtra("msgTitle", "修改维修")
                                .putExtra("picUrl", orderVO.getPicUrl())
                        );
                    }
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }

            /**
             * 删除维修记录
             */
            @Override
            public void deleteTv() {
                // Delete asks for confirmation after the permission check only. It does not go
                // through setGoneButton.
                if (checkPermission("|maintain_delete|")) {
                    new TenantDialogOne(25, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int leibie, Boolean proviceType) {
                            if (proviceType) {
                                deleteRepair();
                            }
                        }
                    }, "确定需要删除本条报修").show(getSupportFragmentManager(), "TenantDialogOne");
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }

            /**
             * 再发送维修工单信
             */
            @Override
            public void cfwxgdx() {
                // Resending the staff SMS only needs to pass setGoneButton. No permission is
                // checked.
                if (setGoneButton("重发维修工短信")) {
                    new RepairDxDialog(RepairDetailActivity.this, "重发员工短信", orderVO.getRepairId(),address)
                            .show(getSupportFragmentManager(), "RepairDxDialog");
                }
            }

            /**
             * 再发送租客信
             */
            @Override
            public void cfzkdx() {
                if (setGoneButton("重发租客短信")) {
                    // Without a tenant phone there is no one to text, so a notice replaces the SMS
                    // dialog.
                    if (TextUtils.isEmpty(orderVO.getTenantPhone())) {
                        new TenantDialog(40, "无租客，不可发送短信")
                                .show(getSupportFragmentManager(), "TenantDialog");
                    } else {
                        new RepairDxDialog(RepairDetailActivity.this, "重发租客短信", orderVO.getRepairId(),address)
                                .show(getSupportFragmentManager(), "RepairDxDialog");
                    }
                }
            }
        });
        // Touches outside the bubble do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 如果在成功状态，则继续执行以后的操作
     *
     * @param msg
     */
    private Boolean setGoneButton(String msg) {
        // Returns false after a toast when the order's state forbids the action named by msg. For
        // example, source 1, claimed, deliverStatus 1 and "转交工单" returns false, while an unclaimed
        // source-1 order returns true for any msg.
        if (orderVO.getSource() == 1 || orderVO.getSource() == 2) {
            if (!TextUtils.isEmpty(orderVO.getReceiveId())) {
                // Once someone has claimed the order, it can no longer be edited.
                if ("修改维修".equals(msg)) {
                    ToasterUtils.show("只有未领取状态才能修改");
                    return false;
                }
                // A completed task (deliverStatus 1) cannot be transferred. Transferred orders (2)
                // skip this check.
                if (orderVO.getDeliverStatus() != 2) {
                    //转交
                    if (orderVO.getDeliverStatus() == 1 && "转交工单".equals(msg)) {
                        ToasterUtils.show("维修任务已完成，不能转交");
                        return false;
                    }
                }
            }
        } else {
            if (orderVO.getStatus() == 1) {
                //已审核
                if (!TextUtils.isEmpty(orderVO.getReceiveId())) {
                    // A reviewed (status 1) order follows the same claim and completion rules as
                    // sources 1 and 2.
                    if ("修改维修".equals(msg)) {
                        ToasterUtils.show("只有未领取状态才能修改");
                        return false;
                    }
                    if (orderVO.getDeliverStatus() != 2) {
                        //转交
                        if (orderVO.getDeliverStatus() == 1 && "转交工单".equals(msg)) {
                            ToasterUtils.show("维修任务已完成，不能转交");
                            return false;
                        }
                    }
                }
            } else if (orderVO.getStatus() == 2) {
                //驳回
                if (!"删除".equals(msg)) {
                    // For status 2, every action except "删除" is refused.
                    ToasterUtils.show("报修已驳回，不能操作。");
                    return false;
                }
            } else {
                //待审核
                if (!"删除".equals(msg)) {
                    // Any other status refuses every action except "删除".
                    ToasterUtils.show("线上报修未审核，不能操作。");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 领取任务
     */
    private void updateReceive() {
        // Claims the task using repairId from the Intent, which is why the claim button works
        // before orderVO has loaded.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("repairId", repairId);
        HttpUtils.get(RepairDetailActivity.this, HttpUrlW.updateReceive(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("任务领取 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // On success it announces the claim with the stored userId and reloads, so
                    // setGone switches the bar to the progress and visit button.
                    EventBus.getDefault().post(new EventBusModel("任务领取", "RepairDetailActivity", PreferencesUtils.getString(RepairDetailActivity.this, "userId")));
                    repairDetail();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 删除报修工单
     */
    private void deleteRepair() {
        // Deletes the order. On code "200" it notifies listeners and closes this screen. Any other
        // code only shows the server message.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("repairId", repairId);
        HttpUtils.get(RepairDetailActivity.this, HttpUrlW.deleteRepair(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("删除维修记录 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("删除维修记录", "RepairDetailActivity"));
                    finish();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 转交工单
     */
    private void updateDeliver(String id, String remarks) {
        // Sends the transfer target, the remarks and the repair id as GET parameters.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("deliverId", id);
        params.put("remarks", remarks);
        params.put("repairId", repairId);
        HttpUtils.get(RepairDetailActivity.this, HttpUrlW.updateDeliver(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("转交工单 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // A successful transfer announces itself with 2 as the extra value and closes
                    // the screen instead of reloading.
                    EventBus.getDefault().post(new EventBusModel("转交工单", "RepairDetailActivity", 2));
                    finish();
                }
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
        // 解除订阅
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregisters only if registered, mirroring the guarded register in initView, so a
            // second destroy path cannot throw.
            EventBus.getDefault().unregister(this);
        }
    }

}
