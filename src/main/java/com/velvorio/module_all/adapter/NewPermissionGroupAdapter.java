/*
 * Renders one card per permission group: a title, an all-select button, and a nested 3-column grid
 * backed by a new NewPermissionAdapter. Selection state lives in the PermissionSelectListener. The
 * button's look comes from groupAllSelect, and clicking it selects or clears the whole group, then
 * refreshes. setClickAll raises a flag that makes each bound group select all of its permissions.
 * The selected bean, search key and dialog listener are passed down to each inner adapter at bind
 * time, so they should be set before rows bind.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.PermissionSelectListener;
import com.velvorio.module_zz.model.EmployeePermission;
import com.velvorio.module_zz.model.PermissionGroup;

import java.util.List;

/**
 * 权限
 */
public class NewPermissionGroupAdapter extends BaseReclerAdapter<PermissionGroup> {
    private PermissionSelectListener permissionSelectListener;
    // 传给组内权限列表的弹窗回调
    public NewPermissionAdapter.NewPermissionDialogListener permissionDialogListener;
    /** 查询值 **/
    private String searchKey;
    /**
     * Set only through setSelectBean and passed into each inner adapter as it is created; rows
     * already bound keep the old value until they are bound again.
     */
    private EmployeePermission selectBean;
    public NewPermissionGroupAdapter(List<PermissionGroup> mData, Context context, int layoutResId,
            PermissionSelectListener permissionSelectListener) {
        super(mData, context, layoutResId);
        this.permissionSelectListener = permissionSelectListener;
        setUseLoadMore(false); // 不使用加载更多
    }

    /**
     * The refresh rebuilds every inner adapter, so each receives the new key.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        notifyDataSetChanged();
    }

    /**
     * Cleared only by a group's own all-select click, not by a refresh.
     */
    private boolean isAll = false; // 是否点击全选

    public void setClickAll(boolean all) {
        // The flag stays set after the refresh, so rows bound later also get their group fully
        // selected. A click on any group's own button clears it.
        isAll = all;
        notifyDataSetChanged();
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int realPosition) {

    }
    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResId, ViewGroup parent, Context context) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_permission_group, parent, false);
        return new PermissionGroupVh(itemView);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResId, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int realPosition, PermissionGroup permission) {
        PermissionGroupVh permissionVh = (PermissionGroupVh) holder;
        holder.setText(permissionVh.tvMenuName, permission.getName());
        // Each bind creates a new layout manager and inner adapter. The inner adapter receives the
        // group's own permissions list, so changes it makes to those objects are visible to this
        // adapter.
        permissionVh.menuList.setLayoutManager(new GridLayoutManager(context, 3));
        // A fully selected group gets a green button with white text; otherwise the button is
        // light grey with dark text. groupAllSelect is queried once for each of the two styles.
        holder.setBgResource(permissionVh.tvAllSelect, permissionSelectListener.groupAllSelect(permission.getPermissions()) ? R.drawable.fill_geen_button : R.drawable.fill_f5f2f4_5dp);
        holder.setTextColor(permissionVh.tvAllSelect, permissionSelectListener.groupAllSelect(permission.getPermissions()) ? "#ffffff" : "#526663");
        NewPermissionAdapter permissionAdapter = new NewPermissionAdapter(permission.getPermissions(), context, R.layout.adapter_permission, permissionSelectListener, selectBean);
        // A null or empty key is not passed on.
        if (!TextUtils.isEmpty(searchKey)) {
            permissionAdapter.setSearchKey(searchKey);
        }
        // Must be set on this adapter before binding; otherwise special permissions in the grid
        // have no listener to show their dialog.
        permissionAdapter.setNewPermissionDialogListener(permissionDialogListener);
        permissionVh.menuList.setAdapter(permissionAdapter);
        permissionVh.menuList.getTag();
        // 该组下面全部选择按钮
        holder.setOnclick(permissionVh.tvAllSelect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag stops the following refresh from selecting every group again.
                isAll = false;
                // Acts as a toggle: a group that is not fully selected gets every permission
                // selected, and a full group is cleared.
                if (!permissionSelectListener.groupAllSelect(permission.getPermissions())) {
                    permissionSelectListener.onAllPermissionSelect(permission.getPermissions()); // 选择权限
                } else {
                    permissionSelectListener.onAllPermissionUnSelect(permission.getPermissions()); // 移除权限
                }
                notifyDataSetChanged();
            }
        });
        if (isAll && !permissionSelectListener.groupAllSelect(permission.getPermissions())) {
            // Only a group that is not yet full is selected, and no refresh is requested during
            // the bind.
            permissionSelectListener.onAllPermissionSelect(permission.getPermissions()); // 选择权限
            // Restyles the button after the selection, because the styles applied above were
            // computed before it.
            holder.setBgResource(permissionVh.tvAllSelect, permissionSelectListener.groupAllSelect(permission.getPermissions()) ? R.drawable.fill_geen_button : R.drawable.fill_f5f2f4_5dp);
            holder.setTextColor(permissionVh.tvAllSelect, permissionSelectListener.groupAllSelect(permission.getPermissions()) ? "#ffffff" : "#526663");
        }
    }

    public EmployeePermission getSelectBean() {
        return selectBean;
    }

    /**
     * Does not refresh; the new bean reaches inner adapters only when rows are bound again.
     */
    public void setSelectBean(EmployeePermission selectBean) {
        this.selectBean = selectBean;
    }

    class PermissionGroupVh extends BaseViewHolder {
        TextView tvMenuName, tvAllSelect;
        RecyclerView menuList;
        public PermissionGroupVh(View view) {
            super(view);
            tvMenuName = view.findViewById(R.id.tv_menu_name);
            tvAllSelect = view.findViewById(R.id.tv_all_select);
            menuList = view.findViewById(R.id.menu_list);
        }
    }

    public void setNewPermissionDialogListener(NewPermissionAdapter.NewPermissionDialogListener permissionDialogListener) {
        this.permissionDialogListener = permissionDialogListener;
    }
}
