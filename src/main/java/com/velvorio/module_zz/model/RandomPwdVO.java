/*
 * Response wrapper whose data holds a password with a name, a phone, and a start date and end
 * date.
 */
package com.velvorio.module_zz.model;

public class RandomPwdVO extends BaseModel {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * pwd is held as a plain String and getPwd returns it unchanged.
         */
        private String pwd;
        private String endDate;
        private String name;
        private String startDate;
        private String phone;

        public String getPwd() {
            return pwd;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getPhone() {
            return phone;
        }
    }
}
