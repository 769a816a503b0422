/*
 * Shows housing clues, filtered by one shared ClueRoomParams object, either as a paged list or as
 * markers on a map. The tabs, the store picker, the status/price/date filter popup, the three-tab
 * row and the EventBus search and refresh events all write into that object and then call
 * eventPostData, which resets pageNum to 1 and calls getClues. getClues posts the params as JSON
 * and replaces the list on page 1 or appends on later pages; in map mode (isShowMap) it calls
 * getMapData instead, which draws one marker per area. Zooming past 11 or tapping an area marker
 * redraws the map with per-property markers, and tapping one of those loads its clues into a
 * bottom sheet that pages with the same pageNum field. The two dropdown popups exist only after
 * the store list has loaded.
 */
package com.velvorio.module_zz.business.clue.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.LandlordSxAdapter;
import com.velvorio.module_all.adapter.ListClueAdapter;
import com.velvorio.module_all.adapter.ListLandRoomRvAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.event.LandlordPicEvent;
import com.velvorio.module_zz.business.clue.bean.EventNoScrollView;
import com.velvorio.module_zz.business.clue.bean.HousingCluesMapDataVO;
import com.velvorio.module_zz.model.ClueHistory;
import com.velvorio.module_zz.model.ClueRoomModel;
import com.velvorio.module_zz.model.ClueRoomParams;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.EventRefreshClue;
import com.velvorio.module_zz.model.FindStoreModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.IdNameVOListModel;
import com.velvorio.module_zz.model.LandlordSxModel;
import com.velvorio.module_zz.model.ResultModel;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CommonPopupWindow;
import com.velvorio.view.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//线索
public class ClueMyFragment  extends BaseFragment implements View.OnClickListener {
    /**
     * Row that toggles between list and map mode; its label and arrow (mMapTv, mMapIv) are reset
     * by initDownUpT and highlighted once map data has arrived.
     */
    private LinearLayout mMapRl; //地图
    private TextView mMapTv;
    private ImageView mMapIv;
    /**
     * Map view whose onResume, onPause and onDestroy are forwarded from the fragment's own;
     * onDestroy sets it to null, and MyLocationListener checks for that before touching the map.
     */
    private MapView mMapView ;//百度地图
    private BaiduMap mBaiduMap;
    /**
     * Filter bar; setTouch looks the bar up by id and uses its bottom edge to decide which taps
     * dismiss a dropdown.
     */
    private LinearLayout xxRl;  //筛选
    /**
     * The four tab rows below work as a set: their labels go into textViewList in this order, so
     * tab index 0 to 3 maps to queryMyHouse 1 to 4 in onClick and to underlines oneView to
     * fourView in setView.
     */
    private RelativeLayout oneRl;
    private TextView oneTv;
    private View oneView;

    private RelativeLayout twoRl;
    private TextView twoTv;
    private View twoView;

    private RelativeLayout thereRl;
    private TextView thereTv;
    private View thereView;

    private RelativeLayout fourRl;
    private TextView fourTv;
    private View fourView;

    /**
     * Row that opens the filter popup (two_PopupWindow); its label and arrow are highlighted while
     * the popup is open and reset on dismiss.
     */
    private LinearLayout typeRl;
    private TextView typeTv;
    private ImageView typeIv;

    /**
     * Row that opens the store popup (one_PopupWindow); after a store is picked, its label shows
     * the first characters of that store's name.
     */
    private LinearLayout dmRl;
    private TextView dmTv;
    private ImageView dmIv;

    private LinearLayout llSum;
    private TextView tvSum;
    /**
     * Pull-to-refresh container of the list; refresh goes back to page 1 and load-more advances
     * pageNum.
     */
    private SmartRefreshLayout ptrlList;  //列表
    private RecyclerView clueMainRv;

    /**
     * Both dropdowns stay null until findStore succeeds and calls initPopupWindow; after that the
     * same windows are shown again on each tap of their row.
     */
    private CommonPopupWindow one_PopupWindow;
    private CommonPopupWindow two_PopupWindow;
    /**
     * Adapter of the map bottom sheet, created in showPopwindow; getMapMoreDataList writes into
     * it, so the sheet must have been built first.
     */
    private ListClueAdapter bottomClueAdapter;

    /**
     * dmList holds the stores from the server; dmItems is the grid shown in the store popup and
     * always starts with a no-limit entry. popAdapterDm is built over this same dmItems instance,
     * so setDmListChange can clear and refill it and then just notify.
     */
    private List<FindStoreModel.DataDTO> dmList = new ArrayList<>();
    private List<GrideData> dmItems = new ArrayList<>();
    private RBaseAdapter popAdapterDm; //门面

    /**
     * Page counter shared by the main list and the map bottom sheet; eventPostData, getMapData and
     * hideMap put it back to 1.
     */
    private int pageNum = 1; //第一页
    /**
     * Single mutable query object. Each request serializes its current fields with Gson, so a
     * filter stays in effect until some handler overwrites or nulls it.
     */
    private ClueRoomParams clueRoomRequestParams = new ClueRoomParams(); //参数
    /**
     * Key chosen in the filter popup's code-table grid. Its start value matches no item, so
     * nothing is highlighted; deselecting sets it to "", the key of that grid's no-limit entry.
     */
    private String expireId = "-1";  //查询 合同
    /**
     * Status key chosen in the filter popup; "" equals the key of the first status entry, so that
     * entry shows as selected until another is tapped.
     */
    private String housingTypeId = "";

    /**
     * Either the text typed into the store search field or the name of the store picked; Popup
     * puts it back into the search field.
     */
    private String storeName;  //店面的名称

    /**
     * Tab labels in tab order, read by setTextViewTab to style the chosen one.
     */
    private ArrayList<TextView> textViewList;
    /**
     * Fixed status options with keys "" and "1" to "7", built in initData.
     */
    private ArrayList<LandlordSxModel> houseTypeList ;  //房源类型 列表
    /**
     * Filled by getHouseTypes and shared with clueAdapter and bottomClueAdapter; it stays empty
     * until that request answers.
     */
    private ArrayList<LandlordSxModel> houseTypeIdList;  //代码表  标签
    private LandlordSxAdapter houseTypeAdapter; //房屋类型
    private LandlordSxAdapter houseTypeIdAdapter;  //标签 代码表

    private ListClueAdapter clueAdapter;
    private RecyclerView allRv; //全部 分类列表

    /**
     * Adapter of the three-tab row built in initHeadData.
     */
    private ListLandRoomRvAdapter landRoomRvAdapter; //分类数据
    /**
     * Single-choice toggle for the status grid: tapping the chosen key clears it to "", tapping
     * any other selects it. Example: with "2" chosen, tapping "2" gives "" and the no-limit entry
     * lights up; tapping no-limit while "" keeps "". Only housingTypeId changes here; the query is
     * updated when confirm is pressed.
     */
    LandlordSxAdapter.LandlordSxListener houseTypeSxLisener = new LandlordSxAdapter.LandlordSxListener() {
        @Override
        public void onItemSelect(int position, LandlordSxModel model) {
            if(housingTypeId.equals(model.getKey())){
                housingTypeId = "";
            } else{
                housingTypeId = model.getKey();
            }
            houseTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean isItemSelcet(int position, LandlordSxModel model) {
            // Selection is decided by key equality alone, so any items sharing a key show as
            // chosen together.
            return housingTypeId.equals(model.getKey());
        }
    };

    /**
     * True while per-property markers are drawn, false while area markers are. Being static, one
     * value is shared by every instance of this class.
     */
    private static boolean isShowMapItem= false;

    /**
     * Same toggle for the code-table grid, keyed by expireId. From the start value the first tap
     * on any entry selects it; after a deselect, "" highlights the no-limit entry that
     * getHouseTypes adds first.
     */
    LandlordSxAdapter.LandlordSxListener contractSxLisener = new LandlordSxAdapter.LandlordSxListener() {
        @Override
        public void onItemSelect(int position, LandlordSxModel model) {
            if(expireId.equals(model.getKey())){
                expireId = "";
            } else{
                expireId = model.getKey();
            }
            houseTypeIdAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean isItemSelcet(int position, LandlordSxModel model) {
            return expireId.equals(model.getKey());
        }
    };
    /**
     * Creates the fragment without arguments; all state starts from the field initializers.
     */
    public static ClueMyFragment newInstance() {
        ClueMyFragment fragment = new ClueMyFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_my;
    }

    /**
     * Binds views and listeners, then runs initData, then builds the list adapter and the two
     * filter-grid adapters.
     */
    @Override
    protected void initView() {
        mMapRl = findViewById(R.id.map_rl);
        mMapTv = findViewById(R.id.map_tv);
        mMapIv = findViewById(R.id.map_iv);
        mMapView = findViewById(R.id.map_view);
        // The map object is taken once here and used by every map method of this class.
        mBaiduMap = mMapView.getMap();

        xxRl = findViewById(R.id.xx_rl);
        setOnclickListeners(this,mMapRl);
        oneRl = findViewById(R.id.one_rl);
        oneTv = findViewById(R.id.one_tv);
        oneView = findViewById(R.id.one_view);

        twoRl = findViewById(R.id.two_rl);
        twoTv = findViewById(R.id.two_tv);
        twoView = findViewById(R.id.two_view);

        thereRl = findViewById(R.id.three_rl);
        thereTv = findViewById(R.id.three_tv);
        thereView = findViewById(R.id.three_view);

        fourRl = findViewById(R.id.four_rl);
        fourTv = findViewById(R.id.four_tv);
        fourView = findViewById(R.id.four_view);

        typeRl = findViewById(R.id.type_rl);
        typeTv = findViewById(R.id.type_tv);
        typeIv = findViewById(R.id.type_iv);

        dmRl = findViewById(R.id.dm_rl);
        dmTv = findViewById(R.id.dm_tv);
        dmIv = findViewById(R.id.dm_iv);

        allRv = findViewById(R.id.all_rv);  //全部 分类 rv

        llSum = findViewById(R.id.ll_sum);
        tvSum  = findViewById(R.id.tv_sum);

        ptrlList  = findViewById(R.id.ptrl_list); //列表
        clueMainRv = findViewById(R.id.clue_main_rv);


        setOnclickListeners(this,oneRl,twoRl,thereRl,fourRl,dmRl,typeRl);


        // finishRefresh is called right away, not when the response arrives; because pageNum is 1
        // the response replaces the list.
        ptrlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getClues();
                ptrlList.finishRefresh();
            }
        });
        // pageNum is raised before the request; in list mode getClues ends the load-more animation
        // in Finished.
        ptrlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getClues();
            }
        });
        // initData runs before clueAdapter and the two filter adapters below exist, yet it starts
        // requests whose callbacks use them, so these adapters must stay created in this same
        // method.
        initData();

        clueAdapter  = new ListClueAdapter(proConText);
        clueMainRv.setLayoutManager(new LinearLayoutManager(proConText));
        clueMainRv.setAdapter(clueAdapter);
        // Shown instead of rows whenever the list is empty, including after a failed first-page
        // load.
        clueAdapter.setEmptyView(R.layout.empty_view);


        // These adapters wrap the same list instances initData created, so entries that
        // getHouseTypes appends later appear after notifyDataSetChanged without a new adapter.
        houseTypeIdAdapter = new LandlordSxAdapter(houseTypeIdList,proConText,R.layout.adapter_landlord_sx_item,contractSxLisener);
        houseTypeAdapter = new LandlordSxAdapter(houseTypeList,proConText,R.layout.adapter_landlord_sx_item,houseTypeSxLisener);
        clueAdapter.setHouseTypeIdList(houseTypeIdList);
    }

    /**
     * Loads the "house_type" code table. On success a no-limit entry with key "" is appended
     * first, then one entry per item from getSxModel. The list is not cleared before appending;
     * initData is the only caller in this class.
     */
    public void  getHouseTypes(){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("dtcode", "house_type");
        HttpUtils.get(proConText, HttpUrl.getOneLeaveDic(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
            @Override
            public void OnSucceess(String result) {
                Logger.d("=="+"装修类型"+"=="+result);
                IdNameVOListModel model = GsonUtils.parseFromJson(result,IdNameVOListModel.class);
                // A null parse result and a code other than "200" both end in a toast; "200" with
                // null data leaves the list untouched.
                if(model==null){
                    ToasterUtils.show("网络访问失败");
                } else   if("200".equals(model.getCode())) {
                    if(model.getData()!=null){
                        houseTypeIdList.add(new LandlordSxModel("","不限"));
                        for (int i = 0; i < model.getData().size(); i++) {
                            houseTypeIdList.add(model.getData().get(i).getSxModel());
                        }
                        // clueAdapter is refreshed too because it reads the same list to label its
                        // rows.
                        houseTypeIdAdapter.notifyDataSetChanged();
                        clueAdapter.notifyDataSetChanged();
                    }
                } else  ToasterUtils.show(model.getMessage());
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
     * Loads the store list, replaces dmList, rebuilds dmItems and only then builds both dropdowns.
     * A null parse result or a code other than "200" returns before initPopupWindow, so the
     * dropdowns stay null in those cases.
     */
    public void findStore(){
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.findStore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
            @Override
            public void OnSucceess(String result) {
                Logger.d("获取用户可看店面数据 = " + result);
                FindStoreModel model = GsonUtils.parseFromJson(result,FindStoreModel.class);
                if(model==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                } else   if("200".equals(model.getCode())) {
                    if ("200".equals(model.getCode())) {
                        dmList.clear();
                        dmList.addAll(model.getData());
                        setDmList();
                    }
                } else {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // Reached only on a "200" response; each such response creates new popup windows
                // in place of the old ones.
                initPopupWindow();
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
     * Builds the full-screen store dropdown from popup_door_new; Popup fills its content only when
     * the anchor is the store row. Focus and INPUT_METHOD_NEEDED let the search field inside take
     * the keyboard, and setTouch adds the outside-tap rules.
     */
    public CommonPopupWindow ShowPopupWindow(View v) {
        CommonPopupWindow window = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1F)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if(v.getId()==R.id.dm_rl){
                            // The array is a fixed-size copy of dmItems taken here; it feeds only
                            // the span lookup, while the adapter reads dmItems itself.
                            Popup( view,
                                    dmItems.toArray(new GrideData[dmItems.size()]));
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();
        window.setFocusable(true);
        window.setInputMethodMode(CommonPopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTouch(window);
        return window;
    }

    /**
     * Sticky subscriber: a LandlordPicEvent posted as sticky before registration is delivered when
     * initData registers, so it can start a reload at once. With the default thread mode it runs
     * on the posting thread.
     */
    @Subscribe(sticky = true)
    public void onPictureChanged(LandlordPicEvent event) {
        eventPostData();
    }

    /**
     * Reloads from page 1 on the main thread with the filters as they stand.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshClue(EventRefreshClue eventRefreshClue) {
        eventPostData();
    }


    /**
     * Copies the three search fields into the query and reloads from page 1; tab, store and popup
     * filters are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(ClueHistory clueHistory) {
       clueRoomRequestParams.propertyAdrr = clueHistory.propertyAdrr;
       clueRoomRequestParams.phone = clueHistory.phone;
       clueRoomRequestParams.doorNumber = clueHistory.doorNumber;
       eventPostData();
    }

    /**
     * Builds the full-screen filter dropdown from popup_clue_sx; PopupB wires its content only
     * when the anchor is the filter row.
     */
    public CommonPopupWindow  ShowPopupWindowB(View v) {
        CommonPopupWindow window = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_clue_sx)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1F)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if(v.getId()==R.id.type_rl){
                            PopupB( view);
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();
        window.setFocusable(true);
        window.setInputMethodMode(CommonPopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTouch(window);
        return window;
    }

    /**
     * Called from findStore's success path; the anchors passed here only decide which builder
     * fills which content.
     */
    private  void  initPopupWindow(){
        one_PopupWindow = ShowPopupWindow(dmRl);
        two_PopupWindow = ShowPopupWindowB(typeRl);
    }

    /**
     * Rebuilds the store grid from dmList: the "不限" (no-limit) entry comes first with color set so
     * it shows as chosen, then one entry per store carrying its storeId. Example: two stores give
     * three items.
     */
    private void setDmList() {
        dmItems.clear();
        GrideData allItem = new GrideData(1, "不限", "店面", "");
        allItem.color = true;
        dmItems.add(allItem);
        if (dmList != null && dmList.size() > 0) {
            for (int i = 0; i < dmList.size(); i++) {
                GrideData item = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                dmItems.add(item);
            }
        }
    }

    /**
     * Sets up the three-tab row as a 3-column grid with 8dp padding on the left and right of each
     * cell.
     */
    private void initHeadData() {
        allRv.setLayoutManager(new GridLayoutManager(proConText, 3));
        allRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildLayoutPosition(view);
                outRect.left = CommonUtils.dip2px(proConText, 8);
                outRect.right = CommonUtils.dip2px(proConText, 8);
            }
        });

        List<TabEntity> adapterList = new ArrayList<>();
        // Only the first tab starts selected.
        adapterList.add(new TabEntity("全部", true));
        adapterList.add(new TabEntity("公盘", false));
        adapterList.add(new TabEntity("私盘", false));
        landRoomRvAdapter = new ListLandRoomRvAdapter(adapterList, proConText, R.layout.adapter_finance_list_rv_item);
        allRv.setAdapter(landRoomRvAdapter);

        // The tapped tab toggles and every other tab is turned off, so at most one is selected.
        // cliesType is written only when the tapped tab ends up selected: position 0 gives null, 1
        // gives "1", 2 gives "0". Turning a tab off leaves cliesType as it was.
        landRoomRvAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<TabEntity>() {
            @Override
            public void onIemClick(int position, TabEntity item) {
                for(int i=0;i<landRoomRvAdapter.getData().size();i++){
                    if(position==i){
                        landRoomRvAdapter.getData().get(i).setShow(!landRoomRvAdapter.getData().get(i).getShow());
                    } else landRoomRvAdapter.getData().get(i).setShow(false);
                }

                // Every tab tap drops the status and bedroom filters from the query before
                // reloading.
                clueRoomRequestParams.houseType = null;
                clueRoomRequestParams.bedroom = null;
                if(item.getShow()){
                    switch (position){
                        case 0:
                            clueRoomRequestParams.cliesType = null;
                            break;
                        case 1:
                            clueRoomRequestParams.cliesType = "1";
                            break;
                        case 2:
                            clueRoomRequestParams.cliesType = "0";
                            break;
                    }
                }
                landRoomRvAdapter.notifyDataSetChanged();
                eventPostData();
            }
        });
    }


    /**
     * Bolds and colours the chosen tab label and greys the others, shows its underline and
     * reloads; only position 3 passes true to setIsTxType.
     */
    private void setTextViewTab(int position){
        for (int i = 0; i < textViewList.size(); i++) {
            TextPaint tp = textViewList.get(i).getPaint();
            tp.setFakeBoldText(i == position);
            textViewList.get(i).setTextColor(getResources().getColor(i == position?R.color.sc_new_text_color:R.color.unselect_text_color));
        }
        setView(position);
        eventPostData();
        clueAdapter.setIsTxType(position == 3?true:false);
    }
    /**
     * All four underlines are hidden first, so exactly one is visible for positions 0 to 3 and
     * none for any other value.
     */
    private void setView(int position){
        oneView.setVisibility(View.GONE);
        twoView.setVisibility(View.GONE);
        thereView.setVisibility(View.GONE);
        fourView.setVisibility(View.GONE);
        if(position == 0){
            oneView.setVisibility(View.VISIBLE);
        } else if(position == 1){
            twoView.setVisibility(View.VISIBLE);
        } else if(position == 2){
            thereView.setVisibility(View.VISIBLE);
        } else if(position == 3){
            fourView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads clues for the current query. In map mode it calls getMapData, which always loads page
     * 1. Otherwise it copies pageNum into the query, posts it as JSON and on "200" replaces the
     * list for page 1 or appends for later pages; failures toast and refresh the adapter so the
     * empty view can show.
     */
    public void getClues(){
        if(isShowMap){
            getMapData();
        } else {
            // pageNum must be copied before serializing, because the JSON captures the fields as
            // they are at this moment.
            clueRoomRequestParams.pageNum = pageNum;
            Gson gson = new Gson();
            String json = gson.toJson(clueRoomRequestParams);
            HttpUtils.post(proConText, HttpUrl.getCluesTable(), json, new HttpCallBack() {
                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                    clueAdapter.notifyDataSetChanged();
                }

                @Override
                public void OnSucceess(String s) {
                    Logger.d(s);
                    ResultModel<List<ClueRoomModel>> cluesResultModel = GsonUtils.parseFromJson(s, new TypeToken<ResultModel<List<ClueRoomModel>>>() {}.getType());
                    if (cluesResultModel == null) {
                        ToasterUtils.show("网络访问失败");
                        clueAdapter.notifyDataSetChanged();
                    } else if ("200".equals(cluesResultModel.code)) {
                        // pageNum is read when the response arrives, not when the request was
                        // sent.
                        if (pageNum == 1) {
                            clueAdapter.setList(cluesResultModel.data);
                        } else {
                            clueAdapter.addData(cluesResultModel.data);
                        }
                    } else {
                        ToasterUtils.show(cluesResultModel.message);
                        clueAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void Before() {
                    showProgressDialog();
                }

                @Override
                public void Finished() {
                    // Runs after success and failure alike, closing the progress dialog and any
                    // load-more animation.
                    removeProgressDialog();
                    ptrlList.finishLoadMore();
                }
            });
        }
    }

    /**
     * Registers for EventBus once; the isRegistered check matters because EventBus throws when the
     * same subscriber registers twice. Then builds the local filter lists and starts the
     * code-table, store and first clue requests.
     */
    private void initData() {
        if(!EventBus.getDefault().isRegistered(this)){//加上判断
            EventBus.getDefault().register(this);
        }
        // Order matters: the index of each label here is the tab index used by setTextViewTab.
        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);
        textViewList.add(thereTv);
        textViewList.add(fourTv);

        houseTypeList = new ArrayList<>();
        houseTypeList.add(new LandlordSxModel("","不限"));
        houseTypeList.add(new LandlordSxModel("1","未租"));
        houseTypeList.add(new LandlordSxModel("2","已租"));
        houseTypeList.add(new LandlordSxModel("3","已售"));
        houseTypeList.add(new LandlordSxModel("4","暂不租"));
        houseTypeList.add(new LandlordSxModel("5","未接电话"));
        houseTypeList.add(new LandlordSxModel("6","电话打不通"));
        houseTypeList.add(new LandlordSxModel("7","已成交"));

        houseTypeIdList = new ArrayList<>();
        // Asynchronous; houseTypeIdList stays empty until it answers.
        getHouseTypes();  //获取房屋类型得代码表
        findStore();
        initHeadData();  //全部 分类

        // Starts on the first tab, the same value the first tab row sets in onClick.
        clueRoomRequestParams.queryMyHouse = 1;
        eventPostData();
    }

    /**
     * Every filter change funnels here; resetting to page 1 makes the response replace the list
     * rather than extend it.
     */
    private void eventPostData() {
        pageNum = 1;
        getClues();
    }

    /**
     * Handles the map toggle, the four tabs and the two dropdown rows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.map_rl:  //地图展示
                // Leaving map mode: hideMap reloads the list and the dropdown labels are reset.
                // Entering it: getMapData does not read isShowMap, so setting the flag after the
                // call changes nothing for this request.
                if(isShowMap){
                    mMapTv.setText("地图");
                    hideMap();
                    initDownUpT();

                } else {
                    mMapTv.setText("列表");
                    getMapData();
                    isShowMap = true;
                }
                EventBus.getDefault().post(new EventNoScrollView(isShowMap)); //地图模式  判断外层 推拉控件是否可用
                break;
            // The tabs set queryMyHouse 1 to 4 and pass tab index 0 to 3.
            case R.id.one_rl:
                clueRoomRequestParams.queryMyHouse = 1;
                setTextViewTab(0);
                break;
            case R.id.two_rl:
                clueRoomRequestParams.queryMyHouse = 2;
                setTextViewTab(1);
                break;
            case R.id.three_rl:
                clueRoomRequestParams.queryMyHouse = 3;
                setTextViewTab(2);
                break;
            case R.id.four_rl:
                clueRoomRequestParams.queryMyHouse = 4;
                setTextViewTab(3);
                break;
            // Both rows only open their dropdown; any filter is applied from inside it.
            case R.id.dm_rl:    //店面
                initDownUpText(v);
                break;
            case R.id.type_rl:   //筛选
                initDownUpTextB(v);
                break;
        }

    }

    /**
     * Intercepts touches on a dropdown. On ACTION_DOWN the popup is dismissed when the touch's y
     * inside the popup is below submit_area's bottom, or the raw screen y is above the filter
     * bar's bottom value. A touch on the store row also dismisses and then reopens the store
     * dropdown, so from the filter popup it switches straight to stores.
     */
    public void setTouch(CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int ryx = (int) event.getRawY();
                int rxx = (int) event.getRawX();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int t = v.findViewById(R.id.submit_area).getBottom();

                    int pl = findViewById(R.id.xx_rl).getBottom();
                    if (y > t || ryx < pl) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    if (isTouchPointInView(findViewById(R.id.dm_rl), rxx, ryx)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText(findViewById(R.id.dm_rl));
                    }
                }
                // Returning false lets the popup go on handling the touch after these checks.
                return false;
            }
        });
        // Every dismissal, whether by touch, by store pick or by confirm, resets the three row
        // labels to unselected.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });
    }

    /**
     * Puts the filter, store and map labels back to the unselected colour with down arrows.
     */
    private void  initDownUpT(){
        typeTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        typeIv.setImageResource(R.mipmap.list_down);

        dmTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        dmIv.setImageResource(R.mipmap.list_down);

        mMapTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        mMapIv.setImageResource(R.mipmap.list_down);
    }
    /**
     * Marks the map label as active; called once map data has arrived.
     */
    private void  initDownUpMapText(){
        mMapTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
        mMapIv.setImageResource(R.mipmap.list_up);
    }
    /**
     * Highlights the store row and shows the store popup below the anchor; the window's soft input
     * mode is set to ADJUST_PAN for the search field.
     */
    private void  initDownUpText(View v){
        dmTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
        dmIv.setImageResource(R.mipmap.list_up);
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, v, Gravity.NO_GRAVITY);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Same for the filter row, but with ADJUST_RESIZE so the window resizes around the keyboard
     * while the price fields are edited.
     */
    private void  initDownUpTextB(View v){
        typeTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
        typeIv.setImageResource(R.mipmap.list_up);

        CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, v, Gravity.NO_GRAVITY);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    /**
     * Checks a screen point against the view's on-screen bounds using its measured size, inclusive
     * on all four edges. Example: a 50x40 view at (100, 200) accepts x 100 to 150 and y 200 to
     * 240; x 151 is outside. A null view is never hit.
     */
    public boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * Fills the store dropdown. Reset and confirm are hidden because tapping a store applies it at
     * once; the grid has 24 columns and each item spans arrayList[position].spanCount of them.
     */
    public void Popup( View view, final GrideData[] arrayList) {
        LinearLayout lv = view.findViewById(R.id.search_rl);
        EditText editText = view.findViewById(R.id.search_wy_edit);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        TextView reset = view.findViewById(R.id.reset);
        TextView confirm = view.findViewById(R.id.confirm);
        reset.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        GridLayoutManager manager = new GridLayoutManager(proConText, 24, GridLayoutManager.VERTICAL, false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initPopRecyclerView(recyclerView, "dm");
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int i = arrayList[position].spanCount;
                return i;
            }
        });
        recyclerView.setLayoutManager(manager);
        // The text is set before the watcher is attached, so restoring the old search does not
        // filter the grid again.
        if (!TextUtils.isEmpty(storeName)) {
            editText.setText(storeName);
        }
        editText.addTextChangedListener(textWatcherDm);
        lv.setVisibility(View.VISIBLE);
    }

    /**
     * Filters the store grid as the user types: non-empty text passes type "" to setDmListChange,
     * which keeps only matching stores; empty text passes a non-empty type, which lists them all.
     */
    private TextWatcher textWatcherDm = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                setDmListChange(s.toString(), "");
            } else {
                setDmListChange(s.toString(), "输入关键字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Builds the store grid adapter over the live dmItems. Each row first hides every section,
     * then shows the text block for viewType 1; the color flag chooses the highlighted or the
     * normal text colour. The click handler refreshes single items only when msg is "dm".
     */
    private void initPopRecyclerView(RecyclerView mRecyclerView, final String msg) {
        popAdapterDm = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, dmItems) {
            @Override
            public void convert(BaseViewHolder helper, GrideData item) {
                helper.setGone(R.id.ll_title, true);
                helper.setGone(R.id.textview_bg, true);
                helper.setGone(R.id.ll_text_view_ll, true);
                helper.setGone(R.id.view, true);
                helper.setGone(R.id.view1, true);
                helper.setGone(R.id.ll_image_view, true);

                if (item.viewType == 1) {
                    helper.setGone(R.id.ll_text_view_ll, false);
                    helper.setText(R.id.textview, item.data);
                }
                TextView textView = helper.getView(R.id.textview);
                if(item.color){
                    textView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else textView.setTextColor(getResources().getColor(R.color.select_text_color));
            }
        };
        mRecyclerView.setAdapter(popAdapterDm);
        popAdapterDm.setOnItemClickListener(new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                                    // Toggles the tapped item and clears every other
                                                    // item with the same ascription; all items here use
                                                    // "店面", so at most one store is chosen at a time.
                                                    dmItems.get(position).color = !dmItems.get(position).color;
                                                    for (int i = 0; i < dmItems.size(); i++) {
                                                        if (dmItems.get(i).ascription.equals(dmItems.get(position).ascription)) {
                                                            if (i != position) {
                                                                dmItems.get(i).color = false;
                                                            }
                                                            if (msg.equals("dm")) {
                                                                popAdapterDm.notifyItemChanged(i);
                                                            }
                                                        }
                                                    }

                                                    // Deselecting removes the store filter and reloads
                                                    // without closing the popup.
                                                    if(!dmItems.get(position).color){
                                                        clueRoomRequestParams.storeId = null;
                                                        eventPostData();
                                                    }  else {
                                                        if (dmItems.get(position).ascription.equals("店面")) {
                                                            if(dmItems.get(position).data.equals("不限")){
                                                                storeName = "";
                                                            }
                                                            if (one_PopupWindow != null) {
                                                                one_PopupWindow.dismiss();
                                                            }
                                                            // The no-limit entry resets the label to the row's
                                                            // name and empties storeName; any other store keeps
                                                            // its full name in storeName for the search field.
                                                            if(dmItems.get(position).data.equals("不限")){
                                                                dmTv.setText("店面");
                                                            } else{
                                                                storeName = dmItems.get(position).data;
                                                                // The label shows at most the first two characters.
                                                                dmTv.setText(dmItems.get(position).data.substring(0,Math.min(2,dmItems.get(position).data.length())));
                                                            }
                                                        }
                                                        // The no-limit entry carries storeId "", so it is
                                                        // sent as an empty string, whereas deselecting sends
                                                        // null.
                                                        clueRoomRequestParams.storeId = dmItems.get(position).storeId;
                                                        eventPostData();
                                                    }
                                                }
                                            }
        );
    }

    /**
     * Rebuilds dmItems and records msg as storeName. Type "" keeps only stores whose name contains
     * msg, case-sensitively; any other type lists every store. Example: stores "North" and "South"
     * with msg "Nor" give the no-limit entry plus "North". The new no-limit entry is built without
     * color set, so no item shows as chosen after a rebuild.
     */
    private void setDmListChange(String msg, String type) {
        storeName = msg;
        dmItems.clear();
        GrideData allItem = new GrideData(1, "不限", "店面", "");
        dmItems.add(allItem);
        if (!type.equals("")) {
            if (dmList != null&&dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {
                    GrideData item = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                    dmItems.add(item);
                }
            }
        } else {
            if (dmList != null&&dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {
                    if (dmList.get(i).getStoreName().contains(msg)) {
                        GrideData item = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                        dmItems.add(item);
                    }
                }
            }
        }
        Logger.d("============= 你的店面数据 " + new Gson().toJson(dmItems));
        popAdapterDm.notifyDataSetChanged();
    }

    /**
     * Wires the filter dropdown. Choices live in housingTypeId, expireId, startTime and endTime
     * until confirm copies them into the query; the two grids reuse the adapters made in initView.
     */
    public void PopupB( View view) {
        TextView reset = view.findViewById(R.id.reset);
        TextView confirm = view.findViewById(R.id.confirm);

        RecyclerView mRvHouseType = view.findViewById(R.id.rv_house_type);
        RecyclerView mRvContract = view.findViewById(R.id.rv_contract);
        TextView mTvStartDate  = view.findViewById(R.id.tv_startDate);
        TextView mTvEndDate = view.findViewById(R.id.tv_endDate);
        EditText mTvPriceStart = view.findViewById(R.id.et_start_price);
        EditText mTvPriceEnd = view.findViewById(R.id.et_end_price);

        mRvHouseType.setLayoutManager(new GridLayoutManager(proConText,4));
        mRvContract.setLayoutManager(new GridLayoutManager(proConText,4));
        mRvHouseType.setAdapter(houseTypeAdapter);
        mRvContract.setAdapter(houseTypeIdAdapter);

        // Each date field opens its own picker; the flag decides whether the pick is checked
        // against the start date.
        mTvStartDate.setOnClickListener(v -> {
            showTimePicker(true,mTvStartDate);
        });
        mTvEndDate.setOnClickListener(v ->{
            showTimePicker(false,mTvEndDate);
        });

        // One watcher instance serves both price fields; the overrides here do nothing themselves.
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        mTvPriceStart.addTextChangedListener(moneyTextWatcher);
        mTvPriceEnd.addTextChangedListener(moneyTextWatcher);
        // Clears the fields, the status choice, the dates and the matching query fields but does
        // not reload, so the cleared query takes effect on the next load. expireId and the query's
        // housingTypeId are left as they are.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvPriceStart.setText("");
                mTvPriceEnd.setText("");

                housingTypeId = "";
                houseTypeAdapter.notifyDataSetChanged();

                mTvStartDate.setText("年/月/日");
                mTvEndDate.setText("年/月/日");
                startTime = null;
                endTime = null;
                clueRoomRequestParams.joePriceStart = null;
                clueRoomRequestParams.joePriceEnd = null;
                clueRoomRequestParams.houseType =null;
                clueRoomRequestParams.createTimeStart = null;
                clueRoomRequestParams.createTimeEnd = null;

            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Empty or unparsable prices count as 0. Example: start 3000 and end 2000
                    // shows a toast and keeps the popup open.
                    double price0 = getTextPrice(mTvPriceStart);
                    double price1 = getTextPrice(mTvPriceEnd);
                    if(price1<price0){
                        ToasterUtils.show("结束价格不能小于起始价格");
                        return;
                    }
                // 0 means no bound and is sent as null; other values keep Java's double text, so
                // 5000 becomes "5000.0".
                clueRoomRequestParams.joePriceStart =  price0 == 0 ? null : price0+"";
                clueRoomRequestParams.joePriceEnd = price1 == 0 ? null : price1+"";
                // This is "" when the no-limit status is chosen.
                clueRoomRequestParams.houseType = housingTypeId;
                // The code-table choice; its start value "-1" is no code and is not sent.
                if(!"-1".equals(expireId)) clueRoomRequestParams.housingTypeId = expireId;
                // Dates go out as the field text, which onTimeSelect writes as yyyy-MM-dd; a date
                // never picked leaves the query's previous value in place.
                if(startTime!=null) clueRoomRequestParams.createTimeStart = mTvStartDate.getText().toString();
                if(endTime!=null) clueRoomRequestParams.createTimeEnd = mTvEndDate.getText().toString();

                eventPostData();
                // The popup closes after the reload has been started.
                two_PopupWindow.dismiss();
            }
        });
    }

    /**
     * Returns the field as a double, or 0 when Double.parseDouble throws; "" gives 0 and "12.5"
     * gives 12.5.
     */
    double getTextPrice(TextView textView){
        double price0 = 0;
        String priceS = textView.getText().toString();
        try{
            price0 = Double.parseDouble(priceS);
        } catch (Exception e){

        }
        return price0;
    }

    /**
     * Last picked dates; null until picked and after reset. endTime is only kept when it is later
     * than startTime.
     */
    Date    startTime;  // 起始时间
    Date    endTime;  //  结束时间
    private TimePickerView timePickerView;  //选择时间
    /**
     * Builds and shows a new date-only picker dialog on each call and writes the picked day into
     * the given field as yyyy-MM-dd. For the end field with a start already set, the end must be
     * strictly later, or a toast is shown and nothing changes.
     */
    public void showTimePicker(boolean isStart, TextView mTvStartDate){
        PickTimeSetListener pickTimeSetListener = new PickTimeSetListener() {
            @Override
            public void customLayout(View v) {
                TextView tvComplete = v.findViewById(R.id.tv_complete);
                TextView tvClear = v.findViewById(R.id.tv_clear);
                // returnData hands the current wheel values to the select listener, which ends in
                // onTimeSelect below; the dialog then closes.
                tvComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(timePickerView!= null){
                            timePickerView.returnData();
                        }
                        timePickerView.dismiss();
                    }
                });
                // Closing without returnData leaves the dates and the field unchanged.
                tvClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(timePickerView!= null){
                            timePickerView.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onTimeSelect(Date date, View v) {
                boolean flag = true;
                if (isStart) {
                    startTime = date;
                } else {   //判断时间
                    if (startTime != null) {
                        // An end equal to the start is rejected as well as an earlier one.
                        flag = date.getTime() > startTime.getTime();
                        if (flag) {
                            endTime = date;
                        } else {
                            ToasterUtils.show("结束时间不能小于起始时间");
                            return;
                        }
                    } else endTime = date;
                }

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = dateFormat.format(date);
                mTvStartDate.setText(time);
            }

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        };
        // The custom layout dialog_date_select supplies the complete and clear buttons wired in
        // customLayout; setType shows only the year, month and day wheels.
        timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {pickTimeSetListener.onTimeSelect(date, v);
            }
        }).setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                pickTimeSetListener.customLayout(v);
            }
        })
                .setType(new boolean[]{true,true,true,false,false,false})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isDialog(true)
                .build();
        timePickerView.show();
    }

    //地图初始化
    private void initMap() {
        // Switches marker sets when a map move ends. Above zoom 11 it gathers every area's
        // property list and shows property markers if they are not already shown; below 11 it
        // returns to area markers if property markers are shown. Exactly 11 changes nothing.
        // Example: 12.5 shows properties, 10 shows areas, 11.0 keeps what is drawn.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                float zoom = mapStatus.zoom;
                if(zoom>11){
                    mapItemMode.clear();
                    for (HousingCluesMapDataVO model:mapMode){
                        List<HousingCluesMapDataVO> models = model.getPropertyList();
                        if(models!=null&&models.size()>0){
                            mapItemMode.addAll(models);
                        }
                    }
                    if(mapItemMode.size()>0&&!isShowMapItem){
                        showItemMap();
                    }
                } else if(zoom<11){
                    if(mapMode.size()>0&&isShowMapItem){
                        showMap();
                    }
                }
            }
        });
        // Removing first keeps a single registration of the shared listener when showMap runs
        // again.
        mBaiduMap.removeMarkerClickListener(onMarkerClickListener);
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    /**
     * Re-attaches the marker listener and marks property mode; called right after property markers
     * are drawn.
     */
    private void initItemMap(){
        mBaiduMap.removeMarkerClickListener(onMarkerClickListener);
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        isShowMapItem = true;
    }

    //地图网络请求
    private List<HousingCluesMapDataVO> mapMode = new ArrayList<>();
    /**
     * mapMode holds the areas from the last getMapData response; mapItemMode is the flattened
     * property list rebuilt from it on zoom changes and marker taps.
     */
    private List<HousingCluesMapDataVO> mapItemMode = new ArrayList<>();

    /**
     * Loads area data for map mode from page 1 with the address filter cleared, so a property
     * chosen earlier from a marker does not narrow the areas. The result replaces mapMode and the
     * area markers are redrawn.
     */
    public void getMapData() {
        pageNum = 1;
        clueRoomRequestParams.pageNum = 1;
        clueRoomRequestParams.propertyAdrr = "";
        Gson gson = new Gson();
        String json = gson.toJson(clueRoomRequestParams);
        ResultCallback<List<HousingCluesMapDataVO>> callback = new ResultCallback<List<HousingCluesMapDataVO>>(getActivity()) {
            @Override
            public void onResult(List<HousingCluesMapDataVO> result) {
                mapMode= result;
                showMap();
                // Location permission is asked only when area data is loaded; a granted result
                // centres the map on the device.
                checkPermission();  // 设置定位
                initDownUpMapText();
            }
        };
        HttpUtils.post(getActivity(), HttpUrl.cluesMapData(), json, callback);
    }

    //地图列表网络请求
    public void getMapDataList(String title) {
        // Loads page pageNum of clues for the property chosen by a marker tap, whose address the
        // caller has put into the query, from the same endpoint as getClues; the result and title
        // go to the bottom sheet.
        clueRoomRequestParams.pageNum = pageNum;
        Gson gson = new Gson();
        String json = gson.toJson(clueRoomRequestParams);
        ResultCallback<List<ClueRoomModel>> callback = new ResultCallback<List<ClueRoomModel>>(proConText,true,"asdas") {
            @Override
            public void onResult(List<ClueRoomModel> result) {
                openPopWindow(title , result);
                isShowBottom = true;
            }
            @Override
            public void Finished() {
                super.Finished();
            }
        };
        HttpUtils.post(proConText, HttpUrl.getCluesTable(), json, callback);
    }
    //地图列表更多
    public void getMapMoreDataList() {
        // Pages the bottom sheet with the same query: page 1 replaces its rows and later pages
        // append. Only the sheet's own refresh and load-more listeners call it, so
        // bottomClueAdapter exists by then.
        clueRoomRequestParams.pageNum = pageNum;
        Gson gson = new Gson();
        String json = gson.toJson(clueRoomRequestParams);
        ResultCallback<List<ClueRoomModel>> callback = new ResultCallback<List<ClueRoomModel>>(proConText,true,"asdas") {
            @Override
            public void onResult(List<ClueRoomModel> result) {
                if (pageNum == 1) {
                    bottomClueAdapter.setList(result);
                } else {
                    bottomClueAdapter.addData(result);
                }
            }
            @Override
            public void Finished() {
                super.Finished();
            }
        };
        HttpUtils.post(proConText, HttpUrl.getCluesTable(), json, callback);
    }
    /**
     * Bottom-sheet views, created once by showPopwindow and reused by openPopWindow.
     */
    private View contentView;
    private  PopupWindow  bottomPopupWindow;
    private MaxHeightRecyclerView clueBottomRv;
    private TextView mBottomCloseTitle;
    private ImageView mBottomCloseIv;
    private SmartRefreshLayout mSmartRefreshLayout;

    //创建底部 窗口
    private PopupWindow showPopwindow(String title,List<ClueRoomModel> list) {
        // Builds the sheet: inflates the layout, fills a new adapter with the first page, wires
        // paging, then creates a full-width PopupWindow as tall as its content. The title is set
        // only when it is non-empty.
        contentView = LayoutInflater.from(proConText).inflate(R.layout.pop_clue_list_bottom, null);
        clueBottomRv = contentView.findViewById(R.id.clue_bottom_rv);
        mBottomCloseTitle = contentView.findViewById(R.id.bottom_close_title);
        mSmartRefreshLayout = contentView.findViewById(R.id.mSmartRefreshLayout);
        mBottomCloseIv = contentView.findViewById(R.id.bottom_close_iv);
        if(!TextUtils.isEmpty(title)){
            mBottomCloseTitle.setText(title);
        }

        bottomClueAdapter  = new ListClueAdapter(proConText);
        clueBottomRv.setLayoutManager(new LinearLayoutManager(proConText));
        clueBottomRv.setAdapter(bottomClueAdapter);
        bottomClueAdapter.setList(list);

        // finishLoadMore and finishRefresh are called right after the request starts, not when it
        // answers.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getMapMoreDataList();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                getMapMoreDataList();
                mSmartRefreshLayout.finishRefresh();
            }
        });

        // Shares the code table with the main list and hides the row actions inside the sheet.
        bottomClueAdapter.setHouseTypeIdList(houseTypeIdList);
        bottomClueAdapter.setEmptyView(getEmpeyViews(getActivity(),"暂无数据"));
         bottomClueAdapter.setHideAction(true);

        mBottomCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bottomPopupWindow.isShowing()){
                    bottomPopupWindow.dismiss();
                }
            }
        });
        //创建PopupWindow  弹窗大小
        bottomPopupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        bottomPopupWindow.setFocusable(true);// 取得焦点
        // A background drawable together with outside touch lets a tap outside the sheet close it.
        bottomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        bottomPopupWindow.setOutsideTouchable(true);
        bottomPopupWindow.setTouchable(true);
        bottomPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        bottomPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Keeps isShowBottom in step with the sheet however it is closed.
                isShowBottom= false;
            }
        });
        return bottomPopupWindow;
    }

    //底部弹出列表显示
    public void openPopWindow(String title , List<ClueRoomModel> list) {
        // The first call builds the sheet; later calls reuse it and fill its adapter by pageNum,
        // which is 1 after a marker tap, so the rows are replaced.
        if (bottomPopupWindow == null) {
            bottomPopupWindow = showPopwindow(title,list);
        } else {
            if (pageNum == 1) {  //第一页
                bottomClueAdapter.setList(list);
            } else {
                bottomClueAdapter.addData(list);
            }
            if(!TextUtils.isEmpty(title)){
                mBottomCloseTitle.setText(title);
            }
        }
        // Anchored to the map view's window with Gravity.BOTTOM, so the sheet opens along the
        // bottom edge of the window.
        bottomPopupWindow.showAtLocation(mMapView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Draws area markers: clears every overlay, then adds one marker per entry of mapMode with
     * extra info isCheck false and the area object under "data", which the marker click listener
     * reads back. An empty mapMode leaves the map blank.
     */
    public void showMap() {
        isShowMapItem = false;
        mMapView.setVisibility(View.VISIBLE);
        mBaiduMap.clear();
        List<OverlayOptions> markersNew = new ArrayList<>();
        if(mapMode.size()>0){
            for (HousingCluesMapDataVO model:mapMode){
                LatLng latLng = new LatLng(model.getLatitude(),model.getLongitude()) ;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCheck", false);
                bundle.putSerializable("data", model);
                OverlayOptions option = new MarkerOptions().position(latLng)
                        .draggable(false).extraInfo(bundle).perspective(true)
                        .animateType(MarkerOptions.MarkerAnimateType.grow)
                        .icon(getMarkerBitMap(model));
                markersNew.add(option);
            }
        }
        mBaiduMap.addOverlays(markersNew);
        initMap();   //更新地图
    }

    /**
     * 显示地图信息
     */
    public void showItemMap() {
        // Draws property markers from mapItemMode the same way but with isCheck true, then marks
        // property mode; the flag is set only after the markers are added.
        mMapView.setVisibility(View.VISIBLE);
        mBaiduMap.clear();
        List<OverlayOptions> markersNew = new ArrayList<>();
        if(mapItemMode.size()>0){
            for (HousingCluesMapDataVO model:mapItemMode){
                LatLng latLng = new LatLng(model.getLatitude(),model.getLongitude()) ;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCheck", true);
                bundle.putSerializable("data", model);
                OverlayOptions option = new MarkerOptions().position(latLng)
                        .draggable(false).extraInfo(bundle).perspective(true)
                        .animateType(MarkerOptions.MarkerAnimateType.grow)
                        .icon(getItemMarkerBitMap(model));
                markersNew.add(option);
            }
        }
        mBaiduMap.addOverlays(markersNew);
        initItemMap();   //更新地图
    }

    /**
     * Renders a bubble view into a marker icon, with the area name on top and the room count and
     * starting price below.
     */
    private BitmapDescriptor getMarkerBitMap(HousingCluesMapDataVO model){
        View view = LayoutInflater.from(proConText).inflate(R.layout.text_bubble, null);
        LinearLayout mContentView = view.findViewById(R.id.mContentView);
        TextView mTitleTv = view.findViewById(R.id.text);
        TextView mDetailTv = view.findViewById(R.id.text2);

        mTitleTv.setText(model.getHouseAreaName());
        mDetailTv.setText(model.getHouseCount()+ "间" + "  ·  "+TextStringUtils.subZeroAndDot(model.getJoePrice()) + "起");
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);
        return icon;
    }
    /**
     * Same bubble built from text_bubble_item, titled with the property name instead of the area
     * name.
     */
    private BitmapDescriptor getItemMarkerBitMap(HousingCluesMapDataVO model){
        View view = LayoutInflater.from(proConText).inflate(R.layout.text_bubble_item, null);
        LinearLayout mContentView = view.findViewById(R.id.mContentView);
        TextView mTitleTv = view.findViewById(R.id.text);
        TextView mDetailTv = view.findViewById(R.id.text2);

        mTitleTv.setText(model.getPropertyAdrrName());
        mDetailTv.setText(model.getHouseCount()+ "间" + "  ·  "+TextStringUtils.subZeroAndDot(model.getJoePrice()) + "起");
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);
        return icon;
    }
    /**
     * Leaves map mode: clears the markers, hides the map and reloads page 1 of the list with the
     * address filter cleared. isShowMap must be false before getClues runs, or getClues would
     * request map data again.
     */
    public void hideMap() {
        if(mBaiduMap!=null){
            mBaiduMap.clear();
        }
        mMapView.setVisibility(View.GONE);
        isShowMap = false;
        pageNum=1;
        clueRoomRequestParams.propertyAdrr = "";
        getClues();
    }

    /**
     * Chooses the branch in getClues; set true in onClick and false in hideMap.
     */
    private boolean isShowMap = false;
    /**
     * True while the bottom sheet is open: set after a sheet list load and cleared on dismiss.
     */
    private boolean isShowBottom= false;
    @Override
    public void onResume() {
        //在activity执行onResume时执行mMapView. onResume (),实现地图生命周期管理
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        //在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    //定位图层 初始化
    private LocationManager lm;
    /**
     * Location client created by initLocate; stopped after the first fix and in onDestroy.
     */
    private LocationClient mLocationClient;

    /**
     * Asks for coarse and fine location; only when both are granted does initLocate run, otherwise
     * a toast is shown and the map keeps its current position.
     */
    private void checkPermission() { //通过soul 选择 地址权限

        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                initLocate();
            }
            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
            }
        });
    }
    /**
     * 实现实位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix that arrives after onDestroy finds mMapView null and is ignored.
            if (location == null || mMapView == null) {
                return;
            }
            locType = location.getLocType();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            location.getCity();
            // Centres on the fix, then sets zoom 11, which is neither above nor below 11, so the
            // zoom listener keeps the current marker set. Stopping the client afterwards makes
            // locating one-shot even though the scan span asks for a fix every 1500 ms.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(11.0f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
        }

        @Override
        public void onLocDiagnosticMessage(int errorType, int errorCode, String message) {
            // Diagnostics are only logged.
            Logger.d("================ 数据 返回值 " + errorType + "类型" + errorCode + "问题 " + message);
        }
    }

    /**
     * Starts locating only when the GPS provider is enabled; otherwise nothing happens and no
     * message is shown. Coordinates are requested as bd09ll and passed straight to LatLng in the
     * listener.
     */
    private void initLocate() {
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        //判断GPS是否正常启动
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            mBaiduMap.setMyLocationEnabled(true);// 开启定位图层
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
            mLocationClient = new LocationClient(getActivity());

            MyLocationListener myListener = new MyLocationListener();
            mLocationClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setScanSpan(1500);
            mLocationClient.setLocOption(option);
            mLocationClient.start(); //开始定位

        }
    }
    /**
     * Stops location and turns off the location layer before destroying the map view; nulling
     * mMapView makes late location callbacks return early.
     */
    @Override
    public void onDestroy() {
        //在activity执行onDestroy时执行mMapView. onDestroy (),实现地图生命周期管理
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
        //退出时销毁定位
        if (null != mBaiduMap) {
            mBaiduMap.setMyLocationEnabled(false);// 关闭定位图层

        }
        if (null != mMapView) {
            mMapView.onDestroy();
            mMapView = null;
        }

        super.onDestroy();
    }

    private int locType;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
    }

    /**
     * Last fix, stored by MyLocationListener.
     */
    private double latitude; //纬度
    private double longitude; //经度

    /**
     * Handles marker taps. In area mode with any property data it shows every area's properties,
     * not only the tapped area's, and zooms to 13; since 13 is above 11 and isShowMapItem is true
     * by then, the zoom listener does not redraw. In property mode it titles the sheet with the
     * property name and room count, filters by its address and loads page 1 into the bottom sheet.
     * In area mode with no property data nothing happens.
     */
    private BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Bundle bundle = marker.getExtraInfo();
            HousingCluesMapDataVO data = (HousingCluesMapDataVO) bundle.getSerializable("data");
            // Rebuilds the per-property list from every area's property list; like the zoom
            // listener, area entries with a null property list are skipped.
            mapItemMode.clear();
            for (HousingCluesMapDataVO model:mapMode){
                if(model.getPropertyList()!=null){
                    mapItemMode.addAll(model.getPropertyList());
                }
            }
            if(mapItemMode.size()>0&&!isShowMapItem){
                showItemMap();
                //生成缩放比例
                MapStatus.Builder builder=new MapStatus.Builder();
                builder.zoom(13.0f);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            else if(isShowMapItem) {
                String count = data.getHouseCount();
                String propertyAdrr = data.getPropertyAdrr();
                String title = data.getPropertyAdrrName() + "（" + count + "间" + "）";
                clueRoomRequestParams.propertyAdrr = propertyAdrr;
                pageNum = 1;
                getMapDataList(title);
            }

            return false;
        }
    };
}
