// Stand-in for XPopup (com.github.li-xiaojun:XPopup): the settings XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public boolean isViewMode;
    public boolean isClickThrough;
    public boolean hasShadowBg = true;
    public boolean isCenterHorizontal;
    public boolean dismissOnTouchOutside = true;
    public int offsetY;
    public PopupPosition popupPosition = PopupPosition.Bottom;
    /**
     * XPopup defaults this to null, letting each popup type pick its animation.
     */
    public PopupAnimation popupAnimation = PopupAnimation.NoAnimation;
}
