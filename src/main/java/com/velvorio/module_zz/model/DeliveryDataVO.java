/*
 * Read-only row describing one delivered item: a type code, name, count, exterior-damage and
 * performance text, and a delivery id.
 */
package com.velvorio.module_zz.model;

public class DeliveryDataVO {
    private int type;
    private String name;
    /**
     * Primitive count, so a missing value reads as 0.
     */
    private int num;
    private String exteriorDamage;
    private String performance;
    private String deliveryId;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getExteriorDamage() {
        return exteriorDamage;
    }

    public String getPerformance() {
        return performance;
    }

    public String getDeliveryId() {
        return deliveryId;
    }
}
