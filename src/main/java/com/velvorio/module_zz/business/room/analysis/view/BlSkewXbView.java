/*
 * Draws a horizontal bar split into up to three slanted segments whose widths are proportional to
 * iNum, zNum and oNum, each filled with its own color and labeled with its share as a percentage
 * to one decimal place. The constructor reads the values, colors, slant and text size from XML
 * attributes. The setters store new values and call postInvalidate. onDraw recomputes every
 * segment width from the current view width on each pass, so the bar follows both value changes
 * and resizes.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.velvorio.R;

import java.text.DecimalFormat;

/**
 * 柱状图
 */
public class BlSkewXbView extends View {
    private float iNum = 50;
    private int iColor = 0xffff0000;
    private float zNum = 20;
    private int zColor = 0xffffff00;
    private float oNum = 20;
    private int oColor = 0xff00ff00;
    /**
     * Pixel widths of the three segments, recomputed in onDraw from the values and the view width.
     */
    private float iPre;
    private float zPre;
    private float oPre;

    /**
     * Horizontal offset in pixels between the top and bottom ends of each slanted edge, so a
     * larger value gives a steeper lean to the left.
     */
    private int mInclination = 20;

    private int iTextColor = 0xffffffff;
    private int zTextColor = 0xff000000;
    private int oTextColor = 0xffffffff;

    private String txtiPre;
    private String txtzPre;
    private String txtoPre;

    /**
     * Label size in pixels. The attribute is read with getDimensionPixelSize, and 16sp is used
     * only as that read's fallback.
     */
    private int TextSize = 30;

    private Paint mPaint;
    /**
     * Reused for every getTextBounds call in onDraw rather than allocating a new Rect on each
     * draw.
     */
    private Rect mBound;

    public BlSkewXbView(Context context) {
        // The one- and two-argument constructors both delegate here, so attribute parsing happens
        // in one place.
        this(context, null);
    }

    public BlSkewXbView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlSkewXbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyPre, defStyleAttr, 0);
        int n = ta.getIndexCount();
        // attribute indices within R.styleable.MyPre
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            // Each index present in the XML picks the field it overrides; fields whose attributes
            // are absent keep their declared defaults.
            switch (attr) {
                case 3:
                    iNum = ta.getFloat(attr, 50);
                    break;
                case 2:
                    iColor = ta.getColor(attr, Color.RED);
                    break;
                case 12:
                    zNum = ta.getFloat(attr, 50);
                    break;
                case 11:
                    zColor = ta.getColor(attr, Color.YELLOW);
                    break;
                case 6:
                    oNum = ta.getFloat(attr, 50);
                    break;
                case 5:
                    oColor = ta.getColor(attr, Color.GREEN);
                    break;
                case 0:
                    mInclination = ta.getInt(attr, 40);
                    break;
                case 4:
                    iTextColor = ta.getColor(attr, Color.WHITE);
                    break;
                case 13:
                    zTextColor = ta.getColor(attr, Color.WHITE);
                    break;
                case 7:
                    oTextColor = ta.getColor(attr, Color.WHITE);
                    break;
                case 1:
                    TextSize = ta.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                    break;
                default:
                    break;
            }
        }
        // The TypedArray must be recycled once all values are copied out into fields.
        ta.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//防止边缘的锯齿
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(5);
        mBound = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // EXACTLY takes the spec size. Otherwise the size is padding plus the view's current width
        // or height, which is 0 before the first layout pass.
        if (widthModel == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = getPaddingLeft() + getWidth() + getPaddingRight();
        }
        if (heightModel == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = getPaddingTop() + getHeight() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each width is that value's fraction of the sum, scaled to the view width. For example,
        // with 50, 20, 20 and a 900px view, the total is 90, so iPre = 500, zPre = 200 and oPre =
        // 200.
        iPre = iNum / (iNum + zNum + oNum) * getWidth();
        zPre = zNum / (iNum + zNum + oNum) * getWidth();
        oPre = oNum / (iNum + zNum + oNum) * getWidth();
        Log.e("BlSkewView", "iPre:" + iPre + "  zPre:" + zPre + "width" + getWidth());
        Log.e("BlSkewView", "oPre:" + oPre + "width" + getWidth());
        if (iPre != 0) {
            Path mPath = new Path();
            mPath.moveTo(0, 0);
            //画平行四边形
            if (zPre == 0 && oPre == 0) {
                mPath.lineTo(iPre, 0);
                mPath.lineTo(iPre - mInclination, getHeight());
            } else {
                mPath.lineTo(iPre - 3, 0);
                mPath.lineTo(iPre - mInclination - 3, getHeight());
            }
            mPath.lineTo(0, getHeight());
            mPath.close();
            mPaint.setColor(iColor);
            canvas.drawPath(mPath, mPaint);
        }
        if (zPre != 0) {
            Path mPath = new Path();
            if (iPre != 0) {
                // The top starts at iPre and the bottom ends at iPre - mInclination, matching the
                // first segment's slant with the same 3px gap (477 to 480 in the example).
                mPath.moveTo(iPre, 0);
            } else
                mPath.moveTo(0, 0);
            //画平行四边形
            if (oPre != 0) {
                mPath.lineTo(iPre + zPre - 3, 0);
                mPath.lineTo(iPre + zPre - mInclination - 3, getHeight());
            } else {
                mPath.lineTo(iPre + zPre, 0);
                mPath.lineTo(iPre + zPre + mInclination, getHeight());
            }
            mPath.lineTo(iPre - mInclination, getHeight());
            mPath.close();
            mPaint.setColor(zColor);
            canvas.drawPath(mPath, mPaint);
        }
        if (oPre != 0) {
            Path mPath = new Path();
            if (iPre == 0 && zPre == 0) {
                mPath.moveTo(0, 0);
            } else {
                mPath.moveTo(iPre + zPre, 0);
            }
            //画平行四边形
            mPath.lineTo(iPre + zPre + oPre, 0);
            mPath.lineTo(iPre + zPre + oPre, getHeight());
            mPath.lineTo(iPre + zPre - mInclination, getHeight());
            mPath.close();
            mPaint.setColor(oColor);
            canvas.drawPath(mPath, mPaint);
        }
        // The percentage strings are rebuilt from the values on every draw. For example, 50 of 90
        // gives 55.555..., shown as "55.6%".
        txtiPre = getProValText((iNum / (iNum + oNum + zNum)) * 100);
        txtzPre = getProValText((zNum / (iNum + oNum + zNum)) * 100);
        txtoPre = getProValText((oNum / (iNum + oNum + zNum)) * 100);
        mPaint.setTextSize(TextSize);
        if (iNum != 0) {
            mPaint.setColor(iTextColor);
            mPaint.getTextBounds(txtiPre, 0, txtiPre.length(), mBound);
            // The first label's right edge sits 10px left of the segment boundary. The baseline is
            // half the height plus half the text height, which roughly centers the text
            // vertically.
            canvas.drawText(txtiPre, iPre - mBound.width() - 10, getHeight() / 2 + mBound.height() / 2, mPaint);
        }
        if (zNum != 0) {
            mPaint.setColor(zTextColor);
            mPaint.getTextBounds(txtzPre, 0, txtzPre.length(), mBound);
            // The x position simplifies to iPre + (zPre - textWidth) / 2, which centers the label
            // within the middle segment.
            canvas.drawText(txtzPre, iPre + zPre - (zPre + mBound.width()) / 2, getHeight() / 2 + mBound.height() / 2, mPaint);
        }
        if (oNum != 0) {
            mPaint.setColor(oTextColor);
            mPaint.getTextBounds(txtoPre, 0, txtoPre.length(), mBound);
            // The last label is right-aligned 10px inside the bar's right end.
            canvas.drawText(txtoPre, iPre + zPre + oPre - mBound.width() - 10, getHeight() / 2 + mBound.height() / 2, mPaint);
        }
        if (iNum != 0) {
            // Each icon is 10px in from the left of its segment and vertically centered.
            Bitmap bitmapiNan = BitmapFactory.decodeResource(getResources(), R.mipmap.analysis_bl_nan);
            canvas.drawBitmap(bitmapiNan, 10, (getHeight() - bitmapiNan.getHeight()) / 2, mPaint);
        }
        if (oNum != 0) {
            Bitmap bitmaponv = BitmapFactory.decodeResource(getResources(), R.mipmap.analysis_bl_nv);
            canvas.drawBitmap(bitmaponv, iPre + zPre + 10, (getHeight() - bitmaponv.getHeight()) / 2, mPaint);
        }

    }

    private String getProValText(float value) {
        // The "#0.0" pattern keeps at least one integer digit and exactly one decimal, so 0.04
        // becomes "0.0%".
        DecimalFormat df1 = new DecimalFormat("#0.0");
        return df1.format(value) + "%";
    }

    /**
     * 设置男生比例
     *
     * @param iNum
     */
    public void setINum(float iNum) {
        this.iNum = iNum;
        // postInvalidate requests a redraw, and it can be called from any thread.
        postInvalidate();
    }

    /**
     * 设置女生比例
     *
     * @param oNum
     */
    public void setONum(float oNum) {
        this.oNum = oNum;
        postInvalidate();
    }

    /**
     * 全部参数设置
     *
     * @param iNum
     * @param zNum
     * @param oNum
     * @param txtiPre
     * @param txtzPre
     * @param txtoPre
     */
    public void setAllNumOne(float iNum, float zNum, float oNum, String txtiPre, String txtzPre, String txtoPre) {
        this.iNum = iNum;
        this.zNum = zNum;
        this.oNum = oNum;
        this.txtiPre = txtiPre;
        this.txtzPre = txtzPre;
        this.txtoPre = txtoPre;
        // All three values are changed before one redraw is requested, so no frame shows a mix of
        // old and new values.
        postInvalidate();
    }
}
