/*
 * Write-only payload of a type code, a name and a deletion flag; the two int fields stay 0 until
 * set.
 */
package com.velvorio.module_zz.model;

public class DeliveryInfoDTO {
    private int type;
    private String name;
    private int isDelete;

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
}
