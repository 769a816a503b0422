package com.velvorio.module_all.event;

/**
 * Upload progress of a finance picture: type 1 upload starts, 2 upload ends, 3 done (position is the request code, url), 4 upload failed.
 */
public class ScanFinanceImageEvent {
    private int type;
    private int position;
    private String url;

    public ScanFinanceImageEvent(int type) {
        this.type = type;
    }

    /**
     * Position carries the request code, not a list index; it tells which picture field url fills.
     */
    public ScanFinanceImageEvent(int type, int position, String url) {
        this.type = type;
        this.position = position;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }
}
