package com.velvorio.module_all.event;

/**
 * Upload progress of room pictures and videos: type 1 upload starts, 2 upload ends, 3 one file done (position, msg names the group, url), 4 upload failed, 5 start of an upload of the group msg, 6 loading the picture at position.
 */
public class LandRoomListDecImageAndVideoEvent {
    private int type;
    private int position;
    private String msg;
    private String url;

    /**
     * For types 1, 2 and 4. Position stays 0, and msg and url stay null.
     */
    public LandRoomListDecImageAndVideoEvent(int type) {
        this.type = type;
    }

    /**
     * For type 5. Msg names the group; position stays 0 and url stays null.
     */
    public LandRoomListDecImageAndVideoEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    /**
     * For type 6. Only the position of the picture to load is set.
     */
    public LandRoomListDecImageAndVideoEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    /**
     * For type 3. Msg and position together place the uploaded url in its group.
     */
    public LandRoomListDecImageAndVideoEvent(int type, int position, String msg, String url) {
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
