/*
 * Draws a flat bar: a filled rectangle over the whole view, then boxCount horizontal rules stacked
 * upward from the bottom at a fixed 9dp spacing, then a 1px outline on top. Nothing is drawn until
 * setData has supplied non-null data and a positive count.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velvorio.module_zz.model.StatisticsVO;
import com.velvorio.tools.CommonUtils;

public class AnalysisQyqxView extends View {


    private StatisticsVO data;
    private int boxCount;

    private int width;
    private int height;

    private Paint rectPaint;
    private Paint linePaint;
    private int itemCount;
    private int boxHeight;

    private Paint linePaint2;

    public AnalysisQyqxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        // Spacing between rules, converted once from 9dp to pixels.
        boxHeight = CommonUtils.dip2px(context, 9f);
        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#C4CCF4"));
        rectPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#99A2D6"));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(1f);

        // Stroke-only, so drawLeftRighrLine outlines the view instead of filling it.
        linePaint2 = new Paint();
        linePaint2.setColor(Color.parseColor("#99A2D6"));
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setStrokeWidth(1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is re-read on every pass, so the helpers always use the current bounds.
        width = getWidth();
        height = getHeight();

        if (width <= 0 || height <= 0) {
            return;
        }
        // The data is only checked for null; the drawing itself uses just the size and boxCount.
        if (data == null) {
            return;
        }
        if (boxCount <= 0) {
            return;
        }

        // The fill must come before the rules and the outline, or it would paint over them.
        drawRect(canvas);

        drawLeftRighrLine(canvas);
    }

    private void drawRect(Canvas canvas) {
        RectF rectF = new RectF();
        rectF.bottom = height;
        rectF.top = 0;
        rectF.left = 0;
        rectF.right = width;
        canvas.drawRect(rectF, rectPaint);

        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {

        for (int i = 0; i < boxCount; i++) {
            // Rules are counted from the bottom: with boxCount 3 and boxHeight 27px (9dp at
            // density 3), they fall at y = height-27, height-54 and height-81.
            int h = (i + 1) * boxHeight;
            canvas.drawLine(0, height - h, width, height - h, linePaint);
        }
    }

    private void drawLeftRighrLine(Canvas canvas) {

        RectF rectF = new RectF();
        rectF.bottom = height;
        rectF.top = 0;
        rectF.left = 0;
        rectF.right = width;
        canvas.drawRect(rectF, linePaint2);
    }

    public  void setData(StatisticsVO bean,int boxCount) {

        this.data = bean;
        this.boxCount = boxCount;

        // A zero count is still stored, but no repaint is requested; any later draw pass returns
        // early.
        if(boxCount==0){
            return;
        }

        postInvalidate();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
