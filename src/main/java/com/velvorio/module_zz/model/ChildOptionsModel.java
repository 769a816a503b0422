/*
 * Serializable wrapper over LandlordSettings.ChildOption entries, with the list stored by
 * reference. Because BaseModel is not Serializable, its code and message are not written by Java
 * serialization.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class ChildOptionsModel extends BaseModel implements Serializable {
    private List<LandlordSettings.ChildOption> data;

    public ChildOptionsModel(List<LandlordSettings.ChildOption> data) {
        this.data = data;
    }

    public List<LandlordSettings.ChildOption> getData() {
        return data;
    }
}
