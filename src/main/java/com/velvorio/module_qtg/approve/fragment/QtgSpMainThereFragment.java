/*
 * Shows a paged approval list whose header tabs, business-type chips and two dropdown filters
 * (type and store) all write into one shared ApprovalPageDTO. Every filter change goes through
 * eventPostData, which resets to page 1 and calls getApprovalList; that method builds its query
 * from the DTO in setParams. The first load is getApprovalListBh, which checks for rejected items
 * and then picks the starting tab, and picking a tab itself triggers a reload. The user role
 * string decides which tabs are visible and what each tab writes into the DTO. The store dropdown
 * is filled from a separate store request. Both dropdowns are CommonPopupWindows built lazily or
 * after that request.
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
 * Refresh and load-more callbacks come from the SmartRefreshLayout, and header and filter clicks
 * go through onClick; all of them end in a page-1 reload, or in the next page for load-more.
 */
public class QtgSpMainThereFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    private TextView oneTv, twoTv, thereTv;
    private RecyclerView allRv, spMainRv;
    private LinearLayout xxRl, typeRl, dmRl, llSum;
    private TextView typeTv, dmTv;
    private ImageView typeIv, dmIv;
    private RelativeLayout oneRl, twoRl, thereRl;
    private View oneView, twoView, thereView;
    /**
     * One-based page index sent as pageNum; page 1 means the list is cleared before new rows are
     * added.
     */
    private int pageNum = 1;//默认第一页
    private SmartRefreshLayout ptrlList;
    //查询审批列表
    private List<ApprovalBusinessVO> dtoList = new ArrayList<>();
    private QtgSpMainAdapter spMainAdapter;
    private TextView tvSum;
    /**
     * True until the type popup has been built once; that first build preselects type items from
     * the passed-in types or selects "全部".
     */
    private Boolean isShowFirstCx = true;
    private List<GrideData> dmItems = new ArrayList<>();
    private List<GrideData> typeItems = new ArrayList<>();
    private ListLandRoomRvAdapter landRoomRvAdapter;
    /**
     * Single filter state read by setParams; tabs, chips and both popups mutate it before calling
     * eventPostData.
     */
    private ApprovalPageDTO approvalDto = new ApprovalPageDTO();
    /**
     * Holds the last store search text or the chosen store name; it is written back into the
     * search box each time the store popup content is built.
     */
    private String storeName = "";
    //获取用户可看店面
    private List<FindStoreModel.DataDTO> dmList = new ArrayList<>();
    /**
     * Position of the last tapped approval row, set in the list item click handler.
     */
    private int posSp = -1;
    private String user;
    /**
     * Business type codes sent as "types"; the list passed in is stored as is and later cleared
     * and refilled by the type popup.
     */
    private List<String> types = new ArrayList<>();
    /**
     * Set by pull-to-refresh so the next non-empty response shows the total count once.
     */
    private boolean isRefresh = false;

    /**
     * Tab labels in tab order, so the index passed to setTextViewTab matches the list index.
     */
    private List<TextView> textViewList;
    private CommonPopupWindow one_PopupWindow, two_PopupWindow;

    /**
     * Must run before initView, because setParams and setUser read these fields.
     */
    public void setPostData(String user, List<String> types) {
        this.user = user;
        this.types = types;
    }

    /**
     * Only user goes into the arguments; types stays in the field, so a fragment recreated by the
     * system starts with the empty default list.
     */
    public static QtgSpMainThereFragment newInstance(String user, List<String> types) {
        QtgSpMainThereFragment fragment = new QtgSpMainThereFragment();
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
        xxRl = (LinearLayout) findViewById(R.id.xx_rl);
        oneRl = (RelativeLayout) findViewById(R.id.one_rl);
        oneTv = (TextView) findViewById(R.id.one_tv);
        oneView = findViewById(R.id.one_view);
        twoRl = (RelativeLayout) findViewById(R.id.two_rl);
        twoTv = (TextView) findViewById(R.id.two_tv);
        twoView = findViewById(R.id.two_view);
        thereRl = (RelativeLayout) findViewById(R.id.there_rl);
        thereTv = (TextView) findViewById(R.id.there_tv);
        thereView = findViewById(R.id.there_view);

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
        spMainRv = (RecyclerView) findViewById(R.id.sp_main_rv);
        initData();
    }

    /**
     * Order matters: initHeadData fills textViewList, and the adapter must exist before
     * getApprovalListBh, because the load callbacks call setTextViewTab and notify spMainAdapter.
     */
    private void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initHeadData();
        spMainRv.setLayoutManager(new LinearLayoutManager(proConText));
        spMainAdapter = new QtgSpMainAdapter(R.layout.adapter_qtg_sp_main_item, dtoList);
        spMainRv.setAdapter(spMainAdapter);
        ptrlList.setOnRefreshLoadMoreListener(this);
        getApprovalListBh();
        spMainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                posSp = position;
                // Passes the current filter values (status, time, store, type) along with the
                // tapped item, so the opened screen knows the context of the list.
                MdUtils.getInstance().setQtgApprovalStartActivity(proConText, approvalDto.getApprovalStatus(), user, approvalDto.getTime(), approvalDto.getStoreId(), approvalDto.getType(), spMainAdapter.getData().get(position));
            }
        });
    }

    /**
     * Pairs with the conditional register in initData, so the subscriber is removed only if it was
     * added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread; only the two result tags "Approval" and "SpMainActivity"
     * reload from page 1, and other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        if (model.getResult().equals("Approval") || model.getResult().equals("SpMainActivity")) {
            pageNum = 1;
            getApprovalList("onRefresh");
        }
    }

    /**
     * Builds the query for getApprovalList with a fixed page size of 20. businessType is sent only
     * when non-zero, and businessTypeList and types only when non-empty, so clearing a chip or
     * selecting "全部" removes that filter from the request entirely.
     */
    private HttpParams setParams() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);
        httpParams.put("user", user);
        if (approvalDto != null) {
            httpParams.put("approvalStatus", approvalDto.getApprovalStatus());
            if (approvalDto.getBusinessType() != 0) {
                httpParams.put("businessType", approvalDto.getBusinessType());
            }
            if (approvalDto.getBusinessTypeList() != null && !approvalDto.getBusinessTypeList().isEmpty()) {
                httpParams.put("businessTypeList", TextStringUtils.listToIntString(approvalDto.getBusinessTypeList()));
            }
            httpParams.put("doorNumber", approvalDto.getDoorNumber());
            httpParams.put("propertyAdrr", approvalDto.getPropertyAdrr());
            httpParams.put("storeId", approvalDto.getStoreId());
            httpParams.put("time", approvalDto.getTime());
            httpParams.put("type", approvalDto.getType());
            if (types != null && types.size() > 0) {
                httpParams.put("types", TextStringUtils.listToString(types));
            }
        }
        return httpParams;
    }

    /**
     * Initial load with approvalStatus fixed to 2 and no DTO filters. If any returned item has
     * status 2, the third tab is selected; otherwise the list loads with the current filters and
     * the "init" tag, which selects the first tab. Either path issues a second request through
     * setTextViewTab or getApprovalList.
     */
    private void getApprovalListBh() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);
        httpParams.put("user", user);
        httpParams.put("approvalStatus", 2);
        HttpUtils.get(proConText, HttpUrlAll.getAgentApprovalList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询审批列表驳回 = " + s);
                ApprovalBusinessVOModel listBean = GsonUtils.parseFromJson(s, ApprovalBusinessVOModel.class);
                if (listBean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(listBean.getCode())) {
                    ToasterUtils.show(listBean.getMessage());
                    return;
                }
                // pageNum is still 1 at startup, so this request always replaces the list.
                if (pageNum == 1) {
                    dtoList.clear();
                }
                spMainAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                if (listBean.getData() != null) {
                    dtoList.addAll(listBean.getData());
                }
                spMainAdapter.notifyDataSetChanged();
                // Example: rows with statuses 0, 2, 1 stop the scan at the second row and select
                // tab 2; an empty or null data list falls through to the "init" load.
                boolean isBh = false;
                if (listBean.getData() != null) {
                    for (int i = 0; i < listBean.getData().size(); i++) {
                        ApprovalBusinessVO dataBean = listBean.getData().get(i);
                        if (dataBean.getStatus() == 2) {
                            isBh = true;
                            break;
                        }
                    }
                    if (isBh) {
                        setTextViewTab(2);
                    } else {
                        getApprovalList("init");
                    }
                } else {
                    getApprovalList("init");
                }
            }

            @Override
            public void Before() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showProgressDialog("请稍候");
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * The msgContent tag matters when it is "init", which also selects the first tab after the list
     * loads, and when it is "onLoadMore", whose failure rolls pageNum back. Every other tag just
     * reloads the list.
     */
    private void getApprovalList(String msgContent) {
        HttpUtils.get(proConText, HttpUrlAll.getAgentApprovalList(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                if ("onLoadMore".equals(msgContent) && pageNum > 1)
                    pageNum--;
                // Both refresh and load-more indicators are finished whatever the tag, because the
                // caller does not know which gesture started the request.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询审批列表 = " + s);
                // Indicators are stopped before parsing, so a bad body or an error code still ends
                // the spinner.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ApprovalBusinessVOModel listBean = GsonUtils.parseFromJson(s, ApprovalBusinessVOModel.class);
                if (listBean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(listBean.getCode())) {
                    ToasterUtils.show(listBean.getMessage());
                    return;
                }
                // The count toast is shown only for a non-empty page, and isRefresh stays set
                // after an empty refresh until the next non-empty one.
                if (listBean.getData() != null && listBean.getData().size() > 0) {
                    if (isRefresh) {
                        isRefresh = false;
                        ToasterUtils.show("合计" + listBean.getCount() + "条数据");
                    }
                }
                if (pageNum == 1) {
                    dtoList.clear();
                }
                // The empty view is reattached on every successful response so an empty result
                // shows "暂无数据".
                spMainAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                if (listBean.getData() != null) {
                    dtoList.addAll(listBean.getData());
                }
                spMainAdapter.notifyDataSetChanged();
                // Only the "init" tag selects the first tab, which then runs eventPostData and
                // reloads with that tab's status.
                if (msgContent.equals("init")) {
                    setTextViewTab(0);
                }
            }

            @Override
            public void Before() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showProgressDialog("请稍候");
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
        pageNum = 1;//默认第一页
        getApprovalList("onRefresh");
        // isRefresh is set after the request call, so it only affects the success callback of this
        // request.
        isRefresh = true;
    }

    /**
     * pageNum is advanced before the request and rolled back on a network failure, so a retry asks
     * for the same page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getApprovalList("onLoadMore");
    }

    /**
     * Each type item stores its type code in the storeId field, which the popup matches against
     * types on first display; "全部" and the blank last item carry an empty code.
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
        typeItems.add(new GrideData(1, "", "类型", ""));
        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);
        textViewList.add(thereTv);
        // Seven columns, one per business-type chip from setTabEntities, with 2dp added on each
        // side of every chip.
        allRv.setLayoutManager(new GridLayoutManager(proConText, 7));
        allRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildLayoutPosition(view);
                outRect.left = CommonUtils.dip2px(proConText, 2);
                outRect.right = CommonUtils.dip2px(proConText, 2);

            }
        });
        landRoomRvAdapter = new ListLandRoomRvAdapter(new ArrayList<>(), proConText, R.layout.adapter_finance_list_rv_item);
        allRv.setAdapter(landRoomRvAdapter);
        initAdapter();
        setOnclickListeners(this, oneRl, twoRl, thereRl, dmRl, typeRl);
        setUser();
    }

    /**
     * All three tabs are hidden first, so only the tabs shown by the matching role branch remain
     * visible.
     */
    private void setUser() {
        oneRl.setVisibility(View.GONE);
        twoRl.setVisibility(View.GONE);
        thereRl.setVisibility(View.GONE);
        // user is restored from the arguments when the system recreated the fragment.
        if (user == null && getArguments() != null)
            user = getArguments().getString("user");
        if (user.equals("1")) {
            oneTv.setText("全部");
            twoTv.setText("今日");
            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.VISIBLE);
            dmRl.setVisibility(View.VISIBLE);
            // For users "1" and "2" the popups are created only after the store list loads.
            // Opening a filter before that request succeeds builds the popup it opens.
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
            initPopupWindow();
        }
    }

    /**
     * Chips act as a single selection that can be turned off: tapping the selected chip clears it,
     * and tapping another clears the rest.
     */
    private void initAdapter() {
        landRoomRvAdapter.setData(setTabEntities());
        landRoomRvAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<TabEntity>() {
            @Override
            public void onIemClick(int position, TabEntity o) {
                // Example: with "整租" selected, tapping "合租" turns "整租" off and "合租" on; tapping
                // "合租" again leaves no chip selected.
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (position == i) {
                        landRoomRvAdapter.getData().get(i).setShow(!landRoomRvAdapter.getData().get(i).getShow());
                    } else {
                        landRoomRvAdapter.getData().get(i).setShow(false);
                    }
                }
                landRoomRvAdapter.notifyDataSetChanged();
                // Any chip tap clears the DTO type before the business type list is rebuilt.
                setClearEvent();
                // An empty list is stored when the tapped chip ends up unselected, which makes
                // setParams omit businessTypeList.
                List<Integer> list = new ArrayList<>();
                if (o.getTitle().equals("集中式")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        list.add(1);
                    }
                } else if (o.getTitle().equals("新居间")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        list.add(10);
                    }
                } else if (o.getTitle().equals("安逸租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        list.add(9);
                    }
                } else if (o.getTitle().equals("安心租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        list.add(75);
                    }
                } else if (o.getTitle().equals("整租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        list.add(2);
                    }
                } else if (o.getTitle().equals("合租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        list.add(3);
                    }
                } else if (o.getTitle().equals("其他")) {
                    // "其他" is the only chip that sends several codes, six of them at once.
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        list.add(72);
                        list.add(73);
                        list.add(70);
                        list.add(7);
                        list.add(71);
                        list.add(74);
                    }
                }
                approvalDto.setBusinessTypeList(list);
                // popAdapterType is null until the type popup has been shown once, hence the
                // check.
                if (popAdapterType != null) {
                    popAdapterType.notifyDataSetChanged();
                }
                eventPostData();
            }
        });
    }

    private void setClearEvent() {
        approvalDto.setType("");
    }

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
            case R.id.dm_rl:
                //打开店面弹窗
                initDownUpText("2", v);
                break;
            case R.id.type_rl:
                initDownUpText("1", v);
                break;
        }
    }

    /**
     * Highlights the tapped tab, writes the role-specific value into the DTO and reloads page 1.
     * For role "1" the tabs set time, "" or "0", and leave status alone; for the other roles they
     * set approvalStatus. Role "2" uses "" for all, while roles "3" and "" use "0" for their first
     * tab.
     */
    private void setTextViewTab(int pos) {
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).getPaint().setFakeBoldText(i == pos);
            textViewList.get(i).setTextColor(getResources().getColor(i == pos ? R.color.sc_new_text_color : R.color.unselect_text_color));
        }
        setView(pos);
        if (user.equals("1")) {
            if (pos == 0) {
                approvalDto.setTime("");
            } else if (pos == 1) {
                approvalDto.setTime("0");
            }
        } else if (user.equals("2")) {
            if (pos == 0) {
                approvalDto.setApprovalStatus("");
            } else if (pos == 1) {
                approvalDto.setApprovalStatus("1");
            } else if (pos == 2) {
                approvalDto.setApprovalStatus("2");
            }
        } else if (user.equals("3") || user.equals("")) {
            if (pos == 0) {
                approvalDto.setApprovalStatus("0");
            } else if (pos == 1) {
                approvalDto.setApprovalStatus("1");
            } else if (pos == 2) {
                approvalDto.setApprovalStatus("2");
            }
        }
        eventPostData();
    }

    /**
     * Shows only the underline under the chosen tab; any index outside 0 to 2 hides all three.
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
     * 获取用户账号下可看店面
     */
    public void findStore() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(proConText, HttpUrlW.findStore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取用户可看店面数据 = " + s);
                FindStoreModel findStoreModel = GsonUtils.parseFromJson(s, FindStoreModel.class);
                if (findStoreModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(findStoreModel.getCode())) {
                    ToasterUtils.show(findStoreModel.getMessage());
                    return;
                }
                // Both popups are rebuilt here even when the store list did not change.
                if ("200".equals(findStoreModel.getCode())) {//请求成功
                    dmList.clear();
                    dmList.addAll(findStoreModel.getData());
                    setDmList();
                }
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
     * "不限" is always first and starts highlighted; each store becomes an item whose storeId field
     * carries the store id that is sent as the store filter.
     */
    private void setDmList() {
        dmItems.clear();
        GrideData depotBean = new GrideData(1, "不限", "店面", "");
        depotBean.color = true;
        dmItems.add(depotBean);
        if (dmList != null && dmList.size() > 0) {
            for (int i = 0; i < dmList.size(); i++) {
                GrideData depotBean2 = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                dmItems.add(depotBean2);
            }
        }
    }

    private void initPopupWindow() {
        one_PopupWindow = ShowpopupWindow(typeRl);
        two_PopupWindow = ShowpopupWindow(dmRl);
    }

    /**
     * The anchor view's id chooses the content: type_rl fills the popup with typeItems and a save
     * button, and dm_rl fills it with dmItems and a search box.
     */
    public CommonPopupWindow ShowpopupWindow(View v) {
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(proConText).setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        switch (v.getId()) {
                            case R.id.type_rl:
                                if (types != null && types.size() > 0) {
                                    // Runs once per fragment: on the first build, type items whose
                                    // code appears in types are highlighted, or "全部" when types is
                                    // empty. Later builds keep whatever highlights the user left.
                                    if (isShowFirstCx) {
                                        for (int j = 0; j < typeItems.size(); j++) {
                                            for (int k = 0; k < types.size(); k++) {
                                                if (types.get(k).equals(typeItems.get(j).storeId)) {
                                                    typeItems.get(j).color = true;
                                                }
                                            }
                                        }
                                        isShowFirstCx = false;
                                    }
                                } else {
                                    if (isShowFirstCx) {
                                        for (int j = 0; j < typeItems.size(); j++) {
                                            if ("全部".equals(typeItems.get(j).data)) {
                                                typeItems.get(j).color = true;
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
     * The touch interceptor returns false, so touches still reach the popup content after these
     * checks. Any dismissal resets both header labels through initDownUpT.
     */
    public void setTouch(CommonPopupWindow popupWindow) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int y2 = (int) event.getRawY();//原始点击的y坐标
                int x2 = (int) event.getRawX();//原始点击的x坐标
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int popBottom = v.findViewById(R.id.submit_area).getBottom();
                    int queryPageBottom = findViewById(R.id.xx_rl).getBottom();
                    // y is relative to the touched view and popBottom to its parent, while y2 is a
                    // screen coordinate compared with the header's bottom. Either case counts as a
                    // tap outside the panel.
                    if (y > popBottom || y2 < queryPageBottom) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();//点击窗口外的区域，消失
                        }
                    }
                    // A tap on the other header button, or the same one, dismisses this popup and
                    // opens that filter's popup, so the user can switch filters in one tap.
                    if (isTouchPointInView(findViewById(R.id.type_rl), x2, y2)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("1", findViewById(R.id.type_rl));
                    } else if (isTouchPointInView(findViewById(R.id.dm_rl), x2, y2)) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        initDownUpText("2", findViewById(R.id.dm_rl));
                    }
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
     * arrayList is a snapshot used only for span sizes, on a 24-column grid where each item's
     * spanCount sets its width; the adapters read the live dmItems and typeItems lists.
     */
    public void Popup(View view, final GrideData[] arrayList, String msg) {
        LinearLayout ll_search = view.findViewById(R.id.search_rl);
        EditText editText = view.findViewById(R.id.search_wy_edit);
        RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);
        TextView reset = view.findViewById(R.id.reset);
        TextView confirm = view.findViewById(R.id.confirm);
        // Reset and confirm start hidden; only the type popup shows confirm, relabelled "保存".
        reset.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(proConText, 24, GridLayoutManager.VERTICAL, false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//防止数据变化后的闪动现象
        if (msg.equals("dm")) {
            initPopRecyclerView(mRecyclerView, "dm");
        } else if (msg.equals("type")) {
            initPopRecyclerViewType(mRecyclerView, "type");
            confirm.setText("保存");
            confirm.setVisibility(View.VISIBLE);
        }
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return arrayList[position].spanCount;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        if (msg.equals("dm")) {
            if (!TextUtils.isEmpty(storeName)) {
                editText.setText(storeName);
            }
            // A watcher is attached each time the store popup content is built, and it filters
            // dmItems on each text change.
            editText.addTextChangedListener(textWatcherDm);
            ll_search.setVisibility(View.VISIBLE);
        } else {//类型不显示搜索框
            ll_search.setVisibility(View.GONE);
        }
        // The type popup only reloads when saved, because tapping type items changes types but
        // does not request data.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //按保存键执行查询
                if (approvalDto != null) {
                    if (one_PopupWindow != null) {
                        one_PopupWindow.dismiss();
                    }
                }
                eventPostData();

            }
        });
    }

    private RBaseAdapter popAdapterDm;

    /**
     * Store items are single-select within their ascription group; the tapped item is toggled and
     * all others in the same group are turned off.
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
                if (item.color) {
                    textView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }

            }
        };

        mRecyclerView.setAdapter(popAdapterDm);
        popAdapterDm.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                dmItems.get(position).color = !dmItems.get(position).color;
                for (int i = 0; i < dmItems.size(); i++) {
                    if (dmItems.get(i).ascription.equals(dmItems.get(position).ascription)) {
                        if (i != position) {
                            dmItems.get(i).color = (false);
                        }
                        if (msg.equals("dm")) {
                            popAdapterDm.notifyItemChanged(i);
                        }
                    }
                }
                // Deselecting a store clears storeId but does not reload or close the popup; only
                // a selection does both.
                if (!dmItems.get(position).color) {
                    if (dmItems.get(position).ascription.equals("店面")) {
                        approvalDto.setStoreId("");
                    }
                } else {
                    if (dmItems.get(position).ascription.equals("店面")) {
                        if (dmItems.get(position).data.equals("不限")) {
                            approvalDto.setStoreId("");
                            storeName = "";
                        } else {
                            approvalDto.setStoreId(dmItems.get(position).storeId);
                        }
                        if (approvalDto != null) {
                            if (two_PopupWindow != null) {
                                two_PopupWindow.dismiss();
                            }
                        }
                        // Example: choosing "东城店" sets its storeId, remembers the full name for
                        // the search box and shows "东城" in the header; choosing "不限" clears both
                        // and restores the "店面" label.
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

    private RBaseAdapter popAdapterType;

    /**
     * Works on typeItems in place, and the highlight flags on those items are the source for
     * rebuilding types.
     */
    private void initPopRecyclerViewType(RecyclerView mRecyclerView, final String msg) {
        popAdapterType = new RBaseAdapter<GrideData>(R.layout.item_popup_more_new, typeItems) {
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
                // The last item swaps its divider: view1 is shown and view hidden.
                if (typeItems.size() == helper.getAdapterPosition() + 1) {
                    View view = helper.getView(R.id.view);
                    View view1 = helper.getView(R.id.view1);
                    view1.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                }
                TextView textView = helper.getView(R.id.textview);
                ImageView imageView = helper.getView(R.id.textview_iv);
                if (item.color) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                } else {
                    imageView.setVisibility(View.GONE);
                    textView.setTextColor(getResources().getColor(R.color.select_text_color));
                }

            }
        };
        mRecyclerView.setAdapter(popAdapterType);
        popAdapterType.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                typeItems.get(position).color = !typeItems.get(position).color;
                // Toggling a specific type turns "全部" off. Toggling "全部" turns every other item in
                // the same ascription off, and all type items share "类型".
                if (!typeItems.get(position).data.equals("全部")) {
                    for (int i = 0; i < typeItems.size(); i++) {
                        if (typeItems.get(i).data.equals("全部")) {
                            if (typeItems.get(i).color) {
                                typeItems.get(i).color = (false);
                            }
                        }

                    }
                } else {
                    for (int i = 0; i < typeItems.size(); i++) {
                        if (typeItems.get(i).ascription.equals(typeItems.get(position).ascription)) {
                            if (i != position) {
                                typeItems.get(i).color = (false);
                            }
                        }

                    }
                }

                popAdapterType.notifyDataSetChanged();
                // types is rebuilt from scratch after each tap. Example: with "新收房" and "交割单"
                // highlighted it becomes ["2", "10"]. Labels with no case, such as "全部" or the
                // blank item, add nothing, so selecting only "全部" leaves types empty.
                if (types != null && types.size() > 0) {
                    types.clear();
                }
                for (int i = 0; i < typeItems.size(); i++) {
                    if (typeItems.get(i).color) {
                        switch (typeItems.get(i).data) {
                            case "新出房":
                                types.add("1");
                                break;
                            case "新收房":
                                types.add("2");
                                break;
                            case "房东续约":
                                types.add("4");
                                break;
                            case "租客续约":
                                types.add("3");
                                break;
                            case "房东退房":
                                types.add("6");
                                break;
                            case "租客退房":
                                types.add("5");
                                break;
                            case "优惠券":
                                types.add("9");
                                break;
                            case "定金退还":
                                types.add("8");
                                break;
                            case "收取定金":
                                types.add("7");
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

    //高亮筛选项并弹出对应弹窗
    private void initDownUpText(String msg, View v) {
        // "1" opens the type popup and "2" the store popup. The header is highlighted with an up
        // arrow first, and the popup is created here if the store request has not yet built it.
        switch (msg) {
            case "1":
                typeTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                typeIv.setImageResource(R.mipmap.list_up);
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
     * Resets both header buttons together, since either popup's dismissal calls this.
     */
    private void initDownUpT() {
        typeTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        typeIv.setImageResource(R.mipmap.list_down);
        dmTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        dmIv.setImageResource(R.mipmap.list_down);
    }

    /**
     * Uses the view's screen position plus its measured size, with inclusive edges, matching the
     * raw touch coordinates. Example: left 100 and width 200 accept x from 100 to 300. A null view
     * is never hit.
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
     * Non-empty text is passed with an empty msg, which selects filtering; empty text passes a
     * non-empty msg, which lists every store again.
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
     * Rebuilds dmItems from dmList on every keystroke and stores the text as storeName. Example:
     * typing "东" keeps "不限" plus only stores whose name contains "东"; clearing the box restores
     * all stores.
     */
    private void setDmListChange(String editText, String msg) {
        storeName = editText;
        dmItems.clear();
        GrideData depotBean = new GrideData(1, "不限", "店面", "");
        dmItems.add(depotBean);
        if (!msg.equals("")) {//输入为空时显示全部店面
            if (dmList != null && dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {
                    GrideData depotBean2 = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                    dmItems.add(depotBean2);
                }
            }
        } else {
            if (dmList != null && dmList.size() > 0) {
                for (int i = 0; i < dmList.size(); i++) {
                    if (dmList.get(i).getStoreName().contains(editText)) {
                        GrideData depotBean2 = new GrideData(1, dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                        dmItems.add(depotBean2);
                    }
                }
            }
        }

        Logger.d("============= 你的店面数据 " + new Gson().toJson(dmItems));
        // popAdapterDm exists because the watcher is only attached after initPopRecyclerView has
        // built it.
        popAdapterDm.notifyDataSetChanged();
    }

    /**
     * Common path for every filter change: returns to page 1 and reloads with the current DTO, and
     * the tag has no special handling in getApprovalList.
     */
    private void eventPostData() {
        pageNum = 1;
        getApprovalList("eventPostData");
    }
}
