/*
 * Holds one house-list response: a code and message envelope whose data object carries a list with
 * one ListBean per house, and each ListBean can point to a MainPictureBean. Callers walk
 * getData(), then getList(), then each entry and its getMainPicture(), and any step can be null
 * when the payload left it out. The envelope has setters, but ListBean and MainPictureBean have
 * only getters and no constructors, so their fields keep Java defaults (null, or 0 for int) unless
 * filled by reflection.
 */
package com.velvorio.module_all.bean;

import java.util.List;

/**
 * Response of the house list (paged).
 */
public class HouseListBean {
    private String code;
    private String message;
    /**
     * Null when the response carries no data object, so getData().getList() throws
     * NullPointerException before the list is reached.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null as well as empty, so callers must check both before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String bathroom;
            private String bedroom;
            /**
             * Primitive int fields read 0 when the value is absent, so a missing value and an
             * explicit 0 look the same.
             */
            private int businessType;
            private String businessTypeName;
            private String cumteVacancyDay;
            private int dealType;
            private int emoneyStatus;
            /**
             * Boxed, unlike the int fields around it, so an absent value stays null instead of 0,
             * and unboxing getEnsureDays() into an int throws NullPointerException.
             */
            private Integer ensureDays;
            private int expectOutType;
            private String hostingEndTime;
            private String hostingPeriod;
            private String hostingStartTime;
            private String houseName;
            private String id;
            /**
             * Boxed like ensureDays, so getIsApproval() and getIsFreeze() can return null and need
             * a check before unboxing.
             */
            private Integer isApproval;
            private Integer isFreeze;
            private int isLease;
            /**
             * Prices are kept as text, so any arithmetic needs parsing first, which fails on null
             * or non-numeric values.
             */
            private String joePrice;
            private String kitchen;
            private String leasePrice;
            private int leaseStatus;
            private String leaseStatusName;
            private int leaseType;
            private String livingRoom;
            /**
             * Null when no picture came back, so getMainPicture().getPictureUrl() throws
             * NullPointerException.
             */
            private MainPictureBean mainPicture;
            private String remark;
            private String roomNumber;
            private int status;
            private String storeName;
            private List<String> tagList;
            private String vacancy;

            public String getBathroom() {
                return bathroom;
            }

            public String getBedroom() {
                return bedroom;
            }

            public int getBusinessType() {
                return businessType;
            }

            public String getBusinessTypeName() {
                return businessTypeName;
            }

            public String getCumteVacancyDay() {
                return cumteVacancyDay;
            }

            public int getDealType() {
                return dealType;
            }

            public int getEmoneyStatus() {
                return emoneyStatus;
            }

            public Integer getEnsureDays() {
                return ensureDays;
            }

            public int getExpectOutType() {
                return expectOutType;
            }

            public String getHostingEndTime() {
                return hostingEndTime;
            }

            public String getHostingPeriod() {
                return hostingPeriod;
            }

            public String getHostingStartTime() {
                return hostingStartTime;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getId() {
                return id;
            }

            public Integer getIsApproval() {
                return isApproval;
            }

            public Integer getIsFreeze() {
                return isFreeze;
            }

            public int getIsLease() {
                return isLease;
            }

            public String getJoePrice() {
                return joePrice;
            }

            public String getKitchen() {
                return kitchen;
            }

            public String getLeasePrice() {
                return leasePrice;
            }

            public int getLeaseStatus() {
                return leaseStatus;
            }

            public String getLeaseStatusName() {
                return leaseStatusName;
            }

            public int getLeaseType() {
                return leaseType;
            }

            public String getLivingRoom() {
                return livingRoom;
            }

            public MainPictureBean getMainPicture() {
                return mainPicture;
            }

            public String getRemark() {
                return remark;
            }

            public String getRoomNumber() {
                return roomNumber;
            }

            public int getStatus() {
                return status;
            }

            public String getStoreName() {
                return storeName;
            }

            /**
             * Returns the stored list itself, so changes made through it also change this entry;
             * it can be null when no tags were sent.
             */
            public List<String> getTagList() {
                return tagList;
            }

            public String getVacancy() {
                return vacancy;
            }

            public static class MainPictureBean {
                private String pictureUrl;

                public String getPictureUrl() {
                    return pictureUrl;
                }
            }
        }
    }
}
