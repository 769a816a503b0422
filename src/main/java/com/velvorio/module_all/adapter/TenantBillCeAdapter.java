/*
 * Adapter for a RecyclerView that shows a lease's rent installments, one row per IncomevoListDTO.
 * It recomputes the money fields after edits and reports running totals to an
 * AttentionClickListener. A rent edit is held as text plus a row position, then debounced through
 * mHandler. The handler writes payMoney and finalMoney into that row and every later row,
 * refreshes the list and calls setMoney to publish the sums of the non-deposit rows. setBillYear
 * must run first, because the binding, the date-picker path and setTimeUpdate all read the lease
 * limits and the start and end dates it stores.
 */
package com.velvorio.module_all.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantBillConfirmOtherListener;
import com.velvorio.module_all.dialog.TenantBillDialog;
import com.velvorio.module_all.dialog.TenantBillOtherDialog;
import com.velvorio.module_all.listeners.TenantBillAdapterController;
import com.velvorio.module_zz.model.AddTenantCollectResultModel;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.OthervoListDTO;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Relies on the base adapter for getData(), context and item management, and fills in the
 * time-picker and collection-date hooks of TenantBillAdapterController.
 */
public class TenantBillCeAdapter extends BaseReclerAdapter<AddTenantCollectResultModel.DataDTO.IncomevoListDTO> implements TenantBillAdapterController {

    private String[] days;
    private int limitYear;
    private int limitMonth;
    private int limitDay;
    /**
     * Lease end date as "yyyy-MM-dd". It is the upper bound for picked collection dates, and
     * setTimeUpdate stamps it onto the last row.
     */
    private String timeLong;
    /**
     * Months per payment period. setTimeUpdate divides the remaining months by it, so it must be
     * positive before that method runs with time left over.
     */
    private int paymentMethod;
    private Double houseMoney;
    private String timeStart;
    private List<String> mLimitMonths;
    private List<String> mLimitYear;
    private MoneyTextWatcher textWatcher;
    private int setPosotion;
    private AttentionClickListener mAttentionClickListener;
    private TimePickerView startTimePicker;
    private Calendar calendar = null;
    /**
     * Collection date after the bounds check. It is kept in a field because the dialog callback
     * reads it later, after setCollectionDate has returned.
     */
    private String resultDate = "";
    private TenantBillOtherDialog otherDialog;
    private int mPositionOne;
    private MoneyTextWatcher textWatcherOne;

    public TenantBillCeAdapter(List<AddTenantCollectResultModel.DataDTO.IncomevoListDTO> data, Context context, int itemLayoutResId) {
        super(data, context, itemLayoutResId);
        setUseLoadMore(false);
    }

    /**
     * Called for each new holder, so the picker, day list and watcher fields are rebuilt each
     * time; the fields keep only the last instances built.
     */
    @Override
    protected BaseViewHolder createCommonViewHolder(int viewType, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_bill_item_ce, parent, false);
        // The picker reports through startSetListener, so any date confirmed in it ends up in
        // setCollectionDate.
        startTimePicker = initCustomTimePicker(context, startSetListener);
        days = context.getResources().getStringArray(R.array.day_list);
        textWatcherOne = new TxtOneWatcher();
        return new ItemViewHolder(view);
    }


    /**
     * Bridges the custom picker layout to this adapter: a confirmed date is formatted as
     * "yyyy-MM-dd" and passed to setCollectionDate.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            setCollectionDate(getTime(date));
        }

        @Override
        public void customLayout(View v) {
            TextView ensure = (TextView) v.findViewById(R.id.tv_complete);
            TextView cancel = (TextView) v.findViewById(R.id.tv_clear);
            ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (startTimePicker != null) {
                        // returnData makes the picker fire onTimeSelect with the wheel's current
                        // date; dismissing first would drop that selection.
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };
    private String etHouse = "";
    private String etHouseOne = "";
    /**
     * Message codes telling the handler which debounced edit finished: 101 for a rent edit, 102
     * for a payable edit.
     */
    private int EDIT_OK = 101;
    private int EDIT_OK_ONE = 102;
    /**
     * Row where the last rent edit happened. The handler rewrites this row and every row after it.
     */
    private int mPosition;//更新位置
    /**
     * Posted with a delay and cancelled on every keystroke, so only the last edit in a burst
     * reaches the handler.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };
    private Runnable mRunnableOne = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK_ONE);
        }
    };
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the adapter must
     * be built on the UI thread for these list updates and notify calls to run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Rent branch: the new rent spreads forward from mPosition, so one edit reprices the
            // rest of the schedule while earlier rows keep their amounts.
            if (EDIT_OK == msg.what) {
                //当EditText的文本改变时执行的代码
                for (int i = 0; i < getData().size(); i++) {
                    if (i >= mPosition) {
                        //房租金额
                        getData().get(i).setHouseMoney(ConvertUtil.convertToDouble(etHouse, 0D));
                        // Duration is years×12 + months + days/30. For example, rent 2000 over 0
                        // years, 3 months and 15 days gives 3.5 months and a payMoney of 7000.
                        double one = getData().get(i).getHouseMoney();
                        //时长(月)
                        double two = getData().get(i).getIntervalYear() * 12 + getData().get(i).getIntervalMonth() + getData().get(i).getIntervalDay() / 30D;
                        //设置
                        double payMoneyDeposit_new = one * two;
                        getData().get(i).setPayMoney(payMoneyDeposit_new);
                        double others = ConvertUtil.convertToDouble(getData().get(i).getOtherCost(), 0D);
                        // Receivable is payable plus other costs. An otherCost of "200" turns 7000
                        // into 7200, and text that cannot be parsed counts as 0.
                        getData().get(i).setFinalMoney(payMoneyDeposit_new + others);
                    }
                }
                // A full refresh is needed because any number of rows from mPosition down may have
                // changed. setMoney then sends the new totals out.
                notifyDataSetChanged();
                hideShowKeyboard();
                setMoney();
            } else if (EDIT_OK_ONE == msg.what) {
                //当EditText的文本改变时执行的代码
                for (int i = 0; i < getData().size(); i++) {
                    // Payable branch: only the one row at mPositionOne takes the typed amount, and
                    // its receivable is rebuilt as that amount plus its other costs.
                    if (i == mPositionOne) {
                        //应付金额
                        getData().get(i).setPayMoney(ConvertUtil.convertToDouble(etHouseOne, 0D));
                        double finalMoney = getData().get(i).getPayMoney();
                        double others = ConvertUtil.convertToDouble(getData().get(i).getOtherCost(), 0D);
                        getData().get(i).setFinalMoney(finalMoney + others);
                    }
                }
                notifyDataSetChanged();
                hideShowKeyboard();
                setMoney();
            }
        }
    };

    /**
     * Binds one row. Deposit rows (isDeposit == 1) hide the period block and show the deposit
     * block, the others do the reverse. Both amount fields are always left disabled.
     */
    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, AddTenantCollectResultModel.DataDTO.IncomevoListDTO myOrderModel) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        // A recycled holder still carries the watcher from its previous row. It is removed before
        // any setText, so filling in this row's values cannot fire it and schedule a recalculation
        // with stale data.
        if (vh.tvHouseMoney.getTag() != null) {
            vh.tvHouseMoney.removeTextChangedListener((TextWatcher) vh.tvHouseMoney.getTag());

        }
        if (vh.tvPayMoney.getTag() != null) {
            vh.tvPayMoney.removeTextChangedListener((TextWatcher) vh.tvPayMoney.getTag());
        }
        //押金赋值
        if (myOrderModel.getIsDeposit() == 1) {
            // Deposit row: a rent of 0 or less is shown as "无" with no field background. A
            // positive other cost is shown in blue, otherwise "无" in grey.
            vh.timeLl.setVisibility(View.GONE);
            vh.payDepositLl.setVisibility(View.VISIBLE);
            //房租
            if (myOrderModel.getHouseMoney() > 0) {
                vh.tvHouseMoney.setText(ConvertUtil.round(myOrderModel.getHouseMoney(), 2));
            } else {
                vh.tvHouseMoney.setBackground(null);
                vh.tvHouseMoney.setText("无");
            }

            if (ConvertUtil.convertToDouble(myOrderModel.getOtherCostMoney(), 0D) > 0) {
                vh.tvOtherPay.setText(ConvertUtil.round(new Double(myOrderModel.getOtherCostMoney()), 2));
                vh.tvOtherPay.setTextColor(Color.parseColor("#0064B6"));
            } else {
                vh.tvOtherPay.setText("无");
                vh.tvOtherPay.setTextColor(Color.parseColor("#666666"));
            }
            //应付金额
            vh.tvPayMoney.setText(ConvertUtil.round(myOrderModel.getPayMoney(), 2));
            // Payable is shown rounded to 2 places and cannot be edited on deposit rows.
            vh.tvPayMoney.setBackground(null);
            vh.tvHouseMoney.setEnabled(false);
            vh.tvPayMoney.setEnabled(false);
        } else {
            // Period row: rent and payable keep the bordered background but stay disabled. Other
            // cost shows "无" when it is not positive and is always drawn in blue.
            vh.timeLl.setVisibility(View.VISIBLE);
            vh.payDepositLl.setVisibility(View.GONE);
            //房租
            vh.tvHouseMoney.setText(ConvertUtil.round(myOrderModel.getHouseMoney(), 2));
            vh.tvHouseMoney.setBackgroundResource(R.drawable.empty_e6e8ec);
            vh.tvHouseMoney.setEnabled(false);
            //其他
            if (ConvertUtil.convertToDouble(myOrderModel.getOtherCostMoney(), 0D) > 0) {
                vh.tvOtherPay.setText(ConvertUtil.round((new Double(myOrderModel.getOtherCostMoney())), 2));
            } else {
                vh.tvOtherPay.setText("无");
            }
            vh.tvOtherPay.setTextColor(Color.parseColor("#0064B6"));
            //应付金额
            vh.tvPayMoney.setText(ConvertUtil.round(myOrderModel.getPayMoney(), 2));
            vh.tvPayMoney.setBackgroundResource(R.drawable.empty_e6e8ec);
            vh.tvPayMoney.setEnabled(false);
        }
        // The fields below are filled the same way for deposit and period rows.
        vh.tvPayCount.setText(String.valueOf(myOrderModel.getPayCount()));
        vh.tvCollectionDate.setText(myOrderModel.getCollectionDate());
        vh.tvDateTime.setText(myOrderModel.getStartValidDate() + " 至 " + myOrderModel.getEndValidDate());
        //应收金额
        vh.tvFinalMoney.setText(ConvertUtil.round(myOrderModel.getFinalMoney(), 2));
        //修缮金  抵押金
        if (TextUtils.isEmpty(myOrderModel.getDeductEarnest())) {
            // An empty deduction shows "0". Non-empty text goes through Double.parseDouble, which
            // throws NumberFormatException on text that is not a number; the service fee below
            // follows the same rule.
            vh.tvFixMoney.setText("0");
        } else {
            vh.tvFixMoney.setText(ConvertUtil.round(Double.parseDouble(myOrderModel.getDeductEarnest()), 2));
        }
        if (TextUtils.isEmpty(myOrderModel.getServiceMoney())) {
            vh.tvServiceMoney.setText("0");
        } else {
            vh.tvServiceMoney.setText(ConvertUtil.round(Double.parseDouble(myOrderModel.getServiceMoney()), 2));
        }

        mLimitYear = new ArrayList<>();
        for (int i = 0; i <= limitYear; i++) {
            mLimitYear.add("" + i);
        }
        vh.spIntervalYear.setText(String.valueOf(myOrderModel.getIntervalYear()));
        vh.spIntervalYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mLimitMonths = new ArrayList<>();
        //有整年时月份上限为11
        if (limitYear > 0) {
            for (int i = 0; i <= 11; i++) {
                mLimitMonths.add("" + i);
            }
        } else {
            for (int i = 0; i <= limitMonth; i++) {
                mLimitMonths.add("" + i);
            }
        }

        vh.spIntervalMonth.setText(String.valueOf(myOrderModel.getIntervalMonth()));
        vh.spIntervalMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        vh.spIntervalDay.setText(String.valueOf(myOrderModel.getIntervalDay()));
        vh.spIntervalDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        vh.tvCollectionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // A new watcher per bind, attached after all setText calls and kept in the view's tag so
        // the next bind of this holder can detach it.
        MoneyTextWatcher moneyWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String money) {
                // The layout position is read when the text settles, not when the row is bound, so
                // a holder recycled to another row reports the row it shows now.
                mPosition = vh.getLayoutPosition();
                if (TextUtils.isEmpty(money.trim())) {
                    etHouse = "";
                } else {
                    etHouse = money.trim();
                }
                // Debounce: any pending recalculation is cancelled and a new one posted 1500 ms
                // out. Typing "1", "12", "120" quickly therefore triggers a single recalculation
                // with "120".
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 1500);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        // Numeric keyboard with a decimal point, capped at 9 characters in total.
        vh.tvHouseMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        vh.tvHouseMoney.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        vh.tvHouseMoney.addTextChangedListener(moneyWatcher);
        // The tag is what lets the next bind find and remove this watcher.
        vh.tvHouseMoney.setTag(moneyWatcher);

        vh.tvOtherPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    /**
     * Builds a date-only picker: the six-flag array shows year, month and day and hides hours,
     * minutes and seconds. Selection and layout callbacks are forwarded to the given listener.
     */
    @Override
    public TimePickerView initCustomTimePicker(Context context, PickTimeSetListener pickTimeSetListener) {
        TimePickerView startTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        }).setLayoutRes(R.layout.dialog_date_select_tenant, new CustomListener() {
            @Override
            public void customLayout(View v) {
                pickTimeSetListener.customLayout(v);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D).build();
        // Each call returns a separate picker; the caller keeps the one it needs.
        return startTimePicker;
    }

    /**
     * Takes a "yyyy-MM-dd" date from the picker and checks it against timeLong and timeStart. It
     * then asks whether to save it to the row at setPosotion only, or to that row and the rows
     * after it.
     */
    @Override
    public void setCollectionDate(String time) {
        // A positive distance from the lease end replaces the date with timeLong. A negative
        // distance from the start replaces it with timeStart, and this second check wins if both
        // hold.
        long aa = DateUtils.getDistanceTime(time, timeLong);//endDate
        long bb = DateUtils.getDistanceTime(time, timeStart);//timeStart
        resultDate = time;
        if (aa > 0) {
            resultDate = timeLong;
        }
        if (bb < 0) {
            resultDate = timeStart;
        }
        //弹窗出来
        TenantBillDialog tenantBillDialog = new TenantBillDialog("是否向下保存", new TenantBillConfirmListener() {
            @Override
            public void confirm(String type) {
                // The dialog reports its choice as one of these two label strings; any other
                // string changes nothing.
                if (type.equals("保存到本条")) {
                    //修改该条时间
                    getData().get(setPosotion).setCollectionDate(resultDate);
                    notifyItemChanged(setPosotion);
                } else if (type.equals("向下保存")) {
                    //修改该条时间
                    getData().get(setPosotion).setCollectionDate(resultDate);
                    //改变其余条时间
                    for (int i = 0; i < getData().size(); i++) {
                        // Cascade: each later row gets the date DateUtils.coverDay derives from
                        // the new date, that row's old date and the lease start and end. The whole
                        // list is then refreshed.
                        if (i > setPosotion) {
                            Date date1 = DateUtils.string2Date(resultDate, "yyyy-MM-dd");
                            Date date2 = DateUtils.string2Date(getData().get(i).getCollectionDate(), "yyyy-MM-dd");
                            Date date3 = DateUtils.string2Date(timeStart, "yyyy-MM-dd");
                            Date date4 = DateUtils.string2Date(timeLong, "yyyy-MM-dd");
                            getData().get(i).setCollectionDate(DateUtils.formatDate(DateUtils.coverDay(date1, date2, date3, date4)));
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
        // The context must be an AppCompatActivity, since the dialog is shown through its support
        // FragmentManager.
        tenantBillDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "TenantBillDialog");
    }

    private void setOtherPay(List<OthervoListDTO> list, int pos) {
        //初始化设置list
        getData().get(pos).setOthervoList(list);
        double priceOther = 0d;
        for (int i = 0; i < list.size(); i++) {
            priceOther = priceOther + ConvertUtil.convertToDouble(list.get(i).getCostMoney(), 0D);
        }
        getData().get(pos).setOtherCost(ConvertUtil.roundOne(priceOther, 2));
        //应收=应付+其他
        double payMoney = getData().get(pos).getPayMoney();
        double final_Money = payMoney + priceOther;
        getData().get(pos).setFinalMoney(final_Money);
        notifyItemChanged(pos);
        setMoney();
        //弹窗
        final int finalPos = pos;
        TenantBillOtherDialog dialog = new TenantBillOtherDialog(list, "编辑其他费", context, new TenantBillConfirmOtherListener() {
            @Override
            public void confirm(List<OthervoListDTO> list) {
                //设置list
                getData().get(finalPos).setOthervoList(list);
                double priceOther = 0d;
                for (int i = 0; i < list.size(); i++) {
                    priceOther = priceOther + ConvertUtil.convertToDouble(list.get(i).getCostMoney(), 0D);
                }
                getData().get(finalPos).setOtherCost(ConvertUtil.roundOne(priceOther, 2));
                double payMoney = getData().get(finalPos).getPayMoney();
                double final_Money = payMoney + priceOther;
                getData().get(finalPos).setFinalMoney(final_Money);
                notifyItemChanged(finalPos);
                setMoney();
            }
        }, getData().get(pos).getIsDeposit());
        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "TenantBillOtherDialog");
    }

    /**
     * Formats as "yyyy-MM-dd", the format that every string date in this adapter is parsed with.
     */
    @Override
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Stores the lease length (years, months, days), end and start dates and period length that
     * the binding, date checks and setTimeUpdate read. It must be called before any of them.
     */
    public void setBillYear(int limitYear, int limitMonth, int limitDay, String timeLong, int paymentMethod, Double houseMoney, String timeStart) {
        this.limitYear = limitYear;
        this.limitMonth = limitMonth;
        this.limitDay = limitDay;
        this.timeLong = timeLong;
        this.paymentMethod = paymentMethod;
        this.houseMoney = houseMoney;
        this.timeStart = timeStart;
    }

    /**
     * 更新最后数据：保留position及之前的账单，按剩余租期重新生成之后的账单
     *
     * @param EndDate  position所在账单的结束日期
     * @param position 保留的最后一条账单位置
     */
    public void setTimeUpdate(String EndDate, int position) {
        // Lease length in months, days counted as 1/30 of a month. For example, 1 year, 0 months
        // and 0 days gives 12.
        double sumAll = 0D;
        double limitDayDouble = new Double(limitDay);
        sumAll = limitYear * 12 + limitMonth + limitDayDouble / 30D;
        List<Integer> deleteIndex = new ArrayList<>();
        Integer one = 0;
        Calendar CED = null;
        String startDate = "";
        double sumPay = 0D;
        // Rows 0..position are kept, and their durations add up to the time already billed. Every
        // later index is queued for removal.
        for (int i = 0; i < getData().size(); i++) {
            if (i <= position) {
                double a = new Double(getData().get(i).getIntervalDay().intValue());
                sumPay = sumPay + getData().get(i).getIntervalYear() * 12 + getData().get(i).getIntervalMonth() + a / 30D;
            } else {
                deleteIndex.add(i);
            }
        }
        // Months still to bill. If rows up to position cover 4.5 of 12 months, 7.5 remain.
        double dataResult = sumAll - sumPay;
        //剩余的时间生成数据
        //开始时间
        CED = Calendar.getInstance();
        // The first new period starts the day after EndDate.
        CED.setTime(DateUtils.string2Date(EndDate, "yyyy-MM-dd"));
        CED.add(Calendar.DATE, 1);//日加1
        startDate = getTime(CED.getTime());
        // New rows keep numbering on from the last kept row.
        int count = getData().get(position).getPayCount();
        //有多出时间
        if (dataResult > 0) {
            // Whole periods that fit in the remainder: 7.5 months with a 3-month period gives 2
            // full periods.
            double b = dataResult / paymentMethod;
            int c = new Double(b).intValue();
            int index = position;
            for (int i = 0; i < c; i++) {
                CED = Calendar.getInstance();
                CED.setTime(DateUtils.string2Date(startDate, "yyyy-MM-dd"));
                String startDate_In = getTime(CED.getTime());
                ContractTime cc = null;
                // Periods above 6 months are built as paymentMethod/12 years (12 gives 1 year).
                // Shorter ones are built as months (3 gives 3 months).
                if (paymentMethod > 6) {
                    cc = new ContractTime(paymentMethod / 12, 0, 0);
                } else {
                    cc = new ContractTime(0, paymentMethod, 0);
                }
                if (cc.getYear() > 0) {
                    CED.add(Calendar.YEAR, cc.getYear());
                }
                if (cc.getMonth() > 0) {
                    CED.add(Calendar.MONTH, cc.getMonth());
                }
                if (cc.getDay() > 0) {
                    CED.add(Calendar.DAY_OF_MONTH, cc.getDay());
                }
                //生成对象
                AddTenantCollectResultModel.DataDTO.IncomevoListDTO data = new AddTenantCollectResultModel.DataDTO.IncomevoListDTO();
                // Each period runs from its start to start + length − 1 day, so consecutive
                // periods meet without overlap or gap.
                data.setStartValidDate(startDate_In);
                CED.add(Calendar.DATE, -1);
                data.setEndValidDate(getTime(CED.getTime()));
                //设置年月日
                if (cc.getYear() > 0) {
                    data.setIntervalYear(cc.getYear());
                } else {
                    data.setIntervalYear(one);
                }
                if (cc.getMonth() > 0) {
                    data.setIntervalMonth(cc.getMonth());
                } else {
                    data.setIntervalMonth(one);
                }
                if (cc.getDay() > 0) {
                    data.setIntervalDay(cc.getDay());
                } else {
                    data.setIntervalDay(one);
                }
                // Each new row gets the next pay count, a collection date equal to its start, the
                // kept row's rent, payMoney = rent × months and zero other costs.
                count++;
                index++;
                data.setPayCount(count);
                data.setCollectionDate(startDate_In);
                //设置房租
                //房租金额
                data.setHouseMoney(getData().get(position).getHouseMoney());
                double one_new = data.getHouseMoney();
                //时长(月)
                double two_new = data.getIntervalYear() * 12 + data.getIntervalMonth() + data.getIntervalDay() / 30D;
                //设置
                double payMoneyDeposit_new = one_new * two_new;
                data.setPayMoney(payMoneyDeposit_new);
                data.setOtherCost("0");
                data.setFinalMoney(payMoneyDeposit_new);
                // index follows the slot the new row replaces. If no row is there, it gets an
                // empty fee list. Otherwise that row's fee items are moved over with their amounts
                // blanked.
                if (index == getData().size()) {//最后
                    data.setOthervoList(new ArrayList<>());
                } else {
                    if (getData().get(index).getOthervoList() != null && getData().get(index).getOthervoList().size() > 0) {
                        //不为空，赋值给新生成的这条
                        List<OthervoListDTO> list = new ArrayList<>();
                        // addAll shares the same item objects, so blanking costMoney here also
                        // blanks it on the row that is about to be removed.
                        for (int j = 0; j < getData().get(index).getOthervoList().size(); j++) {
                            getData().get(index).getOthervoList().get(j).setCostMoney("");
                        }
                        list.clear();
                        list.addAll(getData().get(index).getOthervoList());
                        data.setOthervoList(list);
                    }
                }
                // New rows go to the end of the list, after the old rows, which keeps the queued
                // removal indices valid.
                getData().add(data);
                // Moves the next period's start to the day after this row's end.
                CED.add(Calendar.DATE, 1);
                startDate = getTime(CED.getTime());
            }
            //余数为不足一期的月数
            double d = dataResult % paymentMethod;
            // Leftover months that do not fill a period: 7.5 % 3 = 1.5, turned into 45 days at 30
            // days per month.
            if (d > 0) {
                AddTenantCollectResultModel.DataDTO.IncomevoListDTO data = new AddTenantCollectResultModel.DataDTO.IncomevoListDTO();
                //一个月30天进行转换,
                CED = Calendar.getInstance();
                CED.setTime(DateUtils.string2Date(startDate, "yyyy-MM-dd"));
                String startDate_In = getTime(CED.getTime());
                CED.add(Calendar.DATE, -1);
                data.setStartValidDate(startDate_In);
                data.setCollectionDate(startDate_In);
                double e = d * 30D;
                if (e >= 30) {
                    //取月
                    int f = new Double(e / 30D).intValue();
                    //取余下的天数
                    double g = e % 30D;
                    // 45 days becomes 1 month plus 15 days. The day part is rounded to a whole
                    // number, and a rounded 0 adds no days.
                    CED.add(Calendar.MONTH, f);
                    data.setIntervalMonth(f);
                    if (g > 0) {
                        //剩余天数
                        int ip = ConvertUtil.convertToInt(ConvertUtil.roundOne(g, 0), 0);
                        //转换天数
                        if (ip > 0) {
                            CED.add(Calendar.DATE, ip);
                            data.setIntervalDay(ip);
                        } else {
                            data.setIntervalDay(one);
                        }
                    } else {
                        data.setIntervalDay(one);
                    }
                } else {
                    //多少天
                    int ips = (int) Math.round(e);
                    // Under 30 days the row is days only: 0.2 months gives 6 days. The end date is
                    // start − 1 day + that span.
                    data.setIntervalMonth(one);
                    if (ips > 0) {
                        CED.add(Calendar.DATE, ips);
                        data.setIntervalDay(ips);
                    } else {
                        data.setIntervalDay(one);
                    }
                }
                //end日期
                data.setEndValidDate(getTime(CED.getTime()));
                // Leftover rows never hold a whole year. Their money is rent × months, the same
                // rule full periods use.
                data.setIntervalYear(one);
                count++;
                data.setPayCount(count);
                //设置房租
                //房租金额
                data.setHouseMoney(getData().get(position).getHouseMoney());
                double one_new = data.getHouseMoney();
                //时长(月)
                double two_new = data.getIntervalYear() * 12 + data.getIntervalMonth() + data.getIntervalDay() / 30D;
                //设置
                double payMoneyDeposit_new = one_new * two_new;
                data.setPayMoney(payMoneyDeposit_new);
                data.setOtherCost("0");
                data.setFinalMoney(payMoneyDeposit_new);
                index++;
                // Same fee-list carry-over as for the full periods above.
                if (index == getData().size()) {//最后

                    data.setOthervoList(new ArrayList<>());
                } else {
                    if (getData().get(index).getOthervoList() != null && getData().get(index).getOthervoList().size() > 0) {
                        //不为空，赋值给新生成的这条
                        List<OthervoListDTO> list = new ArrayList<>();
                        for (int j = 0; j < getData().get(index).getOthervoList().size(); j++) {
                            getData().get(index).getOthervoList().get(j).setCostMoney("");
                        }
                        list.clear();
                        list.addAll(getData().get(index).getOthervoList());
                        data.setOthervoList(list);
                    }
                }
                getData().add(data);
            }
        }
        // Removal runs from the highest index down, so each removal leaves the indices still
        // waiting unchanged.
        if (deleteIndex.size() > 0) {
            for (int i = deleteIndex.size() - 1; i > -1; i--) {
                removeItem(deleteIndex.get(i));
            }
        }
        if (getData().size() > 0) {
            // The last row is forced to end on the lease end date, which absorbs any drift from
            // the 30-day month approximation.
            getData().get(getData().size() - 1).setEndValidDate(timeLong);
        }
        notifyDataSetChanged();
        setMoney();
    }

    //隐藏键盘
    public void hideShowKeyboard() {
        // The context must be an Activity for its window to be reached. Nothing is hidden when the
        // decor view does not exist yet.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //得到当前界面的装饰视图
        View v = ((Activity) context).getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Sums payable, other cost and receivable over all non-deposit rows and passes the three
     * totals to the listener. The listener must be set before any edit, date or schedule change
     * reaches here.
     */
    private void setMoney() {
        Double priceTwo = 0D;
        Double priceOther = 0D;
        Double priceThree = 0D;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getIsDeposit() != 1) {
                // Each payable and receivable is rounded to 2 places before adding, so the totals
                // match the rounded figures on screen. Values that cannot be parsed add 0.
                priceTwo = priceTwo + ConvertUtil.convertToDouble(ConvertUtil.roundOne(getData().get(i).getPayMoney(), 2), 0D);
                priceOther = priceOther + ConvertUtil.convertToDouble(getData().get(i).getOtherCost(), 0D);
                priceThree = priceThree + ConvertUtil.convertToDouble(ConvertUtil.roundOne(getData().get(i).getFinalMoney(), 2), 0D);
            }
        }
        // Totals go out in the order payable, other costs, receivable.
        mAttentionClickListener.callBack(priceTwo, priceOther, priceThree);
    }


    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position1) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int viewType, ViewGroup parent, Context context) {
        return null;
    }

    /**
     * Receives the three totals that setMoney computes after every change to the amounts.
     */
    public interface AttentionClickListener {
        void callBack(Double priceTwo, Double priceOther, Double priceThree);
    }

    public void setAttentionClickListener(AttentionClickListener mAttentionClickListener) {
        this.mAttentionClickListener = mAttentionClickListener;
    }

    /**
     * Caches the row's views once per holder, so binding does not search the view tree again.
     */
    class ItemViewHolder extends BaseViewHolder {
        TextView tvPayCount, tvCollectionDate, spIntervalYear, spIntervalMonth, spIntervalDay, tvDateTime, tvFinalMoney, tvOtherPay, tvServiceMoney, tvFixMoney;
        /**
         * These two are editable fields despite the tv prefix; their text watchers are attached
         * and removed through their view tags.
         */
        EditText tvHouseMoney, tvPayMoney;
        LinearLayout timeLl, payDepositLl,houseMoneyLl;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvPayCount = (TextView) itemView.findViewById(R.id.pay_count_tv);
            tvCollectionDate = (TextView) itemView.findViewById(R.id.collection_date_tv);
            spIntervalYear = (TextView) itemView.findViewById(R.id.interval_year_tv);
            spIntervalMonth = (TextView) itemView.findViewById(R.id.interval_month_tv);
            spIntervalDay = (TextView) itemView.findViewById(R.id.interval_day_tv);
            timeLl = (LinearLayout) itemView.findViewById(R.id.time_ll);
            payDepositLl = (LinearLayout) itemView.findViewById(R.id.pay_deposit_ll);
            tvDateTime = (TextView) itemView.findViewById(R.id.date_time_tv);
            tvHouseMoney = (EditText) itemView.findViewById(R.id.house_money_tv);
            tvFinalMoney = (TextView) itemView.findViewById(R.id.final_money_tv);
            tvOtherPay = (TextView) itemView.findViewById(R.id.other_pay_tv);
            tvPayMoney = (EditText) itemView.findViewById(R.id.pay_money_tv);
            tvServiceMoney = (TextView) itemView.findViewById(R.id.tv_service_price);
            tvFixMoney = (TextView) itemView.findViewById(R.id.tv_fix_price);

        }
    }

    /**
     * Same debounced rent handling as the per-row watcher, but mPosition keeps whatever value it
     * already had.
     */
    public class TxtWatcher extends MoneyTextWatcher {

        @Override
        public void onTextReady(String money) {
            if (TextUtils.isEmpty(money.trim())) {
                etHouse = "";
            } else {
                etHouse = money.trim();
            }
            // Cancels and re-posts so only the last edit within 1500 ms runs the rent branch.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 1500);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Debounces payable edits into etHouseOne and runs the payable branch for the row at
     * mPositionOne.
     */
    public class TxtOneWatcher extends MoneyTextWatcher {
        @Override
        public void onTextReady(String money) {
            if (TextUtils.isEmpty(money.trim())) {
                etHouseOne = "";
            } else {
                etHouseOne = money.trim();
            }
            mHandler.removeCallbacks(mRunnableOne);
            // A shorter 800 ms delay than rent edits, since this branch updates a single row.
            mHandler.postDelayed(mRunnableOne, 800);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
