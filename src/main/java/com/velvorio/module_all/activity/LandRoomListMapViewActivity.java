/*
 * Displays a Baidu map centred on a destination passed in the intent, with a marker and an info
 * window that shows the property name, the address and a navigation button. Once location
 * permission is granted, a LocationClient reports fixes every 1000 ms, and MyLocationListener
 * stores the latest one in fields. Tapping the button first checks that GPS is on. If a fix is
 * already stored it opens MapViewSendDialog with the destination and current coordinates.
 * Otherwise it restarts location with dialogPending set, and the listener opens the dialog on the
 * first nonzero fix. Lifecycle calls are forwarded to the MapView, and onDestroy stops location
 * and clears mMapView, which the listener checks.
 */
package com.velvorio.module_all.activity;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.dialog.MapViewSendDialog;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

/**
 * 标注地图画面
 */

public class LandRoomListMapViewActivity extends BaseActivity implements OnGetSuggestionResultListener, View.OnClickListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private MapView mMapView;
    /**
     * Destination name, address and coordinates all come from intent extras read in initView.
     */
    private String propertyName;
    private String detailAddress;
    private double toLatitude;
    private double toLongitude;
    private TextView dmAddressTv;
    private TextView addressTv;
    private RoundTextView dhRt;
    // 地图相关
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private InfoWindow mInfoWindow;
    /**
     * latitude, longitude, address and locType hold the latest fix; both coordinates stay 0.0
     * until the first fix arrives, which onClick uses to tell whether a fix exists.
     */
    private double latitude;   //获取纬度信息
    private double longitude;    //获取经度信息
    private String address;
    /**
     * Obtained in initLocate, or on the first button tap if location was never started.
     */
    private LocationManager lm;
    private int locType;
    /**
     * Set by initLocate when it is called with a non-empty argument, and cleared by the listener
     * as soon as it opens the dialog, so each request opens at most one dialog.
     */
    private boolean dialogPending;
    private static final int LOCATION_CODE = 1;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_room_list_map_view;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("地图");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        mMapView = findViewById(R.id.map_view);
        mBaiduMap = mMapView.getMap();
        propertyName = getIntent().getStringExtra("propertyName");
        detailAddress = getIntent().getStringExtra("detailAddress");
        // Fixed fallback coordinates are used when the intent carries no latitude or longitude
        // extra.
        toLatitude = getIntent().getDoubleExtra("latitude", 29.412565);
        toLongitude = getIntent().getDoubleExtra("longitude", 106.309105);

        //设置位置权限
        setQx();

        /*
         * 设置目的地点坐标
         */
        //定义Maker坐标点
        LatLng point = new LatLng(toLatitude, toLongitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.map_view_info_icon_item, null));
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);

        //构建信息Info的view
        View infoView = LayoutInflater.from(this).inflate(R.layout.map_view_info_window_item, null);
        // These views are looked up in the inflated info-window layout rather than the activity
        // layout, because they are shown inside the InfoWindow.
        dmAddressTv = infoView.findViewById(R.id.dm_address_tv);
        addressTv = infoView.findViewById(R.id.address_tv);
        dhRt = infoView.findViewById(R.id.dh_rt);

        dmAddressTv.setText(propertyName);
        addressTv.setText(detailAddress);

        //创建一个infoWindow显示在 marker 上方
        mInfoWindow = new InfoWindow(infoView, point, -100);

        //将地图显示在定位坐标
        MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 18f);
        // The camera is centred on the destination at zoom level 18 before the window and marker
        // are added.
        mBaiduMap.setMapStatus(mapUpdate);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
        //将marker添加到地图上
        mBaiduMap.addOverlay(option);



        // The navigation button lives inside the info window's view, so its click is wired here
        // explicitly.
        setOnclickListeners(this,dhRt);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dh_rt:
                //未授权定位时 lm 尚未初始化
                if (lm == null) {
                    lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                }
                // With GPS off, the user only gets a toast and no location request or dialog
                // happens.
                if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Logger.d("================ 数据 返回值 "+locType+"地址"+address
                            +"经度 "+longitude+" 维度 "+latitude);

                    // The 0.0 values mean no fix has been received yet, since the fields start at
                    // 0. In that case location is started, and because "dh" is non-empty the dialog
                    // opens when the first fix arrives.
                    if (longitude==0.0||latitude==0.0){
                        initLocate("dh");
                    }else {
                        // The dialog receives the destination coordinates first, then the current
                        // fix, plus the property name.
                        MapViewSendDialog dialog = new MapViewSendDialog(LandRoomListMapViewActivity.this,toLatitude,toLongitude,latitude,longitude,propertyName);
                        dialog.show(getSupportFragmentManager(),"MapViewSendDialog");
                    }

                } else {
                    ToasterUtils.show("Gps定位未打开，请开启位置信息  ");
                }

                break;

        }
    }

    /**
     * Asks for coarse and fine location together. Only a full grant starts location, and the empty
     * argument means no dialog is opened. A refusal only shows a toast, so the fix fields stay at
     * 0.0.
     */
    private void setQx() {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        initLocate("");
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }

    /**
     * Keeps only the latest fix in fields. The navigation button reads these fields later, or opens
     * the dialog here when it asked before any fix had arrived.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Runs for each fix the client delivers, about every 1000 ms.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Each fix overwrites the previous one; nothing older is kept.
            locType = location.getLocType();
            latitude = location.getLatitude();    //获取纬度信息
            longitude = location.getLongitude();    //获取经度信息
            address = location.getAddrStr();
            // A fix with either coordinate at 0.0 leaves dialogPending set, so the dialog waits
            // for a later callback.
            if (dialogPending && longitude != 0.0 && latitude != 0.0) {
                dialogPending = false;
                MapViewSendDialog dialog = new MapViewSendDialog(LandRoomListMapViewActivity.this,toLatitude,toLongitude,latitude,longitude,propertyName);
                dialog.show(getSupportFragmentManager(),"MapViewSendDialog");
            }
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            // Diagnostic callbacks from the location SDK are only logged.
            Logger.d("================ 数据 返回值 "+i+"类型"+i1+"问题 "+s);
        }
    }

    /**
     * Starts location updates, or restarts them, only when GPS is enabled. A non-empty msgContent
     * also opens the navigation dialog once a fix arrives: the button passes "dh" and the permission
     * grant passes "".
     */
    private void initLocate(String msgContent) {
        // When the GPS provider is off the method does nothing: no client is started and
        // dialogPending is not set.
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //开启定位图层并设置地图类型
            mBaiduMap.setMyLocationEnabled(true);
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); //普通地图,还有一个是卫星
            //停止之前创建的定位客户端
            if (mLocationClient != null) {
                // Stops the previous client so that repeated button taps do not leave several
                // clients feeding the same fields.
                mLocationClient.stop();
            }
            //声明LocationClient类
            mLocationClient = new LocationClient(this);
            //配置定位SDK参数
            MyLocationListener listener = new MyLocationListener();
            // A new listener is registered on each new client; all of them write to this
            // activity's fields.
            mLocationClient.registerLocationListener(listener);
            LocationClientOption option = new LocationClientOption();
            //使用GPS
            option.setOpenGps(true);
            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            option.setCoorType("bd09ll");
            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效
            option.setScanSpan(1000);


            // The bd09ll coordinate type with a 1000 ms interval gives repeated fixes in the same
            // coordinate system the Baidu map uses for the destination.
            mLocationClient.setLocOption(option);
            //启动所有的位置信息请求
            mLocationClient.start();
            //由导航按钮触发时打开弹窗
            if (!TextUtils.isEmpty(msgContent)){
                //收到定位后打开弹窗
                dialogPending = true;
            }

        }
    }

    /**
     * Suggestion search results are not used; the callback does nothing.
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {

    }

    /**
     * The MapView must be resumed and paused together with the activity.
     */
    @Override
    protected void onResume() {
        //activity 恢复时同时恢复地图控件
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //activity 暂停时同时暂停地图控件
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Location is stopped and the location layer turned off before the MapView is destroyed.
     * mMapView is then set to null so any fix that still arrives is ignored by the listener.
     */
    @Override
    protected void onDestroy() {
        //停止定位
        if (mLocationClient != null) {
            mLocationClient.stop();
        }

        //取消地图定位图层显示
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }

        //activity 销毁时同时销毁地图控件
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

}
