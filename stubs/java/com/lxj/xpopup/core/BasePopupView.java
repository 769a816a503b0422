// Stand-in for XPopup (com.github.li-xiaojun:XPopup): a popup laid over the Activity's content
// view: a (dimmed, unless hasShadowBg(false)) backdrop that dismisses on a tap outside the popup,
// and the popup's layout (getImplLayoutId) placed by the subclass. onCreate runs once, on first
// show, after the layout is inflated, so findViewById finds its views.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected final FrameLayout contentContainer;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
    }

    /** The popup's layout; 0 when the subclass builds its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the layout is in place. */
    protected void onCreate() {
    }

    /** Puts the popup's views into the container (by default inflates getImplLayoutId). */
    protected void addContent(FrameLayout container) {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) LayoutInflater.from(getContext()).inflate(layoutId, container, true);
    }

    /** Where the popup sits in the overlay. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** The overlay's own placement inside the Activity's content view. */
    protected FrameLayout.LayoutParams overlayLayoutParams(ViewGroup parent) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * The back key does not dismiss this overlay here. The library's popups close on it by
     * default.
     */
    public BasePopupView show() {
        if (showing) return this;
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return this;
        ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (parent == null) return this;
        if (!created) {
            addContent(contentContainer);
            addView(contentContainer, contentLayoutParams());
            created = true;
            onCreate();
        }
        setBackgroundColor(info().hasShadowBg ? 0x7F000000 : 0x00000000);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        parent.addView(this, overlayLayoutParams(parent));
        showing = true;
        return this;
    }

    public boolean isShow() {
        return showing && getParent() != null;
    }

    /**
     * Removes the popup at once, with no dismiss animation or callbacks, unlike the library.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the overlay fell outside the popup's content.
        if (info().isClickThrough) {
            // The touch goes on to the views below; the popup closes once it has been handed on.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && info().dismissOnTouchOutside) post(this::dismiss);
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && info().dismissOnTouchOutside) dismiss();
        return true;
    }
}
