/*
 * Lets the user add a deposit for one room through three tabbed forms. initView reads the room
 * details, an optional title and an approval flag from the intent, builds a header address from
 * the room's fields and calls addBefore. Only when that request succeeds does setTab create the
 * three fragments, each handed the fetched settings and this activity as callback.
 * cancelActionListener blocks a tab change while earlier tabs miss required fields. EventBus
 * messages tagged AddTenantDepositCollectActivity can jump back to a tab, pass on an ID or close
 * the screen.
 */
package com.velvorio.module_all.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.fragment.dj.AddTenantDepositInfoFragment;
import com.velvorio.module_all.fragment.dj.AddTenantDepositeFragment;
import com.velvorio.module_all.fragment.dj.AddTenantOtherFragment;
import com.velvorio.module_all.listeners.AddTenantDepositActivityConttroller;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TenantAddDepositBeforeModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:添加定金
 */
public class AddTenantDepositActivity extends BaseActivity implements AddTenantDepositActivityConttroller, AddTenantParamsListener {
    private QuOneCommonTabLayout quCommonTabLayout;
    /**
     * Tab labels; their order must match mFragments, because tab positions index both the cancel
     * check and the casts in sentParsms.
     */
    private String[] mTitles = {"租客信息", "定金信息", "其他信息"};
    private ArrayList<Fragment> mFragments;
    private List<ImageView> imageViews;
    private ImageView ivSelect1;
    private ImageView ivSelect2;
    private ImageView ivSelect3;
    /**
     * Settings returned by addBefore; null until that request succeeds, and the fragments are only
     * created after it is filled.
     */
    private TenantAddDepositBeforeModel.DataDTO dataDTO;
    private TextView tvTitle;
    private DetailsBean.DataBean listLandRoom;
    /**
     * Default to empty strings and are filled from listLandRoom in initView before addBefore sends
     * them.
     */
    private String housingId = "";
    private String roomId = "";
    private String pricingMoney = "";
    private String storeId = "";
    private TextView joePrice;
    private TextView joePriceTime;
    /**
     * Title passed by the caller; when present it replaces the address-built title.
     */
    private String titleResult;
    private String title = "";
    /**
     * Read from the intent with 0 when absent, then copied onto dataDTO for the fragments.
     */
    private int isApproval;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_tenant_deposit;
    }

    @Override
    protected void initView() {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setUseCommonHeadLayout(true);
        setTitle("添加定金");
        tvTitle = findViewById(R.id.tv_title);
        joePrice = findViewById(R.id.joe_price_tv);
        joePriceTime = findViewById(R.id.joe_price_time_tv);
        listLandRoom = (DetailsBean.DataBean) getIntent().getSerializableExtra("landlord");
        titleResult = getIntent().getStringExtra("title");
        isApproval = getIntent().getIntExtra("isApproval", 0);
        //第一步就是获取到他们的房间号 厂区和 单元
        if (!TextUtils.isEmpty(listLandRoom.getPropertyAddress())) {
            title += listLandRoom.getPropertyAddress();
        }
        if (!TextUtils.isEmpty(listLandRoom.getHouse().getHouseInfo().getBuilding())) {
            title += listLandRoom.getHouse().getHouseInfo().getBuilding() + "栋";
        }
        if (!TextUtils.isEmpty(listLandRoom.getHouse().getHouseInfo().getUnitName())) {
            title += listLandRoom.getHouse().getHouseInfo().getUnitName() + "单元";

        }
        if (!TextUtils.isEmpty(listLandRoom.getHouse().getHouseInfo().getDoorNumber())) {
            title += listLandRoom.getHouse().getHouseInfo().getDoorNumber() + "号";
        }
        // The bracketed room number suffix is added only for lease type 2; any other lease type
        // gets no room suffix.
        if (listLandRoom.getHouse().getHouseInfo().getLeaseType() == 2) {
            if (!TextUtils.isEmpty(listLandRoom.getRoomNumber())) {
                title += "【" + listLandRoom.getRoomNumber() + "号】";
            }
        }
        if (!TextUtils.isEmpty(listLandRoom.getHouse().getHouseInfo().getAreaName())) {
            title += "[" + listLandRoom.getHouse().getHouseInfo().getAreaName() + "]";
        }
        // A caller-supplied title wins over everything built above, though the address parts are
        // still computed first.
        if (titleResult != null) {
            title = titleResult;
        }
        tvTitle.setText(title);
        imageViews = new ArrayList<>();

        quCommonTabLayout = (QuOneCommonTabLayout) findViewById(R.id.tab_layout);
        quCommonTabLayout.setCancelActionListener(cancelActionListener);
        if (listLandRoom != null) {
            housingId = listLandRoom.getHouseId();
            roomId = listLandRoom.getId();
            storeId = listLandRoom.getHouse().getHouseInfo().getStoreId();
            // pricingMoney stays empty when the room has no price; otherwise it is parsed and
            // formatted with ConvertUtil.roundOne to 2 places for the deposit tab, and a
            // non-numeric string makes parseDouble throw.
            if (listLandRoom.getPricingMoney() != null) {
                pricingMoney = ConvertUtil.roundOne(Double.parseDouble(listLandRoom.getPricingMoney()), 2);
            }
        }

        // Must run after housingId and roomId are set, because it sends them; the tabs are built
        // later from its response.
        addBefore();
        setSoftKeyBoardListener(keyBoardChangeListener);
    }

    @Override
    public void setTab() {
        ivSelect1 = (ImageView) findViewById(R.id.iv_select_1);
        ivSelect2 = (ImageView) findViewById(R.id.iv_select_2);
        ivSelect3 = (ImageView) findViewById(R.id.iv_select_3);
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);
        imageViews.add(ivSelect3);
        mFragments = new ArrayList<>();
        // Fragment order fixes the tab index: 0 is AddTenantDepositInfoFragment, 1
        // AddTenantDepositeFragment, 2 AddTenantOtherFragment, and the cancel check and sentParsms
        // cast by these indices.
        mFragments.add(AddTenantDepositInfoFragment.newInstance(housingId, roomId, dataDTO,
                listLandRoom.getHouse().getHouseInfo().getBusinessType(), this));
        mFragments.add(AddTenantDepositeFragment.newInstance(dataDTO,
                listLandRoom.getHouse().getHouseInfo().getBusinessType(), this, pricingMoney));
        mFragments.add(AddTenantOtherFragment.newInstance(dataDTO,
                listLandRoom.getHouse().getHouseInfo().getBusinessType(), this));

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : mTitles) {
            tabEntities.add(new QuTabEntity(title));
        }
        // The tab layout hosts the fragments in the R.id.fr container and switches between them as
        // tabs are picked.
        quCommonTabLayout.setTabData(tabEntities, this, R.id.fr, mFragments);

    }

    /**
     * Returns true when the target tab's preceding tabs fail checkRequired: tab 0 is always
     * reachable, tab 1 needs tab 0 complete, tab 2 needs tabs 0 and 1. E.g. with tab 0 complete
     * but deposit fields missing, a jump to tab 2 returns true while tab 1 returns false.
     * Positions outside 0 to 2 return false.
     */
    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int position) {
            if (position == 0) {
                return false;
            } else if (position == 1) {
                return !((AddTenantDepositInfoFragment) mFragments.get(0)).checkRequired("true");
            } else if (position == 2) {
                return !((AddTenantDepositInfoFragment) mFragments.get(0)).checkRequired("true") || !((AddTenantDepositeFragment) mFragments.get(1)).checkRequired("true");
            }
            return false;
        }
    };

    @Override
    public void addBefore() {
        // GET with house, room and business type; Before and Finished bracket the request with a
        // progress dialog.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housingId", housingId);
        httpParams.put("roomId", roomId);
        httpParams.put("businessType", listLandRoom.getHouse().getHouseInfo().getBusinessType());
        HttpUtils.get(this, HttpUrlW.addBeforeEarnest(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("添加定金前获取设置数据 = " + result);
                TenantAddDepositBeforeModel tenantAddRequiredModel = GsonUtils.parseFromJson(result, TenantAddDepositBeforeModel.class);
                // An unparsable body only shows a toast, leaving the activity open with no tabs
                // built.
                if (tenantAddRequiredModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Any code other than the string 200 shows the server message and closes the
                // screen.
                if (!"200".equals(tenantAddRequiredModel.getCode())) {
                    ToasterUtils.show(tenantAddRequiredModel.getMessage());
                    finish();
                    return;
                }
                dataDTO = tenantAddRequiredModel.getData();
                // Title, approval flag and store are stamped onto the response object so the
                // fragments, which all receive dataDTO, can read them.
                dataDTO.setTitle(title);
                dataDTO.setIsApproval(isApproval);
                dataDTO.setStoreId(storeId);
                joePrice.setText(ConvertUtil.roundOne(dataDTO.getJoePrice(), 2));
                // The hosting period stays blank only when both times are empty; otherwise it
                // reads as the bar, the start time, 至 and the end time.
                if (TextUtils.isEmpty(dataDTO.getHostingCreateTime()) && TextUtils.isEmpty(dataDTO.getHostingEndTime())) {
                    joePriceTime.setText("");
                } else {
                    joePriceTime.setText("|  " + dataDTO.getHostingCreateTime() + "  至  " + dataDTO.getHostingEndTime());
                }
                // The tabs are built only here, so neither failure path creates them.
                setTab();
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
     * The three ready callbacks just select tabs 0, 1 and 2; sentParsms also calls them to return
     * to a section for editing.
     */
    @Override
    public void onTenantInfoReady() {
        quCommonTabLayout.setCurrentTab(0);
    }

    @Override
    public void onTenantDepositeInfoReady() {
        quCommonTabLayout.setCurrentTab(1);
    }

    @Override
    public void oTenantOtherInfoReady() {
        quCommonTabLayout.setCurrentTab(2);
    }

    /**
     * Tracks soft keyboard visibility from keyBoardChangeListener and is reported through
     * isSoftShow().
     */
    private boolean isSoftShow;
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and posting to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, as the tab switches and finish() need. Only events whose
     * result is AddTenantDepositCollectActivity are handled: msg editInfo, editDeposit or
     * editOther selects tab 0, 1 or 2, finish closes the screen, and other messages select
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("AddTenantDepositCollectActivity")) {
            if (eventBusModel.getMsg().equals("editInfo")) {
                onTenantInfoReady();
            } else if (eventBusModel.getMsg().equals("editDeposit")) {
                onTenantDepositeInfoReady();
            } else if (eventBusModel.getMsg().equals("editOther")) {
                oTenantOtherInfoReady();
            } else if (eventBusModel.getMsg().equals("finish")) {
                finish();
            }
            // A non-empty ID is forwarded to the third tab whatever msg was, even when finish was
            // requested.
            if (eventBusModel.getID() != null && !eventBusModel.getID().equals("")) {
                ((AddTenantOtherFragment) mFragments.get(2)).setTenantsIdResult(eventBusModel.getID());
            }
        }
    }

    @Override
    public boolean isSoftShow() {
        return isSoftShow;
    }
}
