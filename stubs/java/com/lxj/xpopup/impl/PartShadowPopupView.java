// Stand-in for XPopup (com.github.li-xiaojun:XPopup): a full-width popup that drops down from
// below its atView (plus offsetY); only the area below that view is covered, so the view itself
// stays usable.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        boolean above = info().popupPosition == PopupPosition.Top;
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                above ? Gravity.BOTTOM : Gravity.TOP);
    }

    @Override
    protected FrameLayout.LayoutParams overlayLayoutParams(ViewGroup parent) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View atView = info().atView;
        if (atView != null) {
            int[] at = new int[2];
            int[] origin = new int[2];
            atView.getLocationInWindow(at);
            parent.getLocationInWindow(origin);
            int top = at[1] - origin[1];
            if (info().popupPosition == PopupPosition.Top) {
                params.height = Math.max(0, top - info().offsetY);
            } else {
                params.topMargin = Math.max(0, top + atView.getHeight() + info().offsetY);
            }
        }
        return params;
    }
}
