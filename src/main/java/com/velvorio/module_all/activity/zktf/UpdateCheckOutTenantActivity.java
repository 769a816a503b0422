/*
 * Hosts a two-tab flow for editing a tenant check-out or room change. It loads the record's
 * details first, and only when they arrive does it build the info tab and the video-and-image tab
 * around that data. Both fragments get this activity as their callback, so they can ask it to
 * switch tabs, end the flow or report whether the keyboard is showing. Every move to the second
 * tab goes through cancelActionListener, whether it comes from a tap or from the next-step
 * callback. That listener can block the move, and when it allows it, it first copies the info
 * tab's entered data into the second fragment.
 */
package com.velvorio.module_all.activity.zktf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.listeners.CheckOutTenantParamsListener;
import com.velvorio.module_all.fragment.zktf.UpdateCheckOutTenantInfoFragment;
import com.velvorio.module_all.fragment.zktf.UpdateCheckOutTenantVideoAndImageFragment;
import com.velvorio.module_all.listeners.CheckOutTenantActivityController;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomDecThzThfInfoModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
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

public class UpdateCheckOutTenantActivity extends BaseActivity implements CheckOutTenantActivityController, CheckOutTenantParamsListener {

    private String checkOutId;
    private String type; //完善退房--禁用租客信息页编辑   修改退房--禁用 租客信息  和 视频与图片
    private int isApproval; // 0 未经过业主审批  1 经过业主审批

    private int businessType = 0;//提交类型 0设置  1 确认报价 2提交退房
    private String title = "";
    private QuOneCommonTabLayout quCommonTabLayout;

    private TextView tvTitle;
    /**
     * Holds the two tab indicator images in tab order; they are found and added in setTab, which
     * runs only after the details load.
     */
    private List<ImageView> imageViews;
    private ImageView ivSelect1, ivSelect2;
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        tvTitle = findViewById(R.id.tv_title);
        // All extras are read before checkoutDetails, because its request needs checkOutId; type
        // is later read with contains and equals without a null check, so the launching intent
        // must supply it.
        checkOutId = getIntent().getStringExtra("checkOutId");
        type = getIntent().getStringExtra("type");
        isApproval = getIntent().getIntExtra("isApproval", 0);
        businessType = getIntent().getIntExtra("businessType", 0);
        title = getIntent().getStringExtra("title");

        imageViews=new ArrayList<>();
        quCommonTabLayout = findViewById(R.id.tab_layout);
        quCommonTabLayout.setCancelActionListener(cancelActionListener);
        setSoftKeyBoardListener(keyBoardChangeListener);
        tvTitle.setText(title);
        // The request is asynchronous, so the title setup below runs before any tab or fragment
        // exists.
        checkoutDetails();
        // A type containing 换房 hides the secondary title and one containing 退房 shows it; a type
        // with neither keeps the layout's default visibility.
        if (type.contains("换房")) {
            setTitle("租客换房");
            tvTitle.setVisibility(View.GONE);
        } else if (type.contains("退房")) {
            tvTitle.setVisibility(View.VISIBLE);
            setTitle("租客退房");
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_check_out_tenant;
    }

    private String[] mTitles = {"退房信息", "退房视频与图片"};
    /**
     * Stays null until setTab runs after a successful detail response; index 0 is the info
     * fragment and index 1 the video-and-image fragment, and the casts in the listener and
     * isNextEvent depend on that order.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Filled only from a successful detail response and passed to both fragments when they are
     * created, so both work on the same object.
     */
    private LandRoomDecThzThfInfoModel.DataDTO data = null;
    /**
     * 控件与Fragment绑定
     */
    @Override
    public void setTab() {
        ivSelect1 = findViewById(R.id.iv_select_1);
        ivSelect2 = findViewById(R.id.iv_select_2);
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);

        mFragments = new ArrayList<>();
        // Both fragments receive this activity as their listener; only the second also receives
        // isApproval.
        mFragments.add(UpdateCheckOutTenantInfoFragment.newInstance(data, type, businessType, this));
        mFragments.add(UpdateCheckOutTenantVideoAndImageFragment.newInstance(isApproval, businessType, this, data));
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        for (String mTitle : mTitles) {
            tabList.add(new QuTabEntity(mTitle));
        }

        // Titles and fragments are paired by index, so mTitles and mFragments must keep the same
        // length and order.
        quCommonTabLayout.setTabData(tabList, this, R.id.fr, mFragments);
    }

    /**
     * 切换到第一个Fragment
     */
    @Override
    public void onCheckOutTenantInfoReady() {
        quCommonTabLayout.setCurrentTab(0);
    }

    /**
     * 切换到第二个Fragment
     */
    @Override
    public void onCheckOutTenantVideoAndImageReady() {
        if (!cancelActionListener.isCancelAction(1)) // 下一步 hands over the form (and the mode) as a tap on the tab does
        quCommonTabLayout.setCurrentTab(1);
    }


    /**
     * 两个Fragment发出事件--结束该Activity
     */
    @Override
    public void onEndActivity() {
        // The event carries the finish message and this activity's class name, and it is posted
        // before finish so other screens can react to the end of this flow.
        EventBus.getDefault().post(new EventBusModel("finish", "UpdateCheckOutTenantActivity"));
        finish();
    }

    /**
     * TabLayout切换前回调接口
     */
    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int position) {
            if (position == 0) {//退回到第一个tab，全部允许切换
                return false;
            } else if (position == 1) {//进入第二个tab前先校验
                // For the 修改退房 and 完善退房 types, the info fragment's setTenantDialog must return
                // true before the copy check runs; a false result blocks the switch outright.
                if (type.equals("修改退房") || type.equals("完善退房")) {
                    boolean b = ((UpdateCheckOutTenantInfoFragment) mFragments.get(0)).setTenantDialog();
                    if (b) {
                        return isNextEvent();
                    } else {
                        return true;
                    }
                } else {
                    //复制一份过去
                    return isNextEvent();
                }
            }
            // Positions other than 0 and 1 are never blocked.
            return false;
        }
    };

    /**
     * 设置记录数据--保存当前已经录入的内容
     *
     * @return 是否拦截本次切换
     */
    private Boolean isNextEvent() {
        //true 拦截   false 不拦截
        UpdateCheckOutTenantInfoFragment fragment = ((UpdateCheckOutTenantInfoFragment) mFragments.get(0));
        if (fragment.isNext) {//如果允许--复制数据
            ((UpdateCheckOutTenantVideoAndImageFragment) mFragments.get(1)).setModel(fragment.saveData(), fragment.checkOutImgUrl, type, fragment.maxTfSdq, fragment.maxTfZt, fragment.maxTfZtSp, data);
            return false;
        } else {//不允许--拦截本次切换
            // While isNext is false, the first attempt is always blocked: it calls setCheckDs with
            // 保存 and then sets isNext, so the next attempt passes. Example: in a 修改退房 flow where
            // setTenantDialog returns true and isNext is false, the first tap is blocked; a second
            // tap calls setModel and switches the tab.
            fragment.setCheckDs("保存");
            fragment.isNext = true;
            return true;
        }
    }

    SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

        @Override
        public void keyBoardShow(int height) {
            Logger.d("keyBoardShow");
            // Only records the latest keyboard state; the reported height is not used.
            isSoftShow = true;
        }

        @Override
        public void keyBoardHide(int height) {
            Logger.d("keyBoardHide");
            isSoftShow = false;
        }
    };
    /**
     * False until the keyboard is first reported as shown; the controller's isSoftShow method
     * returns this value to callers.
     */
    private boolean isSoftShow;

    @Override
    public boolean isSoftShow() {
        return isSoftShow;
    }

    /**
     * 查询退房详情
     */
    private void checkoutDetails() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("checkOutId", checkOutId, new boolean[0]);
        HttpUtils.get(this, HttpUrlW.checkoutDetails(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String res) {
                Logger.d("退房详情 = " + res);

                // There are three outcomes: a response that cannot be parsed shows a generic
                // error, a code other than 200 shows the server's message, and only a 200 with
                // non-null data builds the tabs. In every other case the screen stays without
                // tabs.
                LandRoomDecThzThfInfoModel data = GsonUtils.parseFromJson(res, LandRoomDecThzThfInfoModel.class);
                if (data == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(data.getCode())) {
                    ToasterUtils.show(data.getMessage());
                    return;
                }
                // The outer class name is needed because the local variable data hides the field
                // of the same name.
                UpdateCheckOutTenantActivity.this.data = data.getData();
                if (UpdateCheckOutTenantActivity.this.data != null) {
                    setTab();
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                // Removes the progress dialog that Before shows when the request starts.
                removeProgressDialog();
            }
        });
    }
}
