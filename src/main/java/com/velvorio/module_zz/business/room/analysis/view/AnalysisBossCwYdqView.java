/*
 * Draws one bar: a filled rectangle over the whole view, a horizontal line at each box boundary
 * counted from the bottom, and a 1px outline. The content layout sets this view's height to
 * boxCount boxes and then calls setData with the model and count, so the lines fill the bar
 * exactly.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velvorio.module_zz.model.BossCwLayoutModel;
import com.velvorio.tools.CommonUtils;

public class AnalysisBossCwYdqView extends View {

    private int height, width;
    private Paint rectPaint, linePaint, linePaint2;
    private BossCwLayoutModel data;
    private int itemCount;
    private int boxCount;
    private int boxHeight;

    public AnalysisBossCwYdqView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        // Box size in pixels, the same 9dp size the content layout uses to compute box counts and
        // bar heights.
        boxHeight = CommonUtils.dip2px(context, 9.0F);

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

        // Nothing is drawn until the view has a size, a model and at least one box.
        if (width > 0 && height > 0) {
            if(data==null){
                return;
            }
            if(boxCount<=0){
                return;
            }
            drawRect(canvas);
            drawLeftRighrLine(canvas);
        }
    }

    private void drawRect(Canvas canvas) {
        RectF oval = new RectF();
        oval.bottom = height;
        oval.top = 0f;
        oval.left = 0f;
        oval.right = width;
        canvas.drawRect(oval, rectPaint);

        drawLine(canvas);
    }

    /**
     * With boxHeight 27 and boxCount 3 the bar is 81px tall and lines fall at y 54, 27 and 0, the
     * last one on the top edge.
     */
    private void drawLine(Canvas canvas) {
        for (int i = 0; i < boxCount; i++) {
            // 自底向上逐格画横线
            float lineY=(i+1)* boxHeight;
            canvas.drawLine(0, height-lineY, width, height-lineY, linePaint);
        }
    }

    private void drawLeftRighrLine(Canvas canvas) {
        RectF oval = new RectF();
        oval.bottom = height;
        oval.top = 0f;
        oval.left = 0f;
        oval.right = width;
        canvas.drawRect(oval, linePaint2);
    }

    /**
     * A zero count stores the values but requests no redraw here; onDraw would draw nothing for it
     * anyway. postInvalidate may be called from a thread other than the UI thread.
     */
    public void setData(BossCwLayoutModel data,int boxCount){
        this.data=data;
        this.boxCount=boxCount;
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
