// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): hears that a picker was dismissed (the picker itself is passed).
package com.bigkoo.pickerview.listener;


public interface OnDismissListener {
    void onDismiss(Object o);
}
