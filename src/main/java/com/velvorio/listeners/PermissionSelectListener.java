/*
 * Callbacks that check or uncheck employee permissions one at a time or a whole list at once.
 * Queries tell an adapter whether a permission is checked, whether a list is fully checked or
 * fully unchecked, and whether a permission is part of a search.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.EmployeePermission;

import java.util.List;

/**
 * The four change callbacks come in single and list pairs, and the three list-level queries let a
 * group header show its state from the same listener.
 */
public interface PermissionSelectListener {
    //单个权限选中
    void onPermissionSelect(EmployeePermission permission);


    //某一类权限一起选中
    void onAllPermissionSelect(List<EmployeePermission> permissions);

    //单个权限取消选中
    void onPermissionUnselect(EmployeePermission permission);

    //某一类权限全部取消选中
    void onAllPermissionUnSelect(List<EmployeePermission> permissions);

    //是否选中
    boolean permissionChcked(EmployeePermission permission);

    //某一类权限是否是赞成选中
    boolean groupAllSelect(List<EmployeePermission> permissions);

    //某一类权限是否是赞成未选中
    boolean groupAllUnSelect(List<EmployeePermission> permissions);

    //判断权限是否参与搜索
    boolean permissionSearch(EmployeePermission permission);

}
