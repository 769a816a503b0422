package com.velvorio.module_all.event;

/**
 * Upload progress of meter pictures: type 1 upload starts, 2 upload ends, 3 one picture done (position, url, wdq names the meter), 4 upload failed, 5 start of an upload for the meter wdq.
 */
public class DeliverImageEvent {
    private int type;
    private int position;
    private String url;
    private String wdq;

    /**
     * For types 1, 2 and 4. Position stays 0, and url and wdq stay null.
     */
    public DeliverImageEvent(int type) {
        this.type = type;
    }

    /**
     * For type 5. Names the meter wdq, while position stays 0 and url stays null.
     */
    public DeliverImageEvent(int type, String wdq) {
        this.type = type;
        this.wdq = wdq;
    }

    /**
     * For type 3. Wdq tells which meter's pictures the url at position belongs to.
     */
    public DeliverImageEvent(int type, int position, String url, String wdq) {
        this.type = type;
        this.position = position;
        this.url = url;
        this.wdq = wdq;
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

    public String getWdq() {
        return wdq;
    }
}
