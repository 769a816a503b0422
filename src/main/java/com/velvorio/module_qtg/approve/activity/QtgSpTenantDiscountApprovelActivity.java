/*
 * Shows a single voucher discount approval record and lets the user scan it, approve it, reject
 * it, restore it to pending, edit the voucher or delete the record. initView reads the record and
 * the caller's context from the launching intent, binds the views and calls initData. initData
 * starts an asynchronous details request that fills a one-page pager, and then calls initLevel.
 * initLevel works out which review stage applies ("终审" or "初审") and that stage's status; together
 * these decide which buttons show and which endpoint and request body the approval and restore
 * calls use. Outcomes go out on the default EventBus, and events from the edit screens reload this
 * page.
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
import com.velvorio.module_all.dialog.SpErrorDjqSmDialog;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantDjqDecFragment;
import com.velvorio.module_qtg.approve.mode.UpdateOneApprovalStatusDTO;
import com.velvorio.module_qtg.business.room.discount.QtgUpdateDjqDcActivity;
import com.velvorio.module_qtg.business.room.discount.QtgUpdateDjqDcMActivity;
import com.velvorio.module_qtg.business.room.discount.QtgUpdateDjqDcZActivity;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.ApprovalBusinessVODTO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.UpdateApprovalStatusDTO;
import com.velvorio.module_zz.model.VouchersDecVoModel;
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
 * Registers on the default EventBus in initView and unregisters in onDestroy, so sentParsms only
 * receives events while the screen is alive.
 */
public class QtgSpTenantDiscountApprovelActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private LinearLayout llRightButton;
    private TextView activityTitle;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private QuOneCommonTabLayout tabLayout;
    private TextView tipTv;
    private ViewPager vpList;
    private RoundTextView smRt;
    private RoundTextView bhRt;
    private RoundTextView sptgRt;
    private RoundTextView hywshRt;
    private RoundTextView tgNextRt;

    /**
     * Holds one title, so setTab builds exactly one tab and one fragment.
     */
    private String[] mTitles = {"优惠活动"};
    private ArrayList<Fragment> mFragments;
    private String approvalStatus, type, storeId;
    private String user, time;

    /**
     * Comes from the "ApprovalBusinessVO" intent extra and is dereferenced throughout without a
     * null check. initRestoreApproval also changes its status fields in place.
     */
    private ApprovalBusinessVO businessVO = null;
    /**
     * Stays null until vouchersDetails succeeds, which is why setDiscount returns early while it
     * is null.
     */
    private VouchersDecVoModel.DataDTO dataDTO;
    private LinearLayout bottomLl;
    /**
     * Status of the stage the current user acts on, computed in initLevel and reset to 0 by
     * initRestoreApproval. setInitView maps 0, 1 and 2 to button sets.
     */
    private int statusResult;
    /**
     * Passed to BubbleSpMoreDialog as the option text for the more menu. initLevel replaces the
     * default with "删除" in some cases.
     */
    private String msgDelete = "修改删除";
    /**
     * Starts as "终审" and is switched to "初审" by initLevel. It selects the permission flag, the
     * endpoint and the DTO shape in approval, restoreApproval and initDTO.
     */
    private String approvalUrl = "终审";

    @Override
    protected void initView() {
        this.setUseCommonHeadLayout(true);
        setTitle("优惠活动审批");

        // The "user" extra must be present, because initLevel and setBubbleDialog call equals on
        // it directly.
        approvalStatus = getIntent().getStringExtra("approvalStatus");
        user = getIntent().getStringExtra("user");
        time = getIntent().getStringExtra("time");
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
        // Runs before EventBus registration, so the first details request and status evaluation do
        // not depend on any event.
        initData();

        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it touches views. It reloads only for the three result
     * strings named here, then asks "SpMainActivity" to refresh too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel event) {
        if (event.getResult().equals("UpdateDjqDcZActivity") || event.getResult().equals("UpdateDjqDcMActivity") || event.getResult().equals("UpdateDjqDcActivity")) {
            initData();
            EventBus.getDefault().post(new EventBusModel("刷新", "SpMainActivity"));//发送消息通知其他页刷新
        }
    }


    @Override
    public void onClick(View v) {
        // Reject uses code 2 with the reason entered in SpBhyyDialog. Approve uses code 1 with
        // isNext 0, and "approve next" uses code 1 with isNext 1.
        switch (v.getId()) {
            case R.id.sm_rt:
                vouchersApprovalrList();
                break;
            case R.id.bh_rt:
                SpBhyyDialog dialog = new SpBhyyDialog(this, new SpBhyyListener() {
                    @Override
                    public void endSave(String msg) {
                        // The reason typed in the dialog becomes the reject remark in initDTO.
                        approval(2, 0, msg);
                    }
                });
                dialog.show(getSupportFragmentManager(), "SpBhyyDialog");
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
            case R.id.ll_right_button:
                setBubbleDialog(msgDelete);
                break;
            default:
                break;
        }
    }


    /**
     * Can run more than once (from initView and from sentParsms). Each run re-applies the click
     * listeners, fires a new details request and re-evaluates the status. initLevel runs
     * immediately, so button state does not wait for the network.
     */
    private void initData() {
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, hywshRt, tgNextRt);

        // Asynchronous; setTab runs only later, when the response succeeds.
        vouchersDetails();

        initLevel();
    }

    /**
     * For level 1, the final status is used. For level 2, the final status is used once the first
     * stage is approved (firstStatus 1); otherwise the first-stage status is used and the "初审"
     * path is chosen. Example: level 2, firstStatus 0 gives statusResult 0 with "初审"; level 2,
     * firstStatus 1, status 2 gives statusResult 2 with "终审". For any other level, statusResult
     * keeps its previous value, initially 0.
     */
    private void initLevel() {
        if (businessVO.getLevel() == 1) {//一级审批
            statusResult = businessVO.getStatus();
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {//已审批
                statusResult = businessVO.getStatus();
            } else {
                statusResult = businessVO.getFirstStatus();
                approvalUrl = "初审";
            }
        }

        // Users "1" and "2" get no more menu. An empty user gets delete only. Any other user gets
        // options that depend on the stage status.
        if (user.equals("1") || user.equals("2")) {
            llRightButton.setVisibility(View.GONE);
        } else {
            llRightButton.setVisibility(View.VISIBLE);
            if (user.equals("")) {
                msgDelete = "删除";
            } else {
                // A level 1 record that is already approved offers only delete; any other status
                // keeps the default edit-and-delete text.
                if (businessVO.getLevel() == 1) {//一级审批
                    if (businessVO.getStatus() == 1) {//已审批隐藏，其余可删除、编辑
                        msgDelete = "删除";
                    }
                } else if (businessVO.getLevel() == 2) {
                    // For level 2 with the first stage approved, any final status other than 2
                    // limits the menu to delete.
                    if (businessVO.getFirstStatus() == 1) {//已审批
                        llRightButton.setVisibility(View.VISIBLE);
                        if (businessVO.getStatus() != 2) {
                            msgDelete = "删除";
                        }
                    }
                }
            }
        }

        // setInitView resets every button first, and the bottom bar is then overridden here by
        // user type.
        setInitView();
        // For users other than "3", a record still pending (statusResult neither 1 nor 2) opens
        // the scan dialog automatically. The bottom bar is forced visible even when setInitView
        // hid it for a closed record. User "3" never sees the bar.
        if (!user.equals("3")) {
            if (statusResult != 1 && statusResult != 2) {
                vouchersApprovalrList();//扫描
            }
            bottomLl.setVisibility(View.VISIBLE);
        } else {
            bottomLl.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the record's sourceId as "vouchersId". A null parse and a non-"200" code each show a
     * toast and leave dataDTO unchanged. A progress dialog covers the request from Before to
     * Finished.
     */
    private void vouchersDetails() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("vouchersId", businessVO.getSourceId());
        HttpUtils.post(this, HttpUrlW.vouchersDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("优惠活动详情 = " + json);
                VouchersDecVoModel vouchersDecList = GsonUtils.parseFromJson(json, VouchersDecVoModel.class);
                if (vouchersDecList == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The code is compared as a string, and equals is called on the literal, so a null
                // code counts as a failure instead of throwing.
                if (!"200".equals(vouchersDecList.getCode())) {
                    ToasterUtils.show(vouchersDecList.getMessage());
                    return;
                }

                dataDTO = vouchersDecList.getData();
                // A success with no data builds no page, and edit stays disabled through the
                // dataDTO guard.
                if (dataDTO != null) {
                    setTab();
                }


            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Builds a new fragment list and adapter on every successful details load, so a reload after
     * an edit replaces the page with fresh data. The single fragment gets both the voucher details
     * and the approval record.
     */
    private void setTab() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String mTitle : mTitles) {
            mTabEntities.add(new QuTabEntity(mTitle));
        }
        List<String> pageTitles = Arrays.asList(mTitles);

        mFragments = new ArrayList<>();
        mFragments.add(QtgSpTenantDjqDecFragment.newInstance(dataDTO, businessVO));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, pageTitles);
        vpList.setAdapter(adapter);

        tabLayout.setTabData(mTabEntities);
        // Tab selection and pager paging are synced both ways, although with one page and a hidden
        // tab bar neither can change the position.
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
        // Hidden, because a single page needs no tab strip.
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * Everything is hidden first, so repeated calls never leave stale buttons visible. Only an
     * open record (isClosed 0) shows the bar: status 0 shows scan, reject and approve; status 1
     * shows only scan; status 2 shows scan and approve.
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
        }

        // User "3" sees the tip text while the record is pending (0) or rejected (2).
        if (user.equals("3")) {
            if (statusResult == 0 || statusResult == 2) {
                tipTv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Opens the abnormal-voucher scan dialog for this record. It is called both from the scan
     * button and automatically by initLevel.
     */
    private void vouchersApprovalrList() {
        SpErrorDjqSmDialog dialog = new SpErrorDjqSmDialog(this, "代金券异常扫描", businessVO);
        dialog.show(getSupportFragmentManager(), "SpErrorSmDialog");
    }

    //修改审批状态参数设置
    private String initDTO(int code, int isNext, String reject) {
        // Returns "" if approvalUrl holds neither stage value. The "终审" body carries the status
        // code unchanged, while the "初审" body re-maps it: code 1 becomes firstStatus 3, code 2
        // becomes 4, and anything else becomes 0. Example: rejecting at the first stage sends
        // firstStatus 4 with the reason as firstRejectRemark.
        String json = "";
        if (approvalUrl.equals("终审")) {
            UpdateApprovalStatusDTO approvalDTO = new UpdateApprovalStatusDTO();
            // The optional extras approvalStatus, time and user are copied only when non-empty.
            if (!TextUtils.isEmpty(approvalStatus)) {
                approvalDTO.setApprovalStatus(approvalStatus);
            }
            approvalDTO.setId(businessVO.getId());
            approvalDTO.setIsNext(isNext);//是否下一步
            approvalDTO.setRejectRemark(reject);
            approvalDTO.setStatus(code);
            approvalDTO.setStoreId(storeId);
            if (!TextUtils.isEmpty(time)) {
                approvalDTO.setTime(time);
            }
            approvalDTO.setType(type);
            if (!TextUtils.isEmpty(user)) {
                approvalDTO.setUser(user);
            }
            json = new Gson().toJson(approvalDTO);
        } else if (approvalUrl.equals("初审")) {
            UpdateOneApprovalStatusDTO approvalDTO = new UpdateOneApprovalStatusDTO();
            approvalDTO.setFirstRejectRemark(reject);
            int firstStatus = 0;
            if (code == 1) {
                firstStatus = 3;
            } else if (code == 2) {
                firstStatus = 4;
            }
            approvalDTO.setFirstStatus(firstStatus);
            approvalDTO.setId(businessVO.getId());
            json = new Gson().toJson(approvalDTO);
        }
        return json;
    }

    //驳回，通过的审批按钮点击事件
    private void approval(int code, int isNext, String reject) {
        String httpUrl = "";
        if (approvalUrl.equals("终审")) {
            if (businessVO.getLastIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            httpUrl = HttpUrlW.approval();
        } else if (approvalUrl.equals("初审")) {
            if (businessVO.getFirstIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            httpUrl = HttpUrlQtg.approval();
        }

        String json = initDTO(code, isNext, reject);

        HttpUtils.post(this, httpUrl, json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("审批 = " + json);
                ApprovalBusinessVODTO approvalDTO = GsonUtils.parseFromJson(json, ApprovalBusinessVODTO.class);
                if (approvalDTO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for both success and failure codes, and only "200"
                // goes on to notify and finish.
                ToasterUtils.show(approvalDTO.getMessage());
                if ("200".equals(approvalDTO.getCode())) {
                    if (code == 2) {
                        EventBus.getDefault().post(new EventBusModel("驳回", "Approval",businessVO));//发送消息通知其他页刷新
                    } else if (code == 1) {
                        EventBus.getDefault().post(new EventBusModel("通过", "Approval",businessVO));//发送消息通知其他页刷新
                    }
                    // The screen closes only after a successful call, so a rejected request leaves
                    // the user here to retry.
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
        String httpUrl = "";
        if (approvalUrl.equals("终审")) {
            if (businessVO.getLastIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            httpUrl = HttpUrlW.restoreApproval();
        } else if (approvalUrl.equals("初审")) {
            if (businessVO.getFirstIsAuth() == 0) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
            httpUrl = HttpUrlQtg.restoreApproval();
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, httpUrl, params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("还原为未审批 = " + json);
                CommonWorkResult commonResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (commonResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonResult.getMessage());
                if ("200".equals(commonResult.getCode())) {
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


    //还原为未审批，view刷新
    private void initRestoreApproval() {
        // Clears only the stage that was restored: the final status for level 1 or for level 2
        // with an approved first stage, otherwise the first-stage status and remark. statusResult
        // 0 then makes setInitView show scan, reject and approve again. approvalUrl is left as it
        // was.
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
        // Carries the changed record so other screens can update their copy without refetching.
        EventBus.getDefault().post(new EventBusModel("还原", "Approval",businessVO));//发送消息通知其他页刷新
    }

    //更多（修改，删除）
    private void setBubbleDialog(String moreString) {
        // The option text decides what the bubble offers, and the bubble is anchored under the
        // right-hand header button. Touching outside does not close it.
        BubbleSpMoreDialog dialog = (BubbleSpMoreDialog) new BubbleSpMoreDialog(
                this, moreString).setClickedView(llRightButton);
        dialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() { //修改
                setDiscount();
            }

            @Override
            public void DelPosition() { //删除
                // User "3" may always delete. Anyone else needs the "|agent_approval_delete_all|"
                // permission, or sees the auth tip.
                if (user.equals("3")) {
                    deleteApproval();
                } else if (checkPermission("|agent_approval_delete_all|")) {
                    deleteApproval();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Uses the same endpoint whatever the stage, keyed by the record id as "approvalId".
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
            public void OnSucceess(String json) {
                Logger.d("删除审批 = " + json);
                CommonWorkResult commonResult = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (commonResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonResult.getMessage());
                if ("200".equals(commonResult.getCode())) {
                    // Finishes before posting, and unlike the approval events this one carries no
                    // record.
                    finish();
                    EventBus.getDefault().post(new EventBusModel("删除", "Approval"));//发送消息通知其他页刷新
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


    //点击更多（修改），跳转到代金券优惠修改界面
    private void setDiscount() {
        // details not loaded yet or request failed
        if (dataDTO == null) {
            return;
        }
        // Voucher types 1, 2 and 3 each open their own edit screen with the record's sourceId as
        // "vid". Any other type does nothing.
        if (dataDTO.getVouchersType() == 1) {
            startActivity(new Intent(this, QtgUpdateDjqDcActivity.class).putExtra("vid", businessVO.getSourceId()));
        } else if (dataDTO.getVouchersType() == 2) {
            startActivity(new Intent(this, QtgUpdateDjqDcMActivity.class).putExtra("vid", businessVO.getSourceId()));
        } else if (dataDTO.getVouchersType() == 3) {
            startActivity(new Intent(this, QtgUpdateDjqDcZActivity.class).putExtra("vid", businessVO.getSourceId()));
        }
    }

    /**
     * Layout inflated by BaseActivity before initView looks up the views.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_tenant_discouont_approve;
    }
}
