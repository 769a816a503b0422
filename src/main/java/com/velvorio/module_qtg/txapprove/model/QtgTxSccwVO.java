/*
 * Holds one picker option with every field mutable through setters, so its check flag can be
 * flipped in place as the choice changes.
 */
package com.velvorio.module_qtg.txapprove.model;

/**
 * A withdrawal method of the picker: icon, method code, name and whether it is picked.
 */
public class QtgTxSccwVO {
    private int img;
    private int method;
    private String methodName;
    /**
     * Nothing here keeps only one option checked; that is left to the code holding the list.
     */
    private boolean check;

    /**
     * The arguments come in a different order from the fields: method, name, check, then img last.
     */
    public QtgTxSccwVO(int method, String methodName, boolean check, int img) {
        this.method = method;
        this.methodName = methodName;
        this.check = check;
        this.img = img;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
