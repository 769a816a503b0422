/*
 * Controller steps for a goods-record fragment: a no-argument getData, then methods that take an
 * UpdateGoodsStatusDTO or a HousingGoodsPageVO to change or edit the pay status and finance.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.HousingGoodsPageVO;
import com.velvorio.module_zz.model.UpdateGoodsStatusDTO;

public interface GoodsRecordFragmentController {

    void getData();

    void changePayStatus(UpdateGoodsStatusDTO goodsStatusDTO);

    void getEditerGoodsPayStatus(HousingGoodsPageVO goods);

    void getEditorFinance(UpdateGoodsStatusDTO goodsStatusDTO);

}
