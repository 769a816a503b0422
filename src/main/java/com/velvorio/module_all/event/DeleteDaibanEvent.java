package com.velvorio.module_all.event;

/**
 * A to-do message newsId was deleted.
 */
public class DeleteDaibanEvent {
    private String newsId;

    /**
     * The id is stored as given and cannot change afterwards.
     */
    public DeleteDaibanEvent(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }
}
