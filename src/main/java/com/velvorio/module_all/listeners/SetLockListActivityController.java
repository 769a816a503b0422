/*
 * Declares five void operations; delPwd takes a pwdId string plus an index, and setJl takes an
 * index.
 */
package com.velvorio.module_all.listeners;

public interface SetLockListActivityController {
    void pwdLogList();
    void tenantsInfo();
    void opLog();

    void setJl(int index);

    void delPwd(String pwdId, int index);
}
