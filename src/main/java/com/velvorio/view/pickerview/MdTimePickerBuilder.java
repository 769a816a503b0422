/*
 * Collects settings for a time picker into one PickerOptions, which build passes to a new
 * MdTimePickerView. The constructor sets the selection listener, and each setter writes one option
 * and returns the builder for chaining. Options that are never set keep PickerOptions' values.
 * Each build reuses the same options object, so later setter calls also change it for views
 * already built.
 */
package com.velvorio.view.pickerview;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Builds an MdTimePickerView; the options are those of the library's TimePickerBuilder.
 */
public class MdTimePickerBuilder {
    private final PickerOptions options;

    public MdTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    public MdTimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        options.customListener = customListener;
        return this;
    }

    public MdTimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /**
     * The array is stored as given and is not copied or checked.
     */
    public MdTimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    /**
     * The six labels are kept in the order year, month, day, hour, minute, second.
     */
    public MdTimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.timeLabels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public MdTimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * The six horizontal text offsets follow the same year-to-second order as setLabel.
     */
    public MdTimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        options.textXOffset = new int[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public MdTimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return this;
    }

    public MdTimePickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public MdTimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    /**
     * Can be called more than once; each view gets the same PickerOptions instance.
     */
    public MdTimePickerView build() {
        return new MdTimePickerView(options);
    }
}
