/*
 * Draws one bar of the first series as a filled rectangle with horizontal box lines and an
 * outline. The content layout sets its height and calls setData with a box count. onDraw then
 * reads the current size and draws nothing until size, model and a positive count are all present.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velvorio.module_zz.model.BossCwJwyLayoutModel;
import com.velvorio.tools.CommonUtils;

/**
 * 柱形图中第一类数据的柱子。
 */
public class AnalysisBossCwJwyOneView extends View {

    /**
     * rectPaint fills the bar, linePaint draws the box lines and linePaint2 strokes the outline.
     */
    private Paint rectPaint,linePaint,linePaint2;
    /**
     * width and height are refreshed at the start of each onDraw and read by the drawing helpers,
     * so those helpers must only run after that point.
     */
    private int height,width,boxHeight,itemCount;
    private BossCwJwyLayoutModel data;
    private int boxCount;

    public AnalysisBossCwJwyOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Line spacing of 9 dp in pixels, the same cell size getItemBoxCount uses.
        boxHeight = CommonUtils.dip2px(context,9f);
        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#C4CCF4"));
        rectPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#99A2D6"));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(1f);
        linePaint2 = new Paint();
        linePaint2.setColor(Color.parseColor("#99A2D6"));
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setStrokeWidth(1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        if (width <=0 || height <= 0)return;
        if(data == null)return;
        if(boxCount <= 0)return;
        //线条和背景
        drawRect(canvas);
        //绘制边框
        drawLeftRighrLine(canvas);
    }

    /**
     * 绘制矩形背景
     * @param canvas
     */
    private void drawRect(Canvas canvas){
        // The fill goes down first and the lines after it, so the lines show on top.
        RectF rectF = new RectF();
        rectF.bottom = height;
        rectF.top = 0f;
        rectF.left = 0;
        rectF.right = width;
        canvas.drawRect(rectF,rectPaint);
        drawLine(canvas);
    }

    /**
     * 绘制线条
     * @param canvas
     */
    private void drawLine(Canvas canvas){
        // Lines start one box above the bottom and climb. With 18 px boxes, height 120 and a count
        // of 3, lines fall at y 102, 84 and 66. Lines past the top get a negative y.
        for (int i = 0; i < boxCount; i++){
            float y = (i+1)*boxHeight;
            canvas.drawLine(0,height - y,width,height - y,linePaint);
        }
    }

    /**
     * 绘制边框
     * @param canvas
     */
    private void drawLeftRighrLine(Canvas canvas){
        RectF rectF = new RectF();
        rectF.bottom = height;
        rectF.top = 0f;
        rectF.left = 0;
        rectF.right = width;
        canvas.drawRect(rectF,linePaint2);
    }

    public void setData(BossCwJwyLayoutModel data,int boxCount){
        this.data = data;
        this.boxCount = boxCount;
        // A zero count skips the redraw request; any later draw still sees zero and draws nothing.
        // postInvalidate may be called from any thread.
        if(boxCount == 0)return;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
