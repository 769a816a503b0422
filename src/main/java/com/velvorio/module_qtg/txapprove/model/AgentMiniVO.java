/*
 * Holds one period's start and end as text plus an int flag, each with a getter and setter.
 */
package com.velvorio.module_qtg.txapprove.model;

/**
 * A guaranteed-rent period: start, end and whether it is rent-free.
 */
public class AgentMiniVO {
    private String start;
    private String end;
    /**
     * An int rather than a boolean, so it reads 0 when unset and any value passes through
     * unchecked.
     */
    private int isVacancy;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getIsVacancy() {
        return isVacancy;
    }

    public void setIsVacancy(int isVacancy) {
        this.isVacancy = isVacancy;
    }
}
