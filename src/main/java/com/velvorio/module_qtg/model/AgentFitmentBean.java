/*
 * One city's rate entry: a city id and a name as strings, plus a nullable Double scale.
 */
package com.velvorio.module_qtg.model;

import java.io.Serializable;

public class AgentFitmentBean implements Serializable {


    /**
     * cityId : 1
     * cityName : 北京
     * scale : 30
     */

    public String cityId;
    public String cityName;
    public Double scale;

}
