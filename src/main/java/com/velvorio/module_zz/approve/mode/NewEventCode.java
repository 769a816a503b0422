/*
 * Carries one int, isSelf, which is reachable both through the public field and through its
 * accessors, and the no-argument constructor leaves it at 0.
 */
package com.velvorio.module_zz.approve.mode;

public class NewEventCode {
    public int isSelf;

    public NewEventCode(int isSelf) {
        this.isSelf = isSelf;
    }

    public NewEventCode() {

    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }
}
