/*
 * Shows a warning that deleting a finance record needs administrator confirmation, and on
 * "confirm" sends a GET request carrying businessType and financeId. On success it toasts the
 * server's message, posts an EventBus event to "FinanceDetailsActivity" chosen by msgResult, and
 * dismisses. A progress dialog covers the request while it runs. Cancel just dismisses, so no
 * request is sent.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 财务流水的删除提示框
 */
public class FinanceTipDeleteDialog extends CustomToBeDialog implements View.OnClickListener {
    private Context context;
    private String financeId;
    private int businessType;
    /**
     * Picks the event posted after a successful delete; any value other than the two literals
     * checked in financeDelete posts nothing, though the dialog still dismisses.
     */
    private String msgResult;

    private ImageView ivTitle;
    private TextView tvTitle;
    private TextView tvContent;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;

    public FinanceTipDeleteDialog(Context context, String financeId, int businessType, String msgResult) {
        this.context = context;
        this.financeId = financeId;
        this.businessType = businessType;
        this.msgResult = msgResult;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_finance_tip_delete;
    }

    @Override
    protected void initView(View view) {
        ivTitle = view.findViewById(R.id.iv_title);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        cancelRt = view.findViewById(R.id.cancel_rt);
        saveRt = view.findViewById(R.id.save_rt);
        setOnclickListeners(this, cancelRt, saveRt);

        // The content is built once, when the view is inflated; it does not depend on financeId or
        // businessType.
        tvContent.setText(getContentType());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_rt:
                //取消
                dismiss();
                break;
            case R.id.save_rt:
                //确认删除
                financeDelete(msgResult);
                break;
        }
    }

    private SpannableStringBuilder getContentType() {
        // The whole message becomes one span in the single colour "#00332C".
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("由于删除财务流水涉及公司核心安全，所以为谨慎起见，任何员工账号需要删除都需要管理员账号确认才能执行删除。点击下方“确认删除”按钮，系统会向管理员帐号推送一条待办消息，管理员打开点击确认后本条信息会自动删除？", "#00332C"));
    }

    private void financeDelete(final String msg) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("financeId", financeId);
        // Before shows a progress dialog and Finished removes it, so the progress indicator is
        // tied to this request's callbacks.
        HttpUtils.get(context, HttpUrlW.financeDelete(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                // On failure the dialog stays open, so the user can press confirm again.
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String strResultBody) {
                Logger.d("充红删除 = " + strResultBody);
                // The toast shows whatever message the server returned in the CommonWorkResult
                // body, success or not.
                ToasterUtils.show(GsonUtils.parseFromJson(strResultBody, CommonWorkResult.class).getMessage());
                // "充红删除" posts "chDelete" and "彻底删除" posts "finish"; both target
                // "FinanceDetailsActivity" so that screen can react.
                if (msg.equals("充红删除")) {
                    EventBus.getDefault().post(new EventBusModel("chDelete", "FinanceDetailsActivity"));
                } else if (msg.equals("彻底删除")) {
                    EventBus.getDefault().post(new EventBusModel("finish", "FinanceDetailsActivity"));
                }
                // Dismissal happens after any event is posted, whichever msg was given.
                dismiss();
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
}
