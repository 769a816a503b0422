/*
 * Hosts three record tabs for one lock (password, unlock and operation records) in a ViewPager
 * whose pages are built from the same query keys. The keys arrive through newInstance and
 * setListLandRoom as plain fields. They are written to the saved state in onSaveInstanceState,
 * read back in onCreate, and passed by initData to each child's newInstance. Tab taps and page
 * swipes update each other, so the strip and the pager show the same index.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.IntelligentTabListener;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntelligentLockJlOuterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Titles in tab order; index i here matches index i of mFragments as built in initData, so
     * both lists must change together.
     */
    private String[] mTitles = {"密码记录", "开锁记录", "操作记录"};
    private ArrayList<Fragment> mFragments;
    private QuOneCommonTabLayout tabLayout;
    private ViewPager vpList;

    private int businessType;
    private String housingId;
    private String roomId;
    private int lockType;
    /**
     * tenantsId, msgResult, door and title go only to the password tab; the other two tabs get the
     * five shared keys.
     */
    private String tenantsId;
    private int lockBrand;
    private String msgResult;
    private int door;
    private String title;
    private IntelligentTabListener tabListener;

    /**
     * Bundle keys for the saved state; onSaveInstanceState and onCreate must use the same key for
     * each field.
     */
    private static final String KEY_BUSINESS_TYPE = "businessType";
    private static final String KEY_HOUSING_ID = "housingId";
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_LOCK_TYPE = "lockType";
    private static final String KEY_TENANTS_ID = "tenantsId";
    private static final String KEY_LOCK_BRAND = "lockBrand";
    private static final String KEY_MSG_RESULT = "msgResult";
    private static final String KEY_DOOR = "door";
    private static final String KEY_TITLE = "title";

    public void setListLandRoom(int businessType, String housingId, String roomId, int lockType,
                                String tenantsId, int lockBrand, IntelligentTabListener tabListener,
                                String msgResult, int door, String title) {
        this.businessType = businessType;
        this.housingId = housingId;
        this.roomId = roomId;
        this.lockType = lockType;
        this.tenantsId = tenantsId;
        this.lockBrand = lockBrand;
        this.tabListener = tabListener;
        this.msgResult = msgResult;
        this.door = door;
        this.title = title;
    }

    /**
     * Sets the fields only and leaves the arguments unset; the saved-state round trip through
     * onSaveInstanceState and onCreate carries the keys across recreation instead.
     */
    public static IntelligentLockJlOuterFragment newInstance(int businessType, String housingId, String roomId,
                                                             int lockType, String tenantsId, int lockBrand, IntelligentTabListener tabListener,
                                                             String msgResult, int door, String title) {
        IntelligentLockJlOuterFragment intelligentLockFragment = new IntelligentLockJlOuterFragment();
        intelligentLockFragment.setListLandRoom(businessType, housingId, roomId, lockType, tenantsId, lockBrand, tabListener, msgResult, door, title);
        return intelligentLockFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; a fresh one keeps the values that
        // setListLandRoom already assigned.
        if (savedInstanceState != null) {
            businessType = savedInstanceState.getInt(KEY_BUSINESS_TYPE);
            housingId = savedInstanceState.getString(KEY_HOUSING_ID);
            roomId = savedInstanceState.getString(KEY_ROOM_ID);
            lockType = savedInstanceState.getInt(KEY_LOCK_TYPE);
            tenantsId = savedInstanceState.getString(KEY_TENANTS_ID);
            lockBrand = savedInstanceState.getInt(KEY_LOCK_BRAND);
            msgResult = savedInstanceState.getString(KEY_MSG_RESULT);
            door = savedInstanceState.getInt(KEY_DOOR);
            title = savedInstanceState.getString(KEY_TITLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_BUSINESS_TYPE, businessType);
        outState.putString(KEY_HOUSING_ID, housingId);
        outState.putString(KEY_ROOM_ID, roomId);
        outState.putInt(KEY_LOCK_TYPE, lockType);
        outState.putString(KEY_TENANTS_ID, tenantsId);
        outState.putInt(KEY_LOCK_BRAND, lockBrand);
        outState.putString(KEY_MSG_RESULT, msgResult);
        outState.putInt(KEY_DOOR, door);
        outState.putString(KEY_TITLE, title);
    }

    @Override
    protected void initView() {
        tabLayout = (QuOneCommonTabLayout) findViewById(R.id.tab_layout);
        vpList = (ViewPager) findViewById(R.id.vp_list);

        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligent_lock_jl;
    }

    @Override
    public void onClick(View v) {

    }

    private void initData() {
        setOnclickListeners(this);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String str : mTitles) {
            tabEntities.add(new QuTabEntity(str));
        }

        List<String> mtitles = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();
        // Each child is built with the key values current at this call, so the keys must already
        // be set or restored when initData runs.
        mFragments.add(IntelligentLockJlPasswordFragment.newInstance(businessType, housingId, roomId, lockType, tenantsId, lockBrand, msgResult, door, title));
        mFragments.add(IntelligentLockJlOpenLockFragment.newInstance(businessType, housingId, roomId, lockType, lockBrand));
        mFragments.add(IntelligentLockJlOperationFragment.newInstance(businessType, housingId, roomId, lockType, lockBrand));

        // Pages are managed by this fragment's child fragment manager, and the title list is
        // passed in the same order as the fragments.
        vpList.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mtitles));
        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // A tap first reports the index to tabListener, then moves the pager to the same page.
            @Override
            public void onTabSelect(int position) {
                // tabListener is not kept across recreation, so it may be null here.
                if (tabListener != null) {
                    tabListener.tabListener(position);
                }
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
                // A swipe moves the tab indicator to the page just selected, keeping the two in
                // step.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the password tab at index 0.
        tabLayout.setCurrentTab(0);
    }
}
