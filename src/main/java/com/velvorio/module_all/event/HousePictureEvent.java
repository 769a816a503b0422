package com.velvorio.module_all.event;

/**
 * Upload progress of a property picture: type 1 upload starts, 2 upload ends, 3 done (position, url), 4 upload failed.
 */
public class HousePictureEvent {
    private int type;
    private int position;
    private String url;

    /**
     * For types 1, 2 and 4. Position then reads 0, which is also a valid index, so check type
     * first.
     */
    public HousePictureEvent(int type) {
        this.type = type;
    }

    public HousePictureEvent(int type, int position, String url) {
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
