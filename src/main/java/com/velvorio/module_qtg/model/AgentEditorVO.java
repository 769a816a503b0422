/*
 * Holds the data for an agent editing screen in one mutable object: an agent detail, dictionary
 * and product lists from the landlord settings model, a store list, several per-city rate lists
 * and a set of integer status values. Some members are reached through getter and setter pairs,
 * while others are public fields read and written directly, so callers must use whichever form a
 * member has. No method checks or derives any value, and every reference field stays null until it
 * is set.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.module_zz.model.Store;

import java.util.List;

public class AgentEditorVO {

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1L;
    private AgentDetailVO detail;
    private List<LandlordSettings.Dic> dicList;

    /**
     * The five per-city lists share one element type holding a city id, a city name and a Double
     * scale. They differ only by field name, and only this first list has accessors.
     */
    public List<AgentFitmentBean> wholeMediatorList;
    public List<AgentFitmentBean> wholeMiniList;
    public List<AgentFitmentBean> jointMiniList;
    public List<AgentFitmentBean> wholeMiniMList;
    public List<AgentFitmentBean> jointMiniMList;
    /**
     * Both values are kept as strings, so a caller doing arithmetic on them must parse them first
     * and handle null.
     */
    public String manageMonth;
    public String lowpriceScale;


    //月租金收益
    public int isEarnings;
    //0取消 3确认 5 确认中 9 失败
    public int isPay;


    //收费标准
    public List<AddServiceBean> addServiceList;
    //合作自然人状态
    public int partner;//0 未认证 1已认证 2未开通

    public List<AgentFitmentBean> getWholeMediatorList() {
        return wholeMediatorList;
    }

    public void setWholeMediatorList(List<AgentFitmentBean> wholeMediatorList) {
        this.wholeMediatorList = wholeMediatorList;
    }

    //是否包含的对象
    private int isInclude;
    /**
     * Kept as a primitive int, so a value that was never set reads as 0.
     */
    private int realName;
    private List<LandlordSettings.Pro> proList;
    private int places;
    private int numInstall;
    private List<Store> store;

    //包含的对象
    public int getIsInclude() {
        return isInclude;
    }

    //包含的对象
    public void setIsInclude(int isInclude) {
        this.isInclude = isInclude;
    }

    public int getRealName() {
        return realName;
    }

    public void setRealName(int realName) {
        this.realName = realName;
    }

    public List<LandlordSettings.Pro> getProList() {
        return proList;
    }

    public void setProList(List<LandlordSettings.Pro> proList) {
        this.proList = proList;
    }

    public int getPlaces() {
        return places;
    }

    public void setPlaces(int places) {
        this.places = places;
    }

    public int getNumInstall() {
        return numInstall;
    }

    public void setNumInstall(int numInstall) {
        this.numInstall = numInstall;
    }

    public List<Store> getStore() {
        return store;
    }

    public void setStore(List<Store> store) {
        this.store = store;
    }

    public AgentDetailVO getDetail() {
        return detail;
    }

    public void setDetail(AgentDetailVO detail) {
        this.detail = detail;
    }

    public List<LandlordSettings.Dic> getDicList() {
        return dicList;
    }

    public void setDicList(List<LandlordSettings.Dic> dicList) {
        this.dicList = dicList;
    }

    /**
     * Static accessor for the class constant; it returns 1 whatever the instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
