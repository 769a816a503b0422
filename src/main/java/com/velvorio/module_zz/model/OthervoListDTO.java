/*
 * Serializable configuration entry holding an id, an otherId of unrestricted type, incomeId and
 * dicId references, and a cost name and amount as strings. It can be created empty and filled
 * through setters, or filled in one call through the six-argument constructor.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * Description : 其他配置
 */
public class OthervoListDTO implements Serializable {


    private String id;
    /**
     * otherId is declared as Object, so any value can be stored here, and code reading it must
     * check or cast the runtime type itself.
     */
    private Object otherId;
    private String incomeId;
    private String dicId;
    private String costName;
    private String costMoney;

    public OthervoListDTO() {
    }

    /**
     * Arguments are assigned by position, so swapping two of the five String parameters still
     * compiles and stores the values in the wrong fields without any error.
     */
    public OthervoListDTO(String id, Object otherId, String incomeId, String dicId, String costName, String costMoney) {
        this.id = id;
        this.otherId = otherId;
        this.incomeId = incomeId;
        this.dicId = dicId;
        this.costName = costName;
        this.costMoney = costMoney;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getOtherId() {
        return otherId;
    }

    public void setOtherId(Object otherId) {
        this.otherId = otherId;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public String getDicId() {
        return dicId;
    }

    public void setDicId(String dicId) {
        this.dicId = dicId;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }
}
