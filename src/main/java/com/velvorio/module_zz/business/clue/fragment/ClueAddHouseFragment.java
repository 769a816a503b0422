/*
 * Collects and submits one house clue, either as a new record or as an edit of an existing one,
 * depending on whether a clue id was supplied. initView binds the views and calls getSettings;
 * initSetting then fills the store, group, property shortcuts, dictionaries, door number hint and
 * a default salesman. In edit mode, getClueDetail runs only after that, so that initClue can match
 * against clueSettings and overwrite those defaults. Every picker, shortcut button and event
 * handler writes into the shared clueHouseParams object. commitClue validates that object,
 * serializes it with Gson, posts it, finishes the host activity and broadcasts EventRefreshClue.
 */
package com.velvorio.module_zz.business.clue.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.LandlordStoreSaveListener;
import com.velvorio.module_all.activity.UserSearchActivity;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.LandlordPropertyAdapter;
import com.velvorio.module_all.dialog.AddPropertyDialog;
import com.velvorio.module_all.dialog.DoorNumberDialog;
import com.velvorio.module_all.dialog.HouseTyoeDescribeDialog;
import com.velvorio.module_all.dialog.LandlordStoreDialog;
import com.velvorio.module_all.dialog.PropertyFlavorDialog;
import com.velvorio.module_all.dialog.PropertyPopupWindow;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.dialog.WheelTabEntityDialog;
import com.velvorio.module_all.dialog.other.PropertyHouseTypeDialog;
import com.velvorio.module_all.event.AddPropertySucceessEvent;
import com.velvorio.module_all.event.AddUserSelectEvent;
import com.velvorio.module_zz.business.landlord.lord_Qr.QrAddActivity;
import com.velvorio.module_zz.model.ClueDetail;
import com.velvorio.module_zz.model.ClueHouseParams;
import com.velvorio.module_zz.model.ClueSettings;
import com.velvorio.module_zz.model.DoorNumbeiDialog;
import com.velvorio.module_zz.model.EventRefreshClue;
import com.velvorio.module_zz.model.Group;
import com.velvorio.module_zz.model.GroupListModel;
import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.module_zz.model.PropertiesModel;
import com.velvorio.module_zz.model.Store;
import com.velvorio.module_zz.model.StringModel;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.module_zz.model.User;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MoneyValueFilter;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the row click listener for the property search popup, so a tapped row arrives in
 * onIemClick.
 */
public class ClueAddHouseFragment extends BaseFragment implements View.OnClickListener, BaseReclerAdapter.OnItemClickListener<PropertiesModel.Property> {
    private TextView tvCodeRule;
    private TextView tvStoreName;
    private TextView tvGroupName;
    private TextView tvHouseType;
    private TextView tvFlavor;
    private ImageView ivRoomLess;
    private EditText etRoom;
    private ImageView ivRoomMore;
    private ImageView ivSaloonLess;
    private EditText etSaloon;
    private ImageView ivSaloonMore;
    private ImageView ivKitchenLess;
    private EditText etKitchen;
    private ImageView ivKitchenMore;
    private ImageView ivToiletLess;
    private EditText etToilet;
    private ImageView ivToiletMore;
    private TextView tvPro1;
    private TextView tvPro2;
    private TextView tvPro3;
    private LinearLayout llGroups;
    private TextView tvHouseLiangdian;
    private TextView tvLiangdian1;
    private TextView tvLiangdian2;
    private TextView tvLiangdian3;
    private TextView tvLiangdian4;
    private List<String> selectLiangdian;
    private List<String> allLiangdian;
    private List<TextView> liangdianViews;
    private LandlordStoreDialog landlordStoreDialog;
    private List<Store> storeList;
    private EditText etPro;
    private EditText etZuozhuang;
    private TextView tvZuozhuangA;
    private TextView tvZuozhuangB;
    private TextView tvZuozhuangC;
    private TextView tvZuozhuangD;
    private TextView tvZuozhuang1;
    private TextView tvZuozhuang2;
    private TextView tvZuozhuang3;
    private TextView tvZuozhuang4;
    /**
     * Eight building shortcuts: indices 0 to 3 are the lettered buttons and 4 to 7 are the
     * numbered ones, matching the positions onClick passes to setlectZuoZhuang.
     */
    private List<TextView> zuoZhuangButtons;
    private EditText etDanyuan;
    private TextView tvDanyuan1;
    private TextView tvDanyuan2;
    private TextView tvDanyuan3;
    private TextView tvDanyuan4;
    private List<TextView> danYuanButtons;
    private EditText etDoorNumber;
    /**
     * Up to three property shortcuts; initSetting fills them from the first entries of
     * clueSettings.proList, and button i stands for proList entry i.
     */
    private List<TextView> proButtons;
    private TextView tvSelect2111;
    private TextView tvSelect2211;
    private TextView tvSelect3212;
    /**
     * The three room layout presets, in the order 2-1-1-1, 2-2-1-1 and 3-2-1-2 (bedroom, living
     * room, kitchen, bathroom), which freshHouseLayout and selectHouseLayout index by position.
     */
    private List<TextView> houseLayoutButtons;
    private TextView tvHouseType1;
    private TextView tvHouseType2;
    private TextView tvHouseType3;
    private TextView tvHouseType4;
    private List<TextView> houseTypeButtons;
    private EditText etAllArea;
    private EditText etInnerArea;
    private TextView tvManager;
    private LinearLayout llManager;
    private TextView tvHelp;
    private LinearLayout llHelp;
    private TextView tvPartner;
    private LinearLayout llPartner;
    private ImageView ivBuildingSpaceMust;
    private ImageView ivInsideSpaseMust;
    private ImageView ivPartnerMust;
    private ImageView ivFlavorMust;
    private LinearLayout setTipLl;
    private TextView set_tip_top_tv;
    private TextView setTipTv;
    /**
     * Cache of every property returned by the server; null means prepareProperties must fetch it
     * first, and getProperties(String id) resets it to null to force a reload.
     */
    private List<PropertiesModel.Property> allProperties;
    private List<PropertiesModel.Property> showProperties;
    private LandlordPropertyAdapter propertyAdapter;
    private int popWidth;
    private PropertyPopupWindow propertyPopupWindow;
    private String keywords;
    /**
     * Timestamp of the most recent keystroke in etPro; prepareProperties compares its own stamp
     * against this and stops when a newer keystroke has replaced it.
     */
    private long actionMillions = 0;
    private RoundTextView setTipTopBtn;
    /**
     * The wheel position plus one is what gets stored in clueHouseParams.surnameType, so the order
     * of these entries is part of the data sent to the server.
     */
    List<TabEntity> userHonorificEntities = Arrays.asList(
            new TabEntity("\u5148\u751f\u3010\u5e74\u8f7b\u7537\u6027\u3011"),
            new TabEntity("\u5c0f\u59d0\u3010\u5e74\u8f7b\u5973\u6027\u3011"),
            new TabEntity("\u5927\u54e5\u301030-50\u5c81\u3011"),
            new TabEntity("\u5973\u58eb\u301030-50\u5c81\u3011"),
            new TabEntity("\u53d4\u53d4\u301050-70\u5c81\u3011"),
            new TabEntity("\u963f\u59e8\u301050-70\u5c81\u3011"),
            new TabEntity("\u7237\u7237\u301070\u5c81\u4ee5\u4e0a\u3011"),
            new TabEntity("\u5976\u5976\u301070\u5c81\u4ee5\u4e0a\u3011")
    );
    private WheelTabEntityDialog userHonorificPopupWindow;

    private TextView tvUserHonorific;
    private TextView tvPaymentMethod;
    private View viewTip;
    /**
     * The second argument of each entry is the value stored in clueHouseParams.paymentMethod, and
     * the llPaymentMethod case looks entries up by it, so it must stay unique.
     */
    List<TabEntity> paymentMethodEntities = Arrays.asList(
            new TabEntity("\u5168\u989d\u652f\u4ed8", "0"),
            new TabEntity("\u6708\u4ed8", "1"),
            new TabEntity("2\u6708\u4ed8", "2"),
            new TabEntity("\u5b63\u5ea6", "3"),
            new TabEntity("4\u6708\u4ed8", "4"),
            new TabEntity("5\u6708\u4ed8", "5"),
            new TabEntity("\u534a\u5e74\u4ed8", "6"),
            new TabEntity("\u5e74\u4ed8", "12"),
            new TabEntity("2\u5e74\u4ed8", "24"),
            new TabEntity("3\u5e74\u4ed8", "36"),
            new TabEntity("4\u5e74\u4ed8", "48")
    );
    private WheelTabEntityDialog paymentMethodPopupWindow;
    /**
     * Null until the settings request returns; showDoorNumberDescribe, the door number focus check
     * and getGroupData each return early while it is still null.
     */
    ClueSettings clueSettings;
    /**
     * The one request object shared by every picker and listener; commitClue fills the remaining
     * text fields into it and sends it as JSON.
     */
    ClueHouseParams clueHouseParams = new ClueHouseParams();
    private LinearLayout hsPro;
    /**
     * A non-empty value switches the fragment into edit mode, as tested by isEdit.
     */
    String cluesId;
    private EditText etIdNum;
    private ImageView huxXX;
    private EditText et_joe_price;
    boolean isDisable;
    ClueDetail clueDetail;
    /**
     * Written by getQrCode after any successful request, but reused from the cache only when type
     * 1 is requested.
     */
    private String landlordCode = "";//房源码地址
    private EditText etPhone;
    private EditText etSurName;

    /**
     * Stores the two values both in the fields and in the arguments; when arguments exist,
     * initView takes the values from them.
     */
    public static ClueAddHouseFragment newInstance(String cluesId, boolean isDisable) {
        ClueAddHouseFragment fragment = new ClueAddHouseFragment(cluesId, isDisable);
        // Kept in the arguments too, from which a fragment that the system recreates reads them
        // back in initView.
        Bundle args = new Bundle();
        args.putString("cluesId", cluesId);
        args.putBoolean("isDisable", isDisable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs when an AddPropertySucceessEvent arrives on EventBus with the message "wuyeAdd"; the
     * property list is reloaded and the property with the event's id is selected as if it had been
     * tapped.
     */
    @Subscribe
    public void getWuyeAdd(AddPropertySucceessEvent event) {//添加物业成功
        if (event.getMsg().equals("wuyeAdd")) {
            getProperties(event.getId());
        }
    }

    /**
     * Sets the fields directly; initView then replaces them with the argument copies whenever
     * arguments are present.
     */
    public ClueAddHouseFragment(String cluesId, boolean isDisable) {
        this.cluesId = cluesId;
        this.isDisable = isDisable;
    }

    /**
     * The system recreates the fragment through this constructor after a rotation or process
     * restore; initView then reads cluesId and isDisable from the arguments.
     */
    public ClueAddHouseFragment() {
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            cluesId = getArguments().getString("cluesId");
            isDisable = getArguments().getBoolean("isDisable");
        }
        // Starts with an empty list; prepareProperties replaces the data with the filtered matches
        // on each search.
        propertyAdapter = new LandlordPropertyAdapter(new ArrayList<PropertiesModel.Property>(), proConText, R.layout.adapter_property_address);
        propertyAdapter.setOnItemClickListener(this);
        tvCodeRule = findViewById(R.id.tv_code_rule);
        tvStoreName = findViewById(R.id.tv_store_name);
        tvGroupName = findViewById(R.id.tv_group_name);
        tvHouseType = findViewById(R.id.tv_house_type);
        tvFlavor = findViewById(R.id.tv_flavor);
        ivRoomLess = findViewById(R.id.iv_room_less);
        etRoom = findViewById(R.id.et_room);
        // Attached from the start, so any later bedroom change, whether typed or set in code,
        // reapplies the default counts unless the watcher is first detached.
        etRoom.addTextChangedListener(roomWather);
        hsPro = findViewById(R.id.hs_pro);
        ivRoomMore = findViewById(R.id.iv_room_more);
        ivSaloonLess = findViewById(R.id.iv_saloon_less);
        etSaloon = findViewById(R.id.et_saloon);
        ivSaloonMore = findViewById(R.id.iv_saloon_more);
        ivKitchenLess = findViewById(R.id.iv_kitchen_less);
        etKitchen = findViewById(R.id.et_kitchen);
        ivKitchenMore = findViewById(R.id.iv_kitchen_more);
        ivToiletLess = findViewById(R.id.iv_toilet_less);
        etToilet = findViewById(R.id.et_toilet);
        et_joe_price = findViewById(R.id.et_joe_price);
        ivToiletMore = findViewById(R.id.iv_toilet_more);
        tvPro1 = findViewById(R.id.tv_pro_1);
        tvPro2 = findViewById(R.id.tv_pro_2);
        etIdNum = findViewById(R.id.etIdNum);
        huxXX = findViewById(R.id.huxXX);
        tvPro3 = findViewById(R.id.tv_pro_3);
        etPro = findViewById(R.id.et_pro);
        llGroups = findViewById(R.id.ll_groups);
        tvHouseLiangdian = findViewById(R.id.tv_house_liangdian);
        tvLiangdian1 = findViewById(R.id.tv_liangdian_1);
        tvLiangdian2 = findViewById(R.id.tv_liangdian_2);
        tvLiangdian3 = findViewById(R.id.tv_liangdian_3);
        tvLiangdian4 = findViewById(R.id.tv_liangdian_4);
        // Leaves without saving by finishing the host activity; nothing is sent and no refresh
        // event is posted.
        findViewById(R.id.rt_cancel).setOnClickListener((View v) -> {
            //不保存，直接退出
            getActivity().finish();
        });
        selectLiangdian = new ArrayList<>();
        liangdianViews = new ArrayList<>();
        liangdianViews.add(tvLiangdian1);
        liangdianViews.add(tvLiangdian2);
        liangdianViews.add(tvLiangdian3);
        liangdianViews.add(tvLiangdian4);

        allLiangdian = new ArrayList<>();
        allLiangdian.add("\u4e34\u5730\u94c1");
        allLiangdian.add("\u5c0f\u533a\u623f");
        allLiangdian.add("\u4e34\u5546\u5708");
        allLiangdian.add("5\u5e74\u5185\u65b0\u623f");
        etDoorNumber = findViewById(R.id.et_door_number);
        // The door number is validated when the field loses focus, not while the user is typing.
        etDoorNumber.setOnFocusChangeListener(onFocusChangeListener);

        proButtons = new ArrayList<>();
        proButtons.add(tvPro1);
        proButtons.add(tvPro2);
        proButtons.add(tvPro3);

        etZuozhuang = findViewById(R.id.et_zuozhuang);
        tvZuozhuangA = findViewById(R.id.tv_zuozhuang_A);
        tvZuozhuangB = findViewById(R.id.tv_zuozhuang_B);
        tvZuozhuangC = findViewById(R.id.tv_zuozhuang_C);
        tvZuozhuangD = findViewById(R.id.tv_zuozhuang_D);

        tvZuozhuang1 = findViewById(R.id.tv_zuozhuang_1);
        tvZuozhuang2 = findViewById(R.id.tv_zuozhuang_2);
        tvZuozhuang3 = findViewById(R.id.tv_zuozhuang_3);
        tvZuozhuang4 = findViewById(R.id.tv_zuozhuang_4);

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

        danYuanButtons = new ArrayList<>();
        danYuanButtons.add(tvDanyuan1);
        danYuanButtons.add(tvDanyuan2);
        danYuanButtons.add(tvDanyuan3);
        danYuanButtons.add(tvDanyuan4);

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
        houseTypeButtons = new ArrayList<>();
        houseTypeButtons.add(tvHouseType1);
        houseTypeButtons.add(tvHouseType2);
        houseTypeButtons.add(tvHouseType3);
        houseTypeButtons.add(tvHouseType4);
        etAllArea = findViewById(R.id.et_all_area);
        etInnerArea = findViewById(R.id.et_inner_area);
        etPhone = findViewById(R.id.etPhone);
        etSurName = findViewById(R.id.etSurName);
        // Both area fields go through MoneyValueFilter and are capped at 9 characters.
        etAllArea.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(9)});
        etInnerArea.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(9)});
        tvManager = findViewById(R.id.tv_manager);
        tvHelp = findViewById(R.id.tv_help);
        tvPartner = findViewById(R.id.tv_partner);
        llHelp = findViewById(R.id.ll_help);
        llManager = findViewById(R.id.ll_manager);
        llPartner = findViewById(R.id.ll_partner);
        ivBuildingSpaceMust = findViewById(R.id.iv_building_space_must);
        ivInsideSpaseMust = findViewById(R.id.iv_inside_spase_must);
        ivPartnerMust = findViewById(R.id.iv_partner_must);
        ivFlavorMust = findViewById(R.id.iv_flavor_must);

        setTipLl = findViewById(R.id.set_tip_ll);
        setTipTopBtn = findViewById(R.id.set_tip_top_btn);
        set_tip_top_tv = findViewById(R.id.set_tip_top_tv);
        setTipTv = findViewById(R.id.set_tip_tv);
        tvUserHonorific = findViewById(R.id.tvUserHonorific);
        tvPaymentMethod = findViewById(R.id.tvPaymentMethod);
        viewTip = findViewById(R.id.view_tip);


        PreferencesUtils.getString(proConText, "set_tip_add_hz");
        llManager.setOnClickListener(this);
        ivKitchenLess.setOnClickListener(this);
        ivRoomLess.setOnClickListener(this);
        ivSaloonLess.setOnClickListener(this);
        ivToiletLess.setOnClickListener(this);
        ivRoomMore.setOnClickListener(this);
        ivSaloonMore.setOnClickListener(this);
        ivKitchenMore.setOnClickListener(this);
        ivToiletMore.setOnClickListener(this);
        findViewById(R.id.ll_flavors).setOnClickListener(this);
        // The groups row and the stores row open the same combined store and group dialog in
        // onClick.
        findViewById(R.id.ll_groups).setOnClickListener(this);
        findViewById(R.id.ll_stores).setOnClickListener(this);
        findViewById(R.id.ll_house_types).setOnClickListener(this);

        findViewById(R.id.iv_house_type_describe).setOnClickListener(this);
        findViewById(R.id.iv_door_number_describe).setOnClickListener(this);

        findViewById(R.id.iv_add_property).setOnClickListener(this);
        findViewById(R.id.rt_confirm).setOnClickListener(this);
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
        tvHouseLiangdian.setOnClickListener(this);
        tvLiangdian1.setOnClickListener(this);
        tvLiangdian2.setOnClickListener(this);
        tvLiangdian3.setOnClickListener(this);
        tvLiangdian4.setOnClickListener(this);
        findViewById(R.id.llUserHonorific).setOnClickListener(this);
        findViewById(R.id.llPaymentMethod).setOnClickListener(this);
        // Registration is guarded, because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Issued last because its callback writes into the views bound above.
        getSettings();
    }

    /**
     * Called only from the getSettings callback in edit mode, so clueSettings is already set when
     * initClue runs and matches the saved property against proList.
     */
    private void getClueDetail() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cluesId", cluesId);
        HttpUtils.post(proConText, HttpUrl.cluesDetail(), httpParams, new ResultCallback<ClueDetail>(proConText) {
            @Override
            public void onResult(ClueDetail model) {
                clueDetail = model;
                initClue();
            }
        });
    }

    /**
     * In disable mode, a view is locked only when value is true, meaning the saved clue already
     * has that field; any other view stays editable. For example, with isDisable true, a value of
     * false gives enabled = true and a value of true gives false. Outside disable mode, every view
     * stays enabled. Text views, including EditTexts, are greyed whenever isDisable is set,
     * whatever the value.
     */
    void disableViewIfNeed(View view, boolean value) {

        view.setEnabled(!isDisable || !value);

        if (isDisable) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(0xff8a9997);
            }
        }

    }

    /**
     * Treats a null or empty string as "no saved value", which keeps the view editable.
     */
    void disableViewIfNeed(View view, String value) {
        disableViewIfNeed(view, !TextUtils.isEmpty(value));
    }

    /**
     * Fills every field from clueDetail and copies the ids into clueHouseParams, replacing the
     * defaults that initSetting applied.
     */
    private void initClue() {
        // Concatenating with "" turns the numeric fields into text for setText. The bedroom watcher
        // is detached so that its defaults do not replace the saved bathroom count.
        etToilet.setText("" + clueDetail.bathroom);
        etRoom.removeTextChangedListener(roomWather);
        etRoom.setText("" + clueDetail.bedroom);
        etRoom.addTextChangedListener(roomWather);
        etZuozhuang.setText(clueDetail.building);
        etAllArea.setText(clueDetail.buildingSpace);
        clueHouseParams.channelDicId = clueDetail.channelDicId;
        tvFlavor.setText(clueDetail.channelDicStr);
        clueHouseParams.cliesType = clueDetail.cliesType;
        etDoorNumber.setText(clueDetail.doorNumber);
        clueHouseParams.groupId = clueDetail.groupId;
        tvGroupName.setText(clueDetail.groupName);
        clueHouseParams.storeId = clueDetail.storeId;
        tvStoreName.setText(clueDetail.storeName);
        clueHouseParams.housingTypeId = clueDetail.housingTypeId;
        LandlordSettings.ChildDic childDic = new LandlordSettings.ChildDic();
        childDic.setId(clueDetail.housingTypeId);
        childDic.setName(clueDetail.housingTypeStr);
        // Routes the saved house type through typeListener with a synthetic entry, so the label,
        // the stored id and the button highlight all update exactly as for a user's pick.
        typeListener.selected(childDic);
        etInnerArea.setText("" + clueDetail.insideSpace);
        et_joe_price.setText("" + clueDetail.joePrice);

        etKitchen.setText("" + clueDetail.kitchen);
        etSaloon.setText("" + clueDetail.livingroom);
        clueHouseParams.paymentMethod = clueDetail.paymentMethod;
        tvPaymentMethod.setText(clueDetail.paymentMethodStr);
        etPhone.setText("" + clueDetail.phone);

        // When the saved property is one of the shortcut entries, selectPro highlights it and
        // fills the ids; otherwise the raw ids are copied and the name is set with the search
        // watcher detached, so that no search popup opens.
        boolean find = false;
        for (int i = 0; clueSettings.proList != null && i < clueSettings.proList.size(); i++) {
            if (clueSettings.proList.get(i).getProId().equals(clueDetail.propertyAdrr)) {
                selectPro(i);
                find = true;
                break;
            }
        }
        if (!find) {
            clueHouseParams.cityId = clueDetail.cityId;
            clueHouseParams.houseArea = clueDetail.houseArea;
            clueHouseParams.propertyAdrr = clueDetail.propertyAdrr;
            clueHouseParams.tradeAreaId = clueDetail.tradeAreaId;
            etPro.removeTextChangedListener(textWatcher);
            etPro.setText(clueDetail.propertyAdrrName);
            etPro.addTextChangedListener(textWatcher);
        }
        clueHouseParams.storeId = clueDetail.storeId;
        etSurName.setText(clueDetail.surname);
        etIdNum.setText(clueDetail.housingCard);
        clueHouseParams.surnameType = clueDetail.surnameType;
        tvUserHonorific.setText(clueDetail.surnameTypeStr);
        etDanyuan.setText(clueDetail.unitName);
        clueHouseParams.salesmanId = clueDetail.salesmanId;
        tvManager.setText(clueDetail.salesmanStr);

        // Puts the id into the request so the update endpoint knows which clue to change.
        clueHouseParams.cluesId = cluesId;

        // Must run after the fields are filled, because it decides what to lock from clueDetail.
        disableAllIfNeed();
    }

    /**
     * Locks individual fields that the saved clue already has a value for. The shortcut button
     * groups, the room counters and the layout presets are instead locked as a whole whenever
     * isDisable is set, regardless of any value.
     */
    private void disableAllIfNeed() {
        disableViewIfNeed(tvStoreName, clueDetail.storeId);
        disableViewIfNeed(findViewById(R.id.ll_stores), clueDetail.storeId);
        disableViewIfNeed(tvGroupName, clueDetail.groupId);
        disableViewIfNeed(findViewById(R.id.ll_groups), clueDetail.groupId);

        disableViewIfNeed(etPro, clueDetail.propertyAdrr);
        for (TextView tv : proButtons) {
            tv.setEnabled(!isDisable);
        }

        disableViewIfNeed(etZuozhuang, clueDetail.building);

        for (TextView tv : zuoZhuangButtons) {
            tv.setEnabled(!isDisable);
        }

        disableViewIfNeed(etDanyuan, clueDetail.unitName);
        for (TextView tv : danYuanButtons) {
            tv.setEnabled(!isDisable);
        }

        disableViewIfNeed(etDoorNumber, clueDetail.doorNumber);

        ivRoomLess.setEnabled(!isDisable);
        etRoom.setEnabled(!isDisable);
        ivRoomMore.setEnabled(!isDisable);
        ivSaloonLess.setEnabled(!isDisable);
        etSaloon.setEnabled(!isDisable);
        ivSaloonMore.setEnabled(!isDisable);
        ivKitchenLess.setEnabled(!isDisable);
        etKitchen.setEnabled(!isDisable);
        ivKitchenMore.setEnabled(!isDisable);
        ivToiletLess.setEnabled(!isDisable);
        etToilet.setEnabled(!isDisable);
        ivToiletMore.setEnabled(!isDisable);
        tvSelect2111.setEnabled(!isDisable);
        tvSelect2211.setEnabled(!isDisable);
        tvSelect3212.setEnabled(!isDisable);

        disableViewIfNeed(tvHouseType, clueDetail.housingTypeId);
        for (TextView tv : houseTypeButtons) {
            tv.setEnabled(!isDisable);
        }

        // An area counts as present only when it parses to a non-zero number. Null or non-numeric
        // text throws and falls back to 0, and "0" also counts as absent. For example, "85.5"
        // locks the field in disable mode, while "" leaves it editable.
        double area;
        try {
            area = Double.parseDouble(clueDetail.buildingSpace);
        } catch (Exception e) {
            area = 0;
        }
        disableViewIfNeed(etAllArea, area != 0);

        double innerArea;
        try {
            innerArea = Double.parseDouble(clueDetail.insideSpace);
        } catch (Exception e) {
            innerArea = 0;
        }


        disableViewIfNeed(etInnerArea, innerArea != 0);

        disableViewIfNeed(etSurName, clueDetail.surname);
        disableViewIfNeed(etIdNum, clueDetail.housingCard);

        disableViewIfNeed(tvUserHonorific, clueDetail.surnameType);
        disableViewIfNeed(findViewById(R.id.llUserHonorific), clueDetail.surnameType);
        disableViewIfNeed(et_joe_price, clueDetail.joePrice);
        disableViewIfNeed(etPhone, clueDetail.phone);

        disableViewIfNeed(findViewById(R.id.llPaymentMethod), clueDetail.paymentMethod);
        disableViewIfNeed(tvPaymentMethod, clueDetail.paymentMethod);

        disableViewIfNeed(llManager, clueDetail.salesmanId);
        disableViewIfNeed(tvManager, clueDetail.salesmanId);

        disableViewIfNeed(findViewById(R.id.ll_flavors), clueDetail.channelDicStr);
        disableViewIfNeed(tvFlavor, clueDetail.channelDicStr);
    }

    /**
     * Requests the full property list with no keyword, caches it in allProperties, then reruns
     * prepareProperties with the original keyword and timestamp, so the staleness check still
     * applies. An empty or missing list leaves the cache null and does not call prepareProperties,
     * so there is no loop; the next keystroke simply requests again.
     */
    public void getProperties(String keyWords, long actionTimemillions) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrl.getAllProperty(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                PropertiesModel propertiesModel = GsonUtils.parseFromJson(result, PropertiesModel.class);
                if (propertiesModel == null) {
                    ToasterUtils.show("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
                } else {
                    // The server code is compared as the string "200"; any other code shows the
                    // server's message instead.
                    if ("200".equals(propertiesModel.getCode())) {
                        if (propertiesModel.getData() != null && propertiesModel.getData().size() != 0) {
                            allProperties = propertiesModel.getData();
                            prepareProperties(keyWords, actionTimemillions);
                        }
                    } else {
                        ToasterUtils.show(propertiesModel.getMessage());
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog("\u8bf7\u7a0d\u5019");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Clears the cache so that a freshly added property is included. After loading, the first
     * property whose id matches is handed to onIemClick; the position argument is not used there.
     * If none matches, nothing is selected.
     */
    public void getProperties(String id) {
        allProperties = null;
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrl.getAllProperty(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                PropertiesModel propertiesModel = GsonUtils.parseFromJson(result, PropertiesModel.class);
                if (propertiesModel == null) {
                    ToasterUtils.show("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
                } else {
                    if ("200".equals(propertiesModel.getCode())) {
                        if (propertiesModel.getData() != null && propertiesModel.getData().size() != 0) {
                            allProperties = propertiesModel.getData();
                            for (PropertiesModel.Property property : allProperties) {
                                if (property.getId().equals(id)) {
                                    onIemClick(0, property);
                                    break;
                                }
                            }
                        }
                    } else {
                        ToasterUtils.show(propertiesModel.getMessage());
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog("\u8bf7\u7a0d\u5019");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Filters the cached properties by a case-sensitive substring match on the name. An empty name
     * yields an empty list and dismisses the popup. The staleness check comes after filtering but
     * before any view work. For example, if "A" is typed at t1 and "AB" at t2, a late call for t1
     * sees t1 ≠ actionMillions and returns without touching the popup.
     */
    public void prepareProperties(String name, long actionTimemillions) {
        if (allProperties == null) {
            getProperties(name, actionTimemillions);
        } else {
            showProperties = new ArrayList<>();
            if (!TextUtils.isEmpty(name)) {
                for (PropertiesModel.Property property : allProperties) {
                    if (property.getName().contains(name)) {
                        showProperties.add(property);
                    }
                }
            }
            if (actionTimemillions != this.actionMillions) {
                return;
            }
            propertyAdapter.setData(showProperties);
            // The width is read on every call, but it only takes effect when the popup is first
            // constructed below.
            popWidth = etPro.getWidth();

            if (showProperties.size() > 0) {
                if (propertyPopupWindow == null) {
                    propertyPopupWindow = new PropertyPopupWindow(getActivity(), propertyAdapter, popWidth);
                }
                if (!propertyPopupWindow.isShowing()) {
                    propertyPopupWindow.showAsDropDown(etPro);
                }
            } else {
                if (propertyPopupWindow != null && propertyPopupWindow.isShowing()) {
                    propertyPopupWindow.dismiss();
                }
            }
        }
    }

    boolean isEdit() {
        return !TextUtils.isEmpty(cluesId);
    }

    /**
     * The endpoint depends on the mode. The detail request is chained inside the callback, so that
     * initClue runs after initSetting and can overwrite its defaults, such as the salesman taken
     * from preferences.
     */
    public void getSettings() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, isEdit() ? HttpUrl.cluesTableBeforeData() : HttpUrl.addCluesTableBefore(), httpParams, new ResultCallback<ClueSettings>(proConText) {
            @Override
            public void onResult(ClueSettings model) {
                initSetting(model);

                if (isEdit()) {
                    getClueDetail();
                }

            }
        });
    }

    /**
     * Applies the settings. Only the first three proList entries get shortcut buttons, and click
     * listeners are attached only to the visible ones. For example, a proList of size 2 shows
     * buttons 0 and 1 and hides button 2. An empty or null proList also hides the whole shortcut
     * row.
     */
    private void initSetting(ClueSettings clueSettings) {
        this.clueSettings = clueSettings;
        storeList = clueSettings.store;
        if (clueSettings.proList == null || clueSettings.proList.size() == 0) {
            hsPro.setVisibility(View.GONE);
            for (int i = 0; i < proButtons.size(); i++) {
                proButtons.get(i).setVisibility(View.GONE);
            }
        } else {
            hsPro.setVisibility(View.VISIBLE);
            for (int i = 0; i < proButtons.size(); i++) {
                if (i < clueSettings.proList.size()) {
                    proButtons.get(i).setVisibility(View.VISIBLE);
                    proButtons.get(i).setText(clueSettings.proList.get(i).getProName());
                    proButtons.get(i).setOnClickListener(this);
                } else {
                    proButtons.get(i).setVisibility(View.GONE);
                }


            }

        }

        // The store's display name is looked up by id in the store list; if no entry matches, the
        // label is left as it was.
        clueHouseParams.storeId = clueSettings.storeId;
        clueHouseParams.groupId = clueSettings.groupId;
        tvGroupName.setText(clueSettings.groupName);
        for (Store store : clueSettings.store) {
            if (store.getId().equals(clueSettings.storeId)) {
                tvStoreName.setText(store.getName());
                break;
            }
        }
        // A dictionary that is missing or has an empty list leaves typeList or flavorList
        // unchanged, and the pickers then show their "nothing to choose" toasts.
        for (LandlordSettings.Dic dic : clueSettings.dicList) {
            if ("house_type".equals(dic.getName())) {
                if (dic.getDicList() != null && dic.getDicList().size() > 0) {
                    typeList = dic.getDicList();
                }
            }
            if ("source_of_channel".equals(dic.getName())) {
                if (dic.getDicList() != null && dic.getDicList().size() > 0) {
                    flavorList = dic.getDicList();
                }
            }
        }
        // Unused house type buttons are set to INVISIBLE rather than GONE, and get no click
        // listener, so selectHouseType is only ever called with an index inside typeList.
        for (int i = 0; i < houseTypeButtons.size(); i++) {
            if (typeList != null && i < typeList.size()) {
                houseTypeButtons.get(i).setText(typeList.get(i).getName());
                houseTypeButtons.get(i).setVisibility(View.VISIBLE);
                houseTypeButtons.get(i).setOnClickListener(this);
            } else {
                houseTypeButtons.get(i).setVisibility(View.INVISIBLE);
            }
        }

        // The same numInstall value also drives PatternUtils.isDoorNumber in the focus check and
        // the DoorNumberDialog explanation; values 1, 2 and 3 each get their own hint, and any
        // other value gets a generic one.
        int installType = clueSettings.numInstall;
        if (installType == 1) {//门牌号安装方式（1 8字分割横杠样式 2 8字分割无横杠样式 3 自由编辑 ）
            etDoorNumber.setHint("\u56db\u4f4d\u6570\u5b57\u52a0\u6a2a\u6760\u6a21\u5f0f\uff0c\u4f8b\u5982\uff1a01-02");
        } else if (installType == 2) {
            etDoorNumber.setHint("\u56db\u4f4d\u7eaf\u6570\u5b57\u6a21\u5f0f\uff0c\u4f8b\u5982\uff1a0102");
        } else if (installType == 3) {
            etDoorNumber.setHint("\u4efb\u610f\u7eaf\u6570\u5b57\u6216\u5b57\u6bcd");
        } else {
            etDoorNumber.setHint("\u8bf7\u8f93\u5165\u95e8\u724c\u53f7");
        }
        // The property search watcher is installed only here, so searching starts once the
        // settings have arrived; initClue and selectPro rely on textWatcher being set when they
        // detach and reattach it.
        setTextWatcher();

        // The logged-in user from preferences becomes the default salesman; in edit mode, initClue
        // later replaces it with the saved one.
        User user = new User();
        user.setId(PreferencesUtils.getString(proConText, "userId"));
        user.setName(PreferencesUtils.getString(proConText, "userName"));
        managerUserOnSelectListener.selected(user);
    }

    /**
     * Loads the groups of one store into landlordStoreDialog, which onClick sets before handing
     * storeSaveListener to it. A failed request or an unparseable body passes null instead.
     */
    public void getGroups(String storeId) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("storeId", storeId);
        HttpUtils.get(proConText, HttpUrl.getGroupList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                landlordStoreDialog.setGroupData(null);
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                GroupListModel groupListModel = GsonUtils.parseFromJson(result, GroupListModel.class);
                if (groupListModel == null) {
                    landlordStoreDialog.setGroupData(null);

                } else {

                    landlordStoreDialog.setGroupData(groupListModel.getData());
                }
            }

            @Override
            public void Before() {
                llGroups.setVisibility(View.VISIBLE);
                showProgressDialog("\u8bf7\u7a0d\u5019");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    private List<LandlordSettings.ChildDic> typeList;
    /**
     * Stores the chosen id, shows its name and recolours each house type button whose typeList
     * entry has that id. Buttons beyond typeList are left alone. For example, choosing the id of
     * typeList[1] highlights button 1 and resets buttons 0, 2 and 3 when the list has four
     * entries.
     */
    WheelSelectOneDialog.OnSelectListener<LandlordSettings.ChildDic> typeListener = (LandlordSettings.ChildDic t) -> {

        clueHouseParams.housingTypeId = t.getId();
        tvHouseType.setText(t.getName());
        Logger.d("\u88c5\u4fee\u7c7b\u578b====" + t.getName());
        for (int i = 0; i < houseTypeButtons.size(); i++) {
            // Buttons beyond the end of typeList, or all of them when there is no house type
            // dictionary, are left unchanged.
            if (typeList != null && i < typeList.size()) {
                if (typeList.get(i).getId().equals(clueHouseParams.housingTypeId)) {
                    houseTypeButtons.get(i).setBackgroundResource(R.drawable.fill_geen_button_3dp);
                    houseTypeButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
                } else {
                    houseTypeButtons.get(i).setBackgroundResource(R.drawable.empty_dee0e0_3dp);
                    houseTypeButtons.get(i).setTextColor(Color.parseColor("#526663"));
                }
            }

        }

    };
    private List<LandlordSettings.ChildDic> flavorList;
    /**
     * Stores the chosen channel id in clueHouseParams and shows its name.
     */
    WheelSelectOneDialog.OnSelectListener<LandlordSettings.ChildDic> flavorListener = new WheelSelectOneDialog.OnSelectListener<LandlordSettings.ChildDic>() {
        @Override
        public void selected(LandlordSettings.ChildDic t) {
            clueHouseParams.channelDicId = t.getId();
            tvFlavor.setText(t.getName());

        }
    };
    WheelSelectOneDialog.OnSelectListener<Group> groupOnSelectListener = new WheelSelectOneDialog.OnSelectListener<Group>() {
        @Override
        public void selected(Group group) {
            clueHouseParams.groupId = group.getId();
            tvGroupName.setText(group.getName());
        }
    };
    /**
     * The single path for setting the salesman; both the preference default in initSetting and the
     * AddUserSelectEvent in getUser go through it.
     */
    WheelSelectOneDialog.OnSelectListener<User> managerUserOnSelectListener = new WheelSelectOneDialog.OnSelectListener<User>() {
        @Override
        public void selected(User user) {
            clueHouseParams.salesmanId = user.getId();
            tvManager.setText(user.getName());
        }
    };

    /**
     * The wheel starts at the index of the currently stored house type id, or at 0 when none is
     * stored or none matches. The data and that index are given to the dialog after it is shown.
     */
    public void showHouseTypes() {
        if (typeList == null || typeList.size() == 0) {
            ToasterUtils.show("\u65e0\u53ef\u9009\u62e9\u7684\u88c5\u4fee\u7c7b\u578b");
            return;
        }
        PropertyHouseTypeDialog propertyHouseTypeDialog = new PropertyHouseTypeDialog(typeListener, "\u8bf7\u9009\u62e9\u88c5\u4fee\u7c7b\u578b");
        propertyHouseTypeDialog.show(getFragmentManager(), "PropertyHouseTypeDialog");
        int defaultSelect = 0;
        if (!TextUtils.isEmpty(clueHouseParams.housingTypeId)) {
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).getId().equals(clueHouseParams.housingTypeId)) {
                    defaultSelect = i;
                    break;
                }
            }
        }

        propertyHouseTypeDialog.setData(typeList, defaultSelect);
    }

    /**
     * When the field still shows only its hint, the wheel starts at 0; otherwise it starts at the
     * entry whose name equals the trimmed label text.
     */
    public void showFlavors() {
        if (flavorList == null || flavorList.size() == 0) {
            ToasterUtils.show("\u6682\u65e0\u53ef\u9009\u7684\u6e20\u9053\u6765\u6e90");
            return;
        }
        PropertyFlavorDialog flavorDialog = new PropertyFlavorDialog(flavorListener, "\u8bf7\u9009\u62e9\u6e20\u9053\u6765\u6e90");
        flavorDialog.show(getFragmentManager(), "PropertyHouseTypeDialog");
        String flavor = tvFlavor.getText().toString();
        if (tvFlavor.getHint().equals("\u8bf7\u9009\u62e9\u6e20\u9053\u6765\u6e90") && tvFlavor.getText().toString().equals("")) {
            flavorDialog.setData(flavorList, 0);
        } else {
            for (int i = 0; i < flavorList.size(); i++) {
                if (flavorList.get(i).getName().equals(tvFlavor.getText().toString().trim())) {
                    flavorDialog.setData(flavorList, i);
                    break;
                }
            }
        }


    }

    /**
     * Each counter does nothing on an empty field and clamps at its bounds: living room, kitchen
     * and bathroom run from 0 to 9, and the bedroom count from 1 to 9.
     */
    public void saloonLess() {
        String time = etSaloon.getText().toString();
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int temp = Integer.valueOf(time);
        if (temp != 0) {
            temp = temp - 1;
        }
        etSaloon.setText(String.valueOf(temp));
    }

    public void saloonMore() {
        String time = etSaloon.getText().toString();
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int temp = Integer.valueOf(time);
        if (temp != 9) {
            temp = temp + 1;
        }
        etSaloon.setText(String.valueOf(temp));
    }

    public void roomLess() {
        String time = etRoom.getText().toString();
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int temp = Integer.valueOf(time);
        if (temp != 1) {
            temp = temp - 1;
        }
        etRoom.setText(String.valueOf(temp));
    }

    /**
     * Because roomWather is attached, reaching 2, 3 or 4 bedrooms also resets the other counts.
     * For example, 1 → 2 sets living room, kitchen and bathroom to 1, 1, 1, after which
     * selectHouseLayout highlights the 2-1-1-1 preset.
     */
    public void roomMore() {
        String time = etRoom.getText().toString();
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int temp = Integer.valueOf(time);
        if (temp != 9) {
            temp = temp + 1;
        }
        etRoom.setText(String.valueOf(temp));
    }

    public void kitchenLess() {
        String time = etKitchen.getText().toString();
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int temp = Integer.valueOf(time);
        if (temp != 0) {
            temp = temp - 1;
        }
        etKitchen.setText(String.valueOf(temp));
    }

    public void kitchenMore() {
        String time = etKitchen.getText().toString();
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int temp = Integer.valueOf(time);
        if (temp != 9) {
            temp = temp + 1;
        }
        etKitchen.setText(String.valueOf(temp));
    }

    public void toiletLess() {
        String time = etToilet.getText().toString();
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int temp = Integer.valueOf(time);
        if (temp != 0) {
            temp = temp - 1;
        }
        etToilet.setText(String.valueOf(temp));
    }

    public void toiletMore() {
        String time = etToilet.getText().toString();
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int temp = Integer.valueOf(time);
        if (temp != 9) {
            temp = temp + 1;
        }
        etToilet.setText(String.valueOf(temp));
    }

    /**
     * Highlights the preset whose four counts exactly match the fields, where getInt reads an
     * empty or invalid field as 0; any other combination clears all three preset highlights.
     */
    public void selectHouseLayout() {

        if (getInt(etRoom) == 2 && getInt(etSaloon) == 1 && getInt(etKitchen) == 1 && getInt(etToilet) == 1) {
            freshHouseLayout(0);
        } else if (getInt(etRoom) == 2 && getInt(etSaloon) == 2 && getInt(etKitchen) == 1 && getInt(etToilet) == 1) {
            freshHouseLayout(1);
        } else if (getInt(etRoom) == 3 && getInt(etSaloon) == 2 && getInt(etKitchen) == 1 && getInt(etToilet) == 2) {
            freshHouseLayout(2);
        } else {
            for (int i = 0; i < houseLayoutButtons.size(); i++) {
                houseLayoutButtons.get(i).setBackgroundResource(R.drawable.empty_dee0e0_3dp);
                houseLayoutButtons.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }

    }

    /**
     * The bedroom count is set with roomWather detached, so its defaults do not run; the other
     * three counts are then written directly with the preset values.
     */
    public void selectRoomNum(int bed, int living, int kitchen, int bathroom) {
        etRoom.removeTextChangedListener(roomWather);
        etRoom.setText(String.valueOf(bed));
        etRoom.addTextChangedListener(roomWather);
        etSaloon.setText(String.valueOf(living));
        etKitchen.setText(String.valueOf(kitchen));
        etToilet.setText(String.valueOf(bathroom));
    }

    /**
     * A position outside 0 to 2 leaves every preset unhighlighted.
     */
    public void freshHouseLayout(int position) {
        for (int i = 0; i < houseLayoutButtons.size(); i++) {
            if (position == i) {
                houseLayoutButtons.get(i).setBackgroundResource(R.drawable.fill_geen_button_3dp);
                houseLayoutButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                houseLayoutButtons.get(i).setBackgroundResource(R.drawable.empty_dee0e0_3dp);
                houseLayoutButtons.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    }

    /**
     * Copies the tapped button's text into the building field. Typing into the field afterwards
     * does not change which button is highlighted.
     */
    public void setlectZuoZhuang(int position) {
        for (int i = 0; i < zuoZhuangButtons.size(); i++) {
            if (position == i) {
                zuoZhuangButtons.get(i).setBackgroundResource(R.drawable.fill_geen_button_3dp);
                zuoZhuangButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
                etZuozhuang.setText(zuoZhuangButtons.get(i).getText());
            } else {
                zuoZhuangButtons.get(i).setBackgroundResource(R.drawable.empty_dee0e0_3dp);
                zuoZhuangButtons.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    }

    public void setlectDanyuan(int position) {
        for (int i = 0; i < danYuanButtons.size(); i++) {
            if (position == i) {
                danYuanButtons.get(i).setBackgroundResource(R.drawable.fill_geen_button_3dp);
                danYuanButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
                // The unit field receives the button text with one fixed suffix string removed.
                etDanyuan.setText(danYuanButtons.get(i).getText().toString().replace("\u5355\u5143", ""));
            } else {
                danYuanButtons.get(i).setBackgroundResource(R.drawable.empty_dee0e0_3dp);
                danYuanButtons.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    }

    public void selectHouseType(int position) {
        // typeListener already recolours by id; the loop below then recolours again by position,
        // and both paths agree because button i shows typeList entry i.
        typeListener.selected(typeList.get(position));
        for (int i = 0; i < houseTypeButtons.size(); i++) {
            if (position == i) {
                houseTypeButtons.get(i).setBackgroundResource(R.drawable.fill_geen_button_3dp);
                houseTypeButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                houseTypeButtons.get(i).setBackgroundResource(R.drawable.empty_dee0e0_3dp);
                houseTypeButtons.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    }


    /**
     * Copies the chosen proList entry's property, city, area and trade area ids into the request.
     * The name is shown with the search watcher detached, so no popup opens.
     */
    public void selectPro(int position) {
        for (int i = 0; i < proButtons.size(); i++) {
            if (position == i) {
                proButtons.get(i).setBackgroundResource(R.drawable.fill_geen_button_3dp);
                proButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
                LandlordSettings.Pro selectPro = clueSettings.proList.get(position);
                clueHouseParams.propertyAdrr = selectPro.getProId();
                clueHouseParams.cityId = selectPro.getCityId();
                clueHouseParams.houseArea = selectPro.getAreaId();
                clueHouseParams.tradeAreaId = selectPro.getTradeAreaId();
                etPro.removeTextChangedListener(textWatcher);
                etPro.setText(clueSettings.proList.get(i).getProName());
                etPro.addTextChangedListener(textWatcher);
            } else {
                proButtons.get(i).setBackgroundResource(R.drawable.empty_dee0e0_3dp);
                proButtons.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    }

    /**
     * Every AddUserSelectEvent becomes the salesman, whatever user search type opened it.
     */
    @Subscribe
    public void getUser(AddUserSelectEvent eventUser) {
        User user = new User();
        user.setId(eventUser.getUserVO().getId());
        user.setName(eventUser.getUserVO().getUserName());
        managerUserOnSelectListener.selected(user);
    }

    /**
     * Starts the user search screen; nothing is read back here, and the chosen user arrives
     * through getUser instead.
     */
    public void chooseUser(int type) {
        Intent intent = new Intent(proConText, UserSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("location", "add");
        startActivity(intent);
    }

    /**
     * For type 1, a cached code skips the request. Otherwise the server is asked with the given
     * type and businessType 3, and on a "200" response the code is cached and the QR screen is
     * opened with it.
     */
    public void getQrCode(int type) {
        if (type == 1) {
            if (!TextUtils.isEmpty(landlordCode)) {
                showCode(type, landlordCode);
                return;
            }
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("type", "" + type);
        httpParams.put("businessType", 3);
        HttpUtils.get(proConText, HttpUrl.getQrCodeClient(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                StringModel stringModel = GsonUtils.parseFromJson(result, StringModel.class);
                if (stringModel == null) {
                    ToasterUtils.show("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
                } else {
                    if ("200".equals(stringModel.getCode())) {
                        landlordCode = stringModel.getData();
                        showCode(type, stringModel.getData());
                    } else {
                        ToasterUtils.show(stringModel.getMessage());
                    }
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

    public void showCode(int type, String qrCode) {
        Intent intent = new Intent(proConText, QrAddActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("codeUrl", qrCode);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Dispatches every registered click by view id; the house type and property shortcut
        // buttons are only registered when initSetting finds data for them.
        switch (v.getId()) {
            case R.id.ll_stores:
            case R.id.ll_groups:
                if (storeList == null || storeList.size() == 0) {
                    ToasterUtils.show("\u6ca1\u6709\u53ef\u9009\u62e9\u7684\u5e97\u9762");
                } else {
                    // Null ids are turned into empty strings before being handed to the dialog as
                    // the current selection.
                    landlordStoreDialog = new LandlordStoreDialog(TextUtils.isEmpty(clueHouseParams.storeId) ? "" : clueHouseParams.storeId, TextUtils.isEmpty(clueHouseParams.groupId) ? "" : clueHouseParams.groupId, storeSaveListener, storeList);
                    landlordStoreDialog.show(getFragmentManager(), "");
                }

                break;
            case R.id.ll_house_types:
                showHouseTypes();
                break;
            case R.id.ll_manager:
                chooseUser(1);
                break;
            case R.id.ll_flavors:
                showFlavors();
                break;
            case R.id.iv_house_type_describe:
                showHouseTypeDescribe();
                break;
            case R.id.iv_door_number_describe:
                showDoorNumberDescribe();
                break;
            case R.id.iv_room_less:
                // Every counter change is followed by selectHouseLayout, so the preset highlight
                // tracks the new counts.
                roomLess();
                selectHouseLayout();
                break;
            case R.id.iv_room_more:
                roomMore();
                selectHouseLayout();
                break;
            case R.id.iv_saloon_less:
                saloonLess();
                selectHouseLayout();
                break;
            case R.id.iv_saloon_more:
                saloonMore();
                selectHouseLayout();
                break;
            case R.id.iv_kitchen_less:
                kitchenLess();
                selectHouseLayout();
                break;
            case R.id.iv_kitchen_more:
                kitchenMore();
                selectHouseLayout();
                break;
            case R.id.iv_toilet_less:
                toiletLess();
                selectHouseLayout();
                break;
            case R.id.iv_toilet_more:
                toiletMore();
                selectHouseLayout();
                break;

            case R.id.rt_confirm:
                commitClue();
                break;
            case R.id.set_tip_top_btn:
            case R.id.set_tip_top_tv:
                getQrCode(1);
                break;
            case R.id.tv_pro_1:
                selectPro(0);
                break;
            case R.id.tv_pro_2:
                selectPro(1);
                break;
            case R.id.tv_pro_3:
                selectPro(2);
                break;
            case R.id.iv_add_property://添加物业
                new AddPropertyDialog().show(getFragmentManager(), "AddPropertyDialog");
                break;
            case R.id.tv_zuozhuang_A:
                setlectZuoZhuang(0);
                break;
            case R.id.tv_zuozhuang_B:
                setlectZuoZhuang(1);
                break;
            case R.id.tv_zuozhuang_C:
                setlectZuoZhuang(2);
                break;
            case R.id.tv_zuozhuang_D:
                setlectZuoZhuang(3);
                break;
            case R.id.tv_zuozhuang_1:
                setlectZuoZhuang(4);
                break;
            case R.id.tv_zuozhuang_2:
                setlectZuoZhuang(5);
                break;
            case R.id.tv_zuozhuang_3:
                setlectZuoZhuang(6);
                break;
            case R.id.tv_zuozhuang_4:
                setlectZuoZhuang(7);
                break;


            case R.id.tv_danyuan_1:
                setlectDanyuan(0);
                break;
            case R.id.tv_danyuan_2:
                setlectDanyuan(1);
                break;
            case R.id.tv_danyuan_3:
                setlectDanyuan(2);
                break;
            case R.id.tv_danyuan_4:
                setlectDanyuan(3);
                break;
            case R.id.tv_select_2111:
                // The preset is highlighted first, and then the four counts are written to match
                // it.
                freshHouseLayout(0);
                selectRoomNum(2, 1, 1, 1);
                break;
            case R.id.tv_select_2211:
                freshHouseLayout(1);
                selectRoomNum(2, 2, 1, 1);
                break;
            case R.id.tv_select_3212:
                freshHouseLayout(2);
                selectRoomNum(3, 2, 1, 2);
                break;
            case R.id.tv_house_type_1:
                selectHouseType(0);
                break;
            case R.id.tv_house_type_2:
                selectHouseType(1);
                break;
            case R.id.tv_house_type_3:
                selectHouseType(2);
                break;
            case R.id.tv_house_type_4:
                selectHouseType(3);
                break;

            case R.id.llUserHonorific:
                int selectedIndex = 0;
                try {
                    // surnameType is stored 1-based, so "3" opens the wheel at index 2. A null or
                    // non-numeric value keeps index 0, and Math.max turns "0" or negative numbers
                    // into 0 as well.
                    selectedIndex = Math.max(Integer.parseInt(clueHouseParams.surnameType) - 1, 0);
                } catch (Exception e) {

                }
                new WheelTabEntityDialog("\u59d3\u6c0f\u7c7b\u578b", userHonorificEntities, selectedIndex, tabEntity -> {
                    // The list position of the picked entry plus one is stored back, which keeps
                    // the 1-based encoding read above.
                    int index = userHonorificEntities.indexOf(tabEntity);
                    clueHouseParams.surnameType = "" + (index + 1);
                    tvUserHonorific.setText(tabEntity.getTitle());
                }).show(getFragmentManager());
                break;
            case R.id.llPaymentMethod:
                int index = 0;
                // Finds the entry whose value equals the stored payment method, so "12" opens the
                // wheel at index 7. There is no break, so the last match wins; with no match, the
                // wheel opens at 0.
                for (int i = 0; i < paymentMethodEntities.size(); i++) {
                    if (paymentMethodEntities.get(i).getContent().equals(clueHouseParams.paymentMethod)) {
                        index = i;
                    }
                }
                new WheelTabEntityDialog("\u671f\u671b\u4ed8\u6b3e", paymentMethodEntities, index, tabEntity -> {
                    clueHouseParams.paymentMethod = tabEntity.getContent();
                    tvPaymentMethod.setText(tabEntity.getTitle());
                }).show(getFragmentManager());
                break;
            case R.id.ll_help:
                chooseUser(2);
                break;

            case R.id.ll_partner:
                chooseUser(3);
                break;

        }
    }

    public void showHouseTypeDescribe() {
        HouseTyoeDescribeDialog tyoeDescribeDialog = new HouseTyoeDescribeDialog();
        tyoeDescribeDialog.show(getFragmentManager(), "HouseTyoeDescribeDialog");
    }

    /**
     * Returns 0 for an empty field and for text that is not an integer, printing the exception in
     * the latter case.
     */
    public int getInt(EditText editText) {
        int value = 0;
        String time = editText.getText().toString();
        if (TextUtils.isEmpty(time)) {
            return value;
        }
        try {
            value = Integer.valueOf(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;

    }

    public void showDoorNumberDescribe() {
        // Does nothing until the settings, which supply numInstall, have loaded.
        if (clueSettings == null) return;
        int type = clueSettings.numInstall;
        DoorNumberDialog doorNumberDialog = new DoorNumberDialog(type);
        doorNumberDialog.show(getFragmentManager(), "DoorNumberDialog");
        doorNumberDialog.setTitle("\u95e8\u724c\u53f7\u8bf4\u660e");
    }

    /**
     * Checks the required fields in a fixed order: store, property, door number, house type,
     * surname, price, phone and salesman. The first one missing shows its toast and stops the
     * submission.
     */
    private void commitClue() {

        if (TextUtils.isEmpty(clueHouseParams.storeId)) {
            ToasterUtils.show("\u8bf7\u5148\u9009\u62e9\u623f\u6e90\u5f52\u5c5e");
            return;
        }

        if (TextUtils.isEmpty(clueHouseParams.propertyAdrr)) {
            ToasterUtils.show("\u8bf7\u9009\u62e9\u697c\u76d8\u540d\u79f0");
            return;
        }

        String mendpai = etDoorNumber.getText().toString();
        if (TextUtils.isEmpty(mendpai)) {
            ToasterUtils.show("\u8bf7\u8f93\u5165\u95e8\u724c\u53f7");
            return;
        }

        if (TextUtils.isEmpty(clueHouseParams.housingTypeId)) {
            ToasterUtils.show("\u8bf7\u9009\u62e9\u88c5\u4fee\u7c7b\u578b");
            return;
        }

        String surname = etSurName.getText().toString();
        if (TextUtils.isEmpty(surname)) {
            ToasterUtils.show("\u8bf7\u8f93\u5165\u4e1a\u4e3b\u59d3\u6c0f");
            return;
        }

        String hxNumber = etIdNum.getText().toString();

        String moneyPrice = et_joe_price.getText().toString();
        if (TextUtils.isEmpty(moneyPrice)) {
            ToasterUtils.show("\u8bf7\u8f93\u5165\u4e1a\u4e3b\u62a5\u4ef7");
            return;
        }


        String phone = etPhone.getText().toString();


        if (TextUtils.isEmpty(phone)) {
            ToasterUtils.show("\u8bf7\u8f93\u5165\u8054\u7cfb\u7535\u8bdd");
            return;
        }

        if (TextUtils.isEmpty(clueHouseParams.salesmanId)) {
            ToasterUtils.show("\u8bf7\u9009\u62e9\u4e1a\u52a1\u5458");
            return;
        }


        // The area fields are optional; empty input is sent as "0".
        String zongArea = etAllArea.getText().toString();
        String roomArea = etInnerArea.getText().toString();
        if (TextUtils.isEmpty(zongArea)) {
            zongArea = "0";
        }
        if (TextUtils.isEmpty(roomArea)) {
            roomArea = "0";
        }

        clueHouseParams.bathroom = getInt(etToilet);
        clueHouseParams.bedroom = getInt(etRoom);
        clueHouseParams.building = etZuozhuang.getText().toString();
        clueHouseParams.buildingSpace = zongArea;
        // Whatever cliesType was loaded from the detail is replaced by 0, and cardType is always
        // sent as 1.
        clueHouseParams.cliesType = 0;
        clueHouseParams.insideSpace = roomArea;
        clueHouseParams.doorNumber = mendpai;
        clueHouseParams.joePrice = moneyPrice;
        clueHouseParams.kitchen = getInt(etKitchen);
        clueHouseParams.livingroom = getInt(etSaloon);
        clueHouseParams.phone = phone;
        clueHouseParams.surname = surname;
        clueHouseParams.cardType = 1;
        clueHouseParams.housingCard = hxNumber;
        clueHouseParams.unitName = etDanyuan.getText().toString();
        // The mode picks the update or add endpoint. On success, a toast is shown, the host
        // activity is finished and EventRefreshClue is posted, which can still reach other
        // subscribers because EventBus is process-wide.
        HttpUtils.post(proConText, isEdit() ? HttpUrl.updateCluesTable() : HttpUrl.addCluesTable(), new Gson().toJson(clueHouseParams), new ResultCallback(proConText) {
            @Override
            public void onResult(Object model) {
                ToasterUtils.show(isEdit() ? "\u4fee\u6539\u6210\u529f" : "\u767b\u8bb0\u6210\u529f");
                getActivity().finish();
                EventBus.getDefault().post(new EventRefreshClue());
            }

            @Override
            public void Finished() {
                super.Finished();

            }
        });

    }

    /**
     * Receives the store and group chosen in landlordStoreDialog. Only a non-null group updates
     * the labels and writes both store and group ids; a null group hides the group row and clears
     * its label.
     */
    LandlordStoreSaveListener storeSaveListener = new LandlordStoreSaveListener() {
        @Override
        public void storeGrouoSave(Store store, Group group) {
            if (group == null) {
                llGroups.setVisibility(View.GONE);
                tvGroupName.setText("");
            } else {
                llGroups.setVisibility(View.VISIBLE);
                tvGroupName.setText(group.getName());
                tvStoreName.setText(store.getName());
                clueHouseParams.storeId = store.getId();
                clueHouseParams.groupId = group.getId();
            }
        }

        @Override
        public void getGroupData(String id) {
            if (clueSettings == null) {
                ToasterUtils.show("\u6570\u636e\u52a0\u8f7d\u5931\u8d25");
                return;
            }
            getGroups(id);
        }
    };

    private TextWatcher textWatcher;

    /**
     * Fires on every bedroom text change, including programmatic ones. Two bedrooms set the other
     * counts to 1, 1, 1; three or four set them to 2, 1, 2; any other value leaves them as they
     * are. For this reason, code that writes a saved or preset bedroom count detaches the watcher
     * first.
     */
    private TextWatcher roomWather = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getInt(etRoom) == 3) {
                etSaloon.setText("2");
                etKitchen.setText("1");
                etToilet.setText("2");
            } else if (getInt(etRoom) == 4) {
                etSaloon.setText("2");
                etKitchen.setText("1");
                etToilet.setText("2");
            } else if (getInt(etRoom) == 2) {
                etSaloon.setText("1");
                etKitchen.setText("1");
                etToilet.setText("1");

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Each keystroke stamps actionMillions with the current time before searching, so only the
     * latest stamp can update the popup. For example, if typing "AB" stamps t2 after "A" stamped
     * t1, results computed for t1 are dropped. Clearing the field dismisses the popup instead of
     * searching.
     */
    private void setTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keywords = s.toString();
                long time = System.currentTimeMillis();
                actionMillions = time;
                if (TextUtils.isEmpty(keywords)) {
                    if (propertyPopupWindow != null && propertyPopupWindow.isShowing()) {
                        propertyPopupWindow.dismiss();
                    }
                } else {
                    prepareProperties(keywords, time);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etPro.addTextChangedListener(textWatcher);
    }

    /**
     * The door number is checked against the numInstall mode only when the field loses focus. An
     * empty field is not checked, nor is any before the settings that hold numInstall arrive.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {//监听输入的门牌号
        // Remembers the warning dialog, so that a second blur while it is still added does not
        // stack another copy.
        private DoorNumbeiDialog doorNumbeiDialog;

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {//hasFocus是true 输入状态
            } else {
                // An empty field is not checked, nor is any before the settings arrive, because
                // the format depends on numInstall.
                if (TextUtils.isEmpty(etDoorNumber.getText().toString()) || clueSettings == null) {
                    return;
                }
                if (!PatternUtils.isDoorNumber(etDoorNumber.getText().toString(), clueSettings.numInstall)) {
                    //显示提示错误的弹出窗
                    if (doorNumbeiDialog != null && doorNumbeiDialog.isAdded()) {//限制弹出窗，点击一次只出现一次
                        return;
                    }
                    doorNumbeiDialog = new DoorNumbeiDialog();
                    doorNumbeiDialog.show(getFragmentManager(), "DoorNumbeiDialog");

                }

            }

        }
    };

    @Override
    public void onIemClick(int position, PropertiesModel.Property property) {
        clueHouseParams.cityId = property.getCityId();
        clueHouseParams.houseArea = property.getAreaId();
        clueHouseParams.propertyAdrr = property.getId();
        clueHouseParams.tradeAreaId = property.getTradeAreaId();
        getPropertyPhone(property.getName(), property.getCityId(), property.getAreaName());
        etPro.removeTextChangedListener(textWatcher);
        etPro.setText(property.getName());
        etPro.addTextChangedListener(textWatcher);
        if (propertyPopupWindow != null && propertyPopupWindow.isShowing()) {
            propertyPopupWindow.dismiss();
        }
    }

    private void cleanAllHouseLayout() {
        for (int i = 0; i < houseLayoutButtons.size(); i++) {
            houseLayoutButtons.get(i).setBackgroundResource(R.drawable.empty_dee0e0_3dp);
            houseLayoutButtons.get(i).setTextColor(Color.parseColor("#526663"));
        }
    }

    public void getPropertyPhone(String name, String cityId, String areaName) {
    }

    /**
     * Runs the blur-time door number check on demand; the listener reads etDoorNumber directly, so
     * the null view argument is not used.
     */
    public void checkFocus() {
        onFocusChangeListener.onFocusChange(null, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        etRoom.removeTextChangedListener(roomWather);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_add_house;
    }
}
