/*
 * Declares the operations an implementing class provides for a form built from IdNameVO,
 * ListStore, UserSelectVO and WholeHousing models, which ends in a ScanInputFinanceDTO.
 * getParams_2 returns that DTO and save accepts one, so a caller can pass the first straight to
 * the second, with checkData returning a boolean. getRepeatParams and checkRepeat pair the same
 * way through a QueryFinanceItemDTO, and showRepeatDialog receives a FinanceItemVO list. Time
 * pickers come from initCustomTimePicker, which returns a TimePickerView built around a
 * PickTimeSetListener.
 */
package com.velvorio.module_all.listeners;

import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.FinanceItemVO;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.ListStore;
import com.velvorio.module_zz.model.QueryFinanceItemDTO;
import com.velvorio.module_zz.model.ScanInputFinanceDTO;
import com.velvorio.module_zz.model.UserSelectVO;
import com.velvorio.module_zz.model.WholeHousingDoorVO;
import com.velvorio.module_zz.model.WholeHousingProperty;
import com.fynn.fluidlayout.FluidLayout;

import java.util.Date;
import java.util.List;

public interface ScanChangeFinancyActivityController {

    void findViews();

    void setButtonAdapter();

    /**
     * Receives both the FluidLayout and a TextView, so one method can size any layout and label
     * pair.
     */
    void setFluidHeight(FluidLayout layout, TextView textView);

    void initDate();

    ScanInputFinanceDTO getParams_2();

    void setDebtType(int position);

    void setUseProperty(int position);

    void setArrears(int position);

    void setArrearsTime(Date date);

    void setInnerTime(Date date);

    void setNature(int position);

    void getNatureCheckData(int position);

    void getUploadPath();

    void showData();

    void getFinanceDetail();

    void getPropertyList();

    void getDoorList();

    void getStoreList(int type);

    void getAllUser(int type);

    void getClassCauseData(int position);

    /**
     * Takes the layout together with an int, so the caller chooses which FluidLayout to clear and
     * passes the index with it.
     */
    void clearItems(FluidLayout layout, int i);

    void setClassNameVO(IdNameVO data);

    void setCauseNameVO(IdNameVO data);

    void dataSelectClick();

    void setSelectTime(Date date);

    void showClassData(List<IdNameVO> list);

    void showCauseData(List<IdNameVO> list);

    void save(ScanInputFinanceDTO params);

    boolean checkData();

    /**
     * The saveTime flag is passed in with the listener; its effect on the returned picker is
     * defined by the implementer.
     */
    TimePickerView initCustomTimePicker(PickTimeSetListener listener, boolean saveTime);

    void uploadImg(int flag, int type, List<String> receiptPath);

    void setProperty(WholeHousingProperty property);

    void setDoorNum(WholeHousingDoorVO item);

    void setStore(ListStore item);

    void showClassDialog(List<IdNameVO> backList);

    void showCauseDialog(List<IdNameVO> backList);

    void showPropertyDialog(List<WholeHousingProperty> propertyVOList);

    void showDoorNumDialog(List<WholeHousingDoorVO> doorVOList);

    void setUserSelect(UserSelectVO item);

    void setWorkStore(ListStore item);

    void setWorkUserSelect(UserSelectVO item);

    /**
     * The selection callback is a parameter, so one store dialog can send its ListStore choice to
     * either setStore or setWorkStore, since both accept that type.
     */
    void showStoreDialog(List<ListStore> allStore, WheelSelectOneDialog.OnSelectListener<ListStore> callBack);

    void showUserDialog(List<UserSelectVO> allUser, WheelSelectOneDialog.OnSelectListener<UserSelectVO> callBack);

    QueryFinanceItemDTO getRepeatParams();

    void checkRepeat(QueryFinanceItemDTO repeatParams);

    void showRepeatDialog(List<FinanceItemVO> content);

    void checkPhonePermissions(int type);
}
