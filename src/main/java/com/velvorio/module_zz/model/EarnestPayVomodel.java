/*
 * Holds a single EarnestPayVO in data; it extends no BaseModel, so it carries nothing else.
 */
package com.velvorio.module_zz.model;

public class EarnestPayVomodel {
    private EarnestPayVO data;

    public EarnestPayVO getData() {
        return data;
    }

    public void setData(EarnestPayVO data) {
        this.data = data;
    }
}
