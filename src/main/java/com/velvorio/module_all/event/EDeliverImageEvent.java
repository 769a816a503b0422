package com.velvorio.module_all.event;

/**
 * Upload progress of hand-over and finance pictures: type 1 upload starts, 2 upload ends, 3 done for the group msg, 4 upload failed, 5 an upload begins.
 */
public class EDeliverImageEvent {
    private int type;
    private int position;
    private String msg;
    private String url;

    /**
     * For types 1, 2 and 4; msg stays null.
     */
    public EDeliverImageEvent(int type) {
        this.type = type;
    }

    /**
     * For types 3 and 5, where msg names the group.
     */
    public EDeliverImageEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
