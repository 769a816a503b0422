/*
 * Pairs what BaseModel carries with a list of TradeAreaVO; the list stays null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class TradeAreaVOListModel extends BaseModel {

    private List<TradeAreaVO> data;

    public List<TradeAreaVO> getData() {
        return data;
    }

    public void setData(List<TradeAreaVO> data) {
        this.data = data;
    }
}
