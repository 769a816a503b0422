/*
 * Declares the steps of an employee-editing screen: view lookup, text-change listeners, several
 * show-dialog methods that each take an int position, and matching setters that receive the chosen
 * city, store, group or position model. The work-side setters take one model each, while the
 * resource-side setters take whole lists. saveEmployee sits beside a boolean checkSave. Every
 * member is abstract, so all ordering and validation live in the implementing class.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.AllStoreVO;
import com.velvorio.module_zz.model.CityModel;
import com.velvorio.module_zz.model.GroupingVO;
import com.velvorio.module_zz.model.HousingResourceCity;
import com.velvorio.module_zz.model.HousingResourceGroup;
import com.velvorio.module_zz.model.HousingResourceStore;
import com.velvorio.module_zz.model.PositionListModel;

import java.util.List;

public interface AddEmployeeActivityController {


    void findViews();


    void setTextChangeListeners();


    void showResourceModeDialog();

    void setAllow(int allow);

    void showWorckCityDialog(int position);

    void setWorkCity(CityModel.DataBeanX.DataBean bean);

    void showWorkStoreDialog(int position);

    /**
     * Takes the position together with the store, unlike setWorkCity, which takes only the city
     * bean.
     */
    void setWorkStore(int position, AllStoreVO store);

    void showPositionListDialog();

    void setPosition(PositionListModel.Position p);

    void showResourceCityDialog(int position);

    /**
     * Resource city, store and group setters each receive a List rather than a single item.
     */
    void setResourceCity(List<HousingResourceCity> list);

    void showResourceStoreDialog(int position);

    void setResourceStore(List<HousingResourceStore> list);

    /**
     * Like setWorkStore, pairs the position with the chosen GroupingVO.
     */
    void setWorkGroup(int position, GroupingVO os);

    void showResourceGroupDialog(int position);

    void setResourceGroup(List<HousingResourceGroup> list);

    void saveEmployee();

    boolean checkSave();
}
