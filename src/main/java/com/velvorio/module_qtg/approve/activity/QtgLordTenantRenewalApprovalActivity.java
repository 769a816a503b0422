/*
 * Shows one renewal approval record passed in the launching Intent and lets the user scan it for
 * anomalies, approve, reject, restore or delete it over HTTP. initView reads the extras and views,
 * then initData builds the single-page pager and calls initLevel. initLevel picks the review stage
 * (approvalUrl) and the effective status (statusResult) from businessVO, and setInitView turns
 * those two values into button visibility. Approve and restore choose their endpoint, auth flag
 * and request body from approvalUrl. Every request shows a progress dialog while it runs and
 * toasts the server message, and successful approve, restore and delete calls post an EventBus
 * message.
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
import com.velvorio.module_qtg.approve.fragment.QtgLordTenantXyInfoFragment;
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
 * 描述：房东续约审批
 */
public class QtgLordTenantRenewalApprovalActivity extends BaseActivity implements View.OnClickListener {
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
    private RoundTextView smRt;
    private RoundTextView bhRt;
    private RoundTextView sptgRt;
    private RoundTextView tgNextRt;
    private RoundTextView hywshRt;
    private TextView tipTv;
    private LinearLayout approvalBottomBar;

    /**
     * Exactly one page title, so initData builds one tab and one fragment.
     */
    private String[] mTitles = {"续约信息"};
    private ArrayList<Fragment> mFragments;

    /**
     * Intent extras. approvalStatus, time and user go into the final-stage DTO only when
     * non-empty, while storeId and type are always set.
     */
    private String approvalStatus;
    private String user;
    private String time;
    private String storeId;
    private String type;
    /**
     * Effective status of the stage under review, set by initLevel and reset to 0 by
     * initRestoreApproval. setInitView shows buttons only for 0, 1 and 2. It stays at its default
     * 0 when the record's level is neither 1 nor 2.
     */
    private int statusResult;
    /**
     * Record from the Intent; every method after initView dereferences it, so the Intent must
     * carry it.
     */
    private ApprovalBusinessVO businessVO = null;
    /**
     * Holds the latest scan result; each successful scan clears it and refills it before opening
     * the dialog.
     */
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();

    /**
     * Stage selector, "终审" by default. initLevel switches it to "初审" for a level-2 record whose
     * firstStatus is not 1, and approval, restoreApproval and initDTO branch on it.
     */
    private String approvalUrl = "终审";

    @Override
    public int getLayoutResource() {
        return R.layout.activity_lord_tenant_renewal_approval;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("房东续约审批");

        // Extras are read before the views so initData can use businessVO and user. user must not
        // be null, because initLevel and setInitView call equals on it.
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
        tgNextRt = findViewById(R.id.tg_next_rt);
        hywshRt = findViewById(R.id.hywsh_rt);
        tipTv = findViewById(R.id.tip_tv);
        approvalBottomBar = findViewById(R.id.approval_bottom_bar);

        // Must run after the findViewById calls, since it sets listeners and visibility on these
        // views.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_button:
                setBubbleDialog("删除");
                break;
            case R.id.sm_rt:
                scanApproval();
                break;
            // Reject asks for a reason first; the dialog hands it back through endSave, which
            // submits status 2 with that text.
            case R.id.bh_rt:
                new SpBhyyDialog(QtgLordTenantRenewalApprovalActivity.this, new SpBhyyListener() {
                    @Override
                    public void endSave(String bhyy) {
                        approval(2, 0, bhyy);
                    }
                }).show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            // Both pass buttons submit status 1 and differ only in isNext (0 or 1), which reaches
            // the server only in the final-stage DTO.
            case R.id.sptg_rt:
                approval(1, 0, "");
                break;
            case R.id.tg_next_rt:
                approval(1, 1, "");
                break;
            case R.id.hywsh_rt:
                restoreApproval();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化view
     */
    private void initData() {
        llRightButton.setVisibility(View.VISIBLE);

        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);

        // Registers this activity as the click handler for the more menu and the four buttons
        // handled in onClick.
        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, tgNextRt);

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String title : mTitles) {
            mTabEntities.add(new QuTabEntity(title));
        }

        List<String> titles = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();
        // The fragment gets the same businessVO. The adapter pairs fragments with titles, so both
        // lists must keep the same length.
        mFragments.add(QtgLordTenantXyInfoFragment.newInstance(businessVO));
        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, titles));
        tabLayout.setTabData(mTabEntities);
        // The tab listener moves the pager and the page listener moves the tab, keeping the two in
        // step either way.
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
        // The tab strip is hidden because there is only one page; the pager still shows that page.
        tabLayout.setVisibility(View.GONE);

        // Runs last because it needs the views, listeners and businessVO prepared above.
        initLevel();
    }

    /**
     * 判断审批级别
     */
    private void initLevel() {
        // Example: level 2 with firstStatus 0 gives statusResult 0 and stage "初审". Once
        // firstStatus is 1, the final-stage status is used and the stage stays "终审".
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

        // Users "1" and "2" lose the more menu. Every other path below shows it, including the
        // empty string.
        if (user.equals("1") || user.equals("2")) {
            llRightButton.setVisibility(View.GONE);
        } else {
            llRightButton.setVisibility(View.VISIBLE);
            if (user.equals("")) {
                llRightButton.setVisibility(View.VISIBLE);
            } else if (businessVO.getLevel() == 1) {
                llRightButton.setVisibility(View.VISIBLE);
            } else if (businessVO.getLevel() == 2) {
                if (businessVO.getFirstStatus() == 1) {
                    llRightButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // setInitView hides the bottom bar first; the block below then decides its final
        // visibility.
        setInitView();

        // User "3" gets no bottom bar. Otherwise the bar is shown even for a closed record, where
        // setInitView left every button hidden.
        if (user.equals("3")) {
            approvalBottomBar.setVisibility(View.GONE);
        } else {
            // 状态为1或2时不自动扫描
            if (statusResult != 1 && statusResult != 2) {
                // The scan runs at once for status 0 or any value other than 1 and 2, and it opens
                // its dialog when data comes back.
                scanApproval();
            }
            approvalBottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 审批状态展示和功能控制
     */
    private void setInitView() {
        // Everything starts hidden so repeated calls, as after a restore, leave no buttons from
        // the previous status. tgNextRt and hywshRt are never made visible here.
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        approvalBottomBar.setVisibility(View.GONE);

        // Only an open record (isClosed 0) gets buttons: status 0 shows scan, reject and pass; 1
        // shows scan only; 2 shows scan and pass.
        if (businessVO.getIsClosed() == 0) {
            approvalBottomBar.setVisibility(View.VISIBLE);

            if (statusResult == 0) {//待审批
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

        // For user "3", status 0 or 2 shows the tip text. Nothing in this method hides it again.
        if (user.equals("3")) {
            if (statusResult == 0
                    || statusResult == 2) {
                tipTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 自动扫描是否存在异常
     */
    private void scanApproval() {
        // GET request carrying only the record id.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("approvalId", businessVO.getId());
        HttpUtils.get(this, HttpUrlW.scanApproval(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responseBody) {
                Logger.d("扫描异常 = " + responseBody);
                ApprovalScanVOModel approvalScanVOModel = GsonUtils.parseFromJson(responseBody, ApprovalScanVOModel.class);
                if (approvalScanVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code only toasts the message and does not return, so data sent
                // alongside an error code still opens the dialog.
                if (!"200".equals(approvalScanVOModel.getCode())) {
                    ToasterUtils.show(approvalScanVOModel.getMessage());
                }
                // Any non-null list, including an empty one, replaces scanVOList and opens the
                // anomaly dialog for this record.
                if (approvalScanVOModel.getData() != null) {
                    scanVOList.clear();
                    scanVOList.addAll(approvalScanVOModel.getData());
                    new SpErrorSmDialog(QtgLordTenantRenewalApprovalActivity.this, businessVO.getId(), "房东续约异常审批", scanVOList)
                            .show(QtgLordTenantRenewalApprovalActivity.this.getSupportFragmentManager(), "SpErrorSmDialog");
                }
            }

            @Override
            public void Before() {
                // The progress dialog is shown in Before and removed in Finished; every request in
                // this class uses the same pair.
                QtgLordTenantRenewalApprovalActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                QtgLordTenantRenewalApprovalActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * 初始化审批请求Dto
     */
    private String initDTO(int status, int isNext, String rejectRemark) {
        String dtos = "";
        // Returns "" if approvalUrl matches neither stage; initLevel only ever assigns these two
        // values.
        if (approvalUrl.equals("终审")) { // 终审
            UpdateApprovalStatusDTO updateApprovalStatusDTO = new UpdateApprovalStatusDTO();
            // Optional Intent values are set only when non-empty, so absent ones are left at the
            // DTO's defaults.
            if (!TextUtils.isEmpty(approvalStatus)) {
                updateApprovalStatusDTO.setApprovalStatus(approvalStatus);
            }
            updateApprovalStatusDTO.setId(businessVO.getId());
            updateApprovalStatusDTO.setIsNext(isNext);
            updateApprovalStatusDTO.setRejectRemark(rejectRemark);
            updateApprovalStatusDTO.setStatus(status);//审批状态（1-审批通过，2-审批驳回）
            updateApprovalStatusDTO.setStoreId(storeId);
            if (!TextUtils.isEmpty(time)) {
                updateApprovalStatusDTO.setTime(time);
            }
            updateApprovalStatusDTO.setType(type);
            if (!TextUtils.isEmpty(user)) {
                updateApprovalStatusDTO.setUser(user);
            }
            dtos = new Gson().toJson(updateApprovalStatusDTO);

        } else if (approvalUrl.equals("初审")) { // 初审
            UpdateOneApprovalStatusDTO updateOneApprovalStatusDTO = new UpdateOneApprovalStatusDTO();
            updateOneApprovalStatusDTO.setFirstRejectRemark(rejectRemark);
            // 通过映射为3，驳回映射为4
            updateOneApprovalStatusDTO.setFirstStatus(status == 1 ? 3 : (status == 2 ? 4 : 0));
            updateOneApprovalStatusDTO.setId(businessVO.getId());
            dtos = new Gson().toJson(updateOneApprovalStatusDTO);
        }

        return dtos;
    }

    /**
     * 审批
     *
     * @param status 审批状态
     * @param isNext 是否直接通过
     */
    private void approval(int status, int isNext, String rejectRemark) {
        // The current stage's auth flag is checked before any request. A 0 stops with a toast, and
        // no DTO is built.
        String approvalUrlStr = "";
        if (approvalUrl.equals("终审")) { // 终审
            if (businessVO.getLastIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            approvalUrlStr = HttpUrlW.approval();//审批

        } else if (approvalUrl.equals("初审")) { // 初审
            if (businessVO.getFirstIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            approvalUrlStr = HttpUrlQtg.approval();
        }

        // The body is the JSON string built by initDTO for the same stage.
        HttpUtils.post(this, approvalUrlStr, initDTO(status, isNext, rejectRemark), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responseBody) {
                Logger.d("审批 = " + responseBody);
                ApprovalBusinessVODTO approvalBusinessVODTO = GsonUtils.parseFromJson(responseBody, ApprovalBusinessVODTO.class);
                if (approvalBusinessVODTO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The message is toasted whatever the code; only "200" posts the event and closes
                // the screen.
                ToasterUtils.show(approvalBusinessVODTO.getMessage());
                if ("200".equals(approvalBusinessVODTO.getCode())) {
                    // The event tag follows the submitted status, 2 for reject and 1 for pass, and
                    // it carries businessVO.
                    if (status == 2) {
                        EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                    } else if (status == 1) {
                        EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));
                    }
                    QtgLordTenantRenewalApprovalActivity.this.finish();
                }
            }

            @Override
            public void Before() {
                QtgLordTenantRenewalApprovalActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                QtgLordTenantRenewalApprovalActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * 还原为未审批
     */
    private void restoreApproval() {
        String approvalUrlStr = "";
        if (approvalUrl.equals("终审")) { // 终审
            if (businessVO.getLastIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            approvalUrlStr = HttpUrlW.restoreApproval();//还原为未审批

        } else if (approvalUrl.equals("初审")) { // 初审
            if (businessVO.getFirstIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }

            approvalUrlStr = HttpUrlQtg.restoreApproval();
        }

        // Unlike approval, restore sends only the record id as form parameters.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("approvalId", businessVO.getId());
        HttpUtils.post(this, approvalUrlStr, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responseBody) {
                Logger.d("还原为未审批 = " + responseBody);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(responseBody, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // On success, the local record is reset instead of being fetched again.
                    initRestoreApproval();
                }
            }

            @Override
            public void Before() {
                QtgLordTenantRenewalApprovalActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                QtgLordTenantRenewalApprovalActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * 还原为未审批初始化
     */
    private void initRestoreApproval() {
        // Clears the same fields initLevel read. Level 1, or a level-2 record past its first
        // stage, resets status and rejectRemark; otherwise firstStatus and firstRejectRemark are
        // reset. approvalUrl is left unchanged, so later actions stay on the same stage.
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
        // Forcing 0 makes setInitView show the pending-stage buttons: scan, reject and pass.
        statusResult = 0;
        setInitView();

        // The event carries the updated businessVO so listeners can refresh their copy.
        EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));
    }


    /**
     * 设置气泡dialog
     */
    private void setBubbleDialog(String btn1) {
        // btn1 is the label of the dialog's single action, and the dialog is anchored to the more
        // button.
        BubbleSpMoreDialog bubbleDialog = (BubbleSpMoreDialog) new BubbleSpMoreDialog(this, btn1).setClickedView(llRightButton);
        bubbleDialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void DelPosition() {//删除
                // User "3" deletes without a permission check. Other users need the
                // "|agent_approval_delete_all|" permission, or they get the auth toast.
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

            @Override
            public void UpdatePosition() {

            }


        });
        // Touching outside does not close the dialog.
        bubbleDialog.setCanceledOnTouchOutside(false);
        bubbleDialog.show();
    }

    /**
     * 删除审批
     */
    private void deleteApproval() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("approvalId", businessVO.getId());
        // Delete always posts to the same endpoint, whatever the stage, with only the record id.
        HttpUtils.post(this, HttpUrlW.deleteApproval(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responseBody) {
                Logger.d("删除审批 = " + responseBody);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(responseBody, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // The screen finishes before the event is posted, and this event carries no
                    // record.
                    QtgLordTenantRenewalApprovalActivity.this.finish();
                    EventBus.getDefault().post(new EventBusModel("删除", "Approval"));
                }
            }

            @Override
            public void Before() {
                QtgLordTenantRenewalApprovalActivity.this.showProgressDialog();
            }

            @Override
            public void Finished() {
                QtgLordTenantRenewalApprovalActivity.this.removeProgressDialog();
            }
        });
    }
}
