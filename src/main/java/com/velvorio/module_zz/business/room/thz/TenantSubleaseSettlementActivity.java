/*
 * Runs a two-tab sublease settlement screen. initView reads subleaseId from the intent, then
 * setTab builds the two fragments, the tab entities from mTitles and the custom tab views, and
 * hands them to QuCommonTabLayout, which swaps fragments into the R.id.fr container. Both
 * fragments get this activity as their callback, so they can call onJsInfoReady or onZzzpInfoReady
 * to switch tabs and onEndActivity to close the flow. Moving to the second tab is gated by
 * cancelActionListener, which reads state from the first fragment and pushes its data into the
 * second.
 */
package com.velvorio.module_zz.business.room.thz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.listeners.NewTabLisener;
import com.velvorio.listeners.TenantSubleaseSettlementParamsListener;
import com.velvorio.module_all.listeners.TenantSubleaseSettlementActivityController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.view.QuCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 转租结算
 */
public class TenantSubleaseSettlementActivity
        extends BaseActivity implements TenantSubleaseSettlementActivityController, TenantSubleaseSettlementParamsListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private QuCommonTabLayout tabLayout;
    private ImageView ivSelect1;
    private ImageView ivSelect2;
    private FrameLayout fr;
    private String subleaseId;
    /**
     * loadTab indexes these indicator images by tab position, so the list needs one entry per
     * title in mTitles; a third title without a third image would throw IndexOutOfBoundsException.
     */
    private List<ImageView> imageViews;
    private String[] mTitles = {"结算信息", "转租照片"};
    private ArrayList<Fragment> mFragments;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_sublease_settlement;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("转租结算");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        tabLayout = findViewById(R.id.tab_layout);
        ivSelect1 = findViewById(R.id.iv_select_1);
        ivSelect2 = findViewById(R.id.iv_select_2);
        fr = findViewById(R.id.fr);
        Intent intent = getIntent();
        // Without this extra, subleaseId stays null and is passed to the first fragment unchanged.
        if (intent != null) {
            subleaseId = intent.getStringExtra("subleaseId");
        }
        imageViews = new ArrayList<>();
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);
        // The listener field is created when the object is constructed, so it is already non-null
        // here. It reads mFragments only when a tab change is attempted, which comes after setTab
        // has filled the list.
        tabLayout.setCancelActionListener(cancelActionListener);
        // This must run after subleaseId is read, because the first fragment is created with it.
        setTab();
    }

    @Override
    public void setTab() {
        tabLayout.setNewTabLisener(new NewTabLisener() {
            @Override
            public View newTab(int position, Context context) {
                View v = View.inflate(context, R.layout.tab_add_landlord_item, null);
                return v;
            }

            @Override
            public void loadTab(int position, View tab) {
                TextView tv_title = tab.findViewById(R.id.tv_title);
                tv_title.setText(tabLayout.getmTabEntitys().get(position).getTabTitle());
                // The selected tab shows its indicator image with a blue background and white
                // text; every other tab hides its image and gets the same two colours swapped.
                if (tabLayout.getCurrentTab() == position) {
                    imageViews.get(position).setVisibility(View.VISIBLE);
                    tv_title.setBackgroundColor(Color.parseColor("#3665C0"));
                    tv_title.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    imageViews.get(position).setVisibility(View.INVISIBLE);
                    tv_title.setBackgroundColor(Color.parseColor("#ffffff"));
                    tv_title.setTextColor(Color.parseColor("#3665C0"));
                }
            }
        });

        mFragments = new ArrayList<Fragment>();
        // Order matters here: cancelActionListener casts index 0 to
        // TenantSubleaseSettlementFragment and index 1 to
        // TenantSubleaseSettlementVideoAndImageFragment.
        mFragments.add(TenantSubleaseSettlementFragment.newInstance(subleaseId, this));
        mFragments.add(TenantSubleaseSettlementVideoAndImageFragment.newInstance(this));

        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<CustomTabEntity>();
        for (String tab : mTitles) {
            CustomTabEntity entity = new QuTabEntity(tab);
            tabEntityList.add(entity);
        }
        // The entities are built in the same order as mFragments, so title i pairs with fragment
        // i.
        tabLayout.setTabData(tabEntityList, this, R.id.fr, mFragments);
    }

    // 结算信息
    @Override
    public void onJsInfoReady() {
        // Fragments call this back to jump to index 0, the settlement fragment created first in
        // setTab.
        tabLayout.setCurrentTab(0);
    }

    // 转租照片
    @Override
    public void onZzzpInfoReady() {
        tabLayout.setCurrentTab(1);
    }

    @Override
    public void onEndActivity() {
        // Broadcasts a "finish" event tagged with this class name on the default bus, then closes
        // this screen.
        EventBus.getDefault().post(new EventBusModel("finish", "TenantSubleaseSettlementActivity"));
        finish();
    }

    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int position) {
            // Only a request for position 1 can return true. The first time, isNext is false, so
            // the first fragment's check text is set to "保存", isNext becomes true and true is
            // returned. On the next request isNext is true, so the second fragment receives the
            // first one's saveData() result, image URL and three max values, and false is
            // returned.
            switch (position) {
                case 0:
                    return false;
                case 1:
                    TenantSubleaseSettlementFragment fragment = (TenantSubleaseSettlementFragment) mFragments.get(0);
                    if (fragment.isNext) {
                        ((TenantSubleaseSettlementVideoAndImageFragment) mFragments.get(1)).setModel(
                                fragment.saveData(),
                                fragment.checkOutImgUrl,
                                fragment.maxTfSdq,
                                fragment.maxTfZt,
                                fragment.maxTfZtSp);
                        return false;
                    }
                    fragment.setCheckDs("保存");
                    fragment.isNext = true;
                    return true;
                default:
                    return false;
            }
        }
    };

}
