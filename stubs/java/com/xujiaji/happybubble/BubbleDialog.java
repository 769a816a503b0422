// Stand-in for HappyBubble (com.github.xujiaji:HappyBubble): a Dialog shown as a bubble next to
// the view that was clicked (setClickedView), on the side setPosition names (below by default),
// its look pointing at that view's centre. Without a clicked view it shows centred.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

@SuppressWarnings("unchecked")
public class BubbleDialog extends Dialog {
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private Position position = Position.BOTTOM;
    private int offsetX;
    private int offsetY;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int margin;
    private boolean built;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public <T extends BubbleDialog> T setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return (T) this;
    }

    public <T extends BubbleDialog> T setBubbleContentView(View contentView) {
        this.contentView = contentView;
        return (T) this;
    }

    public <T extends BubbleDialog> T setClickedView(View clickedView) {
        this.clickedView = clickedView;
        if (isShowing()) placeWindow();
        return (T) this;
    }

    /** The first position given is used. */
    public <T extends BubbleDialog> T setPosition(Position... positions) {
        // Only the first position is used, whether or not the bubble has room there; HappyBubble
        // treats the list as an order of preference and takes the first position in which the
        // bubble fits.
        if (positions != null && positions.length > 0 && positions[0] != null) position = positions[0];
        return (T) this;
    }

    public <T extends BubbleDialog> T setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return (T) this;
    }

    public <T extends BubbleDialog> T setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return (T) this;
    }

    public <T extends BubbleDialog> T setTransParentBackground() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return (T) this;
    }

    /** Window width and height (pixels or a LayoutParams constant) and the margin to the screen edge. */
    public <T extends BubbleDialog> T setLayout(int width, int height, int margin) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        return (T) this;
    }

    private void build() {
        if (built) return;
        built = true;
        if (bubbleLayout == null) bubbleLayout = new BubbleLayout(getContext());
        if (contentView != null && contentView.getParent() == null) bubbleLayout.addView(contentView);
        switch (position) {
            case TOP: bubbleLayout.setLook(BubbleLayout.Look.BOTTOM); break;
            case LEFT: bubbleLayout.setLook(BubbleLayout.Look.RIGHT); break;
            case RIGHT: bubbleLayout.setLook(BubbleLayout.Look.LEFT); break;
            default: bubbleLayout.setLook(BubbleLayout.Look.TOP); break;
        }
        setContentView(bubbleLayout);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        build();
        placeWindow();
        super.show();
    }

    private void placeWindow() {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        if (clickedView == null) {
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            return;
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        int viewCenterX = loc[0] + clickedView.getWidth() / 2;
        int viewCenterY = loc[1] + clickedView.getHeight() / 2;
        int bubbleWidth = width > 0 ? width : measure(dm)[0];
        int bubbleHeight = height > 0 ? height : measure(dm)[1];
        int x, y;
        switch (position) {
            case TOP:
                x = viewCenterX - bubbleWidth / 2;
                y = loc[1] - bubbleHeight;
                break;
            case LEFT:
                x = loc[0] - bubbleWidth;
                y = viewCenterY - bubbleHeight / 2;
                break;
            case RIGHT:
                x = loc[0] + clickedView.getWidth();
                y = viewCenterY - bubbleHeight / 2;
                break;
            default:
                x = viewCenterX - bubbleWidth / 2;
                y = loc[1] + clickedView.getHeight();
                break;
        }
        x += offsetX;
        y += offsetY;
        x = Math.max(margin, Math.min(dm.widthPixels - margin - bubbleWidth, x));
        y = Math.max(0, y);
        if (position == Position.TOP || position == Position.BOTTOM) {
            bubbleLayout.setLookPosition(viewCenterX - x - bubbleLayout.getPaddingLeft() / 2);
        } else {
            bubbleLayout.setLookPosition(viewCenterY - y);
        }
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        window.setAttributes(params);
    }

    private int[] measure(DisplayMetrics dm) {
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        return new int[]{bubbleLayout.getMeasuredWidth(), bubbleLayout.getMeasuredHeight()};
    }
}
