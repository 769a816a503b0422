/*
 * Loads a check-out record by id and, once it arrives, builds a two-tab screen: the first tab
 * edits the check-out details and the second handles video and images. initView reads the intent
 * extras checkOutId, type, isApproval and title, then calls checkoutDetails. setTab runs only from
 * that request's success path, so the fragment list and tabs exist only after a non-null record
 * has been parsed. Every move to the second tab goes through cancelActionListener, which asks the
 * first fragment whether it may proceed and, if it may, copies its values into the second
 * fragment.
 */
package com.velvorio.module_qtg.business.room.thz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.listeners.CheckOutTenantParamsListener;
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

/**
 * 功能：编辑退租/单独修改退房申请
 */
public class QtgUpdateCheckOutTenantActivity extends BaseActivity implements CheckOutTenantActivityController, CheckOutTenantParamsListener {
    private QuOneCommonTabLayout quCommonTabLayout;
    private ArrayList<Fragment> mFragments;
    /**
     * Tab labels, in the same order as the fragments added in setTab: index 0 is the check-out
     * info and index 1 the video and images.
     */
    private String[] mTitles = {"退房信息", "退房视频与图片"};
    private ImageView ivSelect1;
    private ImageView ivSelect2;
    private List<ImageView> imageViews;
    private String checkOutId;
    private int isApproval;
    /**
     * Parsed check-out record; it stays null until checkoutDetails succeeds, and is then handed to
     * both fragments and passed again in isNextEvent.
     */
    private LandRoomDecThzThfInfoModel.DataDTO data = null;
    /**
     * Mode string from the intent; its contents pick the page heading in initView and decide
     * whether the info fragment's setTenantDialog check runs before leaving tab 0.
     */
    private String type;
    private String title = "";
    private TextView tvTitle;
    private boolean isSoftShow;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        tvTitle = findViewById(R.id.tv_title);

        checkOutId = getIntent().getStringExtra("checkOutId");
        type = getIntent().getStringExtra("type");
        isApproval = getIntent().getIntExtra("isApproval", 0);
        title = getIntent().getStringExtra("title");
        imageViews = new ArrayList<>();

        quCommonTabLayout = findViewById(R.id.tab_layout);
        // The tab layout consults this listener before switching, so tapping the second tab cannot
        // skip the check-out form.
        quCommonTabLayout.setCancelActionListener(cancelActionListener);//设置控制tab的监听
        setSoftKeyBoardListener(keyBoardChangeListener);//监听软键盘

        tvTitle.setText(title);
        // The request is asynchronous; the tabs are created in its success callback, not here.
        checkoutDetails();
        // A type containing 换房 hides the record title line and one containing 退房 shows it; a type
        // matching neither leaves the heading and visibility as the layout sets them.
        if (type.contains("换房")) {
            setTitle("租客换房");
            tvTitle.setVisibility(View.GONE);
        } else if (type.contains("退房")) {
            tvTitle.setVisibility(View.VISIBLE);
            setTitle("租客退房");
        }
    }

    //⚠️注意：控制器只控制没切换前正在显示的界面那个界面是否能够被切换到下一个
    CancelActionListener cancelActionListener = new CancelActionListener() {
        // Returns true to block the switch to the given index and false to allow it; index 0 and
        // any index other than 1 are always allowed.
        @Override
        public boolean isCancelAction(int index) {
            if (index == 0) {
                return false;
            } else if (index == 1) {
                // In the 修改退房 and 完善退房 modes, the info fragment's setTenantDialog must return true
                // before the next-step check runs; a false result blocks the switch.
                if (type.equals("修改退房") || type.equals("完善退房")) {
                    // Index 0 is the info fragment added first in setTab.
                    QtgUpdateCheckOutTenantInfoFragment updateCheckOutTenantInfoFragment = (QtgUpdateCheckOutTenantInfoFragment) mFragments.get(0);
                    if (updateCheckOutTenantInfoFragment.setTenantDialog()) {
                        return isNextEvent();
                    }

                    return true;
                } else {
                    return isNextEvent();
                }
            }
            return false;
        }
    };
    /**
     * 监听软件盘的监听器
     */
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        // Both callbacks ignore the height and only record whether the keyboard is open, which
        // isSoftShow reports.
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

    /**
     * 设置顶部Tab切换
     */
    @Override
    public void setTab() {
        ivSelect1 = (ImageView) findViewById(R.id.iv_select_1);
        ivSelect2 = (ImageView) findViewById(R.id.iv_select_2);

        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);

        mFragments = new ArrayList<>();

        // Both fragments receive this activity, which implements the controller and
        // parameter-listener interfaces, together with the loaded record.
        mFragments.add(QtgUpdateCheckOutTenantInfoFragment.newInstance(data, type, this));
        mFragments.add(QtgUpdateCheckOutTenantVideoAndImageFragment.newInstance(isApproval, this, data));

        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        for (String title : mTitles) {
            QuTabEntity quTabEntity = new QuTabEntity(title);
            tabEntityList.add(quTabEntity);
        }

        // Fragments are shown in the container R.id.fr and paired by position with the tabs built
        // from mTitles.
        quCommonTabLayout.setTabData(tabEntityList, this, R.id.fr, mFragments);
    }

    /**
     * 切换到退房信息界面
     */
    @Override
    public void onCheckOutTenantInfoReady() {
        // Returning to the info tab is never blocked, because the listener allows index 0.
        quCommonTabLayout.setCurrentTab(0);

    }

    /**
     * 切换到退房视频与图片界面
     */
    @Override
    public void onCheckOutTenantVideoAndImageReady() {
        if (!cancelActionListener.isCancelAction(1)) // 下一步 hands over the form (and the mode) as a tap on the tab does
        quCommonTabLayout.setCurrentTab(1);
    }


    /**
     * 关闭该界面操作
     */
    @Override
    public void onEndActivity() {
        // Posts a finish event naming this screen before closing, so EventBus subscribers can
        // react.
        EventBus.getDefault().post(new EventBusModel("finish", "UpdateCheckOutTenantActivity"));
        finish();
    }

    /**
     * 下一步事件
     */
    private Boolean isNextEvent() {
        // Acts as a two-step gate. While isNext is false, a call marks the info fragment with
        // setCheckDs("保存"), sets isNext and blocks the switch. Once isNext is true, a call copies
        // the saved form, image URL, type, the three max values and the record into the video
        // fragment and allows the switch. For example, outside 修改退房 and 完善退房 with isNext false,
        // the first tap on tab 1 returns true and stays on tab 0, and the second returns false and
        // switches.
        QtgUpdateCheckOutTenantInfoFragment updateCheckOutTenantInfoFragment = (QtgUpdateCheckOutTenantInfoFragment) mFragments.get(0);
        if (updateCheckOutTenantInfoFragment.isNext) {
            QtgUpdateCheckOutTenantVideoAndImageFragment videoAndImageFragment = (QtgUpdateCheckOutTenantVideoAndImageFragment) mFragments.get(1);
            videoAndImageFragment.setModel(
                    updateCheckOutTenantInfoFragment.saveData(),
                    updateCheckOutTenantInfoFragment.checkOutImgUrl,
                    type,
                    updateCheckOutTenantInfoFragment.maxTfSdq,
                    updateCheckOutTenantInfoFragment.maxTfZt,
                    updateCheckOutTenantInfoFragment.maxTfZtSp,
                    data);
            // false lets the tab layout move to tab 1 now that the second fragment holds the data.
            return false;
        } else {
            updateCheckOutTenantInfoFragment.setCheckDs("保存");
            updateCheckOutTenantInfoFragment.isNext = true;
            return true;
        }
    }

    @Override
    public boolean isSoftShow() {
        return isSoftShow;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_check_out_tenant;
    }

    /**
     * 初始化详情数据
     */
    private void checkoutDetails() {
        // Fetches the details for checkOutId, with a progress dialog shown from Before until
        // Finished.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("checkOutId", checkOutId, new boolean[0]);
        HttpUtils.get(this, HttpUrlW.checkoutDetails(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("退房详情 = " + result);
                LandRoomDecThzThfInfoModel landRoomDecThzThfInfoModel = GsonUtils.parseFromJson(result, LandRoomDecThzThfInfoModel.class);
                // A reply that cannot be parsed, or one whose code is not "200", stops here with a
                // toast, leaving data null and no tabs built.
                if (landRoomDecThzThfInfoModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(landRoomDecThzThfInfoModel.getCode())) {
                    ToasterUtils.show(landRoomDecThzThfInfoModel.getMessage());
                    return;
                }
                data = landRoomDecThzThfInfoModel.getData();
                // Without a record the screen keeps no tabs.
                if (data != null) {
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
}
