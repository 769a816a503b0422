/*
 * Bundles a clue id, a housing id, an int type and ten separate lists of LocalMedia entries from
 * the picture selector library: deed, contract, ID card, power of attorney, bd, common area,
 * community, attachment, housing photos and videos. Every field is null, or 0 for the type, until
 * its setter runs. No constructor is declared, so each instance starts empty and is filled field
 * by field before use.
 */
package com.velvorio.module_all.event;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class LandlordPicEvent {

    private String cluesId;
    //房产证
    private List<LocalMedia> fczPics;
    //合同
    private List<LocalMedia> htPics;
    //身份证
    private List<LocalMedia> sfzPics;
    //委托书
    private List<LocalMedia> wtsPics;
    private List<LocalMedia> bdPics;

    //小区公共区域
    private List<LocalMedia> gongquPics;
    //小区
    private List<LocalMedia> xqPics;

    //附件
    private List<LocalMedia> fjPics;
    //房源
    private List<LocalMedia> housingPics;
    //视频
    private List<LocalMedia> videos;

    private String housingId;
    //添加类型
    private int Type;

    public int getType() {
        return Type;
    }

    /**
     * The parameter is lowercase type, so it does not shadow the capitalised field Type, and the
     * plain assignment reaches the field.
     */
    public void setType(int type) {
        Type = type;
    }

    public List<LocalMedia> getGongquPics() {
        return gongquPics;
    }

    public void setGongquPics(List<LocalMedia> gongquPics) {
        this.gongquPics = gongquPics;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public List<LocalMedia> getVideos() {
        return videos;
    }

    public void setVideos(List<LocalMedia> videos) {
        this.videos = videos;
    }

    public List<LocalMedia> getFczPics() {
        return fczPics;
    }

    /**
     * Each list setter stores the caller's list itself. Later changes to that list therefore show
     * through the matching getter.
     */
    public void setFczPics(List<LocalMedia> fczPics) {
        this.fczPics = fczPics;
    }

    public List<LocalMedia> getHtPics() {
        return htPics;
    }

    public void setHtPics(List<LocalMedia> htPics) {
        this.htPics = htPics;
    }

    public List<LocalMedia> getSfzPics() {
        return sfzPics;
    }

    public void setSfzPics(List<LocalMedia> sfzPics) {
        this.sfzPics = sfzPics;
    }

    public List<LocalMedia> getWtsPics() {
        return wtsPics;
    }

    public void setWtsPics(List<LocalMedia> wtsPics) {
        this.wtsPics = wtsPics;
    }

    public List<LocalMedia> getBdPics() {
        return bdPics;
    }

    public void setBdPics(List<LocalMedia> bdPics) {
        this.bdPics = bdPics;
    }

    public List<LocalMedia> getHousingPics() {
        return housingPics;
    }

    public void setHousingPics(List<LocalMedia> housingPics) {
        this.housingPics = housingPics;
    }

    public List<LocalMedia> getFjPics() {
        return fjPics;
    }

    public void setFjPics(List<LocalMedia> fjPics) {
        this.fjPics = fjPics;
    }

    public List<LocalMedia> getXqPics() {
        return xqPics;
    }

    public void setXqPics(List<LocalMedia> xqPics) {
        this.xqPics = xqPics;
    }

    /**
     * The clue id is a plain string with no check; null passes straight through.
     */
    public String getCluesId() {
        return cluesId;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }
}
