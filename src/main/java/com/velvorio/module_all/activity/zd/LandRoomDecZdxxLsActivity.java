/*
 * Lets a user settle one receivable bill and record its receipt. The bill data comes from an
 * intent extra or, if that is absent, from the updateIncomeBefore request; initData then fills the
 * amounts and four selectable lists: deposits, vouchers, arrears others owe the company, and
 * arrears the company owes others. ysfzPrice (final money minus service fee) is the base that the
 * watchers, the quick-fill buttons and bcssPrice use to work out the amount received this time, as
 * the user types or toggles list items. The save button goes through checkRequired, an optional
 * dialog and eventData, which either opens QtgTenantPipelineActivity (isFinance 1) or posts to
 * updateIncomePay. The pay-code button builds the same request and asks the server for a QR code.
 * EventBus subscribers close the screen on a matching EventBusModel or on a QrCodeEvent of type
 * "finish".
 */
package com.velvorio.module_all.activity.zd;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.activity.PayCodeActivity;
import com.velvorio.listeners.LandRoomDecZdxxLsListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.LandRoomDecZdxxLsDjAdapter;
import com.velvorio.module_all.adapter.LandRoomDecZdxxLsDjqAdapter;
import com.velvorio.module_all.adapter.LandRoomDecZdxxLsQkAdapter;
import com.velvorio.module_all.bean.QrCodeBean;
import com.velvorio.module_all.body.QrCodeBody;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.event.QrCodeEvent;
import com.velvorio.module_qtg.business.room.bill_record.QtgTenantPipelineActivity;
import com.velvorio.module_zz.model.ArrearsByFinanceDTO;
import com.velvorio.module_zz.model.ArrearsRecordByBillDTO;
import com.velvorio.module_zz.model.ArrearsRecordByBillVO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EarnestByFinanceDTO;
import com.velvorio.module_zz.model.EarnestByIncomeVO;
import com.velvorio.module_zz.model.EditorFinanceDTO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.IncomeUpdateStatusDTO;
import com.velvorio.module_zz.model.IncomeUpdateStatusVO;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.VouchersByFinanceDTO;
import com.velvorio.module_zz.model.VouchersToIncomeVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ArithmeticUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 界面描述：收款生成流水
 */

public class LandRoomDecZdxxLsActivity extends BaseActivity implements View.OnClickListener, LandRoomDecZdxxLsListener, TenantDialogOneListener {

    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView tvYxqTime;
    private TextView tvYsfzPrice;
    private TextView tvFwfPrice;
    private TextView tvYsfy;
    private TextView skztTitleTv;
    private LinearLayout skztLl;
    /**
     * The three payment-status buttons, in the order fully received, partly received, unpaid;
     * setSkStateListTextView indexes them in this order.
     */
    private RoundTextView rtYsw, rtYsbf, rtWs;
    private TextView skztTv;
    private LinearLayout llYsbf;
    /**
     * Amount received this time. Typing here drives payWatcher, which fills etSyqk and
     * tvBcssPrice.
     */
    private EditText etBcsk;
    private RoundTextView rtv50, rtv2000;
    /**
     * Remaining debt. initData disables it, so only payWatcher writes it during normal use.
     */
    private EditText etSyqk;
    private TextView dqPriceTv;
    private LinearLayout llSyhkLl;
    private TextView tvSyhkTime;
    private LinearLayout llSyhkTypeLl;
    private TextView syhkType0, syhkType1, syhkType2, syhkType3;
    private LinearLayout llYsw;
    private LinearLayout llYswContent;
    private LinearLayout llDjq;
    private TextView tvDjq;
    private RecyclerView rvDjq;
    private LinearLayout llDj;
    private RecyclerView rvDj;
    private LinearLayout llDjqk;
    private RecyclerView rvDjqk;
    private LinearLayout llQk;
    private TextView tvQk;
    private RecyclerView rvQk;
    /**
     * Total received this time. Both eventData and the pay-code request parse this text back into
     * a number, so it must always hold a plain numeric string.
     */
    private TextView tvBcssPrice;
    private TextView tvFwfContent;
    private TextView textDec;
    private ImageView ivSelect;
    /**
     * True while textDec shows the long explanation from getContent; the iv_select click flips it
     * and swaps in getContentT.
     */
    private boolean isShow = true;
    private RoundTextView rtCancel, rtSave;
    private List<RoundTextView> skStateList;
    private List<RoundTextView> rtvList;
    private TimePickerView timePickerView;
    private String incomeId, type;
    /**
     * Null until filled from the "IncomeUpdateStatusVO" extra or from the updateIncomeBefore
     * response; initData and both watchers do nothing while it is null.
     */
    private IncomeUpdateStatusVO.DataDTO dataDTO = null;
    private LandRoomDecZdxxLsDjAdapter decZdxxLsAdapter;
    /**
     * These four lists are the adapters' backing lists. initData clears and refills them in place
     * and then notifies the adapter, so they must never be reassigned.
     */
    private List<EarnestByIncomeVO> earnestByIncomeVOS = new ArrayList<>();
    private List<VouchersToIncomeVO> vouchersToIncomeVOS = new ArrayList<>();
    /**
     * arrearType 1 entries ("他人欠公司"), shown in rvQk.
     */
    private List<ArrearsRecordByBillVO> arrearsRecordByBillVOS = new ArrayList<>();
    /**
     * arrearType 2 entries ("公司欠他人"), shown in rvDjqk.
     */
    private List<ArrearsRecordByBillVO> arrearsRecordByDjqkBillVOS = new ArrayList<>();
    private LandRoomDecZdxxLsDjqAdapter decZdxxLsDjqAdapter;
    private LandRoomDecZdxxLsQkAdapter decZdxxLsQkAdapter;
    private LandRoomDecZdxxLsQkAdapter decZdxxLsDjqkAdapter;
    /**
     * payStatus starts from the intent, but initView overwrites it: incoming 1 or 2 becomes 3
     * through setSkStateListTextView(0), and incoming 3 becomes 1. The status buttons then change
     * it again. businessType is only forwarded in requests.
     */
    private int payStatus, businessType; // 收款状态：1未收 2部分收 3已收
    private String roomId;
    /**
     * 0 or 1. It is set just before eventData on the save path; the pay-code path sends whatever
     * value it holds, which is 0 until a save attempt sets it.
     */
    private int isFinance;
    MoneyTextWatcher payWatcher = new MoneyTextWatcher() {
        // Runs for each edit of etBcsk. It keeps the typed amount at or below ysfzPrice, sets the
        // remaining debt to ysfzPrice minus the typed amount, and shows typed amount plus service
        // fee as the total. Example: ysfzPrice 3000, fee 100, typed 1200 gives etSyqk 1800 and a
        // total of 1300.
        @Override
        public void onTextReady(String text) {
            if (dataDTO == null) {
                return;
            }
            if (!TextUtils.isEmpty(text)) {
                if (ConvertUtil.convertToDouble(text, 0) > ysfzPrice) {
                    // Clearing the field runs this watcher again with empty text, and that inner
                    // call skips everything. The outer call then goes on, so the total falls back
                    // to 0 plus the service fee.
                    etBcsk.setText("");
                    etSyqk.setText("");
                    ToasterUtils.show("本次收款不能大于应付金额");
                } else {
                    etSyqk.setText(ConvertUtil.roundOne(ArithmeticUtils.sub(ysfzPrice, TextStringUtils.getMoney(etBcsk)), 2));
                }
                // The fee is read back from its TextView, not from dataDTO. When the incoming
                // status is 2 it is 0, because initView zeroes serviceMoney.
                Double fwf = ConvertUtil.convertToDouble(tvFwfPrice.getText().toString(), 0);
                Double bcss = ConvertUtil.convertToDouble(etBcsk.getText().toString(), 0) + fwf;
                tvBcssPrice.setText(ConvertUtil.roundOne(bcss, 2));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    MoneyTextWatcher arrearWatcher = new MoneyTextWatcher() {
        @Override
        public void onTextReady(String text) {
            if (dataDTO == null) {
                return;
            }
            // payWatcher is detached around the setText. Otherwise it would react to this
            // programmatic change and write etSyqk again, and the two fields would keep
            // overwriting each other.
            etBcsk.removeTextChangedListener(payWatcher);
            etBcsk.setText(TextStringUtils.subZeroAndDot(ArithmeticUtils.sub(ysfzPrice, TextStringUtils.getMoney(etSyqk)) + ""));
            etBcsk.addTextChangedListener(payWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_room_dec_zdxx_ls_qtg;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        // When the extra is missing, dataDTO stays null and the server fetch below supplies it.
        dataDTO = (IncomeUpdateStatusVO.DataDTO) getIntent().getSerializableExtra("IncomeUpdateStatusVO");
        incomeId = getIntent().getStringExtra("incomeId");
        roomId = getIntent().getStringExtra("roomId");
        type = getIntent().getStringExtra("type");
        businessType = getIntent().getIntExtra("businessType", 0);
        // A missing "payStatus" extra is treated as 3 (already received).
        payStatus = getIntent().getIntExtra("payStatus", 3);
        // For an incoming partial status the service fee is zeroed first. ysfzPrice then equals
        // the final money and the fee adds nothing to the total. This step uses the extra directly
        // and comes before any null check.
        if (payStatus == 2) {
            dataDTO.setServiceMoney(0.0);
        }

        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        tvYxqTime = findViewById(R.id.tv_yxq_time);
        tvYsfzPrice = findViewById(R.id.tv_ysfz_price);
        tvFwfPrice = findViewById(R.id.tv_fwf_price);
        tvYsfy = findViewById(R.id.tv_ysfy);
        skztTitleTv = findViewById(R.id.skzt_title_tv);
        skztLl = findViewById(R.id.skzt_ll);
        rtYsw = findViewById(R.id.rt_ysw);
        rtYsbf = findViewById(R.id.rt_ysbf);
        rtWs = findViewById(R.id.rt_ws);
        skztTv = findViewById(R.id.skzt_tv);
        llYsbf = findViewById(R.id.ll_ysbf);
        etBcsk = findViewById(R.id.et_bcsk);
        rtv50 = findViewById(R.id.rtv_50);
        rtv2000 = findViewById(R.id.rtv_2000);
        etSyqk = findViewById(R.id.et_syqk);
        dqPriceTv = findViewById(R.id.dq_price_tv);
        llSyhkLl = findViewById(R.id.ll_syhk_ll);
        tvSyhkTime = findViewById(R.id.tv_syhk_time);
        llSyhkTypeLl = findViewById(R.id.ll_syhk_type_ll);
        syhkType0 = findViewById(R.id.syhk_type_0);
        syhkType1 = findViewById(R.id.syhk_type_1);
        syhkType2 = findViewById(R.id.syhk_type_2);
        syhkType3 = findViewById(R.id.syhk_type_3);
        llYsw = findViewById(R.id.ll_ysw);
        llYswContent = findViewById(R.id.ll_ysw_content);
        llDjq = findViewById(R.id.ll_djq);
        tvDjq = findViewById(R.id.tv_djq);
        rvDjq = findViewById(R.id.rv_djq);
        llDj = findViewById(R.id.ll_dj);
        rvDj = findViewById(R.id.rv_dj);
        llDjqk = findViewById(R.id.ll_djqk);
        rvDjqk = findViewById(R.id.rv_djqk);
        llQk = findViewById(R.id.ll_qk);
        tvQk = findViewById(R.id.tv_qk);
        rvQk = findViewById(R.id.rv_qk);
        tvBcssPrice = findViewById(R.id.tv_bcss_price);
        tvFwfContent = findViewById(R.id.tv_fwf_content);
        textDec = findViewById(R.id.text_dec);
        ivSelect = findViewById(R.id.iv_select);
        rtCancel = findViewById(R.id.rt_cancel);
        rtSave = findViewById(R.id.rt_save);
        LinearLayout llBottom = findViewById(R.id.ll_bottom);
        LinearLayout llPayCodeBottom = findViewById(R.id.ll_pay_code_bottom);
        LinearLayout llPayCode = findViewById(R.id.ll_pay_code);

        // Only the exact type "save" shows the cancel/save bar; any other value, or none, shows
        // the pay-code bar instead.
        if (!TextUtils.isEmpty(type) && "save".equals(type)) {
            llBottom.setVisibility(View.VISIBLE);
            llPayCodeBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.GONE);
            llPayCodeBottom.setVisibility(View.VISIBLE);
        }
        setTitle("收款生成流水");
        // Every listed view reports to this activity's onClick, which tells them apart by view id.
        setOnclickListeners(this, rtYsw, rtYsbf, rtWs, ivSelect, llSyhkLl, syhkType0, syhkType1, syhkType2, syhkType3, rtCancel, rtSave, rtv50, rtv2000, llPayCode);
        skStateList = new ArrayList<>();
        skStateList.add(rtYsw);
        skStateList.add(rtYsbf);
        skStateList.add(rtWs);
        // Quick-fill buttons: index 0 fills half of ysfzPrice, index 1 fills a fixed 2000.
        rtvList = new ArrayList<>();
        rtvList.add(rtv50);
        rtvList.add(rtv2000);
        textDec.setText(getContent());
        // Quick repayment-date buttons. Index i here matches date(i+1), both in onClick and in
        // clickSelectTime.
        syhkTypeViewList = new ArrayList<>();
        syhkTypeViewList.add(syhkType0);
        syhkTypeViewList.add(syhkType1);
        syhkTypeViewList.add(syhkType2);
        syhkTypeViewList.add(syhkType3);
        // pickTimeSetListener is a field initializer, so it already exists even though it is
        // declared further down. The picker must be built before ll_syhk_ll can be clicked.
        timePickerView = initCustomTimePicker(pickTimeSetListener);// 获取日期
        // Computes date1..date4 once. setLeaveTime compares dates by reference, so these same
        // objects must be the ones passed in from onClick.
        initDate();
        // Each adapter gets this activity as its LandRoomDecZdxxLsListener, so item taps arrive in
        // setOnClickResultListener.
        decZdxxLsAdapter = new LandRoomDecZdxxLsDjAdapter(R.layout.adapter_land_room_dec_zdxx_ls_item, earnestByIncomeVOS, this);
        rvDj.setLayoutManager(new LinearLayoutManager(this));
        rvDj.setAdapter(decZdxxLsAdapter);
        decZdxxLsDjqAdapter = new LandRoomDecZdxxLsDjqAdapter(R.layout.adapter_land_room_dec_zdxx_ls_item, vouchersToIncomeVOS, this);
        rvDjq.setLayoutManager(new LinearLayoutManager(this));
        rvDjq.setAdapter(decZdxxLsDjqAdapter);
        // The label passed here is the name setOnClickResultListener matches against to find which
        // list was tapped.
        decZdxxLsDjqkAdapter = new LandRoomDecZdxxLsQkAdapter(R.layout.adapter_land_room_dec_zdxx_ls_item, arrearsRecordByDjqkBillVOS, this, "公司欠他人");
        rvDjqk.setLayoutManager(new LinearLayoutManager(this));
        rvDjqk.setAdapter(decZdxxLsDjqkAdapter);
        decZdxxLsQkAdapter = new LandRoomDecZdxxLsQkAdapter(R.layout.adapter_land_room_dec_zdxx_ls_item, arrearsRecordByBillVOS, this, "他人欠公司");
        rvQk.setLayoutManager(new LinearLayoutManager(this));
        rvQk.setAdapter(decZdxxLsQkAdapter);
        // Incoming 1 hides the "unpaid" button. Both 1 and 2 preselect "fully received", which
        // sets payStatus to 3 and shows the fully-received section.
        if (payStatus == 1) {
            rtWs.setVisibility(View.GONE);
            setSkStateListTextView(0);
        } else if (payStatus == 2) {
            setSkStateListTextView(0);
        } else if (payStatus == 3) {
            // Already received: the status choice is replaced by a read-only text and the save
            // button becomes a "restore to unpaid" action. Setting payStatus to 1 makes saving
            // submit the unpaid status.
            skztLl.setVisibility(View.GONE);
            skztTv.setVisibility(View.VISIBLE);
            llYsw.setVisibility(View.GONE);
            llYsbf.setVisibility(View.GONE);
            rtCancel.setVisibility(View.VISIBLE);
            skztTitleTv.setText("收款状态：");
            rtSave.setText("恢复为未收");
            payStatus = 1;
        }
        // Guarded so that a second register call for the same subscriber cannot happen.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // In this case the initData call just below returns at once; the response handler calls
        // initData again once the data arrives.
        if (dataDTO == null) {
            updateIncomeBefore();
        }
        initData();
    }

    @Override
    public void onClick(View v) {
        // Every click registered in initView ends up here and is told apart by view id.
        switch (v.getId()) {
            case R.id.rt_ysw:
                setSkStateListTextView(0);
                break;
            case R.id.rt_ysbf:
                setSkStateListTextView(1);
                break;
            case R.id.rt_ws:
                setSkStateListTextView(2);
                break;
            // Toggles the explanation between its long and short forms and flips the arrow icon to
            // match.
            case R.id.iv_select:
                if (isShow) {
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = false;
                } else {
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow = true;
                }
                break;
            case R.id.ll_syhk_ll:
                timePickerView.show();
                break;
            // Quick dates pass the stored Date objects themselves so that setLeaveTime's reference
            // check highlights the matching button.
            case R.id.syhk_type_0:
                setLeaveTime(date1);
                break;
            case R.id.syhk_type_1:
                setLeaveTime(date2);
                break;
            case R.id.syhk_type_2:
                setLeaveTime(date3);
                break;
            case R.id.syhk_type_3:
                setLeaveTime(date4);
                break;
            case R.id.rt_cancel:
                finish();
                break;
            // Nothing happens unless checkRequired passes. For unpaid, a positive isfinanceCount
            // shows TenantDialog(18) and stops. For other statuses, user types other than "2" and
            // "3" go straight to eventData with isFinance 1, while "2" and "3" are asked through
            // TenantDialogOne(7), whose answer arrives in setOnClickDialogListener.
            case R.id.rt_save:
                if (checkRequired()) {
                    if (!"2".equals(PreferencesUtils.getString(this, "userType")) && !"3".equals(PreferencesUtils.getString(this, "userType"))) {
                        if (payStatus == 1) {
                            // isfinanceCount is an Integer; a null count is treated like zero, so
                            // the request is sent with isFinance 0.
                            if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {
                                new TenantDialog(18).show(getSupportFragmentManager(), "TenantDialog");
                                return;
                            } else {
                                isFinance = 0;
                            }
                        } else {
                            isFinance = 1;
                        }
                        eventData();
                    } else {
                        if (payStatus == 1) {
                            if (dataDTO.getIsfinanceCount() != null && dataDTO.getIsfinanceCount() > 0) {
                                new TenantDialog(18).show(getSupportFragmentManager(), "TenantDialog");
                                return;
                            } else {
                                isFinance = 0;
                                eventData();
                            }
                        } else {
                            new TenantDialogOne(7, this).show(getSupportFragmentManager(), "TenantDialogOne");
                        }
                    }
                }
                break;
            // Builds the same IncomeUpdateStatusDTO as eventData, wraps it in a QrCodeBody and
            // requests a payment QR code instead of updating the bill directly.
            case R.id.ll_pay_code:
                IncomeUpdateStatusDTO model = new IncomeUpdateStatusDTO();
                EditorFinanceDTO incomeFinanceDTO = new EditorFinanceDTO();
                model.setBusinessType(businessType);
                model.setIncomeId(incomeId);
                model.setPayStatus(payStatus);
                model.setIsFinance(isFinance);
                model.setServiceMoney(dataDTO.getServiceMoney());
                // Only the fully-received status sends the selected deposits, vouchers and
                // arrears; the other statuses send just amounts.
                if (payStatus == 3) {
                    // 定金生成流水
                    if (decZdxxLsAdapter.getData().size() > 0) {
                        List<String> earnestList = new ArrayList<>();
                        List<EarnestByFinanceDTO> earnestByFinanceDTOS = new ArrayList<>();
                        // Only rows whose select flag is set are sent; the ids go into model and
                        // id plus amount pairs into incomeFinanceDTO.
                        for (int i = 0; i < decZdxxLsAdapter.getData().size(); i++) {
                            if (decZdxxLsAdapter.getData().get(i).getSelect()) {
                                EarnestByFinanceDTO earnestByFinanceDTO = new EarnestByFinanceDTO();
                                earnestByFinanceDTO.setEarnestId(decZdxxLsAdapter.getData().get(i).getEarnestId());
                                earnestByFinanceDTO.setEarnestMoney(decZdxxLsAdapter.getData().get(i).getEarnestMoney());
                                earnestList.add(decZdxxLsAdapter.getData().get(i).getEarnestId());
                                earnestByFinanceDTOS.add(earnestByFinanceDTO);
                            }
                        }
                        model.setEarnestList(earnestList);
                        incomeFinanceDTO.setEarnestList(earnestByFinanceDTOS);
                    }
                    // 抵金券生成流水
                    if (decZdxxLsDjqAdapter.getData().size() > 0) {
                        List<String> vouchersList = new ArrayList<>();
                        List<VouchersByFinanceDTO> vouchersByFinanceDTOS = new ArrayList<>();
                        for (int i = 0; i < decZdxxLsDjqAdapter.getData().size(); i++) {
                            if (decZdxxLsDjqAdapter.getData().get(i).getSelect()) {
                                VouchersByFinanceDTO vouchersByFinanceDTO = new VouchersByFinanceDTO();
                                vouchersByFinanceDTO.setFaceValue(decZdxxLsDjqAdapter.getData().get(i).getFaceValue());
                                vouchersByFinanceDTO.setVid(decZdxxLsDjqAdapter.getData().get(i).getVid());
                                vouchersList.add(decZdxxLsDjqAdapter.getData().get(i).getVid());
                                vouchersByFinanceDTOS.add(vouchersByFinanceDTO);
                            }
                        }
                        model.setVouchersList(vouchersList);
                        incomeFinanceDTO.setVouchersList(vouchersByFinanceDTOS);
                    }
                    // 欠账生成流水
                    List<ArrearsRecordByBillDTO> recordList = new ArrayList<>();
                    List<ArrearsByFinanceDTO> arrearsList = new ArrayList<>();
                    if (decZdxxLsQkAdapter.getData().size() > 0) {
                        for (int i = 0; i < decZdxxLsQkAdapter.getData().size(); i++) {
                            if (decZdxxLsQkAdapter.getData().get(i).getSelect()) {
                                ArrearsRecordByBillDTO arrearsRecordByBillDTO = new ArrearsRecordByBillDTO();
                                arrearsRecordByBillDTO.setArrearMoney(decZdxxLsQkAdapter.getData().get(i).getArrearMoney());
                                arrearsRecordByBillDTO.setArrearType(decZdxxLsQkAdapter.getData().get(i).getArrearType()); // 他人欠公司/公司欠他人
                                arrearsRecordByBillDTO.setArrearsId(decZdxxLsQkAdapter.getData().get(i).getArrearsId());
                                arrearsRecordByBillDTO.setRealPayMoney(decZdxxLsQkAdapter.getData().get(i).getRealPayMoney());
                                arrearsRecordByBillDTO.setReturnMoney(decZdxxLsQkAdapter.getData().get(i).getReturnMoney());
                                arrearsRecordByBillDTO.setSurplusArrearMoney(decZdxxLsQkAdapter.getData().get(i).getSurplusArrearMoney());
                                ArrearsByFinanceDTO arrearsByFinanceDTO = new ArrearsByFinanceDTO();
                                arrearsByFinanceDTO.setArrearsId(decZdxxLsQkAdapter.getData().get(i).getArrearsId());
                                arrearsByFinanceDTO.setArrearType(decZdxxLsQkAdapter.getData().get(i).getArrearType());
                                arrearsByFinanceDTO.setReturnMoney(decZdxxLsQkAdapter.getData().get(i).getReturnMoney());
                                recordList.add(arrearsRecordByBillDTO);
                                arrearsList.add(arrearsByFinanceDTO);
                            }
                        }
                    }
                    if (decZdxxLsDjqkAdapter.getData().size() > 0) {
                        for (int i = 0; i < decZdxxLsDjqkAdapter.getData().size(); i++) {
                            if (decZdxxLsDjqkAdapter.getData().get(i).getSelect()) {
                                ArrearsRecordByBillDTO arrearsRecordByBillDTO = new ArrearsRecordByBillDTO();
                                arrearsRecordByBillDTO.setArrearMoney(decZdxxLsDjqkAdapter.getData().get(i).getArrearMoney());
                                arrearsRecordByBillDTO.setArrearType(decZdxxLsDjqkAdapter.getData().get(i).getArrearType());
                                arrearsRecordByBillDTO.setArrearsId(decZdxxLsDjqkAdapter.getData().get(i).getArrearsId());
                                arrearsRecordByBillDTO.setRealPayMoney(decZdxxLsDjqkAdapter.getData().get(i).getRealPayMoney());
                                arrearsRecordByBillDTO.setReturnMoney(decZdxxLsDjqkAdapter.getData().get(i).getReturnMoney());
                                arrearsRecordByBillDTO.setSurplusArrearMoney(decZdxxLsDjqkAdapter.getData().get(i).getSurplusArrearMoney());
                                ArrearsByFinanceDTO arrearsByFinanceDTO = new ArrearsByFinanceDTO();
                                arrearsByFinanceDTO.setArrearsId(decZdxxLsDjqkAdapter.getData().get(i).getArrearsId());
                                arrearsByFinanceDTO.setArrearType(decZdxxLsDjqkAdapter.getData().get(i).getArrearType());
                                arrearsByFinanceDTO.setReturnMoney(decZdxxLsDjqkAdapter.getData().get(i).getReturnMoney());
                                recordList.add(arrearsRecordByBillDTO);
                                arrearsList.add(arrearsByFinanceDTO);
                            }
                        }
                    }
                    if (recordList.size() > 0) {
                        model.setRecordList(recordList);
                    }
                    if (arrearsList.size() > 0) {
                        incomeFinanceDTO.setArrearsList(arrearsList);
                    }
                    // The displayed total includes the service fee, so it is taken off here.
                    // Example: shown 2650 with fee 100 sends realMoney 2550.
                    model.setRealMoney(ConvertUtil.convertToDouble(tvBcssPrice.getText().toString(), 0) - dataDTO.getServiceMoney());
                } else if (payStatus == 2) {
                    // Partial: realMoney is the typed amount, debtMoney the remaining debt, and
                    // refundDate the text shown in tvSyhkTime, which checkRequired ensures is not
                    // empty.
                    model.setRealMoney(ConvertUtil.convertToDouble(etBcsk.getText().toString(), 0));
                    model.setDebtMoney(ConvertUtil.convertToDouble(etSyqk.getText().toString(), 0));
                    model.setRefundDate(tvSyhkTime.getText().toString());
                } else if (payStatus == 1) {
                    model.setRealMoney(ConvertUtil.convertToDouble("0", 0));
                }
                // HttpCallBack wraps each request: Before shows the progress dialog and Finished
                // removes it.
                QrCodeBody qrCodeBody = new QrCodeBody(model, 1, "android");
                HttpUtils.post(this, HttpUrlAll.qrCodePay(), new Gson().toJson(qrCodeBody), new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String content) {
                        QrCodeBean bean = new Gson().fromJson(content, QrCodeBean.class);
                        if (bean == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        // Success is the string code "200"; on success the returned QR URL is
                        // handed to PayCodeActivity as "url", and on any other code the server
                        // message is shown.
                        if ("200".equals(bean.getCode())) {
                            startActivity(new Intent(LandRoomDecZdxxLsActivity.this, PayCodeActivity.class)
                                    .putExtra("url", bean.getData().getQrCodeUrl()));
                        } else {
                            ToasterUtils.show(bean.getMessage());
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
                break;
            case R.id.rtv_50:
                setRtvListTextView(0);
                break;
            case R.id.rtv_2000:
                setRtvListTextView(1);
                break;
        }
    }

    /**
     * 收款状态
     */
    private void setSkStateListTextView(int positions) {
        // Maps the button index to payStatus (0 → 3, 1 → 2, other → 1) and shows either the
        // fully-received lists or the partial-amount inputs, never both.
        if (positions == 0) { // 已收完
            payStatus = 3;
            llYsw.setVisibility(View.VISIBLE);
            llYsbf.setVisibility(View.GONE);
        } else if (positions == 1) { // 已收部分
            payStatus = 2;
            llYsw.setVisibility(View.GONE);
            llYsbf.setVisibility(View.VISIBLE);
        } else { // 未收
            payStatus = 1;
            llYsw.setVisibility(View.GONE);
            llYsbf.setVisibility(View.GONE);
        }
        // Highlights only the chosen button and resets the other two.
        for (int i = 0; i < skStateList.size(); i++) {
            skStateList.get(i).getDelegate().setBackgroundColor(i == positions ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            skStateList.get(i).setTextColor(i == positions ? Color.parseColor("#FFFFFF") : Color.parseColor("#00332B"));
        }
    }

    /**
     * 快捷填写本次收款
     */
    private void setRtvListTextView(int positions) {
        // Setting the text triggers payWatcher, which works out the debt and total. Example:
        // ysfzPrice 3000 fills 1500, leaving debt 1500.
        if (positions == 0) {
            etBcsk.setText(ConvertUtil.roundOne(ysfzPrice / 2, 2));
        } else {
            // The fixed 2000 is refused when the amount due is below it; the toast shows and the
            // highlight stays as it was. Before data loads, ysfzPrice is 0, so this branch always
            // refuses.
            if (2000 > ysfzPrice) {
                ToasterUtils.show("本次收款不能大于应付金额");
                return;
            }
            etBcsk.setText("2000");
        }
        for (int i = 0; i < rtvList.size(); i++) {
            rtvList.get(i).getDelegate().setBackgroundColor(i == positions ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            rtvList.get(i).setTextColor(i == positions ? Color.parseColor("#FFFFFF") : Color.parseColor("#3665C0"));
        }
    }

    /**
     * Long explanation shown while isShow is true: a bold label followed by grey text describing
     * the merged bookkeeping mode, with a 5000 + 200 + 300 = 5500 example.
     */
    private SpannableStringBuilder getContent() {
        TextColorPair textColorPair1 = new TextColorPair("功能说明：", "#00332C");
        TextColorPair textColorPair2 = new TextColorPair("你可以在电脑端“偏好设置”中将流水做账方式修改为合并做账模式【例如：某笔款项房租5000，物业费200，服务费300，合计5500，在系统里自动生成流水的时候就只生成一笔5500元，优点是这样就比较简单也比较好对账。缺点是不大清晰，不利于统计费用】。", "#8A9997");
        return TextStringUtils.getForegroundColorSpan(textColorPair1,
                textColorPair2);
    }

    /**
     * Short form of the same explanation, shown after the arrow is tapped.
     */
    private SpannableStringBuilder getContentT() {
        TextColorPair textColorPair1 = new TextColorPair("功能说明：", "#00332C");
        TextColorPair textColorPair2 = new TextColorPair("你可以在电脑端“偏好设置”中将流水做账方式", "#8A9997");
        return TextStringUtils.getForegroundColorSpan(textColorPair1,
                textColorPair2);
    }

    private List<TextView> syhkTypeViewList;
    /**
     * Set by initDate and used as identity keys by setLeaveTime.
     */
    private Date date1, date2, date3, date4;
    /**
     * Connects the picker's custom layout buttons and its result to this screen;
     * initCustomTimePicker forwards both picker callbacks here.
     */
    PickTimeSetListener pickTimeSetListener = new PickTimeSetListener() {

        @Override
        public void customLayout(View v) {
            TextView tvComplete = v.findViewById(R.id.tv_complete);
            TextView tvClear = v.findViewById(R.id.tv_clear);
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // returnData makes the picker report its current wheel value through
                    // onTimeSelect; then the dialog closes.
                    if (timePickerView != null) {
                        timePickerView.returnData();
                    }
                    timePickerView.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the picker without reporting a value, so the current repayment date
                    // stays as it was.
                    timePickerView.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            setLeaveTime(date);
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    /**
     * 初始化时间选择器
     */
    private TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        // Range runs from January 1 of the current year to December 31 twenty years later;
        // Calendar months are zero-based, so 0 is January and 11 is December.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int y = endDate.get(Calendar.YEAR);
        startDate.set(y, 0, 1);
        endDate.set(y + 20, 11, 31);
        // Only year, month and day wheels are shown, as setType switches off the hour, minute and
        // second wheels. The picker is attached to the activity's content view.
        return new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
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
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    /**
     * 选择时间
     *
     * @param date
     */
    private void setLeaveTime(Date date) {
        // Uses reference equality, not equals, so only the exact objects from initDate match. The
        // same day picked on the wheel does not highlight a quick button.
        if (date == date1) {
            clickSelectTime(0);
        } else if (date == date2) {
            clickSelectTime(1);
        } else if (date == date3) {
            clickSelectTime(2);
        } else if (date == date4) {
            clickSelectTime(3);
        } else {
            for (int i = 0; i < syhkTypeViewList.size(); i++) {
                syhkTypeViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                syhkTypeViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
        // tvSyhkTime is where checkRequired and both request builders read the repayment date
        // from.
        tvSyhkTime.setText(DateUtils.formatDate(date));
    }

    /**
     * Highlights the button at index i with the filled style and resets the other three.
     */
    private void clickSelectTime(int i) {
        for (int j = 0; j < syhkTypeViewList.size(); j++) {
            syhkTypeViewList.get(j).setBackgroundResource(j == i ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            syhkTypeViewList.get(j).setTextColor(Color.parseColor(j == i ? "#ffffff" : "#526663"));
        }
    }

    /**
     * 初始化日期
     */
    private void initDate() {
        // Each date keeps the current time of day, since every Calendar starts from now.
        Calendar calendar0 = Calendar.getInstance();
        int i = calendar0.get(Calendar.DAY_OF_WEEK); //获取当前日期是本周的第几天
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 8 − i lands on the coming
        // Sunday. Example: Wednesday is 4, plus 4 days gives Sunday. On a Sunday today is used.
        if (i != Calendar.SUNDAY) {
            calendar0.add(Calendar.DATE, 8 - i);
        }
        date1 = calendar0.getTime(); // 下周
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives the real length of the month, such as 28 or 29 for February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        date2 = calendar.getTime(); // 本月最后一天
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DATE, 15);
        date3 = calendar1.getTime(); // 15天后
        Calendar calendar2 = Calendar.getInstance();
        // add(MONTH) clamps the day to the target month's length, so the 31st becomes the last day
        // of a shorter month before one day is taken off. Example: the 10th becomes the 9th of
        // next month.
        calendar2.add(Calendar.MONTH, 1); // 一个月后
        calendar2.add(Calendar.DATE, -1); // 再往前一天
        date4 = calendar2.getTime();
    }

    /**
     * Amount due without the service fee; set in initData and 0 until then.
     */
    private double ysfzPrice = 0;

    /**
     * 修改应收前获取默认数据
     */
    private void updateIncomeBefore() {
        // Sends businessType and incomeId as form parameters, not JSON, unlike the other two
        // requests.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("incomeId", incomeId);
        HttpUtils.post(this, HttpUrlW.updateIncomeBefore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String content) {
                Logger.d("修改应收状态前获取默认数据 = " + content);
                IncomeUpdateStatusVO incomeUpdateStatusVO = GsonUtils.parseFromJson(content, IncomeUpdateStatusVO.class);
                if (incomeUpdateStatusVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only code "200" stores the data and fills the screen; any other code shows the
                // server message and leaves dataDTO null.
                if ("200".equals(incomeUpdateStatusVO.getCode())) {
                    dataDTO = incomeUpdateStatusVO.getData();
                    initData();
                } else {
                    ToasterUtils.show(incomeUpdateStatusVO.getMessage());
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
     * 数据赋值
     */
    private void initData() {
        // While dataDTO is null nothing is shown and no watcher is attached. In both start-up
        // paths the watcher is attached exactly once, because the first call returns early when
        // data is still pending.
        if (dataDTO != null) {
            // 收款状态是恢复为未收时，才展示该文案
            if (rtSave.getText().toString().equals("恢复为未收")) {
                skztTv.setText("已付完【" + dataDTO.getPayerName() + " " + dataDTO.getRealPayDate() + "】");
            }
            tvYxqTime.setText(dataDTO.getStartValidDate() + "至" + dataDTO.getEndValidDate());
            // Example: final money 3100 with service money 100 gives ysfzPrice 3000. The total
            // starts at the full 3100 until bcssPrice runs.
            ysfzPrice = dataDTO.getFinalMoney() - dataDTO.getServiceMoney();
            tvYsfzPrice.setText(ConvertUtil.roundOne(ysfzPrice, 2));
            tvFwfPrice.setText(ConvertUtil.roundOne(dataDTO.getServiceMoney(), 2));
            tvBcssPrice.setText(ConvertUtil.roundOne(dataDTO.getFinalMoney(), 2));
            tvFwfContent.setText(",其中包含服务费" + tvFwfPrice.getText().toString() + "元");
            tvYsfy.setText(dataDTO.getAddRess());
            // Decimal numeric keyboard with at most nine characters.
            etBcsk.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etBcsk.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            etBcsk.addTextChangedListener(payWatcher);
            etSyqk.setEnabled(false);
            // 定金列表
            if (dataDTO.getEarnestList() != null && dataDTO.getEarnestList().size() > 0) {
                // Deposits with payStatus 2 start selected, and bcssPrice then takes them off the
                // total. The total is recalculated here only when deposits exist; otherwise it
                // keeps the full final money until a list item is tapped.
                for (EarnestByIncomeVO vo : dataDTO.getEarnestList()) {
                    if (vo.getPayStatus() == 2) {
                        vo.setSelect(true);
                    }
                }
                llDj.setVisibility(View.VISIBLE);
                earnestByIncomeVOS.clear();
                earnestByIncomeVOS.addAll(dataDTO.getEarnestList());
                decZdxxLsAdapter.notifyDataSetChanged();
                bcssPrice();
            } else {
                llDj.setVisibility(View.GONE);
            }
            // 抵金券列表
            if (dataDTO.getVouchersList() != null && dataDTO.getVouchersList().size() > 0) {
                llDjq.setVisibility(View.VISIBLE);
                vouchersToIncomeVOS.clear();
                vouchersToIncomeVOS.addAll(dataDTO.getVouchersList());
                decZdxxLsDjqAdapter.notifyDataSetChanged();
            } else {
                llDjq.setVisibility(View.GONE);
            }
            // 欠账列表
            if (dataDTO.getArrearsList() != null && dataDTO.getArrearsList().size() > 0) {
                arrearsRecordByBillVOS.clear();
                arrearsRecordByDjqkBillVOS.clear();
                // arrearType 1 goes to the "他人欠公司" list and 2 to the "公司欠他人" list; any other type
                // is shown in neither.
                for (int i = 0; i < dataDTO.getArrearsList().size(); i++) {
                    if (dataDTO.getArrearsList().get(i).getArrearType() == 1) {
                        arrearsRecordByBillVOS.add(dataDTO.getArrearsList().get(i));
                    } else if (dataDTO.getArrearsList().get(i).getArrearType() == 2) {
                        arrearsRecordByDjqkBillVOS.add(dataDTO.getArrearsList().get(i));
                    }
                }
                if (arrearsRecordByBillVOS.size() > 0) {
                    llQk.setVisibility(View.VISIBLE);
                    decZdxxLsQkAdapter.notifyDataSetChanged();
                } else {
                    llQk.setVisibility(View.GONE);
                }
                if (arrearsRecordByDjqkBillVOS.size() > 0) {
                    llDjqk.setVisibility(View.VISIBLE);
                    decZdxxLsDjqkAdapter.notifyDataSetChanged();
                } else {
                    llDjqk.setVisibility(View.GONE);
                }
            } else {
                llQk.setVisibility(View.GONE);
                llDjqk.setVisibility(View.GONE);
            }
        }
    }

    // 列表项选中监听
    @Override
    public void setOnClickResultListener(int position, String name) {
        if (name.equals("定金")) {
            if (decZdxxLsAdapter.getData().size() > 0) {
                decZdxxLsAdapter.getData().get(position).setSelect(!decZdxxLsAdapter.getData().get(position).getSelect());
                decZdxxLsAdapter.notifyItemChanged(position);
            }
        } else if (name.equals("优惠活动")) {
            if (decZdxxLsDjqAdapter.getData().size() > 0) {
                // Only a selection that would push the sum of the vouchers' face values above the
                // final money (fee included) is refused; deselecting is always allowed. Example:
                // final 3100 with 3000 already selected, so adding 200 gives 3200 − 3100 = 100 > 0
                // and is refused.
                if (!decZdxxLsDjqAdapter.getData().get(position).getSelect()) {
                    double dkPrice = 0;
                    for (int i = 0; i < decZdxxLsDjqAdapter.getData().size(); i++) {
                        if (decZdxxLsDjqAdapter.getData().get(i).getSelect()) {
                            dkPrice += decZdxxLsDjqAdapter.getData().get(i).getFaceValue();
                        }
                    }
                    double sumDkPrice = dkPrice + decZdxxLsDjqAdapter.getData().get(position).getFaceValue();
                    double sub = sumDkPrice - dataDTO.getFinalMoney();
                    if (sub > 0) {
                        ToasterUtils.show("抵扣金额不能大于本次房租");
                        return;
                    }
                }
                decZdxxLsDjqAdapter.getData().get(position).setSelect(!decZdxxLsDjqAdapter.getData().get(position).getSelect());
                decZdxxLsDjqAdapter.notifyItemChanged(position);
            }
        } else if (name.equals("他人欠公司")) {
            if (decZdxxLsQkAdapter.getData().size() > 0) {
                decZdxxLsQkAdapter.getData().get(position).setSelect(!decZdxxLsQkAdapter.getData().get(position).getSelect());
                decZdxxLsQkAdapter.notifyItemChanged(position);
            }
        } else if (name.equals("公司欠他人")) {
            if (decZdxxLsDjqkAdapter.getData().size() > 0) {
                decZdxxLsDjqkAdapter.getData().get(position).setSelect(!decZdxxLsDjqkAdapter.getData().get(position).getSelect());
                decZdxxLsDjqkAdapter.notifyItemChanged(position);
            }
        }
        bcssPrice();
    }

    /**
     * Sums the selected rows of all four lists and applies the formula below. Example: ysfz 3000,
     * voucher 200, others owe 300, company owes 50, fee 100 and deposit 500 give 2650.
     */
    private void bcssPrice() {
        double ysfz = ysfzPrice;
        double dj = 0;
        if (decZdxxLsAdapter.getData().size() > 0) {
            for (int i = 0; i < decZdxxLsAdapter.getData().size(); i++) {
                if (decZdxxLsAdapter.getData().get(i).getSelect()) {
                    dj += decZdxxLsAdapter.getData().get(i).getEarnestMoney();
                }
            }
        }
        double dk = 0;
        if (decZdxxLsDjqAdapter.getData().size() > 0) {
            for (int i = 0; i < decZdxxLsDjqAdapter.getData().size(); i++) {
                if (decZdxxLsDjqAdapter.getData().get(i).getSelect()) {
                    dk += decZdxxLsDjqAdapter.getData().get(i).getFaceValue();
                }
            }
        }
        double qd = 0;
        double qgs = 0;
        if (decZdxxLsQkAdapter.getData().size() > 0) {
            for (int i = 0; i < decZdxxLsQkAdapter.getData().size(); i++) {
                if (decZdxxLsQkAdapter.getData().get(i).getSelect()) {
                    double num = 0; // 设置欠账金额
                    // arrearStatus 1 counts the full arrear amount and 2 the surplus amount; any
                    // other status counts 0.
                    if (decZdxxLsQkAdapter.getData().get(i).getArrearStatus() == 1) {
                        num = decZdxxLsQkAdapter.getData().get(i).getArrearMoney();
                    } else if (decZdxxLsQkAdapter.getData().get(i).getArrearStatus() == 2) {
                        num = decZdxxLsQkAdapter.getData().get(i).getSurplusArrearMoney();
                    }
                    // The direction comes from each row's arrearType, not from which list it sits
                    // in, so the same rule applies in both loops.
                    if (decZdxxLsQkAdapter.getData().get(i).getArrearType() == 1) { // 他人欠公司
                        qgs += num;
                    } else { // 公司欠他人
                        qd += num;
                    }
                }
            }
        }
        if (decZdxxLsDjqkAdapter.getData().size() > 0) {
            for (int i = 0; i < decZdxxLsDjqkAdapter.getData().size(); i++) {
                if (decZdxxLsDjqkAdapter.getData().get(i).getSelect()) {
                    double num = 0;
                    if (decZdxxLsDjqkAdapter.getData().get(i).getArrearStatus() == 1) {
                        num = decZdxxLsDjqkAdapter.getData().get(i).getArrearMoney();
                    } else if (decZdxxLsDjqkAdapter.getData().get(i).getArrearStatus() == 2) {
                        num = decZdxxLsDjqkAdapter.getData().get(i).getSurplusArrearMoney();
                    }
                    if (decZdxxLsDjqkAdapter.getData().get(i).getArrearType() == 1) {
                        qgs += num;
                    } else {
                        qd += num;
                    }
                }
            }
        }
        // 应收费总额 - 抵金券 + 欠公司 - 欠他人 + 服务费 - 定金
        double bcss = ysfz - dk + qgs - qd + dataDTO.getServiceMoney() - dj;
        // A negative result, as when credits exceed the amount due, shows as 0.
        if (bcss < 0) {
            bcss = 0;
        }
        tvBcssPrice.setText(ConvertUtil.roundOne(bcss, 2));
    }

    /**
     * Only the partial status needs checking: received amount, remaining debt and repayment date
     * must all be non-blank. Other statuses always pass.
     */
    private boolean checkRequired() {
        if (payStatus == 2) { // 已收部分
            if (TextUtils.isEmpty(etBcsk.getText().toString().trim())) {
                ToasterUtils.show("本次收款不能为空");
                return false;
            }
            if (TextUtils.isEmpty(etSyqk.getText().toString().trim())) {
                ToasterUtils.show("请输入剩余欠款");
                return false;
            }
            if (TextUtils.isEmpty(tvSyhkTime.getText().toString().trim())) {
                ToasterUtils.show("请选择剩余还款期限");
                return false;
            }
        }
        return true;
    }

    /**
     * 修改应收状态接口
     */
    private void updateIncomePay(IncomeUpdateStatusDTO model) {
        // The server message is shown whatever the code. Only "200" posts the EventBusModel, whose
        // text is "定金", "欠款", both joined, or empty, depending on which lists were sent.
        HttpUtils.post(this, HttpUrlAll.updateIncomePay(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String content) {
                Logger.d("修改应收状态 = " + content);
                CommonWorkResult bean = GsonUtils.parseFromJson(content, CommonWorkResult.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(bean.getMessage());
                if ("200".equals(bean.getCode())) {
                    String msg = "";
                    if (model.getEarnestList() != null && model.getEarnestList().size() > 0) {
                        msg += "定金";
                    }
                    if (model.getRecordList() != null && model.getRecordList().size() > 0) {
                        msg += "欠款";
                    }
                    EventBus.getDefault().post(new EventBusModel("updateIncomePay", "LandRoomDecZdxxLsActivity", msg));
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
     * 注销EventBus
     */
    @Override
    public void onDestroy() {
        // Unregisters to match the guarded register in initView.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收数据
     *
     * @param eventBusModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Finishes only for an EventBusModel whose result is this class name and whose msg is
        // "updateIncomePay"; it runs on the main thread.
        if (eventBusModel.getResult().equals("LandRoomDecZdxxLsActivity")) {
            if (eventBusModel.getMsg().equals("updateIncomePay")) {
                finish();
            }
        }
    }

    /**
     * 接收数据
     *
     * @param event
     */
    @Subscribe()
    public void sentParsms(QrCodeEvent event) {
        // A plain @Subscribe uses EventBus's default POSTING mode, so this runs on whichever
        // thread posts the event.
        if (event.getType().equals("finish")) {
            finish();
        }
    }

    /**
     * 保存
     */
    private void eventData() {
        // Expects payStatus and isFinance to be set by the caller. Builds the update model and,
        // for the fully-received status, a parallel EditorFinanceDTO from the same selected rows.
        IncomeUpdateStatusDTO model = new IncomeUpdateStatusDTO();
        EditorFinanceDTO incomeFinanceDTO = new EditorFinanceDTO();
        model.setBusinessType(businessType);
        model.setIncomeId(incomeId);
        model.setPayStatus(payStatus);
        model.setIsFinance(isFinance);
        model.setServiceMoney(dataDTO.getServiceMoney());
        if (payStatus == 3) {
            // 定金生成流水
            if (decZdxxLsAdapter.getData().size() > 0) {
                List<String> earnestList = new ArrayList<>();
                List<EarnestByFinanceDTO> earnestByFinanceDTOS = new ArrayList<>();
                for (int i = 0; i < decZdxxLsAdapter.getData().size(); i++) {
                    if (decZdxxLsAdapter.getData().get(i).getSelect()) {
                        EarnestByFinanceDTO earnestByFinanceDTO = new EarnestByFinanceDTO();
                        earnestByFinanceDTO.setEarnestId(decZdxxLsAdapter.getData().get(i).getEarnestId());
                        earnestByFinanceDTO.setEarnestMoney(decZdxxLsAdapter.getData().get(i).getEarnestMoney());
                        earnestList.add(decZdxxLsAdapter.getData().get(i).getEarnestId());
                        earnestByFinanceDTOS.add(earnestByFinanceDTO);
                    }
                }
                model.setEarnestList(earnestList);
                incomeFinanceDTO.setEarnestList(earnestByFinanceDTOS);
            }
            // 抵金券生成流水
            if (decZdxxLsDjqAdapter.getData().size() > 0) {
                List<String> vouchersList = new ArrayList<>();
                List<VouchersByFinanceDTO> vouchersByFinanceDTOS = new ArrayList<>();
                for (int i = 0; i < decZdxxLsDjqAdapter.getData().size(); i++) {
                    if (decZdxxLsDjqAdapter.getData().get(i).getSelect()) {
                        VouchersByFinanceDTO vouchersByFinanceDTO = new VouchersByFinanceDTO();
                        vouchersByFinanceDTO.setFaceValue(decZdxxLsDjqAdapter.getData().get(i).getFaceValue());
                        vouchersByFinanceDTO.setVid(decZdxxLsDjqAdapter.getData().get(i).getVid());
                        vouchersList.add(decZdxxLsDjqAdapter.getData().get(i).getVid());
                        vouchersByFinanceDTOS.add(vouchersByFinanceDTO);
                    }
                }
                model.setVouchersList(vouchersList);
                incomeFinanceDTO.setVouchersList(vouchersByFinanceDTOS);
            }
            // 欠账生成流水
            List<ArrearsRecordByBillDTO> recordList = new ArrayList<>();
            List<ArrearsByFinanceDTO> arrearsList = new ArrayList<>();
            if (decZdxxLsQkAdapter.getData().size() > 0) {
                for (int i = 0; i < decZdxxLsQkAdapter.getData().size(); i++) {
                    if (decZdxxLsQkAdapter.getData().get(i).getSelect()) {
                        ArrearsRecordByBillDTO arrearsRecordByBillDTO = new ArrearsRecordByBillDTO();
                        arrearsRecordByBillDTO.setArrearMoney(decZdxxLsQkAdapter.getData().get(i).getArrearMoney());
                        arrearsRecordByBillDTO.setArrearType(decZdxxLsQkAdapter.getData().get(i).getArrearType()); // 他人欠公司/公司欠他人
                        arrearsRecordByBillDTO.setArrearsId(decZdxxLsQkAdapter.getData().get(i).getArrearsId());
                        arrearsRecordByBillDTO.setRealPayMoney(decZdxxLsQkAdapter.getData().get(i).getRealPayMoney());
                        arrearsRecordByBillDTO.setReturnMoney(decZdxxLsQkAdapter.getData().get(i).getReturnMoney());
                        arrearsRecordByBillDTO.setSurplusArrearMoney(decZdxxLsQkAdapter.getData().get(i).getSurplusArrearMoney());
                        ArrearsByFinanceDTO arrearsByFinanceDTO = new ArrearsByFinanceDTO();
                        arrearsByFinanceDTO.setArrearsId(decZdxxLsQkAdapter.getData().get(i).getArrearsId());
                        arrearsByFinanceDTO.setArrearType(decZdxxLsQkAdapter.getData().get(i).getArrearType());
                        arrearsByFinanceDTO.setReturnMoney(decZdxxLsQkAdapter.getData().get(i).getReturnMoney());
                        recordList.add(arrearsRecordByBillDTO);
                        arrearsList.add(arrearsByFinanceDTO);
                    }
                }
            }
            if (decZdxxLsDjqkAdapter.getData().size() > 0) {
                for (int i = 0; i < decZdxxLsDjqkAdapter.getData().size(); i++) {
                    if (decZdxxLsDjqkAdapter.getData().get(i).getSelect()) {
                        ArrearsRecordByBillDTO arrearsRecordByBillDTO = new ArrearsRecordByBillDTO();
                        arrearsRecordByBillDTO.setArrearMoney(decZdxxLsDjqkAdapter.getData().get(i).getArrearMoney());
                        arrearsRecordByBillDTO.setArrearType(decZdxxLsDjqkAdapter.getData().get(i).getArrearType());
                        arrearsRecordByBillDTO.setArrearsId(decZdxxLsDjqkAdapter.getData().get(i).getArrearsId());
                        arrearsRecordByBillDTO.setRealPayMoney(decZdxxLsDjqkAdapter.getData().get(i).getRealPayMoney());
                        arrearsRecordByBillDTO.setReturnMoney(decZdxxLsDjqkAdapter.getData().get(i).getReturnMoney());
                        arrearsRecordByBillDTO.setSurplusArrearMoney(decZdxxLsDjqkAdapter.getData().get(i).getSurplusArrearMoney());
                        ArrearsByFinanceDTO arrearsByFinanceDTO = new ArrearsByFinanceDTO();
                        arrearsByFinanceDTO.setArrearsId(decZdxxLsDjqkAdapter.getData().get(i).getArrearsId());
                        arrearsByFinanceDTO.setArrearType(decZdxxLsDjqkAdapter.getData().get(i).getArrearType());
                        arrearsByFinanceDTO.setReturnMoney(decZdxxLsDjqkAdapter.getData().get(i).getReturnMoney());
                        recordList.add(arrearsRecordByBillDTO);
                        arrearsList.add(arrearsByFinanceDTO);
                    }
                }
            }
            if (recordList.size() > 0) {
                model.setRecordList(recordList);
            }
            if (arrearsList.size() > 0) {
                incomeFinanceDTO.setArrearsList(arrearsList);
            }
            // The fee is subtracted because tvBcssPrice includes it.
            model.setRealMoney(ConvertUtil.convertToDouble(tvBcssPrice.getText().toString(), 0) - dataDTO.getServiceMoney());
        } else if (payStatus == 2) {
            model.setRealMoney(ConvertUtil.convertToDouble(etBcsk.getText().toString(), 0));
            model.setDebtMoney(ConvertUtil.convertToDouble(etSyqk.getText().toString(), 0));
            model.setRefundDate(tvSyhkTime.getText().toString());
        } else if (payStatus == 1) {
            model.setRealMoney(ConvertUtil.convertToDouble("0", 0));
        }
        // With isFinance 1 the model and finance DTO go to the pipeline screen, which the Intent
        // API requires to be Serializable or Parcelable. With 0 the model is submitted at once
        // through updateIncomePay.
        if (isFinance == 1) {
            startActivity(new Intent(LandRoomDecZdxxLsActivity.this, QtgTenantPipelineActivity.class)
                    .putExtra("IncomeUpdateStatusDTO", model)
                    .putExtra("EditorFinanceDTO", incomeFinanceDTO)
                    .putExtra("housingId", dataDTO.getHousingId())
                    .putExtra("roomId", roomId)
                    .putExtra("businessType", businessType)
                    .putExtra("msg", "应收账单"));
        } else {
            updateIncomePay(model);
        }
    }

    @Override
    public void setOnClickDialogListener(int num, Boolean isNo) {
        if (num == 7) {
            if (isNo) {
                isFinance = 1;
            } else {
                isFinance = 0;
            }
            eventData();
        }
    }
}
