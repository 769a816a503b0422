/*
 * Tells the user the room is frozen, naming the blocked action and the freeze reason given to the
 * constructor. Confirm opens TenantJurisdictionActivity with a permission code picked from
 * businessType, and cancel only closes. An arrow icon expands or collapses the hint text, which
 * starts collapsed.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.activity.TenantJurisdictionActivity;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class TobeWithDjErrorDialog extends CustomDialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvContentTitle;
    private TextView tvContentO;
    private TextView textDec;
    private ImageView  ivSelect;
    private RoundTextView tvCancel;
    private RoundTextView tvConfirm;

    /**
     * True while the short hint is displayed; the next arrow tap expands it.
     */
    private boolean isShow = true;

    private String saleStr;
    private String  freezeCause;
    private Context context;
    /**
     * Stays 2 when the three-argument constructor is used.
     */
    private int businessType = 2;// 1-整租自住 2-分租 3-整租出租
    public TobeWithDjErrorDialog(Context mContext, String sale, String freezeCause) {
        context = mContext;
        saleStr = sale;
        this.freezeCause = freezeCause;
    }
    public TobeWithDjErrorDialog(Context mContext, String sale, String freezeCause,int businessType) {
        context = mContext;
        saleStr = sale;
        this.freezeCause = freezeCause;
        this.businessType = businessType;
    }
    @Override
    protected void initView(View v) {
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvContent = (TextView) v.findViewById(R.id.tv_content);
        tvContentTitle = (TextView) v.findViewById(R.id.tv_content_title);
        tvContentO = (TextView) v.findViewById(R.id.tv_content_o);
        textDec = (TextView) v.findViewById(R.id.text_dec);
        ivSelect = (ImageView) v.findViewById(R.id.iv_select);
        tvCancel = (RoundTextView) v.findViewById(R.id.tv_cancel);
        tvConfirm = (RoundTextView) v.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        textDec.setText(getContentT());
        // saleStr fills in the blocked action inside the sentence.
        tvContent.setText("当前房间已被冻结，禁止操作"+saleStr+"！");
        tvContentO.setText(freezeCause);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_to_be_with_dj_error;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Type 3 maps to "joint_unfreeze_room", type 1 to "focus_unfreeze_room", and any
                // other value keeps this default. For example, the default businessType 2 sends
                // "whole_unfreeze_room".
                String authCode = "whole_unfreeze_room";//1-整租自住 2-分租 3-整租出租

                if (businessType==3){
                    authCode ="joint_unfreeze_room";
                } else if (businessType == 1) {
                    authCode ="focus_unfreeze_room";
                }
                // The code is passed under the extra key "authCode", and the activity is started
                // before the dialog dismisses.
                startActivity(new Intent(context, TenantJurisdictionActivity.class).putExtra("authCode",authCode));

                dismiss();
                break;
            case R.id.iv_select:
                if (isShow) {
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = false;
                } else {
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow = true;
                }
                break;
        }
    }

    /**
     * Full hint about who can unfreeze the room and how, shown when expanded.
     */
    private SpannableStringBuilder getContent(){
        SpannableStringBuilder builder = TextStringUtils.getForegroundColorSpan(
                new TextColorPair("需要有权限的人解冻房间后方可继续操作【解冻方式：点击房间列表取消冻结即可】。","#8A9997")

        );
        return builder;
    }
    /**
     * Truncated hint shown while collapsed.
     */
    private SpannableStringBuilder getContentT(){
        SpannableStringBuilder builder = TextStringUtils.getForegroundColorSpan(
                new TextColorPair("需要有权限的人解冻房间后方可继续...","#8A9997")
        );
        return builder;
    }
}
