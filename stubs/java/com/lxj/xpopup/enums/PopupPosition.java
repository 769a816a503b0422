// Stand-in for XPopup (com.github.li-xiaojun:XPopup): where an attached popup goes relative to its view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * XPopup also has Left and Right, which this stub lacks.
     */
    Top, Bottom
}
