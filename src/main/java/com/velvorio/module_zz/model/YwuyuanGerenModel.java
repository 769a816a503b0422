/*
 * Holds a mutable, multi-level counts structure: a top level with code, message and count strings
 * and one DataDTO. DataDTO carries a TodayDTO and a MonthDTO snapshot, four int maxima, two
 * untyped Object fields, and four lists of per-entry count records. TodayDTO and MonthDTO each
 * declare their own nested HousingDTO, TenantsDTO, RenewalDTO, HousingRenewalDTO and EarnestDTO.
 * Java member-type scoping makes each name resolve to the innermost declaration, so same-named
 * types are unrelated and cannot be assigned to one another. Every getter returns its field
 * directly and every setter overwrites it. Unset ints read 0 and unset references read null, and
 * nothing here derives, checks or totals any value.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class YwuyuanGerenModel {

    /**
     * Plain text status fields; any interpretation of them happens in callers.
     */
    private String code;
    private String message;
    private DataDTO data;
    /**
     * Text, not an int like the *Max fields below, so comparing it with them needs parsing first.
     */
    private String count;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Mixes typed snapshots, untyped fields and lists; each part is filled and read independently.
     */
    public static class DataDTO {

        /**
         * Inside DataDTO this type name resolves to DataDTO.TodayDTO, whose nested types differ
         * from the ones DataDTO itself declares.
         */
        private TodayDTO today;
        /**
         * Declared as Object, so the compiler fixes no shape; a caller must test with instanceof
         * before casting, or a wrong cast throws ClassCastException.
         */
        private Object week;
        /**
         * Same member names as today, but MonthDTO's nested types are their own classes.
         */
        private MonthDTO month;
        /**
         * The four maxima default to 0 when never set, which looks the same as a real zero. No
         * code compares them with the sizes of the matching lists, so a housingMax of 5 next to a
         * housing list of 2 entries is allowed.
         */
        private int housingMax;
        private int tenantsMax;
        private int renewalMax;
        private int housingRenewalMax;
        /**
         * Untyped like week; whatever was stored comes back unchanged as Object.
         */
        private Object timeType;
        /**
         * Element type resolves to DataDTO.HousingDTO, the variant whose time is a String, not the
         * TodayDTO or MonthDTO variant.
         */
        private List<HousingDTO> housing;
        private List<TenantsDTO> tenants;
        private List<RenewalDTO> renewal;
        private List<HousingRenewalDTO> housingRenewal;

        public TodayDTO getToday() {
            return today;
        }

        public void setToday(TodayDTO today) {
            this.today = today;
        }

        /**
         * Returns the stored Object without conversion; callers choose the cast.
         */
        public Object getWeek() {
            return week;
        }

        public void setWeek(Object week) {
            this.week = week;
        }

        public MonthDTO getMonth() {
            return month;
        }

        public void setMonth(MonthDTO month) {
            this.month = month;
        }

        public int getHousingMax() {
            return housingMax;
        }

        public void setHousingMax(int housingMax) {
            this.housingMax = housingMax;
        }

        public int getTenantsMax() {
            return tenantsMax;
        }

        public void setTenantsMax(int tenantsMax) {
            this.tenantsMax = tenantsMax;
        }

        public int getRenewalMax() {
            return renewalMax;
        }

        public void setRenewalMax(int renewalMax) {
            this.renewalMax = renewalMax;
        }

        public int getHousingRenewalMax() {
            return housingRenewalMax;
        }

        public void setHousingRenewalMax(int housingRenewalMax) {
            this.housingRenewalMax = housingRenewalMax;
        }

        public Object getTimeType() {
            return timeType;
        }

        public void setTimeType(Object timeType) {
            this.timeType = timeType;
        }

        public List<HousingDTO> getHousing() {
            return housing;
        }

        /**
         * Stores the given list reference, so later edits to that list appear through getHousing;
         * null clears it.
         */
        public void setHousing(List<HousingDTO> housing) {
            this.housing = housing;
        }

        public List<TenantsDTO> getTenants() {
            return tenants;
        }

        public void setTenants(List<TenantsDTO> tenants) {
            this.tenants = tenants;
        }

        public List<RenewalDTO> getRenewal() {
            return renewal;
        }

        public void setRenewal(List<RenewalDTO> renewal) {
            this.renewal = renewal;
        }

        public List<HousingRenewalDTO> getHousingRenewal() {
            return housingRenewal;
        }

        public void setHousingRenewal(List<HousingRenewalDTO> housingRenewal) {
            this.housingRenewal = housingRenewal;
        }

        /**
         * A snapshot of five count records; its nested classes shadow DataDTO's same-named classes
         * within this body.
         */
        public static class TodayDTO {

            /**
             * Resolves to TodayDTO.HousingDTO, so a DataDTO.HousingDTO or MonthDTO.HousingDTO
             * cannot be passed to setHousing here; values must be copied field by field.
             */
            private HousingDTO housing;
            private TenantsDTO tenants;
            private RenewalDTO renewal;
            private HousingRenewalDTO housingRenewal;
            /**
             * Earnest records exist only in TodayDTO and MonthDTO; DataDTO has no earnest list.
             */
            private EarnestDTO earnest;

            public HousingDTO getHousing() {
                return housing;
            }

            public void setHousing(HousingDTO housing) {
                this.housing = housing;
            }

            public TenantsDTO getTenants() {
                return tenants;
            }

            public void setTenants(TenantsDTO tenants) {
                this.tenants = tenants;
            }

            public RenewalDTO getRenewal() {
                return renewal;
            }

            public void setRenewal(RenewalDTO renewal) {
                this.renewal = renewal;
            }

            public HousingRenewalDTO getHousingRenewal() {
                return housingRenewal;
            }

            public void setHousingRenewal(HousingRenewalDTO housingRenewal) {
                this.housingRenewal = housingRenewal;
            }

            /**
             * Null until setEarnest runs, so chained reads like getEarnest().getTodayNum() throw
             * NullPointerException on an unset snapshot.
             */
            public EarnestDTO getEarnest() {
                return earnest;
            }

            public void setEarnest(EarnestDTO earnest) {
                this.earnest = earnest;
            }

            /**
             * Counts with an untyped time; the shape is repeated in three other classes here and
             * in MonthDTO, so an added field must be added to each copy separately.
             */
            public static class HousingDTO {

                /**
                 * Not computed from the other three counts; wholeNum 3, jointNum 2, focusNum 1
                 * with totalNum 5 is storable as is.
                 */
                private int totalNum;
                private int wholeNum;
                private int jointNum;
                private int focusNum;
                /**
                 * Object here but String in the DataDTO-level classes, so moving a time value
                 * between them needs a cast or a toString call by the caller.
                 */
                private Object time;

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                public int getWholeNum() {
                    return wholeNum;
                }

                public void setWholeNum(int wholeNum) {
                    this.wholeNum = wholeNum;
                }

                public int getJointNum() {
                    return jointNum;
                }

                public void setJointNum(int jointNum) {
                    this.jointNum = jointNum;
                }

                public int getFocusNum() {
                    return focusNum;
                }

                public void setFocusNum(int focusNum) {
                    this.focusNum = focusNum;
                }

                public Object getTime() {
                    return time;
                }

                public void setTime(Object time) {
                    this.time = time;
                }
            }

            /**
             * Same fields as TodayDTO.HousingDTO but a separate type, so one cannot stand in for
             * the other.
             */
            public static class TenantsDTO {

                private int totalNum;
                private int wholeNum;
                private int jointNum;
                private int focusNum;
                private Object time;

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                public int getWholeNum() {
                    return wholeNum;
                }

                public void setWholeNum(int wholeNum) {
                    this.wholeNum = wholeNum;
                }

                public int getJointNum() {
                    return jointNum;
                }

                public void setJointNum(int jointNum) {
                    this.jointNum = jointNum;
                }

                public int getFocusNum() {
                    return focusNum;
                }

                public void setFocusNum(int focusNum) {
                    this.focusNum = focusNum;
                }

                public Object getTime() {
                    return time;
                }

                public void setTime(Object time) {
                    this.time = time;
                }
            }

            /**
             * Another independent copy of the count shape, used by TodayDTO.renewal.
             */
            public static class RenewalDTO {

                private int totalNum;
                private int wholeNum;
                private int jointNum;
                private int focusNum;
                private Object time;

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                public int getWholeNum() {
                    return wholeNum;
                }

                public void setWholeNum(int wholeNum) {
                    this.wholeNum = wholeNum;
                }

                public int getJointNum() {
                    return jointNum;
                }

                public void setJointNum(int jointNum) {
                    this.jointNum = jointNum;
                }

                public int getFocusNum() {
                    return focusNum;
                }

                public void setFocusNum(int focusNum) {
                    this.focusNum = focusNum;
                }

                public Object getTime() {
                    return time;
                }

                public void setTime(Object time) {
                    this.time = time;
                }
            }

            /**
             * Independent copy used by TodayDTO.housingRenewal; no code relates its counts to the
             * housing or renewal records.
             */
            public static class HousingRenewalDTO {

                private int totalNum;
                private int wholeNum;
                private int jointNum;
                private int focusNum;
                private Object time;

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                public int getWholeNum() {
                    return wholeNum;
                }

                public void setWholeNum(int wholeNum) {
                    this.wholeNum = wholeNum;
                }

                public int getJointNum() {
                    return jointNum;
                }

                public void setJointNum(int jointNum) {
                    this.jointNum = jointNum;
                }

                public int getFocusNum() {
                    return focusNum;
                }

                public void setFocusNum(int focusNum) {
                    this.focusNum = focusNum;
                }

                public Object getTime() {
                    return time;
                }

                public void setTime(Object time) {
                    this.time = time;
                }
            }

            /**
             * Two ints with no link enforced between them; todayNum 7 with totalNum 3 is accepted.
             * Both read 0 until set.
             */
            public static class EarnestDTO {

                private int totalNum;
                private int todayNum;

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                public int getTodayNum() {
                    return todayNum;
                }

                public void setTodayNum(int todayNum) {
                    this.todayNum = todayNum;
                }
            }
        }

        /**
         * Mirrors TodayDTO member for member but declares its own nested types, so
         * MonthDTO.HousingDTO is not assignable to TodayDTO.HousingDTO even though the fields
         * match.
         */
        public static class MonthDTO {

            /**
             * Resolves to MonthDTO.HousingDTO because the nested declaration below shadows
             * DataDTO.HousingDTO inside this class.
             */
            private HousingDTO housing;
            private TenantsDTO tenants;
            private RenewalDTO renewal;
            private HousingRenewalDTO housingRenewal;
            private EarnestDTO earnest;

            public HousingDTO getHousing() {
                return housing;
            }

            public void setHousing(HousingDTO housing) {
                this.housing = housing;
            }

            public TenantsDTO getTenants() {
                return tenants;
            }

            public void setTenants(TenantsDTO tenants) {
                this.tenants = tenants;
            }

            public RenewalDTO getRenewal() {
                return renewal;
            }

            public void setRenewal(RenewalDTO renewal) {
                this.renewal = renewal;
            }

            public HousingRenewalDTO getHousingRenewal() {
                return housingRenewal;
            }

            public void setHousingRenewal(HousingRenewalDTO housingRenewal) {
                this.housingRenewal = housingRenewal;
            }

            public EarnestDTO getEarnest() {
                return earnest;
            }

            public void setEarnest(EarnestDTO earnest) {
                this.earnest = earnest;
            }

            /**
             * The monthly copy of the count shape; changes to TodayDTO.HousingDTO do not carry
             * over to it.
             */
            public static class HousingDTO {

                private int totalNum;
                private int wholeNum;
                private int jointNum;
                private int focusNum;
                /**
                 * Untyped, like the TodayDTO variant, and unlike DataDTO.HousingDTO.
                 */
                private Object time;

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                public int getWholeNum() {
                    return wholeNum;
                }

                public void setWholeNum(int wholeNum) {
                    this.wholeNum = wholeNum;
                }

                public int getJointNum() {
                    return jointNum;
                }

                public void setJointNum(int jointNum) {
                    this.jointNum = jointNum;
                }

                public int getFocusNum() {
                    return focusNum;
                }

                public void setFocusNum(int focusNum) {
                    this.focusNum = focusNum;
                }

                public Object getTime() {
                    return time;
                }

                public void setTime(Object time) {
                    this.time = time;
                }
            }

            public static class TenantsDTO {

                private int totalNum;
                private int wholeNum;
                private int jointNum;
                private int focusNum;
                private Object time;

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                public int getWholeNum() {
                    return wholeNum;
                }

                public void setWholeNum(int wholeNum) {
                    this.wholeNum = wholeNum;
                }

                public int getJointNum() {
                    return jointNum;
                }

                public void setJointNum(int jointNum) {
                    this.jointNum = jointNum;
                }

                public int getFocusNum() {
                    return focusNum;
                }

                public void setFocusNum(int focusNum) {
                    this.focusNum = focusNum;
                }

                public Object getTime() {
                    return time;
                }

                public void setTime(Object time) {
                    this.time = time;
                }
            }

            public static class RenewalDTO {

                private int totalNum;
                private int wholeNum;
                private int jointNum;
                private int focusNum;
                private Object time;

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                public int getWholeNum() {
                    return wholeNum;
                }

                public void setWholeNum(int wholeNum) {
                    this.wholeNum = wholeNum;
                }

                public int getJointNum() {
                    return jointNum;
                }

                public void setJointNum(int jointNum) {
                    this.jointNum = jointNum;
                }

                public int getFocusNum() {
                    return focusNum;
                }

                public void setFocusNum(int focusNum) {
                    this.focusNum = focusNum;
                }

                public Object getTime() {
                    return time;
                }

                public void setTime(Object time) {
                    this.time = time;
                }
            }

            public static class HousingRenewalDTO {

                private int totalNum;
                private int wholeNum;
                private int jointNum;
                private int focusNum;
                private Object time;

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                public int getWholeNum() {
                    return wholeNum;
                }

                public void setWholeNum(int wholeNum) {
                    this.wholeNum = wholeNum;
                }

                public int getJointNum() {
                    return jointNum;
                }

                public void setJointNum(int jointNum) {
                    this.jointNum = jointNum;
                }

                public int getFocusNum() {
                    return focusNum;
                }

                public void setFocusNum(int focusNum) {
                    this.focusNum = focusNum;
                }

                public Object getTime() {
                    return time;
                }

                public void setTime(Object time) {
                    this.time = time;
                }
            }

            /**
             * The monthly earnest pair, a separate type from TodayDTO.EarnestDTO.
             */
            public static class EarnestDTO {

                private int totalNum;
                private int todayNum;

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }

                public int getTodayNum() {
                    return todayNum;
                }

                public void setTodayNum(int todayNum) {
                    this.todayNum = todayNum;
                }
            }
        }

        /**
         * The list-element variant; it differs from the snapshot variants only in typing time as
         * String.
         */
        public static class HousingDTO {

            private int totalNum;
            private int wholeNum;
            private int jointNum;
            private int focusNum;
            /**
             * Typed as String, so the list entries carry text times that callers parse themselves.
             */
            private String time;

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getWholeNum() {
                return wholeNum;
            }

            public void setWholeNum(int wholeNum) {
                this.wholeNum = wholeNum;
            }

            public int getJointNum() {
                return jointNum;
            }

            public void setJointNum(int jointNum) {
                this.jointNum = jointNum;
            }

            public int getFocusNum() {
                return focusNum;
            }

            public void setFocusNum(int focusNum) {
                this.focusNum = focusNum;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * List-element variant for tenants, with the same fields and String time as
         * DataDTO.HousingDTO.
         */
        public static class TenantsDTO {

            private int totalNum;
            private int wholeNum;
            private int jointNum;
            private int focusNum;
            private String time;

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getWholeNum() {
                return wholeNum;
            }

            public void setWholeNum(int wholeNum) {
                this.wholeNum = wholeNum;
            }

            public int getJointNum() {
                return jointNum;
            }

            public void setJointNum(int jointNum) {
                this.jointNum = jointNum;
            }

            public int getFocusNum() {
                return focusNum;
            }

            public void setFocusNum(int focusNum) {
                this.focusNum = focusNum;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * List-element variant for renewal; its counts are stored as given, with no totals
         * recomputed.
         */
        public static class RenewalDTO {

            private int totalNum;
            private int wholeNum;
            private int jointNum;
            private int focusNum;
            private String time;

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getWholeNum() {
                return wholeNum;
            }

            public void setWholeNum(int wholeNum) {
                this.wholeNum = wholeNum;
            }

            public int getJointNum() {
                return jointNum;
            }

            public void setJointNum(int jointNum) {
                this.jointNum = jointNum;
            }

            public int getFocusNum() {
                return focusNum;
            }

            public void setFocusNum(int focusNum) {
                this.focusNum = focusNum;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * List-element variant for housingRenewal, separate from the TodayDTO and MonthDTO classes
         * of the same name.
         */
        public static class HousingRenewalDTO {

            private int totalNum;
            private int wholeNum;
            private int jointNum;
            private int focusNum;
            private String time;

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getWholeNum() {
                return wholeNum;
            }

            public void setWholeNum(int wholeNum) {
                this.wholeNum = wholeNum;
            }

            public int getJointNum() {
                return jointNum;
            }

            public void setJointNum(int jointNum) {
                this.jointNum = jointNum;
            }

            public int getFocusNum() {
                return focusNum;
            }

            public void setFocusNum(int focusNum) {
                this.focusNum = focusNum;
            }

            public String getTime() {
                return time;
            }

            /**
             * Accepts null, which getTime then returns unchanged.
             */
            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
