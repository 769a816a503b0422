/*
 * Response model carrying two chart axes: xaxis holds strings and yaxis holds doubles. The axes
 * are separate lists, and nothing here checks that their lengths match.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class ChartMeterJlModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Double> yaxis;
        private List<String> xaxis;

        public List<Double> getYaxis() {
            return yaxis;
        }

        public List<String> getXaxis() {
            return xaxis;
        }
    }
}
