/*
 * Declares a controller for entering new deposit terms that mirrors the update variant, with
 * initGrayData added and no setIsChange: form setup and posting, an amount check, pay-type and
 * date selection, rent-increase rows by list position, and picker and dialog helpers.
 */
package com.velvorio.module_all.listeners;

import android.text.TextWatcher;
import android.widget.EditText;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

import java.util.Date;
import java.util.List;

public interface WriteTenantDepositeInfoFragmentController {

    void initData();
    void initGrayData();
    void eventPostData();
    void showTipA();
    /**
     * Returns a boxed Boolean built from two String amounts, so a null result unboxed in a
     * condition throws NullPointerException.
     */
    Boolean showTipPrice(String kzMoney,  String zjPrice);
    void showTip();
    void setIncreaseDetails();
    void setOrderSpinner();

    //选择款项类型
    void clickSelectDeposit(int amount);
    void clickSelectTenantUser(int i);



    //选择缴费方式
    void clickSelectPayType(int index);

    //根据缴费选择改变时间
    void clickSelectTime(int tag);

    //选择签约时间
    void setTimeLong(int year, int month, int day);

    //点击时间控件
    void clickSelectOrderTime(int currentChoose);

    /**
     * Returns primitive boolean, so callers need no null check here.
     */
    boolean checkRequired(String begOrEnd);

    void showIncreasingInfo(int postion,String byName,String increasePrice,int index);

    //涨租信息相关
    void setIncreaseChanged(int position, double baseMoney);
    //点击涨租选择
    void clickSelectIncrese(int position, String name);
    //得到涨租信息
    void getChildOptions(int position);
    //设置涨租信息
    void setDefaultChildOptions(int position, List<String> cityList);


    void showPayTypeSelect();
    // 自定义时间选择器弹窗
    TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener);
    //自定义通道选择器弹窗
    OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener);
    /**
     * Turns a Date into a String; the format is the implementation's choice.
     */
    String getTime(Date date);

    /**
     * The public keyword is implicit on interface methods and adds nothing.
     */
    public  void showDayDialog();
    public  void showUseDialog();
    public  void showChannelDialog();
    public void setEditTextChanged(); // 设置EditText内容改变监听器
    public TextWatcher setEditTextWatcher(final EditText editText);
    public void showIncrInfos();
    public void setAdapterList();

}
