/*
 * Shows the performance screen as a tab strip over a view pager. It reads time, select and
 * msgContent from the launching intent, builds one AchievementMyFragment from time and select, and
 * binds it with the title array to QuSlideTabLayout. The tab-select listener restyles every title
 * on each selection, so the title array and the fragment list must have the same length. The back
 * button closes the screen.
 */
package com.velvorio.module_zz.business.landlord.yeji_msg;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.view.QuSlideTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 业绩activity
 */
public class AchievementActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private QuSlideTabLayout slideTablayout;
    private ImageView ivSearch;
    private ImageView ivAdd;
    private ViewPager vpList;
    /**
     * Holds the tab titles. The selection listener walks this array by index, so its length must
     * match the number of fragments added in setTab.
     */
    private String[] mTitles = new String[]{"我的业绩"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int time;
    private String select = "";
    private String msgContent = "";

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        slideTablayout = findViewById(R.id.slide_tablayout);
        ivSearch = findViewById(R.id.iv_search);
        ivAdd = findViewById(R.id.iv_add);
        vpList = findViewById(R.id.vp_list);
        initData();
    }

    private void initData() {

        // Missing extras give time 0 and null for select and msgContent. setTab tests whether
        // msgContent is null.
        time = getIntent().getIntExtra("time", 0);
        select = getIntent().getStringExtra("select");
        msgContent = getIntent().getStringExtra("msgContent");
        slideTablayout.setTabPadding(getResources().getDimension(R.dimen.dp_3_0));
        slideTablayout.setIndicatorHeight(0);
        //不显示下划线
        slideTablayout.setUnderlineHeight(0);
        setTab();

        setOnclickListeners(this,ivBack);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Every branch ends with the same single title, which keeps one title for the one fragment
     * added below.
     */
    private void setTab() {
        if (msgContent != null) {
            mTitles = new String[]{"我的业绩"};
        } else {
            if (!checkPermission("|app_company_report|")) {
                mTitles = new String[]{"我的业绩"};
            }
        }
        mFragments.add(AchievementMyFragment.newInstance(2, time, select));
        OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                for (int i = 0; i < mTitles.length; i++) {
                    TextView titleView = slideTablayout.getTitleView(i);
                    titleView.setGravity(Gravity.BOTTOM);
                    // The selected title uses the dp_18_0 dimension, bold and opaque black. The
                    // other titles use dp_16_0, not bold, in a translucent black.
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == position ? getResources().getDimension(R.dimen.dp_18_0) : getResources().getDimension(R.dimen.dp_16_0));
                    titleView.setTextColor(Color.parseColor(i == position ? "#000000" : "#E6000000"));
                    titleView.getPaint().setFakeBoldText(i == position);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        };
        slideTablayout.setOnTabSelectListener(onTabSelectListener);
        slideTablayout.setViewPager(vpList, mTitles, this, mFragments);
        slideTablayout.setCurrentTab(0);
        // Called directly so the first title gets the selected style as soon as the strip is
        // bound.
        onTabSelectListener.onTabSelect(0);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_achievement;
    }

}
