/*
 * Draws one chart column: a fill across the whole bounds, one horizontal line per box spaced 9dp
 * up from the bottom, and then a stroked outline on top. Nothing is drawn until setData has
 * supplied a non-null model and a positive box count and the view has a nonzero size.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvorio.module_zz.model.KzLayoutModel;
import com.velvorio.tools.CommonUtils;

public class AnalysisBossKzView extends View {
    private int width;
    private int height;
    private int boxHeight; //一个方块的大小
    private Paint rectPaint;
    private Paint linePaint;
    private KzLayoutModel data;
    private int boxCount;
    private int itemCount;
    private Paint linePaint2;//左右两边边框

    public AnalysisBossKzView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        // Line spacing in pixels, the same 9dp unit in which getItemBoxCount counts boxes.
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
        if(width <= 0 || height <= 0){
            return;
        }

        if(data == null){
            return;
        }

        //绘制矩形
        if(boxCount <= 0){
            return;
        }

        drawRect(canvas);
        // The outline is drawn last so it sits above the fill and the box lines.
        drawLeftRighrLine(canvas);

    }

    private void drawRect(Canvas canvas) {
        RectF rect = new RectF();
        rect.bottom = height;
        rect.top = 0;
        rect.left = 0;
        rect.right = width;
        canvas.drawRect(rect, rectPaint);
        drawLine(canvas); //绘制线条
    }

    private void drawLine(Canvas canvas) {
        for(int i=0;i<boxCount;i++){
            // Line i sits (i+1) box heights above the bottom edge: i = 0 gives height - boxHeight,
            // and the last line is boxCount box heights up.
            float y = (i+1)*boxHeight;
            canvas.drawLine(0, height - y, width, height - y, linePaint);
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

    public void setData(KzLayoutModel data,int boxCount) {
        this.data = data;
        this.boxCount = boxCount;
        // With zero boxes no redraw is requested, but the stored values still apply at the next
        // draw, where they draw nothing.
        if(boxCount == 0){
            return;
        }
        // postInvalidate schedules onDraw on the UI thread and may be called from any thread.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
