/*
 * Shows the tenant or landlord details returned by the server for the housing, room and lock
 * passed in the launching Intent, then lets the user send a long-term password built from what is
 * displayed. initView binds the views and calls initData, which reads the extras, wires the
 * confirm button and starts the info request. Its success callback fills the text views and stores
 * the response data in dataResult. The confirm click sends nothing until dataResult is set. It
 * posts JSON to an endpoint chosen by lockBrand, and on a "200" code posts a finish event over
 * EventBus and closes the screen.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.SendPwdDTO;
import com.velvorio.module_zz.model.TenantsInfoVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class IntelligentLockJlPasswordCxActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;

    private TextView czNameTv;
    private TextView czPhoneTv;
    private TextView czStartTimeTv;
    private TextView czEndTimeTv;
    private TextView czCreateTv;
    private TextView czCreateTimeTv;
    private TextView gnContentTv;
    private RoundTextView sureRt;


    /**
     * These request parameters are read from the launching Intent in initData. When an extra is
     * missing, the int fields fall back to ascriptionType 2, businessType 2, lockBrand 1 and
     * lockType 2.
     */
    private int ascriptionType;
    private int businessType;
    private String housingId;
    private int lockBrand;
    private int lockType;
    private String roomId;
    private String tenantsId;

    /**
     * Stays null until the info request returns code "200" with non-null data, so it doubles as
     * the "loaded" flag that sendPwdYd checks.
     */
    private TenantsInfoVO.DataDTO dataResult;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_lock_jl_password_cx;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);

        setTitle("授权开锁");

        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);

        czNameTv = findViewById(R.id.cz_name_tv);
        czPhoneTv = findViewById(R.id.cz_phone_tv);
        czStartTimeTv = findViewById(R.id.cz_start_time_tv);
        czEndTimeTv = findViewById(R.id.cz_end_time_tv);
        czCreateTv = findViewById(R.id.cz_create_tv);
        czCreateTimeTv = findViewById(R.id.cz_create_time_tv);
        gnContentTv = findViewById(R.id.gn_content_tv);
        sureRt = findViewById(R.id.sure_rt);

        // Must run after the lookups above, because the request callback started from here writes
        // into these views.
        initData();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.sure_rt) {
            sendPwdYd();
        }
    }

    private void initData() {
        ascriptionType = getIntent().getIntExtra("ascriptionType", 2);
        businessType = getIntent().getIntExtra("businessType", 2);
        housingId = getIntent().getStringExtra("housingId");
        lockBrand = getIntent().getIntExtra("lockBrand", 1);
        lockType = getIntent().getIntExtra("lockType", 2);
        roomId = getIntent().getStringExtra("roomId");
        tenantsId = getIntent().getStringExtra("tenantsId");

        // Only the confirm button gets this activity as its click listener, so onClick handles
        // just that id.
        setOnclickListeners(this, sureRt);

        tenantsInfoGj();
    }

    /*获取租客/房东信息*/
    private void tenantsInfoGj() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("ascriptionType", ascriptionType);
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockBrand", lockBrand);
        httpParams.put("lockType", lockType);
        // An empty or null roomId is still sent, as an empty string, while an empty tenantsId is
        // left out of the query entirely.
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        if (!TextUtils.isEmpty(tenantsId)) {
            httpParams.put("tenantsId", tenantsId);
        }
        HttpUtils.get(this, HttpUrlW.tenantsInfoGj(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("获取租客/房东信息 = " + result);
                TenantsInfoVO tenantsInfoVO = GsonUtils.parseFromJson(result, TenantsInfoVO.class);
                // The code is compared as the string "200". Any other code, or null data, leaves
                // the views blank and dataResult null, so the confirm button stays inert.
                if ("200".equals(tenantsInfoVO.getCode())) {
                    if (tenantsInfoVO.getData() != null) {
                        dataResult = tenantsInfoVO.getData();

                        czNameTv.setText(dataResult.getTenantsName());
                        czPhoneTv.setText(dataResult.getMobile());
                        czStartTimeTv.setText(dataResult.getStartTime());
                        czEndTimeTv.setText(dataResult.getEndTime());

                        // The creator name comes from the locally stored "userName" preference,
                        // not from the response.
                        czCreateTv.setText(PreferencesUtils.getString(IntelligentLockJlPasswordCxActivity.this,
                                "userName"));
                        // The creation time shown is the device clock at the moment the response
                        // arrives, not a server value.
                        Calendar calendar = Calendar.getInstance();
                        Date date = calendar.getTime();
                        czCreateTimeTv.setText(getTime(date));
                    }

                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before() {
                // Before and Finished bracket the request, showing and then removing the progress
                // dialog whether it succeeds or fails.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern uses 24-hour HH and the device's default time zone, giving a form like
        // year-month-day hour:minute:second.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /*发送长效密码*/
    private void sendPwdYd() {
        // tenant info has not been loaded yet
        if (dataResult == null) {
            return;
        }
        SendPwdDTO sendPwdDTO = new SendPwdDTO();
        sendPwdDTO.setBusinessType(businessType);
        // Dates, phone and name are read back from the text views, so they carry exactly what the
        // info response put there. Room and tenant ids instead come from dataResult rather than
        // from the Intent extras.
        sendPwdDTO.setEndDate(czEndTimeTv.getText().toString());
        sendPwdDTO.setHousingId(housingId);
        sendPwdDTO.setMobile(czPhoneTv.getText().toString());
        sendPwdDTO.setMobileName(czNameTv.getText().toString());
        sendPwdDTO.setRoomId(dataResult.getRoomId());
        sendPwdDTO.setStartDate(czStartTimeTv.getText().toString());
        sendPwdDTO.setTenantsId(dataResult.getTenantsId());
        sendPwdDTO.setLockType(lockType);

        String url = "";
        // Brand 3 and brand 2 each pick their own endpoint. Any other value, including the default
        // 1, leaves url as the empty string.
        if (lockBrand == 3) {
            url = HttpUrlW.sendPwdYd();
        } else if (lockBrand == 2) {
            url = HttpUrlW.sendPwdGj();
        }

        Gson gson = new Gson();
        HttpUtils.post(this, url, gson.toJson(sendPwdDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("发送长效密码 = " + result);

                // The reply is parsed with TenantsInfoVO only to read its message and code. The
                // message is toasted whatever the code.
                TenantsInfoVO commonWorkResult = GsonUtils.parseFromJson(result, TenantsInfoVO.class);
                ToasterUtils.show(commonWorkResult.getMessage());

                if ("200".equals(commonWorkResult.getCode())) {
                    // The event carries "finish" plus this class name so subscribers can tell
                    // where it came from. It is posted before the screen closes.
                    EventBus.getDefault().post(new EventBusModel("finish","IntelligentLockJlPasswordCxActivity"));
                    finish();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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
