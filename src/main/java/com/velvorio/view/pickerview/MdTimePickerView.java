package com.velvorio.view.pickerview;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * The analysis filter's month picker: a TimePickerView built by MdTimePickerBuilder, laid into the
 * screen's content view from its custom top layout.
 */
public class MdTimePickerView extends TimePickerView {

    /**
     * Everything comes from the options, so build instances through MdTimePickerBuilder.
     */
    public MdTimePickerView(PickerOptions options) {
        super(options);
    }
}
