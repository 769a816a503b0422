/*
 * Shows a two-tab list screen, rooms first and landlords second, with the tabs driving a
 * ViewPager. initView registers with EventBus, reads the starting tab and the filter extras, and
 * then setTab builds both fragments from those extras and wires the tabs. The right header button
 * posts a products request, and a non-empty result opens AddHousePopup. That popup calls back into
 * confirm, which opens ImageIdentifyActivity. Any FinishActEvent received while registered closes
 * the screen, and onDestroy undoes the registration.
 */
package com.velvorio.module_all.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.bean.ProductsListBean;
import com.velvorio.module_all.event.FinishActEvent;
import com.velvorio.module_all.fragment.HouseListFragment;
import com.velvorio.module_all.fragment.LandlordListFragment;
import com.velvorio.module_all.listeners.AddAllHouseListener;
import com.velvorio.module_all.popup.AddHousePopup;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.QuSlideTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseListActivity extends BaseActivity implements View.OnClickListener, AddAllHouseListener {
    private LinearLayout linBack;
    private ViewPager vpList;
    private LinearLayout llRightButton;
    private ImageView addImg;
    /**
     * Titles and mFragments must stay in the same order: index 0 pairs with HouseListFragment and
     * index 1 with LandlordListFragment. The styling loop in setTab walks this array's length.
     */
    private String[] mTitles = {"房间","房东"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Starting tab taken from the "index" extra; it defaults to 0, the room tab, when the extra is
     * absent.
     */
    private int index;
    private String keyword,propertyId,status;
    private QuSlideTabLayout slideTablayout;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_house_list;
    }
    @Override
    protected void initView() {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        linBack = findViewById(R.id.commen_back_btn);
        llRightButton = findViewById(R.id.ll_right_button);
        addImg = findViewById(R.id.iv_right_botton);
        slideTablayout = findViewById(R.id.slide_tablayout);
        vpList = findViewById(R.id.vp_list);
        llRightButton.setVisibility(View.VISIBLE);
        addImg.setVisibility(View.VISIBLE);
        // Glide loads a local mipmap resource here rather than a remote image.
        Glide.with(this).load(Integer.valueOf(R.mipmap.icon_add_house)).into(addImg);
        linBack.setOnClickListener(this);
        llRightButton.setOnClickListener(this);
        // These extras must be read before setTab, because the fragments are built from keyword,
        // propertyId and status.
        index=getIntent().getIntExtra("index",0);
        keyword = getIntent().getStringExtra("keyword");
        propertyId=getIntent().getStringExtra("propertyId");
        status=getIntent().getStringExtra("status");
        setTab();
    }

    /**
     * Delivered on the main thread because finish() must run there; any FinishActEvent posted
     * while this activity is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAct(FinishActEvent event){
        finish();
    }
    private void setTab() {
        // Added in the same order as mTitles so that each tab shows its matching page.
        mFragments.add(new HouseListFragment(keyword,propertyId,status));
        mFragments.add(new LandlordListFragment(propertyId));
        OnTabSelectListener listener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                for (int i = 0; i < mTitles.length; i++) {
                    // Restyles every title on each selection. For example, with position 1, title
                    // 0 gets dp_16_0 and normal weight, while title 1 gets dp_18_0 and fake bold.
                    // getDimension returns pixels, which is why COMPLEX_UNIT_PX is used.
                    TextView title = slideTablayout.getTitleView(i);
                    title.setGravity(Gravity.BOTTOM);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(i ==position?R.dimen.dp_18_0:R.dimen.dp_16_0));
                    title.setTextColor(Color.parseColor("#000000"));
                    title.getPaint().setFakeBoldText(i ==position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
        slideTablayout.setOnTabSelectListener(listener);
        slideTablayout.setViewPager(vpList, mTitles, this, mFragments);
        slideTablayout.setCurrentTab(index);
        // Invoked directly so the starting tab gets the selected styling even before the user taps
        // anything.
        listener.onTabSelect(index);
    }

    @Override
    protected int setStatusBarColor() {
        // White status bar to match this screen's header.
        return getResources().getColor(R.color.white);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.commen_back_btn:
                finish();
                break;
            case R.id.ll_right_button:
                // Sends only the default params. Before shows the progress dialog and Finished
                // removes it.
                HttpParams httpParams = HttpUtils.getHttpParams();
                HttpUtils.post(this, HttpUrlAll.getProducts(), httpParams, new HttpCallBack() {
                    @Override
                    public void Before() {
                        showProgressDialog();
                    }

                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String s) {
                        ProductsListBean productsListBean = GsonUtils.parseFromJson(s, ProductsListBean.class);
                        if (productsListBean == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        // The response code is compared as the string "200"; any other code shows
                        // the server's message instead.
                        if (!"200".equals(productsListBean.getCode())) {
                            ToasterUtils.show(productsListBean.getMessage());
                            return;
                        }
                        // A null or empty product list ends here silently, with no popup and no
                        // toast.
                        if(productsListBean.getData()!=null&&!productsListBean.getData().isEmpty())
                            new XPopup.Builder(HouseListActivity.this)
                                    .asCustom(new AddHousePopup(HouseListActivity.this,productsListBean.getData(),HouseListActivity.this)).show();
                    }

                    @Override
                    public void Finished() {
                        removeProgressDialog();
                    }
                });
                break;
        }
    }

    @Override
    public void confirm(String s, String productName,String type) {
        Intent intent = new Intent(this, ImageIdentifyActivity.class);
        intent.putExtra("businessType",s);
        intent.putExtra("housingType",Integer.parseInt(type));
        intent.putExtra("type","房东");
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed activity no longer receives
        // FinishActEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
