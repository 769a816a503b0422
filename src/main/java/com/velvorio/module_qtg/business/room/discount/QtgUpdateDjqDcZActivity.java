/*
 * Lets the user edit the bonus lease term attached to one voucher. initView reads the "vid" extra,
 * wires the clicks and requests the voucher details. Only after a "200" reply does initData fill
 * the picker lists, build the year/month/day picker and show the current term. The term can change
 * through the three-column picker or through four quick-pick buttons, and both routes end in
 * setTimeLong, which stores contractTime and previews the extended contract end. Submitting posts
 * a VouchersUpdateDTO built from contractTime, the remark and ids from dataDTO, then broadcasts an
 * EventBus event and closes on success.
 */
package com.velvorio.module_qtg.business.room.discount;

import android.content.Intent;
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
 * 修改代金券的赠送租期
 */
public class QtgUpdateDjqDcZActivity extends BaseActivity implements View.OnClickListener {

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
     * Quick-pick buttons zs1 to zs4, whose list index is the position passed to clickSelectTime.
     * Built in initData, so it stays null until the details load.
     */
    private List<TextView> yearViewList;

    /**
     * Voucher id from the launching intent, sent as "vouchersId" when details are requested.
     */
    private String vid;

    /**
     * Set only when the details reply has code "200". setTimeLong and updateVouchers read its
     * dates and ids.
     */
    private VouchersDecVoModel.DataDTO dataDTO;

    @Override
    protected void initView() {
        // Uses the shared header layout, so the title text goes into the common title bar.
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
        // 获取数据
        Intent intent = getIntent();
        // getStringExtra returns null when the caller gave no "vid", and that value is passed on
        // to the request as is.
        this.vid = intent.getStringExtra("vid");

        // Every listed view routes to onClick below, which tells them apart by id.
        setOnclickListeners(this, zsTimeLl, zs1, zs2, zs3, zs4, rtCancel, rtZszq);

        // Until this request succeeds, timeLongPicker and yearViewList stay null, so the picker
        // row and the quick-pick buttons do nothing.
        vouchersDetails();
    }

    @Override
    public void onClick(View v) {
        // The first switch handles the cancel button, the picker row and the submit button.
        // Submitting requires a valid term, which is stored in contractTime by setTimeLong.
        switch (v.getId()) {
            case R.id.rt_cancel:
                finish();
                break;
            case R.id.zs_time_ll:
                // The picker exists only after initData has run.
                if (timeLongPicker != null) {
                    timeLongPicker.show();
                }
                break;
            case R.id.rt_zszq:
                // contractTime stays null until setTimeLong accepts a non-zero term. If the loaded
                // voucher's term is all zero, the user must pick one before submitting.
                if (contractTime != null) {
                    updateVouchers();
                } else {
                    ToasterUtils.show("请选择赠送时长");
                }
                break;
            default:
                break;
        }
        // The second switch maps the four quick-pick buttons to indices 0–3 in the order they
        // appear in yearViewList.
        switch (v.getId()) {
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
        }
    }

    /**
     * 获取抵扣券详情
     */
    private void vouchersDetails() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", vid);
        // Before shows the progress dialog and Finished removes it, around either outcome.
        HttpUtils.post(this, HttpUrlW.vouchersDetails(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("优惠活动详情 = " + result);
                // An unparseable reply yields null and a generic toast. A non-"200" code shows the
                // server message, and only a "200" reply stores the data and fills the screen.
                VouchersDecVoModel vouchersPage = GsonUtils.parseFromJson(result, VouchersDecVoModel.class);
                if (vouchersPage == null) {
                    ToasterUtils.show("网络访问失败");
                } else if (!"200".equals(vouchersPage.getCode())) {
                    ToasterUtils.show(vouchersPage.getMessage());
                } else {
                    dataDTO = vouchersPage.getData();
                    // initData appends to the picker lists, which stays correct because details
                    // are requested only once, from initView.
                    initData();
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

    private void updateVouchers() {
        VouchersUpdateDTO vouchersDTO = new VouchersUpdateDTO();
        // Only positive parts of the term are copied, so zero years, months or days are left unset
        // on the DTO.
        if (contractTime.getDay() > 0) {
            vouchersDTO.setFaceDay(contractTime.getDay());
        }
        if (contractTime.getMonth() > 0) {
            vouchersDTO.setFaceMonth(contractTime.getMonth());
        }
        if (contractTime.getYear() > 0) {
            vouchersDTO.setFaceYear(contractTime.getYear());
        }
        // The remark is sent only when non-empty; a cleared field sends no remark at all.
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            vouchersDTO.setLimitRemark(etMsg.getText().toString());
        }
        // Ids come from the loaded details rather than from the intent's "vid".
        vouchersDTO.setRenewalId(dataDTO.getRenewalId());
        vouchersDTO.setVid(dataDTO.getVid());

        // Sent as a JSON body, unlike the form parameters used for the details request.
        HttpUtils.post(this, HttpUrlW.updateVouchers(), new Gson().toJson(vouchersDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("修改代金券 = " + result);
                CommonWorkResult addResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (addResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // The server message is shown whatever the code. Only "200" posts the "finish"
                    // event carrying the submitted DTO and closes the screen.
                    ToasterUtils.show(addResult.getMessage());
                    if ("200".equals(addResult.getCode())) {
                        EventBus.getDefault().post(new EventBusModel("finish", "UpdateDjqDcZActivity", vouchersDTO));
                        finish();
                    }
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


    // 年月日选择器
    private OptionsPickerView timeLongPicker;
    /**
     * Each wheel holds digit strings whose index equals their value, so a selected index parses
     * back to the same number.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * Last term accepted by setTimeLong; null means none has been accepted yet.
     */
    private ContractTime contractTime = null;

    private void initData() {
        // Ranges: years 0–5, months 0–11, days 0–29.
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

        // Built after the lists are filled, because setNPicker hands these same lists to the
        // picker.
        timeLongPicker = initCustomOptionPicker(longSetListener);
        timeLoneTv.setText(dataDTO.getLimitTime());
        timeStartEndTv.setText("合同起止：" + dataDTO.getLeaseStarttime() + "至" + dataDTO.getLeaseEndtime());
        // Shows the voucher's current term and sets contractTime from it. An all-zero term only
        // raises the toast and leaves the preview untouched.
        setTimeLong(dataDTO.getFaceYear(), dataDTO.getFaceMonth(), dataDTO.getFaceDay());
        // The watcher is added after this setText, so the counter responds only to later edits.
        etMsg.setText(dataDTO.getLimitRemark());
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 12 characters show "12/300". This counter only displays the length;
                // nothing here enforces 300.
                String text = "" + s.length() + "/300";
                tvCount.setText(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Bridges the options picker to this screen. onTimeSelect is left empty because only option
     * selections arrive here.
     */
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // Wheel indices map straight to values; for example, (1, 2, 0) becomes 1 year, 2
            // months, 0 days. All quick-pick buttons are then drawn unselected, even when
            // setTimeLong rejected an all-zero choice.
            setTimeLong(Integer.valueOf(yearList.get(options1)), Integer.valueOf(monthList.get(option2)), Integer.valueOf(dayList.get(options3)));
            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }

        @Override
        public void customLayout(View v) {
            final TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
            final TextView tv_clear = (TextView) v.findViewById(R.id.tv_clear);
            tv_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (timeLongPicker != null) {
                        // returnData makes the picker report its current wheels to the
                        // OnOptionsSelectListener, which reaches onOptionsSelect above.
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss();
                }
            });
            tv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only closes the picker; contractTime and the labels keep their
                    // previous values.
                    timeLongPicker.dismiss();
                }
            });
        }
    };

    /**
     * Presets: position 0 gives 15 days, and positions 1, 2 and 3 give 1, 2 and 3 months. The
     * chosen button is then filled and the rest are reset.
     */
    private void clickSelectTime(int position) {
        if (yearViewList == null) {
            return;
        }
        if (position == 0) {
            setTimeLong(0, 0, 15);
        } else if (position == 1) {
            setTimeLong(0, 1, 0);
        } else if (position == 2) {
            setTimeLong(0, 2, 0);
        } else if (position == 3) {
            setTimeLong(0, 3, 0);
        }
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == position ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }

    private void setTimeLong(int selectY, int selectM, int selectD) {
        // An all-zero term is refused with a toast, leaving the previous contractTime, label and
        // preview as they were.
        if (selectY == 0 && selectM == 0 && selectD == 0) {
            ToasterUtils.show("请选择有效的赠送时长");
            return;
        }
        zsTimeTv.setText(selectY + "年" + selectM + "月" + selectD + "天");
        contractTime = new ContractTime(selectY, selectM, selectD);
        // The preview starts from the lease end parsed as yyyy-MM-dd, then adds years, then
        // months, then days. Calendar clamps the day, so adding one month to the 31st of a month
        // followed by a 30-day month lands on the 30th before any days are added.
        if (timeStartEndTv.getText() != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateUtils.string2Date(dataDTO.getLeaseEndtime(), "yyyy-MM-dd"));
            if (contractTime.getYear() > 0) {
                cal.add(Calendar.YEAR, contractTime.getYear());
            }
            if (contractTime.getMonth() > 0) {
                cal.add(Calendar.MONTH, contractTime.getMonth());
            }
            if (contractTime.getDay() > 0) {
                cal.add(Calendar.DATE, contractTime.getDay());
            }
            zsHtStartEndTv.setText("赠送后合同起止：" + dataDTO.getLeaseStarttime() + "至" + getTime(cal.getTime()));
        }
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats with the same yyyy-MM-dd pattern used to parse the lease end, so both dates in
        // the preview read alike.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 年、月、天三列不联动选择器
     */
    private OptionsPickerView initCustomOptionPicker(final PickTimeSetListener pickTimeSetListener) {//条件选择器初始化，自定义布局

        /**
         * @description
         *
         * 注意事项：
         * 自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针.
         */
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Every confirmed selection is forwarded to the listener passed in, here
                // longSetListener.
                pickTimeSetListener.onOptionsSelect(options1, options2, options3, v);
            }
        }).setLayoutRes(R.layout.dialog_options_select, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
                final TextView tv_clear = (TextView) v.findViewById(R.id.tv_clear);
                tv_complete.setText("确定");
                tv_clear.setText("取消");

                // Button labels are set here first, then the passed listener attaches the confirm
                // and cancel clicks.
                pickTimeSetListener.customLayout(v);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            // Wheel changes are ignored; only a confirmed selection updates the term.
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setLineSpacingMultiplier(1.8f)
                .setLabels("年", "月", "天")
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // setNPicker takes three independent lists, so changing one wheel never alters another's
        // options.
        pvCustomOptions.setNPicker(yearList, monthList, dayList);//添加数据源
        // The wheels always open at 0/0/0, whatever term is currently loaded.
        pvCustomOptions.setSelectOptions(0, 0, 0);
        return pvCustomOptions;
    }

    /**
     * Builds a two-colour span: a darker heading followed by the explanation in a lighter grey.
     */
    private SpannableStringBuilder getContent() {
        String content = "有的公司搞活动，比如租1年送1个月，租2年送三个月等。在这里填写后，需要领导进行审核，审核通过后，该房源的合同到期时间会自动延长，在应收账单里不会生成账单。管理员和副管理员直接生效，无需审核。" ;
        TextColorPair t1 = new TextColorPair("功能说明：", "#00332C");
        TextColorPair t2 = new TextColorPair(content, "#5C6665");
        return TextStringUtils.getForegroundColorSpan(t1, t2);
    }

    @Override
    public int getLayoutResource() {
        // Layout that holds every view id looked up in initView.
        return R.layout.activity_update_djq_dc_z;
    }
}
