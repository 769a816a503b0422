/*
 * Dialog with cancel and check buttons. Check opens TenantJurisdictionActivity with a formatted
 * authCode as an extra, and an optional message replaces the text of the second content view. Both
 * buttons dismiss the dialog.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.module_all.activity.TenantJurisdictionActivity;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;
import com.orhanobut.logger.Logger;

public class SetLockListErrorDialog extends CustomDialog implements View.OnClickListener {
    /**
     * Context from the caller, used only as the source of the Intent in onClick.
     */
    private Context context;
    private String authCode, msgContent;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvContentO;
    private RoundTextView cancelRt;
    private RoundTextView checkRt;

    public SetLockListErrorDialog(Context context, String authCode) {
        this.context = context;
        this.authCode = authCode;
    }

    /**
     * Only this constructor sets msgContent. With the other one it stays null, and initView leaves
     * tv_content_o as the layout defines it.
     */
    public SetLockListErrorDialog(Context context, String authCode, String msgContent) {
        this.context = context;
        this.authCode = authCode;
        this.msgContent = msgContent;
    }

    /**
     * Adds the dialog in its own transaction, and the tag both names the fragment and picks the
     * commit. Example: show(manager, "CommitAllowingStateLoss") uses commitAllowingStateLoss,
     * which does not throw when the host's state is already saved; any other tag, null included,
     * uses commit.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        if (tag != null && tag.equals("CommitAllowingStateLoss")) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_set_lock_list_error;
    }

    @Override
    protected void initView(View inflate) {
        tvTitle = inflate.findViewById(R.id.tv_title);
        tvContent = inflate.findViewById(R.id.tv_content);
        tvContentO = inflate.findViewById(R.id.tv_content_o);
        cancelRt = inflate.findViewById(R.id.cancel_rt);
        checkRt = inflate.findViewById(R.id.check_rt);
        cancelRt.setOnClickListener(this);
        checkRt.setOnClickListener(this);

        if (msgContent != null) {
            tvContentO.setText(msgContent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_rt:
                dismiss();
                break;
            case R.id.check_rt:
                String authCode1 = TextStringUtils.formatString(authCode);
                Logger.d("================== 权限 = " + authCode1);
                // The authCode extra holds the formatted value, not the raw field. The activity
                // starts before the dialog dismisses.
                startActivity(new Intent(
                        context,
                        TenantJurisdictionActivity.class
                ).putExtra("authCode", authCode1));

                dismiss();
                break;
        }
    }
}
