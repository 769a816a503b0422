/*
 * Builds a two-tab approval settings screen. initView creates one fragment per tab and wraps each
 * title from mTitles in a tab entity. It then hands the entities and fragments to the custom tab
 * layout, which shows the selected fragment in the R.id.fr container. Titles and fragments are
 * paired by position, so mTitles and mFragments must keep the same length and order. The
 * cancel-action listener is attached before the tab data is set.
 */
package com.velvorio.module_qtg.approve;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.listeners.InsteadSetTabListener;
import com.velvorio.module_qtg.approve.fragment.QtgOpenApproveFragment;
import com.velvorio.module_qtg.approve.fragment.QtgScanParameterApproveFragment;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class QtgApproveActivity extends BaseActivity {

    private QuOneCommonTabLayout quCommonTabLayout;
    private String[] mTitles = {"开启审批设置","审批扫描参数设置"};
    private int mode = 0;

    /**
     * The tab layout queries this listener with a tab position; both branches return false, so no
     * position is reported as a cancel action.
     */
    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int position) {
            Log.d("TAG", "isCancelAction: "+position);
            if (position == 0){
                return false;
            }
            return false;
        }
    };

    InsteadSetTabListener insteadSetTabListener = new InsteadSetTabListener() {
        @Override
        public void setCurrentTab(int index) {
        }
    };

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("审批设置");
        quCommonTabLayout = (QuOneCommonTabLayout) findViewById(R.id.tab_layout);
        quCommonTabLayout.setCancelActionListener(cancelActionListener);
        // Index 0 is the open-approval fragment and index 1 the scan-parameter fragment, matching
        // the order of mTitles.
        mFragments = new ArrayList<>();
        mFragments.add(QtgOpenApproveFragment.newInstance());
        mFragments.add(QtgScanParameterApproveFragment.newInstance());
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String t : mTitles){
            tabEntities.add(new QuTabEntity(t));
        }
        quCommonTabLayout.setTabData(tabEntities,this,R.id.fr,mFragments);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_approve;
    }



    /**
     * Declared after its use but assigned only in initView, before setTabData reads it.
     */
    private ArrayList<Fragment> mFragments;

}
