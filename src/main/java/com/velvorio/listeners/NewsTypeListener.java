/*
 * Reports the NewsType the user selected.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.NewsType;

public interface NewsTypeListener {
    public void onNewsTypeSelect(NewsType type);
}
