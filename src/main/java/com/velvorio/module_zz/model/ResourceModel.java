/*
 * Pairs an int mode with a description string. Its only constructor takes both, so Java supplies
 * no no-argument constructor and every instance starts with both values set.
 */
package com.velvorio.module_zz.model;

public class ResourceModel {

    /**
     * mode : 4
     * desctipe : 测试空闲
     */

    private int mode;
    private String desctipe;



    public ResourceModel(int mode, String desctipe) {
        this.mode = mode;
        this.desctipe = desctipe;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getDesctipe() {
        return desctipe;
    }

    public void setDesctipe(String desctipe) {
        this.desctipe = desctipe;
    }
}
