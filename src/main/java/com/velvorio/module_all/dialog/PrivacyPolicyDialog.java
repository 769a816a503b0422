/*
 * Asks the user to accept or reject the privacy policy and reports the choice to
 * PrivacyPolicyListener as a string. The two link rows open LoginWActivity with a "type" extra
 * naming the agreement plus the msgContent given here, and they leave the dialog open. initView
 * finds the views and routes the four clicks to onClick, so the ids there must match the layout.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.activity.LoginWActivity;
import com.velvorio.listeners.PrivacyPolicyListener;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;

public class PrivacyPolicyDialog extends CustomToBeDialog implements View.OnClickListener {

    private TextView policyTitle, policyContent, noSureTv;

    private LinearLayout fwxyLl, yszcLl;

    private RoundTextView sureRt;

    private Context context;

    private String msgContent;

    private PrivacyPolicyListener privacyPolicyListener;

    /**
     * context is used only to build the Intents, and msgContent is forwarded to the activity
     * unchanged.
     */
    public PrivacyPolicyDialog(Context context, String msgContent, PrivacyPolicyListener privacyPolicyListener) {
        this.context = context;
        this.msgContent = msgContent;
        this.privacyPolicyListener = privacyPolicyListener;
    }

    @Override
    protected void initView(View view) {
        policyTitle = view.findViewById(R.id.policy_title);
        policyContent = view.findViewById(R.id.policy_content);
        fwxyLl = view.findViewById(R.id.fwxy_ll);
        yszcLl = view.findViewById(R.id.yszc_ll);
        sureRt = view.findViewById(R.id.sure_rt);
        noSureTv = view.findViewById(R.id.no_sure_tv);

        setOnclickListeners(this, fwxyLl, yszcLl, sureRt, noSureTv);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both outcomes dismiss first and then call the listener, differing only in the
            // string: "通过" for accept and "不通过" for reject, so listeners must compare those exact
            // values.
            case R.id.sure_rt:
                dismiss();
                privacyPolicyListener.endPrivacyPolicy("通过");
                break;
            case R.id.no_sure_tv:
                dismiss();
                privacyPolicyListener.endPrivacyPolicy("不通过");
                break;
            case R.id.fwxy_ll:
                //用户协议
                startActivity(new Intent(context, LoginWActivity.class).putExtra("type", "用户协议").putExtra("msgContent", msgContent));
                break;
            case R.id.yszc_ll:
                //隐私协议
                startActivity(new Intent(context, LoginWActivity.class).putExtra("type", "隐私协议").putExtra("msgContent", msgContent));
                break;
        }
    }
}
