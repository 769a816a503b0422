/*
 * Opens the screen for adding a discount activity. It reads housing, room, tenant, source-page and
 * business-type extras from the intent and posts them to the voucher "add before" endpoint. Only
 * when the server answers with code "200" and non-null data does it build three tabbed fragments.
 * The first two fragments receive the returned voucher data and the third receives the raw ids.
 * All three receive this activity as their listener, so they can close it through endActivity.
 */
package com.velvorio.module_all.activity.yhq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.AddDjqListener;
import com.velvorio.module_all.adapter.FragmentAdapter;
import com.velvorio.module_all.fragment.yhq.DjqDcFragment;
import com.velvorio.module_all.fragment.yhq.DjqDcMNewFragment;
import com.velvorio.module_all.fragment.yhq.DjqDcZFragment;
import com.velvorio.module_all.listeners.AddDjqActivityController;
import com.velvorio.module_zz.model.VouchersBeforeDTO;
import com.velvorio.module_zz.model.VouchersBeforeVO;
import com.velvorio.module_zz.model.VouchersBeforeVoModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;

public class AddDjqActivity extends BaseActivity implements AddDjqActivityController, View.OnClickListener, AddDjqListener {
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private SlidingTabLayout tabLayoutDec;
    private ViewPager infoFragmentPager;
    public FragmentAdapter fragmentAdapter;
    private String housingId, roomId, tenantsId, msgResult; //msgResult 判断是从哪个页面跳入此页面
    private int businessType;
    /**
     * Stays null until a successful response arrives; setTab is only reached after this is checked
     * non-null, so the fragments never receive it unset.
     */
    private VouchersBeforeVO beforeVoModel;

    /**
     * Titles are paired by index with the fragments added in setTab, so reordering one requires
     * reordering the other.
     */
    private String[] mTitles = new String[]{
            "单次优惠券", "多次抵扣券", "赠送租期"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_djq;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加优惠活动");
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        tenantsId = getIntent().getStringExtra("tenantsId");
        msgResult = getIntent().getStringExtra("msgResult");
        // Falls back to 0 when the caller passes no business type; the same value goes into the
        // request and into every fragment.
        businessType = getIntent().getIntExtra("businessType", 0);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        tabLayoutDec = findViewById(R.id.tab_layout_dec);
        infoFragmentPager = findViewById(R.id.info_Fragment_pager);
        setOnclickListeners(this);
        // Called last because the request body is built from housingId, roomId, tenantsId and
        // businessType set above.
        vouchersAddBefore();

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void setTab() {
        // Cleared first so a second call replaces the three pages instead of growing the list to
        // six.
        mFragments.clear();
        mFragments.add(DjqDcFragment.newInstance(beforeVoModel, this, msgResult, businessType));
        mFragments.add(DjqDcMNewFragment.newInstance(beforeVoModel, this, msgResult, businessType));
        mFragments.add(DjqDcZFragment.newInstance(housingId, roomId, tenantsId, this, msgResult, businessType));
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        infoFragmentPager.setAdapter(fragmentAdapter);
        tabLayoutDec.setViewPager(infoFragmentPager, mTitles, this, mFragments);
        tabLayoutDec.setCurrentTab(0);
    }

    @Override
    public void vouchersAddBefore() {
        VouchersBeforeDTO vouchersBeforeDTO = new VouchersBeforeDTO();
        vouchersBeforeDTO.setBusinessType(businessType);
        vouchersBeforeDTO.setHousingId(housingId);
        vouchersBeforeDTO.setRoomId(roomId);
        vouchersBeforeDTO.setTenantsId(tenantsId);
        // The request always asks with voucher type 1, whichever tab the user later opens.
        vouchersBeforeDTO.setVouchersType(1);
        HttpUtils.post(this, HttpUrlW.vouchersAddBefore(), new Gson().toJson(vouchersBeforeDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("添加优惠活动前获取数据 = " + result);
                // A body that does not parse yields null and is reported as a failed request. A
                // parsed body with any code other than "200" shows the server's own message. In
                // both cases no tabs are built and the pager stays without an adapter.
                VouchersBeforeVoModel vouchersBeforeVoModel = GsonUtils.parseFromJson(result, VouchersBeforeVoModel.class);
                if (vouchersBeforeVoModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(vouchersBeforeVoModel.getCode())) {
                    ToasterUtils.show(vouchersBeforeVoModel.getMessage());
                    return;
                }
                beforeVoModel = vouchersBeforeVoModel.getData();
                if (beforeVoModel != null) {
                    setTab();
                }
            }

            @Override
            public void Before() {
                // Before shows the progress dialog and Finished removes it, bracketing the request
                // whether it succeeds or fails.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Fragments that were given this activity as their listener call this to close the screen.
     */
    @Override
    public void endActivity() {
        finish();
    }


}
