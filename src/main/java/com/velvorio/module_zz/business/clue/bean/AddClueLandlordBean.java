/*
 * Wraps a server reply in three layers: code and message at the top, then data holding
 * cluesDetailsVO, and that object holding the clue's address, group and store, building location,
 * size, room counts, landlord contact, salesman and price. Readers reach a field as
 * getData().getCluesDetailsVO().getX(), and any step can be null, so each level needs a null check
 * before going deeper.
 */
package com.velvorio.module_zz.business.clue.bean;

/**
 * Response with a landlord clue's details, used to prefill a new house.
 */
public class AddClueLandlordBean {
    /**
     * The code is a String, so success checks must compare text, not numbers.
     */
    private String code;
    private String message;
    /**
     * This is null when the reply has no data field; check it before calling getCluesDetailsVO.
     */
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private CluesDetailsVODTO cluesDetailsVO;

        public CluesDetailsVODTO getCluesDetailsVO() {
            return cluesDetailsVO;
        }

        public void setCluesDetailsVO(CluesDetailsVODTO cluesDetailsVO) {
            this.cluesDetailsVO = cluesDetailsVO;
        }

        /**
         * The clue's house, landlord and price details.
         */
        public static class CluesDetailsVODTO {
            /**
             * Read-only: only getters exist, so the fields are set by reflection, and a plain new
             * instance returns null or 0 from each getter.
             */
            private String propertyAdrr;
            /**
             * The address, group and salesman each come as an id plus display text; the store has
             * only its id, with no name field.
             */
            private String propertyAdrrName;
            private String groupId;
            private String groupName;
            private String storeId;
            private String building;
            private String unitName;
            private String doorNumber;
            private String buildingSpace;
            private String housingTypeId;
            /**
             * Room counts are ints, so a missing count reads as 0, the same as a real zero; a 0
             * here cannot be told apart from no data.
             */
            private int bedroom;
            private int livingroom;
            private int kitchen;
            private int bathroom;
            private String surname;
            private String phone;
            private String housingCard;
            private String salesmanId;
            private String salesmanStr;
            private String salesmanPhone;
            /**
             * The price is text and must be parsed before any arithmetic, while paymentMethod is
             * an int code whose values are not named in this class.
             */
            private String joePrice;
            private int paymentMethod;

            public String getPropertyAdrr() {
                return propertyAdrr;
            }

            public String getPropertyAdrrName() {
                return propertyAdrrName;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getBuilding() {
                return building;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getDoorNumber() {
                return doorNumber;
            }

            public String getBuildingSpace() {
                return buildingSpace;
            }

            public String getHousingTypeId() {
                return housingTypeId;
            }

            public int getBedroom() {
                return bedroom;
            }

            public int getLivingroom() {
                return livingroom;
            }

            public int getKitchen() {
                return kitchen;
            }

            public int getBathroom() {
                return bathroom;
            }

            public String getSurname() {
                return surname;
            }

            public String getPhone() {
                return phone;
            }

            public String getHousingCard() {
                return housingCard;
            }

            public String getSalesmanId() {
                return salesmanId;
            }

            public String getSalesmanStr() {
                return salesmanStr;
            }

            public String getSalesmanPhone() {
                return salesmanPhone;
            }

            public String getJoePrice() {
                return joePrice;
            }

            public int getPaymentMethod() {
                return paymentMethod;
            }
        }
    }
}
