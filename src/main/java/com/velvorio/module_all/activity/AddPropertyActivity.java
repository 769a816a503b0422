/*
 * Lets the user add a property (building) by name. Typing in the address box runs a Baidu
 * suggestion search in the city stored under "MyMsg-city" in preferences, and the hits appear in a
 * drop-down popup. Picking a hit pins it on a map that only code can move and reverse-geocodes the
 * point; the business circle from that result seeds a server-side trade-area list the user can
 * pick from. Saving first runs a nearby "地铁" POI search around nowLatLng, and its callback
 * validates the form, checks the server for a duplicate name and finally posts the property,
 * announcing success over EventBus. Each step is called through the controller field, which is the
 * activity itself, and a one-time location fix places the first pin once permissions are granted.
 */
package com.velvorio.module_all.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.OnAdressClickListener;
import com.velvorio.listeners.TradeSelectListener;
import com.velvorio.module_all.adapter.AressSearchAdapter;
import com.velvorio.module_all.adapter.TradingAdapter;
import com.velvorio.module_all.event.AddPropertySucceessEvent;
import com.velvorio.module_all.listeners.AddPropertyActivityController;
import com.velvorio.module_zz.model.AddPropertyParams;
import com.velvorio.module_zz.model.AddPropertySubwayParams;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.StringModel;
import com.velvorio.module_zz.model.TradeAreaVO;
import com.velvorio.module_zz.model.TradeAreaVOListModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddPropertyActivity extends BaseActivity implements OnGetSuggestionResultListener, OnAdressClickListener, View.OnClickListener, AddPropertyActivityController {

    public static int ADD_TYPE_QTG = 1;
    public static int ADD_TYPE_ELSE = 2;

    private LinearLayout llShangquan;
    private TextView tvShangquan;
    private LinearLayout llAddressInfo;
    private TextView tvSave;
    private TextView tvLongitude;
    private TextView tvLatitude;
    private ImageView ivShowTrade;
    private RecyclerView rvTrading;
    private TextView tvAddress;
    private SuggestionSearch mSuggestionSearch;
    private AutoCompleteTextView etAddress;//地址搜索框
    private PopupWindow addressPop;
    private AressSearchAdapter aressSearchAdapter;
    private BaiduMap baiduMap;
    private MapView mapView;
    private GeoCoder geoCoder;
    private LocationClient mLocationClient;
    /**
     * Whether the trade list is expanded; only setShowTrade writes it, and the trade row click
     * passes its negation back in.
     */
    private boolean showTrade;
    /**
     * Centre of the save-time subway search. It is set by the first location fix, but only while
     * nothing is picked, and by every suggestion pick that has coordinates; it is never set back
     * to null.
     */
    private LatLng nowLatLng; //当前定位经纬度

    /**
     * Non-null only after a suggestion with coordinates is picked. checkData requires it, and
     * getTradeList, checkPropertyExist and addProperty read city, district, key and point from it
     * without null checks, so they must only run after a pick.
     */
    private SuggestionResult.SuggestionInfo selectSuggestionInfo;
    /**
     * Holds the same fallback address shown in tvAddress; addProperty recomputes that value from
     * selectSuggestionInfo instead of reading this field.
     */
    private String detailAddress;
    private AddPropertyActivityController controller;
    /**
     * Chosen trade-area name. It is reset to "" on each pick and then filled from the reverse
     * geocode, the first server entry or a user tap; while it is empty, checkData blocks saving.
     */
    private String tradeName;
    /**
     * Built by locate, or lazily on the first save if locate never ran; it is destroyed in
     * onDestroy only when non-null.
     */
    private PoiSearch poiSearch;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_property;
    }

    @Override
    protected void initView() {
        // Must be set before checkPermission(2, "") below, because that grant callback calls
        // controller.locate().
        controller = this;

        setUseCommonHeadLayout(true);
        setTitle("添加楼盘名称");

        llShangquan = (LinearLayout) findViewById(R.id.ll_shangquan);
        tvShangquan = (TextView) findViewById(R.id.tv_shangquan);
        llAddressInfo = (LinearLayout) findViewById(R.id.ll_address_info);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvLongitude = (TextView) findViewById(R.id.tv_longitude);
        tvLatitude = (TextView) findViewById(R.id.tv_latitude);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        ivShowTrade = (ImageView) findViewById(R.id.iv_show_trade);
        rvTrading = (RecyclerView) findViewById(R.id.rv_trading);
        // The list starts empty and is filled by getTradeList after each pick; tradeSelectListener
        // decides which row counts as selected.
        tradingAdapter = new TradingAdapter(new ArrayList<>(), this, R.layout.adapter_trading_item);
        tradingAdapter.setTradeSelectListener(tradeSelectListener);
        rvTrading.setLayoutManager(new LinearLayoutManager(this));
        rvTrading.setAdapter(tradingAdapter);

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        aressSearchAdapter = new AressSearchAdapter(new ArrayList<>(), this, R.layout.adapter_adress_search);
        aressSearchAdapter.setOnAdressClickListener(this);

        mapView = (MapView) findViewById(R.id.map_view);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        geoCoder = GeoCoder.newInstance();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = baiduMap.getUiSettings();
        // With every gesture off, the map moves only through the setMapStatus calls that follow a
        // location fix or a pick.
        uiSettings.setCompassEnabled(false);//指南针
        uiSettings.setScrollGesturesEnabled(false);//拖动
        uiSettings.setZoomGesturesEnabled(false);//手势缩放
        uiSettings.setOverlookingGesturesEnabled(false);//俯仰角
        uiSettings.setRotateGesturesEnabled(false);//旋转
        uiSettings.setAllGesturesEnabled(false);//所有
        uiSettings.setEnlargeCenterWithDoubleClickEnable(false);

        etAddress = (AutoCompleteTextView) findViewById(R.id.et_address);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including programmatic setText, goes through the permission
                // check with act 1, which requests suggestions for the current text once all
                // permissions are granted.
                if (s == null) {
                    return;
                }
                checkPermission(1, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etAddress.addTextChangedListener(watcher);
        // The watcher is kept as the view's tag so onAdressClick can detach and re-attach this
        // exact instance.
        etAddress.setTag(watcher);

        // Act 2 starts locating once permissions are granted, so the map gets an initial pin.
        checkPermission(2, "");

        // The save button and the trade row both route to onClick below.
        setOnclickListeners(this, tvSave, llShangquan);
        initData();
    }

    private void initData() {
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        Logger.d(new Gson().toJson(suggestionResult));
        // onDestroy nulls the adapter, so a suggestion result arriving after destroy stops here.
        if (aressSearchAdapter == null) {
            return;
        }
        if (suggestionResult == null) {
            return;
        }
        List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
        // A null list closes the popup, but an empty list returns early and leaves any open popup
        // showing the previous hits.
        if (allSuggestions == null) {
            if (addressPop != null && addressPop.isShowing()) {
                addressPop.dismiss();
            }
            return;
        }
        if (allSuggestions.size() <= 0) {
            return;
        }
        aressSearchAdapter.setData(allSuggestions);
        showPop();
    }

    /**
     * The popup is built once and reused. It shares aressSearchAdapter, so the setData call in
     * onGetSuggestionResult refreshes the visible list without rebuilding anything.
     */
    private void showPop() {
        if (addressPop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_address_select, null);
            RecyclerView rvAddressList = (RecyclerView) view.findViewById(R.id.rv_address_list);
            rvAddressList.setLayoutManager(new LinearLayoutManager(this));
            rvAddressList.setAdapter(aressSearchAdapter);

            addressPop = new PopupWindow(this);
            //设置布局
            addressPop.setContentView(view);
            //设置背景
            addressPop.setBackgroundDrawable(null);
            //设置宽高
            addressPop.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            // Height is fixed in pixels, while the width follows the content.
            addressPop.setHeight(350);
            //设置输入法模式
            addressPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            addressPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        if (!addressPop.isShowing()) {
            addressPop.showAsDropDown(etAddress);
        }
    }

    /**
     * act 1 requests suggestions for s in the saved city, act 2 starts location, and any other
     * value does nothing once permissions are granted. All four permissions must be granted; a
     * denial shows the same toast whichever act asked.
     */
    private void checkPermission(int act, String s) {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (act == 1) {
                    String string = PreferencesUtils.getString(AddPropertyActivity.this, "MyMsg-city");
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                            .city(string)
                            .keyword(s)
                    );
                } else if (act == 2) {
                    Logger.d("===权限到位");
                    controller.locate();
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行地址搜索");
            }
        });
    }

    @Override
    public void onAdressClick(int position, SuggestionResult.SuggestionInfo suggestionInfo) {
        Logger.d("onAdressClick:" + new Gson().toJson(suggestionInfo));
        //修改当前经纬度为点选位置坐标

        LatLng pt = suggestionInfo.getPt();
        // nowLatLng is set after the null check, so a suggestion without coordinates keeps the
        // point used by the subway search.
        if (pt == null) {
            return;
        }
        nowLatLng = pt;
        // Clicks come from the popup's list, so addressPop already exists here.
        if (addressPop.isShowing()) {
            addressPop.dismiss();
        }
        selectSuggestionInfo = suggestionInfo;
        llAddressInfo.setVisibility(View.VISIBLE);

        // Detaching the watcher around setText keeps the filled-in name from firing another
        // suggestion search and reopening the popup.
        TextWatcher tag = (TextWatcher) etAddress.getTag();
        etAddress.removeTextChangedListener(tag);
        etAddress.setText(selectSuggestionInfo.getKey());
        etAddress.addTextChangedListener(tag);

        tvLatitude.setText(pt.latitude + "");
        tvLongitude.setText(pt.longitude + "");
        // Clears the previous pick's trade area and collapses and empties the list, so an old
        // trade cannot carry over to the new location before getTradeList refills it.
        tradeName = "";
        tvShangquan.setText("");
        controller.setShowTrade(false);

        tradingAdapter.getData().clear();
        tradingAdapter.notifyDataSetChanged();

        tvAddress.setText(TextUtils.isEmpty(suggestionInfo.getAddress()) ? suggestionInfo.getCity() + suggestionInfo.getDistrict() + suggestionInfo.getKey() : suggestionInfo.getAddress());
        detailAddress = TextUtils.isEmpty(suggestionInfo.getAddress()) ? suggestionInfo.getCity() + suggestionInfo.getDistrict() + suggestionInfo.getKey() : suggestionInfo.getAddress();


        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.loaction);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions options = new MarkerOptions().position(pt)
                .icon(bitmap);
        // 在地图上添加Marker，并显示
        baiduMap.clear();
        // clear() before addOverlay leaves a single marker, replacing the location pin or the
        // previous pick.
        baiduMap.addOverlay(options);
        tradingAdapter.setCenterLatLng(pt);

        // Centres on the pick at zoom 18, matching what the location listener does for a fix.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(pt).zoom(18).build());
        baiduMap.setMapStatus(mapStatusUpdate);
        baiduMap.setMyLocationEnabled(true);
        // The reverse-geocode result goes to codelistener, which passes the business circle, or ""
        // on failure, to getTradeList.
        geoCoder.setOnGetGeoCodeResultListener(codelistener);
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(pt).newVersion(1);
        geoCoder.reverseGeoCode(option);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open suggestion popup; the next one leaves the
        // activity.
        if (addressPop != null && addressPop.isShowing()) {
            addressPop.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to receive the activity's resume, pause and destroy calls to manage its
        // rendering.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Nulling the adapter makes late suggestion callbacks return early.
        aressSearchAdapter = null;
        // The location client and poiSearch may never have been created, so they are null-checked;
        // geoCoder and mSuggestionSearch always exist after initView.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        geoCoder.destroy();
        baiduMap.setMyLocationEnabled(false);
        mSuggestionSearch.destroy();
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddPropertyActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Save is two-phase: the nearby search here, then validation and submission in
            // poiSearchListener. A null nowLatLng means no pick has set a point, since a pick
            // always sets it, so checkData just shows the "请选择楼盘名称" toast.
            case R.id.tv_save:
                // 先搜索周边地铁，结果回调里再校验并提交
                if (nowLatLng == null) {
                    controller.checkData();
                    break;
                }
                if (poiSearch == null) {
                    poiSearch = PoiSearch.newInstance();
                    poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
                }
                PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
                poiNearbySearchOption.keyword("地铁");
                // Searches a 1500 m radius around nowLatLng; the callback applies the same 1500 m
                // limit to the computed distances.
                poiNearbySearchOption.radius(1500);
                poiNearbySearchOption.location(nowLatLng);
                poiSearch.searchNearby(poiNearbySearchOption);
                break;
            case R.id.ll_shangquan:
                controller.setShowTrade(!showTrade);
                break;
        }
    }

    /**
     * 检查数据是否都填写完整
     */
    @Override
    public boolean checkData() {
        if (selectSuggestionInfo == null) {
            ToasterUtils.show("请选择楼盘名称");
            return false;
        }
        if (TextUtils.isEmpty(tradeName)) {
            ToasterUtils.show("请选择商圈");
            return false;
        }
        return true;
    }

    /**
     * 最后添加物业
     */
    @Override
    public void addProperty() {
        List<AddPropertyParams> list = new ArrayList<>();
        AddPropertyParams addPropertyParams = new AddPropertyParams();
        addPropertyParams.setCityName(selectSuggestionInfo.getCity());
        addPropertyParams.setAreaName(selectSuggestionInfo.getDistrict());
        addPropertyParams.setDetailAddress(TextUtils.isEmpty(selectSuggestionInfo.getAddress()) ? selectSuggestionInfo.getCity() + selectSuggestionInfo.getDistrict() + selectSuggestionInfo.getKey() : selectSuggestionInfo.getAddress());
        addPropertyParams.setLatitude(selectSuggestionInfo.getPt().latitude + "");
        addPropertyParams.setLongitude(selectSuggestionInfo.getPt().longitude + "");
        addPropertyParams.setPropertyAdrr(selectSuggestionInfo.getKey());
        addPropertyParams.setTradeAreaName(tradeName);
        list.add(addPropertyParams);
        String postStr = new Gson().toJson(list);

        HttpUtils.post(this, HttpUrl.addProperty(), postStr, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String object) {
                Logger.d(object);
                StringModel stringModel = GsonUtils.parseFromJson(object, StringModel.class);
                if (stringModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(stringModel.getCode())) {
                    ToasterUtils.show(stringModel.getMessage());
                    return;
                }
                EventBus.getDefault().post(new AddPropertySucceessEvent(stringModel.getData(), list.get(0).getPropertyAdrr(), "wuyeAdd"));
                EventBus.getDefault().post(new AddPropertySucceessEvent(stringModel.getData()));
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
     * 获取商圈列表
     */
    @Override
    public void getTradeList(String trade) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.put("city", selectSuggestionInfo.getCity(), new boolean[0]);
        httpParams.put("area", selectSuggestionInfo.getDistrict(), new boolean[0]);

        HttpUtils.get(this, HttpUrl.getTrade(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String object) {
                Logger.d(object);

                TradeAreaVOListModel tradeAreaVOListModel = GsonUtils.parseFromJson(object, TradeAreaVOListModel.class);
                if (tradeAreaVOListModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(tradeAreaVOListModel.getCode())) {
                    ToasterUtils.show(tradeAreaVOListModel.getMessage());
                    return;
                }
                if (!TextUtils.isEmpty(trade)) {
                    if (trade.contains(",")) {
                        // tradeName is the "" set by onAdressClick when trade is empty, so the
                        // first server entry is used as the default below.
                        tradeName = trade.split(",")[0];
                    } else {
                        tradeName = trade;
                    }
                }
                List<TradeAreaVO> data = tradeAreaVOListModel.getData();
                if (data == null) {
                    data = new ArrayList<>();
                }
                if (!TextUtils.isEmpty(tradeName)) {
                    boolean b = false;
                    for (int i = 0; i < data.size(); i++) {
                        if (tradeName.equals(data.get(i).getName())) {
                            b = true;
                        }
                    }
                    if (!b) {
                        TradeAreaVO tradeAreaVO = new TradeAreaVO();
                        tradeAreaVO.setName(tradeName);
                        data.add(0, tradeAreaVO);
                    }
                }
                if (data.size() == 0) {
                    return;
                }
                if (TextUtils.isEmpty(tradeName)) {
                    tradeName = data.get(0).getName();
                }
                tvShangquan.setText(tradeName == null ? "" : tradeName);

                tradingAdapter.setData(data);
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
     * With a 1000 ms scan span the client keeps reporting fixes, but each callback stops it: after
     * the first fix, or straight away if a pick exists, so a late fix never overwrites a chosen
     * point.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Logger.d(location.getAddress());
            if (selectSuggestionInfo != null) {
                mLocationClient.stop();
                return;
            }
            // Gives the save-time search a centre even before any pick is made.
            nowLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // 构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.loaction);
            // 构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options = new MarkerOptions().position(nowLatLng).icon(bitmap);
            // 在地图上添加Marker，并显示
            baiduMap.clear();
            baiduMap.addOverlay(options);

            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(nowLatLng).zoom(18).build());
            baiduMap.setMapStatus(mapStatusUpdate);
            baiduMap.setMyLocationEnabled(true);

            mLocationClient.stop();

        }


        /**
         * The remaining callbacks only log.
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            Logger.d("onConnectHotSpotMessage");
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            Logger.d("onLocDiagnosticMessage");

        }

        @Override
        public void onReceiveVdrLocation(BDLocation location) {
            Logger.d("onReceiveVdrLocation");

        }

        @Override
        public void onReceiveLocString(String s) {
            Logger.d("onReceiveLocString");

        }
    }

    @Override
    public void setShowTrade(boolean show) {
        showTrade = show;
        ivShowTrade.setImageResource(show ? R.mipmap.direct_top : R.mipmap.direct_bottom);
        rvTrading.setVisibility(showTrade ? View.VISIBLE : View.GONE);
    }

    /**
     * 检查是否有重名物业
     */
    @Override
    public void checkPropertyExist() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("areaName", selectSuggestionInfo.getDistrict(), new boolean[0]);
        httpParams.put("cityName", selectSuggestionInfo.getCity(), new boolean[0]);
        httpParams.put("proName", selectSuggestionInfo.getKey(), new boolean[0]);

        HttpUtils.get(this, HttpUrl.checkProperty(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String object) {
                Logger.d(object);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(object, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(commonWorkResult.getCode())) {
                    ToasterUtils.show(commonWorkResult.getMessage());
                    return;
                }
                controller.addProperty();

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

    private TradingAdapter tradingAdapter;

    /**
     * Tapping the already-selected name does nothing. Any other tap updates tradeName and the
     * label, then redraws every row so isTradeSelect moves the highlight; with no name selected,
     * no row counts as selected.
     */
    private TradeSelectListener tradeSelectListener = new TradeSelectListener() {
        @Override
        public void onTradeSelect(TradeAreaVO tradeAreaName) {
            if (!TextUtils.isEmpty(tradeName) && tradeName.equals(tradeAreaName.getName())) {
                return;
            }
            tradeName = tradeAreaName.getName();
            tvShangquan.setText(tradeName);
            tradingAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean isTradeSelect(TradeAreaVO tradeAreaName) {
            if (TextUtils.isEmpty(tradeName)) return false;
            return tradeName.equals(tradeAreaName.getName());
        }
    };

    /**
     * Filled with the nearby subway stations on each save's search result.
     */
    private AddPropertySubwayParams subwayParams = new AddPropertySubwayParams();

    /**
     * Uses bd09ll coordinates, the map's own type, and asks for a fix every 1000 ms until
     * MyLocationListener stops the client. It also creates poiSearch, replacing any earlier
     * instance.
     */
    @Override
    public void locate() {
        // 定位初始化
        mLocationClient = new LocationClient(this);
        // 设置定位选项
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        // poiSearch is created here, or on the first save if locate never ran.
        poiSearch = PoiSearch.newInstance();

        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        mLocationClient.start();
        Logger.d("开始定位");
    }

    /**
     * 周边搜索回调接口
     */
    OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        // On a successful search it builds one entry per station within 1500 m of nowLatLng. The
        // distance in metres is formatted with "#.00", so 1234.5 gives "1234.50" before
        // subZeroAndDot. Whatever the search returns, it then runs checkData and
        // checkPropertyExist, so the subway lookup never decides whether the save goes ahead.
        @Override
        public void onGetPoiResult(PoiResult result) {
            if (result != null) {
                if (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                }
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                subwayParams.setKeyName("地铁");

                List<AddPropertySubwayParams.PeripheryDTO> peripheryDTOArrayList = new ArrayList<>();

                List<PoiInfo> poiInfoList = result.getAllPoi();
                for (PoiInfo poiInfo : poiInfoList) {
                    AddPropertySubwayParams.PeripheryDTO peripheryDTO = new AddPropertySubwayParams.PeripheryDTO();
                    peripheryDTO.setAddress(poiInfo.getAddress());
                    LatLng latLng = poiInfo.getLocation();
                    peripheryDTO.setLat(latLng.latitude + "");
                    peripheryDTO.setLng(latLng.longitude + "");
                    peripheryDTO.setName(poiInfo.getName());
                    double distance = DistanceUtil.getDistance(nowLatLng, latLng);
                    /* 设置格式化对象 */
                    DecimalFormat numberFormat = new DecimalFormat("#.00");
                    String format = numberFormat.format(distance);
                    peripheryDTO.setDistance(TextStringUtils.subZeroAndDot(format));
                    if (distance <= 1500f) {
                        peripheryDTOArrayList.add(peripheryDTO);
                    }
                }
                // Replaces the previous save's stations instead of appending to them.
                subwayParams.getPeriphery().clear();
                subwayParams.setPeriphery(peripheryDTOArrayList);

            }
            if (controller.checkData()) {
                controller.checkPropertyExist();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {
        }

    };


    OnGetGeoCoderResultListener codelistener = new OnGetGeoCoderResultListener() {

        //返回地理编码的结果
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        //返回位置描述的结果
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A failed or null result still calls getTradeList with "", so the trade list loads
            // and the first server entry becomes the default.
            String businessCircle;
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                Logger.d(new Gson().toJson(result));
                result.getAddress();
                result.getCityCode();
                businessCircle = result.getBusinessCircle();
                Logger.d("商圈=======" + businessCircle);
            } else {
                businessCircle = "";
            }
            controller.getTradeList(businessCircle);
        }


    };
}
