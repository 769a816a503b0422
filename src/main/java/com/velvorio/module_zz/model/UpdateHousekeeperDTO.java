/*
 * Request that assigns a steward to a record. The type code and stewardId can be read and written,
 * while the target id can only be set.
 */
package com.velvorio.module_zz.model;

public class UpdateHousekeeperDTO {
    private int type;
    private String stewardId;
    private String id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStewardId() {
        return stewardId;
    }

    public void setStewardId(String stewardId) {
        this.stewardId = stewardId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
