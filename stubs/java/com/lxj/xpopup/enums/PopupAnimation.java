// Stand-in for XPopup (com.github.li-xiaojun:XPopup): popup animations. The stand-in shows every
// popup without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * XPopup has many more animations than this one.
     */
    NoAnimation
}
