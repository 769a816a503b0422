/*
 * Adds a rent-period gift voucher (voucher type 3) to one lease. initView restores the lease ids
 * and listener if needed, then posts a pre-check request; a successful reply fills
 * vouchersLimitBeforeVO and runs initData, which fills the picker lists, groups the four preset
 * buttons and builds the duration picker. A preset tap or a picker confirm goes through
 * setTimeLong, which stores contractTime and derives endTime from the lease end date. Submit posts
 * these with ids from the pre-check reply, then posts an EventBus event and closes the host.
 * Presets and the picker do nothing until the pre-check has succeeded.
 */
package com.velvorio.module_all.fragment.yhq;

import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddDjqListener;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.VouchersBeforeDTO;
import com.velvorio.module_zz.model.VouchersLimitBeforeVO;
import com.velvorio.module_zz.model.VouchersLimitBeforeVoModel;
import com.velvorio.module_zz.model.VouchersLimitDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One onClick serves the duration row, the four preset buttons, cancel and submit; they are
 * registered together in initView.
 */
public class DjqDcZFragment extends BaseFragment implements View.OnClickListener {

    //时长
    private TextView timeLoneTv;
    //时长日期
    private TextView timeStartEndTv;
    //选择赠送时长类容布局
    private LinearLayout zsTimeLl;
    //赠送时长
    private TextView zsTimeTv;
    //1,2,3,4
    private TextView zs1, zs2, zs3, zs4;
    //赠送后合同到期时间
    private TextView zsHtStartEndTv;
    //备注信息
    private EditText etMsg;
    /**
     * Shows the remark length as "n/300"; the text watcher added in initData updates it, and no
     * length limit is enforced in this code.
     */
    private TextView tvCount;
    //说明
    private TextView textDec;
    private ImageView ivSelect;
    //取消
    private RoundTextView rtCancel;
    /**
     * Submit button; onClick only sends the request once contractTime holds a non-zero length.
     */
    private RoundTextView rtZszq;

    /**
     * housingId, roomId and tenantsId are sent only in the pre-check request; the final request
     * uses the ids returned by that reply instead.
     */
    private String housingId;

    private String roomId;

    private String tenantsId;

    /**
     * Used to close the host on cancel and after a successful submit. It cannot go into the
     * arguments Bundle, so after recreation initView falls back to the activity if it implements
     * the interface.
     */
    private AddDjqListener addDjqListener;

    /**
     * Not used here except as the third value of the EventBusModel posted after a successful
     * submit.
     */
    private String msgResult;
    /**
     * Sent unchanged in both the pre-check and the submit request.
     */
    private int businessType;

    /**
     * Only stores values and touches no views, so it must run before initView for the pre-check
     * request to see them.
     */
    public void setRoomDecData(String housingId, String roomId, String tenantsId, AddDjqListener addDjqListener, String msgResult, int businessType) {
        this.housingId = housingId;
        this.roomId = roomId;
        this.tenantsId = tenantsId;
        this.addDjqListener = addDjqListener;
        this.msgResult = msgResult;
        this.businessType = businessType;
    }

    /**
     * Use this instead of the constructor so the lease identifiers and listener are set before the
     * view is built. They are kept in arguments too, for a fragment the system recreates.
     */
    public static DjqDcZFragment newInstance(String housingId, String roomId, String tenantsId, AddDjqListener addDjqListener, String msgResult, int businessType) {
        DjqDcZFragment fragment = new DjqDcZFragment();
        fragment.setRoomDecData(housingId, roomId, tenantsId, addDjqListener, msgResult, businessType);
        Bundle args = new Bundle();
        args.putString("housingId", housingId);
        args.putString("roomId", roomId);
        args.putString("tenantsId", tenantsId);
        args.putString("msgResult", msgResult);
        args.putInt("businessType", businessType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_djq_dc_z;
    }

    @Override
    protected void initView() {
        timeLoneTv = findViewById(R.id.time_lone_tv);
        timeStartEndTv = findViewById(R.id.time_start_end_tv);
        zsTimeLl = findViewById(R.id.zs_time_ll);
        zsTimeTv = findViewById(R.id.zs_time_tv);
        zs1 = findViewById(R.id.zs_1);
        zs2 = findViewById(R.id.zs_2);
        zs3 = findViewById(R.id.zs_3);
        zs4 = findViewById(R.id.zs_4);
        zsHtStartEndTv = findViewById(R.id.zs_ht_start_end_tv);
        etMsg = findViewById(R.id.et_msg);
        tvCount = findViewById(R.id.tv_count);
        textDec = findViewById(R.id.text_dec);
        ivSelect = findViewById(R.id.iv_select);
        rtCancel = findViewById(R.id.rt_cancel);
        rtZszq = findViewById(R.id.rt_zszq);

        setOnclickListeners(this, zsTimeLl, zs1, zs2, zs3, zs4, rtCancel, rtZszq);
        // A fragment recreated by the system has null fields, so a null housingId means the values
        // are read back from the arguments that newInstance saved.
        if (housingId == null && getArguments() != null) {
            housingId = getArguments().getString("housingId");
            roomId = getArguments().getString("roomId");
            tenantsId = getArguments().getString("tenantsId");
            msgResult = getArguments().getString("msgResult");
            businessType = getArguments().getInt("businessType");
        }
        if (addDjqListener == null && getActivity() instanceof AddDjqListener) {
            addDjqListener = (AddDjqListener) getActivity();
        }
        // Started last, after listeners and ids are in place; the reply drives everything else on
        // this screen.
        vouchersAddBefore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zs_time_ll:
                // timeLongPicker stays null until initData runs after a successful pre-check, so
                // an early tap is ignored.
                if (this.timeLongPicker != null) {
                    this.timeLongPicker.show();
                }
                break;
            case R.id.rt_cancel:
                addDjqListener.endActivity();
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
                // contractTime is only assigned by setTimeLong after its all-zero check, so a
                // non-null value means a valid length was chosen.
                if (contractTime != null) {
                    vouchersAdd();
                } else {
                    ToasterUtils.show("请选择赠送时长");
                }
                break;
        }
    }

    /**
     * 添加赠送租期前置
     */
    private void vouchersAddBefore() {
        // Voucher type 3 is the same value the submit request sends as the rent-period gift
        // voucher.
        VouchersBeforeDTO vouchersBeforeDTO = new VouchersBeforeDTO();
        vouchersBeforeDTO.setBusinessType(businessType);
        vouchersBeforeDTO.setHousingId(housingId);
        vouchersBeforeDTO.setRoomId(roomId);
        vouchersBeforeDTO.setTenantsId(tenantsId);
        vouchersBeforeDTO.setVouchersType(3);
        HttpUtils.post(proConText, HttpUrlW.addLimitBefore(), new Gson().toJson(vouchersBeforeDTO), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("添加赠送租期前获取数据 = " + json);
                VouchersLimitBeforeVoModel result = GsonUtils.parseFromJson(json, VouchersLimitBeforeVoModel.class);
                if (result != null) {
                    // The code is compared as the string "200". On success the reply is kept and
                    // initData builds the screen; otherwise the server message is shown.
                    if ("200".equals(result.getCode())) {
                        vouchersLimitBeforeVO = result.getData();
                        initData();
                    } else {
                        ToasterUtils.show(result.getMessage());
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    //添加赠送租期
    private void vouchersAdd() {
        VouchersLimitDTO vouchersLimitDTO = new VouchersLimitDTO();
        vouchersLimitDTO.setBusinessType(businessType);
        //赠送时长
        if (contractTime.getDay() > 0) {
            vouchersLimitDTO.setFaceDay(contractTime.getDay());
        }
        if (contractTime.getMonth() > 0) {
            vouchersLimitDTO.setFaceMonth(contractTime.getMonth());
        }
        if (contractTime.getYear() > 0) {
            vouchersLimitDTO.setFaceYear(contractTime.getYear());
        }
        //房源ID
        vouchersLimitDTO.setHousingId(vouchersLimitBeforeVO.getHousingId());
        //合同关系
        vouchersLimitDTO.setRenewalId(vouchersLimitBeforeVO.getRenewalId());
        //备注信息
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            vouchersLimitDTO.setLimitRemark(etMsg.getText().toString());
        }
        //房间ID
        vouchersLimitDTO.setRoomId(vouchersLimitBeforeVO.getRoomId());
        //租客ID
        vouchersLimitDTO.setTenantsId(vouchersLimitBeforeVO.getTenantsId());
        //券类型：赠送租期券
        vouchersLimitDTO.setVouchersType(3);
        //开始时间
        vouchersLimitDTO.setStartTime(vouchersLimitBeforeVO.getLeaseStarttime());
        //结束时间
        if (!TextUtils.isEmpty(endTime)) {
            vouchersLimitDTO.setEndTime(endTime);
        }

        HttpUtils.post(proConText, HttpUrlW.addLimit(), new Gson().toJson(vouchersLimitDTO), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("添加优惠活动 = " + json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                if (result != null) {
                    if ("200".equals(result.getCode())) {
                        //经EventBus刷新单页数据
                        EventBus.getDefault().post(new EventBusModel("addZszq", "AddDjqActivity",msgResult));
                        addDjqListener.endActivity();
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    //初始化数据
    private void initData() {

        // Each list index equals its value: years 0 to 5, months 0 to 11, days 0 to 29. So picker
        // indices (1, 2, 10) parse back to 1 year, 2 months, 10 days in onOptionsSelect.
        for (int i = 0; i < 6; i++) {
            yearList.add(i + "");
        }
        for (int i = 0; i < 12; i++) {
            monthList.add(i + "");
        }
        for (int i = 0; i < 30; i++) {
            dayList.add(i + "");
        }
        // The button order must match positions 0 to 3 in clickSelectTime, since the loop there
        // highlights by index.
        yearViewList = new ArrayList<>();
        yearViewList.add(zs1);
        yearViewList.add(zs2);
        yearViewList.add(zs3);
        yearViewList.add(zs4);

        //功能说明
        textDec.setText(getContent());

        // Built after the lists are filled because initCustomOptionPicker hands them to
        // setNPicker.
        timeLongPicker = initCustomOptionPicker(longSetListener);
        //时长
        timeLoneTv.setText(vouchersLimitBeforeVO.getLimitTime());
        //时长日期
        timeStartEndTv.setText("合同起止：" + vouchersLimitBeforeVO.getLeaseStarttime() + "至" + vouchersLimitBeforeVO.getLeaseEndtime());
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters in the remark as typed; the "/300" part is only display text.
                tvCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Preset lengths. Position 0 is 15 days, 1 is one month, 2 is two months and 3 is three
     * months. The chosen preset is highlighted and the others are reset.
     */
    private void clickSelectTime(int position) {
        // Ignores taps until the pre-check reply has set up the button list and the lease dates
        // setTimeLong needs.
        if (yearViewList == null || vouchersLimitBeforeVO == null) {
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

        // Highlights only the tapped preset and resets the others to the plain style.
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == position ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }
    }


    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    //   选择器
    private OptionsPickerView timeLongPicker;
    private List<TextView> yearViewList;
    /**
     * Null until the first valid length is chosen; submit checks it.
     */
    private ContractTime contractTime = null;

    /**
     * Receives the picker callbacks forwarded by initCustomOptionPicker: it wires the confirm and
     * cancel buttons of the custom layout and turns a confirmed selection into a duration.
     */
    PickTimeSetListener longSetListener = new PickTimeSetListener() {

        @Override
        public void customLayout(View v) {
            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
            final TextView tvCancel = (TextView) v.findViewById(R.id.tv_clear);

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeLongPicker != null) {
                        // returnData makes the picker report its current indices, which reaches
                        // onOptionsSelect below before the dialog is dismissed.
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeLongPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // A picker choice replaces any preset, so every preset button is reset to the plain
            // style after the length is set.
            setTimeLong(
                    Integer.valueOf(yearList.get(options1)),
                    Integer.valueOf(monthList.get(option2)),
                    Integer.valueOf(dayList.get(options3)));

            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }

        @Override
        public void onTimeSelect(Date date, View v) {

        }
    };

    //合同结束时间
    private String endTime = "";


    /**
     * Rejects an all-zero length, which is what confirming the picker at its initial 0/0/0
     * position gives. Otherwise it shows the length, stores contractTime, and extends the lease
     * end date by years, then months, then days.
     */
    private void setTimeLong(int year, int month, int day) {
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的赠送时长");
            return;
        }
        zsTimeTv.setText(year + "年" + month + "月" + day + "天");
        contractTime = new ContractTime(year, month, day);

        //赠送后合同起止日期
        if (timeStartEndTv.getText() != null) {
            Calendar calendar = Calendar.getInstance();
            // The lease end is parsed as yyyy-MM-dd, the same pattern getTime uses for output.
            // Calendar clamps month additions: a lease ending on the 31st, plus one month into a
            // 30-day month, ends on the 30th.
            calendar.setTime(DateUtils.string2Date(vouchersLimitBeforeVO.getLeaseEndtime(), "yyyy-MM-dd"));
            if (contractTime.getYear() > 0) {
                calendar.add(Calendar.YEAR, contractTime.getYear());
            }
            if (contractTime.getMonth() > 0) {
                calendar.add(Calendar.MONTH, contractTime.getMonth());
            }
            if (contractTime.getDay() > 0) {
                calendar.add(Calendar.DATE, contractTime.getDay());
            }
            // The same computed date is kept for submit and shown next to the unchanged lease
            // start.
            endTime = getTime(calendar.getTime());
            zsHtStartEndTv.setText("赠送后合同起止：" + vouchersLimitBeforeVO.getLeaseStarttime() + "至" + getTime(calendar.getTime()));
        }
    }

    /**
     * Formats with the default time zone and locale, using a new formatter on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return format.format(date);
    }

    /**
     * Builds an options picker with the dialog_options_select layout, passing its selection and
     * layout callbacks on to the given listener. The labels read year, month, day, and the picker
     * is attached to the activity content view.
     */
    private OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {//条件选择器初始化，自定义布局
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1, options2, options3, v);
            }
        })

                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_clear);

                        tvSubmit.setText("确定");
                        tvCancel.setText("取消");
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
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvCustomOptions.setNPicker(yearList, monthList, dayList);
        // The picker opens at 0/0/0; confirming without scrolling is turned away by setTimeLong.
        pvCustomOptions.setSelectOptions(0, 0, 0);
        return pvCustomOptions;
    }

    /**
     * Set only by a successful pre-check; initData, setTimeLong and vouchersAdd all read it.
     */
    private VouchersLimitBeforeVO vouchersLimitBeforeVO;

    /**
     * Builds the explanation text in two colours, a dark label followed by grey body text, through
     * TextStringUtils.
     */
    private SpannableStringBuilder getContent() {
        TextColorPair[] textColorPairs = new TextColorPair[2];
        textColorPairs[0] = new TextColorPair("功能说明：", "#00332C");
        textColorPairs[1] = new TextColorPair("有的公司搞活动，比如租1年送1个月，租2年送三个月等。在这里填写后，需要领导进行审核，审核通过后，该房源的合同到期时间会自动延长，在应收账单里不会生成账单。管理员和副管理员直接生效，无需审核。", "#5C6665");
        return TextStringUtils.getForegroundColorSpan(textColorPairs);
    }

}
