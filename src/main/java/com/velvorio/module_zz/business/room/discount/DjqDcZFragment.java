/*
 * Screen for granting a tenant extra lease time as a voucher of type 3, with business type 2.
 * initView binds the views, restores the ids and listener, and fires the pre-add request; only a
 * response with code "200" stores vouchersLimitBeforeVO and runs initData, which fills the picker
 * lists, builds the picker and shows the current contract. The preset buttons and the picker both
 * funnel into setTimeLong, which sets contractTime and the derived endTime that vouchersAdd sends.
 * On a "200" reply to the add request it posts an EventBus event and closes through the
 * AddDjqListener.
 */
package com.velvorio.module_zz.business.room.discount;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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

//添加代金券   送租期
public class DjqDcZFragment extends BaseFragment implements View.OnClickListener {

    private String housingId;
    private String roomId;
    private TextView timeLoneTv, timeStartEndTv, zsTimeTv, zs1, zs2, zs3, zs4, zsHtStartEndTv, tvCount,
            textDec;
    private ImageView ivSelect;
    private LinearLayout zsTimeLl;
    private RoundTextView rtCancel, rtZszq;
    private EditText etMsg;
    /**
     * 从小时间选择器里选择的天数、月数、年数
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * Preset buttons zs1 to zs4 in that order, so a preset index also picks its button. Filled
     * only in initData.
     */
    private List<TextView> yearViewList;
    /**
     * Contract data from the pre-add response; it supplies the ids, lease start and lease end for
     * the submit and the end-date calculation. Stays null until that request returns code "200".
     */
    private VouchersLimitBeforeVO vouchersLimitBeforeVO;
    /**
     * Receives endActivity on cancel and after a successful submit. It cannot go into the Bundle,
     * so initView falls back to the host activity when it is null.
     */
    private AddDjqListener addDjqListener;
    private OptionsPickerView timeLongPicker;
    /**
     * Stays null until setTimeLong accepts a non-zero duration; the submit button refuses to send
     * while it is null.
     */
    private ContractTime contractTime = null;
    /**
     * Lease end plus the chosen duration, as yyyy-MM-dd. It is left out of the request while still
     * empty.
     */
    private String endTime = "";
    /**
     * Opaque value passed in by the caller and handed back unchanged in the "addZszq" EventBus
     * event after a successful add.
     */
    private String msgResult;

    /**
     * Sets the fields directly, including the listener, which the arguments Bundle cannot hold.
     */
    public void setRoomDecData(String housingId, String roomId, String tenantsId, AddDjqListener addDjqListener, String msgResult) {
        this.housingId = housingId;
        this.roomId = roomId;
        this.tenantsId = tenantsId;
        this.addDjqListener = addDjqListener;
        this.msgResult = msgResult;
    }

    private String tenantsId;


    /**
     * Stores the values both as fields and as Bundle arguments. A fragment the system recreates
     * only keeps its arguments, and initView reads them back from there.
     */
    public static DjqDcZFragment newInstance(String housingId, String roomId, String tenantsId, AddDjqListener addDjqListener, String msgResult) {
        DjqDcZFragment fragment = new DjqDcZFragment();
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

    /**
     * View lookups and click wiring come before the request, because its success callback writes
     * into these views and builds the picker from them.
     */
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
        setOnclickListeners(this,
                zsTimeLl, zs1, zs2, zs3, zs4, rtCancel, rtZszq);
        // A null housingId means setRoomDecData was never called on this instance, as happens
        // after recreation. All four strings are then read back from the arguments.
        if (housingId == null && getArguments() != null) {
            housingId = getArguments().getString("housingId");
            roomId = getArguments().getString("roomId");
            tenantsId = getArguments().getString("tenantsId");
            msgResult = getArguments().getString("msgResult");
        }
        if (addDjqListener == null && getActivity() instanceof AddDjqListener) {
            addDjqListener = (AddDjqListener) getActivity();
        }
        // Everything else on the screen waits on this request: presets, picker and submit do
        // nothing useful until it has succeeded.
        vouchersAddBefore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_zszq:
                // The submit button only checks that a duration exists; setTimeLong has already
                // rejected a zero duration and computed endTime.
                if (contractTime != null) {
                    vouchersAdd();
                } else {
                    ToasterUtils.show("请选择赠送时长");
                }
                break;
            case R.id.zs_time_ll:
                // timeLongPicker is only built in initData after the pre-add request succeeds.
                // Tapping this row before that, or after a failed request, does nothing.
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
        }
    }

    /**
     * Asks the server for the contract this gift attaches to. The returned VO holds the ids and
     * lease dates used by setTimeLong and vouchersAdd. Progress is shown from Before to Finished.
     */
    private void vouchersAddBefore() {
        VouchersBeforeDTO dto = new VouchersBeforeDTO();
        dto.setBusinessType(2);
        dto.setHousingId(housingId);
        dto.setRoomId(roomId);
        dto.setTenantsId(tenantsId);
        dto.setVouchersType(3);

        HttpUtils.post(proConText, HttpUrlW.addLimitBefore(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("添加赠送租期前获取数据 = " + s);
                VouchersLimitBeforeVoModel model = GsonUtils.parseFromJson(s, VouchersLimitBeforeVoModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // Any code other than "200" only shows the server message, so
                    // vouchersLimitBeforeVO stays null and initData is never run.
                    if ("200".equals(model.getCode())) {
                        vouchersLimitBeforeVO = model.getData();
                        initData();
                    } else {
                        ToasterUtils.show(model.getMessage());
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

    /**
     * Builds the add request from contractTime and the pre-add VO, not from the ids passed to this
     * fragment. A duration part is sent only when it is greater than zero, so a preset of 15 days
     * sends only faceDay.
     */
    private void vouchersAdd() {
        VouchersLimitDTO dto = new VouchersLimitDTO();
        dto.setBusinessType(2);
        if (contractTime.getDay() > 0) {
            dto.setFaceDay(contractTime.getDay());
        }
        if (contractTime.getMonth() > 0) {
            dto.setFaceMonth(contractTime.getMonth());
        }
        if (contractTime.getYear() > 0) {
            dto.setFaceYear(contractTime.getYear());
        }
        // The renewal id comes only from the pre-add response; there is no other source for it
        // here.
        dto.setHousingId(vouchersLimitBeforeVO.getHousingId());
        dto.setRenewalId(vouchersLimitBeforeVO.getRenewalId());
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            dto.setLimitRemark(etMsg.getText().toString());
        }
        dto.setRoomId(vouchersLimitBeforeVO.getRoomId());
        dto.setTenantsId(vouchersLimitBeforeVO.getTenantsId());
        dto.setVouchersType(3);

        // The gift keeps the contract's start date and moves only the end, so startTime is the
        // lease start as returned.
        dto.setStartTime(vouchersLimitBeforeVO.getLeaseStarttime());
        if (!TextUtils.isEmpty(endTime)) {
            dto.setEndTime(endTime);
        }
        HttpUtils.post(proConText, HttpUrlW.addLimit(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("添加优惠活动 = " + s);
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // The event tells listeners that a gift was added, then the screen closes. Any
                    // reply with another code shows no message and leaves the screen open.
                    if ("200".equals(result.getCode())) {
                        EventBus.getDefault().post(new EventBusModel("addZszq", "AddDjqActivity", msgResult));
                        addDjqListener.endActivity();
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

    /**
     * Runs once per successful pre-add response. The lists must be filled before the picker is
     * built, because setNPicker takes these lists.
     */
    private void initData() {
        // Each entry's text equals its index: years 0 to 5, months 0 to 11 and days 0 to 29. The
        // picker callback relies on this when it turns the selected strings back into numbers.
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
        // From here on the duration row in onClick can open the picker.
        timeLongPicker = initCustomOptionPicker(longSetListener);
        timeLoneTv.setText(vouchersLimitBeforeVO.getLimitTime());

        timeStartEndTv.setText("合同起止：" + vouchersLimitBeforeVO.getLeaseStarttime() + "至" + vouchersLimitBeforeVO.getLeaseEndtime());
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int i1, int i2) {
                // Shows the current length against 300; the counter only displays the length.
                tvCount.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The presets are 15 days, 1 month, 2 months and 3 months, indexed like yearViewList. The
     * chosen preset is highlighted and the others are reset.
     */
    private void clickSelectTime(int type) {
        // yearViewList and the lease dates exist only after a successful pre-add request, so
        // presets do nothing before that.
        if (vouchersLimitBeforeVO == null) {
            return;
        }
        if (type == 0) {
            setTimeLong(0, 0, 15);
        } else if (type == 1) {
            setTimeLong(0, 1, 0);
        } else if (type == 2) {
            setTimeLong(0, 2, 0);
        } else if (type == 3) {
            setTimeLong(0, 3, 0);
        }
        // Highlights the clicked preset with the green fill and white text and resets the other
        // three to the outlined style.
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == type ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i == type ? "#ffffff" : "#526663"));
        }
    }

    /**
     * Shared path for presets and the picker. A duration of all zeros only shows a toast and
     * leaves the earlier contractTime and endTime as they were.
     */
    private void setTimeLong(int year, int month, int day) {
        if (year == 0 && month == 0 && day == 0) {
            ToasterUtils.show("请选择有效的赠送时长");
        } else {

            zsTimeTv.setText(year + "年" + month + "月" + day + "天");

            // Replaces any earlier choice, so the last preset or picker result wins.
            contractTime = new ContractTime(year, month, day);
            if (timeStartEndTv.getText() != null) {
                Calendar c = Calendar.getInstance();
                // The lease end is parsed as yyyy-MM-dd, the same pattern getTime uses to format
                // the result.
                c.setTime(DateUtils.string2Date(vouchersLimitBeforeVO.getLeaseEndtime(), "yyyy-MM-dd"));
                // Years, then months, then days are added to the lease end, and the order changes
                // the result. In a non-leap year, an end of 30 January plus 1 month and 1 day goes
                // to 28 February, then to 1 March.
                if (contractTime.getYear() > 0) {
                    c.add(Calendar.YEAR, contractTime.getYear());// 今年加年
                }
                if (contractTime.getMonth() > 0) {
                    c.add(Calendar.MONTH, contractTime.getMonth());// 当前月加月
                }
                if (contractTime.getDay() > 0) {
                    c.add(Calendar.DAY_OF_MONTH, contractTime.getDay());// 当前日期加天数
                }
                // The same computed date is both stored for the request and shown in the preview
                // line below.
                endTime = getTime(c.getTime());
                zsHtStartEndTv.setText("赠送后合同起止：" + vouchersLimitBeforeVO.getLeaseStarttime() + "至" + getTime(c.getTime()));
            }
        }
    }

    /**
     * Formats with yyyy-MM-dd, matching the date format parsed from the lease end.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Bridges the picker to this screen. A confirmed selection sets the duration, and the custom
     * buttons confirm or dismiss.
     */
    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // Indices map to values directly because every list entry is its own index; picking 1
            // year, 2 months and 0 days gives setTimeLong(1, 2, 0).
            setTimeLong(Integer.valueOf(yearList.get(options1)), Integer.valueOf(monthList.get(option2)), Integer.valueOf(dayList.get(options3)));
            // A picker choice is not one of the presets, so all four preset buttons go back to
            // their unselected style.
            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }

        @Override
        public void customLayout(View v) {
            final TextView tvComplete = v.findViewById(R.id.tv_complete);
            final TextView tvClear = v.findViewById(R.id.tv_clear);
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // returnData makes the picker report its current wheel positions to the
                    // OnOptionsSelectListener, which leads to onOptionsSelect above before the
                    // dialog closes.
                    if (timeLongPicker != null) {
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss();
                }
            });
            // Cancel only closes the dialog and leaves the earlier duration as it was.
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timeLongPicker.dismiss();
                }
            });
        }
    };

    /**
     * Builds the picker with a custom layout and hands both the selection callback and the layout
     * setup to the given PickTimeSetListener.
     */
    private OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {//条件选择器初始化，自定义布局
        /**
         * @description
         * 注意事项：
         * 自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针。
         */
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1, options2, options3, v);
            }
        })
                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvComplete = v.findViewById(R.id.tv_complete);
                        final TextView tvClear = v.findViewById(R.id.tv_clear);
                        // 设置按钮文字
                        tvComplete.setText("确定");
                        tvClear.setText("取消");
                        pickTimeSetListener.customLayout(v);

                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setLineSpacingMultiplier(1.8f)
                .setLabels("年", "月", "天")//设置选择的三级单位
                .build();
        // The three wheels are independent, so any mix of years, months and days can be chosen,
        // including all zeros, which setTimeLong then rejects.
        pvCustomOptions.setNPicker(yearList, monthList, dayList);
        // Every wheel starts at 0, so confirming without scrolling gives 0/0/0 and only the toast.
        pvCustomOptions.setSelectOptions(0, 0, 0);
        return pvCustomOptions;
    }

    /**
     * Builds the explanatory text: the label in a dark colour, followed by the body text in grey.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("有的公司搞活动，比如租1年送1个月，租2年送三个月等。在这里填写后，需要领导进行审核，审核通过后，该房源的合同到期时间会自动延长，在应收账单里不会生成账单。管理员和副管理员直接生效，无需审核。",
                        "#5C6665"));
    }
}
