/*
 * Bottom sheet for sending a deposit document tied to earnestId. The e-mail option hands "dzyj" to
 * the TenantLandCodeListener and closes. The WeChat option posts earnestId to fetch a download
 * link and title, passes them to SharePlatformUtils, and closes when the server answers code
 * "200". The form with mailEt and save_rt posts earnestId plus the typed address to the mail
 * endpoint. Both requests show the progress dialog in Before and remove it in Finished.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.TenantLandCodeListener;
import com.velvorio.mob.share.SharePlatformUtils;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EarnestDownLoadModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

public class TenantLandCodeDialog extends CustomBottomDialog implements View.OnClickListener {

    private Context context;
    /**
     * Identifier of the deposit record, sent as the earnestId parameter by both network calls.
     */
    private String earnestId;
    private TenantLandCodeListener codeListener;
    private RoundLinearLayout rlContent;
    private TextView tvSendDzyj;
    private TextView tvSendWx;
    private TextView tvCancel;
    private RoundLinearLayout rlContentOne;
    private TextView titleTv;
    private EditText mailEt;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;

    public TenantLandCodeDialog(Context context, String earnestId, TenantLandCodeListener codeListener) {
        this.context = context;
        this.earnestId = earnestId;
        this.codeListener = codeListener;
    }

    @Override
    public void bindView(View v) {
        rlContent = (RoundLinearLayout) v.findViewById(R.id.rl_content);
        tvSendDzyj = (TextView) v.findViewById(R.id.tv_send_dzyj);
        tvSendWx = (TextView) v.findViewById(R.id.tv_send_wx);
        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        rlContentOne = (RoundLinearLayout) v.findViewById(R.id.rl_content_one);
        titleTv = (TextView) v.findViewById(R.id.title_tv);
        mailEt = (EditText) v.findViewById(R.id.mail_et);
        cancelRt = (RoundTextView) v.findViewById(R.id.cancel_rt);
        saveRt = (RoundTextView) v.findViewById(R.id.save_rt);

        // Registers this dialog for the five tappable views; onClick tells them apart by id.
        setOnclickListeners(this, tvSendDzyj, tvSendWx, tvCancel, cancelRt, saveRt);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_dzyj:
                // Sending is left to the listener; this option makes no request and the dialog
                // closes right away.
                codeListener.setSend("dzyj");
                dismiss();
                break;

            case R.id.tv_send_wx:
                // Unlike the other options, the dialog stays open here until the download link
                // comes back with code "200".
                getDownLoadUrl();
                break;

            case R.id.tv_cancel:
            case R.id.cancel_rt:
                dismiss();
                break;

            case R.id.save_rt:
                // Only an empty field is rejected; a value such as a single space is not empty and
                // is posted as is, with no format check.
                if (TextUtils.isEmpty(mailEt.getText().toString())) {
                    ToasterUtils.show("请输入电子邮箱");
                    return;
                }
                sendMail(mailEt.getText().toString());
                break;
        }
    }

    private void getDownLoadUrl() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("earnestId", earnestId);
        HttpUtils.post(context, HttpUrlW.getDownLoadUrl(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d("获取下载地址 = " + s);
                // A null parse result is reported as a network failure. A parsed response with any
                // code other than "200", for example "500", leaves the dialog open and shows
                // nothing.
                EarnestDownLoadModel model = GsonUtils.parseFromJson(s, EarnestDownLoadModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    // The URL and title from the response data go to SharePlatformUtils together
                    // with the constructor's context.
                    SharePlatformUtils.setDownload(context, model.getData().getUrl(), model.getData().getTitle());
                    dismiss();
                }

            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void Before() {
                // Paired with removeProgressDialog in Finished, so the indicator covers the whole
                // request.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tenant_land_code;
    }

    private void sendMail(String mail) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("earnestId", earnestId);
        httpParams.put("mail", mail);
        HttpUtils.post(context, HttpUrlW.sendMail(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d("发送电子邮箱 = " + s);
                CommonWorkResult model = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's message is shown whatever the code, but the dialog closes only on
                // "200", so a rejected address leaves the form open for another try.
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
                    dismiss();
                }
            }

            @Override
            public void OnFailed() {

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
