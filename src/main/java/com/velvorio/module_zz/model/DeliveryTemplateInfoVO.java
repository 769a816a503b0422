/*
 * Groups a template's item lines into electrical, furniture, other and base lists, alongside the
 * template's own id and type code.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class DeliveryTemplateInfoVO {
    /**
     * Each list stays null unless assigned from outside, so iteration must check for null as well
     * as for empty.
     */
    private List<DeliveryTemplateDataVO> electrical;
    private List<DeliveryTemplateDataVO> furniture;
    private List<DeliveryTemplateDataVO> other;
    private List<DeliveryTemplateDataVO> base;
    private String id;
    private int type;

    public List<DeliveryTemplateDataVO> getElectrical() {
        return electrical;
    }

    public List<DeliveryTemplateDataVO> getFurniture() {
        return furniture;
    }

    public List<DeliveryTemplateDataVO> getOther() {
        return other;
    }

    public List<DeliveryTemplateDataVO> getBase() {
        return base;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
