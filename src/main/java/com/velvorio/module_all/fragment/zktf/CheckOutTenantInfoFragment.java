/*
 * Drives the tenant check-out form: it loads the lease's default figures, lets the user pick a
 * check-out type, and keeps every money total in step as fields change, then builds the request
 * that saves or hands on the result. getdefault fills checkModel, and checkoutget fills the pools
 * of refundable and deductible options. A type button runs setdefault and changeTenantType, which
 * also unlock the input fields. Each field's text watcher then recalculates the meter, property
 * and overdue charges and passes them on through setNyfPrice, setOtherPrice and setYtPrice into
 * setSjPrice, which produces the final refund or shortfall. Save posts saveData through
 * checkoutAdd, while Next posts the same DTO on the EventBus and calls paramsListener.
 */
package com.velvorio.module_all.fragment.zktf;

import android.Manifest;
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
import android.widget.ImageView;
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
import com.velvorio.activity.ScanIdActivity;
import com.velvorio.listeners.CheckOutOptionsChooseConfirmListener;
import com.velvorio.listeners.CheckOutTenantParamsListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.adapter.CheckOutOptionsAdapter;
import com.velvorio.module_all.adapter.CheckOutOptionsOtherAdapter;
import com.velvorio.module_all.dialog.CheckOutOptionsChooseDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.event.BankResultEvent;
import com.velvorio.module_all.listeners.CheckOutTenantInfoFragmentController;
import com.velvorio.module_zz.model.CheckOutOptionsModel;
import com.velvorio.module_zz.model.CheckOutSaveModel;
import com.velvorio.module_zz.model.CheckOutTenantInfoModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.EnergyDTODTO;
import com.velvorio.module_zz.model.TenantsCheckOptionOneVO;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.BigDecimalUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own click listener for the type buttons, section headers, pickers and action
 * buttons, and implements the controller interface whose methods do the form's calculations.
 */
public class CheckOutTenantInfoFragment extends BaseFragment implements CheckOutTenantInfoFragmentController, View.OnClickListener {
    private LinearLayout mLlTf;
    private RoundTextView mCheckOutZcRt, mCheckOutWyRt, mCheckOutBdRt, mCheckOutMqcRt;
    private LinearLayout mCheckOutRzTimeLl, mCheckOutHjrzTimeLl, mCheckOutTfTimeLl;
    private TextView mCheckOutRzTimeTv, mCheckOutHjrzTimeTv, mCheckOutTfTimeTv;
    private LinearLayout mLlHf;
    private TextView mCheckOutTimeTv, mCheckOutPersonTv, mCheckOutSxfPriceTv, mCheckOutWydzTv;
    private LinearLayout mCheckOutYthLl;
    private ImageView mCheckOutFwyjIv;
    private EditText mCheckOutSyfzEt, mCheckOutFwyjEt;
    private RecyclerView mCheckOutYthRv;

    private LinearLayout mCheckOutSfLl,  mCheckOutSfContentLl;
    private TextView mCheckOutSfTitleTv;
    private ImageView mCheckOutSfTitleIv;
    private EditText mCheckOutSfHjPriceEt, mCheckOutSfScdsEt, mCheckOutSfBcdsEt, mCheckOutSfDjEt, mCheckOutSfZnjEt;

    private LinearLayout mCheckOutDfLl,  mCheckOutDfContentLl;
    private TextView mCheckOutDfTitleTv;
    private ImageView mCheckOutDfTitleIv;
    private EditText mCheckOutDfHjPriceEt, mCheckOutDfScdsEt, mCheckOutDfBcdsEt, mCheckOutDfDjEt, mCheckOutDfZnjEt;

    private LinearLayout mCheckOutQfLl,  mCheckOutQfContentLl;
    private TextView mCheckOutQfTitleTv;
    private ImageView mCheckOutQfTitleIv;
    private EditText mCheckOutQfHjPriceEt, mCheckOutQfScdsEt, mCheckOutQfBcdsEt, mCheckOutQfDjEt, mCheckOutQfZnjEt;

    private LinearLayout mCheckOutWgfLl,  mCheckOutWgfContentLl,
            mCheckOutWgfTimeLl, mCheckOutWgfHjqjTimeLl;
    private TextView mCheckOutWgfTitleTv, mCheckOutWgfTimeTv, mCheckOutWgfHjqjTimeTv;
    private ImageView mCheckOutWgfTitleIv;
    private EditText mCheckOutWgfHjPriceEt, mCheckOutWgfPriceEt;
    private LinearLayout mCheckOutQtfAddLl;

    private EditText mCheckOutSyfzkcPriceEt, mCheckOutCqtsEt, mCheckOutCqPriceEt,
            mCheckOutWyjPriceEt, mCheckOutWsfPriceEt;
    private RecyclerView mCheckOutQtfRv;
    //应退金额、应扣水电费、应扣其它费用
    private TextView mCheckOutYtjeTv, mCheckOutNyfTv, mCheckOutQtfTv;
    private LinearLayout mCheckOutHfsxfEtLl;
    private EditText mCheckOutHfsxfEt;
    private LinearLayout mCheckOutHfsxfLl;
    private TextView mCheckOutHfsxfTv, mCheckOutStjeTv, mCheckOutTkxmTv;

    private EditText mCheckOutYxkhEt, mCheckOutYxmcEt, mCheckOutKhxEt, mCheckOutBzEt;
    private TextView mCheckOutBjTv, mCheckOutBzCountTv;
    private ImageView mCheckOutYxkhIv;
    private OptionsPickerView wgfHjqjTimePicker;
    private TimePickerView wgfTimePicker;

    private RoundTextView mCheckOutSaveRt, mCheckOutNextRt;
    private LinearLayout llDepositInfo;
    private TextView tvDepositInfo, tvNoDeposit;
    private View llDepositView;
    /**
     * Expand/collapse flags for the water, electricity and gas sections: true means the next
     * header tap expands the section. These start false, so the first tap on those headers
     * collapses them.
     */
    private boolean isShowSf, isShowDf, isShowQf;
    /**
     * A value of -1 means no fee period has been chosen yet; saveData leaves the energy DTO's
     * content delay fields unset while they stay at -1.
     */
    private int contentDelayDays = -1, contentDelayMonths = -1;
    /**
     * Fee period in days, counting 30 days per month and 360 per year; set by setQjTime or the
     * period picker and read by setHjPriceOne.
     */
    private int delayDays = 0;
    public int maxTfSdq = 6, maxTfZt = 20, maxTfZtSp = 3;
    /**
     * Deposit payment mode taken from the detail response. Zero keeps the penalty field editable
     * and skips the deposit-free deduction in setYtPrice; any other value locks the field and
     * subtracts the deposit-free limit from the refund.
     */
    private Integer depositPayType = 0;
    /**
     * Lease detail from getdefault. It stays null until that request succeeds, and setdefault does
     * nothing beyond switching buttons while it is null.
     */
    private CheckOutTenantInfoModel.DataDTO checkModel = null;
    /**
     * Chosen check-out type: 1, 2, 3 or 6 from the buttons. It stays -1 until one is accepted, and
     * setTenantDialog blocks editing while it is -1.
     */
    private int CheckOutType = -1;
    /**
     * Option pools filled by checkoutget: cost type 1 feeds the refundable options dialog and cost
     * type 2 feeds the deductible options dialog.
     */
    private List<TenantsCheckOptionOneVO> childOptionsAdd = new ArrayList<>(), childOptionsOther = new ArrayList<>();
    /**
     * Dictionary ids currently ticked in each options dialog. The confirm listeners replace these
     * lists and the row delete callbacks prune them, so a dialog opens with the rows still on
     * screen ticked.
     */
    private List<String> selectDicId = new ArrayList<>(), selectOtherId = new ArrayList<>();
    private boolean isShowWgf = true;
    private CheckOutSaveModel.DataDTO model = null;
    /**
     * Key of the meter field last edited, such as "sfscds". The first two letters pick the meter
     * section and the rest, "scds" or "bcds", picks the previous or current reading; an empty
     * value disables the blur check.
     */
    private String isShowMsg = "";
    /**
     * Public field filled from the detail response in getdefault.
     */
    public String checkOutImgUrl = "";
    /**
     * Wheel values for the fee period picker, filled in initView with 0 to 20 years, 0 to 11
     * months and 0 to 30 days.
     */
    private ArrayList<Integer> yearList = new ArrayList<>();
    private ArrayList<Integer> dayList = new ArrayList<>();
    private ArrayList<Integer> mongthList = new ArrayList<>();
    /**
     * Shared by every registered input. When any of them loses focus after a meter reading was
     * edited, it re-validates that reading pair through setCheckDs with an empty message.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && !TextUtils.isEmpty(isShowMsg)) {
                setCheckDs("");
            }
        }
    };

    /**
     * Stores the ids and business type sent with every request. It must run before initView,
     * because getdefault reads these fields straight away.
     */
    public void setListLandRoom(String housingId, String roomId, String tenantsId, int businessType) {
        this.housingId = housingId;
        this.roomId = roomId;
        this.tenantsId = tenantsId;
        this.businessType = businessType;
    }

    public void setParamsListener(CheckOutTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Factory that sets the request ids and the callback listener before the fragment is attached.
     */
    public static CheckOutTenantInfoFragment newInstance(String housingId, String roomId, String tenantsId,
                                                         int businessType, CheckOutTenantParamsListener listener) {
        CheckOutTenantInfoFragment mFragment = new CheckOutTenantInfoFragment();
        mFragment.setListLandRoom(housingId, roomId, tenantsId, businessType);
        mFragment.setParamsListener(listener);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_out_tenant_info_qtg;
    }

    /**
     * Registers for EventBus once, so that scanned bank card results reach getBankCard. It then
     * binds views, fills the picker lists, wires clicks, starts the detail request and builds the
     * rest of the form.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLlTf = findViewById(R.id.ll_tf);
        mCheckOutZcRt = findViewById(R.id.check_out_zc_rt);
        mCheckOutWyRt = findViewById(R.id.check_out_wy_rt);
        mCheckOutBdRt = findViewById(R.id.check_out_bd_rt);
        mCheckOutMqcRt = findViewById(R.id.check_out_mqc_rt);
        mCheckOutRzTimeLl = findViewById(R.id.check_out_rz_time_ll);
        mCheckOutRzTimeTv = findViewById(R.id.check_out_rz_time_tv);
        mCheckOutHjrzTimeLl = findViewById(R.id.check_out_hjrz_time_ll);
        mCheckOutHjrzTimeTv = findViewById(R.id.check_out_hjrz_time_tv);
        mCheckOutTfTimeLl = findViewById(R.id.check_out_tf_time_ll);
        mCheckOutTfTimeTv = findViewById(R.id.check_out_tf_time_tv);
        mLlHf = findViewById(R.id.ll_hf);
        mCheckOutTimeTv = findViewById(R.id.check_out_time_tv);
        mCheckOutPersonTv = findViewById(R.id.check_out_person_tv);
        mCheckOutSxfPriceTv = findViewById(R.id.check_out_sxf_price_tv);
        mCheckOutWydzTv = findViewById(R.id.check_out_wydz_tv);
        mCheckOutYthLl = findViewById(R.id.check_out_yth_ll);

        mCheckOutSyfzEt = findViewById(R.id.check_out_syfz_et);
        mCheckOutFwyjEt = findViewById(R.id.check_out_fwyj_et);
        mCheckOutFwyjIv = findViewById(R.id.check_out_fwyj_iv);
        mCheckOutYthRv = findViewById(R.id.check_out_yth_rv);

        mCheckOutSfLl = findViewById(R.id.check_out_sf_ll);
        mCheckOutSfTitleTv = findViewById(R.id.check_out_sf_title_tv);
        mCheckOutSfHjPriceEt = findViewById(R.id.check_out_sf_hj_price_et);
        mCheckOutSfTitleIv = findViewById(R.id.check_out_sf_title_iv);
        mCheckOutSfContentLl = findViewById(R.id.check_out_sf_content_ll);
        mCheckOutSfScdsEt = findViewById(R.id.check_out_sf_scds_et);
        mCheckOutSfBcdsEt = findViewById(R.id.check_out_sf_bcds_et);
        mCheckOutSfDjEt = findViewById(R.id.check_out_sf_dj_et);
        mCheckOutSfZnjEt = findViewById(R.id.check_out_sf_znj_et);

        mCheckOutDfLl = findViewById(R.id.check_out_df_ll);
        mCheckOutDfTitleTv = findViewById(R.id.check_out_df_title_tv);
        mCheckOutDfHjPriceEt = findViewById(R.id.check_out_df_hj_price_et);
        mCheckOutDfTitleIv = findViewById(R.id.check_out_df_title_iv);
        mCheckOutDfContentLl = findViewById(R.id.check_out_df_content_ll);
        mCheckOutDfScdsEt = findViewById(R.id.check_out_df_scds_et);
        mCheckOutDfBcdsEt = findViewById(R.id.check_out_df_bcds_et);
        mCheckOutDfDjEt = findViewById(R.id.check_out_df_dj_et);
        mCheckOutDfZnjEt = findViewById(R.id.check_out_df_znj_et);

        mCheckOutQfLl = findViewById(R.id.check_out_qf_ll);
        mCheckOutQfTitleTv = findViewById(R.id.check_out_qf_title_tv);
        mCheckOutQfHjPriceEt = findViewById(R.id.check_out_qf_hj_price_et);
        mCheckOutQfTitleIv = findViewById(R.id.check_out_qf_title_iv);
        mCheckOutQfContentLl = findViewById(R.id.check_out_qf_content_ll);
        mCheckOutQfScdsEt = findViewById(R.id.check_out_qf_scds_et);
        mCheckOutQfBcdsEt = findViewById(R.id.check_out_qf_bcds_et);
        mCheckOutQfDjEt = findViewById(R.id.check_out_qf_dj_et);
        mCheckOutQfZnjEt = findViewById(R.id.check_out_qf_znj_et);

        mCheckOutWgfLl = findViewById(R.id.check_out_wgf_ll);
        mCheckOutWgfTitleTv = findViewById(R.id.check_out_wgf_title_tv);
        mCheckOutWgfHjPriceEt = findViewById(R.id.check_out_wgf_hj_price_et);
        mCheckOutWgfTitleIv = findViewById(R.id.check_out_wgf_title_iv);
        mCheckOutWgfContentLl = findViewById(R.id.check_out_wgf_content_ll);
        mCheckOutWgfTimeLl = findViewById(R.id.check_out_wgf_time_ll);
        mCheckOutWgfTimeTv = findViewById(R.id.check_out_wgf_time_tv);
        mCheckOutWgfHjqjTimeLl = findViewById(R.id.check_out_wgf_hjqj_time_ll);
        mCheckOutWgfHjqjTimeTv = findViewById(R.id.check_out_wgf_hjqj_time_tv);
        mCheckOutWgfPriceEt = findViewById(R.id.check_out_wgf_price_et);

        mCheckOutQtfAddLl = findViewById(R.id.check_out_qtf_add_ll);

        mCheckOutSyfzkcPriceEt = findViewById(R.id.check_out_syfzkc_price_et);
        mCheckOutHfsxfEtLl = findViewById(R.id.check_out_hfsxf_et_ll);
        mCheckOutHfsxfEt = findViewById(R.id.check_out_hfsxf_et);
        mCheckOutCqtsEt = findViewById(R.id.check_out_cqts_et);
        mCheckOutCqPriceEt = findViewById(R.id.check_out_cq_price_et);
        mCheckOutWyjPriceEt = findViewById(R.id.check_out_wyj_price_et);
        mCheckOutWsfPriceEt = findViewById(R.id.check_out_wsf_price_et);
        mCheckOutQtfRv = findViewById(R.id.check_out_qtf_rv);
        mCheckOutYtjeTv = findViewById(R.id.check_out_ytje_tv);
        mCheckOutNyfTv = findViewById(R.id.check_out_nyf_tv);
        mCheckOutQtfTv = findViewById(R.id.check_out_qtf_tv);
        mCheckOutHfsxfLl = findViewById(R.id.check_out_hfsxf_ll);
        mCheckOutHfsxfTv = findViewById(R.id.check_out_hfsxf_tv);
        mCheckOutStjeTv = findViewById(R.id.check_out_stje_tv);

        mCheckOutTkxmTv = findViewById(R.id.check_out_tkxm_tv);
        mCheckOutYxkhEt = findViewById(R.id.check_out_yxkh_et);
        mCheckOutYxkhIv = findViewById(R.id.check_out_yxkh_iv);
        mCheckOutYxmcEt = findViewById(R.id.check_out_yxmc_et);
        mCheckOutKhxEt = findViewById(R.id.check_out_khx_et);

        mCheckOutBzEt = findViewById(R.id.check_out_bz_et);
        mCheckOutBzCountTv = findViewById(R.id.check_out_bz_count_tv);
        mCheckOutSaveRt = findViewById(R.id.check_out_save_rt);
        mCheckOutNextRt = findViewById(R.id.check_out_next_rt);

        mCheckOutBjTv = findViewById(R.id.check_out_bj_tv);

        tvNoDeposit = findViewById(R.id.tv_no_deposit);
        llDepositView = findViewById(R.id.ll_deposit_view);
        llDepositInfo = findViewById(R.id.ll_deposit_info);
        tvDepositInfo = findViewById(R.id.tv_deposit_info);

        // These lists are filled before initDefault because initCustomTimePickerMonth hands them
        // to setNPicker; empty lists at that point would give empty wheels.
        for (int y = 0; y < 21; y++) {
            yearList.add(y);
        }
        for (int m = 0; m < 12; m++) {
            mongthList.add(m);
        }
        for (int d = 0; d < 31; d++) {
            dayList.add(d);
        }

        // A single dispatcher handles all of these views in onClick; the section headers and the
        // date fields are routed through it as well.
        setOnclickListeners(this,
                mCheckOutZcRt, mCheckOutWyRt, mCheckOutBdRt, mCheckOutMqcRt, mCheckOutTfTimeTv,
                mCheckOutFwyjIv, mCheckOutSfLl, mCheckOutDfLl, mCheckOutQfLl, mCheckOutWgfLl, mCheckOutWgfTimeLl,
                mCheckOutWgfHjqjTimeLl, mCheckOutQtfAddLl, mCheckOutYxkhIv, mCheckOutSaveRt, mCheckOutNextRt);
        //获取详情
        getdefault();
        //初始化数据
        initDefault();
    }

    /**
     * Builds the pickers, the input wiring and both option lists, and fires the two option pool
     * requests. The order of changeTenantList must match the index mapping in changeTenantType.
     */
    @Override
    public void initDefault() {
        // Button order here is position 0 to 3, as chosen by the j mapping in changeTenantType:
        // normal, property-forced, type 6, then pre-check-out.
        changeTenantList = new ArrayList<>();
        changeTenantList.add(mCheckOutZcRt);
        changeTenantList.add(mCheckOutWyRt);
        changeTenantList.add(mCheckOutBdRt);
        changeTenantList.add(mCheckOutMqcRt);

        //退房时间弹出框
        startTimePicker = initCustomTimePicker(startSetListener);
        //物管时间弹出框
        wgfTimePicker = initCustomTimePickerDay(wgfSetListener);
        //物管时长弹出框
        wgfHjqjTimePicker = initCustomTimePickerMonth(wgfHjqjSetListener);
        //获取edittext并进行相关设置
        setEditTextChanged();

        //获取退房原因费用信息
        checkoutget(1);
        //设置原退款租金相关数据
        checkOutOptionsAdapter = new CheckOutOptionsAdapter(R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOptionsAdapter.setAttentionClickListener(attentionClickListener);
        mCheckOutYthRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutYthRv.setAdapter(checkOutOptionsAdapter);
        Calendar calendar = Calendar.getInstance();
        // Adding zero leaves today's date, so the check-out date starts as today even though the
        // picker's initial wheel position is tomorrow.
        calendar.add(Calendar.DATE, 0);
        mCheckOutTfTimeTv.setText(getTime(calendar.getTime()));
        //获取退房其他相关费用信息
        checkoutget(2);
        checkOutOtherAdapter = new CheckOutOptionsOtherAdapter(R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOtherAdapter.setAttentionClickListener(attentionOtherClickListener);
        mCheckOutQtfRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutQtfRv.setAdapter(checkOutOtherAdapter);
    }

    /**
     * Adds the four deduction inputs and every cost in the deductible option list; text that does
     * not parse counts as 0 because of the 0.0 default. For example, 100 + 0 + 50 + 20 with rows
     * of 30 and 0 gives 200.00. It then passes the new value on to the actual refund through
     * setSjPrice.
     */
    @Override
    public void setOtherPrice(String rz, String cq, String wyj, String wsf, List<TenantsCheckOptionVO> list, TextView editText) {
        double rzPrice = ConvertUtil.convertToDouble(rz, 0.0);
        double cqPrice = ConvertUtil.convertToDouble(cq, 0.0);
        double wyjPrice = ConvertUtil.convertToDouble(wyj, 0.0);
        double wsfPrice = ConvertUtil.convertToDouble(wsf, 0.0);
        double qtf = 0.0;
        //获取退房差异性费用总和
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                qtf = qtf + ConvertUtil.convertToDouble(list.get(i).getCostMoney(), 0.0);
            }
        }
        double total = rzPrice + cqPrice + wyjPrice + wsfPrice + qtf;
        // When all four inputs are blank and the list adds up to nothing, the total is cleared
        // rather than shown as 0.00, so an untouched form shows no deduction.
        if (rz.equals("") && cq.equals("") && wyj.equals("") && wsf.equals("") && qtf == 0.0) {
            editText.setText("");
        } else {
            editText.setText(ConvertUtil.roundOne(total, 2));
        }
        //实退 = 应退 - 应扣水电费 - 应扣其它费用
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(),
                mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    /**
     * Guard used before any edit. Until a check-out type is chosen it shows TenantDialog(7) and
     * returns false; the callers then skip their action.
     */
    @Override
    public boolean setTenantDialog() {
        if (CheckOutType == -1) {
            new TenantDialog(7).show(getChildFragmentManager(), "TenantDialog");
            return false;
        }
        return true;
    }

    /**
     * Toggles one collapsible section, where index 0 is water, 1 is electricity, 2 is gas and 3 is
     * the property fee. The arrow icon and the content visibility are swapped together and the
     * flag is inverted. Any other index does nothing.
     */
    @Override
    public void setSdfLinearLayout(int index) {
        if (index == 0) {
            if (isShowSf) {
                mCheckOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutSfContentLl.setVisibility(View.VISIBLE);
                isShowSf = false;
            } else {
                mCheckOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutSfContentLl.setVisibility(View.GONE);
                isShowSf = true;
            }
        }
        if (index == 1) {
            if (isShowDf) {
                mCheckOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutDfContentLl.setVisibility(View.VISIBLE);
                isShowDf = false;
            } else {
                mCheckOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutDfContentLl.setVisibility(View.GONE);
                isShowDf = true;
            }
        }
        if (index == 2) {
            if (isShowQf) {
                mCheckOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutQfContentLl.setVisibility(View.VISIBLE);
                isShowQf = false;
            } else {
                mCheckOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutQfContentLl.setVisibility(View.GONE);
                isShowQf = true;
            }
        }
        if (index == 3) {
            if (isShowWgf) {
                mCheckOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutWgfContentLl.setVisibility(View.VISIBLE);
                isShowWgf = false;
            } else {
                mCheckOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutWgfContentLl.setVisibility(View.GONE);
                isShowWgf = true;
            }
        }
    }

    /**
     * Builds the check-out date picker with year, month and day wheels, starting on the current
     * time plus 24 hours. The listener supplies the layout wiring and receives the selected date.
     */
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener listener) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        //默认选中明天
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + (1000 * 60 * 60 * 24));
        //获取当前年份
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);
        // The selection callback and the custom layout are both forwarded to the
        // PickTimeSetListener, so each picker instance behaves according to the listener passed
        // in.
        return new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                listener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        listener.customLayout(v);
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
     * Despite its name, this picker shows only year and month wheels; its listener formats the
     * result as yyyy-MM for the property fee start month.
     */
    @Override
    public TimePickerView initCustomTimePickerDay(PickTimeSetListener listener) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        //获取当前年份
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);
        return new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                listener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        listener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    /**
     * Builds a three-wheel options picker for a duration in years, months and days. The custom
     * layout retitles the confirm and cancel buttons before the listener attaches their click
     * handlers.
     */
    @Override
    public OptionsPickerView initCustomTimePickerMonth(PickTimeSetListener listener) {
        OptionsPickerView pvCustomTime = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                listener.onOptionsSelect(options1, options2, options3, v);
            }
        })
                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView completeTv = (TextView) v.findViewById(R.id.tv_complete);
                        final TextView clearTv = (TextView) v.findViewById(R.id.tv_clear);
                        completeTv.setText("确定");
                        clearTv.setText("取消");
                        listener.customLayout(v);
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
        // The wheels come from yearList, mongthList and dayList, so the option indexes equal the
        // values: index 2 on the second wheel means 2 months.
        pvCustomTime.setNPicker(yearList, mongthList, dayList);
        pvCustomTime.setSelectOptions(0, 0, 0);
        return pvCustomTime;
    }

    /**
     * Formats a date as yyyy-MM-dd, the format the other date fields and DateUtils calls in this
     * form read back.
     */
    @Override
    public String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Requests the lease defaults for this tenant and room. The result sets checkModel and
     * depositPayType, the no-deposit label, the deposit description block and checkOutImgUrl.
     */
    @Override
    public void getdefault() {
        HttpParams params = new HttpParams();
        params.put("businessType", businessType);//业务类型
        params.put("housingId", housingId);//房屋id
        params.put("roomId", roomId);//房间id
        params.put("tenantsId", tenantsId);//租客id
        HttpUtils.get(proConText, HttpUrlW.getdefault(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("根据退房性质获取默认数据 = " + result);
                CheckOutTenantInfoModel model = GsonUtils.parseFromJson(result, CheckOutTenantInfoModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only code "200" is treated as success; any other code shows the server message
                // and closes the hosting activity, since the form cannot work without these
                // defaults.
                if ("200".equals(model.getCode())) {
                    checkModel = model.getData();
                    depositPayType = model.getData().getDepositPayType();
                    // The no-deposit label is VISIBLE only for a non-null, non-zero house deposit
                    // pay type and INVISIBLE otherwise, so it keeps its space in the layout.
                    if (model.getData().getHouseDepositPayType() != null && model.getData().getHouseDepositPayType() != 0) {
                        tvNoDeposit.setVisibility(View.VISIBLE);
                    } else {
                        tvNoDeposit.setVisibility(View.INVISIBLE);
                    }
                    // An empty description hides both the deposit block and its divider and clears
                    // the text; otherwise both are shown with the description.
                    if (TextUtils.isEmpty(checkModel.getDepositInfosDesc())) {
                        llDepositView.setVisibility(View.GONE);
                        llDepositInfo.setVisibility(View.GONE);
                        tvDepositInfo.setText("");
                    } else {
                        llDepositView.setVisibility(View.VISIBLE);
                        llDepositInfo.setVisibility(View.VISIBLE);
                        tvDepositInfo.setText(checkModel.getDepositInfosDesc());
                    }
                    checkOutImgUrl = checkModel.getCheckOutImgUrl();
                } else {
                    ToasterUtils.show(model.getMessage());
                    getActivity().finish();
                }

            }
        });
    }

    /**
     * Applies a check-out type chosen by a button. Type 2 shows Save and every other type shows
     * Next. It then loads the lease figures into the fields and recomputes overdue days and length
     * of stay.
     */
    @Override
    public void setdefault(int index) {
        if (index == 2) {
            mCheckOutSaveRt.setVisibility(View.VISIBLE);
            mCheckOutNextRt.setVisibility(View.GONE);
        } else {
            mCheckOutSaveRt.setVisibility(View.GONE);
            mCheckOutNextRt.setVisibility(View.VISIBLE);
        }
        // With no detail loaded yet, only the button switch above takes effect and CheckOutType
        // stays unchanged.
        if (checkModel != null) {
            // Normal check-out (index 1) is refused while bills are missing or unpaid. Either
            // dialog returns before changeTenantType, so CheckOutType keeps its previous value and
            // the inputs stay as they were.
            if (index == 1) {
                if (checkModel.getNotPayCount() > 0) {//有未生成账单及账单未缴清
                    //提示
                    new TenantDialog(6, checkModel.getNotPayCount()).show(getChildFragmentManager(), "TenantDialog");
                    return;
                } else {
                    if (checkModel.getNotPayArrears() > 0) {//账单未缴清
                        //提示
                        new TenantDialog(44, checkModel.getNotPayArrears()).show(getChildFragmentManager(), "TenantDialog");
                        return;
                    }
                }
            }
            changeTenantType(index);
            //原退房租金费用
            checkOutOptionsAdapter.setList(checkModel.getCheckOutOtherDTOs());
            // 入住时间
            mCheckOutRzTimeTv.setText(checkModel.getStayTime());
            //退款姓名
            mCheckOutTkxmTv.setText(checkModel.getTenantsName());
            //房屋押金
            mCheckOutFwyjEt.setText(ConvertUtil.roundOne(Double.valueOf(checkModel.getBackDepositMoney()), 2));
            //违约金
            if (index == 3) {
                // Forced check-out (type 3) takes the penalty from the lease detail. The other
                // types reset the penalty to "0" and recompute the other deductions at once.
                mCheckOutWyjPriceEt.setText(ConvertUtil.roundOne(Double.valueOf(checkModel.getLiquidatedDamages()), 2));
            } else {
                if (depositPayType == 0) {
                    mCheckOutWyjPriceEt.setText("0");
                } else {
                    mCheckOutWyjPriceEt.setText("0");
                }
                setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                        mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(),
                        checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            }
            // The deposit field is filled from the detail and then disabled for every type, so the
            // deposit amount cannot be typed over.
            mCheckOutFwyjEt.setEnabled(false);
            //设置超期时间=退房时间-合同时间
            setCqTime();
            //入住时长
            setStayTime();
        }
    }

    /**
     * Records the type, highlights its button, shows or hides the stay rows for pre-check-out, and
     * unlocks every registered input that setEditInput had made unfocusable.
     */
    @Override
    public void changeTenantType(int index) {
        CheckOutType = index;
        if (index == 3) {//强制退房
            // For a forced check-out, TenantDialog(8) is shown when getDistanceTime between the
            // check-out date and the lease end is positive. The dialog does not block the type
            // change that follows.
            if (DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), checkModel.getLeaseEndtime()) > 0) {
                //提示
                new TenantDialog(8).show(getChildFragmentManager(), "TenantDialog");
            }
        }
        // Maps a type code to its button position in changeTenantList: 1 to 0, 3 to 1, 6 to 2 and
        // 2 to 3. Any other code falls back to position 1.
        int j = -1;
        if (index == 1) {
            j = 0;
        } else if (index == 2) {
            j = 3;
        } else if (index == 3) {
            j = 1;
        } else if (index == 6) {
            j = 2;
        } else {
            j = 1;
        }
        for (int i = 0; i < changeTenantList.size(); i++) {
            if (i == j) {
                changeTenantList.get(i).getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
                changeTenantList.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                changeTenantList.get(i).getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                changeTenantList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
        // Pre-check-out (type 2) hides the stay date, stay length and refundable options rows;
        // setYtPrice also fixes the refund at 0 for this type.
        if (index == 2) {
            mCheckOutRzTimeLl.setVisibility(View.GONE);
            mCheckOutHjrzTimeLl.setVisibility(View.GONE);
            mCheckOutYthLl.setVisibility(View.GONE);
        } else {
            mCheckOutRzTimeLl.setVisibility(View.VISIBLE);
            mCheckOutHjrzTimeLl.setVisibility(View.VISIBLE);
            mCheckOutYthLl.setVisibility(View.VISIBLE);
        }

        // Inputs start unfocusable so that a tap reaches setTenantDialog; once a type is set they
        // accept focus and typing.
        for (int i = 0; i < editTextList.size(); i++) {
            editTextList.get(i).setFocusableInTouchMode(true);
            editTextList.get(i).setFocusable(true);
        }
        // The penalty field is editable only when depositPayType is 0, and locked for any other
        // deposit mode.
        if (depositPayType == 0) {
            mCheckOutWyjPriceEt.setFocusable(true);
            mCheckOutWyjPriceEt.setEnabled(true);
        } else {
            mCheckOutWyjPriceEt.setFocusable(false);
            mCheckOutWyjPriceEt.setEnabled(false);
        }
    }

    /**
     * Loads the selectable cost options for one cost type, 1 for refundable items and 2 for
     * deductible items, into childOptionsAdd or childOptionsOther.
     */
    @Override
    public void checkoutget(int type) {
        //获取费用信息
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);//业务类型
        httpParams.put("costType", type);//费用类型
        HttpUtils.get(proConText, HttpUrlW.checkoutget(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取默认其他信息 = " + type + " ==== " + result);
                CheckOutOptionsModel model = GsonUtils.parseFromJson(result, CheckOutOptionsModel.class);
                if (model != null) {
                    if ("200".equals(model.getCode())) {
                        List<TenantsCheckOptionOneVO> list = model.getData();
                        // An empty or missing list shows a notice and leaves the previous pool
                        // untouched rather than clearing it.
                        if (list == null || list.size() == 0) {
                            ToasterUtils.show("暂无可选择项");
                            return;
                        } else {
                            // Each pool is cleared before the copy, so a repeated request replaces
                            // its contents instead of appending duplicates.
                            if (type == 1) {
                                childOptionsAdd.clear();
                                childOptionsAdd.addAll(list);
                            } else {
                                childOptionsOther.clear();
                                childOptionsOther.addAll(list);
                            }
                        }
                    } else {
                        ToasterUtils.show(model.getMessage());
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
                }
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
     * Collects the 28 inputs that share the watcher, focus and tap rules. changeTenantType later
     * walks this same list to unlock them, so a field left out here stays locked.
     */
    @Override
    public void setEditTextChanged() {

        editTextList = new ArrayList<>();
        editTextList.add(mCheckOutSyfzEt);
        editTextList.add(mCheckOutFwyjEt);
        editTextList.add(mCheckOutSfHjPriceEt);
        editTextList.add(mCheckOutDfHjPriceEt);
        editTextList.add(mCheckOutQfHjPriceEt);
        editTextList.add(mCheckOutWgfHjPriceEt);

        editTextList.add(mCheckOutSfScdsEt);
        editTextList.add(mCheckOutSfBcdsEt);
        editTextList.add(mCheckOutSfDjEt);
        editTextList.add(mCheckOutSfZnjEt);

        editTextList.add(mCheckOutDfScdsEt);
        editTextList.add(mCheckOutDfBcdsEt);
        editTextList.add(mCheckOutDfDjEt);
        editTextList.add(mCheckOutDfZnjEt);

        editTextList.add(mCheckOutQfScdsEt);
        editTextList.add(mCheckOutQfBcdsEt);
        editTextList.add(mCheckOutQfDjEt);
        editTextList.add(mCheckOutQfZnjEt);

        editTextList.add(mCheckOutWgfPriceEt);
        editTextList.add(mCheckOutSyfzkcPriceEt);
        editTextList.add(mCheckOutCqtsEt);
        editTextList.add(mCheckOutCqPriceEt);
        editTextList.add(mCheckOutWyjPriceEt);
        editTextList.add(mCheckOutWsfPriceEt);

        editTextList.add(mCheckOutYxkhEt);
        editTextList.add(mCheckOutYxmcEt);
        editTextList.add(mCheckOutKhxEt);
        editTextList.add(mCheckOutBzEt);

        // Applies setEditInput to each input in list order, which also attaches its watcher and
        // the shared focus listener.
        for (int i = 0; i < editTextList.size(); i++) {
            setEditInput(editTextList.get(i));
        }
    }

    /**
     * Sets the input type and length limit, the recalculation watcher, the blur validation and the
     * locked initial state. A tap runs setTenantDialog, which prompts for a type until one is
     * chosen.
     */
    @Override
    public void setEditInput(EditText editText) {
        // The card number field accepts numeric input up to 25 characters; the bank name, branch
        // and remark fields keep their layout settings. Every other field is numeric or decimal
        // and capped at 9 characters.
        if (editText.getId() == R.id.check_out_yxkh_et) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        } else if (editText.getId() != R.id.check_out_yxmc_et && editText.getId() != R.id.check_out_khx_et
                && editText.getId() != R.id.check_out_bz_et) {
            // The 9-character cap covers amounts such as 999999.99 and meter readings of the same
            // length.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }
        // Each field gets its own watcher instance, which captures the field so that its id can
        // pick the recalculation branch.
        editText.addTextChangedListener(setEditTextWatcher(editText));
        editText.setOnFocusChangeListener(focusChangeListener);
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTenantDialog();
            }
        });
    }

    /**
     * Returns a MoneyTextWatcher whose onTextReady switches on the field's id and reruns the
     * calculation that field feeds. Most branches end in setSjPrice, so the refund shown stays
     * current.
     */
    @Override
    public TextWatcher setEditTextWatcher(EditText editText) {
        TextWatcher textWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String s) {
                switch (editText.getId()) {
                    // Remaining rent and deposit feed the refund: setYtPrice adds them to the
                    // refundable option rows.
                    case R.id.check_out_syfz_et:
                    case R.id.check_out_fwyj_et:
                        setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(),
                                checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
                        break;
                    case R.id.check_out_cq_price_et:
                    case R.id.check_out_syfzkc_price_et:
                    case R.id.check_out_wsf_price_et:
                    case R.id.check_out_wyj_price_et:
                        setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                                mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(),
                                checkOutOtherAdapter.getData(), mCheckOutQtfTv);
                        break;
                    // Changing the overdue days recomputes the overdue charge, which in turn
                    // triggers this watcher's overdue price branch and so updates the other
                    // deductions.
                    case R.id.check_out_cqts_et:
                        setCqPrice();
                        break;
                    // Editing either meter reading records which field changed in isShowMsg before
                    // recomputing. The blur check and the Next button later validate that same
                    // field.
                    case R.id.check_out_sf_scds_et:
                        isShowMsg = "sfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_bcds_et:
                        isShowMsg = "sfbcds";
                        setCheckDsHj();
                        break;
                    // Unit price and late fee changes recompute the section total directly, with
                    // no reading-order check.
                    case R.id.check_out_sf_dj_et:
                    case R.id.check_out_sf_znj_et:
                        setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(),
                                mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                        break;
                    case R.id.check_out_df_scds_et:
                        isShowMsg = "dfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_df_bcds_et:
                        isShowMsg = "dfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_df_dj_et:
                    case R.id.check_out_df_znj_et:
                        setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(),
                                mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                        break;
                    case R.id.check_out_qf_scds_et:
                        isShowMsg = "qfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_bcds_et:
                        isShowMsg = "qfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_dj_et:
                    case R.id.check_out_qf_znj_et:
                        setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(),
                                mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                        break;
                    // The property fee total uses the period in days held in delayDays rather than
                    // parsing the period text.
                    case R.id.check_out_wgf_price_et:
                        setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(),
                                mCheckOutWgfHjPriceEt);
                        break;
                    // Any of the four section totals changing recomputes the energy deduction as
                    // their sum.
                    case R.id.check_out_sf_hj_price_et:
                    case R.id.check_out_df_hj_price_et:
                    case R.id.check_out_qf_hj_price_et:
                    case R.id.check_out_wgf_hj_price_et:
                        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(),
                                mCheckOutNyfTv);
                        break;
                    // Once six or more characters are entered, each further change triggers
                    // another bank name lookup for the current prefix.
                    case R.id.check_out_yxkh_et:
                        if (s.length() >= 6) {
                            getBank(s.toString());
                        }
                        break;
                    // Shows the remark length against 300 as the user types.
                    case R.id.check_out_bz_et:
                        mCheckOutBzCountTv.setText(s.length() + "/300");
                        break;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        return textWatcher;
    }

    /**
     * Computes the actual refund as refund due minus energy deduction minus other deductions. For
     * the main result view, a negative value shows 0 and puts the shortfall in mCheckOutBjTv; for
     * example, 1000 - 300 - 900 gives 0 and a shortfall of 200.00.
     */
    @Override
    public void setSjPrice(String yt, String yksdf, String ykqtf, TextView editText) {
        double dyt = ConvertUtil.convertToDouble(yt, 0.0);
        double dykSd = ConvertUtil.convertToDouble(yksdf, 0.0);
        double dykQt = ConvertUtil.convertToDouble(ykqtf, 0.0);
        editText.setText(ConvertUtil.roundOne(dyt - dykSd - dykQt, 2));
        // Only the main result view gets the clamp and the shortfall; any other target keeps the
        // signed value written above.
        if (editText.getId() == R.id.check_out_stje_tv) {
            if (dyt - dykSd - dykQt < 0) {
                editText.setText("0");
                mCheckOutBjTv.setText(ConvertUtil.roundOne(Math.abs(dyt - dykSd - dykQt), 2));
            } else {
                editText.setText(ConvertUtil.roundOne(dyt - dykSd - dykQt, 2));
                mCheckOutBjTv.setText("0");
            }
        }
    }

    /**
     * Computes the refund due from the check-out type. Types 1 and 6 add remaining rent, deposit
     * and the refundable option rows, minus the deposit-free limit when depositPayType is
     * non-zero. Type 2 gives 0, type 3 gives the plain sum, and with no type set the text is left
     * as it was.
     */
    @Override
    public void setYtPrice(String je1, String je2, List<TenantsCheckOptionVO> list, TextView editText) {
        if (CheckOutType == 1 || CheckOutType == 6) {
            double dje1 = ConvertUtil.convertToDouble(je1, 0.0);
            double dje2 = ConvertUtil.convertToDouble(je2, 0.0);
            // Blank row amounts count as "0" and the sums are kept to two decimals by
            // BigDecimalUtils. For example, 1500 + 2000 + rows of 100 and 50 gives 3650.00.
            if (depositPayType == 0) {
                String qtf = "0";
                //获取退房差异性费用总和
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        qtf = BigDecimalUtils.add(qtf, TextUtils.isEmpty(list.get(i).getCostMoney()) ? "0" : list.get(i).getCostMoney(), 2);
                    }
                }
                editText.setText(BigDecimalUtils.add(BigDecimalUtils.add(dje1 + "", dje2 + "", 2), qtf + "", 2));
            } else {
                String qtf = "0";
                //获取退房差异性费用总和
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        qtf = BigDecimalUtils.add(qtf, TextUtils.isEmpty(list.get(i).getCostMoney()) ? "0" : list.get(i).getCostMoney(), 2);
                    }
                }
                String zj = BigDecimalUtils.add(BigDecimalUtils.add(dje1 + "", dje2 + "", 2), qtf + "", 2);
                // With a non-zero deposit mode, the lease's deposit-free limit is subtracted:
                // 3650.00 with a limit of 2000 gives 1650.00.
                editText.setText(BigDecimalUtils.sub(zj, checkModel.getDepositFreeLimit() + "", 2));
            }
        } else if (CheckOutType == 2) {//预退租
            //退房入住金额为0
            editText.setText("0");
        } else if (CheckOutType == 3) {//强制退房
            // A forced check-out sums the same amounts as a normal one but never subtracts the
            // deposit-free limit.
            double dje1 = ConvertUtil.convertToDouble(je1, 0.0);
            double dje2 = ConvertUtil.convertToDouble(je2, 0.0);
            String qtf = "0";
            //获取退房差异性费用总和
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    qtf = BigDecimalUtils.add(qtf, TextUtils.isEmpty(list.get(i).getCostMoney()) ? "0" : list.get(i).getCostMoney(), 2);
                }
            }
            editText.setText(BigDecimalUtils.add(BigDecimalUtils.add("" + dje1, "" + dje2, 2), qtf, 2));
        }
        // Every branch, including the untouched one, reruns the final refund so that the shortfall
        // stays consistent.
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(),
                mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    /**
     * Computes the overdue charge as the lease price divided by 30 and multiplied by the overdue
     * days. For example, 3000 / 30 × 5 = 500.00. It needs checkModel to be loaded.
     */
    @Override
    public void setCqPrice() {
        //超期金额
        double cqdsTex = ConvertUtil.convertToDouble(mCheckOutCqtsEt.getText().toString(), 0.0);
        double cqPrice = ConvertUtil.convertToDouble(checkModel.getLeasePrice(), 0.0);
        double cqPrices = cqPrice / 30 * cqdsTex;
        // Zero or unparseable days clear the charge field instead of showing 0.00, which
        // setOtherPrice then counts as blank.
        if (cqdsTex == 0.0) {
            mCheckOutCqPriceEt.setText("");
        } else {
            mCheckOutCqPriceEt.setText(ConvertUtil.roundOne(cqPrices, 2));
        }
    }

    /**
     * Computes a meter section total as the late fee plus (current reading minus previous reading)
     * times the unit price. The usage part becomes 0 when either reading is blank or the previous
     * reading is higher. For example, with current 150, previous 100, price 3.5 and late fee 10,
     * the total is 185.00.
     */
    @Override
    public void setHjPrice(String bzds, String scds, String dj, String znj, EditText editText) {
        double dsbzds = ConvertUtil.convertToDouble(bzds, 0.0);
        double dsscds = ConvertUtil.convertToDouble(scds, 0.0);
        double dsdj = ConvertUtil.convertToDouble(dj, 0.0);
        double dsznj = ConvertUtil.convertToDouble(znj, 0.0);
        // The whole condition sits inside the parentheses, so the late fee is still added when the
        // usage part is dropped.
        double hjPrice = dsznj + (dsscds > dsbzds || (TextUtils.isEmpty(bzds) || TextUtils.isEmpty(scds)) ? 0.0 : (dsbzds - dsscds) * dsdj);
        editText.setText(ConvertUtil.roundOne(hjPrice, 2));
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(),
                mCheckOutNyfTv);
    }

    /**
     * Computes the property fee as delayDays times the monthly price divided by 30. For example,
     * 75 days at 600 a month gives 1500.00. The result then updates the energy deduction.
     */
    @Override
    public void setHjPriceOne(String qfts, String dj, EditText editText) {
        double dsdj = ConvertUtil.convertToDouble(dj, 0.0);
        double hjPrice = delayDays * (dsdj / 30);
        editText.setText(ConvertUtil.roundOne(hjPrice, 2));
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(),
                mCheckOutNyfTv);
    }

    /**
     * Sums the water, electricity, gas and property totals into the energy deduction, counting
     * blanks as 0, and passes it on to the actual refund.
     */
    @Override
    public void setNyfPrice(String sfhj, String dfhj, String qfhj, String wgfhj, TextView editText) {
        double dsdf = ConvertUtil.convertToDouble(sfhj, 0.0)
                + ConvertUtil.convertToDouble(dfhj, 0.0)
                + ConvertUtil.convertToDouble(qfhj, 0.0)
                + ConvertUtil.convertToDouble(wgfhj, 0.0);
        // Falls back to "0" when roundOne gives an empty string, so setSjPrice always reads a
        // number from this view.
        editText.setText(TextUtils.isEmpty(ConvertUtil.roundOne(dsdf, 2)) ? "0" : ConvertUtil.roundOne(dsdf, 2));
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(),
                mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    /**
     * Requests camera and storage permissions together. When all are granted and type is 2, the
     * bank card scanner starts; if any is refused, a notice is shown instead.
     */
    @Override
    public void checkPhonePermissions(int type) {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (type == 2) {
                            scanBankCard();
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }

    /**
     * Opens the scanning activity in mode 1. The scanned name and number come back as a
     * BankResultEvent handled by getBankCard.
     */
    @Override
    public void scanBankCard() {
        Intent intent = new Intent(proConText, ScanIdActivity.class);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    /**
     * Looks up the bank name for a card number and writes it into the bank name field. A null or
     * empty response leaves that field as it is.
     */
    @Override
    public void getBank(String card) {
        //根据卡号获取银行名称
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("card", card);
        HttpUtils.get(proConText, HttpUrlW.getBank(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取银行卡接口 = " + result);
                CommonDataResult mResult = GsonUtils.parseFromJson(result, CommonDataResult.class);
                // Only a parsed, non-empty result overwrites the bank name, so a failed lookup
                // keeps whatever the user typed.
                if (mResult != null && !TextUtils.isEmpty(mResult.getData())) {
                    mCheckOutYxmcEt.setText(mResult.getData());
                }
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
     * Dispatches taps. The type buttons call setdefault with codes 1, 3, 6 and 2. The header,
     * option and scan actions go through setTenantDialog first, and the two action buttons check
     * the rent row before running.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_out_zc_rt:
                //正常退房
                setdefault(1);
                break;
            case R.id.check_out_wy_rt:
                //物业强制退房
                setdefault(3);
                break;
            case R.id.check_out_bd_rt:
                setdefault(6);
                break;
            case R.id.check_out_mqc_rt:
                //预退租
                setdefault(2);
                break;
            case R.id.check_out_tf_time_tv:
                // Changing the check-out date requires the agent permission string; without it
                // only the authorisation notice is shown.
                if (checkPermission("|agent_update_check_time|")) {
                    //退房时间
                    startTimePicker.show();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.check_out_fwyj_iv:
                //应退金额加号
                if (setTenantDialog()) {
                    // The add dialog gets the refundable pool and the currently ticked ids; its
                    // confirm result arrives in deliverConfirmListener.
                    new CheckOutOptionsChooseDialog("添加剩余费用", childOptionsAdd,
                        selectDicId, deliverConfirmListener, "add")
                    .show(getChildFragmentManager(), "ChildOptionDialog");
                }
                break;
            case R.id.check_out_sf_ll:
                //水费
                if (setTenantDialog()) {
                    setSdfLinearLayout(0);
                }
                break;
            case R.id.check_out_df_ll:
                //电费
                if (setTenantDialog()) {
                    setSdfLinearLayout(1);
                }
                break;
            case R.id.check_out_qf_ll:
                //气费
                if (setTenantDialog()) {
                    setSdfLinearLayout(2);
                }
                break;
            case R.id.check_out_wgf_ll:
                if (setTenantDialog()) {
                    setSdfLinearLayout(3);
                }
                break;
            // The property fee month and period pickers open without the type check, unlike the
            // other section controls.
            case R.id.check_out_wgf_time_ll:
                wgfTimePicker.show();
                break;
            case R.id.check_out_wgf_hjqj_time_ll:
                wgfHjqjTimePicker.show();
                break;
            case R.id.check_out_qtf_add_ll:
                //选择应扣其他费用
                if (setTenantDialog()) {
                    new CheckOutOptionsChooseDialog("添加应扣其他费", childOptionsOther,
                        selectOtherId, deliverOtherConfirmListener, "add").show(getChildFragmentManager(), "ChildOptionDialog");
                }
                break;
            case R.id.check_out_yxkh_iv:
                if (setTenantDialog()) {
                    //扫描银行卡
                    checkPhonePermissions(2);
                }
                break;
            case R.id.check_out_save_rt:
                //保存
                for (int i = 0; i < checkOutOptionsAdapter.getData().size(); i++) {
                    // Every row named as remaining rent must have an amount before saving. The
                    // first blank one shows a prompt and stops the save.
                    if (checkOutOptionsAdapter.getData().get(i).getCostName().equals("剩余房租")) {
                        if (checkOutOptionsAdapter.getData().get(i).getCostMoney() == null
                            || TextUtils.isEmpty(checkOutOptionsAdapter.getData().get(i).getCostMoney())) {
                            ToasterUtils.show("请输入剩余房租");
                            return;
                        }
                    }
                }
                // checkoutAdd posts a freshly built DTO, and saveData also stores that DTO in the
                // model field.
                if (setTenantDialog()) {
                    checkoutAdd(saveData());
                }
                break;
            case R.id.check_out_next_rt:
                //下一步
                for (int i = 0; i < checkOutOptionsAdapter.getData().size(); i++) {
                    if (checkOutOptionsAdapter.getData().get(i).getCostName().equals("剩余房租")) {
                        if (checkOutOptionsAdapter.getData().get(i).getCostMoney() == null
                            || TextUtils.isEmpty(checkOutOptionsAdapter.getData().get(i).getCostMoney())) {
                            ToasterUtils.show("请输入剩余房租");
                            return;
                        }
                    }
                }
                //检查是否选择退房类型
                if (setTenantDialog()) {
                    // When isNext is true, the built DTO is posted on the EventBus and the
                    // listener is told the step is ready. Otherwise, the last edited meter pair is
                    // validated with the "保存" message, which skips the blank-field exit, and
                    // isNext is set to true so the next tap carries on.
                    if (isNext) {
                        CheckOutSaveModel.DataDTO dto = saveData();
                        EventBus.getDefault().post(dto);
                        paramsListener.onCheckOutTenantVideoAndImageReady();
                    } else {
                        setCheckDs("保存");
                        isNext = true;
                    }
                }
                break;
        }
    }

    /**
     * Checks a previous/current reading pair without side effects. A newer previous reading fails
     * only when the current reading is above 0, and a newer current reading fails only when the
     * previous reading is above 0. For example, previous 120 against current 100 fails.
     */
    private Boolean checkDsB(String msg, EditText mCheckOutBcdsEt, EditText mCheckOutScdsEt) {
        double bcds = ConvertUtil.convertToDouble(mCheckOutBcdsEt.getText().toString(), 0.0);
        double scds = ConvertUtil.convertToDouble(mCheckOutScdsEt.getText().toString(), 0.0);
        if (msg.equals("scds") && bcds > 0 && scds > bcds) {
            return false;
        }
        if (msg.equals("bcds") && scds > 0 && bcds < scds) {
            return false;
        }
        return true;
    }

    /**
     * Maps isShowMsg to its meter section, stores that pair's check result in isNext and
     * recomputes the section total. An empty or unknown key leaves isNext true and recomputes
     * nothing.
     */
    public void setCheckDsHj() {
        String msg = "";
        if (isShowMsg.equals("sfscds") || isShowMsg.equals("sfbcds")) {
            msg = "水费";
        }
        if (isShowMsg.equals("dfscds") || isShowMsg.equals("dfbcds")) {
            msg = "电费";
        }
        if (isShowMsg.equals("qfscds") || isShowMsg.equals("qfbcds")) {
            msg = "气费";
        }
        isNext = true;
        switch (msg) {
            case "水费":
                // substring(2) removes the two-letter section prefix, so "sfscds" becomes "scds",
                // which tells checkDsB which reading was edited last.
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(),
                        mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                break;
            case "电费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(),
                        mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                break;
            case "气费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(),
                        mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                break;
        }
    }

    /**
     * Same pair check as checkDsB, but on failure it clears the reading just edited and shows a
     * notice. For example, entering previous 120 with current 100 clears the previous reading.
     */
    @Override
    public Boolean checkDs(String msg, EditText mCheckOutBcdsEt, EditText mCheckOutScdsEt) {
        double bcds = ConvertUtil.convertToDouble(mCheckOutBcdsEt.getText().toString(), 0.0);
        double scds = ConvertUtil.convertToDouble(mCheckOutScdsEt.getText().toString(), 0.0);
        if (msg.equals("scds") && bcds > 0 && scds > bcds) {
            mCheckOutScdsEt.setText("");
            ToasterUtils.show("上次底数大于了本次底数，请重新输入");
            return false;
        }
        if (msg.equals("bcds") && scds > 0 && bcds < scds) {
            mCheckOutBcdsEt.setText("");
            ToasterUtils.show("本次底数小于了上次底数，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * Validates the last edited meter pair. An empty message means a blur, which returns early
     * while either reading is blank, so a half-filled pair raises no notice. A passing pair is
     * recomputed through setCheckDsHj.
     */
    public void setCheckDs(String msg) {
        boolean isNext = true;
        switch (isShowMsg) {
            case "sfscds":
                // Both water keys share the same body; the electricity and gas cases are written
                // as fall-through pairs instead.
                if (msg.equals("") && (TextUtils.isEmpty(mCheckOutSfBcdsEt.getText().toString())
                        || TextUtils.isEmpty(mCheckOutSfScdsEt.getText().toString()))) {
                    return;
                }
                isNext = checkDs(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                break;
            case "sfbcds":
                if (msg.equals("") && (TextUtils.isEmpty(mCheckOutSfBcdsEt.getText().toString())
                        || TextUtils.isEmpty(mCheckOutSfScdsEt.getText().toString()))) {
                    return;
                }
                isNext = checkDs(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                break;
            case "dfscds":
            case "dfbcds":
                if (msg.equals("") && (TextUtils.isEmpty(mCheckOutDfBcdsEt.getText().toString())
                        || TextUtils.isEmpty(mCheckOutDfScdsEt.getText().toString()))) {
                    return;
                }
                isNext = checkDs(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                break;
            case "qfscds":
            case "qfbcds":
                if (msg.equals("") && (TextUtils.isEmpty(mCheckOutQfBcdsEt.getText().toString())
                        || TextUtils.isEmpty(mCheckOutQfScdsEt.getText().toString()))) {
                    return;
                }
                isNext = checkDs(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                break;
        }
        // The local result decides whether the total is recomputed; the isNext field is then set
        // inside setCheckDsHj.
        if (isNext) {
            setCheckDsHj();
        }
    }

    /**
     * Gate read by the Next button. setCheckDsHj sets it from the last meter check, and the Next
     * button sets it back to true after running a check.
     */
    public Boolean isNext = true;
    private int EDIT_OK = 101;//数据ok
    /**
     * On EDIT_OK, validates the meter pair named by isShowMsg, passing "scds" or "bcds"
     * explicitly. If the pair passes, that section's total is recomputed. onDestroy removes its
     * pending messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                boolean isNext = true;
                String msgName = "";
                if (isShowMsg.equals("sfscds")) {
                    isNext = checkDs("scds", mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                    msgName = "水费";
                }
                if (isShowMsg.equals("sfbcds")) {
                    isNext = checkDs("bcds", mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                    msgName = "水费";
                }
                if (isShowMsg.equals("dfscds")) {
                    isNext = checkDs("scds", mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                    msgName = "电费";
                }
                if (isShowMsg.equals("dfbcds")) {
                    isNext = checkDs("bcds", mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                    msgName = "电费";
                }
                if (isShowMsg.equals("qfscds")) {
                    isNext = checkDs("scds", mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                    msgName = "气费";
                }
                if (isShowMsg.equals("qfbcds")) {
                    isNext = checkDs("bcds", mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                    msgName = "气费";
                }
                if (isNext) {
                    switch (msgName) {
                        case "水费":
                            setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(),
                                    mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                            break;
                        case "电费":
                            setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(),
                                    mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                            break;
                        case "气费":
                            setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(),
                                    mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                            break;
                    }
                }
            }
        }
    };
    /**
     * Sends EDIT_OK to mHandler when run, so the check happens on the handler's thread.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };


    /**
     * Posts the DTO as JSON to the save endpoint. The server message is shown for any parsed
     * reply, but onEndActivity is called only when the code is "200".
     */
    @Override
    public void checkoutAdd(CheckOutSaveModel.DataDTO dto) {
        HttpUtils.post(proConText, HttpUrlW.checkoutAdd(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("保存退房 = " + result);
                CommonWorkResult mResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (mResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(mResult.getMessage());
                if ("200".equals(mResult.getCode())) {
                    paramsListener.onEndActivity();
                }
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
     * Length of stay parts computed by setStayTime and copied into the saved DTO.
     */
    private int stayYear = 0, stayMonth = 0, stayDay = 0;

    //设置入住时长
    @Override
    public void setStayTime() {
        DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), mCheckOutRzTimeTv.getText().toString());
        String newDate = "";
        try {
            // The end date is the check-out date shifted by -1 through getOldDateNew. A date that
            // does not parse is rethrown unchecked.
            newDate = DateUtils.getOldDateNew(mCheckOutTfTimeTv.getText().toString(), -1, "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // Negative parts of the difference are clamped to 0 before they are stored and shown, so
        // the length can read 0年0月0天 but never less.
        ContractTime timeEntity = DateUtils.calculateDateDeltaYMD(mCheckOutRzTimeTv.getText().toString(), newDate);
        if (timeEntity != null) {
            int year = 0, month = 0, day = 0;
            if (timeEntity.getYear() > 0) {
                year = timeEntity.getYear();
            }
            if (timeEntity.getMonth() > 0) {
                month = timeEntity.getMonth();
            }
            if (timeEntity.getDay() > 0) {
                day = timeEntity.getDay();
            }
            stayYear = year;
            stayMonth = month;
            stayDay = day;
            mCheckOutHjrzTimeTv.setText(year + "年" + month + "月" + day + "天");
        }
    }

    /**
     * Derives the property fee period from the chosen fee month to the check-out date, then
     * recomputes the property fee. It does nothing until a month is chosen.
     */
    @Override
    public void setQjTime() {
        if (TextUtils.isEmpty(mCheckOutWgfTimeTv.getText().toString())) {
            return;
        }
        Date lastDayOfMonthString = DateUtils.getLastDayOfMonthString(mCheckOutWgfTimeTv.getText().toString(), "yyyy-MM");
        DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), getTime(lastDayOfMonthString));
        // The fee month text is yyyy-MM, while the check-out date is yyyy-MM-dd;
        // calculateDateDeltaYMD receives both as they are.
        ContractTime timeEntity = DateUtils.calculateDateDeltaYMD(mCheckOutWgfTimeTv.getText().toString(),
                mCheckOutTfTimeTv.getText().toString());
        if (timeEntity != null) {
            int year = 0, month = 0, day = 0;
            String dateStr = "";
            if (timeEntity.getYear() > 0) {
                year = timeEntity.getYear();
            }
            if (timeEntity.getMonth() > 0) {
                month = timeEntity.getMonth();
            }
            if (timeEntity.getDay() > 0) {
                day = timeEntity.getDay();
            }
            dateStr = year + "年" + month + "月" + day + "天";
            //按每月30天折算
            delayDays = year * 12 * 30 + month * 30 + day;
            // Counts 30 days per month and 360 per year: 0 years, 2 months and 15 days give
            // delayDays 75, contentDelayMonths 2 and contentDelayDays 15.
            contentDelayDays = day;
            contentDelayMonths = year * 12 + month;
            mCheckOutWgfHjqjTimeTv.setText(dateStr);
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(),
                    mCheckOutWgfHjPriceEt);
        }
    }

    /**
     * Fills the overdue days when the check-out date falls after the lease end and clears them
     * otherwise, then recomputes the overdue charge from the result. It reads checkModel, so it
     * needs the detail loaded.
     */
    @Override
    public void setCqTime() {
        long distanceTime = DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), checkModel.getLeaseEndtime());
        if (distanceTime > 0) {
            //退房时间 - 合同时间
            ContractTime timeEntity = DateUtils.calculateDateDeltaYMD(checkModel.getLeaseEndtime(),
                    mCheckOutTfTimeTv.getText().toString());
            // Counts 30 days per month and 360 per year, so 1 month and 5 days past lease end
            // gives 35 days.
            double moneyDay = timeEntity.getYear() * 12 * 30 + timeEntity.getMonth() * 30 + timeEntity.getDay();
            mCheckOutCqtsEt.setText(ConvertUtil.roundOne(moneyDay, 2));
        } else {
            mCheckOutCqtsEt.setText("");
        }
        //设置超期金额=合同金额/30*超出天数
        setCqPrice();
    }

    //计算时间差
    private ContractTime setTimePick(long distanceTime) {
        Logger.d("============= 你的时间 = " + distanceTime);
        // Splits a day count into years of 365 days, months of 30 and remaining days. For example,
        // 400 gives 1 year, with 35 left over, giving 1 month and 5 days.
        int year = 0;
        double sj1 = (double) distanceTime / 365d;
        if (sj1 >= 1) {
            Double douSj = new Double(sj1);
            year = douSj.intValue();
        }
        int month = 0;
        // The remainder after whole years decides both the month and the day parts; below 30 it is
        // all days.
        long sj2 = distanceTime % 365;
        if (sj2 >= 30) {
            double value = (double) sj2 / 30d;
            if (value >= 1) {
                Double douValue = new Double(value);
                month = douValue.intValue();
            }
        }
        int day = 0;
        if (sj2 < 30) {
            if (sj2 >= 1) {
                Double douledays = new Double(sj2);
                day = douledays.intValue();
            }
        } else {
            double sjValue = (double) sj2 % 30d;
            if (sjValue >= 1) {
                day = new Double(sjValue).intValue();
            }
        }
        return new ContractTime(year, month, day);
    }

    /**
     * Wires the check-out date picker's buttons: confirm pushes the wheel value through returnData
     * and closes, cancel just closes. A selection rewrites the date and reruns the dependent
     * calculations.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView completeTv = (TextView) v.findViewById(R.id.tv_complete);
            TextView clearTv = (TextView) v.findViewById(R.id.tv_clear);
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
        public void onTimeSelect(Date date, View v) {
            //退房时间变化后重新计算入住时长、物管时长和超期天数
            mCheckOutTfTimeTv.setText(getTime(date));
            // Stay length, fee period and overdue days all depend on the check-out date, so all
            // three are rerun here in this order after the new date is written.
            setStayTime();
            setQjTime();
            setCqTime();
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
        }
    };

    /**
     * Same button wiring for the fee month picker; a selection stores the month as yyyy-MM and
     * reruns setQjTime.
     */
    PickTimeSetListener wgfSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView completeTv = (TextView) v.findViewById(R.id.tv_complete);
            TextView clearTv = (TextView) v.findViewById(R.id.tv_clear);
            completeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfTimePicker != null) {
                        wgfTimePicker.returnData();
                    }
                    wgfTimePicker.dismiss();
                }
            });
            clearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            mCheckOutWgfTimeTv.setText(format.format(date));
            setQjTime();
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
        }
    };

    /**
     * Same button wiring for the options picker; its options callback, not the date callback, is
     * what the picker's selection reaches.
     */
    PickTimeSetListener wgfHjqjSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView completeTv = (TextView) v.findViewById(R.id.tv_complete);
            TextView clearTv = (TextView) v.findViewById(R.id.tv_clear);
            completeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfHjqjTimePicker != null) {
                        wgfHjqjTimePicker.returnData();
                    }
                    wgfHjqjTimePicker.dismiss();
                }
            });
            clearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfHjqjTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            mCheckOutWgfHjqjTimeTv.setText(calendar.get(Calendar.YEAR) + "年"
                    + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "天");
        }

        // Converts the wheel indexes into the period. For example, 1 year, 2 months and 10 days
        // give delayDays 430, contentDelayMonths 14 and contentDelayDays 10, and the property fee
        // is then recomputed.
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //按每月30天折算
            delayDays = options1 * 12 * 30 + options2 * 30 + options3;
            contentDelayDays = options3;
            contentDelayMonths = options1 * 12 + options2;
            mCheckOutWgfHjqjTimeTv.setText(options1 + "年" + options2 + "月" + options3 + "天");
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(),
                    mCheckOutWgfHjPriceEt);
        }
    };

    /**
     * Applies the refundable options dialog. It drops rows whose id is no longer ticked, except
     * deposit rows, adds newly ticked options not already listed, refreshes the list and
     * recomputes the refund.
     */
    CheckOutOptionsChooseConfirmListener deliverConfirmListener = new CheckOutOptionsChooseConfirmListener() {

        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> childOptionOneVOList, List<String> ids) {
            selectDicId = ids;
            //按照id显示和删除这几条数据
            for (int j = checkOutOptionsAdapter.getData().size() - 1; j >= 0; j--) {
                // The loop runs from the end so that removing a row does not shift rows still to
                // be visited.
                if (!selectDicId.contains(checkOutOptionsAdapter.getData().get(j).getDicId())) {
                    //保证押金不被删除
                    if(checkOutOptionsAdapter.getData().get(j).getIsDeposit() != 1){
                        checkOutOptionsAdapter.getData().remove(j);
                    }
                }
            }
            // Rows are matched by dicId, so confirming with an option already on screen keeps the
            // existing row and its typed amount.
            for (int k = 0; k < childOptionOneVOList.size(); k++) {
                if (selectDicId.contains(childOptionOneVOList.get(k).getDicId())) {
                    boolean isHave = false;
                    for (int l = 0; l < checkOutOptionsAdapter.getData().size(); l++) {
                        if (checkOutOptionsAdapter.getData().get(l).getDicId().equals(childOptionOneVOList.get(k).getDicId())) {
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        checkOutOptionsAdapter.getData().add(childOptionOneVOList.get(k));
                    }
                }
            }
            checkOutOptionsAdapter.notifyDataSetChanged();
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(),
                    checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
        }
    };
    /**
     * Row callbacks from the refundable list: "删除" removes a row and its ticked id, "焦点" applies
     * the type check, and "输入" stores the typed amount. Both "删除" and "输入" recompute the refund.
     */
    CheckOutOptionsAdapter.AttentionClickListener attentionClickListener = new CheckOutOptionsAdapter.AttentionClickListener() {//自定义布局点击监听
        @Override
        public void callBack(String str, int position, String targetContent) {
            if (str.equals("删除")) {
                if (position == -1) {
                    return;
                }
                // The row's id is removed from selectDicId so that the dialog shows it unticked
                // next time.
                for (int i = 0; i < selectDicId.size(); i++) {
                    if (selectDicId.get(i).equals(checkOutOptionsAdapter.getData().get(position).getDicId())) {
                        selectDicId.remove(i);
                    }
                }
                // The size check skips the removal when position is past the end of the data.
                if (checkOutOptionsAdapter.getData().size() > position) {
                    checkOutOptionsAdapter.getData().remove(position);
                    checkOutOptionsAdapter.notifyItemRemoved(position);
                    checkOutOptionsAdapter.notifyItemRangeChanged(position, checkOutOptionsAdapter.getData().size());
                }
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(),
                        checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            } else if (str.equals("焦点")) {
                setTenantDialog();
            } else if (str.equals("输入")) {
                // A blank entry stores null, which setYtPrice treats as 0 and saveData sends as
                // "". Otherwise the amount is kept rounded to two decimals.
                if (TextUtils.isEmpty(targetContent)) {
                    checkOutOptionsAdapter.getData().get(position).setCostMoney(null);
                } else {
                    checkOutOptionsAdapter.getData().get(position).setCostMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(targetContent, 0.0), 2));
                }
                //设置最终金额
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(),
                        checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            }
        }
    };
    /**
     * Refundable rows. Its data list is what setYtPrice sums, the save checks scan and saveData
     * copies.
     */
    private CheckOutOptionsAdapter checkOutOptionsAdapter;

    /**
     * Applies the deductible options dialog the same way as deliverConfirmListener, but with no
     * deposit rule, so any unticked row is removed. It then recomputes the other deductions.
     */
    CheckOutOptionsChooseConfirmListener deliverOtherConfirmListener = new CheckOutOptionsChooseConfirmListener() {

        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> childOptionOneVOList, List<String> ids) {
            selectOtherId = ids;
            //按照id显示和删除这几条数据
            for (int j = checkOutOtherAdapter.getData().size() - 1; j >= 0; j--) {
                // Backward iteration keeps the indexes of rows not yet visited valid while rows
                // are removed.
                if (!selectOtherId.contains(checkOutOtherAdapter.getData().get(j).getDicId())) {
                    checkOutOtherAdapter.getData().remove(j);
                }
            }
            for (int k = 0; k < childOptionOneVOList.size(); k++) {
                if (selectOtherId.contains(childOptionOneVOList.get(k).getDicId())) {
                    boolean isHave = false;
                    for (int l = 0; l < checkOutOtherAdapter.getData().size(); l++) {
                        if (checkOutOtherAdapter.getData().get(l).getDicId().equals(childOptionOneVOList.get(k).getDicId())) {
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        checkOutOtherAdapter.getData().add(childOptionOneVOList.get(k));
                    }
                }
            }
            checkOutOtherAdapter.notifyDataSetChanged();
            setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                    mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(),
                    checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }
    };
    private CheckOutOptionsOtherAdapter checkOutOtherAdapter;
    /**
     * Row callbacks from the deductible list: "删除" removes the row and its ticked id, and "焦点"
     * applies the type check. "删除" and "输入" both recompute the other deductions from the adapter's
     * data.
     */
    CheckOutOptionsOtherAdapter.AttentionClickListener attentionOtherClickListener = new CheckOutOptionsOtherAdapter.AttentionClickListener() {//自定义布局点击监听
        @Override
        public void callBack(String str, int position) {
            if (str.equals("删除")) {
                if (position == -1) {
                    return;
                }
                for (int i = 0; i < selectOtherId.size(); i++) {
                    if (selectOtherId.get(i).equals(checkOutOtherAdapter.getData().get(position).getDicId())) {
                        selectOtherId.remove(i);
                    }
                }
                if (checkOutOtherAdapter.getData().size() > position) {
                    checkOutOtherAdapter.getData().remove(position);
                    checkOutOtherAdapter.notifyItemRemoved(position);
                    checkOutOtherAdapter.notifyItemRangeChanged(position, checkOutOtherAdapter.getData().size());
                }
                setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                        mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(),
                        checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            } else if (str.equals("焦点")) {
                setTenantDialog();
            } else if (str.equals("输入")) {
                // Unlike the refundable list, no amount is written back here; the total is
                // recomputed from whatever the adapter's rows hold.
                setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                        mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(),
                        checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            }
        }
    };

    /**
     * Builds the save payload from the current view text: an info DTO with amounts, dates, ids,
     * account details and both option lists, and an energy DTO with readings, prices and totals.
     * The result is kept in the model field and returned.
     */
    @Override
    public CheckOutSaveModel.DataDTO saveData() {
        model = new CheckOutSaveModel.DataDTO();

        //保存退房详情
        CheckOutSaveModel.DataDTO.InfoDTODTO infoDTO = new CheckOutSaveModel.DataDTO.InfoDTODTO();
        //退款姓名
        infoDTO.setAccountName(mCheckOutTkxmTv.getText().toString());
        //银行卡号
        infoDTO.setAccountNumber(mCheckOutYxkhEt.getText().toString());
        //房屋押金
        if (CheckOutType != 2) {//不是预退租
            // Pre-check-out (type 2) leaves the deposit amount unset in the payload.
            infoDTO.setBackDepositMoney(mCheckOutFwyjEt.getText().toString());
        }
        //应退金额
        infoDTO.setBackMoney(mCheckOutYtjeTv.getText().toString());
        //业务类型
        infoDTO.setBusinessType(businessType);
        //退房备注
        infoDTO.setCheckOutRemark(mCheckOutBzEt.getText().toString());
        //退房时间
        infoDTO.setCheckOutTime(mCheckOutTfTimeTv.getText().toString());
        //退房类型
        infoDTO.setCheckOutType(CheckOutType);
        //保洁金额
        infoDTO.setCleanMoney(mCheckOutWsfPriceEt.getText().toString());
        //应扣水电费
        infoDTO.setDeductEnergyMoney(mCheckOutNyfTv.getText().toString());
        //应扣款项
        infoDTO.setDeductions(mCheckOutQtfTv.getText().toString());
        //超期天数
        infoDTO.setExceedDay(mCheckOutCqtsEt.getText().toString());
        //超期金额
        if (!TextUtils.isEmpty(mCheckOutCqPriceEt.getText().toString())) {
            // A blank overdue charge is sent as "0", while the overdue days are sent as they are,
            // even when blank.
            infoDTO.setExceedMoney(mCheckOutCqPriceEt.getText().toString());
        } else {
            infoDTO.setExceedMoney("0");
        }
        //房屋id
        infoDTO.setHousingId(housingId);
        //违约金
        infoDTO.setLiquidatedDamages(mCheckOutWyjPriceEt.getText().toString());
        //选择的剩余费用
        List<TenantsCheckOptionVO> optionDTOList = new ArrayList<>();
        for (int i = 0; i < checkOutOptionsAdapter.getData().size(); i++) {
            TenantsCheckOptionVO bean = new TenantsCheckOptionVO();
            bean.setBusinessType(checkOutOptionsAdapter.getData().get(i).getBusinessType());
            // Null or blank row amounts are sent as "" for refundable rows; deductible rows below
            // copy the amount unchanged, null included.
            if (checkOutOptionsAdapter.getData().get(i).getCostMoney() != null
                    && !TextUtils.isEmpty(checkOutOptionsAdapter.getData().get(i).getCostMoney())) {
                bean.setCostMoney(checkOutOptionsAdapter.getData().get(i).getCostMoney());
            } else {
                bean.setCostMoney("");
            }
            bean.setCostName(checkOutOptionsAdapter.getData().get(i).getCostName());
            bean.setCostType(checkOutOptionsAdapter.getData().get(i).getCostType());
            bean.setDicId(checkOutOptionsAdapter.getData().get(i).getDicId());
            bean.setIsDeposit(checkOutOptionsAdapter.getData().get(i).getIsDeposit());
            bean.setDepositPayType(checkOutOptionsAdapter.getData().get(i).getDepositPayType());
            optionDTOList.add(bean);
        }
        //其他应退
        infoDTO.setOtherBack(optionDTOList);

        //其他应扣
        List<TenantsCheckOptionVO> otherList = new ArrayList<>();
        for (int i = 0; i < checkOutOtherAdapter.getData().size(); i++) {
            TenantsCheckOptionVO bean = new TenantsCheckOptionVO();
            bean.setBusinessType(checkOutOtherAdapter.getData().get(i).getBusinessType());
            // The deductible rows copy the same fields as the refundable ones except
            // depositPayType.
            bean.setCostMoney(checkOutOtherAdapter.getData().get(i).getCostMoney());
            bean.setCostName(checkOutOtherAdapter.getData().get(i).getCostName());
            bean.setCostType(checkOutOtherAdapter.getData().get(i).getCostType());
            bean.setDicId(checkOutOtherAdapter.getData().get(i).getDicId());
            bean.setIsDeposit(checkOutOtherAdapter.getData().get(i).getIsDeposit());
            otherList.add(bean);
        }
        infoDTO.setOtherDeduct(otherList);
        //房间id
        infoDTO.setRoomId(roomId);
        //入住天数
        infoDTO.setStayDay(stayDay);
        //入住月份
        infoDTO.setStayMonth(stayMonth);
        //入住时间
        infoDTO.setStayTime(mCheckOutRzTimeTv.getText().toString());
        //入住年份
        infoDTO.setStayYear(stayYear);
        //租客id
        infoDTO.setTenantsId(tenantsId);
        //实退金额
        infoDTO.setTrueBackMoney(mCheckOutStjeTv.getText().toString());
        //待补交金额
        infoDTO.setToBeSubmittedMoney(mCheckOutBjTv.getText().toString());
        //银行卡名称
        infoDTO.setTransferBank(mCheckOutYxmcEt.getText().toString());
        //银行卡开户行
        infoDTO.setTransferBankOther(mCheckOutKhxEt.getText().toString());
        //能耗费用
        EnergyDTODTO energyDTO = new EnergyDTODTO();
        // The -1 sentinel keeps the period fields unset when neither setQjTime nor the period
        // picker has run.
        if (contentDelayMonths != -1) {
            energyDTO.setContentDelayMonths(contentDelayMonths);
        }
        if (contentDelayDays != -1) {
            energyDTO.setContentDelayDays(contentDelayDays);
        }
        energyDTO.setContentFeeTime(mCheckOutWgfTimeTv.getText().toString());
        energyDTO.setContentTotolFee(mCheckOutWgfHjPriceEt.getText().toString());
        energyDTO.setContentUnitPrice(mCheckOutWgfPriceEt.getText().toString());
        //电费滞纳金
        energyDTO.setEleLateFee(mCheckOutDfZnjEt.getText().toString());
        //本次电底数
        energyDTO.setEleNowBase(mCheckOutDfBcdsEt.getText().toString());
        //上次电底数
        energyDTO.setElePreBase(mCheckOutDfScdsEt.getText().toString());
        //总电费
        energyDTO.setEleTotolFee(mCheckOutDfHjPriceEt.getText().toString());
        //电单价费用
        energyDTO.setEleUnitPrice(mCheckOutDfDjEt.getText().toString());
        //气费滞纳金
        energyDTO.setGasLateFee(mCheckOutQfZnjEt.getText().toString());
        //本次气底数
        energyDTO.setGasNowBase(mCheckOutQfBcdsEt.getText().toString());
        //上次气底数
        energyDTO.setGasPreBase(mCheckOutQfScdsEt.getText().toString());
        //总气费
        energyDTO.setGasTotolFee(mCheckOutQfHjPriceEt.getText().toString());
        //气费单价费用
        energyDTO.setGasUnitPrice(mCheckOutQfDjEt.getText().toString());
        //水费滞纳金
        energyDTO.setWaterLateFee(mCheckOutSfZnjEt.getText().toString());
        //本次水底数
        energyDTO.setWaterNowBase(mCheckOutSfBcdsEt.getText().toString());
        //上次水底数
        energyDTO.setWaterPreBase(mCheckOutSfScdsEt.getText().toString());
        //总水费
        energyDTO.setWaterTotolFee(mCheckOutSfHjPriceEt.getText().toString());
        //水费单价费用
        energyDTO.setWaterUnitPrice(mCheckOutSfDjEt.getText().toString());

        // Logs the info part of the payload as JSON before both parts are attached to the model.
        Logger.d("=====0000 " + new Gson().toJson(infoDTO));
        model.setInfoDTO(infoDTO);
        model.setEnergyDTO(energyDTO);
        return model;
    }

    /**
     * EventBus subscriber for scan results; fills the bank name and card number fields. Setting
     * the card number also fires its watcher, which may start a bank lookup.
     */
    @Subscribe
    public void getBankCard(BankResultEvent mEvent) {
        mCheckOutYxmcEt.setText(mEvent.getName());
        mCheckOutYxkhEt.setText(mEvent.getNumber());
    }


    /**
     * Removes pending handler messages and unregisters from EventBus, so that no callback reaches
     * the views after destruction.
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

    /**
     * Request ids and business type set through setListLandRoom and sent with the detail, options
     * and save requests.
     */
    private String housingId, roomId, tenantsId;
    private int businessType;
    private CheckOutTenantParamsListener paramsListener;

    /**
     * Shared state built in initDefault and setEditTextChanged: the four type buttons in mapping
     * order, the check-out date picker, and the list of inputs to unlock.
     */
    private List<RoundTextView> changeTenantList;
    private TimePickerView startTimePicker;
    private List<EditText> editTextList;
}
