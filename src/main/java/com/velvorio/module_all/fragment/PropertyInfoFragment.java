package com.velvorio.module_all.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.HousePictureListener;
import com.velvorio.listeners.LandlordParamsListener;
import com.velvorio.listeners.LandlordStoreSaveListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.activity.AddHouseActivity;
import com.velvorio.module_all.activity.UserSearchActivity;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.GridImageDeleteAdapter;
import com.velvorio.module_all.adapter.HousePictureAdapter;
import com.velvorio.module_all.adapter.LandlordPropertyAdapter;
import com.velvorio.module_all.adapter.LandlordPropertyAliasAdapter;
import com.velvorio.module_all.bean.AllLandlordDetailsSetting;
import com.velvorio.module_all.bean.AllLandlordSetting;
import com.velvorio.module_all.bean.Dic;
import com.velvorio.module_all.bean.PickBean;
import com.velvorio.module_all.dialog.AddPropertyDialog;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.DoorNumberDialog;
import com.velvorio.module_all.dialog.HouseCodeDescribeDialog;
import com.velvorio.module_all.dialog.HouseTyoeDescribeDialog;
import com.velvorio.module_all.dialog.LandlordStoreDialog;
import com.velvorio.module_all.dialog.ParnerDescribeDialog;
import com.velvorio.module_all.dialog.PropertyGroupDialog;
import com.velvorio.module_all.dialog.PropertyHouseTypeDialog;
import com.velvorio.module_all.dialog.PropertyPickDialog;
import com.velvorio.module_all.dialog.PropertyPopupWindow;
import com.velvorio.module_all.dialog.PropertyStoreDialog;
import com.velvorio.module_all.dialog.PropertyTypeDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.AddUserSelectEvent;
import com.velvorio.module_all.event.HousePictureEvent;
import com.velvorio.module_all.listeners.PropertyInfoFragmentConttroller;
import com.velvorio.module_all.model.AddHouseParams;
import com.velvorio.module_all.model.AddLandlordParams;
import com.velvorio.module_all.model.OCRAllModel;
import com.velvorio.module_zz.business.landlord.lord_Qr.QrAddActivity;
import com.velvorio.module_zz.model.AddHousingPictureDTO;
import com.velvorio.module_zz.model.DoorNumbeiDialog;
import com.velvorio.module_zz.model.Group;
import com.velvorio.module_zz.model.GroupListModel;
import com.velvorio.module_zz.model.HousePicture;
import com.velvorio.module_zz.model.HouseResouceCodeModel;
import com.velvorio.module_zz.model.PropertiesModel;
import com.velvorio.module_zz.model.RecognizeReCertVO;
import com.velvorio.module_zz.model.Store;
import com.velvorio.module_zz.model.User;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlInter;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GlideEngine;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.MoneyValueFilter;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.tools.jj.AddressSplitter;
import com.velvorio.view.AlbumAndCameraSelectDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment implements its own controller interface and calls most of those methods through the
 * conttroller field, which onCreate points at this instance. It also receives its own view clicks
 * through onClick and property-search picks through onIemClick.
 */
public class PropertyInfoFragment extends BaseFragment implements PropertyInfoFragmentConttroller, View.OnClickListener, BaseReclerAdapter.OnItemClickListener<PropertiesModel.Property> {

    /**
     * Text inputs whose contents retureParams copies into the outgoing parameters. etPro is the
     * searchable property-name box. Edits to etPropertyName are split into etZuozhuang, etDanyuan
     * and etDoorNumber, and etDoorNumber in turn derives tv_floor.
     */
    private EditText etRoom, etSaloon, etKitchen, etToilet, etCqbh, etAllArea, etPropertyName, etPropertyAddrDetail, etPro, etZuozhuang, etDanyuan, etDoorNumber;
    /**
     * Declared as TextView although the focus listener and checkFocus treat it as an editable code
     * field. setHouseCode shows it when the active rule is not "1" and hides it when the rule is
     * "1".
     */
    private TextView etCodeOutRule;
    /**
     * Paired with the tvCodeRule prefix label. setHouseCode shows both only when the active rule
     * is "1", and retureParams reads this field for the house code whenever that rule or a
     * non-empty prefix applies.
     */
    private TextView etCodeInRule;
    /**
     * propertyPopupWindow is built lazily by prepareProperties on the first non-empty search
     * result and then reused, so its width is fixed at whatever popWidth was at that moment.
     */
    private PropertyPopupWindow propertyPopupWindow, propertyAliasPopupWindow;
    /**
     * Set to this in onCreate. Any call made through it before onCreate runs would hit a null
     * reference, so initView and every listener depend on that order.
     */
    private PropertyInfoFragmentConttroller conttroller;
    /**
     * First set by the factory, then replaced in setDefaultSettings by the hosting activity cast
     * to LandlordParamsListener. It supplies getWorkMode, isSoftShow and onPropertyReady, which
     * steer almost every branch below.
     */
    private LandlordParamsListener paramsListener;
    private LandlordPropertyAdapter propertyAdapter;
    private LandlordPropertyAliasAdapter propertyAliasAdapter;
    private ImageView ivRoomLess, ivSaloonLess, ivKitchenLess, ivToiletLess, ivRoomMore, ivSaloonMore,  ivKitchenMore, ivToiletMore,huxXX,ivHouseBook;
    private TextWatcher textWatcher, textWatcher1;
    private TextWatcher propertyNameTextWatcher;
    private LinearLayout llGroups, llPropertyName, llPropertyAddrDetail;
    private RecyclerView rvFangchanzheng;
    private HousePictureAdapter housePictureAdapter;
    private ImageView ivPropertyMust, ivCqbhMust, ivFangChanZhengMust, ivPropertyAddrMust, ivDanYuanMust, ivBuildingSpaceMust,
            ivInsideSpaseMust, ivPartnerMust, ivFlavorMust;
    /**
     * Timestamp of the newest keystroke in etPro. prepareProperties drops any filtered result
     * whose own stamp differs, so only the latest search can open the popup.
     */
    private long actionMillions = 0;
    /**
     * Created in onCreate and filled by every picker, listener and default in this class.
     * retureParams copies its store, group, property, house type and numeric codes into
     * AddHouseParams.
     */
    private AddLandlordParams landlordParams;
    /**
     * The position in each list is the index that onClick passes to the matching selection method.
     * In zuoZhuangButtons, A to D occupy 0 to 3 and 1 to 4 occupy 4 to 7, so tv_zuozhuang_1 maps
     * to index 4.
     */
    private List<TextView> zuoZhuangButtons, danYuanButtons, houseLayoutButtons, houseTypeButtons, typeButtons;
    /**
     * settings backs new listings (work mode 0) and editorVO backs edits. Each factory sets only
     * one of them, so the other stays null, and many branches below test the work mode or editorVO
     * before reading either.
     */
    private AllLandlordSetting settings;
    private AllLandlordDetailsSetting editorVO;
    /**
     * Stores offered in the store dialogs. Comes from whichever of settings or editorVO was
     * supplied last.
     */
    private List<Store> storeList;
    private List<User> userList;
    /**
     * Cache of every property returned by the property-list request. Null means not loaded yet,
     * which makes prepareProperties fetch first. getProperties(String) resets it to null before
     * reloading.
     */
    private List<PropertiesModel.Property> allProperties;
    private String keywords;
    /**
     * Width of etPro, measured once layout has run and passed to the popup so the drop-down
     * matches the input box.
     */
    private int popWidth;
    /**
     * Pick lists copied from the base-install section of settings or editorVO. They feed the wheel
     * dialogs, the category buttons and the defaults chosen in setDefaultSettings.
     */
    public List<PickBean> mStairTypeList, mTowardsList, mHousingCharacterList, mHeatingModeList, mFloorTypeList,mElevatorTypeList,mNaturalGasList,mPropertyCategoryList,mWaterElecTypeList ;

    /**
     * Filled from the dictionary entries named "house_type" and "source_of_channel" only when
     * those entries hold a non-empty list. Otherwise they stay null, so callers must check for
     * null.
     */
    private List<Dic.ChildDic> flavorList, typeList;
    private TextView tvZuozhuangA, tvZuozhuangB, tvZuozhuangC, tvZuozhuangD, tvZuozhuang1,
            tvZuozhuang2, tvZuozhuang3, tvZuozhuang4, tvDanyuan1, tvDanyuan2, tvDanyuan3, tvDanyuan4,
            tvSelect2111, tvSelect2211, tvSelect3212, tvHouseType1, tvHouseType2, tvHouseType3,
            tvHouseType4, tvType1, tvType2, tvType3, tvType4;
    /**
     * Compared against fixed strings: "7" and "70" to "73" disable the whole form and skip
     * validation, while "10" and "12" hide the required markers and relax checkProperty.
     */
    private String businessType;
    /**
     * Holds the code prefix. retureParams prepends its text to the numeric part when building the
     * house code, even in work modes where setHouseCode keeps it hidden.
     */
    private TextView tvCodeRule;//房源编码前缀
    private TextView tvStoreName, tvGroupName, tvHouseType, tvType;
    /**
     * Created in onClick each time the store row is tapped. getGroups writes its group list into
     * the current instance, so getGroups expects the dialog to exist already.
     */
    private LandlordStoreDialog landlordStoreDialog;
    /**
     * Certificate recognition data used only in work mode 0, to prefill the address, the
     * certificate number and the certificate photos.
     */
    private OCRAllModel ocrAllModel;
    private String  landlordCode ="";
    private int mode = 0;
    private EditText tvTotalFloor;
    private TextView tvNaturalGas;
    private EditText tv_floor;

    private LinearLayout ll_toward, ll_elevator, ll_property_features, ll_heating_method, ll_house_structure,llNaturalGas;
    private TextView tv_toward, tv_elevator, tv_property_features, tv_heating_method, tv_house_structure;
    private View viewTip;
    private LinearLayout setTipLl;

    private LinearLayout ll_water_method;
    private TextView tv_water_method;

    /**
     * Stores the certificate recognition data for setDefaultSettings to read later in work mode 0.
     */
    public void setOcrAllModel(OCRAllModel ocrAllModel) {
        this.ocrAllModel = ocrAllModel;
    }

    public void setParamsListener(LandlordParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Caches the store list and every pick list from settings.getBaseInstall(), then scans the
     * dictionary list. settings and its base install must not be null, because both are
     * dereferenced at once.
     */
    public void setSettings(AllLandlordSetting settings) {
        this.settings = settings;
        storeList = settings.getStore();
        mStairTypeList = settings.getBaseInstall().getStairTypeList();
        mTowardsList = settings.getBaseInstall().getTowardsList();
        mHousingCharacterList = settings.getBaseInstall().getHousingCharacterList();
        mHeatingModeList = settings.getBaseInstall().getHeatingModeList();
        mFloorTypeList = settings.getBaseInstall().getFloorTypeList();
        mElevatorTypeList = settings.getBaseInstall().getTowardsList();
        mNaturalGasList = settings.getBaseInstall().getStairTypeList();
        mWaterElecTypeList = settings.getBaseInstall().getWaterElecTypeList();
        mPropertyCategoryList = settings.getBaseInstall().getPropertyCategoryList();
        // Without a dictionary list, typeList and flavorList keep whatever values they already
        // had.
        if (settings.getBaseInstall().getDicList() == null) return;
        // For each dictionary entry with a matching name and a non-empty list, that list replaces
        // the cached one, so if a name repeats, the last non-empty entry wins.
        for (Dic dic : settings.getBaseInstall().getDicList()) {
            if ("house_type".equals(dic.getName())) {
                if (dic.getDicList() != null && dic.getDicList().size() > 0) {
                    typeList = dic.getDicList();
                }
                continue;
            }
            if ("source_of_channel".equals(dic.getName())) {
                if (dic.getDicList() != null && dic.getDicList().size() > 0) {
                    flavorList = dic.getDicList();
                }
                continue;
            }
        }
    }

    /**
     * Stored before initView runs, because initView and checkProperty compare it with fixed codes.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Same caching as setSettings, but it reads the existing listing's base install and store
     * list, so the edit flow gets the same pick lists and dictionaries.
     */
    public void setEditorVO(AllLandlordDetailsSetting editorVO) {
        this.editorVO = editorVO;
        storeList = editorVO.getStore();
        mStairTypeList = editorVO.getBaseInstall().getStairTypeList();
        mTowardsList = editorVO.getBaseInstall().getTowardsList();
        mHousingCharacterList = editorVO.getBaseInstall().getHousingCharacterList();
        mHeatingModeList = editorVO.getBaseInstall().getHeatingModeList();
        mFloorTypeList = editorVO.getBaseInstall().getFloorTypeList();
        mElevatorTypeList = editorVO.getBaseInstall().getTowardsList();
        mNaturalGasList = editorVO.getBaseInstall().getStairTypeList();
        mWaterElecTypeList = editorVO.getBaseInstall().getWaterElecTypeList();
        mPropertyCategoryList = editorVO.getBaseInstall().getPropertyCategoryList();
        // Early return with no dictionary list, leaving typeList and flavorList unchanged.
        if (editorVO.getBaseInstall().getDicList() == null) return;
        for (Dic dic : editorVO.getBaseInstall().getDicList()) {
            if ("house_type".equals(dic.getName())) {
                if (dic.getDicList() != null && dic.getDicList().size() > 0) {
                    typeList = dic.getDicList();
                }
                continue;
            }
            if ("source_of_channel".equals(dic.getName())) {
                if (dic.getDicList() != null && dic.getDicList().size() > 0) {
                    flavorList = dic.getDicList();
                }
                continue;
            }
        }
    }

    /**
     * Factory for a new listing: attaches the listener, settings, business type and recognition
     * data. setSettings dereferences settings at once, so a null settings throws here.
     */
    public static PropertyInfoFragment newInstance(OCRAllModel ocrAllModel, AllLandlordSetting settings, LandlordParamsListener paramsListener, String businessType) {
        PropertyInfoFragment fragment = new PropertyInfoFragment();
        fragment.setParamsListener(paramsListener);
        fragment.setSettings(settings);
        fragment.setBusinessType(businessType);
        fragment.setOcrAllModel(ocrAllModel);
        return fragment;
    }

    /**
     * Factory for editing an existing listing. settings is never set, so only branches that read
     * editorVO, or that guard against a null settings, are safe in fragments built here.
     */
    public static PropertyInfoFragment newInstance(AllLandlordDetailsSetting editorVO, LandlordParamsListener paramsListener, String businessType) {
        PropertyInfoFragment fragment = new PropertyInfoFragment();
        fragment.setEditorVO(editorVO);
        fragment.setParamsListener(paramsListener);
        fragment.setBusinessType(businessType);
        return fragment;
    }

    /**
     * Sets conttroller and a fresh landlordParams before the view is built, because initView and
     * the listeners it installs read both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conttroller = this;
        landlordParams = new AddLandlordParams();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_info_all;
    }

    /**
     * Binds every view, wires clicks and watchers, shows the category and house-type buttons that
     * have data, and then applies defaults through setDefaultSettings. The order matters:
     * setDefaultSettings writes into views that must already be bound.
     */
    @Override
    protected void initView() {
        // Both adapters report taps to this fragment's onIemClick, which fills etPro with the
        // chosen property.
        propertyAdapter = new LandlordPropertyAdapter(new ArrayList<>(), proConText, R.layout.adapter_property_address);
        propertyAliasAdapter = new LandlordPropertyAliasAdapter(new ArrayList<>(), proConText, R.layout.adapter_property_address);
        propertyAdapter.setOnItemClickListener(this);
        propertyAliasAdapter.setOnItemClickListener(this);
        tvCodeRule = findViewById(R.id.tv_code_rule);
        etCodeInRule = findViewById(R.id.et_code_in_rule);
        // Both code fields and etDoorNumber share one focus listener that validates a field when
        // it loses focus while the soft keyboard is showing.
        etCodeInRule.setOnFocusChangeListener(onFocusChangeListener);
        etCodeOutRule = findViewById(R.id.et_code_out_rule);
        etCodeOutRule.setOnFocusChangeListener(onFocusChangeListener);
        tvStoreName = findViewById(R.id.tv_store_name);
        tvGroupName = findViewById(R.id.tv_group_name);
        tvHouseType = findViewById(R.id.tv_house_type);
        tvType = findViewById(R.id.tv_type);
        ivHouseBook = (ImageView) findViewById(R.id.iv_house_book);
        etCqbh = (EditText) findViewById(R.id.et_cqbh);
        tvTotalFloor = (EditText) findViewById(R.id.tv_total_floor);
        rvFangchanzheng = (RecyclerView) findViewById(R.id.rv_fangchanzheng);
        ivRoomLess = (ImageView) findViewById(R.id.iv_room_less);
        etRoom = (EditText) findViewById(R.id.et_room);
        // roomWather is attached right away. setDefaultSettings and selectRoomNum detach it around
        // their own writes, so stored or preset counts are not overwritten by its defaults.
        etRoom.addTextChangedListener(roomWather);
        ivRoomMore = (ImageView) findViewById(R.id.iv_room_more);
        ivSaloonLess = (ImageView) findViewById(R.id.iv_saloon_less);
        etSaloon = (EditText) findViewById(R.id.et_saloon);
        ivSaloonMore = (ImageView) findViewById(R.id.iv_saloon_more);
        ivKitchenLess = (ImageView) findViewById(R.id.iv_kitchen_less);
        etKitchen = (EditText) findViewById(R.id.et_kitchen);
        ivKitchenMore = (ImageView) findViewById(R.id.iv_kitchen_more);
        ivToiletLess = (ImageView) findViewById(R.id.iv_toilet_less);
        etToilet = (EditText) findViewById(R.id.et_toilet);
        ivToiletMore = (ImageView) findViewById(R.id.iv_toilet_more);
        huxXX = (ImageView) findViewById(R.id.huxXX);
        etPro = (EditText) findViewById(R.id.et_pro);
        etPropertyName = (EditText) findViewById(R.id.et_property_name);
        etPropertyAddrDetail = (EditText) findViewById(R.id.et_property_addr_detail);
        llPropertyName = (LinearLayout) findViewById(R.id.ll_property_name);
        llPropertyAddrDetail = (LinearLayout) findViewById(R.id.ll_property_addr_detail);
        llGroups = (LinearLayout) findViewById(R.id.ll_groups);
        LinearLayout llRoot = (LinearLayout) findViewById(R.id.ll_root);
        ivPropertyMust = (ImageView) findViewById(R.id.iv_property_must);
        ivCqbhMust = (ImageView) findViewById(R.id.iv_cqbh_must);
        ivFangChanZhengMust = (ImageView) findViewById(R.id.iv_fangchanzheng_must);
        ivPropertyAddrMust = (ImageView) findViewById(R.id.iv_property_addr_must);
        ivDanYuanMust = (ImageView) findViewById(R.id.iv_danyuan_must);
        tvNaturalGas = (TextView) findViewById(R.id.tv_natural_gas);
        llNaturalGas = (LinearLayout) findViewById(R.id.ll_natural_gas);


        // Read-only business types, and work mode 2, disable every descendant of the root layout.
        // paramsListener here is the one handed to the factory, so it must not be null when the
        // view is built.
        if(businessType.equals("7") || businessType.equals("70") || businessType.equals("71") || businessType.equals("72") || businessType.equals("73") || paramsListener.getWorkMode() == 2){
            removeClickListeners(llRoot);
        }
        // Business types "10" and "12" hide the required-field markers; checkProperty skips the
        // matching address, certificate, photo and unit checks for the same codes.
        if (businessType.equals("10")||businessType.equals("12")) {
            ivPropertyMust.setVisibility(View.INVISIBLE);
            ivCqbhMust.setVisibility(View.INVISIBLE);
            ivFangChanZhengMust.setVisibility(View.INVISIBLE);
            ivDanYuanMust.setVisibility(View.INVISIBLE);

        } else {
            ivPropertyMust.setVisibility(View.VISIBLE);
            ivCqbhMust.setVisibility(View.VISIBLE);
            ivFangChanZhengMust.setVisibility(View.VISIBLE);
            ivDanYuanMust.setVisibility(View.VISIBLE);
        }
        // etDoorNumber also uses the shared focus listener, and its watcher below derives the
        // floor.
        etDoorNumber = findViewById(R.id.et_door_number);
        etDoorNumber.setOnFocusChangeListener(onFocusChangeListener);
        // 设置文本输入框监听.
        etDoorNumber.addTextChangedListener(new TextWatcher() {

            // Derives the floor from the door number's length: three characters give the first
            // character and four give the first two. For example "502" gives "5" and "1203" gives
            // "12". Any other length, including a five-character "01-02", clears tv_floor.
            public void afterTextChanged(Editable s) {
            if( s.length()==3 ){
                tv_floor.setText(s.toString().substring(0,1));
            }else if( s.length()==4){
                tv_floor.setText(s.toString().substring(0,2));
            }else{
                tv_floor.setText("");
            }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        etZuozhuang = findViewById(R.id.et_zuozhuang);
        tvZuozhuangA = findViewById(R.id.tv_zuozhuang_A);
        tvZuozhuangB = findViewById(R.id.tv_zuozhuang_B);
        tvZuozhuangC = findViewById(R.id.tv_zuozhuang_C);
        tvZuozhuangD = findViewById(R.id.tv_zuozhuang_D);
        tvZuozhuang1 = findViewById(R.id.tv_zuozhuang_1);
        tvZuozhuang2 = findViewById(R.id.tv_zuozhuang_2);
        tvZuozhuang3 = findViewById(R.id.tv_zuozhuang_3);
        tvZuozhuang4 = findViewById(R.id.tv_zuozhuang_4);
        // The insertion order fixes the index used by setlectZuoZhuang: letters A to D are 0 to 3
        // and digits 1 to 4 are 4 to 7.
        zuoZhuangButtons = new ArrayList<>();
        zuoZhuangButtons.add(tvZuozhuangA);
        zuoZhuangButtons.add(tvZuozhuangB);
        zuoZhuangButtons.add(tvZuozhuangC);
        zuoZhuangButtons.add(tvZuozhuangD);
        zuoZhuangButtons.add(tvZuozhuang1);
        zuoZhuangButtons.add(tvZuozhuang2);
        zuoZhuangButtons.add(tvZuozhuang3);
        zuoZhuangButtons.add(tvZuozhuang4);

        etDanyuan = findViewById(R.id.et_danyuan);
        tvDanyuan1 = findViewById(R.id.tv_danyuan_1);
        tvDanyuan2 = findViewById(R.id.tv_danyuan_2);
        tvDanyuan3 = findViewById(R.id.tv_danyuan_3);
        tvDanyuan4 = findViewById(R.id.tv_danyuan_4);
        // Index 0 to 3 match unit buttons 1 to 4 for setlectDanyuan.
        danYuanButtons = new ArrayList<>();
        danYuanButtons.add(tvDanyuan1);
        danYuanButtons.add(tvDanyuan2);
        danYuanButtons.add(tvDanyuan3);
        danYuanButtons.add(tvDanyuan4);

        // Layout preset buttons. Index 0, 1 and 2 match the presets that onClick passes to
        // selectRoomNum as 2-1-1-1, 2-2-1-1 and 3-2-1-2.
        tvSelect2111 = findViewById(R.id.tv_select_2111);
        tvSelect2211 = findViewById(R.id.tv_select_2211);
        tvSelect3212 = findViewById(R.id.tv_select_3212);
        houseLayoutButtons = new ArrayList<>();
        houseLayoutButtons.add(tvSelect2111);
        houseLayoutButtons.add(tvSelect2211);
        houseLayoutButtons.add(tvSelect3212);

        tvHouseType1 = findViewById(R.id.tv_house_type_1);
        tvHouseType2 = findViewById(R.id.tv_house_type_2);
        tvHouseType3 = findViewById(R.id.tv_house_type_3);
        tvHouseType4 = findViewById(R.id.tv_house_type_4);

        tvType1 = findViewById(R.id.tv_type_1);
        tvType2 = findViewById(R.id.tv_type_2);
        tvType3 = findViewById(R.id.tv_type_3);
        tvType4 = findViewById(R.id.tv_type_4);

        // typeButtons show property categories and houseTypeButtons show entries of the
        // "house_type" dictionary, each by list index.
        typeButtons = new ArrayList<>();
        typeButtons.add(tvType1);
        typeButtons.add(tvType2);
        typeButtons.add(tvType3);
        typeButtons.add(tvType4);

        houseTypeButtons = new ArrayList<>();
        houseTypeButtons.add(tvHouseType1);
        houseTypeButtons.add(tvHouseType2);
        houseTypeButtons.add(tvHouseType3);
        houseTypeButtons.add(tvHouseType4);




        // The area field takes input through MoneyValueFilter and is capped at 9 characters by the
        // length filter.
        etAllArea = findViewById(R.id.et_all_area);
        //只能输入金额
        etAllArea.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(9)});
        ivBuildingSpaceMust = findViewById(R.id.iv_building_space_must);
        ivInsideSpaseMust = findViewById(R.id.iv_inside_spase_must);
        ivPartnerMust = findViewById(R.id.iv_partner_must);
        ivFlavorMust = findViewById(R.id.iv_flavor_must);
        setTipLl = findViewById(R.id.set_tip_ll);
        viewTip = findViewById(R.id.view_tip);
        tv_floor = findViewById(R.id.tv_floor);

        ll_toward = findViewById(R.id.ll_toward);
        ll_elevator = findViewById(R.id.ll_elevator);
        ll_property_features = findViewById(R.id.ll_property_features);
        ll_heating_method = findViewById(R.id.ll_heating_method);
        ll_house_structure = findViewById(R.id.ll_house_structure);
        tv_elevator = findViewById(R.id.tv_elevator);
        tv_water_method = findViewById(R.id.tv_water_method);
        ll_water_method = findViewById(R.id.ll_water_method);
        tv_toward = findViewById(R.id.tv_toward);
        tv_property_features = findViewById(R.id.tv_property_features);
        tv_heating_method = findViewById(R.id.tv_heating_method);
        tv_house_structure = findViewById(R.id.tv_house_structure);
        tv_elevator.setOnClickListener(this);
        ll_toward.setOnClickListener(this);
        ll_elevator.setOnClickListener(this);
        ll_property_features.setOnClickListener(this);
        ll_heating_method.setOnClickListener(this);
        ll_house_structure.setOnClickListener(this);
        tv_toward.setOnClickListener(this);
        tv_property_features.setOnClickListener(this);
        tv_heating_method.setOnClickListener(this);
        tv_house_structure.setOnClickListener(this);
        ll_water_method.setOnClickListener(this);
        tv_water_method.setOnClickListener(this);
        ivHouseBook.setOnClickListener(this);
        tvNaturalGas.setOnClickListener(this);
        llNaturalGas.setOnClickListener(this);

        // The tip row's visibility depends on a stored preference that the set_tip_ll click
        // writes.
        String setTip =  PreferencesUtils.getString(proConText,"set_tip_add_zz");
        // With an editorVO and a non-zero mode, the tip views keep their layout visibility.
        if (editorVO != null&&mode !=0){

        }else {
            // No stored preference yet, so both the tip row and its marker view are shown.
            if (setTip == null ||TextUtils.isEmpty(setTip)){
                viewTip.setVisibility(View.VISIBLE);
                setTipLl.setVisibility(View.VISIBLE);
            }else {
                viewTip.setVisibility(View.GONE);
                if (setTip.equals("不再提示")){
                    setTipLl.setVisibility(View.GONE);
                }
            }
        }

        setTipLl.setOnClickListener(this);
        ivKitchenLess.setOnClickListener(this);
        ivRoomLess.setOnClickListener(this);
        ivSaloonLess.setOnClickListener(this);
        ivToiletLess.setOnClickListener(this);
        ivRoomMore.setOnClickListener(this);
        ivSaloonMore.setOnClickListener(this);
        ivKitchenMore.setOnClickListener(this);
        ivToiletMore.setOnClickListener(this);
        findViewById(R.id.ll_groups).setOnClickListener(this);
        findViewById(R.id.ll_stores).setOnClickListener(this);
        findViewById(R.id.ll_house_types).setOnClickListener(this);
        findViewById(R.id.ll_types).setOnClickListener(this);
        findViewById(R.id.iv_house_type_describe).setOnClickListener(this);
        findViewById(R.id.iv_code_describe).setOnClickListener(this);
        findViewById(R.id.iv_door_number_describe).setOnClickListener(this);
        findViewById(R.id.iv_add_property).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        tvZuozhuangA.setOnClickListener(this);
        tvZuozhuangB.setOnClickListener(this);
        tvZuozhuangC.setOnClickListener(this);
        tvZuozhuangD.setOnClickListener(this);
        tvZuozhuang1.setOnClickListener(this);
        tvZuozhuang2.setOnClickListener(this);
        tvZuozhuang3.setOnClickListener(this);
        tvZuozhuang4.setOnClickListener(this);
        tvDanyuan1.setOnClickListener(this);
        tvDanyuan2.setOnClickListener(this);
        tvDanyuan3.setOnClickListener(this);
        tvDanyuan4.setOnClickListener(this);
        tvSelect2111.setOnClickListener(this);
        tvSelect2211.setOnClickListener(this);
        tvSelect3212.setOnClickListener(this);
        // The certificate photo grid shows three columns and holds at most 16 items. It starts
        // with one blank HousePicture, the add slot, whose empty URL makes pictureListener open
        // the picker instead of the preview.
        housePictureAdapter = new HousePictureAdapter(new ArrayList<>(), proConText, R.layout.adapter_house_picture_all, pictureListener);
        rvFangchanzheng.setLayoutManager(new GridLayoutManager(proConText, 3));
        rvFangchanzheng.setAdapter(housePictureAdapter);
        housePictureAdapter.setMaxNum(16);
        housePictureAdapter.addData(new HousePicture());

        //房屋类型
        for (int i = 0; i < typeButtons.size(); i++) {
            // Each category with an index below four gets its own button with a click listener.
            // Buttons beyond the list length are hidden and never get a listener, so selectType
            // only receives indexes that exist.
            if (mPropertyCategoryList != null && i < mPropertyCategoryList.size()) {
                typeButtons.get(i).setText(mPropertyCategoryList.get(i).getName());
                typeButtons.get(i).setVisibility(View.VISIBLE);
                typeButtons.get(i).setOnClickListener(this);
            } else {
                typeButtons.get(i).setVisibility(View.GONE);
                continue;
            }

        }

        // Same rule for the house-type dictionary: buttons past the end of typeList, or all of
        // them when typeList is null, are hidden and take no clicks.
        for (int i = 0; i < houseTypeButtons.size(); i++) {
            if (typeList != null && i < typeList.size()) {
                houseTypeButtons.get(i).setText(typeList.get(i).getName());
                houseTypeButtons.get(i).setVisibility(View.VISIBLE);
                houseTypeButtons.get(i).setOnClickListener(this);
            } else {
                houseTypeButtons.get(i).setVisibility(View.GONE);
                continue;
            }

        }

        etPropertyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the address also clears the building, unit and door fields.
                String address = s.toString().trim();
                if(TextUtils.isEmpty(address)){
                    etZuozhuang.setText("");
                    etDanyuan.setText("");
                    etDoorNumber.setText("");
                }
                // 使用分割算法获取单元号和门牌号
                ArrayList<String> list = AddressSplitter.splitAddress1(address);
                // When the splitter returns at least three parts, the last three fill building,
                // unit and door in that order. A result ending in "3", "2", "1203" sets building
                // 3, unit 2 and door 1203, and the door watcher then sets floor 12.
                if(list.size() >= 3){
                    //门牌号
                    String doorNumber = list.get(list.size() - 1);
                    //单元号
                    String danyuan = list.get(list.size() - 2);
                    String zuozhuang = list.get(list.size() - 3);
                    etZuozhuang.setText(zuozhuang);
                    etDanyuan.setText(danyuan);
                    etDoorNumber.setText(doorNumber);
                }
            }
        });

        // Called only after every view and list above is ready, because it writes into them.
        conttroller.setDefaultSettings();

        // The guard stops a second registration if initView runs again; onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Walks the whole view tree recursively and disables each child. Listeners stay attached, but
     * disabled views take no taps or edits.
     */
    private void removeClickListeners(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            // 禁用点击事件
            child.setEnabled(false);

            // 如果子视图是一个容器,则递归禁用其子视图的点击事件
            if (child instanceof ViewGroup) {
                removeClickListeners((ViewGroup) child);
            }
        }
    }

    /**
     * Applies the starting values. In work mode 0 they come from settings and the recognition
     * data; in every other mode they come from the listing inside editorVO. It ends by attaching
     * the property-name search watcher, so its own writes to etPro start no search.
     */
    @Override
    public void setDefaultSettings() {
        // Replaces the factory-supplied listener with the activity. The cast throws if the
        // activity does not implement LandlordParamsListener.
        paramsListener = (LandlordParamsListener) getActivity();
        // In work mode 1 the numbering rule is derived from the prefix: an empty prefix means rule
        // "2" and any prefix means rule "1". setHouseCode, called next, depends on that value.
        if(paramsListener.getWorkMode()==1){
            if(TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix())){
                editorVO.getBaseInstall().setRule("2");
            }else {
                editorVO.getBaseInstall().setRule("1");
            }
        }
        conttroller.setHouseCode();
        etDoorNumber.setHint("四位数字加横杠模式，例如：01-02");
        // Door numbers are capped at five characters, the length of the hinted format.
        etDoorNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5) {}});
        // Work mode 0, new listing: the manager, store, group, house type and the picks with a
        // fixed default all come from settings.
        if (paramsListener.getWorkMode() == 0) {
            landlordParams.setManagerUser(new User(settings.getUserId(), settings.getUserName()));
            // The store loop has no break, so if several stores share the stored id, the last one
            // wins for both landlordParams and the label.
            if (settings.getStore() != null && settings.getStore().size() > 0 && !TextUtils.isEmpty(settings.getStoreId())) {
                for (int i = 0; i < settings.getStore().size(); i++) {
                    if (settings.getStore().get(i).getId().equals(settings.getStoreId())) {
                        landlordParams.setStore(settings.getStore().get(i));
                        tvStoreName.setText(settings.getStore().get(i).getName());
                    }
                }
            }
            // A preset group is used as is. Otherwise showGroups(1) asks the server and
            // auto-selects only when the store has exactly one group.
            if (!TextUtils.isEmpty(settings.getGroupId())) {
                Group group = new Group();
                group.setId(settings.getGroupId());
                group.setName(settings.getGroupName());
                tvGroupName.setText(settings.getGroupName());
                landlordParams.setGroup(group);
            } else {
                conttroller.showGroups(1);
            }

            // Goes through typeListener rather than setting fields directly, so the matching
            // house-type button is highlighted as well.
            if (!TextUtils.isEmpty(settings.getBaseInstall().getHouseType()) && !TextUtils.isEmpty(settings.getBaseInstall().getHouseTypeName())) {
                Dic.ChildDic houseType = new Dic.ChildDic();
                houseType.setId(settings.getBaseInstall().getHouseType());
                houseType.setName(TextUtils.isEmpty(settings.getBaseInstall().getHouseTypeName()) ? "" : settings.getBaseInstall().getHouseTypeName());
                typeListener.selected(houseType);
            }


            // Defaults the elevator pick to the entry named 有. The loop has no break, so the last
            // entry with that name wins, and a non-numeric code makes parseInt throw.
            if (mStairTypeList != null && !mStairTypeList.isEmpty()) {
                for (int i = 0; i < mStairTypeList.size(); i++) {
                    if (mStairTypeList.get(i).name.equals("有")) {
                        tv_elevator.setText(mStairTypeList.get(i).getName());
                        landlordParams.stairType = Integer.parseInt(mStairTypeList.get(i).getCode());
                    }
                }
            }

            // Defaults the floor structure to the entry named 平层, with the same last-match and
            // numeric-code rules.
            if (mFloorTypeList != null && !mFloorTypeList.isEmpty()) {
                for (int i = 0; i < mFloorTypeList.size(); i++) {
                    if (mFloorTypeList.get(i).getName().equals("平层")) {
                        tv_house_structure.setText(mFloorTypeList.get(i).getName());
                        landlordParams.floorType = Integer.parseInt(mFloorTypeList.get(i).getCode());
                    }
                }
            }

            // Defaults the category to the entry named 住宅. Unlike newTypeListener, this sets only
            // the label and the code, so no category button is highlighted.
            if (mPropertyCategoryList != null && !mPropertyCategoryList.isEmpty()) {
                for (int i = 0; i < mPropertyCategoryList.size(); i++) {
                    if (mPropertyCategoryList.get(i).getName().equals("住宅")) {
                        tvType.setText(mPropertyCategoryList.get(i).getName());
                        landlordParams.setPropertyCategory(mPropertyCategoryList.get(i).getCode());
                    }
                }
            }

            // Recognition data, when present, fills the address and certificate number. Setting
            // the address also runs the splitter watcher, which may fill building, unit and door.
            if (ocrAllModel != null) {
                if (ocrAllModel.getOcrCqData() != null) {
                    etPropertyName.setText(TextUtils.isEmpty(ocrAllModel.getOcrCqData().getRealestateAddress()) ? "" : ocrAllModel.getOcrCqData().getRealestateAddress());
                    etCqbh.setText(!TextUtils.isEmpty(ocrAllModel.getOcrCqData().getCertificateNumber()) ? ocrAllModel.getOcrCqData().getCertificateNumber() : "");
                }

                // Recognized certificate images enter the grid with type 3 and null ids, as new
                // pictures. The blank add slot is appended after them.
                if (ocrAllModel.getCqPicList() != null && !ocrAllModel.getCqPicList().isEmpty()) {
                    List<HousePicture> list = new ArrayList<>();
                    for (int i = 0; i < ocrAllModel.getCqPicList().size(); i++) {
                        HousePicture picture = new HousePicture();
                        picture.setType(3);
                        picture.setUrl(ocrAllModel.getCqPicList().get(i).getPictureUrl());
                        picture.setImgId(null);
                        picture.setId(null);
                        list.add(picture);
                    }
                    housePictureAdapter.setData(list);
                    housePictureAdapter.addData(new HousePicture());
                }
            }
        } else {
            // Edit mode: the listing's store is looked up by id, and the first match sets both the
            // label and landlordParams.
            if (storeList != null) {
                for (Store store : storeList) {
                    if (store.getId().equals(editorVO.getDataBean().getHouseInfo().getStoreId())) {
                        tvStoreName.setText(store.getName());
                        landlordParams.setStore(store);
                        break;
                    }
                }
            }
            // A stored group is reused. Otherwise groups are fetched and a store's single group is
            // chosen automatically.
            if (!TextUtils.isEmpty(editorVO.getDataBean().getHouseInfo().getGroupId())) {
                Group group = new Group();
                group.setId(editorVO.getDataBean().getHouseInfo().getGroupId());
                group.setName(editorVO.getDataBean().getHouseInfo().getGroupName());
                landlordParams.setGroup(group);
                tvGroupName.setText(group.getName());
            } else {
                conttroller.showGroups(1);
            }
            // A minimal property is rebuilt from the listing so retureParams has ids even if the
            // reload below fails. getProperties then replaces it with the full record through
            // onIemClick when the id is found.
            PropertiesModel.Property property = new PropertiesModel.Property();
            property.setId(editorVO.getDataBean().getHouseInfo().getPropertyId());
            property.setAreaId(editorVO.getDataBean().getHouseInfo().getAreaId());
            property.setTradeAreaId(editorVO.getDataBean().getHouseInfo().getTradeAreaId());
            property.setRealestateAlias(editorVO.getDataBean().getHouseInfo().getRealEstateAddress());
            property.setProperty(editorVO.getDataBean().getHouseInfo().getPropertyAlias());
            getProperties(editorVO.getDataBean().getHouseInfo().getPropertyId());
            landlordParams.setProperty(property);
            landlordParams.setPro(null);
            // textWatcher is not attached yet, so this write starts no property search and does
            // not clear the property just set.
            etPro.setText(property.getProperty());
            etCqbh.setText(editorVO.getDataBean().getHouseInfo().getCertificateNo());
            tvTotalFloor.setText(TextUtils.isEmpty(editorVO.getDataBean().getHouseInfo().getTotalFloors()) ? "": editorVO.getDataBean().getHouseInfo().getTotalFloors());
            // The address goes in before building, unit and door, because its splitter watcher may
            // overwrite those fields; the stored values written next take precedence.
            etPropertyName.setText(property.getRealestateAlias());
            etZuozhuang.setText(editorVO.getDataBean().getHouseInfo().getBuilding());
            etDanyuan.setText(editorVO.getDataBean().getHouseInfo().getUnitName());
            etDoorNumber.setText(editorVO.getDataBean().getHouseInfo().getDoorNumber());
            // roomWather is detached while the stored bedroom count is written, so it cannot
            // impose its default saloon, kitchen and toilet counts; the next three lines then
            // write the stored ones.
            etRoom.removeTextChangedListener(roomWather);
            etRoom.setText("" + editorVO.getDataBean().getHouseInfo().getBedroom());
            etRoom.addTextChangedListener(roomWather);
            etSaloon.setText("" + editorVO.getDataBean().getHouseInfo().getLivingRoom());
            etKitchen.setText("" + editorVO.getDataBean().getHouseInfo().getKitchen());
            etToilet.setText("" + editorVO.getDataBean().getHouseInfo().getBathroom());
            // typeList may be unset here. It is only set when the dictionary had a non-empty
            // "house_type" entry.
            for (Dic.ChildDic dic : typeList != null ? typeList : new ArrayList<Dic.ChildDic>()) {
                // Goes through typeListener so the matching house-type button is highlighted.
                if (dic.getId().equals(editorVO.getDataBean().getHouseInfo().getHouseTypeId())) {
                    typeListener.selected(dic);
                    break;
                }
            }

            // Goes through newTypeListener so the matching category button is highlighted; this
            // loop reads mPropertyCategoryList without a null check.
            for (PickBean bean : mPropertyCategoryList) {
                if (bean.getCode().equals(editorVO.getDataBean().getHouseInfo().getPropertyCategory())) {
                    newTypeListener.selected(bean);
                    break;
                }
            }

            // Written after etDoorNumber, whose watcher has already derived a floor from the door
            // number, so the stored floor replaces that derived value.
            tv_floor.setText(editorVO.getDataBean().getHouseInfo().getFloor());

            // A blank building space becomes an empty field rather than a null.
            String houseSpace =  !TextUtils.isEmpty(editorVO.getDataBean().getHouseInfo().getBuildingSpace())?editorVO.getDataBean().getHouseInfo().getBuildingSpace():"" ;
            etAllArea.setText(houseSpace);

            // The stored stair type is matched by numeric value, so "01" and "1" match. With no
            // stored value, the entry named 有 is chosen as the default.
            if (mStairTypeList != null) {
                for (PickBean bean : mStairTypeList) {
                    if(editorVO.getDataBean().getHouseInfo().getStairType() != null){
                        if (Integer.parseInt(bean.getCode()) == Integer.parseInt(editorVO.getDataBean().getHouseInfo().getStairType())) {
                            landlordParams.stairType = Integer.parseInt(bean.getCode());
                            tv_elevator.setText(bean.getName());
                            break;
                        }

                    }else {
                        if (bean.name.equals("有")) {
                            tv_elevator.setText(bean.getName());
                            landlordParams.stairType = Integer.parseInt(bean.getCode());
                            break;
                        }
                    }

                }
            }
            //天然气供应情况
            if (mNaturalGasList != null) {
                // Natural gas follows the same rule: match by number, or fall back to the entry
                // named 有 when nothing is stored.
                for (PickBean bean : mNaturalGasList) {
                    if(editorVO.getDataBean().getHouseInfo().getHasNaturalGas() != null){
                        if (Integer.parseInt(bean.getCode()) == Integer.parseInt(editorVO.getDataBean().getHouseInfo().getHasNaturalGas())) {
                            landlordParams.hasNaturalGas = Integer.parseInt(bean.getCode());
                            tvNaturalGas.setText(bean.getName());
                            break;
                        }
                    }else {
                        if (bean.name.equals("有")) {
                            tvNaturalGas.setText(bean.getName());
                            landlordParams.hasNaturalGas = Integer.parseInt(bean.getCode());
                            break;
                        }
                    }

                }
            }
            // Water/electricity type, orientation, category, character and heating are restored
            // only when a value is stored; unlike stair type and floor type, they get no default.
            if (mWaterElecTypeList != null) {
                for (PickBean bean : mWaterElecTypeList) {
                    if(editorVO.getDataBean().getHouseInfo().getWaterElecType() != null){
                        if (Integer.parseInt(bean.getCode()) == Integer.parseInt(editorVO.getDataBean().getHouseInfo().getWaterElecType())) {
                            landlordParams.waterElecType = Integer.parseInt(bean.code);
                            tv_water_method.setText(bean.getName());
                            break;
                        }
                    }
                }
            }

            if (mTowardsList != null) {
                for (PickBean bean : mTowardsList) {
                    if(editorVO.getDataBean().getHouseInfo().getTowards() != null){
                        if (Integer.parseInt(bean.getCode()) == Integer.parseInt(editorVO.getDataBean().getHouseInfo().getTowards())) {
                            landlordParams.towards = Integer.parseInt(bean.code);
                            tv_toward.setText(bean.getName());
                            break;
                        }
                    }
                }
            }

            // Runs again after the earlier newTypeListener call and sets the category code and
            // label from the numeric match; it does not touch the button highlights.
            if (mPropertyCategoryList != null) {
                for (PickBean bean : mPropertyCategoryList) {
                    if(editorVO.getDataBean().getHouseInfo().getPropertyCategory() != null){
                        if (Integer.parseInt(bean.getCode()) == Integer.parseInt(editorVO.getDataBean().getHouseInfo().getPropertyCategory())) {
                            landlordParams.propertyCategory = bean.code;
                            tvType.setText(bean.getName());
                            break;
                        }
                    }
                }
            }
            if (mHousingCharacterList != null) {
                for (PickBean bean : mHousingCharacterList) {
                    if(editorVO.getDataBean().getHouseInfo().getHouseCharacter() != null){
                        if (Integer.parseInt(bean.getCode()) == Integer.parseInt(editorVO.getDataBean().getHouseInfo().getHouseCharacter())) {
                            landlordParams.housingCharacter = Integer.parseInt(bean.getCode());
                            tv_property_features.setText(bean.getName());
                            break;
                        }
                    }
                }
            }

            if (mHeatingModeList != null) {
                for (PickBean bean : mHeatingModeList) {
                    if(editorVO.getDataBean().getHouseInfo().getHeatingMode() != null){
                        if (Integer.parseInt(bean.getCode()) == Integer.parseInt(editorVO.getDataBean().getHouseInfo().getHeatingMode())) {
                            landlordParams.heatingMode = Integer.parseInt(bean.getCode());
                            tv_heating_method.setText(bean.getName());
                            break;
                        }
                    }
                }
            }

            // Floor structure is matched numerically, or defaults to the entry named 平层 when
            // nothing is stored.
            if (mFloorTypeList != null) {
                for (PickBean bean : mFloorTypeList) {
                    if(editorVO.getDataBean().getHouseInfo().getFloorType() != null){
                        if (Integer.parseInt(bean.code) == Integer.parseInt(editorVO.getDataBean().getHouseInfo().getFloorType())) {
                            landlordParams.floorType = Integer.parseInt(bean.getCode());
                            tv_house_structure.setText(bean.getName());
                            break;
                        }
                    }else {
                        if (bean.getName().equals("平层")) {
                            tv_house_structure.setText(bean.getName());
                            landlordParams.floorType = Integer.parseInt(bean.getCode());
                            break;
                        }
                    }

                }
            }
            // Stored images keep their server ids when present, so retureParams can send those ids
            // back with each URL. The blank add slot is appended after them.
            if (editorVO.getDataBean().getHouseInfo().getPropertyImgList() != null && !editorVO.getDataBean().getHouseInfo().getPropertyImgList().isEmpty()) {
                List<HousePicture> list = new ArrayList<>();
                for (int i = 0; i < editorVO.getDataBean().getHouseInfo().getPropertyImgList().size(); i++) {
                    HousePicture picture = new HousePicture();
                    picture.setType(3);
                    picture.setUrl(editorVO.getDataBean().getHouseInfo().getPropertyImgList().get(i).getPictureUrl());
                    if(editorVO.getDataBean().getHouseInfo().getPropertyImgList().get(i).getId() !=null){
                        picture.setId(editorVO.getDataBean().getHouseInfo().getPropertyImgList().get(i).getId());
                    }
                    list.add(picture);
                }
                housePictureAdapter.setData(list);
                housePictureAdapter.addData(new HousePicture());
            }
        }
        // Attached last, so none of the writes above triggers a property search or clears
        // landlordParams' property.
        setTextWatcher();
    }

    /**
     * Receives the events posted by uploadHousePicture on the main thread. Type 1 shows progress,
     * 2 hides it, 3 stores an uploaded URL in a slot, and 4 reports a failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHousePicture(HousePictureEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // The slot at the event position gets the new URL and loses its ids, so it is sent as
            // a new picture. A blank slot is appended while fewer than 16 items exist; for
            // example, picking two images into [a, blank] at position 1 gives [a, u1, blank] and
            // then [a, u1, u2, blank].
            housePictureAdapter.getData().get(event.getPosition()).setUrl(event.getUrl());
            housePictureAdapter.getData().get(event.getPosition()).setId(null);
            housePictureAdapter.getData().get(event.getPosition()).setImgId(null);
            if (housePictureAdapter.getData().size() < 16) {
                housePictureAdapter.getData().add(new HousePicture());
            }
            housePictureAdapter.notifyDataSetChanged();
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }

    }


    /**
     * act arrives as position plus 5 from pictureListener and the offset is removed before the
     * picker opens; for example, tapping slot 2 sends 7 and selects for position 2.
     */
    public void checkPhonePermissions(final int act) {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        selectHousePicture(act - 5);
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }

    /**
     * Offers camera (which 1) or album (which 2) for the given grid slot. The dialog is tagged
     * with the slot number.
     */
    public void selectHousePicture(final int position) {
        AlbumAndCameraSelectDialog selectDialog = new AlbumAndCameraSelectDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    selectImageForCamera(position);
                } else if (which == 2) {
                    selectImageForAlbum(position);
                }
            }
        }, null);
        selectDialog.show(getChildFragmentManager(), position + "");
    }

    /**
     * Takes a photo and uploads it into the given slot, but only after a quota check on the number
     * of images returned.
     */
    private void selectImageForCamera(int position) {
        PictureSelector.create(PropertyInfoFragment.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(16)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // getCompanyUse checks the company's remaining image allowance for
                        // result.size() images. If it allows the upload, the compressed paths
                        // upload in order from the tapped slot; otherwise a type 31 dialog shows
                        // the remaining count.
                        YjwTools.getCompanyUse(getContext(), result.size(), "surplusImageNum", companyUse -> {
                            if (companyUse.isCompanyUse()) {
                                List<String> compressPathList = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    compressPathList.add(result.get(i).getCompressPath());
                                }
                                uploadHousePicture(position, compressPathList, 0);
                            } else {
                                TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示");
                                tenantDialogTwo.show(PropertyInfoFragment.this.getChildFragmentManager(), "TenantDialogTwo");
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Album picking limits the selection to the free room in the grid.
     */
    private void selectImageForAlbum(int position) {

        // Only slots with a URL count, so the blank add slot is not counted; with five filled
        // slots the picker allows 16 - 5 = 11 images.
        int contain = 0;
        for (HousePicture picture : housePictureAdapter.getData()) {
            if (!TextUtils.isEmpty(picture.getUrl())) {
                contain += 1;
            }
        }
        PictureSelector.create(PropertyInfoFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(16 - contain)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        YjwTools.getCompanyUse(getContext(), result.size(), "surplusImageNum", companyUse -> {
                            if (companyUse.isCompanyUse()) {
                                List<String> compressPathList = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    compressPathList.add(result.get(i).getCompressPath());
                                }
                                uploadHousePicture(position, compressPathList, 0);
                            } else {
                                TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示");
                                tenantDialogTwo.show(PropertyInfoFragment.this.getChildFragmentManager(), "TenantDialogTwo");
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Uploads compressPathList[index] and, only after it succeeds, recurses for the next path into
     * the next slot. A failure therefore stops the remaining uploads. All grid changes happen in
     * setHousePicture through posted events.
     */
    public void uploadHousePicture(int position, List<String> compressPathList, int index) {
        File file = new File(compressPathList.get(index));
        // The storage object name joins "app/", the current time in milliseconds and the file
        // name, so repeated uploads of the same file get different names.
        OssUtils.upLoadImage((BaseActivity) getActivity(), "app/" + System.currentTimeMillis() + file.getName(), compressPathList.get(index), new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new HousePictureEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new HousePictureEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                EventBus.getDefault().post(new HousePictureEvent(3, position, url));
                // position + 1 exists by the time the next success arrives, because the type 3
                // handling appends a blank slot after each filled one while below 16.
                if (index + 1 < compressPathList.size()) {
                    uploadHousePicture(position + 1, compressPathList, index + 1);
                }
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new HousePictureEvent(4));
            }
        });
    }

    /**
     * Grid tap handler: an empty slot starts the permission-and-picker flow, and a filled slot
     * opens a preview of all uploaded images.
     */
    HousePictureListener pictureListener = new HousePictureListener() {
        @Override
        public void addPicture(int position, HousePicture picture) {
            if (TextUtils.isEmpty(picture.getUrl())) {
                checkPhonePermissions(position + 5);
            } else {
                // Slots without a usable URL, including the literal text "null", are left out of
                // the preview. Filled slots come before the blank add slot, so the tapped position
                // also indexes the preview list.
                List<HousePicture> data = housePictureAdapter.getData();
                List<LocalMedia> dataList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getUrl() != null && !data.get(i).getUrl().equals("") && !data.get(i).getUrl().equals("null")) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(housePictureAdapter.getData().get(i).getUrl());
                        localMedia.setMimeType("image/jpeg");
                        dataList.add(localMedia);
                    }
                }
                MdUtils.getInstance().openPreviewPhoto(proConText, position, dataList);
            }
        }
    };

     WheelSelectOneDialog.OnSelectListener<PickBean> stairTypeListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic) {

        }
    };

    /**
     * Each wheel listener stores the picked code, parsed as an int, into landlordParams and shows
     * the name in the row's label; a non-numeric code makes parseInt throw.
     */
    WheelSelectOneDialog.OnSelectListener<PickBean> towardsListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic) {
            landlordParams.towards = Integer.parseInt(childDic.getCode());
            tv_toward.setText(childDic.getName());
        }
    };
    WheelSelectOneDialog.OnSelectListener<PickBean> elevatorListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic) {
            landlordParams.stairType = Integer.parseInt(childDic.getCode());
            tv_elevator.setText(childDic.getName());
        }
    };

    //是否有天然气
    WheelSelectOneDialog.OnSelectListener<PickBean> naturalGasListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic) {
            landlordParams.hasNaturalGas = Integer.parseInt(childDic.getCode());
            tvNaturalGas.setText(childDic.getName());
        }
    };

    //房源特色
    WheelSelectOneDialog.OnSelectListener<PickBean> housingCharacterListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic) {
            landlordParams.housingCharacter = Integer.parseInt(childDic.getCode());
            tv_property_features.setText(childDic.getName());
        }
    };

    //供暖方式
    WheelSelectOneDialog.OnSelectListener<PickBean> heatingModeListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic) {
            landlordParams.heatingMode = Integer.parseInt(childDic.getCode());
            tv_heating_method.setText(childDic.getName());
        }
    };

    //户型结构
    WheelSelectOneDialog.OnSelectListener<PickBean> floorTypeListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic) {
            landlordParams.floorType = Integer.parseInt(childDic.getCode());
            tv_house_structure.setText(childDic.getName());
        }
    };

    //水电类型
    WheelSelectOneDialog.OnSelectListener<PickBean> waterElecTypeListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic) {
            landlordParams.waterElecType = Integer.parseInt(childDic.getCode());
            tv_water_method.setText(childDic.getName());
        }
    };


    /**点击装修类型*/
    WheelSelectOneDialog.OnSelectListener<Dic.ChildDic> typeListener = new WheelSelectOneDialog.OnSelectListener<Dic.ChildDic>() {
        @Override
        public void selected(Dic.ChildDic childDic) {
            // Stores the dictionary entry, shows its name, then highlights the button whose
            // dictionary id matches the selection and resets every other button.
            landlordParams.setHouseType(childDic);
            tvHouseType.setText(childDic.getName());
            Logger.d("装修类型===="+childDic.getName());
            // The loop is limited by both sizes, because there may be fewer dictionary entries
            // than buttons, or no house type dictionary at all.
            for (int i = 0; i < houseTypeButtons.size() && typeList != null && i < typeList.size(); i++) {
                if (typeList.get(i).getId().equals(landlordParams.getHouseType().getId())) {
                    houseTypeButtons.get(i).setBackgroundResource(R.drawable.fill_blue_button_4dp);
                    houseTypeButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
                } else {
                    houseTypeButtons.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
                    houseTypeButtons.get(i).setTextColor(Color.parseColor("#FF333333"));
                }
            }
        }
    };

    /**点击房屋类型*/
    WheelSelectOneDialog.OnSelectListener<PickBean> newTypeListener = new WheelSelectOneDialog.OnSelectListener<PickBean>() {
        @Override
        public void selected(PickBean childDic) {
            // Stores the category code and name, then highlights the button whose category code
            // matches; the loop reads mPropertyCategoryList, so it must not be null when this
            // runs.
            landlordParams.setPropertyCategory(childDic.getCode());
            tvType.setText(childDic.getName());
            Logger.d("房屋类型===="+childDic.getName());
            for (int i = 0; i < typeButtons.size() && i < mPropertyCategoryList.size(); i++) {
                if (mPropertyCategoryList.get(i).getCode().equals(landlordParams.getPropertyCategory())) {
                    typeButtons.get(i).setBackgroundResource(R.drawable.fill_blue_button_4dp);
                    typeButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
                } else {
                    typeButtons.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
                    typeButtons.get(i).setTextColor(Color.parseColor("#FF333333"));
                }
            }
        }
    };

    /**
     * Picking the store already selected changes nothing. A different store clears the group,
     * reloads groups (auto-picking a single one) and requests a fresh house code, because that
     * code depends on the store.
     */
    WheelSelectOneDialog.OnSelectListener<Store> storeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<Store>() {
        @Override
        public void selected(Store store) {
            if (landlordParams.getStore() != null && landlordParams.getStore().getId().equals(store.getId())) {
                return;
            }
            landlordParams.setStore(store);
            // A name that does not already end with 店 gets that character appended on the label
            // only; landlordParams keeps the store object unchanged.
            tvStoreName.setText(store.getName() + (store.getName().endsWith("店") ? "" : "店"));
            landlordParams.setGroup(null);
            tvGroupName.setText("");
            conttroller.showGroups(1);
            getHouseCode();
        }
    };

    WheelSelectOneDialog.OnSelectListener<Group> groupOnSelectListener = new WheelSelectOneDialog.OnSelectListener<Group>() {
        @Override
        public void selected(Group group) {
            // Re-selecting the current group by id is ignored.
            if (landlordParams.getGroup() != null && landlordParams.getGroup().getId().equals(group.getId())) {
                return;
            }
            landlordParams.setGroup(group);
            tvGroupName.setText(group.getName());
        }
    };

    /**
     * Typing a bedroom count presets the other rooms: 3 gives saloon 2, kitchen 1, toilet 2 and
     * highlights preset index 2; 4 gives the same counts without changing the highlight; 2 gives
     * 1, 1, 1 and highlights preset index 0. Other counts leave the fields alone.
     */
    private TextWatcher roomWather = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // getInt turns empty or non-numeric text into 0, which matches none of the branches.
            if (conttroller.getInt(etRoom) == 3) {
                etSaloon.setText("2");
                etKitchen.setText("1");
                etToilet.setText("2");
                conttroller.freshHouseLayout(2);
            } else if (conttroller.getInt(etRoom) == 4) {
                etSaloon.setText("2");
                etKitchen.setText("1");
                etToilet.setText("2");
            } else if (conttroller.getInt(etRoom) == 2) {
                etSaloon.setText("1");
                etKitchen.setText("1");
                etToilet.setText("1");
                conttroller.freshHouseLayout(0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    //失去焦点监听
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // Validation runs only when a field loses focus while the soft keyboard is showing.
            // Failures show a dialog or a toast but leave the text as typed, unlike checkFocus,
            // which clears a bad door number.
            if (!b && paramsListener.isSoftShow()) {
                if (view.getId() == etDoorNumber.getId()) {
                    if (TextUtils.isEmpty(etDoorNumber.getText().toString())) {
                        return;
                    }
                    // The door pattern check runs only when editorVO exists, using the numbering
                    // setting from settings in work mode 0 and from editorVO otherwise.
                    if (editorVO != null && !PatternUtils.isDoorNumber(etDoorNumber.getText().toString(), paramsListener.getWorkMode() == 0
                            ? settings.getBaseInstall().getNumInstall() : editorVO.getBaseInstall().getNumInstall())) {
                        DoorNumbeiDialog dialog =
                                new DoorNumbeiDialog();
                        dialog.show(getFragmentManager(), "DoorNumbeiDialog");
                        return;
                    }
                } else if (view.getId() == etCodeInRule.getId()) {
                    // In work mode 0 the length check runs only when editorVO exists and settings
                    // use rule "1". Other modes check it whenever editorVO has a prefix.
                    if (paramsListener.getWorkMode() == 0) {
                        if (editorVO == null) {
                            return;
                        } else if ("1".equals(settings.getBaseInstall().getRule()) && etCodeInRule.getText().toString().length()
                                < editorVO.getBaseInstall().getNumInstall()) {
                            ToasterUtils.show("房源编号格式错误,至少" + "4" + "位数字");
                            return;
                        }
                    } else {
                        if (!TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) && etCodeInRule.getText().toString().length()
                                < editorVO.getBaseInstall().getNumInstall()) {
                            ToasterUtils.show("房源编号格式错误,至少" + "4" + "位数字");
                            return;
                        }
                    }
                } else if (view.getId() == etCodeOutRule.getId()) {
                    // The out-rule field is checked with PatternUtils.isOutRuleHouseNum: in mode 0
                    // only when the rule is not "2" and the in-rule field is not empty, otherwise
                    // only when editorVO has no prefix.
                    if (paramsListener.getWorkMode() == 0) {
                        if (!"2".equals(settings.getBaseInstall().getRule()) && PatternUtils.isOutRuleHouseNum(etCodeOutRule.getText().toString()) && !etCodeInRule.getText().toString().equals("")) {
                            ToasterUtils.show("房源编号格式错误,最长15位数字+字母");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) && PatternUtils.isOutRuleHouseNum(etCodeOutRule.getText().toString())) {
                            ToasterUtils.show("房源编号格式错误,最长15位数字+字母");
                            return;
                        }
                    }

                }
            }
        }
    };


    /**
     * Receives the combined store-and-group choice from LandlordStoreDialog. It always requests a
     * new house code, and hides the group row when no group was chosen.
     */
    LandlordStoreSaveListener storeSaveListener = new LandlordStoreSaveListener() {
        @Override
        public void storeGrouoSave(Store store, Group group) {
            landlordParams.setStore(store);
            landlordParams.setGroup(group);
            tvStoreName.setText(store.getName());
            conttroller.getHouseCode();
            if (group == null) {
                llGroups.setVisibility(View.GONE);
                tvGroupName.setText("");
            } else {
                llGroups.setVisibility(View.VISIBLE);
                tvGroupName.setText(group.getName());
            }
        }

        @Override
        public void getGroupData(String storeId) {
            conttroller.getGroups(storeId);
        }
    };

    /**
     * Fed by getUser when a user search returns with type 1.
     */
    WheelSelectOneDialog.OnSelectListener<User> managerUserOnSelectListener = new WheelSelectOneDialog.OnSelectListener<User>() {
        @Override
        public void selected(User user) {
            landlordParams.setManagerUser(user);
        }
    };

    /**
     * Shows the house code fields for the active work mode. Rule "1" shows the prefix label and
     * in-rule field and hides the out-rule field, and any other rule does the reverse. suzi only
     * feeds the closing log line.
     */
    @Override
    public void setHouseCode() {
        String suzi = "666";
        if (paramsListener.getWorkMode() == 0) {
            // In work mode 0, a missing settings or a null rule leaves the fields as they are.
            if(settings==null)return;
            if(settings.getBaseInstall().getRule()==null)return;
            tvCodeRule.setVisibility("1".equals(settings.getBaseInstall().getRule()) ? View.VISIBLE : View.GONE);
            tvCodeRule.setText("1".equals(settings.getBaseInstall().getRule()) ? settings.getBaseInstall().getPrefix() : "");
            etCodeInRule.setVisibility("1".equals(settings.getBaseInstall().getRule()) ? View.VISIBLE : View.GONE);
            if(TextUtils.isEmpty(settings.getBaseInstall().getCodeNum())){
                etCodeInRule.setText("");
                etCodeOutRule.setText("");
            }else {
                //判断编辑房源信息，默认房源编号自动生成
                if(settings!=null&&mode ==0){
                    // The prefix is removed from codeNum and the rest passes through tiQuSuzi; for
                    // example, prefix "A" and codeNum "A0012" hand "0012" to tiQuSuzi, and the
                    // same result fills both code fields.
                    suzi = YjwTools.getInstance().tiQuSuzi(settings.getBaseInstall().getCodeNum().replace(settings.getBaseInstall().getPrefix(),""));
                    etCodeInRule.setText(suzi);
                    etCodeOutRule.setText(suzi);
                }else {
                    suzi = YjwTools.getInstance().tiQuSuzi(editorVO.getBaseInstall().getCodeNum().replace(editorVO.getBaseInstall().getPrefix(),""));
                    etCodeInRule.setText(TextUtils.isEmpty(editorVO.getDataBean().getHouseInfo().getHouseCode()) ? "" : editorVO.getDataBean().getHouseInfo().getHouseCode());
                    etCodeOutRule.setText(!TextUtils.isEmpty(editorVO.getDataBean().getHouseInfo().getHouseCode()) ? editorVO.getDataBean().getHouseInfo().getHouseCode() : "");
                }

            }

            etCodeOutRule.setVisibility("1".equals(settings.getBaseInstall().getRule()) ? View.GONE : View.VISIBLE);
        } else if (paramsListener.getWorkMode() == 5){
            if(editorVO==null)return;
            if(editorVO.getBaseInstall().getRule()==null)return;
            tvCodeRule.setVisibility("1".equals(editorVO.getBaseInstall().getRule()) ? View.VISIBLE : View.GONE);
            tvCodeRule.setText("1".equals(editorVO.getBaseInstall().getRule()) ? editorVO.getBaseInstall().getPrefix() : "");
            etCodeInRule.setVisibility("1".equals(editorVO.getBaseInstall().getRule()) ? View.VISIBLE : View.GONE);

            if(TextUtils.isEmpty(editorVO.getBaseInstall().getCodeNum())){
                etCodeInRule.setText("");
                etCodeOutRule.setText("");
            }else {
                //判断编辑房源信息，默认房源编号自动生成
                if(editorVO !=null){
                    suzi = YjwTools.getInstance().tiQuSuzi(editorVO.getBaseInstall().getCodeNum().replace(editorVO.getBaseInstall().getPrefix(),""));
                    etCodeInRule.setText(suzi);
                    etCodeOutRule.setText(suzi);
                }
            }

            etCodeOutRule.setVisibility("1".equals(editorVO.getBaseInstall().getRule()) ? View.GONE : View.VISIBLE);
        } else {
            // Every other work mode keeps the prefix label hidden but still loads the prefix into
            // it, and shows the listing's stored house code in both fields.
            tvCodeRule.setVisibility(View.GONE);
            tvCodeRule.setText(!TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) ? editorVO.getBaseInstall().getPrefix() : "");
            etCodeInRule.setVisibility("1".equals(editorVO.getBaseInstall().getRule()) ? View.VISIBLE : View.GONE);

            //判断编辑房源信息，默认房源编号自动生成
            if(TextUtils.isEmpty(editorVO.getBaseInstall().getCodeNum())){
                etCodeInRule.setText("");
                etCodeOutRule.setText("");
            }else {
                // With an editorVO, the stored house code is shown as is; the else branch falls
                // back to settings and joins its prefix to the tiQuSuzi result.
                if(editorVO!=null||mode ==1){
                    if(!TextUtils.isEmpty(editorVO.getDataBean().getHouseInfo().getHouseCode())){
                        suzi = YjwTools.getInstance().tiQuSuzi(editorVO.getDataBean().getHouseInfo().getHouseCode().replace(editorVO.getBaseInstall().getPrefix(),""));

                    } else {
                        suzi = "";
                    }
                    etCodeInRule.setText(TextUtils.isEmpty(editorVO.getDataBean().getHouseInfo().getHouseCode()) ? "" : editorVO.getDataBean().getHouseInfo().getHouseCode());
                    etCodeOutRule.setText(!TextUtils.isEmpty(editorVO.getDataBean().getHouseInfo().getHouseCode()) ?editorVO.getDataBean().getHouseInfo().getHouseCode() : "");
                }else {
                    suzi = YjwTools.getInstance().tiQuSuzi(settings.getBaseInstall().getCodeNum().replace(settings.getBaseInstall().getPrefix(), ""));
                    etCodeInRule.setText(TextUtils.isEmpty(settings.getBaseInstall().getPrefix()) ? suzi : settings.getBaseInstall().getPrefix() + suzi);
                    etCodeOutRule.setText(TextUtils.isEmpty(settings.getBaseInstall().getPrefix()) ? suzi : settings.getBaseInstall().getPrefix() + suzi);
                }
            }

            etCodeOutRule.setVisibility("1".equals(editorVO.getBaseInstall().getRule()) ? View.GONE : View.VISIBLE);
        }
        // 打印
        Log.e("TAG","setHouseCode: "+suzi);
    }

    /**
     * Asks the server for the next house code for the selected store and business type, then
     * stores prefix, codeNum and places and re-renders through setHouseCode. Only prefix-based
     * numbering (rule "1") triggers a request.
     */
    @Override
    public void getHouseCode() {
        // The three returns stop the request in these cases: work mode 0 without rule "1"; an
        // editorVO in work mode 1 without rule "1"; or, with no editorVO, settings without rule
        // "1".
        if (paramsListener.getWorkMode() == 0 && !"1".equals(settings.getBaseInstall().getRule())) return;
        if (editorVO != null) {
            if (paramsListener.getWorkMode() == 1 && !"1".equals(editorVO.getBaseInstall().getRule())) return;
        } else {
            if (!"1".equals(settings.getBaseInstall().getRule())) return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A store must already be selected, because its id is read without a null check.
        httpParams.put("storeId", landlordParams.getStore().getId());
        httpParams.put("businessType", businessType);
        HttpUtils.get(proConText, HttpUrl.getMaxCode(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String body) {
                Logger.d(body);
                HouseResouceCodeModel model = GsonUtils.parseFromJson(body, HouseResouceCodeModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                } else {
                    // The response updates settings in work mode 0 and editorVO in every other
                    // mode, matching the object setHouseCode reads for that mode.
                    if(paramsListener.getWorkMode()==0){
                        Logger.d("settings.getPrefix() == >"+model.getData().getPrefix());
                        Logger.d(".getCodeNum() == >"+model.getData().getCodeNum());
                        settings.getBaseInstall().setPrefix(model.getData().getPrefix());
                        settings.getBaseInstall().setCodeNum(model.getData().getCodeNum());
                        settings.getBaseInstall().setPlaces(model.getData().getPlaces());
                    }else {
                        Logger.d("model.getData().getPrefix() == >"+model.getData().getPrefix());
                        editorVO.getBaseInstall().setPrefix(model.getData().getPrefix());
                        Logger.d("model.getData().getCodeNum() == >"+model.getData().getCodeNum());
                        editorVO.getBaseInstall().setCodeNum(model.getData().getCodeNum());
                        editorVO.getBaseInstall().setPlaces(model.getData().getPlaces());
                    }
                    conttroller.setHouseCode();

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
    public void checkCodeNum(String code) {
    }

    @Override
    public void setPropertyLisener() {
        // The post runs after layout, so getWidth returns the measured width of etPro.
        etPro.post(new Runnable() {
            @Override
            public void run() {
                popWidth = etPro.getWidth();

                etPro.addTextChangedListener(textWatcher);
            }
        });
    }

    /**
     * Fetches the whole property list without a keyword, caches it, and hands the stamped keyword
     * back to prepareProperties for local filtering.
     */
    @Override
    public void getProperties(String keyWords, long actionTtimemillions) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrl.getAllProperty(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String body) {
                Logger.d(body);
                PropertiesModel model = GsonUtils.parseFromJson(body, PropertiesModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                } else {
                    // An empty answer leaves allProperties null, so the next keystroke fetches
                    // again.
                    if (model.getData() == null || model.getData().size() == 0) return;
                    allProperties = model.getData();
                    prepareProperties(keyWords, actionTtimemillions);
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

    /**
     * Reloads the full property list for an edited listing and, when an entry has the given id,
     * selects it through onIemClick, which also fills the detail address.
     */
    @Override
    public void getProperties(String propertyID) {
        // Clearing the cache first means a later search always works from the list loaded here.
        allProperties = null;
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrl.getAllProperty(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String body) {
                Logger.d(body);
                PropertiesModel model = GsonUtils.parseFromJson(body, PropertiesModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                } else {
                    if (model.getData() == null || model.getData().size() == 0) return;
                    allProperties = model.getData();
                    for (PropertiesModel.Property byIdProperty : allProperties) {
                        if (byIdProperty.getId().equals(propertyID)) {
                            onIemClick(0, byIdProperty);
                            break;
                        }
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

    /**
     * Filters the cached properties by substring of their name and shows or hides the drop-down.
     * With no cache it fetches first, and the fetch calls back into this method with the same
     * stamp.
     */
    @Override
    public void prepareProperties(String keyWords, long actionTtimemillions) {
        if (allProperties == null) {
            getProperties(keyWords, actionTtimemillions);
        } else {
            List<PropertiesModel.Property> properties = new ArrayList<>();
            // An empty keyword yields an empty list, which dismisses the popup.
            if (!TextUtils.isEmpty(keyWords)) {
                for (PropertiesModel.Property property : allProperties) {
                    if (property.getName().contains(keyWords)) {
                        properties.add(property);
                    }
                }
            }
            // Results from an older keystroke are dropped; for example, if "A" was stamped at t1
            // and "AB" at t2, the late t1 result returns here because actionMillions is already
            // t2.
            if (actionTtimemillions != actionMillions) return;
            propertyAdapter.setData(properties);
            popWidth = etPro.getWidth();
            if (properties.size() > 0) {
                // The popup is created once with the current width and reused after that; it only
                // opens when it is not already showing.
                if (propertyPopupWindow == null) {
                    propertyPopupWindow = new PropertyPopupWindow(getActivity(), propertyAdapter, popWidth);
                }

                if (!propertyPopupWindow.isShowing())
                    propertyPopupWindow.showAsDropDown(etPro);
            } else {
                if (propertyPopupWindow != null && propertyPopupWindow.isShowing()) {
                    propertyPopupWindow.dismiss();
                }
            }
        }
    }

    /**
     * Fetches groups of the selected store. With act 1 it selects automatically only when exactly
     * one group exists; any other act opens the group dialog. An empty answer hides the group row.
     */
    @Override
    public void showGroups(int act) {
        // Without a store there is nothing to look up, so the user is told to pick one first.
        if (landlordParams.getStore() == null) {
            ToasterUtils.show("请先选择店面");
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("storeId", landlordParams.getStore().getId());
        HttpUtils.get(proConText, HttpUrl.getGroupListTwo(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String body) {
                Logger.d(body);
                GroupListModel model = GsonUtils.parseFromJson(body, GroupListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                List<Group> data = model.getData();
                if (data == null || data.size() == 0) {
                    llGroups.setVisibility(View.GONE);
                } else {
                    if (act == 1) {
                        if (data.size() == 1) {
                            groupOnSelectListener.selected(data.get(0));
                        }
                    } else {
                        PropertyGroupDialog groupDialog = new PropertyGroupDialog(groupOnSelectListener, "请选择分组");
                        groupDialog.show(getFragmentManager(), "PropertyStoreDialog");
                        groupDialog.setData(data, 0);
                    }
                }
            }

            @Override
            public void Before() {
                // The group row is shown when the request starts and hidden again only if the
                // answer has no groups.
                llGroups.setVisibility(View.VISIBLE);
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Loads groups for the given store id into the open LandlordStoreDialog, passing the current
     * store label along. A failed request or unreadable body gives the dialog a null list.
     */
    @Override
    public void getGroups(String storeId) {
        if (landlordParams.getStore() == null) {
            ToasterUtils.show("请先选择店面");
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("storeId", storeId);
        HttpUtils.get(proConText, HttpUrl.getGroupListTwo(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                landlordStoreDialog.setGroupData(null);
                llGroups.setVisibility(View.GONE);
            }

            @Override
            public void OnSucceess(String body) {
                Logger.d(body);
                GroupListModel model = GsonUtils.parseFromJson(body, GroupListModel.class);
                if (model == null) {
                    landlordStoreDialog.setGroupData(null);
                    return;
                }
                List<Group> data = model.getData();
                landlordStoreDialog.setDian(tvStoreName.getText().toString());
                landlordStoreDialog.setGroupData(data);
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
     * Opens the store wheel with index 0 preselected; an empty or missing store list only shows a
     * toast.
     */
    @Override
    public void showStores() {
        if (storeList == null || storeList.size() == 0) {
            ToasterUtils.show("无可选择的店面");
        } else {
            PropertyStoreDialog storeDialog = new PropertyStoreDialog(storeOnSelectListener, "请选择店面");
            storeDialog.show(getFragmentManager(), "PropertyStoreDialog");
            storeDialog.setData(storeList, 0);
        }
    }

    /**
     * Opens the house-type wheel preselecting the current selection's index, found by id, or 0
     * when nothing matches.
     */
    @Override
    public void showHouseTypes() {
        if (typeList == null || typeList.size() == 0) {
            ToasterUtils.show("无可选择的装修类型");
        } else {
            PropertyHouseTypeDialog typeDialog = new PropertyHouseTypeDialog(typeListener, "请选择装修类型");
            typeDialog.show(getFragmentManager(), "PropertyHouseTypeDialog");
            int sel = 0;
            if (landlordParams.getHouseType() != null)
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).getId().equals(landlordParams.getHouseType().getId())) {
                        sel = i;
                        break;
                    }
                }
            typeDialog.setData(typeList, sel);
        }
    }



    //房屋类型
    public void showTypes() {
        // Same as showHouseTypes for property categories, matching the current selection by code.
        if (mPropertyCategoryList == null || mPropertyCategoryList.size() == 0) {
            ToasterUtils.show("无可选择的房屋类型");
        } else {
            PropertyTypeDialog typeDialog = new PropertyTypeDialog(newTypeListener, "请选择房屋类型");
            typeDialog.show(getFragmentManager(), "PropertyHouseTypeDialog");
            int sel = 0;
            if (landlordParams.getPropertyCategory() != null)
                for (int i = 0; i < mPropertyCategoryList.size(); i++) {
                    if (mPropertyCategoryList.get(i).code.equals(landlordParams.getPropertyCategory())) {
                        sel = i;
                        break;
                    }
                }
            typeDialog.setData(mPropertyCategoryList, sel);
        }
    }

    /**
     * Saloon, kitchen and toilet counts move within 0 to 9; bedrooms within 1 to 9. An empty field
     * makes the button do nothing.
     */
    @Override
    public void saloonLess() {
        String sn = etSaloon.getText().toString();
        if (TextUtils.isEmpty(sn)) return;
        int n = Integer.valueOf(sn);
        if (n != 0) n--;
        etSaloon.setText(String.valueOf(n));
    }

    @Override
    public void saloonMore() {
        String sn = etSaloon.getText().toString();
        if (TextUtils.isEmpty(sn)) return;
        int n = Integer.valueOf(sn);
        if (n != 9) n++;
        etSaloon.setText(String.valueOf(n));
    }

    @Override
    public void roomLess() {
        String sn = etRoom.getText().toString();
        if (TextUtils.isEmpty(sn)) return;
        int n = Integer.valueOf(sn);
        // Bedrooms never drop below 1. Each change passes through roomWather, so roomMore from 2
        // to 3 also sets saloon 2, kitchen 1 and toilet 2.
        if (n != 1) n--;
        etRoom.setText(String.valueOf(n));
    }

    @Override
    public void roomMore() {
        String sn = etRoom.getText().toString();
        if (TextUtils.isEmpty(sn)) return;
        int n = Integer.valueOf(sn);
        if (n != 9) n++;
        etRoom.setText(String.valueOf(n));
    }

    @Override
    public void kitchenLess() {
        String sn = etKitchen.getText().toString();
        if (TextUtils.isEmpty(sn)) return;
        int n = Integer.valueOf(sn);
        if (n != 0) n--;
        etKitchen.setText(String.valueOf(n));
    }

    @Override
    public void kitchenMore() {
        String sn = etKitchen.getText().toString();
        if (TextUtils.isEmpty(sn)) return;
        int n = Integer.valueOf(sn);
        if (n != 9) n++;
        etKitchen.setText(String.valueOf(n));
    }

    @Override
    public void toiletLess() {
        String sn = etToilet.getText().toString();
        if (TextUtils.isEmpty(sn)) return;
        int n = Integer.valueOf(sn);
        if (n != 0) n--;
        etToilet.setText(String.valueOf(n));
    }

    @Override
    public void toiletMore() {
        String sn = etToilet.getText().toString();
        if (TextUtils.isEmpty(sn)) return;
        int n = Integer.valueOf(sn);
        if (n != 9) n++;
        etToilet.setText(String.valueOf(n));
    }

    /**
     * Writes a preset layout. roomWather is detached for the bedroom write, so the highlight
     * chosen by onClick stands; for the 2-2-1-1 preset, the watcher would otherwise see 2 bedrooms
     * and move the highlight to preset 0.
     */
    @Override
    public void selectRoomNum(int roomNum, int saloonNum, int kitchenNum, int toiletNum) {
        etRoom.removeTextChangedListener(roomWather);
        etRoom.setText(String.valueOf(roomNum));
        etRoom.addTextChangedListener(roomWather);
        etSaloon.setText(String.valueOf(saloonNum));
        etKitchen.setText(String.valueOf(kitchenNum));
        etToilet.setText(String.valueOf(toiletNum));
    }

    /**
     * 房号校验逻辑: PropertyInfoFragmentConttroller declares it, but nothing calls it and nothing
     * says how the check runs, so it does nothing.
     */
    @Override
    public void checkHouseExist() {
    }

    /**
     * Highlights the button at the given index and resets the rest; an index outside the list
     * resets all of them.
     */
    @Override
    public void freshHouseLayout(int position) {
        for (int i = 0; i < houseLayoutButtons.size(); i++) {
            if (position == i) {
                houseLayoutButtons.get(i).setBackgroundResource(R.drawable.fill_blue_button_4dp);
                houseLayoutButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                houseLayoutButtons.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
                houseLayoutButtons.get(i).setTextColor(Color.parseColor("#FF333333"));
            }
        }
    }

    /**
     * Highlights the chosen building button and copies its text into etZuozhuang.
     */
    @Override
    public void setlectZuoZhuang(int position) {
        for (int i = 0; i < zuoZhuangButtons.size(); i++) {
            if (position == i) {
                zuoZhuangButtons.get(i).setBackgroundResource(R.drawable.fill_blue_button_4dp);
                zuoZhuangButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
                etZuozhuang.setText(zuoZhuangButtons.get(i).getText());
            } else {
                zuoZhuangButtons.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
                zuoZhuangButtons.get(i).setTextColor(Color.parseColor("#FF333333"));
            }
        }
    }

    @Override
    public void setlectDanyuan(int position) {
        for (int i = 0; i < danYuanButtons.size(); i++) {
            if (position == i) {
                danYuanButtons.get(i).setBackgroundResource(R.drawable.fill_blue_button_4dp);
                danYuanButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
                // The unit text is copied without 单元, so a button reading 2单元 writes 2.
                etDanyuan.setText(danYuanButtons.get(i).getText().toString().replace("单元", ""));
            } else {
                danYuanButtons.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
                danYuanButtons.get(i).setTextColor(Color.parseColor("#FF333333"));
            }
        }
    }

    /**
     * Only visible buttons have listeners, and those exist only for indexes inside typeList, so
     * the get here receives a valid index. typeListener highlights by id first, and the loop then
     * repeats the highlight by position.
     */
    @Override
    public void selectHouseType(int postion) {
        typeListener.selected(typeList.get(postion));
        for (int i = 0; i < houseTypeButtons.size(); i++) {
            if (postion == i) {
                houseTypeButtons.get(i).setBackgroundResource(R.drawable.fill_blue_button_4dp);
                houseTypeButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                houseTypeButtons.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
                houseTypeButtons.get(i).setTextColor(Color.parseColor("#FF333333"));
            }
        }
    }


    @Override
    public void selectPro(int position) {

    }


    /**
     * Applies a category button by index through newTypeListener, then highlights that button by
     * position.
     */
    public void selectType(int postion) {
        newTypeListener.selected(mPropertyCategoryList.get(postion));
        for (int i = 0; i < typeButtons.size(); i++) {
            if (postion == i) {
                typeButtons.get(i).setBackgroundResource(R.drawable.fill_blue_button_4dp);
                typeButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                typeButtons.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
                typeButtons.get(i).setTextColor(Color.parseColor("#FF333333"));
            }
        }
    }

    /**
     * Runs the required-field checks in a fixed order. The first failure shows a toast and returns
     * false. Read-only business types and work mode 2 always pass.
     */
    @Override
    public boolean checkProperty() {
        if(businessType.equals("7") || businessType.equals("70") || businessType.equals("71") || businessType.equals("72") || businessType.equals("73") || paramsListener.getWorkMode() == 2){
            return true;
        }else {
            // A store is required for every editable listing.
            if (landlordParams.getStore() == null) {
                ToasterUtils.show("请选择房源归属店面");
                return false;
            }

            String groups = tvGroupName.getText().toString().trim();
            if (llGroups.getVisibility() == View.VISIBLE && landlordParams.getStore() == null && !TextUtils.isEmpty(groups)) {
                ToasterUtils.show("请选择分组");
                return false;
            }
            // In work mode 0, rule "1" requires the in-rule field with at least 3 characters, and
            // rule "2" requires the out-rule field. Any rule other than "2" also runs the out-rule
            // pattern check.
            if (paramsListener.getWorkMode() == 0) {
                //编码
                if (("1".equals(settings.getBaseInstall().getRule()) && TextUtils.isEmpty(etCodeInRule.getText().toString()))
                        || ("2".equals(settings.getBaseInstall().getRule()) && TextUtils.isEmpty(etCodeOutRule.getText().toString()))) {
                    ToasterUtils.show("请输入房源编号");
                    return false;
                }else if("1".equals(settings.getBaseInstall().getRule()) && etCodeInRule.getText().toString().length()< 3){
                    ToasterUtils.show("房源编号格式错误,至少3位数字");
                    return false;
                } else {
                    if (settings!= null && !TextUtils.isEmpty(settings.getBaseInstall().getRule())&& !"2".equals(settings.getBaseInstall().getRule()) && PatternUtils.isOutRuleHouseNum(etCodeOutRule.getText().toString())&&!etCodeInRule.getText().toString().equals("")) {
                        ToasterUtils.show("房源编号格式错误,最长15位数字+字母");
                        return false;
                    }
                }
            } else {
                //编码
                if(editorVO != null){
                    // In other modes with an editorVO, the prefix decides which field is required,
                    // and its length is compared against getNumInstall.
                    if ((!TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) && TextUtils.isEmpty(etCodeInRule.getText().toString()))
                            || (TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) && TextUtils.isEmpty(etCodeOutRule.getText().toString()))) {
                        ToasterUtils.show("请输入房源编号");
                        return false;
                    }else if(!TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) && etCodeInRule.getText().toString().length()< editorVO.getBaseInstall().getNumInstall()){
                        ToasterUtils.show("房源编号格式错误,至少"+"4"+"位数字");
                        return false;
                    } else {
                        if (settings!= null && !settings.getBaseInstall().getRule().equals("") && !"2".equals(settings.getBaseInstall().getRule()) && TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) && PatternUtils.isOutRuleHouseNum(etCodeOutRule.getText().toString())) {
                            ToasterUtils.show("房源编号格式错误,最长15位数字+字母");
                            return false;
                        }
                    }
                }else {
                    // Without an editorVO, the same checks read settings' prefix and numbering
                    // setting.
                    if ((!TextUtils.isEmpty(settings.getBaseInstall().getPrefix()) && TextUtils.isEmpty(etCodeInRule.getText().toString()))
                            || (TextUtils.isEmpty(settings.getBaseInstall().getPrefix()) && TextUtils.isEmpty(etCodeOutRule.getText().toString()))) {
                        ToasterUtils.show("请输入房源编号");
                        return false;
                    }else if(!TextUtils.isEmpty(settings.getBaseInstall().getPrefix()) && etCodeInRule.getText().toString().length()< settings.getBaseInstall().getNumInstall()){
                        ToasterUtils.show("房源编号格式错误,至少"+"4"+"位数字");
                        return false;
                    } else {
                        if (settings!= null && !settings.getBaseInstall().getRule().equals("") && !"2".equals(settings.getBaseInstall().getRule()) && TextUtils.isEmpty(settings.getBaseInstall().getPrefix()) && PatternUtils.isOutRuleHouseNum(etCodeOutRule.getText().toString())) {
                            ToasterUtils.show("房源编号格式错误,最长15位数字+字母");
                            return false;
                        }
                    }
                }

            }
            // The property name is required for every editable business type.
            if (etPro.getText() == null || etPro.getText().toString().equals("")) {
                ToasterUtils.show("请输入楼盘名称");
                return false;
            }

            // Business types "10" and "12" skip the address, certificate number, certificate
            // photos and detail address checks.
            if (businessType.equals("10")||businessType.equals("12")) {

            } else {

                if (etPropertyName.getText() == null || etPropertyName.getText().toString().equals("")) {
                    ToasterUtils.show("请输入房本地址");
                    return false;
                }

                if (etCqbh.getText() == null || etCqbh.getText().toString().equals("")) {
                    ToasterUtils.show("请输入产权证编号");
                    return false;
                }

                if (housePictureAdapter.getData().isEmpty()) {
                    ToasterUtils.show("请上传房产证图片");
                    return false;
                } else {
                    // A grid holding only the blank add slot counts as having no photo.
                    if (housePictureAdapter.getData().size() == 1 && housePictureAdapter.getData().get(0).getUrl() == null) {
                        ToasterUtils.show("请上传房产证图片");
                        return false;
                    }
                }

                if (etPropertyAddrDetail.getText() == null || etPropertyAddrDetail.getText().toString().equals("")) {
                    ToasterUtils.show("请输入详细地址");
                    return false;
                }
            }
            //座幢不能为空
            if(TextUtils.isEmpty(etZuozhuang.getText().toString())){
                // A building value is required for every editable business type, unlike the unit,
                // which 10 and 12 skip.
                ToasterUtils.show("请输入座幢");
                return false;
            }

            if (businessType.equals("10")||businessType.equals("12")) {

            } else {
                if(TextUtils.isEmpty(etDanyuan.getText().toString())){
                    ToasterUtils.show("请输入单元");
                    return false;
                }
            }

            if(TextUtils.isEmpty(etDoorNumber.getText().toString())){
                ToasterUtils.show("请输入门牌号");
                return false;
            }

            String doorNumber = etDoorNumber.getText().toString();
            int installNum;
            // The door number pattern takes its numbering setting from editorVO outside work mode
            // 0 and from settings otherwise.
            if (paramsListener.getWorkMode() != 0 && editorVO != null) {
                installNum = editorVO.getBaseInstall().getNumInstall();
            } else {
                installNum = settings.getBaseInstall().getNumInstall();
            }
            if(!PatternUtils.isDoorNumber(doorNumber,installNum)){
                ToasterUtils.show("门牌号格式错误");
                return false;
            }

            // The bedroom field counts only while huxXX is visible; saloon, kitchen and toilet are
            // always required.
            if ((huxXX.getVisibility() == View.VISIBLE && etRoom.getText().toString().equals("")) || etSaloon.getText().toString().equals("") || etKitchen.getText().toString().equals("") || etToilet.getText().toString().equals("")) {
                ToasterUtils.show("请填写完整户型数据");
                return false;
            }
            // House type, category and the pickers after it are checked by their labels, which
            // every listener and default fills when a value is chosen.
            if (TextUtils.isEmpty(tvHouseType.getText().toString())) {
                ToasterUtils.show("请选择装修类型");
                return false;
            }

            if (TextUtils.isEmpty(tvType.getText().toString())) {
                ToasterUtils.show("请选择房屋类型");
                return false;
            }

            if (TextUtils.isEmpty(etAllArea.getText().toString())) {
                ToasterUtils.show("请输入建筑面积");
                return false;
            }

            if (TextUtils.isEmpty(tv_floor.getText().toString())) {
                ToasterUtils.show("请输入楼层");
                return false;
            }

            if (TextUtils.isEmpty(tv_elevator.getText().toString())) {
                ToasterUtils.show("请选择有无电梯");
                return false;
            }

            if (TextUtils.isEmpty(tv_heating_method.getText().toString())) {
                ToasterUtils.show("请选择供暖方式");
                return false;
            }
            if (TextUtils.isEmpty(tvNaturalGas.getText().toString())) {
                ToasterUtils.show("请选择有无天然气");
                return false;
            }
            if (TextUtils.isEmpty(tv_house_structure.getText().toString())) {
                ToasterUtils.show("请选择户型结构");
                return false;
            }
        }


        return true;
    }

    @Override
    public void showHouseTypeDescribe() {
        new HouseTyoeDescribeDialog().show(getFragmentManager(), "HouseTyoeDescribeDialog");
    }

    @Override
    public void showPartnerDescribe() {
        new ParnerDescribeDialog().show(getFragmentManager(), "ParnerDescribeDialog");
    }

    /**
     * In work mode 0 the dialog gets 1 when the settings rule is "1" and 2 otherwise; in other
     * modes it gets 2 when editorVO has no prefix and 1 when it has one.
     */
    @Override
    public void showHouseCodeDescribe() {
        new HouseCodeDescribeDialog(paramsListener.getWorkMode()==0 ? TextUtils.isEmpty(settings.getBaseInstall().getRule())||!"1".equals(settings.getBaseInstall().getRule()) ? 2 : 1 : TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) ? 2 : 1).show(getFragmentManager(), "HouseCodeDescribeDialog");
    }

    /**
     * Builds the request parameters from the views and landlordParams, and also refreshes
     * landlordParams' own copies of those values on the way.
     */
    @Override
    public AddHouseParams retureParams() {
        // The prefix kept in landlordParams follows the same mode and rule choice used when the
        // code fields were shown.
        if (editorVO != null) {
            landlordParams.setPrefix(paramsListener.getWorkMode() == 0
                    ? ("1".equals(settings.getBaseInstall().getRule()) ? settings.getBaseInstall().getPrefix() : "")
                    : (!TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) ? editorVO.getBaseInstall().getPrefix() : ""));
        } else {
            landlordParams.setPrefix(paramsListener.getWorkMode() == 0
                    ? ("1".equals(settings.getBaseInstall().getRule()) ? settings.getBaseInstall().getPrefix() : "")
                    : ((!TextUtils.isEmpty(settings.getBaseInstall().getPrefix()) ? settings.getBaseInstall().getPrefix() : "")));
        }
        if (tvCodeRule.getText() == null) {
            tvCodeRule.setText("");
        }
        // Takes the code from the in-rule field when prefix numbering applies and from the
        // out-rule field otherwise. In work mode 0 rule "1" decides this; in other modes a
        // non-empty prefix, from editorVO when present or settings otherwise, decides it.
        String createCode = editorVO != null ? paramsListener.getWorkMode() == 0 ?
                ("1".equals(settings.getBaseInstall().getRule()) ? etCodeInRule : etCodeOutRule).getText().toString() :
                (TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) ? etCodeOutRule : etCodeInRule).getText().toString()
                : paramsListener.getWorkMode() == 0 ?
                ("1".equals(settings.getBaseInstall().getRule()) ? etCodeInRule : etCodeOutRule).getText().toString() :
                (TextUtils.isEmpty(settings.getBaseInstall().getPrefix()) ? etCodeOutRule : etCodeInRule).getText().toString();

        // The chosen text passes through tiQuSuzi, and the house code sent is the prefix label's
        // text followed by that result.
        String houseCode = YjwTools.getInstance().tiQuSuzi(createCode);
        landlordParams.setCodeNum(houseCode);
        landlordParams.realestateAlias = etPropertyName.getText().toString().trim();
        landlordParams.setCertificateNo(etCqbh.getText().toString());
        landlordParams.setBuilding(etZuozhuang.getText().toString());
        landlordParams.setUnitName(etDanyuan.getText().toString());
        landlordParams.setDoorNumber(etDoorNumber.getText().toString());
        landlordParams.setBedroom(getInt(etRoom));
        landlordParams.setLivingroom(getInt(etSaloon));
        landlordParams.setKitchen(getInt(etKitchen));
        landlordParams.setBathroom(getInt(etToilet));
        landlordParams.setBuildingSpace(etAllArea.getText().toString());
        landlordParams.setFloor(tv_floor.getText().toString());
        landlordParams.setTotalFloor(tvTotalFloor.getText().toString());
        Logger.d("retureParam-物业: "+new Gson().toJson(landlordParams));
        AddHouseParams params = new AddHouseParams();
        if (landlordParams.getStore() != null) {
            params.setStoreId(landlordParams.getStore().getId());
        }
        if (landlordParams.getGroup() != null) {
            params.setGroupId(landlordParams.getGroup().getId());
        }
        if (landlordParams.getProperty() != null) {
            params.setCityId(landlordParams.getProperty().getCityId());
            params.setAreaId(landlordParams.getProperty().getAreaId());
            params.setPropertyId(landlordParams.getProperty().getId());
            params.setTradeAreaId(landlordParams.getProperty().getTradeAreaId());
        }
        params.setHouseCode(""+tvCodeRule.getText().toString() + houseCode);
        params.setPropertyAlias(etPro.getText().toString());
        params.setRealEstateAddress(TextUtils.isEmpty(etPropertyName.getText().toString()) ? null : etPropertyName.getText().toString());
        params.setCertificateNo(TextUtils.isEmpty(etCqbh.getText().toString()) ? null : etCqbh.getText().toString());
        params.setBuilding(etZuozhuang.getText().toString());
        params.setUnitName(TextUtils.isEmpty(etDanyuan.getText().toString()) ? null : etDanyuan.getText().toString());
        params.setDoorNumber(etDoorNumber.getText().toString());
        params.setLivingRoom(etSaloon.getText().toString());
        params.setBedroom(etRoom.getText().toString());
        params.setBathroom(etToilet.getText().toString());
        params.setKitchen(etKitchen.getText().toString());
        if (landlordParams.getHouseType() != null) {
            params.setHouseTypeId(landlordParams.getHouseType().getId());
        }

        if (landlordParams.getPropertyCategory() != null) {
            params.setPropertyCategory(landlordParams.getPropertyCategory());
        }

        // Each grid item with a URL becomes a picture entry with category 1 and type 1, keeping
        // server ids when present. The blank add slot has no URL and is skipped.
        List<AddHousingPictureDTO> pictureList = new ArrayList<>();
        if(housePictureAdapter.getData().size() >0 ){
            for (int i = 0; i < housePictureAdapter.getData().size(); i++) {
                AddHousingPictureDTO pictureDTO = new AddHousingPictureDTO();
                String url = housePictureAdapter.getData().get(i).getUrl();
                pictureDTO.setPictureUrl(url);
                pictureDTO.setPictureCategory(1);
                pictureDTO.setPictureType(1);
                if(housePictureAdapter.getData().get(i).imgId != null){
                    pictureDTO.setImgId(housePictureAdapter.getData().get(i).imgId);
                }
                if(housePictureAdapter.getData().get(i).getId() != null){
                    pictureDTO.setId(housePictureAdapter.getData().get(i).id);
                }
                if(url != null){
                    pictureList.add(pictureDTO);
                }
            }
        }
        // When no photo has a URL, the picture list is not set at all.
        if(!pictureList.isEmpty()){
            params.setPropertyImgList(pictureList);
        }
        params.setBuildingSpace(etAllArea.getText().toString());
        params.setFloor(tv_floor.getText().toString());
        params.setTotalFloors(tvTotalFloor.getText().toString());
        // For orientation, character and water/electricity type, the values -1 and 0 are sent as
        // null; any other value is sent as its decimal string.
        if(landlordParams.towards  != -1 && landlordParams.towards !=0){
            params.setTowards(""+landlordParams.towards);
        }else {
            params.setTowards(null);
        }
        if(landlordParams.housingCharacter  != -1 && landlordParams.housingCharacter !=0){
            params.setHouseCharacter(""+landlordParams.housingCharacter);
        }else {
            params.setHouseCharacter(null);
        }
        if(landlordParams.waterElecType  != -1 && landlordParams.waterElecType !=0){
            params.setWaterElecType(""+landlordParams.waterElecType);
        }else {
            params.setWaterElecType(null);
        }
        // Stair type, heating, floor type and natural gas are always sent as decimal strings,
        // whatever their value.
        params.setStairType(""+landlordParams.stairType );
        params.setHeatingMode(""+landlordParams.heatingMode);
        params.setFloorType(""+landlordParams.floorType);
        params.setHasNaturalGas(""+landlordParams.hasNaturalGas);


        return params;
    }

    /**
     * Validates whichever field currently holds focus. An invalid door number shows the format
     * dialog and is cleared, while code fields only get a toast.
     */
    @Override
    public void checkFocus() {

        if (etDoorNumber.hasFocus()){
            if (TextUtils.isEmpty(etDoorNumber.getText().toString())) {
                return;
            }
            if (!PatternUtils.isDoorNumber(etDoorNumber.getText().toString(), paramsListener.getWorkMode() == 0 ? settings.getBaseInstall().getNumInstall() : editorVO.getBaseInstall().getNumInstall())) {
                DoorNumbeiDialog dialog = new DoorNumbeiDialog();
                dialog.show(getFragmentManager(), "DoorNumbeiDialog");
                etDoorNumber.setText("");
                return;
            }
        }else if (etCodeInRule.hasFocus()){

            if (paramsListener.getWorkMode() == 0) {

                // The minimum length comes from places parsed as an int, and the toast names that
                // same count.
                if ("1".equals(settings.getBaseInstall().getRule()) && etCodeInRule.getText().toString().length() < Integer.parseInt(settings.getBaseInstall().getPlaces())) {
                    ToasterUtils.show("房源编号格式错误,至少" + settings.getBaseInstall().getPlaces() + "位数字");
                    return;
                }
            } else {
                if (editorVO != null) {
                    if (!TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) && etCodeInRule.getText().toString().length() < Integer.parseInt(editorVO.getBaseInstall().getPlaces())) {
                        ToasterUtils.show("房源编号格式错误,至少" + editorVO.getBaseInstall().getPlaces() + "位数字");
                        return;
                    }

                } else {
                    if ("1".equals(settings.getBaseInstall().getRule()) && etCodeInRule.getText().toString().length() < Integer.parseInt(settings.getBaseInstall().getPlaces())) {
                        ToasterUtils.show("房源编号格式错误,至少" + settings.getBaseInstall().getPlaces() + "位数字");
                        return;
                    }
                }
            }
        }else if (etCodeOutRule.hasFocus()){
            if (paramsListener.getWorkMode() == 0) {
                if (!"2".equals(settings.getBaseInstall().getRule()) && PatternUtils.isOutRuleHouseNum(etCodeOutRule.getText().toString()) && !etCodeInRule.getText().toString().equals("")) {
                    ToasterUtils.show("房源编号格式错误,最长15位数字+字母");
                    return;
                }
            } else {
                if (editorVO !=null){
                    if (TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) && PatternUtils.isOutRuleHouseNum(etCodeOutRule.getText().toString())) {
                        ToasterUtils.show("房源编号格式错误,最长15位数字+字母");
                        return;
                    }
                }else {
                    if (!"2".equals(settings.getBaseInstall().getRule()) && PatternUtils.isOutRuleHouseNum(etCodeOutRule.getText().toString()) && !etCodeInRule.getText().toString().equals("")) {
                        ToasterUtils.show("房源编号格式错误,最长15位数字+字母");
                        return;
                    }
                }
            }

        }

    }


    /**
     * Checks only the in-rule length against places. A fragment built without settings, such as
     * the edit factory's, always passes.
     */
    public  boolean   panduanNum(  ) {

        if(settings==null){
            return true;
        }
        if (paramsListener.getWorkMode() == 0) {
            if ("1".equals(settings.getBaseInstall().getRule()) && etCodeInRule.getText().toString().length()< Integer.parseInt(settings.getBaseInstall().getPlaces())) {
                ToasterUtils.show("房源编号格式错误,至少"+settings.getBaseInstall().getPlaces()+"位数字");
                return false;
            }
        } else {
            if (editorVO != null) {
                if (!TextUtils.isEmpty(editorVO.getBaseInstall().getPrefix()) && etCodeInRule.getText().toString().length() < Integer.parseInt(editorVO.getBaseInstall().getPlaces())) {
                    ToasterUtils.show("房源编号格式错误,至少" + editorVO.getBaseInstall().getPlaces() + "位数字");
                    return false;
                }

            } else {
                if ("1".equals(settings.getBaseInstall().getRule()) && etCodeInRule.getText().toString().length() < Integer.parseInt(settings.getBaseInstall().getPlaces())) {
                    ToasterUtils.show("房源编号格式错误,至少" + settings.getBaseInstall().getPlaces() + "位数字");
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Empty or unparsable text becomes 0; for example, "3a" fails Integer.valueOf and yields 0.
     */
    @Override
    public int getInt(EditText editText) {
        String value = editText.getText().toString();
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Passes the numbering setting to the door-number help dialog, from settings in work mode 0
     * and from editorVO otherwise.
     */
    @Override
    public void showDoorNumberDescribe() {
        new DoorNumberDialog(paramsListener.getWorkMode()==0 ? settings.getBaseInstall().getNumInstall() : editorVO.getBaseInstall().getNumInstall()).show(getFragmentManager(), "DoorNumberDialog");
    }

    /**
     * The chosen user comes back as an AddUserSelectEvent handled by getUser.
     */
    @Override
    public void chooseUser(int act) {
        Intent intent = new Intent(proConText, UserSearchActivity.class);
        intent.putExtra("type", act);
        intent.putExtra("location", "add");
        startActivity(intent);
    }

    @Override
    public void getPropertyPhone(String name, String cityId, String areaName) {
    }

    /**
     * Moves the flow on only when checkProperty passes.
     */
    @Override
    public void next() {
        if (conttroller.checkProperty()) {
            paramsListener.onPropertyReady();
        }
    }



    /**
     * Opens the QR screen with the code type and URL as extras.
     */
    public void showCode(int codeType,String codeUrl)  {
        Intent intent  = new Intent(proConText, QrAddActivity.class);
        intent.putExtra("type", codeType);
        intent.putExtra("codeUrl", codeUrl);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_types: {
                showTypes();
                break;
            }

            // Each house-type button passes its index, which matches its position in typeList.
            case R.id.tv_house_type_1: {
                conttroller.selectHouseType(0);
                break;
            }
            case R.id.tv_house_type_2: {
                conttroller.selectHouseType(1);
                break;
            }
            case R.id.tv_house_type_3: {
                conttroller.selectHouseType(2);
                break;
            }
            case R.id.tv_house_type_4: {
                conttroller.selectHouseType(3);
                break;
            }

            case R.id.tv_pro_1:
                conttroller.selectPro(0);
                break;
            case R.id.tv_pro_2:
                conttroller.selectPro(1);
                break;
            case R.id.tv_pro_3:
                conttroller.selectPro(2);
                break;
            case R.id.iv_room_less:
                conttroller.roomLess();
                break;
            case R.id.iv_room_more:
                conttroller.roomMore();
                break;
            case R.id.iv_saloon_less:
                conttroller.saloonLess();
                break;
            case R.id.iv_saloon_more:
                conttroller.saloonMore();
                break;
            case R.id.iv_toilet_less:
                conttroller.toiletLess();
                break;
            case R.id.iv_toilet_more:
                conttroller.toiletMore();
                break;
            case R.id.iv_kitchen_less:
                conttroller.kitchenLess();
                break;
            case R.id.iv_kitchen_more:
                conttroller.kitchenMore();
                break;
            // Each preset highlights its button first, then writes its four counts.
            case R.id.tv_select_2111:
                conttroller.freshHouseLayout(0);
                conttroller.selectRoomNum(2, 1, 1, 1);
                break;
            case R.id.tv_select_2211:
                conttroller.freshHouseLayout(1);
                conttroller.selectRoomNum(2, 2, 1, 1);
                break;
            case R.id.tv_select_3212:
                conttroller.freshHouseLayout(2);
                conttroller.selectRoomNum(3, 2, 1, 2);
                break;
            // Digit buildings 1 to 4 sit at indexes 4 to 7 because letters A to D fill 0 to 3.
            case R.id.tv_zuozhuang_1:
                conttroller.setlectZuoZhuang(4);
                break;
            case R.id.tv_zuozhuang_2:
                conttroller.setlectZuoZhuang(5);
                break;
            case R.id.tv_zuozhuang_3:
                conttroller.setlectZuoZhuang(6);
                break;
            case R.id.tv_zuozhuang_4:
                conttroller.setlectZuoZhuang(7);
                break;
            case R.id.tv_zuozhuang_A:
                conttroller.setlectZuoZhuang(0);
                break;
            case R.id.tv_zuozhuang_B:
                conttroller.setlectZuoZhuang(1);
                break;
            case R.id.tv_zuozhuang_C:
                conttroller.setlectZuoZhuang(2);
                break;
            case R.id.tv_zuozhuang_D:
                conttroller.setlectZuoZhuang(3);
                break;
            case R.id.tv_danyuan_1:
                conttroller.setlectDanyuan(0);
                break;
            case R.id.tv_danyuan_2:
                conttroller.setlectDanyuan(1);
                break;
            case R.id.tv_danyuan_3:
                conttroller.setlectDanyuan(2);
                break;
            case R.id.tv_danyuan_4:
                conttroller.setlectDanyuan(3);
                break;


            case R.id.tv_type_1:
                selectType(0);
                break;
            case R.id.tv_type_2:
                selectType(1);
                break;
            case R.id.tv_type_3:
                selectType(2);
                break;
            case R.id.tv_type_4:
                selectType(3);
                break;

            // Both the group row and the store row open the combined store-and-group dialog,
            // preselecting the current ids or empty strings.
            case R.id.ll_groups:
            case R.id.ll_stores:
                if (storeList == null || storeList.size() == 0) {
                    ToasterUtils.show("没有可选择的店面");
                } else {
                    landlordStoreDialog = new LandlordStoreDialog(landlordParams.getStore() == null ? ""
                            : landlordParams.getStore().getId(), landlordParams.getGroup() == null ? ""
                            : landlordParams.getGroup().getId(), storeSaveListener, storeList);
                    landlordStoreDialog.show(getFragmentManager(), "");
                }
                break;
            case R.id.ll_house_types:
                conttroller.showHouseTypes();
                break;

            case R.id.iv_house_type_describe:
                conttroller.showHouseTypeDescribe();
                break;
            case R.id.iv_add_property: {
                AddPropertyDialog dialog = new AddPropertyDialog();
                dialog.show(getFragmentManager(), "AddPropertyDialog");
                break;
            }
            case R.id.iv_code_describe: {
                conttroller.showHouseCodeDescribe();
                break;
            }
            case R.id.iv_door_number_describe: {
                conttroller.showDoorNumberDescribe();
                break;
            }
            case R.id.ll_manager:
                conttroller.chooseUser(1);
                break;

            // retureParams runs after next whether or not validation passed. Its returned object
            // is dropped here, but it refreshes landlordParams from the fields.
            case R.id.tv_next:
                conttroller.next();
                retureParams();
                break;

            // The certificate book icon starts the recognition flow, which uploads one photo and
            // prefills the address and certificate number.
            case R.id.iv_house_book:
                //点击选择房产证

                onAddTfSdqPicClickListener.onAddPicClick();
                break;

            case R.id.ll_water_method: //水电类型
            case R.id.tv_water_method: //水电类型
                showWaterMethodDialog();
                break;
            case R.id.tv_toward:
            case R.id.ll_toward:// 朝向
                showTowardsDialog();
                break;
            case R.id.tv_elevator:
            case R.id.ll_elevator:// 电梯
                showElevatorDialog();
                break;
            case R.id.tv_natural_gas:
            case R.id.ll_natural_gas:// 天然气
                showNaturalGasDialog();
                break;
            case R.id.tv_property_features:
            case R.id.ll_property_features:// 房屋特色
                showHousingCharacterDialog();
                break;
            case R.id.tv_heating_method:
            case R.id.ll_heating_method:// 供暖方式
                showHeatingModeDialog();
                break;

            case R.id.tv_house_structure:
            case R.id.ll_house_structure:// 户型结构
                showFloorTypeDialog();
                break;
            // Stores the preference that initView reads, so the tip stays hidden on later visits.
            case R.id.set_tip_ll:
                PreferencesUtils.putString(proConText,"set_tip_add_zz","不再提示");
                setTipLl.setVisibility(View.GONE);
                viewTip.setVisibility(View.GONE);
                break;

        }
    }

    //水电类型
    private void showWaterMethodDialog() {
        // Each picker dialog preselects the entry whose name equals the current label, or index 0
        // when the label is blank.
        if (mWaterElecTypeList == null || mWaterElecTypeList.size() == 0) {
            ToasterUtils.show("暂无可选水电类型");
        } else {
            PropertyPickDialog dialog = new PropertyPickDialog(waterElecTypeListener, "请选择水电类型");
            dialog.show(getFragmentManager(), "PropertyPickDialog");
            if (tv_water_method.getText().toString().trim().equals("")){
                dialog.setData(mWaterElecTypeList,0);
            }else {
                for (int i = 0 ; i< mWaterElecTypeList.size();i++){
                    if (mWaterElecTypeList.get(i).getName().equals(tv_water_method.getText().toString().trim())){
                        dialog.setData(mWaterElecTypeList,i);
                        break;
                    }
                }
            }
        }
    }

    //朝向
    private void showTowardsDialog() {
        // Orientation picker, with the same preselection rule as the water/electricity picker.
        if (mTowardsList == null || mTowardsList.size() == 0) {
            ToasterUtils.show("暂无可选朝向");
        } else {
            PropertyPickDialog dialog = new PropertyPickDialog(towardsListener, "请选择朝向");
            dialog.show(getFragmentManager(), "PropertyPickDialog");
            if (tv_toward.getText().toString().equals("")){
                dialog.setData(mTowardsList,0);
            }else {
                for (int i = 0 ;i<mTowardsList.size();i++){
                    if (mTowardsList.get(i).getName().equals(tv_toward.getText().toString().trim())){
                        dialog.setData(mTowardsList,i);
                        break;
                    }
                }
            }

        }
    }

    //电梯
    private void showElevatorDialog() {
        // Elevator picker; its choice goes through elevatorListener into stairType.
        if (mStairTypeList == null || mStairTypeList.size() == 0) {
            ToasterUtils.show("暂无可选");
        } else {
            PropertyPickDialog dialog = new PropertyPickDialog(elevatorListener, "请选择有无电梯");
            dialog.show(getFragmentManager(), "PropertyPickDialog");
            if (tv_elevator.getText().toString().equals("")){
                dialog.setData(mStairTypeList,0);
            }else {
                for (int i = 0 ;i< mStairTypeList.size();i++){
                    if (mStairTypeList.get(i).getName().equals(tv_elevator.getText().toString().trim())){
                        dialog.setData(mStairTypeList,i);
                        break;
                    }
                }
            }

        }
    }

    //是否有天然气
    private void showNaturalGasDialog() {
        // The natural gas choices come from mNaturalGasList as cached by setSettings or
        // setEditorVO.
        if (mNaturalGasList == null || mNaturalGasList.size() == 0) {
            ToasterUtils.show("暂无可选");
        } else {
            PropertyPickDialog dialog = new PropertyPickDialog(naturalGasListener, "请选择有无天然气");
            dialog.show(getFragmentManager(), "PropertyPickDialog");

            if (tvNaturalGas.getText().toString().equals("")){
                dialog.setData(mNaturalGasList,0);
            }else {
                for (int i = 0 ;i< mNaturalGasList.size();i++){
                    if (mNaturalGasList.get(i).getName().equals(tvNaturalGas.getText().toString().trim())){
                        dialog.setData(mNaturalGasList,i);
                        break;
                    }
                }
            }
        }
    }

    //房屋特色
    private void showHousingCharacterDialog() {
        // Housing character picker, stored through housingCharacterListener.
        if (mHousingCharacterList == null || mHousingCharacterList.size() == 0) {
            ToasterUtils.show("暂无可选房源特色");
        } else {
            PropertyPickDialog dialog = new PropertyPickDialog(housingCharacterListener, "请选择房源特色");
            dialog.show(getFragmentManager(), "PropertyPickDialog");
            if (tv_property_features.getText().toString().equals("")){
                dialog.setData(mHousingCharacterList,0);
            }else {
                for (int i = 0 ;i< mHousingCharacterList.size();i++){
                    if (mHousingCharacterList.get(i).getName().equals(tv_property_features.getText().toString().trim())){
                        dialog.setData(mHousingCharacterList,i);
                        break;
                    }
                }
            }
        }
    }

    //供暖方式
    private void showHeatingModeDialog() {
        // Heating picker, stored through heatingModeListener.
        if (mHeatingModeList == null || mHeatingModeList.size() == 0) {
            ToasterUtils.show("暂无可选采暖方式");
        } else {
            PropertyPickDialog dialog = new PropertyPickDialog(heatingModeListener, "请选择采暖方式");
            dialog.show(getFragmentManager(), "PropertyPickDialog");
            if (tv_heating_method.getText().toString().equals("")){
                dialog.setData(mHeatingModeList,0);
            }else {
                for (int i = 0 ;i< mHeatingModeList.size();i++){
                    if (mHeatingModeList.get(i).getName().equals(tv_heating_method.getText().toString().trim())){
                        dialog.setData(mHeatingModeList,i);
                        break;
                    }
                }
            }
        }
    }

    //户型结构
    private void showFloorTypeDialog() {
        // Floor structure picker, stored through floorTypeListener.
        if (mFloorTypeList == null || mFloorTypeList.size() == 0) {
            ToasterUtils.show("暂无可选户型结构");
        } else {
            PropertyPickDialog dialog = new PropertyPickDialog(floorTypeListener, "请选择户型结构");
            dialog.show(getFragmentManager(), "PropertyPickDialog");

            if (tv_house_structure.getText().toString().trim().equals("")){
                dialog.setData(mFloorTypeList,0);
            }else {
                for (int i = 0 ;i< mFloorTypeList.size();i++){
                    if (mFloorTypeList.get(i).getName().equals(tv_house_structure.getText().toString().trim())){
                        dialog.setData(mFloorTypeList,i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Attaches the search watcher to etPro and a logging watcher to etPropertyName. Call it once
     * per view; setDefaultSettings does so at its end.
     */
    private void setTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops the chosen property, so a name typed but never picked leaves
                // retureParams without property ids.
                landlordParams.setPro(null);
                landlordParams.setProperty(null);
                String key = s.toString();
                // Each keystroke gets a fresh stamp, which prepareProperties uses to discard
                // slower, older results.
                long actionTtimemillions = System.currentTimeMillis();
                actionMillions = actionTtimemillions;
                if (TextUtils.isEmpty(key)) {
                    if (propertyPopupWindow != null && propertyPopupWindow.isShowing()) {
                        propertyPopupWindow.dismiss();
                    }
                } else {
                    Logger.d("====================== 你的楼盘名称-1 = "+new Gson().toJson(landlordParams.getProperty()));
                    prepareProperties(key, actionTtimemillions);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etPro.addTextChangedListener(textWatcher);

        textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.d("楼盘名称change结束 " + s.toString());
            }
        };
        etPropertyName.addTextChangedListener(textWatcher1);
    }



    /**
     * Fills etPro and the detail address from the chosen property and stores it in landlordParams.
     */
    @Override
    public void onIemClick(int position, PropertiesModel.Property item) {
        // The watcher is detached while etPro is written, because otherwise it would clear the
        // property being set and start a new search.
        etPro.removeTextChangedListener(textWatcher);
        Logger.d("设置楼盘名称1:");
        etPro.setText(item.getName());
        etPropertyAddrDetail.setText(item.getDetailAddress());
        etPro.addTextChangedListener(textWatcher);
        landlordParams.setPro(null);
        landlordParams.setProperty(item);
        Logger.d("====================== 你的楼盘名称0 = "+new Gson().toJson(landlordParams.getProperty()));
        if (propertyPopupWindow != null && propertyPopupWindow.isShowing()) {
            propertyPopupWindow.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is attached to any other activity.
        mMain = (AddHouseActivity) context;

    }

    private AddHouseActivity mMain;

    /**
     * Posting thread delivery; only type 1 events set the manager user.
     */
    @Subscribe
    public void getUser(AddUserSelectEvent event) {
        User user = new User();
        user.setId(event.getUserVO().getId());
        user.setName(event.getUserVO().getUserName());
        if (event.getType() == 1) {
            managerUserOnSelectListener.selected(user);
        }
    }

    /**
     * Balances the registration done in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    //识别房产证---开始
    /**
     * 上传房产证件照
     */

    public void uploadIdImg(String imagePath) {
        // Uploads the chosen certificate photo under a fixed object name and passes the returned
        // URL to recognition. Progress and failures are not shown here.
        OssUtils.upLoadImage((BaseActivity) getActivity(), "energyPic", imagePath, new UpLoadImageListener() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onSucceess(String message) {
                getHouseInfo(message);
            }

            @Override
            public void onFailed() {

            }
        });
    }


    //识别房产证---结束
    /**
     * 识别已上传的房产证图片
     *
     * @param imgUrl 图片地址
     */
    private void getHouseInfo(String imgUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("imgUrl", imgUrl);
        // Posts the image URL as a JSON body and, on code 200, fills the address and certificate
        // number. Setting the address also runs the splitter watcher on building, unit and door.
        HttpUtils.post(getActivity(), HttpUrlInter.recognizeReCert(), new Gson().toJson(params), new HttpCallBack() {
            @Override
            public void OnFailed() {
                // 网络连接错误
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String body) {
                Logger.d("识别 = " + body);
                RecognizeReCertVO object = new Gson().fromJson(body, RecognizeReCertVO.class);
                if (!object.getCode().equals("200")) {
                    ToasterUtils.show(object.getMessage());

                    return;
                }

                // A successful answer without data leaves both fields as they were.
                if (object.getData() != null) {
                    //回填房本地址和产权证编号
                    etPropertyName.setText(TextUtils.isEmpty(object.getData().getRealestateAddress()) ? "" : object.getData().getRealestateAddress());
                    etCqbh.setText(!TextUtils.isEmpty(object.getData().getCertificateNumber()) ? object.getData().getCertificateNumber() : "");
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
     * Asks for camera and storage permissions, then offers album or camera and uploads the single
     * image picked for recognition.
     */
    private GridImageDeleteAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {

            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {

                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            //选择图片
                            CheckOutVideoAndImageDialog checkOutVideoAndImageDialog = new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {

                                @Override
                                public void confirm(String selectWay) {
                                    // The choice is compared with the album label 相册; any other
                                    // label opens the camera.
                                    if (selectWay.equals("相册")) {
                                        ImageSelectUtils.selectImages(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // The compressed path is used when the picker
                                                // compressed the image, and the real path otherwise.
                                                if (result.get(0).isCompressed()) {
                                                    uploadIdImg(result.get(0).getCompressPath());
                                                } else {
                                                    uploadIdImg(result.get(0).getRealPath());
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });

                                    } else {
                                        ImageSelectUtils.takeImage(getActivity(), null, new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                if (result.get(0).isCompressed()) {
                                                    uploadIdImg(result.get(0).getCompressPath());
                                                } else {
                                                    uploadIdImg(result.get(0).getRealPath());
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }
                                }

                            });
                            checkOutVideoAndImageDialog.show(getActivity().getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };

}
