/*
 * Shows one permission group and lets the user pick one of its child options, then hands the pick
 * to a listener. initView chooses the current child (the first with isCheck equal to 1, else the
 * first child) and fills the title, two side labels derived from the group's auth code, and the
 * option name. Tapping the option text opens a CheckPermissionDialog wheel over the children. Its
 * callback updates checkPermission, mPos and the children's isCheck flags in place. Confirm
 * rewrites the flags again, copies the pick onto the group and calls savePermission.
 */
package com.velvorio.module_all.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvorio.R;
import com.velvorio.module_zz.model.EmployeePermission;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class NewPermissionDialog extends CustomDialog implements View.OnClickListener {
    private TextView tvTitle, tv_s1, tvContent, tv_s2;
    private RoundTextView tvConfirm;
    private OnNewPermissionDialogClickListener listener;
    private Boolean isShow = false;
    /**
     * Child currently shown as selected; set in initView, replaced by the wheel callback, and read
     * by confirm.
     */
    private EmployeePermission checkPermission;
    /**
     * Index of checkPermission in the child list, passed to the wheel as its starting row.
     */
    private int mPos = 0;
    /**
     * The group passed by the caller; its children and authId/authName are changed in place, so
     * the caller's object sees every selection.
     */
    private final EmployeePermission employeePermission;
    private String authCode;


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_new_permission;
    }

    public NewPermissionDialog(EmployeePermission employeePermission, OnNewPermissionDialogClickListener listener) {
        authCode = employeePermission.getAuthCode();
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

        // Assumes a non-null child list; an empty one leads to the dismiss below.
        List<EmployeePermission> child = employeePermission.getChild();

        // Either branch ends with the same choice: the first child with isCheck == 1. For flags
        // 0,1,1 this gives index 1; with no flagged child the block below falls back to index 0.
        if (TextUtils.isEmpty(employeePermission.getAuthId())) {
            for (int i = 0; i < child.size(); i++) {
                EmployeePermission permission = child.get(i);
                if (permission.getIsCheck() == 1) {
                    checkPermission = permission;
                    mPos = i;
                    break;
                }
            }
        }
        tvTitle.setText(employeePermission.getAuthName());

        if(checkPermission == null) {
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
                // With no children there is nothing to pick, so the dialog closes before the
                // labels and option text are filled.
                this.dismiss();
                return;
            }
        }

        // The group's auth code picks the text on each side of the option, e.g. "approval_t_out"
        // gives the approval prefix on the left and the tenant-checkout text on the right.
        tv_s1.setText(getLeftString(employeePermission.getAuthCode()));
        tv_s2.setText(getRightString(employeePermission.getAuthCode()));
        tvContent.setText(checkPermission.getOtherName());
    }

    /**
     * Maps an auth code to the prefix text; codes not listed give an empty string, and a null code
     * throws, as a switch on a null String does.
     */
    public static String getLeftString(String authCode) {
        StringBuilder s1 = new StringBuilder();
        switch (authCode) {
            case "finance_expend_check":
                s1.append("复核除房租外");
                break;
            case "approval_h_r":
            case "approval_t_r_e":
            case "approval_h_out":
            case "approval_t_out":
            case "approval_delivery":
            case "approval_vouchers":
                s1.append("审批");
                break;
            case "focus_price_drop":
                s1.append("集中定价降价");
                break;
            case "joint_price_drop":
                s1.append("合租定价降价");
                break;
            case "whole_price_drop":
                s1.append("整租定价降价");
                break;
            case "agent_price_drop":
                s1.append("轻托管定价降价");
                break;
            case "agent_first_approval_t_r_e":
            case "agent_first_approval_h_r":
            case "agent_first_approval_h_out":
            case "agent_first_approval_t_out":
            case "agent_first_approval_delivery":
            case "agent_first_approval_vouchers":
                s1.append("初审");
                break;
            case "agent_last_approval_t_r_e":
            case "agent_last_approval_h_r":
            case "agent_last_approval_h_out":
            case "agent_last_approval_t_out":
            case "agent_last_approval_delivery":
            case "agent_last_approval_vouchers":
                s1.append("终审");
                break;
            default:
                s1.append("");
                break;
        }
        return s1.toString();
    }

    /**
     * Maps an auth code to the suffix text; the four price-drop codes and unknown codes give an
     * empty string.
     */
    public static String getRightString(String authCode) {
        StringBuilder s1 = new StringBuilder();
        switch (authCode) {
            case "finance_expend_check":
                s1.append("以下支出");
                break;
            case "approval_h_r":
                s1.append("新收房，续约");
                break;
            case "approval_t_r_e":
                s1.append("新出房，续约，定金");
                break;
            case "approval_h_out":
                s1.append("房东退房");
                break;
            case "approval_t_out":
                s1.append("租客退房");
                break;
            case "approval_delivery":
                s1.append("交割单");
                break;
            case "approval_vouchers":
                s1.append("优惠活动");
                break;
            case "focus_price_drop":
                s1.append("");
                break;
            case "joint_price_drop":
                s1.append("");
                break;
            case "whole_price_drop":
                s1.append("");
                break;
            case "agent_price_drop":
                s1.append("");
                break;
            case "agent_first_approval_t_r_e":
                s1.append("新出房，续约，定金");
                break;
            case "agent_first_approval_h_r":
                s1.append("新收房，续约");
                break;
            case "agent_first_approval_h_out":
                s1.append("房东退房");
                break;
            case "agent_first_approval_t_out":
                s1.append("租客退房");
                break;
            case "agent_first_approval_delivery":
                s1.append("交割单");
                break;
            case "agent_first_approval_vouchers":
                s1.append("代金券");
                break;
            case "agent_last_approval_t_r_e":
                s1.append("新出房，续约，定金");
                break;
            case "agent_last_approval_h_r":
                s1.append("新收房，续约");
                break;
            case "agent_last_approval_h_out":
                s1.append("房东退房");
                break;
            case "agent_last_approval_t_out":
                s1.append("租客退房");
                break;
            case "agent_last_approval_delivery":
                s1.append("交割单");
                break;
            case "agent_last_approval_vouchers":
                s1.append("代金券");
                break;
            default:
                s1.append("");
                break;
        }
        return s1.toString();
    }


    /**
     * Holds, per auth code, the same left-hand text that getLeftString returns.
     */
    @interface LType {
        String finance_expend_check = "复核除房租外";
        String approval_h_r = "审批";
        String approval_t_r_e = "审批";
        String approval_h_out = "审批";
        String approval_t_out = "审批";
        String approval_delivery = "审批";
        String approval_vouchers = "审批";

        String focus_price_drop = "集中定价降价";
        String joint_price_drop = "合租定价降价";
        String whole_price_drop = "整租定价降价";

        String agent_price_drop = "轻托管定价降价";
        String agent_first_approval_t_r_e = "初审";
        String agent_first_approval_h_r = "初审";
        String agent_first_approval_h_out = "初审";
        String agent_first_approval_t_out = "初审";
        String agent_first_approval_delivery = "初审";
        String agent_first_approval_vouchers = "初审";
        String agent_last_approval_t_r_e = "终审";
        String agent_last_approval_h_r = "终审";
        String agent_last_approval_h_out = "终审";
        String agent_last_approval_t_out = "终审";
        String agent_last_approval_delivery = "终审";
        String agent_last_approval_vouchers = "终审";
    }

    /**
     * Holds, per auth code, the same right-hand text that getRightString returns.
     */
    @interface RType {
        String finance_expend_check = "以下支出";
        String approval_h_r = "新收房，续约";
        String approval_t_r_e = "新出房，续约，定金";
        String approval_h_out = "房东退房";
        String approval_t_out = "租客退房";
        String approval_delivery = "交割单";
        String approval_vouchers = "优惠活动";

        String focus_price_drop = "";
        String joint_price_drop = "";
        String whole_price_drop = "";

        String agent_price_drop = "";
        String agent_first_approval_t_r_e = "新出房，续约，定金";
        String agent_first_approval_h_r = "新收房，续约";
        String agent_first_approval_h_out = "房东退房";
        String agent_first_approval_t_out = "租客退房";
        String agent_first_approval_delivery = "交割单";
        String agent_first_approval_vouchers = "代金券";
        String agent_last_approval_t_r_e = "新出房，续约，定金";
        String agent_last_approval_h_r = "新收房，续约";
        String agent_last_approval_h_out = "房东退房";
        String agent_last_approval_t_out = "租客退房";
        String agent_last_approval_delivery = "交割单";
        String agent_last_approval_vouchers = "代金券";
    }


    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        // Only the exact tag "CommitAllowingStateLoss" uses commitAllowingStateLoss; any other
        // tag, or null, uses commit, which throws if the host state is already saved.
        if (tag == null || !tag.equals("CommitAllowingStateLoss")) {
            transaction.commit();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The dialog closes first; the flag updates and the callback below still run in
                // the same call.
                dismiss();
                for (EmployeePermission permission : employeePermission.getChild()) {
                    // Marks only the child whose authId matches the pick, so exactly that child
                    // ends with isCheck 1 and the rest 0.
                    if (permission.getAuthId().equals(checkPermission.getAuthId())) {
                        permission.setIsCheck(1);
                    } else {
                        permission.setIsCheck(0);
                    }
                }
                employeePermission.setAuthId(checkPermission.getAuthId());
                employeePermission.setAuthName(checkPermission.getAuthName());
                employeePermission.setChild(employeePermission.getChild());
                // The chosen child is given the group's auth code and the full sibling list, so
                // savePermission gets both from one object.
                checkPermission.setAuthCode(employeePermission.getAuthCode());
                checkPermission.setChild(employeePermission.getChild());
                listener.savePermission(checkPermission);
                break;
            case R.id.tv_content:
                // Opens the wheel at mPos, so it starts on the option shown now.
                showCheckPermissionDialog(mPos, employeePermission);
                break;
        }
    }

    /**
     * Created with the dialog, so the wheel reports back into this instance's fields.
     */
    private final WheelSelectOneDialog.OnSelectListener<EmployeePermission> onSelectListener = new WheelSelectOneDialog.OnSelectListener<EmployeePermission>() {
        @Override
        public void selected(EmployeePermission permission) {
            checkPermission = permission;
            tvContent.setText(checkPermission.getOtherName());
            for (int i = 0; i < employeePermission.getChild().size(); i++) {
                EmployeePermission permission1 = employeePermission.getChild().get(i);
                if (permission1.getAuthId().equals(permission.getAuthId())) {
                    permission1.setIsCheck(1);
                    // Keeps mPos in step with the pick, so reopening the wheel starts on it.
                    mPos = i;
                } else {
                    permission1.setIsCheck(0);
                }
            }
            employeePermission.setAuthId(checkPermission.getAuthId());
            employeePermission.setAuthName(checkPermission.getAuthName());
        }
    };

    public void showCheckPermissionDialog(int pos, EmployeePermission employeePermission) {
        // Shown through the child fragment manager so the wheel is nested under this dialog; the
        // data and start row are set after the show call.
        CheckPermissionDialog permissionDialog = new CheckPermissionDialog(onSelectListener, employeePermission.getAuthName());
        permissionDialog.show(this.getChildFragmentManager(), "ToBeTypeDialog");
        permissionDialog.setData(employeePermission.getChild(), pos);
    }

    public interface OnNewPermissionDialogClickListener {

        void checkPermission(EmployeePermission checkPermission);

        /**
         * Receives the chosen child, which carries the group's auth code and sibling list (set on
         * confirm).
         */
        void savePermission(EmployeePermission employeePermission);
    }
}
