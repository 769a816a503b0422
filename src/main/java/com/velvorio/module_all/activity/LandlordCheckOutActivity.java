/*
 * Drives a landlord check-out form: it loads a housing record by id, shows its details, lets the
 * user pick one of four check-out modes and enter refunds and fees, and posts the settlement.
 * initView reads the intent, binds views, builds two date pickers and starts the GET; the GET
 * response fills the page and selects mode 1. Each edit to a watched amount field recomputes the
 * refund, deduction and net totals from the current mode. The confirm button validates the mode,
 * then copies the fields into a HousingCheckOutDTO and posts it as JSON. Calls go through the
 * controller interface, which this activity implements itself.
 */
package com.velvorio.module_all.activity;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.bean.CheckOutBean;
import com.velvorio.module_all.listeners.LandlordCheckOutActivityController;
import com.velvorio.module_qtg.activity.QtgBaseActivity;
import com.velvorio.module_zz.model.CheckOutHousingVO;
import com.velvorio.module_zz.model.CheckOutHousingVOModel;
import com.velvorio.module_zz.model.HousingCheckOutDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ArithmeticUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.MoneyValueFilter;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.Date;

public class LandlordCheckOutActivity extends QtgBaseActivity implements LandlordCheckOutActivityController, View.OnClickListener {

    private LandlordCheckOutActivityController controller;
    private String housingId;
    /**
     * Read from the intent and sent unchanged with both the housing GET and the check-out POST.
     */
    private int businessType;
    private int isApproval = 0;
    /**
     * Null until the housing GET succeeds with data; setCheckMode ignores taps while it is null.
     */
    private CheckOutHousingVO housingVO;
    /**
     * 0 means no mode picked yet; the buttons set 1 to 4, and the mode decides which sections are
     * visible, which fees count and which penalty is added or subtracted.
     */
    private int mode;//退房性质
    private TimePickerView startTimePicker;
    private TimePickerView stopTimePicker;
    private TextView tvCodeNum;
    private TextView tvHuxing;
    private TextView tvHouseName;
    private TextView tvPhoneNumber;
    private TextView tvCardNumber;
    private TextView tvInTime;
    private TextView tvHouseMoney;
    private TextView tvDepositeMoney;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvContractTime;
    private TextView tvPeifangdong;
    private TextView tvPeigongsi;
    private RoundTextView tvZc;
    private RoundTextView tvFdwy;
    private RoundTextView tvMqc;
    private RoundTextView tvGswy;
    private LinearLayout llTuiTime;
    private TextView tvTuiTime;
    private EditText etShuiNumber;
    private EditText etDianNumber;
    private EditText etQiNumber;
    private LinearLayout llWuguanMe;
    private TextView tvWuguanTime;
    private EditText etCompanyPay;
    private EditText etYtyj;
    private EditText etSyfz;
    private EditText etQtyt;
    private EditText etMai;
    private EditText etShuiFee;
    private EditText etDianFee;
    private EditText etQiFee;
    private EditText etWuguanFee;
    private EditText etLajiFee;
    private EditText etPeichangFee;
    private EditText etQingjieFee;
    private EditText etOtherFee;
    private RoundTextView tvConfirm;
    private LinearLayout llBeiKouchu;
    private LinearLayout mBdLl;
    private LinearLayout llPfdk;
    private LinearLayout llPgsk;
    private LinearLayout llPeifangdong;
    private LinearLayout llPeigongsi;
    private EditText etLandlordPay;
    private TextView tvShou;
    private TextView tvKou;
    private TextView tvShitui;
    private EditText etNote;
    private TextView tvLength;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qtg_check_out;
    }

    @Override
    protected void initView() {
        setTitleBar("房东退房");
        // The controller points at this activity, so each controller call runs the method
        // implemented below.
        controller = this;
        housingId = getIntent().getStringExtra("housingId");
        businessType = getIntent().getIntExtra("businessType",0);
        isApproval = getIntent().getIntExtra("isApproval",0);
        // Views must be bound before the pickers are built and before the load, because the picker
        // callbacks and showHousing write into these views.
        controller.findViews();
        // Both pickers share one builder; only the listener differs, so each picker writes its
        // chosen date into its own label.
        startTimePicker = initCustomTimePicker(tuiSetListener);
        stopTimePicker = initCustomTimePicker(wuyeSetListener);
        // The housing load runs last; its success path calls showHousing, which selects mode 1.
        controller.getLandlordInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tui_time:
                startTimePicker.show();
                break;
            case R.id.ll_wuguan_me:
                stopTimePicker.show();
                break;
            // Nothing is posted unless checkData passes.
            case R.id.tv_confirm:
                if (controller.checkData()) {
                    controller.commit();
                }
                break;
            // The four mode buttons map to fixed codes: tvZc to 1, tvMqc to 2, tvFdwy to 3 and
            // tvGswy to 4.
            case R.id.tv_fdwy:
                controller.setCheckMode(3);
                break;
            case R.id.tv_gswy:
                controller.setCheckMode(4);
                break;
            case R.id.tv_mqc:
                controller.setCheckMode(2);
                break;
            case R.id.tv_zc:
                controller.setCheckMode(1);
                break;
        }
    }

    @Override
    public TimePickerView initCustomTimePicker(final PickTimeSetListener pickTimeSetListener) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The preselected day is the current time plus 24 hours, so the picker opens on tomorrow.
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 24 * 60 * 60 * 1000);
        int currentYear = endDate.get(Calendar.YEAR);
        // The selectable range runs from January 1 of the current year to December 31 twenty years
        // later; only the year, month and day wheels are enabled.
        startDate.set(currentYear, Calendar.JANUARY, 1);
        endDate.set(currentYear + 20, Calendar.DECEMBER, 31);
        // The picker forwards each confirmed date to the passed listener, so one method serves
        // both the check-out date and the property management end date.
        TimePickerView pickerView = new TimePickerBuilder(LandlordCheckOutActivity.this, new OnTimeSelectListener() {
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
                .isCenterLabel(false)   //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)//设置分割线的颜色
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        return pickerView;
    }

    /**
     * Attached to every amount field in findViews. Any text change that the watcher reports as
     * ready recomputes all totals.
     */
    TextWatcher moneyWathcer = new MoneyTextWatcher() {
        @Override
        public void onTextReady(String content) {
            controller.setTuiKouMoneys();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Recomputes the three totals from the field text. The refund sum adds deposit, remaining
     * rent, other offsets and the sale or gift amount; the deduction sum adds the eight fee
     * fields. The two penalty labels mirror the company-pay and landlord-pay fields.
     */
    @Override
    public void setTuiKouMoneys() {
        double sr = controller.getAddvalue(0, 0,
                TextStringUtils.getMoney(etYtyj),
                TextStringUtils.getMoney(etSyfz),
                TextStringUtils.getMoney(etQtyt),
                TextStringUtils.getMoney(etMai));
        double kou = controller.getAddvalue(0, 0,
                TextStringUtils.getMoney(etShuiFee),
                TextStringUtils.getMoney(etDianFee),
                TextStringUtils.getMoney(etQiFee),
                TextStringUtils.getMoney(etWuguanFee),
                TextStringUtils.getMoney(etLajiFee),
                TextStringUtils.getMoney(etPeichangFee),
                TextStringUtils.getMoney(etQingjieFee),
                TextStringUtils.getMoney(etOtherFee));
        tvPeifangdong.setText("" + TextStringUtils.getMoney(etCompanyPay));
        tvPeigongsi.setText("" + TextStringUtils.getMoney(etLandlordPay));
        tvShou.setText(ConvertUtil.roundOne(sr, 2));
        tvKou.setText(ConvertUtil.roundOne(kou, 2));
        // Net = refund − deduction (skipped in mode 2) + landlord pay (mode 3 only) − company pay
        // (mode 4 only). Example with refund 1000 and fees 150: mode 1 gives 850, mode 2 gives
        // 1000, mode 3 with landlord pay 200 gives 1050, mode 4 with company pay 100 gives 750.
        double shitui = ArithmeticUtils.sub(ArithmeticUtils.add(ArithmeticUtils.sub(sr, mode == 2 ? 0.0 : kou),
                mode == 3 ? TextStringUtils.getMoney(etLandlordPay) : 0.0),
                mode == 4 ? TextStringUtils.getMoney(etCompanyPay) : 0.0);
        // All three totals are shown rounded to two decimals; commit later parses these labels
        // back into numbers.
        tvShitui.setText(ConvertUtil.roundOne(shitui, 2));
    }

    /**
     * 时间设置监听
     */
    PickTimeSetListener tuiSetListener = new PickTimeSetListener() {
        // Wires the buttons inside the dialog layout. Complete pushes the wheel value through
        // returnData, which ends in onTimeSelect; clear only closes the dialog and leaves the
        // label unchanged.
        @Override
        public void customLayout(View v) {
            TextView completeView = (TextView) v.findViewById(R.id.tv_complete);
            TextView clearView = (TextView) v.findViewById(R.id.tv_clear);

            completeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the field when it fires, so startTimePicker has already been
                    // assigned from the builder's result by then.
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }

        // Writes the formatted date to the check-out billing date label; commit sends this label
        // text as outTime.
        @Override
        public void onTimeSelect(Date date, View v) {
            tvTuiTime.setText(DateUtils.formatDate(date));
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };
    /**
     * 时间设置监听
     */
    PickTimeSetListener wuyeSetListener = new PickTimeSetListener() {
        // Same wiring as the check-out picker, but bound to stopTimePicker.
        @Override
        public void customLayout(View v) {
            TextView completeView = (TextView) v.findViewById(R.id.tv_complete);
            TextView clearView = (TextView) v.findViewById(R.id.tv_clear);

            completeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stopTimePicker != null) {
                        stopTimePicker.returnData();
                    }
                    stopTimePicker.dismiss();
                }
            });
            clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopTimePicker.dismiss();
                }
            });
        }

        // Fills the property management end date label, which commit sends as manageTime.
        @Override
        public void onTimeSelect(Date date, View v) {
            tvWuguanTime.setText(DateUtils.formatDate(date));
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    /**
     * Sums value[i..end] by recursion, carrying the running total in initialValue and adding
     * through ArithmeticUtils. Example: (0, 0, 500, 200, 0, 0) adds 500, then 200, then 0, and the
     * last element is added in the else branch, giving 700. The shown callers pass four or eight
     * values and start at index 0.
     */
    @Override
    public double getAddvalue(double initialValue, int i, double... value) {
        if (i < value.length - 1) {
            return getAddvalue(ArithmeticUtils.add(initialValue, value[i]), i + 1, value);
        } else {
            return ArithmeticUtils.add(initialValue, value[i]);
        }
    }

    /**
     * A mode of 0 stays only if no housing data was loaded, since showHousing selects mode 1.
     */
    @Override
    public boolean checkData() {
        if (mode == 0) {
            ToasterUtils.show("请选择退房性质");
            return false;
        }
        // Mode 3 requires the landlord penalty amount to be filled in. An empty field is rejected,
        // but an entered 0 passes.
        if (mode == 3) {
            if (TextUtils.isEmpty(etLandlordPay.getText().toString())) {
                ToasterUtils.show("请输入违约金额");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the settlement request from the current form. The totals come from the displayed
     * labels rather than being recomputed, so they reflect the last setTuiKouMoneys run.
     */
    @Override
    public void commit() {
        HousingCheckOutDTO requestModel = new HousingCheckOutDTO();
        requestModel.setHousingId(housingId);
        requestModel.setBusinessType(businessType);
        requestModel.setBackAdvanceMoney(TextStringUtils.getMoney(etQtyt));//其他冲抵
        requestModel.setBackDepositMoney(TextStringUtils.getMoney(etYtyj));//应退押金
        requestModel.setBackRentsMoney(TextStringUtils.getMoney(etSyfz));//剩余房租
        // In mode 2 every deduction amount is sent as 0, matching the hidden deduction section and
        // the net formula that skips deductions.
        requestModel.setCleanMoney(mode == 2 ? 0 : TextStringUtils.getMoney(etQingjieFee));//清洁费
        requestModel.setCompensateMoney(mode == 2 ? 0 : TextStringUtils.getMoney(etPeichangFee));//赔偿费
        requestModel.setDeductionMoney(mode == 2 ? 0 : TextStringUtils.getMoney(tvKou));//扣款总额
        requestModel.setElectricMoney(mode == 2 ? 0 : TextStringUtils.getMoney(etDianFee));//电费
        // Meter readings are sent as raw text in every mode; they are not part of any total.
        requestModel.setElectricStop(etDianNumber.getText().toString());//电止
        requestModel.setGarbageMoney(mode == 2 ? 0 : TextStringUtils.getMoney(etLajiFee));//垃圾费
        requestModel.setGasMoney(mode == 2 ? 0 : TextStringUtils.getMoney(etQiFee));//燃气费
        requestModel.setGasStop(etQiNumber.getText().toString());//燃气止
        // Both landlord penalty fields are non-zero only in mode 3; the second one reads
        // tvPeigongsi, which setTuiKouMoneys fills from etLandlordPay.
        requestModel.setHousePayMeMoney(mode == 3 ? TextStringUtils.getMoney(etLandlordPay) : 0);//房东支付违约金额
        requestModel.setHousePayPenaltyMone(mode == 3 ? TextStringUtils.getMoney(tvPeigongsi) : 0);//房东赔付违约金
        requestModel.setManageMoney(mode == 2 ? 0 : TextStringUtils.getMoney(etWuguanFee));//物管费
        requestModel.setManageTime(tvWuguanTime.getText().toString());//终止物管时间
        requestModel.setOtherFee(mode == 2 ? 0 : TextStringUtils.getMoney(etOtherFee));//其他费
        requestModel.setOutTime(tvTuiTime.getText().toString());//退房计费日
        requestModel.setOutType(mode);//退房性质
        // The net, refund and deduction amounts are parsed back from the labels that
        // setTuiKouMoneys filled.
        requestModel.setRealRetreatMoney(TextStringUtils.getMoney(tvShitui));//实退金额
        // The company penalty is sent only in mode 4, read from the label that mirrors
        // etCompanyPay.
        requestModel.setPenaltyMoney(mode == 4 ? TextStringUtils.getMoney(tvPeifangdong) : 0);//赔付金额
        requestModel.setRemark(etNote.getText().toString());//房屋状态
        requestModel.setRetreatMoney(TextStringUtils.getMoney(tvShou));//应退
        requestModel.setSellingGoodMoney(TextStringUtils.getMoney(etMai));//买卖赠送
        requestModel.setWaterMoney(mode == 2 ? 0 : TextStringUtils.getMoney(etShuiFee));//水费
        requestModel.setWaterStop(etShuiNumber.getText().toString());//水止
        // The DTO is serialized with Gson and posted as the body. The progress dialog is shown in
        // Before and removed in Finished.
        HttpUtils.post(this, HttpUrl.addCheckOut(), new Gson().toJson(requestModel), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CheckOutBean headModel = GsonUtils.parseFromJson(result, CheckOutBean.class);
                if (headModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(headModel.getMessage());
                // The server message is shown on every parsed reply. The screen closes only on
                // code "200" with a data value of 1; any other outcome leaves the form open for
                // another attempt.
                if ("200".equals(headModel.getCode())) {
                    if (headModel.getData() != null && headModel.getData().getValue() == 1) {
                        finish();
                    }
                } else {
                    ToasterUtils.show(headModel.getMessage());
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
     * Fetches the housing record with the same id and business type later used in the POST.
     */
    @Override
    public void getLandlordInfo() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housingId", housingId);
        httpParams.put("businessType", businessType);
        HttpUtils.get(this, HttpUrl.getHousing(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                CheckOutHousingVOModel headModel = GsonUtils.parseFromJson(result, CheckOutHousingVOModel.class);
                if (headModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A "200" reply with null data returns silently, which leaves housingVO null and
                // the mode buttons inert.
                if ("200".equals(headModel.getCode())) {
                    if (headModel.getData() == null){
                        return;
                    }
                    // Stored before showHousing runs, because showHousing and setCheckMode both
                    // read it.
                    housingVO = headModel.getData();
                    controller.showHousing();
                } else {
                    ToasterUtils.show(headModel.getMessage());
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
     * Fills the header from the loaded record, seeds the totals from the deposit and selects mode
     * 1. Text fields that are empty show as blank.
     */
    @Override
    public void showHousing() {
        tvCodeNum.setText(TextUtils.isEmpty(housingVO.getHouseCode()) ? "" : housingVO.getHouseCode());
        // Builds the layout text from the four room counts, each followed by its unit character.
        tvHuxing.setText(housingVO.getBedroom() + "室" + housingVO.getLivingroom() + "厅" + housingVO.getKitchen() + "厨" + housingVO.getBathroom() + "卫");
        tvHouseName.setText(TextUtils.isEmpty(housingVO.getHousingName()) ? "" : housingVO.getHousingName());
        tvPhoneNumber.setText(TextUtils.isEmpty(housingVO.getHousingPhone()) ? "" : housingVO.getHousingPhone());
        tvCardNumber.setText(TextUtils.isEmpty(housingVO.getHousingCard()) ? "" : housingVO.getHousingCard());
        tvInTime.setText(TextUtils.isEmpty(housingVO.getCreateTime()) ? "" : housingVO.getCreateTime());
        // The rent is rounded to two decimals, while the deposit on the next line is cast to int,
        // which drops the fraction (1500.75 shows as 1500).
        tvHouseMoney.setText(ConvertUtil.roundOne(housingVO.getJoePrice(), 2) + "元");//保留两位小数
        tvDepositeMoney.setText((int) housingVO.getDepositMoney() + "元");
        tvStartTime.setText(TextUtils.isEmpty(housingVO.getHostingCreateTime()) ? "" : housingVO.getHostingCreateTime());
        tvEndTime.setText(TextUtils.isEmpty(housingVO.getHostingEndTime()) ? "" : housingVO.getHostingEndTime());
        tvContractTime.setText(YjwTools.getInstance().YMDTxt(housingVO.getContractYear(), housingVO.getContractMonth(), housingVO.getContractDay()));
        // Prefills the check-out date from the record; the picker can overwrite it.
        tvTuiTime.setText(TextUtils.isEmpty(housingVO.getOutTime()) ? "" : housingVO.getOutTime());
        etYtyj.setText(TextStringUtils.subZeroAndDot(housingVO.getDepositMoney() + ""));
        tvShou.setText(ConvertUtil.roundOne(housingVO.getDepositMoney(), 2));
        tvKou.setText("0");
        tvPeigongsi.setText("0");
        // Before any fees are entered, net equals the deposit: refund = deposit, deduction = 0.
        tvShitui.setText(ConvertUtil.roundOne(housingVO.getDepositMoney(), 2));
        // Mode starts at 0, so this call passes the guard in setCheckMode and applies the mode 1
        // layout.
        controller.setCheckMode(1);
    }

    /**
     * Switches the check-out mode. It restyles the four buttons, shows or hides sections, resets
     * the amount fields and the deposit field, then recomputes the totals.
     */
    @Override
    public void setCheckMode(int checkMode) {
        // Tapping the active mode again returns early and keeps the entered amounts, because the
        // reset below only runs on a real change.
        if (mode == checkMode || housingVO == null) {
            return;
        }
        mode = checkMode;
        // The selected button gets the highlight fill, highlight stroke and white text; the other
        // three get a white fill, a neutral stroke and gray text.
        tvZc.getDelegate().setBackgroundColor(Color.parseColor(mode == 1 ? "#3665C0" : "#ffffff"));
        tvFdwy.getDelegate().setBackgroundColor(Color.parseColor(mode == 3 ? "#3665C0" : "#ffffff"));
        tvMqc.getDelegate().setBackgroundColor(Color.parseColor(mode == 2 ? "#3665C0" : "#ffffff"));
        tvGswy.getDelegate().setBackgroundColor(Color.parseColor(mode == 4 ? "#3665C0" : "#ffffff"));
        tvZc.getDelegate().setStrokeColor(Color.parseColor(mode == 1 ? "#3665C0" : "#E6E6E6"));
        tvFdwy.getDelegate().setStrokeColor(Color.parseColor(mode == 3 ? "#3665C0" : "#E6E6E6"));
        tvMqc.getDelegate().setStrokeColor(Color.parseColor(mode == 2 ? "#3665C0" : "#E6E6E6"));
        tvGswy.getDelegate().setStrokeColor(Color.parseColor(mode == 4 ? "#3665C0" : "#E6E6E6"));
        tvZc.setTextColor(Color.parseColor(mode == 1 ? "#FFFFFF" : "#526663"));
        tvFdwy.setTextColor(Color.parseColor(mode == 3 ? "#FFFFFF" : "#526663"));
        tvMqc.setTextColor(Color.parseColor(mode == 2 ? "#FFFFFF" : "#526663"));
        tvGswy.setTextColor(Color.parseColor(mode == 4 ? "#FFFFFF" : "#526663"));
        // Mode 2 hides the deduction section; mode 3 shows the landlord penalty rows and mode 4
        // shows the company penalty rows.
        llBeiKouchu.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        llPeifangdong.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);
        llPeigongsi.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        llPgsk.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        llPfdk.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);

        // The listed amount fields are passed to MdUtils.cleanValue with 0 before the totals below
        // are read back from them. The deposit field is left out here and handled by the next
        // block.
        MdUtils.getInstance().cleanValue(0,
                etSyfz, etQtyt, etMai, etShuiFee, etDianFee, etQiFee,etWuguanFee,etLajiFee,
                etPeichangFee, etQingjieFee, etOtherFee, etCompanyPay, etLandlordPay);

        // Mode 2 starts the deposit refund at 0 and makes it editable; every other mode restores
        // the loaded deposit and locks the field.
        if (mode == 2){
            etYtyj.setText("0");
            etYtyj.setEnabled(true);
            mBdLl.setVisibility(View.VISIBLE);
        }else {
            etYtyj.setText(TextStringUtils.subZeroAndDot(housingVO.getDepositMoney() + ""));
            etYtyj.setEnabled(false);
            mBdLl.setVisibility(View.GONE);
        }

        // The visibility set for mBdLl just above is replaced here, so its final state shows it
        // only in mode 3.
        if (mode == 3){
            mBdLl.setVisibility(View.VISIBLE);
        }else {
            mBdLl.setVisibility(View.GONE);
        }

        double sr = controller.getAddvalue(0, 0,
                TextStringUtils.getMoney(etYtyj),
                TextStringUtils.getMoney(etSyfz),
                TextStringUtils.getMoney(etQtyt),
                TextStringUtils.getMoney(etMai));
        double kou = controller.getAddvalue(0, 0,
                TextStringUtils.getMoney(etShuiFee),
                TextStringUtils.getMoney(etDianFee),
                TextStringUtils.getMoney(etQiFee),
                TextStringUtils.getMoney(etWuguanFee),
                TextStringUtils.getMoney(etLajiFee),
                TextStringUtils.getMoney(etPeichangFee),
                TextStringUtils.getMoney(etQingjieFee),
                TextStringUtils.getMoney(etOtherFee));
        tvPeifangdong.setText("" + TextStringUtils.getMoney(etCompanyPay));
        tvPeigongsi.setText("" + TextStringUtils.getMoney(etLandlordPay));
        tvShou.setText(ConvertUtil.roundOne(sr, 2));
        tvKou.setText(ConvertUtil.roundOne(kou, 2));
        ArithmeticUtils.sub(ArithmeticUtils.add(ArithmeticUtils.sub(sr, mode == 2 ? 0.0 : kou),
                mode == 3 ? TextStringUtils.getMoney(etLandlordPay) : 0.0),
                mode == 4 ? TextStringUtils.getMoney(etCompanyPay) : 0.0);
        // Recomputes and displays all three totals, including the net, from the reset fields.
        controller.setTuiKouMoneys();
    }

    /**
     * Each field gets the shared recalculation watcher plus the money filter and a 9-character
     * limit; setFilters replaces any filters the field had before.
     */
    @Override
    public void setMoneyWatcher(EditText... editTexts) {
        for (EditText et : editTexts) {
            et.addTextChangedListener(moneyWathcer);
            et.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(9)});
        }
    }

    /**
     * Binds every view by id and attaches watchers and click listeners. initView calls this before
     * anything writes to these views.
     */
    @Override
    public void findViews() {

        //违约金额
        mBdLl = (LinearLayout) findViewById(R.id.bd_ll);
        llPfdk = (LinearLayout) findViewById(R.id.ll_pfdk);
        llPgsk = (LinearLayout) findViewById(R.id.ll_pgsk);

        //赔房东
        llPeifangdong = (LinearLayout) findViewById(R.id.ll_peifangdong);
        tvPeifangdong = (TextView) findViewById(R.id.tv_peifangdong);
        //赔公司
        llPeigongsi = (LinearLayout) findViewById(R.id.ll_peigongsi);
        tvPeigongsi = (TextView) findViewById(R.id.tv_peigongsi);

        tvCodeNum = (TextView) findViewById(R.id.tv_code_num);
        tvHuxing = (TextView) findViewById(R.id.tv_huxing);
        tvHouseName = (TextView) findViewById(R.id.tv_house_name);
        tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        tvCardNumber = (TextView) findViewById(R.id.tv_card_number);
        tvInTime = (TextView) findViewById(R.id.tv_in_time);
        tvHouseMoney = (TextView) findViewById(R.id.tv_house_money);
        tvDepositeMoney = (TextView) findViewById(R.id.tv_deposite_money);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        tvContractTime = (TextView) findViewById(R.id.tv_contract_time);
        //性质
        tvZc = (RoundTextView) findViewById(R.id.tv_zc);
        tvFdwy = (RoundTextView) findViewById(R.id.tv_fdwy);
        tvMqc = (RoundTextView) findViewById(R.id.tv_mqc);
        tvGswy = (RoundTextView) findViewById(R.id.tv_gswy);
        //退房计费日
        llTuiTime = (LinearLayout) findViewById(R.id.ll_tui_time);
        tvTuiTime = (TextView) findViewById(R.id.tv_tui_time);
        //水止、电止、气止
        etShuiNumber = (EditText) findViewById(R.id.et_shui_number);
        etDianNumber = (EditText) findViewById(R.id.et_dian_number);
        etQiNumber = (EditText) findViewById(R.id.et_qi_number);
        //终止物管时间：
        llWuguanMe = (LinearLayout) findViewById(R.id.ll_wuguan_me);
        tvWuguanTime = (TextView) findViewById(R.id.tv_wuguan_time);
        //公司支付/应退押金
        etCompanyPay = (EditText) findViewById(R.id.et_company_pay);
        etYtyj = (EditText) findViewById(R.id.et_ytyj);

        //剩余房租
        etSyfz = (EditText) findViewById(R.id.et_syfz);
        etQtyt = (EditText) findViewById(R.id.et_qtyt);

        // The meter reading fields get the money filter and the length limit but no watcher, so
        // editing them never changes the totals.
        etShuiNumber.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(9)});
        etDianNumber.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(9)});
        etQiNumber.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(9)});

        //买卖赠送
        etMai = (EditText) findViewById(R.id.et_mai);
        //水费
        etShuiFee = (EditText) findViewById(R.id.et_shui_fee);
        //电费
        etDianFee = (EditText) findViewById(R.id.et_dian_fee);
        //燃气费
        etQiFee = (EditText) findViewById(R.id.et_qi_fee);
        //物管费
        etWuguanFee = (EditText) findViewById(R.id.et_wuguan_fee);
        //垃圾费
        etLajiFee = (EditText) findViewById(R.id.et_laji_fee);
        //赔偿费
        etPeichangFee = (EditText) findViewById(R.id.et_peichang_fee);
         //清洁费
        etQingjieFee = (EditText) findViewById(R.id.et_qingjie_fee);
        //其它费
        etOtherFee = (EditText) findViewById(R.id.et_other_fee);
        //房东支付违约金
        etLandlordPay = (EditText) findViewById(R.id.et_landlord_pay);
        //应退/应扣/实退
        tvShou = (TextView) findViewById(R.id.tv_shou);
        tvKou = (TextView) findViewById(R.id.tv_kou);
        tvShitui = (TextView) findViewById(R.id.tv_shitui);
        //房屋状态
        etNote = (EditText) findViewById(R.id.et_note);
        tvLength = (TextView) findViewById(R.id.tv_length);
        tvConfirm = (RoundTextView) findViewById(R.id.tv_confirm);

        llBeiKouchu = (LinearLayout) findViewById(R.id.ll_bei_kouchu);

        // These fourteen fields feed the totals; the deposit field is included, so the deposit
        // reset in setCheckMode also triggers a recalculation.
        controller.setMoneyWatcher(etYtyj, etSyfz, etQtyt, etMai, etShuiFee, etDianFee, etQiFee, etWuguanFee, etLajiFee,
                etPeichangFee, etQingjieFee, etOtherFee, etCompanyPay, etLandlordPay
                );
        // This activity handles clicks for the confirm button, the four mode buttons and the two
        // date rows, which all dispatch in onClick.
        setOnclickListeners(this, tvConfirm,tvZc, tvFdwy, tvMqc, tvGswy, llTuiTime, llWuguanMe);
    }

    /**
     * Applies only the money filter, with no length limit.
     */
    private void setEditText(EditText editText){
        editText.setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

}
