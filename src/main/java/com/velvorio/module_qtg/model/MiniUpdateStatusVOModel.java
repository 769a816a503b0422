/*
 * Adds a single MiniUpdateStatusVO as data on top of BaseResultModel. The data field is null until
 * setData is called.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.net.callback.BaseResultModel;

public class MiniUpdateStatusVOModel extends BaseResultModel {
    private MiniUpdateStatusVO data;

    public MiniUpdateStatusVO getData() {
        return data;
    }

    public void setData(MiniUpdateStatusVO data) {
        this.data = data;
    }
}
