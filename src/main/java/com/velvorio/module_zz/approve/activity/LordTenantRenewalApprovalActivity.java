/*
 * Shows one landlord renewal approval record taken from the launching Intent and lets the user
 * scan it for anomalies, reject it, approve it, approve and open the next record, restore it to
 * pending, or delete it. initView reads the Intent extras and views, then initData builds the
 * two-page tab and pager and sets which controls show, based on the user type and the record's
 * status (via setInitView). Each action calls the backend through HttpUtils, showing a progress
 * dialog in Before and removing it in Finished. On a "200" code the callback updates the shared
 * businessVO and posts an EventBus "Approval" event carrying the action label.
 */
package com.velvorio.module_zz.approve.activity;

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
import com.velvorio.module_zz.approve.fragment.LordTenantXyInfoFragment;
import com.velvorio.module_zz.approve.fragment.LordTenantZdxxFragment;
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
 * 房东续约审批
 */
public class LordTenantRenewalApprovalActivity extends BaseActivity implements View.OnClickListener {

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
     * Tab labels and pager page titles; their order must match mFragments, where index 0 is the
     * renewal info page and index 1 the bills page.
     */
    private String[] mTitles = {"续约信息", "应支账单"};
    private ArrayList<Fragment> mFragments;

    /**
     * These five values come from Intent extras and are sent back in every approval request and
     * handed on unchanged when approve-and-next opens another record. user also drives visibility:
     * "1" or "2" hides the delete menu, and "3" hides the bottom bar and may show the tip.
     */
    private String approvalStatus;
    private String user;
    private String time;
    private String storeId;
    private String type;
    //审核表
    private ApprovalBusinessVO businessVO = null;
    //扫描异常结果list
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_lord_tenant_renewal_approval;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("房东续约审批");
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
        storeId = getIntent().getStringExtra("storeId");
        type = getIntent().getStringExtra("type");

        // Must be non-null, because initData dereferences it at once. The network callbacks update
        // this object in place and post it in EventBus events, so the change reaches other
        // screens.
        businessVO = (ApprovalBusinessVO) getIntent().getSerializableExtra("ApprovalBusinessVO");
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        tabLayout = (QuOneCommonTabLayout) findViewById(R.id.tab_layout);
        vpList = (ViewPager) findViewById(R.id.vp_list);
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
        tgNextRt = (RoundTextView) findViewById(R.id.tg_next_rt);
        hywshRt = (RoundTextView) findViewById(R.id.hywsh_rt);
        tipTv = (TextView) findViewById(R.id.tip_tv);
        approvalBottomBar = (LinearLayout) findViewById(R.id.approval_bottom_bar);

        initData();
    }

    @Override
    public void onClick(View view) {
        // Only views registered through setOnclickListeners in initData reach this switch.
        switch (view.getId()) {
            case R.id.ll_right_button:
                setBubbleDialog("删除");
                break;
            case R.id.sm_rt:
                //扫描异常
                scanApproval();
                break;
            case R.id.bh_rt:
                //驳回
                new SpBhyyDialog(this, new SpBhyyListener() {
                    @Override
                    public void endSave(String s) {
                        approval(2,0, s);
                    }
                }).show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.sptg_rt:
                //审批通过
                approval(1,0, "");
                break;
            case R.id.tg_next_rt:
                //通过下一条
                approval(1,1, "");
                break;
            case R.id.hywsh_rt:
                //还原为未审核
                restoreApproval();
                break;
            default:
                break;
        }
    }

    private void initData() {
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);

        // A view left out of this list never gets click handling, even if it is visible.
        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, tgNextRt, hywshRt);

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String s : mTitles) {
            mTabEntities.add(new QuTabEntity(s));
        }

        List<String> titleList = Arrays.asList(mTitles);

        mFragments = new ArrayList<>();
        mFragments.add(LordTenantXyInfoFragment.newInstance(businessVO));
        // The bills page gets only the housing id and business type, not the whole record.
        mFragments.add(LordTenantZdxxFragment.newInstance(businessVO.getHousingId(), businessVO.getBusinessType()));
        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, titleList));

        tabLayout.setTabData(mTabEntities);
        // Together with the page listener below, this keeps tab and pager in step both ways:
        // selecting a tab moves the pager, and swiping the pager moves the tab indicator.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //切换ViewPager
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //切换Tab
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

        //用户类型1、2隐藏删除按钮
        if (user.equals("1") || user.equals("2")) {
            llRightButton.setVisibility(View.GONE);
        }
        if (user.equals("3")) {
            approvalBottomBar.setVisibility(View.GONE);
        }

        // Buttons are laid out first; a pending record (status 0) then triggers the anomaly scan
        // on opening, so its dialog appears without a tap.
        setInitView();

        if (businessVO.getStatus() == 0) {
            //直接扫描异常
            scanApproval();
        } else if (businessVO.getStatus() == 1) {
            //通过只能扫描异常
            bhRt.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化审批状态展示
     */
    private void setInitView() {
        // All five buttons are hidden before the status branch runs, so calling this again after
        // restoreApproval leaves no button from the previous status visible. Status 0 shows scan,
        // reject, approve and approve-next; 1 shows only scan; 2 shows scan, approve and restore;
        // any other value shows none.
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        if (businessVO.getStatus() == 0) {
            //待审核
            smRt.setVisibility(View.VISIBLE);
            bhRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            tgNextRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 1) {
            //通过只能扫描异常
            smRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 2) {
            //驳回可以扫描异常+审批通过+还原为未审核
            smRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            hywshRt.setVisibility(View.VISIBLE);
        }

        //审批提示
        if (user.equals("3")
                && (businessVO.getStatus() == 0 || businessVO.getStatus() == 2)) {
            tipTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 扫描异常展示
     */
    private void scanApproval() {
        // GET with just approvalId; the response data is a list of anomaly entries for this
        // record.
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
                ApprovalScanVOModel mode = GsonUtils.parseFromJson(result, ApprovalScanVOModel.class);
                if (mode == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-"200" code only toasts the message and does not return, so any data
                // present is still shown. For example, code "500" with a two-item list shows the
                // toast and then the dialog.
                if (!"200".equals(mode.getCode())) {
                    ToasterUtils.show(mode.getMessage());
                }
                if (mode.getData() != null) {
                    //弹框展示结果
                    scanVOList.clear();
                    scanVOList.addAll(mode.getData());
                    SpErrorSmDialog smDialog = new SpErrorSmDialog(LordTenantRenewalApprovalActivity.this,
                            businessVO.getId(), "房东续约异常审批", scanVOList);
                    smDialog.show(getSupportFragmentManager(), "SpErrorSmDialog");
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
     *审批
     */
    private void approval(int status,int isNext, String rejectRemark) {
        // id, isNext, rejectRemark, status, storeId and type are always set; approvalStatus, time
        // and user are set only when non-empty.
        UpdateApprovalStatusDTO statusDTO = new UpdateApprovalStatusDTO();
        if (!TextUtils.isEmpty(approvalStatus)) {
            statusDTO.setApprovalStatus(approvalStatus);
        }
        statusDTO.setId(businessVO.getId());
        statusDTO.setIsNext(isNext);
        statusDTO.setRejectRemark(rejectRemark);
        statusDTO.setStatus(status);
        statusDTO.setStoreId(storeId);
        if (!TextUtils.isEmpty(time)) {
            statusDTO.setTime(time);
        }
        statusDTO.setType(type);
        if (!TextUtils.isEmpty(user)) {
            statusDTO.setUser(user);
        }

        // The DTO goes as a JSON body built by Gson, unlike the other calls, which send form
        // parameters.
        HttpUtils.post(this, HttpUrlW.approval(), new Gson().toJson(statusDTO),
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String result) {
                        Logger.d("审批 = " + result);
                        // This local is the parsed response and shadows the request DTO of the
                        // same name in the enclosing method.
                        ApprovalBusinessVODTO statusDTO = GsonUtils.parseFromJson(result, ApprovalBusinessVODTO.class);
                        if (statusDTO == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        // The server message is shown whatever the code; only "200" goes on to
                        // change local state.
                        ToasterUtils.show(statusDTO.getMessage());
                        if ("200".equals(statusDTO.getCode())) {
                            //修改审批状态
                            if (status == 2) {
                                //驳回
                                businessVO.setStatus(2);
                                businessVO.setRejectName(PreferencesUtils.getString(LordTenantRenewalApprovalActivity.this, "userName"));
                                Calendar calendar = Calendar.getInstance();
                                businessVO.setRejectTime(DateUtils.getTime(calendar.getTime()));
                                businessVO.setRejectRemark(rejectRemark);
                                EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                            } else if (status == 1) {
                                //通过
                                businessVO.setStatus(1);
                                businessVO.setRealAuditName(PreferencesUtils.getString(LordTenantRenewalApprovalActivity.this, "userName"));
                                Calendar calendar = Calendar.getInstance();
                                businessVO.setAuditTime(DateUtils.getTime(calendar.getTime()));
                                EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));
                            }

                            // With isNext 1 and returned data, this screen finishes and MdUtils
                            // opens the next record with the same extras, the updated businessVO
                            // and the returned data. With no data it only toasts and stays open;
                            // setInitView is not called, so the buttons still match the old
                            // status.
                            if (isNext == 1) {
                                if (statusDTO.getData() != null) {
                                    //开启下一条审批
                                    finish();
                                    MdUtils.getInstance().setApprovalStartActivity(mContext, approvalStatus, user, time,
                                            storeId, type, businessVO, statusDTO.getData());
                                } else {
                                    ToasterUtils.show("暂无下一条");
                                }
                            } else {
                                // A plain approve or reject always closes the screen after a "200"
                                // code.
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
     * 还原为未审核
     */
    private void restoreApproval() {
        // POST with approvalId only; a "200" code means the server reset the record to pending.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());

        HttpUtils.post(this, HttpUrlW.restoreApproval(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("还原为未审核 = " + result);
                CommonWorkResult work = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (work == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(work.getMessage());
                if ("200".equals(work.getCode())) {
                    //恢复为待审核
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
     * 删除弹框
     */
    private void setBubbleDialog(String body) {
        // The bubble is anchored to the right-hand menu button and offers only the delete entry
        // passed in as body.
        BubbleSpMoreDialog dialog = (BubbleSpMoreDialog) new BubbleSpMoreDialog(LordTenantRenewalApprovalActivity.this, body).setClickedView(llRightButton);
        dialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {

            }

            @Override
            public void DelPosition() {
                // User "3" deletes without a permission check; other users need the
                // "|approval_delete_all|" permission from checkPermission, otherwise they get the
                // auth_tip toast.
                if (user.equals("3")) {
                    deleteApproval();
                } else if (checkPermission("|approval_delete_all|")) {
                    deleteApproval();
                } else {
                    //提示：权限受限。
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }
        });
        // Taps outside the bubble do not dismiss it; only its own buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 删除审批
     */
    private void deleteApproval() {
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
                CommonWorkResult work = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (work == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(work.getMessage());
                // On "200" the screen closes and a "删除" event is posted without the record; only
                // this deletion path posts an event without businessVO.
                if ("200".equals(work.getCode())) {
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
     * 拼接标题：地址名+门牌号
     */
    private String setTitle(ApprovalBusinessVO zdxx) {
        // This overload takes an ApprovalBusinessVO, so the setTitle call with a string in
        // initView does not reach it. It joins the address name and door number with no separator
        // and skips empty parts. For example, "Garden Rd" and "101" give "Garden Rd101", and if
        // both are empty the result is an empty string.
        String title = "";
        if (!TextUtils.isEmpty(zdxx.getPropertyAdrrName())) {
            title = title + zdxx.getPropertyAdrrName();
        }
        if (!TextUtils.isEmpty(zdxx.getDoorNumber())) {
            title = title + zdxx.getDoorNumber();
        }
        return title;
    }
}
