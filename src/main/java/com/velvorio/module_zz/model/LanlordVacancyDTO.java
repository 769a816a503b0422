/*
 * Holds three integer vacancy figures as a serializable value object. All three are set together
 * through the constructor and can later be read or replaced one at a time. Nothing is checked, so
 * zero or negative numbers are stored unchanged.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class LanlordVacancyDTO implements Serializable{
    //一年内空置的天数
    private int count;
    //计算空置越的天数
    private int vacancyDay;
    //一年内空置多少个月
    private int year;

    /**
     * This is the only constructor, so every instance needs all three values, passed in the order
     * count, vacancyDay, year.
     */
    public LanlordVacancyDTO(int count, int vacancyDay, int year) {
        this.count = count;
        this.vacancyDay = vacancyDay;
        this.year = year;
    }
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getVacancyDay() {
        return vacancyDay;
    }

    public void setVacancyDay(int vacancyDay) {
        this.vacancyDay = vacancyDay;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
