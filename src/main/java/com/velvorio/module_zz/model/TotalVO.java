/*
 * Groups several summary objects into one serializable value: audit, finance total, room, income,
 * expend and performance, beside an int type. Each is a plain property with a getter and setter,
 * and nothing in the class links them.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class TotalVO implements Serializable {
    /**
     * A fixed id keeps earlier serialized copies readable after compatible changes, as long as the
     * value stays 1L.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primitive int, so it reads 0 when never set; no value is given meaning here.
     */
    private int type;
    private FinanceAuditVO audit;
    private FinanceTotalVO total;
    private RoomTotalVO room;
    /**
     * income and expend share the OverdueTotalVO type and are told apart only by which field holds
     * them.
     */
    private OverdueTotalVO income;
    private OverdueTotalVO expend;
    private PerformanceStatisticsVO performance;

    public PerformanceStatisticsVO getPerformance() {
        return performance;
    }

    public void setPerformance(PerformanceStatisticsVO performance) {
        this.performance = performance;
    }

    public OverdueTotalVO getExpend() {
        return expend;
    }

    public void setExpend(OverdueTotalVO expend) {
        this.expend = expend;
    }

    public OverdueTotalVO getIncome() {
        return income;
    }

    public void setIncome(OverdueTotalVO income) {
        this.income = income;
    }

    public RoomTotalVO getRoom() {
        return room;
    }

    public void setRoom(RoomTotalVO room) {
        this.room = room;
    }

    public FinanceAuditVO getAudit() {
        return audit;
    }

    public void setAudit(FinanceAuditVO audit) {
        this.audit = audit;
    }

    public FinanceTotalVO getTotal() {
        return total;
    }

    public void setTotal(FinanceTotalVO total) {
        this.total = total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
