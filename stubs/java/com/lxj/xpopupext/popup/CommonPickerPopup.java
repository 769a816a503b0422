// Stand-in for XPopup's extension (com.github.li-xiaojun:xpopup-ext): a bottom popup with one
// wheel of strings and a cancel / confirm bar; confirm reports the wheel's item, cancel reports
// onCancel; both close the popup.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends BasePopupView {
    private List<String> data = new ArrayList<>();
    private int itemTextSize = 18;
    private int currentItem;
    private CommonPickerListener commonPickerListener;
    private WheelView wheel;

    public CommonPickerPopup(@NonNull Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (wheel != null) wheel.setAdapter(new ArrayWheelAdapter<>(this.data));
        return this;
    }

    /** Kept for the caller; the wheel draws at its own size. */
    public CommonPickerPopup setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
        return this;
    }

    public CommonPickerPopup setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        if (wheel != null) wheel.setCurrentItem(currentItem);
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(CommonPickerListener commonPickerListener) {
        this.commonPickerListener = commonPickerListener;
        return this;
    }

    @Override
    protected void addContent(FrameLayout container) {
        Context context = getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消");
        TextView confirm = barText("确定");
        confirm.setTextColor(0xFF057DFF);
        bar.addView(cancel);
        bar.addView(new android.view.View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setAdapter(new ArrayWheelAdapter<>(data));
        wheel.setCurrentItem(currentItem);
        panel.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(v -> {
            dismiss();
            if (commonPickerListener != null) commonPickerListener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            int position = wheel.getCurrentItem();
            if (commonPickerListener != null && position >= 0 && position < data.size()) {
                commonPickerListener.onItemSelected(position, data.get(position));
            }
        });
    }

    private TextView barText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
