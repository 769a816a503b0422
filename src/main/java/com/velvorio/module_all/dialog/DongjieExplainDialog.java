/*
 * Shows a notice that a listing is frozen. The constructor stores type, reason and auth, and
 * initView writes them into the views once the layout is inflated. onClick handles three taps: the
 * arrow icon expands or collapses the description, cancel closes the dialog, and confirm opens
 * TenantJurisdictionActivity with auth passed as the "authCode" extra before closing.
 */
package com.velvorio.module_all.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.activity.TenantJurisdictionActivity;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

// 冻结说明弹框
public class DongjieExplainDialog extends CustomDialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvDongjie;
    private ImageView ivLines;
    private TextView tvContent;
    private TextView tvDescribe;
    private RoundTextView rtCancel;
    private RoundTextView rtConfirm;

    /**
     * Only the value 1 selects the landlord-renewal wording in initView; every other value,
     * including 0, gets the rent-payable wording.
     */
    private int type;//  1房东续约，其他:应支房租
    private String reason;
    private String auth;

    /**
     * Tracks the line limit of tvDescribe. It starts at 1, so the description first shows
     * collapsed, and the arrow icon toggles it.
     */
    private int maxLine = 1;

    public DongjieExplainDialog(int type, String reason, String auth) {
        this.type = type;
        this.reason = reason;
        this.auth = auth;
    }

    @Override
    protected void initView(View rootView) {
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvDongjie = rootView.findViewById(R.id.tv_dongjie);
        tvContent = rootView.findViewById(R.id.tv_content);
        tvDescribe = rootView.findViewById(R.id.tv_describe);
        ivLines = rootView.findViewById(R.id.iv_lines);
        rtCancel = rootView.findViewById(R.id.rt_cancel);
        rtConfirm = rootView.findViewById(R.id.rt_confirm);

        // Passes reason straight to setText, so a null reason gives an empty content line.
        tvContent.setText(reason);
        tvDongjie.setText(type == 1 ? "该房源已被冻结，禁止操作房东续约" : "该房源已被冻结，禁止操作应支房租");
        ivLines.setOnClickListener(this);
        rtCancel.setOnClickListener(this);
        rtConfirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_lines:
                // The toggle flips between 1 and 100. For example, the first tap moves 1 to 100
                // and shows the up arrow, and the second tap moves 100 back to 1 and shows the
                // down arrow. The value 100 acts as a practical "show all" limit.
                maxLine = maxLine == 1 ? 100 : 1;
                tvDescribe.setMaxLines(maxLine);
                ivLines.setImageResource(maxLine == 1 ? R.mipmap.direct_bottom : R.mipmap.direct_top);
                break;
            case R.id.rt_cancel:
                dismiss();
                break;
            case R.id.rt_confirm:
                // The activity is started before dismiss is called, and auth goes across under the
                // extra key "authCode".
                startActivity(new Intent(mContext, TenantJurisdictionActivity.class).putExtra("authCode", auth));
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_dongjie_explain;
    }
}
