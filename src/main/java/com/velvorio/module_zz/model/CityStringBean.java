/*
 * Holds one city name string, which is read only through its getter.
 */
package com.velvorio.module_zz.model;

public class CityStringBean {
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
