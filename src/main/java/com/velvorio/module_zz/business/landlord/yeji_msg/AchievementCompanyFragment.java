/*
 * Shows company performance as two pages, an overview page and a detail page, under a tab strip.
 * newInstance stores type, time and select in fields. initView later reads those fields to build
 * AchievementOverviewFragment from type and time, and AchievementMoreFragment from type and
 * select. Two listeners keep the tab layout and the ViewPager in step, and select decides which
 * page is shown first.
 */
package com.velvorio.module_zz.business.landlord.yeji_msg;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 公司业绩
 */
public class AchievementCompanyFragment extends BaseFragment implements View.OnClickListener {
    private QuOneCommonTabLayout tabLayout;
    private ViewPager vpList;
    private String mTitles[] = new String[]{"业绩概况", "业绩详情"};
    private ArrayList<Fragment> mFragments;
    private int type;
    private int time;
    private String select = "";

    /**
     * Must run before initView, because setTab reads these fields when it creates the child
     * fragments.
     */
    public void setTime(int type, int time, String select) {
        this.type = type;
        this.time = time;
        this.select = select;
    }

    public static AchievementCompanyFragment newInstance(int type, int time, String select) {
        AchievementCompanyFragment fragment = new AchievementCompanyFragment();
        fragment.setTime(type, time, select);
        return fragment;
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        vpList = findViewById(R.id.vp_list);

        initData();
    }

    private void initData() {
        setTab();
    }

    /**
     * 设置tab等相关
     */
    private void setTab() {
        // The list order matches mTitles: index 0 is the overview page and index 1 is the detail
        // page.
        mFragments = new ArrayList<>();
        mFragments.add(AchievementOverviewFragment.newInstance(type, time));
        mFragments.add(AchievementMoreFragment.newInstance(type, select));
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String mTitle : mTitles) {
            tabEntities.add(new QuTabEntity(mTitle));
        }
        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than the activity.
        vpList.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, Arrays.asList(mTitles)));
        tabLayout.setTabData(tabEntities);
        //切换ViewPager
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab click moves the pager to the same index.
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //切换tab
        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe or any other page change moves the tab highlight to match, so both
                // widgets always show the same index.
                tabLayout.setCurrentTab(position);
            }
        });
       // select may have two comma-separated parts. When the second part is "sd", the
       // fragment opens on the detail page, otherwise (or when it is missing) on the overview. For example, "by,sd" opens
       // page 1.
       String[] selectParts = select.split(",");
       // An empty select splits into one part, [""], so it opens the overview on page 0. The value
       // "by,sf" also opens page 0, because its second part is not "sd".
       if (selectParts.length > 1 && selectParts[1].equals("sd")) {
            tabLayout.setCurrentTab(1);
            vpList.setCurrentItem(1);
        } else {
            tabLayout.setCurrentTab(0);
            vpList.setCurrentItem(0);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievement_company;
    }

    @Override
    public void onClick(View v) {

    }

}
