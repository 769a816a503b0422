/*
 * Shows a paged approval list filtered by identity tabs, a store popup, a business-type popup and
 * a row of seven category chips. Every filter control writes into the shared approvalDto (the type
 * popup writes into types), then calls eventPostData, which resets pageNum to 1 and calls
 * getApprovalList. getApprovalList builds its query in setParams and either replaces or extends
 * dtoList. Pull-to-refresh, load-more and the EventBus events "Approval" and "SpMainActivity"
 * drive the same request. user must be set through newInstance, setPostData or the "user" argument
 * before initView runs, because setUser and setTextViewTab read it without a null check.
 */
package com.velvorio.module_qtg.approve.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.ListLandRoomRvAdapter;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_qtg.approve.adapter.QtgSpMainAdapter;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.ApprovalBusinessVOModel;
import com.velvorio.module_zz.model.ApprovalPageDTO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FindStoreModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.module_zz.model.TabEntity;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CommonPopupWindow;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the three tabs and the two popup headers, and as the refresh and
 * load-more listener for ptrlList.
 */
public class QtgSpMainOneFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    private LinearLayout xxRl; //标题布局
    /**
     * Which of these three tabs are visible, and what they say, is decided by user in setUser.
     */
    private RelativeLayout oneRl, twoRl, thereRl; //一个 默认选中 选项卡
    private TextView oneTv, twoTv, thereTv;
    /**
     * setView keeps at most one of these underlines visible, matching the selected tab index.
     */
    private View oneView, twoView, thereView; //选中底部颜色
    private LinearLayout dmRl; //选择店面
    private TextView dmTv;
    private ImageView dmIv;
    //业务类型
    private LinearLayout typeRl;
    private ImageView typeIv;
    private TextView typeTv;
    //选择数据展示
    private RecyclerView allRv;
    private LinearLayout llSum;
    private TextView tvSum;
    private SmartRefreshLayout ptrlList; //下拉刷新
    private RecyclerView spMainRv;//审批列表

    /**
     * Identity code: "1", "2", "3" or "". It picks the tab labels in setUser and, in
     * setTextViewTab, whether a tab sets time or approvalStatus.
     */
    private String user; //判断身份
    /**
     * Starts at 1. Refresh, filter changes and EventBus reloads reset it to 1, load-more raises
     * it, and a failed load-more lowers it again.
     */
    private int pageNum = 1; //分页页数
    /**
     * Backing list that is handed to spMainAdapter, so it must be changed in place and never
     * reassigned. A page-1 response clears it; later pages append to it.
     */
    private List<ApprovalBusinessVO> dtoList = new ArrayList<>(); //审批列表
    private QtgSpMainAdapter spMainAdapter; //审批列表 adapter

    /**
     * 设置身份及业务类型
     *
     * @param user
     * @param types
     */
    public void setPostData(String user, List<String> types) {
        // The list reference is stored as given. The type popup later clears and refills this same
        // list, so the caller's list changes with it.
        this.user = user;
        this.types = types;
    }

    /**
     * user is set on the field and also saved in the arguments, so setUser can recover it when the
     * field is null, as after the system recreates the fragment with its no-arg constructor. types
     * is only set on the field, so after recreation it keeps its empty initial list.
     */
    public static QtgSpMainOneFragment newInstance(String user, List<String> types) {
        QtgSpMainOneFragment fragment = new QtgSpMainOneFragment();
        fragment.setPostData(user, types);
        Bundle args = new Bundle();
        args.putString("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_main;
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
        thereRl = findViewById(R.id.there_rl);
        thereTv = findViewById(R.id.there_tv);
        thereView = findViewById(R.id.there_view);
        typeRl = findViewById(R.id.type_rl);
        typeTv = findViewById(R.id.type_tv);
        typeIv = findViewById(R.id.type_iv);
        dmRl = findViewById(R.id.dm_rl);
        dmTv = findViewById(R.id.dm_tv);
        dmIv = findViewById(R.id.dm_iv);
        allRv = findViewById(R.id.all_rv);
        llSum = findViewById(R.id.ll_sum);
        tvSum = findViewById(R.id.tv_sum);
        ptrlList = findViewById(R.id.ptrl_list);
        spMainRv = findViewById(R.id.sp_main_rv);
        // Runs last in initView because initData and initHeadData use every view found above.
        initData();
    }

    private void initData() {
        //初始化注册 EventBus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Must run before the first request: the "init" response calls setTextViewTab, which needs
        // textViewList and the user resolved by setUser inside this call.
        initHeadData();
        spMainRv.setLayoutManager(new LinearLayoutManager(proConText));
        spMainAdapter = new QtgSpMainAdapter(R.layout.adapter_qtg_sp_main_item, dtoList);
        spMainRv.setAdapter(spMainAdapter);
        ptrlList.setOnRefreshLoadMoreListener(this);
        //获取审批列表
        getApprovalList("init");
        spMainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Remembers the tapped row, then opens the approval screen with the current
                // status, time, store and type filters plus the tapped item.
                posSp = position;
                MdUtils.getInstance().setQtgApprovalStartActivity(proConText, approvalDto.getApprovalStatus(), user,
                        approvalDto.getTime(), approvalDto.getStoreId(), approvalDto.getType(), spMainAdapter.getData().get(position));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so it may touch views. Only the two listed result strings trigger a
     * reload; the reload starts from page 1 and keeps every current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBus) {
        if (eventBus.getResult().equals("Approval") || eventBus.getResult().equals("SpMainActivity")) {
            pageNum = 1;
            getApprovalList("onRefresh");
        }
    }

    /**
     * 参数设置
     *
     * @return
     */
    private HttpParams setParams() {
        // Always sends pageNum, a fixed page size of 20 and user. businessType is omitted when it
        // is 0, and businessTypeList and types are omitted when they are empty, so an empty
        // selection means no filter. For example, after only the "整租" chip is selected,
        // businessTypeList is [2] and is sent through TextStringUtils.listToIntString.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("user", user);
        if (approvalDto != null) {
            params.put("approvalStatus", approvalDto.getApprovalStatus());
            if (approvalDto.getBusinessType() != 0)
                params.put("businessType", approvalDto.getBusinessType());
            if (approvalDto.getBusinessTypeList() != null && !approvalDto.getBusinessTypeList().isEmpty())
                params.put("businessTypeList", TextStringUtils.listToIntString(approvalDto.getBusinessTypeList()));
            params.put("doorNumber", approvalDto.getDoorNumber());
            params.put("propertyAdrr", approvalDto.getPropertyAdrr());
            params.put("storeId", approvalDto.getStoreId());
            params.put("time", approvalDto.getTime());
            //业务类型
            params.put("type", approvalDto.getType());
            if (types != null && types.size() > 0)
                params.put("types", TextStringUtils.listToString(types));
        }
        return params;
    }

    /**
     * 查询审批流列表
     */
    private void getApprovalList(String msgContent) {
        // msgContent names the caller ("init", "onRefresh", "onLoadMore" or "eventPostData"). Only
        // "init" and "onLoadMore" change what the callbacks do.
        HttpUtils.get(proConText, HttpUrlAll.getAgentApprovalList(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                // The pageNum > 1 check keeps the counter from going below 1.
                if ("onLoadMore".equals(msgContent) && pageNum > 1)
                    pageNum--;
                // Both animations are stopped because the callback does not record which gesture
                // started the request.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询审批列表 = " + s);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // A null result means the body could not be parsed. Any code other than the string
                // "200" is treated as a server error, and its message is shown.
                ApprovalBusinessVOModel vomModel = GsonUtils.parseFromJson(s, ApprovalBusinessVOModel.class);
                if (vomModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(vomModel.getCode())) {
                    ToasterUtils.show(vomModel.getMessage());
                    return;
                }
                // The total count is shown at most once per pull-to-refresh, and only when the
                // page has rows, because onRefresh sets isRefresh and this line clears it.
                if (vomModel.getData() != null && vomModel.getData().size() > 0 && isRefresh) {
                    isRefresh = false;
                    ToasterUtils.show("合计" + vomModel.getCount() + "条数据");
                }
                // Page 1 replaces the list and later pages append. For example, a refresh
                // returning 20 rows followed by a load-more returning 20 rows leaves 40 in
                // dtoList.
                if (pageNum == 1)
                    dtoList.clear();

                // The empty view is set again on every success. It shows only when dtoList ends up
                // empty.
                spMainAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                if (vomModel.getData() != null)
                    dtoList.addAll(vomModel.getData());
                //通知更新数据
                spMainAdapter.notifyDataSetChanged();
                //设置页面的默认tab
                if (msgContent.equals("init")) {
                    // Identities "1" and "2" always start on tab 0. Any other identity starts on
                    // tab 2 if any row on the first page has status 2, and on tab 0 otherwise,
                    // including when data is null.
                    if (user.equals("1") || user.equals("2")) {//默认一个 全部
                        setTextViewTab(0);
                    } else {
                        if (vomModel.getData() != null) {
                            boolean hasBoolean = false;
                            for (int i = 0; i < vomModel.getData().size(); i++) {
                                if (vomModel.getData().get(i).getStatus() == 2) {
                                    hasBoolean = true;
                                    break;
                                }
                            }
                            if (hasBoolean) {
                                setTextViewTab(2);
                            } else {
                                setTextViewTab(0);
                            }
                        } else setTextViewTab(0);
                    }
                }
            }

            @Override
            public void Before() {
                // The dialog is shown only while the host activity exists and is not finishing.
                if (getActivity() != null && !getActivity().isFinishing())
                    showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh restarts from page 1 with the current filters. isRefresh asks the success
        // handler for a one-time count toast.
        pageNum = 1;
        getApprovalList("onRefresh");
        isRefresh = true;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request, so the call asks for the next page of 20.
        // A failed load rolls pageNum back.
        pageNum++;
        getApprovalList("onLoadMore");
    }


    /**
     * Adapter for the seven-chip category grid in allRv; at most one chip is selected at a time.
     */
    private ListLandRoomRvAdapter landRoomRvAdapter; //筛寻 楼盘类型
    private List<GrideData> dmItems = new ArrayList<>();//店面数据
    private List<GrideData> typeItems = new ArrayList<>();//业务类型
    private RBaseAdapter popAdapterDm; //店面 适配器
    private RBaseAdapter popAdapterType; //业务类型 适配器

    /**
     * 请求参数
     */
    private ApprovalPageDTO approvalDto = new ApprovalPageDTO();
    //店面名称
    private String storeName = "";
    private List<FindStoreModel.DataDTO> dmList = new ArrayList<>();
    /**
     * Index of the last tapped row in the approval list.
     */
    private int posSp = -1; //记录审批跳转的位置
    /**
     * Business-type codes sent as the "types" parameter. They come from setPostData and are
     * rebuilt on each type-popup tap.
     */
    private List<String> types = new ArrayList<>();
    /**
     * True from a pull-to-refresh until the next successful response with data.
     */
    private boolean isRefresh = false;

    /**
     * 初始化选项卡数据
     */
    private void initHeadData() {
        // Each entry is built from a view type, a label, an ascription and a code. The popup code
        // reads that code back as storeId. "全部" and the final blank entry carry empty codes.
        typeItems.clear();
        typeItems.add(new GrideData(1, "全部", "类型", ""));
        typeItems.add(new GrideData(1, "新收房", "类型", "2"));
        typeItems.add(new GrideData(1, "新出房", "类型", "1"));
        typeItems.add(new GrideData(1, "房东续约", "类型", "4"));
        typeItems.add(new GrideData(1, "租客续约", "类型", "3"));
        typeItems.add(new GrideData(1, "交割单", "类型", "10"));//交割单
        typeItems.add(new GrideData(1, "优惠券", "类型", "9"));//优惠券
        typeItems.add(new GrideData(1, "", "类型", ""));

        // The order must match setTextViewTab's indices: 0, 1 and 2 map to oneTv, twoTv and
        // thereTv.
        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);
        textViewList.add(thereTv);

        // Seven columns fit the seven chips from setTabEntities in one row.
        allRv.setLayoutManager(new GridLayoutManager(proConText, 7));
        allRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildLayoutPosition(view);
                // Adds 2dp of spacing on each side of every chip.
                outRect.left = CommonUtils.dip2px(proConText, 2);
                outRect.right = CommonUtils.dip2px(proConText, 2);
            }
        });
        landRoomRvAdapter = new ListLandRoomRvAdapter(new ArrayList<>(), proConText, R.layout.adapter_finance_list_rv_item);
        allRv.setAdapter(landRoomRvAdapter);
        initAdapter();
        // All five headers route to onClick.
        setOnclickListeners(this, oneRl, twoRl, thereRl
                , dmRl, typeRl);
        // Runs last so that typeItems, textViewList and the chip adapter exist before any popup is
        // built for identities "3" and "".
        setUser();
    }

    /**
     * 根据身份设置选项卡
     */
    private void setUser() {
        // Falls back to the saved argument when the field is null. If both are missing, user stays
        // null and the equals calls below throw.
        if (user == null && getArguments() != null)
            user = getArguments().getString("user");
        // All tabs are hidden first, and each branch shows only its own. Identity "1" shows two
        // tabs, and an unmatched identity shows none and builds no popups here.
        oneRl.setVisibility(View.GONE);
        twoRl.setVisibility(View.GONE);
        thereRl.setVisibility(View.GONE);
        if (user.equals("1")) {
            oneTv.setText("全部"); //选中项
            twoTv.setText("今日");
            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.VISIBLE);
            dmRl.setVisibility(View.VISIBLE); //店面查询
            // For store-capable identities, the popups are built only after the store list
            // arrives, in findStore. Until then a header tap builds the popup it opens.
            findStore(); //获取可以查看的门店数据 --dmList;
        } else if (user.equals("2")) {
            oneTv.setText("全部");
            twoTv.setText("通过");
            thereTv.setText("驳回");
            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.VISIBLE);
            thereRl.setVisibility(View.VISIBLE);
            dmRl.setVisibility(View.VISIBLE); //店面查询
            findStore(); //获取可以查看的门店数据 --dmList;
        } else if (user.equals("3") || user.equals("")) {
            oneTv.setText("未审批");
            twoTv.setText("审批通过");
            thereTv.setText("驳回");
            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.VISIBLE);
            thereRl.setVisibility(View.VISIBLE);
            dmRl.setVisibility(View.GONE); //店面查询
            initPopupWindow();
        }
    }

    /**
     * Fills the chip grid with fresh unselected entries and wires the chip click that drives
     * businessTypeList.
     */
    private void initAdapter() {
        landRoomRvAdapter.setData(setTabEntities());
        landRoomRvAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<TabEntity>() {
            @Override
            public void onIemClick(int position, TabEntity model) {
                // Toggles the tapped chip and clears every other chip, so zero or one chip is ever
                // selected.
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (position == i) {
                        landRoomRvAdapter.getData().get(i).setShow(!landRoomRvAdapter.getData().get(i).getShow());
                    } else
                        landRoomRvAdapter.getData().get(i).setShow(false);
                }
                landRoomRvAdapter.notifyDataSetChanged();
                // Clears the type filter on every chip tap before businessTypeList is rebuilt.
                setClearEvent();

                // Each chip maps to fixed codes, and "其他" adds six of them. When the tapped chip
                // ends up deselected, the list stays empty and setParams drops the filter. For
                // example, tapping "安心租" once gives [75], and tapping it again gives [].
                List<Integer> list = new ArrayList<>();
                if (model.getTitle().equals("集中式")) { //集中式
                    if (landRoomRvAdapter.getData().get(position).getShow())
                        list.add(1); //是否包含集中式
                } else if (model.getTitle().equals("新居间")) {
                    if (landRoomRvAdapter.getData().get(position).getShow())
                        list.add(10);
                } else if (model.getTitle().equals("安逸租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow())
                        list.add(9);
                } else if (model.getTitle().equals("安心租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow())
                        list.add(75);
                } else if (model.getTitle().equals("整租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow())
                        list.add(2); //包含整租
                } else if (model.getTitle().equals("合租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow())
                        list.add(3); //包含合租
                } else if (model.getTitle().equals("其他")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        list.add(72);
                        list.add(73);
                        list.add(70);
                        list.add(7);
                        list.add(71);
                        list.add(74);
                    }
                }
                // A new list replaces the old one on every tap, so a previous chip's codes never
                // linger.
                approvalDto.setBusinessTypeList(list);
                // 类型弹窗未打开过时适配器尚未创建
                if (popAdapterType != null)
                    popAdapterType.notifyDataSetChanged();
                //重新请求列表
                eventPostData();
            }
        });
    }

    /**
     * 清除筛选事件
     */
    private void setClearEvent() {
        // The type field is sent as the "type" parameter. Setting it to "" is the only clearing
        // this method does.
        approvalDto.setType("");
    }


    //筛选类型
    private List<TabEntity> setTabEntities() {
        // Returns a fresh list with every chip unselected. Each title must match the strings
        // compared in initAdapter, or that chip adds no codes.
        List<TabEntity> tabEntities = new ArrayList<>();
        tabEntities.clear();
        tabEntities.add(new TabEntity("集中式", false));
        tabEntities.add(new TabEntity("新居间", false));
        tabEntities.add(new TabEntity("安逸租", false));
        tabEntities.add(new TabEntity("安心租", false));
        tabEntities.add(new TabEntity("整租", false));
        tabEntities.add(new TabEntity("合租", false));
        tabEntities.add(new TabEntity("其他", false));
        return tabEntities;
    }


    /**
     * Tab labels indexed 0 to 2. setTextViewTab styles them by this order.
     */
    private List<TextView> textViewList;

    @Override
    public void onClick(View v) {
        // Tabs pass their index to setTextViewTab. The two headers open popups through
        // initDownUpText, "1" for type and "2" for store.
        switch (v.getId()) {
            case R.id.one_rl:
                setTextViewTab(0);
                break;
            case R.id.two_rl:
                setTextViewTab(1);
                break;
            case R.id.there_rl:
                setTextViewTab(2);
                break;
            case R.id.dm_rl: //店面下拉列表
                initDownUpText("2", v);
                break;
            case R.id.type_rl: //类型下拉列表
                initDownUpText("1", v);
                break;
        }
    }

    /**
     * tab 切换 设置请求参数及view展示
     *
     * @param index 脚标 0 1 2
     */
    private void setTextViewTab(int index) {
        // Bolds and colours only the label at index, and resets the other two.
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).getPaint().setFakeBoldText(i == index);
            textViewList.get(i).setTextColor(getResources().getColor(i == index
                    ? R.color.sc_new_text_color : R.color.unselect_text_color));
        }
        //选择view
        setView(index);
        //切换tab 刷新数据
        if (user.equals("1")) {
            if (index == 0) {//全部
                approvalDto.setTime("");
            } else if (index == 1) {//今日
                approvalDto.setTime("0");
            }
        } else if (user.equals("2")) {
            if (index == 0) {//全部
                approvalDto.setApprovalStatus("");
            } else if (index == 1) {//通过
                approvalDto.setApprovalStatus("1");
            } else if (index == 2) {//驳回
                approvalDto.setApprovalStatus("2");
            }
        } else if (user.equals("3") || user.equals("")) {
            if (index == 0) {//未审批
                approvalDto.setApprovalStatus("0");
            } else if (index == 1) {//审批通过
                approvalDto.setApprovalStatus("1");
            } else if (index == 2) {//驳回
                approvalDto.setApprovalStatus("2");
            }
        }
        // Every tab change reloads from page 1 with the new filter.
        eventPostData();
    }

    /**
     * 设置tab 下划线--view
     *
     * @param type
     */
    private void setView(int type) {
        // Hides all three underlines first, so any index other than 0, 1 or 2 leaves none visible.
        oneView.setVisibility(View.GONE);
        twoView.setVisibility(View.GONE);
        thereView.setVisibility(View.GONE);

        if (type == 0) {
            oneView.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            twoView.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            thereView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取用户可看 店面数据
     */
    public void findStore() {
        // Sends only the base params. On success it stores the stores, rebuilds dmItems and then
        // builds both popups. On failure or a non-"200" code, no popup is built here and a header
        // tap builds it later.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.findStore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取用户可看店面数据 = " + s);
                FindStoreModel dmListModel = GsonUtils.parseFromJson(s, FindStoreModel.class);
                if (dmListModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(dmListModel.getCode())) {
                    ToasterUtils.show(dmListModel.getMessage());
                    return;
                }
                if ("200".equals(dmListModel.getCode())) {
                    // The list is cleared before the new data is added, so repeated calls do not
                    // duplicate stores.
                    dmList.clear();
                    dmList.addAll(dmListModel.getData());
                    setDmList();
                }
                // Builds the popups only after dmItems is filled, so the store popup shows the
                // loaded stores.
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
     * 设置店面数据
     */
    private void setDmList() {
        // Rebuilds the store options in place, since popAdapterDm holds this same list. "不限" goes
        // first and starts selected; after it comes one entry per store, with its name and id.
        dmItems.clear();
        GrideData data = new GrideData(1, "不限", "店面", "");
        data.color = true;
        dmItems.add(data);
        if (dmList != null && dmList.size() > 0) {
            for (int i = 0; i < dmList.size(); i++) {
                dmItems.add(new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId()));
            }
        }
    }

    private CommonPopupWindow one_PopupWindow;  //类型查询弹窗
    private CommonPopupWindow two_PopupWindow;  //店面查询弹窗

    /**
     * 初始化弹窗
     */
    private void initPopupWindow() {
        // Replaces any existing popups with new ones built from the current dmItems and typeItems.
        one_PopupWindow = ShowpopupWindow(typeRl);
        two_PopupWindow = ShowpopupWindow(dmRl);
    }

    /**
     * Builds a full-screen drop-down popup whose content depends on the anchor's id: dm_rl binds
     * the store list and type_rl binds the type list. The type list is pre-marked only once per
     * fragment, guarded by isShowFirstCx. Items whose code is in types are marked; if types is
     * empty, "全部" is marked. For example, types ["2", "9"] marks "新收房" and "优惠券".
     */
    public CommonPopupWindow ShowpopupWindow(View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1.0f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        switch (v.getId()) {
                            case R.id.dm_rl: //选择店面
                                // The array is only used for span sizes; the adapter binds to
                                // dmItems itself.
                                Popup(view, dmItems.toArray(new GrideData[dmItems.size()]), "dm");
                                break;
                            case R.id.type_rl: //选择类型
                                //初始化 数据
                                if (types != null && types.size() > 0) {
                                    if (isShowFirstCx) {
                                        for (int i = 0; i < typeItems.size(); i++) {
                                            for (int j = 0; j < types.size(); j++) {
                                                if (types.get(j).equals(typeItems.get(i).storeId)) {
                                                    typeItems.get(i).color = true;
                                                }
                                            }
                                        }
                                        isShowFirstCx = false;
                                    }
                                } else {
                                    if (isShowFirstCx) {
                                        for (int i = 0; i < typeItems.size(); i++) {
                                            if ("全部".equals(typeItems.get(i).data)) {
                                                typeItems.get(i).color = true;
                                            }
                                        }
                                        isShowFirstCx = false; //只初始化一次数据
                                    }
                                }
                                Popup(view, typeItems.toArray(new GrideData[typeItems.size()]), "type");
                                break;
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // The popup must be focusable so the store search EditText can take focus and open the
        // keyboard. ADJUST_RESIZE lets the popup shrink to make room for the keyboard.
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTouch(popupWindow);
        return popupWindow;
    }

    /**
     * 触摸相关
     *
     * @param popupWindow
     */
    public void setTouch(CommonPopupWindow popupWindow) {
        // Watches touches before the popup handles them. A press below the bottom of submit_area,
        // or with a raw y above the bottom of the header row, closes the popup. A press on either
        // header closes this popup and opens that header's popup, so the user can switch popups in
        // one tap. It returns false so the popup still gets the event.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int y = (int) event.getY();
                final int rawY = (int) event.getRawY();
                final int rawX = (int) event.getRawX();
                if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
                    int llBottomY = v.findViewById(R.id.submit_area).getBottom();
                    int tabY = findViewById(R.id.xx_rl).getBottom();
                    //点击弹窗内容区域以外时关闭弹窗
                    if (y > llBottomY || rawY < tabY) {
                        if (popupWindow != null && popupWindow.isShowing())
                            popupWindow.dismiss();
                    }
                    //类型
                    if (isTouchPointInView(findViewById(R.id.type_rl), rawX, rawY)) {
                        if (popupWindow != null && popupWindow.isShowing())
                            popupWindow.dismiss();
                        initDownUpText("1", findViewById(R.id.type_rl));
                    } else if (isTouchPointInView(findViewById(R.id.dm_rl), rawX, rawY)) {
                        if (popupWindow != null && popupWindow.isShowing())
                            popupWindow.dismiss();
                        initDownUpText("2", findViewById(R.id.dm_rl));
                    }
                    return false;
                }
                return false;
            }
        });
        // Any dismissal, whether by touch, store choice or save, puts both headers back to their
        // idle colour and down arrow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT(); //设置颜色样式变回来
            }
        });
    }

    /**
     * Fills a popup's content view for store mode ("dm") or type mode ("type"). Reset and confirm
     * start hidden; type mode shows confirm, labelled "保存". The 24-span grid reads each item's
     * width from arrayList[position].spanCount, so the array must cover every adapter position.
     */
    public void Popup(View v, GrideData[] arrayList, String tabTitle) {
        // 尺寸和UI
        LinearLayout ll_area = v.findViewById(R.id.search_rl); //搜索店面布局
        EditText et_area = v.findViewById(R.id.search_wy_edit); //搜索店面
        RecyclerView mRecyclerView = v.findViewById(R.id.recycle_view);
        TextView resetView = v.findViewById(R.id.reset);
        TextView confirmView = v.findViewById(R.id.confirm);
        resetView.setVisibility(View.GONE);
        confirmView.setVisibility(View.GONE);
        GridLayoutManager mLayoutManager = new GridLayoutManager(proConText, 24, RecyclerView.VERTICAL, false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (tabTitle.equals("dm")) { //搜寻 适配器
            initPopRecyclerView(mRecyclerView, "dm");
        } else if (tabTitle.equals("type")) { //搜寻 适配器
            initPopRecyclerViewType(mRecyclerView, "type");
            confirmView.setText("保存");
            confirmView.setVisibility(View.VISIBLE);
        }
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return arrayList[position].spanCount;
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        //搜索界面输入查询
        if (tabTitle.equals("dm")) { //搜索店面 关键字
            // The saved text is restored before the watcher is attached, so restoring it does not
            // trigger a search.
            if (!TextUtils.isEmpty(storeName))
                et_area.setText(storeName);
            et_area.addTextChangedListener(textWatcherDm);
            ll_area.setVisibility(View.VISIBLE);
        } else {
            ll_area.setVisibility(View.GONE);
        }

        // Saving closes the type popup and clears every chip and businessTypeList, so the type
        // selection replaces any chip filter. It then reloads from page 1; types was already
        // rebuilt by the item taps.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approvalDto != null) {
                    //手动弹窗消失 -- 主要用于下拉控制
                    if (one_PopupWindow != null) one_PopupWindow.dismiss();
                    //重置筛选项选中状态
                    for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                        landRoomRvAdapter.getData().get(i).setShow(false);
                    }
                    approvalDto.setBusinessTypeList(new ArrayList<>());
                    landRoomRvAdapter.notifyDataSetChanged();
                }
                eventPostData();
            }
        });
    }

    //adapter item监听
    private void initPopRecyclerView(RecyclerView mRecyclerView, final String what) {
        // Every optional section of the row layout is hidden, and only the text row is shown for
        // viewType 1. Selected items use the highlight colour.
        mRecyclerView.setAdapter(popAdapterDm = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, dmItems) {
            @Override
            public void convert(BaseViewHolder holder, GrideData item) {
                holder.setGone(R.id.ll_title, true);
                holder.setGone(R.id.textview_bg, true);
                holder.setGone(R.id.ll_text_view_ll, true);
                holder.setGone(R.id.view, true);
                holder.setGone(R.id.view1, true);
                holder.setGone(R.id.ll_image_view, true);
                if (item.viewType == 1) {
                    holder.setGone(R.id.ll_text_view_ll, false);
                    holder.setText(R.id.textview, item.data);
                }
                TextView textView = holder.getView(R.id.textview);
                if (item.color) {
                    textView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        });
        popAdapterDm.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Toggles the tapped store and clears every other item with the same ascription.
                // All store items share "店面", so at most one stays selected.
                dmItems.get(position).color = !dmItems.get(position).color;
                //先将同一归属下的其他item取消选中
                for (int i = 0; i < dmItems.size(); i++) {
                    if (dmItems.get(i).ascription.equals(dmItems.get(position).ascription)) {
                        if (i != position) {
                            dmItems.get(i).color = false;
                        }
                        if (what.equals("dm"))
                            popAdapterDm.notifyItemChanged(i);
                    }
                }
                // Deselecting clears storeId without reloading. Selecting "不限" clears storeId and
                // storeName. Selecting a store sets its id, closes the popup, shows a short label
                // and reloads from page 1. For example, a one-character name is shown whole,
                // because of Math.min.
                if (!dmItems.get(position).color) { //取消选中
                    //重置状态值
                    if (dmItems.get(position).ascription.equals("店面")) {
                        approvalDto.setStoreId("");
                    }
                } else {
                    //店面
                    if (dmItems.get(position).ascription.equals("店面")) {
                        if (dmItems.get(position).data.equals("不限")) {
                            approvalDto.setStoreId("");
                            storeName = "";
                        } else approvalDto.setStoreId(dmItems.get(position).storeId);
                        //手动弹窗消失 -- 主要用于下拉控制
                        if (approvalDto != null && two_PopupWindow != null) two_PopupWindow.dismiss();
                        //根据名称调整
                        if (dmItems.get(position).data.equals("不限"))
                            dmTv.setText("店面");
                        else {//截取前两个字显示
                            storeName = dmItems.get(position).data;
                            // Takes at most the first two characters of the store name as the
                            // header label. The full name is kept in storeName so the search box
                            // can show it again.
                            dmTv.setText(dmItems.get(position).data.substring(0, Math.min(2, dmItems.get(position).data.length())));
                        }
                    }
                    //重新请求列表
                    eventPostData();
                }
            }
        });

    }

    /**
     * Set to false after the first pre-marking of typeItems, so later openings keep the user's own
     * choices.
     */
    private boolean isShowFirstCx = true; //只显示一次初始化数据
    //adapter item监听
    private void initPopRecyclerViewType(RecyclerView mRecyclerView, final String what) {
        // Uses the same row layout as the store list. The last row swaps view for view1, and
        // selected rows show the textview_iv check icon.
        mRecyclerView.setAdapter(popAdapterType = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, typeItems) {
            @Override
            public void convert(BaseViewHolder holder, GrideData item) {
                holder.setGone(R.id.ll_title, true);
                holder.setGone(R.id.textview_bg, true);
                holder.setGone(R.id.ll_text_view_ll, true);
                holder.setGone(R.id.view, true);
                holder.setGone(R.id.view1, true);
                holder.setGone(R.id.ll_image_view, true);
                if (item.viewType == 1) {
                    holder.setGone(R.id.ll_text_view_ll, false);
                    holder.setText(R.id.textview, item.data);
                }
                // Compares against typeItems.size(), so only the final entry, which has a blank
                // label, gets the view1 divider.
                if (typeItems.size() == holder.getAdapterPosition() + 1) { //最后一条数据
                    holder.setGone(R.id.view1, false);
                    holder.setGone(R.id.view, true);
                }
                TextView textView = holder.getView(R.id.textview);
                ImageView iv = holder.getView(R.id.textview_iv);
                if (item.color) {
                    iv.setVisibility(View.VISIBLE);
                    textView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    iv.setVisibility(View.GONE);
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        });
        popAdapterType.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selecting or deselecting "全部" clears every other type; tapping any other type
                // clears "全部". Several non-"全部" types can be selected together.
                typeItems.get(position).color = !typeItems.get(position).color;
                //设置“全部”与其他item状态
                if (typeItems.get(position).data.equals("全部")) {
                    //将同一归属下的其他item取消选中
                    for (int i = 0; i < typeItems.size(); i++) {
                        if (typeItems.get(i).ascription.equals(typeItems.get(position).ascription)) {
                            if (i != position) {
                                typeItems.get(i).color = false;
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < typeItems.size(); i++) {
                        if (typeItems.get(i).data.equals("全部")) {
                            if (typeItems.get(i).color) {
                                typeItems.get(i).color = false;
                            }
                        }
                    }
                }
                popAdapterType.notifyDataSetChanged();
                //业务类型
                if (types != null && types.size() > 0)
                    types.clear();
                // Rebuilds types from the selected labels. For example, choosing "新收房" and then
                // "交割单" gives ["2", "10"], while "全部" alone gives [] and setParams then omits the
                // filter. Nothing reloads here; the list refreshes on "保存".
                for (int i = 0; i < typeItems.size(); i++) {
                    if (typeItems.get(i).color) {
                        switch (typeItems.get(i).data) {
                            case "新收房":
                                types.add("2");
                                break;
                            case "新出房":
                                types.add("1");
                                break;
                            case "房东续约":
                                types.add("4");
                                break;
                            case "租客续约":
                                types.add("3");
                                break;
                            case "租客退房":
                                types.add("5");
                                break;
                            case "房东退房":
                                types.add("6");
                                break;
                            case "收取定金":
                                types.add("7");
                                break;
                            case "定金退还":
                                types.add("8");
                                break;
                            case "交割单":
                                types.add("10");
                                break;
                            case "优惠券":
                                types.add("9");
                                break;
                        }
                    }
                }

            }
        });

    }


    /**
     * 弹窗小箭头向上   标题设置选中颜色
     *
     * @param tabTitle 1:类型 2:店面
     */
    private void initDownUpText(String tabTitle, View v) {
        // Highlights the header and flips its arrow up. The popup is built on first use if
        // findStore or setUser has not built it yet, then shown below v through the
        // CommonPopupWindow helper.
        switch (tabTitle) {
            case "1": //类型
                typeTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                typeIv.setImageResource(R.mipmap.list_up);
                //适配版本 直接调用官方下拉事件
                if (one_PopupWindow == null) {
                    one_PopupWindow = ShowpopupWindow(typeRl);
                }
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, v, 0);
                break;
            case "2": //店面
                dmTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                dmIv.setImageResource(R.mipmap.list_up);
                //适配版本 直接调用官方下拉事件
                if (two_PopupWindow == null) {
                    two_PopupWindow = ShowpopupWindow(dmRl);
                }
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, v, 0);
                break;
        }
    }

    /**
     * 弹窗小箭头恢复  标题恢复颜色
     */
    private void initDownUpT() {
        // Resets both headers whichever popup closed, since only one popup is open at a time.
        typeTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        typeIv.setImageResource(R.mipmap.list_down);

        dmTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        dmIv.setImageResource(R.mipmap.list_down);
    }

    /**
     * 判断点击事件点是否在view区域内
     *
     * @param view 当前view
     * @param x    x坐标
     * @param y    y坐标
     * @return
     */
    public boolean isTouchPointInView(View view, int x, int y) {
        // Returns false for a null view. Otherwise it compares screen coordinates against the
        // view's screen position and measured size, edges included. For example, a view at (0,
        // 200) sized 100 by 40 contains (50, 240) but not (50, 241).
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


    //搜索监听事件
    private TextWatcher textWatcherDm = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The second argument is only checked for emptiness: "" means filter by the text, and
            // anything else means show all stores.
            if (!TextUtils.isEmpty(s.toString())) {
                setDmListChange(s.toString(), "");
            } else  //为空恢复
                setDmListChange(s.toString(), "输入关键字");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 搜索店面关键字
     *
     * @param dm
     * @param content
     */
    private void setDmListChange(String dm, String content) {
        // Rebuilds dmItems in place, so every selection mark is lost and "不限" is no longer
        // preselected. For example, typing "东" keeps only stores whose names contain "东" (a
        // case-sensitive substring match). Clearing the box lists all stores again.
        storeName = dm;
        //根据输入字符 变动列表里面的数据
        dmItems.clear();
        dmItems.add(new GrideData(1, "不限", "店面", ""));
        if (content.equals("")) { //搜索的情况
            if (dmList != null && dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {
                    if (dmList.get(i).getStoreName().contains(dm)) {
                        dmItems.add(new GrideData(1, dmList.get(i).getStoreName(), "店面"
                                , dmList.get(i).getStoreId()));
                    }
                }
            }
        } else { //输入为空 显示全部
            if (dmList != null && dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {
                    dmItems.add(new GrideData(1, dmList.get(i).getStoreName(), "店面"
                            , dmList.get(i).getStoreId()));
                }
            }
        }
        Logger.d("============= 你的店面数据 " + new Gson().toJson(dmItems));
        popAdapterDm.notifyDataSetChanged();
    }

    /**
     * 最后请求
     */
    private void eventPostData() {
        // Every filter change starts again from page 1. The "eventPostData" tag keeps the success
        // handler from choosing a default tab again, which would call setTextViewTab and loop back
        // here.
        pageNum = 1;
        getApprovalList("eventPostData");
    }
}
