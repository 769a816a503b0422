/*
 * Shows one of three paged record lists for a room: check-out/return records, sublease records,
 * and renewal/extension records, each in its own refresh layout and RecyclerView. Room data, msg
 * and title come in through newInstance or setRoomDecData, or are rebuilt from the arguments in
 * initView, which then calls initData to build the adapters and pick the first tab from msg.
 * posTextView holds the chosen tab, and onRefresh and onLoadMore use it to reset or advance that
 * tab's page counter before calling the matching loader, which clears its list only on page 1. A
 * row click stores the row's position and opens a detail screen, and EventBus messages from those
 * screens either remove the stored row or reload page 1. Check-out rows can also fetch a payment
 * failure reason into a popup whose retry button posts a new request and reloads that list.
 */
package com.velvorio.module_all.fragment.thzx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.activity.thzx.LandRoomDecThzThfDecActivity;
import com.velvorio.module_all.activity.thzx.LandRoomDecThzXyActivity;
import com.velvorio.module_all.adapter.LandRoomDecThzThfAdapter;
import com.velvorio.module_all.adapter.LandRoomDecThzXyAdapter;
import com.velvorio.module_all.adapter.LandRoomDecThzZzAdapter;
import com.velvorio.module_all.bean.AgainResultBean;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.bean.PayErrorBean;
import com.velvorio.module_all.body.PayErrorBody;
import com.velvorio.module_all.listeners.LandRoomDecThzFragmentController;
import com.velvorio.module_all.popup.PayErrorPopup;
import com.velvorio.module_qtg.business.room.thz.QtgLandRoomDecThzZzDecActivity;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomDecThfModel;
import com.velvorio.module_zz.model.LandRoomDecThzModel;
import com.velvorio.module_zz.model.LandRoomDecThzXyModel;
import com.velvorio.module_zz.model.LandRoomDecThzZzModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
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

public class LandRoomDecThzJlFragment extends BaseFragment implements LandRoomDecThzFragmentController, View.OnClickListener, OnRefreshLoadMoreListener,
        LandRoomDecThzThfAdapter.OnPayErrorClickListener, PayErrorPopup.AgainPayClickListener {

    private NestedScrollView nestedScrollView;
    private SmartRefreshLayout ptrlThfList;
    private RecyclerView thzThfRv;
    /**
     * Holds the three lists in tab order: check-out (0), sublease (1), renewal (2).
     */
    private List<RecyclerView> recyclerViewsList;
    private SmartRefreshLayout ptrlZzList;
    private RecyclerView thzZzRv;
    private SmartRefreshLayout ptrlXyList;
    private RecyclerView thzXyRv;
    /**
     * Handed to adapterXy, so the renewal loader adds to this list and then tells the adapter to
     * redraw.
     */
    private List<LandRoomDecThzXyModel.DataDTO> dataXyList = new ArrayList<>();
    private LandRoomDecThzXyAdapter adapterXy;
    /**
     * 1-based page number for the renewal request; onRefresh sets it back to 1 and onLoadMore adds
     * 1.
     */
    private int pageXy = 1;
    /**
     * Position of the last renewal row that was opened, or -1 if none; a "finish" event removes
     * the row at this position.
     */
    private int xyPos = -1;

    private List<LandRoomDecThzZzModel.DataDTO> dataZzList = new ArrayList<>();
    private int pageZz = 1;
    private int zzPos = -1;
    private LandRoomDecThzZzAdapter adapterZz;

    private List<LandRoomDecThfModel.DataDTO> dataThfList = new ArrayList<>();
    private int pageThf = 1;
    private int thfPos = -1;
    private LandRoomDecThzThfAdapter adapterThf;
    /**
     * Tab currently shown (0, 1 or 2), set by setRoundTextView and read by onRefresh and
     * onLoadMore.
     */
    private int posTextView = 0;
    /**
     * Room details that every loader reads business type, room id and tenant id from; null until
     * set or restored from the arguments.
     */
    private DetailsBean.DataBean listDecModel = null;
    private TextView emptyTv;
    // 传递过来的一些参数
    private String msg;
    private String title;
    /**
     * Kept so that a successful retry in onAgainPayClick can close the popup that started it.
     */
    private BasePopupView popupView;

    /**
     * 设置房间数据及传递过来的参数
     */
    public void setRoomDecData(DetailsBean.DataBean listDecModel, String msg, String title) {
        // The values are stored only on this instance; if the system re-creates the fragment they
        // are lost, which is why newInstance also writes them into the arguments.
        this.listDecModel = listDecModel;
        this.msg = msg;
        this.title = title;

    }


    /**
     * Sets the fields directly and also serializes the room model to JSON under "roomDecData", so
     * initView can rebuild all three values from the arguments when the fields are empty.
     */
    public static LandRoomDecThzJlFragment newInstance(DetailsBean.DataBean listDecModel, String msg, String title) {
        LandRoomDecThzJlFragment landRoomDecThzJlFragment = new LandRoomDecThzJlFragment();
        landRoomDecThzJlFragment.setRoomDecData(listDecModel, msg, title);
        Bundle args = new Bundle();
        args.putString("roomDecData", new Gson().toJson(listDecModel));
        args.putString("msg", msg);
        args.putString("title", title);
        landRoomDecThzJlFragment.setArguments(args);
        return landRoomDecThzJlFragment;
    }


    @Override
    protected void initView() {
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scrollView);
        ptrlThfList = (SmartRefreshLayout) findViewById(R.id.ptrl_thf_list);
        thzThfRv = (RecyclerView) findViewById(R.id.thz_thf_rv);
        ptrlZzList = (SmartRefreshLayout) findViewById(R.id.ptrl_zz_list);
        thzZzRv = (RecyclerView) findViewById(R.id.thz_zz_rv);
        ptrlXyList = (SmartRefreshLayout) findViewById(R.id.ptrl_xy_list);
        thzXyRv = (RecyclerView) findViewById(R.id.thz_xy_rv);
        emptyTv = (TextView) findViewById(R.id.empty_tv);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Values set through setRoomDecData win; the arguments are read only when the field is
        // still null.
        if (listDecModel == null && getArguments() != null) {
            listDecModel = new Gson().fromJson(getArguments().getString("roomDecData"), DetailsBean.DataBean.class);
            msg = getArguments().getString("msg");
            title = getArguments().getString("title");
        }
        // Must run after the views are found and msg is restored, since initData wires those views
        // and reads msg.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so events stop reaching this fragment once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //处理Event事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        // Runs on the main thread because it changes adapters. A "finish" from an edit screen
        // reloads page 1 of the affected list; "delete" or "restore" from a detail screen removes
        // only the stored row.
        if (eventBusModel.getResult().equals("LandRoomDecThzXyActivity")) {// 续约
            if (eventBusModel.getMsg().equals("finish") && xyPos != -1) {
                // notifyItemRangeChanged rebinds the rows after the removed one because their
                // positions shift; e.g. with 5 rows and xyPos 2, one row goes and the range runs
                // from 2 over the 4 rows left.
                adapterXy.getData().remove(xyPos);
                adapterXy.notifyItemRemoved(xyPos);
                adapterXy.notifyItemRangeChanged(xyPos, adapterXy.getData().size());
            }
        } else if (eventBusModel.getResult().equals("CheckOutTenantActivity")) {// 退租房源
            if (eventBusModel.getMsg().equals("finish")) {
                // Page 1 makes the loader clear the list instead of appending, so the edited
                // records come back fresh.
                pageThf = 1;
                getCheckOutList();
            }
        } else if (eventBusModel.getResult().equals("TenantExchangeHousesActivity")) {// 转租换房
            if (eventBusModel.getMsg().equals("finish")) {
                pageThf = 1;
                getCheckOutList();
            }
        } else if (eventBusModel.getResult().equals("TenantSubleaseSettlementActivity")) { // 转租/换房结算
            if (eventBusModel.getMsg().equals("finish")) {
                pageZz = 1;
                getSubleaseList();
            }
        } else if (eventBusModel.getResult().equals("TenantSettlementActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                pageZz = 1;
                getSubleaseList();
            }
        } else if (eventBusModel.getResult().equals("LandRoomDecThzThfDecActivity")) {// 是退房记录跳转回来的
            // Deleting or restoring a record takes it out of this list, so only that row is
            // removed. thfPos keeps the position from the last click. A reload from page 1 clears
            // it, so no row is removed after the list was replaced.
            if (eventBusModel.getMsg().equals("delete") || eventBusModel.getMsg().equals("restore")) {
                if (thfPos != -1) {
                    adapterThf.getData().remove(thfPos);
                    adapterThf.notifyItemRemoved(thfPos);
                    adapterThf.notifyItemRangeChanged(thfPos, adapterThf.getData().size());
                }
            }
        } else if (eventBusModel.getResult().equals("UpdateCheckOutTenantActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                pageThf = 1;
                getCheckOutList();
            }
        } else if (eventBusModel.getResult().equals("LandRoomDecThzZzDecActivity")) {// 是转租记录跳转回来的
            if (eventBusModel.getMsg().equals("delete") || eventBusModel.getMsg().equals("restore")) {
                if (zzPos != -1) {
                    adapterZz.getData().remove(zzPos);
                    adapterZz.notifyItemRemoved(zzPos);
                    adapterZz.notifyItemRangeChanged(zzPos, adapterZz.getData().size());
                }
            }
        } else if (eventBusModel.getResult().equals("TenantCheckOutSettlementActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                pageThf = 1;
                getCheckOutList();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // All three layouts share one listener; onRefresh and onLoadMore choose the list by
        // posTextView, not by which layout fired.
        ptrlThfList.setOnRefreshLoadMoreListener(this);
        ptrlZzList.setOnRefreshLoadMoreListener(this);
        ptrlXyList.setOnRefreshLoadMoreListener(this);
        setOnclickListeners(this);

        recyclerViewsList = new ArrayList<>();
        recyclerViewsList.add(thzThfRv);
        recyclerViewsList.add(thzZzRv);
        recyclerViewsList.add(thzXyRv);

        adapterXy = new LandRoomDecThzXyAdapter(R.layout.adapter_land_room_dec_thz_xy_item, dataXyList);
        thzXyRv.setLayoutManager(new LinearLayoutManager(proConText));
        thzXyRv.setAdapter(adapterXy);

        adapterZz = new LandRoomDecThzZzAdapter(R.layout.adapter_land_room_dec_thz_zz_item, dataZzList, 7);
        thzZzRv.setLayoutManager(new LinearLayoutManager(proConText));
        thzZzRv.setAdapter(adapterZz);

        // Passing this makes the check-out adapter call onPayErrorClick when a row's error control
        // is tapped.
        adapterThf = new LandRoomDecThzThfAdapter(R.layout.adapter_land_room_dec_thz_thf_item, dataThfList, this);
        thzThfRv.setLayoutManager(new LinearLayoutManager(proConText));
        thzThfRv.setAdapter(adapterThf);
        thzThfRv.setVisibility(View.VISIBLE);

        // Click listeners are attached before the first load so rows are clickable as soon as they
        // appear. msg picks the initial tab. If msg matches none of the three labels, nothing
        // loads and all lists stay as laid out. msg must be set via newInstance/setRoomDecData
        // (or read back from the arguments) before the view is created, or equals() throws.
        initAdapterClick();
        if (msg.equals("退还房记录")) {
            setRoundTextView(0);
        }
        if (msg.equals("转租记录")) {
            setRoundTextView(1);
        }
        if (msg.equals("续约/延期记录")) {
            setRoundTextView(2);
        }
    }


    @Override
    public void setRoundTextView(int pos) {
        // The request goes out with the tab's current page counter, which is not reset here; on
        // the first call each counter is still 1, so page 1 loads.
        posTextView = pos;
        if (pos == 0) {
            getCheckOutList();
            ptrlThfList.setVisibility(View.VISIBLE);
            ptrlZzList.setVisibility(View.GONE);
            ptrlXyList.setVisibility(View.GONE);
        } else if (pos == 1) {
            getSubleaseList();
            ptrlThfList.setVisibility(View.GONE);
            ptrlZzList.setVisibility(View.VISIBLE);
            ptrlXyList.setVisibility(View.GONE);
        } else if (pos == 2) {
            getRenewalTable();
            ptrlThfList.setVisibility(View.GONE);
            ptrlZzList.setVisibility(View.GONE);
            ptrlXyList.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getRenewalTable() {
        // With no tenant there is nothing to query, so no request is sent.
        if (listDecModel.getTenants() == null) {
            return;
        }
        // This list is sent as form parameters; the sublease and check-out loaders post a JSON
        // body instead.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", listDecModel.getHouse().getHouseInfo().getBusinessType());
        params.put("pageNum", pageXy);
        params.put("pageSize", 20);
        params.put("tenantsId", listDecModel.getTenants().getTenantsId());
        params.put("roomId", listDecModel.getId());

        HttpUtils.post(proConText, HttpUrlAll.getRenewalTable(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Both finishRefresh and finishLoadMore are called because the same callback
                // serves pull-to-refresh and load-more.
                ptrlXyList.finishRefresh();
                ptrlXyList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("续约列表 = " + s);
                ptrlXyList.finishRefresh();
                ptrlXyList.finishLoadMore();
                LandRoomDecThzXyModel landRoomDecThzXyModel = GsonUtils.parseFromJson(s, LandRoomDecThzXyModel.class);
                if (landRoomDecThzXyModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string "200"; any other code shows the server's
                // message and leaves the list unchanged.
                if (!"200".equals(landRoomDecThzXyModel.getCode())) {
                    ToasterUtils.show(landRoomDecThzXyModel.getMessage());
                    return;
                }
                // Page 1 replaces the list and later pages append; e.g. a refresh after page 3
                // drops all loaded rows and keeps only the 20 (pageSize) from page 1.
                if (pageXy == 1) {
                    dataXyList.clear();
                }
                // Set on each success so the adapter has a "no data" view to show when the list
                // ends up empty.
                adapterXy.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                dataXyList.addAll(landRoomDecThzXyModel.getData());
                adapterXy.notifyDataSetChanged();
            }

            @Override
            public void Before() {
                // The progress dialog opens before the request and is removed in Finished.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });

    }

    @Override
    public void getSubleaseList() {
        if (listDecModel.getTenants() == null) {
            return;
        }
        // Request fields go into a model that is serialized to JSON and posted as the body.
        LandRoomDecThzModel land = new LandRoomDecThzModel();
        land.setBusinessType(listDecModel.getHouse().getHouseInfo().getBusinessType());
        land.setPageNum(pageZz);
        land.setPageSize(20);
        land.setTenantsId(listDecModel.getTenants().getTenantsId());
        land.setRoomId(listDecModel.getId());
        HttpUtils.post(proConText, HttpUrlW.getSubleaseList(), new Gson().toJson(land), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                ptrlZzList.finishRefresh();
                ptrlZzList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("转租列表 = " + s);
                ptrlZzList.finishRefresh();
                ptrlZzList.finishLoadMore();
                LandRoomDecThzZzModel landRoomDecThzZzModel = GsonUtils.parseFromJson(s, LandRoomDecThzZzModel.class);
                if (landRoomDecThzZzModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(landRoomDecThzZzModel.getCode())) {
                    ToasterUtils.show(landRoomDecThzZzModel.getMessage());
                    return;
                }
                if (pageZz == 1) {
                    dataZzList.clear();
                    // The stored position points into the old list, so it is cleared along with it
                    // and a later delete event removes nothing.
                    zzPos = -1;
                }
                adapterZz.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                dataZzList.addAll(landRoomDecThzZzModel.getData());
                adapterZz.notifyDataSetChanged();
            }

            @Override
            public void Before() {
                // The dialog is shown only while the activity exists and is not finishing.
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
    public void getCheckOutList() {
        // No tenant check here: the check-out list is queried by room id and business type alone.
        // listDecModel and its house info must not be null.
        LandRoomDecThfModel.RequestDTO requestDTO = new LandRoomDecThfModel.RequestDTO();
        requestDTO.setBusinessType(listDecModel.getHouse().getHouseInfo().getBusinessType());
        requestDTO.setPageNum(pageThf);
        requestDTO.setPageSize(20);
        requestDTO.setRoomId(listDecModel.getId());
        HttpUtils.post(proConText, HttpUrlAll.getCheckOutList(), new Gson().toJson(requestDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                ptrlThfList.finishRefresh();
                ptrlThfList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("退房列表 = " + s);
                ptrlThfList.finishRefresh();
                ptrlThfList.finishLoadMore();
                LandRoomDecThfModel landRoomDecThfModel = GsonUtils.parseFromJson(s, LandRoomDecThfModel.class);
                if (landRoomDecThfModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(landRoomDecThfModel.getCode())) {
                    ToasterUtils.show(landRoomDecThfModel.getMessage());
                    return;
                }
                if (pageThf == 1) {
                    dataThfList.clear();
                    thfPos = -1;
                }
                adapterThf.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                dataThfList.addAll(landRoomDecThfModel.getData());
                adapterThf.notifyDataSetChanged();
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void initAdapterClick() {
        adapterXy.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rows whose type is 2 do not open and leave xyPos as it was.
                if (adapterXy.getData().get(position).getType() == 2) {
                    return;
                } else {
                    xyPos = position;
                    Intent intent = new Intent(proConText, LandRoomDecThzXyActivity.class);
                    // *********************续约页面需要传入的参数***********************
                    intent.putExtra("renewalId", adapterXy.getData().get(position).getRenewalId());
                    startActivity(intent);
                }
            }
        });

        adapterZz.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 转租
                zzPos = position;
                Intent intent = new Intent(proConText, QtgLandRoomDecThzZzDecActivity.class);
                intent.putExtra("reletId", adapterZz.getData().get(position).getReletId());
                // *********************转租页面需要传入的参数***********************
                intent.putExtra("tenantsId", adapterZz.getData().get(position).getTenantsId());
                intent.putExtra("housingId", adapterZz.getData().get(position).getHousingId());
                intent.putExtra("roomId", adapterZz.getData().get(position).getRoomId());
                intent.putExtra("title", title);
                // Business type comes from the room model, not from the row.
                intent.putExtra("businessType", listDecModel.getHouse().getHouseInfo().getBusinessType());
                //*********************转租页面需要传入的参数 end***********************
                startActivity(intent);
            }

        });
        adapterThf.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 退房
                thfPos = position;
                Intent intent = new Intent(proConText, LandRoomDecThzThfDecActivity.class);
                // *********************退租页面需要传入的参数***********************
                intent.putExtra("checkOutId", adapterThf.getData().get(position).getCheckOutId());
                intent.putExtra("checkOutType", adapterThf.getData().get(position).getCheckOutType());
                intent.putExtra("returnStatus", adapterThf.getData().get(position).getReturnStatus());
                intent.putExtra("tenantsId", adapterThf.getData().get(position).getTenantsId());
                intent.putExtra("roomId", adapterThf.getData().get(position).getRoomId());
                intent.putExtra("housingId", adapterThf.getData().get(position).getHousingId());
                intent.putExtra("title", title);
                intent.putExtra("businessType", listDecModel.getHouse().getHouseInfo().getBusinessType());
                //*********************退租页面需要传入的参数 end***********************
                startActivity(intent);

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the visible tab's page is reset and reloaded; the other lists keep their pages.
        if (posTextView == 0) {
            pageThf = 1;
            getCheckOutList();
        } else if (posTextView == 1) {
            pageZz = 1;
            getSubleaseList();
        } else if (posTextView == 2) {
            pageXy = 1;
            getRenewalTable();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (posTextView == 0) {
            // The counter goes up before the request, so the loader asks for the next page and
            // appends it; e.g. pageThf 1 becomes 2 and those 20 rows are added after the first 20.
            pageThf++;
            getCheckOutList();
        } else if (posTextView == 1) {
            pageZz++;
            getSubleaseList();
        } else if (posTextView == 2) {
            pageXy++;
            getRenewalTable();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_room_dec_thz_jl;
    }

    /**
     * 查看错误原因
     */
    @Override
    public void onPayErrorClick(LandRoomDecThfModel.DataDTO dataDTO) {
        // Posts the row's check-out id; on success a PayErrorPopup shows the returned data with
        // this fragment as its retry listener, and the popup is kept in popupView.
        PayErrorBody bodyBean = new PayErrorBody();
        bodyBean.setCheckOutId(dataDTO.getCheckOutId());
        HttpUtils.post(getContext(), HttpUrlAll.getFailReason(), new Gson().toJson(bodyBean), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");

            }

            @Override
            public void OnSucceess(String s) {
                // Parsed with Gson directly, then checked for null and for code "200" like the
                // list responses.
                PayErrorBean errorBean = new Gson().fromJson(s, PayErrorBean.class);
                if (errorBean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!errorBean.getCode().equals("200")) {
                    ToasterUtils.show(errorBean.getMessage());
                    return;
                }
                popupView = new XPopup.Builder(getContext())
                        .asCustom(new PayErrorPopup(getContext(), errorBean.getData(), LandRoomDecThzJlFragment.this))
                        .show();


            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });

    }

    /**
     * 重新请款
     */
    @Override
    public void onAgainPayClick(String checkOutId) {
        // Posts the check-out id for a new request; on success it shows the returned text, closes
        // the error popup if it is still open, and reloads the check-out list from page 1.
        PayErrorBody bodyBean = new PayErrorBody();
        bodyBean.setCheckOutId(checkOutId);
        HttpUtils.post(getContext(), HttpUrlAll.getAgainFree(), new Gson().toJson(bodyBean), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                AgainResultBean resultBean = new Gson().fromJson(s, AgainResultBean.class);
                if (resultBean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!resultBean.getCode().equals("200")) {
                    ToasterUtils.show(resultBean.getMessage());
                    return;
                }
                ToasterUtils.show(resultBean.getData());
                if (popupView != null && popupView.isShow()) {
                    popupView.dismiss();
                }
                // Resetting to page 1 makes getCheckOutList replace the list, so the retried
                // record is shown as the server now returns it.
                pageThf = 1;
                getCheckOutList();
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }
}
