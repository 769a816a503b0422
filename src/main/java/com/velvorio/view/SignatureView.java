/*
 * Records a finger signature and saves it as a PNG. Touch events build one Path: a press starts a
 * stroke, each move adds a curve and a lift ends it with a straight segment. onDraw fills the
 * canvas colour and then strokes the whole path with the single Paint. The signed flag is set on
 * the first move and reset by clear, and save writes only when it is set.
 */
package com.velvorio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hand-signature pad: the finger draws strokes in the paint colour and width on the canvas colour;
 * save writes what was drawn as a PNG. The SingnListener hears when the first stroke is drawn and
 * when the pad is cleared.
 */
public class SignatureView extends View {

    /**
     * onSined is called once per signature, on the first move after construction or after clear;
     * onCleared is called on every clear, even if nothing was drawn.
     */
    public interface SingnListener {
        void onSined();

        void onCleared();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Stays transparent unless set, so a saved PNG then has a transparent background behind the
     * strokes.
     */
    private int canvasColor = Color.TRANSPARENT;
    /**
     * Only a move sets this, so a tap (press and lift with no move) leaves it false and save still
     * returns false.
     */
    private boolean signed;
    private float lastX, lastY;
    private SingnListener singnListener;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Every stroke is redrawn with this one Paint, so a new colour or width applies to strokes
     * already drawn, not only to later ones.
     */
    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setCanvasColor(int color) {
        canvasColor = color;
        invalidate();
    }

    public void setSingnListener(SingnListener singnListener) {
        this.singnListener = singnListener;
    }

    public boolean isSigned() {
        return signed;
    }

    /**
     * Drops every stroke at once; a partial undo is not possible because all strokes share one
     * Path.
     */
    public void clear() {
        path.reset();
        signed = false;
        invalidate();
        if (singnListener != null) {
            singnListener.onCleared();
        }
    }

    /**
     * Writes the signature to the file at path as a PNG. Returns false when nothing was drawn.
     */
    public boolean save(String filePath) throws IOException {
        // A view not yet laid out has zero size, and Bitmap.createBitmap would reject it, so that
        // case returns false as well.
        if (!signed || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Renders the view at its current size, including its background and onDraw, into the
        // off-screen bitmap.
        draw(canvas);
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The stream is closed and the bitmap recycled even when writing throws; the IOException
        // reaches the caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            bitmap.recycle();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(canvasColor);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture, so a vertical stroke is
                // not read as a scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the previous point to the midpoint between it and the new point.
                // From (10,10) to (20,30), the control point is (10,10) and the curve ends at
                // (15,20), so the line turns smoothly instead of at corners.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                if (!signed) {
                    signed = true;
                    if (singnListener != null) {
                        singnListener.onSined();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Closes the gap between the last midpoint and the point where the finger lifted.
                path.lineTo(x, y);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
