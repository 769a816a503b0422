/*
 * Dialog that collects a follow-up result and posts it, with the follow id, to the add-result
 * endpoint. Save validates the text and sends the request, showing a progress dialog from Before
 * to Finished. On success it dismisses and posts EventRefreshClue so listening screens can reload;
 * Cancel only dismisses.
 */
package com.velvorio.module_qtg.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.EventRefreshClue;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.velvorio.view.QuProgressDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：填写跟进结果
 */
public class AddFollowUpResultDialog extends CustomDialog implements View.OnClickListener {
    private Context context;
    private String followId;

    private TextView tvTitle;
    private LinearLayout llSetView;
    private TextView tvSetPropertyName;
    private EditText etResult;
    private RoundTextView rtCancel;
    private RoundTextView rtSave;

    public ProgressDialog mProgressDialog;

    private String mProgressMessage = "数据加载中...";

    /**
     * With this constructor, context and followId stay null.
     */
    public AddFollowUpResultDialog() {
    }

    public AddFollowUpResultDialog(Context context, String followId) {
        this.context = context;
        this.followId = followId;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        llSetView = view.findViewById(R.id.ll_set_view);
        tvSetPropertyName = view.findViewById(R.id.tv_set_property_name);
        etResult = view.findViewById(R.id.et_result);
        rtCancel = view.findViewById(R.id.rt_cancel);
        rtSave = view.findViewById(R.id.rt_save);
        // Only the two buttons get click handling; the title, set-view and property-name views are
        // just looked up.
        setOnclickListeners(this, rtSave, rtCancel);
    }

    /**
     * 布局资源
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_follow_up_add_result;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rt_cancel) {
            dismiss();
        } else if (id == R.id.rt_save) {
            addResult();
        }
    }

    /**
     * 添加跟进结果
     */
    private void addResult() {
        // Empty text is rejected with a toast before any request is made; text of only spaces
        // passes, because TextUtils.isEmpty checks only length.
        String result = etResult.getText().toString();
        if (TextUtils.isEmpty(result)) {
            ToasterUtils.show("请输入跟进结果");
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("id", followId, new boolean[0]);
        params.put("result", result, new boolean[0]);
        HttpUtils.post(mContext, HttpUrl.followUpAddResult(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                // The reply body is not examined, so any response reaching this callback dismisses
                // the dialog and then posts the refresh event.
                dismiss();
                EventBus.getDefault().post(new EventRefreshClue());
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
     * 显示等待框
     */
    public void showProgressDialog(String message) {
        // Exceptions from creating or showing the progress dialog are printed and swallowed, so
        // they never stop the request.
        try {
            // An empty message keeps the previous one.
            if (!TextUtils.isEmpty(message)) {
                mProgressMessage = message;
            }
            // The progress dialog is created on first use and reused afterwards; one that is
            // already visible is not shown again.
            if (mProgressDialog == null) {
                mProgressDialog = new QuProgressDialog(mContext);
            }
            if (mProgressDialog.isShowing()) {
                return;
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除显示框
     */
    public void removeProgressDialog() {
        try {
            // Does nothing when the dialog was never created or is already hidden.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
