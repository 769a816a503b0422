/*
 * Shows a paged list of electronic contract records for one housing, room and tenant, loaded from
 * the server, and opens a contract or delivery screen when an item is tapped. newInstance stores
 * the ids in fields and in the arguments Bundle; initView restores them, wires the refresh layout
 * and calls initData, which builds the adapter over the shared dataDzhtList and requests the first
 * page. getEleList is the one request path for the first load, pull-to-refresh and load-more, and
 * the page field decides whether a result replaces the list or extends it. A tap branches on the
 * item's eleContractType to choose the next activity.
 */
package com.velvorio.module_all.fragment.thzx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverCheckActivity;
import com.velvorio.module_all.adapter.LandRoomDecZzDzInfoAdapter;
import com.velvorio.module_all.listeners.LandRoomDecZzDzInfoFragmentController;
import com.velvorio.module_qtg.business.room.contract.QtgETenantContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.model.LandRoomDecQtDzhtModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LandRoomDecThzZzDzInfoFragment extends BaseFragment implements LandRoomDecZzDzInfoFragmentController, View.OnClickListener, OnRefreshLoadMoreListener {

    private String housingId = "";//房源id
    private String tenantsId = "";//租客id
    private String roomId = "";//房间id
    private String title = "";//房源
    /**
     * Sent with every list request and forwarded to the contract and delivery activities this
     * fragment opens.
     */
    private int businessType;

    private SmartRefreshLayout ptrlList;
    private NestedScrollView nestedScrollView;
    private RecyclerView rvDz;

    private LandRoomDecZzDzInfoAdapter decZzDzInfoAdapter;

    /**
     * One-based page number sent as pageNum; the success handler clears the list only when this is
     * 1.
     */
    private int page = 1;
    /**
     * The adapter is built over this same list instance, so it is changed in place with clear and
     * addAll rather than reassigned.
     */
    private List<LandRoomDecQtDzhtModel.DataDTO> dataDzhtList = new ArrayList<>();

    public void setRoomDecData(String housingId, String tenantsId, String roomId, String title, int businessType) {
        this.housingId = housingId;
        this.tenantsId = tenantsId;
        this.roomId = roomId;
        this.title = title;
        this.businessType = businessType;
    }

    /**
     * The arguments are kept in fields and also in the arguments Bundle, so a fragment the system
     * recreates reads them back in initView.
     */
    public static LandRoomDecThzZzDzInfoFragment newInstance(String housingId, String tenantsId, String roomId,
                                                             String title,int businessType) {
        LandRoomDecThzZzDzInfoFragment fragment = new LandRoomDecThzZzDzInfoFragment();
        fragment.setRoomDecData(housingId, tenantsId, roomId, title,businessType);
        Bundle args = new Bundle();
        args.putString("housingId", housingId);
        args.putString("tenantsId", tenantsId);
        args.putString("roomId", roomId);
        args.putString("title", title);
        args.putInt("businessType", businessType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_room_dec_zz_dz_info;
    }

    @Override
    protected void initView() {
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scrollView);
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        rvDz = (RecyclerView) findViewById(R.id.rv_dz);

        // Without arguments the values already set through setRoomDecData stay; a missing key
        // comes back from getString as null and replaces the field's default empty string.
        Bundle args = getArguments();
        if (args != null) {
            setRoomDecData(args.getString("housingId"), args.getString("tenantsId"),
                    args.getString("roomId"), args.getString("title"), args.getInt("businessType"));
        }

        // The listener is set before initData so the layout can already take a pull while the
        // first request is running.
        ptrlList.setOnRefreshLoadMoreListener(this);
        initData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

    }

    @Override
    public void initData() {
        // The adapter is created here, so initData must run before initAdapterClick and before any
        // response arrives.
        decZzDzInfoAdapter = new LandRoomDecZzDzInfoAdapter(R.layout.adapter_land_room_dec_zz_dz_info_item, dataDzhtList);
        rvDz.setLayoutManager(new LinearLayoutManager(proConText));
        rvDz.setAdapter(decZzDzInfoAdapter);

        initAdapterClick();
        getEleList();
    }

    @Override
    public void getEleList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housingId", housingId);
        httpParams.put("pageNum", page);
        httpParams.put("pageSize", 20);
        httpParams.put("userType", 2);
        httpParams.put("tenantsid", tenantsId);
        httpParams.put("roomId", roomId);
        httpParams.put("businessType",businessType);
        HttpUtils.get(proConText, HttpUrlW.getEleList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                if (page > 1) page--;
                // The callback cannot tell whether a refresh or a load-more started the request,
                // so it ends both indicators.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String response) {
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                Logger.d("电子合同列表 = " + response);
                LandRoomDecQtDzhtModel model = GsonUtils.parseFromJson(response, LandRoomDecQtDzhtModel.class);
                // A response that does not parse leaves page and the list as they were and only
                // shows a message.
                if (model == null)
                    ToasterUtils.show("网络访问失败");
                else {
                    // The server's code is compared as the string "200"; any other code shows its
                    // message and steps page back.
                    if (!"200".equals(model.getCode())) {
                        ToasterUtils.show(model.getMessage());
                        if (page > 1) page--;
                    } else {
                        // After a refresh page is 1, so old rows are dropped and replaced; a
                        // load-more with page 2 appends its rows after the existing ones.
                        if (page == 1)
                            dataDzhtList.clear();

                        // Set on each success; the adapter shows this view only while the list is
                        // empty.
                        decZzDzInfoAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                        dataDzhtList.addAll(model.getData());
                        decZzDzInfoAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void Before() {
                // Before and Finished wrap each request in a progress dialog, so overlapping
                // requests share one show and hide pair.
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
        decZzDzInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // eleContractType 1 opens a contract preview; every other value, including 0,
                // opens the delivery check screen.
                if (dataDzhtList.get(position).getEleContractType() == 1) {//预览
                    getDefaultTemplate(position, dataDzhtList.get(position).getId());
                } else {//签收
                    setJgdQs(position);
                }
            }
        });
    }

    private void getDefaultTemplate(int position, String contractId) {
        Intent startIntent;
        // contracttype can be null; null and any value other than 1 both open
        // ETenantContractNewOneActivity with businessType, while 1 opens
        // QtgETenantContractActivity without it.
        if (dataDzhtList.get(position).getContracttype() != null)
            if (dataDzhtList.get(position).getContracttype() == 1) startIntent= new Intent(proConText, QtgETenantContractActivity.class);
            else {
                startIntent = new Intent(proConText, ETenantContractNewOneActivity.class);
                startIntent.putExtra("businessType", businessType);
            }
        else {
            startIntent = new Intent(proConText, ETenantContractNewOneActivity.class);
            startIntent.putExtra("businessType", businessType);
        }

        // Both target activities receive the same pos label and the item's id as contractId.
        startIntent.putExtra("pos", "合同详情");
        startIntent.putExtra("contractId", contractId);
        startActivity(startIntent);
    }

    private void setJgdQs(int position) {
        // Fragment-level housing, room and title are combined with the tapped item's store, id
        // (sent as deliveryId), tenant id and signed flag.
        Intent startIntent = new Intent(proConText, EcontractTenantDeliverCheckActivity.class);
        startIntent.putExtra("housingId", housingId);
        startIntent.putExtra("roomId", roomId);
        startIntent.putExtra("storeId", dataDzhtList.get(position).getStore());
        startIntent.putExtra("deliveryId", dataDzhtList.get(position).getId());
        startIntent.putExtra("tenantsId", dataDzhtList.get(position).getTenantsid());
        startIntent.putExtra("title", title);
        startIntent.putExtra("businessType",businessType);

        startIntent.putExtra("signed", dataDzhtList.get(position).getIssign());
        startActivity(startIntent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success handler clear the list instead of appending to it.
        page = 1;
        getEleList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request is sent and comes back down on a network
        // failure or a non-200 code, so the next pull asks for the failed page again.
        page++;
        getEleList();
    }
}
