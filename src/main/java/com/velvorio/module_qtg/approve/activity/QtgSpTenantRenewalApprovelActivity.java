/*
 * Drives the screen where an approver reviews a tenant lease-renewal request carried in as an
 * ApprovalBusinessVO extra, showing two fragment pages under a tab strip kept in step with a
 * ViewPager. initView reads the intent extras and finds the views, then hands off to initData,
 * which builds the pages and calls initLevel. initLevel decides which status field counts and
 * whether the first-review ("初审") or final-review ("终审") endpoints apply, then sets the bottom
 * buttons. Clicks on the bottom buttons and the more menu trigger scan, reject, approve, restore
 * or delete requests. Each request reports through a toast and an EventBus "Approval" message that
 * lets other screens refresh.
 */
package com.velvorio.module_qtg.approve.activity;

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
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantXyInfoFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantZdxxFragment;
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

/**
 * Holds the request model and the derived review stage as mutable fields shared by every handler,
 * so all requests act on the same businessVO and approvalUrl.
 */
public class QtgSpTenantRenewalApprovelActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private QuOneCommonTabLayout tabLayout;
    /**
     * Tab labels, also passed to the FragmentAdapter as page titles; their order must match the
     * order the fragments are added in initData.
     */
    private String[] mTitles = {"续约信息", "应收账单"};
    private TextView tipTv;
    private ViewPager vpList;
    private ArrayList<Fragment> mFragments;
    private LinearLayout bottomLl;
    private RoundTextView smRt;
    private RoundTextView bhRt;
    private RoundTextView sptgRt;
    private RoundTextView hywshRt;
    private RoundTextView tgNextRt;
    /**
     * Effective approval status chosen in initLevel: 0 pending, 1 approved, 2 rejected, going by
     * the branches in setInitView and initDTO; it stays 0 when the level is neither 1 nor 2.
     */
    private int statusResult;
    private ApprovalBusinessVO businessVO = null;
    private String approvalStatus;
    private String user;
    private String time;
    private String storeId;
    private String type;
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();
    /**
     * Stage flag read by initDTO, approval and restoreApproval to pick the payload type and
     * endpoint; it only ever holds "终审" or "初审", with "初审" set in initLevel.
     */
    private String approvalUrl = "终审";     // 终审 和 初审

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("租客续约审批");
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");

        // businessVO must be present: initData and initLevel dereference it straight away, so a
        // missing extra crashes the screen.
        businessVO = (ApprovalBusinessVO) getIntent().getSerializableExtra
                ("ApprovalBusinessVO");

        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        tabLayout = findViewById(R.id.tab_layout);
        tipTv = findViewById(R.id.tip_tv);
        vpList = findViewById(R.id.vp_list);
        bottomLl = findViewById(R.id.bottom_ll);
        smRt = findViewById(R.id.sm_rt);
        bhRt = findViewById(R.id.bh_rt);
        sptgRt = findViewById(R.id.sptg_rt);
        hywshRt = findViewById(R.id.hywsh_rt);
        tgNextRt = findViewById(R.id.tg_next_rt);
        // Must run after the views are bound, because initData and the methods it calls write to
        // those fields.
        initData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bh_rt:        // 驳回
                // The reject dialog returns the typed reason through endSave, and only then is the
                // reject request sent with status 2 as the reason.
                new SpBhyyDialog(QtgSpTenantRenewalApprovelActivity.this, new SpBhyyListener() {
                    @Override
                    public void endSave(String msgContent) {
                        approval(2, 0, msgContent);
                    }
                }).show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.hywsh_rt:     // 还原未审核
                restoreApproval();
                break;
            case R.id.ll_right_button:
                setBubbleDialog("删除");
                break;
            case R.id.sm_rt:        // 异常扫描
                scanApproval();
                break;
            case R.id.sptg_rt:        // 审批通过
                // Status 1 with isNext 0 approves at the current stage; the next case sends the
                // same status with isNext 1.
                approval(1, 0, "");
                break;
            case R.id.tg_next_rt:        // 通过下一级
                approval(1, 1, "");
                break;
        }
    }

    private void initData() {
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);

        // Registers this activity as the single click handler for the more button and every bottom
        // button, dispatched by view id in onClick.
        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, hywshRt, tgNextRt);

        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String s : mTitles) {
            list.add(new QuTabEntity(s));
        }
        List<String> titles = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();
        // Both fragments are built from the same businessVO, so the model must be loaded before
        // this point.
        mFragments.add(QtgSpTenantXyInfoFragment.newInstance(businessVO.getSourceId(),
                businessVO.getBusinessType(), businessVO));
        mFragments.add(QtgSpTenantZdxxFragment.newInstance(businessVO.getTenantsId(),
                businessVO.getBusinessType()));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, titles);

        vpList.setAdapter(adapter);

        tabLayout.setTabData(list);
        // The tab listener and the page listener below each move the other control, keeping tab
        // strip and pager in step whether the user taps or swipes.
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
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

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

        // Runs last so the buttons are set up only after the pages exist.
        initLevel();
    }

    /**
     * Level 1 uses status directly. At level 2, a first status of 1 means the first review is
     * finished, so the final status counts. Otherwise the first status counts and the stage
     * switches to "初审". Example: level 2, firstStatus 2, status 0 gives statusResult 2 with
     * first-review endpoints.
     */
    private void initLevel() {
        // 一级 直接 获取 status  二级 可获取 firstStatus
        if (businessVO.getLevel() == 1) {
            statusResult = businessVO.getStatus();
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                statusResult = businessVO.getStatus();
            } else {
                statusResult = businessVO.getFirstStatus();
                approvalUrl = "初审";
            }
        }

        // 一级 能够删除   二级 一级通过  能够删除
        if ("1".equals(user) || "2".equals(user)) {
            // Users "1" and "2" never see the more menu. Any other user sees it at level 1, or at
            // level 2 once the first review has passed.
            llRightButton.setVisibility(View.GONE);
        } else {
            if (businessVO.getLevel() == 1) {
                llRightButton.setVisibility(View.VISIBLE);
            } else if (businessVO.getLevel() == 2) {
                if (businessVO.getFirstStatus() == 1) {
                    llRightButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // setInitView may hide bottomLl, but the user check below runs after it and has the last
        // word on whether the bottom bar shows.
        setInitView();

        // When user is not "3", a record that is neither approved nor rejected runs the anomaly
        // scan at once, so its dialog opens over the page on entry.
        if (!"3".equals(user)) {
            if (statusResult != 1 && statusResult != 2) {
                // 未通过且未驳回时 扫描异常
                scanApproval();
            }
            bottomLl.setVisibility(View.VISIBLE);
        } else {
            bottomLl.setVisibility(View.GONE);
        }

    }

    /**
     * Hides every button and the bar first, then shows only the ones that fit statusResult, so it
     * can be called again after a restore without leftovers. Example: statusResult 2 on an open
     * record shows scan and approve but not reject.
     */
    private void setInitView() {
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        bottomLl.setVisibility(View.GONE);

        // isClosed other than 0 leaves all buttons hidden.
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
        }

        // For user "3" the tip text appears only for pending or rejected records; it is never
        // hidden here, so calling this again does not clear it.
        if ("3".equals(user)) {
            if (statusResult == 0 || statusResult == 2) {
                tipTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 异常扫描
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
                ApprovalScanVOModel dto = GsonUtils.parseFromJson(result, ApprovalScanVOModel.class);
                if (dto == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code shows the server message but does not stop the method; if data is
                // still returned, the dialog opens anyway.
                if (!"200".equals(dto.getCode())) {
                    ToasterUtils.show(dto.getMessage());
                }
                // The list is cleared before refilling, so repeated scans show only the latest
                // result.
                if (dto.getData() != null) {
                    scanVOList.clear();
                    scanVOList.addAll(dto.getData());
                    new SpErrorSmDialog(QtgSpTenantRenewalApprovelActivity.this,
                            businessVO.getId(),
                            "租客续约异常扫描", scanVOList)
                            .show(getSupportFragmentManager(), "SpErrorSmDialog");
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
     * initDTO
     * status :  审批通过 1  驳回 2
     */
    private String initDTO(int status, int isNext, String rejectRemark) {
        // Returns an empty JSON string only if approvalUrl holds neither stage value, which the
        // field's assignments do not allow.
        String dto = "";
        if (approvalUrl.equals("终审")) {
            UpdateApprovalStatusDTO updateApprovalStatusDTO = new UpdateApprovalStatusDTO();
            // Intent-supplied fields are copied only when non-empty, so absent extras stay unset
            // in the serialized payload.
            if (!TextUtils.isEmpty(approvalStatus)) {
                updateApprovalStatusDTO.setApprovalStatus(approvalStatus);
            }
            updateApprovalStatusDTO.setId(businessVO.getId());
            updateApprovalStatusDTO.setIsNext(isNext);
            updateApprovalStatusDTO.setRejectRemark(rejectRemark);
            updateApprovalStatusDTO.setStatus(status);
            updateApprovalStatusDTO.setStoreId(storeId);
            if (!TextUtils.isEmpty(time)) {
                updateApprovalStatusDTO.setTime(time);
            }
            updateApprovalStatusDTO.setType(type);
            if (!TextUtils.isEmpty(user)) {
                updateApprovalStatusDTO.setUser(user);
            }
            dto = new Gson().toJson(updateApprovalStatusDTO);
        } else if (approvalUrl.equals("初审")) {
            UpdateOneApprovalStatusDTO updateApprovalStatusDTO = new UpdateOneApprovalStatusDTO();
            updateApprovalStatusDTO.setFirstRejectRemark(rejectRemark);
            // First-review codes differ from the click codes: 1 becomes 3 and 2 becomes 4.
            // Example: rejecting at first review sends firstStatus 4 with the reason as
            // firstRejectRemark. Any other status sends 0.
            int firstStatus = 0;
            if (status == 1) {
                firstStatus = 3;
            } else if (status == 2) {
                firstStatus = 4;
            }
            updateApprovalStatusDTO.setFirstStatus(firstStatus);
            updateApprovalStatusDTO.setId(businessVO.getId());
            dto = new Gson().toJson(updateApprovalStatusDTO);
        }
        return dto;
    }

    /**
     * sptgRt     审批通过 1
     * rejectRemark bhRt     驳回 2
     */
    private void approval(int status, int isNext, String rejectRemark) {
        // Checks the stage-specific authorization flag before any request; a value of 0 shows the
        // auth tip and sends nothing.
        String approvalUrl2 = "";
        if (approvalUrl.equals("终审")) {
            if (businessVO.getLastIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            approvalUrl2 = HttpUrlW.approval();
        } else if (approvalUrl.equals("初审")) {
            if (businessVO.getFirstIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            approvalUrl2 = HttpUrlQtg.approval();
        }
        // The body is the JSON built by initDTO for the same stage, so the endpoint and the
        // payload type always match.
        HttpUtils.post(this, approvalUrl2,
                initDTO(status, isNext, rejectRemark), new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String result) {
                        Logger.d("审批 = " + result);
                        ApprovalBusinessVODTO dto = GsonUtils.parseFromJson(result, ApprovalBusinessVODTO.class);
                        if (dto == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        ToasterUtils.show(dto.getMessage());
                        // The message is shown for every parsed reply, but the list event and
                        // closing the screen happen only on code "200".
                        if ("200".equals(dto.getCode())) {
                            // 审批成功  通知刷新列表
                            if (status == 2) {
                                // Only status 1 or 2 posts an event; the label tells listeners
                                // whether the record was rejected or approved, and the updated
                                // model goes with it.
                                EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                            } else if (status == 1) {
                                EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));
                            }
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
     * 还原为未审核
     */
    private void restoreApproval() {
        // Uses the same stage and permission checks as approval but posts only the approval id as
        // form parameters.
        String approvalUrl2 = "";
        if (approvalUrl.equals("终审")) {
            if (businessVO.getLastIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            approvalUrl2 = HttpUrlW.restoreApproval();
        } else if (approvalUrl.equals("初审")) {
            if (businessVO.getFirstIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            approvalUrl2 = HttpUrlQtg.restoreApproval();
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, approvalUrl2, params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("还原为未审批 = " + result);
                CommonWorkResult dto = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (dto == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(dto.getMessage());
                if ("200".equals(dto.getCode())) {
                    // On success the screen stays open and updates itself locally instead of
                    // reloading from the server.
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
     * Resets whichever status field initLevel read, using the same level and firstStatus branches,
     * so the local model matches the server's restored state without a refetch.
     */
    private void initRestoreApproval() {
        // 一级 直接 获取 status  二级 可获取 firstStatus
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

        // Forces pending so setInitView shows the pending buttons; approvalUrl is kept, so later
        // actions stay on the same stage.
        statusResult = 0;

        setInitView();

        // The event carries the reset model so listeners can update the list entry.
        EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));
    }

    /**
     * 更多操作（删除） dialog
     */
    private void setBubbleDialog(String title) {

        // Anchors the bubble dialog to the more button so it pops up next to it.
        BubbleSpMoreDialog bubbleMoreDialog = (BubbleSpMoreDialog) new BubbleSpMoreDialog(
                QtgSpTenantRenewalApprovelActivity.this, title).setClickedView
                (llRightButton);
        bubbleMoreDialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void DelPosition() {
                // User "3" may always delete; anyone else needs the listed permission string,
                // otherwise only the auth tip appears.
                if ("3".equals(user)) {
                    deleteApproval();
                } else if (checkPermission("|agent_approval_delete_all|")) {
                    deleteApproval();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }

            @Override
            public void UpdatePosition() {

            }
        });
        // Touching outside does not dismiss the dialog; it closes through its own buttons.
        bubbleMoreDialog.setCanceledOnTouchOutside(false);
        bubbleMoreDialog.show();
    }

    /**
     * 删除审批
     */
    private void deleteApproval() {
        // Delete always goes to the HttpUrlW endpoint, whatever the review stage.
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
                CommonWorkResult dto = GsonUtils.parseFromJson(result,
                        CommonWorkResult.class);
                if (dto == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(dto.getMessage());
                if ("200".equals(dto.getCode())) {
                    // The screen finishes before the event is posted; this event carries no model,
                    // only the delete label.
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


    @Override
    public int getLayoutResource() {
        // Layout that must contain every view id looked up in initView.
        return R.layout.activity_sp_tenant_renewal_approve;
    }
}
