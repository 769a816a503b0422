/*
 * Plain settings holder: a high and a low value, each paired with an id, plus an init flag, a
 * remind type and a list of integer flags, with accessors only and no validation.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class FinancePaymentSetDTO {

    /**
     * The high and low values are strings, so no numeric check or ordering between them is
     * enforced here.
     */
    private String hightValue;
    private String higtId;
    /**
     * Boxed Boolean and Integer fields default to null, so unboxing getInit or getRemindType into
     * a primitive throws when they were never set.
     */
    private Boolean init;
    private String lowId;
    private String lowValue;
    private Integer remindType;
    private List<Integer> flags;

    public String getHightValue() {
        return hightValue;
    }

    public void setHightValue(String hightValue) {
        this.hightValue = hightValue;
    }

    public String getHigtId() {
        return higtId;
    }

    public void setHigtId(String higtId) {
        this.higtId = higtId;
    }

    public Boolean getInit() {
        return init;
    }

    public void setInit(Boolean init) {
        this.init = init;
    }

    public String getLowId() {
        return lowId;
    }

    public void setLowId(String lowId) {
        this.lowId = lowId;
    }

    public String getLowValue() {
        return lowValue;
    }

    public void setLowValue(String lowValue) {
        this.lowValue = lowValue;
    }

    public Integer getRemindType() {
        return remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public List<Integer> getFlags() {
        return flags;
    }

    public void setFlags(List<Integer> flags) {
        this.flags = flags;
    }
}
