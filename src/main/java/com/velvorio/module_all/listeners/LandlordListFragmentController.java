/*
 * Contract for a list screen. Many actions take a String landlordId, and checkExit also takes a
 * String status. selAccount and setIvLockClick receive a ListLandlord model, initDownUpText takes
 * a String with a View, setClear takes a String, and setTextViewTab takes an int. The clear, load,
 * filter and view-lookup methods take nothing and return nothing.
 */
package com.velvorio.module_all.listeners;

import android.view.View;

import com.velvorio.module_zz.model.ListLandlord;

public interface LandlordListFragmentController {
    void changeLandlord(String landlordId);
    void perfectLandlord(String landlordId);
    void goodsManage(String landlordId);
    void checkExit(String landlordId,String status);
    void selAccount(ListLandlord model);
    void checkFdyq(String landlordId);
    void setTextViewTab(int type);
    void getTotalData();
    void setIvLockClick(String status, ListLandlord model);
    void checkContinueLandlord(String landlordId);
    void dongjieLandlord(String landlordId);
    void setClear(String text);
    void clearCity();
    void clearArea();
    void clearTrade();
    void getLandlords();
    void initAdapter();
    void getHouseTypes();
    void initDownUpText(String text, View tvDownUp);
    /**
     * 按照城市
     */
    void getCity();
    /**
     * 按照片区
     */
    void getArea();
    /**
     * 按照商圈
     * 商家商圈标签
     */
    void findStores();
    void getTrade();
    void setClearEvent();
    void findViews();
}
