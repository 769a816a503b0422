/*
 * Draws one column of the bar chart. The parent sets the column's layout height and calls setData
 * with the data item and box count, which requests a redraw. onDraw then fills the whole view with
 * one solid colour, but only when the view has a nonzero size, an item, and a positive box count.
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

/**
 * 自定义柱状图
 */
public class AnalysisHtqxView extends View {

    private Paint rectPaint;
    //中间的横格子线
    private Paint linePaint;
    //左右两侧的线
    private Paint linePaint2;

    /**
     * Refreshed from getWidth and getHeight on every onDraw before the drawing helpers use them.
     */
    private int height;
    private int width;

    /*每一个格子，占多高*/
    private int boxHeight;

    /*一共多少个格子*/
    private int boxCount;

    private int itemCount;

    private StatisticsVO data;

    public AnalysisHtqxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Box height is 9 dp, converted by the same helper the parent uses, so a bar sized in
        // boxes by AnalysisHtqxContentLayout is a whole number of these boxes tall.
        boxHeight = CommonUtils.dip2px(context,9);

        //内容颜色
        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#3665C0"));
        rectPaint.setStyle(Paint.Style.FILL);

        //横线颜色
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#99A2D6"));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(1);

        //两侧线颜色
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


        // A view that has not been laid out yet, or that the parent collapsed to zero height for a
        // zero box count, draws nothing.
        if(width <= 0 || height <= 0){
            return;
        }

        if(data == null){
            return;
        }

        if(boxCount <= 0){
            return;
        }

        /*画矩形柱*/
        drawRect(canvas);
    }

    private void drawRect(Canvas canvas){
        RectF rectF = new RectF();
        // The rectangle covers the whole view, so the visible bar height comes entirely from the
        // layout height the parent assigned.
        rectF.bottom = height;
        rectF.top = 0;
        rectF.left = 0;
        rectF.right = width;

        canvas.drawRect(rectF,rectPaint);
    }

    private void drawLine(Canvas canvas){
        for (int i = 0; i < boxCount; i++) {
            int h = boxHeight * (i + 1);
            canvas.drawLine(0,height - h,width,height - h,linePaint);
        }
    }

    private void drawLeftRighrLine(Canvas canvas){
        RectF rectF = new RectF();
        rectF.bottom = height;
        rectF.top = 0;
        rectF.left = 0;
        rectF.right = width;

        canvas.drawRect(rectF,linePaint2);
    }

    public void setData(StatisticsVO data, int count){
        this.data = data;
        this.boxCount = count;

        // A zero count is stored, which stops onDraw from painting, but no redraw is requested
        // here.
        if(boxCount == 0){
            return;
        }

        // postInvalidate schedules the redraw through the UI thread's message loop, so this call
        // also works from other threads.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
