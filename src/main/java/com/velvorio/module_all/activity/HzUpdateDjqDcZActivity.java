/*
 * Edits the gift lease period of one voucher, identified by the "vid" intent extra. initView binds
 * the views and requests the voucher details; only when that request succeeds does initData fill
 * the picker lists, build the picker and show the stored period. The user then picks a period with
 * one of four preset buttons or with a three-column year/month/day picker, and both routes end in
 * setTimeLong, which stores contractTime and previews the contract end date pushed forward by that
 * period. Submitting sends contractTime and the remark as JSON, and a "200" reply posts an
 * EventBus event and closes the screen.
 */
package com.velvorio.module_all.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.VouchersDecVoModel;
import com.velvorio.module_zz.model.VouchersUpdateDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HzUpdateDjqDcZActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView timeLoneTv;
    private TextView timeStartEndTv;
    private LinearLayout zsTimeLl;
    private TextView zs1;
    private TextView zs2;
    private TextView zs3;
    private TextView zs4;
    private TextView zsTimeTv;
    private TextView zsHtStartEndTv;
    private EditText etMsg;
    private TextView tvCount;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView rtCancel;
    private RoundTextView rtZszq;
    /**
     * Voucher id from the launching intent, sent as "vouchersId" in the details request.
     */
    private String vid;
    /**
     * The four preset buttons in the order zs1 to zs4, so a list index equals the index passed to
     * clickSelectTime; it stays null until the details load, which is why preset taps before then
     * do nothing.
     */
    private List<TextView> yearViewList;
    /**
     * Picker column values, filled in initData with the strings "0".."5", "0".."11" and "0".."29",
     * so each entry's numeric value equals its position.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private OptionsPickerView timeLongPicker;
    /**
     * The last valid period chosen; it stays null until setTimeLong accepts a non-zero period, and
     * the submit button refuses to send while it is null.
     */
    private ContractTime contractTime = null;
    /**
     * Voucher details from the server, read for the lease dates, the stored period and remark, and
     * the ids sent back on update.
     */
    private VouchersDecVoModel.DataDTO dataDTO;


    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("修改赠送租期");

        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        timeLoneTv = (TextView) findViewById(R.id.time_lone_tv);
        timeStartEndTv = (TextView) findViewById(R.id.time_start_end_tv);
        zsTimeLl = (LinearLayout) findViewById(R.id.zs_time_ll);
        zsTimeTv = (TextView) findViewById(R.id.zs_time_tv);
        zs1 = (TextView) findViewById(R.id.zs_1);
        zs2 = (TextView) findViewById(R.id.zs_2);
        zs3 = (TextView) findViewById(R.id.zs_3);
        zs4 = (TextView) findViewById(R.id.zs_4);
        zsHtStartEndTv = (TextView) findViewById(R.id.zs_ht_start_end_tv);
        etMsg = (EditText) findViewById(R.id.et_msg);
        tvCount = (TextView) findViewById(R.id.tv_count);
        textDec = (TextView) findViewById(R.id.text_dec);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        rtCancel = (RoundTextView) findViewById(R.id.rt_cancel);
        rtZszq = (RoundTextView) findViewById(R.id.rt_zszq);
        vid = getIntent().getStringExtra("vid");
        // Registers this activity as the one click handler for the period row, the four presets
        // and both bottom buttons.
        setOnclickListeners(this, zsTimeLl, zs1, zs2, zs3, zs4, rtCancel, rtZszq);
        // Details are requested last, after every view is bound, because the success callback
        // writes into these views.
        vouchersDetails();
    }

    @Override
    public void onClick(View view) {
        // The cancel button closes the screen without saving.
        switch (view.getId()) {
            case R.id.rt_cancel:
                finish();
                break;
            case R.id.zs_time_ll:
                if (timeLongPicker != null) {
                    timeLongPicker.show();
                }
                break;
            case R.id.zs_1:
                clickSelectTime(0);
                break;
            case R.id.zs_2:
                clickSelectTime(1);
                break;
            case R.id.zs_3:
                clickSelectTime(2);
                break;
            case R.id.zs_4:
                clickSelectTime(3);
                break;
            // contractTime is only set by setTimeLong, which runs after the details load, so a
            // non-null value also means dataDTO is present for updateVouchers.
            case R.id.rt_zszq:
                if (contractTime != null) {
                    updateVouchers();
                } else {
                    ToasterUtils.show("请选择赠送时长");
                }
                break;
        }
    }

    /**
     * Posts the voucher id and, on a response whose code is the string "200", stores the data and
     * runs initData; a null parse or any other code only shows a toast, leaving the screen without
     * a picker or stored period.
     */
    private void vouchersDetails() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("vouchersId", vid);
        HttpUtils.post(HzUpdateDjqDcZActivity.this, HttpUrlW.vouchersDetails(), params, new HttpCallBack() {
            @Override
            public void Before() {

                showProgressDialog("请稍候");
            }

            @Override
            public void OnFailed() {

                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("优惠活动详情 = " + json);
                VouchersDecVoModel bean = GsonUtils.parseFromJson(json, VouchersDecVoModel.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(bean.getCode())) {
                    ToasterUtils.show(bean.getMessage());
                    return;
                }
                // dataDTO must be assigned before initData, which reads it straight away.
                dataDTO = bean.getData();
                initData();
            }

            @Override
            public void Finished() {
                removeProgressDialog();

            }
        });

    }


    /**
     * Builds the update body from contractTime, setting each of day, month and year only when it
     * is positive, so a period of 0 years, 2 months and 0 days sends only the month field; the
     * remark is set only when non-empty.
     */
    private void updateVouchers() {
        VouchersUpdateDTO vouchersDTO = new VouchersUpdateDTO();
        if (contractTime.getDay() > 0) {
            vouchersDTO.setFaceDay(contractTime.getDay());
        }
        if (contractTime.getMonth() > 0) {
            vouchersDTO.setFaceMonth(contractTime.getMonth());
        }
        if (contractTime.getYear() > 0) {
            vouchersDTO.setFaceYear(contractTime.getYear());
        }
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            vouchersDTO.setLimitRemark(etMsg.getText().toString());
        }

        // Renewal id and vid come from the loaded details, not from the intent, tying the update
        // to the record that was shown.
        vouchersDTO.setRenewalId(dataDTO.getRenewalId());
        vouchersDTO.setVid(dataDTO.getVid());

        HttpUtils.post(HzUpdateDjqDcZActivity.this, HttpUrlW.updateVouchers(), new Gson().toJson(vouchersDTO), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("修改代金券 = " + json);
                CommonWorkResult bean = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(bean.getMessage());
                // The server message is shown for any code, but only "200" notifies subscribers
                // and closes; the event carries the sent DTO so a receiver can read the new
                // period.
                if ("200".equals(bean.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("finish", "UpdateDjqDcZActivity", vouchersDTO));
                    finish();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * The columns offer 6 year, 12 month and 30 day choices, each starting at zero.
     */
    private void initData() {
        for (int i = 0; i < 6; i++) {
            yearList.add(i + "");
        }

        for (int i = 0; i < 12; i++) {
            monthList.add(i + "");
        }

        for (int i = 0; i < 30; i++) {
            dayList.add(i + "");
        }

        yearViewList = new ArrayList<>();
        yearViewList.add(zs1);
        yearViewList.add(zs2);
        yearViewList.add(zs3);
        yearViewList.add(zs4);

        // Explanation text built by getContent, with a heading and body in different colors.
        textDec.setText(getContent());

        // The picker is built here and not in initView, because it needs the lists filled above.
        // Tapping the row before the details load does nothing, since the picker is still null.
        timeLongPicker = initCustomOptionPicker(longSetListener);
        timeLoneTv.setText(dataDTO.getLimitTime());
        timeStartEndTv.setText("合同起止：" + dataDTO.getLeaseStarttime() + "至" + dataDTO.getLeaseEndtime());
        // Shows the period already saved on the voucher; if all three parts are zero, setTimeLong
        // shows a toast and contractTime stays null, so the user must choose a period before
        // submitting.
        setTimeLong(dataDTO.getFaceYear(), dataDTO.getFaceMonth(), dataDTO.getFaceDay());
        etMsg.setText(dataDTO.getLimitRemark());
        // The watcher is added after the stored remark is set, so the counter changes only on
        // later edits; it shows the current length over 300.
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Maps preset index 0 to 15 days and indexes 1, 2 and 3 to that many months, then gives the
     * chosen button the filled style and resets the other three.
     */
    private void clickSelectTime(int index) {
        if (yearViewList == null) {
            return;
        }
        if (index == 0) {
            setTimeLong(0, 0, 15);
        } else if (index == 1) {
            setTimeLong(0, 1, 0);
        } else if (index == 2) {
            setTimeLong(0, 2, 0);
        } else if (index == 3) {
            setTimeLong(0, 3, 0);
        }
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == index ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i == index ? "#ffffff" : "#526663"));
        }
    }

    /**
     * Receives the picker's results; onTimeSelect does nothing here, since only option selections
     * are used.
     */
    PickTimeSetListener longSetListener = new PickTimeSetListener() {

        @Override
        public void onTimeSelect(Date date, View v) {
        }

        @Override
        public void customLayout(View v) {
            TextView btnSubmit = (TextView) v.findViewById(R.id.tv_complete);
            TextView btnCancel = (TextView) v.findViewById(R.id.tv_clear);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // returnData makes the picker report its current columns to its select
                    // listener, which leads to onOptionsSelect below; dismiss then closes the
                    // dialog.
                    if (timeLongPicker != null) {
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeLongPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // Positions are turned back into numbers through the lists, so positions 2, 3 and 10
            // give 2 years, 3 months and 10 days.
            setTimeLong(Integer.valueOf(yearList.get(options1)), Integer.valueOf(monthList.get(option2)), Integer.valueOf(dayList.get(options3)));
            // A custom period matches no preset, so all four preset buttons return to the
            // unselected style.
            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    };


    /**
     * Rejects an all-zero period with a toast and leaves the previous contractTime unchanged;
     * otherwise it shows the period as year-month-day text and stores it.
     */
    private void setTimeLong(int year, int month, int day) {
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的赠送时长");
            return;
        }
        String time = year + "年" + month + "月" + day + "天";
        zsTimeTv.setText(time);
        contractTime = new ContractTime(year, month, day);
        if (timeStartEndTv.getText() != null) {
            Calendar calendar = Calendar.getInstance();
            // Previews the new end date by parsing the lease end as yyyy-MM-dd and adding years,
            // then months, then days; Calendar keeps the day within the month, so one month after
            // a 31st lands on the last day of a shorter next month.
            calendar.setTime(DateUtils.string2Date(dataDTO.getLeaseEndtime(), "yyyy-MM-dd"));

            if (contractTime.getYear() > 0) calendar.add(Calendar.YEAR, contractTime.getYear());

            if (contractTime.getMonth() > 0) calendar.add(Calendar.MONTH, contractTime.getMonth());

            if (contractTime.getDay() > 0) calendar.add(Calendar.DAY_OF_MONTH, contractTime.getDay());

            zsHtStartEndTv.setText("赠送后合同起止：" + dataDTO.getLeaseStarttime() + "至" + getTime(calendar.getTime()));
        }
    }

    /**
     * Formats with the same yyyy-MM-dd pattern used to parse the lease end, so the preview has the
     * same form as the parsed date.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Builds the three-column picker on the custom dialog layout and forwards selections to the
     * given listener; that listener also receives the layout after the button texts are set, so it
     * can wire the clicks.
     */
    private OptionsPickerView initCustomOptionPicker(PickTimeSetListener listener) {//条件选择器初始化，自定义布局
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                listener.onOptionsSelect(options1, options2, options3, v);
            }
        }).setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_clear);

                tvSubmit.setText("确定");
                tvCancel.setText("取消");
                listener.customLayout(v);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).setLineSpacingMultiplier(1.8f)
                .setLabels("年", "月", "天")
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // setNPicker gives three independent columns rather than linked ones, and the picker opens
        // on 0, 0 and 0.
        pvCustomOptions.setNPicker(yearList, monthList, dayList);
        pvCustomOptions.setSelectOptions(0, 0, 0);
        return pvCustomOptions;
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_update_djq_dc_z;
    }

    /**
     * Two text segments, a heading and a body, are each paired with their own color and passed to
     * TextStringUtils to make one styled string.
     */
    private SpannableStringBuilder getContent() {
        TextColorPair[] textColorPairs = new TextColorPair[2];
        textColorPairs[0] = new TextColorPair("功能说明：", "#00332C");
        textColorPairs[1] = new TextColorPair("有的公司搞活动，比如租1年送1个月，租2年送三个月等。在这里填写后，需要领导进行审核，审核通过后，该房源的合同到期时间会自动延长，在应收账单里不会生成账单。管理员和副管理员直接生效，无需审核。", "#5C6665");
        return TextStringUtils.getForegroundColorSpan(textColorPairs);
    }
}
