// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): an options picker with up
// to three independent wheels (setNPicker), returning the chosen positions to its
// OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerOptions options) {
        super(options, "optionspicker");
        for (int i = 0; i < 3; i++) {
            wheels[i] = addWheel(options.optionLabels[i], 0);
            wheels[i].setVisibility(View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                            wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
                }
            });
        }
    }

    /** Three independent lists; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            if (lists[i] == null) {
                wheels[i].setVisibility(View.GONE);
                wheels[i].setAdapter(null);
            } else {
                wheels[i].setAdapter(new ArrayWheelAdapter<>(lists[i]));
                wheels[i].setCurrentItem(0);
                wheels[i].setVisibility(View.VISIBLE);
            }
        }
    }

    public void setSelectOptions(int option1) {
        wheels[0].setCurrentItem(option1);
    }

    public void setSelectOptions(int option1, int option2) {
        wheels[0].setCurrentItem(option1);
        wheels[1].setCurrentItem(option2);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        wheels[1].setCurrentItem(option2);
        wheels[2].setCurrentItem(option3);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }
}
