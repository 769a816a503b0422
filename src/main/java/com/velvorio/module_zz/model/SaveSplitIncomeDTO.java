/*
 * Bundles an income id with its list of split entries. setIncomeDTOList keeps the given list
 * reference, so later changes to that list show up here.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class SaveSplitIncomeDTO {
    private String incomeId;
    private List<SplitIncomeDTO> incomeDTOList;

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public void setIncomeDTOList(List<SplitIncomeDTO> incomeDTOList) {
        this.incomeDTOList = incomeDTOList;
    }
}
