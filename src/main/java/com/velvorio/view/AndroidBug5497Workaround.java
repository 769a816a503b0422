/*
 * Keeps the first child of the activity's content frame as tall as the visible part of the window,
 * so a full-screen layout shrinks when the keyboard covers the screen. assistActivity only creates
 * an instance. The instance stays alive through the global layout listener that its constructor
 * registers. On each layout pass, possiblyResizeChildOfContent compares the visible bottom edge
 * with the last one it handled and resizes the child only when that edge has moved.
 */
package com.velvorio.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Makes a full-screen (immersive) activity shrink its content when the soft keyboard shows, which
 * adjustResize alone does not do in full-screen mode: the content's height follows the visible
 * part of the window.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // With no child, or a child not laid out by a FrameLayout, no listener is registered, so
        // the null frameLayoutParams is never read.
        if (mChildOfContent == null || !(mChildOfContent.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            frameLayoutParams = null;
            return;
        }
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Returning on an unchanged height stops requestLayout from starting another layout pass
        // that would report the same value again; a bottom of 0 means no frame has been measured
        // yet.
        if (usableHeightNow == usableHeightPrevious || usableHeightNow == 0) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // Example: root height 2000 and visible bottom 1200 give a difference of 800, which is
        // over 500, so the height becomes 1200; a smaller gap, such as a navigation bar's,
        // restores MATCH_PARENT.
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // the keyboard is probably showing
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Uses the bottom edge rather than the height, so the area above the frame's top, such as
        // a status bar, still counts toward the usable height.
        return r.bottom;
    }
}
