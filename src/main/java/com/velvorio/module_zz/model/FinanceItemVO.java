/*
 * Read-only row of one finance item: creation time, classify and cause names, amount and remark,
 * all kept as strings.
 */
package com.velvorio.module_zz.model;

public class FinanceItemVO {
    private String createTime;
    private String classifyName;
    private String causeName;
    /**
     * The amount is a String here, so any arithmetic needs parsing first.
     */
    private String money;
    private String remark;

    public String getCreateTime() {
        return createTime;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getCauseName() {
        return causeName;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }
}
