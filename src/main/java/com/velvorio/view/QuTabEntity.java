package com.velvorio.view;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab for the tab layouts: a title and no icons.
 */
public class QuTabEntity implements CustomTabEntity {

    private String tabTitle;

    public QuTabEntity(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public String getTabTitle() {
        return tabTitle;
    }

    /**
     * Both icon getters return 0, which is no resource, so the tab has no icon in either state.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
