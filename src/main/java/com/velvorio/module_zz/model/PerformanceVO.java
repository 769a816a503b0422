/*
 * Counter bundle with seven double-valued counts and a time string, read and written through plain
 * accessors. PerformanceStatisticsVO lists and PerformanceTimeVO slots are built from these
 * objects.
 */
package com.velvorio.module_zz.model;

public class PerformanceVO {
    /**
     * 独家房东
     */
    private double focusNum;
    /**
     * 联合房东
     */
    private double jodoubleNum;
    /**
     * 整租总数
     */
    private double totalNum;
    /**
     * 联合房东
     */
    private double jointNum;
    /**
     * 整租总数
     */
    private double wholeNum;

    /**
     * 定金完成数
     */
    private double agentNum;

    /**
     * 传过来的时间
     */
    private String time;

    /**
     * todayNum's accessors come before its declaration; field order in the source has no runtime
     * effect.
     */
    public double getTodayNum() {
        return todayNum;
    }

    public void setTodayNum(double todayNum) {
        this.todayNum = todayNum;
    }

    private double todayNum;

    public PerformanceVO() {
    }

    public double getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(double focusNum) {
        this.focusNum = focusNum;
    }

    /**
     * jodoubleNum and jointNum are separate fields with their own accessors, so setting one leaves
     * the other unchanged.
     */
    public double getJodoubleNum() {
        return jodoubleNum;
    }

    public void setJodoubleNum(double jodoubleNum) {
        this.jodoubleNum = jodoubleNum;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    public double getJointNum() {
        return jointNum;
    }

    public void setJointNum(double jointNum) {
        this.jointNum = jointNum;
    }

    public double getWholeNum() {
        return wholeNum;
    }

    public void setWholeNum(double wholeNum) {
        this.wholeNum = wholeNum;
    }


    /**
     * time is an unparsed string; its date format depends entirely on whoever fills it.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    /**
     * Counts are doubles, so a whole count such as 3 comes back as 3.0 when printed directly.
     */
    public double getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(double agentNum) {
        this.agentNum = agentNum;
    }
}
