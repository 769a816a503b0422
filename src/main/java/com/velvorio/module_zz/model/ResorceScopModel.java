/*
 * Holds one descripe string, readable only, and null until something other than this class assigns
 * it.
 */
package com.velvorio.module_zz.model;

public class ResorceScopModel {
    private String descripe;

    public String getDescripe() {
        return descripe;
    }
}
