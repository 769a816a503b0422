/*
 * Shows the electricity recharge history for one housing or room. initData reads the same intent
 * extras as the recharge screen, attaches a vertical list adapter backed by recordVOS, and then
 * requests records from a lock-brand-specific endpoint. A successful non-empty response replaces
 * the contents of recordVOS and refreshes the adapter, which formats each record as time, amount,
 * units and recharge method.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.WattRechargeRecordYundingVO;
import com.velvorio.module_zz.model.WattRechargeRecordYundingVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 电费充值记录
 */
public class IntelligentMeterCzJlActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private RecyclerView czjlRv;

    /**
     * Backing list that the adapter is built with. The response copies records into this same list
     * so the adapter can show them.
     */
    private List<WattRechargeRecordYundingVO> recordVOS = new ArrayList<>();
    private RBaseAdapter<WattRechargeRecordYundingVO> czAdapter;

    /**
     * Not changed in this class, so every request asks for page 1.
     */
    private int pageNum = 1;

    private int businessType;//业务类型
    private String housingId;//房源id
    private String roomId;//房间id
    private String tenantsId;//租户id
    private String lockType;//锁类型

    private int lockBrand;//锁的品牌

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("充值记录");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        czjlRv = findViewById(R.id.czjl_rv);

        initData();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_intelligent_meter_cz_jl;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initData() {
        // Missing extras fall back to businessType 2 and lockBrand 3.
        businessType = getIntent().getIntExtra("businessType", 2);
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        tenantsId = getIntent().getStringExtra("tenantsId");
        lockType = getIntent().getStringExtra("lockType");
        lockBrand = getIntent().getIntExtra("lockBrand", 3);

        // The adapter is attached before the request, so a response has a list to fill.
        initAdapter();

        getElectricRechargeRecord();
    }

    private void initAdapter() {
        czjlRv.setLayoutManager(new LinearLayoutManager(this));
        czAdapter = new RBaseAdapter<WattRechargeRecordYundingVO>(R.layout.adapter_meter_cz_jl_item, recordVOS) {
            @Override
            protected void convert(BaseViewHolder helper, WattRechargeRecordYundingVO item) {
                helper.setText(R.id.tv_time, item.getCreateTime());
                // Money and units are parsed from the record's strings and shown with two
                // decimals. For example, "12.5" shows as 12.50.
                helper.setText(R.id.tv_fjyd, ConvertUtil.roundOne(Double.valueOf(item.getMoney()), 2));
                helper.setText(R.id.tv_gtyd, ConvertUtil.roundOne(Double.valueOf(item.getDegreeNumber()), 2));
                // A rechargeType of 0 is labelled offline. Every other value is labelled online.
                if (item.getRechargeType() == 0) {
                    helper.setText(R.id.tv_hjyd, "线下充值");
                } else {
                    helper.setText(R.id.tv_hjyd, "线上充值");
                }
            }
        };
        czjlRv.setAdapter(czAdapter);
    }

    /**
     * Fills four header cells found under convertView with the column titles: time, amount, units
     * and method.
     */
    private void initHead(View convertView) {
        TextView oneTv = convertView.findViewById(R.id.one_tv);
        TextView twoTv = convertView.findViewById(R.id.two_tv);
        TextView thereTv = convertView.findViewById(R.id.there_tv);
        TextView fourTv = convertView.findViewById(R.id.four_tv);
        oneTv.setText("时间");
        twoTv.setText("充值金额（元）");
        thereTv.setText("折合电量（度）");
        fourTv.setText("充值方式");
    }

    private void getElectricRechargeRecord() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        // Asks for the first 20 records.
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);
        // roomId is always sent, as an empty string when absent. tenantsId is added only when it
        // is non-empty.
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        if (!TextUtils.isEmpty(tenantsId)) {
            httpParams.put("tenantsId", tenantsId);
        }
        String url = "";
        // Brand 3 and brand 4 each have their own record endpoint. Any other brand leaves url as
        // "".
        if (lockBrand == 3) {//云丁
            url = HttpUrlW.getElectricRechargeRecordYd();
        } else if (lockBrand == 4) {//飞鼎
            url = HttpUrlW.getElectricRechargeRecordFd();
        }
        HttpUtils.get(this, url, httpParams, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responBody) {
                Logger.d("充值记录 = " + responBody);
                WattRechargeRecordYundingVOModel wattRechargeRecordVOModel = GsonUtils.parseFromJson(responBody, WattRechargeRecordYundingVOModel.class);
                if (wattRechargeRecordVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The list changes only for code "200" with at least one record. Other responses
                // leave it as it was, with no message.
                if ("200".equals(wattRechargeRecordVOModel.getCode()) && null != wattRechargeRecordVOModel.getData() && wattRechargeRecordVOModel.getData().size() > 0) {

                    czAdapter.setEmptyView(getEmpeyViews(IntelligentMeterCzJlActivity.this, "暂无数据"));
                    // Clearing before addAll replaces the records instead of appending to them.
                    recordVOS.clear();
                    recordVOS.addAll(wattRechargeRecordVOModel.getData());

                    czAdapter.notifyDataSetChanged();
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
