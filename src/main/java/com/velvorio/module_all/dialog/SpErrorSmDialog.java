/*
 * Lists scan check messages for an approval, coloring each line by whether the check was normal.
 * initView binds the views and calls initData, which sets the title and builds the adapter; the
 * adapter starts empty and is then filled with the caller's scanVOList through setList. Tapping
 * the cancel area dismisses. scanApproval fetches the messages for approvalId from the server and
 * refills scanVOList in place, with a progress dialog shown from Before to Finished.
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
import com.velvorio.module_zz.model.ApprovalScanVO;
import com.velvorio.module_zz.model.ApprovalScanVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @PackageName: com.velvorio.module_all.dialog
 * @ClassName: SpErrorSmDialog
 * @Description: 审批扫描错误的信息
 */
public class SpErrorSmDialog extends CustomToBeDialog implements View.OnClickListener {
    private Context context;
    private String approvalId;
    private String title;
    /**
     * Rows supplied by the caller; scanApproval clears and refills this same list object before
     * notifying the adapter.
     */
    private List<ApprovalScanVO> scanVOList;

    public SpErrorSmDialog(Context context, String approvalId, String title, List<ApprovalScanVO> scanVOList) {
        this.context = context;
        this.approvalId = approvalId;
        this.title = title;
        this.scanVOList = scanVOList;
    }

    private TextView titleTv;
    private RecyclerView infoRv;
    private LinearLayout cancelLl;
    private RoundTextView cancelRt;

    @Override
    protected void initView(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        infoRv = view.findViewById(R.id.info_rv);
        cancelLl = view.findViewById(R.id.cancel_ll);
        cancelRt = view.findViewById(R.id.cancel_rt);
        initData();
    }

    private RBaseAdapter<ApprovalScanVO> infoAdapter;

    private void initData() {
        titleTv.setText(title);
        initAdapter();
    }

    private void initAdapter() {
        // Only the cancel_ll container is clickable; cancelRt has no listener of its own.
        cancelLl.setOnClickListener(this);
        infoRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built with an empty list; the real rows arrive through setList once the adapter is
        // attached.
        infoAdapter = new RBaseAdapter<ApprovalScanVO>(R.layout.adapter_tenant_error_sm_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ApprovalScanVO item) {
                helper.setText(R.id.sm_content_tv, item.getCheckMsg());
                // isNormal equal to 1 gets the dark color; every other value is shown in red.
                if (item.getIsNormal() == 1) {
                    helper.setTextColor(R.id.sm_content_tv, Color.parseColor("#00332C"));
                } else {
                    helper.setTextColor(R.id.sm_content_tv, Color.parseColor("#FF6767"));
                }
            }
        };
        infoRv.setAdapter(infoAdapter);
        infoAdapter.setList(scanVOList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_ll:
                dismiss();
                break;
        }
    }

    //获取扫描异常信息
    private void scanApproval() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // approvalId is the only parameter, sent with a GET request.
        httpParams.put("approvalId", approvalId);
        HttpUtils.get(context, HttpUrlW.scanApproval(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("扫描异常 = " + s);
                ApprovalScanVOModel model = GsonUtils.parseFromJson(s, ApprovalScanVOModel.class);
                // An unparsable reply shows a toast and keeps the current rows.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-"200" code shows the server message but still falls through to the data
                // check below.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                }
                // Non-null data replaces every current row; null data keeps what is shown.
                if (model.getData() != null) {
                    scanVOList.clear();
                    scanVOList.addAll(model.getData());
                    infoAdapter.notifyDataSetChanged();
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
    protected int getLayoutResource() {
        return R.layout.dialog_sp_error_sm;
    }
}
