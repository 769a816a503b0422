/*
 * Shows a paged list of arrears records for one housing, loaded from the server, with
 * pull-to-refresh and load-more. Each row can open the record's detail, change its status, or
 * request a payment QR code. The status change first checks a permission, then fetches the return
 * data and opens a dialog. Several EventBus events reset paging to page 1 and reload. The list
 * object is shared with the adapter, and `pageNum` decides whether a response replaces or extends
 * it.
 */
package com.velvorio.module_all.fragment.zd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.activity.PayCodeActivity;
import com.velvorio.module_all.adapter.ArrearRecordAdapter;
import com.velvorio.module_all.bean.QrCodeBean;
import com.velvorio.module_all.body.QrCodeBody;
import com.velvorio.module_all.dialog.ChangeArrearStatusDialog;
import com.velvorio.module_all.event.ArrearWaterFinishEvent;
import com.velvorio.module_all.event.QrCodeEvent;
import com.velvorio.module_all.listeners.ArrearRecordFragmentController;
import com.velvorio.module_zz.business.landlord.lord_bill.ArrearDetailActivity;
import com.velvorio.module_zz.model.ArrearsRecordVO;
import com.velvorio.module_zz.model.ArrearsRecordVOListModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.ReturnArrearsModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.EventBusUtil;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 欠款记录
 */
public class ArrearRecordFragment extends BaseFragment implements ArrearRecordFragmentController, OnRefreshLoadMoreListener {

    private SmartRefreshLayout ptrlList;
    private RecyclerView arrRv;
    /**
     * Sent as a query parameter and also handed to the adapter and to the status-change dialog.
     */
    private int ascriptionType;
    /**
     * `sourceArrearId` is an optional filter sent only when non-empty. `housingId` is always sent
     * as `sourceRhId`, and `initView` uses its null check to decide whether to restore fields from
     * the arguments.
     */
    private String sourceArrearId,housingId;
    /**
     * A 1-based page index: `onLoadMore` increments it, and every full reload resets it to 1
     * before calling `getArrearList`.
     */
    private int pageNum = 1;
    private ArrearRecordAdapter adapter;
    /**
     * The adapter receives this same list object, so clearing or appending here followed by
     * `notifyDataSetChanged` is how the rows get updated.
     */
    private List<ArrearsRecordVO> arrearsRecordVOS = new ArrayList<>();
    private int arrearIdentity;
    /**
     * Besides filtering the list query, it is forwarded to the detail screen and to the status
     * dialog.
     */
    private int businessType;
    public void setAscriptionType(int ascriptionType) {
        this.ascriptionType = ascriptionType;
    }

    public void setSourceArrearId(String sourceArrearId) {
        this.sourceArrearId = sourceArrearId;
    }
    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public void setArrearIdentity(int arrearIdentity) { this.arrearIdentity = arrearIdentity; }

    public void setBusinessType(int businessType) { this.businessType = businessType; }

    /**
     * Values are passed through setters and kept in the arguments too, so a fragment that the
     * system recreates reads them back in initView.
     */
    public static ArrearRecordFragment newInstance(int ascriptionType, String sourceArrearId, String housingId,int arrearIdentity,int businessType) {
        ArrearRecordFragment fragment = new ArrearRecordFragment();
        Bundle args = new Bundle();
        args.putInt("ascriptionType", ascriptionType);
        args.putString("sourceArrearId", sourceArrearId);
        args.putString("housingId", housingId);
        args.putInt("arrearIdentity", arrearIdentity);
        args.putInt("businessType", businessType);
        fragment.setArguments(args);
        fragment.setAscriptionType(ascriptionType);
        fragment.setSourceArrearId(sourceArrearId);
        fragment.setHousingId(housingId);
        fragment.setArrearIdentity(arrearIdentity);
        fragment.setBusinessType(businessType);
        return fragment;
    }

    /**
     * Holds the adapter position of the last row whose status change was requested, or -1 before
     * any such tap.
     */
    private int posState = -1;
    /**
     * The adapter calls back into this listener for the three row actions: detail, status change
     * and QR code.
     */
    private ArrearRecordAdapter.ArrearActionListener actionListener = new ArrearRecordAdapter.ArrearActionListener() {
        @Override
        public void toDetail(int position, ArrearsRecordVO arrearsRecordVO) {
            toArrearDetail(arrearsRecordVO);
        }

        @Override
        public void toChangeState(int position, ArrearsRecordVO arrearsRecordVO) {
            posState = position;
            // The status flow only continues when the user holds the bookkeeping permission;
            // otherwise a permission tip is shown.
            boolean isEditPermission = AuthUtils.isAuth(getActivity(),"|finance_button_bookkeeping|");
            if(isEditPermission){
                Integer arrearStatus = arrearsRecordVO.getArrearStatus();
                // Only status 1 or 2 starts the return flow; any other status does nothing.
                if(arrearStatus == 1 || arrearStatus == 2){
                    arrearsReturnBefore(arrearsRecordVO.getId());
                }
            }else{
                ToasterUtils.show(getContext().getResources().getString(R.string.auth_tip));
            }
        }

        @Override
        public void toQrCode(String arrearsId) {
            // The row's string id is parsed to a long for the request body, which is posted as
            // JSON.
            QrCodeBody body = new QrCodeBody(Long.parseLong(arrearsId),3,"android");
            HttpUtils.post(ArrearRecordFragment.this.getContext(), HttpUrlAll.qrCodePay(), new Gson().toJson(body), new HttpCallBack() {
                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                }

                @Override
                public void OnSucceess(String result) {
                    QrCodeBean qrCodeBean = new Gson().fromJson(result,QrCodeBean.class);
                    if (qrCodeBean == null) {
                        ToasterUtils.show("网络访问失败");
                    } else {
                        // Success is the string code "200"; the returned QR code URL is then
                        // passed to `PayCodeActivity` as the "url" extra, and any other code shows
                        // the server message.
                        if ("200".equals(qrCodeBean.getCode())) {
                            Intent intent = new Intent(getActivity(), PayCodeActivity.class);
                            intent.putExtra("url",qrCodeBean.getData().getQrCodeUrl());
                            startActivity(intent);
                        } else {
                            ToasterUtils.show(qrCodeBean.getMessage());
                        }
                    }
                }

                @Override
                public void Before() {
                    // The progress dialog shown here is removed in `Finished`.
                    showProgressDialog();
                }

                @Override
                public void Finished() {
                    removeProgressDialog();
                }
            });
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_arrear_record;
    }

    @Override
    protected void initView() {
        ptrlList = findViewById(R.id.ptrl_list);
        arrRv = findViewById(R.id.arr_rv);
        // A null `housingId` means the setters did not run, for example after the system recreated
        // the fragment, so all five values are read back from the arguments saved by
        // `newInstance`.
        if (housingId == null && getArguments() != null) {
            ascriptionType = getArguments().getInt("ascriptionType");
            sourceArrearId = getArguments().getString("sourceArrearId");
            housingId = getArguments().getString("housingId");
            arrearIdentity = getArguments().getInt("arrearIdentity");
            businessType = getArguments().getInt("businessType");
        }
        // The request is issued before the adapter exists, and its success callback reads
        // `adapter`, so `initAdapter` must have run by the time that callback fires.
        getArrearList();
        initAdapter();
        // Registration is paired with unregistration in `onDestroy`, so events reach this fragment
        // only while it is alive.
        EventBusUtil.eventBusRegister(this);
    }

    private void initAdapter() {
        arrRv.setLayoutManager(new LinearLayoutManager(proConText));
        adapter = new ArrearRecordAdapter(R.layout.adapter_arrear_record,arrearsRecordVOS,actionListener,ascriptionType);
        arrRv.setAdapter(adapter);
        ptrlList.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtil.eventBusUnRegister(this);
        super.onDestroy();
    }

    @Subscribe
    public void waterFinish(ArrearWaterFinishEvent event) {
        pageNum = 1;
        getArrearList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel model) {
        if (model.getResult().equals("ArrearRecordFragment")) {
            if (model.getMsg().equals("finish")) {
                pageNum = 1;
                getArrearList();
            }
        } else if(model.getResult().equals("LandRoomDecZdxxLsActivity")){
            pageNum = 1;
            getArrearList();
        } else if(model.getResult().equals("HZLandLordDecZdxxLsActivity")){
            pageNum = 1;
            getArrearList();
        }else if (model.getResult().equals("QtgAddArrearDialog")) {
            if (model.getMsg().equals("addArrears")) {
                pageNum = 1;
                getArrearList();
            }
        } else if (model.getResult().equals("ArrearSpliteActivity")) {
            if (model.getMsg().equals("splite")) {
                pageNum = 1;
                getArrearList();
            }
        }
    }

    @Override
    public void getArrearList() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("ascriptionType",ascriptionType);
        params.put("businessType",businessType);
        // Sort direction and order field are fixed; only the page, the filters and the identity
        // vary between calls.
        params.put("byDescAsc",1);
        params.put("orderBy",1);
        params.put("pageNum",pageNum);
        // `TextUtils.isEmpty` treats both null and "" as absent, so the filter is omitted in
        // either case.
        if (!TextUtils.isEmpty(sourceArrearId)) {
            params.put("sourceArrearId",sourceArrearId);
        }
        params.put("sourceRhId",housingId);
        params.put("arrearIdentity", arrearIdentity);
        HttpUtils.get(proConText, HttpUrl.getArrearsList(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                // Both indicators are finished on either outcome, because the same request serves
                // pull-to-refresh and load-more and the caller isn't tracked.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                LoggerUtil.d("欠款记录 = " + result);
                ArrearsRecordVOListModel model = GsonUtils.parseFromJson(result,ArrearsRecordVOListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(model.getCode())) {
                        // Page 1 replaces the list and later pages append to it. For example,
                        // after pages 1–3 are loaded, a pull-to-refresh sets `pageNum` to 1 and
                        // the list becomes only the new page 1, while a load-more from page 1 adds
                        // page 2's rows after the existing ones.
                        if (pageNum == 1) {
                            arrearsRecordVOS.clear();
                        }
                        // The empty view is attached on each successful response, so it only
                        // appears once a load has succeeded with no rows.
                        adapter.setEmptyView(getEmpeyViews(getActivity(),"暂无数据"));
                        arrearsRecordVOS.addAll(model.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToasterUtils.show(model.getMessage());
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

    @Override
    public void toArrearDetail(ArrearsRecordVO arrearsRecordVO) {
        // The detail screen receives the housing id, the record id and the business type as
        // extras.
        Intent intent = new Intent(proConText, ArrearDetailActivity.class);
        intent.putExtra("housingId",housingId);
        intent.putExtra("arrearsId",arrearsRecordVO.getId());
        //跳转至欠款详情需要带业务类型
        intent.putExtra("businessType", businessType);
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from the first page, which clears the list on success.
        pageNum = 1;
        getArrearList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the response is appended after the rows
        // already shown.
        pageNum++;
        getArrearList();
    }

    @Override
    public void arrearsReturnBefore(String arrearsId) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("arrearsId",arrearsId);
        // Fetches the data needed before a repayment. On code "200" with non-null data,
        // `ChangeArrearStatusDialog` is shown through the child fragment manager with that data
        // plus `ascriptionType` and `businessType`.
        HttpUtils.get(getContext(), HttpUrlW.arrearsReturnBefore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("还款前，获取数据 = " + result);
                ReturnArrearsModel model = GsonUtils.parseFromJson(result,ReturnArrearsModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(model.getCode())) {
                        if (model.getData() != null) {
                            ChangeArrearStatusDialog dialog = new ChangeArrearStatusDialog(model.getData(),ascriptionType,businessType);
                            dialog.show(getChildFragmentManager(),"ChangeArrearStatusDialog");
                        }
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

    @Subscribe
    public void sentParsms(QrCodeEvent qrCodeEvent) {
        if(qrCodeEvent.getType().equals("refresh")){
            pageNum = 1;
            getArrearList();
        }
    }
}
