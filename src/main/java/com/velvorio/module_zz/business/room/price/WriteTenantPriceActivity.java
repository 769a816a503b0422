/*
 * Screen for editing a room's pricing across three tabs: unified pricing, pricing by payment
 * method and batch adjustment. initView reads pricingType (default 1) and roomId from the intent,
 * then chains two requests. The first asks for pricingType 2, and only on its success does the
 * second ask for pricingType 1; both send businessType "2". setTab runs only after the second
 * reply is accepted. It builds the three fragments from both replies and picks the starting tab
 * from pricingType, so a failure in either request leaves the screen without tabs. endActivity
 * closes the screen and posts the given event on the default EventBus.
 */
package com.velvorio.module_zz.business.room.price;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.AddTenantPriceListener;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.listeners.NewTabLisener;
import com.velvorio.module_all.listeners.AddTenantPriceActivityController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TenantAddPriceModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.QuCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑定价
 */
public class WriteTenantPriceActivity extends BaseActivity implements AddTenantPriceActivityController, AddTenantPriceListener {


    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private QuCommonTabLayout tabLayout;
    /**
     * Title order must match the fragment order in setTab and the imageViews order, because
     * loadTab uses the same position to index both; a fourth title without a fourth marker image
     * would throw in imageViews.get.
     */
    private String[] mTitles = {"统一定价", "按付费方式定价", "批量调价"};
    private ImageView ivSelect1;
    private ImageView ivSelect2;
    private ImageView ivSelect3;
    private FrameLayout fr;
    private List<ImageView> imageViews;
    /**
     * Only chooses the starting tab and is passed to the first two fragments; the requests always
     * use fixed pricingType values.
     */
    private int pricingType;
    private String roomId;

    /**
     * Reply for pricingType 2; it feeds the payment-method tab and the batch tab.
     */
    private TenantAddPriceModel.DataDTO dataDTO = null;
    /**
     * Reply for pricingType 1; it feeds only the unified tab.
     */
    private TenantAddPriceModel.DataDTO dataDTOOne = null;
    private ArrayList<Fragment> mFragments;

    @Override
    public int getLayoutResource() {
        // 加载布局
        return R.layout.activity_wirte_tenant_price;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("编辑定价");
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        tabLayout = (QuCommonTabLayout) findViewById(R.id.tab_layout);
        ivSelect1 = (ImageView) findViewById(R.id.iv_select_1);
        ivSelect2 = (ImageView) findViewById(R.id.iv_select_2);
        ivSelect3 = (ImageView) findViewById(R.id.iv_select_3);
        fr = (FrameLayout) findViewById(R.id.fr);

        pricingType = getIntent().getIntExtra("pricingType", 1);
        roomId = getIntent().getStringExtra("roomId");

        // Markers are added in tab order, so index 0 to 2 lines up with tab positions 0 to 2.
        imageViews = new ArrayList<>();
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);
        imageViews.add(ivSelect3);
        tabLayout.setCancelActionListener(cancelActionListener);
        getPricing();
    }


    /**
     * Returns false for every position.
     */
    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int position) {


            return false;
        }
    };

    /**
     * Calling this again reruns both requests and, on success, rebuilds all tabs and fragments.
     */
    @Override
    public void getPricing() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pricingType", "2", new boolean[0]);
        httpParams.put("roomId", roomId, new boolean[0]);
        httpParams.put("businessType", "2", new boolean[0]);
        HttpUtils.get(this, HttpUrlW.getPricing(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取房间定价 按付费方式定价= " + json);
                TenantAddPriceModel data = GsonUtils.parseFromJson(json, TenantAddPriceModel.class);
                if (data == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(data.getCode())) {
                    ToasterUtils.show(data.getMessage());
                    return;
                }

                dataDTO = data.getData();

                // Starting the second request here makes it depend on the first succeeding.
                getPricingOne();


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

    private void getPricingOne() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pricingType", "1", new boolean[0]);
        httpParams.put("roomId", roomId, new boolean[0]);
        httpParams.put("businessType", "2", new boolean[0]);
        HttpUtils.get(this, HttpUrlW.getPricing(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取房间定价  统一定价= " + json);
                TenantAddPriceModel data = GsonUtils.parseFromJson(json, TenantAddPriceModel.class);
                if (data == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(data.getCode())) {
                    ToasterUtils.show(data.getMessage());
                    return;
                }

                dataDTOOne = data.getData();

                // By this point both dataDTO and dataDTOOne are set from accepted replies, though
                // either may be null if its reply carried no data.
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
        // loadTab styles each tab: the current one gets a coloured background, white text and a
        // visible marker, and the others get a white background, coloured text and an INVISIBLE
        // marker, which keeps their layout space.
        tabLayout.setNewTabLisener(new NewTabLisener() {
            @Override
            public View newTab(int position, Context context) {
                View view = View.inflate(context, R.layout.tab_add_landlord_item, null);
                return view;
            }

            @Override
            public void loadTab(int position, View view) {
                TextView tvTitle = view.findViewById(R.id.tv_title);

                tvTitle.setText(tabLayout.getmTabEntitys().get(position).getTabTitle());
                if (tabLayout.getCurrentTab() == position) {
                    imageViews.get(position).setVisibility(View.VISIBLE);
                    tvTitle.setBackgroundColor(Color.parseColor("#3665C0"));
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    imageViews.get(position).setVisibility(View.INVISIBLE);
                    tvTitle.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvTitle.setTextColor(Color.parseColor("#3665C0"));

                }
            }
        });
        // A new list is built on each call, and its order must follow mTitles; the batch tab gets
        // the pricingType 2 data and no pricingType.
        mFragments = new ArrayList<>();
        // 统一定价
        mFragments.add(AddTenantPriceTyFragment.newInstance(dataDTOOne, pricingType, this));
        // 按付费方式定价
        mFragments.add(AddTenantPriceFfFragment.newInstance(dataDTO,pricingType,  this));
        // 批量调价
        mFragments.add(AddTenantPricePlFragment.newInstance(dataDTO, this));
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String s : mTitles) {
            tabEntities.add(new QuTabEntity(s));
        }

        // The tab data has to be set before setCurrentTab is called, since selection needs the
        // tabs to exist.
        tabLayout.setTabData(tabEntities, this, R.id.fr, mFragments);
        // Value 1 opens tab 0 and value 2 opens tab 1; any other value leaves the tab that
        // setTabData selected.
        if (pricingType == 1) {
            onTenantTyReady();  // 统一定价
        } else if (pricingType == 2) {
            onTenantFfReady();
        }
    }

    /**
     * These three methods only switch tabs by index and are reachable through the listener that is
     * passed to each fragment as this.
     */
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
        tabLayout.setCurrentTab(2);
    }

    /**
     * finish() only requests closing, so the event posted after it still reaches the subscribers
     * that are registered at that point.
     */
    @Override
    public void endActivity(EventBusModel eventBusModel) {
        finish();
        EventBus.getDefault().post(eventBusModel);

    }

}
