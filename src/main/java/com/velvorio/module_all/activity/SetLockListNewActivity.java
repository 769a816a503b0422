/*
 * Lets the user pick a door lock by hosting one or two fragments, outer and inner, in a
 * non-swipeable pager under a tab bar. The msgResult extra decides the flow: "房东" builds a single
 * outer-lock tab at once, while "房间" first asks the server which lock kinds are bound to the
 * housing or room and builds tabs from that answer. Each fragment receives the launch extras and
 * this activity as HzSetLockListListener, whose endActivity closes the page. setTab reads
 * bindLockVO in the "房间" branch, so it must run only after checkBindLock has stored a result.
 */
package com.velvorio.module_all.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.HzSetLockListListener;
import com.velvorio.module_all.fragment.SetLockListInnerFragment;
import com.velvorio.module_all.fragment.SetLockListOuterFragment;
import com.velvorio.module_zz.model.CheckBindLockVO;
import com.velvorio.module_zz.model.CheckBindLockVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.NoScrollViewPager;
import com.velvorio.view.QuSlideTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * 选择门锁页面
 */
public class SetLockListNewActivity extends BaseActivity implements View.OnClickListener, HzSetLockListListener {

    //标题栏
    private ImageView ivBack;
    //标题
    private String[] mTitles = {"外门锁", "内门锁"};
    /**
     * Tab bar bound to vpList in setTab; its titles are read back in onTabSelect to restyle them.
     */
    private QuSlideTabLayout slideTablayout;/*tab控件*/
    private NoScrollViewPager vpList;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String housingId = "";//房源id
    private String roomId = "";//房间id
    private String tenantsId = "";//租客id
    /**
     * Stays null until checkBindLock gets a 200 reply with data; setTab reads its inDoor and
     * outDoor counts.
     */
    private CheckBindLockVO bindLockVO = null;//绑定门锁的类型
    private String title = "";//只用来传参数，其他地方不使用
    /**
     * Only "房东" and "房间" are handled, compared exactly; the value is required because it is
     * dereferenced.
     */
    private String msgResult;//房间或者房东
    /**
     * businessType, lockType and lockBrand come from the intent and are passed on to the query or
     * the fragments.
     */
    private int businessType;
    private int lockType;
    private int lockBrand;


    @Override
    protected void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);/*标题栏返回*/
        slideTablayout = (QuSlideTabLayout) findViewById(R.id.slide_tablayout);
        vpList = (NoScrollViewPager) findViewById(R.id.vp_list);
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();/*标题栏返回*/
                break;
        }
    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        msgResult = getIntent().getStringExtra("msgResult");
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        tenantsId = getIntent().getStringExtra("tenantsId");
        // When the extras are missing, lockType and lockBrand default to 1 and businessType to 0.
        lockType = getIntent().getIntExtra("lockType", 1);
        lockBrand = getIntent().getIntExtra("lockBrand", 1);
        businessType = getIntent().getIntExtra("businessType", 0);
        //设置tab工具栏
        slideTablayout.setTabPadding(getResources().getDimension(R.dimen.dp_3_0));/*补间大小*/
        // With no indicator or underline, text size and bold set in onTabSelect are the only
        // selection cues.
        slideTablayout.setIndicatorHeight(0);/*指示器高度*/
        slideTablayout.setUnderlineHeight(0);/*下划线高度*/

        setOnclickListeners(this, ivBack);/*标题栏返回*/
        // Swiping is disabled, so pages change only through the tabs.
        vpList.setNoScroll(true);//禁止viewpage滑动
        if (msgResult.equals("房间")) {
            //房间需先查询绑定的门锁类型
            checkBindLock();
        } else {
            setTab();
        }
    }

    /**
     * 查询房源绑定的门锁类型 外门锁，内门锁
     */
    private void checkBindLock() {
        HttpParams valuePairs = HttpUtils.getHttpParams();
        valuePairs.put("businessType", businessType);
        valuePairs.put("housingId", housingId);
        valuePairs.put("lockType", lockType);
        // A null or empty roomId is sent as an empty string, so the parameter is always present.
        if (!TextUtils.isEmpty(roomId)) {
            valuePairs.put("roomId", roomId);
        } else {
            valuePairs.put("roomId", "");
        }
        //查询房源绑定的门锁类型 外门锁，内门锁
        HttpUtils.get(this, HttpUrlAll.checkBindLock(), valuePairs, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responseInfo) {
                Logger.d("查询房源绑定的门锁类型 = " + responseInfo);
                CheckBindLockVOModel model = GsonUtils.parseFromJson(responseInfo, CheckBindLockVOModel.class);
                // Tabs are built only on a 200 with non-null data; otherwise setTab never runs and
                // no tabs appear.
                if ("200".equals(model.getCode())) {
                    if (model.getData() != null) {
                        bindLockVO = model.getData();
                        setTab();
                    }
                }

            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Fills mTitles and mFragments; outer fragments get 1 and inner ones get 2 as their door
     * argument. In the "房间" flow, both counts above zero give two tabs, an outer count above zero
     * alone gives the outer tab, and anything else gives the inner tab.
     */
    private void setTab() {
        if (msgResult.equals("房东")) {
            mTitles = new String[]{"门锁【外门锁】"};
            mFragments.add(SetLockListOuterFragment.newInstance(title, housingId, roomId, 1, tenantsId, businessType, lockBrand, this));
        } else if (msgResult.equals("房间")) {
            if (null != bindLockVO) {
                if (bindLockVO.getInDoor() > 0 && bindLockVO.getOutDoor() > 0) {
                    mTitles = new String[]{"外门锁", "内门锁"};
                    mFragments.add(SetLockListOuterFragment.newInstance(title, housingId, roomId, 1, tenantsId, businessType, lockBrand, this));
                    mFragments.add(SetLockListInnerFragment.newInstance(title, housingId, roomId, 2, tenantsId, businessType, lockBrand, this));
                } else if (bindLockVO.getOutDoor() > 0) {
                    mTitles = new String[]{"门锁【外门锁】"};
                    mFragments.add(SetLockListOuterFragment.newInstance(title, housingId, roomId, 1, tenantsId, businessType, lockBrand, this));
                } else {
                    mTitles = new String[]{"门锁【内门锁】"};
                    mFragments.add(SetLockListInnerFragment.newInstance(title, housingId, roomId, 2, tenantsId, businessType, lockBrand, this));
                }
            }
        }
        OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Restyles every tab: the selected one uses the dp_18_0 size and the others
                // dp_16_0, and bold is used only when there is more than one tab.
                for (int i = 0; i < mTitles.length; i++) {
                    TextView tabTextView = slideTablayout.getTitleView(i);
                    tabTextView.setGravity(Gravity.BOTTOM);
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(i == position ? R.dimen.dp_18_0 : R.dimen.dp_16_0));
                    tabTextView.setTextColor(Color.parseColor("#000000"));
                    if (mTitles.length > 1) {
                        tabTextView.getPaint().setFakeBoldText(i == position);
                    }

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
        slideTablayout.setOnTabSelectListener(onTabSelectListener);
        // The tab bar gets the pager, the titles and the fragments together, so both lists must be
        // filled before this call.
        slideTablayout.setViewPager(vpList, mTitles, this, mFragments);
        int currentTab = 0;
        if (msgResult.equals("房东")) {
            currentTab = 0;
        } else if (msgResult.equals("房间")) {
            // With both lock kinds the inner tab, index 1, is preselected; single-tab cases stay
            // at 0.
            if (bindLockVO.getInDoor() > 0 && bindLockVO.getOutDoor() > 0) {
                currentTab = 1;
            }
        }
        slideTablayout.setCurrentTab(currentTab);
        // The listener is called directly so the starting tab gets its selected styling.
        onTabSelectListener.onTabSelect(currentTab);
    }

    @Override
    public void endActivity() {
        // Fragments call this through HzSetLockListListener to close the page.
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_set_lock_list_hz;
    }
}
