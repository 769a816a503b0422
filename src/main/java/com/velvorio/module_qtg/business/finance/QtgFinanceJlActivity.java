/*
 * Shows a screen with one tab that holds a QtgFinanceJlFragment for the housing, room and business
 * type passed in the launching Intent. initView reads those extras, finds the views and then calls
 * setTab, which builds the fragment and binds it to the ViewPager through QuSlideTabLayout. The
 * tab listener restyles every title so that the selected one is larger and bold. setTab calls it
 * once by hand so the first tab is styled before the user selects anything.
 */
package com.velvorio.module_qtg.business.finance;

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
import com.velvorio.module_qtg.business.finance.fragment.QtgFinanceJlFragment;
import com.velvorio.tools.FinancialAnalysisExplainActivity;
import com.velvorio.view.QuSlideTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class QtgFinanceJlActivity extends BaseActivity implements View.OnClickListener {

    private QuSlideTabLayout slideTablayout;
    private ViewPager vpList;
    private String roomId;
    private String housingId;
    private int businessType;
    private ImageView iv_right_help;
    /**
     * Its length sets the tab count and bounds the restyling loop, while setTab adds exactly one
     * fragment, so any new title needs a matching fragment added there.
     */
    private final String[] mTitles = {"财务流水"};
    private final ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    public int getLayoutResource() {
        return R.layout.activity_finance_jl;
    }

    @Override
    protected void initView() {
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        // Falls back to 0 when the extra is absent.
        businessType = getIntent().getIntExtra("businessType",0);
        iv_right_help = findViewById(R.id.iv_right_help);
        slideTablayout=findViewById(R.id.slide_tablayout);
        slideTablayout.setTabPadding(getResources().getDimension(R.dimen.dp_3_0));
        // Zero indicator and underline heights hide both, so only text size and weight mark the
        // selected tab.
        slideTablayout.setIndicatorHeight(0);
        slideTablayout.setUnderlineHeight(0);
        vpList=findViewById(R.id.vp_list);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Runs last because it uses the extras and views read above.
        setTab();
    }

    public void setTab() {


        mFragments.add(QtgFinanceJlFragment.newInstance(housingId, roomId, businessType));

        OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                for (int i = 0; i < mTitles.length; i++) {
                    TextView titleView = slideTablayout.getTitleView(i);
                    titleView.setGravity(Gravity.BOTTOM);
                    // getDimension already returns pixels, so the size is applied in
                    // COMPLEX_UNIT_PX; the selected title uses the dp_19_0 dimension and the
                    // others use dp_15_0.
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == i ? getResources().getDimension(R.dimen.dp_19_0) : getResources().getDimension(R.dimen.dp_15_0));
                    titleView.setTextColor(Color.parseColor("#000000"));
                    // Fake bold is switched on only for the selected index and off for every other
                    // title, so the previous selection loses its bold.
                    titleView.getPaint().setFakeBoldText(position == i);
                }

            }

            @Override
            public void onTabReselect(int position) {
            }
        };
        slideTablayout.setOnTabSelectListener(onTabSelectListener);
        slideTablayout.setViewPager(vpList, mTitles, this, mFragments);
        slideTablayout.setCurrentTab(0);
        // Calling the listener directly styles the first tab whether or not setCurrentTab notifies
        // listeners.
        onTabSelectListener.onTabSelect(0);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_right_help) {
            startActivity(new Intent(mContext, FinancialAnalysisExplainActivity.class));
        }

    }

}
