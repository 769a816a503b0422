/*
 * Collects the rent terms for a new tenant: contract start, term and end, payment interval, rent,
 * deposit, extra deposits, earnest amount and its validity, and the salesperson. Date pickers,
 * quick buttons and option wheels all write into a few shared fields (contractTime, typePay,
 * startTime) and recompute one another: a new start or term recomputes the end, a picked end
 * recomputes the term, and each term or interval change re-runs the hosting-contract and interval
 * checks. Pricing rules in dataDTO drive the minimum-price hints and the blocking checks run when
 * the user presses next. Extra deposits come from a server option list into a RecyclerView
 * adapter. On next, the fields are copied into an AddTenantDepositCollectModel that arrived
 * earlier through EventBus, the model is posted back, and the host listener is told to advance.
 */
package com.velvorio.module_all.fragment.dj;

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
import android.view.ViewGroup;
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
import com.velvorio.module_all.listeners.AddTenantDepositeFragmentController;
import com.velvorio.module_zz.model.AddTenantDepositChildOptionsModel;
import com.velvorio.module_zz.model.AddTenantDepositCollectModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.TenantAddDepositBeforeModel;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TenantDefaultOptionParam;
import com.velvorio.module_zz.model.TenantInrregularModel;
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
 * State lives in fields rather than in arguments, so most methods read the current TextView texts
 * and fields such as contractTime, typePay and startTime. A change made by one method is usually
 * followed by calls that refresh the others, so the order of those calls matters.
 */
public class AddTenantDepositeFragment extends BaseFragment implements View.OnClickListener, AddTenantDepositeFragmentController {
    private AddTenantParamsListener paramsListener;
    private int addType;
    private LinearLayout llStartTime;   //合同开始时间
    private LinearLayout llTimeStop;        //合同期限结束时间
    private LinearLayout llPayType;        //收租方式
    private TextView tvStartTime;       //合同开始时间
    private TextView day1;      //一天
    private TextView day2;      //两天
    private TextView day3;      //三天
    private TextView day4;      //周租
    private LinearLayout llTimeLong;       //合同期限
    private TextView tvTimeLong;      //合同期限文字
    private TextView years1;        //一年
    private TextView years2;        //两年
    private TextView years3;        //半年
    private TextView years4;        //三个月
    private TextView tvTimeStop;        //合同期限结束时间
    private TextView tvPayType;
    private TextView payType0;     //月付
    private TextView payType1;      //季付
    private TextView payType2;      //半年付
    private TextView payType3;      //年付
    private List<TextView> dayViewList;
    private List<TextView> yearViewList;
    private List<TextView> payTypeViewList;
    private LinearLayout payTypeLl;
    /**
     * Room data and rules: default deposit, pricing type and prices, contract end limits and
     * salesperson. It is set by newInstance or setTenantAddBeforeModel, and initView dereferences
     * it directly, so it must be set before the view is created.
     */
    private TenantAddDepositBeforeModel.DataDTO dataDTO;
    private String pricingMoney;
    private double pricingLease;
    private double pricingDeposit;
    private EditText etPrice;      //出房价格
    private TextView dqPriceTv;     //定价价格
    private LinearLayout dqdjPriceLl;
    private TextView dqdjPriceTv;   //低价文字提示
    private EditText etYajin;       //压金

    private TextView tenantDepositOneTv;
    private TextView tenantDepositTwoTv;
    private TextView tenantDepositThereTv;
    private TextView tenantDepositFourTv;
    private LinearLayout dqyjPriceLl;
    private TextView dqyjPriceTv;   //压金低价文字提示
    private LinearLayout tenantDepositAddLl;
    private LinearLayout tenantDepositDefaultLl;
    private ArrayList<Integer> yearList = new ArrayList<>();
    private ArrayList<Integer> dayList = new ArrayList<>();
    private ArrayList<Integer> mongthList = new ArrayList<>();

    private TextView djPrice1;      //200
    private TextView djPrice2;      //300
    private TextView djPrice3;      //500
    private TextView djPrice4;      //1000
    private TextView djPrice5;      //2000
    private EditText etDjPrice;     //定金
    private TextView djDay1;
    private TextView djDay2;
    private TextView djDay3;
    private TextView djDay4;
    private LinearLayout llDjTimeLong;
    private TextView tvDjTimeLong;
    private List<PayType> payTypeList = new ArrayList<>();
    private List<PayType> payTypeListDep = new ArrayList<>();
    private OptionsPickerView timeLongPicker;       //合同期限选择框
    private TimePickerView startTimePicker;     // 时间选择器实例
    private TimePickerView stopTimePicker;
    private TimePickerView djTimeLongPicker;
    private List<TextView>  dayDjViewList;
    private List<TextView>  dayDjPriceViewList;
    /**
     * Months per payment, taken from the chosen PayType: 1, 2, 3, 4, 6, 12, 24, 36 or 48, 0 for
     * full payment and -1 for the irregular schedule. It is also 0 before any choice is made.
     */
    private int typePay = 0;
    /**
     * Copy of typePay, kept only when showTipA finds that the interval fits the term. showTipPrice
     * looks up per-method prices with this value, while showDqdjPrice uses typePay.
     */
    private int typePayResult = 0;
    //自定义时长
    private ContractTime contractTime =  null;
    /**
     * Offset from today last applied by a start quick button. For the week button the day part
     * holds the count returned by DateUtils.getWeek.
     */
    private ContractTime contractTimeDay =  null;
    /**
     * Period last applied by an earnest-validity quick button. Only setTimeLongDjDay writes it.
     */
    private ContractTime contractTimeDjDay =  null;
    private int businessType = 0;       //业务类型
    /**
     * Written only by setTimeLong, as the computed end date string. It is sent to
     * TenantIrregularActivity as the "timeLong" extra.
     */
    private String timeLong = "";
    /**
     * Option list filled by getChildOptions. It is cleared and refilled in place, and this same
     * object is handed to every AddTenantDepositChooseDialog.
     */
    private List<TenantChildOption> childOptionsAdd = new ArrayList<>();
    /**
     * Dictionary ids of the chosen extra deposits. The list is seeded from dataDTO's other
     * deposits, replaced wholesale by the add dialog, extended by the default dialog and shrunk
     * when a row is deleted.
     */
    private List<String> selectDicId = new ArrayList<>();
    private List<TenantInrregularModel.DataDTO> resultIrregular = new ArrayList<>();
    private LinearLayout llManager;      //ll业务人员
    private TextView tvManager;      //业务人员text

    private RecyclerView tenantDepositRv;
    /**
     * Set to false after showTip raises a blocking error dialog, and while it is false the next
     * button re-runs showTip instead of continuing. showTip resets it to true at its start, so
     * only the latest check counts.
     */
    private Boolean isShowSave = true;  //下一步采集的信息符合规则
    /**
     * Today's date as yyyy-MM-dd, fixed in initView. The start quick buttons always offset from
     * it, so tapping "two days" twice still gives today plus two rather than plus four.
     */
    private String startTime = "";
    /**
     * Base date for the earnest-validity quick buttons and for their highlight check: the chosen
     * contract start if one is shown, otherwise startTime.
     */
    private String startDjTime = "";
    /**
     * Model that eventPostData fills and posts. It arrives only through sentParsms, so one must
     * have been posted on EventBus before the next button reaches eventPostData.
     */
    private AddTenantDepositCollectModel result = null;
    private AddTenantOtherDepositAdapter otherDepositAdapter;
    /**
     * Type of the selected deposit quick button: 0 none, 1 copies the rent, 2 doubles it, 3 and 4
     * are fixed amounts. While it is 1 or 2, the rent watcher rewrites the deposit field on every
     * rent change.
     */
    private int defaultDeposit = 0; //默认押金
    private TextView tvBefore;      //上一步
    private LinearLayout irregularLl;      //不规则账期
    private TextView tvNext;      // 下一步
    private List<User> userList;        //所有用户
    private User managerUser = null;        //业务员
    /**
     * Last earnest text seen by the watcher; mHandler reads it one second later.
     */
    private String etResult = "";
    /**
     * Amount last set by an earnest quick button. When the debounced text no longer equals it, the
     * quick-button highlight is cleared.
     */
    private String etBackResult = "";

    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    public void setTenantAddBeforeModel(TenantAddDepositBeforeModel.DataDTO dataDTO, String pricingMoney, int bussinessType) {
        this.dataDTO = dataDTO;
        this.pricingMoney = pricingMoney;
        this.businessType = bussinessType;
    }

    /**
     * Builds the fragment and passes the listener and room data through setters, not through the
     * argument bundle.
     */
    public static AddTenantDepositeFragment newInstance(TenantAddDepositBeforeModel.DataDTO dataDTO, int bussinessType, AddTenantParamsListener tenantInfoListener, String pricingMoney) {
        AddTenantDepositeFragment addTenantDepositaFragment = new AddTenantDepositeFragment();
        addTenantDepositaFragment.setParamsListener(tenantInfoListener);
        addTenantDepositaFragment.setTenantAddBeforeModel(dataDTO, pricingMoney, bussinessType);
        return addTenantDepositaFragment;
    }
    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_add_tenant_deposite;
    }
    /**
     * Binds the views, builds the pickers and the fixed option lists, then applies the room
     * defaults. EventBus registration comes first so that sentParsms and getUser receive events
     * while the view lives; onDestroy undoes it.
     */
    @Override
    protected void initView() {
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
        // One listener serves every tappable view, and onClick tells them apart by view id.
        setOnclickListeners(this, llStartTime, llTimeStop, llTimeLong, llPayType, irregularLl, day1, day2, day3, day4,
                djPrice1, djPrice2, djPrice3, djPrice4, djPrice5,
                djDay1, djDay2, djDay3, djDay4,
                years1, years2, years3, years4, payType0, payType1, payType2, payType3,
                tenantDepositAddLl,tenantDepositDefaultLl,tenantDepositOneTv,tenantDepositTwoTv,tenantDepositThereTv,tenantDepositFourTv,llDjTimeLong,
                llManager, tvBefore, tvNext);
        //初始化时间选择器
        startTimePicker = initCustomTimePicker(startSetListener);
        // The two plain date pickers share one builder but get separate listener objects, so each
        // Complete button calls back into its own handler. The earnest picker only allows dates
        // from today on, and the term picker is a three-wheel options picker.
        stopTimePicker = initCustomTimePicker(stopSetListener);
        djTimeLongPicker = initCustomTimePickerOne(djTimeLongSetListener);
        timeLongPicker = initCustomOptionPicker(longSetListener);

        // Each view list keeps the order of the indices passed to the clickSelect methods, which
        // highlight entry i when i equals the chosen index.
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

        // Captured once here; later date picks change tvStartTime but never this field.
        startTime = getTime(Calendar.getInstance().getTime());

        // Wheel values equal their positions: years 0–20, months 0–11, days 0–29. This lets
        // longSetListener read the selected value straight from the index.
        for (int i = 0; i < 21; i++){
            yearList.add(i);
        }

        for (int i = 0; i < 12; i++){
            mongthList.add(i);
        }

        for (int i = 0; i < 30; i++){
            dayList.add(i);
        }

        // The int in each PayType is the months per payment, and it is what typePay, showTipA and
        // the pricing lookups compare. clickSelectPayType relies on positions 0, 2, 4 and 5
        // holding types 1, 3, 6 and 12.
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

        // Types 0 to 4 here match the defaultDeposit values handled in DepositOnSelectListener.
        // clickSelectDeposit picks positions 1 to 4.
        payTypeListDep.add(new PayType(0, "不默认", false));
        payTypeListDep.add(new PayType(1, "押1", false));
        payTypeListDep.add(new PayType(2, "押2", false));
        payTypeListDep.add(new PayType(3, "1000", false));
        payTypeListDep.add(new PayType(4, "2000", false));

        // The fourth earnest-validity button cannot be tapped, though setTimeDjCompare still
        // highlights it when a picked date matches its 30-day offset.
        djDay4.setEnabled(false);
        addType = 0;

        // Installs the amount limits and money watchers, fills the extra-deposit list and starts
        // its option fetch, then shows the minimum rent and deposit hints for the pricing rules.
        setEditTextChanged();   //金额框输入限制
        setAdapterList();
        showDqdjPrice("出房价格");
        showDqdjPrice("押金");

        // The room default is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException. Only "1" and "2" also press a quick button. The rent field is
        // still empty at this point, so "1" copies empty text into the deposit and "2" leaves the
        // deposit unchanged.
        if (dataDTO.getDefaultDeposit() != null){
            defaultDeposit = Integer.valueOf(dataDTO.getDefaultDeposit());
            if (dataDTO.getDefaultDeposit().equals("1")){
                clickSelectDeposit(0);
            } else if (dataDTO.getDefaultDeposit().equals("2")){
                clickSelectDeposit(1);
            }
        }
        // Shows the preset salesperson name. eventPostData still prefers a person picked on this
        // screen.
        if (dataDTO.getSalesmanName() != null && !dataDTO.getSalesmanName().equals("")){
            tvManager.setText(dataDTO.getSalesmanName());
        }
    }

    /**
     * Dispatches by view id. Each case opens a picker or dialog, or forwards to a clickSelect
     * method with the button's index.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_start_time:
                //弹出时间选择器
                startTimePicker.show();
                break;
            case R.id.day_1:
                clickSelectDayTime(0);
                break;
            case R.id.day_2:
                clickSelectDayTime(1);
                break;
            case R.id.day_3:
                clickSelectDayTime(2);
                break;
            case R.id.day_4:
                clickSelectDayTime(3);
                break;
            // The first two deposit buttons derive the deposit from the rent, so a rent must be
            // entered first. The fixed-amount buttons below have no such requirement.
            case R.id.tenant_deposit_one_tv:
                if (TextUtils.isEmpty(etPrice.getText().toString())){
                    ToasterUtils.show("请输入出房价格");
                    return;
                }
                clickSelectDeposit(0);
                break;
            case R.id.tenant_deposit_two_tv:
                if (TextUtils.isEmpty(etPrice.getText().toString())){
                    ToasterUtils.show("请输入出房价格");
                    return;
                }
                clickSelectDeposit(1);
                break;
            case R.id.tenant_deposit_there_tv:
                clickSelectDeposit(2);
                break;
            case R.id.tenant_deposit_four_tv:
                clickSelectDeposit(3);
                break;
            case R.id.dj_price_1:
                clickSelectDayDjPrice("200");
                break;
            case R.id.dj_price_2:
                clickSelectDayDjPrice("300");
                break;
            case R.id.dj_price_3:
                clickSelectDayDjPrice("500");
                break;
            case R.id.dj_price_4:
                clickSelectDayDjPrice("1000");
                break;
            case R.id.dj_price_5:
                clickSelectDayDjPrice("2000");
                break;
            case R.id.dj_day_1:
                clickSelectDayDjTime(0);
                break;
            case R.id.dj_day_2:
                clickSelectDayDjTime(1);
                break;
            case R.id.dj_day_3:
                clickSelectDayDjTime(2);
                break;
            case R.id.dj_day_4:
                clickSelectDayDjTime(3);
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
            case R.id.ll_dj_time_long:
                djTimeLongPicker.show();
                break;
            case R.id.ll_time_long:
                timeLongPicker.show();
                break;
            case R.id.ll_time_stop:
                stopTimePicker.show();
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
            case R.id.ll_manager:       //业务员
                chooseUser(4);
                break;
            // The irregular schedule screen needs the start, term and end. It receives the end
            // date, the start date and timeLong as extras.
            case R.id.irregular_ll:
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

                Intent intent = new Intent(proConText, TenantIrregularActivity.class);
                intent.putExtra("leaseEndtime", tvTimeStop.getText().toString());
                intent.putExtra("leaseStarttime", tvStartTime.getText().toString());
                intent.putExtra("timeLong", timeLong);
                startActivity(intent);
                break;
            // Opens the option dialog in "add" mode; the confirmed choice comes back through
            // deliverConfirmListener.
            case R.id.tenant_deposit_add_ll:
                //新增押金弹框
                new AddTenantDepositChooseDialog("请选择其他押金", childOptionsAdd, selectDicId, deliverConfirmListener, "add")
                        .show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            // Same dialog in "def" mode, used for marking default options; it reports through the
            // same listener.
            case R.id.tenant_deposit_default_ll:
                new AddTenantDepositChooseDialog("请选择其他押金", childOptionsAdd, selectDicId, deliverConfirmListener, "def")
                        .show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.tv_before:
                paramsListener.onTenantInfoReady();
                break;
            // Next runs its gates in order and stops at the first failure: a pending blocking rule
            // from showTip, the required fields, the minimum rent, deposit and earnest amounts,
            // then the earliest-start rule. A failing price check also empties its field. Only
            // when every gate passes is the model filled and posted and the host told to move on.
            case R.id.tv_next:
                if (isShowSave) {
                }else {
                    showTip();      //弹框提示
                    break;
                }
                if (!checkRequired("")){
                    break;
                }
                //先弹出框提示 在直接执行下一步
                if (!showTipPrice(etPrice.getText().toString().trim(), "出房价格")) {
                    break;
                }
                if (!showTipPrice(etYajin.getText().toString().trim(), "押金")) {
                    break;
                }
                if (!showTipPrice(etDjPrice.getText().toString().trim(), "定金金额")) {
                    break;
                }
                if (!setJtTime(tvStartTime.getText().toString())){
                    break;
                }
                eventPostData();
                paramsListener.oTenantOtherInfoReady();
                break;
        }
    }

    /**
     * Opens the user search screen. The chosen person comes back as an AddUserSelectEvent carrying
     * the same type, handled by getUser.
     */
    @Override
    public void chooseUser(int type) {
        Intent intent = new Intent(proConText, UserSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("location", "add");
        startActivity(intent);
    }

    /**
     * Builds a User from the event. Type 4 is the value the salesperson row sends, so only that
     * type sets managerUser and the label.
     */
    @Subscribe
    public void getUser(AddUserSelectEvent event) {
        User user = new User();
        user.setId(event.getUserVO().getId());
        user.setName(event.getUserVO().getUserName());

        if (event.getType() == 4) {
            managerUserOnSelectListener.selected(user);  //业务员
        }
    }

    /**
     * Builds a year/month/day picker whose result goes to the given listener; that listener's
     * customLayout wires the layout's Complete and Clear buttons.
     */
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        /*
        * 注意事项：
        * 自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针.
        */
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Adding one day's milliseconds makes the wheels open on tomorrow.
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis()+86400000);
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year,0,1);
        endDate.set(year+20,11,31);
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

                        //自定义布局中的控件初始化及事件处理
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false,false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    /**
     * Same picker as above, but it opens on today. setRangDate limits choices to today through 31
     * December twenty years on; Calendar months are 0-based, so 11 is December.
     */
    @Override
    public TimePickerView initCustomTimePickerOne(PickTimeSetListener pickTimeSetListener) {
        /*
         * 注意事项：
         * 自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针.
         */
        //时间选择器 ，自定义布局，可选范围从今天开始
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int year = startDate.get(Calendar.YEAR);
        startDate.set(year, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(year+20,11,31);
        return new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        //自定义布局中的控件初始化及事件处理
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false,false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    //  开始时间选择器
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        // Complete calls returnData, which makes the picker report the wheel date to onTimeSelect
        // below, then closes the picker. Clear only closes it, so nothing changes.
        @Override
        public void customLayout(View v) {
            TextView tvComplate = v.findViewById(R.id.tv_complete);
            TextView tvClear = v.findViewById(R.id.tv_clear);
            tvComplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }

        // A new start is refused when a validity date exists and getDistanceTime(validity, new
        // start) is negative; this is the same comparison djTimeLongSetListener makes. It is also
        // refused when setJtTime rejects it. Otherwise the day shortcuts are reset, the start is
        // shown, and setTimeCompare recomputes the end and highlights a shortcut if the date
        // matches one.
        @Override
        public void onTimeSelect(Date date, View v) {
            //时间选择器选择完成了，选择的时间是：date
            if (!TextUtils.isEmpty(tvDjTimeLong.getText().toString())) {
                long distance = DateUtils.getDistanceTime(tvDjTimeLong.getText().toString(), getTime(date));
                if (distance < 0) {
                    ToasterUtils.show("定金有效期不能小于合同起算时间");
                    return;
                }
            }
            if (setJtTime(getTime(date)) == false){
                return;
            }
            for (int i = 0; i < dayViewList.size(); i++) {
                dayViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                dayViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
            tvStartTime.setText(getTime(date));

            /**
             * 联动 变化定义租约 开始时间
             */
            setTimeCompare();
        }
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    /**
     * Formats as yyyy-MM-dd in the default time zone. Every date comparison in this class works on
     * these strings, so time of day never matters. A new formatter is created on each call.
     */
    @Override
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
//  合同起算时间变化
    private void setTimeStop() {
        // End = start + years, then months, then days, minus one day, so a one-year term from the
        // 10th of a month ends on the 9th of that month a year later. Nothing happens until a term
        // has been chosen.
        if (tvStartTime.getText() != null && contractTime != null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.string2Date(tvStartTime.getText().toString(), "yyyy-MM-dd"));
            if (contractTime.getYear() > 0) {
                calendar.add(calendar.YEAR, contractTime.getYear());
            }
            if (contractTime.getMonth() > 0) {
                calendar.add(calendar.MONTH, contractTime.getMonth());
            }
            if (contractTime.getDay() > 0) {
                calendar.add(calendar.DAY_OF_MONTH, contractTime.getDay());
            }
            // The minus one makes the term include its start day. Because months are added before
            // days, Calendar clamps month ends: a one-month term from the 31st of a month followed
            // by a 30-day month gives the 30th, then the 29th.
            calendar.add(calendar.DAY_OF_MONTH, -1);
            tvTimeStop.setText(getTime(calendar.getTime()));
        }
    }
    /**
     * Recomputes the end from the shown start, then checks whether the start equals today plus 1,
     * 2 or 3 days or plus the week offset, and highlights that shortcut if so. When nothing
     * matches, no highlight is removed; the caller clears them beforehand. A ParseException from
     * DateUtils is printed and the highlight step is skipped.
     */
    @Override
    public void setTimeCompare() {
        setTimeStop();
        try {
            String dayOne = DateUtils.getOldDateNew(startTime, 1, "yyyy-MM-dd");
            String dayTwo = DateUtils.getOldDateNew(startTime, 2, "yyyy-MM-dd");
            String dayThere = DateUtils.getOldDateNew(startTime, 3, "yyyy-MM-dd");
            // getWeek's result is used as a day offset from today for the week shortcut, the same
            // offset setTimeLongDay applies.
            int weekOut = DateUtils.getWeek(startTime);

            //周租所对应的天
            String weekUp = DateUtils.getOldDateNew(startTime, weekOut, "yyyy-MM-dd");

            // The checks run in sequence and a later match overrides an earlier one, so if the
            // week offset equals 1, 2 or 3 days, the week button wins.
            int index = -1;
            if (tvStartTime.getText().toString().equals(dayOne)) {
                index = 0;
            }
            if (tvStartTime.getText().toString().equals(dayTwo)) {
                index = 1;
            }
            if (tvStartTime.getText().toString().equals(dayThere)) {
                index = 2;
            }
            if (tvStartTime.getText().toString().equals(weekUp)) {
                index = 3;
            }

            if (index == -1) {

            } else {
                // 设置点击样式
                for (int i = 0; i < dayViewList.size(); i++) {
                    dayViewList.get(i).setBackgroundResource(i == index ? R.drawable.fill_geen_button_3dp: R.drawable.empty_e6f0ef_3dp);
                    dayViewList.get(i).setTextColor(Color.parseColor(i == index ? "#ffffff" :"#526663"));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //  定金有效期
    PickTimeSetListener djTimeLongSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvComplate = v.findViewById(R.id.tv_complete);
            TextView tvClear = v.findViewById(R.id.tv_clear);
            tvComplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (djTimeLongPicker != null) {
                        djTimeLongPicker.returnData();
                    }
                    djTimeLongPicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    djTimeLongPicker.dismiss();
                }
            });
        }
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }

        // A validity date is refused when getDistanceTime(picked, start) is negative. On success
        // the quick buttons are cleared and the date is shown. startDjTime is set to the current
        // start before setTimeDjCompare, so the highlight check uses the same base as the quick
        // buttons.
        @Override
        public void onTimeSelect(Date date, View v) {
            //时间选择器选择完成了，选择的时间是：date
            if (!TextUtils.isEmpty(tvStartTime.getText().toString())){
                long distance = DateUtils.getDistanceTime(getTime(date), tvStartTime.getText().toString());
                if (distance < 0){
                    ToasterUtils.show("定金有效期不能小于合同起算时间");
                    return;
                }
            }
            // 设置点击样式
            for (int i = 0; i < dayDjViewList.size(); i++) {
                dayDjViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                dayDjViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
            tvDjTimeLong.setText(getTime(date));
            startDjTime = tvStartTime.getText().toString();
            setTimeDjCompare();
        }
    };

    /**
     * Validity = base date plus the given years, months and days, without the one-day reduction
     * the contract end gets. The 7-day button on a start of the 10th therefore gives the 17th. An
     * all-zero period is refused with a toast.
     */
    @Override
    public void setTimeLongDjDay(int year, int month, int day) {
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的定金有效期");
            return;
        }
        /**
         * 点击设置 定金时长
         */
        if (!TextUtils.isEmpty(tvStartTime.getText().toString())){
            startDjTime = tvStartTime.getText().toString();
        }else {
            startDjTime = startTime;
        }

        contractTimeDjDay = new ContractTime(year, month, day);
        if (!TextUtils.isEmpty(startDjTime)) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.string2Date(startDjTime, "yyyy-MM-dd"));
            if (contractTimeDjDay.getYear() > 0) {
                calendar.add(calendar.YEAR, contractTimeDjDay.getYear());
            }
            if (contractTimeDjDay.getMonth() > 0) {
                calendar.add(calendar.MONTH, contractTimeDjDay.getMonth());
            }
            if (contractTimeDjDay.getDay() > 0) {
                calendar.add(calendar.DAY_OF_MONTH, contractTimeDjDay.getDay());
            }

            tvDjTimeLong.setText(getTime(calendar.getTime()));
            /**联动 */
            setTimeDjCompare();
        }
    }

    /**
     * Highlights the validity button whose offset from startDjTime (3, 5, 7 or 30 days) equals the
     * shown date. When none matches, the current highlights stay.
     */
    @Override
    public void setTimeDjCompare() {
        /**
         * 联动点亮 定金时长 快捷按钮
         */
        try {
            String dayOne = DateUtils.getOldDateNew(startDjTime, 3, "yyyy-MM-dd");
            String dayTwo = DateUtils.getOldDateNew(startDjTime, 5, "yyyy-MM-dd");
            String dayThere = DateUtils.getOldDateNew(startDjTime, 7, "yyyy-MM-dd");
            String dayFour = DateUtils.getOldDateNew(startDjTime, 30, "yyyy-MM-dd");

            int index = -1;
            if (tvDjTimeLong.getText().toString().equals(dayOne)) {
                index = 0;
            }
            if (tvDjTimeLong.getText().toString().equals(dayTwo)) {
                index = 1;
            }
            if (tvDjTimeLong.getText().toString().equals(dayThere)) {
                index = 2;
            }
            if (tvDjTimeLong.getText().toString().equals(dayFour)) {
                index = 3;
            }

            if (index == -1) {

            } else {
                // 设置点击样式
                for (int i = 0; i < dayDjViewList.size(); i++) {
                    dayDjViewList.get(i).setBackgroundResource(i == index ? R.drawable.fill_geen_button_3dp: R.drawable.empty_e6f0ef_3dp);
                    dayDjViewList.get(i).setTextColor(Color.parseColor(i == index ? "#ffffff" :"#526663"));
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //    合同期限结束时间选择器（结束时间）
    PickTimeSetListener stopSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvComplate = v.findViewById(R.id.tv_complete);
            TextView tvClear = v.findViewById(R.id.tv_clear);
            tvComplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stopTimePicker != null) {
                        stopTimePicker.returnData();
                    }
                    stopTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopTimePicker.dismiss();
                }
            });
        }
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }

        // A pick is refused when getDistanceTime(start, picked) is positive. Otherwise the years,
        // months and days between the dates become the term through setTimeLong, which also
        // updates contractTime, the term label and timeLong and runs the checks. With no start
        // shown, only the end is set.
        @Override
        public void onTimeSelect(Date date, View v) {
            //时间选择器选择完成了，选择的时间是：date
            if (!TextUtils.isEmpty(tvStartTime.getText().toString())){
                long distance = DateUtils.getDistanceTime(tvStartTime.getText().toString(), getTime(date));
                if (distance > 0){
                    ToasterUtils.show("合同结束时间不能早于合同开始时间");
                    return;
                }
                /**
                 * 联动 变化定义租约 期限
                 */
                ContractTime contractTime = DateUtils.calculateDateDeltaYMD(tvStartTime.getText().toString(), getTime(date));
                setTimeLong(contractTime.getYear(), contractTime.getMonth(), contractTime.getDay());
            }
            // The picked date overwrites the end setTimeLong just computed. showTip then runs
            // again because the end text has changed since setTimeLong checked it.
            tvTimeStop.setText(getTime(date));
            showTip();  //单独控制结束时间
        }
    };

    //自定义年月日选择器
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvComplate = v.findViewById(R.id.tv_complete);
            TextView tvClear = v.findViewById(R.id.tv_clear);

            tvComplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeLongPicker != null) {
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeLongPicker.dismiss();

                }
            });

        }

        @Override
        public void onTimeSelect(Date date, View v) {

        }

        // Wheel positions map to values through the lists, which equal their positions. The year
        // quick buttons are cleared because a custom term is now in use. A choice of 0/0/0 is
        // rejected by setTimeLong.
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v){
            setTimeLong(yearList.get(options1), mongthList.get(option2), dayList.get(options3));
            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    };

    /**
     * Builds a non-linked three-wheel options picker. Its buttons are relabelled and then wired by
     * the listener's customLayout, and a confirmed selection is forwarded to the listener's
     * onOptionsSelect.
     */
    @Override
    public OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {

        /**
         * 注意事项
         * 1.自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针。
         * 2.因为put了一个任意布局在选择器布局中，按钮的响应需要自己处理。
         */
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                pickTimeSetListener.onOptionsSelect(options1, option2, options3, v);

            }
        })
                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_complete);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_clear);
                        tvSubmit.setText("确定");
                        tvCancel.setText("取消");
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
        // setNPicker treats the three lists as independent wheels, and setSelectOptions starts all
        // three at position 0.
        pvCustomOptions.setNPicker(yearList,mongthList,dayList);
        pvCustomOptions.setSelectOptions(0,0,0);
        return pvCustomOptions;
    }

    /**
     * Stores the term and shows it as years, months and days. It recomputes the end (start + term
     * − 1 day) into both timeLong and the end label, then runs showTip and showTipA. It is called
     * by the year quick buttons, the term wheels and the end picker.
     */
    @Override
    public void setTimeLong(int year, int month, int day) {
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的合同时长");
            return;
        }
        contractTime = new ContractTime(year, month, day);
        tvTimeLong.setText(year + "年" + month + "月" + day + "天");
        /**
         * 点击设置 期限时间后联动设置期限结束时间
         */
        if (tvStartTime.getText() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.string2Date(tvStartTime.getText().toString(), "yyyy-MM-dd"));
            if (contractTime.getYear() > 0) {
                calendar.add(calendar.YEAR, contractTime.getYear());
            }
            if (contractTime.getMonth() > 0) {
                calendar.add(calendar.MONTH, contractTime.getMonth());
            }
            if (contractTime.getDay() > 0) {
                calendar.add(calendar.DAY_OF_MONTH, contractTime.getDay());
            }
            calendar.add(calendar.DAY_OF_MONTH, -1);
            timeLong = getTime(calendar.getTime());
            tvTimeStop.setText(getTime(calendar.getTime()));
        }
        // The order matters: showTip reads the end just written, and showTipA reads the
        // contractTime just stored.
        showTip();
        showTipA();
    }

    //天数
    @Override
    public void setTimeLongDay(int year, int month, int day) {
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的合同起算时间");
            return;
        }
        // Moves the contract start to today (startTime) plus the given offset; day -1 stands for
        // the week button and is replaced by getWeek's count. The new start must pass setJtTime
        // before it is shown, and then setTimeStop recomputes the end for the current term.
        contractTimeDay = new ContractTime(year, month, day);
        if (day == -1) {
            int week = DateUtils.getWeek(startTime);
            contractTimeDay = new ContractTime(year, month, week);
        }
        /**
         * 点击设置 起算时长后联动设置期限结束时间
         */
        if (!startTime.equals("")) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.string2Date(startTime, "yyyy-MM-dd"));
            if (contractTimeDay.getYear() > 0) {
                calendar.add(calendar.YEAR, contractTimeDay.getYear());
            }
            if (contractTimeDay.getMonth() > 0) {
                calendar.add(calendar.MONTH, contractTimeDay.getMonth());
            }
            if (contractTimeDay.getDay() > 0) {
                calendar.add(calendar.DAY_OF_MONTH, contractTimeDay.getDay());
            }
            // When the earliest-start rule rejects the date, both the start label and the end stay
            // as they were.
            if(setJtTime(getTime(calendar.getTime())) == false){
                return;
            }
            tvStartTime.setText(getTime(calendar.getTime()));
            setTimeStop();
        }

    }

    /**
     * Indices 0–2 give starts 1, 2 and 3 days from today, and index 3 gives the week offset. The
     * tapped button is then highlighted and the others reset.
     */
    @Override
    public void clickSelectDayTime(int index) {
        //时间天数点击事件
        if (index == 0) {
            setTimeLongDay(0, 0, 1);
        }
        if (index == 1) {
            setTimeLongDay(0, 0, 2);
        }
        if (index == 2) {
            setTimeLongDay(0, 0, 3);
        }
        if (index == 3) {
            //周的时候 day 给个 -1 的值
            setTimeLongDay(0, 0, -1);
        }

        // 设置点击样式
        for (int i = 0; i < dayViewList.size(); i++) {
            dayViewList.get(i).setBackgroundResource(i == index ? R.drawable.fill_geen_button_3dp: R.drawable.empty_e6f0ef_3dp);
            dayViewList.get(i).setTextColor(Color.parseColor(i == index ? "#ffffff" :"#526663"));
        }
    }

    /**
     * Maps the amount to its button index, highlights that button and fills the earnest field with
     * the cursor at the end. It records the amount in etBackResult, so the debounced check in
     * mHandler keeps the highlight for exactly this text. An amount not in the list changes
     * nothing.
     */
    @Override
    public void clickSelectDayDjPrice(String price) {
        /**
         * 点击定金200 300 500 1000 2000快捷价格
         */
        int index = -1;
        if (price.equals("200")){
            index = 0;
        }
        if (price.equals("300")){
            index = 1;
        }
        if (price.equals("500")) {
            index = 2;
        }
        if (price.equals("1000")) {
            index = 3;
        }if (price.equals("2000")) {
            index = 4;
        }
        if (index == -1){

        }else {
            // 设置点击样式
            for (int i = 0; i < dayDjPriceViewList.size(); i++) {
                dayDjPriceViewList.get(i).setBackgroundResource(i == index ? R.drawable.fill_geen_button_3dp: R.drawable.empty_e6f0ef_3dp);
                dayDjPriceViewList.get(i).setTextColor(Color.parseColor(i == index ? "#ffffff" :"#526663"));
            }
            etDjPrice.setText(price);
            etDjPrice.setSelection(etDjPrice.getText().length());
            etBackResult = price;
        }
    }

    /**
     * The buttons map to 3, 5, 7 and 30 days of validity from the base date chosen in
     * setTimeLongDjDay.
     */
    @Override
    public void clickSelectDayDjTime(int index) {
        //定金有效天数点击事件
        if (index == 0) {
            setTimeLongDjDay(0, 0, 3);
        }
        if (index == 1) {
            setTimeLongDjDay(0, 0, 5);
        }
        if (index == 2) {
            setTimeLongDjDay(0, 0, 7);
        }
        if (index == 3) {
            setTimeLongDjDay(0, 0, 30);
        }
    }

    /**
     * The buttons map to terms of one year, two years, six months and three months. The tapped one
     * is highlighted and the rest reset.
     */
    @Override
    public void clickSelectTime(int index){
        //合同期限点击事件
        if (index == 0) {
            setTimeLong(1, 0, 0);
        }
        if (index == 1) {
            setTimeLong(2, 0, 0);
        }

        if (index == 2) {
            setTimeLong(0, 6, 0);
        }

        if (index == 3) {
            setTimeLong(0, 3, 0);
        }

        // 设置点击样式
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == index ? R.drawable.fill_geen_button_3dp: R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i == index ? "#ffffff" :"#526663"));
        }
    }

    @Override
    public void showPayTypeSelect(){
        //收租方式弹出
        PaytypeDialog paytypeDialog = new PaytypeDialog(payTypeOnSelectListener, "请选择付租方式");
        paytypeDialog.show(getChildFragmentManager(), "PaytypeDialog");
        /**
         *  设置 付租款式已选择的方式
         */
        int index = 0;
        // Preselects the wheel entry whose name matches the current label. It falls back to the
        // first entry when the label is empty or matches nothing.
        if (!TextUtils.isEmpty(tvPayType.getText().toString())) {
            for (int i = 0; i < payTypeList.size(); i++) {
                if (payTypeList.get(i).getName().equals(tvPayType.getText().toString())) {
                    index = i;
                    break;
                }
            }
        }
        paytypeDialog.setData(payTypeList, index);

    }

    /**
     * Quick buttons 0–3 map to list positions 0, 2, 4 and 5, that is types 1, 3, 6 and 12; any
     * other index falls to position 5. The choice goes through the same listener as the dialog.
     */
    @Override
    public void clickSelectPayType(int index) {
        //快捷收租方式点击 对应 月付 季付 半年付 年付
        int position;
        if (index == 0) {
            position = 0;
        } else if (index == 1) {
            position = 2;
        } else if (index == 2) {
            position = 4;
        } else {
            position = 5;
        }
        payTypeOnSelectListener.selected(payTypeList.get(position));
    }

    /**
     * Stores the chosen salesperson for eventPostData and shows the name.
     */
    WheelSelectOneDialog.OnSelectListener<User> managerUserOnSelectListener = new WheelSelectOneDialog.OnSelectListener<User>() {
        @Override
        public void selected(User model) {
            managerUser = model;
            tvManager.setText(model.getName());
        }
    };

    /**
     * Stores the deposit type and highlights the button whose list entry, at positions 1–4, has
     * that type. It then fills the deposit: type 1 copies the rent, type 2 doubles it and
     * truncates with intValue (rent 1500.75 gives 3001), and types 3 and 4 use fixed amounts. With
     * type 2 and no rent, the deposit keeps its text.
     */
    WheelSelectOneDialog.OnSelectListener<PayType> DepositOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {

        @Override
        public void selected(PayType model) {
            //默认押金选择回调
            defaultDeposit = model.getType();
            //设置默认押金界面显示
            tenantDepositOneTv.setBackgroundResource(payTypeListDep.get(1).getType() == model.getType() ? R.drawable.fill_green_3dp: R.drawable.empty_e6f0ef_3dp);
            tenantDepositTwoTv.setBackgroundResource(payTypeListDep.get(2).getType() == model.getType() ? R.drawable.fill_green_3dp: R.drawable.empty_e6f0ef_3dp);
            tenantDepositThereTv.setBackgroundResource(payTypeListDep.get(3).getType() == model.getType() ? R.drawable.fill_green_3dp: R.drawable.empty_e6f0ef_3dp);
            tenantDepositFourTv.setBackgroundResource(payTypeListDep.get(4).getType() == model.getType() ? R.drawable.fill_green_3dp: R.drawable.empty_e6f0ef_3dp);
            tenantDepositOneTv.setTextColor(Color.parseColor(payTypeListDep.get(1).getType() == model.getType() ? "#ffffff" :"#526663"));
            tenantDepositTwoTv.setTextColor(Color.parseColor(payTypeListDep.get(2).getType() == model.getType() ? "#ffffff" :"#526663"));
            tenantDepositThereTv.setTextColor(Color.parseColor(payTypeListDep.get(3).getType() == model.getType() ? "#ffffff" :"#526663"));
            tenantDepositFourTv.setTextColor(Color.parseColor(payTypeListDep.get(4).getType() == model.getType() ? "#ffffff" :"#526663"));

            if (defaultDeposit == 1){
                etYajin.setText(etPrice.getText());
            }else if (defaultDeposit == 2){
                if (!TextUtils.isEmpty(etPrice.getText().toString())){
                    Double money = Double.valueOf(etPrice.getText().toString()) * 2;
                    etYajin.setText(String.valueOf(money.intValue()));
                }
            }else if (defaultDeposit == 3){
                etYajin.setText("1000");
            }else if (defaultDeposit == 4){
                etYajin.setText("2000");
            }
            etYajin.setSelection(etYajin.getText().length());
        }
    };

    /**
     * Type -1 shows the irregular schedule row and hides the quick buttons. Any other type
     * highlights the matching quick button, refreshes the minimum-price hints for this interval
     * and checks the interval against the term through showTipA. Types without a quick button,
     * such as 2 or 24, leave all four unhighlighted.
     */
    WheelSelectOneDialog.OnSelectListener<PayType> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        @Override
        public void selected(PayType model) {
            //收租方式选择回调
            typePay = model.getType();
            tvPayType.setText(model.getName());
            //设置收租方式界面显示 如果没有不规则账期 就是金额
            if (typePay == -1) {
                irregularLl.setVisibility(View.VISIBLE);
                payTypeLl.setVisibility(View.GONE);
            }else {
                irregularLl.setVisibility(View.GONE);
                payTypeLl.setVisibility(View.VISIBLE);
                payType0.setBackgroundResource(payTypeList.get(0).getType() == model.getType() ? R.drawable.fill_green_3dp: R.drawable.empty_e6f0ef_3dp);
                payType1.setBackgroundResource(payTypeList.get(2).getType() == model.getType() ? R.drawable.fill_green_3dp: R.drawable.empty_e6f0ef_3dp);
                payType2.setBackgroundResource(payTypeList.get(4).getType() == model.getType() ? R.drawable.fill_green_3dp: R.drawable.empty_e6f0ef_3dp);
                payType3.setBackgroundResource(payTypeList.get(5).getType() == model.getType() ? R.drawable.fill_green_3dp: R.drawable.empty_e6f0ef_3dp);
                payType0.setTextColor(Color.parseColor(payTypeList.get(0).getType() == model.getType() ? "#ffffff" :"#526663"));
                payType1.setTextColor(Color.parseColor(payTypeList.get(2).getType() == model.getType() ? "#ffffff" :"#526663"));
                payType2.setTextColor(Color.parseColor(payTypeList.get(4).getType() == model.getType() ? "#ffffff" :"#526663"));
                payType3.setTextColor(Color.parseColor(payTypeList.get(5).getType() == model.getType() ? "#ffffff" :"#526663"));
                showDqdjPrice("出房价格");
                showDqdjPrice("押金");
                showTipA();
            }
        }
    };

    /**
     * Checks the end date against the hosting contract in three stages and stops at the first
     * dialog. Warnings use TenantDialog and leave isShowSave true. Errors use
     * AddTenantCollectErrorDialog and set it false, which blocks next. Without a hosting end date,
     * nothing is checked.
     */
    @Override
    public void showTip(){
        /**
         * 选择月份的时候    判断所选日期是否跟他人合同重叠起来
         */
        isShowSave = true;
        if (StringUtils.isEmpty(dataDTO.getHostingEndTime())){
            return;
        }
        String timeNow = tvTimeStop.getText().toString();       //输出框的结束日期
        long myTime =  DateUtils.getDistanceTime(timeNow, TextUtils.isEmpty(dataDTO.getHostingEndTime())?"":dataDTO.getHostingEndTime());
        // With no allowance (missing or "0"), any myTime of 1 or more only warns. With an
        // allowance of N, N×30 is tolerated: for N = 2, a myTime of 75 exceeds 60 and blocks,
        // while 50 moves on to the next stage.
        if (dataDTO.getTenantsEndHt() == null || dataDTO.getTenantsEndHt().equals("0")){
            if (myTime >= 1){
                TenantDialog dialog = new TenantDialog(1, String.valueOf(myTime), TextUtils.isEmpty(dataDTO.getHostingEndTime()) ?"":dataDTO.getHostingEndTime());
                dialog.show(getChildFragmentManager(), "TenantDialog");
                return;
            }
        }else {
            if (myTime >= 1 && (myTime - ConvertUtil.convertToDouble(dataDTO.getTenantsEndHt(), 0) * 30) > 0){
                isShowSave = false;
                String content = (TextUtils.isEmpty(dataDTO.getHostingEndTime()) ?"":dataDTO.getHostingEndTime());
                AddTenantCollectErrorDialog dialog = new AddTenantCollectErrorDialog(2, dataDTO.getTenantsEndHt(), ""+myTime, content, getActivity());
                dialog.show(getChildFragmentManager(), "AddTenantCollectErrorDialog");
                return;
            }
        }

        /**
         * 当前合同结束时间对比托管合同结束时间
         */
        long otherTime = DateUtils.getDistanceTime(TextUtils.isEmpty(dataDTO.getHostingEndTime())?"":dataDTO.getHostingEndTime(), tvTimeStop.getText().toString());
        // otherTime reverses the arguments: getDistanceTime(hosting end, end). With no setting,
        // values from 0 to 90 warn. With a setting of N, any value from 0 up to N×30 blocks, so N
        // = 3 blocks 40 but not 100.
        Logger.d("================== 001 "+otherTime);
       if (dataDTO.getTenantsEndLt() == null || dataDTO.getTenantsEndLt().equals("0")){
           if (otherTime <= 90 && otherTime >= 0){
               TenantDialog dialog = new TenantDialog(2, String.valueOf(otherTime), TextUtils.isEmpty(dataDTO.getHostingEndTime()) ?"":dataDTO.getHostingEndTime());
               dialog.show(getChildFragmentManager(), "TenantDialog");
               return;
           }
       }else {
            if (otherTime >= 0 && (otherTime - ConvertUtil.convertToDouble(dataDTO.getTenantsEndLt(), 0) * 30) <= 0){
                isShowSave = false;
                String content = (TextUtils.isEmpty(dataDTO.getHostingEndTime()) ?"":dataDTO.getHostingEndTime());
                AddTenantCollectErrorDialog dialog = new AddTenantCollectErrorDialog(1, dataDTO.getTenantsEndLt(), String.valueOf(otherTime), content, getActivity());
                dialog.show(getChildFragmentManager(), "AddTenantCollectErrorDialog");
                return;
            }
        }
        /**
         *  结束时间不能落在指定的时间段内
         */
        if (dataDTO.getTenantsEtc() != null && dataDTO.getTenantsEtc().equals("true")) {
            // When this rule is on, each entry is split at its first '#' into a begin and an end
            // date; an entry without '#' throws StringIndexOutOfBoundsException. The first window
            // that passes both distance tests blocks next and is shown as the begin and end joined
            // by 至.
            boolean istrue = false;
            String startEtc = "";
            String stopEtc = "";
            for (int i = 0; i < dataDTO.getTenantsEtcValue().size(); i++) {
                String day = dataDTO.getTenantsEtcValue().get(i);
                String begin = day.substring(0, day.indexOf("#"));
                String end = day.substring(day.indexOf("#") + 1);
                long bbb = DateUtils.getDistanceTime(tvTimeStop.getText().toString(), begin);
                long aaa = DateUtils.getDistanceTime(tvTimeStop.getText().toString(), end);

                // bbb ≥ 0 together with aaa ≤ 0 is the in-window test, with both distances
                // measured from the contract end.
                if (bbb >= 0 && aaa <= 0) {
                    istrue = true;
                    startEtc = begin;
                    stopEtc = end;

                    break;
                }
            }

            if (istrue){        //如果包括三方时间段
                isShowSave = false;
                String content = (startEtc+"至"+stopEtc);
                AddTenantCollectErrorDialog dialog = new AddTenantCollectErrorDialog(3, content, getActivity());
                dialog.show(getChildFragmentManager(), "AddTenantCollectErrorDialog");
            }
        }

    }

    /**
     * Normalises whichever amount field has focus. A whole number loses its decimal part ("3000.0"
     * becomes "3000"), and any other value becomes String.valueOf of the double ("2999.50" becomes
     * "2999.5"). Text that Double.valueOf cannot parse throws NumberFormatException.
     */
    @Override
    public void checkFocus() {
        if (etPrice.hasFocus()){
            if (!TextUtils.isEmpty(etPrice.getText().toString())){
                Double a = Double.valueOf(etPrice.getText().toString());
                if (a.intValue() - a == 0){
                    etPrice.setText(String.valueOf(a.intValue()));
                }else {
                    etPrice.setText(String.valueOf(a));
                }
            }
        }
        if (etYajin.hasFocus()){
            if (!TextUtils.isEmpty(etYajin.getText().toString())){
                Double a = Double.valueOf(etYajin.getText().toString());
                if (a.intValue() - a == 0){
                    etYajin.setText(String.valueOf(a.intValue()));
                }else {
                    etYajin.setText(String.valueOf(a));
                }
            }
        }
    }

    //金额框失焦时去掉多余的小数
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Same normalisation as checkFocus, applied when an amount field loses focus while
            // paramsListener.isSoftShow() is true.
            if (!hasFocus && paramsListener.isSoftShow()) {
                if (v.getId() == etPrice.getId()) {
                    if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                        Double a = Double.valueOf(etPrice.getText().toString());
                        if (a.intValue() - a == 0) {
                            etPrice.setText(String.valueOf(a.intValue()));
                        } else {
                            etPrice.setText(String.valueOf(a));
                        }
                    }
                } else if (v.getId() == etYajin.getId() && !TextUtils.isEmpty(etYajin.getText().toString())) {
                    Double a = Double.valueOf(etYajin.getText().toString());
                    if (a.intValue() - a == 0) {
                        etYajin.setText(String.valueOf(a.intValue()));
                    } else {
                        etYajin.setText(String.valueOf(a));
                    }
                }
            }
        }
    };

    /**
     * Rejects a payment interval longer than the term. The term in months ignores days: 1 year 6
     * months gives 18, so interval 24 is cleared with a toast. A term of 20 days gives 0 and
     * rejects every interval above 0. Interval 0 is never checked, and typePayResult is updated
     * only when the interval fits.
     */
    @Override
    public void showTipA() {
        //判断年 月可以支持月付率 二月付 季付等
        if (contractTime != null) {
            int month = contractTime.getMonth() + contractTime.getYear()*12;
            if (typePay == 0) {
                return;
            }

            if (typePay > month && !TextUtils.isEmpty(tvPayType.getText().toString())) {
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

    //金额框输入限制
    @Override
    public void setEditTextChanged() {
        // Each amount field accepts digits and a decimal point, at most 9 characters, and gets its
        // own MoneyTextWatcher.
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

    //    金额框输入监听
    @Override
    public TextWatcher setEditTextWatcher(EditText editText) {
        // onTextReady acts only on non-empty text. A rent change rewrites the deposit while
        // defaultDeposit is 1 or 2, rounded to 2 places with ConvertUtil.roundOne. An earnest
        // change restarts a one-second timer.
        return new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {
                if (!TextUtils.isEmpty(text)) {
                    if (editText.getId() == R.id.et_price) {
                        if (defaultDeposit == 1) {
                            if (TextUtils.isEmpty(text)) {
                                etYajin.setText("");
                            } else {
                                etYajin.setText(ConvertUtil.roundOne(ConvertUtil.convertToDouble(text, 0), 2));
                            }
                        }else if (defaultDeposit == 2){
                            if (TextUtils.isEmpty(text)) {
                                etYajin.setText("");
                            } else {
                                Double money = ConvertUtil.convertToDouble(text, 0) * 2;
                                etYajin.setText(ConvertUtil.roundOne(money, 2));
                            }
                        }
                    }
                    // Each change removes the pending runnable and posts it again, so the check
                    // runs once, one second after the last change.
                    if (editText.getId() == R.id.et_dj_price){
                        /**定金文本框输入监听，停止输入1秒后处理*/
                        etResult = text;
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

    private int EDIT_OK = 101;
    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the fragment. After the delay, if the typed earnest differs from the last
     * quick-button amount, every quick button is unhighlighted. A match keeps the highlight set by
     * clickSelectDayDjPrice.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what){
                Logger.d("============ 金额 "+etResult+" == "+etDjPrice.getText().toString());
                if (!etResult.equals(etBackResult)){
                    for (int i = 0; i < dayDjPriceViewList.size(); i++){
                        dayDjPriceViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                        dayDjPriceViewList.get(i).setTextColor(Color.parseColor("#526663"));
                    }
                }
             }
        }
    };

    /**
     * Only sends EDIT_OK, so the comparison itself runs in handleMessage on the handler's thread.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };

    /**
     * 租金定价跟金额不符合规则的警告
     * @param price 判断的价格
     * @param msg 当前判断类型 （出房价格、定金、押金）
     *
     * 返回 是否符合规则
     */
    @Override
    public Boolean showTipPrice(String price, String msg) {
        //先提示跟定价 规则不一致的 先不允许操作
        if (dataDTO.getLowPricingNoIn() == null || !dataDTO.getLowPricingNoIn().equals("1")) {        //如果不是规则之内就不返回false
            return true;
        }
        // Checks apply only when getLowPricingNoIn() is "1" and the pricing type is set and
        // non-zero; otherwise every amount passes.
        if (dataDTO.getPricingType() == null || dataDTO.getPricingType() == 0) {        //如果不是规则之内就不返回false
            return true;
        }

        // Type 1 compares against the single uniform price, and other types look up the price for
        // typePayResult. The earnest floor is the rent price times depositScale percent: a price
        // of 3000 and a scale of 10 give 300, so 250 fails. A failure shows the matching dialog,
        // empties the checked field and returns false.
        boolean isShow = false;
        double money = 0;
        if (dataDTO.getPricingType() == 1) {        //统一定价
            // In the uniform branch, only amounts of two or more characters are compared.
            if (price.length() > 1){
                if (msg.equals("出房价格")){
                    money = ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getRoomPricing(), 0);
                    if (ConvertUtil.convertToDouble(price, 0) < money) {
                        isShow = true;
                    }
                }else if (msg.equals("押金")){

                    money = ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getDepositMoney(), 0);
                    if (ConvertUtil.convertToDouble(price, 0) < money) {
                        isShow = true;
                    }
                }else if (msg.equals("定金金额")){
                    if (dataDTO.getDepositScale() != 0){        //如果定金百分比不为0
                        money = ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getRoomPricing(), 0);
                        money = money * dataDTO.getDepositScale() / 100;
                        if (ConvertUtil.convertToDouble(price, 0) < money) {
                            isShow = true;
                        }
                    }
                }

                if (isShow) {       // 小于定价
                    if (msg.equals("出房价格")){
                        TenantDialog dialog = new TenantDialog(4, money);
                        dialog.show(getChildFragmentManager(), "TenantDialog");
                        etPrice.setText("");
                    }else if (msg.equals("押金")){
                        TenantDialog dialog = new TenantDialog(13, money);
                        dialog.show(getChildFragmentManager(), "TenantDialog");
                        etYajin.setText("");
                    }else if (msg.equals("定金金额")){
                        TenantDialog dialog = new TenantDialog(42, "当前规则为定金不得低于定价的"+dataDTO.getDepositScale()+"%，低于则无法保存", "知道了", "提示", Color.parseColor("#00332C"));
                        dialog.show(getChildFragmentManager(), "TenantDialog");
                        etDjPrice.setText("");
                    }
                    return false;       //不符合规则
                }
            }
        } else {
            // Per-method pricing: rows are matched on a paymentMethod equal to typePayResult. With
            // typePayResult 0 nothing matches and the amount passes. The loop stops at the first
            // failing row.
            List<TenantAddDepositBeforeModel.DataDTO.PricingInfoDTO.MethodVODTO> methodVOList = dataDTO.getPricingInfo().getMethodVO();
            for (int i = 0; i < methodVOList.size(); i++) {
                if (typePayResult == 0) {
                    continue;
                }
                if (methodVOList.get(i).getPaymentMethod() == (typePayResult)) {
                    if (msg.equals("出房价格")) {
                        money = ConvertUtil.convertToDouble(methodVOList.get(i).getRoomPricing(), 0);
                        if (ConvertUtil.convertToDouble(price, 0) < money) {
                            isShow = true;
                            break;      //当不符合一个就可以了
                        }
                    }else if (msg.equals("押金")){
                        money = ConvertUtil.convertToDouble(methodVOList.get(i).getDepositMoney(), 0);
                        if (ConvertUtil.convertToDouble(price, 0) < money) {
                            isShow = true;
                            break;      //当不符合一个就可以了
                        }
                    }else if (msg.equals("定金金额")){
                        if (dataDTO.getDepositScale() != 0){        //如果定金百分比不为0
                            money = ConvertUtil.convertToDouble(methodVOList.get(i).getRoomPricing(), 0);
                            money = money * dataDTO.getDepositScale() / 100;
                            if (ConvertUtil.convertToDouble(price, 0) < money) {
                                isShow = true;
                                break;      //当不符合一个就可以了
                            }
                        }
                    }

                }
            }
            if (isShow) {                       //小于定价
                if (msg.equals("出房价格")){
                    TenantDialog dialog = new TenantDialog(4, money);
                    dialog.show(getChildFragmentManager(), "TenantDialog");
                    etPrice.setText("");
                }else if (msg.equals("押金")){
                    TenantDialog dialog = new TenantDialog(13, money);
                    dialog.show(getChildFragmentManager(), "TenantDialog");
                    etYajin.setText("");
                }else if (msg.equals("定金金额")){
                    TenantDialog dialog = new TenantDialog(42, "当前规则为定金不得低于定价的"+dataDTO.getDepositScale()+"%，低于则无法保存", "知道了", "提示", Color.parseColor("#00332C"));
                    dialog.show(getChildFragmentManager(), "TenantDialog");
                    etDjPrice.setText("");
                }
                return false;       //不符合规则
            }
        }

        return true;
    }

    /**
     * Earliest-start rule: when notThanSet is "1", the limit is today offset by notThanEetDay days
     * through getOldDateNew. A time for which getDistanceTime(time, limit) is positive shows the
     * error dialog and returns false. A ParseException is printed and the date is accepted.
     */
    private Boolean setJtTime(String time){
        if (dataDTO.getNotThanSet().equals("1")){       //判断是否设置起租时间不得小于
            try {
                String nowTime = DateUtils.getOldDateNew(getTime(Calendar.getInstance().getTime()), ConvertUtil.convertToInt(dataDTO.getNotThanEetDay(), 0), "yyyy-MM-dd");
                if (DateUtils.getDistanceTime(time, nowTime) > 0 && dataDTO.getNotThanEetDay() != null){
                    AddTenantCollectErrorDialog dialog = new AddTenantCollectErrorDialog(4, dataDTO.getNotThanEetDay(), proConText);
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
     * Shows the minimum rent or deposit hint for the pricing rules; the earnest amount has no
     * hint. Each hint is hidden first and shown again only when a positive price applies. For
     * per-method pricing the row is found by typePay, so before an interval is chosen both hints
     * stay hidden.
     */
    public void showDqdjPrice(String msg) {
        /**跟定价比较相差值  定金不去设置*/
        if (dataDTO.getLowPricingNoIn() == null || !dataDTO.getLowPricingNoIn().equals("1")) {        //如果不是规则之内就不显示
            return;
        }
        if (dataDTO.getPricingType() == null || dataDTO.getPricingType() == 0) {        //如果不是规则之内就不显示
            return;
        }

        if (dataDTO.getPricingType() == 1) {        //统一定价
            if (msg.equals("出房价格")) { //只是租
                dqdjPriceLl.setVisibility(View.GONE);
                // A missing uniform block or price counts as 0, which hides the hint.
                pricingLease = (dataDTO.getPricingInfo().getUnifyVO()==null || dataDTO.getPricingInfo().getUnifyVO().getRoomPricing() == null)?0:ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getRoomPricing(), 0);
                if (pricingLease > 0) {
                    dqdjPriceLl.setVisibility(View.VISIBLE);
                    dqdjPriceTv.setText("出房价格不得低于当前定价 " + ConvertUtil.roundOne(pricingLease, 2) + "元/月");
                }else {
                    dqdjPriceLl.setVisibility(View.GONE);
                }
            } else if (msg.equals("押金")) {
                dqyjPriceLl.setVisibility(View.GONE);
                pricingDeposit = (dataDTO.getPricingInfo().getUnifyVO()==null || dataDTO.getPricingInfo().getUnifyVO().getDepositMoney() == null)?0:ConvertUtil.convertToDouble(dataDTO.getPricingInfo().getUnifyVO().getDepositMoney(), 0);
                if (pricingDeposit > 0) {
                    dqyjPriceLl.setVisibility(View.VISIBLE);
                    dqyjPriceTv.setText("本房间已设定押金最低为 " + ConvertUtil.roundOne(pricingDeposit, 2) + "元");
                }else {
                    dqyjPriceTv.setVisibility(View.GONE);
                }
            }
        } else {
            List<TenantAddDepositBeforeModel.DataDTO.PricingInfoDTO.MethodVODTO> methodVOList = dataDTO.getPricingInfo().getMethodVO();
            if (msg.equals("出房价格")) { //只是租
                dqdjPriceLl.setVisibility(View.GONE);
            } else if (msg.equals("押金")) {
                dqyjPriceLl.setVisibility(View.GONE);
            }
            for (int i = 0; i < methodVOList.size(); i++) {
                if (typePay == 0) {
                    continue;
                }
                if (methodVOList.get(i).getPaymentMethod() == (typePay)){       //相当于收租方式
                    if (msg.equals("出房价格")) { //只是租
                        pricingLease = ConvertUtil.convertToDouble(methodVOList.get(i).getRoomPricing(), 0);
                        if (pricingLease > 0) {
                            dqdjPriceLl.setVisibility(View.VISIBLE);
                            dqdjPriceTv.setText("出房价格不得低于当前定价 " + ConvertUtil.roundOne(pricingLease, 2) + "元/月");
                        }else {
                            dqdjPriceLl.setVisibility(View.GONE);
                        }
                    } else if (msg.equals("押金")) {
                        pricingDeposit = ConvertUtil.convertToDouble(methodVOList.get(i).getDepositMoney(), 0);
                        if (pricingDeposit > 0) {
                            dqyjPriceLl.setVisibility(View.VISIBLE);
                            dqyjPriceTv.setText("本房间已设定押金最低为 " + ConvertUtil.roundOne(pricingDeposit, 2) + "元");
                        }else {
                            dqyjPriceLl.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the list empty, then loads the room's preset extra deposits and records their ids as
     * selected. It then fetches the type 3 option list for the dialogs.
     */
    @Override
    public void setAdapterList() {
        otherDepositAdapter = new AddTenantOtherDepositAdapter(new ArrayList<>(), proConText, R.layout.adapter_tenant_other_info);
        otherDepositAdapter.setAttentionClickListener(attentionClickListener);
        tenantDepositRv.setLayoutManager(new LinearLayoutManager(proConText));
        tenantDepositRv.setAdapter(otherDepositAdapter);

        if (dataDTO.getOtherDeposit() != null && dataDTO.getOtherDeposit().size() > 0){
            otherDepositAdapter.setData(dataDTO.getOtherDeposit());
            for (int i = 0; i < dataDTO.getOtherDeposit().size(); i++){
                selectDicId.add(String.valueOf(dataDTO.getOtherDeposit().get(i).getDicId()));
            }
        }
        getChildOptions(3);
    }

    /**
     * Fetches extra-deposit options for this business type and the given type. Only a code of
     * "200" with non-empty data replaces childOptionsAdd, so a failed or empty reply keeps the
     * previous options. A progress dialog covers the request.
     */
    @Override
    public void getChildOptions(int DepositType) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("type", DepositType);
        HttpUtils.get(proConText, HttpUrlW.getChildOptions(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                AddTenantDepositChildOptionsModel resultModel = GsonUtils.parseFromJson(result, AddTenantDepositChildOptionsModel.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(resultModel.getCode())) {
                    ToasterUtils.show(resultModel.getMessage());
                    return;
                }

                List<TenantChildOption> childOptionList = resultModel.getData();
                if (childOptionList == null || childOptionList.size() == 0) {
                    ToasterUtils.show("暂无可选择项");
                    return;
                }
                childOptionsAdd.clear();
                childOptionsAdd.addAll(childOptionList);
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

    //    其他押金选择数据传递监听
    AddTenantDepositChooseConfirmListener deliverConfirmListener = new AddTenantDepositChooseConfirmListener() {
        // Applies a plain selection. The confirmed id list replaces selectDicId, and rows whose
        // ids are not in it are removed, walking backwards so each removal does not shift rows
        // still to be visited. Selected options not yet shown are then appended, matched by dicId
        // so none is added twice.
        @Override
        public void onChildOptionConfirm(List<TenantChildOption> result, List<String> currSelectIdlist) {
            selectDicId = currSelectIdlist;
            for (int i = otherDepositAdapter.getData().size()-1; i >=0; i--){
                if (!selectDicId.contains(otherDepositAdapter.getData().get(i).getDicId())){
                    otherDepositAdapter.getData().remove(i);
                }
            }
            for (int i = 0; i < result.size(); i++){
                if (selectDicId.contains(result.get(i).getDicId())){
                    boolean isTrue = false;
                    for (int a = 0; a < otherDepositAdapter.getData().size(); a++){
                        if (otherDepositAdapter.getData().get(a).getDicId().equals(result.get(i).getDicId())){
                            isTrue = true;
                            break;
                        }
                    }
                    if (isTrue == false){
                        otherDepositAdapter.getData().add(result.get(i));
                    }
                }
            }
            otherDepositAdapter.notifyDataSetChanged();
        }

        // Applies a default selection. Each option marked notCancel 1 is appended if missing, and
        // its id is added to the field selectDicId; the local list of the same name collects every
        // notCancel 1 id for the server. Shown rows then take the notCancel flag of their matching
        // option, and the defaults are saved with setDefaultChildOptions.
        @Override
        public void onDefaultChildOptionConfirm(List<TenantChildOption> result) {
            List<String> selectDicId = new ArrayList<>();
            for (int i = 0; i < result.size(); i++){
                if (result.get(i).getNotCancel() == 1) {
                    selectDicId.add(result.get(i).getDicId());
                    boolean isTrue = false;
                    for (int a = 0; a < otherDepositAdapter.getData().size(); a++){
                        if (otherDepositAdapter.getData().get(a).getDicId().equals(result.get(i).getDicId())){
                            isTrue = true;
                            break;
                        }
                    }
                    if (isTrue == false){
                        otherDepositAdapter.getData().add(result.get(i));
                        if (!AddTenantDepositeFragment.this.selectDicId.contains(result.get(i).getDicId())) {
                            AddTenantDepositeFragment.this.selectDicId.add(result.get(i).getDicId());
                        }
                    }

                }
            }

            for (int i = 0; i < result.size(); i++){        //遍历是否变更过默认状态
                for (int a = 0; a < otherDepositAdapter.getData().size(); a++){
                    if (otherDepositAdapter.getData().get(a).getDicId().equals(result.get(i).getDicId())){
                        if (result.get(i).getNotCancel() == 1) {
                            otherDepositAdapter.getData().get(a).setNotCancel(1);
                        }else {
                            otherDepositAdapter.getData().get(a).setNotCancel(0);
                        }
                    }
                }
            }

            otherDepositAdapter.notifyDataSetChanged();
            setDefaultChildOptions(3, selectDicId);
        }
    };

    //    设置默认数据上传
    @Override
    public void setDefaultChildOptions(int DepositType, List<String> dictIdList) {
        // Sends the default ids as one string from TextStringUtils.listToString, or an empty
        // string when there are none, together with the deposit type. For any reply that parses,
        // the server message is shown and the options are fetched again, so the next dialog sees
        // the saved defaults.
        String values = "";
        if (dictIdList.size() > 0) {
            values = TextStringUtils.listToString(dictIdList);
        }
        TenantDefaultOptionParam landlordOptionParams = new TenantDefaultOptionParam(DepositType, 7, values);
        HttpUtils.post(proConText, HttpUrlW.setDefauldChildOptions(), new Gson().toJson(landlordOptionParams), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CommonWorkResult resultModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(resultModel.getMessage());
                getChildOptions(DepositType);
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
     * Quick deposit buttons 0–3 select list positions 1–4, types 1 to 4; any other index falls
     * back to position 1. The choice goes through DepositOnSelectListener, which fills the deposit
     * field.
     */
    @Override
    public void clickSelectDeposit(int index) {
        //快捷默认押金点击 对应 押1 押2 1000 2000
        int position;
        if (index == 0) {
            position = 1;
        } else if (index == 1) {
            position = 2;
        } else if (index == 2) {
            position = 3;
        } else if (index == 3) {
            position = 4;
        } else {
            position = 1;
        }
        DepositOnSelectListener.selected(payTypeListDep.get(position));
    }

    //    点击其他押金的监听
    AddTenantOtherDepositAdapter.AttentionClickListener attentionClickListener = new AddTenantOtherDepositAdapter.AttentionClickListener() {
        // "删除" drops the row's id from selectDicId, then removes the row if pos is in range and
        // notifies both the removal and the shift of later rows so their positions rebind. "输入"
        // stores the typed amount on the row, rounded to 2 places; eventPostData later sends it.
        @Override
        public void callBack(String operation, int pos, String money) {
            if (operation.equals("删除")) {
                for (int i = 0; i < selectDicId.size(); i++) {
                    if (selectDicId.get(i).equals(otherDepositAdapter.getData().get(pos).getDicId())) {
                        selectDicId.remove(i);
                    }
                }
                if (pos != -1 && otherDepositAdapter.getData().size() > pos){
                    otherDepositAdapter.getData().remove(pos);
                    otherDepositAdapter.notifyItemRemoved(pos);
                    otherDepositAdapter.notifyItemRangeChanged(pos, otherDepositAdapter.getData().size());
                }
            } else if (operation.equals("输入")){
                otherDepositAdapter.getData().get(pos).setCost(ConvertUtil.roundOne(ConvertUtil.convertToDouble(money, 0), 2));
            }
        }
    };

    /**
     * Checks the required fields in screen order and stops at the first gap with a toast. The
     * earnest may not exceed the rent: a rent of 3000 with an earnest of 3500 fails. An empty arg
     * only validates. Any other arg also posts the model when no blocking rule is pending, or
     * re-runs showTip and fails.
     */
    @Override
    public boolean checkRequired(String arg) {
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
        // Both amounts are parsed with Double.parseDouble, so text that is not a number throws
        // NumberFormatException.
        if ((Double.parseDouble(etPrice.getText().toString().trim()) - Double.parseDouble(etDjPrice.getText().toString().trim())) < 0){
            ToasterUtils.show("定金金额不可大于出房金额");
            return false;
        }
        if (TextUtils.isEmpty(tvDjTimeLong.getText().toString().trim())) {
            ToasterUtils.show("请选择定金有效期");
            return false;
        }

        /**
         * 先在这里判断各自提示弹窗
         */
        if (arg.equals("")) {       //空字符不触发各自弹窗是否符合规则的弹窗
            return true;
        } else {
            if (isShowSave) {       //符合规则才保存
                eventPostData();
            } else {
                showTip();
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the screen into the shared result model and posts it. The term is copied only if one
     * was chosen, and the irregular schedule only for interval -1. Extra deposits are rebuilt from
     * the adapter rows, with their costs rounded to 2 places.
     */
    @Override
    public void eventPostData() {
        result.setContractStartTime(tvStartTime.getText().toString());
        if (contractTime != null) {
            result.setLimitYear(contractTime.getYear());
            result.setLimitMonth(contractTime.getMonth());
            result.setLimitDay(contractTime.getDay());
        }
        result.setContractEndTime(tvTimeStop.getText().toString());
        result.setAppointRentMoney(etPrice.getText().toString().trim());
        result.setPaymentType(typePay);
        if (typePay == -1){         //不规则金额
            List<AddTenantDepositCollectModel.IrregularPayinfosDTO> irregularPayinfosList = new ArrayList<>();
            for (int i = 0; i < resultIrregular.size(); i++){
                AddTenantDepositCollectModel.IrregularPayinfosDTO irregularPayinfosDTO = new AddTenantDepositCollectModel.IrregularPayinfosDTO();
                irregularPayinfosDTO.setPayDate(resultIrregular.get(i).getPayDate());
                irregularPayinfosDTO.setPayMethod(resultIrregular.get(i).getPayMethod());
                irregularPayinfosDTO.setPayNumber(resultIrregular.get(i).getPayNumber());
                irregularPayinfosDTO.setValidStartDate(resultIrregular.get(i).getValidStartDate());
                irregularPayinfosDTO.setValidEndDate(resultIrregular.get(i).getValidEndDate());
                irregularPayinfosList.add(irregularPayinfosDTO);
            }
            result.setIrregularPayinfos(irregularPayinfosList);     //不规则数据打包
        }
        // The etYajin field goes into appointEarnestMoney here, while etDjPrice goes into
        // earnestMoney further down.
        result.setAppointEarnestMoney(etYajin.getText().toString().trim());
        // 打包其他押金
        List<AddTenantDepositCollectModel.OtherDepositDTO> otherDepositList = new ArrayList<>();
        for (int i = 0; i < otherDepositAdapter.getData().size(); i++) {
            AddTenantDepositCollectModel.OtherDepositDTO otherDepositDTO = new AddTenantDepositCollectModel.OtherDepositDTO();
            otherDepositDTO.setBusinessType(businessType);
            otherDepositDTO.setDicId(otherDepositAdapter.getData().get(i).getDicId());
            otherDepositDTO.setDicName(otherDepositAdapter.getData().get(i).getDicName());
            otherDepositDTO.setInfoValue(ConvertUtil.roundOne(ConvertUtil.convertToDouble(otherDepositAdapter.getData().get(i).getCost(), 0), 2));       //以输入的金额保存
            otherDepositList.add(otherDepositDTO);
        }
        result.setOtherDeposit(otherDepositList);       //其他押金打包

        result.setEarnestMoney(etDjPrice.getText().toString());
        result.setEarnestValidDuration(tvDjTimeLong.getText().toString());
        // Salesperson precedence: the person picked on this screen, then the preset id from
        // dataDTO, then the "userId" preference.
        if (managerUser != null) {
            result.setSalesmanId(managerUser.getId());
        } else if (dataDTO.getSalesmanId() != null && !dataDTO.getSalesmanId().equals("")) {
            result.setSalesmanId(dataDTO.getSalesmanId());
        } else {
            result.setSalesmanId(PreferencesUtils.getString(proConText, "userId"));
        }
         Calendar calendar = Calendar.getInstance();
        result.setPayEarnestTime(getTime(calendar.getTime())); //租客交定时间 (默认当前时间
        // This fragment is itself subscribed to this model type, so the post also reaches
        // sentParsms, which reassigns the same object. Other subscribers receive the filled model.
        EventBus.getDefault().post(result);
    }

    /**
     * Takes the shared model from whoever posts it, ignoring null, and runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(AddTenantDepositCollectModel resultUp) {
        if (resultUp != null) {
            result = resultUp;
        }
    }

    /**
     * Loads all users for selectUser and shows the name of the user whose id matches the "userId"
     * preference. This only fills the label and leaves managerUser unset, so eventPostData still
     * falls back to dataDTO's id or the preference.
     */
    @Override
    public void getUserList() {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrl.getUsers(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);

                WorkUserModel resultModel = GsonUtils.parseFromJson(result, WorkUserModel.class);
                if (resultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (resultModel.getData() == null || resultModel.getData().size() == 0) {
                    ToasterUtils.show("暂无可选人员");
                    return;
                }
                userList = resultModel.getData();
                if (userList != null && userList.size() > 0) {
                    for (int i = 0; i < userList.size(); i++) {
                        if (userList.get(i).getId().equals(PreferencesUtils.getString(proConText, "userId"))) {
                            Logger.d("======== 你的业务人员 " + userList.get(i).getName());
                            tvManager.setText(userList.get(i).getName());
                            return;
                        }
                    }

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
     * For type 1, shows a single-choice user dialog over userList, opening at the middle entry;
     * the choice goes to managerUserOnSelectListener. userList has to be loaded by getUserList
     * first.
     */
    @Override
    public void selectUser(int type) {       //业务人员
        SelectUserDialog dialog = null;
        if (type == 1) {//业务人员
            dialog = new SelectUserDialog(managerUserOnSelectListener, "请选择业务员");

        }
        dialog.show(getFragmentManager(), "SelectUserDialog");
        dialog.setData(userList, userList.size() / 2);
    }

    /**
     * Removes pending debounce messages so mHandler does not touch views after destruction, then
     * unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
