/*
 * Shows one deposit-collection approval record passed in through the Intent and lets the viewer
 * approve, reject, restore, scan for anomalies, edit or delete it. initView reads the extras and
 * views, then initData builds a one-page pager with its tab bar hidden, picks the "more" menu
 * label and calls setInitView, which shows buttons according to businessVO's status (0, 1 or 2).
 * Each action calls the server through HttpUtils with a progress dialog around the call. On a
 * "200" code it updates businessVO locally and posts an EventBusModel tagged "Approval". The
 * activity also subscribes to EventBus so that a "finish" message from UpdateTenantDepositActivity
 * rebuilds the page after an edit.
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
import com.velvorio.module_zz.approve.fragment.SpTenantDjjlDecFragment;
import com.velvorio.module_zz.business.room.deposit.UpdateTenantDepositActivity;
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
 * 租客-收定金-审批
 */
public class SpTenantDepositApprovelActivity extends BaseActivity implements View.OnClickListener {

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
    private RoundTextView hywshRt;
    private RoundTextView bhRt;
    private RoundTextView tgNextRt;
    private RoundTextView sptgRt;
    /**
     * Only one title, so the pager holds a single fragment and initData hides the tab bar.
     */
    private String[] mTitles = {"查看定金"};
    private ArrayList<Fragment> mFragments;
    //租客-收定金-审批数据模型
    private ApprovalBusinessVO businessVO = null;
    /**
     * approvalStatus, user and time come from the Intent extras; approval() echoes them into its
     * request, and they are handed on when the next record is opened.
     */
    private String approvalStatus;
    /**
     * Compared against "1", "2", "3" and "" throughout, so initView expects the "user" extra to be
     * present; a missing extra makes the first user.equals call in initData throw.
     */
    private String user;
    private String time;
    private String storeId;
    private String type;
    //异常扫描模型数据
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();
    /**
     * Label handed to BubbleSpMoreDialog to choose its menu entries; initData switches it to "删除"
     * when user is "" or the record is already approved.
     */
    private String msgDelete = "修改删除";

    @Override
    protected void initView() {
        //使用公共头
        setUseCommonHeadLayout(true);
        //设置title
        setTitle("收取定金审批");
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
        // initData and every request read businessVO's fields, so this extra must be present.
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

        // Runs last because initData touches every view looked up above.
        initData();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_tenant_deposit_approve;
    }


    @Override
    public void onClick(View v) {
        // These ids receive clicks because initData registers this activity as their listener
        // through setOnclickListeners.
        switch (v.getId()) {
            case R.id.ll_right_button://修改/删除
                setBubbleDialog(msgDelete);
                break;
            case R.id.sm_rt://扫描异常
                scanApproval();
                break;
            case R.id.bh_rt://驳回
                // The reject dialog collects a reason and returns it through endSave, which then
                // sends status 2 with isNext 0.
                new SpBhyyDialog(SpTenantDepositApprovelActivity.this, new SpBhyyListener() {
                    @Override
                    public void endSave(String msgContent) {
                        approval(2, 0, msgContent);
                    }
                }).show(getSupportFragmentManager(), "SpBhyyDialog");

                break;
            case R.id.sptg_rt://审批通过
                // Approves without asking for a next record, so a successful response simply
                // closes this screen.
                approval(1, 0, "");
                break;
            case R.id.hywsh_rt://恢复为未审批
                restoreApproval();
                break;
            case R.id.tg_next_rt://通过，获取下一条审批
                // Approves with isNext 1, so on success the server may return the next record to
                // open in place of this one.
                approval(1, 1, "");
                break;
        }
    }

    //接收EventBus消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Reacts only to the edit screen's "finish" message: it rebuilds the pager from businessVO
        // and then posts "刷新" addressed to SpMainActivity.
        if (eventBusModel.getResult().equals("UpdateTenantDepositActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                initData();
                EventBus.getDefault().post(new EventBusModel("刷新", "SpMainActivity"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initData registers only when not already registered, so this check keeps unregistering
        // balanced with that single registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(SpTenantDepositApprovelActivity.this);
        }
    }

    private void initData() {
        // initData also runs again from sentParsms, and greenrobot EventBus throws if the same
        // subscriber is registered twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);

        // Calling this again on a rebuild replaces each view's click listener with the same
        // activity.
        setOnclickListeners(SpTenantDepositApprovelActivity.this, llRightButton, smRt, bhRt,
                sptgRt, hywshRt, tgNextRt);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String tab : mTitles) {
            tabEntities.add(new QuTabEntity(tab));
        }
        List<String> titles = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();
        // A new fragment list and adapter are created on each call, so a rebuild after an edit
        // shows a fresh SpTenantDjjlDecFragment for the same source id, room id and business type.
        mFragments.add(SpTenantDjjlDecFragment.newInstance(businessVO.getSourceId(), businessVO.getRoomId(), businessVO.getBusinessType(), businessVO));
        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, titles));
        tabLayout.setTabData(tabEntities);
        // Tab selection moves the pager and page selection moves the tab, keeping both on the same
        // index.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //设置页面切换事件，通知滑动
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
        // With a single title the tab bar carries no choice, so it stays hidden while the pager
        // still shows page 0.
        tabLayout.setVisibility(View.GONE);


        // First match wins: users "1" and "2" lose the menu entirely, "" gets delete only, and any
        // other user gets delete only when status is 1. Example: user "3" with status 1 sees "删除",
        // while user "3" with status 0 keeps "修改删除".
        if (user.equals("1") || user.equals("2")) {
            llRightButton.setVisibility(View.GONE);
        } else if (user.equals("")) {
            msgDelete = "删除";
        } else if (businessVO.getStatus() == 1) {//已经是审批通过状态
            msgDelete = "删除";
        }

        setInitView();
        // Every user other than "3" gets the bottom bar, and when the status is neither 1 nor 2
        // the anomaly scan runs automatically on open. User "3" gets no bottom bar and no
        // automatic scan.
        if (!user.equals("3")) {
            if (businessVO.getStatus() != 1 && businessVO.getStatus() != 2) {
                scanApproval();//扫描异常
            }

            bottomLl.setVisibility(View.VISIBLE);
        } else {
            bottomLl.setVisibility(View.GONE);
        }

    }

    //数据状态替换按钮
    private void setInitView() {
        // Everything is hidden first so that calling this again, for example after a restore,
        // leaves no buttons from the previous status. Status 0 shows scan, reject, approve and
        // approve-next; status 1 shows scan only; status 2 shows scan, approve and restore; any
        // other value shows none.
        smRt.setVisibility(View.GONE);
        bhRt.setVisibility(View.GONE);
        sptgRt.setVisibility(View.GONE);
        hywshRt.setVisibility(View.GONE);
        tgNextRt.setVisibility(View.GONE);
        if (businessVO.getStatus() == 0) {//未审批
            smRt.setVisibility(View.VISIBLE);
            bhRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            tgNextRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 1) {//审批通过
            smRt.setVisibility(View.VISIBLE);
        } else if (businessVO.getStatus() == 2) {//已驳回
            smRt.setVisibility(View.VISIBLE);
            sptgRt.setVisibility(View.VISIBLE);
            hywshRt.setVisibility(View.VISIBLE);
        }
        //显示提示文字
        if (user.equals("3") && (businessVO.getStatus() == 0 || businessVO.getStatus() == 2)) {
            tipTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 租客-审批扫描
     */
    private void scanApproval() {
        // GET request keyed only by the approval id.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());

        HttpUtils.get(SpTenantDepositApprovelActivity.this, HttpUrlW.scanApproval(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("扫描异常 = " + result);
                ApprovalScanVOModel model = GsonUtils.parseFromJson(result, ApprovalScanVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code shows the server message but does not stop the method: data, if
                // present, is still shown.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                }
                // The shared list is cleared and refilled so the dialog receives only this
                // response's items; with null data no dialog opens.
                if (model.getData() != null) {
                    scanVOList.clear();
                    scanVOList.addAll(model.getData());
                    new SpErrorSmDialog(SpTenantDepositApprovelActivity.this, businessVO.getId(), "收取定金异常扫描", scanVOList).show(getSupportFragmentManager(), "SpErrorSmDialog");
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                // Before and Finished bracket the request with the progress dialog.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 租客-审批通过/驳回
     */
    private void approval(int status, int isNext, String rejectRemark) {
        UpdateApprovalStatusDTO approvalStatusDTO = new UpdateApprovalStatusDTO();
        // Optional fields are set only when non-empty, so empty or null extras stay unset in the
        // JSON rather than being sent as empty strings.
        if (!TextUtils.isEmpty(approvalStatus)) {
            approvalStatusDTO.setApprovalStatus(approvalStatus);
        }

        approvalStatusDTO.setId(businessVO.getId());
        // isNext is 0 or 1 and status is 1 or 2; every call site in onClick passes isNext 0
        // together with status 2.
        approvalStatusDTO.setIsNext(isNext);//是否获取下一条审批 0:否 1：是
        approvalStatusDTO.setRejectRemark(rejectRemark);//驳回原因
        approvalStatusDTO.setStatus(status);//状态：1通过 2驳回
        approvalStatusDTO.setStoreId(storeId);
        if (!TextUtils.isEmpty(time)) {
            approvalStatusDTO.setTime(time);
        }
        approvalStatusDTO.setType(type);
        if (!TextUtils.isEmpty(user)) {
            approvalStatusDTO.setUser(user);
        }

        // The DTO is serialized with Gson and posted as the JSON body.
        HttpUtils.post(SpTenantDepositApprovelActivity.this, HttpUrlW.approval(), new Gson().toJson(approvalStatusDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("审批 = " + result);
                ApprovalBusinessVODTO model = GsonUtils.parseFromJson(result, ApprovalBusinessVODTO.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code; only "200" goes on to change
                // local state.
                ToasterUtils.show(model.getMessage());

                if ("200".equals(model.getCode())) {
                    // On success the local copy is updated to match: the current user's name read
                    // from preferences key "userName", the current time through DateUtils.getTime
                    // and, for a rejection, the reason. The updated businessVO is then posted with
                    // tag "Approval".
                    if (status == 2) {//驳回状态
                        businessVO.setStatus(2);
                        businessVO.setRejectName(PreferencesUtils.getString(SpTenantDepositApprovelActivity.this, "userName"));
                        Calendar now = Calendar.getInstance();
                        businessVO.setRejectTime(DateUtils.getTime(now.getTime()));
                        businessVO.setRejectRemark(rejectRemark);
                        EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                    } else if (status == 1) {//通过状态
                        businessVO.setStatus(1);
                        businessVO.setRealAuditName(PreferencesUtils.getString(SpTenantDepositApprovelActivity.this, "userName"));
                        Calendar now = Calendar.getInstance();
                        businessVO.setAuditTime(DateUtils.getTime(now.getTime()));
                        EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));
                    }
                    //通过后，获取下一条审批
                    if (isNext == 1) {
                        if (model.getData() != null) {
                            finish();
                            MdUtils.getInstance().setApprovalStartActivity(mContext, approvalStatus, user, time, storeId, type, businessVO, model.getData());
                        } else {
                            ToasterUtils.show("暂无下一条");
                        }
                    } else {
                        finish();
                    }

                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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
     * 租客-恢复审批
     */
    private void restoreApproval() {
        HttpParams params = HttpUtils.getHttpParams();
        // POST keyed by the approval id, resetting the record to unapproved on the server.
        params.put("approvalId", businessVO.getId());

        HttpUtils.post(SpTenantDepositApprovelActivity.this, HttpUrlW.restoreApproval(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("还原为未审批 = " + result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());

                // Unlike approve and delete, a restore keeps the screen open. Status goes back to
                // 0 and the reject remark is cleared, then setInitView shows the status-0 buttons.
                // Example: a rejected record showing scan, approve and restore then shows scan,
                // reject, approve and approve-next.
                if ("200".equals(model.getCode())) {
                    businessVO.setStatus(0);
                    businessVO.setRejectRemark("");
                    setInitView();
                    EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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


    //弹出框
    private void setBubbleDialog(final String message) {
        // The bubble is anchored to the more button and cannot be dismissed by tapping outside;
        // message decides which menu entries it offers.
        BubbleSpMoreDialog bubbleDialog = (BubbleSpMoreDialog) new BubbleSpMoreDialog(SpTenantDepositApprovelActivity.this, message).setClickedView(llRightButton);
        // The edit entry opens UpdateTenantDepositActivity with the business type, the source id
        // as "earnestId" and a title built by the setTitle(ApprovalBusinessVO) overload below, not
        // Activity.setTitle. When that screen posts "finish", sentParsms rebuilds this page.
        bubbleDialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {
                //修改
                startActivity(new Intent(SpTenantDepositApprovelActivity.this, UpdateTenantDepositActivity.class)
                        .putExtra("businessType", businessVO.getBusinessType())
                        .putExtra("earnestId", businessVO.getSourceId())
                        .putExtra("title", setTitle(businessVO)));//标题
            }

            @Override
            public void DelPosition() {
                //删除
                if (user.equals("3")) {
                    deleteApproval();
                } else {
                    if (checkPermission("|approval_delete_all|")) {//删除
                        deleteApproval();
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                }
            }
        });
        bubbleDialog.setCanceledOnTouchOutside(false);
        bubbleDialog.show();
    }

    /**
     * 租客-删除审批
     */
    private void deleteApproval() {
        HttpParams params = HttpUtils.getHttpParams();
        // POST keyed by the approval id.
        params.put("approvalId", businessVO.getId());

        HttpUtils.post(SpTenantDepositApprovelActivity.this, HttpUrlW.deleteApproval(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("删除审批 = " + result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());

                // On success the screen closes and a "删除" event with tag "Approval" is posted.
                // Unlike the other events, this one carries no businessVO.
                if ("200".equals(model.getCode())) {
                    finish();
                    EventBus.getDefault().post(new EventBusModel("删除", "Approval"));
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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

    //按审批类型跳转对应的审批页面
    private void setStartActivity(ApprovalBusinessVO dataDTO) {
        // Chooses the screen by the record's type code: 1, 3, 5, 9 and 10 each map to their own
        // activity, and 7 or 8 reopen this same class. Each gets the same four extras, and any
        // other type starts nothing.
        if (dataDTO.getType() == 1) {
            startActivity(new Intent(SpTenantDepositApprovelActivity.this, SpTenantNewRoomApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus).putExtra("user", user).putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        } else if (dataDTO.getType() == 3) {
            startActivity(new Intent(SpTenantDepositApprovelActivity.this, SpTenantRenewalApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus).putExtra("user", user).putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        } else if (dataDTO.getType() == 5) {
            startActivity(new Intent(SpTenantDepositApprovelActivity.this, SpTenantCheckOutApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus).putExtra("user", user).putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        } else if (dataDTO.getType() == 7 || dataDTO.getType() == 8) {
            startActivity(new Intent(SpTenantDepositApprovelActivity.this, SpTenantDepositApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus).putExtra("user", user).putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        } else if (dataDTO.getType() == 9) {
            startActivity(new Intent(SpTenantDepositApprovelActivity.this, SpTenantDiscountApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus).putExtra("user", user).putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        } else if (dataDTO.getType() == 10) {
            startActivity(new Intent(SpTenantDepositApprovelActivity.this, SpTenantDeliverApprovelActivity.class)
                    .putExtra("approvalStatus", approvalStatus).putExtra("user", user).putExtra("time", time)
                    .putExtra("ApprovalBusinessVO", dataDTO));
        }
    }

    //拼接标题
    private String setTitle(ApprovalBusinessVO vo) {
        // Joins the address name and door number, skipping null or empty parts; for example, "A栋"
        // and "101" give "A栋101", and two empty parts give "".
        String title = "";
        if (!TextUtils.isEmpty(vo.getPropertyAdrrName())) {
            title += vo.getPropertyAdrrName();
        }

        if (!TextUtils.isEmpty(vo.getDoorNumber())) {
            title += vo.getDoorNumber();
        }

        return title;
    }
}
