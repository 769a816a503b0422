/*
 * Reports the ResorceScopModel the user selected.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ResorceScopModel;

public interface ResourceScopListener {
    void onResourceScopSelect(ResorceScopModel model);
}
