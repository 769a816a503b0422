/*
 * Lets the user edit a tenant's lease terms: start date, duration, end date, payment frequency,
 * rent, deposits, other deposits, payment timing and yearly rent increases. initView wires the
 * views and builds the option lists, then initData fills every control from the
 * TenantWriteBeforeModel.DataDTO passed to newInstance. The fields contractTime, typePay, addType,
 * orderType, increseTypeResult and isShowSave are shared state that the click handlers, pickers
 * and dialog listeners read and update as the user edits. Before saving, showTip checks the end
 * date against the hosting contract and showTipPrice checks the minimum prices. On Next,
 * eventPostData writes the values into the ClubAddTenantCollectModel that arrived over EventBus,
 * marks whether anything differs from the loaded data, and posts the model back. The result model
 * must reach sentParsms before Next is pressed, because eventPostData writes into it without a
 * null check.
 */
package com.velvorio.module_zz.business.clue.tenant;

import android.annotation.SuppressLint;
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
import com.velvorio.listeners.TenantDepositUpdateChooseConfirmListener;
import com.velvorio.module_all.activity.TenantIrregularActivity;
import com.velvorio.module_all.adapter.IncreaseTenantDetailAdapter;
import com.velvorio.module_all.adapter.qtg.WriteTenantOtherDepositAdapter;
import com.velvorio.module_all.dialog.AddTenantCollectErrorDialog;
import com.velvorio.module_all.dialog.DayDialog;
import com.velvorio.module_all.dialog.PaytypeDialog;
import com.velvorio.module_all.dialog.TenantDepositInfoWDialog;
import com.velvorio.module_all.dialog.TenantDepositUpdateChooseDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.listeners.UpdateTenantDepositeInfoFragmentController;
import com.velvorio.module_zz.model.ClubAddTenantCollectModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.DicVO;
import com.velvorio.module_zz.model.IncrInfosDTO;
import com.velvorio.module_zz.model.IncreaseViewHolder;
import com.velvorio.module_zz.model.IncreseType;
import com.velvorio.module_zz.model.OrderType;
import com.velvorio.module_zz.model.OtherInfosDTO;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TenantDefaultOptionParam;
import com.velvorio.module_zz.model.TenantDepositUpdateOptionsModel;
import com.velvorio.module_zz.model.TenantIncreasingModel;
import com.velvorio.module_zz.model.TenantInrregularModel;
import com.velvorio.module_zz.model.TenantWriteBeforeModel;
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
 * Implements View.OnClickListener for its own views, and the controller interface whose overridden
 * methods (pickers, dialogs, validation, posting) are called internally from the click and
 * listener paths below.
 */
public class ClueUpdateTenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener,UpdateTenantDepositeInfoFragmentController {
    private RecyclerView rvIncrease;
    private LinearLayout llStartTime; //合同开始时间
    private TextView tvStartTime;
    private LinearLayout startDayLl;
    private RoundTextView startDay1;
    private RoundTextView startDay2;
    private RoundTextView startDay3;
    private RoundTextView startDay4;
    private RoundTextView startDay5;
    private RoundTextView startDay6;
    private LinearLayout llTimeLong;  //合同期限
    private TextView tvTimeLong;
    private TextView years1;
    private TextView years2;
    private TextView years3;
    private TextView years4;
    private LinearLayout llTimeStop; //合同结束时间
    private TextView tvTimeStop;
    private LinearLayout llPayType;   //付租方式
    private TextView tvPayType;
    private LinearLayout payTypeLl;  //付租方式快捷
    private TextView payType0;
    private TextView payType2;
    private TextView payType3;
    private TextView payType1;
    private LinearLayout irregularLl;  //非固定账单
    private EditText etPrice;  //出房价格
    private TextView dqPriceTv;
    private LinearLayout dqdjPriceLl;
    private TextView dqdjPriceTv;
    private TextView dqdjPriceXrTv;
    private EditText etYajin;  //押金
    //房屋押金快捷选择
    private LinearLayout tenantDepositAddLl;
    private LinearLayout tenantDepositDefaultLl;
    private LinearLayout dqyjPriceLl;
    private TextView dqyjPriceTv;
    private TextView tenantDepositOneTv;
    private TextView tenantDepositTwoTv;
    private TextView tenantDepositThereTv;
    private TextView tenantDepositFourTv;
    private RecyclerView tenantDepositRv;
    private WriteTenantOtherDepositAdapter otherDepositAdapter;
    private TextView orderOneTv;
    private TextView orderTwoTv;
    private TextView orderThereTv;
    private TextView orderFourTv;

    private LinearLayout llOrder;   //付租时间
    private TextView tvOrder;
    private Spinner spOrderDate;
    private TextView tvOrderDescripe;
    private ImageView ivDepositW;
    private LinearLayout orderLl;  //付租时间快捷选择
    private LinearLayout llIncreseType; //租金递增
    private TextView tvIncreseType0; //租金递增类型
    private TextView tvIncreseType1; //租金递增类型
    private TextView tvIncreseType2; //租金递增类型
    private TextView tvIncreseType; //租金递增类型
    private LinearLayout llIncreseDetail; //租金递增详情
    private TextView tvBefore; //上一步
    private TextView tvNext; //下一步

    /**
     * Quick-duration buttons in index order 1 year, 6 months, 3 months, 1 month; clickSelectTime
     * and initData use the same index.
     */
    private List<TextView> yearViewList;
    /**
     * Quick pay-type buttons payType0..payType3; clickSelectPayType maps index 0, 1, 2, 3 to
     * payTypeList positions 0, 5, 2, 4 (monthly, yearly, quarterly, half-yearly).
     */
    private List<TextView> payTypeViewList;
    /**
     * Quick payment-day buttons for 5, 10, 15 and 30 days, in the index order used by
     * clickSelectOrderTime.
     */
    private List<TextView> orderViewList;
    /**
     * Increase-type buttons whose list index equals addType (0 none, 1 percentage, 2 fixed
     * amount).
     */
    private List<TextView> increaseTypeViewList;


    /**
     * The start picker fires startSetListener; the duration picker fires longSetListener with
     * year, month and day column indexes.
     */
    private TimePickerView startTimePicker;
    private TimePickerView stopTimePicker;
    private OptionsPickerView timeLongPicker;
    private String[] increaseArray;
    private View viewTip;
    private View viewTipTenant;
    private EditText tv_fd_yj;  //房东佣金
    private EditText tv_zk_yj;

    /**
     * Most recent price floors read by showDqdjPrice, either from the unified pricing or from the
     * entry matching typePay.
     */
    private double pricingDeposit;
    private double pricingLease;

    private List<IncreaseViewHolder> increaseViewHolders = new ArrayList<>();
    private IncreaseTenantDetailAdapter increaseAdapter;
    /**
     * Year-by-year increase rows backing increaseAdapter; showIncrInfos rebuilds it from stored
     * data and showIncreasingInfo rebuilds it from the server. setIncreaseChanged chains its
     * addMoney values from row to row.
     */
    private List<TenantIncreasingModel.DataDTO> increaseDetails = new ArrayList<>();
    private List<IncreseType> increseTypeList = new ArrayList<>(); //租金递增类型数据
    /**
     * Set only by increseTypeOnSelectListener and never reset to null, so once initData has run,
     * every "!= null" check on it passes even when the chosen type is "no increase".
     */
    private IncreseType increseTypeResult = null;

    /**
     * Duration picker columns: years 0 to 20, months 0 to 11, days 0 to 30, filled in initView as
     * decimal strings.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> mongthList = new ArrayList<>();
    /**
     * Each PayType's type is the number of months covered by one payment (0 means pay in full);
     * the list position, not the type, is what the quick buttons and showPayTypeSelect use.
     */
    private List<PayType> payTypeList = new ArrayList<>();
    /**
     * Default-deposit choices; position 0 means no default, and types 1 to 4 drive the branches in
     * DepositOnSelectListener.
     */
    private List<PayType> payTypeListDep = new ArrayList<>();
    private List<DicVO> channelList = new ArrayList<>(); //渠道数据
    /**
     * Payment-timing mode from orderTypes (0 before bill, 1 after bill, 2 fixed day of month, 3 no
     * day needed); -1 until dataDTO or the spinner sets it.
     */
    private int orderType = -1;
    private List<OrderType> orderTypes = new ArrayList<>();
    private AddTenantParamsListener paramsListener;
    /**
     * Loaded lease values; they seed the controls and are the baseline that setIsChange compares
     * against, so they must be set before initView runs.
     */
    private TenantWriteBeforeModel.DataDTO dataDTO;
    private List<RoundTextView> dayRtList = new ArrayList<>();
    /**
     * Tomorrow's date, captured in initView and never changed; the quick start-day buttons add
     * their offsets to this value, not to the date shown on screen.
     */
    private String startTime = "";
    /**
     * Months per payment chosen by the user, copied from PayType.type; -1 is the irregular-bill
     * branch, which shows irregularLl and makes eventPostData send resultIrregular.
     */
    private int typePay = 0;
    /**
     * Copy of typePay made by showTipA only when the pay period fits the contract term;
     * showTipPrice matches custom price floors against this value.
     */
    private int typePayResult = 0;
    /**
     * Years, months and days of the term; setTimeLd adds them to the start date, and
     * clickSelectIncrese requires it to be non-null.
     */
    private ContractTime contractTime = null;
    /**
     * End date last computed by setTimeLd, passed to the irregular-bill screen as "timeLong"; it
     * stays empty until a start or duration change runs setTimeLd.
     */
    private String timeLong = "";
    /**
     * All selectable other-deposit options, replaced on each successful getChildOptions call and
     * handed to both TenantDepositUpdateChooseDialog modes.
     */
    private List<TenantChildOption> childOptionsAdd = new ArrayList<>();
    /**
     * Dictionary ids of the other deposits currently chosen; the choose dialog reads it as the
     * preselection, and the dialog and delete callbacks update it.
     */
    private List<String> selectDicId = new ArrayList<>();
    /**
     * Irregular bill rows received over EventBus in sentParsmsIrregular; they are sent only when
     * typePay is -1.
     */
    private List<TenantInrregularModel.DataDTO> resultIrregular = new ArrayList<>();
    /**
     * Default-deposit type from payTypeListDep: 1 copies the price into the deposit, 2 doubles it,
     * 3 and 4 set fixed amounts, 0 leaves the deposit alone.
     */
    private int defaultDeposit = 0;
    /**
     * Shared collect model delivered by sentParsms; eventPostData fills it and posts the same
     * object back, and it stays null until the first event arrives.
     */
    private ClubAddTenantCollectModel result = null;
    /**
     * Increase type (0 none, 1 percentage, 2 fixed amount); it indexes increseTypeList, so values
     * outside 0 to 2 throw IndexOutOfBoundsException in setRvIncreaseVis.
     */
    private int addType;
    /**
     * Set to false by showTip when it shows a blocking end-date error; while false, Next re-runs
     * showTip instead of saving.
     */
    private Boolean isShowSave = true;
    /**
     * Snapshot of the loaded other deposits (dicId and cost), used only by setIsChange to detect
     * edits.
     */
    private List<TenantChildOption> otherDepositData = new ArrayList<>();
    /**
     * False until the first spinner selection or stored dateSetType is applied; after that, a
     * change of payment-timing mode clears the chosen day.
     */
    boolean isShowOrder = false;

    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }
    public void setTenantAddBeforeModel(TenantWriteBeforeModel.DataDTO dataDTO) {this.dataDTO = dataDTO;}
    /**
     * Both setters must run before the fragment's views are built, because initView and initData
     * dereference dataDTO, and Next and Back call paramsListener.
     */
    public static ClueUpdateTenantDepositeInfoFragment newInstance(TenantWriteBeforeModel.DataDTO dataDTO,AddTenantParamsListener paramsListener){
        ClueUpdateTenantDepositeInfoFragment addTenantDepositeInfoFragment = new ClueUpdateTenantDepositeInfoFragment();
        addTenantDepositeInfoFragment.setParamsListener(paramsListener);
        addTenantDepositeInfoFragment.setTenantAddBeforeModel(dataDTO);
        return addTenantDepositeInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_tenant_deposite_info;
    }

    @Override
    protected void initView() {
        // Registers for the ClubAddTenantCollectModel and irregular-list events; the check avoids
        // registering twice if initView runs again, and onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tv_fd_yj = findViewById(R.id.tv_fd_yj);
        tv_zk_yj = findViewById(R.id.tv_zk_yj);
        increaseArray = proConText.getResources().getStringArray(R.array.increase_title);
        llStartTime = findViewById(R.id.ll_start_time);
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
        // The adapter starts empty and is filled later by showIncrInfos (stored rows) or by
        // showIncreasingInfo (server defaults).
        increaseAdapter = new IncreaseTenantDetailAdapter(new ArrayList(),proConText,R.layout.adapter_increase_detail,"update");
        rvIncrease.setAdapter(increaseAdapter);
        // Routes all these views to onClick, which dispatches on the view id.
        setOnclickListeners(this,llStartTime,llTimeStop,llTimeLong,llPayType,irregularLl,years1,years2,years3,years4,payType0,payType1,payType2,payType3
                ,tenantDepositAddLl,tenantDepositDefaultLl,tenantDepositOneTv,tenantDepositTwoTv,tenantDepositThereTv,tenantDepositFourTv,llOrder,orderOneTv,orderTwoTv,orderThereTv
                ,orderFourTv,tvIncreseType0,tvIncreseType1,tvIncreseType2,
                tvBefore,tvNext,ivDepositW,startDay1,startDay2,startDay3,startDay4,startDay5,startDay6);
        // The pickers are built once here and reused; each listener's customLayout wires the
        // picker's confirm and cancel buttons.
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

        // Tomorrow becomes startTime, the base for the quick start-day offsets; initData then
        // replaces the displayed date with the stored one but leaves startTime unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);

        startTime = getTime(calendar.getTime());
        tvStartTime.setText(getTime(calendar.getTime()));

        // The loop bounds give the picker 21 year values (0 to 20), 12 month values (0 to 11) and
        // 31 day values (0 to 30).
        for (int i = 0; i < 21; i++) {
            yearList.add(i + "");
        }
        for (int i = 0; i < 12; i++) {
            mongthList.add(i + "");
        }
        for (int i = 0; i < 31; i++) {
            dayList.add(i + "");}

        // The first argument is the number of months per payment; the quick buttons and initData
        // look entries up by position, so reordering this list changes which option each button
        // selects.
        payTypeList.add(new PayType(1, "月付",true));
        payTypeList.add(new PayType(2, "二月付",true));
        payTypeList.add(new PayType(3, "季付",true));
        payTypeList.add(new PayType(4, "四月付",true));
        payTypeList.add(new PayType(6, "半年付",true));
        payTypeList.add(new PayType(12, "年付",true));
        payTypeList.add(new PayType(24, "二年付",false));
        payTypeList.add(new PayType(36, "三年付",false));
        payTypeList.add(new PayType(48, "四年付",false));
        payTypeList.add(new PayType(0, "全额支付",false));

        // Positions 1 to 4 are picked by clickSelectDeposit; position 0 is reachable only through
        // a dialog, and none is opened from this class.
        payTypeListDep.add(new PayType(0, "不默认",false));
        payTypeListDep.add(new PayType(1, "押1",false));
        payTypeListDep.add(new PayType(2, "押2",false));
        payTypeListDep.add(new PayType(3, "1000",false));
        payTypeListDep.add(new PayType(4, "2000",false));

        // Each type equals its list position, so the spinner position passed to onItemSelected can
        // index this list directly.
        orderTypes.add(new OrderType(0, "账单前提前付租"));
        orderTypes.add(new OrderType(1, "账单后延后付租"));
        orderTypes.add(new OrderType(2, "固定缴费时间"));
        orderTypes.add(new OrderType(3, "广深掐头去尾"));

        // The type equals the list position, so increseTypeList.get(addType) returns the matching
        // entry.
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

        dayRtList.clear();
        dayRtList.add(startDay1);dayRtList.add(startDay2);
        dayRtList.add(startDay3);dayRtList.add(startDay4);
        dayRtList.add(startDay5);dayRtList.add(startDay6);

        // Channel entries are copied from dataDTO; a null list leaves channelList empty.
        if (dataDTO.getDicList() != null) {
            channelList.addAll(dataDTO.getDicList());}
        // The text watchers are attached before initData fills the price and deposit fields, so
        // the values initData writes pass through them.
        setEditTextChanged();
        // initData assumes every view field and option list above is already in place.
        initData();
    }
    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The start date is shown as stored, while startTime stays as tomorrow;
        // setTimeStartCompare then highlights a quick button only if the stored date happens to
        // equal one of the offsets from tomorrow.
        tvStartTime.setText(dataDTO.getLeaseStarttime());
        setTimeStartCompare();
        // The stored term becomes contractTime, so later duration-dependent checks (setTimeLd,
        // showTipA, clickSelectIncrese) work before the user touches the duration.
        contractTime = new ContractTime(dataDTO.getLimitYear(),dataDTO.getLimitMonth(),dataDTO.getLimitDay());
        tvTimeLong.setText(dataDTO.getLimitYear()+"年"+dataDTO.getLimitMonth()+"月"+dataDTO.getLimitDay()+"天");
        // Converts the term to whole months, with days divided by 30 using integer division. For
        // example, 1 year 0 months 15 days gives 12 + 0 + 0 = 12 and highlights the 1-year button,
        // while 0 years 6 months 0 days gives 6 and highlights the 6-month button. Any other total
        // leaves all four buttons unhighlighted.
        int timeAll = dataDTO.getLimitYear()*12 + dataDTO.getLimitMonth() + dataDTO.getLimitDay()/30;
        int selectTime = -1;
        if (timeAll == 12) {selectTime = 0;}
        else if (timeAll == 6) {selectTime = 1;}
        else if (timeAll == 3) {selectTime = 2;}
        else if (timeAll == 1) {selectTime = 3;}
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == selectTime ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i == selectTime ? "#ffffff" : "#526663"));
        }

        tvTimeStop.setText(dataDTO.getLeaseEndtime());
        tvPayType.setText(dataDTO.getPaymentMethodStr());
        // The payment-method name is looked up in payTypeList. Only methods 1, 12, 3 and 6 have
        // quick buttons; going through clickSelectPayType also runs the pay-type listener, which
        // refreshes the price hints and runs showTipA. Other methods only set the text, and
        // typePay is then assigned directly.
        if (dataDTO.getPaymentMethod() != null) {
            for (int i = 0; i < payTypeList.size(); i++) {
                if (payTypeList.get(i).getType() == dataDTO.getPaymentMethod()) {
                    tvPayType.setText(payTypeList.get(i).getName());}}
            if (dataDTO.getPaymentMethod() == 1) {
                clickSelectPayType(0);
            }else if (dataDTO.getPaymentMethod() == 12){
                clickSelectPayType(1);
            }else if (dataDTO.getPaymentMethod() == 3){
                clickSelectPayType(2);
            }else if (dataDTO.getPaymentMethod() == 6){
                clickSelectPayType(3);
            }
            typePay = dataDTO.getPaymentMethod();
        }
        // The floor hints are computed before the prices are filled, and in custom-pricing mode
        // they use the typePay just set above.
        showDqdjPrice("出房价格");
        showDqdjPrice("押金");
        etPrice.setText(ConvertUtil.roundOne(dataDTO.getLeasePrice(),2));
        etYajin.setText(ConvertUtil.roundOne(dataDTO.getDepositMoney(),2));
        // This runs after both fields are filled, so a stored default of "1" replaces the deposit
        // text with the price text, and "2" replaces it with twice the price truncated to an
        // integer; other values keep the stored deposit.
        if (dataDTO.getDefaultDeposit() != null) {
            if (dataDTO.getDefaultDeposit().equals("1")) {clickSelectDeposit(0);}
            else if (dataDTO.getDefaultDeposit().equals("2")) { clickSelectDeposit(1);}}

        if (!TextUtils.isEmpty(dataDTO.getHousingBrokerage())) {
            tv_fd_yj.setText(dataDTO.getHousingBrokerage());
        }
        if (!TextUtils.isEmpty(dataDTO.getTenantsBrokerage())) {
            tv_zk_yj.setText(dataDTO.getTenantsBrokerage());
        }

        // Fills the other-deposit list from dataDTO and starts the option fetch. setOrderSpinner
        // then applies the stored payment-timing mode and advance day.
        setAdapterList(); //其他押金
        setOrderSpinner(); //付租时间

        // Highlights a quick day button when the stored advance day is 5, 10, 15 or 30; other
        // values keep only the text set by setOrderSpinner.
        if (dataDTO.getAdvanceDay() != null) {
            if (dataDTO.getAdvanceDay() == 5) {
                clickSelectOrderTime(0);
            }else if (dataDTO.getAdvanceDay() == 10){
                clickSelectOrderTime(1);
            }else if (dataDTO.getAdvanceDay() == 15){
                clickSelectOrderTime(2);
            }else if (dataDTO.getAdvanceDay() == 30){
                clickSelectOrderTime(3);
            }
        }

        for (int i = 0; i < increaseTypeViewList.size(); i++) {
            increaseTypeViewList.get(i).setBackgroundResource(i == dataDTO.getAddType() ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            increaseTypeViewList.get(i).setTextColor(Color.parseColor(i == dataDTO.getAddType() ? "#ffffff" : "#526663"));
        }
        // addType must be 0, 1 or 2 here, since it indexes increseTypeList; calling the listener
        // makes increseTypeResult non-null from this point on.
        addType = dataDTO.getAddType();
        increseTypeOnSelectListener.selected(increseTypeList.get(addType));
        // Stored increase rows are loaded only when present. setRvIncreaseVis then shows or hides
        // the rows and calls the increase-type listener again with the same type.
        if (dataDTO.getIncrInfos() != null && dataDTO.getIncrInfos().size() > 0) {showIncrInfos();}
        setRvIncreaseVis(addType);
    }

    /**
     * Rebuilds the increase rows from dataDTO.getIncrInfos, so this must only be called when that
     * list is non-null, as initData ensures.
     */
    public void showIncrInfos(){
        increaseDetails.clear();
        int paymentValue = 0;
        // addLeaseMoney selects the formula in setIncreaseChanged (0 percentage, 1 fixed amount);
        // stored rows without it take the value implied by addType.
        if (addType == 1){paymentValue = 0;}
        else if (addType == 2){paymentValue = 1;}
        for (int i = 0; i < dataDTO.getIncrInfos().size(); i++) {
            TenantIncreasingModel.DataDTO data = new TenantIncreasingModel.DataDTO();
            data.setAddValue(dataDTO.getIncrInfos().get(i).getAddValue());
            data.setAddMoney(dataDTO.getIncrInfos().get(i).getAddMoney());
            if (dataDTO.getIncrInfos().get(i).getAddLeaseMoney() != null) {
                data.setAddLeaseMoney(dataDTO.getIncrInfos().get(i).getAddLeaseMoney());
            }else {data.setAddLeaseMoney(paymentValue);}
            data.setAddNumber(dataDTO.getIncrInfos().get(i).getAddNumber());
            data.setValidStartDate(dataDTO.getIncrInfos().get(i).getValidStartDate());
            data.setValidEndDate(dataDTO.getIncrInfos().get(i).getValidEndDate());
            data.setBaseMoney(dataDTO.getIncrInfos().get(i).getBaseMoney());
            data.setId(dataDTO.getIncrInfos().get(i).getId());
            data.setAddTime(dataDTO.getIncrInfos().get(i).getAddTime());
            increaseDetails.add(data);}
        // The adapter is reset with an empty house value before the rebuilt rows are set, the same
        // sequence showIncreasingInfo uses.
        increaseAdapter.setEtHouse("");
        increaseAdapter.setData(increaseDetails);
    }

    //点击事件
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each case maps a registered view id to its handler; ids not passed to
        // setOnclickListeners in initView never reach this method from those views.
        switch (view.getId()) {
            case R.id.channel_ll: //招租渠道
                showChannelDialog();
                break;
            case R.id.tenant_use_ll: //使用状态
                showUseDialog();
                break;
            case R.id.ll_start_time: //合同开始时间
                startTimePicker.show();
                break;
            case R.id.ll_time_stop:
                // The end-date row opens an information dialog instead of a picker; the end date
                // itself is derived by setTimeLd from the start date and term.
                new TenantDialog(29).show(getChildFragmentManager(),"TenantDialog"); //合同结束时间
                break;
            // Saving requires isShowSave to still be true, the required fields, then the rent
            // floor and the deposit floor, in that order. Because of short-circuiting, a rent
            // below its floor stops the deposit check. Only after eventPostData has posted the
            // model does paramsListener advance.
            case R.id.tv_next:
                if (isShowSave == true) {
                    if (checkRequired("") && showTipPrice(etPrice.getText().toString().trim(),"出房价格")
                            && showTipPrice(etYajin.getText().toString().trim(),"押金")) {
                        eventPostData();
                        paramsListener.oTenantOtherInfoReady();
                    }
                }else {showTip();}

                break;
            case R.id.tv_before:
                paramsListener.onTenantInfoReady();
                break;
            case R.id.ll_time_long:
                timeLongPicker.show();
                break;
            case R.id.ll_pay_type:
                showPayTypeSelect();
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
            // The irregular-bill screen needs start, term and end dates; its rows come back as a
            // List over EventBus into sentParsmsIrregular.
            case R.id.irregular_ll:
                if (TextUtils.isEmpty(tvStartTime.getText())) {
                    ToasterUtils.show("请选择合同开始时间");
                } else if (TextUtils.isEmpty(tvTimeLong.getText())) {
                    ToasterUtils.show("请选择合同期限");
                } else if (TextUtils.isEmpty(tvTimeStop.getText())) {
                    ToasterUtils.show("请选择合同结束时间");
                } else {
                    Intent intent = new Intent(proConText, TenantIrregularActivity.class);
                    intent.putExtra("leaseEndtime",tvTimeStop.getText().toString());
                    intent.putExtra("leaseStarttime",tvStartTime.getText().toString());
                    intent.putExtra("timeLong", timeLong);
                    startActivity(intent);
                }
                break;
            // Both entries open the same chooser over childOptionsAdd, preselected with
            // selectDicId; the mode string selects whether it acts on the chosen items or on the
            // defaults, and deliverConfirmListener receives the result.
            case R.id.tenant_deposit_add_ll: //其他押金
                new TenantDepositUpdateChooseDialog("请选择其他押金",childOptionsAdd,selectDicId,deliverConfirmListener,"add").show(getChildFragmentManager(),"ChildOptionDialog");
                break;
            case R.id.tenant_deposit_default_ll: //默认
                new TenantDepositUpdateChooseDialog("请选择默认押金",childOptionsAdd,selectDicId,deliverConfirmListener,"def").show(getChildFragmentManager(),"ChildOptionDialog");
                break;
            // The one- and two-month deposit shortcuts are derived from the rent, so they require
            // a price first; the fixed 1000 and 2000 shortcuts do not.
            case R.id.tenant_deposit_one_tv:
                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    ToasterUtils.show("请输入出房价格");
                }else {clickSelectDeposit(0);}
                break;
            case R.id.tenant_deposit_two_tv:
                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    ToasterUtils.show("请输入出房价格");
                }else {clickSelectDeposit(1);}
                break;
            case R.id.tenant_deposit_there_tv:
                clickSelectDeposit(2);
                break;
            case R.id.tenant_deposit_four_tv:
                clickSelectDeposit(3);
                break;
            case   R.id.ll_order:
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
            // Re-tapping the active increase type is ignored, because clickSelectIncrese would
            // fetch new defaults from the server and discard the entered rows.
            case R.id.tv_increse_type_0: //租金递增
                if (addType != 0) {
                    clickSelectIncrese(0,"");
                }
                break;
            case R.id.tv_increse_type_1:
                if (addType != 1) {
                    clickSelectIncrese(1,"");
                }
                break;
            case R.id.tv_increse_type_2:
                if (addType != 2) {
                    clickSelectIncrese(2,"");
                }
                break;
            // The help dialog depends on the payment-timing mode; setOrderSpinner makes this icon
            // visible only for modes 2 and 3.
            case R.id.iv_deposit_w:
                if (orderType == 3) {
                    new TenantDepositInfoWDialog(proConText).show(getChildFragmentManager(),"TenantDepositInfoWDialog");
                }else if (orderType == 2) {
                    new TenantDialog(5).show(getChildFragmentManager(),"TenantDialog");
                }
                break;
            case R.id.iv_tenant_use_w:
                new TenantDialog(15).show(getChildFragmentManager(),"TenantDialog");
                break;
            // The six quick start-day buttons map by index through setStartDay to +1, +2, +3, +5
            // and +7 days from startTime, or to the week offset.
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
        }
    }

    /**
     * Highlights the quick start-day button whose offset from startTime equals the displayed start
     * date. The checks run in order and a later match overwrites an earlier one. When nothing
     * matches, or a ParseException is thrown, the current highlight is left as it was rather than
     * cleared.
     */
    private void setTimeStartCompare(){
        try {
            String oneDay = DateUtils.getOldDateNew(startTime,1,"yyyy-MM-dd");
            String twoDay = DateUtils.getOldDateNew(startTime,2,"yyyy-MM-dd");
            String threeDay = DateUtils.getOldDateNew(startTime,3,"yyyy-MM-dd");
            String fiveDay = DateUtils.getOldDateNew(startTime,5,"yyyy-MM-dd");
            String sevenDay = DateUtils.getOldDateNew(startTime,7,"yyyy-MM-dd");

            // The sixth button's date is startTime moved by DateUtils.getWeek(startTime) days, the
            // same offset addStartDays applies for the -1 case.
            String clickDay = DateUtils.getOldDateNew(startTime,DateUtils.getWeek(startTime),"yyyy-MM-dd");
            int selectType = -1;
            if (tvStartTime.getText().toString().equals(oneDay)) {selectType = 0;}
            if (tvStartTime.getText().toString().equals(twoDay)) {selectType = 1;}
            if (tvStartTime.getText().toString().equals(threeDay)) {selectType = 2;}
            if (tvStartTime.getText().toString().equals(fiveDay)) {selectType = 3;}
            if (tvStartTime.getText().toString().equals(sevenDay)) {selectType = 4;}
            if (tvStartTime.getText().toString().equals(clickDay)) {selectType = 5;}

            if (selectType != -1) {
                for (int i = 0; i < dayRtList.size(); i++) {
                    dayRtList.get(i).getDelegate().setBackgroundColor(i == selectType ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
                    dayRtList.get(i).setTextColor(Color.parseColor(i == selectType ? "#ffffff" : "#526663"));
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the tapped button, then converts the index into a day offset: 0 to 1, 1 to 2, 2
     * to 3, 3 to 5, 4 to 7, and 5 to the sentinel -1 for the week offset. An index outside 0 to 5
     * leaves the offset at 0, and only the highlight changes.
     */
    private void setStartDay(int day){
        for (int i = 0; i < dayRtList.size(); i++) {
            dayRtList.get(i).getDelegate().setBackgroundColor(i == day ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            dayRtList.get(i).setTextColor(Color.parseColor(i == day ? "#ffffff" : "#526663"));
        }
        int startDays = 0;
        if (day == 0) {
            startDays = 1;
        }else if (day == 1) {
            startDays = 2;
        }else if (day == 2) {
            startDays = 3;
        }else if (day == 3) {
            startDays = 5;
        }else if (day == 4) {
            startDays = 7;
        }else if (day == 5) {
            startDays = -1;
        }
        if (startDays != 0) {
            addStartDays(startDays);
        }
    }


    /**
     * Moves the displayed start date to startTime plus the offset (for example, the fourth button
     * gives startTime + 5 days) and recomputes the end date; an empty startTime leaves everything
     * unchanged.
     */
    private void addStartDays(int startDays){
        if (!TextUtils.isEmpty(startTime)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.string2Date(startTime,"yyyy-MM-dd"));

            // -1 cannot come from the numbered buttons, so it selects the week-based offset
            // returned by DateUtils.getWeek.
            if (startDays == -1) { //当周
                int dW = DateUtils.getWeek(startTime);
                calendar.add(Calendar.DATE, dW);
            }else {
                calendar.add(Calendar.DATE, startDays);
            }
            tvStartTime.setText(getTime(calendar.getTime()));
            setTimeLd();
        }
    }

    /**
     * Builds a date-only picker (year, month, day columns) preselected to tomorrow. It sends its
     * selection and custom layout to the given listener, so the same builder serves both the start
     * and end pickers.
     */
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        final Calendar calendar = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        // Adds 24 * 3600 * 1000 = 86,400,000 ms, exactly one day, which fits in an int before
        // being added to the long millisecond value.
        calendar.setTimeInMillis(calendar.getTimeInMillis()+24*3600*1000);
        //今年起往后20年
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year+20, 11, 31);
        // The library calls onTimeSelect when returnData is invoked, which happens from the
        // confirm button wired in the listener's customLayout.
        TimePickerView timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date,v);
            }
        }).setDate(calendar)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView completeTv = v.findViewById(R.id.tv_complete);
                        completeTv.setText("确定");
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0,0,  0,  40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The picker is attached to the activity's content view, so it needs a live activity when
        // initView runs.
        return timePickerView;
    }

    /**
     * Builds the three-column duration picker using the year, month and day strings prepared in
     * initView; the choice is forwarded to longSetListener.onOptionsSelect as column indexes.
     */
    @Override
    public OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                pickTimeSetListener.onOptionsSelect(options1,options2,options3,view);
            }
        })
                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView completeTv = v.findViewById(R.id.tv_complete);
                        TextView clearTv = v.findViewById(R.id.tv_clear);
                        completeTv.setText("确定");
                        clearTv.setText("取消");
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    }
                })
                .setLineSpacingMultiplier(1.8f)
                .setLabels("年", "月", "天")
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // setNPicker keeps the three columns independent, so any combination can be chosen,
        // including 0 years 0 months 0 days, which setTimeLong rejects.
        optionsPickerView.setNPicker(yearList,mongthList,dayList);
        // The picker always opens at 0/0/0 rather than at the current term.
        optionsPickerView.setSelectOptions(0,0,0); //设置选中项
        return optionsPickerView;
    }

    //==================时间选择器监听
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        // Confirm calls returnData, which triggers onTimeSelect below, then dismisses; cancel only
        // dismisses, so the start date stays unchanged.
        @Override
        public void customLayout(View v) {
            TextView completeTv = v.findViewById(R.id.tv_complete);
            TextView clearTv = v.findViewById(R.id.tv_clear);
            completeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            clearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int option1, int option2, int options3, View view) {
        }

        // A picked start date updates the display, re-runs the quick-button highlight check, and
        // recomputes the end date from the unchanged term.
        @Override
        public void onTimeSelect(Date date, View v) {
            tvStartTime.setText(getTime(date));
            setTimeStartCompare();
            setTimeLd();
        }
    };
    /**
     * Handles the end-date picker's buttons; onTimeSelect refuses a date that getDistanceTime
     * places on the wrong side of the start date, and otherwise accepts it and runs showTip.
     */
    PickTimeSetListener stopSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView completeTv = v.findViewById(R.id.tv_complete);
            TextView clearTv = v.findViewById(R.id.tv_clear);
            completeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stopTimePicker != null) {
                        stopTimePicker.returnData();
                    }
                    stopTimePicker.dismiss();
                }
            });
            clearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int option1, int option2, int options3, View view) {

        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // The order check runs only when a start date exists; a rejected date leaves the
            // displayed end date and isShowSave unchanged.
            if (!TextUtils.isEmpty(tvStartTime.getText().toString())
                    && DateUtils.getDistanceTime(tvStartTime.getText().toString(),getTime(date)) > 0) {
                ToasterUtils.show("合同结束时间不能早于合同开始时间");
                return;
            }
            tvTimeStop.setText(getTime(date));
            showTip();
        }
    };
    /**
     * Handles the duration picker's buttons; a confirmed selection becomes a custom term through
     * setTimeLong.
     */
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView completeTv = v.findViewById(R.id.tv_complete);
            TextView clearTv = v.findViewById(R.id.tv_clear);
            completeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeLongPicker != null) { timeLongPicker.returnData();}
                    timeLongPicker.dismiss();
                }
            });
            clearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeLongPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int option1, int option2, int options3, View v) {
            // The option indexes are turned back into numbers through the same lists the picker
            // displays; with the lists built in initView, index and value are equal.
            setTimeLong(Integer.valueOf(yearList.get(option1)),Integer.valueOf(mongthList.get(option2)),Integer.valueOf(dayList.get(options3)));
            // A custom term matches no quick button, so all four are cleared, even if the chosen
            // values equal a quick option.
            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }

        @Override
        public void onTimeSelect(Date date, View v) {

        }
    };

    // 条件选择器监听==================付租方式============================================
    WheelSelectOneDialog.OnSelectListener<PayType> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        // Applies a chosen payment frequency. Pay periods of 24 months or more cannot carry an
        // increase; because increseTypeResult is non-null after initData, such a choice always
        // resets the increase to none with a toast. The "pay" message lets that reset skip
        // clickSelectIncrese's own pay-period check.
        @Override
        public void selected(PayType type) {
            typePay = type.getType();
            tvPayType.setText(type.getName());
            if (increseTypeResult != null && typePay >= 24) {
                ToasterUtils.show("全额方式或付租方式大于两年，不能选择有递增");
                clickSelectIncrese(0,"pay");
            }
            // -1 switches to the irregular-bill row; any other type shows the quick buttons,
            // highlighting the one whose payTypeList position (0, 5, 2, 4) has the same type.
            if (typePay == -1) {
                irregularLl.setVisibility(View.VISIBLE);
                payTypeLl.setVisibility(View.GONE);
            }else {
                irregularLl.setVisibility(View.GONE);
                payTypeLl.setVisibility(View.VISIBLE);
                payType0.setBackgroundResource(payTypeList.get(0).getType() == type.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType1.setBackgroundResource(payTypeList.get(5).getType() == type.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType2.setBackgroundResource(payTypeList.get(2).getType() == type.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType3.setBackgroundResource(payTypeList.get(4).getType() == type.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType0.setTextColor(Color.parseColor(payTypeList.get(0).getType() == type.getType() ? "#ffffff" : "#526663"));
                payType1.setTextColor(Color.parseColor(payTypeList.get(5).getType() == type.getType() ? "#ffffff" : "#526663"));
                payType2.setTextColor(Color.parseColor(payTypeList.get(2).getType() == type.getType() ? "#ffffff" : "#526663"));
                payType3.setTextColor(Color.parseColor(payTypeList.get(4).getType() == type.getType() ? "#ffffff" : "#526663"));
                // Price floors can differ per payment method in custom pricing, so both hints are
                // refreshed, and showTipA then checks that the period fits the term.
                showDqdjPrice("出房价格");
                showDqdjPrice("押金");
                showTipA();
            }
        }
    };
    // 条件选择器监听==================默认押金============================================
    WheelSelectOneDialog.OnSelectListener<PayType> DepositOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        // Highlights the deposit shortcut matching the chosen type and recalculates the deposit
        // from it; type 0 clears all four highlights and leaves the deposit text as it is.
        @Override
        public void selected(PayType type) {
            defaultDeposit = type.getType();
            tenantDepositOneTv.setBackgroundResource(payTypeListDep.get(1).getType() == type.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositTwoTv.setBackgroundResource(payTypeListDep.get(2).getType() == type.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositThereTv.setBackgroundResource(payTypeListDep.get(3).getType() == type.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositFourTv.setBackgroundResource(payTypeListDep.get(4).getType() == type.getType() ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositOneTv.setTextColor(Color.parseColor(payTypeListDep.get(1).getType() == type.getType() ? "#ffffff" : "#526663"));
            tenantDepositTwoTv.setTextColor(Color.parseColor(payTypeListDep.get(2).getType() == type.getType() ? "#ffffff" : "#526663"));
            tenantDepositThereTv.setTextColor(Color.parseColor(payTypeListDep.get(3).getType() == type.getType() ? "#ffffff" : "#526663"));
            tenantDepositFourTv.setTextColor(Color.parseColor(payTypeListDep.get(4).getType() == type.getType() ? "#ffffff" : "#526663"));
            // Type 1 copies the rent text as it stands. Type 2 doubles the rent and truncates it
            // to an integer, so a rent of 2500.75 gives 5001.5, shown as "5001"; an empty rent
            // leaves the deposit unchanged.
            if (defaultDeposit == 1) {
                etYajin.setText(etPrice.getText());
            }else if (defaultDeposit == 2) {
                if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                    Double yj = Double.valueOf(etPrice.getText().toString())*2;
                    etYajin.setText(String.valueOf(yj.intValue()));
                }
            }else if (defaultDeposit == 3) {
                etYajin.setText("1000");
            }else if (defaultDeposit == 4) {
                etYajin.setText("2000");
            }

            // Moves the cursor to the end of whatever deposit text is now shown.
            etYajin.setSelection(etYajin.getText().length());
        }
    };
    //==================点击事件处理
    public void clickSelectTenantUser(int user){}
    /**
     * Applies a quick term (index 0 to 3 gives 1 year, 6 months, 3 months or 1 month) through
     * setTimeLong, then highlights the tapped button; other indexes change only the highlight.
     */
    @Override
    public void clickSelectTime(int index){
        if (index == 0) {
            setTimeLong(1,0,0);
        }else if (index == 1) { //6个月
            setTimeLong(0,6,0);
        }else if (index == 2) {
            setTimeLong(0,3,0);
        }else if (index == 3) {
            setTimeLong(0,1,0);
        }
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == index ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i == index ? "#ffffff" : "#526663"));
        }
    }
    /**
     * Opens the pay-type wheel preselected on the entry whose name equals the displayed text; no
     * match or an empty text preselects position 0 (monthly).
     */
    @Override
    public void showPayTypeSelect() {
        PaytypeDialog paytypeDialog = new PaytypeDialog(payTypeOnSelectListener,"请选择付租方式");
        paytypeDialog.show(getChildFragmentManager(), "PaytypeDialog");
        //默认选中当前已选的付租方式
        int payTypeIndex = 0;
        // The match is by display name, so renaming an entry in payTypeList also changes which
        // entry is preselected.
        if (!TextUtils.isEmpty(tvPayType.getText().toString())) {
            for (int i = 0; i < payTypeList.size(); i++) {
                if (payTypeList.get(i).getName().equals(tvPayType.getText().toString())) {
                    payTypeIndex = i;
                    break;}}}
        paytypeDialog.setData(payTypeList, payTypeIndex);
    }
    /**
     * Converts a quick-button index into a payTypeList position and applies that PayType as if it
     * had been chosen from the wheel.
     */
    @Override
    public void clickSelectPayType(int index){
        // 0 maps to position 0 (monthly), 1 to 5 (yearly), 2 to 2 (quarterly), and every other
        // index to 4 (half-yearly).
        int selectType = 2;
        if (index == 0) {
            selectType = 0;
        }else if (index == 1) {
            selectType = 5;
        }else if (index == 2) {
            selectType = 2;
        }else {
            selectType = 4;
        }
        payTypeOnSelectListener.selected(payTypeList.get(selectType));
    }

    //==========================================  合同开始时间、合同到期时间、合同期限相互联动算法
    public void showTip(){
        // Each run starts from "savable"; only the three blocking branches below set isShowSave to
        // false. Each check that shows a dialog returns immediately, so at most one message
        // appears.
        isShowSave = true;
        // Day distance between the chosen end date and the hosting contract's end date, as
        // computed by DateUtils.getDistanceTime; the "early end" checks below use it.
        long payTypeL = DateUtils.getDistanceTime(tvTimeStop.getText().toString(),dataDTO.getHostingEndTime());
        //后剩
        if (dataDTO.getTenantsEndHt() != null && !dataDTO.getTenantsEndHt().equals("0")) { //后租户 自定义
            // With a custom rule of N months, an end date that is more than N × 30 days early
            // blocks saving. With N = 2 (60 days), a gap of 75 days gives 75 - 60 = 15 > 0 and is
            // blocked, while 45 days passes through to the next check.
            if (payTypeL >= 1){ //早于合同到期时间
                // convertToDouble falls back to 0 for text it cannot convert, which turns the
                // limit into 0 days, so any gap of at least 1 day blocks.
                if ((payTypeL - (ConvertUtil.convertToDouble(dataDTO.getTenantsEndHt(),0) *30)) > 0) {
                    isShowSave = false;
                    new AddTenantCollectErrorDialog(2,dataDTO.getTenantsEndHt(),payTypeL + "",dataDTO.getHostingEndTime(),getActivity()).show(getChildFragmentManager(),"AddTenantCollectErrorDialog");
                    return;
                }
            }
        }else {
            // Without a custom rule, any early end only shows an information dialog and returns;
            // it does not block saving.
            if (payTypeL >= 1) {
                new TenantDialog(1,String.valueOf(payTypeL),dataDTO.getHostingEndTime()).show(getChildFragmentManager(),"TenantDialog");
                return;
            }
        }
        //前剩============================================================
        long onePayTypeL = DateUtils.getDistanceTime(dataDTO.getHostingEndTime(),tvTimeStop.getText().toString());
        // onePayTypeL measures the same gap in the opposite order, for the "too close to the
        // hosting end" checks.
        Logger.d("================== 001 "+onePayTypeL);
        // With a custom rule of N months, a gap of at most N × 30 days blocks. With N = 1, a gap
        // of 20 days gives 20 - 30 <= 0 and is blocked, and a gap of exactly 0 is blocked too.
        if (dataDTO.getTenantsEndLt() != null && !dataDTO.getTenantsEndLt().equals("0")) { //前租户 自定义
            if (onePayTypeL >= 0){
                if ((onePayTypeL - (ConvertUtil.convertToDouble(dataDTO.getTenantsEndLt(),0) *30)) <= 0) {
                    isShowSave = false;
                    new AddTenantCollectErrorDialog(1,dataDTO.getTenantsEndLt(),onePayTypeL + "",dataDTO.getHostingEndTime(),getActivity()).show(getChildFragmentManager(),"AddTenantCollectErrorDialog");
                    return;
                }
            }
        }else {
            // Without a custom rule, a gap of 1 to 90 days shows an information dialog and returns
            // without blocking; 0, negative values and values over 90 pass.
            if (onePayTypeL <= 90) {
                if (onePayTypeL > 0) {
                    new TenantDialog(2,String.valueOf(onePayTypeL),dataDTO.getHostingEndTime()).show(getChildFragmentManager(),"TenantDialog");
                    return;
                }

            }
        }

        //结束时间落在禁止区间内
        boolean isEtcErrors = false;
        // These hold the last range examined, so the error dialog names the first forbidden range
        // that contains the end date.
        String tenantsStart = "";
        String tenantsEnd = "";
        // Each entry must have the form "start#end"; an entry without "#" makes substring(0, -1)
        // throw StringIndexOutOfBoundsException.
        if (dataDTO.getTenantsEtc() != null && dataDTO.getTenantsEtc().equals("true")) {
            for (int i = 0; i < dataDTO.getTenantsEtcValue().size(); i++) {
                String etcPay = dataDTO.getTenantsEtcValue().get(i);
                tenantsStart = etcPay.substring(0,etcPay.indexOf("#"));
                tenantsEnd = etcPay.substring(etcPay.indexOf("#")+1);
                long isEtcStart = DateUtils.getDistanceTime(tvTimeStop.getText().toString(),tenantsStart);
                long isEtcEnd = DateUtils.getDistanceTime(tvTimeStop.getText().toString(),tenantsEnd);
                // A date counts as inside the range when its distance to the range start is at
                // least 0 and its distance to the range end is at most 0, using the same
                // getDistanceTime ordering as the checks above.
                if (isEtcStart >= 0 && isEtcEnd <= 0) {
                    isEtcErrors = true;
                    break;
                }
            }
            if (isEtcErrors) {
                isShowSave = false;
                new AddTenantCollectErrorDialog(3,tenantsStart + "至" + tenantsEnd,getActivity()).show(getChildFragmentManager(),"AddTenantCollectErrorDialog");
            }
            // When the forbidden-range rule is active, the method returns here whether or not a
            // match was found.
            return;
        }
    }

    /**
     * Clears the pay type when one payment would cover more months than the term; otherwise
     * records it in typePayResult for the price-floor checks. Pay-in-full (type 0) skips both
     * branches, leaving typePayResult unchanged.
     */
    public void  showTipA(){
        if (contractTime != null && typePay != 0) {
            // Days are ignored. For a term of 0 years 3 months 20 days, sumTime is 3, so
            // half-yearly (6) is cleared while quarterly (3) is kept.
            int sumTime = contractTime.getMonth() + contractTime.getYear() * 12;
            // Only the text and the highlights are cleared, and typePay keeps the rejected value;
            // the empty text makes checkRequired refuse Next until a new pay type is chosen.
            if (typePay > sumTime && !TextUtils.isEmpty(tvPayType.getText().toString())) { //重置付租时间为未选状态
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
            }else {
                // Only a pay type that fits the term is copied here, so showTipPrice matches
                // floors against the last accepted period.
                typePayResult = typePay;
            }
        }
    }

    /**
     * End date = start + years + months + days - 1 day; for example, a 1-year term starting on the
     * 15th ends on the 14th of the same month a year later. Nothing happens until contractTime
     * exists.
     */
    private void setTimeLd(){
        if (contractTime != null && tvStartTime.getText() != null) { //合同期限，合同开始时间联动计算
            Calendar calendar = Calendar.getInstance();
            // The displayed start date is the source, so setTimeLd must run after any change to
            // it; the quick-button and picker paths both call it right after setting the text.
            calendar.setTime(DateUtils.string2Date(tvStartTime.getText().toString(),"yyyy-MM-dd"));
            if(contractTime.getYear() > 0) {calendar.add(Calendar.YEAR, contractTime.getYear());}
            if(contractTime.getMonth() > 0) {calendar.add(Calendar.MONTH, contractTime.getMonth());}
            if(contractTime.getDay() > 0) {calendar.add(Calendar.DATE, contractTime.getDay());}
            // The -1 day makes the end date inclusive, so the last day of the term is the day
            // before the start date's anniversary.
            calendar.add(Calendar.DATE, -1);
            timeLong = getTime(calendar.getTime());
            tvTimeStop.setText(getTime(calendar.getTime()));
        }
    }

    /**
     * Formats as yyyy-MM-dd with a new SimpleDateFormat on each call; this is the same pattern the
     * DateUtils calls in this class parse.
     */
    @Override
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Sets a new term and runs the checks that depend on it, in order: reset the increase,
     * recompute the end date, check the hosting dates, then check the pay period against the term.
     * An all-zero term only shows a toast and keeps the previous term.
     */
    @Override
    public void setTimeLong(int year,int mongth,int day){
        // Zero years, months and days can come from the custom picker's first entries; the
        // rejection leaves contractTime and every derived field unchanged.
        if (year == 0 && mongth == 0 && day == 0) {
            ToasterUtils.show("请选择有效的合同时长");
        }else {
            contractTime = new ContractTime(year,mongth,day);
            tvTimeLong.setText(year + "年" + mongth + "月" +day + "天");
            // The increase rows depend on the number of years, so the increase goes back to none;
            // the reset runs through clickSelectIncrese's checks and can stop with a toast, for
            // example when the rent is empty.
            if (increseTypeResult != null) {clickSelectIncrese(0,"");} //取消递增
            setTimeLd();
            showTip();
            showTipA();//合同期限与付租方式冲突清空数据
        }
    }

    //租金递增=======================================================================================
    @Override
    public void clickSelectIncrese(int index,String msg){
        // Guards run in order: a term exists, a rent is entered, the term is at least 2 years for
        // a real increase, a pay type is shown, and, unless msg is non-empty, the pay period is
        // between 1 and 23 months. The first guard that fails shows a toast and returns without
        // changing addType.
        if (contractTime == null) {  //没有选择合同时间
            ToasterUtils.show("请选择合同时长");
            return;
        }
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            ToasterUtils.show("请先输入收房价格");
            return;
        }
        // Index 0 (no increase) always passes the two-year rule; the empty branch means
        // "continue".
        if (contractTime.getYear() >= 2 || index <= 0) { //大于两年,可以递增
        }else {
            ToasterUtils.show("合同期限不足两年，不能选择有递增，如确需递增，请先选择合同期限");
            return;
        }

        if (TextUtils.isEmpty(tvPayType.getText())) {
            ToasterUtils.show("请选择付租方式");
            return;
        }

        // A non-empty msg (payTypeOnSelectListener passes "pay") skips the pay-period check, so a
        // forced reset to none succeeds even for periods of 24 months or more.
        if (msg.equals("")) {
            if (typePay < 1 || typePay >= 24) {
                ToasterUtils.show("全额方式或付租方式大于两年，不能选择有递增");
                return;
            }
        }

        // Only a real increase type fetches new default rows, using the current rent, start date
        // and whole years; choosing none keeps the old rows and just hides them.
        addType = index;
        if (addType > 0) {
            int limitYear = contractTime.getYear();
            showIncreasingInfo(addType,etPrice.getText().toString(),tvStartTime.getText().toString(),limitYear);
        }
        setRvIncreaseVis(addType);
    }

    /**
     * Shows the rows for types 1 and 2 and hides them for 0, stores the type through the
     * increase-type listener, and highlights the matching button; index must be 0 to 2.
     */
    private void setRvIncreaseVis(int index){
        rvIncrease.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        llIncreseDetail.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        increseTypeOnSelectListener.selected(increseTypeList.get(index));
        for (int i = 0; i < increaseTypeViewList.size(); i++) {
            increaseTypeViewList.get(i).setBackgroundResource(i == index ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            increaseTypeViewList.get(i).setTextColor(Color.parseColor(i == index ? "#ffffff" : "#526663"));
        }
    }

    //递增数据【递增类型,租金，开始时间，合同年限】
    @Override
    public void showIncreasingInfo(int addType,String leasePrice,String leaseStarttime,int limitYear){
        // Requests server defaults for the increase rows, one per contract year, from the type,
        // rent, start date and number of years.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("addType", addType, new boolean[0]);
        params.put("leasePrice", leasePrice, new boolean[0]);
        params.put("leaseStarttime", leaseStarttime, new boolean[0]);
        params.put("limitYear", limitYear, new boolean[0]);
        // The progress dialog opens in Before and closes in Finished, which also runs after parse
        // or code errors.
        HttpUtils.get(proConText, HttpUrlW.increasingInfo(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取递增默认数据接口 = " + result);
                TenantIncreasingModel tenantIncreasingModel = GsonUtils.parseFromJson(result, TenantIncreasingModel.class);
                // A response that does not parse, or any code other than "200", shows a toast and
                // leaves the current rows unchanged.
                if (tenantIncreasingModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(tenantIncreasingModel.getCode())) {
                    ToasterUtils.show(tenantIncreasingModel.getMessage());
                    return;
                }

                // Each new row gets addLeaseMoney 0 for percentage or 1 for fixed amount, which
                // selects the formula in setIncreaseChanged.
                int paymentValue = 0;
                if (addType == 1){paymentValue = 0;}
                else if (addType == 2){paymentValue = 1;}
                increaseDetails.clear();
                for (int i = 0; i < tenantIncreasingModel.getData().size(); i++) {
                    tenantIncreasingModel.getData().get(i).setAddLeaseMoney(paymentValue);
                    // addValue is cleared so the user must enter each increase; checkRequired
                    // rejects Next while any row after the first is still null.
                    tenantIncreasingModel.getData().get(i).setAddValue(null);
                    increaseDetails.add(tenantIncreasingModel.getData().get(i));
                }
                increaseAdapter.setEtHouse("");
                increaseAdapter.setData(increaseDetails);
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
     * Binds each view holder to the row at the same index, so increaseDetails must hold at least
     * as many rows as increaseViewHolders. Each holder gets one text watcher that recalculates the
     * amounts.
     */
    @Override
    public void setIncreaseDetails() {
        for (int i = 0; i < increaseViewHolders.size(); i++) {
            final IncreaseViewHolder vh = increaseViewHolders.get(i);
            final TenantIncreasingModel.DataDTO dataDTO = increaseDetails.get(i);
            // The title is "year N rent", with N converted by NumberCastUtil.getD from the 1-based
            // row number.
            vh.getTvTitle().setText("第" + new NumberCastUtil().getD(i+1) + "年租金");
            // The first year is the base rent and has no increase input; years 2 and later show
            // the input with "%" or "元" depending on addType.
            vh.getEtIncrease().setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            vh.getTvIncrese().setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            if (addType == 1) {
                vh.getTvIncrese().setText("%");
            }else if (addType == 2) {
                vh.getTvIncrese().setText("元");
            }
            // Amounts of 0 or less are shown as empty instead of "0".
            vh.getTvMoney().setText(dataDTO.getAddMoney() > 0 ? ""+dataDTO.getAddMoney() : "");
            // The increase input is disabled here, so the watcher below reacts only to text set
            // from code.
            vh.getEtIncrease().setEnabled(false);
            // The watcher is stored as the view's tag so that repeated calls to setIncreaseDetails
            // do not stack watchers on the same field.
            if (vh.getEtIncrease().getTag() == null) {
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String addText = s.toString();
                        // The typed text is parsed through MathUtils.getMoney into this row's
                        // addValue.
                        dataDTO.setAddValue(new Double(MathUtils.getMoney(addText)));
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Recomputes from the holder's current position, keeping that row's own
                        // baseMoney, then rebinds all holders so every downstream amount is shown
                        // again.
                        setIncreaseChanged(vh.getPosition(),increaseDetails.get(vh.getPosition()).getBaseMoney()   );
                        setIncreaseDetails();
                    }
                };
                vh.getEtIncrease().addTextChangedListener(textWatcher);
                vh.getEtIncrease().setTag(textWatcher);
            }
        }
    }

    //租金更新
    @Override
    public void setIncreaseChanged(int position,double baseMoney){
        // Sets a row's base and computes its amount. Percentage: base × (1 + value / 100), so 3000
        // at 5 gives 3150. Fixed: base + value when both are positive, otherwise 0, so 3000 plus
        // 200 gives 3200. The recursion then passes each row's amount on as the next row's base,
        // through to the last row.
        increaseDetails.get(position).setBaseMoney(baseMoney);
        if (increaseDetails.get(position).getAddLeaseMoney() == 0) { //百分比
            increaseDetails.get(position).setAddMoney(baseMoney * (1 + Double.valueOf(increaseDetails.get(position).getAddValue()) / 100));
        }else { //固定金额
            increaseDetails.get(position).setAddMoney(
                    baseMoney > 0 ? (increaseDetails.get(position).getAddValue() > 0 ? (increaseDetails.get(position).getAddValue() + baseMoney) : 0): 0);
        }
        // Recursion depth equals the number of rows after position, one call per remaining
        // contract year.
        int nextId = position + 1;
        if (nextId < increaseDetails.size()) {
            setIncreaseChanged(nextId,increaseDetails.get(position).getAddMoney());
        }
    }

    /**
     * A picked day highlights the matching quick button when it is 5, 10, 15 or 30 and clears all
     * highlights for any other value; in fixed-day mode (2) the buttons are hidden and untouched.
     * The text is set last, after clickSelectOrderTime, so the wheel value is what stays shown.
     */
    WheelSelectOneDialog.OnSelectListener<String> dayOnSelectListener = new WheelSelectOneDialog.OnSelectListener<String>() {
        @Override
        public void selected(String item) {

            if (orderType != 2) {
                if (item.equals("5")) {clickSelectOrderTime(0);}
                else if (item.equals("10")) {clickSelectOrderTime(1);}
                else if (item.equals("15")) {clickSelectOrderTime(2);}
                else if (item.equals("30")) {clickSelectOrderTime(3);}
                else {
                    for (int i = 0; i < orderViewList.size(); i++) {
                        orderViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                        orderViewList.get(i).setTextColor(Color.parseColor("#526663"));
                    }
                }
            }

            tvOrder.setText(item);
        }
    };

    /**
     * Fixed-day mode offers days of the month 1 to 30; every other mode offers offsets 0 to 45
     * days. The wheel always opens at its first entry.
     */
    @Override
    public void showDayDialog() {
        DayDialog dayDialog = new DayDialog(dayOnSelectListener,orderType == 2 ? "请选择日期" : "请选择天数",orderType == 2 ? "号" : "天");
        dayDialog.show(getChildFragmentManager(), "DayDialog");

        // This local list hides the picker's dayList field, so the duration picker's columns are
        // not changed.
        ArrayList<String> dayList = new ArrayList<>();
        dayList.clear();
        if (orderType == 2) {
            for (int i = 1; i < 31; i++) {
                dayList.add(i + "");}
        }else {
            for (int i = 0; i < 46; i++) {
                dayList.add(i + "");}
        }
        dayDialog.setData(dayList, 0);
    }

    /**
     * Sets the day text for indexes 0 to 3 (5, 10, 15, 30 days) and highlights only that button;
     * any other index clears all highlights and leaves the text unchanged.
     */
    @Override
    public void clickSelectOrderTime(int index){
        if (index == 0) {
            tvOrder.setText(String.valueOf(5));
        }else if (index == 1) {
            tvOrder.setText(String.valueOf(10));
        }else if (index == 2) {
            tvOrder.setText(String.valueOf(15));
        }else if (index == 3) {
            tvOrder.setText(String.valueOf(30));
        }
        for (int i = 0; i < orderViewList.size(); i++) {
            orderViewList.get(i).setBackgroundResource(i == index ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            orderViewList.get(i).setTextColor(Color.parseColor(i == index ? "#ffffff" : "#526663"));
        }
    }

    /**
     * The only place that assigns increseTypeResult; it also updates the label. setRvIncreaseVis
     * and initData call it with the entry at addType.
     */
    WheelSelectOneDialog.OnSelectListener<IncreseType> increseTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<IncreseType>() {
        @Override
        public void selected(IncreseType item) {
            increseTypeResult = item;
            tvIncreseType.setText(item.getName());
        }
    };

    @Override
    public void showChannelDialog() {
    }

    @Override
    public void showUseDialog() {}

    /**
     * Restricts rent and deposit to decimal number input of at most 9 characters and attaches the
     * money watchers; only the rent watcher reacts to changes.
     */
    @Override
    public void setEditTextChanged() {

        etPrice.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);             //数字与小数点
        etPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});                                                   //最大输入长度9
        etPrice.addTextChangedListener(setEditTextWatcher(etPrice));
        etYajin.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);             //数字与小数点
        etYajin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});                                                   //最大输入长度9
        etYajin.addTextChangedListener(setEditTextWatcher(etYajin));
    }

    /**
     * Returns a MoneyTextWatcher whose onTextReady ties the deposit and the increase rows to the
     * rent; MoneyTextWatcher decides when onTextReady is called.
     */
    @Override
    public TextWatcher setEditTextWatcher(final EditText editText) {
        TextWatcher textWatcher = new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void onTextReady(String s) {
                // Edits to the deposit field reach this watcher too, but only the rent field's id
                // enters the branch.
                if (editText.getId() == etPrice.getId()) {
                        // A new rent makes the increase rows out of date, so the increase is reset
                        // to none, subject to clickSelectIncrese's guards.
                        if (increseTypeResult != null) {
                            clickSelectIncrese(0,"");
                        }
                    // The deposit follows the rent for defaults 1 and 2. For example, a rent of
                    // "2500.5" with default 2 gives 5001.0, written with two decimals, and an
                    // empty rent clears the deposit.
                    if (defaultDeposit == 1) {
                        if (TextUtils.isEmpty(s)) {
                            etYajin.setText("");
                        }else {
                            etYajin.setText(ConvertUtil.roundOne(ConvertUtil.convertToDouble(s,0),2));
                        }
                    }else if (defaultDeposit == 2) {
                        if (TextUtils.isEmpty(s)) {
                            etYajin.setText("");
                        }else {
                            double totalMoney = ConvertUtil.convertToDouble(s,0) * 2;
                            etYajin.setText(ConvertUtil.roundOne(totalMoney,2));
                        }
                    }
                }
            }
        };
        return textWatcher;
    }

    /**
     * Returns false, shows the floor in a dialog and clears the field when the value is below the
     * minimum. Checks apply only when lowPricingNoIn is "1" and pricingType is non-null and
     * non-zero. Type 1 uses the unified floor; any other type uses the custom entry whose payment
     * method equals typePayResult.
     */
    @Override
    public Boolean showTipPrice(String price ,String type){
        if (dataDTO.getLowPricingNoIn() != null) {
            if (dataDTO.getLowPricingNoIn().equals("1")) {
                if (dataDTO.getPricingType() != null && dataDTO.getPricingType() != 0) {
                    if (dataDTO.getPricingType() == 1) { //统一
                        // In unified mode, a value of a single character, such as "8", skips the
                        // floor check; custom mode has no such length check.
                        if (price.length() > 1) {
                            if (type.equals("出房价格")) {
                                double roomPricing = ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getRoomPricing(),0);
                                if (ConvertUtil.convertToDouble(price,0) < roomPricing) {
                                    new TenantDialog(4,roomPricing).show(getChildFragmentManager(),"TenantDialog");
                                    etPrice.setText("");
                                    return false;
                                }
                            }else if (type.equals("押金")) { //统一
                                double depositMoney = ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getDepositMoney(),0);
                                if (ConvertUtil.convertToDouble(price,0) < depositMoney) {
                                    new TenantDialog(13,depositMoney).show(getChildFragmentManager(),"TenantDialog");
                                    etYajin.setText("");
                                    return false;
                                }
                            }
                        }
                    }else {
                        // getPricingInfo and its method list are read without null checks in this
                        // branch.
                        List<TenantWriteBeforeModel.DataDTO.PricingInfoDTO.MethodVODTO> methodVO = dataDTO.getPricingInfo().getMethodVO();
                        boolean isTipPrice = false;
                        double isTip = 0;
                        for (int i = 0; i < methodVO.size(); i++) { //自定义
                            // Until showTipA has accepted a pay type, typePayResult is 0, so no
                            // custom floor applies and the method returns true.
                            if (typePayResult != 0) { //已选择付租方式
                                if (methodVO.get(i).getPaymentMethod() == typePayResult) { //付租方式
                                    if (type.equals("出房价格")) {
                                        double p = ConvertUtil.convertToDouble(methodVO.get(i).getRoomPricing(),0);
                                        if (ConvertUtil.convertToDouble(price,0) < p) {
                                            isTip = p;
                                            isTipPrice = true;
                                            break;
                                        }
                                    }else if (type.equals("押金")) {
                                        double p = ConvertUtil.convertToDouble(methodVO.get(i).getDepositMoney(),0);
                                        if (ConvertUtil.convertToDouble(price,0) < p) {
                                            isTipPrice = true;
                                            isTip = p;
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // The first entry with a floor above the value decides which minimum the
                        // dialog shows.
                        if (isTipPrice) {
                            if (type.equals("出房价格")) {
                                new TenantDialog(4,isTip).show(getChildFragmentManager(),"TenantDialog");
                                etPrice.setText("");
                            }else if (type.equals("押金")) {
                                new TenantDialog(13,isTip).show(getChildFragmentManager(),"TenantDialog");
                                etYajin.setText("");
                            }

                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    //出房、押金提示
    public void showDqdjPrice(String type){
        // Shows the minimum-rent or minimum-deposit hint under the same conditions as showTipPrice
        // and stores the floor in pricingLease or pricingDeposit. Custom pricing matches on
        // typePay, the current selection, while showTipPrice uses typePayResult.
        if (dataDTO.getLowPricingNoIn() != null) {
            if (dataDTO.getLowPricingNoIn().equals("1")) {
                if (dataDTO.getPricingType() != null && dataDTO.getPricingType() != 0) {
                    // In unified mode the hint is shown only for a positive floor; a missing or
                    // non-numeric floor converts to 0 and hides it.
                    if (dataDTO.getPricingType() == 1) {
                        if (type.equals("出房价格")) { //租金
                            dqdjPriceLl.setVisibility(View.GONE);
                            pricingLease = ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getRoomPricing(),0);
                            if (pricingLease > 0) {
                                dqdjPriceLl.setVisibility(View.VISIBLE);
                                dqdjPriceTv.setText("出房价格不得低于当前定价 " + ConvertUtil.roundOne(pricingLease,2) + "元/月");
                            }else {
                                dqdjPriceLl.setVisibility(View.GONE);
                            }
                        }else if (type.equals("押金")) { //押金
                            dqyjPriceLl.setVisibility(View.GONE);
                            pricingDeposit = ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getDepositMoney(),0);
                            if (pricingDeposit > 0) {
                                dqyjPriceLl.setVisibility(View.VISIBLE);
                                dqyjPriceTv.setText("本房间已设定押金最低为 " + ConvertUtil.roundOne(pricingDeposit,2) + "元");
                            }else {
                                dqyjPriceTv.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        // In custom mode both hints are hidden first, so they stay hidden when no
                        // entry matches the current pay type, or when typePay is 0.
                        List<TenantWriteBeforeModel.DataDTO.PricingInfoDTO.MethodVODTO> methodVO = dataDTO.getPricingInfo().getMethodVO();
                        if (type.equals("出房价格")) { //租金
                            dqdjPriceLl.setVisibility(View.GONE);
                        }else if (type.equals("押金")) { //押金
                            dqyjPriceLl.setVisibility(View.GONE);
                        }

                        for (int i = 0; i < methodVO.size(); i++) { //自定义
                            if (typePay != 0) { //已选择付租方式
                                if (methodVO.get(i).getPaymentMethod() == typePay) { //付租方式
                                    if (type.equals("出房价格")) { //租金
                                        pricingLease = ConvertUtil.convertToDouble(methodVO.get(i).getRoomPricing(),0);
                                        if (pricingLease > 0) {
                                            dqdjPriceLl.setVisibility(View.VISIBLE);
                                            dqdjPriceTv.setText("出房价格不得低于当前定价 " + ConvertUtil.roundOne(pricingLease,2) + "元/月");
                                        }else {
                                            dqdjPriceLl.setVisibility(View.GONE);
                                        }
                                    }else if (type.equals("押金")) { //押金
                                        pricingDeposit = ConvertUtil.convertToDouble(methodVO.get(i).getDepositMoney(),0);
                                        if (pricingDeposit > 0) {
                                            dqyjPriceLl.setVisibility(View.VISIBLE);
                                            dqyjPriceTv.setText("本房间已设定押金最低为 " + ConvertUtil.roundOne(pricingDeposit,2) + "元");
                                        }else {
                                            dqyjPriceLl.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a new other-deposit adapter and seeds it with the stored deposits, snapshotting them
     * for change detection and marking them as selected. It then loads the full option list.
     */
    @Override
    public void setAdapterList() {
        otherDepositAdapter = new WriteTenantOtherDepositAdapter(new ArrayList(),proConText,R.layout.adapter_tenant_other_info,"update");
        otherDepositAdapter.setAttentionClickListener(attentionClickListener);
        tenantDepositRv.setLayoutManager(new LinearLayoutManager(proConText));
        tenantDepositRv.setAdapter(otherDepositAdapter);
        // With no stored deposits, the adapter stays empty and the tip view keeps its layout
        // visibility.
        if (dataDTO.getOtherDeposit() != null && dataDTO.getOtherDeposit().size() > 0) {
            otherDepositData.clear();
            otherDepositAdapter.setData(dataDTO.getOtherDeposit());
            for (int i = 0; i < dataDTO.getOtherDeposit().size(); i++) {
                TenantChildOption data = new TenantChildOption();
                data.setCost(dataDTO.getOtherDeposit().get(i).getCost());
                data.setDicId(dataDTO.getOtherDeposit().get(i).getDicId());
                otherDepositData.add(data);
                selectDicId.add(String.valueOf(dataDTO.getOtherDeposit().get(i).getDicId()));
            }
            viewTipTenant.setVisibility(View.VISIBLE);
        }
        // Type 3 is the option category reloaded here and again after defaults are saved.
        getChildOptions(3);
    }

    /**
     * Loads the selectable options for the given type. A successful non-empty answer replaces
     * childOptionsAdd; failures and empty answers show a toast and keep the previous list.
     */
    public void getChildOptions(int selectType){
        HttpParams httpParams = HttpUtils.getHttpParams();
        // businessType is fixed at 2 for this request, while the caller chooses the type.
        httpParams.put("businessType", 2, new boolean[0]);
        httpParams.put("type", selectType, new boolean[0]);
        HttpUtils.get(proConText, HttpUrlW.getChildOptions(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                TenantDepositUpdateOptionsModel info = GsonUtils.parseFromJson(result, TenantDepositUpdateOptionsModel.class);
                if (info == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(info.getCode())) {
                    ToasterUtils.show(info.getMessage());
                    return;
                }
                List<TenantChildOption> data = info.getData();
                if (data == null || data.size() == 0) {
                    ToasterUtils.show("暂无可选择项");
                    return;
                }
                childOptionsAdd.clear();
                childOptionsAdd.addAll(data);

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

    // 选择费用监听回调
    TenantDepositUpdateChooseConfirmListener deliverConfirmListener = new TenantDepositUpdateChooseConfirmListener() {
        // Applies the chooser's selection. selectDicId becomes the dialog's list, rows no longer
        // selected are dropped, and newly selected options are appended. Rows already present are
        // kept as they are, so their entered costs survive.
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onChildOptionConfirm(List<TenantChildOption> optionsList, List<String> selectListString) {
            selectDicId = selectListString;
            // Iterating from the end lets rows be removed by index without skipping the row that
            // slides into the freed slot.
            for (int i = otherDepositAdapter.getData().size() - 1; i >= 0 ; i--) {//去除adapter里未被选中的
                if (!selectDicId.contains(otherDepositAdapter.getData().get(i).getDicId())) {
                    otherDepositAdapter.getData().remove(i);
                }
            }
            // Matching is by dicId, so each option appears at most once even if it is selected
            // again.
            for (int i = 0; i < optionsList.size(); i++) { //合并adapter
                if (selectDicId.contains(optionsList.get(i).getDicId())) {
                    boolean isContains = false;
                    for (int j = 0; j < otherDepositAdapter.getData().size(); j++) {
                        if (otherDepositAdapter.getData().get(j).getDicId().equals(optionsList.get(i).getDicId())) {
                            isContains = true;
                            break;
                        }
                    }
                    if (!isContains) {
                        otherDepositAdapter.getData().add(optionsList.get(i));
                    }
                }
            }
            otherDepositAdapter.notifyDataSetChanged();
        }

        // Handles the defaults chooser. Options flagged notCancel == 1 are collected as the new
        // defaults, added to the list and to selectDicId if missing. The second loop copies each
        // option's flag onto the matching row, so rows for non-default options have the flag
        // cleared.
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onDefaultChildOptionConfirm(List<TenantChildOption> optionsList) {
            List<String> selectDefaultListString = new ArrayList<>();
            // selectDefaultListString ends up holding every default dicId, including ones already
            // shown, and is what gets sent to the server.
            for (int i = 0; i < optionsList.size(); i++) {
                if (optionsList.get(i).getNotCancel() == 1) {selectDefaultListString.add(optionsList.get(i).getDicId());
                    boolean isContains = false;
                    for (int j = 0; j < otherDepositAdapter.getData().size(); j++) {
                        if (otherDepositAdapter.getData().get(j).getDicId().equals(optionsList.get(i).getDicId())) {
                            isContains = true;
                            break;
                        }
                    }
                    if (!isContains) {
                        otherDepositAdapter.getData().add(optionsList.get(i));
                        if (!selectDicId.contains(optionsList.get(i).getDicId())) {
                            selectDicId.add(optionsList.get(i).getDicId());
                        }
                    }
                }
            }
            // Every row whose dicId appears among the options gets that option's notCancel value:
            // 1 stays 1, and anything else becomes 0.
            for (int i = 0; i < optionsList.size(); i++) {for (int j = 0; j < otherDepositAdapter.getData().size(); j++) {
                if (otherDepositAdapter.getData().get(j).getDicId().equals(optionsList.get(i).getDicId())) {
                    if (optionsList.get(i).getNotCancel() == 1) {otherDepositAdapter.getData().get(j).setNotCancel(1);}
                    else {otherDepositAdapter.getData().get(j).setNotCancel(0);}
                }
            }
            }

            otherDepositAdapter.notifyDataSetChanged();
            // The defaults are posted with isDefault 3. On success the other-deposit option list
            // (type 3) is reloaded.
            setDefaultChildOptions(3,selectDefaultListString);
        }
    };

    // 收费项设置/取消默认
    @Override
    public void setDefaultChildOptions(int isDefault, List<String> ids) {
        // Sends the default flags for option ids as JSON. The ids are joined with
        // TextStringUtils.listToString, and an empty list is sent as an empty string.
        String setIds = "";
        if (ids.size() > 0) {
            setIds = TextStringUtils.listToString(ids);
        }
        // The fixed 6 matches the businessType that eventPostData writes on each other-deposit
        // entry.
        TenantDefaultOptionParam param = new TenantDefaultOptionParam(isDefault,6,setIds);
        HttpUtils.post(proConText, HttpUrlW.setDefauldChildOptions(), new Gson().toJson(param), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult info = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (info == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Any response that parses has its message shown, whatever its code, and the
                // option reload follows.
                ToasterUtils.show(info.getMessage());
                getChildOptions(3);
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
     * Maps a shortcut index to a payTypeListDep position (0 to 1, 1 to 2, 2 to 3, 3 to 4) and
     * applies it through DepositOnSelectListener; any other index falls back to position 1.
     */
    @Override
    public void clickSelectDeposit(int index) {
        int selectType = index == 0 ? 1 : index == 1 ? 2 : index == 2 ? 3 : index == 3 ? 4 : 1;
        DepositOnSelectListener.selected(payTypeListDep.get(selectType));
    }

    /**
     * Row callbacks from the other-deposit adapter. A delete removes the dicId from the selection
     * and the row from the list. An input stores the typed cost with two decimals.
     */
    WriteTenantOtherDepositAdapter.AttentionClickListener attentionClickListener = new WriteTenantOtherDepositAdapter.AttentionClickListener() {
        @Override
        public void callBack(String msg, int pos, String editText) {
            // The dicId is read from the row at pos before the bounds check below, so pos must be
            // a valid row index when a delete arrives.
            if (msg.equals("删除")) { //删除
                for (int i = 0; i < selectDicId.size(); i++) {
                    if (selectDicId.get(i).equals(otherDepositAdapter.getData().get(pos).getDicId())) {selectDicId.remove(i);}
                }
                if (pos != -1 && otherDepositAdapter.getData().size() > pos) {
                    otherDepositAdapter.getData().remove(pos);
                    otherDepositAdapter.notifyItemRemoved(pos);
                    otherDepositAdapter.notifyItemRangeChanged(pos,otherDepositAdapter.getData().size());
                }
            }else if (msg.equals("输入")) { //输入
                // Non-numeric text converts to 0 and is stored as a zero cost.
                otherDepositAdapter.getData().get(pos).setCost(ConvertUtil.roundOne(ConvertUtil.convertToDouble(editText,0),2));
            }
        }
    };

    //失去焦点时保留两位小数
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        // When focus leaves the rent or deposit field while paramsListener reports the soft
        // keyboard as shown, the value is rewritten with two decimals.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Double.valueOf is called on the raw field text.
            if (!hasFocus && paramsListener.isSoftShow()) {
                if (v.getId() == etPrice.getId()) {
                    if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                        Double price = Double.valueOf(etPrice.getText().toString());
                        etPrice.setText(ConvertUtil.roundOne(price,2));
                    }
                }else if (v.getId() == etYajin.getId() && !TextUtils.isEmpty(etYajin.getText().toString())) {
                    Double deposit = Double.valueOf(etYajin.getText().toString());
                    etYajin.setText(ConvertUtil.roundOne(deposit,2));
                }
            }
        }
    };

    /**
     * Sets up the payment-timing spinner and applies the stored mode. Mode 2 asks for a day of the
     * month, mode 3 needs no day, and the others use an offset in days with quick buttons.
     */
    @Override
    public void setOrderSpinner() {
        // The labels are in the same order as orderTypes, so a spinner position equals the mode
        // type.
        String[] _str = {"账单前提前付租", "账单后延后付租", "固定缴费时间", "广深掐头去尾"};
        ArrayAdapter adapter = new ArrayAdapter(proConText, R.layout.spinner_add_landroom, _str);
        adapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        spOrderDate.setAdapter(adapter);
        // The listener is attached before setSelection below; the spinner reports the selection
        // through it.
        spOrderDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // After the first selection, picking the mode already in effect is ignored, so the
                // chosen day is kept.
                if (orderType != -1 && //第一次进来
                        orderType == orderTypes.get(i).getType()) { //原位不变
                }else {
                    // A real change of mode clears the day text and the quick highlights, because
                    // a day means different things in different modes.
                    if (isShowOrder) {
                        Logger.d("================= 你的记录 " + isShowOrder);
                        tvOrder.setText("");
                        for (int p = 0; p < orderViewList.size(); p++) {
                            orderViewList.get(p).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                            orderViewList.get(p).setTextColor(Color.parseColor("#526663"));
                        }
                    }else {
                        // The first selection keeps the stored advance day instead of clearing it,
                        // and later changes then go through the clearing branch.
                        if (dataDTO.getAdvanceDay() != null) {
                            tvOrder.setText(String.valueOf(dataDTO.getAdvanceDay()));
                        }
                        isShowOrder = true;
                    }

                    // The new mode controls which rows show: mode 2 shows the day row with a
                    // day-of-month suffix and the help icon, mode 3 hides both day rows, and the
                    // other modes show the quick buttons with a days suffix.
                    orderType = orderTypes.get(i).getType();

                    if (orderType == 2) {
                        tvOrderDescripe.setText("号付租");
                        orderLl.setVisibility(View.GONE);
                        llOrder.setVisibility(View.VISIBLE);
                        ivDepositW.setVisibility(View.VISIBLE);
                    }else if (orderType == 3) {
                        llOrder.setVisibility(View.GONE);
                        orderLl.setVisibility(View.GONE);
                        ivDepositW.setVisibility(View.VISIBLE);
                    }else {
                        orderLl.setVisibility(View.VISIBLE);
                        llOrder.setVisibility(View.VISIBLE);
                        tvOrderDescripe.setText("天付租");
                        ivDepositW.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A stored mode is applied directly and isShowOrder is set, so when the spinner reports
        // that same position, the listener sees an unchanged mode and keeps the stored day.
        if (dataDTO.getDateSetType() != null) {
            orderType = dataDTO.getDateSetType();
            if (dataDTO.getAdvanceDay() != null) {tvOrder.setText(String.valueOf(dataDTO.getAdvanceDay()));}
            isShowOrder = true;
            if (dataDTO.getDateSetType() == 2) {
                tvOrderDescripe.setText("号付租");
                orderLl.setVisibility(View.GONE);
                llOrder.setVisibility(View.VISIBLE);
            }else if (dataDTO.getDateSetType() == 3) {
                llOrder.setVisibility(View.GONE);
                orderLl.setVisibility(View.GONE);
            }else {
                orderLl.setVisibility(View.VISIBLE);
                llOrder.setVisibility(View.VISIBLE);
                tvOrderDescripe.setText("天付租");
            }
            // The stored mode is used as the spinner position, so it must be between 0 and 3.
            spOrderDate.setSelection(dataDTO.getDateSetType());
        }else {
            // With no stored mode, orderType is still -1, so the first report from the listener
            // applies mode 0 and keeps any stored advance day.
            spOrderDate.setSelection(0);
        }
    }

    /**
     * Checks the form in order: start, term, end, pay type, rent, deposit, both commissions, the
     * day (unless mode 3), and then the increase rows. The first failure shows a toast and returns
     * false. With a non-empty msg it also re-runs showTip when saving is blocked, or posts the
     * data itself when not.
     */
    @Override
    public boolean checkRequired(String msg) {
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
        }  else if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            ToasterUtils.show("请输入出房价格");
            return false;
        } else if (TextUtils.isEmpty(etYajin.getText().toString().trim())) {
            ToasterUtils.show("请输入房屋押金");
            return false;
        } else if (TextUtils.isEmpty(tv_fd_yj.getText().toString().trim())) {
            ToasterUtils.show("请输入房东佣金");
            return false;
        } else if (TextUtils.isEmpty(tv_zk_yj.getText().toString().trim())) {
            ToasterUtils.show("请输入租客佣金");
            return false;
        } else if (orderType != 3 && TextUtils.isEmpty(tvOrder.getText().toString().trim())) {
            ToasterUtils.show("请选择付租时间");
            return false;
        }else if (increseTypeResult != null && increseTypeResult.getType() > 0 && increaseAdapter.getData() != null && increaseAdapter.getData().size() > 0) {
            // Row 0 is the base year and has no input, so only rows 1 and later must have an
            // addValue.
            boolean isIncrese = true;
            for (int i = 1; i < increaseAdapter.getData().size(); i++) {
                if (increaseAdapter.getData().get(i).getAddValue() == null) {
                    isIncrese = false;
                    break;
                }
            }
            if (!isIncrese) {ToasterUtils.show("请填写递增数据");
                return false;
            }
        }else if (addType != 0 && increseTypeResult == null) {
            // Reached only when the increase-row check above did not apply and addType is non-zero
            // while increseTypeResult is null.
            ToasterUtils.show("请编辑递增数据");
            return false;
        }else {}
        // onClick passes "" and posts afterwards itself, while a caller passing a message makes
        // this method either re-show the blocking dialog or post immediately.
        if (!msg.equals("")) {
            if (isShowSave == false) {
                showTip();
                return false;
            }else {
                eventPostData();
            }
        }
    return true;
    }

    /**
     * Copies every field into the shared result model, marks changes against the loaded data, and
     * posts the model on EventBus. result must already hold the model delivered to sentParsms,
     * since it is dereferenced at once.
     */
    @Override
    public void eventPostData() {
        if (tvStartTime.getText().toString() != null)result.setLeaseStarttime(tvStartTime.getText().toString()); //合同开始时间
        if (contractTime != null){
            result.setLimitYear(contractTime.getYear());
            result.setLimitMonth(contractTime.getMonth());
            result.setLimitDay(contractTime.getDay()); }//期限0年0月0日
        result.setLeaseEndtime(tvTimeStop.getText().toString()); //结束时间
        result.setLeasePrice(etPrice.getText().toString().trim()); //出房价格
        result.setHousingBrokerage(tv_fd_yj.getText().toString().trim()); //房东佣金
        result.setTenantsBrokerage(tv_zk_yj.getText().toString().trim());
        result.setPaymentMethod(typePay);  //付租方式
        // Irregular bill rows are sent only for typePay -1; for any other pay type the model keeps
        // whatever irregular list it already had.
        if (typePay == -1) {
            List<TenantsIrregularPayInfoDTO> irregularPayInfos = new ArrayList<>();
            for (int i = 0; i < resultIrregular.size(); i++) {
                TenantsIrregularPayInfoDTO item = new TenantsIrregularPayInfoDTO();
                item.setPayDate(resultIrregular.get(i).getPayDate());
                item.setPayMethod(resultIrregular.get(i).getPayMethod());
                item.setPayNumber(resultIrregular.get(i).getPayNumber());
                item.setValidStartDate(resultIrregular.get(i).getValidStartDate());
                item.setValidEndDate(resultIrregular.get(i).getValidEndDate());
                irregularPayInfos.add(item);
            }
            result.setIrregularPayinfos(irregularPayInfos);
        }
        result.setDepositMoney(etYajin.getText().toString().trim()); //押金
        List<OtherInfosDTO> otherDepositList = new ArrayList<>();
        // Each other deposit is sent with businessType 6, and the cost is taken from the adapter
        // row as last edited.
        if (otherDepositAdapter.getData() != null && otherDepositAdapter.getData().size() > 0) {
            for (int i = 0; i < otherDepositAdapter.getData().size(); i++) {
                OtherInfosDTO otherItem = new OtherInfosDTO();
                otherItem.setBusinessType(6);
                otherItem.setDicId(otherDepositAdapter.getData().get(i).getDicId());
                otherItem.setDicName(otherDepositAdapter.getData().get(i).getDicName());
                otherItem.setInfoValue(otherDepositAdapter.getData().get(i).getCost());
                otherDepositList.add(otherItem);
            }
        }
        result.setOtherDeposit(otherDepositList);  //其他押金
        result.setAddType(addType); //递增类型 0.无递增 1.百分比递增 2.租金金额递增
        List<IncrInfosDTO> increDetailsList = new ArrayList<>();
        // Rows with no increase entered are sent as 0.0; the row amounts are sent as computed by
        // setIncreaseChanged.
        if (increaseAdapter.getData() != null && increaseAdapter.getData().size() > 0){
            for (int i = 0; i <increaseAdapter.getData().size(); i++) {
                IncrInfosDTO incrItem = new IncrInfosDTO();
                if (increaseAdapter.getData().get(i).getAddValue() != null) {
                    incrItem.setAddValue(increaseAdapter.getData().get(i).getAddValue());}
                else {incrItem.setAddValue(0.0);}
                incrItem.setAddMoney(increaseAdapter.getData().get(i).getAddMoney());
                incrItem.setAddNumber(increaseAdapter.getData().get(i).getAddNumber());
                incrItem.setAddTime(increaseAdapter.getData().get(i).getAddTime());
                incrItem.setValidStartDate(increaseAdapter.getData().get(i).getValidStartDate());
                incrItem.setValidEndDate(increaseAdapter.getData().get(i).getValidEndDate());

                increDetailsList.add(incrItem);}
        }
        result.setIncrInfos(increDetailsList); //递增明细
        // The mode is sent only once one has been chosen. The day is parsed as an integer only
        // outside mode 3 and when not empty, so in those cases the model keeps its previous
        // advance day.
        if (this.orderType != -1) {result.setDateSetType(this.orderType);} //付租时间
        if (orderType != 3 && !tvOrder.getText().toString().equals("")) {
            result.setAdvanceDay(Integer.valueOf(tvOrder.getText().toString())); //提前时间
        }
        // The change flag is computed on the filled model, right before posting.
        setIsChange();
        Logger.d("=============12132==== " + new Gson().toJson(result));
        // The posted model is the same object this fragment's own sentParsms subscriber receives
        // back, along with the other subscribers.
        EventBus.getDefault().post(result);
    }

    /**
     * Sets isChangeTag to 1 when any field differs from dataDTO. It never sets 0, so a flag raised
     * on this model by an earlier call stays raised.
     */
    @Override
    public void setIsChange(){
        // Start date, term parts, end date and pay method are compared by equals, with the Integer
        // fields boxed from the model values.
        if (!dataDTO.getLeaseStarttime().equals(result.getLeaseStarttime())) {
            result.setIsChangeTag(1);}
        if (!dataDTO.getLimitYear().equals(result.getLimitYear())) {
            result.setIsChangeTag(1);}
        if (!dataDTO.getLimitMonth().equals(result.getLimitMonth())) {
            result.setIsChangeTag(1);}
        if (!dataDTO.getLimitDay().equals(result.getLimitDay())) {
            result.setIsChangeTag(1);}
        if (!dataDTO.getLeaseEndtime().equals(result.getLeaseEndtime())) {result.setIsChangeTag(1);}
        if (dataDTO.getPaymentMethod() == null ? result.getPaymentMethod() != null : !dataDTO.getPaymentMethod().equals(result.getPaymentMethod())) {
            result.setIsChangeTag(1);}
        // The stored price and deposit are formatted with two decimals and compared as text with
        // the raw field text; they match when the field still holds the text initData wrote.
        if (!ConvertUtil.roundOne(dataDTO.getLeasePrice(),2).equals(result.getLeasePrice())) {
            result.setIsChangeTag(1);}
        if (!ConvertUtil.roundOne(dataDTO.getDepositMoney(),2).equals(result.getDepositMoney())) {
            result.setIsChangeTag(1);}
        // Increase rows are compared by index on addValue formatted to two decimals; a different
        // number of rows counts as a change, and the check is skipped if either list is null.
        if (dataDTO.getIncrInfos() != null && result.getIncrInfos() != null) {
            if (dataDTO.getIncrInfos().size() == result.getIncrInfos().size()) {
                boolean isChangeIn = false;
                for (int i = 0; i < dataDTO.getIncrInfos().size(); i++) {
                    if (!ConvertUtil.roundOne(dataDTO.getIncrInfos().get(i).getAddValue(),2)
                            .equals(ConvertUtil.roundOne(result.getIncrInfos().get(i).getAddValue(),2))) {
                        isChangeIn = true;
                        break;
                    }
                }

                if (isChangeIn) {
                    result.setIsChangeTag(1);
                }
            }else {result.setIsChangeTag(1);}
        }
        // Other deposits change when the counts differ, or when a dicId present on both sides has
        // a different cost after two-decimal formatting; adding and removing the same number of
        // different deposits is not detected by this check.
        if (otherDepositData != null && result.getOtherDeposit() != null) {
            if (otherDepositData.size() != result.getOtherDeposit().size()) {result.setIsChangeTag(1);}
            else {
                boolean isOtherChange = false;
                for (int i = 0; i < otherDepositData.size(); i++) {
                    for (int j = 0; j < result.getOtherDeposit().size(); j++) {
                        if (otherDepositData.get(i).getDicId().equals(result.getOtherDeposit().get(j).getDicId())) {
                            if (!ConvertUtil.roundOne(ConvertUtil.convertToDouble(otherDepositData.get(i).getCost(),0),2)
                                    .equals(ConvertUtil.roundOne(ConvertUtil.convertToDouble(result.getOtherDeposit().get(j).getInfoValue(),0),2))) {
                                isOtherChange = true;
                                break;
                            }
                        }
                    }
                }
                if (isOtherChange) {result.setIsChangeTag(1);}
            }
        }
        // addType is compared boxed, and dateSetType is compared with null handling. advanceDay is
        // compared only when a stored value exists.
        if (!dataDTO.getAddType().equals(result.getAddType())) {result.setIsChangeTag(1);}
        if (dataDTO.getDateSetType() == null ? result.getDateSetType() != null : !dataDTO.getDateSetType().equals( result.getDateSetType())) {result.setIsChangeTag(1);}
        if (dataDTO.getAdvanceDay() != null && !dataDTO.getAdvanceDay().equals(result.getAdvanceDay() )) {result.setIsChangeTag(1);}
    }

    //数据接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(ClubAddTenantCollectModel model) {
        // Receives the shared collect model on the main thread; a null event is ignored and the
        // previous model is kept.
        if (model != null) { result = model;}
    }

    /**
     * EventBus matches this subscriber on the erased List type, so a posted list reaches it
     * whatever its element type. Non-empty lists replace resultIrregular, and empty or null lists
     * keep the previous rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsmsIrregular(List<TenantInrregularModel.DataDTO> model) {
        if (model != null && model.size() > 0) {
            resultIrregular.clear();
            resultIrregular.addAll(model);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView so events are no longer delivered after
        // the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {EventBus.getDefault().unregister(this);}
    }
}
