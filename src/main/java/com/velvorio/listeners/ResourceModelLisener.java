/*
 * Reports the ResourceModel the user selected.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ResourceModel;

public interface ResourceModelLisener {
    void onResourceModelSelect(ResourceModel model);
}
