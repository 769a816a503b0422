// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview): hears the item a wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
