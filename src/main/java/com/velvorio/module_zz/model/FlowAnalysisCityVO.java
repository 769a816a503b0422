/*
 * Mutable item with an id, a name and a boolean check flag that starts false and changes only
 * through setCheck.
 */
package com.velvorio.module_zz.model;

public class FlowAnalysisCityVO {
    private boolean check;
    private String id;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
