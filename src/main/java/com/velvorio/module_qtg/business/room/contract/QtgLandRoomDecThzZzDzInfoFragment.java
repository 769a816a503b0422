/*
 * Lists entries fetched from HttpUrlW.getEleList() for one housing, room and tenant in a paged,
 * pull-to-refresh RecyclerView, and opens a follow-up screen when a row is tapped. newInstance
 * stores the ids before the view exists. initView wires the refresh layout and calls initData,
 * which builds the adapter over the shared dataDzhtList, registers the row click and loads the
 * first page. getEleList is the only loader: onRefresh resets page to 1 and onLoadMore raises it.
 * The callback clears the list on page 1, appends on later pages and steps page back when a load
 * fails.
 */
package com.velvorio.module_qtg.business.room.contract;

import android.content.Intent;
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

public class QtgLandRoomDecThzZzDzInfoFragment extends BaseFragment implements LandRoomDecZzDzInfoFragmentController, View.OnClickListener, OnRefreshLoadMoreListener {

    private NestedScrollView nestedScrollView;
    private SmartRefreshLayout ptrlList;
    private RecyclerView rvDz;
    /**
     * These start as empty strings until setRoomDecData overwrites them.
     */
    private String housingId = "";
    private String tenantsId = "";
    private String roomId = "";
    private String title = "";
    /**
     * A 1-based page counter shared by the refresh and load-more handlers and the callbacks; it
     * changes before each request goes out.
     */
    private int page = 1;
    private LandRoomDecZzDzInfoAdapter decZzDzInfoAdapter;
    /**
     * The adapter is built over this same list, so it is changed in place and then notified;
     * replacing the reference would leave the adapter showing the old list.
     */
    private List<LandRoomDecQtDzhtModel.DataDTO> dataDzhtList = new ArrayList<>();
    /**
     * Only passed on to the delivery-check screen; the list request and the contract-detail path
     * send the constant 7 instead.
     */
    private int businessType;

    /**
     * Values are kept as plain fields, not as fragment arguments, so they exist only on this
     * instance.
     */
    public void setRoomDecData(String housingId, String tenantsId, String roomId, String title, int businessType) {
        this.housingId = housingId;
        this.tenantsId = tenantsId;
        this.roomId = roomId;
        this.title = title;
        this.businessType = businessType;
    }


    public static QtgLandRoomDecThzZzDzInfoFragment newInstance(String housingId, String tenantsId, String roomId, String title,int business) {
        QtgLandRoomDecThzZzDzInfoFragment fragment = new QtgLandRoomDecThzZzDzInfoFragment();
        fragment.setRoomDecData(housingId, tenantsId, roomId, title,business);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_room_dec_zz_dz_info;
    }

    @Override
    protected void initView() {
        nestedScrollView = findViewById(R.id.nested_scrollView);
        ptrlList = findViewById(R.id.ptrl_list);
        rvDz = findViewById(R.id.rv_dz);
        ptrlList.setOnRefreshLoadMoreListener(this);
        initData();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void initData() {
        decZzDzInfoAdapter = new LandRoomDecZzDzInfoAdapter(R.layout.adapter_land_room_dec_zz_dz_info_item, dataDzhtList);
        rvDz.setLayoutManager(new LinearLayoutManager(proConText));
        rvDz.setAdapter(decZzDzInfoAdapter);
        // Must come after the adapter is created, because it registers the listener on
        // decZzDzInfoAdapter.
        initAdapterClick();
        getEleList();
    }

    @Override
    public void getEleList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housingId", housingId);
        httpParams.put("pageNum", page);
        // The page size is fixed at 20, so page 3 asks the server for its third block of 20 rows.
        httpParams.put("pageSize", 20);
        httpParams.put("userType", 2);
        httpParams.put("tenantsid", tenantsId);  //房客id
        httpParams.put("roomId", roomId); //房间id
        // Always the constant 7, whatever businessType was passed in.
        httpParams.put("businessType", 7);
        HttpUtils.get(proConText, HttpUrlW.getEleList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Both finish calls run on every outcome, so whichever of refresh or load more is
                // active is stopped. On failure page is rolled back, so the next load more asks
                // for the same page again.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void OnSucceess(String data) {
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                Logger.d("电子合同列表 = " + data);
                LandRoomDecQtDzhtModel model = GsonUtils.parseFromJson(data, LandRoomDecQtDzhtModel.class);
                // A response that fails to parse shows a toast and returns, leaving the list
                // untouched.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Comparing from the literal means a null code simply fails the check instead of
                // throwing.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    // Same rollback as OnFailed, so the next load more repeats the page that was
                    // refused.
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // Page 1 replaces the list and later pages append to it. For example, after two
                // pages (40 rows) a refresh sets page to 1, clears all 40 rows and adds the first
                // 20 back.
                if (page == 1) {
                    dataDzhtList.clear();
                }
                // Set on each successful response, so the empty view can appear only after a
                // reply, not during the first load.
                decZzDzInfoAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                dataDzhtList.addAll(model.getData());
                // A full notify covers the case where rows were cleared and added in the same
                // pass.
                decZzDzInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void Before() {
                // Each request shows the progress dialog, and Finished removes it after the
                // outcome callbacks.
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
                // An eleContractType of 1 opens contract details by the row id; any other value
                // opens the delivery-check screen.
                if (dataDzhtList.get(position).getEleContractType() == 1) {
                    getDefaultTemplate(position, dataDzhtList.get(position).getId());
                } else {
                    setJgdQs(position);
                }
            }
        });
    }

    /**
     * 打开合同详情页
     *
     * @param pos        条目
     * @param contractId 合同id
     */
    private void getDefaultTemplate(int pos, String contractId) {
        Intent intent;
        // The null check comes first because getContracttype can return null. A value of 1 opens
        // QtgETenantContractActivity; null or any other value opens ETenantContractNewOneActivity
        // with businessType 7.
        if(dataDzhtList.get(pos).getContracttype() != null && dataDzhtList.get(pos).getContracttype() == 1){
            intent = new Intent(proConText, QtgETenantContractActivity.class);
        }else {
            intent = new Intent(proConText, ETenantContractNewOneActivity.class);
            intent.putExtra("businessType", 7);
        }
        // The "pos" extra carries a fixed string, not the row index passed in as pos.
        intent.putExtra("pos", "合同详情");
        intent.putExtra("contractId", contractId);
        startActivity(intent);
    }

    /**
     * 签署交管单
     *
     * @param pos 条目
     */
    private void setJgdQs(int pos) {
        // Builds the extras from two places: the store, id, tenant and sign state come from the
        // tapped row, and housing, room, title and businessType come from this fragment.
        Intent intent = new Intent(proConText, EcontractTenantDeliverCheckActivity.class);
        intent.putExtra("housingId", housingId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("storeId", dataDzhtList.get(pos).getStore());
        intent.putExtra("deliveryId", dataDzhtList.get(pos).getId());
        intent.putExtra("tenantsId", dataDzhtList.get(pos).getTenantsid());
        intent.putExtra("title", title);
        intent.putExtra("businessType", businessType);
        intent.putExtra("signed", dataDzhtList.get(pos).getIssign());
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success callback clear the list before it adds rows.
        page = 1;
        getEleList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the request, so getEleList reads the new value; after page
        // 2 has loaded, load more requests page 3.
        page++;
        getEleList();
    }
}
