/*
 * Draws one chart bar as a filled rectangle over the whole view, boxCount horizontal grid lines
 * spaced dip2px(9) px apart counting up from the bottom edge, and a 1 px outline. The parent
 * content layout sets this view's height and then calls setData, which stores the model and count
 * and requests a redraw. onDraw draws nothing until the view has a size, a model and a positive
 * count.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velvorio.module_zz.model.BossYyLayoutModel;
import com.velvorio.tools.CommonUtils;

/**
 * 绘制图
 */
public class AnalysisBossYyView extends View {
    private int itemCount;
    private BossYyLayoutModel data;
    /**
     * Refreshed from the real size at the start of each onDraw and read by the draw helpers.
     */
    private int width;
    private int height;
    private int boxCount;

    /**
     * Grid spacing in px; getItemBoxCount in the content layout divides by the same dip2px(9)
     * value.
     */
    private int boxHeight;

    public AnalysisBossYyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(false);
        boxHeight = CommonUtils.dip2px(context, 9);
        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#C4CCF4"));
        rectPaint.setStyle(Paint.Style.FILL);

        linePaint=new Paint();
        linePaint.setColor(Color.parseColor("#99A2D6"));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(1f);

        linePaint2=new Paint();
        linePaint2.setColor(Color.parseColor("#99A2D6"));
        linePaint2.setStyle(Paint.Style.STROKE);//设置空心
        linePaint2.setStrokeWidth(1f);
    }

    private Paint rectPaint;
    private Paint linePaint,linePaint2;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        if(width<=0||height<=0){
            return;
        }
        if(data==null){
            return;
        }
        //没有方块时不绘制
        if(boxCount<=0){
            return;
        }
        // The fill and grid lines come first and the outline last, so the border is painted over
        // them.
        drawRect(canvas);
        drawLeftRighrLine(canvas);
    }

    private void drawRect(Canvas canvas) {
        RectF rectF = new RectF();
        rectF.bottom=height;
        rectF.top=0;
        rectF.left=0;
        rectF.right=width;
        canvas.drawRect(rectF, rectPaint);
        //绘制网格横线
        drawLine(canvas);
    }
    //绘制网格线
    private void drawLine(Canvas canvas) {
        for(int i=0;i<boxCount;i++){
            // Line i sits i+1 box heights above the bottom; with boxHeight 27 and three boxes, the
            // lines fall at height-27, height-54 and height-81, so the top line meets the top edge
            // only when the view height is exactly boxCount times boxHeight.
            float mRadius=boxHeight*(i+1);
            canvas.drawLine(0,height-mRadius,width,height-mRadius,linePaint);
        }
    }
    //左边框和右边框
    private void drawLeftRighrLine(Canvas canvas) {
        RectF rectF = new RectF();
        rectF.bottom=height;
        rectF.top=0;
        rectF.left=0;
        rectF.right=width;
        // linePaint2 uses STROKE, so this draws only the border of the same full-size rectangle
        // instead of filling it.
        canvas.drawRect(rectF, linePaint2);
    }

    /**
     * The new model and count are stored even when the count is 0. In that case a redraw is
     * still requested, and onDraw draws nothing for a count of 0. postInvalidate allows
     * this to be called off the UI thread.
     */
    public void setData(BossYyLayoutModel data,int boxCount) {
        this.data=data;
        this.boxCount=boxCount;//当前项绘制几格方块
        if(boxCount==0){
            postInvalidate();
            return;
        }
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
