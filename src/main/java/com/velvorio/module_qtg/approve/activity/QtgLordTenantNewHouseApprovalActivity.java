/*
 * Shows the approval screen for a new house intake ("新收房审批"). It reads the approval context from
 * Intent extras and shows two tab pages, landlord info and ID photos, in a ViewPager. From the
 * record's level and status it works out which review stage applies and which bottom buttons to
 * show. Buttons trigger the scan, approve, reject, dispatch and restore requests, and a top-right
 * menu offers edit and delete; results go back through EventBus. initLevel sets businessVO-derived
 * statusResult, approvalUrl and msgDelete, which later actions read, so it must run before any
 * button is used.
 */
package com.velvorio.module_qtg.approve.activity;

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
import com.velvorio.module_all.bean.AddParamsBean;
import com.velvorio.module_all.body.DetailsBody;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_qtg.approve.fragment.QtgLordTenantFdInfoFragment;
import com.velvorio.module_qtg.approve.fragment.QtgLordTenantZjzpFragment;
import com.velvorio.module_qtg.approve.mode.QtgNewEventCode;
import com.velvorio.module_qtg.approve.mode.UpdateOneApprovalStatusDTO;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.ApprovalBusinessVODTO;
import com.velvorio.module_zz.model.ApprovalScanVO;
import com.velvorio.module_zz.model.ApprovalScanVOModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.UpdateApprovalStatusDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlQtg;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QtgLordTenantNewHouseApprovalActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private QuOneCommonTabLayout tabLayout;
    private ViewPager vpList;
    /**
     * Order matters: tab index i shows title i and fragment i, which initData adds in the same
     * order.
     */
    private String[] mTitles = {"房东信息", "证件照片"};
    private ArrayList<Fragment> mFragments;

    /**
     * Set from the Serializable extra "ApprovalBusinessVO"; initData and initLevel read it without
     * a null check, so the caller must supply it.
     */
    private ApprovalBusinessVO businessVO = null;

    private LinearLayout spContentLl;//主体
    private LinearLayout spStateLl;//审核状态
    private TextView spStateTitle;
    private TextView spStateContent;

    private LinearLayout bhYyLl;//驳回原因
    private TextView bhYyTitle;
    private TextView bhYyContent;

    private TextView tipTv;//只读提示

    private RoundTextView smRt;
    private RoundTextView bhRt;
    private RoundTextView sptgRt;
    private RoundTextView hywshRt;//还原为未审批
    private RoundTextView tgNextRt;//通过，派单
    private LinearLayout approvalBottomBar;

    /**
     * Refilled on each successful scan response (cleared first), so the dialog only gets the
     * latest result list.
     */
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();

    private String approvalStatus;
    /**
     * Compared against "1", "2", "3" and "" in initLevel, setInitView and the delete menu, so it
     * must be non-null; "3" makes the screen read-only.
     */
    private String user;
    private String time;
    private String storeId;
    private String type;

    /**
     * Status of the current review stage: 0 pending, 1 passed, 2 rejected (per the approval
     * Javadoc). It stays 0 when the level is neither 1 nor 2.
     */
    private int statusResult;

    /**
     * Set from QtgNewEventCode events, with negative values clamped to 0.
     */
    private int isSelf=0;

    /**
     * Text passed to the bubble menu; initLevel narrows it to "删除" for some users and states.
     */
    private String msgDelete = "修改删除";
    /**
     * Stage selector: "终审" (final) by default, "初审" (first) when level is 2 and the first review
     * has not passed. It picks the endpoint, the DTO type and which auth flag is checked.
     */
    private String approvalUrl = "终审";

    @Override
    public int getLayoutResource() {
        return R.layout.activity_lord_tenant_new_house_approval;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("新收房审批");
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Extras are read before initData, because the fragments and initLevel use user, and
        // initDTO later sends time, storeId and type.
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
        storeId = getIntent().getStringExtra("storeId");
        type = getIntent().getStringExtra("type");

        businessVO = (ApprovalBusinessVO) getIntent().getSerializableExtra("ApprovalBusinessVO");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        tabLayout = findViewById(R.id.tab_layout);
        vpList = findViewById(R.id.vp_list);
        tipTv = findViewById(R.id.tip_tv);
        spContentLl = findViewById(R.id.sp_content_ll);
        spStateLl = findViewById(R.id.sp_state_ll);
        spStateTitle = findViewById(R.id.sp_state_title);
        spStateContent = findViewById(R.id.sp_state_content);
        bhYyLl = findViewById(R.id.bh_yy_ll);
        bhYyTitle = findViewById(R.id.bh_yy_title);
        bhYyContent = findViewById(R.id.bh_yy_content);
        smRt = findViewById(R.id.sm_rt);
        bhRt = findViewById(R.id.bh_rt);
        sptgRt = findViewById(R.id.sptg_rt);
        hywshRt = findViewById(R.id.hywsh_rt);
        tgNextRt = findViewById(R.id.tg_next_rt);
        approvalBottomBar = findViewById(R.id.approval_bottom_bar);

        // Called last because initData and initLevel touch almost every view found above.
        initData();
    }

    /**
     * Runs on the main thread; Math.max maps e.g. -1 to 0 and leaves 3 as 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIsSelf(QtgNewEventCode eventCode){
        isSelf=Math.max(eventCode.isSelf,0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity stops receiving
        // events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_button:     //右上角-修改删除-审批弹窗
                setBubbleDialog(msgDelete);
                break;
            case R.id.sm_rt:     //扫描异常
                scanApproval();
                break;
            case R.id.bh_rt:     //驳回
                // Reject waits for the reason typed in SpBhyyDialog and sends it as the reject
                // remark with status 2 and no dispatch.
                new SpBhyyDialog(this, new SpBhyyListener() {
                    @Override
                    public void endSave(String content) {
                        approval(2, 0, content);
                    }
                }).show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.sptg_rt:     //通过
                // Pass sends status 1 without dispatch; the dispatch button sends the same status
                // with isNext 1.
                approval(1, 0, "");
                break;
            case R.id.hywsh_rt:     //还原为未审核
                restoreApproval();
                break;
            case R.id.tg_next_rt:     //派单
                approval(1, 1, "");
                break;
        }
    }

    private void initData() {
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);

        // All six clickable views route to onClick above.
        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, hywshRt, tgNextRt);

        //切换栏
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : mTitles) {
            tabEntities.add(new QuTabEntity(title));
        }
        // Same titles as the tabs, handed to the adapter so page titles match.
        List<String> list = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();
        mFragments.add(QtgLordTenantFdInfoFragment.newInstance(businessVO));
        mFragments.add(QtgLordTenantZjzpFragment.newInstance(businessVO,user));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, list);

        vpList.setAdapter(adapter);
        tabLayout.setTabData(tabEntities);
        // The tab listener and the page listener below keep tabs and pages in sync both ways, so a
        // tap moves the pager and a swipe moves the tab.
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabLayout.setCurrentTab(0);

        // Runs after the fragments exist, and may open the scan dialog immediately.
        initLevel();
    }


    /**
     * Chooses the stage and its status. Example: level 2, firstStatus 0 gives statusResult 0 and
     * stage "初审". Level 2, firstStatus 1, status 2 gives statusResult 2 and stays at "终审". Level 1
     * always uses status.
     */
    private void initLevel() {
        if (businessVO.getLevel() == 1){
            statusResult = businessVO.getStatus();
        }else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                statusResult = businessVO.getStatus();
            }
            else {
                statusResult = businessVO.getFirstStatus();
                approvalUrl = "初审";
            }
        }

        // Users "1" and "2" get no menu. An empty user gets delete only. Other users get delete
        // only when level 1 is passed, or when level 2's first review passed and the final status
        // is not 2; otherwise "修改删除" stays.
        if (user.equals("1") || user.equals("2"))
            llRightButton.setVisibility(View.GONE);
        else {
            llRightButton.setVisibility(View.VISIBLE);
            if (user.equals("")) {
                msgDelete = "删除";
            } else {
                if (businessVO.getLevel() == 1){
                    if (businessVO.getStatus() == 1){
                        msgDelete = "删除";
                    }
                }else if (businessVO.getLevel() == 2){
                    if (businessVO.getFirstStatus() == 1){
                        llRightButton.setVisibility(View.VISIBLE);
                        if (businessVO.getStatus() != 2)
                            msgDelete = "删除";
                    }
                }
            }
        }
        // setInitView hides the bottom bar, but the block below sets it again: visible for every
        // user except "3", even when the record is closed (its buttons then stay hidden).
        setInitView();

        if (!user.equals("3")) {
            // For a pending status such as 0, or any value other than 1 and 2, the scan check runs
            // on open and may pop its dialog straight away.
            if (statusResult != 1 && statusResult != 2) {
                scanApproval();
            }
            approvalBottomBar.setVisibility(View.VISIBLE);
        } else
            approvalBottomBar.setVisibility(View.GONE);
    }

    /**
     * Resets all buttons, then shows them by status when the record is open (isClosed 0): 0 shows
     * scan, reject and pass; 1 shows scan; 2 shows scan and pass. Restore and dispatch stay hidden
     * in every branch here. A closed record hides everything. For user "3" with status 0 or 2 the
     * read-only tip is shown, and it is not hidden here again.
     */
    private void setInitView() {
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        approvalBottomBar.setVisibility(View.GONE);

        // 未关闭时显示底部操作栏
        if (businessVO.getIsClosed() == 0) {
            approvalBottomBar.setVisibility(View.VISIBLE);
            if (statusResult == 0) {
                smRt.setVisibility(View.VISIBLE);
                bhRt.setVisibility(View.VISIBLE);
                sptgRt.setVisibility(View.VISIBLE);
            } else if (statusResult == 1) {
                smRt.setVisibility(View.VISIBLE);
            } else if (statusResult == 2) {
                smRt.setVisibility(View.VISIBLE);
                sptgRt.setVisibility(View.VISIBLE);
                hywshRt.setVisibility(View.GONE);
            }
        }

        if (user.equals("3")) {
            if (statusResult == 0 || statusResult == 2) {
                tipTv.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * 扫描异常
     */
    private void scanApproval() {
        // GET request keyed by the approval id; the progress dialog spans the request through
        // Before and Finished.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId(), new boolean[0]);
        HttpUtils.get(this, HttpUrlW.scanApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("扫描异常 = " + json);
                ApprovalScanVOModel model = GsonUtils.parseFromJson(json, ApprovalScanVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }else if (!"200".equals(model.getCode())){
                    ToasterUtils.show(model.getMessage());
                }
                if (model.getData() != null) {
                    // Clear before addAll, so repeated scans don't stack old rows in the dialog.
                    scanVOList.clear();
                    scanVOList.addAll(model.getData());
                    new SpErrorSmDialog(QtgLordTenantNewHouseApprovalActivity.this,businessVO.getId(),"新收房异常审批", scanVOList).show(getSupportFragmentManager(), "SpErrorSmDialog");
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
     * 按初审或终审生成审批dto
     * @param approvalStatus 1:通过  2:驳回
     * @param isNext     1：派单
     * @param rejectRemark 驳回原因
     */
    private String initDTO(int approvalStatus, int isNext, String rejectRemark) {
        // Builds the request body for the current stage. The final stage uses
        // UpdateApprovalStatusDTO; optional fields are set only when non-empty. The first stage
        // maps status 1 to firstStatus 3 and 2 to 4 (anything else to 0) and ignores isNext.
        // Example: reject with "reason" at the first stage gives firstStatus 4 and
        // firstRejectRemark "reason". Returns "" if approvalUrl matches neither value.
        String json = "";
        if (approvalUrl.equals("终审")){
            UpdateApprovalStatusDTO dto = new UpdateApprovalStatusDTO();
            // The parameter approvalStatus shadows the field, so the qualified this. form is
            // needed to read the Intent extra.
            if (!TextUtils.isEmpty(QtgLordTenantNewHouseApprovalActivity.this.approvalStatus))
                dto.setApprovalStatus(QtgLordTenantNewHouseApprovalActivity.this.approvalStatus);
            dto.setId(businessVO.getId());
            dto.setIsNext(isNext);
            dto.setRejectRemark(rejectRemark);
            dto.setStatus(approvalStatus);
            dto.setStoreId(QtgLordTenantNewHouseApprovalActivity.this.storeId);
            if (!TextUtils.isEmpty(time))
                dto.setTime(QtgLordTenantNewHouseApprovalActivity.this.time);
            dto.setType(QtgLordTenantNewHouseApprovalActivity.this.type);
            if (!TextUtils.isEmpty(user))
                dto.setUser(QtgLordTenantNewHouseApprovalActivity.this.user);
            json = new Gson().toJson(dto);
        }else if (approvalUrl.equals("初审")){
            UpdateOneApprovalStatusDTO dto = new UpdateOneApprovalStatusDTO();
            dto.setFirstRejectRemark(rejectRemark);
            int status = 0;
            if (approvalStatus == 1){
                status = 3;
            }else if (approvalStatus == 2){
                status = 4;
            }
            dto.setType(type);
            dto.setFirstStatus(status);
            dto.setId(businessVO.getId());
            json = new Gson().toJson(dto);
        }

        return json;
    }


    /**
     * 审批
     *
     * @param status     1:已通过  2:已驳回
     * @param isNext     1：派单
     */
    private void approval(int status, int isNext, String rejectRemark) {

        // Before any request, checks the auth flag for the current stage (last for "终审", first for
        // "初审"); a 0 flag shows the auth tip and sends nothing.
        String url = "";
        if (approvalUrl.equals("终审")){
            if (businessVO.getLastIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            url = HttpUrlW.approval();
        }else if (approvalUrl.equals("初审")){
            if (businessVO.getFirstIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            url = HttpUrlQtg.approval();
        }


        // The body is built from the stage fixed in initLevel, so the endpoint and DTO type always
        // belong to the same stage.
        HttpUtils.post(QtgLordTenantNewHouseApprovalActivity.this,url,initDTO(status,isNext,rejectRemark), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("审批 = " + json);
                ApprovalBusinessVODTO commonWorkResult = GsonUtils.parseFromJson(json, ApprovalBusinessVODTO.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server message is shown whether or not the call succeeded.
                ToasterUtils.show(commonWorkResult.getMessage());
                // On code "200", listeners get "驳回" or "通过" with the record, then the screen
                // closes. Status values other than 1 and 2 post nothing but still close.
                if ("200".equals(commonWorkResult.getCode())) {
                    if (status == 2)//已驳回
                        EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                    else if (status == 1)
                        EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));
                    finish();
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
     * 还原为未审批
     */
    private void restoreApproval() {
        // Same stage and auth rules as approval, but the body is only the approval id as form
        // params.
        String url = "";
        if (approvalUrl.equals("终审")){
            if (businessVO.getLastIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            url = HttpUrlW.restoreApproval();
        }else if (approvalUrl.equals("初审")){
            if (businessVO.getFirstIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            url = HttpUrlQtg.restoreApproval();
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId(), new boolean[0]);

        HttpUtils.post(QtgLordTenantNewHouseApprovalActivity.this, url, params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("还原为未审批 = " + json);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // Only a "200" reply updates the local record and buttons; on failure the
                    // screen stays unchanged.
                    initRestoreApproval();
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
     * Mirrors initLevel's choice so the reset hits the same field statusResult came from. Level 2
     * with firstStatus 1 resets the final status and remark; otherwise the first-review status and
     * remark. approvalUrl is not changed, so later actions stay on the same stage.
     */
    private void initRestoreApproval() {
        if (businessVO.getLevel() == 1){
            businessVO.setStatus(0);
            businessVO.setRejectRemark("");
        }else if (businessVO.getLevel() == 2){
            if (businessVO.getFirstStatus() == 1){
                businessVO.setStatus(0);
                businessVO.setRejectRemark("");
            }else {
                businessVO.setFirstStatus(0);
                businessVO.setFirstRejectRemark("");
            }
        }
        // With statusResult 0, setInitView shows scan, reject and pass again if the record is
        // open.
        statusResult = 0;
        setInitView();

        // Posts the modified record so listeners can refresh without reloading.
        EventBus.getDefault().post(new EventBusModel("还原","Approval",businessVO));
    }


    /**
     * 修改删除 审批的弹窗
     */
    private void setBubbleDialog(String content) {
        // setClickedView returns the base dialog type, so the result is cast back to reach
        // setClickListener.
        BubbleSpMoreDialog bubbleDialog = (BubbleSpMoreDialog) new BubbleSpMoreDialog(this, content)
                .setClickedView(llRightButton);
        bubbleDialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {
                updateTenant();
            }

            @Override
            public void DelPosition() {

                // User "3" deletes without a permission check; others need the
                // "|agent_approval_delete_all|" permission or get the auth tip.
                if(user.equals("3")){
                    deleteApproval();
                }else {
                    if (checkPermission("|agent_approval_delete_all|")) {
                        deleteApproval();
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                }
            }
        });
        // Only explicit choices close the menu; touching outside does not.
        bubbleDialog.setCanceledOnTouchOutside(false);
        bubbleDialog.show();
    }


    /**
     * 删除审批
     */
    private void deleteApproval() {
        // Delete uses the HttpUrlW endpoint whichever stage approvalUrl names.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId(), new boolean[0]);

        HttpUtils.post(QtgLordTenantNewHouseApprovalActivity.this, HttpUrlW.deleteApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("删除审批 = " + json);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // The activity finishes first, then the "删除" event tells listeners the record
                    // is gone; no record object is attached.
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
     * 编辑审批，跳转添加房源页面修改房源
     */
    private void updateTenant() {
        // Editing is allowed only for the listed business type codes; any other code shows
        // "房源类型不匹配" and sends no request.
        if (businessVO.getBusinessType() == 1 || businessVO.getBusinessType() == 2 || businessVO.getBusinessType() == 3
                || businessVO.getBusinessType() == 75 || businessVO.getBusinessType() == 9
                || businessVO.getBusinessType() == 10 || businessVO.getBusinessType() == 72
                || businessVO.getBusinessType() == 73 || businessVO.getBusinessType() == 7
                || businessVO.getBusinessType() == 70 || businessVO.getBusinessType() == 71) {
            // Loads the editable data for housingId, then opens AddHouseActivity in mode 1 with
            // that data.
            DetailsBody body = new DetailsBody(businessVO.getHousingId());
            HttpUtils.post(QtgLordTenantNewHouseApprovalActivity.this, HttpUrlAll.editGetData(), new Gson().toJson(body), new HttpCallBack() {
                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                }

                @Override
                public void OnSucceess(String json) {
                    // Parsed with plain Gson; a null bean or a non-200 code shows a message and
                    // stops before the activity starts.
                    AddParamsBean paramsBean = new Gson().fromJson(json,AddParamsBean.class);
                    if (paramsBean == null) {
                        ToasterUtils.show("网络连接出错");
                        return;
                    }else if (!"200".equals(paramsBean.getCode())){
                        ToasterUtils.show(paramsBean.getMessage());
                        return;
                    }
                    Intent intent = new Intent(QtgLordTenantNewHouseApprovalActivity.this, AddHouseActivity.class);
                    intent.putExtra("mode", 1);
                    intent.putExtra("housingType", paramsBean.getData().getHouseInfo().getLeaseType());
                    // The + "" turns the business type into a String, so the receiver must read it
                    // as a string extra.
                    intent.putExtra("businessType", paramsBean.getData().getHouseInfo().getBusinessType() + "");
                    intent.putExtra("detailData", new Gson().toJson(paramsBean.getData()));
                    startActivity(intent);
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
        }else {
            ToasterUtils.show("房源类型不匹配");
        }
    }

}
