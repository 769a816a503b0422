/*
 * Read-only record of a begin time, an end time, a day value, a hand name and a hand time, all
 * held as strings, so any date arithmetic needs parsing.
 */
package com.velvorio.module_zz.model;

public class FitmentVO {
    private String beginTime;
    private String endTime;
    private String day;
    private String handName;
    private String handTime;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDay() {
        return day;
    }

    public String getHandName() {
        return handName;
    }

    public String getHandTime() {
        return handTime;
    }
}
