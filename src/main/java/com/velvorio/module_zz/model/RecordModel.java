/*
 * Groups an int cout, a HousingGoodsRecordDTO reference hs and a String type, with plain accessors
 * and no logic.
 */
package com.velvorio.module_zz.model;

public class RecordModel {

    /**
     * Primitive int, so it reads 0 until setCout is called.
     */
    private int cout;
    private HousingGoodsRecordDTO hs;
    private String type;

    public int getCout() {
        return cout;
    }

    public void setCout(int cout) {
        this.cout = cout;
    }

    public HousingGoodsRecordDTO getHs() {
        return hs;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    public void setHs(HousingGoodsRecordDTO hs) {
        this.hs = hs;
    }


}
