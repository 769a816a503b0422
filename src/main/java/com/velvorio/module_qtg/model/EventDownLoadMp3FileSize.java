/*
 * An event carrying one int download size; the no-argument constructor leaves it at 0.
 */
package com.velvorio.module_qtg.model;

public class EventDownLoadMp3FileSize {
    public int downLoadFileSize;

    public EventDownLoadMp3FileSize(int downLoadFileSize) {
        this.downLoadFileSize = downLoadFileSize;
    }

    public EventDownLoadMp3FileSize() {
    }
}
