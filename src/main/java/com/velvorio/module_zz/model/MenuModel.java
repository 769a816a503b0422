/*
 * Response wrapper carrying a list of menu entries, each with a code, icon and name, and each able
 * to hold child entries, forming a tree.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class MenuModel extends BaseModel {
    private List<MenuModel.DataDTO> data;

    public List<MenuModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Children use the same DataDTO type, so the menu nests to any depth. A leaf may have
         * childs null or empty, and a recursive walk must check for both.
         */
        private List<MenuModel.DataDTO> childs;
        private String menuCode;
        private String appIcon;
        private String menuName;

        public List<MenuModel.DataDTO> getChilds() {
            return childs;
        }

        public String getMenuCode() {
            return menuCode;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public String getMenuName() {
            return menuName;
        }
    }
}
