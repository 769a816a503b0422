/*
 * Shows analysis figures as a list of bar-like rows, filtered by a store picker, a
 * statistic-period picker and two sets of tabs. On start it requests the store list; only after a
 * successful reply does it build the store and period option lists and the two drop-down popups.
 * Each analysis request sends the current queryType and, when a store is chosen, its storeId, and
 * caches the reply in modelData. checkList then picks the one entry matching the current dataType
 * and monthType and refills the shared list that the RecyclerView adapter displays. Tab and period
 * changes reuse the cache when it is not empty, while query-type and store changes always start a
 * new request.
 */
package com.velvorio.module_zz.business.room.analysis.financial.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.LandlordSxAdapter;
import com.velvorio.module_all.adapter.ListLandRoomRvAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.business.room.analysis.financial.adapter.FlowAnalysisAdapter;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisBean;
import com.velvorio.module_zz.business.room.analysis.financial.model.FlowAnalysisYearListModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FindStoreModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.LandlordSxModel;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CommonPopupWindow;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房务中心-财务分析-收益分析
 */
public class RevenueAnalysisFragment extends BaseFragment implements View.OnClickListener {
    private ImageView dmIv;//下拉
    private LinearLayout xxRl;
    private ImageView dateIv;//下拉
    /**
     * Raw store entries from the store-list reply; setDmList turns them into dmItems for the store
     * popup.
     */
    private List<FindStoreModel.DataDTO> dmList = new ArrayList<>();
    /**
     * Options in the store popup, starting with a "不限" entry and followed by one entry per store.
     * An entry's color flag marks it as selected.
     */
    private List<GrideData> dmItems = new ArrayList<>();
    /**
     * Both popups are null until findStore succeeds and calls initPopupWindow.
     */
    private CommonPopupWindow one_PopupWindow, two_PopupWindow;
    private RelativeLayout oneRl, twoRl, threeRl;
    private TextView oneTv, twoTv, threeTv ;
    private View oneView, twoView, threeView;
    private RBaseAdapter popAdapterDm, popAdapterType;
    private LinearLayout dmRl, dateRl;
    private TextView dmTv,dateTv;
    private int pageNum = 1;
    private RecyclerView clueMainRv;
    private FlowAnalysisAdapter adapter;
    private String storeName = "", housingTypeId = "-1", expireId = "-1";
    //收索 下拉框 适配器
    private LandlordSxAdapter houseTypeAdapter, contractAdapter;
    private LinearLayout llSum;
    private ListLandRoomRvAdapter landRoomRvAdapter;
    private TextView tvSum;
    /**
     * Rows shown by the list adapter. The adapter is given this same instance, so checkList clears
     * and refills it in place instead of replacing it.
     */
    private List<FlowAnalysisBean> list = new ArrayList<>();
    /**
     * Index of the selected header tab (0 to 2). It is sent as the queryType request parameter, so
     * changing it needs a new request.
     */
    private int queryType = 0;
    private String storeId = "";
    /**
     * Selected tab from one_rb/two_rb (0 or 1). It is matched locally against each cached entry's
     * getDataType, with no new request.
     */
    private int dataType = 0;
    /**
     * Position of the chosen option in typeItems (0 for "按月统计", 1 for "按年统计"). It is matched
     * against each cached entry's getMonthType.
     */
    private int monthType = 0;
    /**
     * Last successful analysis reply. checkList filters it, so tab and period changes can be shown
     * without another request while it is not empty.
     */
    private List<FlowAnalysisYearListModel.FlowAnalysisMonthVO> modelData = new ArrayList<>();
    /**
     * Options for the period popup, rebuilt by setTypeList after the store list loads.
     */
    private List<GrideData> typeItems = new ArrayList<>();
    private TextView oneRb, twoRb;
    private String typeName = "";

    /**
     * Single-choice toggle over housingTypeId. Picking the selected key again sets the id to an
     * empty string; picking any other key replaces it. isItemSelcet lets the adapter draw the
     * selection from the same field.
     */
    LandlordSxAdapter.LandlordSxListener houseTypeSxLisener = new LandlordSxAdapter.LandlordSxListener() {
        @Override
        public void onItemSelect(int position, LandlordSxModel sxModel) {
            if (housingTypeId.equals(sxModel.getKey())) {
                housingTypeId = "";
            } else {
                housingTypeId = sxModel.getKey();
            }
            houseTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean isItemSelcet(int position, LandlordSxModel sxModel) {
            return housingTypeId.equals(sxModel.getKey());
        }
    };

    /**
     * Same toggle rule as the house-type listener, applied to expireId. Picking the current key
     * clears it to an empty string.
     */
    LandlordSxAdapter.LandlordSxListener contractSxLisener = new LandlordSxAdapter.LandlordSxListener() {
        @Override
        public void onItemSelect(int position, LandlordSxModel sxModel) {
            if (expireId.equals(sxModel.getKey())) {
                expireId = "";
            } else {
                expireId = sxModel.getKey();
            }
            contractAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean isItemSelcet(int position, LandlordSxModel sxModel) {
            return expireId.equals(sxModel.getKey());
        }
    };

    public RevenueAnalysisFragment() {
    }

    /**
     * Takes no arguments; all filter state starts from the field defaults.
     */
    public static RevenueAnalysisFragment newInstance() {
        RevenueAnalysisFragment fragment = new RevenueAnalysisFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        xxRl = findViewById(R.id.xx_rl);
        oneRl = findViewById(R.id.one_rl);
        oneTv = findViewById(R.id.one_tv);
        oneView = findViewById(R.id.one_view);
        twoRl = findViewById(R.id.two_rl);
        twoTv = findViewById(R.id.two_tv);
        twoView = findViewById(R.id.two_view);
        threeRl = findViewById(R.id.three_rl);
        threeTv = findViewById(R.id.three_tv);
        threeView = findViewById(R.id.three_view);
        dmRl = findViewById(R.id.dm_rl);
        dmTv = findViewById(R.id.dm_tv);
        dmIv = findViewById(R.id.dm_iv);
        dateRl = findViewById(R.id.date_rl);
        dateTv = findViewById(R.id.date_tv);
        dateIv = findViewById(R.id.date_iv);
        llSum = findViewById(R.id.ll_sum);
        tvSum = findViewById(R.id.tv_sum);
        clueMainRv = findViewById(R.id.revenue_main_rv);
        oneRb = findViewById(R.id.one_rb);
        twoRb = findViewById(R.id.two_rb);
        // Views must be bound first, because initData reads them for the tab list, adapter and
        // click listeners.
        initData();
    }

    private void initData() {
        // EventBus rejects a second registration of the same subscriber, so the check lets this
        // run again when the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The order here is the index used by setTextViewTab: 0 is one_tv, 1 is two_tv and 2 is
        // three_tv.
        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);
        textViewList.add(threeTv);

        // findStore is asynchronous, so the popups and option lists are not ready when the
        // following lines run.
        findStore();
        initHeadData();
        initAdapter();
        setOnclickListeners(this, oneRb, twoRb, oneRl, twoRl, dmRl, dateRl, threeRl);
        // With queryType 0 and no storeId, this first request covers all stores.
        eventPostData();
        // Also sets dataType to 0 and highlights one_rb. Because the request above has not
        // returned yet, modelData is still empty, so this path calls eventPostData again rather
        // than checkList.
        switchTabStyle(0);
    }

    private void initAdapter() {
        // The adapter must wrap the field instance, because checkList mutates this exact list.
        list.clear();
        clueMainRv.setLayoutManager(new LinearLayoutManager(proConText));
        adapter = new FlowAnalysisAdapter(R.layout.item_revenue_analysis, list);
        clueMainRv.setAdapter(adapter);
    }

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

    private void switchTabStyle(int type) {
        // dataType is stored before filtering, so checkList below reads the new tab.
        dataType = type;
        if (type == 0) {
            oneRb.getPaint().setFakeBoldText(true);
            oneRb.setTextColor(ContextCompat.getColor(proConText, R.color.select_text_color));
            twoRb.getPaint().setFakeBoldText(false);
            twoRb.setTextColor(Color.parseColor("#5c6665"));
        } else if (type == 1) {
            twoRb.getPaint().setFakeBoldText(true);
            twoRb.setTextColor(ContextCompat.getColor(proConText, R.color.select_text_color));
            oneRb.getPaint().setFakeBoldText(false);
            oneRb.setTextColor(Color.parseColor("#5c6665"));
        }
        // An empty cache triggers a fetch; otherwise the cached reply is only filtered again.
        if (modelData.size() <= 0) {
            eventPostData();
        } else {
            checkList();
        }
    }

    /**
     * Header tab labels in index order; filled in initData before any click can reach
     * setTextViewTab.
     */
    private List<TextView> textViewList;

    @Override
    public void onClick(View view) {

        // Only views registered in initData reach this switch; any other id falls through to
        // default and does nothing.
        switch (view.getId()) {

            case R.id.one_rb:
                switchTabStyle(0);
                break;
            case R.id.two_rb:
                switchTabStyle(1);
                break;
            case R.id.one_rl:
                setTextViewTab(0);
                break;
            case R.id.two_rl:
                setTextViewTab(1);
                break;
            case R.id.three_rl:
                setTextViewTab(2);
                break;
            case R.id.dm_rl://全部店面
                initDownUpText(view);
                break;
            case R.id.date_rl://按月统计
                initDownUpTextB(view);
                break;
            default:
                break;
        }
    }

    private void setTextViewTab(int index) {

        // Exactly one label, the one at index, gets bold text and the selected color; the rest are
        // reset. An index outside 0 to 2 leaves every label unselected.
        for (int i = 0; i < textViewList.size(); i++) {
            if (i == index) {
                textViewList.get(i).getPaint().setFakeBoldText(true);
                textViewList.get(i).setTextColor(getResources().getColor(R.color.sc_new_text_color));
            } else {
                textViewList.get(i).getPaint().setFakeBoldText(false);
                textViewList.get(i).setTextColor(getResources().getColor(R.color.unselect_text_color));
            }
        }
        setView(index);
        // queryType must be assigned before eventPostData, which reads it when building the
        // request parameters.
        queryType = index;
        eventPostData();
    }

    private void setView(int index) {
        // All three indicators are hidden first, so only the one at index stays visible.
        oneView.setVisibility(View.GONE);
        twoView.setVisibility(View.GONE);
        threeView.setVisibility(View.GONE);
        if (index == 0) {
            oneView.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            twoView.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            threeView.setVisibility(View.VISIBLE);
        }
    }

    private void initHeadData() {

    }

    public void findStore() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Before shows and Finished removes the progress dialog around the call. A failure only
        // shows a toast and leaves the popups unbuilt.
        HttpUtils.get(proConText, HttpUrlW.findStore(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取用户可看店面数据 = " + result);
                FindStoreModel model = GsonUtils.parseFromJson(result, FindStoreModel.class);
                if (model == null) {//数据解析失败
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A parsed reply whose code is not "200" shows the server message and stops here,
                // so the popups are not created.
                if (!"200".equals(model.getCode())) {//请求服务端报错
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                //请求结果正确
                if ("200".equals(model.getCode())) {
                    // The store lists are rebuilt from scratch, so repeated successes do not
                    // duplicate entries.
                    dmList.clear();
                    dmList.addAll(model.getData());
                    setDmList();
                    setTypeList();
                }
                // The popups are built only after both option lists are filled, because each popup
                // reads its list when setting up its content.
                initPopupWindow();
            }
        });
    }

    private void setTypeList() {
        typeItems.clear();
        // The list order fixes monthType: clicking the first option sets it to 0 and clicking the
        // second sets it to 1.
        typeItems.add(new GrideData(1, "按月统计", "种类", "0"));
        typeItems.add(new GrideData(1, "按年统计", "种类", "1"));
    }

    /**
     * Builds the full-screen period popup; its content is filled only when the anchor view is
     * date_rl.
     */
    public CommonPopupWindow ShowPopupWindowB(final View v) {
        CommonPopupWindow mCommonPopupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1.0f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // Passes an array copy of typeItems; the span lookup in PopupB reads sizes
                        // from this copy.
                        if (v.getId() == R.id.date_rl) {
                            PopupB(view, typeItems.toArray(new GrideData[typeItems.size()]));
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Focusable together with outside touch lets taps outside the content reach the popup's
        // dismiss handling.
        mCommonPopupWindow.setFocusable(true);
        mCommonPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mCommonPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Installs the tap-to-dismiss rules and the header reset on dismiss.
        setTouchB(mCommonPopupWindow);
        return mCommonPopupWindow;
    }

    private void initPopRecyclerViewB(RecyclerView mRecyclerView, final String msg) {
        // Uses typeItems directly, so flag changes made in the click handler show up on the next
        // notifyItemChanged.
        popAdapterType = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, typeItems) {
            @Override
            public void convert(BaseViewHolder helper, GrideData item) {
                // Every optional part of the item layout is hidden first; only items with viewType
                // 1 get the text row back.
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
                TextView mTextView = helper.getView(R.id.textview);
                // The color flag picks the text color, so selection is shown purely through this
                // field.
                if (item.color) {
                    mTextView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    mTextView.setTextColor(getResources().getColor(R.color.select_text_color));
                }

            }
        };
        mRecyclerView.setAdapter(popAdapterType);
        popAdapterType.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the clicked option; clicking the selected option again deselects it.
                typeItems.get(position).color = !typeItems.get(position).color;
                // Clears every other option in the same ascription group, so at most one option
                // stays selected. Each option in the group is redrawn when msg is "type".
                for (int i = 0; i < typeItems.size(); i++) {
                    if (typeItems.get(i).ascription.equals(typeItems.get(position).ascription)) {
                        if (i != position) {
                            typeItems.get(i).color = false;
                        }
                        if (msg.equals("type")) {
                            popAdapterType.notifyItemChanged(i);
                        }
                    }
                }

                // A deselecting click changes no filter and sends no request.
                if (!typeItems.get(position).color) {
                    if (typeItems.get(position).ascription.equals("种类")) {
                    }
                } else {
                    if (typeItems.get(position).ascription.equals("种类")) {

                        if (typeItems.get(position).data.equals("不限")) {
                            typeName = "";
                        }
                        // The popup is dismissed before the header text and data are updated,
                        // which also triggers the dismiss listener's header reset.
                        if (two_PopupWindow != null) {
                            two_PopupWindow.dismiss();
                        }
                        if (typeItems.get(position).data.equals("不限")) {
                            dateTv.setText("种类");
                        } else {
                            // Example: clicking "按年统计" (position 1) sets monthType to 1, so
                            // checkList keeps only cached entries whose getMonthType is 1.
                            monthType = position;
                            typeName = typeItems.get(position).data;
                            dateTv.setText(typeItems.get(position).data);
                            //数据请求
                            if (modelData.size() <= 0) {
                                eventPostData();
                            } else {
                                checkList();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Hides the reset and confirm buttons, so a selection takes effect on the item click alone.
     */
    public void PopupB(View view, GrideData[] arrayList) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);
        TextView mReset = view.findViewById(R.id.reset);
        TextView mConfirm = view.findViewById(R.id.confirm);
        mReset.setVisibility(View.GONE);
        mConfirm.setVisibility(View.GONE);
        // A 24-span grid: an option with spanCount 24 takes a full row, and one with spanCount 12
        // takes half, so two fit per row.
        GridLayoutManager layoutManager = new GridLayoutManager(proConText,24, GridLayoutManager.VERTICAL,false);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        initPopRecyclerViewB(mRecyclerView, "type");
        // The span for position i comes from the array passed in, so that array must have at least
        // as many entries as the adapter.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return arrayList[position].spanCount;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Shares its tap rules with setTouch but measures against the date_rl header instead of xx_rl.
     */
    public void setTouchB(final CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // i is relative to the popup's touched view, while ryi and rxi are screen
                // coordinates, so the two checks below compare in different frames.
                final int i = (int) event.getY();
                final int ryi = (int) event.getRawY();
                final int rxi = (int) event.getRawX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only ACTION_DOWN is handled. A tap below the bottom of submit_area, or
                        // above the bottom of the header, dismisses the popup.
                        View viewById = v.findViewById(R.id.submit_area);
                        final int top = viewById.getBottom();
                        View viewById2 = findViewById(R.id.date_rl);
                        final int bot = viewById2.getBottom();
                        // Example: if submit_area ends at 800 and the touch is at y 900 within the
                        // popup, the popup is dismissed.
                        if (i > top || ryi < bot) {
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                        // A tap on the date_rl header dismisses the popup and then calls
                        // initDownUpTextB with that header.
                        boolean touchPointInView = isTouchPointInView(findViewById(R.id.date_rl), rxi, ryi);
                        if (touchPointInView) {
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                            initDownUpTextB(findViewById(R.id.date_rl));
                        }
                        break;
                }
                // Returning false leaves the event to the popup's normal touch handling.
                return false;
            }
        });
        // Whichever popup closes, both headers go back to the unselected color and the down arrow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });
    }

    /**
     * Rebuilds the store options from dmList. The "不限" entry comes first and starts selected,
     * matching the empty storeId default.
     */
    private void setDmList() {
        dmItems.clear();
        // The "不限" entry carries an empty store id, so choosing it leads to no storeId parameter.
        GrideData grideData = new GrideData(1, "不限", "店面", "");
        grideData.color = true;
        dmItems.add(grideData);
        // A null or empty dmList leaves only the "不限" option.
        if (dmList != null && dmList.size() > 0) {
            for (int i = 0; i < dmList.size(); i++) {
                GrideData grideData1 = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                dmItems.add(grideData1);
            }
        }

    }

    /**
     * Replaces any earlier popups, so each successful store-list reply rebuilds both from the
     * current lists.
     */
    private void initPopupWindow() {
        one_PopupWindow = ShowPopupWindow(dmRl);
        two_PopupWindow = ShowPopupWindowB(dateRl);
    }

    /**
     * Builds the full-screen store popup; its content is filled only when the anchor view is
     * dm_rl.
     */
    public CommonPopupWindow ShowPopupWindow(final View v) {
        CommonPopupWindow mCommonPopupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1.0f)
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
        mCommonPopupWindow.setFocusable(true);
        mCommonPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mCommonPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTouch(mCommonPopupWindow);
        return mCommonPopupWindow;
    }

    /**
     * Same setup as PopupB, but for the store options, with msg "dm" so the store adapter redraws
     * its rows.
     */
    public void Popup(View view, GrideData[] arrayList) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);
        TextView mReset = view.findViewById(R.id.reset);
        TextView mConfirm = view.findViewById(R.id.confirm);
        mReset.setVisibility(View.GONE);
        mConfirm.setVisibility(View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(proConText,24, GridLayoutManager.VERTICAL,false);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        initPopRecyclerView(mRecyclerView, "dm");
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return arrayList[position].spanCount;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Uses dmItems directly; click handling changes each entry's color flag, which convert reads
     * to color the text.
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
                TextView mTextView = helper.getView(R.id.textview);
                if (item.color) {
                    mTextView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    mTextView.setTextColor(getResources().getColor(R.color.select_text_color));
                }

            }
        };
        mRecyclerView.setAdapter(popAdapterDm);
        popAdapterDm.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Example: clicking a store while "不限" is selected turns that store on and, in the
                // loop below, turns "不限" off. The store's id becomes storeId, and a request
                // follows.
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

                // Deselecting a store clears storeId but sends no request, so the displayed data
                // stays as it was until the next fetch.
                if (!dmItems.get(position).color) {
                    if (dmItems.get(position).ascription.equals("店面")) {
                        storeId = "";
                    }
                } else {
                    if (dmItems.get(position).ascription.equals("店面")) {
                        if (dmItems.get(position).data.equals("不限")) {
                            storeName = "";
                        }
                        // The popup is dismissed before the header text changes and before the
                        // request starts.
                        if (one_PopupWindow != null) {
                            one_PopupWindow.dismiss();
                        }
                        // Choosing "不限" puts the placeholder label back on the header and clears
                        // storeId, so the next request covers all stores.
                        if (dmItems.get(position).data.equals("不限")) {
                            dmTv.setText("店面");
                            storeId = "";
                        } else {
                            storeName = dmItems.get(position).data;
                            storeId = dmItems.get(position).getStoreId();
                            // Only the first two characters of the store name fit in the header,
                            // so longer names are cut to two characters.
                            dmTv.setText(dmItems.get(position).data.substring(0, Math.min(2, dmItems.get(position).data.length())));
                        }
                    }
                    //数据请求
                    eventPostData();
                }
            }
        });
    }


    /**
     * 股东收益分析数据请求
     */
    private void eventPostData() {
        // Builds fresh parameters on each call, so only the current queryType and storeId are
        // sent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("queryType", queryType);
        // An empty storeId means every store, and the key is left out entirely.
        if (!TextUtils.isEmpty(storeId)) {
            httpParams.put("storeId", storeId);
        }
        // On failure or a non-200 reply, modelData and the shown rows are left unchanged.
        HttpUtils.get(proConText, HttpUrl.getStockholder(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("股东收益分析 >" + result);
                // A null parse result means the body could not be read as this model.
                FlowAnalysisYearListModel model = GsonUtils.parseFromJson(result, FlowAnalysisYearListModel.class);
                if (model == null) {//数据解析失败
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Server-side errors surface as a toast with the reply's own message.
                if (!"200".equals(model.getCode())) {//请求服务端报错
                    ToasterUtils.show(model.getMessage());
                    return;
                }

                //请求结果正确
                modelData = model.getData();
                // The new reply replaces the cache and is filtered at once with the current
                // dataType and monthType.
                checkList();
            }
        });
    }


    /**
     * With an empty cache the list is cleared and redrawn empty.
     */
    private void checkList() {
        if (modelData.size() <= 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        } else {
            list.clear();
            // Only the first entry whose dataType and monthType both match is used; the break
            // stops the scan there.
            for (FlowAnalysisYearListModel.FlowAnalysisMonthVO monthVO : modelData) {
                if (monthVO.getDataType() == dataType) {
                    if (monthVO.getMonthType() == monthType) {
                        // Each x label at index i is paired with the y value at index i, so yaxis
                        // needs at least as many values as xaxis has labels.
                        List<Double> yaxis = monthVO.getYaxis();
                        // max starts at 0, so when every value is zero or negative the scale top
                        // stays 0.
                        double max = 0;
                        if (yaxis.size() > 0) {
                            for (double d : yaxis) {
                                if (d > max) {
                                    max = d;
                                }
                            }
                            List<String> xaxis = monthVO.getXaxis();
                            // The top of the scale is 1.2 times the largest value. Example: values
                            // 30, 50 and 20 give max 50 and maxD 60, so the largest row reaches 50
                            // out of 60.
                            double maxD = max * 1.2;
                            // Each row gets its label, 0 as the lower bound, the shared maxD as
                            // the upper bound, and its own value.
                            for (int i = 0; i < xaxis.size(); i++) {
                                double yaxi = yaxis.get(i);
                                list.add(new FlowAnalysisBean(xaxis.get(i), 0, maxD, yaxi));
                            }
                        }
                        // When no entry matches, nothing is added and the list ends up empty after
                        // the notify below.
                        break;
                    }
                }
            }

            // One full refresh after the list is rebuilt, since any number of rows may have
            // changed.
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Store-popup version of setTouchB; the upper tap limit is the bottom of xx_rl and the re-tap
     * target is dm_rl.
     */
    public void setTouch(final CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int i = (int) event.getY();
                final int ryi = (int) event.getRawY();
                final int rxi = (int) event.getRawX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        View viewById = v.findViewById(R.id.submit_area);
                        final int top = viewById.getBottom();
                        View viewById2 = findViewById(R.id.xx_rl);
                        final int bot = viewById2.getBottom();
                        // Dismisses on a tap below submit_area, or on one above the bottom of the
                        // filter bar.
                        if (i > top || ryi < bot) {
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                        // A tap on the store header dismisses the popup and then calls
                        // initDownUpText with that header.
                        boolean touchPointInView = isTouchPointInView(findViewById(R.id.dm_rl), rxi, ryi);
                        if (touchPointInView) {
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                            initDownUpText(findViewById(R.id.dm_rl));
                        }
                        break;
                }
                return false;
            }

        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });
    }

    /**
     * Resets both headers, since a single dismiss listener serves each popup.
     */
    private void initDownUpT() {
        dateTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        dateIv.setImageResource(R.mipmap.list_down);
        dmTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        dmIv.setImageResource(R.mipmap.list_down);
    }

    private void initDownUpText(View view) {
        // Does nothing until findStore has succeeded and the popup exists.
        if (one_PopupWindow == null) {
            return;
        }
        dmTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
        dmIv.setImageResource(R.mipmap.list_up);
        // Highlights the store header and shows the popup below the given view with no offset.
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, view, 0);
    }

    private void initDownUpTextB(View view) {
        dateTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
        dateIv.setImageResource(R.mipmap.list_up);
        // Highlights the period header and shows the period popup below the given view with no
        // offset.
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, view, 0);
    }

    //判断手指点击位置是否在指定View内
    public boolean isTouchPointInView(View view, int x, int y) {
        // A missing view counts as not touched.
        if (view == null)
            return false;

        int[] location = new int[2];
        // Screen coordinates match the raw touch coordinates passed in by the touch interceptors.
        view.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        // Edges count as inside. The box uses the measured width and height from the view's
        // on-screen top-left corner.
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide every id looked up in initView and the touch handlers.
        return R.layout.fragment_revenue_analysis;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {

    }
}
