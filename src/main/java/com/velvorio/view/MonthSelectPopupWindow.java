/*
 * Full-screen focusable popup with two wheels for picking a year and a month, reporting the choice
 * through OnMonthSelectCallback as the year, a hyphen and the two-digit month. Both constructors
 * inflate the same layout and call bindView, which wires the three clickable views and then calls
 * initWheel to fill the wheels and apply the starting selections yearItem and mothItem. The class
 * is its own bind listener and labels wheel rows with a year or month suffix. A click on any of
 * the three views dismisses the popup, but only rl_xx reports a value.
 */
package com.velvorio.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.OnMonthSelectCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MonthSelectPopupWindow extends PopupWindow implements View.OnClickListener, WheelView.BindLinstener<String> {
    private WheelView<String> wheelMonth;
    private WheelView<String> wheelYear;
    private OnMonthSelectCallback callback;

    private View tv_clear;

    private  View rl_xx;
    private  View layout;

    public void setCallback(OnMonthSelectCallback callback) {
        this.callback = callback;
    }

    private String yearStr;
    private String monthStr;
    /**
     * Index into the year list, where 0 is the current year and 1 the year before.
     */
    private int yearItem = 0;
    /**
     * Index into the month list, where 0 selects "01"; the first constructor leaves both at 0.
     */
    private int mothItem = 0;
    private Context context;

    public MonthSelectPopupWindow(Context context) {

        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_month_select, null);
        setContentView(inflate);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        setFocusable(true);

        bindView(inflate);

    }

    /**
     * Starting wheel indices; for example mothItem 2 selects "03".
     */
    public MonthSelectPopupWindow(Context context, int yearItem, int mothItem) {
        this.context = context;
        this.yearItem = yearItem;
        this.mothItem = mothItem;

        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_month_select, null);
        setContentView(inflate);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        setFocusable(true);

        bindView(inflate);

    }

    @Override
    public void onClick(View v) {

        // tv_clear and layout do nothing here beyond falling through to the dismiss below.
        if (v.getId() == R.id.tv_clear) {

        } else if (v.getId() == R.id.rl_xx) {//确定
            yearStr = wheelYear.getSeletedItem();
            monthStr = wheelMonth.getSeletedItem();
            int month = Integer.parseInt(monthStr);
            // The callback must be set before the user confirms; for example the current year with
            // month "07" is reported as that year followed by "-07".
            callback.callback(yearStr +"-"+ monthStr);
        } else if (v.getId() == R.id.layout) {
        }

        dismiss();
    }

    public void bindView(View view) {
        wheelYear = view.findViewById(R.id.wheelYear);
        wheelMonth = view.findViewById(R.id.wheelMonth);
        tv_clear = view.findViewById(R.id.tv_clear);
        rl_xx = view.findViewById(R.id.rl_xx);
        layout = view.findViewById(R.id.layout);
        tv_clear.setOnClickListener(this);
        rl_xx.setOnClickListener(this);
        layout.setOnClickListener(this);
        initWheel();
    }

    public void initWheel() {

        Calendar ca = Calendar.getInstance();
        int currentYear = ca.get(Calendar.YEAR);
        List<String> year = new ArrayList<>();
        // Builds 50 years, newest first, so index 49 is the current year minus 49.
        for (int i = 0; i < 50; i++) {
            year.add((currentYear - i) + "");
        }
        wheelYear.setBindLinstener(this);
        wheelYear.setOffset(2);
        wheelYear.setItems(year);
        wheelYear.setOnWheelViewListener(yearWheelViewListener);
        // The selection is applied after setItems, so the index refers to the list just set.
        wheelYear.setSeletion(yearItem);


        String[] month = {"01","02","03","04","05","06","07","08","09","10","11","12"};
        wheelMonth.setBindLinstener(this);
        wheelMonth.setOffset(2);
        wheelMonth.setItems(Arrays.asList(month));
        wheelMonth.setOnWheelViewListener(monthWheelViewListener);
        wheelMonth.setSeletion(mothItem);
    }


    /**
     * Both wheel listeners only call the base implementation; the chosen values are read from the
     * wheels when rl_xx is clicked.
     */
    WheelView.OnWheelViewListener<String> yearWheelViewListener = new WheelView.OnWheelViewListener<String>() {
        @Override
        public void onSelected(int selectedIndex, String item) {
            super.onSelected(selectedIndex, item);

        }
    };

    WheelView.OnWheelViewListener<String> monthWheelViewListener = new WheelView.OnWheelViewListener<String>() {
        @Override
        public void onSelected(int selectedIndex, String item) {
            super.onSelected(selectedIndex, item);

        }
    };

    @Override
    public void bind(TextView textView, String modle) {
        // Empty or null labels leave the row text unchanged.
        if (TextUtils.isEmpty(modle)) return;
        // Four-digit years get the "年" suffix and two-digit months get "月".
        if (modle.length() > 3) {
            textView.setText(modle + "年");
        } else {

            textView.setText(modle + "月");
        }
    }


}
