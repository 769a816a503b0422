package com.velvorio.module_all.event;

import com.luck.picture.lib.entity.LocalMedia;
import java.util.List;

/**
 * Upload progress of hand-over pictures: type 1 upload starts, 2 upload ends, 3 one picture done (position, msg names the group, url), 4 upload failed, 5 the pictures picked for the group msg.
 */
public class NewEDeliverImageEvent {
    private int type;
    private int position;
    private String msg;
    private String url;
    private List<LocalMedia> list;

    /**
     * For types 1, 2 and 4. Position stays 0, and msg, url and list stay null.
     */
    public NewEDeliverImageEvent(int type) {
        this.type = type;
    }

    /**
     * For type 3. Msg and position place the url, and list stays null.
     */
    public NewEDeliverImageEvent(int type, int position, String msg, String url) {
        this.type = type;
        this.position = position;
        this.msg = msg;
        this.url = url;
    }

    /**
     * For type 5. List holds the picked pictures as passed; position stays 0 and url stays null.
     */
    public NewEDeliverImageEvent(int type, String msg, List<LocalMedia> list) {
        this.type = type;
        this.msg = msg;
        this.list = list;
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

    public List<LocalMedia> getList() {
        return list;
    }
}
