/*
 * Checks whether a permission code appears in the permission string stored under the preferences
 * key "authList".
 */
package com.velvorio.tools;

import android.content.Context;
import android.text.TextUtils;

/**
 * 操作权限判断。权限列表保存为 "|a|b|" 形式（"authList"），权限码带竖线查找，如 "|agent_look_contract|"
 */
public class AuthUtils {

    public static boolean isBaseAuth(String authList, String auth) {
        // A plain substring test that is false for an empty list or an empty code; keeping the
        // bars on the code stops "|a|" from matching inside "|ab|".
        return !TextUtils.isEmpty(authList) && !TextUtils.isEmpty(auth) && authList.contains(auth);
    }

    public static boolean isAuth(Context context, String auth) {
        return isBaseAuth(PreferencesUtils.getString(context, "authList", ""), auth);
    }
}
