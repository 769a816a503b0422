/*
 * Drives the approval screen for a tenant deposit (收取定金). initView reads the intent extras and
 * binds the views, then initData builds a one-page pager and calls initLevel. initLevel works out
 * statusResult and approvalUrl from the approval level, sets the more-menu label and button
 * visibility through setInitView, and may start a scan. The buttons lead to scanApproval,
 * approval, restoreApproval, or the more menu for edit and delete. approval, restoreApproval and
 * initDTO all choose the first-review or final-review endpoint and payload by approvalUrl. Results
 * go out as EventBus posts, and an edit-finished event from UpdateTenantDepositActivity reruns
 * initData.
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
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantDjjlDecFragment;
import com.velvorio.module_qtg.approve.mode.UpdateOneApprovalStatusDTO;
import com.velvorio.module_zz.business.room.deposit.UpdateTenantDepositActivity;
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
 * 收取定金审批
 */
public class QtgSpTenantDepositApprovelActivity extends BaseActivity implements View.OnClickListener {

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
     * Rebuilt on every initData call, so a rerun after an edit creates a fresh fragment from the
     * current businessVO.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * One title gives one tab and one fragment, which is why initData hides the tab bar.
     */
    private String[] mTitles = {"查看定金"};
    /**
     * Comes from the intent and must be present, because initData and initLevel dereference it
     * with no null check.
     */
    private ApprovalBusinessVO businessVO = null;
    /**
     * Reused across scans and cleared before each fill, so the scan dialog only sees the latest
     * result.
     */
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();
    /**
     * Status of the stage being approved: 0 pending, 1 passed, 2 rejected, as setInitView reads
     * it. Stays 0 if level is neither 1 nor 2.
     */
    private int statusResult;
    /**
     * Label handed to the more-menu dialog. initLevel only ever switches it to "删除" and never
     * back.
     */
    private String msgDelete = "修改删除";
    /**
     * Compared with "1", "2", "3" and "" through user.equals, so the intent must supply it or
     * initLevel throws.
     */
    private String user;
    private String time;
    private String approvalStatus;
    private String storeId;
    private String type;
    /**
     * Selects both the request body built in initDTO and the endpoint class (HttpUrlW for 终审,
     * HttpUrlQtg for 初审). initLevel sets it to 初审 only for level 2 with firstStatus not 1.
     */
    private String approvalUrl = "终审";    //审批阶段默认终审

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_tenant_deposit_approve;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("收取定金审批");
        // Extras are read before initData runs, because initData and initLevel depend on
        // businessVO and user.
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

        // Called last, because it touches the views looked up above.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_button:
                setBubbleDialog(msgDelete);
                break;
            case R.id.sm_rt:
                scanApproval();
                break;
            case R.id.bh_rt:
                // Reject path: the dialog collects a reason, which is sent as rejectResult with
                // status 2.
                new SpBhyyDialog(this, new SpBhyyListener() {
                    @Override
                    public void endSave(String msgContent) {
                        approval(2,0, msgContent);
                    }
                }).show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.sptg_rt:
                // Pass without next (isNext 0). isNext only reaches the server in the final-review
                // DTO.
                approval(1,0, "");
                break;
            case R.id.hywsh_rt:
                restoreApproval();
                break;
            case R.id.tg_next_rt:
                // Pass with isNext 1. In first review initDTO drops isNext, so this acts the same
                // as a plain pass.
                approval(1,1, "");
                break;
        }
    }

    /*
     * 接收来自UpdateTenantDepositActivity的编辑更新通知，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        // Reacts only when result is "UpdateTenantDepositActivity" and msg is "finish". It
        // rebuilds the page from businessVO and then tells SpMainActivity to refresh.
        if(model.getResult().equals("UpdateTenantDepositActivity")){
            if(model.getMsg().equals("finish")){
                initData();
                EventBus.getDefault().post(new EventBusModel("刷新", "SpMainActivity"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in initData, not in onCreate, so this check pairs the unregister
        // with it.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // initData can run again from sentParsms. The guard avoids registering twice, which
        // greenrobot EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        // Rebinds the same listener on each run. This replaces the earlier one rather than
        // stacking.
        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, hywshRt, tgNextRt);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String s : mTitles) {
            tabEntities.add(new QuTabEntity(s));
        }
        List<String> tl = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();
        // The detail fragment gets sourceId, roomId, businessType and the whole VO.
        mFragments.add(QtgSpTenantDjjlDecFragment.newInstance(businessVO.getSourceId(),
                                                              businessVO.getRoomId(),
                                                              businessVO.getBusinessType(),
                                                              businessVO));

        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, tl));
        tabLayout.setTabData(tabEntities);
        // Tab selection moves the pager, and the page listener below moves the tab back, keeping
        // both in step.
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


        // 只有一个页面，隐藏标签栏
        tabLayout.setVisibility(View.GONE);


        // Runs after the views and pager exist, because it sets their visibility.
        initLevel();
    }

    /**
     * 根据level区分审批阶段
     * level == 1，只有一级审批
     * level == 2，有初审和终审
     */
    private void initLevel() {
        // Example: level 2 with firstStatus 0 gives statusResult 0 and approvalUrl 初审. Level 2
        // with firstStatus 1 and status 2 gives statusResult 2 and keeps 终审.
        if (businessVO.getLevel() == 1) {
            statusResult = businessVO.getStatus();
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                statusResult = businessVO.getStatus();                                //初审已通过，取终审状态
            } else {
                statusResult = businessVO.getFirstStatus();               //初审的审批结果
                approvalUrl = "初审";
            }
        }


        // Users "1" and "2" get no more menu. Anyone else sees it, labelled "删除" when user is ""
        // or when the current stage allows it, otherwise "修改删除". Example: level 1, status 1 gives
        // "删除"; status 0 keeps "修改删除".
        if (user.equals("1") || user.equals("2")) {
            llRightButton.setVisibility(View.GONE);
        } else {
            llRightButton.setVisibility(View.VISIBLE);
            if (user.equals("")) {
                msgDelete = "删除";
            } else {
                if (businessVO.getLevel() == 1) {
                    if (businessVO.getStatus() == 1) {
                        msgDelete = "删除";
                    }
                } else if (businessVO.getLevel() == 2) {
                    if (businessVO.getFirstStatus() == 1) {
                        llRightButton.setVisibility(View.VISIBLE);
                        if (businessVO.getStatus() != 2) {
                            msgDelete = "删除";
                        }
                    }
                }
            }
        }
        // Button visibility depends on statusResult, so it must follow the derivation above.
        setInitView();

        // User "3" never auto-scans and gets no bottom bar. Other users get a scan on opening
        // unless the stage is already passed or rejected. This runs after setInitView, so for them
        // the bar is shown even when setInitView hid it, while the buttons stay as it left them.
        if (!user.equals("3")) {

            // 既未通过也未驳回时自动扫描
            if (statusResult != 1 && statusResult != 2) {
                scanApproval();
            }
            bottomLl.setVisibility(View.VISIBLE);
        } else {
            bottomLl.setVisibility(View.GONE);
        }
    }

    /*
     * 根据审批状态初始化底部按钮，还原后再次调用
     */
    private void setInitView() {
        // Everything is reset to GONE first, so the method gives the same result when rerun after
        // a restore.
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        bottomLl.setVisibility(View.GONE);

        // 未关闭的审批才显示操作按钮
        if (businessVO.getIsClosed() == 0) {
            bottomLl.setVisibility(View.VISIBLE);
            // Pending shows scan, reject and pass. Passed shows only scan. Rejected shows scan and
            // pass, so a rejected item can still be approved.
            if (statusResult == 0) {
                smRt.setVisibility(View.VISIBLE);
                bhRt.setVisibility(View.VISIBLE);
                sptgRt.setVisibility(View.VISIBLE);
            } else if (statusResult == 1) {  //审批通过
                smRt.setVisibility(View.VISIBLE);
            } else if (statusResult == 2) {  //审批驳回
                smRt.setVisibility(View.VISIBLE);
                sptgRt.setVisibility(View.VISIBLE);
                hywshRt.setVisibility(View.GONE);
            }
        }
        // The tip is only ever made visible here, never hidden, so once shown it stays for the
        // life of the screen.
        if (user.equals("3")) {
            if (statusResult == 0 || statusResult == 2) {
                tipTv.setVisibility(View.VISIBLE);
            }

        }
    }

    //扫描审批接口
    private void scanApproval() {
        // Sent as a GET with approvalId as a query parameter.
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
                ApprovalScanVOModel model = GsonUtils.parseFromJson(json, ApprovalScanVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code only shows the message. The dialog still opens whenever data is
                // present.
                if (!"200".equals(model.getCode()))
                    ToasterUtils.show(model.getMessage());

                if (model.getData() != null) {
                    scanVOList.clear();
                    scanVOList.addAll(model.getData());
                    new SpErrorSmDialog(QtgSpTenantDepositApprovelActivity.this,businessVO.getId(), "收取定金异常扫描", scanVOList).show(getSupportFragmentManager(), "SpErrorSmDialog");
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
     * Builds the JSON body for the stage in approvalUrl and returns "" if it matches neither.
     */
    private String initDTO(int status,int isNext, String rejectResult) {
        String jsonStr = "";

        // 按审批阶段区分两种审批请求
        if (approvalUrl.equals("终审")) {
            UpdateApprovalStatusDTO updateApproveStatusDTO = new UpdateApprovalStatusDTO();
            // Optional fields are copied only when non-empty, while storeId and type are set as
            // they are.
            if (!TextUtils.isEmpty(approvalStatus))
                updateApproveStatusDTO.setApprovalStatus(approvalStatus);
            updateApproveStatusDTO.setId(businessVO.getId());
            updateApproveStatusDTO.setIsNext(isNext);
            updateApproveStatusDTO.setRejectRemark(rejectResult);       //备注
            updateApproveStatusDTO.setStatus(status);                   //1：通过，2：驳回
            updateApproveStatusDTO.setStoreId(storeId);
            if (!TextUtils.isEmpty(time))
                updateApproveStatusDTO.setTime(time);
            updateApproveStatusDTO.setType(type);
            if (!TextUtils.isEmpty(user))
                updateApproveStatusDTO.setUser(user);
            jsonStr = new Gson().toJson(updateApproveStatusDTO);
        } else if (approvalUrl.equals("初审")) {
            UpdateOneApprovalStatusDTO updateApproveStatusDTO = new UpdateOneApprovalStatusDTO();
            updateApproveStatusDTO.setFirstRejectRemark(rejectResult);                                 //备注
            // First review maps status 1 to firstStatus 3 and status 2 to firstStatus 4. Anything
            // else becomes 0.
            if (status == 1) {
                updateApproveStatusDTO.setFirstStatus(3);
            } else if (status == 2) {
                updateApproveStatusDTO.setFirstStatus(4);
            } else {
                updateApproveStatusDTO.setFirstStatus(0);
            }
            updateApproveStatusDTO.setId(businessVO.getId());
            jsonStr = new Gson().toJson(updateApproveStatusDTO);
        }
        return jsonStr;
    }


    //审批接口
    private void approval(int status, int isNext, String rejectResult) {

        // 请求链接
        String url = "";
        // 按审批阶段区分两种审批请求
        if (approvalUrl.equals("终审")) {
            // Chosen from approvalUrl exactly as in initDTO, so endpoint and body always belong to
            // the same stage.
            url = HttpUrlW.approval();
        } else if (approvalUrl.equals("初审")) {
            url = HttpUrlQtg.approval();
        }

        HttpUtils.post(this, url, initDTO(status, isNext, rejectResult), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("审批 = " + json);
                ApprovalBusinessVODTO approvalBusinessVODTO = GsonUtils.parseFromJson(json, ApprovalBusinessVODTO.class);
                if (approvalBusinessVODTO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for any reply that parses, success or not.
                ToasterUtils.show(approvalBusinessVODTO.getMessage());
                // On success it posts 驳回 or 通过 to the approval list, with the VO, and closes. On
                // any other code the screen stays open.
                if ("200".equals(approvalBusinessVODTO.getCode())) {
                    if (status == 2) {
                        //把驳回数据返回审批主页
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

    //还原为未审批
    private void restoreApproval() {
        // Same stage choice as approval. Unlike approval, it sends approvalId as form parameters
        // rather than a JSON body.
        String url = "";
        if (approvalUrl.equals("终审")) {
            url = HttpUrlW.restoreApproval();
        } else if (approvalUrl.equals("初审")) {
            url = HttpUrlQtg.restoreApproval();
        }

        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, url, params, new HttpCallBack() {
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
                    // The local rollback happens only after the server confirms with code 200.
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

    /*
     * 本地恢复为未审批状态并刷新界面
     */
    private void initRestoreApproval() {
        // Clears the same stage that initLevel picked. Example: level 2 with firstStatus 4 resets
        // firstStatus to 0 and clears its remark, and approvalUrl stays 初审 for the next action.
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
        // Set directly to 0 rather than rerunning initLevel, so setInitView shows scan, reject and
        // pass straight away.
        statusResult = 0;
        setInitView();
        //通知审批主页已还原
        EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));
    }

    // 更多操作弹窗
    private void setBubbleDialog(String message) {
        // Anchored at the more button, with msgDelete as its label.
        final BubbleSpMoreDialog purposeDialog = (BubbleSpMoreDialog) new BubbleSpMoreDialog(this, message).setClickedView(llRightButton);
        purposeDialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {
                // Opens the edit screen with businessType, sourceId as earnestId, and a title. Its
                // finish event comes back through sentParsms.
                startActivity(new Intent(QtgSpTenantDepositApprovelActivity.this, UpdateTenantDepositActivity.class)
                                      .putExtra("businessType", businessVO.getBusinessType())
                                      .putExtra("earnestId", businessVO.getSourceId())
                                      .putExtra("title",setTitle(businessVO)));
            }

            @Override
            public void DelPosition() {
                // User "3" deletes with no permission check. Other users need the
                // agent_approval_delete_all permission, or see the auth tip.
                if (user.equals("3")) {
                    deleteApproval();
                } else {
                    if (checkPermission("|agent_approval_delete_all|")) {
                        deleteApproval();
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                }
            }
        });
        purposeDialog.setCanceledOnTouchOutside(false);     // 点击外部区域不关闭
        purposeDialog.show();
    }

    // 删除审批
    private void deleteApproval() {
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
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    finish();
                    // Unlike the other approval-list events, 删除 is posted without the VO.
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

    /*
     * 设置标题
     */
    private String setTitle(ApprovalBusinessVO data) {
        // Overloads setTitle by parameter type. The string call in initView still goes to the
        // activity's own setTitle. Address name and door number are joined with no separator and
        // empty parts skipped, so both empty gives "".
        String title = "";
        if (!TextUtils.isEmpty(data.getPropertyAdrrName()))
            title += data.getPropertyAdrrName();
        if (!TextUtils.isEmpty(data.getDoorNumber()))
            title += data.getDoorNumber();
        return title;
    }
}
