/*
 * Wraps one CompalinDetailAppVO as the data field of a BaseResultModel, read and written only
 * through getData and setData.
 */
package com.velvorio.module_zz.model;

import com.velvorio.net.callback.BaseResultModel;

public class CompalinDetailAppVOModel extends BaseResultModel {
    private CompalinDetailAppVO data;

    public CompalinDetailAppVO getData() {
        return data;
    }

    public void setData(CompalinDetailAppVO data) {
        this.data = data;
    }
}
