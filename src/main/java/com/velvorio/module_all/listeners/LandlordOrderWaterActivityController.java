/*
 * Contract for a bill form. getParams_2 builds an UpdateBillStatusDTO that commit accepts, and
 * getGoodsParams builds an UpdateGoodsStatusDTO that commitGoods accepts. Three click handlers
 * take an int position, and checkRequired returns a boolean. uploadIdImg takes an int sceneType
 * with a path and a file name, and getTime formats a Date as a String.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.UpdateBillStatusDTO;
import com.velvorio.module_zz.model.UpdateGoodsStatusDTO;

import java.util.Date;

public interface LandlordOrderWaterActivityController {
    void findViews();
    /**
     * 账单(需要展示的样式)
     */
    void showData();
    /**
     * 根据业务获取类型
     */
    void getTwoLeaveDic();
    /**
     * 选择业务类型
     */
    void clickSelectYw(int position);

    /**
     * 处理时间(两个选择日期)
     */
    String getTime(Date date);
    /**
     * 校验选择缴费类型
     */
    boolean checkRequired();
    /**
     * 选择缴费类型
     */
    void clickSelectPay(int position);
    /**
     * Returns the same UpdateBillStatusDTO type that commit takes, so its result can be handed
     * straight to commit.
     */
    UpdateBillStatusDTO getParams_2();
    /**
     * 选择收款方式
     */
    void showPayTypeSelect();
    /**
     * 选择原因
     */
    void clickSelectReason(int position);
    /**
     * 提交账单流水信息
     */
    void commit(UpdateBillStatusDTO dto);
    /**
     * 提交商品数据
     */
    void commitGoods(UpdateGoodsStatusDTO dto);
    /**
     * 点击上传图片
     */
    void uploadIdImg(int sceneType,String path, String fileName);

    /**
     * 商品
     */
    UpdateGoodsStatusDTO getGoodsParams();
    /**
     * 创建自定义时间选择器(两个选择日期)
     */
    TimePickerView initCustomTimePicker(PickTimeSetListener listener);
}
