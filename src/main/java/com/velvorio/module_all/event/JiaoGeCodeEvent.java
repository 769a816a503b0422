package com.velvorio.module_all.event;

/**
 * The business type whose hand-over template was just changed.
 */
public class JiaoGeCodeEvent {
    private int type;

    /**
     * Carries only the business type, not the changed template itself.
     */
    public JiaoGeCodeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
