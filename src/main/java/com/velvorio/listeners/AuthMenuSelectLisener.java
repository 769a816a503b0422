/*
 * Reports the chosen AuthMenu together with its int list position.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.AuthMenu;

public interface AuthMenuSelectLisener {
    void onMenuSelect(int position, AuthMenu authMenu);
}
