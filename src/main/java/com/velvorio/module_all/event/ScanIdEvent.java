package com.velvorio.module_all.event;

/**
 * Scanner request: code 1 asks ScanIdActivity to pick a picture, code 2 hands it the path of one.
 */
public class ScanIdEvent {
    private int code;
    private String path;

    /**
     * For code 1; path stays null.
     */
    public ScanIdEvent(int code) {
        this.code = code;
    }

    /**
     * For code 2, with the path of the picture to read.
     */
    public ScanIdEvent(int code, String path) {
        this.code = code;
        this.path = path;
    }

    public int getCode() {
        return code;
    }

    public String getPath() {
        return path;
    }
}
