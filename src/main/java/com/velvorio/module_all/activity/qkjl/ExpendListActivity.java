/*
 * Shows a one-page list of arrear records for a single housing, using an ArrearRecordFragment in a
 * ViewPager2 under the common header. initView reads the housing id, name and business type from
 * the launching intent before it builds the pager, so the fragment and the add dialog both get
 * them. The header's right button opens QtgAddArrearDialog. The page-change callback registered on
 * the pager is unregistered in onDestroy.
 */
package com.velvorio.module_all.activity.qkjl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.FragmentPagerAdapter;
import com.velvorio.module_all.fragment.zd.ArrearRecordFragment;
import com.velvorio.module_all.listeners.ExpendListActivityController;
import com.velvorio.module_qtg.dialog.QtgAddArrearDialog;

import java.util.ArrayList;
import java.util.List;

public class ExpendListActivity extends BaseActivity implements ExpendListActivityController, View.OnClickListener {
    private FragmentPagerAdapter adapter;

    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private RelativeLayout commendTitle;

    private ViewPager2 vpList;
    private List<Fragment> mFragments = new ArrayList<>();
    private String housingId;
    private String housingName;
    private int businessType;
    @Override
    protected void initView() {
        // The extras are read first because setViewPager and onClick pass them on. A missing
        // businessType falls back to 0, and missing strings stay null.
        housingId=getIntent().getStringExtra("housingId");
        housingName=getIntent().getStringExtra("housingName");
        businessType=getIntent().getIntExtra("businessType",0);
        setUseCommonHeadLayout(true);
        setTitle("欠款记录");
        findViews();
        setViewPager();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qtg_expend_list;
    }



    @Override
    public void findViews() {
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        vpList = (ViewPager2) findViewById(R.id.vp_list);

        // Shows the right header button with the add icon and sends its clicks to onClick.
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        ivRightBotton.setImageResource(R.mipmap.img_add_black);
        setOnclickListeners(this, llRightButton);
    }

    @Override
    public void setViewPager() {
        // Only one fragment is added, so the pager has exactly one page. housingId is passed in
        // both id positions.
        mFragments.add(ArrearRecordFragment.newInstance(2,housingId,housingId,2,businessType));
        adapter = new FragmentPagerAdapter(this, mFragments);
        vpList.setAdapter(adapter);
        vpList.registerOnPageChangeCallback(pageCallback);
        // Calls the callback directly for page 0. Its body only delegates to the base class.
        pageCallback.onPageSelected(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.ll_right_button:
               // housingId fills both id arguments of the dialog.
               new QtgAddArrearDialog(this,"房东",housingName,businessType,housingId,housingId,"").show(getSupportFragmentManager(),"QtgAddArrearDialog");
                break;
        }
    }
    /**
     * Held in a field so that onDestroy can unregister this same instance.
     */
    ViewPager2.OnPageChangeCallback pageCallback=new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }
    };
    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the pager drops this activity's callback.
        vpList.unregisterOnPageChangeCallback(pageCallback);
        super.onDestroy();
    }

}
