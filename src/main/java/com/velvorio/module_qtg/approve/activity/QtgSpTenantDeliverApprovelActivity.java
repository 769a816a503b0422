/*
 * Shows one approval record for a tenant handover sheet and lets the viewer approve, reject,
 * restore, scan, edit or delete it; the record arrives as a serialized ApprovalBusinessVO in the
 * launching Intent. initView reads the extras and views, then initData builds the single-page
 * pager and calls initLevel. initLevel derives statusResult and the review stage (approvalUrl)
 * from the record, and setInitView turns them into bottom-button visibility. The network actions
 * post to the server and, on a "200" code, broadcast an EventBusModel so list screens can refresh.
 * The activity stays registered on EventBus while alive, so an edit saved in the handover editor
 * re-runs initData.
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
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverMenuActivity;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.dialog.BubbleSpMoreDialog;
import com.velvorio.module_all.dialog.SpBhyyDialog;
import com.velvorio.module_all.dialog.SpErrorSmDialog;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantDeliverCheckFragment;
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

public class QtgSpTenantDeliverApprovelActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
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
    private LinearLayout bottomLl;
    private String time;
    private String user;
    private String type;
    /**
     * Status the bottom buttons are chosen from, following setInitView's comments: 0 pending, 1
     * approved, 2 rejected. initLevel sets it from either the final or the first-stage status, and
     * initRestoreApproval resets it to 0.
     */
    private int statusResult;
    private String storeId;
    /**
     * A single title gives one tab and one fragment, which is why initData hides the tab bar.
     */
    private String[] mTitles = {
            "查看交割单"
    };
    /**
     * Dereferenced in initData, initLevel and every request without a null check, so the launching
     * Intent must carry it under "ApprovalBusinessVO".
     */
    private ApprovalBusinessVO businessVO = null;
    //异常扫描结果
    private List<ApprovalScanVO> scanVOList = new ArrayList<>();
    private String msgDelete = "修改删除";
    private String approvalStatus;
    //终审或初审的定义 默认终审
    private String approvalUrl = "终审";

    /**
     * Rebuilt from scratch on every initData call, including reloads triggered through sentParsms.
     */
    private ArrayList<Fragment> mFragments;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("交割单审批");
        // user is compared with equals in initLevel, setInitView and the delete handler, so the
        // launching Intent must supply it; time and approvalStatus are optional and only copied
        // into the final-review DTO when non-empty.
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

        // Must run after every findViewById above, because initData and initLevel set visibility
        // on these views.
        initData();
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sp_tenant_deliver_approve;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here drops EventBus's reference to the finished activity so it stops
        // receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * @Description : EventBus 接收交割单修改后的刷新消息
     * 参数  : @param msg   消息 msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel msg) {
        // Only the handover editor's result tag triggers a reload; initData rebuilds the page from
        // the businessVO already held in memory, without fetching it again.
        if (msg.getResult().equals("EcontractTenantDeliverMenuActivity")) {
            initData();
            // Passes a refresh on to the main approval list, since the record it shows was edited.
            EventBus.getDefault().post(new EventBusModel("刷新", "SpMainActivity"));
        }
    }

    @Override
    public void onClick(View v) {
        // Each id handled here was bound to this listener in initData through setOnclickListeners.
        switch (v.getId()) {
            case R.id.ll_right_button:
                //右上角弹窗
                setBubbleDialog("删除");
                break;
            case R.id.sm_rt:
                //扫描异常表
                scanApproval();
                break;
            case R.id.bh_rt:
                //驳回
                SpBhyyDialog spBhyyDialog = new SpBhyyDialog(this, new SpBhyyListener() {
                    @Override
                    public void endSave(String content) {
                        approval(2, 0, content);
                    }
                });
                spBhyyDialog.show(getSupportFragmentManager(), "SpBhyyDialog");
                break;
            case R.id.sptg_rt:
                //审批通过
                approval(1, 0, "");
                break;
            case R.id.hywsh_rt:
                //还原为未审核
                restoreApproval();
                break;
            case R.id.tg_next_rt:
                //通过下一节点
                approval(1, 1, "");
                break;
        }

    }

    private void initData() {
        // The more button is shown unconditionally here; initLevel may hide it again depending on
        // user and level.
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        setOnclickListeners(this, llRightButton, smRt, bhRt, sptgRt, hywshRt, tgNextRt);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String mTitle : mTitles) {
            tabEntities.add(new QuTabEntity(mTitle));
        }

        List<String> asList = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();

        // setTitle(businessVO) here is the private overload that builds a display string, not the
        // Activity title setter used in initView.
        mFragments.add(QtgSpTenantDeliverCheckFragment.newInstance(businessVO.getSourceId(), businessVO.getHousingId(), businessVO.getRoomId(),
                businessVO.getStoreId(), setTitle(businessVO), businessVO.getBusinessType(),businessVO));

        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, asList));

        tabLayout.setTabData(tabEntities);
        // The tab listener and the page listener below keep tab bar and pager in step in both
        // directions.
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
        // Hidden because mTitles holds one page, so there is nothing to switch between.
        tabLayout.setVisibility(View.GONE);

        // Runs last so statusResult and approvalUrl are derived before setInitView shows buttons.
        initLevel();
    }

    /**
     * Example: level 2 with firstStatus 0 gives statusResult 0 and the first-stage marker, so
     * reject and approve appear and approval posts to HttpUrlQtg. Level 2 with firstStatus 1 reads
     * the final status instead. A level other than 1 or 2 leaves statusResult at its previous
     * value.
     */
    private void initLevel() {
        //当前审批单等级 approvLevel
        if (businessVO.getLevel() == 1) {
            //一级审批
            statusResult = businessVO.getStatus();
        } else if (businessVO.getLevel() == 2) {
            //二级审批
            //第一次审批状态
            if (businessVO.getFirstStatus() == 1) {
                //状态
                statusResult = businessVO.getStatus();
            } else {
                // The only assignment that moves approvalUrl off its final-review default; nothing
                // in this class sets it back.
                statusResult = businessVO.getFirstStatus();
                approvalUrl = "初审";
            }
        }

        // User values "1" and "2" always lose the more menu. Otherwise it is shown for level 1, or
        // for level 2 once the first stage has status 1; in the remaining case it keeps the
        // visibility initData gave it.
        if ((user.equals("1") || user.equals("2"))) {
            llRightButton.setVisibility(View.GONE);
        } else {
            if (businessVO.getLevel() == 1) {
                //一级审批
                llRightButton.setVisibility(View.VISIBLE);
            } else if (businessVO.getLevel() == 2 && businessVO.getFirstStatus() == 1) {
                //第一次审批状态
                llRightButton.setVisibility(View.VISIBLE);
            }
        }

        //状态处理
        setInitView();
        //权限处理
        if (!user.equals("3")) {
            // Runs after setInitView and replaces its choice for the bar itself: any user other
            // than "3" sees the bar even when setInitView hid it, while the buttons inside keep
            // setInitView's settings.
            bottomLl.setVisibility(View.VISIBLE);
        } else {
            bottomLl.setVisibility(View.GONE);
        }
    }

    /**
     * Starts by hiding everything so a repeat call, such as after a restore, leaves no stale
     * buttons. Buttons appear only while isClosed is 0. Example: statusResult 2 shows only the
     * approve button, while a nonzero isClosed leaves the whole bar hidden.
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
                //待审批
                bhRt.setVisibility(View.VISIBLE);
                sptgRt.setVisibility(View.VISIBLE);
            } else if (statusResult == 1) {
                //审批通过
                bottomLl.setVisibility(View.GONE);
            } else if (statusResult == 2) {
                //驳回
                sptgRt.setVisibility(View.VISIBLE);
                hywshRt.setVisibility(View.GONE);
            }
        }

        // For user "3" the tip appears on pending or rejected records; this method never hides it,
        // so it stays visible across later calls.
        if(user.equals("3")){
            //员工查看
            if (statusResult == 0){
                //待审批
                tipTv.setVisibility(View.VISIBLE);
            }else if(statusResult == 2){
                //驳回
                tipTv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 扫描
     */
    private void scanApproval() {
        // Sends the record id as a GET query parameter.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.get(this, HttpUrlW.scanApproval(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("扫描异常 = " + result);
                // A response that cannot be parsed is reported as a network failure and no dialog
                // opens.
                ApprovalScanVOModel apiModel = GsonUtils.parseFromJson(result, ApprovalScanVOModel.class);
                if (apiModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code shows the server message but does not stop the dialog if data was
                // returned.
                if (!"200".equals(apiModel.getCode())) {
                    ToasterUtils.show(apiModel.getMessage());
                }
                if (apiModel.getData() != null) {
                    // Cleared first so the dialog lists only the latest scan, not results added by
                    // earlier taps.
                    scanVOList.clear();
                    scanVOList.addAll(apiModel.getData());
                    SpErrorSmDialog dialog = new SpErrorSmDialog(QtgSpTenantDeliverApprovelActivity.this, businessVO.getId(), "交割单异常扫描", scanVOList);
                    dialog.show(getSupportFragmentManager(), "SpErrorSmDialog");
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * @param approveResult 审批结果 1-通过 2-驳回
     * @param isNext        0-不通过 1-通过 是否转审给下一人
     * @param rejectRemark  驳回原因
     */
    private String initDTO(int approveResult, int isNext, String rejectRemark) {
        // Builds the JSON body in the shape the current stage's endpoint expects; returns an empty
        // string if approvalUrl matches neither stage marker.
        String json = "";
        if (approvalUrl.equals("终审")) {
            UpdateApprovalStatusDTO approvalDto = new UpdateApprovalStatusDTO();
            if (!TextUtils.isEmpty(approvalStatus)) {
                approvalDto.setApprovalStatus(approvalStatus);
            }
            approvalDto.setId(businessVO.getId());
            approvalDto.setIsNext(isNext);
            //处理完毕后状态变成对应的状态，1审批通过 2是驳回，对应approveResult
            approvalDto.setStatus(approveResult);
            if (!TextUtils.isEmpty(time)) {
                approvalDto.setTime(time);
            }
            approvalDto.setStoreId(storeId);
            approvalDto.setType(type);
            if (!TextUtils.isEmpty(user)) {
                approvalDto.setUser(user);
            }
            //审批意见
            approvalDto.setRejectRemark(rejectRemark);
            json = new Gson().toJson(approvalDto);
        } else if (approvalUrl.equals("初审")) {
            // The first-stage body carries only the mapped firstStatus, the id and the remark;
            // isNext, time and user are not sent.
            UpdateOneApprovalStatusDTO approvalDto = new UpdateOneApprovalStatusDTO();
            //初审状态：通过为3，驳回为4
            int firstStatus = 0;
            // Maps the shared result codes onto first-stage codes: 1 becomes 3, 2 becomes 4, and
            // anything else stays 0.
            if (approveResult == 1) {
                firstStatus = 3;
            } else if (approveResult == 2) {
                firstStatus = 4;
            }
            approvalDto.setFirstStatus(firstStatus);
            //id
            approvalDto.setId(businessVO.getId());
            approvalDto.setFirstRejectRemark(rejectRemark);
            json = new Gson().toJson(approvalDto);
        }
        return json;
    }

    /**
     * @param approveResult 审批结果 1-通过 2-驳回
     * @param isNext        0-不通过 1-通过 是否转审给下一人
     * @param rejectRemark  驳回原因
     */
    private void approval(int approveResult, int isNext, String rejectRemark) {
        // Each stage has its own permission flag: lastIsAuth for final review, firstIsAuth for the
        // first stage. A value of 0 shows the permission tip and sends no request.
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

        // initDTO is built here, after the gate, so the body matches the stage that chose the url.
        HttpUtils.post(this, url, initDTO(approveResult, isNext, rejectRemark), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("审批 = " + result);
                ApprovalBusinessVODTO apiModel = GsonUtils.parseFromJson(result, ApprovalBusinessVODTO.class);
                if (apiModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code, so failures surface to the user
                // as well.
                ToasterUtils.show(apiModel.getMessage());
                if ("200".equals(apiModel.getCode())) {
                    // Listeners receive the updated record tagged "Approval"; the activity then
                    // closes, and any other approveResult still closes it without a broadcast.
                    if (approveResult == 2) {
                        EventBus.getDefault().post(new EventBusModel("驳回", "Approval", businessVO));
                    } else if (approveResult == 1) {
                        EventBus.getDefault().post(new EventBusModel("通过", "Approval", businessVO));
                    }
                    finish();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 审批-还原为未审核
     */
    private void restoreApproval() {
        // Uses the same per-stage permission gate as approval, but sends the id as form parameters
        // rather than a JSON body.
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

        HttpParams params = HttpUtils.getHttpParams();
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, url, params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("还原为未审批 = " + result);
                CommonWorkResult typeVO = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (typeVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(typeVO.getMessage());
                if ("200".equals(typeVO.getCode())) {
                    // On success the local record is rolled back in memory instead of being
                    // fetched again.
                    initRestoreApproval();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Mirrors the branches of initLevel and clears the stage that initLevel read its status from.
     * Example: level 2 with firstStatus 4 resets firstStatus to 0 and empties firstRejectRemark,
     * and the final status stays untouched.
     */
    private void initRestoreApproval() {
        if (businessVO.getLevel() == 1) {
            //一级审批
            businessVO.setStatus(0);
            businessVO.setRejectRemark("");
        } else if (businessVO.getLevel() == 2) {
            //二级审批
            //第一次审批状态
            if (businessVO.getFirstStatus() == 1) {
                //状态
                businessVO.setStatus(0);
                businessVO.setRejectRemark("");
            } else {
                //初审驳回无初审状态
                businessVO.setFirstStatus(0);
                businessVO.setFirstRejectRemark("");
            }
        }
        //状态处理
        statusResult = 0;
        setInitView();
        // Carries the rolled-back record so list screens can update that entry.
        EventBus.getDefault().post(new EventBusModel("还原", "Approval", businessVO));
    }

    /**
     * @Description : 右上角气泡弹出框
     * 参数  : @param str
     */
    private void setBubbleDialog(String str) {
        // Anchors the bubble to the right-hand toolbar button; the string passed in becomes the
        // dialog's argument.
        BubbleSpMoreDialog dialog = (BubbleSpMoreDialog) new BubbleSpMoreDialog(QtgSpTenantDeliverApprovelActivity.this, str)
                .setClickedView(llRightButton);
        dialog.setClickListener(new BubbleSpMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void UpdatePosition() {
                setJgd();
            }

            @Override
            public void DelPosition() {
                // User "3" may delete with no further check; any other user needs the delete
                // permission that checkPermission looks up.
                if (user.equals("3")) {
                    //删除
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
     * 删除
     */
    private void deleteApproval() {
        HttpParams params = HttpUtils.getHttpParams();
        // The delete request identifies the record by its id only.
        params.put("approvalId", businessVO.getId());
        HttpUtils.post(this, HttpUrlW.deleteApproval(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("删除审批 = " + result);
                CommonWorkResult typeVO = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (typeVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(typeVO.getMessage());
                if ("200".equals(typeVO.getCode())) {
                    // This activity closes before the broadcast goes out; its own subscriber
                    // ignores the event anyway, because the tag differs from the editor's.
                    finish();
                    EventBus.getDefault().post(new EventBusModel("删除", "Approval"));
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * @Description : 跳转交割单
     */
    private void setJgd() {
        // Opens the handover editor with the record's ids; when that editor posts its result tag,
        // sentParsms reloads this screen.
        Intent intent = new Intent(this, EcontractTenantDeliverMenuActivity.class);
        intent.putExtra("housingId", businessVO.getHousingId());
        intent.putExtra("roomId", businessVO.getRoomId());
        intent.putExtra("storeId", businessVO.getStoreId());
        intent.putExtra("deliveryId", businessVO.getSourceId());
        intent.putExtra("tenantsId", businessVO.getTenantsId());
        intent.putExtra("preStatus", "已预做");
        intent.putExtra("title", setTitle(businessVO));
        intent.putExtra("businessType", businessVO.getBusinessType());
        startActivity(intent);

    }

    /**
     * Joins the property address name and door number with no separator, skipping empty parts.
     * Example: "Garden" and "302" give "Garden302", and two empty fields give "".
     */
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
