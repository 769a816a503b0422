/*
 * Shows a paged list of vouchers for an approval's source record, loaded from the server 20 rows
 * at a time. initView binds the views and calls initData, which wires the cancel area and
 * pull-to-refresh, builds the adapter over voList and requests page 1. Refresh resets pageNum to
 * 1, load-more increments it, and a failed or unparsable reply rolls the increment back. Each
 * successful page is appended to voList, the list the adapter was built with, and the adapter is
 * then notified; a progress dialog covers every request from Before to Finished.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.ApprovalBusinessVO;
import com.velvorio.module_zz.model.VouchersTableVO;
import com.velvorio.module_zz.model.VouchersTableVoModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @PackageName: com.velvorio.module_all.dialog
 * @ClassName: SpErrorDjqSmDialog
 * @Description: 红包券扫描信息
 */
public class SpErrorDjqSmDialog extends CustomToBeDialog implements View.OnClickListener, OnRefreshLoadMoreListener {
    private Context context;
    private String title;
    /**
     * Its source id is sent as vouchersId on every page request.
     */
    private ApprovalBusinessVO businessVO;

    public SpErrorDjqSmDialog(Context context, String title, ApprovalBusinessVO businessVO) {
        this.context = context;
        this.title = title;
        this.businessVO = businessVO;
    }

    private TextView titleTv;
    private SmartRefreshLayout ptrlList;
    private RecyclerView infoRv;
    private LinearLayout cancelLl;
    private RoundTextView cancelRt;

    @Override
    protected void initView(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        ptrlList = view.findViewById(R.id.ptrl_list);
        infoRv = view.findViewById(R.id.info_rv);
        cancelLl = view.findViewById(R.id.cancel_ll);
        cancelRt = view.findViewById(R.id.cancel_rt);
        initData();
    }

    private RBaseAdapter<VouchersTableVO> infoAdapter;
    /**
     * Handed to the adapter at construction; the dialog mutates it and then calls
     * notifyDataSetChanged.
     */
    private List<VouchersTableVO> voList = new ArrayList<>();
    /**
     * One-based page index; page 1 replaces the list, higher pages append.
     */
    private int pageNum = 1;

    private void initData() {
        // Only the cancel_ll container gets a click listener; cancelRt is not wired directly.
        cancelLl.setOnClickListener(this);
        ptrlList.setOnRefreshLoadMoreListener(this);
        titleTv.setText(title);
        initAdapter();
        vouchersApprovalrList();
    }

    private void initAdapter() {
        infoRv.setLayoutManager(new LinearLayoutManager(getContext()));
        infoAdapter = new RBaseAdapter<VouchersTableVO>(R.layout.adapter_tenant_error_djq_sm_item, voList) {
            @Override
            protected void convert(BaseViewHolder helper, VouchersTableVO item) {
                helper.setText(R.id.sm_create_time_tv, "发放时间：" + item.getCreateTime());
                helper.setText(R.id.sm_create_name_tv, "发放人：" + item.getCreaterName());
                helper.setText(R.id.sm_price_tv, "面值：" + item.getFaceValue() + "元");
                // couponState 0 is shown as unused in red; any other value is shown as used in
                // grey.
                if (item.getCouponState() == 0) {
                    helper.setText(R.id.sm_state_tv, "未使用");
                    helper.setTextColor(R.id.sm_state_tv, Color.parseColor("#FF6767"));
                } else {
                    helper.setText(R.id.sm_state_tv, "已使用");
                    helper.setTextColor(R.id.sm_state_tv, Color.parseColor("#666666"));
                }
                // Hides the divider on the last row only, e.g. with 3 items the row at position 2
                // hides sm_view.
                if (helper.getLayoutPosition() == (getData().size() - 1)) {
                    helper.setGone(R.id.sm_view, true);
                } else {
                    helper.setGone(R.id.sm_view, false);
                }
            }
        };
        infoRv.setAdapter(infoAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_ll:
                dismiss();
                break;
        }
    }

    //分页获取红包券列表
    private void vouchersApprovalrList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", businessVO.getSourceId());
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 20);
        HttpUtils.post(context, HttpUrlW.vouchersApprovalrList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                // Undoes the load-more increment, e.g. a failed request for page 3 sets pageNum
                // back to 2 so the next load-more asks for page 3 again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("扫描异常 = " + s);
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                VouchersTableVoModel model = GsonUtils.parseFromJson(s, VouchersTableVoModel.class);
                // An unparsable reply is treated like a failed request and rolls the page back the
                // same way.
                if (model == null) {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-"200" code only shows the server message; the code still runs the clear
                // and append steps below.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                }
                // On page 1 the old rows are dropped before new ones are added, so a refresh
                // replaces rather than duplicates.
                if (pageNum == 1) {
                    voList.clear();
                }
                // Null data leaves voList as it is, empty after a page-1 clear.
                if (model.getData() != null) {
                    voList.addAll(model.getData());
                }
                infoAdapter.notifyDataSetChanged();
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from the first page; the success handler will clear the old rows.
        pageNum = 1;
        vouchersApprovalrList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so the call fetches the next page; the failure paths lower it
        // again.
        pageNum++;
        vouchersApprovalrList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_sp_error_djq_sm;
    }
}
