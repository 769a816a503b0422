/*
 * Shows a read-only summary of one deposit record passed in through the launching Intent and lets
 * the user pick one of three option views. initView binds every view, groups the three option
 * views into an ordered list, registers click handling and then calls initData. The record must
 * therefore arrive under the extra key "dataDTO" before the screen is built. initData copies the
 * record's fields into the text views. clickSelecWyType restyles the option list so only the
 * tapped entry looks selected, and remembers its index in pos.
 */
package com.velvorio.module_zz.business.room.deposit;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.listeners.LandRoomDecQtDjjlDecZyActivityController;
import com.velvorio.module_zz.model.EarnestRoomVO;
import com.velvorio.tools.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class LandRoomDecQtDjjlDecZyActivity extends BaseActivity implements LandRoomDecQtDjjlDecZyActivityController, View.OnClickListener  {


    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;

    private TextView djNameTv;
    private TextView djPhoneTv;
    private TextView djCardTv;
    private TextView djStartTimeTv;
    private TextView djTimeLongTv;
    private TextView djStopTimeTv;
    private TextView djPriceTv;
    private TextView djPriceYxqTv;
    private TextView djYdfzPriceTv;
    private TextView djYdyjPriceTv;
    private TextView djPayTypeTv;
    private TextView djJdTimeTv;
    private TextView djSfPayTypeTv;
    private TextView djStateTv;
    private TextView djStTv;
    private TextView djXzTv;
    private TextView djYwyTv;
    private TextView djWyType1;
    private TextView djWyType2;
    private TextView djWyType3;
    private TextView djWydzTv;
    private TextView djSzqyTv;
    private TextView djZdTv;
    private TextView djMphTv;
    private TextView tvNext;

    /**
     * Record read from the Intent extra "dataDTO". It stays null when the Intent or extra is
     * absent, and then initData leaves every field with its layout text.
     */
    private EarnestRoomVO dataDTO = null;
    /**
     * Option views in a fixed order, so list index 0, 1, 2 matches the position onClick passes for
     * dj_wy_type1, dj_wy_type2 and dj_wy_type3.
     */
    private List<TextView> djWyTypeViewList;
    /**
     * Index of the last chosen option; it stays -1 until clickSelecWyType first runs.
     */
    private int pos = -1;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_room_dec_qt_djjl_dec_zy;
    }

    @Override
    public boolean checkRequired() {
        return false;
    }

    @Override
    protected void initView() {
        // The extra is read here, before initData runs at the end of this method, because initData
        // fills the views from dataDTO.
        Intent intent = getIntent();
        if (intent != null) {
            dataDTO = (EarnestRoomVO) intent.getSerializableExtra("dataDTO");
        }
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);


        djNameTv = (TextView) findViewById(R.id.dj_name_tv);
        djPhoneTv = (TextView) findViewById(R.id.dj_phone_tv);
        djCardTv = (TextView) findViewById(R.id.dj_card_tv);
        djStartTimeTv = (TextView) findViewById(R.id.dj_start_time_tv);
        djTimeLongTv = (TextView) findViewById(R.id.dj_time_long_tv);
        djStopTimeTv = (TextView) findViewById(R.id.dj_stop_time_tv);
        djPriceTv = (TextView) findViewById(R.id.dj_price_tv);
        djPriceYxqTv = (TextView) findViewById(R.id.dj_price_yxq_tv);
        djYdfzPriceTv = (TextView) findViewById(R.id.dj_ydfz_price_tv);
        djYdyjPriceTv = (TextView) findViewById(R.id.dj_ydyj_price_tv);
        djPayTypeTv = (TextView) findViewById(R.id.dj_pay_type_tv);
        djJdTimeTv = (TextView) findViewById(R.id.dj_jd_time_tv);
        djSfPayTypeTv = (TextView) findViewById(R.id.dj_sf_pay_type_tv);
        djStateTv = (TextView) findViewById(R.id.dj_state_tv);
        djStTv = (TextView) findViewById(R.id.dj_st_tv);
        djXzTv = (TextView) findViewById(R.id.dj_xz_tv);
        djYwyTv = (TextView) findViewById(R.id.dj_ywy_tv);
        djWyType1 = (TextView) findViewById(R.id.dj_wy_type1);
        djWyType2 = (TextView) findViewById(R.id.dj_wy_type2);
        djWyType3 = (TextView) findViewById(R.id.dj_wy_type3);
        djWydzTv = (TextView) findViewById(R.id.dj_wydz_tv);
        djSzqyTv = (TextView) findViewById(R.id.dj_szqy_tv);
        djZdTv = (TextView) findViewById(R.id.dj_zd_tv);
        djMphTv = (TextView) findViewById(R.id.dj_mph_tv);
        tvNext = (TextView) findViewById(R.id.tv_next);


        // The list is built after the view lookups so it holds the bound views, and
        // clickSelecWyType walks it by index.
        djWyTypeViewList = new ArrayList<>();
        djWyTypeViewList.add(djWyType1);
        djWyTypeViewList.add(djWyType2);
        djWyTypeViewList.add(djWyType3);

        setOnclickListeners(this, commenBackBtn, djWyType1, djWyType2, djWyType3, djWydzTv, djSzqyTv, djZdTv, djMphTv, tvNext);

        activityTitle.setText("转移定金");

        // Called last, once all text views are bound, because the setText calls in initData need
        // those fields to be non-null.
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.commen_back_btn:
                finish();
                break;
            case R.id.dj_wy_type1:
                clickSelecWyType(0);
                break;
            case R.id.dj_wy_type2:
                clickSelecWyType(1);
                break;
            case R.id.dj_wy_type3:
                clickSelecWyType(2);
                break;
        }
    }

    @Override
    public void initData() {
        if (null != dataDTO) {
            djNameTv.setText(dataDTO.getCustomerName());
            djPhoneTv.setText(dataDTO.getCustomerPhoneNumber());
            djCardTv.setText(dataDTO.getCustomerIdCardNumber());
            djStartTimeTv.setText(dataDTO.getContractStartTime());
            // The term is joined from three numbers with year, month and day characters between
            // them, e.g. 1, 6 and 0 give "1年6月0天".
            djTimeLongTv.setText(dataDTO.getLimitYear() + "年" + dataDTO.getLimitMonth() + "月" + dataDTO.getLimitDay() + "天");
            djStopTimeTv.setText(dataDTO.getContractEndTime());
            djPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getEarnestMoney()), 2));
            djPriceYxqTv.setText(dataDTO.getEarnestValidDuration());
            djYdfzPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getAppointRentMoney()), 2));
            djYdyjPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(dataDTO.getAppointEarnestMoney()), 2));
            djPayTypeTv.setText(dataDTO.getPaymentTypeName());
            djJdTimeTv.setText(dataDTO.getPayEarnestTime());
            // A pay model of 0 labels the payment as collected offline; any other value, not just
            // 1, is shown as collected online.
            if (dataDTO.getPayModel() == 0)
                djSfPayTypeTv.setText("线下收款");
            else
                djSfPayTypeTv.setText("线上收款");
            djStateTv.setText(dataDTO.getEarnestStatusStr());


            // Receipt status 1 shows "generated" and 2 shows "not generated"; any other value
            // leaves djStTv with its layout text.
            if (dataDTO.getEarnestReceiptStatus() == 1)
                djStTv.setText("已生成");
            else if (dataDTO.getEarnestReceiptStatus() == 2)
                djStTv.setText("未生成");

            // This field always shows "无" (none), whatever the record holds.
            djXzTv.setText("无");

            djYwyTv.setText(dataDTO.getSalesmanName());
        }
    }

    @Override
    public void clickSelecWyType(final int position) {
        // The index is stored before restyling, so pos records the choice even if the position
        // lies outside the list.
        pos = position;
        for (int i = 0; i < djWyTypeViewList.size(); i++) {
            // The selected entry gets the green filled background and white text, and every other
            // entry gets the outlined background and gray #526663 text. For example, position 1
            // highlights only the second view and resets the first and third.
            djWyTypeViewList.get(i).setBackgroundResource(i == position ? R.drawable.fill_geen_button_3dp : R.drawable.empty_e6f0ef_3dp);
            djWyTypeViewList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#526663"));
        }

    }

}
