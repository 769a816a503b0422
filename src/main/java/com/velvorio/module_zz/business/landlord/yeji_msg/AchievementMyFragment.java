/*
 * Hosts one AchievementMoreFragment, built from type and select, in a pager under a tab layout
 * with a single title. Tab selection and page changes each move the other, and the second comma
 * part of select picks the starting tab.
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
 * 业绩信息
 */
public class AchievementMyFragment extends BaseFragment implements View.OnClickListener {

    private QuOneCommonTabLayout tabLayout;
    private ViewPager vpList;
    private String[] mTitles = {"业绩详情"};    //Fragment标题
    private ArrayList<Fragment> mFragments;
    /**
     * Filled by newInstance through setTime; only type and select are passed on to the child page.
     */
    private int type, time;
    private String select = "";

    public void setTime(int type, int time, String select) {
        this.type = type;
        this.time = time;
        this.select = select;
    }

    /**
     * 实例化
     */
    public static AchievementMyFragment newInstance(int type, int time, String select) {
        AchievementMyFragment fragment = new AchievementMyFragment();
        fragment.setTime(type, time, select);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievement_company;
    }

    @Override
    protected void initView() {
        tabLayout = (QuOneCommonTabLayout) findViewById(R.id.tab_layout);
        vpList = (ViewPager) findViewById(R.id.vp_list);
        initData();
    }

    private void initData() {
        setTab();
    }

    private void setTab() {
        // A new child page is created on each setTab call with the current type and select.
        mFragments = new ArrayList<>();
        mFragments.add(AchievementMoreFragment.newInstance(type, select));

        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String mTitle : mTitles) {
            list.add(new QuTabEntity(mTitle));
        }
        // 设置adapter
        vpList.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, Arrays.asList(mTitles)));
        tabLayout.setTabData(list);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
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
        // The second comma part of select is read only when it exists; the tab index stays within the tab count.
        String[] selectParts = select.split(",");
        if (selectParts.length > 1 && selectParts[1].equals("sd")) {
            // With one title, list.size() - 1 is 0, so min(1, 0) selects tab 0 even when the
            // second part is sd.
            tabLayout.setCurrentTab(Math.min(1, list.size() - 1));
        } else {
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    public void onClick(View v) {

    }


}
