/*
 * Groups the cerInfo string with a list of ElectronicsContractVO entries; the list is stored and
 * returned by reference and stays null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class ContractBoard {
    private String cerInfo;
    private List<ElectronicsContractVO> contractList;//合同一览

    public String getCerInfo() {
        return cerInfo;
    }

    public void setCerInfo(String cerInfo) {
        this.cerInfo = cerInfo;
    }

    public List<ElectronicsContractVO> getContractList() {
        return contractList;
    }

    public void setContractList(List<ElectronicsContractVO> contractList) {
        this.contractList = contractList;
    }
}
