/*
 * Declares the same seventeen methods and signatures as EcontractDeliverMenuActivityController, in
 * a different order, as a distinct type, so a change to one does not reach the other. getParams_2
 * returns the AddDeliveryDTO that updateDelivery and save take.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.AddDeliveryDTO;
import com.velvorio.module_zz.model.DeliveryDataVO;
import com.velvorio.module_zz.model.DeliveryTemplateDataVO;

import java.util.Date;
import java.util.List;

public interface EcontractTenantDeliverMenuActivityController {
    AddDeliveryDTO getParams_2();
    void findViews();
    void getDeliverData();
    void getRequiredDeliver();
    void showDeliverData();
    void parseDeliverData();
    void setDefaultGoods(int position);
    void getTemplateData();
    void showDefaultData(List<DeliveryDataVO> datas);
    void showGoodsSelect(List<DeliveryTemplateDataVO> templateDatas,int code);
    String getTime(Date date);
    void setCleanState(String str);
    void setRecyclers();
    void uploadIdImg(int type, String imgName, String filePath);
    void updateDelivery(AddDeliveryDTO str);
    void save(AddDeliveryDTO addDelivery);
    void checkPhonePermissions(String email);
}
