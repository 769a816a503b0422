package com.velvorio.module_zz.model;

import com.velvorio.net.callback.BaseResultModel;

/**
 * Places a ShareInfo as the data payload of a BaseResultModel result; data is null until set.
 */
public class ShareModel extends BaseResultModel {
    private ShareInfo data;

    public ShareInfo getData() {
        return data;
    }

    public void setData(ShareInfo data) {
        this.data = data;
    }
}
