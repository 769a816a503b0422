/*
 * Shows a confirmation dialog whose title, message and button labels are chosen by an integer type
 * code, and reports which button was pressed to a TenantDialogOneListener as (type, boolean). The
 * constructors only store fields. show copies those fields into the arguments bundle and adds the
 * fragment. initView restores them from the arguments when no listener is held, falls back to the
 * host activity as listener, then fills the views for the matching type and sets isShow. onClick
 * turns the pressed button id into a boolean through isShow, so the flag must already be set by
 * initView before any click.
 */
package com.velvorio.module_all.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.activity.HzTenantDepositWActivity;
import com.velvorio.module_all.activity.JzTenantDepositWActivity;
import com.velvorio.module_zz.business.room.deposit.TenantDepositWActivity;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class TenantDialogTwo extends CustomDialog implements View.OnClickListener {
    private TenantDialogOneListener listener;
    /**
     * Picks the branch in initView. Values 1 to 32 and 34 are handled. Any other value, such as 0
     * from the no-arg constructor with no arguments, leaves every view as the layout provides it
     * and isShow false.
     */
    private int type;
    /**
     * Read only by the link that type 9 shows. Values 1, 2 and 3 each open a different deposit
     * explanation activity, and any other value opens nothing.
     */
    private int businessType;
    // 为true时取消按钮回调true、确认按钮回调false，否则相反
    private Boolean isShow = false;
    private TextView tvContent;
    private TextView tvContentOne;
    private RoundTextView tvConfirm;
    private RoundTextView tvCancel;
    private TextView tvTitle;
    private ImageView ivTitle;
    /**
     * msgContent is read only by types 20, 24, 25, 26, 28, 30, 31, 32 and 34. title is read only
     * by types 26, 28, 31 and 32. msgConfirm and msgCancel are read only by type 32.
     */
    private String msgContent;
    private String title;
    private String msgCancel;
    private String msgConfirm;
    private TextView tvRed;

    /**
     * Fragments need a public no-arg constructor for recreation. This one leaves listener null,
     * which is what makes initView read the arguments instead.
     */
    public TenantDialogTwo() {
    }

    /**
     * These constructors only assign fields, and anything not passed stays 0 or null. For example,
     * type 26 built with this constructor sets a null title.
     */
    public TenantDialogTwo(int type, TenantDialogOneListener listener) {
        this.type = type;
        this.listener = listener;
    }

    public TenantDialogTwo(int type, TenantDialogOneListener listener, int businessType) {
        this.type = type;
        this.listener = listener;
        this.businessType = businessType;
    }

    public TenantDialogTwo(int type, TenantDialogOneListener listener, String msgContent) {
        this.type = type;
        this.listener = listener;
        this.msgContent = msgContent;
    }

    public TenantDialogTwo(int type, TenantDialogOneListener listener, String msgContent, String title) {
        this.type = type;
        this.listener = listener;
        this.msgContent = msgContent;
        this.title = title;
    }

    public TenantDialogTwo(int type, TenantDialogOneListener listener, String msgContent, String title, String msgConfirm, String msgCancel) {
        this.type = type;
        this.listener = listener;
        this.msgContent = msgContent;
        this.title = title;
        this.msgConfirm = msgConfirm;
        this.msgCancel = msgCancel;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_tenant_two;
    }

    @Override
    protected void initView(View v) {
        // Null listener is the sign that the constructor fields were lost on recreation, so they
        // are read back from the bundle that show wrote. A dialog built with a listener keeps its
        // constructor values.
        if (listener == null && getArguments() != null) {
            type = getArguments().getInt("type");
            businessType = getArguments().getInt("businessType");
            msgContent = getArguments().getString("msgContent");
            title = getArguments().getString("title");
            msgConfirm = getArguments().getString("msgConfirm");
            msgCancel = getArguments().getString("msgCancel");
        }
        // If the host activity doesn't implement the interface, listener stays null and onClick
        // only dismisses.
        if (listener == null && getActivity() instanceof TenantDialogOneListener) {
            listener = (TenantDialogOneListener) getActivity();
        }
        ivTitle = v.findViewById(R.id.iv_title);
        tvTitle = v.findViewById(R.id.tv_title);
        tvRed = v.findViewById(R.id.tv_red);
        tvContent = v.findViewById(R.id.tv_content);
        tvContentOne = v.findViewById(R.id.tv_content_one);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        tvCancel = v.findViewById(R.id.tv_cancel);
        // Both buttons share this class's onClick, which tells them apart by view id.
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // These are separate ifs, but type equals at most one value, so at most one block runs.
        if (type == 1) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("合并只能是最后一条合并到倒数第二条，且合并后不能恢复！是否确定合并？");
        }
        if (type == 2) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("该账单已经收完房租，是否还要继续发送？");
            tvConfirm.setText("确定");
            tvCancel.setText("关闭");
        }
        if (type == 3) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("该账单已经收完房租，是否还要继续发送？");
        }
        if (type == 4) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("确定删除该条房租？");
        }
        if (type == 5) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("修改账单会给管理员账号发送修改提醒信息，若非必须修改，请勿随意操作！");
            tvConfirm.setText("继续修改");
        }
        if (type == 6) {
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("拆分后将不能恢复，是否确定拆分？");
            tvConfirm.setText("拆分");
            tvCancel.setText("关闭");
        }
        // From here on most types set isShow. This inverts the result: tapping tv_cancel, labelled
        // "生成流水" here, reports (7, true), and tapping tv_confirm, labelled "不用生成", reports (7,
        // false).
        if (type == 7) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("是否生成财务流水");
            tvConfirm.setText("不用生成");
            tvCancel.setText("生成流水");
        }

        if (type == 8) {
            tvTitle.setText("提示");
            tvContent.setText("还款成功,是否生成流水?");
            tvConfirm.setText("不用生成");
            tvCancel.setText("生成流水");
            isShow = true;
        }
        if (type == 9) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("录入定金成功，是否发送电子定金收条");
            tvContentOne.setVisibility(View.VISIBLE);
            tvContentOne.setText("什么是电子定金收条?");
            // The link opens an explanation screen chosen by businessType. For example, 3 opens
            // HzTenantDepositWActivity, while 0 (left by a constructor without businessType) opens
            // nothing.
            tvContentOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (businessType == 2) {
                        startActivity(new Intent(getActivity(), TenantDepositWActivity.class));
                    } else if (businessType == 3) {
                        startActivity(new Intent(getActivity(), HzTenantDepositWActivity.class));
                    } else if (businessType == 1) {
                        startActivity(new Intent(getActivity(), JzTenantDepositWActivity.class));
                    }
                }
            });
            tvConfirm.setText("暂不发送");
            tvCancel.setText("立即发送");
        }

        if (type == 10) {
            isShow = true;
            tvTitle.setText("提示");
            tvContent.setText("当前房间所属的店面未设置定金收条模板和上传印章，请联系上级到电脑端系统左侧合同模板-电子定金收条处添加模板和上传印章");
            tvConfirm.setText("取消");
            tvCancel.setText("查看有权限的人");
        }
        if (type == 11) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("当前租客已经预做了交割单，不能重复生成！");
            // With tv_confirm hidden, a button press here can only report (11, true). Types 12,
            // 13, 19, 22, 29, 31 and 34 hide it the same way.
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("查看或修改");
        }

        if (type == 12) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("当前租客已经预做了交割单，不能重复生成！");
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("查看或继续完善");
        }
        if (type == 13) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("当前已经存在了一条成功签署的电子交割单，不能重复生成！");
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("查看");
        }
        if (type == 14) {
            isShow = true;
            tvTitle.setText("保存成功");
            // Type 14 is the only type that replaces the title icon.
            ivTitle.setImageResource(R.mipmap.room_to_be_g);
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("注意：优惠活动发放成功后需要审核才能生效，请联系上级审核。");
            tvCancel.setText("查看有权限的人");
            tvConfirm.setText("关闭");
        }

        if (type == 15) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("是否确定删除该条财务？");
            tvCancel.setText("确定删除");
            tvConfirm.setText("取消");
        }
        if (type == 16) {
            isShow = true;
            // Type 16 hides the title, so only the message and buttons show.
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("是否打开微信");
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 17) {
            isShow = true;
            tvContent.setText("当前流水下面关联得有一条欠款记录，一旦删除本条流水，则欠款记录会被同步删除，是否继续?");
            tvCancel.setText("继续删除");
            tvConfirm.setText("取消");
        }
        if (type == 18) {
            isShow = true;
            tvContent.setText("分公司借款流水任意一条删除都会将借入和借出两条数据同步删除，是否继续?");
            tvCancel.setText("继续删除");
            tvConfirm.setText("取消");
        }
        if (type == 19) {
            isShow = true;
            tvContent.setText("请设置适用店面，设置后自动开启");
            tvCancel.setText("知道了");
            tvConfirm.setVisibility(View.GONE);
        }
        if (type == 20) {
            isShow = true;
            tvContent.setText(msgContent);
            // Type 20 explicitly shows the title icon and displays msgContent unchanged.
            ivTitle.setVisibility(View.VISIBLE);
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 21) {
            isShow = true;
            tvTitle.setText("是否确定续约还原？");
            // Type 21 puts the whole question in the title and hides the message view.
            tvContent.setVisibility(View.GONE);
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 22) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("当前已经存在了一条电子交割单，不能重复生成！");
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("查看");
        }

        if (type == 23) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText("是否删除？");
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }

        if (type == 24) {
            isShow = true;
            tvTitle.setText("提示");
            // msgContent is wrapped in a fixed question. For example, "退租" shows "是否确认退租？". A null
            // msgContent becomes the text "null" through string concatenation.
            tvContent.setText("是否确认" + msgContent + "？");
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 25) {
            isShow = true;
            tvTitle.setText("系统提示");
            tvContent.setText(msgContent);
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }

        if (type == 26) {
            isShow = true;
            tvTitle.setText(title);
            tvContent.setText(msgContent);
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 27) {
            isShow = true;
            tvTitle.setText("删除密码");
            tvContent.setText("删除密码后密码将永久失效");
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }
        if (type == 28) {
            isShow = true;
            tvTitle.setText(title);
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText(msgContent);
            tvCancel.setText("确定");
            tvConfirm.setText("取消");
        }

        if (type == 29) {
            isShow = true;
            tvTitle.setText("解绑");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            // Only type 29 shows the extra tv_red line above the message.
            tvRed.setVisibility(View.VISIBLE);
            tvRed.setText("解绑后，将清空全部记录，请谨慎操作！\n");
            tvContent.setText("在本界面解绑成功后，需再到电表商家\n后台进行解绑才能彻底解除绑定。");
            tvCancel.setText("确定");
            tvConfirm.setVisibility(View.GONE);
        }
        if (type == 30) {
            isShow = true;
            tvTitle.setText("系統提示");
            tvContent.setText(msgContent);
            tvCancel.setText("继续发送");
            tvConfirm.setText("取消");
        }
        if (type == 31) {
            isShow = true;
            tvTitle.setText(title);
            tvContent.setText(msgContent);
            tvCancel.setText("知道了");
            tvConfirm.setVisibility(View.GONE);
        }
        if (type == 32) {
            isShow = true;
            tvTitle.setText(title);
            tvContent.setText(msgContent);
            // The labels cross over here: msgConfirm goes on tv_cancel, which reports true because
            // isShow is set, and msgCancel goes on tv_confirm, which reports false.
            tvCancel.setText(msgConfirm);
            tvConfirm.setText(msgCancel);
        }
        if (type == 34) {
            isShow = true;
            tvTitle.setText("提示");
            tvTitle.setTextColor(Color.parseColor("#FF6767"));
            tvContent.setText(msgContent);
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("关闭");
        }
    }

    /**
     * Adds the fragment itself instead of relying on the base show. The exact tag
     * "CommitAllowingStateLoss" selects commitAllowingStateLoss, which avoids an
     * IllegalStateException when showing after state was saved. Any other tag, including null,
     * uses commit. The type and texts are also put in the arguments, so a dialog the system
     * recreates reads them back in initView.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("businessType", businessType);
        args.putString("msgContent", msgContent);
        args.putString("title", title);
        args.putString("msgConfirm", msgConfirm);
        args.putString("msgCancel", msgCancel);
        setArguments(args);
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(this, tag);
        if (tag != null && tag.equals("CommitAllowingStateLoss")) {
            beginTransaction.commitAllowingStateLoss();
        } else {
            beginTransaction.commit();
        }
    }

    @Override
    public void onClick(View v) {
        // A dialog that the system recreated without a listener from its host has no one to report
        // to, so a click only closes it.
        if (listener == null) {
            dismiss();
            return;
        }
        // Only the two buttons registered in initView reach this switch, so no other id needs
        // handling.
        switch (v.getId()) {
            case R.id.tv_cancel:
                // With isShow false, as for type 4, tapping tv_cancel reports (4, false). With
                // isShow true, as for type 15, tapping it reports (15, true).
                if (isShow) {
                    listener.setOnClickDialogListener(type, true);
                } else {
                    listener.setOnClickDialogListener(type, false);
                }
                // The listener runs before dismiss, so the callback happens while the dialog is
                // still attached.
                dismiss();
                break;
            case R.id.tv_confirm:
                if (isShow) {
                    listener.setOnClickDialogListener(type, false);
                } else {
                    listener.setOnClickDialogListener(type, true);
                }
                dismiss();
                break;
        }
    }
}
