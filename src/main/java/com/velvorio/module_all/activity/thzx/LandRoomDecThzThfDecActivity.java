/*
 * Shows one checkout or room-change record as three tabbed fragments inside the FrameLayout
 * R.id.fr. Intent extras pick the record, and checkOutType 5 switches the header title and the tab
 * labels to the room-change wording. The first two fragments get this activity as a callback, and
 * the onZzInfoReady, onZkInfoReady and onDzhtInfoReady methods select tabs 0, 1 and 2. The right
 * header button opens a bubble menu whose actions check permissions and returnStatus. Those
 * actions either open UpdateCheckOutTenantActivity or call the delete or restore endpoint. A
 * response code of "200" posts an EventBusModel and closes the screen.
 */
package com.velvorio.module_all.activity.thzx;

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
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.activity.zktf.UpdateCheckOutTenantActivity;
import com.velvorio.module_all.dialog.BubbleThfMoreDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.fragment.thzx.LandRoomDecThzThfInfoFragment;
import com.velvorio.module_all.fragment.thzx.LandRoomDecThzZzDzInfoFragment;
import com.velvorio.module_all.fragment.thzx.LandRoomDecThzZzZkInfoFragment;
import com.velvorio.module_all.listeners.LandRoomDecThzThfDecActivityController;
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

public class LandRoomDecThzThfDecActivity extends BaseActivity implements LandRoomDecThzThfDecActivityController, LandRoomDecThzZzDecParamsListener, View.OnClickListener {
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private QuCommonTabLayout tabLayout;
    private ImageView ivSelect1;
    private ImageView ivSelect2;
    private ImageView ivSelect3;
    private FrameLayout fr;
    /**
     * Index i must line up with mTitles/mTitleOnes entry i and with imageViews entry i, because
     * tabs, labels and indicators are all looked up by position.
     */
    private ArrayList<Fragment> mFragments;
    private String[] mTitles = {"退房信息", "租客信息", "电子合同"};
    private String[] mTitleOnes = {"换房信息", "租客信息", "电子合同"};
    /**
     * Indicator images below the tabs, indexed by tab position in loadTab. There must be exactly
     * one per fragment, or loadTab goes out of bounds.
     */
    private List<ImageView> imageViews;
    private String checkOutId;
    private String title;
    private String tenantsId;
    private int businessType;
    private String roomId;
    /**
     * The value 5 selects the room-change title and tab labels. Anything else, including the
     * default 0 when the extra is missing, gets the checkout wording.
     */
    private int checkOutType;
    /**
     * The edit and complete actions go ahead only when this equals 1. A missing extra defaults to
     * 0, which blocks them and shows the TenantDialog instead.
     */
    private int returnStatus;
    private String housingId;
    @Override
    protected void initView() {

        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        tabLayout = (QuCommonTabLayout) findViewById(R.id.tab_layout);
        ivSelect1 = (ImageView) findViewById(R.id.iv_select_1);
        ivSelect2 = (ImageView) findViewById(R.id.iv_select_2);
        ivSelect3 = (ImageView) findViewById(R.id.iv_select_3);
        fr = (FrameLayout) findViewById(R.id.fr);
        // The extras must be read before setTab runs, because the fragments are built from them.
        // If the intent is null, the ids stay null and the ints stay 0.
        Intent intent = getIntent();
        if (intent != null) {
            checkOutId = intent.getStringExtra("checkOutId");
            tenantsId = intent.getStringExtra("tenantsId");
            roomId = intent.getStringExtra("roomId");
            housingId = intent.getStringExtra("housingId");
            checkOutType = intent.getIntExtra("checkOutType", 0);
            returnStatus = intent.getIntExtra("returnStatus", 0);
            title = intent.getStringExtra("title");
            businessType = intent.getIntExtra("businessType", 0);

        }
        // The same checkOutType test decides the tab labels in setTab. The title text set here is
        // later handed to the bubble menu.
        if (checkOutType==5){
            activityTitle.setText("换房详情");
        }else {
            activityTitle.setText("退房详情");
        }

        setOnclickListeners(this,commenBackBtn,llRightButton);
        llRightButton.setVisibility(View.VISIBLE);
        ivRightBotton.setVisibility(View.VISIBLE);
        // The order ivSelect1, ivSelect2, ivSelect3 matches tab positions 0, 1 and 2.
        imageViews = new ArrayList<ImageView>();
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);
        imageViews.add(ivSelect3);
        // The keyboard listener only logs show and hide events.
        setSoftKeyBoardListener(keyBoardChangeListener);
        // Called last because the loadTab callback reads imageViews, and the fragments need the
        // extras read above.
        setTab();
    }

    @Override
    public void setTab() {
        // The custom tab view and styling hook is registered before setTabData is called further
        // down.
        tabLayout.setNewTabLisener(new NewTabLisener() {
            @Override
            public View newTab(int position, Context context) {
                View tab = View.inflate(context, R.layout.tab_add_landlord_item, null);
                return tab;
            }

            @Override
            public void loadTab(int position, View convertView) {
                TextView tvTitle = convertView.findViewById(R.id.tv_title);
                tvTitle.setText(tabLayout.getmTabEntitys().get(position).getTabTitle());
                // The selected tab gets a filled #3665C0 background, white text and a visible
                // indicator. The other tabs get the reverse colours and an invisible indicator,
                // which keeps its layout space.
                if (tabLayout.getCurrentTab() == position) {
                    imageViews.get(position).setVisibility(View.VISIBLE);
                    tvTitle.setBackgroundColor(Color.parseColor("#3665C0"));
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    imageViews.get(position).setVisibility(View.INVISIBLE);
                    tvTitle.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvTitle.setTextColor(Color.parseColor("#3665C0"));
                }
            }
        });

        mFragments = new ArrayList<>();
        // The first two fragments receive this activity as their callback. The third only receives
        // ids, the record title and businessType.
        mFragments.add(LandRoomDecThzThfInfoFragment.newInstance(checkOutId, this));
        mFragments.add(LandRoomDecThzZzZkInfoFragment.newInstance(tenantsId,this));
        mFragments.add(LandRoomDecThzZzDzInfoFragment.newInstance(housingId,tenantsId,roomId,title,businessType));
        ArrayList<CustomTabEntity> tab = new ArrayList<>();
        // Both label arrays have three entries, one per fragment.
        if (checkOutType == 5) {
            for (String mTitleOne : mTitleOnes) {
                tab.add(new QuTabEntity(mTitleOne));
            }
        } else {
            for (String mTitle : mTitles) {
                tab.add(new QuTabEntity(mTitle));
            }
        }

        // The fragments are shown in the R.id.fr container, and their order in mFragments is their
        // tab order.
        tabLayout.setTabData(tab, this, R.id.fr, mFragments);
    }

    @Override
    public void onZzInfoReady() {
        // Moves the tab layout to the first tab, the checkout or room-change info page.
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onZkInfoReady() {
        // Moves the tab layout to the second tab, the tenant info page.
        tabLayout.setCurrentTab(1);
    }

    @Override
    public void onDzhtInfoReady() {
        // Moves the tab layout to the third tab, the electronic contract page.
        tabLayout.setCurrentTab(2);
    }

    @Override
    public void onEndActivity() {
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_room_dec_thz_zz_dec;
    }
    /**
     * Returns false for every position.
     */
    CancelActionListener cancelActionListener=new CancelActionListener() {
        @Override
        public boolean isCancelAction(int currentPosition) {
            boolean isCancel=false;
            return isCancel;
        }
    };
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
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commen_back_btn:
                finish();
                break;
            case R.id.ll_right_button:
                // The menu gets the current header text, so it receives the checkout or the
                // room-change title depending on checkOutType.
                BubbleThfMoreDialog moreDialog = new BubbleThfMoreDialog(this,activityTitle.getText().toString());
                moreDialog.setClickedView(llRightButton);
                moreDialog.setClickListener(new BubbleThfMoreDialog.OnClickCustomButtonListener() {
                    @Override
                    public void UpdatePosition() {
                        // The permission is checked first, then returnStatus. Without the
                        // permission, only the auth tip is shown. With it but returnStatus not
                        // equal to 1, TenantDialog(33) is shown and nothing is opened.
                        if (checkPermission("|agent_room_checkout_update_restore|")) {
                            if (returnStatus!=1){
                                new TenantDialog(33).show(getSupportFragmentManager(), "TenantDialog");
                                return;
                            }
                            tenantCheckOut("修改退房");
                        } else {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }

                    @Override
                    public void PerfectPosition() {
                        if (checkPermission("|agent_room_tenant_check_out_record_perfect|")) {
                            if (returnStatus!=1){
                                new TenantDialog(33).show(getSupportFragmentManager(), "TenantDialog");
                                return;
                            }
                            tenantCheckOut("完善退房");
                        } else {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }

                    @Override
                    public void ReductionPosition() {
                        if (checkPermission("|agent_room_checkout_update_restore|")) {
                            // Restore runs only after the confirmation dialog reports status 24
                            // with onClickType true. Declining does nothing.
                            TenantDialogOne tenantDialogOne = new TenantDialogOne(24, new TenantDialogOneListener() {
                                @Override
                                public void setOnClickDialogListener(int status, Boolean onClickType) {
                                    if (status == 24) {
                                        if (onClickType) {
                                            checkoutRestore();
                                        }
                                    }
                                }
                            }, "退房还原");
                            tenantDialogOne.show(getSupportFragmentManager(), "TenantDialogOne");
                        } else {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }

                    @Override
                    public void DeletePosition() {
                        if (checkPermission("|agent_checkout_change_renew_record_delete|")) {
                            // Delete asks for the same kind of confirmation as restore before it
                            // calls checkoutDelete.
                            TenantDialogOne tenantDialogOne = new TenantDialogOne(24, new TenantDialogOneListener() {
                                @Override
                                public void setOnClickDialogListener(int status, Boolean onClickType) {
                                    if (status == 24) {
                                        if (onClickType) {
                                            checkoutDelete();
                                        }
                                    }
                                }
                            }, "删除退房");
                            tenantDialogOne.show(getSupportFragmentManager(), "TenantDialogOne");
                        } else {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }

                    @Override
                    public void UpdateHfPosition() {
                        // Unlike the checkout variants, the room-change edit and complete actions
                        // check no permission. They check only returnStatus.
                        if (returnStatus!=1){
                            new TenantDialog(33).show(getSupportFragmentManager(), "TenantDialog");
                            return;
                        }
                        tenantCheckOut("修改换房信息");
                    }

                    @Override
                    public void PerfectHfPosition() {
                        if (returnStatus!=1){
                            new TenantDialog(33).show(getSupportFragmentManager(), "TenantDialog");
                            return;
                        }
                        tenantCheckOut("完善换房信息");
                    }

                    @Override
                    public void DeleteHfPosition() {
                        // The room-change delete calls the endpoint directly, with no confirmation
                        // dialog.
                        if (checkPermission("|agent_checkout_change_renew_record_delete|")) {
                            checkoutDelete();
                        } else {
                            ToasterUtils.show(getString(R.string.auth_tip));
                        }
                    }
                });
                moreDialog.show();
                break;
        }
    }

    /**
     * The parameter title is the action label sent as "type". this.title is the record title
     * passed through from the launching intent.
     */
    private void tenantCheckOut(String title) {
        Intent intent = new Intent(this, UpdateCheckOutTenantActivity.class);
        intent.putExtra("checkOutId", checkOutId);
        intent.putExtra("type", title);
        intent.putExtra("title",this.title);
        intent.putExtra("businessType",businessType);
        startActivity(intent);
    }

    /**
     * Sends a GET with checkOutId and shows a progress dialog between Before and Finished. If the
     * response cannot be parsed, a generic failure toast is shown. Otherwise the server message is
     * always toasted. Only code "200" posts a "delete" EventBusModel tagged with this class's
     * simple name and finishes. Any other code leaves the screen open.
     */
    @Override
    public void checkoutDelete() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("checkOutId", checkOutId);
        HttpUtils.get(this, HttpUrlW.checkoutDelete(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("删除退房= " + data);
                CommonWorkResult result = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                    if (result==null){
                        ToasterUtils.show("网络访问失败");
                        return;
                    }
                    ToasterUtils.show(result.getMessage());
                    // The code is compared as the string "200", so a null code counts as failure.
                    if ("200".equals(result.getCode())){
                        EventBusModel model=new EventBusModel("delete",LandRoomDecThzThfDecActivity.class.getSimpleName());
                        EventBus.getDefault().post(model);
                        finish();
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

    @Override
    public void checkoutRestore() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("checkOutId", checkOutId);
        HttpUtils.get(this, HttpUrlW.checkoutRestore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("退房还原= " + data);
                CommonWorkResult result = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (result==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())){
                    EventBusModel model=new EventBusModel("restore",LandRoomDecThzThfDecActivity.class.getSimpleName());
                    EventBus.getDefault().post(model);
                    finish();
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
