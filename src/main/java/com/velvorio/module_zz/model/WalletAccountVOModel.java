/*
 * Adds to BaseModel a WalletAccountVO list, held by reference and null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class WalletAccountVOModel extends BaseModel {
    private List<WalletAccountVO> data;

    public List<WalletAccountVO> getData() {
        return data;
    }

    public void setData(List<WalletAccountVO> data) {
        this.data = data;
    }
}
