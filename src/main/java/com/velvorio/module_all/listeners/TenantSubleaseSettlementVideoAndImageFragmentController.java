/*
 * Declares adapter setup, per-position image upload by type and path, and submission of a
 * SaveSettleDTO.DataDTO.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.SaveSettleDTO;

public interface TenantSubleaseSettlementVideoAndImageFragmentController {
    void initAdapter();
    void uploadIdImg(int position, String type,String path);

    void addSettle(SaveSettleDTO.DataDTO settlement);
}
