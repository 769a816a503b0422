/*
 * BaseModel subclass whose payload is a list of DataDTO rows, exposed read-only. Each row combines
 * string ids, names, dates and year, month and day parts with numeric codes. The int codes fall
 * back to 0 when no value is set, while the Integer codes stay null. Every row field except
 * contractParty is reached only through a getter.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class LandRoomDecQtDzhtModel extends BaseModel {
    private List<LandRoomDecQtDzhtModel.DataDTO> data;

    public List<LandRoomDecQtDzhtModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * An int field cannot tell a missing value from a real 0, because both read as 0.
         */
        private int eleContractType;
        private String id;
        private String receiptId;
        private String payStatus;
        /**
         * This is boxed, so it can be null. Assigning the getter's result to an int unboxes it and
         * throws NullPointerException when it is null. The same holds for issign and issend.
         */
        private Integer contracttype;
        private int leasetype;
        private String store;
        private String tenantsid;
        private Integer issign;
        private int contractNature;
        /**
         * This field is public and has no accessor, so callers read and write it directly. It is
         * the only field in DataDTO open to direct access.
         */
        public int contractParty;
        private Integer issend;
        private String tenantsname;
        /**
         * Year, month and day are kept as three separate strings. This class does not combine or
         * validate them.
         */
        private String contractYear;
        private String contractMonth;
        private String contractDay;
        private String starttime;
        private String endtime;
        private String createtime;
        private String username;

        public int getEleContractType() {
            return eleContractType;
        }

        public String getId() {
            return id;
        }

        public String getReceiptId() {
            return receiptId;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public Integer getContracttype() {
            return contracttype;
        }

        public int getLeasetype() {
            return leasetype;
        }

        public String getStore() {
            return store;
        }

        public String getTenantsid() {
            return tenantsid;
        }

        public Integer getIssign() {
            return issign;
        }

        public int getContractNature() {
            return contractNature;
        }

        public Integer getIssend() {
            return issend;
        }

        public String getTenantsname() {
            return tenantsname;
        }

        public String getContractYear() {
            return contractYear;
        }

        public String getContractMonth() {
            return contractMonth;
        }

        public String getContractDay() {
            return contractDay;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getUsername() {
            return username;
        }
    }
}
