/*
 * Shows a list of employee permissions with a radio icon and lets the user toggle them. The
 * selected state and the search highlight are both read from an AuthSelectListener, which also
 * receives every select and unselect. Permissions whose code appears in SpecialPrivileges do not
 * toggle directly. They build a NewPermissionBDialog and hand it to an external
 * NewPermissionBDialogListener to show, and its callbacks rewrite the row's EmployeeAuth before
 * toggling. A help icon on the company-performance permission posts an EventBus event instead of
 * handling anything here.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.AuthSelectListener;
import com.velvorio.module_all.dialog.NewPermissionBDialog;
import com.velvorio.module_all.event.ShowQxDialogEvent;
import com.velvorio.module_zz.model.EmployeeAuth;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthAdapter extends BaseReclerAdapter<EmployeeAuth> {
    private String searchKey;
    private AuthSelectListener authSelectListener;
    /**
     * Given only by the five-argument constructor. When set, it changes how the permission with id
     * 100 is labelled.
     */
    private EmployeeAuth selectBean;
    // Permissions that open the multi-level selection dialog instead of toggling directly
    private String[] SpecialPrivileges={
            "approval_t_r_e",
            "approval_t_out",
            "approval_h_out",
            "approval_delivery",
            "approval_vouchers",
            "focus_price_drop",
            "joint_price_drop",
            "whole_price_drop",
            "agent_price_drop",
            "finance_expend_check",
            "agent_first_approval_t_r_e",
            "agent_first_approval_h_r",
            "agent_first_approval_t_out",
            "agent_first_approval_h_out",
            "agent_first_approval_delivery",
            "agent_first_approval_vouchers",
            "agent_last_approval_t_r_e",
            "agent_last_approval_h_r",
            "agent_last_approval_t_out",
            "agent_last_approval_h_out",
            "agent_last_approval_delivery",
            "agent_last_approval_vouchers",
    };

    public AuthAdapter(List<EmployeeAuth> mData, Context context, int layoutResource, AuthSelectListener authSelectListener) {
        super(mData, context, layoutResource);
        this.authSelectListener = authSelectListener;
        setUseLoadMore(false);
    }

    public AuthAdapter(List<EmployeeAuth> mData, Context context, int layoutResource, AuthSelectListener authSelectListener, EmployeeAuth employeeAuth) {
        super(mData, context, layoutResource);
        this.authSelectListener = authSelectListener;
        this.selectBean = employeeAuth;
        setUseLoadMore(false);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_permission, parent, false);
        return new PermissionVh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, EmployeeAuth employeeAuth) {
        PermissionVh vh = (PermissionVh) holder;
        // The divider shows when position % 3 is 0 or 2 and hides when it is 1. For example, rows
        // 0, 2, 3 and 5 show it, while rows 1 and 4 hide it.
        if (position % 3 == 0 || position % 3 == 2) {
            holder.setVisibility(vh.line, View.VISIBLE);
        } else {
            holder.setVisibility(vh.line, View.GONE);
        }
        // Permission 100 gets a second line built from selectBean's other name plus 以下支出. It takes
        // this branch only when a selectBean was supplied.
        if ("100".equals(employeeAuth.getAuthorityId()) && selectBean != null) {
            holder.setText(vh.tvMenuName, employeeAuth.getAuthorityName() + "\n" + selectBean.getOtherName() + "以下支出");
        } else {
            // Any name containing 公司业绩 is displayed as APP端公司业绩 and gets the help icon. All other
            // names keep their text and hide the icon.
            holder.setText(vh.tvMenuName, employeeAuth.getAuthorityName().contains("公司业绩") ? "APP端公司业绩" : employeeAuth.getAuthorityName());
            if (employeeAuth.getAuthorityName().contains("公司业绩")) {
                vh.quanxianBangzhu.setVisibility(View.VISIBLE);
            } else {
                vh.quanxianBangzhu.setVisibility(View.GONE);
            }
        }
        vh.quanxianBangzhu.setOnClickListener(v -> {
            // Showing the help dialog is left to whichever EventBus subscriber handles
            // ShowQxDialogEvent.
            EventBus.getDefault().post(new ShowQxDialogEvent("1", "2"));
        });
        // Both the icon and the colour come from the listener on each bind, so after a toggle the
        // row only updates when the list is rebound.
        holder.setImageResource(vh.ivPermissionSelect, authSelectListener.permissionChcked(employeeAuth) ? R.mipmap.circle_radio_select : R.mipmap.circle_radio_unselect);
        holder.setTextColor(vh.tvMenuName, authSelectListener.permissionSearch(employeeAuth) ? "#FF6767" : "#00332C");
        holder.setOnclick(vh.itemView, v -> {
            // A match opens the dialog and returns, so special permissions never reach the direct
            // toggle below.
            for (String it : SpecialPrivileges) {
                if (employeeAuth.getAuthCode().equals(it)) {
                    // 弹框多层选择
                    showPermissionDialog(employeeAuth);
                    return;
                }
            }
            // The direct toggle selects when the listener reports the permission unchecked and
            // unselects otherwise.
            if (!authSelectListener.permissionChcked(employeeAuth)) {
                authSelectListener.onPermissionSelect(employeeAuth);
            } else {
                authSelectListener.onPermissionUnselect(employeeAuth);
            }
        });
    }

    /**
     * Both dialog callbacks copy the chosen name, id and children onto the row's permission
     * object. They then toggle through the listener using the dialog's EmployeeAuth rather than
     * the row object.
     */
    public void showPermissionDialog(EmployeeAuth permission) {
        NewPermissionBDialog permissionDialog = new NewPermissionBDialog(permission, new NewPermissionBDialog.OnNewPermissionDialogClickListener() {
            @Override
            public void checkPermission(EmployeeAuth employeeAuth) {
                permission.setAuthorityName(employeeAuth.getAuthorityName());
                permission.setAuthorityId(employeeAuth.getAuthorityId());
                // isCheck flips, so 1 becomes 0 and any other value becomes 1.
                permission.setIsCheck(permission.getIsCheck() == 1 ? 0 : 1);
                permission.setChild(employeeAuth.getChild());
                if (!authSelectListener.permissionChcked(employeeAuth)) {
                    authSelectListener.onPermissionSelect(employeeAuth);
                } else {
                    authSelectListener.onPermissionUnselect(employeeAuth);
                }
            }

            @Override
            public void savePermission(EmployeeAuth employeeAuth) {
                // Saving the same authority id flips isCheck. Saving a different id replaces the
                // permission and forces isCheck to 1. For example, a row with id A and isCheck 1
                // saved as B ends with id B and isCheck 1.
                if (employeeAuth.getAuthorityId().equals(permission.getAuthorityId())) {
                    permission.setAuthorityName(employeeAuth.getAuthorityName());
                    permission.setAuthorityId(employeeAuth.getAuthorityId());
                    permission.setChild(employeeAuth.getChild());
                    permission.setIsCheck(permission.getIsCheck() == 1 ? 0 : 1);
                } else {
                    permission.setAuthorityName(employeeAuth.getAuthorityName());
                    permission.setAuthorityId(employeeAuth.getAuthorityId());
                    permission.setChild(employeeAuth.getChild());
                    permission.setIsCheck(1);
                }
                if (!authSelectListener.permissionChcked(employeeAuth)) {
                    authSelectListener.onPermissionSelect(employeeAuth);
                } else {
                    authSelectListener.onPermissionUnselect(employeeAuth);
                }
            }
        });
        // setNewPermissionBDialogListener must be called before any special permission is tapped,
        // because this call uses the listener directly.
        permissionDialogListener.showNewPermissionBDialog(permissionDialog);
    }

    /**
     * Receives each dialog built for a special permission and is responsible for displaying it.
     */
    public NewPermissionBDialogListener permissionDialogListener;

    public void setNewPermissionBDialogListener(NewPermissionBDialogListener permissionDialogListener) {
        this.permissionDialogListener = permissionDialogListener;
    }

    public interface NewPermissionBDialogListener {
        void showNewPermissionBDialog(NewPermissionBDialog permissionDialog);
    }

    /**
     * Returns the EmployeeAuth passed to the five-argument constructor, or null when the
     * four-argument constructor was used.
     */
    public EmployeeAuth getSelectBean() {
        return selectBean;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // No header row is used, so no head holder is created.
        return null;
    }

    /**
     * Holds the radio icon, the name text, the divider and the help icon from adapter_permission.
     */
    class PermissionVh extends BaseViewHolder {

        ImageView ivPermissionSelect;
        TextView tvMenuName;
        View line;
        ImageView quanxianBangzhu;

        public PermissionVh(View itemView) {
            super(itemView);
            ivPermissionSelect = itemView.findViewById(R.id.iv_permission_select);
            tvMenuName = itemView.findViewById(R.id.tv_menu_name);
            line = itemView.findViewById(R.id.line);
            quanxianBangzhu = itemView.findViewById(R.id.quanxianBangzhu);
        }
    }
}
