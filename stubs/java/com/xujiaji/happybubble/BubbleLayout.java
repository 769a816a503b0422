// Stand-in for HappyBubble (com.github.xujiaji:HappyBubble): a FrameLayout drawn as a speech
// bubble: a rounded rectangle with a triangular "look" on one side pointing at lookPosition
// (pixels along that side, from its start). The padding leaves room for the look.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum Look {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Look look = Look.TOP;
    private int lookPosition = -1;
    private int lookWidth;
    private int lookLength;
    private int bubbleRadius;
    private int bubblePadding;
    private int bubbleColor = Color.WHITE;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet only reaches FrameLayout, so bubble settings written as XML layout
     * attributes are ignored here. HappyBubble reads the look side, sizes, colours and shadow from
     * them.
     */
    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        lookWidth = Util.dpToPx(context, 13);
        lookLength = Util.dpToPx(context, 12);
        bubbleRadius = Util.dpToPx(context, 8);
        bubblePadding = Util.dpToPx(context, 8);
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(Util.dpToPx(context, 3), 0, 0, 0x33000000);
        applyPadding();
    }

    private void applyPadding() {
        int p = bubblePadding;
        setPadding(p + (look == Look.LEFT ? lookLength : 0), p + (look == Look.TOP ? lookLength : 0),
                p + (look == Look.RIGHT ? lookLength : 0), p + (look == Look.BOTTOM ? lookLength : 0));
        invalidate();
    }

    public void setLook(Look look) {
        this.look = look;
        applyPadding();
    }

    public Look getLook() {
        return look;
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    public int getLookPosition() {
        return lookPosition;
    }

    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
        invalidate();
    }

    public int getLookWidth() {
        return lookWidth;
    }

    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        applyPadding();
    }

    public int getLookLength() {
        return lookLength;
    }

    public void setBubbleRadius(int bubbleRadius) {
        this.bubbleRadius = bubbleRadius;
        invalidate();
    }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float shadow = Util.dpToPx(getContext(), 2);
        RectF body = new RectF(shadow + (look == Look.LEFT ? lookLength : 0), shadow + (look == Look.TOP ? lookLength : 0),
                w - shadow - (look == Look.RIGHT ? lookLength : 0), h - shadow - (look == Look.BOTTOM ? lookLength : 0));
        path.reset();
        path.addRoundRect(body, bubbleRadius, bubbleRadius, Path.Direction.CW);
        boolean horizontal = look == Look.TOP || look == Look.BOTTOM;
        float start = horizontal ? body.left : body.top;
        float end = horizontal ? body.right : body.bottom;
        float half = lookWidth / 2f;
        float center = lookPosition < 0 ? (start + end) / 2 : start + lookPosition;
        center = Math.max(start + bubbleRadius + half, Math.min(end - bubbleRadius - half, center));
        Path arrow = new Path();
        switch (look) {
            case TOP:
                arrow.moveTo(center - half, body.top);
                arrow.lineTo(center, body.top - lookLength);
                arrow.lineTo(center + half, body.top);
                break;
            case BOTTOM:
                arrow.moveTo(center - half, body.bottom);
                arrow.lineTo(center, body.bottom + lookLength);
                arrow.lineTo(center + half, body.bottom);
                break;
            case LEFT:
                arrow.moveTo(body.left, center - half);
                arrow.lineTo(body.left - lookLength, center);
                arrow.lineTo(body.left, center + half);
                break;
            default:
                arrow.moveTo(body.right, center - half);
                arrow.lineTo(body.right + lookLength, center);
                arrow.lineTo(body.right, center + half);
                break;
        }
        arrow.close();
        path.addPath(arrow);
        paint.setColor(bubbleColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
