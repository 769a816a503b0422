/*
 * Contract for an entry form: retureParam returns an AddLandlordInfoParams, checkData returns a
 * boolean, searchName takes a String key with a long sTime, and selectHousePicture and
 * checkPhonePermissions each take an int. The other methods take nothing, including the paired
 * popup show and dismiss calls.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_all.model.AddLandlordInfoParams;

public interface LandlordInfoFragmentConttroller {
    /**
     * 下一步
     */
    void next();
    /**
     * 填充撤回的数据
     */
    AddLandlordInfoParams retureParam();
    /**
     * 选择房源照片
     */
    void selectHousePicture(int num);
    /**
     * 校验保存的参数
     */
    boolean checkData();
    /**
     * 初始化证件类型
     */
    void initCardTypes();
    /**
     * 显示证件类型
     */
    void showCardTypes();
    /**
     * 校验身份证
     */
    void checkIdCard();
    /**
     * 扫描银行卡
     */
    void scanBankCard();

    /**
     * 设查询人
     */
    void searchName(String key, long sTime);

    void setNameListener();

    void showLandlordPop();
    void dismissLandlordPop();

    /**
     * 检查手机号权限
     */
    void checkPhonePermissions(int activityIndex);

    /**
     * 识别身份证
     */
    void scanIdCard();
}
