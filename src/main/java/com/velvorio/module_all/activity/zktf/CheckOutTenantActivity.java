/*
 * Runs the tenant check-out flow as two tabs: a check-out info fragment and a video-and-image
 * fragment, both built from the intent extras read in initView. Each fragment receives this
 * activity, which implements the tab-selection, keyboard-state and end-of-flow callbacks. Moving
 * to the second tab goes through cancelActionListener, which validates the info fragment and
 * copies its data into the media fragment before allowing the switch.
 */
package com.velvorio.module_all.activity.zktf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.listeners.CheckOutTenantParamsListener;
import com.velvorio.module_all.fragment.zktf.CheckOutTenantInfoFragment;
import com.velvorio.module_all.fragment.zktf.CheckOutTenantVideoAndImageFragment;
import com.velvorio.module_all.listeners.CheckOutTenantActivityController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.velvorio.view.SoftKeyBoardListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 租客退房
 */
public class CheckOutTenantActivity extends BaseActivity implements CheckOutTenantActivityController, CheckOutTenantParamsListener {

    /**
     * Order matters: index 0 is the info fragment and index 1 the media fragment, matching
     * mTitles, and cancelActionListener casts by these indexes.
     */
    private ArrayList<Fragment> mFragments;
    private String housingId;
    private String tenantsId;
    private String roomId;
    private int isApproval;
    private int businessType;
    private String title = "";
    private TextView tvTitle;
    private ImageView ivSelect1, ivSelect2;
    private List<ImageView> imageViews;
    /**
     * Written only by keyBoardChangeListener and read back through isSoftShow().
     */
    private boolean isSoftShow;
    private QuOneCommonTabLayout quCommonTabLayout;
    private String[] mTitles = {"退房信息", "退房视频与图片"};

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("租客退房");

        tvTitle = findViewById(R.id.tv_title);

        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        tenantsId = getIntent().getStringExtra("tenantsId");
        // Missing int extras default to 0, while missing string extras leave the fields null.
        isApproval = getIntent().getIntExtra("isApproval", 0);
        title = getIntent().getStringExtra("title");
        businessType = getIntent().getIntExtra("businessType", 0);

        tvTitle.setText(title);

        imageViews = new ArrayList<>();

        quCommonTabLayout = findViewById(R.id.tab_layout);
        // Both listeners are instance field initializers, so they already exist when initView
        // hands them to the tab layout and keyboard helper.
        quCommonTabLayout.setCancelActionListener(cancelActionListener);

        setSoftKeyBoardListener(keyBoardChangeListener);

        setTab();
    }

    @Override
    public void setTab() {
        ivSelect1 = findViewById(R.id.iv_select_1);
        ivSelect2 = findViewById(R.id.iv_select_2);

        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);


        mFragments = new ArrayList<>();

        // Fragments are created after the extras are read, since their factory arguments come from
        // those fields.
        mFragments.add(CheckOutTenantInfoFragment.newInstance(housingId, roomId, tenantsId, businessType, this));
        mFragments.add(CheckOutTenantVideoAndImageFragment.newInstance(isApproval, businessType, this));

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String tab : mTitles) {
            tabEntities.add(new QuTabEntity(tab));
        }
        // Tab entities and fragments are paired by index, and the selected fragment is shown in
        // the R.id.fr container.
        quCommonTabLayout.setTabData(tabEntities, this, R.id.fr, mFragments);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_check_out_tenant;
    }

    @Override
    public void onCheckOutTenantInfoReady() {
        quCommonTabLayout.setCurrentTab(0);
    }

    @Override
    public void onCheckOutTenantVideoAndImageReady() {
        quCommonTabLayout.setCurrentTab(1);
    }

    @Override
    public void onEndActivity() {
        // The finish event carries this activity's name so that subscribers on other screens can
        // react before this one closes.
        EventBus.getDefault().post(new EventBusModel("finish", "CheckOutTenantActivity"));
        finish();
    }


    @Override
    public boolean isSoftShow() {
        return isSoftShow;
    }

    /**
     * Called by the tab layout with the target tab position, and only position 1 can return true.
     * Example: the first tap on the second tab with valid input sets the button text and isNext,
     * then returns true; the next tap copies saveData(), the image URL and the three max values
     * into the media fragment and returns false.
     */
    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int position) {
            if (position == 0) {
                return false;
            } else if (position == 1) {
                // setTenantDialog() returning false means validation failed, and true is returned
                // to the tab layout for this switch.
                if (!((CheckOutTenantInfoFragment) mFragments.get(0)).setTenantDialog()) {
                    return true;
                } else {//校验成功
                    CheckOutTenantInfoFragment fragment = (CheckOutTenantInfoFragment) mFragments.get(0);

                    if (fragment.isNext) {
                        ((CheckOutTenantVideoAndImageFragment) mFragments.get(1)).setModel(fragment.saveData(), fragment.checkOutImgUrl, fragment.maxTfSdq, fragment.maxTfZt, fragment.maxTfZtSp);

                        return false;
                    } else {
                        fragment.setCheckDs("保存");
                        fragment.isNext = true;
                        return true;
                    }
                }
            } else {
                return false;
            }
        }
    };


    /**
     * Tracks visibility only; the height argument is not used.
     */
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            Logger.d("keyBoardShow");

            isSoftShow = true;
        }

        @Override
        public void keyBoardHide(int height) {
            Logger.d("keyBoardHide");

            isSoftShow = false;
        }
    };

}
