/*
 * A wheel single-choice dialog for ResourceModel items; each entry's text comes from getDesctipe,
 * and WheelSelectOneDialog handles the title and selection.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.ResourceModel;

public class ResourceModelDialog extends WheelSelectOneDialog<ResourceModel>{

    public ResourceModelDialog(OnSelectListener<ResourceModel> onSelectListener, String title) {
        super(onSelectListener,title);
    }

    @Override
    protected void bindData(TextView tvContent, ResourceModel resourceModel) {
        tvContent.setText(resourceModel.getDesctipe());
    }
}
