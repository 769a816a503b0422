/*
 * Callbacks a goods-adding list calls with a row position and its QtgHZAddGoodsViewHolder: pick
 * goods or a flavor, delete a row, and recompute the total.
 */
package com.velvorio.module_qtg.activity.hz.good;

import com.velvorio.module_zz.model.GoodsFlavor;
import com.velvorio.module_zz.model.HousingGoodsVO;

public interface QtgAddGoodsAction {

    void chooseGoods(int position, QtgHZAddGoodsViewHolder item);
    void chooseFlavor(int position,  QtgHZAddGoodsViewHolder item);
    void delete(int position, QtgHZAddGoodsViewHolder item);
    void setTotalMoney();
    /**
     * Overloaded so the selection can arrive as either a GoodsFlavor or a HousingGoodsVO.
     */
    void onFlavorSelect (int position,  QtgHZAddGoodsViewHolder item, GoodsFlavor flavor);
    void onFlavorSelect (int position,  QtgHZAddGoodsViewHolder item, HousingGoodsVO housingGoodsVO);
}
