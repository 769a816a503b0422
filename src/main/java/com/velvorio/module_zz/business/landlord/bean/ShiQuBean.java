/*
 * Holds one city name together with the list of its district entries, through plain getters and
 * setters that do no checks.
 */
package com.velvorio.module_zz.business.landlord.bean;

import java.util.List;

public class ShiQuBean {
    private  String shi;//市名
    private List<CityBeans.CityDTO> qu;//区list
    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }


    public List<CityBeans.CityDTO> getQu() {
        return qu;
    }

    public void setQu(List<CityBeans.CityDTO> qu) {
        this.qu = qu;
    }
}
