/*
 * Shows a paged list of rooms with a keyword box, a row of business-type tabs and four drop-down
 * filter popups (store, status, more filters, room count). All of them write into one shared
 * searchModel, which getLandlords turns into a POST body for the current page. Closing a filter
 * popup, pulling to refresh, submitting a keyword or receiving a matching EventBus message resets
 * page to 1 and reloads; load-more increments page and appends. initView wires the views.
 * findStore then fetches the stores, builds the popups, applies the initial status and triggers
 * the first load, and getCurrMsg fills the city, area and trade lists.
 */
package com.velvorio.module_all.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.LandlordSxListener;
import com.velvorio.module_all.activity.AllMapActivity;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.LandlordAndRoomSearchOneActivity;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.LandlordAreaAdapter;
import com.velvorio.module_all.adapter.LandlordCityAdapter;
import com.velvorio.module_all.adapter.LandlordTradeAdapter;
import com.velvorio.module_all.adapter.ListHouseAllAdapter;
import com.velvorio.module_all.adapter.ListHouseRvAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.bean.HouseListBean;
import com.velvorio.module_all.bean.SearchHighLightBean;
import com.velvorio.module_all.dialog.SxCityDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.listeners.LandroomListFragmentController;
import com.velvorio.module_all.listeners.ListLandRoomActionListener;
import com.velvorio.module_all.model.GetListBody;
import com.velvorio.module_all.model.LandlordAndRoomSearchModel;
import com.velvorio.module_all.model.LandlordDetailsEventBusModel;
import com.velvorio.module_all.event.SearchLandRoomEvent;
import com.velvorio.module_all.popup.SearchPopup;
import com.velvorio.module_zz.business.clue.bean.EventNoScrollView;
import com.velvorio.module_zz.model.AreaVO;
import com.velvorio.module_zz.model.AreaVOListModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FindStoreModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.ListDecRoomModel;
import com.velvorio.module_zz.model.ListLandRoom;
import com.velvorio.module_zz.model.ProvCityAreaVO;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.module_zz.model.TradeAreaVO;
import com.velvorio.module_zz.model.TradeAreaVOListModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.LogUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToastUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CommonPopupWindow;
import com.velvorio.view.MaxHeightRecyclerView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click handler for the filter tabs and search buttons, its own refresh and
 * load-more listener for ptrlList, and the click callback of the suggestion popup, so each of
 * those entry points ends in the same searchModel and getLandlords path.
 */
public class HouseListFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, SearchPopup.OnSearchClickListener {
    private LinearLayout jzQhLl, landRoomZtRl;
    private LinearLayout landRoomSxRl;
    private LinearLayout landRoomHxRl, llClear;
    private TextView landRoomZtTv, tvSearch;
    private TextView landRoomSxTv;
    private TextView landRoomHxTv;
    private TextView landRoomDmTv;
    private ImageView landRoomZtIv;
    private ImageView landRoomSxIv;
    private EditText etSearch;
    private ImageView landRoomHxIv;
    private ImageView landRoomDmIv;
    private ImageView jzQhIv;
    private LinearLayout landRoomDmRl;
    /**
     * Four popups, in order for the store, status, more-filters and room-count tabs. They are
     * built together by initPopupWindow, lazily on the first tab tap or again once findStore
     * succeeds, and each rebuild replaces all four references.
     */
    private CommonPopupWindow one_PopupWindow, two_PopupWindow, three_PopupWindow, four_PopupWindow;
    private RecyclerView landRoomAllRv;
    private RecyclerView landRoomRv;
    /**
     * Row index of the last item opened or acted on through actionListener; stays -1 until a row
     * is tapped.
     */
    private int pos = -1;


    private SmartRefreshLayout ptrlList;
    private ListHouseAllAdapter adapter;
    private LandroomListFragmentController controller;


    /**
     * Single mutable query shared by every filter, the keyword box, the area picker and the
     * EventBus handlers. getLandlords reads it only at request time, so a filter must be written
     * here before the reload that should use it.
     */
    private LandlordAndRoomSearchModel searchModel = new LandlordAndRoomSearchModel();
    private ListDecRoomModel listDecRoomModel = null;

    /**
     * Item adapters of the four popups, assigned in initPopRecyclerView when a popup's content is
     * built. They stay null until then, which is why setClear checks each one before notifying.
     */
    private RBaseAdapter popAdapterDm, popAdapterZt, popAdapterSx, popAdapterHx;
    /**
     * Backing list handed to the row adapter. A page-1 response replaces its contents; any later
     * page is appended to it.
     */
    private List<HouseListBean.DataBean.ListBean> listLandRoomList = new ArrayList<>();
    /**
     * One-based page number of the next or current request. It is copied into searchModel.pageNum
     * inside getLandlords rather than being passed as an argument.
     */
    private int page = 1;
    /**
     * Set just before a chosen suggestion is written into the search box, so searchWatcher skips
     * exactly one suggestion request caused by that setText and then clears it.
     */
    private boolean isSearch = false;

    private ClassicsFooter classicsFooter;
    private ListHouseRvAdapter landRoomRvAdapter;
    private SearchPopup searchPopup;
    private RelativeLayout relSearch;

    //区域
    private LandlordCityAdapter cityAdapter;
    private LandlordAreaAdapter areaAdapter;
    private LandlordTradeAdapter tradeAdapter;

    /**
     * Status options, all in the "状态" group and rendered as plain text rows. The color flag marks
     * the selected entry. Because these arrays are fields, selections survive popup rebuilds until
     * setClear or setTextViewTab rewrites the flags.
     */
    private GrideData ztItems[] = {
            new GrideData(1, "不限", 1, "状态"),
            new GrideData(1, "可出租", 1, "状态"),
            new GrideData(1, "已定", 1, "状态"),
            new GrideData(1, "已租", 1, "状态"),
            new GrideData(1, "待转租", 1, "状态"),
            new GrideData(1, "待退房", 1, "状态"),
            new GrideData(1, "已冻结", 1, "状态"),
    };
    /**
     * Room-count options in the "户型选择" group. The click handler maps each label to a bedroom
     * string ("1室" becomes "1", "5室及以上" becomes "5") and shows its first two characters on the
     * tab.
     */
    private GrideData hxItems[] = {
            new GrideData(1, "不限", 1, "户型选择"),
            new GrideData(1, "1室", 1, "户型选择"),
            new GrideData(1, "2室", 1, "户型选择"),
            new GrideData(1, "3室", 1, "户型选择"),
            new GrideData(1, "4室", 1, "户型选择"),
            new GrideData(1, "5室及以上", 1, "户型选择"),
    };

    /**
     * More-filters options. viewType 1 rows are section titles and viewType 4 rows are selectable
     * chips; the last argument is the group. The click handler keeps at most one selected item per
     * group, and the grid width of each item comes from its spanCount.
     */
    private GrideData sxItems[] = {
            new GrideData(1, "租赁类型", 1, "租赁类型"),
            new GrideData(4, "整租", 1, "租赁类型"),
            new GrideData(4, "合租", 1, "租赁类型"),
            new GrideData(1, "租金(元)", 1, "租金"),
            new GrideData(4, "500以下", 1, "租金"),
            new GrideData(4, "500-1000", 1, "租金"),
            new GrideData(4, "1000-1500", 1, "租金"),
            new GrideData(4, "1500-2000", 1, "租金"),
            new GrideData(4, "2000以上", 1, "租金"),
            new GrideData(1, "面积", 1, "面积"),
            new GrideData(4, "50㎡", 1, "面积"),
            new GrideData(4, "50-70", 1, "面积"),
            new GrideData(4, "70-90", 1, "面积"),
            new GrideData(4, "90以上", 1, "面积"),
            new GrideData(1, "装修", 1, "装修"),
            new GrideData(4, "毛坯房", 1, "装修"),
            new GrideData(4, "精装房", 1, "装修"),
            new GrideData(4, "简装房", 1, "装修"),
    };
    /**
     * Store options, rebuilt by findStore with "不限" first and preselected, then one entry per
     * store carrying its storeId.
     */
    private List<GrideData> grideDataList = new ArrayList<>();
    /**
     * While a flag is true, building the matching popup marks every "不限" item in its array as
     * selected. The status flag turns false after its first build. The more-filters flag turns
     * false on any popup item click and returns to true in setClear.
     */
    private Boolean isShowFirstZt = true;
    private Boolean isShowFirstSx = true;
    private Boolean isShowFirstHx = true;
    private String keyword;//搜索内容
    /**
     * Property restriction passed in by the constructor; initView copies it into searchModel when
     * it is non-empty.
     */
    private String propertyId;
    private String status;//可出租状态

    public HouseListFragment() {
    }

    /**
     * Only stores the arguments. initView later applies keyword and propertyId to searchModel, and
     * findStore's success path reads status: "可出租" selects that status, and any other value clears
     * all filters.
     */
    public HouseListFragment(String keyword, String propertyId, String status) {
        this.keyword = keyword;
        this.propertyId = propertyId;
        this.status = status;
    }


    /**
     * Layout inflated by BaseFragment; it must contain every view id looked up in initView and
     * setTouch.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_list_all;
    }


    /**
     * Order matters here. EventBus is registered first, then views are bound and the tab grid and
     * row list are set up. Keyword and propertyId are applied before the text watcher is attached,
     * and findStore starts the chain that builds the popups and loads the first page.
     * initCityAdapter creates the area adapters that Popup attaches, and it runs before the tab
     * click listeners are set.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        landRoomDmRl = findViewById(R.id.land_room_dm_rl);
        landRoomDmTv = findViewById(R.id.land_room_dm_tv);
        landRoomDmIv = findViewById(R.id.land_room_dm_iv);
        landRoomZtRl = findViewById(R.id.land_room_zt_rl);
        landRoomZtTv = findViewById(R.id.land_room_zt_tv);
        landRoomZtIv = findViewById(R.id.land_room_zt_iv);
        landRoomHxRl = findViewById(R.id.land_room_hx_rl);
        landRoomHxTv = findViewById(R.id.land_room_hx_tv);
        landRoomHxIv = findViewById(R.id.land_room_hx_iv);
        landRoomSxRl = findViewById(R.id.land_room_sx_rl);
        landRoomSxTv = findViewById(R.id.land_room_sx_tv);
        landRoomSxIv = findViewById(R.id.land_room_sx_iv);
        jzQhLl = findViewById(R.id.jz_qh_ll);
        llClear = findViewById(R.id.ll_clear);
        jzQhIv = findViewById(R.id.jz_qh_iv);

        landRoomAllRv = findViewById(R.id.land_room_all_rv);
        ptrlList = findViewById(R.id.ptrl_list);
        landRoomRv = findViewById(R.id.land_room_rv);
        classicsFooter = findViewById(R.id.classics_footer);

        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        relSearch = findViewById(R.id.rel_search);

        // Business-type tabs sit in a 5-column grid, so the eight entries from initAdapter take
        // two rows. The decoration adds 4dp on the left and right of every cell.
        landRoomAllRv.setLayoutManager(new GridLayoutManager(proConText, 5));
        landRoomAllRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildLayoutPosition(view);
                outRect.left = CommonUtils.dip2px(proConText, 4);
                outRect.right = CommonUtils.dip2px(proConText, 4);
            }
        });

        // Created empty; initAdapter supplies the eight tab entries and the click handler.
        landRoomRvAdapter = new ListHouseRvAdapter(new ArrayList<TabEntity>(),proConText, R.layout.adapter_house_list_rv_item);
        landRoomAllRv.setAdapter(landRoomRvAdapter);

        landRoomRv.setLayoutManager(new LinearLayoutManager(proConText));
        // The row adapter shares listLandRoomList with getLandlords, and it routes row taps and
        // lock actions to actionListener.
        adapter = new ListHouseAllAdapter(R.layout.adapter_house_list_all, listLandRoomList, actionListener,"house");
        landRoomRv.setAdapter(adapter);

        ptrlList.setOnRefreshLoadMoreListener(this);
        // A zero finish duration makes the footer go away as soon as finishLoadMore is called from
        // getLandlords' callbacks.
        classicsFooter.setFinishDuration(0);
        ptrlList.setRefreshFooter(classicsFooter);

        //初始化传入进来的搜索关键字
        if (!TextUtils.isEmpty(keyword)){
            // The preset keyword is written into the box before searchWatcher is attached a few
            // lines below, so this setText does not trigger a suggestion request.
            searchModel.setKeyword(keyword);
            etSearch.setText(keyword);
        }
        if(!TextUtils.isEmpty(propertyId)){
            searchModel.setPropertyId(propertyId);
        }

        etSearch.addTextChangedListener(searchWatcher);
        //软键盘搜索
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only on key-up of Enter runs one search per key press instead of one
                // for the down event and one for the up event. Returning false lets the key event
                // continue to the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if(searchPopup != null && searchPopup.isShow()){
                        searchPopup.dismiss();
                    }
                    if(TextUtils.isEmpty(etSearch.getText().toString()) && !etSearch.getText().toString().isEmpty()){
                        searchModel.setKeyword(null);
                    }else {
                        searchModel.setKeyword(etSearch.getText().toString());
                    }
                    // A new keyword always starts from the first page, so the response replaces
                    // the list instead of being appended to it.
                    page = 1;
                    getLandlords();
                }
                return false;
            }
        });

        // Only the tab label and its color are set here. The status values in searchModel are
        // applied later, by setTextViewTab in findStore's success path.
        if(!TextUtils.isEmpty(status)){//传入可出租状态则直接切换状态为可出租
            if(status.equals("可出租")){
                landRoomZtTv.setText("可出租");
                landRoomZtTv.setTextColor(getResources().getColor(R.color.sx_text_color));
            }
        }

        findStore();//店面
        initAdapter();
        initCityAdapter();
        setOnclickListeners(this, landRoomDmRl, landRoomZtRl, landRoomSxRl, landRoomHxRl, jzQhLl,tvSearch,llClear);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取搜素高亮
     */
    private void getSearchContent(String searchContent){
        // Asks the highlight endpoint for at most 10 matches on page 1 for the typed text. Results
        // are shown under relSearch, or pushed into the popup that is already open. An empty
        // result leaves any open popup as it is.
        GetListBody body = new GetListBody(searchContent,1,10);
        HttpUtils.post(proConText, HttpUrlAll.searchHighLight(), new Gson().toJson(body), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String obj) {
                SearchHighLightBean searchHighLightBean = GsonUtils.parseFromJson(obj, SearchHighLightBean.class);

                if(searchHighLightBean == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if(!"200".equals(searchHighLightBean.getCode())){
                    ToasterUtils.show(searchHighLightBean.getMessage());
                    return;
                }
                //输入框已清空则不再弹出提示
                if(TextUtils.isEmpty(etSearch.getText().toString())){
                    return;
                }

                if(searchHighLightBean.getData() != null && !searchHighLightBean.getData().isEmpty()){

                    // When the popup is already visible, only its data is swapped, so it is not
                    // reopened on each keystroke. When it is not visible, a new instance with the
                    // new data is created and shown.
                    if(searchPopup == null){
                        searchPopup = new SearchPopup(getContext(), searchHighLightBean.getData(),searchContent,HouseListFragment.this,"列表");
                    }

                    if(!searchPopup.isShow()){
                        searchPopup = new SearchPopup(getContext(), searchHighLightBean.getData(),searchContent,HouseListFragment.this,"列表");
                        // View mode with click-through lets touches outside the popup reach the
                        // views beneath it, so the user can keep typing in the search box while
                        // suggestions are showing.
                        new XPopup.Builder(getContext())
                                .atView(relSearch)
                                .isViewMode(true)
                                .isClickThrough(true)
                                .popupAnimation(PopupAnimation.NoAnimation)//通过PopupAnimation枚举来指定
                                .asCustom(searchPopup)
                                .show();
                    }else {
                        searchPopup.setData(searchHighLightBean.getData(),searchContent);
                    }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
    刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel){
        // Dispatches on the sender's result tag. A matching message resets page to 1 and reloads.
        // For example, result "CheckOutTenantActivity" with msg "finish" reloads the list, while
        // "AddTenantActivity" reloads whatever its msg is.
        String result = eventBusModel.getResult();
        switch (result) {
            case "houseDetails":
                // A "houseDetails" event with msg "other" also switches searchModel to the
                // property id it carries, when that id is non-empty, before reloading.
                if(eventBusModel.getMsg().equals("other")){
                    if(!TextUtils.isEmpty(eventBusModel.getID())){
                        searchModel.setPropertyId(eventBusModel.getID());
                    }
                    page = 1;
                    getLandlords();
                }
                break;
            case "TenantRenewalActivity":// 续租
                if (eventBusModel.getMsg().equals("finish")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "LandRoomListDecActivity":
                if (eventBusModel.getMsg().equals("finish")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "TenantExchangeHousesActivity":
                if (eventBusModel.getMsg().equals("finish")) {
                }
                break;
            case "FenPeiRoomActivity":
                if (eventBusModel.getMsg().equals("shuaxin")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "AddTenantDepositCollectActivity":
                if (eventBusModel.getMsg().equals("finish")) {
                    page = 1;

                    getLandlords();
                }
                break;
            case "AddFdActivity":
                if (eventBusModel.getMsg().equals("finish")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "AddDjqActivity":
                if (eventBusModel.getMsg().equals("addZszq") || eventBusModel.getMsg().equals("finishZszq")) {
                } else {
                }
                break;
            case "AddTenantActivity":
                page = 1;
                getLandlords();
                break;
            case "AddTenantPriceActivity":
                if (eventBusModel.getMsg().equals("finishAll")) {
                    page = 1;
                    getLandlords();
                } else if (eventBusModel.getMsg().equals("finish")) {
                }
                break;
            case "AddTenantPriceUpDownDialog":
                if (eventBusModel.getMsg().equals("dismiss")) {
                } else {
                }
                break;
            case "LandRoomToBeWithdrawnDialog":
                if (eventBusModel.getMsg().equals("保存待转") || eventBusModel.getMsg().equals("取消待转")
                        || eventBusModel.getMsg().equals("保存待退") || eventBusModel.getMsg().equals("取消待退")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "LandRoomDecQtFragment":
                if (eventBusModel.getMsg().equals("删除定金")) {
                } else if (eventBusModel.getMsg().equals("取消定金")) {
                } else {
                }
                break;
            case "TenantSubleaseActivity":
                if (eventBusModel.getMsg().equals("finish")) {
                }
                break;
            case "UpdateTenantActivity":
                if (eventBusModel.getMsg().equals("finish")) {
                }
                break;


            case "TenantDelayActivity":
                if (eventBusModel.getMsg().equals("finish")) {
                }
                break;
            case "AnalysisTenantQssjtjViewer":
                if (eventBusModel.getMsg().equals("room")) {
                }
                break;
            case "SetLockListActivity":
                if (eventBusModel.getMsg().equals("解绑")) {
                }
                break;
            case "UpdateLandlordInfo":
                if (eventBusModel.getMsg().equals("refresh")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "CreateTenantBillActivity":
                if (eventBusModel.getMsg().equals("结束")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "CheckOutTenantActivity":
                if (eventBusModel.getMsg().equals("finish")) {
                    page = 1;
                    getLandlords();
                }
                break;

            case "LandRoomDecThzThfDecActivity":
                if (eventBusModel.getMsg().equals("restore")) {
                    page = 1;
                    getLandlords();
                }
                break;

        }

    }

    /*
    接收搜索页传入的条件，重置筛选后重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(SearchLandRoomEvent searchLandRoomEvent) {
        // Filters are reset before the incoming search fields are copied, so the event's values
        // replace earlier filters instead of merging with them; the property is kept when the
        // event carries none.
        if (searchModel != null) {
            com.velvorio.module_zz.model.LandlordAndRoomSearchModel searchModelEvent = searchLandRoomEvent.getSearchModel();
            if (StringUtils.isNotEmpty(searchLandRoomEvent.getMsgResult())) {
                searchLandRoomEvent.getMsgResult();
            }
            setClear("");
            // Rebuilds the business-type tabs with nothing selected, which matches setClear having
            // just set businessTypeList to null.
            initAdapter();
            searchModel.setDoorNumber(searchModelEvent.getDoorNumber());
            if (!TextUtils.isEmpty(searchModelEvent.getPropertyAdrr()))
                searchModel.setPropertyId(searchModelEvent.getPropertyAdrr());
            searchModel.setPhone(searchModelEvent.getPhone());
            searchModel.setTenantsName(searchModelEvent.getTenantsName());
            searchModel.setSalesmanId(searchModelEvent.getSalesmanId());
            searchModel.setHouseCode(searchModelEvent.getHouseCode());
            searchModel.setQuickQuery(searchModelEvent.getQuickQuery());
            searchModel.setEndRange(searchModelEvent.getEndRange());
            searchModel.setRenovationState(searchModelEvent.getRenovationState());
            page = 1;
            getLandlords();
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread rather than
     * switching to the main thread.
     */
    @Subscribe
    public void refresh(LandlordDetailsEventBusModel event) {
        String result = event.getResult();
        switch (result) {
            case "HousePic":
            case "AddFollow":
                if (event.getMsg().equals("refresh")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "LandRoomListDecDjDialog":
                // A deposit dialog closing with either "finishDj" or "finish" reloads from page 1.
                if (event.getMsg().equals("finishDj")||event.getMsg().equals("finish")) {
                    page = 1;
                    getLandlords();
                }
                break;

        }
    }

    /**
     * 获取列表
     */
    private void getLandlords() {
        // Copies page into the model, then builds the request body. Empty storeId and bedroom
        // strings become null, and numeric text is parsed; for example a bedroom of "3" becomes
        // the Integer 3. An empty propertyId also becomes null, so Gson, which skips null fields
        // by default, leaves those keys out of the JSON.
        this.searchModel.setPageNum(page);
        Long storeId = null;
        Integer bedroom = null;
        if(!TextUtils.isEmpty(searchModel.getStoreId()) && !searchModel.getStoreId().isEmpty()){
            storeId = Long.parseLong(searchModel.getStoreId());
        }
        if(!TextUtils.isEmpty(searchModel.getBedroom()) && !searchModel.getBedroom().isEmpty()){
            bedroom = Integer.parseInt(searchModel.getBedroom());
        }

        String propertyId = null;

        if(!TextUtils.isEmpty(searchModel.getPropertyId())){
            propertyId = searchModel.getPropertyId();
        }

        // Page size is fixed at 10. Besides these individual fields, the whole searchModel is
        // attached as the search part of the body.
        GetListBody body = new GetListBody(searchModel.getPageNum(),10,searchModel.getBusinessTypeList(),storeId,bedroom,searchModel.getLeaseType(),searchModel.getSpaceHigh(),
                searchModel.getSpaceLow(),searchModel.getHouseTypeName(),searchModel.getKeyword(),searchModel.getIsFreeze(),searchModel.getStatus(),
                searchModel.geteMoneyStatus(),searchModel.getPriceLow(),searchModel.getPriceHigh(),propertyId);
        body.setSearch(searchModel);
        HttpUtils.post(proConText, HttpUrlAll.getRoomTableList(), new Gson().toJson(body), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // The loading indicators are finished on failure too, because a failed request can
                // start from either pull-to-refresh or load-more.
                if (page > 1) {
                    page--;
                }
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnSucceess(String obj) {
                LogUtils.getInstance().LogShowFenDuan("房间列表 ", obj);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // Load-more is disabled while the rows do not fill the screen, so a short first
                // page does not immediately ask for page 2.
                ptrlList.setEnableLoadMoreWhenContentNotFull(false);
                HouseListBean body = GsonUtils.parseFromJson(obj, HouseListBean.class);
                if (body == null) {
                    ToasterUtils.show("网络访问失败");
                    adapter.notifyDataSetChanged();
                    return;
                }
                if (!"200".equals(body.getCode())) {
                    ToasterUtils.show(body.getMessage());
                    adapter.notifyDataSetChanged();
                    return;
                }

                if (body.getData().getList() != null && body.getData().getList().size() > 0) {
                    if (isRefresh) {
                        isRefresh = false;
                    }
                }
                adapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                // Page 1 replaces the rows and scrolls to the top. A later page is appended and
                // the adapter is notified from the old last row. For example, with 10 rows and a
                // page 2 of 10, a is 9 and the list grows to 20.
                if (searchModel.getPageNum() == 1) {
                    listLandRoomList.clear();
                    listLandRoomList.addAll(body.getData().getList());
                    adapter.setList(listLandRoomList);
                    landRoomRv.scrollToPosition(0);
                } else {
                    int a = listLandRoomList.size() - 1;
                    listLandRoomList.addAll(body.getData().getList());
                    adapter.notifyItemRangeChanged(a, listLandRoomList.size());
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
     * 获取 店面
     */
    private void   findStore() {
        // Loads the stores the user may see, then rebuilds grideDataList with "不限" selected first.
        // After a 200 response it builds the popups, applies the constructor's status and loads
        // the city list. initView makes no list request of its own, so the first list load comes
        // from setTextViewTab here.
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.findStore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String obj) {
                Logger.d("获取用户可看店面数据 = " + obj);
                FindStoreModel model = GsonUtils.parseFromJson(obj, FindStoreModel.class);

                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode())) {
                    grideDataList.clear();
                    GrideData grideData = new GrideData(1, "不限", "店面", "");
                    grideData.color = true;
                    grideDataList.add(grideData);

                    if (model.getData() != null && model.getData().size() > 0) {
                        for (int i = 0; i < model.getData().size(); i++) {
                            GrideData grideData1 = new GrideData(1, model.getData().get(i).getStoreName(), "店面", model.getData().get(i).getStoreId());
                            grideDataList.add(grideData1);
                        }
                    }
                }
                // Popups are built again once the store list arrives, because the store popup
                // shows that list; a tab tapped earlier builds them without it.
                initPopupWindow();
                // With status "可出租", setTextViewTab(1) selects that status and reloads. Any other
                // value, or none, goes through setTextViewTab(0), which clears every filter and
                // reloads from page 1.
                if(!TextUtils.isEmpty(status)){//传入可出租状态则直接切换状态为可出租
                    if(status.equals("可出租")){
                        setTextViewTab(1);
                    }else {
                        setTextViewTab(0);//状态 重新搜索
                    }
                }else {
                    setTextViewTab(0);//状态 重新搜索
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
     * Fills the business-type tabs, all unselected, and installs their click logic. Tapping a tab
     * toggles it and unselects the others, so at most one tab is active. The active title is then
     * mapped to business-type codes that go into searchModel, and the list reloads from page 1.
     */
    private void initAdapter() {
        List<TabEntity> list = new ArrayList<>();
        list.add(new TabEntity("集中式", false));
        list.add(new TabEntity("新居间", false));
        list.add(new TabEntity("传统居间", false));
        list.add(new TabEntity("安逸租", false));
        list.add(new TabEntity("安心租", false));
        list.add(new TabEntity("整租", false));
        list.add(new TabEntity("合租", false));
        list.add(new TabEntity("其他", false));

        landRoomRvAdapter.setData(list);
        landRoomRvAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<TabEntity>() {
            @Override
            public void onIemClick(int position, TabEntity dataBean) {
                //标题点击
                boolean flag = false;
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (position == i) {
                        landRoomRvAdapter.getData().get(i).setShow(!landRoomRvAdapter.getData().get(i).getShow());
                    } else {
                        landRoomRvAdapter.getData().get(i).setShow(false);
                    }
                }
                landRoomRvAdapter.notifyDataSetChanged();
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (landRoomRvAdapter.getData().get(i).getShow()) {
                        flag = true;
                        break;
                    }
                }

                // With no tab active, the list is set to null so the request carries no
                // business-type restriction. For example, tapping "整租" sends [2], and tapping it
                // again clears it. "其他" is the only title that maps to several codes, six in all.
                if (flag) {
                    List<Integer> businessTypeList = new ArrayList<>();
                    if (dataBean.getTitle().equals("集中式")) {
                        businessTypeList.add(1);
                    } else if (dataBean.getTitle().equals("新居间")) {
                        businessTypeList.add(10);
                    } else if (dataBean.getTitle().equals("传统居间")) {
                        businessTypeList.add(12);
                    } else if (dataBean.getTitle().equals("安逸租")) {
                        businessTypeList.add(9);
                    } else if (dataBean.getTitle().equals("安心租")) {
                        businessTypeList.add(75);
                    } else if (dataBean.getTitle().equals("整租")) {
                        businessTypeList.add(2);
                    } else if (dataBean.getTitle().equals("合租")) {
                        businessTypeList.add(3);
                    } else if (dataBean.getTitle().equals("其他")) {
                        businessTypeList.add(72);
                        businessTypeList.add(73);
                        businessTypeList.add(70);
                        businessTypeList.add(7);
                        businessTypeList.add(71);
                        businessTypeList.add(74);
                    }
                    searchModel.setBusinessTypeList(businessTypeList);
                } else {
                    searchModel.setBusinessTypeList(null);
                }
                page =1;
                getLandlords();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jz_qh_ll://跳转到地图页面
                startActivity(new Intent(proConText, AllMapActivity.class));
                // The map activity is started and the current isShowMap value is posted as an
                // EventNoScrollView event for other subscribers.
                EventBus.getDefault().post(new EventNoScrollView(isShowMap));
                break;

            case R.id.search_rl://跳转搜索
                startActivity(new Intent(proConText, LandlordAndRoomSearchOneActivity.class).putExtra("msg", "房间"));
                break;
            case R.id.land_room_dm_rl:
                initDownUpText("1", v);
                break;
            case R.id.land_room_zt_rl:
                initDownUpText("2", v);
                break;
            case R.id.land_room_sx_rl:
                initDownUpText("3", v);
                break;
            case R.id.land_room_hx_rl:
                initDownUpText("4", v);
                break;
            case R.id.tv_search:
                if(TextUtils.isEmpty(etSearch.getText().toString()) && !etSearch.getText().toString().isEmpty()){
                    searchModel.setKeyword(null);
                }else {
                    searchModel.setKeyword(etSearch.getText().toString());
                }
                hintKbTwo();
                // A button search, like an Enter key press, always restarts from the first page.
                page = 1;
                getLandlords();
                break;
            case R.id.ll_clear:// 清空搜索栏内容
                // Clearing the box fires searchWatcher with empty text, which closes any open
                // suggestion popup. The list is not reloaded here; the old results stay until the
                // next search or filter change.
                etSearch.setText("");
                searchModel.setKeyword(null);
                hintKbTwo();
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        // Hides the keyboard only when an input method is active and a focused view with a window
        // token exists. Without these checks, getWindowToken would be called on a null focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive() && getActivity().getCurrentFocus() != null){
            if (getActivity().getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * State 0 resets every filter through setClear(""). Any other state selects "可出租" in ztItems
     * and sets quickQuery "notLease" with status 0 and isFreeze 0. Both paths reload from page 1.
     */
    private void setTextViewTab(int state) {
        if (state == 0) {
            setClear("");
        } else {
            for (int i = 0; i < ztItems.length; i++) {
                if (ztItems[i].data.equals("可出租")) {
                    ztItems[i].color = true;
                } else {
                    ztItems[i].color = false;
                }
            }
            popAdapterZt.notifyDataSetChanged();
            searchModel.setQuickQuery("notLease");
            searchModel.setStatus(0);
            searchModel.setIsFreeze(0);
            searchModel.seteMoneyStatus(null);
        }
        page = 1;
        getLandlords();
    }

    /**
     * Empties the fields that sentParsms copies from SearchLandRoomEvent. They are set to empty
     * strings, not null, so they still appear in the serialized body.
     */
    private void setClearEvent() {
        searchModel.setDoorNumber("");
        searchModel.setPhone("");
        searchModel.setTenantsName("");
        searchModel.setSalesmanId("");
        searchModel.setHouseCode("");
    }

    /**
     * Resets tab labels, selection flags and searchModel filters back to "不限". Only msg "" also
     * clears the store filter and the search-event fields. The keyword, propertyId and
     * business-type tab selections in the UI are left untouched. It does not reload; callers
     * follow it with getLandlords.
     */
    private void setClear(String msg) {
        landRoomZtTv.setText("状态");
        landRoomHxTv.setText("户型");
        if(msg.equals("")){
            setClearEvent();
            for (int i = 0; i < grideDataList.size(); i++) {
                if(grideDataList.get(i).data.equals("不限")){
                    grideDataList.get(i).color = true;
                }else {
                    grideDataList.get(i).color = false;
                }
            }
            searchModel.setStoreId("");
            landRoomDmTv.setText("店面");
        }

        for (int i = 0; i < ztItems.length; i++) {
            if("不限".equals(ztItems[i].data)){
                ztItems[i].color = true;
            }else {
                ztItems[i].color = false;
            }
        }
        for (int i = 0; i < hxItems.length; i++) {
            if("不限".equals(hxItems[i].data)){
                hxItems[i].color = true;
            }else {
                hxItems[i].color = false;
            }
        }
        for (int i = 0; i < sxItems.length; i++) {
            if("不限".equals(sxItems[i].data)){
                sxItems[i].color = true;
            }else {
                sxItems[i].color = false;
            }
        }
        // City, area and trade ids are cleared in the model here, but the selections held by the
        // area adapters are not changed.
        searchModel.setQuickQuery("");
        searchModel.setStatus(null);
        searchModel.setIsFreeze(null);
        searchModel.seteMoneyStatus(null);
        searchModel.setBusinessTypeList(null);
        searchModel.setEndRange("");
        searchModel.setLeaseType(null);
        searchModel.setSpaceHigh(null);
        searchModel.setSpaceLow(null);
        searchModel.setHouseTypeName(null);
        searchModel.setPriceHigh(null);
        searchModel.setPriceLow(null);
        searchModel.setVacancyDay("");
        searchModel.setBedroom("");
        searchModel.setCityId("");
        searchModel.setAreaId("");
        searchModel.setTradeId("");
        // Adapters are notified only when their popup has been built, because they are created
        // lazily with the popup content.
        if (popAdapterDm != null) {
            popAdapterDm.notifyDataSetChanged();//刷新
        }
        if (popAdapterZt != null) {
            popAdapterZt.notifyDataSetChanged();//刷新
        }
        if (popAdapterHx != null) {
            popAdapterHx.notifyDataSetChanged();//刷新
        }
        if (popAdapterSx != null) {
            isShowFirstSx = true;
            popAdapterSx.notifyDataSetChanged();//刷新
        }
    }

    /**
     * Building all four together lets initDownUpText test just one_PopupWindow to decide whether
     * the set exists.
     */
    private void initPopupWindow() {
        one_PopupWindow = ShowpopupWindow(landRoomDmRl);
        two_PopupWindow = ShowpopupWindow(landRoomZtRl);
        three_PopupWindow = ShowpopupWindow(landRoomSxRl);
        four_PopupWindow = ShowpopupWindow(landRoomHxRl);
    }

    /**
     * All four popups share one full-screen layout, and the anchor view's id decides which options
     * fill it. The store popup receives a snapshot array of grideDataList taken at build time, so
     * later changes to that list only show after a rebuild.
     */
    public CommonPopupWindow ShowpopupWindow(View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new_qy)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1.0f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        int vId = v.getId();
                        if (vId == R.id.land_room_dm_rl) {
                            Popup(view, grideDataList.toArray(new GrideData[grideDataList.size()]), "dm");
                        } else if (vId == R.id.land_room_sx_rl) {
                            if (isShowFirstSx) {
                                for (int i = 0; i < sxItems.length; i++) {
                                    if("不限".equals(sxItems[i].data)){
                                        sxItems[i].color = true;
                                    }
                                }
                            }
                            Popup(view, sxItems, "sx");
                        } else if (vId == R.id.land_room_hx_rl) {
                            if (isShowFirstHx) {
                                for (int i = 0; i < hxItems.length; i++) {
                                    if("不限".equals(hxItems[i].data)){
                                        hxItems[i].color = true;
                                    }
                                }
                            }
                            Popup(view, hxItems, "hx");
                        }  else if (vId == R.id.land_room_zt_rl) {
                            // The status popup marks "不限" only on its first build. After that,
                            // rebuilds keep whatever status the flags currently select.
                            if (isShowFirstZt) {
                                for (int i = 0; i < ztItems.length; i++) {
                                    if("不限".equals(ztItems[i].data)){
                                        ztItems[i].color = true;
                                    }
                                }
                                isShowFirstZt = false;
                            }

                            Popup(view, ztItems, "zt");
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();
        setTouch(popupWindow);
        return popupWindow;
    }

    /**
     * On each touch-down, the popup closes if the touch is below the submit area or above the
     * bottom of land_room_xx_rl. A touch on one of the four tabs closes this popup and opens that
     * tab's popup instead. Returning false lets the popup handle the touch as usual.
     */
    public void setTouch(CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int ry = (int) event.getRawY();
                int rx = (int) event.getRawX();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // y is relative to the popup window, while ry and rx are raw screen
                    // coordinates. isTouchPointInView compares rx and ry with each tab's on-screen
                    // rectangle.
                    int bottom = v.findViewById(R.id.submit_area).getBottom();
                    int bottom1 = findViewById(R.id.land_room_xx_rl).getBottom();
                    if (y > bottom || ry < bottom1) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    if (isTouchPointInView(findViewById(R.id.land_room_dm_rl), rx, ry)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("1", findViewById(R.id.land_room_dm_rl));
                    } else if (isTouchPointInView(findViewById(R.id.land_room_zt_rl), rx, ry)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("2", findViewById(R.id.land_room_zt_rl));
                    } else if (isTouchPointInView(findViewById(R.id.land_room_sx_rl), rx, ry)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("3", findViewById(R.id.land_room_sx_rl));
                    } else if (isTouchPointInView(findViewById(R.id.land_room_hx_rl), rx, ry)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("4", findViewById(R.id.land_room_hx_rl));
                    }
                }
                return false;
            }
        });
        // Every dismissal, including the ones triggered by item clicks and confirm, runs
        // initDownUpT. That is where tab styling is restored and the list is reloaded with the new
        // filters.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });
    }

    /**
     * Fills one popup's content view. It attaches the shared city, area and trade adapters to
     * their capped-height lists and builds the option grid through initPopRecyclerView. It also
     * sets each item's width from spanCount in a 24-column grid, and wires reset and confirm,
     * which are visible only for the more-filters popup.
     */
    public void Popup(View view, GrideData grlist[], String msg) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);

        TextView reset = view.findViewById(R.id.reset);//重置
        TextView confirm = view.findViewById(R.id.confirm);
        LinearLayout llAreaSelect = view.findViewById(R.id.ll_area_select);
        MaxHeightRecyclerView rvCity = view.findViewById(R.id.rv_city);
        MaxHeightRecyclerView rvArea = view.findViewById(R.id.rv_area);
        MaxHeightRecyclerView rvTrade = view.findViewById(R.id.rv_trade);
        rvCity.setMaxHtight((int) (proConText.getResources().getDimension(R.dimen.dp_87_0)));
        rvArea.setMaxHtight((int) (proConText.getResources().getDimension(R.dimen.dp_87_0)));
        rvTrade.setMaxHtight((int) (proConText.getResources().getDimension(R.dimen.dp_87_0)));
        rvCity.setLayoutManager(new LinearLayoutManager(proConText));
        rvArea.setLayoutManager(new LinearLayoutManager(proConText));
        rvTrade.setLayoutManager(new LinearLayoutManager(proConText));
        rvCity.setAdapter(cityAdapter);
        rvArea.setAdapter(areaAdapter);
        rvTrade.setAdapter(tradeAdapter);
        // Items are refreshed one by one with notifyItemChanged when a selection toggles, so
        // change animations are turned off to keep the rows from flashing.
        GridLayoutManager manager = new GridLayoutManager(proConText, 24, LinearLayoutManager.VERTICAL, false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //关闭条目刷新动画

        if (msg.equals("dm")) {
            initPopRecyclerView(grlist, mRecyclerView, "dm");
        } else if (msg.equals("zt")) {
            initPopRecyclerView(grlist, mRecyclerView, "zt");
        } else if (msg.equals("hx")) {
            initPopRecyclerView(grlist, mRecyclerView, "hx");
        } else if (msg.equals("sx")) {
            initPopRecyclerView(grlist, mRecyclerView, "sx");
        }

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An item's width is its own spanCount, except viewType 4 items in the "即将到期"
                // group, which take 8 of the 24 columns. That puts three such chips on a row.
                switch (grlist[position].ascription) {
                    case "即将到期":
                        if (grlist[position].viewType == 4) {
                            return 8;
                        } else {
                            return grlist[position].spanCount;
                        }
                    case "状态":
                        return grlist[position].spanCount;
                    case "户型选择":
                        return grlist[position].spanCount;
                    case "租赁类型":
                        return grlist[position].spanCount;
                    case "租金":
                        return grlist[position].spanCount;
                    case "面积":
                        return grlist[position].spanCount;
                    case "店面":
                        return grlist[position].spanCount;
                    case "装修":
                        return grlist[position].spanCount;

                    default:
                        return grlist[position].spanCount;

                }
            }
        });
        mRecyclerView.setLayoutManager(manager);
        if (msg.equals("sx")) {
            reset.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);
            // The area selector is hidden in both branches, so city, area and trade are never
            // picked from these popups' content.
            llAreaSelect.setVisibility(View.GONE);
        } else {
            reset.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            llAreaSelect.setVisibility(View.GONE);
        }
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores "不限" selection flags, clears the lease, area-size, price and
                // fit-out fields, and resets the city, area and trade lists. It does not close the
                // popup or reload; the reload happens when the popup is dismissed.
                for (int i = 0; i < sxItems.length; i++) {
                    if("不限".equals(sxItems[i].data)){
                        sxItems[i].color = true;
                    }else {
                        sxItems[i].color = false;
                    }
                }
                searchModel.setLeaseType(null);
                searchModel.setSpaceHigh(null);
                searchModel.setSpaceLow(null);
                searchModel.setPriceHigh(null);
                searchModel.setPriceLow(null);
                searchModel.setHouseTypeName(null);

                //选择区域重置
                clearCity();

                if (popAdapterSx != null) {
                    popAdapterSx.notifyDataSetChanged();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An adapter id of "-1" is the "不限" entry and is stored as an empty string.
                // Closing the popup then runs initDownUpT, which reloads the list with these ids.
                searchModel.setCityId("-1".equals(cityAdapter.getSelectId()) ? "" : cityAdapter.getSelectId());
                searchModel.setAreaId("-1".equals(areaAdapter.getSelectId()) ? "" : areaAdapter.getSelectId());
                searchModel.setTradeId("-1".equals(tradeAdapter.getSelectId()) ? "" : tradeAdapter.getSelectId());
                if(searchModel != null && three_PopupWindow != null){
                    three_PopupWindow.dismiss();
                }
            }
        });
    }
    /**
     * Builds the option adapter over Arrays.asList(grlist), a list view backed by the array. Color
     * flags changed on grlist are therefore shown the next time a row is bound. The adapter is
     * also stored in the popAdapter field that matches msg.
     */
    private void initPopRecyclerView(GrideData[] grlist, RecyclerView mRecyclerView, final String msg) {
        RBaseAdapter doorEasyselectAdapter = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, Arrays.asList(grlist)) {
            @Override
            public void convert(BaseViewHolder helper, final GrideData item) {
                // Every part of the row is hidden first, and then the one part that matches the
                // item's viewType is shown, because recycled holders can still show parts from a
                // previous item.
                helper.setGone(R.id.ll_title, true);
                helper.setGone(R.id.textview_bg, true);
                helper.setGone(R.id.ll_text_view_ll, true);
                helper.setGone(R.id.view, true);
                helper.setGone(R.id.view1, true);
                helper.setGone(R.id.ll_image_view, true);
                switch (item.viewType) {
                    case 1:

                        // viewType 1 renders as a plain selectable text row for status, store and
                        // room-count items, and as a section title for the more-filters groups.
                        if (item.ascription.equals("状态") || item.ascription.equals("店面") || item.ascription.equals("户型选择") ) {
                            helper.setGone(R.id.ll_text_view_ll, false);
                            helper.setText(R.id.textview, item.data);
                        } else {

                            helper.setGone(R.id.ll_title, false);
                            helper.setText(R.id.title, item.data);
                        }
                        break;
                    case 4:
                        helper.setText(R.id.textview_bg, item.data);
                        helper.setGone(R.id.textview_bg, false);
                        break;
                }
                if (grlist.length == helper.getAdapterPosition() + 1) {
                    if (msg.equals("sx")) {
                        helper.setGone(R.id.view1, true);
                        helper.setGone(R.id.view, true);
                    } else {
                        helper.setGone(R.id.view1, true);
                        helper.setGone(R.id.view, true);
                    }
                }
                RoundTextView textBg = helper.getView(R.id.textview_bg);
                // Selected chips get a 1px blue stroke and blue text, while unselected chips drop
                // the stroke. Both keep the same light background.
                if (item.color) {
                    textBg.getDelegate().setStrokeWidth(1);
                    textBg.getDelegate().setStrokeColor(Color.parseColor("#FF2A6EEB"));
                    textBg.getDelegate().setBackgroundColor(Color.parseColor("#0F2A6EEB"));
                    textBg.setTextColor(Color.parseColor("#FF2A6EEB"));
                } else {
                    textBg.getDelegate().setBackgroundColor(Color.parseColor("#0F2A6EEB"));
                    textBg.setTextColor(Color.parseColor("#FF323233"));
                    textBg.getDelegate().setStrokeWidth(0);
                }
                TextView text = helper.getView(R.id.textview);
                if (item.color) {
                    text.setTextColor(getResources().getColor(R.color.sx_text_color));
                } else {
                    text.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };
        mRecyclerView.setAdapter(doorEasyselectAdapter);
        if (msg.equals("dm")) {
            popAdapterDm = doorEasyselectAdapter;
        } else if (msg.equals("zt")) {
            popAdapterZt = doorEasyselectAdapter;
        } else if (msg.equals("hx")) {
            popAdapterHx = doorEasyselectAdapter;
        } else if (msg.equals("sx")) {
            popAdapterSx = doorEasyselectAdapter;
        }

        doorEasyselectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {

                isShowFirstSx = false;
                // The tapped item toggles. Every other item in the same group is unselected and
                // every item of that group is refreshed, so each group ends with at most one
                // selection. For example, tapping "合租" after "整租" unselects "整租".
                grlist[position].color = !grlist[position].color;//点击 更改  item状态
                for (int i = 0; i < grlist.length; i++) {
                    if (grlist[i].ascription.equals(grlist[position].ascription)) {
                        if (i != position) {
                            grlist[i].color = false;
                        }
                        if (msg.equals("dm")) {
                            popAdapterDm.notifyItemChanged(i);
                        }else if (msg.equals("zt")) {
                            popAdapterZt.notifyItemChanged(i);
                        } else if (msg.equals("hx")) {
                            popAdapterHx.notifyItemChanged(i);
                        }  else if (msg.equals("sx")) {
                            popAdapterSx.notifyItemChanged(i);
                        }
                    }
                }

                // Deselecting an item clears only the model fields of its own group. Store, status
                // and room-count items also close their popup, which triggers the reload.
                if (!grlist[position].color) {
                    if (grlist[position].ascription.equals("店面")) {
                        searchModel.setStoreId("");
                        if(one_PopupWindow != null){
                            one_PopupWindow.dismiss();
                        }
                    } else if (grlist[position].ascription.equals("状态")) {
                        searchModel.setQuickQuery("");
                        searchModel.setStatus(null);
                        searchModel.setIsFreeze(null);
                        searchModel.seteMoneyStatus(null);
                        if(two_PopupWindow != null){
                            two_PopupWindow.dismiss();
                        }
                    } else if (grlist[position].ascription.equals("户型选择")) {
                        searchModel.setBedroom("");
                        if(four_PopupWindow != null){
                            four_PopupWindow.dismiss();
                        }
                    } else if (grlist[position].ascription.equals("即将到期")) {
                        searchModel.setEndRange("");
                    } else if (grlist[position].ascription.equals("空置天数")) {
                        searchModel.setVacancyDay("");
                    } else if (grlist[position].ascription.equals("租赁类型")) {
                        searchModel.setLeaseType(null);
                    } else if (grlist[position].ascription.equals("面积")) {
                        searchModel.setSpaceHigh(null);
                        searchModel.setSpaceLow(null);
                    } else if (grlist[position].ascription.equals("装修")) {
                        searchModel.setHouseTypeName(null);
                    } else if (grlist[position].ascription.equals("租金")) {
                        searchModel.setPriceHigh(null);
                        searchModel.setPriceLow(null);
                    }
                } else {
                    if (grlist[position].ascription.equals("店面")) {
                        // "不限" clears the store filter; any other entry filters by the storeId
                        // carried from findStore.
                        if(grlist[position].data.equals("不限")){
                            searchModel.setStoreId("");
                        }else {
                            searchModel.setStoreId(grlist[position].storeId);
                        }
                        if(searchModel != null && one_PopupWindow != null){
                            one_PopupWindow.dismiss();
                        }
                        // At most the first two characters of the chosen label are shown on the tab.
                        landRoomDmTv.setText(grlist[position].data.substring(0, Math.min(2, grlist[position].data.length())));
                    } else if (grlist[position].ascription.equals("状态")) {
                        landRoomZtTv.setText(grlist[position].data);
                        // Each status label maps to a mix of status, isFreeze and eMoneyStatus,
                        // with unused fields nulled. For example, "已租" sends status 1, and "已冻结"
                        // sends only isFreeze 1.
                        switch (grlist[position].data) {
                            case "不限":
                                searchModel.setQuickQuery("");
                                searchModel.setStatus(null);
                                searchModel.setIsFreeze(null);
                                searchModel.seteMoneyStatus(null);
                                break;
                            case "可出租":

                                searchModel.setStatus(0);
                                searchModel.setIsFreeze(0);
                                searchModel.seteMoneyStatus(null);
                                break;
                            case "已定":
                                searchModel.setStatus(null);
                                searchModel.setIsFreeze(null);
                                searchModel.seteMoneyStatus("1");
                                break;
                            case "已租":
                                searchModel.setStatus(1);
                                searchModel.setIsFreeze(null);
                                searchModel.seteMoneyStatus(null);
                                break;
                            case "待转租":
                                searchModel.setStatus(2);
                                searchModel.setIsFreeze(null);
                                searchModel.seteMoneyStatus(null);
                                break;
                            case "待退房":
                                searchModel.setStatus(3);
                                searchModel.setIsFreeze(null);
                                searchModel.seteMoneyStatus(null);
                                break;
                            case "已冻结":
                                searchModel.setStatus(null);
                                searchModel.setIsFreeze(1);//冻结
                                searchModel.seteMoneyStatus(null);
                                break;
                        }
                        // "可出租" also goes through setTextViewTab(1), which adds quickQuery
                        // "notLease", marks the option and reloads.
                        if(grlist[position].data.equals("可出租")){
                            setTextViewTab(1);//状态 重新搜索
                        }
                        if(searchModel != null && two_PopupWindow != null){
                            two_PopupWindow.dismiss();
                        }
                    } else if (grlist[position].ascription.equals("户型选择")) {
                        switch (grlist[position].data) {
                            case "1室":
                                searchModel.setBedroom("1");
                                break;
                            case "2室":
                                searchModel.setBedroom("2");
                                break;
                            case "3室":
                                searchModel.setBedroom("3");
                                break;
                            case "4室":
                                searchModel.setBedroom("4");
                                break;
                            case "5室及以上":
                                searchModel.setBedroom("5");
                                break;
                            case "不限":
                                searchModel.setBedroom("");
                                break;
                        }
                        if(searchModel != null && four_PopupWindow != null){
                            four_PopupWindow.dismiss();
                        }
                        // The tab shows the label's first two characters, so "5室及以上" becomes "5室".
                        // Every room-count label has at least two characters.
                        landRoomHxTv.setText(grlist[position].data.substring(0,2));
                    } else {
                        // Labels from the more-filters grid become ranges, with null for an open
                        // bound. For example, "500-1000" sets priceLow 500 and priceHigh 1000,
                        // "50㎡" sets only spaceHigh 50, and "90以上" sets only spaceLow 90.
                        switch (grlist[position].data) {
                            case "10天内到期":
                                searchModel.setEndRange("10");
                                break;
                            case "15天内到期":
                                searchModel.setEndRange("15");
                                break;
                            case "3天内到期":
                                searchModel.setEndRange("3");
                                break;
                            case "5天内到期":
                                searchModel.setEndRange("5");
                                break;
                            case "7天内到期":
                                searchModel.setEndRange("7");
                                break;
                                //规则 低高
                            case "0-7天":
                                searchModel.setVacancyDay("1");
                                break;
                            case "8-15天":
                                searchModel.setVacancyDay("2");
                                break;
                            case "16-20天":
                                searchModel.setVacancyDay("3");
                                break;
                            case "21-30天":
                                searchModel.setVacancyDay("4");
                                break;
                            case "31-50天":
                                searchModel.setVacancyDay("5");
                                break;
                            case "51-90天":
                                searchModel.setVacancyDay("6");
                                break;
                            case "90天以上":
                                searchModel.setVacancyDay("7");
                                break;
                            case "整租":
                                searchModel.setLeaseType(1);
                                break;
                            case "合租":
                                searchModel.setLeaseType(2);
                                break;
                            case "不限":

                                if (grlist[position].ascription.equals("即将到期")) {
                                    searchModel.setEndRange("");
                                } else if (grlist[position].ascription.equals("空置天数")) {
                                    searchModel.setVacancyDay("");
                                }
                                break;
                            case "50㎡":
                                searchModel.setSpaceHigh(50);
                                searchModel.setSpaceLow(null);
                                break;
                            case "50-70":
                                searchModel.setSpaceHigh(70);
                                searchModel.setSpaceLow(50);
                                break;
                            case "70-90":
                                searchModel.setSpaceHigh(90);
                                searchModel.setSpaceLow(70);
                                break;
                            case "90以上":
                                searchModel.setSpaceHigh(null);
                                searchModel.setSpaceLow(90);
                                break;
                            case "毛坯房":
                                searchModel.setHouseTypeName("毛坯房");
                                break;
                            case "精装房":
                                searchModel.setHouseTypeName("精装房");
                                break;
                            case "简装房":
                                searchModel.setHouseTypeName("简装房");
                                break;
                            case "500以下":
                                searchModel.setPriceHigh(500);
                                searchModel.setPriceLow(null);
                                break;
                            case "500-1000":
                                searchModel.setPriceHigh(1000);
                                searchModel.setPriceLow(500);
                                break;
                            case "1000-1500":
                                searchModel.setPriceHigh(1500);
                                searchModel.setPriceLow(1000);
                                break;
                            case "1500-2000":
                                searchModel.setPriceHigh(2000);
                                searchModel.setPriceLow(1500);
                                break;
                            case "2000以上":
                                searchModel.setPriceHigh(null);
                                searchModel.setPriceLow(2000);
                                break;
                            default:
                                break;

                        }
                    }

                }

                //重写文字颜色
                if (landRoomDmTv.getText().toString().equals("不限") || landRoomDmTv.getText().toString().equals("店面")) {
                    // A tab label equal to "不限" or to the tab's default title uses the normal text
                    // color; any other label marks an active filter in the highlight color.
                    landRoomDmTv.setTextColor(getResources().getColor(R.color.color_323233));
                } else {
                    landRoomDmTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                }

                if (landRoomZtTv.getText().toString().equals("不限") || landRoomZtTv.getText().toString().equals("状态")) {
                    landRoomZtTv.setTextColor(getResources().getColor(R.color.color_323233));
                } else {
                    landRoomZtTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                }

                if (landRoomHxTv.getText().toString().equals("不限") || landRoomHxTv.getText().toString().equals("户型")) {
                    landRoomHxTv.setTextColor(getResources().getColor(R.color.color_323233));
                } else {
                    landRoomHxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                }
            }
        });
    }

    /**
     * Builds the popups on first use, styles the chosen tab as open (bold label, up arrow,
     * highlight color) and shows its popup just below the tapped view. State "1" to "4" selects
     * the store, status, more-filters or room-count tab.
     */
    private void initDownUpText(String state, View v) {
        if (one_PopupWindow == null) {
            initPopupWindow();
        }
        switch (state) {
            case "1":
                landRoomDmTv.setTypeface(Typeface.DEFAULT_BOLD);
                landRoomDmIv.setImageResource(R.mipmap.icon_up_arrow);
                landRoomDmTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, v, 0);
                break;
            case "2":
                landRoomZtTv.setTypeface(Typeface.DEFAULT_BOLD);
                landRoomZtIv.setImageResource(R.mipmap.icon_up_arrow);
                landRoomZtTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, v, 0);
                break;
            case "3":
                landRoomSxTv.setTypeface(Typeface.DEFAULT_BOLD);
                landRoomSxIv.setImageResource(R.mipmap.icon_up_arrow);
                landRoomSxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(three_PopupWindow, v, 0);
                break;
            case "4":
                landRoomHxTv.setTypeface(Typeface.DEFAULT_BOLD);
                landRoomHxIv.setImageResource(R.mipmap.icon_up_arrow);
                landRoomHxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(four_PopupWindow, v, 0);
                break;
        }
    }

    /**
     * Runs on every popup dismissal. It returns all four tabs to the closed style and colors each
     * label by whether its filter is active. It then reloads page 1, which is how popup selections
     * reach the list.
     */
    private void initDownUpT() {
        landRoomDmTv.setTypeface(Typeface.DEFAULT);
        landRoomDmIv.setImageResource(R.mipmap.icon_down_arrow);
        if (landRoomDmTv.getText().toString().equals("不限") || landRoomDmTv.getText().toString().equals("店面")) {
            landRoomDmTv.setTextColor(getResources().getColor(R.color.color_323233));
        } else {
            landRoomDmTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        }
        landRoomZtTv.setTypeface(Typeface.DEFAULT);
        landRoomZtIv.setImageResource(R.mipmap.icon_down_arrow);
        if (landRoomZtTv.getText().toString().equals("不限") || landRoomZtTv.getText().toString().equals("状态")) {
            landRoomZtTv.setTextColor(getResources().getColor(R.color.color_323233));
        } else {
            landRoomZtTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        }
        landRoomSxTv.setTypeface(Typeface.DEFAULT);
        landRoomSxIv.setImageResource(R.mipmap.icon_down_arrow);

        landRoomSxTv.setTextColor(getResources().getColor(R.color.color_323233));

        // The more-filters tab is highlighted when any of lease type, area-size bounds, price
        // bounds or fit-out is set. City, area and trade selections do not affect its color.
        if (searchModel.getLeaseType() != null || searchModel.getSpaceHigh() != null || searchModel.getSpaceLow() != null || searchModel.getPriceHigh() != null
                || searchModel.getPriceLow() != null || searchModel.getHouseTypeName() != null) {
            landRoomSxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        } else {
            landRoomSxTv.setTextColor(getResources().getColor(R.color.color_323233));
        }

        landRoomHxTv.setTypeface(Typeface.DEFAULT);
        landRoomHxIv.setImageResource(R.mipmap.icon_down_arrow);
        if (landRoomHxTv.getText().toString().equals("不限") || landRoomHxTv.getText().toString().equals("户型")) {
            landRoomHxTv.setTextColor(getResources().getColor(R.color.color_323233));
        } else {
            landRoomHxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        }

        //关闭弹窗时刷新列表
        page = 1;
        getLandlords();
    }

    /**
     * Tests a screen point against the view's on-screen rectangle, with inclusive edges. For
     * example, a view at (0,100) measuring 200 by 50 contains (200,150). A null view never
     * contains the point.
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
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * Joins the non-empty address parts with their suffixes. For property "A", building "3", unit
     * "2", door "501" and business type 2 with room "B", the result is "A3栋2单元501【B】". The
     * bracketed room number is added only for business type 2.
     */
    private String setTitleResult(ListLandRoom bean) {
        String result = "";
        if (!TextUtils.isEmpty(bean.getPropertyAdrrName())) {
            result += bean.getPropertyAdrrName();
        }
        if (!TextUtils.isEmpty(bean.getBuilding())) {
            result +=bean.getBuilding() + "栋";
        }
        if (!TextUtils.isEmpty(bean.getUnitName())) {
            result +=bean.getUnitName() + "单元";
        }
        if (!TextUtils.isEmpty(bean.getDoorNumber())) {
            result +=bean.getDoorNumber();
        }
        if (bean.getBusinessType() == 2 && !TextUtils.isEmpty(bean.getRoomNumber())) {
            result +="【" + bean.getRoomNumber() + "】";
        }
        return result;
    }

    /**
     * 汇集列表所有操作
     */


    ListLandRoomActionListener actionListener = new ListLandRoomActionListener() {
        // Records the row index and opens the details screen for the room id. The lock action only
        // records the index, and the image and video action does nothing.
        @Override
        public void toDetail(int position, HouseListBean.DataBean.ListBean bean) {
            pos = position;
            Intent intent = new Intent(proConText, HouseDetailsActivity.class);
            intent.putExtra("roomId",bean.getId());
            proConText.startActivity(intent);//跳转房间详情
        }

        @Override
        public void toIvLock(int position, HouseListBean.DataBean.ListBean bean, String toLock) {
            pos = position;

        }

        @Override
        public void toImageVideo(int position, HouseListBean.DataBean.ListBean bean) {

        }
    };

    /**
     * 汇集OnRefreshListener   页码管理
     */

    private boolean isShowMap = false;
    /**
     * Set by onRefresh and cleared in getLandlords' success callback when the returned page has
     * rows.
     */
    private boolean isRefresh = false;

    /**
     * A pull-to-refresh always reloads from the first page with the current filters and keyword.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getLandlords();
        isRefresh = true;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before the request so getLandlords sends the next page number; a failed
        // load-more steps page back, so the following pull requests the same page again.
        page++;
        getLandlords();
    }

    //区域

    private void initCityAdapter() {
        // The three area adapters start empty and share sxListener. Popup attaches these same
        // instances to every popup, so selections persist across popups and rebuilds.
        cityAdapter = new LandlordCityAdapter(new ArrayList<>(), proConText, R.layout.adapter_sx_city, sxListener);
        areaAdapter = new LandlordAreaAdapter(new ArrayList<>(), proConText, R.layout.adapter_sx_area, sxListener);
        tradeAdapter = new LandlordTradeAdapter(new ArrayList<>(), proConText, R.layout.adapter_sx_trade, sxListener);
    }

    private List<ProvCityAreaVO> proCityList = new ArrayList<>();// 城市列表，区域、商圈据此处理
    /**
     * Chooses how a city tap behaves in sxListener: with -1, a picker dialog opens; with 1, areas
     * load directly.
     */
    private int typeState = -1; //-1: 多个城市可选  1: 只有一个城市

    /**
     * 获取当前城市
     */
    public void getCurrMsg() {
        // Loads the user's cities. With more than one city, the adapter shows only a "不限" entry,
        // and the full list with "不限" first is kept in proCityList and proCityDialogList for the
        // picker. With exactly one city, that city is shown selected and its areas load at once.
        // An empty list or a non-200 code shows the server message.
        ConnIntegrateUtils.getInstance().getCurrentCityApp(getContext(), obj -> {
            JSONObject areaVOList;
            try {
                areaVOList = new JSONObject(obj);
                if (areaVOList.optString("code").equals("200")) {
                    JSONArray areaVOArray = areaVOList.getJSONArray("data");
                    if (areaVOArray.length() <= 0) {
                        ToastUtils.show(getContext(), areaVOList.getString("message"));
                        return;
                    }
                    if (areaVOArray.length() > 1) {
                        typeState = -1;// 多个城市
                        List<ProvCityAreaVO> areaVOListData = new ArrayList<>();
                        ProvCityAreaVO areaVO = new ProvCityAreaVO();
                        areaVO.setId("-1");
                        areaVO.setName("不限");
                        areaVOListData.add(areaVO);
                        for (int i = 0; i < areaVOArray.length(); i++) {
                            JSONObject josnObject = (JSONObject) areaVOArray.get(i);
                            ProvCityAreaVO areas = new ProvCityAreaVO();
                            areas.setId(josnObject.getString("cityId"));
                            // The check runs on the whole response text, not on this object's
                            // keys. The "first" field is read when that word appears anywhere in
                            // the response, otherwise "list" is read when that word appears.
                            if(obj.contains("first")){
                                areas.setFirst(josnObject.getString("first"));
                            }else if(obj.contains("list")){
                                areas.setFirst(josnObject.getString("list"));
                            }
                            areas.setName(josnObject.getString("cityName"));

                            proCityList.add(areas);
                        }
                        proCityList.add(0,areaVO);
                        proCityDialogList.addAll(proCityList);
                        cityAdapter.setData(areaVOListData);
                    } else {// 单个城市

                        typeState = 1;
                        List<ProvCityAreaVO> areaVOListData = new ArrayList<>();
                        ProvCityAreaVO data = new ProvCityAreaVO();
                        data.setId(areaVOArray.getJSONObject(0).getString("cityId"));
                        data.setFirst(areaVOArray.getJSONObject(0).getString("first"));
                        data.setName(areaVOArray.getJSONObject(0).getString("cityName"));
                        data.setPinyin("");
                        areaVOListData.add(data);
                        cityAdapter.setData(areaVOListData);
                        getArea(areaVOListData.get(0).getId());// 获取区域
                        cityAdapter.setSelectId(areaVOListData.get(0).getId());
                    }
                    cityAdapter.setTypeState(typeState);

                }else{
                    ToastUtils.show(getContext(), areaVOList.getString("message"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * 获取区域
     */
    private void getArea() {
        // Loads areas for whichever city the city adapter currently has selected.
        getArea(cityAdapter.getSelectId());
    }

    /**
     * Requests the areas of one city and puts a "-1" entry named "不限" in front. Unless the stored
     * "currCity" preference is "全部", it preselects "不限" and loads the trade areas for that choice.
     */
    private void getArea(String cityId) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cityId", cityId);
        HttpUtils.get(proConText, HttpUrl.getArea(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String obj) {
                Logger.d(obj);
                AreaVOListModel model = GsonUtils.parseFromJson(obj, AreaVOListModel.class);

                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                List<AreaVO> data = model.getData();
                if (data == null) {
                    data = new ArrayList<>();
                }
                AreaVO areaVO = new AreaVO();
                areaVO.setId("-1");
                areaVO.setAreaName("不限");
                data.add(0, areaVO);
                areaAdapter.setData(data);
                if (!PreferencesUtils.getString(getContext(), "currCity").equals("全部")) {
                    areaAdapter.setSelectId(data.get(0).getId());// 默认选中不限
                    getTrade();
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
     * 获取商圈
     */
    private void getTrade() {
        // The trade request takes the city and area names rather than their ids. The names are
        // looked up from the selected ids, and an empty string is used when no entry matches. The
        // response gets a "-1" entry named "不限" at the front, which is preselected unless the
        // "currCity" preference is "全部".
        HttpParams params = HttpUtils.getHttpParams();
        String city = "";
        for (ProvCityAreaVO vo : cityAdapter.getData()) {
            if (vo.getId().equals(cityAdapter.getSelectId())) {
                city = vo.getName();
                break;
            }
        }
        String area = "";
        for (AreaVO vo : areaAdapter.getData()) {
            if (vo.getId().equals(areaAdapter.getSelectId())) {
                area = vo.getAreaName();
                break;
            }
        }
        params.put("city", city);
        params.put("area", area);
        HttpUtils.get(proConText, HttpUrl.getTrade(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String obj) {
                Logger.d(obj);
                TradeAreaVOListModel model = GsonUtils.parseFromJson(obj, TradeAreaVOListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                List<TradeAreaVO> data = model.getData();
                if (data == null) {
                    data = new ArrayList<>();
                }
                TradeAreaVO tradeAreaVO = new TradeAreaVO();
                tradeAreaVO.setId("-1");
                tradeAreaVO.setName("不限");
                data.add(0, tradeAreaVO);
                tradeAdapter.setData(data);
                if (!PreferencesUtils.getString(getContext(), "currCity").equals("全部")) {
                    tradeAdapter.setSelectId(data.get(0).getId());// 默认选中不限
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
     * 清空城市、区域、商圈选择
     */
    private void clearCity() {
        // The city list is reduced to a single "不限" entry with no selection, areas and trades are
        // cleared in cascade, and getCurrMsg then reloads the user's cities.
        ProvCityAreaVO areaVO = new ProvCityAreaVO();
        areaVO.setId("-1");
        areaVO.setName("不限");
        cityAdapter.getData().clear();
        cityAdapter.getData().add(areaVO);
        cityAdapter.setSelectId("");
        cityAdapter.notifyDataSetChanged();
        clearArea();
        getCurrMsg();
    }

    /**
     * Clearing the areas also clears the trades, because trades depend on the selected area.
     */
    private void clearArea() {
        areaAdapter.getData().clear();
        areaAdapter.setSelectId("");
        areaAdapter.notifyDataSetChanged();
        clearTrade();
    }

    private void clearTrade() {
        tradeAdapter.getData().clear();
        tradeAdapter.setSelectId("");
        tradeAdapter.notifyDataSetChanged();
    }

    /**
     * 区域城市选择弹窗
     */
    private int butType = -1;

    /**
     * Full city list offered by SxCityDialog. It stays complete after a pick, while proCityList
     * shrinks to the chosen city.
     */
    private List<ProvCityAreaVO> proCityDialogList = new ArrayList<>();//城市选择弹窗使用
    //区域
    LandlordSxListener sxListener = new LandlordSxListener() {
        // Tapping the selected city again reopens the picker when cities exist. Tapping a
        // different city clears the areas, then either opens the picker (several cities) or loads
        // areas (one city), and finally records the new selection.
        @Override
        public void onCitySelect(int pos, ProvCityAreaVO vo) {
            if (vo.getId().equals(cityAdapter.getSelectId())) {//点击到了已选中的城市
                if (proCityDialogList.size() > 0) {
                    SxCityDialog dialog = new SxCityDialog(sourceListener, "请选择地区");
                    dialog.show(getChildFragmentManager(), "BossHomeCityDialog");
                    dialog.setData(proCityDialogList, 0);
                }
            } else {
                clearArea();
                if (typeState == -1) {//多个城市时弹窗选择城市
                    if (proCityDialogList.size() > 0) {
                        SxCityDialog dialog = new SxCityDialog(sourceListener, "请选择地区");
                        dialog.show(getChildFragmentManager(), "BossHomeCityDialog");
                        dialog.setData(proCityDialogList, 0);
                    }
                } else {
                    getArea();
                }
                cityAdapter.setSelectId(vo.getId());
                cityAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAreaSelect(int pos, AreaVO vo) {
            // Re-tapping the selected area does nothing. A new area clears the trades, and the
            // trades are fetched again unless "不限" ("-1") was chosen.
            if (vo.getId().equals(areaAdapter.getSelectId())) {
                return;
            }
            areaAdapter.setSelectId(vo.getId());
            areaAdapter.notifyDataSetChanged();
            clearTrade();
            if (!"-1".equals(areaAdapter.getSelectId())) {//"-1" 表示 区域不限
                getTrade();
            }
        }

        @Override
        public void onTradeSelect(int pos, TradeAreaVO vo) {
            if (vo.getId().equals(tradeAdapter.getSelectId())) {
                return;
            }
            tradeAdapter.setSelectId(vo.getId());
            tradeAdapter.notifyDataSetChanged();
        }
    };

    /**
     * isSearch is set before setText so the watcher skips one suggestion request for the inserted
     * text. The chosen suggestion then becomes the keyword and the list reloads from page 1.
     */
    @Override
    public void onSearchClick(String content) {
        isSearch = true;
        etSearch.setText(content);
        searchModel.setKeyword(content);
        if(searchPopup != null){
            searchPopup.dismiss();
        }
        page = 1;
        getLandlords();
    }

    /**
     * The picked city becomes the city adapter's only entry and its selection. A real city loads
     * its areas, while "-1" empties the area and trade lists instead.
     */
    final WheelSelectOneDialog.OnSelectListener<ProvCityAreaVO> sourceListener = new WheelSelectOneDialog.OnSelectListener<ProvCityAreaVO>() {

        @Override
        public void selected(ProvCityAreaVO vo) {
            proCityList.clear();
            proCityList.add(vo);
            if (!vo.getId().equals("-1")) {
                getArea(vo.getId());
            } else {
                tradeAdapter.getData().clear();
                areaAdapter.getData().clear();
                areaAdapter.notifyDataSetChanged();
            }
            cityAdapter.setData(proCityList);
            cityAdapter.setSelectId(vo.getId());
            cityAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Each non-empty edit requests fresh suggestions for the whole text, and an empty box closes
     * any open popup. The edit made by onSearchClick is skipped once through isSearch.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if(isSearch){
                isSearch = false;//选中搜索提示后填入文字时不再请求提示
                return;
            }
            if(s.length() > 0){
                getSearchContent(s.toString());
            }else {
                if(searchPopup != null && searchPopup.isShow()){
                    searchPopup.dismiss();
                }
            }
        }
    };

}
