/*
 * Draws a camera overlay: a dark shade over the whole view, a rounded frame outlined in white,
 * and, when mode is 0, a reference image inside that frame. The frame geometry is computed once in
 * the constructor from the default display's size, not the view's measured size, so it lines up
 * only when the view covers the screen. The getters expose those frame bounds in pixels, and
 * setMode changes what onDraw adds inside the frame.
 */
package com.velvorio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.velvorio.R;
import com.velvorio.tools.DisplayUtil;

public class CameraTopRectView extends View {


    private int panelWidth;//全屏宽度
    private Paint linePaint;
    private int lineLen;
    private int panelHeght;
    private int rectLeft;
    private int rectTop;//扫描区域框位置
    private int rectRight;
    private int rectBottom;
    private int lineWidht;
    private int viewWidth;
    private int viewHeight;
    public int rectWidth;
    public int rectHeght;
    private static final int LINE_WIDTH = 5;
    private static final int TOP_BAR_HEIGHT = 50;
    private static final int BOTTOM_BTN_HEIGHT = 66;
    private static final int RIGHT_PADDING = 10;
    private static final int LEFT_PADDING = 10;
    private String tips = "   ";
    private Paint wordPaint;
    private Rect rect;
    private int baseline;
    int mode = 1;//0=身份证

    public CameraTopRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取屏幕尺寸
        WindowManager wm = (WindowManager) ((Activity) context).getSystemService(Context.WINDOW_SERVICE);
        // The context must be an Activity; any other Context makes the cast above throw
        // ClassCastException.
        panelWidth = wm.getDefaultDisplay().getWidth();
        //屏幕高度
        panelHeght = wm.getDefaultDisplay().getHeight();
        viewHeight = panelHeght;
        viewWidth = panelWidth;
        //定义扫描框的宽度
        rectWidth = viewWidth - DisplayUtil.dp2px(((Activity) context), 20);
        // Height is width × 54 / 85.6. At 1080 px wide and density 3, width is 1080 − 60 = 1020
        // and height is (int)(55080 / 85.6) = 643.
        rectHeght = (int) (rectWidth * 54 / 85.6);

        /**
         * 获取扫描框尺寸
         */
        rectTop = viewHeight / 2 - rectHeght / 2 - rectHeght / 3;
        rectLeft = (viewWidth - rectWidth) / 2;
        // Both edges subtract rectHeght / 3, which lifts the centred frame by a third of its
        // height. On a 1920 px display with height 643, top is 960 − 321 − 214 = 425 and bottom is
        // 960 + 321 − 214 = 1067.
        rectBottom = viewHeight / 2 + rectHeght / 2 - rectHeght / 3;
        rectRight = rectLeft + rectWidth;
        //定义角的边长
        lineLen = panelWidth / 8;
        /**
         * 定义扫描条的画笔
         */
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.rgb(221, 66, 47));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(LINE_WIDTH);
        linePaint.setAlpha(255);
        wordPaint = new Paint();
        wordPaint.setAntiAlias(true);
        wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wordPaint.setStrokeWidth(3);
        wordPaint.setTextSize(35);
        rect = new Rect(rectLeft, rectTop - 80, rectRight, rectTop - 10);
        Paint.FontMetricsInt fontMetrics = wordPaint.getFontMetricsInt();
        baseline = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // 设置居中
        wordPaint.setTextAlign(Paint.Align.CENTER);

    }

    public String getTips() {
        return tips;
    }

    public void setTips(String string) {
        tips = string;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制扫描框周边阴影
        wordPaint.setColor(Color.TRANSPARENT);
        canvas.drawRect(rect, wordPaint);


        // Fills the whole view with black at alpha 0xA0. The assignment also replaces the rect
        // field with the full-view bounds, and the first drawRect then uses those bounds on later
        // frames.
        wordPaint.setColor(0xA0000000);
        canvas.drawRect(rect = new Rect(0, 0, viewWidth, viewHeight), wordPaint);
        wordPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        // XOR combines the frame with the shade beneath instead of painting over it. These bounds
        // repeat the rectLeft to rectBottom formulas, so changing one set means changing the other
        // and the outline below as well.
        canvas.drawRoundRect(new RectF((viewWidth - rectWidth) / 2, viewHeight / 2 - rectHeght / 2 - rectHeght / 3, (viewWidth - rectWidth) / 2 + rectWidth, viewHeight / 2 + rectHeght / 2 - rectHeght / 3), 20, 20, wordPaint);

        //设置圆角矩形扫描区
        RectF rect = new RectF((viewWidth - rectWidth) / 2, viewHeight / 2 - rectHeght / 2 - rectHeght / 3, (viewWidth - rectWidth) / 2 + rectWidth, viewHeight / 2 + rectHeght / 2 - rectHeght / 3);
        linePaint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, 40, 40, linePaint);
        //参照物身份证
        if (mode == 0) {
            // The bitmap is decoded on every draw while mode is 0. It is placed rectHeght*6/7 to
            // the right of the frame's left edge and rectHeght/6 below its top, e.g. 551 and 107
            // px for height 643.
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_def_header_id_card);
            canvas.drawBitmap(b, (viewWidth - rectWidth) / 2 + rectHeght * 6 / 7, viewHeight / 2 - rectHeght / 2 - rectHeght / 3 + rectHeght / 6, linePaint);
        }
    }

    public int getRectLeft() {
        return rectLeft;
    }

    public int getRectTop() {
        return rectTop;
    }

    public int getRectRight() {
        return rectRight;
    }

    public int getRectBottom() {
        return rectBottom;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // postInvalidate queues a redraw so that the new mode appears.
        postInvalidate();
    }
}
