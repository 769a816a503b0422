/*
 * Pairs what BaseModel carries with a single UpdateBeforeVO in data, and marks the wrapper
 * Serializable for Java serialization.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class UpdateBeforeVOModel extends BaseModel implements Serializable {

    private UpdateBeforeVO data;

    public UpdateBeforeVO getData() {
        return data;
    }

    public void setData(UpdateBeforeVO data) {
        this.data = data;
    }
}
