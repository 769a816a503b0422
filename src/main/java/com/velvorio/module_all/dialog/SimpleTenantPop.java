/*
 * Single-choice popup of TenantsCustomerVO entries; its behaviour comes from
 * CustomSelectOnePopupWindow and the adapter supplied by the caller.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;

import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_zz.model.TenantsCustomerVO;

public class SimpleTenantPop extends CustomSelectOnePopupWindow<TenantsCustomerVO> {
    public SimpleTenantPop(Context mContext, BaseReclerAdapter<TenantsCustomerVO> adapter) {
        super(mContext, adapter);
    }
}
