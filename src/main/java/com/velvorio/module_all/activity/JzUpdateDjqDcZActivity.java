/*
 * Lets the user edit the free extra lease period that a voucher activity grants, in gift mode.
 * initView binds the views and reads the voucher id "vid" from the intent, then vouchersDetails
 * fetches the voucher. On success the result is stored in dataDTO and initData fills the screen
 * and builds the three-column picker. A duration chosen with the four quick buttons or with the
 * picker goes through setTimeLong, which stores it in contractTime and previews the extended
 * contract end. The submit button sends that duration with updateVouchers, and only a response
 * code of "200" broadcasts a "finish" event and closes the screen.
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

/**
 * 编辑代金券活动  --  赠送模式
 */
public class JzUpdateDjqDcZActivity extends BaseActivity implements View.OnClickListener {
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
    /**
     * Null until initData builds it after the details request succeeds, which is why the
     * zs_time_ll click checks it before showing.
     */
    private OptionsPickerView timeLongPicker;

    /**
     * Wheel contents for the picker, filled by initData: years "0" to "5", months "0" to "11",
     * days "0" to "29". Each entry is its own index as a string, so a picker position maps
     * directly to a count.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();

    /**
     * The four quick-duration buttons, in the same order as the positions passed to
     * clickSelectTime, so index i is highlighted for position i.
     */
    private List<TextView> yearViewList;
    /**
     * The duration that would be submitted. It stays null until setTimeLong accepts a non-zero
     * duration, and the submit click refuses to send while it is null.
     */
    private ContractTime contractTime = null;
    private String vid;

    /**
     * Voucher details from the server. clickSelectTime, setTimeLong and updateVouchers all read
     * it, so they only work after vouchersDetails has succeeded.
     */
    private VouchersDecVoModel.DataDTO dataDTO;


    /**
     * 时间范围选择
     */
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvCompleted = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
            tvCompleted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击完成时
                    if (timeLongPicker != null) {
                        // Hands the current wheel positions to the picker's select listener, which
                        // reaches onOptionsSelect below, before the dialog closes.
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeLongPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // Positions become counts through the string lists. For example, positions 1, 2 and 0
            // give 1 year, 2 months and 0 days.
            setTimeLong(Integer.valueOf(yearList.get(options1)), Integer.valueOf(monthList.get(option2)), Integer.valueOf(dayList.get(options3)));

            //把所有的数据都重置，然后选中再选中的数据

            for (int i = 0; i < yearViewList.size(); i++) {
                // A picker duration matches none of the fixed quick options, so every quick button
                // is shown as unselected.
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }

        @Override
        public void onTimeSelect(Date date, View v) {
        }
    };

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


        // Used as the "vouchersId" parameter of the details request.
        vid = getIntent().getStringExtra("vid");

        // Routes clicks on the duration row, the four quick buttons, cancel and submit to onClick
        // below.
        setOnclickListeners(this, zsTimeLl, zs1, zs2, zs3, zs4,rtCancel,rtZszq);


        //请求数据
        vouchersDetails();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rt_cancel:
                finish();
                break;
            case R.id.zs_time_ll:
                if (timeLongPicker != null) {
                    timeLongPicker.show();
                }

                break;
            case R.id.zs_1://0.5月
                clickSelectTime(0);
                break;
            case R.id.zs_2://1个月
                clickSelectTime(1);

                break;
            case R.id.zs_3://2个月
                clickSelectTime(2);

                break;
            case R.id.zs_4:
                clickSelectTime(3);


                break;
            case R.id.rt_zszq:
                // contractTime is only set once a non-zero duration has been accepted, so this
                // blocks submitting without a chosen duration.
                if(contractTime!=null){
                    updateVouchers();
                }else{
                    ToasterUtils.show("请选择赠送时长");
                }

                break;

        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_update_djq_dc_z;
    }


    private void vouchersDetails() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", vid);

        HttpUtils.post(JzUpdateDjqDcZActivity.this, HttpUrlW.vouchersDetails(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("优惠活动详情 = " + response);
                VouchersDecVoModel vouchersDecVoModel = GsonUtils.parseFromJson(response, VouchersDecVoModel.class);
                if (vouchersDecVoModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The status code is compared as a string. Any other code shows the server's
                // message and leaves the screen empty.
                if (!"200".equals(vouchersDecVoModel.getCode())) {
                    ToasterUtils.show(vouchersDecVoModel.getMessage());
                    return;
                }
                dataDTO = vouchersDecVoModel.getData();

                //初始化界面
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

    private void updateVouchers() {
        VouchersUpdateDTO vouchersUpdateDTO = new VouchersUpdateDTO();

        // Only positive parts are put on the DTO, so a zero year, month or day is left at whatever
        // the DTO holds by default.
        if(contractTime.getDay()>0){
            vouchersUpdateDTO.setFaceDay(contractTime.getDay());
        }
        if(contractTime.getMonth()>0){
            vouchersUpdateDTO.setFaceMonth(contractTime.getMonth());
        }
        if(contractTime.getYear()>0){
            vouchersUpdateDTO.setFaceYear(contractTime.getYear());
        }

        // An empty remark is not sent at all, rather than being sent as an empty string.
        if(!TextUtils.isEmpty(etMsg.getText().toString())){
            vouchersUpdateDTO.setLimitRemark(etMsg.getText().toString());
        }
        // The renewal and voucher ids come from the fetched details, not from the intent, so this
        // needs vouchersDetails to have succeeded.
        vouchersUpdateDTO.setRenewalId(dataDTO.getRenewalId());
        vouchersUpdateDTO.setVid(dataDTO.getVid());

        HttpUtils.post(this, HttpUrlW.updateVouchers(), new Gson().toJson(vouchersUpdateDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("修改代金券 = " + response);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for success and failure alike. Only code "200"
                // notifies listeners and closes the screen.
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // Posts the submitted DTO under the tag "UpdateDjqDcZActivity", so whichever
                    // screen listens for "finish" can react to the new duration.
                    EventBus.getDefault().post(new EventBusModel("finish", "UpdateDjqDcZActivity", vouchersUpdateDTO));

                    JzUpdateDjqDcZActivity.this.finish();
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


    private void initData() {
        // Appends to the lists without clearing them, and the picker built below reads these same
        // lists.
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

        textDec.setText(getContent());

        // Built here rather than in initView because it needs the wheel lists filled above.
        timeLongPicker = initCustomOptionPicker(longSetListener);


        timeLoneTv.setText(dataDTO.getLimitTime());
        timeStartEndTv.setText("合同起止："+dataDTO.getLeaseStarttime()+"至"+dataDTO.getLeaseEndtime());
        // Shows the voucher's saved duration and previews the extended end date. If all three
        // parts are zero, setTimeLong shows its toast and contractTime stays null.
        setTimeLong(dataDTO.getFaceYear(), dataDTO.getFaceMonth(), dataDTO.getFaceDay());

        etMsg.setText(dataDTO.getLimitRemark());

        // The watcher is added after the saved remark is filled in, so that text does not update
        // the counter. Only later edits refresh tvCount.
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against a 300-character display, for example "42/300".
                tvCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void clickSelectTime(int postion) {
        // Clicks that arrive before the details load are ignored, since setTimeLong reads the
        // lease dates from dataDTO.
        if (dataDTO == null || yearViewList == null) {
            return;
        }
        //把所有的数据都重置，然后选中再选中的数据
        if (postion == 0) {
            // Quick options map to fixed lengths: button 0 is 15 days, 1 is one month, 2 is two
            // months, and 3 is three months.
            setTimeLong(0, 0, 15);
        } else if (postion == 1) {
            setTimeLong(0, 1, 0);
        } else if (postion == 2) {
            setTimeLong(0, 2, 0);
        } else if (postion == 3) {
            setTimeLong(0, 3, 0);
        }
        // Highlights only the clicked button, with a green fill and white text, and resets the
        // other three to the outlined style.
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == postion ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i == postion ? "#ffffff" : "#526663"));
        }
    }

    private void setTimeLong(int year, int month, int day) {
        // An all-zero duration is rejected before contractTime is replaced, so the previous valid
        // choice stays selectable for submit.
        if(year==0&&month==0&&day==0){
            ToasterUtils.show("请选择有效的赠送时长");
            return;
        }
        // Shown as year, month and day counts, for example "0年1月0天" for one month.
        zsTimeTv.setText(year + "年" + month + "月" + day + "天");


        contractTime = new ContractTime(year,month,day);

        if (timeStartEndTv.getText() != null) {//如果合同起止时间不为空，那么赠送时间就不为空，只要拿到起始时间和赠送的时间快进行拼接即可
            Calendar calendar = Calendar.getInstance();
            // The extension counts from the current lease end, not from today, using the same
            // "yyyy-MM-dd" pattern that getTime uses for output.
            calendar.setTime(DateUtils.string2Date(dataDTO.getLeaseEndtime(),"yyyy-MM-dd"));
            if(contractTime.getYear()>0){
                // Years are added, then months, then days. Calendar clamps month steps to the
                // month's last day, so an end on the 31st plus one month lands on the last day of
                // a shorter following month, and only then are days added.
                calendar.add(Calendar.YEAR,contractTime.getYear());
            }
            if(contractTime.getMonth()>0){
                calendar.add(Calendar.MONTH,contractTime.getMonth());
            }
            if(contractTime.getDay()>0){
                calendar.add(Calendar.DATE,contractTime.getDay());
            }
            zsHtStartEndTv.setText("赠送后合同起止："+dataDTO.getLeaseStarttime()+"至"+getTime(calendar.getTime()));
        }
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats with the same pattern the lease end was parsed with, so the preview matches the
        // dates the server sent.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * 底部选择时间
     */
    private OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {//条件选择器初始化
        // Builds a picker whose selection and layout hooks all forward to the given listener, so
        // the behaviour for this screen lives in longSetListener.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1, options2, options3, v);
            }
        })
                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCompleted = (TextView) v.findViewById(R.id.tv_complete);
                        TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
                        tvCompleted.setText("确定");
                        tvClear.setText("取消");
                        // The button labels are set first, then the listener attaches its own
                        // click handlers to the same two views.
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setLineSpacingMultiplier(1.8f)
                .setLabels("年", "月", "天")
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The three wheels are independent lists, not linked ones, so any year, month and day
        // combination can be picked, including all zeros, which setTimeLong rejects.
        pvCustomOptions.setNPicker(yearList, monthList, dayList);
        // The wheels always open at zero, whatever duration is currently shown.
        pvCustomOptions.setSelectOptions(0, 0, 0);
        return pvCustomOptions;
    }

    /**
     * Builds the explanation text as a dark heading followed by grey body text.
     */
    private SpannableStringBuilder getContent() {

        TextColorPair textColorPair1 = new TextColorPair("功能说明：", "#00332C");

        TextColorPair textColorPair2 = new TextColorPair("有的公司搞活动，比如租1年送1个月，租2年送三个月等。在这里填写后，需要领导进行审核，审核通过后，该房源的合同到期时间会自动延长，" +
                "在应收账单里不会生成账单。管理员和副管理员直接生效，无需审核。", "#5C6665");

        return TextStringUtils.getForegroundColorSpan(textColorPair1, textColorPair2);
    }
}
