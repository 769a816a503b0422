/*
 * Holds usage counts in three groups: totals (electronicsContract, faceNum, housingNum, imageNum,
 * realnameNum, smsNum), already-used counts, and surplus counts for each kind, plus roomVideoNum,
 * surplusRoomVideoNum and usedVideoNum. The groups are independent int fields, and nothing here
 * derives a surplus from total minus used. For example, the object can hold smsNum 100,
 * alreadySmsNum 30 and surplusSmsNum 50 without complaint. Each accessor reads or writes only its
 * own field, every count defaults to 0, and id defaults to null.
 */
package com.velvorio.module_zz.model;

public class CompanyUseVO {
    /**
     * Unlike the other already fields, this name lacks a Num suffix; its accessors are
     * getAlreadyContract and setAlreadyContract.
     */
    private int alreadyContract;
    private int alreadyFaceNum;
    private int alreadyHousingNum;
    private int alreadyImageNum;
    private int alreadyRealnameNum;
    private int alreadySmsNum;

    private int electronicsContract;
    private int faceNum;
    private int housingNum;
    /**
     * The only non-numeric field, null until setId is called.
     */
    private String id;
    private int imageNum;
    private int realnameNum;
    /**
     * The video counts have no already field. The other two video counts are usedVideoNum and
     * surplusRoomVideoNum, whose names do not follow the roomVideoNum pattern alike.
     */
    private int roomVideoNum;
    private int smsNum;
    /**
     * The setter accepts any int, including negatives or values above electronicsContract.
     */
    private int surplusElectronicsContract;
    private int surplusFaceNum;
    private int surplusHousingNum;
    private int surplusImageNum;
    private int surplusRealnameNum;
    private int surplusRoomVideoNum;
    private int surplusSmsNum;
    /**
     * Uses the prefix used rather than already and drops Room, so a search over alreadyX or
     * RoomVideo names misses it.
     */
    private int usedVideoNum;

    public int getAlreadyContract() {
        return alreadyContract;
    }

    public void setAlreadyContract(int alreadyContract) {
        this.alreadyContract = alreadyContract;
    }

    public int getAlreadyFaceNum() {
        return alreadyFaceNum;
    }

    public void setAlreadyFaceNum(int alreadyFaceNum) {
        this.alreadyFaceNum = alreadyFaceNum;
    }

    public int getAlreadyHousingNum() {
        return alreadyHousingNum;
    }

    public void setAlreadyHousingNum(int alreadyHousingNum) {
        this.alreadyHousingNum = alreadyHousingNum;
    }

    public int getAlreadyImageNum() {
        return alreadyImageNum;
    }

    public void setAlreadyImageNum(int alreadyImageNum) {
        this.alreadyImageNum = alreadyImageNum;
    }

    public int getAlreadyRealnameNum() {
        return alreadyRealnameNum;
    }

    public void setAlreadyRealnameNum(int alreadyRealnameNum) {
        this.alreadyRealnameNum = alreadyRealnameNum;
    }

    public int getAlreadySmsNum() {
        return alreadySmsNum;
    }

    public void setAlreadySmsNum(int alreadySmsNum) {
        this.alreadySmsNum = alreadySmsNum;
    }

    public int getElectronicsContract() {
        return electronicsContract;
    }

    public void setElectronicsContract(int electronicsContract) {
        this.electronicsContract = electronicsContract;
    }

    public int getFaceNum() {
        return faceNum;
    }

    public void setFaceNum(int faceNum) {
        this.faceNum = faceNum;
    }

    public int getHousingNum() {
        return housingNum;
    }

    public void setHousingNum(int housingNum) {
        this.housingNum = housingNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public int getRealnameNum() {
        return realnameNum;
    }

    public void setRealnameNum(int realnameNum) {
        this.realnameNum = realnameNum;
    }

    public int getRoomVideoNum() {
        return roomVideoNum;
    }

    public void setRoomVideoNum(int roomVideoNum) {
        this.roomVideoNum = roomVideoNum;
    }

    public int getSmsNum() {
        return smsNum;
    }

    public void setSmsNum(int smsNum) {
        this.smsNum = smsNum;
    }

    public int getSurplusElectronicsContract() {
        return surplusElectronicsContract;
    }

    public void setSurplusElectronicsContract(int surplusElectronicsContract) {
        this.surplusElectronicsContract = surplusElectronicsContract;
    }

    public int getSurplusFaceNum() {
        return surplusFaceNum;
    }

    public void setSurplusFaceNum(int surplusFaceNum) {
        this.surplusFaceNum = surplusFaceNum;
    }

    public int getSurplusHousingNum() {
        return surplusHousingNum;
    }

    public void setSurplusHousingNum(int surplusHousingNum) {
        this.surplusHousingNum = surplusHousingNum;
    }

    public int getSurplusImageNum() {
        return surplusImageNum;
    }

    public void setSurplusImageNum(int surplusImageNum) {
        this.surplusImageNum = surplusImageNum;
    }

    public int getSurplusRealnameNum() {
        return surplusRealnameNum;
    }

    public void setSurplusRealnameNum(int surplusRealnameNum) {
        this.surplusRealnameNum = surplusRealnameNum;
    }

    public int getSurplusRoomVideoNum() {
        return surplusRoomVideoNum;
    }

    public void setSurplusRoomVideoNum(int surplusRoomVideoNum) {
        this.surplusRoomVideoNum = surplusRoomVideoNum;
    }

    public int getSurplusSmsNum() {
        return surplusSmsNum;
    }

    public void setSurplusSmsNum(int surplusSmsNum) {
        // Changing this does not update alreadySmsNum or smsNum. To keep the three in step after
        // one message is used, the used count has to be changed separately.
        this.surplusSmsNum = surplusSmsNum;
    }

    public int getUsedVideoNum() {
        return usedVideoNum;
    }

    public void setUsedVideoNum(int usedVideoNum) {
        this.usedVideoNum = usedVideoNum;
    }
}
