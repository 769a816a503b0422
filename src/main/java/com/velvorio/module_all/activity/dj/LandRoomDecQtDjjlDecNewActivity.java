/*
 * Shows the details of one deposit (earnest) record for a room and offers actions on it: cancel,
 * convert to a lease, top up, and send or view the receipt. initView binds the views and calls
 * initData. initData reads the earnest, room and store ids from the launching intent, requests the
 * details over HTTP and builds the three list adapters. The response is stored in dataDTO and
 * rendered by initGetEarnestListDetails. Later screens report back through EventBus events handled
 * in sentParsms, which either reloads the details or closes the screen, and onDestroy forwards the
 * last recorded outcome in endResult to the listening fragment. Click handlers read dataDTO,
 * listLandRoom and the ids, so they depend on state loaded earlier.
 */
package com.velvorio.module_all.activity.dj;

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
import com.velvorio.module_qtg.business.room.deposit.QtgDjjlBjDetailActivity;
import com.velvorio.module_qtg.business.room.deposit.QtgTenantDepositeReceiptActivity;
import com.velvorio.module_qtg.business.room.deposit.QtgTenantDepositeReceiptOneActivity;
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
 * Acts as its own click listener for the five buttons registered in initData, and is subscribed to
 * EventBus from initData until onDestroy.
 */
public class LandRoomDecQtDjjlDecNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 标题栏控件
     */
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private LinearLayout llFl;

    //名字
    private TextView djNameTv;
    // 电话
    private TextView djPhoneTv;
    // 证件类型 - 证件号码
    private TextView djCardTitleTv;
    private TextView djCardTv;
    // 租约开始
    private TextView djStartTimeTv;
    // 时长
    private TextView djTimeLongTv;
    // 租约结束
    private TextView djStopTimeTv;
    // 定金金额
    private TextView djPriceTv;
    // 定金有效期
    private TextView djPriceYxqTv;
    // 意向房租
    private TextView djYdfzPriceTv;
    // 意向定金
    private TextView djYdyjPriceTv;
    // 收款方式
    private TextView djPayTypeTv;
    // 交定时间
    private TextView djJdTimeTv;
    // 收付方式
    private TextView djSfPayTypeTv;
    // 定金状态
    private TextView djStateTv;
    // 签署状态
    private TextView djStTv;
    // 查看收据
    private RoundTextView djStCkRt;
    // 房屋转换信息
    private TextView djXzTv;
    // 业务员
    private TextView djYwyTv;
    //中介签约/转他租的子布局
    private LinearLayout djQtyjLl;
    /**
     * Lists the other-cost entries from dataDTO.getOtherCosts() in djjlQtRv with a vertical
     * layout.
     */
    private LandRoomDecQtDjjlDecPayAdapter adapter;
    private RecyclerView djjlQtyjRv;
    /**
     * Shows dataDTO.getOtherDeposit() in djjlQtyjRv as a two-column grid.
     */
    private LandRoomDecQtDjjlDecPayDepAdapter adapterQtyj;
    private RecyclerView djjlQtRv;

    private RecyclerView djjlBjRv;
    /**
     * Built over handList itself, so new top-up records appear by clearing and refilling handList
     * and then calling notifyDataSetChanged.
     */
    private RBaseAdapter<EarnestRoomHandVO> djjlBjAdapter;


    private TextView djBzTv;
    /**
     * 底部按钮
     */
    private LinearLayout bottomLl;
    //    tvCancel 取消
//    tvZwqy 转为签约
//    tvBjdj 补交定金
//    tvSend 发送收据
    private RoundTextView tvCancel;
    private RoundTextView tvZwqy;
    private RoundTextView tvBjdj;
    private RoundTextView tvSend;

    /**
     * Identifies the record. It is read from the intent and may be null when the extra is absent;
     * it is later replaced by the id in each loaded response, or by the id carried in a receipt
     * event.
     */
    private String earnestId = "";
    private String roomId = "";
    private String storeId = "";
    /**
     * Forwarded unchanged as businessType or butType to the receipt and add-tenant screens;
     * defaults to 1 when the intent has no such extra.
     */
    private int butType = -1;
    /**
     * Chooses which bottom button shows: 1 hides cancel and shows convert, and 2 does the reverse.
     * initData takes it from listLandRoom, which replaces the intent extra.
     */
    private int emoneyStatus = 0;

    /**
     * The serialized room record from the intent. initData reads it to fill emoneyStatus and any
     * missing ids, and the convert flow sends it on to AddTenantActivity.
     */
    private DetailsBean.DataBean listLandRoom = null;

    /**
     * Latest details response. It is null until the first successful load, which is why the cancel
     * and send branches check it first.
     */
    private EarnestRoomVO dataDTO = null;

    /**
     * Outcome label posted to LandRoomDecQtFragment in onDestroy; an empty value means nothing is
     * posted.
     */
    private String endResult = "";
    /**
     * Top-up amount taken from the last top-up event; it is sent only together with a 补交定金
     * outcome.
     */
    private String earnestMoney = "";
    private int isApproval = 0;  // 是否需要审核
    /**
     * The same list instance the top-up adapter holds; it is never reassigned, only cleared and
     * refilled.
     */
    private List<EarnestRoomHandVO> handList= new ArrayList<>();

    @Override
    protected void initView() {
        // The common header layout supplies the title bar views looked up below.
        setUseCommonHeadLayout(true);

        setTitle("定金详情");

        /**
         * 标题栏控件
         */
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        llFl = findViewById(R.id.ll_fl);

        //名字
        djNameTv = findViewById(R.id.dj_name_tv);
        // 电话
        djPhoneTv = findViewById(R.id.dj_phone_tv);
        // 证件类型 - 证件号码
        djCardTitleTv = findViewById(R.id.dj_card_title_tv);
        djCardTv = findViewById(R.id.dj_card_tv);
        // 租约开始
        djStartTimeTv = findViewById(R.id.dj_start_time_tv);
        // 时长
        djTimeLongTv = findViewById(R.id.dj_time_long_tv);
        // 租约结束
        djStopTimeTv = findViewById(R.id.dj_stop_time_tv);
        // 定金金额
        djPriceTv = findViewById(R.id.dj_price_tv);
        // 定金有效期
        djPriceYxqTv = findViewById(R.id.dj_price_yxq_tv);
        // 意向房租
        djYdfzPriceTv = findViewById(R.id.dj_ydfz_price_tv);
        // 意向定金
        djYdyjPriceTv = findViewById(R.id.dj_ydyj_price_tv);
        // 收款方式
        djPayTypeTv = findViewById(R.id.dj_pay_type_tv);
        // 交定时间
        djJdTimeTv = findViewById(R.id.dj_jd_time_tv);
        // 收付方式
        djSfPayTypeTv = findViewById(R.id.dj_sf_pay_type_tv);
        // 定金状态
        djStateTv = findViewById(R.id.dj_state_tv);
        // 签署状态
        djStTv = findViewById(R.id.dj_st_tv);
        // 查看收据
        djStCkRt = findViewById(R.id.dj_st_ck_rt);
        // 房屋转换信息
        djXzTv = findViewById(R.id.dj_xz_tv);
        // 业务员
        djYwyTv = findViewById(R.id.dj_ywy_tv);
        //中介签约/转他租的子布局
        djQtyjLl = findViewById(R.id.dj_qtyj_ll);
        // 其他押金
        djjlQtyjRv = findViewById(R.id.djjl_qtyj_rv);
        //  费用
        djjlQtRv = findViewById(R.id.djjl_qt_rv);

        // 补交定金记录
        djjlBjRv = findViewById(R.id.djjl_bj_rv);

        djBzTv = findViewById(R.id.dj_bz_tv);

        bottomLl = findViewById(R.id.bottom_ll);

//    tvCancel 取消
//    tvZwqy 转为签约
//    tvBjdj 补交定金
//    tvSend 发送收据
        tvCancel = findViewById(R.id.tv_cancel);
        tvZwqy = findViewById(R.id.tv_zwqy);
        tvBjdj = findViewById(R.id.tv_bjdj);
        tvSend = findViewById(R.id.tv_send);

        // Runs after all views are bound, because initData registers click listeners on them and
        // builds adapters over the RecyclerViews.
        initData();

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            earnestId = intent.getStringExtra("earnestId");
            roomId = intent.getStringExtra("roomId");
            storeId = intent.getStringExtra("storeId");
            emoneyStatus = intent.getIntExtra("emoneyStatus", 0);
            // The landlord extra is read here. Its status replaces the emoneyStatus extra read
            // just above, and it supplies roomId and storeId when those extras are absent.
            listLandRoom = (DetailsBean.DataBean) getIntent().getSerializableExtra("landlord");
            emoneyStatus = listLandRoom.getEmoneyStatus();
            butType = getIntent().getIntExtra("butType", 1);

            // getStringExtra returns null for a missing key, so a missing roomId falls back to the
            // room record's id.
            if (roomId == null) {
                roomId = listLandRoom.getId();
            }

            if (storeId == null) {
                storeId = listLandRoom.getHouse().getHouseInfo().getStoreId();
            }

        }

        setOnclickListeners(this, djStCkRt, tvCancel, tvZwqy, tvBjdj, tvSend);

        // The request is sent before initAdapter runs; the adapters are used only in the response
        // handler.
        getEarnestListDetails();

        // 初始化适配器
        initAdapter();

        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An empty endResult means no later screen reported an outcome. A top-up outcome carries
        // earnestMoney as a third argument, and every other outcome, such as 取消定金 or 转为签约, is
        // posted with the label alone. Both are posted with the tag LandRoomDecQtFragment.
        if (!endResult.equals("")) {
            if (endResult.equals("补交定金")) {
                EventBus.getDefault().post(new EventBusModel(endResult, "LandRoomDecQtFragment",earnestMoney));
            } else {
                Logger.d("======00011 "+endResult);
                EventBus.getDefault().post(new EventBusModel(endResult, "LandRoomDecQtFragment"));
            }
        }
        // Unregistered after the post so this screen stops receiving events once destroyed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * 接收传递
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        // Events are routed by getResult(). This screen's own tag carries an outcome label in
        // getMsg(), AddTenantActivity reports finish, and the receipt screen reports 已生成 with an
        // optional new earnest id. For example, result LandRoomDecQtDjjlDecActivity with msg 补交定金
        // and the amount in ID stores both values and reloads, while msg 取消定金 closes the screen so
        // that onDestroy reports the cancellation.
        if (model.getResult().equals("LandRoomDecQtDjjlDecActivity")) {
            endResult = model.getMsg();
            if (endResult.equals("取消定金")) {
                finish();
            } else {
                if (endResult.equals("补交定金")) {
                    earnestMoney = model.getID();
                }
                getEarnestListDetails();
            }
        } else if (model.getResult().equals("AddTenantActivity")) {
            // Recording 转为签约 before finishing makes onDestroy pass the conversion on to the
            // fragment.
            if (model.getMsg().equals("finish")) {
                endResult = "转为签约";
                finish();
            }
        } else if (model.getResult().equals("TenantDepositeReceiptOneActivity")) {
            if (model.getMsg().equals("已生成")) {
                // An empty id keeps the current earnestId, so the reload still targets the
                // existing record.
                if (!TextUtils.isEmpty(model.getID()))
                    this.earnestId = model.getID();
                getEarnestListDetails();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The cancel and convert actions are gated by permission strings; the view-receipt, top-up
        // and send actions are not.
        int id = v.getId();
        if (id == R.id.dj_st_ck_rt) {
            // 查看
            showDepositReceipt();
        } else if (id == R.id.tv_cancel) {
            // 取消定金
            if (checkPermission("|agent_earnest_cancel|")) {
                // Only status 1 may be cancelled; the status is read from the last loaded details,
                // so a tap before they have loaded does nothing.
                if (dataDTO == null) return;
                if (dataDTO.getEarnestStatus() != 1) {
                    ToasterUtils.show("只有尚未签约才能取消定金，取消不了");
                    return;
                }
                // The dialog receives the current earnestId, which may already have been replaced
                // by the id from the latest response.
                new LandRoomDecQtDjjlDecCancelDialog(this, earnestId).show(getSupportFragmentManager(), "LandRoomDecQtDjjlDecCancelDialog");

            } else {
                ToasterUtils.show(getString(R.string.auth_tip));
            }
        } else if (id == R.id.tv_zwqy) {
            // 转为租约
            if (listLandRoom == null) return;
            // When the room already has tenants, a TenantDialog is shown instead of the approval
            // check and add-tenant flow.
            if (listLandRoom.getTenants() != null) {
                new TenantDialog(16).show(getSupportFragmentManager(), "TenantDialog");
            } else {
                // 权限
                if (checkPermission("|agent_room_add_tenant|")) {
                    // 验证审批后添加租客
                    checkApprovals();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }
        } else if (id == R.id.tv_bjdj) {
            // 补交定金
            startActivity(new Intent(this, QtgDjjlBjDetailActivity.class)
                    .putExtra("EarnestRoomVO", dataDTO)
            );
        } else if (id == R.id.tv_send) {
            // 发送收据
            if (dataDTO == null) return;
            // LandRoomDecQtDjjlDecUtil decides from the earnest status whether a receipt may be
            // sent; when it returns false, the tap is ignored.
            if (!LandRoomDecQtDjjlDecUtil.checkedSendReceipt(dataDTO.getEarnestStatus()))
                return;

            // Receipt status 1 opens the agreement screen with status 1; any other status opens
            // the new-receipt screen.
            if (dataDTO.getEarnestReceiptStatus() == 1) {
                // 签约补交收款合同
                showDepositReceipt1();
            } else {
                // 新增意向定金收据
                addDepositReceipt();
            }
        }
    }


    /**
     * 获取定金详情
     */
    private void getEarnestListDetails() {
        // Looks the record up by earnestId when one is known, otherwise by roomId; if both are
        // null, only the common parameters are sent.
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
            public void OnSucceess(String result) {
                Logger.d("修改/转移/补交/定金详情，获取定金数据 = " + result);
                // A null parse result, or a code other than the string "200", stops here with a
                // toast and leaves the previous dataDTO and views unchanged.
                LandRoomDecQtDjjlDecModel commonWorkResult =
                        GsonUtils.parseFromJson(result, LandRoomDecQtDjjlDecModel.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                } else if (!"200".equals(commonWorkResult.getCode())) {
                    ToasterUtils.show(commonWorkResult.getMessage());
                    return;
                }
                // Stored before rendering so later clicks act on the same record that was shown.
                dataDTO = commonWorkResult.getData();
                initGetEarnestListDetails();
            }

            @Override
            public void Before() {
                // Skips the progress dialog when the activity is already finishing.
                if (!isFinishing())
                    showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 赋值设置
     */

    private void initGetEarnestListDetails() {
        if (dataDTO != null) {

            // 定金 ID
            earnestId = dataDTO.getEarnestId();

            // Builds the duration from the nonzero parts only. For example, limitYear 1,
            // limitMonth 0 and limitDay 15 give 1年15天; all three zero leaves it empty.
            String time = "";

            if (dataDTO.getLimitYear() > 0) {
                time += dataDTO.getLimitYear() + "年";
            }

            if (dataDTO.getLimitMonth() > 0) {
                time += dataDTO.getLimitMonth() + "月";
            }

            if (dataDTO.getLimitDay() > 0) {
                time += dataDTO.getLimitDay() + "天";
            }

            // 名字
            djNameTv.setText(dataDTO.getCustomerName());

            // 电话
            djPhoneTv.setText(dataDTO.getCustomerPhoneNumber());
            // 证件类型 - 证件号码
            djCardTitleTv.setText(dataDTO.getIdentityTypeName() + "：");
            // The money fields that follow are parsed with Double.valueOf and shown rounded to two
            // decimals by ConvertUtil.roundOne.
            djCardTv.setText(dataDTO.getCustomerIdCardNumber());
            // 租约开始
            djStartTimeTv.setText(dataDTO.getContractStartTime());
            // 时长
            djTimeLongTv.setText(time);
            // 租约结束
            djStopTimeTv.setText(dataDTO.getContractEndTime());
            // 定金金额
            //把数字转成两位小数
            djPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getEarnestMoney()), 2));
            // 定金有效期
            djPriceYxqTv.setText(dataDTO.getEarnestValidDuration());
            // 意向房租
            djYdfzPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getAppointRentMoney()), 2));
            // 意向定金
            djYdyjPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getAppointEarnestMoney()), 2) + "元");
            // 收款方式
            djPayTypeTv.setText(dataDTO.getPaymentTypeName());
            // 交定时间
            djJdTimeTv.setText(dataDTO.getPayEarnestTime());
            // 收付方式
            if (dataDTO.getPayWay() != null) {
                // Pay way codes 1 to 4 map to the bank, cash, WeChat and Alipay labels; for
                // example "3" shows 微信转账. An unknown code blanks the view, and a null code leaves
                // its previous text.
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
            // 定金状态
            djStateTv.setText(dataDTO.getEarnestStatusStr());

            // Statuses 2, 3 and 4 hide the whole bottom button bar. Nothing here makes it visible
            // again, so it stays hidden on later reloads.
            if (dataDTO.getEarnestStatus() == 2 ||
                    dataDTO.getEarnestStatus() == 3 ||
                    dataDTO.getEarnestStatus() == 4) {
                bottomLl.setVisibility(View.GONE);
            }


            // 是否签名
            if (dataDTO.getState() != null && dataDTO.getState().equals("1")) {
                tvSend.setVisibility(View.GONE);
                djStCkRt.setVisibility(View.VISIBLE);
                // A signed state "1" hides the send button and shows the view-receipt button. The
                // unsigned branch hides the view button and leaves the send button's visibility as
                // it was.
                djStTv.setText("已签署");
            } else {
                djStCkRt.setVisibility(View.GONE);
                djStTv.setText("未签署");
            }
            // 房屋转换信息
            djXzTv.setText("无");
            // 业务员
            djYwyTv.setText(dataDTO.getSalesmanName());
            // 备注
            djBzTv.setText(dataDTO.getRemark());

            // 其他 数据处理
            if (dataDTO.getOtherCosts() != null && !dataDTO.getOtherCosts().isEmpty())
                adapter.setList(dataDTO.getOtherCosts());
            // 中介签约 之 其他押金 数据处理
            if (dataDTO.getOtherDeposit() != null && !dataDTO.getOtherDeposit().isEmpty())
                adapterQtyj.setList(dataDTO.getOtherDeposit());

            // Cleared on every load, so the top-up list is replaced rather than appended to.
            handList.clear();

            if (dataDTO.getHandList() != null) {
                handList.addAll(dataDTO.getHandList());
                // More than two top-up records hides the top-up button; for example, three records
                // hide it while two keep it.
                if(dataDTO.getHandList().size()>2) {
                    tvBjdj.setVisibility(View.GONE);
                }
            }

            // The empty view shows 暂无数据 when handList is empty. notifyDataSetChanged is needed
            // because handList was changed in place.
            djjlBjAdapter.setEmptyView(getEmpeyViews(this, "暂无数据"));
            djjlBjAdapter.notifyDataSetChanged();

            Logger.d("修改/转移/补交/定金详情，获取定金数据 = " + new Gson().toJson(dataDTO));
            Logger.d("修改/转移/补交/定金详情，获取定金数据 = " + dataDTO.getEmoneyStatus());
            // 按押金状态切换底部按钮
            if (emoneyStatus == 1) {
                // Uses the emoneyStatus field set in initData, not the dataDTO.getEmoneyStatus()
                // logged above. Values other than 1 and 2 leave both buttons as they were.
                tvCancel.setVisibility(View.GONE);
                tvZwqy.setVisibility(View.VISIBLE);
            } else if (emoneyStatus == 2) {
                tvCancel.setVisibility(View.VISIBLE);
                tvZwqy.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // 中介签约 之 其他费用业务层
        adapter = new LandRoomDecQtDjjlDecPayAdapter(R.layout.adapter_land_room_dec_qt_djjl_dec_item, new ArrayList<>());
        // Both list adapters start empty and are filled through setList only when the response has
        // non-empty data, so an empty list in a later response keeps the earlier items.
        djjlQtRv.setLayoutManager(new LinearLayoutManager(this));
        djjlQtRv.setAdapter(adapter);
        // 中介签约 之 其他押金业务层
        adapterQtyj = new LandRoomDecQtDjjlDecPayDepAdapter(R.layout.adapter_land_room_dec_qt_djjl_dec_item, new ArrayList<>());
        // Two columns for the other-deposit entries.
        djjlQtyjRv.setLayoutManager(new GridLayoutManager(this,2));
        djjlQtyjRv.setAdapter(adapterQtyj);

        // 补交定金记录
        initDjjlBjAdapter();


    }

    /**
     * 添加新增意向定金收据信息
     */
    private void addDepositReceipt() {
        // Opens the receipt creation screen with the ids and the current receipt and pay status. A
        // TenantDepositeReceiptOneActivity event with 已生成 then reloads the details in sentParsms.
        startActivity(new Intent(this, QtgTenantDepositeReceiptOneActivity.class)
                .putExtra("earnestId", earnestId)
                .putExtra("roomId", roomId)
                .putExtra("storeId",storeId)
                .putExtra("businessType",butType)
                .putExtra("earnestReceiptStatus",dataDTO.getEarnestReceiptStatus())
                .putExtra("payStatus",dataDTO.getPayStatus())
        );
    }

    /**
     * 查看收据
     */
    private void showDepositReceipt() {
        // The view-receipt button is made visible by initGetEarnestListDetails only when the
        // record is signed.
        startActivity(new Intent(this, QtgTenantDepositeReceiptActivity.class)
                .putExtra("receiptId", dataDTO.getReceiptId())
                .putExtra("payStatus", dataDTO.getPayStatus())
                .putExtra("earnestId",earnestId)

        );
    }

    /**
     * 查看收据
     * 发送签约收据
     */
    private void showDepositReceipt1() {
        // earnestReceiptStatus 收据状态
        startActivity(new Intent(this, QtgTenatDepositAgreementActivity.class)
                .putExtra("earnestId", earnestId)
                .putExtra("roomId", roomId)
                .putExtra("storeId",storeId)
                .putExtra("earnestReceiptStatus",1)
        );
    }

    /**
     * 删除定金【保留】
     */
    private void deleteEarnest() {
        // Sends only the earnest id in addition to the common parameters.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("earnestId", earnestId);

        HttpUtils.get(this, HttpUrlW.deleteEarnest(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("删除定金 = " + result);
                CommonWorkResult commonWorkResult =
                        GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                ToasterUtils.show(commonWorkResult.getMessage());
                endResult = "删除定金";

                // The server message is shown and 删除定金 is recorded for any parsed response, but
                // the screen closes only on code "200".
                if ("200".equals(commonWorkResult.getCode())) {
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
     * 租客 验证审批
     */
    private void checkApprovals() {

        HttpParams params = HttpUtils.getHttpParams();

        // The check uses the room record from the intent: the business type from its house info,
        // the room id and the house id, with type 1.
        params.put("businessType", listLandRoom.getHouse().getHouseInfo().getBusinessType());
        // 房间 Id
        params.put("checkRoomId", listLandRoom.getId());
        // 房屋 Id
        params.put("housingId", listLandRoom.getHouseId());
        params.put("type", 1);

        HttpUtils.get(this, HttpUrlW.checkApprovals(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("验证房源下待审批数据，对应业务不能操作 = " + result);
                ApprovalCheckVOModel commonWorkResult =
                        GsonUtils.parseFromJson(result, ApprovalCheckVOModel.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                ApprovalCheckVO approvalCheckVO = commonWorkResult.getData();

                // When the code is not 200, isApproval keeps its previous value, initially 0. The
                // add-tenant screen opens whatever the code.
                if ("200".equals(commonWorkResult.getCode())) {
                    // 判断【租客】下是否需要审核
                    isApproval = approvalCheckVO.getIsApproval();
                }

                Intent intent = new Intent(LandRoomDecQtDjjlDecNewActivity.this, AddTenantActivity.class);
                intent.putExtra("isEarnestRent", "1");
                intent.putExtra("landlord", listLandRoom);
                intent.putExtra("msg", "转为签约");
                intent.putExtra("isApproval", isApproval);
                // isEarnestRent "1" and msg 转为签约 are passed along with the room record.
                // AddTenantActivity's finish event later closes this screen through sentParsms.
                intent.putExtra("butType",butType);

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
     * 补交定金
     */
    private void initDjjlBjAdapter() {
        //  补交定金 数据业务层

        djjlBjRv.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows a fixed 补交定金 label, followed by the record's creation time, its amount
        // rounded to two decimals, its validity and its creator's name.
        djjlBjAdapter = new RBaseAdapter<EarnestRoomHandVO>(R.layout.adapter_djjl_bj_item,handList) {
            @Override
            protected void convert(BaseViewHolder helper, EarnestRoomHandVO item) {
                helper.setText(R.id.type_tv,"补交定金");
                helper.setText(R.id.jdsj_tv,item.getCreaterTime());
                helper.setText(R.id.djje_tv, ConvertUtil.roundOne(item.getEarnestMoney(), 2));
                helper.setText(R.id.jdhyxq_tv,item.getEarnestValidDuration());
                helper.setText(R.id.czr_tv,item.getCreaterName());
            }
        };
        djjlBjRv.setAdapter(djjlBjAdapter);


    }

    @Override
    public int getLayoutResource() {
        // This layout must contain every view id looked up in initView.
        return R.layout.activity_land_room_dec_qt_djjl_dec_qtg;   // 布局
    }
}
