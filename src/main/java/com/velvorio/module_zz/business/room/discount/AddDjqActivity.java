/*
 * Hosts the screen for adding a discount. It reads the apartment, room and tenant IDs from the
 * launching intent, asks the server for pre-add data, and builds three tabbed fragments in a
 * ViewPager only after a successful reply. The first two tabs get the fetched VouchersBeforeVO and
 * the third gets the raw IDs. Every tab also gets this activity as its AddDjqListener, plus the
 * caller's msgResult string. A fragment closes the screen through endActivity once its save
 * succeeds. No tabs exist when the pre-add request fails or returns no data.
 */
package com.velvorio.module_zz.business.room.discount;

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

//添加优惠活动
public class AddDjqActivity extends BaseActivity implements AddDjqActivityController, View.OnClickListener, AddDjqListener {
    private ViewPager infoFragmentPager;
    private String housingId;
    private String roomId;
    private String tenantsId;
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private SlidingTabLayout tabLayoutDec;
    /**
     * Tab titles. Their order must match the fragment order in setTab, since both are handed to
     * the adapter and tab layout by index.
     */
    private String[] mTitles = {"单次优惠券", "多次抵扣券", "赠送租期"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    public FragmentAdapter fragmentAdapter;
    /**
     * Opaque string from the intent, passed to every fragment so it can be echoed back in the
     * finish event they post.
     */
    private String msgResult;
    private VouchersBeforeVO beforeVoModel;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加优惠活动");
        housingId = getIntent().getStringExtra("housingId");//公寓ID
        roomId = getIntent().getStringExtra("roomId");//房间ID
        tenantsId = getIntent().getStringExtra("tenantsId");//租客id
        msgResult = getIntent().getStringExtra("msgResult");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        tabLayoutDec = findViewById(R.id.tab_layout_dec);
        infoFragmentPager = findViewById(R.id.info_Fragment_pager);
        setOnclickListeners(this);
        // Fires the pre-add request at the end of initView, so the views that setTab fills are
        // already bound.
        vouchersAddBefore();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_djq;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void setTab() {
        // Cleared first so that a repeated successful fetch rebuilds the three tabs instead of
        // appending duplicates.
        mFragments.clear();
        mFragments.add(DjqDcFragment.newInstance(beforeVoModel, this, msgResult));
        mFragments.add(DjqDcMFragment.newInstance(beforeVoModel, this, msgResult));
        mFragments.add(DjqDcZFragment.newInstance(housingId, roomId, tenantsId, this, msgResult));
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments,
                Arrays.asList(mTitles));
        infoFragmentPager.setAdapter(fragmentAdapter);
        tabLayoutDec.setViewPager(infoFragmentPager, mTitles, this, mFragments);
        tabLayoutDec.setCurrentTab(0);
    }

    @Override
    public void vouchersAddBefore() {
        VouchersBeforeDTO dto = new VouchersBeforeDTO();
        // These are the same business and voucher type constants (2 and 1) that the single-use tab
        // sends when saving.
        dto.setBusinessType(2);
        dto.setHousingId(housingId);
        dto.setRoomId(roomId);
        dto.setTenantsId(tenantsId);
        dto.setVouchersType(1);
        HttpUtils.post(AddDjqActivity.this, HttpUrlW.vouchersAddBefore(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("添加优惠活动前获取数据 = " + result);
                VouchersBeforeVoModel model = GsonUtils.parseFromJson(result, VouchersBeforeVoModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string "200". Any other code shows the server
                // message and leaves the screen without tabs.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                beforeVoModel = model.getData();
                // Tabs are built only when data is present, because the first two fragments read
                // the lease price and IDs from it.
                if (beforeVoModel != null) {
                    setTab();
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Called by the tab fragments, for example DjqDcFragment after a successful save, to close the
     * screen.
     */
    @Override
    public void endActivity() {
        finish();
    }
}
