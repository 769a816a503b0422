/*
 * Shows the details of one earnest-money record together with the approval state of the business
 * item it belongs to. Creation hands in the record key, a room key and the approval object, and
 * initView restores them from the arguments Bundle when needed. initView binds the views, starts
 * an HTTP request for the record, creates the two fee lists and draws the approval banner. The
 * success callback parses the JSON and fills every field through initData. EventBus events tagged
 * "Approval" replace the approval object and redraw only the banner, while the record already
 * shown stays as it is.
 */
package com.velvorio.module_zz.approve.fragment;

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
import com.velvorio.module_zz.business.room.deposit.TenantDepositeReceiptActivity;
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

public class SpTenantDjjlDecFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout llFl;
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
    private LinearLayout spContentLl;
    private LinearLayout spStateLl;
    private TextView spStateTitle;
    private TextView spStateContent;
    private LinearLayout bhYyLl;
    private TextView bhYyTitle;
    private TextView bhYyContent;
    /**
     * Key sent to the details request; initData overwrites it with the id in the response.
     */
    private String earnestId;
    /**
     * Used as the request key only when earnestId is null.
     */
    private String roomId;
    private int businessType;
    /**
     * The record from the last successful response; it stays null until then, and onClick reads it
     * for the receipt screen.
     */
    private EarnestRoomVO dataDTO = null;
    /**
     * Adapter for the otherCosts list, shown as a single vertical column.
     */
    private LandRoomDecQtDjjlDecPayAdapter adapter;
    /**
     * Adapter for the otherDeposit list, shown as a two-column grid.
     */
    private LandRoomDecQtDjjlDecPayDepAdapter adapterQtyj;
    /**
     * Approval state that drives the banner; it is replaced by each matching EventBus event.
     */
    private ApprovalBusinessVO businessVO = null;

    /**
     * Stores the inputs in fields only and does not touch views, so it must run before initView,
     * which reads them.
     */
    public void setPostData(String earnestId, String roomId, int businessType, ApprovalBusinessVO businessVO) {
        this.earnestId = earnestId;
        this.roomId = roomId;
        this.businessType = businessType;
        this.businessVO = businessVO;
    }

    /**
     * The arguments are kept in fields and also in a Bundle, from which initView takes them back
     * when the system recreates the fragment.
     */
    public static SpTenantDjjlDecFragment newInstance(String earnestId, String roomId, int businessType, ApprovalBusinessVO businessVO) {
        SpTenantDjjlDecFragment fragment = new SpTenantDjjlDecFragment();
        fragment.setPostData(earnestId, roomId, businessType, businessVO);
        Bundle args = new Bundle();
        args.putString("earnestId", earnestId);
        args.putString("roomId", roomId);
        args.putInt("businessType", businessType);
        args.putSerializable("businessVO", businessVO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_tenant_djjl_dec;
    }

    @Override
    protected void initView() {
        // A null businessVO is taken to mean the fields were lost (the system rebuilt the fragment
        // with its no-arg constructor), so the four values are read back from the Bundle that
        // newInstance filled.
        if (businessVO == null && getArguments() != null) {
            setPostData(getArguments().getString("earnestId"), getArguments().getString("roomId"),
                    getArguments().getInt("businessType"), (ApprovalBusinessVO) getArguments().getSerializable("businessVO"));
        }
        llFl = (LinearLayout) findViewById(R.id.ll_fl);
        djNameTv = (TextView) findViewById(R.id.dj_name_tv);
        djPhoneTv = (TextView) findViewById(R.id.dj_phone_tv);
        djCardTitleTv = (TextView) findViewById(R.id.dj_card_title_tv);
        djCardTv = (TextView) findViewById(R.id.dj_card_tv);
        djStartTimeTv = (TextView) findViewById(R.id.dj_start_time_tv);
        djTimeLongTv = (TextView) findViewById(R.id.dj_time_long_tv);
        djStopTimeTv = (TextView) findViewById(R.id.dj_stop_time_tv);
        djPriceTv = (TextView) findViewById(R.id.dj_price_tv);
        djPriceYxqTv = (TextView) findViewById(R.id.dj_price_yxq_tv);
        djYdfzPriceTv = (TextView) findViewById(R.id.dj_ydfz_price_tv);
        djYdyjPriceTv = (TextView) findViewById(R.id.dj_ydyj_price_tv);
        djPayTypeTv = (TextView) findViewById(R.id.dj_pay_type_tv);
        djJdTimeTv = (TextView) findViewById(R.id.dj_jd_time_tv);
        djSfPayTypeTv = (TextView) findViewById(R.id.dj_sf_pay_type_tv);
        djStateTv = (TextView) findViewById(R.id.dj_state_tv);
        djStTv = (TextView) findViewById(R.id.dj_st_tv);
        djStCkRt = (RoundTextView) findViewById(R.id.dj_st_ck_rt);
        djXzTv = (TextView) findViewById(R.id.dj_xz_tv);
        djYwyTv = (TextView) findViewById(R.id.dj_ywy_tv);
        djQtyjLl = (LinearLayout) findViewById(R.id.dj_qtyj_ll);
        djjlQtyjRv = (RecyclerView) findViewById(R.id.djjl_qtyj_rv);
        djjlQtRv = (RecyclerView) findViewById(R.id.djjl_qt_rv);
        djBzTv = (TextView) findViewById(R.id.dj_bz_tv);
        spContentLl = (LinearLayout) findViewById(R.id.sp_content_ll);
        spStateLl = (LinearLayout) findViewById(R.id.sp_state_ll);
        spStateTitle = (TextView) findViewById(R.id.sp_state_title);
        spStateContent = (TextView) findViewById(R.id.sp_state_content);
        bhYyLl = (LinearLayout) findViewById(R.id.bh_yy_ll);
        bhYyTitle = (TextView) findViewById(R.id.bh_yy_title);
        bhYyContent = (TextView) findViewById(R.id.bh_yy_content);

        // The request is started before initAdapter, yet initData in the success callback calls
        // setList on adapter and adapterQtyj, so both adapters have to exist by the time the
        // response is handled.
        setOnclickListeners(this, djStCkRt);
        getEarnestListDetails();
        initAdapter();
        setInitView();
        // initView can run again for the same instance when its view is rebuilt, and EventBus
        // throws if an object is registered twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Picks the banner from the status. For 1 it shows the auditor name and audit time and hides
     * the reason row. For 2 it shows the rejecter name and time and shows the reason row. Any
     * other status shows a banner only when a reject remark exists, so an item that was rejected
     * earlier and is now pending still shows that history.
     */
    private void setInitView() {
        if (businessVO.getStatus() == 1) {
            bhYyLl.setVisibility(View.GONE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("通过【" + businessVO.getRealAuditName() + "，" + businessVO.getAuditTime() + "】");
            spStateContent.setTextColor(Color.parseColor("#3665C0"));
        } else if (businessVO.getStatus() == 2) {
            bhYyLl.setVisibility(View.VISIBLE);
            spContentLl.setVisibility(View.VISIBLE);
            spStateContent.setText("驳回【" + businessVO.getRejectName() + "，" + businessVO.getRejectTime() + "】");
            spStateContent.setTextColor(Color.parseColor("#FF6767"));
            bhYyContent.setText(businessVO.getRejectRemark());
        } else {
            if (!TextUtils.isEmpty(businessVO.getRejectRemark())) {
                bhYyLl.setVisibility(View.VISIBLE);
                spContentLl.setVisibility(View.VISIBLE);
                // Only this branch hides the title row, leaving the "previously rejected" text
                // without its heading.
                spStateTitle.setVisibility(View.GONE);
                spStateContent.setText("本条数据曾经被驳回 " + businessVO.getRejectName() + "，" + businessVO.getRejectTime());
                spStateContent.setTextColor(Color.parseColor("#FF6767"));
                bhYyContent.setText(businessVO.getRejectRemark());
            } else {
                bhYyLl.setVisibility(View.GONE);
                spContentLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initView, so events stop reaching this object
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread, because it changes views. Only events whose
     * result is "Approval" count, and those carrying the delete message are ignored, which keeps
     * the current banner in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel sentParsms) {
        if (sentParsms.getResult().equals("Approval")) {
            if (!sentParsms.getMsg().equals("删除")) {
                businessVO = sentParsms.getBusinessVO();
                setInitView();
            }
        }
    }

    /**
     * Both lists start empty and share one item layout. initData fills them once the response
     * arrives.
     */
    private void initAdapter() {
        adapter = new LandRoomDecQtDjjlDecPayAdapter(R.layout.adapter_land_room_dec_qt_djjl_dec_item, new ArrayList<>());
        djjlQtRv.setLayoutManager(new LinearLayoutManager(proConText));
        djjlQtRv.setAdapter(adapter);
        adapterQtyj = new LandRoomDecQtDjjlDecPayDepAdapter(R.layout.adapter_land_room_dec_qt_djjl_dec_item, new ArrayList<>());
        djjlQtyjRv.setLayoutManager(new GridLayoutManager(proConText, 2));
        djjlQtyjRv.setAdapter(adapterQtyj);
    }

    @Override
    public void onClick(View v) {
        // The button is made visible only in initData when state is "1", so dataDTO has been
        // loaded whenever this click can happen.
        if (v.getId() == R.id.dj_st_ck_rt) {
            startActivity(new Intent(proConText, TenantDepositeReceiptActivity.class)
                    .putExtra("receiptId", dataDTO.getReceiptId())
                    .putExtra("payStatus", dataDTO.getPayStatus()));
        }
    }

    private void initData() {
        if (dataDTO != null) {
            // Keeps the id from the response, so a rebuilt view, which runs the request again,
            // asks by earnestId even if the screen was opened with only a roomId.
            earnestId = dataDTO.getEarnestId();
            djNameTv.setText(dataDTO.getCustomerName());
            djPhoneTv.setText(dataDTO.getCustomerPhoneNumber());
            djCardTitleTv.setText(dataDTO.getIdentityTypeName() + "：");
            djCardTv.setText(dataDTO.getCustomerIdCardNumber());
            djStartTimeTv.setText(dataDTO.getContractStartTime());

            // Only the parts above zero are appended in year, month, day order. For example 1
            // year, 0 months and 15 days gives "1年15天", and all three at zero leave the text
            // empty.
            String text = "";
            if (dataDTO.getLimitYear() > 0) {
                text = text + dataDTO.getLimitYear() + "年";
            }
            if (dataDTO.getLimitMonth() > 0) {
                text = text + dataDTO.getLimitMonth() + "月";
            }
            if (dataDTO.getLimitDay() > 0) {
                text = text + dataDTO.getLimitDay() + "天";
            }
            djTimeLongTv.setText(text);
            djStopTimeTv.setText(dataDTO.getContractEndTime());
            // The three amounts go through ConvertUtil.roundOne with 2. Only the appointed deposit
            // gets the "元" suffix appended.
            djPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getEarnestMoney()), 2));
            djPriceYxqTv.setText(dataDTO.getEarnestValidDuration());
            djYdfzPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getAppointRentMoney()), 2));
            djYdyjPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getAppointEarnestMoney()), 2) + "元");
            djPayTypeTv.setText(dataDTO.getPaymentTypeName());
            djJdTimeTv.setText(dataDTO.getPayEarnestTime());

            // Codes 1 to 4 map to bank channel, cash, WeChat transfer and Alipay transfer, and any
            // other code clears the text. A null payWay leaves the view unchanged.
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
            // A state of "1" shows the signed text and the receipt button. Null or any other value
            // shows unsigned and hides the button, so onClick can never fire without a signed
            // record.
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
            // A null list skips setList, so the adapter keeps whatever it already held, which is
            // the initial empty list on first load.
            if(dataDTO.getOtherCosts()!=null){
                adapter.setList(dataDTO.getOtherCosts());
            }
            if(dataDTO.getOtherDeposit()!=null){
                adapterQtyj.setList(dataDTO.getOtherDeposit());
            }
        }
    }

    /**
     * Sends earnestId when it is set and falls back to roomId. When both are null, only the base
     * parameters from HttpUtils.getHttpParams are sent.
     */
    private void getEarnestListDetails() {
        HttpParams params = HttpUtils.getHttpParams();
        if (earnestId != null) {
            params.put("earnestId", earnestId);
        } else if (roomId != null) {
            params.put("roomId", roomId);
        }
        HttpUtils.get(proConText, HttpUrlW.getEarnestListDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String o) {
                Logger.d("修改/转移/补交/定金详情，获取定金数据 = " + o);
                LandRoomDecQtDjjlDecModel model = GsonUtils.parseFromJson(o, LandRoomDecQtDjjlDecModel.class);
                // A null parse result and a code other than "200" both stop before dataDTO is
                // touched, so the previous record and its views stay unchanged. In the second case
                // the server message is shown as the toast.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                dataDTO = model.getData();
                initData();
            }

            @Override
            public void Before() {
                // requireNonNull throws if the fragment is no longer attached when the request
                // starts. The progress dialog is skipped while the activity is finishing.
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                if (!activity.isFinishing()) {
                    showProgressDialog("请稍候");
                }
            }

            @Override
            public void Finished() {
                // Runs after both success and failure, so the dialog opened in Before is always
                // dismissed.
                removeProgressDialog();
            }
        });
    }
}
