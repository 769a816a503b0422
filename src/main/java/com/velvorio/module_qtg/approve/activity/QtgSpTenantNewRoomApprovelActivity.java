/*
 * Shows one new-move-out approval record, passed in through the Intent, with two tabs (tenant info
 * and receivable bills) and a bottom bar of review buttons. initLevel works out which review stage
 * the current user acts on and that stage's status. It stores the stage in approvalUrl and the
 * status in statusResult, and setInitView, initDTO, approval and restoreApproval all read these
 * two fields. Each button sends a request: scan, reject, approve, approve-to-next or restore, and
 * the more menu offers delete. Results come back as toasts, EventBus events and closing or
 * redrawing the screen. The Intent extras must be read before initData runs, because initData
 * dereferences businessVO and user at once.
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
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantZdxxFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantZkInfoFragment;
import com.velvorio.module_qtg.approve.mode.UpdateOneApprovalStatusDTO;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.ApprovalBusinessVODTO;
import com.velvorio.module_zz.model.ApprovalScanVO;
import com.velvorio.module_zz.model.ApprovalScanVOModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.UpdateApprovalStatusDTO;
import com.velvorio.net.HttpCallBack;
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

/**
 * 作用：新出房审批
 */

public class QtgSpTenantNewRoomApprovelActivity extends BaseActivity
        implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private QuOneCommonTabLayout tabLayout;
    private TextView tipTv;
    private ViewPager vpList;
    /**
     * Order matters: index 0 is the tenant-info fragment and index 1 the bill fragment, so a tab
     * index is also a ViewPager page index.
     */
    private String[] mTitles = {"租客信息", "应收账单"};
    private LinearLayout bottomLl;
    private RoundTextView smRt;
    private RoundTextView bhRt;
    private RoundTextView sptgRt;
    private RoundTextView hywshRt;
    private RoundTextView tgNextRt;

    /**
     * Status of the stage this user reviews, set by initLevel. In setInitView, 0 shows scan,
     * reject and approve, 1 shows only scan, and 2 shows scan and approve. initRestoreApproval
     * resets it to 0 after a restore.
     */
    private int statusResult;
    /**
     * Must be in the Intent, because initLevel and the delete handler call equals on it. The code
     * compares it against "1", "2", "3" and the empty string.
     */
    private String user;
    private String time;
    private String type;
    private String storeId;
    private String approvalStatus;
    /**
     * Required Intent extra. initRestoreApproval changes it in place and it is sent inside the
     * approval events, so listeners see the updated statuses.
     */
    private ApprovalBusinessVO businessVO = null;
    private ArrayList<Fragment> mFragments;
    /**
     * Reused across scans; it is cleared before each refill so the dialog shows only the latest
     * scan result.
     */
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();
    /**
     * Label for the more-menu entry, starting as edit-and-delete. initLevel narrows it to delete
     * only in some states and does not widen it again, so later calls to initData keep the
     * narrowed label.
     */
    private String msgDelete = "修改删除";

    /**
     * "终审" (final review) selects HttpUrlW endpoints and UpdateApprovalStatusDTO. initLevel
     * switches it to "初审" (first review), which selects HttpUrlQtg endpoints and
     * UpdateOneApprovalStatusDTO. Nothing in this class sets it back.
     */
    private String approvalUrl = "终审";

    /**
     * Reads the Intent extras first, then binds views, then builds the screen through initData.
     */
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("新出房审批");
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("type");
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
        // Must come after the findViewById calls, because initData and initLevel write to these
        // views.
        initData();
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, mirroring the guard in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Rebuilds tabs and buttons from businessVO when an "UpdateTenantActivity" event arrives, then
     * forwards a refresh event to the main approval list. It runs on the main thread because it
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("UpdateTenantActivity")) {
            initData();
            EventBus.getDefault().post(new EventBusModel("刷新", "SpMainActivity"));
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_tenant_new_room_approve;
    }

    @Override
    public void onClick(View v) {
        // Maps buttons to actions: scan, reject with a reason, approve (result 1, isNext 0),
        // restore, and approve-and-pass-on (result 1, isNext 1).
        switch (v.getId()) {
            case R.id.ll_right_button:
                setBubbleDialog(msgDelete);
                break;
            case R.id.sm_rt:
                scanApproval();
                break;
            case R.id.bh_rt:
                SpBhyyDialog spBhyyDialog = new SpBhyyDialog(this, new SpBhyyListener() {
                    @Override
                    public void endSave(String msgContent) {
                        // The reason typed into the dialog becomes the reject remark; result 2
                        // marks a rejection.
                        approval(2, 0, msgContent);
                    }
                });
                spBhyyDialog.show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.sptg_rt:
                approval(1, 0, "");
                break;
            case R.id.hywsh_rt:
                restoreApproval();
                break;
            case R.id.tg_next_rt:
                approval(1, 1, "");
                break;

        }
    }

    /**
     * Builds the whole screen and can run more than once, from initView and from the update event.
     * Each run creates new fragments and a new adapter from the current businessVO.
     */
    private void initData() {
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        // Sends clicks from the more button and the five bottom buttons to onClick.
        setOnclickListeners(this, llRightButton, smRt,
                bhRt, sptgRt, hywshRt, tgNextRt);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String mTitle : mTitles) {
            tabEntities.add(new QuTabEntity(mTitle));
        }
        // Arrays.asList gives a fixed-size view of mTitles that the adapter uses for page titles.
        List<String> titles = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();
        // 租客信息
        mFragments.add(QtgSpTenantZkInfoFragment.newInstance(businessVO.getSourceId(),businessVO.getBusinessType(),businessVO));
        // 应收账单
        mFragments.add(QtgSpTenantZdxxFragment.newInstance(businessVO.getSourceId(),businessVO.getBusinessType()));
        // Both fragments get the record's source id and business type. The tenant-info fragment
        // also gets the full record.
        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, titles));
        tabLayout.setTabData(tabEntities);
        // Keeps the tab bar and pager in step in both directions: picking a tab moves the pager,
        // and swiping (listener below) updates the tab.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swipes in the pager update the highlighted tab.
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
        // Starts on the first tab. initLevel runs last because it reads businessVO and sets button
        // visibility.
        tabLayout.setCurrentTab(0);
        initLevel();
    }

    /**
     * Picks the acting stage and its status. At level 1 the record's status is used. At level 2,
     * if the first stage has passed (firstStatus 1), the final status is used; otherwise the
     * first-stage status is used and approvalUrl becomes first review. Example: level 2,
     * firstStatus 0 gives statusResult 0 on the first-review endpoints. Level 2, firstStatus 1,
     * status 2 gives statusResult 2 on final review. Other levels leave statusResult unchanged.
     */
    private void initLevel() {
        if (businessVO.getLevel() == 1) {
            //一审
            statusResult = businessVO.getStatus();
        } else if (businessVO.getLevel() == 2) {
            //二审
            if (businessVO.getFirstStatus() == 1) {
                statusResult = businessVO.getStatus();
            } else {
                statusResult = businessVO.getFirstStatus();
                approvalUrl = "初审";
            }
        }
        // Users "1" and "2" get no more menu. Other users narrow the label to delete only in these
        // cases: an empty user; level 1 with status 1; or level 2 with the first stage passed and
        // a status other than 2.
        if(user.equals("1") || user.equals("2")){
            llRightButton.setVisibility(View.GONE);
        }else{
            llRightButton.setVisibility(View.VISIBLE);
            if (user.equals("")) {
                msgDelete = "删除";
            } else if (businessVO.getLevel() == 1) {
                if (businessVO.getStatus() == 1) {
                    msgDelete = "删除";
                }
            } else if (businessVO.getLevel() == 2) {
                //二审
                if (businessVO.getFirstStatus() == 1) {
                    llRightButton.setVisibility(View.VISIBLE);
                    if (businessVO.getStatus() != 2) {
                        msgDelete = "删除";
                    }
                }
            }
        }
        // Sets the buttons from statusResult first; the lines below may then override the bar's
        // visibility.
        setInitView();
        // For users other than "3", a record in any status other than 1 or 2 (for example 0) is
        // scanned at once, which opens the exception dialog when data comes back. The bar is then
        // forced visible even if setInitView hid it because the record is closed. User "3" always
        // gets the bar hidden.
        if (!user.equals("3")) {
            if (statusResult != 1
                    && statusResult != 2) {
                scanApproval();
            }
            //更新底部按钮状态

            bottomLl.setVisibility(View.VISIBLE);
        }else{
            bottomLl.setVisibility(View.GONE);
        }

    }

    /**
     * Hides every button and the bar, then shows them only when isClosed is 0, so a closed record
     * shows no actions. Running from a clean state lets it be called again after a restore.
     */
    private void setInitView() {
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        bottomLl.setVisibility(View.GONE);
        if (businessVO.getIsClosed() == 0) {
            bottomLl.setVisibility(View.VISIBLE);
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
            // User "3" sees the tip only in status 0 or 2. This method does not hide the tip in
            // other states.
            if (user.equals("3")) {
                if (statusResult == 0
                        || statusResult == 2) {
                    tipTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 作用：异常扫描
     */
    private void scanApproval() {
        // Sends a GET with the approval id. Before and Finished show and hide the progress dialog
        // around the request.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("approvalId", businessVO.getId());
        HttpUtils.get(QtgSpTenantNewRoomApprovelActivity.this, HttpUrlW.scanApproval()
                , httpParams, new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String data) {
                        Logger.d("扫描异常 = " + data);
                        ApprovalScanVOModel approvalScanVOModel = GsonUtils.parseFromJson(data
                                , ApprovalScanVOModel.class);
                        // An unparseable response only shows a toast and stops here.
                        if (approvalScanVOModel == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        // A code other than "200" shows the server message but does not return, so
                        // any data returned is still shown.
                        if (!"200".equals(approvalScanVOModel.getCode())) {
                            ToasterUtils.show(approvalScanVOModel.getMessage());
                        }
                        if (approvalScanVOModel.getData() != null) {
                            // Clears the list before filling it, so repeated scans do not pile up
                            // old entries.
                            scanVOList.clear();
                            scanVOList.addAll(approvalScanVOModel.getData());
                            SpErrorSmDialog spErrorSmDialog = new SpErrorSmDialog(QtgSpTenantNewRoomApprovelActivity.this
                                    , businessVO.getId(), "新出房异常审批", scanVOList);
                            spErrorSmDialog.show(getSupportFragmentManager(), "SpErrorSmDialog");
                        }
                    }

                    @Override
                    public void Before() {
                        QtgSpTenantNewRoomApprovelActivity.this.showProgressDialog();
                    }

                    @Override
                    public void Finished() {
                        QtgSpTenantNewRoomApprovelActivity.this.removeProgressDialog();
                    }
                });
    }

    /**
     * Builds the JSON body for approval. Final review sends the full status DTO, and
     * approvalStatus, time and user are set only when not empty. First review maps result to
     * firstStatus (1 to 3, 2 to 4, anything else to 0) and does not send isNext. Example:
     * rejecting at first review with remark "x" sends firstStatus 4 and firstRejectRemark "x". If
     * approvalUrl is neither value, the body is an empty string.
     */
    private String initDTO(int result, int isNext, String rejectRemark) {
        String jsonStr = "";
        if (approvalUrl.equals("终审")) {
            UpdateApprovalStatusDTO updateApprovalStatusDTO = new UpdateApprovalStatusDTO();
            if (!TextUtils.isEmpty(approvalStatus))
                updateApprovalStatusDTO.setApprovalStatus(approvalStatus);
            updateApprovalStatusDTO.setId(businessVO.getId());
            updateApprovalStatusDTO.setIsNext(isNext);
            updateApprovalStatusDTO.setRejectRemark(rejectRemark);
            updateApprovalStatusDTO.setStatus(result);
            updateApprovalStatusDTO.setStoreId(storeId);
            if (!TextUtils.isEmpty(time)) updateApprovalStatusDTO.setTime(time);
            updateApprovalStatusDTO.setType(type);
            if (!TextUtils.isEmpty(user)) updateApprovalStatusDTO.setUser(user);
            Gson gson = new Gson();
            jsonStr = gson.toJson(updateApprovalStatusDTO);
        } else if (approvalUrl.equals("初审")) {
            UpdateOneApprovalStatusDTO updateOneApprovalStatusDTO = new UpdateOneApprovalStatusDTO();
            updateOneApprovalStatusDTO.setFirstRejectRemark(rejectRemark);
            int firstStatus = 0;
            if (result == 1) {
                firstStatus = 3;
            } else if (result == 2) {
                firstStatus = 4;
            }
            updateOneApprovalStatusDTO.setType(type);
            updateOneApprovalStatusDTO.setFirstStatus(firstStatus);
            updateOneApprovalStatusDTO.setId(businessVO.getId());
            Gson gson = new Gson();
            jsonStr = gson.toJson(updateOneApprovalStatusDTO);
        }
        return jsonStr;
    }

    /**
     * 作用：驳回 \ 是否下一级 \ 通过
     */
    private void approval(final int result, int isNext, final String rejectRemark) {
        // Picks the endpoint by stage. A stage whose auth flag is 0 shows the auth tip and sends
        // nothing.
        String url = "";
        if (approvalUrl.equals("终审")) {
            if (businessVO.getLastIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            url = HttpUrlW.approval();
        } else if (approvalUrl.equals("初审")) {
            if (businessVO.getFirstIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            url = HttpUrlQtg.approval();
        }
        // The body comes from initDTO, which reads the same approvalUrl, so the endpoint and
        // payload always match the same stage.
        HttpUtils.post(QtgSpTenantNewRoomApprovelActivity.this, url
                , initDTO(result, isNext, rejectRemark), new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String data) {
                        Logger.d("审批 = " + data);
                        ApprovalBusinessVODTO approvalBusinessVODTO = GsonUtils
                                .parseFromJson(data, ApprovalBusinessVODTO.class);
                        if (approvalBusinessVODTO == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        // Shows the server message whatever the code is. Only a "200" code goes on
                        // to the steps below.
                        ToasterUtils.show(approvalBusinessVODTO.getMessage());
                        if ("200".equals(approvalBusinessVODTO.getCode())) {
                            // Tells listeners the record was rejected or approved, sending the
                            // record with the event.
                            if (result == 2) {
                                EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                            } else if (result == 1) {
                                EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));
                            }
                            // After final review, also posts a tenant refresh, clears the back
                            // stack down to HouseListActivity, and closes this screen. First
                            // review only closes this screen.
                            if (approvalUrl.equals("终审")) {
                                EventBus.getDefault().post(new EventBusModel("shuaxin", "addTenantRefresh", businessVO));
                                startActivity(new Intent(QtgSpTenantNewRoomApprovelActivity.this
                                        , HouseListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                finish();
                            } else {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void Before() {
                        QtgSpTenantNewRoomApprovelActivity.this.showProgressDialog();
                    }

                    @Override
                    public void Finished() {
                        QtgSpTenantNewRoomApprovelActivity.this.removeProgressDialog();
                    }
                });
    }

    /**
     * 作用：还原
     */
    private void restoreApproval() {
        // Uses the same stage gating as approval. The request carries only the approval id as a
        // form parameter.
        String url = "";
        if (approvalUrl.equals("终审")) {
            if (businessVO.getLastIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            url = HttpUrlW.restoreApproval();
        } else if (approvalUrl.equals("初审")) {
            if (businessVO.getFirstIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            url = HttpUrlQtg.restoreApproval();
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("approvalId", businessVO.getId());
        HttpUtils.post(QtgSpTenantNewRoomApprovelActivity.this
                , url, httpParams, new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String data) {
                        Logger.d("还原为未审批 = " + data);
                        CommonWorkResult commonWorkResult = GsonUtils
                                .parseFromJson(data, CommonWorkResult.class);
                        if (commonWorkResult == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        ToasterUtils.show(commonWorkResult.getMessage());
                        // After a successful restore, the screen is reset locally instead of being
                        // reloaded from the server.
                        if ("200".equals(commonWorkResult.getCode())) {
                            initRestoreApproval();
                        }
                    }

                    @Override
                    public void Before() {
                        QtgSpTenantNewRoomApprovelActivity.this.showProgressDialog();
                    }

                    @Override
                    public void Finished() {
                        QtgSpTenantNewRoomApprovelActivity.this.removeProgressDialog();
                    }
                });
    }

    /**
     * Resets only the stage that was restored, using the same branching as initLevel. Level 2 with
     * the first stage passed clears the final status and remark; otherwise it clears the
     * first-stage status and remark. statusResult becomes 0, so setInitView shows scan, reject and
     * approve for an open record. A restore event with the changed record is then posted.
     */
    private void initRestoreApproval() {
        if (businessVO.getLevel() == 1) {
            businessVO.setStatus(0);
            businessVO.setRejectRemark("");
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                businessVO.setStatus(0);
                businessVO.setRejectRemark("");
            } else {
                businessVO.setFirstStatus(0);
                businessVO.setFirstRejectRemark("");
            }
        }
        statusResult = 0;
        setInitView();
        EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));
    }

    /**
     * Shows the more menu next to the right button. Touching outside does not dismiss it.
     */
    private void setBubbleDialog(String msgDelete) {
        BubbleSpMoreDialog bubbleDialog = (BubbleSpMoreDialog) new
                BubbleSpMoreDialog(this, msgDelete)
                .setClickedView(llRightButton);
        bubbleDialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void DelPosition() {
                // User "3" may delete directly. Other users need the delete-all permission or they
                // get the auth tip.
                if (user.equals("3")) {
                    deleteApproval();
                } else {
                    if(checkPermission("|agent_approval_delete_all|")) {
                        deleteApproval();
                    }else{
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                }
            }

            @Override
            public void UpdatePosition() {
                updateTenant();
            }
        });
        bubbleDialog.setCanceledOnTouchOutside(false);
        bubbleDialog.show();
    }

    private void updateTenant() {

    }

    /**
     * 作用：删除审批
     */
    private void deleteApproval() {
        // Posts the approval id to the delete endpoint. On a "200" code the screen closes and a
        // delete event without the record is posted.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("approvalId", businessVO.getId());
        HttpUtils.post(QtgSpTenantNewRoomApprovelActivity.this
                , HttpUrlW.deleteApproval(), httpParams, new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String data) {
                        Logger.d("删除审批 = " + data);
                        CommonWorkResult commonWorkResult = GsonUtils
                                .parseFromJson(data, CommonWorkResult.class);
                        if (commonWorkResult == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        ToasterUtils.show(commonWorkResult.getMessage());
                        if ("200".equals(commonWorkResult.getCode())) {
                            finish();
                            EventBus.getDefault().post(new EventBusModel("删除", "Approval"));
                        }
                    }

                    @Override
                    public void Before() {
                        QtgSpTenantNewRoomApprovelActivity.this.showProgressDialog();
                    }

                    @Override
                    public void Finished() {
                        QtgSpTenantNewRoomApprovelActivity.this.removeProgressDialog();
                    }
                });
    }

    /**
     * Joins the property address name and door number, skipping empty parts. Example: "A" and
     * "101" give "A101"; if both are empty, it returns an empty string.
     */
    private String setTitle(ApprovalBusinessVO approvalBusinessVONew) {
        String roomShow = "";
        if (!TextUtils.isEmpty(approvalBusinessVONew.getPropertyAdrrName()))
            roomShow = roomShow + approvalBusinessVONew.getPropertyAdrrName();
        if (!TextUtils.isEmpty(approvalBusinessVONew.getDoorNumber()))
            roomShow = roomShow + approvalBusinessVONew.getDoorNumber();
        return roomShow;
    }
}
