/*
 * Lets the user change the free lease time granted by one voucher, whose id arrives as the intent
 * extra "vid". initView wires the views and starts vouchersDetails, which loads the voucher and
 * hands it to initData. initData fills the year, month and day lists, builds the options picker
 * and shows the current grant through setTimeLong. Every way of choosing a length (the four preset
 * buttons, the picker or the loaded values) ends in setTimeLong, which stores contractTime and
 * shows the extended lease end. The submit button sends contractTime and the remark through
 * updateVouchers, which broadcasts the change on EventBus and closes the screen.
 */
package com.velvorio.module_zz.business.room.discount;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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

/**
 * Shared state is dataDTO and contractTime; both are null until the detail request succeeds and a
 * non-zero length is set.
 */
public class UpdateDjqDcZActivity extends BaseActivity implements View.OnClickListener {

    //========================= 通用models ====================================
    private String vid;
    /**
     * Voucher detail from the server, assigned only when the response code is "200";
     * updateVouchers and setTimeLong read it, so they must not run before then.
     */
    private VouchersDecVoModel.DataDTO dataDTO;
    //========================= 基础公有控件 =================================
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView timeLoneTv;
    private TextView timeStartEndTv;
    private TextView zsTimeTv;
    private TextView zs1;
    private TextView zs2;
    private TextView zs3;
    private TextView zs4;
    private TextView zsHtStartEndTv;
    private EditText etMsg;
    private TextView tvCount;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView rtCancel;
    private RoundTextView rtZszq;
    private LinearLayout zsTimeLl;

    //========================= pickview ====================================
    private OptionsPickerView timeLongPicker;
    /**
     * Picker columns holding "0".."5" years, "0".."11" months and "0".."29" days, so an item's
     * value equals its index.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * The four preset buttons in the order zs1 to zs4, matching the pos values 0 to 3 used by
     * clickSelectTime.
     */
    private List<TextView> yearViewList;
    /**
     * Length chosen most recently; null until setTimeLong accepts a non-zero value, and the submit
     * button refuses to send while it is null.
     */
    private ContractTime contractTime = null;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_update_djq_dc_z;
    }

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

        // One listener serves all seven clickable views, and onClick dispatches on the view id.
        setOnclickListeners(UpdateDjqDcZActivity.this, zsTimeLl, zs1, zs2, zs3, zs4, rtCancel, rtZszq);

        // Loading starts here, so the presets and the picker do nothing until the response arrives
        // and initData runs.
        vouchersDetails();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.rt_zszq:
                // Non-null here means a length with at least one non-zero part has been accepted
                // by setTimeLong.
                if (contractTime != null) {
                    updateVouchers();
                } else {
                    ToasterUtils.show("请选择赠送时长");
                }
                break;
        }
    }


    /**
     * Posts the voucher id as form parameters; a progress dialog shows from Before until Finished.
     */
    private void vouchersDetails() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", vid);
        HttpUtils.post(UpdateDjqDcZActivity.this, HttpUrlW.vouchersDetails(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("优惠活动详情 = " + result);
                VouchersDecVoModel model = GsonUtils.parseFromJson(result, VouchersDecVoModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only the string code "200" counts as success; any other code shows the server
                // message and leaves dataDTO unset.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                dataDTO = model.getData();
                initData();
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
     * Builds the update body from contractTime, the remark box and the ids in dataDTO, and posts
     * it as JSON.
     */
    private void updateVouchers() {
        VouchersUpdateDTO vouchersDTO = new VouchersUpdateDTO();
        // Only positive parts are copied, so for 0 years, 2 months and 0 days only the month field
        // is set on the DTO.
        if (contractTime.getDay() > 0) {
            vouchersDTO.setFaceDay(contractTime.getDay());
        }
        if (contractTime.getMonth() > 0) {
            vouchersDTO.setFaceMonth(contractTime.getMonth());
        }
        if (contractTime.getYear() > 0) {
            vouchersDTO.setFaceYear(contractTime.getYear());
        }
        // An empty remark is left unset rather than sent as an empty string.
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            vouchersDTO.setLimitRemark(etMsg.getText().toString());
        }
        vouchersDTO.setRenewalId(dataDTO.getRenewalId());
        vouchersDTO.setVid(dataDTO.getVid());
        HttpUtils.post(UpdateDjqDcZActivity.this, HttpUrlW.updateVouchers(), new Gson().toJson(vouchersDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("修改代金券 = " + result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code; only "200" closes the screen.
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    // Listeners receive the tag "finish", this screen's name and the DTO that was
                    // sent.
                    EventBus.getDefault().post(new EventBusModel("finish", "UpdateDjqDcZActivity", vouchersDTO));
                    finish();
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
     * Called once per successful detail load: it fills the picker lists, prepares the preset
     * buttons and description, then fills the views from dataDTO.
     */
    private void initData() {
        for (int i = 0; i < 6; i++) {
            yearList.add("" + i);
        }
        for (int i = 0; i < 12; i++) {
            monthList.add("" + i);
        }
        for (int i = 0; i < 30; i++) {
            dayList.add("" + i);
        }
        yearViewList = new ArrayList<>();
        yearViewList.add(zs1);
        yearViewList.add(zs2);
        yearViewList.add(zs3);
        yearViewList.add(zs4);
        textDec.setText(getContent());

        // The picker must be built only after the lists are filled, because setNPicker binds the
        // lists as they are at that moment. Until this line timeLongPicker is null, so tapping
        // zs_time_ll before the details arrive does nothing.
        timeLongPicker = initCustomOptionPicker(longSetListener);
        timeLoneTv.setText(dataDTO.getLimitTime());
        timeStartEndTv.setText("合同起止：" + dataDTO.getLeaseStarttime() + "至" + dataDTO.getLeaseEndtime());
        // Shows the stored length and sets contractTime; if all three stored values are zero,
        // setTimeLong toasts and contractTime stays null.
        setTimeLong(dataDTO.getFaceYear(), dataDTO.getFaceMonth(), dataDTO.getFaceDay());
        etMsg.setText(dataDTO.getLimitRemark());
        // The watcher is added after setText, so the prefilled remark does not update tvCount;
        // only later edits do.
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the 300 character count.
                tvCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Applies a preset length and highlights its button: pos 0 is 15 days and pos 1 to 3 are 1 to
     * 3 months.
     */
    private void clickSelectTime(int pos) {
        // Null until initData runs, so presets tapped before the details arrive are ignored.
        if (yearViewList == null) {
            return;
        }
        if (pos == 0) {
            setTimeLong(0, 0, 15);
        } else if (pos == 1) {
            setTimeLong(0, 1, 0);
        } else if (pos == 2) {
            setTimeLong(0, 2, 0);
        } else if (pos == 3) {
            setTimeLong(0, 3, 0);
        }
        // The tapped button gets the filled style and white text, and the other three are reset to
        // the plain style.
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == pos ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i == pos ? "#ffffff" : "#526663"));
        }
    }

    /**
     * Checks and stores a length, shows it as years, months and days, and works out the lease end
     * after the grant.
     */
    private void setTimeLong(int y, int m, int d) {
        // An all-zero length is rejected before any state changes, so the previous contractTime
        // and labels stay as they were.
        if (y == 0 && m == 0 && d == 0) {
            ToasterUtils.show("请选择有效的赠送时长");
            return;
        }
        zsTimeTv.setText(y + "年" + m + "月" + d + "天");
        contractTime = new ContractTime(y, m, d);
        if (timeStartEndTv.getText() != null) {
            Calendar calendar = Calendar.getInstance();
            // Starts from the current lease end parsed as yyyy-MM-dd, not from today.
            calendar.setTime(DateUtils.string2Date(dataDTO.getLeaseEndtime(), "yyyy-MM-dd"));
            // Years, then months, then days are added to that end; with 0 years, 1 month and 15
            // days the end moves one month and then fifteen days later.
            if (contractTime.getYear() > 0) {
                calendar.add(Calendar.YEAR, contractTime.getYear());
            }
            if (contractTime.getMonth() > 0) {
                calendar.add(Calendar.MONTH, contractTime.getMonth());
            }
            if (contractTime.getDay() > 0) {
                calendar.add(Calendar.DAY_OF_MONTH, contractTime.getDay());
            }
            // The start date is shown unchanged; only the end date moves.
            zsHtStartEndTv.setText("赠送后合同起止：" + dataDTO.getLeaseStarttime() + "至" + getTime(calendar.getTime()));
        }

    }

    /**
     * 给时间选择器绑定参数
     */
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {

        }

        @Override
        public void customLayout(View v) {
            // Wires the picker's own confirm and cancel labels; confirming calls returnData, which
            // reports the selection through onOptionsSelect.
            TextView completeTv = v.findViewById(R.id.tv_complete);
            TextView clearTv = v.findViewById(R.id.tv_clear);
            completeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeLongPicker != null) {
                        //返回数据 查询时间
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss();
                }
            });
            clearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeLongPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // Indices map straight to values because each list holds its own index as text;
            // indices (1, 2, 0) give 1 year, 2 months and 0 days.
            setTimeLong(Integer.valueOf(yearList.get(options1)), Integer.valueOf(monthList.get(option2)), Integer.valueOf(dayList.get(options3)));
            // A picker choice clears the highlight from every preset button, since the length may
            // not match any preset.
            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }

        }
    };

    /**
     * Formats the date as yyyy-MM-dd with the default locale; this is the same pattern that
     * setTimeLong uses to parse the lease end.
     */
    private String getTime(Date date) {

        Log.d("getTime()", "choice date millis: " + date.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


        return sdf.format(date);

    }

    /**
     * 初始化选择器
     */
    private OptionsPickerView initCustomOptionPicker(final PickTimeSetListener pickTimeSetListener) {//条件选择器初始化，自定义布局

        // Selection is forwarded to the given listener, which keeps the builder free of this
        // screen's logic.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1, options2, options3, v);

            }
        }).setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView completeTv = v.findViewById(R.id.tv_complete);
                TextView clearTv = v.findViewById(R.id.tv_clear);
                completeTv.setText("确定");
                clearTv.setText("取消");

                pickTimeSetListener.customLayout(v);

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setLineSpacingMultiplier(1.8f).setLabels("年", "月", "天").build();


        // Binds the three lists as unlinked columns, so any year, month and day combination can be
        // chosen.
        pvCustomOptions.setNPicker(yearList, monthList, dayList);

        // The picker opens at 0 years, 0 months and 0 days whatever the loaded length is.
        pvCustomOptions.setSelectOptions(0, 0, 0);

        return pvCustomOptions;
    }

    /**
     * Builds the description as a dark label followed by grey body text, passing each text with
     * its color to TextStringUtils.getForegroundColorSpan.
     */
    private SpannableStringBuilder getContent() {
        TextColorPair textColorPair1 = new TextColorPair("功能说明：", "#00332C");
        TextColorPair textColorPair2 = new TextColorPair("有的公司搞活动，比如租1年送1个月，租2年送三个月等。在这里填写后，需要领导进行审核，审核通过后，该房源的合同到期时间会自动延长，在应收账单里不会生成账单。管理员和副管理员直接生效，无需审核。", "#5C6665");
        SpannableStringBuilder span = TextStringUtils.getForegroundColorSpan(textColorPair1, textColorPair2);
        return span;
    }
}
