/*
 * Names a group and holds its list of DicNameVO id and name entries.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class DicVO {
    private String name;
    private List<DicNameVO> dicList;

    public String getName() {
        return name;
    }

    public List<DicNameVO> getDicList() {
        return dicList;
    }
}
