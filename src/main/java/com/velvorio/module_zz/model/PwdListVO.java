/*
 * Read-only entry in a password list. It holds the lock id and type, the operator and creation
 * time, a start and end time, the user's name and phone, its own id and an int status.
 */
package com.velvorio.module_zz.model;

public class PwdListVO {
    private String lockId;
    private String lockType;
    private String createTime;
    private String startTime;
    private String endTime;
    private String userName;
    private String operator;
    private String id;
    /**
     * status is a primitive int, so it reads 0 when absent, unlike the string fields, which read
     * null.
     */
    private int status;
    private String userPhone;

    public String getLockId() {
        return lockId;
    }

    public String getLockType() {
        return lockType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getOperator() {
        return operator;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
