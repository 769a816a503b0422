/*
 * Immutable option pairing an int ascription code with a name. Both values are fixed by the
 * constructor, and neither has a setter.
 */
package com.velvorio.module_zz.model;

public class AscriptionType {
    private int ascription;
    private String ascriptionName;

    public AscriptionType(int ascription, String ascriptionName) {
        this.ascription = ascription;
        this.ascriptionName = ascriptionName;
    }

    public String getAscriptionName() {
        return ascriptionName;
    }

    public int getAscription() {
        return ascription;
    }
}
