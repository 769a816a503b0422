/*
 * Drives one step of a form for editing a tenant's advance payment: contract start, term and end
 * dates, rent cycle, rent, deposit, extra deposits, earnest amount and validity, and salesperson.
 * Seed data arrives through newInstance as an UpdateBeforeVO. Its EarnestBeforeVO holds the
 * pricing floors, date limits and hosting-end rules that showDqdjPrice, showTip, showTipA,
 * showTipPrice and setJtTime enforce. Pickers, quick-select chips and text watchers write a few
 * shared fields (contractTime, typePay, typePayResult, defaultDeposit, selectDicId), so start plus
 * term gives the end date, the term bounds the rent cycle and the rent can drive the deposit. The
 * next button runs checkRequired and those checks, then eventPostData fills the
 * AddTenantDepositCollectModel that sentParsms received earlier over EventBus and posts it back,
 * so that model must arrive before the step is confirmed. EventBus registration starts in initView
 * and ends in onDestroy.
 */
package com.velvorio.module_zz.business.room.deposit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.velvorio.listeners.AddTenantDepositChooseConfirmListener;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.activity.TenantIrregularActivity;
import com.velvorio.module_all.activity.UserSearchActivity;
import com.velvorio.module_all.adapter.AddTenantOtherDepositAdapter;
import com.velvorio.module_all.dialog.AddTenantCollectErrorDialog;
import com.velvorio.module_all.dialog.AddTenantDepositChooseDialog;
import com.velvorio.module_all.dialog.PaytypeDialog;
import com.velvorio.module_all.dialog.SelectUserDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.AddUserSelectEvent;
import com.velvorio.module_zz.model.AddTenantDepositChildOptionsModel;
import com.velvorio.module_zz.model.AddTenantDepositCollectModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.EarnestBeforeVO;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.RoomPricingVO;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TenantDefaultOptionParam;
import com.velvorio.module_zz.model.TenantInrregularModel;
import com.velvorio.module_zz.model.UpdateBeforeVO;
import com.velvorio.module_zz.model.User;
import com.velvorio.module_zz.model.WorkUserModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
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
 * @Description 更新租客预收款页面
 */
public class UpdateTenantDepositeFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout llStartTime;                   //开始时间布局
    private TextView tvStartTime;                       //开始时间
    /**
     * The four start-date chips, in the same order as dayViewList: clickSelectDayTime moves the
     * start to today plus 1, 2 or 3 days, or plus the day count DateUtils.getWeek returns for the
     * fourth chip.
     */
    private TextView day1, day2, day3, day4;            //时长选择
    private LinearLayout llTimeLong;                    //时长布局
    private TextView tvTimeLong;                        //时长
    /**
     * Term chips that clickSelectTime maps to 1 year, 2 years, 6 months and 3 months;
     * clickSelectTi highlights them from a stored term.
     */
    private TextView years1,years2,years3,years4;        //时长年选择
    private LinearLayout llTimeStop;                    //结束时间布局
    private TextView tvTimeStop;                        //结束时间
    private LinearLayout llPayType;                     //付租方式布局
    private TextView tvPayType;                         //付租方式
    private LinearLayout payTypeLl;                     //付租方式选项布局
    /**
     * Rent-cycle chips bound to payTypeList indexes 0, 2, 4 and 5, i.e. types 1, 3, 6 and 12
     * months; other cycles can only be picked through the PaytypeDialog.
     */
    private TextView payType0, payType1, payType2, payType3;
    private LinearLayout irregularLl;                   //不规则付租方式选择布局
    private EditText etPrice;                           //出房价格
    private TextView dqPriceTv;                         //出房价格提示
    private LinearLayout dqdjPriceLl;                   //出房价格提示
    private TextView dqdjPriceTv;                       //出房价格提示信息
    private EditText etYajin;                           //压金
    /**
     * The add row opens AddTenantDepositChooseDialog in "add" mode and the default row opens it in
     * "def" mode; both report to deliverConfirmListener.
     */
    private LinearLayout tenantDepositAddLl, tenantDepositDefaultLl;
    private LinearLayout dqyjPriceLl;                   //压金提示
    private TextView dqyjPriceTv;                       //压金提示信息
    /**
     * Deposit chips tied to payTypeListDep entries 1 to 4: one month of rent, two months of rent,
     * a fixed 1000 and a fixed 2000.
     */
    private TextView tenantDepositOneTv, tenantDepositTwoTv, tenantDepositThereTv, tenantDepositFourTv; private RecyclerView tenantDepositRv;
    private EditText etDjPrice;                         //定金金额
    /**
     * Earnest-amount chips for 200, 300, 500, 1000 and 2000, matched by clickSelectDayDjPrice in
     * this order.
     */
    private TextView djPrice1, djPrice2, djPrice3, djPrice4, djPrice5;
    private LinearLayout llDjTimeLong;                  //定金有效期长布局
    private TextView tvDjTimeLong;                      //定金有效期
    /**
     * Earnest-validity chips that set the validity date to the contract start plus 3, 5, 7 or 30
     * days; initData disables the fourth one.
     */
    private TextView djDay1, djDay2, djDay3, djDay4;    //定金有效期选择
    private LinearLayout llManager;                     //业务员
    private TextView tvManager;

    private TextView tvBefore, tvNext;
    /**
     * The start and stop pickers come from initCustomTimePicker, which preselects tomorrow; the
     * earnest picker from initCustomTimePickerOne is limited to today through the end of the year
     * 20 years ahead.
     */
    private TimePickerView startTimePicker;             /*自动以控制器-合同开始时间时间控制器*/
    private TimePickerView stopTimePicker;              /*自动以控制器-合同结束时间时间控制器*/
    private OptionsPickerView timeLongPicker;           /*自动以控制器-合同时长时间控制器*/
    private TimePickerView djTimeLongPicker;           /*自动以控制器-定金有效期时间控制器*/

    /**
     * Receives step navigation (onTenantInfoReady for back, oTenantOtherInfoReady for next).
     */
    private AddTenantParamsListener paramsListener;     //参数监听
    /**
     * When null, initData builds no adapter and fills nothing, so the form stays at its defaults.
     */
    private UpdateBeforeVO updateModel;                 //租客初始数据
    /**
     * Sent as a query parameter when loading extra-deposit options and copied into every
     * OtherDepositDTO in eventPostData.
     */
    private int businessType;                           //业务类型
    private int addType;

    /**
     * Each list holds its chips in the same order as the position argument of the matching
     * clickSelect method, so index i always means the i-th chip.
     */
    private List<TextView> dayViewList, yearViewList, payTypeViewList, dayDjViewList, dayDjPriceViewList;
    /**
     * initData fills these with 0..20, 0..11 and 0..29, so a wheel index equals the amount it
     * shows and longSetListener can use indexes as years, months and days directly.
     */
    private ArrayList<Integer> yearList = new ArrayList<>();
    private ArrayList<Integer> dayList = new ArrayList<>();
    private ArrayList<Integer> mongthList = new ArrayList<>();
    /**
     * A PayType's type is the number of months paid per installment (0 is full payment); showTipA
     * compares it with the term in months. The irregular plan uses type -1, which is not in this
     * list.
     */
    private List<PayType> payTypeList = new ArrayList<>();
    private List<PayType> payTypeListDep = new ArrayList<>();
    /**
     * typePay is the current rent cycle. typePayResult is the last cycle that showTipA accepted,
     * and showTipPrice uses it to find the per-cycle price floor.
     */
    private int typePay = 0, typePayResult = 0;
    /**
     * Term set only through setTimeLong; setTimeStop, showTipA and eventPostData read it, and it
     * stays null until a non-zero term is chosen.
     */
    private ContractTime contractTime = null;
    /**
     * Offset added to today's date when a start-date chip is tapped.
     */
    private ContractTime contractTimeDay = null;
    /**
     * Offset added to the contract start when an earnest-validity chip is tapped.
     */
    private ContractTime contractTimeDjDay = null;
    /**
     * End date computed by setTimeLong (start plus term minus one day); passed to
     * TenantIrregularActivity as "timeLong".
     */
    private String timeLong = "";

    /*-----租客附加信息------*/
    private AddTenantOtherDepositAdapter otherDepositAdapter;             //其他押金
    /**
     * Full catalogue of extra-deposit options loaded by getChildOptions; the same list object is
     * handed to both choose dialogs, so getChildOptions refreshes it with clear and addAll.
     */
    private List<TenantChildOption> childOptionsAdd = new ArrayList<>();   //自定义附加信息
    /**
     * Ids of the extra deposits now chosen. They are kept in step with otherDepositAdapter's rows
     * by the dialog listener and the delete callback.
     */
    private List<String> selectDicId = new ArrayList<>();    //已选裁剪的费用id

    /**
     * Irregular payment rows posted back by TenantIrregularActivity; eventPostData copies them
     * only when typePay is -1.
     */
    private List<TenantInrregularModel.DataDTO> resultIrregular = new ArrayList<>();                                  //不规则

    /**
     * Must be set before the back or next button is tapped, since onClick calls this listener
     * without a null check.
     */
    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Deposit rule from payTypeListDep: 1 and 2 make the rent watcher rewrite etYajin as one or
     * two months of rent, 3 and 4 are fixed amounts, 0 leaves the deposit alone.
     */
    private int defaultDeposit = 0;                 //默认压金--1--1个月，2--2个月
    /**
     * Today's date, set in initData; it is the base for the start-date chips, not the value of the
     * start field.
     */
    private String startTime = "";                  //开始时间
    /**
     * Base date for the earnest-validity chips, taken from the contract start when one is filled
     * in.
     */
    private String startDjTime = "";                  //定金开始时间
    /**
     * Set only by sentParsms; eventPostData writes every field into this object and posts it, so
     * the model must have been delivered first.
     */
    private AddTenantDepositCollectModel result = null;    //上次数据
    private EarnestBeforeVO earnestBeforeVO = null;   //配置数据
    /**
     * When null, eventPostData falls back to the "userId" preference as salesman id.
     */
    private User managerUser = null;         //选择成员的关系
    /**
     * Turned false by showTip only when it shows a blocking AddTenantCollectErrorDialog; while
     * false the next button reruns showTip instead of saving.
     */
    private Boolean isShowSave = true;
    /**
     * Last floors that showDqdjPrice displayed for rent and deposit.
     */
    private double pricingLease, pricingDeposit;    //定价

    /**
     * 设置数据
     *
     * @param addTenantDepositPersonModel
     * @param businessType
     */
    public void setTenantAddBeforeModel(UpdateBeforeVO addTenantDepositPersonModel, int businessType) {
        // Only stored here; initData reads it once when the view is built, so it must be set
        // before the fragment's view is created.
        updateModel = addTenantDepositPersonModel;
        this.businessType = businessType;
    }


    public static UpdateTenantDepositeFragment newInstance(UpdateBeforeVO addTenantDepositPersonModel, int businessType, AddTenantParamsListener paramsListener) {
        // Both the listener and the seed data go on the instance before it is shown, because
        // initView and the click handlers read them directly.
        UpdateTenantDepositeFragment fragment = new UpdateTenantDepositeFragment();
        fragment.setParamsListener(paramsListener);
        fragment.setTenantAddBeforeModel(addTenantDepositPersonModel, businessType); //设置初始数据
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Every id looked up in initView must exist in this layout.
        return R.layout.fragment_add_tenant_deposite;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber is registered twice, hence the check.
        // Registration lets sentParsms, sentParsmsIrregular and getUser receive events; onDestroy
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        llStartTime = findViewById(R.id.ll_start_time);
        tvStartTime = findViewById(R.id.tv_start_time);
        day1 = findViewById(R.id.day_1);
        day2 = findViewById(R.id.day_2);
        day3 = findViewById(R.id.day_3);
        day4 = findViewById(R.id.day_4);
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
        payType1 = findViewById(R.id.pay_type_1);
        payType2 = findViewById(R.id.pay_type_2);
        payType3 = findViewById(R.id.pay_type_3);
        irregularLl = findViewById(R.id.irregular_ll);
        etPrice = findViewById(R.id.et_price);
        dqPriceTv = findViewById(R.id.dq_price_tv);
        dqdjPriceLl = findViewById(R.id.dqdj_price_ll);
        dqdjPriceTv = findViewById(R.id.dqdj_price_tv);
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
        etDjPrice = findViewById(R.id.et_dj_price);
        djPrice1 = findViewById(R.id.dj_price_1);
        djPrice2 = findViewById(R.id.dj_price_2);
        djPrice3 = findViewById(R.id.dj_price_3);
        djPrice4 = findViewById(R.id.dj_price_4);
        djPrice5 = findViewById(R.id.dj_price_5);
        llDjTimeLong = findViewById(R.id.ll_dj_time_long);
        tvDjTimeLong = findViewById(R.id.tv_dj_time_long);
        djDay1 = findViewById(R.id.dj_day_1);
        djDay2 = findViewById(R.id.dj_day_2);
        djDay3 = findViewById(R.id.dj_day_3);
        djDay4 = findViewById(R.id.dj_day_4);
        llManager = findViewById(R.id.ll_manager);
        tvManager = findViewById(R.id.tv_manager);
        tvBefore = findViewById(R.id.tv_before);
        tvNext = findViewById(R.id.tv_next);

        // Runs after every view lookup because initData attaches listeners and builds the chip
        // lists from these fields.
        initData();
    }

    private void initData() {
        // Each view listed here has a matching case in onClick's switch.
        setOnclickListeners(this, llStartTime, llTimeStop, llTimeLong, llPayType, irregularLl, day1, day2, day3, day4,
                djPrice1, djPrice2, djPrice3, djPrice4, djPrice5, djDay1, djDay2, djDay3, djDay4, years1,years2,years3,years4, payType0, payType1, payType2, payType3,
                tenantDepositAddLl, tenantDepositDefaultLl, tenantDepositOneTv, tenantDepositTwoTv, tenantDepositThereTv, tenantDepositFourTv,
                llDjTimeLong, llManager, tvBefore, tvNext);

        // Each picker delegates its callbacks to a PickTimeSetListener object, so the behaviour of
        // a picker lives in the listener passed here.
        startTimePicker = initCustomTimePicker(startSetListener);
        stopTimePicker = initCustomTimePicker(stopSetListener);
        djTimeLongPicker = initCustomTimePickerOne(djTimeLongSetListener);
        timeLongPicker = initCustomOptionPicker(longSetListener);

        dayViewList = new ArrayList<>();
        dayViewList.add(day1);
        dayViewList.add(day2);
        dayViewList.add(day3);
        dayViewList.add(day4);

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

        dayDjViewList = new ArrayList<>();
        dayDjViewList.add(djDay1);
        dayDjViewList.add(djDay2);
        dayDjViewList.add(djDay3);
        dayDjViewList.add(djDay4);

        dayDjPriceViewList = new ArrayList<>();
        dayDjPriceViewList.add(djPrice1);
        dayDjPriceViewList.add(djPrice2);
        dayDjPriceViewList.add(djPrice3);
        dayDjPriceViewList.add(djPrice4);
        dayDjPriceViewList.add(djPrice5);

        // The start chips and setTimeCompare measure their offsets from this date, not from what
        // the start field shows.
        startTime = getTime(Calendar.getInstance().getTime());

        // Values equal their indexes: years 0..20, months 0..11, days 0..29.
        for (int i = 0; i < 21; i++) {
            yearList.add(i);
        }
        for (int i = 0; i < 12; i++) {
            mongthList.add(i);
        }
        for (int i = 0; i < 30; i++) {
            dayList.add(i);
        }

        // Types are months per payment; payType0..payType3 mirror the entries at indexes 0, 2, 4
        // and 5.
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

        // The type of each entry is the value stored into defaultDeposit by
        // DepositOnSelectListener.
        payTypeListDep.add(new PayType(0, "不默认", false));
        payTypeListDep.add(new PayType(1, "押1", false));
        payTypeListDep.add(new PayType(2, "押2", false));
        payTypeListDep.add(new PayType(3, "1000", false));
        payTypeListDep.add(new PayType(4, "2000", false));

        // The 30-day earnest chip cannot be tapped, though setTimeDjCompare can still highlight it
        // when the date matches start plus 30 days.
        djDay4.setEnabled(false);
        addType = 0;
        // Watchers are attached before initViewData fills the fields, so those setText calls also
        // run the watchers.
        setEditTextChanged();

        // With no updateModel the form keeps its blank defaults. Without getEarnestBeforeVO,
        // earnestBeforeVO stays null and the other-deposit list starts empty; showTip and
        // showDqdjPrice skip it, while setJtTime and showTipPrice read it without a null check.
        if (updateModel != null) {
            // Keeping the config lets every later pricing and date check consult it.
            if (updateModel.getEarnestBeforeVO() != null){
                earnestBeforeVO = updateModel.getEarnestBeforeVO();
                // Shows the rent and deposit floor hints; with no cycle chosen yet (typePay 0) the
                // per-cycle mode keeps both hidden.
                showDqdjPrice("出房价格");
                showDqdjPrice("押金");
                if ( earnestBeforeVO.getDefaultDeposit() != null) {
                    // A default of "1" or "2" preselects the one- or two-month chip, which also
                    // copies or doubles the current rent into etYajin.
                    defaultDeposit =Integer.valueOf(earnestBeforeVO.getDefaultDeposit());
                    if (earnestBeforeVO.getDefaultDeposit().equals("1")) {
                        clickSelectDeposit(0);
                    } else if (earnestBeforeVO.getDefaultDeposit().equals("2")) {
                        clickSelectDeposit(1);
                    }
                }
                // Shows the configured salesman name only; managerUser stays null unless
                // updateModel supplies a salesman in initViewData.
                if ( earnestBeforeVO.getSalesmanName() != null && !earnestBeforeVO.getSalesmanName().equals("")) {
                    tvManager.setText(earnestBeforeVO.getSalesmanName());
                }

            }
            // Must run before initViewData, which calls otherDepositAdapter.setData.
            setAdapterList();  //配置其他抵押金
            initViewData();
        }
    }

    /**
     * Fills the form in dependency order. The start date is set first so setTimeLong computes the
     * end from it; the stored end date then replaces the computed one; the rent is set before the
     * deposit so the stored deposit wins over any watcher-driven value.
     */
    private void initViewData() {
        /*开始时间*/
        tvStartTime.setText(updateModel.getContractStartTime());
        // contractTime is still null here, so setTimeStop changes nothing; this only highlights a
        // start chip if the stored start equals today plus 1, 2 or 3 days or the getWeek day.
        setTimeCompare();
        /*时长年*/
        setTimeLong(updateModel.getLimitYear(), updateModel.getLimitMonth(), updateModel.getLimitDay());
        // Total term in months decides which term chip lights. For example, 1 year 0 months 0 days
        // gives 12.0 and lights the 1-year chip, while 0 years 6 months 15 days gives 6.5 and
        // lights none.
        clickSelectTi(updateModel.getLimitYear()*12+updateModel.getLimitMonth()+updateModel.getLimitDay()/30.0); //选中时长
        /*结束时间*/
        tvTimeStop.setText(updateModel.getContractEndTime());
        /*付租方式*/
        tvPayType.setText(updateModel.getPaymentTypeName());
        // A stored -1 marks an irregular plan, which has no entry in payTypeList.
        typePay =updateModel.getPaymentType();
        if (typePay == -1) {
            // Builds a PayType on the fly so the listener shows the irregular entry row and hides
            // the cycle chips.
            payTypeOnSelectListener.selected(new PayType(-1, updateModel.getPaymentTypeName(), false));
        } else {
            // setPayTypeList finds the list index of typePay. A stored 3 gives index 2 (季付) and
            // lights payType1; a type not in the list gives index 0, so typePay becomes 1 (月付).
            payTypeOnSelectListener.selected(payTypeList.get(setPayTypeList()));
        }
        /*出房价格Et*/
        etPrice.setText(ConvertUtil.roundOne(Double.valueOf(updateModel.getAppointRentMoney()),2));
        /*压金Et*/
        etYajin.setText(ConvertUtil.roundOne(Double.valueOf(updateModel.getAppointEarnestMoney()),2));
        /*选择押金*/
        double yajinTime = updateModel.getAppointEarnestMoney()/updateModel.getAppointRentMoney();   //押金/出房金额倍数
        // The deposit-to-rent ratio and difference pick a deposit chip, and each chip rewrites
        // etYajin by its rule. For rent 1500 and deposit 3000 the ratio is 2, so the two-month
        // chip sets etYajin to 1500*2 truncated to "3000"; the difference 1500 matches no fixed
        // chip.
        double yajinPrice = updateModel.getAppointEarnestMoney()-updateModel.getAppointRentMoney(); //压金减出房价格
        if (yajinTime == 1) {
            clickSelectDeposit(0);
        }else if (yajinTime == 2) {
            clickSelectDeposit(1);
        }
        // Runs after the ratio check, so a 1000 or 2000 difference overrides a ratio match and
        // leaves defaultDeposit at 3 or 4.
        if (yajinPrice == 1000) {
            clickSelectDeposit(2);
        }else if (yajinPrice == 2000) {
            clickSelectDeposit(3);
        }
        /*其他抵押金*/
        if (updateModel.getOtherDeposit() != null && updateModel.getOtherDeposit().size() > 0){
            otherDepositAdapter.setData(updateModel.getOtherDeposit());
            for (int i = 0; i < updateModel.getOtherDeposit().size(); i++) {
                selectDicId.add(String.valueOf(updateModel.getOtherDeposit().get(i).getDicId()));
            }
        }
        /*定金金额*/
        etDjPrice.setText(ConvertUtil.roundOne(Double.valueOf(updateModel.getEarnestMoney()),2));
        /*定金金额选中*/
        clickSelectDayDjPrice(ConvertUtil.roundOne(updateModel.getEarnestMoney(), 2));
        /*定金有效期*/
        tvDjTimeLong.setText(updateModel.getEarnestValidDuration());
        /*业务员*/
        if ( updateModel.getSalesmanName() != null && !updateModel.getSalesmanName().equals("")) {
            // Rebuilding managerUser makes eventPostData send the stored salesman id rather than
            // the current user's.
            tvManager.setText(updateModel.getSalesmanName());
            managerUser = new User();
            managerUser.setName(updateModel.getSalesmanName());
            managerUser.setId(updateModel.getSalesmanId());
        }
    }

    /**
     * 选择时间监听
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        // Rejects a start date that falls after the earnest validity date, then applies the
        // setJtTime limit before accepting the date.
        @Override
        public void onTimeSelect(Date date, View v) {
            if (!TextUtils.isEmpty(tvDjTimeLong.getText().toString())){
                // getDistanceTime(validity, start) below zero means the validity date would come
                // before the new start.
                if (DateUtils.getDistanceTime(tvDjTimeLong.getText().toString(), getTime(date)) < 0){
                    ToasterUtils.show("定金有效期不能小于合同起算时间");
                    return;
                }
            }
            // The start chips are cleared because the date came from the picker; setTimeCompare
            // then re-highlights one if the date matches a chip and recomputes the end from
            // contractTime.
            if (setJtTime(getTime(date))) {
                for (int i = 0; i < dayViewList.size(); i++) {
                    dayViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                    dayViewList.get(i).setTextColor(Color.parseColor("#526663"));
                }
                tvStartTime.setText(getTime(date));
                setTimeCompare();
            }
        }

        @Override
        public void customLayout(View view) {
            // The custom layout's buttons replace the picker's own: returnData makes the picker
            // deliver the current wheel value to onTimeSelect before the dialog closes.
            TextView confirm = (TextView) view.findViewById(R.id.tv_complete);
            TextView cancel = (TextView) view.findViewById(R.id.tv_clear);

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startTimePicker.dismiss();
                }
            });
        }

        // Time pickers never call this; only initCustomOptionPicker routes selections through
        // onOptionsSelect.
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };
    PickTimeSetListener stopSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            if (!TextUtils.isEmpty(tvStartTime.getText().toString())){
                // getDistanceTime(start, end) above zero is treated as an end date before the
                // start.
                if (DateUtils.getDistanceTime(tvStartTime.getText().toString(), getTime(date)) > 0){
                    ToasterUtils.show("合同结束时间不能早于合同开始时间");
                    return;
                }
                // The year, month and day gap from start to the picked end becomes the new term.
                // setTimeLong writes start plus term minus one day as the end, and the setText
                // below then replaces it with the exact picked date.
                ContractTime contractTime = DateUtils.calculateDateDeltaYMD(tvStartTime.getText().toString(), getTime(date));
                setTimeLong(contractTime.getYear(), contractTime.getMonth(), contractTime.getDay());
            }
            tvTimeStop.setText(getTime(date));
            // Reruns the hosting-end and closing-date checks against the new end date.
            showTip();
        }

        @Override
        public void customLayout(View view) {
            TextView confirm = (TextView) view.findViewById(R.id.tv_complete);
            TextView cancel = (TextView) view.findViewById(R.id.tv_clear);

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (stopTimePicker != null) {
                        stopTimePicker.returnData();
                    }
                    stopTimePicker.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {

        }

        @Override
        public void customLayout(View view) {
            TextView confirm = (TextView) view.findViewById(R.id.tv_complete);
            TextView cancel = (TextView) view.findViewById(R.id.tv_clear);

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (timeLongPicker != null) {
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeLongPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int option1, int option2, int options3, View v) {
            // Wheel indexes are the amounts themselves, so indexes (1, 6, 0) give a term of 1 year
            // 6 months 0 days. An all-zero pick is refused by setTimeLong, but the term chips are
            // cleared regardless.
            setTimeLong(yearList.get(option1), mongthList.get(option2), dayList.get(options3));
            //设置选中
            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    };
    PickTimeSetListener djTimeLongSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            if (!TextUtils.isEmpty(tvStartTime.getText().toString())){
                // getDistanceTime(validity, start) below zero means the chosen validity date is
                // before the contract start.
                if (DateUtils.getDistanceTime(getTime(date), tvStartTime.getText().toString()) < 0){
                    ToasterUtils.show("定金有效期不能小于合同起算时间");
                    return;
                }
            }
            for (int i = 0; i < dayDjViewList.size(); i++) {
                dayDjViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                dayDjViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
            tvDjTimeLong.setText(getTime(date));
            // The validity chips measure from the contract start, so setTimeDjCompare highlights
            // one only if the picked date is start plus 3, 5, 7 or 30 days.
            startDjTime = tvStartTime.getText().toString();
            setTimeDjCompare();
        }

        @Override
        public void customLayout(View view) {
            TextView confirm = (TextView) view.findViewById(R.id.tv_complete);
            TextView cancel = (TextView) view.findViewById(R.id.tv_clear);

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (djTimeLongPicker != null) {
                        djTimeLongPicker.returnData();
                    }
                    djTimeLongPicker.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    djTimeLongPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };
    WheelSelectOneDialog.OnSelectListener<PayType> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        @Override
        public void selected(PayType data) {
            // typePay changes before any check, and showTipA may still clear the visible choice if
            // the cycle is longer than the term.
            typePay = data.getType();
            tvPayType.setText(data.getName());
            // Type -1 swaps the cycle chips for the irregular entry row; this branch skips the
            // floor hints and showTipA.
            if (typePay == -1) {
                irregularLl.setVisibility(View.VISIBLE);
                payTypeLl.setVisibility(View.GONE);
            } else {
                irregularLl.setVisibility(View.GONE);
                payTypeLl.setVisibility(View.VISIBLE);
                // Only types 1, 3, 6 and 12 have chips; other cycles such as 二月付 leave all four
                // chips unhighlighted while the label shows the name.
                payType0.setBackgroundResource((payTypeList.get(0).getType() == data.getType()) ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType1.setBackgroundResource((payTypeList.get(2).getType() == data.getType()) ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType2.setBackgroundResource((payTypeList.get(4).getType() == data.getType()) ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType3.setBackgroundResource((payTypeList.get(5).getType() == data.getType()) ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
                payType0.setTextColor(Color.parseColor((payTypeList.get(0).getType() == data.getType()) ? "#ffffff" : "#526663"));
                payType1.setTextColor(Color.parseColor((payTypeList.get(2).getType() == data.getType()) ? "#ffffff" : "#526663"));
                payType2.setTextColor(Color.parseColor((payTypeList.get(4).getType() == data.getType()) ? "#ffffff" : "#526663"));
                payType3.setTextColor(Color.parseColor((payTypeList.get(5).getType() == data.getType()) ? "#ffffff" : "#526663"));
                // In per-cycle pricing mode the floors depend on typePay, so the hints are
                // refreshed for the new cycle.
                showDqdjPrice("出房价格");
                showDqdjPrice("押金");
                showTipA();
            }
        }
    };

    /**
     * 折叠默认押金选择监听
     */
    WheelSelectOneDialog.OnSelectListener<PayType> DepositOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        @Override
        public void selected(PayType data) {
            // Stores the rule that the rent watcher follows for later rent edits.
            defaultDeposit = data.getType();
            tenantDepositOneTv.setBackgroundResource((payTypeListDep.get(1).getType() == data.getType()) ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositTwoTv.setBackgroundResource((payTypeListDep.get(2).getType() == data.getType()) ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositThereTv.setBackgroundResource((payTypeListDep.get(3).getType() == data.getType()) ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositFourTv.setBackgroundResource((payTypeListDep.get(4).getType() == data.getType()) ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tenantDepositOneTv.setTextColor(Color.parseColor((payTypeListDep.get(1).getType() == data.getType()) ? "#ffffff" : "#526663"));
            tenantDepositTwoTv.setTextColor(Color.parseColor((payTypeListDep.get(2).getType() == data.getType()) ? "#ffffff" : "#526663"));
            tenantDepositThereTv.setTextColor(Color.parseColor((payTypeListDep.get(3).getType() == data.getType()) ? "#ffffff" : "#526663"));
            tenantDepositFourTv.setTextColor(Color.parseColor((payTypeListDep.get(4).getType() == data.getType()) ? "#ffffff" : "#526663"));

            if (defaultDeposit == 1) {
                // One month copies the rent text as typed.
                etYajin.setText(etPrice.getText());
            } else if (defaultDeposit == 2) {
                if (!TextUtils.isEmpty(etPrice.getText().toString())){
                    // Two months doubles the rent and drops the fraction, e.g. 1250.5 becomes
                    // 2501.0 and then "2501"; with no rent nothing is written.
                    Double aDouble = Double.valueOf(etPrice.getText().toString())*2;
                    etYajin.setText(String.valueOf(aDouble.intValue()));
                }
            } else if (defaultDeposit == 3) {
                etYajin.setText("1000");
            } else if (defaultDeposit == 4) {
                etYajin.setText("2000");
            }

            // Puts the cursor at the end of the new deposit text.
            etYajin.setSelection(etYajin.getText().length());
        }
    };

    /**
     * 添加附加项监听
     */
    AddTenantDepositChooseConfirmListener deliverConfirmListener = new AddTenantDepositChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantChildOption> selected, List<String> selectIds) {
            // The dialog's id list becomes the selection outright.
            selectDicId = selectIds;
            //已选中被取消的同步删除
            for (int i = otherDepositAdapter.getData().size()-1; i >= 0; i--) {
                if (!selectDicId.contains(otherDepositAdapter.getData().get(i).getDicId())) {
                    otherDepositAdapter.getData().remove(i);
                }
            }
            //选择
            for (int i = 0; i < selected.size(); i++) {
                // Adds only chosen options that have no row yet, so rows already present keep
                // their entered cost.
                if (selectDicId.contains(selected.get(i).getDicId())) {      //选中的数据
                    boolean flag = false;
                    for (int j = 0; j < otherDepositAdapter.getData().size(); j++) {
                        if (otherDepositAdapter.getData().get(j).getDicId().equals(selected.get(i).getDicId())) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        otherDepositAdapter.getData().add(selected.get(i));
                    }
                }
            }
            otherDepositAdapter.notifyDataSetChanged();
        }

        @Override
        public void onDefaultChildOptionConfirm(List<TenantChildOption> selected) {
            //空数据
            List<String> selectDefaultIds = new ArrayList<>();
            //遍历所有已选--获取设为默认的
            for (int i = 0; i < selected.size(); i++) {
                // Options marked notCancel 1 become defaults. They are added as rows and ids when
                // missing, and their ids are collected for setDefaultChildOptions.
                if (selected.get(i).getNotCancel() == 1) {                    //设为默认的
                    selectDefaultIds.add(selected.get(i).getDicId());
                    boolean flag = false;
                    for (int j = 0; j < otherDepositAdapter.getData().size(); j++) {
                        if (otherDepositAdapter.getData().get(j).getDicId().equals(selected.get(i).getDicId())) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        otherDepositAdapter.getData().add(selected.get(i));
                        if (!selectDicId.contains(selected.get(i).getDicId()))
                            selectDicId.add(selected.get(i).getDicId());
                    }
                }
            }
            //改变使用列表状态
            for (int i = 0; i < selected.size(); i++) {
                for (int j = 0; j < otherDepositAdapter.getData().size(); j++) {
                    if (otherDepositAdapter.getData().get(j).getDicId().equals(selected.get(i).getDicId())) {
                        if (selected.get(i).getNotCancel() == 1) {
                            otherDepositAdapter.getData().get(j).setNotCancel(1);
                        } else {
                            otherDepositAdapter.getData().get(j).setNotCancel(0);
                        }
                    }
                }
            }
            otherDepositAdapter.notifyDataSetChanged();
            //设置默认
            setDefaultChildOptions(3, selectDefaultIds);
        }
    };

    /**
     * 其他费用监听
     */
    AddTenantOtherDepositAdapter.AttentionClickListener attentionClickListener = new AddTenantOtherDepositAdapter.AttentionClickListener() {
        @Override
        public void callBack(String type, int pos, String value) {
            // "删除" drops the row's id from selectDicId and removes the row; "输入" stores the typed
            // cost rounded to 2 decimals, and text that is not a number is stored as 0.
            if (type.equals("删除")) {
                for (int i = 0; i < selectDicId.size(); i++) {
                    if (selectDicId.get(i).equals(otherDepositAdapter.getData().get(pos).getDicId())) {
                        selectDicId.remove(i);
                    }
                }
                if (pos != -1 && otherDepositAdapter.getData().size() > pos) {
                    otherDepositAdapter.getData().remove(pos);
                    // notifyItemRemoved animates the gap; the range change rebinds later rows so
                    // their positions match the shortened list.
                    otherDepositAdapter.notifyItemRemoved(pos); //刷新被删除的地方
                    otherDepositAdapter.notifyItemRangeChanged(pos, otherDepositAdapter.getData().size());
                }
            } else if (type.equals("输入")) {
                otherDepositAdapter.getData().get(pos).setCost(ConvertUtil.roundOne(ConvertUtil.convertToDouble(value, 0),2));
            }
        }
    };

    /**
     * 补全金额
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (!b && paramsListener.isSoftShow()) {
                if (view.getId() == etPrice.getId()) {
                    if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                        Double i = Double.valueOf(etPrice.getText().toString());
                        if ((i-i.intValue()) == 0) {
                            etPrice.setText(String.valueOf(i.intValue()));
                        } else {
                            etPrice.setText(String.valueOf(i));
                        }
                    }
                } else if (view.getId() == etYajin.getId()) {
                    if (!TextUtils.isEmpty(etYajin.getText().toString())) {
                        Double i = Double.valueOf(etYajin.getText().toString());
                        if ((i-i.intValue()) == 0) {
                            etYajin.setText(String.valueOf(i.intValue()));
                        } else {
                            etYajin.setText(String.valueOf(i));
                        }
                    }
                }
            }
        }
    };
    WheelSelectOneDialog.OnSelectListener<User> managerUserOnSelectListener = new WheelSelectOneDialog.OnSelectListener<User>() {
        @Override
        public void selected(User data) {
            // Stored for eventPostData, which sends this user's id as salesman.
            managerUser = data;
            tvManager.setText(data.getName());
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.day_1:        //临时1天
                clickSelectDayTime(0);
                break;
            case R.id.day_2:        //临时2天
                clickSelectDayTime(1);
                break;
            case R.id.day_3:        //临时3天
                clickSelectDayTime(2);
                break;
            case R.id.day_4:        //选择时长
                clickSelectDayTime(3);
                break;
            case R.id.dj_day_1:        //选择定金时长  3天
                clickSelectDayDjTime(0);
                break;
            case R.id.dj_day_2:        //选择定金时长  5天
                clickSelectDayDjTime(1);
                break;
            case R.id.dj_day_3:        //选择定金时长  7天
                clickSelectDayDjTime(2);
                break;
            case R.id.dj_day_4:        //选择定金时长  30天
                clickSelectDayDjTime(3);
                break;
            case R.id.dj_price_1:        //选择定金金额  200定金
                clickSelectDayDjPrice("200");
                break;
            case R.id.dj_price_2:        //选择定金金额  300定金
                clickSelectDayDjPrice("300");
                break;
            case R.id.dj_price_3:        //选择定金金额  500定金
                clickSelectDayDjPrice("500");
                break;
            case R.id.dj_price_4:        //选择定金金额  1000定金
                clickSelectDayDjPrice("1000");
                break;
            case R.id.dj_price_5:        //选择定金金额  2000定金
                clickSelectDayDjPrice("2000");
                break;
            case R.id.irregular_ll:        //不规则
                // The irregular plan needs start, term and end, since the activity receives all
                // three.
                if (TextUtils.isEmpty(tvStartTime.getText())){
                    ToasterUtils.show("请选择合同开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tvTimeLong.getText())){
                    ToasterUtils.show("请选择合同期限");
                    return;
                }
                if (TextUtils.isEmpty(tvTimeStop.getText())){
                    ToasterUtils.show("请选择合同结束时间");
                    return;
                }
                Intent intent=new Intent(proConText, TenantIrregularActivity.class);
                intent.putExtra("leaseEndtime", tvTimeStop.getText().toString());
                intent.putExtra("leaseStarttime", tvStartTime.getText().toString());
                intent.putExtra("timeLong", timeLong);
                // The plan comes back later through sentParsmsIrregular, not as an activity
                // result.
                startActivity(intent);
                break;
            case R.id.ll_dj_time_long:        //定金时长选择
                djTimeLongPicker.show();
                break;
            case R.id.ll_manager:        //成员
                // Type 4 is echoed back in AddUserSelectEvent, which getUser uses to fill the
                // salesman.
                chooseUser(4);
                break;
            case R.id.ll_pay_type:        //付租方式选择
                showPayTypeSelect();
                break;
            case R.id.ll_start_time:        //开始时间选择
                startTimePicker.show();
                break;
            case R.id.tv_before:
                paramsListener.onTenantInfoReady();
                break;
            case R.id.tv_next:
                // While a blocking hosting-end dialog has been shown, tapping next only reruns
                // showTip. If the dates now pass, isShowSave is true again and the next tap can
                // save.
                if (isShowSave) {
                    // Checks run in order and stop at the first failure, so only one dialog
                    // appears; a failing floor check also clears that field.
                    if (checkRequired("") && showTipPrice(etPrice.getText().toString().trim(), "出房价格")
                            && showTipPrice(etYajin.getText().toString().trim(), "押金")
                            && showTipPrice(etDjPrice.getText().toString().trim(), "定金金额") && setJtTime(tvStartTime.getText().toString())) {

                        // The model is posted before the host moves to the next step.
                        eventPostData();
                        paramsListener.oTenantOtherInfoReady();
                    }
                }else {
                    showTip();
                }
                break;
            case R.id.ll_time_long:        //时长选择UI 时长布局
                timeLongPicker.show();
                break;
            case R.id.ll_time_stop:        //结束时间选择UI 时长布局
                stopTimePicker.show();
                break;
            case R.id.pay_type_0:        //付款方式选择
                clickSelectPayType(0);
                break;
            case R.id.pay_type_1:        //付款方式选择
                clickSelectPayType(1);
                break;
            case R.id.pay_type_2:        //付款方式选择
                clickSelectPayType(2);
                break;
            case R.id.pay_type_3:        //付款方式选择
                clickSelectPayType(3);
                break;
            case R.id.tenant_deposit_add_ll:        //添加其他附加项
                // Both dialogs get the same catalogue and id list; the last argument selects add
                // or set-default mode.
                AddTenantDepositChooseDialog dialog = new AddTenantDepositChooseDialog("请选择其他押金", childOptionsAdd, selectDicId, deliverConfirmListener, "add");
                dialog.show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.tenant_deposit_default_ll:        //设置默认其他押金
                AddTenantDepositChooseDialog addDialog = new AddTenantDepositChooseDialog("请选择其他押金", childOptionsAdd, selectDicId, deliverConfirmListener, "def");
                addDialog.show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.tenant_deposit_one_tv:        //折叠默认压金选择--押1
                // The one- and two-month chips need a rent to copy or double; the fixed 1000 and
                // 2000 chips do not.
                if (TextUtils.isEmpty(etPrice.getText().toString())){
                    ToasterUtils.show("请输入出房价格");
                    return;
                }
                clickSelectDeposit(0);
                break;
            case R.id.tenant_deposit_two_tv:        //折叠默认压金选择--押2
                if (TextUtils.isEmpty(etPrice.getText().toString())){
                    ToasterUtils.show("请输入出房价格");
                    return;
                }
                clickSelectDeposit(1);
                break;
            case R.id.tenant_deposit_there_tv:        //折叠默认压金选择--1000
                clickSelectDeposit(2);
                break;
            case R.id.tenant_deposit_four_tv:        //折叠默认压金选择--2000
                clickSelectDeposit(3);
                break;
            case R.id.years_1:        //选择时长  1年
                clickSelectTime(0);
                break;
            case R.id.years_2:        //选择时长  2年
                clickSelectTime(1);
                break;
            case R.id.years_3:        //选择时长  6个月
                clickSelectTime(2);
                break;
            case R.id.years_4:        //选择时长  3个月
                clickSelectTime(3);
                break;
        }
    }

    /**
     * 选择人员
     * @param act
     */
    private void chooseUser(int act) {
        // The type extra returns in AddUserSelectEvent so the subscriber knows which field the
        // chosen user is for.
        Intent intent = new Intent(proConText, UserSearchActivity.class);
        intent.putExtra("type", act);
        intent.putExtra("location", "add");
        startActivity(intent);
    }
    @Subscribe
    public void getUser(AddUserSelectEvent event){
        User user = new User();
        user.setId(event.getUserVO().getId());
        user.setName(event.getUserVO().getUserName());
        if (event.getType() == 4) {
            managerUserOnSelectListener.selected(user);
        }
    }

    private TimePickerView initCustomTimePicker(PickTimeSetListener setListener) {
        // Shows only year, month and day columns; confirm and cancel come from dialog_date_select
        // through the listener's customLayout.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar calendarFrom = Calendar.getInstance();//起始时间
        Calendar calendarEnd  = Calendar.getInstance();//终止时间
        // 默认选中明天
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 86400000L);
        int currentYear = calendarEnd.get(Calendar.YEAR);
        calendarFrom.set(currentYear, Calendar.JANUARY, 1);      //设置起始时间
        calendarEnd.set(currentYear + 20, Calendar.DECEMBER, 31);    //设置终止时间
        return new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                setListener.onTimeSelect(date, view);
            }
        })
                .setDate(selectedDate)                                        //默认选中时间
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        setListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})     //设置年月日时分秒，且显示中文
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.8f)                                     //倍数，用于配置行间距
                .setTextXOffset(0,0,0,40,0,-40) //设置年月日时分秒的偏移量
                .isCenterLabel(false)                                               //是否显示label,默认显示不居中
                .setDividerColor(0xff24AD9D)                                        //设置分割线颜色
                .build();
    }
    private TimePickerView initCustomTimePickerOne(PickTimeSetListener setListener) {
        // Unlike the start and stop pickers, this one opens on today and limits choices to today
        // through December 31 twenty years ahead.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar calendarFrom = Calendar.getInstance();//起始时间：今天
        Calendar calendarEnd  = Calendar.getInstance();//终止时间
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int currentYear = calendarFrom.get(Calendar.YEAR);
        calendarFrom.set(currentYear, calendarFrom.get(Calendar.MONTH), calendarFrom.get(Calendar.DATE));      //设置起始时间
        calendarEnd.set(currentYear + 20, Calendar.DECEMBER, 31);    //设置终止时间
        return new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                setListener.onTimeSelect(date, view);
            }
        })
                .setDate(selectedDate)                                        //默认选中当前时间
                .setRangDate(calendarFrom, calendarEnd)                     //起始终止年月日设定
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        setListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})     //设置年月日时分秒，且显示中文
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.8f)                                     //倍数，用于配置行间距
                .setTextXOffset(0,0,0,40,0,-40) //设置年月日时分秒的偏移量
                .isCenterLabel(false)                                               //是否显示label,默认显示不居中
                .setDividerColor(0xff24AD9D)                                        //设置分割线颜色
                .build();
    }
    private OptionsPickerView initCustomOptionPicker(PickTimeSetListener setListener) {//条件选择器初始化，自定义布局
        // The three wheels are years, months and days from yearList, mongthList and dayList, and
        // the picker opens at 0, 0, 0.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                setListener.onOptionsSelect(options1, option2, options3, v);
            }
        })
                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView complete = (TextView) v.findViewById(R.id.tv_complete);
                        TextView cancel = (TextView) v.findViewById(R.id.tv_clear);

                        // Sets the button labels before the listener binds their clicks.
                        complete.setText("确定");
                        cancel.setText("取消");
                        setListener.customLayout(v);
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setLineSpacingMultiplier(1.8f)                                     //倍数，用于配置行间距
                .setLabels("年","月","天")

                .build();
        pvOptions.setNPicker(yearList, mongthList, dayList);
        pvOptions.setSelectOptions(0, 0,0);
        return pvOptions;
    }

    /**
     * 获取日期
     * @param date
     * @return
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Every date string in this fragment uses yyyy-MM-dd, which the string comparisons in
        // setTimeCompare and setTimeDjCompare rely on.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 按所选天数设置合同开始时间
     * @param year       年
     * @param month      月
     * @param day        天，-1 时按起始时间计算
     */
    private void setTimeLongDay(int year, int month, int day) {
        // An all-zero offset is refused before any date is computed.
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的合同起算时间");
            return;
        }
        contractTimeDay = new ContractTime(year, month, day);

        // -1 asks for the getWeek day count from today; a result of 0 adds nothing, so the start
        // would be today.
        if (day == -1) {
            int week = DateUtils.getWeek(startTime);
            contractTimeDay = new ContractTime(year, month, week);
        }

        if (!startTime.equals("")) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateUtils.string2Date(startTime, "yyyy-MM-dd"));
            // Only positive parts are added, so zero or negative components leave the date
            // unchanged.
            if (contractTimeDay.getYear() > 0)     cal.add(Calendar.YEAR, contractTimeDay.getYear()); //年
            if (contractTimeDay.getMonth() > 0)     cal.add(Calendar.MONTH, contractTimeDay.getMonth());//月
            if (contractTimeDay.getDay() > 0)       cal.add(Calendar.DATE, contractTimeDay.getDay());   //日
            // The new start must pass setJtTime; then setTimeStop moves the end date to keep the
            // current term.
            if (setJtTime(getTime(cal.getTime()))) {
                tvStartTime.setText(getTime(cal.getTime()));
                setTimeStop();
            }
        }
    }
    private void setTimeStop() {
        // Requires a term: with contractTime null the end date is left as it is.
        if (tvStartTime.getText() != null && contractTime != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateUtils.string2Date(tvStartTime.getText().toString(), "yyyy-MM-dd"));
            if (contractTime.getYear() > 0)     cal.add(Calendar.YEAR, contractTime.getYear()); //年
            if (contractTime.getMonth() > 0)    cal.add(Calendar.MONTH, contractTime.getMonth());//月
            if (contractTime.getDay() > 0)      cal.add(Calendar.DATE, contractTime.getDay());   //日
            //人促合同少一天
            cal.add(Calendar.DATE, -1);

            tvTimeStop.setText(getTime(cal.getTime()));
        }
    }
    private void setTimeCompare() {
        // Recomputes the end first, then highlights a start chip by comparing the field with today
        // plus 1, 2 and 3 days and the getWeek day.
        setTimeStop();
        //设置选中事件
        try {
            String day1 = DateUtils.getOldDateNew(startTime, 1, "yyyy-MM-dd");
            String day2 = DateUtils.getOldDateNew(startTime, 2, "yyyy-MM-dd");
            String day3 = DateUtils.getOldDateNew(startTime, 3, "yyyy-MM-dd");

            int week = DateUtils.getWeek(startTime);
            String dayChek = DateUtils.getOldDateNew(startTime, week, "yyyy-MM-dd");

            int xz = -1;
            if (tvStartTime.getText().toString().equals(day1)) {
                xz=0;
            } else if (tvStartTime.getText().toString().equals(day2)) {
                xz=1;
            } else if (tvStartTime.getText().toString().equals(day3)) {
                xz=2;
            }
            // Checked after the fixed offsets, so when getWeek returns 1, 2 or 3 the fourth chip
            // wins over the matching fixed one.
            if (tvStartTime.getText().toString().equals(dayChek)) {
                xz=3;
            }

            // With no match the chips are left untouched; the start listener has already cleared
            // them.
            if (xz != -1) {
                for (int i = 0; i < dayViewList.size(); i++) {
                    dayViewList.get(i).setBackgroundResource((i == xz) ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
                    dayViewList.get(i).setTextColor(Color.parseColor((i == xz) ? "#ffffff" : "#526663"));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置定金时长
     * @param year       年
     * @param month      月
     * @param day        天
     */
    private void setTimeLongDjDay(int year, int month, int day) {
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的定金有效期");
            return;
        }
        // The validity counts from the contract start when set, otherwise from today.
        if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
            startDjTime = tvStartTime.getText().toString();
        }else {
            startDjTime = startTime;
        }
        contractTimeDjDay = new ContractTime(year, month, day);
        if (!TextUtils.isEmpty(startDjTime)) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateUtils.string2Date(startDjTime, "yyyy-MM-dd"));
            if (contractTimeDjDay.getYear() > 0)     cal.add(Calendar.YEAR, contractTimeDjDay.getYear()); //年
            if (contractTimeDjDay.getMonth() > 0)     cal.add(Calendar.MONTH, contractTimeDjDay.getMonth());//月
            if (contractTimeDjDay.getDay() > 0)       cal.add(Calendar.DATE, contractTimeDjDay.getDay());   //日

            // Example: start plus 7 days is written, then setTimeDjCompare lights the third chip.
            tvDjTimeLong.setText(getTime(cal.getTime()));
            setTimeDjCompare();
        }
    }
    private void setTimeDjCompare() {
        //设置选中事件
        try {
            // Each candidate is startDjTime plus 3, 5, 7 or 30 days; an exact string match lights
            // the chip at that index.
            String day3 = DateUtils.getOldDateNew(startDjTime, 3, "yyyy-MM-dd");
            String day5 = DateUtils.getOldDateNew(startDjTime, 5, "yyyy-MM-dd");
            String day7 = DateUtils.getOldDateNew(startDjTime, 7, "yyyy-MM-dd");
            String day30 = DateUtils.getOldDateNew(startDjTime, 30, "yyyy-MM-dd");

            int xz = -1;
            if (tvDjTimeLong.getText().toString().equals(day3)) {
                xz=0;
            } else if (tvDjTimeLong.getText().toString().equals(day5)) {
                xz=1;
            } else if (tvDjTimeLong.getText().toString().equals(day7)) {
                xz=2;
            }else if (tvDjTimeLong.getText().toString().equals(day30)) {
                xz=3;
            }

            if (xz != -1) {
                for (int i = 0; i < dayDjViewList.size(); i++) {
                    dayDjViewList.get(i).setBackgroundResource((i == xz) ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
                    dayDjViewList.get(i).setTextColor(Color.parseColor((i == xz) ? "#ffffff" : "#526663"));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置时长(选项卡形式)
     * @param year       年
     * @param month      月
     * @param day        天
     */
    private void setTimeLong(int year, int month, int day) {
        // An all-zero term is refused and contractTime keeps its previous value.
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的合同时长");
            return;
        }
        contractTime = new ContractTime(year, month, day);
        // The label reads as years, months and days, e.g. "0年6月0天" for six months.
        tvTimeLong.setText(year+"年"+month+"月"+day+"天");
        if (tvStartTime.getText() != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateUtils.string2Date(tvStartTime.getText().toString(), "yyyy-MM-dd"));
            if (contractTime.getYear() > 0)     cal.add(Calendar.YEAR, contractTime.getYear()); //年
            if (contractTime.getMonth() > 0)     cal.add(Calendar.MONTH, contractTime.getMonth());//月
            if (contractTime.getDay() > 0)       cal.add(Calendar.DATE, contractTime.getDay());   //日
            //人促合同少一天
            cal.add(Calendar.DATE, -1);

            // The end is start plus term minus one day, the same rule as setTimeStop, and timeLong
            // keeps a copy for the irregular plan screen.
            timeLong = getTime(cal.getTime());
            tvTimeStop.setText(getTime(cal.getTime()));
        }
        // A term change can move the end past hosting limits and can make the chosen cycle too
        // long, so both checks rerun.
        showTip();
        showTipA();
    }
    /**
     * 点击选择合同开始时间
     * @param position
     */
    private void clickSelectDayTime(int position) {
        // Positions 0 to 2 move the start 1, 2 or 3 days past today; position 3 passes -1 to use
        // the getWeek day.
        if (position == 0) {
            setTimeLongDay(0, 0, 1);
        } else if (position == 1) {
            setTimeLongDay(0, 0, 2);
        } else if (position == 2) {
            setTimeLongDay(0, 0, 3);
        } else if (position == 3) {
            //最后一天--根据起始时间确定
            setTimeLongDay(0, 0, -1);
        }
        //设置选中
        for (int i = 0; i < dayViewList.size(); i++) {
            dayViewList.get(i).setBackgroundResource((i == position) ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            dayViewList.get(i).setTextColor(Color.parseColor((i == position) ? "#ffffff" : "#526663"));
        }
    }
    /**
     * 点击设置定金价格
     * @param price
     */
    private void clickSelectDayDjPrice(String price) {
        // Only the five fixed amounts light a chip and write etDjPrice; any other value leaves
        // both unchanged.
        int xz = -1;
        if (price.equals("200")) {
            xz=0;
        } else if (price.equals("300")) {
            xz=1;
        } else if (price.equals("500")) {
            xz=2;
        } else if (price.equals("1000")) {
            xz=3;
        } else if (price.equals("2000")) {
            xz=4;
        }
        if (xz != -1) {
            for (int i = 0; i < dayDjPriceViewList.size(); i++) {
                dayDjPriceViewList.get(i).setBackgroundResource((i == xz) ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
                dayDjPriceViewList.get(i).setTextColor(Color.parseColor((i == xz) ? "#ffffff" : "#526663"));
            }
            etDjPrice.setText(price);
            etDjPrice.setSelection(etDjPrice.getText().length());
            // Recording the chip value lets the debounced handler tell a chip-written amount from
            // a typed one.
            etBackResult = price;
        }
    }
    /**
     * 点击选择定金有效期
     * @param position
     */
    private void clickSelectDayDjTime(int position) {
        // Positions 0 to 3 set validity to start plus 3, 5, 7 or 30 days.
        if (position == 0) {
            setTimeLongDjDay(0, 0, 3);
        } else if (position == 1) {
            setTimeLongDjDay(0, 0, 5);
        } else if (position == 2) {
            setTimeLongDjDay(0, 0, 7);
        } else if (position == 3) {
            setTimeLongDjDay(0, 0, 30);
        }
    }
    /**
     * 按合同总月数设置时长选中状态
     * @param time
     */
    private void clickSelectTi(double time) {
        // Exact double comparison with 12, 24, 6 and 3 months. Because days count as days/30.0, 0
        // years 11 months 30 days gives 12.0 and also lights the 1-year chip.
        int xz = -1;
        if (time == 12) {
            xz=0;
        } else if (time == 24) {
            xz=1;
        } else if (time == 6) {
            xz=2;
        } else if (time == 3) {
            xz=3;
        }

        if (xz != -1) {
            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource((i == xz) ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor((i == xz) ? "#ffffff" : "#526663"));
            }
        }
    }
    /**
     * 点击选择合同时长
     * @param position
     */
    private void clickSelectTime(int position) {
        // Positions map to 1 year, 2 years, 6 months and 3 months, the same order as yearViewList.
        if (position == 0) {
            setTimeLong(1,0,0);
        } else if (position == 1) {
            setTimeLong(2,0,0);
        } else if (position == 2) {
            setTimeLong(0,6,0);
        } else if (position == 3) {
            setTimeLong(0,3,0);
        }
        //设置选中
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource((i == position) ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor((i == position) ? "#ffffff" : "#526663"));
        }
    }

    /**
     * 选择付款方式
     */
    private void showPayTypeSelect() {
        // The dialog opens on the entry whose type matches typePay; data is set after show.
        PaytypeDialog paytypeDialog = new PaytypeDialog(payTypeOnSelectListener, "请选择付租方式");
        paytypeDialog.show(getChildFragmentManager(), "PaytypeDialog");
        paytypeDialog.setData(payTypeList, setPayTypeList());
    }
    private int setPayTypeList() {
        // Returns the first index whose type equals typePay, or 0 when none does, e.g. for -1.
        int type = 0;
        for (int i = 0; i < payTypeList.size(); i++) {
            if (payTypeList.get(i).getType() == typePay) {
                type = i;
                break;
            }
        }
        return type;
    }
    private void clickSelectPayType(int position) {
        // Chip positions 0 to 3 select payTypeList indexes 0, 2, 4 and 5.
        if (position == 0) {
            payTypeOnSelectListener.selected(payTypeList.get(0));
        } else if (position == 1) {
            payTypeOnSelectListener.selected(payTypeList.get(2));
        } else if (position == 2) {
            payTypeOnSelectListener.selected(payTypeList.get(4));
        } else if (position == 3) {
            payTypeOnSelectListener.selected(payTypeList.get(5));
        }
    }

    /**
     * 展示提示用户
     */
    private void showTip() {
        // Clears the block first, then runs up to three rule sets against the end date. It stops
        // at the first dialog shown; only AddTenantCollectErrorDialog sets the block, while
        // TenantDialog just warns.
        isShowSave = true;
        if (earnestBeforeVO == null || StringUtils.isEmpty(earnestBeforeVO.getHostingEndTime())) { //无合同或者无人促
            return;
        }
        //小于人促结束时间
        long result = DateUtils.getDistanceTime(tvTimeStop.getText().toString(), earnestBeforeVO.getHostingEndTime());
        // With a tenantsEndHt limit in months, the end may go at most that many 30-day months past
        // the hosting end. With "2" the limit is 60, so a result of 75 gives 75 - 60 > 0 and a
        // blocking dialog.
        if (earnestBeforeVO.getTenantsEndHt() != null && !earnestBeforeVO.getTenantsEndHt().equals("0")) {
            if (result  >= 1 ) {
                if ((result - ConvertUtil.convertToDouble(earnestBeforeVO.getTenantsEndHt(), 0)*30) > 0) {
                    isShowSave = false;
                    AddTenantCollectErrorDialog dialog = new AddTenantCollectErrorDialog(2, earnestBeforeVO.getTenantsEndHt(),result+"",earnestBeforeVO.getHostingEndTime(), getActivity());
                    dialog.show(getChildFragmentManager(), "AddTenantCollectErrorDialog");
                    return;
                }
            }
        }else {
            // Without that limit, any result of 1 or more shows a warning that does not block
            // saving.
            if (result  >= 1 ) {
                TenantDialog dialog = new TenantDialog(1,result+"",earnestBeforeVO.getHostingEndTime());
                dialog.show(getChildFragmentManager(), "TenantDialog");
                return;
            }
        }
        //大于人促
        long result2 = DateUtils.getDistanceTime(earnestBeforeVO.getHostingEndTime(), tvTimeStop.getText().toString());

        Logger.d("================== 001 "+result2);
        // With a tenantsEndLt limit, a positive result2 that is not above limit*30 blocks. With
        // "3" the limit is 90, so a result2 of 40 gives 40 - 90 <= 0 and a blocking dialog.
        if (earnestBeforeVO.getTenantsEndLt() != null && !earnestBeforeVO.getTenantsEndLt().equals("0")) {
            if (result2 > 0) {
                if (result2 - ConvertUtil.convertToDouble(earnestBeforeVO.getTenantsEndLt(), 0)*30 <= 0) {
                    isShowSave = false;
                    AddTenantCollectErrorDialog dialog = new AddTenantCollectErrorDialog(1,earnestBeforeVO.getTenantsEndLt(), result2 + "",earnestBeforeVO.getHostingEndTime(), getActivity());
                    dialog.show(getChildFragmentManager(), "AddTenantCollectErrorDialog");
                    return;
                }
            }
        }else {
            // Without that limit, a result2 from 0 to 90 days only warns.
            if (result2 <= 90 && result2 >= 0) {
                TenantDialog dialog = new TenantDialog(2,result2+"",earnestBeforeVO.getHostingEndTime());
                dialog.show(getChildFragmentManager(), "TenantDialog");
                return;
            }
        }
        //关账日
        if (earnestBeforeVO.getTenantsEtc() != null && earnestBeforeVO.getTenantsEtc().equals("true")) {
            boolean flag = false;
            String startValue = "";
            String endValue = "";
            for (int i = 0; i < earnestBeforeVO.getTenantsEtcValue().size(); i++) {
                String data = earnestBeforeVO.getTenantsEtcValue().get(i);
                startValue = data.substring(0, data.indexOf("#"));
                endValue = data.substring(data.indexOf("#") + 1);
                long resultStart = DateUtils.getDistanceTime(tvTimeStop.getText().toString(), startValue);
                long resultEnd = DateUtils.getDistanceTime(tvTimeStop.getText().toString(), endValue);
                if (resultStart >= 0 && resultEnd <= 0) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                isShowSave = false;
                AddTenantCollectErrorDialog dialog = new AddTenantCollectErrorDialog(3,startValue + "至" + endValue, getActivity());
                dialog.show(getChildFragmentManager(), "AddTenantCollectErrorDialog");
                return;
            }
        }
    }

    //验证付租方式
    private void showTipA() {
        // The term in months is year*12 + month, ignoring days. For a 0-year 3-month term, a
        // half-year cycle of 6 exceeds 3, so the label and chips are cleared and checkRequired
        // then fails on the empty label. Full payment (0) skips the check, and irregular (-1)
        // always passes.
        if (contractTime != null && typePay !=0) {
            int month = contractTime.getMonth()+contractTime.getYear()*12;
            if ( typePay > month && !TextUtils.isEmpty(tvPayType.getText().toString())) {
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
                // Only an accepted cycle reaches typePayResult, which showTipPrice uses to look up
                // per-cycle floors.
                typePayResult = typePay;
            }
        }
    }


    /**
     * etResult is the last typed earnest amount and etBackResult the last amount written by a
     * chip.
     */
    private String etResult = "", etBackResult = "";
    private int EDIT_OK = 101;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs one second after typing stops. Tapping the 500 chip sets both values to "500",
            // so its highlight stays; typing "5000" afterwards clears all earnest chips.
            if (EDIT_OK == msg.what) {
                Logger.d("============ 金额 " + etResult +" == " +etDjPrice.getText().toString());
                //手动输入的定金与快捷选项不同时清除选中
                if (!etResult.equals(etBackResult)) {
                    for (int i = 0; i < dayDjPriceViewList.size(); i++) {
                        dayDjPriceViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                        dayDjPriceViewList.get(i).setTextColor(Color.parseColor("#526663"));
                    }
                }
            }
        }
    };
    /**
     * 监听EditText
     */
    private void setEditTextChanged() {
        // All three money fields get a decimal number keyboard, a 9-character limit and a watcher
        // from setEditTextWatcher.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etPrice.addTextChangedListener(setEditTextWatcher(etPrice));
        etYajin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etYajin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etYajin.addTextChangedListener(setEditTextWatcher(etYajin));
        etDjPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etDjPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etDjPrice.addTextChangedListener(setEditTextWatcher(etDjPrice));
    }
    private TextWatcher setEditTextWatcher(EditText editText) {
        return new MoneyTextWatcher() {
            @Override
            public void onTextReady(String numberStr) {
                // Empty text is ignored, so clearing the rent leaves the deposit as it was.
                if (!TextUtils.isEmpty(numberStr)) {
                    // With the one- or two-month deposit rule, each rent change rewrites the
                    // deposit to 2 decimals; rent 1800 under the two-month rule gives 3600.
                    if (editText.getId() == R.id.et_price) {
                        if (defaultDeposit == 1) {
                            if (TextUtils.isEmpty(numberStr)) {
                                etYajin.setText("");
                            }else {
                                etYajin.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(numberStr, 0)),2));
                            }
                        }else if (defaultDeposit == 2) {
                            if (TextUtils.isEmpty(numberStr)) {
                                etYajin.setText("");
                            }else {
                                double priceLong = ConvertUtil.convertToDouble(numberStr, 0)*2;
                                etYajin.setText(ConvertUtil.roundOne(Double.valueOf(priceLong),2));
                            }
                        }
                    }else if(editText.getId() == R.id.et_dj_price){
                        // Debounce: any pending run is dropped and a new one posted 1000 ms later,
                        // so only the last edit within a second reaches the handler.
                        etResult = numberStr;
                        mHandler.removeCallbacks(mRunnable);
                        mHandler.postDelayed(mRunnable, 1000);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Turns the delayed run into the EDIT_OK message that handleMessage checks.
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };

    private Boolean showTipPrice(String data, String type) {
        // Floors apply only when lowPricingNoIn is "1" and pricingType is not 0; otherwise every
        // value passes.
        if (earnestBeforeVO.getLowPricingNoIn() != null && earnestBeforeVO.getLowPricingNoIn().equals("1")) {
            if (earnestBeforeVO.getPricingType() != 0) {
                if (earnestBeforeVO.getPricingType() == 1) {
                    // Unified pricing checks only values with two or more characters. The rent
                    // floor is the unified room price, the deposit floor its depositMoney, and the
                    // earnest floor is price*depositScale/100, e.g. 3000 at 20 gives 600, so 500
                    // fails.
                    if ( data.length() > 1) {
                        if (type.equals("出房价格")) {
                            double pricing = ConvertUtil.convertToDouble(earnestBeforeVO.getPricingInfo().getUnifyVO().getRoomPricing(), 0);
                            if (ConvertUtil.convertToDouble(data, 0) < pricing ) {
                                TenantDialog dialog = new TenantDialog(4,pricing);
                                dialog.show(getChildFragmentManager(), "TenantDialog");
                                etPrice.setText("");
                                return  false;
                            }
                        }else if (type.equals("押金")) {
                            double pricing = earnestBeforeVO.getPricingInfo().getUnifyVO().getDepositMoney();
                            if (ConvertUtil.convertToDouble(data, 0) < pricing ) {
                                TenantDialog dialog = new TenantDialog(13,pricing);
                                dialog.show(getChildFragmentManager(), "TenantDialog");
                                etYajin.setText("");
                                return  false;
                            }
                        }else if (type.equals("定金金额")) {
                            if (earnestBeforeVO.getDepositScale() != 0) {
                                double priceA = ConvertUtil.convertToDouble(earnestBeforeVO.getPricingInfo().getUnifyVO().getRoomPricing(), 0);
                                double pricing = priceA*earnestBeforeVO.getDepositScale()/100;
                                if (ConvertUtil.convertToDouble(data, 0) < pricing ) {
                                    TenantDialog dialog = new TenantDialog(42,"当前规则为定金不得低于定价的"+earnestBeforeVO.getDepositScale()+"%，低于则无法保存","知道了","提示", Color.parseColor("#00332C"));
                                    dialog.show(getChildFragmentManager(), "TenantDialog");
                                    etDjPrice.setText("");
                                    return  false;
                                }
                            }
                        }
                    }
                }else {
                    double pricingA = 0;
                    // Per-cycle pricing uses the methodVO entry whose paymentMethod equals
                    // typePayResult; with typePayResult 0 every entry is skipped and the value
                    // passes.
                    List<RoomPricingVO> paytype = earnestBeforeVO.getPricingInfo().getMethodVO();
                    boolean flag = false;
                    for (int i = 0; i < paytype.size(); i++) {
                        if (typePayResult == 0) {
                            continue;
                        }
                        if (paytype.get(i).getPaymentMethod() == typePayResult) {
                            if (type.equals("出房价格")) {
                                if (ConvertUtil.convertToDouble(data, 0) < ConvertUtil.convertToDouble(paytype.get(i).getRoomPricing(), 0) ) {
                                    flag = true;
                                    pricingA = ConvertUtil.convertToDouble(paytype.get(i).getRoomPricing(), 0);
                                    break;
                                }
                            }else if (type.equals("押金")) {
                                if (ConvertUtil.convertToDouble(data, 0) < paytype.get(i).getDepositMoney() ) {
                                    flag = true;
                                    pricingA = paytype.get(i).getDepositMoney();
                                    break;
                                }
                            }else if (type.equals("定金金额")) {
                                if (earnestBeforeVO.getDepositScale() != 0) {
                                    double pricing = ConvertUtil.convertToDouble(paytype.get(i).getRoomPricing(), 0)*earnestBeforeVO.getDepositScale()/100;
                                    if (ConvertUtil.convertToDouble(data, 0) < pricing ) {
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // A failed floor shows the matching dialog, clears the field and returns false
                    // so the next button stops.
                    if (flag) {
                        if (type.equals("出房价格")) {
                            TenantDialog dialog = new TenantDialog(4,pricingA);
                            dialog.show(getChildFragmentManager(), "TenantDialog");
                            etPrice.setText("");
                            return  false;
                        }else if (type.equals("押金")) {
                            TenantDialog dialog = new TenantDialog(13,pricingA);
                            dialog.show(getChildFragmentManager(), "TenantDialog");
                            etYajin.setText("");
                            return  false;
                        }else if (type.equals("定金金额")) {
                            TenantDialog dialog = new TenantDialog(42,"当前规则为定金不得低于定价的"+earnestBeforeVO.getDepositScale()+"%，低于则无法保存","知道了","提示", Color.parseColor("#00332C"));
                            dialog.show(getChildFragmentManager(), "TenantDialog");
                            etDjPrice.setText("");
                            return  false;
                        }
                    }
                }

            }
        }
        return  true;
    }
    private Boolean setJtTime(String data) {
        // When notThanSet is "1", the latest allowed date is today plus notThanEetDay days (0 if
        // that is not a number). A positive getDistanceTime(date, limit) shows the type 4 dialog
        // and refuses the date.
        if (earnestBeforeVO.getNotThanSet().equals("1")) {
            try {
                long result = DateUtils.getDistanceTime( data , DateUtils.getOldDateNew(getTime(Calendar.getInstance().getTime()), ConvertUtil.convertToInt(earnestBeforeVO.getNotThanEetDay(),0), "yyyy-MM-dd"));
                if (result > 0 && earnestBeforeVO.getNotThanEetDay() != null) {
                    AddTenantCollectErrorDialog dialog = new AddTenantCollectErrorDialog(4, earnestBeforeVO.getNotThanEetDay(), proConText);
                    dialog.show(getChildFragmentManager(), "AddTenantCollectErrorDialog");
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
   /**
     * 出房价格和押金的定价提示
     */
    public void showDqdjPrice(String type) {
        // Each call first hides the hint for the given field, then shows it with the floor when
        // the floor is above 0. The floor comes from the unified price or from the methodVO entry
        // matching typePay.
        if (earnestBeforeVO != null && earnestBeforeVO.getLowPricingNoIn() != null && earnestBeforeVO.getLowPricingNoIn().equals("1")) {
            if (earnestBeforeVO.getPricingType() != 0) {
                if (earnestBeforeVO.getPricingType() == 1) {
                    if (type.equals("出房价格")) {
                        dqdjPriceLl.setVisibility(View.GONE);
                       pricingLease = ConvertUtil.convertToDouble(earnestBeforeVO.getPricingInfo().getUnifyVO().getRoomPricing(), 0);
                        if (pricingLease > 0) {
                            dqdjPriceLl.setVisibility(View.VISIBLE);
                            dqdjPriceTv.setText("出房价格不得低于当前定价 "+ConvertUtil.roundOne(Double.valueOf(pricingLease),2)+"元/月");
                        }else {
                            dqdjPriceLl.setVisibility(View.GONE);
                        }
                    }else if (type.equals("押金")) {
                        dqyjPriceLl.setVisibility(View.GONE);
                        pricingDeposit = earnestBeforeVO.getPricingInfo().getUnifyVO().getDepositMoney();
                        if (pricingDeposit > 0) {
                            dqyjPriceLl.setVisibility(View.VISIBLE);
                            dqyjPriceTv.setText("本房间已设定押金最低为 "+ConvertUtil.roundOne(Double.valueOf(pricingDeposit),2)+"元");
                        }else {
                            dqyjPriceTv.setVisibility(View.GONE);
                        }
                    }
                }else {
                    List<RoomPricingVO> paytype = earnestBeforeVO.getPricingInfo().getMethodVO();
                    if (type.equals("出房价格")) {
                        dqdjPriceLl.setVisibility(View.GONE);
                    }else if (type.equals("押金")) {
                        dqyjPriceLl.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < paytype.size(); i++) {
                        if (typePay == 0) {
                            continue;
                        }
                        if (paytype.get(i).getPaymentMethod() == typePay) {
                            if (type.equals("出房价格")) {
                                pricingLease = ConvertUtil.convertToDouble(paytype.get(i).getRoomPricing(), 0);
                                if (pricingLease > 0) {
                                    dqdjPriceLl.setVisibility(View.VISIBLE);
                                    dqdjPriceTv.setText("出房价格不得低于当前定价 "+ConvertUtil.roundOne(Double.valueOf(pricingLease),2)+"元/月");
                                }else {
                                    dqdjPriceLl.setVisibility(View.GONE);
                                }
                            }else if (type.equals("押金")) {
                                pricingDeposit = paytype.get(i).getDepositMoney();
                                if (pricingDeposit > 0) {
                                    dqyjPriceLl.setVisibility(View.VISIBLE);
                                    dqyjPriceTv.setText("本房间已设定押金最低为 "+ConvertUtil.roundOne(Double.valueOf(pricingDeposit),2)+"元");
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
    /**
     * 设置其他抵押金的数据
     */
    private void setAdapterList(){
        // The adapter starts empty with the row callback attached. Config extra deposits are then
        // added as rows and ids, and getChildOptions(3) loads the catalogue.
        otherDepositAdapter = new AddTenantOtherDepositAdapter(new ArrayList<TenantChildOption>(), proConText, R.layout.adapter_tenant_other_info);
        otherDepositAdapter.setAttentionClickListener(attentionClickListener);
        tenantDepositRv.setLayoutManager(new LinearLayoutManager(proConText));
        tenantDepositRv.setAdapter(otherDepositAdapter);
        if (earnestBeforeVO != null && earnestBeforeVO.getOtherDeposit() != null && earnestBeforeVO.getOtherDeposit().size() > 0){
            otherDepositAdapter.setData(earnestBeforeVO.getOtherDeposit());
            for (int i = 0; i < earnestBeforeVO.getOtherDeposit().size(); i++) {
                selectDicId.add(String.valueOf(earnestBeforeVO.getOtherDeposit().get(i).getDicId()));
            }
        }
        getChildOptions(3); //默认其他抵押金
    }

    /**
     * 获取自定义附加项
     *
     * @param type 附加项类型
     */
    private void getChildOptions(int type) {
        HttpParams params = HttpUtils.getHttpParams();
        // businessType and the option type select which catalogue the server returns.
        params.put("businessType", businessType);
        params.put("type", type);
        HttpUtils.get(proConText, HttpUrlW.getChildOptions(), params, new HttpCallBack() {
            @Override
            public void Before() {
                // The progress dialog spans the request and is removed in Finished.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);

                AddTenantDepositChildOptionsModel resultModel = GsonUtils.parseFromJson(result, AddTenantDepositChildOptionsModel.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only code "200" with a non-empty list replaces the catalogue; any other response
                // leaves it unchanged and shows a toast.
                if (!"200".equals(resultModel.getCode())) {
                    ToasterUtils.show(resultModel.getMessage());
                    return;
                }

                List<TenantChildOption> data = resultModel.getData();
                if (data == null || data.size() == 0) {
                    ToasterUtils.show("暂无可选择项");
                    return;
                }

                // Clears and refills the same list object, because the choose dialogs were given
                // this reference.
                childOptionsAdd.clear();
                childOptionsAdd.addAll(data);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
        });
    }
    /**
     * 设置默认附加选项
     *
     * @param type     附加项类型
     * @param optionId 设为默认的附加项id
     */
    private void setDefaultChildOptions(int type, List<String> optionId) {
        String optionIds = "";
        if (optionId.size() > 0) {
            // With no ids the empty string is sent, which leaves no option set as default.
            optionIds = TextStringUtils.listToString(optionId);
        }
        // The request body is the JSON of type, the constant 2 and the joined option ids.
        TenantDefaultOptionParam param = new TenantDefaultOptionParam(type, 2, optionIds);
        HttpUtils.post(proConText, HttpUrlW.setDefauldChildOptions(), new Gson().toJson(param), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult resultModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Any parseable response shows its message and reloads the catalogue so the
                // default flags are refreshed.
                ToasterUtils.show(resultModel.getMessage());
                getChildOptions(type);
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
        });
    }
    /**
     * 点击选择抵押金
     * @param position
     */
    private void clickSelectDeposit(int position) {
        // Positions 0 to 3 pick payTypeListDep entries 1 to 4; entry 0 is never chosen here.
        if (position == 0) {
            DepositOnSelectListener.selected(payTypeListDep.get(1));
        } else if (position == 1) {
            DepositOnSelectListener.selected(payTypeListDep.get(2));
        } else if (position == 2) {
            DepositOnSelectListener.selected(payTypeListDep.get(3));
        } else if (position == 3) {
            DepositOnSelectListener.selected(payTypeListDep.get(4));
        }
    }

    /**
     * 必填校验
     *
     * @return 是否通过校验
     */
    public boolean checkRequired(String type) {
        // Fields are checked in screen order and only the first gap is reported.
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            ToasterUtils.show("请选择合同开始时间");
            return false;
        }
        if (TextUtils.isEmpty(tvTimeLong.getText().toString())) {
            ToasterUtils.show("请选择合同期限");
            return false;
        }
        if (TextUtils.isEmpty(tvTimeStop.getText().toString())) {
            ToasterUtils.show("请输入合同结束时间");
            return false;
        }
        if (TextUtils.isEmpty(tvPayType.getText().toString())) {
            ToasterUtils.show("请选择付租方式");
            return false;
        }
        if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            ToasterUtils.show("请输入出房价格");
            return false;
        }
        if (TextUtils.isEmpty(etYajin.getText().toString().trim())) {
            ToasterUtils.show("请输入房屋押金");
            return false;
        }
        if (TextUtils.isEmpty(etDjPrice.getText().toString().trim())) {
            ToasterUtils.show("请输入定金金额");
            return false;
        }

        if (TextUtils.isEmpty(tvDjTimeLong.getText().toString().trim())) {
            ToasterUtils.show("请选择定金有效期");
            return false;
        }
        // A non-empty type also requires isShowSave and posts the data itself; onClick passes ""
        // so only the field checks run there.
        if (!type.equals("")) {
            if (!isShowSave) {
                showTip();
                return false;
            }else {
                eventPostData();
            }
        }
        return true;
    }

    /**
     * 发送
     */
    private void eventPostData() {
        // Requires both result and updateModel; the earnest id ties this edit to the existing
        // record.
        result.setEarnestId(updateModel.getEarnestId());
        result.setContractStartTime(tvStartTime.getText().toString());  //合同开始时间
        // With no term chosen, the limit fields keep whatever the received model held.
        if (contractTime != null) {
            result.setLimitYear(contractTime.getYear());               //合同年
            result.setLimitMonth(contractTime.getMonth());               //合同月
            result.setLimitDay(contractTime.getDay());                   //合同日
        }

        result.setContractEndTime(tvTimeStop.getText().toString());              //合同结束时间
        result.setAppointRentMoney(etPrice.getText().toString().trim());                         //出房价格

        result.setPaymentType(typePay);              //付租方式
        // Irregular rows are sent only for the irregular plan; other cycles leave the model's
        // irregular list as received.
        if (typePay == -1) {
            List<AddTenantDepositCollectModel.IrregularPayinfosDTO> irregularPayinfosDTOS = new ArrayList<>();
            for (int i = 0; i < resultIrregular.size(); i++) {
                AddTenantDepositCollectModel.IrregularPayinfosDTO irregularPayinfosDTO = new AddTenantDepositCollectModel.IrregularPayinfosDTO();
                irregularPayinfosDTO.setPayDate(resultIrregular.get(i).getPayDate());
                irregularPayinfosDTO.setPayMethod(resultIrregular.get(i).getPayMethod());
                irregularPayinfosDTO.setPayNumber(resultIrregular.get(i).getPayNumber());
                irregularPayinfosDTO.setValidStartDate(resultIrregular.get(i).getValidStartDate());
                irregularPayinfosDTO.setValidEndDate(resultIrregular.get(i).getValidEndDate());
                irregularPayinfosDTOS.add(irregularPayinfosDTO);
            }
            result.setIrregularPayinfos(irregularPayinfosDTOS);
        }
        result.setAppointEarnestMoney(etYajin.getText().toString().trim());                 //压金

        //获取其他押金选择
        List<AddTenantDepositCollectModel.OtherDepositDTO> otherDepositDTOS = new ArrayList<>();
        for (int i = 0; i < otherDepositAdapter.getData().size(); i++) {
            AddTenantDepositCollectModel.OtherDepositDTO otherDepositDTO = new AddTenantDepositCollectModel.OtherDepositDTO();
            otherDepositDTO.setBusinessType(businessType); //业务类型
            otherDepositDTO.setDicId(otherDepositAdapter.getData().get(i).getDicId());
            otherDepositDTO.setDicName(otherDepositAdapter.getData().get(i).getDicName());
            // Costs are sent rounded to 2 decimals, and a cost that is not a number is sent as 0.
            otherDepositDTO.setInfoValue(ConvertUtil.roundOne(ConvertUtil.convertToDouble(otherDepositAdapter.getData().get(i).getCost(), 0),2));
            otherDepositDTOS.add(otherDepositDTO);
        }

        result.setOtherDeposit(otherDepositDTOS);                                           //其他押金

        /*定金金额*/
        result.setEarnestMoney(etDjPrice.getText().toString());
        result.setEarnestValidDuration(tvDjTimeLong.getText().toString());               //定金有限期

        // Without a chosen salesman, the logged-in user id stored under "userId" is used.
        if (managerUser != null) {
            result.setSalesmanId(managerUser.getId());

        } else {
            result.setSalesmanId(PreferencesUtils.getString(proConText, "userId"));                    //业务员
        }

        Calendar calendar = Calendar.getInstance();
        // Records today as the earnest collection date.
        result.setPayEarnestTime(getTime(calendar.getTime()));                          //收取定金时间

        // This fragment also subscribes to this type, so sentParsms receives the same object back
        // and reassigns result to it.
        EventBus.getDefault().post(result);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(AddTenantDepositCollectModel addTenantDepositCollectModel){
        // A null post is ignored and the previous model kept; the latest non-null model wins.
        if (addTenantDepositCollectModel != null) {
            result = addTenantDepositCollectModel;
        }
    }
    /**
     * Keeps the plan that TenantIrregularActivity posts on 确定. An empty list is ignored, so the
     * previous rows are kept.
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
        // Drops the pending debounce run and any queued EDIT_OK so the handler does not touch
        // views after the fragment is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this); //要记得手动注销
        }
    }
    public void checkFocus() {
        // For whichever money field has focus, whole amounts lose their decimals and others are
        // shown as a double: "1200.0" becomes "1200" and "1200.50" becomes "1200.5".
        if (etPrice.hasFocus() && !TextUtils.isEmpty(etPrice.getText().toString())) {
            Double i = Double.valueOf(etPrice.getText().toString());
            if ((i-i.intValue()) == 0) {
                etPrice.setText(String.valueOf(i.intValue()));
            } else {
                etPrice.setText(String.valueOf(i));
            }
        }
        if (etYajin.hasFocus() && !TextUtils.isEmpty(etYajin.getText().toString())) {
            Double i = Double.valueOf(etYajin.getText().toString());
            if ((i-i.intValue()) == 0) {
                etYajin.setText(String.valueOf(i.intValue()));
            } else {
                etYajin.setText(String.valueOf(i));
            }
        }
    }
    private List<User> userList;
    /**
     * 获取业务人员列表
     */
    private void getUserList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrl.getUsers(), httpParams, new HttpCallBack() {

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);

                WorkUserModel resultModel = GsonUtils.parseFromJson(result, WorkUserModel.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                List<User> onsData = resultModel.getData();
                if (resultModel.getData() == null || onsData.size() == 0) {
                    ToasterUtils.show("暂无可选人员");
                    return;
                }
                userList = resultModel.getData();
                if (userList != null && userList.size() > 0) {
                    for (int i = 0; i < userList.size(); i++) {
                        if (userList.get(i).getId().equals(PreferencesUtils.getString(proConText,"userId"))) {
                            Logger.d("======== 你的业务人员 " + userList.get(i).getName());
                            tvManager.setText(userList.get(i).getName());
                            break;
                        }
                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
        });
    }
    /**
     * 选择人员
     */
    private void selectUser(int type) {
        SelectUserDialog dialog = null;
        if (type == 1) {
            dialog = new SelectUserDialog(managerUserOnSelectListener, "请选择业务员");
        }
        dialog.show(getChildFragmentManager(), "SelectUserDialog");
        dialog.setData(userList, userList.size()/2);
    }
}
