/*
 * Shows a paged list of landlord houses with a keyword search that offers live suggestions, a row
 * of business-type tabs, and four drop-down popups for store, status, room count and a combined
 * filter (lease type, rent, floor space, decoration, plus a city, area and trade chain). Every
 * choice is written into the one shared searchModel. getLandlords turns that model into the
 * request for the page held in page; most actions reset page to 1 first, and load-more steps it
 * up. Popups are built once the store list arrives, or on the first tab tap, and dismissing any of
 * them restyles the tabs and reloads page 1. EventBus messages from other screens trigger reloads
 * or replace the criteria, and the city chain loads through getCurrMsg, getArea and getTrade, each
 * level starting with a "-1" entry that means no restriction.
 */
package com.velvorio.module_all.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.velvorio.module_all.activity.LandlordDetailsActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click handler for the tabs and search buttons, as the refresh and load-more
 * listener of ptrlList, and as the receiver of suggestion taps from SearchPopup.
 */
public class LandlordListFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, SearchPopup.OnSearchClickListener {

    private LinearLayout landRoomDmRl;
    private TextView landRoomDmTv;
    private ImageView landRoomDmIv;
    private LinearLayout landRoomZtRl;
    private TextView landRoomZtTv;
    private ImageView landRoomZtIv;
    private LinearLayout landRoomHxRl;
    private TextView landRoomHxTv;
    private ImageView landRoomHxIv;
    private LinearLayout landRoomSxRl;
    private TextView landRoomSxTv;
    private ImageView landRoomSxIv;
    private LinearLayout jzQhLl;
    private LinearLayout llClear;
    private ImageView jzQhIv;
    private RecyclerView landRoomAllRv;
    private SmartRefreshLayout ptrlList;
    private RecyclerView landRoomRv;
    private ClassicsFooter classicsFooter;
    private ListHouseRvAdapter landRoomRvAdapter;
    private ListHouseAllAdapter adapter;
    /**
     * Index of the last row whose detail or lock action fired, recorded by actionListener; it is
     * -1 until a row is used.
     */
    private int pos = -1;
    /**
     * Holds every filter and the keyword. Filter handlers write into it and getLandlords reads all
     * of it for each request, so a value left here applies to every later request until something
     * clears it.
     */
    private LandlordAndRoomSearchModel searchModel = new LandlordAndRoomSearchModel();
    private EditText etSearch;
    private TextView tvSearch;
    private LandlordCityAdapter cityAdapter;
    private LandlordAreaAdapter areaAdapter;
    private LandlordTradeAdapter tradeAdapter;
    private LandroomListFragmentController controller;
    /**
     * Popups for the store, status, combined-filter and room-count tabs, in that order; they stay
     * null until initPopupWindow runs.
     */
    private CommonPopupWindow one_PopupWindow, two_PopupWindow, three_PopupWindow, four_PopupWindow;
    /**
     * Adapters of the four popup grids, assigned in initPopRecyclerView when a popup's content is
     * bound, so each one may still be null; setClear checks them before notifying.
     */
    private RBaseAdapter popAdapterDm, popAdapterZt, popAdapterHx, popAdapterSx;
    private ListDecRoomModel listDecRoomModel = null;
    /**
     * Backing list of the main list adapter; page 1 replaces its contents and later pages append
     * to it.
     */
    private List<HouseListBean.DataBean.ListBean> listLandRoomList = new ArrayList<>();
    /**
     * 1-based page number for the next getLandlords call.
     */
    private int page = 1;
    /**
     * Status options; the color flag marks the chosen entry, and all entries share one group, so
     * choosing one clears the others.
     */
    private GrideData[] ztItems = new GrideData[]{
            new GrideData(1, "不限", 1, "状态"),
            new GrideData(1, "可出租", 1, "状态"),
            new GrideData(1, "未租完", 1, "状态"),
            new GrideData(1, "已租完", 1, "状态"),
            new GrideData(1, "已冻结", 1, "状态"),
            new GrideData(1, "已签约", 1, "状态"),
            new GrideData(1, "待签约", 1, "状态"),
    };

    /**
     * Property scope given by the one-argument constructor and copied into searchModel in
     * initView.
     */
    private String propertyId;


    public LandlordListFragment() {
    }

    /**
     * The id stored here only takes effect in initView, where a non-empty value scopes every
     * request to that property.
     */
    public LandlordListFragment(String propertyId) {
        this.propertyId = propertyId;
    }

    int butType = -1;

    /**
     * Room-count options in a single group, led by the "不限" entry; choosing one clears the others.
     */
    private GrideData[] hxItems = new GrideData[]{
            new GrideData(1, "不限", 1, "户型选择"),
            new GrideData(1, "1室", 1, "户型选择"),
            new GrideData(1, "2室", 1, "户型选择"),
            new GrideData(1, "3室", 1, "户型选择"),
            new GrideData(1, "4室", 1, "户型选择"),
            new GrideData(1, "5室及以上", 1, "户型选择"),
    };

    /**
     * Headers such as "租金(元)" are followed by their options. Tapping an option clears only the
     * other options under the same header, so one lease type, one rent range, one floor-space
     * range and one decoration can be active together.
     */
    private GrideData[] sxItems = new GrideData[]{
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
     * Store options rebuilt by findStore: a leading "不限" entry, then one entry per store carrying
     * its storeId.
     */
    private List<GrideData> grideDataList = new ArrayList<>();
    /**
     * These flags decide whether binding a popup first marks its "不限" entry. isShowFirstZt is
     * cleared after the first status bind; isShowFirstSx is cleared by any option tap and set
     * again by setClear.
     */
    private Boolean isShowFirstZt = true;
    private Boolean isShowFirstSx = true;
    private Boolean isShowFirstHx = true;
    /**
     * Set just before onSearchClick writes a chosen suggestion into etSearch, so searchWatcher
     * skips fetching suggestions for that change; the watcher clears it again.
     */
    private boolean isSearch = false;


    @Override
    public void onClick(View view) {
        // Tab ids map to the type codes initDownUpText expects: store "1", status "2", combined
        // filter "3", room count "4".
        switch (view.getId()) {
            case R.id.land_room_wz_tv:
                setTextViewTab(1);
                break;
            case R.id.land_room_all_tv:
                setTextViewTab(0);
                break;
            case R.id.land_room_dm_rl:
                initDownUpText("1", view);
                break;
            case R.id.land_room_zt_rl:
                initDownUpText("2", view);
                break;
            case R.id.land_room_sx_rl:
                initDownUpText("3", view);
                break;
            case R.id.land_room_hx_rl:
                initDownUpText("4", view);
                break;
            // The keyword is taken from etSearch, the keyboard is hidden and page 1 is reloaded
            // with every other filter kept.
            case R.id.tv_search:  //搜索
                // 当按了搜索之后关闭软键盘
                if (!TextUtils.isEmpty(etSearch.getText().toString()) || etSearch.getText().toString().isEmpty())
                    searchModel.setKeyword(etSearch.getText().toString());
                else searchModel.setKeyword(null);
                hintKbTwo();
                page = 1;
                getLandlords();
                break;
            // Clears only the keyword and the field and sends no request, so the list keeps its
            // results until the next search or filter change. Emptying the field also makes
            // searchWatcher close a showing suggestion popup.
            case R.id.ll_clear:    //一键清空
                etSearch.setText("");
                searchModel.setKeyword(null);
                hintKbTwo();
                break;
        }
    }

    /**
     * Hides the soft keyboard of the focused view. Nothing happens when the input method is
     * inactive, when no view has focus, or when the focused view has no window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * pos 0 resets every filter through setClear(""). Any other value marks the "可出租" status entry
     * and sets the quick query to "notLease". Either way the list reloads from page 1.
     */
    private void setTextViewTab(int pos) {
        if (pos != 0) {
            for (int i = 0; i < ztItems.length; i++) {
                if (ztItems[i].data.equals("可出租"))
                    ztItems[i].color = true;
            }
            popAdapterZt.notifyDataSetChanged();
            searchModel.setQuickQuery("notLease");
        } else setClear("");

        page = 1;
        getLandlords();
    }


    /**
     * Empties the fields that an advanced search event fills: door number, phone, tenant name,
     * salesman and house code.
     */
    private void setClearEvent() {
        searchModel.setDoorNumber("");
        searchModel.setPhone("");
        searchModel.setTenantsName("");
        searchModel.setSalesmanId("");
        searchModel.setHouseCode("");
    }

    /**
     * With msg "" this also clears the advanced-search fields and resets the store choice and
     * store tab label; any other msg keeps them. In both cases the status and room-count labels
     * return to their defaults and all status, room-count and filter fields in searchModel are
     * cleared. It sends no request; the callers do.
     */
    private void setClear(String msg) {
        landRoomZtTv.setText("状态");
        landRoomHxTv.setText("户型");
        if (msg.equals("")) {
            setClearEvent();
            // Only the "不限" store entry stays chosen.
            for (int i = 0; i < grideDataList.size(); i++) {
                if (grideDataList.get(i).data.equals("不限")) {
                    grideDataList.get(i).color = true;
                } else {
                    grideDataList.get(i).color = false;
                }
            }
            searchModel.setStoreId("");
            landRoomDmTv.setText("店面");
        }

        for (int i = 0; i < ztItems.length; i++) {
            if ("不限".equals(ztItems[i].data)) {
                ztItems[i].color = true;
            } else {
                ztItems[i].color = false;
            }
        }

        for (int i = 0; i < hxItems.length; i++) {
            if ("不限".equals(hxItems[i].data)) {
                hxItems[i].color = true;
            } else {
                hxItems[i].color = false;
            }
        }

        // sxItems holds no "不限" entry, so this loop clears every filter option.
        for (int i = 0; i < sxItems.length; i++) {
            if ("不限".equals(sxItems[i].data)) {
                sxItems[i].color = true;
            } else {
                sxItems[i].color = false;
            }
        }
        // The city, area and trade ids in searchModel are cleared here as well.
        searchModel.setQuickQuery("");
        searchModel.setStatus(null);
        searchModel.setIsFreeze(null);
        searchModel.setLeaseStatus(null);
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
        // A popup adapter is still null when its popup has never been bound, hence each check.
        if (popAdapterDm != null)
            popAdapterDm.notifyDataSetChanged();
        if (popAdapterZt != null)
            popAdapterZt.notifyDataSetChanged();
        if (popAdapterHx != null)
            popAdapterHx.notifyDataSetChanged();
        if (popAdapterSx != null) {
            // Setting isShowFirstSx again lets the next bind of the filter popup run its
            // first-show pass.
            isShowFirstSx = true;
            popAdapterSx.notifyDataSetChanged();
        }
    }


    @Override
    protected void initView() {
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
        jzQhLl.setVisibility(View.GONE);
        landRoomAllRv = findViewById(R.id.land_room_all_rv);
        ptrlList = findViewById(R.id.ptrl_list);
        landRoomRv = findViewById(R.id.land_room_rv);
        classicsFooter = findViewById(R.id.classics_footer);
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        // Business-type tabs sit five per row, with 4dp of horizontal spacing on each side of
        // every tab.
        landRoomAllRv.setLayoutManager(new GridLayoutManager(proConText, 5));
        landRoomAllRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                outRect.left = CommonUtils.dip2px(proConText, 4f);
                outRect.right = CommonUtils.dip2px(proConText, 4f);
            }
        });
        // The tab adapter starts empty; initAdapter fills it with the eight business types.
        landRoomRvAdapter = new ListHouseRvAdapter(new ArrayList<>(), proConText, R.layout.adapter_house_list_rv_item);
        landRoomAllRv.setAdapter(landRoomRvAdapter);
        landRoomRv.setLayoutManager(new LinearLayoutManager(proConText));
        // The list adapter works on listLandRoomList itself and reports row actions to
        // actionListener.
        adapter = new ListHouseAllAdapter(R.layout.adapter_landlord_all_list, listLandRoomList, actionListener, "landlord");
        landRoomRv.setAdapter(adapter);
        ptrlList.setOnRefreshLoadMoreListener(this);
        // A finish duration of 0 means the footer keeps no finished state on screen after a
        // load-more ends.
        classicsFooter.setFinishDuration(0);
        ptrlList.setRefreshFooter(classicsFooter);
        etSearch.addTextChangedListener(searchWatcher);
        // When Enter is released, the keyboard is hidden, any suggestion popup is closed, the
        // keyword is set from the field and page 1 reloads. Returning false leaves the key event
        // to the EditText as well.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (searchPopup != null && searchPopup.isShow()) {
                        searchPopup.dismiss();
                    }
                    if (TextUtils.isEmpty(etSearch.getText().toString()) && !etSearch.getText().toString().isEmpty())
                        searchModel.setKeyword(null);
                    else searchModel.setKeyword(etSearch.getText().toString());
                    page = 1;
                    getLandlords();
                }
                return false;
            }
        });
        // The property id is set before setTextViewTab(0), so the first request is already scoped
        // to it; setClear does not touch the property id.
        if (!TextUtils.isEmpty(propertyId))
            searchModel.setPropertyId(propertyId);
        // The store list loads here; on success its callback builds the popups and starts the city
        // lookup.
        findStore();
        // Resets the filters and sends the first list request.
        setTextViewTab(0);
        // Fills the business-type tabs; initCityAdapter then creates the city, area and trade
        // adapters that Popup and getCurrMsg both use.
        initAdapter();
        initCityAdapter();
        setOnclickListeners(this, landRoomDmRl, landRoomZtRl, landRoomSxRl, landRoomHxRl, jzQhLl, tvSearch, llClear);
        // The guard keeps a second initView from registering twice; onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private SearchPopup searchPopup;
    /**
     * Fetches suggestions for each non-empty edit and closes the suggestion popup when the field
     * is emptied.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            if (!isSearch) {  //如果是弹框搜索过来的，则不进行此操作
                if (s.length() > 0) {
                    getSearchContent(s.toString());
                } else {
                    if (searchPopup != null && searchPopup.isShow())
                        searchPopup.dismiss();
                }
            } else isSearch = false;
        }
    };

    /**
     * Asks for up to 10 highlighted suggestions for content (page 1) and shows them in a
     * SearchPopup anchored to the search button. A reply that arrives after the field has been
     * emptied is dropped.
     */
    private void getSearchContent(String content) {
        GetListBody bodyy = new GetListBody(content, 1, 10);
        HttpUtils.post(proConText, HttpUrlAll.searchHighLight(), new Gson().toJson(bodyy),
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String data) {
                        SearchHighLightBean bean = GsonUtils.parseFromJson(data, SearchHighLightBean.class);
                        if (bean != null) {
                            if ("200".equals(bean.getCode())) {
                                if (TextUtils.isEmpty(etSearch.getText().toString()))
                                    return;
                                // An empty suggestion list leaves a showing popup as it is.
                                if (bean.getData() != null && !bean.getData().isEmpty()) {
                                    if (searchPopup == null)
                                        searchPopup = new SearchPopup(getContext(), bean.getData(), content, LandlordListFragment.this, "列表");
                                    // When no popup is showing, a new SearchPopup is built for
                                    // this data and shown in view mode with click-through, so taps
                                    // outside it still reach the screen. A popup that is already
                                    // showing just receives the new data.
                                    if (!searchPopup.isShow()) {
                                        searchPopup = new SearchPopup(getContext(), bean.getData(), content, LandlordListFragment.this, "列表");
                                        new XPopup.Builder(getContext()).atView(tvSearch).
                                                isViewMode(true).isClickThrough(true)
                                                .popupAnimation(PopupAnimation.NoAnimation).
                                                asCustom(searchPopup).show();
                                    } else {
                                        searchPopup.setData(bean.getData(), content);
                                    }
                                }
                            } else {
                                //错误码
                                ToasterUtils.show(bean.getMessage());
                            }
                        } else {
                            //网络访问失败
                            ToasterUtils.show("网络访问失败");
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
        // Removes the subscription made in initView, so no event reaches the fragment after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reloads page 1 after actions on other screens, keyed by the sender name in getResult and the
     * outcome in getMsg. Pairs with empty branches are accepted but change nothing. No thread mode
     * is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public void sentParsms(EventBusModel model) {//更新列表
        switch (model.getResult()) {
            case "SetLockListActivity":
                if (model.getMsg().equals("解绑")) {
                }
                break;
            case "AddTenantActivity":
                page = 1;
                getLandlords();
                break;
            case "TenantDelayActivity":
                if (model.getMsg().equals("finish")) {
                }
                break;
            case "TenantSubleaseActivity":
                if (model.getMsg().equals("finish")) {
                }
                break;
            case "TenantExchangeHousesActivity":
                if (model.getMsg().equals("finish")) {
                }
                break;
            case "UpdateTenantActivity":
                if (model.getMsg().equals("finish")) {
                }
                break;
            case "CreateTenantBillActivity":
                if (model.getMsg().equals("结束")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "AddTenantPriceUpDownDialog":
                if (model.getMsg().equals("dismiss")) {
                }
                break;
            case "AddTenantPriceActivity":
                if (model.getMsg().equals("finishAll")) {
                    page = 1;
                    getLandlords();
                } else if (model.getMsg().equals("finish")) {
                }
                break;
            case "TenantRenewalActivity":
                if (model.getMsg().equals("finish")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "AddFdActivity":
                if (model.getMsg().equals("finish")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "CheckOutTenantActivity":
                if (model.getMsg().equals("finish")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "LandRoomDecThzThfDecActivity":
                if (model.getMsg().equals("restore")) {
                }
                break;
            case "LandRoomDecQtFragment":
                if (model.getMsg().equals("取消定金") || model.getMsg().equals("删除定金")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "LandRoomToBeWithdrawnDialog":
                if (model.getMsg().equals("保存待转") || model.getMsg().equals("取消待转") || model.getMsg().equals("保存待退") || model.getMsg().equals("取消待退")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "LandRoomListDecActivity":
                if (model.getMsg().equals("finish")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "AddDjqActivity":
                if (model.getMsg().equals("addZszq")) {
                } else if (model.getMsg().equals("finishZszq")) {
                }
                break;
            case "AddTenantDepositCollectActivity":
                if (model.getMsg().equals("finish")) {
                }
                break;
            case "AnalysisTenantQssjtjViewer":
                if (model.getMsg().equals("room")) {
                }
                break;
            case "UpdateLandlordInfo":
                if (model.getMsg().equals("refresh")) {
                    page = 1;
                    getLandlords();
                }
                break;
            // A "landlordDetails" event with "other" also narrows the list to the event's id as
            // property id; an empty id keeps the current property.
            case "landlordDetails":
                if (model.getMsg().equals("other")) {
                    if (!TextUtils.isEmpty(model.getID()))
                        searchModel.setPropertyId(model.getID());
                    page = 1;
                    getLandlords();
                }
                break;
        }
    }

    /**
     * Replaces the criteria with an advanced search from another screen. setClear("") wipes the
     * filters, initAdapter clears the business-type tabs, and the event's fields are copied one by
     * one from its own model type before page 1 reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(SearchLandRoomEvent searchLandRoomEvent) {
        if (searchModel != null) {
            com.velvorio.module_zz.model.LandlordAndRoomSearchModel searchModelamodel = searchLandRoomEvent.getSearchModel();
            if (StringUtils.isNotEmpty(searchLandRoomEvent.getMsgResult())) {
                searchLandRoomEvent.getMsgResult();
            }
            setClear("");  //成功创建搜索则将一般搜索设为空
            initAdapter();
            searchModel.setDoorNumber(searchModelamodel.getDoorNumber());
            // The property address is used as property id only when it is non-empty, so an empty
            // one keeps the previous scope.
            if (!TextUtils.isEmpty(searchModelamodel.getPropertyAdrr()))
                searchModel.setPropertyId(searchModelamodel.getPropertyAdrr());
            searchModel.setPhone(searchModelamodel.getPhone());
            searchModel.setTenantsName(searchModelamodel.getTenantsName());
            searchModel.setSalesmanId(searchModelamodel.getSalesmanId());
            searchModel.setHouseCode(searchModelamodel.getHouseCode());
            // setClear has just set the quick query to "", and this overwrites it with the event's
            // value.
            searchModel.setQuickQuery(searchModelamodel.getQuickQuery());
            searchModel.setEndRange(searchModelamodel.getEndRange());
            searchModel.setRenovationState(searchModelamodel.getRenovationState());
            page = 1;
            getLandlords();
        }
    }

    /**
     * Follow-up and photo changes from the details screen reload page 1 when their message is
     * "refresh".
     */
    @Subscribe
    public void refresh(LandlordDetailsEventBusModel event) {
        switch (event.getResult()) {
            case "AddFollow":
                if (event.getMsg().equals("refresh")) {
                    page = 1;
                    getLandlords();
                }
                break;
            case "RoomPic":
                if (event.getMsg().equals("refresh")) {
                    page = 1;
                    getLandlords();
                }
                break;
        }
    }

    /**
     * Builds the list request for page from searchModel with a fixed page size of 10. storeId and
     * bedroom are parsed from their string form only when non-empty and are null otherwise. The
     * whole model is also attached through setSearch. The callback applies the reply: page 1
     * replaces listLandRoomList and later pages append to it.
     */
    private void getLandlords() {
        searchModel.setPageNum(page);
        Long storeId = null;
        Integer bedroom = null;
        String proId = null;
        // Example: a storeId of "12" is sent as 12L, while "" leaves storeId null.
        if (!TextUtils.isEmpty(searchModel.getStoreId()) && !searchModel.getStoreId().isEmpty())
            storeId = Long.parseLong(searchModel.getStoreId());
        if (!TextUtils.isEmpty(searchModel.getBedroom()) && !searchModel.getBedroom().isEmpty())
            bedroom = Integer.parseInt(searchModel.getBedroom());
        if (!TextUtils.isEmpty(searchModel.getPropertyId()))
            proId = searchModel.getPropertyId();
        GetListBody body = new GetListBody(searchModel.getPageNum(), 10, searchModel.getBusinessTypeList(), storeId, bedroom, searchModel.getLeaseType(),
                searchModel.getSpaceHigh(), searchModel.getSpaceLow(), searchModel.getHouseTypeName(), searchModel.getKeyword(),
                searchModel.getIsFreeze(), searchModel.getStatus(), searchModel.getLeaseStatus(), searchModel.getPriceLow(), searchModel.getPriceHigh(),
                proId);
        body.setSearch(searchModel);
        // new Gson() leaves out null fields, so each unset filter is missing from the JSON body
        // rather than sent as null.
        HttpUtils.post(proConText, HttpUrlAll.getLandlordList(), new Gson().toJson(body), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Only pages above 1 are stepped back, so the counter never drops below 1.
                if (page > 1) {
                    page--;
                }
                // Both indicators stop because the same callback serves refresh and load-more.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnSucceess(String data) {
                LogUtils.getInstance().LogShowFenDuan("房间列表 ", data);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // Load-more stays off while the list does not fill the screen.
                ptrlList.setEnableLoadMoreWhenContentNotFull(false);
                HouseListBean bean = GsonUtils.parseFromJson(data, HouseListBean.class);
                if (bean != null) {
                    if ("200".equals(bean.getCode())) {
                        // isRefresh is cleared once a refresh brings back at least one row.
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0 && isRefresh) {
                            isRefresh = false;
                        }
                        // The empty view is set on every successful reply and shows whenever the
                        // list has no rows.
                        adapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                        // The page number stored in searchModel decides between replacing and
                        // appending.
                        if (searchModel.getPageNum() == 1) {
                            listLandRoomList.clear();
                            listLandRoomList.addAll(bean.getData().getList());
                            adapter.setList(listLandRoomList);
                            landRoomRv.scrollToPosition(0);
                        } else {
                            int positionStart = listLandRoomList.size() - 1;
                            listLandRoomList.addAll(bean.getData().getList());
                            adapter.notifyItemRangeChanged(positionStart, listLandRoomList.size());
                        }
                    } else //错误码
                    {
                        adapter.notifyDataSetChanged();
                        ToasterUtils.show(bean.getMessage());
                    }
                } else //网络访问失败
                {
                    adapter.notifyDataSetChanged();
                    ToasterUtils.show("网络访问失败");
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
     * Set by onRefresh and cleared by a successful reply with rows; nothing else in the reply
     * handling reads it.
     */
    private boolean isRefresh = false;

    /**
     * Loads the stores the user may see and rebuilds grideDataList from them. An error code or an
     * unparsable reply returns before initPopupWindow and getCurrMsg, so the city list does not
     * load in that case.
     */
    private void findStore() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.findStore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取用户可看店面数据 = " + data);
                FindStoreModel storeModel = GsonUtils.parseFromJson(data, FindStoreModel.class);
                if (storeModel != null) {
                    if ("200".equals(storeModel.getCode())) {
                        grideDataList.clear();
                        // The leading "不限" entry starts chosen and carries an empty store id.
                        GrideData gridea = new GrideData(1, "不限", "店面", "");
                        gridea.color = true;
                        grideDataList.add(gridea);
                        if (storeModel.getData() != null && storeModel.getData().size() > 0) {
                            for (int k = 0; k < storeModel.getData().size(); k++) {
                                GrideData gride = new GrideData(1, storeModel.getData().get(k).getStoreName(), "店面", storeModel.getData().get(k).getStoreId());
                                grideDataList.add(gride);
                            }
                        }
                    } else //错误码
                    {
                        ToasterUtils.show(storeModel.getMessage());
                        return;
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The popups are built again once the store list arrives, because the store popup
                // takes grideDataList; a tab tapped earlier builds them without it.
                initPopupWindow();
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
     * Formats date as year-month-day with the default locale and time zone, after logging its
     * epoch milliseconds.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Fills the business-type tabs with eight labels, all off, and makes them single-choice. A tap
     * flips the tapped tab and turns off every other one; the codes of the tab left on become
     * businessTypeList, and page 1 reloads.
     */
    private void initAdapter() {
        List<TabEntity> tabEntityList = new ArrayList<>();
        tabEntityList.add(new TabEntity("集中式", false));
        tabEntityList.add(new TabEntity("新居间", false));
        tabEntityList.add(new TabEntity("传统居间", false));
        tabEntityList.add(new TabEntity("安逸租", false));
        tabEntityList.add(new TabEntity("安心租", false));
        tabEntityList.add(new TabEntity("整租", false));
        tabEntityList.add(new TabEntity("合租", false));
        tabEntityList.add(new TabEntity("其他", false));
        landRoomRvAdapter.setData(tabEntityList);
        landRoomRvAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<TabEntity>() {
            @Override
            public void onIemClick(int position, TabEntity tabEntity) {
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (position == i) {
                        landRoomRvAdapter.getData().get(i).setShow(!landRoomRvAdapter.getData().get(i).getShow());
                    } else
                        landRoomRvAdapter.getData().get(i).setShow(false);
                }
                landRoomRvAdapter.notifyDataSetChanged();
                // istrue tells whether any tab is still on after the toggle. Tapping the tab that
                // is on leaves none, which clears businessTypeList.
                boolean istrue = false;
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (landRoomRvAdapter.getData().get(i).getShow()) {
                        istrue = true;
                        break;
                    }
                }
                if (istrue) {
                    // Each label maps to fixed codes sent to the server, and only "其他" maps to
                    // more than one. Example: "合租" sends [3], while "其他" sends [72, 73, 70, 7, 71,
                    // 74].
                    List<Integer> list = new ArrayList<>();
                    if (tabEntity.getTitle().equals("集中式")) {
                        list.add(1);
                    } else if (tabEntity.getTitle().equals("新居间")) {
                        list.add(10);
                    } else if (tabEntity.getTitle().equals("传统居间")) {
                        list.add(12);
                    } else if (tabEntity.getTitle().equals("安逸租")) {
                        list.add(9);
                    } else if (tabEntity.getTitle().equals("安心租")) {
                        list.add(75);
                    } else if (tabEntity.getTitle().equals("整租")) {
                        list.add(2);
                    } else if (tabEntity.getTitle().equals("合租")) {
                        list.add(3);
                    } else if (tabEntity.getTitle().equals("其他")) {
                        list.add(72);
                        list.add(73);
                        list.add(70);
                        list.add(7);
                        list.add(71);
                        list.add(74);
                    }
                    searchModel.setBusinessTypeList(list);
                } else searchModel.setBusinessTypeList(null);
                page = 1;
                getLandlords();
            }
        });
    }

    /**
     * Builds all four popups at once; calling it again replaces the earlier ones.
     */
    private void initPopupWindow() {
        one_PopupWindow = ShowpopupWindow(landRoomDmRl);
        two_PopupWindow = ShowpopupWindow(landRoomZtRl);
        three_PopupWindow = ShowpopupWindow(landRoomSxRl);
        four_PopupWindow = ShowpopupWindow(landRoomHxRl);
    }

    /*绘制popuwindow*/
    public CommonPopupWindow ShowpopupWindow(View v) {
        // Builds a full-screen popup from popup_door_new_qy that closes on outside touches;
        // getChildView fills its content according to which tab v is.
        final CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new_qy).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown).setBackGroundLevel(1f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // which filter is opened depends on the anchor tab, not on the popup content
                        switch (v.getId()) {
                            case R.id.land_room_zt_rl:
                                // The status popup marks "不限" only on its first bind; later binds
                                // keep what the user chose.
                                if (isShowFirstZt) {
                                    for (int i = 0; i < ztItems.length; i++) {
                                        if ("不限".equals(ztItems[i].data)) {
                                            ztItems[i].color = true;
                                        }
                                    }
                                    isShowFirstZt = false;
                                }
                                Popup(view, ztItems, "zt");
                                break;
                            case R.id.land_room_dm_rl:
                                // Store options are copied from grideDataList into a new array
                                // when this content is bound.
                                Popup(view, grideDataList.toArray(new GrideData[grideDataList.size()]), "dm");
                                break;

                            case R.id.land_room_sx_rl:
                                if (isShowFirstSx) {
                                    for (int i = 0; i < sxItems.length; i++) {
                                        if ("不限".equals(sxItems[i].data)) {
                                            sxItems[i].color = true;
                                        }
                                    }
                                }
                                Popup(view, sxItems, "sx");
                                break;
                            case R.id.land_room_hx_rl:
                                // Nothing in this class clears isShowFirstHx, so this pass runs on
                                // every bind of the room-count popup.
                                if (isShowFirstHx) {
                                    for (int i = 0; i < hxItems.length; i++) {
                                        if ("不限".equals(hxItems[i].data)) {
                                            hxItems[i].color = true;
                                        }
                                    }
                                }
                                Popup(view, hxItems, "hx");
                                break;
                        }
                    }
                })
                .setOutsideTouchable(true).create();
        // Adds the touch and dismiss handling shared by all four popups.
        setTouch(popupWindow);
        return popupWindow;
    }

    /**
     * Watches touches on a popup. A press below the submit area, or above the bottom of the filter
     * bar, closes it. A press inside another tab's screen area closes it and opens that tab's
     * popup. Returning false lets the popup handle the touch as usual.
     */
    public void setTouch(final CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // y is taken relative to the touched view, while X and Y are screen coordinates,
                // compared against the tabs' screen rectangles.
                final int y = (int) event.getY();
                final int Y = (int) event.getRawY();
                final int X = (int) event.getRawX();
                if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
                    int msg = v.findViewById(R.id.submit_area).getBottom();
                    int msgs = findViewById(R.id.land_room_xx_rl).getBottom();
                    if (y > msg || Y < msgs) {

                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    if (isTouchPointInView(findViewById(R.id.land_room_dm_rl), X, Y)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        //店面
                        initDownUpText("1", findViewById(R.id.land_room_dm_rl));
                    } else if (isTouchPointInView(findViewById(R.id.land_room_zt_rl), X, Y)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        //状态
                        initDownUpText("2", findViewById(R.id.land_room_zt_rl));
                    } else if (isTouchPointInView(findViewById(R.id.land_room_sx_rl), X, Y)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        //筛选
                        initDownUpText("3", findViewById(R.id.land_room_sx_rl));
                    } else if (isTouchPointInView(findViewById(R.id.land_room_hx_rl), X, Y)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        //户型
                        initDownUpText("4", findViewById(R.id.land_room_hx_rl));
                    }
                }
                return false;
            }
        });
        // Every dismissal, whether from a choice, confirm or an outside touch, restores the tab
        // styles and reloads page 1 through initDownUpT.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });
    }

    /**
     * Binds one popup's content: it sets up the city, area and trade lists, builds the option grid
     * for the given kind, and wires reset and confirm. Only the "sx" kind shows reset and confirm;
     * the area selector row stays hidden for every kind.
     */
    public void Popup(View view, GrideData[] items, String text) {
        RecyclerView recycleView = view.findViewById(R.id.recycle_view);
        TextView reset = view.findViewById(R.id.reset);
        TextView confirm = view.findViewById(R.id.confirm);
        LinearLayout llAreaSelect = view.findViewById(R.id.ll_area_select);
        MaxHeightRecyclerView rvCity = view.findViewById(R.id.rv_city);
        MaxHeightRecyclerView rvArea = view.findViewById(R.id.rv_area);
        MaxHeightRecyclerView rvTrade = view.findViewById(R.id.rv_trade);
        //设置最大高度  使用像素
        int hight = (int) proConText.getResources().getDimension(R.dimen.dp_87_0);
        rvCity.setMaxHtight(hight);
        rvArea.setMaxHtight(hight);
        rvTrade.setMaxHtight(hight);
        rvCity.setLayoutManager(new LinearLayoutManager(proConText));
        rvArea.setLayoutManager(new LinearLayoutManager(proConText));
        rvTrade.setLayoutManager(new LinearLayoutManager(proConText));
        rvCity.setAdapter(cityAdapter);
        rvArea.setAdapter(areaAdapter);
        rvTrade.setAdapter(tradeAdapter);

        // Options sit on a 24-span grid, so each item's span is its share of those 24.
        GridLayoutManager manager = new GridLayoutManager(proConText, 24, LinearLayoutManager.VERTICAL, false);
        ((SimpleItemAnimator) (recycleView.getItemAnimator())).setSupportsChangeAnimations(false);
        if (text.equals("dm")) {  //店面
            initPopRecyclerView(items, recycleView, "dm");
        } else if (text.equals("zt")) {
            initPopRecyclerView(items, recycleView, "zt");//状态
        } else if (text.equals("hx")) {
            initPopRecyclerView(items, recycleView, "hx");//户型
        } else if (text.equals("sx")) {
            initPopRecyclerView(items, recycleView, "sx");//筛选
        }
        // An option of the "即将到期" group with viewType 4 takes 8 spans, three to a row; every other
        // item uses its own spanCount.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (items[position].ascription.equals("即将到期") && items[position].viewType == 4) {
                    return 8;
                } else {
                    return items[position].spanCount;
                }
            }
        });
        recycleView.setLayoutManager(manager);
        if (text.equals("sx")) {
            reset.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);
            llAreaSelect.setVisibility(View.GONE);
        } else {
            //没有按钮的配置 关闭
            reset.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            llAreaSelect.setVisibility(View.GONE);
        }

        // Reset clears every filter option, clears lease type, floor space, rent and decoration in
        // searchModel, and rebuilds the city chain through clearCity. It leaves the popup open and
        // sends no request. The city, area and trade ids in searchModel stay as they were until
        // confirm.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < sxItems.length; i++) {
                    if ("不限".equals(sxItems[i].data)) {
                        sxItems[i].color = true;
                    } else {
                        sxItems[i].color = false;
                    }
                }
                searchModel.setLeaseType(null);
                searchModel.setSpaceHigh(null);
                searchModel.setSpaceLow(null);
                searchModel.setPriceHigh(null);
                searchModel.setPriceLow(null);
                searchModel.setHouseTypeName(null);
                clearCity();
                if (popAdapterSx != null) {
                    popAdapterSx.notifyDataSetChanged();
                }
            }
        });
        // Confirm stores the chosen city, area and trade ids, turning the "-1" placeholder into ""
        // so that level is not filtered, then closes the filter popup; its dismiss listener sends
        // the request. Example: city "-1" with area "5" gives cityId "" and areaId "5".
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchModel.setCityId("-1".equals(cityAdapter.getSelectId()) ? "" : cityAdapter.getSelectId());
                searchModel.setAreaId("-1".equals(areaAdapter.getSelectId()) ? "" : areaAdapter.getSelectId());
                searchModel.setTradeId("-1".equals(tradeAdapter.getSelectId()) ? "" : tradeAdapter.getSelectId());
                if (searchModel != null) {
                    if (three_PopupWindow != null) {
                        three_PopupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Creates the adapter for one option grid, keeps it in the popAdapter field that matches msg
     * so other code can refresh it, and applies taps to searchModel.
     */
    private void initPopRecyclerView(GrideData[] items, RecyclerView mRecyclerView, String msg) {
        RBaseAdapter adapter = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, Arrays.asList(items)) {
            @Override
            public void convert(BaseViewHolder holder, GrideData item) {
                // Every part of the cell is hidden first because holders are reused; the switch
                // then shows only the part this item needs.
                holder.setGone(R.id.ll_title, true);
                holder.setGone(R.id.textview_bg, true);
                holder.setGone(R.id.ll_text_view_ll, true);
                holder.setGone(R.id.view, true);
                holder.setGone(R.id.view1, true);
                holder.setGone(R.id.ll_image_view, true);
                switch (item.viewType) {
                    case 1:
                        // Type 1 entries of the status, store and room-count grids render as plain
                        // choosable text, and other type 1 entries render as section titles. Type
                        // 4 entries render as bordered chips.
                        boolean b = item.ascription.equals("状态") || item.ascription.equals("店面") || item.ascription.equals("户型选择");
                        if (b) {
                            holder.setGone(R.id.ll_text_view_ll, false);
                            holder.setText(R.id.textview, item.data);
                        } else {
                            holder.setGone(R.id.ll_title, false);
                            holder.setText(R.id.title, item.data);
                        }
                        break;
                    case 4:
                        holder.setText(R.id.textview_bg, item.data);
                        holder.setGone(R.id.textview_bg, false);
                        break;
                    default:
                        break;
                }
                if (items.length == holder.getAdapterPosition() + 1) {
                    if (msg.equals("sx")) {
                        holder.setGone(R.id.view1, true);
                        holder.setGone(R.id.view, true);
                    } else {
                        holder.setGone(R.id.view1, true);
                        holder.setGone(R.id.view, true);
                    }
                }

                RoundTextView textView_bg = holder.getView(R.id.textview_bg);
                // A chosen chip gets a stroke of width 1 and accent text; an unchosen one loses
                // the stroke and gets the normal text color.
                if (item.color) {
                    textView_bg.getDelegate().setStrokeWidth(1);
                    textView_bg.getDelegate().setStrokeColor(Color.parseColor("#FF2A6EEB"));
                    textView_bg.getDelegate().setBackgroundColor(Color.parseColor("#0F2A6EEB"));
                    textView_bg.setTextColor(Color.parseColor("#FF2A6EEB"));
                } else {
                    textView_bg.getDelegate().setBackgroundColor(Color.parseColor("#0F2A6EEB"));
                    textView_bg.setTextColor(Color.parseColor("#FF323233"));
                    textView_bg.getDelegate().setStrokeWidth(0);
                }

                // The plain text cell is colored by the same selection flag.
                TextView textView = holder.getView(R.id.textview);
                if (item.color) {
                    textView.setTextColor(getResources().getColor(R.color.sx_text_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }

        };
        mRecyclerView.setAdapter(adapter);

        // The adapter is kept per kind so that the click handler below and setClear can redraw it
        // later.
        if (msg.equals("dm")) {
            popAdapterDm = adapter;
        } else if (msg.equals("zt")) {
            popAdapterZt = adapter;
        } else if (msg.equals("hx")) {
            popAdapterHx = adapter;
        } else if (msg.equals("sx")) {
            popAdapterSx = adapter;
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Any option tap in any grid clears isShowFirstSx.
                isShowFirstSx = false;
                // The tapped entry flips first, then every other entry of its group is cleared and
                // each entry of the group is redrawn. Example: tapping "1000-1500" while
                // "500-1000" is chosen selects the new range and clears the old one, while a
                // chosen decoration stays.
                items[position].color = !items[position].color;
                for (int i = 0; i < items.length; i++) {
                    if (items[i].ascription.equals(items[position].ascription)) {
                        if (i != position) {
                            items[i].color = false;
                        }
                        if (msg.equals("dm")) {
                            popAdapterDm.notifyItemChanged(i);
                        } else if (msg.equals("zt")) {
                            popAdapterZt.notifyItemChanged(i);
                        } else if (msg.equals("hx")) {
                            popAdapterHx.notifyItemChanged(i);
                        } else if (msg.equals("sx")) {
                            popAdapterSx.notifyItemChanged(i);
                        }
                    }
                }
                // A tap that leaves the entry unchosen removes that group's criteria. The store,
                // status and room-count popups also close, which reloads the list.
                if (!items[position].color) {
                    if (items[position].ascription.equals("店面")) {
                        searchModel.setStoreId("");
                        if (searchModel != null) {
                            if (one_PopupWindow != null)
                                one_PopupWindow.dismiss();
                        }
                    } else if (items[position].ascription.equals("状态")) {
                        searchModel.setQuickQuery("");
                        searchModel.setStatus(null);
                        searchModel.setIsFreeze(null);
                        searchModel.setLeaseStatus(null);
                        if (searchModel != null) {
                            if (two_PopupWindow != null)
                                two_PopupWindow.dismiss();
                        }
                    } else if (items[position].ascription.equals("户型选择")) {
                        searchModel.setBedroom("");
                        if (searchModel != null) {
                            if (four_PopupWindow != null)
                                four_PopupWindow.dismiss();
                        }
                    } else if (items[position].ascription.equals("即将到期")) {
                        searchModel.setEndRange("");
                    } else if (items[position].ascription.equals("空置天数")) {
                        searchModel.setVacancyDay("");
                    } else if (items[position].ascription.equals("租赁类型")) {
                        searchModel.setLeaseType(null);
                    } else if (items[position].ascription.equals("面积")) {
                        searchModel.setSpaceHigh(null);
                        searchModel.setSpaceLow(null);
                    } else if (items[position].ascription.equals("装修")) {
                        searchModel.setHouseTypeName(null);
                    } else if (items[position].ascription.equals("租金")) {
                        searchModel.setPriceHigh(null);
                        searchModel.setPriceLow(null);
                    }
                } else if (items[position].ascription.equals("店面")) {
                    // "不限" clears the store id; any other store sends its own storeId.
                    if (items[position].data.equals("不限")) {
                        searchModel.setStoreId("");
                    } else {
                        searchModel.setStoreId(items[position].storeId);
                    }
                    if (searchModel != null) {
                        if (one_PopupWindow != null)
                            one_PopupWindow.dismiss();
                    }
                    // The tab label keeps at most the first two characters of the store name.
                    landRoomDmTv.setText(items[position].data.substring(0, Math.min(2, items[position].data.length())));
                } else if (items[position].ascription.equals("状态")) {
                    landRoomZtTv.setText(items[position].data);
                    // Each status label sets leaseStatus, isFreeze and status together, and that
                    // combination is what the server receives. Example: "未租完" sends leaseStatus 1,
                    // status 2 and isFreeze 0.
                    switch (items[position].data) {
                        case "可出租":
                            searchModel.setLeaseStatus(0);
                            searchModel.setIsFreeze(0);
                            searchModel.setStatus(2);
                            break;
                        case "未租完":
                            searchModel.setLeaseStatus(1);
                            searchModel.setStatus(2);
                            searchModel.setIsFreeze(0);
                            break;
                        case "已租完":
                            searchModel.setLeaseStatus(2);
                            searchModel.setStatus(null);
                            searchModel.setIsFreeze(null);
                            break;
                        case "已冻结":
                            searchModel.setStatus(null);
                            searchModel.setIsFreeze(1);
                            searchModel.setLeaseStatus(null);
                            break;
                        case "待签约":
                            searchModel.setStatus(1);
                            searchModel.setIsFreeze(null);
                            searchModel.setLeaseStatus(null);
                            break;
                        case "已签约":
                            searchModel.setStatus(2);
                            searchModel.setIsFreeze(null);
                            searchModel.setLeaseStatus(null);
                            break;
                        case "不限":
                            searchModel.setQuickQuery("");
                            searchModel.setStatus(null);
                            searchModel.setIsFreeze(null);
                            searchModel.setLeaseStatus(null);
                            break;
                    }
                    // Choosing "可出租" also goes through setTextViewTab(1), which sets the quick
                    // query "notLease" and reloads page 1 at once.
                    if (items[position].data.equals("可出租"))
                        setTextViewTab(1);
                    if (searchModel != null) {
                        if (two_PopupWindow != null)
                            two_PopupWindow.dismiss();
                    }
                } else if (items[position].ascription.equals("户型选择")) {
                    // Room counts are sent as digit strings: "5室及以上" sends "5", and "不限" sends "",
                    // so getLandlords sends no bedroom.
                    switch (items[position].data) {
                        case "不限":
                            searchModel.setBedroom("");
                            break;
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
                    }
                    if (searchModel != null) {
                        if (four_PopupWindow != null)
                            four_PopupWindow.dismiss();
                    }
                    // The tab shows the first two characters of the label: "5室及以上" becomes "5室",
                    // while "1室" and "不限" show whole.
                    landRoomHxTv.setText(items[position].data.substring(0, 2));
                } else {
                    // The remaining groups map labels to fields. Floor-space and rent ranges set
                    // both bounds, with null for an open end. Example: "50-70" sets spaceLow 50
                    // and spaceHigh 70, and "2000以上" sets priceLow 2000 with priceHigh null.
                    // Labels not listed leave searchModel unchanged.
                    switch (items[position].data) {
                        case "10天内到期":
                            searchModel.setEndRange("10");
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
                        case "15天内到期":
                            searchModel.setEndRange("15");
                            break;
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
                        case "合租":
                            searchModel.setLeaseType(2);
                            break;
                        case "整租":
                            searchModel.setLeaseType(1);
                            break;
                        case "不限":
                            if (items[position].ascription.equals("即将到期")) {
                                searchModel.setEndRange("");
                            } else if (items[position].ascription.equals("空置天数")) {
                                searchModel.setVacancyDay("");
                            }
                            break;
                        case "毛坯房":
                            searchModel.setHouseTypeName("毛坯房");
                            break;
                        case "简装房":
                            searchModel.setHouseTypeName("简装房");
                            break;
                        case "精装房":
                            searchModel.setHouseTypeName("精装房");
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
                    }
                }
                // A tab label takes the accent color when it shows a real choice, and the normal
                // color when it reads "不限" or its default name.
                if (landRoomDmTv.getText().toString().equals("不限") || landRoomDmTv.getText().toString().equals("店面")) {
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
     * Opens the popup for a tab type ("1" store, "2" status, "3" filter, "4" room count). The
     * label turns bold and accented, the arrow points up, and the popup is handed to the helper
     * with the tapped view as anchor. If no popups exist yet, for example when a tab is tapped
     * before findStore returns, they are built here first.
     */
    private void initDownUpText(String type2, View view) {
        if (one_PopupWindow == null) {
            initPopupWindow();
        }
        switch (type2) {
            case "1":
                landRoomDmTv.setTypeface(Typeface.DEFAULT_BOLD);
                landRoomDmIv.setImageResource(R.mipmap.icon_up_arrow);
                landRoomDmTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, view, 0);
                break;
            case "2":
                landRoomZtTv.setTypeface(Typeface.DEFAULT_BOLD);
                landRoomZtIv.setImageResource(R.mipmap.icon_up_arrow);
                landRoomZtTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, view, 0);
                break;
            case "3":
                landRoomSxTv.setTypeface(Typeface.DEFAULT_BOLD);
                landRoomSxIv.setImageResource(R.mipmap.icon_up_arrow);
                landRoomSxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(three_PopupWindow, view, 0);
                break;
            case "4":
                landRoomHxTv.setTypeface(Typeface.DEFAULT_BOLD);
                landRoomHxIv.setImageResource(R.mipmap.icon_up_arrow);
                landRoomHxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(four_PopupWindow, view, 0);
                break;
        }
    }

    /**
     * Runs on every popup dismissal. All four tabs return to normal weight with a down arrow, each
     * label is colored by whether its filter is active, and page 1 reloads even when nothing
     * changed.
     */
    private void initDownUpT() {
        landRoomDmTv.setTypeface(Typeface.DEFAULT);
        landRoomDmIv.setImageResource(R.mipmap.icon_down_arrow);
        if (landRoomDmTv.getText().toString().equals("不限") || landRoomDmTv.getText().toString().equals("店面"))
            landRoomDmTv.setTextColor(getResources().getColor(R.color.color_323233));
        else landRoomDmTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        landRoomZtTv.setTypeface(Typeface.DEFAULT);
        landRoomZtIv.setImageResource(R.mipmap.icon_down_arrow);
        if (landRoomZtTv.getText().toString().equals("不限") || landRoomZtTv.getText().toString().equals("状态"))
            landRoomZtTv.setTextColor(getResources().getColor(R.color.color_323233));
        else
            landRoomZtTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        landRoomSxTv.setTypeface(Typeface.DEFAULT);
        landRoomSxIv.setImageResource(R.mipmap.icon_down_arrow);
        landRoomSxTv.setTextColor(getResources().getColor(R.color.color_323233));
        // The filter tab's label never changes, so its color follows whether any of its six
        // searchModel fields is set; city, area and trade ids do not count.
        if (searchModel.getLeaseType() == null && searchModel.getSpaceHigh() == null && searchModel.getSpaceLow() == null && searchModel.getPriceHigh() == null && searchModel.getPriceLow() == null && searchModel.getHouseTypeName() == null)
            landRoomSxTv.setTextColor(getResources().getColor(R.color.color_323233));
        else
            landRoomSxTv.setTextColor(getResources().getColor(R.color.sx_text_color));

        landRoomHxTv.setTypeface(Typeface.DEFAULT);
        landRoomHxIv.setImageResource(R.mipmap.icon_down_arrow);
        if (landRoomHxTv.getText().toString().equals("不限") || landRoomHxTv.getText().toString().equals("户型"))
            landRoomHxTv.setTextColor(getResources().getColor(R.color.color_323233));
        else landRoomHxTv.setTextColor(getResources().getColor(R.color.sx_text_color));
        page = 1;
        getLandlords();
    }

    //判断触摸区是否在view区域内
    public boolean isTouchPointInView(View view, int x, int y) {
        // Checks the screen point x, y against the view's screen rectangle, taken from
        // getLocationOnScreen and the measured size, edges included. Example: a view at (100, 200)
        // measuring 50 by 40 accepts x from 100 to 150 and y from 200 to 240. A null view accepts
        // nothing.
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        int left, top, right, bottom;
        view.getLocationOnScreen(location);
        left = location[0];
        top = location[1];
        right = left + view.getMeasuredWidth();
        bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left
                && x <= right;
    }

    /**
     * Joins the non-empty address parts into one title: property name, building with "栋", unit
     * with "单元", door number, and for business type 2 the room number in 【】. Example: name "A",
     * building "3", unit "2", door "101" and type 2 room "B" give "A3栋2单元101【B】"; empty parts are
     * skipped.
     */
    private String setTitleResult(ListLandRoom listBean) {
        String msg = "";
        if (!TextUtils.isEmpty(listBean.getPropertyAdrrName())) {
            msg += listBean.getPropertyAdrrName();
        }
        if (!TextUtils.isEmpty(listBean.getBuilding())) {
            msg += (listBean.getBuilding() + "栋");
        }
        if (!TextUtils.isEmpty(listBean.getUnitName())) {
            msg += (listBean.getUnitName() + "单元");
        }

        if (!TextUtils.isEmpty(listBean.getDoorNumber())) {
            msg += (listBean.getDoorNumber());
        }
        if (listBean.getBusinessType() == 2) {
            if (!TextUtils.isEmpty(listBean.getRoomNumber())) {
                msg += "【" + listBean.getRoomNumber() + "】";
            }
        }
        return msg;
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the filter bar, the business-type tabs, the search field and the
        // refreshable list.
        return R.layout.fragment_house_list_all;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh starts again from page 1 with the current filters; isRefresh marks that
        // this reload came from a pull.
        page = 1;
        getLandlords();
        isRefresh = true;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page goes up before the request and is stepped back on failure, so a failed load-more
        // requests the same page on the next try.
        page = page + 1;
        getLandlords();
    }

    /**
     * Row actions from the list adapter. Detail and lock actions record the row index in pos, and
     * details opens with the row id as "houseId"; the image and video action does nothing here.
     */
    ListLandRoomActionListener actionListener = new ListLandRoomActionListener() {
        @Override
        public void toDetail(int msg, HouseListBean.DataBean.ListBean landRoom) {
            pos = msg;
            Intent intent = new Intent(proConText, LandlordDetailsActivity.class);
            intent.putExtra("houseId", landRoom.getId());
            proConText.startActivity(intent);
        }

        @Override
        public void toImageVideo(int msg, HouseListBean.DataBean.ListBean landRoom) {

        }

        @Override
        public void toIvLock(int msg, HouseListBean.DataBean.ListBean landRoom, String type) {
            pos = msg;
        }
    };

    /**
     * Cities loaded by getCurrMsg, with a "-1" placeholder at the front; a dialog choice replaces
     * the contents with just the chosen city.
     */
    private List<ProvCityAreaVO> proCityList = new ArrayList<>();
    private int typeState = -1;  // typeState = 1切换不了城市，切换不了区域   typeState = -1可切换   当切换不了区域时，不可查看该城市下所有房间信息
    /**
     * A separate list used as the dialog's options, filled by addAll, so narrowing proCityList to
     * one city does not shrink the dialog.
     */
    private List<ProvCityAreaVO> proCityDialogList = new ArrayList<>();

    /**
     * All three adapters start empty and report taps to sxListener.
     */
    private void initCityAdapter() {
        cityAdapter = new LandlordCityAdapter(new ArrayList<>(), proConText, R.layout.adapter_sx_city, sxListener);
        areaAdapter = new LandlordAreaAdapter(new ArrayList<>(), proConText, R.layout.adapter_sx_area, sxListener);
        tradeAdapter = new LandlordTradeAdapter(new ArrayList<>(), proConText, R.layout.adapter_sx_trade, sxListener);
    }

    /**
     * Handles taps in the city, area and trade lists. A tap on the entry already chosen is
     * ignored, except in the city list, where it reopens the city dialog.
     */
    private LandlordSxListener sxListener = new LandlordSxListener() {
        @Override
        public void onCitySelect(int position, ProvCityAreaVO vo) {
            //当点击的是原选中城市时
            if (vo.getId().equals(cityAdapter.getSelectId())) {
                if (proCityDialogList.size() > 0) {
                    // The dialog is shown first, then given the dialog city list with 0 through
                    // setData.
                    SxCityDialog dialog = new SxCityDialog(sourceListener, "请选择地区");
                    dialog.show(getChildFragmentManager(), "BossHomeCityDialog");
                    dialog.setData(proCityDialogList, 0);
                }
                return;
            }
            // Changing the city clears the area and trade lists first. With several cities
            // (typeState -1) the dialog picks the new one; otherwise getArea loads areas for
            // cityAdapter's chosen id.
            clearArea();
            if (typeState == -1) {
                if (proCityDialogList.size() > 0) {
                    SxCityDialog dialog = new SxCityDialog(sourceListener, "请选择地区");
                    dialog.show(getChildFragmentManager(), "BossHomeCityDialog");
                    dialog.setData(proCityDialogList, 0);
                }
            } else
                getArea();
            cityAdapter.setSelectId(vo.getId());
            cityAdapter.notifyDataSetChanged();
        }

        @Override
        public void onAreaSelect(int position, AreaVO vo) {
            // Tapping the chosen area again does nothing.
            if (vo.getId().equals(areaAdapter.getSelectId()))
                return;
            areaAdapter.setSelectId(vo.getId());
            areaAdapter.notifyDataSetChanged();
            // A new area voids the trade list; trades are fetched again unless the "-1"
            // placeholder was chosen.
            clearTrade();
            if (!"-1".equals(areaAdapter.getSelectId()))
                getTrade();
        }

        @Override
        public void onTradeSelect(int position, TradeAreaVO vo) {
            // Tapping the chosen trade again does nothing.
            if (vo.getId().equals(tradeAdapter.getSelectId()))
                return;
            tradeAdapter.setSelectId(vo.getId());
            tradeAdapter.notifyDataSetChanged();
        }

    };

    /**
     * Applies a city picked in the dialog: the city list narrows to that city and selects it. A
     * real city fetches its areas, while the "-1" placeholder empties the area and trade lists.
     */
    final WheelSelectOneDialog.OnSelectListener<ProvCityAreaVO> sourceListener = new WheelSelectOneDialog.OnSelectListener<ProvCityAreaVO>() {
        @Override
        public void selected(ProvCityAreaVO vo) {
            proCityList.clear();
            proCityList.add(vo);
            //选择“不限”时清空区域和商圈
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
     * Loads the user's cities and sets whether they may switch. More than one city sets typeState
     * -1 and offers them through the dialog, while the list itself shows only a "-1" placeholder.
     * Exactly one city sets typeState 1, shows and selects it, and loads its areas at once. An
     * empty array or a non-200 code shows the server message; parse errors are only printed.
     */
    public void getCurrMsg() {
        ConnIntegrateUtils.getInstance().getCurrentCityApp(getContext(), data -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals("200")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        if (jsonArray.length() > 1) {
                            typeState = -1;
                            //可切换城市
                            List<ProvCityAreaVO> vos0 = new ArrayList<>();
                            ProvCityAreaVO vo1 = new ProvCityAreaVO();
                            vo1.setId("-1");
                            vo1.setName("不限");
                            vos0.add(vo1);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                ProvCityAreaVO vo = new ProvCityAreaVO();
                                vo.setId(jsonObject1.getString("cityId"));
                                // The "first" value is read from the "first" key when that text
                                // appears anywhere in the reply, or from "list" when that appears.
                                if (data.contains("first"))
                                    vo.setFirst(jsonObject1.getString("first"));
                                else if (data.contains("list"))
                                    vo.setFirst(jsonObject1.getString("list"));
                                vo.setName(jsonObject1.getString("cityName"));
                                proCityList.add(vo);
                            }
                            // The placeholder goes to index 0 after the loop, so the dialog list
                            // starts with it.
                            proCityList.add(0, vo1);
                            proCityDialogList.addAll(proCityList);
                            cityAdapter.setData(vos0);
                        } else {
                            //类型控制 只可展示当前城市区域
                            typeState = 1;
                            //不可切换城市
                            List<ProvCityAreaVO> vos0 = new ArrayList<>();
                            ProvCityAreaVO vo1 = new ProvCityAreaVO();
                            vo1.setId(jsonArray.getJSONObject(0).getString("cityId"));
                            vo1.setFirst(jsonArray.getJSONObject(0).getString("first"));
                            vo1.setName(jsonArray.getJSONObject(0).getString("cityName"));
                            vo1.setPinyin("");
                            vos0.add(vo1);
                            cityAdapter.setData(vos0);
                            getArea(vos0.get(0).getId());
                            cityAdapter.setSelectId(vos0.get(0).getId());
                        }
                        // The adapter receives typeState so it knows whether the city may be
                        // changed.
                        cityAdapter.setTypeState(typeState);
                    } else {
                        ToastUtils.show(getContext(), jsonObject.getString("message"));
                    }
                } else {
                    //错误码
                    ToastUtils.show(getContext(), jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void getArea() {
        getArea(cityAdapter.getSelectId());
    }

    /**
     * Fetches the areas of cityId and puts a "-1" placeholder first, so a successful reply never
     * leaves the list empty. Unless the saved "currCity" preference is "全部", the placeholder is
     * chosen and trades are fetched for it.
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
            public void OnSucceess(String data) {
                Logger.d(data);
                AreaVOListModel areaVOListModel = GsonUtils.parseFromJson(data, AreaVOListModel.class);
                if (areaVOListModel != null) {
                    if ("200".equals(areaVOListModel.getCode())) {
                        List<AreaVO> areaVOList = areaVOListModel.getData();
                        // A missing data list counts as empty, which leaves just the placeholder.
                        if (areaVOList == null) {
                            areaVOList = new ArrayList<>();
                        }
                        AreaVO vo = new AreaVO();
                        vo.setId("-1");
                        vo.setAreaName("不限");
                        areaVOList.add(0, vo);
                        areaAdapter.setData(areaVOList);
                        if (!PreferencesUtils.getString(getContext(), "currCity").equals("全部")) {
                            areaAdapter.setSelectId(areaVOList.get(0).getId());
                            getTrade();
                        }
                    } else //错误码
                    {
                        ToasterUtils.show(areaVOListModel.getMessage());
                    }
                } else //网络访问失败
                {
                    ToasterUtils.show("网络访问失败");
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
     * Sends the names, not the ids, of the chosen city and area. Each name is found by matching
     * the chosen id in its adapter's data and stays "" when nothing matches. The reply gets the
     * same "-1" placeholder and preference check as getArea.
     */
    private void getTrade() {
        HttpParams params = HttpUtils.getHttpParams();
        String city = "";
        String area = "";
        List<ProvCityAreaVO> cityVOS = cityAdapter.getData();
        for (ProvCityAreaVO vo : cityVOS) {
            if (vo.getId().equals(cityAdapter.getSelectId())) {
                city = vo.getName();
                break;
            }
        }
        List<AreaVO> areaVOS = areaAdapter.getData();
        for (AreaVO vo : areaVOS) {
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
            public void OnSucceess(String data) {
                Logger.d(data);
                TradeAreaVOListModel tradeModel = GsonUtils.parseFromJson(data, TradeAreaVOListModel.class);
                if (tradeModel != null) {
                    if ("200".equals(tradeModel.getCode())) {
                        List<TradeAreaVO> tradeAreaVOs = tradeModel.getData();
                        if (tradeAreaVOs == null) {
                            tradeAreaVOs = new ArrayList<>();
                        }
                        TradeAreaVO vo = new TradeAreaVO();
                        vo.setId("-1");
                        vo.setName("不限");
                        tradeAreaVOs.add(0, vo);
                        tradeAdapter.setData(tradeAreaVOs);
                        if (!PreferencesUtils.getString(getContext(), "currCity").equals("全部")) {
                            tradeAdapter.setSelectId(tradeAreaVOs.get(0).getId());
                        }
                    } else //错误码
                    {
                        ToasterUtils.show(tradeModel.getMessage());
                    }
                } else //网络访问失败
                {
                    ToasterUtils.show("网络访问失败");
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
     * Resets the city list to the single "-1" placeholder with an empty selection, which differs
     * from choosing "-1". It then empties area and trade and loads the cities again through
     * getCurrMsg.
     */
    private void clearCity() {
        ProvCityAreaVO vo = new ProvCityAreaVO();
        vo.setId("-1");
        vo.setName("不限");
        cityAdapter.getData().clear();
        cityAdapter.getData().add(vo);
        cityAdapter.setSelectId("");
        cityAdapter.notifyDataSetChanged();
        clearArea();
        getCurrMsg();
    }

    /**
     * Clearing the area also clears the trades, since trades are fetched for the chosen area.
     */
    private void clearArea() {
        areaAdapter.getData().clear();
        areaAdapter.setSelectId("");
        areaAdapter.notifyDataSetChanged();
        clearTrade();
    }

    private void clearTrade() {
        // Leaves the trade list empty with no choice; getTrade fills it again.
        tradeAdapter.getData().clear();
        tradeAdapter.setSelectId("");
        tradeAdapter.notifyDataSetChanged();
    }

    /**
     * Setting isSearch before setText keeps searchWatcher from fetching suggestions for the picked
     * text, which is then searched straight away from page 1.
     */
    @Override
    public void onSearchClick(String content) {
        isSearch = true;
        etSearch.setText(content);
        searchModel.setKeyword(content);
        if (searchPopup != null && searchPopup.isShow()) {
            searchPopup.dismiss();
        }
        page = 1;
        getLandlords();
    }
}
