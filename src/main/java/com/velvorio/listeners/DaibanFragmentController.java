/*
 * Steps for a fragment: finding views, fetching news types, setting up tabs, the search view and
 * search status, and keyword search.
 */
package com.velvorio.listeners;

public interface DaibanFragmentController {

    void findViews();

    void getNewsTypes();

    void setTab();

    void setSearchView();

    void setSearchStatus(int isSearch);

    void searchNewsType(String keyword);

}
