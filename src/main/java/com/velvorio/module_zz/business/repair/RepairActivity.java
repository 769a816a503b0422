/*
 * Runs the repair-order list screen: a tab pager of order fragments under a filter bar with store,
 * repairman, month and a multi-group filter grid, plus a row of quick-filter chips. Every control
 * writes into one shared QueryRepairOrderDTO, and eventPostData posts that object on EventBus so
 * the visible fragment can reload. Start-up runs as a chain: initView, initData, the user-list
 * request, the store request and then initPopupWindow. The three drop-downs exist only once that
 * chain reaches a store response with code "200". Search results come back as a
 * RepairSearchEndEvent and are merged into the same DTO.
 */
package com.velvorio.module_zz.business.repair;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.activity.RepairSearchActivity;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.ListLandRoomRvAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.event.RepairSearchEndEvent;
import com.velvorio.module_zz.model.FindStoreModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.QueryRepairOrderDTO;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.module_zz.model.User;
import com.velvorio.module_zz.model.WorkUserModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.WxExplainActivity;
import com.velvorio.view.CommonPopupWindow;
import com.velvorio.view.QuSlideTabLayout;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 返回
     */
    private ImageView ivBack;

    /**
     * TabLayout
     */
    private QuSlideTabLayout slideTablayout;

    /**
     * 添加
     */
    private ImageView ivAdd;

    /**
     * 说明
     */
    private ImageView ivRightHelp;

    /**
     * 搜索
     */
    private ImageView ivSearch;

    /**
     * 筛选条件
     */
    private LinearLayout xxRl;

    /**
     * 月份
     */
    private LinearLayout yfRl;

    /**
     * 月份
     */
    private TextView yfTv;

    /**
     * 向上向下箭头 月份
     */
    private ImageView yfIv;

    /**
     * 店面
     */
    private LinearLayout dmRl;

    /**
     * 店面
     */
    private TextView dmTv;

    /**
     * 向上向下箭头 店面
     */
    private ImageView dmIv;

    /**
     * 维修人
     */
    private LinearLayout wxrRl;

    /**
     * 维修人
     */
    private TextView wxrTv;

    /**
     * 向上向下箭头 维修人
     */
    private ImageView wxrIv;

    /**
     * 筛选
     */
    private LinearLayout cxRl;

    /**
     * 筛选
     */
    private TextView cxTv;

    /**
     * 向上向下箭头 筛选
     */
    private ImageView cxIv;

    /**
     * 快捷筛选
     */
    private RecyclerView allRv;

    /**
     * 列表分页
     */
    private ViewPager vpList;

    /**
     * 适配器
     */
    private ListLandRoomRvAdapter landRoomRvAdapter;

    /**
     * Replaced in setTab according to permission; its length must match mFragments, because
     * setViewPager pairs titles with pages and onTabSelect styles mTitles.length tab views.
     */
    private String[] mTitles = {"维修", "我的"};

    /**
     * Page order matches ViewPager positions; eventPostData indexes this list with
     * vpList.getCurrentItem() to decide the isMy flag.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /// 弹出框
    private CommonPopupWindow one_PopupWindow;
    /**
     * one_PopupWindow serves the store header, two_PopupWindow the repairman header and
     * three_PopupWindow the filter grid; all three stay null until initPopupWindow runs after the
     * store request, so the dismiss calls below check for null first.
     */
    private CommonPopupWindow two_PopupWindow;
    private CommonPopupWindow three_PopupWindow;

    // 时间选择控件
    private TimePickerView startTimePicker;

    /**
     * 首次点击筛选设置
     */
    private Boolean isShowFirstCx = true;

    /**
     * 维修人数据 / 店面数据
     */
    private List<GrideData> wxrItems = new ArrayList<>();
    /**
     * The adapter built in initPopRecyclerView holds this same list object, so clearing and
     * refilling it here or in setDmListChange changes what the store popup shows once notified.
     */
    private List<GrideData> dmItems = new ArrayList<>();

    /**
     * 筛选数据
     */
    private GrideData[] cxItems = new GrideData[]{
            new GrideData(1, "领取任务", 1, "领取任务"),
            new GrideData(4, "不限", 1, "领取任务"),
            new GrideData(4, "未领取", 1, "领取任务"),
            new GrideData(4, "已领取", 1, "领取任务"),
            new GrideData(1, "交差", 1, "交差"),
            new GrideData(4, "不限", 1, "交差"),
            new GrideData(4, "未交差", 1, "交差"),
            new GrideData(4, "已交差", 1, "交差"),
            new GrideData(4, "已暂停", 1, "交差"),
            new GrideData(4, "已转交", 1, "交差"),
            new GrideData(1, "回访", 1, "回访"),
            new GrideData(4, "不限", 1, "回访"),
            new GrideData(4, "未维修好", 1, "回访"),
            new GrideData(4, "已修好", 1, "回访"),
            new GrideData(4, "未接电话", 1, "回访"),
            new GrideData(1, "产品类型", 1, "产品类型"),
            new GrideData(4, "不限", 1, "产品类型"),
            new GrideData(4, "新居间", 1, "产品类型"),
    };

    /**
     * A single instance, edited in place by chips, popups, the month picker and onSearch; each
     * change keeps every other field, so filters combine until they are cleared.
     */
    private QueryRepairOrderDTO repairOrderDTO = new QueryRepairOrderDTO();

    /**
     * Kept so the filter grid's reset button can refresh it; popAdapterWxr and popAdapterDm are
     * likewise read by the search watchers, which are attached only after these adapters are
     * created in Popup.
     */
    private RBaseAdapter popAdapterCx;
    private RBaseAdapter popAdapterWxr;
    private RBaseAdapter popAdapterDm;

    /**
     * 维修人
     */
    private String repairmanName = "";

    /**
     * 店面名字
     */
    private String storeName = "";

    /**
     * 维修人列表数据
     */
    private List<User> userList = new ArrayList<>();

    /**
     * 店铺列表
     */
    private List<FindStoreModel.DataDTO> dmList = new ArrayList<>();

    private String picUrl = "";

    /**
     * Binds views, registers for EventBus and then calls initData. Registration happens before any
     * network request, so a search result can arrive at onSearch at any later point; the
     * isRegistered guard prevents a second registration if this runs again.
     */
    @Override
    protected void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        slideTablayout = (QuSlideTabLayout) findViewById(R.id.slide_tablayout);
        ivAdd = (ImageView) findViewById(R.id.iv_add);
        ivRightHelp = (ImageView) findViewById(R.id.iv_right_help);
        xxRl = (LinearLayout) findViewById(R.id.xx_rl);
        yfRl = (LinearLayout) findViewById(R.id.yf_rl);
        yfTv = (TextView) findViewById(R.id.yf_tv);
        yfIv = (ImageView) findViewById(R.id.yf_iv);
        dmRl = (LinearLayout) findViewById(R.id.dm_rl);
        dmTv = (TextView) findViewById(R.id.dm_tv);
        dmIv = (ImageView) findViewById(R.id.dm_iv);
        wxrRl = (LinearLayout) findViewById(R.id.wxr_rl);
        wxrTv = (TextView) findViewById(R.id.wxr_tv);
        wxrIv = (ImageView) findViewById(R.id.wxr_iv);
        cxRl = (LinearLayout) findViewById(R.id.cx_rl);
        cxTv = (TextView) findViewById(R.id.cx_tv);
        cxIv = (ImageView) findViewById(R.id.cx_iv);
        allRv = (RecyclerView) findViewById(R.id.all_rv);
        vpList = findViewById(R.id.vp_list);
        // The search icon is wired here by id, and its click reaches the R.id.iv_search case in
        // onClick.
        findViewById(R.id.iv_search).setOnClickListener(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initData();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_repair;
    }

    private void initData() {
        // Indicator and underline heights are zero, so the selected tab is shown only through the
        // text size, colour and bold set in onTabSelect.
        slideTablayout.setTabPadding(getResources().getDimension(R.dimen.dp_3_0));
        slideTablayout.setIndicatorHeight(0);
        slideTablayout.setUnderlineHeight(0);
        //布局管理器
        allRv.setLayoutManager(new GridLayoutManager(this, 5));
        //添加ItemDecoration
        allRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Gives each chip in the five-column grid 8dp on both sides, so neighbouring chips end
            // up 16dp apart.
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //获取当前一级菜单位置
                parent.getChildLayoutPosition(view);
                //构造左右侧间距
                outRect.left = CommonUtils.dip2px(RepairActivity.this, 8);
                outRect.right = CommonUtils.dip2px(RepairActivity.this, 8);
            }
        });
        //创建适配器
        landRoomRvAdapter = new ListLandRoomRvAdapter(new ArrayList<>(), this, R.layout.adapter_finance_list_rv_item);
        //为rv设置适配器
        allRv.setAdapter(landRoomRvAdapter);
        // initAdapter must run after setAdapter above, since it fills and wires landRoomRvAdapter.
        initAdapter();

        // Registers this activity as the click handler for the header views, so their clicks are
        // routed through the id switch in onClick.
        setOnclickListeners(this, ivBack, ivAdd, ivSearch, dmRl, wxrRl, yfRl, cxRl, ivRightHelp);
        // The picker has to exist before the month header can be tapped, because setPopDismiss
        // calls startTimePicker.show(). Its dismiss listener resets the header arrows and colours
        // in the same way as the popup dismiss listener in setTouch.
        startTimePicker = initCustomTimePicker(startSetListener);//选择控制器
        startTimePicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // 把下拉的样式换成原来的样式
                initDownUpT();
            }
        });

        // Tabs are built before the user-list request, so the pager and mFragments are in place
        // before any network callback can lead to eventPostData.
        setTab();

        getUserList();
    }


    /**
     * 设置Tab
     */
    private void setTab() {
        // 判断权限
        if (checkPermission("|maintain_order_show|")) {
            // With the pipe-delimited permission key the pages are [RepairFragment,
            // RepairMyFragment]; without it there is only [RepairMyFragment], and the titles are
            // replaced so both arrays stay the same length.
            mFragments.add(new RepairFragment());
            mTitles = new String[]{"维修", "我的"};
        } else {
            mTitles = new String[]{"我的"};
        }

        // Added in both branches as the last page, so eventPostData sends isMy "1" whenever this
        // page is the current item.
        mFragments.add(new RepairMyFragment());

        OnTabSelectListener selectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected tab gets the 18dp size, bold text and #000000, and the others get
                // 16dp and #E6000000 (black at about 90% alpha). getDimension returns pixels,
                // which is why COMPLEX_UNIT_PX is used.
                for (int i = 0; i < mTitles.length; i++) {
                    TextView tabView = slideTablayout.getTitleView(i);
                    tabView.setGravity(Gravity.BOTTOM);
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(i == position ? R.dimen.dp_18_0 : R.dimen.dp_16_0));//单位是px，这样把设置的sp转成对应px
                    tabView.setTextColor(Color.parseColor(i == position ? "#000000" : "#E6000000"));
                    tabView.getPaint().setFakeBoldText(i == position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
        slideTablayout.setOnTabSelectListener(selectListener);
        slideTablayout.setViewPager(vpList, mTitles, this, mFragments);
        // Calling the listener directly styles tab 0 without relying on setCurrentTab to fire
        // onTabSelect.
        slideTablayout.setCurrentTab(0);
        selectListener.onTabSelect(0);
    }

    /**
     * The chip click acts as single selection that can be turned off: the tapped chip flips and
     * every other chip is turned off. setClearEvent then clears all three quick fields before the
     * tapped chip sets its own. For example, tapping "线上" gives source "1" with fast and
     * deliverStatus empty; tapping it again leaves all three empty.
     */
    private void initAdapter() {
        //加载数据
        landRoomRvAdapter.setData(setTabEntities(0));

        landRoomRvAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<TabEntity>() {
                                                     @Override
                                                     public void onIemClick(int position, TabEntity item) {
                                                         // Walks every chip. The tapped index flips its show
                                                         // flag, and all others are set to false, so at most
                                                         // one chip is shown as selected.
                                                         for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                                                             if (position == i) {
                                                                 landRoomRvAdapter.getData().get(i).setShow(!landRoomRvAdapter.getData().get(i).getShow());
                                                             } else {
                                                                 landRoomRvAdapter.getData().get(i).setShow(false);
                                                             }
                                                         }

                                                         landRoomRvAdapter.notifyDataSetChanged();
                                                         // Clearing before the title check makes a new chip
                                                         // replace the previous chip's value; it also
                                                         // overwrites a deliverStatus chosen in the filter
                                                         // popup.
                                                         setClearEvent();

                                                         // Title to field mapping: 线上 sets source "1", 线下
                                                         // sets source "2", 今天 sets fast "1", 本月 sets fast
                                                         // "2" and 未交差 sets deliverStatus "0". Each sets ""
                                                         // when its chip was just turned off.
                                                         if (item.getTitle().equals("线上")) {
                                                             if (landRoomRvAdapter.getData().get(position).getShow()) {
                                                                 repairOrderDTO.setSource("1");
                                                             } else {
                                                                 repairOrderDTO.setSource("");
                                                             }
                                                         } else if (item.getTitle().equals("线下")) {
                                                             if (landRoomRvAdapter.getData().get(position).getShow()) {
                                                                 repairOrderDTO.setSource("2");
                                                             } else {
                                                                 repairOrderDTO.setSource("");
                                                             }
                                                         } else if (item.getTitle().equals("今天")) {
                                                             if (landRoomRvAdapter.getData().get(position).getShow()) {
                                                                 repairOrderDTO.setFast("1");
                                                             } else {
                                                                 repairOrderDTO.setFast("");
                                                             }
                                                         } else if (item.getTitle().equals("本月")) {
                                                             if (landRoomRvAdapter.getData().get(position).getShow()) {
                                                                 repairOrderDTO.setFast("2");
                                                             } else {
                                                                 repairOrderDTO.setFast("");
                                                             }
                                                         } else if (item.getTitle().equals("未交差")) {
                                                             if (landRoomRvAdapter.getData().get(position).getShow()) {
                                                                 repairOrderDTO.setDeliverStatus("0");
                                                             } else {
                                                                 repairOrderDTO.setDeliverStatus("");
                                                             }
                                                         }

                                                         // Posts on every tap, including a deselect, so the
                                                         // list reloads without the removed quick filter.
                                                         eventPostData();
                                                     }
                                                 }
        );
    }

    /**
     * Resets only the three fields the quick chips control; store, repairman, month and popup
     * fields other than deliverStatus are kept.
     */
    private void setClearEvent() {
        repairOrderDTO.setFast("");
        repairOrderDTO.setSource("");
        repairOrderDTO.setDeliverStatus("");
    }

    /**
     * Builds a new list of five unselected chips on each call. The order here fixes the grid
     * positions that the click handler compares against.
     */
    private List<TabEntity> setTabEntities(int position) {
        Logger.d("============= 你的位置 - " + slideTablayout.getCurrentTab());
        List<TabEntity> list = new ArrayList<>();
        list.clear();
        list.add(new TabEntity("线上", false));
        list.add(new TabEntity("线下", false));
        list.add(new TabEntity("今天", false));
        list.add(new TabEntity("本月", false));
        list.add(new TabEntity("未交差", false));

        return list;
    }

    /**
     * Header taps pass a code to initDownUpText: "1" for store, "2" for repairman, "3" for the
     * filter grid and "4" for the month.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.dm_rl:
                initDownUpText("1", v);
                break;
            case R.id.wxr_rl:
                initDownUpText("2", v);
                break;
            case R.id.cx_rl:
                initDownUpText("3", v);
                break;
            case R.id.yf_rl:
                initDownUpText("4", v);
                break;
            case R.id.iv_right_help:
                startActivity(new Intent(RepairActivity.this, WxExplainActivity.class));
                break;
            case R.id.iv_add:
                // Opening the add screen requires the "|maintain_add|" permission; otherwise only
                // a toast appears.
                if (checkPermission("|maintain_add|")) {
                    startActivity(new Intent(RepairActivity.this, RepairAddActivity.class));
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.iv_search:
                // The search screen does not return an activity result. Its outcome arrives as a
                // RepairSearchEndEvent that onSearch handles.
                Intent intent = new Intent(this, RepairSearchActivity.class);
                intent.putExtra("msg", "房间");

                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户列表
     */
    private void getUserList() {
        // First link of the start-up chain. A network failure, or a response that does not parse,
        // ends the chain here, so findStore and initPopupWindow are not reached and the popups
        // stay null.
        HttpParams params = HttpUtils.getHttpParams();

        HttpUtils.get(this, HttpUrl.getUsers(), params, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d(response);

                // A null model means the body could not be parsed into WorkUserModel.
                WorkUserModel dataModel = GsonUtils.parseFromJson(response, WorkUserModel.class);
                if (dataModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // An empty or missing list still moves on to the store request; wxrItems keeps
                // whatever it held, which is empty on first load.
                if (dataModel.getData() == null || dataModel.getData().size() == 0) {
                    ToasterUtils.show("暂无可选人员");
                    findStore();
                    return;
                }

                // The code is compared as the string "200"; this check comes after the empty-data
                // branch above.
                if ("200".equals(dataModel.getCode())) {
                    // 赋值
                    userList.clear();
                    userList.addAll(dataModel.getData());
                    setWxrList();
                }

                // The store request is also made when the user list is empty. When the code is not
                // 200 it still runs, but userList and wxrItems are left as they were.
                findStore();
            }

            @Override
            public void Before() {
                // Before and Finished wrap each request, so during start-up the progress dialog is
                // shown for the user request and again for the store request.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

        });
    }

    /**
     * 设置维修人列表
     */
    private void setWxrList() {
        // Rebuilds the repairman list with "不限" first, marked selected and with an empty id,
        // followed by one entry per user in userList order. Click handlers later send an entry's
        // storeId field as the repairman id.
        wxrItems.clear();
        GrideData grideData = new GrideData(1, "不限", "维修人", "");
        grideData.color = true;
        wxrItems.add(grideData);

        if (userList != null && userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                GrideData data = new GrideData(1, userList.get(i).getName(), "维修人", userList.get(i).getId());
                wxrItems.add(data);
            }
        }
    }


    /**
     * 获取当前用户可看的店面列表
     */
    public void findStore() {
        // Second link of the chain. initPopupWindow is reached only when the body parses and the
        // code is "200"; otherwise a toast appears and the popups are not built.
        HttpParams params = HttpUtils.getHttpParams();

        HttpUtils.get(this, HttpUrlW.findStore(), params, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("获取用户可看店面数据 = " + response);

                FindStoreModel storeModel = GsonUtils.parseFromJson(response, FindStoreModel.class);
                if (storeModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(storeModel.getCode())) {
                    ToasterUtils.show(storeModel.getMessage());
                    return;
                }

                if ("200".equals(storeModel.getCode())) {
                    dmList.clear();
                    // The store list is replaced entirely by the response data before setDmList
                    // rebuilds the popup entries from it.
                    dmList.addAll(storeModel.getData());
                    setDmList();
                }

                // 维修人设置完成后就该初始化下拉框了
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
     * 设置店面列表
     */
    private void setDmList() {
        // Same layout as setWxrList: "不限" first, selected and with an empty id, then one entry per
        // store carrying its storeId.
        dmItems.clear();
        GrideData grideData = new GrideData(1, "不限", "店面", "");
        grideData.color = true;
        dmItems.add(grideData);

        if (dmList != null && dmList.size() > 0) {
            for (int i = 0; i < dmList.size(); i++) {
                GrideData data = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                dmItems.add(data);
            }
        }
    }

    /**
     * 初始化上面的三个下拉控件
     */
    private void initPopupWindow() {
        // Each popup remembers its anchor view, and getChildView reads that anchor's id to decide
        // which content to bind.
        one_PopupWindow = ShowpopupWindow(dmRl);
        two_PopupWindow = ShowpopupWindow(wxrRl);
        three_PopupWindow = ShowpopupWindow(cxRl);
    }


    /**
     * All three popups share the popup_door_new layout and differ only in the Popup call chosen by
     * the anchor id. Focusable with INPUT_METHOD_NEEDED lets the search field in the store and
     * repairman popups receive the keyboard, and ADJUST_RESIZE shrinks the layout to make room for
     * it.
     */
    public CommonPopupWindow ShowpopupWindow(View v) {
        CommonPopupWindow window = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1.0f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        switch (v.getId()) {
                            case R.id.dm_rl:
                                // The array copy is used by Popup for span sizes only; the store
                                // adapter itself is bound to the live dmItems list.
                                Popup(view, dmItems.toArray(new GrideData[dmItems.size()]), "dm");
                                break;
                            case R.id.wxr_rl:
                                Popup(view, wxrItems.toArray(new GrideData[wxrItems.size()]), "wxr");
                                break;
                            case R.id.cx_rl:
                                // Runs once, the first time the filter grid content is bound:
                                // every "不限" in every group is marked selected, and the flag stops
                                // later bindings from re-marking them over the user's choices.
                                if (isShowFirstCx) {
                                    // 筛选做一下选中的初始化 - 选中不限
                                    for (int i = 0; i < cxItems.length; i++) {
                                        if ("不限".equals(cxItems[i].data)) {
                                            cxItems[i].color = true;
                                        }
                                    }
                                    isShowFirstCx = false;
                                }
                                Popup(view, cxItems, "cx");
                                break;
                        }
                    }
                })
                //设置外部是否可点击
                .setOutsideTouchable(true)
                .create();
        window.setFocusable(true);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Installs outside-touch handling and the dismiss listener that restores the header
        // styles.
        setTouch(window);

        return window;
    }

    /**
     * 点击除了pop外的区域外掉pop
     *
     * @param popupWindow popupWindow
     */
    public void setTouch(CommonPopupWindow popupWindow) {
        // On ACTION_DOWN the popup closes when the touch is below the popup's submit_area, using y
        // in popup coordinates, or above the activity's filter bar on screen, using rawY. For
        // example, with the bar's bottom at 400px on screen, a touch at rawY 300 closes the popup.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int y = (int) event.getY();
                final int rawY = (int) event.getRawY();
                final int rawX = (int) event.getRawX();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int pos = view.findViewById(R.id.submit_area).getBottom();
                    int po1 = findViewById(R.id.xx_rl).getBottom();
                    if (y > pos || rawY < po1) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }

                    // 点击的是店面区域
                    if (isTouchPointInView(findViewById(R.id.dm_rl), rawX, rawY)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("1", findViewById(R.id.dm_rl));
                    } else if (isTouchPointInView(findViewById(R.id.wxr_rl), rawX, rawY)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }

                        initDownUpText("2", findViewById(R.id.wxr_rl));
                    } else if (isTouchPointInView(findViewById(R.id.cx_rl), rawX, rawY)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("3", findViewById(R.id.cx_rl));
                    } else if (isTouchPointInView(findViewById(R.id.yf_rl), rawX, rawY)) {

                        initDownUpText("4", findViewById(R.id.yf_rl));
                    }

                    // Returning false leaves the touch to the popup's normal handling, so taps
                    // inside the content still reach the list items.
                    return false;
                } else {
                    return false;
                }
            }
        });

        // 弹窗消失时把下拉的图片变为原样
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });
    }

    /**
     * Binds one popup's content. msg selects the adapter, the search box and the buttons, and the
     * grid has 24 spans that each item's spanCount divides. For example, an item with spanCount 24
     * fills a row and one with 8 takes a third of it.
     */
    public void Popup(View view, GrideData[] arrayList, String msg) {
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.search_rl);
        EditText etSearch = (EditText) view.findViewById(R.id.search_wy_edit);

        // 赋值给控件
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        TextView reset = (TextView) view.findViewById(R.id.reset);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 24, GridLayoutManager.VERTICAL, false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (msg.equals("dm")) {
            initPopRecyclerView(mRecyclerView, "dm");
        } else if (msg.equals("wxr")) {
            initPopRecyclerViewWxr(mRecyclerView, "wxr");
        } else if (msg.equals("cx")) {
            initPopRecyclerViewSx(arrayList, mRecyclerView, "cx");
        }

        // Span sizes come from the array passed in, indexed by adapter position.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return arrayList[position].spanCount;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // Only the store and repairman popups show the search box; the filter grid has none.
        if (msg.equals("wxr") || msg.equals("dm")) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }

        // Reset and confirm exist only for the filter grid. The store and repairman popups apply a
        // choice as soon as an item is tapped.
        if (!msg.equals("cx")) {
            reset.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
        }

        // Marks each group's "不限" as selected and everything else as not selected, matching the
        // start state set in ShowpopupWindow.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 还原不限
                for (int i = 0; i < cxItems.length; i++) {
                    if ("不限".equals(cxItems[i].data)) {
                        cxItems[i].color = true;
                    } else {
                        cxItems[i].color = false;
                    }
                }
                // Reset clears the receiver, deliver, visit and businessType fields. It posts
                // nothing until 确定 is pressed.
                repairOrderDTO.setIsReceiver("");
                // businessType is cleared to null rather than "", in the same way the "产品类型"
                // branches of the item handler set it.
                repairOrderDTO.setBusinessType(null);
                repairOrderDTO.setDeliverStatus("");
                repairOrderDTO.setVisitStatus("");

                if (popAdapterCx != null) {
                    popAdapterCx.notifyDataSetChanged();
                }
            }
        });

        // Filter grid taps only edit the DTO. This confirm is what posts them and then closes the
        // filter popup.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                eventPostData();
                if (three_PopupWindow != null) {
                    three_PopupWindow.dismiss();
                }
            }
        });

        // 输入框的编辑
        if (msg.equals("wxr")) {
            // The text is restored before this call adds its watcher, so restoring it does not
            // trigger a filter from this call's listener.
            if (!TextUtils.isEmpty(repairmanName)) {
                etSearch.setText(repairmanName);
            }

            // 店面的文字监听
            if (textWatcherDm != null) {
                // Each search field should carry only its own watcher, so the other kind is
                // removed before this kind is added.
                etSearch.removeTextChangedListener(textWatcherDm);
            }
            etSearch.addTextChangedListener(textWatcher);
        } else if (msg.equals("dm")) {
            if (!TextUtils.isEmpty(storeName)) {
                etSearch.setText(storeName);
            }

            // 输入框的监听
            if (textWatcher != null) {
                etSearch.removeTextChangedListener(textWatcher);
            }
            etSearch.addTextChangedListener(textWatcherDm);
        }
    }

    /**
     * 维修人搜索过滤事件
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Non-empty text passes msg "", which setWxrListChange treats as filter mode; empty text
        // passes "输入关键字", which lists every user. For example, typing a single character keeps
        // only names that contain it.
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                setWxrListChange(s.toString(), "");
            } else {
                setWxrListChange(s.toString(), "输入关键字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 店面搜索过滤事件
     */
    private TextWatcher textWatcherDm = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Same convention for stores: msg "" filters by the typed text, and a non-empty msg
        // restores the full store list.
        @SuppressLint("NotifyDataSetChanged")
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

    // 时间选择器监听
    PickTimeSetListener startSetListener = new PickTimeSetListener() {

        // The header shows only the two-digit month, while the DTO gets year and month. For
        // example, a date in March shows "03" in the header and sets month to the year followed by
        // "-03", after which the DTO is posted.
        @Override
        public void onTimeSelect(Date date, View v) {
            Logger.d("============ 选择的时间 " + getTime(date));

            yfTv.setText(getTimeMm(date));
            repairOrderDTO.setMonth(getTime(date));

            eventPostData();
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }

        // The complete button calls returnData, which delivers the wheel date through
        // onTimeSelect, and then dismisses. Cancel dismisses without changing the month. Both
        // paths trigger the picker's dismiss listener, which resets the header styles.
        @Override
        public void customLayout(View v) {
            TextView view = v.findViewById(R.id.tv_complete);
            TextView clearView = v.findViewById(R.id.tv_clear);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startTimePicker.dismiss();
                }
            });
        }
    };

    // 取消pop对话框 - 弹出相应的时间对话框
    private void setPopDismiss() {
        // Closes any open drop-down first, so the month picker is never shown over one of the
        // popups.
        if (one_PopupWindow != null) {
            one_PopupWindow.dismiss();
        }
        if (two_PopupWindow != null) {
            two_PopupWindow.dismiss();
        }
        if (three_PopupWindow != null) {
            three_PopupWindow.dismiss();
        }
        startTimePicker.show();
    }

    /**
     * 设置店面列表显示
     *
     * @param mRecyclerView
     */
    private void initPopRecyclerView(RecyclerView mRecyclerView, String msg) {
        // Binds the store list. convert hides every optional part of the row, shows the text row
        // for viewType 1 items, and colours the text by the color flag, which serves as the
        // selected state.
        popAdapterDm = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, dmItems) {
            @Override
            public void convert(BaseViewHolder holder, GrideData t) {
                holder.setGone(R.id.ll_title, true);
                holder.setGone(R.id.textview_bg, true);
                holder.setGone(R.id.ll_text_view_ll, true);
                holder.setGone(R.id.view, true);
                holder.setGone(R.id.view1, true);
                holder.setGone(R.id.ll_image_view, true);

                // Store entries are built with viewType 1, so each one shows its name in the text
                // row.
                if (t.viewType == 1) {
                    holder.setGone(R.id.ll_text_view_ll, false);
                    holder.setText(R.id.textview, t.data);
                }
                TextView mCheckBox = holder.getView(R.id.textview);
                if (t.color) {
                    mCheckBox.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    mCheckBox.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };

        mRecyclerView.setAdapter(popAdapterDm);
        popAdapterDm.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 点击的时候选中背景变色
                dmItems.get(position).color = !dmItems.get(position).color;
                for (int i = 0; i < dmItems.size(); i++) {
                    if (dmItems.get(i).ascription.equals(dmItems.get(position).ascription)) {
                        if (i != position) {
                            dmItems.get(i).color = false;
                        }

                        if (msg.equals("dm")) {
                            // Callers pass "dm", so each row in the group is redrawn with its new
                            // colour.
                            popAdapterDm.notifyItemChanged(i);
                        }
                    }
                }

                // 取消选择
                if (!dmItems.get(position).color) {
                    // Deselecting only clears storeId. The header text and storeName stay, and
                    // nothing is posted, because eventPostData runs only in the selected branch.
                    if (dmItems.get(position).ascription.equals("店面")) {
                        repairOrderDTO.setStoreId("");
                    }
                }
                // 点击选中
                else {
                    // 设置选中的店面
                    if (dmItems.get(position).ascription.equals("店面")) {
                        // "不限" clears both the id and the remembered search text, so the next
                        // opening shows an empty search box.
                        if (dmItems.get(position).data.equals("不限")) {
                            repairOrderDTO.setStoreId("");
                            storeName = "";
                        } else {
                            repairOrderDTO.setStoreId(dmItems.get(position).storeId);
                        }

                        // 销毁当前的窗体
                        if (repairOrderDTO != null && one_PopupWindow != null) {
                            // The popup closes as soon as a store is chosen; there is no confirm
                            // step here.
                            one_PopupWindow.dismiss();
                        }

                        // 更新标题文字
                        if (dmItems.get(position).data.equals("不限")) {
                            dmTv.setText("店面");
                        } else {
                            storeName = dmItems.get(position).data;

                            // The header shows at most the first two characters of the name. For
                            // example, "ABCD" shows "AB", and a one-character name is shown whole
                            // because of Math.min.
                            dmTv.setText(dmItems.get(position).data.substring(0, Math.min(2, dmItems.get(position).data.length())));
                        }
                    }
                    // Posts after a store is chosen, including "不限", so the list reloads without a
                    // store filter.
                    eventPostData();
                }
            }
        });
    }

    /**
     * 设置维修人列表显示
     *
     * @param mRecyclerView
     */
    private void initPopRecyclerViewWxr(RecyclerView mRecyclerView, String msg) {
        // Mirrors initPopRecyclerView for the repairman list, bound to the live wxrItems list that
        // setWxrListChange rebuilds.
        popAdapterWxr = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, wxrItems) {
            @Override
            public void convert(BaseViewHolder holder, GrideData t) {
                holder.setGone(R.id.ll_title, true);
                holder.setGone(R.id.textview_bg, true);
                holder.setGone(R.id.ll_text_view_ll, true);
                holder.setGone(R.id.view, true);
                holder.setGone(R.id.view1, true);
                holder.setGone(R.id.ll_image_view, true);

                if (t.viewType == 1) {
                    holder.setGone(R.id.ll_text_view_ll, false);
                    holder.setText(R.id.textview, t.data);
                }
                TextView mCheckBox = holder.getView(R.id.textview);
                if (t.color) {
                    mCheckBox.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    mCheckBox.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };

        mRecyclerView.setAdapter(popAdapterWxr);
        popAdapterWxr.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 点击的时候选中背景变色
                wxrItems.get(position).color = !wxrItems.get(position).color;
                // Single selection within the "维修人" group: the tapped row flips and every other
                // row is turned off and redrawn.
                for (int i = 0; i < wxrItems.size(); i++) {
                    if (wxrItems.get(i).ascription.equals(wxrItems.get(position).ascription)) {
                        if (i != position) {
                            wxrItems.get(i).color = false;
                        }

                        if (msg.equals("wxr")) {
                            popAdapterWxr.notifyItemChanged(i);
                        }
                    }
                }

                // 取消选择
                if (!wxrItems.get(position).color) {
                    // Deselecting clears only repairmanId; the header and repairmanName are kept
                    // and nothing is posted.
                    if (wxrItems.get(position).ascription.equals("维修人")) {
                        repairOrderDTO.setRepairmanId("");
                    }
                }
                // 点击选中
                else {
                    // 设置选中的维修人
                    if (wxrItems.get(position).ascription.equals("维修人")) {
                        if (wxrItems.get(position).data.equals("不限")) {
                            repairOrderDTO.setRepairmanId("");
                            repairmanName = "";
                        } else {
                            // The repairman id sent is the entry's storeId field, which setWxrList
                            // and setWxrListChange fill from the user's id.
                            repairOrderDTO.setRepairmanId(wxrItems.get(position).storeId);
                        }

                        // 销毁当前的窗体
                        if (repairOrderDTO != null && two_PopupWindow != null) {
                            two_PopupWindow.dismiss();
                        }

                        // 更新标题文字
                        if (wxrItems.get(position).data.equals("不限")) {
                            wxrTv.setText("维修人");
                        } else {
                            repairmanName = wxrItems.get(position).data;

                            // The header shows up to two characters of the chosen name, while the
                            // full name is kept in repairmanName for the search box.
                            wxrTv.setText(wxrItems.get(position).data.substring(0, Math.min(2, wxrItems.get(position).data.length())));
                        }
                    }
                    eventPostData();
                }
            }
        });
    }

    // 设置筛选
    private void initPopRecyclerViewSx(GrideData[] arrayList, RecyclerView mRecyclerView, String msg) {
        // Arrays.asList returns a list backed by the array itself, so color flags changed on
        // arrayList elements are exactly what this adapter draws.
        RBaseAdapter<GrideData> finance = new RBaseAdapter<GrideData>(R.layout.item_popup_finance_more, Arrays.asList(arrayList)) {
            @Override
            public void convert(BaseViewHolder holder, GrideData t) {
                holder.setGone(R.id.ll_title, true);
                holder.setGone(R.id.textview_bg, true);
                holder.setGone(R.id.ll_text_view_ll, true);
                holder.setGone(R.id.ll_image_view, true);
                holder.setGone(R.id.ll_date, true);
                holder.setGone(R.id.sr_ll, true);
                holder.setGone(R.id.view, true);
                holder.setGone(R.id.view1, true);
                // viewType 1 rows are group titles and viewType 4 rows are selectable chips; other
                // types keep everything hidden.
                switch (t.viewType) {
                    case 1:
                        holder.setGone(R.id.ll_title, false);
                        holder.setText(R.id.title, t.data);
                        break;
                    case 4:
                        holder.setGone(R.id.textview_bg, false);
                        holder.setText(R.id.textview_bg, t.data);
                        break;
                }

                // The final row shows the "view" divider instead of "view1". With the 18 cxItems,
                // that is the row at adapter position 17.
                if (arrayList.length == (holder.getAdapterPosition() + 1) && msg.equals("cx")) {
                    holder.setGone(R.id.view1, true);
                    holder.setGone(R.id.view, false);
                }

                // A selected chip gets a 1px stroke in #FF2A6EEB and matching text; an unselected
                // chip keeps the same light background with no stroke and dark text.
                RoundTextView mTextView = holder.getView(R.id.textview_bg);
                if (t.color) {
                    mTextView.getDelegate().setStrokeWidth(1);
                    mTextView.getDelegate().setStrokeColor(Color.parseColor("#FF2A6EEB"));
                    mTextView.getDelegate().setBackgroundColor(Color.parseColor("#0F2A6EEB"));
                    mTextView.setTextColor(Color.parseColor("#FF2A6EEB"));
                } else {
                    mTextView.getDelegate().setBackgroundColor(Color.parseColor("#0F2A6EEB"));
                    mTextView.setTextColor(Color.parseColor("#FF323233"));
                    mTextView.getDelegate().setStrokeWidth(0);
                }

                TextView mCheckBox = holder.getView(R.id.textview);
                if (t.color) {
                    mCheckBox.setTextColor(getResources().getColor(R.color.sx_text_color));
                } else {
                    mCheckBox.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };

        mRecyclerView.setAdapter(finance);
        // Only the "cx" instance is kept, which is the adapter the reset button refreshes.
        if (msg.equals("cx")) {
            popAdapterCx = finance;
        }

        // item点击事件
        finance.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Selection is single within each ascription group and independent across groups.
                // For example, tapping "已领取" turns off "不限" and "未领取" in "领取任务" but leaves the
                // "交差" choice untouched.
                arrayList[position].color = !arrayList[position].color;
                for (int i = 0; i < arrayList.length; i++) {
                    if (arrayList[i].ascription.equals(arrayList[position].ascription)) {
                        if (i != position) {
                            arrayList[i].color = false;
                        }

                        if (msg.equals("cx")) {
                            // Redraws every row of the tapped group, because any of them may have
                            // changed colour.
                            popAdapterCx.notifyItemChanged(i);
                        }
                    }
                }

                //取消选择
                if (!arrayList[position].color) {
                    // Deselecting resets the field of the item's group.
                    switch (arrayList[position].ascription) {
                        case "领取任务":
                            repairOrderDTO.setIsReceiver("");
                            break;
                        case "交差":
                            repairOrderDTO.setDeliverStatus("");
                            break;
                        case "回访":
                            repairOrderDTO.setVisitStatus("");
                            break;
                        case "产品类型":
                            repairOrderDTO.setBusinessType(null);
                            break;
                    }
                }
                // 点击选中
                else {
                    // Chip to code mapping: 未领取 "0" and 已领取 "1" for receiver; 未交差 "0", 已交差 "1",
                    // 已转交 "2" and 已暂停 "3" for deliver; 未维修好 "1", 已修好 "2" and 未接电话 "3" for visit;
                    // 新居间 "10" for businessType. "不限" clears the field, and nothing is posted
                    // until confirm.
                    switch (arrayList[position].ascription) {
                        case "领取任务":
                            switch (arrayList[position].data) {
                                case "不限": //不限
                                    repairOrderDTO.setIsReceiver("");
                                    break;
                                case "未领取": //未领取
                                    repairOrderDTO.setIsReceiver("0");
                                    break;
                                case "已领取": //已领取
                                    repairOrderDTO.setIsReceiver("1");
                                    break;
                            }

                            break;
                        case "交差":
                            switch (arrayList[position].data) {
                                case "不限": //不限
                                    repairOrderDTO.setDeliverStatus("");
                                    break;
                                case "未交差": //未交差
                                    repairOrderDTO.setDeliverStatus("0");
                                    break;
                                case "已交差": //已交差
                                    repairOrderDTO.setDeliverStatus("1");
                                    break;
                                case "已转交": // 已转交
                                    repairOrderDTO.setDeliverStatus("2");
                                    break;
                                case "已暂停": // 暂停
                                    repairOrderDTO.setDeliverStatus("3");
                                    break;
                            }

                            break;
                        case "回访":
                            switch (arrayList[position].data) {
                                case "不限": //不限
                                    repairOrderDTO.setVisitStatus("");
                                    break;
                                case "未维修好": //未维修好
                                    repairOrderDTO.setVisitStatus("1");
                                    break;
                                case "已修好": //已修好
                                    repairOrderDTO.setVisitStatus("2");
                                    break;
                                case "未接电话": // 未接电话
                                    repairOrderDTO.setVisitStatus("3");
                                    break;
                            }

                            break;
                        case "产品类型":
                            switch (arrayList[position].data) {
                                case "不限":
                                    repairOrderDTO.setBusinessType(null);
                                    break;
                                case "新居间":
                                    repairOrderDTO.setBusinessType("10");
                                    break;
                            }

                            break;
                    }
                }
            }
        });
    }

    // 点击某个地方 某个地方变色并弹出对应的选择框
    private void initDownUpText(String msg, View v) {
        // Highlights the chosen header, points its arrow up and shows the matching popup directly
        // below the header with no offset. The month code "4" opens the time picker through
        // setPopDismiss instead.
        switch (msg) {
            case "1":
                // 变为选中的颜色
                dmTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                dmIv.setImageResource(R.mipmap.list_up);
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, v, 0);
                break;
            case "2":
                wxrTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                wxrIv.setImageResource(R.mipmap.list_up);
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, v, 0);
                break;
            case "3":
                cxTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                cxIv.setImageResource(R.mipmap.list_up);
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(three_PopupWindow, v, 0);
                break;
            case "4":
                yfTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                yfIv.setImageResource(R.mipmap.list_up);

                setPopDismiss();
                break;
            default:
                break;
        }
    }

    // 下拉样式的初始化
    private void initDownUpT() {
        // Resets all four headers whichever one was active, since the dismiss paths do not record
        // which popup was open.
        yfTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        yfIv.setImageResource(R.mipmap.list_down);

        dmTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        dmIv.setImageResource(R.mipmap.list_down);

        wxrTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        wxrIv.setImageResource(R.mipmap.list_down);

        cxTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        cxIv.setImageResource(R.mipmap.list_down);
    }

    /**
     * Builds the view's screen rectangle from getLocationOnScreen plus its measured size and tests
     * it with inclusive edges against raw coordinates. For example, a 200x80 view at (100, 400)
     * accepts x from 100 to 300 and y from 400 to 480.
     */
    public boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // 用测量的宽高计算view在屏幕上的区域
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    /**
     * 设置维修人列表动态变化
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setWxrListChange(String editText, String msg) {
        // Saves the typed text as repairmanName so the next opening restores it, then rebuilds
        // wxrItems with new objects. The new "不限" is not marked selected, so after a search no row
        // is highlighted.
        repairmanName = editText;
        wxrItems.clear();

        // 不限
        GrideData grideData = new GrideData(1, "不限", "维修人", "");
        wxrItems.add(grideData);

        if (!msg.equals("")) {
            // A non-empty msg is the cleared-box case: every user is listed again.
            if (userList != null && userList.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {
                    GrideData data = new GrideData(1, userList.get(i).getName(), "维修人", userList.get(i).getId());

                    wxrItems.add(data);
                }
            }
        } else {
            if (userList != null && userList.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {
                    // Filter mode keeps users whose name contains the typed text, matching
                    // anywhere in the name.
                    if (userList.get(i).getName().contains(editText)) {
                        GrideData data = new GrideData(1, userList.get(i).getName(), "维修人", userList.get(i).getId());

                        wxrItems.add(data);
                    }
                }
            }
        }

        // popAdapterWxr exists by this point because Popup creates the adapter before it attaches
        // this watcher.
        popAdapterWxr.notifyDataSetChanged();
    }

    /**
     * 设置店铺列表动态变化
     *
     * @param editText 输入的名字
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setDmListChange(String editText, String msg) {
        // Store counterpart of setWxrListChange: it saves the text as storeName, rebuilds dmItems
        // as "不限" plus the matching or full store list, and refreshes popAdapterDm.
        storeName = editText;
        dmItems.clear();

        // 不限
        GrideData grideData = new GrideData(1, "不限", "店面", "");
        dmItems.add(grideData);

        if (!msg.equals("")) {
            if (dmList != null && dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {
                    GrideData data = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());

                    dmItems.add(data);
                }
            }
        } else {
            if (dmList != null && dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {
                    // Substring match on the store name, case-sensitive, with no trimming of the
                    // typed text.
                    if (dmList.get(i).getStoreName().contains(editText)) {
                        GrideData data = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());

                        dmItems.add(data);
                    }
                }
            }
        }

        Logger.d("============= 你的店面数据 " + new Gson().toJson(dmItems));

        popAdapterDm.notifyDataSetChanged();
    }

    /**
     * The initial selection is one day after now, so near the end of a month the wheels open on
     * the next month. The range runs from 1 January of the current year to 31 December twenty
     * years later, with Calendar months counted from 0, so earlier years cannot be picked.
     */
    private TimePickerView initCustomTimePicker(final PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Adds 86,400,000 ms, which is one day, to the current time.
        long timeMillis = selectedDate.getTimeInMillis() + (24 * 60 * 60 * 1000);//（一天的毫秒=24小时*60分*60秒*1000毫秒）
        selectedDate.setTimeInMillis(timeMillis);
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);
        OnTimeSelectListener listener = new OnTimeSelectListener() {//回调监听
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        };

        CustomListener customListener = new CustomListener() {
            @Override
            public void customLayout(View v) {

                TextView view = v.findViewById(R.id.tv_complete);
                TextView clearView = v.findViewById(R.id.tv_clear);
                // Sets the button labels before handing the layout to the caller's customLayout,
                // which attaches the click behaviour.
                view.setText("确定");
                clearView.setText("取消");
                pickTimeSetListener.customLayout(v);
            }
        };

        // Only the year and month wheels are enabled by the type flags; the six labels and the X
        // offsets cover all wheels, including the hidden ones.
        return new TimePickerBuilder(RepairActivity.this, listener)
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, customListener)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .build();
    }

    private String getTimeMm(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // "MM" gives a zero-padded month such as "03" in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // "yyyy-MM" is the month value stored in the DTO, for example a four-digit year, a dash
        // and "03".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * isMy follows the page currently shown, with RepairMyFragment → "1" and any other page → "". The same
     * repairOrderDTO instance is posted every time, so subscribers receive a shared, mutable
     * object.
     */
    private void eventPostData() {
        // With the show permission the "My" page is index 1, and without it the only page is index
        // 0; the instanceof test covers both layouts.
        if (!(mFragments.get(vpList.getCurrentItem()) instanceof RepairMyFragment)) {
            repairOrderDTO.setIsMy("");
        } else {
            repairOrderDTO.setIsMy("1");
        }

        EventBus.getDefault().post(repairOrderDTO);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in initView, so onSearch stops receiving
        // events after the activity is destroyed.
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(RepairSearchEndEvent event) {
        // Runs on the main thread. It copies the search result's address id and door number into
        // the DTO and re-posts it with all other filters as they stand.
        String addrId = event.getAddrId();
        String mpNumber = event.getMpNumber();
        Logger.e("onSearch: " + addrId + "  " + mpNumber);
        repairOrderDTO.setPropertyAdrr(addrId);
        repairOrderDTO.setDoorNumber(mpNumber);
        eventPostData();
    }
}
