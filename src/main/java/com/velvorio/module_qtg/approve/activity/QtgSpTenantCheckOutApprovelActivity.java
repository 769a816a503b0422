/*
 * Shows one tenant check-out approval record and lets the reviewer scan it, pass it, reject it,
 * restore it, edit it or delete it. initView reads the intent extras and the ApprovalBusinessVO,
 * binds the views, then calls initData. initData builds the two tabbed fragments and calls
 * initLevel. initLevel works out statusResult and approvalUrl, and those two fields decide which
 * buttons setInitView shows, which endpoint is called and which DTO shape is sent. Each server
 * action reports its outcome to other screens through EventBus. An EventBus message from the
 * check-out edit screen re-runs initData.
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
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantThfInfoFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantThfZkInfoFragment;
import com.velvorio.module_qtg.approve.mode.UpdateOneApprovalStatusDTO;
import com.velvorio.module_qtg.business.room.thz.QtgUpdateCheckOutTenantActivity;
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
 * 租客退房审批
 **/
public class QtgSpTenantCheckOutApprovelActivity extends BaseActivity implements View.OnClickListener {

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

    private String[] mTitles = {"退房信息", "租客信息"};
    private ArrayList<Fragment> mFragments;
    /**
     * Status of the review stage this screen acts on: 0 pending, 1 passed, 2 rejected. initLevel
     * sets it and initRestoreApproval resets it to 0.
     */
    private int statusResult;
    /**
     * Copied into the final-review DTO only when it is non-empty.
     */
    private String approvalStatus;
    /**
     * user is a role code and drives visibility: "3" hides the bottom bar, "1" and "2" hide the
     * more menu, and "" limits that menu to delete. initLevel calls equals on user, so the "user"
     * extra must be present.
     */
    private String user, time, storeId, type;
    private ApprovalBusinessVO businessVO = null;
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();
    /**
     * Passed to BubbleSpMoreDialog to choose its menu entries. initLevel may narrow it to "删除".
     */
    private String msgDelete = "修改删除";                           //默认可修改和删除
    /**
     * Either "终审" or "初审". It picks both the endpoint and the request body in approval and
     * restoreApproval, so the two always match the same stage.
     */
    private String approvalUrl = "终审";                         //默认是终审

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_tenant_check_out_approve;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("租客退房审批");

        // The extras are read before initData runs, because initData and initLevel dereference
        // businessVO and user straight away. A missing ApprovalBusinessVO extra would fail there.
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user"); //0、认领但记录属于其他审批人的用户，1、普通用户，2、记录属于当前审批人的审批人，3、管理员
        time = getIntent().getStringExtra("time");//审批时间
        storeId = getIntent().getStringExtra("storeId");
        type = getIntent().getStringExtra("type");
        businessVO = (ApprovalBusinessVO) getIntent().getSerializableExtra("ApprovalBusinessVO");

        //绑定xml组件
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

        // Runs after every findViewById, since it sets click listeners and visibility on these
        // views.
        initData();

        //注册eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销eventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //这里是接收其他页面发出的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Reacts only to the "UpdateCheckOutTenantActivity" result. It rebuilds the tabs and state
        // from businessVO, then forwards a "刷新" message tagged "SpMainActivity".
        if (eventBusModel.getResult().equals("UpdateCheckOutTenantActivity")) {
            initData();
            EventBus.getDefault().post(new EventBusModel("刷新", "SpMainActivity"));
        }
    }

    @Override
    public void onClick(View view) {
        // Status 1 means pass and 2 means reject. isNext is 1 only for pass-and-next. A reject
        // sends nothing until the SpBhyyDialog returns a reason through endSave.
        switch (view.getId()) {
            case R.id.ll_right_button://修改删除
                setBubbleDialog(msgDelete);
                break;
            case R.id.sm_rt://扫描
                scanApproval();
                break;
            case R.id.bh_rt://驳回
                new SpBhyyDialog(this, new SpBhyyListener() {
                    @Override
                    public void endSave(String edit) {
                        // The typed reason becomes rejectRemark for the final stage or
                        // firstRejectRemark for the first stage.
                        approval(2, 0, edit);
                    }
                }).show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.sptg_rt://直接通过
                approval(1, 0, "");
                break;
            case R.id.hywsh_rt://还原未审核
                restoreApproval();
                break;
            case R.id.tg_next_rt://通过并进入下一个
                approval(1, 1, "");
                break;
        }
    }

    private void initData() {
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        // Listeners are set again on every initData call, and each call replaces the earlier
        // listener on the same view.
        setOnclickListeners(QtgSpTenantCheckOutApprovelActivity.this, llRightButton, smRt, bhRt, sptgRt, hywshRt, tgNextRt);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : mTitles) {
            tabEntities.add(new QuTabEntity(title));
        }

        List<String> strList = Arrays.asList(mTitles);
        // A fresh fragment list is built on each call, using the current businessVO.
        mFragments = new ArrayList<>();
        //退房信息页面
        mFragments.add(QtgSpTenantThfInfoFragment.newInstance(businessVO.getSourceId(), businessVO.getBusinessType(), businessVO));
        //租客信息页面
        mFragments.add(QtgSpTenantThfZkInfoFragment.newInstance(businessVO.getTenantsId(), businessVO.getBusinessType()));

        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, strList));
        tabLayout.setTabData(tabEntities);
        // The tab listener and the page listener below keep the tab strip and the pager in step in
        // both directions.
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
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabLayout.setCurrentTab(0);

        initLevel();
    }

    private void initLevel() {
        // Level 1 is a single review, so the overall status applies. At level 2, a passed first
        // stage (firstStatus 1) means the final stage is being reviewed. Any other firstStatus
        // keeps the first stage active and switches approvalUrl to "初审". Example: level 2,
        // firstStatus 0, status 0 gives statusResult 0 and approvalUrl "初审". Any other level
        // leaves both fields as they were.
        if (businessVO.getLevel() == 1) {
            statusResult = businessVO.getStatus();
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                statusResult = businessVO.getStatus();
            } else {//初审才需要用到这个参数，终审需要用到上面一个参数审批状态 0待审核，1通过，2驳回
                statusResult = businessVO.getFirstStatus();
                approvalUrl = "初审";
            }
        }

        // Users "1" and "2" get no menu. Otherwise msgDelete stays "修改删除" unless one case applies:
        // an empty user, a level-1 record with status 1, or a level-2 record with firstStatus 1
        // whose status is not 2. Each of those cases narrows the menu to "删除".
        if (user.equals("1") || user.equals("2")) {
            llRightButton.setVisibility(View.GONE);
        } else {
            llRightButton.setVisibility(View.VISIBLE);
            if (user.equals("")) {
                msgDelete = "删除";
            } else if (businessVO.getLevel() == 1) {//单审状态有修改权限
                if (businessVO.getStatus() == 1) {//审核状态为通过才可以删除
                    msgDelete = "删除";
                }
            } else if (businessVO.getLevel() == 2) {
                if (businessVO.getFirstStatus() == 1) {//初审才可以修改删除
                    llRightButton.setVisibility(View.VISIBLE);
                    if (businessVO.getStatus() != 2) {//非驳回状态
                        msgDelete = "删除";
                    }
                }
            }
        }
        // Runs before the role check below, because setInitView may show bottomLl, and the
        // following lines then hide it for user "3" or show it for everyone else, whatever
        // isClosed is.
        setInitView();
        if (user.equals("3")) {
            bottomLl.setVisibility(View.GONE);
        } else {
            // The anomaly scan opens on its own only while the active stage is pending. For
            // example, statusResult 0 triggers it, while 1 or 2 does not.
            if (statusResult != 1 && statusResult != 2) {//如果已审批通过或者驳回则不需要进行显示扫描内容
                scanApproval();
            }
            bottomLl.setVisibility(View.VISIBLE);
        }
    }

    private void setInitView() {
        // Every button is hidden first, so a later call, such as after a restore, starts from a
        // known state.
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        bottomLl.setVisibility(View.GONE);
        // Buttons appear only when isClosed is 0. Pending shows scan, reject and pass; passed
        // shows scan only; rejected shows scan and pass. The restore and pass-and-next buttons
        // stay hidden here.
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
        // The tip is shown to user "3" for pending or rejected records. This method never hides it
        // again.
        if (user.equals("3")) {
            if (statusResult == 0 || statusResult == 2) {
                tipTv.setVisibility(View.VISIBLE);
            }
        }
    }

    //扫描
    private void scanApproval() {
        HttpParams params = HttpUtils.getHttpParams();
        // The scan is keyed by the approval record id only.
        params.put("approvalId", businessVO.getId());
        HttpUtils.get(QtgSpTenantCheckOutApprovelActivity.this, HttpUrlW.scanApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("扫描异常 = " + result);
                ApprovalScanVOModel model = GsonUtils.parseFromJson(result, ApprovalScanVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code shows the server message but does not return, so any data in the
                // reply still opens the dialog.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                }
                if (model.getData() != null) {
                    // The shared list is cleared before it is refilled, so the dialog receives
                    // only this scan's results.
                    scanVOList.clear();
                    scanVOList.addAll(model.getData());
                    new SpErrorSmDialog(QtgSpTenantCheckOutApprovelActivity.this, businessVO.getId(), "租客退房异常扫描", scanVOList).show(getSupportFragmentManager(), "SpErrorSmDialog");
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

    private String initDTO(int status, int isNext, String rejectRemark) {
        // The final stage sends UpdateApprovalStatusDTO with status unchanged (1 or 2).
        // approvalStatus, time and user are included only when non-empty.
        if (approvalUrl.equals("终审")) {//当前审批界面,审批终审状态
            UpdateApprovalStatusDTO dto = new UpdateApprovalStatusDTO();
            if (!TextUtils.isEmpty(approvalStatus)) {
                dto.setApprovalStatus(approvalStatus);
            }
            dto.setId(businessVO.getId());
            dto.setIsNext(isNext);
            dto.setRejectRemark(rejectRemark);
            dto.setStatus(status);
            dto.setStoreId(storeId);
            if (!TextUtils.isEmpty(time)) {
                dto.setTime(time);
            }
            dto.setType(type);
            if (!TextUtils.isEmpty(user)) {
                dto.setUser(user);
            }
            return new Gson().toJson(dto);
        } else if (approvalUrl.equals("初审")) {//当前为审批界面,初审状态
            UpdateOneApprovalStatusDTO dto = new UpdateOneApprovalStatusDTO();
            dto.setFirstRejectRemark(rejectRemark);
            // The first stage uses its own codes, mapped here: 1 becomes 3 and 2 becomes 4, and
            // anything else becomes 0. Example: a first-stage reject with reason "x" sends
            // firstStatus 4 and firstRejectRemark "x".
            int status2 = 0;//0待审核，3通过，4驳回
            if (status == 1) {//通过
                status2 = 3;
            } else if (status == 2) {//驳回
                status2 = 4;
            }
            dto.setFirstStatus(status2);
            dto.setId(businessVO.getId());
            return new Gson().toJson(dto);
        } else {
            // Reached only if approvalUrl holds neither stage name. The endpoint chosen in
            // approval is then also "".
            return "";
        }
    }

    //审批
    private void approval(int status, int isNext, String rejectRemark) {

        // The endpoint follows the same approvalUrl test as initDTO, so the first stage posts to
        // the HttpUrlQtg endpoint and the final stage to the HttpUrlW one.
        HttpUtils.post(QtgSpTenantCheckOutApprovelActivity.this, approvalUrl.equals("终审") ? HttpUrlW.approval() : approvalUrl.equals("初审") ? HttpUrlQtg.approval() : "", initDTO(status, isNext, rejectRemark), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("审批 = " + result);
                ApprovalBusinessVODTO model = GsonUtils.parseFromJson(result, ApprovalBusinessVODTO.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code. Only a 200 reply posts the result
                // and closes the screen.
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    // The event carries businessVO so receivers can identify the record. An isNext
                    // value is not looked at here.
                    if (status == 2) {//驳回
                        EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                    } else if (status == 1) {//通过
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

    //还原为未审核
    private void restoreApproval() {

        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        // The endpoint is chosen per stage as in approval, while the body holds only approvalId.
        HttpUtils.post(QtgSpTenantCheckOutApprovelActivity.this, approvalUrl.equals("终审") ? HttpUrlW.restoreApproval() : approvalUrl.equals("初审") ? HttpUrlQtg.restoreApproval() : "", params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("还原为未审批 = " + result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    // Local state is reset only after the server confirms, so the screen and the
                    // record stay consistent.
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

    private void initRestoreApproval() {
        // The reset mirrors initLevel's choice of stage. Level 1 clears status and rejectRemark.
        // At level 2, a passed first stage clears the final status, and otherwise the first-stage
        // fields are cleared.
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
        // Setting statusResult to 0 and re-running setInitView brings back the pending buttons
        // without reloading the record. The broadcast carries the updated businessVO.
        statusResult = 0;
        setInitView();
        EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));
    }

    /**
     * The msgDelete parameter shadows the field. Callers pass the field's current value.
     */
    private void setBubbleDialog(String msgDelete) {
        BubbleSpMoreDialog dialog = new BubbleSpMoreDialog(QtgSpTenantCheckOutApprovelActivity.this, msgDelete);
        dialog.setClickedView(llRightButton);//设置气泡从控件的哪里弹出
        dialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {  //修改退房
                tenantCheckOut();
            }

            @Override
            public void DelPosition() {  //删除审批
                // User "3" may delete without a check. Any other user needs the
                // agent_approval_delete_all permission, or only a toast is shown.
                if (user.equals("3")) {
                    deleteApproval();
                } else if (QtgSpTenantCheckOutApprovelActivity.this.checkPermission("|agent_approval_delete_all|")) {//能否删除其他人发起的审批
                    deleteApproval();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //删除审批
    private void deleteApproval() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        // Deletion always goes to the HttpUrlW endpoint, whatever the review stage.
        HttpUtils.post(QtgSpTenantCheckOutApprovelActivity.this, HttpUrlW.deleteApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("删除审批 = " + result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    // The screen finishes first and then posts the deletion. Unlike the pass,
                    // reject and restore events, this one carries no businessVO.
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

    //修改退房
    private void tenantCheckOut() {
        Intent intent = new Intent(this, QtgUpdateCheckOutTenantActivity.class);
        // The "修改退房" type and a title built from the address are passed along with the record's
        // sourceId.
        intent.putExtra("checkOutId", businessVO.getSourceId());
        intent.putExtra("type", "修改退房");
        intent.putExtra("title", setTitle(businessVO));
        startActivity(intent);
    }

    //设置标题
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
}
