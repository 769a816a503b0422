/*
 * Lets the user put one room into the pending-freeze state (freeze type 2), edit that state or
 * cancel it. initView reads the title, the room record and the business type from the launching
 * intent, and shows today's date. It then requests any existing record, which fills the two
 * function toggles, the reason, the creator name and freezeId. Saving requires a reason and at
 * least one toggle, while cancelling posts at once; a "200" reply to either posts an EventBus
 * message and closes the screen. The toggles live as "yes"/"no" strings that onClick,
 * checkRequired and savefreeze all read.
 */
package com.velvorio.module_all.activity;

import android.content.Intent;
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

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.listeners.LandRoomToBeWithdjController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomToBeWithdjModel;
import com.velvorio.module_zz.model.RoomOneSet;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as both the controller behind LandRoomToBeWithdjController and the click listener; all
 * three requests carry the same room id, housing id, business type and freeze type 2.
 */
public class LandRoomToBeWithDjActivity extends BaseActivity implements LandRoomToBeWithdjController, View.OnClickListener {


    private LinearLayout mCommenBackBtn;
    private TextView mActivityTitle;
    private LinearLayout mLlRightButton;
    private ImageView mIvRightBotton;
    private TextView mTvRightButton;
    private TextView mToBeTimeTv;
    private TextView mToBePersonTv;
    private EditText mToBeBzMsgEt;
    private TextView mTvLength;
    private LinearLayout mToBeYxdkYesLl;
    private ImageView mToBeYxdkYesIv;
    private LinearLayout mToBeYxdkNoLl;
    private ImageView mToBeYxdkNoIv;
    private TextView mToBeContentTv;
    private RoundTextView mToBeCancelRt;
    private RoundTextView mToBeSaveRt;

    /**
     * Screen title from the "name" extra; initView also compares it with the cancel title to
     * decide whether the cancel button can appear.
     */
    private String name;
    /**
     * Room record passed as the serializable "landlord" extra; its getId and getHouseId identify
     * the room in every request.
     */
    private DetailsBean.DataBean listLandRoom;
    /**
     * Comes from the "businessType" extra and defaults to 2 only inside getIntExtra; without an
     * intent the field keeps Java's default of 0.
     */
    private int businessType;
    /**
     * First freeze function toggle, either "yes" or "no"; it starts as "no" until the load or a
     * tap changes it.
     */
    private String isShow = "no";
    /**
     * Second freeze function toggle, kept in the same "yes"/"no" form as isShow.
     */
    private String isShowOne = "no";
    /**
     * Stays empty until the load returns an id; save and cancel attach it only when it is not
     * empty.
     */
    private String freezeId = "";


    @Override
    protected void initView() {

        setUseCommonHeadLayout(true);

        // Extras are read only when an intent exists; otherwise name, listLandRoom and
        // businessType keep their field defaults.
        Intent intent = getIntent();
        if (intent != null) {
            name = intent.getStringExtra("name");
            listLandRoom = (DetailsBean.DataBean) intent.getSerializableExtra("landlord");
            businessType = intent.getIntExtra("businessType",2);
        }
        setTitle(name);


        mCommenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        mActivityTitle = (TextView) findViewById(R.id.activity_title);
        mLlRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        mIvRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        mTvRightButton = (TextView) findViewById(R.id.tv_right_button);
        mToBeTimeTv = (TextView) findViewById(R.id.to_be_time_tv);
        mToBePersonTv = (TextView) findViewById(R.id.to_be_person_tv);
        mToBeBzMsgEt = (EditText) findViewById(R.id.to_be_bz_msg_et);
        mTvLength = (TextView) findViewById(R.id.tv_length);
        mToBeYxdkYesLl = (LinearLayout) findViewById(R.id.to_be_yxdk_yes_ll);
        mToBeYxdkYesIv = (ImageView) findViewById(R.id.to_be_yxdk_yes_iv);
        mToBeYxdkNoLl = (LinearLayout) findViewById(R.id.to_be_yxdk_no_ll);
        mToBeYxdkNoIv = (ImageView) findViewById(R.id.to_be_yxdk_no_iv);
        mToBeContentTv = (TextView) findViewById(R.id.to_be_content_tv);
        mToBeCancelRt = (RoundTextView) findViewById(R.id.to_be_cancel_rt);
        mToBeSaveRt = (RoundTextView) findViewById(R.id.to_be_save_rt);
        // Shows today's date; savefreeze later sends this displayed text as the create time.
        Calendar calendar = Calendar.getInstance();
        mToBeTimeTv.setText(getTime(calendar.getTime()));

        // Sends both toggle rows and both buttons to onClick below.
        setOnclickListeners(this, mToBeYxdkYesLl, mToBeYxdkNoLl, mToBeSaveRt, mToBeCancelRt);

        // The cancel button is visible only when the title is "取消冻结" and checkPermission accepts
        // "|agent_unfreeze_room|"; every other path ends with it hidden.
        if (name.equals("取消冻结")) {
            mToBeCancelRt.setVisibility(View.GONE);
            if (checkPermission("|agent_unfreeze_room|")) {
                mToBeCancelRt.setVisibility(View.VISIBLE);
            } else {
                mToBeCancelRt.setVisibility(View.GONE);
            }
        } else {
            mToBeCancelRt.setVisibility(View.GONE);
        }


        mToBeBzMsgEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the 300 limit, e.g. a 12-character reason gives
                // "12/300"; because the watcher also fires on setText, text loaded by getfreeze
                // updates the counter too.
                mTvLength.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //获取冻结信息
        getfreeze();
    }

    @Override
    public void onClick(View v) {

        // Only save checks required fields; cancel goes straight to its request.
        switch (v.getId()) {
            case R.id.to_be_save_rt:
                if (checkRequired()) {
                    savefreeze();
                }
                break;
            case R.id.to_be_cancel_rt:
                cancelfreeze();
                break;
            case R.id.to_be_yxdk_yes_ll:
                // A tap flips the toggle: if it is "yes", setIsLook(0) turns it off, and any other
                // value turns it on with setIsLook(1).
                if (isShow.equals("yes")) {
                    setIsLook(0);
                } else {
                    setIsLook(1);
                }
                break;
            case R.id.to_be_yxdk_no_ll:
                if (isShowOne.equals("yes")) {
                    setIsLookOne(0);
                } else {
                    setIsLookOne(1);
                }
                break;
        }
    }


    @Override
    public String getTime(Date date) {
        // Logs the chosen time in epoch milliseconds before formatting it.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats with the default locale and time zone into zero-padded year-month-day with no
        // time part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //冻结——是否使用功能1【1：是，0不启用】
    @Override
    public void setIsLook(int isLook) {
        // Only 1 switches the toggle on; 0 and any other value the server sends switch it off and
        // show the unselected icon.
        if (isLook == 1) {
            isShow = "yes";
            mToBeYxdkYesIv.setImageResource(R.mipmap.room_to_be_g);
        } else {
            isShow = "no";
            mToBeYxdkYesIv.setImageResource(R.mipmap.room_to_be_u);
        }

    }


    //冻结——是否使用功能2【1：是，0不启用】
    @Override
    public void setIsLookOne(int isLook) {
        // Follows the same rule as setIsLook, but for the second toggle and its own icon.
        if (isLook == 1) {
            isShowOne = "yes";
            mToBeYxdkNoIv.setImageResource(R.mipmap.room_to_be_g);
        } else {
            isShowOne = "no";
            mToBeYxdkNoIv.setImageResource(R.mipmap.room_to_be_u);
        }
    }


    //待冻结的描述
    private SpannableStringBuilder getContent() {

        // Builds two-colour text: the label in the darker colour, followed by the description in a
        // lighter one.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665")
                , new TextColorPair("有的房间重大维修或公司保留自用等原因，暂不对外出租，视为冻结，冻结后系统将禁止上面勾选的操作行为，冻结后的房源将不出现在未租房源中，也参与空置损失或空置率计算。", "#8A9997"));
    }


    //获取冻结信息
    @Override
    public void getfreeze() {
        // The query names the room by room id, housing id and business type, with the same freeze
        // type 2 that save and cancel send.
        RoomOneSet roomOneSet = new RoomOneSet();
        roomOneSet.setBusinessType(businessType);
        roomOneSet.setRoomId(listLandRoom.getId());
        roomOneSet.setHousingId(listLandRoom.getHouseId());
        roomOneSet.setFreezeType(2);//待冻结

        Gson gson = new Gson();
        String s = gson.toJson(roomOneSet);


        // Before shows the progress dialog and Finished removes it; OnFailed only shows a network
        // error toast.
        HttpUtils.post(LandRoomToBeWithDjActivity.this, HttpUrlW.getfreeze(), s, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");

            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取冻结数据 = " + result);
                LandRoomToBeWithdjModel landRoomToBeWithdjModel = GsonUtils.parseFromJson(result, LandRoomToBeWithdjModel.class);
                // A null parse means the body could not be mapped to the model, and it is reported
                // as a failed request.
                if (landRoomToBeWithdjModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(landRoomToBeWithdjModel.getCode())) {
                        // Each field is applied only when it is non-null, so missing values keep
                        // the defaults from initView: toggles "no", empty reason and empty
                        // freezeId.
                        if (landRoomToBeWithdjModel.getData().getFreezeFunctionOne() != null) {
                            setIsLook(landRoomToBeWithdjModel.getData().getFreezeFunctionOne());
                        }
                        if (landRoomToBeWithdjModel.getData().getFreezeFunctionTwo() != null) {
                            setIsLookOne(landRoomToBeWithdjModel.getData().getFreezeFunctionTwo());
                        }
                        if (landRoomToBeWithdjModel.getData().getFreezeCause() != null) {
                            mToBeBzMsgEt.setText(landRoomToBeWithdjModel.getData().getFreezeCause());
                        }
                        if (landRoomToBeWithdjModel.getData().getCreaterName() != null) {
                            mToBePersonTv.setText(landRoomToBeWithdjModel.getData().getCreaterName());
                        }
                        if (landRoomToBeWithdjModel.getData().getFreezeId() != null) {
                            freezeId = landRoomToBeWithdjModel.getData().getFreezeId();
                        }

                        //待冻结的描述
                        mToBeContentTv.setText(getContent());


                    } else {
                        // For any code other than "200", the server's own message is shown and no
                        // fields change.
                        ToasterUtils.show(landRoomToBeWithdjModel.getMessage());
                    }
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
        // The reason is trimmed before this check, so a reason of only spaces is rejected, but the
        // untrimmed text is what gets saved.
        if (TextUtils.isEmpty(mToBeBzMsgEt.getText().toString().trim())) {
            ToasterUtils.show("请录入冻结原因");
            return false;
        } else if (isShow.equals("no") && isShowOne.equals("no")) {
            ToasterUtils.show("请选择冻结功能");
            return false;
        }

        return true;
    }

    //待冻结保存
    @Override
    public void savefreeze() {
        LandRoomToBeWithdjModel.ResultDTO freezeInfo = new LandRoomToBeWithdjModel.ResultDTO();
        freezeInfo.setBusinessType(businessType);
        freezeInfo.setRoomId(listLandRoom.getId());
        freezeInfo.setHousingId(listLandRoom.getHouseId());
        freezeInfo.setFreezeType(2);
        freezeInfo.setCreaterId(PreferencesUtils.getString(LandRoomToBeWithDjActivity.this, "userId"));
        freezeInfo.setFreezeCause(mToBeBzMsgEt.getText().toString());

        // select becomes 1 when either toggle is on; with both off, the toast is shown and no
        // request is sent.
        int select = 0;
        if (isShow.equals("yes")) {
            freezeInfo.setFreezeFunctionOne(1);
            select = 1;
        } else {
            freezeInfo.setFreezeFunctionOne(0);
        }
        if (isShowOne.equals("yes")) {
            freezeInfo.setFreezeFunctionTwo(1);
            select = 1;
        } else {
            freezeInfo.setFreezeFunctionTwo(0);
        }

        if (select == 0) {
            ToasterUtils.show("请至少选择一个冻结选项");
            return;
        }
        // The stored id is attached only when the load returned one.
        if (!freezeId.equals("")) {
            freezeInfo.setFreezeId(freezeId);
        }

        // Sends the displayed date, which is the day the screen was opened.
        freezeInfo.setCreateTime(mToBeTimeTv.getText().toString());

        Gson gson = new Gson();
        String s = gson.toJson(freezeInfo);

        HttpUtils.post(LandRoomToBeWithDjActivity.this, HttpUrlW.savefreeze(), s, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");

            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("保存冻结数据 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // The server message is shown whatever the code; the screen closes only on
                    // "200".
                    ToasterUtils.show(commonWorkResult.getMessage());
                    if ("200".equals(commonWorkResult.getCode())) {
                        // The "finish" event carries this class name so listeners can tell where
                        // it came from; cancel posts "finishCancel" instead.
                        EventBus.getDefault().post(new EventBusModel("finish", "LandRoomToBeWithDjActivity"));
                        finish();
                    }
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

    //待冻结取消
    @Override
    public void cancelfreeze() {
        // Sends the same identifying fields as the load and save; the permission check happens
        // only in initView, through the button's visibility.
        LandRoomToBeWithdjModel.CancelDTO cancelDTO = new LandRoomToBeWithdjModel.CancelDTO();
        cancelDTO.setBusinessType(businessType);
        cancelDTO.setRoomId(listLandRoom.getId());
        if (!freezeId.equals("")) {
            cancelDTO.setFreezeId(freezeId);
        }
        cancelDTO.setHousingId(listLandRoom.getHouseId());
        cancelDTO.setFreezeType(2);
        Gson gson = new Gson();
        String s = gson.toJson(cancelDTO);
        HttpUtils.post(LandRoomToBeWithDjActivity.this, HttpUrlW.cancelfreeze(), s, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");

            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("取消冻结数据 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(commonWorkResult.getMessage());
                    if ("200".equals(commonWorkResult.getCode())) {
                        // Uses its own event name so listeners can tell a cancel apart from a save
                        // before the screen closes.
                        EventBus.getDefault().post(new EventBusModel("finishCancel", "LandRoomToBeWithDjActivity"));
                        finish();
                    }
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
    public int getLayoutResource() {
        // The layout must contain every view id that initView looks up.
        return R.layout.activity_land_room_to_be_withdj;
    }
}
