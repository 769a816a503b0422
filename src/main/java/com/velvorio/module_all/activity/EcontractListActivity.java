/*
 * Hosts LandlordDetailEContractFragment alone in the fr container and passes it three intent
 * extras. initView reads housingId, businessType (default 0) and houseData, sets the shared header
 * title, and only then calls setFrame, so the extras are in place before the fragment is built.
 */
package com.velvorio.module_all.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.fragment.LandlordDetailEContractFragment;
import com.velvorio.module_all.listeners.EcontractListActivityController;

public class EcontractListActivity extends BaseActivity implements EcontractListActivityController{

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;

    /**
     * 房源编号
     */
    private String housingId;
    /**
     * 业务类型
     */
    private int businessType;
    /**
     * 房源数据
     */
    private String houseData;
    private FrameLayout fr;
    @Override
    protected void initView() {
        housingId = getIntent().getStringExtra("housingId");
        businessType = getIntent().getIntExtra("businessType", 0);
        // houseData is passed on as a string without being parsed here; a missing extra reaches
        // newInstance as null.
        houseData = getIntent().getStringExtra("houseData");
        this.setUseCommonHeadLayout(true);
        this.setTitle("房东电子合同");
        setFrame();
    }
    @Override
    public void findViews() {
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        fr = (FrameLayout) findViewById(R.id.fr);
    }

    /**
     * The fragment is added only when the container holds none, so a recreated activity keeps the
     * one the manager restored.
     */
    @Override
    public void setFrame() {
        if (getSupportFragmentManager().findFragmentById(R.id.fr) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fr, LandlordDetailEContractFragment.newInstance(housingId, businessType, houseData))
                .commit();
    }

    /**
     * This layout must contain the container with id fr, because setFrame both looks up and adds
     * the fragment by that id.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_fr;
    }
}
