/*
 * Holds a lease length as three independent, mutable ints.
 */
package com.velvorio.module_zz.model;

/**
 * A lease length split into years, months and days.
 */
public class ContractTime {
    /**
     * No normalisation takes place: setMonth(14) keeps month 14 instead of carrying into the year,
     * and negative values are stored as given.
     */
    private int year;
    private int month;
    private int day;

    public ContractTime(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
