/*
 * Shows a paged list of approval records for the role held in user ("1", "2", "3" or empty), with
 * role-dependent status tabs, a one-row grid of business-type chips, and two drop-down popups: a
 * multi-select type filter and a searchable single-select store filter. Each filter writes into
 * the shared approvalDto, and setParams turns it into query parameters. Most filter changes then
 * call eventPostData, which resets pageNum to 1 and reloads into dtoList, the list the adapter
 * displays. On start, initView binds the views and initData registers for EventBus events, builds
 * the header and fires a rejected-items query; its result picks the tab to open on. That tab
 * change triggers the real filtered load.
 */
package com.velvorio.module_qtg.approve.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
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

public class QtgSpMainTwoFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Page index sent as pageNum. It starts at 1, and every query asks for 20 rows. Any filter
     * change, refresh or EventBus reload sets it back to 1, and load-more raises it by one.
     */
    private int pageNum = 1;
    private LinearLayout xxRl;
    private RelativeLayout oneRl, twoRl, thereRl;
    private TextView oneTv, twoTv, thereTv;
    private View oneView, twoView, thereView;
    private LinearLayout typeRl, dmRl;
    private TextView typeTv, dmTv;
    private ImageView typeIv, dmIv;
    private RecyclerView allRv;
    private LinearLayout llSum;
    private TextView tvSum;
    private SmartRefreshLayout ptrlList;
    private RecyclerView spMainRv;
    private QtgSpMainAdapter spMainAdapter;
    /**
     * Backing list of spMainAdapter. When a response is for page 1 the list is cleared and
     * refilled; later pages are appended, and the adapter is then notified in full.
     */
    private List<ApprovalBusinessVO> dtoList = new ArrayList<>();
    private ListLandRoomRvAdapter landRoomRvAdapter;
    private String user;
    /**
     * True until the type popup first builds its content; that first build preselects type items
     * from types, or "全部" when types is empty.
     */
    private Boolean isShowFirstCx = true;
    private CommonPopupWindow one_PopupWindow;
    private CommonPopupWindow two_PopupWindow;
    private List<GrideData> dmItems = new ArrayList<>();
    private RBaseAdapter popAdapterDm;
    private List<GrideData> typeItems = new ArrayList<>();
    private RBaseAdapter popAdapterType;
    private List<TextView> textViewList;
    /**
     * Holds the current filter conditions (status, time, store, type, business types). setParams
     * reads it, the item click passes parts of it on, and tabs, chips and popups write to it.
     */
    private ApprovalPageDTO approvalDto = new ApprovalPageDTO();
    /**
     * Last store text, either the chosen store's full name or the search text; it refills the
     * search box when the store popup is built again. An empty value leaves the box as it is.
     */
    private String storeName = "";
    /**
     * Stores returned by findStore. dmItems is rebuilt from this list both after the fetch and
     * while the search text changes.
     */
    private List<FindStoreModel.DataDTO> dmList = new ArrayList<>();
    private int posSp = -1;

    /**
     * Business-type codes sent as "types". The list is stored by reference from setPostData, and
     * the type popup clears it and adds to it in place.
     */
    private List<String> types = new ArrayList<>();

    /**
     * Must run before initView reaches setUser, which reads user; newInstance calls it right after
     * construction.
     */
    public void setPostData(String user, List<String> types) {
        this.user = user;
        this.types = types;
    }

    /**
     * Only user is written into the arguments as well, so setUser can read it back when the field
     * is null; types is kept only in the field.
     */
    public static QtgSpMainTwoFragment newInstance(String user, List<String> types) {
        QtgSpMainTwoFragment fragment = new QtgSpMainTwoFragment();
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
        // initData must come after every lookup above, because it configures the header views, the
        // list and the refresh layout.
        initData();
    }

    /**
     * Order matters here: initHeadData builds the tabs and textViewList before getApprovalListBh,
     * whose response calls setTextViewTab. The adapter must also exist before any response
     * arrives.
     */
    private void initData() {
        // The check guards against registering twice, which EventBus rejects, if initData runs
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initHeadData();
        spMainRv.setLayoutManager(new LinearLayoutManager(proConText));
        spMainAdapter = new QtgSpMainAdapter(R.layout.adapter_qtg_sp_main_item, dtoList);
        spMainRv.setAdapter(spMainAdapter);
        ptrlList.setOnRefreshLoadMoreListener(this);
        // First query: status-2 records for this user with no other filters. Its response decides
        // which tab is selected first.
        getApprovalListBh();
        // Tapping a row records its position and passes the current status, user, time, store and
        // type filters, together with the tapped record, to MdUtils to open the next screen.
        spMainAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                posSp = position;
                MdUtils.getInstance().setQtgApprovalStartActivity(proConText, approvalDto.getApprovalStatus(), user,
                        approvalDto.getTime(), approvalDto.getStoreId(), approvalDto.getType(),
                        spMainAdapter.getData().get(position)
                );
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this fragment after it is destroyed; the check
        // avoids unregistering an object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //接受 event sent命令，处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        // Only these two result strings trigger a reload; it starts again at page 1 and keeps the
        // current filters.
        if (model.getResult().equals("Approval") || model.getResult().equals("SpMainActivity")) {
            pageNum = 1;
            getApprovalList("onRefresh");
        }
    }

    /**
     * Builds the query for getApprovalList. Paging and user are always sent, and status, door
     * number, address, store, time and type are sent as stored, even when empty.
     */
    private HttpParams setParams() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);
        httpParams.put("user", user);
        if (approvalDto != null) {
            httpParams.put("approvalStatus", approvalDto.getApprovalStatus());
            // A businessType of 0 is treated as unset and is left out of the query.
            if (approvalDto.getBusinessType() != 0) {
                httpParams.put("businessType", approvalDto.getBusinessType());
            }
            // The chip selection is sent as businessTypeList only when it has at least one code; a
            // deselected chip leaves an empty list, so the parameter is dropped.
            if (approvalDto.getBusinessTypeList() != null && !approvalDto.getBusinessTypeList().isEmpty()) {
                httpParams.put("businessTypeList", TextStringUtils.listToIntString(approvalDto.getBusinessTypeList()));
            }
            httpParams.put("doorNumber", approvalDto.getDoorNumber());
            httpParams.put("propertyAdrr", approvalDto.getPropertyAdrr());
            httpParams.put("storeId", approvalDto.getStoreId());
            httpParams.put("time", approvalDto.getTime());
            httpParams.put("type", approvalDto.getType());
            // types is sent only when it has codes, so a cleared type selection drops the
            // parameter rather than sending an empty string.
            if (types != null && types.size() > 0) {
                httpParams.put("types", TextStringUtils.listToString(types));
            }
        }
        return httpParams;
    }

    /**
     * Sends status 2 and ignores approvalDto, so this first load shows status-2 records no matter
     * which filters are set.
     */
    private void getApprovalListBh() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);
        httpParams.put("user", user);
        // Hard-coded status 2; the filters in approvalDto are not read here.
        httpParams.put("approvalStatus", 2);
        HttpUtils.get(proConText, HttpUrlAll.getAgentApprovalList(), httpParams, new HttpCallBack() {

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String returnCode) {
                Logger.d("查询审批列表驳回 = " + returnCode);
                ApprovalBusinessVOModel model = GsonUtils.parseFromJson(returnCode, ApprovalBusinessVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // pageNum is 1 at startup, so the list is replaced rather than appended.
                if (pageNum == 1) {
                    dtoList.clear();
                }
                // The empty view is set on every success, so the adapter shows "暂无数据" whenever
                // dtoList stays empty.
                spMainAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                if (model.getData() != null) {
                    dtoList.addAll(model.getData());
                }
                spMainAdapter.notifyDataSetChanged();

                // Scans the returned records for status 2. One match, for example a record with
                // status 2 at index 3, stops the scan and selects the third tab. No match, or no
                // data at all, runs a second load with msgContent "init".
                if (model.getData() != null) {
                    boolean scte = false;
                    for (int i = 0; i < model.getData().size(); i++) {
                        if (model.getData().get(i).getStatus() == 2) {
                            scte = true;
                            break;
                        }
                    }
                    // setTextViewTab(2) sets status "2" for roles "2", "3" and empty, then reloads
                    // through eventPostData. For role "1" the third tab only reloads with the
                    // filters unchanged.
                    if (scte) {
                        setTextViewTab(2);
                    } else {
                        // "init" makes the success handler select tab 0, which in turn reloads
                        // with that tab's status.
                        getApprovalList("init");
                    }
                } else {
                    getApprovalList("init");
                }
            }

            @Override
            public void Before() {
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        showProgressDialog("请稍候");
                    }
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Raised by onRefresh. The next success that returns at least one row shows the total count
     * once and lowers the flag; an empty result leaves it raised.
     */
    private boolean isRefresh = false;

    /**
     * msgContent matters when it is "init", which selects the first tab after loading and so
     * reloads page 1 with that tab's status, and when it is "onLoadMore", whose failure rolls
     * pageNum back. Other values are labels only.
     */
    private void getApprovalList(String msgContent) {
        HttpUtils.get(proConText, HttpUrlAll.getAgentApprovalList(), setParams(), new HttpCallBack() {

            @Override
            public void OnFailed() {
                if ("onLoadMore".equals(msgContent) && pageNum > 1)
                    pageNum--;
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String returnCode) {
                Logger.d("查询审批列表 = " + returnCode);
                // Both spinners are stopped before parsing, so a bad or non-200 response still
                // ends the pull gesture.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ApprovalBusinessVOModel model = GsonUtils.parseFromJson(returnCode, ApprovalBusinessVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // Example: after a pull-to-refresh that returns rows with count 57, the toast
                // reads "合计57条数据".
                if (model.getData() != null && model.getData().size() > 0) {
                    if (isRefresh) {
                        isRefresh = false;
                        ToasterUtils.show("合计" + model.getCount() + "条数据");
                    }
                }
                // Page 1 replaces the list, and any higher page is appended below the rows already
                // shown.
                if (pageNum == 1) {
                    dtoList.clear();
                }
                spMainAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                if (model.getData() != null) {
                    dtoList.addAll(model.getData());
                }
                spMainAdapter.notifyDataSetChanged();
                // Only "init" selects tab 0 here. setTextViewTab then reloads with the label
                // "eventPostData", so this does not loop.
                if (msgContent.equals("init")) {
                    setTextViewTab(0);
                }
            }

            @Override
            public void Before() {
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        showProgressDialog("请稍候");
                    }
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always goes back to page 1, so dtoList is replaced on success.
        pageNum = 1;
        getApprovalList("onRefresh");
        // The flag is raised after the request is issued, and the success handler reads it to
        // decide whether to show the total.
        isRefresh = true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is rolled back if the load fails on the network, so the next load-more asks for
        // the same page.
        pageNum += 1;
        getApprovalList("onLoadMore");
    }

    /**
     * Fills typeItems, whose fourth argument holds the type code that is matched against types. It
     * also lists the three tab labels in the order used by setTextViewTab, sets up the chip grid
     * and wires the header clicks, then applies the role.
     */
    private void initHeadData() {
        typeItems.clear();
        typeItems.add(new GrideData(1, "全部", "类型", ""));
        typeItems.add(new GrideData(1, "新收房", "类型", "2"));
        typeItems.add(new GrideData(1, "新出房", "类型", "1"));
        typeItems.add(new GrideData(1, "房东续约", "类型", "4"));
        typeItems.add(new GrideData(1, "租客续约", "类型", "3"));
        typeItems.add(new GrideData(1, "交割单", "类型", "10"));
        typeItems.add(new GrideData(1, "优惠券", "类型", "9"));

        // This entry has an empty label and no code. The type mapping below has no case for it, so
        // selecting it adds nothing to types.
        typeItems.add(new GrideData(1, "", "类型", ""));

        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);
        textViewList.add(thereTv);

        // Seven columns hold the seven chips from setTabEntities on one row, with 2dp of spacing
        // on each side.
        allRv.setLayoutManager(new GridLayoutManager(proConText, 7));
        allRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildLayoutPosition(view);
                outRect.left = CommonUtils.dip2px(proConText, 2);
                outRect.right = CommonUtils.dip2px(proConText, 2);
            }
        });
        landRoomRvAdapter = new ListLandRoomRvAdapter(new ArrayList<TabEntity>(), proConText, R.layout.adapter_finance_list_rv_item);
        allRv.setAdapter(landRoomRvAdapter);
        initAdapter();
        // All five header views share onClick, which tells them apart by id.
        setOnclickListeners(QtgSpMainTwoFragment.this, oneRl, twoRl, thereRl, dmRl, typeRl);
        setUser();
    }

    /**
     * Applies the role. Role "1" gets two tabs ("全部" and "今日"), role "2" gets three status tabs,
     * and both show the store header and fetch stores. Role "3" or empty gets three tabs starting
     * at "未审批", hides the store header and builds the popups at once.
     */
    private void setUser() {
        // Falls back to the "user" argument when the field is empty; from here on user is
        // dereferenced.
        if (user == null && getArguments() != null)
            user = getArguments().getString("user");
        oneRl.setVisibility(View.GONE);
        twoRl.setVisibility(View.GONE);
        thereRl.setVisibility(View.GONE);
        // The tabs are hidden first, so a role other than these four values shows no tab at all.
        if (user.equals("1")) {
            oneTv.setText("全部");
            twoTv.setText("今日");
            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.VISIBLE);
            dmRl.setVisibility(View.VISIBLE);
            findStore();
        } else if (user.equals("2")) {
            oneTv.setText("全部");
            twoTv.setText("通过");
            thereTv.setText("驳回");
            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.VISIBLE);
            thereRl.setVisibility(View.VISIBLE);
            dmRl.setVisibility(View.VISIBLE);
            findStore();
        } else if (user.equals("3") || user.equals("")) {
            oneTv.setText("未审批");
            twoTv.setText("通过");
            thereTv.setText("驳回");
            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.VISIBLE);
            thereRl.setVisibility(View.VISIBLE);
            dmRl.setVisibility(View.GONE);
            // With the store header hidden there is no store list to wait for, so both popups are
            // built right away; the store popup then holds whatever dmItems has, which is empty at
            // this point.
            initPopupWindow();
        }
    }

    private void initAdapter() {
        // The chips start with none selected, so no businessTypeList is sent at first.
        landRoomRvAdapter.setData(setTabEntities());
        landRoomRvAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<TabEntity>() {
            @Override
            public void onIemClick(int postion, TabEntity tabEntity) {
                // Toggles the tapped chip and clears every other one, so at most one chip is
                // selected at a time; tapping the selected chip again deselects it.
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (postion == i) {
                        landRoomRvAdapter.getData().get(i).setShow(!landRoomRvAdapter.getData().get(i).getShow());
                    } else {
                        landRoomRvAdapter.getData().get(i).setShow(false);
                    }
                }
                landRoomRvAdapter.notifyDataSetChanged();
                setClearEvent();

                // Maps the tapped chip to business-type codes only if it is now selected. For
                // example, selecting "整租" gives [2] and selecting "其他" gives six codes, while
                // deselecting any chip leaves the list empty.
                List<Integer> list = new ArrayList<>();
                if (tabEntity.getTitle().equals("集中式")) {
                    if (landRoomRvAdapter.getData().get(postion).getShow()) {
                        list.add(1);
                    }
                } else if (tabEntity.getTitle().equals("新居间")) {
                    if (landRoomRvAdapter.getData().get(postion).getShow()) {
                        list.add(10);
                    }
                } else if (tabEntity.getTitle().equals("安逸租")) {
                    if (landRoomRvAdapter.getData().get(postion).getShow()) {
                        list.add(9);
                    }
                } else if (tabEntity.getTitle().equals("安心租")) {
                    if (landRoomRvAdapter.getData().get(postion).getShow()) {
                        list.add(75);
                    }
                } else if (tabEntity.getTitle().equals("整租")) {
                    if (landRoomRvAdapter.getData().get(postion).getShow()) {
                        list.add(2);
                    }
                } else if (tabEntity.getTitle().equals("合租")) {
                    if (landRoomRvAdapter.getData().get(postion).getShow()) {
                        list.add(3);
                    }
                } else if (tabEntity.getTitle().equals("其他")) {
                    if (landRoomRvAdapter.getData().get(postion).getShow()) {
                        list.add(72);
                        list.add(73);
                        list.add(70);
                        list.add(7);
                        list.add(71);
                        list.add(74);
                    }
                }
                // Picking a chip also clears the type field through setClearEvent, and the result
                // is loaded from page 1.
                approvalDto.setBusinessTypeList(list);
                // popAdapterType exists only after the type popup has been shown once, so it is
                // refreshed only when present.
                if (popAdapterType != null) {
                    popAdapterType.notifyDataSetChanged();
                }
                eventPostData();
            }
        });
    }

    //清除类型条件
    private void setClearEvent() {
        approvalDto.setType("");
    }

    /**
     * The order here is the order of the chips in the seven-column grid; the list starts empty, so
     * the clear call has no effect.
     */
    private List<TabEntity> setTabEntities() {
        List<TabEntity> list = new ArrayList<>();
        list.clear();
        list.add(new TabEntity("集中式", false));
        list.add(new TabEntity("新居间", false));
        list.add(new TabEntity("安逸租", false));
        list.add(new TabEntity("安心租", false));
        list.add(new TabEntity("整租", false));
        list.add(new TabEntity("合租", false));
        list.add(new TabEntity("其他", false));

        return list;
    }

    @Override
    public void onClick(View v) {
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
            case R.id.type_rl:
                initDownUpText("1", v);
                break;
            case R.id.dm_rl:
                initDownUpText("2", v);
                break;
        }
    }

    /**
     * Selects tab pos: it bolds and colours its label, shows its underline and writes the role's
     * meaning of that tab into approvalDto. For example, role "2" with pos 1 sets approvalStatus
     * "1", while role "1" with pos 1 sets time "0". The list is then reloaded from page 1.
     */
    private void setTextViewTab(int pos) {
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).getPaint().setFakeBoldText(i == pos ? true : false);
            textViewList.get(i).setTextColor(getResources().getColor(i == pos ? R.color.sc_new_text_color : R.color.unselect_text_color));
        }
        setView(pos);
        // For role "1", a pos of 2 changes nothing in approvalDto, because that role has only two
        // tabs.
        if (user.equals("1")) {
            if (pos == 0) {
                approvalDto.setTime("");
            } else if (pos == 1) {
                approvalDto.setTime("0");
            }
        } else if (user.equals("2")) {
            // Role "2" uses an empty status for its "全部" tab, so every status is sent as empty.
            if (pos == 0) {
                approvalDto.setApprovalStatus("");
            } else if (pos == 1) {
                approvalDto.setApprovalStatus("1");
            } else if (pos == 2) {
                approvalDto.setApprovalStatus("2");
            }
        } else if (user.equals("3") || user.equals("")) {
            // For role "3" or empty, the first tab is "未审批" and sends status "0" rather than an
            // empty status.
            if (pos == 0) {
                approvalDto.setApprovalStatus("0");
            } else if (pos == 1) {
                approvalDto.setApprovalStatus("1");
            } else if (pos == 2) {
                approvalDto.setApprovalStatus("2");
            }
        }
        // Each tab tap reloads, including a tap on the tab already selected.
        eventPostData();
    }

    /**
     * Hides all three underlines and then shows the one at pos; any other pos leaves all three
     * hidden.
     */
    private void setView(int pos) {
        oneView.setVisibility(View.GONE);
        twoView.setVisibility(View.GONE);
        thereView.setVisibility(View.GONE);
        if (pos == 0) {
            oneView.setVisibility(View.VISIBLE);
        } else if (pos == 1) {
            twoView.setVisibility(View.VISIBLE);
        } else if (pos == 2) {
            thereView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the stores the user may see. The popups are built only after a successful response,
     * because the store popup needs dmItems. Until then, or after a failed fetch, a header tap
     * builds the popup it opens.
     */
    public void findStore() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.findStore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String returnCode) {
                Logger.d("获取用户可看店面数据 = " + returnCode);
                FindStoreModel model = GsonUtils.parseFromJson(returnCode, FindStoreModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode())) {
                    dmList.clear();
                    // The store list is rebuilt only on a 200 response; the popups are built after
                    // it, so the store popup binds to the filled dmItems.
                    dmList.addAll(model.getData());
                    setDmList();
                }
                // Reached only after a 200 response, because the earlier returns skip it on
                // failure.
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
     * Rebuilds the store options as "不限" (preselected, empty id) followed by one entry per store,
     * keyed by store id.
     */
    private void setDmList() {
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
     * Each call replaces both popups. With role "3" or empty this runs once from setUser, and with
     * roles "1" and "2" it runs after each successful store fetch.
     */
    private void initPopupWindow() {
        one_PopupWindow = ShowpopupWindow(typeRl);
        two_PopupWindow = ShowpopupWindow(dmRl);
    }

    /**
     * Builds a full-screen drop-down from popup_door_new. The anchor's id selects the content:
     * typeItems for type_rl, or dmItems for dm_rl. The array copies taken here only supply span
     * sizes, while the adapters stay bound to the live lists.
     */
    public CommonPopupWindow ShowpopupWindow(View v) {
        CommonPopupWindow pop = new CommonPopupWindow.Builder(proConText).
                setView(R.layout.popup_door_new).
                setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).
                setAnimationStyle(R.style.AnimDown).
                setBackGroundLevel(1f).
                setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // v is the anchor passed to ShowpopupWindow, not the popup view; the popup
                        // view arrives here as view.
                        switch (v.getId()) {
                            case R.id.type_rl:
                                // Preselection runs only on the first build. Items whose code
                                // appears in types are marked; for example, types ["2","10"] marks
                                // "新收房" and "交割单".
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
                                    // With no incoming types, "全部" is marked as the default
                                    // selection on the first build.
                                    if (isShowFirstCx) {
                                        for (int i = 0; i < typeItems.size(); i++) {
                                            if ("全部".equals(typeItems.get(i).data)) {
                                                typeItems.get(i).color = true;
                                            }
                                        }
                                        isShowFirstCx = false;
                                    }
                                }
                                Popup(view, typeItems.toArray(new GrideData[typeItems.size()]), "type");
                                break;
                            case R.id.dm_rl:
                                Popup(view, dmItems.toArray(new GrideData[dmItems.size()]), "dm");
                                break;
                        }
                    }
                }).setOutsideTouchable(true).create();
        // Focusable with INPUT_METHOD_NEEDED and ADJUST_RESIZE lets the store search field take
        // keyboard input while the popup resizes above the keyboard.
        pop.setFocusable(true);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTouch(pop);
        return pop;
    }

    /**
     * Closes the popup on taps outside its content and lets a tap on the other header switch
     * popups directly. It also resets both headers to the collapsed style whenever the popup
     * closes.
     */
    public void setTouch(CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // x is the touch Y inside the popup view, y is the raw screen Y and z is the raw
                // screen X; x and y are compared with different references below.
                int x = (int) event.getY();
                int y = (int) event.getRawY();
                int z = (int) event.getRawX();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View submit = v.findViewById(R.id.submit_area);
                    int bottom = submit.getBottom();
                    int bottomHeight = findViewById(R.id.xx_rl).getBottom();
                    // Dismisses when the touch lies below the bottom of submit_area inside the
                    // popup, or when its raw Y is above the bottom of xx_rl.
                    if (x > bottom || y < bottomHeight) {
                        if (null != popupWindow) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                    }

                    // A tap that lands on a header's screen area closes this popup and opens that
                    // header's popup, so the other drop-down can be opened while one is showing.
                    if (isTouchPointInView(findViewById(R.id.type_rl), z, y)) {
                        if (null != popupWindow) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                        initDownUpText("1", findViewById(R.id.type_rl));
                    } else if (isTouchPointInView(findViewById(R.id.dm_rl), z, y)) {
                        if (null != popupWindow) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                        initDownUpText("2", findViewById(R.id.dm_rl));
                    }
                }
                // Returning false lets the touch still reach the popup content, so list items and
                // the search field keep working.
                return false;
            }
        });
        // Any dismissal, whether by tap, item choice or confirm, restores both header labels and
        // arrows to the collapsed style.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });
    }

    /**
     * Fills the popup view. For "dm" it binds the store list and shows the search bar; for "type"
     * it binds the type list and shows a "保存" button. arrayList supplies each item's span count in
     * a 24-column grid.
     */
    public void Popup(View view, final GrideData arrayList[], String msg) {
        LinearLayout searchLl = view.findViewById(R.id.search_rl);
        EditText searchEdit = view.findViewById(R.id.search_wy_edit);
        RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);
        TextView resetTv = view.findViewById(R.id.reset);
        TextView confirmTv = view.findViewById(R.id.confirm);
        resetTv.setVisibility(View.GONE);
        confirmTv.setVisibility(View.GONE);
        //每个item按spanCount占用网格宽度
        GridLayoutManager manager = new GridLayoutManager(proConText, 24, LinearLayoutManager.VERTICAL, false);
        // Change animations are turned off so that the notifyItemChanged calls made on selection
        // do not flash the rows.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // The adapter is created before the watcher below is attached, because the watcher's
        // handler calls popAdapterDm.
        if (msg.equals("dm")) {
            initPopRecyclerView(mRecyclerView, "dm");
        } else if (msg.equals("type")) {
            initPopRecyclerViewType(mRecyclerView, "type");
            confirmTv.setText("保存");
            confirmTv.setVisibility(View.VISIBLE);
        }
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return arrayList[position].spanCount;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        if (msg.equals("dm")) {
            // The saved text is restored before the watcher is attached, so restoring it does not
            // run the filter.
            if (!TextUtils.isEmpty(storeName)) {
                searchEdit.setText(storeName);
            }
            // Attached on every call of Popup for "dm", so each build adds one more watcher to
            // that field.
            searchEdit.addTextChangedListener(textWatcherDm);
            searchLl.setVisibility(View.VISIBLE);
        } else {
            searchLl.setVisibility(View.GONE);
        }
        // The button is shown only in the type popup. It closes that popup and reloads from page 1
        // with the types built by the item clicks.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approvalDto != null && one_PopupWindow != null) {
                    one_PopupWindow.dismiss();
                }
                eventPostData();
            }
        });
    }

    /**
     * Filters the store list as the search text changes; clearing the text restores the full list.
     */
    private TextWatcher textWatcherDm = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A non-empty text passes msg "" to setDmListChange, which means filter by name; an
            // empty text passes a non-empty msg, which means show all stores.
            if (!TextUtils.isEmpty(s.toString())) {
                setDmListChange(s.toString(), "");
            } else {
                setDmListChange(s.toString(), "输入关键字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    /**
     * Store list adapter over the live dmItems list, so setDmList and setDmListChange only need to
     * notify it. The msg argument is always "dm" here.
     */
    private void initPopRecyclerView(RecyclerView mRecyclerView, String msg) {
        popAdapterDm = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, dmItems) {
            @Override
            public void convert(BaseViewHolder holder, GrideData data) {
                holder.setGone(R.id.ll_title, true);
                holder.setGone(R.id.textview_bg, true);
                holder.setGone(R.id.ll_text_view_ll, true);
                holder.setGone(R.id.view, true);
                holder.setGone(R.id.view1, true);
                holder.setGone(R.id.ll_image_view, true);
                // Every section of the row is hidden first, so only viewType 1 entries show their
                // label row; selected entries use the highlight colour.
                if (data.viewType == 1) {
                    holder.setGone(R.id.ll_text_view_ll, false);
                    holder.setText(R.id.textview, data.data);
                }
                TextView textView = holder.getView(R.id.textview);
                if (data.color) {
                    textView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };
        mRecyclerView.setAdapter(popAdapterDm);

        popAdapterDm.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the tapped store and clears every other entry with the same ascription.
                // All store entries share "店面", so this makes the popup single-select.
                dmItems.get(position).color = !dmItems.get(position).color;
                for (int j = 0; j < dmItems.size(); j++) {
                    if (dmItems.get(j).ascription.equals(dmItems.get(position).ascription)) {
                        if (j != position) {
                            dmItems.get(j).color = false;
                        }
                        if (msg.equals("dm")) {
                            popAdapterDm.notifyItemChanged(j);
                        }
                    }
                }
                // Deselecting a store only clears storeId; the popup stays open and nothing is
                // reloaded until the next filter change.
                if (!dmItems.get(position).color) {
                    if (dmItems.get(position).ascription.equals("店面")) {
                        approvalDto.setStoreId("");
                    }
                } else {
                    // Selecting "不限" clears both the store id and storeName; selecting any other
                    // store sets its id. Either way the popup closes and the list reloads.
                    if (dmItems.get(position).ascription.equals("店面")) {
                        if (dmItems.get(position).data.equals("不限")) {
                            approvalDto.setStoreId("");
                            storeName = "";
                        } else {
                            approvalDto.setStoreId(dmItems.get(position).storeId);
                        }
                        if (approvalDto != null && two_PopupWindow != null) {
                            two_PopupWindow.dismiss();
                        }
                        // The header goes back to "店面" for "不限"; otherwise it shows the chosen
                        // store, and storeName keeps the full name for the search box.
                        if (dmItems.get(position).data.equals("不限")) {
                            dmTv.setText("店面");
                        } else {
                            storeName = dmItems.get(position).data;
                            // The header shows at most the first two characters of the store name.
                            dmTv.setText(dmItems.get(position).data.substring(0, Math.min(2, dmItems.get(position).data.length())));
                        }
                    }
                    eventPostData();
                }
            }
        });
    }

    /**
     * Type list adapter over the live typeItems list. The last row shows view1 instead of view,
     * and selected rows show the check icon and the highlight colour.
     */
    private void initPopRecyclerViewType(RecyclerView mRecyclerView, String msg) {
        popAdapterType = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, typeItems) {
            @Override
            public void convert(BaseViewHolder holder, GrideData data) {
                holder.setGone(R.id.ll_title, true);
                holder.setGone(R.id.textview_bg, true);
                holder.setGone(R.id.ll_text_view_ll, true);
                holder.setGone(R.id.view, true);
                holder.setGone(R.id.view1, true);
                holder.setGone(R.id.ll_image_view, true);
                if (data.viewType == 1) {
                    holder.setGone(R.id.ll_text_view_ll, false);
                    holder.setText(R.id.textview, data.data);
                }
                // The adapter position is compared with the list size so that only the final entry
                // gets the other divider.
                if (typeItems.size() == holder.getAdapterPosition() + 1) {
                    holder.setGone(R.id.view1, false);
                    holder.setGone(R.id.view, true);
                }
                TextView textView = holder.getView(R.id.textview);
                ImageView imageView = holder.getView(R.id.textview_iv);
                if (data.color) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    imageView.setVisibility(View.GONE);
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }
            }
        };
        mRecyclerView.setAdapter(popAdapterType);
        popAdapterType.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the tapped type. Tapping "全部" clears every other type, and tapping any
                // other type clears "全部", so "全部" never stays selected together with a specific
                // type.
                typeItems.get(position).color = !typeItems.get(position).color;
                if (typeItems.get(position).data.equals("全部")) {
                    for (int j = 0; j < typeItems.size(); j++) {
                        if (typeItems.get(j).ascription.equals(typeItems.get(position).ascription)) {
                            if (j != position) {
                                typeItems.get(j).color = false;
                            }
                        }
                    }
                } else {
                    // Only "全部" is cleared here; other selected types stay, so several specific
                    // types can be combined.
                    for (int j = 0; j < typeItems.size(); j++) {
                        if (typeItems.get(j).data.equals("全部")) {
                            if (typeItems.get(j).color) {
                                typeItems.get(j).color = false;
                            }
                        }
                    }
                }
                popAdapterType.notifyDataSetChanged();
                // types is emptied and rebuilt from the selected labels. For example, selecting
                // "新收房" and "交割单" gives ["2","10"] in typeItems order, while "全部" or the blank
                // entry adds nothing, so types stays empty and is not sent.
                if (types != null && types.size() > 0) {
                    types.clear();
                }
                // No reload happens here; the new types apply when "保存" is pressed.
                for (int j = 0; j < typeItems.size(); j++) {
                    if (typeItems.get(j).color) {
                        switch (typeItems.get(j).data) {
                            case "新收房":
                                types.add("2");
                                break;
                            case "新出房":
                                types.add("1");
                                break;
                            case "租客续约":
                                types.add("3");
                                break;
                            case "房东续约":
                                types.add("4");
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
                            case "优惠券":
                                types.add("9");
                                break;
                            case "交割单":
                                types.add("10");
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens a header's popup: "1" for type and "2" for store. It highlights the header, turns the
     * arrow up, builds the popup if none exists yet and shows it below v.
     */
    private void initDownUpText(String msg, View v) {
        switch (msg) {
            case "1":
                typeTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                typeIv.setImageResource(R.mipmap.list_up);
                // Built here when no popup exists yet, for example when the header is tapped
                // before findStore has returned.
                if (one_PopupWindow == null) {
                    one_PopupWindow = ShowpopupWindow(typeRl);
                }
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, v, 0);
                break;
            case "2":
                dmTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                dmIv.setImageResource(R.mipmap.list_up);
                if (two_PopupWindow == null) {
                    two_PopupWindow = ShowpopupWindow(dmRl);
                }
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, v, 0);
                break;
        }
    }

    /**
     * Resets both headers, not only the one whose popup closed; it is called from every popup's
     * dismiss listener.
     */
    private void initDownUpT() {
        typeTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        typeIv.setImageResource(R.mipmap.list_down);
        dmTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        dmIv.setImageResource(R.mipmap.list_down);
    }

    //判断触摸点是否在View内
    public boolean isTouchPointInView(View view, int x, int y) {
        // A null view counts as a miss, so a header missing from the layout never captures the
        // tap.
        if (view == null) {
            return false;
        }
        // Screen position plus measured size gives the view's screen rectangle, which matches the
        // raw coordinates passed in by setTouch.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        // Bounds are inclusive, so a touch exactly on an edge counts as inside.
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds dmItems as "不限" followed by either all stores (non-empty msg) or only those whose
     * name contains editText (empty msg). For example, text "A" keeps only names containing "A".
     * Earlier selections are not carried over, and "不限" is not preselected here.
     */
    private void setDmListChange(String editText, String msg) {
        storeName = editText;
        dmItems.clear();
        GrideData grideData = new GrideData(1, "不限", "店面", "");
        dmItems.add(grideData);
        // An empty msg selects filter mode, so the branches run opposite to what the value of msg
        // might suggest.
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
                    // Matching is a case-sensitive substring test on the store name.
                    if (dmList.get(i).getStoreName().contains(editText)) {
                        GrideData data = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                        dmItems.add(data);
                    }
                }
            }
        }
        Logger.d("============= 你的店面数据 " + new Gson().toJson(dmItems));
        // dmItems is the list the adapter is bound to, so a full notify shows the rebuilt list.
        popAdapterDm.notifyDataSetChanged();
    }

    /**
     * Common reload used by every filter change: it starts again at page 1 with the current
     * approvalDto. The label selects neither the tab selection nor the load-more rollback.
     */
    private void eventPostData() {
        pageNum = 1;
        getApprovalList("eventPostData");
    }


}
