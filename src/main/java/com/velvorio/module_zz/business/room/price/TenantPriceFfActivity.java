/*
 * Shows a room's pricing by payment method as a list the user only views. initView binds the
 * views, attaches an empty adapter to the RecyclerView and then calls initData. initData reads the
 * room and business type from the intent, builds a fixed list of payment types and requests
 * pricing with pricingType 2. A reply with code "200" whose method list is non-empty fills the
 * list. A reply with no data or an empty list shows one blank row per payment type instead, and a
 * failed or rejected request only shows a toast.
 */
package com.velvorio.module_zz.business.room.price;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.AddTenantPriceFfAdapter;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.TenantAddPriceChildModel;
import com.velvorio.module_zz.model.TenantAddPriceModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TenantPriceFfActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;


    private RoundTextView ffPayTypeRt;
    private RoundLinearLayout ffPriceRl;
    private RoundLinearLayout ffYjPriceRl;
    private RecyclerView ffRv;
    private TextView ffRemark;
    private TextView ffContentTv;

    private String roomId;
    /**
     * Holds the data of the last accepted reply; it stays null until a reply with code "200"
     * arrives, and data.getData() may still leave it null.
     */
    private TenantAddPriceModel.DataDTO tenantAddPriceModel = null;
    private AddTenantPriceFfAdapter ffAdapter = null;
    private List<PayType> payTypeList = new ArrayList<>();
    private List<TenantAddPriceModel.ResultDTO.PricingListDTO> pricingList = new ArrayList<>();
    private int businessType;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_price_ff;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("查看定价");
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        ffPayTypeRt = (RoundTextView) findViewById(R.id.ff_pay_type_rt);
        ffPriceRl = (RoundLinearLayout) findViewById(R.id.ff_price_rl);
        ffYjPriceRl = (RoundLinearLayout) findViewById(R.id.ff_yj_price_rl);
        ffRv = (RecyclerView) findViewById(R.id.ff_rv);
        ffRemark = (TextView) findViewById(R.id.ff_remark);
        ffContentTv = (TextView) findViewById(R.id.ff_content_tv);

        // The adapter starts with an empty list, so nothing shows until a reply or the fallback
        // calls setList; setEnabled(false) is set before any rows exist.
        ffAdapter = new AddTenantPriceFfAdapter(R.layout.adapter_add_tenant_price_ff_item, new ArrayList<>());
        ffAdapter.setEnabled(false);
        ffRv.setLayoutManager(new LinearLayoutManager(this));
        ffRv.setAdapter(ffAdapter);

        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Runs at the end of initView, after ffAdapter, ffRv and ffRemark are bound, because the
     * request callback writes to all three.
     */
    private void initData() {
        roomId = getIntent().getStringExtra("roomId");
        // Falls back to 2 when the intent carries no businessType, and the value is sent unchanged
        // in the request.
        businessType = getIntent().getIntExtra("businessType",2);
        // The first argument matches the number of months named in each label, for example 3 for
        // the quarterly entry and 24 for the two-year entry; the third argument is false only for
        // the 24 entry.
        payTypeList.add(new PayType(1, "月付", true));
        payTypeList.add(new PayType(2, "二月付", true));
        payTypeList.add(new PayType(3, "季付", true));
        payTypeList.add(new PayType(4, "四月付", true));
        payTypeList.add(new PayType(6, "半年付", true));
        payTypeList.add(new PayType(12, "年付", true));
        payTypeList.add(new PayType(24, "两年付", false));
        getPricing();
    }

    /**
     * The query always asks for pricingType 2, while roomId and businessType come from the intent.
     */
    private void getPricing() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pricingType", "2", new boolean[0]);
        httpParams.put("roomId", roomId, new boolean[0]);
        httpParams.put("businessType", businessType, new boolean[0]);
        // Before and Finished open and close the progress dialog around the request, whatever its
        // outcome.
        HttpUtils.get(this, HttpUrlW.getPricing(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取房间定价 按付费方式定价= " + json);
                TenantAddPriceModel data = GsonUtils.parseFromJson(json, TenantAddPriceModel.class);
                // A null parse result and a code other than "200" both return after a toast,
                // without touching tenantAddPriceModel or the list, so the list stays empty.
                if (data == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(data.getCode())) {
                    ToasterUtils.show(data.getMessage());
                    return;
                }
                tenantAddPriceModel = data.getData();
                initGetPricing();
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

    /**
     * Uses the server's method list when it has at least one entry; a null model, a null list and
     * an empty list all go to the fallback rows.
     */
    private void initGetPricing() {
        if (tenantAddPriceModel != null) {
            if (tenantAddPriceModel.getMethodVO() != null && tenantAddPriceModel.getMethodVO().size() > 0) {
                ffAdapter.setList(tenantAddPriceModel.getMethodVO());
                ffRv.setVisibility(View.VISIBLE);
                ffRemark.setVisibility(View.GONE);
            } else {
                setFfPerson();
            }
        } else {
            setFfPerson();
        }
    }

    /**
     * Builds one row per payTypeList entry with only the payment method code and name set, so the
     * seven entries give seven rows, including the 24 entry whatever its third flag.
     */
    private void setFfPerson() {
        List<TenantAddPriceChildModel> list = new ArrayList<>();
        for (int i = 0; i < payTypeList.size(); i++) {
            TenantAddPriceChildModel childModel = new TenantAddPriceChildModel();
            childModel.setPaymentMethod(payTypeList.get(i).getType());
            childModel.setPaymentMethodName(payTypeList.get(i).getName());
            list.add(childModel);
        }
        ffAdapter.setList(list);

        ffRv.setVisibility(View.VISIBLE);
        ffRemark.setVisibility(View.GONE);
    }
}
