/*
 * Row actions on a list of HousingGoodsPageVO items: open the detail or change the status, each
 * given the position.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.HousingGoodsPageVO;

public interface GoodsRecordActionListener {

    void toDetail(int position, HousingGoodsPageVO goods);

    void changePastatus(int position, HousingGoodsPageVO goods);
}
