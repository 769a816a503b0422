/*
 * Collects the fields for one new arrears record in a dialog and posts them to the server as JSON.
 * initView binds the views and calls initData, which wires the clicks, builds two date pickers
 * (one fills qksjTv, the other fills hksjTv), prefills qksjTv with the current time and shows the
 * values passed to the constructor. Tapping save runs checkRequired, and only when that passes
 * does addArrears build an ArrearsAddDTO from the views and fields. A response with code "200"
 * closes the dialog and broadcasts an EventBus event.
 */
package com.velvorio.module_qtg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_qtg.model.ArrearsAddDTO;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlQtg;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class QtgAddArrearDialog extends CustomToBeDialog implements View.OnClickListener{

    private RoundLinearLayout qksjRl;
    private TextView qksjTv;
    private RoundLinearLayout hksjRl;
    private TextView hksjTv;
    private TextView qksfTv;
    private TextView qkrTv;
    private RoundLinearLayout qkjeRl;
    private EditText qkjeEt;
    private TextView lrrTv;
    private EditText remarkEt;
    private RoundTextView rtCancel;
    private RoundTextView rtSave;

    private TimePickerView qkTimePicker;
    private TimePickerView hkTimePicker;
    private Context mContext;

    /**
     * Constructor values that addArrears copies into the request; qksf also decides the identity
     * value there.
     */
    private String sourceArrearId;
    private String qksf = "";
    private String sourceArrearName = "";
    private int businessType;
    private String sourceRhId;
    private String sourceRoomId;

    /**
     * Only stores the arguments; no view exists yet, so everything visible is applied later in
     * initData.
     */
    public QtgAddArrearDialog(Context context,String qksf,String sourceArrearName,int businessType,String sourceArrearId,String sourceRhId,String sourceRoomId){
        this.mContext = context;
        this.qksf = qksf;
        this.sourceArrearName = sourceArrearName;
        this.businessType = businessType;
        this.sourceArrearId = sourceArrearId;
        this.sourceRhId = sourceRhId;
        this.sourceRoomId = sourceRoomId;
    }
    @Override
    protected void initView(View view) {

        qksjRl = (RoundLinearLayout) view.findViewById(R.id.qksj_rl);
        qksjTv = (TextView) view.findViewById(R.id.qksj_tv);
        hksjRl = (RoundLinearLayout) view.findViewById(R.id.hksj_rl);
        hksjTv = (TextView) view.findViewById(R.id.hksj_tv);
        qksfTv = (TextView) view.findViewById(R.id.qksf_tv);
        qkrTv = (TextView) view.findViewById(R.id.qkr_tv);
        qkjeRl = (RoundLinearLayout) view.findViewById(R.id.qkje_rl);
        qkjeEt = (EditText) view.findViewById(R.id.qkje_et);
        lrrTv = (TextView) view.findViewById(R.id.lrr_tv);
        remarkEt = (EditText) view.findViewById(R.id.remark_et);
        rtCancel = (RoundTextView) view.findViewById(R.id.rt_cancel);
        rtSave = (RoundTextView) view.findViewById(R.id.rt_save);

        // initData has to run after the lookups above, because it sets listeners and text on these
        // views.
        initData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qtg_add_arrear;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.qksj_rl://欠款时间
                qkTimePicker.show();
                break;
            case R.id.hksj_rl://还款时间
                hkTimePicker.show();
                break;
            case R.id.rt_cancel://取消
                dismiss();
                break;
            case R.id.rt_save://保存
                // addArrears is reached only when all three required values are present.
                if (checkRequired()){
                    addArrears();
                }
                break;
            default:
                break;
        }
    }
    private void initData() {
        setOnclickListeners(this,qksjRl,hksjRl,rtCancel,rtSave);

        // The two listener fields are assigned when the object is constructed, so they already
        // exist here. Each picker gets its own listener, so confirming a picker fills only its own
        // text view.
        qkTimePicker = initCustomTimePicker(qkSetListener);
        setDialogTimePicker(qkTimePicker);
        hkTimePicker = initCustomTimePicker(hkSetListener);
        setDialogTimePicker(hkTimePicker);

        initQkje();

        // qksjTv starts with the current time, so only hksj and the amount need input before save
        // passes checkRequired.
        Calendar calendar = Calendar.getInstance();
        qksjTv.setText(DateUtils.getTime(calendar.getTime()));

        qksfTv.setText(qksf);
        qkrTv.setText(sourceArrearName);
        // lrrTv shows the value stored under the "userName" preference key.
        lrrTv.setText(PreferencesUtils.getString(mContext,"userName"));

    }

    private void initQkje() {
        // Numeric keyboard that allows a decimal point; the length filter caps the text at 9
        // characters, the point included.
        qkjeEt.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_CLASS_NUMBER);
        qkjeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // All three overrides here are empty.
        qkjeEt.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String original) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
    /**
     * Listener for the qk picker. Its custom layout wires the complete and clear buttons, and a
     * confirmed date is written to qksjTv with no further check.
     */
    PickTimeSetListener qkSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_clear);
            //选择确定
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (qkTimePicker != null) {
                        // returnData hands the wheel's current date to the OnTimeSelectListener
                        // from initCustomTimePicker, which forwards it to onTimeSelect below.
                        qkTimePicker.returnData();
                    }
                    qkTimePicker.dismiss();
                }
            });
            //选择取消
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { qkTimePicker.dismiss(); }
            });
        }

        @Override
        public void onOptionsSelect(int option1, int option2, int option3, View v) {
        }

        @Override
        public void onTimeSelect(Date date, View clickView) {
            qksjTv.setText(DateUtils.getTime(date));
        }
    };
    /**
     * Listener for the hk picker. It wires the buttons the same way as qkSetListener, but the
     * picked date is checked against qksjTv before it is shown.
     */
    PickTimeSetListener hkSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_clear);
            //选择确定
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hkTimePicker != null) {
                        hkTimePicker.returnData();
                    }
                    hkTimePicker.dismiss();
                }
            });
            //选择取消
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { hkTimePicker.dismiss(); }
            });
        }

        @Override
        public void onOptionsSelect(int option1, int option2, int option3, View v) {
        }

        @Override
        public void onTimeSelect(Date date, View clickView) {
            if (!TextUtils.isEmpty(qksjTv.getText().toString())){
                // Both strings are formatted by DateUtils.getTime. A positive distance rejects the
                // pick with a toast and leaves hksjTv unchanged; zero or a negative distance
                // accepts it. The check is skipped when qksjTv is empty.
                long distanceTime = DateUtils.getDistanceTime(qksjTv.getText().toString(), DateUtils.getTime(date));
                if (distanceTime > 0){
                    ToasterUtils.show("还款时间不能早于欠款时间");
                    return;
                }
            }
            hksjTv.setText(DateUtils.getTime(date));
        }
    };
    /**
     * Docks the picker's container to the bottom of the screen at full width, and gives its window
     * a slide animation and a 0.3 dim. Nothing changes when the picker has no dialog.
     */
    private void setDialogTimePicker(TimePickerView timePickerView) {
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Builds a year-month-day picker that reports both the selected date and its custom layout
     * through the given listener.
     */
    private TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        //默认选中的时间：明天
        Calendar calendar = Calendar.getInstance();
        // 86400000 ms is 24 hours, so the wheels open one day ahead of now.
        calendar.setTimeInMillis(calendar.getTimeInMillis() + 86400000);
        //开始时间
        Calendar startDate = Calendar.getInstance();
        //终止时间
        Calendar endDate = Calendar.getInstance();

        int year = endDate.get(Calendar.YEAR);
        // Calendar months are zero-based, so the range runs from January 1 (month 0) of the
        // current year to December 31 (month 11) twenty years later. For a current year Y, the
        // last selectable day falls in Y + 20.
        startDate.set(year, 0, 1);
        endDate.set((year + 20), 11, 31);

        // isDialog(true) makes the picker own a Dialog, which setDialogTimePicker then styles; the
        // decor view is the activity's content view.
        return new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date,v);
            }
        })
                .setDate(calendar)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)//设置为false，则滚轮时间会更加紧密
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(true)
                .build();
    }

    /**
     * Checks qksj, hksj and the amount in that order, and stops at the first empty one with that
     * field's own toast.
     */
    private boolean checkRequired() {
        if (TextUtils.isEmpty(qksjTv.getText().toString())){
            ToasterUtils.show("请选择欠款时间");
            return false;
        }
        if (TextUtils.isEmpty(hksjTv.getText().toString())){
            ToasterUtils.show("请选择还款时间");
            return false;
        }
        if (TextUtils.isEmpty(qkjeEt.getText().toString())){
            ToasterUtils.show("请输入欠款金额");
            return false;
        }
        return true;
    }

    /**
     * Fills the request from the current view text and the constructor fields; the amount is sent
     * as the typed text.
     */
    private void addArrears(){
        ArrearsAddDTO dto = new ArrearsAddDTO();

        // Sets the identity value to 2 or 1 by the qksf text; any other text leaves it unset in
        // the DTO.
        if (qksf.equals("房东")){
            dto.setArrearIdentityVal(2);
        }else if (qksf.equals("租客")){
            dto.setArrearIdentityVal(1);
        }
        dto.setArrearMoney(qkjeEt.getText().toString());
        // The note and room id are set only when non-empty, so otherwise the DTO keeps its own
        // defaults.
        if (StringUtils.isNotEmpty(remarkEt.getText().toString())){
            dto.setArrearNote(remarkEt.getText().toString());
        }
        dto.setArrearTypeVal(1);//欠款类型  1-欠款
        dto.setBusinessType(businessType);
        dto.setArrearTime(qksjTv.getText().toString());
        dto.setRepayTime(hksjTv.getText().toString());
        dto.setSourceArrearId(sourceArrearId);
        dto.setSourceArrearName(sourceArrearName);
        dto.setSourceRhId(sourceRhId);
        if (StringUtils.isNotEmpty(sourceRoomId)){
            dto.setSourceRoomId(sourceRoomId);
        }

        // Before and Finished show and remove the progress dialog around the request.
        HttpUtils.post(mContext, HttpUrlQtg.addArrears(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                LoggerUtil.d("新增欠款 = "+data);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(data, CommonDataResult.class);
                // A body that GsonUtils cannot turn into a CommonDataResult yields null, which
                // gets a generic toast.
                if (commonDataResult == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for every parsed reply. Only code "200" closes the
                // dialog and posts an EventBus event tagged "addArrears" with this class name, so
                // subscribers can react.
                ToasterUtils.show(commonDataResult.getMessage());
                if ("200".equals(commonDataResult.getCode())){
                    dismiss();
                    EventBus.getDefault().post(new EventBusModel("addArrears","QtgAddArrearDialog"));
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
}
