/*
 * Shows rental rooms as markers on a Baidu map, narrowed by a bar of drop-down filter popups, and
 * opens a paged room list for a tapped marker. All filters live in one shared searchModel:
 * initView seeds it, getMapData posts it and stores area entries in mapMode and their flattened
 * property entries in streetList, and checkPermission then starts a location client whose first
 * handled location result draws either area markers (showMap) or property markers (showItemMap) on
 * either side of the zoom-14 split. Camera moves reach onMapStatusChangeFinish, which skips short
 * pans and otherwise redraws through setStreetListOne and initShowMap, comparing zoom with
 * oldZoom. Marker taps set propertyId and call getMapDataList, whose rows fill a bottom
 * PopupWindow that refreshes and pages through getMapMoreDataList. City, area and trade lists
 * cascade through getCurrMsg, getArea and getTrade, and address suggestions come from
 * SuggestionSearch.
 */
package com.velvorio.module_all.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.LandlordSxListener;
import com.velvorio.listeners.OnAdressClickListener;
import com.velvorio.module_all.adapter.AressSearchAdapter;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.LandlordAreaAdapter;
import com.velvorio.module_all.adapter.LandlordCityAdapter;
import com.velvorio.module_all.adapter.LandlordSxAdapter;
import com.velvorio.module_all.adapter.LandlordTradeAdapter;
import com.velvorio.module_all.adapter.ListHouseAllAdapter;
import com.velvorio.module_all.adapter.ListHouseRvAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.bean.HouseListBean;
import com.velvorio.module_all.dialog.SxCityDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.listeners.ListLandRoomActionListener;
import com.velvorio.module_all.model.GetListBody;
import com.velvorio.module_all.model.LandlordAndRoomSearchModel;
import com.velvorio.module_all.event.SearchLandRoomEvent;
import com.velvorio.module_zz.business.clue.bean.HousingCluesMapDataVO;
import com.velvorio.module_zz.business.room.start.model.MapListModel;
import com.velvorio.module_zz.model.AreaVO;
import com.velvorio.module_zz.model.AreaVOListModel;
import com.velvorio.module_zz.model.FindStoreModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.IdNameVOListModel;
import com.velvorio.module_zz.model.LandlordSxModel;
import com.velvorio.module_zz.model.ListDecRoomModel;
import com.velvorio.module_zz.model.ProvCityAreaVO;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.module_zz.model.TradeAreaVO;
import com.velvorio.module_zz.model.TradeAreaVOListModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.EventBusUtil;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.DisplayUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CommonPopupWindow;
import com.velvorio.view.MaxHeightRecyclerView;
import com.velvorio.view.PermissionDescPop;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.framework.common.ContextCompat;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks on the header, tab and filter views arrive in onClick, and taps on rows of the address
 * suggestion list arrive in onAdressClick through OnAdressClickListener; several of those paths
 * rewrite searchModel or move the camera before the map is redrawn.
 */
public class AllMapActivity extends BaseActivity implements View.OnClickListener, OnAdressClickListener {
    /**
     * Result type of the most recent location result, copied from BDLocation.getLocType by the
     * listener below.
     */
    private int locType;

    /**
     * Receives location results from the LocationClient created in initLocate. It stops
     * mLocationClient after handling a result, so a client started after a data load is stopped at
     * its first handled result, and that result is what clears the map and draws the markers for
     * the data just loaded.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is set to null in onDestroy, so a location result that arrives after the
            // activity is destroyed is dropped here instead of touching a released map.
            if (location == null || mMapView == null) {
                return;
            }
            // Copies the accuracy radius, heading and coordinates of the result into the map's
            // own-location layer, which initLocate switched on with setMyLocationEnabled(true).
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            mMapView.showZoomControls(false);

            locType = location.getLocType();

            // The device position is always stored here, apart from latitude and longitude, so the
            // location button in onClick can return to it even after the camera target has been
            // redirected to a tapped or searched place.
            myLatitude = location.getLatitude();
            myLongitude = location.getLongitude();
            // Chooses the camera target. When isCurrentLocation is set, the device position is
            // used once and the flag is consumed; otherwise the last camera center recorded by
            // onMapStatusChangeFinish in currentLatLon wins, and only while no change has been
            // recorded yet (currentLatLon null, as on the first load) does the target fall back to
            // the device position.
            if (isCurrentLocation) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                isCurrentLocation = false;
            } else {
                latitude = currentLatLon == null ? location.getLatitude() : currentLatLon.latitude;
                longitude = currentLatLon == null ? location.getLongitude() : currentLatLon.longitude;
            }
            location.getCity();
            // Reapplies the stored zoom before moving, so a reload after a filter change keeps the
            // zoom the user had. zoom starts at 11, sentParsms raises it to at least 14 and an
            // address pick sets it to 18.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(zoom);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Stopping here keeps the 1500 ms scan span set in initLocate from redrawing the
            // markers every second and a half; the next data load creates a fresh client through
            // checkPermission and initLocate.
            if (null != mLocationClient) {
                mLocationClient.stop();
            }
            // Zoom 14 is the split between views. Below 14 the area-level markers from mapMode are
            // shown. At 14 and above the property markers just loaded (streetList) are shown, and the
            // camera moves to the first property instead of the device position.
            if (zoom < 14) {
                showMap();
            } else {
                mapItemMode.clear();
                mapItemMode.addAll(streetList);
                // With an empty streetList the target chosen above is kept, so the camera still
                // moves to the recorded center or the device position.
                if (mapItemMode.size() > 0) {
                    latitude = mapItemMode.get(0).getLatitude();
                    longitude = mapItemMode.get(0).getLongitude();
                }
                showItemMap();
            }
            // The animation runs after the markers are added; its end reaches
            // onMapStatusChangeFinish, whose distance and zoom checks decide whether another
            // redraw follows.
            LatLng latll = new LatLng(latitude, longitude);
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latll);
            mBaiduMap.animateMapStatus(u);
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            // Logs the diagnostic code, its type and the SDK's message; nothing else in the class
            // reacts to these diagnostics.
            LoggerUtil.d("================ \u6570\u636e \u8fd4\u56de\u503c " + i + "\u7c7b\u578b" + i1 + "\u95ee\u9898 " + s);
        }
    }

    /**
     * Layout that holds every view looked up by id in initView.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_all_map;
    }

    /**
     * Last camera center accepted by onMapStatusChangeFinish, null until the first accepted
     * change. It is both the reference point for the skip distances in that listener and the
     * camera target the location callback uses whenever isCurrentLocation is not set.
     */
    LatLng currentLatLon;

    /**
     * Runs once when the activity starts. EventBus registration comes first so a
     * SearchLandRoomEvent can reach sentParsms, and onDestroy undoes it. Views and adapters are
     * bound before the calls at the end because getMapData reads acetSearch and the later network
     * callbacks write into the adapters created here.
     */
    @Override
    protected void initView() {
        EventBusUtil.eventBusRegister(this);
        // The status extra is read only by getOneLeaveDic, which preselects the matching state
        // entry once the state popup exists.
        status = getIntent().getStringExtra("status");
        mMapView = (MapView) findViewById(R.id.map_view);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        etDeleteWyIv = (ImageView) findViewById(R.id.et_delete_wy_iv);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        tvToList = (TextView) findViewById(R.id.tv_to_list);
        xxRl = (LinearLayoutCompat) findViewById(R.id.xx_rl);
        oneRl = (RelativeLayout) findViewById(R.id.one_rl);
        oneTv = (TextView) findViewById(R.id.one_tv);
        oneView = findViewById(R.id.one_view);
        twoRl = (RelativeLayout) findViewById(R.id.two_rl);
        twoTv = (TextView) findViewById(R.id.two_tv);
        twoView = findViewById(R.id.two_view);

        lxRl = (LinearLayout) findViewById(R.id.lx_rl);
        lxTv = (TextView) findViewById(R.id.lx_tv);
        lxIv = (ImageView) findViewById(R.id.lx_iv);

        dmRl = (LinearLayout) findViewById(R.id.dm_rl);
        dmTv = (TextView) findViewById(R.id.dm_tv);
        dmIv = (ImageView) findViewById(R.id.dm_iv);

        sxRl = (LinearLayout) findViewById(R.id.sx_rl);
        sxTv = (TextView) findViewById(R.id.sx_tv);
        sxIv = (ImageView) findViewById(R.id.sx_iv);

        ztRl = (LinearLayout) findViewById(R.id.zt_rl);
        ztTv = (TextView) findViewById(R.id.zt_tv);
        // The state label and the three state fields of searchModel are set together, to the same
        // values as the matching case in the state popup's switch (status 0, isFreeze 0,
        // eMoneyStatus null), so the first map query already filters on the state the label shows.
        ztTv.setText("\u53ef\u51fa\u79df");
        ztTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        searchModel.setStatus(0);
        searchModel.setIsFreeze(0);
        searchModel.seteMoneyStatus(null);

        ztIv = (ImageView) findViewById(R.id.zt_iv);

        hxRl = (LinearLayout) findViewById(R.id.hx_rl);
        hxTv = (TextView) findViewById(R.id.hx_tv);
        hxIv = (ImageView) findViewById(R.id.hx_iv);
        // This literal is one of the two labels initDownUpT treats as unselected, so the
        // room-layout header starts in the plain colour.
        hxTv.setText("\u6237\u578b");

        llList = (LinearLayout) findViewById(R.id.ll_list);
        tvList = (TextView) findViewById(R.id.tv_list);
        llDitie = (LinearLayout) findViewById(R.id.ll_ditie);
        tvDitie = (TextView) findViewById(R.id.tv_ditie);
        llLocation = (LinearLayout) findViewById(R.id.ll_location);
        tvLocation = (TextView) findViewById(R.id.tv_location);

        acetSearch = findViewById(R.id.acet_search);
        rvProperty = findViewById(R.id.rv_property);
        landRoomAllRv = findViewById(R.id.land_room_all_rv);
        tvSearchNew = findViewById(R.id.tv_search_new);

        // rvProperty holds the address suggestions; OnGetSuggestionResultListener shows, fills or
        // hides it.
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        mBaiduMap = mMapView.getMap();
        // onClick has cases for most of these ids; ll_ditie and tv_location have none, so their
        // clicks reach its default branch.
        setOnclickListeners(this, ivBack, tvSearch, llList, tvToList
                , llDitie, tvLocation, oneRl, twoRl, sxRl, lxRl, dmRl, ztRl, hxRl, llLocation, etDeleteWyIv,tvSearchNew);

        // The store, room-layout, state and filter headers are shown and the type header is
        // hidden, although initPopupWindow still builds a popup for it.
        dmRl.setVisibility(View.VISIBLE);
        hxRl.setVisibility(View.VISIBLE);
        ztRl.setVisibility(View.VISIBLE);
        sxRl.setVisibility(View.VISIBLE);
        lxRl.setVisibility(View.GONE);
        // The two tab labels; setTextViewTab highlights one of them by index, while sentParsms and
        // the room-type branch of the popup click handler reset both to the unselected colour.
        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);

        // The city, area and trade adapters share sxListener, which drives the cascade between
        // them; Popup attaches them to rv_city, rv_area and rv_trade each time it binds a popup
        // view.
        cityAdapter = new LandlordCityAdapter(new ArrayList<>(), mContext, R.layout.adapter_sx_city, sxListener);
        areaAdapter = new LandlordAreaAdapter(new ArrayList<>(), mContext, R.layout.adapter_sx_area, sxListener);
        tradeAdapter = new LandlordTradeAdapter(new ArrayList<>(), mContext, R.layout.adapter_sx_trade, sxListener);
        houseTypeAdapter = new LandlordSxAdapter(new ArrayList<>(), mContext, R.layout.adapter_landlord_sx_item, houseTypeSxLisener);

        // Distance options keyed by metres as strings, the first with an empty key.
        juliList.add(new LandlordSxModel("", "\u4e0d\u9650"));
        juliList.add(new LandlordSxModel("100", "100m"));
        juliList.add(new LandlordSxModel("300", "300m"));
        juliList.add(new LandlordSxModel("500", "500m"));
        juliList.add(new LandlordSxModel("1000", "1000m"));
        juliList.add(new LandlordSxModel("1500", "1500m"));
        // Row clicks in the suggestion list call onAdressClick because this activity is registered
        // as the adapter's listener.
        aressSearchAdapter = new AressSearchAdapter(new ArrayList<>(), this
                , R.layout.adapter_adress_search);
        aressSearchAdapter.setOnAdressClickListener(this);
        rvProperty.setAdapter(aressSearchAdapter);

        // Suggestion results arrive asynchronously in OnGetSuggestionResultListener at the end of
        // the class.
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener());

        // Each change to the search text runs checkPermissionSearch with the whole current text,
        // so every keystroke can start a new suggestion request.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                checkPermissionSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watcher is also kept as the field's tag so onAdressClick and the tv_search_new case
        // can detach it while writing the chosen suggestion into the field; with it attached, that
        // setText would start another suggestion request and could reopen the list.
        acetSearch.addTextChangedListener(textWatcher);
        acetSearch.setTag(textWatcher);

        // Business-type tabs in a five-column grid, so the eight tabs fill one row of five and a
        // second row of three.
        landRoomAllRv.setLayoutManager(new GridLayoutManager(this, 5));
        // Adds 4 dp on the left and right of every tab; top and bottom keep the offsets from
        // super.
        landRoomAllRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int adapterPosition = parent.getChildLayoutPosition(view);
                outRect.left = CommonUtils.dip2px(AllMapActivity.this, 4);
                outRect.right = CommonUtils.dip2px(AllMapActivity.this, 4);
            }
        });
        landRoomRvAdapter = new ListHouseRvAdapter(new ArrayList<>(), this, R.layout.adapter_house_list_rv_item);
        landRoomAllRv.setAdapter(landRoomRvAdapter);
        // initYwQx fills typeItems before any popup is built from it.
        initYwQx();

        initAdapter();
        // The first map query runs with the state filter seeded above; getOneLeaveDic then builds
        // the popups and starts loading the city list.
        getMapData();
        getOneLeaveDic();
        isShowMap = true;
        setImmersionBar();
    }

    /**
     * Loads the eight business-type tabs, all unselected. A tap keeps at most one tab selected,
     * turns its title into numeric codes in searchModel.businessTypeList and reloads the map.
     */
    private void initAdapter() {
        List<TabEntity> tabEntityList = new ArrayList<>();
        tabEntityList.add(new TabEntity("\u96c6\u4e2d\u5f0f", false));
        tabEntityList.add(new TabEntity("\u65b0\u5c45\u95f4", false));
        tabEntityList.add(new TabEntity("\u4f20\u7edf\u5c45\u95f4", false));
        tabEntityList.add(new TabEntity("\u5b89\u9038\u79df", false));
        tabEntityList.add(new TabEntity("\u5b89\u5fc3\u79df", false));
        tabEntityList.add(new TabEntity("\u6574\u79df", false));
        tabEntityList.add(new TabEntity("\u5408\u79df", false));
        tabEntityList.add(new TabEntity("\u5176\u4ed6", false));
        landRoomRvAdapter.setData(tabEntityList);

        landRoomRvAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<TabEntity>() {
            @Override
            public void onIemClick(int position, TabEntity item) {
                // Toggles the tapped tab and turns every other tab off; tapping the tab that is
                // already on turns it off and leaves none selected.
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (position == i) {
                        landRoomRvAdapter.getData().get(i).setShow(!landRoomRvAdapter.getData().get(i).getShow());
                    } else {
                        landRoomRvAdapter.getData().get(i).setShow(false);
                    }
                }
                landRoomRvAdapter.notifyDataSetChanged();

                // Checks whether the tap left a tab selected; with none selected the filter is set
                // to null rather than to an empty list.
                boolean isHaveShow = false;
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (landRoomRvAdapter.getData().get(i).getShow()) {
                        isHaveShow = true;
                        break;
                    }
                }
                if (isHaveShow) {
                    List<Integer> selectedSx = new ArrayList<>();
                    // The title comparisons must match the literals added to tabEntityList; an
                    // unmatched title would leave selectedSx empty and send an empty list. The
                    // eighth tab sends six codes at once, every other tab one code.
                    if (item.getTitle().equals("\u96c6\u4e2d\u5f0f")) {
                        selectedSx.add(1);
                    } else if (item.getTitle().equals("\u65b0\u5c45\u95f4")) {
                        selectedSx.add(10);
                    } else if (item.getTitle().equals("\u4f20\u7edf\u5c45\u95f4")) {
                        selectedSx.add(12);
                    } else if (item.getTitle().equals("\u5b89\u9038\u79df")) {
                        selectedSx.add(9);
                    } else if (item.getTitle().equals("\u5b89\u5fc3\u79df")) {
                        selectedSx.add(75);
                    } else if (item.getTitle().equals("\u6574\u79df")) {
                        selectedSx.add(2);
                    } else if (item.getTitle().equals("\u5408\u79df")) {
                        selectedSx.add(3);
                    } else if (item.getTitle().equals("\u5176\u4ed6")) {
                        selectedSx.add(72);
                        selectedSx.add(73);
                        selectedSx.add(70);
                        selectedSx.add(7);
                        selectedSx.add(71);
                        selectedSx.add(74);
                    }
                    searchModel.setBusinessTypeList(selectedSx);
                } else {
                    searchModel.setBusinessTypeList(null);
                }
                // getMapData always asks for page 1 with size 9999, so resetting page here matters
                // for the room-list requests made after a marker tap.
                page = 1;
                getMapData();
            }
        });
    }

    /**
     * Requests the room_type dictionary. The parsed result is only checked for null; any parsed
     * response builds the filter popups, applies the status extra and starts the city list with
     * getCurrMsg, so a failed or unparsable response leaves the type, filter, room-layout and
     * state popups unbuilt.
     */
    private void getOneLeaveDic() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("dtcode", "room_type", new boolean[0]);
        HttpUtils.get(mContext, HttpUrl.getOneLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
            }

            @Override
            public void OnSucceess(String data) {
                LoggerUtil.d("\u6839\u636ecode\u83b7\u53d6\u4e00\u7ea7\u5b57\u5178 = \u623f\u578b =  " + data);
                IdNameVOListModel dicModel = GsonUtils.parseFromJson(data, IdNameVOListModel.class);
                if (dicModel == null) {
                    ToasterUtils.show("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
                    return;
                }
                if ("200".equals(dicModel.getCode())) {
                }
                // The type, filter, room-layout and state popups are created only here, after this
                // response arrives.
                initPopupWindow();

                // When the starting intent's status equals the label initView put on the state
                // header, that ztItems entry becomes the only selected one and the state grid is
                // refreshed.
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("\u53ef\u51fa\u79df")) {
                        for (int i = 0; i < ztItems.length; i++) {
                            if (ztItems[i].data.equals("\u53ef\u51fa\u79df")) {
                                ztItems[i].color = true;
                            } else {
                                ztItems[i].color = false;
                            }
                        }
                        popAdapterZt.notifyDataSetChanged();
                    }
                }
                getCurrMsg();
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
     * One popup per filter header: one_PopupWindow for stores is built lazily by findStores, the
     * other four by initPopupWindow for the type, filter, room-layout and state headers.
     * initDownUpText opens them with the indexes 1 to 5 in that order.
     */
    private CommonPopupWindow five_PopupWindow;
    private CommonPopupWindow four_PopupWindow;
    private CommonPopupWindow three_PopupWindow;
    private CommonPopupWindow two_PopupWindow;
    private CommonPopupWindow one_PopupWindow;

    /**
     * The grid adapter of each popup, stored by initPopRecyclerView under the popup's type tag;
     * the item click handler and setClear use them to refresh the grids.
     */
    private RBaseAdapter popAdapterZt;
    private RBaseAdapter popAdapterHx;
    private RBaseAdapter popAdapterDm;
    private RBaseAdapter popAdapterSx;
    private RBaseAdapter popAdapterLx;

    /**
     * The store popup is not built here because findStores creates it once the stores have loaded.
     */
    private void initPopupWindow() {
        two_PopupWindow = ShowpopupWindow(lxRl);
        three_PopupWindow = ShowpopupWindow(sxRl);
        four_PopupWindow = ShowpopupWindow(hxRl);
        five_PopupWindow = ShowpopupWindow(ztRl);
    }

    /**
     * Builds the type options from the "Gsyw" preference: a default entry first, then one entry
     * per code digit the stored string contains, checked in the fixed order 2, 3, 1, 4, 7.
     * Example: "237" gives the default plus entries for 2, 3 and 7. contains is a substring test,
     * so any occurrence of a digit counts, and a null preference leaves only the default entry.
     * Clearing first keeps repeated calls from adding duplicates.
     */
    private void initYwQx() {
        typeItems.clear();
        typeItems.add(new GrideData(1, "\u4e0d\u9650", 1, "\u7c7b\u578b"));
        yewu = PreferencesUtils.getString(mContext, "Gsyw");

        LoggerUtil.d("================= \u4e1a\u52a1\u6743\u9650 = " + yewu);

        if (yewu != null) {
            if (yewu.contains("2")) {
                typeItems.add(new GrideData(1, "\u6574\u79df", 1, "\u7c7b\u578b"));
            }
            if (yewu.contains("3")) {
                typeItems.add(new GrideData(1, "\u5408\u79df", 1, "\u7c7b\u578b"));
            }
            if (yewu.contains("1")) {
                typeItems.add(new GrideData(1, "\u96c6\u4e2d", 1, "\u7c7b\u578b"));
            }
            if (yewu.contains("4")) {
                typeItems.add(new GrideData(1, "\u5546\u4e1a", 1, "\u7c7b\u578b"));
            }
            if (yewu.contains("7")) {
                typeItems.add(new GrideData(1, "\u8f7b\u6258\u7ba1", 1, "\u7c7b\u578b"));
            }
        }
    }

    /**
     * Map coordinates under two screen corners, written by getLocationLT and getLocationRB.
     */
    LatLng northeast;
    LatLng southwest;

    /**
     * Returns the city picker to a single placeholder entry with id "-1" and no selection, then
     * clears area and trade through clearArea and reloads the cities.
     */
    public void clearCity() {

        ProvCityAreaVO cityAreaVO = new ProvCityAreaVO();
        cityAreaVO.setId(-1 + "");
        cityAreaVO.setName("\u4e0d\u9650");

        List<ProvCityAreaVO> cityAreaVOList1 = new ArrayList<>();
        cityAreaVOList1.add(cityAreaVO);
        cityAdapter.getData().clear();
        cityAdapter.getData().addAll(cityAreaVOList1);
        cityAdapter.setSelectId("");
        cityAdapter.notifyDataSetChanged();
        // Both city lists are emptied before getCurrMsg because it appends the server's cities
        // with add and addAll; without the clear a second call would list every city twice.
        proCityList.clear();
        proCityDialogList.clear();
        clearArea();

        getCurrMsg();
    }

    /**
     * Loads trade areas for the selected city and area, sending their names rather than ids. Each
     * name is found by matching the adapter's selected id; when nothing matches, an empty string
     * is sent for it.
     */
    public void getTrade() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        String city = "";
        String area = "";
        for (ProvCityAreaVO cityAreaVO : cityAdapter.getData()) {
            if (cityAreaVO.getId().equals(cityAdapter.getSelectId())) {
                city = cityAreaVO.getName();
                break;
            }
        }
        for (AreaVO areaVO : areaAdapter.getData()) {
            if (areaVO.getId().equals(areaAdapter.getSelectId())) {
                area = areaVO.getAreaName();
                break;
            }
        }
        httpParams.put("city", city, new boolean[0]);
        httpParams.put("area", area, new boolean[0]);

        HttpUtils.get(mContext, HttpUrl.getTrade(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
            }

            @Override
            public void OnSucceess(String data) {
                LoggerUtil.d(data);
                TradeAreaVOListModel dicModel = GsonUtils.parseFromJson(data, TradeAreaVOListModel.class);
                if (dicModel == null) {
                    ToasterUtils.show("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
                    return;
                }
                if ("200".equals(dicModel.getCode())) {
                } else {
                    ToasterUtils.show(dicModel.getMessage());
                    return;
                }
                List<TradeAreaVO> areaVOList = dicModel.getData();
                // A missing list is treated as empty so the placeholder is still added; the list
                // then has at least one element and get(0) below cannot fail.
                if (areaVOList == null) {
                    areaVOList = new ArrayList<>();
                }
                // The placeholder with id "-1" is placed first and selected; the filter popup's
                // confirm button later maps "-1" to an empty tradeId.
                TradeAreaVO cityAreaVO = new TradeAreaVO();
                cityAreaVO.setId(-1 + "");
                cityAreaVO.setName("\u4e0d\u9650");
                areaVOList.add(0, cityAreaVO);
                tradeAdapter.setData(areaVOList);
                tradeAdapter.setSelectId(areaVOList.get(0).getId());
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
     * Area and trade are cleared together because the trade options depend on the chosen area.
     */
    public void clearArea() {
        areaAdapter.getData().clear();
        areaAdapter.setSelectId("");
        areaAdapter.notifyDataSetChanged();
        clearTrade();
    }

    public void clearTrade() {
        tradeAdapter.getData().clear();
        tradeAdapter.setSelectId("");
        tradeAdapter.notifyDataSetChanged();
    }
    /**
     * -1 when the server returns several cities, so the user picks one through SxCityDialog; 1
     * when it returns exactly one, whose areas load at once. Passed to cityAdapter and read by
     * onCitySelect.
     */
    private int typeState = -1;


    /**
     * Fetches the cities the user may see and fills the city picker. With several cities,
     * proCityList becomes the placeholder followed by every city, proCityDialogList gets a copy
     * for the dialog, city becomes the first real city and the adapter shows only the placeholder.
     * With one city it is shown selected and its areas are requested. Example: three cities give a
     * proCityList of four entries, with city taken from index 1.
     */
    public void getCurrMsg() {

        ConnIntegrateUtils.getInstance().getCurrentCityApp(mContext, data -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A non-200 code or an empty data array shows the server's message; a
                // JSONException is only printed, leaving the picker as it was.
                if (jsonObject.optString("code").equals("200")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() > 0) {

                        if (jsonArray.length() > 1) {
                            typeState = -1;
                            List<ProvCityAreaVO> cityAreaVOList1 = new ArrayList<>();
                            ProvCityAreaVO cityAreaVO = new ProvCityAreaVO();
                            cityAreaVO.setId(-1 + "");
                            cityAreaVO.setName("\u4e0d\u9650");
                            cityAreaVOList1.add(cityAreaVO);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                ProvCityAreaVO cityAreaVO1 = new ProvCityAreaVO();
                                cityAreaVO1.setId(object.getString("cityId"));
                                // The key for setFirst is chosen by searching the whole response
                                // text, not the current object: "first" if it appears anywhere,
                                // else "list" if that appears; when neither appears, setFirst is
                                // not called.
                                if (data.contains("first")) {
                                    cityAreaVO1.setFirst((object.getString("first")));
                                } else {
                                    if (data.contains("list")) {
                                        cityAreaVO1.setFirst((object.getString("list")));
                                    }
                                }

                                cityAreaVO1.setName(object.getString("cityName"));
                                proCityList.add(cityAreaVO1);
                            }
                            // Inserting the placeholder after the loop shifts every city up by
                            // one, which is why the first real city is read from index 1.
                            proCityList.add(0, cityAreaVO);
                            proCityDialogList.addAll(proCityList);
                            // city also limits the address suggestion searches in
                            // checkPermissionSearch; until this line runs, those searches use the
                            // empty initial value.
                            city = proCityList.get(1).getName();
                            cityAdapter.setData(cityAreaVOList1);
                        } else {
                            typeState = 1;
                            List<ProvCityAreaVO> cityAreaVOList = new ArrayList<>();
                            ProvCityAreaVO cityAreaVO = new ProvCityAreaVO();
                            cityAreaVO.setId(jsonArray.getJSONObject(0).getString("cityId"));
                            cityAreaVO.setFirst((jsonArray.getJSONObject(0).getString("first")));

                            cityAreaVO.setName(jsonArray.getJSONObject(0).getString("cityName"));
                            cityAreaVO.setPinyin("");
                            cityAreaVOList.add(cityAreaVO);
                            cityAdapter.setData(cityAreaVOList);

                            // In single-city mode the areas load immediately, and getArea chains
                            // on to getTrade, so all three lists fill without user input.
                            getArea(cityAreaVOList.get(0).getId());
                            city = cityAreaVOList.get(0).getName();
                            cityAdapter.setSelectId(cityAreaVOList.get(0).getId());

                        }
                        cityAdapter.setTypeState(typeState);
                    } else {
                        ToasterUtils.show(jsonObject.getString("message"));
                    }
                } else {
                    ToasterUtils.show(jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Loads the areas of the given city, puts the "-1" placeholder first and selects it, then
     * chains getTrade so the trade list matches the new area selection. A failure or a non-200
     * code shows a toast and stops the chain before getTrade.
     */
    public void getArea(String selectId) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cityId", selectId, new boolean[0]);

        HttpUtils.get(mContext, HttpUrl.getArea(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
            }

            @Override
            public void OnSucceess(String data) {
                LoggerUtil.d(data);
                AreaVOListModel dicModel = GsonUtils.parseFromJson(data, AreaVOListModel.class);
                if (dicModel == null) {
                    ToasterUtils.show("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
                    return;
                }
                if ("200".equals(dicModel.getCode())) {

                } else {
                    ToasterUtils.show(dicModel.getMessage());
                    return;
                }
                List<AreaVO> areaVOList = dicModel.getData();
                if (areaVOList == null) {
                    areaVOList = new ArrayList<>();
                }
                AreaVO cityAreaVO = new AreaVO();
                cityAreaVO.setId(-1 + "");
                cityAreaVO.setAreaName("\u4e0d\u9650");
                areaVOList.add(0, cityAreaVO);
                areaAdapter.setData(areaVOList);
                areaAdapter.setSelectId(areaVOList.get(0).getId());
                getTrade();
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
     * White status bar.
     */
    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.white);
    }


    /**
     * Keeps a black navigation bar without full-screen layout; keyboardEnable lets the layout
     * respond to the soft keyboard opened by the search field.
     */
    public void setImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .fullScreen(false)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Registers the camera-change listener and the marker-click listener. showMap calls this after
     * every redraw of area markers; the camera listener set here stays in place while property
     * markers are shown, since initItemMap does not replace it.
     */
    private void initMap() {
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            public void onMapStatusChangeStart(MapStatus status) {
            }

            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }

            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                LoggerUtil.d("\u5730\u56fe\u7ed3\u675f\u6539\u53d8\uff1a" + new Gson().toJson(status));

                // Skip reloading when the map only moved a short distance at the same zoom level
                if (zoom == status.zoom && currentLatLon != null) {
                    Double distance = getDistance(currentLatLon, status.target);
                    LoggerUtil.d("==== \u4f60\u7684 distance " + distance + " ==== " + zoom);
                    // The thresholds depend on the zoom that is still stored: above 14 and below
                    // 16 moves up to 1000 m are ignored, from 16 to below 17 up to 500 m, from 17
                    // to below 18 up to 200 m, and at 15 or less moves under 10 m. Example: at
                    // zoom 15.5 an 800 m pan is skipped and a 1200 m pan reloads; at 18 or more no
                    // threshold applies, so any pan at unchanged zoom goes on.
                    if (distance <= 1000 && zoom > 14 && zoom < 16) {
                        return;
                    }
                    if (distance <= 500 && (zoom >= 16 && zoom < 17)) {
                        return;
                    }
                    if (distance <= 200 && ((zoom >= 17 && zoom < 18))) {
                        return;
                    }
                    if (distance < 10 && zoom <= 15) {
                        LoggerUtil.d("==== \u4f60\u7684 distance1 ");
                        return;
                    }
                }
                LoggerUtil.d("==== \u4f60\u7684 distance2 ");
                // isConnecting keeps a second camera event from starting a redraw while one is
                // running; both branches below clear it before returning, the first one inside
                // setStreetListOne.
                if (!isConnecting) {
                    // The new zoom and center are stored before redrawing, so initShowMap compares
                    // the new zoom with oldZoom and the next camera event measures its distance
                    // from this center.
                    zoom = status.zoom;
                    currentLatLon = status.target;
                    isConnecting = true;
                    LoggerUtil.d("==== \u4f60\u7684 distance2 ");
                    zoom = status.zoom;
                    // At 14 or above the property list is copied and handed on to initShowMap;
                    // below 14 initShowMap is called directly. initShowMap redraws only when the
                    // zoom crosses 15, so between 14 and 15 the markers stay whichever kind was
                    // drawn last. Example: 13 to 14.5 redraws nothing, and 14.5 to 15.2 switches
                    // to property markers.
                    if (zoom >= 14) {
                        setStreetListOne();
                    } else if (zoom < 14) {
                        isConnecting = false;
                        initShowMap("zoom <= 15");
                    }
                }
            }

        });
        // The listener is removed before being set so repeated calls keep a single registration of
        // the same object.
        mBaiduMap.removeMarkerClickListener(onMarkerClickListener);
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    /**
     * Property markers use the same click listener; setting isShowMapItem makes a tap load the
     * room list without moving the camera.
     */
    private void initItemMap() {
        mBaiduMap.removeMarkerClickListener(onMarkerClickListener);
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        isShowMapItem = true;
    }

    /**
     * Shared by area and property markers; isShowMapItem tells which kind is currently on the map.
     */
    private final BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Markers without an extra, such as the pin added by the address search, are ignored.
            // Every other marker carries a serializable "data" extra.
            if (marker.getExtraInfo() == null) {
                return false;
            }
            // showMap and showItemMap both store a HousingCluesMapDataVO under "data", so the cast
            // holds for every marker that passed the check above.
            HousingCluesMapDataVO housingCluesMapDataVO = (HousingCluesMapDataVO) marker.getExtraInfo().getSerializable("data");
            // The property filter in force before the tap is saved so the bottom popup's dismiss
            // listener can put it back.
            propertyIdBeforeList = searchModel.getPropertyId();
            LoggerUtil.d("================ \u6570\u636e onMarkerClick " + new Gson().toJson(housingCluesMapDataVO) + "isShowMapItem" + isShowMapItem);

            // Area markers: below zoom 14 the camera jumps to 15.1 before centering on the marker.
            // Example: at zoom 12 with oldZoom below 15, the camera listener sees 15.1, a change
            // from the stored zoom, runs setStreetListOne, and initShowMap finds a crossing to
            // above 15 and switches to property markers.
            if (!isShowMapItem) {
                MapStatus.Builder builder = new MapStatus.Builder();
                if (zoom < 14) {
                    builder.zoom(15.1f);
                }
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(housingCluesMapDataVO.getLatitude(), housingCluesMapDataVO.getLongitude()));
                mBaiduMap.animateMapStatus(u);
                selectMarker = marker;
                // The tapped marker gets the highlighted bubble and is remembered in selectMarker
                // so the dismiss listener can restore its normal icon.
                marker.setIcon(getItemMarkerBitMap(housingCluesMapDataVO, 1));

                String houseCount = housingCluesMapDataVO.getHouseCount();
                propertyAdrr = housingCluesMapDataVO.getPropertyId();
                // Title for the bottom list: the property name followed by the house count inside
                // full-width parentheses.
                String propertyAdrrName = housingCluesMapDataVO.getPropertyAdrrName() + "\uff08" + houseCount + "\u95f4\uff09";
                // Narrowing propertyId to the tapped property and resetting page make
                // getMapDataList replace the list with that property's first 20 rooms.
                searchModel.setPropertyId(propertyAdrr);
                page = 1;
                getMapDataList(propertyAdrrName);
            } else {
                // Property markers load the same list but leave the camera where it is.
                if (isShowMapItem) {
                    selectMarker = marker;
                    marker.setIcon(getItemMarkerBitMap(housingCluesMapDataVO, 1));

                    String houseCount = housingCluesMapDataVO.getHouseCount();
                    propertyAdrr = housingCluesMapDataVO.getPropertyId();
                    String propertyAdrrName = housingCluesMapDataVO.getPropertyAdrrName() + "\uff08" + houseCount + "\u95f4\uff09";
                    searchModel.setPropertyId(propertyAdrr);
                    page = 1;
                    getMapDataList(propertyAdrrName);
                } else {
                    return false;
                }
            }
            return false;
        }
    };

    /**
     * Reused by both corner lookups; getMetrics refills it on each call.
     */
    DisplayMetrics dm = new DisplayMetrics();
    /**
     * When run after the map has loaded, records the map coordinates under two opposite screen
     * corners.
     */
    private BaiduMap.OnMapLoadedCallback loadedCallback = new BaiduMap.OnMapLoadedCallback() {
        public void onMapLoaded() {
            getLocationLT();
            getLocationRB();
        }
    };

    /**
     * Converts the pixel at the left edge and full display height, the bottom-left corner of the
     * screen, to a map coordinate and stores it in northeast.
     */
    private void getLocationLT() {
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        Point p = new Point();
        p.x = 0;
        p.y = dm.heightPixels;
        northeast = mBaiduMap.getProjection().fromScreenLocation(p);
        LoggerUtil.d("\u53f3\u4e0a\u7ecf\u7eac\u5ea6 x:" + northeast.latitude + "\uff0cy:" + northeast.longitude);
    }

    /**
     * Converts the pixel at the full display width and top edge, the top-right corner of the
     * screen, to a map coordinate and stores it in southwest.
     */
    private void getLocationRB() {
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Point p = new Point();
        p.x = dm.widthPixels;
        p.y = 0;
        southwest = mBaiduMap.getProjection().fromScreenLocation(p);
        LoggerUtil.d("\u53f3\u4e0b\u7ecf\u7eac\u5ea6 x:" + southwest.latitude + "\uff0cy:" + southwest.longitude);
    }

    /**
     * Copies streetList into streetResultList and redraws after the last element. If streetList is
     * empty, isConnecting is cleared and initShowMap is called after the loop.
     */
    private void setStreetListOne() {
        LoggerUtil.d("setStreetListOne  ======= ");
        // Cleared first so the copy matches streetList exactly, with no entries left from the
        // previous data load.
        streetResultList.clear();
        for (int i = 0; i < streetList.size(); i++) {
            Double latitude = streetList.get(i).getLatitude();
            Double longitude = streetList.get(i).getLongitude();

            streetResultList.add(streetList.get(i));
            // The redraw runs once, at the last element, so initShowMap always sees the complete
            // copy in streetResultList.
            if (i == streetList.size() - 1) {
                LoggerUtil.d("setStreetListOne  =======1  " + new Gson().toJson(streetResultList));
                isConnecting = false;
                initShowMap("setStreetListOne");
            }
        }
        if (streetList.isEmpty()) {
            isConnecting = false;
            initShowMap("setStreetListOne");
        }
    }

    /**
     * Sends every current filter with page 1 and size 9999, so one response carries all matching
     * areas and their properties for the map. storeId and bedroom are kept as strings in
     * searchModel and must be numeric when present; empty values are sent as null.
     */
    public void getMapData() {
        Long storeId;
        if (!TextUtils.isEmpty(searchModel.getStoreId()) && !searchModel.getStoreId().isEmpty()) {
            storeId = Long.parseLong(searchModel.getStoreId());
        } else {
            storeId = null;
        }
        Integer bedroom;
        if (!TextUtils.isEmpty(searchModel.getBedroom()) && !searchModel.getBedroom().isEmpty()) {
            bedroom = Integer.parseInt(searchModel.getBedroom());

        } else {
            bedroom = null;
        }

        // The keyword is dropped only when the search field is empty; a keyword set from a
        // suggestion stays in force until the field is cleared.
        if (TextUtils.isEmpty(acetSearch.getText().toString())) {
            searchModel.setKeyword(null);
        }
        GetListBody getListBody = new GetListBody(1, 9999
                , searchModel.getBusinessTypeList()
                , storeId, bedroom, searchModel.getLeaseType()
                , searchModel.getSpaceHigh()
                , searchModel.getSpaceLow()
                , searchModel.getHouseTypeName()
                , searchModel.getKeyword()
                , searchModel.getIsFreeze()
                , searchModel.getStatus(), searchModel.geteMoneyStatus()
                , searchModel.getPriceLow()
                , searchModel.getPriceHigh()
                , searchModel.getPropertyId(), searchModel.getPropertyCategory()
                , searchModel.getTenantsPaymentMethod());
        getListBody.setSearch(searchModel);

        HttpUtils.post(mContext, HttpUrlAll.getAgentMapAllRoom(), new Gson().toJson(getListBody), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
            }

            @Override
            public void OnSucceess(String data) {
                LoggerUtil.d(data);

                MapListModel mapListModel = GsonUtils.parseFromJson(data, MapListModel.class);
                if (mapListModel == null) {
                    ToasterUtils.show("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
                    return;
                }

                if ("200".equals(mapListModel.getCode())) {

                } else {

                    ToasterUtils.show(mapListModel.getMessage());
                    return;
                }

                // An empty result shows a toast but still replaces mapMode, so the next redraw
                // clears the markers instead of keeping those from the previous query.
                if (mapListModel.getData().isEmpty()) {
                    ToasterUtils.show("\u672a\u67e5\u8be2\u5230\u623f\u6e90\u4fe1\u606f\u3002");
                }
                mapMode = mapListModel.getData();

                // Flattens the property lists of all areas into streetList for the property-marker
                // view. Example: three areas with 3 properties, 5 properties and a null list give
                // a streetList of 8.
                streetList.clear();
                for (int i = 0; i < mapMode.size(); i++) {
                    if (mapMode.get(i).getPropertyList() != null && !mapMode.get(i).getPropertyList().isEmpty()) {
                        if (TextUtils.isEmpty(mapMode.get(i).getLatitude() + "") || TextUtils.isEmpty(mapMode.get(i).getLongitude() + "")) {
                        } else {
                            streetList.addAll(mapMode.get(i).getPropertyList());
                        }
                    }
                }
                // No drawing happens here; the permission check starts a location client, and its
                // first handled result draws the markers from mapMode or streetList.
                checkPermission();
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

    // Shifts markers that share the exact same coordinates so they do not overlap
    public List<HousingCluesMapDataVO> processArray(List<HousingCluesMapDataVO> arr) {
        Set<HousingCluesMapDataVO> set = new HashSet<>();
        List<HousingCluesMapDataVO> result = new ArrayList<>();
        for (HousingCluesMapDataVO num : arr) {
            // Each marker is compared with every marker already kept, using exact coordinate
            // equality, and moved 0.0002 degrees of latitude north per match; with two markers on
            // one point the second ends about 22 m north of the first. The move is made through
            // setLatitude on the element itself, which is the same object held in the caller's
            // list.
            for (HousingCluesMapDataVO num1 : set) {
                if (num1.getLongitude() == num.getLongitude() && num1.getLatitude() == num.getLatitude())
                    num.setLatitude(num.getLatitude() + 0.0002);
            }
            result.add(num);
            set.add(num);
        }
        return result;
    }

    /**
     * Loads page number page of the rooms matching the filters, 20 per page, for the bottom list
     * opened by a marker tap. It sends the same fields as getMapData apart from the paging and
     * hands the rows and title to mContext(String, List).
     */
    public void getMapDataList(String titleStr) {
        searchModel.setPageNum(page);
        Long storeId;
        if (!TextUtils.isEmpty(searchModel.getStoreId()) && !searchModel.getStoreId().isEmpty()) {
            storeId = Long.parseLong(searchModel.getStoreId());
        } else {
            storeId = null;
        }
        Integer bedroom;
        if (!TextUtils.isEmpty(searchModel.getBedroom()) && !searchModel.getBedroom().isEmpty()) {
            bedroom = Integer.parseInt(searchModel.getBedroom());
        } else {
            bedroom = null;
        }
        if (TextUtils.isEmpty(acetSearch.getText().toString())) {
            searchModel.setKeyword(null);
        }


        GetListBody getListBody = new GetListBody(searchModel.getPageNum(), 20
                , searchModel.getBusinessTypeList()
                , storeId, bedroom, searchModel.getLeaseType()
                , searchModel.getSpaceHigh()
                , searchModel.getSpaceLow()
                , searchModel.getHouseTypeName()
                , searchModel.getKeyword()
                , searchModel.getIsFreeze()
                , searchModel.getStatus()
                , searchModel.geteMoneyStatus()
                , searchModel.getPriceLow()
                , searchModel.getPriceHigh()
                , searchModel.getPropertyId(), searchModel.getPropertyCategory(), searchModel.getTenantsPaymentMethod());
        getListBody.setSearch(searchModel);

        HttpUtils.post(mContext, HttpUrlAll.getRoomTableList(), new Gson().toJson(getListBody), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
            }


            @Override
            public void OnSucceess(String data) {
                LoggerUtil.showLogSegment("\u623f\u95f4\u5217\u8868 ", data);
                HouseListBean houseBean = GsonUtils.parseFromJson(data, HouseListBean.class);
                if (houseBean == null) {
                    ToasterUtils.show("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
                    return;
                }
                if ("200".equals(houseBean.getCode())) {

                } else {
                    ToasterUtils.show(houseBean.getMessage());
                    return;
                }
                List<HouseListBean.DataBean.ListBean> dataBeans = houseBean.getData().getList();
                // mContext(String, List) is a method of this class, not a Context: it creates the
                // bottom popup on first use or refreshes its adapter, then shows it. isShowBottom
                // is set afterwards.
                mContext(titleStr, dataBeans);
                isShowBottom = true;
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
     * Load-more and refresh variant for the open bottom list. It reuses the current page and
     * propertyId and sends the same filters as getMapDataList. Page 1 replaces the
     * list; later pages append.
     */
    public void getMapMoreDataList() {
        searchModel.setPageNum(page);
        Long storeId;
        if (!TextUtils.isEmpty(searchModel.getStoreId()) && !searchModel.getStoreId().isEmpty()) {
            storeId = Long.parseLong(searchModel.getStoreId());
        } else {
            storeId = null;
        }
        Integer bedroom;
        if (!TextUtils.isEmpty(searchModel.getBedroom()) && !searchModel.getBedroom().isEmpty()) {
            bedroom = Integer.parseInt(searchModel.getBedroom());
        } else {
            bedroom = null;
        }

        if (TextUtils.isEmpty(acetSearch.getText().toString())) {
            searchModel.setKeyword(null);
        }
        GetListBody getListBody = new GetListBody(searchModel.getPageNum(), 20
                , searchModel.getBusinessTypeList()
                , storeId, bedroom, searchModel.getLeaseType()
                , searchModel.getSpaceHigh()
                , searchModel.getSpaceLow()
                , searchModel.getHouseTypeName()
                , searchModel.getKeyword()
                , searchModel.getIsFreeze()
                , searchModel.getStatus()
                , searchModel.geteMoneyStatus()
                , searchModel.getPriceLow()
                , searchModel.getPriceHigh()
                , searchModel.getPropertyId(), searchModel.getPropertyCategory(), searchModel.getTenantsPaymentMethod());
        getListBody.setSearch(searchModel);

        HttpUtils.post(mContext, HttpUrlAll.getRoomTableList(), new Gson().toJson(getListBody), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
                // The refresh header and load-more footer are stopped on failure as well, so they
                // do not keep spinning after a network error.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                bottomClueAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnSucceess(String data) {
                LoggerUtil.showLogSegment("\u623f\u95f4\u5217\u8868 ", data);
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Load-more is switched off while the rows do not fill the list, so a short list
                // cannot start a page request on its own.
                mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                HouseListBean houseBean = GsonUtils.parseFromJson(data, HouseListBean.class);
                // A null parse or a non-200 code still refreshes the adapter so the list redraws
                // after the spinners stop.
                if (houseBean == null) {
                    ToasterUtils.show("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
                    bottomClueAdapter.notifyDataSetChanged();
                    return;
                }
                if ("200".equals(houseBean.getCode())) {
                } else {
                    ToasterUtils.show(houseBean.getMessage());
                    bottomClueAdapter.notifyDataSetChanged();
                    return;
                }
                // The empty view is attached again on each successful response so an empty first
                // page shows the placeholder text.
                bottomClueAdapter.setEmptyView(getEmpeyViews(mContext, "\u6682\u65e0\u6570\u636e"));
                // Page 1 (a refresh) replaces the rows and later pages (load more) append them.
                // Example: load more from page 1 sends page 2 and adds its up to 20 rows below the
                // first 20.
                if (searchModel.getPageNum() == 1) {
                    bottomClueAdapter.setList(houseBean.getData().getList());
                } else {
                    bottomClueAdapter.addData(houseBean.getData().getList());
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
     * Builds a full-screen drop-down popup from the shared layout popup_door_new_qy. The view
     * callback picks the item array by the anchor's id, marks the default entry (the one setClear
     * selects) as selected, and binds the array through Popup; other entries keep their selection.
     * setTouch then adds the touch rules that dismiss the popup or switch to another header.
     */
    public CommonPopupWindow ShowpopupWindow(final View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.popup_door_new_qy)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1f)
                .setViewOnclickListener((view, layoutResId) -> {
                    int id = v.getId();
                    if (id == R.id.dm_rl) {
                        // toArray copies the store entries into a new array, which
                        // initPopRecyclerView wraps; the store list must be filled before this
                        // callback runs, as findStores ensures by filling it first.
                        Popup(view, grideDataList.toArray(new GrideData[grideDataList.size()]), "dm");
                    } else if (id == R.id.lx_rl) {
                        for (GrideData grideData : typeItems) {
                            if ("\u4e0d\u9650".equals(grideData.data)) {
                                grideData.color = true;
                            }
                        }
                        Popup(view, typeItems.toArray(new GrideData[typeItems.size()]), "lx");
                    } else if (id == R.id.sx_rl) {
                        for (GrideData grideData : sxItems) {
                            if ("\u4e0d\u9650".equals(grideData.data)) {
                                grideData.color = true;
                            }
                        }
                        Popup(view, sxItems, "sx");
                    } else if (id == R.id.zt_rl) {
                        for (GrideData grideData : ztItems) {
                            if ("\u4e0d\u9650".equals(grideData.data)) {
                                grideData.color = true;
                            }
                        }
                        Popup(view, ztItems, "zt");
                    } else if (id == R.id.hx_rl) {
                        for (GrideData grideData : hxItems) {
                            if ("\u4e0d\u9650".equals(grideData.data)) {
                                grideData.color = true;
                            }
                        }
                        Popup(view, hxItems, "hx");
                    }
                })
                .setOutsideTouchable(true)
                .create();
        setTouch(popupWindow);
        return popupWindow;
    }

    /**
     * Intercepts touches on the popup window. On ACTION_DOWN it dismisses the popup when the press
     * lies below the bottom of submit_area inside the popup or above the bottom edge of the
     * activity's xx_rl bar, then, if the raw point falls inside the store, type, filter or
     * room-layout header, dismisses and opens that header's popup instead. Returning false lets
     * the popup handle the touch as usual.
     */
    public void setTouch(CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor((v, event) -> {
            int y = (int) event.getY();
            int dialog_select_y = (int) event.getRawY();
            int dialog_select_x = (int) event.getRawX();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // getY is relative to the popup view and is compared with submit_area; getRawY is
                // compared with xx_rl's bottom edge. Example: with xx_rl ending at 300, a press at
                // raw y 250 closes the popup.
                int bottom = v.findViewById(R.id.submit_area).getBottom();
                int bottomXx_rl = findViewById(R.id.xx_rl).getBottom();

                if ((y > bottom || dialog_select_y < bottomXx_rl)) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

                // The state header is not among the checked views, so a press on it only dismisses
                // when one of the rules above applies.
                if (isTouchPointInView(findViewById(R.id.dm_rl), dialog_select_x, dialog_select_y)) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    initDownUpText("1", findViewById(R.id.dm_rl));
                } else if (isTouchPointInView(findViewById(R.id.lx_rl), dialog_select_x, dialog_select_y)) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    initDownUpText("2", findViewById(R.id.lx_rl));
                } else if (isTouchPointInView(findViewById(R.id.sx_rl), dialog_select_x, dialog_select_y)) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    initDownUpText("3", findViewById(R.id.sx_rl));
                } else if (isTouchPointInView(findViewById(R.id.hx_rl), dialog_select_x, dialog_select_y)) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    initDownUpText("4", findViewById(R.id.hx_rl));
                }
            }

            return false;
        });

        // Every dismissal, whether from these rules, an outside tap or a selection, restores the
        // header styling through initDownUpT.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });

    }

    /**
     * Returns every header to normal weight and a down arrow. A header keeps the highlight colour
     * while its label differs from its default literals; the filter header instead checks the
     * eight searchModel fields below and stays plain only when all of them are null.
     */
    private void initDownUpT() {
        dmTv.setTypeface(Typeface.DEFAULT);
        dmIv.setImageResource(R.mipmap.icon_down_arrow);
        if (dmTv.getText().toString().equals("\u4e0d\u9650") || dmTv.getText().toString().equals("\u5e97\u9762")) {
            dmTv.setTextColor(getResources().getColor(R.color.color_323233));
        } else {
            dmTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        }

        lxTv.setTypeface(Typeface.DEFAULT);
        lxIv.setImageResource(R.mipmap.icon_down_arrow);
        if (lxTv.getText().toString().equals("\u4e0d\u9650") || lxTv.getText().toString().equals("\u5e97\u9762")) {
            lxTv.setTextColor(getResources().getColor(R.color.color_323233));
        } else {
            lxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        }

        sxTv.setTypeface(Typeface.DEFAULT);
        sxIv.setImageResource(R.mipmap.icon_down_arrow);

        sxTv.setTextColor(getResources().getColor(R.color.color_323233));
        if (searchModel.getLeaseType() == null && searchModel.getSpaceHigh() == null && searchModel.getSpaceLow() == null
                && searchModel.getPriceHigh() == null && searchModel.getPriceLow() == null
                && searchModel.getHouseTypeName() == null
                && searchModel.getTenantsPaymentMethod() == null
                && searchModel.getPropertyCategory() == null) {
            sxTv.setTextColor(getResources().getColor(R.color.color_323233));
        } else {
            sxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        }

        ztTv.setTypeface(Typeface.DEFAULT);
        ztIv.setImageResource(R.mipmap.icon_down_arrow);
        if (ztTv.getText().toString().equals("\u4e0d\u9650") || ztTv.getText().toString().equals("\u72b6\u6001")) {
            ztTv.setTextColor(getResources().getColor(R.color.color_323233));
        } else {
            ztTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        }

        hxTv.setTypeface(Typeface.DEFAULT);
        hxIv.setImageResource(R.mipmap.icon_down_arrow);
        if (hxTv.getText().toString().equals("\u4e0d\u9650") || hxTv.getText().toString().equals("\u6237\u578b")) {
            hxTv.setTextColor(getResources().getColor(R.color.color_323233));
        } else {
            hxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        }
    }

    /**
     * Hit test in screen coordinates: the view's position from getLocationOnScreen plus its
     * measured size, with all four edges inclusive. Example: a view at (40, 200) measuring 100 by
     * 50 contains (140, 250) but not (141, 250). A null view never contains the point.
     */
    public boolean isTouchPointInView(View view, int rawX, int rawY) {
        if (view == null) {
            return false;
        }
        int a[] = new int[2];
        view.getLocationOnScreen(a);
        int left = a[0];
        int top = a[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (rawY >= top && rawY <= bottom && rawX >= left
                && rawX <= right) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Binds one popup view: the three region lists, each capped at the dp_87_0 height, and the
     * item grid built by initPopRecyclerView. Only the filter popup shows reset and confirm,
     * because its choices are collected and applied together; the other popups apply a choice on
     * tap. The region block is hidden in every popup.
     */
    public void Popup(View view, GrideData[] arrayList, String tyesStr) {

        LinearLayout searchLl = view.findViewById(R.id.search_rl);
        EditText editText = view.findViewById(R.id.search_wy_edit);
        RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);
        TextView reset = view.findViewById(R.id.reset);
        TextView confrim = view.findViewById(R.id.confirm);

        LinearLayout tvArea = view.findViewById(R.id.ll_area_select);
        MaxHeightRecyclerView rv_city = view.findViewById(R.id.rv_city);
        MaxHeightRecyclerView rv_area = view.findViewById(R.id.rv_area);
        MaxHeightRecyclerView rv_trade = view.findViewById(R.id.rv_trade);
        rv_city.setMaxHtight((int) mContext.getResources().getDimension(R.dimen.dp_87_0));
        rv_area.setMaxHtight((int) mContext.getResources().getDimension(R.dimen.dp_87_0));
        rv_trade.setMaxHtight((int) mContext.getResources().getDimension(R.dimen.dp_87_0));

        rv_city.setLayoutManager(new LinearLayoutManager(mContext));
        rv_area.setLayoutManager(new LinearLayoutManager(mContext));
        rv_trade.setLayoutManager(new LinearLayoutManager(mContext));

        rv_city.setAdapter(cityAdapter);
        rv_area.setAdapter(areaAdapter);
        rv_trade.setAdapter(tradeAdapter);

        // 24 spans per row; the lookup below gives each item its own spanCount, except viewType 4
        // items with that one ascription, which take 8 spans so three fit on a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 24, RecyclerView.VERTICAL, false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Each branch also stores the new adapter in the popAdapter field that matches the tag.
        if (tyesStr.equals("dm")) {
            initPopRecyclerView(arrayList, mRecyclerView, "dm");
        } else if (tyesStr.equals("zt")) {
            initPopRecyclerView(arrayList, mRecyclerView, "zt");
        } else if (tyesStr.equals("lx")) {
            initPopRecyclerView(arrayList, mRecyclerView, "lx");
        } else if (tyesStr.equals("sx")) {
            initPopRecyclerView(arrayList, mRecyclerView, "sx");
        } else if (tyesStr.equals("hx")) {
            initPopRecyclerView(arrayList, mRecyclerView, "hx");
        }
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (arrayList[position].ascription.equals("\u5373\u5c06\u5230\u671f") && arrayList[position].viewType == 4) {
                    return 8;
                }
                return arrayList[position].spanCount;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The filter popup's chips only write searchModel, so reset and confirm are needed there
        // to clear or apply them.
        if (tyesStr.equals("sx")) {
            reset.setVisibility(View.VISIBLE);
            confrim.setVisibility(View.VISIBLE);
            tvArea.setVisibility(View.GONE);
        } else {
            reset.setVisibility(View.GONE);
            confrim.setVisibility(View.GONE);
            tvArea.setVisibility(View.GONE);
        }

        // Restores the default selection in every filter entry, clears the region, store and
        // several filter fields, then rebuilds the city list through clearCity. The map is not
        // reloaded until confirm is pressed.
        reset.setOnClickListener(v -> {
            for (GrideData grideDataAll : sxItems) {
                grideDataAll.color = "\u4e0d\u9650".equals(grideDataAll.data);
            }
            searchModel.setBedroom("");
            searchModel.setEndRange("");
            searchModel.setVacancyDay("");
            searchModel.setCityId("");
            searchModel.setAreaId("");
            searchModel.setTradeId("");
            searchModel.setStoreId("");
            searchModel.setLeaseType(null);
            searchModel.setIsFreeze(0);
            searchModel.seteMoneyStatus(null);
            searchModel.setStatus(0);
            searchModel.setPropertyCategory(null);
            searchModel.setTenantsPaymentMethod(null);
            clearCity();
            if (popAdapterSx != null) {
                popAdapterSx.notifyDataSetChanged();
            }
        });

        // Copies the region choices into searchModel, mapping the placeholder id "-1" to an empty
        // string, then reloads from page 1 and closes the filter popup. Example: a city picked
        // with area left on the placeholder sends that cityId and an empty areaId.
        confrim.setOnClickListener(v -> {
            searchModel.setCityId("-1".equals(cityAdapter.getSelectId()) ? "" : cityAdapter.getSelectId());
            searchModel.setAreaId("-1".equals(areaAdapter.getSelectId()) ? "" : areaAdapter.getSelectId());
            searchModel.setTradeId("-1".equals(tradeAdapter.getSelectId()) ? "" : tradeAdapter.getSelectId());
            if (searchModel != null) {
                page = 1;
                getMapData();
                if (three_PopupWindow != null) {
                    three_PopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Clears the fields that sentParsms fills from a search event, so values from an earlier
     * search do not linger.
     */
    public void setClearEvent() {
        searchModel.setDoorNumber("");
        searchModel.setPhone("");
        searchModel.setTenantsName("");
        searchModel.setSalesmanId("");
        searchModel.setHouseCode("");
        searchModel.setPropertyId("");
    }

    /**
     * Creates the grid adapter for one popup. convert hides every optional part and then shows the
     * one the item needs: a text row for viewType 1 with one of five ascriptions, two price inputs
     * for one ascription, a section title for any other viewType 1 item, and a chip for viewType
     * 4.
     */
    private void initPopRecyclerView(final GrideData[] arrayList, RecyclerView mRecyclerView, final String tyesStr) {

        RBaseAdapter mAdapter = new RBaseAdapter<GrideData>(R.layout.item_popup_cha_wei_zu_more, Arrays.asList(arrayList)) {
            @Override
            public void convert(BaseViewHolder helper, GrideData item) {
                helper.setGone(R.id.ll_title, true);
                helper.setGone(R.id.textview_bg, true);
                helper.setGone(R.id.ll_text_view_ll, true);
                helper.setGone(R.id.view, true);
                helper.setGone(R.id.view1, true);
                helper.setGone(R.id.ll_image_view, true);
                helper.setGone(R.id.ll_dj, true);
                helper.setGone(R.id.dm_rl, true);
                if (item.viewType == 1) {
                    if (item.ascription.equals("\u7c7b\u578b") || item.ascription.equals("\u72b6\u6001") || item.ascription.equals("\u5e97\u9762")
                            || item.ascription.equals("\u623f\u578b\u9009\u62e9") || item.ascription.equals("\u6237\u578b\u9009\u62e9")) {

                        helper.setGone(R.id.ll_text_view_ll, false);
                        helper.setText(R.id.textview, item.data);
                    } else if (item.ascription.equals("\u5b9a\u4ef7\u533a\u95f4")) {
                        helper.setGone(R.id.ll_dj, false);
                        EditText startMoneyEdit = helper.getView(R.id.rt_dj_start);
                        EditText endMoneyEdit = helper.getView(R.id.rt_dj_end);
                        startMoneyEdit.setHint("\u8bf7\u8f93\u5165\u5f00\u59cb\u5b9a\u4ef7");
                        endMoneyEdit.setHint("\u8bf7\u8f93\u5165\u7ed3\u675f\u5b9a\u4ef7");
                    } else {
                        helper.setGone(R.id.ll_title, false);
                        helper.setText(R.id.title, item.data);
                    }
                } else if (item.viewType == 4) {
                    helper.setText(R.id.textview_bg, item.data);
                    helper.setGone(R.id.textview_bg, false);
                }

                // On the last row the view1 divider is shown, except in the filter popup, where
                // both dividers stay hidden.
                if (arrayList.length == helper.getAdapterPosition() + 1) {
                    if (tyesStr.equals("sx")) {
                        helper.setGone(R.id.view1, true);
                        helper.setGone(R.id.view, true);
                    } else {
                        helper.setGone(R.id.view1, false);
                        helper.setGone(R.id.view, true);
                    }
                }

                // Selected chips get a stroke width of 1 and text in the full-alpha blue; the
                // background is the same blue at alpha 0x0F, about 6% opacity, whether selected or
                // not.
                RoundTextView textView = helper.getView(R.id.textview_bg);
                if (item.color) {
                    textView.getDelegate().setStrokeWidth(1);
                    textView.getDelegate().setStrokeColor(Color.parseColor("#FF2A6EEB"));
                    textView.getDelegate().setBackgroundColor(Color.parseColor("#0F2A6EEB"));
                    textView.setTextColor(Color.parseColor("#FF2A6EEB"));
                } else {
                    textView.getDelegate().setBackgroundColor(Color.parseColor("#0F2A6EEB"));
                    textView.setTextColor(Color.parseColor("#FF323233"));
                    textView.getDelegate().setStrokeWidth(0);
                }

                TextView textviewTv = helper.getView(R.id.textview);
                if (item.color) {
                    textviewTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                } else {
                    textviewTv.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };

        mRecyclerView.setAdapter(mAdapter);
        if (tyesStr.equals("dm")) {
            popAdapterDm = mAdapter;
        } else if (tyesStr.equals("zt")) {
            popAdapterZt = mAdapter;
        } else if (tyesStr.equals("hx")) {
            popAdapterHx = mAdapter;
        } else if (tyesStr.equals("lx")) {
            popAdapterLx = mAdapter;
        } else if (tyesStr.equals("sx")) {
            popAdapterSx = mAdapter;
        }

        // A tap toggles the item and clears every other item with the same ascription, giving one
        // choice per group; section titles share their group's ascription, so they are cleared
        // too. Only the rows of that group are refreshed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            arrayList[position].color = !arrayList[position].color;
            for (int i = 0; i < arrayList.length; i++) {
                if (arrayList[i].ascription.equals(arrayList[position].ascription)) {
                    if (i != position) {
                        arrayList[i].color = false;
                    }
                    if (tyesStr.equals("dm")) {
                        popAdapterDm.notifyItemChanged(i);
                    } else if (tyesStr.equals("zt")) {
                        popAdapterZt.notifyItemChanged(i);
                    } else if (tyesStr.equals("hx")) {
                        popAdapterHx.notifyItemChanged(i);
                    } else if (tyesStr.equals("lx")) {
                        popAdapterLx.notifyItemChanged(i);

                    } else if (tyesStr.equals("sx")) {
                        popAdapterSx.notifyItemChanged(i);
                    }

                }
            }
            // A tap that deselected the item clears the searchModel fields of its group; the map
            // is not reloaded on this path.
            if (!arrayList[position].color) {
                if (arrayList[position].ascription.equals("\u5e97\u9762")) {
                    searchModel.setStoreId("");
                } else if (arrayList[position].ascription.equals("\u7c7b\u578b")) {
                } else if (arrayList[position].ascription.equals("\u72b6\u6001")) {
                    searchModel.setQuickQuery("");
                    searchModel.setStatus(0);
                    searchModel.setIsFreeze(0);
                    searchModel.seteMoneyStatus(null);
                } else if (arrayList[position].ascription.equals("\u6237\u578b\u9009\u62e9")) {
                    searchModel.setBedroom("");
                } else if (arrayList[position].ascription.equals("\u5373\u5c06\u5230\u671f")) {
                    searchModel.setEndRange("");
                } else if (arrayList[position].ascription.equals("\u7a7a\u7f6e\u5929\u6570")) {
                    searchModel.setVacancyDay("");
                } else if (arrayList[position].ascription.equals("\u623f\u578b\u9009\u62e9")) {
                    searchModel.setRoomType("");
                } else if (arrayList[position].ascription.equals("\u79df\u8d41\u7c7b\u578b")) {
                    searchModel.setLeaseType(null);
                } else if (arrayList[position].ascription.equals("\u9762\u79ef")) {
                    searchModel.setSpaceHigh(null);
                    searchModel.setSpaceLow(null);
                } else if (arrayList[position].ascription.equals("\u88c5\u4fee")) {
                    searchModel.setHouseTypeName(null);
                } else if (arrayList[position].ascription.equals("\u79df\u91d1")) {
                    searchModel.setPriceHigh(null);
                    searchModel.setPriceLow(null);
                } else if (arrayList[position].ascription.equals("\u623f\u5c4b\u7c7b\u578b")) {
                    searchModel.setPropertyCategory(null);
                } else if (arrayList[position].ascription.equals("\u4ed8\u6b3e\u65b9\u5f0f")) {
                    searchModel.setTenantsPaymentMethod(null);
                }
            } else {
                if (arrayList[position].ascription.equals("\u5e97\u9762")) {
                    // The store header shows at most the first two characters of the store name;
                    // Math.min keeps a one-character name from throwing. Picking a store reloads
                    // the map from page 1 and closes the store popup.
                    dmTv.setText(arrayList[position].data.substring(0, Math.min(2, arrayList[position].data.length())));
                    if (arrayList[position].data.equals("\u4e0d\u9650")) {
                        searchModel.setStoreId("");
                    } else {
                        searchModel.setStoreId(arrayList[position].storeId);
                    }
                    if (searchModel != null) {
                        if (one_PopupWindow != null) {
                            one_PopupWindow.dismiss();
                        }
                        page = 1;
                        getMapData();
                    }
                } else if (arrayList[position].ascription.equals("\u7c7b\u578b")) {
                    // substring(0, 2) expects the type label to have at least two characters.
                    lxTv.setText(arrayList[position].data.substring(0, 2));
                    if (two_PopupWindow != null) {
                        two_PopupWindow.dismiss();
                    }
                    page = 1;
                    getMapData();
                } else if (arrayList[position].ascription.equals("\u623f\u578b\u9009\u62e9")) {
                    if (arrayList[position].data.equals("\u4e0d\u9650")) {
                        searchModel.setRoomType("");
                    } else {
                        searchModel.setRoomType(arrayList[position].storeId);
                    }
                    if (searchModel != null) {
                        for (int i = 0; i < textViewList.size(); i++) {
                            textViewList.get(i).getPaint().setFakeBoldText(false);
                            textViewList.get(i).setTextColor(getResources().getColor(R.color.unselect_text_color));
                        }
                        if (four_PopupWindow != null) {
                            four_PopupWindow.dismiss();
                        }
                        page = 1;
                        getMapData();
                    }
                } else if (arrayList[position].ascription.equals("\u72b6\u6001")) {
                    // The header shows the tapped label, and the switch maps each state to the
                    // triple of status, isFreeze and eMoneyStatus sent with the query; the first
                    // and fourth cases set the same triple that initView seeds. Each state choice
                    // reloads the map from page 1.
                    ztTv.setText(arrayList[position].data);
                    switch (arrayList[position].data) {
                        case "\u4e0d\u9650":
                            searchModel.setStatus(0);
                            searchModel.setIsFreeze(0);
                            searchModel.seteMoneyStatus(null);
                            break;
                        case "\u5df2\u5b9a":
                            searchModel.setStatus(null);
                            searchModel.setIsFreeze(null);
                            searchModel.seteMoneyStatus("1");
                            break;
                        case "\u5df2\u79df":
                            searchModel.setStatus(1);
                            searchModel.setIsFreeze(null);
                            searchModel.seteMoneyStatus(null);
                            break;
                        case "\u53ef\u51fa\u79df":
                            searchModel.setStatus(0);
                            searchModel.setIsFreeze(0);
                            searchModel.seteMoneyStatus(null);
                            break;
                        case "\u5df2\u51bb\u7ed3":
                            searchModel.setStatus(null);
                            searchModel.setIsFreeze(1);
                            searchModel.seteMoneyStatus(null);
                            break;
                        case "\u5f85\u9000\u623f":
                            searchModel.setStatus(3);
                            searchModel.setIsFreeze(null);
                            searchModel.seteMoneyStatus(null);
                            break;
                        case "\u5f85\u8f6c\u79df":
                            searchModel.setStatus(2);
                            searchModel.setIsFreeze(null);
                            searchModel.seteMoneyStatus(null);
                            break;
                        default:
                            break;
                    }
                    if (searchModel != null) {
                        if (five_PopupWindow != null) {
                            five_PopupWindow.dismiss();
                        }
                        page = 1;
                        getMapData();
                    }
                } else if (arrayList[position].ascription.equals("\u6237\u578b\u9009\u62e9")) {
                    // The header shows the first two characters of the label. Each numbered entry
                    // sets bedroom to its leading digit, the last one to "5" and the default entry
                    // to an empty string, which getMapData sends as null.
                    hxTv.setText(arrayList[position].data.substring(0, 2));
                    switch (arrayList[position].data) {
                        case "1\u5ba4":
                            searchModel.setBedroom("1");
                            break;
                        case "2\u5ba4":
                            searchModel.setBedroom("2");
                            break;
                        case "3\u5ba4":
                            searchModel.setBedroom("3");
                            break;
                        case "4\u5ba4":
                            searchModel.setBedroom("4");
                            break;
                        case "\u4e0d\u9650":
                            searchModel.setBedroom("");
                            break;
                        case "5\u5ba4\u53ca\u4ee5\u4e0a":
                            searchModel.setBedroom("5");
                            break;
                        default:
                            break;
                    }
                    if (searchModel != null) {
                        if (four_PopupWindow != null) {
                            four_PopupWindow.dismiss();
                        }
                        page = 1;
                        getMapData();
                    }
                } else {
                    // Filter-popup chips only write searchModel; the query runs when confirm is
                    // pressed. Open-ended ranges leave the other bound null: the first price chip
                    // sets only priceHigh 500 and the last only priceLow 2000, while "500-1000"
                    // sets both bounds. Payment chips map to 1, 3, 6 and 12, vacancy chips to
                    // codes 1 to 7 and due-date chips to their day counts.
                    switch (arrayList[position].data) {
                        case "500\u4ee5\u4e0b":
                            searchModel.setPriceHigh(500);
                            searchModel.setPriceLow(null);
                            break;
                        case "500-1000":
                            searchModel.setPriceLow(500);
                            searchModel.setPriceHigh(1000);
                            break;
                        case "1000-1500":
                            searchModel.setPriceLow(1000);
                            searchModel.setPriceHigh(1500);
                            break;
                        case "1500-2000":
                            searchModel.setPriceLow(1500);
                            searchModel.setPriceHigh(2000);
                            break;
                        case "2000\u4ee5\u4e0a":
                            searchModel.setPriceLow(2000);
                            searchModel.setPriceHigh(null);
                            break;
                        case "50\u33a1":
                            searchModel.setSpaceHigh(50);
                            searchModel.setSpaceLow(null);
                            break;
                        case "50-70":
                            searchModel.setSpaceLow(50);
                            searchModel.setSpaceHigh(70);
                            break;
                        case "70-90":
                            searchModel.setSpaceLow(70);
                            searchModel.setSpaceHigh(90);
                            break;
                        case "90\u4ee5\u4e0a":
                            searchModel.setSpaceLow(90);
                            searchModel.setSpaceHigh(null);
                            break;
                        case "\u4f4f\u5b85":
                            searchModel.setPropertyCategory(1);
                            break;
                        case "\u516c\u5bd3":
                            searchModel.setPropertyCategory(2);
                            break;
                        case "\u5199\u5b57\u697c":
                            searchModel.setPropertyCategory(3);
                            break;
                        case "\u5546\u94fa":
                            searchModel.setPropertyCategory(4);
                            break;

                        case "\u6708\u4ed8":
                            searchModel.setTenantsPaymentMethod(1);
                            break;
                        case "\u5b63\u4ed8":
                            searchModel.setTenantsPaymentMethod(3);
                            break;
                        case "\u534a\u5e74\u4ed8":
                            searchModel.setTenantsPaymentMethod(6);
                            break;
                        case "\u5e74\u4ed8":
                            searchModel.setTenantsPaymentMethod(12);
                            break;
                        case "0-7\u5929":
                            searchModel.setVacancyDay(1 + "");
                            break;
                        case "8-15\u5929":
                            searchModel.setVacancyDay(2 + "");
                            break;
                        case "16-20\u5929":
                            searchModel.setVacancyDay(3 + "");
                            break;
                        case "21-30\u5929":
                            searchModel.setVacancyDay(4 + "");
                            break;
                        case "31-50\u5929":
                            searchModel.setVacancyDay(5 + "");
                            break;
                        case "51-90\u5929":
                            searchModel.setVacancyDay(6 + "");
                            break;
                        case "90\u5929\u4ee5\u4e0a":
                            searchModel.setVacancyDay(7 + "");
                            break;
                        case "3\u5929\u5185\u5230\u671f":
                            searchModel.setEndRange(3 + "");
                            break;
                        case "5\u5929\u5185\u5230\u671f":
                            searchModel.setEndRange(5 + "");
                            break;
                        case "10\u5929\u5185\u5230\u671f":
                            searchModel.setEndRange(10 + "");
                            break;
                        case "15\u5929\u5185\u5230\u671f":
                            searchModel.setEndRange(15 + "");
                            break;
                        case "7\u5929\u5185\u5230\u671f":
                            searchModel.setEndRange(7 + "");
                            break;
                        // The default label is shared by several groups, so the ascription decides
                        // which field it clears.
                        case "\u4e0d\u9650":
                            if (arrayList[position].ascription.equals("\u5373\u5c06\u5230\u671f")) {
                                searchModel.setEndRange("");
                            } else if (arrayList[position].ascription.equals("\u7a7a\u7f6e\u5929\u6570")) {
                                searchModel.setVacancyDay("");
                            }
                            break;
                        case "\u6bdb\u576f\u623f":
                            searchModel.setHouseTypeName("\u6bdb\u576f\u623f");
                            break;
                        case "\u7cbe\u88c5\u623f":
                            searchModel.setHouseTypeName("\u7cbe\u88c5\u623f");
                            break;
                        case "\u7b80\u88c5\u623f":
                            searchModel.setHouseTypeName("\u7b80\u88c5\u623f");
                            break;

                        case "\u6574\u79df":
                            searchModel.setLeaseType(1);
                            break;
                        case "\u5408\u79df":
                            searchModel.setLeaseType(2);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the store entries from dmList. A non-empty type lists every store behind a default
     * entry; an empty type keeps only stores whose name contains editText and adds no default
     * entry. textWatcherDm passes an empty type for non-empty text. Example: typing "A" keeps only
     * the stores whose names contain "A".
     */
    private void setDmListChange(String editText, String type) {
        storeName = editText;
        grideDataList.clear();
        if (!type.equals("")) {

            GrideData grideDataAll = new GrideData(4, "\u4e0d\u9650", "\u5e97\u9762", "");
            grideDataList.add(grideDataAll);
            if (dmList != null && dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {
                    GrideData grideData = new GrideData(4, dmList.get(i).getStoreName(), "\u5e97\u9762", dmList.get(i).getStoreId());
                    grideDataList.add(grideData);
                }
            }
        } else {
            if (dmList != null && dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {

                    if (dmList.get(i).getStoreName().contains(editText)) {
                        GrideData grideData = new GrideData(4, dmList.get(i).getStoreName(), "\u5e97\u9762", dmList.get(i).getStoreId());
                        grideDataList.add(grideData);
                    }
                }
            }
        }
        LoggerUtil.d("============= \u4f60\u7684\u5e97\u9762\u6570\u636e " + new Gson().toJson(grideDataList));

        popAdapterDm.notifyDataSetChanged();
    }

    /**
     * Fills the store entries with a selected default entry followed by every store in dmList;
     * each entry carries its store id so the click handler can copy it into searchModel.
     */
    private void setDmList() {
        grideDataList.clear();
        GrideData grideDataAll = new GrideData(1, "\u4e0d\u9650", "\u5e97\u9762", "");
        grideDataAll.color = true;
        grideDataList.add(grideDataAll);
        if (dmList != null && dmList.size() > 0) {
            for (int i = 0; i < dmList.size(); i++) {
                GrideData grideData = new GrideData(1, dmList.get(i).getStoreName(), "\u5e97\u9762", dmList.get(i).getStoreId());
                grideDataList.add(grideData);
            }
        }
    }

    /**
     * Loads the stores the user may filter by, then builds the store popup and opens it under the
     * store header. onClick calls this only while one_PopupWindow is null, so the stores are
     * fetched once and later clicks reopen the existing popup.
     */
    public void findStores() {
        HttpParams httpParams = HttpUtils.getHttpParams();

        HttpUtils.get(mContext, HttpUrlW.findStore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
            }

            @Override
            public void OnSucceess(String data) {
                LoggerUtil.d("\u83b7\u53d6\u7528\u6237\u53ef\u770b\u5e97\u9762\u6570\u636e = " + data);
                FindStoreModel findStoreModel = GsonUtils.parseFromJson(data, FindStoreModel.class);
                if (findStoreModel == null) {
                    ToasterUtils.show("\u7f51\u7edc\u8bbf\u95ee\u5931\u8d25");
                    return;
                }
                if ("200".equals(findStoreModel.getCode())) {
                } else {
                    ToasterUtils.show(findStoreModel.getMessage());
                    return;
                }
                if ("200".equals(findStoreModel.getCode())) {
                    dmList.clear();
                    // dmList is replaced, not appended to, before the entries are rebuilt.
                    dmList.addAll(findStoreModel.getData());
                    setDmList();

                    one_PopupWindow = ShowpopupWindow(dmRl);
                    initDownUpText("1", dmRl);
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
     * Highlights header 1 to 5 (store, type, filter, room layout, state) with bold text, an up
     * arrow and the highlight colour, then shows its popup anchored to the given view through
     * CommonPopupWindow's helper. Any other index changes nothing.
     */
    public void initDownUpText(String index, View view) {
        switch (index) {
            case "1":
                dmTv.setTypeface(Typeface.DEFAULT_BOLD);
                dmIv.setImageResource(R.mipmap.icon_up_arrow);
                dmTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, view, 0);
                break;
            case "2":
                lxTv.setTypeface(Typeface.DEFAULT_BOLD);
                lxIv.setImageResource(R.mipmap.icon_up_arrow);
                lxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, view, 0);
                break;
            case "3":
                sxTv.setTypeface(Typeface.DEFAULT_BOLD);
                sxIv.setImageResource(R.mipmap.icon_up_arrow);
                sxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(three_PopupWindow, view, 0);
                break;
            case "4":
                hxTv.setTypeface(Typeface.DEFAULT_BOLD);
                hxIv.setImageResource(R.mipmap.icon_up_arrow);
                hxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(four_PopupWindow, view, 0);
                break;
            case "5":
                ztTv.setTypeface(Typeface.DEFAULT_BOLD);
                ztIv.setImageResource(R.mipmap.icon_up_arrow);
                ztTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(five_PopupWindow, view, 0);
                break;
        }
    }

    /**
     * Builds the bottom room list once: a 500 dp tall, full-width PopupWindow that takes focus and
     * closes on an outside touch. Its adapter is built over the first page of rows, and the close
     * icon dismisses it.
     */
    private PopupWindow showPopwindow(String titleStr, List<HouseListBean.DataBean.ListBean> dataBeans) {


        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_clue_list_bottom, null);
        clueBottomRv = contentView.findViewById(R.id.clue_bottom_rv);
        mBottomCloseTitle = contentView.findViewById(R.id.bottom_close_title);
        mSmartRefreshLayout = contentView.findViewById(R.id.mSmartRefreshLayout);

        mBottomCloseIv = contentView.findViewById(R.id.bottom_close_iv);
        if (!TextUtils.isEmpty(titleStr)) {
            mBottomCloseTitle.setText(titleStr);
        }


        bottomClueAdapter = new ListHouseAllAdapter(R.layout.adapter_house_list_all, dataBeans, actionListener, "house");
        clueBottomRv.setLayoutManager(new LinearLayoutManager(mContext));
        clueBottomRv.setAdapter(bottomClueAdapter);


        // Refresh and load-more put the tapped property's id back into searchModel before
        // requesting, because the dismiss listener restores the earlier propertyId. Example: load
        // more while on page 2 sends page 3 and appends its rows.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                if (!TextUtils.isEmpty(propertyAdrr)) {
                    searchModel.setPropertyId(propertyAdrr);
                }
                getMapMoreDataList();
                // Stopping the footer right after sending ends the animation at once;
                // getMapMoreDataList calls finishLoadMore again when the response arrives.
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                if (!TextUtils.isEmpty(propertyAdrr)) {
                    searchModel.setPropertyId(propertyAdrr);
                }
                getMapMoreDataList();
                mSmartRefreshLayout.finishRefresh();
            }
        });
        bottomClueAdapter.setEmptyView(getEmpeyViews(mContext, "\u6682\u65e0\u6570\u636e"));
        bottomClueAdapter.setHideAction(true);

        mBottomCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomPopupWindow.isShowing()) {
                    bottomPopupWindow.dismiss();
                }
            }
        });
        // The content view doubles as the anchor for showAtLocation in mContext(String, List).
        bottomPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(this, 500));
        bottomPopupWindow.setFocusable(true);
        bottomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        bottomPopupWindow.setOutsideTouchable(true);
        bottomPopupWindow.setTouchable(true);
        bottomPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Closing clears isShowBottom, puts back the propertyId saved before the tap and gives the
        // selected marker its normal bubble again.
        bottomPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowBottom = false;
                searchModel.setPropertyId(propertyIdBeforeList);
                if (selectMarker != null) {
                    HousingCluesMapDataVO housingCluesMapDataVO = (HousingCluesMapDataVO) selectMarker.getExtraInfo().getSerializable("data");
                    selectMarker.setIcon(getItemMarkerBitMap(housingCluesMapDataVO, 0));
                }
            }
        });
        return bottomPopupWindow;
    }

    /**
     * Opens the bottom list. The first call builds the popup with these rows; later calls replace
     * them on page 1 or append them on later pages, and update the title only when one is given.
     * The propertyAdrr parameter is the title text and hides the field of the same name.
     */
    public void mContext(String propertyAdrr, List<HouseListBean.DataBean.ListBean> dataBeans) {
        if (bottomPopupWindow == null) {
            bottomPopupWindow = showPopwindow(propertyAdrr, dataBeans);
        } else {
            if (page == 1) {
                bottomClueAdapter.setList(dataBeans);
            } else {
                bottomClueAdapter.addData(dataBeans);
            }
            if (!TextUtils.isEmpty(propertyAdrr)) {
                mBottomCloseTitle.setText(propertyAdrr);
            }
        }
        bottomPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Draws the area markers from mapMode. clear removes every overlay, including the search pin
     * and any selected marker, before the new markers are added, and processArray spreads markers
     * that share a point. isShowMapItem is cleared so taps use the area behaviour, and initMap
     * then registers the listeners.
     */
    public void showMap() {
        isShowMapItem = false;
        mBaiduMap.clear();
        List<OverlayOptions> options = new ArrayList<>();
        if (mapMode.size() > 0) {
            List<HousingCluesMapDataVO> list = processArray(mapMode);

            for (HousingCluesMapDataVO housingCluesMapDataVO : list) {
                LatLng latLng = new LatLng(housingCluesMapDataVO.getLatitude(), housingCluesMapDataVO.getLongitude());
                Bundle extraInfo = new Bundle();
                // The marker extras carry isCheck and the entry under "data"; the click listener
                // and the dismiss listener read only "data".
                extraInfo.putBoolean("isCheck", false);
                extraInfo.putSerializable("data", housingCluesMapDataVO);
                OverlayOptions option = new MarkerOptions()
                        .position(latLng)
                        .draggable(false)
                        .extraInfo(extraInfo)
                        .perspective(true)
                        .animateType(MarkerOptions.MarkerAnimateType.none)
                        .icon(getMarkerBitMap(housingCluesMapDataVO));
                options.add(option);
            }
        }

        mBaiduMap.addOverlays(options);

        initMap();
    }

    // Redraws the markers only when the zoom crosses level 15 (area bubbles vs. property bubbles)
    public void initShowMap(String msg) {
        LoggerUtil.d("initShowMap = " + msg);
        isShowMapItem = false;
        // Example: from 14.2 to 15.3 the zoom crosses 15 and property markers are drawn; from 15.3
        // to 16.8 nothing is redrawn; from 14 to exactly 15 the zoom crosses but is not above 15,
        // so area markers are drawn. oldZoom starts at 0, so a first call at zoom 11 draws
        // nothing.
        if (oldZoom != zoom) {
            if ((oldZoom >= 15 && zoom < 15) || (oldZoom < 15 && zoom >= 15)) {
                isRefresh = true;
            } else {
                isRefresh = false;
            }
        } else {
            isRefresh = false;
        }
        oldZoom = zoom;
        if (isRefresh) {
            if (zoom > 15) {
                mapItemMode.clear();
                // Uses streetResultList, the copy made by setStreetListOne, rather than streetList
                // itself.
                mapItemMode.addAll(streetResultList);
                LoggerUtil.d("===== \u4f60\u5b9a\u4f4d\u4e86\u51e0\u6b21\u4e86\u54c7 " + new Gson().toJson(mapItemMode));
                showItemMap();
            } else {
                LoggerUtil.d("===== \u4f60\u5b9a\u4f4d\u4e86\u51e0\u6b21\u4e86\u54c7 ");
                showMap();
            }
            isRefresh = false;
        }
    }

    /**
     * Draws the property markers from mapItemMode with the unselected bubble; the map view is made
     * visible, and initItemMap switches marker taps to the property behaviour.
     */
    public void showItemMap() {
        mMapView.setVisibility(View.VISIBLE);
        mBaiduMap.clear();
        List<OverlayOptions> options = new ArrayList<>();
        if (mapItemMode.size() > 0) {
            List<HousingCluesMapDataVO> list = processArray(mapItemMode);

            for (HousingCluesMapDataVO propertyListBean : list) {
                LatLng latLng = new LatLng(propertyListBean.getLatitude(), propertyListBean.getLongitude());
                Bundle extraInfo = new Bundle();
                extraInfo.putBoolean("isCheck", true);
                extraInfo.putSerializable("data", propertyListBean);
                OverlayOptions option = new MarkerOptions()
                        .position(latLng)
                        .draggable(false)
                        .extraInfo(extraInfo)
                        .perspective(true)
                        .animateType(MarkerOptions.MarkerAnimateType.none)
                        .icon(getItemMarkerBitMap(propertyListBean, 0));
                options.add(option);
            }
        }
        mBaiduMap.addOverlays(options);

        initItemMap();
    }

    /**
     * Renders an area bubble showing the area name and the house count; fromView draws the
     * inflated layout into the bitmap used as the marker icon.
     */
    private BitmapDescriptor getMarkerBitMap(HousingCluesMapDataVO propertyListBean) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.text_bubble, null);

        LinearLayout mContentView = contentView.findViewById(R.id.mContentView);
        TextView text = contentView.findViewById(R.id.text);
        TextView text2 = contentView.findViewById(R.id.text2);

        String areaName = propertyListBean.getHouseAreaName();

        text.setText(areaName);
        text2.setText(propertyListBean.getHouseCount() + "\u95f4");

        return BitmapDescriptorFactory.fromView(contentView);
    }

    /**
     * Renders a property bubble. The red layout is used when the property name equals the current
     * search text or when isSelect is 1. The pointer sits at half the measured text width;
     * example: text 180 px wide puts it at 90 px. Names of five or more characters get a 20 dp
     * corner radius and an 8 dp pointer, shorter ones 15 dp and 6 dp.
     */
    private BitmapDescriptor getItemMarkerBitMap(HousingCluesMapDataVO propertyListBean, int isSelect) {
        View contentView;
        String areaName = propertyListBean.getPropertyAdrrName();
        String acetSearchNow = acetSearch.getText().toString();
        boolean isAddress = areaName.equals(acetSearchNow);

        if (isAddress || isSelect == 1) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.text_bubble_red_item, null);
        } else {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.text_bubble_item, null);
        }
        BubbleLayout bubbleLayout = contentView.findViewById(R.id.bubbleLayout);
        LinearLayout mContentView = contentView.findViewById(R.id.mContentView);
        TextView text = contentView.findViewById(R.id.text);
        TextView text2 = contentView.findViewById(R.id.text2);

        text.setText(areaName + " | " + propertyListBean.getHouseCount() + "\u95f4");
        String textStr = text.getText().toString();
        float textWidth = text.getPaint().measureText(textStr);
        bubbleLayout.setLookPosition(Math.abs((int) (textWidth / 2)));
        if (areaName.length() >= 5) {
            bubbleLayout.setBubbleRadius(DisplayUtil.dp2px(AllMapActivity.this, 20));
            bubbleLayout.setLookWidth(DisplayUtil.dp2px(AllMapActivity.this, 8));
        } else {
            bubbleLayout.setBubbleRadius(DisplayUtil.dp2px(AllMapActivity.this, 15));
            bubbleLayout.setLookWidth(DisplayUtil.dp2px(AllMapActivity.this, 6));
        }
        return BitmapDescriptorFactory.fromView(contentView);
    }

    private LocationManager lm;

    /**
     * Shows the explanation popup when either location check returns false, then requests both
     * location permissions; the popup is dismissed on either outcome. Granting starts initLocate,
     * whose first handled result draws the markers; refusing only shows a toast, so the data just
     * loaded is not drawn.
     */
    private void checkPermission() {

        if (!ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) || !ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionDescPop = new PermissionDescPop(this, 1);
            new XPopup.Builder(this)
                    .isCenterHorizontal(true)
                    .asCustom(permissionDescPop)
                    .show();
        }


        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (permissionDescPop != null && permissionDescPop.isShow()) {
                            permissionDescPop.dismiss();
                        }
                        initLocate();
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        if (permissionDescPop != null && permissionDescPop.isShow()) {
                            permissionDescPop.dismiss();
                        }
                        ToasterUtils.show("\u60a8\u62d2\u7edd\u4e86\u76f8\u5173\u6743\u9650\u7684\u4f7f\u7528\uff0c\u65e0\u6cd5\u8fdb\u884c\u8be5\u64cd\u4f5c");
                    }
                });
    }

    /**
     * Starts a location client only when the GPS provider is enabled, with GPS on, bd09ll
     * coordinates and a 1500 ms scan span. Each call creates a new client and listener and keeps
     * the client in mLocationClient, which the listener stops after its first handled result and
     * onDestroy stops again.
     */
    private void initLocate() {
        lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            mBaiduMap.setMyLocationEnabled(true);
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            mLocationClient = new LocationClient(mContext);
            MyLocationListener mLocationListener = new MyLocationListener();
            mLocationClient.registerLocationListener(mLocationListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setScanSpan(1500);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        }
    }

    /**
     * Receives search criteria on the main thread. Every filter is reset through setClear, then
     * the search fields are copied one by one from the event's model, a LandlordAndRoomSearchModel
     * of a different package from the field's type. Zoom is raised to at least 14 so the location
     * callback draws property markers; example: zoom 11 becomes 14, zoom 16 stays 16.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(SearchLandRoomEvent searchEvent) {
        if (searchModel == null) {
            return;
        }
        com.velvorio.module_zz.model.LandlordAndRoomSearchModel searchModel1 = searchEvent.getSearchModel();

        if (StringUtils.isNotEmpty(searchEvent.getMsgResult())) {
            String textViewValue = String.valueOf(searchEvent.getMsgResult().toString());

            tvSearch.setText((textViewValue));
        }
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).getPaint().setFakeBoldText(false);
            textViewList.get(i).setTextColor(mContext.getResources().getColor(R.color.unselect_text_color));
        }
        setClear("");

        searchModel.setDoorNumber(searchModel1.getDoorNumber());
        searchModel.setPropertyId(searchModel1.getPropertyAdrr());
        searchModel.setPhone(searchModel1.getPhone());
        searchModel.setTenantsName(searchModel1.getTenantsName());
        searchModel.setSalesmanId(searchModel1.getSalesmanId());
        searchModel.setHouseCode(searchModel1.getHouseCode());
        searchModel.setQuickQuery(searchModel1.getQuickQuery());
        searchModel.setEndRange(searchModel1.getEndRange());
        searchModel.setRenovationState(searchModel1.getRenovationState());
        page = 1;
        zoom = zoom < 14 ? 14 : zoom;
        getMapData();
    }

    /**
     * Returns the filter headers and item arrays to their default entries and searchModel to the
     * state values initView seeds. An empty type also clears the search-event fields and the store
     * filter. Only the adapters already created are refreshed.
     */
    private void setClear(String type) {
        ztTv.setText("\u72b6\u6001");
        hxTv.setText("\u6237\u578b");
        if (type.equals("")) {
            setClearEvent();
            for (int i = 0; i < grideDataList.size(); i++) {
                grideDataList.get(i).color = grideDataList.get(i).data.equals("\u4e0d\u9650");
            }
            searchModel.setStoreId("");
            dmTv.setText("\u5e97\u9762");
        }

        for (int i = 0; i < ztItems.length; i++) {
            ztItems[i].color = "\u4e0d\u9650".equals(ztItems[i].data);
        }
        for (int i = 0; i < hxItems.length; i++) {
            hxItems[i].color = "\u4e0d\u9650".equals(hxItems[i].data);
        }
        for (int i = 0; i < sxItems.length; i++) {
            sxItems[i].color = "\u4e0d\u9650".equals(sxItems[i].data);
        }

        searchModel.setQuickQuery("");
        searchModel.setEndRange("");
        searchModel.setVacancyDay("");
        searchModel.setBedroom("");
        searchModel.setCityId("");
        searchModel.setAreaId("");
        searchModel.setTradeId("");
        searchModel.setIsFreeze(0);
        searchModel.setStatus(0);
        searchModel.seteMoneyStatus(null);
        searchModel.setLeaseType(null);
        searchModel.setHouseTypeName(null);
        searchModel.setPriceHigh(null);
        searchModel.setPriceLow(null);
        searchModel.setSpaceHigh(null);
        searchModel.setSpaceLow(null);
        searchModel.setTenantsPaymentMethod(null);
        searchModel.setPropertyCategory(null);
        if (popAdapterDm != null) {
            popAdapterDm.notifyDataSetChanged();
        }
        if (popAdapterZt != null) {
            popAdapterZt.notifyDataSetChanged();
        }
        if (popAdapterHx != null) {
            popAdapterHx.notifyDataSetChanged();
        }
        if (popAdapterSx != null) {
            popAdapterSx.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches clicks from the views registered in initView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_search: {
                startActivity(new Intent(this, LandlordAndRoomSearchOneActivity.class).putExtra("msg", "\u623f\u95f4"));
                break;
            }
            case R.id.et_delete_wy_iv: {
                // Clearing the text also fires the watcher, and the resulting suggestion callback
                // hides the list because the field is empty; the property filter is dropped before
                // the map reloads.
                if (!TextUtils.isEmpty(acetSearch.getText().toString())) {
                    searchModel.setPropertyId("");
                    acetSearch.setText("");
                    getMapData();
                }
                break;
            }
            case R.id.tv_to_list: {
                finish();
                break;
            }
            case R.id.one_rl: {
                setTextViewTab(0);
                break;
            }
            case R.id.two_rl: {
                setTextViewTab(1);
                break;
            }
            case R.id.lx_rl: {
                initDownUpText("2", view);
                break;
            }
            case R.id.dm_rl: {
                // The stores load on the first click; findStores opens the popup itself once they
                // arrive.
                if (one_PopupWindow == null) {
                    findStores();
                } else {
                    initDownUpText("1", view);
                }
                break;
            }
            case R.id.sx_rl: {
                initDownUpText("3", view);
                break;
            }
            case R.id.hx_rl: {
                initDownUpText("4", view);
                break;
            }
            case R.id.zt_rl: {
                initDownUpText("5", view);
                break;
            }
            case R.id.ll_location: {
                // Returns the camera to the last location result; before any result both values
                // are 0.
                LatLng ll = new LatLng(myLatitude, myLongitude);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
                break;
            }
            // Uses the first suggestion in the list and follows the same steps as onAdressClick.
            case R.id.tv_search_new:{
                if (TextUtils.isEmpty(acetSearch.getText().toString())){
                    ToasterUtils.show("\u8bf7\u8f93\u5165\u697c\u76d8\u540d\u79f0");
                    return;
                }
                if (aressSearchAdapter.getData() == null || aressSearchAdapter.getData().isEmpty()){
                    ToasterUtils.show("\u6682\u65e0\u6570\u636e");
                    return;
                }
                LatLng pt = aressSearchAdapter.getData().get(0).getPt();
                if (pt == null) {
                    return;
                }
                rvProperty.setVisibility(View.GONE);
                TextWatcher textWatcher = (TextWatcher) acetSearch.getTag();
                acetSearch.removeTextChangedListener(textWatcher);
                acetSearch.setText(aressSearchAdapter.getData().get(0).getKey());
                acetSearch.addTextChangedListener(textWatcher);
                acetSearch.setSelection(acetSearch.getText().toString().length());
                searchModel.setKeyword(aressSearchAdapter.getData().get(0).getKey());
                zoom = 18;

                mapItemMode.clear();

                // mapItemMode is rebuilt from every area's property list, so after a search all
                // loaded properties are drawn as property markers whatever the zoom was.
                for (HousingCluesMapDataVO myHouseMapCluesVO : mapMode) {
                    if (myHouseMapCluesVO.getPropertyList() != null) {
                        mapItemMode.addAll(myHouseMapCluesVO.getPropertyList());
                    }
                }

                isShowMapItem = false;
                if (mapItemMode.size() > 0 && !isShowMapItem) {
                    showItemMap();
                }

                // The pin is added after showItemMap because that method clears the map.
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location);
                MarkerOptions options = new MarkerOptions().position(pt).icon(bitmapDescriptor);
                mBaiduMap.addOverlay(options);
                zoom = 18;
                // Target and zoom 18 are set in one update; the camera listener then measures this
                // move against currentLatLon.
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(pt).zoom(zoom).build());
                mBaiduMap.setMapStatus(u);
                mBaiduMap.setMyLocationEnabled(true);
                break;
            }
            case R.id.ll_list: {
                startActivity(new Intent(this, HouseListActivity.class).putExtra("index", 0).putExtra("status", "\u53ef\u51fa\u79df"));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Highlights the tab at index and shows its underline, then reloads the map; only the styling
     * depends on the index.
     */
    private void setTextViewTab(int index) {
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).getPaint().setFakeBoldText(i == index);
            textViewList.get(i).setTextColor(getResources().getColor(i == index ? R.color.sc_new_text_color : R.color.color_333333));
        }
        setView(index);
        getMapData();
    }

    private void setView(int index) {
        oneView.setVisibility(View.GONE);
        twoView.setVisibility(View.GONE);
        if (index == 0) {
            oneView.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            twoView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Single-choice toggle for the house-type list: picking the selected key clears housingTypeId,
     * any other key replaces it, and isItemSelcet reports whether a row holds the current key.
     */
    LandlordSxAdapter.LandlordSxListener houseTypeSxLisener = new LandlordSxAdapter.LandlordSxListener() {
        @Override
        public void onItemSelect(int position, LandlordSxModel data) {
            if (housingTypeId.equals(data.getKey())) {
                housingTypeId = "";
            } else {
                housingTypeId = data.getKey();
            }
            houseTypeAdapter.notifyDataSetChanged();
        }


        @Override
        public boolean isItemSelcet(int position, LandlordSxModel data) {
            return housingTypeId.equals(data.getKey());
        }
    };

    private LandlordCityAdapter cityAdapter;
    private LandlordAreaAdapter areaAdapter;
    private LandlordTradeAdapter tradeAdapter;
    private LandlordSxAdapter houseTypeAdapter;
    /**
     * Full city list kept for SxCityDialog, while proCityList may be narrowed to the picked city.
     */
    private final List<ProvCityAreaVO> proCityDialogList = new ArrayList<>();

    /**
     * Drives the city, area and trade cascade inside the filter popup.
     */
    private final LandlordSxListener sxListener = new LandlordSxListener() {

        @Override
        public void onCitySelect(int position, ProvCityAreaVO item) {
            // Tapping the city that is already selected reopens the city dialog, provided the
            // dialog list has been loaded.
            if (item.getId().equals(cityAdapter.getSelectId())) {
                if (proCityDialogList.size() > 0) {
                    SxCityDialog dialog = new SxCityDialog(sourceListener, "\u8bf7\u9009\u62e9\u5730\u533a");
                    dialog.show(getSupportFragmentManager(), "BossHomeCityDialog");
                    dialog.setData(proCityDialogList, 0);
                }
                return;
            }
            // A different city clears area and trade, then either opens the dialog when there are
            // several cities or requests areas when there is one, before the new selection is
            // stored.
            clearArea();

            if (typeState == -1) {
                if (proCityDialogList.size() > 0) {
                    SxCityDialog dialog = new SxCityDialog(sourceListener, "\u8bf7\u9009\u62e9\u5730\u533a");
                    dialog.show(getSupportFragmentManager(), "BossHomeCityDialog");
                    dialog.setData(proCityDialogList, 0);
                }
            } else {
                getArea(cityAdapter.getSelectId());
            }

            cityAdapter.setSelectId(item.getId());
            cityAdapter.notifyDataSetChanged();
        }

        @Override
        public void onAreaSelect(int position, AreaVO item) {
            // Reselecting the same area does nothing. A new area clears the trade list and loads
            // trades unless the placeholder "-1" was chosen.
            if (item.getId().equals(areaAdapter.getSelectId())) {
                return;
            }
            areaAdapter.setSelectId(item.getId());
            areaAdapter.notifyDataSetChanged();

            clearTrade();
            if (!"-1".equals(areaAdapter.getSelectId())) {
                getTrade();
            }
        }

        @Override
        public void onTradeSelect(int position, TradeAreaVO item) {
            if (item.getId().equals(tradeAdapter.getSelectId())) {
                return;
            }
            tradeAdapter.setSelectId(item.getId());
            tradeAdapter.notifyDataSetChanged();
        }
    };

    private final List<ProvCityAreaVO> proCityList = new ArrayList<>();

    /**
     * Handles a city picked in SxCityDialog: the city list shrinks to that city and it is
     * selected. A real city loads its areas and then its trades; the placeholder "-1" empties the
     * area and trade data instead.
     */
    final WheelSelectOneDialog.OnSelectListener<ProvCityAreaVO> sourceListener = new WheelSelectOneDialog.OnSelectListener<ProvCityAreaVO>() {
        @Override
        public void selected(ProvCityAreaVO model) {
            proCityList.clear();
            proCityList.add(model);

            if (!model.getId().equals("-1")) {
                getArea(model.getId());
            } else {
                tradeAdapter.getData().clear();
                areaAdapter.getData().clear();

                areaAdapter.notifyDataSetChanged();
            }
            cityAdapter.setData(proCityList);
            cityAdapter.setSelectId(model.getId());
            cityAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Store entries shown by the store popup, filled by setDmList and setDmListChange.
     */
    private final List<GrideData> grideDataList = new ArrayList<>();

    /**
     * State choices; each entry's data must match a case in the state switch of
     * initPopRecyclerView, and getOneLeaveDic selects an entry by its data.
     */
    private final GrideData[] ztItems = {
            new GrideData(1, "\u4e0d\u9650", 1, "\u72b6\u6001"),
            new GrideData(1, "\u53ef\u51fa\u79df", 1, "\u72b6\u6001"),
            new GrideData(1, "\u5df2\u5b9a", 1, "\u72b6\u6001"),
            new GrideData(1, "\u5df2\u79df", 1, "\u72b6\u6001"),
            new GrideData(1, "\u5f85\u8f6c\u79df", 1, "\u72b6\u6001"),
            new GrideData(1, "\u5f85\u9000\u623f", 1, "\u72b6\u6001"),
            new GrideData(1, "\u5df2\u51bb\u7ed3", 1, "\u72b6\u6001")
    };
    /**
     * Room-layout choices; each entry's data must match a case in the room-layout switch.
     */
    private GrideData[] hxItems = {
            new GrideData(1, "\u4e0d\u9650", 1, "\u6237\u578b\u9009\u62e9"),
            new GrideData(1, "1\u5ba4", 1, "\u6237\u578b\u9009\u62e9"),
            new GrideData(1, "2\u5ba4", 1, "\u6237\u578b\u9009\u62e9"),
            new GrideData(1, "3\u5ba4", 1, "\u6237\u578b\u9009\u62e9"),
            new GrideData(1, "4\u5ba4", 1, "\u6237\u578b\u9009\u62e9"),
            new GrideData(1, "5\u5ba4\u53ca\u4ee5\u4e0a", 1, "\u6237\u578b\u9009\u62e9")
    };

    /**
     * Filter popup content in six groups. Each group starts with a viewType 1 section title
     * followed by viewType 4 chips that share its ascription, so a tap clears the other chips of
     * the same group only. Chip data must match the cases in the click handler's final switch.
     */
    private final GrideData[] sxItems = {
            new GrideData(1, "\u79df\u8d41\u7c7b\u578b", 1, "\u79df\u8d41\u7c7b\u578b"),
            new GrideData(4, "\u6574\u79df", 1, "\u79df\u8d41\u7c7b\u578b"),
            new GrideData(4, "\u5408\u79df", 1, "\u79df\u8d41\u7c7b\u578b"),

            new GrideData(1, "\u79df\u91d1(\u5143)", 1, "\u79df\u91d1"),
            new GrideData(4, "500\u4ee5\u4e0b", 1, "\u79df\u91d1"),
            new GrideData(4, "500-1000", 1, "\u79df\u91d1"),
            new GrideData(4, "1000-1500", 1, "\u79df\u91d1"),
            new GrideData(4, "1500-2000", 1, "\u79df\u91d1"),
            new GrideData(4, "2000\u4ee5\u4e0a", 1, "\u79df\u91d1"),

            new GrideData(1, "\u9762\u79ef", 1, "\u9762\u79ef"),
            new GrideData(4, "50\u33a1", 1, "\u9762\u79ef"),
            new GrideData(4, "50-70", 1, "\u9762\u79ef"),
            new GrideData(4, "70-90", 1, "\u9762\u79ef"),
            new GrideData(4, "90\u4ee5\u4e0a", 1, "\u9762\u79ef"),

            new GrideData(1, "\u88c5\u4fee", 1, "\u88c5\u4fee"),
            new GrideData(4, "\u6bdb\u576f\u623f", 1, "\u88c5\u4fee"),
            new GrideData(4, "\u7cbe\u88c5\u623f", 1, "\u88c5\u4fee"),
            new GrideData(4, "\u7b80\u88c5\u623f", 1, "\u88c5\u4fee"),

            new GrideData(1, "\u623f\u5c4b\u7c7b\u578b", 1, "\u623f\u5c4b\u7c7b\u578b"),
            new GrideData(4, "\u4f4f\u5b85", 1, "\u623f\u5c4b\u7c7b\u578b"),
            new GrideData(4, "\u516c\u5bd3", 1, "\u623f\u5c4b\u7c7b\u578b"),
            new GrideData(4, "\u5199\u5b57\u697c", 1, "\u623f\u5c4b\u7c7b\u578b"),
            new GrideData(4, "\u5546\u94fa", 1, "\u623f\u5c4b\u7c7b\u578b"),

            new GrideData(1, "\u4ed8\u6b3e\u65b9\u5f0f", 1, "\u4ed8\u6b3e\u65b9\u5f0f"),
            new GrideData(4, "\u6708\u4ed8", 1, "\u4ed8\u6b3e\u65b9\u5f0f"),
            new GrideData(4, "\u5b63\u4ed8", 1, "\u4ed8\u6b3e\u65b9\u5f0f"),
            new GrideData(4, "\u534a\u5e74\u4ed8", 1, "\u4ed8\u6b3e\u65b9\u5f0f"),
            new GrideData(4, "\u5e74\u4ed8", 1, "\u4ed8\u6b3e\u65b9\u5f0f")
    };


    private String status;
    private ImageView ivBack;
    private TextView tvList;
    private TextView tvLocation;
    private TextView oneTv;
    private TextView twoTv;
    private TextView dmTv;
    private TextView lxTv;
    private TextView sxTv;
    private TextView ztTv;
    private TextView hxTv;
    private LinearLayout llDitie;
    private TextView tvDitie;
    private TextView tvToList;
    private View oneView;
    private View twoView;
    private TextView tvSearch;
    private RelativeLayout oneRl;
    private RelativeLayout twoRl;
    private LinearLayout lxRl;
    private LinearLayout dmRl;
    private LinearLayout sxRl;
    private LinearLayout llList;
    private LinearLayout hxRl;
    private LinearLayout llLocation;
    private LinearLayout ztRl;
    private MapView mMapView;
    private TextView mBottomCloseTitle;
    private LinearLayoutCompat xxRl;
    private ImageView sxIv;
    private ImageView hxIv;
    private ImageView ztIv;
    private ImageView dmIv;
    private ImageView lxIv;
    /**
     * Set while onMapStatusChangeFinish is redrawing and cleared before that handler returns.
     */
    private boolean isConnecting;
    private ImageView mBottomCloseIv;
    private ArrayList<TextView> textViewList;
    private List<LandlordSxModel> ditieList = new ArrayList<>();
    private List<LandlordSxModel> juliList = new ArrayList<>();
    private Boolean isShowFirstZt = true;
    private Boolean isShowFirstSx = true;
    private final Boolean isShowFirstHx = true;
    private ImageView etDeleteWyIv;

    private boolean isSelect;

    private final List<LandlordSxModel> houseTypeList = new ArrayList<>();
    private String yewu = "";
    private RecyclerView landRoomAllRv;
    private ListHouseRvAdapter landRoomRvAdapter;

    /**
     * The map view must follow the activity's resume and pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }
    }

    /**
     * The location client is stopped and the own-location layer switched off before the map view
     * is destroyed; mMapView is then nulled, which the location listener checks before touching
     * the map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (null != mMapView) {
            mMapView.onDestroy();
            mMapView = null;
        }

        EventBusUtil.eventBusUnRegister(this);
    }

    /**
     * Area entries from the last getMapData; each may carry a propertyList.
     */
    private List<HousingCluesMapDataVO> mapMode = new ArrayList<>();

    /**
     * Property entries drawn by showItemMap, refilled from streetList, streetResultList or every
     * area's propertyList depending on the caller.
     */
    private final List<HousingCluesMapDataVO> mapItemMode = new ArrayList<>();
    private boolean isShowMap = false;
    private boolean isShowBottom = false;

    /**
     * The single filter state: every request body is built from it, and popups, tabs and search
     * events write into it.
     */
    private LandlordAndRoomSearchModel searchModel = new LandlordAndRoomSearchModel();
    /**
     * Page of the bottom room list, reset to 1 whenever the filters or the tapped property change.
     */
    private int page = 1;

    private TextView tvSearchNew;
    private AppCompatEditText acetSearch;
    private MaxHeightRecyclerView rvProperty;
    private AressSearchAdapter aressSearchAdapter;
    private SuggestionSearch mSuggestionSearch;
    /**
     * Property entries flattened from mapMode; streetResultList is the copy setStreetListOne hands
     * to initShowMap.
     */
    private List<HousingCluesMapDataVO> streetList = new ArrayList<>();
    private List<HousingCluesMapDataVO> streetResultList = new ArrayList<>();

    private String bed = "";
    private String expire = "";
    private String housingTypeId = "";

    private String gjId = "";
    private String bedName = "\u7b5b\u9009";

    /**
     * Non-empty text narrows the store list to matching names; empty text restores the full list
     * with its default entry.
     */
    private TextWatcher textWatcherDm = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                setDmListChange(s.toString(), "");
            } else {
                setDmListChange(s.toString(), "\u8f93\u5165\u5173\u952e\u5b57");
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private String storeName = "";
    private List<FindStoreModel.DataDTO> dmList = new ArrayList<>();
    /**
     * Camera target chosen by the location callback.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Last device position, used by the location button.
     */
    private double myLatitude = 0;
    private double myLongitude = 0;
    private boolean isCurrentLocation = false;
    /**
     * Zoom as tracked by this class; starting at 11, below 14, the first draw shows area markers.
     */
    private float zoom = 11;
    private ListDecRoomModel listDecRoomModel = null;

    private ListHouseAllAdapter bottomClueAdapter;
    private View contentView;
    private PopupWindow bottomPopupWindow ;
    /**
     * propertyId of the last tapped marker, reapplied by refresh and load-more.
     */
    private String propertyAdrr;
    /**
     * propertyId in force before the last marker tap, restored when the bottom list closes.
     */
    private String propertyIdBeforeList;

    /**
     * static, so the value is shared by every instance of this activity in the process.
     */
    private static boolean isShowMapItem = false;
    private Marker selectMarker;


    private PermissionDescPop permissionDescPop;
    private LocationClient mLocationClient;

    /**
     * Zoom at the last initShowMap call; whether it and the new zoom lie on opposite sides of 15
     * decides if markers are redrawn.
     */
    private float oldZoom = 0;
    private boolean isRefresh = false;
    private int pos = -1;

    /**
     * Row actions from the bottom list; toDetail opens HouseDetailsActivity with the room's id.
     */
    ListLandRoomActionListener actionListener = new ListLandRoomActionListener() {
        @Override
        public void toDetail(int position, HouseListBean.DataBean.ListBean landlord) {
            pos = position;
            Intent intent = new Intent(mContext, HouseDetailsActivity.class);
            intent.putExtra("roomId", landlord.getId());
            mContext.startActivity(intent);
        }

        @Override
        public void toIvLock(int position, HouseListBean.DataBean.ListBean landlord, String type) {
            pos = position;
        }

        @Override
        public void toImageVideo(int position, HouseListBean.DataBean.ListBean landlord) {
        }
    };

    private BaiduMap mBaiduMap;
    private MaxHeightRecyclerView clueBottomRv;
    private SmartRefreshLayout mSmartRefreshLayout;

    private List<GrideData> typeItems = new ArrayList<>();

    /**
     * Requests storage and location permissions before each suggestion query; the query is limited
     * to city, which stays empty until getCurrMsg has set it.
     */
    private void checkPermissionSearch(String s) {

        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).city(city).keyword(s));
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("\u60a8\u62d2\u7edd\u4e86\u76f8\u5173\u6743\u9650\u7684\u4f7f\u7528\uff0c\u65e0\u6cd5\u8fdb\u884c\u5730\u5740\u641c\u7d22");
                    }
                });
    }

    private String city = "";

    /**
     * Applies a picked suggestion: the list hides, the name goes into the field with the watcher
     * detached so no new query starts, and it becomes the keyword. Every loaded property is drawn,
     * a pin marks the suggestion and the camera moves there at zoom 18.
     */
    @Override
    public void onAdressClick(int position, SuggestionResult.SuggestionInfo suggestionInfo) {
        LatLng pt = suggestionInfo.getPt();
        if (pt == null) {
            return;
        }
        rvProperty.setVisibility(View.GONE);
        TextWatcher textWatcher = (TextWatcher) acetSearch.getTag();
        acetSearch.removeTextChangedListener(textWatcher);
        acetSearch.setText(suggestionInfo.getKey());
        acetSearch.addTextChangedListener(textWatcher);
        acetSearch.setSelection(acetSearch.getText().toString().length());
        searchModel.setKeyword(suggestionInfo.getKey());
        zoom = 18;
        mapItemMode.clear();
        for (HousingCluesMapDataVO myHouseMapCluesVO : mapMode) {
            if (myHouseMapCluesVO.getPropertyList() != null) {
                mapItemMode.addAll(myHouseMapCluesVO.getPropertyList());
            }
        }

        isShowMapItem = false;
        if (mapItemMode.size() > 0 && !isShowMapItem) {
            isSelect = true;
            showItemMap();
        }

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location);
        MarkerOptions options = new MarkerOptions().position(pt).icon(bitmapDescriptor);
        mBaiduMap.addOverlay(options);
        zoom = 18;

        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(pt).zoom(zoom).build());
        mBaiduMap.setMapStatus(u);
        mBaiduMap.setMyLocationEnabled(true);
    }

    // Great-circle distance in meters
    public Double getDistance(LatLng start, LatLng end) {
        // lon1 and lon2 hold the two latitudes in radians, lat1 and lat2 the longitudes; with
        // these the expression is the spherical law of cosines with R = 6378.137 km, so d is in
        // kilometres.
        double lon1 = (Math.PI / 180) * start.latitude;
        double lon2 = (Math.PI / 180) * end.latitude;
        double lat1 = (Math.PI / 180) * start.longitude;
        double lat2 = (Math.PI / 180) * end.longitude;
        double R = 6378.137;
        double d = Math.acos(Math.sin(lon1) * Math.sin(lon2) + Math.cos(lon1)
                * Math.cos(lon2) * Math.cos(lat2 - lat1)) * R;
        // Under 1 km the unrounded metres are returned; otherwise metres rounded to two decimals.
        // Example: two points 0.01 degrees of latitude apart on one meridian give d of about
        // 1.11319 km and a result of 1113.19.
        if (d < 1){
            return  d * 1000;
        }
        // String.format uses a fixed locale so the decimal separator is always the dot that
        // Double.valueOf expects.
        return  Double.valueOf(String.format(Locale.US, "%.2f", d * 1000));
    }



    /**
     * Shows the suggestions for the text currently in the search field.
     */
    class OnGetSuggestionResultListener implements com.baidu.mapapi.search.sug.OnGetSuggestionResultListener {

        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            Logger.d(new Gson().toJson(suggestionResult));
            if (aressSearchAdapter == null) {
                return;
            }
            if (suggestionResult == null) {
                return;
            }
            // A result that arrives after the field was cleared hides the list and drops the old
            // suggestions instead of showing them.
            if (TextUtils.isEmpty(acetSearch.getText().toString())) {
                rvProperty.setVisibility(View.GONE);
                aressSearchAdapter.getData().clear();
                return;
            }
            List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
            if (allSuggestions == null) {
                rvProperty.setVisibility(View.GONE);
                return;
            }
            // An empty suggestion list leaves the visible list as it was.
            if (allSuggestions.size() <= 0) {
                return;
            }
            rvProperty.setVisibility(View.VISIBLE);
            aressSearchAdapter.setData(allSuggestions);
        }
    }

}
