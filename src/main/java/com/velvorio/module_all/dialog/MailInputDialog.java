/*
 * Dialog that collects an email address and passes it to a MailInputListener when save is tapped.
 * With the three-argument constructor it first asks the server for a stored address. The label in
 * msg picks the request parameter and endpoint, the id fills that parameter, and a successful
 * reply prefills the text field. The one-argument constructor skips the lookup and leaves the
 * field empty.
 */
package com.velvorio.module_all.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.CommonDataResult;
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

public class MailInputDialog extends CustomToBeDialog implements View.OnClickListener {


    private RoundLinearLayout rlContentOne;
    private TextView titleTv;
    private EditText mailEt;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;
    private MailInputListener listener;
    private String msg;
    private String emailId;


    public MailInputDialog(MailInputListener listener) {
        this.listener = listener;
    }

    public MailInputDialog(MailInputListener listener, String msg, String emailId) {
        this.listener = listener;
        this.msg = msg;
        this.emailId = emailId;
    }

    @Override
    protected void initView(View v) {

        rlContentOne = v.findViewById(R.id.rl_content_one);
        titleTv = v.findViewById(R.id.title_tv);
        mailEt = v.findViewById(R.id.mail_et);
        cancelRt = v.findViewById(R.id.cancel_rt);
        saveRt = v.findViewById(R.id.save_rt);
        cancelRt.setOnClickListener(this);
        saveRt.setOnClickListener(this);


        // The lookup runs only when both label and id were supplied. It runs after mailEt is found
        // so the reply can be written into it.
        if (msg != null && emailId != null) {
            getEmail(msg, emailId);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_rt:
                dismiss();
                break;
            // Empty input shows a toast and keeps the dialog open. Otherwise the text is handed to
            // the listener, and this code does not dismiss the dialog.
            case R.id.save_rt:
                if (TextUtils.isEmpty(mailEt.getText().toString())) {
                    ToasterUtils.show("请输入邮件地址");
                    return;
                }
                listener.sendEmail(mailEt.getText().toString());
                break;
        }
    }


    private void getEmail(String msg, String emailId) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        String httpUrl = "";

        // Each label maps to its own id parameter and endpoint; for example, 电子合同 sends contractId
        // with the contract email URL.
        if (msg.equals("交割单")) {
            httpParams.put("deliveryId", emailId);
            httpUrl = HttpUrlW.getUserEmailDelivery();
        } else if (msg.equals("定金收条")) {
            httpParams.put("receiptId", emailId);
            httpUrl = HttpUrlW.getTenantsEmail();
        } else if (msg.equals("电子合同")) {
            httpParams.put("contractId", emailId);
            httpUrl = HttpUrlW.getUserEmailContract();
        }

        HttpUtils.get(getContext(), httpUrl, httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("获取Email路径 = " + result);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(result, CommonDataResult.class);
                // An unparseable reply shows a network failure toast. A parsed reply with any code
                // other than "200" leaves the field unchanged.
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(commonDataResult.getCode())) {
                    mailEt.setText(commonDataResult.getData());
                }
            }

            @Override
            public void Before() {
                // The progress indicator wraps the request: it is shown in Before and removed in
                // Finished.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {

            }
        });


    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_mail_input;
    }

    public interface MailInputListener {
        void sendEmail(String email);
    }
}
