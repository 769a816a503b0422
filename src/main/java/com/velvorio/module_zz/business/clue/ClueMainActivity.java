/*
 * Hosts the clue screen: a two-tab pager holding the valid-clues list and the user's own clues,
 * plus back, add and search buttons. initView looks up the views, registers with EventBus and then
 * calls setTab, which builds the fragment list, binds it to the tab layout and styles the titles.
 * An EventBus event switches whether the pager can be swiped. The add button opens a bubble dialog
 * whose two options launch the add-house and private-setting screens. The EventBus registration
 * made in initView is released in onDestroy.
 */
package com.velvorio.module_zz.business.clue;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.dialog.BubbleAddClueDialog;
import com.velvorio.module_zz.business.clue.bean.EventNoScrollView;
import com.velvorio.module_zz.business.clue.fragment.ClueAllFragment;
import com.velvorio.module_zz.business.clue.fragment.ClueMyFragment;
import com.velvorio.view.NoScrollViewPager;
import com.velvorio.view.QuSlideTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线索
 */
public class ClueMainActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivAdd;
    private QuSlideTabLayout slideTablayout;
    private NoScrollViewPager vpList;
    /**
     * Titles are matched by index to mFragments, so both must keep the same order and length; the
     * tab listener loops over this array to restyle each title.
     */
    private String[] mTitles = {"有效线索", "我的"};
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_clue_main;
    }

    @Override
    protected void initView() {
        // EventBus rejects registering the same subscriber twice, so this check lets initView run
        // again without an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        slideTablayout = findViewById(R.id.slide_tablayout);
        ivAdd = findViewById(R.id.iv_add);
        slideTablayout.setTabPadding(getResources().getDimension(R.dimen.dp_3_0));
        slideTablayout.setIndicatorHeight(0);
        slideTablayout.setUnderlineHeight(0);
        vpList = findViewById(R.id.vp_list);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_add).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);

        setTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it changes the pager; the event's isScroll value is
     * passed unchanged to setNoScroll.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVewPage(EventNoScrollView event) {
        //设置页面是否可以滑动
        vpList.setNoScroll(event.isScroll);
    }

    /**
     * Called once from initView; a second call would append two more fragments to the same list.
     */
    public void setTab() {
        mFragments.add(ClueAllFragment.newInstance()); //有效线索
        mFragments.add(ClueMyFragment.newInstance()); //我的

        OnTabSelectListener listener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every title gets the same gravity, size and colour, and only bold differs: for
                // example, position 1 leaves title 0 plain and makes title 1 bold.
                for (int i = 0; i < mTitles.length; i++) {
                    TextView tabTitleView = slideTablayout.getTitleView(i);
                    tabTitleView.setGravity(Gravity.BOTTOM);
                    tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_18_0));
                    tabTitleView.setTextColor(Color.parseColor("#000000"));
                    tabTitleView.getPaint().setFakeBoldText(i == position);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        };

        slideTablayout.setOnTabSelectListener(listener);
        slideTablayout.setViewPager(vpList, mTitles, this, mFragments);
        slideTablayout.setCurrentTab(0);
        // Called directly so that the tab 0 title styling is applied when the screen first opens.
        listener.onTabSelect(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                showAddBubble();
                break;
            case R.id.iv_search:
                ClueSearchActivity.start(this);
                break;
        }
    }

    /**
     * 新增房源气泡框
     */
    public void showAddBubble() {
        // The dialog is anchored to the add icon; the result of setClickedView is cast back to
        // BubbleAddClueDialog to reach setClickListener.
        BubbleAddClueDialog dialog = (BubbleAddClueDialog) new BubbleAddClueDialog(this).setClickedView(ivAdd);
        // Each option only launches another screen, and the private-setting launch can still be
        // refused by that screen's own permission check.
        dialog.setClickListener(new BubbleAddClueDialog.OnClickCustomButtonListener() {
            @Override
            public void addHouse() {//添加房源
                ClueAddHouseActivity.start(ClueMainActivity.this);
            }

            @Override
            public void toSetUp() {//私盘设置
                PrivateHouseSettingActivity.start(ClueMainActivity.this);
            }
        });
        dialog.show();
    }

}
