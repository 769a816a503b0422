/*
 * Extends BaseModel with one data field holding a list of EditorMiniVO; setData stores the list
 * itself, not a copy.
 */
package com.velvorio.module_qtg.txapprove.model;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class EditorMiniVOModel extends BaseModel {

    private List<EditorMiniVO> data;

    public List<EditorMiniVO> getData() {
        return data;
    }

    public void setData(List<EditorMiniVO> data) {
        this.data = data;
    }
}
