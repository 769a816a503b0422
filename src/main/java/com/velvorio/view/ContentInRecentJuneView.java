/*
 * Fills the whole view with a solid colour, draws horizontal lines stacked upward from the bottom
 * edge at a fixed spacing, and finally draws a one-pixel outline around the view. Nothing is drawn
 * until setData has stored a non-null data object and a positive box count, and the view has a
 * size. The data object is only checked for null here; its contents are never read. setData asks
 * for a redraw only when the count is nonzero.
 */
package com.velvorio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velvorio.module_zz.model.PerformanceVO;
import com.velvorio.tools.CommonUtils;

public class ContentInRecentJuneView extends View {

    private Paint rectPaint;//长方形
    private Paint linePaint;//镂空的横线
    private Paint linePaint2;//镂空的左右竖线

    private int width = 0;
    private int height = 0;

    private int boxHeight = 0; //小方块高度
    private int boxCount = 0; //小方块格数

    public ContentInRecentJuneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        // Fixed spacing between lines: 9 dp converted to pixels for this device, so the pattern
        // keeps the same physical size on every screen density.
        boxHeight = CommonUtils.dip2px(context, 9);

        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#C4CCF4"));
        rectPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#99A2D6"));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(1);

        linePaint2 = new Paint();
        linePaint2.setColor(Color.parseColor("#99A2D6"));
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // Before layout the size is still zero, so drawing is skipped rather than drawing into an
        // empty area.
        if (width <= 0 || height <= 0) {
            return;
        }

        if (data == null) {
            return;
        }

        if (boxCount <= 0) {
            return;
        }

        // The fill and its lines go down first and the outline last, so the border stays visible
        // on top of the fill.
        drawRect(canvas);
        drawLeftRighrLine(canvas);
    }

    private void drawRect(Canvas canvas) {
        RectF rect = new RectF();
        rect.bottom = height;
        rect.top = 0;
        rect.left = 0;
        rect.right = width;
        canvas.drawRect(rect, rectPaint);

        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
        for (int index = 0; index < boxCount; index++) {
            // Line n sits (n + 1) box heights above the bottom. For example, with boxHeight 27 px
            // and a height of 100, index 0 gives y = 73 and index 2 gives y = 19. Index 3 gives y
            // = -8, which falls above the canvas and is not visible.
            float currentHight = (index + 1) * boxHeight;
            canvas.drawLine(0, height - currentHight, width, height - currentHight, linePaint);
        }
    }

    private void drawLeftRighrLine(Canvas canvas) {
        RectF rect = new RectF();
        rect.bottom = height;
        rect.top = 0;
        rect.left = 0;
        rect.right = width;
        canvas.drawRect(rect, linePaint2);
    }


    private int itemCount;
    private PerformanceVO data;

    /**
     * The count is stored even when it is zero, so a later onDraw still sees it and returns early.
     */
    public void setData(PerformanceVO data, int boxCount) {
        this.data = data;
        this.boxCount = boxCount;
        if (boxCount == 0) {
            return;
        }
        postInvalidate();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
