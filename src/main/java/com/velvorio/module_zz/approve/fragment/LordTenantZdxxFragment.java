/*
 * Shows the expense bills of one housing record as a paged list, loaded from a server endpoint
 * picked by businessType and reloaded on pull-to-refresh, load-more and EventBus messages.
 * initView restores housingId and businessType from the arguments, then initData registers for
 * events, builds the adapter and sends the first page request. After every successful page load
 * checkRenewalNoPay asks the server for a count that shows or hides the tip text. Before acting on
 * a bill, checkNewExpend, getExpendEditorStatus and checkContinueLandlord run server checks in
 * sequence. The page counter, the backing list and startPos are shared by the network callbacks
 * and the event handler.
 */
package com.velvorio.module_zz.approve.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.LandlordDetailOrderApprovalAdapter;
import com.velvorio.module_all.dialog.DongjieExplainDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.listeners.MdRoomChargeFragmentController;
import com.velvorio.module_zz.business.landlord.lord_bill.LandLordDecZdxxLsActivity;
import com.velvorio.module_zz.model.CheckFreezeRoomDTO;
import com.velvorio.module_zz.model.CheckFreezeVOModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.EditorBillVO;
import com.velvorio.module_zz.model.EditorBillVOmodel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.ExPendVOModel;
import com.velvorio.module_zz.model.ExpendPageVO;
import com.velvorio.module_zz.model.ExpendVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlHC;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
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
 * Acts as the MdRoomChargeFragmentController, as the refresh and load-more listener of the
 * SmartRefreshLayout, and as the click listener of the tip text.
 */
public class LordTenantZdxxFragment extends BaseFragment implements MdRoomChargeFragmentController, OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * One-based page index sent as pageNum. Refresh and reload events set it to 1, load-more
     * raises it, and each failure path lowers it again only while it is above 1.
     */
    private int page =1;
    private String housingId;
    /**
     * Picks the list endpoint in getData: 2 uses HttpUrl.getExpend, 3 uses HttpUrlHC.getExpend, 1
     * uses HttpUrlHC.getJZExpend, and any other value passes an empty string. It is also sent with
     * the freeze check.
     */
    protected int businessType;
    /**
     * The same list instance is handed to the adapter, so adding to or clearing it here changes
     * what the adapter shows once it is notified.
     */
    private List<ExpendPageVO> expendPageVOS = new ArrayList<>();
    private TextView fzTipTv;
    private SmartRefreshLayout ptrlList;
    private RecyclerView yszdRv;
    private LandlordDetailOrderApprovalAdapter adapter;
    /**是否存在续租历史账单*/
    private int renewalIncomeCount = 0;

    /**
     * The delete event removes the row at this index only when it is not -1 and is smaller than
     * the adapter's data size.
     */
    private int startPos = -1;//要删除的子项

    /**
     * housingId and businessType are kept in the arguments as well, so they are restored if the
     * system recreates the fragment.
     */
    public static LordTenantZdxxFragment newInstance(String housingId, int businessType) {
        // An empty Bundle is attached before the setters run, so their getArguments() checks pass
        // and both values are written into it.
        LordTenantZdxxFragment fragment = new LordTenantZdxxFragment();
        fragment.setArguments(new Bundle());
        fragment.setHousingId(housingId);
        fragment.setRoomDecData(businessType);
        return fragment;
    }
    /**
     * Sets the field and, when arguments exist, the copy under "housingId"; initView later prefers
     * that stored copy over the field.
     */
    public void setHousingId(String housingId) {
        this.housingId = housingId;
        if (getArguments() != null) {
            getArguments().putString("housingId", housingId);
        }
    }
    /**
     * Same pattern as setHousingId, stored under the key "businessType", which initView reads
     * back.
     */
    public void setRoomDecData(int businessType) {
        this.businessType = businessType;
        if (getArguments() != null) {
            getArguments().putInt("businessType", businessType);
        }

    }

    @Override
    protected void initView() {
        fzTipTv = (TextView) findViewById(R.id.fz_tip_tv);
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        yszdRv = (RecyclerView) findViewById(R.id.yszd_rv);
        // The presence of "housingId" decides whether both values are read back; businessType
        // falls back to the current field value when its own key is missing.
        if (getArguments() != null && getArguments().containsKey("housingId")) {
            housingId = getArguments().getString("housingId");
            businessType = getArguments().getInt("businessType", businessType);
        }
        // initData needs the three views found above, because it attaches listeners to fzTipTv and
        // ptrlList and hands yszdRv to the adapter.
        initData();
    }

    public void initData() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initData call from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this) ;
        }
        setOnclickListeners(this, fzTipTv);
        ptrlList.setOnRefreshLoadMoreListener(this);
        // The adapter must exist before getData runs, because the success callback calls
        // setEmptyView and notifyDataSetChanged on it.
        initAdapter();
        setPermissionInfo();
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so events are no longer delivered to the
        // destroyed fragment.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it changes adapter data. It routes on getResult():
     * "OrderDetailActivity" with msg "delete" removes one row, either activity name with
     * "updateExpendStatus" reloads page 1, and "Refresh" reloads page 1 whatever the msg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel){
        if (eventBusModel.getResult().equals("OrderDetailActivity")){
            if (eventBusModel.getMsg().equals("delete")){
                if (startPos != -1){
                    if (startPos != -1){
                        // Example: with 5 rows and startPos 2, row 2 is removed,
                        // notifyItemRemoved(2) animates it out, and notifyItemRangeChanged(2, 4)
                        // rebinds the rows that moved up.
                        if (adapter.getData().size() > startPos) {
                            adapter.getData().remove(startPos);
                            adapter.notifyItemRemoved(startPos);
                            adapter.notifyItemRangeChanged(startPos, adapter.getData().size());
                        }
                    }
                }
            }
        }else if (eventBusModel.getResult().equals("LandLordDecZdxxLsActivity")){
            if (eventBusModel.getMsg().equals("updateExpendStatus")){
                // The page is reset because only a page-1 response clears the list; without the
                // reset the reload would append to the old rows.
                page = 1;
                getData();
            }
        }else if (eventBusModel.getResult().equals("HZLandLordDecZdxxLsActivity")){
            if (eventBusModel.getMsg().equals("updateExpendStatus")){
                page = 1;
                getData();
            }
        }else if (eventBusModel.getResult().equals("Refresh")){
            page = 1;
            getData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request and lowered again if the request fails, so a failed
        // load-more asks for the same page on the next attempt.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, so the success callback replaces the list rather than
        // adding to it.
        page = 1;
        getData();
    }

    private void initAdapter() {
        yszdRv.setLayoutManager(new LinearLayoutManager(proConText));
        // orderListListener is a field initializer, so it already exists when initView leads here.
        adapter = new LandlordDetailOrderApprovalAdapter(R.layout.adapter_landlord_detail_order_approval, expendPageVOS, orderListListener);
        adapter.setHousingId(housingId);
        yszdRv.setAdapter(adapter);

    }

    /**
     * Through this instance, checkContinueLandlord calls toPay for act 1 and toDetail for act 2
     * once the room is found not frozen.
     */
    private LandlordDetailOrderApprovalAdapter.OrderListListener orderListListener = new LandlordDetailOrderApprovalAdapter.OrderListListener() {
        @Override
        public void toPay(int position,ExpendPageVO expendPageVO) {

        }

        @Override
        public void toDetail(int position,ExpendPageVO expendPageVO) {

        }

        @Override
        public void check(int act, int position, ExpendPageVO expendPageVO) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lord_tenant_zdxx;
    }

    @Override
    public void getData() {
        // Each request carries the housing id, the current page and a fixed page size of 20.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housingId",housingId,new boolean[0]);
        httpParams.put("pageNum",page,new boolean[0]);
        httpParams.put("pageSize",20,new boolean[0]);
        // The ternary maps businessType to an endpoint, checking 2 first, then 3, then 1, with ""
        // as the last branch.
        HttpUtils.get(proConText,businessType == 2 ? HttpUrl.getExpend() : businessType == 3 ? HttpUrlHC.getExpend() :businessType == 1 ? HttpUrlHC.getJZExpend() : "" ,httpParams,new HttpCallBack(){


            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                if (page > 1)
                    page--;
                // Both indicators are stopped, because a failure may follow either a refresh or a
                // load-more.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("获取应支账单列表 " + s);
                // The indicators are stopped before parsing, so they also end when the body cannot
                // be parsed or the code is not "200".
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ExPendVOModel exPendVOModel = GsonUtils.parseFromJson(s, ExPendVOModel.class);
                // An unparsable body is treated like a network failure: the page rolls back and a
                // toast is shown.
                if (exPendVOModel == null) {
                    if (page > 1)
                        page--;
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(exPendVOModel.getCode())) {
                    // Example: after two loaded pages of 20 rows, a refresh clears the 40 rows and
                    // adds the new first page, while a load-more to page 3 appends to them.
                    if (page == 1) {
                        expendPageVOS.clear();
                    }
                    // The empty view is installed only after a successful response, so a failed
                    // first load does not set it here.
                    adapter.setEmptyView(getEmpeyViews(getActivity(),"暂无数据"));
                    ExpendVO data = exPendVOModel.getData();
                    expendPageVOS.addAll(data.getExpend());
                    // A full notify is used because the list may have been cleared and refilled in
                    // one step.
                    adapter.notifyDataSetChanged();

                    //检查是否存在续租的账单
                    checkRenewalNoPay();
                } else {
                    if (page > 1)
                        page--;
                    ToasterUtils.show(exPendVOModel.getMessage());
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
    /**查询房源是否被冻结*/
    @Override
    public void checkContinueLandlord(int act,int position,ExpendPageVO expendPageVO){
        // The freeze check sends the housing id, businessType, freeze type 1 and the sale marker
        // "expend".
        CheckFreezeRoomDTO freezeRoomDTO = new CheckFreezeRoomDTO();
        freezeRoomDTO.setHousingId(housingId);
        freezeRoomDTO.setBusinessType(businessType);
        freezeRoomDTO.setFreezeType(1);//房源冻结
        freezeRoomDTO.setSaleNum("expend");
        HttpUtils.post(proConText, HttpUrl.checkFreeze(),  new Gson().toJson(freezeRoomDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CheckFreezeVOModel deleteSaleRoomVOModel = GsonUtils.parseFromJson(s, CheckFreezeVOModel.class);
                if (deleteSaleRoomVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(deleteSaleRoomVOModel.getCode())) {
                    // A "200" response without data ends quietly, with no dialog and no dispatch.
                    if (deleteSaleRoomVOModel.getData() == null) {
                        return;
                    }
                    // A frozen room shows DongjieExplainDialog with the server's freeze cause.
                    // Otherwise act picks the listener call, and values other than 1 or 2 do
                    // nothing.
                    if (deleteSaleRoomVOModel.getData().getIsFreeze() == 1) {//1:冻结房源
                        DongjieExplainDialog dongjieExplainDialog = new DongjieExplainDialog(2, deleteSaleRoomVOModel.getData().getFreezeCause(),"whole_unfreeze_room");
                        dongjieExplainDialog.show(getFragmentManager(), "DongjieExplainDialog");
                    } else {//未冻结
                        if (act == 1){
                            orderListListener.toPay(position,expendPageVO);
                        }else if (act == 2){
                            orderListListener.toDetail(position,expendPageVO);
                        }
                    }

                } else {
                    ToasterUtils.show(deleteSaleRoomVOModel.getMessage());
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
     * 查询是否有未支付续租历史账单
     */
    @Override
    public void checkRenewalNoPay() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housingId", housingId, new boolean[0]);
        // Runs after every successful page load, so the tip is checked again on each refresh and
        // load-more.
        HttpUtils.get(proConText, HttpUrl.checkRenewalNoPay(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询是否存在续约历史账单 = " + s);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-"200" code leaves the tip's visibility as it was, and no message is shown.
                if ("200".equals(commonDataResult.getCode())) {
                    if (commonDataResult.getData() == null) {
                        return;
                    }
                    // The returned count decides the tip: above 0 shows fzTipTv, 0 or below hides
                    // it.
                    renewalIncomeCount = ConvertUtil.convertToInt(commonDataResult.getData(), 0);
                    if (renewalIncomeCount > 0){
                        fzTipTv.setVisibility(View.VISIBLE);
                    }else {
                        fzTipTv.setVisibility(View.GONE);
                    }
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
    /**查询账单的编辑状态*/
    @Override
    public void getExpendEditorStatus(String expendId,int payStatus){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("expendId",expendId,new boolean[0]);
        // On code "200", opens LandLordDecZdxxLsActivity with the returned editor data. Other
        // codes end silently.
        HttpUtils.get(proConText,HttpUrl.getExpendEditorStatus(),httpParams,new HttpCallBack(){

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("编辑状态 = " + s);
                EditorBillVOmodel editorBillVOmodel =  GsonUtils.parseFromJson(s, EditorBillVOmodel.class);
                if (editorBillVOmodel == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(editorBillVOmodel.getCode())){
                    EditorBillVO editorBillVO = editorBillVOmodel.getData();
                    // The expendId extra comes from the response object, not from the method's
                    // expendId argument, while payStatus and housingId are passed through.
                    startActivity(new Intent(getContext(), LandLordDecZdxxLsActivity.class)
                            .putExtra("EditorBillVO",editorBillVO)
                            .putExtra("expendId",editorBillVO.getExpendId())
                            .putExtra("payStatus",payStatus)
                            .putExtra("housingId",housingId));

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

    /**查询点击的是否是最新的账单*/
    @Override
    public void checkNewExpend(int act,int position,ExpendPageVO expendPageVO){
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The server is asked about this bill's id within the current housing record.
        httpParams.put("expendId",expendPageVO.getId(),new boolean[0]);
        httpParams.put("housingId",housingId,new boolean[0]);
        HttpUtils.get(proConText,HttpUrl.checkNewExpend(),httpParams,new HttpCallBack(){

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("验证是否是最新一条账单 = " + s);
                EditorBillVOmodel editorBillVOmodel =  GsonUtils.parseFromJson(s, EditorBillVOmodel.class);
                if (editorBillVOmodel == null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Codes "6901" and "6900" open TenantDialog with types 19 and 32, and only "200"
                // continues to getExpendEditorStatus.
                if ("6901".equals(editorBillVOmodel.getCode())){
                    TenantDialog tenantDialog = new TenantDialog(19);
                    tenantDialog.show(getChildFragmentManager(),"TenantDialog");
                }
                if ("6900".equals(editorBillVOmodel.getCode())){
                    TenantDialog tenantDialog = new TenantDialog(32);
                    tenantDialog.show(getChildFragmentManager(),"TenantDialog");
                }else if ("200".equals(editorBillVOmodel.getCode())){
                    // Passes the bill's id and payStatus on, so the editor activity receives the
                    // payStatus taken from the list row.
                    getExpendEditorStatus(expendPageVO.getId(),expendPageVO.getPayStatus());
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
    @Override
    public void onClick(View v) {
        v.getId();
    }
}
