/*
 * Draws one bar as a stack of boxes: a filled rectangle over the whole view, a horizontal line at
 * the top of each box counted up from the bottom, then an outline around the edges. setData stores
 * the item and box count and asks for a redraw. onDraw draws nothing until the view has a positive
 * size, an item and a positive count. The parent layouts set this view's height to count times the
 * box height, so the topmost line falls on the view's top edge.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velvorio.module_zz.model.KzLayoutModel;
import com.velvorio.tools.CommonUtils;

/***看正柱形图**/
public class AnalysisKzView extends View {
    private int width;
    private int height;
    private KzLayoutModel data;

    private int itemCount;
    private int boxCount;
    private int boxHeight;
    private Paint rectPaint,linePaint,linePaint2;

    public  AnalysisKzView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWillNotDraw(false);
        // Must equal the 9dp box the parent layouts use when sizing this view, or the lines drift
        // off the box edges.
        boxHeight = CommonUtils.dip2px(context, 9);

        rectPaint=new Paint();
        rectPaint.setColor(Color.parseColor("#C4CCF4"));
        rectPaint.setStyle(Paint.Style.FILL);

        linePaint=new Paint();
        linePaint.setColor(Color.parseColor("#99A2D6"));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(1f);

        linePaint2=new Paint();
        linePaint2.setColor(Color.parseColor("#99A2D6"));
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setStrokeWidth(1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Read on every draw so the shapes follow the current size.
        width = getWidth();
        height = getHeight();

        if (width <= 0 || height <= 0) {
            return;
        }
        if (this.data==null)return;
        if (boxCount<=0)return;

        drawRect(canvas);

        drawLeftRighrLine(canvas);//只画四周边框的线
    }

    //画盒子的方法
    private void drawRect(Canvas canvas) {
        RectF rectF = new RectF();
        rectF.bottom = height;
        rectF.top = 0f;
        rectF.left = 0f;
        rectF.right = width;
        canvas.drawRect(rectF, rectPaint);

        drawLine(canvas);
    }

    //画drawLine
    private void drawLine(Canvas canvas) {
        for (int i = 0; i < boxCount; i++) {
            // Line i sits at the top of box i counted from the bottom: with height 45 and box 9, y
            // is 36, 27, 18, 9 and 0. Both ends share the same y, so every line is horizontal.
            float itemY = height - i * boxHeight - boxHeight;
            float itemY2 = height - i * boxHeight - boxHeight;
            canvas.drawLine(0f, itemY, width, itemY2, linePaint);
        }
    }

    //只画四周边框的线的
    private void drawLeftRighrLine(Canvas canvas) {
        RectF rectF = new RectF();
        rectF.bottom = height;
        rectF.top = 0f;
        rectF.left = 0f;
        rectF.right = width;
        canvas.drawRect(rectF, linePaint2);
    }

    public void setData(KzLayoutModel data,int count){
        this.data=data;
        this.boxCount=count;
        // A zero count still stores the values but skips the redraw request, and onDraw's own
        // count check would draw nothing anyway.
        if (count==0)return;

        // postInvalidate may be called from any thread, and the redraw then happens on the UI
        // thread.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
