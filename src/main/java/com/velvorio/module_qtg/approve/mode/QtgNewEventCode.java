/*
 * Carries one int flag, isSelf, which the one-argument constructor sets. The no-argument
 * constructor leaves it at 0.
 */
package com.velvorio.module_qtg.approve.mode;

public class QtgNewEventCode {
    public QtgNewEventCode(int isSelf) {
        this.isSelf = isSelf;
    }
    public QtgNewEventCode() {

    }
    public int isSelf;

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }
}
