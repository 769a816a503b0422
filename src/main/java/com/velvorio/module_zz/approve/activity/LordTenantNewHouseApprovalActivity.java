/*
 * Shows one new-house approval record across three tabbed pages (landlord info, ID photos,
 * receivables) and lets the user scan it for anomalies, reject, approve, approve and open the next
 * record, restore it to pending, edit it or delete it. initView reads the record and its context
 * strings from the launching intent and binds the views. initData then builds the pager and calls
 * setInitView, which picks the visible buttons from the record's status and the user value. Each
 * action sends an HTTP request, and on code "200" the record held in businessVO is updated locally
 * and an EventBusModel tagged "Approval" is posted before the screen finishes or redraws. The
 * activity also subscribes to NewEventCode from initView until onDestroy to keep isSelf current.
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
import com.velvorio.module_all.activity.AddHouseActivity;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_zz.approve.fragment.LordTenantFdInfoFragment;
import com.velvorio.module_zz.approve.fragment.LordTenantNewHouseFragment;
import com.velvorio.module_zz.approve.fragment.LordTenantZjzpFragment;
import com.velvorio.module_zz.approve.mode.NewEventCode;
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
 * 房东信息、证件照片、应收账单
 * 三合一
 */
public class LordTenantNewHouseApprovalActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private QuOneCommonTabLayout tabLayout;
    private ViewPager vpList;
    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;
    private TextView tipTv;
    private RoundTextView smRt;
    private RoundTextView bhRt;
    private RoundTextView sptgRt;
    private RoundTextView hywshRt;
    private RoundTextView tgNextRt;
    private LinearLayout approvalBottomBar;

    /**
     * Tab titles, indexed by position; their order must match the fragments added in initData,
     * because the tab strip and the pager adapter both address pages by index.
     */
    private String[] mTitles = {"房东信息", "证件照片", "应收账单"};
    private ArrayList<Fragment> mFragments;
    /**
     * Record on screen, taken from the "ApprovalBusinessVO" intent extra. It is handed to the
     * fragments and changed in place after reject, approve or restore. Every action reads its id
     * or status, so the launching intent must supply it.
     */
    private ApprovalBusinessVO businessVO = null;
    /**
     * Reused list for anomaly scan results; it is cleared before each refill.
     */
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();
    private String approvalStatus;
    /**
     * Context strings forwarded unchanged into the approval request and the next-record launch.
     * user must be non-null, since it is compared with equals("1"), "2", "3" and "" to choose
     * visibility and menu content.
     */
    private String user;
    private String time;
    private String storeId;
    private String type;
    /**
     * Written only by setIsSelf events; a negative value is stored as 0.
     */
    private int isSelf = 0;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("新收房审批");

        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Extras are read before initData runs, because initData builds fragments from businessVO
        // and user.
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
        storeId = getIntent().getStringExtra("storeId");
        type = getIntent().getStringExtra("type");
        businessVO = (ApprovalBusinessVO) getIntent().getSerializableExtra("ApprovalBusinessVO");

        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        tabLayout = (QuOneCommonTabLayout) findViewById(R.id.tab_layout);
        vpList = (ViewPager) findViewById(R.id.vp_list);
        tipTv = (TextView) findViewById(R.id.tip_tv);
        spContentLl = (LinearLayout) findViewById(R.id.sp_content_ll);
        spStateLl = (LinearLayout) findViewById(R.id.sp_state_ll);
        spStateTitle = (TextView) findViewById(R.id.sp_state_title);
        spStateContent = (TextView) findViewById(R.id.sp_state_content);
        bhYyLl = (LinearLayout) findViewById(R.id.bh_yy_ll);
        bhYyTitle = (TextView) findViewById(R.id.bh_yy_title);
        bhYyContent = (TextView) findViewById(R.id.bh_yy_content);
        smRt = (RoundTextView) findViewById(R.id.sm_rt);
        bhRt = (RoundTextView) findViewById(R.id.bh_rt);
        sptgRt = (RoundTextView) findViewById(R.id.sptg_rt);
        hywshRt = (RoundTextView) findViewById(R.id.hywsh_rt);
        tgNextRt = (RoundTextView) findViewById(R.id.tg_next_rt);
        approvalBottomBar = (LinearLayout) findViewById(R.id.approval_bottom_bar);


        // Runs last because it sets listeners and visibility on the views bound above.
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIsSelf(NewEventCode eventCode) {
        // Clamps at zero: an event with isSelf -1 stores 0, while 2 stays 2.
        isSelf = Math.max(eventCode.isSelf, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initView so a destroyed activity receives no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_lord_tenant_new_house_approval;
    }

    @Override
    public void onClick(View v) {
        // Each id handled here is registered with this listener in initData through
        // setOnclickListeners.
        switch (v.getId()) {
            /*
             * 扫描
             * */
            case R.id.sm_rt:
                scanApproval();
                break;
            /*
             * 驳回
             * */
            case R.id.bh_rt:
                // Reject sends nothing right away; approval runs with status 2, isNext 0 and the
                // entered reason only once the dialog calls endSave.
                new SpBhyyDialog(LordTenantNewHouseApprovalActivity.this, new SpBhyyListener() {
                    @Override
                    public void endSave(String npSp) {
                        approval(2, 0, npSp);
                    }
                }).show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            /*
             * 审批通过
             * */
            case R.id.sptg_rt:
                // Status 1 with isNext 0, so the screen closes after a successful approval.
                approval(1, 0, "");
                break;
            /*
             * 还原为未审批
             * */
            case R.id.hywsh_rt:
                restoreApproval();
                break;
            /*
             * 通过并下一条
             * */
            case R.id.tg_next_rt:
                // isNext 1 asks the server for the next record; approval opens it only if the
                // response carries data.
                approval(1, 1, "");
                break;
            case R.id.ll_right_button:
                // Menu content: for a rejected record (status 2), only user "3" gets edit and
                // delete, and everyone else gets delete only. For other statuses, an empty user
                // gets delete only and any other user gets both. Users "1" and "2" never reach
                // this, because initData hides the button for them.
                if (businessVO.getStatus() == 2) {
                    if (user.equals("3")) {
                        setBubbleDialog("修改删除");
                    } else {
                        setBubbleDialog("删除");
                    }
                } else {
                    if (user.equals("")) {
                        setBubbleDialog("删除");
                    } else {
                        setBubbleDialog("修改删除");
                    }
                }
                break;
            default:
                break;
        }
    }


    private void initData() {
        // The more button starts visible; initData hides it again below for users "1" and "2".
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);

        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, hywshRt, tgNextRt);

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String mTitle : mTitles) {
            mTabEntities.add(new QuTabEntity(mTitle));
        }
        List<String> titleList = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();
        // Fragment order matches mTitles: info, photos, receivables.
        mFragments.add(LordTenantFdInfoFragment.newInstance(businessVO));
        mFragments.add(LordTenantZjzpFragment.newInstance(businessVO, user));
        mFragments.add(LordTenantNewHouseFragment.newInstance(businessVO));
        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, titleList));
        tabLayout.setTabData(mTabEntities);
        // Two listeners keep the tab strip and the pager in step in both directions, so a tap
        // moves the pager and a swipe moves the tab.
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
        // Opens on the first tab.
        tabLayout.setCurrentTab(0);

        // Users "1" and "2" lose the top-right menu, and user "3" loses the bottom action bar. Any
        // other value keeps both.
        if (user.equals("1")) {
            llRightButton.setVisibility(View.GONE);
        } else if (user.equals("2")) {
            llRightButton.setVisibility(View.GONE);
        } else if (user.equals("3")) {
            approvalBottomBar.setVisibility(View.GONE);
        }

        // setInitView runs before the status checks below, because it resets all five buttons. A
        // pending record then gets an automatic anomaly scan on open for every user except "3".
        setInitView();
        if (businessVO.getStatus() == 0) {//待审批
            if (!user.equals("3")) {
                scanApproval();
            }
        } else if (businessVO.getStatus() == 1) {//已审批
            bhRt.setVisibility(View.GONE);
        }

    }


    /**
     * Hides all five buttons, then shows some of them by status. Status 0 shows scan, reject,
     * approve and approve-next. Status 1 shows scan only. Status 2 shows scan, approve and
     * restore. Any other status leaves all five hidden. restoreApproval calls it again so the
     * buttons follow the new status 0.
     */
    private void setInitView() {
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        if (businessVO.getStatus() == 0) {//待审批
            smRt.setVisibility(View.VISIBLE);
            bhRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            tgNextRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 1) {//已审批
            smRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 2) {//已驳回
            smRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            hywshRt.setVisibility(View.VISIBLE);
        }
        // The tip is only ever made visible here, for user "3" on a pending or rejected record.
        if (user.equals("3")) {
            if (businessVO.getStatus() == 0 || businessVO.getStatus() == 2) {
                tipTv.setVisibility(View.VISIBLE);
            }
        }
    }

    //扫描异常
    private void scanApproval() {
        // GET with the record id as "approvalId".
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("approvalId", businessVO.getId());
        HttpUtils.get(LordTenantNewHouseApprovalActivity.this, HttpUrlW.scanApproval(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("扫描异常 = " + json);
                ApprovalScanVOModel scanningMode = GsonUtils.parseFromJson(json, ApprovalScanVOModel.class);
                // 判断请求是否成功
                if (scanningMode == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // A non-"200" code only shows the server message; the data is still used, and
                    // the dialog opens whenever data is non-null, even when the list is empty.
                    if (!"200".equals(scanningMode.getCode())) {
                        ToasterUtils.show(scanningMode.getMessage());
                    }
                    if (scanningMode.getData() != null) {
                        // Clearing first stops repeated scans (automatic plus button) from
                        // stacking results.
                        scanVOList.clear();
                        scanVOList.addAll(scanningMode.getData());
                        new SpErrorSmDialog(LordTenantNewHouseApprovalActivity.this, businessVO.getId(), "新收房异常审批", scanVOList).show(getSupportFragmentManager(), "SpErrorSmDialog");
                    }
                }
            }

            @Override
            public void Before() {
                // The progress dialog spans the request; Finished removes it on both the success
                // and failure paths.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    //驳回、审批通过、通过并下一条
    private void approval(int status, int isNext, String rejectRemark) {
        UpdateApprovalStatusDTO businessDTO = new UpdateApprovalStatusDTO();
        // Optional fields are set only when non-empty, so otherwise the DTO keeps its own
        // defaults. id, isNext, rejectRemark, status, storeId and type are always set.
        if (!TextUtils.isEmpty(approvalStatus)) {
            businessDTO.setApprovalStatus(approvalStatus);
        }
        businessDTO.setId(businessVO.getId());
        businessDTO.setIsNext(isNext);
        businessDTO.setRejectRemark(rejectRemark);
        businessDTO.setStatus(status);
        businessDTO.setStoreId(storeId);
        if (!TextUtils.isEmpty(time)) {
            businessDTO.setTime(time);
        }
        businessDTO.setType(type);
        if (!TextUtils.isEmpty(user)) {
            businessDTO.setUser(user);
        }
        // Sent as the JSON body of the DTO rather than as form params.
        HttpUtils.post(LordTenantNewHouseApprovalActivity.this, HttpUrlW.approval(), new Gson().toJson(businessDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("审批 = " + json);
                ApprovalBusinessVODTO commonWorkResult = GsonUtils.parseFromJson(json, ApprovalBusinessVODTO.class);
                // 判断请求是否成功
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // The server message is shown whatever the code; local changes below happen
                    // only on "200".
                    ToasterUtils.show(commonWorkResult.getMessage());

                    if ("200".equals(commonWorkResult.getCode())) {

                        // Mirrors the server change into businessVO. A reject stores the current
                        // "userName" preference, the current time and the reason. An approve
                        // stores the auditor name and audit time. The updated record is then
                        // posted with the matching tag.
                        if (status == 2) {//驳回
                            businessVO.setStatus(2);
                            businessVO.setRejectName(PreferencesUtils.getString(LordTenantNewHouseApprovalActivity.this, "userName"));
                            Calendar calendar = Calendar.getInstance();
                            businessVO.setRejectTime(DateUtils.getTime(calendar.getTime()));
                            businessVO.setRejectRemark(rejectRemark);

                            EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                        } else if (status == 1) {//通过
                            businessVO.setStatus(1);
                            businessVO.setRealAuditName(PreferencesUtils.getString(LordTenantNewHouseApprovalActivity.this, "userName"));
                            Calendar calendar = Calendar.getInstance();
                            businessVO.setAuditTime(DateUtils.getTime(calendar.getTime()));

                            EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));
                        }

                        // With isNext 1 and non-null data, this screen closes and MdUtils opens
                        // the next record with the same context strings. If data is null, only a
                        // toast appears and the screen stays open, although the record was already
                        // updated and the event posted.
                        if (isNext == 1) {//通过并下一条
                            if (commonWorkResult.getData() != null) {

                                // finish only schedules the close, so the launch on the next lines
                                // still runs.
                                finish();

                                MdUtils.getInstance().setApprovalStartActivity(mContext, approvalStatus, user, time, storeId, type, businessVO, commonWorkResult.getData());
                            } else {
                                ToasterUtils.show("暂无下一条");
                            }

                        } else {
                            finish();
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

    private void restoreApproval() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // POST with the record id as "approvalId".
        httpParams.put("approvalId", businessVO.getId());
        HttpUtils.post(LordTenantNewHouseApprovalActivity.this, HttpUrlW.restoreApproval(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("还原为未审批 = " + json);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                // 判断请求是否成功
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(commonWorkResult.getMessage());

                    if ("200".equals(commonWorkResult.getCode())) {
                        // Returns the local record to pending with no reject remark and redraws
                        // the buttons; unlike approval, the screen stays open.
                        businessVO.setStatus(0);
                        businessVO.setRejectRemark("");
                        setInitView();

                        EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));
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



    //设置Bubble
    private void setBubbleDialog(String title) {
        // The bubble is anchored to the more button and built with the title string chosen in
        // onClick.
        BubbleSpMoreDialog builder = (BubbleSpMoreDialog) new BubbleSpMoreDialog(LordTenantNewHouseApprovalActivity.this, title).setClickedView(llRightButton);
        builder.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {
                updateTenant();
            }

            @Override
            public void DelPosition() {
                // User "3" deletes without a permission check. Every other user needs
                // "|approval_delete_all|", or sees the auth tip instead.
                if (user.equals("3")) {
                    deleteApproval();
                } else {
                    if (checkPermission("|approval_delete_all|")) {
                        deleteApproval();
                    }else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                }
            }
        });
        // Only the dialog's own buttons dismiss it; outside touches are ignored.
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    //删除审批
    private void deleteApproval() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("approvalId", businessVO.getId());
        HttpUtils.post(LordTenantNewHouseApprovalActivity.this, HttpUrlW.deleteApproval(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("删除审批 = " + json);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                // 判断请求是否成功
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(commonWorkResult.getMessage());
                    // After a successful delete, the screen closes and an event without a record
                    // is posted, since the record no longer exists.
                    if ("200".equals(commonWorkResult.getCode())) {
                        finish();
                        EventBus.getDefault().post(new EventBusModel("删除", "Approval"));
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

    private void updateTenant() {
        // Opens AddHouseActivity in mode 1 for this record's housing id and business type. Without
        // "|focus_housing_tenant_update|" nothing is started here.
        if (checkPermission("|focus_housing_tenant_update|")) {
            Intent updateTenantIntent = new Intent(LordTenantNewHouseApprovalActivity.this, AddHouseActivity.class);
            updateTenantIntent.putExtra("housingId", businessVO.getHousingId());
            updateTenantIntent.putExtra("mode", 1);
            updateTenantIntent.putExtra("businessType", businessVO.getBusinessType());
            startActivity(updateTenantIntent);
        }
    }

    //拼接地址名和门牌号
    private String setTitle(ApprovalBusinessVO dataDTO) {
        // Overload of setTitle taking a record. It joins address name and door number, skipping
        // empty parts, with no separator: "A Road" and "301" give "A Road301", and both empty give
        // "".
        String contractName = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyAdrrName())) {
            contractName += dataDTO.getPropertyAdrrName();
        }
        if (!TextUtils.isEmpty(dataDTO.getDoorNumber())) {
            contractName += dataDTO.getDoorNumber();
        }
        return contractName;
    }


}
