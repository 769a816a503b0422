/*
 * Declares one callback that receives the selected work Group.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.Group;

public interface WorkGroupListener {
    void onWorkGroupSelect(Group group);
}
