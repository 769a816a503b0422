/*
 * Steps of a form for adding a property. The user picks a property, house type, room counts, door
 * number, group, store and tenant, then checks the house and moves on with next. Callers read the
 * collected values back as AddLandlordParams from retureParams.
 */
package com.velvorio.listeners;

import android.widget.EditText;

import com.velvorio.module_zz.model.AddLandlordParams;

public interface PropertyInfoFragmentConttroller {
    void setDefaultSettings();

    //显示物业列表
    void showPros();

    /**
     * Takes the position in the list shown by showPros.
     */
    void selectPro(int position);

    //自如页面搜索的话调用
    void getProperties(String keyword);

    //显示房屋列表
    void showHouseTypes();

    //显示户型描述
    void showHouseTypeDescribe();

    //户型
    void selectHouseType(int position);

    //获取下一个页面房间数量
    void selectRoomNum(int room, int saloon, int kitchen, int toiletm);


    //楼栋和单元检索
    void getProperties(String keyword, long pid);

    //下一步
    void next();

    //房号校验逻辑
    void checkHouseExist();

    //刷新列表
    void freshHouseLayout(int position);

    //全选列表
    void setPropertyLisener();

    //楼栋单元搜素
    void prepareProperties(String keyword, long pid);

    //自如门牌号快捷显示
    void showDoorNumberDescribe();

    void showFlavors();

    /**
     * Gives the form's collected state to the caller as AddLandlordParams.
     */
    AddLandlordParams retureParams();


    //租客列表
    void getUserList(int def);

    //选择租客
    void selectUser(int position);

    //门牌号确认时开始请求账号的联系方式
    void checkFocus();

    //获取物业的联系方式
    void getPropertyPhone(String name, String post, String id);

    void setLiangdian(int position, int sex);


    //获取主域名系
    void getGroups(String pid);

    //群组列表展示
    void showGroups(int position);

    //显示门店列表
    void showStores();

    //合伙人电表尺寸
    void showPartnerDescribe();

    /**
     * Takes a list position.
     */
    void setlectDanyuan(int position);

    void setlectZuoZhuang(int position);

    //自如审核反馈门牌号的检测
    boolean checkProperty();

    void getHouseCode();

    void setHouseCode();

    /**
     * Receives a code string to check.
     */
    void checkCodeNum(String code);

    void showHouseCodeDescribe();

    /**
     * Turns the content of the given EditText into an int for the count fields.
     */
    int getInt(EditText editText);

    /**
     * Each More and Less pair raises or lowers one of the four counts taken by selectRoomNum.
     */
    void roomMore();

    void roomLess();

    void saloonMore();

    void saloonLess();

    void kitchenMore();

    void kitchenLess();

    void toiletMore();

    void toiletLess();
}
