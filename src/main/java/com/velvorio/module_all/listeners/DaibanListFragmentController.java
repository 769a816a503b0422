/*
 * List fragment contract: news list loading and a setter for the NewsType.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.NewsType;

public interface DaibanListFragmentController {
    void getNewsList();

    void setNewsType(NewsType type);
}
