package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that keeps out of sideways gestures: it only takes over a touch that moves
 * mostly up or down, so horizontal lists and pagers inside it scroll on their own.
 */
public class NoScrollNestedScrollView extends NestedScrollView {

    private final int touchSlop;
    private float downX, downY;

    public NoScrollNestedScrollView(Context context) {
        this(context, null);
    }

    public NoScrollNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoScrollNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start of the gesture; every later move is measured from here, not from the
                // previous move.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Past the slop and more sideways than vertical, the gesture is declined so the
                // child keeps it. E.g. slop 24, dx 30, dy 10: not intercepted.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
