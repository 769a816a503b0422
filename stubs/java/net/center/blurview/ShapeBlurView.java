// Stand-in for ShapeBlurView (com.github.centerzx:ShapeBlurView): a frosted cover over the views
// behind it, drawn as a translucent white layer (no real blur).
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    private static final int OVERLAY_COLOR = 0xCCFFFFFF;

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No attributes are read here. The library reads blur and shape attributes from XML.
     */
    public ShapeBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(OVERLAY_COLOR);
    }
}
