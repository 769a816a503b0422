/*
 * Adds pricing for a room. initView reads pricingType and roomId from the launching intent and
 * calls getPricing, which fetches any existing pricing from the server. After a successful
 * response, setTab builds two tab fragments, unified and per-payment-method, gives both the
 * fetched data and this activity as their listener, and selects the tab that matches pricingType.
 * When a fragment finishes saving it calls endActivity, which closes the screen and posts the
 * fragment's result on the default EventBus.
 */
package com.velvorio.module_zz.business.room.price;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.AddTenantPriceListener;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.module_all.listeners.AddTenantPriceActivityController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TenantAddPriceModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddTenantPriceActivity extends BaseActivity implements AddTenantPriceActivityController, AddTenantPriceListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private QuOneCommonTabLayout tabLayout;
    private String[] mTitles = {"统一定价", "按付费方式定价"};
    private ImageView ivSelect1, ivSelect2;
    private List<ImageView> imageViews;
    private FrameLayout fr;
    private ArrayList<Fragment> mFragments;
    private int pricingType;
    private String roomId;
    private TenantAddPriceModel.DataDTO dataDTO = null;


    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加定价");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        tabLayout = findViewById(R.id.tab_layout);
        ivSelect1 = findViewById(R.id.iv_select_1);
        ivSelect2 = findViewById(R.id.iv_select_2);
        fr = findViewById(R.id.fr);

        // A pricing type of 0 falls back to unified pricing
        pricingType = getIntent().getIntExtra("pricingType", 1);
        // The default of 1 also covers a missing extra. Values other than 1 and 2 still go into
        // the request, but setTab selects no tab for them.
        if (pricingType == 0) pricingType = 1;
        roomId = getIntent().getStringExtra("roomId");


        imageViews = new ArrayList<>();
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);

        // The fetch starts only after every view is bound, because a successful response goes
        // straight into setTab, which uses tabLayout.
        tabLayout.setCancelActionListener(cancelActionListener);
        getPricing();
    }

    /**
     * Answers false for every id, so the tab layout is never told that a tab is a cancel action.
     */
    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int id) {
            return false;
        }
    };


    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_tenant_price;
    }

    @Override
    public void getPricing() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pricingType", pricingType);
        httpParams.put("roomId", roomId);
        httpParams.put("businessType", "2");
        HttpUtils.get(AddTenantPriceActivity.this, HttpUrlW.getPricing(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resultString) {
                Logger.d("获取房间定价 = " + resultString);
                TenantAddPriceModel tenantAddPriceModel = GsonUtils.parseFromJson(resultString, TenantAddPriceModel.class);
                if (tenantAddPriceModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(tenantAddPriceModel.getCode())) {
                    ToasterUtils.show(tenantAddPriceModel.getMessage());
                    return;
                }
                // This can still be null if the response carried no data. The fragments take it as
                // it is.
                dataDTO = tenantAddPriceModel.getData();
                setTab();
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


    @Override
    public void setTab() {
        // The fragment order must match mTitles: index 0 is unified pricing and index 1 is
        // per-payment-method pricing. onTenantTyReady and onTenantFfReady select tabs by those
        // indices.
        mFragments = new ArrayList<>();
        mFragments.add(AddTenantPriceTyFragment.newInstance(dataDTO, pricingType, this));
        mFragments.add(AddTenantPriceFfFragment.newInstance(dataDTO, pricingType, this));

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new QuTabEntity(mTitles[i]));
        }
        tabLayout.setTabData(mTabEntities, this, R.id.fr, mFragments);
        // The tab is selected only after setTabData, so the index refers to the fragments just
        // attached.
        if (pricingType == 1) {
            onTenantTyReady();
        } else if (pricingType == 2) {
            onTenantFfReady();
        }
    }

    @Override
    public void onTenantTyReady() {
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onTenantFfReady() {
        tabLayout.setCurrentTab(1);
    }

    @Override
    public void onTenantPlReady() {
    }

    @Override
    public void endActivity(EventBusModel eventBusModel) {
        finish();
        EventBus.getDefault().post(eventBusModel);
    }

}
