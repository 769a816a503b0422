/*
 * Shows one delivery-note approval record, passed in the launching Intent, and lets the user act
 * on it. initView reads the Intent extras and binds the views, then calls initData. initData
 * builds a one-page pager around a check fragment and sets which controls each user value sees,
 * then setInitView picks the bottom buttons from the record's status. Each action (scan, reject,
 * approve, approve and go to the next record, restore, edit, delete) makes one network call. On
 * success it changes the shared businessVO, posts an EventBusModel, and either redraws the buttons
 * or closes the screen. The activity is registered on EventBus between initView and onDestroy, and
 * a matching event rebuilds the page.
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
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverMenuActivity;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_zz.approve.fragment.SpTenantDeliverCheckFragment;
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
 * One onClick handles every button that initData registers, dispatching on the view id.
 */
public class SpTenantDeliverApprovelActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private QuOneCommonTabLayout tabLayout;
    private ViewPager vpList;

    private RoundTextView smRt;
    private RoundTextView bhRt;
    private RoundTextView sptgRt;

    private TextView tipTv;
    private LinearLayout bottomLl;
    private RoundTextView hywshRt;
    private RoundTextView tgNextRt;

    /**
     * These five Intent extras are stored as received and passed unchanged into the approval
     * request and the next-record launch; user also decides which controls are visible.
     */
    private String approvalStatus;
    private String user;
    private String time;
    private String storeId;
    private String type;

    /**
     * A single title, so the pager gets one tab and one fragment.
     */
    private String[] mTitles = {"查看交割单"};
    private ArrayList<Fragment> mFragments;
    /**
     * Must be present in the Intent, since initData dereferences it at once; approval and
     * restoreApproval change it in place after a successful call and post it with their events.
     */
    private ApprovalBusinessVO businessVO = null;
    /**
     * A reused buffer: each scan clears it and refills it before handing it to the result dialog.
     */
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_tenant_deliver_approve;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);

        setTitle("交割单审批");

        // Any extra may be absent; approval skips approvalStatus, time and user when they are null
        // or empty, but initData calls equals on user, so user must be supplied.
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
        storeId = getIntent().getStringExtra("storeId");
        type = getIntent().getStringExtra("type");
        businessVO = (ApprovalBusinessVO) getIntent().getSerializableExtra("ApprovalBusinessVO");

        // The views must be bound before initData, which sets their listeners and visibility.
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

        initData();

        // EventBus throws if an object registers twice, so the isRegistered check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView so the bus holds no reference
        // to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because initData touches views; events whose result is any
     * other string are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        if (model.getResult().equals("EcontractTenantDeliverMenuActivity")) {
            // 处理单据后刷新界面
            initData();
            // 处理单据后刷新主界面
            EventBus.getDefault().post(new EventBusModel("刷新", "SpMainActivity"));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the six ids registered in initData reach this switch.
        switch (v.getId()) {
            case R.id.ll_right_button:
                // 右上角
                setBubbleDialog("删除");
                break;
            case R.id.sm_rt:
                // 异常扫描
                scanApproval();
                break;
            case R.id.bh_rt:
                // 驳回
                new SpBhyyDialog(this, new SpBhyyListener() {
                    @Override
                    public void endSave(String msgContent) {
                        approval(2, 0, msgContent);
                    }
                }).show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.sptg_rt:
                // 审批通过
                approval(1, 0, "");
                break;
            case R.id.hywsh_rt:
                // 还原为未审批
                restoreApproval();
                break;
            case R.id.tg_next_rt:
                // 审批通过，下一条
                approval(1, 1, "");
                break;
        }
    }

    private void initData() {
        // The more button is shown first and may be hidden again further down by the user check.
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);

        // Listeners are set again on each refresh; setting them again replaces the earlier
        // listener on the same views.
        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, hywshRt, tgNextRt);

        //tab
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String mTitle : mTitles) {
            mTabEntities.add(new QuTabEntity(mTitle));
        }
        List<String> titleList = Arrays.asList(mTitles);

        mFragments = new ArrayList<>();
        // A new fragment is built on each call, so a refresh after editing reloads the note. It
        // receives the source, housing, room and store ids, the address title from
        // setTitle(ApprovalBusinessVO), the business type and the whole record.
        mFragments.add(SpTenantDeliverCheckFragment.newInstance(businessVO.getSourceId(), businessVO.getHousingId(), businessVO.getRoomId(), businessVO.getStoreId(), setTitle(businessVO), businessVO.getBusinessType(), businessVO));

        // A new adapter on each call drops the fragment list from the previous build.
        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, titleList));
        tabLayout.setTabData(mTabEntities);
        // Tabs and pager are kept in step both ways: choosing a tab moves the pager, and swiping
        // the pager moves the tab.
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
        // Hidden because there is only one page to switch to.
        tabLayout.setVisibility(View.GONE);
        // 删除权限
        if (user.equals("1") || user.equals("2")) {
            llRightButton.setVisibility(View.GONE);
        } else {
            llRightButton.setVisibility(View.VISIBLE);
        }
        // user 为 3 时隐藏审批操作栏
        if (user.equals("3")) {
            bottomLl.setVisibility(View.GONE);
        } else {
            bottomLl.setVisibility(View.VISIBLE);
        }
        
        // Runs last so the status rules override the user-based visibility set just above.
        setInitView();

    }

    private void setInitView() {
        // All five buttons are hidden first, so a repeat call after a restore leaves no buttons
        // from the earlier status on screen.
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        // Status 0 shows reject, approve and approve-and-next. Status 1 hides the whole bar.
        // Status 2 shows approve and restore. Any other status leaves all five buttons hidden and
        // the bar as initData set it.
        if (businessVO.getStatus() == 0) {
            // 没审批
            bhRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            tgNextRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 1) {
            // 已审批
            bottomLl.setVisibility(View.GONE);
        } else if (businessVO.getStatus() == 2) {
            // 已驳回
            sptgRt.setVisibility(View.VISIBLE);
            hywshRt.setVisibility(View.VISIBLE);
        }
        // The tip appears only for user "3" on a pending or rejected record, the same case in
        // which initData has hidden the action bar.
        if (user.equals("3") && (businessVO.getStatus() == 0 || businessVO.getStatus() == 2)) {
            tipTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取审批异常
     */
    private void scanApproval() {
        // Base parameters come from HttpUtils, and the record id is added as approvalId for a GET.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.get(SpTenantDeliverApprovelActivity.this, HttpUrlW.scanApproval(), params, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String jsonResult) {
                Logger.d("扫描异常 = " + jsonResult);
                ApprovalScanVOModel model = GsonUtils.parseFromJson(jsonResult, ApprovalScanVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // A non-200 code only shows the server message; the result dialog still opens
                    // whenever data is non-null.
                    if (!"200".equals(model.getCode())) {
                        ToasterUtils.show(model.getMessage());
                    }
                    if (model.getData() != null) {
                        // Clearing before addAll replaces, rather than appends to, the results of
                        // an earlier scan.
                        scanVOList.clear();
                        scanVOList.addAll(model.getData());
                        new SpErrorSmDialog(SpTenantDeliverApprovelActivity.this, businessVO.getId(), "交割单异常扫描", scanVOList).show(getSupportFragmentManager(), "SpErrorSmDialog");
                    }
                }
            }

            @Override
            public void Before() {
                // Before and Finished show and remove the progress dialog around the request.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 审批操作
     */
    private void approval(int status, int isNext, String rejectRemark) {
        // 审批通过或者拒绝
        UpdateApprovalStatusDTO dto = new UpdateApprovalStatusDTO();
        // Optional filters are copied only when non-empty, so an absent extra leaves that DTO
        // field unset.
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
        Gson gson = new Gson();
        // This request posts a JSON body built with Gson, while restore and delete post form
        // parameters.
        String dataJson = gson.toJson(dto);
        // 提交审批
        HttpUtils.post(SpTenantDeliverApprovelActivity.this, HttpUrlW.approval(), dataJson,
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String jsonResult) {
                        Logger.d("审批 = " + jsonResult);
                        ApprovalBusinessVODTO vodto = GsonUtils.parseFromJson(jsonResult, ApprovalBusinessVODTO.class);
                        if (vodto == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        // The server message is shown whatever the code; local state changes only
                        // on code "200".
                        ToasterUtils.show(vodto.getMessage());
                        if ("200".equals(vodto.getCode())) {
                            // A rejection is recorded locally with the user name stored in
                            // preferences under "userName", the current time and the reason, then
                            // posted so subscribers can update their copy.
                            if (status == 2) {
                                // 驳回
                                businessVO.setStatus(2);
                                businessVO.setRejectName(PreferencesUtils.getString(SpTenantDeliverApprovelActivity.this, "userName"));
                                Calendar calendar = Calendar.getInstance();
                                businessVO.setRejectTime(DateUtils.getTime(calendar.getTime()));
                                businessVO.setRejectRemark(rejectRemark);
                                EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                            } else if (status == 1) {
                                // 审批通过
                                businessVO.setStatus(1);
                                businessVO.setRealAuditName(PreferencesUtils.getString(SpTenantDeliverApprovelActivity.this, "userName"));
                                Calendar calendar = Calendar.getInstance();
                                businessVO.setAuditTime(DateUtils.getTime(calendar.getTime()));
                                EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));
                            }
                            // With isNext 1, the screen closes and the next record is opened
                            // through MdUtils only if the response carries one. Otherwise a toast
                            // is shown and the screen stays open.
                            if (isNext == 1) {
                                if (vodto.getData() != null) {
                                    finish();
                                    // 处理下一条
                                    MdUtils.getInstance().setApprovalStartActivity(mContext,
                                            approvalStatus, user, time, storeId, type, businessVO, vodto.getData());
                                } else {
                                    ToasterUtils.show("暂无下一条");
                                }
                            } else {
                                // A plain approve or reject closes the screen after success.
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
     * 还原审批
     */
    private void restoreApproval() {
        // 还原为未审批
        HttpParams params = HttpUtils.getHttpParams();
        // Unlike approval, restoring sends only the record id.
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(SpTenantDeliverApprovelActivity.this, HttpUrlW.restoreApproval(), params,
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String jsonResult) {
                        Logger.d("还原为未审批 = " + jsonResult);
                        CommonWorkResult result = GsonUtils.parseFromJson(jsonResult, CommonWorkResult.class);
                        if (result == null) {
                            ToasterUtils.show("网络访问失败");
                        } else {
                            ToasterUtils.show(result.getMessage());
                            if ("200".equals(result.getCode())) {
                                // The screen stays open: the status is reset to 0 and the remark
                                // cleared, so setInitView shows the pending buttons again. The
                                // restored record is then posted.
                                businessVO.setStatus(0);
                                businessVO.setRejectRemark("");
                                setInitView();
                                EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));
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
     * 右上角更多操作
     */
    private void setBubbleDialog(String msg) {
        // The bubble dialog is anchored to the more button and receives the fixed label "删除".
        BubbleSpMoreDialog spMoreDialog = new BubbleSpMoreDialog(SpTenantDeliverApprovelActivity.this, msg);
        spMoreDialog.setClickedView(llRightButton);
        spMoreDialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {
                // The edit choice opens the delivery-note menu; an event with the matching result
                // string later rebuilds this screen in sentParsms.
                setJgd();
            }

            @Override
            public void DelPosition() {
                // User "3" may delete without a check; every other user needs the
                // "|approval_delete_all|" permission, or a denial message is shown.
                if (user.equals("3")) {
                    deleteApproval();
                } else {
                    if (checkPermission("|approval_delete_all|")) {
                        deleteApproval();
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                }
            }
        });
        // Touching outside does not close the dialog, so the user must choose an option.
        spMoreDialog.setCanceledOnTouchOutside(false);
        spMoreDialog.show();
    }

    /**
     * 删除审批
     */
    private void deleteApproval() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(SpTenantDeliverApprovelActivity.this, HttpUrlW.deleteApproval(), params,
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String jsonResult) {
                        Logger.d("删除审批 = " + jsonResult);
                        CommonWorkResult result = GsonUtils.parseFromJson(jsonResult, CommonWorkResult.class);
                        if (result == null) {
                            ToasterUtils.show("网络访问失败");
                        } else {
                            ToasterUtils.show(result.getMessage());
                            if ("200".equals(result.getCode())) {
                                // finish only schedules the close, so the delete event below is
                                // still posted; it carries no record.
                                finish();
                                EventBus.getDefault().post(new EventBusModel("删除", "Approval"));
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
     * Picks the screen from dataDTO's type: 1 new-room contract, 3 renewal, 5 check-out, 7 or 8
     * deposit, 9 discount, 10 this class again. Types 2, 4, 6 and any unlisted type start nothing.
     * Each launch forwards approvalStatus, user, time and the record, but not storeId or type.
     */
    private void setStartActivity(ApprovalBusinessVO dataDTO) {
        if (dataDTO.getType() == 1) {
            // 新房合同审批
            startActivity(new Intent(SpTenantDeliverApprovelActivity.this, SpTenantNewRoomApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO)
            );
        } else if (dataDTO.getType() == 2) {

        } else if (dataDTO.getType() == 3) {
            // 续住
            startActivity(new Intent(SpTenantDeliverApprovelActivity.this, SpTenantRenewalApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO)
            );
        } else if (dataDTO.getType() == 4) {

        } else if (dataDTO.getType() == 5) {
            // 退租
            startActivity(new Intent(SpTenantDeliverApprovelActivity.this, SpTenantCheckOutApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO)
            );
        } else if (dataDTO.getType() == 6) {

        } else if (dataDTO.getType() == 7 | dataDTO.getType() == 8) {
            // 预定金补缴金
            startActivity(new Intent(SpTenantDeliverApprovelActivity.this, SpTenantDepositApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO)
            );
        } else if (dataDTO.getType() == 9) {
            // 优惠
            startActivity(new Intent(SpTenantDeliverApprovelActivity.this, SpTenantDiscountApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO)
            );
        } else if (dataDTO.getType() == 10) {
            // 交割单
            startActivity(new Intent(SpTenantDeliverApprovelActivity.this, SpTenantDeliverApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus)
                    .putExtra("user", user)
                    .putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO)
            );
        }
    }

    private void setJgd() {
        // The record's sourceId is passed as deliveryId, along with a fixed preStatus and the same
        // address title the fragment shows.
        Intent intent = new Intent(SpTenantDeliverApprovelActivity.this, EcontractTenantDeliverMenuActivity.class);
        intent.putExtra("housingId", businessVO.getHousingId());
        intent.putExtra("roomId", businessVO.getRoomId());
        intent.putExtra("storeId", businessVO.getStoreId());
        intent.putExtra("deliveryId", businessVO.getSourceId());
        intent.putExtra("tenantsId", businessVO.getTenantsId());
        intent.putExtra("preStatus", "已预做");
        intent.putExtra("title", setTitle(businessVO));
        startActivity(intent);
    }

    /**
     * Used instead of Activity's setTitle(CharSequence) only when the argument is an
     * ApprovalBusinessVO.
     */
    private String setTitle(ApprovalBusinessVO dataDTO) {
        // Joins the address name and door number, skipping any part that is null or empty. For
        // example, "A栋" and "302" give "A栋302", and two empty parts give an empty title.
        String title = "";
        if (!TextUtils.isEmpty(dataDTO.getPropertyAdrrName())) {
            title += dataDTO.getPropertyAdrrName();
        }
        if (!TextUtils.isEmpty(dataDTO.getDoorNumber())) {
            title += dataDTO.getDoorNumber();
        }
        return title;
    }

}
