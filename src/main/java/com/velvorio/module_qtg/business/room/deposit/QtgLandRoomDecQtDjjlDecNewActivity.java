/*
 * Shows the details of one earnest (deposit) record for a room and offers actions on it: viewing
 * or generating the receipt, cancelling, converting to a signed tenancy and adding a supplementary
 * deposit. initView binds the views and calls initData, which reads the intent extras, wires the
 * clicks, requests the details, builds the adapters and registers for EventBus. A successful
 * details response is stored in dataDTO and rendered by initGetEarnestListDetails, which also
 * decides which bottom buttons show. Events from other screens set endResult and trigger a reload
 * or finish, and onDestroy forwards endResult to the fragment that opened this screen.
 */
package com.velvorio.module_qtg.business.room.deposit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.activity.AddTenantActivity;
import com.velvorio.module_all.adapter.LandRoomDecQtDjjlDecPayAdapter;
import com.velvorio.module_all.adapter.LandRoomDecQtDjjlDecPayDepAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.LandRoomDecQtDjjlDecCancelDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_qtg.business.room.contract.QtgTenatDepositAgreementActivity;
import com.velvorio.module_qtg.business.room.deposit.model.EarnestRoomHandVO;
import com.velvorio.module_zz.model.ApprovalCheckVO;
import com.velvorio.module_zz.model.ApprovalCheckVOModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EarnestRoomVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomDecQtDjjlDecModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.LandRoomDecQtDjjlDecUtil;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener so that one onClick dispatches by view id for the five views
 * registered in initData.
 */
public class QtgLandRoomDecQtDjjlDecNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references, each assigned once in initView from the layout returned by
     * getLayoutResource.
     */
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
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
    /**
     * Button to view the signed receipt; shown after a load whose state is "1" and hidden after
     * any other load.
     */
    private RoundTextView djStCkRt;
    private TextView djXzTv;
    private TextView djYwyTv;
    private LinearLayout djQtyjLl;
    private RecyclerView djjlQtyjRv;
    private RecyclerView djjlQtRv;
    private RecyclerView djjlBjRv;
    private TextView djBzTv;
    /**
     * Bar holding the action buttons; hidden as a whole for earnest status 2, 3 or 4.
     */
    private LinearLayout bottomLl;
    private RoundTextView tvCancel;
    private RoundTextView tvZwqy;
    /**
     * Supplementary-deposit button; hidden once the loaded record lists more than two
     * supplementary payments.
     */
    private RoundTextView tvBjdj;
    private RoundTextView tvSend;

    /**
     * Rows for the other costs, laid out in a vertical list.
     */
    private LandRoomDecQtDjjlDecPayAdapter adapter;
    /**
     * Rows for the other deposits, laid out two per row.
     */
    private LandRoomDecQtDjjlDecPayDepAdapter adapterQtyj;

    /**
     * Record key: it starts from the intent extra, may be replaced by a receipt event, and is
     * overwritten by the id in every rendered response, so later requests and launched screens use
     * the server's value.
     */
    private String earnestId = "";
    private String roomId = "";
    private String storeId = "";
    /**
     * Business type passed on to the receipt and signing screens; initData sets it to 1 when the
     * extra is missing.
     */
    private int butType = -1;
    /**
     * Chooses between the cancel and convert buttons after each load: 1 shows convert, 2 shows
     * cancel.
     */
    private int emoneyStatus=0;

    /**
     * Room data serialized by the caller; it supplies the fallback room and store ids and the
     * fields sent by checkApprovals and to AddTenantActivity.
     */
    private DetailsBean.DataBean listLandRoom = null;
    /**
     * Last successfully parsed details; it stays null until the first load succeeds, and the
     * cancel and send handlers return early while it is null.
     */
    private EarnestRoomVO dataDTO = null;
    /**
     * Outcome name reported to the opening fragment in onDestroy; an empty value means nothing is
     * reported.
     */
    private String endResult = "";
    /**
     * Amount carried by a supplementary-deposit event, forwarded in onDestroy only for that
     * outcome.
     */
    private String earnestMoney = "";
    /**
     * Pending-approval flag from checkApprovals; it keeps its previous value when the check
     * response code is not "200".
     */
    private int isApproval = 0;

    /**
     * 补交定金列表
     */
    private List<EarnestRoomHandVO> handList = new ArrayList<>();
    /**
     * Holds the same handList instance, so rows are refreshed by mutating handList and calling
     * notifyDataSetChanged, not by replacing the list.
     */
    private RBaseAdapter<EarnestRoomHandVO> djjlBjAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_room_dec_qt_djjl_dec_qtg;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("定金详情");

        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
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
        djjlBjRv = findViewById(R.id.djjl_bj_rv);
        djBzTv = findViewById(R.id.dj_bz_tv);
        bottomLl = findViewById(R.id.bottom_ll);
        tvCancel = findViewById(R.id.tv_cancel);
        tvZwqy = findViewById(R.id.tv_zwqy);
        tvBjdj = findViewById(R.id.tv_bjdj);
        tvSend = findViewById(R.id.tv_send);

        // initData runs only after every view above is bound, because it registers click listeners
        // on them.
        initData();
    }

    private void initData() {

            Intent intent = getIntent();
            if (intent != null) {
                earnestId = intent.getStringExtra("earnestId");
                roomId = intent.getStringExtra("roomId");
                storeId = intent.getStringExtra("storeId");
                emoneyStatus =intent.getIntExtra("emoneyStatus",0);
                // The emoneyStatus read on the previous line is replaced by the value on the
                // landlord object, and listLandRoom is kept for the fallbacks below.
                emoneyStatus = (listLandRoom = (DetailsBean.DataBean) getIntent().getSerializableExtra("landlord")).getEmoneyStatus();
                butType = getIntent().getIntExtra("butType", 1);
                // A missing roomId or storeId extra falls back to the landlord object's room id
                // and its house's store id.
                if (roomId == null){
                    roomId=listLandRoom.getId();
                }
                if (storeId == null){
                    storeId=listLandRoom.getHouse().getHouseInfo().getStoreId();
                }
            }

        // One listener serves the receipt view and the four bottom buttons; onClick tells them
        // apart by id.
        setOnclickListeners(this, djStCkRt, tvCancel, tvZwqy, tvBjdj, tvSend);

        // Starts the details request; initGetEarnestListDetails uses the three adapters built by
        // initAdapter below, so they must exist when the response is rendered.
        getEarnestListDetails();

        initAdapter();


        // Guarded so the same subscriber is not registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reports the last outcome to LandRoomDecQtFragment on the way out; only the 补交定金
     * (supplementary deposit) outcome also carries earnestMoney.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!endResult.equals("")) {
            if (endResult.equals("补交定金")) {
                EventBus.getDefault().post(new EventBusModel(endResult, "LandRoomDecQtFragment",earnestMoney));
            } else {
                Logger.d("======00011 " + endResult);
                EventBus.getDefault().post(new EventBusModel(endResult, "LandRoomDecQtFragment"));
            }
        }
        // Pairs with the registration in initData so the bus stops delivering events to this
        // destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it updates views and can finish the activity. For
     * LandRoomDecQtDjjlDecActivity results, 取消定金 (cancel) closes the screen and any other message
     * reloads, keeping the event's ID as the amount for 补交定金. finish from AddTenantActivity
     * records 转为签约 and closes. 已生成 (generated) reloads, switching to the event's ID when it is
     * non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("LandRoomDecQtDjjlDecActivity")) {
            endResult = eventBusModel.getMsg();
            if (endResult.equals("取消定金")) {
                finish();
            } else {
                if (endResult.equals("补交定金")) {
                    earnestMoney = eventBusModel.getID();
                }

                //更新列表
                getEarnestListDetails();
            }
        } else if (eventBusModel.getResult().equals("AddTenantActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                endResult = "转为签约";
                finish();
            }
        }else if (eventBusModel.getResult().equals("TenantDepositeReceiptOneActivity")){
            if (eventBusModel.getMsg().equals("已生成")){
                if (!TextUtils.isEmpty(eventBusModel.getID())){
                    earnestId = eventBusModel.getID();
                }
                getEarnestListDetails();
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //查看代收据
        if (id == R.id.dj_st_ck_rt) {
            showDepositReceipt();
        //取消定金
        } else if (id == R.id.tv_cancel) {
            // Without the cancel permission, only the shared authorisation tip is shown.
            if (checkPermission("|agent_earnest_cancel|")) {
                // Only earnest status 1 may be cancelled; the message shown for any other status
                // says it is not yet signed. A tap before the details have loaded does nothing.
                if (dataDTO == null) return;
                if (dataDTO.getEarnestStatus() == 1) {
                    new LandRoomDecQtDjjlDecCancelDialog(this, earnestId)
                            .show(getSupportFragmentManager(), "LandRoomDecQtDjjlDecCancelDialog");
                } else {
                    ToasterUtils.show("只有尚未签约才能取消定金，取消不了");
                }

            } else {
                ToasterUtils.show(getString(R.string.auth_tip));
            }
        //转为签约
        } else if (id == R.id.tv_zwqy) {
            // Nothing happens when no landlord object was passed. If the room already has tenants,
            // a TenantDialog opens instead; otherwise, with the add-tenant permission,
            // checkApprovals runs and then opens AddTenantActivity.
            if (listLandRoom != null) {
                if (listLandRoom.getTenants() != null) {
                    new TenantDialog(16).show(getSupportFragmentManager(), "TenantDialog");
                } else {
                    if (checkPermission("|agent_room_add_tenant|")) {
                        checkApprovals();
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }

                }
            }
        } else if (id == R.id.tv_bjdj) {
            // Passes the current dataDTO, which is still null if no load has succeeded yet.
            Intent intent = new Intent(this, QtgDjjlBjDetailActivity.class)
                    .putExtra("EarnestRoomVO", dataDTO);
            startActivity(intent);
        } else if (id == R.id.tv_send) {
            if (dataDTO == null) return;
            // LandRoomDecQtDjjlDecUtil decides from the earnest status whether sending is allowed;
            // a false result stops here.
            if (!LandRoomDecQtDjjlDecUtil.checkedSendReceipt(dataDTO.getEarnestStatus())) {
                return;
            }
            // Receipt status 1 opens the deposit agreement; any other value opens the receipt
            // generation screen.
            if (dataDTO.getEarnestReceiptStatus()==1){
                showDepositReceipt1();
            }else {
                addDepositReceipt();
            }
        }
    }

    /**
     * 定金详情
     */
    private void getEarnestListDetails() {
        // earnestId takes precedence; roomId is sent only when earnestId is null, and when both
        // are null neither key is sent.
        HttpParams params = HttpUtils.getHttpParams();
        if (earnestId != null) {
            params.put("earnestId", earnestId);
        } else if (roomId != null) {
            params.put("roomId", roomId);
        }
        HttpUtils.get(this, HttpUrlW.getEarnestListDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改/转移/补交/定金详情，获取定金数据 = " + s);
                LandRoomDecQtDjjlDecModel model = GsonUtils.parseFromJson(s, LandRoomDecQtDjjlDecModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Any code other than "200" shows the server's message and leaves dataDTO and the
                // views as they were.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // Replaced only on success, so a failed reload keeps the record already on screen.
                dataDTO = model.getData();
                initGetEarnestListDetails();
            }

            @Override
            public void Before() {
                // The progress dialog is skipped while the activity is finishing, for example on a
                // reload triggered just before finish.
                if (!isFinishing()) {
                    showProgressDialog("请稍候");
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Renders dataDTO into the views; a null dataDTO leaves the screen untouched.
     */
    private void initGetEarnestListDetails() {
        if (dataDTO != null) {
            earnestId = dataDTO.getEarnestId();
            djNameTv.setText(dataDTO.getCustomerName());
            djPhoneTv.setText(dataDTO.getCustomerPhoneNumber());
            djCardTitleTv.setText(dataDTO.getIdentityTypeName() + "：");
            djCardTv.setText(dataDTO.getCustomerIdCardNumber());
            djStartTimeTv.setText(dataDTO.getContractStartTime());
            // Only the non-zero parts are joined: year 1, month 0 and day 15 give 1年15天, and all
            // zeros give an empty text.
            String timeLong = "";
            if (dataDTO.getLimitYear() > 0) {
                timeLong = dataDTO.getLimitYear() + "年";
            }
            if (dataDTO.getLimitMonth() > 0) {
                timeLong = timeLong + dataDTO.getLimitMonth() + "月";
            }
            if (dataDTO.getLimitDay() > 0) {
                timeLong = timeLong + dataDTO.getLimitDay() + "天";
            }
            djTimeLongTv.setText(timeLong);
            djStopTimeTv.setText(dataDTO.getContractEndTime());
            // Amounts go through Double.valueOf and ConvertUtil.roundOne with two places; only the
            // appointed deposit gets the 元 suffix.
            djPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getEarnestMoney()), 2));
            djPriceYxqTv.setText(dataDTO.getEarnestValidDuration());
            djYdfzPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getAppointRentMoney()), 2));
            djYdyjPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getAppointEarnestMoney()), 2) + "元");
            djPayTypeTv.setText(dataDTO.getPaymentTypeName());
            djJdTimeTv.setText(dataDTO.getPayEarnestTime());
            // Pay-way codes 1 to 4 map to bank channel, cash, WeChat transfer and Alipay transfer,
            // and other codes clear the text; a null code leaves the previous text in place.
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
            // Status 2, 3 or 4 hides the whole action bar; nothing in this method shows it again,
            // so a later reload does not restore it.
            if (dataDTO.getEarnestStatus() == 2 || dataDTO.getEarnestStatus() == 3 ||
                    dataDTO.getEarnestStatus() == 4) {
                bottomLl.setVisibility(View.GONE);
            }

            // State "1" means signed: the send button hides and the view-receipt button shows.
            // Other states hide the view button but do not show tvSend again.
            if (dataDTO.getState() != null && dataDTO.getState().equals("1")) {
                tvSend.setVisibility(View.GONE);
                djStCkRt.setVisibility(View.VISIBLE);
                djStTv.setText("已签署");
            } else {
                djStCkRt.setVisibility(View.GONE);
                djStTv.setText("未签署");
            }

            djXzTv.setText("无");
            djYwyTv.setText(dataDTO.getSalesmanName());
            djBzTv.setText(dataDTO.getRemark());

            if (dataDTO.getOtherCosts() != null) {
                adapter.setList(dataDTO.getOtherCosts());
            }

            if (dataDTO.getOtherDeposit() != null) {
                adapterQtyj.setList(dataDTO.getOtherDeposit());
            }

            // handList is cleared and refilled in place because djjlBjAdapter holds this same
            // list; three or more entries hide the supplementary-deposit button.
            handList.clear();
            if (dataDTO.getHandList() != null) {
                handList.addAll(dataDTO.getHandList());
                if (dataDTO.getHandList().size() > 2) {
                    tvBjdj.setVisibility(View.GONE);
                }
            }
            // The empty view covers the case where handList ends up with no entries.
            djjlBjAdapter.setEmptyView(getEmpeyViews(this, "暂无数据"));
            djjlBjAdapter.notifyDataSetChanged();

            Logger.d("修改/转移/补交/定金详情，获取定金数据 = " + new Gson().toJson(dataDTO));
            Logger.d("修改/转移/补交/定金详情，获取定金数据 = " + dataDTO.getEmoneyStatus());

            // Only 1 and 2 change these buttons; any other value leaves cancel and convert as the
            // layout or an earlier load set them.
            if (emoneyStatus == 1) {
                tvCancel.setVisibility(View.GONE);
                tvZwqy.setVisibility(View.VISIBLE);
            } else if (emoneyStatus == 2) {
                tvCancel.setVisibility(View.VISIBLE);
                tvZwqy.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Both cost adapters start with empty lists and are filled by setList after each successful
     * load.
     */
    private void initAdapter() {
        adapter = new LandRoomDecQtDjjlDecPayAdapter(R.layout.adapter_land_room_dec_qt_djjl_dec_item, new ArrayList<>());
        djjlQtRv.setLayoutManager(new LinearLayoutManager(this));
        djjlQtRv.setAdapter(adapter);

        adapterQtyj = new LandRoomDecQtDjjlDecPayDepAdapter(R.layout.adapter_land_room_dec_qt_djjl_dec_item, new ArrayList<>());
        djjlQtyjRv.setLayoutManager(new GridLayoutManager(this, 2));
        djjlQtyjRv.setAdapter(adapterQtyj);

        initDjjlBjAdapter();
    }

    /**
     * 生成代收据
     */
    private void addDepositReceipt() {
        // Reads dataDTO; its only caller in onClick has already returned early when dataDTO is
        // null.
        Intent intent=new Intent(this, QtgTenantDepositeReceiptOneActivity.class)
                .putExtra("earnestId", earnestId)
                .putExtra("roomId", roomId)
                .putExtra("storeId", storeId)
                .putExtra("businessType", butType)
                .putExtra("earnestReceiptStatus",dataDTO.getEarnestReceiptStatus())
                .putExtra("payStatus",dataDTO.getPayStatus());

        startActivity(intent);
    }

    /**
     * 查看代收据
     */
    private void showDepositReceipt() {
        // Opens the receipt view with the loaded record's receipt id and pay status.
        startActivity(new Intent(this, QtgTenantDepositeReceiptActivity.class)
                .putExtra("receiptId", dataDTO.getReceiptId())
                .putExtra("payStatus",dataDTO.getPayStatus())
                .putExtra("earnestId",earnestId));
    }

    /**
     * 定金协议
     */
    private void showDepositReceipt1() {
        // Opens the deposit agreement with the receipt status fixed to 1, matching the onClick
        // branch that calls it.
        startActivity(new Intent(this, QtgTenatDepositAgreementActivity.class)
                .putExtra("earnestId", earnestId)
                .putExtra("roomId", roomId)
                .putExtra("storeId",storeId)
                .putExtra("earnestReceiptStatus", 1));
    }

    /**
     * 删除定金
     */
    private void deleteEarnest() {
        // endResult becomes 删除定金 (deleted) whenever the response parses, but the screen closes
        // only on code "200".
        HttpParams params = HttpUtils.getHttpParams();
        params.put("earnestId", earnestId);
        HttpUtils.get(this, HttpUrlW.deleteEarnest(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("删除定金 = " + s);
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                endResult = "删除定金";
                if ("200".equals(result.getCode())) {
                    finish();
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
     * Checks the room for pending approvals before signing; the parameters come from listLandRoom,
     * and type is fixed to 1.
     */
    private void checkApprovals() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType",listLandRoom.getHouse().getHouseInfo().getBusinessType());
        params.put("checkRoomId",listLandRoom.getId());
        params.put("housingId",listLandRoom.getHouseId());
        params.put("type",1);
        HttpUtils.get(this, HttpUrlW.checkApprovals(), params, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("验证房源下待审批数据，对应业务不能操作 = " + s);
                ApprovalCheckVOModel model = GsonUtils.parseFromJson(s, ApprovalCheckVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // This local dataDTO holds the approval result and shadows the field that holds
                // the deposit details.
                ApprovalCheckVO dataDTO = model.getData();
                if ("200".equals(model.getCode())) {
                    isApproval = dataDTO.getIsApproval();
                }
                // AddTenantActivity opens whenever the response parses, whatever its code; a
                // non-200 code only keeps the previous isApproval.
                Intent intent=new Intent(QtgLandRoomDecQtDjjlDecNewActivity.this, AddTenantActivity.class);
                intent.putExtra("isEarnestRent", "1");
                intent.putExtra("landlord", listLandRoom);
                intent.putExtra("msg", "转为签约");
                intent.putExtra("isApproval", isApproval);
                intent.putExtra("butType", butType);
                startActivity(intent);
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
     * Each supplementary payment row shows the fixed label 补交定金 with its time, the amount rounded
     * to two places, the validity and the operator.
     */
    private void initDjjlBjAdapter(){
        djjlBjRv.setLayoutManager(new LinearLayoutManager(this));
        djjlBjAdapter = new RBaseAdapter<EarnestRoomHandVO>(R.layout.adapter_djjl_bj_item, handList) {

            @Override
            protected void convert(BaseViewHolder helper, EarnestRoomHandVO item) {
                helper.setText(R.id.type_tv, "补交定金");
                helper.setText(R.id.jdsj_tv, item.getCreaterTime());
                helper.setText(R.id.djje_tv, ConvertUtil.roundOne(item.getEarnestMoney(), 2));
                helper.setText(R.id.jdhyxq_tv, item.getEarnestValidDuration());
                helper.setText(R.id.czr_tv, item.getCreaterName());

            }
        };
        djjlBjRv.setAdapter(djjlBjAdapter);
    }
}
