/*
 * Carries the result of adding a property: an id plus an optional name, message, alias and detail
 * address, all strings with getters and setters. Four constructors fill growing subsets of these
 * fields. Any field a constructor does not take stays null until its setter is called.
 */
package com.velvorio.module_all.event;

public class AddPropertySucceessEvent  {
    private String id;
    private String name;
    private String msg;
    private String realestateAlias;
    private String detailAddress;

    public String getRealestateAlias() {
        return realestateAlias;
    }

    public void setRealestateAlias(String realestateAlias) {
        this.realestateAlias = realestateAlias;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AddPropertySucceessEvent(String id) {
        this.id = id;
    }

    public AddPropertySucceessEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public AddPropertySucceessEvent(String id, String name, String msg) {
        this.id = id;
        this.name = name;
        this.msg = msg;
    }

    /**
     * The third argument, propertyName, is stored in realestateAlias. The argument order is id,
     * name, alias, address, then message.
     */
    public AddPropertySucceessEvent(String id, String name, String propertyName,String detailAddress, String msg) {
        this.id = id;
        this.name = name;
        this.realestateAlias = propertyName;
        this.detailAddress=detailAddress;
        this.msg=msg;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
