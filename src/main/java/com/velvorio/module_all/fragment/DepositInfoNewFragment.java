/*
 * Collects the deposit and contract terms of a landlord listing on one form step and turns them
 * into an AddDepositInfo. One factory seeds a settings object for a new entry and the other an
 * edit record, which initView turns into settings by a JSON round-trip. initView then looks up the
 * views and calls initData to create DepositParams, the pickers and the saved values, and attaches
 * the price and ratio watchers only afterwards so seeded text does not fire them. The business
 * type code decides which sections show and which fields checkData requires. Contract start,
 * contract length, rent-free period and pay type share state in depositParams and in tvTimeLong's
 * "N年N月N天" text, which several methods parse back.
 */
package com.velvorio.module_all.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.LandlordParamsListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.adapter.AddServiceAdapter;
import com.velvorio.module_all.adapter.AddServicePriceAdapter;
import com.velvorio.module_all.adapter.FeeAdapter;
import com.velvorio.module_all.bean.AllLandlordDetailsSetting;
import com.velvorio.module_all.bean.AllLandlordSetting;
import com.velvorio.module_all.dialog.OrderDateTypeDialog;
import com.velvorio.module_all.dialog.OrderDayDialog;
import com.velvorio.module_all.dialog.PaytypeDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.dialog.WheelTabEntityDialog;
import com.velvorio.module_all.model.AddDepositInfo;
import com.velvorio.module_all.model.DepositParams;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.OrderType;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.tools.BigDecimalUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.ToasterUtils;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Clicks from the plain form controls arrive in onClick, and the picker and dialog listeners
 * declared as fields read and write the same depositParams. Those listeners dereference
 * depositParams when they fire, so they depend on initView having already run initData.
 */
public class DepositInfoNewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Supplies the work mode and the step callbacks onPropertyReady and onDepositeReady. In mode 2
     * the start-date controls do nothing, and in mode 5 several sections prefer product defaults
     * over saved values. It is used without a null check, so a factory must set it.
     */
    private LandlordParamsListener paramsListener;
    private LinearLayout llHtLayout, llJjLayout, llAgencyFeeLayout, llPayTypeLayout, llPriceLayout, llVacancyLayout, llDepositLayout,
            llManageCostLayout, llPayTimeLayout, llStartTime, llTimeLong, llPayType, llOrderTime, llOrder, llBondLayout, llBdLayout, llFeeLayout,
            llLocklayout, llAddServicelayout,llYjsFee;
    private RelativeLayout rlOrderDate;
    private TextView tvNext, tvBefore, etJjprice, tvStart1, tvStart2, tvStart3,  tvOrderDate, tvOrder;
    private TextView tvStart4, tvStart5, tvStart6, tvStartTime, tvTimeStop, years1, years2, years3, years4, tvTimeLong;
    private EditText etGuanlifei, etFuwufei;
    private TextView tvYjs, tvYajin0, tvYajin1, tvGuanlifeiType, tvFuwufeiType, tvPayType, payType0, payType1, payType2, payType3;
    private TextView tvOrderTime0, tvOrderTime1, tvOrderTime2, tvOrderTime3;
    private LinearLayout rlGuanlifeiType,rlFuwufeiType;
    private TextView etAgencyFeePrice;
    private TextView tvZxbdys;
    private TextView tvZxbdjg;
    private TextView tvOrderDescripe;

    private EditText etEnsurePrice, etEnsureDays;
    private TimePickerView startTimePicker;
    private OptionsPickerView timeLongPicker, freeTenantPicker;
    /**
     * Holds the last picker built by initCustomOptionPicker, which after initData is
     * freeTenantPicker; setTimeList only tests it for null.
     */
    OptionsPickerView optionsPickerView = null;

    /**
     * Base date for the quick start chips: today at init, the saved hosting start in edit mode, or
     * a date picked in startTimePicker. addStartDays offsets from this base and setStartAfterAdd
     * does not move it, so repeated chip taps never accumulate.
     */
    private Date dateStart = null;
    /**
     * Snapshot of the contract length taken the first time a rent-free period is picked while
     * isFirst is set. The free period is compared against this snapshot rather than against
     * depositParams' contract time, because setFreeLong grows that value by the free period.
     */
    private int year, month, day;
    private List<TextView> startViewList, yearViewList, yajinViewList, payTypeViewList;
    /**
     * yearList holds 0–20, mongthList 0–11 and dayList 0–29, filled by initList. Each starts at 0,
     * so a wheel index equals the value it shows, which lets setTimeList and
     * initCustomOptionPicker pass parsed numbers straight in as indices.
     */
    private ArrayList<String> yearList = new ArrayList<>();//年
    private ArrayList<String> dayList = new ArrayList<>();//天
    private ArrayList<String> mongthList = new ArrayList<>();//月
    /**
     * Ten pay options built in initList. The four quick chips stand for positions 0, 2, 4 and 5,
     * so reordering this list changes what clickSelectPayType picks and which chip
     * payTypeOnSelectListener highlights.
     */
    private List<PayType> payTypeList = new ArrayList<>();

    /**
     * Working state shared by every listener: start and stop dates, contract length, free length,
     * pay type, order type and days, fee modes and the guaranteed-minimum month. initData replaces
     * it with a fresh instance.
     */
    private DepositParams depositParams;
    /**
     * Contract length text as last chosen by the user, before any rent-free period is added.
     * setFreeLong rebuilds the displayed length from it, so it must hold a "N年N月N天" string
     * whenever a free period is applied.
     */
    String shouciHeTongTime = "";

    /**
     * Set to false once a free period has been picked, which stops further snapshots. setVacancy
     * and choosing a free-period label set it back to true, so the next pick re-snapshots the
     * contract length.
     */
    private boolean isFirst = true;
    private AllLandlordSetting settings;
    /**
     * Business code compared with equals on this receiver ("10", "12", "75", "9", "1", "2", "3"),
     * so it must be set before initView runs.
     */
    private String businessType;
    /**
     * Edit record from the edit factory. initView copies it into settings when settings is null,
     * and initCustomOptionPicker preselects its contract length.
     */
    private AllLandlordDetailsSetting editorVO;

    public void setEditorVO(AllLandlordDetailsSetting editorVO) {
        this.editorVO = editorVO;
    }

    public void setSettings(AllLandlordSetting settings) {
        this.settings = settings;
    }

    public void setParamsListener(LandlordParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setConvert(String convert) {
        this.convert = convert;
    }

    /**
     * The value "convert" together with business type 12 or 10 makes the add-on service lists
     * start from product defaults instead of saved values.
     */
    private String convert;
    private TextView etWtPrice;
    private EditText etYajin, etPrice;
    private TextView etLockMoney, etNmsLockMoney;
    private EditText etNmsCnt, etWmsCnt;
    private View lineView, lineWtdj;
    private LinearLayout llWtdj;
    private LabelsView vacancyLabels;
    /**
     * Two entries from initList: index 0 is "首次全支付" with content "0" and index 1 is "随房租支付" with
     * content "1". Both the management and the service fee mode wheels use this list.
     */
    private List<TabEntity> manageModeOptionList = new ArrayList<>();
    /**
     * Holds types 0 and 1 from initList. OrderDateOnSelectListener also handles a type 2, which
     * switches the day wheel to days of the month.
     */
    private List<OrderType> orderTypes = new ArrayList<>();
    /**
     * dayList2 holds 0–45 as day counts and dayList3 holds 1–30 as days of the month;
     * showDayDialog picks one by order type.
     */
    private ArrayList<String> dayList2 = new ArrayList<>();//天
    private ArrayList<String> dayList3 = new ArrayList<>();//号
    private RecyclerView feeRv, serviceRv, priceRv;
    private FeeAdapter feeAdapter;
    private AddServicePriceAdapter servicePriceAdapter;
    private AddServiceAdapter serviceRvAdapter;
    /**
     * Percentage from the product settings used to derive the lowest price from the entrusted
     * price. It stays null when the settings carry none, and the etPrice watcher then leaves the
     * lowest price unchanged.
     */
    private String lowpriceScale;
    private TextView tvFreeTenant;
    private LinearLayout llFreeTenant;
    /**
     * "0" means no rent-free period and "1" means a period must be picked. It is set only when
     * vacancy types are configured, and checkData reads it only in that case.
     */
    private String vacancyMode = "";
    /**
     * Factory for a new entry: only settings is set, so initView skips the JSON copy and convert
     * stays null.
     */
    public static DepositInfoNewFragment newInstance(AllLandlordSetting settings, LandlordParamsListener paramsListener, String businessType) {
        Logger.e("newInstance:settings " + new Gson().toJson(settings));
        DepositInfoNewFragment depositInfoNewFragment = new DepositInfoNewFragment();
        depositInfoNewFragment.setParamsListener(paramsListener);
        depositInfoNewFragment.setSettings(settings);
        depositInfoNewFragment.setBusinessType(businessType);
        return depositInfoNewFragment;
    }

    /**
     * Factory for editing: settings stays null until initView rebuilds it from editorVO.
     */
    public static DepositInfoNewFragment newInstance(AllLandlordDetailsSetting editorVO, LandlordParamsListener paramsListener, String businessType, String convert) {
        Logger.e("newInstance:editorVO " + new Gson().toJson(editorVO));
        DepositInfoNewFragment depositInfoNewFragment = new DepositInfoNewFragment();
        depositInfoNewFragment.setParamsListener(paramsListener);
        depositInfoNewFragment.setEditorVO(editorVO);
        depositInfoNewFragment.setBusinessType(businessType);
        depositInfoNewFragment.setConvert(convert);
        return depositInfoNewFragment;
    }

    /**
     * Order matters: settings conversion, view lookup, lowpriceScale, initData, ratio seeding,
     * watchers, click routing, section visibility, then the product-driven sections that look up
     * their own views.
     */
    @Override
    protected void initView() {
        // Serialising editorVO with Gson and parsing the JSON as AllLandlordSetting lets the edit
        // record be read through the same getters as a new entry; only fields whose JSON names
        // match carry over.
        if (settings == null) {
            settings = new Gson().fromJson(new Gson().toJson(editorVO), AllLandlordSetting.class);
        }
        llHtLayout = findViewById(R.id.ll_ht_layout);
        llJjLayout = findViewById(R.id.ll_jj_layout);
        llAgencyFeeLayout = findViewById(R.id.ll_agency_fee_layout);
        llPayTypeLayout = findViewById(R.id.ll_pay_type_layout);
        llPriceLayout = findViewById(R.id.ll_price_layout);
        llVacancyLayout = findViewById(R.id.ll_vacancy_layout);
        llBondLayout = findViewById(R.id.ll_bond_layout);
        llBdLayout = findViewById(R.id.ll_bd_layout);
        llFeeLayout = findViewById(R.id.ll_fee_layout);
        llDepositLayout = findViewById(R.id.ll_deposit_layout);
        llManageCostLayout = findViewById(R.id.ll_manage_cost_layout);
        llPayTimeLayout = findViewById(R.id.ll_pay_time_layout);
        llLocklayout = findViewById(R.id.ll_lock_layout);
        llAddServicelayout = findViewById(R.id.ll_add_service_layout);
        tvNext = findViewById(R.id.tv_next);
        tvBefore = findViewById(R.id.tv_before);
        etJjprice = findViewById(R.id.et_jj_price);
        etAgencyFeePrice = findViewById(R.id.et_agency_fee_price);

        // The six quick start chips, in the order initList puts them into startViewList.
        tvStart1 = findViewById(R.id.tv_start_1);
        tvStart2 = findViewById(R.id.tv_start_2);
        tvStart3 = findViewById(R.id.tv_start_3);
        tvStart4 = findViewById(R.id.tv_start_4);
        tvStart5 = findViewById(R.id.tv_start_5);
        tvStart6 = findViewById(R.id.tv_start_6);
        tvStartTime = findViewById(R.id.tv_start_time);
        llStartTime = findViewById(R.id.ll_start_time);

        tvTimeStop = findViewById(R.id.tv_time_stop);
        years1 = findViewById(R.id.years_1);
        years2 = findViewById(R.id.years_2);
        years3 = findViewById(R.id.years_3);
        years4 = findViewById(R.id.years_4);
        llTimeLong = findViewById(R.id.ll_time_long);
        tvTimeLong = findViewById(R.id.tv_time_long);
        etPrice = findViewById(R.id.et_price);
        etWtPrice = findViewById(R.id.et_wt_price);
        llWtdj = findViewById(R.id.ll_wtdj);
        lineWtdj = findViewById(R.id.line_wtdj);
        tvYajin0 = findViewById(R.id.tv_yajin_0);
        tvYajin1 = findViewById(R.id.tv_yajin_1);
        etYajin = findViewById(R.id.et_yajin);
        etGuanlifei = findViewById(R.id.et_guanlifei);
        etFuwufei = findViewById(R.id.et_fuwufei);
        rlGuanlifeiType = findViewById(R.id.rl_guanlifei_type);
        tvGuanlifeiType = findViewById(R.id.tv_guanlifei_type);
        rlFuwufeiType = findViewById(R.id.rl_fuwufei_type);
        tvFuwufeiType = findViewById(R.id.tv_fuwufei_type);

        // Pay type row and its four quick chips, mapped by clickSelectPayType to list positions 0,
        // 2, 4 and 5.
        llPayType = findViewById(R.id.ll_pay_type);
        tvPayType = findViewById(R.id.tv_pay_type);
        payType0 = findViewById(R.id.pay_type_0);
        payType1 = findViewById(R.id.pay_type_1);
        payType2 = findViewById(R.id.pay_type_2);
        payType3 = findViewById(R.id.pay_type_3);

        llOrderTime = findViewById(R.id.ll_order_time);
        tvOrderTime0 = findViewById(R.id.tv_order_time_0);
        tvOrderTime1 = findViewById(R.id.tv_order_time_1);
        tvOrderTime2 = findViewById(R.id.tv_order_time_2);
        tvOrderTime3 = findViewById(R.id.tv_order_time_3);

        // Order controls: the rent timing type, its day value and the suffix label that
        // OrderDateOnSelectListener changes.
        llOrder = findViewById(R.id.ll_order);
        tvOrderDescripe = findViewById(R.id.tv_order_descripe);
        tvOrderDate = findViewById(R.id.tv_order_date);
        tvOrder = findViewById(R.id.tv_order);
        rlOrderDate = findViewById(R.id.rl_order_date);

        // Read before initData, because initData's edit branch for types 75 and 9 derives the
        // lowest price from it when no saved lowest price exists.
        if (settings != null && settings.getProductInstall() != null && !TextUtils.isEmpty(settings.getProductInstall().getLowpriceScale())) {
            lowpriceScale = settings.getProductInstall().getLowpriceScale();
        }
        // initData must run at this point. It creates depositParams, which the mini section below
        // writes into, and it sets etPrice before the price watcher exists, so loading a saved
        // price does not clear the deposit.
        initData();
        if (settings != null && settings.getProductInstall() != null) {
            // The management ratio is seeded only when the product defines one. A saved record
            // shows its own value or blank, except in work mode 5, where a blank saved value falls
            // back to the product default; a new entry shows the default.
            if (!TextUtils.isEmpty(settings.getProductInstall().getManageScale())) {
                if (settings.getDataBean() != null) {
                    etGuanlifei.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getManageScale()) ? "" : settings.getDataBean().getProductInfo().getManageScale());
                    if (paramsListener.getWorkMode() == 5) {
                        etGuanlifei.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getManageScale()) ? settings.getProductInstall().getManageScale() : settings.getDataBean().getProductInfo().getManageScale());
                    }
                } else {
                    etGuanlifei.setText(settings.getProductInstall().getManageScale());
                }

            }
            // Same rule as the management ratio, applied to the service ratio.
            if (!TextUtils.isEmpty(settings.getProductInstall().getServiceScale())) {
                if (settings.getDataBean() != null) {
                    etFuwufei.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getServiceScale()) ? "" : settings.getDataBean().getProductInfo().getServiceScale());
                    if (paramsListener.getWorkMode() == 5) {
                        etFuwufei.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getServiceScale()) ? settings.getProductInstall().getServiceScale() : settings.getDataBean().getProductInfo().getServiceScale());
                    }
                } else {
                    etFuwufei.setText(settings.getProductInstall().getServiceScale());
                }
            }
        }
        // Recomputes the pre-stored management fee on each ratio change, but only when a
        // guaranteed-minimum section exists: minimum months × entrusted price × ratio / 100, each
        // step passing scale 2. With ratio 10, price 3000 and 2 months: 10 / 100 = 0.10, 2 × 3000
        // = 6000.00, 6000.00 × 0.10 = 600.00. An empty ratio shows 0.
        etGuanlifei.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {
                if (!text.isEmpty()) {
                    if (settings != null && settings.getProductInstall().getMini() != null && !settings.getProductInstall().getMini().isEmpty()) {
                        String div=BigDecimalUtils.div(text,"100",2);
                        String yi=BigDecimalUtils.mul(depositParams.miniMonth+"",etPrice.getText().toString(),2);
                        String jg=BigDecimalUtils.mul(yi,div,2);
                        tvYjs.setText(jg);

                    }

                } else {
                    if (settings != null && settings.getProductInstall().getMini() != null && !settings.getProductInstall().getMini().isEmpty()) {
                        tvYjs.setText("0");
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

        // On each price change it derives the lowest price as price × lowpriceScale / 100; price
        // 3000 and scale 90 give 0.90 and then 2700.00. It also refreshes the minimum guarantee
        // amount and the pre-stored fee, this time with the product's default management ratio
        // rather than the edited one.
        etPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {
                if (text.length() > 0) {
                    if (!TextUtils.isEmpty(lowpriceScale)) {
                        String a = BigDecimalUtils.div(lowpriceScale, "100", 2);
                        String b = BigDecimalUtils.mul(text, a, 2);
                        etWtPrice.setText(b);
                    }
                    if (settings != null && settings.getProductInstall().getMini() != null && !settings.getProductInstall().getMini().isEmpty()) {

                        tvZxbdjg.setText(BigDecimalUtils.mul(depositParams.miniMonth+"", text, 2));

                        String div=BigDecimalUtils.div(settings.getProductInstall().getManageScale(),"100",2);
                        String yi=BigDecimalUtils.mul(depositParams.miniMonth+"",text,2);
                        String jg=BigDecimalUtils.mul(yi,div,2);
                        tvYjs.setText(jg);
                    }

                } else {
                    etWtPrice.setText("");
                    if (settings != null && settings.getProductInstall().getMini() != null && !settings.getProductInstall().getMini().isEmpty()) {
                        tvYjs.setText("0");
                        tvZxbdjg.setText("0");
                    }

                }

                // Clears the deposit so it must be chosen again for the new price. Index 3 matches
                // neither deposit chip, so both show unselected. If the price is now empty,
                // clickSelectYajin shows its price toast and returns before touching the chips.
                etYajin.setText("");
                clickSelectYajin(3);

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        // Routes each of these views to onClick. The free-tenant row, the vacancy labels and the
        // minimum month label get their own listeners further down.
        setOnclickListeners(this, tvStart1, tvStart2, tvStart3, tvStart4, tvStart5, tvStart6, llStartTime,
                years1, years2, years3, years4, llTimeLong, tvYajin0, tvYajin1, rlGuanlifeiType, rlFuwufeiType,
                llPayType, payType0, payType1, payType2, payType3, tvOrderTime0, tvOrderTime1,
                tvOrderTime2, tvOrderTime3, llOrder, rlOrderDate,
                tvNext, tvBefore);

        // Each business type shows its own sections. Type 10 shows only the expected-price block,
        // and 12 shows that block with pay type and agency fee. Types 1–3 show the contract block
        // with pay type, price (without the lowest-price row), deposit and pay time. Types 75 and
        // 9 show the contract block with price, deposit and management costs. Any other code
        // leaves the layout's defaults.
        if (businessType.equals("10")) {
            llHtLayout.setVisibility(View.GONE);
            llJjLayout.setVisibility(View.VISIBLE);
            llPayTypeLayout.setVisibility(View.GONE);
            llPriceLayout.setVisibility(View.GONE);
            llDepositLayout.setVisibility(View.GONE);
            llManageCostLayout.setVisibility(View.GONE);
            llPayTimeLayout.setVisibility(View.GONE);
            llAgencyFeeLayout.setVisibility(View.GONE);
        } else if (businessType.equals("1") || businessType.equals("2") || businessType.equals("3")) {
            llHtLayout.setVisibility(View.VISIBLE);
            llJjLayout.setVisibility(View.GONE);
            llPayTypeLayout.setVisibility(View.VISIBLE);
            llPriceLayout.setVisibility(View.VISIBLE);
            llWtdj.setVisibility(View.GONE);
            lineWtdj.setVisibility(View.GONE);
            llDepositLayout.setVisibility(View.VISIBLE);
            llManageCostLayout.setVisibility(View.GONE);
            llPayTimeLayout.setVisibility(View.VISIBLE);
            llAgencyFeeLayout.setVisibility(View.GONE);
        } else if (businessType.equals("75")) {
            llHtLayout.setVisibility(View.VISIBLE);
            llJjLayout.setVisibility(View.GONE);
            llPayTypeLayout.setVisibility(View.GONE);
            llPriceLayout.setVisibility(View.VISIBLE);
            llDepositLayout.setVisibility(View.VISIBLE);
            llManageCostLayout.setVisibility(View.VISIBLE);
            llPayTimeLayout.setVisibility(View.GONE);
            llAgencyFeeLayout.setVisibility(View.GONE);
        } else if (businessType.equals("9")) {
            llHtLayout.setVisibility(View.VISIBLE);
            llJjLayout.setVisibility(View.GONE);
            llPayTypeLayout.setVisibility(View.GONE);
            llPriceLayout.setVisibility(View.VISIBLE);
            llDepositLayout.setVisibility(View.VISIBLE);
            llManageCostLayout.setVisibility(View.VISIBLE);
            llPayTimeLayout.setVisibility(View.GONE);
            llAgencyFeeLayout.setVisibility(View.GONE);
        } else if (businessType.equals("12")) {
            llHtLayout.setVisibility(View.GONE);
            llJjLayout.setVisibility(View.VISIBLE);
            llPayTypeLayout.setVisibility(View.VISIBLE);
            llPriceLayout.setVisibility(View.GONE);
            llDepositLayout.setVisibility(View.GONE);
            llManageCostLayout.setVisibility(View.GONE);
            llPayTimeLayout.setVisibility(View.GONE);
            llAgencyFeeLayout.setVisibility(View.VISIBLE);
        }


        if (settings != null) {
            // The vacancy section exists only when the product lists vacancy types. Its views are
            // looked up only here, and later uses of vacancyLabels and tvFreeTenant sit behind the
            // same non-empty check.
            if (settings.getProductInstall().getVacancyType() != null && !settings.getProductInstall().getVacancyType().isEmpty()) {
                llVacancyLayout.setVisibility(View.VISIBLE);
                vacancyLabels = findViewById(R.id.vacancy_labels);
                lineView = findViewById(R.id.line_view);
                llFreeTenant = findViewById(R.id.ll_free_tenant);
                tvFreeTenant = findViewById(R.id.tv_free_tenant);

                // For a new entry, or a saved record without a vacancy type, the mode comes from
                // the first configured type's name. Otherwise the saved type decides, and a saved
                // "1" also shows the saved year, month and day in the free-period field.
                if (settings.getDataBean() == null) {
                    if (settings.getProductInstall().getVacancyType().get(0).getName().equals("无免租期")) {
                        lineView.setVisibility(View.GONE);
                        llFreeTenant.setVisibility(View.GONE);
                        tvFreeTenant.setHint("0年0月0天");
                        vacancyMode = "0";
                    } else {
                        lineView.setVisibility(View.VISIBLE);
                        llFreeTenant.setVisibility(View.VISIBLE);
                        tvFreeTenant.setHint("请选择累计免租期");
                        vacancyMode = "1";
                    }
                } else {
                    if (settings.getDataBean().getProductInfo().getVacancyType() != null) {
                        vacancyMode = settings.getDataBean().getProductInfo().getVacancyType();
                        if (vacancyMode.equals("0")) {
                            lineView.setVisibility(View.GONE);
                            llFreeTenant.setVisibility(View.GONE);
                            tvFreeTenant.setHint("0年0月0天");
                            vacancyMode = "0";
                        } else {
                            lineView.setVisibility(View.VISIBLE);
                            llFreeTenant.setVisibility(View.VISIBLE);
                            tvFreeTenant.setHint("请选择累计免租期");
                            String year = settings.getDataBean().getProductInfo().getVacancyYear();
                            String month = settings.getDataBean().getProductInfo().getVacancyMonth();
                            String day = settings.getDataBean().getProductInfo().getVacancyDay();
                            tvFreeTenant.setText(year + "年" + month + "月" + day + "天");
                            vacancyMode = "1";
                        }
                    } else {
                        if (settings.getProductInstall().getVacancyType().get(0).getName().equals("无免租期")) {
                            lineView.setVisibility(View.GONE);
                            llFreeTenant.setVisibility(View.GONE);
                            tvFreeTenant.setHint("0年0月0天");
                            vacancyMode = "0";
                        } else {
                            lineView.setVisibility(View.VISIBLE);
                            llFreeTenant.setVisibility(View.VISIBLE);
                            tvFreeTenant.setHint("请选择累计免租期");
                            vacancyMode = "1";
                        }
                    }
                }
                // Labels show each vacancy type's name. Selection index 0 is used for mode "0" and
                // index 1 for mode "1", so the types are expected in that order.
                vacancyLabels.setLabels(settings.getProductInstall().getVacancyType(), new LabelsView.LabelTextProvider<AllLandlordSetting.ProductInstallBean.VacancyTypeBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, AllLandlordSetting.ProductInstallBean.VacancyTypeBean data) {
                        return data.getName();
                    }
                });
                if (vacancyMode.equals("0")) {
                    vacancyLabels.setSelects(0);
                } else {
                    vacancyLabels.setSelects(1);
                }
                vacancyLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                    @Override
                    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                        // Only selections act. Choosing "无免租期" hides the picker row, moves the
                        // stop date to the day before start, and calls setFreeLong(0, 0, 0) to
                        // rebuild the contract length from shouciHeTongTime. Choosing any other
                        // type only reveals the picker row and arms a fresh contract snapshot.
                        if (isSelect) {
                            if (settings.getProductInstall().getVacancyType().get(position).getName().equals("无免租期")) {
                                lineView.setVisibility(View.GONE);
                                llFreeTenant.setVisibility(View.GONE);
                                tvFreeTenant.setHint("0年0月0天");
                                vacancyMode = "0";
                                tvTimeLong.setText("0年0月0天");
                                // With no start date the stop date is left untouched; setFreeLong
                                // below still recomputes it through setTimeLong when it accepts
                                // the period.
                                if (depositParams.getStartDate() != null) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(depositParams.getStartDate());
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.setTime(calendar.getTime());
                                    calendar2.add(calendar2.DATE, -1);
                                    depositParams.setStopDate(calendar2.getTime());
                                    tvTimeStop.setText(getTime(depositParams.getStopDate()));
                                }
                                // Without a contract length setFreeLong only shows a toast,
                                // leaving "0年0月0天" in the length field.
                                setFreeLong(0, 0, 0);

                            } else {
                                lineView.setVisibility(View.VISIBLE);
                                llFreeTenant.setVisibility(View.VISIBLE);
                                tvFreeTenant.setHint("请选择累计免租期");
                                vacancyMode = "1";
                                isFirst = true;
                            }
                        }
                    }
                });

                llFreeTenant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The free-period picker is checked against the contract length, so it is
                        // not shown until a contract length exists.
                        if (depositParams.getContractTime() == null) {
                            ToasterUtils.show("请选择合同时长");
                            return;
                        }
                        freeTenantPicker.show();
                    }
                });

            } else {
                llVacancyLayout.setVisibility(View.GONE);
            }


            // The bond section appears when the product has an ensure service; a saved record
            // fills ratio and days, and a blank stays empty.
            if (settings.getProductInstall().getEnsureService() != null) {
                llBondLayout.setVisibility(View.VISIBLE);
                etEnsurePrice = findViewById(R.id.et_ensure_price);
                etEnsureDays = findViewById(R.id.et_ensure_days);
                if (settings.getDataBean() != null) {
                    etEnsurePrice.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getEnsureScale()) ? "" : settings.getDataBean().getProductInfo().getEnsureScale());
                    etEnsureDays.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getEnsureDays()) ? "" : settings.getDataBean().getProductInfo().getEnsureDays());
                }
            } else {
                llBondLayout.setVisibility(View.GONE);
            }

            // Guaranteed-minimum section. The month wheel lists every month of every mini entry as
            // "N个月" with content N. A saved record with a minimum month shows it, its amount
            // (months × saved price, so 2 at 3000 gives 6000.00) and its stored pre-store fee.
            // Otherwise the entry with code "0" supplies the default: its first month, plus the
            // pre-store fee when isPreStore is 1.
            if (settings.getProductInstall().getMini() != null && !settings.getProductInstall().getMini().isEmpty()) {
                llBdLayout.setVisibility(View.VISIBLE);
                tvZxbdys = findViewById(R.id.tv_zxbdys);
                tvZxbdjg = findViewById(R.id.tv_zxbdjg);
                llYjsFee = findViewById(R.id.ll_yjs_fee);
                tvYjs = findViewById(R.id.tv_yjs);
                List<TabEntity> zxBaoDiOptionList = new ArrayList<>();
                if (settings.getProductInstall().getMini() != null && !settings.getProductInstall().getMini().isEmpty()) {
                    if (settings.getDataBean() != null&&settings.getDataBean().getProductInfo().getMiniMonth()!=null) {
                        for (int i = 0; i < settings.getProductInstall().getMini().size(); i++) {
                            for (int p = 0; p < settings.getProductInstall().getMini().get(i).getMonth().size(); p++) {
                                zxBaoDiOptionList.add(new TabEntity(settings.getProductInstall().getMini().get(i).getMonth().get(p) + "个月", String.valueOf(settings.getProductInstall().getMini().get(i).getMonth().get(p))));
                            }

                        }
                        tvZxbdys.setText(settings.getDataBean().getProductInfo().getMiniMonth() + "个月");
                        // Integer.parseInt throws NumberFormatException on a non-numeric saved
                        // month.
                        depositParams.miniMonth = Integer.parseInt(settings.getDataBean().getProductInfo().getMiniMonth());
                        tvZxbdjg.setText(BigDecimalUtils.mul(settings.getDataBean().getProductInfo().getMiniMonth(), settings.getDataBean().getProductInfo().getJoePrice(), 2));
                        if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getPreStoreManage())) {
                            llYjsFee.setVisibility(View.VISIBLE);
                            tvYjs.setText(settings.getDataBean().getProductInfo().getPreStoreManage());
                        } else {
                            llYjsFee.setVisibility(View.GONE);
                            tvYjs.setText("");
                        }
                    } else {


                        for (int i = 0; i < settings.getProductInstall().getMini().size(); i++) {
                            if (settings.getProductInstall().getMini().get(i).getCode().equals("0")) {
                                tvZxbdys.setText(settings.getProductInstall().getMini().get(i).getMonth().get(0) + "个月");
                                depositParams.miniMonth = Integer.parseInt(settings.getProductInstall().getMini().get(i).getMonth().get(0));
                                // With no price yet the amount stays blank; the price watcher
                                // fills it once a price is typed.
                                if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                                    tvZxbdjg.setText(BigDecimalUtils.mul(settings.getProductInstall().getMini().get(i).getMonth().get(0), etPrice.getText().toString(), 2));
                                }
                                if (settings.getProductInstall().getMini().get(i).getIsPreStore() == 1) {
                                    llYjsFee.setVisibility(View.VISIBLE);
                                    String a = BigDecimalUtils.div(settings.getProductInstall().getManageScale(), "100", 2);
                                    // Pre-store fee = first month × price × default ratio / 100,
                                    // using "0" as the product when no price has been entered.
                                    String a2 = TextUtils.isEmpty(etPrice.getText().toString()) ? "0" : BigDecimalUtils.mul(settings.getProductInstall().getMini().get(i).getMonth().get(0), etPrice.getText().toString(), 2);
                                    String jg = BigDecimalUtils.mul(a2, a, 2);
                                    tvYjs.setText(jg);
                                } else {
                                    llYjsFee.setVisibility(View.GONE);
                                    tvYjs.setText("");
                                }

                            }


                            for (int p = 0; p < settings.getProductInstall().getMini().get(i).getMonth().size(); p++) {
                                zxBaoDiOptionList.add(new TabEntity(settings.getProductInstall().getMini().get(i).getMonth().get(p) + "个月", String.valueOf(settings.getProductInstall().getMini().get(i).getMonth().get(p))));
                            }

                        }
                    }
                }

                // Opens the month wheel at index 0 each time; the pick goes to
                // zxBaoDiSelectListener.
                tvZxbdys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new WheelTabEntityDialog("", zxBaoDiOptionList, 0, zxBaoDiSelectListener).show(getFragmentManager());

                    }
                });

            } else {
                llBdLayout.setVisibility(View.GONE);
            }

            // Fee rows come from the saved fee list when it is non-empty, otherwise from the
            // product's fee definitions. checkData later reads getMoney from a list chosen by a
            // similar rule.
            if (settings.getProductInstall().getFee() != null && !settings.getProductInstall().getFee().isEmpty()) {
                llFeeLayout.setVisibility(View.VISIBLE);
                feeRv = findViewById(R.id.rv_fee);
                feeRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                if (settings.getDataBean() != null) {
                    if (settings.getDataBean().getProductInfo().getFeeList() != null && !settings.getDataBean().getProductInfo().getFeeList().isEmpty()) {
                        feeAdapter = new FeeAdapter(R.layout.item_fee, settings.getDataBean().getProductInfo().getFeeList());
                    } else {
                        feeAdapter = new FeeAdapter(R.layout.item_fee, settings.getProductInstall().getFee());
                    }
                } else {
                    feeAdapter = new FeeAdapter(R.layout.item_fee, settings.getProductInstall().getFee());
                }

                feeRv.setAdapter(feeAdapter);
            } else {
                llFeeLayout.setVisibility(View.GONE);
            }

            // Door-lock section. A new entry shows the product's counts and totals. A saved record
            // shows its own values, with "0" for blanks. In work mode 5 it shows the product value
            // wherever the saved value is present and keeps "0" for blanks.
            if (settings.getProductInstall().getLock() != null) {
                llLocklayout.setVisibility(View.VISIBLE);
                etLockMoney = findViewById(R.id.et_lock_money);
                etNmsLockMoney = findViewById(R.id.et_nms_lock_money);
                etNmsCnt = findViewById(R.id.et_nms_cnt);
                etWmsCnt = findViewById(R.id.et_wms_cnt);

                if (settings.getDataBean() == null) {
                    etNmsCnt.setText(settings.getProductInstall().getLock().getNmsCnt() + "");
                    etWmsCnt.setText(settings.getProductInstall().getLock().getWmsCnt() + "");
                    etLockMoney.setText(settings.getProductInstall().getLock().getLockMoney());
                    etNmsLockMoney.setText(settings.getProductInstall().getLock().getNmsTotalMoney());
                } else {
                    etNmsCnt.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getNmsCnt()) ? "0" : settings.getDataBean().getProductInfo().getNmsCnt());
                    etWmsCnt.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getWmsCnt()) ? "0" : settings.getDataBean().getProductInfo().getWmsCnt());
                    etLockMoney.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getLockMoney()) ? "0" : settings.getDataBean().getProductInfo().getLockMoney());
                    etNmsLockMoney.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getNmsTotalMoney()) ? "0" : settings.getDataBean().getProductInfo().getNmsTotalMoney());
                    if (paramsListener.getWorkMode() == 5) {
                        etNmsCnt.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getNmsCnt()) ? "0" : settings.getProductInstall().getLock().getNmsCnt() + "");
                        etWmsCnt.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getWmsCnt()) ? "0" : settings.getProductInstall().getLock().getWmsCnt() + "");
                        etLockMoney.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getLockMoney()) ? "0" : settings.getProductInstall().getLock().getLockMoney());
                        etNmsLockMoney.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getNmsTotalMoney()) ? "0" : settings.getProductInstall().getLock().getNmsTotalMoney());
                    }
                }

                // Lock totals: inner cost = inner count × inner unit price, and total = inner cost
                // + outer count × outer unit price. Two inner locks at 50 and one outer lock at 80
                // give 100.00 inner and 180.00 total. Only the field being edited is treated as
                // "0" when empty; the other field's text is used as it stands.
                etNmsCnt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            String ac = BigDecimalUtils.mul(etNmsCnt.getText().toString(), settings.getProductInstall().getLock().getNmsUnitPrice(), 2);
                            String bd = BigDecimalUtils.mul(etWmsCnt.getText().toString(), settings.getProductInstall().getLock().getWmsUnitPrice(), 2);
                            String ab = BigDecimalUtils.add(ac, bd, 2);
                            etLockMoney.setText(ab);
                            etNmsLockMoney.setText(ac);
                        } else {
                            String ac = BigDecimalUtils.mul("0", settings.getProductInstall().getLock().getNmsUnitPrice(), 2);
                            String bd = BigDecimalUtils.mul(etWmsCnt.getText().toString(), settings.getProductInstall().getLock().getWmsUnitPrice(), 2);
                            String ab = BigDecimalUtils.add(ac, bd, 2);
                            etLockMoney.setText(ab);
                            etNmsLockMoney.setText(ac);
                        }
                    }
                });

                // Same totals as the inner-count watcher, triggered by the outer count.
                etWmsCnt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            String ac = BigDecimalUtils.mul(etNmsCnt.getText().toString(), settings.getProductInstall().getLock().getNmsUnitPrice(), 2);
                            String bd = BigDecimalUtils.mul(etWmsCnt.getText().toString(), settings.getProductInstall().getLock().getWmsUnitPrice(), 2);
                            String ab = BigDecimalUtils.add(ac, bd, 2);
                            etLockMoney.setText(ab);
                            etNmsLockMoney.setText(ac);
                        } else {
                            String ac = BigDecimalUtils.mul(etNmsCnt.getText().toString(), settings.getProductInstall().getLock().getNmsUnitPrice(), 2);
                            String bd = BigDecimalUtils.mul("0", settings.getProductInstall().getLock().getWmsUnitPrice(), 2);
                            String ab = BigDecimalUtils.add(ac, bd, 2);
                            etLockMoney.setText(ab);
                            etNmsLockMoney.setText(ac);
                        }
                    }
                });
            } else {
                llLocklayout.setVisibility(View.GONE);
            }

            // Add-on services use a two-column grid of toggles and a price list, both built on the
            // same list so retureParam can pair them by index. That list is the product's in
            // convert mode for types 12 and 10, for a new entry and in work mode 5, and the saved
            // one otherwise.
            if (settings.getProductInstall().getAddService() != null && !settings.getProductInstall().getAddService().isEmpty()) {
                llAddServicelayout.setVisibility(View.VISIBLE);
                priceRv = findViewById(R.id.service_price_rv);
                serviceRv = findViewById(R.id.service_rv);
                serviceRv.setLayoutManager(new GridLayoutManager(proConText, 2));
                priceRv.setLayoutManager(new LinearLayoutManager(proConText, RecyclerView.VERTICAL, false));
                if (convert != null && (convert.equals("convert") && (businessType.equals("12") || businessType.equals("10")))) {
                    servicePriceAdapter = new AddServicePriceAdapter(R.layout.adapter_service_price_rv_item, settings.getProductInstall().getAddService());
                    serviceRvAdapter = new AddServiceAdapter(R.layout.adapter_service_rv_item, settings.getProductInstall().getAddService(), servicePriceAdapter);

                } else {
                    if (settings.getDataBean() == null) {
                        servicePriceAdapter = new AddServicePriceAdapter(R.layout.adapter_service_price_rv_item, settings.getProductInstall().getAddService());
                        serviceRvAdapter = new AddServiceAdapter(R.layout.adapter_service_rv_item, settings.getProductInstall().getAddService(), servicePriceAdapter);
                    } else {
                        if (paramsListener.getWorkMode() == 5) {
                            servicePriceAdapter = new AddServicePriceAdapter(R.layout.adapter_service_price_rv_item, settings.getProductInstall().getAddService());
                            serviceRvAdapter = new AddServiceAdapter(R.layout.adapter_service_rv_item, settings.getProductInstall().getAddService(), servicePriceAdapter);
                        } else {
                            servicePriceAdapter = new AddServicePriceAdapter(R.layout.adapter_service_price_rv_item, settings.getDataBean().getProductInfo().getAddService());
                            serviceRvAdapter = new AddServiceAdapter(R.layout.adapter_service_rv_item, settings.getDataBean().getProductInfo().getAddService(), servicePriceAdapter);
                        }
                    }
                }


                serviceRv.setAdapter(serviceRvAdapter);
                priceRv.setAdapter(servicePriceAdapter);
            } else {
                llAddServicelayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Seeds depositParams and the pickers, then overlays saved values in edit mode. Defaults:
     * start today, management fee paid with rent, service fee paid up front, order type 0 with
     * tvOrder showing 1.
     */
    private void initData() {
        depositParams = new DepositParams();
        initList();
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DATE, +0);
        dateStart = ca.getTime();
        depositParams.setStartDate(ca.getTime());
        tvStartTime.setText(getTime(depositParams.getStartDate()));
        depositParams.setStartTime(new ContractTime(depositParams.getStartDate().getYear(), depositParams.getStartDate().getMonth(), depositParams.getStartDate().getDay()));
        // The pickers are built after initList, so their wheels receive the filled year, month and
        // day lists.
        startTimePicker = initCustomTimePicker(startSetListener);
        timeLongPicker = initCustomOptionPicker(longSetListener);
        freeTenantPicker = initCustomOptionPicker(freeSetListener);
        // Index 1 of the mode list gives management content "1"; index 0 gives service content
        // "0".
        TabEntity manageMsg = manageModeOptionList.get(1);
        TabEntity serverMsg = manageModeOptionList.get(0);
        depositParams.manageMode = manageMsg.getContent();
        tvGuanlifeiType.setText(manageMsg.getTitle());

        depositParams.serviceMode = serverMsg.getContent();
        tvFuwufeiType.setText(serverMsg.getTitle());

        OrderDateOnSelectListener.selected(orderTypes.get(0));

        if (settings.getDataBean() != null) {
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getHostingStartTime())) {
                tvStartTime.setText(settings.getDataBean().getProductInfo().getHostingStartTime());
                dateStart = DateUtils.string2Date(settings.getDataBean().getProductInfo().getHostingStartTime(), "yyyy-MM-dd");
                depositParams.setStartDate(DateUtils.string2Date(settings.getDataBean().getProductInfo().getHostingStartTime(), "yyyy-MM-dd"));
            }

            // The saved contract length becomes both the display text and shouciHeTongTime, so a
            // later free-period pick starts from it. setTimeLong then recomputes the stop date
            // from the saved start.
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getContractYear()) && !TextUtils.isEmpty(settings.getDataBean().getProductInfo().getContractMonth()) && !TextUtils.isEmpty(settings.getDataBean().getProductInfo().getContractDay())) {
                tvTimeLong.setText(settings.getDataBean().getProductInfo().getContractYear() + "年" + settings.getDataBean().getProductInfo().getContractMonth() + "月" + settings.getDataBean().getProductInfo().getContractDay() + "天");
                shouciHeTongTime = tvTimeLong.getText().toString().trim();
            }
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getContractYear()) && !TextUtils.isEmpty(settings.getDataBean().getProductInfo().getContractMonth()) && !TextUtils.isEmpty(settings.getDataBean().getProductInfo().getContractDay())) {
                depositParams.setContractTime(new ContractTime(Integer.parseInt(settings.getDataBean().getProductInfo().getContractYear()), Integer.parseInt(settings.getDataBean().getProductInfo().getContractMonth()), Integer.parseInt(settings.getDataBean().getProductInfo().getContractDay())));
                setTimeLong(Integer.parseInt(settings.getDataBean().getProductInfo().getContractYear()), Integer.parseInt(settings.getDataBean().getProductInfo().getContractMonth()), Integer.parseInt(settings.getDataBean().getProductInfo().getContractDay()));
            }
            // The saved free period goes into tempVacancy*, so setFreeLong subtracts it from the
            // saved contract length before adding a newly picked period.
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getVacancyYear()) && !TextUtils.isEmpty(settings.getDataBean().getProductInfo().getVacancyMonth()) && !TextUtils.isEmpty(settings.getDataBean().getProductInfo().getVacancyDay())) {
                depositParams.setStartTime(new ContractTime(Integer.parseInt(settings.getDataBean().getProductInfo().getVacancyYear()), Integer.parseInt(settings.getDataBean().getProductInfo().getVacancyMonth()), Integer.parseInt(settings.getDataBean().getProductInfo().getVacancyDay())));
                tempVacancyD = Integer.parseInt(settings.getDataBean().getProductInfo().getVacancyDay());
                tempVacancyM = Integer.parseInt(settings.getDataBean().getProductInfo().getVacancyMonth());
                tempVacancyY = Integer.parseInt(settings.getDataBean().getProductInfo().getVacancyYear());

            }

            // Applied after setTimeLong, so the saved end date overrides the stop date that call
            // computed.
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getHostingEndTime())) {
                tvTimeStop.setText(settings.getDataBean().getProductInfo().getHostingEndTime());
                depositParams.setStopDate(DateUtils.string2Date(settings.getDataBean().getProductInfo().getHostingEndTime(), "yyyy-MM-dd"));
            }

            // A saved mode "0" shows "首次全支付"; any other non-empty value shows "随房租支付".
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getManageMode())) {
                depositParams.manageMode = settings.getDataBean().getProductInfo().getManageMode();
                if (settings.getDataBean().getProductInfo().getManageMode().equals("0")) {
                    tvGuanlifeiType.setText("首次全支付");
                } else {
                    tvGuanlifeiType.setText("随房租支付");
                }
            }

            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getServiceMode())) {
                depositParams.serviceMode = settings.getDataBean().getProductInfo().getServiceMode();
                if (settings.getDataBean().getProductInfo().getServiceMode().equals("0")) {
                    tvFuwufeiType.setText("首次全支付");
                } else {
                    tvFuwufeiType.setText("随房租支付");
                }
            }

            // A non-empty saved postpone flag re-applies the order type currently held in
            // depositParams and shows the saved day value.
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getBeforePostpone())) {
                OrderDateOnSelectListener.selected(orderTypes.get(depositParams.getOrdertype()));
                tvOrder.setText(settings.getDataBean().getProductInfo().getBefPostpTime());
            }

            if (businessType.equals("10")) {
                etJjprice.setText(settings.getDataBean().getProductInfo().getJoePrice());
            }

            if (businessType.equals("12")) {
                etJjprice.setText(settings.getDataBean().getProductInfo().getJoePrice());
                etAgencyFeePrice.setText(settings.getDataBean().getProductInfo().getLandlordBrokerageFee());
                if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getTenantsPaymentMethod())) {
                    for (int i = 0; i < payTypeList.size(); i++) {
                        // The saved method has its last two characters dropped. The rest is parsed
                        // as an integer and matched to a PayType type, and a non-numeric remainder
                        // throws NumberFormatException.
                        String payType = settings.getDataBean().getProductInfo().getTenantsPaymentMethod().substring(0, settings.getDataBean().getProductInfo().getTenantsPaymentMethod().length() - 2);
                        if (payTypeList.get(i).getType() == Integer.parseInt(payType)) {
                            depositParams.setPayType(payTypeList.get(i));
                            tvPayType.setText(payTypeList.get(i).getName());
                        }
                    }
                }
            }

            if (businessType.equals("75") || businessType.equals("9")) {
                etPrice.setText(ConvertUtil.convertToDouble(settings.getDataBean().getProductInfo().getJoePrice(), 0) + "");
                if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getJoeLowPrice())) {
                    etWtPrice.setText(ConvertUtil.convertToDouble(settings.getDataBean().getProductInfo().getJoeLowPrice(), 0) + "");
                } else {
                    // Without a saved lowest price, it is derived from lowpriceScale the same way
                    // the price watcher does it.
                    String a = BigDecimalUtils.div(lowpriceScale, "100", 2);
                    String b = BigDecimalUtils.mul(etPrice.getText().toString(), a, 2);
                    etWtPrice.setText(b);
                }

                etYajin.setText(ConvertUtil.convertToDouble(settings.getDataBean().getProductInfo().getDepositMoney(), 0) + "");
            }

            if (businessType.equals("1") || businessType.equals("2") || businessType.equals("3")) {
                if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getPaymentMethod())) {
                    for (int i = 0; i < payTypeList.size(); i++) {
                        String payType = settings.getDataBean().getProductInfo().getPaymentMethod().substring(0, settings.getDataBean().getProductInfo().getPaymentMethod().length() - 2);
                        if (payTypeList.get(i).getType() == Integer.parseInt(payType)) {
                            depositParams.setPayType(payTypeList.get(i));
                            tvPayType.setText(payTypeList.get(i).getName());
                        }
                    }
                }
                etPrice.setText(ConvertUtil.convertToDouble(settings.getDataBean().getProductInfo().getJoePrice(), 0) + "");
                etYajin.setText(ConvertUtil.convertToDouble(settings.getDataBean().getProductInfo().getDepositMoney(), 0) + "");

            }

        }

        // For type 12 the agency fee follows the rental price at one half: 4000 × 0.5 gives
        // 2000.00, and an empty price gives "0". The watcher is added after the saved fee was
        // loaded, so the saved fee stays until the price is edited.
        if (businessType.equals("12")) {
            etJjprice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        etAgencyFeePrice.setText(BigDecimalUtils.mul(editable.toString(), "0.5", 2));
                    } else {
                        etAgencyFeePrice.setText("0");
                    }
                }
            });
        }

    }

    /**
     * List order matters: startViewList index i is the chip that setStartDaysInabled(i)
     * highlights, and yearViewList index i stands for i + 3 years in setTimeLong.
     */
    private void initList() {
        startViewList = new ArrayList<>();
        startViewList.add(tvStart1);
        startViewList.add(tvStart2);
        startViewList.add(tvStart3);
        startViewList.add(tvStart4);
        startViewList.add(tvStart5);
        startViewList.add(tvStart6);

        yearViewList = new ArrayList<>();
        yearViewList.add(years1);
        yearViewList.add(years2);
        yearViewList.add(years3);
        yearViewList.add(years4);

        yajinViewList = new ArrayList<>();
        yajinViewList.add(tvYajin0);
        yajinViewList.add(tvYajin1);

        payTypeViewList = new ArrayList<>();
        payTypeViewList.add(payType0);
        payTypeViewList.add(payType1);
        payTypeViewList.add(payType2);
        payTypeViewList.add(payType3);


        // Wheel ranges: years 0–20, months 0–11, days 0–29.
        for (int i = 0; i < 21; i++) {
            yearList.add(i + "");
        }
        for (int i = 0; i < 12; i++) {
            mongthList.add(i + "");
        }
        for (int i = 0; i < 30; i++) {
            dayList.add(i + "");
        }

        manageModeOptionList.add(new TabEntity("首次全支付", "0"));
        manageModeOptionList.add(new TabEntity("随房租支付", "1"));

        payTypeList.add(new PayType(1, "月付", true));
        payTypeList.add(new PayType(2, "2月付", true));
        payTypeList.add(new PayType(3, "季付", true));
        payTypeList.add(new PayType(4, "4月付", true));
        payTypeList.add(new PayType(6, "半年付", true));
        payTypeList.add(new PayType(12, "年付", true));
        payTypeList.add(new PayType(24, "2年付", false));
        payTypeList.add(new PayType(36, "3年付", false));
        payTypeList.add(new PayType(48, "4年付", false));
        payTypeList.add(new PayType(0, "全额支付", false));
        orderTypes.add(new OrderType(0, "账单前提前付租"));
        orderTypes.add(new OrderType(1, "账单后延后付租"));

        // Day-count values 0–45 and day-of-month values 1–30 for showDayDialog.
        for (int i = 0; i < 46; i++) {
            dayList2.add(i + "");
        }
        for (int i = 1; i < 31; i++) {
            dayList3.add(i + "");
        }


    }

    /**
     * Sets the guaranteed-minimum month and refuses until a price exists. Amount = months × price,
     * so 3 months at 2500 gives 7500.00. Pre-store fee = that amount × default management ratio /
     * 100.
     */
    WheelSelectOneDialog.OnSelectListener<TabEntity> zxBaoDiSelectListener = new WheelSelectOneDialog.OnSelectListener<TabEntity>() {
        @Override
        public void selected(TabEntity tabEntity) {
            if (TextUtils.isEmpty(etPrice.getText().toString())) {
                ToasterUtils.show("请输入委托价格");
                return;
            }
            depositParams.miniMonth = CommonUtils.getInt(tabEntity.getContent());
            String a = BigDecimalUtils.mul(depositParams.miniMonth + "", etPrice.getText().toString(), 2);
            depositParams.miniMoney = a;
            tvZxbdys.setText(tabEntity.getTitle());
            tvZxbdjg.setText(a + "");

            String div=BigDecimalUtils.div(settings.getProductInstall().getManageScale(),"100",2);
            String yi=BigDecimalUtils.mul(tabEntity.getContent(),etPrice.getText().toString(),2);
            String jg=BigDecimalUtils.mul(yi,div,2);
            tvYjs.setText(jg);




        }
    };

    /**
     * Stores the order type. Type 2 hides the quick day chips and labels the value as a day of the
     * month ("号付租"); other types label it as a day count ("天付租"). An empty day field is primed
     * with "1".
     */
    WheelSelectOneDialog.OnSelectListener<OrderType> OrderDateOnSelectListener = new WheelSelectOneDialog.OnSelectListener<OrderType>() {
        @Override
        public void selected(OrderType orderType) {
            depositParams.setOrdertype(orderType.getType());
            llOrderTime.setVisibility(depositParams.getOrdertype() == 2 ? View.GONE : View.VISIBLE);
            if (tvOrder.getText().toString().trim().equals("")) {
                tvOrder.setText("1");
            }

            if (depositParams.getOrdertype() == 2) {
                tvOrderDescripe.setText("号付租");
            } else {
                tvOrderDescripe.setText("天付租");
            }
            tvOrderDate.setText(orderType.getName());
        }
    };


    /**
     * Listener for the rent-free period picker; only the option callback and the custom buttons do
     * work.
     */
    PickTimeSetListener freeSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {

        }

        @Override
        public void customLayout(View v) {
            TextView ok = v.findViewById(R.id.tv_complete);
            TextView cancel = v.findViewById(R.id.tv_clear);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // returnData makes the picker report its current wheels to onOptionsSelect
                    // before it is dismissed.
                    if (freeTenantPicker != null) {
                        freeTenantPicker.returnData();
                    }
                    freeTenantPicker.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    freeTenantPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            int a = Integer.valueOf(yearList.get(options1));
            int b = Integer.valueOf(mongthList.get(option2));
            int c = Integer.valueOf(dayList.get(options3));
            // A zero free period is refused here; it can only be set through the no-free-period
            // label.
            if (a == 0 && b == 0 && c == 0) {
                ToasterUtils.show("期限不可以为0年0月0日");
                return;
            }
            // The snapshot is taken once per free-period session because setFreeLong replaces
            // contractTime with the extended length. Comparing against that grown value would let
            // each pick raise the limit.
            if (isFirst) {
                ContractTime ct = depositParams.getContractTime();
                year = ct.getYear();
                month = ct.getMonth();
                day = ct.getDay();
                isFirst = false;
            }


            // Both triples are loaded into Calendars. If the contract triple is earlier, the free
            // period is longer and is refused. With a contract of 3/0/0 and a free period of
            // 0/6/0, the contract triple is later, so the pick passes.
            if (isDate1BeforeDate2(year, month, day, Integer.valueOf(yearList.get(options1)), Integer.valueOf(mongthList.get(option2)), Integer.valueOf(dayList.get(options3)))) {
                ToasterUtils.show("免租期时长不能大于合同时长");
            } else {
                // The free length and a stop date of start + free − 1 day are written first.
                // setFreeLong then replaces both with the combined contract length when it accepts
                // the period.
                tvTimeLong.setText(Integer.valueOf(yearList.get(options1)) + "年" + Integer.valueOf(mongthList.get(option2)) + "月" + Integer.valueOf(dayList.get(options3)) + "天");
                if (depositParams.getStartDate() != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(depositParams.getStartDate());
                    if (Integer.valueOf(yearList.get(options1)) > 0) {
                        calendar.add(calendar.YEAR, Integer.valueOf(yearList.get(options1)));
                    }
                    if (Integer.valueOf(mongthList.get(option2)) > 0) {
                        calendar.add(calendar.MONTH, Integer.valueOf(mongthList.get(option2)));
                    }
                    if (Integer.valueOf(dayList.get(options3)) > 0) {
                        calendar.add(calendar.DATE, Integer.valueOf(dayList.get(options3)));
                    }

                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(calendar.getTime());
                    calendar2.add(calendar2.DATE, -1);
                    depositParams.setStopDate(calendar2.getTime());
                    tvTimeStop.setText(getTime(depositParams.getStopDate()));
                }
                setFreeLong(Integer.valueOf(yearList.get(options1)), Integer.valueOf(mongthList.get(option2)), Integer.valueOf(dayList.get(options3)));
            }
        }
    };

    /**
     * Picking a start date clears the quick chips (index −1 selects none), makes the pick the new
     * chip base, and recomputes the stop date when a contract length exists.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            setStartDaysInabled(-1);
            dateStart = date;
            tvStartTime.setText(getTime(date));
            depositParams.setStartDate(date);
            depositParams.setStartTime(new ContractTime(date.getYear(), date.getMonth(), date.getDay()));

            // Stop date = start + years + months + days − 1 day, added in that order. A start on
            // the 10th with 1 year gives the 9th of the same month one year later.
            if (depositParams.getContractTime() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(depositParams.getStartDate());
                ContractTime contractTime = depositParams.getContractTime();
                if (contractTime.getYear() > 0) {
                    calendar.add(calendar.YEAR, contractTime.getYear());
                }
                if (contractTime.getMonth() > 0) {
                    calendar.add(calendar.MONTH, contractTime.getMonth());
                }
                if (contractTime.getDay() > 0) {
                    calendar.add(calendar.DATE, contractTime.getDay());
                }
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(calendar.getTime());
                calendar2.add(calendar2.DATE, -1);
                depositParams.setStopDate(calendar2.getTime());
                tvTimeStop.setText(getTime(depositParams.getStopDate()));
            }

        }

        @Override
        public void customLayout(View v) {
            TextView ok = v.findViewById(R.id.tv_complete);
            TextView cancel = v.findViewById(R.id.tv_clear);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    /**
     * Contract length picker. Accepting a length records it as shouciHeTongTime, zeroes the saved
     * free period so it is no longer subtracted, and resets the vacancy label to index 0.
     */
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {

        }

        @Override
        public void customLayout(View v) {
            TextView ok = v.findViewById(R.id.tv_complete);
            TextView cancel = v.findViewById(R.id.tv_clear);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeLongPicker != null) {
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeLongPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // setTimeLong refuses 0/0/0 and leaves tvTimeLong unchanged, so shouciHeTongTime then
            // keeps whatever text was already shown.
            setTimeLong(Integer.valueOf(yearList.get(options1)), Integer.valueOf(mongthList.get(option2)), Integer.valueOf(dayList.get(options3)));
            shouciHeTongTime = tvTimeLong.getText().toString().trim();
            tempVacancyY = 0;
            tempVacancyM = 0;
            tempVacancyD = 0;
            setVacancy();
        }
    };

    /**
     * Start-date picker: preselects tomorrow (now plus 24 hours), shows only the year, month and
     * day wheels, and forwards both the pick and the custom layout to pickTimeSetListener.
     */
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 24 * 60 * 60 * 1000);
        int currentYear = startDate.get(Calendar.YEAR);
        startDate.set(currentYear, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear + 20, 11, 31);
        // The builder's callback only forwards to the listener passed in, so one builder method
        // serves any date field.
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {
            pickTimeSetListener.onTimeSelect(date, v);
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        return pvTime;
    }

    /**
     * Option picker over the shared year, month and day lists. In edit mode it preselects the
     * saved contract length, relying on each value equalling its wheel index. It also stores
     * itself in optionsPickerView.
     */
    public OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {
        optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1, options2, options3, v);
            }
        }).setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                pickTimeSetListener.customLayout(v);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        })
                .setLineSpacingMultiplier(1.8f)
                .setLabels("年", "月", "天")
                .setDecorView(((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content)))
                .build();
        // Three independent wheels, so any combination of years, months and days can be chosen.
        optionsPickerView.setNPicker(yearList, mongthList, dayList);


        if (editorVO != null) {
            if (editorVO.getDataBean().getProductInfo().getContractYear() != null && editorVO.getDataBean().getProductInfo().getContractMonth() != null &&
                    editorVO.getDataBean().getProductInfo().getContractDay() != null) {
                // The saved parts are used directly as indices; a non-numeric part throws
                // NumberFormatException.
                optionsPickerView.setSelectOptions(Integer.parseInt(editorVO.getDataBean().getProductInfo().getContractYear()),
                        Integer.parseInt(editorVO.getDataBean().getProductInfo().getContractMonth()),
                        Integer.parseInt(editorVO.getDataBean().getProductInfo().getContractDay()));
            } else {
                optionsPickerView.setSelectOptions(0, 0, 0);
            }
        } else {
            optionsPickerView.setSelectOptions(0, 0, 0);
        }


        return optionsPickerView;


    }


    /**
     * Calls Calendar.set(year, month, day) on two instances taken at the current time and returns
     * whether the first is strictly earlier. Month is treated as Calendar's 0-based month, and the
     * default lenient calendar rolls out-of-range parts over; day 0, for example, becomes the last
     * day of the previous month.
     */
    public boolean isDate1BeforeDate2(int year1, int month1, int day1, int year2, int month2, int day2) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        calendar.set(year1, month1, day1);
        calendar1.set(year2, month2, day2);
        return calendar.before(calendar1);
    }

    /**
     * Applies a free period and rebuilds the displayed contract length. The period is accepted
     * when it does not exceed the current contract time, compared by year, then month, then day.
     * The new length is shouciHeTongTime + free − tempVacancy, with days over 30 carried into a
     * month and months over 12 carried into a year.
     */
    public void setFreeLong(int y, int m, int d) {
        ContractTime contractTime = depositParams.getContractTime();
        if (contractTime == null) {
            ToasterUtils.show("请选择合同时长");
            return;
        }

        if (!(contractTime.getYear() < y || (contractTime.getYear() == y && contractTime.getMonth() < m) || (contractTime.getYear() == y && contractTime.getMonth() == m &&
                contractTime.getDay() < d))) {
            // Clears the free-period serial, so only the length just set is carried.
            depositParams.setFreeLong(new ContractTime(y, m, d));
            tvFreeTenant.setText(y + "年" + m + "月" + d + "天");
            depositParams.setFreeLongSn(null);

            // "3年0月25天" becomes "3,0,25," and splits into 3, 0 and 25, because split drops the
            // trailing empty part. An empty or malformed base string throws here.
            String[] split = shouciHeTongTime.trim().replace("年", ",").replace("月", ",").replace("天", ",").split(",");
            int idtDay = Integer.parseInt(split[2]);
            int idtMonth = Integer.parseInt(split[1]);
            int idtYear = Integer.parseInt(split[0]);
            int day;
            int day2;
            // Worked case: base 3年0月25天, free period 0/1/10, no saved period. Days 25 + 10 = 35 >
            // 30 give day 5 and carry 1. Months 0 + 1 + 1 = 2, with no carry. Years 3 + 0 + 0 = 3,
            // so the result is 3年2月5天.
            if ((idtDay + d - tempVacancyD) <= 30) {//不超过30天
                day2 = 0;
                day = idtDay + d - tempVacancyD;
            } else {
                day = idtDay + d - tempVacancyD - 30;
                day2 = 1;
            }

            int month;
            int year;
            if ((idtMonth + m + day2 - tempVacancyM) <= 12) {
                year = 0;
                month = idtMonth + m + day2 - tempVacancyM;
            } else {
                year = 1;
                month = idtMonth + m + day2 - tempVacancyM - 12;
            }

            // setTimeLong stores the new length as contractTime and recomputes the stop date.
            // shouciHeTongTime is left as it was, so the next free pick starts from the same base.
            year = idtYear + y + year - tempVacancyY;
            tvTimeLong.setText(year + "年" + month + "月" + day + "天");
            setTimeLong(year, month, day);

        } else {
            ToasterUtils.show("免租期时长不能大于合同时长");
        }
    }

    /**
     * Formats as yyyy-MM-dd in the default locale and time zone; date must not be null.
     */
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());

        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Override
    public void onClick(View view) {
        // Start-date controls do nothing in work mode 2. Each year chip zeroes the saved free
        // period, sets 3–6 years, records the result as the new base length and resets the vacancy
        // selection.
        switch (view.getId()) {
            case R.id.ll_start_time:
                if (paramsListener.getWorkMode() == 2) {
                    return;
                }
                startTimePicker.show();
                break;
            case R.id.ll_time_long:
                setTimeList();
                break;

            case R.id.years_1:
                tempVacancyY = 0;
                tempVacancyM = 0;
                tempVacancyD = 0;
                clickSelectTime(0);
                // Read after clickSelectTime, so the base is the length that chip just set.
                shouciHeTongTime = tvTimeLong.getText().toString().trim();
                setVacancy();
                break;
            case R.id.years_2:
                tempVacancyY = 0;
                tempVacancyM = 0;
                tempVacancyD = 0;
                clickSelectTime(1);
                shouciHeTongTime = tvTimeLong.getText().toString().trim();
                setVacancy();
                break;
            case R.id.years_3:
                tempVacancyY = 0;
                tempVacancyM = 0;
                tempVacancyD = 0;
                clickSelectTime(2);
                shouciHeTongTime = tvTimeLong.getText().toString().trim();
                setVacancy();
                break;
            case R.id.years_4:
                tempVacancyY = 0;
                tempVacancyM = 0;
                tempVacancyD = 0;
                clickSelectTime(3);
                shouciHeTongTime = tvTimeLong.getText().toString().trim();
                setVacancy();
                break;
            case R.id.tv_yajin_0:
                clickSelectYajin(0);
                break;
            case R.id.tv_yajin_1:
                clickSelectYajin(1);
                break;

            case R.id.tv_start_1:
                if (paramsListener.getWorkMode() == 2) {
                    return;
                }
                // Chip offsets are +1, +2, +3, +5 and +7 days and the next Monday, each added to
                // dateStart.
                setStartDaysInabled(0);
                addStartDays(+1);
                break;
            case R.id.tv_start_2:
                if (paramsListener.getWorkMode() == 2) {
                    return;
                }
                setStartDaysInabled(1);
                addStartDays(+2);
                break;
            case R.id.tv_start_3:
                if (paramsListener.getWorkMode() == 2) {
                    return;
                }
                setStartDaysInabled(2);
                addStartDays(+3);
                break;
            case R.id.tv_start_4:
                if (paramsListener.getWorkMode() == 2) {
                    return;
                }
                setStartDaysInabled(3);
                addStartDays(+5);
                break;
            case R.id.tv_start_5:
                if (paramsListener.getWorkMode() == 2) {
                    return;
                }
                setStartDaysInabled(4);
                addStartDays(+7);
                break;
            case R.id.tv_start_6:
                if (paramsListener.getWorkMode() == 2) {
                    return;
                }
                setStartDaysInabled(5);
                addStartDays(getDaysToNextMonday());
                break;
            case R.id.rl_guanlifei_type:
                // Both fee-mode wheels use the same two options; only the field they write
                // differs.
                new WheelTabEntityDialog("", manageModeOptionList, 0, tabEntity -> {
                    depositParams.manageMode = tabEntity.getContent();
                    tvGuanlifeiType.setText(tabEntity.getTitle());
                }).show(getFragmentManager());

                break;
            case R.id.rl_fuwufei_type:
                new WheelTabEntityDialog("", manageModeOptionList, 0, tabEntity -> {
                    depositParams.serviceMode = tabEntity.getContent();
                    tvFuwufeiType.setText(tabEntity.getTitle());
                }).show(getFragmentManager());
                break;
            case R.id.tv_before:
                // Hands control back to the property step without validating.
                paramsListener.onPropertyReady();
                break;
            // Runs checkData, which toasts the first missing field, then calls onDepositeReady.
            case R.id.tv_next:
                checkData();
                paramsListener.onDepositeReady();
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
            // Quick order-day chips feed the same listener as the dialog, so highlighting and the
            // zero check stay in one place.
            case R.id.tv_order_time_0:
                dayOnSelectListener.selected("5");
                break;
            case R.id.tv_order_time_1:
                dayOnSelectListener.selected("10");
                break;
            case R.id.tv_order_time_2:
                dayOnSelectListener.selected("15");
                break;
            case R.id.tv_order_time_3:
                dayOnSelectListener.selected("30");
                break;
            case R.id.ll_order:
                showDayDialog();
                break;
            case R.id.rl_order_date:
                showOrderDateDialog();
                break;
            case R.id.ll_pay_type:
                showPayTypeSelect();
                break;

        }

    }

    /**
     * Checks the fields the business type shows, toasting the first gap and returning false. The
     * product-driven sections follow in a fixed order: bond, vacancy, minimum, fees, locks,
     * add-ons. When every check passes it calls retureParam and returns true.
     */
    public boolean checkData() {
        if (businessType.equals("75") || businessType.equals("9")) {
            if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                ToasterUtils.show("请选择合同开始时间");
                return false;
            }
            if (TextUtils.isEmpty(tvTimeLong.getText().toString())) {
                ToasterUtils.show("请选择合同期限");
                return false;
            }
            if (TextUtils.isEmpty(etPrice.getText().toString())) {
                ToasterUtils.show("请输入委托价格");
                return false;
            }
            if (settings.getProductInstall().getLock() != null && TextUtils.isEmpty(etLockMoney.getText().toString())) {
                ToasterUtils.show("请输入门锁费");
                return false;
            }

            if (settings.getProductInstall().getLock() != null && TextUtils.isEmpty(etNmsLockMoney.getText().toString())) {
                ToasterUtils.show("请输入内门锁费");
                return false;
            }
            if (TextUtils.isEmpty(etYajin.getText().toString())) {
                ToasterUtils.show("请输入押金");
                return false;
            }

            if (TextUtils.isEmpty(etGuanlifei.getText().toString())) {
                ToasterUtils.show("请输入管理费比例");
                return false;
            }
            if (TextUtils.isEmpty(etFuwufei.getText().toString())) {
                ToasterUtils.show("请输入服务费比例");
                return false;
            }

        } else if (businessType.equals("10")) {
            if (TextUtils.isEmpty(etJjprice.getText().toString())) {
                ToasterUtils.show("请输入期望价格");
                return false;
            }
        } else if (businessType.equals("12")) {
            if (TextUtils.isEmpty(etJjprice.getText().toString())) {
                ToasterUtils.show("请输入出租定价");
                return false;
            }
            if (TextUtils.isEmpty(tvPayType.getText().toString())) {
                ToasterUtils.show("请选择付租方式");
                return false;
            }
            if (TextUtils.isEmpty(etAgencyFeePrice.getText().toString())) {
                ToasterUtils.show("请输入房东中介费");
                return false;
            }

        } else if (businessType.equals("1") || businessType.equals("2") || businessType.equals("3")) {
            if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                ToasterUtils.show("请选择合同开始时间");
                return false;
            }
            if (TextUtils.isEmpty(tvTimeLong.getText().toString())) {
                ToasterUtils.show("请选择合同期限");
                return false;
            }
            if (TextUtils.isEmpty(etPrice.getText().toString())) {
                ToasterUtils.show("请输入委托价格");
                return false;
            }

            if (TextUtils.isEmpty(tvPayType.getText().toString())) {
                ToasterUtils.show("请选择付租方式");
                return false;
            }
            if (TextUtils.isEmpty(etYajin.getText().toString())) {
                ToasterUtils.show("请输入押金");
                return false;
            }
        }
        // Bond values are required whenever the product has an ensure service; etEnsurePrice and
        // etEnsureDays were looked up under the same condition.
        if (settings.getProductInstall().getEnsureService() != null) {
            if (TextUtils.isEmpty(etEnsurePrice.getText().toString())) {
                ToasterUtils.show("请输入保证金比例");
                return false;
            } else {
                // The product's money scope is "min,max" and the ratio must lie inside it
                // inclusively. With "5,20", 4 and 21 are refused while 5 and 20 pass. A
                // non-numeric ratio throws NumberFormatException.
                String[] split = settings.getProductInstall().getEnsureService().getEnsureMoneyScope().split(",");
                if (Double.parseDouble(split[0]) > Double.parseDouble(etEnsurePrice.getText().toString()) || Double.parseDouble(split[1]) < Double.parseDouble(etEnsurePrice.getText().toString())) {
                    ToasterUtils.show("可输入的保证金比例范围为" + split[0] + "%-" + split[1] + "%");
                    return false;
                }
            }

            if (TextUtils.isEmpty(etEnsureDays.getText().toString())) {
                ToasterUtils.show("请输入承诺天数");
                return false;
            }
        }

        // With free-period mode "1" the picked length must be present; mode "0" needs nothing
        // more.
        if (settings.getProductInstall().getVacancyType() != null && !settings.getProductInstall().getVacancyType().isEmpty()) {
            if (TextUtils.isEmpty(vacancyMode)) {
                ToasterUtils.show("请选择免租期模式");
                return false;
            }
            if (vacancyMode.equals("1")) {
                if (TextUtils.isEmpty(tvFreeTenant.getText().toString())) {
                    ToasterUtils.show("请选择免租期时长");
                    return false;
                }
            }
        }

        // A minimum month label must be showing; it is filled at init from saved or default
        // values.
        if (settings.getProductInstall().getMini() != null && !settings.getProductInstall().getMini().isEmpty()) {
            if (TextUtils.isEmpty(tvZxbdys.getText().toString())) {
                ToasterUtils.show("请选择保底月份");
                return false;
            }
        }

        if (settings.getProductInstall().getFee() != null && !settings.getProductInstall().getFee().isEmpty()) {
            if (settings.getDataBean() != null) {
                // In work mode 5, or when there is no saved list, the product list is checked;
                // otherwise the saved list is. A fee is missing when it is required (1) and its
                // money is empty.
                if (paramsListener.getWorkMode() == 5 || settings.getDataBean().getProductInfo().getFeeList() == null) {
                    for (int i = 0; i < settings.getProductInstall().getFee().size(); i++) {
                        if (settings.getProductInstall().getFee().get(i).getRequired() == 1) {
                            if (TextUtils.isEmpty(settings.getProductInstall().getFee().get(i).getMoney())) {
                                ToasterUtils.show("请输入" + settings.getProductInstall().getFee().get(i).getName());
                                return false;
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < settings.getDataBean().getProductInfo().getFeeList().size(); i++) {
                        if (settings.getDataBean().getProductInfo().getFeeList().get(i).getRequired() == 1) {
                            if (TextUtils.isEmpty(settings.getDataBean().getProductInfo().getFeeList().get(i).getMoney())) {
                                ToasterUtils.show("请输入" + settings.getDataBean().getProductInfo().getFeeList().get(i).getName());
                                return false;
                            }
                        }
                    }
                }

            } else {
                for (int i = 0; i < settings.getProductInstall().getFee().size(); i++) {
                    if (settings.getProductInstall().getFee().get(i).getRequired() == 1) {
                        if (TextUtils.isEmpty(settings.getProductInstall().getFee().get(i).getMoney())) {
                            ToasterUtils.show("请输入" + settings.getProductInstall().getFee().get(i).getName());
                            return false;
                        }
                    }
                }
            }

        }

        // All four lock fields must be filled; the watchers keep the two totals in step with the
        // counts.
        if (settings.getProductInstall().getLock() != null) {
            if (TextUtils.isEmpty(etLockMoney.getText().toString())) {
                ToasterUtils.show("请输入门锁费");
                return false;
            }
            if (TextUtils.isEmpty(etWmsCnt.getText().toString())) {
                ToasterUtils.show("请输入外门锁数量");
                return false;
            }
            if (TextUtils.isEmpty(etNmsCnt.getText().toString())) {
                ToasterUtils.show("请输入内门锁数量");
                return false;
            }
            if (TextUtils.isEmpty(etNmsLockMoney.getText().toString())) {
                ToasterUtils.show("请输入内门锁费");
                return false;
            }
        }

        // Checked add-ons (1) need a price. A saved record uses the saved list unless in work mode
        // 5.
        if (settings.getProductInstall().getAddService() != null && !settings.getProductInstall().getAddService().isEmpty()) {
            if (settings.getDataBean() != null) {
                if (paramsListener.getWorkMode() == 5) {
                    for (int i = 0; i < settings.getProductInstall().getAddService().size(); i++) {
                        if (settings.getProductInstall().getAddService().get(i).getChecked() == 1) {
                            if (TextUtils.isEmpty(settings.getProductInstall().getAddService().get(i).getPrice())) {
                                ToasterUtils.show("请输入" + settings.getProductInstall().getAddService().get(i).getName());
                                return false;
                            }
                        }
                    }

                } else {
                    for (int i = 0; i < settings.getDataBean().getProductInfo().getAddService().size(); i++) {
                        if (settings.getDataBean().getProductInfo().getAddService().get(i).getChecked() == 1) {
                            if (TextUtils.isEmpty(settings.getDataBean().getProductInfo().getAddService().get(i).getPrice())) {
                                ToasterUtils.show("请输入" + settings.getDataBean().getProductInfo().getAddService().get(i).getName());
                                return false;
                            }
                        }
                    }
                }

            } else {
                for (int i = 0; i < settings.getProductInstall().getAddService().size(); i++) {
                    if (settings.getProductInstall().getAddService().get(i).getChecked() == 1) {
                        if (TextUtils.isEmpty(settings.getProductInstall().getAddService().get(i).getPrice())) {
                            ToasterUtils.show("请输入" + settings.getProductInstall().getAddService().get(i).getName());
                            return false;
                        }
                    }
                }
            }

        }
        // Builds the submission only after every check has passed.
        retureParam();
        return true;
    }

    /**
     * Shows the order-type wheel with the two built-in types, starting at the first.
     */
    public void showOrderDateDialog() {
        OrderDateTypeDialog kdialog = new OrderDateTypeDialog(OrderDateOnSelectListener, "请选择付租时间");
        kdialog.show(getFragmentManager(), "OrderDateDialog");
        kdialog.setData(orderTypes, 0);
    }

    /**
     * Type 2 offers days of the month 1–30 and other types offer day counts 0–45; both dialogs
     * report to dayOnSelectListener.
     */
    public void showDayDialog() {

        if (depositParams.getOrdertype() == 2) {
            OrderDayDialog dialog = new OrderDayDialog(depositParams.getOrdertype(), dayOnSelectListener, depositParams.getOrdertype() != 2 ? "请选择天数" : "请选择日期");
            dialog.show(getFragmentManager(), "DayDialog");
            dialog.setData(dayList3, 0);
        } else {
            OrderDayDialog dialog = new OrderDayDialog(depositParams.getOrdertype(), dayOnSelectListener, depositParams.getOrdertype() != 2 ? "请选择天数" : "请选择日期");
            dialog.show(getFragmentManager(), "DayDialog");
            dialog.setData(dayList2, 0);
        }


    }

    /**
     * Sets the order days. Null is ignored and "0" is refused. Only 5, 10, 15 and 30 have chips,
     * so any other value leaves every chip unhighlighted. Non-numeric input throws at parseInt.
     */
    WheelSelectOneDialog.OnSelectListener<String> dayOnSelectListener = new WheelSelectOneDialog.OnSelectListener<String>() {
        @Override
        public void selected(String integer) {
            if (integer == null) return;

            if ("0".equals(integer)) {
                ToasterUtils.show("请选择正确时间");
                return;
            }

            tvOrder.setText(integer);
            depositParams.setOrderDays(Integer.parseInt(integer));
            tvOrderTime0.setBackgroundResource(depositParams.getOrderDays() == 5 ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            tvOrderTime0.setTextColor(Color.parseColor(depositParams.getOrderDays() == 5 ? "#ffffff" : "#FF323233"));

            tvOrderTime1.setBackgroundResource(depositParams.getOrderDays() == 10 ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            tvOrderTime1.setTextColor(Color.parseColor(depositParams.getOrderDays() == 10 ? "#ffffff" : "#FF323233"));

            tvOrderTime2.setBackgroundResource(depositParams.getOrderDays() == 15 ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            tvOrderTime2.setTextColor(Color.parseColor(depositParams.getOrderDays() == 15 ? "#ffffff" : "#FF323233"));

            tvOrderTime3.setBackgroundResource(depositParams.getOrderDays() == 30 ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            tvOrderTime3.setTextColor(Color.parseColor(depositParams.getOrderDays() == 30 ? "#ffffff" : "#FF323233"));


        }
    };


    /**
     * Chip i maps to list positions 0, 2, 4 and 5, which are types 1, 3, 6 and 12. Any i above 2
     * selects position 5.
     */
    public void clickSelectPayType(int i) {
        int position = 0;
        if (i == 0) {
            position = 0;
        } else if (i == 1) {
            position = 2;
        } else if (i == 2) {
            position = 4;
        } else {
            position = 5;
        }
        payTypeOnSelectListener.selected(payTypeList.get(position));
    }

    private void showPayTypeSelect() {
        PaytypeDialog dialog = new PaytypeDialog(payTypeOnSelectListener, "请选择付租方式");
        dialog.show(getFragmentManager(), "PaytypeDialog");
        dialog.setData(payTypeList, 3);
    }

    /**
     * Sets the pay type unless that type is already chosen. A multi-year type needs at least as
     * many contract years: 24 needs 2, 36 needs 3 and 48 needs 4, so a 2年6月0天 contract refuses 36.
     */
    WheelSelectOneDialog.OnSelectListener<PayType> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        @Override
        public void selected(PayType payType) {
            if (depositParams.getPayType() != null) {
                if (depositParams.getPayType().getType() == payType.getType()) {
                    return;
                }
            }
            if (!tvTimeLong.getText().equals("")) {
                String[] split = tvTimeLong.getText().toString().trim().replace("年", ",").replace("月", ",").replace("天", ",").split(",");
                if (Integer.parseInt(split[0]) < 3 && payType.getType() == 36) {
                    ToasterUtils.show("付租方式不能大于合同期限");
                    return;
                } else if (Integer.parseInt(split[0]) < 4 && payType.getType() == 48) {
                    ToasterUtils.show("付租方式不能大于合同期限");
                    return;
                } else if (Integer.parseInt(split[0]) < 2 && payType.getType() == 24) {
                    ToasterUtils.show("付租方式不能大于合同期限");
                    return;
                }
            }


            tvPayType.setText(payType.getName());
            depositParams.setPayType(payType);
            // Chips are highlighted by type, so a type without a chip, such as 2 or 24, leaves all
            // four plain.
            payType0.setBackgroundResource(payTypeList.get(0).getType() == payType.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            payType1.setBackgroundResource(payTypeList.get(2).getType() == payType.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            payType2.setBackgroundResource(payTypeList.get(4).getType() == payType.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            payType3.setBackgroundResource(payTypeList.get(5).getType() == payType.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);

            payType0.setTextColor(Color.parseColor(payTypeList.get(0).getType() == payType.getType() ? "#ffffff" : "#FF323233"));
            payType1.setTextColor(Color.parseColor(payTypeList.get(2).getType() == payType.getType() ? "#ffffff" : "#FF323233"));
            payType2.setTextColor(Color.parseColor(payTypeList.get(4).getType() == payType.getType() ? "#ffffff" : "#FF323233"));
            payType3.setTextColor(Color.parseColor(payTypeList.get(5).getType() == payType.getType() ? "#ffffff" : "#FF323233"));
            showTipA();
        }
    };

    /**
     * Deposit chips: 0 sets the deposit to 0, 1 sets it to one month's price, and any other value
     * clears it and highlights no chip. A price must exist first.
     */
    public void clickSelectYajin(int i) {
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            ToasterUtils.show("请输入委托价格");
            return;
        }
        switch (i) {
            case 0://0押金
                etYajin.setText("0");
                break;
            case 1://1押金
                etYajin.setText(etPrice.getText().toString());
                break;
            default:
                etYajin.setText("");
                break;
        }
        for (int x = 0; x < yajinViewList.size(); x++) {
            yajinViewList.get(x).setBackgroundResource(x == i ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            yajinViewList.get(x).setTextColor(Color.parseColor(x == i ? "#ffffff" : "#FF323233"));
        }
    }

    /**
     * Saved free period in years, months and days, subtracted by setFreeLong. initData fills it
     * from a saved record, and it is zeroed whenever the user picks a new contract length.
     */
    private int tempVacancyY;
    private int tempVacancyM;
    private int tempVacancyD;

    /**
     * After a new contract length, the vacancy choice returns to the first label and the next free
     * pick re-snapshots the contract.
     */
    private void setVacancy() {
        if (settings.getProductInstall().getVacancyType() != null && !settings.getProductInstall().getVacancyType().isEmpty()) {
            isFirst = true;
            vacancyLabels.setSelects(0);
        }
    }

    /**
     * Opens the contract-length picker at the displayed length. When no length is shown, it first
     * sets contractTime to 0/0/0. Parsing relies on the "N年N月N天" form, with each value used as its
     * wheel index.
     */
    private void setTimeList() {
        String userString = "";
        if (tvTimeLong.getText().toString().trim().contains("年") || tvTimeLong.getText().toString().trim().contains("月") || tvTimeLong.getText().toString().trim().contains("天")) {
            userString = tvTimeLong.getText().toString().trim().replace("年", ",").replace("月", ",").replace("天", ",");
        }

        if (userString.equals("") || optionsPickerView == null) {
            depositParams.setContractTime(new ContractTime(0, 0, 0));
            timeLongPicker.show();
        } else {
            String[] split = userString.split(",");
            timeLongPicker.setSelectOptions(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            timeLongPicker.show();
        }
    }

    /**
     * Year chips 0–3 stand for 3, 4, 5 and 6 whole years; other indices do nothing.
     */
    public void clickSelectTime(int i) {
        switch (i) {
            case 0:
                setTimeLong(3, 0, 0);
                break;
            case 1:
                setTimeLong(4, 0, 0);
                break;
            case 2:
                setTimeLong(5, 0, 0);
                break;
            case 3:
                setTimeLong(6, 0, 0);
                break;
        }

    }

    /**
     * Main setter for the contract length. It refuses 0/0/0 (with a toast except for types 10 and
     * 12), stores contractTime and updates the text. It highlights a year chip only for exactly
     * 3–6 years with no months or days, recomputes the stop date and re-checks the pay type.
     */
    public void setTimeLong(int year, int month, int day) {
        if (year == 0 && month == 0 && day == 0) {
            if (!businessType.equals("10") && !businessType.equals("12")) {
                ToasterUtils.show("请选择有效的合同时长");
            }

            return;
        }

        ContractTime contractTime = new ContractTime(year, month, day);
        depositParams.setContractTime(contractTime);
        tvTimeLong.setText(year + "年" + month + "月" + day + "天");

        for (int i = 0; i < yearViewList.size(); i++) {
            boolean isCheck = (year == i + 3 && month == 0 && day == 0);
            yearViewList.get(i).setBackgroundResource(isCheck ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            yearViewList.get(i).setTextColor(Color.parseColor(isCheck ? "#ffffff" : "#FF323233"));
        }

        if (depositParams.getStartDate() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(depositParams.getStartDate());
            if (contractTime.getYear() > 0) {
                calendar.add(calendar.YEAR, contractTime.getYear());
            }
            if (contractTime.getMonth() > 0) {
                calendar.add(calendar.MONTH, contractTime.getMonth());
            }
            if (contractTime.getDay() > 0) {
                calendar.add(calendar.DATE, contractTime.getDay());
            }

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(calendar.getTime());
            calendar2.add(calendar2.DATE, -1);
            depositParams.setStopDate(calendar2.getTime());
            tvTimeStop.setText(getTime(depositParams.getStopDate()));
        }
        showTipA();
    }

    private void showTipA() {

        // Re-checks the pay type against a changed contract and clears a multi-year type that no
        // longer fits; full payment (type 0) is never cleared.
        if (depositParams.getContractTime() != null) {
            if (depositParams.getPayType() != null) {
                if (depositParams.getPayType().getType() != 0) {
                    // The month total is only logged; the check itself reads the year part of
                    // tvTimeLong.
                    int timeLong = depositParams.getContractTime().getMonth() + depositParams.getContractTime().getYear() * 12;
                    Logger.d("================== 你的数据 = " + depositParams.getPayType().getType() + " = " + timeLong);
                    String[] split = tvTimeLong.getText().toString().trim().replace("年", ",").replace("月", ",").replace("天", ",").split(",");
                    // An empty year part counts as 0. A pay type that no longer fits the contract
                    // is cleared from the params and from its label.
                    if (Integer.parseInt(TextUtils.isEmpty(split[0]) ? "0" : split[0]) < 3 && depositParams.getPayType().getType() == 36) {
                        depositParams.setPayType(null);
                        tvPayType.setText("");
                        ToasterUtils.show("付租方式不能大于合同期限");
                    } else if (Integer.parseInt(TextUtils.isEmpty(split[0]) ? "0" : split[0]) < 4 && depositParams.getPayType().getType() == 48) {
                        depositParams.setPayType(null);
                        tvPayType.setText("");
                        ToasterUtils.show("付租方式不能大于合同期限");
                    } else if (Integer.parseInt(TextUtils.isEmpty(split[0]) ? "0" : split[0]) < 2 && depositParams.getPayType().getType() == 24) {
                        depositParams.setPayType(null);
                        tvPayType.setText("");
                        ToasterUtils.show("付租方式不能大于合同期限");
                    }
                }
            }

        }
    }

    /**
     * Index −1 enables every chip. The chosen chip is highlighted and made unclickable, so tapping
     * it again does nothing.
     */
    public void setStartDaysInabled(int index) {

        for (int i = 0; i < startViewList.size(); i++) {
            startViewList.get(i).setClickable(index != i);
            startViewList.get(i).setBackgroundResource(index == i ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            startViewList.get(i).setTextColor(Color.parseColor(index == i ? "#FFFFFF" : "#FF323233"));
        }
    }

    /**
     * Adds to dateStart rather than the current start, so tapping +3 after +5 gives base + 3.
     */
    public void addStartDays(int day) {
        if (dateStart != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateStart);
            calendar.add(calendar.DATE, day);
            setStartAfterAdd(calendar.getTime());
        }

    }

    /**
     * Updates the start without moving dateStart, and recomputes the stop date as setTimeLong
     * does.
     */
    public void setStartAfterAdd(Date date) {
        tvStartTime.setText(getTime(date));
        depositParams.setStartDate(date);
        depositParams.setStartTime(new ContractTime(date.getYear(), date.getMonth(), date.getDay()));
        if (depositParams.getContractTime() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(depositParams.getStartDate());
            ContractTime contractTime = depositParams.getContractTime();
            if (contractTime.getYear() > 0) {
                calendar.add(calendar.YEAR, contractTime.getYear());
            }
            if (contractTime.getMonth() > 0) {
                calendar.add(calendar.MONTH, contractTime.getMonth());
            }
            if (contractTime.getDay() > 0) {
                calendar.add(calendar.DATE, contractTime.getDay());
            }
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(calendar.getTime());
            calendar2.add(calendar2.DATE, -1);
            depositParams.setStopDate(calendar2.getTime());
            tvTimeStop.setText(getTime(depositParams.getStopDate()));
        }
    }

    /**
     * Days to the next Monday from the chip base, else the current start, else now. A Monday gives
     * 7, so it moves a full week, and a Sunday gives 1. The default branch is not reached for
     * Calendar's seven weekday values.
     */
    public int getDaysToNextMonday() {
        Calendar calendar = Calendar.getInstance();
        // dateStart is set in initData, so in practice the base date is used.
        Date nowDate = dateStart != null ? dateStart : depositParams.getStartDate() != null ? depositParams.getStartDate() : new Date();
        calendar.setTime(nowDate);
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return 1;
            case Calendar.MONDAY:
                return 7;
            case Calendar.TUESDAY:
                return 6;
            case Calendar.WEDNESDAY:
                return 5;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 3;
            case Calendar.SATURDAY:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Builds the submission mostly from field texts; only pay type, order type and minimum month
     * come from depositParams. For types 75, 9 and 1–3, tvTimeLong must yield three numbers; for
     * 12 and 1–3, a pay type must be set.
     */
    public AddDepositInfo retureParam() {
        AddDepositInfo addDepositInfo = new AddDepositInfo();
        if (businessType.equals("75") || businessType.equals("9")) {
            addDepositInfo.setHostingStartTime(tvStartTime.getText().toString());
            List<Integer> list = extractNumbers(tvTimeLong.getText().toString());
            addDepositInfo.setContractYear(list.get(0) + "");
            addDepositInfo.setContractMonth(list.get(1) + "");
            addDepositInfo.setContractDay(list.get(2) + "");
            addDepositInfo.setHostingEndTime(tvTimeStop.getText().toString());
            addDepositInfo.setJoePrice(etPrice.getText().toString());
            addDepositInfo.setJoeLowPrice(etWtPrice.getText().toString());
            addDepositInfo.setDepositMoney(etYajin.getText().toString());

            // Modes are read back from the label text; anything other than "首次全支付" is sent as "1".
            if (tvGuanlifeiType.getText().toString().equals("首次全支付")) {
                addDepositInfo.setManageMode("0");
            } else {
                addDepositInfo.setManageMode("1");
            }

            addDepositInfo.setManageScale(etGuanlifei.getText().toString());

            if (tvFuwufeiType.getText().toString().equals("首次全支付")) {
                addDepositInfo.setServiceMode("0");
            } else {
                addDepositInfo.setServiceMode("1");
            }

            addDepositInfo.setServiceScale(etFuwufei.getText().toString());

        } else if (businessType.equals("10")) {
            addDepositInfo.setJoePrice(etJjprice.getText().toString());
        } else if (businessType.equals("12")) {
            addDepositInfo.setJoePrice(etJjprice.getText().toString());
            addDepositInfo.setTenantsPaymentMethod(depositParams.getPayType().getType() + "");
            addDepositInfo.setLandlordBrokerageFee(etAgencyFeePrice.getText().toString());
        } else if (businessType.equals("1") || businessType.equals("2") || businessType.equals("3")) {
            addDepositInfo.setHostingStartTime(tvStartTime.getText().toString());
            List<Integer> list = extractNumbers(tvTimeLong.getText().toString());
            addDepositInfo.setContractYear(list.get(0) + "");
            addDepositInfo.setContractMonth(list.get(1) + "");
            addDepositInfo.setContractDay(list.get(2) + "");
            addDepositInfo.setHostingEndTime(tvTimeStop.getText().toString());
            addDepositInfo.setJoePrice(etPrice.getText().toString());
            addDepositInfo.setPaymentMethod(depositParams.getPayType().getType() + "");
            addDepositInfo.setDepositMoney(etYajin.getText().toString());
            addDepositInfo.setBeforePostpone(depositParams.getOrdertype() + "");
            addDepositInfo.setBefPostpTime(tvOrder.getText().toString());
        }


        if (settings.getProductInstall().getVacancyType() != null && !settings.getProductInstall().getVacancyType().isEmpty()) {
            addDepositInfo.setVacancyType(vacancyMode);
            // Mode "1" sends the free period taken from the digits in tvFreeTenant; mode "0" sends
            // nulls.
            if (vacancyMode.equals("1")) {
                List<Integer> list = extractNumbers(tvFreeTenant.getText().toString());
                addDepositInfo.setVacancyYear(list.get(0) + "");
                addDepositInfo.setVacancyMonth(list.get(1) + "");
                addDepositInfo.setVacancyDay(list.get(2) + "");
            } else {
                addDepositInfo.setVacancyYear(null);
                addDepositInfo.setVacancyMonth(null);
                addDepositInfo.setVacancyDay(null);
            }
        }


        // Sends the chosen month, the displayed amount, the edited management ratio and the
        // displayed pre-store fee.
        if (settings.getProductInstall().getMini() != null && !settings.getProductInstall().getMini().isEmpty()) {
            addDepositInfo.setMiniMonth(depositParams.miniMonth + "");
            addDepositInfo.setMiniMoney(tvZxbdjg.getText().toString());
            addDepositInfo.setPreStoreManageScale(etGuanlifei.getText().toString());
            addDepositInfo.setPreStoreManage(tvYjs.getText().toString());
        }

        // Sends the fee adapter's current list, whichever source it was built from.
        if (settings.getProductInstall().getFee() != null && !settings.getProductInstall().getFee().isEmpty()) {
            addDepositInfo.setFeeList(feeAdapter.getData());
        }

        // Unit prices always come from the product; counts and totals come from the fields.
        if (settings.getProductInstall().getLock() != null) {
            addDepositInfo.setNmsCnt(etNmsCnt.getText().toString());
            addDepositInfo.setWmsCnt(etWmsCnt.getText().toString());
            addDepositInfo.setNmsLockMoney(settings.getProductInstall().getLock().getNmsUnitPrice());
            addDepositInfo.setWmsLockMoney(settings.getProductInstall().getLock().getWmsUnitPrice());
            addDepositInfo.setLockMoney(etLockMoney.getText().toString());
            addDepositInfo.setNmsTotalMoney(etNmsLockMoney.getText().toString());
        }

        // Pairs the two adapters by index: the checked flag comes from the grid, and code, name,
        // disabled and price come from the price list. Only checked entries are sent, and
        // addService stays unset when none is checked.
        if (settings.getProductInstall().getAddService() != null && !settings.getProductInstall().getAddService().isEmpty()) {
            List<AllLandlordSetting.ProductInstallBean.AddServiceBean> addServiceList = new ArrayList<>();
            for (int i = 0; i < servicePriceAdapter.getData().size(); i++) {
                if (serviceRvAdapter.getData().get(i).getChecked() == 1) {
                    addServiceList.add(new AllLandlordSetting.ProductInstallBean.AddServiceBean(servicePriceAdapter.getData().get(i).getCode(), servicePriceAdapter.getData().get(i).getName(), serviceRvAdapter.getData().get(i).getChecked(), servicePriceAdapter.getData().get(i).getDisabled(), servicePriceAdapter.getData().get(i).getPrice()));
                }
            }
            if (!addServiceList.isEmpty()) {
                addDepositInfo.setAddService(addServiceList);
            }
        }

        // Bond days and ratio are sent as typed.
        if (settings.getProductInstall().getEnsureService() != null) {
            addDepositInfo.setEnsureDays(etEnsureDays.getText().toString());
            addDepositInfo.setEnsureScale(etEnsurePrice.getText().toString());
        }

        return addDepositInfo;
    }

    /**
     * Returns each run of digits as an integer, in order: "3年2月10天" gives [3, 2, 10], "1.5" gives
     * [1, 5], and text without digits gives an empty list. A run beyond int range throws
     * NumberFormatException.
     */
    public List<Integer> extractNumbers(String text) {
        List<Integer> integerList = new ArrayList<>();

        // 创建正则表达式模式，匹配数字
        Pattern pattern = Pattern.compile("\\d+");

        // 使用正则表达式匹配文本中的数字
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            // 将匹配到的数字添加到数字列表中
            integerList.add(Integer.parseInt(matcher.group()));
        }

        return integerList;
    }

    /**
     * Layout resource returned to the base class; every id looked up in initView belongs to it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deposit_info_all;
    }
}
