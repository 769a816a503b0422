/*
 * Store screen contract covering group setup, a permission check, showing store info, adding and
 * updating a store, image refresh and an add-group dialog.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.Group;

public interface AddStoreActivityConttroller {
    void setGroup();

    void checkPermission();


    void showStoreInfo();

    void addStore();

    void refreshImage();

    void updateStore();

    /**
     * Returns a boolean for one Group; showCannotDeleteGroupDialog takes the same Group type, so
     * both can act on one group.
     */
    boolean checkDeleteGroup(Group group);

    void showCannotDeleteGroupDialog(Group group);

    boolean checkCancelGroup();

    void showAddGroupDialog();
}
