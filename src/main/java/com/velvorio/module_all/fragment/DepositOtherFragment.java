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
import android.widget.TextView;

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
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.dialog.WheelTabEntityDialog;
import com.velvorio.module_all.event.BillBackEvent;
import com.velvorio.module_all.model.AddDepositInfo;
import com.velvorio.module_all.model.DepositParams;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.OrderType;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.tools.BigDecimalUtils;
import com.velvorio.tools.CommonUtils;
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

import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps all form state in fields shared by the view callbacks and pickers. initView calls
 * businessType.equals and reads settings without a null check, so both must be set before the base
 * class builds the view.
 */
public class DepositOtherFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout llHtLayout, llPriceLayout, llVacancyLayout, llFeeLayout, llDepositLayout, llManageCostLayout, llLocklayout, llAddServicelayout;
    private TextView tvNext, tvBefore, tvStart1, tvStart2, tvStart3, tvStart4, tvStart5, tvStart6, tvStartTime, tvTimeStop, tvTimeLong,
            years1, years2, years3, years4, tvYajin0, tvYajin1, tvGuanlifeiType, tvFuwufeiType, tvCnBd,
            tvJsType, tvBdPrice, tvZxPrice, tvPriceTitle, tvTxPrice, tvBdScale, tvFreeTenant, tvYjs, tvZxbdys, tvZxbdjg;

    private EditText etPrice, etYajin, etGuanlifei, etFuwufei, etLockMoney, etNmsCnt, etWmsCnt;
    private TextView etWtPrice;
    private LinearLayout llStartTime, llTimeLong, llWtdj, llFreeTenant, llCnBd, llZxBdYs, llZxBdJg,
            llJsType, llBdPrice, llBdPriceType, llZxPrice, llYzTx, llYjsFee, llBdScale;
    private View lineWtdj, lineView, bdLine1, bdLine2, bdLine3, bdLine4, bdLine5, bdLine6, bdLine7, bdLine8, bdLine9, bdLine10;
    private LabelsView vacancyLabels, bdLabels1, bdLabels2;
    private LinearLayout rlGuanlifeiType, rlFuwufeiType, llBdJs;
    private TimePickerView startTimePicker;
    private OptionsPickerView timeLongPicker, freeTenantPicker;
    /**
     * Base date for the quick-offset start buttons. initData sets it to today and startSetListener
     * to the picked date, but addStartDays does not change it, so every quick button counts from
     * the same base instead of stacking.
     */
    private Date dateStart = null;
    /**
     * Contract length cached by freeSetListener the first time a free period is picked after the
     * contract changes, then compared against each picked free period.
     */
    private int year, month, day;
    /**
     * Overwritten by every initCustomOptionPicker call, so after initData it refers to the same
     * picker as freeTenantPicker; setTimeList only tests it for null.
     */
    OptionsPickerView optionsPickerView = null;
    /**
     * initList fills the year list with 0 to 20, the month list with 0 to 11 and the day list with
     * 0 to 29; each starts at 0, so a picker index equals the number it shows.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> mongthList = new ArrayList<>();
    /**
     * Working model of the form, created fresh in initData; holds start and stop dates, contract
     * length, free period, fee mode codes and guarantee months, and is read by showTipA and
     * retureParam.
     */
    private DepositParams depositParams;
    private LandlordParamsListener paramsListener;
    private List<PayType> payTypeList = new ArrayList<>();
    /**
     * Contract length text in the form "Y年M月D天" as chosen before any free period is added.
     * setFreeLong adds the free period to this base, so picking a free period twice extends from
     * the same base instead of compounding.
     */
    String shouciHeTongTime = "";
    /**
     * Built at the end of initView in on-screen order; the list index is the index that
     * setStartDaysInabled, setTimeLong and clickSelectYajin compare against to decide which button
     * is highlighted.
     */
    private List<TextView> startViewList, yearViewList, yajinViewList;
    /**
     * True until freeSetListener caches the contract length; setVacancy sets it back to true
     * whenever the contract length changes.
     */
    private boolean isFirst = true;
    /**
     * Source of all prefill and of the product options that decide which checks run; built from
     * editorVO in initView when only editorVO was given.
     */
    private AllLandlordSetting settings;
    private AllLandlordDetailsSetting editorVO;
    private String businessType;
    private List<TabEntity> manageModeOptionList = new ArrayList<>();
    private List<OrderType> orderTypes = new ArrayList<>();
    private ArrayList<String> dayList2 = new ArrayList<>();
    private ArrayList<String> dayList3 = new ArrayList<>();
    /**
     * Percentage from the product install; when present the price watcher derives the commission
     * low price from it.
     */
    private String lowpriceScale;

    public void setEditorVO(AllLandlordDetailsSetting editorVO) {
        this.editorVO = editorVO;
    }

    public void setSettings(AllLandlordSetting setting) {
        this.settings = setting;
    }

    public void setParamsListener(LandlordParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Factory for a new entry: editorVO stays null, so both option pickers open at 0 years, 0
     * months, 0 days.
     */
    public static DepositOtherFragment newInstance(AllLandlordSetting settings,
                                                   LandlordParamsListener paramsListener, String businessType) {
        Logger.e("newInstance:settings " + new Gson().toJson(settings));
        DepositOtherFragment fragment = new DepositOtherFragment();
        fragment.setParamsListener(paramsListener);
        fragment.setSettings(settings);
        fragment.setBusinessType(businessType);
        return fragment;
    }
    /**
     * Factory for editing: settings is left null and rebuilt from editorVO in initView, and
     * editorVO also preselects the option pickers, so its saved contract year, month and day must
     * be numeric strings.
     */
    public static DepositOtherFragment newInstance(AllLandlordDetailsSetting editorVO,
                                                   LandlordParamsListener paramsListener, String businessType) {
        Logger.e("newInstance:editorVO " + new Gson().toJson(editorVO));
        DepositOtherFragment fragment = new DepositOtherFragment();
        fragment.setParamsListener(paramsListener);
        fragment.setEditorVO(editorVO);
        fragment.setBusinessType(businessType);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deposit_info_other;
    }
    private RecyclerView feeRv;
    private FeeAdapter feeAdapter;
    private RecyclerView priceRv, serviceRv;
    private AddServicePriceAdapter servicePriceAdapter;
    private AddServiceAdapter serviceRvAdapter;

    @Override
    protected void initView() {
        if (settings==null){
            // The Gson round trip copies editorVO into an AllLandlordSetting by JSON field name;
            // fields with no matching name keep their defaults.
            settings= new Gson().fromJson(new Gson().toJson(editorVO), AllLandlordSetting.class);
        }
        llHtLayout = findViewById(R.id.ll_ht_layout);
        llPriceLayout = findViewById(R.id.ll_price_layout);
        llVacancyLayout = findViewById(R.id.ll_vacancy_layout);
        llFeeLayout = findViewById(R.id.ll_fee_layout);
        llDepositLayout = findViewById(R.id.ll_deposit_layout);
        llManageCostLayout = findViewById(R.id.ll_manage_cost_layout);
        llLocklayout = findViewById(R.id.ll_lock_layout);
        llAddServicelayout = findViewById(R.id.ll_add_service_layout);

        tvNext = findViewById(R.id.tv_next);
        tvBefore = findViewById(R.id.tv_before);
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
        vacancyLabels = findViewById(R.id.vacancy_labels);
        lineView = findViewById(R.id.line_view);
        llFreeTenant = findViewById(R.id.ll_free_tenant);
        tvFreeTenant = findViewById(R.id.tv_free_tenant);
        llBdJs = findViewById(R.id.ll_bd_js);
        llJsType = findViewById(R.id.ll_js_type);
        llBdPrice = findViewById(R.id.ll_bd_price);
        llBdPriceType = findViewById(R.id.ll_bd_price_type);
        llZxPrice = findViewById(R.id.ll_zx_price);
        llZxBdYs = findViewById(R.id.ll_zxbdys);
        llZxBdJg = findViewById(R.id.ll_zxbdjg);
        llYzTx = findViewById(R.id.ll_yz_tx);
        llBdScale = findViewById(R.id.ll_bd_scale);
        llYjsFee = findViewById(R.id.ll_yjs_fee);
        llCnBd = findViewById(R.id.ll_cn_baodi);
        bdLine1 = findViewById(R.id.bd_line1);
        bdLine2 = findViewById(R.id.bd_line2);
        bdLine3 = findViewById(R.id.bd_line3);
        bdLine4 = findViewById(R.id.bd_line4);
        bdLine5 = findViewById(R.id.bd_line5);
        bdLine6 = findViewById(R.id.bd_line6);
        bdLine7 = findViewById(R.id.bd_line7);
        bdLine8 = findViewById(R.id.bd_line8);
        bdLine9 = findViewById(R.id.bd_line9);
        bdLine10 = findViewById(R.id.bd_line10);
        tvZxbdys = findViewById(R.id.tv_zxbdys);
        tvZxbdjg = findViewById(R.id.tv_zxbdjg);
        llYjsFee = findViewById(R.id.ll_yjs_fee);
        tvYjs = findViewById(R.id.tv_yjs);

        bdLabels1 = findViewById(R.id.bd_labels1);
        bdLabels2 = findViewById(R.id.bd_labels2);
        tvJsType = findViewById(R.id.tv_js_type);
        tvBdPrice = findViewById(R.id.tv_bd_price);
        tvZxPrice = findViewById(R.id.tv_zx_price);
        tvPriceTitle = findViewById(R.id.tv_price_title);
        tvTxPrice = findViewById(R.id.tv_tx_price);
        tvBdScale = findViewById(R.id.tv_bd_scale);
        tvCnBd = findViewById(R.id.tv_cn_bd);

        //添加服务费
        feeRv = findViewById(R.id.rv_fee);
        etLockMoney = findViewById(R.id.et_lock_money);
        etNmsCnt = findViewById(R.id.et_nms_cnt);
        etWmsCnt = findViewById(R.id.et_wms_cnt);
        priceRv = findViewById(R.id.service_price_rv);
        serviceRv = findViewById(R.id.service_rv);
        LinearLayout linearLayout = findViewById(R.id.ll_root);
        // For these five types the form is read-only: every descendant of ll_root is disabled and
        // each label group intercepts every selection change, since returning true from the
        // intercept blocks the change in LabelsView. Click listeners set later stay attached, but
        // disabled views do not fire them.
        if (businessType.equals("7")||businessType.equals("70")||businessType.equals("71")||businessType.equals("72")||businessType.equals("73")){
            removeClickListeners(linearLayout);
            vacancyLabels.setOnSelectChangeIntercept(new LabelsView.OnSelectChangeIntercept() {
                @Override
                public boolean onIntercept(TextView label, Object data, boolean isSelect, boolean isSingleSelect, int position) {
                    return true;
                }
            });
            bdLabels1.setOnSelectChangeIntercept(new LabelsView.OnSelectChangeIntercept() {
                @Override
                public boolean onIntercept(TextView label, Object data, boolean isSelect, boolean isSingleSelect, int position) {
                    return true;
                }
            });
            bdLabels2.setOnSelectChangeIntercept(new LabelsView.OnSelectChangeIntercept() {
                @Override
                public boolean onIntercept(TextView label, Object data, boolean isSelect, boolean isSingleSelect, int position) {
                    return true;
                }
            });
        }
        // initData runs before the watchers below are attached, so the saved price it writes into
        // etPrice does not trigger the price watcher, which would otherwise clear the deposit and
        // recompute the derived amounts on open.
        initData();
        if (settings!=null){
            if (settings.getDataBean()!=null){
                // Both rates are filled before the watcher on etGuanlifei is attached, so the
                // saved rate does not recompute the prepaid amount that setMiniData later shows
                // from saved data.
                etFuwufei.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getServiceScale()) ? "" : settings.getDataBean().getProductInfo().getServiceScale());
                etGuanlifei.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getManageScale()) ? "" : settings.getDataBean().getProductInfo().getManageScale());
            }
            // Recomputes the prepaid fee as guarantee months × price × (rate ÷ 100), e.g. 2
            // months, price 3000 and rate 5 give 0.05, then 6000, then 300; an empty rate writes
            // "0". It only acts when the product install has a non-empty mini list, and
            // settings.getProductInstall() must be non-null when the user types.
            etGuanlifei.addTextChangedListener(new MoneyTextWatcher() {
                @Override
                public void onTextReady(String money) {
                    if (!money.isEmpty()) {
                        if (settings != null && settings.getProductInstall().getMini()!=null&&!settings.getProductInstall().getMini().isEmpty()) {
                            String splite = BigDecimalUtils.div(money, "100", 2);
                            // The price is read from etPrice at this moment; a later price change
                            // goes through the price watcher, which writes tvYjs from the
                            // configured manage scale instead, so whichever field was edited last
                            // sets the shown amount.
                            String result = BigDecimalUtils.mul(BigDecimalUtils.mul(depositParams.miniMonth + "", etPrice.getText().toString(), 2), splite, 2);
                            tvYjs.setText(result);
                        }
                    } else {
                        if (settings != null && settings.getProductInstall().getMini()!=null&&!settings.getProductInstall().getMini().isEmpty())
                            tvYjs.setText("0");
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });
        }
        if (settings!=null&&settings.getProductInstall()!=null&&!TextUtils.isEmpty(settings.getProductInstall().getLowpriceScale())){
            lowpriceScale=settings.getProductInstall().getLowpriceScale();
        }
        // On every price change, derives the commission low price, the guarantee total and the
        // prepaid fee, then clears the deposit, since a deposit picked from the old price would no
        // longer match.
        etPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String money) {
                if (money.length()>0){
                    if (!TextUtils.isEmpty(lowpriceScale)) {
                        // Low price = price × (lowpriceScale ÷ 100), e.g. 3000 with a scale of 90
                        // gives 0.90 and then 2700.
                        String wt = BigDecimalUtils.mul(money,BigDecimalUtils.div(lowpriceScale,"100",2),2 );
                        etWtPrice.setText(wt);
                    }
                    if (settings != null && settings.getProductInstall().getMini()!=null&&!settings.getProductInstall().getMini().isEmpty()) {
                        // Guarantee total = guarantee months × price, e.g. 3 × 2000 = 6000; the
                        // prepaid fee then applies the product install's manage scale, not the
                        // rate typed in etGuanlifei, so a scale of 10 gives 600.
                        tvZxbdjg.setText(BigDecimalUtils.mul(depositParams.miniMonth + "", money, 2));
                        String splite = BigDecimalUtils.div(settings.getProductInstall().getManageScale(), "100",2);
                        String result = BigDecimalUtils.mul(BigDecimalUtils.mul(depositParams.miniMonth + "", money,2), splite, 2);
                        tvYjs.setText(result);
                    }
                }else {
                    // An empty price also empties the low price and, when a mini list is
                    // configured, zeroes both guarantee amounts.
                    etWtPrice.setText("");
                    if (settings != null && settings.getProductInstall().getMini()!=null&&!settings.getProductInstall().getMini().isEmpty()) {
                        tvYjs.setText("0");
                        tvZxbdjg.setText("0");
                    }
                }
                // Index 3 matches neither deposit button, so clickSelectYajin clears the deposit
                // and resets both button styles; when the price is now empty it shows the
                // price-required message and leaves the styles as they were.
                etYajin.setText("");
                clickSelectYajin(3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // All these views share this fragment's onClick, which dispatches on the view id.
        setOnclickListeners(this, tvStart1, tvStart2, tvStart3, tvStart4, tvStart5,
                tvStart6, llStartTime, years1, years2, years3, years4, llTimeLong, tvYajin0, tvYajin1, rlGuanlifeiType, rlFuwufeiType, tvNext, tvBefore);

        // Types "7" and "70" share one layout and types outside the five handled here keep the
        // layout's default visibility; each branch sets the guarantee, settlement and prepaid rows
        // and their divider lines.
        if (businessType.equals("7")||businessType.equals("70")) {
            llHtLayout.setVisibility(View.VISIBLE);
            llPriceLayout.setVisibility(View.VISIBLE);
            llVacancyLayout.setVisibility(View.VISIBLE);
            llBdJs.setVisibility(View.GONE);
            bdLine1.setVisibility(View.GONE);
            llJsType.setVisibility(View.GONE);
            bdLine2.setVisibility(View.GONE);
            llBdPrice.setVisibility(View.VISIBLE);
            llBdPriceType.setVisibility(View.VISIBLE);
            bdLine3.setVisibility(View.VISIBLE);
            bdLine4.setVisibility(View.VISIBLE);
            llZxPrice.setVisibility(View.GONE);
            bdLine5.setVisibility(View.GONE);
            llZxBdYs.setVisibility(View.VISIBLE);
            bdLine6.setVisibility(View.VISIBLE);
            llZxBdJg.setVisibility(View.VISIBLE);
            bdLine7.setVisibility(View.VISIBLE);
            llYzTx.setVisibility(View.GONE);
            bdLine8.setVisibility(View.GONE);
            llBdScale.setVisibility(View.GONE);
            bdLine9.setVisibility(View.GONE);
            llYjsFee.setVisibility(View.GONE);
            bdLine10.setVisibility(View.GONE);
            llCnBd.setVisibility(View.VISIBLE);
            tvPriceTitle.setVisibility(View.VISIBLE);
            llFeeLayout.setVisibility(View.VISIBLE);
            llLocklayout.setVisibility(View.VISIBLE);
            llAddServicelayout.setVisibility(View.VISIBLE);
        }  else if (businessType.equals("71")) {
            llHtLayout.setVisibility(View.VISIBLE);
            llPriceLayout.setVisibility(View.VISIBLE);
            llVacancyLayout.setVisibility(View.VISIBLE);
            llBdJs.setVisibility(View.GONE);
            llJsType.setVisibility(View.GONE);
            bdLine2.setVisibility(View.GONE);
            llBdPrice.setVisibility(View.GONE);
            llBdPriceType.setVisibility(View.GONE);
            bdLine3.setVisibility(View.GONE);
            bdLine4.setVisibility(View.GONE);
            llZxPrice.setVisibility(View.GONE);
            bdLine5.setVisibility(View.GONE);
            llZxBdYs.setVisibility(View.VISIBLE);
            bdLine6.setVisibility(View.VISIBLE);
            llZxBdJg.setVisibility(View.VISIBLE);
            bdLine7.setVisibility(View.VISIBLE);
            llYzTx.setVisibility(View.GONE);
            bdLine8.setVisibility(View.GONE);
            llBdScale.setVisibility(View.GONE);
            bdLine9.setVisibility(View.GONE);
            llYjsFee.setVisibility(View.VISIBLE);
            bdLine10.setVisibility(View.VISIBLE);
            llCnBd.setVisibility(View.GONE);
            tvPriceTitle.setVisibility(View.VISIBLE);
            llFeeLayout.setVisibility(View.VISIBLE);
            llLocklayout.setVisibility(View.VISIBLE);
            llAddServicelayout.setVisibility(View.VISIBLE);
        } else if (businessType.equals("72")) {
            llHtLayout.setVisibility(View.VISIBLE);
            llPriceLayout.setVisibility(View.VISIBLE);
            llVacancyLayout.setVisibility(View.VISIBLE);
            llBdJs.setVisibility(View.GONE);
            llJsType.setVisibility(View.GONE);
            bdLine2.setVisibility(View.GONE);
            llBdPrice.setVisibility(View.GONE);
            llBdPriceType.setVisibility(View.GONE);
            bdLine3.setVisibility(View.GONE);
            bdLine4.setVisibility(View.GONE);
            llZxPrice.setVisibility(View.VISIBLE);
            bdLine5.setVisibility(View.VISIBLE);
            llZxBdYs.setVisibility(View.VISIBLE);
            bdLine6.setVisibility(View.VISIBLE);
            llZxBdJg.setVisibility(View.VISIBLE);
            bdLine7.setVisibility(View.VISIBLE);
            llYzTx.setVisibility(View.VISIBLE);
            bdLine8.setVisibility(View.VISIBLE);
            llBdScale.setVisibility(View.GONE);
            bdLine9.setVisibility(View.GONE);
            llYjsFee.setVisibility(View.GONE);
            bdLine10.setVisibility(View.GONE);
            llCnBd.setVisibility(View.GONE);
            tvPriceTitle.setVisibility(View.GONE);
            llFeeLayout.setVisibility(View.VISIBLE);
            llLocklayout.setVisibility(View.VISIBLE);
            llAddServicelayout.setVisibility(View.VISIBLE);
        } else if (businessType.equals("73")) {
            llHtLayout.setVisibility(View.VISIBLE);
            llPriceLayout.setVisibility(View.VISIBLE);
            llVacancyLayout.setVisibility(View.VISIBLE);
            llBdJs.setVisibility(View.VISIBLE);
            llJsType.setVisibility(View.VISIBLE);
            bdLine2.setVisibility(View.VISIBLE);
            llBdPrice.setVisibility(View.GONE);
            llBdPriceType.setVisibility(View.GONE);
            bdLine3.setVisibility(View.GONE);
            bdLine4.setVisibility(View.GONE);
            llZxPrice.setVisibility(View.GONE);
            bdLine5.setVisibility(View.GONE);
            llZxBdYs.setVisibility(View.GONE);
            bdLine6.setVisibility(View.GONE);
            llZxBdJg.setVisibility(View.VISIBLE);
            bdLine7.setVisibility(View.VISIBLE);
            llYzTx.setVisibility(View.GONE);
            bdLine8.setVisibility(View.GONE);
            llBdScale.setVisibility(View.VISIBLE);
            bdLine9.setVisibility(View.VISIBLE);
            llYjsFee.setVisibility(View.VISIBLE);
            bdLine10.setVisibility(View.VISIBLE);
            llCnBd.setVisibility(View.VISIBLE);
            tvPriceTitle.setVisibility(View.GONE);
            llFeeLayout.setVisibility(View.VISIBLE);
            llLocklayout.setVisibility(View.VISIBLE);
            llAddServicelayout.setVisibility(View.VISIBLE);
        }
        // These run after the visibility blocks, so their own visibility changes win, e.g.
        // setAddServiceData hides the add-service section when no saved list exists even though
        // every branch above made it visible. Each reads settings.getDataBean(), so settings must
        // be non-null here.
        setVacancyData();
        setMiniData();
        setFeeData();
        setLockData();
        setAddServiceData();
        // Nothing in initView reads these lists; only the click handlers and setTimeLong use them,
        // which run later.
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
    }
    /**
     * Recursion disables every descendant of the given group but leaves the group itself enabled.
     */
    private void removeClickListeners(ViewGroup parentView) {
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View childView = parentView.getChildAt(i);
            childView.setEnabled(false);
            if (childView instanceof ViewGroup) {
                removeClickListeners((ViewGroup) childView);
            }
        }
    }

    /**
     * Both adapters get the same saved add-service list; retureParam walks them by the same index,
     * so they must stay the same length and order.
     */
    private void setAddServiceData() {
        if (settings.getDataBean()!=null&&settings.getDataBean().getProductInfo().getAddService()!=null&&!settings.getDataBean().getProductInfo().getAddService().isEmpty()) {
            llAddServicelayout.setVisibility(View.VISIBLE);
            serviceRv.setLayoutManager(new LinearLayoutManager(proConText, RecyclerView.HORIZONTAL, false));
            priceRv.setLayoutManager(new LinearLayoutManager(proConText, RecyclerView.VERTICAL, false));
            servicePriceAdapter = new AddServicePriceAdapter(R.layout.adapter_service_price_rv_item,settings.getDataBean().getProductInfo().getAddService());
            serviceRvAdapter = new AddServiceAdapter(R.layout.adapter_service_rv_item, settings.getDataBean().getProductInfo().getAddService(), servicePriceAdapter);
            serviceRv.setAdapter(serviceRvAdapter);
            priceRv.setAdapter(servicePriceAdapter);
        }else {
            llAddServicelayout.setVisibility(View.GONE);
        }
    }

    /**
     * The saved counts and total are written before the watchers below are attached, so opening
     * the form does not recompute and replace the saved lock money.
     */
    private void setLockData() {
        if (settings.getDataBean()!=null) {
            etNmsCnt.setText(TextUtils.isEmpty("" + settings.getDataBean().getProductInfo().getNmsCnt())
                    ? "" : (settings.getDataBean().getProductInfo().getNmsCnt() + ""));
            etWmsCnt.setText(TextUtils.isEmpty("" + settings.getDataBean().getProductInfo().getWmsCnt())
                    ? "" : (settings.getDataBean().getProductInfo().getWmsCnt() + ""));
            etLockMoney.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getLockMoney())
                    ? "" : settings.getDataBean().getProductInfo().getLockMoney());
        }

        // Total lock money = inner count × inner unit price + outer count × outer unit price, e.g.
        // 2 × 150 + 1 × 300 = 600. Requires settings.getProductInstall().getLock() to be non-null
        // whenever either count is edited.
        etNmsCnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    String nwan = BigDecimalUtils.mul(etNmsCnt.getText().toString(), settings.getProductInstall().getLock().getNmsUnitPrice(), 2);
                    String wwan = BigDecimalUtils.mul(etWmsCnt.getText().toString(), settings.getProductInstall().getLock().getWmsUnitPrice(), 2);
                    etLockMoney.setText(BigDecimalUtils.add(nwan,wwan,2));
                }else {
                    String nwan = BigDecimalUtils.mul("0", settings.getProductInstall().getLock().getNmsUnitPrice(), 2);
                    String wwan = BigDecimalUtils.mul(etWmsCnt.getText().toString(), settings.getProductInstall().getLock().getWmsUnitPrice(), 2);
                    etLockMoney.setText(BigDecimalUtils.add(nwan,wwan,2));
                }
            }
        });
        etWmsCnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same formula as the inner-count watcher, recomputed when the outer count changes.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    String nwan = BigDecimalUtils.mul(etNmsCnt.getText().toString(), settings.getProductInstall().getLock().getNmsUnitPrice(), 2);
                    String wwan = BigDecimalUtils.mul(etWmsCnt.getText().toString(), settings.getProductInstall().getLock().getWmsUnitPrice(), 2);
                    etLockMoney.setText(BigDecimalUtils.add(nwan,wwan,2));
                }else {
                    String nwan = BigDecimalUtils.mul(etNmsCnt.getText().toString(), settings.getProductInstall().getLock().getNmsUnitPrice(), 2);
                    String wwan = BigDecimalUtils.mul("0", settings.getProductInstall().getLock().getWmsUnitPrice(), 2);
                    etLockMoney.setText( BigDecimalUtils.add(nwan,wwan,2));
                }
            }
        });
    }

    private void setFeeData() {
        // Without a saved data bean no fee adapter is created, and retureParam then sends no
        // fee list.
        if (settings.getDataBean()!=null&&settings.getDataBean().getProductInfo().getFeeList()!=null&&!settings.getDataBean().getProductInfo().getFeeList().isEmpty()) {
            feeAdapter = new FeeAdapter(R.layout.item_fee, settings.getDataBean().getProductInfo().getFeeList());
            feeRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            feeRv.setAdapter(feeAdapter);
        }
    }

    /**
     * Label positions equal the saved codes: settle type 0 is the first label, and any other code
     * shows the second label's text while setSelects receives the code itself as the index.
     */
    private void setMiniData() {
        List<String> list = new ArrayList<>();
        list.add("一次性");
        list.add("月结");
        bdLabels1.setLabels(list, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
        if (settings.getDataBean()!=null) {
            if (settings.getDataBean().getProductInfo().getSettleType()==0) {
                tvJsType.setText("一次性");
            } else {
                tvJsType.setText("月结");
            }
            bdLabels1.setSelects(settings.getDataBean().getProductInfo().getSettleType());
        }
        List<String> list2 = new ArrayList<>();
        list2.add("首年保底");
        list2.add("按年设置保底");
        list2.add("承诺保底");
        bdLabels2.setLabels(list2, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
        // The saved mini mode must parse as an integer: 0 and 1 show the first two labels' text,
        // any other value shows the third, and setSelects receives the parsed number as the index.
        if (settings.getDataBean()!=null&&!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getMiniMode())){
            if (Integer.parseInt(settings.getDataBean().getProductInfo().getMiniMode()) == 0) {
                tvBdPrice.setText("首年保底");
            } else if (Integer.parseInt(settings.getDataBean().getProductInfo().getMiniMode()) == 1) {
                tvBdPrice.setText("按年设置保底");
            } else {
                tvBdPrice.setText("承诺保底");
            }
            bdLabels2.setSelects(Integer.parseInt(settings.getDataBean().getProductInfo().getMiniMode()));
        }

        // Everything below reads the saved bean, so a new entry keeps the layout's empty texts.
        if (settings.getDataBean()==null) return;
        tvZxPrice.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getFitmentMoney()) ? "" : settings.getDataBean().getProductInfo().getFitmentMoney());
        tvZxbdys.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getMiniMonth()) ? "" : (settings.getDataBean().getProductInfo().getMiniMonth() + "个月"));
        // Guarantee total = saved guarantee months × saved price, e.g. 2 × 3000 = 6000; it shows
        // "0" when either the mini mode or the price is missing.
        if (TextUtils.isEmpty(settings.getDataBean().getProductInfo().getMiniMode())||TextUtils.isEmpty(settings.getDataBean().getProductInfo().getJoePrice())) {
            tvZxbdjg.setText("0");
        } else {
            tvZxbdjg.setText(BigDecimalUtils.mul(settings.getDataBean().getProductInfo().getMiniMonth(), settings.getDataBean().getProductInfo().getJoePrice(),2));
        }
        tvTxPrice.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getFitmentScale()) ? "" : settings.getDataBean().getProductInfo().getFitmentScale());
        tvBdScale.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getNewMiniScale()) ? "" : settings.getDataBean().getProductInfo().getNewMiniScale());
        tvYjs.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getPreStoreManage()) ? "" : settings.getDataBean().getProductInfo().getPreStoreManage());
        tvCnBd.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getMiniNdMoney()) ? "" : settings.getDataBean().getProductInfo().getMiniNdMoney());
    }

    /**
     * Sets up the free-rent choice; vacancyMode ends as "0" (none) or "1" (first year only) and
     * drives the label selection, the free-period row and the submitted vacancy fields.
     */
    private void setVacancyData() {
        List<String> list = new ArrayList<>();
        list.add("无免租期");
        list.add("仅第一年有");
        // An empty saved vacancy type counts as "0".
        if (settings.getDataBean()!=null){
            vacancyMode=TextUtils.isEmpty(settings.getDataBean().getProductInfo().getVacancyType())?"0":settings.getDataBean().getProductInfo().getVacancyType();
        }
        // Any saved value other than "0" is normalized to "1", which shows the free-period row
        // with the saved years, months and days.
        if (settings.getDataBean()==null||vacancyMode.equals("0")) {
            lineView.setVisibility(View.GONE);
            llFreeTenant.setVisibility(View.GONE);
            tvFreeTenant.setHint("0年0月0天");
            vacancyMode="0";
        } else {
            lineView.setVisibility(View.VISIBLE);
            llFreeTenant.setVisibility(View.VISIBLE);
            tvFreeTenant.setHint("请选择累计免租期");
            tvFreeTenant.setText(settings.getDataBean().getProductInfo().getVacancyYear() + "年" + settings.getDataBean().getProductInfo().getVacancyMonth() + "月" + settings.getDataBean().getProductInfo().getVacancyDay() + "天");
            vacancyMode="1";
        }
        //免租期标签
        vacancyLabels.setLabels(list, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
        if (vacancyMode.equals("0")){
            vacancyLabels.setSelects(0);
        }else {
            vacancyLabels.setSelects(1);
        }
        // The free-period picker opens only after a contract length exists in depositParams, set
        // by initData from saved data, by setTimeLong or by setTimeList.
        llFreeTenant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (depositParams.getContractTime() == null) {
                    ToasterUtils.show("请选择合同时长");
                    return;
                }
                freeTenantPicker.show();
            }
        });
    }

    /**
     * Order matters: depositParams is created first because every later step writes to it,
     * initList must fill the lists before manageModeOptionList.get(0) and before
     * initCustomOptionPicker passes them to setNPicker.
     */
    private void initData() {
        depositParams = new DepositParams();
        initList();
        // The start defaults to the current moment, and dateStart gets the same value, so the
        // quick-offset buttons count from today until a date is picked.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        dateStart = calendar.getTime();
        depositParams.setStartDate(calendar.getTime());
        tvStartTime.setText(getTime(depositParams.getStartDate()));
        depositParams.setStartTime(new ContractTime(depositParams.getStartDate().getYear(), depositParams.getStartDate().getMonth(), depositParams.getStartDate().getDay()));

        // The two option pickers are separate instances with their own listeners; the shared
        // optionsPickerView field ends up pointing at freeTenantPicker.
        startTimePicker = initCustomTimePicker(startSetListener);
        timeLongPicker = initCustomOptionPicker(longSetListener);
        freeTenantPicker = initCustomOptionPicker(freeSetListener);

        //管理费和服务费
        TabEntity tabEntity1 = manageModeOptionList.get(0);
        depositParams.manageMode = tabEntity1.getContent();
        tvGuanlifeiType.setText(tabEntity1.getTitle());
        depositParams.serviceMode=tabEntity1.getContent();
        tvFuwufeiType.setText(tabEntity1.getTitle());

        //信息赋值
        if (settings.getDataBean()!=null){
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getHostingStartTime())){
                tvStartTime.setText(settings.getDataBean().getProductInfo().getHostingStartTime());
            }
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getHostingEndTime())){
                tvTimeStop.setText(settings.getDataBean().getProductInfo().getHostingEndTime());
            }
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getContractYear())
                    &&!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getContractMonth())
                    &&!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getContractDay())){
                tvTimeLong.setText(settings.getDataBean().getProductInfo().getContractYear()
                        +"年"+settings.getDataBean().getProductInfo().getContractMonth()
                        +"月"+settings.getDataBean().getProductInfo().getContractDay()
                        +"天");
                // Records the saved length as the base to which setFreeLong adds a free period.
                shouciHeTongTime=tvTimeLong.getText().toString();
                // This runs only when the saved year, month and day are all present, and they
                // must then be numeric strings.
                depositParams.setContractTime(new ContractTime(Integer.parseInt(settings.getDataBean().getProductInfo().getContractYear())
                        ,Integer.parseInt(settings.getDataBean().getProductInfo().getContractMonth())
                        ,Integer.parseInt(settings.getDataBean().getProductInfo().getContractDay())));
            }
            // depositParams gets the raw saved code, while the label shows the first option's
            // title for "0" and the second's for any other value.
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getManageMode())){
                depositParams.manageMode=settings.getDataBean().getProductInfo().getManageMode();
                if (settings.getDataBean().getProductInfo().getManageMode().equals("0")){
                    tvGuanlifeiType.setText("首次全支付");
                }else {
                    tvGuanlifeiType.setText("随房租支付");
                }
            }
            if (!TextUtils.isEmpty(settings.getDataBean().getProductInfo().getServiceMode())){
                depositParams.serviceMode=settings.getDataBean().getProductInfo().getServiceMode();
                if (settings.getDataBean().getProductInfo().getServiceMode().equals("0")){
                    tvFuwufeiType.setText("首次全支付");
                }else {
                    tvFuwufeiType.setText("随房租支付");
                }
            }
            // Written before the price watcher exists, so the derived amounts and deposit stay as
            // saved.
            etPrice.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getJoePrice()) ? "" : settings.getDataBean().getProductInfo().getJoePrice());
            etWtPrice.setText(TextUtils.isEmpty(settings.getDataBean().getProductInfo().getJoeLowPrice()) ? "" : settings.getDataBean().getProductInfo().getJoeLowPrice());
        }
    }

    /**
     * Index-equals-value lists for the option pickers, plus the two fee mode options whose
     * contents "0" and "1" are the codes stored in manageMode and serviceMode.
     */
    private void initList() {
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
        //订单变更
        orderTypes.add(new OrderType(0, "账单前提前付租"));
        orderTypes.add(new OrderType(1, "账单后延后付租"));
        for (int i = 0; i < 46; i++) {
            dayList2.add(i + "");
        }
        for (int i = 1; i < 31; i++) {
            dayList3.add(i + "");
        }
    }

    // 合同开始时间
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        // The initial selection is the current moment plus 86400000 ms (24 × 60 × 60 × 1000), so
        // the picker opens on tomorrow.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 86400000);

        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);

        // The select callback and the custom layout are both handed to the listener, whose
        // customLayout wires the complete and clear buttons; the type array shows only the year,
        // month and day columns.
        return new TimePickerBuilder(getActivity(), (time, v) -> pickTimeSetListener.onTimeSelect(time, v))
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    //合同期限
    public OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {
        // Builds a picker with three independent columns (setNPicker, not linked lists) whose
        // select callback forwards the three column indexes to the listener.
        optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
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
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView()
                        .findViewById(android.R.id.content)).build();
        // Because every list starts at 0, the indexes returned on selection equal the years,
        // months and days shown.
        optionsPickerView.setNPicker(yearList, mongthList, dayList);
        // When editing, both option pickers, including the free-period one, open at the saved
        // contract length; those values must be numeric and within the lists: year at most 20,
        // month at most 11, day at most 29.
        if (editorVO!=null){
            optionsPickerView.setSelectOptions(Integer.parseInt(editorVO.getDataBean().getProductInfo().getContractYear()),
                    Integer.parseInt(editorVO.getDataBean().getProductInfo().getContractMonth()),
                    Integer.parseInt(editorVO.getDataBean().getProductInfo().getContractDay()));
        }else {
            optionsPickerView.setSelectOptions(0, 0, 0);
        }
        return optionsPickerView;
    }

    //判断日期1是否在日期2之前
    public boolean isDate1BeforeDate2(int year1, int month1, int day1, int year2, int month2, int day2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        // 设置日期1
        calendar1.set(year1, month1, day1);
        // 设置日期2
        calendar2.set(year2, month2, day2);
        return calendar1.before(calendar2);
    }

    //免租期长
    PickTimeSetListener freeSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            // Complete calls returnData, which fires onOptionsSelect with the current wheel
            // positions, then closes; clear only closes, so no selection is applied.
            TextView tvComplete = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (freeTenantPicker != null) {
                        freeTenantPicker.returnData();
                    }
                    freeTenantPicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    freeTenantPicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {

        }

        @Override
        public void onOptionsSelect(int options1, int opt2, int options3, View v) {
            // A free period of 0 years, 0 months and 0 days is rejected before anything is stored.
            if (Integer.valueOf(yearList.get(options1)) == 0 && Integer.valueOf(mongthList.get(opt2)) == 0 && Integer.valueOf(dayList.get(options3)) == 0) {
                ToasterUtils.show("期限不可以为0年0月0日");
                return;
            }
            // Caches the base contract length once per contract change; llFreeTenant's click check
            // makes sure a contract time exists before this picker can open.
            if (isFirst){
                ContractTime contractTime=depositParams.getContractTime();
                year=contractTime.getYear();
                month=contractTime.getMonth();
                day=contractTime.getDay();
                isFirst=false;
            }
            // Rejects the pick when the contract length, as a triple, is earlier than the free
            // period, e.g. a 1-year contract with a 2-year free period.
            if (isDate1BeforeDate2(year,month
                    ,day,Integer.valueOf(yearList.get(options1)),Integer.valueOf(mongthList.get(opt2))
                    ,Integer.valueOf(dayList.get(options3)))){
                ToasterUtils.show("免租期时长不能大于合同时长");
                return;
            }
            // Writes the picked period into the length label and a stop date of start plus that
            // period minus one day; setFreeLong below then replaces both with the contract length
            // plus the free period.
            tvTimeLong.setText(Integer.valueOf(yearList.get(options1)) + "年" + Integer.valueOf(mongthList.get(opt2)) + "月" + Integer.valueOf(dayList.get(options3)) + "天");
            if (depositParams.getStartDate() != null) {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(depositParams.getStartDate());
                if (Integer.valueOf(yearList.get(options1)) > 0)
                    calendar2.add(Calendar.YEAR, Integer.valueOf(yearList.get(options1)));
                if (Integer.valueOf(mongthList.get(opt2)) > 0)
                    calendar2.add(Calendar.MONTH, Integer.valueOf(mongthList.get(opt2)));
                if (Integer.valueOf(dayList.get(options3)) > 0)
                    calendar2.add(Calendar.DAY_OF_MONTH, Integer.valueOf(dayList.get(options3)));

                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTime(calendar2.getTime());
                calendar3.add(Calendar.DATE, -1);

                depositParams.setStopDate(calendar3.getTime());
                tvTimeStop.setText(getTime(depositParams.getStopDate()));
            }
            setFreeLong(Integer.valueOf(yearList.get(options1)), Integer.valueOf(mongthList.get(opt2)), Integer.valueOf(dayList.get(options3)));
        }
    };

    /**
     * "" until setVacancyData sets "0" or "1"; "1" means a free period is chosen, and checkData
     * and retureParam read it.
     */
    private String vacancyMode="";
    //保底月份单选
    WheelSelectOneDialog.OnSelectListener<TabEntity> zxBaoDiSelectListener = new WheelSelectOneDialog.OnSelectListener<TabEntity>() {
        @Override
        public void selected(TabEntity t) {
            if (TextUtils.isEmpty(etPrice.getText().toString())) {
                ToasterUtils.show("请输入委托价格");
                return;
            }
            depositParams.miniMonth=CommonUtils.getInt(t.getContent());
            String result = BigDecimalUtils.mul(depositParams.miniMonth + "", etPrice.getText().toString(), 2);
            depositParams.miniMoney=result;
            tvZxbdys.setText(t.getTitle());
            tvZxbdjg.setText(result + "");
            String splite = BigDecimalUtils.div(settings.getProductInstall().getManageScale(), "100",2);
            String result2 = BigDecimalUtils.mul(BigDecimalUtils.mul(t.getContent(),etPrice.getText().toString(),2) , splite,2);
            tvYjs.setText(result2);
        }
    };

    /**
     * Validates that the free period does not exceed the contract length, compared year, then
     * month, then day, e.g. contract 3y0m0d against free 3y1m0d fails on the month.
     */
    public void setFreeLong(int year, int month, int day) {
        ContractTime contractTime = depositParams.getContractTime();
        if (contractTime == null) {
            ToasterUtils.show("请选择合同时长");
            return;
        }
        if (contractTime.getYear() < year) {
            ToasterUtils.show("免租期时长不能大于合同时长");
            return;
        }
        if (contractTime.getYear() == year && contractTime.getMonth() < month) {
            ToasterUtils.show("免租期时长不能大于合同时长");
            return;
        }
        if (contractTime.getYear() == year && contractTime.getMonth() == month && contractTime.getDay() < day) {
            ToasterUtils.show("免租期时长不能大于合同时长");
            return;
        }
        ContractTime contractTime2 = new ContractTime(year, month, day);
        depositParams.setFreeLong(contractTime2);
        tvFreeTenant.setText(year + "年" + month + "月" + day + "天");
        vacancyMode="1";
        vacancyLabels.setSelects(1);
        // A newly picked period clears freeLongSn in depositParams.
        depositParams.setFreeLongSn(null);

        //首次合同时长加上免租期，按每月30天、每年12个月进位
        String s=shouciHeTongTime.trim();
        // "3年11月20天" becomes "3,11,20," and split drops the trailing empty piece, giving [3, 11,
        // 20]; the base text must hold three numbers or the index reads below fail.
        String[] hetongqi=s.replace("年", ",").replace("月", ",").replace("天", ",").split(",");
        // Example: base 3y11m20d plus free 0y1m15d gives day 35 > 30, so day 5 and month 2; month
        // 11 + 2 = 13 > 12, so month 1 and year 1; year 1 + 3 = 4, shown as "4年1月5天". A sum of
        // exactly 30 days stays 30.
        if (Integer.parseInt(hetongqi[2]) + day > 30) {
            day = day + Integer.parseInt(hetongqi[2]) - 30;
            month++;
        }else {
            day = day + Integer.parseInt(hetongqi[2]);
        }
        if (Integer.parseInt(hetongqi[1]) + month > 12) {
            month = month + Integer.parseInt(hetongqi[1]) - 12;
            year++;
        }else {
            month = month + Integer.parseInt(hetongqi[1]);
        }
        year=year+Integer.parseInt(hetongqi[0]);
        tvTimeLong.setText(year + "年" + month + "月" + day + "天");
        // setTimeLong stores the extended length in depositParams and recomputes the stop date,
        // while shouciHeTongTime keeps the base.
        setTimeLong(year, month, day);
    }

    //开始时间
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvComplete = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // -1 matches no quick button, so all are reset to the plain style and made clickable
            // again.
            setStartDaysInabled(-1);
            dateStart = date;
            tvStartTime.setText(getTime(date));
            depositParams.setStartDate(date);
            depositParams.setStartTime(new ContractTime(date.getYear(), date.getMonth(), date.getDay()));
            // Stop date = start + years + months + days − 1 day, e.g. a one-year contract starting
            // on the 10th ends on the 9th of the same month a year later; Calendar clamps a month
            // add that lands past a month's end.
            if (depositParams.getContractTime() != null) {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(depositParams.getStartDate());
                ContractTime contractTime2 = depositParams.getContractTime();
                if (contractTime2.getYear() > 0)
                    calendar2.add(Calendar.YEAR, contractTime2.getYear());
                if (contractTime2.getMonth() > 0)
                    calendar2.add(Calendar.MONTH, contractTime2.getMonth());
                if (contractTime2.getDay() > 0)
                    calendar2.add(Calendar.DAY_OF_MONTH, contractTime2.getDay());
                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTime(calendar2.getTime());
                calendar3.add(Calendar.DATE, -1);
                depositParams.setStopDate(calendar3.getTime());
                tvTimeStop.setText(getTime(depositParams.getStopDate()));
            }
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };
    //合同长
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvComplete = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (timeLongPicker != null) {
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeLongPicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {

        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            int i = Integer.valueOf(yearList.get(options1));
            setTimeLong(i, Integer.valueOf(mongthList.get(option2)), Integer.valueOf(dayList.get(options3)));
            // Read after setTimeLong, so the base holds the new length; if setTimeLong rejected
            // 0/0/0 the label, and so the base, keeps the previous length.
            shouciHeTongTime=tvTimeLong.getText().toString().trim();
            // Any free period chosen against the old length is cleared so it must be picked again.
            setVacancy();
        }
    };

    @Subscribe
    private void updateDetails(BillBackEvent str) {
    }

    /**
     * Formats as year-month-day in the default time zone; a new SimpleDateFormat per call, since
     * instances are not thread-safe.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time_long:
                setTimeList();
                break;
            case R.id.rl_guanlifei_type:
                // The dialog opens at option 0; the chosen option's content becomes the mode code
                // and its title the label, which retureParam maps back to a code.
                new WheelTabEntityDialog("", manageModeOptionList, 0, t -> {
                    depositParams.manageMode = t.getContent();
                    tvGuanlifeiType.setText(t.getTitle());
                }).show(getFragmentManager());
                break;
            case R.id.ll_start_time:
                startTimePicker.show();
                break;
            case R.id.rl_fuwufei_type:
                new WheelTabEntityDialog("", manageModeOptionList, 0, t -> {
                    depositParams.serviceMode = t.getContent();
                    tvFuwufeiType.setText(t.getTitle());
                }).show(getFragmentManager());
                break;
            // Quick buttons add 1, 2, 3, 5 or 7 days, or the days to the next Monday, to
            // dateStart; the index passed first highlights the pressed button.
            case R.id.tv_start_1:
                setStartDaysInabled(0);
                addStartDays(1);
                break;
            case R.id.tv_start_2:
                setStartDaysInabled(1);
                addStartDays(2);
                break;
            case R.id.tv_start_3:
                setStartDaysInabled(2);
                addStartDays(3);
                break;
            case R.id.tv_start_4:
                setStartDaysInabled(3);
                addStartDays(5);
                break;
            case R.id.tv_start_5:
                setStartDaysInabled(4);
                addStartDays(7);
                break;
            case R.id.tv_start_6:
                setStartDaysInabled(5);
                addStartDays(getDaysToNextMonday());
                break;

            // The preset year buttons behave like the length picker: set the length, record it as
            // the base, then reset the free period.
            case R.id.years_1:
                clickSelectTime(0);
                shouciHeTongTime=tvTimeLong.getText().toString().trim();
                setVacancy();
                break;
            case R.id.years_2:
                clickSelectTime(1);
                shouciHeTongTime=tvTimeLong.getText().toString().trim();
                setVacancy();
                break;
            case R.id.years_3:
                clickSelectTime(2);
                shouciHeTongTime=tvTimeLong.getText().toString().trim();
                setVacancy();
                break;
            case R.id.years_4:
                clickSelectTime(3);
                shouciHeTongTime=tvTimeLong.getText().toString().trim();
                setVacancy();
                break;
            case R.id.tv_yajin_0:
                clickSelectYajin(0);
                break;
            case R.id.tv_yajin_1:
                clickSelectYajin(1);
                break;
            // The listener is told the step is ready only when checkData passes.
            case R.id.tv_next:
                if (checkData())
                    paramsListener.onDepositeReady();
                break;
            case R.id.tv_before:
                paramsListener.onPropertyReady();
                break;
        }
    }


    /**
     * Checks run in order and the first missing field shows its message and returns false; a pass
     * ends by building the parameters through retureParam.
     */
    public boolean checkData() {
        // The five read-only types pass at once, skipping every check below and retureParam.
        if (businessType.equals("7")||businessType.equals("70")||businessType.equals("71")||businessType.equals("72")||businessType.equals("73")){
            return true;
        }
        // These types need start, length, price, lock money, deposit and both fee rates.
        if (businessType.equals("75")||businessType.equals("9")){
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
            if (TextUtils.isEmpty(etLockMoney.getText().toString())) {
                ToasterUtils.show("请输入委托底价");
                return false;
            }
            if (TextUtils.isEmpty(etLockMoney.getText().toString())) {
                ToasterUtils.show("请输入委托底价");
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
        }else if (businessType.equals("1")||businessType.equals("2")||businessType.equals("3")) {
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
            if (TextUtils.isEmpty(etYajin.getText().toString())) {
                ToasterUtils.show("请输入押金");
                return false;
            }
        }
        // The checks from here on depend on product options and apply to every type that reaches
        // this point, including types not named above.
        if (settings.getProductInstall().getVacancyType() != null&&!settings.getProductInstall().getVacancyType().isEmpty()){
            if (TextUtils.isEmpty(vacancyMode)) {
                ToasterUtils.show("请选择免租期模式");
                return false;
            }
            if (vacancyMode.equals("1") && TextUtils.isEmpty(tvFreeTenant.getText().toString())) {
                ToasterUtils.show("请选择免租期时长");
                return false;
            }
        }
        if (settings.getProductInstall().getMini() != null&&!settings.getProductInstall().getMini().isEmpty()) {
            if (TextUtils.isEmpty(tvZxbdys.getText().toString())) {
                ToasterUtils.show("请选择保底月份");
                return false;
            }
        }
        // Required fees (required == 1) must carry money; the saved fee list is checked when
        // present, otherwise the product install's list, and the message names the first missing
        // fee.
        if (settings.getProductInstall().getFee() != null&&!settings.getProductInstall().getFee().isEmpty()) {
            if (settings.getDataBean()!=null&&settings.getDataBean().getProductInfo().getFeeList()!=null){
                for (int i = 0; i < settings.getDataBean().getProductInfo().getFeeList().size(); i++) {
                    if (settings.getDataBean().getProductInfo().getFeeList().get(i).getRequired() == 1) {
                        if (TextUtils.isEmpty(settings.getDataBean().getProductInfo().getFeeList().get(i).getMoney())) {
                            ToasterUtils.show("请输入" + settings.getDataBean().getProductInfo().getFeeList().get(i).getName());
                            return false;
                        }
                    }
                }
            }else {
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

        // When locks are configured, the total and both counts must be filled, which the watchers
        // keep in step.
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
        }
        // Each add-on service with checked == 1 must have a price, checked in the saved list when
        // a saved bean exists, otherwise in the product install's list.
        if (settings.getProductInstall().getAddService() != null&&!settings.getProductInstall().getAddService().isEmpty()) {
            if (settings.getDataBean()!=null){
                for (int i = 0; i < settings.getDataBean().getProductInfo().getAddService().size(); i++) {
                    if (settings.getDataBean().getProductInfo().getAddService().get(i).getChecked() == 1) {
                        if (TextUtils.isEmpty(settings.getDataBean().getProductInfo().getAddService().get(i).getPrice())) {
                            ToasterUtils.show("请输入" + settings.getDataBean().getProductInfo().getAddService().get(i).getName());
                            return false;
                        }
                    }
                }
            }else {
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
        retureParam();
        return true;
    }

    //押金
    public void clickSelectYajin(int i) {
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            ToasterUtils.show("请输入委托价格");
            return;
        }
        if (i == 0) {
            etYajin.setText("0");
        } else if (i == 1) {
            etYajin.setText(etPrice.getText().toString());
        } else {
            etYajin.setText("");
        }
        for (int j = 0; j < yajinViewList.size(); j++) {
            yajinViewList.get(j).setBackgroundResource(i == j ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            yajinViewList.get(j).setTextColor(Color.parseColor(i == j ? "#ffffff" : "#FF323233"));
        }
    }

    /**
     * Only when a vacancy type is configured: returns to "no free period", clears the free-period
     * text and sets isFirst so the next pick re-caches the contract length.
     */
    private void setVacancy() {
        if (settings.getProductInstall().getVacancyType()!=null&&!settings.getProductInstall().getVacancyType().isEmpty()) {
            isFirst=true;
            vacancyMode="0";
            tvFreeTenant.setText("");
            vacancyLabels.setSelects(0);
        }
    }
    /**
     * Opens the length picker at the length already shown, e.g. "4年1月5天" gives the indexes 4, 1
     * and 5; these must lie within the lists' ranges.
     */
    private void setTimeList() {
        // 用逗号分割开年、月和天
        String s = "";
        if (tvTimeLong.getText().toString().trim().contains("年") || tvTimeLong.getText().toString().trim().contains("月")
                || tvTimeLong.getText().toString().trim().contains("天"))
            s = tvTimeLong.getText().toString().trim().replace("年", ",").replace("月", ",").replace("天", ",");
        // 如果s的值已经设置过了，且optionsPickerView不为空，则显示时间选择器
        if (!s.equals("") && optionsPickerView != null) {
            String[] shijian = s.split(",");
            timeLongPicker.setSelectOptions(Integer.parseInt(shijian[0]), Integer.parseInt(shijian[1]), Integer.parseInt(shijian[2]));
            timeLongPicker.show();
        } else {
            // 调用depositParams的setContractTime方法，并设置其为默认值
            depositParams.setContractTime(new ContractTime(0, 0, 0));
            timeLongPicker.show();
        }
    }
    /**
     * Index i selects a preset length of i + 3 whole years; any other index changes nothing.
     */
    public void clickSelectTime(int i) {
        // 如果点击的位置i为0，则设置合同期限为3年
        if (i == 0) {
            setTimeLong(3, 0, 0);
        } else if (i == 1) {
            setTimeLong(4, 0, 0);
        } else if (i == 2) {
            setTimeLong(5, 0, 0);
        } else if (i == 3) {
            setTimeLong(6, 0, 0);
        }
    }

    /**
     * Stores a new contract length, updates the label, the preset highlight and the stop date,
     * then checks the pay type against the new length.
     */
    public void setTimeLong(int year, int month, int day) {
        // A zero length is rejected, leaving the previous length and label in place.
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的合同时长");
            return;
        }
        ContractTime contractTime2 = new ContractTime(year, month, day);
        depositParams.setContractTime(contractTime2);
        tvTimeLong.setText(year + "年" + month + "月" + day + "天");
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(year == i + 3 && month == 0 && day == 0 ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);//合同时长为整3、4、5、6年时高亮对应按钮
            yearViewList.get(i).setTextColor(Color.parseColor(year == i + 3 && month == 0 && day == 0 ? "#ffffff" : "#FF323233"));
        }
        // initData always sets a start date, so the stop date is recomputed here in practice.
        if (depositParams.getStartDate() != null) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(depositParams.getStartDate());
            if (contractTime2.getYear() > 0)
                calendar2.add(Calendar.YEAR, contractTime2.getYear());
            if (contractTime2.getMonth() > 0)
                calendar2.add(Calendar.MONTH, contractTime2.getMonth());
            if (contractTime2.getDay() > 0)
                calendar2.add(Calendar.DAY_OF_MONTH, contractTime2.getDay());

            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTime(calendar2.getTime());
            calendar3.add(Calendar.DATE, -1);

            depositParams.setStopDate(calendar3.getTime());
            tvTimeStop.setText(getTime(depositParams.getStopDate()));
        }
        //付租方式超出合同期限时提示
        showTipA();
    }

    /**
     * Clears a multi-year pay type that is longer than the contract, e.g. a "2年6月0天" contract with
     * pay type 36 gives 2 < 3, so the pay type is cleared and a message shown. Pay type 0 and a
     * missing pay type or contract are left alone.
     */
    private void showTipA() {
        if (depositParams.getContractTime() == null) {
            return;
        }
        if (depositParams.getPayType() == null)
            return;
        if (depositParams.getPayType().getType() == 0) {
            return;
        }
        // The month total is only logged; the checks below use the year part of the length label,
        // with an empty part counted as 0.
        int monthTotal = depositParams.getContractTime().getMonth() + depositParams.getContractTime().getYear() * 12;
        Logger.d("================== 你的数据 = " + depositParams.getPayType().getType() + " = " + monthTotal);
        String s = tvTimeLong.getText().toString().trim();
        String[] hetongqi2 = s.replace("年", ",").replace("月", ",").replace("天", ",").split(",");
        if (Integer.parseInt(TextUtils.isEmpty(hetongqi2[0]) ? "0" : hetongqi2[0]) < 3 && depositParams.getPayType().getType() == 36) {
            depositParams.setPayType(null);
            ToasterUtils.show("付租方式不能大于合同期限");
            return;
        }
        if (Integer.parseInt(TextUtils.isEmpty(hetongqi2[0]) ? "0" : hetongqi2[0]) < 4 && depositParams.getPayType().getType() == 48) {
            depositParams.setPayType(null);
            ToasterUtils.show("付租方式不能大于合同期限");
            return;
        }
        if (Integer.parseInt(!TextUtils.isEmpty(hetongqi2[0]) ? hetongqi2[0] : "0") < 2 && depositParams.getPayType().getType() == 24) {
            depositParams.setPayType(null);
            ToasterUtils.show("付租方式不能大于合同期限");
        }

    }

    /**
     * The pressed button is highlighted and made unclickable, so pressing it again cannot re-add
     * days; -1 resets every button.
     */
    public void setStartDaysInabled(int i) {
        for (int j = 0; j < startViewList.size(); j++) {
            startViewList.get(j).setClickable(i != j);
            startViewList.get(j).setBackgroundResource(i == j ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
            startViewList.get(j).setTextColor(Color.parseColor(i == j ? "#FFFFFF" : "#FF323233"));
        }
    }

    /**
     * Offsets from dateStart, not from the current start, e.g. pressing +3 days and then +5 days
     * gives base + 5, not base + 8.
     */
    public void addStartDays(int i) {
        if (dateStart == null)
            return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateStart);
        calendar.add(Calendar.DATE, i);
        setStartAfterAdd(calendar.getTime());
    }

    /**
     * Same start and stop-date update as the start-date picker, except that dateStart stays
     * unchanged.
     */
    public void setStartAfterAdd(Date date) {
        tvStartTime.setText(getTime(date));
        depositParams.setStartDate(date);
        depositParams.setStartTime(new ContractTime(date.getYear(), date.getMonth(), date.getDay()));
        if (depositParams.getContractTime() != null) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(depositParams.getStartDate());
            ContractTime contractTime2 = depositParams.getContractTime();
            if (contractTime2.getYear() > 0)
                calendar2.add(Calendar.YEAR, contractTime2.getYear());
            if (contractTime2.getMonth() > 0)
                calendar2.add(Calendar.MONTH, contractTime2.getMonth());
            if (contractTime2.getDay() > 0)
                calendar2.add(Calendar.DAY_OF_MONTH, contractTime2.getDay());

            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTime(calendar2.getTime());
            calendar3.add(Calendar.DATE, -1);

            depositParams.setStopDate(calendar3.getTime());


            tvTimeStop.setText(getTime(depositParams.getStopDate()));
        }
    }

    /**
     * Falls back to the params start date, then to now, when no base is set. Monday gives 7, so
     * the result is always 1 to 7, e.g. Friday gives 3 and Sunday gives 1.
     */
    public int getDaysToNextMonday() {
        Calendar calendar = Calendar.getInstance();
        Date dateStart = this.dateStart;
        if (dateStart == null) {
            if (depositParams.getStartDate() != null)
                dateStart = depositParams.getStartDate();
            else
                dateStart = new Date();
        }
        calendar.setTime(dateStart);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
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
        }
        return 0;
    }

    /**
     * Builds the submission from the displayed texts and depositParams; which groups are filled
     * follows the same business-type and product-option rules as checkData.
     */
    public AddDepositInfo retureParam() {
        AddDepositInfo param = new AddDepositInfo();
        if (businessType.equals("75")||businessType.equals("9")){
            param.setHostingStartTime(tvStartTime.getText().toString());

            // "3年0月0天" gives [3, 0, 0]; the length label must hold three numbers for the three
            // reads below.
            List<Integer> numberDatas=extractNumbers(tvTimeLong.getText().toString());
            param.setContractYear(""+numberDatas.get(0));
            param.setContractMonth(""+numberDatas.get(1));
            param.setContractDay(""+numberDatas.get(2));

            param.setHostingEndTime(tvTimeStop.getText().toString());
            param.setJoePrice(etPrice.getText().toString());
            param.setJoeLowPrice(etWtPrice.getText().toString());
            param.setDepositMoney(etYajin.getText().toString());
            // The mode code is derived from the label text: the first option's title gives "0",
            // any other text gives "1".
            if (tvGuanlifeiType.getText().toString().equals("首次全支付")) {
                param.setManageMode("0");
            } else {
                param.setManageMode("1");
            }
            param.setManageScale(etGuanlifei.getText().toString());//管理费比例
            if (tvFuwufeiType.getText().toString().equals("首次全支付")) {
                param.setServiceMode("0");
            } else {
                param.setServiceMode("1");
            }
            param.setServiceScale(etFuwufei.getText().toString());//服务费比例
        }else if (businessType.equals("1")||businessType.equals("2")||businessType.equals("3")) {
            param.setHostingStartTime(tvStartTime.getText().toString());

            List<Integer> numberDatas=extractNumbers(tvTimeLong.getText().toString());
            param.setContractYear(""+numberDatas.get(0));
            param.setContractMonth(""+numberDatas.get(1));
            param.setContractDay(""+numberDatas.get(2));

            param.setHostingEndTime(tvTimeStop.getText().toString());
            param.setJoePrice(etPrice.getText().toString());
            // These types need a pay type in depositParams, since its type is read without a null
            // check.
            param.setPaymentMethod(depositParams.getPayType().getType()+"");//付租方式
            param.setDepositMoney(etYajin.getText().toString());
            param.setBeforePostpone(depositParams.getOrdertype()+"");
        }

        if (settings.getProductInstall().getVacancyType() != null&&!settings.getProductInstall().getVacancyType().isEmpty()){
            param.setVacancyType(vacancyMode);//累计免租类型
            // With a free period, e.g. "0年2月15天" gives 0, 2 and 15; without one all three vacancy
            // fields are sent as null.
            if (vacancyMode.equals("1")) {
                List<Integer> mumberDatas=extractNumbers(tvFreeTenant.getText().toString());
                param.setVacancyYear(mumberDatas.get(0)+"");
                param.setVacancyMonth(mumberDatas.get(1)+"");
                param.setVacancyDay(mumberDatas.get(2)+"");
            }else {
                param.setVacancyYear(null);
                param.setVacancyMonth(null);
                param.setVacancyDay(null);
            }
        }
        // Guarantee months come from depositParams, while the total and the prepaid amount are
        // read from their labels.
        if (settings.getProductInstall().getMini() != null&&!settings.getProductInstall().getMini().isEmpty()) {
            param.setMiniMonth(depositParams.miniMonth+"");//保底月份
            param.setMiniMoney(tvZxbdjg.getText().toString());//保底价格
            param.setPreStoreManageScale(etGuanlifei.getText().toString());
            param.setPreStoreManage(tvYjs.getText().toString());
        }
        if (settings.getProductInstall().getFee() != null&&!settings.getProductInstall().getFee().isEmpty()) {
            // No fee list is sent when no fee adapter was created.
            if (feeAdapter != null) param.setFeeList(feeAdapter.getData());
        }
        if (settings.getProductInstall().getLock() != null) {
            param.setNmsCnt(etNmsCnt.getText().toString());//内门数量
            param.setWmsCnt(etWmsCnt.getText().toString());//外门数量
            param.setNmsLockMoney(settings.getProductInstall().getLock().getNmsUnitPrice());//内门单价
            param.setWmsLockMoney(settings.getProductInstall().getLock().getWmsUnitPrice());//外门单价
            param.setLockMoney(etLockMoney.getText().toString());//门锁总价
        }

        if (settings.getProductInstall().getAddService() != null&&!settings.getProductInstall().getAddService().isEmpty()) {
            List<AllLandlordSetting.ProductInstallBean.AddServiceBean>addServiceBeans=new ArrayList<>();
            // Walks both add-on adapters by the same index; the checked flag comes from the
            // service adapter and the other fields from the price adapter. Only checked == 1
            // entries are kept, and addService is left unset when none are.
            for (int i = 0; servicePriceAdapter != null && i < servicePriceAdapter.getData().size(); i++) {
                if (serviceRvAdapter.getData().get(i).getChecked()==1){
                    addServiceBeans.add(new AllLandlordSetting.ProductInstallBean.AddServiceBean(servicePriceAdapter.getData().get(i).getCode()
                            ,servicePriceAdapter.getData().get(i).getName()
                            ,serviceRvAdapter.getData().get(i).getChecked()
                            ,servicePriceAdapter.getData().get(i).getDisabled()
                            ,servicePriceAdapter.getData().get(i).getPrice()));
                }
            }
            if (!addServiceBeans.isEmpty()){
                param.setAddService(addServiceBeans);
            }
        }
        return param;
    }
    /**
     * Collects each run of digits in order, e.g. "12年3月0天" gives [12, 3, 0]; text with no digits
     * gives an empty list.
     */
    public List<Integer>extractNumbers(String input){
        List<Integer> numbers = new ArrayList<>();
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {
            numbers.add(Integer.parseInt(matcher.group()));
        }
        return numbers;
    }
}
