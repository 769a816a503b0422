/*
 * Sets up the app's main screen: a bottom bar of two custom-drawn tabs that switch between
 * HomeFragment and MyFragment in the R.id.fram container. When SPUtils.isShowPrivacy is true, it
 * also starts the map SDK, fetches an OCR access token, configures crash reporting and starts
 * push; otherwise none of these SDKs are started here. Leaving the app takes two back presses less
 * than two seconds apart. Teardown clears the "authList" preference and drops any EventBus
 * registration.
 */
package com.velvorio.module_all.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.OSS;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.NewTabLisener;
import com.velvorio.module_all.dialog.UpLoadDialog;
import com.velvorio.module_all.fragment.HomeFragment;
import com.velvorio.module_all.fragment.MyFragment;
import com.velvorio.module_zz.model.UpdateModel;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.SPUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.AndroidBug5497Workaround;
import com.velvorio.view.QuCommonTab2Layout;
import com.velvorio.view.QuTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    /**
     * mTitles, mInconSelect and mInconUnselect are read by tab position, so entry i of each
     * belongs to the same tab; adding a tab needs an entry in all three plus a fragment in
     * mFragments.
     */
    private String[] mTitles = {"首页", "设置"};
    private int[] mInconSelect = {R.mipmap.icon_home_select, R.mipmap.icon_set_select};
    private int[] mInconUnselect = {R.mipmap.icon_home_unselect, R.mipmap.icon_set_unselect};
    /**
     * Filled by initFragment in the same order as mTitles; index 0 is the home tab and index 1 is
     * the settings tab.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Set from onTabSelect to the last tab the user picked; starts at the first tab.
     */
    private int tabIndex=0;
    /**
     * Badge view on the second tab. loadTab captures it again each time that tab is bound.
     */
    private TextView msgView;
    /**
     * Count drawn in the badge when the second tab is bound; zero or less hides the badge.
     */
    private int msgCount;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always fall outside the two-second window.
     */
    private long mExitTime=0;
    private OSS oss;
    private UpLoadDialog dialog;
    private UpdateModel updateModel;
    private int dialogCount=0;
    private QuCommonTab2Layout tablayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        tablayout=findViewById(R.id.tablayout);
        // Must run after tablayout is assigned above, because initFragment configures that view.
        initFragment();
        if (SPUtils.isShowPrivacy(this)){
            //初始化地图
            SDKInitializer.initialize(getApplicationContext());
            // The token arrives asynchronously. On success it is saved under "baidu_token" for
            // later use; on error it is only logged, so no token is stored.
            OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken accessToken) {
                    Logger.d(accessToken.getAccessToken());
                    PreferencesUtils.putString(MainActivity.this.getApplicationContext(),"baidu_token",accessToken.getAccessToken());
                }

                @Override
                public void onError(OCRError error) {
                    Logger.d(error.getMessage());
                }
            }, this);
            // 设置是否为上报进程
            String packageName = getApplicationContext().getPackageName();
            // A null name, when /proc cannot be read, still counts as the main process. A name
            // such as "pkg:push" differs from the package name, so that process does not upload
            // reports.
            String processName = getProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID("userdefinedId");
            // 初始化Bugly
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
            /**
             * 极光
             */
            JPushInterface.setDebugMode(true);
            // Push collection consent is granted before JPushInterface.init so that init runs with
            // consent already set.
            JCollectionAuth.setAuth(this, true);
            JPushInterface.init(this);
        }

    }
    /**
     * /proc/<pid>/cmdline holds the process name followed by NUL separators. trim removes them
     * because NUL is below a space, so "pkg\0" becomes "pkg". Any failure returns null.
     */
    private String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }
    /**
     * 初始化底部标签
     */
    private void initFragment() {
        // Cleared first so a second call does not leave duplicate fragments behind the two new
        // ones.
        mFragments.clear();
        mFragments.add(0,new HomeFragment());
        mFragments.add(1,new MyFragment());
        // newTab inflates a blank tab view, and loadTab binds its title, icon, colour and, for the
        // second tab, the badge.
        tablayout.setNewTabLisener(new NewTabLisener() {
            @Override
            public View newTab(int position,Context mContext) {
                View view = View.inflate(mContext, R.layout.tab_main_activity_item, null);
                return view;
            }

            @Override
            public void loadTab(int position,View view) {
                TextView tv_tab_name= (TextView) view.findViewById(R.id.tv_tab_name);
                // The title comes from the entities passed to setTabData below, so it follows
                // mTitles order.
                tv_tab_name.setText(tablayout.getmTabEntitys().get(position).getTabTitle());
                ImageView logo= (ImageView) view.findViewById(R.id.iv_tab_icon);
                if(position==1){
                    msgView=(TextView) view.findViewById(R.id.tv_tab_msg);
                    msgView.setVisibility(msgCount>0?View.VISIBLE:View.GONE);
                    msgView.setText(String.valueOf(msgCount));
                }
                // Each tab decides its own look by comparing its position with the current tab.
                // With tab 0 current, tab 0 gets the highlight colour and select icon, and tab 1
                // gets the grey colour and unselect icon.
                if(tablayout.getCurrentTab()==position){
                    tv_tab_name.setTextColor(Color.parseColor("#FF3665C0"));
                    logo.setImageResource(mInconSelect[position]);
                }else{
                    tv_tab_name.setTextColor(Color.parseColor("#FF323233"));
                    logo.setImageResource(mInconUnselect[position]);
                }
            }
        });

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabIndex=position;
                // Re-applies the status bar styling each time a different tab is chosen.
                initSystemBarTint();
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        // One entity is built per title, so the number of titles must equal the number of
        // fragments handed to setTabData.
        ArrayList<CustomTabEntity> tabEntities=new ArrayList<>();
        for (String title : mTitles) {
            tabEntities.add(new QuTabEntity(title));
        }
        //添加Fragment
        tablayout.setTabData(tabEntities,this,R.id.fram,mFragments);
        tablayout.notifyDataSetChanged();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000 and shows the toast. A press at 11500 ms is
        // 1500 ms later, under 2000, so the activity finishes. A press at 12500 ms instead shows
        // the toast again and resets the timestamp.
        if ((System.currentTimeMillis() - mExitTime) < 2000) {
            super.onBackPressed();
        } else {
            mExitTime = System.currentTimeMillis();
            ToasterUtils.show("再按一次返回键退出应用");
        }
    }
    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so the stored "authList" value does not outlive this
        // screen.
        PreferencesUtils.putString(this, "authList", "");
        super.onDestroy();
        // The isRegistered check means unregister is called only when this instance is actually
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_main;
    }
    @Override
    protected boolean translucentStatusBar() {
        return true;
    }
}
