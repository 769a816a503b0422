/*
 * Declares a property form controller: user lookup and choice keyed by an int op, several show
 * methods for descriptions, selection steps, and returnParams, which yields the entered values as
 * a String-to-String map.
 */
package com.velvorio.module_all.listeners;

import java.util.Map;

public interface WritePropertyFragmentController {
    void initData();
    public void getUserList(int op);

    void showHouseTypeDescribe();

    void showDoorNumberDescribe();

    void showHouseCodeDescribe();

    void showPartnerDescribe();

    public void chooseUser(int op);

    public void selectUser(int index);
    public Map<String, String> returnParams();

    public void setlectZuoZhuang( int op);
    public void setlectDanyuan( int op);

    public void setLiangdian( int type,int index);

    void showFlavors();
}
