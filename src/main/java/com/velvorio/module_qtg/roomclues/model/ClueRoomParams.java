/*
 * Mutable holder of public fields for a room clue's request values; every field is a String or
 * boxed Integer, so any field left unset stays null.
 */
package com.velvorio.module_qtg.roomclues.model;

public class ClueRoomParams {
    public Integer cliesType;
    public String surname;
    public String phone;
    public String channelDicId;
    public String remark;
    public String storeId;
    public String cityId;
    public String groupId;
    public Integer worryLevel;
    public String salesmanId;
    public String surnameType;
    public String renSeekingPlace;
    public String rentSeekingType;
    public String cluesId;
    public String leaseType;
    public String houseType;
    public String housingTypeId;
    /**
     * Price and area bounds are strings here while CustomerClueDetail holds them as Integers, so
     * copying between the two needs conversion.
     */
    public String joeBeginPrice;
    public String joeEndPrice;
    public String needsAreaBegin;
    public String needsAreaEnd;
}
