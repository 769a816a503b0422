/*
 * A permission-selection contract over EmployeeAuth items. It has select, unselect and checked
 * queries for single items, plus group-wide counterparts that take a list.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.EmployeeAuth;

import java.util.List;

public interface AuthSelectListener {

    // 是否搜索到权限ID
    boolean permissionSearch(EmployeeAuth authMenu);

    void onPermissionSelect(EmployeeAuth authMenu);

    void onPermissionUnselect(EmployeeAuth authMenu);

    boolean permissionChcked(EmployeeAuth authMenu);


    void onAllPermissionSelect(List<EmployeeAuth> authMenus);

    void onAllPermissionUnSelect(List<EmployeeAuth> authMenus);

    /**
     * Because all-checked and all-unchecked are separate queries, a partly selected group can
     * answer false to both.
     */
    boolean groupAllPermissionchecked(List<EmployeeAuth> authMenus);

    boolean groupAllPermissionUnchecked(List<EmployeeAuth> authMenus);
}
