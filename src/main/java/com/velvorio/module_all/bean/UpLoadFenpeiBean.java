/*
 * Carries an install flag and a list of room rows for an upload. Both room accessor pairs read and
 * write the same roomSaveDTOs list, so a list set through either setter is returned by both
 * getters.
 */
package com.velvorio.module_all.bean;

import java.util.List;

public class UpLoadFenpeiBean {

    /**
     * install : 1
     * room : [{"housingId":"房子ID  integer","id":"1","houseId":"","airConditioner":0,"balcony":0,"insideSpace":"","pricingMoney":null,"roomId":"","roomNumber":"01","roomType":"床"},{"houseId":"","airConditioner":0,"balcony":0,"insideSpace":"","pricingMoney":null,"roomId":"","roomNumber":"02","roomType":"床"},{"houseId":"","airConditioner":0,"balcony":0,"insideSpace":"","pricingMoney":null,"roomId":"","roomNumber":"03","roomType":"厨房"}]
     */

    private int install;
    private List<RoomDTO> room;
    /**
     * The backing list for getRoom and getRoomSaveDTOs alike; it is null until either setter runs,
     * and it is stored by reference as passed.
     */
    private List<RoomDTO> roomSaveDTOs;

    public int getInstall() {
        return install;
    }

    public void setInstall(int install) {
        this.install = install;
    }

    /**
     * Returns roomSaveDTOs. For example, after setRoomSaveDTOs(list), this getter returns that
     * same list object.
     */
    public List<RoomDTO> getRoom() {
        return roomSaveDTOs;
    }

    /**
     * Writes roomSaveDTOs, so calling it replaces whatever setRoomSaveDTOs stored before, and the
     * reverse also holds.
     */
    public void setRoom(List<RoomDTO> roomSaveDTOs) {
        this.roomSaveDTOs = roomSaveDTOs;
    }

    public List<RoomDTO> getRoomSaveDTOs() {
        return roomSaveDTOs;
    }

    public void setRoomSaveDTOs(List<RoomDTO> roomSaveDTOs) {
        this.roomSaveDTOs = roomSaveDTOs;
    }

    /**
     * One room row; static nested, so rows can be created on their own. The ids, area and price
     * are text, while the two amenity flags are ints.
     */
    public static class RoomDTO {
        /**
         * housingId : 房子ID  integer
         * id : 1
         * houseId :
         * airConditioner : 0
         * balcony : 0
         * insideSpace :
         * pricingMoney : null
         * roomId :
         * roomNumber : 01
         * roomType : 床
         */

        private String housingId; // '房子ID  integer',

        /**
         * Text identifiers that may be empty strings, as the sample shows for houseId and roomId,
         * or null when never set.
         */
        private String id;
        private String houseId;
        /**
         * Defaults to 0 when never set, which the note above reads as no air conditioner.
         */
        private int airConditioner;//是否有空调0无
        /**
         * An int flag like airConditioner; it defaults to 0 when never set.
         */
        private int balcony;//是否有阳台
        private String insideSpace;  //'室内面积，单位平方米',
        /**
         * The price is held as a String, so a null price, as in the sample, stays null instead of
         * becoming 0.
         */
        private String pricingMoney;  //'计价金额'
        private String roomId; //'房间ID'
        /**
         * Kept as text so leading zeros such as "01" survive.
         */
        private String roomNumber;//房间号
        private String roomType;   //'房间类型'

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public int getAirConditioner() {
            return airConditioner;
        }

        public void setAirConditioner(int airConditioner) {
            this.airConditioner = airConditioner;
        }

        public int getBalcony() {
            return balcony;
        }

        public void setBalcony(int balcony) {
            this.balcony = balcony;
        }

        public String getInsideSpace() {
            return insideSpace;
        }

        public void setInsideSpace(String insideSpace) {
            this.insideSpace = insideSpace;
        }

        public String getPricingMoney() {
            return pricingMoney;
        }

        public void setPricingMoney(String pricingMoney) {
            this.pricingMoney = pricingMoney;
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

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }
    }
}
