package com.velvorio.module_zz.model;

import java.util.List;

public class CityPayModel {
    private String code;
    private String message;
    private List<CityPayModel.DataBeanX> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CityPayModel.DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {

        public static class DataBean {
            private String cityId;
            private boolean show;
            private String cityName;

            public String getCityId() {
                return cityId;
            }

            public boolean getShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public String getCityName() {
                return cityName;
            }
        }

        private List<CityPayModel.DataBeanX.DataBean> data;

        public List<CityPayModel.DataBeanX.DataBean> getData() {
            return data;
        }
    }
}
