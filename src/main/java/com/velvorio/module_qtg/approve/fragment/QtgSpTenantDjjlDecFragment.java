/*
 * Shows one deposit record together with its approval outcome. The record ids and approval data
 * arrive through newInstance, both as fields and as a Bundle, and initView restores them from the
 * Bundle when businessVO is null. initView then binds the views, requests the record, builds the
 * two cost lists and draws the approval banner from businessVO. The request's success callback
 * stores the record in dataDTO, and initData copies it into the views. An EventBus subscription,
 * registered in initView and removed in onDestroy, swaps in a new businessVO on approval events
 * and redraws only the banner.
 */
package com.velvorio.module_qtg.approve.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.LandRoomDecQtDjjlDecPayAdapter;
import com.velvorio.module_all.adapter.LandRoomDecQtDjjlDecPayDepAdapter;
import com.velvorio.module_qtg.business.room.deposit.QtgTenantDepositeReceiptActivity;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.EarnestRoomVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomDecQtDjjlDecModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc 定金记录-修改/转移/补交/定金变更-定金
 */
public class QtgSpTenantDjjlDecFragment extends BaseFragment implements View.OnClickListener {
    private int businessType;
    private String earnestId;
    private String roomId;
    /**
     * Stays null until the detail request succeeds with code "200"; onClick reads it when the
     * receipt button is pressed.
     */
    private EarnestRoomVO dataDTO = null;
    private LandRoomDecQtDjjlDecPayAdapter adapter;
    private LandRoomDecQtDjjlDecPayDepAdapter adapterQtyj;
    private ApprovalBusinessVO businessVO = null;
    /**
     * statusResult and the name, time and remark fields below are copied from businessVO by
     * setZsData or setCsData, and setInitView reads only these copies.
     */
    private int statusResult;
    private String realAuditName;
    private String auditTime;
    private String rejectName;
    private String rejectTime;
    private String rejectRemark;

    /**
     * Sets the fields only and writes nothing to the arguments Bundle, so a fragment the system
     * recreates keeps none of these values unless newInstance also stored them.
     */
    public void setPostData(String earnestId, String roomId, int businessType, ApprovalBusinessVO businessVO) {
        this.earnestId = earnestId;
        this.roomId = roomId;
        this.businessType = businessType;
        this.businessVO = businessVO;
    }

    /**
     * Stores the values twice: as fields for immediate use, and in the arguments Bundle, which is
     * all a recreated fragment gets back through its no-argument constructor.
     */
    public static QtgSpTenantDjjlDecFragment newInstance(String earnestId, String roomId, int businessType, ApprovalBusinessVO businessVO) {
        QtgSpTenantDjjlDecFragment fragment = new QtgSpTenantDjjlDecFragment();
        fragment.setPostData(earnestId, roomId, businessType, businessVO);
        Bundle args = new Bundle();
        args.putString("earnestId", earnestId);
        args.putString("roomId", roomId);
        args.putInt("businessType", businessType);
        args.putSerializable("businessVO", businessVO);
        fragment.setArguments(args);
        return fragment;
    }

    private TextView djNameTv;
    private TextView djPhoneTv;
    private TextView djCardTitleTv;
    private TextView djCardTv;
    private TextView djStartTimeTv;
    private TextView djTimeLongTv;
    private TextView djStopTimeTv;
    private TextView djPriceTv;
    private TextView djPriceYxqTv;
    private TextView djYdfzPriceTv;
    private TextView djYdyjPriceTv;
    private TextView djPayTypeTv;
    private TextView djJdTimeTv;
    private TextView djSfPayTypeTv;
    private TextView djStateTv;
    private TextView djStTv;
    private RoundTextView djStCkRt;
    private TextView djXzTv;
    private TextView djYwyTv;
    private LinearLayout djQtyjLl;
    private RecyclerView djjlQtyjRv;
    private RecyclerView djjlQtRv;
    private TextView djBzTv;
    private LinearLayout llFl;
    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_djjl_dec;
    }

    @Override
    protected void initView() {
        // A null businessVO marks a fragment rebuilt without its fields, so all four values are
        // reloaded from the Bundle that newInstance filled.
        if (businessVO == null && getArguments() != null) {
            setPostData(getArguments().getString("earnestId"), getArguments().getString("roomId"),
                    getArguments().getInt("businessType"), (ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        llFl = findViewById(R.id.ll_fl);
        djNameTv = findViewById(R.id.dj_name_tv);
        djPhoneTv = findViewById(R.id.dj_phone_tv);
        djCardTitleTv = findViewById(R.id.dj_card_title_tv);
        djCardTv = findViewById(R.id.dj_card_tv);
        djStartTimeTv = findViewById(R.id.dj_start_time_tv);
        djTimeLongTv = findViewById(R.id.dj_time_long_tv);
        djStopTimeTv = findViewById(R.id.dj_stop_time_tv);
        djPriceTv = findViewById(R.id.dj_price_tv);
        djPriceYxqTv = findViewById(R.id.dj_price_yxq_tv);
        djYdfzPriceTv = findViewById(R.id.dj_ydfz_price_tv);
        djYdyjPriceTv = findViewById(R.id.dj_ydyj_price_tv);
        djPayTypeTv = findViewById(R.id.dj_pay_type_tv);
        djJdTimeTv = findViewById(R.id.dj_jd_time_tv);
        djSfPayTypeTv = findViewById(R.id.dj_sf_pay_type_tv);
        djStateTv = findViewById(R.id.dj_state_tv);
        djStTv = findViewById(R.id.dj_st_tv);
        djStCkRt = findViewById(R.id.dj_st_ck_rt);
        djXzTv = findViewById(R.id.dj_xz_tv);
        djYwyTv = findViewById(R.id.dj_ywy_tv);
        djQtyjLl = findViewById(R.id.dj_qtyj_ll);
        djjlQtyjRv = findViewById(R.id.djjl_qtyj_rv);
        djjlQtRv = findViewById(R.id.djjl_qt_rv);
        djBzTv = findViewById(R.id.dj_bz_tv);
        spContentLl = findViewById(R.id.sp_content_ll);
        spStateLl = findViewById(R.id.sp_state_ll);
        spStateTitle = findViewById(R.id.sp_state_title);
        spStateContent = findViewById(R.id.sp_state_content);
        bhYyLl = findViewById(R.id.bh_yy_ll);
        bhYyTitle = findViewById(R.id.bh_yy_title);
        bhYyContent = findViewById(R.id.bh_yy_content);
        setOnclickListeners(this, djStCkRt);
        // initData fills adapter and adapterQtyj, so initAdapter must have run before a response
        // to this request is handled.
        getEarnestListDetails();
        initAdapter();
        // Needs businessVO, because initLevel reads its level and status values at once.
        initLevel();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Level 1 always uses the overall approval fields. Level 2 uses them only when the first-stage
     * status is 1, and otherwise uses the first-stage fields. For example, level 2 with
     * firstStatus 2 goes to setCsData, which gives statusResult 2 and a rejection banner naming
     * the first-stage rejecter. For any other level neither setter runs, so the previous values,
     * initially 0 and null, are drawn.
     */
    private void initLevel() {
        if (businessVO.getLevel() == 1) {
            setZsData();
        } else if (businessVO.getLevel() == 2) {
            if (businessVO.getFirstStatus() == 1) {
                setZsData();
            } else {
                setCsData();
            }
        }
        setInitView();
    }

    private void setZsData() {
        statusResult = businessVO.getStatus();
        realAuditName = businessVO.getRealAuditName();
        auditTime = businessVO.getAuditTime();
        rejectName = businessVO.getRejectName();
        rejectTime = businessVO.getRejectTime();
        rejectRemark = businessVO.getRejectRemark();
    }

    private void setCsData() {
        statusResult = businessVO.getFirstStatus();
        realAuditName = businessVO.getFirstRealAuditName();
        auditTime = businessVO.getFirstAuditTime();
        rejectName = businessVO.getFirstRejectName();
        rejectTime = businessVO.getFirstRejectTime();
        rejectRemark = businessVO.getFirstRejectRemark();
    }

    /**
     * A status of 1 shows the approver and time and hides the rejection reason. A status of 2
     * shows the rejecter, time and reason. Any other status shows a rejected-before notice when a
     * reject remark exists, and otherwise hides both sections.
     */
    private void setInitView() {
        if (statusResult == 1) {
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【" + realAuditName + "，" + auditTime + "】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        } else if (statusResult == 2) {
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【" + rejectName + "，" + rejectTime + "】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(rejectRemark);
        } else {
            if (!TextUtils.isEmpty(rejectRemark)) {
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                // Only this branch changes the title's visibility; the other branches leave it as
                // it is.
                spStateTitle.setVisibility(View.GONE);
                spStateContent.setText("本条数据曾经被驳回 " + rejectName + "，" + rejectTime);
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(rejectRemark);
            } else {
                bhYyLl.setVisibility(View.GONE);
                spContentLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initView, so the bus no longer delivers events to this
        // fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it touches views. It reacts only when the result is
     * "Approval" and the message is not the delete label. It then replaces businessVO and redraws
     * the banner through initLevel, without reloading the deposit record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        if (model.getResult().equals("Approval")) {
            if (!model.getMsg().equals("删除")) {
                businessVO = model.getBusinessVO();
                initLevel();
            }
        }
    }

    private void initAdapter() {
        // Both adapters use the same item layout. Other costs go in a single-column list and other
        // deposits in a two-column grid.
        adapter = new LandRoomDecQtDjjlDecPayAdapter(R.layout.adapter_land_room_dec_qt_djjl_dec_item, new ArrayList<>());
        djjlQtRv.setLayoutManager(new LinearLayoutManager(proConText));
        djjlQtRv.setAdapter(adapter);
        adapterQtyj = new LandRoomDecQtDjjlDecPayDepAdapter(R.layout.adapter_land_room_dec_qt_djjl_dec_item, new ArrayList<>());
        djjlQtyjRv.setLayoutManager(new GridLayoutManager(proConText, 2));
        djjlQtyjRv.setAdapter(adapterQtyj);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the receipt screen with the record's receipt id and pay status; initData shows
        // this button only when the record's state is "1".
        if (id == R.id.dj_st_ck_rt) {
            startActivity(new Intent(proConText, QtgTenantDepositeReceiptActivity.class)
                    .putExtra("receiptId", dataDTO.getReceiptId())
                    .putExtra("payStatus", dataDTO.getPayStatus()));
        }
    }

    /**
     * Does nothing while dataDTO is null. It also replaces earnestId with the id in the response,
     * which matters when the request was made by roomId.
     */
    private void initData() {
        if (dataDTO != null) {
            earnestId = dataDTO.getEarnestId();
            djNameTv.setText(dataDTO.getCustomerName());
            djPhoneTv.setText(dataDTO.getCustomerPhoneNumber());
            djCardTitleTv.setText(dataDTO.getIdentityTypeName() + "：");
            djCardTv.setText(dataDTO.getCustomerIdCardNumber());
            djStartTimeTv.setText(dataDTO.getContractStartTime());
            // Builds the term from its non-zero parts only: year 1, month 0, day 15 gives "1年15天",
            // and all zeros give an empty string.
            String dateStr = "";
            if (dataDTO.getLimitYear() > 0) {
                dateStr = dataDTO.getLimitYear() + "年";
            }
            if (dataDTO.getLimitMonth() > 0) {
                dateStr = dateStr + dataDTO.getLimitMonth() + "月";
            }
            if (dataDTO.getLimitDay() > 0) {
                dateStr = dateStr + dataDTO.getLimitDay() + "天";
            }
            djTimeLongTv.setText(dateStr);
            djStopTimeTv.setText(dataDTO.getContractEndTime());
            // The three amounts pass through ConvertUtil.roundOne with precision 2; only the
            // appointed-deposit amount gets the "元" unit suffix.
            djPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getEarnestMoney()), 2));
            djPriceYxqTv.setText(dataDTO.getEarnestValidDuration());
            djYdfzPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getAppointRentMoney()), 2));
            djYdyjPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getAppointEarnestMoney()), 2) + "元");
            djPayTypeTv.setText(dataDTO.getPaymentTypeName());
            djJdTimeTv.setText(dataDTO.getPayEarnestTime());
            // Pay-way codes "1" to "4" map to fixed labels, and any other code clears the text. A
            // null pay way leaves the view's existing text untouched.
            if (dataDTO.getPayWay() != null) {
                if (dataDTO.getPayWay().equals("1")) {
                    djSfPayTypeTv.setText("银行渠道收付");
                } else if (dataDTO.getPayWay().equals("2")) {
                    djSfPayTypeTv.setText("现金");
                } else if (dataDTO.getPayWay().equals("3")) {
                    djSfPayTypeTv.setText("微信转账");
                } else if (dataDTO.getPayWay().equals("4")) {
                    djSfPayTypeTv.setText("支付宝转账");
                } else {
                    djSfPayTypeTv.setText("");
                }
            }
            djStateTv.setText(dataDTO.getEarnestStatusStr());
            // Only the state "1" counts as signed and reveals the receipt button; any other value,
            // null included, shows unsigned and hides the button.
            if (dataDTO.getState() != null && dataDTO.getState().equals("1")) {
                djStCkRt.setVisibility(View.VISIBLE);
                djStTv.setText("已签署");
            } else {
                djStCkRt.setVisibility(View.GONE);
                djStTv.setText("未签署");
            }
            djXzTv.setText("无");
            djYwyTv.setText(dataDTO.getSalesmanName());
            djBzTv.setText(dataDTO.getRemark());
            // Each list is replaced only when the response carries it; a null list leaves the
            // adapter's current items in place.
            if (dataDTO.getOtherCosts() != null) {
                adapter.setList(dataDTO.getOtherCosts());
            }
            if (dataDTO.getOtherDeposit() != null) {
                adapterQtyj.setList(dataDTO.getOtherDeposit());
            }
        }
    }

    /**
     * 修改/转移/补交/定金变更-定金，定金详情
     */
    private void getEarnestListDetails() {
        // earnestId takes priority over roomId. When both are null, only the base parameters from
        // HttpUtils.getHttpParams are sent.
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (earnestId != null) {
            httpParams.put("earnestId", earnestId);
        } else if (roomId != null) {
            httpParams.put("roomId", roomId);
        }
        HttpUtils.get(proConText, HttpUrlW.getEarnestListDetails(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                // Logs the raw response before parsing, so a failed parse can still be examined.
                Logger.d("修改/转移/补交/定金详情，获取定金数据 = " + result);
                LandRoomDecQtDjjlDecModel m = GsonUtils.parseFromJson(result, LandRoomDecQtDjjlDecModel.class);
                // A null parse result gives a generic failure toast. Success is the string code
                // "200"; any other code shows the server's own message.
                if (m == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(m.getCode())) {
                        dataDTO = m.getData();
                        initData();
                    } else {
                        ToasterUtils.show(m.getMessage());
                    }
                }
            }

            @Override
            public void Before() {
                // Objects.requireNonNull throws if the fragment has no activity at this point. The
                // progress dialog is skipped while the activity is finishing.
                if (!Objects.requireNonNull(getActivity()).isFinishing()) {
                    showProgressDialog("请稍候");
                }
            }

            @Override
            public void Finished() {
                // Closes the dialog opened in Before on both the success and failure paths.
                removeProgressDialog();
            }
        });
    }

}
