/*
 * Callback with one method that receives a house name, house code and store id, all as strings.
 */
package com.velvorio.module_all.listeners;

public interface AddAllHouseListener {
    void confirm(String houseName, String houseCode,String storeId);
}
