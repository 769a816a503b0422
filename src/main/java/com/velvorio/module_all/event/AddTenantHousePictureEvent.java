package com.velvorio.module_all.event;

/**
 * Upload progress of a property picture on the tenant deposit page: type 1 upload starts, 2 upload ends, 3 done (position, url), 4 upload failed.
 */
public class AddTenantHousePictureEvent {
    private int type;
    private int position;
    private String url;

    /**
     * For types 1, 2 and 4. Position stays 0 and url stays null, so read them only for type 3.
     */
    public AddTenantHousePictureEvent(int type) {
        this.type = type;
    }

    public AddTenantHousePictureEvent(int type, int position, String url) {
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
