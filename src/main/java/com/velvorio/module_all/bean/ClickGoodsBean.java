/*
 * Pairs a HousingGoodsVO with a click flag. The flag starts false on each new instance and changes
 * only through setClick.
 */
package com.velvorio.module_all.bean;

import com.velvorio.module_zz.model.HousingGoodsVO;

public class ClickGoodsBean {

    private HousingGoodsVO gods;
    private boolean isClick = false;

    public HousingGoodsVO getGods() {
        return gods;
    }

    public void setGods(HousingGoodsVO gods) {
        this.gods = gods;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

}
