/*
 * Shows the planned payments of a tenant's split income as a list and lets the user change the due
 * date or the period length of each payment row. Changing a row's period recomputes its end date
 * and price. The days left of allDay are then spread over the later rows, and the last row takes
 * whatever is left of sumMoney and sumCost, so the rows add up to those totals. One shared date
 * picker and one shared period picker serve all rows. Before each picker is shown, the tapped row
 * is recorded on its listener. setEventData must run before any period is chosen, because the
 * calculations read allDay, type, sumCost and sumMoney.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.R;
import com.velvorio.listeners.ListPickTimeSetListener;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.listeners.TenantSpliteOrderAdapterController;
import com.velvorio.module_zz.model.TenantsIncomeSpiltOtherVO;
import com.velvorio.module_zz.model.TenantsSplitIncomeVO;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.ToasterUtils;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TenantSpliteOrderAdapter extends RBaseAdapter<TenantsSplitIncomeVO> implements TenantSpliteOrderAdapterController {

    /**
     * Both pickers are built once in the constructor and shared by every row. The row they act on
     * is recorded on their listeners just before each show().
     */
    private OptionsPickerView timeLongPicker;    // 选择周期时间
    private TimePickerView payTimePicker;        // 下次缴费时间
    private Context context;

    /**
     * sumCost and sumMoney are the totals that the last row's "减去" path balances against. They
     * stay null until setEventData runs, and unboxing a null Double in that path would throw
     * NullPointerException.
     */
    private Double sumCost;
    private Double sumMoney;
    /**
     * allDay is the whole span, in days, that all rows' periods must fit into, counting a month as
     * 30 days and a year as 360. A type of 2 turns on the per-item other-charge calculations.
     */
    private int allDay;
    private int type;

    /**
     * These are the period picker's columns: 0–20 years, 0–11 months and 0–29 days, so a picked
     * index equals the number it shows.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> mongthList = new ArrayList<>();

    /**
     * 设置数据
     * @param sumCost
     * @param sumMoney
     */
    public void setEventData(int allDay,int type,Double sumCost,Double sumMoney){
        this.allDay=allDay;
        this.type=type;
        this.sumCost=sumCost;
        this.sumMoney=sumMoney;
        // For type 2, each other-charge item stores its share of its row's otherCost as costZb.
        // setPrice later multiplies these shares by the leftover total for the last row. For
        // example, items of 30 and 70 in a row whose otherCost is 100 get 0.3 and 0.7.
        if (type==2){       // 其他非房租收费
            for (int i = 0; i <getData().size() ; i++) {
                if (getData().get(i).getOthervoList()!=null&&getData().get(i).getOthervoList().size()>0){
                    for (int j = 0; j < getData().get(i).getOthervoList().size(); j++) {
                        getData().get(i).getOthervoList().get(j).setCostZb(getData().get(i).getOthervoList().get(j).getCostMoney()/getData().get(i).getOtherCost());
                    }
                }
            }
        }
    }

    public TenantSpliteOrderAdapter(int layoutResId, List<TenantsSplitIncomeVO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // The listeners can be used here because field initializers run before the constructor
        // body.
        payTimePicker = initCustomTimePicker(payTimeListener);    // 初始化时间选择（选择缴费时间）
        timeLongPicker = initCustomOptionPicker(timeLongListener);        // 时间周期
        for (int i = 0; i < 21; i++) {
            yearList.add(i + "");
        }
        for (int i = 0; i < 12; i++) {
            mongthList.add(i + "");
        }
        for (int i = 0; i < 30; i++) {
            dayList.add(i + "");
        }
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, TenantsSplitIncomeVO splitIncomeVO) {
        helper.setText(R.id.tv_title, "第" +splitIncomeVO.getPayCount()+ "次应收");
        helper.setText(R.id.tv_pay_time, splitIncomeVO.getCollectionDate());    // 缴费时间
        helper.setText(R.id.tv_time_long, splitIncomeVO.getIntervalYear()+"年"+splitIncomeVO.getIntervalMonth()+"月"+splitIncomeVO.getIntervalDay()+"天");
        helper.setText(R.id.tv_other_pay, ConvertUtil.roundOne(splitIncomeVO.getOtherCost(),2));
        helper.setText(R.id.tv_vail_time, splitIncomeVO.getStartValidDate() + "至" + splitIncomeVO.getEndValidDate());
        helper.setText(R.id.tv_pay_money, ConvertUtil.roundOne(splitIncomeVO.getPayMoney(),2));      // 应缴房租
        helper.setText(R.id.tv_service_money, ConvertUtil.roundOne(splitIncomeVO.getService(),2));
        helper.setText(R.id.tv_final_money, ConvertUtil.roundOne(splitIncomeVO.getFinalMoney(),2));
        helper.getView(R.id.ll_pay_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row is recorded on the listener before the shared picker opens, so
                // the picked date goes to that row.
                payTimeListener.setPosition(helper.getLayoutPosition());
                payTimePicker.show();
            }
        });

        helper.getView(R.id.ll_time_long).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last row's period can't be picked directly, because chooseVailTime fills it
                // with the days that remain.
                if (helper.getLayoutPosition() == getData().size() - 1) {
                    return;
                }
                timeLongListener.setPosition(helper.getLayoutPosition());
                // The wheels are reset to 0/0/0 each time, whatever the row's current period is.
                timeLongPicker.setSelectOptions(0, 0, 0);
                timeLongPicker.show();
            }
        });
    }

    ListPickTimeSetListener payTimeListener = new ListPickTimeSetListener() {
        @Override
        public void onTimeSelect(int position,Date date, View v) {
            // Only the collection date changes here; the validity dates and prices stay as they
            // are.
            getData().get(position).setCollectionDate(getTime(date));
            notifyItemChanged(position);
        }

        @Override
        public void onOptionsSelect(int position,int options1, int option2, int options3, View v) {

        }

        @Override
        public void customLayout(View v) {
            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
            final TextView ivCancel = (TextView) v.findViewById(R.id.tv_clear);

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // returnData passes the current wheel selection to the select callback before
                    // the dialog closes, while cancel only closes it.
                    if (payTimePicker != null) {
                        payTimePicker.returnData();
                    }
                    payTimePicker.dismiss();
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payTimePicker.dismiss();
                }
            });
        }
    };

    /**
     * 选择周期
     */
    ListPickTimeSetListener timeLongListener = new ListPickTimeSetListener() {
        @Override
        public void onTimeSelect(int position,Date date, View v) {

        }

        @Override
        public void onOptionsSelect(int position,int options1, int option2, int options3, View v) {   // 周期
            // A picked period is applied to the row recorded by the click handler, which also
            // reshapes every later row.
            chooseVailTime(position,options1,option2,options3);  // 选择周期
        }

        @Override
        public void customLayout(View v) {
            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
            final TextView ivCancel = (TextView) v.findViewById(R.id.tv_clear);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeLongPicker != null) {
                        timeLongPicker.returnData();
                    }

                    timeLongPicker.dismiss();
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeLongPicker.dismiss();
                }
            });
        }
    };

    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 3600 * 24 * 1000 is 86,400,000 ms, one day, so the picker opens on tomorrow. The allowed
        // range runs from the start of the current year to the end of the year twenty years ahead,
        // with only year, month and day columns.
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 1 * 3600 * 24 * 1000);//设置为明天
        int year = endDate.get(Calendar.YEAR);
        // 设置开始时间
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);
        TimePickerView pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        }).setDate(selectedDate).setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                pickTimeSetListener.customLayout(v);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f).setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false)
                .setDividerColor(0xFF24AD9D).build();
        return pvCustomTime;
    }

    /**
     * 选择周期
     */
    @Override
    public OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1, option2, options3, v);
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
        }).setLineSpacingMultiplier(1.8f).setLabels("年", "月", "天").build();
        // The option wheels get the year, month and day lists, and the options callback receives
        // the picked index of each.
        pvOptions.setNPicker(yearList, mongthList, dayList);
        pvOptions.setSelectOptions(0, 0, 0);

        return pvOptions;

    }


    /*****************
     * 选择周期
     ********************
     */
    @Override
    public void chooseVailTime(int position, int year, int month, int day) {
        // A period is converted to days with 30-day months and 360-day years, so 1y 2m 5d = 360 +
        // 60 + 5 = 425.
        int sumDay = year*12*30+month*30+day;
        double lastDay = 0; // 需要减去这部分天数
        // lastDay adds up the periods of all rows before position, which keep their lengths.
        for (int i = 0; i < getData().size(); i++) {
            if (i < position) {
                lastDay=lastDay+getData().get(i).getIntervalYear()*12*30+getData().get(i).getIntervalMonth()*30+getData().get(i).getIntervalDay();
            }
        }
        // Rejected picks return before any row is changed.
        if (sumDay + lastDay > allDay){
            ToasterUtils.show("超出最大期限，请重新选择");
            return;
        }
        if (sumDay == 0){
            ToasterUtils.show("不可选择0年0月0天，请重新填写!");
            return;
        }
        getData().get(position).setIntervalYear(year);
        getData().get(position).setIntervalMonth(month);
        getData().get(position).setIntervalDay(day);
        // 计算该条数据的应缴租金
        setTimeChange(position, getData().get(position).getStartValidDate(), "");     // 重新计入价格
        // vailDay holds the days left for the rows after position. If it is zero or less, those
        // rows are left as they are.
        double vailDay = allDay - sumDay-lastDay;   // 剩余有效期限

        if (vailDay <= 0) {
            // 超过小于等于0的时候不需要动
        }else if (getData().size()-(position+1)>=2) { // 如果剩余的记录数不少于两条，则需要均分
            double cc1=vailDay/(getData().size()-(position+1));   // 每条记录的有效期限
            int cc2 = new Double(cc1).intValue();   // 取得整数   有效期 = 需要均分的时间 / 剩下的记录数
            vailDay = vailDay%(getData().size()-(position+1))+cc2; // 最后一条比较特殊，需要取得多余的部分加上
            for (int i = 0; i < getData().size(); i++) {
                if (i>position) {
                    // 最后一条比较特殊
                    if (i==getData().size()-1){
                       cc1=vailDay;
                    }
                    double month1 = cc1/30;
                    double day1 =cc1%30;
                    double year1 =0;
                    // Only when a share reaches 360 days does a year value get set. The years
                    // are cc1/360 and the months keep the remainder after whole years.
                    if (month1>=12){
                        year1 = new Double(cc1/360).intValue();
                        month1 = month1 % 12;
                    }

                    getData().get(i).setIntervalYear(new Double(year1).intValue());
                    getData().get(i).setIntervalMonth(new Double(month1).intValue());     // 时间间隔
                    getData().get(i).setIntervalDay(new Double(day1).intValue());
                    // 这是本条记录中开始时间
                    Calendar thisStar = Calendar.getInstance();
                    // Each later row starts the day after the row before it ends. Rows are walked
                    // in order, so row i-1 already has its new end date when row i is reached.
                    thisStar.setTime(DateUtils.string2Date(getData().get(i-1).getEndValidDate(),"yyyy-MM-dd"));
                    thisStar.add(Calendar.DATE,1);
                    String start =getTime(thisStar.getTime());
                    if (i==getData().size()-1){
                        // The last row goes through the "减去" path, so its price becomes the
                        // remainder of the totals rather than a per-day price.
                        setTimeChange(i, start, "减去");
                    }else {
                        setTimeChange(i, start, "");
                    }
                }
            }
        }else { // 只剩下一条记录，剩余有效期全部给下一条
            // All the remaining days go to the next row. For example, vailDay 400 gives 13.33
            // months and 10 days, which becomes 1 year 1 month 10 days.
            double month1 = vailDay/30;
            double day1 =vailDay%30;
            double year1 =0;
            if (month1>=12){
                // Here the years come from month1/12, and the months keep the remainder.
                year1 = new Double(month1/12).intValue();
                month1 = month1 % 12;
            }

            getData().get(position + 1).setIntervalYear(new Double(year1).intValue());
            getData().get(position + 1).setIntervalMonth(new Double(month1).intValue());     // 时间间隔
            getData().get(position + 1).setIntervalDay(new Double(day1).intValue());
            // 这是本条记录中开始时间
            Calendar thisStar = Calendar.getInstance();
            thisStar.setTime(DateUtils.string2Date(getData().get(position).getEndValidDate(),"yyyy-MM-dd"));
            thisStar.add(Calendar.DATE,1);
            setTimeChange(position + 1, getTime(thisStar.getTime()), "减去");
        }
        // A full refresh is used because several rows may have changed.
        notifyDataSetChanged();
    }

    /**
     * 时间转成字符串
     */
    @Override
    public String getTime(Date date) {
        // This is the same yyyy-MM-dd pattern that DateUtils.string2Date is given for parsing, so
        // dates go back and forth through the stored strings in one format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void choosePayTime() {

    }

    /****************
     * 选中周期 改变数据
     **********************
     */
    @Override
    public void setTimeChange(int position, String startValidDate, String msg) {
        // 应缴费日期
        Calendar endTime = Calendar.getInstance();
        // The end date is the start plus the interval minus one day, so the period includes its
        // start day. With "减去" the extra day cancels the minus one, so the end falls exactly one
        // interval after the start. Zero parts are skipped.
        endTime.setTime(DateUtils.string2Date(startValidDate,"yyyy-MM-dd"));
        if(getData().get(position).getIntervalYear() > 0 ) {
            endTime.add(Calendar.YEAR, getData().get(position).getIntervalYear());
        }
        if(getData().get(position).getIntervalMonth() > 0 ) {
            endTime.add(Calendar.MONTH,getData().get(position).getIntervalMonth());
        }
        if(getData().get(position).getIntervalDay() > 0 ) {
            endTime.add(Calendar.DATE,getData().get(position).getIntervalDay());
        }
        if(msg.equals("减去")){
            endTime.add(Calendar.DATE,1);
        }
        endTime.add(Calendar.DATE,-1);
        getData().get(position).setStartValidDate(startValidDate);
        getData().get(position).setEndValidDate(getTime(endTime.getTime()));
        // The collection date is reset to the new start, which replaces any date picked with the
        // pay-time picker.
        getData().get(position).setCollectionDate(startValidDate);   // 应缴时间
        setPrice(position, msg);
    }

    @Override
    public void setPrice(int position,String msg){
        // The interval is counted in days with the same 30-day month and 360-day year as
        // chooseVailTime.
        double intervalTime = getData().get(position).getIntervalYear()*12*30+getData().get(position).getIntervalMonth()*30+getData().get(position).getIntervalDay();
        if (type==2){  // 其他收费类型
            // For a normal row, each item costs costPrice × days, and the items are summed into
            // otherCost.
            if (!msg.equals("减去")){   // 正常
                List<TenantsIncomeSpiltOtherVO> othervoList = getData().get(position).getOthervoList();
                double otherCost=0;
                for (int i = 0; i < othervoList.size(); i++) {
                    double mOtherCost = othervoList.get(i).getCostPrice()*intervalTime;
                    otherCost=otherCost+mOtherCost;
                    othervoList.get(i).setCostMoney(mOtherCost);
                }
                getData().get(position).setOtherCost(otherCost);    // 其他总费用
                getData().get(position).setOthervoList(othervoList);

            }else { // 最后一条
                // For the last row, the other charges get sumCost minus the other costs of all
                // earlier rows, split by each item's costZb share from setEventData.
                double mOtherCost1=0;
                for (int i = 0; i < getData().size(); i++) {
                    if (i<position){
                        mOtherCost1=mOtherCost1+getData().get(i).getOtherCost();
                    }
                }
                double sumCost2=sumCost-mOtherCost1;
                List<TenantsIncomeSpiltOtherVO> othervoList1 = getData().get(position).getOthervoList();
                double ccc=0;
                for (int i = 0; i < othervoList1.size(); i++) {
                    double mOtherCost = othervoList1.get(i).getCostZb()*sumCost2;
                    ccc=ccc+mOtherCost;
                    othervoList1.get(i).setCostMoney(mOtherCost);
                }
                getData().get(position).setOtherCost(ccc);    // 其他总费用
                getData().get(position).setOthervoList(othervoList1);
            }
        }

        if (!msg.equals("减去")){   // 正常
            // Rent is priced per day as houseMoney / 30, so houseMoney 1500 over 45 days gives
            // 2250. finalMoney then adds the other costs and the service fee.
            double finalMoney = getData().get(position).getHouseMoney()/30*intervalTime;
            double payAll = getData().get(position).getOtherCost()+finalMoney+getData().get(position).getService();
            Logger.d("====================== 开始 = "+finalMoney);
            getData().get(position).setPayMoney(finalMoney);
            getData().get(position).setFinalMoney(payAll);
        }else { // 最后一条
            // The last row's rent is sumMoney minus the rounded rent of all earlier rows, so the
            // rows' rent adds up to sumMoney. For example, with sumMoney 3000 and earlier rows of
            // 1000 and 950, the last row gets 1050.
            double payMondy=0;
            for (int i = 0; i < getData().size(); i++) {
                if (i<position){
                    payMondy=payMondy+getData().get(i).getPayMoney();
                }
            }
            double lastPayMol = sumMoney-ConvertUtil.roundTwo(payMondy,2);
            Logger.d("====================== 最后 = "+ sumMoney+" === " +  lastPayMol+" ==== "+ConvertUtil.roundTwo(payMondy,0));
            double payAll = getData().get(position).getOtherCost()+lastPayMol+getData().get(position).getService();
            getData().get(position).setPayMoney(lastPayMol);
            getData().get(position).setFinalMoney(payAll);
        }
    }




    @Override
    public void setChange() {

    }
}
