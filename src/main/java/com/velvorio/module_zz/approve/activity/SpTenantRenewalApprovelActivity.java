/*
 * Shows one tenant renewal approval record passed in the launching Intent and lets the user scan
 * it for anomalies, approve it, reject it, restore it to unapproved or delete it over HTTP.
 * initView reads the extras and binds views, then initData builds two tabbed fragments kept in
 * step with a ViewPager, and setInitView picks the action buttons from the record's status. Each
 * network action shows a progress dialog while it runs, parses the JSON reply and treats code
 * "200" as success. On success it updates the shared businessVO and posts an EventBusModel tagged
 * "Approval" for other screens. The ApprovalBusinessVO extra must be present, since almost every
 * method reads businessVO.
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
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_zz.approve.fragment.SpTenantXyInfoFragment;
import com.velvorio.module_zz.approve.fragment.SpTenantZdxxFragment;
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

/**
 * Handles every action button itself through onClick, which initData registers on the more button
 * and the five bottom buttons.
 */
public class SpTenantRenewalApprovelActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private QuOneCommonTabLayout tabLayout;
    private TextView tipTv;
    private ViewPager vpList;
    /**
     * Order matters: position 0 pairs with the renewal info fragment and position 1 with the
     * receivable bill fragment, and tab and pager positions are used interchangeably.
     */
    private String[] mTitles = {"续约信息", "应收账单"};
    private ArrayList<Fragment> mFragments;
    private LinearLayout bottomLl;
    private RoundTextView smRt;
    private RoundTextView bhRt;
    private RoundTextView sptgRt;
    private RoundTextView hywshRt;
    private RoundTextView tgNextRt;

    /**
     * Read from the Intent and passed on unchanged into the approval DTO and into the launch of
     * the next record.
     */
    private String approvalStatus;//审批状态
    /**
     * Role code from the caller: "1" or "2" hides the more button, and "3" hides the bottom action
     * bar and allows delete without the permission check.
     */
    private String user;//用户
    private String time;//时间
    private String type;
    private String storeId;

    /**
     * Shared record that the action callbacks change in place (status 0 unapproved, 1 approved, 2
     * rejected) and then post through EventBus.
     */
    private ApprovalBusinessVO businessVO = null;//审批对象
    /**
     * Reused for each scan; it is cleared before refilling so the dialog lists only the latest
     * result.
     */
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();


    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_tenant_renewal_approve;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("租客续约审批");
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");

        // Read as a Serializable, so the caller must have put an ApprovalBusinessVO under this
        // exact key.
        businessVO = (ApprovalBusinessVO) getIntent().getSerializableExtra("ApprovalBusinessVO");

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

        // Must come after the findViewById calls, because initData and setInitView use these views
        // at once.
        initData();
    }

    @Override
    public void onClick(View v) {
        // The reject button first opens SpBhyyDialog, and the text entered there becomes
        // rejectRemark. Approve sends status 1 with isNext 0, and approve-next sends status 1 with
        // isNext 1.
        switch (v.getId()){
            case R.id.ll_right_button:
                setBubbleDialog("删除");
                break;
            case R.id.sm_rt:
                scanApproval();
                break;
            case R.id.bh_rt:
                new SpBhyyDialog(this, new SpBhyyListener() {
                    @Override
                    public void endSave(String msgContent) {
                        approval(2,0,msgContent);
                    }
                }).show(getSupportFragmentManager(),"SpBhyyDialog");
                break;
            case R.id.sptg_rt:
                approval(1,0,"");
                break;
            case R.id.hywsh_rt:
                restoreApproval();
                break;
            case R.id.tg_next_rt:
                approval(1,1,"");
                break;
        }
    }

    private void initData() {
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);

        // Registers this activity as the click listener for the more button and all five bottom
        // buttons in one call.
        setOnclickListeners(this , llRightButton,smRt,bhRt,sptgRt,hywshRt,tgNextRt);


        ArrayList<CustomTabEntity> quTabEntityList = new ArrayList<>();
        for (String tabTitle : mTitles) {
            quTabEntityList.add(new QuTabEntity(tabTitle));
        }

        List<String> titleList = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();
        // The info fragment gets the source id and the whole record, while the bill fragment below
        // gets the tenant id; both also get the business type.
        mFragments.add(SpTenantXyInfoFragment.newInstance(businessVO.getSourceId(),businessVO.getBusinessType(),businessVO));
        mFragments.add(SpTenantZdxxFragment.newInstance(businessVO.getTenantsId(),businessVO.getBusinessType()));
        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(),mFragments,titleList));
        //点击切换
        tabLayout.setTabData(quTabEntityList);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //滑动切换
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
        // Starts on the renewal info tab.
        tabLayout.setCurrentTab(0);

        // The more button (delete) is hidden for user codes "1" and "2"; every other code, null
        // included, shows it.
        if ("1".equals(user) || "2".equals(user)){
            llRightButton.setVisibility(View.GONE);
        }else {
            llRightButton.setVisibility(View.VISIBLE);
        }

        setInitView();

        //业务人员进行查看信息
        if ("3".equals(user)) {
            bottomLl.setVisibility(View.GONE);
        }else {
            // Only an approved (1) or rejected (2) record skips the automatic scan. Status 0 or
            // any other value triggers scanApproval as soon as the screen opens.
            if (businessVO.getStatus() == 1 || businessVO.getStatus() == 2) {

            } else {
                //非通过、非驳回状态时，自动弹出异常扫描界面
                scanApproval();
            }
            bottomLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all five buttons, then shows a subset by status. Status 0 shows scan, reject, approve
     * and approve-next. Status 1 shows scan only. Status 2 shows scan, approve and restore. Any
     * other status leaves all five hidden. It is called again after a restore, so starting from
     * all hidden keeps old buttons from staying visible.
     */
    private void setInitView() {
        //审批状态（0 未审核，1 通过，2 驳回）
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
        //业务录入配置
        if ("3".equals(user)) {
            // tipTv is only ever made visible here and is never hidden again, even after the
            // status changes.
            if (businessVO.getStatus() == 0 || businessVO.getStatus() == 2) {
                //未审批，驳回，进行提交审批-显示
                tipTv.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     *  扫描异常
     */
    private void scanApproval() {
        // GET with approvalId only; the reply decides whether the scan dialog opens.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("approvalId", businessVO.getId());
        HttpUtils.get(this, HttpUrlW.scanApproval(),httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("扫描异常 = "+data);
                ApprovalScanVOModel model = GsonUtils.parseFromJson(data,ApprovalScanVOModel.class);
                if (model == null) {
                    ToasterUtils.show( "网络访问失败");
                } else {
                    // A non-"200" code only shows its message. Processing still goes on, so the
                    // dialog opens whenever data is present.
                    if (!"200".equals(model.getCode()))
                        ToasterUtils.show(model.getMessage());
                    // The dialog opens only when the reply carries a list; an empty list still
                    // opens it.
                    if (model.getData() != null){
                        scanVOList.clear();
                        scanVOList.addAll(model.getData());
                        new SpErrorSmDialog(SpTenantRenewalApprovelActivity.this,businessVO.getId(), "租客续约异常扫描",scanVOList).show(getSupportFragmentManager(),"SpErrorSmDialog");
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
     *  审批
     * @param status 审批状态（1 通过，2 驳回）
     * @param isNext 是否进入下一步
     * @param rejectRemark 驳回原因
     */
    private void approval(final int status, int isNext, String rejectRemark) {
        // Optional Intent values (approvalStatus, time, user) are set only when non-empty, so null
        // or "" leaves the DTO defaults in place. For example, approve-next sends status 1, isNext
        // 1 and rejectRemark "".
        UpdateApprovalStatusDTO sDto = new UpdateApprovalStatusDTO();
        if (!TextUtils.isEmpty(approvalStatus))
            sDto.setApprovalStatus(approvalStatus);
        sDto.setId(businessVO.getId());
        sDto.setIsNext(isNext);
        sDto.setRejectRemark(rejectRemark);
        sDto.setStatus(status);
        sDto.setStoreId(storeId);
        if (!TextUtils.isEmpty(time))
            sDto.setTime(time);
        sDto.setType(type);
        if (!TextUtils.isEmpty(user))
            sDto.setUser(user);

        // Unlike the other calls, this one posts a JSON body made from the DTO with Gson, not form
        // parameters.
        HttpUtils.post(this, HttpUrlW.approval(),new Gson().toJson(sDto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("审批 = "+data);
                ApprovalBusinessVODTO resultModult = GsonUtils.parseFromJson(data, ApprovalBusinessVODTO.class);
                if (resultModult == null) {
                    ToasterUtils.show( "网络访问失败");
                } else {
                    // The server message is shown whatever the code, so the user sees failures as
                    // well as successes.
                    ToasterUtils.show(resultModult.getMessage());
                   // The local record changes and the screen closes only on code "200"; any other
                   // code leaves the screen as it was.
                   if ("200".equals(resultModult.getCode())){
                       //审批状态（1 通过，2 驳回）
                       if (status == 2){
                           businessVO.setStatus(2);
                           businessVO.setRejectName(PreferencesUtils.getString(SpTenantRenewalApprovelActivity.this,"userName"));
                           Calendar calendar = Calendar.getInstance();
                           businessVO.setRejectTime(DateUtils.getTime(calendar.getTime()));
                           businessVO.setRejectRemark(rejectRemark);

                           EventBus.getDefault().post(new EventBusModel("驳回","Approval",businessVO));
                       } else {
                           // For an approval, the auditor name and audit time are filled in the
                           // same way before the "通过" event is posted.
                           if (status == 1){
                               businessVO.setStatus(1);
                               businessVO.setRealAuditName(PreferencesUtils.getString(SpTenantRenewalApprovelActivity.this,"userName"));
                               Calendar calendar = Calendar.getInstance();
                               businessVO.setAuditTime(DateUtils.getTime(calendar.getTime()));

                               EventBus.getDefault().post(new EventBusModel("通过","Approval",businessVO));
                           }
                       }

                       // With isNext 1, a next record in the reply closes this screen and opens
                       // that record through MdUtils. With no next record, a toast is shown and
                       // the screen stays open. With isNext 0, the screen just closes.
                       if (isNext == 1) {

                           if (resultModult.getData() != null){
                               finish();
                               MdUtils.getInstance().setApprovalStartActivity(mContext,approvalStatus,user,time,storeId,type,businessVO,resultModult.getData());
                           }else {
                               ToasterUtils.show("暂无下一条");
                           }

                       } else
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
     *  审批还原为未审批
     */
    private void restoreApproval() {
        // Posts approvalId as form parameters. On "200" the record goes back to status 0 and its
        // remark is cleared, so setInitView shows the reject, approve and approve-next buttons
        // again. The screen stays open.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("approvalId", businessVO.getId());
        HttpUtils.post(this, HttpUrlW.restoreApproval(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("还原为未审批 = "+data);
                CommonWorkResult model = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show( "网络访问失败");
                } else {
                    ToasterUtils.show(model.getMessage());
                    if ("200".equals(model.getCode())) {
                        businessVO.setStatus(0);
                        businessVO.setRejectRemark("");
                        setInitView();

                        EventBus.getDefault().post(new EventBusModel("还原","Approval", businessVO));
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

    private void setBubbleDialog(String title) {
        // Anchored to the more button; only its delete callback does anything, and the update
        // callback is empty.
        BubbleSpMoreDialog sprc = new BubbleSpMoreDialog(this, title);

        BubbleSpMoreDialog bd = (BubbleSpMoreDialog) sprc.setClickedView(llRightButton);
        bd.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {

            @Override
            public void DelPosition() {
                // User "3" deletes directly, and other users need the "|approval_delete_all|"
                // permission or they only see the auth tip.
                if ("3".equals(user)) {
                    deleteApproval();
                } else {
                    if (checkPermission("|approval_delete_all|")) {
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
        // Touching outside does not close the bubble, so the user must choose an option or dismiss
        // it some other way.
        bd.setCanceledOnTouchOutside(false);
        bd.show();
    }
    /**
     *  审批删除
     */
    private void deleteApproval() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("approvalId", businessVO.getId());

        // On "200" the screen closes and then posts "删除" without the record, since listeners only
        // need the action.
        HttpUtils.post(this, HttpUrlW.deleteApproval(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("删除审批 = "+data);
                CommonWorkResult model = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show( "网络访问失败");
                } else {
                    ToasterUtils.show(model.getMessage());
                    if ("200".equals(model.getCode())) {
                       finish();

                        EventBus.getDefault().post(new EventBusModel("删除","Approval"));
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
     * Maps the record type to its approval screen and forwards the same Intent extras. Type 3
     * opens this class again, 7 and 8 share the deposit screen, and types 2, 4, 6 or any unlisted
     * value start nothing.
     */
    private void setStartActivity(ApprovalBusinessVO businessVO) {
        if (businessVO.getType() == 1) {
            startActivity(new Intent(this, SpTenantNewRoomApprovelActivity.class).putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user).putExtra("time", time).putExtra("ApprovalBusinessVO", businessVO));
        } else if (businessVO.getType() == 2) {

        } else if (businessVO.getType() == 3) {
            startActivity(new Intent(this, SpTenantRenewalApprovelActivity.class).putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user).putExtra("time", time).putExtra("ApprovalBusinessVO", businessVO));
        } else if (businessVO.getType() == 4) {
        } else if (businessVO.getType() == 5) {
            startActivity(new Intent(this, SpTenantCheckOutApprovelActivity.class).putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user).putExtra("time", time).putExtra("ApprovalBusinessVO", businessVO));
        } else if (businessVO.getType() == 6) {

        } else if (businessVO.getType() == 7 || businessVO.getType()== 8) {
            startActivity(new Intent(this, SpTenantDepositApprovelActivity.class).putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user).putExtra("time", time).putExtra("ApprovalBusinessVO", businessVO));
        } else if (businessVO.getType() == 9) {
            startActivity(new Intent(this, SpTenantDiscountApprovelActivity.class).putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user).putExtra("time", time).putExtra("ApprovalBusinessVO", businessVO));
        }else if (businessVO.getType() == 10) {
            startActivity(new Intent(this, SpTenantDeliverApprovelActivity.class).putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user).putExtra("time", time).putExtra("ApprovalBusinessVO", businessVO));
        }
    }
}
