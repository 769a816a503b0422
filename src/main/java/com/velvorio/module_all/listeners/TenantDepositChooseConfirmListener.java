/*
 * Declares two callbacks that both deliver a list of DefaultOtherCostListBean;
 * onChildOptionConfirm also passes a second List<String>.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_all.bean.AddTenantSetting;

import java.util.List;

/**
 * 租客签约选择几押几付二级菜单回调结果
 */

public interface TenantDepositChooseConfirmListener {
      void onChildOptionConfirm(List<AddTenantSetting.DataBean.DefaultOtherCostListBean> list, List<String> list1);
      void onDefaultChildOptionConfirm(List<AddTenantSetting.DataBean.DefaultOtherCostListBean> list);
}
