/*
 * Outer class that holds only nested types. The data sits in CityModel.DataBeanX.DataBean, a city
 * entry with an id, a name, an int contained and a boolean check.
 */
package com.velvorio.module_zz.model;

public class CityModel {
    public static class DataBeanX {
        public static class DataBean {
            private String cityId;
            /**
             * contained and check are the only settable fields, so they can change after the entry
             * is filled while cityId and cityName stay read-only.
             */
            private int contained;
            private String cityName;
            private boolean check;

            public String getCityId() {
                return cityId;
            }

            public int getContained() {
                return contained;
            }

            public void setContained(int contained) {
                this.contained = contained;
            }

            public String getCityName() {
                return cityName;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
