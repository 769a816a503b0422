/*
 * Shows a dialog that marks a rented room as waiting to be sublet (setType 1) or waiting to check
 * out (setType 2), or cancels that mark. The title text passed to the constructor decides which
 * mode applies. initView loads the room's current settings from the server through getroomset and
 * fills the form with them. The save or cancel button then runs checkRequired and sends the form
 * through saveroomset. isShow, toType and toBeTypePos are shared between the load, the pickers,
 * validation and saving: the pickers and the load write them, and checkRequired and saveroomset
 * read them. On a successful save an EventBus event reports the action, and the dialog closes.
 */
package com.velvorio.module_all.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.R;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.listeners.LandRoomToBeWithdrawnController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomToBeWithdrawnModel;
import com.velvorio.module_zz.model.RoomSet;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.ToBeType;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LandRoomToBeWithdrawnDialog extends CustomToBeDialog implements LandRoomToBeWithdrawnController, View.OnClickListener {
    private Context context;
    /**
     * Room record being edited; its id and its tenant's id go into both the load and save
     * requests, so getTenants() must return a value.
     */
    private DetailsBean.DataBean listLandRoom;
    /**
     * "yes" when staff may show the room to viewers and "no" otherwise; setIsLook switches it, and
     * it makes a viewing time required and decides whether lookType and isLook are sent.
     */
    private String isShow = "yes";
    private TextView toBeTitleTv, tvLength;
    private LinearLayout toBeTfLl, toBeYxdkYesLl, toBeYxdkNoLl;
    private EditText toBeBzMsgEt;
    private TextView toBeTfTv, toBeYxdkTimeTv, toBeContentTv;
    private ImageView toBeYxdkYesIv, toBeYxdkNoIv, ivCancel;
    private RelativeLayout toBeYxdkRl;
    private RoundLinearLayout toBeYxdkTimeRl;
    private RoundTextView toBeCancelRt, toBeSaveRt;
    private TimePickerView tfTimePicker;
    private String msg;
    private List<ToBeType> toBeTypes;
    /**
     * Holds the chosen viewing type's number (1 to 5), not a list index; showYxdkTypes subtracts
     * one to get the index.
     */
    private int toBeTypePos = 1;
    /**
     * Viewing type last picked or loaded from the server; it stays null until one of those
     * happens, and saveroomset then omits lookType.
     */
    private ToBeType toType;
    /**
     * Stays 0 if msg matches none of the four titles; the load and save then follow the checkout
     * branches, and no EventBus event is posted.
     */
    private int setType;//1.待转租  2.待退租
    private int businessType;
    private int updateType;

    /**
     * msg must be one of the four action titles checked in initView and must not be null, because
     * initView calls equals on it.
     */
    public LandRoomToBeWithdrawnDialog(Context context, DetailsBean.DataBean listLandRoom, String msg, int businessType) {
        this.context = context;
        this.listLandRoom = listLandRoom;
        this.msg = msg;
        this.businessType = businessType;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_land_room_to_be_withdrawn;
    }

    @Override
    protected void initView(View view) {
        toBeTitleTv = view.findViewById(R.id.to_be_title_tv);
        toBeTfLl = view.findViewById(R.id.to_be_tf_ll);
        toBeTfTv = view.findViewById(R.id.to_be_tf_tv);
        toBeYxdkRl = view.findViewById(R.id.to_be_yxdk_rl);
        toBeYxdkYesLl = view.findViewById(R.id.to_be_yxdk_yes_ll);
        toBeYxdkYesIv = view.findViewById(R.id.to_be_yxdk_yes_iv);
        toBeYxdkNoLl = view.findViewById(R.id.to_be_yxdk_no_ll);
        toBeYxdkNoIv = view.findViewById(R.id.to_be_yxdk_no_iv);
        toBeYxdkTimeRl = view.findViewById(R.id.to_be_yxdk_time_rl);
        toBeYxdkTimeTv = view.findViewById(R.id.to_be_yxdk_time_tv);
        toBeBzMsgEt = view.findViewById(R.id.to_be_bz_msg_et);
        tvLength = view.findViewById(R.id.tv_length);
        toBeContentTv = view.findViewById(R.id.to_be_content_tv);
        toBeCancelRt = view.findViewById(R.id.to_be_cancel_rt);
        toBeSaveRt = view.findViewById(R.id.to_be_save_rt);
        ivCancel = view.findViewById(R.id.iv_cancel);
        // Both checkout titles keep msg as the title; only the sublet titles are replaced with the
        // longer wording.
        toBeTitleTv.setText(msg);
        if (msg.equals("设为待转")) {
            setType = 1;
            toBeTitleTv.setText("设为待转租");
        } else if (msg.equals("设为待退")) {
            setType = 2;
        } else if (msg.equals("取消待转")) {
            setType = 1;
            toBeTitleTv.setText("取消待转租");
        } else if (msg.equals("取消待退")) {
            setType = 2;
        }
        setOnclickListeners(this, toBeTfLl, toBeYxdkYesLl, toBeYxdkNoLl, toBeYxdkTimeTv, toBeCancelRt, toBeSaveRt, ivCancel);
        // The extra cancel button appears only when the dialog was opened to cancel an existing
        // mark.
        if (msg.equals("取消待退") || msg.equals("取消待转")) {
            if (msg.equals("取消待转")) {
                toBeCancelRt.setText("取消待转租");
            } else {
                toBeCancelRt.setText(msg);
            }
            toBeCancelRt.setVisibility(View.VISIBLE);
        } else {
            toBeCancelRt.setVisibility(View.GONE);
        }
        // The date picker and the viewing-type list are built before the request goes out, because
        // the response handler scans toBeTypes and the date row opens tfTimePicker.
        setDialogTimePicker();
        initToBeTypes();
        getroomset(setType);
        toBeBzMsgEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current remark length against 300, e.g. a 12-character remark shows
                // "12/300".
                tvLength.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_be_tf_ll:
                tfTimePicker.show();
                break;
            case R.id.to_be_yxdk_yes_ll:
                setIsLook(1);
                break;
            case R.id.to_be_yxdk_time_tv:
                // Converts the stored type number to a list index so the wheel opens on the
                // current choice, e.g. type 3 opens at index 2.
                showYxdkTypes(toBeTypePos - 1);
                break;
            case R.id.to_be_yxdk_no_ll:
                setIsLook(0);
                break;
            case R.id.to_be_cancel_rt:
                // The cancel button sends updateType 2 and the save button sends 1, and both only
                // after validation passes.
                if (checkRequired()) saveroomset(2);
                break;
            case R.id.to_be_save_rt:
                if (checkRequired()) saveroomset(1);
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void getroomset(int setType) {
        RoomSet set = new RoomSet();
        set.setBusinessType(businessType);
        set.setRoomId(listLandRoom.getId());
        set.setTenantsId(listLandRoom.getTenants().getTenantsId());
        set.setSetType(setType);
        HttpUtils.post(context, HttpUrlW.getroomset(), new Gson().toJson(set), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取待退/待转数据 = " + json);
                LandRoomToBeWithdrawnModel model = GsonUtils.parseFromJson(json, LandRoomToBeWithdrawnModel.class);
                if (null == model) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // In sublet mode the checkout-date row and the viewing on/off row are hidden, and
                // only the viewing type, the remark and the sublet help text are filled.
                if (setType == 1) {//待转
                    toBeTfLl.setVisibility(View.GONE);
                    toBeYxdkRl.setVisibility(View.GONE);
                    if (model.getData().getLookType() != null) {
                        // Matches the server's lookType against the five local types; a value
                        // outside 1 to 5 leaves the previous selection untouched.
                        for (int i = 0; i < toBeTypes.size(); i++) {
                            if (toBeTypes.get(i).getType() == model.getData().getLookType()) {
                                toBeTypePos = toBeTypes.get(i).getType();
                                toType = new ToBeType(toBeTypes.get(i).getType(), toBeTypes.get(i).getName());
                                toBeYxdkTimeTv.setText(toBeTypes.get(i).getName());
                                break;
                            }
                        }
                    }
                    if (model.getData().getRemark() != null)
                        toBeBzMsgEt.setText(model.getData().getRemark());
                    toBeContentTv.setText(getContentT());
                } else {//待退
                    toBeTfLl.setVisibility(View.VISIBLE);
                    toBeYxdkRl.setVisibility(View.VISIBLE);
                    // Uses the stored checkout date if present, otherwise prefills today's date in
                    // yyyy-MM-dd form, so the date is never blank after a successful load.
                    if (!TextUtils.isEmpty(model.getData().getExpectOutTime())) {
                        toBeTfTv.setText(model.getData().getExpectOutTime());
                    } else {
                        Calendar now = Calendar.getInstance();
                        toBeTfTv.setText(getTime(now.getTime()));
                    }
                    // setIsLook runs before the viewing type is applied, so turning viewing off
                    // hides the time row even when a type is also returned.
                    if (model.getData().getIsLook() != null)
                        setIsLook(model.getData().getIsLook());
                    if (model.getData().getLookType() != null) {
                        for (int i = 0; i < toBeTypes.size(); i++) {
                            if (toBeTypes.get(i).getType() == model.getData().getLookType()) {
                                toBeTypePos = toBeTypes.get(i).getType();
                                toType = new ToBeType(toBeTypes.get(i).getType(), toBeTypes.get(i).getName());
                                toBeYxdkTimeTv.setText(toBeTypes.get(i).getName());
                                break;
                            }
                        }
                    }
                    if (model.getData().getRemark() != null)
                        toBeBzMsgEt.setText(model.getData().getRemark());
                    toBeContentTv.setText(getContent());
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

    @Override
    public boolean checkRequired() {
        if (setType == 2 && TextUtils.isEmpty(toBeTfTv.getText().toString().trim())) {
            ToasterUtils.show("请选择预计退房时间");
            return false;
        }
        if (isShow.equals("yes") && TextUtils.isEmpty(toBeYxdkTimeTv.getText().toString().trim())) {
            ToasterUtils.show("请选择允许带看时间");
            return false;
        }
        return true;
    }

    @Override
    public void saveroomset(int updateType) {
        // updateType:1.保存   2.取消
        LandRoomToBeWithdrawnModel.DataDTO toBeWithdrawnModel = new LandRoomToBeWithdrawnModel.DataDTO();
        toBeWithdrawnModel.setBusinessType(businessType);
        toBeWithdrawnModel.setRoomId(listLandRoom.getId());
        toBeWithdrawnModel.setTenantsId(listLandRoom.getTenants().getTenantsId());
        if (toType != null && isShow.equals("yes"))
            toBeWithdrawnModel.setLookType(toType.getType());
        // The remark is sent untrimmed and only when non-empty, so clearing the field sends no
        // remark at all.
        if (!TextUtils.isEmpty(toBeBzMsgEt.getText().toString()))
            toBeWithdrawnModel.setRemark(toBeBzMsgEt.getText().toString());
        toBeWithdrawnModel.setUpdateType(updateType);
        String setUrl;
        if (setType == 1) {
            setUrl = HttpUrlW.setwaitsub();
        } else {
            if (isShow.equals("yes"))
                toBeWithdrawnModel.setIsLook(1);
            else toBeWithdrawnModel.setIsLook(0);
            // Sends the date text exactly as shown, whether it came from the server or from
            // getTime.
            toBeWithdrawnModel.setExpectOutTime(toBeTfTv.getText().toString());
            setUrl = HttpUrlW.setwaitout();
        }
        HttpUtils.post(context, setUrl, new Gson().toJson(toBeWithdrawnModel), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("保存 - 取消 待退/待转数据 = " + updateType + " == " + json);
                LandRoomToBeWithdrawnModel model = GsonUtils.parseFromJson(json, LandRoomToBeWithdrawnModel.class);
                if (null == model) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // Listeners tell the four outcomes apart by the action string; the second argument
                // names this dialog as the sender.
                if (setType == 1) {
                    if (updateType == 1) {
                        EventBus.getDefault().post(new EventBusModel("保存待转", "LandRoomToBeWithdrawnDialog"));
                    } else {
                        EventBus.getDefault().post(new EventBusModel("取消待转", "LandRoomToBeWithdrawnDialog"));
                    }
                } else if (setType == 2) {
                    if (updateType == 1) {
                        EventBus.getDefault().post(new EventBusModel("保存待退", "LandRoomToBeWithdrawnDialog"));
                    } else {
                        EventBus.getDefault().post(new EventBusModel("取消待退", "LandRoomToBeWithdrawnDialog"));
                    }
                }
                // The server's message is shown and the dialog closes only after a "200" reply;
                // failures keep the dialog open for another try.
                ToasterUtils.show(model.getMessage());
                dismiss();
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

    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int curYear = endDate.get(Calendar.YEAR);
        startDate.set(curYear, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        endDate.set(curYear + 20, 11, 31);
        return new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        }).setDate(selectedDate)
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
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isDialog(true)
                .build();
    }

    /**
     * @describe 可选日期范围为今天至二十年后的年末
     */
    @Override
    public TimePickerView initCustomTimePickerOne(PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int curYear = endDate.get(Calendar.YEAR);
        startDate.set(curYear, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        // Calendar months are zero-based, so 11 is December; in year Y the last selectable day is
        // 31 December of Y+20.
        endDate.set(curYear + 20, 11, 31);
        return new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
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
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isDialog(true)
                .build();
    }

    @Override
    public void setDialogTimePicker() {
        tfTimePicker = initCustomTimePickerOne(tfSetListener);
        Dialog mDialog = tfTimePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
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
     * Wires the picker's own complete and clear buttons and writes the chosen date into the
     * checkout-date text.
     */
    PickTimeSetListener tfSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tvComplete = v.findViewById(R.id.tv_complete);
            TextView tvClear = v.findViewById(R.id.tv_clear);
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // returnData makes the picker report its current wheel values to onTimeSelect,
                    // which updates toBeTfTv before the picker closes.
                    if (tfTimePicker != null)
                        tfTimePicker.returnData();
                    tfTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear only closes the picker and keeps the previously shown date.
                    tfTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            toBeTfTv.setText(getTime(date));
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
        }
    };

    @Override
    public void showYxdkTypes(int pos) {
        ToBeTypeDialog typeDialog = new ToBeTypeDialog(yxdkTypeOnSelectListener, "请选择带看时间");
        typeDialog.show(getChildFragmentManager(), "ToBeTypeDialog");
        typeDialog.setData(toBeTypes, pos);
    }

    @Override
    public void initToBeTypes() {
        // Each type number equals its list position plus one, and toBeTypePos and showYxdkTypes
        // depend on this order.
        toBeTypes = new ArrayList<>();
        toBeTypes.add(new ToBeType(1, "随时都可以"));
        toBeTypes.add(new ToBeType(2, "周末都可以"));
        toBeTypes.add(new ToBeType(3, "白天都可以"));
        toBeTypes.add(new ToBeType(4, "晚上"));
        toBeTypes.add(new ToBeType(5, "不确定，提前联系"));
    }

    WheelSelectOneDialog.OnSelectListener<ToBeType> yxdkTypeOnSelectListener
            = new WheelSelectOneDialog.OnSelectListener<ToBeType>() {
        @Override
        public void selected(ToBeType toBeType) {
            // Choosing the same type again changes nothing.
            if (toType != null && toType.getType() == toBeType.getType())
                return;
            toType = toBeType;
            toBeTypePos = toBeType.getType();
            toBeYxdkTimeTv.setText(toBeType.getName());
        }
    };

    @Override
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void setIsLook(int isLook) {
        if (isLook == 1) {
            isShow = "yes";
            toBeYxdkYesIv.setImageResource(R.mipmap.room_to_be_g);
            toBeYxdkNoIv.setImageResource(R.mipmap.room_to_be_u);
            toBeYxdkTimeRl.setVisibility(View.VISIBLE);
        } else {
            isShow = "no";
            toBeYxdkNoIv.setImageResource(R.mipmap.room_to_be_g);
            toBeYxdkYesIv.setImageResource(R.mipmap.room_to_be_u);
            toBeYxdkTimeRl.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the checkout help text as a darker label followed by lighter body text; getContentT
     * does the same for sublet mode.
     */
    private SpannableStringBuilder getContent() {
        String t1 = "待退的意思是这个房间即将退房，允许员工带看，这样可以提前租出，避免空置。";
        TextColorPair p1 = new TextColorPair("功能说明：", "#5C6665");
        TextColorPair p2 = new TextColorPair(t1, "#8A9997");
        return TextStringUtils.getForegroundColorSpan(p1, p2);
    }

    private SpannableStringBuilder getContentT() {
        String t1 = "待转租的意思是这个房间客户委托我们转租，允许员工带看。";
        TextColorPair p1 = new TextColorPair("功能说明：", "#5C6665");
        TextColorPair p2 = new TextColorPair(t1, "#8A9997");
        return TextStringUtils.getForegroundColorSpan(p1, p2);
    }
}
