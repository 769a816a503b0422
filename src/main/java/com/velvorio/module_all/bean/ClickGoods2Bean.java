/*
 * Pairs a GoodsRecodVO with a click flag. The flag is false on a new instance and changes only
 * through setClick.
 */
package com.velvorio.module_all.bean;

import com.velvorio.module_zz.model.GoodsRecodVO;

public class ClickGoods2Bean {

    private GoodsRecodVO gods;
    private boolean isClick = false;

    public GoodsRecodVO getGods() {
        return gods;
    }

    public void setGods(GoodsRecodVO gods) {
        this.gods = gods;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

}
