/*
 * Extends BaseModel with a list of PwdListVO; PwdListVODetailModel carries a single item instead.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class PwdListVOModel extends BaseModel {
    private List<PwdListVO> data;

    public List<PwdListVO> getData() {
        return data;
    }

    public void setData(List<PwdListVO> data) {
        this.data = data;
    }
}
