/*
 * Lets the user edit an arrears record: it shows the record's time, identity, amount and note,
 * then lets the user pick a repay type (1 or 2) and a repay date, either from four quick-date
 * buttons or from a bottom-anchored year/month/day wheel picker. The quick dates are computed in
 * initDate before any view is filled, because setLeaveTime highlights whichever quick button's
 * date matches the displayed date. The fields type and tvLeaveTime hold the current choices. On
 * save, the amount must be non-empty; the dialog then dismisses and passes an ArrearsEditDTO built
 * from the current inputs to the listener's save.
 */
package com.velvorio.module_all.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.R;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.ArrearsDetailVO;
import com.velvorio.module_zz.model.ArrearsEditDTO;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import java.util.Calendar;
import java.util.Date;

public class ChangeArrearDialog extends CustomDialog implements View.OnClickListener {
    private ArrearsDetailVO detailVO;
    private TextView tvArrearTime,tvArrearsId,tvLeaveTime;
    private EditText etArrearsMoney,etArrearsExplain;
    private RoundTextView rtArrearType1;
    private RoundTextView rtArrearType2;
    private RoundLinearLayout rllLeaveTime;
    private RoundTextView rtBzm,rtByd,rtBgyn,rtYgyn,rtSave,rtCancel;
    private TimePickerView leaveTimePicker;
    /**
     * Repay type last chosen through setArrearType; sent as repayType on save.
     */
    private int type;
    /**
     * Quick dates, in order: the coming Sunday, the last day of this month, 15 days from now, and
     * one month from now less a day.
     */
    private Date date1,date2,date3,date4;
    private ArrearActionListener arrearActionListener;

    public ChangeArrearDialog(ArrearsDetailVO detailVO,ArrearActionListener arrearActionListener){
        this.detailVO = detailVO;
        this.arrearActionListener = arrearActionListener;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_change_arrear;
    }

    @Override
    protected void initView(View view) {
        // Must run before showData, whose setLeaveTime call compares the shown date against date1
        // to date4.
        initDate();
        tvArrearTime = view.findViewById(R.id.tv_arrear_time);
        tvArrearsId = view.findViewById(R.id.tv_arrears_id);
        etArrearsMoney = view.findViewById(R.id.et_arrears_money);
        rtArrearType1 = view.findViewById(R.id.rt_arrear_type_1);
        rtArrearType2 = view.findViewById(R.id.rt_arrear_type_2);
        rllLeaveTime = view.findViewById(R.id.rll_leave_time);
        tvLeaveTime = view.findViewById(R.id.tv_leave_time);
        rtBzm = view.findViewById(R.id.rt_bzm);
        rtByd = view.findViewById(R.id.rt_byd);
        rtBgyn = view.findViewById(R.id.rt_bgyn);
        rtYgyn = view.findViewById(R.id.rt_ygyn);
        etArrearsExplain = view.findViewById(R.id.et_arrears_explain);
        rtCancel = view.findViewById(R.id.rt_cancel);
        rtSave = view.findViewById(R.id.rt_save);
        showData();
        // The picker is built after the listeners are set, but before any click can open it, so
        // leaveTimePicker is set by the time rll_leave_time is tapped.
        setOnclickListeners(this,rtArrearType1,rtArrearType2,rllLeaveTime,rtBzm,rtByd,rtBgyn,rtYgyn,rtSave,rtCancel);
        leaveTimePicker = initCustomTimePicker(leaveTimeSetListener,true);
        setDialogTimePicker(leaveTimePicker);
    }
    private void showData(){
        tvArrearTime.setText(detailVO.getArrearTime());
        tvArrearsId.setText(detailVO.getArrearIdentity());
        etArrearsMoney.setText(TextStringUtils.subZeroAndDot(detailVO.getArrearMoney() + ""));
        setArrearType(detailVO.getArrearType());
        // The initial repay date shown is the record's arrear time parsed as yyyy-MM-dd.
        setLeaveTime(DateUtils.string2Date(detailVO.getArrearTime(),"yyyy-MM-dd"));
        etArrearsExplain.setText(detailVO.getArrearNote());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rt_arrear_type_1:
                setArrearType(1);
                break;
            case R.id.rt_arrear_type_2:
                setArrearType(2);
                break;
            case R.id.rll_leave_time:
                leaveTimePicker.show();
                break;
            case R.id.rt_bzm:
                setLeaveTime(date1);
                break;
            case R.id.rt_byd:
                setLeaveTime(date2);
                break;
            case R.id.rt_bgyn:
                setLeaveTime(date3);
                break;
            case R.id.rt_ygyn:
                setLeaveTime(date4);
                break;
            case R.id.rt_cancel:
                dismiss();
                break;
            case R.id.rt_save:
                // Dismissal comes before save, so the listener receives the DTO after the dialog
                // has closed.
                if (checkData()){
                    dismiss();
                    arrearActionListener.save(getParams());
                }
                break;
            default:
                break;
        }
    }
    /**
     * Field initializer, so it already exists when initView passes it to initCustomTimePicker.
     */
    PickTimeSetListener leaveTimeSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvComplete = v.findViewById(R.id.tv_complete);
            TextView tvClear = v.findViewById(R.id.tv_clear);
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leaveTimePicker != null) {
                        // returnData makes the picker report its current wheel values, which reach
                        // onTimeSelect below and update the shown repay date.
                        leaveTimePicker.returnData();
                    }
                    leaveTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear only closes the picker; the previously shown date stays.
                    leaveTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            setLeaveTime(date);
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

        }
    };
    private TimePickerView initCustomTimePicker(final PickTimeSetListener pickTimeSetListener,boolean isDay) {
        Calendar nextDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Moves one day ahead in milliseconds, so the wheels open on tomorrow.
        nextDate.setTimeInMillis(nextDate.getTimeInMillis() + 86400000);
        //时间选择器 ，自定义布局
        int year = selectedDate.get(Calendar.YEAR);
        selectedDate.set(year,0,1);
        endDate.set(year + 20, 11, 31);
        TimePickerView pvCustomTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(nextDate)// 默认选中明天
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, isDay, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)// 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .isDialog(true)// 是否显示为对话框样式
                .build();

        return pvCustomTime;
    }
    /**
     * Stretches the picker's container to full width at the bottom with no side margins, then sets
     * a slide animation, bottom gravity and a 0.3 dim on its window; nothing changes if the picker
     * has no dialog.
     */
    private void setDialogTimePicker(TimePickerView arrivalTimePicker){
        Dialog dialog = arrivalTimePicker.getDialog();
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            arrivalTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置遮罩浓度
            }
        }
    }
    /**
     * The chosen button gets a filled #3665C0 background and stroke with white text, and the other
     * is reset to white with #526663 text.
     */
    private void setArrearType(int arrearType){
        type = arrearType;
        rtArrearType1.setTextColor(Color.parseColor(arrearType==1?"#ffffff":"#526663"));
        rtArrearType2.setTextColor(Color.parseColor(arrearType==2?"#ffffff":"#526663"));
        rtArrearType1.getDelegate().setBackgroundColor(Color.parseColor(arrearType==1?"#3665C0":"#ffffff"));
        rtArrearType2.getDelegate().setBackgroundColor(Color.parseColor(arrearType==2?"#3665C0":"#ffffff"));
        rtArrearType1.getDelegate().setStrokeColor(Color.parseColor(arrearType==1?"#3665C0":"#ffffff"));
        rtArrearType2.getDelegate().setStrokeColor(Color.parseColor(arrearType==2?"#3665C0":"#ffffff"));
    }
    /**
     * Only the amount is required; the note and repay date are not checked.
     */
    private boolean checkData(){
        if (TextUtils.isEmpty(etArrearsMoney.getText().toString())){
            ToasterUtils.show("请输入欠款金额");
            return false;
        }
        return true;
    }
    /**
     * 初始化快捷选择的日期
     */
    public void initDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.SUNDAY is 1. On Monday (2) the offset is 1 - 2 + 7 = 6, on Saturday (7) it is 1
        // - 7 + 7 = 1, both reaching the coming Sunday.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            // 当前是周日，即为本周日
            calendar.add(Calendar.DATE, 0);
        } else {
            // 当前是其他天，计算本周日的日期
            int daysUntilEndOfWeek = Calendar.SUNDAY - dayOfWeek;
            calendar.add(Calendar.DATE, daysUntilEndOfWeek + 7);
        }
        // 本周末
        date1 = calendar.getTime();
        // 获取当月的最后一天
        Calendar end = Calendar.getInstance();
        // Uses the current month's real length, e.g. 30 in April.
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        date2 = end.getTime();
        // 当前日期往后推15天
        Calendar afterFifteenDays = Calendar.getInstance();
        // Counted from the current moment, so the time of day is kept.
        afterFifteenDays.add(Calendar.DAY_OF_MONTH, 15);
        date3 = afterFifteenDays.getTime();
        // 获取一个月后的前一天
        Calendar nextEnd = Calendar.getInstance();
        // 将月份加1
        nextEnd.add(Calendar.MONTH, 1);
        // 再往前推一天
        nextEnd.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar clamps the month step: from 31 January it goes to 28 February in a non-leap
        // year, then back one day to 27 February; from 10 March it gives 9 April.
        date4 = nextEnd.getTime();
    }
    /**
     * Shows the formatted date, then highlights each quick button whose formatted date equals the
     * shown text; matching is on formatted strings, so several buttons can light up together when
     * their dates format the same.
     */
    public void setLeaveTime(Date date){
        tvLeaveTime.setText(DateUtils.formatDate(date));
        // 文字颜色
        rtBzm.setTextColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date1))?"#ffffff":"#526663"));
        rtByd.setTextColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date2))?"#ffffff":"#526663"));
        rtBgyn.setTextColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date3))?"#ffffff":"#526663"));
        rtYgyn.setTextColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date4))?"#ffffff":"#526663"));
        // 实心
        rtBzm.getDelegate().setBackgroundColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date1))?"#3665C0":"#ffffff"));
        rtByd.getDelegate().setBackgroundColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date2))?"#3665C0":"#ffffff"));
        rtBgyn.getDelegate().setBackgroundColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date3))?"#3665C0":"#ffffff"));
        rtYgyn.getDelegate().setBackgroundColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date4))?"#3665C0":"#ffffff"));
        // 实线
        rtBzm.getDelegate().setStrokeColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date1))?"#3665C0":"#DEE0E0"));
        rtByd.getDelegate().setStrokeColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date2))?"#3665C0":"#DEE0E0"));
        rtBgyn.getDelegate().setStrokeColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date3))?"#3665C0":"#DEE0E0"));
        rtYgyn.getDelegate().setStrokeColor(Color.parseColor(tvLeaveTime.getText().toString().equals(DateUtils.formatDate(date4))?"#3665C0":"#DEE0E0"));
    }
    /**
     * The repay time is taken as the displayed text and the repay type from the type field, so
     * both reflect the last quick button, picker or initial value.
     */
    private ArrearsEditDTO getParams(){
        ArrearsEditDTO arrearsEditDTO = new ArrearsEditDTO();
        arrearsEditDTO.setArrearMoney(TextStringUtils.getMoney(etArrearsMoney));
        arrearsEditDTO.setArrearNote(etArrearsExplain.getText().toString());
        arrearsEditDTO.setArrearsId(detailVO.getArrearsId());
        arrearsEditDTO.setRepayTime(tvLeaveTime.getText().toString());
        arrearsEditDTO.setRepayType(type);
        return arrearsEditDTO;
    }
    /**
     * Callback for the dialog's owner; save receives the edited record once the amount check
     * passes.
     */
    public interface ArrearActionListener{
        void chooseLeaveTime();
        void save(ArrearsEditDTO arrearsEditDTO);
    }
}
