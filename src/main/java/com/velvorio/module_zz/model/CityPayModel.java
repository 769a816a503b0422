/*
 * Response model with two list levels: data is a list of DataBeanX groups, and each group has its
 * own data list of city entries with an id, a name and a show flag.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CityPayModel extends BaseModel {
    private List<CityPayModel.DataBeanX> data;

    public List<CityPayModel.DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private List<CityPayModel.DataBeanX.DataBean> data;

        public List<CityPayModel.DataBeanX.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String cityId;
            private boolean show;
            private String cityName;

            public String getCityId() {
                return cityId;
            }

            /**
             * The boolean getter is named getShow rather than isShow. show is the only writable
             * field and defaults to false.
             */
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
    }
}
