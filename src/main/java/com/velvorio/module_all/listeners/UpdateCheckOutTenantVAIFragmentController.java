/*
 * Declares adapter setup, image upload by list position, type and path, a String-based event hook,
 * and submission of an UpdateCheckOutSaveModel.DataDTO together with a sign string.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.UpdateCheckOutSaveModel;

public interface UpdateCheckOutTenantVAIFragmentController {
    void initAdapter();
    void uploadIdImg(int position, String type,String path);
    void eventPosData(String data);
    void checkoutAdd(UpdateCheckOutSaveModel.DataDTO checkoutModel, String sign);
}
