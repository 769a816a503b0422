/*
 * Hosts the two-tab sublease settlement: a settlement-info fragment and a photo fragment, shown in
 * container fr through QuCommonTabLayout. Both fragments receive this activity in newInstance.
 * Moving to the photo tab is gated by cancelActionListener. The first attempt makes the info
 * fragment run its save check, and a later attempt copies its saved data and image settings into
 * the photo fragment. onJsInfoReady and onZzzpInfoReady switch tabs by index, and onEndActivity
 * posts a finish event and closes the screen.
 */
package com.velvorio.module_qtg.business.room.thz;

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

public class QtgTenantSubleaseSettlementActivity extends BaseActivity implements TenantSubleaseSettlementActivityController, TenantSubleaseSettlementParamsListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;

    private FrameLayout fr;
    private QuCommonTabLayout tabLayout;
    private ArrayList<Fragment> mFragments;
    private ImageView ivSelect1, ivSelect2;
    /**
     * Holds the indicator images by tab position; loadTab indexes this list with the tab position,
     * so it needs one entry per title.
     */
    private List<ImageView> imageViews;
    /**
     * These titles set the tab count, which must match mFragments and imageViews at two entries
     * each.
     */
    private String[] mTitles = {"结算信息", "转租照片"};
    private String subleaseId;//转租id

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
        if (intent != null) {
            subleaseId = intent.getStringExtra("subleaseId");
        }

        imageViews = new ArrayList<>();
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);

        // The listener is attached before setTab creates mFragments, which is fine because it
        // reads the list only when a tab switch is attempted.
        tabLayout.setCancelActionListener(cancelActionListener);

        setTab();
    }

    CancelActionListener cancelActionListener = new CancelActionListener() {

        @Override
        public boolean isCancelAction(int position) {
            // Only the photo tab is gated; moving to the info tab, or to any other position,
            // always returns false.
            if (position == 0) {
                return false;
            } else if (position == 1) {
                QtgTenantSubleaseSettlementFragment qtgTenantSubleaseSettlementFragment = (QtgTenantSubleaseSettlementFragment) mFragments.get(0);
                // If isNext is not yet set, the fragment gets setCheckDs("保存"), isNext is set and
                // true is returned. On the next attempt, saveData(), checkOutImgUrl and the three
                // maxTf values go to the photo fragment and false is returned.
                if (qtgTenantSubleaseSettlementFragment.isNext) {
                    ((QtgTenantSubleaseSettlementVideoAndImageFragment) mFragments.get(1)).setModel(qtgTenantSubleaseSettlementFragment.saveData(),
                            qtgTenantSubleaseSettlementFragment.checkOutImgUrl,qtgTenantSubleaseSettlementFragment.maxTfSdq,
                            qtgTenantSubleaseSettlementFragment.maxTfZt,qtgTenantSubleaseSettlementFragment.maxTfZtSp);
                    return false;
                } else {
                    qtgTenantSubleaseSettlementFragment.setCheckDs("保存");
                    qtgTenantSubleaseSettlementFragment.isNext = true;
                    return true;
                }
            } else {
                return false;
            }
        }
    };

    /**
     * 设置标签
     */
    @Override
    public void setTab() {
        tabLayout.setNewTabLisener(new NewTabLisener() {
            @Override
            public View newTab(int position, Context context) {
                return View.inflate(context, R.layout.tab_add_landlord_item, null);
            }

            @Override
            public void loadTab(int position, View tab) {
                TextView tvTitle = tab.findViewById(R.id.tv_title);
                tvTitle.setText(tabLayout.getmTabEntitys().get(position).getTabTitle());
                //当前选中
                if (tabLayout.getCurrentTab() == position) {
                    // The selected tab shows its indicator with a blue fill and white title. The
                    // others hide the indicator, keeping its space, and get a white fill with a
                    // blue title.
                    imageViews.get(position).setVisibility(View.VISIBLE);
                    tvTitle.setBackgroundColor(Color.parseColor("#3665C0"));
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                } else {//当前未选中
                    imageViews.get(position).setVisibility(View.INVISIBLE);
                    tvTitle.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvTitle.setTextColor(Color.parseColor("#3665C0"));
                }
            }
        });

        //设置fragment数据
        mFragments = new ArrayList<>();
        // Order matters: cancelActionListener casts index 0 to the settlement fragment and index 1
        // to the video-and-image fragment.
        mFragments.add(QtgTenantSubleaseSettlementFragment.newInstance(subleaseId, this));
        mFragments.add(QtgTenantSubleaseSettlementVideoAndImageFragment.newInstance(this));

        //设置标签标题
        ArrayList<CustomTabEntity> customTabEntityList = new ArrayList<>();
        for (String tab : mTitles) {
            customTabEntityList.add(new QuTabEntity(tab));
        }
        tabLayout.setTabData(customTabEntityList, this, R.id.fr, mFragments);
    }

    /**
     * 切换到结算信息
     */
    @Override
    public void onJsInfoReady() {
        tabLayout.setCurrentTab(0);
    }

    /**
     * 切换到转租照片
     */
    @Override
    public void onZzzpInfoReady() {
        tabLayout.setCurrentTab(1);
    }

    /**
     * 通知并结束本页面
     */
    @Override
    public void onEndActivity() {
        // Neither string matches the TenantSettlementActivity result that
        // QtgTenantSettlementActivity checks for, so this event does not close that screen.
        EventBus.getDefault().post(new EventBusModel("finish", "TenantSubleaseSettlementActivity"));
        finish();
    }
}
