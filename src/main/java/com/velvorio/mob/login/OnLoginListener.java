/*
 * Declares a login contract: onLogin gets a platform name and a result map, onRegister gets a
 * UserInfo, and both return a boolean.
 */
package com.velvorio.mob.login;

import java.util.HashMap;

public interface OnLoginListener {
    public boolean onLogin(String platform, HashMap<String, Object> res);

    public boolean onRegister(UserInfo info);
}
