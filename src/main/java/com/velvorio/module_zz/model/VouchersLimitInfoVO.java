/*
 * Read-only limit record: faceYear, faceMonth and faceDay as separate ints that read 0 when
 * absent, plus createTime text and createrName.
 */
package com.velvorio.module_zz.model;

public class VouchersLimitInfoVO {
    private int faceYear;
    private int faceMonth;
    private int faceDay;
    private String createTime;
    private String createrName;

    public int getFaceYear() {
        return faceYear;
    }

    public int getFaceMonth() {
        return faceMonth;
    }

    public int getFaceDay() {
        return faceDay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreaterName() {
        return createrName;
    }
}
