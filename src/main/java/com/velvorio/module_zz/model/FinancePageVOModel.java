/*
 * Holds a list of FinancePageVO rows plus a count kept as a String, both null until set by
 * reflection.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class FinancePageVOModel extends BaseModel {
    private List<FinancePageVO> data;
    private String count;

    public List<FinancePageVO> getData() {
        return data;
    }

    public String getCount() {
        return count;
    }
}
