/*
 * Shows a two-page financial analysis screen. initView looks up the header and tab views, removes
 * the tab indicator and underline, wires the back and help icons, and then calls setTab. setTab
 * fills mFragments in the same order as mTitles and hands the pager, titles and fragments to the
 * tab layout. It also restyles every title whenever a tab is selected. The back icon closes the
 * screen and the help icon opens an explanation screen.
 */
package com.velvorio.module_zz.business.room.analysis.financial;

import android.content.Intent;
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
import com.velvorio.module_zz.business.room.analysis.financial.fragment.FlowAnalysisFragment;
import com.velvorio.module_zz.business.room.analysis.financial.fragment.RevenueAnalysisFragment;
import com.velvorio.tools.FinancialAnalysisExplainActivity;
import com.velvorio.view.QuSlideTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 财务分析:流水分析与收益分析两个标签页
 */
public class FinancialAnalysisActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Title order must match the order of fragments added in setTab: index 0 pairs with
     * FlowAnalysisFragment and index 1 with RevenueAnalysisFragment.
     */
    private String mTitles[] = {
            "流水分析",
            "收益分析",
    };
    /**
     * Pages for the pager, one per title, filled in setTab before the list is passed to the tab
     * layout.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ImageView iv_right_help;
    private QuSlideTabLayout slideTablayout;
    private ViewPager vpList;

    @Override
    protected void initView() {
        iv_right_help = findViewById(R.id.iv_right_help);
        slideTablayout = findViewById(R.id.slide_tablayout);
        //设置tab之间的间距
        slideTablayout.setTabPadding(getResources().getDimension(R.dimen.dp_3_0));
        //设置tab底部下滑线的高度
        slideTablayout.setIndicatorHeight(0.0f);
        slideTablayout.setUnderlineHeight(0.0f);
        vpList = findViewById(R.id.vp_list);
        // Both header icons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_right_help).setOnClickListener(this);
        // Runs last because setTab needs slideTablayout and vpList to be assigned already.
        setTab();
    }


    public void setTab() {
        mFragments.add(FlowAnalysisFragment.newInstance());
        mFragments.add(RevenueAnalysisFragment.newInstance());
        OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every title is restyled, not just the new one, so the previously selected tab
                // returns to the small, regular style. For position 1, title 0 gets dp_15_0
                // without bold and title 1 gets dp_19_0 with fake bold.
                for (int i = 0; i < mTitles.length; i++) {
                    TextView titleView = slideTablayout.getTitleView(i);
                    titleView.setGravity(Gravity.BOTTOM);
                    // getDimension returns pixels, so COMPLEX_UNIT_PX keeps the size from being
                    // scaled a second time.
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(i == position ? R.dimen.dp_19_0 : R.dimen.dp_15_0));
                    titleView.setTextColor(Color.parseColor("#000000"));
                    titleView.getPaint().setFakeBoldText(i == position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
        slideTablayout.setOnTabSelectListener(tabSelectListener);
        slideTablayout.setViewPager(vpList, mTitles, this, mFragments);
        slideTablayout.setCurrentTab(0);
        // Calling the listener directly styles the titles for the first tab at start-up, without
        // depending on the tab layout to report the initial selection.
        tabSelectListener.onTabSelect(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_help:
                //说明
                startActivity(new Intent(mContext, FinancialAnalysisExplainActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_financial_analysis;
    }


}
