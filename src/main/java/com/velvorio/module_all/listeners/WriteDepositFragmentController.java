/*
 * Declares data initialization and filling an order spinner from a LandlordDetail.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.LandlordDetail;

public interface WriteDepositFragmentController {
    void initData();
    void setOrderSpinner(LandlordDetail data);


}
