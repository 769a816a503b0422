/*
 * Serializable holder for a list of AgencyNewsRecordVO items, filled through either constructor or
 * the setter.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class ListCarr implements Serializable {
    private List<AgencyNewsRecordVO> datalist;

    public List<AgencyNewsRecordVO> getDatalist() {
        return datalist;
    }
    /**
     * Keeps the given list reference without copying it, so later edits to that list show through
     * getDatalist; the no-argument constructor leaves the field null.
     */
    public ListCarr(List<AgencyNewsRecordVO> datalist) {
        this.datalist = datalist;
    }

    public ListCarr(){}

    public void setDatalist(List<AgencyNewsRecordVO> datalist) {
        this.datalist = datalist;
    }
}
