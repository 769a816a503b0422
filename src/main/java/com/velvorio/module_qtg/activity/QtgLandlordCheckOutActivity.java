/*
 * Runs a check-out form for one housing record: it loads the housing by the id passed in the
 * intent, shows its details, lets the user pick one of four check-out modes and enter refund and
 * fee amounts, then posts them to the server. The activity is its own
 * LandlordCheckOutActivityController, and it calls its own methods through the controller field.
 * Control runs from initView to findViews and then getLandlordInfo, whose success stores housingVO
 * and calls showHousing, which selects mode 1. Mode changes and the money watcher's callback
 * recompute the totals in setTuiKouMoneys. commit copies the fields and those totals into a
 * HousingCheckOutDTO sent as JSON.
 */
package com.velvorio.module_qtg.activity;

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
import com.velvorio.module_all.listeners.LandlordCheckOutActivityController;
import com.velvorio.module_zz.model.CheckOutHousingVO;
import com.velvorio.module_zz.model.CheckOutHousingVOModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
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

import org.greenrobot.eventbus.EventBus;

public class QtgLandlordCheckOutActivity extends QtgBaseActivity implements LandlordCheckOutActivityController, View.OnClickListener {

    /**
     * Null until getLandlordInfo succeeds; setCheckMode ignores every mode button while it is
     * null.
     */
    private CheckOutHousingVO housingVO;
    /**
     * Selected check-out mode, 1 to 4, or 0 before the first setCheckMode; it decides which
     * deductions and penalties count in the totals and in the request.
     */
    private int mode;
    private String housingId;
    /**
     * Set to this in initView before any controller call, so every controller.x() call runs on
     * this same activity.
     */
    private LandlordCheckOutActivityController controller;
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
    private EditText etShuiFee;
    private EditText etDianFee;
    private EditText etQiFee;
    private EditText etWuguanFee;
    private EditText etLajiFee;
    private EditText etPeichangFee;
    private EditText etQingjieFee;
    private EditText etOtherFee;
    private EditText etLandlordPay;
    private TextView tvShou;
    private TextView tvKou;
    private TextView tvShitui;
    private EditText etNote;
    private TextView tvLength;
    private RoundTextView tvConfirm;
    private LinearLayout llBeiKouchu;
    private EditText etMai;
    private TextView tvPeifangdong;
    private TextView tvPeigongsi;
    private LinearLayout llPfdk;
    private LinearLayout llPgsk;
    private LinearLayout mBdLl;
    private LinearLayout llPeifangdong;
    private LinearLayout llPeigongsi;
    /**
     * Pickers for the check-out date (tvTuiTime) and the property-fee date (tvWuguanTime); each is
     * built with its own listener so a selection writes to the matching text view.
     */
    private TimePickerView startTimePicker;
    private TimePickerView stopTimePicker;
    /**
     * Read from the intent extra of the same name, defaulting to 0.
     */
    private int isApproval = 0;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_qtg_check_out;
    }

    @Override
    protected void initView() {
        setTitleBar("房东退房");
        // Must come before controller.findViews(), or that call would hit a null controller.
        controller = this;
        housingId = getIntent().getStringExtra("housingId");
        isApproval = getIntent().getIntExtra("isApproval", 0);
        controller.findViews();
        // The pickers are built after findViews because each listener writes into views that
        // findViews looks up.
        startTimePicker = initCustomTimePicker(tuiSetListener);
        stopTimePicker = initCustomTimePicker(wuyeSetListener);
        // Asynchronous; the form stays without data and mode stays 0 until the response arrives
        // and showHousing runs.
        controller.getLandlordInfo();
    }

    // 退房时间
    PickTimeSetListener tuiSetListener = new PickTimeSetListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }

        // Selected dates are written as text via DateUtils.formatDate, and commit later sends that
        // text unchanged as outTime.
        @Override
        public void onTimeSelect(Date date, View v) {
            tvTuiTime.setText(DateUtils.formatDate(date));
        }

        @Override
        public void customLayout(View v) {
            TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_clear);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handlers read the startTimePicker field when clicked, not when the
                    // layout is built, so the picker assigned in initView is the one that is used.
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });

        }
    };
    // 物业时间
    PickTimeSetListener wuyeSetListener = new PickTimeSetListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }

        // Same flow as the check-out date, but the result goes to tvWuguanTime, which commit sends
        // as manageTime.
        @Override
        public void onTimeSelect(Date date, View v) {
            tvWuguanTime.setText(DateUtils.formatDate(date));
        }

        @Override
        public void customLayout(View v) {
            TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_clear);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stopTimePicker != null) {
                        stopTimePicker.returnData();
                    }
                    stopTimePicker.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopTimePicker.dismiss();
                }
            });

        }
    };

    @Override
    public void onClick(View v) {
        // Mode buttons map tv_zc to 1, tv_mqc to 2, tv_fdwy to 3 and tv_gswy to 4; the two date
        // rows open their pickers.
        switch (v.getId()) {
            case R.id.tv_gswy:
                controller.setCheckMode(4);
                break;
            case R.id.tv_fdwy:
                controller.setCheckMode(3);
                break;
            case R.id.tv_confirm:
                // Submission happens only when checkData passes, so a form with no mode, or mode 3
                // with no etLandlordPay text, is never posted.
                if (controller.checkData())
                    controller.commit();
                break;
            case R.id.tv_zc:
                controller.setCheckMode(1);
                break;
            case R.id.tv_mqc:
                controller.setCheckMode(2);
                break;
            case R.id.ll_tui_time:
                startTimePicker.show();
                break;
            case R.id.ll_wuguan_me:
                stopTimePicker.show();
                break;
        }
    }

    @Override
    public TimePickerView initCustomTimePicker(final PickTimeSetListener pickTimeSetListener) {
        // Builds a year-month-day picker that starts on tomorrow and accepts dates from 1 January
        // of the current year to 31 December twenty years later.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Adds 24 hours in milliseconds (86,400,000) so the wheel opens on tomorrow's date; the L
        // suffix makes the product a long.
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 1000 * 60 * 60 * 24L);//比当前系统时间加一天
        int year = endDate.get(Calendar.YEAR);//当前年份
        // Calendar months are zero-based, so 0 is January here and 11 on the next line is
        // December.
        startDate.set(year, 0, 1);//设置开始时间
        endDate.set(year + 20, 11, 31);//设置结束时间
//时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Forwards the chosen date to the listener passed in, which decides which text
                // view receives it.
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout's buttons are wired by the caller's listener, which
                        // calls returnData and dismiss on the matching picker.
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日"
                        , "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//非Dialog非PopupWindow模式时,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();

        // The picker is only built here; it is shown from onClick.
        return pvCustomTime;
    }

    @Override
    public void setTuiKouMoneys() {
        // Refund total (tvShou) is the sum of the four money fields etYtyj, etSyfz, etQtyt and
        // etMai.
        double shouMoney = controller.getAddvalue(0,0, TextStringUtils.getMoney(etYtyj),TextStringUtils.getMoney(etSyfz)
                ,TextStringUtils.getMoney(etQtyt),TextStringUtils.getMoney(etMai));
        // Deduction total (tvKou) is the sum of the eight fee fields, from water through other
        // fees.
        double kouMoney = controller.getAddvalue(0,0,TextStringUtils.getMoney(etShuiFee),TextStringUtils.getMoney(etDianFee),TextStringUtils.getMoney(etQiFee)
                ,TextStringUtils.getMoney(etWuguanFee),TextStringUtils.getMoney(etLajiFee),TextStringUtils.getMoney(etPeichangFee)
                ,TextStringUtils.getMoney(etQingjieFee),TextStringUtils.getMoney(etOtherFee));
        // These labels echo the two penalty inputs: tvPeifangdong shows etCompanyPay and
        // tvPeigongsi shows etLandlordPay, and commit reads the amounts back from these labels.
        tvPeifangdong.setText(""+TextStringUtils.getMoney(etCompanyPay));
        tvPeigongsi.setText(""+TextStringUtils.getMoney(etLandlordPay));
        tvShou.setText(ConvertUtil.roundOne(shouMoney,2));
        tvKou.setText(ConvertUtil.roundOne(kouMoney,2));
        // The net amount starts as refunds minus deductions, except in mode 2, where deductions
        // are ignored.
        double sy = ArithmeticUtils.sub(shouMoney,mode == 2 ? 0 :kouMoney);
        // Mode 3 adds etLandlordPay; for example refunds 1000, deductions 150 and 200 entered give
        // 1000 - 150 + 200 = 1050.
        sy = ArithmeticUtils.add(sy,mode==3? TextStringUtils.getMoney(etLandlordPay):0);
        // Mode 4 subtracts etCompanyPay; for example refunds 1000, deductions 150 and 300 entered
        // give 1000 - 150 - 300 = 550.
        sy = ArithmeticUtils.sub(sy,mode == 4 ? TextStringUtils.getMoney(etCompanyPay) :0);
        tvShitui.setText(ConvertUtil.roundOne(sy,2));
    }

    @Override
    public double getAddvalue(double add,int start ,double ...value) {
        // Recursively adds value[start..end] onto add through ArithmeticUtils;
        // getAddvalue(0,0,1.5,2,3) gives 1.5, then 3.5, and at the last index returns 6.5.
        if(start<value.length-1){
            return getAddvalue(ArithmeticUtils.add(add,value[start]),start+1,value);
        }
        // At the last index the final element is added and returned; the array must hold at least
        // one value, because value[start] is read even when start is 0.
        return ArithmeticUtils.add(add,value[start]);
    }

    @Override
    public boolean checkData() {
        // Mode is still 0 only when the housing never loaded, because showHousing always selects
        // mode 1.
        if(mode == 0) {
            ToasterUtils.show("请选择退房性质");
            return false;
        }
        // Mode 3 requires the etLandlordPay text to be non-empty; other modes and the other amount
        // fields are not checked.
        if(mode == 3){
            if(TextUtils.isEmpty(etLandlordPay.getText().toString())){
                ToasterUtils.show("请输入违约金额");
                return false;
            }
        }
        return true;
    }

    @Override
    public void commit() {
        HousingCheckOutDTO housingCheckOutDTO = new HousingCheckOutDTO();
        housingCheckOutDTO.setHousingId(housingId);
        // Business type 7 matches the value sent when the housing was fetched in getLandlordInfo.
        housingCheckOutDTO.setBusinessType(7);
        housingCheckOutDTO.setBackAdvanceMoney(TextStringUtils.getMoney(etQtyt));
        housingCheckOutDTO.setBackDepositMoney(TextStringUtils.getMoney(etYtyj));
        housingCheckOutDTO.setBackRentsMoney(TextStringUtils.getMoney(etSyfz));
        // In mode 2 every fee and deduction amount is sent as 0, matching setTuiKouMoneys, which
        // leaves them out of the net total in that mode.
        housingCheckOutDTO.setCleanMoney(mode==2 ? 0 : TextStringUtils.getMoney(etQingjieFee));
        housingCheckOutDTO.setCompensateMoney(mode==2 ? 0 :TextStringUtils.getMoney(etPeichangFee));
        // The deduction, refund and net amounts are parsed back from the rounded text of tvKou,
        // tvShou and tvShitui, so they carry the two-decimal values on screen.
        housingCheckOutDTO.setDeductionMoney(mode == 2  ? 0 : TextStringUtils.getMoney(tvKou));
        housingCheckOutDTO.setElectricMoney(mode==2 ? 0 :TextStringUtils.getMoney(etDianFee));
        // Meter readings are sent as raw text and are not part of any total.
        housingCheckOutDTO.setElectricStop(etDianNumber.getText().toString());
        housingCheckOutDTO.setGarbageMoney(mode==2? 0:TextStringUtils.getMoney(etLajiFee));
        housingCheckOutDTO.setGasMoney(mode == 2 ? 0 : TextStringUtils.getMoney(etQiFee));
        housingCheckOutDTO.setGasStop(etQiNumber.getText().toString());
        // Only mode 3 sends the etLandlordPay amount and its tvPeigongsi echo; other modes send 0
        // for both.
        housingCheckOutDTO.setHousePayMeMoney(mode == 3 ? TextStringUtils.getMoney(etLandlordPay) :0);
        housingCheckOutDTO.setHousePayPenaltyMone(mode==3 ? TextStringUtils.getMoney(tvPeigongsi):0);
        housingCheckOutDTO.setManageMoney(mode==2 ? 0:TextStringUtils.getMoney(etWuguanFee));
        housingCheckOutDTO.setManageTime(tvWuguanTime.getText().toString());
        housingCheckOutDTO.setOtherFee(mode == 2 ? 0 : TextStringUtils.getMoney(etOtherFee));
        housingCheckOutDTO.setOutTime(tvTuiTime.getText().toString());
        housingCheckOutDTO.setOutType(mode);
        housingCheckOutDTO.setRealRetreatMoney(TextStringUtils.getMoney(tvShitui));
        // Only mode 4 sends a penalty, taken from the tvPeifangdong label, which mirrors
        // etCompanyPay.
        housingCheckOutDTO.setPenaltyMoney(mode==4? TextStringUtils.getMoney(tvPeifangdong):0);
        housingCheckOutDTO.setRemark(etNote.getText().toString());
        housingCheckOutDTO.setRetreatMoney(TextStringUtils.getMoney(tvShou));
        housingCheckOutDTO.setSellingGoodMoney(TextStringUtils.getMoney(etMai));
        housingCheckOutDTO.setWaterMoney(mode==2? 0: TextStringUtils.getMoney(etShuiFee));
        housingCheckOutDTO.setWaterStop(etShuiNumber.getText().toString());
        // The DTO is sent as a JSON body; the progress dialog is shown in Before and removed in
        // Finished.
        HttpUtils.post(this, HttpUrl.addCheckOut(), new Gson().toJson(housingCheckOutDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d(json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code is; only code "200" continues.
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    // On success an EventBus event is posted, then the screen closes; any other
                    // code leaves the form open for another try.
                    EventBus.getDefault().post(new EventBusModel("tuifang", "LandlordCheckOutActivity"));

                    finish();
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

    @Override
    public void getLandlordInfo() {
        // Queries the housing by housingId with business type 7, the same pair commit posts.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housingId", housingId);
        httpParams.put("businessType", 7);
        HttpUtils.get(this, HttpUrl.getHousing(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d(json);
                CheckOutHousingVOModel housingVOModel = GsonUtils.parseFromJson(json, CheckOutHousingVOModel.class);
                if (housingVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-"200" code shows the server message and leaves housingVO null, so the mode
                // buttons keep doing nothing.
                if (!"200".equals(housingVOModel.getCode())) {
                    ToasterUtils.show(housingVOModel.getMessage());
                    return;
                }
                // A "200" reply without data returns without a message, leaving the form empty and
                // mode at 0.
                if (housingVOModel.getData() == null) return;
                housingVO = housingVOModel.getData();
                // showHousing runs only after housingVO is set, because it reads housingVO without
                // a null check.
                controller.showHousing();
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

    @Override
    public void showHousing() {
        tvCodeNum.setText(TextUtils.isEmpty(housingVO.getHouseCode()) ? "" : housingVO.getHouseCode());
        // Builds the layout text from four counts, for example 2, 1, 1, 1 gives "2室1厅1厨1卫".
        tvHuxing.setText(housingVO.getBedroom() + "室" + housingVO.getLivingroom() + "厅" +
                housingVO.getKitchen() + "厨" + housingVO.getBathroom() + "卫");
        tvHouseName.setText(TextUtils.isEmpty(housingVO.getHousingName()) ? "" : housingVO.getHousingName());
        tvPhoneNumber.setText(TextUtils.isEmpty(housingVO.getHousingPhone()) ? "" : housingVO.getHousingPhone());
        tvCardNumber.setText(TextUtils.isEmpty(housingVO.getHousingCard()) ? "" : housingVO.getHousingCard());
        tvInTime.setText(TextUtils.isEmpty(housingVO.getCreateTime()) ? "" : housingVO.getCreateTime());
        tvHouseMoney.setText(ConvertUtil.roundOne(housingVO.getJoePrice(), 2) + "元");
        // The deposit is cast to int here, so 1500.75 is shown as "1500元", while etYtyj and the
        // totals below keep the full value.
        tvDepositeMoney.setText((int) housingVO.getDepositMoney() + "元");
        tvStartTime.setText(TextUtils.isEmpty(housingVO.getHostingCreateTime()) ? "" : housingVO.getHostingCreateTime());
        tvEndTime.setText(TextUtils.isEmpty(housingVO.getHostingEndTime()) ? "" : housingVO.getHostingEndTime());
        tvContractTime.setText(YjwTools.getInstance().YMDTxt(housingVO.getContractYear(), housingVO.getContractMonth(), housingVO.getContractDay()));
        tvTuiTime.setText(TextUtils.isEmpty(housingVO.getOutTime()) ? "" : housingVO.getOutTime());
        // Prefills the deposit refund with the deposit and sets the totals to match before any
        // mode is chosen.
        etYtyj.setText(TextStringUtils.subZeroAndDot(""+housingVO.getDepositMoney()));
        tvShou.setText(ConvertUtil.roundOne(housingVO.getDepositMoney(), 2));
        tvKou.setText("0");
        tvPeigongsi.setText("0");
        tvShitui.setText(ConvertUtil.roundOne(housingVO.getDepositMoney(), 2));
        // On the first load mode is 0, so this call switches to mode 1, enables the mode buttons
        // and recomputes the totals.
        controller.setCheckMode(1);
    }
    @Override
    public void setCheckMode(int mode){
        // Picking the mode already selected does nothing, which keeps the entered amounts; before
        // the housing loads every call is ignored.
        if(this.mode ==mode || housingVO == null) return;
        this.mode = mode;
        // The selected button gets the filled blue background, blue stroke and white text; the
        // other three get a white background, grey stroke and grey text.
        tvZc.getDelegate().setBackgroundColor(Color.parseColor(this.mode == 1 ? "#3665C0" : "#ffffff"));
        tvFdwy.getDelegate().setBackgroundColor(Color.parseColor(this.mode == 3 ? "#3665C0" : "#ffffff"));
        tvMqc.getDelegate().setBackgroundColor(Color.parseColor(this.mode == 2 ? "#3665C0" : "#ffffff"));
        tvGswy.getDelegate().setBackgroundColor(Color.parseColor(this.mode == 4 ? "#3665C0" : "#ffffff"));
        tvZc.getDelegate().setStrokeColor(Color.parseColor(this.mode == 1 ? "#3665C0" : "#E6E6E6"));
        tvFdwy.getDelegate().setStrokeColor(Color.parseColor(this.mode == 3 ? "#3665C0" : "#E6E6E6"));
        tvMqc.getDelegate().setStrokeColor(Color.parseColor(this.mode == 2 ? "#3665C0" : "#E6E6E6"));
        tvGswy.getDelegate().setStrokeColor(Color.parseColor(this.mode == 4 ? "#3665C0" : "#E6E6E6"));
        tvZc.setTextColor(Color.parseColor(this.mode == 1 ? "#FFFFFF" : "#526663"));
        tvFdwy.setTextColor(Color.parseColor(this.mode == 3 ? "#FFFFFF" : "#526663"));
        tvMqc.setTextColor(Color.parseColor(this.mode == 2 ? "#FFFFFF" : "#526663"));
        tvGswy.setTextColor(Color.parseColor(this.mode == 4 ? "#FFFFFF" : "#526663"));
        // Mode 2 hides the deduction block; the company-pay rows show only in mode 4 and the
        // landlord-pay rows only in mode 3.
        llBeiKouchu.setVisibility(this.mode == 2 ? View.GONE:View.VISIBLE);
        llPeifangdong.setVisibility(this.mode == 4 ?View.VISIBLE: View.GONE);
        llPeigongsi.setVisibility(this.mode == 3 ?View.VISIBLE: View.GONE);
        llPgsk.setVisibility(this.mode == 3 ?View.VISIBLE: View.GONE);
        llPfdk.setVisibility(this.mode == 4 ?View.VISIBLE: View.GONE);

        // Passes every money field except etYtyj to MdUtils.cleanValue with 0 before the deposit
        // field is reset and the totals are recomputed.
        MdUtils.getInstance().cleanValue(0,etSyfz,etQtyt,etMai
                ,etShuiFee,etDianFee,etQiFee,etWuguanFee,etLajiFee,etPeichangFee,etQingjieFee,etOtherFee,etCompanyPay,etLandlordPay);
        // Mode 2 sets the deposit refund to 0 and makes it editable; the other modes restore the
        // full deposit and lock the field.
        if(this.mode == 2){
            etYtyj.setText("0");
            etYtyj.setEnabled(true);
            mBdLl.setVisibility(View.VISIBLE);
        }else{
            etYtyj.setText(TextStringUtils.subZeroAndDot(""+housingVO.getDepositMoney()));
            etYtyj.setEnabled(false);
            mBdLl.setVisibility(View.GONE);
        }
        // This check decides mBdLl last, so mBdLl ends up visible in mode 3 and hidden in every
        // other mode.
        if(this.mode == 3){
            mBdLl.setVisibility(View.VISIBLE);
        }else{
            mBdLl.setVisibility(View.GONE);
        }
        double shouMoney = controller.getAddvalue(0,0, TextStringUtils.getMoney(etYtyj),TextStringUtils.getMoney(etSyfz)
                ,TextStringUtils.getMoney(etQtyt),TextStringUtils.getMoney(etMai));
        double kouMoney = controller.getAddvalue(0,0,TextStringUtils.getMoney(etShuiFee),TextStringUtils.getMoney(etDianFee),TextStringUtils.getMoney(etQiFee)
                ,TextStringUtils.getMoney(etWuguanFee),TextStringUtils.getMoney(etLajiFee),TextStringUtils.getMoney(etPeichangFee)
                ,TextStringUtils.getMoney(etQingjieFee),TextStringUtils.getMoney(etOtherFee));
        tvPeifangdong.setText(""+TextStringUtils.getMoney(etCompanyPay));
        tvPeigongsi.setText(""+TextStringUtils.getMoney(etLandlordPay));
        tvShou.setText(ConvertUtil.roundOne(shouMoney,2));
        tvKou.setText(ConvertUtil.roundOne(kouMoney,2));
        double sy = ArithmeticUtils.sub(shouMoney,mode == 2 ? 0 :kouMoney);
        sy = ArithmeticUtils.add(sy,mode==3? TextStringUtils.getMoney(etLandlordPay):0);
        sy = ArithmeticUtils.sub(sy,mode == 4 ? TextStringUtils.getMoney(etCompanyPay) :0);
        // setTuiKouMoneys repeats the sums above and writes all the totals, including tvShitui,
        // for the new mode.
        controller.setTuiKouMoneys();
    }
    TextWatcher moneyWathcer = new MoneyTextWatcher() {
        // Every money field shares this one watcher, so a change in any of them recomputes all the
        // totals through setTuiKouMoneys.
        @Override
        public void onTextReady(String text) {
            controller.setTuiKouMoneys();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    };

    @Override
    public void setMoneyWatcher(EditText ...editTexts){
        // Each field gets the shared watcher, and setFilters replaces any earlier filters with the
        // money filter plus a 9-character limit.
        for(EditText editText :editTexts){
            editText.addTextChangedListener(moneyWathcer);
            editText.setFilters(new InputFilter[]{new MoneyValueFilter(),new InputFilter.LengthFilter(9)});
        }
    }

    @Override
    public void findViews() {
        // Views are looked up before setMoneyWatcher and setOnclickListeners run, since both use
        // these fields.
        mBdLl = (LinearLayout) findViewById(R.id.bd_ll);
        llPfdk = (LinearLayout) findViewById(R.id.ll_pfdk);
        llPgsk = (LinearLayout) findViewById(R.id.ll_pgsk);
        llPeifangdong = (LinearLayout) findViewById(R.id.ll_peifangdong);
        tvPeifangdong = (TextView) findViewById(R.id.tv_peifangdong);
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
        tvZc = (RoundTextView) findViewById(R.id.tv_zc);
        tvFdwy = (RoundTextView) findViewById(R.id.tv_fdwy);
        tvMqc = (RoundTextView) findViewById(R.id.tv_mqc);
        tvGswy = (RoundTextView) findViewById(R.id.tv_gswy);
        llTuiTime = (LinearLayout) findViewById(R.id.ll_tui_time);
        tvTuiTime = (TextView) findViewById(R.id.tv_tui_time);
        etShuiNumber = (EditText) findViewById(R.id.et_shui_number);
        etDianNumber = (EditText) findViewById(R.id.et_dian_number);
        etQiNumber = (EditText) findViewById(R.id.et_qi_number);
        llWuguanMe = (LinearLayout) findViewById(R.id.ll_wuguan_me);
        tvWuguanTime = (TextView) findViewById(R.id.tv_wuguan_time);
        etCompanyPay = (EditText) findViewById(R.id.et_company_pay);
        etYtyj = (EditText) findViewById(R.id.et_ytyj);
        etSyfz = (EditText) findViewById(R.id.et_syfz);
        etQtyt = (EditText) findViewById(R.id.et_qtyt);
        // The three meter-reading fields get the same money filter and 9-character limit, but no
        // watcher, so typing in them never changes the totals.
        etShuiNumber.setFilters(new InputFilter[]{new MoneyValueFilter(),new InputFilter.LengthFilter(9)});
        etDianNumber.setFilters(new InputFilter[]{new MoneyValueFilter(),new InputFilter.LengthFilter(9)});
        etQiNumber.setFilters(new InputFilter[]{new MoneyValueFilter(),new InputFilter.LengthFilter(9)});
        etMai = (EditText) findViewById(R.id.et_mai);
        etShuiFee = (EditText) findViewById(R.id.et_shui_fee);
        etDianFee = (EditText) findViewById(R.id.et_dian_fee);
        etQiFee = (EditText) findViewById(R.id.et_qi_fee);
        etWuguanFee = (EditText) findViewById(R.id.et_wuguan_fee);
        etLajiFee = (EditText) findViewById(R.id.et_laji_fee);
        etPeichangFee = (EditText) findViewById(R.id.et_peichang_fee);
        etQingjieFee = (EditText) findViewById(R.id.et_qingjie_fee);
        etOtherFee = (EditText) findViewById(R.id.et_other_fee);
        etLandlordPay = (EditText) findViewById(R.id.et_landlord_pay);
        tvShou = (TextView) findViewById(R.id.tv_shou);
        tvKou = (TextView) findViewById(R.id.tv_kou);
        tvShitui = (TextView) findViewById(R.id.tv_shitui);
        etNote = (EditText) findViewById(R.id.et_note);
        tvLength = (TextView) findViewById(R.id.tv_length);
        tvConfirm = (RoundTextView) findViewById(R.id.tv_confirm);
        llBeiKouchu = (LinearLayout) findViewById(R.id.ll_bei_kouchu);
        // etYtyj is included here, so the text that setCheckMode writes into it also goes through
        // the watcher.
        controller.setMoneyWatcher(etYtyj,etSyfz,etQtyt,etMai
                ,etShuiFee,etDianFee,etQiFee,etWuguanFee,etLajiFee,etPeichangFee,etQingjieFee,etOtherFee,etCompanyPay,etLandlordPay);
        // All seven clickable views send their clicks to this activity's onClick, which dispatches
        // on the view id.
        setOnclickListeners(this, tvConfirm, tvZc, tvFdwy, tvMqc, tvGswy, llTuiTime, llWuguanMe);
    }
    /**
     * Sets only the money filter on the given field, with no length limit and no watcher.
     */
    private void setEditText(EditText e){
        e.setFilters(new InputFilter[]{new MoneyValueFilter()});
    }
}
