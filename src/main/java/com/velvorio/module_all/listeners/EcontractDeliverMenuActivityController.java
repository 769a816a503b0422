/*
 * Delivery menu screen interface: loads delivery and required-delivery data, parses and shows it,
 * applies default goods by position and template data, and shows goods selection from a template
 * list with an int code. getParams_2 builds an AddDeliveryDTO, the type that updateDelivery and
 * save both accept. uploadIdImg takes an int type, an image name and a file path.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.AddDeliveryDTO;
import com.velvorio.module_zz.model.DeliveryDataVO;
import com.velvorio.module_zz.model.DeliveryTemplateDataVO;

import java.util.Date;
import java.util.List;

public interface EcontractDeliverMenuActivityController {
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
    AddDeliveryDTO getParams_2();
    void setCleanState(String str);
    void setRecyclers();
    void uploadIdImg(int type, String imgName, String filePath);
    void updateDelivery(AddDeliveryDTO str);
    void save(AddDeliveryDTO addDelivery);
    /**
     * Takes an email string here, unlike the int-coded checkPhonePermissions in other interfaces
     * of this package.
     */
    void checkPhonePermissions(String email);
}
