/*
 * Shows one receivable bill and lets the user record how much of it was collected, then turns that
 * into a status update or a hand-off to TenantPipelineActivity. initView reads the bill from the
 * Intent, or fetches it with updateIncomeBefore when it is absent, and initData fills the header
 * and four selectable lists: deposits, vouchers and two kinds of arrears. Taps on list rows come
 * back through setOnClickResultListener, which toggles the row and reruns bcssPrice to refresh the
 * actual-received total. payStatus, set by the three status buttons, decides which inputs matter.
 * Saving validates with checkRequired, settles the isFinance flag directly or through a dialog,
 * and then lets eventData build the request. A successful update posts an EventBus event that this
 * same screen receives to close itself.
 */
package com.velvorio.module_zz.business.room.bill_record;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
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
import com.velvorio.listeners.LandRoomDecZdxxLsListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.LandRoomDecZdxxLsDjAdapter;
import com.velvorio.module_all.adapter.LandRoomDecZdxxLsDjqAdapter;
import com.velvorio.module_all.adapter.LandRoomDecZdxxLsQkAdapter;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.listeners.LandRoomDecZdxxLsController;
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
import com.flyco.roundview.RoundViewDelegate;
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
 * Implements the controller, click and dialog listener interfaces itself, and is passed as the
 * listener to all four adapters and to TenantDialogOne, so their callbacks land in
 * setOnClickResultListener and setOnClickDialogListener.
 */
public class LandRoomDecZdxxLsActivity extends BaseActivity implements LandRoomDecZdxxLsController, View.OnClickListener, LandRoomDecZdxxLsListener, TenantDialogOneListener {
    private TextView activityTitle;
    private RoundTextView rtYsw, rtYsbf, rtWs, rtv50, rtv2000, rtCancel, rtSave;
    private LinearLayout commenBackBtn, llYsw, llYswContent, llYsbf, llQk, llDjqk, llDj, llDjq, llRightButton, skztLl, llSyhkLl, llSyhkTypeLl;

    private ImageView commenBackIv, ivSelect, ivRightBotton;
    private TextView tvRightButton, tvYxqTime, tvYsfzPrice, tvYsfy, skztTitleTv, skztTv, syhkType0, syhkType1, syhkType2, syhkType3, tvDjq, tvQk, tvBcssPrice, textDec, dqPriceTv, tvSyhkTime;

    private RelativeLayout commendTitle;
    private EditText etBcsk, etSyqk;
    private RecyclerView rvDj, rvDjq, rvDjqk, rvQk;
    /**
     * True while the long explanation from getContent is on screen; the iv_select click flips it
     * together with the text and the arrow icon.
     */
    private boolean isShow = true;
    private LandRoomDecZdxxLsDjAdapter decZdxxLsAdapter;//定金适配器
    private LandRoomDecZdxxLsDjqAdapter decZdxxLsDjqAdapter;//代金券适配器
    private LandRoomDecZdxxLsQkAdapter decZdxxLsQkAdapter;//欠款适配器
    private LandRoomDecZdxxLsQkAdapter decZdxxLsDjqkAdapter;//代金券欠款适配器
    /**
     * Read once from the Intent and sent both in the request for default data and in every status
     * update.
     */
    private String incomeId;//应收账单id
    /**
     * Holds the status that eventData will submit. setSkStateListTextView rewrites it, and for an
     * already-paid bill initView forces it to 1.
     */
    private int payStatus;//收款状态:1未收款，2已收部分，3已收完
    /**
     * Null until it comes from the Intent or from updateIncomeBefore; its finalMoney is the base
     * amount for every calculation on this screen.
     */
    private IncomeUpdateStatusVO.DataDTO model = null;//应收账单数据

    private List<TextView> syhkTypeViewList;//剩余还款视图列表
    /**
     * Kept as objects, not as values, because setLeaveTime compares by reference to tell a
     * shortcut choice from a picker choice.
     */
    private Date date1, date2, date3, date4;//date1本周，date2本月，date3未来两周 ,date4未来一个月

    private TimePickerView timePickerView;
    /**
     * These four lists are passed to the adapters in initView and are never reassigned. initData
     * only clears and refills them and then notifies the matching adapter to redraw.
     */
    private List<EarnestByIncomeVO> earnestByIncomeVOS = new ArrayList<>();//定金列表
    private List<VouchersToIncomeVO> vouchersToIncomeVOS = new ArrayList<>();//代金券列表
    private List<ArrearsRecordByBillVO> arrearsRecordByBillVOS = new ArrayList<>();//欠款列表-他人欠公司
    private List<ArrearsRecordByBillVO> arrearsRecordByDjqkBillVOS = new ArrayList<>();//代金券欠款列表-公司欠他人
    /**
     * The order matters: index 0 is fully collected, 1 is partially collected and 2 is not
     * collected, matching the index argument of setSkStateListTextView.
     */
    private List<RoundTextView> skStateList;//收款状态
    /**
     * Index 0 is the half-amount button and index 1 the fixed 2000 button, matching
     * setRtvListTextView.
     */
    private List<RoundTextView> rtvList;//本次收款按钮数组


    /**
     * Either 0 or 1. It is sent as IsFinance, and when it is 1, eventData opens
     * TenantPipelineActivity instead of posting directly. The save path sets it just before
     * eventData runs.
     */
    private int isFinance = 0;

    /**
     * 将自定义layout和options绑定
     */
    PickTimeSetListener pickTimeSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {//自定义布局
            // Wires the picker's custom layout. The confirm view calls returnData, which reports
            // the wheel position through onTimeSelect and so reaches setLeaveTime. The clear view
            // only dismisses the picker, leaving any earlier date in place.
            TextView tv_complete = v.findViewById(R.id.tv_complete);
            TextView tv_clear = v.findViewById(R.id.tv_clear);
            tv_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timePickerView != null) {
                        timePickerView.returnData();
                    }
                    timePickerView.dismiss();
                }
            });
            tv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePickerView.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // Dates from the picker are fresh objects, so setLeaveTime never matches them to a
            // shortcut and instead clears all shortcut highlights.
            setLeaveTime(date);
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    /**
     * Keeps the remaining-debt field equal to the bill total minus the amount typed as collected
     * now. It is attached to etBcsk in initData, so setText calls from setRtvListTextView also
     * pass through it.
     */
    MoneyTextWatcher payWatcher = new MoneyTextWatcher() {
        @Override
        public void onTextReady(String text) {
            // Does nothing until the bill is loaded, since both the limit and the difference come
            // from model.
            if (LandRoomDecZdxxLsActivity.this.model == null) {
                return;
            }
            // An empty field leaves etSyqk as it was.
            if (!TextUtils.isEmpty(text)) {
                // An amount above the total clears both fields instead of producing a negative
                // remainder. Text that cannot be converted counts through the 0.0 default
                // argument.
                if (ConvertUtil.convertToDouble(text, 0.0d) > LandRoomDecZdxxLsActivity.this.model.getFinalMoney()) {
                    LandRoomDecZdxxLsActivity.this.etBcsk.setText("");
                    LandRoomDecZdxxLsActivity.this.etSyqk.setText("");
                    ToasterUtils.show((CharSequence) "本次收款不能大于应付金额");
                } else {
                    // Example: a total of 5500 with 2000 typed puts 3500 into etSyqk, passed
                    // through roundOne with a precision of 2.
                    LandRoomDecZdxxLsActivity.this.etSyqk.setText(ConvertUtil.roundOne(Double.valueOf(ArithmeticUtils.sub(LandRoomDecZdxxLsActivity.this.model.getFinalMoney(), TextStringUtils.getMoney(LandRoomDecZdxxLsActivity.this.etBcsk))), 2));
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
    /**
     * Works the other way round from payWatcher: it derives the collected amount as the total
     * minus the remaining debt typed into etSyqk.
     */
    MoneyTextWatcher arrearWatcher = new MoneyTextWatcher() {
        @Override
        public void onTextReady(String text) {
            if (LandRoomDecZdxxLsActivity.this.model == null) {
                return;
            }
            // payWatcher is detached while etBcsk is rewritten; otherwise it would fire on that
            // text and write etSyqk again. Example: a total of 5500 with 3500 as the remainder
            // gives 2000, passed through subZeroAndDot.
            LandRoomDecZdxxLsActivity.this.etBcsk.removeTextChangedListener(payWatcher);
            LandRoomDecZdxxLsActivity.this.etBcsk.setText(TextStringUtils.subZeroAndDot("" + ArithmeticUtils.sub(LandRoomDecZdxxLsActivity.this.model.getFinalMoney(), TextStringUtils.getMoney(LandRoomDecZdxxLsActivity.this.etSyqk))));
            LandRoomDecZdxxLsActivity.this.etBcsk.addTextChangedListener(payWatcher);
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
        return R.layout.activity_land_room_dec_zdxx_ls;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        // The bill may arrive ready-made in the Intent. When it is absent, model stays null and
        // updateIncomeBefore fetches it further down.
        model = (IncomeUpdateStatusVO.DataDTO) getIntent().getSerializableExtra("IncomeUpdateStatusVO");
        incomeId = getIntent().getStringExtra("incomeId");
        // A missing extra defaults to 3, which takes the already-paid branch below.
        payStatus = getIntent().getIntExtra("payStatus", 3);//收款状态:1未收款，2已收部分，3已收完
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        tvYxqTime = (TextView) findViewById(R.id.tv_yxq_time);
        tvYsfzPrice = (TextView) findViewById(R.id.tv_ysfz_price);
        tvYsfy = (TextView) findViewById(R.id.tv_ysfy);
        skztLl = (LinearLayout) findViewById(R.id.skzt_ll);
        rtYsw = (RoundTextView) findViewById(R.id.rt_ysw);
        rtYsbf = (RoundTextView) findViewById(R.id.rt_ysbf);
        rtWs = (RoundTextView) findViewById(R.id.rt_ws);
        skztTitleTv = (TextView) findViewById(R.id.skzt_title_tv);
        skztTv = (TextView) findViewById(R.id.skzt_tv);
        llYsbf = (LinearLayout) findViewById(R.id.ll_ysbf);
        etBcsk = (EditText) findViewById(R.id.et_bcsk);
        rtv50 = (RoundTextView) findViewById(R.id.rtv_50);
        rtv2000 = (RoundTextView) findViewById(R.id.rtv_2000);
        etSyqk = (EditText) findViewById(R.id.et_syqk);
        dqPriceTv = (TextView) findViewById(R.id.dq_price_tv);
        llSyhkLl = (LinearLayout) findViewById(R.id.ll_syhk_ll);
        tvSyhkTime = (TextView) findViewById(R.id.tv_syhk_time);
        llSyhkTypeLl = (LinearLayout) findViewById(R.id.ll_syhk_type_ll);
        syhkType0 = (TextView) findViewById(R.id.syhk_type_0);
        syhkType1 = (TextView) findViewById(R.id.syhk_type_1);
        syhkType2 = (TextView) findViewById(R.id.syhk_type_2);
        syhkType3 = (TextView) findViewById(R.id.syhk_type_3);
        llYsw = (LinearLayout) findViewById(R.id.ll_ysw);
        llYswContent = (LinearLayout) findViewById(R.id.ll_ysw_content);
        llDjq = (LinearLayout) findViewById(R.id.ll_djq);
        tvDjq = (TextView) findViewById(R.id.tv_djq);
        rvDjq = (RecyclerView) findViewById(R.id.rv_djq);
        llDj = (LinearLayout) findViewById(R.id.ll_dj);
        rvDj = (RecyclerView) findViewById(R.id.rv_dj);
        llDjqk = (LinearLayout) findViewById(R.id.ll_djqk);
        rvDjqk = (RecyclerView) findViewById(R.id.rv_djqk);
        llQk = (LinearLayout) findViewById(R.id.ll_qk);
        tvQk = (TextView) findViewById(R.id.tv_qk);
        rvQk = (RecyclerView) findViewById(R.id.rv_qk);
        tvBcssPrice = (TextView) findViewById(R.id.tv_bcss_price);
        textDec = (TextView) findViewById(R.id.text_dec);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        rtCancel = (RoundTextView) findViewById(R.id.rt_cancel);
        rtSave = (RoundTextView) findViewById(R.id.rt_save);
        final LinearLayout ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        final LinearLayout ll_pay_code_bottom = (LinearLayout) findViewById(R.id.ll_pay_code_bottom);
        setTitle("收入生成流水");
        // One click handler serves all these views; onClick dispatches on the view id.
        setOnclickListeners(this, rtYsw, rtYsbf, rtWs, ivSelect, llSyhkLl, syhkType0, syhkType1, syhkType2, syhkType3, rtCancel, rtSave, rtv50, rtv2000);
        skStateList = new ArrayList<>();
        skStateList.add(rtYsw);
        skStateList.add(rtYsbf);
        skStateList.add(rtWs);

        rtvList = new ArrayList<>();
        rtvList.add(rtv50);
        rtvList.add(rtv2000);
        // The full explanation is shown first, matching the initial true value of isShow.
        textDec.setText(getContent());
        syhkTypeViewList = new ArrayList<>();
        syhkTypeViewList.add(syhkType0);
        syhkTypeViewList.add(syhkType1);
        syhkTypeViewList.add(syhkType2);
        syhkTypeViewList.add(syhkType3);
        //时间选择器
        timePickerView = initCustomTimePicker(pickTimeSetListener);
        // Computes date1 to date4 once, relative to the moment the screen is created.
        initDate();
        //定金适配器
        decZdxxLsAdapter = new LandRoomDecZdxxLsDjAdapter(R.layout.adapter_land_room_dec_zdxx_ls_item, earnestByIncomeVOS, this);
        // All four lists share one item layout. The two arrears adapters are the same class, told
        // apart by a label string; these are the same strings that setOnClickResultListener
        // matches on.
        rvDj.setLayoutManager(new LinearLayoutManager(this));
        rvDj.setAdapter(decZdxxLsAdapter);

        //代金券适配器
        decZdxxLsDjqAdapter = new LandRoomDecZdxxLsDjqAdapter(R.layout.adapter_land_room_dec_zdxx_ls_item, vouchersToIncomeVOS, this);
        rvDjq.setLayoutManager(new LinearLayoutManager(this));
        rvDjq.setAdapter(decZdxxLsDjqAdapter);

        //代金券欠款对象
        decZdxxLsDjqkAdapter = new LandRoomDecZdxxLsQkAdapter(R.layout.adapter_land_room_dec_zdxx_ls_item, arrearsRecordByDjqkBillVOS, this, "公司欠他人");
        rvDjqk.setLayoutManager(new LinearLayoutManager(this));
        rvDjqk.setAdapter(decZdxxLsDjqkAdapter);

        //欠款对象
        decZdxxLsQkAdapter = new LandRoomDecZdxxLsQkAdapter(R.layout.adapter_land_room_dec_zdxx_ls_item, arrearsRecordByBillVOS, this, "他人欠公司");
        rvQk.setLayoutManager(new LinearLayoutManager(this));
        rvQk.setAdapter(decZdxxLsQkAdapter);
        // Status 1 (nothing collected yet) hides the not-collected button and preselects fully
        // collected, which turns payStatus into 3. Status 2 also preselects fully collected, so if
        // the user taps nothing, the save path submits 3.
        if (payStatus == 1) {
            rtWs.setVisibility(View.GONE);//只显示两个筛选框
            setSkStateListTextView(0);
        } else if (payStatus == 2) {
            setSkStateListTextView(0);
        } else if (payStatus == 3) {
            // Status 3 means the bill is already settled. The selectors and entry panels are
            // hidden, the save button becomes a restore-to-unpaid action, and payStatus is set to
            // 1 so that eventData submits the reset.
            skztLl.setVisibility(View.GONE);//收款提示框隐藏
            skztTv.setVisibility(View.VISIBLE);
            llYsw.setVisibility(View.GONE);//已收完
            llYsbf.setVisibility(View.GONE);//已收部分
            rtCancel.setVisibility(View.VISIBLE);
            skztTitleTv.setText("收款状态：");
            rtSave.setText("恢复为未收");
            payStatus = 1;
        }

        // Registration lets sentParsms receive the close event; the check avoids registering the
        // same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData runs right after in every case. With a null model it does nothing, and the
        // success handler of the fetch calls it again once the data arrives.
        if (model == null) {
            updateIncomeBefore();
        }
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles between the long and the short explanation and flips the arrow icon; isShow
            // records which one is showing.
            case R.id.iv_select://点击图片，将提示词变动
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
            // The three status buttons map indices 0, 1 and 2 to payStatus 3, 2 and 1.
            case R.id.rt_ysw://已收完
                setSkStateListTextView(0);
                break;
            case R.id.rt_ysbf://已收部分
                setSkStateListTextView(1);
                break;
            case R.id.rt_ws://未收
                setSkStateListTextView(2);
                break;
            case R.id.rtv_50://收取应收的一半
                setRtvListTextView(0);
                break;
            case R.id.rtv_2000://固定金额：2000
                setRtvListTextView(1);
                break;
            // Opens the custom picker; its confirm action ends in setLeaveTime.
            case R.id.ll_syhk_ll://剩余还款点击
                timePickerView.show();
                break;
            // The shortcuts pass the stored Date objects themselves, so setLeaveTime can match
            // them by reference and highlight the tapped shortcut.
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
            case R.id.rt_save:
                // Saving runs only after checkRequired passes. For userType 2 or 3 from
                // preferences, status 2 or 3 asks through TenantDialogOne (code 7) whether to do
                // the bookkeeping step. Other user types skip that question.
                if (checkRequired()) {
                    if ("2".equals(PreferencesUtils.getString(this, "userType")) || "3".equals(PreferencesUtils.getString(this, "userType"))) {
                        // For status 1, a positive isfinanceCount shows TenantDialog 18 and stops
                        // here, and setOnClickDialogListener has no action for code 18. With no
                        // count, the reset is posted with isFinance 0.
                        if (payStatus == 1) {
                            if ((model.getIsfinanceCount() != null) && (model.getIsfinanceCount() > 0)) {
                                new TenantDialog(18).show(getSupportFragmentManager(), "TenantDialog");
                            } else {
                                isFinance = 0;
                                eventData();
                            }
                        } else {
                            new TenantDialogOne(7, this).show(getSupportFragmentManager(), "TenantDialogOne");
                        }
                    } else {
                        if (payStatus == 1) {
                            if ((model.getIsfinanceCount() != null) && (model.getIsfinanceCount() > 0)) {
                                new TenantDialog(18).show(getSupportFragmentManager(), "TenantDialog");
                            } else {
                                isFinance = 0;
                                eventData();
                            }
                        } else {
                            // For status 2 or 3, these user types skip the dialog and submit with
                            // isFinance 1, which routes to TenantPipelineActivity.
                            isFinance = 1;
                            eventData();
                        }
                    }
                }
                break;
            case R.id.rt_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 设置收款按钮样式
     */
    @Override
    public void setSkStateListTextView(int index) {
        // Besides the styling, this sets payStatus, which checkRequired and eventData rely on. It
        // also shows only the panel that status needs: the deduction lists for fully collected,
        // the amount entry for partial, and neither for not collected.
        if (index == 0) {
            payStatus = 3;
            llYsw.setVisibility(View.VISIBLE);
            llYsbf.setVisibility(View.GONE);
        } else if (index == 1) {
            payStatus = 2;
            llYsw.setVisibility(View.GONE);
            llYsbf.setVisibility(View.VISIBLE);
        } else {
            payStatus = 1;
            llYsw.setVisibility(View.GONE);
            llYsbf.setVisibility(View.GONE);
        }

        // The selected button gets the filled style and the others the plain style. Any index
        // outside 0 to 2 still sets status 1 but highlights nothing.
        for (int i = 0; i < skStateList.size(); i++) {
            skStateList.get(i).getDelegate().setBackgroundColor(i == index ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            skStateList.get(i).setTextColor(Color.parseColor(i == index ? "#FFFFFF" : "#00332B"));
        }
    }

    /**
     * 设置本次收款按钮样式
     */
    @Override
    public void setRtvListTextView(int index) {
        if (index == 0) {
            // Example: a total of 5500 writes 2750 into etBcsk, and payWatcher then fills in 2750
            // as the remainder.
            etBcsk.setText(ConvertUtil.roundOne(Double.valueOf(model.getFinalMoney() / 2.0), 2));
        } else {
            // The fixed 2000 is refused when the total is smaller; returning early also leaves the
            // button highlight unchanged.
            if (2000 > model.getFinalMoney()) {
                ToasterUtils.show((CharSequence) "本次收款不能大于应付金额");
                return;
            } else {
                etBcsk.setText("2000");
            }
        }
        for (int i = 0; i < rtvList.size(); i++) {
            rtvList.get(i).getDelegate().setBackgroundColor(i == index ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            rtvList.get(i).setTextColor(Color.parseColor(i == index ? "#FFFFFF" : "#3665C0"));
        }
    }

    private SpannableStringBuilder getContent() {
        // Builds the long help text as two colored spans, a label and a description, through
        // TextStringUtils.
        SpannableStringBuilder forgroundColorSpan = TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("你可以在电脑端“偏好设置”中将流水做账方式修改为合并做账模式【例如：某笔款项房租5000，物业费200，服务费300，合计5500，在系统里自动生成流水的时候就只生成一笔5500元，优点是这样就比较简单也比较好对账。缺点是不大清晰，不利于统计费用】。",
                        "#8A9997"));
        return forgroundColorSpan;
    }

    private SpannableStringBuilder getContentT() {
        // Short form of the same help text, shown after the first toggle while isShow is false.
        SpannableStringBuilder forgroundColorSpan = TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("你可以在电脑端“偏好设置”中将流水做账方式", "#8A9997"));
        return forgroundColorSpan;
    }

    /**
     * 初始化时间选择器时间
     */
    @Override
    public TimePickerView initCustomTimePicker(final PickTimeSetListener pickTimeSetListener) {

        //获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        //设置开始时间
        Calendar startDate = Calendar.getInstance();
        //设置结束时间
        Calendar endDate = Calendar.getInstance();
        //设置时间选择器的默认显示时间
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        // Calendar months are zero-based, so the range runs from 1 January of the current year to
        // 31 December twenty years later. Earlier dates in the current year stay pickable.
        final int year = endDate.get(Calendar.YEAR);//当前年份
        startDate.set(year, 0, 1);//开始年月日
        endDate.set(year + 20, 11, 31);//结束年月日
        // The builder's select callback is forwarded to the given listener, so a confirmed date
        // reaches onTimeSelect and then setLeaveTime. setType shows only the year, month and day
        // wheels; the hour, minute and second labels are set but not displayed.
        TimePickerView pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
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
                .setDividerColor(0xff24ad9d)
                .build();
        return pvCustomLunar;
    }

    /**
     * 设置还款时间显示
     */

    @Override
    public void setLeaveTime(Date date) {
        // The comparison is by reference: only the exact Date objects created in initDate match. A
        // picker date, even on the same day, falls through to the last branch and clears every
        // shortcut highlight.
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
        // The formatted text in tvSyhkTime is the only record of the choice. checkRequired tests
        // it for emptiness and eventData sends it as the refund date.
        tvSyhkTime.setText(DateUtils.formatDate(date));
    }

    /**
     * 设置还款时间栏目
     */
    @Override
    public void clickSelectTime(int type) {
        // Highlights the shortcut at position type and resets the others; the order of
        // syhkTypeViewList matches date1 to date4.
        for (int i = 0; i < syhkTypeViewList.size(); i++) {
            syhkTypeViewList.get(i).setBackgroundResource(i == type ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            syhkTypeViewList.get(i).setTextColor(Color.parseColor(i == type ? "#ffffff" : "#526663"));
        }
    }

    /**
     * 初始化时间
     */
    @Override
    public void initDate() {
        Calendar currentDate = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so 8 minus it is the number of days
        // left until the next Sunday. For example, Wednesday (4) moves ahead 4 days. On a Sunday
        // the date stays today.
        int weekDay = currentDate.get(Calendar.DAY_OF_WEEK);

        if (weekDay != Calendar.SUNDAY) {
            int offset = 8 - weekDay;
            currentDate.add(Calendar.DAY_OF_MONTH, offset);
        }
        date1 = currentDate.getTime(); // 本周日
        Calendar lastDate = Calendar.getInstance();
        // getActualMaximum gives the length of the current month, so this is its last day, for
        // example the 30th in a 30-day month.
        lastDate.set(Calendar.DAY_OF_MONTH, lastDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        date2 = lastDate.getTime(); // 本月最后一天
        Calendar future2Weeks = Calendar.getInstance();
        // Two weeks is taken as today plus 15 days.
        future2Weeks.add(Calendar.DAY_OF_MONTH, 15);
        date3 = future2Weeks.getTime(); // 未来两周
        Calendar futureOneMonth = Calendar.getInstance();
        // One month ahead minus a day: 10 March gives 9 April. Calendar clamps month ends, so 31
        // January becomes 28 or 29 February and then one day earlier.
        futureOneMonth.add(Calendar.MONTH, 1);
        futureOneMonth.add(Calendar.DAY_OF_MONTH, -1);
        date4 = futureOneMonth.getTime(); // 未来一个月
    }

    /*修改应收状态前获取默认数据*/
    @Override
    public void updateIncomeBefore() {
        // Asks the server for the bill's default data, using businessType 2 and incomeId. It is
        // called only when no bill came with the Intent.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", "2", new boolean[0]);
        httpParams.put("incomeId", incomeId, new boolean[0]);
        HttpUtils.post(this, HttpUrlW.updateIncomeBefore(), httpParams, new HttpCallBack() {//网络请求
            @Override
            public void OnFailed() {
                ToasterUtils.show((CharSequence) "网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改应收状态前获取默认数据 = " + s);
                IncomeUpdateStatusVO incomeUpdateStatusVO = GsonUtils.parseFromJson(s, IncomeUpdateStatusVO.class);
                // A body that cannot be parsed, or a code other than "200", shows a message and
                // leaves model null, so the screen stays empty.
                if (incomeUpdateStatusVO == null) {
                    ToasterUtils.show((CharSequence) "网络访问失败");
                    return;
                }
                if (!"200".equals(incomeUpdateStatusVO.getCode())) {
                    ToasterUtils.show((CharSequence) incomeUpdateStatusVO.getMessage());
                    return;
                }
                // The data must be stored before initData runs, since initData reads everything
                // from model.
                model = incomeUpdateStatusVO.getData();
                initData();

            }

            @Override
            public void Before() {
                // The progress dialog opened here is closed in Finished.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 获取数据更新界面
     */
    @Override
    public void initData() {
        // Fills the screen from model; a null model leaves every view untouched.
        if (model != null) {
            // The button text set in initView tells this method that it runs for an already-paid
            // bill, where the payer name and pay date are shown instead of the status buttons.
            if (rtSave.getText().toString().equals("恢复为未收")) {
                skztTv.setText("已付完【" + model.getPayerName() + " " + model.getRealPayDate() + "】");
            }
            tvYxqTime.setText(model.getStartValidDate() + "至" + model.getEndValidDate());
            tvYsfzPrice.setText(ConvertUtil.roundOne(Double.valueOf(model.getFinalMoney()), 2));//应收
            tvBcssPrice.setText(ConvertUtil.roundOne(Double.valueOf(model.getFinalMoney()), 2));//应收
            tvYsfy.setText(model.getAddRess());
            // etBcsk accepts decimal numbers of at most 9 characters. payWatcher is attached here,
            // so it only starts reacting once a bill is present.
            etBcsk.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//只允许输入数字和浮点数
            etBcsk.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            etBcsk.addTextChangedListener(payWatcher);//金额变动监听器
            // etSyqk cannot be edited by the user; its value comes from payWatcher.
            etSyqk.setEnabled(false);//剩余欠款
            // Each section is shown only when its list is non-empty. The backing list is cleared
            // before it is refilled, so a second call does not duplicate rows.
            if (model.getEarnestList() != null && model.getEarnestList().size() > 0) {
                llDj.setVisibility(View.VISIBLE);
                earnestByIncomeVOS.clear();
                earnestByIncomeVOS.addAll(model.getEarnestList());
                decZdxxLsAdapter.notifyDataSetChanged();
            } else {
                llDj.setVisibility(View.GONE);
            }
            if (model.getVouchersList() != null && model.getVouchersList().size() > 0) {
                llDjq.setVisibility(View.VISIBLE);
                vouchersToIncomeVOS.clear();
                vouchersToIncomeVOS.addAll(model.getVouchersList());
                decZdxxLsDjqAdapter.notifyDataSetChanged();
            } else {
                llDjq.setVisibility(View.GONE);
            }
            // Arrears are split by arrearType: 1 goes to the 他人欠公司 list and 2 to the 公司欠他人 list,
            // and any other type is left out of both. Each section is then shown only if its part
            // is non-empty.
            if (model.getArrearsList() != null && model.getArrearsList().size() > 0) {
                arrearsRecordByBillVOS.clear();
                arrearsRecordByDjqkBillVOS.clear();
                for (int i = 0; i < model.getArrearsList().size(); i++) {
                    if (model.getArrearsList().get(i).getArrearType() == 1) {
                        arrearsRecordByBillVOS.add(model.getArrearsList().get(i));
                    } else if (model.getArrearsList().get(i).getArrearType() == 2) {
                        arrearsRecordByDjqkBillVOS.add(model.getArrearsList().get(i));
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

    @Override
    public void setOnClickResultListener(int pos, String name) {
        // Callback from the adapters: name says which list was tapped and pos gives the row. Each
        // branch toggles the row's select flag and redraws that row, and bcssPrice then recomputes
        // the total whichever branch ran.
        if (name.equals("定金")) {
            if (decZdxxLsAdapter.getData().size() > 0) {
                decZdxxLsAdapter.getData().get(pos).setSelect(!decZdxxLsAdapter.getData().get(pos).getSelect());
                decZdxxLsAdapter.notifyItemChanged(pos);
            }
        } else if (name.equals("优惠活动")) {
            if (decZdxxLsDjqAdapter.getData().size() > 0) {
                // Selecting a voucher is refused when the face values of all selected vouchers
                // plus this one would exceed the bill total; deselecting is always allowed.
                // Example: a total of 5500 with 5000 already selected and an 800 voucher tapped is
                // 300 over, so it stays unselected.
                if (!decZdxxLsDjqAdapter.getData().get(pos).getSelect()) {
                    double total = 0;
                    for (int i = 0; i < decZdxxLsDjqAdapter.getData().size(); i++) {
                        if (decZdxxLsDjqAdapter.getData().get(i).getSelect()) {
                            total = total + decZdxxLsDjqAdapter.getData().get(i).getFaceValue();
                        }
                    }
                    double totalXx = total + decZdxxLsDjqAdapter.getData().get(pos).getFaceValue() - model.getFinalMoney();
                    if (totalXx > 0) {
                        ToasterUtils.show((CharSequence) "抵扣金额不能大于本次房租");
                        return;
                    }
                }
                decZdxxLsDjqAdapter.getData().get(pos).setSelect(!decZdxxLsDjqAdapter.getData().get(pos).getSelect());
                decZdxxLsDjqAdapter.notifyItemChanged(pos);
            }
        } else if (name.equals("他人欠公司")) {
            if (decZdxxLsQkAdapter.getData().size() > 0) {
                decZdxxLsQkAdapter.getData().get(pos).setSelect(!decZdxxLsQkAdapter.getData().get(pos).getSelect());
                decZdxxLsQkAdapter.notifyItemChanged(pos);
            }
        } else if (name.equals("公司欠他人")) {
            if (decZdxxLsDjqkAdapter.getData().size() > 0) {
                decZdxxLsDjqkAdapter.getData().get(pos).setSelect(!decZdxxLsDjqkAdapter.getData().get(pos).getSelect());
                decZdxxLsDjqkAdapter.notifyItemChanged(pos);
            }
        }
        bcssPrice();
    }

    /**
     * 本次实收 = 应收-定金-代金券+他人欠公司-公司欠他人
     */
    @Override
    public void bcssPrice() {
        // Rebuilds the total from scratch on each call from the selected rows only. Deposits and
        // vouchers are subtracted from finalMoney, and arrears are added or subtracted by type.
        double totalYs = model.getFinalMoney();//应收
        double totalDj = 0;//定金
        if (decZdxxLsAdapter.getData().size() > 0) {
            for (int i = 0; i < decZdxxLsAdapter.getData().size(); i++) {
                if (decZdxxLsAdapter.getData().get(i).getSelect()) {
                    totalDj = totalDj + decZdxxLsAdapter.getData().get(i).getEarnestMoney();
                }
            }
        }
        double totalDjq = 0;//代金券
        if (decZdxxLsDjqAdapter.getData().size() > 0) {
            for (int i = 0; i < decZdxxLsDjqAdapter.getData().size(); i++) {
                if (decZdxxLsDjqAdapter.getData().get(i).getSelect()) {
                    totalDjq = totalDjq + decZdxxLsDjqAdapter.getData().get(i).getFaceValue();
                }
            }
        }
        // totalDjqk collects amounts of arrearType 1 and is added to the total; totalQk collects
        // every other type and is subtracted.
        double totalQk = 0;//公司欠他人
        double totalDjqk = 0;//他人欠公司
        if (decZdxxLsQkAdapter.getData().size() > 0) {
            for (int i = 0; i < decZdxxLsQkAdapter.getData().size(); i++) {
                if (decZdxxLsQkAdapter.getData().get(i).getSelect()) {
                    // A row counts for its full arrearMoney when arrearStatus is 1, for its
                    // surplusArrearMoney when it is 2, and for nothing with any other status.
                    double qk = 0;
                    if (decZdxxLsQkAdapter.getData().get(i).getArrearStatus() == 1) {
                        qk = decZdxxLsQkAdapter.getData().get(i).getArrearMoney();
                    } else if (decZdxxLsQkAdapter.getData().get(i).getArrearStatus() == 2) {
                        qk = decZdxxLsQkAdapter.getData().get(i).getSurplusArrearMoney();
                    }
                    if (decZdxxLsQkAdapter.getData().get(i).getArrearType() == 1) {
                        totalDjqk = totalDjqk + qk;
                    } else {
                        totalQk = totalQk + qk;
                    }
                }
            }
        }
        // The second arrears list follows the same rules, so each row is placed by its own
        // arrearType rather than by which list holds it.
        if (decZdxxLsDjqkAdapter.getData().size() > 0) {
            for (int i = 0; i < decZdxxLsDjqkAdapter.getData().size(); i++) {
                if (decZdxxLsDjqkAdapter.getData().get(i).getSelect()) {
                    double qk = 0;
                    if (decZdxxLsDjqkAdapter.getData().get(i).getArrearStatus() == 1) {
                        qk = decZdxxLsDjqkAdapter.getData().get(i).getArrearMoney();
                    } else if (decZdxxLsDjqkAdapter.getData().get(i).getArrearStatus() == 2) {
                        qk = decZdxxLsDjqkAdapter.getData().get(i).getSurplusArrearMoney();
                    }
                    if (decZdxxLsDjqkAdapter.getData().get(i).getArrearType() == 1) {
                        totalDjqk = totalDjqk + qk;
                    } else {
                        totalQk = totalQk + qk;
                    }
                }
            }
        }
        // Example: 5500 minus a 1000 deposit, minus a 200 voucher, plus 300 of type 1, minus 100
        // of type 2 gives 4500. This displayed text is what eventData later parses as realMoney
        // for status 3.
        double totalSs = totalYs - totalDj - totalDjq + totalDjqk - totalQk;
        tvBcssPrice.setText(ConvertUtil.roundOne(Double.valueOf(totalSs), 2));
    }


    @Override
    public boolean checkRequired() {
        // Only partial collection needs input: the amount collected now, the remaining debt and a
        // repayment date. Statuses 1 and 3 always pass.
        if (payStatus == 2) {
            if (TextUtils.isEmpty(etBcsk.getText().toString().trim())) {
                ToasterUtils.show((CharSequence) "本次收款不能为空");
                return false;
            } else if (TextUtils.isEmpty(etSyqk.getText().toString().trim())) {
                ToasterUtils.show((CharSequence) "请输入剩余欠款");
                return false;
            } else if (TextUtils.isEmpty(tvSyhkTime.getText().toString().trim())) {
                ToasterUtils.show((CharSequence) "请选择剩余还款期限");
                return false;
            }
        }
        return true;
    }

    /**
     * 修改应收状态
     */
    @Override
    public void updateIncomePay(IncomeUpdateStatusDTO bean) {
        // Posts the DTO as JSON. The server's message is shown whatever the code, and only code
        // "200" posts the event that closes this screen through sentParsms.
        HttpUtils.post(this, HttpUrlW.updateIncomePay(), new Gson().toJson(bean), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show((CharSequence) "网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改应收状态 = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show((CharSequence) "网络访问失败");
                    return;
                }
                ToasterUtils.show((CharSequence) commonWorkResult.getMessage());//信息提示
                if ("200".equals(commonWorkResult.getCode())) {
                    //通知关闭流水界面
                    EventBus.getDefault().post(new EventBusModel("updateIncomePay", "LandRoomDecZdxxLsActivity"));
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering when the screen is destroyed stops EventBus from keeping a reference to
        // the closed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Only an event whose result is this screen's tag and whose msg is
     * updateIncomePay closes it; any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("LandRoomDecZdxxLsActivity")) {
            switch (eventBusModel.getMsg()) {
                case "updateIncomePay":
                    finish();
                    break;
            }

        }
    }

    @Override
    public void eventData() {

        // Builds the request for the current payStatus. dto goes to updateIncomePay or to the
        // finance screen. editorFinanceDTO is filled only for status 3 and is passed only to
        // TenantPipelineActivity.
        IncomeUpdateStatusDTO dto = new IncomeUpdateStatusDTO();
        EditorFinanceDTO editorFinanceDTO = new EditorFinanceDTO();
        dto.setBusinessType(2);
        dto.setIncomeId(incomeId);
        dto.setPayStatus(payStatus);
        dto.setIsFinance(isFinance);
        // Fully collected: each selected deposit, voucher and arrears row is added twice, once as
        // an id or record on dto and once as a smaller finance record on editorFinanceDTO.
        if (payStatus == 3) {
            if (decZdxxLsAdapter.getData().size() > 0) {
                List<String> strings = new ArrayList<>();
                List<EarnestByFinanceDTO> earnestByFinanceDTOS = new ArrayList<>();
                for (int i = 0; i < decZdxxLsAdapter.getData().size(); i++) {
                    if (decZdxxLsAdapter.getData().get(i).getSelect()) {
                        EarnestByFinanceDTO earnestByFinanceDTO = new EarnestByFinanceDTO();
                        earnestByFinanceDTO.setEarnestId(decZdxxLsAdapter.getData().get(i).getEarnestId());
                        earnestByFinanceDTO.setEarnestMoney(decZdxxLsAdapter.getData().get(i).getEarnestMoney());
                        strings.add(decZdxxLsAdapter.getData().get(i).getEarnestId());
                        earnestByFinanceDTOS.add(earnestByFinanceDTO);
                    }
                }
                // If the list has rows but none are selected, an empty list is still set. When the
                // list itself is empty, the field is not set at all.
                dto.setEarnestList(strings);//定金列表
                editorFinanceDTO.setEarnestList(earnestByFinanceDTOS);
            }
            if (decZdxxLsDjqAdapter.getData().size() > 0) {
                List<String> strings = new ArrayList<>();
                List<VouchersByFinanceDTO> vouchersByFinanceDTOS = new ArrayList<>();
                for (int i = 0; i < decZdxxLsDjqAdapter.getData().size(); i++) {
                    if (decZdxxLsDjqAdapter.getData().get(i).getSelect()) {
                        VouchersByFinanceDTO vouchersByFinanceDTO = new VouchersByFinanceDTO();
                        vouchersByFinanceDTO.setFaceValue(decZdxxLsDjqAdapter.getData().get(i).getFaceValue());
                        vouchersByFinanceDTO.setVid(decZdxxLsDjqAdapter.getData().get(i).getVid());
                        strings.add(decZdxxLsDjqAdapter.getData().get(i).getVid());
                        vouchersByFinanceDTOS.add(vouchersByFinanceDTO);
                    }
                }
                dto.setVouchersList(strings);//优惠活动列表
                editorFinanceDTO.setVouchersList(vouchersByFinanceDTOS);
            }
            // Both arrears lists feed the same two output lists, so records of both types are sent
            // together and told apart by arrearType.
            List<ArrearsRecordByBillDTO> arrearsRecordByBillDTOS = new ArrayList<>();//欠款列表(他人欠公司，公司欠他人)
            List<ArrearsByFinanceDTO> arrearsRecordByBillDTOS2 = new ArrayList<>();//回调欠款列表(他人欠公司，公司欠他人)
            if (decZdxxLsQkAdapter.getData().size() > 0) {

                for (int i = 0; i < decZdxxLsQkAdapter.getData().size(); i++) {
                    if (decZdxxLsQkAdapter.getData().get(i).getSelect()) {
                        ArrearsRecordByBillDTO arrearsRecordByBillDTO = new ArrearsRecordByBillDTO();
                        arrearsRecordByBillDTO.setArrearMoney(decZdxxLsQkAdapter.getData().get(i).getArrearMoney());
                        arrearsRecordByBillDTO.setArrearType(decZdxxLsQkAdapter.getData().get(i).getArrearType());
                        arrearsRecordByBillDTO.setArrearsId(decZdxxLsQkAdapter.getData().get(i).getArrearsId());
                        arrearsRecordByBillDTO.setRealPayMoney(decZdxxLsQkAdapter.getData().get(i).getRealPayMoney());
                        arrearsRecordByBillDTO.setReturnMoney(decZdxxLsQkAdapter.getData().get(i).getReturnMoney());
                        arrearsRecordByBillDTO.setSurplusArrearMoney(decZdxxLsQkAdapter.getData().get(i).getSurplusArrearMoney());
                        ArrearsByFinanceDTO financeDTO = new ArrearsByFinanceDTO();
                        financeDTO.setArrearsId(decZdxxLsQkAdapter.getData().get(i).getArrearsId());
                        financeDTO.setArrearType(decZdxxLsQkAdapter.getData().get(i).getArrearType());
                        financeDTO.setReturnMoney(decZdxxLsQkAdapter.getData().get(i).getReturnMoney());
                        arrearsRecordByBillDTOS.add(arrearsRecordByBillDTO);
                        arrearsRecordByBillDTOS2.add(financeDTO);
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
                        ArrearsByFinanceDTO financeDTO = new ArrearsByFinanceDTO();
                        financeDTO.setArrearsId(decZdxxLsDjqkAdapter.getData().get(i).getArrearsId());
                        financeDTO.setArrearType(decZdxxLsDjqkAdapter.getData().get(i).getArrearType());
                        financeDTO.setReturnMoney(decZdxxLsDjqkAdapter.getData().get(i).getReturnMoney());
                        arrearsRecordByBillDTOS.add(arrearsRecordByBillDTO);
                        arrearsRecordByBillDTOS2.add(financeDTO);
                    }
                }
            }
            // recordList and arrearsList are set only when at least one arrears row was selected.
            if (arrearsRecordByBillDTOS.size() > 0) {
                dto.setRecordList(arrearsRecordByBillDTOS);
            }
            if (arrearsRecordByBillDTOS2.size() > 0) {
                editorFinanceDTO.setArrearsList(arrearsRecordByBillDTOS2);
            }
            // realMoney comes from the text bcssPrice wrote, not from a fresh calculation, with
            // 0.0 as the fallback argument of convertToDouble.
            dto.setRealMoney(ConvertUtil.convertToDouble(tvBcssPrice.getText().toString(), 0.0));
        } else if (payStatus == 2) {
            // Partial collection sends the typed amount, the remaining debt and the repayment date
            // text.
            dto.setRealMoney(ConvertUtil.convertToDouble(etBcsk.getText().toString(), 0.0));

            dto.setDebtMoney(ConvertUtil.convertToDouble(etSyqk.getText().toString(), 0.0));
            dto.setRefundDate(tvSyhkTime.getText().toString());
        } else if (payStatus == 1) {
            // Not collected sends zero as realMoney and no other amounts.
            dto.setRealMoney(ConvertUtil.convertToDouble("0", 0.0));
        }
        // With isFinance 1 nothing is posted here. Both DTOs, the room and housing ids and the
        // message label go to TenantPipelineActivity instead.
        if (isFinance == 1) {
            startActivity(new Intent(this, TenantPipelineActivity.class)
                    .putExtra("IncomeUpdateStatusDTO", dto)
                    .putExtra("EditorFinanceDTO", editorFinanceDTO)
                    .putExtra("roomId", model.getRoomId())
                    .putExtra("housingId", model.getHousingId())
                    .putExtra("msg", "应收账单"));
        } else {
            updateIncomePay(dto);
        }
    }

    @Override
    public void setOnClickDialogListener(int code, Boolean isTrue) {
        // Code 7 is the bookkeeping question from the save path: the answer sets isFinance, and
        // the request is built right away. Code 18 has no action, so a save stopped by
        // TenantDialog 18 ends there.
        switch (code) {
            case 18:
                break;
            case 7:
                if (isTrue) {//做账
                    isFinance = 1;
                } else {//不做账
                    isFinance = 0;
                }
                eventData();
                break;
        }
    }
}
