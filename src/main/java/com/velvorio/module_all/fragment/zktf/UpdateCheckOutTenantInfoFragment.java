/*
 * Edits an existing checkout or room-change record for a tenant, prefilled from a
 * LandRoomDecThzThfInfoModel.DataDTO that must be supplied before the view is built. initView
 * binds the views and calls initDefault, which builds the pickers, attaches a watcher to every
 * entry field, requests two option catalogues from the server and sets up the two adapters. It
 * then calls initGrayData, which locks already-filled fields in "完善" modes and hands off to
 * initData to fill every view. Once loaded, each edit runs a chain of calculators: utility totals
 * feed setNyfPrice, refund items feed setYtPrice, deductions feed setOtherPrice, and every chain
 * ends in setSjPrice, which writes the net refund and the amount still owed. Saving gathers all
 * view text through saveData and either POSTs it or posts it on EventBus for the next screen.
 */
package com.velvorio.module_all.fragment.zktf;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.velvorio.module_all.listeners.UpdateCheckOutTenantInfoFragmentController;
import com.velvorio.module_zz.model.CheckOutOptionsModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.EnergyDTODTO;
import com.velvorio.module_zz.model.EnergyVODTO;
import com.velvorio.module_zz.model.LandRoomDecThzThfInfoModel;
import com.velvorio.module_zz.model.TenantsCheckOptionOneVO;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;
import com.velvorio.module_zz.model.UpdateCheckOutSaveModel;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateCheckOutTenantInfoFragment extends BaseFragment implements UpdateCheckOutTenantInfoFragmentController, View
        .OnClickListener {


    //上级传递的参数
    private LandRoomDecThzThfInfoModel.DataDTO dataDTO;
    /**
     * Mode string compared exactly against "修改退房", "完善退房", "修改换房信息" and "完善换房信息", and tested with
     * contains("完善") for locked rendering. It picks the visible section, the checkout type saved
     * and the endpoint, and is dereferenced without a null check from initDefault onward.
     */
    private String type;
    /**
     * Sent as a query parameter when fetching option catalogues and copied into the saved info
     * object.
     */
    private int businessType;
    /**
     * Told when the next step is ready and when a save succeeds; it is called without a null
     * check.
     */
    private CheckOutTenantParamsListener paramsListener;


    //退房类型选择
    private RoundTextView mCheckOutZcRt;
    private RoundTextView mCheckOutWyRt;
    private RoundTextView mCheckOutBdRt;
    private RoundTextView mCheckOutMqcRt;

    private LinearLayout mCheckOutRzTimeLl;
    private TextView mCheckOutRzTimeTv;
    private LinearLayout mCheckOutHjrzTimeLl;
    private TextView mCheckOutHjrzTimeTv;
    private LinearLayout mCheckOutTfTimeLl;
    private TextView mCheckOutTfTimeTv;


    //////换房view
    private LinearLayout mLlHf;
    private TextView mCheckOutTimeTv;
    private TextView mCheckOutPersonTv;
    private TextView mCheckOutSxfPriceTv;
    private TextView mCheckOutWydzTv;
    private EditText mCheckOutFwyjEt;
    private LinearLayout mCheckOutHfsxfLl;
    private TextView mCheckOutHfsxfTv;


    private LinearLayout mLlTf;

    /**
     * Positions 0 to 3 hold the Zc, Wy, Bd and Mqc buttons. setTypeChange maps type code 1 to 0, 6
     * to 2, 2 to 3, and every other code to 1.
     */
    private List<RoundTextView> changeTenantList;

    /**
     * Media count limits, public, starting at 5, 10 and 3; initData replaces each only when the
     * record gives a count above zero.
     */
    public int maxTfSdq = 5;
    public int maxTfZt = 10;
    public int maxTfZtSp = 3;

    /**
     * 0 means a normal deposit. Any other value locks the penalty field, makes setdefault write
     * "0" instead of an empty penalty, and makes setYtPrice subtract the record's depositFreeLimit
     * for types 1 and 6.
     */
    private Integer depositPayType = 0;

    //费用列表
    private CheckOutOptionsAdapter checkOutOptionsAdapter;
    /**
     * Catalogue rows for costType 1, refilled by checkoutget and handed to the add dialog.
     * selectDicId holds the dicIds already chosen; initData seeds it from the record and the
     * dialog's confirm replaces it.
     */
    private List<TenantsCheckOptionOneVO> childOptionsAdd = new ArrayList<>();
    private List<String> selectDicId = new ArrayList<>();

    private CheckOutOptionsOtherAdapter checkOutOtherAdapter;
    /**
     * Same pairing as the refund catalogue, for costType 2 deductions and the "其他费" dialog.
     */
    private List<TenantsCheckOptionOneVO> childOptionsOther = new ArrayList<>();
    private List<String> selectOtherId = new ArrayList<>();

    private LinearLayout llDepositInfo;
    private TextView tvDepositInfo;

    //水费
    private LinearLayout mCheckOutSfLl;
    private TextView mCheckOutSfTitleTv;
    private EditText mCheckOutSfHjPriceEt;
    private ImageView mCheckOutSfTitleIv;
    private LinearLayout mCheckOutSfContentLl;
    private EditText mCheckOutSfScdsEt;
    private EditText mCheckOutSfBcdsEt;
    private EditText mCheckOutSfDjEt;
    private EditText mCheckOutSfZnjEt;
    /**
     * Works in reverse of its name: true means the next tap expands the section. Starting false,
     * the first tap runs the collapsing branch; the electricity and gas flags below behave the
     * same.
     */
    private boolean isShowSf;

    //电费
    private LinearLayout mCheckOutDfLl;
    private TextView mCheckOutDfTitleTv;
    private EditText mCheckOutDfHjPriceEt;
    private ImageView mCheckOutDfTitleIv;
    private LinearLayout mCheckOutDfContentLl;
    private EditText mCheckOutDfScdsEt;
    private EditText mCheckOutDfBcdsEt;
    private EditText mCheckOutDfDjEt;
    private EditText mCheckOutDfZnjEt;
    private boolean isShowDf;


    //气费
    private LinearLayout mCheckOutQfLl;
    private TextView mCheckOutQfTitleTv;
    private EditText mCheckOutQfHjPriceEt;
    private ImageView mCheckOutQfTitleIv;
    private LinearLayout mCheckOutQfContentLl;
    private EditText mCheckOutQfScdsEt;
    private EditText mCheckOutQfBcdsEt;
    private EditText mCheckOutQfDjEt;
    private EditText mCheckOutQfZnjEt;
    private boolean isShowQf;


    //网管费
    private LinearLayout mCheckOutWgfLl;
    private TextView mCheckOutWgfTitleTv;
    private EditText mCheckOutWgfHjPriceEt;
    private ImageView mCheckOutWgfTitleIv;
    private LinearLayout mCheckOutWgfContentLl;
    private LinearLayout mCheckOutWgfTimeLl;
    private TextView mCheckOutWgfTimeTv;
    private LinearLayout mCheckOutWgfHjqjTimeLl;
    private TextView mCheckOutWgfHjqjTimeTv;
    private EditText mCheckOutWgfPriceEt;
    /**
     * Starts true, so the first tap on this section runs the expanding branch, unlike the three
     * utility sections above.
     */
    private boolean isShowWgf = true;

    private EditText mCheckOutSyfzEt;
    private ImageView mCheckOutFwyjIv;
    private RecyclerView mCheckOutYthRv;
    private LinearLayout mCheckOutQtfAddLl;
    private EditText mCheckOutSyfzkcPriceEt;

    private LinearLayout mCheckOutHfsxfEtLl;
    private EditText mCheckOutHfsxfEt;

    private EditText mCheckOutCqtsEt;
    private EditText mCheckOutCqPriceEt;
    private EditText mCheckOutWyjPriceEt;
    private EditText mCheckOutWsfPriceEt;
    private RecyclerView mCheckOutQtfRv;
    private TextView mCheckOutYtjeTv;
    private TextView mCheckOutNyfTv;
    private TextView mCheckOutQtfTv;
    private TextView mCheckOutStjeTv;
    private TextView mCheckOutTkxmTv;
    private EditText mCheckOutYxkhEt;
    private ImageView mCheckOutYxkhIv;

    private EditText mCheckOutYxmcEt;
    private EditText mCheckOutKhxEt;
    private EditText mCheckOutBzEt;
    private TextView mCheckOutBzCountTv;


    //保存按钮
    private RoundTextView mCheckOutSaveRt;
    private RoundTextView mCheckOutNextRt;

    /**
     * -1 until a type is picked or loaded; setTenantDialog blocks edits while it is -1. Buttons
     * set 1, 3, 6 or 2. saveData sends it as the checkout type except in room-change modes, which
     * always send 5.
     */
    private int CheckOutType = -1;
    private TextView mCheckOutBjTv;
    private TextView tvNoDeposit;
    private View llDepositView;
    /**
     * Replaced by a fresh object on every saveData call.
     */
    private UpdateCheckOutSaveModel.DataDTO model = null;
    /**
     * Tag of the last meter-reading field edited: a two-letter prefix ("sf", "df", "qf") followed
     * by "bcds" or "scds". substring(2) yields the suffix that checkDs and checkDsB expect, for
     * example "dfscds" gives "scds". It stays empty until a reading field changes, and validation
     * on focus loss runs only when it is not empty.
     */
    private String isShowMsg = "";

    /**
     * Copied from the record in initData; nothing in this class reads it.
     */
    public String checkOutImgUrl = "";


    /**
     * Wheel values for the options picker: years 0–20, months 0–11, days 0–30. Because each list
     * starts at 0, a selected index equals its value, which onOptionsSelect relies on.
     */
    private ArrayList<Integer> yearList = new ArrayList<>();
    private ArrayList<Integer> dayList = new ArrayList<>();
    private ArrayList<Integer> mongthList = new ArrayList<>();

    /**
     * Built once in initDefault. The first serves the checkout date, the second the fee month, and
     * the options picker serves the delay period.
     */
    private TimePickerView startTimePicker;
    private TimePickerView wgfTimePicker;
    private OptionsPickerView wgfHjqjTimePicker;
    private LinearLayout mCheckOutYthLl;

    /**
     * Raw delay parts sent in the energy DTO; -1 means unset, and saveData leaves the matching
     * field out. setContentDelay, the delay picker and setQjTime write them, months as a total (14
     * rather than 1 year 2 months).
     */
    private int contentDelayDays = -1;
    private int contentDelayMonths = -1;
    /**
     * Delay length in days, counting 30 days a month and 360 a year; setHjPriceOne multiplies it
     * by unit price / 30.
     */
    private int delayDays = 0;
    /**
     * While false, every field watcher returns at once, so the setText calls in initData fill
     * fields without starting the calculation chain. initGrayData sets it false, and initData sets
     * it back to true at the end.
     */
    private Boolean isShowGray = true;


    /**
     * Must run before the view is created; initDefault, initGrayData and initData read both fields
     * without null checks.
     */
    public void setListLandRoom(LandRoomDecThzThfInfoModel.DataDTO dataDTO, String type,
                                int businessType) {
        this.dataDTO = dataDTO;
        this.type = type;
        this.businessType = businessType;
    }

    public void setParamsListener(CheckOutTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Stores the arguments in plain fields through the two setters, not in fragment arguments.
     */
    public static UpdateCheckOutTenantInfoFragment newInstance(LandRoomDecThzThfInfoModel
                                                                       .DataDTO dataDTO,
                                                               String type, int businessType,
                                                               CheckOutTenantParamsListener
                                                                       paramsListener) {
        UpdateCheckOutTenantInfoFragment fragment = new UpdateCheckOutTenantInfoFragment();
        fragment.setListLandRoom(dataDTO, type, businessType);
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_out_tenant_info_qtg;
    }

    @Override
    protected void initView() {
        // Guarded so a repeat initView does not register twice; onDestroy unregisters.
        // Registration lets getBankCard receive BankResultEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLlTf = findViewById(R.id.ll_tf);
        llDepositInfo = findViewById(R.id.ll_deposit_info);
        tvDepositInfo = findViewById(R.id.tv_deposit_info);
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

        // Fills the options-picker wheels; this must happen before initDefault builds that picker,
        // which reads the lists.
        for (int i = 0; i < 21; i++) {
            yearList.add(i);
        }
        for (int i = 0; i < 12; i++) {
            mongthList.add(i);
        }
        for (int i = 0; i < 31; i++) {
            dayList.add(i);
        }

        // Every view listed here is routed to onClick below; edit fields get their own click
        // handlers in setEditInput.
        setOnclickListeners(this, mCheckOutZcRt, mCheckOutWyRt, mCheckOutBdRt, mCheckOutMqcRt, mCheckOutTfTimeTv,
                mCheckOutFwyjIv, mCheckOutSfLl, mCheckOutDfLl, mCheckOutQfLl, mCheckOutWgfLl, mCheckOutWgfTimeLl,
                mCheckOutWgfHjqjTimeLl, mCheckOutQtfAddLl, mCheckOutYxkhIv, mCheckOutSaveRt, mCheckOutNextRt);

        //初始化默认值
        initDefault();
    }


    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each type button passes its code to setdefault: 1, 3, 6 and 2 in that order.
            // setTypeChange maps the codes back to button positions.
            case R.id.check_out_zc_rt://转出
                setdefault(1);
                break;
            case R.id.check_out_wy_rt://违约
                setdefault(3);
                break;
            case R.id.check_out_bd_rt://毕单
                setdefault(6);
                break;
            case R.id.check_out_mqc_rt://免退订
                setdefault(2);
                break;
            case R.id.check_out_tf_time_tv: //选择退房日期
                // The date picker opens only if the BaseFragment permission check passes for this
                // key; otherwise the auth_tip string is shown.
                if (checkPermission("|agent_update_check_time|")) {
                    startTimePicker.show();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.check_out_sf_ll: //水费
                // Indexes 0–3 pick the water, electricity, gas or network section in
                // setSdfLinearLayout.
                setSdfLinearLayout(0);
                break;
            case R.id.check_out_df_ll: //电费
                setSdfLinearLayout(1);
                break;
            case R.id.check_out_qf_ll: //气费
                setSdfLinearLayout(2);
                break;
            case R.id.check_out_wgf_ll: //网管费
                setSdfLinearLayout(3);
                break;
            case R.id.check_out_wgf_time_ll: //网管费时间选择
                wgfTimePicker.show();
                break;
            case R.id.check_out_wgf_hjqj_time_ll: //网管费滞纳时间
                wgfHjqjTimePicker.show();
                break;
            case R.id.check_out_qtf_add_ll: //其他费
                // The dialog gets the deduction catalogue and the current selection list. Its
                // confirm goes to deliverOtherConfirmListener, which syncs the adapter.
                new CheckOutOptionsChooseDialog("添加应扣其他费", childOptionsOther, selectOtherId, deliverOtherConfirmListener
                        , "add").show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.check_out_fwyj_iv: //剩余费用添加
                // Same flow for refund items, confirmed through deliverConfirmListener.
                new CheckOutOptionsChooseDialog("添加剩余费用", childOptionsAdd, selectDicId, deliverConfirmListener,
                        "add").show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.check_out_yxkh_iv: //银行卡扫码
                // act 2 makes the permission callback open the bank-card scanner.
                checkPhonePermissions(2);
                break;
            case R.id.check_out_save_rt://保存
                // The save button is shown only when the type is 2 (see setTypeChange), so this
                // path posts directly.
                checkoutAdd(saveData());
                break;
            case R.id.check_out_next_rt:
                // isNext false means the last silent reading check failed. The first tap reruns
                // the check through setCheckDs with a non-empty argument, so the empty-field
                // shortcut is skipped and a bad pair gets a toast and a cleared field. isNext is
                // then set true whatever the check found, so the next tap posts the form on the
                // bus and tells the listener.
                if (isNext) {
                    UpdateCheckOutSaveModel.DataDTO saveData = saveData();
                    EventBus.getDefault().post(saveData);
                    paramsListener.onCheckOutTenantVideoAndImageReady();
                } else {
                    setCheckDs("保存");
                    isNext = true;
                }

                break;
        }
    }

    /**
     * 退房类型变更
     *
     * @param type
     */
    @Override
    public void changeTenantType(int type) {
        // For type 3, dialog 8 appears when DateUtils.getDistanceTime reports a positive distance
        // between the shown checkout date and the lease end; the type is applied either way.
        if (type == 3) {
            //违约时间
            long lastTime = DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), dataDTO.getLeaseEndtime());
            if (lastTime > 0) {
                new TenantDialog(8).show(getChildFragmentManager(), "TenantDialog");
            }
        }
        setTypeChange(type);

    }

    /**
     * Applies a type code: stores it, switches between the save and next buttons, highlights one
     * button, hides the stay rows and refund section for type 2, and makes every entry field
     * focusable. Example: code 6 gives index 2, so the third button (Bd) is highlighted; an
     * unknown code keeps index 1.
     */
    private void setTypeChange(int result) {
        CheckOutType = result;
        // 按钮顺序：转出、违约、毕单、免退订
        int index = 1;
        if (result == 2) {
            mCheckOutSaveRt.setVisibility(View.VISIBLE);
            mCheckOutNextRt.setVisibility(View.GONE);
        } else {
            mCheckOutSaveRt.setVisibility(View.GONE);
            mCheckOutNextRt.setVisibility(View.VISIBLE);
        }

        if (result == 1) index = 0;
        if (result == 2) index = 3;
        if (result == 6) index = 2;

        // "完善" modes use a second pair of colours for the four buttons, matching their disabled
        // state.
        if (type.contains("完善")) {

            for (int i = 0; i < changeTenantList.size(); i++) {
                changeTenantList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i ==
                        index ? "#503665C0" : "#50FFFFFF"));
                changeTenantList.get(i).setTextColor(Color.parseColor(i ==
                        index ? "#50ffffff" : "#50526663"));
            }

        } else {

            for (int i = 0; i < changeTenantList.size(); i++) {
                changeTenantList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i ==
                        index ? "#3665C0" : "#FFFFFF"));
                changeTenantList.get(i).setTextColor(Color.parseColor(i ==
                        index ? "#ffffff" : "#526663"));
            }
        }


        if (result == 2) {
            mCheckOutRzTimeLl.setVisibility(View.GONE);
            mCheckOutHjrzTimeLl.setVisibility(View.GONE);
            mCheckOutYthLl.setVisibility(View.GONE);
        } else {
            mCheckOutRzTimeLl.setVisibility(View.VISIBLE);
            mCheckOutHjrzTimeLl.setVisibility(View.VISIBLE);
            mCheckOutYthLl.setVisibility(View.VISIBLE);
        }

        // Entry fields start unfocusable (setEditInput), so a tap only raises the choose-a-type
        // dialog. Applying a type is what opens them for typing. editTextList must already exist,
        // which initDefault ensures by calling setEditTextChanged before initGrayData.
        for (int i = 0; i < editTextList.size(); i++) {
            editTextList.get(i).setFocusableInTouchMode(true);
            editTextList.get(i).setFocusable(true);
        }
    }

    /**
     * Every watched entry field, built in setEditTextChanged; setTypeChange and initData use it to
     * switch focus on.
     */
    private List<EditText> editTextList;


    /**
     * 首次页面加载初始化选择按钮
     */
    @Override
    public void initDefault() {

        // Order matters. Buttons and pickers come first; the field list must exist before
        // initGrayData leads to setTypeChange; and both adapters must exist before initGrayData
        // and initData call setMsgResult and setList on them. The two checkoutget calls are
        // asynchronous and fill only the catalogue lists, so issuing them before the adapters
        // exist is harmless.
        changeTenantList = new ArrayList<>();
        changeTenantList.add(mCheckOutZcRt);
        changeTenantList.add(mCheckOutWyRt);
        changeTenantList.add(mCheckOutBdRt);
        changeTenantList.add(mCheckOutMqcRt);
        //初始化时间滚轮
        startTimePicker = initCustomTimePicker(startSetListener);
        wgfTimePicker = initCustomTimePickerDay(wgfSetListener);
        wgfHjqjTimePicker = initCustomTimePickerMonth(wgfHjqjSetListener);

        //输入框初始化
        setEditTextChanged();

        //初始化剩余费用
        checkoutget(1);
        checkOutOptionsAdapter = new CheckOutOptionsAdapter(R.layout.adapter_check_out_options_info, new
                ArrayList<>());
        checkOutOptionsAdapter.setAttentionClickListener(attentionClickListener);
        mCheckOutYthRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutYthRv.setAdapter(checkOutOptionsAdapter);


        //初始化更多费用
        checkoutget(2);
        checkOutOtherAdapter = new CheckOutOptionsOtherAdapter(R.layout.adapter_check_out_options_info, new
                ArrayList<>());
        checkOutOtherAdapter.setAttentionClickListener(attentionOtherClickListener);
        mCheckOutQtfRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutQtfRv.setAdapter(checkOutOtherAdapter);

        //初始化赋值
        initGrayData();

    }


    //初始化完善退房数据
    private void initGrayData() {

        // Turns off the watcher chain before fields are locked and filled. In "完善" modes the type
        // buttons, checkout date, deposit and handling fee are always locked. Every other field is
        // locked only when the record already carries a value for it, so only missing values stay
        // editable.
        isShowGray = false;
        if (type.contains("完善")) {
            checkOutOptionsAdapter.setMsgResult("完善");
            checkOutOtherAdapter.setMsgResult("完善");


            mCheckOutZcRt.setEnabled(false);
            mCheckOutWyRt.setEnabled(false);
            mCheckOutBdRt.setEnabled(false);
            mCheckOutMqcRt.setEnabled(false);
            mCheckOutRzTimeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
            mCheckOutHjrzTimeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
            //退房日期
            mCheckOutTfTimeTv.setEnabled(false);
            mCheckOutTfTimeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
            //房屋押金
            mCheckOutFwyjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
            mCheckOutFwyjEt.setEnabled(false);


            //////换房手续费
            mCheckOutHfsxfTv.setTextColor(getResources().getColor(R.color.hint_text_color));
            mCheckOutHfsxfTv.setEnabled(false);
            mCheckOutHfsxfEt.setTextColor(getResources().getColor(R.color.hint_text_color));
            mCheckOutHfsxfEt.setEnabled(false);

            ////能源费

            if (dataDTO.getEnergyVO() != null) {
                EnergyVODTO energyVO = dataDTO.getEnergyVO();
                ///////水费
                if (energyVO.getWaterTotolFee() != null) {
                    mCheckOutSfHjPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutSfHjPriceEt.setEnabled(false);
                }
                if (energyVO.getWaterPreBase() != null) {
                    mCheckOutSfScdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutSfScdsEt.setEnabled(false);
                }
                if (energyVO.getWaterNowBase() != null) {
                    mCheckOutSfBcdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutSfBcdsEt.setEnabled(false);
                }
                if (energyVO.getWaterUnitPrice() != null) {
                    mCheckOutSfDjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutSfDjEt.setEnabled(false);
                }
                if (energyVO.getWaterLateFee() != null) {
                    mCheckOutSfZnjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutSfZnjEt.setEnabled(false);
                }
                ///////电费
                if (energyVO.getEleTotolFee() != null) {
                    mCheckOutDfHjPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutDfHjPriceEt.setEnabled(false);
                }
                if (energyVO.getElePreBase() != null) {
                    mCheckOutDfScdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutDfScdsEt.setEnabled(false);
                }
                if (energyVO.getEleNowBase() != null) {
                    mCheckOutDfBcdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutDfBcdsEt.setEnabled(false);
                }
                if (energyVO.getEleUnitPrice() != null) {
                    mCheckOutDfDjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutDfDjEt.setEnabled(false);
                }
                if (energyVO.getEleLateFee() != null) {
                    mCheckOutDfZnjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutDfZnjEt.setEnabled(false);
                }
                ///////气费
                if (energyVO.getGasTotolFee() != null) {
                    mCheckOutQfHjPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutQfHjPriceEt.setEnabled(false);
                }
                if (energyVO.getGasPreBase() != null) {
                    mCheckOutQfScdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutQfScdsEt.setEnabled(false);
                }
                if (energyVO.getGasNowBase() != null) {
                    mCheckOutQfBcdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutQfBcdsEt.setEnabled(false);
                }
                if (energyVO.getGasUnitPrice() != null) {
                    mCheckOutQfDjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutQfDjEt.setEnabled(false);
                }
                if (energyVO.getGasLateFee() != null) {
                    mCheckOutQfZnjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutQfZnjEt.setEnabled(false);
                }
                ///////网管费
                if (energyVO.getContentTotolFee() != null) {
                    mCheckOutWgfHjPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutWgfHjPriceEt.setEnabled(false);
                }
                if (energyVO.getContentFeeTime() != null) {
                    mCheckOutWgfTimeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutWgfTimeTv.setEnabled(false);
                }
                if (energyVO.getContentUnitPrice() != null) {
                    mCheckOutWgfPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutWgfPriceEt.setEnabled(false);
                }
                // The delay row locks if either part, days or months, is present.
                if (energyVO.getContentDelayDays() != null || energyVO.getContentDelayMonths() != null) {
                    mCheckOutWgfHjqjTimeLl.setEnabled(false);
                    mCheckOutWgfHjqjTimeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                }
            }
            /////超期金额
            if (!TextUtils.isEmpty(dataDTO.getExceedDay())) {
                mCheckOutCqtsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                mCheckOutCqtsEt.setEnabled(false);
            }

            if (dataDTO.getExceedMoney() != null) {
                mCheckOutCqPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                mCheckOutCqPriceEt.setEnabled(false);
            }

            //// 退房违约金
            if (dataDTO.getLiquidatedDamages() != null) {
                mCheckOutWyjPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                mCheckOutWyjPriceEt.setEnabled(false);
            }
            //退房卫生费
            if (dataDTO.getCleanMoney() != null) {
                mCheckOutWsfPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                mCheckOutWsfPriceEt.setEnabled(false);
            }


            //// 应退金额
            if (dataDTO.getBackMoney() != null) {
                mCheckOutYtjeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
            }
            ////能源费折抵
            if (dataDTO.getDeductEnergyMoney() != null) {
                mCheckOutNyfTv.setTextColor(getResources().getColor(R.color.hint_text_color));
            }
            ////应扣其他费
            if (dataDTO.getDeductions() != null) {
                mCheckOutQtfTv.setTextColor(getResources().getColor(R.color.hint_text_color));
            }
            ////实退金额
            if (dataDTO.getTrueBackMoney() != null) {
                mCheckOutStjeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
            }
            ////退款项目
            if (dataDTO.getAccountName() != null) {
                // Bank and remark fields lock only when the saved text is not empty; a blank saved
                // value stays editable.
                if (!TextUtils.isEmpty(dataDTO.getAccountName())) {
                    mCheckOutTkxmTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutTkxmTv.setEnabled(false);
                }
            }
            ///////银行卡号
            if (dataDTO.getAccountNumber() != null) {
                if (!TextUtils.isEmpty(dataDTO.getAccountNumber())) {
                    mCheckOutYxkhEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutYxkhEt.setEnabled(false);
                }
            }
            ////银行名称
            if (dataDTO.getTransferBank() != null) {
                if (!TextUtils.isEmpty(dataDTO.getTransferBank())) {
                    mCheckOutYxmcEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutYxmcEt.setEnabled(false);
                }
            }
            /////开户行
            if (dataDTO.getTransferBankOther() != null) {
                if (!TextUtils.isEmpty(dataDTO.getTransferBankOther())) {
                    mCheckOutKhxEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutKhxEt.setEnabled(false);
                }
            }
            /////备注
            if (dataDTO.getCheckOutRemark() != null) {
                if (!TextUtils.isEmpty(dataDTO.getCheckOutRemark())) {
                    mCheckOutBzEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutBzEt.setEnabled(false);
                }
            }
        }
        //进行数据展示
        initData();
    }


    /**
     * 数据展示
     */
    @SuppressLint("SetTextI18n")
    private void initData() {

        //重赋页面的图片和视频数量
        if (dataDTO.getEnergyPicCount() > 0) {
            // A zero or negative count from the record keeps the default.
            maxTfSdq = dataDTO.getEnergyPicCount();
        }
        if (dataDTO.getCheckOutPicCount() > 0) {
            maxTfZt = dataDTO.getCheckOutPicCount();
        }
        if (dataDTO.getCheckOutVideoCount() > 0) {
            maxTfZtSp = dataDTO.getCheckOutVideoCount();
        }

        // A null pay type is treated as 0, the normal-deposit case.
        depositPayType = dataDTO.getDepositPayType() == null ? 0 : dataDTO.getDepositPayType();
        checkOutImgUrl = dataDTO.getCheckOutImgUrl();


        // The penalty field can be edited only for a normal deposit; other pay types fix it.
        if (depositPayType == 0) {
            mCheckOutWyjPriceEt.setFocusable(true);
            mCheckOutWyjPriceEt.setEnabled(true);
        } else {
            mCheckOutWyjPriceEt.setFocusable(false);
            mCheckOutWyjPriceEt.setEnabled(false);
        }

        // Only exact matches show a section. A mode string matching none of the four leaves both
        // sections as laid out and skips setTypeChange, so CheckOutType stays -1.
        if (type.equals("修改退房") || type.equals("完善退房")) {
            mLlTf.setVisibility(View.VISIBLE);
            mLlHf.setVisibility(View.GONE);

            //入住时间
            mCheckOutRzTimeTv.setText(dataDTO.getStayTime());
            mCheckOutTfTimeTv.setText(dataDTO.getCheckOutTime());
            //房屋押金
            mCheckOutFwyjEt.setText(ConvertUtil.roundOne(dataDTO.getBackDepositMoney(), 2));


            // Applying the stored type here is what makes fields focusable in checkout modes.
            setTypeChange(dataDTO.getCheckOutType());

            //初始化隐藏按钮
            mCheckOutHfsxfLl.setVisibility(View.GONE);
            mCheckOutHfsxfEtLl.setVisibility(View.GONE);

            // Stay parts are taken as stored. They are sent back unchanged unless a date pick or
            // type change reruns setStayTime. Example: 1, 2, 3 displays "1年2月3天".
            stayYear = dataDTO.getStayYear();
            stayMonth = dataDTO.getStayMonth();
            stayDay = dataDTO.getStayDay();
            mCheckOutHjrzTimeTv.setText(dataDTO.getStayYear() + "年" + dataDTO.getStayMonth() + "月" + dataDTO.getStayDay() +
                    "天");


        } else if (type.equals("修改换房信息") || type.equals("完善换房信息")) {
            // No type is applied in room-change modes, so focus is switched on here directly;
            // saveData sends type 5 for these modes whatever CheckOutType holds.
            mLlTf.setVisibility(View.GONE);
            mLlHf.setVisibility(View.VISIBLE);

            mCheckOutTimeTv.setText(dataDTO.getCheckOutTime());
            mCheckOutPersonTv.setText(dataDTO.getCreaterName());
            //手续费
            mCheckOutSxfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getProceduresMoney(), 2) + "元");
            //房屋地址
            mCheckOutWydzTv.setText(dataDTO.getAddress());
            //房屋押金
            mCheckOutFwyjEt.setText(ConvertUtil.roundOne(dataDTO.getBackDepositMoney(), 2));

            for (int i = 0; i < editTextList.size(); i++) {
                editTextList.get(i).setFocusableInTouchMode(true);
                editTextList.get(i).setFocusable(true);
            }

            //初始化显示按钮
            mCheckOutHfsxfLl.setVisibility(View.VISIBLE);
            mCheckOutHfsxfEtLl.setVisibility(View.VISIBLE);

            //手续费
            mCheckOutHfsxfTv.setText(ConvertUtil.roundOne(dataDTO.getProceduresMoney(), 2));
            mCheckOutHfsxfEt.setText(ConvertUtil.roundOne(dataDTO.getProceduresMoney(), 2));
        }


        // Saved refund rows fill the adapter, and their dicIds go into selectDicId so the add
        // dialog opens with them already chosen.
        if (dataDTO.getOtherBack() != null) {
            if (dataDTO.getOtherBack().size() > 0) {
                checkOutOptionsAdapter.setList(dataDTO.getOtherBack());
                for (int i = 0; i < dataDTO.getOtherBack().size(); i++) {
                    selectDicId.add(String.valueOf(dataDTO.getOtherBack().get(i).getDicId()));
                }
            }
        }


        // The no-deposit note shows for any non-null, non-zero house deposit pay type.
        if (dataDTO.getHouseDepositPayType() != null && dataDTO.getHouseDepositPayType() != 0) {
            tvNoDeposit.setVisibility(View.VISIBLE);
        } else {
            tvNoDeposit.setVisibility(View.GONE);
        }
        // The deposit description rows appear only when the record has non-empty text; otherwise
        // they are hidden and cleared.
        if (TextUtils.isEmpty(dataDTO.getDepositInfosDesc())) {
            llDepositView.setVisibility(View.GONE);
            llDepositInfo.setVisibility(View.GONE);
            tvDepositInfo.setText("");
        } else {
            llDepositView.setVisibility(View.VISIBLE);
            llDepositInfo.setVisibility(View.VISIBLE);
            tvDepositInfo.setText(dataDTO.getDepositInfosDesc());
        }


        //能源费用
        if (dataDTO.getEnergyVO() != null) {
            //水费
            EnergyVODTO energyVO = dataDTO.getEnergyVO();
            // Each energy value shows blank when null; otherwise it is formatted by
            // ConvertUtil.roundOne to 2 places.
            mCheckOutSfHjPriceEt.setText(energyVO.getWaterTotolFee() != null ? ConvertUtil.roundOne(energyVO
                            .getWaterTotolFee()
                    , 2) : "");
            mCheckOutSfScdsEt.setText(energyVO.getWaterPreBase() != null ? ConvertUtil.roundOne(energyVO.getWaterPreBase(), 2)
                    : "");
            mCheckOutSfBcdsEt.setText(energyVO.getWaterNowBase() != null ? ConvertUtil.roundOne(energyVO.getWaterNowBase(), 2)
                    : "");
            mCheckOutSfDjEt.setText(energyVO.getWaterUnitPrice() != null ? ConvertUtil.roundOne(energyVO.getWaterUnitPrice(), 2)
                    : "");
            mCheckOutSfZnjEt.setText(energyVO.getWaterLateFee() != null ? ConvertUtil.roundOne(energyVO.getWaterLateFee(), 2) : "");
            //电费
            mCheckOutDfHjPriceEt.setText(energyVO.getEleTotolFee() != null ? ConvertUtil.roundOne(energyVO.getEleTotolFee(), 2) :
                    "");
            mCheckOutDfScdsEt.setText(energyVO.getElePreBase() != null ? ConvertUtil.roundOne(energyVO.getElePreBase(), 2) : "");
            mCheckOutDfBcdsEt.setText(energyVO.getEleNowBase() != null ? ConvertUtil.roundOne(energyVO.getEleNowBase(), 2) : "");
            mCheckOutDfDjEt.setText(energyVO.getEleUnitPrice() != null ? ConvertUtil.roundOne(energyVO.getEleUnitPrice(), 2) : "");
            mCheckOutDfZnjEt.setText(energyVO.getEleLateFee() != null ? ConvertUtil.roundOne(energyVO.getEleLateFee(), 2) : "");
            //气费
            mCheckOutQfHjPriceEt.setText(energyVO.getGasTotolFee() != null ? ConvertUtil.roundOne(energyVO.getGasTotolFee(), 2) :
                    "");
            mCheckOutQfScdsEt.setText(energyVO.getGasPreBase() != null ? ConvertUtil.roundOne(energyVO.getGasPreBase(), 2) : "");
            mCheckOutQfBcdsEt.setText(energyVO.getGasNowBase() != null ? ConvertUtil.roundOne(energyVO.getGasNowBase(), 2) : "");
            mCheckOutQfDjEt.setText(energyVO.getGasUnitPrice() != null ? ConvertUtil.roundOne(energyVO.getGasUnitPrice(), 2) : "");
            mCheckOutQfZnjEt.setText(energyVO.getGasLateFee() != null ? ConvertUtil.roundOne(energyVO.getGasLateFee(), 2) : "");

            //网关费
            mCheckOutWgfHjPriceEt.setText(energyVO.getContentTotolFee() != null ? ConvertUtil.roundOne(energyVO.getContentTotolFee
                    (), 2) : "");
            if (energyVO.getContentFeeTime() != null) {
                mCheckOutWgfTimeTv.setText(energyVO.getContentFeeTime());
            } else {
                mCheckOutWgfTimeTv.setText("");
            }

            // Fills the delay label and sets delayDays and the raw parts. No total is recalculated
            // here because the watchers are off, so the stored network total stays as saved.
            setContentDelay(dataDTO.getEnergyVO());
            mCheckOutWgfPriceEt.setText(energyVO.getContentUnitPrice() != null ? ConvertUtil.roundOne(energyVO
                    .getContentUnitPrice(), 2) : "");

        }

        //超期天数
        mCheckOutCqtsEt.setText(dataDTO.getExceedDay() != null ? ConvertUtil.roundOne(ConvertUtil.convertToDouble(dataDTO
                .getExceedDay(), 0), 2) : "");
        //超期金额
        mCheckOutCqPriceEt.setText(dataDTO.getExceedMoney() != null ? ConvertUtil.roundOne(dataDTO.getExceedMoney(), 2) : "");
        //违约金
        mCheckOutWyjPriceEt.setText(dataDTO.getLiquidatedDamages() != null ? ConvertUtil.roundOne(dataDTO.getLiquidatedDamages(),
                2) : "");
        //卫生费
        mCheckOutWsfPriceEt.setText(dataDTO.getCleanMoney() != null ? ConvertUtil.roundOne(dataDTO.getCleanMoney(),
                2) : "");

        // Saved deduction rows fill the second adapter and seed selectOtherId, the same way as the
        // refund rows.
        if (dataDTO.getOtherDeduct() != null) {
            if (dataDTO.getOtherDeduct().size() > 0) {
                checkOutOtherAdapter.setList(dataDTO.getOtherDeduct());
                for (int i = 0; i < dataDTO.getOtherDeduct().size(); i++) {
                    selectOtherId.add(String.valueOf(dataDTO.getOtherDeduct().get(i).getDicId()));
                }
            }
        }
        //应退金额
        mCheckOutYtjeTv.setText(dataDTO.getBackMoney() != null ? ConvertUtil.roundOne(dataDTO.getBackMoney(), 2) : "");
        //能源费
        mCheckOutNyfTv.setText(dataDTO.getDeductEnergyMoney() != null ? ConvertUtil.roundOne(dataDTO.getDeductEnergyMoney(),
                2) : "");
        //其他费
        mCheckOutQtfTv.setText(dataDTO.getDeductions() != null ? ConvertUtil.roundOne(dataDTO.getDeductions(), 2) : "");
        //实退金额
        mCheckOutStjeTv.setText(dataDTO.getTrueBackMoney() != null ? ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) : "");
        //补缴金额
        mCheckOutBjTv.setText(dataDTO.getToBeSubmittedMoney() != null ? ConvertUtil.roundOne(dataDTO.getToBeSubmittedMoney(), 2)
                : "");
        //退款项目
        if (dataDTO.getAccountName() != null) {
            mCheckOutTkxmTv.setText(dataDTO.getAccountName());
        } else {
            mCheckOutTkxmTv.setText("");
        }

        //银行卡号
        if (dataDTO.getAccountNumber() != null) {
            mCheckOutYxkhEt.setText(dataDTO.getAccountNumber());
        } else {
            mCheckOutYxkhEt.setText("");
        }
        //银行名称
        if (dataDTO.getTransferBank() != null) {
            mCheckOutYxmcEt.setText(dataDTO.getTransferBank());
        } else {
            mCheckOutYxmcEt.setText("");
        }
        //开户行
        if (dataDTO.getTransferBankOther() != null) {
            mCheckOutKhxEt.setText(dataDTO.getTransferBankOther());
        } else {
            mCheckOutKhxEt.setText("");
        }
        ////备注
        if (dataDTO.getCheckOutRemark() != null) {
            mCheckOutBzEt.setText(dataDTO.getCheckOutRemark());
        } else {
            mCheckOutBzEt.setText("");
        }
        // From here on, each user edit runs the calculation chain.
        isShowGray = true;
    }


    /**
     * Splits stored months into years and months, keeps days apart, and builds a label that leaves
     * out any part still at -1. Example: 14 months and 5 days give year 1, month 2, label "1年2月5天"
     * and delayDays 360 + 60 + 5 = 425. 12 months alone give "1年" and 360.
     */
    private void setContentDelay(EnergyVODTO energyVODTO) {
        int contentDelayMonth = -1;
        int contentDelayDay = -1;
        int contentDelayYear = -1;

        if (energyVODTO.getContentDelayMonths() != null) {
            // The raw total is kept for saveData even when it is 0; only values above 0 make a
            // label part.
            contentDelayMonths = energyVODTO.getContentDelayMonths();
            int delayMonths = energyVODTO.getContentDelayMonths();
            if (delayMonths > 0) {
                if (delayMonths >= 12) {
                    // Integer division happens before the widening to double, so 14 / 12 is 1.
                    double yearF = delayMonths / 12;
                    contentDelayYear = new Double(yearF).intValue();
                    double monthF = delayMonths % 12;
                    if (monthF > 0) contentDelayMonth = new Double(monthF).intValue();
                } else {
                    contentDelayMonth = new Double(delayMonths).intValue();
                }
            }

        }

        if (energyVODTO.getContentDelayDays() != null) {
            // Any day count, including 0, produces a "天" part and counts toward delayDays.
            contentDelayDay = energyVODTO.getContentDelayDays();
            contentDelayDays = contentDelayDay;
        }


        String contentYear = "";
        String contentMonth = "";
        String contentDay = "";
        if (contentDelayYear >= 0) {
            contentYear = contentDelayYear + "年";
        }
        if (contentDelayMonth >= 0) {
            contentMonth = contentDelayMonth + "月";
        }
        if (contentDelayDay >= 0) {
            contentDay = contentDelayDay + "天";
        }
        String contentAll = contentYear + contentMonth + contentDay;

        delayDays = (contentDelayYear >= 0 ? contentDelayYear * 12 * 30 : 0) +
                (contentDelayMonth >= 0 ? contentDelayMonth * 30 : 0) + Math.max(contentDelayDay, 0);

        // The label is empty when the record has neither months nor days.
        mCheckOutWgfHjqjTimeTv.setText("" + contentAll);

    }

    /**
     * 是否可进行操作
     *
     * @return
     */
    @Override
    public boolean setTenantDialog() {
        // Gate for edits before a type is chosen: shows dialog 7 and returns false while
        // CheckOutType is -1.
        if (CheckOutType == -1) {
            new TenantDialog(7).show(getChildFragmentManager(), "TenantDialog");
            return false;
        } else {
            return true;
        }

    }

    /**
     * 费用明细展开/收起
     *
     * @param index
     */
    @Override
    public void setSdfLinearLayout(int index) {
        //水费部分
        if (index == 0) {
            // Each section toggles its icon, its content visibility and its flag; indexes outside
            // 0–3 do nothing.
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
     * 时间选择监听
     */
    //起始时间选择
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {

        // The checkout-date picker preselects this moment plus 24 hours, that is, tomorrow at the
        // same time.
        final Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + (1000 * 60 * 60 * 24));
        startDate.set(endDate.get(Calendar.YEAR), 0, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31);
        // Shows year, month and day wheels only. The decor view is the activity's content view, so
        // getActivity() must be attached, which holds from initView. Selection and layout setup
        // are handed to the given listener.
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(),
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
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
                .setDecorView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        return pvCustomTime;


    }


    //时间选择
    @Override
    public TimePickerView initCustomTimePickerDay(PickTimeSetListener pickTimeSetListener) {

        final Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        startDate.set(endDate.get(Calendar.YEAR), 0, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31);
        // The fee-month picker preselects now and shows only year and month; wgfSetListener
        // formats the result as yyyy-MM.
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(),
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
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
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        return pvCustomTime;
    }


    //多层级时间选择
    @SuppressLint("SetTextI18n")
    @Override
    public OptionsPickerView initCustomTimePickerMonth(PickTimeSetListener pickTimeSetListener) {

        // Three linked wheels fed from yearList, mongthList and dayList, starting at 0, 0, 0. The
        // custom layout's two buttons are relabelled before the listener wires their clicks.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1, options2, options3, v);

            }
        })

                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView complete = v.findViewById(R.id.tv_complete);
                        TextView clear = v.findViewById(R.id.tv_clear);

                        complete.setText("确定");
                        clear.setText("取消");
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
                .setDecorView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvOptions.setNPicker(yearList, mongthList, dayList);
        pvOptions.setSelectOptions(0, 0, 0);
        return pvOptions;


    }

    //退房时间监听
    private PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The date is written first because the three recalculations below all read it: stay
            // length, network delay and overdue days, where the overdue step also updates overdue
            // money.
            mCheckOutTfTimeTv.setText(getTime(date));
            setStayTime();
            setQjTime();
            setCqTime();
        }

        @Override
        public void customLayout(View v) {
            // Confirm asks the picker to deliver the current wheel value to onTimeSelect, then
            // closes it; cancel only closes it.
            TextView complete = v.findViewById(R.id.tv_complete);
            TextView clear = v.findViewById(R.id.tv_clear);
            complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });

        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View view) {
        }
    };


    //网管费时间监听
    private PickTimeSetListener wgfSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The yyyy-MM form is what setQjTime parses when it finds the month's last day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            mCheckOutWgfTimeTv.setText(sdf.format(date));
            setQjTime();
        }

        @Override
        public void customLayout(View v) {
            TextView complete = v.findViewById(R.id.tv_complete);
            TextView clear = v.findViewById(R.id.tv_clear);
            complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfTimePicker != null) {
                        wgfTimePicker.returnData();
                    }
                    wgfTimePicker.dismiss();
                }
            });
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfTimePicker.dismiss();
                }
            });

        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View view) {
        }
    };


    //网管费滞纳时间监听
    private PickTimeSetListener wgfHjqjSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            mCheckOutWgfHjqjTimeTv.setText(cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH)
                    + 1) + "月" + cal.get(Calendar.DATE) + "天");

        }

        @Override
        public void customLayout(View v) {
            TextView complete = v.findViewById(R.id.tv_complete);
            TextView clear = v.findViewById(R.id.tv_clear);
            complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfHjqjTimePicker != null) {
                        wgfHjqjTimePicker.returnData();
                    }
                    wgfHjqjTimePicker.dismiss();
                }
            });
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfHjqjTimePicker.dismiss();
                }
            });

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View view) {

            //年月日换算为天数（每月按30天）
            delayDays = (options1 * 12) * 30 + options2 * 30 + options3;
            contentDelayDays = options3;
            contentDelayMonths = (options1 * 12) + options2;
            mCheckOutWgfHjqjTimeTv.setText(options1 + "年" + options2 + "月" + options3 + "天");
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(),
                    mCheckOutWgfHjPriceEt);
        }
    };


    //时间信息转换
    @SuppressLint("SimpleDateFormat")
    @Override
    public String getTime(Date date) {
        // Returns yyyy-MM-dd in the default time zone; the other date helpers read this form back
        // from the date view.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * 四种状态更新
     *
     * @param result
     */
    @Override
    public void setdefault(int result) {

        // Does nothing without a record. Type 1 is refused while the record has unpaid bills:
        // dialog 6 shows the count and nothing changes.
        if (dataDTO != null) {
            if (result == 1 && dataDTO.getNotPayCount() > 0) {
                new TenantDialog(6, dataDTO.getNotPayCount()).show(getChildFragmentManager(), "TenantDialog");
                return;
            }
            changeTenantType(result);

            // Breach pre-fills the record's penalty. Other types clear it: empty for a normal
            // deposit, "0" otherwise. Deductions are then recomputed.
            if (result == 3) {
                mCheckOutWyjPriceEt.setText(ConvertUtil.roundOne(dataDTO.getLiquidatedDamages(), 2));
            } else {
                if (depositPayType == 0) {
                    mCheckOutWyjPriceEt.setText("");
                } else {
                    mCheckOutWyjPriceEt.setText("0");
                }
                setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                        mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(),
                        checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            }
            // The deposit field locks after any type change.
            mCheckOutFwyjEt.setEnabled(false);
            //更新超期费用
            setCqTime();
            //入住时间
            setStayTime();

        }


    }


    /**
     * 获取费用选项
     */
    @Override
    public void checkoutget(int result) {
        // GET with businessType and costType. costType 1 fills the refund catalogue, and any other
        // value fills the deduction catalogue. A failed parse, a non-"200" code or an empty list
        // shows a toast and returns before the list is cleared, so the old catalogue stays.
        HttpParams getHttpParams = HttpUtils.getHttpParams();
        getHttpParams.put("businessType", businessType);
        getHttpParams.put("costType", result);
        HttpUtils.get(proConText, HttpUrlW.checkoutget(), getHttpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("获取默认其他信息 = " + result + " ==== " + response);
                CheckOutOptionsModel checkOutOptionsModel = GsonUtils.parseFromJson(response, CheckOutOptionsModel.class);
                if (checkOutOptionsModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(checkOutOptionsModel.getCode())) {
                    ToasterUtils.show(checkOutOptionsModel.getMessage());
                    return;
                }

                List<TenantsCheckOptionOneVO> data = checkOutOptionsModel.getData();

                if (data == null || data.size() == 0) {
                    ToasterUtils.show("暂无可选择项");
                    return;
                }
                if (result == 1) {
                    childOptionsAdd.clear();


                    // In "完善" modes, each catalogue row is flagged notCancel 1 when its dicId is
                    // among the record's saved rows, and 0 otherwise. Example: catalogue A, B, C
                    // with saved B gives 0, 1, 0.
                    if (type.contains("完善")) {
                        if (data != null) {
                            if (data.size() > 0) {
                                if (dataDTO.getOtherBack() != null) {
                                    if (dataDTO.getOtherBack().size() > 0) {
                                        for (int i = 0; i < data.size(); i++) {
                                            boolean isSelect = false;
                                            for (int j = 0; j < dataDTO.getOtherBack().size(); j++) {
                                                if (data.get(i).getDicId().equals(dataDTO.getOtherBack().get(j).getDicId())) {
                                                    isSelect = true;
                                                    break;
                                                }
                                            }
                                            if (isSelect) {
                                                data.get(i).setNotCancel(1);
                                            } else {
                                                data.get(i).setNotCancel(0);
                                            }
                                        }


                                    }
                                }
                            }


                        }
                    }


                    childOptionsAdd.addAll(data);
                } else {
                    childOptionsOther.clear();
                    if (type.contains("完善")) {
                        if (data != null) {
                            if (data.size() > 0) {
                                if (dataDTO.getOtherDeduct() != null) {
                                    if (dataDTO.getOtherDeduct().size() > 0) {
                                        for (int i = 0; i < data.size(); i++) {
                                            boolean isSelect = false;
                                            for (int j = 0; j < dataDTO.getOtherDeduct().size(); j++) {
                                                if (data.get(i).getDicId().equals(dataDTO.getOtherDeduct().get(j).getDicId())) {
                                                    isSelect = true;
                                                    break;
                                                }
                                            }
                                            if (isSelect) {
                                                data.get(i).setNotCancel(1);
                                            } else {
                                                data.get(i).setNotCancel(0);
                                            }
                                        }
                                    }
                                }
                            }


                        }
                    }
                    childOptionsOther.addAll(data);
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
     * 获取银行信息
     *
     * @param result
     */
    @Override
    public void getBank(String result) {

        // Looks up the bank for a card number. Only a non-empty result overwrites the bank-name
        // field; an empty or unparsable reply leaves it unchanged.
        HttpParams getHttpParams = HttpUtils.getHttpParams();
        getHttpParams.put("card", result);
        HttpUtils.get(proConText, HttpUrlW.getBank(), getHttpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("获取银行卡接口 = " + response);
                CommonDataResult checkOutOptionsModel = GsonUtils.parseFromJson(response, CommonDataResult.class);
                if (checkOutOptionsModel != null && checkOutOptionsModel.getData() != null
                        && !checkOutOptionsModel.getData().equals("")) {
                    mCheckOutYxmcEt.setText(checkOutOptionsModel.getData());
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
     * 获取表单输入信息
     *
     * @return
     */
    @Override
    public UpdateCheckOutSaveModel.DataDTO saveData() {
        // Builds the request from view text, not from the record, so every calculated value is
        // sent as currently displayed.
        model = new UpdateCheckOutSaveModel.DataDTO();
        UpdateCheckOutSaveModel.DataDTO.InfoDTODTO info = new UpdateCheckOutSaveModel.DataDTO.InfoDTODTO();
        info.setAccountName(mCheckOutTkxmTv.getText().toString());//退款项目
        info.setAccountNumber(mCheckOutYxkhEt.getText().toString());//银行卡号
        // Type 2 sends no deposit refund.
        if (CheckOutType != 2){
            info.setBackDepositMoney(mCheckOutFwyjEt.getText().toString());//房屋押金
        }

        info.setBackMoney(mCheckOutYtjeTv.getText().toString());//应退金额
        info.setBusinessType(businessType);//业务类型
        info.setCheckOutRemark(mCheckOutBzEt.getText().toString());//备注
        // Room-change modes send type 5 with the room-change date; other modes send CheckOutType
        // with the checkout date.
        if (type.equals("修改换房信息") || type.equals("完善换房信息")) {
            info.setCheckOutType(5);
            info.setCheckOutTime(mCheckOutTimeTv.getText().toString());//退房日期
        } else {
            info.setCheckOutTime(mCheckOutTfTimeTv.getText().toString());//退房日期
            info.setCheckOutType(CheckOutType);//退房类型
        }
        info.setCleanMoney(mCheckOutWsfPriceEt.getText().toString());//卫生费
        info.setDeductEnergyMoney(mCheckOutNyfTv.getText().toString());//能源费
        info.setDeductions(mCheckOutQtfTv.getText().toString());//应扣其他费
        info.setExceedDay(mCheckOutCqtsEt.getText().toString());//超期天数
        // A blank overdue amount is sent as "0".
        if (!TextUtils.isEmpty(mCheckOutCqPriceEt.getText().toString())) {
            info.setExceedMoney(mCheckOutCqPriceEt.getText().toString());
        } else {
            info.setExceedMoney("0");
        }

        info.setHousingId(dataDTO.getHousingId());
        info.setLiquidatedDamages(mCheckOutWyjPriceEt.getText().toString());//违约金
        info.setCheckOutId(dataDTO.getCheckOutId());//退房id
        // The handling fee is sent only in room-change modes, and as null when left blank.
        if (type.equals("修改换房信息") || type.equals("完善换房信息")) {
            if (TextUtils.isEmpty(mCheckOutHfsxfEt.getText().toString())) {
                info.setProceduresMoney(null);
            } else {
                info.setProceduresMoney(mCheckOutHfsxfEt.getText().toString());//手续费
            }

        }


        List<TenantsCheckOptionVO> tenantsCheckOptionVOList = new ArrayList<>();
        // Refund rows are copied with a null or blank amount changed to "" and with depositPayType
        // included. The deduction rows below copy the amount as-is and carry no depositPayType.
        for (int i = 0; i < checkOutOptionsAdapter.getData().size(); i++) {
            TenantsCheckOptionVO tenantsCheckOptionVO = new TenantsCheckOptionVO();
            tenantsCheckOptionVO.setBusinessType(checkOutOptionsAdapter.getData().get(i).getBusinessType());
            if (checkOutOptionsAdapter.getData().get(i).getCostMoney() != null) {
                if (!TextUtils.isEmpty(checkOutOptionsAdapter.getData().get(i).getCostMoney())) {
                    tenantsCheckOptionVO.setCostMoney(checkOutOptionsAdapter.getData().get(i).getCostMoney());
                } else {
                    tenantsCheckOptionVO.setCostMoney("");
                }
            } else {
                tenantsCheckOptionVO.setCostMoney("");
            }
            tenantsCheckOptionVO.setCostName(checkOutOptionsAdapter.getData().get(i).getCostName());
            tenantsCheckOptionVO.setCostType(checkOutOptionsAdapter.getData().get(i).getCostType());
            tenantsCheckOptionVO.setDicId(checkOutOptionsAdapter.getData().get(i).getDicId());
            tenantsCheckOptionVO.setIsDeposit(checkOutOptionsAdapter.getData().get(i).getIsDeposit());
            tenantsCheckOptionVO.setDepositPayType(checkOutOptionsAdapter.getData().get(i).getDepositPayType());
            tenantsCheckOptionVOList.add(tenantsCheckOptionVO);
        }
        info.setOtherBack(tenantsCheckOptionVOList);//其他费用(剩余费用list）


        List<TenantsCheckOptionVO> tenantsCheckOptionList = new ArrayList<>();
        for (int i = 0; i < checkOutOtherAdapter.getData().size(); i++) {
            TenantsCheckOptionVO tenantsCheckOptionVO = new TenantsCheckOptionVO();
            tenantsCheckOptionVO.setBusinessType(checkOutOtherAdapter.getData().get(i).getBusinessType());
            tenantsCheckOptionVO.setCostMoney(checkOutOtherAdapter.getData().get(i).getCostMoney());
            tenantsCheckOptionVO.setCostName(checkOutOtherAdapter.getData().get(i).getCostName());
            tenantsCheckOptionVO.setCostType(checkOutOtherAdapter.getData().get(i).getCostType());
            tenantsCheckOptionVO.setDicId(checkOutOtherAdapter.getData().get(i).getDicId());
            tenantsCheckOptionVO.setIsDeposit(checkOutOtherAdapter.getData().get(i).getIsDeposit());
            tenantsCheckOptionList.add(tenantsCheckOptionVO);
        }

        info.setOtherDeduct(tenantsCheckOptionList);//应扣其他费list
        info.setRoomId(dataDTO.getRoomId());//房屋id
        // The stay parts come from fields set by initData or setStayTime, not from the label text.
        info.setStayDay(stayDay);//入住时间差几天
        info.setStayMonth(stayMonth);//入住时间差几个月
        info.setStayTime(mCheckOutRzTimeTv.getText().toString());//入住时间
        info.setStayYear(stayYear);//入住时间差几年
        info.setTenantsId(dataDTO.getTenantsId());//租客id
        info.setTrueBackMoney(mCheckOutStjeTv.getText().toString());//实退金额
        info.setToBeSubmittedMoney(mCheckOutBjTv.getText().toString());//补缴金额
        info.setTransferBank(mCheckOutYxmcEt.getText().toString());//银行名称
        info.setTransferBankOther(mCheckOutKhxEt.getText().toString());//开户行

        EnergyDTODTO energy = new EnergyDTODTO();
        // The energy id is sent only when the record carries an energy object.
        if (dataDTO.getEnergyVO() != null) {
            energy.setEnergyId(dataDTO.getEnergyVO().getEnergyId());//能源ID
        }
        // Delay parts still at -1 are omitted; other energy fields are sent as the displayed
        // strings, blank included.
        if (contentDelayMonths != -1) {
            energy.setContentDelayMonths(contentDelayMonths);//网关延迟月
        }
        if (contentDelayDays != -1) {
            energy.setContentDelayDays(contentDelayDays);//网关延迟天
        }
        energy.setContentFeeTime(mCheckOutWgfTimeTv.getText().toString());//网关时间
        energy.setContentTotolFee(mCheckOutWgfHjPriceEt.getText().toString());//网关合计
        energy.setContentUnitPrice(mCheckOutWgfPriceEt.getText().toString());//网关单价
        energy.setEleLateFee(mCheckOutDfZnjEt.getText().toString());//电费滞纳金
        energy.setEleNowBase(mCheckOutDfBcdsEt.getText().toString());//电费本次底数
        energy.setElePreBase(mCheckOutDfScdsEt.getText().toString());//电费上次底数
        energy.setEleTotolFee(mCheckOutDfHjPriceEt.getText().toString());//电费合计
        energy.setEleUnitPrice(mCheckOutDfDjEt.getText().toString());//电费单价
        energy.setGasLateFee(mCheckOutQfZnjEt.getText().toString());//气费滞纳金
        energy.setGasNowBase(mCheckOutQfBcdsEt.getText().toString());//气费本次底数
        energy.setGasPreBase(mCheckOutQfScdsEt.getText().toString());//气费上次底数
        energy.setGasTotolFee(mCheckOutQfHjPriceEt.getText().toString());//气费合计
        energy.setGasUnitPrice(mCheckOutQfDjEt.getText().toString());//气费单价
        energy.setWaterLateFee(mCheckOutSfZnjEt.getText().toString());//水费滞纳金
        energy.setWaterNowBase(mCheckOutSfBcdsEt.getText().toString());//水费本次底数
        energy.setWaterPreBase(mCheckOutSfScdsEt.getText().toString());//水费上次底数
        energy.setWaterTotolFee(mCheckOutSfHjPriceEt.getText().toString());//水费合计
        energy.setWaterUnitPrice(mCheckOutSfDjEt.getText().toString());//水费单价

        Logger.d("=====0000 " + new Gson().toJson(info));
        model.setInfoDTO(info);
        model.setEnergyDTO(energy);


        return model;

    }


    /**
     * 退房保存
     */
    @Override
    public void checkoutAdd(UpdateCheckOutSaveModel.DataDTO modelData) {
        // Picks the endpoint by mode: update for "修改" modes, perfect for "完善" modes. The server
        // message is toasted, and only code "200" ends the activity through the listener.
        String url = "";
        if (type.equals("修改退房") || type.equals("修改换房信息")) {
            url = HttpUrlW.checkoutUpdate();
        } else if (type.equals("完善退房") || type.equals("完善换房信息")) {
            url = HttpUrlW.checkoutPerfect();
        }
        HttpUtils.post(proConText, url, new Gson().toJson(modelData), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d(type + " = " + response);
                CommonDataResult roomTitleResult = GsonUtils.parseFromJson(response, CommonDataResult.class);
                if (roomTitleResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(roomTitleResult.getMessage());
                if ("200".equals(roomTitleResult.getCode())) {
                    paramsListener.onEndActivity();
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
     * 输入框实时监听
     */
    @Override
    public void setEditTextChanged() {
        // Every field here gets the same watcher and focus handling. The list is kept so
        // setTypeChange and initData can later switch focus on for all of them.
        editTextList = new ArrayList<>();
        editTextList.add(mCheckOutSyfzEt);//剩余房租
        editTextList.add(mCheckOutFwyjEt);//房屋押金
        editTextList.add(mCheckOutSfHjPriceEt);//水费合计
        editTextList.add(mCheckOutDfHjPriceEt);//电费合计
        editTextList.add(mCheckOutQfHjPriceEt);//气费合计
        editTextList.add(mCheckOutWgfHjPriceEt);//网关费合计
        editTextList.add(mCheckOutSfScdsEt);//水费上次底数
        editTextList.add(mCheckOutSfBcdsEt);//水费本次底数
        editTextList.add(mCheckOutSfDjEt);//水费单价
        editTextList.add(mCheckOutSfZnjEt);//水费滞纳金
        editTextList.add(mCheckOutDfScdsEt);//电费上次底数
        editTextList.add(mCheckOutDfBcdsEt);//电费本次底数
        editTextList.add(mCheckOutDfDjEt);//电费单价
        editTextList.add(mCheckOutDfZnjEt);//电费滞纳金
        editTextList.add(mCheckOutQfScdsEt);//气费上次底数
        editTextList.add(mCheckOutQfBcdsEt);//气费本次底数
        editTextList.add(mCheckOutQfDjEt);//气费单价
        editTextList.add(mCheckOutQfZnjEt);//气费滞纳金
        editTextList.add(mCheckOutWgfPriceEt);//网管费单价
        editTextList.add(mCheckOutSyfzkcPriceEt);//剩余租金抵扣
        editTextList.add(mCheckOutHfsxfEt);//换房手续费
        editTextList.add(mCheckOutCqtsEt);//超期天数
        editTextList.add(mCheckOutCqPriceEt);//超期金额
        editTextList.add(mCheckOutWyjPriceEt);//违约金
        editTextList.add(mCheckOutWsfPriceEt);//卫生费
        editTextList.add(mCheckOutYxkhEt);//银行卡号
        editTextList.add(mCheckOutYxmcEt);//银行名称
        editTextList.add(mCheckOutKhxEt);//开户行
        editTextList.add(mCheckOutBzEt);//备注

        for (int i = 0; i < editTextList.size(); i++) {
            setEditInput(editTextList.get(i));
        }

    }

    /**
     * 初始化输入信息
     *
     * @param editText
     */
    @Override
    public void setEditInput(EditText editText) {
        // The card field allows decimal-number input up to 25 characters. Bank name, branch and
        // remark keep their own input type. Every other field is limited to 9 characters of
        // decimal-number input.
        if (editText.getId() == R.id.check_out_yxkh_et) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        } else if (editText.getId() != R.id.check_out_yxmc_et && editText.getId() != R.id.check_out_khx_et && editText.getId()
                != R.id.check_out_bz_et) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }
        editText.addTextChangedListener(setEditTextWatcher(editText));
        // Fields start unfocusable, so a tap reaches the click handler, which in checkout modes
        // shows the choose-a-type dialog until a type is set.
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("修改退房") || type.equals("完善退房")) {
                    setTenantDialog();
                }
            }
        });
        editText.setOnFocusChangeListener(focusChangeListener);

    }

    /**
     * When a field loses focus after a reading edit, this reruns the check with an empty argument.
     * A pair with a blank side is skipped, and a bad pair shows a toast and has one field cleared.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(isShowMsg)) {
                    setCheckDs("");
                }
            }
        }
    };

    /**
     * 输入框内容变化监听
     */
    @SuppressLint("SetTextI18n")
    @Override
    public TextWatcher setEditTextWatcher(EditText editText) {
        return new MoneyTextWatcher() {
            @Override
            public void onTextReady(String s) {
                // Ignores programmatic fills made while initData runs.
                if (!isShowGray) {
                    return;
                }
                switch (editText.getId()) {
                    case R.id.check_out_sf_bcds_et: //水费本次度数
                        // Reading fields record which field changed, then run the silent check and
                        // the utility total; the toast check waits for focus loss or the next
                        // button.
                        isShowMsg = "sfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_scds_et: //水费上次度数
                        isShowMsg = "sfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_dj_et: //水费单价
                    case R.id.check_out_sf_znj_et: //水费滞纳金
                        // Price or late-fee changes recompute the matching utility total directly,
                        // without tagging.
                        setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(),
                                mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(),
                                mCheckOutSfHjPriceEt);
                        break;
                    case R.id.check_out_sf_hj_price_et: //水费合计
                        //能源费用折抵
                        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(),
                                mCheckOutNyfTv);
                        break;
                    case R.id.check_out_df_bcds_et: //电费本次度数
                        isShowMsg = "dfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_df_scds_et: //电费上次度数
                        isShowMsg = "dfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_df_dj_et: //电费单价
                    case R.id.check_out_df_znj_et: //电费滞纳金
                        setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(),
                                mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(),
                                mCheckOutDfHjPriceEt);
                        break;
                    case R.id.check_out_df_hj_price_et: //电费合计
                        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(),
                                mCheckOutNyfTv);
                        break;
                    case R.id.check_out_qf_bcds_et: //气费本次度数
                        isShowMsg = "qfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_scds_et: //气费上次度数
                        isShowMsg = "qfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_dj_et: //气费单价
                    case R.id.check_out_qf_znj_et: //气费滞纳金
                        setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(),
                                mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(),
                                mCheckOutQfHjPriceEt);
                        break;
                    case R.id.check_out_qf_hj_price_et: //气费合计
                        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(),
                                mCheckOutNyfTv);
                        break;
                    case R.id.check_out_wgf_price_et: //网管费单价
                        setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(),
                                mCheckOutWgfHjPriceEt);
                        break;
                    case R.id.check_out_wgf_hj_price_et: //网管费合计
                        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(),
                                mCheckOutNyfTv);
                        break;
                    case R.id.check_out_syfz_et: //剩余房租
                    case R.id.check_out_fwyj_et: //房屋押金
                        // Rent or deposit changes recompute the refund due from both fields plus
                        // the refund rows.
                        setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(),
                                checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
                        break;
                    case R.id.check_out_syfzkc_price_et: //剩余抵扣
                    case R.id.check_out_cq_price_et: //超期费用
                    case R.id.check_out_wyj_price_et: //违约金
                    case R.id.check_out_wsf_price_et: //卫生费
                        // Any of the four deduction fields re-sums the deductions with the
                        // deduction rows.
                        setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                                mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(),
                                checkOutOtherAdapter.getData(), mCheckOutQtfTv);
                        break;
                    case R.id.check_out_cqts_et:
                        setCqPrice();
                        break;
                    case R.id.check_out_hfsxf_et: //手续费
                        setHfsxf();
                        break;
                    case R.id.check_out_yxkh_et:
                        // Each change after the sixth character starts a bank lookup.
                        if (s.length() >= 6) {
                            getBank(s.toString());
                        }
                        break;
                    case R.id.check_out_bz_et:
                        // Counter text only; no limit is applied here.
                        mCheckOutBzCountTv.setText(s.length() + "/300");
                        break;
                    default:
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
    }

    /**
     * et1 is the current reading and et2 the previous one. For "scds", when current is above 0 and
     * previous exceeds it, previous is cleared. For "bcds", when previous is above 0 and current
     * is below it, current is cleared. Example: current 100, previous 120, tag "scds" clears
     * previous and returns false. Blank counts as 0, so it skips the check.
     */
    @Override
    public Boolean checkDs(String ck, EditText et1, EditText et2) {
        double toDouble1 = ConvertUtil.convertToDouble(et1.getText().toString(), 0);
        double toDouble2 = ConvertUtil.convertToDouble(et2.getText().toString(), 0);
        if (ck.equals("scds") && toDouble1 > 0) {
            if (toDouble2 > toDouble1) {
                ToasterUtils.show("上次底数大于了本次底数，请重新输入");
                et2.setText("");
                return false;
            }
        } else if (ck.equals("bcds") && toDouble2 > 0) {
            if (toDouble1 < toDouble2) {
                ToasterUtils.show("本次底数小于了上次底数，请重新输入");
                et1.setText("");
                return false;
            }
        }
        return true;
    }

    @Override
    public void setStayTime() {
        // Finds the years, months and days from check-in to checkout with DateUtils, clamps each
        // negative part to 0, and stores them for saveData. When DateUtils returns null, the old
        // values and label stay.
        long distanceTime = DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), mCheckOutRzTimeTv.getText().toString());
        ContractTime yearMonthDay = DateUtils.calculateDateDeltaYMD(mCheckOutRzTimeTv.getText().toString(),
                mCheckOutTfTimeTv.getText().toString());
        int year = 0;
        int month = 0;
        int day = 0;
        if (yearMonthDay != null) {
            if (yearMonthDay.getYear() > 0) {
                year = yearMonthDay.getYear();
            }
            if (yearMonthDay.getMonth() > 0) {
                month = yearMonthDay.getMonth();
            }
            if (yearMonthDay.getDay() > 0) {
                day = yearMonthDay.getDay();
            }
            stayYear = year;
            stayMonth = month;
            stayDay = day;

            String stayTime = year + "年" + month + "月" + day + "天";
            mCheckOutHjrzTimeTv.setText(stayTime);
        }
    }

    @Override
    public void setQjTime() {
        // Does nothing until a fee month is chosen.
        if (TextUtils.isEmpty(mCheckOutWgfTimeTv.getText().toString())) {
            return;
        }


        Date dataTime = DateUtils.getLastDayOfMonthString(mCheckOutWgfTimeTv.getText().toString(), "yyyy-MM");
        long josnTime = DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), getTime(dataTime));
        // Measures from the fee month to the checkout date and turns it into the delay parts.
        // Example: 0 years, 3 months, 10 days gives delayDays 100, months 3 and days 10, then the
        // network total is recalculated.
        ContractTime yearMonthDay = DateUtils.calculateDateDeltaYMD(mCheckOutWgfTimeTv.getText().toString(),
                mCheckOutTfTimeTv.getText().toString());
        int year = 0;
        int month = 0;
        int day = 0;
        if (yearMonthDay != null) {
            if (yearMonthDay.getYear() > 0) {
                year = yearMonthDay.getYear();
            }
            if (yearMonthDay.getMonth() > 0) {
                month = yearMonthDay.getMonth();
            }
            if (yearMonthDay.getDay() > 0) {
                day = yearMonthDay.getDay();
            }

            String stayTime = year + "年" + month + "月" + day + "天";
            delayDays = (year * 12) * 30 + month * 30 + day;
            contentDelayDays = day;
            contentDelayMonths = (year * 12) + month;

            mCheckOutWgfHjqjTimeTv.setText(stayTime);
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(),
                    mCheckOutWgfHjPriceEt);
        }
    }

    @Override
    public void setCqTime() {
        // When the checkout date is a positive distance past the lease end, overdue days are that
        // span at 30 days a month and 360 a year; otherwise the field is cleared. Example: 1 month
        // 5 days gives 35. Overdue money is recomputed in either case.
        long distanceTime = DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), dataDTO.getLeaseEndtime());
        //违约
        if (distanceTime > 0) {
            ContractTime yearMonthDay = DateUtils.calculateDateDeltaYMD(dataDTO.getLeaseEndtime(), mCheckOutTfTimeTv.getText().toString());
            //年月日换算为天数（每月按30天）
            double dayCount = (yearMonthDay.getYear() * 12 * 30) + (yearMonthDay.getMonth() * 30) + yearMonthDay.getDay();
            mCheckOutCqtsEt.setText(ConvertUtil.roundOne(Double.valueOf(dayCount), 2));
        } else {
            mCheckOutCqtsEt.setText("");
        }
        setCqPrice();
    }

    private ContractTime setTimePick(long josnTime) {
        Logger.d("============= 你的时间 = " + josnTime);
        int year = 0;
        int month = 0;
        int day = 0;
        double yearF = josnTime / 365.0;
        if (yearF >= 1) {
            year = new Double(yearF).intValue();
        }
        double monthF = josnTime % 365;
        if (monthF >= 30) {
            double monthSet = monthF / 30.0;
            if (monthSet >= 1) {
                month = new Double(monthSet).intValue();
            }
            double daySet = monthF % 30;
            if (daySet >= 1) {
                day = new Double(daySet).intValue();
            }
        } else if (monthF >= 1) {
            day = new Double(monthF).intValue();
        }
        return new ContractTime(year, month, day);
    }

    /**
     * Mirrors the fee into the label, then subtracts it as the fourth term of the net refund.
     */
    private void setHfsxf() {
        mCheckOutHfsxfTv.setText(mCheckOutHfsxfEt.getText().toString());
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(),
                mCheckOutQtfTv.getText().toString(), mCheckOutHfsxfEt.getText().toString(), mCheckOutStjeTv);
    }

    //超期金额 = 月租 / 30 * 超期天数
    @Override
    public void setCqPrice() {
        // Overdue money is monthly rent / 30 × days, so 3000 rent and 15 days gives 1500. Zero or
        // blank days clear the field instead of writing 0.
        double a1 = ConvertUtil.convertToDouble(mCheckOutCqtsEt.getText().toString(), 0);
        double a2 = ConvertUtil.convertToDouble(dataDTO.getLeasePrice(), 0);
        double setValue = (a2 / 30) * a1;
        if (a1 == 0) {
            mCheckOutCqPriceEt.setText("");
        } else {
            mCheckOutCqPriceEt.setText(ConvertUtil.roundOne(Double.valueOf(setValue), 2));
        }
    }

    //水电气合计计算规则
    @Override
    public void setHjPrice(String etA, String etB, String etC, String etD, EditText etSet) {
        //(本次底数-上次底数)*单价+滞纳金
        double a1 = ConvertUtil.convertToDouble(etA, 0);
        double a2 = ConvertUtil.convertToDouble(etB, 0);
        double a3 = ConvertUtil.convertToDouble(etC, 0);
        double a4 = ConvertUtil.convertToDouble(etD, 0);
        double setValue;
        if ((a2 > a1) || TextUtils.isEmpty(etA) || TextUtils.isEmpty(etB)) {
            setValue = a4 + 0;
        } else {
            setValue = a4 + ((a1 - a2) * a3);
        }
        etSet.setText(ConvertUtil.roundOne(Double.valueOf(setValue), 2));
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
    }

    //网管费合计计算规则
    @Override
    public void setHjPriceOne(String etA, String etB, EditText etSet) {
        // The total is delayDays × unit price / 30 and does not depend on the label text. Example:
        // 425 days at 60 gives 850.
        double a3 = ConvertUtil.convertToDouble(etB, 0);

        etSet.setText(ConvertUtil.roundOne(Double.valueOf(delayDays * (a3 / 30)), 2));
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(),
                mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
    }

    //应退金额
    @Override
    public void setYtPrice(String etA, String etB, List<TenantsCheckOptionVO> listData, TextView setTv) {

        // Types 1 and 6 add rent, deposit and each refund row's amount (blank counts as 0) with
        // 2-place BigDecimal sums; with a non-normal deposit, depositFreeLimit is subtracted.
        // Example: 500 + 2000 + 100 = 2600, or 1600 with a 1000 limit. Type 2 clears the result.
        // Type 3 adds with no subtraction. Any other code leaves the text as it was.
        if (CheckOutType == 1 || CheckOutType == 6) {
            double a1 = ConvertUtil.convertToDouble(etA, 0);
            double a2 = ConvertUtil.convertToDouble(etB, 0);

            //正常押金处理
            String fyjMoney = "0";
            if (depositPayType == 0) {
                //剩余租金 + (房屋押金 + 剩余费用)
                String allMoney = 0 + "";//集合之和
                if (!listData.isEmpty()) {
                    allMoney = "0";
                    for (int i = 0; i < listData.size(); i++) {
                        String money = TextUtils.isEmpty(listData.get(i).getCostMoney()) ? "0" : listData.get(i).getCostMoney();
                        allMoney = BigDecimalUtils.add(allMoney, money, 2);
                    }
                }
                fyjMoney = BigDecimalUtils.add(BigDecimalUtils.add(a1 + "", a2 + "", 2), allMoney, 2);
                setTv.setText(fyjMoney);

            } else {
                //剩余租金 + (房屋押金 + 剩余费用 - 免押余额)
                String allMoney = 0 + "";//集合之和
                if (!listData.isEmpty()) {
                    allMoney = "0";
                    for (int i = 0; i < listData.size(); i++) {
                        String money = TextUtils.isEmpty(listData.get(i).getCostMoney()) ? "0" : listData.get(i).getCostMoney();
                        allMoney = BigDecimalUtils.add(allMoney, money, 2);
                    }
                }
                String zj = BigDecimalUtils.add(BigDecimalUtils.add(a1 + "", a2 + "", 2), allMoney, 2);
                fyjMoney = BigDecimalUtils.sub(zj, dataDTO.getDepositFreeLimit() + "", 2);
                setTv.setText(fyjMoney);


            }

        } else if (CheckOutType == 2) {
            setTv.setText("");
        } else if (CheckOutType == 3) {
            //违约
            double a1 = ConvertUtil.convertToDouble(etA, 0);
            double a2 = ConvertUtil.convertToDouble(etB, 0);
            //剩余租金 + (房屋押金 + 剩余费用)
            String allMoney = 0 + "";//集合之和
            if (!listData.isEmpty()) {
                allMoney = "0";
                for (int i = 0; i < listData.size(); i++) {
                    String money = TextUtils.isEmpty(listData.get(i).getCostMoney()) ? "0" : listData.get(i).getCostMoney();
                    allMoney = BigDecimalUtils.add(allMoney, money, 2);
                }
            }
            setTv.setText(BigDecimalUtils.add(BigDecimalUtils.add(a1 + "", a2 + "", 2), allMoney, 2));

        }


        // Whatever branch ran, the net refund is recalculated from the displayed figures.
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(),
                mCheckOutQtfTv.getText().toString(), mCheckOutHfsxfEt.getText().toString(), mCheckOutStjeTv);

    }

    //能源费
    @Override
    public void setNyfPrice(String etA, String etB, String etC, String etD, TextView setTv) {
        double a1 = ConvertUtil.convertToDouble(etA, 0);
        double a2 = ConvertUtil.convertToDouble(etB, 0);
        double a3 = ConvertUtil.convertToDouble(etC, 0);
        double a4 = ConvertUtil.convertToDouble(etD, 0);

        // The four totals are added as doubles, turned into text, then parsed back for rounding.
        String allMoney = a1 + a2 + a3 + a4 + "";

        setTv.setText(ConvertUtil.roundOne(Double.valueOf(allMoney), 2));

        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(),
                mCheckOutQtfTv.getText().toString(), mCheckOutHfsxfEt.getText().toString(), mCheckOutStjeTv);
    }

    //其他费用
    @Override
    public void setOtherPrice(String etA, String etB, String etC, String etD, List<TenantsCheckOptionVO>
            listData, TextView setTv) {
        // Adds the four deduction fields and every row's amount. When all four fields are empty
        // and the rows sum to 0, the result is blank rather than 0. Example: 1500 + 50 + 200 rows
        // gives 1750.
        double a1 = ConvertUtil.convertToDouble(etA, 0);
        double a2 = ConvertUtil.convertToDouble(etB, 0);
        double a3 = ConvertUtil.convertToDouble(etC, 0);
        double a4 = ConvertUtil.convertToDouble(etD, 0);

        double allMoneyCount = 0;
        //集合和
        if (listData != null) {
            if (listData.size() > 0) {
                for (int i = 0; i < listData.size(); i++) {
                    allMoneyCount += ConvertUtil.convertToDouble(listData.get(i).getCostMoney(), 0);
                }
            }
        }

        double allMoneyCountRun = a1 + a2 + a3 + a4 + allMoneyCount;


        if (etA.equals("") && etB.equals("") && etC.equals("") && etD.equals("") && allMoneyCount == 0) {
            setTv.setText("");
        } else {
            setTv.setText(ConvertUtil.roundOne(Double.valueOf(allMoneyCountRun), 2));
        }


        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(),
                mCheckOutQtfTv.getText().toString(), mCheckOutHfsxfEt.getText().toString(), mCheckOutStjeTv);

    }

    //实退金额
    @Override
    public void setSjPrice(String etA, String etB, String etC, String etD, TextView setTv) {

        // Net refund is refund due minus energy, deductions and handling fee. For the net-refund
        // view, a negative result shows 0 and moves the shortfall to the amount-owed view.
        // Example: 2600 − 115 − 3000 − 0 = −515 gives 0 and 515; 2600 − 115 − 1750 gives 735 and
        // 0.
        double a1 = ConvertUtil.convertToDouble(etA, 0);
        double a2 = ConvertUtil.convertToDouble(etB, 0);
        double a3 = ConvertUtil.convertToDouble(etC, 0);
        double a4 = ConvertUtil.convertToDouble(etD, 0);

        double countMoney = a1 - a2 - a3 - a4;
        setTv.setText(ConvertUtil.roundOne(Double.valueOf(countMoney), 2));
        if (setTv.getId() == R.id.check_out_stje_tv) { //实退金额
            if (countMoney < 0) {
                setTv.setText("0");
                mCheckOutBjTv.setText(ConvertUtil.roundOne(Double.valueOf(Math.abs(countMoney)), 2));
            } else {
                setTv.setText(ConvertUtil.roundOne(Double.valueOf(countMoney), 2));
                mCheckOutBjTv.setText("0");
            }
        }
    }

    /**
     * 打开摄像头权限
     */
    @Override
    public void checkPhonePermissions(int act) {
        // Asks for camera and both storage permissions. Only act 2 does anything once all are
        // granted; any refusal shows a toast.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.CAMERA, Manifest.permission
                                .WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (act == 2) {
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
     * 扫码识别银行卡
     */
    @Override
    public void scanBankCard() {
        // Mode 1 is passed to the scanner. No activity result is read here; card data comes back
        // to getBankCard as a BankResultEvent.
        Intent intent = new Intent(proConText, ScanIdActivity.class);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    //银行卡信息返回
    @Subscribe
    public void getBankCard(BankResultEvent bankResultEvent) {
        // Runs under EventBus's default thread mode, on the posting thread. Setting the number
        // also fires the card watcher, which may start a lookup that overwrites the bank name.
        mCheckOutYxmcEt.setText(bankResultEvent.getName());
        mCheckOutYxkhEt.setText(bankResultEvent.getNumber());

    }

    ///////底数校验
    public void setCheckDs(String str) {
        // An empty argument comes from focus loss: if either reading of the tagged pair is blank,
        // it returns without checking. A non-empty argument comes from the next button and always
        // checks. A failed check keeps the toast and cleared field; a pass refreshes the total. An
        // empty or unknown tag skips straight to setCheckDsHj.
        boolean isTrue = true;
        switch (isShowMsg) {
            case "sfbcds":
            case "sfscds":
                if (str.equals("") && (TextUtils.isEmpty(mCheckOutSfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutSfScdsEt.getText().toString()))) {
                    return;
                } else {
                    isTrue = checkDs(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                }
                break;
            case "dfbcds":
            case "dfscds":
                if (str.equals("") && (TextUtils.isEmpty(mCheckOutDfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutDfScdsEt.getText().toString()))) {
                    return;
                } else {
                    isTrue = checkDs(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                }
                break;
            case "qfbcds":
            case "qfscds":
                if (str.equals("") && (TextUtils.isEmpty(mCheckOutQfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutQfScdsEt.getText().toString()))) {
                    return;
                } else {
                    isTrue = checkDs(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                }
                break;
        }
        if (isTrue) {
            setCheckDsHj();
        }
    }


    /**
     * Same rule as checkDs but with no toast and no clearing, for checks that run on every
     * keystroke.
     */
    private Boolean checkDsB(String ck, EditText et1, EditText et2) {
        double toDouble1 = ConvertUtil.convertToDouble(et1.getText().toString(), 0);
        double toDouble2 = ConvertUtil.convertToDouble(et2.getText().toString(), 0);
        if (ck.equals("scds") && toDouble1 > 0) {
            if (toDouble2 > toDouble1) {
                return false;
            }
        } else if (ck.equals("bcds") && toDouble2 > 0) {
            if (toDouble1 < toDouble2) {
                return false;
            }
        }
        return true;
    }


    /**
     * Resets isNext to true, then for the tagged utility stores the silent check result and
     * recomputes that utility's total. An unknown tag leaves isNext true.
     */
    public void setCheckDsHj() {
        //底数核实通过
        isNext = true;
        String typeName = "";
        switch (isShowMsg) {
            case "sfbcds":
            case "sfscds":
                typeName = "水费";
                break;
            case "dfbcds":
            case "dfscds":
                typeName = "电费";
                break;
            case "qfbcds":
            case "qfscds":
                typeName = "气费";
                break;
        }
        switch (typeName) {
            case "水费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(),
                        mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(),
                        mCheckOutSfHjPriceEt);
                break;
            case "电费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(),
                        mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(),
                        mCheckOutDfHjPriceEt);
                break;
            case "气费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(),
                        mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(),
                        mCheckOutQfHjPriceEt);
                break;
        }
    }

    //选择器监听事件

    CheckOutOptionsChooseConfirmListener deliverConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        // Replaces the selection with the dialog's list. Rows no longer chosen are removed,
        // walking backwards so removals do not shift the indexes still to visit, but rows with
        // isDeposit 1 are always kept. Newly chosen catalogue rows missing from the adapter are
        // appended, then the refund due is recomputed.
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> data, List<String> selectId) {
            selectDicId = selectId;
            for (int j = checkOutOptionsAdapter.getData().size() - 1; j >= 0; j--) {
                if (!selectDicId.contains(checkOutOptionsAdapter.getData().get(j).getDicId())) {
                    if (checkOutOptionsAdapter.getData().get(j).getIsDeposit() != 1) {
                        checkOutOptionsAdapter.getData().remove(j);
                    }
                }
            }
            for (int i = 0; i < data.size(); i++) {
                if (selectDicId.contains(data.get(i).getDicId())) {
                    boolean isSelect = false;
                    for (int j = 0; j < checkOutOptionsAdapter.getData().size(); j++) {
                        if (checkOutOptionsAdapter.getData().get(j).getDicId().equals(data.get(i).getDicId())) {
                            isSelect = true;
                            break;
                        }
                    }

                    if (!isSelect) {
                        checkOutOptionsAdapter.getData().add(data.get(i));
                    }

                }
            }
            checkOutOptionsAdapter.notifyDataSetChanged();
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(),
                    checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
        }
    };


    //其他输入框点击监听
    CheckOutOptionsAdapter.AttentionClickListener attentionClickListener = new CheckOutOptionsAdapter.AttentionClickListener() {
        @Override
        public void callBack(String msg, int position, String value) {
            // Delete bails out on a bad position, drops the row's dicId from the selection,
            // removes the row and recomputes the refund due.
            if (msg.equals("删除")) {
                if (position == -1 || checkOutOptionsAdapter.getData().size() <= position) {
                    return;
                }
                for (int i = 0; i < selectDicId.size(); i++) {
                    if (selectDicId.get(i).equals(checkOutOptionsAdapter.getData().get(position).getDicId())) {
                        selectDicId.remove(i);
                    }
                }

                if (position != -1) {
                    if (checkOutOptionsAdapter.getData().size() > position) {
                        checkOutOptionsAdapter.getData().remove(position);
                        checkOutOptionsAdapter.notifyItemRemoved(position);
                        checkOutOptionsAdapter.notifyItemRangeChanged(position, checkOutOptionsAdapter.getData().size());
                    }
                }
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(),
                        checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            } else if (msg.equals("焦点")) {
                if (type.equals("修改退房") || type.equals("完善退房")) {
                    setTenantDialog();
                }
            } else if (msg.equals("输入")) {
                // Typed amounts are stored on the row rounded to 2 places before the refund due is
                // recomputed.
                checkOutOptionsAdapter.getData().get(position).setCostMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(value, 0), 2));
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(),
                        checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            }
        }
    };


    //选择器监听事件

    CheckOutOptionsChooseConfirmListener deliverOtherConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> data, List<String> selectId) {
            // Same sync as the refund dialog, except no row is exempt from removal; it ends by
            // recomputing deductions.
            selectOtherId = selectId;
            for (int j = checkOutOtherAdapter.getData().size() - 1; j >= 0; j--) {
                if (!selectOtherId.contains(checkOutOtherAdapter.getData().get(j).getDicId())) {
                    checkOutOtherAdapter.getData().remove(j);
                }
            }
            for (int i = 0; i < data.size(); i++) {
                if (selectOtherId.contains(data.get(i).getDicId())) {
                    boolean isSelect = false;
                    for (int j = 0; j < checkOutOtherAdapter.getData().size(); j++) {
                        if (checkOutOtherAdapter.getData().get(j).getDicId().equals(data.get(i).getDicId())) {
                            isSelect = true;
                            break;
                        }
                    }

                    if (!isSelect) {
                        checkOutOtherAdapter.getData().add(data.get(i));
                    }

                }
            }
            checkOutOtherAdapter.notifyDataSetChanged();
            setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                    mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(),
                    checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }
    };


    //其他输入框点击监听
    CheckOutOptionsOtherAdapter.AttentionClickListener attentionOtherClickListener = new CheckOutOptionsOtherAdapter
            .AttentionClickListener() {
        @Override
        public void callBack(String msg, int position) {
            // Delete mirrors the refund adapter but recomputes deductions. The input message only
            // recomputes; the typed value is not written to the row here.
            if (msg.equals("删除")) {
                if (position == -1 || checkOutOtherAdapter.getData().size() <= position) {
                    return;
                }
                for (int i = 0; i < selectOtherId.size(); i++) {
                    if (selectOtherId.get(i).equals(checkOutOtherAdapter.getData().get(position).getDicId())) {
                        selectOtherId.remove(i);
                    }
                }

                if (position != -1) {
                    if (checkOutOtherAdapter.getData().size() > position) {
                        checkOutOtherAdapter.getData().remove(position);
                        checkOutOtherAdapter.notifyItemRemoved(position);
                        checkOutOtherAdapter.notifyItemRangeChanged(position, checkOutOtherAdapter.getData().size());
                    }
                }
                setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                        mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(),
                        checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            } else if (msg.equals("焦点")) {
                if (type.equals("修改退房") || type.equals("完善退房")) {
                    setTenantDialog();
                }
            } else if (msg.equals("输入")) {
                setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                        mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(),
                        checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            }
        }
    };


    @Override
    public void onDestroy() {
        // Unregisters from the bus so no BankResultEvent reaches this fragment after it is
        // destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Stay parts sent by saveData; they start at 0 and are set by initData in checkout modes or by
     * setStayTime.
     */
    private int stayYear = 0;
    private int stayMonth = 0;
    private int stayDay = 0;

    /**
     * Gate for the next button. setCheckDsHj clears it when a silent reading check fails, and the
     * next-button branch sets it back after one rerun.
     */
    public Boolean isNext = true;
}
