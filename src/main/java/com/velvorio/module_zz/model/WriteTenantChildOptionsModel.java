/*
 * Serializable holder whose TenantChildOption list is fixed at construction. It keeps the given
 * reference, so later changes to that list show through.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class WriteTenantChildOptionsModel implements Serializable {
    private List<TenantChildOption> data;

    public WriteTenantChildOptionsModel(List<TenantChildOption> data) {
        this.data = data;
    }

    public List<TenantChildOption> getData() {
        return data;
    }
}
