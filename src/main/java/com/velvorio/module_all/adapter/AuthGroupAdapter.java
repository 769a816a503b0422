/*
 * Shows a list of permission groups, where each row has the group name, a select-all toggle and a
 * nested three-column grid of the group's permissions driven by a fresh AuthAdapter. Which
 * permissions are checked is held by the AuthSelectListener, not by this adapter: every bind asks
 * the listener whether the whole group is checked and styles the toggle from that answer. The
 * search key, selectBean and dialog listener are copied into each nested adapter when it is built
 * during a bind. Setters that call notifyDataSetChanged therefore reach the nested grids only by
 * rebuilding them. The isAll flag adds a pass that selects whole groups as they bind.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.AuthSelectListener;
import com.velvorio.module_zz.model.AuthGroup;
import com.velvorio.module_zz.model.EmployeeAuth;
import com.velvorio.tools.CommonUtils;

import java.util.List;

public class AuthGroupAdapter extends BaseReclerAdapter<AuthGroup> {
    /**
     * Handed to every nested AuthAdapter at bind time, so it must be set before the rows bind;
     * rows bound earlier keep whatever value the field held then.
     */
    public AuthAdapter.NewPermissionBDialogListener permissionDialogListener;
    private AuthSelectListener authSelectListener;
    private String searchKey;
    /**
     * Passed into each nested AuthAdapter's constructor; setSelectBean does not notify, so a new
     * value shows only after the next rebind.
     */
    private EmployeeAuth selectBean;
    /**
     * Stays true until a group's own toggle is clicked, so rows that scroll into view later are
     * also selected when they bind.
     */
    private boolean isAll=false;


    public AuthGroupAdapter(List<AuthGroup> mData, Context context, int layoutResource, AuthSelectListener authSelectListener) {
        super(mData, context, layoutResource);
        this.authSelectListener = authSelectListener;
        // With load-more off and no header, getItemCount equals the number of groups and every
        // position maps straight to a group.
        setUseLoadMore(false);

    }


    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        // A full rebind is needed because the key is read only when each nested adapter is rebuilt
        // in bindCommonViewHolder.
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_permission_group, parent, false);
        return new PermissionGroupVh(view);
    }

    /**
     * While isAll is true, every bind selects all of the group's permissions that are not yet
     * selected. A click on any group's own button clears it.
     */
    public void setClickAll(boolean isAll){
        this.isAll=isAll;
        notifyDataSetChanged();
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, AuthGroup authGroup) {
        PermissionGroupVh permissionGroupVh = (PermissionGroupVh) holder;
        holder.setText(permissionGroupVh.tvMenuName, authGroup.getName());
        // A new three-column grid manager is set on every bind, because the holder and its nested
        // RecyclerView are reused across groups.
        permissionGroupVh.menuList.setLayoutManager(new GridLayoutManager(context, 3));
        // Selecting happens before the toggle is styled, so the two checks below already see the
        // group as fully checked.
        if (isAll && !authSelectListener.groupAllPermissionchecked(authGroup.getEmployeeAuths())) {
            authSelectListener.onAllPermissionSelect(authGroup.getEmployeeAuths());
        }
        // The toggle background and text colour both follow the listener's whole-group check,
        // which is asked again rather than cached.
        holder.setBgResource(permissionGroupVh.tvAllSelect, authSelectListener.groupAllPermissionchecked(authGroup.getEmployeeAuths()) ? R.drawable.fill_geen_button : R.drawable.fill_f5f2f4_5dp);
        holder.setTextColor(permissionGroupVh.tvAllSelect, authSelectListener.groupAllPermissionchecked(authGroup.getEmployeeAuths()) ? "#ffffff" : "#526663");

        // The nested adapter is rebuilt on each bind and keeps no selection itself, so checked
        // state survives only through the listener.
        AuthAdapter permissionAdapter = new AuthAdapter(authGroup.getEmployeeAuths(), context, R.layout.adapter_permission, authSelectListener, selectBean);

        // A null or empty key is not forwarded, so the nested adapter keeps its own default search
        // key.
        if (!TextUtils.isEmpty(searchKey)) {
            permissionAdapter.setSearchKey(searchKey);
        }

        permissionAdapter.setNewPermissionBDialogListener(permissionDialogListener);
        permissionGroupVh.menuList.setAdapter(permissionAdapter);
        permissionGroupVh.menuList.getTag();

        holder.setOnclick(permissionGroupVh.tvAllSelect, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isAll is cleared first so the rebind below does not reselect every group;
                // otherwise unselecting a group would be undone at once by the select-all step in
                // bind.
                isAll = false;
                // Toggles the group: a partly or fully unchecked group becomes fully checked, and
                // a fully checked group becomes fully unchecked.
                if (!authSelectListener.groupAllPermissionchecked(authGroup.getEmployeeAuths())) {
                    authSelectListener.onAllPermissionSelect(authGroup.getEmployeeAuths());
                } else {
                    authSelectListener.onAllPermissionUnSelect(authGroup.getEmployeeAuths());
                }
                // Every row is rebound, not just this one, because clearing isAll changes how all
                // rows bind.
                notifyDataSetChanged();
            }

        });
    }


    /**
     * Caches the name label, the nested grid and the select-all toggle so that bind does not look
     * them up again.
     */
    class PermissionGroupVh extends BaseViewHolder {

        TextView tvMenuName;
        RecyclerView menuList;
        TextView tvAllSelect;

        public PermissionGroupVh(View itemView) {
            super(itemView);
            tvMenuName = itemView.findViewById(R.id.tv_menu_name);
            tvAllSelect = itemView.findViewById(R.id.tv_all_select);
            menuList = itemView.findViewById(R.id.menu_list);
        }
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // The header type is requested only after setUseHeadLayout(true), which this adapter never
        // calls.
        return null;
    }

    public void setNewPermissionDialogListener(AuthAdapter.NewPermissionBDialogListener permissionDialogListener) {
        this.permissionDialogListener = permissionDialogListener;
    }


    /**
     * Spacing for a three-column grid: each cell gets 1dp below it, and cells in columns 0 and 2
     * also get 1dp on the right; for example position 4 gives 4 % 3 = 1, the middle column, with
     * no right gap.
     */
    private RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                outRect.bottom =  CommonUtils.dip2px(context,1);

                switch (position % 3) {
                    case 0:
                    case 2:
                        outRect.right = CommonUtils.dip2px(context,1);
                        break;
                    case 1:
                        break;
                }

            }
        };
    }
    public EmployeeAuth getSelectBean() {
        return selectBean;
    }

    public void setSelectBean(EmployeeAuth selectBean) {
        this.selectBean = selectBean;
    }
}
