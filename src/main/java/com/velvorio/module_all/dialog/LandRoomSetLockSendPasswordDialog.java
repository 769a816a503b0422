/*
 * Lets staff send a long-term door-lock password to a tenant's phone. initView binds the views,
 * fills the name, phone, start and end fields from the tenant record given to the constructor, and
 * builds two date-time pickers that slide up from the bottom of the screen. onClick routes every
 * tap by view id: the date fields open their pickers, the arrow toggles the help text, cancel
 * closes the dialog, and save calls sendPwd. sendPwd checks the phone, builds a SendPwdKjxDTO from
 * the constructor values and the fields' current text, and posts it as JSON. On code "200" it
 * posts an EventBus refresh event and dismisses.
 */
package com.velvorio.module_all.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.R;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.listeners.LandRoomSetLockSendPasswordDialogController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.SendPwdKjxDTO;
import com.velvorio.module_zz.model.TenantsInfoVO;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送长效密码
 */
public class LandRoomSetLockSendPasswordDialog extends CustomToBeDialog implements LandRoomSetLockSendPasswordDialogController, View.OnClickListener {
    /**
     * Both ids are sent as they are in sendPwd, except that a null or empty roomId is sent as "".
     */
    private String housingId,roomId;//小区和房屋id
    private TextView setLockSendTitleTv;//标题
    private TextView setLockSendNameTv;//户名
    private RoundLinearLayout setLockTfLl;
    private EditText setLockSendPhoneEt;//手机号码
    private TextView setLockSendStartTv;//有效开始日期
    private TextView setLockSendEndTv;//有效结束日期
    private TextView textDec;//功能说明
    private ImageView ivSelect;//展开收起
    /**
     * True means the short help text is showing; each tap on iv_select swaps the text and the
     * arrow icon and flips this flag.
     */
    private boolean isShow=true;//功能说明展开收起

    private RoundTextView setLockAccountCancelRt;//取消
    private RoundTextView setLockAccountSaveRt;//保存
    /**
     * The tenant record supplies the prefilled name, phone and dates, and the user type that
     * decides whether the phone can be edited. It also supplies the tenant id sent with the
     * request.
     */
    private TenantsInfoVO.DataDTO dataResult;//租客数据

    private Context context;//上下文

    /**
     * Each date field has its own picker and listener, so each keeps its own wheel position and
     * its own handling of the chosen time.
     */
    private TimePickerView startTimePicker;
    private TimePickerView stopTimePicker;
    /**
     * lockType, businessType and lockBrand are not read anywhere else here; sendPwd copies them
     * into the request unchanged.
     */
    private int lockType;
    private int businessType;//业务类型
    private int lockBrand; //锁品牌


    /**
     * Only stores the arguments; views are looked up and filled later in initView.
     */
    public LandRoomSetLockSendPasswordDialog(Context context,String housingId,String roomId, TenantsInfoVO.DataDTO dataResult
            ,int lockType,int businessType,int lockBrand) {
        this.context = context;
        this.housingId=housingId;
        this.roomId=roomId;
        this.dataResult=dataResult;
        this.lockType=lockType;
        this.businessType=businessType;
        this.lockBrand=lockBrand;
    }

    @Override
    protected void initView(View window) {
          setLockSendTitleTv = window.findViewById(R.id.set_lock_send_title_tv);
          setLockSendNameTv = window.findViewById(R.id.set_lock_send_name_tv);
          setLockTfLl = window.findViewById(R.id.set_lock_tf_ll);
          setLockSendPhoneEt = window.findViewById(R.id.set_lock_send_phone_et);
          setLockSendStartTv = window.findViewById(R.id.set_lock_send_start_tv);
          setLockSendEndTv = window.findViewById(R.id.set_lock_send_end_tv);
        textDec = window.findViewById(R.id.text_dec);
          ivSelect = window.findViewById(R.id.iv_select);
          setLockAccountCancelRt = window.findViewById(R.id.set_lock_account_cancel_rt);
          setLockAccountSaveRt = window.findViewById(R.id.set_lock_account_save_rt);
          // Each picker gets its own listener and is then moved to the bottom of the screen by
          // setDialogTimePicker.
          startTimePicker = initCustomTimePickerOne(startSetListener);
        setDialogTimePicker(startTimePicker);
          stopTimePicker = initCustomTimePickerOne(stopSetListener);
        setDialogTimePicker(stopTimePicker);
        // All five views share this class as click handler, so onClick must have a case for each
        // of their ids.
        setOnclickListeners(this,setLockSendStartTv, setLockSendEndTv, setLockAccountCancelRt, setLockAccountSaveRt, ivSelect);

        // Starts with the short help text, which matches isShow being true.
        textDec.setText(getContentT());

        // The stored start and end strings are shown unchanged. The start picker's ordering check
        // reads whatever text the end field holds, either this prefilled value or a picked one.
        setLockSendNameTv.setText("用户姓名："+dataResult.getTenantsName());
        setLockSendPhoneEt.setText(dataResult.getMobile());
        setLockSendStartTv.setText(dataResult.getStartTime());
        setLockSendEndTv.setText(dataResult.getEndTime());

        // Only user types 2 and 3 may edit the phone number; every other type is locked to the
        // stored number.
        if (dataResult.getUserType()==2||dataResult.getUserType()==3){
            setLockSendPhoneEt.setEnabled(true);   // 手机号码可以修改
        }else {
            setLockSendPhoneEt.setEnabled(false);   // 手机号码不可修改
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_land_room_set_lock_send_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each date field's click opens its own picker here.
            case R.id.set_lock_send_start_tv://有效开始时间（不能大于有效结束时间）
                startTimePicker.show();
                break;
            case R.id.set_lock_send_end_tv://有效结束时间
                stopTimePicker.show();
                break;

            case R.id.iv_select:
                // Shows the full text with an up arrow when expanding, and the short text with a
                // down arrow when collapsing.
                if (isShow){
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow=false;
                }else {
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow=true;
                }
                break;

            case R.id.set_lock_account_cancel_rt://取消

                dismiss();
                break;
            case R.id.set_lock_account_save_rt://保存

                sendPwd();
                break;
        }
    }

    /**
     * customLayout wires the picker layout's own complete and clear buttons. Complete calls
     * returnData, which reaches onTimeSelect through the callback built in
     * initCustomTimePickerOne.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {

        @Override
        public void customLayout(View v) {
            final TextView tvSubmit = v.findViewById(R.id.tv_complete);
            final TextView ivCancel = v.findViewById(R.id.tv_clear);
            //确定
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        // returnData hands the current wheel selection to onTimeSelect; dismissing
                        // without it would close the picker and leave the field unchanged.
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            //取消
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // If the end field is empty, any start is accepted. Otherwise a positive distance from
            // the picked start to the end text rejects the pick with a toast and leaves the start
            // field as it was.
            if (!TextUtils.isEmpty(setLockSendEndTv.getText().toString())) {
                long diffTime = DateUtils.getDistanceTime(getTime(date), setLockSendEndTv.getText().toString());
                if (diffTime > 0) {
                    ToasterUtils.show("有效开始时间不能大于有效期结束时间");
                    return;
                }
            }
            setLockSendStartTv.setText(getTime(date));
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

        }
    };
    /**
     * The end picker writes its value without comparing it to the start field; the ordering check
     * happens only when a start time is picked.
     */
    PickTimeSetListener stopSetListener = new PickTimeSetListener() {

        @Override
        public void customLayout(View v) {
            final TextView tvSubmit = v.findViewById(R.id.tv_complete);
            final TextView ivCancel = v.findViewById(R.id.tv_clear);
            //确定
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stopTimePicker != null) {
                        stopTimePicker.returnData();
                    }
                    stopTimePicker.dismiss();
                }
            });
            //取消
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            setLockSendEndTv.setText(getTime(date));
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

        }
    };

    /**
     * dialog下方出现选择器代码
     */
    @Override
    public void setDialogTimePicker(TimePickerView timePickerView) {
        // The picker's dialog exists only in dialog mode, which the builder turns on with
        // isDialog(true).
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            // Full width, wrapped height and bottom gravity, with zero side margins, make the
            // picker span the screen edge to edge at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);   //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);   //改成Bottom,底部显示
                // Dims the screen behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    @Override
    public TimePickerView initCustomTimePickerOne(PickTimeSetListener pickTimeSetListener) {
        //获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        // The lower bound keeps the current time of day and sets the date to today. The upper
        // bound is December 31 twenty years ahead. For example, in year Y the range ends in year
        // Y+20.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置时间范围
        startDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));//从当前日期
        // Calendar months count from 0, so 11 is December.
        endDate.set(year + 20, 11, 31);//到20年之后的12月31日
        //时间选择器 ，自定义布局
        return new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true,true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)//设置两横线间距倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字,false则每项item全部都带有label
                .setDividerColor(0xFF24AD9D)
                .isDialog(true)//是否显示为对话框样式
                .build();

    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone. Its output goes
     * into the date fields and into the start-versus-end comparison.
     */
    @Override
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * The full help text, with its heading in a darker colour than the heading in getContentT's
     * short version.
     */
    private SpannableStringBuilder getContent(){
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("1、点击发送密码，租客手机会收到系统一条包含开始密码的短信，租客可通过微信公众号自行修改密码。\n" +
                        "2、发送密码的对象只能是系统中预留的租客手机号码，这是为了确保安全，如果员工可以随意修改号码的话，那员工把号码修改为自己的然后再发送，他就随时可以进租客的门了，只有管理员账号可以修改手机号码。", "#8A9997"));
    }

    /**
     * 功能说明
     */
    private SpannableStringBuilder getContentT(){
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"),
                new TextColorPair("1、点击发送密码，租客手", "#8A9997"));
    }

    @Override
    public void sendPwd() {
        // Only checks that the phone field is not empty; the number's format is not checked here.
        if (TextUtils.isEmpty(setLockSendPhoneEt.getText().toString())){
            ToasterUtils.show("请输入手机号码");
            return;
        }

        //发送长效密码 接口参数
        SendPwdKjxDTO sendPwdKjxDTO=new SendPwdKjxDTO();

        sendPwdKjxDTO.setBusinessType(businessType);//业务类型
        sendPwdKjxDTO.setEndDate(setLockSendEndTv.getText().toString());//有效期结束时间  开始时间不能大于结束时间
        sendPwdKjxDTO.setHousingId(housingId);//小区id
        sendPwdKjxDTO.setMobile(setLockSendPhoneEt.getText().toString());//手机号码


        if (!TextUtils.isEmpty(roomId)){
            sendPwdKjxDTO.setRoomId(roomId);//房间id
        }else {
            sendPwdKjxDTO.setRoomId("");//房间id
        }
        sendPwdKjxDTO.setLockBrand(lockBrand); //锁品牌
        sendPwdKjxDTO.setStartDate(setLockSendStartTv.getText().toString());//有效期开始时间 开始时间不能大于结束时间
        sendPwdKjxDTO.setTenantsId(dataResult.getTenantsId());//租客id

        sendPwdKjxDTO.setLockType(lockType);
        // Logs the same JSON that is then posted.
        Logger.d("发送长效密码 参数 = "+new Gson().toJson(sendPwdKjxDTO));

        // Before and Finished show and remove the progress indicator around the request.
        HttpUtils.post(context, HttpUrlAll.sendPwd(), new Gson().toJson(sendPwdKjxDTO),
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String str) {
                        Logger.d("发送长效密码 = " + str);
                        TenantsInfoVO infoVO = GsonUtils.parseFromJson(str, TenantsInfoVO.class);

                        // The server's message is shown for every parsed reply, whatever its code.
                        ToasterUtils.show(infoVO.getMessage());

                        // Only code "200" posts the refresh event tagged for SetLockListActivity
                        // and closes the dialog; any other code leaves it open so the user can
                        // change the fields and try again.
                        if ("200".equals(infoVO.getCode())){//成功
                            EventBus.getDefault().post(new EventBusModel("刷新","SetLockListActivity"));
                            dismiss();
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
}
