/*
 * Check-out media contract: adapter setup, image upload by position, file name and path, a string
 * data post, and a checkoutAdd that takes a DataDTO plus an extra string.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.CheckOutSaveModel;

public interface CheckOutTenantVideoAndImageFragmentController {
    void initAdapter();

    void uploadIdImg(int position, String fileName, String path);

    void eventPosData(String s);
    void checkoutAdd(CheckOutSaveModel.DataDTO s, String s1);
}
