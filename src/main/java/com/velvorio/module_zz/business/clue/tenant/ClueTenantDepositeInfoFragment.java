/*
 * Runs the rent-and-deposit step of a tenant sign-up form: contract start, term and end date, pay
 * cycle, rent and deposit, billing-day rule, yearly rent increases and extra deposit items.
 * initView binds views, builds pickers and option lists, then fills them from the
 * ClueTenantAddBeforeModel.DataDTO handed to newInstance. Click handlers, picker callbacks and
 * dialog listeners keep the views and a set of shared fields in step with each other:
 * contractTime, typePay, defaultDeposit, addType, orderType and isShowSave. Three network calls
 * fetch extra-deposit options, save default options and fetch increase rows. On Next,
 * checkRequired, the hosting-period checks in showTip and the minimum-price checks run in order,
 * then eventPostData copies the form into the ClubAddTenantCollectModel received over EventBus and
 * posts it back.
 */
package com.velvorio.module_zz.business.clue.tenant;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantDepositChooseConfirmListener;
import com.velvorio.module_all.activity.TenantIrregularActivity;
import com.velvorio.module_all.adapter.IncreaseTenantDetailAdapter;
import com.velvorio.module_all.adapter.TenantOtherDepositAdapter;
import com.velvorio.module_all.dialog.AddTenantCollectErrorDialog;
import com.velvorio.module_all.dialog.DayDialog;
import com.velvorio.module_all.dialog.PaytypeDialog;
import com.velvorio.module_all.dialog.TenantDepositInfoWDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.dialog.other.TenantDepositChooseDialog;
import com.velvorio.module_all.listeners.TenantDepositeInfoFragmentController;
import com.velvorio.module_zz.business.clue.tenant.mode.ClueTenantAddBeforeModel;
import com.velvorio.module_zz.model.ClubAddTenantCollectModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.IncrInfosDTO;
import com.velvorio.module_zz.model.IncreaseViewHolder;
import com.velvorio.module_zz.model.IncreseType;
import com.velvorio.module_zz.model.OrderType;
import com.velvorio.module_zz.model.OtherInfosDTO;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TenantDefaultOptionParam;
import com.velvorio.module_zz.model.TenantDepositChildOptionsModel;
import com.velvorio.module_zz.model.TenantIncreasingModel;
import com.velvorio.module_zz.model.TenantInrregularModel;
import com.velvorio.module_zz.model.TenantsIrregularPayInfoDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MathUtils;
import com.velvorio.tools.NumberCastUtil;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the view bindings and form state for this step. It registers on EventBus in initView and
 * unregisters in onDestroy, because the shared ClubAddTenantCollectModel and the irregular payment
 * list reach it only through its subscribers.
 */
public class ClueTenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener, TenantDepositeInfoFragmentController {

    private ImageView ivDepositW;
    private LinearLayout llStartTime;//合同开始时间
    private TextView tvStartTime;
    private LinearLayout llTimeLong;//合同期限
    private TextView tvTimeLong;
    private LinearLayout llTimeStop;//合同结束时间
    private TextView tvTimeStop;
    private LinearLayout llPayType;//付租方式
    private TextView tvPayType;
    private TextView payType0;
    private TextView payType1;
    private TextView payType2;
    private TextView payType3;
    private LinearLayout payTypeLl;
    private LinearLayout irregularLl;
    private EditText etPrice;//出房价格
    private EditText etYajin;//押金

    private TextView tvIncreseType0;
    private TextView tvIncreseType1;
    private TextView tvIncreseType2;
    private LinearLayout llIncreseType;
    private TextView tvIncreseType;
    private LinearLayout llIncreseDetail;
    private LinearLayout llOrder;
    private TextView tvOrderDescripe;
    private TextView tvOrder;
    private RecyclerView rvIncrease;
    /**
     * Row holders that setIncreaseDetails pairs by index with increaseDetails, so both lists must
     * keep the same length and order.
     */
    private List<IncreaseViewHolder> increaseViewHolders = new ArrayList<>();
    /**
     * Increase rows from the last increasingInfo response; setIncreaseChanged rewrites each
     * entry's baseMoney and addMoney as a chain.
     */
    private List<TenantIncreasingModel.DataDTO> increaseDetails = new ArrayList<>();
    private IncreaseTenantDetailAdapter increaseAdapter;
    private String[] increaseArray;
    /**
     * The list index equals the IncreseType type (0 none, 1 percent, 2 fixed amount), which
     * clickSelectIncrese relies on when it looks up by position.
     */
    private List<IncreseType> increseTypeList = new ArrayList<>();
    private TenantOtherDepositAdapter otherDepositAdapter;
    /**
     * Null until clickSelectIncrese succeeds once; handlers read non-null as "an increase choice
     * exists" and reset it to none when price, term or pay cycle change.
     */
    private IncreseType increseTypeResult = null;

    private TextView tvBefore;
    private TextView tvNext;

    private RecyclerView tenantDepositRv;

    /**
     * Wheel values for the term picker, filled in initView. Because each entry's text equals its
     * index, a picked index converts straight to a number.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> mongthList = new ArrayList<>();

    /**
     * Quick term chips; clickSelectTime maps them in order to 1 year, 6 months, 3 months and 1
     * month.
     */
    private TextView years1, years2, years3, years4;
    private List<TextView> yearViewList;//合同年限view
    private List<TextView> payTypeViewList;//付租方式view
    /**
     * Pay cycles keyed by months per payment, with type 0 for a single full payment. The four
     * quick chips use list indexes 0, 5, 2 and 4, which are types 1, 12, 3 and 6.
     */
    private List<PayType> payTypeList = new ArrayList<>();//合同付租方式list
    /**
     * Default-deposit choices: types 1 and 2 are multiples of the rent, and types 3 and 4 write
     * fixed amounts. Index 0 is never reached by clickSelectDeposit.
     */
    private List<PayType> payTypeListDep = new ArrayList<>();//默认押金方式list

    private TextView orderOneTv;
    private TextView orderTwoTv;
    private TextView orderThereTv;
    private TextView orderFourTv;
    private List<TextView> orderViewList;//付租日视图

    /**
     * -1 until the spinner first reports a selection, then one of the OrderType types 0-3. Type 2
     * means a fixed day of the month and type 3 hides the billing-day input.
     */
    private int orderType = -1;
    /**
     * The list index equals the type, so spinner position, OrderType type and dateSetType from the
     * server can be used interchangeably.
     */
    private List<OrderType> orderTypes = new ArrayList<>();
    private Spinner spOrderDate;

    private List<TextView> increaseTypeViewList;

    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    private AddTenantParamsListener paramsListener;

    /**
     * Only stores references. initView reads these fields, so this must be called before the view
     * is created, as newInstance does.
     */
    public void setClueTenantAddBeforeModel(ClueTenantAddBeforeModel.DataDTO result, String pricingMoney) {
        this.dataDTO = result;
        this.pricingMoney = pricingMoney;
    }

    private ClueTenantAddBeforeModel.DataDTO dataDTO;
    private String pricingMoney;

    /**
     * Hands data over through setters, not fragment arguments, so the instance carries only what
     * is passed here.
     */
    public static ClueTenantDepositeInfoFragment newInstance(ClueTenantAddBeforeModel.DataDTO result, AddTenantParamsListener paramsListener, String pricingMoney) {
        ClueTenantDepositeInfoFragment newFraggment = new ClueTenantDepositeInfoFragment();
        newFraggment.setParamsListener(paramsListener);
        newFraggment.setClueTenantAddBeforeModel(result, pricingMoney);
        return newFraggment;
    }

    /**
     * Six start-date quick chips in setStartDay position order; filled in initView after the click
     * listeners are attached.
     */
    private List<RoundTextView> dayRtList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_tenant_deposite_info;
    }


    private TextView dqPriceTv;//出房价格
    private LinearLayout dqdjPriceLl;
    private TextView dqdjPriceTv;
    private LinearLayout dqyjPriceLl;
    private TextView dqyjPriceTv;

    private EditText etYjAgentPoundageFee;//房东佣金
    private EditText etYjTenantPoundageFee;//租客佣金

    private LinearLayout tenantDepositDefaultLl;//默认按钮 LL

    /**
     * The register call is guarded so a repeated initView does not register twice. Order: bind
     * views, build pickers and option lists, then fill from dataDTO. The watchers from
     * setEditTextChanged are attached before any fill writes to the price and deposit fields.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        increaseArray = proConText.getResources().getStringArray(R.array.increase_title);
        llStartTime = findViewById(R.id.ll_start_time);
        etYjAgentPoundageFee = (EditText) findViewById(R.id.tv_fd_yj);
        etYjTenantPoundageFee = (EditText) findViewById(R.id.tv_zk_yj);
        tvStartTime = findViewById(R.id.tv_start_time);
        startDayLl = findViewById(R.id.start_day_ll);
        startDay1 = findViewById(R.id.start_day_1);
        startDay2 = findViewById(R.id.start_day_2);
        startDay3 = findViewById(R.id.start_day_3);
        startDay4 = findViewById(R.id.start_day_4);
        startDay5 = findViewById(R.id.start_day_5);
        startDay6 = findViewById(R.id.start_day_6);
        llTimeLong = findViewById(R.id.ll_time_long);
        tvTimeLong = findViewById(R.id.tv_time_long);
        years1 = findViewById(R.id.years_1);
        years2 = findViewById(R.id.years_2);
        years3 = findViewById(R.id.years_3);
        years4 = findViewById(R.id.years_4);
        llTimeStop = findViewById(R.id.ll_time_stop);
        tvTimeStop = findViewById(R.id.tv_time_stop);
        llPayType = findViewById(R.id.ll_pay_type);
        tvPayType = findViewById(R.id.tv_pay_type);
        payTypeLl = findViewById(R.id.pay_type_ll);
        payType0 = findViewById(R.id.pay_type_0);
        payType2 = findViewById(R.id.pay_type_2);
        payType3 = findViewById(R.id.pay_type_3);
        payType1 = findViewById(R.id.pay_type_1);
        irregularLl = findViewById(R.id.irregular_ll);
        etPrice = findViewById(R.id.et_price);
        dqPriceTv = findViewById(R.id.dq_price_tv);
        dqdjPriceLl = findViewById(R.id.dqdj_price_ll);
        dqdjPriceTv = findViewById(R.id.dqdj_price_tv);
        dqdjPriceXrTv = findViewById(R.id.dqdj_price_xr_tv);
        etYajin = findViewById(R.id.et_yajin);
        tenantDepositAddLl = findViewById(R.id.tenant_deposit_add_ll);
        tenantDepositDefaultLl = findViewById(R.id.tenant_deposit_default_ll);
        dqyjPriceLl = findViewById(R.id.dqyj_price_ll);
        dqyjPriceTv = findViewById(R.id.dqyj_price_tv);
        tenantDepositOneTv = findViewById(R.id.tenant_deposit_one_tv);
        tenantDepositTwoTv = findViewById(R.id.tenant_deposit_two_tv);
        tenantDepositThereTv = findViewById(R.id.tenant_deposit_there_tv);
        tenantDepositFourTv = findViewById(R.id.tenant_deposit_four_tv);
        tenantDepositRv = findViewById(R.id.tenant_deposit_rv);
        viewTipTenant = findViewById(R.id.view_tip_tenant);
        spOrderDate = findViewById(R.id.sp_order_date);
        ivDepositW = findViewById(R.id.iv_deposit_w);
        llOrder = findViewById(R.id.ll_order);
        tvOrder = findViewById(R.id.tv_order);
        tvOrderDescripe = findViewById(R.id.tv_order_descripe);
        orderLl = findViewById(R.id.order_ll);
        orderOneTv = findViewById(R.id.order_one_tv);
        orderTwoTv = findViewById(R.id.order_two_tv);
        orderThereTv = findViewById(R.id.order_there_tv);
        orderFourTv = findViewById(R.id.order_four_tv);
        viewTip = findViewById(R.id.view_tip);
        tvIncreseType0 = findViewById(R.id.tv_increse_type_0);
        tvIncreseType1 = findViewById(R.id.tv_increse_type_1);
        tvIncreseType2 = findViewById(R.id.tv_increse_type_2);
        llIncreseType = findViewById(R.id.ll_increse_type);
        tvIncreseType = findViewById(R.id.tv_increse_type);
        llIncreseDetail = findViewById(R.id.ll_increse_detail);
        rvIncrease = findViewById(R.id.rv_increase);
        tvBefore = findViewById(R.id.tv_before);
        tvNext = findViewById(R.id.tv_next);
        rvIncrease.setLayoutManager(new LinearLayoutManager(proConText));
        // Starts empty; showIncreasingInfo later supplies the rows.
        increaseAdapter = new IncreaseTenantDetailAdapter(new ArrayList<>(), proConText, R.layout.adapter_increase_detail, "add");
        rvIncrease.setAdapter(increaseAdapter);
        // One listener serves every clickable view; onClick dispatches on the view id.
        setOnclickListeners(this, llStartTime, llTimeStop, llTimeLong, llPayType, irregularLl,
                years1, years2, years3, years4, payType0, payType1, payType2, payType3,
                tenantDepositAddLl,
                tenantDepositDefaultLl, tenantDepositOneTv, tenantDepositTwoTv, tenantDepositThereTv, tenantDepositFourTv,
                llOrder, orderOneTv, orderTwoTv, orderThereTv, orderFourTv, tvIncreseType0, tvIncreseType1, tvIncreseType2,
                tvBefore, tvNext, ivDepositW, dqdjPriceLl,
                startDay1, startDay2, startDay3, startDay4, startDay5, startDay6);
        // Both date pickers come from initCustomTimePicker and differ only in the
        // PickTimeSetListener that receives the chosen date.
        startTimePicker = initCustomTimePicker(startSetListener);
        stopTimePicker = initCustomTimePicker(stopSetListener);
        timeLongPicker = initCustomOptionPicker(longSetListener);
        yearViewList = new ArrayList<>();
        yearViewList.add(years1);
        yearViewList.add(years2);
        yearViewList.add(years3);
        yearViewList.add(years4);
        payTypeViewList = new ArrayList<>();
        payTypeViewList.add(payType0);
        payTypeViewList.add(payType1);
        payTypeViewList.add(payType2);
        payTypeViewList.add(payType3);

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.add(Calendar.DATE, 1);//默认开始时间为当前时间后一天
        // startTime is the fixed reference (tomorrow) that the start-date chips add days to.
        // Picking another start date does not change it.
        startTime = getTime(calendarStart.getTime());
        tvStartTime.setText(getTime(calendarStart.getTime()));

        // Loop bounds give 21 year values (0-20), 12 month values (0-11) and 31 day values (0-30).
        for (int i = 0; i < 21; i++) {
            yearList.add(String.valueOf(i));
        }
        for (int i = 0; i < 12; i++) {
            mongthList.add(String.valueOf(i));
        }
        for (int i = 0; i < 31; i++) {
            dayList.add(String.valueOf(i));
        }

        payTypeList.add(new PayType(1, "月付", true));
        payTypeList.add(new PayType(2, "二月付", true));
        payTypeList.add(new PayType(3, "季付", true));
        payTypeList.add(new PayType(4, "四月付", true));
        payTypeList.add(new PayType(6, "半年付", true));
        payTypeList.add(new PayType(12, "年付", true));
        payTypeList.add(new PayType(24, "二年付", false));
        payTypeList.add(new PayType(36, "三年付", false));
        payTypeList.add(new PayType(48, "四年付", false));
        payTypeList.add(new PayType(0, "全额支付", false));
        payTypeListDep.add(new PayType(0, "不默认", false));
        payTypeListDep.add(new PayType(1, "押1", false));
        payTypeListDep.add(new PayType(2, "押2", false));
        payTypeListDep.add(new PayType(3, "1000", false));
        payTypeListDep.add(new PayType(4, "2000", false));
        orderTypes.add(new OrderType(0, "账单前提前付租"));
        orderTypes.add(new OrderType(1, "账单后延后付租"));
        orderTypes.add(new OrderType(2, "固定缴费时间"));
        orderTypes.add(new OrderType(3, "广深掐头去尾"));

        increseTypeList.add(new IncreseType(0, "无递增"));
        increseTypeList.add(new IncreseType(1, "按百分比"));
        increseTypeList.add(new IncreseType(2, "按固定金额"));

        orderViewList = new ArrayList<>();
        orderViewList.add(orderOneTv);
        orderViewList.add(orderTwoTv);
        orderViewList.add(orderThereTv);
        orderViewList.add(orderFourTv);

        increaseTypeViewList = new ArrayList<>();
        increaseTypeViewList.add(tvIncreseType0);
        increaseTypeViewList.add(tvIncreseType1);
        increaseTypeViewList.add(tvIncreseType2);
        // Marks chip 0 (no increase) as selected, matching addType = 0 below.
        for (int i = 0; i < increaseTypeViewList.size(); i++) {
            increaseTypeViewList.get(i).setBackgroundResource((i == 0 ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp));
            increaseTypeViewList.get(i).setTextColor(Color.parseColor((i == 0 ? "#ffffff" : "#526663")));
        }
        // addType 0 means no increase. onClick ignores taps on the increase chip that is already
        // current.
        addType = 0;
        // Watchers first, then the other-deposit list and its option fetch.
        setEditTextChanged();
        setAdapterList();

        // defaultDeposit is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException. Values '1' and '2' also run clickSelectDeposit, which fills the
        // deposit from the price field. Any other value only sets the flag.
        if (dataDTO.getDefaultDeposit() != null) {
            defaultDeposit = Integer.valueOf(dataDTO.getDefaultDeposit());
            if (dataDTO.getDefaultDeposit().equals("1")) {
                clickSelectDeposit(0);
            } else if (dataDTO.getDefaultDeposit().equals("2")) {
                clickSelectDeposit(1);
            }
        }
        // The wheel name is shown for any matching method, but only months 1, 12, 3 and 6 have
        // quick chips. clickSelectPayType also sets typePay and refreshes the pricing hints.
        // typePay is then assigned again so methods without a chip are kept too.
        if (dataDTO.getPaymentMethod() != null) {
            for (int i = 0; i < payTypeList.size(); i++) {
                if (payTypeList.get(i).getType() == dataDTO.getPaymentMethod()) {
                    tvPayType.setText(payTypeList.get(i).getName());
                }
            }
            if (dataDTO.getPaymentMethod() == 1) {
                clickSelectPayType(0);
            } else if (dataDTO.getPaymentMethod() == 12) {
                clickSelectPayType(1);
            } else if (dataDTO.getPaymentMethod() == 3) {
                clickSelectPayType(2);
            } else if (dataDTO.getPaymentMethod() == 6) {
                clickSelectPayType(3);
            }
            typePay = dataDTO.getPaymentMethod();
        }
        // Runs after typePay is known, because tiered pricing looks up the minimum by pay cycle.
        showDqdjPrice("出房价格");
        showDqdjPrice("押金");
        // Setting the spinner position here triggers the first onItemSelected, which keeps the
        // server's advanceDay instead of clearing it.
        setOrderSpinner();

        // Filled before initData, whose setTimeStartCompare highlights one of these chips.
        dayRtList.clear();
        dayRtList.add(startDay1);
        dayRtList.add(startDay2);
        dayRtList.add(startDay3);
        dayRtList.add(startDay4);
        dayRtList.add(startDay5);
        dayRtList.add(startDay6);

        // Existing contract data is loaded for the '租客换房' and '转为签约' flows. For other flows it is
        // loaded only when isEarnestRent is '1'; otherwise the form keeps the defaults set above.
        if (dataDTO.getAddTenantType() != null) {
            if (dataDTO.getAddTenantType().equals("租客换房") || dataDTO.getAddTenantType().equals("转为签约")) {
                initData();
            } else {
                if ((dataDTO.getIsEarnestRent() != null && dataDTO.getIsEarnestRent().equals("1"))) {
                    initData();
                }
            }
        }

    }

    /**
     * Fills the contract fields from dataDTO. The end date is shown as stored, not recomputed from
     * start and term. advanceDay values 5, 10, 15 and 30 also highlight their quick chip.
     */
    @Override
    public void initData() {
        tvStartTime.setText(dataDTO.getLeaseStarttime());
        setTimeStartCompare();

        int l1 = 0, l2 = 0, l3 = 0;
        // Null term parts count as 0 in contractTime, so setTimeLd, showTipA and
        // clickSelectIncrese can compute with it.
        if (dataDTO.getLimitYear() != null) {
            l1 = dataDTO.getLimitYear();
        }
        if (dataDTO.getLimitMonth() != null) {
            l2 = dataDTO.getLimitMonth();
        }
        if (dataDTO.getLimitDay() != null) {
            l3 = dataDTO.getLimitDay();
        }
        contractTime = new ContractTime(l1, l2, l3);
        tvTimeLong.setText(dataDTO.getLimitYear() + "年" + dataDTO.getLimitMonth() + "月" + dataDTO.getLimitDay() + "天");
        tvTimeStop.setText(dataDTO.getLeaseEndtime());
        if (dataDTO.getLeasePrice() != null) {
            // Rent and deposit are shown rounded to two places by ConvertUtil.roundOne.
            etPrice.setText(ConvertUtil.roundOne(dataDTO.getLeasePrice(), 2));
        }
        if (dataDTO.getDepositMoney() != null) {
            etYajin.setText(ConvertUtil.roundOne(dataDTO.getDepositMoney(), 2));
        }
        if (!TextUtils.isEmpty(dataDTO.getHousingBrokerage())) {
            etYjAgentPoundageFee.setText(dataDTO.getHousingBrokerage());
        }
        if (!TextUtils.isEmpty(dataDTO.getTenantsBrokerage())) {
            etYjTenantPoundageFee.setText(dataDTO.getTenantsBrokerage());
        }
        // Other advanceDay values reach the billing text only through the first spinner selection
        // in setOrderSpinner.
        if (dataDTO.getAdvanceDay() != null) {
            if (dataDTO.getAdvanceDay().equals("5")) {
                clickSelectOrderTime(0);
            } else if (dataDTO.getAdvanceDay().equals("10")) {
                clickSelectOrderTime(1);
            } else if (dataDTO.getAdvanceDay().equals("15")) {
                clickSelectOrderTime(2);
            } else if (dataDTO.getAdvanceDay().equals("30")) {
                clickSelectOrderTime(3);
            }
        }
    }

    /**
     * Routes each tap by view id. Most branches call the same click helpers that initData and the
     * dialog listeners use, so a tap and a fill end in the same state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_start_time:
                startTimePicker.show();
                break;
            case R.id.tenant_deposit_one_tv:
                // The 1x and 2x deposit chips copy the rent, so they need a price first; the
                // fixed-amount chips do not.
                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    ToasterUtils.show("请输入出房价格");
                } else {
                    clickSelectDeposit(0);
                }
                break;
            case R.id.tenant_deposit_two_tv:
                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    ToasterUtils.show("请输入出房价格");
                } else {
                    clickSelectDeposit(1);
                }
                break;
            case R.id.tenant_deposit_there_tv:
                clickSelectDeposit(2);
                break;
            case R.id.tenant_deposit_four_tv:
                clickSelectDeposit(3);
                break;
            case R.id.ll_time_stop:
                stopTimePicker.show();
                break;
            case R.id.ll_time_long:
                timeLongPicker.show();
                break;
            case R.id.start_day_1:
                setStartDay(0);
                break;
            case R.id.start_day_2:
                setStartDay(1);
                break;
            case R.id.start_day_3:
                setStartDay(2);
                break;
            case R.id.start_day_4:
                setStartDay(3);
                break;
            case R.id.start_day_5:
                setStartDay(4);
                break;
            case R.id.start_day_6:
                setStartDay(5);
                break;
            case R.id.years_1:
                clickSelectTime(0);
                break;
            case R.id.years_2:
                clickSelectTime(1);
                break;
            case R.id.years_3:
                clickSelectTime(2);
                break;
            case R.id.years_4:
                clickSelectTime(3);
                break;
            case R.id.pay_type_0:
                clickSelectPayType(0);
                break;
            case R.id.pay_type_1:
                clickSelectPayType(1);
                break;
            case R.id.pay_type_2:
                clickSelectPayType(2);
                break;
            case R.id.pay_type_3:
                clickSelectPayType(3);
                break;
            case R.id.ll_pay_type:
                showPayTypeSelect();
                break;
            case R.id.irregular_ll:
                // The irregular-schedule screen needs the whole contract period, so start, term
                // and end must all be set before it opens.
                if (TextUtils.isEmpty(tvStartTime.getText())) {
                    ToasterUtils.show("请选择合同开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tvTimeLong.getText())) {
                    ToasterUtils.show("请选择合同期限");
                    return;
                }
                if (TextUtils.isEmpty(tvTimeStop.getText())) {
                    ToasterUtils.show("请选择合同结束时间");
                    return;
                }
                Intent intent = new Intent(proConText, TenantIrregularActivity.class);
                intent.putExtra("leaseEndtime", tvTimeStop.getText().toString());
                intent.putExtra("leaseStarttime", tvStartTime.getText().toString());
                // timeLong is the end date last computed by setTimeLd. The schedule built on that
                // screen comes back through sentParsmsIrregular.
                intent.putExtra("timeLong", timeLong);
                startActivity(intent);
                break;
            case R.id.tenant_deposit_add_ll:
                // Both dialogs share childOptionsAdd, selectDicId and deliverConfirmListener, and
                // differ only in the mode string 'add' or 'def'.
                new TenantDepositChooseDialog("请选择其他押金", childOptionsAdd, selectDicId, deliverConfirmListener, "add").show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.tenant_deposit_default_ll:
                new TenantDepositChooseDialog("请选择其他押金", childOptionsAdd, selectDicId, deliverConfirmListener, "def").show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.ll_order:
                showDayDialog();
                break;
            case R.id.order_one_tv:
                clickSelectOrderTime(0);
                break;
            case R.id.order_two_tv:
                clickSelectOrderTime(1);
                break;
            case R.id.order_there_tv:
                clickSelectOrderTime(2);
                break;
            case R.id.order_four_tv:
                clickSelectOrderTime(3);
                break;
            case R.id.tv_increse_type_0:
                if (addType != 0) {
                    clickSelectIncrese(0, "");
                }
                break;
            case R.id.tv_increse_type_1:
                if (addType != 1) {
                    clickSelectIncrese(1, "");
                }
                break;
            case R.id.tv_increse_type_2:
                if (addType != 2) {
                    clickSelectIncrese(2, "");
                }
                break;
            case R.id.tv_before:
                paramsListener.onTenantInfoReady();
                break;
            case R.id.tv_next:
                // Next checks, in order: required fields; isShowSave still true from the last
                // showTip; the minimum rent, then the minimum deposit. The && stops at the first
                // failing price check, so only one dialog appears. If isShowSave is false, showTip
                // runs again to show the reason.
                if (checkRequired("")) {//点击下一步
                    if (isShowSave) {
                        if (showTipPrice(etPrice.getText().toString().trim(), "出房价格") && showTipPrice(etYajin.getText().toString().trim(), "押金")) {
                            eventPostData();
                            paramsListener.oTenantOtherInfoReady();
                        }
                    } else {
                        showTip();
                    }
                }

                break;
            case R.id.iv_deposit_w:
                // The info icon is visible only for billing types 2 and 3 (see setOrderSpinner),
                // so other types show nothing here.
                if (orderType == 3) {
                    new TenantDepositInfoWDialog(proConText).show(getChildFragmentManager(), "TenantDepositInfoWDialog");
                } else if (orderType == 2) {
                    new TenantDialog(5).show(getChildFragmentManager(), "TenantDialog");
                }
                break;
            case R.id.dqdj_price_ll:
                // Copies the minimum rent found by showDqdjPrice into the price field.
                etPrice.setText(ConvertUtil.roundOne(pricingLease, 2));
                break;
            default:
                break;
        }
    }

    /**
     * Finds which start chip produced the current start text by comparing it with startTime
     * shifted by each chip's offset: 1, 2, 3, 5 and 7 days, and DateUtils.getWeek. These are the
     * same offsets setStartDay uses. Later matches override earlier ones. With no match the chip
     * colours stay as they were. A ParseException from DateUtils is only printed.
     */
    private void setTimeStartCompare() {
        try {
            String oldDataDate1 = DateUtils.getOldDateNew(startTime, 1, "yyyy-MM-dd");
            String oldDataDate2 = DateUtils.getOldDateNew(startTime, 2, "yyyy-MM-dd");
            String oldDataDate3 = DateUtils.getOldDateNew(startTime, 3, "yyyy-MM-dd");
            String oldDataDate4 = DateUtils.getOldDateNew(startTime, 5, "yyyy-MM-dd");
            String oldDataDate5 = DateUtils.getOldDateNew(startTime, 7, "yyyy-MM-dd");
            String todayDate = DateUtils.getOldDateNew(startTime, DateUtils.getWeek(startTime), "yyyy-MM-dd");

            int pos = -1;
            if (tvStartTime.getText().toString().equals(oldDataDate1)) {
                pos = 0;
            }
            if (tvStartTime.getText().toString().equals(oldDataDate2)) {
                pos = 1;
            }
            if (tvStartTime.getText().toString().equals(oldDataDate3)) {
                pos = 2;
            }
            if (tvStartTime.getText().toString().equals(oldDataDate4)) {
                pos = 3;
            }
            if (tvStartTime.getText().toString().equals(oldDataDate5)) {
                pos = 4;
            }
            if (tvStartTime.getText().toString().equals(todayDate)) {
                pos = 5;
            }

            if (pos != -1) {
                for (int i = 0; i < dayRtList.size(); i++) {
                    dayRtList.get(i).getDelegate().setBackgroundColor(i == pos ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
                    dayRtList.get(i).setTextColor(Color.parseColor(i == pos ? "#ffffff" : "#526663"));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Highlights the tapped chip, then moves the start date by that chip's offset from startTime.
     * Positions 3 and 4 map to 5 and 7 days, not pos + 1. A count of 0 leaves the date as it is;
     * that happens for an unknown position or when getWeek returns 0.
     */
    private void setStartDay(int pos) {
        for (int i = 0; i < dayRtList.size(); i++) {
            dayRtList.get(i).getDelegate().setBackgroundColor(i == pos ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            dayRtList.get(i).setTextColor(Color.parseColor(i == pos ? "#ffffff" : "#526663"));
        }
        int count = 0;
        if (pos == 0) {
            count = 1;
        } else if (pos == 1) {
            count = 2;
        } else if (pos == 2) {
            count = 3;
        } else if (pos == 3) {
            count = 5;
        } else if (pos == 4) {
            count = 7;
        } else if (pos == 5) {
            count = DateUtils.getWeek(startTime);
        }
        if (count != 0) {
            addStartDays(count);
        }

    }

    /**
     * Adds count days to the fixed reference startTime, not to the displayed start, so repeated
     * taps do not add up. With startTime being tomorrow, the 5-day chip gives a start six days
     * from today every time. The end date is then recomputed from the term.
     */
    private void addStartDays(int count) {
        if (!TextUtils.isEmpty(startTime)) {
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTime(DateUtils.string2Date(startTime, "yyyy-MM-dd"));
            calendarStart.add(Calendar.DATE, count);//在参照开始时间上加上天数
            tvStartTime.setText(getTime(calendarStart.getTime()));
            setTimeLd();
        }
    }

    /**
     * Picking a start date updates the chip highlight and recomputes the end date from the current
     * term.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View view) {
            TextView text = view.findViewById(R.id.tv_complete);
            TextView text2 = view.findViewById(R.id.tv_clear);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // returnData passes the wheel value to the builder's select listener, which
                    // forwards it to onTimeSelect below. Both buttons then dismiss the picker.
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            tvStartTime.setText(getTime(date));
            setTimeStartCompare();
            setTimeLd();
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    //=======================================================================================================
    PickTimeSetListener stopSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View view) {
            TextView text = view.findViewById(R.id.tv_complete);
            TextView text2 = view.findViewById(R.id.tv_clear);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (stopTimePicker != null) {
                        stopTimePicker.returnData();
                    }
                    stopTimePicker.dismiss();
                }
            });
            text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopTimePicker.dismiss();
                }
            });
        }

        // A hand-picked end date is refused with a toast when DateUtils.getDistanceTime from the
        // start to it is positive. An accepted date replaces the computed one and reruns the
        // hosting-period checks; the term text stays as it was.
        @Override
        public void onTimeSelect(Date date, View v) {
            if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && DateUtils.getDistanceTime(tvStartTime.getText().toString(), getTime(date)) > 0) {
                ToasterUtils.show("合同结束时间不能早于合同开始时间");
                return;
            }
            tvTimeStop.setText(getTime(date));
            showTip();
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    //=======================================================================================================
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View view) {
            TextView text = view.findViewById(R.id.tv_complete);
            TextView text2 = view.findViewById(R.id.tv_clear);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (timeLongPicker != null) {
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss();
                }
            });
            text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeLongPicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
        }

        // Wheel indexes become values through the lists, where index equals value. A custom term
        // clears every quick term chip, since none of them applies.
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            setTimeLong(Integer.valueOf(yearList.get(options1)), Integer.valueOf(mongthList.get(option2)), Integer.valueOf(dayList.get(options3)));
            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    };

    /**
     * Builds a year-month-day wheel preselected on tomorrow: now plus 86400000 ms, which is one
     * day. Its range runs from January 1 of the current year to December 31 twenty years later;
     * Calendar months are 0-based, so 0 and 11 are January and December. The caller's listener
     * receives both the layout hook and the chosen date.
     */
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 86400000L);//默认选中明天
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);
        return new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    /**
     * Three wheels over yearList, mongthList and dayList, starting at 0 years, 0 months, 0 days.
     * The confirm and cancel texts are set before the caller's customLayout wires their clicks.
     */
    @Override
    public OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1, options2, options3, v);
            }
        })
                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView text = v.findViewById(R.id.tv_complete);
                        TextView text2 = v.findViewById(R.id.tv_clear);
                        text.setText("确定");
                        text2.setText("取消");
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setLineSpacingMultiplier(1.8f)
                .setLabels("年", "月", "天")
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerView.setNPicker(yearList, mongthList, dayList);
        pickerView.setSelectOptions(0, 0, 0);
        return pickerView;
    }

    /**
     * Formats as yyyy-MM-dd in the default locale. Every date comparison and every
     * DateUtils.string2Date call in this class expects this form.
     */
    @Override
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * A zero term is refused and the previous term is kept. Otherwise any chosen increase is reset
     * to none, because increase rows depend on the number of years. Then the end date is
     * recomputed, the hosting checks rerun, and the pay cycle is checked against the new term.
     */
    @Override
    public void setTimeLong(int year, int month, int day) {
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的合同时长");
            return;
        }
        contractTime = new ContractTime(year, month, day);
        tvTimeLong.setText(year + "年" + month + "月" + day + "天");
        if (increseTypeResult != null) {
            clickSelectIncrese(0, "");
        }
        setTimeLd();
        showTip();
        showTipA();
    }

    /**
     * End date = start + years + months + days − 1 day, added in that order. Example: a start on
     * the 10th with 1 year 0 months 0 days ends on the 9th of the same month a year later; 1 month
     * from the 1st ends on the last day of that month. The result goes to timeLong and to the end
     * field, replacing a hand-picked end.
     */
    private void setTimeLd() {
        if (contractTime != null && tvStartTime.getText() != null) {
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTime(DateUtils.string2Date(tvStartTime.getText().toString(), "yyyy-MM-dd"));//合同开始时间年月日
            if (contractTime.getYear() > 0) {
                calendarStart.add(Calendar.YEAR, contractTime.getYear());//加上合同年份
            }
            if (contractTime.getMonth() > 0) {
                calendarStart.add(Calendar.MONTH, contractTime.getMonth());//加上合同月
            }
            if (contractTime.getDay() > 0) {
                calendarStart.add(Calendar.DATE, contractTime.getDay());//加上合同日
            }
            // Subtracting one day makes the end date the last day covered, so the contract spans
            // whole periods.
            calendarStart.add(Calendar.DATE, -1);//减去一天
            timeLong = getTime(calendarStart.getTime());
            tvTimeStop.setText(getTime(calendarStart.getTime()));
        }
    }

    /**
     * The chips give 1 year, 6 months, 3 months and 1 month. The highlight is applied after
     * setTimeLong. Only the option-picker path clears all chips.
     */
    @Override
    public void clickSelectTime(int position) {
        if (position == 0) {
            setTimeLong(1, 0, 0);
        } else if (position == 1) {
            setTimeLong(0, 6, 0);
        } else if (position == 2) {
            setTimeLong(0, 3, 0);
        } else if (position == 3) {
            setTimeLong(0, 1, 0);
        }
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == position ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }

    /**
     * Shared by the wheel dialog and the quick chips. A chosen increase is reset to none when the
     * cycle is 24 months or more; 'pay' is passed so clickSelectIncrese skips its own cycle check.
     * Type -1 swaps the chip row for the irregular-schedule entry. Any other type highlights the
     * matching chip, refreshes the minimum-price hints and checks the cycle against the term.
     */
    WheelSelectOneDialog.OnSelectListener<PayType> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        @Override
        public void selected(PayType result) {
            typePay = result.getType();
            tvPayType.setText(result.getName());
            if (increseTypeResult != null && typePay >= 24) {
                ToasterUtils.show("全额方式或付租方式大于两年，不能选择有递增");
                clickSelectIncrese(0, "pay");
            }
            if (typePay == -1) {
                irregularLl.setVisibility(View.VISIBLE);
                payTypeLl.setVisibility(View.GONE);
            } else {
                irregularLl.setVisibility(View.GONE);
                payTypeLl.setVisibility(View.VISIBLE);
                // Chip order matches clickSelectPayType: list indexes 0, 5, 2 and 4, which are
                // types 1, 12, 3 and 6.
                payType0.setBackgroundResource(payTypeList.get(0).getType() == result.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType1.setBackgroundResource(payTypeList.get(5).getType() == result.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType2.setBackgroundResource(payTypeList.get(2).getType() == result.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType3.setBackgroundResource(payTypeList.get(4).getType() == result.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType0.setTextColor(Color.parseColor(payTypeList.get(0).getType() == result.getType() ? "#ffffff" : "#526663"));
                payType1.setTextColor(Color.parseColor(payTypeList.get(5).getType() == result.getType() ? "#ffffff" : "#526663"));
                payType2.setTextColor(Color.parseColor(payTypeList.get(2).getType() == result.getType() ? "#ffffff" : "#526663"));
                payType3.setTextColor(Color.parseColor(payTypeList.get(4).getType() == result.getType() ? "#ffffff" : "#526663"));
                showDqdjPrice("出房价格");
                showDqdjPrice("押金");
                showTipA();
            }
        }
    };

    /**
     * Records the default-deposit type and highlights chips 1-4 of payTypeListDep. Type 1 copies
     * the price text as is. Type 2 doubles it and drops the fraction: 1234.75 gives 2469.5, shown
     * as '2469'. Types 3 and 4 write 1000 and 2000. With an empty price, type 2 leaves the deposit
     * as it was.
     */
    WheelSelectOneDialog.OnSelectListener<PayType> DepositOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        @Override
        public void selected(PayType result) {
            defaultDeposit = result.getType();
            tenantDepositOneTv.setBackgroundResource(payTypeListDep.get(1).getType() == result.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositTwoTv.setBackgroundResource(payTypeListDep.get(2).getType() == result.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositThereTv.setBackgroundResource(payTypeListDep.get(3).getType() == result.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositFourTv.setBackgroundResource(payTypeListDep.get(4).getType() == result.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositOneTv.setTextColor(Color.parseColor(payTypeListDep.get(1).getType() == result.getType() ? "#ffffff" : "#526663"));
            tenantDepositTwoTv.setTextColor(Color.parseColor(payTypeListDep.get(2).getType() == result.getType() ? "#ffffff" : "#526663"));
            tenantDepositThereTv.setTextColor(Color.parseColor(payTypeListDep.get(3).getType() == result.getType() ? "#ffffff" : "#526663"));
            tenantDepositFourTv.setTextColor(Color.parseColor(payTypeListDep.get(4).getType() == result.getType() ? "#ffffff" : "#526663"));
            // While defaultDeposit stays 1 or 2, later price edits keep the deposit in step
            // through onTextReady.
            if (defaultDeposit == 1) {
                etYajin.setText(etPrice.getText());
            } else if (defaultDeposit == 2) {
                if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                    Double deopsit = Double.valueOf(etPrice.getText().toString()) * 2;
                    etYajin.setText(String.valueOf(deopsit.intValue()));
                }
            } else if (defaultDeposit == 3) {
                etYajin.setText("1000");
            } else if (defaultDeposit == 4) {
                etYajin.setText("2000");
            }
        }
    };

    /**
     * Opens the wheel on the entry whose name equals the shown pay cycle, or on the first entry
     * when none matches. The data is set after show is called.
     */
    @Override
    public void showPayTypeSelect() {
        PaytypeDialog pay = new PaytypeDialog(payTypeOnSelectListener, "请选择付租方式");
        pay.show(getChildFragmentManager(), "PaytypeDialog");
        int postion = 0;
        if (!TextUtils.isEmpty(tvPayType.getText().toString())) {
            for (int i = 0; i < payTypeList.size(); i++) {
                if (payTypeList.get(i).getName().equals(tvPayType.getText().toString())) {
                    postion = i;
                    break;
                }
            }
        }
        pay.setData(payTypeList, postion);
    }

    /**
     * Chip positions 0-3 map to list indexes 0, 5, 2 and 4. Any position above 2 also lands on
     * index 4.
     */
    @Override
    public void clickSelectPayType(int position) {
        payTypeOnSelectListener.selected(payTypeList.get(position == 0 ? 0 : (position == 1 ? 5 : (position == 2 ? 2 : 4))));
    }

    /**
     * Checks the chosen end date against the hosting end date in three steps and stops at the
     * first dialog. isShowSave is reset to true only when a hosting end exists. The TenantDialog
     * notices leave it true. The AddTenantCollectErrorDialog cases set it false, which blocks Next
     * and the save path of checkRequired until a later run passes.
     */
    @Override
    public void showTip() {
        if (TextUtils.isEmpty(dataDTO.getHostingEndTime())) {//托管结束时间为空时不提示
            return;
        }
        isShowSave = true;

        // countEnd is DateUtils.getDistanceTime from the end date to the hosting end. Step 1
        // compares it with tenantsEndHt multiplied by 30.
        long countEnd = DateUtils.getDistanceTime(tvTimeStop.getText().toString(), dataDTO.getHostingEndTime());

        //第一步
        if (dataDTO.getTenantsEndHt() == null || dataDTO.getTenantsEndHt().equals("0")) {//合管家截掌时间 等于0 或者等于null
            if (countEnd >= 1) {
                TenantDialog dialog = new TenantDialog(1, String.valueOf(countEnd), dataDTO.getHostingEndTime());
                dialog.show(getChildFragmentManager(), "TenantDialog");
                return;
            }
        } else {
            // Example: tenantsEndHt '2' gives a limit of 60. A countEnd of 75 fails (75 − 60 > 0)
            // and blocks saving, while 45 passes on to step 2.
            if (countEnd >= 1 && (countEnd - (ConvertUtil.convertToDouble(dataDTO.getTenantsEndHt(), 0) * 30) > 0)) {
                isShowSave = false;
                AddTenantCollectErrorDialog dialog = new AddTenantCollectErrorDialog(2, dataDTO.getTenantsEndHt(), countEnd + "", dataDTO.getHostingEndTime(), getActivity());
                dialog.show(getChildFragmentManager(), "AddTenantCollectErrorDialog");
                return;
            }
        }

        //第二步
        long countStart = DateUtils.getDistanceTime(dataDTO.getHostingEndTime(), tvTimeStop.getText().toString());
        Logger.d("================== 001 " + countStart);
        // Step 2 measures the other way, from the hosting end to the end date. Without
        // tenantsEndLt, a gap from 1 to 90 only shows a notice. With tenantsEndLt '3' (limit 90),
        // a gap of 80 blocks saving because 80 − 90 <= 0, while 120 passes.
        if (dataDTO.getTenantsEndLt() == null || dataDTO.getTenantsEndLt().equals("0")) {
            if (countStart <= 90 && countStart > 0) {//时间小于九十天弹出截尾
                TenantDialog dialog2 = new TenantDialog(2, String.valueOf(countStart), dataDTO.getHostingEndTime());
                dialog2.show(getChildFragmentManager(), "TenantDialog");
                return;
            }
        } else {
            if (countStart > 0 && (countStart - (ConvertUtil.convertToDouble(dataDTO.getTenantsEndLt(), 0) * 30) <= 0)) {
                isShowSave = false;
                AddTenantCollectErrorDialog dialog = new AddTenantCollectErrorDialog(1, dataDTO.getTenantsEndLt(), String.valueOf(countStart), dataDTO.getHostingEndTime(), getActivity());
                dialog.show(getChildFragmentManager(), "AddTenantCollectErrorDialog");
                return;
            }
        }

        //第三步
        boolean isTip = false;
        String from = "";
        String to = "";
        // Step 3: each tenantsEtcValue entry is 'from#to', split at the first '#'. Saving is
        // blocked when the end date falls in a range, that is, the distance to from is >= 0 and
        // the distance to to is <= 0. After the break, from and to hold the matching range shown
        // in the dialog.
        if (dataDTO.getTenantsEtc() != null && dataDTO.getTenantsEtc().equals("true")) {//合管家春节不计费
            for (int i = 0; i < dataDTO.getTenantsEtcValue().size(); i++) {
                String value = dataDTO.getTenantsEtcValue().get(i);
                from = value.substring(0, value.indexOf("#"));
                to = value.substring(value.indexOf("#") + 1);
                // This local long startTime hides the String field of the same name only inside
                // the loop.
                long startTime = DateUtils.getDistanceTime(tvTimeStop.getText().toString(), from);
                long endTime = DateUtils.getDistanceTime(tvTimeStop.getText().toString(), to);
                if (startTime >= 0 && endTime <= 0) {//结束时间，如果在中间也提示
                    isTip = true;
                    break;
                }
            }
            if (isTip) {
                isShowSave = false;
                AddTenantCollectErrorDialog dialog3 = new AddTenantCollectErrorDialog(3, from + "至" + to, this.getActivity());
                dialog3.show(getChildFragmentManager(), "AddTenantCollectErrorDialog");
                return;
            }
        }
    }

    /**
     * Compares the pay cycle in months with the term in whole months: years × 12 + months, days
     * ignored. Example: annual payment (12) on a 0-year 6-month term gives 12 > 6, so the cycle
     * text and all four chips are cleared with a toast, while typePay itself keeps 12. A cycle
     * that fits is copied to typePayResult. Full payment (0), a missing term or an empty cycle
     * text skip the check.
     */
    @Override
    public void showTipA() {
        if (contractTime != null) {//有时长
            if (typePay != 0) {
                int time = contractTime.getMonth() + (contractTime.getYear() * 12);
                if (typePay > time && !TextUtils.isEmpty(tvPayType.getText().toString())) {//付租方式月份大于合同时长
                    tvPayType.setText("");
                    payType0.setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                    payType1.setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                    payType2.setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                    payType3.setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                    payType0.setTextColor(Color.parseColor("#526663"));
                    payType1.setTextColor(Color.parseColor("#526663"));
                    payType2.setTextColor(Color.parseColor("#526663"));
                    payType3.setTextColor(Color.parseColor("#526663"));
                    ToasterUtils.show("付租方式不能大于合同期限");
                } else {
                    typePayResult = typePay;
                }
            }
        }

    }

    //====== 设置输入框监听 ===========================================================================================================
    @Override
    public void setEditTextChanged() {
        // Both money fields accept only decimal numbers of up to 9 characters and share the
        // watcher from setEditTextWatcher; that watcher acts only for the price field.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etPrice.addTextChangedListener(setEditTextWatcher(etPrice));
        etYajin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etYajin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etYajin.addTextChangedListener(setEditTextWatcher(etYajin));
    }

    /**
     * onTextReady receives the text from MoneyTextWatcher. For the price field it resets any
     * chosen increase, since the rows were computed from the old price. It also keeps the deposit
     * at 1x or 2x the price, rounded to two places, when defaultDeposit is 1 or 2; for example
     * '3500' with defaultDeposit 2 gives a deposit of 7000. Clearing the price clears the deposit,
     * and deposit edits change nothing else.
     */
    @Override
    public TextWatcher setEditTextWatcher(EditText ed) {
        return new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextReady(String str) {
                if (ed.getId() == R.id.et_price) {
                    if (increseTypeResult != null) {
                        clickSelectIncrese(0, "");
                    }
                    if (defaultDeposit == 1) {
                        if (TextUtils.isEmpty(str)) {
                            etYajin.setText("");
                        } else {
                            etYajin.setText(ConvertUtil.roundOne(ConvertUtil.convertToDouble(str, 0), 2));
                        }
                    } else if (defaultDeposit == 2) {
                        if (TextUtils.isEmpty(str)) {
                            etYajin.setText("");
                        } else {
                            etYajin.setText(ConvertUtil.roundOne(ConvertUtil.convertToDouble(str, 0) * 2, 2));
                        }
                    }
                }
            }
        };
    }

    /**
     * End date last computed by setTimeLd. The end-date picker does not update it. It is sent to
     * the irregular-schedule screen.
     */
    private String timeLong = "";//合同结束日期


    private TextView dqdjPriceXrTv;
    private TextView tenantDepositOneTv;
    private TextView tenantDepositTwoTv;
    private TextView tenantDepositThereTv;
    private TextView tenantDepositFourTv;

    /**
     * Options loaded by getChildOptions, refilled in place so the list object handed to the choose
     * dialogs stays the same.
     */
    private List<TenantChildOption> childOptionsAdd = new ArrayList<>();
    /**
     * Selected extra-deposit dictionary ids. onChildOptionConfirm replaces the whole list with the
     * dialog's list.
     */
    private List<String> selectDicId = new ArrayList<>();
    private LinearLayout tenantDepositAddLl;
    private View viewTip;
    private View viewTipTenant;
    private LinearLayout orderLl;//选择收租日LL
    /**
     * False until the first spinner selection, which keeps the server's advanceDay. Every later
     * type change clears the billing day.
     */
    boolean isShowOrder = false;
    /**
     * Minimum rent last found by showDqdjPrice; tapping the hint row copies it into the price
     * field.
     */
    private double pricingLease;
    private double pricingDeposit;

    /**
     * Irregular payment rows received by sentParsmsIrregular; read only when typePay is -1.
     */
    private List<TenantInrregularModel.DataDTO> rsultIrregular = new ArrayList<>();

    /**
     * Months per payment from payTypeList, or -1 for an irregular schedule.
     */
    private int typePay = 0;//付租方式
    /**
     * Last pay cycle accepted by showTipA. While it is 0, the tiered minimum check in showTipPrice
     * matches no tier and passes.
     */
    private int typePayResult = 0;//提示付租方式


    /**
     * Shared form model. It stays null until sentParsms receives one, and eventPostData writes
     * into it, so a model must be posted before Next or save.
     */
    private ClubAddTenantCollectModel result = null;

    /**
     * Null until a term is chosen or loaded. clickSelectIncrese refuses to run without it.
     */
    private ContractTime contractTime = null;

    /**
     * A payTypeListDep type; only 1 and 2 tie the deposit to the price.
     */
    private int defaultDeposit = 0;//默认押金
    /**
     * Current increase type 0-2, copied into the posted model; 0 means none.
     */
    private int addType;

    private TimePickerView startTimePicker;
    private TimePickerView stopTimePicker;
    private OptionsPickerView timeLongPicker;

    private String channel = "";
    private String rentalUse = "";
    /**
     * Set by showTip and false after a blocking hosting-period error; Next and save read it.
     */
    private Boolean isShowSave = true;
    private RoundTextView startDay1;
    private RoundTextView startDay2;
    private RoundTextView startDay3;
    private RoundTextView startDay4;
    private RoundTextView startDay5;
    private RoundTextView startDay6;
    private LinearLayout startDayLl;
    /**
     * Fixed at tomorrow in initView, in yyyy-MM-dd form; the start chips add days to it.
     */
    private String startTime = "";//算费参照开始时间

    /**
     * This and the next two interface methods have nothing to do on this step.
     */
    @Override
    public void showChannelDialog() {

    }

    @Override
    public void showUseDialog() {

    }

    @Override
    public void clickSelectTenantUser(int position) {

    }

    /**
     * Applies only when lowPricingNoIn is '1' and a pricing type other than 0 is set; otherwise
     * returns true. type is the key '出房价格' (rent) or '押金' (deposit). Type 1 compares with the
     * unified minimum, but only when the input has more than one character. Other pricing types
     * use the methodVO tier whose paymentMethod equals typePayResult. Example: a unified minimum
     * of 3000 fails '2800' and passes '3200'.
     */
    @Override
    public Boolean showTipPrice(String inputPrice, String type) {//租金，押金 不能低于
        if (dataDTO.getLowPricingNoIn() != null && dataDTO.getLowPricingNoIn().equals("1")) {
            if (dataDTO.getPricingType() != null && dataDTO.getPricingType() != 0) {
                boolean isTip = false;
                double value = 0;
                if (dataDTO.getPricingType() == 1) {//统一定价
                    if (inputPrice.length() > 1) {
                        if (type.equals("出房价格")) {
                            value = ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getRoomPricing(), 0);
                            if (ConvertUtil.convertToDouble(inputPrice, 0) < value) {
                                isTip = true;
                            }

                        } else if (type.equals("押金")) {
                            value = ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getDepositMoney(), 0);
                            if (ConvertUtil.convertToDouble(inputPrice, 0) < value) {
                                isTip = true;
                            }
                        }
                    }
                } else {//阶梯定价
                    List<ClueTenantAddBeforeModel.DataDTO.PricingInfoDTO.MethodVODTO> pricingMethodVO = dataDTO.getPricingInfo().getMethodVO();
                    for (int i = 0; i < pricingMethodVO.size(); i++) {
                        // No tier is checked while typePayResult is 0, so the input passes.
                        if (typePayResult != 0 && pricingMethodVO.get(i).getPaymentMethod() == typePayResult) {
                            if (type.equals("出房价格")) {//低于最低价格，提示
                                value = ConvertUtil.convertToDouble(pricingMethodVO.get(i).getRoomPricing(), 0);
                                if (ConvertUtil.convertToDouble(inputPrice, 0) < value) {
                                    isTip = true;
                                    break;
                                }

                            } else if (type.equals("押金")) {//低于最低押金，提示
                                value = ConvertUtil.convertToDouble(pricingMethodVO.get(i).getDepositMoney(), 0);
                                if (ConvertUtil.convertToDouble(inputPrice, 0) < value) {
                                    isTip = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Below the minimum, a TenantDialog shows the limit (mode 4 for rent, 13 for
                // deposit), the field is cleared and false is returned.
                if (isTip) {
                    if (type.equals("出房价格")) {
                        TenantDialog dialog = new TenantDialog(4, value);
                        dialog.show(getChildFragmentManager(), "TenantDialog");
                        etPrice.setText("");
                    } else if (type.equals("押金")) {
                        TenantDialog dialog = new TenantDialog(13, value);
                        dialog.show(getChildFragmentManager(), "TenantDialog");
                        etYajin.setText("");
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the minimum-rent or minimum-deposit hint under the same conditions as showTipPrice and
     * stores the value in pricingLease or pricingDeposit. For tiered pricing the hint is hidden
     * first, then shown only for the tier matching typePay, not typePayResult, so it follows the
     * cycle even before showTipA accepts it. A zero minimum keeps the hint hidden.
     */
    public void showDqdjPrice(String type) {
        if (dataDTO.getLowPricingNoIn() != null && dataDTO.getLowPricingNoIn().equals("1")) {
            if (dataDTO.getPricingType() != null && dataDTO.getPricingType() != 0) {
                if (dataDTO.getPricingType() == 1) {//统一定价
                    if (type.equals("出房价格")) {//低于当前提示
                        dqdjPriceLl.setVisibility(View.GONE);
                        pricingLease = ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getRoomPricing(), 0);
                        if (pricingLease > 0) {
                            dqdjPriceLl.setVisibility(View.VISIBLE);
                            dqdjPriceTv.setText("出房价格不得低于当前定价 " + ConvertUtil.roundOne(pricingLease, 2) + "元/月");
                        } else {
                            dqdjPriceLl.setVisibility(View.GONE);
                        }
                    } else if (type.equals("押金")) {//最低押金提示
                        dqyjPriceLl.setVisibility(View.GONE);
                        pricingDeposit = ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getDepositMoney(), 0);
                        if (pricingDeposit > 0) {
                            dqyjPriceLl.setVisibility(View.VISIBLE);
                            dqyjPriceTv.setText("本房间已设定押金最低为 " + ConvertUtil.roundOne(pricingDeposit, 2) + "元");
                        } else {
                            dqyjPriceTv.setVisibility(View.GONE);
                        }
                    }
                } else {//阶梯定价
                    List<ClueTenantAddBeforeModel.DataDTO.PricingInfoDTO.MethodVODTO> pricingMethodVO = dataDTO.getPricingInfo().getMethodVO();
                    if (type.equals("出房价格")) {
                        dqdjPriceLl.setVisibility(View.GONE);
                    } else if (type.equals("押金")) {
                        dqyjPriceLl.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < pricingMethodVO.size(); i++) {
                        if (typePay != 0 && pricingMethodVO.get(i).getPaymentMethod() == typePay) {
                            if (type.equals("出房价格")) {//低于最低价格，提示
                                pricingLease = ConvertUtil.convertToDouble(pricingMethodVO.get(i).getRoomPricing(), 0);
                                if (pricingLease > 0) {
                                    dqdjPriceLl.setVisibility(View.VISIBLE);
                                    dqdjPriceTv.setText("出房价格不得低于当前定价 " + ConvertUtil.roundOne(pricingLease, 2) + "元/月");
                                } else {
                                    dqdjPriceLl.setVisibility(View.GONE);
                                }
                            } else if (type.equals("押金")) {//最低押金提示
                                pricingDeposit = ConvertUtil.convertToDouble(pricingMethodVO.get(i).getDepositMoney(), 0);
                                if (pricingDeposit > 0) {
                                    dqyjPriceLl.setVisibility(View.VISIBLE);
                                    dqyjPriceTv.setText("本房间已设定押金最低为 " + ConvertUtil.roundOne(pricingDeposit, 2) + "元");
                                } else {
                                    dqyjPriceLl.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Creates the extra-deposit list and preloads the deposits already on dataDTO. Their dicIds
     * are marked as selected so the choose dialog shows them ticked, and the tip view is shown
     * when any exist. Then the option list (type 3) is fetched.
     */
    @Override
    public void setAdapterList() {
        otherDepositAdapter = new TenantOtherDepositAdapter(new ArrayList<>(), proConText, R.layout.adapter_tenant_other_info);
        otherDepositAdapter.setAttentionClickListener(attentionClickListener);
        tenantDepositRv.setLayoutManager(new LinearLayoutManager(proConText));
        tenantDepositRv.setAdapter(otherDepositAdapter);
        if (dataDTO.getOtherDeposit() != null && dataDTO.getOtherDeposit().size() > 0) {
            otherDepositAdapter.setData(dataDTO.getOtherDeposit());
            for (int i = 0; i < dataDTO.getOtherDeposit().size(); i++) {
                selectDicId.add(String.valueOf(dataDTO.getOtherDeposit().get(i).getDicId()));
            }
            viewTipTenant.setVisibility(View.VISIBLE);
        }
        getChildOptions(3);
    }

    /**
     * Sends a GET with businessType 2 and the given type. On code '200' with data, childOptionsAdd
     * is refilled in place. Empty data keeps the previous options and only shows a toast, as do a
     * null parse and any other code. A progress dialog covers the request.
     */
    @Override
    public void getChildOptions(int type) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", 2);
        params.put("type", type);

        HttpUtils.get(proConText, HttpUrlW.getChildOptions(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                TenantDepositChildOptionsModel childOptionsModel = GsonUtils.parseFromJson(result, TenantDepositChildOptionsModel.class);
                if (childOptionsModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                } else if ("200".equals(childOptionsModel.getCode())) {
                    List<TenantChildOption> childOptions = childOptionsModel.getData();
                    if (childOptions == null || childOptions.size() == 0) {
                        ToasterUtils.show("暂无可选择项");
                    } else {
                        childOptionsAdd.clear();
                        childOptionsAdd.addAll(childOptions);
                    }
                } else {
                    ToasterUtils.show(childOptionsModel.getMessage());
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
     * Joins the ids with TextStringUtils.listToString; an empty list sends an empty string. Posts
     * them as JSON with businessType 2 and shows the server message for any parsed reply. Then
     * reloads options of type 3 so the dialogs show the new defaults.
     */
    @Override
    public void setDefaultChildOptions(int type, List<String> optionsId) {
        String ids = "";
        if (optionsId.size() > 0) {
            ids = TextStringUtils.listToString(optionsId);
        }
        TenantDefaultOptionParam param = new TenantDefaultOptionParam(type, 2, ids);
        HttpUtils.post(proConText, HttpUrlW.setDefauldChildOptions(), new Gson().toJson(param), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                } else {
                    ToasterUtils.show(commonWorkResult.getMessage());
                    getChildOptions(3);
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
     * Chip positions 0-3 select payTypeListDep indexes 1-4; any other position falls back to index
     * 1.
     */
    @Override
    public void clickSelectDeposit(int position) {
        DepositOnSelectListener.selected(payTypeListDep.get(position == 0 ? 1 : (position == 1 ? 2 : (position == 2 ? 3 : (position == 3 ? 4 : 1)))));
    }


    /**
     * The spinner labels follow orderTypes order, so position equals type. A selection acts only
     * when it differs from orderType. The first one keeps advanceDay from dataDTO; later ones
     * clear the billing day and its chips. Type 2 asks for a day of the month, type 3 hides both
     * billing-day inputs, and types 0-1 ask for a number of days. The info icon shows for types 2
     * and 3.
     */
    @Override
    public void setOrderSpinner() {
        String[] orderName = new String[]{"账单前提前付租", "账单后延后付租", "固定缴费时间", "广深掐头去尾"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(proConText, R.layout.spinner_add_landroom, orderName);
        adapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        spOrderDate.setAdapter(adapter);
        spOrderDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (orderType == -1 || orderType != orderTypes.get(position).getType()) {//初始化数据或者选择有变化才走
                    if (isShowOrder) {
                        Logger.d("================= 你的记录 " + isShowOrder);
                        tvOrder.setText("");
                        for (int i = 0; i < orderViewList.size(); i++) {
                            orderViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                            orderViewList.get(i).setTextColor(Color.parseColor("#526663"));
                        }
                    } else {
                        if (dataDTO.getAdvanceDay() != null) {
                            tvOrder.setText(String.valueOf(dataDTO.getAdvanceDay()));
                        }
                        isShowOrder = true;
                    }
                    orderType = orderTypes.get(position).getType();
                    if (orderType == 2) {
                        tvOrderDescripe.setText("号付租");
                        orderLl.setVisibility(View.GONE);
                        llOrder.setVisibility(View.VISIBLE);
                        ivDepositW.setVisibility(View.VISIBLE);
                    } else if (orderType == 3) {
                        llOrder.setVisibility(View.GONE);
                        orderLl.setVisibility(View.GONE);
                        ivDepositW.setVisibility(View.VISIBLE);
                    } else {
                        orderLl.setVisibility(View.VISIBLE);
                        llOrder.setVisibility(View.VISIBLE);
                        tvOrderDescripe.setText("天付租");
                        ivDepositW.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The layout is also set here for the loaded type. setSelection then uses dateSetType
        // directly as the spinner position.
        if (dataDTO.getDateSetType() != null) {
            if (dataDTO.getDateSetType() == 2) {
                tvOrderDescripe.setText("号付租");
                orderLl.setVisibility(View.GONE);
                llOrder.setVisibility(View.VISIBLE);
            } else if (dataDTO.getDateSetType() == 3) {
                llOrder.setVisibility(View.GONE);
                orderLl.setVisibility(View.GONE);
            } else {
                orderLl.setVisibility(View.VISIBLE);
                llOrder.setVisibility(View.VISIBLE);
                tvOrderDescripe.setText("天付租");
            }
            spOrderDate.setSelection(dataDTO.getDateSetType());
        } else {
            spOrderDate.setSelection(0);
        }
    }

    /**
     * For day-count types, 5, 10, 15 and 30 also highlight their chip and any other value clears
     * the chips. For fixed-day type 2 only the text is set. The text is written last in every
     * case.
     */
    WheelSelectOneDialog.OnSelectListener<String> dayOnSelectListener = new WheelSelectOneDialog.OnSelectListener<String>() {
        @Override
        public void selected(String result) {
            if (orderType != 2) {
                if (result.equals("5")) {
                    clickSelectOrderTime(0);
                } else if (result.equals("10")) {
                    clickSelectOrderTime(1);
                } else if (result.equals("15")) {
                    clickSelectOrderTime(2);
                } else if (result.equals("30")) {
                    clickSelectOrderTime(3);
                } else {
                    for (int i = 0; i < orderViewList.size(); i++) {
                        orderViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                        orderViewList.get(i).setTextColor(Color.parseColor("#526663"));
                    }
                }
            }
            tvOrder.setText(String.valueOf(result));
        }
    };

    /**
     * Type 2 offers days of the month 1-30; other types offer 0-45 days. The local dayList hides
     * the term-picker field of the same name, which is not touched. The wheel starts on its first
     * entry.
     */
    @Override
    public void showDayDialog() {
        DayDialog day = new DayDialog(dayOnSelectListener, orderType == 2 ? "请选择日期" : "请选择天数", orderType == 2 ? "号" : "天");
        day.show(getChildFragmentManager(), "DayDialog");
        ArrayList<String> dayList = new ArrayList();
        dayList.clear();
        if (orderType == 2) {
            for (int i = 1; i < 31; i++) {
                dayList.add(String.valueOf(i));
            }
        } else {
            for (int i = 0; i < 46; i++) {
                dayList.add(String.valueOf(i));
            }
        }
        day.setData(dayList, 0);
    }

    /**
     * Writes 5, 10, 15 or 30 for positions 0-3 and highlights that chip. Other positions leave the
     * text as it is and clear all chips.
     */
    @Override
    public void clickSelectOrderTime(int position) {
        if (position == 0) {
            tvOrder.setText(String.valueOf(5));
        } else if (position == 1) {
            tvOrder.setText(String.valueOf(10));
        } else if (position == 2) {
            tvOrder.setText(String.valueOf(15));
        } else if (position == 3) {
            tvOrder.setText(String.valueOf(30));
        }
        for (int i = 0; i < orderViewList.size(); i++) {
            orderViewList.get(i).setBackgroundResource(i == position ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            orderViewList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }


    /**
     * Stores the chosen increase type and shows its name; in this class only clickSelectIncrese
     * calls it.
     */
    WheelSelectOneDialog.OnSelectListener<IncreseType> increseTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<IncreseType>() {
        @Override
        public void selected(IncreseType result) {
            increseTypeResult = result;
            tvIncreseType.setText(result.getName());
        }
    };

    /**
     * Guards run in this order: a term; a price; at least 2 contract years for a real increase
     * (TenantDialog 21); a shown pay cycle; and, unless typePayIs is 'pay', a cycle of 1 to 23
     * months. A failed guard leaves addType and increseTypeResult as they were. On success the
     * chips and row list visibility update, and for types 1-2 rows are requested with the current
     * price, start date and whole contract years.
     */
    @Override
    public void clickSelectIncrese(int position, String typePayIs) {
        if (contractTime == null) {
            ToasterUtils.show("请选择合同时长");
            return;
        }
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            ToasterUtils.show("请先输入收房价格");
            return;
        }
        if (contractTime.getYear() < 2 && position > 0) {
            TenantDialog dialog = new TenantDialog(21);
            dialog.show(getChildFragmentManager(), "TenantDialog");
            return;
        }
        if (TextUtils.isEmpty(tvPayType.getText())) {
            ToasterUtils.show("请选择付租方式");
            return;
        } else if (typePayIs.equals("")) {
            if (typePay < 1 || typePay >= 24) {
                ToasterUtils.show("全额方式或付租方式大于两年，不能选择有递增");
                return;
            }
        }

        addType = position;

        rvIncrease.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        increseTypeOnSelectListener.selected(increseTypeList.get(position));
        for (int i = 0; i < increaseTypeViewList.size(); i++) {
            increaseTypeViewList.get(i).setBackgroundResource(i == position ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            increaseTypeViewList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
        if (position > 0) {
            int limTimes = contractTime.getYear();
            showIncreasingInfo(position, etPrice.getText().toString(), tvStartTime.getText().toString(), limTimes);
        }
    }

    /**
     * Sends a GET to increasingInfo with the type, base price, start date and years. On '200'
     * every returned row is marked percent (addLeaseMoney 0) for type 1 or fixed amount (1) for
     * type 2. Each row's addValue is cleared so checkRequired demands new input. The rows replace
     * increaseDetails and are handed to the adapter.
     */
    @Override
    public void showIncreasingInfo(int addType, String baseMoney, String beginDate, int limitTime) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("addType", addType);
        params.put("leasePrice", baseMoney);
        params.put("leaseStarttime", beginDate);
        params.put("limitYear", limitTime);

        HttpUtils.get(proConText, HttpUrlW.increasingInfo(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取递增默认数据接口 = " + result);
                TenantIncreasingModel model = GsonUtils.parseFromJson(result, TenantIncreasingModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                } else if ("200".equals(model.getCode())) {
                    int addLeaseMoney = 0;
                    if (addType == 1) {
                        addLeaseMoney = 0;
                    } else if (addType == 2) {
                        addLeaseMoney = 1;
                    }
                    increaseDetails.clear();
                    for (int i = 0; i < model.getData().size(); i++) {
                        model.getData().get(i).setAddLeaseMoney(addLeaseMoney);
                        model.getData().get(i).setAddValue(null);
                        increaseDetails.add(model.getData().get(i));
                    }
                    increaseAdapter.setEtHouse("");
                    increaseAdapter.setData(increaseDetails);
                } else {
                    ToasterUtils.show(model.getMessage());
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
     * Refreshes each holder from increaseDetails at the same index. It sets the title by year
     * number, hides the increase input on the first year, shows the unit '%' or '元' from
     * addLeaseMoney, and shows the computed money when positive. Each input gets its watcher once,
     * marked by the view tag. Typing stores addValue only when the text has at least two
     * characters.
     */
    @Override
    public void setIncreaseDetails() {
        for (int i = 0; i < increaseViewHolders.size(); i++) {
            IncreaseViewHolder holder = increaseViewHolders.get(i);
            TenantIncreasingModel.DataDTO dataDTO = increaseDetails.get(i);
            holder.getTvTitle().setText("第" + new NumberCastUtil().getD(i + 1) + "年租金");
            holder.getEtIncrease().setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            holder.getTvIncrese().setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            holder.getTvIncrese().setText(dataDTO.getAddLeaseMoney() == 0 ? "%" : "元");
            holder.getTvMoney().setText(dataDTO.getAddMoney() > 0 ? dataDTO.getAddMoney() + "" : "");
            if (i != 0) {
                if (holder.getEtIncrease().getTag() == null) {
                    TextWatcher addTextChangeWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String newText = s.toString();
                            if (newText.length() > 1 && !TextUtils.isEmpty(newText)) {
                                dataDTO.setAddValue(new Double(MathUtils.getMoney(newText)));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Uses the holder's current position rather than the loop index, then
                            // reruns the chain from that row and refreshes all rows.
                            setIncreaseChanged(holder.getPosition(), increaseDetails.get(holder.getPosition()).getBaseMoney());
                            setIncreaseDetails();
                        }
                    };
                    holder.getEtIncrease().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    holder.getEtIncrease().setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    holder.getEtIncrease().addTextChangedListener(addTextChangeWatcher);
                    holder.getEtIncrease().setTag(addTextChangeWatcher);
                }
            }
        }
    }

    /**
     * Sets this row's base, computes its money, then recurses with that money as the next row's
     * base, so one edit updates every later year. Percent rows use base × (1 + value/100): 1000 at
     * 5 gives 1050, and the next row at 5 gives 1102.5. Fixed rows use base + value: 1000 + 100 =
     * 1100. A fixed row gives 0 when either is not positive, which makes every later fixed row 0.
     */
    @Override
    public void setIncreaseChanged(int position, double baseMoney) {
        increaseDetails.get(position).setBaseMoney(baseMoney);
        if (increaseDetails.get(position).getAddLeaseMoney() == 0) {
            increaseDetails.get(position).setAddMoney((baseMoney * (1 + ((Double.valueOf(increaseDetails.get(position).getAddValue())) / 100))));
        } else {
            increaseDetails.get(position).setAddMoney((baseMoney > 0 && increaseDetails.get(position).getAddValue() > 0) ? (increaseDetails.get(position).getAddValue() + baseMoney) : 0);
        }
        if (position + 1 < increaseDetails.size()) {
            setIncreaseChanged(position + 1, increaseDetails.get(position).getAddMoney());
        }
    }


    /**
     * Checks fields in screen order and toasts the first empty one; the billing day is skipped for
     * type 3. With an increase type above 0 and rows present, every row from index 1 needs an
     * addValue, since row 0 has no input. A non-empty status marks a save. It fails and reruns
     * showTip while isShowSave is false; otherwise it posts the data before returning true.
     */
    @Override
    public boolean checkRequired(String status) {
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            ToasterUtils.show("请选择合同开始时间");
            return false;
        } else if (TextUtils.isEmpty(tvTimeLong.getText().toString())) {
            ToasterUtils.show("请选择合同期限");
            return false;
        } else if (TextUtils.isEmpty(tvTimeStop.getText().toString())) {
            ToasterUtils.show("请输入合同结束时间");
            return false;
        } else if (TextUtils.isEmpty(tvPayType.getText().toString())) {
            ToasterUtils.show("请选择付租方式");
            return false;
        } else if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            ToasterUtils.show("请输入出房价格");
            return false;
        } else if (TextUtils.isEmpty(etYajin.getText().toString().trim())) {
            ToasterUtils.show("请输入房屋押金");
            return false;
        } else if (TextUtils.isEmpty(etYjAgentPoundageFee.getText().toString().trim())) {
            ToasterUtils.show("请输入房东佣金");
            return false;
        } else if (TextUtils.isEmpty(etYjTenantPoundageFee.getText().toString().trim())) {
            ToasterUtils.show("请输入租客佣金");
            return false;
        } else if (orderType != 3 && TextUtils.isEmpty(tvOrder.getText().toString().trim())) {
            ToasterUtils.show("请选择付租时间");
            return false;
        }
        if (increseTypeResult != null && increseTypeResult.getType() > 0 && increaseAdapter.getData() != null && increaseAdapter.getData().size() > 0) {
            boolean isInputIncrease = true;
            for (int i = 1; i < increaseAdapter.getData().size(); i++) {
                if (increaseAdapter.getData().get(i).getAddValue() == null) {
                    isInputIncrease = false;
                    break;
                }
            }
            if (!isInputIncrease) {
                ToasterUtils.show("请填写递增数据");
                return false;
            }
        }
        if (addType != 0 && increseTypeResult == null) {
            ToasterUtils.show("请编辑递增数据");
            return false;
        }
        if (!status.equals("")) {//保存
            if (!isShowSave) {//不允许保存时重新提示
                showTip();
                return false;
            } else {
                eventPostData();
            }
        }

        return true;
    }

    /**
     * Copies the form into result and posts it on EventBus. result must already exist (see
     * sentParsms), and this fragment's own subscriber receives the same object back. Irregular
     * rows are sent only for typePay -1. Other deposits go as businessType 6 with costs rounded to
     * two places, and increase rows without an addValue send 0.
     */
    @Override
    public void eventPostData() {
        result.setLeaseStarttime(tvStartTime.getText().toString());
        if (contractTime != null) {
            result.setLimitYear(contractTime.getYear());
            result.setLimitMonth(contractTime.getMonth());
            result.setLimitDay(contractTime.getDay());
        }
        result.setLeaseEndtime(tvTimeStop.getText().toString());
        result.setLeasePrice(etPrice.getText().toString().trim());
        result.setHousingBrokerage(etYjAgentPoundageFee.getText().toString().trim());
        result.setTenantsBrokerage(etYjTenantPoundageFee.getText().toString().trim());
        result.setPaymentMethod(typePay);
        if (typePay == -1) {
            List<TenantsIrregularPayInfoDTO> irregularPayInfoDTOList = new ArrayList<>();
            for (int i = 0; i < rsultIrregular.size(); i++) {
                TenantsIrregularPayInfoDTO payInfoDTO = new TenantsIrregularPayInfoDTO();
                payInfoDTO.setPayDate(rsultIrregular.get(i).getPayDate());
                payInfoDTO.setPayMethod(rsultIrregular.get(i).getPayMethod());
                payInfoDTO.setPayNumber(rsultIrregular.get(i).getPayNumber());
                payInfoDTO.setValidStartDate(rsultIrregular.get(i).getValidStartDate());
                payInfoDTO.setValidEndDate(rsultIrregular.get(i).getValidEndDate());
                irregularPayInfoDTOList.add(payInfoDTO);
            }
            result.setIrregularPayinfos(irregularPayInfoDTOList);
        }
        result.setDepositMoney(etYajin.getText().toString().trim());
        List<OtherInfosDTO> otherInfos = new ArrayList<>();
        if (otherDepositAdapter.getData() != null && otherDepositAdapter.getData().size() > 0) {
            for (int i = 0; i < otherDepositAdapter.getData().size(); i++) {
                OtherInfosDTO otherInfosDTO = new OtherInfosDTO();
                otherInfosDTO.setBusinessType(6);
                otherInfosDTO.setDicId(otherDepositAdapter.getData().get(i).getDicId());
                otherInfosDTO.setDicName(otherDepositAdapter.getData().get(i).getDicName());
                otherInfosDTO.setInfoValue(ConvertUtil.roundOne(ConvertUtil.convertToDouble(otherDepositAdapter.getData().get(i).getCost(), 0), 2));
                otherInfos.add(otherInfosDTO);
            }
        }
        result.setOtherDeposit(otherInfos);//其他押金
        result.setAddType(addType);
        List<IncrInfosDTO> incrInfosDTOList = new ArrayList<>();
        if (increaseAdapter.getData() != null && increaseAdapter.getData().size() > 0) {
            for (int i = 0; i < increaseAdapter.getData().size(); i++) {
                IncrInfosDTO incr = new IncrInfosDTO();
                if (increaseAdapter.getData().get(i).getAddValue() != null) {
                    incr.setAddValue(increaseAdapter.getData().get(i).getAddValue());
                } else {
                    incr.setAddValue((double) 0);
                }
                incr.setAddMoney(increaseAdapter.getData().get(i).getAddMoney());
                incr.setAddNumber(increaseAdapter.getData().get(i).getAddNumber());
                incr.setAddTime(increaseAdapter.getData().get(i).getAddTime());
                incr.setValidStartDate(increaseAdapter.getData().get(i).getValidStartDate());
                incr.setValidEndDate(increaseAdapter.getData().get(i).getValidEndDate());
                incrInfosDTOList.add(incr);
            }
        }
        result.setIncrInfos(incrInfosDTOList);

        // dateSetType is written only after a spinner selection has happened. advanceDay is
        // written only outside type 3 and when the billing text is not empty.
        if (orderType != -1) {
            result.setDateSetType(orderType);
        }
        if (orderType != 3) {
            if (!tvOrder.getText().toString().equals("")) {
                result.setAdvanceDay(Integer.valueOf(tvOrder.getText().toString()));
            }
        }
        EventBus.getDefault().post(result);
    }

    /**
     * Receives the shared form model on the main thread. A null event is ignored and the current
     * model is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(ClubAddTenantCollectModel model) {
        if (model != null) {
            result = model;
        }
    }

    /**
     * EventBus matches by event class, including implemented interfaces, so any List posted on the
     * bus reaches this method. A null or empty list is ignored and the previous schedule is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsmsIrregular(List<TenantInrregularModel.DataDTO> model) {
        if (model != null && model.size() > 0) {
            rsultIrregular.clear();
            rsultIrregular.addAll(model);
        }
    }

    /**
     * Unregisters so the bus no longer holds this fragment after it is destroyed; this pairs with
     * the guarded register in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Rounds the focused money field to two decimals; the deposit is rounded only when the price
     * is also filled. The text is parsed with Double.valueOf, so it must already be a valid
     * number.
     */
    @Override
    public void checkFocus() {
        if (etPrice.hasFocus()) {
            if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                Double doublePrice = Double.valueOf(etPrice.getText().toString());
                etPrice.setText(ConvertUtil.roundOne(doublePrice, 2));
            }
        }
        if (etYajin.hasFocus()) {
            if (!TextUtils.isEmpty(etPrice.getText().toString()) && !TextUtils.isEmpty(etYajin.getText().toString())) {
                Double doubleyj = Double.valueOf(etYajin.getText().toString());
                etYajin.setText(ConvertUtil.roundOne(doubleyj, 2));
            }
        }
    }

    //失去焦点时保留两位小数
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Acts only when focus is lost while paramsListener.isSoftShow() is true. It rounds
            // the price, or the deposit when a price is present, to two places.
            if (!hasFocus && paramsListener.isSoftShow()) {
                if (v.getId() == etPrice.getId()) {
                    if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                        Double doublePrice = Double.valueOf(etPrice.getText().toString());
                        etPrice.setText(ConvertUtil.roundOne(doublePrice, 2));
                    }
                } else if (v.getId() == etYajin.getId() && !TextUtils.isEmpty(etPrice.getText().toString())) {
                    Double doubleyj = Double.valueOf(etYajin.getText().toString());
                    etYajin.setText(ConvertUtil.roundOne(doubleyj, 2));
                }
            }
        }
    };

    //=========其他押金列表点击监听===============================
    TenantOtherDepositAdapter.AttentionClickListener attentionClickListener = new TenantOtherDepositAdapter.AttentionClickListener() {
        // '删除' removes the row at pos and its id from selectDicId, then reports the removal and
        // the shifted range to the adapter. '输入' stores the typed cost rounded to two places
        // without refreshing the list.
        @Override
        public void callBack(String msg, int pos, String data) {
            if (msg.equals("删除")) {
                for (int i = 0; i < selectDicId.size(); i++) {
                    if (selectDicId.get(i).equals(otherDepositAdapter.getData().get(pos).getDicId())) {
                        selectDicId.remove(i);
                    }
                }
                if (pos != -1) {
                    if (otherDepositAdapter.getData().size() > pos) {
                        otherDepositAdapter.getData().remove(pos);
                        otherDepositAdapter.notifyItemRemoved(pos);
                        otherDepositAdapter.notifyItemRangeChanged(pos, otherDepositAdapter.getData().size());
                    }
                }
            } else if (msg.equals("输入")) {
                otherDepositAdapter.getData().get(pos).setCost(ConvertUtil.roundOne(ConvertUtil.convertToDouble(data, 0), 2));
            }
        }

    };

    //=========回调监听===============================
    TenantDepositChooseConfirmListener deliverConfirmListener = new TenantDepositChooseConfirmListener() {//其他押金确定事件
        // Takes the dialog's selection as the new selectDicId. Unselected rows are removed walking
        // backwards, so a removal does not shift indexes still to be visited. Then selected
        // options not yet listed are added, matched by dicId. Existing rows keep their entered
        // costs.
        @Override
        public void onChildOptionConfirm(List<TenantChildOption> model, List<String> optionsId) {
            selectDicId = optionsId;
            for (int i = otherDepositAdapter.getData().size() - 1; i >= 0; i--) {
                if (!selectDicId.contains(otherDepositAdapter.getData().get(i).getDicId())) {
                    otherDepositAdapter.getData().remove(i);
                }
            }
            for (int i = 0; i < model.size(); i++) {
                if (selectDicId.contains(model.get(i).getDicId())) {
                    boolean isContain = false;
                    for (int j = 0; j < otherDepositAdapter.getData().size(); j++) {
                        if (otherDepositAdapter.getData().get(j).getDicId().equals(model.get(i).getDicId())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        otherDepositAdapter.getData().add(model.get(i));
                    }
                }
            }
            otherDepositAdapter.notifyDataSetChanged();
        }

        //默认其他押金
        @Override
        public void onDefaultChildOptionConfirm(List<TenantChildOption> model) {
            // Options with notCancel 1 are the new defaults. Their ids are collected for the
            // server, and any not yet listed are added and selected. The second pass copies
            // notCancel from each option to its listed row, so defaults switched off stay listed
            // but lose the flag. Finally the ids are saved with type 3.
            List<String> optionId = new ArrayList<>();
            for (int i = 0; i < model.size(); i++) {
                if (model.get(i).getNotCancel() == 1) {
                    optionId.add(model.get(i).getDicId());
                    //如果不包含，则添加
                    boolean isContain = false;
                    for (int j = 0; j < otherDepositAdapter.getData().size(); j++) {
                        if (otherDepositAdapter.getData().get(j).getDicId().equals(model.get(i).getDicId())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        otherDepositAdapter.getData().add(model.get(i));
                        if (!selectDicId.contains(model.get(i).getDicId())) {
                            selectDicId.add(model.get(i).getDicId());
                        }
                    }
                }
            }

            for (int i = 0; i < model.size(); i++) {
                for (int j = 0; j < otherDepositAdapter.getData().size(); j++) {//如果包含则赋值
                    if (otherDepositAdapter.getData().get(j).getDicId().equals(model.get(i).getDicId())) {
                        if (model.get(i).getNotCancel() == 1) {
                            otherDepositAdapter.getData().get(j).setNotCancel(1);
                        } else {
                            otherDepositAdapter.getData().get(j).setNotCancel(0);
                        }
                    }
                }
            }

            otherDepositAdapter.notifyDataSetChanged();
            setDefaultChildOptions(3, optionId);
        }
    };

}
