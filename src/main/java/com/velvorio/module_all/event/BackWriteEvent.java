package com.velvorio.module_all.event;

/**
 * Asks AddHouseActivity to switch to the tab whose index is code.
 */
public class BackWriteEvent {
    private int code;

    /**
     * Code names a tab by its index; no range is checked here.
     */
    public BackWriteEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
