/*
 * Declares seven operations; checkData returns a boolean and setTenantsIdResult takes a single
 * string.
 */
package com.velvorio.module_all.listeners;

import java.util.List;

public interface TenantOtherInfoFragmentConttroller {
    void initData();

    void setAdapterList();

    void setTenantsIdResult(String s);

    void eventPostData();

    void getChildOptions(int i);

    void setDefaultChildOptions(int index, List<String> list);

    boolean checkData();
}
