/*
 * Declares ID and bank card scanning, image upload and selection for ID and house pictures by int
 * type or position, and two ways to return the entered data: a String map and a LandlordInfoParam.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.LandlordInfoParam;

import java.util.Map;

public interface WriteLandlordFragmentController {
    void initData();
    void scanIdCard();
    void scanBankCard();
    void uploadIdImg(int type, String path);

    void selectCardImage(int position);

    public void checkPhonePermissions(int op);

    public Map<String, String> returnParams();

    public LandlordInfoParam returnParamss();

    public void uploadHousePicture(int type, String path);

    public void selectHousePicture(int position);
}
