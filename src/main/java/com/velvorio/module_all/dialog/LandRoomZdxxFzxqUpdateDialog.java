/*
 * Lets the user edit one receivable record: it loads the current record for incomeId, fills the
 * form, and on save posts the edited values back. initView binds the views and then starts the
 * load, the click wiring and a date picker anchored to the bottom of the screen. The fetched
 * TenantsIncomeVO is kept in updateDTO, and eventData later reuses it to send finalMoney back
 * unchanged. A successful save posts an "update" event tagged "LandRoomDecZdxxFzxqActivity" over
 * EventBus and closes the dialog. Saving works only after a successful fetch, because eventData
 * stops while updateDTO is null.
 */
package com.velvorio.module_all.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.R;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.adapter.LandRoomDecZdxxOtherAdapter;
import com.velvorio.module_all.listeners.LandRoomDecZdxFzxqUpdateDialogController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TenantsIncomeOtherVO;
import com.velvorio.module_zz.model.TenantsIncomeVO;
import com.velvorio.module_zz.model.TenantsIncomeVOModel;
import com.velvorio.module_zz.model.WholeIncomeUpdateDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
  dialog 修改应收
 */
public class LandRoomZdxxFzxqUpdateDialog extends CustomToBeDialog implements
        LandRoomDecZdxFzxqUpdateDialogController, View.OnClickListener {

    private TextView titleTv;
    private LinearLayout timeLl;
    private TextView timeTv;
    private TextView timeLoneTv;
    private EditText ysPriceEt;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;
    private RecyclerView otherRv;
    /**
     * Shown as it is in timeLoneTv; it is never sent back to the server.
     */
    private String timeLong;
    private String incomeId;
    /**
     * Stays null until the fetch returns a 200 code with data; eventData uses this as its gate.
     */
    private TenantsIncomeVO updateDTO;
    private int businessType;
    private Context context;
    /**
     * Built once in setDialogTimePicker; the picker's custom buttons in tfSetListener also use
     * this field.
     */
    private TimePickerView tfTimePicker;
    private LandRoomDecZdxxOtherAdapter otherAdapter;

    public LandRoomZdxxFzxqUpdateDialog(Context context, String timeLong, String incomeId, int businessType) {
        super();
        this.context = context;
        this.timeLong = timeLong;
        this.incomeId = incomeId;
        this.businessType = businessType;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_zdxx_fzxq_update;
    }
    @Override
    protected void initView(View v) {
        titleTv = v.findViewById(R.id.title_tv);
        timeLl = v.findViewById(R.id.time_ll);
        timeTv = v.findViewById(R.id.time_tv);
        timeLoneTv = v.findViewById(R.id.time_lone_tv);
        ysPriceEt = v.findViewById(R.id.ys_price_et);
        cancelRt = v.findViewById(R.id.cancel_rt);
        saveRt = v.findViewById(R.id.save_rt);
        otherRv = v.findViewById(R.id.other_rv);

        // Runs only after every view is bound, because the fetch callback and the picker setup
        // write into these views.
        initData();
    }

    private void initData() {
        // The request is asynchronous, so the click listeners below work before any data arrives;
        // a save tapped that early ends at the updateDTO null check in eventData.
        incomeUpdateBefore();
        setOnclickListeners(LandRoomZdxxFzxqUpdateDialog.this,timeLl,cancelRt,saveRt);
        setDialogTimePicker();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_ll:
                tfTimePicker.show();
                break;
            case R.id.cancel_rt:
                dismiss();
                break;
            case R.id.save_rt:
                // Only checks that both fields are non-empty; eventData turns text it cannot parse
                // into 0.
                if (checkRequired()) {
                    eventData();
                }
                break;
            default:
                break;
        }
    }
    private void incomeUpdateBefore() {
        Map<String, String> map = new HashMap<>();
        map.put("incomeId", incomeId);
        String tenantsRoomAdd = HttpUrlAll.incomeInfo();
        // The body is a one-key JSON object, incomeId mapped to its value; Before shows the
        // progress dialog and Finished removes it.
        HttpUtils.post(mContext, tenantsRoomAdd, new Gson().toJson(map),
                new HttpCallBack() {
                    @Override
                    public void Before() {
                        showProgressDialog();
                    }

                    @Override
                    public void OnSucceess(String result) {
                        Logger.d("应收修改本条 获取默认数据 = " + result);
                        TenantsIncomeVOModel model = GsonUtils.parseFromJson(result, TenantsIncomeVOModel.class);
                        if (model == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        // The code is compared as the string "200"; any other code shows the
                        // server message and leaves the form empty.
                        if (!"200".equals(model.getCode())) {
                            ToasterUtils.show(model.getMessage());
                            return;
                        }

                        //设置变量
                        if (model.getData() != null) {
                            updateDTO = model.getData();
                            initDataIncome();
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

    private void initDataIncome() {
        // The adapter is created only here, after a successful fetch, so otherAdapter stays null
        // until then; eventData checks for that.
        otherAdapter = new LandRoomDecZdxxOtherAdapter(R.layout.adapter_land_room_dec_zdxx_fzxq_update_item, new ArrayList<>(), "修改应收");
        otherRv.setLayoutManager(new LinearLayoutManager(context));
        otherRv.setAdapter(otherAdapter);

        timeTv.setText(updateDTO.getCollectionDate());
        timeLoneTv.setText(timeLong);
        // The amount arrives as a string, goes through Double.valueOf, and is formatted by
        // ConvertUtil.roundOne with 2 before it is shown.
        ysPriceEt.setText(ConvertUtil.roundOne(Double.valueOf(updateDTO.getPayMoney()), 2));
        ysPriceEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The 9-character cap counts the decimal point, so "123456.78" fills it exactly.
        InputFilter[] filters = {new InputFilter.LengthFilter(9)};
        ysPriceEt.setFilters(filters);

        // A null or empty list hides the RecyclerView and leaves the adapter empty, so eventData
        // then sends no otherList.
        if (updateDTO.getOthervoList() != null && updateDTO.getOthervoList().size() > 0) {
            otherRv.setVisibility(View.VISIBLE);
            otherAdapter.setList(updateDTO.getOthervoList());
        } else {
            otherRv.setVisibility(View.GONE);
        }
    }

    @Override
    public TimePickerView initCustomTimePickerOne(PickTimeSetListener tempTimeSetListener) {/*需要自定义布局的时间选择器*/
        // The wheels start at the current moment, so the preset collection date is not what the
        // picker opens on.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DATE);
        // The range runs from today to 31 December twenty years later; month 11 is December
        // because Calendar months are zero-based.
        startDate.set(year, month, day);
        endDate.set(year + 20, 11, 31);

        // This local shadows the field; setDialogTimePicker stores the return value in the field.
        TimePickerView tfTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tempTimeSetListener.onTimeSelect(date, v);
            }
        }).setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        tempTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isDialog(true)//是否为显示在Dialog
                .build();

        return tfTimePicker;
    }
    @Override
    public void setDialogTimePicker() {
        // tfSetListener connects the custom layout's buttons and writes each chosen date into
        // timeTv.
        tfTimePicker = initCustomTimePickerOne(tfSetListener);
        final Dialog mDialog = tfTimePicker.getDialog();
        if (mDialog != null) {
            // Stretches the picker container to full width and pins it to the bottom; the window
            // below adds a slide animation and a 30% dim.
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
     * Its methods read tfTimePicker only when a button is tapped, so the field is already assigned
     * by the time they run.
     */
    PickTimeSetListener tfSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            final TextView tvSubmit = v.findViewById(R.id.tv_complete);
            final TextView ivCancel = v.findViewById(R.id.tv_clear);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tfTimePicker != null) {
                        // returnData hands the wheel's current date to onTimeSelect, which writes
                        // timeTv, before the picker closes.
                        tfTimePicker.returnData();
                    }
                    tfTimePicker.dismiss();
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tfTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // Formatted as yyyy-MM-dd with zero-padded month and day, the same shape the form
            // sends as collectionDate.
            String time = getTime(date);
            timeTv.setText(time);
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
        }
    };

    @Override
    public String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    @Override
    public boolean checkRequired() {
        // timeTv already holds the fetched date, so this fails only when the server sent an empty
        // date and the user never picked one.
        if (TextUtils.isEmpty(timeTv.getText().toString())) {
            ToasterUtils.show("请选择收款时间");
            return false;
        }
        if (TextUtils.isEmpty(ysPriceEt.getText().toString())) {
            ToasterUtils.show("请输入应收房租");
            return false;
        }

        return true;
    }

    @Override
    public void eventData() {
        if (updateDTO == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        WholeIncomeUpdateDTO dto = new WholeIncomeUpdateDTO();
        // finalMoney is copied unchanged from the fetched record; only the date, payMoney and the
        // extra rows come from the form.
        dto.setFinalMoney(updateDTO.getFinalMoney());
        dto.setIncomeId(incomeId);
        dto.setCollectionDate(timeTv.getText().toString());
        // Text that cannot be parsed falls back to 0 through the default argument.
        dto.setPayMoney(ConvertUtil.convertToDouble(ysPriceEt.getText().toString(), 0));
        List<TenantsIncomeOtherVO> list = new ArrayList<>();
        if (otherAdapter != null && otherAdapter.getData().size() > 0) {
            for (int i = 0; i < otherAdapter.getData().size(); i++) {
                // Rows with a null costMoney are left out; otherList is set only when the adapter
                // has at least one row.
                if (otherAdapter.getData().get(i).getCostMoney() != null) {
                    TenantsIncomeOtherVO vo = new TenantsIncomeOtherVO();
                    vo.setCostMoney(otherAdapter.getData().get(i).getCostMoney());
                    vo.setCostName(otherAdapter.getData().get(i).getCostName());
                    vo.setDicId(otherAdapter.getData().get(i).getDicId());
                    vo.setIncomeId(otherAdapter.getData().get(i).getIncomeId());
                    vo.setOtherId(otherAdapter.getData().get(i).getOtherId());
                    vo.setId(otherAdapter.getData().get(i).getId());
                    vo.setTenantsId(otherAdapter.getData().get(i).getTenantsId());
                    list.add(vo);
                }
            }
            dto.setOtherList(list);
        }
        updateIncome(dto);
    }

    //修改应收
    @Override
    public void updateIncome(WholeIncomeUpdateDTO dto) {
        String tenantsRoomAdd = HttpUrlAll.updateIncome();
        // Posts with the context given to the constructor.
        HttpUtils.post(context, tenantsRoomAdd, new Gson().toJson(dto),
                new HttpCallBack() {
                    @Override
                    public void Before() {
                        showProgressDialog();
                    }

                    @Override
                    public void OnSucceess(String result) {
                        Logger.d("应收修改本条  = " + result);
                        CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                        if (model == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                       // The server message is shown for every parsed response, whether it reports
                       // success or failure.
                       ToasterUtils.show(model.getMessage());
                        if ("200".equals(model.getCode())) {
                            // Dismisses only on a 200 code, so after a failure the form stays open
                            // for another try.
                            EventBus.getDefault().post(new EventBusModel("update", "LandRoomDecZdxxFzxqActivity"));
                            dismiss();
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

}
