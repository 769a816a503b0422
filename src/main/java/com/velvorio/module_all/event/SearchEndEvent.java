/*
 * Carries a single int position type, set at construction and changeable via its setter.
 */
package com.velvorio.module_all.event;

public class SearchEndEvent {
    private int posType;

    public SearchEndEvent(int posType) {
        this.posType = posType;
    }

    public int getPosType() {
        return posType;
    }

    public void setPosType(int posType) {
        this.posType = posType;
    }
}
