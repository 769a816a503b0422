/*
 * Shows one voucher discount approval record passed in through the Intent and lets the user
 * approve it, reject it, approve it and move to the next record, restore it to unapproved, scan it
 * for anomalies, edit it or delete it. initView reads the extras and then calls initData, which
 * sets the visibility of the menu and bottom buttons from user and businessVO's status and starts
 * the detail request. setTab runs only after the details arrive. businessVO is changed in place
 * after each successful server action and posted over EventBus with result "Approval". The
 * activity itself listens for events from the edit screens and reloads when one arrives.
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
import com.velvorio.module_all.activity.HzUpdateDjqDcActivity;
import com.velvorio.module_all.activity.HzUpdateDjqDcMActivity;
import com.velvorio.module_all.activity.HzUpdateDjqDcZActivity;
import com.velvorio.module_all.activity.JzUpdateDjqDcActivity;
import com.velvorio.module_all.activity.JzUpdateDjqDcMActivity;
import com.velvorio.module_all.activity.JzUpdateDjqDcZActivity;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorDjqSmDialog;
import com.velvorio.module_zz.approve.fragment.SpTenantDjqDecFragment;
import com.velvorio.module_zz.business.room.discount.UpdateDjqDcActivity;
import com.velvorio.module_zz.business.room.discount.UpdateDjqDcMActivity;
import com.velvorio.module_zz.business.room.discount.UpdateDjqDcZActivity;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.ApprovalBusinessVODTO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.UpdateApprovalStatusDTO;
import com.velvorio.module_zz.model.VouchersDecVoModel;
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
 * 审批
 * 优惠审批
 */
public class SpTenantDiscountApprovelActivity extends BaseActivity implements View.OnClickListener{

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
     * A single title, so setTab builds one tab entity and one fragment; the adapter receives both
     * lists and needs them to stay the same length.
     */
    private String[] mTitles = {"优惠活动"};
    /**
     * Built fresh in each setTab call and given to a new FragmentAdapter, so a reload replaces the
     * page instead of adding to it.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Passed unchanged into the approval request, only when non-empty, and on to MdUtils when
     * opening the next record.
     */
    private String approvalStatus;//未审批（待点击）:0，已审批（已通过）:1，被驳回:2
    /**
     * Must be non-null, because initData and the dialog callbacks call user.equals directly; "3"
     * hides the bottom bar and lets deletion skip the permission check.
     */
    private String user;//2:地区经理  3:店长 4:美团
    private String time;
    /**
     * Precondition: present in the Intent, since nearly every method reads its id, sourceId,
     * status or businessType without a null check.
     */
    private ApprovalBusinessVO businessVO =null;//审批实体
    /**
     * Null until vouchersDetails succeeds; setDiscount does nothing while it is null.
     */
    private VouchersDecVoModel.DataDTO dataDTO;
    /**
     * Label handed to the bubble menu; initData switches it to the shorter delete label when user
     * is empty or the record is already approved.
     */
    private String msgDelete = "修改删除";
    private String storeId;//门店ID
    private String type;//0:全部  2:美团

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("优惠活动审批");

        // The extras are read before initData runs, because its visibility rules depend on user
        // and businessVO.
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
        businessVO = (ApprovalBusinessVO) getIntent().getSerializableExtra("ApprovalBusinessVO");

        commenBackBtn = (LinearLayout)findViewById(R.id.commen_back_btn);
        activityTitle = (TextView)findViewById(R.id.activity_title);
        llRightButton = (LinearLayout)findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView)findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView)findViewById(R.id.tv_right_button);

        tabLayout = (QuOneCommonTabLayout)findViewById(R.id.tab_layout);
        tipTv = (TextView)findViewById(R.id.tip_tv);
        vpList = (ViewPager)findViewById(R.id.vp_list);
        bottomLl = (LinearLayout)findViewById(R.id.bottom_ll);
        smRt = (RoundTextView)findViewById(R.id.sm_rt);
        bhRt = (RoundTextView)findViewById(R.id.bh_rt);
        sptgRt = (RoundTextView)findViewById(R.id.sptg_rt);
        hywshRt = (RoundTextView)findViewById(R.id.hywsh_rt);
        tgNextRt = (RoundTextView)findViewById(R.id.tg_next_rt);

        // The isRegistered guard matters because EventBus throws if the same subscriber is
        // registered twice.
        initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_tenant_discouont_approve;
    }

    /**
     * Called from initView and again from sentParsms after an edit, so each call re-sets the
     * listeners, re-fetches the details and rebuilds the pager.
     */
    private void initData(){
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        // All six views share this activity as listener; onClick tells them apart by view id.
        setOnclickListeners(this,llRightButton,smRt,bhRt,sptgRt,hywshRt,tgNextRt);

        // Asynchronous: setTab runs later in the callback, so the visibility code below runs
        // before dataDTO is set.
        vouchersDetails();
        setInitView();
        // User "1" or "2" hides the menu, an empty user shows it with the delete label, and any
        // other user shows it, with the delete label only when status is 1; for example user "4"
        // with status 1 gets the delete label.
        if (user.equals("1") || user.equals("2")){
            llRightButton.setVisibility(View.GONE);
        }else if (user.equals("")){
            msgDelete = "删除";
            llRightButton.setVisibility(View.VISIBLE);
        }else {
            if (businessVO.getStatus() == 1){
                msgDelete = "删除";
                llRightButton.setVisibility(View.VISIBLE);
            }else {
                llRightButton.setVisibility(View.VISIBLE);
            }
        }
        // User "3" never sees the bottom bar, so the buttons chosen by setInitView stay
        // unreachable for that user.
        if (user.equals("3")){
            bottomLl.setVisibility(View.GONE);
        }else {
            if (businessVO.getStatus() == 1 || businessVO.getStatus() == 2) {
                bottomLl.setVisibility(View.VISIBLE);
            }else {
                // Any status other than 1 or 2, for example 0, opens the anomaly scan dialog right
                // away when the screen is built.
                vouchersApprovalrList();
                bottomLl.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 详情
     */
    private void vouchersDetails() {
        // The details are keyed by the record's sourceId, not by its approval id.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("vouchersId", businessVO.getSourceId());
        HttpUtils.post(this, HttpUrlW.vouchersDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {//网络错误
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("优惠活动详情 = " + json);
                VouchersDecVoModel voModel = GsonUtils.parseFromJson(json, VouchersDecVoModel.class);
                if (voModel == null) {//其他情况
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string "200"; any other code shows the server's
                // message and leaves the pager empty.
                if ("200".equals(voModel.getCode())) {
                    dataDTO = voModel.getData();
                    if (dataDTO!=null){
                        // The fragment needs dataDTO, so the pager is built only after the details
                        // arrive and only when data is present.
                        setTab();
                    }
                } else {
                    ToasterUtils.show(voModel.getMessage());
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
     * Builds tab entities from mTitles and one fragment holding dataDTO and businessVO, links the
     * tab strip and the pager in both directions, then hides the strip because there is a single
     * page.
     */
    private void setTab(){
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        for (String str : mTitles) {
            tabList.add(new QuTabEntity(str));
        }

        //viewpager加载adapter
        List<String> titles = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();
        mFragments.add(SpTenantDjqDecFragment.newInstance(dataDTO, businessVO));

        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, titles));

        //TabLayout
        tabLayout.setTabData(tabList);
        // A tab click moves the pager to the same index.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A swipe moves the tab selection back, keeping both on the same index.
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
        // Hidden after setup; the listeners remain in place but no tab can be tapped.
        tabLayout.setVisibility(View.GONE);

    }

    /**
     * Hides all five action buttons first, so a second call after restoreApproval leaves no
     * buttons from the old status; then it shows them by status: 0 gives scan, reject, approve and
     * approve-next; 1 gives scan only; 2 gives scan, approve and restore; any other value shows
     * none.
     */
    private void setInitView(){
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);

        if (businessVO.getStatus() == 0){//待审批：0
            smRt.setVisibility(View.VISIBLE);
            bhRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            tgNextRt.setVisibility(View.VISIBLE);
        }else if (businessVO.getStatus() == 1){//已通过：1
            smRt.setVisibility(View.VISIBLE);
        }else if (businessVO.getStatus() == 2){//被驳回：2
            smRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            hywshRt.setVisibility(View.VISIBLE);
        }
        // For user "3", status 0 or 2 shows the tip text in place of the hidden bottom bar.
        if (user.equals("3") && (businessVO.getStatus() == 0 || businessVO.getStatus() == 2) ){//店长
            tipTv.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView so the destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread and reacts only to results naming the three edit screens; the
     * "Approval" events this class posts are ignored. getResult must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("UpdateDjqDcZActivity") || eventBusModel.getResult().equals("UpdateDjqDcMActivity")
                || eventBusModel.getResult().equals("UpdateDjqDcActivity")){
            // Reloads everything and then asks the main list to refresh, so both show the edited
            // voucher.
            initData();
            EventBus.getDefault().post(new EventBusModel("刷新", "SpMainActivity"));
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Opens the edit/delete menu with the label chosen in initData.
            case R.id.ll_right_button://三个点
                setBubbleDialog(msgDelete);
                break;
            case R.id.sm_rt://异常扫描
                vouchersApprovalrList();
                break;
            case R.id.bh_rt://驳回
                //驳回原因
                SpBhyyDialog bhyyDialog = new SpBhyyDialog(SpTenantDiscountApprovelActivity.this, new SpBhyyListener() {
                    @Override
                    public void endSave(String result) {
                        approval(2,0, result);
                    }
                });
                bhyyDialog.show(getSupportFragmentManager(), "SpBhyyDialog");

                break;
            case R.id.sptg_rt://审批通过
                // Status 1 with isNext 0 approves and closes the screen on success.
                approval(1,0,"");

                break;
            case R.id.hywsh_rt://还原未审批
                restoreApproval();
                break;
            case R.id.tg_next_rt://通过 跳到下一页
                // isNext 1 asks the server to also return the next record to approve.
                approval(1,1,"");
                break;

        }
    }
    /**
     * Shows the anomaly scan dialog for the current record; it is used both by the scan button and
     * by initData's automatic open.
     */
    private void vouchersApprovalrList() {
        SpErrorDjqSmDialog smDialog = new SpErrorDjqSmDialog(this, "代金券异常扫描", businessVO);
        smDialog.show(getSupportFragmentManager(), "SpErrorSmDialog");
    }

    /**
     * status is 1 to approve or 2 to reject, isNext 1 requests the next record, and rejectRemark
     * is empty when approving. approvalStatus, time and user are copied only when non-empty,
     * otherwise the DTO keeps its defaults. The DTO is sent as a JSON body rather than as form
     * params.
     */
    private void approval(final int status, final int isNext, final String rejectRemark) {
        UpdateApprovalStatusDTO dto = new UpdateApprovalStatusDTO();
        if (!TextUtils.isEmpty(approvalStatus)){
            dto.setApprovalStatus(approvalStatus);
        }
        dto.setId(businessVO.getId());
        dto.setIsNext(isNext);
        dto.setRejectRemark(rejectRemark);
        dto.setStatus(status);
        dto.setStoreId(storeId);
        if (!TextUtils.isEmpty(time)){
            dto.setTime(time);
        }
        dto.setType(type);
        if (!TextUtils.isEmpty(user)){
            dto.setUser(user);
        }
        HttpUtils.post(this, HttpUrlW.approval(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {//网络错误
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("审批 = " + json);
                ApprovalBusinessVODTO voModelList = GsonUtils.parseFromJson(json, ApprovalBusinessVODTO.class);
                if (voModelList == null) {//其他情况
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for any parsed response, success or not.
                ToasterUtils.show(voModelList.getMessage());
                // On success businessVO is updated locally with the new status, the current user
                // name from preferences and the current time, then posted so listeners can update
                // their row without a reload.
                if ("200".equals(voModelList.getCode())) {
                    if (status == 2){//被驳回
                        businessVO.setStatus(2);
                        businessVO.setRejectName(PreferencesUtils.getString(SpTenantDiscountApprovelActivity.this,"userName"));
                        Calendar now = Calendar.getInstance();
                        businessVO.setRejectTime(DateUtils.getTime(now.getTime()));
                        businessVO.setRejectRemark(rejectRemark);
                        EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));//回传
                    }else if (status == 1){//已通过
                        businessVO.setStatus(1);
                        businessVO.setRealAuditName(PreferencesUtils.getString(SpTenantDiscountApprovelActivity.this,"userName"));
                        Calendar now = Calendar.getInstance();
                        businessVO.setAuditTime(DateUtils.getTime(now.getTime()));
                        EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));//回传
                    }
                    // With isNext 1 and a next record, this screen closes and MdUtils opens the
                    // screen for that record; with no next record, for example after approving the
                    // last pending one, a toast is shown and the screen stays open.
                    if (isNext == 1){//isNext 1:跳到下一页
                        if (voModelList.getData() != null){
                            finish();
                            MdUtils.getInstance().setApprovalStartActivity(mContext, approvalStatus,user,time,
                                    storeId,type, businessVO,voModelList.getData());

                        }else {
                            ToasterUtils.show("暂无下一条");
                        }

                    }else {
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
     * Sends the approval id as a form param. On success it sets the local status back to 0, clears
     * the reject remark, redraws the buttons for status 0 and posts the change; unlike approve and
     * reject, the screen stays open.
     */
    private void restoreApproval() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, HttpUrlW.restoreApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {//网络错误
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("还原为未审批 = " + json);
                CommonWorkResult cwResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (cwResult == null) {//其他情况
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(cwResult.getMessage());
                if ("200".equals(cwResult.getCode())) {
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
     * 三个点
     */
    private void setBubbleDialog(String msg) {
        // The bubble is anchored to the menu button so it appears beside it; msg sets the delete
        // entry's label.
        final BubbleSpMoreDialog bubbleDialog = (BubbleSpMoreDialog) new BubbleSpMoreDialog(this, msg).setClickedView(llRightButton);
        bubbleDialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {
                // The edit entry opens the edit screen that matches the voucher type.
                setDiscount();
            }

            @Override
            public void DelPosition() {
                // User "3" deletes directly; every other user needs the "|approval_delete_all|"
                // permission, otherwise a denial toast is shown.
                if (user.equals("3")){//店长
                    deleteApproval();
                }else {
                    if (checkPermission("|approval_delete_all|")) {
                        deleteApproval();
                    }else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                }

            }
        });
        // Only an explicit choice or dismissal closes the menu.
        bubbleDialog.setCanceledOnTouchOutside(false);
        bubbleDialog.show();
    }

    /**
     * On success the screen closes first and then posts a delete event without a record, so
     * listeners handle it by result alone.
     */
    private void deleteApproval() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, HttpUrlW.deleteApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {//网络错误
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("删除审批 = " + json);
                CommonWorkResult cwResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (cwResult == null) {//其他情况
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(cwResult.getMessage());
                if ("200".equals(cwResult.getCode())) {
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
     * Maps the record type to its approval screen and forwards the same approvalStatus, user and
     * time extras. Types 2, 4 and 6, and any value it does not list, start nothing; type 9 opens
     * another instance of this screen.
     */
    private void setStartActivity(ApprovalBusinessVO businessVODto){
        if (businessVODto.getType() == 1){//新租
            startActivity(new Intent(this,SpTenantNewRoomApprovelActivity.class)
                    .putExtra("approvalStatus",approvalStatus)
                    .putExtra("user",user)
                    .putExtra("time",time)
                    .putExtra("ApprovalBusinessVO",businessVODto));
        }else if (businessVODto.getType() == 2){//退租

        }else if (businessVODto.getType() == 3){//续租
            startActivity(new Intent(this,SpTenantRenewalApprovelActivity.class)
                    .putExtra("approvalStatus",approvalStatus)
                    .putExtra("user",user)
                    .putExtra("time",time)
                    .putExtra("ApprovalBusinessVO",businessVODto));
        }else if (businessVODto.getType() == 4){//换款

        }else if (businessVODto.getType() == 5){
            startActivity(new Intent(this,SpTenantCheckOutApprovelActivity.class)
                    .putExtra("approvalStatus",approvalStatus)
                    .putExtra("user",user)
                    .putExtra("time",time)
                    .putExtra("ApprovalBusinessVO",businessVODto));
        }else if (businessVODto.getType() == 6){//提前退租

        }else if (businessVODto.getType() == 7 || businessVODto.getType() == 8){//普通保证金或加急保证金
            startActivity(new Intent(this,SpTenantDepositApprovelActivity.class)
                    .putExtra("approvalStatus",approvalStatus)
                    .putExtra("user",user)
                    .putExtra("time",time)
                    .putExtra("ApprovalBusinessVO",businessVODto));
        }else if (businessVODto.getType() == 9){//优惠活动
            startActivity(new Intent(this,SpTenantDiscountApprovelActivity.class)
                    .putExtra("approvalStatus",approvalStatus)
                    .putExtra("user",user)
                    .putExtra("time",time)
                    .putExtra("ApprovalBusinessVO",businessVODto));
        }else if (businessVODto.getType() == 10){
            startActivity(new Intent(this,SpTenantDeliverApprovelActivity.class)
                    .putExtra("approvalStatus",approvalStatus)
                    .putExtra("user",user)
                    .putExtra("time",time)
                    .putExtra("ApprovalBusinessVO",businessVODto));
        }

    }

    /**
     * 按业务类型和代金券类型打开对应的修改页面
     */
    private void setDiscount(){
        // The voucher type comes from the fetched details, so nothing opens before vouchersDetails
        // succeeds.
        if (dataDTO == null){
            return;
        }
        // businessType 2, 3 or 1 picks the screen family and vouchersType 1, 2 or 3 picks the
        // screen within it, nine screens in all, each given sourceId as "vid"; for example
        // businessType 3 with vouchersType 2 opens HzUpdateDjqDcMActivity. Any other pair opens
        // nothing.
        if (businessVO.getBusinessType() == 2){
            if (dataDTO.getVouchersType() == 1){
                startActivity(new Intent(this, UpdateDjqDcActivity.class)
                        .putExtra("vid",businessVO.getSourceId()));
            }else if (dataDTO.getVouchersType() == 2){
                startActivity(new Intent(this, UpdateDjqDcMActivity.class)
                        .putExtra("vid",businessVO.getSourceId()));
            }else if (dataDTO.getVouchersType() == 3){
                startActivity(new Intent(this, UpdateDjqDcZActivity.class)
                        .putExtra("vid",businessVO.getSourceId()));
            }
        }else if (businessVO.getBusinessType() == 3){//合租
            if (dataDTO.getVouchersType() == 1){
                startActivity(new Intent(this, HzUpdateDjqDcActivity.class)
                        .putExtra("vid",businessVO.getSourceId()));
            }else if (dataDTO.getVouchersType() == 2) {
                startActivity(new Intent(this, HzUpdateDjqDcMActivity.class)
                        .putExtra("vid", businessVO.getSourceId()));
            }else if (dataDTO.getVouchersType() == 3) {
                startActivity(new Intent(this, HzUpdateDjqDcZActivity.class)
                        .putExtra("vid", businessVO.getSourceId()));
            }
        }else if (businessVO.getBusinessType() == 1){//集租
            if (dataDTO.getVouchersType() == 1){
                startActivity(new Intent(this, JzUpdateDjqDcActivity.class)
                        .putExtra("vid",businessVO.getSourceId()));
            }else if (dataDTO.getVouchersType() == 2) {
                startActivity(new Intent(this, JzUpdateDjqDcMActivity.class)
                        .putExtra("vid", businessVO.getSourceId()));
            }else if (dataDTO.getVouchersType() == 3) {
                startActivity(new Intent(this, JzUpdateDjqDcZActivity.class)
                        .putExtra("vid", businessVO.getSourceId()));
            }
        }
    }
}
