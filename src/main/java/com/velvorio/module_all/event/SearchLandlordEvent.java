/*
 * Wraps a LandlordAndRoomSearchModel of filter choices together with an optional string holding
 * the online request's result.
 */
package com.velvorio.module_all.event;

import com.velvorio.module_zz.model.LandlordAndRoomSearchModel;

public class SearchLandlordEvent {
    private LandlordAndRoomSearchModel searchModel; //搜索筛选的数据
    private String msgResult;   //线上请求的数据

    /**
     * msgResult is left null here; use the two-argument constructor, or the setter, to attach a
     * result.
     */
    public SearchLandlordEvent(LandlordAndRoomSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    public SearchLandlordEvent(LandlordAndRoomSearchModel searchModel, String msgResult) {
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
