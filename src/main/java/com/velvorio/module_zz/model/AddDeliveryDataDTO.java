/*
 * Write-only holder of a delivery id, a name, a count num, performance and exteriorDamage texts,
 * and an integer type. Only setters exist. Int fields left unset keep Java's default of 0, and
 * String fields stay null.
 */
package com.velvorio.module_zz.model;

public class AddDeliveryDataDTO {
    private int type;
    private String deliveryId;
    private String exteriorDamage;
    private String name;
    private int num;
    private String performance;

    public void setType(int type) {
        this.type = type;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setExteriorDamage(String exteriorDamage) {
        this.exteriorDamage = exteriorDamage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }
}
