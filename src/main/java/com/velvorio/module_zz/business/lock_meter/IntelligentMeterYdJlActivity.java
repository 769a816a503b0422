/*
 * Shows electricity consumption in two tabs, daily and monthly, each backed by an
 * IntelligentMeterDayJlFragment built from the same intent extras plus its tab title. The tab
 * strip and the ViewPager each listen to the other, so tapping a tab or swiping a page keeps both
 * on the same index.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用电记录界面
 */
public class IntelligentMeterYdJlActivity extends BaseActivity implements View.OnClickListener {
    //common start
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    //common end

    //自定义控件
    private QuOneCommonTabLayout tabLayout;
    private ViewPager vpList;

    //参数
    private int businessType;
    private String housingId;
    private String roomId;
    private String tenantsId;
    private String lockType;
    private int lockBrand; //3: Yd, 4: Fd

    //变量
    private String[] mTitles = {"每日电量", "月度电量"};
    private ArrayList<Fragment> mFragments;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_intelligent_meter_yd_jl;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("用电记录");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        tabLayout = findViewById(R.id.tab_layout);
        vpList = findViewById(R.id.vp_list);

        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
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

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String str : mTitles) {
            tabEntities.add(new QuTabEntity(str));
        }
        // The same titles back the adapter's page titles, keeping the pager and the tabs aligned.
        List<String> titles = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();

        // Both pages use one fragment class with identical parameters; only the final title
        // argument tells the fragment which period it shows.
        mFragments.add(IntelligentMeterDayJlFragment
                .newInstance(businessType, housingId, roomId, lockType, lockBrand, tenantsId, "每日电量"));

        mFragments.add(IntelligentMeterDayJlFragment
                .newInstance(businessType, housingId, roomId, lockType, lockBrand, tenantsId, "月度电量"));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        vpList.setAdapter(fragmentAdapter);
        tabLayout.setTabData(tabEntities);
        // Tab taps move the pager, and the page listener below moves the tab back in step.
        // Reselecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Only onPageSelected acts; it updates the tab highlight after a swipe so the strip
        // matches the visible page.
        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The screen opens on the daily tab, matching the pager's default first page.
        tabLayout.setCurrentTab(0);
    }

}
