/*
 * Contract for a permissions screen. setTab receives an EmployeeMenu list, and
 * addPermissionsToposition receives a String list of permissions. selectAllPermissions,
 * onkeyGetPermissions, getThisAllPermissions and oneKeyAddPermissions each take an int. The other
 * members, covering view lookup, recyclers, search and position handling, take nothing and return
 * nothing.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.EmployeeMenu;

import java.util.List;

public interface PermissionsActivityController {
    void findViews();
    void selectAllPermissions(int index);
    void onkeyGetPermissions(int index);
    void addPermissions();
    void getMenu();
    void getThisAllPermissions(int index);
    void setTab(List<EmployeeMenu> employeeMenu);
    void setRecyclers();
    void setSearchListener();
    void setSearchRecyclerView();
    /**
     * 获取以前的岗位
     */
    void getFinanceBefore();
    /**
     * 获取新的岗位名称
     */
    void getNewPositionAuthrity();
    /**
     * 清除选中权限
     */
    void deletePosition();
    /**
     * 把不存在的添加到这里
     */
    void addPermissionsToposition(List<String> permissions);
    /**
     * 点击一键添加的时候调用方法
     */
    void oneKeyAddPermissions(int num);
    /**
     * 一键添加岗位赋权点击事件的添加
     */
    void updatePositionPermissions();
}
