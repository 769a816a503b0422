/*
 * Bundles an EarnestRoomVO and an EarnestBeforeVO into one Serializable holder, each with its own
 * getter and setter; both start as null and are stored by reference.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class DepositUpdateModel implements Serializable {
    private EarnestRoomVO earnestRoomVO;
    private EarnestBeforeVO earnestBeforeVO;
    public EarnestRoomVO getEarnestRoomVO() {
        return earnestRoomVO;
    }
    public void setEarnestRoomVO(EarnestRoomVO earnestRoomVO) {
        this.earnestRoomVO = earnestRoomVO;
    }
    public EarnestBeforeVO getEarnestBeforeVO() {
        return earnestBeforeVO;
    }
    public void setEarnestBeforeVO(EarnestBeforeVO earnestBeforeVO) {
        this.earnestBeforeVO = earnestBeforeVO;
    }
}
