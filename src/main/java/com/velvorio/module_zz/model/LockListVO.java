package com.velvorio.module_zz.model;

public class LockListVO {
    private String lockAlias;
    private String lockId;

    public String getLockAlias() {
        return lockAlias;
    }

    public String getLockId() {
        return lockId;
    }
}
