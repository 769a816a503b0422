/*
 * Specializes WheelSelectOneDialog for clue tenant records, passing the select listener and title
 * to the base class and labelling each row's TextView with the tenant's name.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.business.clue.tenant.mode.ClueTenantListRecordsBean;

/**
 * 线索租客选择组件
 */
public class SelectTenantDialog extends WheelSelectOneDialog<ClueTenantListRecordsBean.DataDTO> {

    public SelectTenantDialog(OnSelectListener<ClueTenantListRecordsBean.DataDTO> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView textView, ClueTenantListRecordsBean.DataDTO dataDTO) {
        textView.setText(dataDTO.getTenantsName());
    }
}
