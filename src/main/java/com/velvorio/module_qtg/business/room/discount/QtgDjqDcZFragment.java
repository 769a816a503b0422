/*
 * A fragment that loads lease data from a server, lets the user choose a period to add to the
 * lease end date, and submits that period back. initView binds the views, restores the ids and
 * listener, and calls vouchersAddBefore. Only when that request succeeds does initData fill the
 * picker lists, build the picker and show the lease dates, so the time controls do nothing before
 * then. The user picks a period with one of four preset buttons or the three-column picker. Both
 * paths go through setTimeLong, which stores contractTime and endTime. The submit button then
 * sends them through vouchersAdd.
 */
package com.velvorio.module_qtg.business.room.discount;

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
 * Keeps the chosen period in contractTime and the resulting end date in endTime. Submission
 * depends on both, so they are only written together in setTimeLong.
 */
public class QtgDjqDcZFragment extends BaseFragment implements View.OnClickListener {

    private TextView timeLoneTv;
    private TextView timeStartEndTv;
    private LinearLayout zsTimeLl;
    private TextView zsTimeTv;
    private TextView zs1, zs2, zs3, zs4;
    private TextView zsHtStartEndTv;
    private EditText etMsg;
    private TextView tvCount;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView rtCancel;
    private RoundTextView rtZszq;

    /**
     * Stays null until it is set directly or restored from arguments; initView reads the arguments
     * only when this field is still null.
     */
    private String housingId;
    private String roomId;
    private String tenantsId;
    private AddDjqListener addDjqListener;
    /**
     * Passed unchanged as the third value of the EventBus event posted after a successful submit.
     */
    private String msgResult;

    /**
     * Values are kept in fields; newInstance also keeps them in arguments, from which a fragment
     * recreated by the system reads them back in initView.
     */
    public void setRoomDecData(String housingId, String roomId, String tenantsId, AddDjqListener addDjqListener, String msgResult) {
        this.housingId = housingId;
        this.roomId = roomId;
        this.tenantsId = tenantsId;
        this.addDjqListener = addDjqListener;
        this.msgResult = msgResult;
    }

    /**
     * Use this factory rather than the constructor, so the ids and msgResult survive in arguments.
     * The listener cannot go into a Bundle, so initView falls back to the host activity for it.
     */
    public static QtgDjqDcZFragment newInstance(String housingId, String roomId, String tenantsId, AddDjqListener addDjqListener, String msgResult) {
        QtgDjqDcZFragment fragment = new QtgDjqDcZFragment();
        fragment.setRoomDecData(housingId, roomId, tenantsId, addDjqListener, msgResult);
        Bundle args = new Bundle();
        args.putString("housingId", housingId);
        args.putString("roomId", roomId);
        args.putString("tenantsId", tenantsId);
        args.putString("msgResult", msgResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_djq_dc_z;
    }

    @Override
    protected void initView() {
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

        setOnclickListeners(this, zsTimeLl, zs1, zs2, zs3, zs4, rtCancel, rtZszq);
        // A null housingId means setRoomDecData was not called on this instance, as when the
        // system recreates the fragment, so the values come from the arguments bundle.
        if (housingId == null && getArguments() != null) {
            housingId = getArguments().getString("housingId");
            roomId = getArguments().getString("roomId");
            tenantsId = getArguments().getString("tenantsId");
            msgResult = getArguments().getString("msgResult");
        }
        // Used only when the host activity itself implements AddDjqListener; otherwise the
        // listener stays as it was set.
        if (addDjqListener == null && getActivity() instanceof AddDjqListener) {
            addDjqListener = (AddDjqListener) getActivity();
        }

        // The first request; everything after it waits for its success callback.
        vouchersAddBefore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zs_time_ll:
                // timeLongPicker is built only in initData, so before the first request succeeds,
                // tapping this row does nothing.
                if (timeLongPicker != null) {
                    timeLongPicker.show();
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
            // A non-null contractTime also means vouchersLimitBeforeVO is set, because both ways
            // to set the period require that data first.
            case R.id.rt_zszq:
                if (contractTime != null) {
                    vouchersAdd();
                } else {
                    ToasterUtils.show("请选择赠送时长");
                }
                break;
        }
    }

    /**
     * Server data from vouchersAddBefore. It is null until that request succeeds, and vouchersAdd
     * reads ids and the lease start from it.
     */
    private VouchersLimitBeforeVO vouchersLimitBeforeVO;

    /**
     * Posts the ids as JSON with business type 7 and voucher type 3. On success it keeps the
     * returned data and calls initData. If the body does not parse, a generic toast is shown; any
     * code other than "200" shows the server's own message and stops there.
     */
    private void vouchersAddBefore() {
        VouchersBeforeDTO vouchersBeforeDTO = new VouchersBeforeDTO();
        vouchersBeforeDTO.setBusinessType(7);
        vouchersBeforeDTO.setHousingId(housingId);
        vouchersBeforeDTO.setRoomId(roomId);
        vouchersBeforeDTO.setTenantsId(tenantsId);
        vouchersBeforeDTO.setVouchersType(3);
        HttpUtils.post(proConText, HttpUrlW.addLimitBefore(), new Gson().toJson(vouchersBeforeDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("添加赠送租期前获取数据 = " + result);
                VouchersLimitBeforeVoModel limitBeforeVoModel = GsonUtils.parseFromJson(result, VouchersLimitBeforeVoModel.class);
                if (limitBeforeVoModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(limitBeforeVoModel.getCode())) {
                    ToasterUtils.show(limitBeforeVoModel.getMessage());
                    return;
                }
                vouchersLimitBeforeVO = limitBeforeVoModel.getData();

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
     * Builds the submit request from the chosen period plus ids taken from the server data rather
     * than from the fragment fields. Period parts that are zero, an empty remark and an empty
     * endTime are left out of the request. For a 15-day preset, only faceDay is set.
     */
    private void vouchersAdd() {
        VouchersLimitDTO limitDTO = new VouchersLimitDTO();
        limitDTO.setBusinessType(7);

        if (contractTime.getDay() > 0) {
            limitDTO.setFaceDay(contractTime.getDay());
        }

        if (contractTime.getMonth() > 0) {
            limitDTO.setFaceMonth(contractTime.getMonth());
        }

        if (contractTime.getYear() > 0) {
            limitDTO.setFaceYear(contractTime.getYear());
        }

        limitDTO.setHousingId(vouchersLimitBeforeVO.getHousingId());
        limitDTO.setRenewalId(vouchersLimitBeforeVO.getRenewalId());
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            limitDTO.setLimitRemark(etMsg.getText().toString());
        }
        limitDTO.setRoomId(vouchersLimitBeforeVO.getRoomId());
        limitDTO.setTenantsId(vouchersLimitBeforeVO.getTenantsId());
        limitDTO.setVouchersType(3);
        limitDTO.setStartTime(vouchersLimitBeforeVO.getLeaseStarttime());
        if (!TextUtils.isEmpty(endTime)) {
            limitDTO.setEndTime(endTime);
        }

        // Only code "200" counts as success: it posts the event and closes through the listener.
        // Any other code shows nothing to the user.
        HttpUtils.post(proConText, HttpUrlW.addLimit(), new Gson().toJson(limitDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("添加优惠活动 = " + result);
                CommonWorkResult workResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (workResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if ("200".equals(workResult.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("addZszq", "AddDjqActivity",msgResult));
                    addDjqListener.endActivity();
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
     * These picker columns hold numbers as strings. onOptionsSelect parses the selected entries
     * back to ints, so each entry must stay a plain integer.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private ContractTime contractTime = null;
    /**
     * The new lease end as yyyy-MM-dd, written next to contractTime in setTimeLong and sent only
     * when not empty.
     */
    private String endTime = "";

    private List<TextView> yearViewList;

    //年、月、天三列的赠送时长选择器
    private OptionsPickerView timeLongPicker;

    /**
     * Fills the columns with 0–5 years, 0–11 months and 0–29 days, groups the four preset buttons
     * in display order, then builds the picker and shows the lease dates. It must run after
     * vouchersLimitBeforeVO is set, because it reads that object right away.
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
        // The list order fixes which index clickSelectTime highlights: index 0 is zs1, up to index
        // 3 for zs4.
        yearViewList = new ArrayList<>();
        yearViewList.add(zs1);
        yearViewList.add(zs2);
        yearViewList.add(zs3);
        yearViewList.add(zs4);

        textDec.setText(getContent());

        timeLongPicker = initCustomOptionPicker(longSetListener);
        timeLoneTv.setText(vouchersLimitBeforeVO.getLimitTime());
        timeStartEndTv.setText("合同起止：" + vouchersLimitBeforeVO.getLeaseStarttime() + "至" + vouchersLimitBeforeVO.getLeaseEndtime());

        //显示已输入字数
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters as the user types, shown against 300; this only updates the
                // label.
                tvCount.setText((s.length()) + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Maps a preset button to a period: index 0 gives 15 days, and indexes 1–3 give 1–3 months.
     * The chosen button gets the filled style with white text and the others go back to the
     * outlined style. It returns early while the server data or the button list is missing.
     */
    private void clickSelectTime(int index) {
        if (yearViewList == null || vouchersLimitBeforeVO == null) {
            return;
        }
        int year = 0;
        int month = 0;
        int day = 0;
        if (index == 0) {
            day = 15;
        } else if (index == 1) {
            month = 1;
        } else if (index == 2) {
            month = 2;
        } else if (index == 3) {
            month = 3;
        }
        setTimeLong(year, month, day);
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == index ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i == index ? "#ffffff" : "#526663"));
        }
    }

    /**
     * An all-zero period is refused with a toast, leaving any earlier contractTime and endTime in
     * place.
     */
    private void setTimeLong(int year, int month, int day) {
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的赠送时长");
            return;
        }
        zsTimeTv.setText(year + "年" + month + "月" + day + "天");
        contractTime = new ContractTime(year, month, day);

        if (timeStartEndTv.getText() != null) {
            Calendar calendar = Calendar.getInstance();
            // The new end date counts from the lease end, not from today, and the date string must
            // match yyyy-MM-dd.
            calendar.setTime(DateUtils.string2Date(vouchersLimitBeforeVO.getLeaseEndtime(), "yyyy-MM-dd"));

            // Years go on first, then months, then days, and Calendar clamps the day of month at
            // each step. For example, adding 1 month to an end date on the 31st, with a 30-day
            // next month, gives the 30th, and 15 days then count from there.
            if (contractTime.getYear() > 0) {
                calendar.add(Calendar.YEAR, contractTime.getYear());
            }

            if (contractTime.getMonth() > 0) {
                calendar.add(Calendar.MONTH, contractTime.getMonth());
            }

            if (contractTime.getDay() > 0) {
                calendar.add(Calendar.DAY_OF_MONTH, contractTime.getDay());
            }

            endTime = getTime(calendar.getTime());
            zsHtStartEndTv.setText("赠送后合同起止：" + vouchersLimitBeforeVO.getLeaseStarttime() + "至" + getTime(calendar.getTime()));
        }
    }

    /**
     * Formats with the default locale and time zone. A new SimpleDateFormat is made on each call,
     * so no instance is shared between calls.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Handles the picker's callbacks. The date callback is empty because this picker returns
     * indexes, not dates.
     */
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {

        }

        @Override
        public void customLayout(View v) {
            // Confirm calls returnData, which reports the current column indexes to
            // onOptionsSelect, and then closes the picker; cancel only closes it.
            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
            TextView ivCancel = (TextView) v.findViewById(R.id.tv_clear);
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

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View view) {
            setTimeLong(Integer.valueOf(yearList.get(options1)),
                    Integer.valueOf(monthList.get(options2)),
                    Integer.valueOf(dayList.get(options3)));

            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    };

    //条件选择器初始化，自定义布局
    private OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {//条件选择器初始化，自定义布局
        // Confirmed selections are passed on to the given listener's onOptionsSelect.
        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1, options2, options3, v);
            }
        })
                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Sets the button texts first, then lets the listener attach the click
                        // handlers to the same two views.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_clear);
                        tvSubmit.setText("确定");
                        ivCancel.setText("取消");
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
        // The three columns are independent lists, not linked ones, so any mix of year, month and
        // day can be chosen. The picker opens at 0, 0, 0.
        pickerView.setNPicker(yearList, monthList, dayList);
        pickerView.setSelectOptions(0, 0, 0);
        return pickerView;
    }

    /**
     * Builds the description as a heading span and a body span, each with its own color, through
     * TextStringUtils.
     */
    private SpannableStringBuilder getContent() {
        TextColorPair cell1 = new TextColorPair("功能说明：", "#00332C");
        TextColorPair cell2 = new TextColorPair("有的公司搞活动，比如租1年送1个月，租2年送三个月等。在这里填写后，需要领导进行审核，审核通过后，该房源的合同到期时间会自动延长，在应收账单里不会生成账单。管理员和副管理员直接生效，无需审核。", "#5C6665");
        return TextStringUtils.getForegroundColorSpan(cell1, cell2);
    }
}
