/*
 * Carries a search model and, when the two-argument constructor is used, a result string. With the
 * one-argument constructor msgResult stays null.
 */
package com.velvorio.module_all.model;

/**
 * 类描述：房间列表刷新通知
 */
public class SearchLandRoomEvent {
    private LandlordAndRoomSearchModel searchModel;
    private String msgResult;

    public SearchLandRoomEvent(LandlordAndRoomSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    public SearchLandRoomEvent(LandlordAndRoomSearchModel searchModel, String msgResult) {
        this.searchModel = searchModel;
        this.msgResult = msgResult;
    }

    public LandlordAndRoomSearchModel getSearchModel() {
        return searchModel;
    }

    public void setSearchModel(LandlordAndRoomSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    public String getMsgResult() {
        return msgResult;
    }

    public void setMsgResult(String msgResult) {
        this.msgResult = msgResult;
    }
}
