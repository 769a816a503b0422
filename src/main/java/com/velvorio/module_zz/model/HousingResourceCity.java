/*
 * Mutable pair of a city id and a name, each with a getter and a setter, both null until assigned.
 */
package com.velvorio.module_zz.model;

public class HousingResourceCity {
    private String cityId;
    private String name;

    public String getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
