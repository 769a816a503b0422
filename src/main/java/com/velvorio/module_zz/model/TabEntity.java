package com.velvorio.module_zz.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab or option chip: a title shown to the user, an optional value behind it (content) and
 * whether it is currently selected (show). Also serves FlycoTabLayout as a text-only tab.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private String content;
    private boolean show;

    /**
     * Title only: content stays null and show stays false.
     */
    public TabEntity(String title) {
        this.title = title;
    }

    /**
     * content stays null.
     */
    public TabEntity(String title, boolean show) {
        this.title = title;
        this.show = show;
    }

    /**
     * show stays false until setShow is called.
     */
    public TabEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean getShow() {
        return show;
    }

    /**
     * Changes only this entity; nothing here clears show on other tabs.
     */
    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
