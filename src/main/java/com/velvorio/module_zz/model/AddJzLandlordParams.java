/*
 * Extends the landlord parameters with an isCreate flag; as a primitive int it defaults to 0, and
 * its field comment gives 1 as yes.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * @description: 寄中冠寓房间参数类
 * @packagename: com.velvorio.module_zz.model
 */
public class AddJzLandlordParams extends AddjizhongLandlordParams implements Serializable {
    private int isCreate;//是否寄中公寓专属 （1，是）

    public int getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }
}
