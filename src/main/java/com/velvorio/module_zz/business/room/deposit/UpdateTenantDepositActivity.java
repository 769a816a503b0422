/*
 * Lets the user edit an existing deposit record across three tabbed fragments covering tenant,
 * deposit and other details. On start it reads the title, business type and deposit id from the
 * launching intent and posts the id to fetch the record's pre-edit values. Only after that
 * response arrives does it show the price and hosting period and build the fragments and tabs with
 * the loaded model. The tab layout asks a cancel listener whether a tab switch is allowed, which
 * gates later tabs on the required-field checks of earlier fragments. Fragments switch tabs
 * through the listener callbacks, and an event bus message can close the screen.
 */
package com.velvorio.module_zz.business.room.deposit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.UpdateBeforeVO;
import com.velvorio.module_zz.model.UpdateBeforeVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.velvorio.view.SoftKeyBoardListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateTenantDepositActivity extends BaseActivity implements AddTenantParamsListener {
    /**
     * Tab titles in the same order the fragments are added in setTab; the tab count and the
     * fragment count must stay equal.
     */
    private String[] mTitles = {"租客信息", "定金信息", "其他信息"};
    private FrameLayout fr;
    private QuOneCommonTabLayout tabLayout;
    private ImageView ivSelect1;
    private ImageView ivSelect2;
    private ImageView ivSelect3;
    private ArrayList<Fragment> mFragments;
    private List<ImageView> imageViews;
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView tvTitle;
    /**
     * Starts as an empty object and is replaced by the server data, and fragments are created only
     * after that, so they receive the loaded model.
     */
    private UpdateBeforeVO updateModel = new UpdateBeforeVO();
    private LinearLayout joePriceLl;
    private TextView joePriceTv;
    private TextView joePriceTimeTv;
    /**
     * Written only by keyBoardChangeListener and read back through isSoftShow.
     */
    private boolean isSoftShow;
    private String titleResult;
    private String earnestId;
    /**
     * Falls back to 2 when the intent carries no businessType extra.
     */
    private int businessType;
    /**
     * 触发取消监听：前面页面必填项未通过时返回 true
     */
    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int position) {
            // Tab 0 is never blocked; for example, switching to position 2 is cancelled if either
            // the first or the second fragment fails checkRequired. The casts rely on the fragment
            // order built in setTab.
            if (position == 0) {
                return false;
            } else if (position == 1) {
                return !((UpdateTenantDepositInfoFragment) mFragments.get(0)).checkRequired("true");
            } else if (position == 2) {
                return !((UpdateTenantDepositInfoFragment) mFragments.get(0)).checkRequired("true")
                        || !((UpdateTenantDepositeFragment) mFragments.get(1)).checkRequired("true");
            }
            return false;
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_tenant_deposit;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("修改定金");
        tvTitle = findViewById(R.id.tv_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        tvTitle = findViewById(R.id.tv_title);
        joePriceLl = findViewById(R.id.joe_price_ll);
        joePriceTv = findViewById(R.id.joe_price_tv);
        joePriceTimeTv = findViewById(R.id.joe_price_time_tv);
        tabLayout = findViewById(R.id.tab_layout);
        ivSelect1 = findViewById(R.id.iv_select_1);
        ivSelect2 = findViewById(R.id.iv_select_2);
        ivSelect3 = findViewById(R.id.iv_select_3);
        fr = findViewById(R.id.fr);
        // Runs last because initData writes to tvTitle and tabLayout, which must already be looked
        // up.
        initData();
    }

    private void initData() {
        titleResult = getIntent().getStringExtra("title");
        businessType = getIntent().getIntExtra("businessType", 2);
        earnestId = getIntent().getStringExtra("earnestId");
        tvTitle.setText(titleResult);
        imageViews = new ArrayList<>();
        // Attached before the tabs exist, so the check is in place as soon as setTabData runs.
        tabLayout.setCancelActionListener(cancelActionListener);
        setSoftKeyBoardListener(keyBoardChangeListener);
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        updateBeforeEarnest();
    }

    /**
     * 获取修改之前的数据
     */
    private void updateBeforeEarnest() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("earnestId", earnestId);
        // Before shows a progress dialog unless the activity is finishing, and Finished removes it
        // whether the call failed or succeeded.
        HttpUtils.post(this, HttpUrlW.updateBeforeEarnest(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("修改定金前，获取默认数据 = " + response);
                UpdateBeforeVOModel vmodel = GsonUtils.parseFromJson(response, UpdateBeforeVOModel.class);
                if (vmodel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // Only the code "200" counts as success; any other code shows the server's
                    // message and builds no tabs.
                    if ("200".equals(vmodel.getCode())) {
                        if (vmodel.getData() != null) {
                            updateModel = vmodel.getData();
                            if (updateModel.getEarnestBeforeVO() != null) {
                                // The price string is parsed as a double before it is formatted,
                                // so it must be numeric.
                                joePriceTv.setText(ConvertUtil.roundOne(Double.valueOf(updateModel.getEarnestBeforeVO().getJoePrice()), 2));
                                // An empty end time hides both the price row and the period text.
                                // Otherwise the row is shown and the period reads "|  start  至
                                // end".
                                if (StringUtils.isEmpty(updateModel.getEarnestBeforeVO().getHostingEndTime())) {
                                    joePriceLl.setVisibility(View.GONE);
                                    joePriceTimeTv.setVisibility(View.GONE);
                                } else {
                                    joePriceLl.setVisibility(View.VISIBLE);
                                    joePriceTimeTv.setText("|  "
                                            + updateModel.getEarnestBeforeVO().getHostingCreateTime() + "  至  "
                                            + updateModel.getEarnestBeforeVO().getHostingEndTime());
                                }

                            }
                            // Tabs are built only when data is present, so a success response with
                            // null data leaves the screen without fragments.
                            setTab();
                        }

                    } else {
                        ToasterUtils.show(vmodel.getMessage());
                    }
                }
            }

            @Override
            public void Before() {
                if (!UpdateTenantDepositActivity.this.isFinishing()) {
                    showProgressDialog("请稍候");
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    private void setTab() {
        ivSelect1 = findViewById(R.id.iv_select_1);
        ivSelect2 = findViewById(R.id.iv_select_2);
        ivSelect3 = findViewById(R.id.iv_select_3);
        // The indicator images are kept in the same order as the tabs.
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);
        imageViews.add(ivSelect3);
        mFragments = new ArrayList<>();
        // All three fragments share the same updateModel instance and use this activity as their
        // AddTenantParamsListener.
        mFragments.add(UpdateTenantDepositInfoFragment.newInstance(updateModel, businessType, this));
        mFragments.add(UpdateTenantDepositeFragment.newInstance(updateModel, businessType, this));
        mFragments.add(UpdateTenantOtherFragment.newInstance(updateModel, businessType, this));
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String title : mTitles) {
            list.add(new QuTabEntity(title));
        }
        // The tab layout hosts the fragments in the R.id.fr container and uses the title list for
        // its labels.
        tabLayout.setTabData(list, this, R.id.fr, mFragments);

    }


    @Override
    public void onTenantInfoReady() {
        // Fragments call these callbacks to move to tab 0, 1 or 2. A switch made this way still
        // goes through tabLayout's handling of the target position.
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onTenantDepositeInfoReady() {
        tabLayout.setCurrentTab(1);
    }

    @Override
    public void oTenantOtherInfoReady() {
        tabLayout.setCurrentTab(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration done in initData so the event subscriber does not outlive the
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Acts only when the event's result names this screen and its message is "finish"; every
        // other event is ignored.
        if (eventBusModel.getResult().equals("UpdateTenantDepositActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                finish();
            }
        }

    }

    @Override
    public boolean isSoftShow() {
        // Reports the last keyboard state seen by keyBoardChangeListener, which is false until the
        // keyboard is first shown.
        return isSoftShow;
    }

    SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            Logger.d("keyBoardShow");
            // Only the shown and hidden state is kept; the height argument is logged nowhere and
            // not stored.
            isSoftShow = true;
        }

        @Override
        public void keyBoardHide(int height) {
            Logger.d("keyBoardHide");
            isSoftShow = false;
        }
    };
}
