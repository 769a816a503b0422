/*
 * Drives a three-tab tenant form whose mode comes from the "msg" intent extra, such as "登记租客",
 * "转为签约", "租客换房", "修改租客" or "租客续约". initView reads the room details and optional OCR data from the
 * intent, then calls addBefore, which fetches form settings into dataDTO. Depending on mode,
 * addBefore then loads existing tenant or renewal details, copies the earnest data, or goes
 * straight to setTab. setTab builds the three fragments, which all receive dataDTO and this
 * activity as callback, so dataDTO must be filled first. Tab switches are gated by
 * cancelActionListener, and EventBus messages from other screens switch tabs or close the
 * activity.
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
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.bean.AddTenantUpdateSetting;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.body.AddTenantBody;
import com.velvorio.module_all.fragment.tenant.TenantDepositeInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantOtherInfoFragment;
import com.velvorio.module_all.listeners.AddTenantActivityConttroller;
import com.velvorio.module_all.model.JjTenantExchangeHousesModel;
import com.velvorio.module_all.model.OCRAllModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.velvorio.view.SoftKeyBoardListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the fragments' controller and parameter listener, so the fragments can ask it to switch
 * tabs or read the keyboard state.
 */
public class AddTenantActivity extends BaseActivity implements AddTenantActivityConttroller, AddTenantParamsListener {
    private QuOneCommonTabLayout quCommonTabLayout;
    /**
     * Tab labels; their order must match the fragment order in setTab, because tab indices 0, 1
     * and 2 double as fragment indices in cancelActionListener and the ready callbacks.
     */
    private String[] mTitles = {"租客信息", "租赁信息", "备注信息"};
    private ArrayList<Fragment> mFragments;
    private List<ImageView> imageViews;
    private ImageView ivSelect1, ivSelect2, ivSelect3;
    private boolean isSoftShow;
    private TextView tvTitle;
    /**
     * Empty-string defaults mean request bodies and fragments get "" instead of null when a value
     * is never set; for example, pricingMoney stays "" in exchange mode or when the room has no
     * pricing money.
     */
    private String housingId = "", roomId = "", pricingMoney = "", isEarnestRent = "";
    private OCRAllModel ocrAllModel;
    private String title = "", msg = "";
    /**
     * Read from the "landlord" extra; initView reads its house info directly, so callers are
     * expected to supply it.
     */
    private DetailsBean.DataBean listLandRoom;
    /**
     * Null unless the "TenantExchangeHousesModel" extra is present; it is only read in exchange
     * mode.
     */
    private JjTenantExchangeHousesModel modelChange = null;
    private int businessType;
    private String methodResult = "2";
    /**
     * Stays null when the room has no tenant, and is handed to TenantOtherInfoFragment as is.
     */
    private String tenantsId = null;
    private int isApproval;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_tenant_all;
    }

    @Override
    protected void initView() {
        // Guarded because EventBus rejects registering the same subscriber twice; onDestroy undoes
        // this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setUseCommonHeadLayout(true);
        tvTitle = this.findViewById(R.id.tv_title);
        msg = getIntent().getStringExtra("msg");
        isApproval = getIntent().getIntExtra("isApproval", 0);
        // msg is compared without a null check, so the "msg" extra is required; modes not listed
        // here keep the default title.
        if (msg.equals("登记租客") || msg.equals("转为签约")) {
            setTitle("添加租客");
        } else if (msg.equals("租客转租")) {
            setTitle("租客转租");
        } else if (msg.equals("租客换房")) {
            setTitle("租客换房");
        } else if (msg.equals("修改租客")) {
            setTitle("修改租客");

        } else if (msg.equals("租客续约")) {
            setTitle("租客续约");
        }
        listLandRoom = (DetailsBean.DataBean) getIntent().getSerializableExtra("landlord");
        ocrAllModel = (OCRAllModel) getIntent().getSerializableExtra("ocr_data");
        modelChange = (JjTenantExchangeHousesModel) getIntent().getSerializableExtra("TenantExchangeHousesModel");

        titleResult = getIntent().getStringExtra("title");
        String houseTitle = "";
        // Header text is the house name plus the bracketed room number, e.g. name "A" and room
        // "302" give "A【302】"; the room part is dropped when the lease type is 1.
        if (!TextUtils.isEmpty(listLandRoom.getHouse().getHouseInfo().getHouseName())) {
            houseTitle += listLandRoom.getHouse().getHouseInfo().getHouseName();
        }
        if (listLandRoom.getHouse().getHouseInfo().getLeaseType() != 1 && !TextUtils.isEmpty(listLandRoom.getRoomNumber())) {
            houseTitle += "【" + listLandRoom.getRoomNumber() + "】";
        }
        tvTitle.setText(houseTitle);
        if (listLandRoom.getTenants() != null) {
            tenantsId = listLandRoom.getTenants().getTenantsId();
        }
        isEarnestRent = getIntent().getStringExtra("isEarnestRent");
        imageViews = new ArrayList<>();
        quCommonTabLayout = findViewById(R.id.tab_layout);

        quCommonTabLayout.setCancelActionListener(cancelActionListener);

        // In exchange mode the target house and room come from the change info and addBefore is
        // not called from here; without change info nothing is requested.
        if (msg.equals("租客换房")) {
            if (modelChange != null && modelChange.getChangeInfo() != null) {
                housingId = modelChange.getChangeInfo().getToHousingId();
                roomId = modelChange.getChangeInfo().getToRoomId();
                changetenants();
            }
        } else {
            if (listLandRoom != null) {
                housingId = listLandRoom.getHouseId();
                roomId = listLandRoom.getId();
                businessType = listLandRoom.getHouse().getHouseInfo().getBusinessType();
                if (listLandRoom.getPricingMoney() != null) {

                    // The price is parsed as a double and rounded to two decimals through
                    // ConvertUtil; a non-numeric string makes Double.parseDouble throw
                    // NumberFormatException.
                    pricingMoney = ConvertUtil.roundOne(Double.parseDouble(listLandRoom.getPricingMoney()), 2);
                }
            }
            addBefore();
        }
        // Keeps isSoftShow in step with the keyboard through keyBoardChangeListener.
        setSoftKeyBoardListener(keyBoardChangeListener);
    }

    /**
     * Reached through the addBefore chain after dataDTO is assigned, because each fragment takes
     * dataDTO when it is created and would otherwise get null.
     */
    @Override
    public void setTab() {
        ivSelect1 = findViewById(R.id.iv_select_1);
        ivSelect2 = findViewById(R.id.iv_select_2);
        ivSelect3 = findViewById(R.id.iv_select_3);
        imageViews.add(ivSelect1);
        imageViews.add(ivSelect2);
        imageViews.add(ivSelect3);
        mFragments = new ArrayList<>();
        mFragments.add(TenantInfoFragment.newInstance(ocrAllModel, housingId, roomId, dataDTO, msg, businessType, this));
        mFragments.add(TenantDepositeInfoFragment.newInstance(dataDTO, this, pricingMoney, businessType, msg));
        mFragments.add(TenantOtherInfoFragment.newInstance(dataDTO, this, msg, housingId, roomId, isEarnestRent,tenantsId));
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (String title : mTitles) {
            QuTabEntity quTabEntity = new QuTabEntity(title);
            customTabEntities.add(quTabEntity);
        }
        // Hands the tab entities, the fragment list and the R.id.fr container to the tab layout;
        // entity i pairs with fragment i.
        quCommonTabLayout.setTabData(customTabEntities, this, R.id.fr, mFragments);
        setIsHousePre();
    }

    private AddTenantSetting.DataBean dataDTO;
    private String titleResult;

    /**
     * Sends house id, room id and earnest flag to fetch the form settings, showing a progress
     * dialog for the duration of the request.
     */
    @Override
    public void addBefore() {
        AddTenantBody addTenantBody = new AddTenantBody();
        addTenantBody.setHouseId(housingId);
        addTenantBody.setRoomId(roomId);
        addTenantBody.setIsEarnestRent(isEarnestRent);
        Logger.e("添加租客前获取设置数据 = " + new Gson().toJson(addTenantBody));
        HttpUtils.post(this, HttpUrlAll.addBefore(), new Gson().toJson(addTenantBody), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.e("添加租客前获取设置数据 = " + data);
                AddTenantSetting addTenantSetting = GsonUtils.parseFromJson(data, AddTenantSetting.class);
                // A response that fails to parse or carries a code other than "200" closes the
                // activity, since no form can be built without settings.
                if (addTenantSetting == null) {
                    ToasterUtils.show("网络访问失败");
                    finish();
                } else if (!"200".equals(addTenantSetting.getCode())) {
                    ToasterUtils.show(addTenantSetting.getMessage());
                    finish();
                } else {
                    dataDTO = addTenantSetting.getData();
                    // Edit and renewal modes need a second request for existing tenant data,
                    // conversion reuses data already in the settings, and every other mode builds
                    // the tabs immediately.
                    if (msg.equals("修改租客")) {
                        getTenantsDetails();
                    } else if (msg.equals("租客续约")) {
                        getTenantsDetails();
                    } else if (msg.equals("转为签约")) {
                        getEarnestRentDetails();
                    } else {

                        setTab();
                    }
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

    private void setIsHousePre() {
    }


    private void getEarnestRentDetails() {
        // For conversion to a contract, the earnest info already held in the settings becomes the
        // form data, so no extra request is made.
        dataDTO.setData(dataDTO.getEarnestInfo());
        setTab();
    }

    /**
     * Only reached in "修改租客" or "租客续约" mode, which select the detail or renewal-detail URL; the
     * tenant id is left out when the room has no tenant. A failure here shows a toast but leaves
     * the activity open without tabs.
     */
    private void getTenantsDetails() {
        AddTenantBody addTenantBody = new AddTenantBody();
        if (listLandRoom.getTenants() != null) {
            addTenantBody.setTenantsId(listLandRoom.getTenants().getTenantsId());
        }
        String url = "";
        if (msg.equals("修改租客")) {
            url = HttpUrlAll.getTenantsDetail();
        } else if (msg.equals("租客续约")) {
            url = HttpUrlAll.getTenantsRenewalDetail();
        }
        HttpUtils.post(this, url, new Gson().toJson(addTenantBody), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                // Unlike addBefore, this parses with a plain Gson instance, and the returned data
                // is merged into the existing dataDTO before the tabs are built.
                AddTenantUpdateSetting addTenantUpdateSetting = new Gson().fromJson(data, AddTenantUpdateSetting.class);
                if (addTenantUpdateSetting == null) {
                    ToasterUtils.show("网络访问失败");
                } else if (!"200".equals(addTenantUpdateSetting.getCode())) {
                    ToasterUtils.show(addTenantUpdateSetting.getMessage());
                } else {
                    dataDTO.setData(addTenantUpdateSetting.getData());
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

    @Override
    public void changetenants() {
        // Posts the exchange change info as JSON to the exchange endpoint.
        HttpUtils.post(this, HttpUrlW.changetenants(), new Gson().toJson(modelChange.getChangeInfo()), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {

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
     * The three ready callbacks jump to tabs 0, 1 and 2; sentParsms reuses them when another
     * screen asks to edit a section.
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
     * 跳转前是否保存和加载之前数据
     */
    CancelActionListener cancelActionListener = new CancelActionListener() {
        @Override
        public boolean isCancelAction(int position) {
            if (position == 0) {
                return false;
            } else if (position == 1) {
                //租客信息保存并且下一步
                return !((TenantInfoFragment) mFragments.get(0)).checkRequired("true");
            } else if (position == 2) {
                //租赁信息保存并且下一步
                if (((TenantInfoFragment) mFragments.get(0)).checkRequired("true") && ((TenantDepositeInfoFragment) mFragments.get(1)).checkRequired("true")) {
                    ((TenantOtherInfoFragment) mFragments.get(2)).setStickyModel(((TenantInfoFragment) mFragments.get(0)).setStickyModel());
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }
    };


    /**
     * Runs on the main thread. Events are keyed by their result: "AddTenantCollectActivity" with
     * "editInfo", "editDeposit" or "editOther" returns to the matching tab, and a non-empty ID is
     * re-posted as an "editTenantId" event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("AddTenantCollectActivity")) {
            if (eventBusModel.getMsg().equals("editInfo")) {
                onTenantInfoReady();
            } else if (eventBusModel.getMsg().equals("editDeposit")) {
                onTenantDepositeInfoReady();
            } else if (eventBusModel.getMsg().equals("editOther")) {
                oTenantOtherInfoReady();
            }
            if (!eventBusModel.getID().equals("")) {
                EventBus.getDefault().post(new EventBusModel("editTenantId", "AddTenantActivity", eventBusModel.getID()));
            }

        } else if (eventBusModel.getResult().equals("CreateTenantBillActivity")) {
            // For new registrations and conversions a "finish" event carrying the ID is posted
            // before closing, so other subscribers can react to the completed flow.
            if (eventBusModel.getMsg().equals("结束")) {
                if (msg.equals("登记租客") || msg.equals("转为签约")) {
                    EventBus.getDefault().post(new EventBusModel("finish", "AddTenantActivity", eventBusModel.getID()));
                }
                finish();
            }
        } else if (eventBusModel.getResult().equals("AddUpdateTenant")) {
            finish();
        }

    }

    /**
     * Reports the flag that keyBoardChangeListener flips on keyboard show and hide.
     */
    @Override
    public boolean isSoftShow() {

        return isSoftShow;
    }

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
        // Pairs with the registration in initView so no events reach the destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
