/*
 * Shows performance lists in four swipeable pages, one per business kind, with a tab strip that
 * stays in sync with the pager both ways. Intent extras choose company (type 1) or personal (type
 * 2) fragments and a time parameter. They also supply a comma-separated select string whose second
 * field can preset the starting tab. initView builds the tabs before the pager, but the tab data
 * is applied later in a posted runnable, so the page-change callback must handle an empty tab
 * strip. Tab clicks move the pager, and page changes move the highlight to the tab that matches
 * the page.
 */
package com.velvorio.module_zz.business.landlord.yeji_list;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.FragmentPagerAdapter;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForCFFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForSDFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForSFFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForXYFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.gongsi.CorporatePerformanceForCFFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.gongsi.CorporatePerformanceForSDFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.gongsi.CorporatePerformanceForSFFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.gongsi.CorporatePerformanceForXYFragment;
import com.velvorio.tools.DisplayUtil;
import com.velvorio.view.tablayout.TabLayout;
import com.velvorio.view.tablayout.TabView;
import com.velvorio.view.tablayout.bean.Tab;
import com.velvorio.view.tablayout.interf.OnTabClickListener;

import java.util.ArrayList;
import java.util.List;

public class AchievementListActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager2 pager;
    private int type = 1;//1代表公司 2代表个人
    private int timeType = 1;//日期参数，传给各列表页
    private String jinrmr = "";//逗号分隔，第二段为 sf/cf/sd 时默认选中对应标签

    private PersonalPerformanceForSFFragment personalPerformanceForSFFragment;
    private PersonalPerformanceForCFFragment personalPerformanceForCFFragment;
    private PersonalPerformanceForSDFragment personalPerformanceForSDFragment;
    private PersonalPerformanceForXYFragment personalPerformanceForXYFragment;
    private CorporatePerformanceForSFFragment corporatePerformanceForSFFragment;
    private CorporatePerformanceForCFFragment corporatePerformanceForCFFragment;
    private CorporatePerformanceForSDFragment corporatePerformanceForSDFragment;
    private CorporatePerformanceForXYFragment corporatePerformanceForXYFragment;

    @Override
    protected void initView() {
        // type and timeType default to 1 when the extra is absent. select has no default and may
        // be null, which the tab preset code checks for.
        type = getIntent().getIntExtra("type", 1);
        timeType = getIntent().getIntExtra("timeType", 1);
        jinrmr = getIntent().getStringExtra("select");

        pager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabLayout);
        findViewById(R.id.iv_back).setOnClickListener(this);
        initTabLayout();
        initViewPager();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_achievement_more;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initTabLayout() {
        // Setting the pager page here also fires pageCallback, which moves the highlight, so tab
        // clicks need no highlight code of their own.
        tabLayout.setOnTabClickListener(new OnTabClickListener() {
            @Override
            public void onTabClick(Tab tab, int position) {    //点击滑动到指定position
                pager.setCurrentItem(position);
            }
        });
        // The four tabs share the same styling and differ only in their text. Their order,
        // positions 0 to 3, must match the fragment order in initViewPager (SF, CF, SD, XY), since
        // positions are used as page indexes in both directions.
        List<Tab> tabList = new ArrayList<>();
        Tab tab = new Tab();
        tab.setText("收房");
        tab.setBold(false);
        tab.setSelBold(true);
        tab.setTextSize(17);
        tab.setSelTextSize(20);
        tab.setSelTextColor(Color.parseColor("#000000"));
        tab.setTextColor(Color.parseColor("#000000"));
        tab.setTabInterval(DisplayUtil.dp2px(this, 20));
        tab.setPaddingLeftAndRight(DisplayUtil.dp2px(this, 10));
        tabList.add(tab);
        Tab tab1 = new Tab();
        tab1.setText("出房");
        tab1.setBold(false);
        tab1.setSelBold(true);
        tab1.setTextSize(17);
        tab1.setSelTextSize(20);
        tab1.setSelTextColor(Color.parseColor("#000000"));
        tab1.setTextColor(Color.parseColor("#000000"));
        tab1.setTabInterval(DisplayUtil.dp2px(this, 20));
        tab1.setPaddingLeftAndRight(DisplayUtil.dp2px(this, 10));
        tabList.add(tab1);
        Tab tab2 = new Tab();
        tab2.setText("收定");
        tab2.setBold(false);
        tab2.setSelBold(true);
        tab2.setTextSize(17);
        tab2.setSelTextSize(20);
        tab2.setSelTextColor(Color.parseColor("#000000"));
        tab2.setTextColor(Color.parseColor("#000000"));
        tab2.setTabInterval(DisplayUtil.dp2px(this, 20));
        tab2.setPaddingLeftAndRight(DisplayUtil.dp2px(this, 10));
        tabList.add(tab2);
        Tab tab3 = new Tab();
        tab3.setText("续约");
        tab3.setBold(false);
        tab3.setSelBold(true);
        tab3.setTextSize(17);
        tab3.setSelTextSize(20);
        tab3.setSelTextColor(Color.parseColor("#000000"));
        tab3.setTextColor(Color.parseColor("#000000"));
        tab3.setTabInterval(DisplayUtil.dp2px(this, 20));
        tab3.setPaddingLeftAndRight(DisplayUtil.dp2px(this, 10));
        tabList.add(tab3);
        // Runs later on the main thread, after initView has also built the pager. As a result, the
        // pager already has its adapter when setCurrentItem is called below.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setNewData(tabList);
                // A null select string, or one without a comma, leaves the default first page. For
                // example, "a,cf" splits into ["a", "cf"] and selects tab and page 1; "a,xy"
                // matches none of the branches below and changes nothing.
                if (jinrmr == null || jinrmr.split(",").length < 2) {
                    return;
                }
                if (jinrmr.split(",")[1].equals("cf")) {
                    // The tab strip's first child is a LinearLayout that holds one TabView per
                    // tab, so getChildAt(1) is the second tab. It is marked selected directly, and
                    // then the pager is moved to the same index.
                    TabView tab1 = (TabView) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(1);
                    tab1.select(true);
                    pager.setCurrentItem(1);
                } else if (jinrmr.split(",")[1].equals("sf")) {
                    TabView tab1 = (TabView) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0);
                    tab1.select(true);
                    pager.setCurrentItem(0);
                } else if (jinrmr.split(",")[1].equals("sd")) {
                    TabView tab1 = (TabView) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(2);
                    tab1.select(true);
                    pager.setCurrentItem(2);
                }
            }
        });

    }

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        // Any type other than 1 or 2 leaves the list empty, giving a pager with no pages. The
        // company SF, CF and SD fragments get the select string, while company XY and personal SD
        // and XY are created without it.
        if (type == 1) {
            list.add(corporatePerformanceForSFFragment = CorporatePerformanceForSFFragment.newInstance(type, timeType, jinrmr));
            list.add(corporatePerformanceForCFFragment = CorporatePerformanceForCFFragment.newInstance(type, timeType, jinrmr));
            list.add(corporatePerformanceForSDFragment = CorporatePerformanceForSDFragment.newInstance(type, timeType, jinrmr));
            list.add(corporatePerformanceForXYFragment = CorporatePerformanceForXYFragment.newInstance(type, timeType));
        } else if (type == 2) {
            list.add(personalPerformanceForSFFragment = PersonalPerformanceForSFFragment.newInstance(type, timeType, jinrmr));
            list.add(personalPerformanceForCFFragment = PersonalPerformanceForCFFragment.newInstance(type, timeType, jinrmr));
            list.add(personalPerformanceForSDFragment = PersonalPerformanceForSDFragment.newInstance(type, timeType));
            list.add(personalPerformanceForXYFragment = PersonalPerformanceForXYFragment.newInstance(type, timeType));
        }
        // The callback is registered only after the adapter is set, and onDestroy unregisters the
        // same instance.
        pager.setAdapter(new FragmentPagerAdapter(this, list));
        pager.registerOnPageChangeCallback(pageCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pager.unregisterOnPageChangeCallback(pageCallback);
    }

    /**
     * Field initialisers run when the activity object is constructed, before initView, so this
     * callback is non-null by the time initViewPager registers it.
     */
    ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The tab strip may still be empty if a page is selected before the posted runnable
            // calls setNewData, and in that case highlighting is skipped. Once the strip is
            // filled, this code expects exactly four tabs: it clears all of them and then selects
            // the tab at the page position, so page 2 selects the third tab.
            if (((ViewGroup) tabLayout.getChildAt(0)).getChildCount() > 0) {

                TabView tab = (TabView) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0);
                TabView tab1 = (TabView) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(1);
                TabView tab2 = (TabView) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(2);
                TabView tab3 = (TabView) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(3);

                tab.select(false);
                tab1.select(false);
                tab2.select(false);
                tab3.select(false);

                TabView tabSelect = (TabView) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(position);
                tabSelect.select(true);
            }
        }
    };
}
