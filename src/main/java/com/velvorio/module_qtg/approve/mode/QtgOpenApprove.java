package com.velvorio.module_qtg.approve.mode;

/**
 * One approval switch as the server keeps it: type, open (1 on) and level.
 */
public class QtgOpenApprove {
    private int type;
    /**
     * 1 means the approval is switched on; this class does not check or map other values.
     */
    private int open;
    private int level;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
