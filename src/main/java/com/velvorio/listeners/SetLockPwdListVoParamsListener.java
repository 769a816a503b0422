/*
 * Asks to delete a password at a list position.
 */
package com.velvorio.listeners;

public interface SetLockPwdListVoParamsListener {
    void delPwd(String pwd, int position);
}
