/*
 * Wraps a reply whose data holds a list of RoomDTO entries, each describing one room by id,
 * number, type, inside space, price and two int flags. The outer class and DataDTO have getters
 * only, so callers can read but not replace their fields. Within RoomDTO, every field except
 * roomId and type has a setter, so a room's shown values can be edited after loading while its id
 * and type stay fixed for callers.
 */
package com.velvorio.module_all.bean;

import java.util.List;

/**
 * Response of the rooms to allot in a house.
 */
public class FenPeiRoomBean {
    private String code;
    private String message;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * room starts null, and getRoom returns the stored list itself, so callers must check for
         * null or empty before use.
         */
        private List<RoomDTO> room;

        public List<RoomDTO> getRoom() {
            return room;
        }

        /**
         * One room to allot.
         */
        public static class RoomDTO {
            /**
             * airConditioner and balcony are int, so an unset value reads as 0.
             */
            private int airConditioner;
            private int balcony;
            private String insideSpace;
            /**
             * pricingMoney and insideSpace are text, so any arithmetic on them needs parsing
             * first.
             */
            private String pricingMoney;
            private String roomId;
            private String roomNumber;
            private String roomType;
            private int type;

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

            public int getType() {
                return type;
            }
        }
    }
}
