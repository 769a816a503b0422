/*
 * Shows a dialog that records a repayment against one arrear. The user picks full repayment,
 * partial repayment or bad debt, fills in the matching fields and saves. initView binds the views,
 * builds two date wheels and computes the four quick due-date presets, then fills the form from
 * the ReturnArrearsVO. On save, checkRequired runs first, then isFinance is set from the stored
 * userType (and, for some roles, a TenantDialogOne answer), and eventData packs a
 * ReturnArrearsDTO. With isFinance 0 the DTO is posted straight to the server; with 1 it goes to
 * QtgTenantPipelineActivity, and payStatus and isFinance are the state all these steps read.
 */
package com.velvorio.module_all.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.listeners.ChangeArrearStatusController;
import com.velvorio.module_qtg.business.room.bill_record.QtgTenantPipelineActivity;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.ReturnArrearsDTO;
import com.velvorio.module_zz.model.ReturnArrearsVO;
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
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：修改欠款状态
 **/
public class ChangeArrearStatusDialog extends CustomToBeDialog implements View.OnClickListener, ChangeArrearStatusController, TenantDialogOneListener {
    private RoundLinearLayout rllLeaveTime;
    private TextView tvLeaveTime;
    private TextView hkPriceTv;
    private RoundTextView payAllRt, payBfRt, payHzRt;
    private LinearLayout hkBfLl;
    private EditText bcHkPriceEt;
    private TextView syqkPriceEt;
    private RoundLinearLayout syhkTimeRl;
    private TextView syhkTimeTv;
    private RoundTextView syTimeOne, syTimeTwo, syTimeThere, syTimeFour;
    private LinearLayout hkHzLl;
    private RoundLinearLayout hzRl;
    private TextView hzTv, createTv, qkBzTv;
    private RoundTextView rtCancel, rtSave;
    /**
     * Holds the full, partial and bad-debt buttons in that order, so an index here is the pos
     * argument of setSkStateListTextView.
     */
    private List<RoundTextView> payStatusList = new ArrayList<>();
    private TimePickerView timePickerView, skhkPickerView;
    private int payStatus = 3;//1:未还款   2 部分还款   3 全部还款  4 坏账
    /**
     * Holds the four due-date preset buttons in the same order as date1 to date4, so index i here
     * pairs with the i-th date in setLeaveTime and clickSelectTime.
     */
    private List<RoundTextView> syhkTypeViewList = new ArrayList<>();
    private ReturnArrearsVO arrearsVO;
    /**
     * Filled once by initDate; setLeaveTime recognises a preset by comparing references to these
     * exact objects, not by calendar value.
     */
    private Date date1, date2, date3, date4;//本周  本月 半月内  一个月
    /**
     * Set just before each eventData call and read there to choose between posting directly and
     * opening the collection activity.
     */
    private int isFinance = 0;//0  不需要机构收款   1  需要机构收款
    private int ascriptionType, businessType; //1  普通房间  2  转租附属物件

    /**
     * Keeps the arrear and the two type codes only; views are bound later in initView, so nothing
     * here touches the UI.
     */
    public ChangeArrearStatusDialog(ReturnArrearsVO arrearsVO, int ascriptionType, int businessType) {
        this.arrearsVO = arrearsVO;
        this.ascriptionType = ascriptionType;
        this.businessType = businessType;
    }

    @Override
    protected void initView(View view) {
        rllLeaveTime = view.findViewById(R.id.rll_leave_time);
        tvLeaveTime = view.findViewById(R.id.tv_leave_time);
        hkPriceTv = view.findViewById(R.id.hk_price_tv);
        payAllRt = view.findViewById(R.id.pay_all_rt);
        payBfRt = view.findViewById(R.id.pay_bf_rt);
        payHzRt = view.findViewById(R.id.pay_hz_rt);
        hkBfLl = view.findViewById(R.id.hk_bf_ll);
        bcHkPriceEt = view.findViewById(R.id.bc_hk_price_et);
        syqkPriceEt = view.findViewById(R.id.syqk_price_et);
        syhkTimeRl = view.findViewById(R.id.syhk_time_rl);
        syhkTimeTv = view.findViewById(R.id.syhk_time_tv);
        syTimeOne = view.findViewById(R.id.sy_time_one);
        syTimeTwo = view.findViewById(R.id.sy_time_two);
        syTimeThere = view.findViewById(R.id.sy_time_there);
        syTimeFour = view.findViewById(R.id.sy_time_four);
        hkHzLl = view.findViewById(R.id.hk_hz_ll);
        hzRl = view.findViewById(R.id.hz_rl);
        hzTv = view.findViewById(R.id.hz_tv);
        createTv = view.findViewById(R.id.create_tv);
        qkBzTv = view.findViewById(R.id.qk_bz_tv);
        rtCancel = view.findViewById(R.id.rt_cancel);
        rtSave = view.findViewById(R.id.rt_save);

        // One handler, onClick, serves every clickable view and dispatches on the view id.
        setOnclickListeners(this, rllLeaveTime, payAllRt, payBfRt, payHzRt,
                syhkTimeRl, syTimeOne, syTimeTwo, syTimeThere, syTimeFour, hzRl, rtCancel, rtSave);
        // The lists are cleared first so that a repeated initView does not append the same buttons
        // twice.
        payStatusList.clear();
        payStatusList.add(payAllRt);
        payStatusList.add(payBfRt);
        payStatusList.add(payHzRt);
        // Selects full repayment by default, matching the initial payStatus of 3 and leaving the
        // partial and bad-debt panels hidden.
        setSkStateListTextView(0);
        // Two separate pickers come from one builder: the first writes the repayment date and the
        // second the remaining due date, each through its own listener.
        timePickerView = initCustomTimePicker(pickTimeSetListener);
        setDialogTimePicker(timePickerView);
        skhkPickerView = initCustomTimePicker(pickSkhkSetListener);
        setDialogTimePicker(skhkPickerView);
        // The preset dates must exist before any preset button can be clicked, since onClick
        // passes them to setLeaveTime.
        initDate();
        syhkTypeViewList.clear();
        syhkTypeViewList.add(syTimeOne);
        syhkTypeViewList.add(syTimeTwo);
        syhkTypeViewList.add(syTimeThere);
        syhkTypeViewList.add(syTimeFour);
        initData();
        // Only ascriptionType 2 hides the bad-debt option, so such records can be saved as full or
        // partial repayment only.
        if (ascriptionType == 2) {
            payHzRt.setVisibility(View.GONE);
        } else {
            payHzRt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The repayment date field defaults to today.
        Calendar cal = Calendar.getInstance();
        tvLeaveTime.setText(DateUtils.formatDate(cal.getTime()));
        if (arrearsVO != null) {
            // The amount owed is shown rounded to two decimals; eventData later reads this text
            // back as the full arrear amount.
            hkPriceTv.setText(ConvertUtil.roundOne(arrearsVO.getSurplusArrearMoney(), 2));
            createTv.setText(arrearsVO.getRepayOperatorName());
            qkBzTv.setText(arrearsVO.getArrearNote());
        }
        // Decimal number keyboard, and at most 9 characters including the dot.
        bcHkPriceEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        bcHkPriceEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // Each finished edit recomputes the remaining-arrear field through payWatcher.
        bcHkPriceEt.addTextChangedListener(payWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rll_leave_time:
                //日期
                timePickerView.show();
                break;
            case R.id.pay_all_rt://全部还款
                setSkStateListTextView(0);
                break;
            case R.id.pay_bf_rt://部分还款
                setSkStateListTextView(1);
                break;
            case R.id.pay_hz_rt://坏账
                setSkStateListTextView(2);
                break;
            case R.id.syhk_time_rl:
                skhkPickerView.show();
                break;
            case R.id.rt_cancel:
                dismiss();
                break;
            case R.id.rt_save:
                if (checkRequired()) {
                    //判断角色是否需要机构收款，不需要的话就直接还款
                    if ("2".equals(PreferencesUtils.getString(mContext, "userType")) || "3".equals(PreferencesUtils.getString(mContext, "userType"))) {
                        //坏账
                        if (payStatus == 4) {
                            isFinance = 0;
                            eventData();
                        } else {
                            new TenantDialogOne(7, this).show(getChildFragmentManager(), "TenantDialogOne");
                        }
                    } else {
                        // For every other userType, bad debt skips collection and full or partial
                        // repayment goes through the collection activity.
                        if (payStatus == 4) {
                            //坏账 不需要收款
                            isFinance = 0;
                        } else {
                            isFinance = 1;
                        }
                        eventData();
                    }
                }
                break;
            // Preset buttons pass the exact stored Date objects, which is what lets setLeaveTime
            // highlight the matching button.
            case R.id.sy_time_one:
                setLeaveTime(date1);
                break;
            case R.id.sy_time_two:
                setLeaveTime(date2);
                break;
            case R.id.sy_time_there:
                setLeaveTime(date3);
                break;
            case R.id.sy_time_four:
                setLeaveTime(date4);
                break;
        }
    }

    /**
     * 切换还款状态并刷新按钮样式
     */
    @Override
    public void setSkStateListTextView(int pos) {
        // Both optional panels are hidden first, so only the panel of the chosen status is left
        // visible.
        hkBfLl.setVisibility(View.GONE);
        hkHzLl.setVisibility(View.GONE);
        // Maps button index to status code: 0 gives 3 (full), 1 gives 2 (partial) and any other
        // index gives 4 (bad debt).
        if (pos == 0) {
            payStatus = 3;
        } else if (pos == 1) {
            payStatus = 2;
            hkBfLl.setVisibility(View.VISIBLE);
        } else {
            payStatus = 4;
            hkHzLl.setVisibility(View.VISIBLE);
        }
        // The chosen button is painted solid blue with white text and the others white with dark
        // text; the background is set through the round view's delegate.
        for (int i = 0; i < payStatusList.size(); i++) {
            payStatusList.get(i).getDelegate().setBackgroundColor(i == pos ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            payStatusList.get(i).setTextColor(i == pos ? Color.parseColor("#FFFFFF") : Color.parseColor("#00332B"));
        }
    }

    /**
     * Builds a date-only wheel shown as a dialog, starting at the current moment; both the custom
     * layout and the selected date go to the supplied PickTimeSetListener, so one builder serves
     * both pickers.
     */
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        //时间选择器
        //设置当前时间
        Calendar selectedDate = Calendar.getInstance();
        //设置开始时间
        Calendar startDate = Calendar.getInstance();
        //设置结束时间
        Calendar endDate = Calendar.getInstance();

        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());

        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);
        // The anonymous listener only forwards to the caller's listener, which decides which field
        // the date lands in.
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .isDialog(true)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }

                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) (getActivity().getWindow().getDecorView().findViewById(android.R.id.content)))
                .build();
        return pvTime;
    }

    /**
     * Restyles a picker built with isDialog(true) so it spans the full width at the bottom, slides
     * in and dims the screen behind it by 30 percent; a picker without a dialog is left unchanged.
     */
    private void setDialogTimePicker(TimePickerView tfTimePicker) {
        Dialog mDialog = tfTimePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tfTimePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Handles the repayment-date picker: complete pushes the wheel's date through returnData into
     * onTimeSelect, which writes tvLeaveTime, while clear closes the wheel and keeps the old text.
     */
    PickTimeSetListener pickTimeSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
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
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

        }

        @Override
        public void onTimeSelect(Date date, View v) {
            tvLeaveTime.setText(DateUtils.formatDate(date));
        }
    };

    /**
     * Handles the remaining due-date picker the same way but routes the date through setLeaveTime;
     * a wheel date is a fresh Date object, so it never matches a preset and all preset buttons end
     * up unselected.
     */
    PickTimeSetListener pickSkhkSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tv_complete = v.findViewById(R.id.tv_complete);
            TextView tv_clear = v.findViewById(R.id.tv_clear);
            tv_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (skhkPickerView != null) {
                        skhkPickerView.returnData();
                    }
                    skhkPickerView.dismiss();
                }
            });
            tv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skhkPickerView.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

        }

        @Override
        public void onTimeSelect(Date date, View v) {
            setLeaveTime(date);
        }
    };

    /**
     * Computes the four preset due dates from the current time: the coming Sunday (today if it is
     * Sunday), the last day of this month, 15 days ahead, and one month ahead minus a day.
     */
    @Override
    public void initDate() {
        Calendar calendar = Calendar.getInstance();
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);//1表示周日，2表示周一
        if (dayWeek != 1) {
            // Calendar counts Sunday as 1, so adding 8 minus the weekday reaches the next Sunday;
            // a Wednesday (4) moves forward 4 days.
            calendar.add(Calendar.DAY_OF_MONTH, 8 - dayWeek);
        }
        date1 = calendar.getTime();
        Calendar calendar2 = Calendar.getInstance();
        // getActualMaximum gives the month's real length, for example 28 or 29 for February.
        calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH));
        date2 = calendar2.getTime();
        Calendar calendar3 = Calendar.getInstance();
        calendar3.add(Calendar.DAY_OF_MONTH, 15);
        date3 = calendar3.getTime();

        Calendar calendar4 = Calendar.getInstance();
        // Adding a month and then subtracting a day turns 10 March into 9 April; 31 January first
        // clamps to the end of February, then steps back one day.
        calendar4.add(Calendar.MONTH, 1);
        calendar4.add(Calendar.DAY_OF_MONTH, -1);
        date4 = calendar4.getTime();
    }

    /**
     * Only onTextReady does work; the other two callbacks are empty.
     */
    MoneyTextWatcher payWatcher = new MoneyTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextReady(String s) {
            // Without an arrear there is nothing to subtract from, so the remaining field is left
            // untouched.
            if (arrearsVO == null) {
                return;
            }
            // Remaining is the amount owed minus the amount entered, via ArithmeticUtils.sub:
            // owing 500 and entering 120 shows 380, and entering 600 shows a negative figure that
            // checkRequired rejects.
            syqkPriceEt.setText(TextStringUtils.subZeroAndDot("" + ArithmeticUtils.sub(arrearsVO.getSurplusArrearMoney(), TextStringUtils.getMoney(bcHkPriceEt))));
        }
    };

    /**
     * 时间选择
     *
     * @param date
     */
    @Override
    public void setLeaveTime(Date date) {
        // The comparison is by reference: only the Date objects stored by initDate match, so a
        // value picked on the wheel falls to the else branch even when it is the same day as a
        // preset.
        if (date == date1) {
            clickSelectTime(0);
        } else if (date == date2) {
            clickSelectTime(1);
        } else if (date == date3) {
            clickSelectTime(2);
        } else if (date == date4) {
            clickSelectTime(3);
        } else {
            // A date that is not a preset clears the highlight from all four preset buttons.
            for (int i = 0; i < syhkTypeViewList.size(); i++) {
                syhkTypeViewList.get(i).getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                syhkTypeViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }

        }
        // The chosen date is written in every case, and checkRequired later requires this field
        // for partial repayment.
        syhkTimeTv.setText(DateUtils.formatDate(date));
    }

    /**
     * Highlights the preset at position in blue with white text and resets the rest; position
     * follows the order of syhkTypeViewList.
     */
    @Override
    public void clickSelectTime(int position) {
        for (int i = 0; i < syhkTypeViewList.size(); i++) {
            syhkTypeViewList.get(i).setBackgroundColor(i == position ? Color.parseColor("#3665C0") : Color.parseColor("#ffffff"));
            syhkTypeViewList.get(i).setTextColor(i == position ? Color.parseColor("#FFFFFF") : Color.parseColor("#526663"));
        }
    }

    /**
     * Posts the DTO as JSON, with a progress dialog shown from Before until Finished.
     */
    @Override
    public void returnArrears(ReturnArrearsDTO returnArrearsDTO) {
        HttpUtils.post(getContext(), HttpUrlW.returnArrears(), new Gson().toJson(returnArrearsDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String str) {
                Logger.d("还款 = " + str);
                // A response that cannot be parsed shows a failure toast.
                CommonWorkResult result = GsonUtils.parseFromJson(str, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only code 200 closes the dialog, after posting a finish event to
                // ArrearRecordFragment that carries payStatus; any other code leaves the dialog
                // open.
                if ("200".equals(result.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("finish", "ArrearRecordFragment", payStatus));
                    dismiss();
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
     * Validates only the fields of the chosen status: partial repayment needs an amount, a
     * non-negative remainder and a due date, bad debt needs a reason, and full repayment always
     * passes.
     */
    @Override
    public boolean checkRequired() {
        if (payStatus == 2) {
            if (TextUtils.isEmpty(bcHkPriceEt.getText().toString().trim())) {
                ToasterUtils.show("请输入本次还款金额");
                return false;
            }
            if (TextUtils.isEmpty(syqkPriceEt.getText().toString().trim())) {
                ToasterUtils.show("请输入剩余欠款");
                return false;
            }
            // A remainder below zero means more was entered than is owed; a remainder that cannot
            // be parsed counts as 0 and passes.
            if (ConvertUtil.convertToDouble(syqkPriceEt.getText().toString().trim(), 0) < 0) {
                ToasterUtils.show("本次还款金额不能大于欠款金额");
                return false;
            }
            if (TextUtils.isEmpty(syhkTimeTv.getText().toString().trim())) {
                ToasterUtils.show("请选择剩余还款期限");
                return false;
            }
        } else if (payStatus == 4) {
            if (TextUtils.isEmpty(hzTv.getText().toString().trim())) {
                ToasterUtils.show("请输入坏账原因");
                return false;
            }
        }
        return true;
    }


    /**
     * Receives the answer of TenantDialogOne type 7: true sends the repayment through collection
     * (isFinance 1), false posts it directly, and other types are ignored.
     */
    @Override
    public void setOnClickDialogListener(int type, Boolean index) {
        if (type == 7) {

            if (index) {
                isFinance = 1;

            } else {
                isFinance = 0;
            }
                eventData();
        }
    }

    /**
     * Builds the request from the arrear record and the form, then either posts it or hands it to
     * QtgTenantPipelineActivity with the housing and room ids and both type codes, closing this
     * dialog in that case.
     */
    @Override
    public void eventData() {
        ReturnArrearsDTO dto = new ReturnArrearsDTO();
        dto.setArrearState(arrearsVO.getArrearNote());
        dto.setArrearStatus(payStatus);
        dto.setArrearsId(arrearsVO.getArrearsId());
        dto.setIsFinance(isFinance);//0  不需要机构收款   1  需要机构收款
        // The full arrear amount is read back from the rounded text in hkPriceTv, with 0 if it
        // cannot be parsed.
        dto.setArrearMoney(ConvertUtil.convertToDouble(hkPriceTv.getText().toString(), 0));
        dto.setSourceArrearId(arrearsVO.getSourceArrearId());
        dto.setSourceBusinessId(arrearsVO.getSourceBusinessId());
        dto.setSourceRhId(arrearsVO.getSourceRhId());
        dto.setRepayOperatorTime(tvLeaveTime.getText().toString());
        // Partial repayment sends the entered amount, the computed remainder and its due date; bad
        // debt sends the reason with zero amounts; full repayment sends the whole arrear as
        // returned and nothing remaining.
        if (payStatus == 2) {
            dto.setReturnMoney(ConvertUtil.convertToDouble(bcHkPriceEt.getText().toString(), 0));
            dto.setSurplusArrearMoney(ConvertUtil.convertToDouble(syqkPriceEt.getText().toString(), 0));
            dto.setSurplusRepayTime(syhkTimeTv.getText().toString());
        } else if (payStatus == 4) {
            dto.setBaddebtReason(hzTv.getText().toString());
            dto.setSurplusArrearMoney(0);
            dto.setReturnMoney(0);
        } else {
            dto.setReturnMoney(ConvertUtil.convertToDouble(hkPriceTv.getText().toString(), 0));
            dto.setSurplusArrearMoney(0);
        }
        // isFinance 0 posts now; 1 leaves collecting and submitting to the pipeline activity,
        // which receives the DTO as an extra.
        if (isFinance == 0) {
            returnArrears(dto);
        } else {
            startActivity(new Intent(getContext(), QtgTenantPipelineActivity.class)
                    .putExtra("ReturnArrearsDTO", dto)
                    .putExtra("housingId", arrearsVO.getHousingId())
                    .putExtra("roomId", arrearsVO.getRoomId()).putExtra("businessType", businessType)
                    .putExtra("ascriptionType", ascriptionType)
                    .putExtra("msg", "欠款结算"));
            dismiss();
        }

    }

    /**
     * Layout inflated as this dialog's content.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_change_arrear_status;
    }
}
