// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): hears each change of an options picker's wheels.
package com.bigkoo.pickerview.listener;


public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
