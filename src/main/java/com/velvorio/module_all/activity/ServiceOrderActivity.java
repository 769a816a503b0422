/*
 * Shows a paged list of service orders for the house id passed in the launching intent, fetched
 * ten per page into a list shared with the adapter. Pull-to-refresh resets to page one and
 * replaces the rows, while load-more advances the page and appends. Each row can either update the
 * order status, after a permission check and a confirmation dialog, or request a payment QR code
 * and open PayCodeActivity with its URL. A successful status update, or a QrCodeEvent of type
 * "refresh" on the EventBus, reloads from page one. Every caller sets the page field before
 * initList reads it.
 */
package com.velvorio.module_all.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.activity.PayCodeActivity;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.ServiceOrderAdapter;
import com.velvorio.module_all.bean.QrCodeBean;
import com.velvorio.module_all.bean.ServiceOrderBean;
import com.velvorio.module_all.body.QrCodeBody;
import com.velvorio.module_all.body.ServiceOrderBody;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.event.QrCodeEvent;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务订单
 */
public class ServiceOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener, ServiceOrderAdapter.OnItemRefreshListener, ServiceOrderAdapter.OnItemQrCodeListener {


    /**
     * Last parsed response; the list load and the status update both overwrite it.
     */
    private ServiceOrderBean bean;
    /**
     * One-based page number read by initList; 1 means replace the rows, anything higher means
     * append.
     */
    private int page = 1;
    private String houseId;
    private SmartRefreshLayout ptrlList;
    private RecyclerView yszdRv;
    private ServiceOrderAdapter serviceOrderAdapter;
    /**
     * Same list instance handed to the adapter; rows are cleared and added in place and the
     * adapter is then notified.
     */
    private List<ServiceOrderBean.DataBean> data = new ArrayList<>();

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("服务订单");
        // Registration is needed for sentParsms to receive QrCodeEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // getStringExtra returns null when the extra is absent, and that value is sent as-is in
        // the list query.
        houseId = getIntent().getStringExtra("houseId");

        ptrlList = findViewById(R.id.ptrl_list);
        yszdRv = findViewById(R.id.yszd_rv);
        yszdRv.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice, as the status-update listener and as the QR-code listener.
        serviceOrderAdapter = new ServiceOrderAdapter(R.layout.adapter_service_order_item, data, this, this);
        yszdRv.setAdapter(serviceOrderAdapter);
        ptrlList.setOnRefreshLoadMoreListener(this);

        // The first load uses the initial page value of 1.
        initList();
    }


    /**
     * Requests page number page with pageSize 10 for houseId; the progress dialog is shown in
     * Before and removed in Finished, and a failure or non-200 code leaves data untouched.
     */
    private void initList() {
        HttpParams valuePairs = HttpUtils.getHttpParams();
        valuePairs.put("pageSize", 10);
        valuePairs.put("pageNum", page);
        valuePairs.put("houseId", houseId);
        HttpUtils.get(this, HttpUrlAll.getServiceOrderList(), valuePairs, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                // Both finish calls are made so whichever indicator started this request, refresh
                // or load-more, stops.
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
            }

            @Override
            public void OnSucceess(String content) {
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                bean = new Gson().fromJson(content, ServiceOrderBean.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(bean.getCode())) {
                        // The empty view is set only after a 200 response, so the placeholder
                        // appears only when the server confirmed the result.
                        serviceOrderAdapter.setEmptyView(getEmpeyViews(ServiceOrderActivity.this, "暂无数据"));
                        if (page == 1) {
                            data.clear();
                            data.addAll(bean.getData());
                            serviceOrderAdapter.setList(data);
                            // After a page-one reload the list jumps back to the top.
                            yszdRv.scrollToPosition(0);
                        } else {
                            // The range starts at the first appended row. For example,
                            // with 10 rows and 10 new ones, su is 10 and the count passed is 10.
                            int su = data.size();
                            data.addAll(bean.getData());
                            serviceOrderAdapter.notifyItemRangeInserted(su, data.size() - su);
                        }
                    } else {
                        // Non-200 codes show the server's own message.
                        ToasterUtils.show(bean.getMessage());
                    }
                }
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the rows instead of appending.
        page = 1;
        initList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before fetching; after page 1, load-more requests pageNum 2 and
        // appends its rows.
        page++;
        initList();
    }


    @Override
    public void onItemRefresh(String id) {
        // The action requires this permission string; without it only the auth tip is shown.
        if (AuthUtils.isAuth(ServiceOrderActivity.this, "|finance_button_bookkeeping|")) {
            // Dialog type 51; the listener acts only when it reports type 51 with status true.
            new TenantDialogOne(51, new TenantDialogOneListener() {
                @Override
                public void setOnClickDialogListener(int dialogType, Boolean status) {
                    if (dialogType == 51 && status) {
                        ServiceOrderBody body = new ServiceOrderBody(id);
                        // Posts the order id as JSON; a 200 reply reloads from page one so the
                        // changed status shows.
                        HttpUtils.post(ServiceOrderActivity.this, HttpUrlAll.serviceOrderUpdateStatus(), new Gson().toJson(body), new HttpCallBack() {
                            @Override
                            public void OnFailed() {
                                ToasterUtils.show("网络连接出错");
                            }

                            @Override
                            public void OnSucceess(String content) {
                                // The update reply is parsed as ServiceOrderBean only to read its
                                // code and message.
                                bean = new Gson().fromJson(content, ServiceOrderBean.class);
                                if (bean == null) {
                                    ToasterUtils.show("网络访问失败");
                                } else {
                                    if ("200".equals(bean.getCode())) {
                                        page = 1;
                                        initList();
                                    } else {
                                        ToasterUtils.show(bean.getMessage());
                                    }
                                }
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
            }).show(getSupportFragmentManager(), "TenantDialogOne");
        } else {
            ToasterUtils.show(getResources().getString(R.string.auth_tip));
        }
    }


    @Override
    public void onItemQrCode(String id) {
        // Long.parseLong throws NumberFormatException on a non-numeric id, so no request is sent
        // then.
        QrCodeBody body = new QrCodeBody(Long.parseLong(id), 4, "android");
        HttpUtils.post(ServiceOrderActivity.this, HttpUrlAll.qrCodePay(), new Gson().toJson(body), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String content) {
                QrCodeBean bean = new Gson().fromJson(content, QrCodeBean.class);
                if (bean == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(bean.getCode())) {
                        // The QR code URL from the reply goes to PayCodeActivity as the "url"
                        // extra.
                        startActivity(new Intent(ServiceOrderActivity.this, PayCodeActivity.class).putExtra("url", bean.getData().getQrCodeUrl()));
                    } else {
                        ToasterUtils.show(bean.getMessage());
                    }
                }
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
     * Delivered on the main thread; only the type "refresh" reloads, from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void sentParsms(QrCodeEvent userEvent) {
        if (userEvent.getType().equals("refresh")) {
            page = 1;
            initList();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public int getLayoutResource() {
        return R.layout.act_service_order;
    }
}
