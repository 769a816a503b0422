/*
 * News detail contract: view lookup, fetching and showing detail, deletion, and the news31Detail
 * and news24Delete steps.
 */
package com.velvorio.module_all.listeners;

public interface DaibanNewsDetailActivityController {
    void findViews();
    void getNewsDetail();
    void showNewsDetail();
    void deleteNews();
    void news31Detail();
    void news24Delete();
}
