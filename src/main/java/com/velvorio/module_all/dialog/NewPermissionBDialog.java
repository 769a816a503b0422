/*
 * Shows one permission group as a dialog: a title, two fixed labels chosen from the group's auth
 * code, and the currently chosen child option, which the user can change through a picker and then
 * confirm. initView picks the starting child from the children's isCheck flags. Tapping the option
 * text opens CheckPermissionBDialog at mPos, and its onSelectListener writes the pick back into
 * checkPermission, mPos and the group. Confirming copies the choice into the group and its
 * children and hands the chosen child to the listener's savePermission. The group EmployeeAuth
 * passed to the constructor is edited in place, so the caller's object carries these changes.
 */
package com.velvorio.module_all.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.module_zz.model.EmployeeAuth;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class NewPermissionBDialog extends CustomDialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tv_s1;
    private TextView tv_s2;
    private TextView tvContent;
    private RoundTextView tvConfirm;
    /**
     * The permission group being edited; its child list holds the options, and its isCheck flags,
     * authorityId and authorityName are rewritten by both selection and confirmation.
     */
    private final EmployeeAuth employeePermission;
    private String authCode;
    /**
     * The option shown in tvContent and sent on confirm; it is null until initView resolves it, so
     * onClick and the picker callback rely on initView having run first.
     */
    private EmployeeAuth checkPermission;

    private Boolean isShow = false;
    /**
     * Index of checkPermission within the group's children, passed to the picker as its start
     * position; it stays 0 when no child is flagged.
     */
    private int mPos = 0;
    private OnNewPermissionDialogClickListener listener;

    /**
     * The auth code is read at once, so a null group throws here; the views are not touched until
     * initView.
     */
    public NewPermissionBDialog(EmployeeAuth employeePermission, OnNewPermissionDialogClickListener listener) {
        this.authCode = employeePermission.getAuthCode();
        this.employeePermission = employeePermission;
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tv_s1 = view.findViewById(R.id.tv_s1);
        tvContent = view.findViewById(R.id.tv_content);
        tv_s2 = view.findViewById(R.id.tv_s2);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvContent.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // The child list must be non-null, because both loops and the size check below use it
        // directly.
        List<EmployeeAuth> child = employeePermission.getChild();
        // Only when the group has no authorityId yet is the first child with isCheck 1 taken here;
        // a group that already has an id falls through to the search below, which does the same
        // scan.
        if (TextUtils.isEmpty(employeePermission.getAuthorityId())) {
            for (int i = 0; i < child.size(); i++) {
                EmployeeAuth employeeAuth = child.get(i);
                if (employeeAuth.getIsCheck() == 1) {
                    checkPermission = employeeAuth;
                    mPos = i;
                    break;
                }
            }
        }
        tvTitle.setText(employeePermission.getAuthorityName());
        // Fallback: default to the first child, then prefer the first flagged one. With flags [0,
        // 1, 1] the choice is the second child and mPos is 1; with all flags 0 it is the first
        // child and mPos stays 0.
        if (checkPermission == null) {
            if (child.size() > 0) {
                checkPermission = child.get(0);
                for (int i = 0; i < child.size(); i++) {
                    if (child.get(i).getIsCheck() == 1) {
                        mPos = i;
                        checkPermission = child.get(i);
                        break;
                    }
                }
            } else {
                // With no options there is nothing to pick, so the dialog closes and returns
                // before the labels and option text are set.
                dismiss();
                return;
            }
        }
        // Both labels come from the group's own code; each lookup yields an empty string for a
        // code it doesn't list.
        String authCode = employeePermission.getAuthCode();
        tv_s1.setText(getLeftString(authCode));
        tv_s2.setText(getRightString(authCode));
        tvContent.setText(checkPermission.getOtherName());
    }

    /**
     * Maps an auth code to the left label by exact string match. The texts equal the matching
     * LType constants, and any unlisted code gives an empty string. A null code throws
     * NullPointerException from the string switch.
     */
    public static String getLeftString(String authCode) {
        StringBuilder builder = new StringBuilder();
        switch (authCode) {
            case "agent_price_drop":
                builder.append("轻托管定价降价");
                break;
            case "whole_price_drop":
                builder.append("整租定价降价");
                break;
            case "focus_price_drop":
                builder.append("集中定价降价");
                break;
            case "joint_price_drop":
                builder.append("合租定价降价");
                break;
            case "approval_vouchers":
                builder.append("审批");
                break;
            case "approval_h_out":
                builder.append("审批");
                break;
            case "approval_t_out":
                builder.append("审批");
                break;
            case "approval_delivery":
                builder.append("审批");
                break;
            case "approval_h_r":
                builder.append("审批");
                break;
            case "approval_t_r_e":
                builder.append("审批");
                break;
            case "agent_first_approval_t_r_e":
                builder.append("初审");
                break;
            case "agent_last_approval_t_r_e":
                builder.append("终审");
                break;
            case "agent_first_approval_h_r":
                builder.append("初审");
                break;
            case "agent_last_approval_h_r":
                builder.append("终审");
                break;
            case "agent_first_approval_h_out":
                builder.append("初审");
                break;
            case "agent_last_approval_h_out":
                builder.append("终审");
                break;
            case "agent_first_approval_t_out":
                builder.append("初审");
                break;
            case "agent_last_approval_t_out":
                builder.append("终审");
                break;
            case "agent_first_approval_delivery":
                builder.append("初审");
                break;
            case "agent_last_approval_delivery":
                builder.append("终审");
                break;
            case "finance_expend_check":
                builder.append("复核除房租外");
                break;
            case "agent_last_approval_vouchers":
                builder.append("终审");
                break;
            case "agent_first_approval_vouchers":
                builder.append("初审");
                break;
            default:
                builder.append("");
                break;
        }
        return builder.toString();
    }

    /**
     * Same mapping for the right label, but it reads the RType constants. The four price-drop
     * codes map to empty strings there, so for them only the left label shows text.
     */
    public static String getRightString(String authCode) {
        StringBuilder builder = new StringBuilder();
        switch (authCode) {
            case "agent_price_drop":
                builder.append(RType.agent_price_drop);
                break;
            case "whole_price_drop":
                builder.append(RType.whole_price_drop);
                break;
            case "focus_price_drop":
                builder.append(RType.focus_price_drop);
                break;
            case "joint_price_drop":
                builder.append(RType.joint_price_drop);
                break;
            case "approval_vouchers":
                builder.append(RType.approval_vouchers);
                break;
            case "approval_h_out":
                builder.append(RType.approval_h_out);
                break;
            case "approval_t_out":
                builder.append(RType.approval_t_out);
                break;
            case "approval_delivery":
                builder.append(RType.approval_delivery);
                break;
            case "approval_h_r":
                builder.append(RType.approval_h_r);
                break;
            case "approval_t_r_e":
                builder.append(RType.approval_t_r_e);
                break;
            case "agent_first_approval_t_r_e":
                builder.append(RType.agent_first_approval_t_r_e);
                break;
            case "agent_last_approval_t_r_e":
                builder.append(RType.agent_last_approval_t_r_e);
                break;
            case "agent_first_approval_h_r":
                builder.append(RType.agent_first_approval_h_r);
                break;
            case "agent_last_approval_h_r":
                builder.append(RType.agent_last_approval_h_r);
                break;
            case "agent_first_approval_h_out":
                builder.append(RType.agent_first_approval_h_out);
                break;
            case "agent_last_approval_h_out":
                builder.append(RType.agent_last_approval_h_out);
                break;
            case "agent_first_approval_t_out":
                builder.append(RType.agent_first_approval_t_out);
                break;
            case "agent_last_approval_t_out":
                builder.append(RType.agent_last_approval_t_out);
                break;
            case "agent_first_approval_delivery":
                builder.append(RType.agent_first_approval_delivery);
                break;
            case "agent_last_approval_delivery":
                builder.append(RType.agent_last_approval_delivery);
                break;
            case "finance_expend_check":
                builder.append(RType.finance_expend_check);
                break;
            case "agent_last_approval_vouchers":
                builder.append(RType.agent_last_approval_vouchers);
                break;
            case "agent_first_approval_vouchers":
                builder.append(RType.agent_first_approval_vouchers);
                break;
            default:
                builder.append("");
                break;
        }
        return builder.toString();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        if (tag != null && tag.equals("CommitAllowingStateLoss")) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    @Override
    public void onClick(View v) {
        // The option text opens the picker; the confirm button closes the dialog and publishes the
        // current choice.
        switch (v.getId()) {
            case R.id.tv_content:
                showCheckPermissionBDialog(mPos, employeePermission);
                break;
            case R.id.tv_confirm:
                dismiss();

                // Children are matched by authorityId, so only those with the chosen id get
                // isCheck 1. Every child needs a non-null authorityId, or equals throws.
                for (EmployeeAuth permission : employeePermission.getChild()) {
                    if (permission.getAuthorityId().equals(checkPermission.getAuthorityId())) {
                        permission.setIsCheck(1);
                    } else {
                        permission.setIsCheck(0);
                    }
                }
                // The group records the choice's id and name, and the chosen child carries the
                // group's code and the full option list. The receiver of savePermission can
                // therefore rebuild the group from that one object.
                employeePermission.setAuthorityId(checkPermission.getAuthorityId());
                employeePermission.setAuthorityName(checkPermission.getAuthorityName());
                employeePermission.setChild(employeePermission.getChild());
                checkPermission.setAuthCode(employeePermission.getAuthCode());
                checkPermission.setChild(employeePermission.getChild());

                // The listener comes from the constructor and is never replaced here, so it must
                // be non-null when confirm is tapped.
                listener.savePermission(checkPermission);
                break;
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_new_permission;
    }


    /**
     * type is the start index, which onClick fills with mPos. The picker gets the group name as
     * its second constructor argument, the children as its items, and onSelectListener for the
     * result.
     */
    public void showCheckPermissionBDialog(int type, EmployeeAuth mData) {
        CheckPermissionBDialog permissionBDialog = new CheckPermissionBDialog(onSelectListener, mData.getAuthorityName());
        // The picker is added through this dialog's child fragment manager, so it is bound to this
        // dialog's lifecycle.
        permissionBDialog.show(getChildFragmentManager(), "ToBeTypeDialog");
        permissionBDialog.setData(mData.getChild(), type);
    }
    /**
     * Applies a pick at once: the shown text, the flags, mPos and the group's id and name all
     * change before confirm. Closing without confirming therefore still leaves these edits on the
     * group object.
     */
    private final WheelSelectOneDialog.OnSelectListener onSelectListener = new WheelSelectOneDialog.OnSelectListener<EmployeeAuth>() {
        @Override
        public void selected(EmployeeAuth data) {
            checkPermission = data;
            tvContent.setText(checkPermission.getOtherName());
            // A pick whose id matches no child leaves every flag at 0 and mPos unchanged.
            for (int i = 0; i < employeePermission.getChild().size(); i++) {
                EmployeeAuth permission = employeePermission.getChild().get(i);
                if (permission.getAuthorityId().equals(data.getAuthorityId())) {
                    permission.setIsCheck(1);
                    mPos = i;
                } else {
                    permission.setIsCheck(0);
                }
            }
            employeePermission.setAuthorityId(checkPermission.getAuthorityId());
            employeePermission.setAuthorityName(checkPermission.getAuthorityName());
        }
    };

    // Left-hand label for each auth code
    @interface LType {
        /**
         * These values mirror the literals that getLeftString returns, but that method uses its
         * own literals, so a change here is not picked up there.
         */
        String agent_first_approval_vouchers = "初审";
        String agent_last_approval_vouchers = "终审";
        String agent_price_drop = "轻托管定价降价";
        String agent_first_approval_h_r = "初审";
        String agent_last_approval_h_r = "终审";
        String agent_first_approval_t_r_e = "初审";
        String agent_last_approval_t_r_e = "终审";
        String agent_first_approval_h_out = "初审";
        String agent_last_approval_h_out = "终审";
        String agent_first_approval_t_out = "初审";
        String agent_last_approval_t_out = "终审";
        String agent_first_approval_delivery = "初审";
        String agent_last_approval_delivery = "终审";
        String whole_price_drop = "整租定价降价";
        String finance_expend_check = "复核除房租外";
        String joint_price_drop = "合租定价降价";
        String approval_h_r = "审批";
        String approval_t_r_e = "审批";
        String approval_h_out = "审批";
        String approval_t_out = "审批";
        String approval_delivery = "审批";
        String focus_price_drop = "集中定价降价";
        String approval_vouchers = "审批";
    }

    // Right-hand label for each auth code
    @interface RType {
        /**
         * getRightString reads these constants directly, so editing a value here changes the
         * dialog's right label; the empty ones give the price-drop codes no right-hand text.
         */
        String agent_price_drop = "";
        String agent_first_approval_vouchers = "代金券";
        String agent_last_approval_vouchers = "代金券";

        String agent_first_approval_h_r = "新收房，续约";
        String agent_last_approval_h_r = "新收房，续约";

        String agent_first_approval_t_r_e = "新出房，续约，定金";
        String agent_last_approval_t_r_e = "新出房，续约，定金";

        String agent_first_approval_h_out = "房东退房";
        String agent_last_approval_h_out = "房东退房";
        String agent_first_approval_t_out = "租客退房";
        String agent_last_approval_t_out = "租客退房";
        String agent_first_approval_delivery = "交割单";
        String agent_last_approval_delivery = "交割单";

        String whole_price_drop = "";
        String finance_expend_check = "以下支出";

        String joint_price_drop = "";

        String approval_h_r = "新收房，续约";

        String approval_t_r_e = "新出房，续约，定金";

        String approval_h_out = "房东退房";

        String approval_t_out = "租客退房";

        String approval_delivery = "交割单";

        String focus_price_drop = "";
        String approval_vouchers = "优惠活动";
    }
    /**
     * Implemented by the host. savePermission receives the chosen child after confirm, with its
     * authCode and child list already set from the group.
     */
    public interface OnNewPermissionDialogClickListener {
        void savePermission(EmployeeAuth employeePermission);

        void checkPermission(EmployeeAuth employeePermission);
    }
}
