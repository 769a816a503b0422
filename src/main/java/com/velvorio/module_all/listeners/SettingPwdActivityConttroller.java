/*
 * Declares five operations; checkParams returns a boolean and the other four return nothing.
 */
package com.velvorio.module_all.listeners;

public interface SettingPwdActivityConttroller {
    void setTextWatchers();

    void setCheckBox();

    boolean checkParams();

    void setConfirmBg();

    void confirm();
}
