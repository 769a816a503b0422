/*
 * Shows an existing deposit record from the launching Intent and lets the user submit an extra
 * deposit amount with a new validity date. initView binds the views and then calls initData, which
 * reads the EarnestRoomVO extra, registers click handling and fills the read-only fields and a
 * proposed validity date derived from the old one. Save runs checkRequired and then handEarnest,
 * which posts a HandEarnestModel as JSON. On a "200" reply it broadcasts the new total over
 * EventBus and closes the screen. roomVO is set once in initData and is read by the display code,
 * the request and its success callback.
 */
package com.velvorio.module_qtg.business.room.deposit;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EarnestRoomVO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.HandEarnestModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;

public class QtgDjjlBjDetailActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private RelativeLayout commendTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;

    private TextView djJdTimeTv;//定金签署时间
    private TextView djYwyTv;//业务员
    private TextView djKhmcTv;//客户名称
    private TextView djLxdhTv;//联系电话
    private TextView djPriceTv;//定金金额
    private TextView djPriceYxqTv;//定金有效期

    private LinearLayout llYxq;
    private TextView tvYxq;
    private EditText etBjje;

    private LinearLayout bottomLl;
    private RoundTextView tvCancel;
    private RoundTextView tvSave;

    /**
     * Filled from the Intent extra "EarnestRoomVO". Only the display block in initDjxx checks it
     * for null.
     */
    private EarnestRoomVO roomVO = null;


    @Override
    protected void initView() {

        setUseCommonHeadLayout(true);
        setTitle("补交定金");

        commendTitle = ((RelativeLayout) findViewById(R.id.commend_title));
        commenBackBtn = ((LinearLayout) findViewById(R.id.commen_back_btn));
        commenBackIv = ((ImageView) findViewById(R.id.commen_back_iv));
        activityTitle = ((TextView) findViewById(R.id.activity_title));
        llRightButton = ((LinearLayout) findViewById(R.id.ll_right_button));
        ivRightBotton = ((ImageView) findViewById(R.id.iv_right_botton));
        tvRightButton = ((TextView) findViewById(R.id.tv_right_button));
        djJdTimeTv = ((TextView) findViewById(R.id.dj_jd_time_tv));
        djYwyTv = ((TextView) findViewById(R.id.dj_ywy_tv));
        djKhmcTv = ((TextView) findViewById(R.id.dj_khmc_tv));
        djLxdhTv = ((TextView) findViewById(R.id.dj_lxdh_tv));
        djPriceTv = ((TextView) findViewById(R.id.dj_price_tv));
        djPriceYxqTv = ((TextView) findViewById(R.id.dj_price_yxq_tv));
        etBjje = ((EditText) findViewById(R.id.et_bjje));
        llYxq = ((LinearLayout) findViewById(R.id.ll_yxq));
        tvYxq = ((TextView) findViewById(R.id.tv_yxq));
        bottomLl = ((LinearLayout) findViewById(R.id.bottom_ll));
        tvCancel = ((RoundTextView) findViewById(R.id.tv_cancel));
        tvSave = ((RoundTextView) findViewById(R.id.tv_save));

        // initData must run after every findViewById above, because initDjxx writes straight into
        // the bound views.
        initData();

    }

    private void initData() {

        roomVO = (EarnestRoomVO) getIntent().getSerializableExtra("EarnestRoomVO");

        // Registers this activity as the listener for the validity row, cancel and save, so
        // onClick tells them apart by view id.
        setOnclickListeners(QtgDjjlBjDetailActivity.this, llYxq, tvCancel, tvSave);
        initDjxx();

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qtg_djjl_bj_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yxq:
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                // The request is sent only when both checks in checkRequired pass. Otherwise a
                // toast explains what is missing and nothing else happens.
                if (checkRequired()) handEarnest();//补交定金
                break;
        }
    }

    private void initDjxx() {

        if (roomVO != null) {
            djJdTimeTv.setText(roomVO.getPayEarnestTime());
            djYwyTv.setText(roomVO.getSalesmanName());
            djKhmcTv.setText(roomVO.getCustomerName());
            djLxdhTv.setText(roomVO.getCustomerPhoneNumber());
            // The amount is formatted with ConvertUtil.roundOne(value, 2), the same call that
            // formats the total posted after a successful save.
            djPriceTv.setText(ConvertUtil.roundOne(roomVO.getEarnestMoney(), 2));
            djPriceYxqTv.setText(roomVO.getEarnestValidDuration());
        }

        // 由原有效期推算新的有效期
        try {
            // Passes the old validity string, the offset 3 and the pattern yyyy-MM-dd to
            // DateUtils.getOldDateNew. On a ParseException the trace is printed and tvYxq keeps
            // whatever text it already had, which checkRequired later tests.
            String oldDateNew = DateUtils.getOldDateNew(roomVO.getEarnestValidDuration(), 3, "yyyy-MM-dd");
            tvYxq.setText(oldDateNew);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Runs whether or not roomVO was present and whether or not the date could be derived.
        initEdit();

    }

    private void initEdit() {

        // Opens a numeric keyboard that allows a decimal point. LengthFilter(9) counts the point
        // as a character, so "123456.78" is the longest amount accepted.
        etBjje.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etBjje.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // All three overrides here are empty, so this anonymous subclass adds no handling of its
        // own.
        etBjje.addTextChangedListener(new MoneyTextWatcher() {

            @Override
            public void onTextReady(String text) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    private boolean checkRequired() {
        // Tests only for empty text. The amount is turned into a number after a successful reply,
        // with 0.0 as the fallback.
        if (TextUtils.isEmpty(etBjje.getText().toString())) {
            ToasterUtils.show("请输入补交金额");
            return false;
        }

        // Blocks submission when no validity date text is present, for example when the date could
        // not be derived.
        if (TextUtils.isEmpty(tvYxq.getText().toString())) {
            ToasterUtils.show("请选择有效期");
            return false;
        }

        return true;
    }

    // 补交定金
    private void handEarnest() {

        // 组装 JsonObject
        HandEarnestModel model = new HandEarnestModel();
        // The body carries the record id from roomVO and the amount and validity date exactly as
        // the user sees them, as strings.
        model.setEarnestId(roomVO.getEarnestId());
        model.setEarnestMoney(etBjje.getText().toString());
        model.setEarnestValidDuration(tvYxq.getText().toString());

        // Before shows the progress dialog and Finished removes it, so the dialog covers the whole
        // request whether it succeeds or fails.
        HttpUtils.post(QtgDjjlBjDetailActivity.this, HttpUrlW.handEarnest(), new Gson().toJson(model), new HttpCallBack() {

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("补交定金 = " + json);
                CommonWorkResult result = GsonUtils.parseFromJson(json, CommonWorkResult.class);
                // A reply that cannot be parsed into CommonWorkResult gets a generic failure toast
                // and nothing else.
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server's message is shown for every code, not just for success.
                ToasterUtils.show(result.getMessage());

                if ("200".equals(result.getCode())) {

                    /*
                     *  1. 回调 ---> LandRoomDecQtDjjlDecActivity
                     *  2. 调用 上一个页面 的 方法 ---> 刷新
                     */

                    double earnestMoney = roomVO.getEarnestMoney(); //原来的定金
                    // Example: an original deposit of 1000.0 and a typed "500.5" give a posted
                    // total of roundOne(1500.5, 2). Text that cannot be converted counts as 0.0,
                    // so the original amount is posted.
                    double TrancationCommission = ConvertUtil.convertToDouble(etBjje.getText().toString(), 0.0);//补交的 定金

                    // Subscribers pick out this event by the strings "补交定金" and
                    // "LandRoomDecQtDjjlDecActivity", and they receive the new total as formatted
                    // text.
                    EventBus.getDefault().post(new EventBusModel("补交定金", "LandRoomDecQtDjjlDecActivity", ConvertUtil.roundOne(earnestMoney + TrancationCommission, 2)));

                    // The screen closes only on code "200". For any other code it stays open so
                    // the user can edit and submit again.
                    finish();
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
