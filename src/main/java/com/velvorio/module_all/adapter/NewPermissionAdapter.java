/*
 * Renders one grid cell per employee permission, with its name, a radio icon and a help icon, and
 * turns taps into selection changes reported to the PermissionSelectListener. The listener holds
 * the selection state: the adapter asks it whether an item is checked or matches a search, and
 * calls its select or unselect methods. Permissions whose code is in the special list carry child
 * options. For those, binding copies the checked (or first) child's id and name into the parent,
 * and a tap builds a NewPermissionDialog that the NewPermissionDialogListener is asked to show.
 * The dialog callbacks write the chosen option back into the parent before notifying the listener.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.PermissionSelectListener;
import com.velvorio.module_all.dialog.NewPermissionDialog;
import com.velvorio.module_all.event.ShowQxDialogEvent;
import com.velvorio.module_zz.model.EmployeePermission;
import com.velvorio.tools.ToasterUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 权限
 */
public class NewPermissionAdapter extends BaseReclerAdapter<EmployeePermission> {
    private PermissionSelectListener permissionSelectListener;
    // 展示二级权限弹窗的回调
    public NewPermissionDialogListener permissionDialogListener;

    /** 查询值 **/
    private String searchKey;
    /**
     * Optional bean set only by the second constructor; when present, the permission with auth id
     * "100" shows its name plus this bean's other name and "以下支出" on a second line.
     */
    private EmployeePermission selectBean;

    /**
     * Leaves selectBean null, so the id "100" row takes the normal naming path during binding.
     */
    public NewPermissionAdapter(List<EmployeePermission> mData, Context context, int layoutResId,
            PermissionSelectListener permissionSelectListener) {
        super(mData, context, layoutResId);
        this.permissionSelectListener = permissionSelectListener;
        setUseLoadMore(false); // 不使用加载更多
    }

    public NewPermissionAdapter(List<EmployeePermission> mData, Context context, int layoutResId,
            PermissionSelectListener permissionSelectListener, EmployeePermission selectBean) {
        super(mData, context, layoutResId);
        this.permissionSelectListener = permissionSelectListener;
        this.selectBean = selectBean;
        setUseLoadMore(false); // 不使用加载更多
    }

    /**
     * Search highlighting during binding is decided by the listener's permissionSearch, not by
     * comparing against this key.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int realPosition) {

    }
    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResId, ViewGroup parent, Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_permission, parent, false);
        return new PermissionVh(itemView);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResId, ViewGroup parent, Context context) {
        return null;
    }

    // 权限code需要特殊处理
    private String[] SpecialPrivileges = {"approval_t_r_e", "approval_t_out", "approval_h_out",
            "approval_delivery", "approval_vouchers", "focus_price_drop", "joint_price_drop",
            "whole_price_drop", "agent_price_drop", "finance_expend_check", "agent_first_approval_t_r_e",
            "agent_first_approval_h_r", "agent_first_approval_t_out", "agent_first_approval_h_out",
            "agent_first_approval_delivery", "agent_first_approval_vouchers",  "agent_last_approval_t_r_e",
            "agent_last_approval_h_r", "agent_last_approval_t_out", "agent_last_approval_h_out",
            "agent_last_approval_delivery", "agent_last_approval_vouchers"};

    /**
     * Sets the separator, label, help icon, radio icon, text colour and tap handler. Binding can
     * also rewrite the permission's own auth id and name for special codes, so the model object
     * changes as cells are bound.
     */
    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int realPosition, EmployeePermission permission) {
        PermissionVh permissionVh = (PermissionVh) holder;
        // Column index in the 3-column grid set up by the group adapter: position 4 gives 1
        // (middle column, separator hidden), and position 5 gives 2 (separator shown).
        int i = realPosition % 3;
        if (i == 0 || i == 2) {
            holder.setVisibility(permissionVh.line, View.VISIBLE);
        } else {
            holder.setVisibility(permissionVh.line, View.GONE);
        }
        // 权限名称改为选择后的权限名称
        String authId = permission.getAuthId();
        String authCode = permission.getAuthCode();
        if ("100".equals(authId) && selectBean != null) {
            holder.setText(permissionVh.tvMenuName, permission.getAuthName() +"\n"+ selectBean.getOtherName() + "以下支出");
        } else {
            // show becomes true only once a checked child's composed label has been written to the
            // cell.
            boolean show = false, isDeeler = false;
            // A null or empty code skips the lookup, so such a permission is never treated as
            // special.
            if (!TextUtils.isEmpty(authCode)) {
                for (String deeler : SpecialPrivileges) {
                    if (authCode.equals(deeler)) {
                        isDeeler = true;
                        break;
                    }
                }
            }
            // Special codes expect getChild() to be non-null. The first child with isCheck 1 wins,
            // and its id and name replace the parent's.
            if (isDeeler) {
                for (EmployeePermission child : permission.getChild()) {
                    if (child.getIsCheck() == 1) {
                        permission.setAuthId(child.getAuthId());
                        permission.setAuthName(child.getAuthName());
                        show = true;
                        // The label is NewPermissionDialog's left text for this code, then the
                        // child's other name, then its right text.
                        holder.setText(permissionVh.tvMenuName, NewPermissionDialog.getLeftString(authCode) + child.getOtherName()  + NewPermissionDialog.getRightString(authCode));
                        break;
                    }
                }
                // 没有已选中的子权限时默认取第一个
                if (!show && permission.getChild().size() > 0) {
                    // With no checked child, the first child's id is copied and the composed label
                    // is stored as authName. show stays false, so the generic path below displays
                    // that stored name.
                    EmployeePermission child = permission.getChild().get(0);
                    permission.setAuthName(NewPermissionDialog.getLeftString(authCode) + child.getOtherName()+NewPermissionDialog.getRightString(authCode));
                    permission.setAuthId(child.getAuthId());
                }
            }
            // Generic naming: any name containing "公司业绩" is shown as "APP端公司业绩" and reveals the
            // help icon; other names are shown as they are and the icon is hidden.
            if (!show) {
                if (permission.getAuthName().contains("公司业绩")) {
                    holder.setText(permissionVh.tvMenuName, "APP端公司业绩");
                } else {
                    holder.setText(permissionVh.tvMenuName, permission.getAuthName());
                }
                if (permission.getAuthName().contains("公司业绩")) {
                    permissionVh.quanxianBangzhu.setVisibility(View.VISIBLE);
                } else {
                    permissionVh.quanxianBangzhu.setVisibility(View.GONE);
                }
            }
        }
        // The help icon posts a ShowQxDialogEvent("1", "2") on the default EventBus; the listener
        // is reattached on every bind.
        permissionVh.quanxianBangzhu.setOnClickListener(v->{
            EventBus.getDefault().post(new ShowQxDialogEvent("1", "2"));
        });
        // isHand 1 marks a permission the user may toggle; any other value is drawn as a grey,
        // unselected radio.
        if (permission.getIsHand() == 1) {
            // 可选择时根据选中状态展示不同的图标
           holder.setImageResource(permissionVh.ivPermissionSelect,
                   permissionSelectListener.permissionChcked(permission) ? R.mipmap.circle_radio_select : R.mipmap.circle_radio_unselect);
        } else {
            // 不可选择为灰色未选中
            holder.setImageResource(permissionVh.ivPermissionSelect, R.mipmap.circle_radio_unselect_gray);
        }
        // 查询新增蓝色字体搜索出来的名称
        holder.setTextColor(permissionVh.tvMenuName, permissionSelectListener.permissionSearch(permission) ? "#3665C0" : "#00332C");
        // 点击选择，如果为二级权限就弹窗
        holder.setOnclick(permissionVh.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permissions that cannot be toggled only show the toast; no state changes and the
                // listener is not called.
                if (permission.getIsHand() != 1) {
                    ToasterUtils.show("灰色权限为该员工职务下自带权限，不能减少，·如确需减少，请到职务列表界面进行操作");
                    return;
                }
                boolean flag = false;
                // 需要特殊处理
                for (String deeler : SpecialPrivileges) {
                    // A null auth code matches nothing here, as in binding. The loop does not
                    // break, but a single match still sets flag.
                    if (deeler.equals(permission.getAuthCode())) {
                        flag = true;
                    }
                }
                // Special permissions change state only through the dialog callbacks in
                // showPermissionDialog.
                if (flag) {
                    // 二级权限展示弹窗
                    showPermissionDialog(permission);
                } else {
                    // 普通权限直接切换选中状态
                   permission.setIsCheck(permission.getIsCheck() == 1 ? 0 : 1);
                   // The callback follows the toggled value: isCheck 0 becomes 1 and calls
                   // onPermissionSelect, while 1 becomes 0 and calls onPermissionUnselect.
                   if (permission.getIsCheck() == 1) {
                       permissionSelectListener.onPermissionSelect(permission); // 选择权限
                   } else {
                       permissionSelectListener.onPermissionUnselect(permission); // 移除权限
                   }
                }
            }
        });
    }

    /**
     * Requires setNewPermissionDialogListener to have been called first, because the built dialog
     * is handed straight to that listener. The adapter never shows the dialog itself.
     */
    public void showPermissionDialog(EmployeePermission permission) {
        NewPermissionDialog newPermissionDialog = new NewPermissionDialog(permission, new NewPermissionDialog.OnNewPermissionDialogClickListener() {
            @Override
            public void checkPermission(EmployeePermission newPer) {
                // Copies the chosen option into the parent and flips the parent's isCheck. The
                // choice between select and unselect comes from newPer's isCheck, not from the
                // flipped value.
                permission.setAuthName(newPer.getAuthName());
                permission.setAuthId(newPer.getAuthId());
                permission.setIsCheck(permission.getIsCheck() == 1 ? 0 : 1);
                permission.setChild(newPer.getChild());
                if (newPer.getIsCheck() == 1) {
                    permissionSelectListener.onPermissionSelect(permission); // 选择权限
                } else {
                    permissionSelectListener.onPermissionUnselect(permission); // 移除权限
                }
            }
            @Override
            public void savePermission(EmployeePermission newPer) {
                // Needs a non-null auth id on newPer. Re-saving the option the parent already
                // holds flips isCheck; a different option forces it to 1. Example: a parent
                // holding option A that saves B ends checked and calls onPermissionSelect, while
                // saving A again on a checked parent flips it to 0 and calls onPermissionUnselect.
                if (newPer.getAuthId().equals(permission.getAuthId())) {
                    permission.setAuthName(newPer.getAuthName());
                    permission.setAuthId(newPer.getAuthId());
                    permission.setChild(newPer.getChild());
                    permission.setIsCheck(permission.getIsCheck() == 1 ? 0 : 1);
                } else {
                    permission.setAuthName(newPer.getAuthName());
                    permission.setAuthId(newPer.getAuthId());
                    permission.setChild(newPer.getChild());
                    permission.setIsCheck(1);
                }
                if (permission.getIsCheck() == 1) {
                    permissionSelectListener.onPermissionSelect(permission); // 选择权限
                } else {
                    permissionSelectListener.onPermissionUnselect(permission); // 移除权限
                }
            }
        });
        permissionDialogListener.showNewPermissionDialog(newPermissionDialog);
    }

    /**
     * Caches the cell's views once per inflated layout, so binding does not look them up again.
     */
    class PermissionVh extends BaseViewHolder {
        ImageView ivPermissionSelect, quanxianBangzhu;
        TextView tvMenuName;
        View line;
        public PermissionVh(View view) {
            super(view);
            ivPermissionSelect = view.findViewById(R.id.iv_permission_select);
            quanxianBangzhu = view.findViewById(R.id.quanxianBangzhu);
            tvMenuName = view.findViewById(R.id.tv_menu_name);
            line = view.findViewById(R.id.line);
        }
    }

    /**
     * 展示单独的权限dialog接口
     */
    public interface NewPermissionDialogListener {
        /**
         * Implemented by the host screen, which is responsible for displaying the dialog built for
         * a special permission.
         */
        void showNewPermissionDialog(NewPermissionDialog dialog);
    }

    public void setNewPermissionDialogListener(NewPermissionDialogListener permissionDialogListener) {
        this.permissionDialogListener = permissionDialogListener;
    }

    public EmployeePermission getSelectBean() {
        return this.selectBean;
    }
}
