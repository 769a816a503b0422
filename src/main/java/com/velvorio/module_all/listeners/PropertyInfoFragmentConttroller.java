/*
 * Declares the operations a property-form controller must provide. All methods but three return
 * nothing, so implementers keep the form state themselves. retureParams hands back an
 * AddHouseParams, getInt turns an EditText into an int, and checkProperty returns a boolean. The
 * interface fixes no call order; any sequencing belongs to the implementing class.
 */
package com.velvorio.module_all.listeners;

import android.widget.EditText;

import com.velvorio.module_all.model.AddHouseParams;

public interface PropertyInfoFragmentConttroller {
    void setPropertyLisener();

    void getProperties(String name);

    /**
     * Overload of getProperties that adds a long brandId; prepareProperties takes the same name
     * and brandId pair.
     */
    void getProperties(String name,long brandId);

    void selectPro(int position);

    void getPropertyPhone(String owner,String contacts,String phone);

    /**
     * The only method here that returns collected form data, as an AddHouseParams object.
     */
    AddHouseParams retureParams();

    void getGroups(String storeName);

    void showGroups(int position);

    void showStores();

    void setlectDanyuan(int position);

    void selectRoomNum(int index,int num,int type,int desc);

    void roomLess();
     void roomMore();

     void saloonLess();

     void saloonMore();

     void kitchenLess();

     void kitchenMore();

     void toiletLess();

     void toiletMore();

     /**
      * Takes an EditText and yields a primitive int; how empty or non-numeric text maps to an int
      * is left to the implementer.
      */
     int getInt(EditText editText);

    void setlectZuoZhuang(int position);

    void showHouseTypes();

    void prepareProperties(String name,long brandId);

    void freshHouseLayout(int type);

    void checkCodeNum(String s);

    void showHouseTypeDescribe();

    void selectHouseType(int position);

    void getHouseCode();

    void setHouseCode();

    void showHouseCodeDescribe();

    void checkFocus();

    void showDoorNumberDescribe();

    void showPartnerDescribe();

    void checkHouseExist();

    void next();

    boolean checkProperty();

    void setDefaultSettings();

    void chooseUser(int position);
}
