/*
 * Hosts a two-step settlement for a sublease: a settlement-info tab and a sublease-photo tab, each
 * backed by its own fragment inside one tab layout. Both fragments receive this activity as their
 * listener, and they can switch tabs through onJsInfoReady and onZzzpInfoReady or close the flow
 * through onEndActivity. Moving to the photo tab goes through cancelActionListener. That listener
 * consults the first fragment's isNext flag and, once it is set, copies the first fragment's saved
 * data into the second.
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
import com.velvorio.module_all.fragment.HzTenantSubleaseSettlementFragment;
import com.velvorio.module_all.fragment.HzTenantSubleaseSettlementVideoAndImageFragment;
import com.velvorio.module_all.listeners.TenantSubleaseSettlementActivityController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.view.QuCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HzTenantSubleaseSettlementActivity extends BaseActivity implements TenantSubleaseSettlementActivityController, TenantSubleaseSettlementParamsListener {

    private TextView activityTitle;
    private LinearLayout commenBackBtn;

    // 租约id
    private String subleaseId;

    /**
     * The order of these titles must match the order of mFragments and imageViews, because all
     * three are indexed by tab position.
     */
    private String[] mTitles = {"结算信息", "转租照片"};
    private ArrayList<Fragment> mFragments;

    private QuCommonTabLayout tabLayout;
    private ImageView ivSelect1, ivSelect2;
    private FrameLayout fr;

    private List<ImageView> imageViews;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_sublease_settlement;
    }

    @Override
    protected void initView() {
        //显示公共标题栏
        setUseCommonHeadLayout(true);
        setTitle("转租结算");

        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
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

        // The listener must be attached before setTab, so it is in place when the tab data is set.
        tabLayout.setCancelActionListener(cancelActionListener);

        setTab();
    }

    @Override
    public void setTab() {
        tabLayout.setNewTabLisener(new NewTabLisener() {
            @Override
            public View newTab(int position, Context context) {
                View view = View.inflate(context, R.layout.tab_add_landlord_item, null);
                return view;
            }

            @Override
            public void loadTab(int position, View view) {
                TextView textView = view.findViewById(R.id.tv_title);
                textView.setText(tabLayout.getmTabEntitys().get(position).getTabTitle());

                // The selected tab's indicator image at the same index is shown and its title is
                // drawn white on blue. The others hide their image (keeping its space) and use
                // blue text on white.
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
        // The settlement fragment gets the lease id from the Intent. Both fragments get this
        // activity, which implements the controller and params listener interfaces.
        mFragments.add(HzTenantSubleaseSettlementFragment.newInstance(subleaseId,this));
        mFragments.add(HzTenantSubleaseSettlementVideoAndImageFragment.newInstance(this));

        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (String title : mTitles) {
            customTabEntities.add(new QuTabEntity(title));
        }
        // Hands the titles and fragments to the tab layout, which places the fragments in the
        // container with id fr.
        tabLayout.setTabData(customTabEntities, this, R.id.fr, mFragments);
    }

    @Override
    public void onJsInfoReady() {
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onZzzpInfoReady() {
        tabLayout.setCurrentTab(1);
    }

    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int currentPos) {
            // Switching to tab 0 always returns false. For tab 1, the first attempt, while isNext
            // is false, only relabels the first fragment's check control to "保存", sets isNext and
            // returns true. A later attempt passes saveData() and the fragment's image URL and
            // limit fields to the photo fragment, then returns false.
            if (currentPos == 0) {
                return false;
            } else if (currentPos == 1) {
                HzTenantSubleaseSettlementFragment fragment = (HzTenantSubleaseSettlementFragment) mFragments.get(0);
                if (fragment.isNext) {
                    // 转给下个页面 保存数据
                    HzTenantSubleaseSettlementVideoAndImageFragment fragment1 = (HzTenantSubleaseSettlementVideoAndImageFragment) mFragments.get(1);
                    fragment1.setModel(fragment.saveData(), fragment.checkOutImgUrl, fragment.maxTfSdq, fragment.maxTfZt,fragment.maxTfZtSp);
                    return false;
                } else {
                    fragment.setCheckDs("保存");
                    fragment.isNext= true;
                    return true;
                }
            }
            return false;
        }
    };

    @Override
    public void onEndActivity() {
        // Posts an event carrying "finish" and "TenantSubleaseSettlementActivity" for any
        // subscriber that matches those values, then closes this screen.
        EventBus.getDefault().post(new EventBusModel("finish","TenantSubleaseSettlementActivity"));
        finish();
    }
}
