/*
 * Holds a read-only title and a boolean color flag, which is false by default.
 */
package com.velvorio.module_zz.model;

public class DialogFragmentModel {
    private String title;
    private boolean color;

    public String getTitle() {
        return title;
    }

    public boolean isColor() {
        return color;
    }
}
