// Stand-in for FlycoRoundView (com.flyco.roundview:FlycoRoundView_Lib): keeps a view's fill colour,
// stroke and corner radius and draws them as the view's background (a GradientDrawable). The
// background is only replaced once a setter is called, so an android:background from the layout
// stays until then. Widths and radii are in dp.
package com.flyco.roundview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundViewDelegate {
    /** Layouts give no radius, so round views get a small one. */
    private static final int DEFAULT_CORNER_RADIUS_DP = 4;

    private final View view;
    private final Context context;
    private final GradientDrawable drawable = new GradientDrawable();
    private int backgroundColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private int cornerRadius = DEFAULT_CORNER_RADIUS_DP;

    /**
     * attrs is ignored, so rv_ layout attributes have no effect in this stub, unlike the library,
     * which reads them.
     */
    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        apply();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        apply();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        apply();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        apply();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    private int dp2px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void apply() {
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(dp2px(cornerRadius));
        drawable.setStroke(dp2px(strokeWidth), strokeColor);
        if (view.getBackground() != drawable) {
            view.setBackground(drawable);
        } else {
            drawable.invalidateSelf();
        }
    }
}
