/*
 * Loads the delivery templates for the caller's business and user type, then builds a two-page tab
 * pager once the data arrives: an add page and a default-template page. initView reads the intent
 * extras before getData, because the request carries businessType and userType. The first template
 * the server returns is kept in vo. Both fragments are created only in setTab, which runs after vo
 * is assigned, and they receive this activity, whose getTemplateData and getDto read from vo.
 */
package com.velvorio.module_all.activity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.DeliverSettingListener;
import com.velvorio.module_all.dialog.TenantJgdDialog;
import com.velvorio.module_all.fragment.DeliverSettingAddFragment;
import com.velvorio.module_all.fragment.DeliverSettingDefaultFragment;
import com.velvorio.module_all.listeners.DeliverSettingActivityController;
import com.velvorio.module_zz.model.DeliveryTemplateDataVO;
import com.velvorio.module_zz.model.DeliveryTemplateInfoVO;
import com.velvorio.module_zz.model.DeliveryTemplateInfoVOListModel;
import com.velvorio.module_zz.model.UpdateDeliveryTemplateDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.QuSlideTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class DeliverSettingActivity extends BaseActivity implements DeliverSettingActivityController, DeliverSettingListener {

    private ImageView ivBack;
    private QuSlideTabLayout slideTablayout;
    private ImageView ivHelp;
    private ViewPager vpList;
    /**
     * Tab labels; setViewPager pairs them in order with the two fragments setTab adds, so the
     * number of titles must match the number of fragments.
     */
    private String[] mTitles = {"新增物品", "默认选项模板"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * First template from the server; it stays null until getData succeeds, so getTemplateData and
     * getDto would throw if called before then.
     */
    private DeliveryTemplateInfoVO vo;
    /**
     * 类别(1-电器,2-家具,3-其他,4-基础)
     */
    private int type;
    /**
     * 用户类型
     */
    private int userType;
    @Override
    protected void initView() {
        // type chooses which list getTemplateData returns; the default 0 matches none of the four
        // categories, so that list would be null.
        type = getIntent().getIntExtra("type",0);
        userType = getIntent().getIntExtra("userType",2);
        businessType = getIntent().getIntExtra("businessType",0);
        findViews();
        getData();
    }

    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    public void findViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        slideTablayout = (QuSlideTabLayout) findViewById(R.id.slide_tablayout);
        ivHelp = (ImageView) findViewById(R.id.iv_help);
        vpList = (ViewPager) findViewById(R.id.vp_list);
        slideTablayout.setTabPadding(getResources().getDimension(R.dimen.dp_3_0));
        slideTablayout.setIndicatorHeight(0f);
        slideTablayout.setUnderlineHeight(0);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TenantJgdDialog tenantJgdDialog = new TenantJgdDialog();
                tenantJgdDialog.show(getSupportFragmentManager(),"TenantJgdDialog");
            }
        });
    }

    /**
     * Read from the intent in initView, with a default of 0, and sent both in the template query
     * and in the request object built by getDto.
     */
    private int businessType;
    @Override
    public void getData() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType",businessType);
        params.put("userType",userType);
        HttpUtils.get(this, HttpUrl.selDeliveryTemplate(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("====交割单模板====="+ result);
                DeliveryTemplateInfoVOListModel model = GsonUtils.parseFromJson(result, DeliveryTemplateInfoVOListModel.class);
                // A body that fails to parse only shows a toast; vo stays null and no tabs are
                // built.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    List<DeliveryTemplateInfoVO> data = model.getData();
                    // A missing or empty list returns silently, so no tabs appear and no message
                    // is shown.
                    if(data==null||data.size()==0)
                        return;
                    vo = data.get(0);
                    setTab();
                }else{
                    ToasterUtils.show(model.getMessage());
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void setTab() {
        // Each page gets the category type and this activity, which implements the listener and
        // controller interfaces the pages are given.
        mFragments.add(DeliverSettingAddFragment.newInstance(type,this));
        mFragments.add(DeliverSettingDefaultFragment.newInstance(type,this));
        OnTabSelectListener listener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Restyles every title on each selection. For example, selecting position 1 gives
                // tab 1 the 19dp size and tab 0 the 14dp size. All titles are black and
                // bottom-aligned, so titles of different sizes line up along the bottom.
                for (int i = 0; i < mTitles.length; i++) {
                    TextView tabView = slideTablayout.getTitleView(i);
                    tabView.setGravity(Gravity.BOTTOM);
                    tabView.setTextColor(Color.parseColor("#000000"));
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == position ? getResources().getDimension(R.dimen.dp_19_0) : getResources().getDimension(R.dimen.dp_14_0));
                }
            }
            @Override
            public void onTabReselect(int position) {

            }
        };
        slideTablayout.setOnTabSelectListener(listener);
        slideTablayout.setViewPager(vpList, mTitles, this, mFragments);
        slideTablayout.setCurrentTab(0);
        // The listener is called directly so the 19dp/14dp sizing is applied to tab 0 at once,
        // without relying on setCurrentTab to raise a selection event.
        listener.onTabSelect(0);
    }

    @Override
    public List<DeliveryTemplateDataVO> getTemplateData() {
        List<DeliveryTemplateDataVO> data=null;
        // Category 1 maps to the electrical list, 2 to furniture, 3 to other and 4 to base; any
        // other type returns null.
        if(type==1){
            data = vo.getElectrical();
        }else if(type==2){
            data = vo.getFurniture();
        }else if(type==3){
            data = vo.getOther();
        }else if(type==4){
            data = vo.getBase();
        }
        return data;
    }

    @Override
    public UpdateDeliveryTemplateDTO getDto() {
        // The request takes userType and businessType from the intent and its id from the loaded
        // template, so it needs vo to be set.
        UpdateDeliveryTemplateDTO dto = new UpdateDeliveryTemplateDTO();
        dto.setUserType(userType);
        dto.setBusinessType(businessType);
        dto.setId(vo.getId());
        return dto;
    }

    @Override
    public void onEndActivity() {
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deliver_setting;
    }
}
