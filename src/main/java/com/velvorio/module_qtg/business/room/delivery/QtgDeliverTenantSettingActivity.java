/*
 * Reads the "type" and "userType" extras, fetches delivery-template data for business type 7, and
 * builds the two tab pages only when the response has code "200" and a non-empty list. Both
 * fragments get this activity as their DeliverSettingListener and call back into getTemplateData
 * and getDto. Those two methods read the stored template entry, so they depend on getData having
 * succeeded first. When a tab is selected, every title is restyled, and the selected one gets the
 * larger text size.
 */
package com.velvorio.module_qtg.business.room.delivery;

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

public class QtgDeliverTenantSettingActivity extends BaseActivity implements DeliverSettingActivityController , DeliverSettingListener {


    private ImageView ivBack;
    private QuSlideTabLayout slideTablayout;
    private ImageView ivHelp;
    private ViewPager vpList;
    /**
     * Titles are matched by index with the two fragments added in setTab; onTabSelect loops over
     * this array's length to restyle each title view.
     */
    private String[] mTitles = {"新增物品", "默认选项模板"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Selects which list of the template getTemplateData returns (1 to 4); any other value,
     * including the default 0 when the extra is absent, gives null.
     */
    private int type;
    /**
     * First template from the response; it stays null until a successful non-empty response, and
     * getTemplateData and getDto dereference it without a check.
     */
    private DeliveryTemplateInfoVO vo;
    private int userType;

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        // Defaults to 2 when the extra is missing; it is sent both as a query parameter here and
        // inside every update DTO built by getDto.
        userType = getIntent().getIntExtra("userType", 2);
        findViews();
        // Runs after findViews because the success path calls setTab, which needs slideTablayout
        // and vpList already bound.
        getData();
    }

    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deliver_setting;
    }

    @Override
    public void findViews() {
        ivBack = findViewById(R.id.iv_back);
        slideTablayout = findViewById(R.id.slide_tablayout);
        ivHelp = findViewById(R.id.iv_help);
        vpList = findViewById(R.id.vp_list);
        slideTablayout.setTabPadding(getResources().getDimension(R.dimen.dp_3_0));
        //取消指示器的高度
        slideTablayout.setIndicatorHeight(0);
        //取消线的高度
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
                //帮助文档
                new TenantJgdDialog().show(getSupportFragmentManager(), "TenantJgdDialog");
            }
        });
    }

    @Override
    public void getData() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The same business type 7 is written by getDto, so the update targets the same template
        // category that was read.
        httpParams.put("businessType", 7);
        httpParams.put("userType", userType);
        HttpUtils.get(QtgDeliverTenantSettingActivity.this, HttpUrl.selDeliveryTemplate(), httpParams, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String t) {
                Logger.d("====交割单模板====="+t);
                DeliveryTemplateInfoVOListModel model = GsonUtils.parseFromJson(t, DeliveryTemplateInfoVOListModel.class);
                // GsonUtils returns null when parsing fails, which is reported as an access
                // failure rather than a server message.
                if (null == model) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as a string, so only the exact text "200" counts as
                // success.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                List<DeliveryTemplateInfoVO> vos = model.getData();
                // An empty or missing list returns quietly, so no tabs or fragments are created.
                if (null == vos || vos.size() == 0) {
                    return;
                }
                // Only the first template entry is kept; its id later goes into every update DTO.
                vo = vos.get(0);
                setTab();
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
        // Fragment order must match mTitles: index 0 is the add page and index 1 is the
        // default-template page; both receive the same type and this activity as listener.
        mFragments.add(QtgDeliverTenantSettingAddFragment.newInstance(type, this));
        mFragments.add(QtgDeliverTenantSettingDefaultFragment.newInstance(type,this));
        OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                for (int i = 0; i < mTitles.length; i++) {
                    TextView titleview = slideTablayout.getTitleView(i);
                    titleview.setGravity(Gravity.BOTTOM);
                    titleview.setTextColor(Color.parseColor("#000000"));
                    // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX;
                    // the selected tab uses dp_19_0 and the others dp_14_0.
                    float size = (i == position) ? QtgDeliverTenantSettingActivity.this.getResources().getDimension(R.dimen.dp_19_0) : QtgDeliverTenantSettingActivity.this.getResources().getDimension(R.dimen.dp_14_0);
                    titleview.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
        slideTablayout.setOnTabSelectListener(onTabSelectListener);

        //绑定
        slideTablayout.setViewPager(vpList,
                mTitles, QtgDeliverTenantSettingActivity.this, mFragments);
        slideTablayout.setCurrentTab(0);
        // The listener is invoked directly so the first tab starts with the larger title, without
        // waiting for a user selection.
        onTabSelectListener.onTabSelect(0);

    }

    @Override
    public List<DeliveryTemplateDataVO> getTemplateData() {
        // For example, type 2 returns the furniture list and type 4 the base list.
        if (type == 1) {
            return vo.getElectrical();
        } else if (type == 2) {
            return vo.getFurniture();
        } else if (type == 3) {
            return vo.getOther();
        } else if (type == 4) {
            return vo.getBase();
        }
        return null;
    }

    @Override
    public UpdateDeliveryTemplateDTO getDto() {
        // A fresh DTO is built on each call, carrying only userType, business type 7 and the
        // template id; callers add the item list before posting.
        UpdateDeliveryTemplateDTO dto = new UpdateDeliveryTemplateDTO();
        dto.setUserType(userType);
        dto.setBusinessType(7);
        dto.setId(vo.getId());
        return dto;
    }

    @Override
    public void onEndActivity() {
        finish();
    }
}
