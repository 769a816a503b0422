/*
 * Shows a tenant-contract date-limit message, choosing its text by an integer type code. It offers
 * a button that opens TenantJurisdictionActivity and a close icon that only dismisses. The
 * constructors only store values; initView reads them to fill the title and the two content views.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.activity.TenantJurisdictionActivity;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class AddTenantCollectErrorDialog extends CustomDialog implements View.OnClickListener {
    private RoundTextView tvConfirm;
    private TextView tvTitle, tvContent, tvContentO;
    private ImageView rlXx;
    private int type;
    private String htEndTime, endTime, hostingEndTime;
    /**
     * Used only to build the Intent that starts TenantJurisdictionActivity.
     */
    private Context context;

    /**
     * The short form leaves endTime and hostingEndTime null, which matches types 3 and 4, since
     * their messages read only htEndTime.
     */
    public AddTenantCollectErrorDialog(int type, String htEndTime, Context context) {
        this.type = type;
        this.htEndTime = htEndTime;
        this.context = context;
    }

    public AddTenantCollectErrorDialog(int type, String endTime, String hostingEndTime, String htEndTime, Context context) {
        this.type = type;
        this.endTime = endTime;
        this.hostingEndTime = hostingEndTime;
        this.htEndTime = htEndTime;
        this.context = context;
    }

    @Override
    protected void initView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        tvContentO = v.findViewById(R.id.tv_content_o);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        rlXx = v.findViewById(R.id.rl_xx);
        tvConfirm.setOnClickListener(this);
        rlXx.setOnClickListener(this);

        // Types 1 and 2 share a pattern: tvContent shows hostingEndTime as a day count, and
        // tvContentO embeds endTime as months and htEndTime as the landlord end. They differ only
        // in saying below versus above the limit.
        if (type == 1) {
            tvContent.setText("距离房东到期只剩" + hostingEndTime + "天");
            tvContent.setVisibility(View.VISIBLE);
            tvContentO.setText("您公司已启用租期期限限制功能：不允许低于房东到期时间" + endTime + "个月，房东到期为" + htEndTime + "，如需继续录入，请联系上级到PC端“偏好设置-租赁期限设置”解除限制。");
        }
        if (type == 2) {
            tvContent.setText("超过房东到期" + hostingEndTime + "天");
            tvContent.setVisibility(View.VISIBLE);
            tvContentO.setText("您公司已启用租期期限限制功能：不允许高于房东到期时间" + endTime + "个月，房东到期为" + htEndTime + "，如需继续录入，请联系上级到PC端“偏好设置-租赁期限设置”解除限制。");
        }
        // Types 3 and 4 hide tvContent and use only htEndTime, and type 4 also replaces the title.
        // Any other type leaves the layout's default texts in place.
        if (type == 3) {
            tvContent.setVisibility(View.GONE);
            tvContentO.setText("您公司已启用特定时间限制功能：不允许租客的合同到期时间段在[" + htEndTime + "]，如需继续录入，请联系上级到PC端“偏好设置-租赁期限设置”解除限制。");
        }
        if (type == 4) {
            tvTitle.setText("提示");
            tvContent.setVisibility(View.GONE);
            tvContentO.setText("合同开始时间不能大于交定时间" + htEndTime + "天，若想解除限制，请联系上级取消该设置");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Opens the settings screen with authCode whole_config_set, then closes this
                // dialog.
                startActivity(new Intent(context, TenantJurisdictionActivity.class).putExtra("authCode", "whole_config_set"));
                dismiss();
                break;
            case R.id.rl_xx:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_add_tenant_collect_error;
    }
}
