/*
 * Shows one tenant check-out approval record, passed in through the Intent, as two pages
 * (check-out info and tenant info) in a ViewPager that stays in step with a tab strip. The bottom
 * buttons depend on the record's status and the "user" extra. They run scan, reject, approve,
 * approve-and-next and restore requests against the server, and each request shows a progress
 * dialog while it runs. When a request succeeds, the shared businessVO is changed in place and
 * posted on EventBus under "Approval". The screen then closes or redraws its buttons. The
 * top-right menu offers edit or delete; when the edit screen reports back through EventBus,
 * initData rebuilds both pages.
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
import com.velvorio.module_all.activity.zktf.UpdateCheckOutTenantActivity;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_zz.approve.fragment.SpTenantThfInfoFragment;
import com.velvorio.module_zz.approve.fragment.SpTenantThfZkInfoFragment;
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
 * One onClick switch handles the top-right menu button and all five bottom buttons.
 */
public class SpTenantCheckOutApprovelActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private QuOneCommonTabLayout tabLayout;
    private TextView tipTv;
    private ViewPager vpList;
    private LinearLayout bottomLl;
    private RoundTextView smRt;
    private RoundTextView bhRt;
    private RoundTextView sptgRt;
    private RoundTextView hywshRt;
    private RoundTextView tgNextRt;

    /**
     * These titles feed both the tab entities and the adapter's page titles, so their order must
     * match the fragment order built in initData.
     */
    private String[] mTitles = {"退房信息", "租客信息"};
    private ArrayList<Fragment> mFragments;

    /**
     * Copied from the launching Intent and sent back unchanged in the approval request and in the
     * launch of the next record. initData calls user.equals directly, so the Intent must supply
     * "user".
     */
    private String approvalStatus, user, time, storeId, type;
    /**
     * Must be present in the Intent, because initData reads it straight away. approval and
     * restoreApproval change its status and audit fields in place before posting it on EventBus.
     */
    private ApprovalBusinessVO businessVO = null;
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();
    /**
     * Label handed to the menu dialog; initData may switch it to the delete-only label, and
     * nothing here switches it back.
     */
    private String msgDelete = "修改删除";

    @Override
    protected void initView() {

        setUseCommonHeadLayout(true);
        setTitle("租客退房审批");

        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
        storeId = getIntent().getStringExtra("storeId");
        type = getIntent().getStringExtra("type");

        // Cast to ApprovalBusinessVO, so the extra must hold that type.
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

        initData();

        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching an activity that has been destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it rebuilds views. It reacts only to results equal to
     * "UpdateCheckOutTenantActivity", which the edit screen opened by tenantCheckOut is expected
     * to send. It then reloads the pages and asks "SpMainActivity" to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("UpdateCheckOutTenantActivity")) {
            initData();
            EventBus.getDefault().post(new EventBusModel("刷新", "SpMainActivity"));
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_right_button:
                setBubbleDialog(msgDelete);
                break;

            case R.id.sm_rt:
                scanApproval();
                break;
            case R.id.bh_rt:
                // Reject first collects a reason in a dialog, then sends status 2 with that text.
                new SpBhyyDialog(SpTenantCheckOutApprovelActivity.this, new SpBhyyListener() {
                    @Override
                    public void endSave(String content) {
                        approval(2, 0, content);
                    }
                }).show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.sptg_rt:
                approval(1, 0, "");
                break;
            case R.id.hywsh_rt:
                restoreApproval();
                break;
            case R.id.tg_next_rt:
                // Same as plain approve, but isNext 1 asks the server for the following record to
                // open.
                approval(1, 1, "");
                break;
        }

    }

    /**
     * Builds a fresh fragment list and adapter on every call, so calling it again after an edit
     * reloads both pages with new fragments. It then sets the menu and button visibility from user
     * and status.
     */
    private void initData() {

        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);

        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, hywshRt, tgNextRt);

        //tabLayout
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : mTitles) {
            tabEntities.add(new QuTabEntity(title));
        }

        List<String> titleList = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();

        // Index 0 must be the check-out info page and index 1 the tenant page, to line up with
        // mTitles.
        mFragments.add(SpTenantThfInfoFragment.newInstance(businessVO.getSourceId(), businessVO.getBusinessType(), businessVO));  //添加Fragment
        mFragments.add(SpTenantThfZkInfoFragment.newInstance(businessVO.getTenantsId(), businessVO.getBusinessType()));

        //ViewPager滑动
        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, titleList));

        tabLayout.setTabData(tabEntities);
        // Tab clicks move the pager, and the page listener below moves the tab back, so either
        // control keeps the other in step.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        /**
         * ViewPager三种状态
         * 1. state =1的时候表示正在移动
         * 2. state =2的时候表示移动到一个新的页面
         * 3. state =0的时候表示空闲状态
         */
        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabLayout.setCurrentTab(0);

        // User "1" or "2" hides the menu. An empty user gets the delete-only label. Any other user
        // keeps edit plus delete, unless the status is 1, in which case the label becomes
        // delete-only. Example: user "3", status 0 keeps both options.
        if (user.equals("1") || user.equals("2")) {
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

        // Runs before the scan below so the buttons are correct before any scan dialog appears.
        setInitView();

        // For any user except "3", a record that is neither approved (1) nor rejected (2), such as
        // status 0, is scanned automatically on open. User "3" never sees the bottom bar, whatever
        // setInitView enabled.
        if (!user.equals("3")) {

            if (businessVO.getStatus() != 1 && businessVO.getStatus() != 2) {
                scanApproval();
            }
            bottomLl.setVisibility(View.VISIBLE);
        } else {
            bottomLl.setVisibility(View.GONE);
        }

    }

    // 设置初始化View
    private void setInitView() {

        // All five buttons are hidden first and then shown by status. Status 0 shows scan, reject,
        // approve and approve-next. Status 1 shows scan only. Status 2 shows scan, approve and
        // restore. Any other status leaves all five hidden. restoreApproval calls this again after
        // it resets the status to 0.
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);

        if (businessVO.getStatus() == 0) {
            smRt.setVisibility(View.VISIBLE);
            bhRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            tgNextRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 1) {
            smRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 2) {
            smRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            hywshRt.setVisibility(View.VISIBLE);
        }

        // The tip is only ever made visible here, for user "3" at status 0 or 2, and is never
        // hidden again.
        if(user.equals("3")){
            if(businessVO.getStatus() == 0 || businessVO.getStatus() == 2){
                tipTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * GETs the scan results for this approval id. A code other than "200" shows the server
     * message, but any data returned still opens the scan dialog, even when the list is empty.
     */
    private void scanApproval() {

        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());

        HttpUtils.get(this, HttpUrlW.scanApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("扫描异常 = " + json);
                ApprovalScanVOModel pppT = GsonUtils.parseFromJson(json, ApprovalScanVOModel.class);
                if (null != pppT) {
                    if (!"200".equals(pppT.getCode())) {
                        ToasterUtils.show(pppT.getMessage());
                    }
                    if (pppT.getData() != null) {
                        // Clearing first keeps repeated scans from piling up in the shared list.
                        scanVOList.clear();
                        scanVOList.addAll(pppT.getData());

                        new SpErrorSmDialog(SpTenantCheckOutApprovelActivity.this, businessVO.getId(), "租客退房异常扫描", scanVOList).show(getSupportFragmentManager(), "SpErrorSmDialog");

                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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


    // eventBus传值刷新
    private void approval(int statusX, int isNextX, String content) {

        // Final copies that the anonymous callback captures to decide how to update the record
        // after the response.
        final int status = statusX;
        final int isNext = isNextX;

        //联网
        UpdateApprovalStatusDTO updateApprovalStatusDTO = new UpdateApprovalStatusDTO();

        // The optional Intent values are set only when non-empty, so missing extras leave those
        // DTO fields unset.
        if (!TextUtils.isEmpty(approvalStatus)) {
            updateApprovalStatusDTO.setApprovalStatus(approvalStatus);
        }
        updateApprovalStatusDTO.setId(businessVO.getId());
        updateApprovalStatusDTO.setIsNext(isNext);
        // Always set: approvals send "" and rejects send the reason typed in SpBhyyDialog.
        updateApprovalStatusDTO.setRejectRemark(content);
        updateApprovalStatusDTO.setStatus(status);
        updateApprovalStatusDTO.setStoreId(storeId);

        if (!TextUtils.isEmpty(time)) {
            updateApprovalStatusDTO.setTime(time);
        }
        updateApprovalStatusDTO.setType(type);
        if (!TextUtils.isEmpty(user)) {
            updateApprovalStatusDTO.setUser(user);
        }

        // body方式上传数据
        Gson gson = new Gson();
        // This request sends a JSON body, while scan, restore and delete send form parameters.
        String json = gson.toJson(updateApprovalStatusDTO);

        HttpUtils.post(this, HttpUrlW.approval(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("审批 = " + json);
                ApprovalBusinessVODTO pppT = GsonUtils.parseFromJson(json, ApprovalBusinessVODTO.class);
                if (null != pppT) {
                    // The server message is shown on every parsed response, but the record changes
                    // only when the code is "200".
                    ToasterUtils.show(pppT.getMessage());
                    if ("200".equals(pppT.getCode())) {

                        // Status 2 records the rejecter (the "userName" preference), the current
                        // time and the reason. Status 1 records the auditor and the audit time.
                        // Either way, the updated record is posted for listeners under "Approval".
                        if (status == 2) {
                            //驳回
                            businessVO.setStatus(2);
                            businessVO.setRejectName(PreferencesUtils.getString(SpTenantCheckOutApprovelActivity.this, "userName"));
                            Calendar calendar = Calendar.getInstance();
                            businessVO.setRejectTime(DateUtils.getTime(calendar.getTime()));
                            businessVO.setRejectRemark(content);

                            EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO)); // 刷新
                        } else if (status == 1) {
                            //通过
                            businessVO.setStatus(1);
                            businessVO.setRealAuditName(PreferencesUtils.getString(SpTenantCheckOutApprovelActivity.this, "userName"));
                            Calendar calendar = Calendar.getInstance();
                            businessVO.setAuditTime(DateUtils.getTime(calendar.getTime()));

                            EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO)); // 刷新
                        }

                        // With isNext 1 and a next record returned, this screen closes and MdUtils
                        // opens the next record with the same Intent values. With no next record
                        // it shows a toast and stays open; the record is already changed locally,
                        // but the buttons are not redrawn.
                        if (isNext == 1) {
                            if (pppT.getData() != null) {
                                finish();
                                MdUtils.getInstance().setApprovalStartActivity(mContext, approvalStatus, user, time, storeId, type, businessVO,
                                        pppT.getData());
                            } else {
                                ToasterUtils.show("暂无下一条");
                            }
                        } else {
                            finish();
                        }
                    }

                } else {
                    ToasterUtils.show("网络访问失败");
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
     * Sets the approval back to pending on the server. On success it resets the local status to 0,
     * clears the reject remark, redraws the buttons and posts the change; the screen stays open.
     */
    private void restoreApproval() {

        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());

        HttpUtils.post(this, HttpUrlW.restoreApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("还原为未审批 = " + json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (null != result) {
                    ToasterUtils.show(result.getMessage());
                    if ("200".equals(result.getCode())) {

                        businessVO.setStatus(0);
                        businessVO.setRejectRemark("");

                        // Redrawing is needed because status 0 shows a different set of buttons
                        // than status 2.
                        setInitView();//初始化底部按钮

                        EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));

                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * The parameter hides the field of the same name. The dialog is anchored to the menu button,
     * and a touch outside does not dismiss it.
     */
    private void setBubbleDialog(String msgDelete) {

        BubbleSpMoreDialog helpBuilder = (BubbleSpMoreDialog) new BubbleSpMoreDialog(this, msgDelete).setClickedView(llRightButton);
        helpBuilder.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {

            @Override
            public void UpdatePosition() {  // 修改
                tenantCheckOut();
            }

            @Override
            public void DelPosition() {     // 删除
                // User "3" may always delete. Any other user needs the "|approval_delete_all|"
                // permission, or sees the permission tip instead.
                if (user.equals("3")) {
                    deleteApproval();
                } else if (checkPermission("|approval_delete_all|")) {
                    deleteApproval();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }

            }
        });

        helpBuilder.setCanceledOnTouchOutside(false);
        helpBuilder.show();
    }

    // 删除审批单
    private void deleteApproval() {

        // Removes the approval on the server. On success the screen finishes and a "删除" event is
        // posted, without the record, so lists under "Approval" can refresh.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());

        HttpUtils.post(this, HttpUrlW.deleteApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("删除审批 = " + json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (null != result) {
                    ToasterUtils.show(result.getMessage());
                    if ("200".equals(result.getCode())) {

                        finish();
                        EventBus.getDefault().post(new EventBusModel("删除", "Approval"));

                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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
     * Opens the check-out edit screen for this record's sourceId in "修改退房" mode, titled by the
     * address. Saving there sends the event that sentParsms handles.
     */
    private void tenantCheckOut() {
        Intent intent = new Intent(this, UpdateCheckOutTenantActivity.class);
        intent.putExtra("checkOutId", businessVO.getSourceId());
        intent.putExtra("type", "修改退房");
        intent.putExtra("title", setTitle(businessVO));
        startActivity(intent);
    }

    /**
     * Joins the property address name and the door number, skipping whichever is empty. For
     * example, "A栋" and "101" give "A栋101", and two empty values give "".
     */
    private String setTitle(ApprovalBusinessVO dataDTO) {

        String title = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyAdrrName())) {
            title = title + dataDTO.getPropertyAdrrName();
        }
        if (!TextUtils.isEmpty(dataDTO.getDoorNumber())) {
            title = title + dataDTO.getDoorNumber();
        }
        return title;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_tenant_check_out_approve;
    }

}
