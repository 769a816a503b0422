/*
 * Carries a template's user, store and group, with lists of Group, Store, LandlordSettings.Pro and
 * LandlordSettings.Dic entries. It also holds an Integer numInstall that is null when absent. All
 * fields are public, with no accessors.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 模板数据
 */
public class ClueSettings {

    public String userId;
    public String userName;
    public String createTime;
    public String storeId;
    public String storeName;
    public String groupId;
    public String groupName;
    public List<Group> group;
    public List<LandlordSettings.Pro> proList;
    public List<Store> store;
    public List<LandlordSettings.Dic> dicList;
    public Integer numInstall;

    /**
     * A static nested type whose fields are mostly Object; id and name are the only ones typed
     * String.
     */
    public static class GroupDTO {

        public Object cityId;
        public String id;
        public Object dicCode;
        public String name;
        public Object cityName;
        public Object areaId;
        public Object tradeAreaId;
        public Object areaName;
        public Object pinyin;
        public Object first;
        public Object phone;
        public Object dtcode;
    }

}
