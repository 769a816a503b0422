package com.velvorio.module_zz.model;

public class CluesPrivateSetting {

    /**
     * flags : 1
     * init : false
     * isSaveSetLog : false
     * isSynch : false
     * cluesTypeProtect :
     * cluesTypeProtectId :
     * cluesTypeProtectDay :
     * cluesTypeProtectDayId :
     * remindType :
     */

    public String flags; //0-1 是否同步共享(0:否;1:是)
    /**
     * The three flags are boxed Booleans, so they can be null as well as true or false.
     */
    public Boolean init; //boolean
    public Boolean isSaveSetLog; //boolean
    public Boolean isSynch; //boolean
    public String cluesTypeProtect;
    public String cluesTypeProtectId;
    public String cluesTypeProtectDay;
    public String cluesTypeProtectDayId;
    public String remindType; //跟进提醒
}
