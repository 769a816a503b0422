/*
 * Runs a four-tab form for registering, editing or renewing a landlord's property listing.
 * initView reads the launch extras and then takes one of two paths. Modes 0 and 5 call findStore
 * and then getSettings. Other modes call getData, which fetches the stores and the settings and
 * restores the caller's detail JSON. Both paths end in setTab, which builds the tab fragments or
 * refreshes them. The store response is kept in model and merged into each settings result, so the
 * store call must finish before the settings callback runs. A SaveLandlordEvent makes the activity
 * read every tab's values by position and post them to the add, update or renewal endpoint, chosen
 * by mode, while other EventBus events switch tabs, reload in edit mode or close the flow.
 */
package com.velvorio.module_all.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.listeners.LandlordParamsListener;
import com.velvorio.listeners.TenantDialogOneDismissListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.bean.AddResultBean;
import com.velvorio.module_all.bean.AllLandlordDetailsSetting;
import com.velvorio.module_all.bean.AllLandlordSetting;
import com.velvorio.module_all.body.InstallBody;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.event.AddPropertySucceessEvent;
import com.velvorio.module_all.event.BackWriteEvent;
import com.velvorio.module_all.event.BillBackEvent;
import com.velvorio.module_all.event.BillFinishEvent;
import com.velvorio.module_all.event.FinishAddFdEvent;
import com.velvorio.module_all.event.SaveLandlordEvent;
import com.velvorio.module_all.fragment.DepositInfoNewFragment;
import com.velvorio.module_all.fragment.DepositOtherFragment;
import com.velvorio.module_all.fragment.LandlordInfoFragment;
import com.velvorio.module_all.fragment.OtherInfoFragment;
import com.velvorio.module_all.fragment.PropertyInfoFragment;
import com.velvorio.module_all.listeners.AddLandlordActivityConttroller;
import com.velvorio.module_all.model.AddDepositInfo;
import com.velvorio.module_all.model.AddHouseParams;
import com.velvorio.module_all.model.AddLandlordInfoParams;
import com.velvorio.module_all.model.AddOtherParams;
import com.velvorio.module_all.model.AddParams;
import com.velvorio.module_all.model.AddUpdateFdParam;
import com.velvorio.module_all.model.OCRAllModel;
import com.velvorio.module_zz.business.clue.bean.AddClueLandlordBean;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.EventRefreshClue;
import com.velvorio.module_zz.model.FindStoreModel;
import com.velvorio.module_zz.model.Store;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.StatusBarUtil;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.QuTabEntity;
import com.velvorio.view.SoftKeyBoardListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加房源页面
 */
public class AddHouseActivity extends BaseActivity
        implements
        AddLandlordActivityConttroller,
        LandlordParamsListener,
        TenantDialogOneListener,
        TenantDialogOneDismissListener {

    /**
     * Hosts the tabs inside container R.id.fr; its CancelActionListener decides whether the user
     * may switch to a tab.
     */
    private QuOneCommonTabLayout quCommonTabLayout;
    /**
     * Store response from the last store request. Both settings callbacks read it and return
     * early, building no tabs, when it or its data is null or empty.
     */
    private FindStoreModel model;

    /**
     * Set by keyBoardChangeListener and exposed to the fragments through isSoftShow().
     */
    private boolean isSoftShow;
    private TenantDialogOne tenantDialogOne;
    /**
     * Tab fragments in fixed order: property, landlord, product, other. Many methods cast by
     * index, so this order must match mTitles and the tab-ready callbacks.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {
            "房源信息",
            "房东信息",
            "产品信息",
            "其他信息"
    };
    /**
     * Holds this activity itself, so getData, setTab and changeLandlord are called through the
     * controller interface.
     */
    private AddLandlordActivityConttroller conttroller;
    /**
     * Values acted on here: 0 and 5 register (5 first loads a clue in getCluesDealBefore), 2
     * renews, and any other value edits; updateBill forces 1.
     */
    private int mode;//用来标识是添加还是修改
    /**
     * Settings from the install endpoint, with the store list attached; new-registration fragments
     * are built from this.
     */
    private AllLandlordSetting landlordSettings;
    /**
     * Settings plus a prefilled AddParams; fragments for edit, renewal and clue conversion are
     * built or refreshed from this.
     */
    private AllLandlordDetailsSetting detail;
    private AddUpdateFdParam updateFdParam;
    private AddUpdateFdParam addFdParam;
    /**
     * Replaced by the intent extra in initView, so it may become null; every check uses
     * TextUtils.isEmpty, which treats null and "" alike.
     */
    private String cluesId = "";
    private OCRAllModel ocrAllModel;
    private String businessType;
    /**
     * Sent as leaseType on add and renewal and as the first InstallBody argument; defaults to 1
     * when the extra is missing.
     */
    private int housingType = 1;
    private String housingId;
    /**
     * AddParams JSON passed by the caller; getData parses it into detail, and toUpdateFd1 parses
     * it again for the lease type and record id.
     */
    private String detailData;
    private AddParams detailBean;
    /**
     * Only forwarded to DepositInfoNewFragment on the detail path.
     */
    private String convert;
    private AddClueLandlordBean.DataDTO clueDetail;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_all_add_landlord;
    }

    @Override
    protected void initView() {
        // Resets the stored "proPhone" preference to an empty string every time the screen opens.
        PreferencesUtils.putString(this, "proPhone", "");
        housingType = getIntent().getIntExtra("housingType", 1);
        businessType = getIntent().getStringExtra("businessType");
        detailData = getIntent().getStringExtra("detailData");
        convert = getIntent().getStringExtra("convert");
        mode = getIntent().getIntExtra("mode", 0);
        ocrAllModel = (OCRAllModel) getIntent().getSerializableExtra("ocr_data");
        // Modes 0 and 5 get the registration title and every other mode the edit title; mode 2
        // then overwrites it with the renewal title.
        setTitleBar(mode == 0 || mode == 5 ? "房东登记" : "修改房东");
        if (mode == 2) {//续约
            setTitleBar("房东续约");
        }
        cluesId = getIntent().getStringExtra("cluesId");
        housingId = getIntent().getStringExtra("housingId");

        // Registered before any request starts, so events posted while data is loading are still
        // received.
        EventBus.getDefault().register(this);
        conttroller = this;
        quCommonTabLayout = findViewById(R.id.tab_layout);
        quCommonTabLayout.setCancelActionListener(cancelActionListener);
        // Registration needs only stores and settings; the other modes go through getData, which
        // also applies detailData.
        if (mode == 0 || mode == 5) {
            findStore();
        } else {
            conttroller.getData();
        }
        //设置键盘隐藏显示监听
        setSoftKeyBoardListener(keyBoardChangeListener);
    }

    /**
     * First step of the registration flow. A null parse or a code other than "200" shows a toast
     * and stops. Because the second "200" check repeats the first, getSettings runs on every
     * successful response. A progress dialog covers the request from Before to Finished.
     */
    public void findStore() {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrlW.findStore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取用户可看店面数据 = " + s);
                // Kept in the field rather than a local because the getSettings callback later
                // reads the store list from it.
                model = GsonUtils.parseFromJson(s, FindStoreModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!("200").equals(model.getCode())) {//失败
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                if (("200").equals(model.getCode())) {
                    getSettings();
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

    /**
     * 设置标题
     *
     * @param title
     */
    private void setTitleBar(String title) {
        // Each call turns on the common header, paints the status bar white and binds the back
        // button to finish().
        setUseCommonHeadLayout(true);
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#ffffff"));
        findViewById(R.id.commen_back_btn).setOnClickListener(v -> finish());
        TextView commenTitle = findViewById(R.id.activity_title);
        commenTitle.setText(title);
    }

    /**
     * When fragments already exist, as after updateBill reloads, this only pushes detail into each
     * fragment through setEditorVO. Otherwise it creates the fragments. Index 0 means a new
     * registration, so they receive landlordSettings and ocrAllModel. Callers pass mode, so any
     * other index (1, 2 or 5) builds them from detail. For example, clue conversion passes 5, so
     * the form is filled from the detail that getCluesDealBefore assembled.
     */
    @Override
    public void setTab(int index) {
        if (mFragments.size() > 0) {
            PropertyInfoFragment propertyInfoFragment = (PropertyInfoFragment) mFragments.get(0);
            LandlordInfoFragment landlordInfoFragment = (LandlordInfoFragment) mFragments.get(1);
            DepositInfoNewFragment depositInfoFragment = (DepositInfoNewFragment) mFragments.get(2);
            OtherInfoFragment otherInfoFragment = (OtherInfoFragment) mFragments.get(3);
            propertyInfoFragment.setEditorVO(detail);
            landlordInfoFragment.setEditorVO(detail);
            depositInfoFragment.setEditorVO(detail);
            otherInfoFragment.setEditorVO(detail);
        } else {
            mFragments = new ArrayList<>();
            Fragment fragment1;
            Fragment fragment2;
            Fragment fragment3;
            Fragment fragment4;
            fragment1 = (index == 0) ? PropertyInfoFragment.newInstance(
                    ocrAllModel, landlordSettings, this, businessType
            ) : PropertyInfoFragment.newInstance(detail, this, businessType);
            fragment2 = (index == 0) ?
                    LandlordInfoFragment.newInstance(
                            ocrAllModel, landlordSettings, this, businessType
                    ) :
                    LandlordInfoFragment.newInstance(detail, this, businessType);
            fragment4 = (index == 0) ?
                    OtherInfoFragment.newInstance(
                            landlordSettings, this, businessType
                    ) :
                    OtherInfoFragment.newInstance(detail, this, businessType);

            // Property and landlord fragments always take positions 0 and 1; the product fragment
            // at position 2 depends on businessType.
            mFragments.add(fragment1);
            mFragments.add(fragment2);
            // Business types 1, 2, 3, 9, 10, 12 and 75 use DepositInfoNewFragment, which on the
            // detail path also receives convert.
            if (businessType.equals("1") || businessType.equals("2") || businessType.equals("3") || businessType.equals("75") || businessType.equals("9") ||
                    businessType.equals("10") || businessType.equals("12")) {
                fragment3 = (index == 0) ?
                        DepositInfoNewFragment.newInstance(
                                landlordSettings, this, businessType
                        ) :
                        DepositInfoNewFragment.newInstance(detail, this, businessType, convert);

                mFragments.add(fragment3);
            } else if (businessType.equals("72") || businessType.equals("73") || businessType.equals("7") || businessType.equals("70")
                    || businessType.equals("71")) {
                // Business types 7, 70, 71, 72 and 73 use DepositOtherFragment; these are the same
                // types that changeLandlord refuses to update and that the tab guard never blocks.
                fragment3 = (index == 0) ? DepositOtherFragment.newInstance(
                        landlordSettings, this, businessType
                ) : DepositOtherFragment.newInstance(detail, this, businessType);
                mFragments.add(fragment3);
            }
            // The other-info fragment is added last, after the product fragment.
            mFragments.add(fragment4);
            // Tab captions always come from the four entries of mTitles.
            ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
            for (String mTitle : mTitles) {
                mTabEntities.add(new QuTabEntity(mTitle));
            }
            quCommonTabLayout.setTabData(mTabEntities, this, R.id.fr, mFragments);
        }
    }

    @Override
    public void getSettings() {
        // businessType must be a numeric string; Integer.parseInt throws NumberFormatException on
        // null or non-numeric text.
        InstallBody body = new InstallBody(housingType, Integer.parseInt(businessType));
        HttpUtils.<AllLandlordSetting>post(
                this,
                HttpUrlAll.getInstall(),
                new Gson().toJson(body),
                new ResultCallback<AllLandlordSetting>(this) {
                    @Override
                    public void OnSucceess(String s) {
                        super.OnSucceess(s);
                        LoggerUtil.d("getSettings：" + s);
                    }

                    @Override
                    public void onResult(AllLandlordSetting s) {
                        // With no stores from the earlier request, the settings are dropped and
                        // setTab is never reached.
                        if (model == null || model.getData() == null || model.getData().isEmpty()) {
                            return;
                        }
                        List<Store> storeList = new ArrayList<>();
                        // Copies each store's id, name and city id into a new Store entry of the
                        // settings' store list.
                        for (int i = 0; i < model.getData().size(); i++) {
                            storeList.add(new Store(model.getData().get(i).getStoreId(), model.getData().get(i).getStoreName(), model.getData().get(i).getCityId()));
                        }
                        s.setStore(storeList);
                        landlordSettings = s;
                        // Clue conversion needs the clue's data before any tab exists; mode 0
                        // builds tabs right away through setTab(0).
                        if (mode == 5) {//商机转换
                            getCluesDealBefore();
                        } else {
                            conttroller.setTab(mode);
                        }
                    }
                }
        );
    }

    /**
     * Fetches the clue for businessType and cluesId and turns it into a prefilled AddParams.
     * detail is made by serializing landlordSettings with Gson and reading the JSON back as
     * AllLandlordDetailsSetting. This carries the settings and their store list over to the detail
     * type before the prefilled data is attached. setTab(5) then builds the fragments from detail.
     */
    private void getCluesDealBefore() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", businessType);
        params.put("cluesId", cluesId);
        HttpUtils.get(this, HttpUrl.getCluesDealBefore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("登记房源页面初始化设置 = " + s);
                AddClueLandlordBean model = GsonUtils.parseFromJson(s, AddClueLandlordBean.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!("200").equals(model.getCode())) {//失败
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // A successful response without data leaves the screen without tabs.
                if (model.getData() == null) {
                    return;
                }
                clueDetail = model.getData();
                AddClueLandlordBean.DataDTO.CluesDetailsVODTO cluesDetailsVO = clueDetail.getCluesDetailsVO();
                // Must run after getSettings has set landlordSettings, which happens because this
                // method is only called from that callback.
                detail = new Gson().fromJson(new Gson().toJson(landlordSettings), AllLandlordDetailsSetting.class);
                AddParams params = new AddParams();
                AddHouseParams addHouseParams = new AddHouseParams();
                AddLandlordInfoParams addLandlordInfoParams = new AddLandlordInfoParams();
                AddDepositInfo addDepositInfo = new AddDepositInfo();
                addHouseParams.setPropertyId(cluesDetailsVO.getPropertyAdrr());
                addHouseParams.setPropertyAlias(cluesDetailsVO.getPropertyAdrrName());
                addHouseParams.setGroupId(cluesDetailsVO.getGroupId());
                addHouseParams.setGroupName(cluesDetailsVO.getGroupName());
                addHouseParams.setStoreId(cluesDetailsVO.getStoreId());
                addHouseParams.setBuilding(cluesDetailsVO.getBuilding());
                addHouseParams.setUnitName(cluesDetailsVO.getUnitName());
                addHouseParams.setDoorNumber(cluesDetailsVO.getDoorNumber());
                // Room counts become strings by concatenating with "", so a count of 2 becomes
                // "2".
                addHouseParams.setBedroom(cluesDetailsVO.getBedroom() + "");
                addHouseParams.setLivingRoom(cluesDetailsVO.getLivingroom() + "");
                addHouseParams.setKitchen(cluesDetailsVO.getKitchen() + "");
                addHouseParams.setBathroom(cluesDetailsVO.getBathroom() + "");
                addHouseParams.setHouseTypeId(cluesDetailsVO.getHousingTypeId());
                addHouseParams.setBuildingSpace(cluesDetailsVO.getBuildingSpace());
                addLandlordInfoParams.setLandlordName(cluesDetailsVO.getSurname());
                addLandlordInfoParams.setLandlordIdCard(cluesDetailsVO.getHousingCard());
                addLandlordInfoParams.setLandlordPhone(cluesDetailsVO.getPhone());
                addLandlordInfoParams.setSalesmanName(cluesDetailsVO.getSalesmanStr());
                addLandlordInfoParams.setSalesmanId(cluesDetailsVO.getSalesmanId());
                addLandlordInfoParams.setSalesmanPhone(cluesDetailsVO.getSalesmanPhone());
                // From the clue, the product part gets only the price and the payment method; no
                // other-info part is built.
                addDepositInfo.setJoePrice(cluesDetailsVO.getJoePrice());
                addDepositInfo.setPaymentMethod(cluesDetailsVO.getPaymentMethod() + "");//付款方式
                params.setHouseInfo(addHouseParams);
                params.setLandlordInfo(addLandlordInfoParams);
                params.setProductInfo(addDepositInfo);
                detail.setDataBean(params);
                // Runs only after detail holds the prefilled data, so the fragments are created
                // already filled.
                conttroller.setTab(mode);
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
     * Used on the edit and renewal paths and again by updateBill. It sends the same store request
     * as findStore, then the same settings request parsed as AllLandlordDetailsSetting. When
     * detailData is non-empty, it is parsed into detailBean, attached, and becomes detail. When
     * detailData is empty, detail keeps its earlier value, which is null on the first load.
     * setTab(mode) runs in both cases.
     */
    @Override
    public void getData() {
        //首先拿门店
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrlW.findStore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取用户可看店面数据 = " + s);
                model = GsonUtils.parseFromJson(s, FindStoreModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!("200").equals(model.getCode())) {//失败
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                // Always true at this point, since any other code returned above.
                if (("200").equals(model.getCode())) {
                    InstallBody body = new InstallBody(housingType, Integer.parseInt(businessType));
                    HttpUtils.<AllLandlordDetailsSetting>post(
                            AddHouseActivity.this,
                            HttpUrlAll.getInstall(),
                            new Gson().toJson(body),
                            new ResultCallback<AllLandlordDetailsSetting>(AddHouseActivity.this) {
                                @Override
                                public void OnSucceess(String s) {
                                    super.OnSucceess(s);
                                    LoggerUtil.d("getSettings：" + s);
                                }

                                @Override
                                public void onResult(AllLandlordDetailsSetting s) {
                                    // Same guard as in getSettings: without stores, no tabs are
                                    // built or refreshed.
                                    if (model == null || model.getData() == null || model.getData().isEmpty()) {
                                        return;
                                    }
                                    List<Store> storeList = new ArrayList<>();
                                    for (int i = 0; i < model.getData().size(); i++) {
                                        storeList.add(new Store(model.getData().get(i).getStoreId(), model.getData().get(i).getStoreName(), model.getData().get(i).getCityId()));
                                    }
                                    s.setStore(storeList);
                                    // Only a non-empty detailData replaces detail.
                                    if (!TextUtils.isEmpty(detailData)) {
                                        detailBean = new Gson().fromJson(detailData, AddParams.class);
                                        s.setDataBean(detailBean);
                                        detail = s;
                                    }
                                    conttroller.setTab(mode);
                                }
                            }
                    );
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
    public boolean isOrderChanged() {
        // The method returns false whatever detail holds.
        if (detail == null) {

        }
        return false;
    }

    /**
     * Housing id from the intent; updateBill replaces it with the id carried by a BillBackEvent.
     */
    public String getHousingId() {
        return housingId;
    }

    public int getHousingType() {
        return housingType;
    }

    @Override
    public void changeLandlord(int isNewOrder) {
        Logger.d("changeLandlord： " + isNewOrder);
        if (isNewOrder == 1) {//新单
            toAddFd();
        } else {
            //7、70、71、72、73 类产品不能修改
            switch (businessType) {
                case "7":
                case "70":
                case "71":
                case "72":
                case "73":
                    ToasterUtils.show("该产品不能修改");
                    return;
                default:
                    toUpdateFd1();
            }

        }
    }

    @Subscribe
    public void saveLandlord(SaveLandlordEvent event) {
        Logger.d("saveLandlord： ");
        if (mode == 0 || mode == 5) {
            //如果添加房东
            toAddFd();
            //如果修改房东
        } else {
            //续约
            if (mode == 2) {
                toRenewalFd();
                return;
            }
            conttroller.changeLandlord(2);
        }
    }

    /**
     * 房东续约提交
     */
    private void toRenewalFd() {
        // Reads each tab's values by position. Unlike a new registration, renewal sends the
        // existing housingId as the record id and never sets a clue id.
        AddHouseParams addHouseParams = ((PropertyInfoFragment) mFragments.get(0)).retureParams();
        AddLandlordInfoParams addLandlordInfoParams = ((LandlordInfoFragment) mFragments.get(1)).retureParam();
        AddDepositInfo addDepositInfo = ((DepositInfoNewFragment) mFragments.get(2)).retureParam();
        AddOtherParams addOtherParams = ((OtherInfoFragment) mFragments.get(3)).retureParam();
        // A fresh object on every submit, so values from an earlier attempt are not carried over.
        addFdParam = new AddUpdateFdParam();
        addFdParam.setBusinessType(businessType);
        addFdParam.setLeaseType(housingType + "");
        addFdParam.setId(housingId);
        addFdParam.initData(addHouseParams, addLandlordInfoParams, addDepositInfo, addOtherParams);
        // Runs the renewal request with the object just built.
        commitRenewalFdData();
    }

    /**
     * 房东续约提交
     */
    private void commitRenewalFdData() {

        // The parsed JsonObject is used only for the log line; the raw json string is what gets
        // posted.
        String json = new Gson().toJson(addFdParam);
        JsonParser parser = new JsonParser();  //创建JsonParser
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();  //创建jsonObject
        Logger.e("commitData== " + new Gson().toJson(jsonObject));
        HttpUtils.post(this, HttpUrlAll.addRenewal(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                // Parsed with plain Gson. Only code "200" counts as success; then the screen shows
                // a toast and closes.
                AddResultBean resultBean = new Gson().fromJson(s, AddResultBean.class);
                if (!resultBean.getCode().equals("200")) {//失败
                    ToasterUtils.show(resultBean.getMessage());
                    return;
                }
                //续约成功
                ToasterUtils.show("成功!");
                finish();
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

    /**
     * 保存添加房源
     */
    private void toAddFd() {
        // Collects the four tabs by position. The clue id is set only when present, so plain
        // registrations send none.
        AddHouseParams addHouseParams = ((PropertyInfoFragment) mFragments.get(0)).retureParams();
        AddLandlordInfoParams addLandlordInfoParams = ((LandlordInfoFragment) mFragments.get(1)).retureParam();
        AddDepositInfo addDepositInfo = ((DepositInfoNewFragment) mFragments.get(2)).retureParam();
        AddOtherParams addOtherParams = ((OtherInfoFragment) mFragments.get(3)).retureParam();
        addFdParam = new AddUpdateFdParam();
        addFdParam.setBusinessType(businessType);
        addFdParam.setLeaseType(housingType + "");
        if (!TextUtils.isEmpty(cluesId)) {
            addFdParam.setClueId(cluesId);
        }
        addFdParam.initData(addHouseParams, addLandlordInfoParams, addDepositInfo, addOtherParams);
        commitAddFdData();
    }

    /**
     * 房东登记提交
     */
    public void commitAddFdData() {

        // As with renewal, the JsonObject only feeds the log and json is the request body.
        String json = new Gson().toJson(addFdParam);
        JsonParser parser = new JsonParser();  //创建JsonParser
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();  //创建jsonObject
        Logger.e("commitData== " + new Gson().toJson(jsonObject));
        HttpUtils.post(this, HttpUrlAll.addFy(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                // Any code other than "200" shows the server message and stops.
                AddResultBean resultBean = new Gson().fromJson(s, AddResultBean.class);
                if (!resultBean.getCode().equals("200")) {//失败
                    ToasterUtils.show(resultBean.getMessage());
                    return;
                }
                //新增成功 需要判断是否走审批
                if (resultBean.getData().getInstall().equals("0")) {
                    //新增成功
                    ToasterUtils.show(resultBean.getMessage());
                    if (!TextUtils.isEmpty(cluesId)) {//刷新商机
                        // Posted only when this registration came from a clue.
                        EventBus.getDefault().post(new EventRefreshClue());
                    }
                    finish();
                    EventBus.getDefault().post(new BillFinishEvent());
                    EventBus.getDefault().post(new EventBusModel("finish", "AddFdActivity"));
                } else {
                    //申请审批
                    String creatorAndDate = "";
                    // An empty creator name or time becomes empty text in the message. For
                    // example, name "A" with no time gives "提交人: A, 发起审核时间为：。你可前往“业务审批”中查看此数据。".
                    if (TextUtils.isEmpty(resultBean.getData().getCreaterName())) {
                        creatorAndDate = creatorAndDate + "";
                    } else {
                        creatorAndDate = resultBean.getData().getCreaterName();
                    }
                    if (TextUtils.isEmpty(resultBean.getData().getCreaterTime())) {
                        creatorAndDate = "提交人: " + creatorAndDate + ", 发起审核时间为：" + "" + "。你可前往“业务审批”中查看此数据。";
                    } else {
                        creatorAndDate = "提交人: " + creatorAndDate + ", 发起审核时间为：" + resultBean.getData().getCreaterTime() + "。你可前往“业务审批”中查看此数据。";
                    }
                    tenantDialogOne = new TenantDialogOne(34, AddHouseActivity.this, creatorAndDate, AddHouseActivity.this);
                    tenantDialogOne.show(getSupportFragmentManager(), "TenantDialogOne");
                }
                // Posted after every "200" response, on both the direct and the approval branch,
                // but never after a failure code.
                EventBus.getDefault().post(new FinishAddFdEvent());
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

    /**
     * 修改提交
     */
    private void toUpdateFd1() {
        // The lease type and record id come from the caller's detailData, not from housingType or
        // housingId. detailData must therefore be valid AddParams JSON with houseInfo on this
        // path. Before and Finished are empty, so no progress dialog appears.
        AddHouseParams addHouseParams = ((PropertyInfoFragment) mFragments.get(0)).retureParams();
        AddLandlordInfoParams addLandlordInfoParams = ((LandlordInfoFragment) mFragments.get(1)).retureParam();
        AddDepositInfo addDepositInfo = ((DepositInfoNewFragment) mFragments.get(2)).retureParam();
        AddOtherParams addOtherParams = ((OtherInfoFragment) mFragments.get(3)).retureParam();
        updateFdParam = new AddUpdateFdParam();
        updateFdParam.initData(addHouseParams, addLandlordInfoParams, addDepositInfo, addOtherParams);
        updateFdParam.setBusinessType(businessType);
        // Re-parses detailData even though getData may already have filled detailBean from the
        // same string.
        detailBean = new Gson().fromJson(detailData, AddParams.class);
        updateFdParam.setLeaseType(detailBean.getHouseInfo().getLeaseType() + "");
        updateFdParam.setId(detailBean.getId());
        String json = new Gson().toJson(updateFdParam);
        JsonParser parser = new JsonParser();  //创建JsonParser
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();  //创建jsonObject
        Logger.e("修改保存参数= " + jsonObject.toString());
        // jsonObject.toString() carries the same fields as json, so the body matches what is
        // logged.
        HttpUtils.post(this, HttpUrlAll.updateFy(), jsonObject.toString(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改房东： " + s);
                CommonWorkResult model = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message appears on success and failure alike; only code "200" posts
                // the refresh events and closes the screen.
                ToasterUtils.show(model.getMessage());
                if (("200").equals(model.getCode())) {
                    //修改成功
                    //刷新数据页面
                    EventBus.getDefault().post(new EventBusModel("finish", "AddFdActivity"));
                    EventBus.getDefault().post(new EventBusModel("refresh", "UpdateLandlordInfo"));
                    EventBus.getDefault().post(new BillFinishEvent());
                    finish();
                }
            }

            @Override
            public void Before() {

            }

            @Override
            public void Finished() {

            }
        });
    }

    @Subscribe
    public void backWrite(BackWriteEvent event) {
        // Switches to the tab index carried by the event. post() queues the switch on the tab
        // layout's message queue, so it runs after the current event handling.
        setTitle("修改房东");
        quCommonTabLayout.post(new Runnable() {
            @Override
            public void run() {
                quCommonTabLayout.setCurrentTab(event.getCode());
            }
        });
    }

    @Subscribe
    public void propertyAdded(AddPropertySucceessEvent event) {
        // After a property is created elsewhere, asks the property tab to load properties for the
        // new id; mFragments must already be populated.
        PropertyInfoFragment fragment1 = (PropertyInfoFragment) mFragments.get(0);
        //调用接口获取房源
        fragment1.getProperties(event.getId());
    }

    @Subscribe
    public void updateBill(BillBackEvent event) {
        // Moves the screen into edit mode 1 and reloads through getData. Because mFragments is
        // already filled, setTab then only refreshes the existing fragments with the new detail.
        housingId = event.getHousingId();
        setTitle("修改房东");
        mode = 1;
        conttroller.getData();
    }


    @Override
    public void onPropertyReady() {
        // Property tab reported ready, so the landlord tab (index 1) is shown.
        quCommonTabLayout.setCurrentTab(1);
    }

    @Override
    public void onLandlordReady() {
        // Landlord tab reported ready, so the product tab (index 2) is shown.
        quCommonTabLayout.setCurrentTab(2);
    }

    @Override
    public void onDepositeReady() {
        // Product tab reported ready, so the other-info tab (index 3) is shown.
        quCommonTabLayout.setCurrentTab(3);
    }

    @Override
    public void backTofirst() {//返回第一个页签
        // Returns to the property tab at index 0.
        quCommonTabLayout.setCurrentTab(0);
    }

    @Override
    public boolean isSoftShow() {
        return isSoftShow;
    }

    @Override
    public int getWorkMode() {
        return mode;
    }

    @Override
    public void setOnClickDialogListener(int type, Boolean b) {

    }

    /**
     * Closing the approval dialog ends the flow the same way as a direct save: refresh the clue if
     * there is one, finish, then post the two closing events.
     */
    @Override
    public void setOnDismissDialogListener(int type) {
        if (!TextUtils.isEmpty(cluesId)) {
            EventBus.getDefault().post(new EventRefreshClue());
        }
        finish();
        EventBus.getDefault().post(new BillFinishEvent());
        EventBus.getDefault().post(new EventBusModel("finish", "AddFdActivity"));
    }

    /**
     * 点击 禁止点击标识
     */
    CancelActionListener cancelActionListener = new CancelActionListener() {
        // Returning true blocks the switch to position. Tab 0 is always allowed, and product types
        // 7, 70, 71, 72 and 73 may open any tab. Otherwise each tab requires the earlier tabs to
        // be valid: tab 1 needs the property check, tab 2 needs property and landlord, and tab 3
        // needs all three. Renewal mode 2 skips the rules for tabs 1 and 2 and still guards tab 3.
        // Example: in mode 0, a valid property with invalid landlord data makes a jump to tab 2
        // return true, so the user stays put.
        @Override
        public boolean isCancelAction(int position) {
            ((PropertyInfoFragment) mFragments.get(0)).checkProperty();
            if (position == 0) {
                return false;
            }
            if (businessType.equals("7") || businessType.equals("70") || businessType.equals("71") || businessType.equals("72") || businessType.equals("73")) {
                return false;
            }
            if (mode != 2) {
                if (position == 1) {
                    //房东信息--房
                    return !((PropertyInfoFragment) mFragments.get(0)).checkProperty();
                } else if (position == 2) {
                    //产品信息--房东
                    return !(
                            ((PropertyInfoFragment) mFragments.get(0)).checkProperty()
                                    && ((LandlordInfoFragment) mFragments.get(1)).checkData()
                    );
                }
            }
            // The check for tab 3 casts position 2 to DepositInfoNewFragment for its checkData.
            if (position == 3) {
                //其他信息--产品
                return !(
                        ((PropertyInfoFragment) mFragments.get(0)).checkProperty()
                                && ((LandlordInfoFragment) mFragments.get(1)).checkData()
                                && ((DepositInfoNewFragment) mFragments.get(2)).checkData()
                );
            }
            return false;
        }
    };

    /**
     * 软件盘。。显示隐藏监听
     */
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardChangeListener = new SoftKeyBoardListener
            .OnSoftKeyBoardChangeListener() {
        // Records that the soft keyboard is visible so the fragments can read it through
        // isSoftShow().
        @Override
        public void keyBoardShow(int height) {
            Logger.d("keyBoardShow");
            isSoftShow = true;
        }

        @Override
        public void keyBoardHide(int height) {
            // Clears the flag, then asks the property fragment at position 0 to run checkFocus;
            // mFragments must already hold that fragment.
            Logger.d("keyBoardHide");
            isSoftShow = false;
            ((PropertyInfoFragment) mFragments.get(0)).checkFocus();
        }
    };
}
