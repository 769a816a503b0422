/*
 * Carries a single integer repair type code, which is 0 when never set.
 */
package com.velvorio.module_zz.model;

public class RepairType {
    private int type;

    public int getType() {
        return type;
    }
}
