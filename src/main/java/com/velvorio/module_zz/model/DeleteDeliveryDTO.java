/*
 * Carries only an id, written through its setter and never read within the class.
 */
package com.velvorio.module_zz.model;

public class DeleteDeliveryDTO {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
