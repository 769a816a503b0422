/*
 * Read-only dialog showing one clue follow-up reminder. `initView` binds the date and remark
 * views, then POSTs the `followId` to fetch the reminder details. The callback fills in the
 * reminder time and remark, and the confirm button only dismisses the dialog.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.ClueFollowDetail;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;

public class ClueRemindDetailDialog extends CustomDialog {

    RoundTextView rt_confirm;
    private TextView tvDate;
    private TextView tvRemark;
    private boolean isGoZhengZu = true;
    private final String followId;

    public ClueRemindDetailDialog(String followId) {
        this.followId = followId;
    }

    @Override
    protected void initView(View view) {

        rt_confirm = view.findViewById(R.id.rt_confirm);
        tvDate = view.findViewById(R.id.tvDate);
        tvRemark = view.findViewById(R.id.tvRemark);
        rt_confirm.setOnClickListener(view12 -> {
            dismiss();
        });
        // The request is started only after the text views are bound, because `onResult` writes
        // into them.
        getRemindDetail();
    }

    private void getRemindDetail() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("followId", followId);
        HttpUtils.post(getActivity(), HttpUrl.getClueFollowDetail(), httpParams, new ResultCallback<ClueFollowDetail>(getContext()) {
            @Override
            public void onResult(ClueFollowDetail model) {
                // The model's public fields are shown as they arrive; nothing is written if the
                // callback never reaches `onResult`.
                tvDate.setText(model.remindTime);
                tvRemark.setText(model.remindRemark);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_remind_detail;
    }
}
