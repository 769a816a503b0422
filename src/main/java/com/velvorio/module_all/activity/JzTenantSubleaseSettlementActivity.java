/*
 * Two-tab settlement screen for a sublease. setTab builds a settlement-info fragment (given
 * subleaseId) and a photo fragment, passes this activity to both as their listener, and binds them
 * to the tab layout in container R.id.fr. Moving to the photo tab goes through
 * cancelActionListener. While the info fragment's isNext is false, that listener tells the
 * fragment to save instead; once isNext is true, it copies the fragment's data into the photo
 * fragment. The fragments switch tabs through onJsInfoReady and onZzzpInfoReady and end the flow
 * with onEndActivity.
 */
package com.velvorio.module_all.activity;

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
import com.velvorio.module_all.fragment.JzTenantSubleaseSettlementFragment;
import com.velvorio.module_all.fragment.JzTenantSubleaseSettlementVideoAndImageFragment;
import com.velvorio.module_all.listeners.TenantSubleaseSettlementActivityController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.view.QuCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 转租结算页面
 */
public class JzTenantSubleaseSettlementActivity extends BaseActivity implements TenantSubleaseSettlementActivityController, TenantSubleaseSettlementParamsListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private QuCommonTabLayout tabLayout;
    private ImageView ivSelect1;
    private ImageView ivSelect2;
    private FrameLayout fr;
    private String subleaseId;


    /**
     * The order of these titles must match mFragments and imageViews, which are indexed by the
     * same tab position.
     */
    private String[] mTitles = {"结算信息", "转租照片"};
    private ArrayList<Fragment> mFragments;
    /**
     * Indicator images under each tab, looked up by tab position in loadTab.
     */
    private List<ImageView> imageViews;


    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);//设置是否导入头部
        setTitle("转租结算");//设置标题
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        tabLayout = findViewById(R.id.tab_layout);
        ivSelect1 = findViewById(R.id.iv_select_1);
        ivSelect2 = findViewById(R.id.iv_select_2);
        fr = findViewById(R.id.fr);

        //获取subleaseId
        Intent intent = getIntent();
        if (intent != null) {
            subleaseId = intent.getStringExtra("subleaseId");
        }

        imageViews = new ArrayList<>();
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);

        tabLayout.setCancelActionListener(cancelActionListener);
        setTab();

    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_sublease_settlement;
    }

    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int position) {
            // Position 0 is never intercepted and falls through to return false.
            if (position == 0) {

            } else if (position == 1) {
                JzTenantSubleaseSettlementFragment jzTenantSubleaseSettlementFragment = (JzTenantSubleaseSettlementFragment) mFragments.get(0);
                // While isNext is false the info fragment is told to save through setCheckDs,
                // isNext is set true and true is returned, so the next attempt takes the data-copy
                // branch.
                if (jzTenantSubleaseSettlementFragment.isNext) {//如果点击了下一步，则需要初始化数据
                    JzTenantSubleaseSettlementVideoAndImageFragment jzTenantSubleaseSettlementVideoAndImageFragment = (JzTenantSubleaseSettlementVideoAndImageFragment) mFragments.get(1);
                    // Copies the info fragment's saved model, its checkout image URL and its three
                    // max values into the photo fragment, then returns false.
                    jzTenantSubleaseSettlementVideoAndImageFragment.setModel(
                            jzTenantSubleaseSettlementFragment.saveData(),
                            jzTenantSubleaseSettlementFragment.checkOutImgUrl,
                            jzTenantSubleaseSettlementFragment.maxTfSdq,
                            jzTenantSubleaseSettlementFragment.maxTfZt,
                            jzTenantSubleaseSettlementFragment.maxTfZtSp);
                } else {

                    //保存
                    jzTenantSubleaseSettlementFragment.setCheckDs("保存");
                    jzTenantSubleaseSettlementFragment.isNext = true;
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * 设置tabLayout
     */
    @Override
    public void setTab() {

        tabLayout.setNewTabLisener(new NewTabLisener() {
            @Override
            public View newTab(int position, Context context) {
                // Each tab view is a fresh inflation of tab_add_landlord_item.
                View view = View.inflate(context, R.layout.tab_add_landlord_item, null);
                return view;
            }

            @Override
            public void loadTab(int position, View convertView) {
                TextView textView = convertView.findViewById(R.id.tv_title);
                textView.setText(tabLayout.getmTabEntitys().get(position).getTabTitle());

                // Current tab: visible indicator, blue background and white text; other tabs:
                // hidden indicator (INVISIBLE keeps its space), white background and blue text.
                if (tabLayout.getCurrentTab() == position) {
                    imageViews.get(position).setVisibility(View.VISIBLE);
                    textView.setBackgroundColor(Color.parseColor("#3665C0"));
                    textView.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    imageViews.get(position).setVisibility(View.INVISIBLE);
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                    textView.setTextColor(Color.parseColor("#3665C0"));
                }
            }
        });

        mFragments = new ArrayList<>();
        // Indexes 0 and 1 here are the ones cancelActionListener casts back to each fragment type.
        mFragments.add(JzTenantSubleaseSettlementFragment.newInstance(subleaseId, this));
        mFragments.add(JzTenantSubleaseSettlementVideoAndImageFragment.newInstance(this));
        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        for (String title : mTitles) {
            tabEntityList.add(new QuTabEntity(title));
        }
        tabLayout.setTabData(tabEntityList, this, R.id.fr, mFragments);
    }


    /**
     * 切换到结算信息Tab
     */
    @Override
    public void onJsInfoReady() {
        tabLayout.setCurrentTab(0);
    }

    /**
     * 切换到转租照片Tab
     */
    @Override
    public void onZzzpInfoReady() {
        tabLayout.setCurrentTab(1);
    }

    /**
     * 完成结算功能
     */
    @Override
    public void onEndActivity() {
        //通知上层刷新后关闭页面
        EventBus.getDefault().post(new EventBusModel("finish", "TenantSubleaseSettlementActivity"));
        // Unlike the single-page settlement screen, this closes itself right after posting instead
        // of waiting for an event.
        finish();
    }
}
