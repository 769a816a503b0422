/*
 * Centered dialog for mailing the deposit receipt for earnestId. When earnestId is non-null,
 * initView first fetches the address on file through getEmail and fills mailEt with it on code
 * "200". The user may edit the address, and save_rt posts earnestId and the address through
 * sendMail, closing the dialog only on "200". Cancel closes without any request. Each request
 * shows the progress dialog in Before and removes it in Finished.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

public class TenantLandCodeEmailDialog extends CustomToBeDialog implements View.OnClickListener {

    private Context context;
    private String earnestId;
    private RoundLinearLayout rlContentOne;
    private TextView titleTv;
    private EditText mailEt;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;

    public TenantLandCodeEmailDialog(Context context, String earnestId) {
        this.context = context;
        this.earnestId = earnestId;
    }

     @Override
    protected void initView(View view) {
        rlContentOne = (RoundLinearLayout) view.findViewById(R.id.rl_content_one);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        mailEt = (EditText) view.findViewById(R.id.mail_et);
        cancelRt = (RoundTextView) view.findViewById(R.id.cancel_rt);
        saveRt = (RoundTextView) view.findViewById(R.id.save_rt);

         setOnclickListeners(this,cancelRt,saveRt);
        // With a null earnestId no prefill request is made and the field starts empty.
        if (this.earnestId != null) {
            // "定金收条" selects the receipt branch in getEmail, so earnestId is sent as receiptId.
            getEmail("定金收条", this.earnestId);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cancel_rt:
                dismiss();
                break;

            case R.id.save_rt:
                // Only an empty field is refused with a toast; any non-empty text, even a space,
                // is sent.
                if (TextUtils.isEmpty(mailEt.getText().toString())) {
                    ToasterUtils.show("请输入电子邮箱");
                    return;
                }
                sendMail(mailEt.getText().toString());
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tenant_land_code_email;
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
                // The server message is shown for every parsed response, while dismiss runs only
                // on code "200", so a rejected address keeps the form open.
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

    /**
     * Maps a document label to its query parameter name and lookup URL: "交割单" uses deliveryId,
     * "定金收条" uses receiptId and "电子合同" uses contractId, each with its own HttpUrlW endpoint.
     * emailId is the value sent under that name.
     */
    private void getEmail(String msg, String emailId) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        String url = "";
        if (msg.equals("交割单")) {
            httpParams.put("deliveryId", emailId);
            url = HttpUrlW.getUserEmailDelivery();
        } else if (msg.equals("定金收条")) {
            httpParams.put("receiptId", emailId);
            url = HttpUrlW.getTenantsEmail();
        } else if (msg.equals("电子合同")) {
            httpParams.put("contractId", emailId);
            url = HttpUrlW.getUserEmailContract();
        }
        // Unlike sendMail, this is a GET request and uses getContext() rather than the context
        // passed to the constructor.
        HttpUtils.get(getContext(), url, httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d("获取Email路径 = " + s);
                CommonDataResult model = GsonUtils.parseFromJson(s, CommonDataResult.class);

                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if ("200".equals(model.getCode())) {
                    // The returned data string is written into the field as the prefill; for any
                    // other code the field is left unchanged.
                    mailEt.setText(model.getData());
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
