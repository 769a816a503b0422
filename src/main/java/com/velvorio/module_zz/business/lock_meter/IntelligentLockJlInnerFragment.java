/*
 * Shows three record lists for one lock, one per tab, in a ViewPager under a tab bar that stays in
 * step with it. newInstance stores the lock and room values in fields and in the arguments Bundle.
 * initView reads them back from the Bundle and then calls initData, which builds the three child
 * fragments and joins the tab bar and pager in both directions. Only the first child gets
 * tenantsId, msgResult, door and title.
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

public class IntelligentLockJlInnerFragment extends BaseFragment implements View.OnClickListener {
    private QuOneCommonTabLayout tabLayout;
    private ViewPager vpList;
    /**
     * The order of these titles must match the order of fragments added in initData, because tab
     * position and pager position are used as the same index.
     */
    private String[] mTitles = {"密码记录", "开锁记录", "操作记录"};
    private ArrayList<Fragment> mFragments;
    private int businessType;
    private String housingId;
    private String roomId;
    private int lockType;
    private String tenantsId;
    private int lockBrand;
    private IntelligentTabListener tabListener;
    private String msgResult;
    private int door;
    private String title;

    /**
     * Plain setter. newInstance also keeps the values, but not the listener, in the arguments
     * Bundle, so initView restores them if the system recreates the fragment.
     */
    public void setListLandRoom(int businessType, String housingId, String roomId, int lockType, String tenantsId, int lockBrand, IntelligentTabListener tabListener, String msgResult,int door,String title) {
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
     * Use this factory rather than the constructor, so the values also go into the arguments
     * Bundle that the system keeps when it recreates the fragment.
     */
    public static IntelligentLockJlInnerFragment newInstance(int businessType, String housingId, String roomId, int lockType, String tenantsId, int lockBrand, IntelligentTabListener tabListener, String msgResult,int door,String title) {
        IntelligentLockJlInnerFragment mFragment = new IntelligentLockJlInnerFragment();
        mFragment.setListLandRoom(businessType, housingId, roomId, lockType, tenantsId, lockBrand, tabListener, msgResult,door,title);
        Bundle args = new Bundle();
        args.putInt("businessType", businessType);
        args.putString("housingId", housingId);
        args.putString("roomId", roomId);
        args.putInt("lockType", lockType);
        args.putString("tenantsId", tenantsId);
        args.putInt("lockBrand", lockBrand);
        args.putString("msgResult", msgResult);
        args.putInt("door", door);
        args.putString("title", title);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected void initView() {
        tabLayout = (QuOneCommonTabLayout) findViewById(R.id.tab_layout);
        vpList = (ViewPager) findViewById(R.id.vp_list);
        // Bundle values overwrite whatever setListLandRoom put in the fields. On first creation
        // they are the same values. A missing key reads as 0 for the ints and null for the
        // Strings.
        Bundle args = getArguments();
        if (args != null) {
            businessType = args.getInt("businessType");
            housingId = args.getString("housingId");
            roomId = args.getString("roomId");
            lockType = args.getInt("lockType");
            tenantsId = args.getString("tenantsId");
            lockBrand = args.getInt("lockBrand");
            msgResult = args.getString("msgResult");
            door = args.getInt("door");
            title = args.getString("title");
        }

        // initData must run after the views are found and the arguments read, since it uses
        // vpList, tabLayout and all the restored values.
        initData();
    }

    private void initData() {
        setOnclickListeners(this);
        // Each title becomes one tab entity, so the tab bar gets exactly one tab per entry in
        // mTitles.
        ArrayList<CustomTabEntity> list = new ArrayList<> ();
        for (String mTitle : mTitles) {
            list.add(new QuTabEntity(mTitle));

        }
        // Arrays.asList gives a fixed-size list backed by mTitles, so the adapter's page titles
        // come from the same array as the tab labels.
        List<String> titleList = Arrays.asList(mTitles);
        mFragments = new ArrayList<>();
        // Index 0, the first title, gets the most values. Indexes 1 and 2 get only the five lock
        // and room values.
        mFragments.add(IntelligentLockJlPasswordFragment.newInstance(businessType, housingId, roomId, lockType, tenantsId, lockBrand, msgResult,door,title));
        mFragments.add(IntelligentLockJlOpenLockFragment.newInstance(businessType, housingId, roomId, lockType, lockBrand));
        mFragments.add(IntelligentLockJlOperationFragment.newInstance(businessType, housingId, roomId, lockType, lockBrand));
        // The child fragment manager ties the three pages to this fragment's lifecycle rather than
        // the activity's.
        vpList.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, titleList));
        tabLayout.setTabData(list);
        // A tab tap moves the pager, and a pager swipe moves the tab bar below. Both links are
        // needed so that neither shows a different position from the other.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // tabListener is called on every tab tap when present; it is not kept across
                // recreation.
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
                // This keeps the tab highlight in step when the user swipes instead of tapping.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //默认显示第几个
        tabLayout.setCurrentTab(0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligent_lock_jl;
    }

    @Override
    public void onClick(View v) {

    }
}
