/*
 * Holds a staff member's name and id as read-only strings, both null until assigned.
 */
package com.velvorio.module_zz.model;

public class StaffQuickVO {
    private String staffName;
    private String staffId;

    public String getStaffName() {
        return staffName;
    }

    public String getStaffId() {
        return staffId;
    }
}
