/*
 * Groups HousingGoodsVO items into three independent lists, each null until its setter runs.
 * Getters return the stored list itself, so changes through them alter this object, and
 * serializing it needs every element to be serializable.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class GoodsSetModel implements Serializable {
    private List<HousingGoodsVO> dianqi;
    private List<HousingGoodsVO> jiaqu;
    private List<HousingGoodsVO> qita;

    public List<HousingGoodsVO> getDianqi() {
        return dianqi;
    }

    public void setDianqi(List<HousingGoodsVO> dianqi) {
        this.dianqi = dianqi;
    }

    public List<HousingGoodsVO> getJiaqu() {
        return jiaqu;
    }

    public void setJiaqu(List<HousingGoodsVO> jiaqu) {
        this.jiaqu = jiaqu;
    }

    public List<HousingGoodsVO> getQita() {
        return qita;
    }

    public void setQita(List<HousingGoodsVO> qita) {
        this.qita = qita;
    }
}
