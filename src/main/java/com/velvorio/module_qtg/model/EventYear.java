/*
 * An event pairing a year and an id as strings; the empty constructor leaves both null.
 */
package com.velvorio.module_qtg.model;

public class EventYear {
    public String year;
    public String miniId;
    public  EventYear(String year , String miniId){
        this.year = year;
        this.miniId = miniId;
    }
    public  EventYear(){

    }
}
