/*
 * Shows a filterable, paged list of housing clues, plus an optional map view driven by the same
 * query. One ClueRoomParams object collects every filter: the three source tabs, the quick tags,
 * the store popup, the detail filter popup, search events from EventBus and a tapped map property.
 * Nearly every change resets pageNum to 1 and calls getClues through eventPostData. getClues posts
 * the params as JSON and either replaces or appends the list, but while the map is showing it
 * fetches area data instead. The map draws area markers, switches to property markers when zoomed
 * past 11 or when an area is tapped, and opens a bottom list popup when a property marker is
 * tapped.
 */
package com.velvorio.module_zz.business.clue.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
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

import androidx.annotation.NonNull;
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
import com.velvorio.module_zz.model.EventRefreshClue;
import com.velvorio.module_zz.model.FindStoreModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.IdNameVOListModel;
import com.velvorio.module_zz.model.LandlordSxModel;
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

/**
 * Acts as the click listener for the map toggle, the three source tabs and the two dropdown
 * headers, and onClick dispatches on the view id. Filter state lives in fields shared by the list,
 * the map and the popups, so any code that changes one of them should end in eventPostData to
 * reload from page 1.
 */
public class ClueAllFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Header of the map toggle. onClick flips its label between "地图" and "列表", initDownUpMapText
     * highlights it once map data arrives, and initDownUpT resets its colour and arrow.
     */
    private LinearLayout mMapRl;
    private TextView mMapTv;
    private ImageView mMapIv;
    /**
     * Made visible by showMap and showItemMap and hidden by hideMap. onDestroy sets it to null,
     * and MyLocationListener checks for that before moving the map.
     */
    private MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * setTouch looks up the same xx_rl view and compares a touch's raw Y with its bottom to decide
     * whether to dismiss a dropdown popup.
     */
    private LinearLayout xxRl;
    private RelativeLayout oneRl;
    private TextView oneTv;
    private View oneView;
    private RelativeLayout twoRl;
    private TextView twoTv;
    private View twoView;
    private RelativeLayout thereRl;
    private TextView thereTv;
    private View thereView;
    private LinearLayout typeRl;
    private TextView typeTv;
    private ImageView typeIv;
    private LinearLayout dmRl;
    private TextView dmTv;
    private ImageView dmIv;
    private RecyclerView allRv;
    private LinearLayout llSum;
    private TextView tvSum;

    private SmartRefreshLayout ptrlList;
    private RecyclerView clueMainRv;

    /**
     * Tab labels in the order oneTv, twoTv, thereTv, so index i in setTextViewTab is tab i in
     * onClick.
     */
    private List<TextView> textViewList;
    /**
     * dmList holds the raw store list from findStore. dmItems is the grid shown in the store
     * popup, built from dmList with a "不限" entry always first, and rebuilt by setDmList and
     * setDmListChange.
     */
    private List<FindStoreModel.DataDTO> dmList = new ArrayList<>();
    private List<GrideData> dmItems = new ArrayList<>();
    /**
     * Created in initPopRecyclerView when the store popup builds its view. Popup attaches
     * textWatcherDm only after that call, so setDmListChange always finds this adapter set.
     */
    private RBaseAdapter popAdapterDm;

    /**
     * Fixed status options for the filter popup. The "不限" entry has key "", which equals the
     * initial housingType, so it shows as selected until another option is picked.
     */
    private List<LandlordSxModel> houseTypeList = new ArrayList<>();
    private LandlordSxAdapter houseTypeAdapter;

    /**
     * initData replaces this list before initAdapter hands it to hourseTypeIdAdapter and
     * clueAdapter. After that getHouseTypes only adds to it, so every adapter holding the list,
     * including the bottom popup adapter, sees the same entries.
     */
    private List<LandlordSxModel> houseTypeIdList = new ArrayList<>();
    private LandlordSxAdapter hourseTypeIdAdapter;

    /**
     * 1-based page number shared by the main list and the bottom popup list. Filter changes reset
     * it to 1, and load-more raises it before the request is sent.
     */
    private int pageNum = 1;
    /**
     * Text typed in the store search field or the name of the chosen store. Popup writes it back
     * into the field each time the popup view is built.
     */
    private String storeName = "";
    /**
     * Pending selections in the filter popup, with "" meaning nothing chosen (which matches the
     * "不限" keys). They reach the request only when the popup's confirm button is pressed.
     */
    private String housingType = "";
    private String housingTypeId = "";
    /**
     * The single request body for the list, map and bottom popup calls, serialised with Gson. Gson
     * omits null fields by default, so setting a field to null drops that filter from the request.
     */
    private ClueRoomParams clueRoomRequestParams = new ClueRoomParams();
    private ListLandRoomRvAdapter landRoomRvAdapter;
    private ListClueAdapter clueAdapter;
    /**
     * Both stay null until findStore succeeds and initPopupWindow builds them.
     */
    private CommonPopupWindow one_PopupWindow;
    private CommonPopupWindow two_PopupWindow;

    /**
     * Filters the store grid as the user types. Non-empty text passes a non-empty message, so
     * setDmListChange keeps only matching stores; empty text passes "", so it rebuilds the full
     * list.
     */
    private final TextWatcher textWatcherDm = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The hint text only acts as a non-empty flag; setDmListChange checks it for "" and
            // never displays it.
            if (!TextUtils.isEmpty(s.toString())) {
                setDmListChange(s.toString(), "输入关键字");
            } else {
                setDmListChange(s.toString(), "");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_all;
    }

    /**
     * Binds every view, takes the BaiduMap from the MapView at once, then hands off to initData.
     */
    @Override
    protected void initView() {
        mMapRl = (LinearLayout) findViewById(R.id.map_rl);
        mMapTv = (TextView) findViewById(R.id.map_tv);
        mMapIv = (ImageView) findViewById(R.id.map_iv);
        mMapView = (MapView) findViewById(R.id.map_view);
        mBaiduMap = mMapView.getMap();
        xxRl = (LinearLayout) findViewById(R.id.xx_rl);
        oneRl = (RelativeLayout) findViewById(R.id.one_rl);
        oneTv = (TextView) findViewById(R.id.one_tv);
        oneView = findViewById(R.id.one_view);
        twoRl = (RelativeLayout) findViewById(R.id.two_rl);
        twoTv = (TextView) findViewById(R.id.two_tv);
        twoView = findViewById(R.id.two_view);
        thereRl = (RelativeLayout) findViewById(R.id.three_rl);
        thereTv = (TextView) findViewById(R.id.three_tv);
        thereView = findViewById(R.id.three_view);
        typeRl = (LinearLayout) findViewById(R.id.type_rl);
        typeTv = (TextView) findViewById(R.id.type_tv);
        typeIv = (ImageView) findViewById(R.id.type_iv);
        dmRl = (LinearLayout) findViewById(R.id.dm_rl);
        dmTv = (TextView) findViewById(R.id.dm_tv);
        dmIv = (ImageView) findViewById(R.id.dm_iv);
        allRv = (RecyclerView) findViewById(R.id.all_rv);
        llSum = (LinearLayout) findViewById(R.id.ll_sum);
        tvSum = (TextView) findViewById(R.id.tv_sum);
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        clueMainRv = (RecyclerView) findViewById(R.id.clue_main_rv);
        setOnclickListeners(ClueAllFragment.this, mMapRl, oneRl, twoRl, thereRl, dmRl, typeRl);
        initData();
    }

    /**
     * Order matters here: houseTypeIdList must exist before initAdapter passes it to the adapters,
     * and initHeadData must create landRoomRvAdapter before initAdapter calls setData on it. The
     * three requests are fired before the list adapters are built.
     */
    private void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded for
        // the case where the view is built again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);
        textViewList.add(thereTv);

        // Recreated here so the options start fresh each time initData runs; the keys "1" to "7"
        // are the values later sent as houseType.
        houseTypeList = new ArrayList<>();
        houseTypeList.add(new LandlordSxModel("", "不限"));
        houseTypeList.add(new LandlordSxModel("1", "未租"));
        houseTypeList.add(new LandlordSxModel("2", "房东已自租"));
        houseTypeList.add(new LandlordSxModel("3", "已售"));
        houseTypeList.add(new LandlordSxModel("4", "暂不租"));
        houseTypeList.add(new LandlordSxModel("5", "未接电话"));
        houseTypeList.add(new LandlordSxModel("6", "电话打不通"));
        houseTypeList.add(new LandlordSxModel("7", "已成交"));

        houseTypeIdList = new ArrayList<>();
        // Loads the dictionary entries for houseTypeIdList; the list stays empty until the
        // response arrives.
        getHouseTypes();
        findStore();
        getClues();
        // Five-column quick-tag grid above the list.
        initHeadData();
        initAdapter();
        setOnclickListeners(this, oneRl, twoRl, thereRl, dmRl, typeRl);
        setListener();
    }

    /**
     * A pull to refresh returns to page 1 and ends its spinner at once. Load-more raises pageNum
     * first, and its spinner is ended by getClues' Finished callback.
     */
    private void setListener() {
        ptrlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only page 1 makes getClues replace the adapter data; any later page appends.
                pageNum = 1;
                getClues();
                ptrlList.finishRefresh();
            }
        });
        ptrlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getClues();
            }
        });
    }

    /**
     * Set only when the user picks a date. The confirm button uses null as the signal that no date
     * was chosen, and reset clears both.
     */
    Date startTime;
    Date endTime; //结束时间
    TimePickerView timePickerView;

    /**
     * Builds a new dialog picker on every call, showing year, month and day columns in the
     * dialog_date_select layout. The chosen date is written to the given text view as yyyy-MM-dd.
     * An end date equal to or earlier than startTime is rejected with a toast, and the text view
     * keeps its old text.
     */
    public void showTimePicker(boolean isStartDate, TextView textView) {
        PickTimeSetListener pickTimeSetListener = new PickTimeSetListener() {
            @Override
            public void customLayout(View v) {
                TextView tvComplete = (TextView) v.findViewById(R.id.tv_complete);
                TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
                tvComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData makes the picker report its current date to the
                        // OnTimeSelectListener, which forwards it to onTimeSelect below.
                        if (timePickerView != null) timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
                tvClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (timePickerView != null) timePickerView.dismiss();
                    }
                });
            }

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

            }

            @Override
            public void onTimeSelect(Date date, View v) {
                // A start date is stored without any check against endTime; only the end date is
                // validated.
                if (isStartDate) {
                    startTime = date;
                } else {
                    // The check applies only after a start date has been picked. An end date
                    // chosen first is accepted as is.
                    if (startTime != null && date.getTime() <= startTime.getTime()) {
                        ToasterUtils.show("结束时间不能小于起始时间");
                        return;
                    }
                    endTime = date;
                }
                // This formatted text, not the Date object, is what the confirm button later sends
                // as createTimeStart or createTimeEnd.
                String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                textView.setText(format);
            }
        };
        // The builder callbacks only forward to pickTimeSetListener. setType enables the year,
        // month and day columns and disables hour, minute and second.
        timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date, v);
            }
        }).setLayoutRes(R.layout.dialog_date_select, new CustomListener() {

            @Override
            public void customLayout(View v) {
                pickTimeSetListener.customLayout(v);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isDialog(true)//是否显示在dialog中
                .build();
        // The field keeps this picker so the custom complete and clear buttons can reach it.
        timePickerView.show();
    }

    /**
     * Sets up the quick-tag grid: five columns with 8dp of horizontal spacing on each side of
     * every item.
     */
    private void initHeadData() {
        // Five spans fit the five tags from setTabEntities on a single row.
        allRv.setLayoutManager(new GridLayoutManager(proConText, 5));
        allRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildLayoutPosition(view);
                outRect.left = CommonUtils.dip2px(proConText, 8);
                outRect.right = CommonUtils.dip2px(proConText, 8);
            }
        });
        // Starts with an empty list; initAdapter fills it with the tags.
        landRoomRvAdapter = new ListLandRoomRvAdapter(new ArrayList<>(), proConText, R.layout.adapter_finance_list_rv_item);
        allRv.setAdapter(landRoomRvAdapter);
    }

    /**
     * Builds the adapters for the two filter grids, the quick tags and the main clue list. The two
     * LandlordSxAdapters get listeners that keep their selection in housingType and housingTypeId.
     */
    private void initAdapter() {
        hourseTypeIdAdapter = new LandlordSxAdapter(houseTypeIdList, proConText, R.layout.adapter_landlord_sx_item, contractSxLisener);
        houseTypeAdapter = new LandlordSxAdapter(houseTypeList, proConText, R.layout.adapter_landlord_sx_item, houseTypeSxLisener);

        landRoomRvAdapter.setData(setTabEntities());
        // Quick tags toggle as a single selection. Tapping the selected tag deselects it, and
        // tapping another tag selects it and clears the rest. The request always reloads from page
        // 1.
        landRoomRvAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<TabEntity>() {
            @Override
            public void onIemClick(int postion, TabEntity data) {
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (postion == i) {
                        landRoomRvAdapter.getData().get(i).setShow(!landRoomRvAdapter.getData().get(i).getShow());
                    } else {
                        landRoomRvAdapter.getData().get(i).setShow(false);
                    }
                }
                // Both fields are cleared first so only the tapped tag's filter applies. Tapping
                // "2房" (position 3) leaves houseType null and sets bedroom to "2". Deselecting a
                // tag leaves both null.
                clueRoomRequestParams.houseType = null;
                clueRoomRequestParams.bedroom = null;
                // Positions follow the order in setTabEntities. The houseType values "1" and "7"
                // are the keys of "未租" and "已成交" in houseTypeList.
                if (data.getShow()) {
                    switch (postion) {
                        case 0:
                            clueRoomRequestParams.houseType = "1";//未租
                            break;
                        case 1:
                            clueRoomRequestParams.houseType = "7";
                            break;
                        case 2:
                            clueRoomRequestParams.bedroom = "1";//一室
                            break;
                        case 3:
                            clueRoomRequestParams.bedroom = "2";//二室
                            break;
                        case 4:
                            clueRoomRequestParams.bedroom = "3";//三室
                            break;
                    }
                }
                // The loop may have changed any tag's state, so the whole grid is redrawn.
                landRoomRvAdapter.notifyDataSetChanged();
                pageNum = 1;
                getClues();
            }
        });

        // The main list adapter shares houseTypeIdList, which it receives below.
        clueAdapter = new ListClueAdapter(proConText);
        clueMainRv.setLayoutManager(new LinearLayoutManager(proConText));
        clueMainRv.setAdapter(clueAdapter);
        // getHouseTypes may fill this list later, which is why it also notifies clueAdapter.
        clueAdapter.setHouseTypeIdList(houseTypeIdList);
        clueAdapter.setEmptyView(R.layout.empty_view);
    }

    /**
     * The order of these entries is the order the quick-tag click handler's switch relies on.
     */
    private List<TabEntity> setTabEntities() {
        List<TabEntity> data = new ArrayList<>();
        data.clear();
        data.add(new TabEntity("未租", false));
        data.add(new TabEntity("已成交", false));
        data.add(new TabEntity("1房", false));
        data.add(new TabEntity("2房", false));
        data.add(new TabEntity("3房", false));
        return data;
    }

    /**
     * A sticky subscriber, so a LandlordPicEvent posted before registration is delivered when
     * initData registers, which reloads the list. With the default thread mode it runs on the
     * thread that posted the event.
     */
    @Subscribe(sticky = true)
    public void onPictureChanged(LandlordPicEvent event) {
        eventPostData();
    }

    /**
     * Copies the search fields from the event into the request and reloads from page 1 on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(ClueHistory event) {
        clueRoomRequestParams.propertyAdrr = event.propertyAdrr;
        clueRoomRequestParams.phone = event.phone;
        clueRoomRequestParams.doorNumber = event.doorNumber;
        eventPostData();
    }

    /**
     * Any EventRefreshClue reloads page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void refreshClue(EventRefreshClue event) {
        eventPostData();
    }

    /**
     * Handles the header clicks. The store header toggles its popup, the filter header opens its
     * popup, the map header switches between list and map, and the three tabs set cliesType and
     * reload.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dm_rl:
                // A second tap on the store header while its popup is open only closes it.
                if (one_PopupWindow != null && one_PopupWindow.isShowing()) {
                    one_PopupWindow.dismiss();
                    return;
                }
                initDownUpText(v);
                break;
            case R.id.type_rl:
                initDownUpTextB(v);
                break;
            case R.id.map_rl:
                // Leaving map mode: hideMap clears the map and reloads the list, and initDownUpT
                // resets every header.
                if (isShowMap) {
                    mMapTv.setText("地图");
                    hideMap();
                    initDownUpT();
                } else {
                    // Entering map mode: the label changes at once, and getMapData loads area
                    // markers asynchronously.
                    mMapTv.setText("列表");
                    getMapData();
                    // Set before the response arrives, so any getClues call made meanwhile is
                    // already routed to getMapData.
                    isShowMap = true;
                }
                // Announces the new map state to other subscribers.
                EventBus.getDefault().post(new EventNoScrollView(isShowMap));
                break;
            case R.id.one_rl:
                // Tab values: null for all, "1" for the second tab, "0" for the third.
                clueRoomRequestParams.cliesType = null;
                setTextViewTab(0);
                break;
            case R.id.two_rl:
                clueRoomRequestParams.cliesType = "1";
                setTextViewTab(1);
                break;
            case R.id.three_rl:
                clueRoomRequestParams.cliesType = "0";
                setTextViewTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * Marks tab counts as selected (bold, highlight colour) and the others as unselected, moves
     * the underline, then reloads from page 1.
     */
    private void setTextViewTab(int counts) {
        for (int i = 0; i < textViewList.size(); i++) {
            // Fake bold changes the paint without swapping the typeface.
            textViewList.get(i).getPaint().setFakeBoldText(i == counts);
            textViewList.get(i).setTextColor(getResources().getColor(i == counts ? R.color.sc_new_text_color : R.color.unselect_text_color));
        }
        setView(counts);
        eventPostData();
    }

    /**
     * Hides all three underline views and then shows only the one for counts. A value outside 0 to
     * 2 leaves all three hidden.
     */
    private void setView(int counts) {
        oneView.setVisibility(View.GONE);
        twoView.setVisibility(View.GONE);
        thereView.setVisibility(View.GONE);
        if (counts == 0) {
            oneView.setVisibility(View.VISIBLE);
        } else if (counts == 1) {
            twoView.setVisibility(View.VISIBLE);
        } else if (counts == 2) {
            thereView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the house-status selection in housingType. Tapping the selected option resets it to
     * "", which makes "不限" the highlighted one. Tapping "不限" while nothing is chosen keeps "",
     * since its key already matches.
     */
    LandlordSxAdapter.LandlordSxListener houseTypeSxLisener = new LandlordSxAdapter.LandlordSxListener() {
        @Override
        public void onItemSelect(int position, LandlordSxModel item) {
            // Only the pending value changes here; the request field is written when confirm is
            // pressed.
            if (housingType.equals(item.getKey())) {
                housingType = "";
            } else {
                housingType = item.getKey();
            }
            houseTypeAdapter.notifyDataSetChanged();
        }

        // The adapter draws the selection from this comparison, so changing housingType and
        // redrawing is enough to move the highlight.
        @Override
        public boolean isItemSelcet(int position, LandlordSxModel item) {
            return housingType.equals(item.getKey());
        }
    };

    /**
     * Same toggle logic as houseTypeSxLisener, but for housingTypeId over the dictionary entries
     * from getHouseTypes.
     */
    LandlordSxAdapter.LandlordSxListener contractSxLisener = new LandlordSxAdapter.LandlordSxListener() {
        @Override
        public void onItemSelect(int position, LandlordSxModel item) {
            if (housingTypeId.equals(item.getKey())) {
                housingTypeId = "";
            } else {
                housingTypeId = item.getKey();
            }
            hourseTypeIdAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean isItemSelcet(int position, LandlordSxModel item) {
            return housingTypeId.equals(item.getKey());
        }
    };

    /**
     * Loads one page of clues for the list. In map mode it fetches area data instead, through
     * getMapData, which resets paging.
     */
    public void getClues() {
        // hideMap clears isShowMap before calling here, so leaving the map loads the list and does
        // not return to the map.
        if (isShowMap) {
            getMapData();
            return;
        }
        // pageNum is copied into the body just before serialising, so the request carries the page
        // current at call time.
        clueRoomRequestParams.pageNum = pageNum;
        HttpUtils.post(proConText, HttpUrl.getCluesTable(), new Gson().toJson(clueRoomRequestParams),
                new ResultCallback<List<ClueRoomModel>>(proConText, true, "asdas") {
                    @Override
                    public void onResult(List<ClueRoomModel> result) {
                        // This reads pageNum when the response arrives: page 1 replaces the list
                        // and any later page appends to it.
                        if (pageNum == 1) {
                            clueAdapter.setList(result);
                        } else {
                            clueAdapter.addData(result);
                        }
                    }

                    @Override
                    public void Finished() {
                        super.Finished();
                        ptrlList.finishLoadMore();
                    }
                });
    }

    /**
     * Fetches the stores the user may see. On a response whose code is "200" it rebuilds dmList
     * and dmItems and then creates both dropdown popups. A failed or error response leaves the
     * popups as they were. A progress dialog covers the request.
     */
    public void findStore() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.findStore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String netReuslt) {
                Logger.d("获取用户可看店面数据 = " + netReuslt);
                FindStoreModel findStoreModel = GsonUtils.parseFromJson(netReuslt, FindStoreModel.class);
                if (findStoreModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A parsed response whose code is not "200" shows its message and stops before the
                // popups are built.
                if (!"200".equals(findStoreModel.getCode())) {
                    ToasterUtils.show(findStoreModel.getMessage());
                    return;
                }
                if ("200".equals(findStoreModel.getCode())) {
                    dmList.clear();
                    dmList.addAll(findStoreModel.getData());
                    setDmList();
                }
                // The only place that builds one_PopupWindow and two_PopupWindow, so both depend
                // on the store list loading.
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
     * Rebuilds the store grid from dmList. The leading "不限" entry has an empty storeId and starts
     * highlighted.
     */
    private void setDmList() {
        dmItems.clear();
        GrideData grideData1 = new GrideData(1, "不限", "店面", "");
        // The color flag marks the selected item; the grid draws it in the highlight colour.
        grideData1.color = true;
        dmItems.add(grideData1);
        if (dmList != null && dmList.size() > 0) {
            for (int i = 0; i < dmList.size(); i++) {
                GrideData grideData = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                dmItems.add(grideData);
            }
        }
    }

    /**
     * Builds both popups anchored to their headers; each one fills its content view through the
     * builder's view callback.
     */
    private void initPopupWindow() {
        one_PopupWindow = ShowPopupWindow(dmRl);
        two_PopupWindow = ShowPopupWindowB(typeRl);
    }

    /**
     * Builds the full-screen store popup from popup_door_new and fills it through Popup when the
     * anchor is the store header. It is focusable and accepts the soft keyboard so the search
     * field can be typed into. setTouch adds the tap-to-dismiss rules.
     */
    public CommonPopupWindow ShowPopupWindow(View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (v.getId() == R.id.dm_rl) {
                            Popup(view, dmItems.toArray(new GrideData[dmItems.size()]));
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Focus and INPUT_METHOD_NEEDED are what let the search EditText inside the popup open the
        // keyboard.
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTouch(popupWindow);
        return popupWindow;
    }


    /**
     * Builds the full-screen filter popup from popup_clue_sx, with the same window settings and
     * touch rules as the store popup. PopupB wires its content when the anchor is the filter
     * header.
     */
    public CommonPopupWindow ShowPopupWindowB(View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_clue_sx)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (v.getId() == R.id.type_rl) {
                            PopupB(view);
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTouch(popupWindow);
        return popupWindow;
    }


    /**
     * Wires the filter popup: two four-column option grids, start and end date pickers, two price
     * fields, and reset and confirm buttons. The grids reuse the fragment's adapters and selection
     * fields, so choices are still there when the popup opens again.
     */
    public void PopupB(View view) {
        TextView tvReset = (TextView) view.findViewById(R.id.reset);
        TextView tvConfirm = (TextView) view.findViewById(R.id.confirm);
        RecyclerView rvHouseType = (RecyclerView) view.findViewById(R.id.rv_house_type);
        RecyclerView rvContract = (RecyclerView) view.findViewById(R.id.rv_contract);
        TextView tvStartDate = (TextView) view.findViewById(R.id.tv_startDate);
        TextView tvEndDate = (TextView) view.findViewById(R.id.tv_endDate);
        EditText etStartPrice = (EditText) view.findViewById(R.id.et_start_price);
        EditText etEndPrice = (EditText) view.findViewById(R.id.et_end_price);

        // Both grids take four columns; their items come from houseTypeList and houseTypeIdList.
        rvHouseType.setLayoutManager(new GridLayoutManager(proConText, 4));
        rvContract.setLayoutManager(new GridLayoutManager(proConText, 4));

        rvHouseType.setAdapter(houseTypeAdapter);
        rvContract.setAdapter(hourseTypeIdAdapter);

        // Each date field opens its own picker; the boolean tells onTimeSelect which bound it
        // sets.
        tvStartDate.setOnClickListener(v -> {
            showTimePicker(true, tvStartDate);
        });
        tvEndDate.setOnClickListener(v -> {
            showTimePicker(false, tvEndDate);
        });

        // One watcher instance is attached to both price fields.
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        etStartPrice.addTextChangedListener(moneyTextWatcher);
        etEndPrice.addTextChangedListener(moneyTextWatcher);

        // Clears the popup's inputs, the two pending selections, the dates, and the price,
        // house-type and date fields in the request. It does not reload; the new state is sent on
        // the next confirm.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etStartPrice.setText("");
                etEndPrice.setText("");
                housingType = "";
                housingTypeId = "";
                houseTypeAdapter.notifyDataSetChanged();
                hourseTypeIdAdapter.notifyDataSetChanged();
                tvStartDate.setText("年/月/日");
                tvEndDate.setText("年/月/日");
                startTime = null;
                endTime = null;

                // Setting these to null removes them from the JSON body.
                clueRoomRequestParams.joePriceStart = null;
                clueRoomRequestParams.joePriceEnd = null;
                clueRoomRequestParams.houseType = null;
                clueRoomRequestParams.createTimeStart = null;
                clueRoomRequestParams.createTimeEnd = null;
            }
        });
        // Copies the popup state into the request, reloads page 1 and closes the popup. Start 3000
        // with end 2000 is rejected with a toast. An empty start with end 5000 sends no
        // joePriceStart and joePriceEnd "5000.0", because a double joined to "" keeps its ".0".
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double startPrice = getTextPrice(etStartPrice);
                double endPrice = getTextPrice(etEndPrice);
                // Blank fields count as 0, so an empty end with a start price above 0 is rejected
                // too.
                if (endPrice < startPrice) {
                    ToasterUtils.show("结束价格不能小于起始价格");
                    return;
                }
                // A price of 0 means no bound, so the field is dropped from the request.
                clueRoomRequestParams.joePriceStart = startPrice == 0 ? null : startPrice + "";
                clueRoomRequestParams.joePriceEnd = endPrice == 0 ? null : endPrice + "";
                clueRoomRequestParams.houseType = housingType;
                clueRoomRequestParams.housingTypeId = housingTypeId;

                // Only a picked date is sent, which keeps the "年/月/日" placeholder text out of the
                // request.
                if (startTime != null) {
                    clueRoomRequestParams.createTimeStart = tvStartDate.getText().toString();
                }
                if (endTime != null) {
                    clueRoomRequestParams.createTimeEnd = tvEndDate.getText().toString();
                }
                eventPostData();
                two_PopupWindow.dismiss();
            }
        });
    }

    /**
     * Loads the "house_type" dictionary into houseTypeIdList. It adds a leading "不限" entry with
     * key "" and then one model per item, and redraws the filter grid and the main list, which
     * both read this list.
     */
    public void getHouseTypes() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // dtcode names the dictionary the server should return.
        httpParams.put("dtcode", "house_type");
        HttpUtils.get(proConText, HttpUrl.getOneLeaveDic(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String netReuslt) {
                Logger.d("==装修类型==" + netReuslt);
                IdNameVOListModel idNameVOListModel = GsonUtils.parseFromJson(netReuslt, IdNameVOListModel.class);
                if (idNameVOListModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(idNameVOListModel.getCode())) {
                    ToasterUtils.show(idNameVOListModel.getMessage());
                    return;
                }
                // Entries are appended without clearing, so the list holds what has been added
                // since initData last replaced it.
                if (idNameVOListModel.getData() != null) {
                    houseTypeIdList.add(new LandlordSxModel("", "不限"));//装修类型
                    for (int i = 0; i < idNameVOListModel.getData().size(); i++) {
                        houseTypeIdList.add(idNameVOListModel.getData().get(i).getSxModel());
                    }
                    hourseTypeIdAdapter.notifyDataSetChanged();
                    clueAdapter.notifyDataSetChanged();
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
     * Parses a price field. Empty or non-numeric text such as "abc" yields 0, which the confirm
     * button treats as no bound.
     */
    double getTextPrice(TextView textView) {
        double price = 0;
        String startPrice = textView.getText().toString();
        // parseDouble accepts forms such as "12.5" or " 8 "; anything it rejects falls back to 0.
        try {
            price = Double.parseDouble(startPrice);
        } catch (Exception e) {
        }
        return price;
    }

    /**
     * Fills the store popup: a search row, a 24-span grid of dmItems, and hidden reset and confirm
     * buttons. A tap on a store applies it at once, so those buttons are not needed.
     */
    public void Popup(View view, GrideData[] arrayList) {
        LinearLayout searchRl = (LinearLayout) view.findViewById(R.id.search_rl);
        EditText searchEdit = (EditText) view.findViewById(R.id.search_wy_edit);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);

        TextView reset = (TextView) view.findViewById(R.id.reset);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        reset.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        // Each item's width comes from its spanCount in the array passed in, looked up by adapter
        // position.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(proConText, 24, GridLayoutManager.VERTICAL, false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initPopRecyclerView(recyclerView, "dm");
        // The lookup reads the array snapshot taken when the popup view was built, while the
        // adapter shows the live dmItems list.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return arrayList[position].spanCount;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // The saved text is restored before the watcher is attached, so restoring it does not
        // trigger another filter pass.
        if (!TextUtils.isEmpty(storeName)) searchEdit.setText(storeName);
        searchEdit.addTextChangedListener(textWatcherDm);
        searchRl.setVisibility(View.VISIBLE);
    }

    /**
     * Creates popAdapterDm over dmItems and handles taps. A tap toggles the tapped item, clears
     * the other items of the same ascription, and applies or removes the storeId filter with a
     * reload. msg "dm" is what enables the per-item refresh.
     */
    private void initPopRecyclerView(RecyclerView mRecyclerView, String msg) {
        popAdapterDm = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, dmItems) {

            @Override
            public void convert(BaseViewHolder helper, GrideData item) {
                // Every optional section of the shared item layout is hidden first, and the text
                // row is shown again only for viewType 1.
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
                // The color flag set in the click handler decides between the selected and
                // unselected text colour.
                if (item.color) {
                    textView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };

        mRecyclerView.setAdapter(popAdapterDm);
        // Tapping the highlighted "不限" toggles it off, which removes the storeId filter and
        // reloads while the popup stays open.
        popAdapterDm.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Toggled first, so the later check sees the new state of the tapped item.
                dmItems.get(position).color = !(dmItems.get(position).color);

                // Every store item shares the ascription "店面", so this clears all other highlights
                // and keeps a single selection.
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
                // Deselecting the current store removes the filter and reloads; the label and the
                // popup stay as they are.
                if (!dmItems.get(position).color) {
                    clueRoomRequestParams.storeId = null;
                    eventPostData();
                    return;
                }
                // Choosing a store closes the popup. "不限" clears storeName and restores the header
                // text "店面". Any other store saves its name for the search field and shows it on
                // the header.
                if (dmItems.get(position).ascription.equals("店面")) {
                    if (dmItems.get(position).data.equals("不限")) storeName = "";
                    if (one_PopupWindow != null) one_PopupWindow.dismiss();
                    if (dmItems.get(position).data.equals("不限")) {
                        dmTv.setText("店面");
                    } else {
                        storeName = dmItems.get(position).data;
                        // The label shows at most the first two characters of the store name.
                        dmTv.setText(dmItems.get(position).data.substring(0, Math.min(2, dmItems.get(position).data.length())));
                    }
                }
                // "不限" carries an empty storeId, so it sends "" rather than dropping the field.
                clueRoomRequestParams.storeId = dmItems.get(position).storeId;
                eventPostData();
            }
        });
    }

    /**
     * Every filter change goes through here: reset to page 1 and then reload the list, or the map
     * data in map mode.
     */
    private void eventPostData() {
        pageNum = 1;
        getClues();
    }

    /**
     * An empty message rebuilds the full list; any other message filters stores by name. The text
     * watcher passes a hint for non-empty input and "" for empty input, so typing a keyword filters
     * stores by name and clearing the field shows every store.
     */
    private void setDmListChange(String editText, String msg) {
        // Saved so that reopening the store popup puts this text back into the search field.
        storeName = editText;
        dmItems.clear();
        // Unlike setDmList, this "不限" entry is not highlighted, so after a search no item shows as
        // selected.
        GrideData grideData1 = new GrideData(1, "不限", "店面", "");
        dmItems.add(grideData1);
        if (msg.equals("")) {
            if (dmList != null && dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {
                    GrideData grideData = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                    dmItems.add(grideData);
                }
            }
        } else {
            if (dmList != null && dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {
                    // contains() is case-sensitive and matches anywhere in the name.
                    if (dmList.get(i).getStoreName().contains(editText)) {
                        GrideData grideData = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                        dmItems.add(grideData);
                    }
                }
            }
        }
        Logger.d("============= 你的店面数据 " + new Gson().toJson(dmItems));

        // popAdapterDm wraps dmItems itself, so a notify is enough to show the rebuilt list.
        popAdapterDm.notifyDataSetChanged();
    }

    /**
     * Adds dismissal rules to a dropdown popup on each press. A press below the popup's
     * submit_area, or with a raw Y above xx_rl's bottom, closes it. A press on the store header
     * closes it and shows the store popup. Any dismissal resets all the header arrows.
     */
    public void setTouch(CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // y is relative to the popup's own view, while vY and vX are screen coordinates
                // used for the header checks.
                int y = (int) event.getY();
                int vY = (int) event.getRawY();
                int vX = (int) event.getRawX();
                // Only the initial press is examined; moves and releases pass through untouched.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int area = v.findViewById(R.id.submit_area).getBottom();
                    View allV = findViewById(R.id.xx_rl);
                    int a = allV.getBottom();
                    // submit_area's bottom is in the popup's coordinates, matching the local y it
                    // is compared with.
                    if (y > area || vY < a) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    // isTouchPointInView needs screen coordinates, hence the raw values.
                    boolean touchViewAction = isTouchPointInView(findViewById(R.id.dm_rl), vX, vY);
                    if (touchViewAction) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText(findViewById(R.id.dm_rl));
                    }


                }
                // Returning false lets the popup handle the touch normally after these checks.
                return false;
            }
        });
        // Whatever closes the popup (outside tap, header tap or confirm), the header arrows and
        // colours return to their idle state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });
    }

    /**
     * Resets the store, filter and map headers to the unselected colour with the down arrow.
     */
    private void initDownUpT() {
        typeTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        typeIv.setImageResource(R.mipmap.list_down);
        dmTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        dmIv.setImageResource(R.mipmap.list_down);
        mMapTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        mMapIv.setImageResource(R.mipmap.list_down);
    }

    /**
     * Highlights the map header with the up arrow; called once map area data has loaded.
     */
    private void initDownUpMapText() {
        mMapTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
        mMapIv.setImageResource(R.mipmap.list_up);
    }

    /**
     * Highlights the store header and shows the store popup below v, then puts the window's soft
     * input mode into pan.
     */
    private void initDownUpText(View v) {
        dmTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
        dmIv.setImageResource(R.mipmap.list_up);
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, v, 0);
        // The store popup pans the window for the keyboard, while initDownUpTextB uses resize for
        // the filter popup.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Highlights the filter header and shows the filter popup below v, with the window set to
     * resize for the keyboard.
     */
    private void initDownUpTextB(View v) {
        typeTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
        typeIv.setImageResource(R.mipmap.list_up);
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, v, 0);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 判断屏幕坐标是否落在view的范围内
     */
    public boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        // getLocationOnScreen gives the top-left corner in screen pixels; width and height come
        // from the last measure pass.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        // Every edge is inclusive, so a point exactly on the right or bottom border counts as
        // inside.
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * Listens for the end of map movements to switch marker layers. Above zoom 11 it flattens
     * every area's propertyList into mapItemMode and draws property markers if the area layer is
     * showing. Below 11 it redraws the area layer if property markers are showing. Exactly 11
     * changes nothing.
     */
    private void initMap() {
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
            public void onMapStatusChangeFinish(MapStatus mapStatus) { //地图状态改变结束
                float zoom = mapStatus.zoom;
                // Zoom 11 matches neither branch, so the zoom 11 set after locating the device
                // leaves the current layer in place.
                if (zoom > 11) { //当zoom>11的时候，显示点
                    mapItemMode.clear();
                    for (HousingCluesMapDataVO itemVO : mapMode) { //汇总各区域下的小区
                        List<HousingCluesMapDataVO> data = itemVO.getPropertyList();
                        if (data != null && data.size() > 0) {
                            mapItemMode.addAll(data);
                        }
                    }
                    if (mapItemMode.size() > 0 && !isShowMapItem) {
                        showItemMap();
                    }
                } else if (zoom < 11) { //当zoom < 11,显示区域图
                    if (mapMode.size() > 0 && isShowMapItem) {
                        showMap();
                    }
                }
            }
        });

        // Removing before adding keeps a single copy of the marker listener, since this runs on
        // every showMap call.
        mBaiduMap.removeMarkerClickListener(onMarkerClickListener);
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    /**
     * Attaches the marker listener for the property layer and records that this layer is drawn.
     * The zoom and marker handlers read isShowMapItem to pick their branch.
     */
    private void initItemMap() {
        mBaiduMap.removeMarkerClickListener(onMarkerClickListener);
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        isShowMapItem = true;
    }

    /**
     * Loads the area summary for the current filters, draws it with showMap, asks for location
     * permission and highlights the map header. Paging is reset to page 1 first.
     */
    public void getMapData() {
        pageNum = 1;
        clueRoomRequestParams.pageNum = 1;
        // Clears any property chosen from a marker so the area data covers all properties.
        clueRoomRequestParams.propertyAdrr = "";
        HttpUtils.post(getActivity(), HttpUrl.cluesMapData(), new Gson().toJson(clueRoomRequestParams),
                new ResultCallback<List<HousingCluesMapDataVO>>(getActivity()) {
                    @Override
                    public void onResult(List<HousingCluesMapDataVO> result) {
                        // Replaces the area list; the zoom and marker handlers rebuild mapItemMode
                        // from this list.
                        mapMode = result;
                        showMap();
                        // Location permission is asked only when area data is loaded; a granted
                        // result centres the map on the device.
                        checkPermission();
                        initDownUpMapText();
                    }
                });
    }

    /**
     * Loads the clues of one tapped property, using the propertyAdrr already set in the request,
     * and shows them in the bottom popup titled with propertyAdrr.
     */
    public void getMapDataList(String propertyAdrr) {
        clueRoomRequestParams.pageNum = pageNum;
        HttpUtils.post(proConText, HttpUrl.getCluesTable(), new Gson().toJson(clueRoomRequestParams),
                new ResultCallback<List<ClueRoomModel>>(proConText, true, "asdas") {
                    @Override
                    public void onResult(List<ClueRoomModel> result) {
                        openPopWindow(propertyAdrr, result);
                        // Set after the popup is opened and cleared by the popup's dismiss
                        // listener.
                        isShowBottom = true;
                    }

                    @Override
                    public void Finished() {
                        super.Finished();
                    }
                });
    }

    /**
     * Pages through the bottom popup list with the shared pageNum: page 1 replaces its data and
     * any later page appends.
     */
    public void getMapMoreDataList() {
        clueRoomRequestParams.pageNum = pageNum;
        HttpUtils.post(proConText, HttpUrl.getCluesTable(), new Gson().toJson(clueRoomRequestParams),
                new ResultCallback<List<ClueRoomModel>>(proConText, true, "asdas") {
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
                });
    }

    /**
     * Views of the bottom clue popup, created once by showPopwindow and reused by openPopWindow on
     * later taps.
     */
    private View contentView;
    private MaxHeightRecyclerView clueBottomRv;
    private TextView mBottomCloseTitle;
    private ListClueAdapter bottomClueAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private ImageView mBottomCloseIv;
    private PopupWindow bottomPopupWindow;

    /**
     * Builds the bottom clue popup on its first use: a title, a list with its own ListClueAdapter
     * and refresh layout, and a close icon. Refresh and load-more change the shared pageNum and
     * reload through getMapMoreDataList, so the main list's page number moves as well.
     */
    private PopupWindow showPopwindow(String propertyAdrr, List<ClueRoomModel> clueRoomModels) {
        contentView = LayoutInflater.from(proConText).inflate(R.layout.pop_clue_list_bottom, null);
        clueBottomRv = contentView.findViewById(R.id.clue_bottom_rv);
        mBottomCloseTitle = contentView.findViewById(R.id.bottom_close_title);
        mSmartRefreshLayout = contentView.findViewById(R.id.mSmartRefreshLayout);
        mBottomCloseIv = contentView.findViewById(R.id.bottom_close_iv);
        if (!TextUtils.isEmpty(propertyAdrr)) {
            mBottomCloseTitle.setText(propertyAdrr);
        }
        bottomClueAdapter = new ListClueAdapter(proConText);
        clueBottomRv.setLayoutManager(new LinearLayoutManager(proConText));
        clueBottomRv.setAdapter(bottomClueAdapter);
        bottomClueAdapter.setList(clueRoomModels);

        // Both spinners are ended right away, without waiting for the request.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getMapMoreDataList();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getMapMoreDataList();
                mSmartRefreshLayout.finishRefresh();
            }
        });
        bottomClueAdapter.setHouseTypeIdList(houseTypeIdList);
        // Item actions are hidden in this list, and an empty result shows a "暂无数据" view.
        bottomClueAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
        bottomClueAdapter.setHideAction(true);
        mBottomCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomPopupWindow.isShowing()) {
                    bottomPopupWindow.dismiss();
                }
            }
        });
        bottomPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomPopupWindow.setFocusable(true);//获得焦点
        // A background drawable is set, which older Android versions need before a touch outside
        // the popup can dismiss it.
        bottomPopupWindow.setBackgroundDrawable(new BitmapDrawable());//设置背景
        bottomPopupWindow.setOutsideTouchable(true);
        bottomPopupWindow.setTouchable(true);
        bottomPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup reports that it is closed by clearing isShowBottom.
        bottomPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowBottom = false;
            }
        });
        return bottomPopupWindow;
    }

    /**
     * True while the bottom clue popup is showing.
     */
    private boolean isShowBottom = false;

    /**
     * Shows the bottom popup over the map. The first call builds it with these clues. Later calls
     * replace the list on page 1 or append on later pages, and change the title only when a
     * non-empty name is given. The popup is anchored to the bottom of the map view each time.
     */
    public void openPopWindow(String propertyAdrrName, List<ClueRoomModel> clueRoomModels) {
        if (bottomPopupWindow == null) {
            bottomPopupWindow = showPopwindow(propertyAdrrName, clueRoomModels);
        } else {
            // Marker taps reset pageNum to 1 before loading, so a newly tapped property replaces
            // the previous property's list.
            if (pageNum == 1) {
                bottomClueAdapter.setList(clueRoomModels);
            } else {
                bottomClueAdapter.addData(clueRoomModels);
            }
            if (!TextUtils.isEmpty(propertyAdrrName)) {
                mBottomCloseTitle.setText(propertyAdrrName);
            }
        }
        //设置popupWindow显示的位置
        bottomPopupWindow.showAtLocation(mMapView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * True from the map header tap until hideMap; while true, getClues loads map data instead of
     * the list.
     */
    private boolean isShowMap = false;
    /**
     * Area summaries from the last getMapData response; each one may hold a propertyList used for
     * the property layer.
     */
    private List<HousingCluesMapDataVO> mapMode = new ArrayList<>();
    /**
     * Flattened properties of every area, rebuilt from mapMode by the zoom handler and the marker
     * handler.
     */
    private List<HousingCluesMapDataVO> mapItemMode = new ArrayList<>();
    /**
     * Static, so the current-layer flag is shared by every instance of this class.
     */
    private static boolean isShowMapItem = false;

    /**
     * Draws one marker per area in mapMode after clearing all overlays, and marks the area layer
     * as current. With no areas the map is left empty. initMap then attaches the zoom and marker
     * listeners.
     */
    public void showMap() {
        isShowMapItem = false;
        mMapView.setVisibility(View.VISIBLE);
        mBaiduMap.clear();
        List<OverlayOptions> options = new ArrayList<>();
        if (mapMode.size() > 0) {
            for (HousingCluesMapDataVO itemHouse : mapMode) {
                LatLng llA = new LatLng(itemHouse.getLatitude(), itemHouse.getLongitude());
                Bundle bundle = new Bundle();
                // The marker's extra info carries the area object, which the marker listener reads
                // back.
                bundle.putBoolean("isCheck", false);
                bundle.putSerializable("data", itemHouse);
                MarkerOptions ooA = new MarkerOptions().position(llA)
                        .draggable(false)
                        .extraInfo(bundle)
                        .perspective(true)
                        .animateType(MarkerOptions.MarkerAnimateType.grow)
                        .icon(getMarkerBitMap(itemHouse));
                options.add(ooA);
            }
        }
        // All markers are added in one call once the list is built.
        mBaiduMap.addOverlays(options);
        initMap();
    }

    /**
     * Draws one marker per property in mapItemMode, using the property bubble layout, after
     * clearing all overlays. It then marks the property layer as current through initItemMap.
     */
    public void showItemMap() {
        mMapView.setVisibility(View.VISIBLE);
        mBaiduMap.clear();
        List<OverlayOptions> options = new ArrayList<>();
        if (mapItemMode.size() > 0) {
            for (HousingCluesMapDataVO itemHouse : mapItemMode) {
                LatLng llA = new LatLng(itemHouse.getLatitude(), itemHouse.getLongitude());
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCheck", true);
                bundle.putSerializable("data", itemHouse);
                MarkerOptions ooA = new MarkerOptions().position(llA)
                        .draggable(false)
                        .extraInfo(bundle)
                        .perspective(true)
                        .animateType(MarkerOptions.MarkerAnimateType.grow)
                        .icon(getItemMarkerBitMap(itemHouse));
                options.add(ooA);
            }
        }
        mBaiduMap.addOverlays(options);
        initItemMap();
    }

    /**
     * Renders the area bubble layout into a marker icon: the area name, then the house count
     * followed by "间  ·  " and the lowest price followed by "起".
     */
    private BitmapDescriptor getMarkerBitMap(HousingCluesMapDataVO item) {
        View view = LayoutInflater.from(proConText).inflate(R.layout.text_bubble, null);
        LinearLayout mContentView = (LinearLayout) view.findViewById(R.id.mContentView);
        TextView tvTitle = (TextView) view.findViewById(R.id.text);
        TextView tvVice = (TextView) view.findViewById(R.id.text2);
        tvTitle.setText(item.getHouseAreaName());
        // getJoePrice passes through TextStringUtils.subZeroAndDot before display.
        tvVice.setText(item.getHouseCount() + "间  ·  " + TextStringUtils.subZeroAndDot(item.getJoePrice()) + "起");
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        return descriptor;
    }

    private BitmapDescriptor getItemMarkerBitMap(HousingCluesMapDataVO item) {
        View view = LayoutInflater.from(proConText).inflate(R.layout.text_bubble_item, null);
        LinearLayout mContentView = (LinearLayout) view.findViewById(R.id.mContentView);
        TextView tvTitle = (TextView) view.findViewById(R.id.text);
        TextView tvVice = (TextView) view.findViewById(R.id.text2);
        tvTitle.setText(item.getPropertyAdrrName());
        tvVice.setText(item.getHouseCount() + "间  ·  " + TextStringUtils.subZeroAndDot(item.getJoePrice()) + "起");

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        return descriptor;
    }

    /**
     * Leaves map mode: clears the overlays, hides the map, clears the property filter set by a
     * marker tap, and reloads the list from page 1.
     */
    public void hideMap() {
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        mMapView.setVisibility(View.GONE);
        // Must be cleared before getClues, which would otherwise route back to getMapData.
        isShowMap = false;
        pageNum = 1;
        clueRoomRequestParams.propertyAdrr = "";
        getClues();
    }

    /**
     * On the area layer, a tap switches to property markers and zooms to 13, provided any area has
     * properties. On the property layer, a tap filters the request by that property's address and
     * loads its clues into the bottom popup. If the area layer has no properties at all, a tap
     * does nothing.
     */
    private BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Bundle bundle = marker.getExtraInfo();
            HousingCluesMapDataVO data = (HousingCluesMapDataVO) bundle.getSerializable("data");
            Logger.d("================ 数据 onMarkerClick isShowMapItem" + isShowMapItem);
            // Rebuilt from mapMode on every tap, so the property layer always reflects the latest
            // area data.
            mapItemMode.clear();
            for (HousingCluesMapDataVO itemVO : mapMode) {
                if (itemVO.getPropertyList() != null) {
                    mapItemMode.addAll(itemVO.getPropertyList());
                }
            }
            // Zoom 13 is above 11, but the zoom handler sees isShowMapItem already true and does
            // not redraw.
            if (mapItemMode.size() > 0 && !isShowMapItem) {
                showItemMap();
                // The new status sets only the zoom level, so the map keeps its current centre.
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.zoom(13f);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            } else if (isShowMapItem) {
                String houseCounts = data.getHouseCount();
                String propertyAdrr = data.getPropertyAdrr();
                // The title combines the property name and its house count, as name（N间）.
                String propertyAdrrName = data.getPropertyAdrrName() + "（" + houseCounts + "间）";
                clueRoomRequestParams.propertyAdrr = propertyAdrr;
                pageNum = 1;
                getMapDataList(propertyAdrrName);
            }
            return false;
        }
    };

    /**
     * Creates the fragment with no arguments; everything is set up in initView.
     */
    public static ClueAllFragment newInstance() {
        return new ClueAllFragment();
    }

    /**
     * The MapView needs the host's resume and pause calls forwarded to it, so it is resumed before
     * the base class.
     */
    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Stops location updates, turns off the my-location layer, then destroys the MapView and nulls
     * it so a late location callback returns early.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null) mLocationClient.stop();
        if (mBaiduMap != null) mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
            // Cleared so MyLocationListener's null check can tell that the view is gone.
            mMapView = null;
        }
        super.onDestroy();
    }

    /**
     * Requests coarse and fine location together. initLocate runs only if both are granted;
     * otherwise a toast explains that the action cannot proceed.
     */
    private void checkPermission() {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ), new CheckRequestPermissionsListener() {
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
     * Location state. latitude and longitude keep the last fix, and mLocationClient is stopped
     * again in onDestroy.
     */
    private LocationManager lm;
    private LocationClient mLocationClient;
    private int locType;
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * Starts a single location fix, but only when the GPS provider is on; otherwise the map keeps
     * its current view. A new LocationClient is created each time, since it runs after every map
     * data load.
     */
    private void initLocate() {
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network location alone does not start the client.
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER); //判断GPS是否打开了
        if (ok) {
            mBaiduMap.setMyLocationEnabled(true);
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); //普通地图
            mLocationClient = new LocationClient(getActivity());
            MyLocationListener myListener = new MyLocationListener();
            mLocationClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            // Requests a fix every 1500 ms, but the listener stops the client after the first one.
            option.setScanSpan(1500);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        }
    }

    /**
     * Centres the map on the first received fix at zoom 11, then stops the client so later map
     * movements are left alone.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null) {
                return;
            }
            locType = location.getLocType();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            location.getCity();
            // The map is centred first, then the zoom is set as a separate status change.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
            mBaiduMap.animateMapStatus(msu);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(11f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Stopping here makes each start of the client yield one centring.
            if (mLocationClient != null) mLocationClient.stop();
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            // Logs the diagnostic codes and message from the location SDK.
            Logger.d("================ 数据 返回值 " + i + "类型" + i1 + "问题 " + s);
        }

    }

}
