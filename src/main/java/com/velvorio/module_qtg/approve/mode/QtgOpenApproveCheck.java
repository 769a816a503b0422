package com.velvorio.module_qtg.approve.mode;

/**
 * Count of unfinished approvals of one type.
 */
public class QtgOpenApproveCheck {
    /**
     * Identifies the approval type the check applies to.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
