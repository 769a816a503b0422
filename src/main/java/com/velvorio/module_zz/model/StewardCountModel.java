/*
 * Carries a single integer count as the data payload, which reads 0 when absent.
 */
package com.velvorio.module_zz.model;

public class StewardCountModel extends BaseModel {
    private int data;

    public int getData() {
        return data;
    }
}
