/*
 * Bottom dialog that offers several ways to send one contract, identified by contractId. bindView
 * looks up the views and routes six of them to onClick. The SMS option first checks a permission
 * key chosen by businessType and then posts the contract to the server. The mail and sendWx
 * options hand off to the host's listener and close. The save button posts the typed address. Both
 * requests show a progress dialog in Before and remove it in Finished, and the dialog closes only
 * when the server answers with code "200".
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

public class EtYjwContractDialog extends CustomBottomDialog implements View.OnClickListener {
    private Context context;
    private EtYjwContractListener contractListener;
    private String contractId;
    /**
     * Chooses which permission key gates the SMS option; values 1, 2, 3 and 7 each map to one key,
     * and any other value makes the SMS tap do nothing.
     */
    private int businessType;
    private RoundLinearLayout rlContent, rlContentOne;
    private TextView conSendDx, conSendMail, tvCancel, tvSendWx, titleTv;
    private EditText mailEt;
    private RoundTextView cancelRt, saveRt;

    /**
     * Context is kept for permission checks and HTTP calls; contractId is sent with both requests,
     * and contractListener receives the mail and sendWx choices.
     */
    public EtYjwContractDialog(Context context, String contractId, EtYjwContractListener contractListener, int businessType) {
        this.context = context;
        this.contractId = contractId;
        this.contractListener = contractListener;
        this.businessType = businessType;
    }

    @Override
    public void bindView(View v) {
        rlContent = v.findViewById(R.id.rl_content);
        conSendDx = v.findViewById(R.id.conSendDx);
        conSendMail = v.findViewById(R.id.conSendMail);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvSendWx = v.findViewById(R.id.tv_send_wx);
        rlContentOne = v.findViewById(R.id.rl_content_one);
        titleTv = v.findViewById(R.id.title_tv);
        mailEt = v.findViewById(R.id.mail_et);
        cancelRt = v.findViewById(R.id.cancel_rt);
        saveRt = v.findViewById(R.id.save_rt);

        // Only these six views get this dialog as click handler; rlContent, rlContentOne, titleTv
        // and mailEt are looked up but take no clicks here.
        setOnclickListeners(this, tvSendWx, conSendDx, conSendMail, tvCancel, cancelRt, saveRt);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.conSendDx:
            // Each business type checks its own key through AuthUtils.isAuth; without permission a
            // toast shows auth_tip and the dialog stays open.
            if (businessType == 2){
                if (AuthUtils.isAuth(context, "|whole_sending_sms|")) {
                    sendDownloadSms();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }else if (businessType == 3){
                if (AuthUtils.isAuth(context, "|joint_sending_sms|")) {
                    sendDownloadSms();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }else if (businessType == 1){
                if (AuthUtils.isAuth(context, "|focus_sending_sms|")) {
                    sendDownloadSms();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }else if (businessType == 7){
                if (AuthUtils.isAuth(context, "|agent_sending_sms|")) {
                    sendDownloadSms();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
            }
            break;
            case R.id.cancel_rt:
            case R.id.tv_cancel:
                dismiss();
                break;
            // This option leaves mailEt unused and delegates to the host, closing the dialog right
            // after the callback.
            case R.id.conSendMail:
                contractListener.sendMail();
                dismiss();
                break;
            case R.id.save_rt:
                // The raw text is checked, not trimmed, so an address of only spaces passes;
                // returning early keeps the dialog open for correction.
                if (TextUtils.isEmpty(mailEt.getText().toString())) {
                    ToasterUtils.show("请输入电子邮箱");
                    return;
                }
                sendContractMail(mailEt.getText().toString());
                break;
            case R.id.tv_send_wx:
                contractListener.sendWx();
                dismiss();
                break;
            default:
        }
    }

    /**
     * Posts contractId to HttpUrl.sendContract(); a response that fails to parse gives a generic
     * failure toast, otherwise the server message is shown whatever the code.
     */
    private void sendDownloadSms() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        HttpUtils.post(context, HttpUrl.sendContract(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                // Comparison is on the code string, so a response with code "500" shows its
                // message but leaves the dialog open.
                if ("200".equals(commonWorkResult.getCode())) {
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

    //发送电子邮箱
    private void sendContractMail(String mail) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        httpParams.put("mail", mail);
        // Same response handling as the SMS request, but sent to HttpUrlW.sendContractMail() with
        // the address under "mail".
        HttpUtils.post(context, HttpUrlW.sendContractMail(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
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

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_yjw_contract;
    }


    /**
     * Host callbacks for the options the dialog does not handle itself; the dialog dismisses
     * itself after each call.
     */
    public interface EtYjwContractListener {
        public void sendMail();

        public void sendWx();
    }

}
