package com.velvorio.module_all.body;

/**
 * Request body for a house detail, by house id.
 */
public class DetailsBody {
    private String houseId;

    /**
     * The id is fixed at construction; there is no setter.
     */
    public DetailsBody(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseId() {
        return houseId;
    }
}
