/*
 * Shows one arrears record fetched by its id, and lets the user edit or delete it from a bubble
 * menu on the header's right icon. initView registers with EventBus, reads the intent extras,
 * binds the views, builds the leave-time picker and requests the detail. A successful reply is
 * stored in detailVO, and showData fills the fields and shows or hides sections by arrear status.
 * Deleting goes through a confirmation dialog to deleteArrear. Editing goes through
 * ChangeArrearDialog, whose leave-time chooser opens the picker; the picked date is pushed back
 * into that same dialog, and its save leads to saveArrear. A successful delete or save posts an
 * ArrearWaterFinishEvent, which waterFinish receives to close this screen.
 */
package com.velvorio.module_zz.business.landlord.lord_bill;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.ActionChooseListener;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.dialog.BubbleArrearDialog;
import com.velvorio.module_all.dialog.ChangeArrearDialog;
import com.velvorio.module_all.event.ArrearWaterFinishEvent;
import com.velvorio.module_all.listeners.ArrearDetailActivityController;
import com.velvorio.module_zz.model.ArrearsDetailVO;
import com.velvorio.module_zz.model.ArrearsDetailVOModel;
import com.velvorio.module_zz.model.ArrearsEditDTO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.ActionChooseDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArrearDetailActivity extends BaseActivity implements ArrearDetailActivityController, View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView tvArrearTime;
    private TextView tvArrearsId;
    private TextView tvLeaveTime;
    private TextView tvArrearType;
    private TextView tvArrearExplain;
    private TextView tvArrearStatus;
    private TextView tvPayMoney;
    private TextView tvActionUser;
    private LinearLayout llPayMoney;
    private TextView tvLeaveMoney;
    private TextView tvHkLeaveTime;
    private LinearLayout llBadCause;
    private TextView tvBadCause;
    private LinearLayout llPayInfo;
    private LinearLayout llLeaveMoney;
    private LinearLayout llLeaveInfo;
    private TextView tvArrearMoney;

    private int businessType;

    /**
     * Sent as the "arrearsId" parameter by both getData and deleteArrear.
     */
    private String arrearsId; //欠费的id
    private String housingId;
    /**
     * Stays null until the first successful detail reply. onClick checks it for null, so showData,
     * showChangeDialog and the save callback can read it without their own checks.
     */
    private ArrearsDetailVO detailVO;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_arrear_detail;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without this registration waterFinish never
        // receives the finish event, and the screen would stay open after a delete or save.
        EventBus.getDefault().register(this);

        housingId = getIntent().getStringExtra("housingId");
        arrearsId = getIntent().getStringExtra("arrearsId");
        businessType = getIntent().getIntExtra("businessType",0);

        setUseCommonHeadLayout(true);
        setTitle("查看欠款");
        findViews();

        // Called after findViews because the reply handler's showData writes into the bound views.
        getData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    @Override
    public void findViews() {
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        tvArrearTime = (TextView) findViewById(R.id.tv_arrear_time);
        tvArrearsId = (TextView) findViewById(R.id.tv_arrears_id);
        tvLeaveTime = (TextView) findViewById(R.id.tv_leave_time);
        tvArrearType = (TextView) findViewById(R.id.tv_arrear_type);
        tvArrearExplain = (TextView) findViewById(R.id.tv_arrear_explain);
        tvArrearStatus = (TextView) findViewById(R.id.tv_arrear_status);
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        tvActionUser = (TextView) findViewById(R.id.tv_action_user);
        tvLeaveMoney = (TextView) findViewById(R.id.tv_leave_money);
        tvHkLeaveTime = (TextView) findViewById(R.id.tv_hk_leave_time);
        llPayMoney = (LinearLayout) findViewById(R.id.ll_pay_money);
        llBadCause = (LinearLayout) findViewById(R.id.ll_bad_cause);
        tvBadCause = (TextView) findViewById(R.id.tv_bad_cause);
        llPayInfo = (LinearLayout) findViewById(R.id.ll_pay_info);
        llLeaveMoney = (LinearLayout) findViewById(R.id.ll_leave_money);
        llLeaveInfo = (LinearLayout) findViewById(R.id.ll_leave_info);
        tvArrearMoney = (TextView) findViewById(R.id.tv_arrear_money);

        // The more icon is made visible and is the only view given this activity's click listener;
        // it opens the actions bubble.
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.black_more);
        llRightButton.setVisibility(View.VISIBLE);


        // Built here, before any dialog can request it, because chooseLeaveTime calls show on it
        // without a null check.
        leaveTimePicker = initCustomTimePicker( leaveTimeSetListener, true);


        setOnclickListeners(this, ivRightBotton);
    }

    @Override
    public void getData() {

        HttpParams params = HttpUtils.getHttpParams();
        params.put("arrearsId", arrearsId);

        // Before and Finished show and remove the progress dialog around the request.
        HttpUtils.get(this, HttpUrl.getArrearsDetail(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                ArrearsDetailVOModel model = GsonUtils.parseFromJson(s, ArrearsDetailVOModel.class);

                // Three exits: an unparseable reply shows a generic failure toast, and a code
                // other than "200" shows the server's message. Null data returns silently, so
                // detailVO keeps its old value and, on first load, the menu stays inert.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if (model.getData() == null) {
                    return;
                }

                detailVO = model.getData();

                showData();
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

    //展示详情数据
    @Override
    public void showData() {
        // Sections follow the status. For status 1, every optional section is hidden. Status 2
        // shows pay money, pay info, leave money and leave info. Status 3 shows only pay money and
        // pay info. Status 4 shows only the bad-debt cause.
        llBadCause.setVisibility(detailVO.getArrearStatus() == 4?View.VISIBLE : View.GONE);
        llPayMoney.setVisibility(detailVO.getArrearStatus() == 1 || detailVO.getArrearStatus() == 4?View.GONE : View.VISIBLE);
        llPayInfo.setVisibility(detailVO.getArrearStatus() == 2 || detailVO.getArrearStatus() == 3?View.VISIBLE : View.GONE);
        llLeaveMoney.setVisibility(detailVO.getArrearStatus() == 2?View.VISIBLE : View.GONE);
        llLeaveInfo.setVisibility(detailVO.getArrearStatus() == 2?View.VISIBLE : View.GONE);



        tvArrearTime.setText(detailVO.getArrearTime());
        tvArrearsId.setText(detailVO.getArrearIdentity());
        tvLeaveTime.setText(detailVO.getRepayTime());
        // Prefixing "" turns the amount into a string so that subZeroAndDot can format it.
        tvArrearMoney.setText(TextStringUtils.subZeroAndDot("" + detailVO.getArrearMoney()));
        tvArrearExplain.setText(detailVO.getArrearNote());
        tvArrearType.setText(detailVO.getArrearTypeName());
        tvArrearStatus.setText(detailVO.getArrearStatusName());
        // For statuses 1 and 4 the paid amount and the operator text are blanked, which matches
        // the rows that were hidden above.
        tvPayMoney.setText(detailVO.getArrearStatus() == 1 ||detailVO.getArrearStatus() == 4 ? "" : TextStringUtils.subZeroAndDot("" + detailVO.getRealPayMoney()));
        tvBadCause.setText(detailVO.getArrearStatus() == 4 ? detailVO.getBaddebtReason() : "");
        // The operator is rendered as the update name followed by the update time in full-width
        // brackets.
        tvActionUser.setText(detailVO.getArrearStatus() == 1 ||detailVO.getArrearStatus() == 4 ? "" : detailVO.getUpdateName() + "【"  + detailVO.getUpdateTime() + "】");
        tvLeaveMoney.setText(TextStringUtils.subZeroAndDot("" + detailVO.getSurplusArrearMoney()));
        tvHkLeaveTime.setText(detailVO.getSurplusTime());
    }

    //展示操作 气泡窗口
    @Override
    public void showActionsBubble() {
        BubbleArrearDialog bubbleDialog = new BubbleArrearDialog(ArrearDetailActivity.this);

        // Anchors the bubble to the more icon; the listener is set on the same dialog before it is
        // shown.
        BubbleArrearDialog mBubbleDialog = (BubbleArrearDialog) bubbleDialog.setClickedView(ivRightBotton);

        bubbleDialog.setClickListener(new BubbleArrearDialog.OnClickCustomButtonListener() {


            @Override
            public void change() {
                // Edit and delete both check the same "|agent_delete_arrears|" permission string;
                // without it the user only gets the auth_tip toast.
                if(checkPermission("|agent_delete_arrears|")){

                    showChangeDialog();
                }else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }


            }

            @Override
            public void delete() {
                if(checkPermission("|agent_delete_arrears|")){
                    showDeleteDialog();
                }else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }

            }
        });
        mBubbleDialog.show();

    }


    //展示删除欠费的弹窗
    @Override
    public void showDeleteDialog() {


        // Only the right-hand confirm button leads to deleteArrear; the left one does nothing
        // beyond returning.
        ActionChooseDialog dialog = new ActionChooseDialog<>("提示", "是否确定要删除此欠费？", 1, "取消", "确定",deleteListener);
        dialog.show(getSupportFragmentManager(), "ActionChooseDialog");
    }

    private ActionChooseListener deleteListener = new ActionChooseListener() {

        @Override
        public boolean onLeftClick(Object object) {
            return false;
        }

        @Override
        public boolean onRightClick(Object object) {
            deleteArrear();
            return false;
        }
    };



    //删除欠费
    @Override
    public void deleteArrear() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("arrearsId", arrearsId);

        HttpUtils.get(this, HttpUrl.deleteArrears(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                // An empty result means nothing is shown and no event is posted, so the screen
                // stays open.
                String data = GsonUtils.parseCommonWorkResult(s);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                ToasterUtils.show(data);

                // Received by waterFinish here, which finishes the activity, and by any other
                // subscriber registered for this event type.
                EventBus.getDefault().post(new ArrearWaterFinishEvent());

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



    //修改欠款的弹窗
    @Override
    public void showChangeDialog() {

        // Only status 1 can be edited; the save callback checks this again before it posts
        // anything.
        if(detailVO.getArrearStatus() !=1 ){
            ToasterUtils.show("未还状态才能修改");
            return;
        }


        // A new dialog is created on each edit and kept in a field, so that the time-picker
        // callback can reshow this same instance and give it the chosen date.
        changeArrearDialog = new ChangeArrearDialog(detailVO,arrearActionListener);
        changeArrearDialog.show(getSupportFragmentManager(), "ChangeArrearDialog");

    }

    private ChangeArrearDialog changeArrearDialog; //弹出的操作窗口
    private TimePickerView leaveTimePicker;   //离开时间


    private ChangeArrearDialog.ArrearActionListener arrearActionListener = new ChangeArrearDialog.ArrearActionListener() {

        @Override
        public void save(ArrearsEditDTO model) {

                if(detailVO.getArrearStatus() == 1){
                    saveArrear(model);
                }else{
                    ToasterUtils.show("未还状态才能修改");
                }


        }

        @Override
        public void chooseLeaveTime() {
            // Shows the picker built in findViews; the selected date comes back through
            // leaveTimeSetListener.onTimeSelect.
            leaveTimePicker.show();
        }
    };


    PickTimeSetListener leaveTimeSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The dialog is shown again and then given the date. changeArrearDialog is non-null
            // here, because the picker can only be opened from that dialog's chooseLeaveTime.
            changeArrearDialog.show(getSupportFragmentManager(), "changeArrearDialog");
            changeArrearDialog.setLeaveTime(date);
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
        }

        @Override
        public void customLayout(View v) {
            TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
            TextView ivCancel = (TextView) v.findViewById(R.id.tv_clear);

            // The complete button calls returnData, which fires the builder's OnTimeSelectListener
            // and so onTimeSelect above, and then dismisses the picker. The clear button only
            // dismisses it, so no date is applied.
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leaveTimePicker != null) {
                        leaveTimePicker.returnData();
                    }
                    leaveTimePicker.dismiss();
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leaveTimePicker.dismiss();
                }
            });
        }
    };


    //初始化 日期选择器
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener customListener , boolean isShowDay) {
        //时间选择器 ，自定义布局

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar nowDate = Calendar.getInstance();//系统当前时间

        // The default selection is now plus 86,400,000 ms (1×24×60×60×1000, which fits in an int),
        // i.e. tomorrow at the current time of day.
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis()+(1*24*60 * 60 * 1000));             //设置默认日期为 明天

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Month indexes are zero-based, so the range runs from January 1 of the current year Y
        // (month 0) to December 31 of Y+20 (month 11).
        startDate.set(nowDate.get(Calendar.YEAR), 0, 1);

        endDate.set(nowDate.get(Calendar.YEAR) + 20, 11, 31);



        // Both callbacks delegate to the listener passed in: a selection goes to its onTimeSelect,
        // and the inflated dialog_date_select view goes to its customLayout so the buttons can be
        // wired.
        return new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                customListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        customListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, isShowDay, false, false, false})

                .setLabel("年", "月", "日", "时", "分", "秒")

                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)

                .isCenterLabel(false)

                .setDividerColor(0XFF24AD9D)

                .build();

    }

    //保存对欠款的修改
    @Override
    public void saveArrear(ArrearsEditDTO dto) {


        // The edit DTO is serialized with Gson and sent as the JSON body of the request.
        HttpUtils.post(this, HttpUrl.updateArrears(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                String data = GsonUtils.parseCommonWorkResult(s);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                ToasterUtils.show(data);

                //通知 HZLandLordDecZdxxLsActivity 更新状态
                EventBus.getDefault().post(new EventBusModel("updateExpendStatus", "HZLandLordDecZdxxLsActivity"));
                //关闭【查看欠费】界面
                EventBus.getDefault().post(new ArrearWaterFinishEvent());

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
    public void onClick(View view) {
        // Clicks are ignored until the detail has loaded, so no menu action can run against a null
        // detailVO.
        if (detailVO == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_right_botton:
                showActionsBubble();
                break;
        }
    }


    @Subscribe
    public void waterFinish(ArrearWaterFinishEvent event) {
        // Closes this screen whenever any ArrearWaterFinishEvent is posted while it is registered.
        finish();
    }
}
