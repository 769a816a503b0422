/*
 * Carries three audit counters as strings, each exposed through a plain getter and setter.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class FinanceAuditVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The counters are Strings even though the notes show numbers, so callers must parse them
     * before any arithmetic and expect null when they are unset.
     */
    private String noAudit;//"noAudit": 1, 未审核
    private String audit;//"audit": 0, 待审核
    private String surplus;//"surplus": 1

    public String getNoAudit() {
        return noAudit;
    }

    public void setNoAudit(String noAudit) {
        this.noAudit = noAudit;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }
}
