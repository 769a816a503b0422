// Stand-in for XPopup's extension (com.github.li-xiaojun:xpopup-ext): hears what a CommonPickerPopup picked.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int position, String text);

    void onCancel();
}
