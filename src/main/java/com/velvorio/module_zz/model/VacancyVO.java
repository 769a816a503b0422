/*
 * Read-only vacancy figures: year as text, day and count as ints, an items array and a
 * LanlordVacancyDTO.
 */
package com.velvorio.module_zz.model;

public class VacancyVO {
    private String year;
    private int day;
    private int count;
    private String[] items;
    private LanlordVacancyDTO dto;

    public String getYear() {
        return year;
    }

    public int getDay() {
        return day;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the array itself, so a caller that writes into it changes this object's contents.
     */
    public String[] getItems() {
        return items;
    }

    public LanlordVacancyDTO getDto() {
        return dto;
    }
}
