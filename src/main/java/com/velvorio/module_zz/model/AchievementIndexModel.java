/*
 * Tree of plain beans for a performance-index response: a top-level code and message wrap one
 * Bean, which holds three Month snapshots (today, week, month), four lists of Housing entries and
 * their stored maximum values. Month groups four Housing counters under earnest, housing, renewal
 * and tenants. Housing carries numeric counts plus a time label. No method computes anything, so
 * object fields and lists stay null until set, and the double fields start at 0.0.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AchievementIndexModel {

    /**
     * The status code is a String, so compare it with equals rather than ==.
     */
    private String code;
    private String message;
    /**
     * Sole payload; it is null until set, so check it before reading any nested snapshot or list.
     */
    private Bean data;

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

    public Bean getData() {
        return data;
    }

    public void setData(Bean data) {
        this.data = data;
    }

    /**
     * Each *Max field is stored on its own and is never derived from its list here, so replacing a
     * list leaves the matching maximum unchanged.
     */
    public static class Bean {

        private Month month;//本月
        private Month today;//今日
        private Month week;//周度
        private double housingMax;
        private double renewalMax;
        private double tenantsMax;
        /**
         * timeType is a double, so an exact check such as timeType == 1 holds only when the stored
         * value is a whole number; no meaning for its values is defined here.
         */
        private double timeType;
        /**
         * All four lists reuse Housing, so every entry has the same counters and time label;
         * housingRenewal has no matching Max field.
         */
        private List<Housing> housing;
        private List<Housing> renewal;
        private List<Housing> tenants;
        private List<Housing> housingRenewal;

        public List<Housing> getHousingRenewal() {
            return housingRenewal;
        }

        public void setHousingRenewal(List<Housing> housingRenewal) {
            this.housingRenewal = housingRenewal;
        }

        public double getTimeType() {
            return timeType;
        }

        public void setTimeType(double timeType) {
            this.timeType = timeType;
        }

        public List<Housing> getHousing() {
            return housing;
        }

        public void setHousing(List<Housing> housing) {
            this.housing = housing;
        }

        public double getHousingMax() {
            return housingMax;
        }

        public void setHousingMax(double housingMax) {
            this.housingMax = housingMax;
        }

        public Month getMonth() {
            return month;
        }

        public void setMonth(Month month) {
            this.month = month;
        }

        public List<Housing> getRenewal() {
            return renewal;
        }

        public void setRenewal(List<Housing> renewal) {
            this.renewal = renewal;
        }

        public double getRenewalMax() {
            return renewalMax;
        }

        public void setRenewalMax(double renewalMax) {
            this.renewalMax = renewalMax;
        }

        public List<Housing> getTenants() {
            return tenants;
        }

        public void setTenants(List<Housing> tenants) {
            this.tenants = tenants;
        }

        public double getTenantsMax() {
            return tenantsMax;
        }

        public void setTenantsMax(double tenantsMax) {
            this.tenantsMax = tenantsMax;
        }

        public Month getWeek() {
            return week;
        }

        public void setWeek(Month week) {
            this.week = week;
        }

        public Month getToday() {
            return today;
        }

        public void setToday(Month today) {
            this.today = today;
        }

        /**
         * Despite its name, Month is also the type of the today and week snapshots; it holds one
         * Housing counter for each category.
         */
        public static class Month {
            private Housing earnest;
            private Housing housing;
            private Housing renewal;
            private Housing tenants;

            public Housing getEarnest() {
                return earnest;
            }

            public void setEarnest(Housing earnest) {
                this.earnest = earnest;
            }

            public Housing getHousing() {
                return housing;
            }

            public void setHousing(Housing housing) {
                this.housing = housing;
            }

            public Housing getRenewal() {
                return renewal;
            }

            public void setRenewal(Housing renewal) {
                this.renewal = renewal;
            }

            public Housing getTenants() {
                return tenants;
            }

            public void setTenants(Housing tenants) {
                this.tenants = tenants;
            }
        }

        /**
         * Housing serves both as a snapshot counter inside Month and as a list entry in Bean;
         * every count is a double that starts at 0.0.
         */
        public static class Housing {

            private double focusNum;
            /**
             * jodoubleNum and jointNum are separate fields with separate accessors, so setting one
             * leaves the other unchanged.
             */
            private double jodoubleNum;
            /**
             * time is the only text field and is kept exactly as given, with no parsing.
             */
            private String time;
            private double todayNum;
            private double totalNum;
            private double wholeNum;
            private double jointNum;

            public double getJointNum() {
                return jointNum;
            }

            public void setJointNum(double jointNum) {
                this.jointNum = jointNum;
            }

            public double getTodayNum() {
                return todayNum;
            }

            public void setTodayNum(double todayNum) {
                this.todayNum = todayNum;
            }

            public double getFocusNum() {
                return focusNum;
            }

            public void setFocusNum(double focusNum) {
                this.focusNum = focusNum;
            }

            public double getJodoubleNum() {
                return jodoubleNum;
            }

            public void setJodoubleNum(double jodoubleNum) {
                this.jodoubleNum = jodoubleNum;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }

            public double getWholeNum() {
                return wholeNum;
            }

            public void setWholeNum(double wholeNum) {
                this.wholeNum = wholeNum;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
