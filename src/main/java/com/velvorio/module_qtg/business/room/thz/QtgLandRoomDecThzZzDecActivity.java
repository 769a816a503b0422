/*
 * Shows the detail of a sublease in three tabs, sublease info, tenant info and electronic
 * contract, built from ids passed in the launching Intent. It also offers restore and delete from
 * a more-actions popup. initView reads the views and extras and then calls setTab, which installs
 * a custom tab renderer, creates one fragment per tab and hands them to QuCommonTabLayout to swap
 * inside the container fr. The onXxxReady callbacks select tabs 0, 1 and 2. Restore and delete
 * each require a permission, send reletId as subleaseId, and on a "200" code post an EventBus
 * event and close the screen.
 */
package com.velvorio.module_qtg.business.room.thz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.listeners.LandRoomDecThzZzDecParamsListener;
import com.velvorio.listeners.NewTabLisener;
import com.velvorio.module_all.dialog.BubbleZzMoreDialog;
import com.velvorio.module_all.listeners.LandRoomDecThzZzDecActivityController;
import com.velvorio.module_qtg.business.room.contract.QtgLandRoomDecThzZzDzInfoFragment;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.QuCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.velvorio.view.SoftKeyBoardListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QtgLandRoomDecThzZzDecActivity extends BaseActivity implements LandRoomDecThzZzDecActivityController,LandRoomDecThzZzDecParamsListener,View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private QuCommonTabLayout tabLayout;

    /**
     * Indicator images, one per tab, shown under the selected tab only.
     */
    private ImageView ivSelect1, ivSelect2, ivSelect3;
    /**
     * Indexed by tab position in loadTab, so it needs an entry for every title in mTitles or
     * get(position) throws.
     */
    private List<ImageView> imageViews;

    private FrameLayout fr;
    /**
     * Passed to the sublease info fragment and sent as subleaseId by both restore and delete.
     */
    private String reletId;
    private String tenantsId;
    private String housingId;
    private String roomId;
    private String title;
    /**
     * Stays 0 when the Intent carries no businessType extra.
     */
    private int businessType;

    private ArrayList<Fragment> mFragments;

    /**
     * Order must match mFragments, since tab position i shows title i with fragment i.
     */
    private String[] mTitles = {"转租信息", "租客信息","电子合同"};

    @Override
    protected void initView() {
        commenBackBtn=(LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle=(TextView) findViewById(R.id.activity_title);
        llRightButton=(LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton=(ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton=(TextView) findViewById(R.id.tv_right_button);
        tabLayout=(QuCommonTabLayout) findViewById(R.id.tab_layout);
        ivSelect1=(ImageView) findViewById(R.id.iv_select_1);
        ivSelect2=(ImageView) findViewById(R.id.iv_select_2);
        ivSelect3=(ImageView) findViewById(R.id.iv_select_3);

        fr=(FrameLayout) findViewById(R.id.fr);

        Intent intent=getIntent();
        // Missing string extras leave the matching ids null; they still reach the fragments and
        // requests.
        if(intent!=null){

            reletId=intent.getStringExtra("reletId");
            tenantsId=intent.getStringExtra("tenantsId");
            housingId=intent.getStringExtra("housingId");
            roomId=intent.getStringExtra("roomId");
            title=intent.getStringExtra("title");
            businessType=intent.getIntExtra("businessType",0);
        }

        setOnclickListeners(this,commenBackBtn,llRightButton);
        // The right button opens the more-actions popup handled in onClick.
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        activityTitle.setText("转租详情");

        // Added in tab order, so index 0 is the first tab's indicator.
        imageViews = new ArrayList<>();
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);
        imageViews.add(ivSelect3);

        setSoftKeyBoardListener(keyBoardChangeListener);

        // Must run after the ids and imageViews are set, because the fragments are built from the
        // ids and loadTab reads imageViews.
        setTab();
    }



    /**
     * 设置tab
     */
    @Override
    public void setTab() {
        //设置生成tab的转接头
        tabLayout.setNewTabLisener(new NewTabLisener() {
            @Override
            public View newTab(int position, Context mContext) {
                // Each tab gets a fresh item view inflated with no parent; loadTab fills it in.
                View view = View.inflate(mContext, R.layout.tab_add_landlord_item, null);

                return view;
            }

            @Override
            public void loadTab(int position, View view) {

                TextView tv = (TextView) view.findViewById(R.id.tv_title);
                // The title comes from the tab entity at the same position, built from mTitles in
                // setTab.
                tv.setText(tabLayout.getmTabEntitys().get(position).getTabTitle());

                // The selected tab shows its indicator and takes the opposite pair of colors from
                // unselected tabs. Unselected indicators are INVISIBLE rather than GONE, so they
                // keep their space and the tabs do not shift.
                if (tabLayout.getCurrentTab() == position) {
                    imageViews.get(position).setVisibility(View.VISIBLE);
                    tv.setBackgroundColor(Color.parseColor("#3665C0"));
                    tv.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    imageViews.get(position).setVisibility(View.INVISIBLE);
                    tv.setBackgroundColor(Color.parseColor("#ffffff"));
                    tv.setTextColor(Color.parseColor("#3665C0"));
                }
            }
        });

        mFragments = new ArrayList<>();

        // Only the first two fragments receive this activity as their listener; the contract
        // fragment gets its ids and the title directly.
        mFragments.add(QtgLandRoomDecThzZzInfoFragment.newInstance(reletId,this));
        mFragments.add(QtgLandRoomDecThzZzZkInfoFragment.newInstance(tenantsId,this));
        mFragments.add(QtgLandRoomDecThzZzDzInfoFragment.newInstance(housingId,tenantsId,roomId,title,businessType));

        ArrayList<CustomTabEntity> tabEntitys = new ArrayList<>();

        for (String str:mTitles
                ) {
            QuTabEntity quTabEntity = new QuTabEntity(str);
            tabEntitys.add(quTabEntity);
        }

        // The layout shows the fragment for the current tab inside the view with id fr.
        tabLayout.setTabData(tabEntitys, this, R.id.fr, mFragments);
    }

    @Override
    public void onZzInfoReady() {
        // Tab indexes 0, 1 and 2 here follow the order of mTitles and mFragments.
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onZkInfoReady() {
        tabLayout.setCurrentTab(1);
    }

    @Override
    public void onDzhtInfoReady() {
        tabLayout.setCurrentTab(2);
    }


    @Override
    public void onEndActivity() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.commen_back_btn:
                finish();
                break;
            case R.id.ll_right_button:
                //右边更多按钮
                BubbleZzMoreDialog moreDialog=(BubbleZzMoreDialog) new BubbleZzMoreDialog(this).setClickedView(llRightButton);
                moreDialog.setClickListener(new BubbleZzMoreDialog.OnClickCustomButtonListener() {

                    @Override
                    public void zZHyPosition() {
                        // Without the restore permission only the permission tip is shown and no
                        // request is sent.
                        if (checkPermission("|agent_room_sublease_update_restore|")){
                            //还原
                            subleaseRestore();

                        }else {
                            //用户无权限
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }

                    @Override
                    public void deletePosition() {
                        // Delete is checked against a different permission key from restore.
                        if (checkPermission("|agent_checkout_change_renew_record_delete|")){

                            //删除
                            subleaseDelete();

                        }else {
                            //用户无权限
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }
                });
                moreDialog.show();
                break;
        }
    }

    //转租删除
    @Override
    public void subleaseDelete() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("subleaseId", reletId);
        // A GET request with the sublease id as its only added parameter.
        HttpUtils.get(this, HttpUrlW.subleaseDelete(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String msg) {
                Logger.d("转租删除= " + msg);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(msg, CommonWorkResult.class);
                // A null result means the response could not be parsed into CommonWorkResult.
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's message is shown for any parsed response; codes other than "200"
                // leave the screen open.
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    //删除转租信息更新转租tab
                    EventBusModel eventBusModel = new EventBusModel("delete", "LandRoomDecThzZzDecActivity");

                    EventBus.getDefault().post(eventBusModel);

                    // Closes only after the event is posted.
                    finish();
                }

            }

            @Override
            public void Before() {
                // Before and Finished open and close the progress dialog around the request.
                QtgLandRoomDecThzZzDecActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                QtgLandRoomDecThzZzDecActivity.this.removeProgressDialog();
            }
        });
    }

    //转租还原
    @Override
    public void subleaseRestore() {
        // Follows the same steps as subleaseDelete but calls the restore endpoint and tags the
        // event "restore".
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("subleaseId", reletId);
        HttpUtils.get(this, HttpUrlW.subleaseRestore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String msg) {
                Logger.d("转租还原= " + msg);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(msg, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    //还原转租信息更新转租tab
                    EventBusModel eventBusModel = new EventBusModel("restore", "LandRoomDecThzZzDecActivity");

                    EventBus.getDefault().post(eventBusModel);

                    finish();
                }

            }

            @Override
            public void Before() {
                QtgLandRoomDecThzZzDecActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                QtgLandRoomDecThzZzDecActivity.this.removeProgressDialog();
            }
        });
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_room_dec_thz_zz_dec;
    }

    /**
     * Returns false for every view id.
     */
    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int viewId) {
            return false;
        }
    };

    /**
     * Registered in initView; both callbacks only write a debug log and ignore the height.
     */
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            Logger.d("keyBoardShow");

        }

        @Override
        public void keyBoardHide(int height) {
            Logger.d("keyBoardHide");

        }
    };
}
