/*
 * Passes its message and result strings to the BaseEvent constructor and adds one int field,
 * beforImg, which is 0 until set.
 */
package com.velvorio.module_all.event;

public class BeforImgEvent extends BaseEvent {
    private  int beforImg=0;

    public BeforImgEvent(String msg, String result) {
        super(msg, result);
    }

    public int getBeforImg() {
        return beforImg;
    }

    public void setBeforImg(int beforImg) {
        this.beforImg = beforImg;
    }
}
