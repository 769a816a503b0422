package com.velvorio.module_all.event;

/**
 * Upload progress of check-out pictures and videos: type 1 upload starts, 2 upload ends, 3 one file done (position, msg names the group, url), 4 upload failed, 5 start of an upload of the group msg.
 */
public class CheckOutTenantVideoAndImageEvent {
    private int type;
    private int position;
    private String msg;
    private String url;

    /**
     * For types 1, 2 and 4. Position reads 0, which is also a real index, so check type first.
     */
    public CheckOutTenantVideoAndImageEvent(int type) {
        this.type = type;
    }

    /**
     * For type 5. Msg names the group whose upload begins, and url stays null.
     */
    public CheckOutTenantVideoAndImageEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    /**
     * For type 3. Msg and position together place the uploaded url.
     */
    public CheckOutTenantVideoAndImageEvent(int type, int position, String msg, String url) {
        this.type = type;
        this.position = position;
        this.msg = msg;
        this.url = url;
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
