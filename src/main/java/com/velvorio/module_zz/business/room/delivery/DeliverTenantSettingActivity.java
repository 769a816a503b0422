/*
 * Activity for editing a delivery template: it loads the template from the server and splits it
 * across two tab fragments. initView reads type and userType from the intent, binds the views and
 * requests the template. A successful reply stores the first template in vo, and only then are the
 * tabs built. The fragments receive this activity, which implements the controller and listener
 * interfaces that supply getTemplateData, getDto and onEndActivity, so those methods rely on vo
 * having been loaded.
 */
package com.velvorio.module_zz.business.room.delivery;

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

public class DeliverTenantSettingActivity extends BaseActivity implements DeliverSettingActivityController, DeliverSettingListener {
    /**
     * Selects which item group getTemplateData returns. Only the values 1 to 4 match, so the
     * intent default 0 yields null.
     */
    private int type;

    private ImageView ivBack;
    private QuSlideTabLayout slideTablayout;
    private ImageView ivHelp;
    private ViewPager vpList;
    private String[] mTitles = {"新增物品", "默认选项模板"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private DeliveryTemplateInfoVO vo;

    /**
     * Sent both in the template request and in the update DTO. It defaults to 2 when the intent
     * lacks it.
     */
    private int userType;


    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        userType = getIntent().getIntExtra("userType", 2);
        findViews();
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

        // Zero indicator and underline heights hide those bars, so the selected tab is shown only
        // by its larger title size, set in setTab.
        slideTablayout.setIndicatorHeight(0);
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
                new TenantJgdDialog().show(getSupportFragmentManager(), "TenantJgdDialog");
            }
        });
    }

    @Override
    public void getData() {
        HttpParams params = HttpUtils.getHttpParams();
        // businessType is fixed at 2 both here and in getDto, so the loaded template and its
        // update target the same business type.
        params.put("businessType", 2);
        params.put("userType", userType);
        HttpUtils.get(this, HttpUrl.selDeliveryTemplate(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("====交割单模板=====" + json);
                DeliveryTemplateInfoVOListModel model = GsonUtils.parseFromJson(json, DeliveryTemplateInfoVOListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // code is compared as the string 200, and any other code shows the server message
                // instead. A null or empty list returns silently, which leaves vo null and builds
                // no tabs.
                if ("200".equals(model.getCode())) {
                    List<DeliveryTemplateInfoVO> data = model.getData();
                    if (data == null || data.size() == 0) {
                        return;
                    }
                    // Only the first template in the list is used; any further entries are
                    // ignored.
                    vo = data.get(0);
                    setTab();
                } else {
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
        // setTab appends to mFragments, so it must run only once per activity. A second successful
        // load would add two more fragments.
        mFragments.add(DeliverTenantSettingAddFragment.newInstance(type, this));
        mFragments.add(DeliverTenantSettingDefaultFragment.newInstance(type, this));
        OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every title is restyled on each selection. The chosen tab gets the dp_19_0 size
                // and the others dp_14_0, all black and bottom-aligned so titles of different
                // sizes line up along their bottom edge.
                for (int i = 0; i < mTitles.length; i++) {
                    TextView tabTextView = slideTablayout.getTitleView(i);
                    tabTextView.setGravity(Gravity.BOTTOM);
                    tabTextView.setTextColor(Color.parseColor("#000000"));
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(i == position ? R.dimen.dp_19_0 : R.dimen.dp_14_0));
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        };
        slideTablayout.setOnTabSelectListener(onTabSelectListener);
        slideTablayout.setViewPager(vpList, mTitles, this, mFragments);
        slideTablayout.setCurrentTab(0);
        // Applies the selected styling to tab 0 by calling the listener directly after
        // setCurrentTab. After that, the listener runs on tab changes.
        onTabSelectListener.onTabSelect(0);
    }

    @Override
    public List<DeliveryTemplateDataVO> getTemplateData() {
        // vo is dereferenced without a check, so this must not be called before getData has stored
        // a template. For example, type 2 returns vo.getFurniture(), and type 0 or 5 returns null.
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
        // Sets userType, business type 2 and the loaded template's id. Like getTemplateData, it
        // needs vo to be loaded first.
        UpdateDeliveryTemplateDTO dto = new UpdateDeliveryTemplateDTO();
        dto.setUserType(userType);
        dto.setBusinessType(2);
        dto.setId(vo.getId());
        return dto;
    }

    @Override
    public void onEndActivity() {
        // Lets a fragment close the activity through the controller interface.
        finish();
    }
}
