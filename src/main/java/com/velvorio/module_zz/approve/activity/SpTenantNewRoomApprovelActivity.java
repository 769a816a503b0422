/*
 * Shows one new-letting approval record, passed in as an intent extra, in two swipeable tabs
 * (tenant info and receivable bills), and lets the user act on it: scan for anomalies, reject,
 * approve, approve and open the next record, restore to pending, edit the tenant or delete the
 * record. initView reads the extras and finds the views, then initData builds the pager and
 * chooses which buttons show from the user code and the record's status. Each action calls the
 * server through HttpUtils, with a progress dialog around the call. When the reply code is "200",
 * the action updates businessVO locally and posts an EventBusModel so other screens can react. The
 * EventBus registration made in initView is removed in onDestroy.
 */
package com.velvorio.module_zz.approve.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.SpBhyyListener;
import com.velvorio.module_all.activity.AddTenantActivity;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_zz.approve.fragment.SpTenantZdxxFragment;
import com.velvorio.module_zz.approve.fragment.SpTenantZkInfoFragment;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.ApprovalBusinessVODTO;
import com.velvorio.module_zz.model.ApprovalScanVO;
import com.velvorio.module_zz.model.ApprovalScanVOModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.UpdateApprovalStatusDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :新出房-审批
 */
public class SpTenantNewRoomApprovelActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout commenBackBtn;//返回按钮
    private TextView activityTitle;//标题
    private LinearLayout llRightButton;//更多按钮
    private ImageView ivRightBotton;//更多图标
    private TextView tvRightButton;//更多文字
    private QuOneCommonTabLayout tabLayout;//tab标签
    private TextView tipTv;//提示
    private ViewPager vpList;

    /**
     * Tab order must match the order in which initData adds fragments, because tab i selects pager
     * page i.
     */
    private String[] mTitles = {"租客信息", "应收账单"};
    private ArrayList<Fragment> mFragments;
    private ApprovalBusinessVO businessVO = null;

    /**
     * These values come from the intent and are sent back unchanged in the approval request. They
     * are also passed on when the next record is opened.
     */
    private String approvalStatus;
    private String user;
    private String time;
    private String type;
    /**
     * storeId and type are only read, never assigned here; they are forwarded to the approval
     * request and to MdUtils as they are.
     */
    private String storeId;

    /**
     * The same list is cleared and refilled on every scan and handed to the anomaly dialog, so the
     * dialog always shows the latest result.
     */
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();

    private RoundTextView smRt, bhRt, sptgRt, hywshRt, tgNextRt;
    private LinearLayout bottomLl;
    /**
     * Label handed to the more-options bubble: the default offers edit and delete, while "删除"
     * offers delete only. initData may switch it to "删除" but never switches it back.
     */
    private String msgDelete = "修改删除";

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_tenant_new_room_approve;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        //添加头部布局
        setUseCommonHeadLayout(true);
        //设置标题
        setTitle("新出房审批");

        // initData dereferences businessVO and calls equals on user, so the intent is expected to
        // carry both extras.
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
        businessVO = (ApprovalBusinessVO) getIntent().getSerializableExtra("ApprovalBusinessVO");

        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        tabLayout = (QuOneCommonTabLayout) findViewById(R.id.tab_layout);
        tipTv = (TextView) findViewById(R.id.tip_tv);
        vpList = (ViewPager) findViewById(R.id.vp_list);
        bottomLl = (LinearLayout) findViewById(R.id.bottom_ll);
        smRt = (RoundTextView) findViewById(R.id.sm_rt);
        bhRt = (RoundTextView) findViewById(R.id.bh_rt);
        sptgRt = (RoundTextView) findViewById(R.id.sptg_rt);
        hywshRt = (RoundTextView) findViewById(R.id.hywsh_rt);
        tgNextRt = (RoundTextView) findViewById(R.id.tg_next_rt);


        // The isRegistered guard matters because EventBus refuses to register the same subscriber
        // twice.
        initData();
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            //如果Eventbus没有进行注册
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 最后在onDestory()中unregister.如果不这样做，即使你关闭了Activity,你的订阅者函数仍然会被调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops sentParsms from running against a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            //如果Eventbus已经进行了注册
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 接受post过来的数据 ，指定执行线程为主线程
     *
     * @param eventBusModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Only events whose result is "UpdateTenantActivity" are handled. The whole page
        // (fragments, adapter, buttons) is rebuilt from businessVO, and a refresh event is then
        // posted addressed to "SpMainActivity".
        if (eventBusModel.getResult().equals("UpdateTenantActivity")) {
            initData();
            EventBus.getDefault().post(new EventBusModel("刷新", "SpMainActivity"));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_button://更多弹框
                setBubbleDialog(msgDelete);
                break;
            case R.id.sm_rt://扫描异常
                scanApproval();
                break;
            case R.id.bh_rt://驳回
                SpBhyyDialog bhyyDialog = new SpBhyyDialog(this, new SpBhyyListener() {
                    @Override
                    public void endSave(String msgContent) {
                        // A rejection is approval with status 2 and isNext 0, carrying the reason
                        // typed into the dialog.
                        approval(2, 0, msgContent);
                    }
                });
                bhyyDialog.show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.sptg_rt://审批通过
                // Status 1 with isNext 0 approves the record and closes this screen on success.
                approval(1, 0, "");
                break;
            case R.id.hywsh_rt://恢复为未审批
                restoreApproval();
                break;
            case R.id.tg_next_rt://通过，并审批下一项
                // Status 1 with isNext 1 approves the record and, if the server returns a
                // following record, opens it.
                approval(1, 1, "");
                break;
        }
    }

    /**
     * 初始化显示数据
     */
    private void initData() {
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);

        // Listeners are set again each time initData runs, which replaces the earlier ones on the
        // same views.
        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, hywshRt, tgNextRt);

        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        for (String title : mTitles) {
            tabList.add(new QuTabEntity(title));
        }
        List<String> titleList = Arrays.asList(mTitles);
        mFragments = new ArrayList<Fragment>();
        // Both fragments get the record's sourceId and businessType; the info fragment also gets
        // the whole record.
        mFragments.add(SpTenantZkInfoFragment.newInstance(businessVO.getSourceId(), businessVO.getBusinessType(), businessVO));//租客信息
        mFragments.add(SpTenantZdxxFragment.newInstance(businessVO.getSourceId(), businessVO.getBusinessType()));//应收账单list
        // Each call creates a new adapter and fragment list, which is how a refresh from
        // sentParsms reloads both tabs.
        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, titleList));
        tabLayout.setTabData(tabList);//绑定数据

        // This listener and the page-change listener below mirror each other, so tapping a tab and
        // swiping a page stay in sync.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setCurrentTab(0);

        // The more button is hidden for user "1" or "2". For user "" it shows with delete only.
        // For any other user it shows, and it drops edit only when the status is 1; otherwise
        // msgDelete keeps its current value.
        if (user.equals("1") || user.equals("2")) {//审批人无修改、删除按钮
            llRightButton.setVisibility(View.GONE);
        } else if (user.equals("")) {
            msgDelete = "删除";
            llRightButton.setVisibility(View.VISIBLE);
        } else {
            if (businessVO.getStatus() == 1) {
                msgDelete = "删除";
            }
            llRightButton.setVisibility(View.VISIBLE);
        }

        // setInitView must run before the branch below, because the branch only toggles the bottom
        // bar and relies on the buttons already being set.
        setInitView();
        if (!user.equals("3")) {//被审批人无审批按钮
            // For user codes other than "3", a record whose status is neither 1 nor 2 (for example
            // 0) is scanned at once, so the anomaly dialog pops up on opening.
            if (businessVO.getStatus() != 1 && businessVO.getStatus() != 2) {
                scanApproval();//扫描
            }
            bottomLl.setVisibility(View.VISIBLE);
        } else {
            bottomLl.setVisibility(View.GONE);
        }
    }

    /**
     * Every button is hidden first, so the result depends only on the current status. Status 0
     * shows scan, reject, approve and approve-next; status 1 shows scan only; status 2 shows scan,
     * approve and restore; any other status shows none. restoreApproval calls this again after
     * resetting the status to 0.
     */
    private void setInitView() {
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);

        if (businessVO.getStatus() == 0) {//初始状态
            smRt.setVisibility(View.VISIBLE);
            bhRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            tgNextRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 1) {//通过审批
            smRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 2) {//拒绝审批
            smRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            hywshRt.setVisibility(View.VISIBLE);
        }
        // The tip text is only ever made visible here, for user "3" with status 0 or 2, and is not
        // hidden again by this method.
        if (user.equals("3")) {//是否显示审批通过说明
            if (businessVO.getStatus() == 0 || businessVO.getStatus() == 2) {
                tipTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 扫描异常
     */

    private void scanApproval() {
        // The scan is a GET keyed only by the approval id.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.get(this, HttpUrlW.scanApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("扫描异常 = " + result);
                ApprovalScanVOModel scanVOModel = GsonUtils.parseFromJson(result, ApprovalScanVOModel.class);
                // A reply that cannot be parsed shows a generic failure toast and stops here.
                if (scanVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code only shows the server message; the dialog still opens below
                // whenever data is present.
                if (!"200".equals(scanVOModel.getCode())) {
                    ToasterUtils.show(scanVOModel.getMessage());
                }
                if (scanVOModel.getData() != null) {
                    scanVOList.clear();
                    scanVOList.addAll(scanVOModel.getData());
                    SpErrorSmDialog errorSm = new SpErrorSmDialog(SpTenantNewRoomApprovelActivity.this, businessVO.getId(), "新出房异常审批", scanVOList);
                    errorSm.show(getSupportFragmentManager(), "SpErrorSmDialog");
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
     * 审批
     */

    private void approval(int status, int isNext, String rejectRemark) {
        UpdateApprovalStatusDTO dtoParams = new UpdateApprovalStatusDTO();
        // Optional fields are copied only when non-empty, so an empty approvalStatus, time or user
        // leaves the DTO's own default in place.
        if (!TextUtils.isEmpty(approvalStatus)) {
            dtoParams.setApprovalStatus(approvalStatus);
        }
        dtoParams.setId(businessVO.getId());
        dtoParams.setIsNext(isNext);
        dtoParams.setRejectRemark(rejectRemark);
        dtoParams.setStatus(status);
        dtoParams.setStoreId(storeId);
        if (!TextUtils.isEmpty(time)) {
            dtoParams.setTime(time);
        }
        dtoParams.setType(type);
        if (!TextUtils.isEmpty(user)) {
            dtoParams.setUser(user);
        }

        // Unlike the other calls, which send form params, this request posts the DTO as a JSON
        // body built by Gson.
        HttpUtils.post(this, HttpUrlW.approval(), new Gson().toJson(dtoParams), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("审批 = " + result);
                ApprovalBusinessVODTO businessVODTO = GsonUtils.parseFromJson(result, ApprovalBusinessVODTO.class);
                if (businessVODTO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server message is shown whatever the code; local changes happen only on
                // "200".
                ToasterUtils.show(businessVODTO.getMessage());
                if ("200".equals(businessVODTO.getCode())) {
                    // The record is updated locally to mirror the server: the actor's name comes
                    // from the "userName" preference and the time is the current moment formatted
                    // by DateUtils.getTime. It is then broadcast as "驳回" or "通过" along with the
                    // record.
                    if (status == 2) {//驳回
                        businessVO.setStatus(2);
                        businessVO.setRejectName(PreferencesUtils.getString(SpTenantNewRoomApprovelActivity.this, "userName"));
                        Calendar calendar = Calendar.getInstance();
                        businessVO.setRejectTime(DateUtils.getTime(calendar.getTime()));
                        businessVO.setRejectRemark(rejectRemark);
                        EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                    } else if (status == 1) {//审批通过
                        businessVO.setStatus(1);
                        businessVO.setRealAuditName(PreferencesUtils.getString(SpTenantNewRoomApprovelActivity.this, "userName"));
                        Calendar calendar = Calendar.getInstance();
                        businessVO.setAuditTime(DateUtils.getTime(calendar.getTime()));
                        EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));
                    }
                    // With isNext 1 and non-null data, this screen closes and MdUtils opens the
                    // next record, given the current context values and both records. With null
                    // data, only a toast appears and the screen stays open.
                    if (isNext == 1) {//具体下一条
                        if (businessVODTO.getData() != null) {//有下一条
                            finish();
                            MdUtils.getInstance().setApprovalStartActivity(mContext, approvalStatus, user, time, storeId, type, businessVO, businessVODTO.getData());
                        } else {//无下一条
                            ToasterUtils.show("暂无下一条");
                        }
                    } else {//审批并返回
                        finish();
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
     * 恢复为未审批
     */

    private void restoreApproval() {
        // Restore posts only the approval id.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, HttpUrlW.restoreApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("还原为未审批 = " + result);
                CommonWorkResult common = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (common == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(common.getMessage());
                if ("200".equals(common.getCode())) {
                    // On success the screen stays open: the status returns to 0, the reject remark
                    // is cleared and the buttons are recomputed before "还原" is broadcast.
                    businessVO.setStatus(0);
                    businessVO.setRejectRemark("");
                    setInitView();
                    EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));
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
     * 更多弹框
     */

    private void setBubbleDialog(String msg) {
        // The bubble is anchored to the more button and cannot be dismissed by touching outside
        // it.
        BubbleSpMoreDialog customBubbleView = new BubbleSpMoreDialog(this, msg);
        customBubbleView.setClickedView(llRightButton);
        customBubbleView.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {

            @Override
            public void UpdatePosition() {
                //修改信息
                updateTenant();
            }

            // User "3" may delete directly. Any other user needs the "|approval_delete_all|"
            // permission checked through checkPermission, and otherwise only sees the auth_tip
            // toast.
            @Override
            public void DelPosition() {
                //删除审批
                if (user.equals("3")) {
                    deleteApproval();
                } else {
                    if (checkPermission("|approval_delete_all|")) {
                        deleteApproval();
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                }
            }
        });
        customBubbleView.setCanceledOnTouchOutside(false);
        customBubbleView.show();
    }

    /**
     * 删除审批
     */

    private void deleteApproval() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, HttpUrlW.deleteApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("删除审批 = " + result);
                CommonWorkResult common = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (common == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(common.getMessage());
                if ("200".equals(common.getCode())) {
                    // After a successful delete, the screen closes and "删除" is broadcast without a
                    // record, since the record no longer exists.
                    finish();
                    EventBus.getDefault().post(new EventBusModel("删除", "Approval"));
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
     * 根据类型跳转界面
     */

    private void setStartActivity(ApprovalBusinessVO dataDTO) {
        // Picks the detail screen from the record's type: 1, 3, 5, 7 or 8, 9 and 10 each open
        // their own activity, while 2, 4, 6 and any other value open nothing. Only approvalStatus,
        // user and time are forwarded, not storeId or type.
        if (dataDTO.getType() == 1) {//出房：1
            startActivity(new Intent(this, SpTenantNewRoomApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        } else if (dataDTO.getType() == 2) {
            //该类型无跳转界面
        } else if (dataDTO.getType() == 3) {//续租：3
            startActivity(new Intent(this, SpTenantRenewalApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        } else if (dataDTO.getType() == 4) {
            //该类型无跳转界面
        } else if (dataDTO.getType() == 5) {//预退房：5
            startActivity(new Intent(this, SpTenantCheckOutApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        } else if (dataDTO.getType() == 6) {
            //该类型无跳转界面
        } else if (dataDTO.getType() == 7 || dataDTO.getType() == 8) {//定押金：7、8
            startActivity(new Intent(this, SpTenantDepositApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        } else if (dataDTO.getType() == 9) {//优惠：9
            startActivity(new Intent(this, SpTenantDiscountApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        } else if (dataDTO.getType() == 10) {//交付：10
            startActivity(new Intent(this, SpTenantDeliverApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        }
    }

    /**
     * 修改信息
     */

    private void updateTenant() {
        // The tenant editor receives the record's sourceId as "tenantsId", a title built from the
        // address and the fixed message "修改租客".
        Intent intent = new Intent(this, AddTenantActivity.class);
        intent.putExtra("tenantsId", businessVO.getSourceId());
        intent.putExtra("title", setTitle(businessVO));
        intent.putExtra("msg", "修改租客");
        startActivity(intent);
    }

    /**
     * This overload returns a string and does not set the screen title. It joins the address name
     * and door number with no separator and skips empty parts, so "Block A" and "101" give "Block
     * A101", and two empty values give "".
     */
    private String setTitle(ApprovalBusinessVO dataDTO) {
        String title = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyAdrrName())) {
            title += dataDTO.getPropertyAdrrName();
        }
        if (!TextUtils.isEmpty(dataDTO.getDoorNumber())) {
            title += dataDTO.getDoorNumber();
        }
        return title;
    }
}
