/*
 * Shows one house's records in three swipeable tabs, in one of two modes chosen by the "msg"
 * extra. "应收账单" gives rent bills, deposit bills and arrears records, and any other value gives
 * return/exchange, sublet and renewal/extension records. The tab strip and the pager are kept in
 * step by two listeners, each moving the other and refreshing the right-hand header button. That
 * button is made visible only on the arrears tab of the bill mode, and it opens a dialog for
 * adding an arrear for the house's tenant. The house details arrive as a serialized extra and are
 * handed to every fragment.
 */
package com.velvorio.module_all.activity.zd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.fragment.thzx.LandRoomDecThzJlFragment;
import com.velvorio.module_all.fragment.zd.ArrearRecordFragment;
import com.velvorio.module_all.fragment.zd.LandRoomDecZdxxJlDjFragment;
import com.velvorio.module_all.fragment.zd.LandRoomDecZdxxJlFragment;
import com.velvorio.module_qtg.dialog.QtgAddArrearDialog;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 落地页 房屋 账单
 */
public class LandRoomDecZdxxJlActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private QuOneCommonTabLayout tabLayout;
    private ImageView ivSelect1;
    private ImageView ivSelect2;
    private ImageView ivSelect3;
    private ViewPager vpList;

    /**
     * Bill-mode titles; their index order must match the fragments added in initData.
     */
    private String[] mTitles = {"房租账单", "定金账单", "欠款记录"};
    /**
     * Record-mode titles, paired by index with the three record fragments.
     */
    private String[] mTitleOnes = {"退换房记录", "转租记录", "续约/延期记录"};
    private List<ImageView> imageViews;
    private ArrayList<Fragment> mFragments;
    private DetailsBean.DataBean listDecModel = null;
    private String msg,title;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_jl_accounts_receivable;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        listDecModel = (DetailsBean.DataBean) getIntent().getSerializableExtra("LandRoomListDecModel");
        msg = getIntent().getStringExtra("msg");
        title = getIntent().getStringExtra("title");
        // The same msg test decides the title here, the tab set in initData and the button
        // behaviour in setLlRightButton.
        if (msg.equals("应收账单")){
            setTitle("应收账单");
        }else {
            setTitle("退换转续");
        }
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        tabLayout = findViewById(R.id.tab_layout);
        ivSelect1 = findViewById(R.id.iv_select_1);
        ivSelect2 = findViewById(R.id.iv_select_2);
        ivSelect3 = findViewById(R.id.iv_select_3);
        vpList = findViewById(R.id.vp_list);
        initData();
    }

    @Override
    public void onClick(View view) {
        // Only the right button is registered. The dialog needs the tenant's name and id, so a
        // house without tenants gets a toast instead.
        if (view.getId() == R.id.ll_right_button) {
            if (listDecModel != null) {
                if (listDecModel.getTenants() != null) {
                    new QtgAddArrearDialog(this, "租客", listDecModel.getTenants().getTenantsInfo().getTenantsName(),
                            listDecModel.getHouse().getHouseInfo().getBusinessType(),
                            listDecModel.getTenants().getTenantsId(), listDecModel.getHouseId(), listDecModel.getId())
                            .show(getSupportFragmentManager(), "QtgAddArrearDialog");
                } else {
                    ToasterUtils.show("无租客不能进行此操作。");
                }

            }
        }
    }

    private void initData() {
        setOnclickListeners(this, llRightButton);
        imageViews = new ArrayList<>();
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);
        imageViews.add(ivSelect3);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Holds the titles of whichever mode is active and is passed to the pager adapter
        // alongside mFragments.
        List list;
        if (msg.equals("应收账单")) {
            for (String mTitle : mTitles) {
                tabEntities.add(new QuTabEntity(mTitle));
            }
            list = Arrays.asList(mTitles);
            mFragments = new ArrayList<>();
            //租房账单
            mFragments.add(LandRoomDecZdxxJlFragment.newInstance(listDecModel));
            //定金账单
            mFragments.add(LandRoomDecZdxxJlDjFragment.newInstance(listDecModel));
            //欠款记录
            String qtTenantsId = "";
            if (listDecModel.getTenants() != null){
                qtTenantsId = listDecModel.getTenants().getTenantsId();
            }
            mFragments.add(ArrearRecordFragment.newInstance(1, qtTenantsId, listDecModel.getHouseId(), 1,listDecModel.getHouse().getHouseInfo().getBusinessType()));
        } else {
            for (String mTitleOne : mTitleOnes) {
                tabEntities.add(new QuTabEntity(mTitleOne));
            }
            list = Arrays.asList(mTitleOnes);
            mFragments = new ArrayList<>();
            //退换房记录
            mFragments.add(LandRoomDecThzJlFragment.newInstance(listDecModel,"退还房记录",title));
            //转租记录
            mFragments.add(LandRoomDecThzJlFragment.newInstance(listDecModel,"转租记录",title));
            //续签/延期记录
            mFragments.add(LandRoomDecThzJlFragment.newInstance(listDecModel,"续约/延期记录",title));
        }
        vpList.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments, list));
        tabLayout.setTabData(tabEntities);
        // Tapping a tab moves the pager, and swiping the pager (below) moves the tab strip; both
        // then update the right button for the new position.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpList.setCurrentItem(position);
                setLlRightButton(position);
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
                setLlRightButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setCurrentTab(0);
        // getIsLease is checked for null before it is compared with 0. When it is 0 and
        // getEmoneyStatus is 1, the screen opens on the deposit tab instead of the rent tab.
        // Example: isLease 0 with emoneyStatus 1 selects tab 1, while isLease null or 1 leaves tab
        // 0.
        if (msg.equals("应收账单") && listDecModel.getIsLease() != null && listDecModel.getIsLease() == 0 && listDecModel.getEmoneyStatus() == 1) {
            // 当定金时间 未取消时 并且 未是租客时
            // 默认第二个
            tabLayout.setCurrentTab(1);
            // Both the tab strip and the pager are set here, so the two show the same page.
            vpList.setCurrentItem(1);
        }
    }

    /**
     * In bill mode, position 2 (arrears) shows the button with the add icon and positions 0 and 1
     * hide it. In record mode this method changes nothing, whatever the position.
     */
    private void setLlRightButton(int position) {
        if (msg.equals("应收账单")) {
            if (position == 2) {
                llRightButton.setVisibility(View.VISIBLE);
                ivRightBotton.setVisibility(View.VISIBLE);
                ivRightBotton.setImageResource(R.mipmap.img_add_black);
            } else {
                llRightButton.setVisibility(View.GONE);
                ivRightBotton.setVisibility(View.GONE);
            }
        }
    }
}
