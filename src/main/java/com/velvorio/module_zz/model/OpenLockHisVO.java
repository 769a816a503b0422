/*
 * Read-only record of one lock operation: its type, name, the phone involved and the time, all as
 * strings.
 */
package com.velvorio.module_zz.model;

public class OpenLockHisVO {
    private String operationType;
    private String operationName;
    private String phone;
    private String operationTime;

    public String getOperationType() {
        return operationType;
    }

    public String getOperationName() {
        return operationName;
    }

    public String getPhone() {
        return phone;
    }

    public String getOperationTime() {
        return operationTime;
    }
}
