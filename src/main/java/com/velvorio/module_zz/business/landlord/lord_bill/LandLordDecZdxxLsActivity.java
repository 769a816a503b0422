/*
 * Shows one landlord expense bill handed in through the Intent and lets the user record it as
 * fully paid, partly paid or unpaid, then submit it. initView reads the extras, binds the views,
 * builds the date picker and two debt adapters, maps the incoming status onto the selector and
 * calls initData to fill amounts and debt lists. Status buttons set payStatus, debt taps rerun
 * bcssPrice, and two watchers keep the paid and remaining fields summing to the bill amount. Save
 * runs checkRequired, may ask through a dialog, then eventData either posts the update or opens
 * the reconciliation screen; a successful post raises an EventBus event that finishes this screen.
 */
package com.velvorio.module_zz.business.landlord.lord_bill;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velvorio.module_all.adapter.LandRoomDecZdxxLsQkAdapter;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.listeners.LandLordDecZdxxLsController;
import com.velvorio.module_zz.model.ArrearsByFinanceDTO;
import com.velvorio.module_zz.model.ArrearsRecordByBillDTO;
import com.velvorio.module_zz.model.ArrearsRecordByBillVO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EarnestByIncomeVO;
import com.velvorio.module_zz.model.EditorBillVO;
import com.velvorio.module_zz.model.EditorFinanceDTO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.UpdateBillStatusDTO;
import com.velvorio.module_zz.model.VouchersToIncomeVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ArithmeticUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.TimeUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//********************************************************【房东支出单据】中一笔支出单据的详情*******************************************************
public class LandLordDecZdxxLsActivity extends BaseActivity implements LandLordDecZdxxLsController, View.OnClickListener, LandRoomDecZdxxLsListener, TenantDialogOneListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView tvYxqTime;
    private TextView tvYsfzPrice;
    private TextView tvYsfy;
    /**
     * Status selector row; hidden by initView when the bill arrives already fully paid, with
     * skztTv shown in its place.
     */
    private LinearLayout skztLl;
    private RoundTextView rtYsw;
    private RoundTextView rtYsbf;
    private RoundTextView rtWs;
    private TextView skztTitleTv;
    private TextView skztTv;
    private LinearLayout llYsbf;
    /**
     * Amount paid now; kept in step with etSyqk by the two watchers and reset to the bill amount
     * when typed above it.
     */
    private EditText etBcsk;
    private EditText etSyqk;
    private TextView dqPriceTv;
    private LinearLayout llSyhkLl;
    /**
     * Chosen due date for the remaining debt; checkRequired tests it and eventData sends its text
     * as the refund time.
     */
    private TextView tvSyhkTime;
    private LinearLayout llSyhkTypeLl;
    private TextView syhkType0;
    private TextView syhkType1;
    private TextView syhkType2;
    private TextView syhkType3;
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
     * Actual amount; starts at the bill amount in initData, is rewritten by bcssPrice, and is
     * parsed by eventData for the fully paid case.
     */
    private TextView tvBcssPrice;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView rtCancel;
    /**
     * Its label also works as a flag: initData checks for 恢复为未付 to know that initView saw an
     * already fully paid bill.
     */
    private RoundTextView rtSave;
    private RoundTextView rtv50;
    private RoundTextView rtv2000;

    /**
     * Toggled by the iv_select tap; decides which of the two description texts and arrow icons the
     * next tap sets.
     */
    private boolean isShow = true;//显示隐藏和协议
    private List<RoundTextView> skStateList; //显示那个收款状态
    /**
     * Holds 1 for unpaid, 2 for partly paid and 3 for fully paid, as setSkStateListTextView
     * assigns; eventData sends it and picks which amounts to send by it.
     */
    private int payStatus;  //收款状态
    /**
     * Sent as the source id of the update request in eventData.
     */
    private String expendId;    //需要更改的 expendId
    /**
     * Only forwarded to TenantLordPipelineActivity when the reconciliation path is taken.
     */
    private String housingId;   //房间id
    //app逻辑 这个是用来确定 时间的
    private Date date1;
    /**
     * date1 to date4 are preset due dates filled by initDate: next Sunday, last day of this month,
     * 15 days ahead, and one month ahead less a day; setLeaveTime compares every pick against
     * them.
     */
    private Date date2;
    private Date date3;
    private Date date4;

    /**
     * Built once in initView; its custom buttons and its selection are both routed through
     * pickTimeSetListener.
     */
    private TimePickerView timePickerView;
    /**
     * Preset due-date buttons in the order of their type index 0 to 3, so clickSelectTime can
     * highlight one by position.
     */
    private List<TextView> syhkTypeViewList;    //剩余还款 type

    /**
     * Adapter for debts the company owes others, labelled 公司欠他人 so its clicks report that label
     * back to setOnClickResultListener.
     */
    private LandRoomDecZdxxLsQkAdapter decZdxxLsDjqkAdapter;
    /**
     * Adapter for debts others owe the company, labelled 他人欠公司.
     */
    private LandRoomDecZdxxLsQkAdapter decZdxxLsQkAdapter;
    /**
     * The bill passed in; when it is null initData fills nothing and the money watchers are never
     * attached.
     */
    private EditorBillVO dataDTO = null;
    private List<EarnestByIncomeVO> earnestByIncomeVOS = new ArrayList<>();
    private List<VouchersToIncomeVO> vouchersToIncomeVOS = new ArrayList<>();
    /**
     * Backing list handed to decZdxxLsQkAdapter, refilled from getDebtCompany in initData.
     */
    private List<ArrearsRecordByBillVO> arrearsRecordByBillVOS = new ArrayList<>();
    /**
     * Backing list handed to decZdxxLsDjqkAdapter, refilled from getCompanyDebt in initData.
     */
    private List<ArrearsRecordByBillVO> arrearsRecordByDjqkBillVOS = new ArrayList<>();

    //时间选择监听
    PickTimeSetListener pickTimeSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            // The picker's custom layout brings its own confirm and clear buttons, so both are
            // wired here.
            final TextView tvSubmit = v.findViewById(R.id.tv_complete);
            TextView tvCancel = v.findViewById(R.id.tv_clear);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // returnData makes the picker report the current wheel date through
                    // onTimeSelect, which ends in setLeaveTime; dismiss follows so the dialog
                    // closes after the value is applied.
                    if (timePickerView != null)
                        timePickerView.returnData();
                    timePickerView.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePickerView.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // A wheel pick goes through the same path as the preset buttons, so a pick that equals
            // a preset also highlights that preset.
            setLeaveTime(date);
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    //本次收款 ，按钮显示和隐藏
    MoneyTextWatcher payWatcher = new MoneyTextWatcher() {
        @Override
        public void onTextReady(String text) {
            // The watchers are attached only in initData after the bill check, and this guard also
            // stops the method when no bill is set.
            if (dataDTO == null)
                return;
            // The arrear watcher is detached while this one writes etSyqk; otherwise that write
            // would rewrite etBcsk and the two watchers would keep triggering each other.
            etSyqk.removeTextChangedListener(arrearWatcher);
            // Recomputes only when the paid text yields digits, so an emptied field leaves the
            // remaining debt as it was. Example: bill 5000 and paid 1200 write 5000 − 1200 = 3800
            // into etSyqk through subZeroAndDot.
            if (YjwTools.getInstance().tiQuSuzi(etBcsk.getText().toString().trim()) != null && !YjwTools.getInstance().tiQuSuzi(etBcsk.getText().toString().trim()).equals("")) {
                double receivePrice = Double.parseDouble(etBcsk.getText().toString().trim());
                double money = dataDTO.getMoney();
                String arrearText = TextStringUtils.subZeroAndDot("" + ArithmeticUtils.sub(money, receivePrice));
                etSyqk.setText(arrearText);
            }
            etSyqk.addTextChangedListener(arrearWatcher);
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //校验
            //校验输入金额
            double money = dataDTO.getMoney();
            // Reads the bill amount without a guard, which holds because this watcher is added
            // only inside initData's null check. Input above the bill amount is replaced by that
            // amount rounded to two places, with the watcher detached during the write so the
            // correction does not re-enter this check; bill 5000 and typed 6000 reset the field
            // and show a toast.
            double payMoney = StringUtils.toDouble(s);
            if (payMoney > money) {
                etBcsk.removeTextChangedListener(payWatcher);
                etBcsk.setText(ConvertUtil.roundOne(money, 2));
                etBcsk.addTextChangedListener(payWatcher);
                ToasterUtils.show("本次收款不能大于应付金额");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    //剩余欠款
    MoneyTextWatcher arrearWatcher = new MoneyTextWatcher() {
        @Override
        public void onTextReady(String text) {
            if (dataDTO == null)
                return;
            // Mirror of payWatcher: the paid field becomes bill amount minus remaining debt, with
            // payWatcher detached so the write does not loop back. Example: bill 5000 and
            // remaining 800 give paid 4200. The remaining value itself is not clamped here.
            etBcsk.removeTextChangedListener(payWatcher);
            double money = dataDTO.getMoney();
            String payText = TextStringUtils.subZeroAndDot("" + ArithmeticUtils.sub(money, TextStringUtils.getMoney(etSyqk)));
            etBcsk.setText(payText);
            etBcsk.addTextChangedListener(payWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };
    //用于判断是否跳转查账 0 为不调用 1 为调用
    private int isFinance = 0;

    //******************************************Initilzer初始化*************************************************/
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        // Extras: EditorBillVO is the bill, expendId the record to update, payStatus the current
        // status (3 when the extra is absent), and housingId is passed on to reconciliation.
        dataDTO = (EditorBillVO) getIntent().getSerializableExtra("EditorBillVO");
        expendId = getIntent().getStringExtra("expendId");
        payStatus = getIntent().getIntExtra("payStatus", 3);
        housingId = getIntent().getStringExtra("housingId");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        tvYxqTime = findViewById(R.id.tv_yxq_time);
        tvYsfzPrice = findViewById(R.id.tv_ysfz_price);
        tvYsfy = findViewById(R.id.tv_ysfy);
        skztLl = findViewById(R.id.skzt_ll);
        rtYsw = findViewById(R.id.rt_ysw);
        rtYsbf = findViewById(R.id.rt_ysbf);
        rtv50 = findViewById(R.id.rtv_50);
        rtv2000 = findViewById(R.id.rtv_2000);
        rtWs = findViewById(R.id.rt_ws);
        skztTitleTv = findViewById(R.id.skzt_title_tv);
        skztTv = findViewById(R.id.skzt_tv);
        llYsbf = findViewById(R.id.ll_ysbf);
        etBcsk = findViewById(R.id.et_bcsk);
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
        textDec = findViewById(R.id.text_dec);
        ivSelect = findViewById(R.id.iv_select);
        rtCancel = findViewById(R.id.rt_cancel);
        rtSave = findViewById(R.id.rt_save);

        setTitle("付款生成流水");

        // All tappable controls share this activity's onClick.
        setOnclickListeners(this, rtYsw, rtYsbf, rtWs, ivSelect, llSyhkLl, syhkType0, syhkType1, syhkType2, syhkType3, rtCancel, rtSave, rtv50, rtv2000);//设置点击事件监听

        //点击事件容器初始化
        skStateList = new ArrayList<>();
        // List order rtYsw, rtYsbf, rtWs matches the positions 0, 1, 2 that setSkStateListTextView
        // uses for both status and highlight.
        skStateList.add(rtYsw);
        skStateList.add(rtYsbf);
        skStateList.add(rtWs);
        // Starts with the full description while isShow is true.
        textDec.setText(getContent());

        syhkTypeViewList = new ArrayList<>();
        syhkTypeViewList.add(syhkType0);
        syhkTypeViewList.add(syhkType1);
        syhkTypeViewList.add(syhkType2);
        syhkTypeViewList.add(syhkType3);

        //添加时间选择
        timePickerView = initCustomTimePicker(pickTimeSetListener);
        // Presets must exist before any setLeaveTime call, since that method formats date1 to
        // date4 for comparison.
        initDate();
        // Both adapters share one item layout and this activity as click listener; the label
        // string is how their clicks are told apart.
        decZdxxLsDjqkAdapter = new LandRoomDecZdxxLsQkAdapter(R.layout.adapter_land_room_dec_zdxx_ls_item, arrearsRecordByDjqkBillVOS, this,"公司欠他人");
        rvDjqk.setLayoutManager(new LinearLayoutManager(this));
        rvDjqk.setAdapter(decZdxxLsDjqkAdapter);
        decZdxxLsQkAdapter = new LandRoomDecZdxxLsQkAdapter(R.layout.adapter_land_room_dec_zdxx_ls_item, arrearsRecordByBillVOS, this,"他人欠公司");
        rvQk.setLayoutManager(new LinearLayoutManager(this));
        rvQk.setAdapter(decZdxxLsQkAdapter);

        //适配付款状态
        if (payStatus == 1) {
            // Incoming status 1 hides the unpaid option and preselects fully paid; incoming 2 also
            // preselects fully paid, so in both cases payStatus becomes 3 before the user acts.
            rtWs.setVisibility(View.GONE);
            //应收未付
            setSkStateListTextView(0);
        } else if (payStatus == 2) {
            //应收部分
            setSkStateListTextView(0);
        } else if (payStatus == 3) {
            //应收完
            skztLl.setVisibility(View.GONE);
            // For an already fully paid bill the selector and input panels are hidden, the status
            // text is shown, and save turns into a restore-to-unpaid action by setting payStatus
            // to 1, so pressing it submits status 1 with money 0.
            skztTv.setVisibility(View.VISIBLE);
            llYsw.setVisibility(View.GONE);
            llYsbf.setVisibility(View.GONE);
            rtCancel.setVisibility(View.VISIBLE);
            skztTitleTv.setText("收款状态：");
            rtSave.setText("恢复为未付");
            payStatus = 1;
        }
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration is checked first because EventBus rejects registering the same
            // subscriber twice.
            EventBus.getDefault().register(this);
        }
        // Runs last so the adapters, the watchers and the save label set above exist when the data
        // is filled in.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
                //隐藏和显示
                if (isShow){
                    // Each tap alternates branches: with isShow true the full text and up icon are
                    // set and isShow turns false; otherwise the short text and down icon are set
                    // and it turns true.
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = false;
                }else{
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow =true;
                }
                break;
            case R.id.rt_ysw:
                //应收完
                setSkStateListTextView(0);
                break;
            case R.id.rt_ysbf:
                //应收部分
                setSkStateListTextView(1);
                break;
            case R.id.rt_ws:
                //未收
                setSkStateListTextView(2);
                break;
            case R.id.ll_syhk_ll:
                //剩余还款期限
                timePickerView.show();
                break;
            case R.id.syhk_type_0:
                //剩余还款 按周
                setLeaveTime(date1);
                break;
            case R.id.syhk_type_1:
                //剩余还款 按月
                setLeaveTime(date2);
                break;
            case R.id.syhk_type_2:
                // 剩余还款 按半月
                setLeaveTime(date3);
                break;
            case R.id.syhk_type_3:
                //剩余还款 满一个月
                setLeaveTime(date4);
                break;
            case R.id.rt_cancel:
                finish();
                break;
            case R.id.rt_save:
                // Partly paid needs its three inputs filled; the other statuses pass straight on.
                if (checkRequired()) {
                    // For user types 2 and 3 a paid status asks through TenantDialogOne with
                    // source 7 whether to reconcile, and the answer returns through
                    // setOnClickDialogListener; unpaid submits directly for every user type. Any
                    // other user type reconciles for each paid status without asking.
                    if ("2".equals(PreferencesUtils.getString(mContext, "userType"))||"3".equals(PreferencesUtils.getString(mContext, "userType"))) {
                        if (payStatus == 1) {
                            isFinance = 0;
                            eventData();
                        } else {
                            //弹窗
                            TenantDialogOne tenantDialogOne = new TenantDialogOne(7,this);
                            tenantDialogOne.show(getSupportFragmentManager(),"TenantDialogOne");
                        }
                    } else {
                        if (payStatus == 1) {
                            isFinance = 0;
                        } else {
                            isFinance = 1;
                        }
                        eventData();
                    }
                }
                break;
            case R.id.rtv_50:
                //一半金额
                etBcsk.setText(ConvertUtil.roundOne(dataDTO.getMoney()/2, 2));
                break;
            case R.id.rtv_2000:
                //2000
                etBcsk.setText("2000");
                break;
            default:
                break;
        }
    }

    //设置付款状态
    @Override
    public void setSkStateListTextView(int pos) {
        // Maps the tapped position to a status: 0 sets 3 and shows the fully paid panel, 1 sets 2
        // and shows the partial inputs, any other value sets 1 and hides both.
        if (pos == 0) {
            //应收完
            payStatus = 3;
            llYsw.setVisibility(View.VISIBLE);
            llYsbf.setVisibility(View.GONE);
        } else if (pos == 1) {
            //应收部分
            payStatus = 2;
            llYsw.setVisibility(View.GONE);
            llYsbf.setVisibility(View.VISIBLE);
        } else {
            //未收
            payStatus = 1;
            llYsw.setVisibility(View.GONE);
            llYsbf.setVisibility(View.GONE);
        }
        // Only the tapped position gets the blue fill with white text; the rest revert to white
        // fill with dark text.
        for (int i = 0; i < skStateList.size(); i++) {
            skStateList.get(i).getDelegate().setBackgroundColor(i == pos ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            skStateList.get(i).setTextColor(i == pos ? Color.parseColor("#FFFFFF") : Color.parseColor("#00332B"));
        }
    }

    //功能说明 展开的完整文字
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("你可以在电脑端“偏好设置”中将流水做账方式修改为合并做账模式【例如：某笔款项房租5000，物业费200，服务费300，合计5500，在系统里自动生成流水的时候就只生成一笔5500元，优点是这样就比较简单也比较好对账。缺点是不大清晰，不利于统计费用】。", "#8A9997")
        );
    }
    //功能说明 收起的简短文字
    private SpannableStringBuilder getContentT() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("你可以在电脑端“偏好设置”中将流水做账方式修","#8A9997")
        );
    }

    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        // The picker opens on today and allows 1 January of the current year through 31 December
        // twenty years later; Calendar months are zero-based, so 0 and 11 are January and
        // December.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);
        // Only the year, month and day wheels are shown, per the setType flags.
        return new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The library callback is forwarded so that selection handling stays in
                // pickTimeSetListener.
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
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .build();
    }

    //设置日期 selectTime
    @Override
    public void setLeaveTime(Date date) {
        // Matching compares formatted date strings, checked in order, and the first equal preset
        // wins: on the 16th of a 31-day month date2 and date3 are both the 31st, so a pick of the
        // 31st highlights the monthly button.
        String nowDate = DateUtils.formatDate(date);
        if (nowDate.equals(DateUtils.formatDate(date1))) {
            //按周 type selectTime type =0
            clickSelectTime(0);
        } else if (nowDate.equals(DateUtils.formatDate(date2))) {
            //按月 type = 1
            clickSelectTime(1);
        } else if (nowDate.equals(DateUtils.formatDate(date3))) {
            //按半月 type = 2
            clickSelectTime(2);
        } else if (nowDate.equals(DateUtils.formatDate(date4))) {
            //满一个月 type =3
            clickSelectTime(3);
        } else {
            //剩余还款 type
            for (int i = 0; i < syhkTypeViewList.size(); i++) {
                // A date equal to no preset clears every highlight.
                syhkTypeViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                syhkTypeViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
        // The shown text is what checkRequired tests and eventData sends as the refund time.
        tvSyhkTime.setText(nowDate);
    }

    //点击按钮的选中状态
    @Override
    public void clickSelectTime(int position) {
        // Highlights only the button at position; a value outside 0 to 3 clears them all.
        for (int i = 0; i < syhkTypeViewList.size(); i++) {
            syhkTypeViewList.get(i).setBackgroundResource(i == position ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            syhkTypeViewList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }

    //初始化 按钮的具体时间
    @Override
    public void initDate() {
        Calendar calendar = Calendar.getInstance();

        //按周 到下一个周日
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so adding 7 − day + 1 lands on the next
        // Sunday: Wednesday (4) adds 4 days. On a Sunday the date stays today.
        if (weekDay != Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, (Calendar.SATURDAY - weekDay + 1));
        }
        date1 = calendar.getTime();
        //按月
        calendar = Calendar.getInstance();
        // Last day of the current month, such as the 28th or 29th in February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        date2 = calendar.getTime();
        //按半月
        calendar = Calendar.getInstance();
        // Fifteen days ahead of today.
        calendar.add(Calendar.DATE, 15);
        date3 = calendar.getTime();
        //满一个月 一个月后的前一天
        calendar = Calendar.getInstance();
        // One month ahead, then a day back in milliseconds: from 10 March this gives 9 April.
        // Calendar clamps the month step, so 31 January first goes to the last day of February
        // before the day is removed.
        calendar.add(Calendar.MONTH, 1);
        date4 = TimeUtils.millis2Date(calendar.getTimeInMillis() - 24 * 60 * 60 * 1000);
    }

    //初始化 data
    @Override
    public void initData() {
        if (dataDTO != null){
            // The save label reads 恢复为未付 only when initView saw an already fully paid bill, so
            // only then are the payer and pay date shown.
            if (rtSave.getText().toString().equals("恢复为未付")){
                //已付完
                skztTv.setText("已付完【"+dataDTO.getPayerName()+" "+dataDTO.getRealPayDate()+"】");
            }

            tvYxqTime.setText(dataDTO.getValidStartTime()+"至"+dataDTO.getValidEndTime());
            // The actual amount starts equal to the bill amount because no debt is selected yet;
            // bcssPrice adjusts it later.
            tvYsfzPrice.setText(ConvertUtil.roundOne(dataDTO.getMoney(),2));
            tvBcssPrice.setText(ConvertUtil.roundOne(dataDTO.getMoney(),2));
            tvYsfy.setText(dataDTO.getProperty());
            // The watchers are attached only here, after the bill is known to exist, which their
            // reads of the bill amount rely on.
            etBcsk.addTextChangedListener(payWatcher);
            etSyqk.addTextChangedListener(arrearWatcher);
            // Each debt list is refilled in place and its panel hidden when the bill carries none;
            // the checks below show the panel again and refresh the adapter whenever the list
            // holds items.
            if (dataDTO.getDebtCompany() != null && dataDTO.getDebtCompany().size() > 0){
                arrearsRecordByBillVOS.clear();
                arrearsRecordByBillVOS.addAll(dataDTO.getDebtCompany());
            }else {
                llQk.setVisibility(View.GONE);
            }
            if (dataDTO.getCompanyDebt() != null && dataDTO.getCompanyDebt().size() > 0){
                arrearsRecordByDjqkBillVOS.clear();
                arrearsRecordByDjqkBillVOS.addAll(dataDTO.getCompanyDebt());
            }else {
                llDjqk.setVisibility(View.GONE);
            }
            if (arrearsRecordByBillVOS.size() > 0){
                llQk.setVisibility(View.VISIBLE);
                decZdxxLsQkAdapter.notifyDataSetChanged();
            }
            if (arrearsRecordByDjqkBillVOS.size() > 0){
                llDjqk.setVisibility(View.VISIBLE);
                decZdxxLsDjqkAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called by the adapters with the tapped position and their label; the label selects which
     * list has that item's selection flipped, then the actual amount is recomputed. An unknown
     * label only recomputes.
     */
    @Override
    public void setOnClickResultListener(int pos, String msg) {
        //切换欠款的选中状态
        if (msg.equals("他人欠公司")) {
            //他人欠公司
            arrearsRecordByBillVOS.get(pos).setSelect(!arrearsRecordByBillVOS.get(pos).getSelect());
            decZdxxLsQkAdapter.notifyItemChanged(pos);
        } else if (msg.equals("公司欠他人")) {
            //公司欠他人
            arrearsRecordByDjqkBillVOS.get(pos).setSelect(!arrearsRecordByDjqkBillVOS.get(pos).getSelect());
            decZdxxLsDjqkAdapter.notifyItemChanged(pos);
        }
        //更新本次实付金额
        bcssPrice();
    }

    /**
     * 从选中的选择 算出本次应收的钱
     */
    @Override
    public void bcssPrice() {
        // Sums selected debts from both lists. An item counts its arrearMoney when arrearStatus is
        // 1, its surplusArrearMoney when 2, and 0 otherwise; type 1 amounts reduce the actual
        // amount and any other type raises it, whichever list the item is in. Example: bill 5000,
        // a selected type 1 debt of 300 and a type 2 debt with 200 remaining give 5000 − 300 + 200
        // = 4900.
        double yfMoney = dataDTO.getMoney();
        double qrMoney = 0;
        //他人欠公司
        double zdtrqkMoney = 0;
        //公司欠他人
        double zdgsqtrMoney = 0;
        if (decZdxxLsQkAdapter.getData().size() > 0) {
            for (int i = 0; i < decZdxxLsQkAdapter.getData().size(); i++) {
                if (decZdxxLsQkAdapter.getData().get(i).getSelect()) {
                    if (decZdxxLsQkAdapter.getData().get(i).getArrearStatus() == 1) {
                        //前收 取欠款金额
                        qrMoney = decZdxxLsQkAdapter.getData().get(i).getArrearMoney();
                    } else if (decZdxxLsQkAdapter.getData().get(i).getArrearStatus() == 2) {
                        //后收 取剩余金额
                        qrMoney = decZdxxLsQkAdapter.getData().get(i).getSurplusArrearMoney();
                    } else {
                        // qrMoney is set on every branch, so an unknown status never carries the
                        // previous item's amount into the sums.
                        qrMoney = 0;
                    }
                    //房东记录 1 租客欠房东 2房东欠租客
                    if (decZdxxLsQkAdapter.getData().get(i).getArrearType() == 1){
                        //1  租客欠房东
                        zdtrqkMoney += qrMoney;
                    }else{
                        //2房东欠租客
                        zdgsqtrMoney += qrMoney;
                    }
                }
            }
        }
        if (decZdxxLsDjqkAdapter.getData().size() > 0) {
            for (int i = 0; i < decZdxxLsDjqkAdapter.getData().size(); i++) {
                if (decZdxxLsDjqkAdapter.getData().get(i).getSelect()) {
                    if (decZdxxLsDjqkAdapter.getData().get(i).getArrearStatus() == 1) {
                        //前收 取欠款金额
                        qrMoney = decZdxxLsDjqkAdapter.getData().get(i).getArrearMoney();
                    } else if (decZdxxLsDjqkAdapter.getData().get(i).getArrearStatus() == 2) {
                        //后收 取剩余金额
                        qrMoney = decZdxxLsDjqkAdapter.getData().get(i).getSurplusArrearMoney();
                    } else {
                        qrMoney = 0;
                    }
                    //房东记录 1 租客欠房东 2房东欠租客
                    if (decZdxxLsDjqkAdapter.getData().get(i).getArrearType() == 1){
                        //1  租客欠房东
                        zdtrqkMoney += qrMoney;
                    }else{
                        //2房东欠租客
                        zdgsqtrMoney += qrMoney;
                    }

                }
            }
        }
        //计算本次实收
        double bcssMoney = yfMoney - zdtrqkMoney + zdgsqtrMoney;
        //设置给本次实付金额显示
        tvBcssPrice.setText(ConvertUtil.roundOne(bcssMoney,2));

    }

    //检查数据是否为空 付款
    @Override
    public boolean checkRequired() {
        // Only partly paid has required inputs: paid amount, remaining debt and due date, checked
        // in that order with the first gap reported. Fully paid and unpaid always pass.
        if (payStatus == 2) {
            //部分收款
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

    //网络请求 付款 update
    @Override
    public void updateExpendStatus(UpdateBillStatusDTO model) {
        // Posts the request as JSON. A 200 code shows the server message and posts the event that
        // sentParsms answers by finishing; 301 opens TenantDialog 18; other codes show nothing and
        // keep the screen open. A reply that parses to null shows a failure toast.
        HttpUtils.post(this, HttpUrl.updateExpendStatus(), new Gson().toJson(model), new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("修改状态 = " + result);
                CommonWorkResult data = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (data == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(data.getCode())) {
                        ToasterUtils.show(data.getMessage());
                        EventBus.getDefault().post(new EventBusModel("updateExpendStatus", "LandLordDecZdxxLsActivity"));
                    } else if ("301".equals(data.getCode())) {
                        TenantDialog tenantDialog = new TenantDialog(18);
                        tenantDialog.show(getSupportFragmentManager(), "TenantDialog");
                    }
                }
            }

            @Override
            public void Before() {
                // A progress dialog covers the request from Before until Finished.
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
        // Matches the registration in initView so the destroyed activity stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel){
        // Finishes only on the event that updateExpendStatus posts after a 200 code; other events
        // are ignored.
        if (eventBusModel.getResult().equals("LandLordDecZdxxLsActivity") && eventBusModel.getMsg().equals("updateExpendStatus")){
            finish();
        }
    }
    //设置 【保存】整理数据
    @Override
    public void eventData() {
        //组装修改数据
        UpdateBillStatusDTO eventModel = new UpdateBillStatusDTO();
        // financeDTO is only filled for fully paid and only sent along when reconciling.
        EditorFinanceDTO financeDTO = new EditorFinanceDTO();
        // Fields shared by all statuses; isFinance must already be set by onClick or
        // setOnClickDialogListener before this runs.
        eventModel.setSourceId(expendId);
        eventModel.setPayStatus(payStatus);
        eventModel.setIsFinance(isFinance);
        // Fully paid: every selected debt from both lists adds its id to debtIds and an entry with
        // id, type and return amount to arrearsList. Partly paid sends the paid amount, remaining
        // debt and due date text; unpaid sends money 0.
        if (payStatus == 3) {
            //已付完
            //选中的符合条件的欠款 ，押金，或者 流水  注意 需要拿到实际付款金额 或者欠款金额，根据情况进行判断
            List<String> debtIds = new ArrayList<>();
            List<ArrearsByFinanceDTO> arrearsList = new ArrayList<>();
            //租客欠房东
            if (decZdxxLsQkAdapter.getData().size() > 0) {
                for (int i = 0; i < decZdxxLsQkAdapter.getData().size(); i++) {
                    if (decZdxxLsQkAdapter.getData().get(i).getSelect()) {
                        //选中
                        ArrearsRecordByBillDTO recordByBillDTO = new ArrearsRecordByBillDTO();
                        recordByBillDTO.setArrearMoney(decZdxxLsQkAdapter.getData().get(i).getArrearMoney());
                        recordByBillDTO.setArrearType(decZdxxLsQkAdapter.getData().get(i).getArrearType());
                        recordByBillDTO.setArrearsId(decZdxxLsQkAdapter.getData().get(i).getArrearsId());
                        recordByBillDTO.setRealPayMoney(decZdxxLsQkAdapter.getData().get(i).getRealPayMoney());
                        recordByBillDTO.setReturnMoney(decZdxxLsQkAdapter.getData().get(i).getReturnMoney());
                        recordByBillDTO.setSurplusArrearMoney(decZdxxLsQkAdapter.getData().get(i).getSurplusArrearMoney());
                        ArrearsByFinanceDTO byFinanceDTO = new ArrearsByFinanceDTO();
                        byFinanceDTO.setArrearsId(decZdxxLsQkAdapter.getData().get(i).getArrearsId());
                        byFinanceDTO.setArrearType(decZdxxLsQkAdapter.getData().get(i).getArrearType());
                        byFinanceDTO.setReturnMoney(decZdxxLsQkAdapter.getData().get(i).getReturnMoney());
                        debtIds.add(decZdxxLsQkAdapter.getData().get(i).getArrearsId());
                        arrearsList.add(byFinanceDTO);
                    }
                }
            }
            //房东欠租客
            if (decZdxxLsDjqkAdapter.getData().size() > 0) {

                for (int i = 0; i < decZdxxLsDjqkAdapter.getData().size(); i++) {
                    if (decZdxxLsDjqkAdapter.getData().get(i).getSelect()) {
                        //选中
                        ArrearsRecordByBillDTO recordByBillDTO = new ArrearsRecordByBillDTO();
                        recordByBillDTO.setArrearMoney(decZdxxLsDjqkAdapter.getData().get(i).getArrearMoney());
                        recordByBillDTO.setArrearType(decZdxxLsDjqkAdapter.getData().get(i).getArrearType());
                        recordByBillDTO.setArrearsId(decZdxxLsDjqkAdapter.getData().get(i).getArrearsId());
                        recordByBillDTO.setRealPayMoney(decZdxxLsDjqkAdapter.getData().get(i).getRealPayMoney());
                        recordByBillDTO.setReturnMoney(decZdxxLsDjqkAdapter.getData().get(i).getReturnMoney());
                        recordByBillDTO.setSurplusArrearMoney(decZdxxLsDjqkAdapter.getData().get(i).getSurplusArrearMoney());
                        ArrearsByFinanceDTO byFinanceDTO = new ArrearsByFinanceDTO();
                        byFinanceDTO.setArrearsId(decZdxxLsDjqkAdapter.getData().get(i).getArrearsId());
                        byFinanceDTO.setArrearType(decZdxxLsDjqkAdapter.getData().get(i).getArrearType());
                        byFinanceDTO.setReturnMoney(decZdxxLsDjqkAdapter.getData().get(i).getReturnMoney());
                        debtIds.add(decZdxxLsDjqkAdapter.getData().get(i).getArrearsId());
                        arrearsList.add(byFinanceDTO);
                    }
                }

            }
            // The lists are set only when something was selected, so with no selection both stay
            // unset rather than empty.
            if (debtIds.size() > 0) {
                eventModel.setDebtIds(debtIds);
            }

            if (arrearsList.size() > 0) {
                financeDTO.setArrearsList(arrearsList);
            }
            // The amount sent is the displayed actual amount from bcssPrice, or the bill amount if
            // nothing was selected, parsed with 0 as the fallback.
            eventModel.setMoney(ConvertUtil.convertToDouble(tvBcssPrice.getText().toString(), 0));
        } else if (payStatus == 2) {
            //已付部分
            //实付金额
            eventModel.setMoney(ConvertUtil.convertToDouble(etBcsk.getText().toString(), 0));
            //剩余欠款
            eventModel.setDebtMoney(ConvertUtil.convertToDouble(etSyqk.getText().toString(), 0));
            //还款时间
            eventModel.setRefundTime(tvSyhkTime.getText().toString());//选择剩余还款期限
        } else if (payStatus == 1) {
            //实付金额
            eventModel.setMoney(ConvertUtil.convertToDouble("0", 0));
        }
        //查账
        if (isFinance == 1){
            // Reconciliation hands the prepared request to TenantLordPipelineActivity instead of
            // posting here; this screen stays open.
            startActivity(new Intent(this, TenantLordPipelineActivity.class)
                    .putExtra("UpdateBillStatusDTO",eventModel)
                    .putExtra("EditorFinanceDTO",financeDTO)
                    .putExtra("housingId",housingId)
                    .putExtra("msg","应支账单"));
        }else{
            // Without reconciliation the update is posted directly.
            updateExpendStatus(eventModel);
        }
    }

    /**
     * Only dialog source 7, opened from save, is handled: a positive answer reconciles, a negative
     * one posts directly.
     */
    @Override
    public void setOnClickDialogListener(int source, Boolean isActive) {
        if (source == 7){
            if (isActive){
                isFinance = 1;
            }else{
                isFinance = 0;
            }
            eventData();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_lord_dec_zdxx_ls;
    }
}
