package com.velvorio.module_all.model;

/**
 * A business tile of the home page: the menu code the server sends, its name and icon.
 */
public class HomeBusinessModel {
    /**
     * Kept as text; compare codes with equals, since == tests whether two String objects are the
     * same one.
     */
    private String menuCode;
    private String menuName;
    private String appIcon;

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
