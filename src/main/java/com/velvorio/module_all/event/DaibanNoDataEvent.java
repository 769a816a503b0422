/*
 * Holds a news status, which both constructors require, plus an optional int current id and a
 * string current news id.
 */
package com.velvorio.module_all.event;

/**
 * 代办那里没有数据
 */
public class DaibanNoDataEvent {
    private int currId;
    private int newsStatus;

    private String currNewId;

    public int getCurrId() {
        return currId;
    }

    public void setCurrId(int currId) {
        this.currId = currId;
    }

    public DaibanNoDataEvent(int newsStatus, int currId) {
        this.newsStatus = newsStatus;
        this.currId = currId;
    }

    /**
     * With this constructor currId stays 0. currNewId is filled only by its setter, so it is null
     * until then.
     */
    public DaibanNoDataEvent(int newsStatus) {
        this.newsStatus = newsStatus;
    }

    public int getNewsStatus() {
        return newsStatus;
    }

    public void setNewsStatus(int newsStatus) {
        this.newsStatus = newsStatus;
    }

    public String getCurrNewId() {
        return currNewId;
    }

    public void setCurrNewId(String currNewId) {
        this.currNewId = currNewId;
    }
}
