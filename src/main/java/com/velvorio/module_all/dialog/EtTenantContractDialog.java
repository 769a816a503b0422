/*
 * Bottom dialog offering ways to send a contract. The text-message option checks a permission
 * chosen by businessType and then posts contractId to the server itself. The mail option and the
 * tv_send_wx option are handed to EtTenantContractListener, and the dialog closes. save_rt sends
 * the address typed into mailEt to a mail endpoint. Both requests share one pattern: a progress
 * dialog around the call, a toast of the server message, and a close only when the code is "200".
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

public class EtTenantContractDialog extends CustomBottomDialog implements View.OnClickListener {

    private RoundLinearLayout rlContent;
    private TextView tvSendDx;
    private TextView tvSendDzyj;
    private TextView tvSendWx;
    private TextView tvCancel;
    private RoundLinearLayout rlContentOne;
    private TextView titleTv;
    private EditText mailEt;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;

    private Context context;
    private EtTenantContractListener contractListener;
    private String contractId;

    /**
     * Picks the permission checked before sending the message: 2, 3, 1 and 7 each map to their own
     * permission key.
     */
    private int businessType;


    public EtTenantContractDialog(Context context, String contractId, EtTenantContractListener contractListener, int businessType) {
        this.context = context;
        this.contractId = contractId;
        this.contractListener = contractListener;
        this.businessType = businessType;
    }

    @Override
    public void bindView(View v) {
        rlContent = v.findViewById(R.id.rl_content);
        tvSendDx = v.findViewById(R.id.tv_send_dx);
        tvSendDzyj = v.findViewById(R.id.tv_send_dzyj);
        tvSendWx = v.findViewById(R.id.tv_send_wx);
        tvCancel = v.findViewById(R.id.tv_cancel);
        rlContentOne = v.findViewById(R.id.rl_content_one);
        titleTv = v.findViewById(R.id.title_tv);
        mailEt = v.findViewById(R.id.mail_et);
        cancelRt = v.findViewById(R.id.cancel_rt);
        saveRt = v.findViewById(R.id.save_rt);

        // rlContent, rlContentOne, titleTv and mailEt are only looked up here. The six views
        // listed are the only ones wired to onClick.
        setOnclickListeners(this, tvSendDx, tvSendDzyj, tvSendWx, tvCancel, cancelRt, saveRt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_dx:
                // A businessType other than 1, 2, 3 or 7 matches no branch, so the tap does
                // nothing and shows no toast. A failed permission check shows the auth_tip toast
                // and keeps the dialog open.
                if (businessType == 2) {
                    if (AuthUtils.isAuth(context, "|whole_sending_sms|")) {
                        sendDownloadSms();
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                } else if (businessType == 3) {
                    if (AuthUtils.isAuth(context, "|joint_sending_sms|")) {
                        sendDownloadSms();
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                } else if (businessType == 1) {
                    if (AuthUtils.isAuth(context, "|focus_sending_sms|")) {
                        sendDownloadSms();
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                } else if (businessType == 7) {
                    if (AuthUtils.isAuth(context, "|agent_sending_sms|")) {
                        sendDownloadSms();
                    } else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                }
                break;
            case R.id.tv_send_dzyj:
                // Mail sending is left to the listener at this point. This dialog only posts mail
                // directly from save_rt, using the address in mailEt.
                contractListener.sendMail();
                dismiss();
                break;
            case R.id.tv_send_wx:
                contractListener.sendWx();
                dismiss();
                break;
            case R.id.tv_cancel:
            // Both cancel views share one case, so either one just closes the dialog.
            case R.id.cancel_rt:
                dismiss();
                break;
            case R.id.save_rt:
                // Only an empty field is rejected. The address is sent as typed, with no format
                // check.
                if (TextUtils.isEmpty(mailEt.getText().toString())) {
                    ToasterUtils.show("请输入电子邮箱");
                    return;
                }
                sendContractMail(mailEt.getText().toString());
                break;
        }
    }

    /**
     * Sends only contractId. Before shows the progress dialog and Finished removes it, so the
     * spinner closes whatever the outcome. The server message is shown on any parsed response, but
     * the dialog closes only on code "200"; on any other code it stays open so the user can try
     * again. A body that cannot be parsed shows a generic network-failure toast.
     */
    private void sendDownloadSms() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        HttpUtils.post(context, HttpUrl.sendContract(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    dismiss();
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Follows the same flow as sendDownloadSms, but posts to HttpUrlW.sendContractMail with both
     * contractId and mail.
     */
    private void sendContractMail(String mail) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        httpParams.put("mail", mail);
        HttpUtils.post(context, HttpUrlW.sendContractMail(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    dismiss();
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_et_tenant_contract;
    }

    /**
     * The host implements this interface. Each method is called just before the dialog dismisses
     * itself after a tap on the matching option.
     */
    public interface EtTenantContractListener {
        void sendMail();

        void sendWx();
    }

}
