package com.velvorio.module_zz.model;

/**
 * Lock entry. toString returns lockAlias as it is, so an unset alias gives null.
 */
public class LockListVO {
    private String lockAlias;
    private String lockId;

    public String getLockAlias() {
        return lockAlias;
    }

    public String getLockId() {
        return lockId;
    }

    /** The wheel of SetLockNumberTypeDialog shows each lock by this: its alias. */
    @Override
    public String toString() {
        return lockAlias;
    }
}
