/*
 * Describes one room's state with int codes plus a string id and room number. The codes cover
 * business type, an emoney status, two freeze-function values, a freeze flag and a lease flag.
 * None of them are checked against each other here. For example, isFreeze and the two
 * freeze-function values are stored separately, so setting isFreeze to 0 leaves the function codes
 * as they were.
 */
package com.velvorio.module_zz.model;

public class RoomCommonVO {

    /**
     * businessType : 1
     * emoneyStatus : 1
     * freezeFunctionOne : 2
     * freezeFunctionTwo : 4
     * isFreeze : 1
     * isLease : 1
     * roomId : 2000860555
     * roomNumber : ceshi
     */

    private int businessType;
    private int emoneyStatus;
    private int freezeFunctionOne;
    private int freezeFunctionTwo;
    private int isFreeze;
    private int isLease;
    /**
     * roomId and roomNumber are both text; roomNumber holds a label, such as the non-numeric value
     * in the example, rather than a count.
     */
    private String roomId;
    private String roomNumber;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getEmoneyStatus() {
        return emoneyStatus;
    }

    public void setEmoneyStatus(int emoneyStatus) {
        this.emoneyStatus = emoneyStatus;
    }

    public int getFreezeFunctionOne() {
        return freezeFunctionOne;
    }

    public void setFreezeFunctionOne(int freezeFunctionOne) {
        this.freezeFunctionOne = freezeFunctionOne;
    }

    public int getFreezeFunctionTwo() {
        return freezeFunctionTwo;
    }

    public void setFreezeFunctionTwo(int freezeFunctionTwo) {
        this.freezeFunctionTwo = freezeFunctionTwo;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(int isFreeze) {
        this.isFreeze = isFreeze;
    }

    public int getIsLease() {
        return isLease;
    }

    public void setIsLease(int isLease) {
        this.isLease = isLease;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }
}
