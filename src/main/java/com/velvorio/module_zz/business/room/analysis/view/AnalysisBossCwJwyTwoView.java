/*
 * Draws one bar of the second series with the same fill, box-line and outline steps as the
 * first-series bar, but with its own fill and line colours. Its outline colour matches the first
 * series. The content layout sets its height and box count, and onDraw draws only once size, model
 * and a positive count all exist.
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
 * 柱形图中第二类数据的柱子。
 */
public class AnalysisBossCwJwyTwoView extends View {

    private Paint rectPaint,linePaint,linePaint2;
    private int height,width,boxHeight,itemCount;
    private BossCwJwyLayoutModel data;
    private int boxCount;

    public AnalysisBossCwJwyTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        boxHeight = CommonUtils.dip2px(context,9f);
        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#FFDBC5"));
        rectPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#EDBA9D"));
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
        // These checks run in order: no size yet, no model, or no boxes each leave the view blank.
        if (width <=0 || height <= 0)return;
        if(data == null)return;
        if(boxCount <= 0)return;
        drawRect(canvas);
        drawLeftRighrLine(canvas);
    }

    /**
     * 绘制矩形背景
     * @param canvas
     */
    private void drawRect(Canvas canvas){
        // The fill covers the whole view and is drawn before the lines, so the lines stay visible
        // on top.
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
        // Each line sits (i + 1) box heights above the bottom. With 18 px boxes, a count of 2
        // draws lines at height - 18 and height - 36.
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
        // The outline uses the stroke-only paint, so only the edges are drawn over the fill and
        // lines.
        RectF rectF = new RectF();
        rectF.bottom = height;
        rectF.top = 0f;
        rectF.left = 0;
        rectF.right = width;
        canvas.drawRect(rectF,linePaint2);
    }

    /**
     * Stores the model and count that onDraw checks; with a count of 0, no redraw is requested.
     */
    public void setData(BossCwJwyLayoutModel data,int boxCount){
        this.data = data;
        this.boxCount = boxCount;
        if(boxCount == 0)return;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
