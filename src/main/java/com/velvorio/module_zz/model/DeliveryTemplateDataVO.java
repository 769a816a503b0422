/*
 * Holds one item line of a delivery template: a type code, name, template id, exterior-damage
 * text, count, performance text, deletion flag and id. Type is fixed at construction and id has no
 * setter, so neither can change through this class.
 */
package com.velvorio.module_zz.model;

public class DeliveryTemplateDataVO {
    private int type;
    private String name;
    private String deliveryTemplateId;
    private String exteriorDamage;
    private int num;
    private String performance;
    private int isDelete;
    private String id;

    /**
     * Leaves type, num and isDelete at 0 and every string null.
     */
    public DeliveryTemplateDataVO() {
    }

    /**
     * For example, new DeliveryTemplateDataVO(2) has type 2, num 0, isDelete 0, and null name, id
     * and texts.
     */
    public DeliveryTemplateDataVO(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Write-only, since no matching getter exists.
     */
    public void setDeliveryTemplateId(String deliveryTemplateId) {
        this.deliveryTemplateId = deliveryTemplateId;
    }

    public String getExteriorDamage() {
        return exteriorDamage;
    }

    public void setExteriorDamage(String exteriorDamage) {
        this.exteriorDamage = exteriorDamage;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
