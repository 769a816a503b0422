/*
 * Shows a paged, filterable list of approval records for one user role and keeps the filter state
 * in the shared approvalDto, pageNum and types fields. initView binds the views and calls
 * initData, which registers for EventBus events, builds the header tabs and filter popups, and
 * loads page one. Every filter change (status tab, business-type tab, type popup confirm, store
 * pick) writes into approvalDto or types and then calls eventPostData. eventPostData resets
 * pageNum to 1 and re-requests, so setParams reads whatever filters are current at send time.
 * Pull-to-refresh, load-more and matching EventBus events feed the same request path.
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
 * Acts as its own click listener for the header tabs and dropdown buttons, and as the refresh and
 * load-more listener of the pull list.
 */
public class QtgSpMainFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    private LinearLayout xxRl,typeRl,dmRl;
    private RelativeLayout oneRl,twoRl,thereRl;
    private TextView oneTv,twoTv,thereTv,typeTv,dmTv,tvSum;
    private View oneView,twoView,thereView;
    private RecyclerView allRv, spMainRv;
    private ImageView typeIv,dmIv;
    private SmartRefreshLayout ptrlList;
    private ListLandRoomRvAdapter landRoomRvAdapter;
    private LinearLayout llSum;
    private CommonPopupWindow one_PopupWindow,two_PopupWindow;
    private List<TextView> textViewList;
    /**
     * One-based page index sent with each request; 20 rows per page are asked for.
     */
    private int pageNum = 1;
    /**
     * Role code that picks which status tabs show and which status field each tab writes; the code
     * handles "1", "2", "3" and "".
     */
    private String user;
    private QtgSpMainAdapter spMainAdapter;
    /**
     * Backing list shared with spMainAdapter; responses are appended to it in place, so the
     * adapter sees changes only after notifyDataSetChanged.
     */
    private List<ApprovalBusinessVO> dtoList=new ArrayList<>();
    /**
     * Guards the one-time preselection of type items the first time the type popup builds its
     * view.
     */
    private Boolean isShowFirstCx = true;
    private RBaseAdapter popAdapterDm,popAdapterType;
    private List<GrideData> dmItems = new ArrayList<>();
    private List<GrideData> typeItems = new ArrayList<>();
    /**
     * Holds every server filter; setParams copies its fields into each request.
     */
    private ApprovalPageDTO approvalDto =new ApprovalPageDTO();
    /**
     * Current store search text, restored into the search box when the store popup is rebuilt.
     */
    private String storeName = "";
    private List<FindStoreModel.DataDTO> dmList = new ArrayList<>();
    /**
     * Position of the last list item opened.
     */
    private int posSp = -1;
    /**
     * Type codes sent as "types"; starts from the caller's list and is rebuilt from the
     * highlighted popup items on each type click.
     */
    private List<String> types = new ArrayList<>();
    /**
     * Set by a pull-to-refresh so the next successful non-empty response toasts the total count,
     * then cleared.
     */
    private boolean isRefresh = false;

    /**
     * Stores the role and initial type codes straight into fields; newInstance calls this before
     * the fragment is attached.
     */
    public void setPostData(String user, List<String> types) {
        this.user = user;
        this.types = types;
    }

    /**
     * Only the role is also copied into the arguments bundle, where setUser reads it back when the
     * user field is null; types live only in the field.
     */
    public static QtgSpMainFragment newInstance(String statues, List<String> types) {
        QtgSpMainFragment frag = new QtgSpMainFragment();
        frag.setPostData(statues, types);
        Bundle args = new Bundle();
        args.putString("user", statues);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_main;
    }

    @Override
    protected void initView() {

        // 控件
        xxRl = (LinearLayout)findViewById(R.id.xx_rl);
        oneRl = (RelativeLayout)findViewById(R.id.one_rl);
        oneTv = (TextView)findViewById(R.id.one_tv);
        oneView = findViewById(R.id.one_view);
        twoRl = (RelativeLayout)findViewById(R.id.two_rl);
        twoTv = (TextView)findViewById(R.id.two_tv);
        twoView = findViewById(R.id.two_view);
        thereRl = (RelativeLayout)findViewById(R.id.there_rl);
        thereTv = (TextView)findViewById(R.id.there_tv);
        thereView = findViewById(R.id.there_view);

        typeRl = (LinearLayout)findViewById(R.id.type_rl);
        typeTv = (TextView)findViewById(R.id.type_tv);
        typeIv = (ImageView)findViewById(R.id.type_iv);
        dmRl = (LinearLayout)findViewById(R.id.dm_rl);
        dmTv = (TextView)findViewById(R.id.dm_tv);
        dmIv = (ImageView)findViewById(R.id.dm_iv);

        allRv = (RecyclerView)findViewById(R.id.all_rv);
        llSum = (LinearLayout)findViewById(R.id.ll_sum);
        tvSum = (TextView)findViewById(R.id.tv_sum);

        ptrlList = (SmartRefreshLayout)findViewById(R.id.ptrl_list);
        spMainRv = (RecyclerView)findViewById(R.id.sp_main_rv);

        // Must run after the findViewById calls, since initData and the setup it triggers use the
        // bound views.
        initData();

    }

    private void initData() {

        // The check keeps a second initData pass from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The header has to be built first: setUser inside it reads the role that the item click
        // and the first response later rely on.
        initHeadData();

        spMainRv.setLayoutManager(new LinearLayoutManager(proConText));
        spMainAdapter = new QtgSpMainAdapter(R.layout.adapter_qtg_sp_main_item, dtoList);
        spMainRv.setAdapter(spMainAdapter);

        ptrlList.setOnRefreshLoadMoreListener(this);

        // Tagged "init" so the success callback picks the first status tab once the first page
        // arrives.
        getApprovalList("init");

        spMainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the current status, role, time, store and type filters plus the clicked
                // record to MdUtils for the next screen.
                posSp = position;
                MdUtils.getInstance().setQtgApprovalStartActivity(proConText, approvalDto.getApprovalStatus(), user, approvalDto.getTime(),approvalDto.getStoreId(), approvalDto.getType(),spMainAdapter.getData().get(position));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus 刷新审批列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Only these two result strings cause a reload; any other event is ignored.
        if (eventBusModel.getResult().equals("Approval") || eventBusModel.getResult().equals("SpMainActivity")) {
            // Resets to the first page so the reload replaces the list instead of appending to it.
            pageNum = 1;
            getApprovalList("onRefresh");
        }
    }

    /**
     * Builds the query from the current page, role and approvalDto filters at call time.
     */
    private HttpParams setParams() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("user", user);

        if (approvalDto != null) {
            params.put("appStatus", approvalDto.getAppStatus());
            params.put("approvalStatus", approvalDto.getApprovalStatus());

            // A business type of 0 counts as unset and is left out of the query.
            if (approvalDto.getBusinessType() != 0) {
                params.put("businessType", approvalDto.getBusinessType());
            }

            // The list is sent only when non-empty, so clearing the business-type tab drops the
            // parameter entirely.
            if (approvalDto.getBusinessTypeList() != null && !approvalDto.getBusinessTypeList().isEmpty()) {
                params.put("businessTypeList", TextStringUtils.listToIntString(approvalDto.getBusinessTypeList()));
            }

            params.put("doorNumber", approvalDto.getDoorNumber());
            params.put("propertyAdrr", approvalDto.getPropertyAdrr());
            params.put("storeId", approvalDto.getStoreId());
            params.put("time", approvalDto.getTime());
            params.put("type", approvalDto.getType());

            // Type codes are joined into one string; an empty or null list omits the parameter.
            if (types != null && types.size() > 0) {
                params.put("types", TextStringUtils.listToString(types));
            }
        }

        return params;
    }

    /**
     * 审批列表 http请求
     */
    private void getApprovalList(String msgContent) {
        // Each callback tag drives a different branch: "onLoadMore" can roll back the page on
        // failure, and "init" selects the first tab on success.
        HttpUtils.get(proConText, HttpUrlAll.getAgentApprovalList(), setParams(), new HttpCallBack() {
            @Override
            public void OnFailed() {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again, e.g. page 3 fails and pageNum drops back to 2.
                if ("onLoadMore".equals(msgContent) && pageNum > 1)
                    pageNum--;
                // Both spinners are stopped whichever gesture started the request, because the
                // callback does not know which one did.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(final String s) {
                Logger.d("查询审批列表 = " + s);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ApprovalBusinessVOModel approvalBusinessVO = GsonUtils.parseFromJson(s, ApprovalBusinessVOModel.class);
                // A null parse result is reported as a network failure and leaves the list
                // unchanged.
                if (approvalBusinessVO == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Any code other than "200" shows the server message and leaves the list
                // unchanged.
                if (!"200".equals(approvalBusinessVO.getCode())) {
                    ToasterUtils.show(approvalBusinessVO.getMessage());
                    return;
                }
                // The count toast appears only for a pull-to-refresh that returns at least one
                // row.
                if (approvalBusinessVO.getData() != null && approvalBusinessVO.getData().size() > 0) {
                    if (isRefresh) {
                        isRefresh = false;
                        ToasterUtils.show("合计" + approvalBusinessVO.getCount() + "条数据");
                    }
                }

                // Page one replaces the list; later pages append after the rows already loaded.
                if (pageNum == 1) {
                    dtoList.clear();
                }

                // The empty view is set on every success, so an empty page-one result shows
                // "暂无数据".
                spMainAdapter.setEmptyView(getEmpeyViews(getActivity(),"暂无数据"));

                if (approvalBusinessVO.getData() != null) {
                    dtoList.addAll(approvalBusinessVO.getData());
                }
                spMainAdapter.notifyDataSetChanged();

                // Only on the first load: roles other than "1" and "2" start on the third tab when
                // any returned record has status 2, otherwise on the first tab. Each branch calls
                // setTextViewTab, which issues a second request with the chosen status filter.
                if (msgContent.equals("init")) {
                    if (!user.equals("1") && !user.equals("2")) {
                        boolean isSbhtg = false;
                        if (approvalBusinessVO.getData() != null) {
                            for (int i = 0; i < approvalBusinessVO.getData().size(); i++) {
                                if (approvalBusinessVO.getData().get(i).getStatus() == 2) {
                                    isSbhtg = true;
                                    break;
                                }
                            }
                            if (isSbhtg) {
                                setTextViewTab(2);
                            } else {
                                setTextViewTab(0);
                            }
                        } else {
                            setTextViewTab(0);
                        }
                    } else {
                        setTextViewTab(0);
                    }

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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh flag is raised beside this request so its success shows the total count.
        pageNum = 1;
        getApprovalList("onRefresh");
        isRefresh = true;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page; OnFailed rolls the page back if this request fails.
        pageNum += 1;
        getApprovalList("onLoadMore");
    }

    /**
     * Fills the type popup items, binds the status tabs, builds the business-type tab strip and
     * applies the role.
     */
    private void initHeadData() {
        typeItems.clear();
        // The fourth argument holds the type code; the first popup build compares it against types
        // to preselect items.
        typeItems.add(new GrideData(1, "全部", "类型", ""));
        typeItems.add(new GrideData(1, "新收房", "类型", "2"));
        typeItems.add(new GrideData(1, "新出房", "类型", "1"));
        typeItems.add(new GrideData(1, "房东续约", "类型", "4"));
        typeItems.add(new GrideData(1, "租客续约", "类型", "3"));
        typeItems.add(new GrideData(1, "交割单", "类型", "10"));
        typeItems.add(new GrideData(1, "优惠券", "类型", "9"));
        typeItems.add(new GrideData(1, "", "类型", ""));

        // List order matches the tab indices 0, 1 and 2 used by setTextViewTab and setView.
        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);
        textViewList.add(thereTv);

        // Seven columns fit the seven business-type tabs from setTabEntities in one row, each with
        // 2dp of space on both sides.
        allRv.setLayoutManager(new GridLayoutManager(proConText, 7));
        allRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildLayoutPosition(view);
                outRect.left = CommonUtils.dip2px(proConText, 2);
                outRect.right = CommonUtils.dip2px(proConText, 2);
            }
        });
        landRoomRvAdapter = new ListLandRoomRvAdapter(new ArrayList<TabEntity>(), proConText, R.layout.adapter_finance_list_rv_item);
        allRv.setAdapter(landRoomRvAdapter);

        initAdapter();

        setOnclickListeners(this, oneRl, twoRl, thereRl,  dmRl, typeRl);

        setUser();
    }

    /**
     * The user field, set by setPostData or taken from the arguments, must be non-null here
     * because equals is called on it.
     */
    private void setUser() {
        if (user == null && getArguments() != null)
            user = getArguments().getString("user");
        // 设置页面显示
        oneRl.setVisibility(View.GONE);
        twoRl.setVisibility(View.GONE);
        thereRl.setVisibility(View.GONE);

        if (user.equals("1")) {
            oneTv.setText("未审");
            twoTv.setText("驳回");

            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.VISIBLE);

            dmRl.setVisibility(View.VISIBLE);

            // Roles "1" and "2" load the store list first; findStore builds the popups once it
            // succeeds.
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
            twoTv.setText("审批通过");
            thereTv.setText("驳回");

            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.VISIBLE);
            thereRl.setVisibility(View.VISIBLE);

            // This role has no store filter, so the popups are built at once without a store list.
            dmRl.setVisibility(View.GONE);

            initPopupWindow();

        }

    }

    /**
     * Wires the business-type tab strip as single-select: a tap toggles that tab and turns every
     * other tab off.
     */
    private void initAdapter() {
        landRoomRvAdapter.setData(setTabEntities());

        landRoomRvAdapter.setOnItemClickListener(new BaseReclerAdapter.OnItemClickListener<TabEntity>() {
            @Override
            public void onIemClick(int position, TabEntity item) {
                // Clicking the selected tab again deselects it, which leaves businessTypeList
                // empty and removes the business-type filter.
                for (int i = 0; i < landRoomRvAdapter.getData().size(); i++) {
                    if (position == i) {
                        landRoomRvAdapter.getData().get(i).setShow(!landRoomRvAdapter.getData().get(i).getShow());
                    } else {
                        landRoomRvAdapter.getData().get(i).setShow(false);
                    }
                }
                landRoomRvAdapter.notifyDataSetChanged();

                // Choosing a business type also resets the type field of approvalDto to an empty
                // string.
                setClearEvent();

                List<Integer> businessTypeList = new ArrayList<>();

                // Each tab title maps to business-type codes, e.g. "整租" adds 2, and "其他" adds six
                // codes at once; a deselected tab adds nothing.
                if (item.getTitle().equals("集中式")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        businessTypeList.add(1);
                    }
                } else if (item.getTitle().equals("新居间")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        businessTypeList.add(10);
                    }
                } else if (item.getTitle().equals("安逸租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        businessTypeList.add(9);
                    }
                } else if (item.getTitle().equals("安心租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        businessTypeList.add(75);
                    }
                } else if (item.getTitle().equals("整租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        businessTypeList.add(2);
                    }
                } else if (item.getTitle().equals("合租")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        businessTypeList.add(3);
                    }
                } else if (item.getTitle().equals("其他")) {
                    if (landRoomRvAdapter.getData().get(position).getShow()) {
                        businessTypeList.add(72);
                        businessTypeList.add(73);
                        businessTypeList.add(70);
                        businessTypeList.add(7);
                        businessTypeList.add(71);
                        businessTypeList.add(74);
                    }
                }

                approvalDto.setBusinessTypeList(businessTypeList);

                // popAdapterType is created only when the type popup builds its view in
                // initPopRecyclerViewType, so it is refreshed only once it exists.
                if (popAdapterType != null) {
                    popAdapterType.notifyDataSetChanged();
                }
                // Resets to page one and reloads with the new business-type list.
                eventPostData();
            }
        });

    }

    private void setClearEvent() {
        approvalDto.setType("");
    }

    /**
     * The titles here must match the strings compared in the click listener in initAdapter, or a
     * tab would map to no code.
     */
    private List<TabEntity> setTabEntities() {
        List<TabEntity> allRoom = new ArrayList<>();
        allRoom.clear();
        allRoom.add(new TabEntity("集中式", false));
        allRoom.add(new TabEntity("新居间", false));
        allRoom.add(new TabEntity("安逸租", false));
        allRoom.add(new TabEntity("安心租", false));
        allRoom.add(new TabEntity("整租", false));
        allRoom.add(new TabEntity("合租", false));
        allRoom.add(new TabEntity("其他",false));
        return allRoom;
    }

    @Override
    public void onClick(View v) {
        // The three status tabs map to indices 0 to 2; the two dropdown buttons open their popups
        // with keys "1" (type) and "2" (store).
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
            case R.id.dm_rl:// 店面
                initDownUpText("2", v);
                break;
            case R.id.type_rl: //类型
                initDownUpText("1", v);
                break;
        }
    }

    /**
     * 设置导航条选中
     */
    private void setTextViewTab(int i) {
        // Only the tab at index i gets bold text and the selected color; the rest revert.
        for (int j = 0; j < textViewList.size(); j++) {
            TextPaint tp;
            tp = textViewList.get(j).getPaint();
            tp.setFakeBoldText(j == i);
            textViewList.get(j).setTextColor(getResources().getColor(j == i ? R.color.sc_new_text_color : R.color.unselect_text_color));
        }

        setView(i);

        // Which status field a tab writes depends on the role: role "1" sets appStatus "0" or "2",
        // role "2" sets approvalStatus "", "1" or "2", and roles "3" and "" set approvalStatus
        // "0", "1" or "2".
        if (user.equals("1")) {
            if (i == 0) {
                approvalDto.setAppStatus("0");
            } else if (i == 1) {
                approvalDto.setAppStatus("2");
            }
        } else if (user.equals("2")) {
            if (i ==0) {
                approvalDto.setApprovalStatus("");
            } else if (i == 1){
                approvalDto.setApprovalStatus("1");
            } else if (i == 2) {
                approvalDto.setApprovalStatus("2");
            }
        } else if (user.equals("3") || user.equals("")) {
            if (i == 0) { // 0未审 1通过 2驳回
                approvalDto.setApprovalStatus("0");
            } else if (i == 1) {
                approvalDto.setApprovalStatus("1");
            } else if (i == 2) {
                approvalDto.setApprovalStatus("2");
            }
        }

        // Every tab change reloads from page one with the new status.
        eventPostData();
    }

    /**
     * Shows the indicator under the selected tab only; an index outside 0 to 2 leaves all three
     * hidden.
     */
    private void setView(int m) {
        oneView.setVisibility(View.GONE);
        twoView.setVisibility(View.GONE);
        thereView.setVisibility(View.GONE);
        if (m == 0) {
            oneView.setVisibility(View.VISIBLE);
        } else if (m == 1) {
            twoView.setVisibility(View.VISIBLE);
        } else if (m == 2) {
            thereView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @所有店面
     */
    public void findStore() {
        HttpParams params = HttpUtils.getHttpParams();
        // Loads the stores this user may filter by; no parameters beyond the defaults are added.
        HttpUtils.get(proConText, HttpUrlW.findStore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取用户可看店面数据 = "+s);
                FindStoreModel dtoS = GsonUtils.parseFromJson(s, FindStoreModel.class);
                if (dtoS == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(dtoS.getCode())) {
                    ToasterUtils.show(dtoS.getMessage());
                    return;
                }

                // After a "200" response the store list is replaced and the popup items rebuilt
                // before the popups are created.
                if ("200".equals(dtoS.getCode())) {
                    dmList.clear();
                    dmList.addAll(dtoS.getData());
                    setDmList();
                }

                //初始化PopupWindow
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
     * Rebuilds the store popup items with "不限" first and already highlighted, then one item per
     * store, keyed by store id.
     */
    private void setDmList() {
        dmItems.clear();
        GrideData dataList ;
        dataList = new GrideData(1, "不限", "店面", "");
        dataList.color = true;
        dmItems.add(dataList);

        if (dmList != null && dmList.size() > 0) {
            for (int i = 0; i < dmList.size(); i++) {
                dataList = new GrideData(1,dmList.get(i).getStoreName(), "店面", dmList.get(i).getStoreId());
                dmItems.add(dataList);
            }
        }
    }

    /**
     * @初始化PopupWindow view
     */
    private void initPopupWindow() {
        //类型 popupWindow
        one_PopupWindow = ShowpopupWindow(typeRl);
        //店面 popupWindow
        two_PopupWindow = ShowpopupWindow(dmRl);
    }


    /**
     * Builds a full-screen dropdown; the id of v decides whether its content becomes the store
     * list or the type list.
     */
    public CommonPopupWindow ShowpopupWindow(View v) {
        CommonPopupWindow dmWindow = new CommonPopupWindow.Builder(proConText)
                .setView(R.layout.popup_door_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(1f) //取值范围0.0f-1.0f 值越小越暗
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        switch (v.getId()) {
                            case R.id.dm_rl:
                                Popup(view, dmItems.toArray(new GrideData[dmItems.size()]), "dm");
                                break;
                            case R.id.type_rl: // 类型
                                // On the first build only, type items whose code appears in types
                                // are highlighted, e.g. types ["2","10"] highlights "新收房" and
                                // "交割单"; with no types, "全部" is highlighted instead.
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
                                        isShowFirstCx = false;
                                    }
                                }
                                Popup(view, typeItems.toArray(new GrideData[typeItems.size()]), "type");
                                break;
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Focus and the input-method mode let the store search box bring up the keyboard inside
        // the popup.
        dmWindow.setFocusable(true); //设置是否获得焦点，为ture可以获得焦点，否则无焦点
        dmWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//需要时弹出软键盘
        dmWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软键盘弹出时调整窗口大小
        //设置Pop 外面（Pop以外的空间）是否点击 点击后Pop消失。
        setTouch(dmWindow);
        return dmWindow;
    }

    /**
     * 处理弹框外点击、消失等逻辑
     *
     * @param mPopWindow
     */
    public void setTouch(final CommonPopupWindow mPopWindow) {
        //设置Pop 外面（Pop以外的空间）是否点击 点击后Pop消失。
        mPopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getRawX();//获取x和y,相对于屏幕
                int y = (int) event.getRawY();
                // Raw coordinates are screen-based and compared with the header and button
                // positions; getY is popup-relative and compared with the content bottom.
                int y1 = (int) event.getY();//相对于弹框
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View childView = v.findViewById(R.id.submit_area);//弹框
                    int childViewH = childView.getBottom();//弹框底部的高度
                    View titleView = findViewById(R.id.xx_rl);//标题view
                    int titleViewT = titleView.getBottom();//标题view底部的高度

                    // A press below the filter content or above the bottom of the header bar
                    // closes the popup.
                    if (y1 > childViewH || y < titleViewT) {
                        if (null != mPopWindow && mPopWindow.isShowing()) {
                            mPopWindow.dismiss();
                        }
                    }

                    // A press on either header button closes this popup and opens the pressed one,
                    // so switching between type and store works in one tap.
                    if (isTouchPointInView(findViewById(R.id.type_rl), x, y)) {
                        if (null != mPopWindow && mPopWindow.isShowing()) {
                            mPopWindow.dismiss();
                        }
                        initDownUpText("1", findViewById(R.id.type_rl));
                    } else {//店面的点击事件
                        if (isTouchPointInView(findViewById(R.id.dm_rl), x, y)) {
                            if (null != mPopWindow && mPopWindow.isShowing()) {
                                mPopWindow.dismiss();
                            }
                            initDownUpText("2", findViewById(R.id.dm_rl));
                        }
                    }
                }
                return false;
            }
        });

        // Any dismissal, however caused, resets both header buttons to their unselected color and
        // down arrow.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initDownUpT();
            }
        });
    }

    /**
     * 共用类型，店面的view
     */
    public void Popup(View view, GrideData[] tags, String msg) {
        LinearLayout dmRl = view.findViewById(R.id.search_rl);
        EditText dmEdit = view.findViewById(R.id.search_wy_edit);
        RecyclerView recycleView = view.findViewById(R.id.recycle_view);
        TextView reset = view.findViewById(R.id.reset);
        TextView confirm = view.findViewById(R.id.confirm);
        // Reset is never shown, and confirm appears only for the type list, relabeled "保存".
        reset.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);

        // The grid has 24 spans, and each item takes the spanCount of its entry in tags, so item
        // widths come from the data.
        GridLayoutManager manager = new GridLayoutManager(proConText, 24, LinearLayoutManager.VERTICAL, false);
        //解决动态更新数据时闪烁问题
        ((SimpleItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);

        if (msg.equals("dm")) {
            // The store adapter is created before the search listener is attached below, so
            // popAdapterDm exists by the time text changes reach setDmListChange.
            initPopRecyclerView(recycleView, "dm");
        } else if (msg.equals("type")) {
            initPopRecyclerViewType(recycleView, "type");

            confirm.setText("保存");
            confirm.setVisibility(View.VISIBLE);
        }

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return tags[position].spanCount;
            }
        });
        recycleView.setLayoutManager(manager);

        //店面搜索框
        if (msg.equals("dm")) {
            // Restores the last search text before the watcher is attached, so restoring it does
            // not refilter the list.
            if (!TextUtils.isEmpty(storeName)) {
                dmEdit.setText(storeName);
            }
            dmEdit.addTextChangedListener(textWatcherDm);
            dmRl.setVisibility(View.VISIBLE);
        } else {
            dmRl.setVisibility(View.GONE);
        }

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the type popup and sends the type codes that the item clicks
                // already collected into types.
                if (approvalDto != null && one_PopupWindow != null) {
                    one_PopupWindow.dismiss();
                }
                eventPostData();//发送筛选的类型
            }
        });

    }

    /**
     * Binds the store items; highlighted items use the selected text color, others the normal one.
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //改变颜色  -- 单选和多选
                dmItems.get(position).color = !dmItems.get(position).color;
                // Single select: every other item in the same group is turned off and each item in
                // that group is redrawn.
                for (int i = 0; i < dmItems.size(); i++) {
                    if (dmItems.get(i).ascription.equals(dmItems.get(position).ascription)) {// 同标题
                        if (i != position) {
                            dmItems.get(i).color = false;
                        }
                        if (msg.equals("dm")) {// 单选
                            popAdapterDm.notifyItemChanged(i);
                        }
                    }
                }

                //获取点击的内容
                if (dmItems.get(position).color) { // 选中颜色
                    // A newly selected store sets storeId and closes the store popup.
                    if (dmItems.get(position).ascription.equals("店面")) {
                        approvalDto.setStoreId(dmItems.get(position).storeId);

                        if (approvalDto != null && two_PopupWindow != null) {
                            two_PopupWindow.dismiss();
                        }

                        // "不限" clears the store filter and the search text. Any other store shows
                        // at most its first two characters on the button.
                        if (dmItems.get(position).data.equals("不限")) {
                            // "不限" resets the button label and clears both the store filter and
                            // the search text.
                            dmTv.setText("店面");
                            approvalDto.setStoreId("");
                            storeName = "";
                        } else {
                            storeName = dmItems.get(position).data;
                            // Only the first two characters label the button, e.g. "ABCD" shows
                            // "AB"; a one-character name shows whole.
                            dmTv.setText(dmItems.get(position).data.substring(0, Math.min(2, dmItems.get(position).data.length())));
                        }
                    }

                    // Reloads from page one with the new store filter.
                    eventPostData();//发送筛选的数据
                } else { //单选 未点击 无数据
                    if (dmItems.get(position).ascription.equals("店面")) {
                        // Deselecting clears storeId but sends no request until the next filter
                        // change.
                        approvalDto.setStoreId("");
                    }
                }

            }
        });

    }

    /**
     * Binds the type items as a multi-select list with a check icon on highlighted rows.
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

                // The last row shows view1 instead of view.
                if (typeItems.size() == helper.getAdapterPosition() + 1) {
                    helper.setGone(R.id.view1, false);
                    helper.setGone(R.id.view, true);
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //改变颜色  -- 单选和多选
                typeItems.get(position).color = !typeItems.get(position).color;
                // "全部" is exclusive: choosing it clears all other types, and choosing any other
                // type clears "全部".
                if (typeItems.get(position).data.equals("全部")) {
                    for (int i = 0; i < typeItems.size(); i++) {
                        if (typeItems.get(i).ascription.equals(typeItems.get(position).ascription)) {// 同标题
                            if (i != position) {
                                typeItems.get(i).color = false;
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < typeItems.size(); i++) {
                        if (typeItems.get(i).data.equals("全部") && typeItems.get(i).color) {
                            typeItems.get(i).color = false;
                        }
                    }
                }
                popAdapterType.notifyDataSetChanged();

                // types is rebuilt from scratch from the highlighted items after each click.
                if (types != null && types.size() > 0) {
                    types.clear();
                }

                // Each highlighted label maps to its code, e.g. "租客续约" adds "3"; "全部" and labels
                // without a case add nothing, so "全部" alone leaves types empty and omits the
                // parameter.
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
     * 下拉栏上下选择函数
     */
    private void initDownUpText(String str, View view) {
        // Highlights the pressed button, flips its arrow up and shows its popup below the view,
        // building the popup first if it does not exist yet.
        switch (str) {
            case "1":// 类型
                typeTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                typeIv.setImageResource(R.mipmap.list_up);
                if (one_PopupWindow == null) {
                    one_PopupWindow = ShowpopupWindow(typeRl);
                }
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(one_PopupWindow, view, 0);
                break;
            case "2":// 店面
                dmTv.setTextColor(getResources().getColor(R.color.sc_new_text_color));
                dmIv.setImageResource(R.mipmap.list_up);
                if (two_PopupWindow == null) {
                    two_PopupWindow = ShowpopupWindow(dmRl);
                }
                CommonPopupWindow.adapterApiV24ForShowAsDropDown(two_PopupWindow, view, 0);
                break;
        }
    }

    //所有筛选条件初始化
    private void initDownUpT() {
        // Resets both header buttons to the unselected state; called whenever either popup closes.
        typeTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        typeIv.setImageResource(R.mipmap.list_down);
        dmTv.setTextColor(getResources().getColor(R.color.unselect_text_color));
        dmIv.setImageResource(R.mipmap.list_down);
    }

    //获取当前触摸点x y在view里面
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
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    private TextWatcher textWatcherDm = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A non-empty query filters by store name; an empty box restores the full list.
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

    // 店面筛选
    private void setDmListChange(String str, String msgS) {
        storeName = str;
        dmItems.clear();
        GrideData dataList ;
        // The rebuilt "不限" item is not highlighted here, unlike in setDmList.
        dataList = new GrideData(1, "不限", "店面", "");
        dmItems.add(dataList);
        if (!msgS.equals("")) {
            if (dmList != null && dmList.size() > 0) {
                for (int j = 0; j < dmList.size(); j++) {
                    dataList = new GrideData(1,dmList.get(j).getStoreName(), "店面", dmList.get(j).getStoreId());
                    dmItems.add(dataList);
                }
            }
        } else {
            if (dmList != null && dmList.size() > 0) {
                for (int j = 0; j < dmList.size(); j++) {
                    // The match is a plain case-sensitive substring test on the store name.
                    if (dmList.get(j).getStoreName().contains(str)) {
                        dataList = new GrideData(1, dmList.get(j).getStoreName(), "店面", dmList.get(j).getStoreId());
                        dmItems.add(dataList);
                    }
                }
            }
        }

        Logger.d("============= 你的店面数据 "+new Gson().toJson(dmItems));

        // Redraws the store popup; popAdapterDm must already exist, which the order of setup in
        // Popup ensures.
        popAdapterDm.notifyDataSetChanged();
    }

    /**
     * Shared by all filter changes: back to page one, then reload with the current filters.
     */
    private void eventPostData() {
        pageNum = 1;
        getApprovalList("eventPostData");
    }

}
