/*
 * Declares four steps with no result for a search activity: view lookup, list loading, search
 * setup, and an update driven by a sign string.
 */
package com.velvorio.module_all.listeners;

public interface UserSearchActivityController {
    void findViews();

    void getList();

    void setSearch();

    void setSearchPositionAndUser(String sign);
}
