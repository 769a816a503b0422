/*
 * setAllNum stores four values and asks for a redraw. onDraw turns each value into a share of the
 * view width and draws it as a parallelogram whose bottom edge is shifted left by INCLINATION,
 * placing each segment directly after the previous one.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 四段比例条（国籍、户型）：四个值按所占比例画成相连的斜边色块
 */
public class BlSkewView extends View {
    private static final int[] COLORS = {0xff2f80ed, 0xff27ae60, 0xfff2c94c, 0xffeb5757};
    /**
     * Horizontal shift in raw pixels between the top and bottom edges, so the slant does not scale
     * with screen density.
     */
    private static final int INCLINATION = 20;

    private final float[] nums = new float[4];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BlSkewView(Context context) {
        this(context, null);
    }

    public BlSkewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 全部参数设置，四个值按显示顺序
     */
    public void setAllNum(float one, float two, float three, float four) {
        nums[0] = one;
        nums[1] = two;
        nums[2] = three;
        nums[3] = four;
        // postInvalidate rather than invalidate, so setAllNum may be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = nums[0] + nums[1] + nums[2] + nums[3];
        // When the sum is zero or negative nothing is drawn, which also avoids dividing by zero
        // below.
        if (total <= 0) {
            return;
        }
        float left = 0;
        for (int i = 0; i < nums.length; i++) {
            // Example: values 1, 1, 2 and 0 on a 400 px view give widths 100, 100, 200 and 0. The
            // zero segment is skipped, and a negative value is skipped too while still reducing
            // total.
            float width = nums[i] / total * getWidth();
            if (width <= 0) {
                continue;
            }
            // Each segment starts where the previous one ended, and every segment slants by the
            // same amount, so neighbours meet along one shared sloped line.
            float right = left + width;
            Path path = new Path();
            path.moveTo(left, 0);
            path.lineTo(right, 0);
            path.lineTo(right - INCLINATION, getHeight());
            // For the first segment this point lies at x = -INCLINATION, outside the view, so its
            // left edge is cut at the view border.
            path.lineTo(left - INCLINATION, getHeight());
            path.close();
            mPaint.setColor(COLORS[i]);
            canvas.drawPath(path, mPaint);
            left = right;
        }
    }
}
