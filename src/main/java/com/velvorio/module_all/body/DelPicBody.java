package com.velvorio.module_all.body;

/**
 * Request body deleting one file: its id, the house or room it belongs to, and the file type (1 house, 2 room).
 */
public class DelPicBody {
    private long id;
    private String housingId;
    private String roomId;
    /**
     * Decides which of housingId and roomId the file belongs to: 1 for a house file, 2 for a room
     * file.
     */
    private int fileType;

    /**
     * Fields are set only here and have no setters, so a body cannot change once built.
     */
    public DelPicBody(long id, String housingId, String roomId, int fileType) {
        this.id = id;
        this.housingId = housingId;
        this.roomId = roomId;
        this.fileType = fileType;
    }

    public long getId() {
        return id;
    }

    public String getHousingId() {
        return housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getFileType() {
        return fileType;
    }
}
