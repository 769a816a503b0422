/*
 * Opens a three-tab screen for adding a discount. initView reads the housing, room and tenant IDs
 * and msgResult from the launching Intent, then calls vouchersAddBefore, which posts them to the
 * server. Only when that reply has code "200" and non-null data does setTab build the tabs. The
 * first two fragments get that reply data, the third gets the raw IDs, and all three get
 * msgResult. The activity passes itself as the AddDjqListener, so any fragment can close the
 * screen through endActivity.
 */
package com.velvorio.module_qtg.business.room.discount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.AddDjqListener;
import com.velvorio.module_all.adapter.FragmentAdapter;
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

/**
 * @ClassName : QtgAddDjqActivity
 * @Description : 添加优惠
 */

public class QtgAddDjqActivity extends BaseActivity implements AddDjqActivityController, View.OnClickListener, AddDjqListener {
    public FragmentAdapter fragmentAdapter;
    private TextView activityTitle;
    private SlidingTabLayout tabLayoutDec;
    private ViewPager infoFragmentPager;
    private LinearLayout commenBackBtn;
    /**
     * Tab titles, in the same order as the fragments added in setTab; the adapter and tab layout
     * pair them by index.
     */
    private String[] mTitles = {"单次优惠券", "多次抵扣券", "赠送租期"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Stays null until the pre-add request succeeds, and setTab is only reached after it has been
     * assigned.
     */
    private VouchersBeforeVO beforeVoModel;
    private String housingId;
    private String roomId;
    private String tenantsId;
    private String msgResult;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_djq;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加优惠活动");

        // The extras must be read before vouchersAddBefore runs, because its request body is built
        // from these fields; a missing extra leaves the field null.
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        tenantsId = getIntent().getStringExtra("tenantsId");
        msgResult = getIntent().getStringExtra("msgResult");

        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        tabLayoutDec = findViewById(R.id.tab_layout_dec);
        infoFragmentPager = findViewById(R.id.info_Fragment_pager);

        setOnclickListeners(this);
        vouchersAddBefore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void setTab() {
        // Clearing first means a repeated call rebuilds the three tabs instead of appending a
        // second set.
        mFragments.clear();
        mFragments.add(QtgDjqDcFragment.newInstance(beforeVoModel, this, msgResult));
        mFragments.add(QtgDjqDcMNewFragment.newInstance(beforeVoModel, this, msgResult));
        // This tab is built from the Intent IDs rather than the server reply, so it does not
        // depend on beforeVoModel's contents.
        mFragments.add(QtgDjqDcZFragment.newInstance(housingId, roomId, tenantsId, this, msgResult));
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));
        infoFragmentPager.setAdapter(fragmentAdapter);
        tabLayoutDec.setViewPager(infoFragmentPager, mTitles, this, mFragments);
        tabLayoutDec.setCurrentTab(0);
    }

    @Override
    public void vouchersAddBefore() {
        VouchersBeforeDTO dto = new VouchersBeforeDTO();
        // Fixed request codes: business type 7 with voucher type 1, the same pair the single-use
        // tab sends when it submits.
        dto.setBusinessType(7);
        dto.setHousingId(housingId);
        dto.setRoomId(roomId);
        dto.setTenantsId(tenantsId);
        dto.setVouchersType(1);
        HttpUtils.post(this, HttpUrlW.vouchersAddBefore(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("添加优惠活动前获取数据 = " + s);
                VouchersBeforeVoModel model = GsonUtils.parseFromJson(s, VouchersBeforeVoModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // Only the string code "200" counts as success; any other code shows the
                    // server's message and builds no tabs.
                    if ("200".equals(model.getCode())) {
                        beforeVoModel = model.getData();
                        // A success reply with no data leaves the screen without tabs and shows no
                        // message.
                        if (beforeVoModel != null) {
                            setTab();
                        }
                    } else {
                        ToasterUtils.show(model.getMessage());
                    }
                }
            }

            @Override
            public void Before() {
                // The dialog opened here is closed in Finished, which runs whether the request
                // succeeds or fails.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void endActivity() {
        // Called by a tab fragment after it has saved a voucher.
        finish();
    }
}
