/*
 * PopupParams gathers the options. apply then pushes them to the controller in a fixed order:
 * content, size, outside touch, dimming and animation. The controller sets each one on the
 * PopupWindow it was built with. mPopupView keeps the content view and is left package-visible, so
 * code in this package can find views inside the popup.
 */
package com.velvorio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Applies CommonPopupWindow.Builder's options to its PopupWindow: content view, size, dimming of
 * the activity behind, outside touches and animation.
 */
class PopupController {
    private final Context context;
    private final PopupWindow popupWindow;
    View mPopupView;

    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    private void setView(int layoutResId) {
        // Inflated with no parent, so the root's layout params are dropped; the size comes from
        // setWidthAndHeight.
        mPopupView = LayoutInflater.from(context).inflate(layoutResId, null);
        popupWindow.setContentView(mPopupView);
    }

    private void setView(View view) {
        mPopupView = view;
        popupWindow.setContentView(mPopupView);
    }

    private void setWidthAndHeight(int width, int height) {
        // If either size is 0, both become WRAP_CONTENT; for example, 600 by 0 gives a popup that
        // wraps its content in both directions rather than one 600 wide.
        if (width == 0 || height == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    /**
     * Dims the activity behind the popup: 1.0 is no dimming, 0.5 half.
     */
    void setBackGroundLevel(float level) {
        if (!(context instanceof Activity)) {
            return;
        }
        // Only an Activity has a window to dim; any other context leaves the background unchanged.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the alpha of the whole activity window; nothing in this class resets it, so the
        // level stays until it is set again.
        params.alpha = level;
        window.setAttributes(params);
    }

    private void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    private void setOutsideTouchable(boolean touchable) {
        // A background is needed for outside touches to reach the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(touchable);
        // Focus and outside touches are switched together; a touchable popup also takes focus and
        // closes when the user touches outside it.
        popupWindow.setFocusable(touchable);
    }

    static class PopupParams {
        public int layoutResId;
        public Context mContext;
        public int mWidth, mHeight;
        public boolean isShowBg, isShowAnim;
        /**
         * Defaults to 0, which with isShowBg set makes the activity window fully transparent.
         */
        public float bg_level;
        public int animationStyle;
        public View mView;
        /**
         * True by default, so a popup closes on an outside touch unless this is turned off.
         */
        public boolean isTouchable = true;

        PopupParams(Context mContext) {
            this.mContext = mContext;
        }

        void apply(PopupController controller) {
            // mView wins when both a view and a layout id are set.
            if (mView != null) {
                controller.setView(mView);
            } else if (layoutResId != 0) {
                controller.setView(layoutResId);
            } else {
                throw new IllegalArgumentException("PopupView's contentView is null");
            }
            // Set after the content, because setWidthAndHeight does not depend on which content
            // source was used.
            controller.setWidthAndHeight(mWidth, mHeight);
            controller.setOutsideTouchable(isTouchable);
            if (isShowBg) {
                controller.setBackGroundLevel(bg_level);
            }
            if (isShowAnim) {
                controller.setAnimationStyle(animationStyle);
            }
        }
    }
}
